package com.ibm.mqe.adapters;

import com.ibm.mqe.MQeAdapter;
import com.ibm.mqe.MQeException;
import com.ibm.mqe.MQeFields;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Keeps MQeFields objects in memory, shared process-wide through a static table. All instances
 * activated with the same path see the same entries.
 */
public class MQeMemoryFieldsAdapter extends MQeAdapter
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
   * File name.
   */
  protected String fileName = "";

  /**
   * File path.
   */
  protected String filePath = "";

  /**
   * Selects filenames ending with.
   */
  protected String filter = "";

  /**
   * <code>true</code> if data is being read.
   */
  protected boolean reading = false;

  /**
   * <code>true</code> if data is being written.
   */
  protected boolean writing = false;

  /**
   * Directory path.
   */
  protected Hashtable path;

  /**
   * Maps each path to a Hashtable of name to MQeFields.
   */
  static private Hashtable directory = new Hashtable();

  /**
   * new String() gives a distinct object, so no other code can hold this lock by sharing an
   * interned literal.
   */
  static private String lock = new String();
  //=============================================================================
  /**
   * {@inheritDoc}
   */
  public void activate(String fileid, Object parameter, Object options, int size, int timeout) throws Exception
  {
    super.activate(fileid, parameter, options, size, timeout);

    filePath = fileId.substring(fileId.indexOf(':')+1);

    // -1 marks that stored objects have no byte size.
    qos.putInt("Size", -1);

    // This is null until the first adapter activated on the path, reading or writing, creates the
    // table below.
    path = (Hashtable)directory.get(filePath);

    // This sets reading and writing from the activation options.
    open(null);

    if (path==null)
    {
      synchronized (lock)
      {
        path = (Hashtable)directory.get(filePath);
        if (path==null)
        {
          path = new Hashtable();
          directory.put(filePath, path);
        }
      }
    }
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
      // All names are returned, in Hashtable order. The filter is not applied.
      String[] result = new String[path.size()];
      Enumeration e = path.keys();

      for (int i=0; i<result.length; i++)
      result[i] = (String)e.nextElement();

      return(result);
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
      // Erasing a name that is absent does nothing, unlike the disk adapter.
      if (((String)path).indexOf(File.separator)>-1)
      throw new MQeException(3,"Not allowed - "+path);

      trace(114, filePath+(String)path);

      this.path.remove(path);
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
    fileName = null;
    if (path instanceof String)
    {
      fileName = (String)path;
      trace(112, filePath+fileName);
      qos.putInt("Size", -1);
    }

    reading = (checkOption("<READ>")||checkOption("<UPDATE>"));
    writing = (checkOption("<WRITE>")||checkOption("<UPDATE>"));
  }
  //=============================================================================
  /**
   * {@inheritDoc}
   */
  public Object readObject(Object readExample) throws Exception
  {
    if (!reading)
    {
      throw new MQeException(2,"Not supported");
    }

    MQeFields result = null;

    if (readExample instanceof MQeFields)
    {     
      // The search leaves fileName unchanged.
      Enumeration e = path.keys();
      String string;

      while (e.hasMoreElements())
      {
        string = (String)e.nextElement();
        result = (MQeFields)path.get(string);
        if (result.equals((MQeFields)readExample))
        {
          trace(113, fileName);
          // A clone is returned so that changes by the caller cannot alter the stored entry.
          return (result.clone());
        }
      }
      throw new MQeException(6,"No match");
    }

    // This needs a name set by open(String).
    result = (MQeFields)path.get(fileName);
    if (result==null)
    {
      throw new MQeException(6,"No match");
    }

    trace(111, result.toString());

    return (result.clone());
  }
  //=============================================================================
  /**
   * Overloaded.  The following option is recognised by this method:
   * <ul>
   * <li>&lt;FILENAME&gt;
   * </ul>
   */
  public String status(Object options) throws Exception
  {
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
  public void writeObject(Object unused, Object fields) throws Exception
  {
    if (!writing || !(fields instanceof MQeFields))
    {
      throw new MQeException(2,"Not supported");
    }

    // A clone is stored so that later changes to fields do not reach the table. An entry with the
    // same name is replaced.
    path.put(fileName, ((MQeFields)fields).clone());

    trace(110, fields.toString());
  }
  //=============================================================================
}
