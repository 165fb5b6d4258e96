package com.syrerio.tbsm.common;

/**
 * Callback notified when a TMAsynchRequest has completed.
 * 
 * 
 */
public interface TMRequestThreadUser {

	/**
	 * TMRequestThread calls this on its worker thread after action() returns or throws. A thrown
	 * exception has already been set on the request.
	 */
	public void actionCompleted(TMAsynchRequest request);

}
