/*
 * Server-side RMI dispatcher for the three PreferencesServer operations in its table. For each
 * call it unmarshals the arguments from the call's input stream, releases that stream, invokes the
 * method on the exported server and writes the return value to the result stream. A negative opnum
 * means the client identified the method by its per-method hash. Otherwise opnum indexes the
 * operations table and the interface hash must match.
 */
package com.syrerio.tbsm.server;

/**
 * RMI skeleton for PreferencesServer.
 */
public final class PreferencesServer_Skel
     implements java.rmi.server.Skeleton
{
    /**
     * The array order fixes the operation numbers 0 to 2, and it must match the stub's array for
     * older-style calls to reach the right method.
     */
    private static final java.rmi.server.Operation[] operations = {
	new java.rmi.server.Operation("com.syrerio.tbsm.common.TMPreferences getPreferences(com.syrerio.tbsm.common.TMCredentials)"),
	new java.rmi.server.Operation("boolean savePreferences(com.syrerio.tbsm.common.TMCredentials)"),
	new java.rmi.server.Operation("java.lang.String setPreference(java.lang.String, java.lang.String, com.syrerio.tbsm.common.TMCredentials)")
    };
    
    /**
     * Must equal the stub's interfaceHash; otherwise indexed calls are rejected with
     * SkeletonMismatchException.
     */
    private static final long interfaceHash = -5430782075268663614L;
    
    public java.rmi.server.Operation[] getOperations() {
	// Returns a clone so that callers cannot reorder or replace the shared table.
	return (java.rmi.server.Operation[]) operations.clone();
    }
    
    public void dispatch(java.rmi.Remote obj, java.rmi.server.RemoteCall call, int opnum, long hash)
	throws java.lang.Exception
    {
	if (opnum < 0) {
	    // Maps each method hash to its operation index; these constants must equal the ones the
	    // stub passes to RemoteRef.invoke.
	    if (hash == 6478210469688098730L) {
		opnum = 0;
	    } else if (hash == -7742444995336079904L) {
		opnum = 1;
	    } else if (hash == -4734001102292478591L) {
		opnum = 2;
	    } else {
		throw new java.rmi.UnmarshalException("invalid method hash");
	    }
	} else {
	    if (hash != interfaceHash)
		throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");
	}
	
	// The cast fails with ClassCastException if the object being dispatched to is not a
	// PreferencesServer.
	PreferencesServer server = (PreferencesServer) obj;
	switch (opnum) {
	case 0: // getPreferences(TMCredentials)
	{
	    com.syrerio.tbsm.common.TMCredentials $param_TMCredentials_1;
	    try {
		java.io.ObjectInput in = call.getInputStream();
		$param_TMCredentials_1 = (com.syrerio.tbsm.common.TMCredentials) in.readObject();
	    } catch (java.io.IOException e) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
	    } catch (java.lang.ClassNotFoundException e) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		// Releasing in finally frees the input stream whether or not the argument reads succeed,
		// and does so before the server method runs.
		call.releaseInputStream();
	    }
	    // Exceptions from the server method are not caught here; they leave dispatch for the RMI
	    // runtime to return to the client.
	    com.syrerio.tbsm.common.TMPreferences $result = server.getPreferences($param_TMCredentials_1);
	    try {
		// Passing true marks this as a normal return rather than an exceptional one.
		java.io.ObjectOutput out = call.getResultStream(true);
		out.writeObject($result);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("error marshalling return", e);
	    }
	    break;
	}
	
	case 1: // savePreferences(TMCredentials)
	{
	    com.syrerio.tbsm.common.TMCredentials $param_TMCredentials_1;
	    try {
		java.io.ObjectInput in = call.getInputStream();
		$param_TMCredentials_1 = (com.syrerio.tbsm.common.TMCredentials) in.readObject();
	    } catch (java.io.IOException e) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
	    } catch (java.lang.ClassNotFoundException e) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		call.releaseInputStream();
	    }
	    boolean $result = server.savePreferences($param_TMCredentials_1);
	    try {
		java.io.ObjectOutput out = call.getResultStream(true);
		// Written as a primitive boolean, matching the stub's readBoolean.
		out.writeBoolean($result);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("error marshalling return", e);
	    }
	    break;
	}
	
	case 2: // setPreference(String, String, TMCredentials)
	{
	    java.lang.String $param_String_1;
	    java.lang.String $param_String_2;
	    com.syrerio.tbsm.common.TMCredentials $param_TMCredentials_3;
	    try {
		java.io.ObjectInput in = call.getInputStream();
		// Arguments are read in the order the stub writes them: key, value, then credentials.
		$param_String_1 = (java.lang.String) in.readObject();
		$param_String_2 = (java.lang.String) in.readObject();
		$param_TMCredentials_3 = (com.syrerio.tbsm.common.TMCredentials) in.readObject();
	    } catch (java.io.IOException e) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
	    } catch (java.lang.ClassNotFoundException e) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		call.releaseInputStream();
	    }
	    java.lang.String $result = server.setPreference($param_String_1, $param_String_2, $param_TMCredentials_3);
	    try {
		java.io.ObjectOutput out = call.getResultStream(true);
		out.writeObject($result);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("error marshalling return", e);
	    }
	    break;
	}
	
	default:
	    // Reached only for a non-negative opnum outside 0 to 2, because hash-based calls were
	    // already mapped or rejected above.
	    throw new java.rmi.UnmarshalException("invalid method number");
	}
	
    }
}
