package com.ibm.mqe;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
  * Exception thrown for MQe specific status or events. It carries a numeric code
  * and a message.
  * <ul>
  * <li>A negative code is returned as its positive value by <em>code()</em>;
  * <em>code(true)</em> returns it unchanged.</li>
  * </ul>
  * 
  */

public class MQeException extends java.lang.Exception 
{
	/** Class version */
	  public static short [] version =  {
	                                    (short) 1,
	                                    (short) 2,
	                                    (short) 1
	                                     };
	/** keyword=value pair splitter
	  */
	public static char separator= ';';
	/** the exception code
	  */
       	protected int code;
	/**
	  * Create MQe Exception with no code or message.
	  *
	*/		
		
        public MQeException()
        {
          // Here code is still 0, so the trace prints whenever exception debugging is on;
          // constructors given a negative code skip it.
          if (MQe.debugMQeExcept && code >= 0) printStackTrace();
        }
	
	/** Create MQe Exception with specified numeric code.
	  * @param myCode the exception code
	  *
	*/	
	public MQeException(int myCode)
	{
		code = myCode;
		if (MQe.debugMQeExcept && code >= 0) printStackTrace();
	}
	
	/** Create MQe Exception with specified numeric code and message. 
	  * @param myCode the exception code
          * @param msg the exception message
	*/	
	public MQeException(int myCode, String msg)
	{
		super(msg);
		code = myCode;
		if (MQe.debugMQeExcept && code >= 0) printStackTrace();
	}
	
	public MQeException(int myCode, String a, String b)
	{
	   // A null first part becomes "null"; the separator joins the parts so keyword() can find
	   // them, e.g. "bad" and "q=Q1" give "bad;q=Q1".
	   super(new StringBuffer(String.valueOf(a)).append(separator).append(b).toString());
	   code = myCode ;
	   if (MQe.debugMQeExcept && code >= 0) printStackTrace();
	}
	
	/** Create MQe Exception with a message.
	  * @param msg the exception message
	*/	
	public MQeException(String msg)
	{
		super(msg);
		if (MQe.debugMQeExcept && code >= 0) printStackTrace();
	}
	
	/** Returns positive value of the exception code
	* @return code positive value of the exception code
	*/		
	
	public int code()
	{
		// A code of -5 is reported as 5, while code(true) gives -5.
		return(code >= 0 ? code : -code);
	}
	/** Returns negative or positive value of the exception code
	* @param min if true then the code is returned unchanged.
	* @return code negative or positive value of the exception code
	*/		
	
	public int code(boolean min)
	{
		return(min ? code : code());
	}
	 
	/** Get keyword=value from reason string
	  * @param key The key for which the value is to be retrieved
	  * @param defaultValue default to return if no value is found.
	  * @return The value for the key
	  */

	public String keyword(String key, String defaultValue) 
	{
		// The "Msg=" prefix turns the leading message text into a pair, e.g. "bad;q=Q1" is
		// searched as "Msg=bad;q=Q1".
		return MQe.keyword(new StringBuffer(msgKwd).append(getMessage()).toString(),
		                   key, separator, defaultValue);
	}
	
	protected static final String msgKwd = "Msg=";
	public static final String message = "Msg";
	
	/** Returns stack trace for a Exception in a string form.
	* @return information about this Exception in a String
	*/
	
	public final String getStringStackTrace()
	{
		return getStringStackTrace(this);
	}

	/** Returns stack trace for any passed Exception in a string form.
	* @param ex the exception to describe
	* @return information about the Exception in a String
	*/

	static public final String getStringStackTrace(Exception ex)
	{
		StringWriter s = new StringWriter();
		PrintWriter  v = new PrintWriter(s);
		ex.printStackTrace(v);
		// The PrintWriter is flushed before reading so no buffered trace text is lost.
		v.flush();
		s.flush();
		return s.toString();
	}
}
