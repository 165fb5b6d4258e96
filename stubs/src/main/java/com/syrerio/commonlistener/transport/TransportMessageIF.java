/*
 * Stand-in replacement of the common listener's transport (outside code not served); a message
 * with its session, transaction and message number, body and whether a response is required.
 */
package com.syrerio.commonlistener.transport;

public interface TransportMessageIF {

	String getSource();

	void setSource(String source);

	void setDestination(String destination);

	String getDestination();

	String getSessionID();

	void setSessionID(String sessionID);

	long getTransactionID();

	void setTransactionID(long transactionID);

	long getMessageNumber();

	void setMessageNumber(long messageNumber);

	boolean isResponseRequired();

	void setResponseRequired(boolean responseRequired);

	String getMessageBody();

	void setMessageBody(String body);
}
