package com.syrerio.tbsm.common;

/**
 * Class for calling out to generic Windows Methods
 * <p>
 * This class expects to find the ASIWinSecure native library on the library path.
 * </p>
 */
public final class TMWinNativeMethods {

    /**
     * Created lazily under the class lock in getSingleton(). Every public entry point goes through
     * that method, so the library load is attempted before the first native call.
     */
    private static TMWinNativeMethods singleton_ = null;
    private static int dllLoaded = 0; 
      private static final String LIBRARY_NAME = "ASIWinSecure";
    
    /*---WINDOWS NT Error and Status Messages---*/
    public final static int OK_ADMINISTRATOR                = -1;
    public final static int OK_OPERATOR                     = -2;
    public final static int ERROR_LOGON_FAILED              = 120000;
    public final static int ERROR_GROUP_FAIL                = 120001;
    public final static int ERROR_UNKN_USER_BAD_PW          = 120002;
    public final static int ERROR_ACCOUNT_RSTD              = 120003;
    public final static int ERROR_ACCOUNT_TIME_RSTD         = 120004;
    public final static int ERROR_USER_NOT_ON_WKST          = 120005;
    public final static int ERROR_ACCOUNT_PW_EXPIRED        = 120006;
    public final static int ERROR_ACCOUNT_DISABLED          = 120007;
    public final static int ERROR_INTERNAL_ERROR            = 120008;
    public final static int ERROR_MEMORY_SHORTAGE           = 120009;
    
    /*---WINDOWS 2K / NETWARE Status Codes---*/
    public final static int OK_PRIVILEGES                   = 0;
    public final static int ERROR_NO_PRIVILEGES             = 120100;
    public final static int ERROR_NO_GROUPS                 = 120101;
    
    /*---EVENT Log Message Event Types---*/
    public final static int EVENT_TYPE_ERROR                = 1;
    public final static int EVENT_TYPE_WARNING              = 2;
    public final static int EVENT_TYPE_INFORMATIONAL        = 3;
    
    /*---EVENT Log Message Ids---*/
    public final static int EVENTID_MSG_NO_RIGHTS           = 1;
    public final static int EVENTID_MSG_NO_ADMIN            = 2;
    
    /*---Native Method Definitions---*/
    private native int methoda( String name,  String password);
    private native int methodc();
    private native int EventLogWriteString(String message, int eventType);
    private native int EventLogWriteEventId(int eventType, int msgId);
    private native String [] methode( String name,  String password);
    
    /*--NT Authentication Function--*/
    public static int methodA( String pName,  String pPassword) {

        // Stays ERROR_INTERNAL_ERROR when TMED.dString returns null or any Exception is thrown. An
        // Error from a failed library load is not caught here and reaches the caller.
        int returnVal = ERROR_INTERNAL_ERROR;
        try {
            // The result of TMED.dString, not pPassword itself, is what reaches the native call.
            String decryptedPassword = com.syrerio.tbsm.common.TMED.dString(pPassword);
            if ( decryptedPassword != null) {
                returnVal = getSingleton().methoda(pName, decryptedPassword);
            }
        } catch(Exception e){ 
            returnVal = ERROR_INTERNAL_ERROR;
        }
        
        return returnVal;
    }
    
    /*--Internal standard singleton--*/
    private static synchronized TMWinNativeMethods getSingleton(){
        
        if (singleton_ == null)
        {
            singleton_ = new TMWinNativeMethods();
            try {
                if (dllLoaded == 0) {
                    System.loadLibrary( TMWinNativeMethods.LIBRARY_NAME); 
                    dllLoaded = 1;
                }

            } catch (Error ex) {
                System.out.println("TMWinNativeMethods couldn't load "+LIBRARY_NAME);
                throw new Error("TMWinNativeMethods couldn't load "+LIBRARY_NAME);
            }
        }
        return singleton_;
    }
    
    /**
     * Calls the native method <code>methodc</code>
     * @return  The value returned by the native method
     */
    public static int methodC() {
        return getSingleton().methodc();
    }
    
    /**
     * Native method for getting user name and domain
     * @param  pName     The user name
     * @param  pPassword The password
     * @return           String array returned by the native method
     */
    public static String [] methodE(String pName, String pPassword) {
        return getSingleton().methode(pName, pPassword);
    }
    
    public static int EventLogWriteStringE(String message, int eventType) {
        return getSingleton().EventLogWriteString(message, eventType);
    }

    public static int EventLogWriteEventIdE(int eventType, int msgId) {
        return getSingleton().EventLogWriteEventId(eventType, msgId);
    }
}
