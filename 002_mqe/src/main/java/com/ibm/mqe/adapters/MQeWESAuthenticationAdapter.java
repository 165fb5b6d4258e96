package com.ibm.mqe.adapters;

import com.ibm.mqe.MQeException;

import java.util.Hashtable;
import java.util.Properties;

/**
 * An MQeCommsAdapter which supports an optional username and password
 * that are transmitted in HTTP format and can be used by a
 * Web Enablement Server.  If packets are being routed through an
 * authentication proxy server, this adapter will enable that choice.
 */
public class MQeWESAuthenticationAdapter
    extends MQeTcpipAdapter
{
    public static short[] version = {1,2,1};
	protected Hashtable headerRecords;
	private static String deviceName="UnknownDevice";
	private static String auth = null;  
	private static String challengeInfo = null;
	private byte[] data; 
	
	/**
	 * Activate the adapter.
	 * 
	 * Override of Superclass Method.
	 * 
	 * When the adapter is not listening and the system properties
	 * http.proxyHost, http.proxyPort and http.proxySet=true are present,
	 * the target is routed through that proxy (Transparent Proxy mode) and the
	 * Proxy-Authenticate / Proxy-Authorization header strings are used.
	 * Otherwise the WWW-Authenticate / Authorization strings stay in use
	 * (Authentication Proxy mode).
	 * 
	 *    java -Dhttp.proxySet=true -Dhttp.proxyHost=&lt;proxy host&gt; -Dhttp.proxyPort=&lt;proxy port&gt; ...
	 * 
	 * <br>Basic Authentication sends:
	 * <br>	Authorization: Basic base64encode("user" + ":" + "password")
	 */			
	public void activate(		String inputHost,
								Object inputTypeSuffix,
								Object inputAdapterType,
								int inputPort,
								int inputSize ) throws Exception
	{
						
		if ( !checkOption(inputAdapterType,"<LISTEN>") )
		{
			Properties sysProp = System.getProperties();
			String proxyHost = sysProp.getProperty("http.proxyHost");
			String proxyPort = sysProp.getProperty("http.proxyPort");
			String proxySet =  sysProp.getProperty("http.proxySet");

			trace("d: Inside MQeWESAuthenticationAdapter.activate(). Proxy settings: " + proxyHost + ":" + proxyPort + ", proxySet=" + proxySet);
			
			if ((proxyHost != null) && (proxyPort != null) && ("true".equals(proxySet)))
			{											
				if (!inputHost.toLowerCase().startsWith("http:")){
					inputHost = "http://" + inputHost.substring(inputHost.indexOf(':')+1);
				}
				
				inputTypeSuffix = inputHost + "/" + inputTypeSuffix;
				inputHost = "http://" + proxyHost + ":" + proxyPort;
				
				authNeededString = TP_AUTH_NEEDED;
				authSuppliedString = TP_AUTH_SUPPLIED;
				trace("d: MQeWESAuthenticationAdapter Using Transparent Proxy mode.");
			} else {
				trace("d: MQeWESAuthenticationAdapter Using Authentication Proxy mode.");
			}
		} else {
			trace("d: MQeWESAuthenticationAdapter being used as a Listener in AP mode.");
		}
		
		super.activate( inputHost, inputTypeSuffix, inputAdapterType, inputPort, inputSize);
	}
	
	
    /**
     * Sets the BasicAuthorization string to be sent as the Authorization 
     * line in the HTTP header.
     */
	public static void setBasicAuthorization(String encodedAuth) {
		auth = encodedAuth;
	}

    /**
     * Sets the BasicAuthorization given username and password strings to be sent as the Authorization
     * line in the HTTP header.  The strings are encoded before transmission,
     * the authorization field is set to null if the username and password
     * strings are passed as nulls or empty strings.
     */
	public static void setBasicAuthorization(String username, String password) {
		if (username == null) { username = new String(""); }
		if (password == null) { password = new String(""); }
		if (username.equals("") && password.equals("")) {
			setBasicAuthorization( (String)null );
		} else {
			setBasicAuthorization(username + ":" + password );
		}
	}

    /**
     * Writes an HTTP header built by getHttpHeader through the
     * superclass writeln method.
	 */
	private void httpHeader(Object inOption,
							String requestLine,
							String header,
							int size) throws Exception {
		super.writeln(inOption, getHttpHeader(inOption, requestLine, header, size) );
	}

    /**
     * Sets the user <i>agent</i> name string used in the HTTP header.  
     * <P>By default the device name is set to "UnknownDevice" and a typical
     * HTTP header would look like:</P>
     * 
     *  <br>User-Agent: MQe/UnknownDevice 1.2</br>
     */
	public static void setDeviceName(String name) {
		deviceName = name;
	}


    /**
     * Returns the user <i>agent</i> name strings used in the HTTP header.  
     * <P>By default the device name is set to "UnknownDevice" and a typical
     * HTTP header would look like:</P>
     * 
     *  <br>User-Agent: MQe/UnknownDevice 1.2</br>
     */
	public static String getDeviceName() {
		return deviceName;
	}


    /**
     * Builds the User-Agent HTTP header value that contains the MQe product 
     * version and deviceName.  For example a typical return might be:
     *
     *  <br>MQe/UnknownDevice 1.2</br>
     */
     
	private static String getUserAgent() {
		return new String("MQe/" + getDeviceName() + " " + version[0] + "." + version[1]);
	}

    /**
     * Generates a header field compatible with the HTTP protocol, 
     * this header initialises the HTTP connection, all transmitted
     * data from HTTP clients is prefixed with this header.  The HTTP 
     * header string is read into a byte stream and received before any
     * content.
     */
	private String getHttpHeader(Object inOption, String inputRequestLine,
	 String inputHeader, int inputSize) throws Exception
	{
		trace( 206, null );
		
		String header = "HTTP/1.0" + inputHeader + 
								"\r\n" + "Host: " + host + ':' + port +
								"\r\n" + "User-Agent: " + getUserAgent() + 
								"\r\n" + "Content-type: " + "application/octet-string"
								+ generateAuthenticateLine(auth) +
								"\r\n" + "Content-length: " + inputSize;
		header += "\r\n\r\n";
		if (inputRequestLine != null) {
			header = inputRequestLine + " " + header;
		}
		return header;
	}

	/**
	 * Read a section of data from the the established connection.
	 * 
	 * Override of Superclass Method.
	 * 
	 * <UL>
	 * 	<LI>&lt;HEADER&gt; causes the HTTP header records to be read into a
	 * 	hashtable and the status line to be checked for a rejection.</LI>
	 * 	<LI>&lt;CONTENT&gt; reads as many bytes as the "content-length:"
	 * 	record of the last HTTP header gives; nothing is read if that
	 * 	record is missing.</LI>
	 * </UL>
	 */
	public byte[] read(Object inOption,int upTo ) throws Exception 
	{
		byte[] rtnData=null;

		synchronized (readLock) 
		{
			if (checkOption(inOption, "<HEADER>")) {
				readHeader();
			}
			
			if (checkOption(inOption, "<CONTENT>")) 
			{					
			
				String encodedNoOfBytes = (String) headerRecords.get("content-length:");
				if (encodedNoOfBytes != null) 
				{
					int noOfBytes = new Integer(encodedNoOfBytes).intValue();
					trace(207, noOfBytes);
					if (noOfBytes < 0)
					{
						throw new MQeException( 7,
												"HTTP header record content-length: " + encodedNoOfBytes);
					}
					rtnData = super.read( inOption, noOfBytes );
				}
			} 
			else 
			{
				rtnData = super.read( inOption, upTo );
			}
		}
		if (checkOption(inOption, "<HEADER>")) 
		{
			checkForRejection();
		}
		return rtnData;
	}

	
	/**
	 * Read a section of data from the the established connection.
	 * 
	 * Override of Superclass Method.
	 */
	public byte[] readEOF(Object inOption) throws Exception 
	{
		return read(inOption,-1);
	}


    /**
     * Reads an ordered HTTP character string segment. 
     *
     * <P>If the option parameter contains the string value "[N]", where N is a number
     * representing a record counter, then the record named [N] from the HTTP
     * header will be returned. Note that the HTTP header is only parsed if
     * <i>&lt;HEADER&gt;</i> option was used in a prior read.</P>
     *  
     * @see #read
     * @exception MQeException
     */
	public String readln(Object inOption) throws Exception
	{
		trace( 208, inOption );
		
		String rtnData="";
			
			synchronized (readLock) 
			{
				if (inOption == null) 
				{
					rtnData = super.readln( inOption );
				} 
				else if (checkOption(inOption, "<HEADER>")) 
				{
					readHeader();
					rtnData = (String)headerRecords.get("[0]");
				} 
				else 
				{
					rtnData = (String) headerRecords.get(((String)inOption).toLowerCase());
				}
		}
		
		if (checkOption(inOption, "<HEADER>")) 
		{
			checkForRejection();
		}
		return rtnData;
	}

	/**
	 * Routine to read the HTTP header lines from the Socket.
	 * 
	 * All HTTP header lines are put into a hashtable.
	 * 
	 * Each line is stored under its line number "[N]". A line that contains
	 * a space is also stored with the lower-cased text before the first space
	 * as key and the text after the first space as value.
	 * 
	 * An exception is thrown if the first line does not contain "HTTP/" or
	 * if more than 100 lines are read.
	 * 
	 * The end of the HTTP header is denoted by a blank line and if this occurs
	 * then the read method is ended.
	 * 
	 * The total amount of bytes read is traced.
	 */	
	 private void readHeader() throws Exception {
		trace( 203, null );
		
		Hashtable records = new Hashtable();		
		String record = "";
		int recordNo = 0;
		int bytesRead = qos.getInt("BytesRead");
		do 
		{
			record = super.readln(null);
			trace( 204, record );
									
			records.put("[" + recordNo + "]", record);
			if (recordNo > 100 || (recordNo == 0 && record.indexOf("HTTP/") < 0)) 
			{
				throw new MQeException( 7,
										"HTTP header record " + recordNo);
			}						
			int spaceIndex = record.indexOf(' ');
			if (spaceIndex > -1) 
			{
				String recordKey = record.toLowerCase().substring(0, spaceIndex);
				String recordValue = record.substring(spaceIndex + 1, record.length());
				records.put(recordKey, recordValue);
			}
			recordNo++;
		} 
		while ( !record.equals("") );
		
		headerRecords = records;
		trace( 205, qos.getInt( "BytesRead" ) - bytesRead );
	}

	
	/**
	 * Wrapper method for Superclass method that puts an HTTP header
	 * before the data.
	 * 
	 * Override of Superclass Method.
	 * 
	 * With the &lt;HEADER&gt; option a POST request header is inserted;
	 * if <b>options</b> is not null or empty it is appended to the
	 * request line after an '='.
	 * With the &lt;HEADERRSP&gt; option a 200 OK response header is inserted.
	 */

	public synchronized void write(Object option, int size, byte[] data) throws Exception 
	{
		/*
		 * If Authentication is enabled and the data holds a header without the
		 * Authorization string, the data is rebuilt around its last CRLF.
		 */
		if (auth != null)
		{
			String sData = new String(data, "8859_1");
			if (sData.indexOf(authSuppliedString) == -1)
			{
				if ((sData.indexOf("Content-length")) > 0)
				{
					int e = sData.lastIndexOf("\r\n");

					StringBuffer sb = new StringBuffer(sData.substring(0,e));
					sb.append(sData.substring(e));
					data = sb.toString().getBytes("8859_1");
				}
			}
		}

		/*
		 * Keep the data that is going to be written.
		 */		
		this.data = data;

		synchronized (writeLock) 
		{
			int byteCount = size;

			if ((byteCount < 0) && (data != null)) {
				byteCount = data.length;
			}
			String header = "";
			if (checkOption(option, "<HEADER>")) 
			{
				String requestLine = "POST " + parameter;
				if (options != null)
				{
					System.out.println("options = '" + options + "'");
					if (!options.equals(""))
					{
						requestLine += ("=" + options);
					}
				}
				header = getHttpHeader(null, requestLine, "", byteCount);
			} 
			else if (checkOption(option, "<HEADERRSP>")) 
			{
				header = getHttpHeader(null, null, " 200 OK", byteCount);
			}
			byte[] headerStream = header.getBytes();
			byte[] newData = new byte[data.length + headerStream.length];
			System.arraycopy(headerStream, 0, newData, 0, headerStream.length);

			System.arraycopy(data, 0, newData, headerStream.length, data.length);
			trace("d: WESAdapter About to write " + newData.length + " bytes to TcpipAdapter");

			super.write("<FLUSH>" + option, newData.length, newData );
		}
	}

	
	/**
	 * Routine to add HTTP Header information onto a string before
	 * calling the Superclass to send the message.
	 * 
	 * Override of Superclass Method.
	 * 
	 * The options object is checked to see if an HTTP Header  
	 * is required for the write.
	 * With the &lt;HEADER&gt; option a GET request header is added,
	 * with <b>options</b> appended after an '=' if present, and the
	 * length of the string as content length.
	 * If a &lt;HEADERRSP&gt; header is requested, the adapter writes
	 * the 200 OK Header line followed by any optional Authentication line.
	 */
	public void writeln(Object option, String message) throws Exception 
	{
		data = message.getBytes();
		String header = "";
		
		synchronized (writeLock)
		{
			if (checkOption(option, "<HEADER>")) 
			{
				String requestLine = "GET " + parameter;
				if (options != null && !options.equals(""))
				{
					requestLine += ("=" + options);
				}
				trace("d: WES Adapter writing HTTP Request Header");
				header = getHttpHeader(null, requestLine, "", message.length());
			} 
			else if (checkOption(option, "<HEADERRSP>")) 
			{
				trace("d: WES Adapter writing HTTP Response Header");
				header = getHttpHeader(null, null, " 200 OK", message.length());
			}
			super.writeln("<FLUSH>" + option, header + message);
		}
	}

    /**
     * Returns the authentication challenge record of the last rejected
     * response, if it was present.
     *
     * @see #read
     */
	public static String getChallenge() {
		return challengeInfo;
	}

 
    /**
     * Returns the realm portion of the authentication challenge, the text
     * between its first and last double quote, or an empty string if not found.
     *
     * @see #read
     */
	public static String getRealm() {
		String challenge = getChallenge();
		String realm = "";
		if (challenge != null) 
		{			
			int firstQuote = challenge.indexOf("\"");
			int lastQuote = challenge.lastIndexOf("\"");
			if (firstQuote != lastQuote) {
				realm = challenge.substring(firstQuote+1,lastQuote);
			}
		}
		return realm;
	}

	/**
	 * If the authentication details have been setup, generate a new header line to 
	 * reflect that, call this before tacking the final "\r\n" onto the end of the HTTP Headers
	 * 
	 *    Authorization: Basic base64encoding("userName:password")
	 *    or 
	 *    Proxy-Authorization: Basic base64encoding("userName:password")
	 */ 
	private static final String generateAuthenticateLine(String usPwComb) {
		String authLine="";
	  	
		
	  	if (usPwComb != null && !usPwComb.equals("")){
			/*
			 * The line is encoded each time an HTTP header is generated  
			 */
			authLine = authSuppliedString + base64encode(usPwComb);
	  	}
		return authLine;
	}

	/**
	 * Routine to return an MQe Exception if appropriate HTTP response code found.
	 * 
	 * This Routine performs a lookup in the hashtable of headers held against a key "[0]"
	 * which holds the status line of the response. If the response code is a bad
	 * response this is converted into an MQe Exception and thrown with that reason code.
	 * The Param 2 in the MQeException holds the full text of the status line contents.
	 * 
	 * Before throwing, the authentication challenge header field is stored
	 * in the <code>challengeInfo</code> attribute if it is present.
	 */
	private final void checkForRejection() throws MQeException {
				
		int statCode = 0;
		String returnStat = (String) headerRecords.get("[0]");
		
		if ( returnStat.indexOf("404") > 0 ) {
			statCode = 6;
		} 
		else 
		if ( 
			  returnStat.indexOf("401") > 0 ||
			  returnStat.indexOf("403") > 0 ||
			  returnStat.indexOf("407") > 0
		   ) {
			statCode = 500;
		} 
		else 
		if ( 
			  (returnStat.indexOf("40") > 0) ||
			  (returnStat.indexOf("50") > 0)
		   ) {
			statCode = 2;
		}	
		
		trace("d: WES Response converted into MQe reason code " + statCode);
		
		if (statCode !=0 )
		{
			String challenge = (String)headerRecords.get(authNeededString);

			if (challenge != null) {
				challengeInfo = challenge;
			}
			throw new MQeException(statCode, returnStat);
		}
	}

  
  	/** Mapping table from 6-bit nibbles to Base64 characters */
 	private static final byte[] b64a = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=".getBytes() ;

 	private static final String AP_AUTH_NEEDED = "www-authenticate:";
 	private static final String AP_AUTH_SUPPLIED = "\r\nAuthorization: Basic ";

 	private static final String TP_AUTH_NEEDED = "proxy-authenticate:";
 	private static final String TP_AUTH_SUPPLIED = "\r\nProxy-Authorization: Basic ";

	private static String authNeededString = AP_AUTH_NEEDED;
	private static String authSuppliedString = AP_AUTH_SUPPLIED;


    /**
     * Base64 encodes the string, inserting a CRLF after every 76 output characters.
     */
    private static final String base64encode(String str) {
            byte[] bytes = str.getBytes();
            // Base64 will increase the length by roughly 1/3
            byte[] result = new byte[((bytes.length+2)/3)*4 + ((((bytes.length+2)/3)*4)/76)*2];
            int byteIn = 0;
            int byteOut = 0;
            int byteLength = bytes.length;
            int endOfBytes = byteIn + byteLength;
            int buffer = 0;
            int nBitInBuf = 0;
            int count = 0;
            while (byteIn < endOfBytes) {
                    buffer = (buffer << 8) + (bytes[byteIn++] & 0xFF);
                    nBitInBuf += 8;
                    while (nBitInBuf >= 6) {
                            nBitInBuf -= 6;
                            result[byteOut++] = b64a[(buffer >>> nBitInBuf) & 0x3F];
                            // Need to add a CRLF every 76 bytes
                            if ((++count) == 76) {
                                    result[byteOut++]=0x0d;  // CR
                                    result[byteOut++]=0x0a;  // LF
                                    count=0;
                            }
                    }
            }
            if (nBitInBuf == 2) {
                    // One byte left over
                    result[byteOut++] = b64a[(buffer & 0x03) << 4];
                    result[byteOut++] = (byte)'=';
                    result[byteOut++] = (byte)'=';
            } else
            if (nBitInBuf == 4) {
                    // Two bytes left over
                    result[byteOut++] = b64a[(buffer & 0x0F) << 2];
                    result[byteOut++] = (byte)'=';
            }
            return (new String(result, 0, byteOut));
    }
	
}
