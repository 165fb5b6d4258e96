package com.ibm.mqe;

/**
  * Provides stubs for the cryptography functions used on a channel.
  * Sub-classes implement the cryptographic code.
  * 
  */

public class MQeCryptor extends MQe {
	/** Class version */
	  public static short [] version =  {
	                                      (short) 1,
	                                      (short) 2,
	                                      (short) 1
	                                     };
	 /**
	   *  flag to show if a digest is generated
	   */
	 protected boolean digest = false;
							
	/**
	   * Encryption level.
	   */
	protected String level = "none";          // None
	 
	 /** Processes private Cryptor control data.
	   *  @param 	mqeChannel	MQe communications channel the control messages are received on/sent to.
	   *  @param	a			The attribute(s) of the channel being established are passed.
	   *  @param b private Cryptor control data.
	   *  @return the response control data; this implementation returns null.
	   *  @exception Exception if cannot complete. 
	   */
	 protected byte [] control( MQeChannel mqeChannel,
	                      MQeAttribute a, byte [] b) throws Exception
	 {
	    // No response control data is returned; subclasses that exchange control data override
	    // this.
	    return null;
	 }
	
	/** Called when this object is disabled on the channel.
	  * @param mqeChannel MQe communications channel the control messages are received on/sent to.
	  * @param a The attribute(s) of the channel being established are passed.
	  */
	 public void close(MQeChannel mqeChannel,
	                      MQeAttribute a) 
	 {
	 }
	
	/** Encrypts a message. 
	  * @param mqeChannel MQe communications channel the message is encrypted for
	  * @param a The attribute(s) of the channel being established are passed.
	  * @param myMsg message data to be encrypted
	  * @return encrypted message data; this implementation returns the data unchanged
	  * @throws Exception if the data cannot be encrypted.
	  */
	
	public byte [] encrypt (MQeChannel mqeChannel,
	                        MQeAttribute a,
	                        byte [] myMsg) throws Exception
	{
	   // The same array is returned, so the base class passes data through unencrypted and callers
	   // get no separate buffer.
	   return myMsg;
	}
	
	/** Decrypt a received message. 
	  * @param mqeChannel MQe communications channel the message is decrypted on
	  * @param a The attribute(s) of the channel being established are passed.
	  * @param myMsg message data to be decrypted
	  * @return decrypted message data; this implementation returns the data unchanged
	  * @throws Exception if the data cannot be decrypted.
	  */
	
	public byte [] decrypt (MQeChannel mqeChannel,
	                        MQeAttribute a,
	                        byte [] myMsg) throws Exception
	{
	   // Decryption is likewise a pass-through returning the same array.
	   return myMsg;
	}

	/**
	  * @return true if this object also computes a digest or false otherwise
      */
	public boolean digest()
	{
	   // The flag stays false unless a subclass sets it.
	   return(digest);
	}
	
	/** Performs a test for equality with another <em>MQeCryptor</em>
	  * @param obj Object to be tested for equality
	  * @return true if <em>obj</em> is a Cryptor of the same type, otherwise the result
	  * of the inherited test
	  */

	public boolean equals (Object obj)
	{
		// Cryptors compare equal when their type() values are equal, regardless of level or keys;
		// any other object falls back to the inherited test.
		if (obj instanceof MQeCryptor)
		{
			return (this.type().equals(((MQeCryptor) obj).type()));
		}
		else return (super.equals(obj));
	}	
	/** Returns the type of key used by this Cryptor.
	* @return the key type; this implementation returns 0
	*/	
	
	public int getKeyType() throws MQeException
	{ 
		return 0;	
	}
	
	/** Sets a key which is used for encryption of messages. 
	  * @param	obj Object containing the key to use for encryption
	  * @throws Exception as this implementation does not support keys
	  */

	public void setEncryptKey(Object obj) throws Exception
	{
	   // Code 2 with "Not supported"; subclasses that use keys must override both key setters.
	   throw new MQeException(2, 
	                          "Not supported");       	
	}
	
	/** Returns the security level implemented by this security algorithm.
	  * @return a string indicating the security level.
	  */
	public String securityLevel()
	{
	   // Reports "none" unless a subclass changes level.
	   return(level);	
	}
	
	/**Sets a key which is used for decryption of messages. 
	  * @param	obj Object containing the key to use for decryption
	  * @throws Exception as this implementation does not support keys
	  */
	public void setDecryptKey(Object obj) throws Exception
	{
	   throw new MQeException(2, 
	                          "Not supported");
	}
		 
	/** Called to establish the Cryptor at the Slave end of the channel.
	  * @param aChannel MQe communications channel the control messages are received on/sent to.
	  * @param a The attribute(s) of the channel being established are passed.
	  * @param b private Cryptor control data.
	  * @return the response data; this implementation returns null.
	  * @throws Exception from the Sub-class.
	  */
		
	public byte [] activateSlave(MQeChannel aChannel, 
	                  	         MQeAttribute a,
	                  	         byte [] b) throws Exception 
	{
	   // Returns null as the response; with activateMaster also returning null and slaveResponse
	   // empty, this class adds nothing to channel set-up.
	   return null;		
	}
	/** Called with the response from the Slave end of the channel.
	  * @param mqeChannel MQe communications channel the control messages are received on/sent to.
	  * @param a The attribute(s) of the channel being established are passed.
	  * @param b the Slave's response data.
	  * @throws Exception if the Slave response is invalid
	  */
	
	public void  slaveResponse(MQeChannel mqeChannel, 
	                             MQeAttribute a,
	                             byte [] b) throws Exception 
	{}
	/** Called to establish the Cryptor at the Master end of the channel.
	  * @param aChannel MQe communications channel the control messages are received on/sent to.
	  * @param a The attribute(s) of the channel being established are passed.
	  * @return the request data; this implementation returns null.
	  * @throws Exception if control request is invalid.
	  */
	public byte [] activateMaster(	 MQeChannel aChannel, 
					 MQeAttribute a) throws Exception 
	{
	  return null;
	}
	
}
