/*
 * Writes MQeFields to disk the same way its parent does, but replaces writeObject with a version
 * that takes the dump and, when the parameter is an MQeAttribute, compresses it and then encrypts
 * it with that attribute's compressor and cryptor. Everything else, including reading, is
 * inherited unchanged.
 */
package com.ibm.mqe.adapters;

import com.ibm.mqe.MQeAttribute;
import com.ibm.mqe.MQeCompressor;
import com.ibm.mqe.MQeCryptor;
import com.ibm.mqe.MQeException;
import com.ibm.mqe.MQeFields;

import java.io.File;
import java.io.FileOutputStream;

public class MQeReducedDiskFieldsAdapter extends MQeDiskFieldsAdapter 
{
  /**
   * Version:
   * <pre>
   * version[0] = Major Release number
   * version[1] = Minor Release number
   * version[2] = Update level
   * </pre>
   */
  public static short version[] = { 1, 2, 1};

  //=============================================================================
  /**
   * {@inheritDoc}
   */
  public synchronized void writeObject(Object unused, Object fields) throws Exception
  {
    if (!writing || !(fields instanceof MQeFields))
    {
      throw new MQeException(2,"Not supported");
    }

    byte[] buf = ((MQeFields)fields).dump();

    // When the parameter is not an MQeAttribute, the raw dump is written as it is. Compression
    // always runs before encryption, and either step is skipped when its object is null.
    if (parameter instanceof MQeAttribute)
    {
      MQeAttribute attr = (MQeAttribute)parameter;

      MQeCryptor cryptor = attr.getCryptor();
      MQeCompressor compressor = attr.getCompressor();

      if (compressor != null)
      buf = compressor.compress(null, attr, buf);

      if (cryptor != null)
      buf = cryptor.encrypt(null, attr, buf);
    }


    qos.putInt("Size", buf.length);

    File file = new File(filePath+fileName);
    FileOutputStream fos = new FileOutputStream(file);
 
    try
    {
      fos.write(buf);
    }
    finally
    {
      fos.close();
    }

    // rewrite the file when its length does not match the data written
    if (file.length() != buf.length)
    {
      // The file is deleted before the second write, so the new stream starts from an empty file.
      // Only this second write syncs to the device before closing.
      file.delete();
      file = new File(filePath+fileName);
      fos = new FileOutputStream(file);
      try
      {
        fos.write(buf);
        fos.getFD().sync();
      }
      finally
      {
        fos.close();
      }
    }

    qosIncrement("BytesWritten", buf.length);

    trace(110, fields.toString());
  }
  //=============================================================================
}
