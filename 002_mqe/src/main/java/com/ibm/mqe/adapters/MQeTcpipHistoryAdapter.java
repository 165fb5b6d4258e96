package com.ibm.mqe.adapters;

import com.ibm.mqe.MQe;
import com.ibm.mqe.MQeException;

//Ensure we compress/decompress the data if requested ---
//
//It uses a history list where it stores the user data for either
//compression or decompression. The <HISTORY> method will create
//a history list for both read and write, while <NOHISTORY> means
//no history list is maintained for writes. The history list is
//maintained as a simple array of elements indexed by 8-bit numbers.
//The decision to use an uncompressed message or a compressed difference
//is based on the number of matching characters found in the history.
//The closer an entry appears to the original, the smaller the number of
//uncompressed characters plus the length will be in the message.
public class MQeTcpipHistoryAdapter extends MQeTcpipLengthAdapter
{
  public static short[] version = { 1, 2, 1 };

  //specify whether to use history compression or not
  public static final String MQe_Adapter_HISTORY = "<HISTORY>";
  public static final String MQe_Adapter_NOHISTORY = "<NOHISTORY>";

  //control code values
  protected static final short Code_SetIndex = 2;
  protected static final short Code_UseIndex = 3;

  //retry constants
  protected static final int History_Retry = 2;

  //history storage buffers
  private MQeTcpipHistoryAdapterElement[] hRead;
  private MQeTcpipHistoryAdapterElement[] hWrite;

  //History Activate
  public void activate(String queueManagerName,
      Object options, Object initialOption, int socketBind, int socketTimeout)
      throws Exception
  {
    super.activate(queueManagerName, options, initialOption, socketBind,
        socketTimeout);
    qos.putInt("Retry", History_Retry);
  }

  //Close, dropping the history buffers on <FINAL>
  public void close(Object options) throws Exception
  {
    try
    {
      //the socket is closed first, so a reader waiting on it lets go of readLock
      super.close(options);
    }
    finally
    {
      if (checkOption(options, "<FINAL>"))
      {
        //flush history buffers
        trace("d: Flushing history buffers on MQeTcpipHistoryAdapter.close()");
        synchronized (readLock)
        {
          hRead = null;
        }
        hWrite = null;
      }
    }
  }

  //The history list for writes will only be used by this session. Exclusivity
  //of access is acheived via a synchronized block in the write method.

  //Processing includes
  //  no overflow - the new entry is updated at a free index
  //  overflow - the new entry replaces the least referenced entry
  //So there are these possible message formats. Note that rather
  //than waste numbers on the control code, we make the length zero
  //and that byte has other uses in the MQe protocol.
  //          byte 0 is zero
  //          byte 1 is control code
  //          byte 2 is the table index of this entry
  //          byte 3 is the number of matching characters found
  //          byte 4 is the total length of the data
  //          byte 5 is the start of the unmatched data
  //          byte n is the end of data
  //[00][02][ii][00][nn][xxxxxx...]   for a new table entry, where
  //                                      [ii] is the index and
  //                                      [nn] is the length of data
  //[00][03][ii][mm][nn][xxxxxx...]   for a reference to a table entry, where
  //                                      [mm] is the matching characters
  //                                      [nn] is the total length of data

  //decode (decompress) history
  protected byte[] controlCode(int control) throws Exception
  {
    switch (control)
    {
    case Code_SetIndex:
      synchronized (readLock)
      {
        //received a dictionary entry
        int index = readByte();
        int matchingChar = readByte();
        int bufferLen = readByte();
        checkHistoryControl(index, matchingChar, bufferLen);
        byte[] buffer = new byte[bufferLen];
        readBytes(buffer, matchingChar, bufferLen - matchingChar);

        //store this data
        if (hRead == null)
          hRead = new MQeTcpipHistoryAdapterElement[256];
        hRead[index] = new MQeTcpipHistoryAdapterElement(buffer, index);
        return buffer;
      }

    case Code_UseIndex:
      synchronized (readLock)
      {
        //received a reference to one of the dictionary entries
        int index = readByte();
        int matchingChar = readByte();
        int bufferLen = readByte();
        checkHistoryControl(index, matchingChar, bufferLen);
        byte[] buffer = new byte[bufferLen];

        //.read the rest of this buffer
        readBytes(buffer, matchingChar, bufferLen - matchingChar);

        //.decode it
        if (hRead == null)
          hRead = new MQeTcpipHistoryAdapterElement[256];
        if (hRead[index] == null
            || matchingChar > hRead[index].history.length)
          throw new MQeException(7, "History reference " + index);
        hRead[index].decode(buffer, matchingChar, bufferLen);
        return buffer;
      }

    default:
      return super.controlCode(control);
    }
  }

  //check the fields of a received history control code
  private void checkHistoryControl(int index, int matchingChar, int bufferLen)
      throws Exception
  {
    if (index < 0 || index >= 256 || matchingChar < 0 || bufferLen < 0
        || matchingChar > bufferLen)
      throw new MQeException(7, "History control code " + index);
  }

  //encode (compress) history
  protected byte[] historyEncode(byte[] buffer, int matchingChar, int candIndex,
      int unusedIndex, int leastUsedIndex) throws Exception
  {

    //check whether to add this buffer to the history store
    int matchPercent = 0;
    if (buffer != null && buffer.length > 10 && buffer.length < 256)
    {
      matchPercent = (matchingChar * 100) / buffer.length;

      if (matchPercent >= 38)
      {
        //good partial match found, reference it
        return hWrite[candIndex].encode(buffer);
      }
      else
      {
        if (unusedIndex > -1)
        {
          //store the new value
          hWrite[unusedIndex] = new MQeTcpipHistoryAdapterElement(buffer,
              unusedIndex);
          return hWrite[unusedIndex].encode(null);
        }
        else if (leastUsedIndex > -1)
        {
          //reuse the least used entry
          hWrite[leastUsedIndex] = new MQeTcpipHistoryAdapterElement(buffer,
              leastUsedIndex);
          return hWrite[leastUsedIndex].encode(null);
        }
        else
        {
          //cannot match, too short to be used or too long to be stored.
          return buffer;
        }
      }
    }
    else
    {
      //cannot match, too short to be used or too long to be stored.
      return buffer;
    }
  }

  //match existing history
  protected byte[] matchHistory(byte[] buffer) throws Exception
  {
    if (!checkOption(MQe_Adapter_NOHISTORY))
    {
      if (hWrite == null)
        hWrite = new MQeTcpipHistoryAdapterElement[256];

      //since we need to have a reference for this data, we scan
      //the history buffer to try to find the same and store a
      //reference to it, overwriting the least used if there is no
      //free space.
      int unusedIndex = -1;
      int minCount = Integer.MAX_VALUE;
      int leastUsedIndex = -1;
      int matchingChar = -1;
      int candIndex = -1;
      int l;
      for (int i = 0; i < hWrite.length; i++)
      {
        if (hWrite[i] == null)
          unusedIndex = i;
        else
        {
          if (hWrite[i].useCount() < minCount)
          {
            //store least used entry so far
            minCount = hWrite[i].useCount();
            leastUsedIndex = i;
          }

          //check matching characters
          l = hWrite[i].match(buffer);
          if (matchingChar < l)
          {
            matchingChar = l;
            candIndex = i;
          }
        }
      }
      //match is complete, now encode/update/return as appropriate
      return historyEncode(buffer, matchingChar, candIndex, unusedIndex,
          leastUsedIndex);
    }
    else
    {
      //no history requested
      return buffer;
    }
  }

  //perform a synchronized write, with compression if requested.
  public void write(Object options, int sendLen, byte[] buffer) throws Exception
  {
    //pre-setup
    int retry = qos.getInt("Retry") + 1;
    synchronized (writeLock)
    {
      do
      {
        try
        {
          byte[] sendbuff = matchHistory(buffer);
          if (sendbuff != null && sendbuff != buffer && sendbuff[0] == 0)
            writeControlCode(sendbuff);
          else
            super.write(options, sendLen, buffer);
          retry = 0;
        }
        catch (Exception ee)
        {
          if (MQe.debugExcept)
          {
            if (!(ee instanceof MQeException))
              ee.printStackTrace();
          }

          //re-establish the connection
          trace(211, retry);  //Write adapter retry {0}
          qosIncrement("Errors", 1);
          if (--retry == 0)
          {
            //no more retries - throw the exception
            throw ee;
          }

          try
          {
            close("<FINAL>");
          }
      catch (Exception ee2)
      {
        socket = null;
      }
          open(null);
        }
      }
      while (retry != 0);
      ioActive = true;
    }
  }

}
