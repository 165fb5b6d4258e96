/*
 * Stand-in replacement of the common listener's transport (outside code not served); the receiver
 * of the messages that arrive at a transport.
 */
package com.syrerio.commonlistener.transport;

public interface TransportMessageListenerIF {

	/** Called once for each message that arrives, on a thread of its own. */
	void messageArrived(TransportMessageEvent evt);
}
