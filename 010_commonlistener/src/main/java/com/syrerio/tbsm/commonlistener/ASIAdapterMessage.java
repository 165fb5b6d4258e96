/*
 * Holds one inbound adapter message: its type code, raw body, a list of parsed elements appended
 * one by one, and a running object count. A static table maps the data-carrying type codes (event,
 * object and link add/delete/modify) to fixed SOAP response bodies, and further constants give the
 * register, error and exception envelopes. Subclasses override process to act on the message using
 * the session registry, the transport message, the trace logger and the JDBC handler. The base
 * process only logs and returns null.
 */
package com.syrerio.tbsm.commonlistener;

import com.ibm.logging.Gate;
import com.ibm.logging.Logger;
import com.ibm.logging.TraceLogger;
import com.syrerio.commonlistener.transport.TransportMessageIF;

import java.util.Vector;

class ASIAdapterMessage {

	private int type;

	private int objectCount;

	private String body;

	/**
	 * Stays null until the first setParsedMessage call creates it, so getParsedMessage returns
	 * null for a message with no parsed elements, and callers test for that.
	 */
	private Vector parsedMessage;

	private static final String M_PROCESS = "process";

	/**
	 * Message type codes; NONE (-1) lies outside the responses table, as do BEGIN_MESSAGE through
	 * REGISTER_MESSAGE (6 to 10).
	 */
	public static final int NONE = -1;

	public static final int EVENT = 0;

	public static final int ADD_OBJECT_MESSAGE = 1;

	public static final int DEL_OBJECT_MESSAGE = 2;

	public static final int MOD_OBJECT_MESSAGE = 3;

	public static final int ADD_LINK_MESSAGE = 4;

	public static final int DEL_LINK_MESSAGE = 5;

	public static final int BEGIN_MESSAGE = 6;

	public static final int COMMIT_MESSAGE = 7;

	public static final int ROLLBACK_MESSAGE = 8;

	public static final int UNREGISTER_MESSAGE = 9;

	public static final int REGISTER_MESSAGE = 10;

	/**
	 * Six slots indexed by type codes 0 to 5, filled in the static block below; indexing with
	 * BEGIN_MESSAGE or higher throws ArrayIndexOutOfBoundsException.
	 */
	public static final String[] responses = new String[6];

	/**
	 * A register response is built as START + content + END.
	 */
	public static final String REGISTER_RESPONSE_BODY_START = "<SOAP-ENV:Envelope>"
			+ "\n\t<SOAP-ENV:Body>\n\t\t <tbsm:registerResponse> ";

	public static final String REGISTER_RESPONSE_BODY_END = " </tbsm:registerResponse>"
			+ "\n\t </SOAP-ENV:Body>\n</SOAP-ENV:Envelope>";

	/**
	 * The SOAP fault body returned for a processing error.
	 */
	public static final String ERROR_RESPONSE_BODY = "<SOAP-ENV:Envelope "
			+ " xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" "
			+ " SOAP-ENV:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\" "
			+ ">"
			+ "\n\t"
			+ "<SOAP-ENV:Body>"
			+ "\t "
			+ "  <SOAP-ENV:Fault>"
			+ "\n\t    "
			+ "<faultcode>SOAP-ENV:Server</faultcode>"
			+ "\n\t       <faultstring>Processing Error</faultstring>"
			+ "\n\t          <detail>"
			+ "\n\t          <tbsm:error xmlns:tbsm=\"urn:tbsm:1.0\">"
			+ "\n\t             <errorcode>1</errorcode>"
			+ "\n\t             <arg1>NetworkInterface</arg1>"
			+ "\n\t             <arg2>0x0060081FBCFC203.0.113.181</arg2>"
			+ "\n\t          </tbsm:error>      "
			+ "\n\t       </detail>"
			+ "\n\t   </SOAP-ENV:Fault>"
			+ "\n\t</SOAP-ENV:Body>" + "\n</SOAP-ENV:Envelope>";

	/**
	 * An exception response is built as START + content + END, with the content placed after the
	 * opening sid element.
	 */
	public static final String EXCEPTION_RESPONSE_BODY_START = "<SOAP-ENV:Envelope "
			+ " xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" "
			+ " SOAP-ENV:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\" "
			+ ">"
			+ "\n\t"
			+ "<SOAP-ENV:Body>"
			+ "\t"
			+ "<tbsm:exception xmlns:tbsm=\"urn:tbsm:1.0\"><sid>";

	public static final String EXCEPTION_RESPONSE_BODY_END = "</error>"
			+ "\n\t</tbsm:exception>" + "\n\t</SOAP-ENV:Body>"
			+ "\n</SOAP-ENV:Envelope>";

	private static final String ADD_OBJECT_RESPONSE_BODY = "<SOAP-ENV:Envelope"
			+ "><SOAP-ENV:Body>"
			+ " <tbsm:addObjectInstancesResponse>"
			+ " </tbsm:addObjectInstancesResponse>" + " </SOAP-ENV:Body>"
			+ "\n</SOAP-ENV:Envelope>";

	private static final String DEL_OBJECT_RESPONSE_BODY = "<SOAP-ENV:Envelope"
			+ "><SOAP-ENV:Body>"
			+ " <tbsm:deleteObjectInstancesResponse>"
			+ " </tbsm:deleteObjectInstancesResponse>"
			+ " </SOAP-ENV:Body>"
			+ "\n</SOAP-ENV:Envelope>";

	private static final String MOD_OBJECT_RESPONSE_BODY = "<SOAP-ENV:Envelope"
			+ "><SOAP-ENV:Body>"
			+ " <tbsm:modifyObjectInstancesResponse>"
			+ " </tbsm:modifyObjectInstancesResponse>"
			+ " </SOAP-ENV:Body>"
			+ "\n</SOAP-ENV:Envelope>";;

	private static final String ADD_LINK_RESPONSE_BODY = "<SOAP-ENV:Envelope"
			+ "><SOAP-ENV:Body>"
			+ " <tbsm:addLinkInstancesResponse>"
			+ " </tbsm:addLinkInstancesResponse>"
			+ " </SOAP-ENV:Body>"
			+ "\n</SOAP-ENV:Envelope>";;

	private static final String DEL_LINK_RESPONSE_BODY = "<SOAP-ENV:Envelope"
			+ "><SOAP-ENV:Body>"
			+ " <tbsm:deleteLinkInstancesResponse>"
			+ " </tbsm:deleteLinkInstancesResponse>"
			+ " </SOAP-ENV:Body>" + "\n</SOAP-ENV:Envelope>";

	/**
	 * The XML body for a response to an event message.
	 */
	private static final String EVENT_RESPONSE_BODY = "<SOAP-ENV:Envelope"
			+ "><SOAP-ENV:Body>"
			+ " <tbsm:sendEventResponse>"
			+ " </tbsm:sendEventResponse>"
			+ " </SOAP-ENV:Body>"
			+ "\n</SOAP-ENV:Envelope>";

	static {
		// Each slot index equals its message type constant, so responses[getType()] gives the
		// canned reply, e.g. responses[DEL_LINK_MESSAGE] is responses[5].
		responses[EVENT] = EVENT_RESPONSE_BODY;
		responses[ADD_OBJECT_MESSAGE] = ADD_OBJECT_RESPONSE_BODY;
		responses[DEL_OBJECT_MESSAGE] = DEL_OBJECT_RESPONSE_BODY;
		responses[MOD_OBJECT_MESSAGE] = MOD_OBJECT_RESPONSE_BODY;
		responses[ADD_LINK_MESSAGE] = ADD_LINK_RESPONSE_BODY;
		responses[DEL_LINK_MESSAGE] = DEL_LINK_RESPONSE_BODY;
	}

	/**
	 * A new message starts with no body, no parsed elements and a zero object count.
	 */
	ASIAdapterMessage(int type) {

		this.type = type;
		body = null;
		parsedMessage = null;
		objectCount = 0;
	}

	final void setType(int type) {

		this.type = type;
	}

	final void setBody(String body) {

		this.body = body;
	}

	@SuppressWarnings("unchecked")
	final void setParsedMessage(Object parsedMessage) {

		// Lazy creation; each later call appends in call order and keeps duplicates.
		if (this.parsedMessage == null)
			this.parsedMessage = new Vector();

		this.parsedMessage.add(parsedMessage);
	}

	final int getType() {

		return type;
	}

	final String getBody() {

		return body;
	}

	final Object getParsedMessage() {

		// Returns the list field itself as Object; subclasses cast it to Vector and iterate it.
		return parsedMessage;
	}

	public final void incrementObjectCount() {

		// The count only grows; only the constructor sets it back to zero.
		objectCount++;
	}

	public final int getObjectCount() {

		return objectCount;
	}

	public String toString() {

		StringBuffer b = new StringBuffer();
		ASIParsedMessage pm;
		b.append("Type: ").append(type).append(" Body: ").append(body).append(
				'\n');
		// Each element is cast to ASIParsedMessage, so anything else added through
		// setParsedMessage(Object) makes this throw ClassCastException.
		if (parsedMessage != null && !parsedMessage.isEmpty()) {
			int count = parsedMessage.size();
			for (int i = 0; i < count; i++) {
				pm = (ASIParsedMessage) parsedMessage.get(i);
				b.append(pm.toString());
			}
		}
		return b.toString();
	}

	/**
	 * Default handling: logs entry and exit when logging is on, prints the type, transaction ID
	 * and message number, and returns null.
	 */
	public String process(ASISessionInfo sif, TransportMessageIF dmi, TraceLogger logger, ASIJDBCHandler handler) {

		String responseStr = null;
		// Entry and exit tracing runs only when the logger's Gate reports isLogging.
		if (((Gate) logger).isLogging) ((Logger) logger).entry(16384L, this, M_PROCESS);

		System.out.println("Default message processing - type: "+getType()+" TrID: "+dmi.getTransactionID()+" MsgNumber: "+dmi.getMessageNumber());

		if (((Gate) logger).isLogging) ((Logger) logger).exit(16384L, this, M_PROCESS);
		return responseStr;

	}

}
