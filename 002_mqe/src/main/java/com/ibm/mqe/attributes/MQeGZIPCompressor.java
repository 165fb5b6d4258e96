/*
 * Compression attribute built on the GZIP streams of java.util.zip. compress writes the whole
 * input to a GZIPOutputStream over an in-memory buffer, and decompress reads a GZIPInputStream
 * back in chunks into another buffer. Both return empty input unchanged, so an empty payload never
 * gains a GZIP header.
 */
package com.ibm.mqe.attributes;

import com.ibm.mqe.MQeAttribute;
import com.ibm.mqe.MQeChannel;
import com.ibm.mqe.MQeCompressor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class MQeGZIPCompressor extends MQeCompressor
{
    public static short[] version = { 1, 2, 1 };

	private static int bufferSize = 8192;

	public MQeGZIPCompressor()
		throws Exception
	{
	    super();
	}
	public boolean equals(Object object)
	{
		// Equal only when the parent's equality holds and the other object is also a GZIP
		// compressor.
		if (super.equals(object) && (object instanceof MQeGZIPCompressor))
		{
			return true;
		}
		return false;
	}
    public byte[] compress(MQeChannel channel, MQeAttribute attribute, byte[] input)
		throws Exception
	{
		byte[] stream;

		if(input.length < 1) return input;

		ByteArrayOutputStream bufferOut = new ByteArrayOutputStream();
		GZIPOutputStream      gzipOut   = new GZIPOutputStream(bufferOut);
		try
		{
			gzipOut.write(input);
			// finish writes the trailer, and the buffer is read only after close, so it holds the
			// complete stream.
			gzipOut.finish();
		}
		finally
		{
			gzipOut.close();
		}
		stream = bufferOut.toByteArray();
	    
		return stream;
	}
    public byte[] decompress(MQeChannel channel, MQeAttribute attribute, byte[] output)
		throws Exception
	{
		byte[] stream;

		if(output.length < 1) return output;

		ByteArrayInputStream  bufferIn   = new ByteArrayInputStream(output);
		GZIPInputStream       gzipIn     = new GZIPInputStream(bufferIn);
		byte []               buffer     = new byte[bufferSize];
		int                   bytes;
        
		ByteArrayOutputStream bufferOut  = new ByteArrayOutputStream();

		try
		{
			// Reads up to bufferSize bytes at a time until read returns -1, so output of any size
			// is collected. Malformed input surfaces as an IOException from the stream.
			while((bytes=gzipIn.read(buffer, 0, bufferSize)) != -1)
			{
				bufferOut.write(buffer, 0, bytes);
			}
		}
		finally
		{
			gzipIn.close();
		}

		stream = bufferOut.toByteArray();
	    
		return stream;
	}
}
