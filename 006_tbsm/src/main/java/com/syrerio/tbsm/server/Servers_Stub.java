/*
 * Client-side proxy for a remote TMRMIAccess object: each interface method sends its arguments
 * over the RemoteRef held in the inherited ref field and returns whatever the server sends back.
 * The first static initializer chooses one of two call protocols, once. If RemoteRef offers
 * invoke(Remote, Method, Object[], long), calls pass a reflected Method plus a per-method hash;
 * otherwise each call opens a RemoteCall by index into the operations table, writes the arguments,
 * invokes, reads the result and releases the call with done. Both static initializers finish at
 * class load, before any method can run, so useNewInvoke, the Method fields and operations are
 * ready first. Every method handles failures the same way: runtime and remote (or I/O) exceptions
 * pass through, and any other checked exception is wrapped in UnexpectedException.
 */
package com.syrerio.tbsm.server;

import com.syrerio.tbsm.common.TMBuildID;
import com.syrerio.tbsm.common.TMCredentials;
import com.syrerio.tbsm.common.TMDBAccess;
import com.syrerio.tbsm.common.TMPreferencesManager;
import com.syrerio.tbsm.common.TMRMIAccess;
import com.syrerio.tbsm.common.TMRemoteNotificationListener;
import com.syrerio.tbsm.common.TMWorkspaceManager;
import com.syrerio.tbsm.common.ras.TMRemoteLog;

import java.io.IOException;
import java.io.ObjectOutput;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * Final and stateless apart from the inherited ref; all per-method data lives in static fields
 * shared by every instance.
 */
public final class Servers_Stub extends RemoteStub implements TMRMIAccess, Remote
{
    /**
     * Operation descriptors for the older protocol, filled by the second static initializer. The
     * opnum each method passes to newCall is an index into this array, so the order here must
     * match those indexes; for example, login passes 11 and ops[11] holds the login signature.
     */
    private static final Operation operations[];
    /**
     * Interface-wide hash for the older protocol; every newCall below passes this same value as a
     * literal instead of reading the field, so changing it here alone does not change any call.
     */
    private static final long interfaceHash = -2668223960772402777L;
    /**
     * Fixed stream version for serialized stubs, so serialization does not compute one from the
     * shape of the class.
     */
    private static final long serialVersionUID = 2L;
    /**
     * True only when RemoteRef has the four-argument invoke and every interface method lookup
     * succeeds; otherwise false, which sends every call through newCall, invoke and done.
     */
    private static boolean useNewInvoke;
    /**
     * Reflected TMRMIAccess methods passed to ref.invoke in the newer protocol; they are read only
     * when useNewInvoke is true, so they may stay null while the fallback is in use.
     */
    private static Method $method_addNotificationListener_0;
    private static Method $method_getBuildID_1;
    private static Method $method_getDBAccess_2;
    private static Method $method_getLastNotificationEventNo_3;
    private static Method $method_getPreferencesManager_4;
    private static Method $method_getProperty_5;
    private static Method $method_getRemoteLog_6;
    private static Method $method_getWorkspaceManager_7;
    private static Method $method_isAPITraceEnabled_8;
    private static Method $method_isDatabaseTraceEnabled_9;
    private static Method $method_isLoggedIn_10;
    private static Method $method_login_11;
    private static Method $method_logout_12;
    private static Method $method_removeNotificationListener_13;
    private static Method $method_setAPITraceEnabled_14;
    private static Method $method_setDatabaseTraceEnabled_15;
    /**
     * Class objects cached on first use by the static initializer: each use checks for null and
     * only then loads the class through class$, so repeated lookups of the same type reuse the
     * first result.
     */
    static Class class$java$rmi$server$RemoteRef;
    static Class class$java$rmi$Remote;
    static Class class$java$lang$reflect$Method;
    static Class array$Ljava$lang$Object;
    static Class class$com$tivoli$tbsm$common$TMRMIAccess;
    static Class class$com$tivoli$tbsm$common$TMRemoteNotificationListener;
    static Class class$com$tivoli$tbsm$common$TMCredentials;
    static Class class$java$lang$String;

    /**
     * Leaves the inherited ref unset; RemoteObject deserialization restores it, and every proxy
     * method below dereferences ref, so it must be set before any call.
     */
    public Servers_Stub()
    {
    }

    /**
     * Stores the reference that every call in this stub is sent through.
     */
    public Servers_Stub(RemoteRef remoteref)
    {
        super(remoteref);
    }

    /**
     * Chooses the protocol and resolves the Method objects. useNewInvoke is set to true before the
     * interface lookups, so a lookup that fails later in the block switches it back to false in
     * the catch.
     */
    static 
    {
        try
        {
            // Probe for the JDK 1.2 style RemoteRef.invoke; fall back to the old call protocol if absent
            Class remoteRefClass = class$java$rmi$server$RemoteRef != null ? class$java$rmi$server$RemoteRef : (class$java$rmi$server$RemoteRef = class$("java.rmi.server.RemoteRef"));
            Class remoteClass = class$java$rmi$Remote != null ? class$java$rmi$Remote : (class$java$rmi$Remote = class$("java.rmi.Remote"));
            Class methodClass = class$java$lang$reflect$Method != null ? class$java$lang$reflect$Method : (class$java$lang$reflect$Method = class$("java.lang.reflect.Method"));
            Class objectArrayClass = array$Ljava$lang$Object != null ? array$Ljava$lang$Object : (array$Ljava$lang$Object = class$("[Ljava.lang.Object;"));
            // The returned Method is discarded; only whether getMethod throws
            // NoSuchMethodException matters. If it throws, control jumps straight to the catch and
            // none of the Method fields below are assigned.
            remoteRefClass.getMethod("invoke", new Class[] {
                remoteClass, methodClass, objectArrayClass, Long.TYPE
            });
            useNewInvoke = true;
            // Each interface method is resolved by name and exact parameter types, here
            // addNotificationListener with one TMRemoteNotificationListener; if the interface
            // declares a different signature, getMethod throws NoSuchMethodException and the stub
            // falls back to the older protocol.
            Class addListenerOwner = class$com$tivoli$tbsm$common$TMRMIAccess != null ? class$com$tivoli$tbsm$common$TMRMIAccess : (class$com$tivoli$tbsm$common$TMRMIAccess = class$("com.syrerio.tbsm.common.TMRMIAccess"));
            Class addListenerParams[] = new Class[1];
            Class addListenerParam = class$com$tivoli$tbsm$common$TMRemoteNotificationListener != null ? class$com$tivoli$tbsm$common$TMRemoteNotificationListener : (class$com$tivoli$tbsm$common$TMRemoteNotificationListener = class$("com.syrerio.tbsm.common.TMRemoteNotificationListener"));
            addListenerParams[0] = addListenerParam;
            $method_addNotificationListener_0 = addListenerOwner.getMethod("addNotificationListener", addListenerParams);
            // Methods with no parameters are looked up with an empty Class array.
            $method_getBuildID_1 = (class$com$tivoli$tbsm$common$TMRMIAccess != null ? class$com$tivoli$tbsm$common$TMRMIAccess : (class$com$tivoli$tbsm$common$TMRMIAccess = class$("com.syrerio.tbsm.common.TMRMIAccess"))).getMethod("getBuildID", new Class[0]);
            Class dbAccessOwner = class$com$tivoli$tbsm$common$TMRMIAccess != null ? class$com$tivoli$tbsm$common$TMRMIAccess : (class$com$tivoli$tbsm$common$TMRMIAccess = class$("com.syrerio.tbsm.common.TMRMIAccess"));
            Class dbAccessParams[] = new Class[1];
            Class dbAccessParam = class$com$tivoli$tbsm$common$TMCredentials != null ? class$com$tivoli$tbsm$common$TMCredentials : (class$com$tivoli$tbsm$common$TMCredentials = class$("com.syrerio.tbsm.common.TMCredentials"));
            dbAccessParams[0] = dbAccessParam;
            // getDBAccess, getPreferencesManager, getRemoteLog, getWorkspaceManager, isLoggedIn
            // and logout are all looked up with a single TMCredentials parameter.
            $method_getDBAccess_2 = dbAccessOwner.getMethod("getDBAccess", dbAccessParams);
            Class eventNoOwner = class$com$tivoli$tbsm$common$TMRMIAccess != null ? class$com$tivoli$tbsm$common$TMRMIAccess : (class$com$tivoli$tbsm$common$TMRMIAccess = class$("com.syrerio.tbsm.common.TMRMIAccess"));
            Class eventNoParams[] = new Class[1];
            Class eventNoParam = class$com$tivoli$tbsm$common$TMRemoteNotificationListener != null ? class$com$tivoli$tbsm$common$TMRemoteNotificationListener : (class$com$tivoli$tbsm$common$TMRemoteNotificationListener = class$("com.syrerio.tbsm.common.TMRemoteNotificationListener"));
            eventNoParams[0] = eventNoParam;
            $method_getLastNotificationEventNo_3 = eventNoOwner.getMethod("getLastNotificationEventNo", eventNoParams);
            Class preferencesOwner = class$com$tivoli$tbsm$common$TMRMIAccess != null ? class$com$tivoli$tbsm$common$TMRMIAccess : (class$com$tivoli$tbsm$common$TMRMIAccess = class$("com.syrerio.tbsm.common.TMRMIAccess"));
            Class preferencesParams[] = new Class[1];
            Class preferencesParam = class$com$tivoli$tbsm$common$TMCredentials != null ? class$com$tivoli$tbsm$common$TMCredentials : (class$com$tivoli$tbsm$common$TMCredentials = class$("com.syrerio.tbsm.common.TMCredentials"));
            preferencesParams[0] = preferencesParam;
            $method_getPreferencesManager_4 = preferencesOwner.getMethod("getPreferencesManager", preferencesParams);
            Class propertyOwner = class$com$tivoli$tbsm$common$TMRMIAccess != null ? class$com$tivoli$tbsm$common$TMRMIAccess : (class$com$tivoli$tbsm$common$TMRMIAccess = class$("com.syrerio.tbsm.common.TMRMIAccess"));
            Class propertyParams[] = new Class[1];
            Class propertyParam = class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"));
            propertyParams[0] = propertyParam;
            $method_getProperty_5 = propertyOwner.getMethod("getProperty", propertyParams);
            Class remoteLogOwner = class$com$tivoli$tbsm$common$TMRMIAccess != null ? class$com$tivoli$tbsm$common$TMRMIAccess : (class$com$tivoli$tbsm$common$TMRMIAccess = class$("com.syrerio.tbsm.common.TMRMIAccess"));
            Class remoteLogParams[] = new Class[1];
            Class remoteLogParam = class$com$tivoli$tbsm$common$TMCredentials != null ? class$com$tivoli$tbsm$common$TMCredentials : (class$com$tivoli$tbsm$common$TMCredentials = class$("com.syrerio.tbsm.common.TMCredentials"));
            remoteLogParams[0] = remoteLogParam;
            $method_getRemoteLog_6 = remoteLogOwner.getMethod("getRemoteLog", remoteLogParams);
            Class workspaceOwner = class$com$tivoli$tbsm$common$TMRMIAccess != null ? class$com$tivoli$tbsm$common$TMRMIAccess : (class$com$tivoli$tbsm$common$TMRMIAccess = class$("com.syrerio.tbsm.common.TMRMIAccess"));
            Class workspaceParams[] = new Class[1];
            Class workspaceParam = class$com$tivoli$tbsm$common$TMCredentials != null ? class$com$tivoli$tbsm$common$TMCredentials : (class$com$tivoli$tbsm$common$TMCredentials = class$("com.syrerio.tbsm.common.TMCredentials"));
            workspaceParams[0] = workspaceParam;
            $method_getWorkspaceManager_7 = workspaceOwner.getMethod("getWorkspaceManager", workspaceParams);
            $method_isAPITraceEnabled_8 = (class$com$tivoli$tbsm$common$TMRMIAccess != null ? class$com$tivoli$tbsm$common$TMRMIAccess : (class$com$tivoli$tbsm$common$TMRMIAccess = class$("com.syrerio.tbsm.common.TMRMIAccess"))).getMethod("isAPITraceEnabled", new Class[0]);
            $method_isDatabaseTraceEnabled_9 = (class$com$tivoli$tbsm$common$TMRMIAccess != null ? class$com$tivoli$tbsm$common$TMRMIAccess : (class$com$tivoli$tbsm$common$TMRMIAccess = class$("com.syrerio.tbsm.common.TMRMIAccess"))).getMethod("isDatabaseTraceEnabled", new Class[0]);
            Class loggedInOwner = class$com$tivoli$tbsm$common$TMRMIAccess != null ? class$com$tivoli$tbsm$common$TMRMIAccess : (class$com$tivoli$tbsm$common$TMRMIAccess = class$("com.syrerio.tbsm.common.TMRMIAccess"));
            Class loggedInParams[] = new Class[1];
            Class loggedInParam = class$com$tivoli$tbsm$common$TMCredentials != null ? class$com$tivoli$tbsm$common$TMCredentials : (class$com$tivoli$tbsm$common$TMCredentials = class$("com.syrerio.tbsm.common.TMCredentials"));
            loggedInParams[0] = loggedInParam;
            $method_isLoggedIn_10 = loggedInOwner.getMethod("isLoggedIn", loggedInParams);
            Class loginOwner = class$com$tivoli$tbsm$common$TMRMIAccess != null ? class$com$tivoli$tbsm$common$TMRMIAccess : (class$com$tivoli$tbsm$common$TMRMIAccess = class$("com.syrerio.tbsm.common.TMRMIAccess"));
            // login is the only two-parameter method: both entries are String, in the order user
            // name then password, matching the order in which the older path writes them.
            Class loginParams[] = new Class[2];
            Class loginUserParam = class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"));
            loginParams[0] = loginUserParam;
            Class loginPasswordParam = class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"));
            loginParams[1] = loginPasswordParam;
            $method_login_11 = loginOwner.getMethod("login", loginParams);
            Class logoutOwner = class$com$tivoli$tbsm$common$TMRMIAccess != null ? class$com$tivoli$tbsm$common$TMRMIAccess : (class$com$tivoli$tbsm$common$TMRMIAccess = class$("com.syrerio.tbsm.common.TMRMIAccess"));
            Class logoutParams[] = new Class[1];
            Class logoutParam = class$com$tivoli$tbsm$common$TMCredentials != null ? class$com$tivoli$tbsm$common$TMCredentials : (class$com$tivoli$tbsm$common$TMCredentials = class$("com.syrerio.tbsm.common.TMCredentials"));
            logoutParams[0] = logoutParam;
            $method_logout_12 = logoutOwner.getMethod("logout", logoutParams);
            Class removeListenerOwner = class$com$tivoli$tbsm$common$TMRMIAccess != null ? class$com$tivoli$tbsm$common$TMRMIAccess : (class$com$tivoli$tbsm$common$TMRMIAccess = class$("com.syrerio.tbsm.common.TMRMIAccess"));
            Class removeListenerParams[] = new Class[1];
            Class removeListenerParam = class$com$tivoli$tbsm$common$TMRemoteNotificationListener != null ? class$com$tivoli$tbsm$common$TMRemoteNotificationListener : (class$com$tivoli$tbsm$common$TMRemoteNotificationListener = class$("com.syrerio.tbsm.common.TMRemoteNotificationListener"));
            removeListenerParams[0] = removeListenerParam;
            $method_removeNotificationListener_13 = removeListenerOwner.getMethod("removeNotificationListener", removeListenerParams);
            Class apiTraceOwner = class$com$tivoli$tbsm$common$TMRMIAccess != null ? class$com$tivoli$tbsm$common$TMRMIAccess : (class$com$tivoli$tbsm$common$TMRMIAccess = class$("com.syrerio.tbsm.common.TMRMIAccess"));
            Class apiTraceParams[] = new Class[1];
            // boolean parameters are looked up with Boolean.TYPE, the primitive class, because the
            // interface declares boolean and not Boolean; using Boolean.class would not match.
            Class apiTraceParam = Boolean.TYPE;
            apiTraceParams[0] = apiTraceParam;
            $method_setAPITraceEnabled_14 = apiTraceOwner.getMethod("setAPITraceEnabled", apiTraceParams);
            Class dbTraceOwner = class$com$tivoli$tbsm$common$TMRMIAccess != null ? class$com$tivoli$tbsm$common$TMRMIAccess : (class$com$tivoli$tbsm$common$TMRMIAccess = class$("com.syrerio.tbsm.common.TMRMIAccess"));
            Class dbTraceParams[] = new Class[1];
            Class dbTraceParam = Boolean.TYPE;
            dbTraceParams[0] = dbTraceParam;
            $method_setDatabaseTraceEnabled_15 = dbTraceOwner.getMethod("setDatabaseTraceEnabled", dbTraceParams);
        }
        catch(NoSuchMethodException e)
        {
            // Reached either because RemoteRef lacks the four-argument invoke or because one of
            // the interface lookups failed; in both cases every method takes the newCall path,
            // which needs only operations and the interface hash.
            useNewInvoke = false;
        }
    }

    /**
     * Registers the listener with the server; nothing comes back. The same listener object is what
     * getLastNotificationEventNo and removeNotificationListener take.
     */
    public void addNotificationListener(TMRemoteNotificationListener tmremotenotificationlistener)
        throws RemoteException
    {
        try
        {
            if(useNewInvoke)
            {
                // Newer protocol: arguments go in an Object array and the long identifies this
                // method to the remote side; invoke's result is ignored because the method is
                // void.
                ref.invoke(this, $method_addNotificationListener_0, new Object[] {
                    tmremotenotificationlistener
                }, -393129148817599339L);
                return;
            }
            // Older protocol: opnum 0 selects ops[0], the addNotificationListener signature, and
            // the interface hash is passed alongside it.
            RemoteCall remotecall = ref.newCall(this, operations, 0, -2668223960772402777L);
            try
            {
                ObjectOutput objectoutput = remotecall.getOutputStream();
                // Arguments must be written after newCall and before ref.invoke, because invoke
                // sends whatever has been written to the call's output stream.
                objectoutput.writeObject(tmremotenotificationlistener);
            }
            catch(IOException ioexception)
            {
                // MarshalException is a RemoteException, so it leaves through the RemoteException
                // catch below unchanged rather than being wrapped.
                throw new MarshalException("error marshalling arguments", ioexception);
            }
            // invoke sends the call and waits for the reply; done then releases the call. Here
            // done runs only after invoke returns normally, since there is no result to read.
            ref.invoke(remotecall);
            ref.done(remotecall);
        }
        catch(RuntimeException runtimeexception)
        {
            // Unchecked exceptions are rethrown first so the broad Exception catch below does not
            // wrap them.
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            // Remote failures, including MarshalException and UnmarshalException raised in this
            // method, reach the caller unchanged.
            throw remoteexception;
        }
        catch(Exception exception)
        {
            // Any other checked exception is wrapped, since this method may only throw
            // RemoteException.
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Loads a class by name for the cached Class fields; ClassNotFoundException becomes
     * NoClassDefFoundError, an Error, so the NoSuchMethodException handler does not catch it and
     * class initialization fails.
     */
    static Class class$(String className)
    {
        try
        {
            // Uses the class loader of this stub class.
            return Class.forName(className);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    /**
     * Fetches the server's build identifier; with no arguments, the older path writes nothing
     * between newCall and invoke.
     */
    public TMBuildID getBuildID()
        throws RemoteException
    {
        try
        {
            if(useNewInvoke)
            {
                // A null argument array stands for no arguments; the result object is cast
                // straight to TMBuildID.
                Object result = ref.invoke(this, $method_getBuildID_1, null, 441726641217104722L);
                return (TMBuildID)result;
            }
            RemoteCall remotecall = ref.newCall(this, operations, 1, -2668223960772402777L);
            // invoke comes before getInputStream because the return value can only be read once
            // the server has replied.
            ref.invoke(remotecall);
            TMBuildID tmbuildid;
            try
            {
                java.io.ObjectInput objectinput = remotecall.getInputStream();
                // readObject can fail on I/O or because the returned class is not available
                // locally; both cases become UnmarshalException below.
                tmbuildid = (TMBuildID)objectinput.readObject();
            }
            catch(IOException ioexception)
            {
                throw new UnmarshalException("error unmarshalling return", ioexception);
            }
            catch(ClassNotFoundException classnotfoundexception)
            {
                throw new UnmarshalException("error unmarshalling return", classnotfoundexception);
            }
            finally
            {
                // done runs in finally, so the call is released even when reading the return value
                // fails.
                ref.done(remotecall);
            }
            return tmbuildid;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Exception exception)
        {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Sends the credentials and returns the TMDBAccess object the server replies with.
     */
    public TMDBAccess getDBAccess(TMCredentials tmcredentials)
        throws RemoteException
    {
        try
        {
            if(useNewInvoke)
            {
                // The credentials travel in a one-element array matching the single TMCredentials
                // parameter looked up for this Method.
                Object result = ref.invoke(this, $method_getDBAccess_2, new Object[] {
                    tmcredentials
                }, 4910704503143049053L);
                return (TMDBAccess)result;
            }
            // opnum 2 selects ops[2], the getDBAccess signature.
            RemoteCall remotecall = ref.newCall(this, operations, 2, -2668223960772402777L);
            try
            {
                ObjectOutput objectoutput = remotecall.getOutputStream();
                // Written with writeObject, so the credentials object goes through Java
                // serialization.
                objectoutput.writeObject(tmcredentials);
            }
            catch(IOException ioexception)
            {
                throw new MarshalException("error marshalling arguments", ioexception);
            }
            ref.invoke(remotecall);
            TMDBAccess tmdbaccess;
            try
            {
                java.io.ObjectInput objectinput = remotecall.getInputStream();
                // The cast fails with ClassCastException if the server sends another type; that is
                // a RuntimeException and passes through unchanged.
                tmdbaccess = (TMDBAccess)objectinput.readObject();
            }
            catch(IOException ioexception)
            {
                throw new UnmarshalException("error unmarshalling return", ioexception);
            }
            catch(ClassNotFoundException classnotfoundexception)
            {
                throw new UnmarshalException("error unmarshalling return", classnotfoundexception);
            }
            finally
            {
                // Releases the call whether or not the return value could be read.
                ref.done(remotecall);
            }
            return tmdbaccess;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Exception exception)
        {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Returns the number the server reports for the given listener.
     */
    public int getLastNotificationEventNo(TMRemoteNotificationListener tmremotenotificationlistener)
        throws RemoteException
    {
        try
        {
            if(useNewInvoke)
            {
                Object result = ref.invoke(this, $method_getLastNotificationEventNo_3, new Object[] {
                    tmremotenotificationlistener
                }, 3816182823724507596L);
                // The newer protocol returns the int boxed as Integer, so it is unboxed here.
                return ((Integer)result).intValue();
            }
            // opnum 3 selects ops[3], the getLastNotificationEventNo signature.
            RemoteCall remotecall = ref.newCall(this, operations, 3, -2668223960772402777L);
            try
            {
                ObjectOutput objectoutput = remotecall.getOutputStream();
                objectoutput.writeObject(tmremotenotificationlistener);
            }
            catch(IOException ioexception)
            {
                throw new MarshalException("error marshalling arguments", ioexception);
            }
            ref.invoke(remotecall);
            int eventNo;
            try
            {
                java.io.ObjectInput objectinput = remotecall.getInputStream();
                // The older protocol carries the primitive directly, read with readInt; since no
                // class is loaded, only IOException needs handling.
                eventNo = objectinput.readInt();
            }
            catch(IOException ioexception)
            {
                throw new UnmarshalException("error unmarshalling return", ioexception);
            }
            finally
            {
                ref.done(remotecall);
            }
            return eventNo;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Exception exception)
        {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Declares IOException rather than RemoteException, so the catch chain below rethrows
     * IOException; because RemoteException extends IOException, remote failures still pass through
     * unchanged.
     */
    public TMPreferencesManager getPreferencesManager(TMCredentials tmcredentials)
        throws IOException
    {
        try
        {
            if(useNewInvoke)
            {
                Object result = ref.invoke(this, $method_getPreferencesManager_4, new Object[] {
                    tmcredentials
                }, -6542436173122288819L);
                return (TMPreferencesManager)result;
            }
            // opnum 4 selects ops[4], the getPreferencesManager signature.
            RemoteCall remotecall = ref.newCall(this, operations, 4, -2668223960772402777L);
            try
            {
                ObjectOutput objectoutput = remotecall.getOutputStream();
                objectoutput.writeObject(tmcredentials);
            }
            catch(IOException ioexception)
            {
                throw new MarshalException("error marshalling arguments", ioexception);
            }
            ref.invoke(remotecall);
            TMPreferencesManager tmpreferencesmanager;
            try
            {
                java.io.ObjectInput objectinput = remotecall.getInputStream();
                // The returned object is cast to TMPreferencesManager; a ClassNotFoundException
                // here becomes UnmarshalException.
                tmpreferencesmanager = (TMPreferencesManager)objectinput.readObject();
            }
            catch(IOException ioexception)
            {
                throw new UnmarshalException("error unmarshalling return", ioexception);
            }
            catch(ClassNotFoundException classnotfoundexception)
            {
                throw new UnmarshalException("error unmarshalling return", classnotfoundexception);
            }
            finally
            {
                ref.done(remotecall);
            }
            return tmpreferencesmanager;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(IOException ioexception)
        {
            // This catch also covers RemoteException, MarshalException and UnmarshalException, so
            // none of them are wrapped.
            throw ioexception;
        }
        catch(Exception exception)
        {
            // Only checked exceptions that are not IOException reach this wrapper.
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Sends the key as a serialized String and returns the server's String; the cast also lets a
     * null reply through as null.
     */
    public String getProperty(String key)
        throws RemoteException
    {
        try
        {
            if(useNewInvoke)
            {
                Object result = ref.invoke(this, $method_getProperty_5, new Object[] {
                    key
                }, 77249282285080913L);
                return (String)result;
            }
            // opnum 5 selects ops[5], the getProperty signature.
            RemoteCall remotecall = ref.newCall(this, operations, 5, -2668223960772402777L);
            try
            {
                ObjectOutput objectoutput = remotecall.getOutputStream();
                objectoutput.writeObject(key);
            }
            catch(IOException ioexception)
            {
                throw new MarshalException("error marshalling arguments", ioexception);
            }
            ref.invoke(remotecall);
            String value;
            try
            {
                java.io.ObjectInput objectinput = remotecall.getInputStream();
                value = (String)objectinput.readObject();
            }
            catch(IOException ioexception)
            {
                throw new UnmarshalException("error unmarshalling return", ioexception);
            }
            catch(ClassNotFoundException classnotfoundexception)
            {
                throw new UnmarshalException("error unmarshalling return", classnotfoundexception);
            }
            finally
            {
                ref.done(remotecall);
            }
            return value;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Exception exception)
        {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Sends the credentials and returns the TMRemoteLog object from the server.
     */
    public TMRemoteLog getRemoteLog(TMCredentials tmcredentials)
        throws RemoteException
    {
        try
        {
            if(useNewInvoke)
            {
                Object result = ref.invoke(this, $method_getRemoteLog_6, new Object[] {
                    tmcredentials
                }, 2606480084139935071L);
                return (TMRemoteLog)result;
            }
            // opnum 6 selects ops[6], whose signature names the ras subpackage type of the return
            // value.
            RemoteCall remotecall = ref.newCall(this, operations, 6, -2668223960772402777L);
            try
            {
                ObjectOutput objectoutput = remotecall.getOutputStream();
                objectoutput.writeObject(tmcredentials);
            }
            catch(IOException ioexception)
            {
                throw new MarshalException("error marshalling arguments", ioexception);
            }
            ref.invoke(remotecall);
            TMRemoteLog tmremotelog;
            try
            {
                java.io.ObjectInput objectinput = remotecall.getInputStream();
                tmremotelog = (TMRemoteLog)objectinput.readObject();
            }
            catch(IOException ioexception)
            {
                throw new UnmarshalException("error unmarshalling return", ioexception);
            }
            catch(ClassNotFoundException classnotfoundexception)
            {
                throw new UnmarshalException("error unmarshalling return", classnotfoundexception);
            }
            finally
            {
                ref.done(remotecall);
            }
            return tmremotelog;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Exception exception)
        {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Follows the same IOException-declaring pattern as getPreferencesManager: remote and I/O
     * failures pass through one IOException catch.
     */
    public TMWorkspaceManager getWorkspaceManager(TMCredentials tmcredentials)
        throws IOException
    {
        try
        {
            if(useNewInvoke)
            {
                Object result = ref.invoke(this, $method_getWorkspaceManager_7, new Object[] {
                    tmcredentials
                }, 2312985282462133102L);
                return (TMWorkspaceManager)result;
            }
            // opnum 7 selects ops[7], the getWorkspaceManager signature.
            RemoteCall remotecall = ref.newCall(this, operations, 7, -2668223960772402777L);
            try
            {
                ObjectOutput objectoutput = remotecall.getOutputStream();
                objectoutput.writeObject(tmcredentials);
            }
            catch(IOException ioexception)
            {
                throw new MarshalException("error marshalling arguments", ioexception);
            }
            ref.invoke(remotecall);
            TMWorkspaceManager tmworkspacemanager;
            try
            {
                java.io.ObjectInput objectinput = remotecall.getInputStream();
                tmworkspacemanager = (TMWorkspaceManager)objectinput.readObject();
            }
            catch(IOException ioexception)
            {
                throw new UnmarshalException("error unmarshalling return", ioexception);
            }
            catch(ClassNotFoundException classnotfoundexception)
            {
                throw new UnmarshalException("error unmarshalling return", classnotfoundexception);
            }
            finally
            {
                ref.done(remotecall);
            }
            return tmworkspacemanager;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(IOException ioexception)
        {
            // Also rethrows RemoteException subclasses unchanged, since they are IOExceptions.
            throw ioexception;
        }
        catch(Exception exception)
        {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Asks the server whether API tracing is on; there are no arguments.
     */
    public boolean isAPITraceEnabled()
        throws RemoteException
    {
        try
        {
            if(useNewInvoke)
            {
                Object result = ref.invoke(this, $method_isAPITraceEnabled_8, null, -4125870087188147829L);
                // The newer protocol returns the boolean boxed as Boolean, unboxed here.
                return ((Boolean)result).booleanValue();
            }
            // opnum 8 selects ops[8]; nothing is written, so invoke follows newCall directly.
            RemoteCall remotecall = ref.newCall(this, operations, 8, -2668223960772402777L);
            ref.invoke(remotecall);
            boolean enabled;
            try
            {
                java.io.ObjectInput objectinput = remotecall.getInputStream();
                // The older protocol sends the primitive, read with readBoolean, so no class
                // loading and no ClassNotFoundException catch are involved.
                enabled = objectinput.readBoolean();
            }
            catch(IOException ioexception)
            {
                throw new UnmarshalException("error unmarshalling return", ioexception);
            }
            finally
            {
                ref.done(remotecall);
            }
            return enabled;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Exception exception)
        {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Same shape as isAPITraceEnabled, told apart only by its Method, its hash and opnum 9.
     */
    public boolean isDatabaseTraceEnabled()
        throws RemoteException
    {
        try
        {
            if(useNewInvoke)
            {
                Object result = ref.invoke(this, $method_isDatabaseTraceEnabled_9, null, 4895476013602566467L);
                return ((Boolean)result).booleanValue();
            }
            RemoteCall remotecall = ref.newCall(this, operations, 9, -2668223960772402777L);
            ref.invoke(remotecall);
            boolean enabled;
            try
            {
                java.io.ObjectInput objectinput = remotecall.getInputStream();
                enabled = objectinput.readBoolean();
            }
            catch(IOException ioexception)
            {
                throw new UnmarshalException("error unmarshalling return", ioexception);
            }
            finally
            {
                ref.done(remotecall);
            }
            return enabled;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Exception exception)
        {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Asks the server whether the given credentials denote a logged-in session; the reply is a
     * primitive boolean in the older protocol.
     */
    public boolean isLoggedIn(TMCredentials tmcredentials)
        throws RemoteException
    {
        try
        {
            if(useNewInvoke)
            {
                Object result = ref.invoke(this, $method_isLoggedIn_10, new Object[] {
                    tmcredentials
                }, -6008103051026557636L);
                return ((Boolean)result).booleanValue();
            }
            // opnum 10 selects ops[10], the isLoggedIn signature.
            RemoteCall remotecall = ref.newCall(this, operations, 10, -2668223960772402777L);
            try
            {
                ObjectOutput objectoutput = remotecall.getOutputStream();
                objectoutput.writeObject(tmcredentials);
            }
            catch(IOException ioexception)
            {
                throw new MarshalException("error marshalling arguments", ioexception);
            }
            ref.invoke(remotecall);
            boolean loggedIn;
            try
            {
                java.io.ObjectInput objectinput = remotecall.getInputStream();
                loggedIn = objectinput.readBoolean();
            }
            catch(IOException ioexception)
            {
                throw new UnmarshalException("error unmarshalling return", ioexception);
            }
            finally
            {
                ref.done(remotecall);
            }
            return loggedIn;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Exception exception)
        {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Sends user name and password and returns the TMCredentials the server issues, the same type
     * that the credential-taking methods in this stub accept.
     */
    public TMCredentials login(String userName, String password)
        throws RemoteException
    {
        try
        {
            if(useNewInvoke)
            {
                // Arguments go in parameter order, user name first, to match the two String
                // parameters of the looked-up Method.
                Object result = ref.invoke(this, $method_login_11, new Object[] {
                    userName, password
                }, 4801726450567915050L);
                return (TMCredentials)result;
            }
            // opnum 11 selects ops[11], the two-argument login signature.
            RemoteCall remotecall = ref.newCall(this, operations, 11, -2668223960772402777L);
            try
            {
                ObjectOutput objectoutput = remotecall.getOutputStream();
                objectoutput.writeObject(userName);
                // The password is written second; the stream is read back in the order it was
                // written, so swapping these two writes would swap the values on the remote side.
                objectoutput.writeObject(password);
            }
            catch(IOException ioexception)
            {
                throw new MarshalException("error marshalling arguments", ioexception);
            }
            ref.invoke(remotecall);
            TMCredentials tmcredentials;
            try
            {
                java.io.ObjectInput objectinput = remotecall.getInputStream();
                tmcredentials = (TMCredentials)objectinput.readObject();
            }
            catch(IOException ioexception)
            {
                throw new UnmarshalException("error unmarshalling return", ioexception);
            }
            catch(ClassNotFoundException classnotfoundexception)
            {
                throw new UnmarshalException("error unmarshalling return", classnotfoundexception);
            }
            finally
            {
                ref.done(remotecall);
            }
            return tmcredentials;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Exception exception)
        {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Sends the credentials and returns the server's boolean reply.
     */
    public boolean logout(TMCredentials tmcredentials)
        throws RemoteException
    {
        try
        {
            if(useNewInvoke)
            {
                Object result = ref.invoke(this, $method_logout_12, new Object[] {
                    tmcredentials
                }, -3445960841844181056L);
                return ((Boolean)result).booleanValue();
            }
            // opnum 12 selects ops[12], the logout signature.
            RemoteCall remotecall = ref.newCall(this, operations, 12, -2668223960772402777L);
            try
            {
                ObjectOutput objectoutput = remotecall.getOutputStream();
                objectoutput.writeObject(tmcredentials);
            }
            catch(IOException ioexception)
            {
                throw new MarshalException("error marshalling arguments", ioexception);
            }
            ref.invoke(remotecall);
            boolean loggedOut;
            try
            {
                java.io.ObjectInput objectinput = remotecall.getInputStream();
                // Read as a primitive with readBoolean, matching the boolean return in ops[12].
                loggedOut = objectinput.readBoolean();
            }
            catch(IOException ioexception)
            {
                throw new UnmarshalException("error unmarshalling return", ioexception);
            }
            finally
            {
                ref.done(remotecall);
            }
            return loggedOut;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Exception exception)
        {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Unregisters a listener; works like addNotificationListener but with its own Method, hash and
     * opnum 13.
     */
    public void removeNotificationListener(TMRemoteNotificationListener tmremotenotificationlistener)
        throws RemoteException
    {
        try
        {
            if(useNewInvoke)
            {
                ref.invoke(this, $method_removeNotificationListener_13, new Object[] {
                    tmremotenotificationlistener
                }, 6978343759161434152L);
                return;
            }
            RemoteCall remotecall = ref.newCall(this, operations, 13, -2668223960772402777L);
            try
            {
                ObjectOutput objectoutput = remotecall.getOutputStream();
                objectoutput.writeObject(tmremotenotificationlistener);
            }
            catch(IOException ioexception)
            {
                throw new MarshalException("error marshalling arguments", ioexception);
            }
            ref.invoke(remotecall);
            // As in addNotificationListener, done follows a successful invoke because there is no
            // return value to read.
            ref.done(remotecall);
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Exception exception)
        {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Switches API tracing on the server on or off.
     */
    public void setAPITraceEnabled(boolean enabled)
        throws RemoteException
    {
        try
        {
            if(useNewInvoke)
            {
                // The primitive is boxed because an Object array cannot hold a boolean; the remote
                // side unboxes it for the boolean parameter.
                ref.invoke(this, $method_setAPITraceEnabled_14, new Object[] {
                    new Boolean(enabled)
                }, -4993216695840253257L);
                return;
            }
            // opnum 14 selects ops[14], the setAPITraceEnabled signature.
            RemoteCall remotecall = ref.newCall(this, operations, 14, -2668223960772402777L);
            try
            {
                ObjectOutput objectoutput = remotecall.getOutputStream();
                // The older path writes the primitive directly with writeBoolean, matching the
                // boolean in ops[14]'s signature, so no object is serialized.
                objectoutput.writeBoolean(enabled);
            }
            catch(IOException ioexception)
            {
                throw new MarshalException("error marshalling arguments", ioexception);
            }
            ref.invoke(remotecall);
            ref.done(remotecall);
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Exception exception)
        {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Switches database tracing on or off, in the same way as setAPITraceEnabled but with opnum 15
     * and its own hash.
     */
    public void setDatabaseTraceEnabled(boolean enabled)
        throws RemoteException
    {
        try
        {
            if(useNewInvoke)
            {
                // Boxed for the same reason as in setAPITraceEnabled.
                ref.invoke(this, $method_setDatabaseTraceEnabled_15, new Object[] {
                    new Boolean(enabled)
                }, -4335000708576283733L);
                return;
            }
            RemoteCall remotecall = ref.newCall(this, operations, 15, -2668223960772402777L);
            try
            {
                ObjectOutput objectoutput = remotecall.getOutputStream();
                // Written as a primitive, matching the boolean parameter in ops[15].
                objectoutput.writeBoolean(enabled);
            }
            catch(IOException ioexception)
            {
                throw new MarshalException("error marshalling arguments", ioexception);
            }
            ref.invoke(remotecall);
            ref.done(remotecall);
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Exception exception)
        {
            throw new UnexpectedException("undeclared checked exception", exception);
        }
    }

    /**
     * Builds the Operation table in opnum order. It comes after the first initializer in the text,
     * so it runs second, but both finish before any instance method can run.
     */
    static 
    {
        // 16 slots, one for each opnum from 0 to 15 used by the methods above.
        Operation ops[] = new Operation[16];
        // Each signature string spells return type, name and fully qualified parameter types; its
        // position in the array is the opnum that the matching method passes to newCall.
        Operation addListenerOp = new Operation("void addNotificationListener(com.syrerio.tbsm.common.TMRemoteNotificationListener)");
        ops[0] = addListenerOp;
        Operation getBuildIdOp = new Operation("com.syrerio.tbsm.common.TMBuildID getBuildID()");
        ops[1] = getBuildIdOp;
        Operation getDBAccessOp = new Operation("com.syrerio.tbsm.common.TMDBAccess getDBAccess(com.syrerio.tbsm.common.TMCredentials)");
        ops[2] = getDBAccessOp;
        Operation getEventNoOp = new Operation("int getLastNotificationEventNo(com.syrerio.tbsm.common.TMRemoteNotificationListener)");
        ops[3] = getEventNoOp;
        Operation getPreferencesOp = new Operation("com.syrerio.tbsm.common.TMPreferencesManager getPreferencesManager(com.syrerio.tbsm.common.TMCredentials)");
        ops[4] = getPreferencesOp;
        Operation getPropertyOp = new Operation("java.lang.String getProperty(java.lang.String)");
        ops[5] = getPropertyOp;
        Operation getRemoteLogOp = new Operation("com.syrerio.tbsm.common.ras.TMRemoteLog getRemoteLog(com.syrerio.tbsm.common.TMCredentials)");
        ops[6] = getRemoteLogOp;
        Operation getWorkspaceOp = new Operation("com.syrerio.tbsm.common.TMWorkspaceManager getWorkspaceManager(com.syrerio.tbsm.common.TMCredentials)");
        ops[7] = getWorkspaceOp;
        Operation isApiTraceOp = new Operation("boolean isAPITraceEnabled()");
        ops[8] = isApiTraceOp;
        Operation isDbTraceOp = new Operation("boolean isDatabaseTraceEnabled()");
        ops[9] = isDbTraceOp;
        Operation isLoggedInOp = new Operation("boolean isLoggedIn(com.syrerio.tbsm.common.TMCredentials)");
        ops[10] = isLoggedInOp;
        Operation loginOp = new Operation("com.syrerio.tbsm.common.TMCredentials login(java.lang.String, java.lang.String)");
        ops[11] = loginOp;
        Operation logoutOp = new Operation("boolean logout(com.syrerio.tbsm.common.TMCredentials)");
        ops[12] = logoutOp;
        Operation removeListenerOp = new Operation("void removeNotificationListener(com.syrerio.tbsm.common.TMRemoteNotificationListener)");
        ops[13] = removeListenerOp;
        Operation setApiTraceOp = new Operation("void setAPITraceEnabled(boolean)");
        ops[14] = setApiTraceOp;
        Operation setDbTraceOp = new Operation("void setDatabaseTraceEnabled(boolean)");
        ops[15] = setDbTraceOp;
        // operations is final, and this is its only assignment, made once the table is full.
        operations = ops;
    }
}
