/*
 * Client-side RMI proxy that implements TMPreferencesManager by forwarding each call to the remote
 * PreferencesServer. The static initializer checks whether RemoteRef offers invoke(Remote, Method,
 * Object[], long). If it does, each method passes the Method object and a per-method hash.
 * Otherwise it uses the older newCall, write, invoke, read and done sequence with an operation
 * index and the interface hash. Both paths must agree with the skeleton's tables and hash
 * constants. Runtime and remote exceptions pass through unchanged, and any other checked exception
 * is wrapped in UnexpectedException.
 */
package com.syrerio.tbsm.server;

/**
 * RMI stub for PreferencesServer.
 */
public final class PreferencesServer_Stub
    extends java.rmi.server.RemoteStub
    implements com.syrerio.tbsm.common.TMPreferencesManager, java.rmi.Remote
{
    /**
     * Its index order must match the skeleton's table, because the older protocol sends only the
     * index.
     */
    private static final java.rmi.server.Operation[] operations = {
	new java.rmi.server.Operation("com.syrerio.tbsm.common.TMPreferences getPreferences(com.syrerio.tbsm.common.TMCredentials)"),
	new java.rmi.server.Operation("boolean savePreferences(com.syrerio.tbsm.common.TMCredentials)"),
	new java.rmi.server.Operation("java.lang.String setPreference(java.lang.String, java.lang.String, com.syrerio.tbsm.common.TMCredentials)")
    };
    
    /**
     * Sent with every older-style call and checked by the skeleton against its own copy.
     */
    private static final long interfaceHash = -5430782075268663614L;
    private static final long serialVersionUID = 2;
    
    /**
     * Decided once at class load; stays false if any lookup in the static block throws
     * NoSuchMethodException.
     */
    private static boolean useNewInvoke;
    private static java.lang.reflect.Method $method_getPreferences_0;
    private static java.lang.reflect.Method $method_savePreferences_1;
    private static java.lang.reflect.Method $method_setPreference_2;
    
    /**
     * Class objects are cached lazily through classForName, so each name is looked up at most once
     * per field.
     */
    static java.lang.Class<?> remoteRefClass;
    static java.lang.Class<?> remoteClass;
    static java.lang.Class<?> methodClass;
    static java.lang.Class<?> objectArrayClass;
    static java.lang.Class<?> preferencesManagerClass;
    static java.lang.Class<?> credentialsClass;
    static java.lang.Class<?> stringClass;

    static {
	try {
	    java.lang.Class<?> c = 
		(remoteRefClass != null ? remoteRefClass : (remoteRefClass = classForName("java.rmi.server.RemoteRef")));
	    java.lang.Class<?>[] cl = new java.lang.Class<?>[] {
                (remoteClass != null ? remoteClass : (remoteClass = classForName("java.rmi.Remote"))),
                (methodClass != null ? methodClass : (methodClass = classForName("java.lang.reflect.Method"))),
                (objectArrayClass != null ? objectArrayClass : (objectArrayClass = classForName("[Ljava.lang.Object;"))), 
                long.class
            };
	    // getMethod throws NoSuchMethodException rather than returning null when invoke is absent,
	    // so the catch below is what leaves useNewInvoke false.
	    if (c.getMethod("invoke", cl) != null)
	        useNewInvoke = true;
	    java.lang.reflect.Method m = (preferencesManagerClass != null ? preferencesManagerClass : (preferencesManagerClass = classForName("com.syrerio.tbsm.common.TMPreferencesManager")))
                .getMethod("getPreferences", new java.lang.Class<?>[] { (credentialsClass != null ? credentialsClass : (credentialsClass = classForName("com.syrerio.tbsm.common.TMCredentials")))
                });
	    $method_getPreferences_0 = m;
	    
	    m = (preferencesManagerClass != null ? preferencesManagerClass : (preferencesManagerClass = classForName("com.syrerio.tbsm.common.TMPreferencesManager")))
                .getMethod("savePreferences", new java.lang.Class<?>[] { (credentialsClass != null ? credentialsClass : (credentialsClass = classForName("com.syrerio.tbsm.common.TMCredentials")))
                });
	    $method_savePreferences_1 = m;
	    
	    m = (preferencesManagerClass != null ? preferencesManagerClass : (preferencesManagerClass = classForName("com.syrerio.tbsm.common.TMPreferencesManager")))
                .getMethod("setPreference", new java.lang.Class<?>[] { (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (credentialsClass != null ? credentialsClass : (credentialsClass = classForName("com.syrerio.tbsm.common.TMCredentials")))
                });
	    $method_setPreference_2 = m;
	} catch (java.lang.NoSuchMethodException e) {
	    useNewInvoke = false;
	}
    }
    
    // constructors
    public PreferencesServer_Stub() {
	super();
    }
    /**
     * Used by the RMI runtime to bind the stub to the remote reference it calls through.
     */
    public PreferencesServer_Stub(java.rmi.server.RemoteRef ref) {
	super(ref);
    }
    
   /**
    * Turns ClassNotFoundException into NoClassDefFoundError, an Error that is not caught in the
    * static block, so a missing class makes stub class initialization fail.
    */
   static java.lang.Class<?> classForName(java.lang.String className) {
	try {
	    return java.lang.Class.forName(className);
	} catch (java.lang.ClassNotFoundException e) {
	    throw new java.lang.NoClassDefFoundError(e.getMessage());
	}
    }
    
    // implementation of getPreferences(TMCredentials)
    public com.syrerio.tbsm.common.TMPreferences getPreferences(com.syrerio.tbsm.common.TMCredentials $param_TMCredentials_1)
	throws java.rmi.RemoteException
    {
	try {
	    if (useNewInvoke) {
		// The hash passed here identifies the method on the server and must equal the skeleton's
		// mapping for operation 0.
		Object $result = ref.invoke(this, $method_getPreferences_0,
					    new java.lang.Object[] {$param_TMCredentials_1},
					    6478210469688098730L);
		return ((com.syrerio.tbsm.common.TMPreferences) $result);
	    } else {
		java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 0, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    out.writeObject($param_TMCredentials_1);
		} catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("error marshalling arguments", e);
		}
		// Performs the remote call; only after this is the result stream readable.
		ref.invoke(call);
		com.syrerio.tbsm.common.TMPreferences $result;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $result = (com.syrerio.tbsm.common.TMPreferences) in.readObject();
		} catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		} catch (java.lang.ClassNotFoundException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		} finally {
		    // done runs in finally so the call's resources are released even when reading the
		    // result fails.
		    ref.done(call);
		}
		return $result;
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of savePreferences(TMCredentials)
    public boolean savePreferences(com.syrerio.tbsm.common.TMCredentials $param_TMCredentials_1)
	throws java.rmi.RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_savePreferences_1,
					    new java.lang.Object[] {$param_TMCredentials_1},
					    -7742444995336079904L);
		// The new invoke path returns the primitive result boxed as a Boolean, so it is unboxed
		// here.
		return ((java.lang.Boolean) $result).booleanValue();
	    } else {
		java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 1, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    out.writeObject($param_TMCredentials_1);
		} catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		boolean $result;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    // Read as a primitive to match the skeleton's writeBoolean.
		    $result = in.readBoolean();
		} catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		} finally {
		    ref.done(call);
		}
		return $result;
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of setPreference(String, String, TMCredentials) 
    public java.lang.String setPreference(java.lang.String $param_String_1, java.lang.String $param_String_2, com.syrerio.tbsm.common.TMCredentials $param_TMCredentials_3)
	throws java.rmi.RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_setPreference_2,
					    new java.lang.Object[] {$param_String_1, $param_String_2, $param_TMCredentials_3},
					    -4734001102292478591L);
		return ((java.lang.String) $result);
	    } else {
		java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 2, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    // The write order (key, value, credentials) must match the skeleton's read order.
		    out.writeObject($param_String_1);
		    out.writeObject($param_String_2);
		    out.writeObject($param_TMCredentials_3);
		} catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		java.lang.String $result;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $result = (java.lang.String) in.readObject();
		} catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		} catch (java.lang.ClassNotFoundException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		} finally {
		    ref.done(call);
		}
		return $result;
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
}
