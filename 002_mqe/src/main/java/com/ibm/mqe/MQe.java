package com.ibm.mqe;

import java.io.Serializable;
import java.util.Hashtable;

/** 
  * super class for a lot of product code.
*/

public class MQe implements Serializable
{
    public static final String copyright =
"Licensed Materials - Property of Example Vendor\n\r"+
"Product number: 0000-000\n\r"+
"All Rights Reserved.";

    /**
     *  version id
     */
    public static final String sccsid = "mqe_java/source/com/ibm/mqe/MQe.java, MQeBase, la120, la120-L010430 1.31";

  /**
   * Identify level
   */
  public static short[] version = {1,2,1};

    /** 
     * debugCall sets debug state for development
     */
    public static boolean debugCall;
    public static boolean debugExcept;
    public static boolean debugMQeExcept;

    /**
     *  attribute names
     */
    public static final String Msg_CorrelID    = "\u00b0";
    public static final String Msg_MsgID       = "\u00b1";
    public static final String Msg_OriginQMgr  = "\u00b2";
    public static final String Msg_Priority    = "\u00b3";
    public static final String Msg_Time        = "\u00b4";
    public static final String Msg_ReplyToQ    = "\u00b5";				 // replyQ
    public static final String Msg_ReplyToQMgr = "\u00b6";				 // replyQMgr
    public static final String Msg_Style       = "\u00b7";				 // style
    public static final String Msg_LockID      = "\u00b8";
    public static final String Msg_Resend      = "\u00b9";
    public static final String Msg_ExpireTime  = "\u00ba";
    public static final String Msg_WrapMsg     = "\u00bb";

	public static final int Msg_Style_Datagram =		 8				;
    public static final int Msg_Style_Request =		 1				;
    public static final int Msg_Style_Reply =		 2				;

    /**
     *  queue names
     */
    public static final String Admin_Queue_Name        = "AdminQ";
    public static final String Admin_Reply_Queue_Name  = "AdminReplyQ";
    public static final String DeadLetter_Queue_Name   = "DeadLetterQ";
    public static final String System_Default_Queue_Name   = "SYSTEM.DEFAULT.LOCAL.QUEUE";

    public static final String Key_Alias_Prefix = "AttributeKey_";

    /**
     *  adapter keywords
     */
    public static final String
     MQe_Adapter_APPEND    = "<APPEND>"     , 
     MQe_Adapter_BINARY    = "<BINARY>"     , 
	 MQe_Adapter_CONTENT   = "<CONTENT>"	, 
     MQe_Adapter_FINAL     = "<FINAL>"      , 
     MQe_Adapter_FLUSH     = "<FLUSH>"      , 
     MQe_Adapter_HEADER    = "<HEADER>"     , 
	 MQe_Adapter_HEADERRSP = "<HEADERRSP>"	, 
     MQe_Adapter_LENGTH    = "<LENGTH>"     , 
     MQe_Adapter_LISTEN    = "<LISTEN>"     , 
     MQe_Adapter_PERSIST   = "<PERSIST>"    , 
     MQe_Adapter_READ      = "<READ>"       , 
     MQe_Adapter_RESET     = "<RESET>"      , 

	 MQe_Adapter_SYNC      = "<SYNC>"       , 
     MQe_Adapter_UNICODE   = "<UNICODE>"    , 
     MQe_Adapter_UPDATE    = "<UPDATE>"     , 
     MQe_Adapter_WRITE     = "<WRITE>"      , 
     MQe_Adapter_ACCEPT    = "<ACCEPT>"     , 
     MQe_Adapter_FILENAME  = "<FILENAME>"   , 
     MQe_Adapter_FILTER    = "<FILTER>"     , 
     MQe_Adapter_GETPERSIST= "<GETPERSIST>" , 
     MQe_Adapter_LIST      = "<LIST>"       , 
     MQe_Adapter_PULSE     = "<PULSE>"      , 
     MQe_Adapter_QOSINPUTS = "<QOSINPUTS>"  , 
     MQe_Adapter_SECTION   = "<SECTION>"    , 
     MQe_Adapter_SETSOCKET = "<SETSOCKET>"  , 
     MQe_Adapter_BYTECOUNTS= "<BYTECOUNTS>" , 
     MQe_Adapter_LOCALHOST = "<LOCALHOST>"  , 
     MQe_Adapter_LINKPARM  = "<LINKPARM>"   , 
     MQe_Adapter_NETWORK   = "<NETWORK>"    ; 

    /**
     *  quality of service attribute names
     */
    public static final String  
     QoS_BytesRead     = "BytesRead"     , 
     QoS_BytesWritten  = "BytesWritten"  , 
     QoS_Cost          = "Cost"          , 
     QoS_DialRetry     = "DialRetry"     , 
     QoS_DialRetryWait = "DialRetryWait" , 
     QoS_Duration      = "Duration"      , 
     QoS_ErrorRate     = "ErrorRate"     , 
     QoS_Errors        = "Errors"        , 
     QoS_Jitter        = "Jitter"        , 
     QoS_Latency       = "Latency"       , 
     QoS_Pulse         = "Pulse"         , 
     QoS_Rate          = "Rate"          , 
     QoS_Retry         = "Retry"         , 
     QoS_Size          = "Size"          , 
     QoS_TimeOut       = "TimeOut"       ; 

    /**
     * key kinds
     */
    public static final int
     Key_null    = 0, 				 // no key
     Key_base    = 1, 				 // key value not shared
     Key_shared  = 2; 				 // key value is shared

    /** 
     * exception base codes 0-999
     */
    public static final int

     Except_UnCoded                = 0    , 

     /**
      * generic exceptions 1-99
      */
     Except_Debug                  = 1    , 

     /**
      * exception for calling methods not yet defined or implemented
      */
     Except_NotSupported           = 2    , 

     /**
      * syntax exception eg. name string too long
      */
     Except_Syntax                 = 3    , 

     /**
      * Type is in appropriate eg. read/write on a connection object
      */
     Except_Type                   = 4    , 

     Except_Command                = 5    , 

     /**
      * eg. keyword name not in message
      */
     Except_NotFound               = 6    , 

     /**
      * data on fixed field too large for name or buffers not long enough
      */
     Except_Data                   = 7    , 

     /**
      * malformed comand msg, byte array or null parameter
      */
     Except_BadRequest             = 8    , 

     Except_Stopped                = 9    , 

     /**
      * tried to read or write to a closed object
      */
     Except_Closed                 = 10   , 


     Except_Duplicate              = 11   , 


     Except_NotAllowed             = 12   , 

	 
     Except_Rule                   = 13   , 



     Except_TimeOut                = 14   , 

     /**
      * Object has been closed and handle not longer valid
      */
     Except_InvalidHandle          = 17   , 

     /**
      *  Unable to allocate resource
      */
     Except_AllocationFail	       = 18	,
     
     /**
      * channel exceptions
      */
     Except_Chnl_Attributes        = 20   , 
     Except_Chnl_Destination       = 22   , 
     Except_Chnl_Limit             = 23   , 
     Except_Chnl_ID                = 24   , 
    
     Except_Chnl_Overrun           = 25   , 	

	 /**
     * transport exceptions
     */
     Except_Trnsport_QMgr          = 40   , 

     Except_Trnsport_Request       = 41   , 
 
     /**
     * QMgr exceptions
     */

     Except_QMgr_NotActive         = 100  , 
     Except_QMgr_InvalidQMgrName   = 101  , 
     Except_QMgr_Activated         = 102  , 

     Except_QMgr_AlreadyExists      = 103   , 
     Except_QMgr_InvalidQName      = 104  , 
     Except_QMgr_QExists           = 105  , 
     Except_QMgr_UnknownQMgr       = 106  , 
     Except_QMgr_QNotEmpty         = 107  , 
     Except_QMgr_QDoesNotExist     = 108  , 
     Except_QMgr_QInUse            = 109  , 
     Except_QMgr_WrongQType        = 110  , 
     Except_QMgr_InvalidChannel    = 111  , 

     Except_QMgr_SecureMsgDecodeFailed  = 112,

     Except_QMgr_NotConfigured     = 113  ,
     
	 Except_QMgr_Busy		 	   = 114,


    /**
     *  Q exceptions
     */
     Except_Q_NoMsgAvailable       = 120  , 
     Except_Q_NoMatchingMsg        = 121  , 
     Except_Q_InvalidPriority      = 124  , 
     Except_Q_Full                 = 125  , 
     Except_Q_MsgTooLarge          = 126  , 
     Except_Q_NotActive            = 127  , 
     Except_Q_Active               = 128  , 
     Except_Q_InvalidName          = 129  , 
     Except_Q_TargetRegistryRequired = 130 ,

	 /**
     * Connectivity issues
     */
     Except_Uncontactable_DontTransmit  = 180  , 

     /**
     * RAS exceptions
     */

     Except_RasDialFailed           = 201,  
 
     Except_RasGetProjectionInfoFailed = 202,

     Except_RasHangUpFailed         = 203,

    /**
     *  Connect exceptions
     */

     Except_Connect_AdapterNotActive = 210  , 

     Except_Connect_InvalidDefinition = 211  , 


   /**
     * Connection exceptions
     */
     Except_Con_AlreadyExists       = 230  , 

     Except_Con_AliasAlreadyExists  = 231  , 

     Except_Con_AdapterRequired     = 232  , 
     Except_Con_InvalidName         = 233  , 
   /**
    *   the registry and key access methods
    */
     Except_Reg_NullName            = 301  , 

     Except_Reg_AlreadyExists       = 302  , 

     Except_Reg_DoesNotExist        = 303  , 

     Except_Reg_OpenFailed          = 304  , 

     Except_Reg_InvalidSession      = 305  , 

     Except_Reg_NotDefined          = 306  , 

     Except_Reg_AddFailed           = 309  , 

     Except_Reg_DeleteFailed        = 310  , 

     Except_Reg_ReadFailed          = 311  , 

     Except_Reg_UpdateFailed        = 312  , 

     Except_Reg_ListFailed          = 313  , 

     Except_Reg_SearchFailed        = 314  , 

     Except_Reg_RenameFailed        = 315  , 

     Except_Reg_ResetPINFailed      = 316  , 

     Except_Reg_CRTKeyDecFailed     = 317  , 

     Except_Reg_CRTKeySignFailed    = 318  , 

     Except_Reg_DeleteRegistryFailed = 319  , 

	   Except_Reg_AlreadyOpen         = 320  , 

     Except_Reg_NotSecure           = 321  ,

     Except_PrivateReg_BadPIN       = 350  , 

     Except_PrivateReg_ActivateFailed = 351  , 

     Except_PrivateReg_NotOpen      = 352  , 

    /**
     *   the MiniCert registry methods
     */

     Except_MiniCertReg_BadPIN      = 360  , 

     Except_MiniCertReg_ActivateFailed = 361  , 

     Except_MiniCertReg_NotOpen     = 362  , 

    /**
     *   the Public registry access methods
     */

     Except_PublicReg_ActivateFailed = 370  , 

     Except_PublicReg_InvalidRequest = 371	, 

    /**
     *  admin message exceptions
     */
     Except_Admin_NotAdminMsg       = 400  , 

     Except_Admin_ActionNotSupported = 401  , 

     Except_Admin_InvalidField      = 402  , 

    /**
     *  security exception
     */
     Except_Authenticate            = 500  , 

	 Except_S_Cipher = 501,
     Except_S_InvalidSignature		= 502	,
     Except_S_CertificateExpired	= 503	,
     Except_S_InvalidAttribute		= 504	,
     Except_S_MiniCertNotAvailable	= 505	,
     Except_S_RegistryNotAvailable	= 506	,
     Except_S_BadIntegrity			= 507	,
	 Except_S_NoPresetKeyAvailable	= 508	,

     Except_S_MissingSection 		= 509	,
     Except_S_BadSubject	 		= 510	;

    /**
     *  log message level
     */
     public static final byte
         MQe_Log_Success          = 0x00,
         MQe_Log_Error            = 0x01,
         MQe_Log_Warning          = 0x02,
         MQe_Log_Information      = 0x04,
     	 MQe_Log_Audit_Success    = 0x08,
         MQe_Log_Audit_Failure    = 0x10;

    /**
     *  log event tag values
     *  products may use values from 5000 upwards.
     */
     public static final int
         Event_Activate               =   0,
		 Event_Close                  =   1,
         Event_Logon                  =  50,
		 Event_Logoff                 =  51,
         Event_QueueManager           = 200,
		 Event_Queue                  = 300,
		 Event_Attribute              = 400,
		 Event_Authenticate           = 500,
		 Event_MiniCert_Validate      = 510,
         Event_UserBase               = 5000;


    /**
     *   class loader for adapters and other objects
     */

     public static MQeLoader loader = new MQeLoader();



     public static int MQeObjectCount=0;

    public static final char[]
    Hex = {'0','1','2','3','4','5','6','7',
           '8','9','A','B','C','D','E','F',
           }; 

    public static int
    Max_Millisecs_Away_From_Real_Time = 100;

    private static long oldUniqueValue = 0;

    /**
     *  Objects required by many service classes
     */

    private static MQeEventLogInterface eventLogHandler = null;
    private static Hashtable mapClass = new Hashtable();
    private static Hashtable mapTable = new Hashtable();
    private static MQeSecurityInterface permission = null;

    private static MQeTraceInterface traceHandler = null;

    private String thisClassName;

    /**
     * The first matching prefix wins. "com.ibm.mqe.MQe" is also a prefix of every longer entry in
     * its package, so it must stay after them.
     */
    private static String[][] abbrev = {
            { "com.ibm.mqe.MQeFields"             , "0:" },
            { "com.ibm.mqe.MQeMsgObject"          , "1:" },
            { "com.ibm.mqe.MQeAttribute"          , "2:" },
            { "com.ibm.mqe.MQeChannel"            , "3:" },
            { "com.ibm.mqe.MQeTransporter"        , "6:" },
            { "com.ibm.mqe.MQeQueue"              , "7:" },
            { "com.ibm.mqe.MQe"                   , "4:" },
            { "com.ibm.mqe.attributes.MQe"        , "5:" },
            };

/**
 * base constructor - increments object count
 */
    public MQe()
    {
        synchronized(copyright){MQeObjectCount++;}

        thisClassName = getClass().getName();
        // The "@hashCode" suffix tells instances apart in trace output. type() strips it again.
        thisClassName = thisClassName.concat("@"+ hashCode());

        // Trace id 1 marks construction and id 2, in finalize, marks collection.
        trace( 1, null);
    }

/**
 * general constructor - supply desired name of class
 */
    public MQe(Object clazz)
    {
        synchronized(copyright){MQeObjectCount++;}
      // The given object's toString becomes the trace name. A null argument throws here, after the
      // count has already been incremented.
      thisClassName = clazz.toString();

        trace( 1, null);
    }

    /**
     * abbreviate - translates between full class names and short form
     */
    public static String abbreviate( String name, int format)
    {
          // Format 1 turns a full name into its short form, and 0 or any negative value does the
          // reverse. from picks the column being matched. For example,
          // "com.ibm.mqe.MQeQueueManager" with format 1 becomes "7:Manager", and "4:Foo" with
          // format 0 becomes "com.ibm.mqe.MQeFoo".
          if (format < 0 )format = 0; // 0 expands short form to full name
          int from = 1 - format;
          for (int table = 0; table<abbrev.length; table++)
          {
              if (name.startsWith(abbrev[table][from])) {
                  int size = abbrev[table][from].length();
                  name = abbrev[table][format] + name.substring(size,name.length());
                  break;
              }
          }
          return name;
    }

    /**
     * activate - does nothing here
     */
      protected void activate()
              throws Exception,MQeException                               
    {
    }

    /**
     *   alias - associates a human readable string with a classname
     */

    public static void alias(String name, String class_name) 
              throws Exception
    {
        // The security hook runs before the map changes. If it throws, the alias table is left
        // untouched. A null class_name removes the alias.
        MQeSecurityInterface security = permissionObject(null);
        if (security != null){
            security.alias(name, class_name);
        }
    if (class_name == null) {
        mapClass.remove(name);
    } else {
        mapClass.put(name, class_name);
    }
    }

    /**
     *  asciiToByte -- attribute or packet translator.
     *  8 bit ascii values only
     */
    public static byte[] asciiToByte(String asciistring) {	
	// Only the low 8 bits of each char are kept, so chars above 0xFF lose their high bits. For
	// example, 'A' gives 0x41.
	if (asciistring == null) return null;
	byte[] byteArray = new byte[asciistring.length()];
	char[] in = new char[asciistring.length()];
	asciistring.getChars(0,asciistring.length(),in,0);							
	for (int i = 0; i < in.length; i++) {
	byteArray[i] = (byte ) in[i];
	}
	return byteArray;
    }
    public static String asciiToHex(final String ascii)
    {
      if (ascii==null) return null;
      if (ascii.length()<1) return "";

      StringBuffer buff=new StringBuffer(ascii.length()*2);

      for (int i=0;i<ascii.length();i++)
      {
        // Each char gives two digits from its low 8 bits only. For example, "A" gives "41".
        buff.append(Hex[(ascii.charAt(i)>>4) & 0x000F]);
        buff.append(Hex[(ascii.charAt(i)   ) & 0x000F]);
      }	
      return buff.toString();
    }

    /**
     *  byteToAscii -- attribute translator
     *  8 bit ascii values only
     */
    public static String byteToAscii(byte[] bytes) {	
	if (bytes == null) return null;
	String ascii = "";
	char p[]  = new char[bytes.length];
	// The mask maps negative bytes to chars 0x80 to 0xFF instead of sign-extended values.
	for (int i = 0; i< bytes.length; i++) p[i] = (char) (bytes[i] & 0xff);
        ascii = new String (p);
	return ascii;
    }
    /**
     *  byteToHex -- attribute translator converts a byte array to hex string
     */
    public static String byteToHex(final byte[] bytes)
    {
      // A null array throws here, since its length is read before the three-argument form's null
      // check.
      return byteToHex(bytes,0,bytes.length);
    }

    /**
     *  byteToHex -- attribute translator converts a byte range array to hex string
     */
    public static String byteToHex(final byte[] bytes, final int start,
                                   final int length)
    {
      StringBuffer buff=new StringBuffer(128);

      if (bytes!=null)
        for (int i=start;i<start+length;i++)
        {
          // Sign extension from >>4 is removed by the mask. For example, byte 0xAB gives "AB".
          buff.append(Hex[(bytes[i]>>4) & 0x000F]);
          buff.append(Hex[(bytes[i]   ) & 0x000F]);
        }

      return buff.toString();
    }

    /**
     *  byteToInt -- attribute translator
     */
    public static int byteToInt(byte[] bytes, int position) {
      int				i;
      int				n;
      n=0;
      // Big-endian read of bytes position to position+3. For example, {0,0,1,2} gives 258.
      for (i=0; i<4; i++){
        n <<= 8;
        n += bytes[position+i] & 0xff;
      }
      return n;
    }
    /**
     *  byteToLong -- attribute translator
     */
    public static long byteToLong(byte[] bytes, int position) {
      int				i;
      long				n;
      n=0;
      // Big-endian read of eight bytes from position. It is the inverse of longToByte.
      for (i=0; i<8; i++){
        n <<= 8;
        n += bytes[position+i] & 0xff;
      }
      return n;
    }	
    /**
     *  byteToShort -- attribute translator
     */
    public static short byteToShort(byte[] bytes, int position) {
      // Big-endian. For example, {0x12,0x34} gives 0x1234.
      return (short) ((((short) bytes[position] & 0xff) << 8) + ((short) bytes[position+1] & 0xff));
    }

    /**
     *  byteToUnicode -- attribute translator
     */
    public static String byteToUnicode(byte[] bytes) {
      if (bytes == null) return null;
      // Bytes form big-endian UTF-16 pairs. A trailing odd byte is ignored.
      int				size = bytes.length / 2;
      char				c[] = new char[size];

	for (int i = 0; i< c.length; i++) 
         c[i] = (char) (((bytes[i * 2] & 0xff) << 8) | (bytes[i * 2 + 1] & 0xff));
      return new String (c,0,c.length);
    }

    /**
     *  debugging utility
     */
    public static void debug(String arg)
    {
        // Output appears only when debugCall is set, except that a null argument always prints.
        if (!debugCall && arg != null)return;

        try {
          if (arg == null) arg = "";
          // The exception is thrown only to capture and print the caller's stack.
          throw new Exception("debug " + arg);
        } catch (Exception e) {
            e.printStackTrace();
            if (arg!=null) System.err.println(arg);
        }
    }

    /**
     *   finalized decrements the object count
     */
    protected void finalize()
    {
     // Decrements under the same lock as the constructors, so the count stays consistent across
     // threads.
     synchronized(copyright){MQeObjectCount--;}
     trace(  2,null);
    }

    /** 
     * static handler access methods
     */

    public static MQeEventLogInterface getEventLogHandler()
    { 
        return eventLogHandler; 
    }

    public static MQeTraceInterface getTraceHandler()
    {
        return traceHandler;
    }

    /**
     *  hexToAscii -- attribute translator converts a hex string to ascii, assumes dense packing
     */
     public static String hexToAscii(final String hexdata) throws Exception
     {
        final String HexPad="0123456789ABCDEF";

        if (hexdata==null) return null;
        if (hexdata.length()<1) return "";

        String hexup=hexdata.toUpperCase();
        // Input is case-insensitive, and odd lengths are rejected. For example, "4a" gives "J".
        if (hexup.length()%2!=0)
          throw new MQeException(Except_BadRequest,"bad Hex data");

        StringBuffer buff=new StringBuffer(hexup.length()/2);

        for (int i=0;i<hexup.length();i+=2)
        {
            int b1=HexPad.indexOf(hexup.charAt(i));
            int b2=HexPad.indexOf(hexup.charAt(i+1));
            if (b1<0 || b2<0) throw new MQeException(Except_BadRequest,"bad Hex data");

            buff.append((char)((b1<<4)|b2));
        }
		return buff.toString();
    }

    /**
     *  hexToByte -- attribute translator
     */
    public static byte[] hexToByte(String hexs) throws Exception
    {
      if (hexs == null) return null;
      if (hexs.length() % 2 != 0) throw new MQeException(Except_Syntax,
                  new StringBuffer("Illegal hex length=").append(hexs.length()).toString());
      String str="0123456789ABCDEFabcdef";
      byte n[] = new byte[hexs.length()/2];
      boolean firstdigit=true;               
	int number;
	for (int i=0; i<hexs.length(); i++) {
	   number = str.indexOf(hexs.charAt(i));
	   if(number < 0) throw new MQeException(Except_Syntax,
                  new StringBuffer("Illegal hex=").append(hexs.charAt(i)).toString());
	   // Lowercase digits sit at indices 16 to 21 in str, so subtracting 6 maps 'a' to 10. For
	   // example, "1f" gives 31.
	   if(number > 15) number -= 6;
	   if(firstdigit) n[i/2] = (byte) number; else n[i/2] = (byte) (n[i/2]*16+number);
           firstdigit = !firstdigit;
        }
        return n;
     }

    /**
     *  intToByte -- attribute translator
     */
    public static byte[] intToByte(int i) {
      byte				intbyte[] = new byte[4];

	// Big-endian, the inverse of byteToInt. For example, 258 gives {0,0,1,2}.
	for (int j=0; j<4; j++) intbyte[j] = (byte)(i>>(24 - j * 8) & 0xffL);
	return intbyte;
    }

    /**
     *  keyword - message processors extract data
     */
    public static int keyword(final Object from, final String name
                      , final char separator, final int default_value )
    {
        // The default goes through the string form and is parsed back. A value that is not a
        // decimal int throws NumberFormatException.
        String str = "" + default_value;
        str=keyword(from,name,separator,str);
 	return new Integer(str).intValue();
   }

    /** 
     * keyword - separated by character
     */
    public static String keyword(final Object from, final String name
                      , final char separator, final String default_value )
    {
      String value = default_value;
      // The search string is prefixed with the separator too, so the key matches only at the start
      // of a field, including the first one. An index in the prefixed string equals the name's
      // index in the original, which is why skipping name plus one lands after '='. For example,
      // "a=1;b=2" with ';' and "b" gives "2".
      String key   = separator  + name  + "=";

      // Anything other than a String gives the default value.
      if (from instanceof String) {                                    
      int ptr = (new StringBuffer(separator + (String) from)).toString().indexOf(key);
            if (ptr>-1) {
                value=((String)from).substring(ptr+name.length()+1);
                ptr=value.indexOf(separator);
                if (ptr>-1) value=value.substring(0,ptr) ;
            }
      }                                        
    return value;
    }

    /**
     *  log - log event to output, dependent on event handler if present
     */
    public static void log(final byte type, final int event, Object output)
    {
      if (eventLogHandler!= null)
            eventLogHandler.logOutput(type, event, output);
    }

    /**
     *  longToByte -- attribute translator
     */
    public static byte[] longToByte(long l) {
      byte				lbyte[] = new byte[8];

	// Big-endian, the inverse of byteToLong.
	for (int j=0; j<8; j++) lbyte[j] = (byte)(l>>(56 - j * 8) & 0xffL);
	return lbyte;
    }
    /**
     *  file map - maps a file descriptor name to replacement adapter data,
     *  null data removes the mapping.
     */

    public static void mapFileDescriptor(String src, Object [] data)
      throws Exception                                         
    {
        // The security hook runs before the map changes, as in alias.
        MQeSecurityInterface security = permissionObject(null);
        if (security != null){
            security.mapFileDescriptor(src, data);
        }   
    if (data == null) {
        mapTable.remove(src);
    } else {
        mapTable.put(src, data);
    }

    }

    /**
     * Each step looks up the first element of the current entry. The result is the last entry
     * found, or the caller's data when the first lookup misses.
     */
    public static Object[] mapFileNameResolve(Object[] odata, Object[] data) {
    String str;
    Hashtable seen = new Hashtable();
    while (odata != null && odata.length > 0 && odata[0] != null) {
        str = (String) odata[0];
        if (seen.put(str, str) != null) break;
        odata = (Object []) mapTable.get(str);
        if (odata != null) {
            data = odata;
        }
    }
    return data;
    }


    /**
     *  MQeAdapter set up - resolves any file descriptor mapping, then loads
     *  the adapter class named by the text before the first ':' and activates it.
     */
    public static MQeAdapter newAdapter( String name, Object pass1
                                 ,        Object pass2, int option
                                 ,       int fix_field_size )
      throws Exception
    {
        // Security may reject the request before any mapping or class loading happens.
        MQeSecurityInterface security = permissionObject(null);
        if (security != null){
            security.newAdapter(name, pass1, pass2);
        }

        Object[] odata = {name, pass1, pass2};
        Object[] data = odata;

        data=mapFileNameResolve(odata,data);

        name = (String)data[0];
        // Mapped entries replace only the parameters they supply. Null or missing slots keep the
        // caller's values.
        if (data.length > 1 && data[1] != null)
            pass1=data[1];
        if (data.length > 2 && data[2] != null)
            pass2=data[2];


      int vs;

      // The text before the first ':' names the adapter class. The whole name, colon included, is
      // passed on to activate.
      vs=name.indexOf(':');                   // must be present

      if (vs<0) throw new MQeException(Except_Syntax,
                                 name);

    MQeAdapter active =
       (MQeAdapter)loader.loadObject(name.substring(0,vs));

    active.activate(name,pass1,pass2,option,fix_field_size);

    return active;
    }

    /** 
     * pattern - replaces each ptag followed by a digit with the matching
     * argument, args may be a String[] or a single object
     */
    public static String pattern(String pat, char ptag, Object args)
    {
    // Only single-digit indices 0 to 9 are recognised. A non-array args is wrapped, so only index
    // 0 works with it.
    if (pat == null || args == null) return pat;
    if (!(args instanceof String[])) args = new String[]{args.toString()};

    StringBuffer sb = new StringBuffer(128);
    String numerics = "0123456789";
    int p;
    int i;

    while ((p = pat.indexOf(ptag)) > -1) {

        // append the constant string bewtween parameter values
        sb.append(pat.substring(0,p));
        // A ptag not followed by a digit is copied through as a literal. For example, "#0 of #1"
        // with '#' and {"a","b"} gives "a of b".
        if ((i = numerics.indexOf(pat.charAt(p + 1))) > -1) {
            // a decimal number is the parameter number to insert
            sb.append(((String[]) args)[i]);
            pat = pat.substring(p + 2);
        }
        else {
            // just output the next character of the pattern
            sb.append(pat.charAt(p));
            pat = pat.substring(p + 1);
        }
    }

    // append any remainder of the pattern after the last parameter
    sb.append(pat);

    return (sb.toString());
    }

    /**
     *  pattern - matches pattern to string pulling out any parameters <ul>
     *  <li> pattern_in may contain any number of parameters of form ptag followed by 0..9
     *  <li> returned parameters are copied to args
     *  </ul>
     */
    public static boolean pattern(String pattern_in, char ptag
                                 ,String[] args, String string_in)
    {
    // The literal text before each parameter must begin the remaining input. The value runs up to
    // the next literal, or to the end if none follows. For example, "Q=#0;M=#1" against "Q=x;M=y"
    // sets args[0]="x" and args[1]="y".
    int p;
    String part = "";
    boolean parametermatch = false;
    String numerics = "0123456789";
    String pattern = pattern_in;

    // Loop through the pattern to find parameter values embedded in the
    // pattern.  Use the same technique as method 'pattern' above except
    // that the parameter values are stored for passing back by the caller

    while ((p = pattern.indexOf(ptag)) > -1) {
        part = pattern.substring(0, p);
        int i;
        if ((i = numerics.indexOf(pattern.charAt(p + 1))) < 0) {
            part = part + pattern.charAt(p);
            pattern = pattern.substring(p + 1);
        }
        else pattern = pattern.substring(p + 2);

        // A literal that does not match is skipped rather than failing. The result is true if any
        // literal matched, and text after the last parameter is not checked.
        if (string_in.startsWith(part)) {
            int start = part.length();
            string_in = string_in.substring(start);
            String next;
            if ((p = pattern.indexOf(ptag)) > -1) {
                next = pattern.substring(0, p);
            }
            else next = pattern;
            int length;
            if ((length = string_in.indexOf(next)) < 0 || next.equals("")) {

                length = string_in.length();

            }
            if (i > -1)
                  args[i] = string_in.substring(0, length);
            parametermatch = true;
            string_in = string_in.substring(length);
        }
    }
    return(parametermatch);
    }
    /**
     *   permission - returns the permission object if set, or null
     */

    public static MQeSecurityInterface permissionObject(final Object permission_object)
    {
       // The first MQeSecurityInterface found is kept for the life of the class, and later
       // arguments are then ignored. Until one is found, each call with null checks the system
       // security manager again.
       if (permission == null)
          {
            // fall back to the system security manager when no object is supplied
            Object candidate = permission_object;
            if (candidate == null)
                candidate = System.getSecurityManager();
            if (candidate instanceof MQeSecurityInterface)
                permission = (MQeSecurityInterface)candidate;
          }

       return permission;
    }

    /**
     *   resolveAlias - returns the class that an alias stands for
     */

    public static String resolveAlias(String ident)
    {
        // Only one level of alias is followed. An unknown ident comes back unchanged.
        String class_name = (String) mapClass.get(ident);
        if (class_name  == null)  class_name  = ident;

       return class_name;
    }

    /**
     *  Set handlers - each returns the previous handler
     */
    public static MQeEventLogInterface setEventLogHandler(MQeEventLogInterface Event_Log)
    { 
    // The previous handler is returned so a caller can restore it. Null turns logging off.
    MQeEventLogInterface oldHandler = eventLogHandler; 
    eventLogHandler = Event_Log; 
    return oldHandler;
    }

    public static MQeTraceInterface setTraceHandler(MQeTraceInterface Trace_Log)
    {
    // Null turns tracing off. The previous handler is returned for restoring.
    MQeTraceInterface oldHandler = traceHandler;
    traceHandler = Trace_Log;
    return oldHandler;
    }

    /**
     *  shortToByte -- attribute translator
     */
    public static byte[] shortToByte(short n){
      byte b[]=new byte[2];

      // Big-endian, the inverse of byteToShort.
      b[0]=(byte)(n>>8 & 0x00FF);
      b[1]=(byte)(n    & 0x00FF);

      return b;
    }
    /**
     *  sliceByteArray -- substring functionality
     */
    public static byte[] sliceByteArray(byte[] bytes, int start, int len) {
      byte slice[] = new byte[len];
      // An out-of-range start or len throws from System.arraycopy.
      System.arraycopy(bytes,start,slice,0,len);
      return slice;
    }

    /**
     *  trace - passes data to the trace handler if present
     */
    public void trace(String data)
    {
        if (traceHandler != null)
            traceHandler.traceMessage(thisClassName, 0, data);
    }

    public void trace(int id, long data)
    {
        if (traceHandler != null)
            traceHandler.traceMessage(thisClassName, id, String.valueOf(data));
    }

    public void trace(int id, Object data)
    {
        if (traceHandler != null)
            traceHandler.traceMessage(thisClassName, id, data);
    }

    /**
     *  type - returns short form of abbreviated class path
     */
    public String type()
    {
        int ptr;
        String clazz = thisClassName;
        // Drops the "@hashCode" suffix before abbreviating. Names built by the Object constructor
        // are cut at their first '@'.
        if ( (ptr= clazz.indexOf('@')) > -1) {
            clazz = clazz.substring(0,ptr);
        }
    return abbreviate(clazz, 1);
    }

    /**
     *  unicodeToByte -- attribute translator
     */
    public static byte[] unicodeToByte(String ustring) {
      if (ustring == null) return null;
	char in[] = new char[ustring.length()];
      	ustring.getChars(0,ustring.length(),in,0);
	int size = in.length * 2;
	byte ubyte[] = new byte[size];
	for (int i = 0; i< in.length; i++) {
	  ubyte[i * 2] = (byte)(in[i]>>8  & 0xff);
        ubyte[i * 2 +1] = (byte)(in[i] & 0xff);
	}
	return ubyte;
    }
    /**
     *  unicodeToUTF - converts an un-zero terminated string to UTF with a two byte length prefix
     */
    public static byte[] unicodeToUTF(String unicode) {
    byte[] mbuf;
    int count, i;
    char c;

    if (unicode == null) return null;

    int len = unicode.length();
    /* Zero length string converts to signed UTF[0,0] */

    /* Now algorithmically allocate character entries */
    count = 0;
    for (i=0;i<len;i++) {
    c = unicode.charAt(i);
      // Char 0 is left out of the one-byte range, so it takes the two-byte form C0 80. Encoded
      // data then never holds a zero byte.
      if ((c >= 0x0001) && (c <= 0x007F)) {
      count += 1;
        } else if (c > 0x07FF) {
        count += 3;
          } else {
          count += 2;
        }
      }
    mbuf = new byte[count + 2];

    /* Add the MSB16bits of the "count" field as a short. */
    int pos = 0;
    // Only the low 16 bits of count go into the prefix. utfToUnicode reads the text back only
    // while the encoded length is below 65536.
    mbuf[pos++] = (byte)((count >>> 8) & 0xff);
    mbuf[pos++] = (byte)(count &0xff);
    
    /* IMPORTANT. For each byte ALWAYS use the mask &0xFF to ensure byte value */
    
    for (i=0;i<len;i++) {
      c = unicode.charAt(i);
      if ((c >= 0x0001) && (c <= 0x007F)) {
      mbuf[pos++] = (byte)c;
        } else if (c > 0x07FF) {
        // Chars above 0x07FF take three bytes. For example, 0x20AC becomes E2 82 AC. Each half of
        // a surrogate pair is encoded on its own.
        mbuf[pos++] = (byte)(0xE0 | ((c >> 12) & 0x0F));
        mbuf[pos++] = (byte)(0x80 | ((c >>  6) & 0x3F));
        mbuf[pos++] = (byte)(0x80 | ((c >>  0) & 0x3F));
            
        } else {
        // Chars 0x80 to 0x7FF and char 0 take two bytes. For example, 0xE9 becomes C3 A9.
        mbuf[pos++] = (byte)(0xC0 | ((c >> 6) & 0x1F));
        mbuf[pos++] = (byte)(0x80 | ((c >> 0) & 0x3F));
      }
    }
    return mbuf;
    }
    /**
     *  uniqueValue - generates a unique, increasing long value from the current time
     */
    public static long uniqueValue() 
        throws Exception
    {
        // All uniqueValue callers serialise on the same lock as the object count. Inside it, each
        // returned value is strictly greater than the one before, even if the clock stands still
        // or steps back.
        synchronized(copyright){
            // With the default gap of 100 and oldUniqueValue 1000, a clock at 900 or less makes
            // the caller sleep 100 ms before the value is forced to 1001. This slows callers that
            // run ahead of real time.
            long currentMillis = System.currentTimeMillis();

            // This algorithm handles time now in past and clock inches
            // back to call number, enforced access slowing aids this.
            if (currentMillis <= (oldUniqueValue-Max_Millisecs_Away_From_Real_Time))
            { Thread.sleep(Max_Millisecs_Away_From_Real_Time);
            }

            // Two calls in the same millisecond, or a clock behind the last value, get the last
            // value plus one. For example, with oldUniqueValue 1000 and a clock of 995, the result
            // is 1001.
            if (currentMillis <= oldUniqueValue)
            { currentMillis = (oldUniqueValue+1);               }
            oldUniqueValue = currentMillis;
            return oldUniqueValue;
        }
    }
    /**
     *  utfToUnicode - converts an un-zero terminated string from utf as per uni_code
     */
    public static String utfToUnicode(final byte[] mbuf) {
        int len,i,c,count;
	int c2,c3;

	if (mbuf == null) return null;

	i=0;
	// The first two bytes are a big-endian byte count of the encoded data. The whole array must be
	// exactly that count plus two, or null is returned. For example, {0,3,'a','b','c'} gives len 3
	// and count 5.
	len=(((int)mbuf[i++] & 0x00FF) <<8) + (mbuf[i++] & 0x00FF);
	count=len+2; // len is the byte length of the encoded data
	if (count != mbuf.length) return null;
	/* Algorithmically generate unicode characters */
	StringBuffer ustring = new StringBuffer();
        while (i<count){
	c = ((int) mbuf[i++] & 0xFF);
	// The high nibble selects the sequence length. Values 8 to 11 are continuation bytes and 15 is
	// unused, so a sequence starting with either returns null.
	switch (c >> 4){
	    case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7:
	    /* 0xxxxxxx*/
	    ustring.append((char)c);
	    break;
	    case 12: case 13:
	    /* 110x xxxx   10xx xxxx*/
	    if(i >= count) return null;
	    c2 = ((int) mbuf[i++] & 0xFF);
	    if ((c2 & 0xC0) != 0x80 ) return null;
	    ustring.append((char)(((c & 0x1F) << 6) | (c2 & 0x3F)));
	    break;
	    case 14:
	    /* 1110 xxxx  10xx xxxx  10xx xxxx */
	    if(i > len)return null;
	    c2 = ((int) mbuf[i++] & 0xFF);
	    c3 = ((int) mbuf[i++] & 0xFF);
	    if ( ((c2 & 0xC0) != 0x80) || ((c3 & 0xC0) != 0x80) )return null;
      	    ustring.append((char)(((c & 0x0F) << 12) | 
                          ((c2 & 0x3F) << 6 ) |(c3 & 0x3F)));
	    break;
	    default:
	    /* 10xxxxxx - illegal (not used) */
	    return null;
	}
    }
	return ustring.toString();
    }

    public Class loadClass(String name, boolean resolve) throws Exception
    {
        return loader.loadClass(name, resolve);
    }

    public Object loadObject(String name) throws Exception
    {
        return loader.loadObject(name);
    }

}
