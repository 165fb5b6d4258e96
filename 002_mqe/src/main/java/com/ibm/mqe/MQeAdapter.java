/*
 * Base adapter. activate records an id, a parameter, options and two int values, and creates a
 * counters object for bytes read, bytes written, errors and retries. Most I/O methods only throw
 * MQeException code 2 "Not supported", so a subclass must override each one it needs. Options are
 * tags matched inside a String. The attribute helpers compress then encrypt on encode, and decrypt
 * then decompress on decode.
 */
package com.ibm.mqe;

/**
	@hslibexclude
*/

public class MQeAdapter
	extends MQe
{

public static short [] version = {1,2,1};

protected String		fileId;
protected Object		parameter;
protected MQeFields		qos;
protected Object		options;
protected Object		persist;
protected int value1=-1;
protected int value2=-1;

	public MQeAdapter()
	{
	
	}

	

	/**
	 * qos is created only here, so qualityOfService, qosIncrement and status with <BYTECOUNTS>
	 * depend on activate having run first.
	 */
	public  void activate(String uniqueId, Object parameter, Object options, int value1, int value2)
	throws Exception
	{
		super.activate();
		
		this.fileId = uniqueId;
		this.parameter = parameter;
		this.options = options;
		this.value1=value1;
		this.value2=value2;
		
		this.qos = new MQeFields();
		this.qos.putInt("BytesRead", 0);
		this.qos.putInt("BytesWritten", 0);
		this.qos.putInt("Errors", 0);
		this.qos.putInt("Retry", 0);
	}



	/**
	 * Matching is by substring, so options "<UPDATE><PERSIST>" with c "<PERSIST>" gives true.
	 * Options that are not a String, including null, never match.
	 */
	protected boolean checkOption(Object options, String c)
	throws Exception
	{
		if (options instanceof String)
		{
			if (((String) options).indexOf(c) > -1)
				return(true);
			else
				return(false);
		}
		else
			return(false);
	}


	protected boolean checkOption(String c)
	throws Exception
	{
		return(checkOption(options, c));
	}



	public void close(Object options)
	throws Exception
	{
		throw new MQeException(2, "Not supported");
	}



	/**
	 * <GETPERSIST> is tested first, so options carrying both tags only read persist. <PERSIST>
	 * swaps in the new value and returns the previous one.
	 */
	public Object control(Object options, Object value)
	throws Exception
	{
		if (checkOption(options, "<GETPERSIST>"))
			return(persist);
		else if (checkOption(options, "<PERSIST>"))
		{
			Object current = persist;
			persist = value; 
			return(current);
		}
		else
			throw new MQeException(2, "Not supported");
	}



	public String descriptor()
	throws Exception
	{
		return(fileId);
	}



	/**
	 * A String is compared with fileId. Any other type falls back to the superclass equals.
	 */
	public boolean equals(Object other)
	{
		if (other instanceof String)
			return(fileId.equals((String) other));
		else
			return(super.equals(other));
	}




	public void erase(Object options)
	throws Exception
	{
		throw new MQeException(2, "Not supported");
	}



	public void open(Object options)
	throws Exception
	{
		throw new MQeException(2, "Not supported");
	}



	protected long qosIncrement(String entryName, long increment)
	throws Exception
	{
		return(this.qos.updateValue(entryName, increment));
	}



	public MQeFields qualityOfService(Object options)
	{
		return(qos);
	}



	public byte[] read(Object options, int bytesRequired)
	throws Exception
	{
		throw new MQeException(2, "Not supported");
	}



	public byte[] readEOF(Object options)
	throws Exception
	{
		throw new MQeException(2, "Not supported");
	}



	public String readln(Object options)
	throws Exception
	{
		throw new MQeException(2, "Not supported");
	}



	public Object readObject(Object options)
	throws Exception
	{
		throw new MQeException(2, "Not supported");
	}



	/**
	 * Tags are tried in this order and the first match wins. The byte counts come from qos, so
	 * they read zero until the adapter has been written or read through.
	 */
	public String status(Object options)
	throws Exception
	{
		if (checkOption(options, "<BYTECOUNTS>"))
		{
			return(
				"Bytes=("
				+"Read=" + qos.getInt("BytesRead")
				+",Written=" + qos.getInt("BytesWritten")
				+",Errors=" + qos.getInt("Errors")
				+")");
		}
		else if (checkOption(options, "<PERSIST>"))
		{
			// A non-String persist is shown through String.valueOf, so an unset persist prints as
			// "null".
			if (persist instanceof String) return((String) persist);
			else return(String.valueOf(persist));
		}
		else if (checkOption(options, "<LOCALHOST>"))
			return("Self/127.0.0.1");
		else if (checkOption(options, "<NETWORK>"))
			return(null);
		else
			throw new MQeException(2, "Not supported");
	}



	public void write(Object options, int bytesToWrite, byte[] bytes)
	throws Exception
	{
		throw new MQeException(2, "Not supported");
	}



	public void writeln(Object obj, String s)
	throws Exception
	{
		throw new MQeException(2, "Not supported");
	}



	public void writeObject(Object options, Object obj)
	throws Exception
	{
		throw new MQeException(2, "Not supported");
	}



	protected byte[] attributeEncode(byte[] blob)
	throws Exception
	{
		// When parameter is not an MQeAttribute (null included), the bytes are returned unchanged.
		if (parameter instanceof MQeAttribute)
			return(attributeEncode(blob, (MQeAttribute) parameter));
		else
			return(blob);
	}



	/**
	 * Both the cryptor and the compressor are optional. Compression runs before encryption here,
	 * and attributeDecode undoes the two steps in reverse so the data round-trips.
	 */
	protected byte[] attributeEncode(byte[] blob, MQeAttribute attribute)
	throws Exception
	{
		MQeCryptor myCryptor = attribute.getCryptor();
		MQeCompressor myCompressor = attribute.getCompressor();
		if (myCompressor!=null)
		{	
			blob = myCompressor.compress(null, attribute, blob);
		}
		if (myCryptor!=null)
		{
			blob = myCryptor.encrypt(null, attribute, blob);
		}

		return(blob);
	}



	protected byte[] attributeDecode(byte[] blob)
	throws Exception
	{
		if (parameter instanceof MQeAttribute)
			return(attributeDecode(blob, (MQeAttribute) parameter));
		else
			return(blob);
	}



	protected byte[] attributeDecode(byte[] blob, MQeAttribute attribute)
	throws Exception
	{
		MQeCryptor myCryptor = attribute.getCryptor();
		MQeCompressor myCompressor = attribute.getCompressor();

		// Decryption must come first because encoding encrypted last. Decompressing cipher text
		// would fail.
		if (myCryptor!=null)
		{
			blob = myCryptor.decrypt(null, attribute, blob);
		}
		if (myCompressor!=null)
		{
			blob = myCompressor.decompress(null, attribute, blob);
		}

		return(blob);
	}

}
