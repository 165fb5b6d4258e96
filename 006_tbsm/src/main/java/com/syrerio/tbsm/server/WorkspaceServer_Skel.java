/*
 * Receives remote calls for a WorkspaceServer object and turns each into a direct method call on
 * it. dispatch first works out which of eight operations is wanted. It uses either a nonnegative
 * operation number, checked against a fixed interface hash, or a per-method hash. It then reads
 * that operation's arguments from the call's input stream in parameter order, releases the input
 * stream, invokes the server method, and writes the result to the call's result stream. Failures
 * reading arguments become UnmarshalException and failures writing results become
 * MarshalException, while exceptions thrown by the server methods leave dispatch unchanged.
 */
package com.syrerio.tbsm.server;

import com.syrerio.tbsm.common.TMCredentials;
import com.syrerio.tbsm.common.TMWorkspace;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;
import java.util.Collection;
import java.util.Map;

public final class WorkspaceServer_Skel implements Skeleton {

    private static final long interfaceHash = -560213558345598581L;

    /**
     * The position in this array is the operation number used by dispatch's switch, so index 5 is
     * getWorkspace and index 7 is saveWorkspace; reordering entries without changing the switch
     * would send calls to the wrong method.
     */
    private static final Operation[] operations = {
        new Operation("boolean deleteWorkspace(com.syrerio.tbsm.common.TMWorkspace, com.syrerio.tbsm.common.TMCredentials)"),
        new Operation("boolean doesWorkspaceExist(java.lang.String)"),
        new Operation("boolean editWorkspace(com.syrerio.tbsm.common.TMWorkspace, com.syrerio.tbsm.common.TMCredentials, java.lang.String, java.util.Collection)"),
        new Operation("java.util.Collection getAdministrators()"),
        new Operation("java.util.Collection getOperators()"),
        new Operation("com.syrerio.tbsm.common.TMWorkspace getWorkspace(java.lang.String, com.syrerio.tbsm.common.TMCredentials)"),
        new Operation("java.util.Map getWorkspaces()"),
        new Operation("boolean saveWorkspace(com.syrerio.tbsm.common.TMWorkspace, com.syrerio.tbsm.common.TMCredentials, java.util.Collection)")
    };

    public Operation[] getOperations() {
        // Returns a copy of the array so callers cannot reorder or replace entries in the shared
        // table, although the Operation objects themselves are the same instances.
        return (Operation[]) operations.clone();
    }

    public void dispatch(Remote remote, RemoteCall call, int opnum, long hash)
        throws Exception {
        // A negative operation number means the method is identified by its hash
        if(opnum < 0) {
            // Each fixed hash maps to one index of operations; for example, a call arriving with
            // opnum -1 and hash 3965647284535366243 is handled as opnum 0, deleteWorkspace.
            if(hash == 3965647284535366243L) {
                opnum = 0;
            } else if(hash == -7207791651565866999L) {
                opnum = 1;
            } else if(hash == 9167051434888117316L) {
                opnum = 2;
            } else if(hash == 6616143476820134509L) {
                opnum = 3;
            } else if(hash == 4674053378894611610L) {
                opnum = 4;
            } else if(hash == -7807646771116621381L) {
                opnum = 5;
            } else if(hash == -3541705039635098417L) {
                opnum = 6;
            } else if(hash == -2209913463495441095L) {
                opnum = 7;
            } else {
                // A negative operation number whose hash matches none of the eight values is
                // rejected before any argument is read.
                throw new UnmarshalException("invalid method hash");
            }
        } else if(hash != -560213558345598581L) {
            throw new SkeletonMismatchException("interface hash mismatch");
        }
        // A remote that is not a WorkspaceServer fails here with ClassCastException before any
        // argument is read.
        WorkspaceServer server = (WorkspaceServer) remote;
        switch(opnum) {
            case 0:
                TMWorkspace workspace;
                TMCredentials credentials;
                try {
                    ObjectInput in = call.getInputStream();
                    // Arguments are read in the same order as the method's parameters, so the
                    // caller must have written them in that order. A wrong type fails the cast
                    // with ClassCastException, which is not converted into UnmarshalException.
                    workspace = (TMWorkspace)in.readObject();
                    credentials = (TMCredentials)in.readObject();
                } catch(IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch(ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    // Released in finally so the input stream is let go on both success and
                    // failure, and always before the result stream is requested.
                    call.releaseInputStream();
                }
                // Any exception from the server method propagates out of dispatch, and no result
                // is written here.
                boolean chkflag = server.deleteWorkspace(workspace, credentials);
                try {
                    // true marks a normal return rather than an exception result. The boolean is
                    // written as a primitive, so the client side must read it with readBoolean,
                    // not readObject.
                    ObjectOutput rs = call.getResultStream(true);
                    rs.writeBoolean(chkflag);
                } catch(IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            case 1:
                String name;
                try {
                    ObjectInput in = call.getInputStream();
                    name = (String)in.readObject();
                } catch(IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch(ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    call.releaseInputStream();
                }
                boolean chkflag1 = server.doesWorkspaceExist(name);
                try {
                    ObjectOutput rs = call.getResultStream(true);
                    rs.writeBoolean(chkflag1);
                } catch(IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            case 2:
                TMWorkspace workspace1;
                TMCredentials credentials1;
                String name1;
                Collection collection1;
                try {
                    ObjectInput in = call.getInputStream();
                    workspace1 = (TMWorkspace)in.readObject();
                    credentials1 = (TMCredentials)in.readObject();
                    // name1 and collection1 arrive as null if the caller sent null, because
                    // readObject returns null for a null reference and the cast accepts it.
                    name1 = (String)in.readObject();
                    collection1 = (Collection)in.readObject();
                } catch(IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch(ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    call.releaseInputStream();
                }
                boolean chkflag2 = server.editWorkspace(workspace1, credentials1, name1, collection1);
                try {
                    ObjectOutput rs = call.getResultStream(true);
                    rs.writeBoolean(chkflag2);
                } catch(IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            case 3:
                // getAdministrators takes no arguments, yet the input stream is still released
                // before the result stream is opened, keeping the same order as the cases with
                // arguments.
                call.releaseInputStream();
                Collection collection = server.getAdministrators();
                try {
                    ObjectOutput rs = call.getResultStream(true);
                    // The collection is written as an object, so its elements must be serializable
                    // or writeObject throws an IOException, reported as MarshalException.
                    rs.writeObject(collection);
                } catch(IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            case 4:
                call.releaseInputStream();
                Collection collection2 = server.getOperators();
                try {
                    ObjectOutput rs = call.getResultStream(true);
                    rs.writeObject(collection2);
                } catch(IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            case 5:
                String name5;
                TMCredentials credentials5;
                try {
                    ObjectInput in = call.getInputStream();
                    name5 = (String)in.readObject();
                    // The workspace name comes first and the credentials second, the reverse of
                    // the workspace-then-credentials order used by cases 0, 2 and 7.
                    credentials5 = (TMCredentials)in.readObject();
                } catch(IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch(ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    call.releaseInputStream();
                }
                TMWorkspace workspace5 = server.getWorkspace(name5, credentials5);
                try {
                    ObjectOutput rs = call.getResultStream(true);
                    // The workspace is written as an object, so a null return from getWorkspace
                    // reaches the client as null.
                    rs.writeObject(workspace5);
                } catch(IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            case 6:
                call.releaseInputStream();
                // getWorkspaces takes no arguments and returns a Map, which is written whole as a
                // single object.
                Map map = server.getWorkspaces();
                try {
                    ObjectOutput rs = call.getResultStream(true);
                    rs.writeObject(map);
                } catch(IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            case 7:
                TMWorkspace workspace7;
                TMCredentials credentials7;
                Collection collection7;
                try {
                    ObjectInput in = call.getInputStream();
                    workspace7 = (TMWorkspace)in.readObject();
                    credentials7 = (TMCredentials)in.readObject();
                    // Same order as case 2 without the name: workspace, credentials, then
                    // collection.
                    collection7 = (Collection)in.readObject();
                } catch(IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch(ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    call.releaseInputStream();
                }
                boolean chkflag3 = server.saveWorkspace(workspace7, credentials7, collection7);
                try {
                    ObjectOutput rs = call.getResultStream(true);
                    rs.writeBoolean(chkflag3);
                } catch(IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            default:
                // Reached for an operation number outside 0 to 7, for example opnum 8 sent with a
                // correct interface hash.
                throw new UnmarshalException("invalid method number");
        }
    }
}
