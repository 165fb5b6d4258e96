/*
 * Stand-in replacement of the common listener's transport (outside code not served); the message
 * that a transport creates, sends and receives.
 */
package com.syrerio.commonlistener.transport;

public class TransportMessage implements TransportMessageIF {

	private String source;
	private String destination;
	private String sessionID;
	private long transactionID;
	private long messageNumber;
	private boolean responseRequired;
	private String body;
	/** Ties a response to its request. */
	private String correlationID;

	public String getSource() { return source; }

	public void setSource(String source) { this.source = source; }

	public String getDestination() { return destination; }

	public void setDestination(String destination) { this.destination = destination; }

	public String getSessionID() { return sessionID; }

	public void setSessionID(String sessionID) { this.sessionID = sessionID; }

	public long getTransactionID() { return transactionID; }

	public void setTransactionID(long transactionID) { this.transactionID = transactionID; }

	public long getMessageNumber() { return messageNumber; }

	public void setMessageNumber(long messageNumber) { this.messageNumber = messageNumber; }

	public boolean isResponseRequired() { return responseRequired; }

	public void setResponseRequired(boolean responseRequired) { this.responseRequired = responseRequired; }

	public String getMessageBody() { return body; }

	public void setMessageBody(String body) { this.body = body; }

	String getCorrelationID() { return correlationID; }

	void setCorrelationID(String correlationID) { this.correlationID = correlationID; }
}
