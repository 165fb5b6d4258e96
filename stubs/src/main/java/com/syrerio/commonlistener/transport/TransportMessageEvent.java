/*
 * Stand-in replacement of the common listener's transport (outside code not served); the event
 * that hands an arrived message to the listener.
 */
package com.syrerio.commonlistener.transport;

import java.util.EventObject;

public class TransportMessageEvent extends EventObject {

	private TransportMessageIF message;

	public TransportMessageEvent(Object source, TransportMessageIF message) {
		super(source);
		this.message = message;
	}

	/** The message that arrived (the name is spelled as its callers spell it). */
	public TransportMessageIF geTransportMessage() {
		return message;
	}
}
