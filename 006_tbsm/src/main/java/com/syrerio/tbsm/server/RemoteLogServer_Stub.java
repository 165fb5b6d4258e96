/*
 * Client-side proxy for TMRemoteLog that forwards logMessage and logTrace to a remote
 * RemoteLogServer through its RemoteRef. The static block runs once at class load and probes for
 * the four-argument RemoteRef.invoke. If the probe succeeds, each call passes the reflected
 * interface method and its per-method hash. Otherwise each call opens a call with newCall using
 * the operation index and interfaceHash, writes the record, invokes the call and completes it.
 * Both paths must match the skeleton's indices and hashes.
 */
package com.syrerio.tbsm.server;

import com.ibm.logging.ILogRecord;
import com.syrerio.tbsm.common.ras.TMRemoteLog;

public final class RemoteLogServer_Stub
    extends java.rmi.server.RemoteStub
    implements TMRemoteLog, java.rmi.Remote
{
    private static final java.rmi.server.Operation[] operations =
        new java.rmi.server.Operation[] {
            new java.rmi.server.Operation("void logMessage(com.ibm.logging.ILogRecord)"),
            new java.rmi.server.Operation("void logTrace(com.ibm.logging.ILogRecord)")
        };  
    private static final long interfaceHash = -7747366392603476465L;
    
    /**
     * Decided once in the static block; it selects which invocation form both remote methods use.
     */
    private static boolean useNewInvoke;
    /**
     * Assigned only when the probe succeeds and read only when useNewInvoke is true; otherwise it
     * stays null.
     */
    private static java.lang.reflect.Method $method_logMessage_0;
    private static java.lang.reflect.Method $method_logTrace_1;
    
    /**
     * Cached Class objects; each ternary in the static block loads a class only when its field is
     * still null.
     */
    static Class remoteRefClass;
    static Class remoteClass;
    static Class methodClass;
    static Class objectArrayClass;
    static Class tmRemoteLogClass;
    static Class iLogRecordClass;
    
    static {
        // getMethod throws NoSuchMethodException when the four-argument invoke is absent, or when
        // a TMRemoteLog method lookup fails, and the catch then leaves useNewInvoke false.
        try {
            // probe for the RemoteRef.invoke(Remote, Method, Object[], long) form
            ((remoteRefClass != null) ? remoteRefClass : (remoteRefClass = loadClass("java.rmi.server.RemoteRef"))).getMethod("invoke", new java.lang.Class[] {(remoteClass != null) ? remoteClass : (remoteClass = loadClass("java.rmi.Remote")), (methodClass != null) ? methodClass : (methodClass = loadClass("java.lang.reflect.Method")), (objectArrayClass != null) ? objectArrayClass : (objectArrayClass = loadClass("[Ljava.lang.Object;")), java.lang.Long.TYPE });
            // Set before the two method lookups, so if either of them throws NoSuchMethodException
            // the catch resets it to false.
            useNewInvoke = true;
            $method_logMessage_0 = ((tmRemoteLogClass != null) ? tmRemoteLogClass : (tmRemoteLogClass = loadClass("com.syrerio.tbsm.common.ras.TMRemoteLog"))).getMethod("logMessage", new java.lang.Class[] {(iLogRecordClass != null) ? iLogRecordClass : (iLogRecordClass = loadClass("com.ibm.logging.ILogRecord"))});
            $method_logTrace_1 = ((tmRemoteLogClass != null) ? tmRemoteLogClass : (tmRemoteLogClass = loadClass("com.syrerio.tbsm.common.ras.TMRemoteLog"))).getMethod("logTrace", new java.lang.Class[] {(iLogRecordClass != null) ? iLogRecordClass : (iLogRecordClass = loadClass("com.ibm.logging.ILogRecord"))});
        } catch (java.lang.NoSuchMethodException e) {
            useNewInvoke = false;
        }
    }
    
    private static final long serialVersionUID = 2;
    
    public RemoteLogServer_Stub() {
        super();
    }
    
    /**
     * Wraps the given remote reference; both remote methods send their calls through this ref.
     */
    public RemoteLogServer_Stub(java.rmi.server.RemoteRef ref) {
        super(ref);
    }
    
    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, an Error that escapes the static
     * block's NoSuchMethodException catch and fails class initialization.
     */
    static Class loadClass(String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }
    
    public void logMessage(ILogRecord record)
        throws java.rmi.RemoteException
    {
        try {
            if (useNewInvoke) {
                // This hash must equal the one the skeleton maps to operation 0.
                ref.invoke(this, $method_logMessage_0, new java.lang.Object[] {record}, -1340783002882696166L);
            } else {
                // Fallback path: operation index 0 selects logMessage in the skeleton, which
                // checks interfaceHash before reading the record.
                java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 0, interfaceHash);
                
                try {
                    java.io.ObjectOutput out = call.getOutputStream();
                    out.writeObject(record);
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling arguments", e);
                }
                
                // done runs only after invoke returns normally.
                ref.invoke(call);
                ref.done(call);
            }
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public void logTrace(ILogRecord record)
        throws java.rmi.RemoteException
    {
        try {
            if (useNewInvoke) {
                ref.invoke(this, $method_logTrace_1, new java.lang.Object[] {record}, 8475462056018608563L);
            } else {
                // Operation index 1 selects logTrace in the skeleton.
                java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 1, interfaceHash);
                
                try {
                    java.io.ObjectOutput out = call.getOutputStream();
                    out.writeObject(record);
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling arguments", e);
                }
                
                ref.invoke(call);
                ref.done(call);
            }
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
}
