/*
 * Receives remote method calls for a Servers object over Java RMI. For each call it reads the
 * arguments from the call's input stream, invokes the matching Servers method and writes the
 * result back. dispatch first resolves the call to a method index: a negative opnum selects the
 * index by a 64-bit method hash, while a non-negative opnum is used directly once the interface
 * hash checks out. The index then selects a switch case that unmarshals arguments, releases the
 * input stream, calls the target and opens the result stream. Indices follow the order of the
 * operations table, which getOperations hands out as a copy.
 */
package com.syrerio.tbsm.server;

import com.syrerio.tbsm.common.TMBuildID;
import com.syrerio.tbsm.common.TMCredentials;
import com.syrerio.tbsm.common.TMPreferencesManager;
import com.syrerio.tbsm.common.TMRemoteNotificationListener;
import com.syrerio.tbsm.common.TMWorkspaceManager;
import com.syrerio.tbsm.common.ras.TMRemoteLog;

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

/**
 * Holds no per-call state: both fields are static and final, and dispatch keeps every per-call
 * value in local variables.
 */
public final class Servers_Skel
        implements Skeleton {
    /**
     * Signatures of the sixteen remote methods, in index order: entry i is the operation that
     * opnum i and switch case i handle. Reordering entries without reordering the cases would send
     * calls to the wrong Servers method.
     */
    private static final Operation[] operations = new Operation[]{
            new Operation("void addNotificationListener(com.syrerio.tbsm.common.TMRemoteNotificationListener)"),
            new Operation("com.syrerio.tbsm.common.TMBuildID getBuildID()"),
            new Operation("com.syrerio.tbsm.common.TMDBAccess getDBAccess(com.syrerio.tbsm.common.TMCredentials)"),
            new Operation("int getLastNotificationEventNo(com.syrerio.tbsm.common.TMRemoteNotificationListener)"),
            new Operation("com.syrerio.tbsm.common.TMPreferencesManager getPreferencesManager(com.syrerio.tbsm.common.TMCredentials)"),
            new Operation("java.lang.String getProperty(java.lang.String)"),
            new Operation("com.syrerio.tbsm.common.ras.TMRemoteLog getRemoteLog(com.syrerio.tbsm.common.TMCredentials)"),
            new Operation("com.syrerio.tbsm.common.TMWorkspaceManager getWorkspaceManager(com.syrerio.tbsm.common.TMCredentials)"),
            new Operation("boolean isAPITraceEnabled()"),
            new Operation("boolean isDatabaseTraceEnabled()"),
            new Operation("boolean isLoggedIn(com.syrerio.tbsm.common.TMCredentials)"),
            new Operation("com.syrerio.tbsm.common.TMCredentials login(java.lang.String, java.lang.String)"),
            new Operation("boolean logout(com.syrerio.tbsm.common.TMCredentials)"),
            new Operation("void removeNotificationListener(com.syrerio.tbsm.common.TMRemoteNotificationListener)"),
            new Operation("void setAPITraceEnabled(boolean)"),
            new Operation("void setDatabaseTraceEnabled(boolean)")
    };

    /**
     * Interface hash expected alongside a non-negative opnum; dispatch checks incoming calls
     * against the same value written as a literal, so both must change together.
     */
    private static final long interfaceHash = -2668223960772402777L;

    /**
     * Executes one incoming call. It resolves the method index, casts remote to Servers, then runs
     * the case for that index. Each case reads arguments in the order the caller wrote them and
     * releases the input stream before invoking the target. It then calls getResultStream(true) to
     * mark a normal return before writing any result. Exceptions thrown by the Servers method are
     * not caught here, so they propagate to the RMI runtime.
     */
    public void dispatch(Remote remote, RemoteCall call, int opnum, long hash)
            throws Exception {
        // Locals are shared across the cases, and each case assigns only the ones it uses; result
        // carries whichever object-typed return value the chosen case writes.
        Object result;
        boolean flag;
        int eventNo;
        TMRemoteLog remoteLog;
        String key;
        String userName;
        String password;
        TMRemoteNotificationListener listener;
        TMCredentials credentials;
        ObjectInput in;
        ObjectOutput out;
        TMPreferencesManager preferencesManager;
        TMBuildID buildID;
        TMWorkspaceManager workspaceManager;
        // Index into operations and the switch below; every path that does not throw assigns it
        // exactly once.
        int method;
        // A negative opnum means the caller named the method by hash rather than by position, so
        // no interface hash check applies on this path.
        if (opnum < 0) {
            // Stub protocol 1.2: the operation is identified by its method hash
            if (hash == -393129148817599339L) {
                // Each recognised hash maps to one operations index; for example, this one yields
                // 0, which the switch handles as addNotificationListener.
                method = 0;
            } else if (hash == 441726641217104722L) {
                method = 1;
            } else if (hash == 4910704503143049053L) {
                method = 2;
            } else if (hash == 3816182823724507596L) {
                method = 3;
            } else if (hash == -6542436173122288819L) {
                method = 4;
            } else if (hash == 77249282285080913L) {
                method = 5;
            } else if (hash == 2606480084139935071L) {
                method = 6;
            } else if (hash == 2312985282462133102L) {
                method = 7;
            } else if (hash == -4125870087188147829L) {
                method = 8;
            } else if (hash == 4895476013602566467L) {
                method = 9;
            } else if (hash == -6008103051026557636L) {
                method = 10;
            } else if (hash == 4801726450567915050L) {
                method = 11;
            } else if (hash == -3445960841844181056L) {
                method = 12;
            } else if (hash == 6978343759161434152L) {
                method = 13;
            } else if (hash == -4993216695840253257L) {
                method = 14;
            } else {
                // The final hash is tested separately, so an unrecognised hash throws
                // UnmarshalException instead of falling through to some index and running the
                // wrong method.
                if (hash != -4335000708576283733L)
                    throw new UnmarshalException("invalid method hash");
                method = 15;
            }
        } else if (hash != -2668223960772402777L) {
            // A position is only meaningful against this exact operations order, so a mismatched
            // interface hash is rejected before any argument is read.
            throw new SkeletonMismatchException("interface hash mismatch");
        } else {
            // No range check happens here; an opnum of 16 or more reaches the switch's default
            // case and is rejected there.
            method = opnum;
        }

        // Any Remote that is not a Servers fails this cast with ClassCastException before its
        // arguments are read.
        Servers servers = (Servers) remote;
        switch (method) {
            case 0:
                // Reads the single listener argument. Both IOException and ClassNotFoundException
                // become UnmarshalException, and finally releases the input stream even when
                // reading fails.
                try {
                    in = call.getInputStream();
                    listener = (TMRemoteNotificationListener) in.readObject();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    call.releaseInputStream();
                }
                // Runs only after the input stream is released, so argument reading has completely
                // finished before server code executes.
                servers.addNotificationListener(listener);
                try {
                    // A void method still opens the result stream, which marks the call as
                    // returned normally; nothing is written to it.
                    call.getResultStream(true);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            case 1:
                // Takes no arguments, so the input stream is released straight away without any
                // read.
                call.releaseInputStream();
                buildID = servers.getBuildID();
                try {
                    out = call.getResultStream(true);
                    out.writeObject(buildID);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            case 2:
                try {
                    in = call.getInputStream();
                    credentials = (TMCredentials) in.readObject();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    call.releaseInputStream();
                }
                // Because result is typed Object, the value from getDBAccess is written out
                // without a cast.
                result = servers.getDBAccess(credentials);
                try {
                    out = call.getResultStream(true);
                    out.writeObject(result);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            case 3:
                try {
                    in = call.getInputStream();
                    listener = (TMRemoteNotificationListener) in.readObject();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    call.releaseInputStream();
                }
                // The listener read above is passed as-is; how a listener maps to an event number
                // is left to Servers.
                eventNo = servers.getLastNotificationEventNo(listener);
                try {
                    out = call.getResultStream(true);
                    // Primitive results go out through writeInt or writeBoolean rather than
                    // writeObject, so the caller must read them back with the matching primitive
                    // read.
                    out.writeInt(eventNo);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            case 4:
                try {
                    in = call.getInputStream();
                    credentials = (TMCredentials) in.readObject();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    call.releaseInputStream();
                }
                // The credentials sent by the caller are handed to Servers unchecked here; any
                // access decision belongs to getPreferencesManager.
                preferencesManager = servers.getPreferencesManager(credentials);
                try {
                    out = call.getResultStream(true);
                    out.writeObject(preferencesManager);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            case 5:
                try {
                    in = call.getInputStream();
                    // The key is read as an Object and cast to String. A null key arrives as null
                    // and is passed on unchanged; a non-String object throws ClassCastException
                    // outside the unmarshalling handlers.
                    key = (String) in.readObject();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    call.releaseInputStream();
                }
                result = servers.getProperty(key);
                try {
                    out = call.getResultStream(true);
                    out.writeObject(result);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            case 6:
                try {
                    in = call.getInputStream();
                    credentials = (TMCredentials) in.readObject();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    call.releaseInputStream();
                }
                // Same shape as the other credential-taking getters: one TMCredentials argument
                // in, one object result out.
                remoteLog = servers.getRemoteLog(credentials);
                try {
                    out = call.getResultStream(true);
                    out.writeObject(remoteLog);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            case 7:
                try {
                    in = call.getInputStream();
                    credentials = (TMCredentials) in.readObject();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    call.releaseInputStream();
                }
                workspaceManager = servers.getWorkspaceManager(credentials);
                try {
                    out = call.getResultStream(true);
                    out.writeObject(workspaceManager);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            case 8:
                // Like getBuildID, this getter has no arguments, so only the result stream is
                // used.
                call.releaseInputStream();
                flag = servers.isAPITraceEnabled();
                try {
                    out = call.getResultStream(true);
                    out.writeBoolean(flag);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            case 9:
                call.releaseInputStream();
                flag = servers.isDatabaseTraceEnabled();
                try {
                    out = call.getResultStream(true);
                    out.writeBoolean(flag);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            case 10:
                try {
                    in = call.getInputStream();
                    credentials = (TMCredentials) in.readObject();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    call.releaseInputStream();
                }
                // The boolean comes straight from Servers, and its meaning for null or unknown
                // credentials is decided there.
                flag = servers.isLoggedIn(credentials);
                try {
                    out = call.getResultStream(true);
                    out.writeBoolean(flag);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            case 11:
                try {
                    in = call.getInputStream();
                    // Arguments are read in declaration order, user name before password. Both are
                    // Strings, so swapping these reads would silently swap the two values.
                    userName = (String) in.readObject();
                    password = (String) in.readObject();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    call.releaseInputStream();
                }
                // The TMCredentials returned by login is sent back as the object result. Later
                // calls such as isLoggedIn, logout and the manager getters take it as their
                // argument.
                result = servers.login(userName, password);
                try {
                    out = call.getResultStream(true);
                    out.writeObject(result);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            case 12:
                try {
                    in = call.getInputStream();
                    credentials = (TMCredentials) in.readObject();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    call.releaseInputStream();
                }
                // The boolean outcome of logout is returned to the caller with writeBoolean.
                flag = servers.logout(credentials);
                try {
                    out = call.getResultStream(true);
                    out.writeBoolean(flag);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            case 13:
                try {
                    in = call.getInputStream();
                    listener = (TMRemoteNotificationListener) in.readObject();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    call.releaseInputStream();
                }
                // Mirrors addNotificationListener: one listener in, nothing written back beyond
                // the normal-return marker.
                servers.removeNotificationListener(listener);
                try {
                    call.getResultStream(true);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            case 14:
                try {
                    in = call.getInputStream();
                    // readBoolean cannot throw ClassNotFoundException, so only IOException needs
                    // mapping to UnmarshalException here.
                    flag = in.readBoolean();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    call.releaseInputStream();
                }
                // The flag is applied after the input stream is released, matching the order used
                // by every other case.
                servers.setAPITraceEnabled(flag);
                try {
                    call.getResultStream(true);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            case 15:
                try {
                    in = call.getInputStream();
                    flag = in.readBoolean();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    call.releaseInputStream();
                }
                // Counterpart of setAPITraceEnabled for the database trace flag, read and answered
                // the same way.
                servers.setDatabaseTraceEnabled(flag);
                try {
                    call.getResultStream(true);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            default:
                // Reached only through a non-negative opnum of 16 or more, since the hash path
                // assigns indices 0 to 15 only.
                throw new UnmarshalException("invalid method number");
        }
    }

    /**
     * Returns a new array, so a caller that reorders or replaces entries cannot change the shared
     * static table that defines the index order.
     */
    public Operation[] getOperations() {
        return (Operation[]) operations.clone();
    }
}
