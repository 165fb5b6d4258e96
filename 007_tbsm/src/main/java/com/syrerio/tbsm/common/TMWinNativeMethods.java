/*
 * Exposes a native library through static methods. Each method fetches a lazily created singleton,
 * whose creation loads the library, and forwards the call to a private native method. methodA
 * first converts its second argument with TMED.dString and turns a null result or any exception
 * into ERROR_INTERNAL_ERROR. The constants define negative OK codes, error codes from 120000 up,
 * the privilege codes 0 and 1201xx, event types 1 to 3 and two event ids.
 */
package com.syrerio.tbsm.common;

final public class TMWinNativeMethods {
    private static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of IBM\n5724-C51\n" +
        "(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n\n" +
        "US Government Users Restricted Rights - Use, duplication, or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
    
    /**
     * Set on the first getSingleton call and never cleared in this class; every native call goes
     * through it.
     */
    private static TMWinNativeMethods singleton_ = null;
    /**
     * Stays 0 until System.loadLibrary has returned, then becomes 1, so a successful load is not
     * repeated.
     */
    private static int dllLoaded = 0;
    private static final String LIBRARY_NAME = "ASIWinSecure";
    
    private native int methoda( String userid, String clearpass);
    private native int methodc();
    private native int EventLogWriteString(String message, int type);
    private native int EventLogWriteEventId(int eventid, int type);
    private native String[] methode(String userid, String authority);
    private native String methodf(String userid);
    
    public static final int OK_ADMINISTRATOR = -1;
    public static final int OK_OPERATOR = -2;
    public static final int OK_ADMINISTRATOR_SUPER = -3;
    public static final int OK_OPERATOR_RESTRICTED = -4;
    public static final int ERROR_LOGON_FAILED = 120000;
    public static final int ERROR_GROUP_FAIL = 120001;
    public static final int ERROR_UNKN_USER_BAD_PW = 120002;
    public static final int ERROR_ACCOUNT_RSTD = 120003;
    public static final int ERROR_ACCOUNT_TIME_RSTD = 120004;
    public static final int ERROR_USER_NOT_ON_WKST= 120005;
    public static final int ERROR_ACCOUNT_PW_EXPIRED= 120006;
    public static final int ERROR_ACCOUNT_DISABLED = 120007;
    public static final int ERROR_INTERNAL_ERROR = 120008;
    public static final int ERROR_MEMORY_SHORTAGE = 120009;
    public static final int ERROR_NO_LOGON_LOCALLY_PRIVILEGE = 120010;
    
    public static final int OK_PRIVILEGES     = 0;
    public static final int ERROR_NO_PRIVILEGES  = 120100; 
    public static final int ERROR_NO_GROUPS   = 120101;
    
	public static final int EVENT_TYPE_ERROR		= 1;
	public static final int	EVENT_TYPE_WARNING		= 2;
	public static final int	EVENT_TYPE_INFORMATIONAL = 3;

	public static final int	EVENTID_MSG_NO_RIGHTS	= 0x00000001;	// 1
	public static final int	EVENTID_MSG_NO_ADMIN	= 0x00000002;	// 2
    
    public static int methodA( String userid, String encpass) {
    	// Starts at ERROR_INTERNAL_ERROR, so every path that does not reach the native call
    	// reports that code.
    	int rc = ERROR_INTERNAL_ERROR;
        try {
	        String clearpass = TMED.dString(encpass);
	
	       if(clearpass != null) {
	        	rc = getSingleton().methoda(userid, clearpass);
	        }
	        else {
	        	rc = ERROR_INTERNAL_ERROR;
	        }
        }
        catch(Exception e) {
        	rc = ERROR_INTERNAL_ERROR;
        }
        return rc;
    }

    /**
     * Synchronized on the class, so concurrent first calls create one instance and attempt the
     * load once.
     */
    private synchronized static TMWinNativeMethods getSingleton() {
        if(singleton_ == null) {
            singleton_ = new TMWinNativeMethods();
            try {
                if(0 == dllLoaded) {
                    // System.loadLibrary maps the name to the platform's file naming, for example
                    // ASIWinSecure.dll on Windows.
                    System.loadLibrary(LIBRARY_NAME);
                    dllLoaded = 1;
                }
            } catch(Error e) {
                System.out.println(  "TMWinNativeMethods couldn't load "
                                             + LIBRARY_NAME );
                throw new Error(  "TMWinNativeMethods couldn't load "
                                         + LIBRARY_NAME );
            }
        }

        return singleton_;
    }

	public static int methodC() {
    	return getSingleton().methodc();
    }

	public static String[] methodE( String userid, String authority) {
    	return getSingleton().methode(userid, authority);
    }
    
	public static String methodF( String userid) {
    	return getSingleton().methodf(userid);
    }
    
	public static int EventLogWriteStringE( String message, int eventtype) {
		return getSingleton().EventLogWriteString(message, eventtype);
	}
    
	// eventtype is the type of write, i.e. Warn|Error|Info
	public static int EventLogWriteEventIdE( int eventid, int eventtype) {
		return getSingleton().EventLogWriteEventId(eventid, eventtype);
	}
}
