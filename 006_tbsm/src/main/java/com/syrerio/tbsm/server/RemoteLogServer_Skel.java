/*
 * Dispatches incoming remote calls to a RemoteLogServer. It first resolves which operation was
 * requested, then reads the single ILogRecord argument from the call's input stream and releases
 * that stream. It then invokes logMessage or logTrace and opens the result stream to signal a
 * normal void return. Operation 0 is logMessage and 1 is logTrace, matching the order of the
 * operations array and the indices and hashes used by RemoteLogServer_Stub.
 */
package com.syrerio.tbsm.server;

import com.ibm.logging.ILogRecord;

import java.io.ObjectInput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

public final class RemoteLogServer_Skel implements Skeleton {
    /**
     * Operation signatures in index order; getOperations hands out a clone, so callers cannot
     * reorder this shared array.
     */
    private static final java.rmi.server.Operation[] operations =
        new java.rmi.server.Operation[] {
            new java.rmi.server.Operation("void logMessage(com.ibm.logging.ILogRecord)"),
            new java.rmi.server.Operation("void logTrace(com.ibm.logging.ILogRecord)")
        };
    /**
     * Only consulted when the caller sends an operation index; it must equal the stub's
     * interfaceHash.
     */
    private static final long interfaceHash = -7747366392603476465L;
    
    public void dispatch(Remote obj, RemoteCall call, int opnum, long hash)
        throws Exception
    {
        // A negative opnum means the caller sent a per-method hash instead of an index, so the
        // hash alone picks the operation; these are the same two values the stub passes for
        // logMessage and logTrace.
        if (opnum < 0) {
            if (hash == -1340783002882696166L) {
                opnum = 0;
            } else if (hash == 8475462056018608563L) {
                opnum = 1;
            } else {
                throw new UnmarshalException("invalid method hash");
            }
        } else {
            // With a non-negative opnum the hash must be the interface hash; for example opnum 1
            // with interfaceHash reaches logTrace, while any other hash is rejected before the
            // argument is read.
            if (hash != interfaceHash)
                throw new SkeletonMismatchException("interface hash mismatch");
        }
        

        // Throws ClassCastException if the dispatched object is not a RemoteLogServer.
        RemoteLogServer server = (RemoteLogServer) obj;
        
        ILogRecord aRecord = null;
        
        switch (opnum) {
            case 0:
                try {
                    ObjectInput in = call.getInputStream();
                    aRecord = (ILogRecord)in.readObject();
                } catch (java.io.IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (java.lang.ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    // Released in finally so the input stream is freed whether the read succeeded
                    // or threw.
                    call.releaseInputStream();
                }
                    
                server.logMessage(aRecord);
                try {
                    // true marks a normal, non-exceptional return; nothing else is written because
                    // the method is void.
                    call.getResultStream(true);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            case 1:
                try {
                    ObjectInput in = call.getInputStream();
                    aRecord = (ILogRecord)in.readObject();
                } catch (java.io.IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (java.lang.ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    call.releaseInputStream();
                }
                    
                server.logTrace(aRecord);
                try {
                    call.getResultStream(true);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            
            default:
                // Reached when a non-negative opnum other than 0 or 1 passes the interface hash
                // check.
                throw new UnmarshalException("invalid method number");
        }
    }
    
    public java.rmi.server.Operation[] getOperations() {
        return (java.rmi.server.Operation[]) operations.clone();
    }
}
