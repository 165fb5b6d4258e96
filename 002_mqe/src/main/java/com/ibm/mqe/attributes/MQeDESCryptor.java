/*
 * Block cipher attribute using DES with 8-byte blocks and an 8-byte key taken from the attribute's
 * key object. encrypt and decrypt both call transform, which builds a key schedule from the next
 * key on each call. On encryption it pads the input to whole blocks, each pad byte holding the pad
 * length, and runs desBlocks. On decryption it runs desBlocks and then checks and strips that
 * padding. A bad pad, or an array index out of range, is reported as MQeException 501.
 */
package com.ibm.mqe.attributes;

import com.ibm.mqe.MQeAttribute;
import com.ibm.mqe.MQeChannel;
import com.ibm.mqe.MQeCryptor;
import com.ibm.mqe.MQeException;

public class MQeDESCryptor extends MQeCryptor
{
    public static short[] version = { 1, 2, 1 };

	private final int blockSize = 8;

	/**
	 * Only the first keySize bytes of whatever key the attribute returns are copied into the
	 * schedule.
	 */
	protected int keySize = 8;
	
	public MQeDESCryptor()
		throws Exception
	{
	    super();
      	
		level = "DES";
	}
    public byte[] encrypt(MQeChannel channel, MQeAttribute attribute, byte[] text)
    	throws Exception
	{
    	return transform(true, text, attribute);
	}
    public byte[] decrypt(MQeChannel channel, MQeAttribute attribute, byte[] text)
    	throws Exception
	{
		return transform(false, text, attribute);
	}
    protected byte[] transform(boolean encrypt, byte[] input, MQeAttribute attribute)
		throws Exception
	{
		try
		{
			byte    [] key             = new byte[keySize];
			byte    [] result          = null;
			byte    [] block           = null;
			
			byte    [] initialVector   = new byte[blockSize];
			MQeCL crypto               = new MQeCL();

			// The initial vector is the fixed sequence 0 to 7, rebuilt on every call, so
			// encryption and decryption use the same one.
			for(int i=0; i < initialVector.length; i++) initialVector[i] = (byte) (i & 0x00ff);

			if(encrypt)
			{
				// Keys whose type name lacks "SharedKey" are fetched with the flag true, and
				// shared keys with false.
				if(attribute.getKey(true).type().indexOf("SharedKey") == -1)
				{
					System.arraycopy(attribute.getKey(true).nextEncryptKey(true, attribute), 0, key, 0, key.length);
				}
				else
				{
					System.arraycopy(attribute.getKey(true).nextEncryptKey(false, attribute), 0, key, 0, key.length);
				}

				trace(570,new String[] { "cipDES", (new Integer(key.length)).toString() });

				int [] keySchedule  = crypto.desKeySchedule(true, key, 0, key.length);

				// pad to whole blocks, every pad byte holding the pad length
				if(input.length % blockSize == 0) 
				{
					block         = new byte[input.length+blockSize];
			        System.arraycopy(input, 0, block, 0, input.length);
					for(int i=input.length; i < block.length; i++) 
					{ 
						block[i] = (byte) blockSize; 
					}
				}
				else {
					int padding   = blockSize - (input.length % blockSize);
					block         = new byte[input.length+padding];
			        System.arraycopy(input, 0, block, 0, input.length);
					for(int i=input.length; i < block.length; i++) 
					{ 
						block[i] = (byte) padding; 
					}
				}
			
				result        = new byte[block.length];
				crypto.desBlocks(encrypt, keySchedule, initialVector, block, 0, block.length, result, 0);

				return result;
			}
			else {
				if(attribute.getKey(true).type().indexOf("SharedKey") == -1)
				{
					System.arraycopy(attribute.getKey(true).nextDecryptKey(true, attribute), 0, key, 0, key.length);
				}
				else
				{
					System.arraycopy(attribute.getKey(true).nextDecryptKey(false, attribute), 0, key, 0, key.length);
				}

				trace(571,new String[] { "cipDES", (new Integer(key.length)).toString() });

				int [] keySchedule = crypto.desKeySchedule(false, key, 0, key.length);
				result             = new byte[input.length];
				crypto.desBlocks(encrypt, keySchedule, initialVector, input, 0, input.length, result, 0);

				// The last byte gives the pad length, which must be 1 to 8 and no larger than the
				// result, and every trailing byte it covers must equal it. For example, an ending
				// of 03 03 03 strips 3 bytes, and any mismatch yields 501.
				int       padding  = (int) result[result.length-1];
				if(padding < 1 || padding > blockSize || padding > result.length) throw new MQeException(501, "cipDES, wrong cipher or key");
				for(int i=result.length-padding; i < result.length; i++)
				{
					if(result[i] != (byte) padding) throw new MQeException(501, "cipDES, wrong cipher or key");
				}
				byte []   dePad    = new byte[result.length-padding];
		        System.arraycopy(result, 0, dePad, 0, result.length-padding);

				return dePad;
			}
		}
		catch(Exception error)
		{
			if(encrypt) trace(502,new String[] { "DES", error.toString() });
			else trace(503,new String[] { "DES", error.toString() });
			// Empty input, for instance, makes result[result.length-1] index -1, which is mapped
			// here to 501. Other exceptions are traced and rethrown unchanged.
			if(error instanceof ArrayIndexOutOfBoundsException) throw new MQeException(501, "cipDES, wrong cipher or key");
			else throw error;
		}
	}
    public boolean digest()
	{
		return true;
	}
    public int getKeyType()
    	throws MQeException
	{
		return 2;
	}
}
