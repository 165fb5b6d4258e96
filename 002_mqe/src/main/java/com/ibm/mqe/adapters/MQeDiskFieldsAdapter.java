/*
 * Stores each MQeFields object as a separate file in one directory, and reads it back. activate
 * resolves the directory named after the first ':' of the file id, creating it if needed, and then
 * calls open(null) to set the read and write flags from the adapter options. open(name) selects
 * the file that readObject and writeObject work on. writeObject encodes the dump with
 * attributeEncode before writing it, and the single-file read passes the bytes through
 * attributeDecode before MQeFields.reMake rebuilds them. Passing an MQeFields example to
 * readObject instead searches every file that the suffix filter accepts.
 */
package com.ibm.mqe.adapters;

import com.ibm.mqe.MQe;
import com.ibm.mqe.MQeAdapter;
import com.ibm.mqe.MQeException;
import com.ibm.mqe.MQeFields;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;

public class MQeDiskFieldsAdapter extends MQeAdapter implements java.io.FilenameFilter
{
  /**
   * Version:
   * <pre>
   * version[0] = Major Release number
   * version[1] = Minor Release number
   * version[2] = Update level
   * </pre>
   */
  public static short version[] = {1, 2, 1};

  /**
   * Selects filenames ending with.
   */
  protected String filter = "";

  /**
   * File name.
   */
  protected String fileName = "";

  /**
   * File path.
   */
  protected String filePath = "";

  /**
   * <code>true</code> if data is being read.
   */
  protected boolean reading = false;

  /**
   * <code>true</code> if data is being written.
   */
  protected boolean writing = false;

  //=============================================================================
  /**
   * {@inheritDoc}
   */
  public boolean accept(java.io.File file, String name)
  {
    // The default filter is "", and every name ends with the empty string, so every file is
    // accepted until <FILTER> sets a suffix. The filter applies to <LIST> and to the example
    // search in readObject.
    return name.endsWith(filter);
  }
  //=============================================================================
  /**
   * {@inheritDoc}
   */
  public void activate(String fileid, Object parameter, Object options, int size, int timeout) throws Exception
  {
    super.activate(fileid, parameter, options, size, timeout);

    // the path follows the first ':' of the file id
    filePath = fileId.substring(fileId.indexOf(':')+1);
    // temp holds the path without a trailing separator and filePath holds it with one. For
    // example, "Disk:store/q/" gives filePath "store/q/" and temp "store/q", while "Disk:store/q"
    // gives filePath "store/q/" after the append below.
    String temp = filePath;
    if (filePath.endsWith(File.separator))
    {
      temp = temp.substring(0, temp.length()-File.separator.length());
    }
    else
    {
      filePath = filePath + File.separator;
    }

    // An existing directory is used as it is. Otherwise mkdirs is tried first on the form without
    // the separator and then on the form with it, and MQeException 12 is thrown only when both
    // fail.
    File path = new File(temp);
    if (!path.isDirectory())
    if (!path.mkdirs())
    {
      path = new File(filePath);
      if (!path.isDirectory())
      if (!path.mkdirs())
      {
        throw new MQeException(12, "mkdirs '"+filePath+"' failed");
      }
    }
    // filePath is rebuilt as an absolute path with exactly one trailing separator, so file names
    // can be appended to it directly.
    filePath = path.getAbsolutePath()+File.separator;

    qos.putInt("Size", (int)path.length());

    // open(null) leaves fileName null, so no file is selected until open is called with a name.
    open(null);
  }
  //=============================================================================
  /**
   * {@inheritDoc}
   */
  public void close(Object options) throws Exception
  {
    reading = false;
    writing = false;
  }
  //=============================================================================
  /**
   * Overloaded.  The following options are recognised by this method:
   * <ul>
   * <li>&lt;LIST&gt;
   * <li>&lt;FILTER&gt;
   * </ul>
   */
  public Object control(Object options, Object data) throws Exception
  {
    if (checkOption(options, "<LIST>"))
    {
      // File.list returns null rather than an array when the directory cannot be read.
      return (new File(filePath).list(this));
    }
    else
    if (checkOption(options, "<FILTER>"))
    {
      filter = (String)data;
    }
    else
    {
      return (super.control(options, data));
    }
    return(null);
  }
  //=============================================================================
  /**
   * {@inheritDoc}
   */
  public void erase(Object path) throws Exception
  {
    if (path instanceof String)
    {
      // Names that contain a separator are rejected, so erase can only reach entries directly
      // inside the directory. A delete that fails, including on a missing file, throws
      // MQeException 12.
      if (((String)path).indexOf(File.separator) > -1)
      throw new MQeException(3,"Not allowed");
    
      trace(114, filePath+(String)path);
      if (!(new File(filePath+(String)path)).delete())
      {
        throw new MQeException(12,"Erase failed");
      }
    }
    else
    {
      throw new MQeException(2,"Not supported");
    }
  }
  //=============================================================================
  /**
   * Overloaded.  The following options are recognised by this method:
   * <ul>
   * <li>&lt;READ&gt;
   * <li>&lt;UPDATE&gt;
   * <li>&lt;WRITE&gt;
   * </ul>
   */
  public void open(Object path) throws Exception
  {
    // The flags are reset first and then recomputed from the adapter's own options, not from the
    // argument.
    close(null);

    fileName = null;
    if (path instanceof String)
    {
      fileName = (String)path;
      trace(112, filePath+fileName);
      File file = new File(filePath+fileName);
      // File.length gives 0 for a file that does not exist, so opening a new name records Size 0.
      qos.putInt("Size", (int)file.length());
    }

    // <UPDATE> grants both directions, <READ> grants reading only and <WRITE> grants writing only.
    reading = (checkOption("<READ>")||checkOption("<UPDATE>"));
    writing = (checkOption("<WRITE>")||checkOption("<UPDATE>"));
  }
  //=============================================================================
  /**
   * {@inheritDoc}
   */
  public synchronized Object readObject(Object readExample) throws Exception
  {
    if (!reading)
    {
      throw new MQeException(2,"Not supported");
    }

    if (readExample instanceof MQeFields)
    {     
      // Each accepted name is opened in turn and read whole, and the first file whose contents
      // equal the example is returned. A file that fails to open, read or decode is skipped.
      // fileName is left on the last file tried, and MQeException 6 is thrown when nothing
      // matches.
      String[] list = (new File(filePath)).list(this);

      MQeFields result = null;

      for (int i=0; i<list.length; i++)
      {
        try
        {
          fileName = list[i];
          open(fileName);
          // The recursive call with null takes the single-file branch below, reading the file that
          // open just selected.
          result = (MQeFields)readObject(null);
          if (result.equals((MQeFields)readExample))
          {
            trace(113, fileName);
            return (result);
          }
        }
        catch (Exception ex)
        {
          if (MQe.debugExcept && !(ex instanceof MQeException)) ex.printStackTrace();
        }
      }
      throw new MQeException(6,"No match");
    }

    File file = new File(filePath+fileName);

    // The buffer is sized from the file's length, and the whole file is read with one read call.
    byte[] buf = new byte[(int)file.length()];

    FileInputStream fis = new FileInputStream(file);
    try
    {
      fis.read(buf);
    }
    finally
    {
      fis.close();
    }

    qosIncrement("BytesRead", buf.length);

    MQeFields result = MQeFields.reMake(attributeDecode(buf), null);

    trace(111, result.toString());

    return (result);
  }
  //=============================================================================
  /**
   * Overloaded.  The following options are recognised by this method:
   * <ul>
   * <li>&lt;FILTER&gt;
   * <li>&lt;FILENAME&gt;
   * </ul>
   */
  public String status(Object options) throws Exception
  {
    if (checkOption(options, "<FILTER>"))
    {
      return(filter);
    }
    else
    if (checkOption(options, "<FILENAME>"))
    {
      return(fileName);
    }
    return(super.status(options));
  }
  //=============================================================================
  /**
   * {@inheritDoc}
   */
  public synchronized void writeObject(Object unused, Object fields) throws Exception
  {
    // Both the writing flag and an MQeFields argument are required, and either failure gives the
    // same MQeException 2.
    if (!writing || !(fields instanceof MQeFields))
    {
      throw new MQeException(2,"Not supported");
    }

    // The encoded bytes replace the selected file whole. Size becomes the encoded length, and sync
    // forces the bytes to the device before the stream closes.
    byte[] buf = attributeEncode(((MQeFields)fields).dump());
    qos.putInt("Size", buf.length);

    File file = new File(filePath+fileName);
    FileOutputStream fos = new FileOutputStream(file);
    try
    {
      fos.write(buf);
      fos.getFD().sync();
    }
    finally
    {
      fos.close();
    }

    qosIncrement("BytesWritten", buf.length);

    trace(110, fields.toString());
  }
  //=============================================================================
}
