package com.ibm.mqe.attributes;

import com.ibm.mqe.MQe;
import com.ibm.mqe.MQeAttribute;
import com.ibm.mqe.MQeChannel;
import com.ibm.mqe.MQeCompressor;

/**
 * Run length encoding compression class used by encodeData in MQeMAttribute class
 * @see MQeMAttribute
 * @see MQeChannel
 */
public class MQeRleCompressor extends MQeCompressor {

  public static short[] version = {1,2,1};

  public MQeRleCompressor() throws Exception {
    super();
  }
 /**
  * Determines if this compressor equals the specified object
  * @param obj Object to be compared with
  * @return Returns true if objects are equal
  */
  public boolean equals(Object obj) {
    if (super.equals(obj) && (obj instanceof MQeRleCompressor)) {
      return true;
    } else {
      return false;
    }
  }
  /*
   * Encode a character and the run-length into buf starting
   * at the specified offset.
   */
  private int encodeRun(byte[] buf, int off, int len) {
    byte c = buf[off];
    while (len > 2 || (len > -1 && c == (byte) 234)) {
      int n = len;
      if (n > 255) {
	n = 255;
      }
      buf[off+2] = c;
      buf[off+1] = (byte) n;
      buf[off]   = (byte) 234;
      off += 3;
      len -= (n + 1);
    }
    for (int i = 0; i <= len; i++) {
      buf[off+i] = c;
    }
    return (off+len+1);
  }

 /**
  * Compresses data using run-length encoding
  * @param channel MQe Channel
  * @param attributes MQeMAttribute
  * @param buf Array of data to be compressed
  * @return Returns array of compressed data, or buf itself if it is empty.
  */
  public byte[] compress(MQeChannel channel, MQeAttribute attributes, byte[] buf) throws Exception {
    if (buf.length < 1) {
      return buf;
    }
    // run length encoding can be no larger than three times the original size
    byte comp[] = new byte[buf.length * 3];
    int off  = 0;  // offset for next output in comp
    comp[0] = buf[0];
    int run  = 0;  // current run of same characters
    for (int i = 1; i < buf.length; i++) {
      if (comp[off] == buf[i]) {
	run++;
      } else {
	off = encodeRun(comp, off, run);
	comp[off] = buf[i];
	run = 0;
      }
    }
    return MQe.sliceByteArray(comp,0,encodeRun(comp, off, run));
 }
  
/**
 * Decompresses run-length encoded data
 * @param channel MQe Channel
 * @param attributes MQe Attribute
 * @param buf Data to be decompressed
 * @return Returns array of decompressed bytes.
 */ 
  
  public byte[] decompress(MQeChannel channel, MQeAttribute attributes, byte[] buf) throws Exception {
    StringBuffer uncomp = new StringBuffer(8192);
    for (int i = 0; i < buf.length; i++) {
      if (buf[i] == (byte) 234) {
	int n = Integer.parseInt(Integer.toString((int)buf[i+1] & 255));
        for (int j = 0; j <= n; j++) {
	  uncomp.append((char) buf[i+2]);
	}
	i += 2;
      } else {
	uncomp.append((char) buf[i]);
      }
    }
    return MQe.asciiToByte(uncomp.toString());
  }
}
