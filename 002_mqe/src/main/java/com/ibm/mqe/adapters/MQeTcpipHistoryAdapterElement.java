package com.ibm.mqe.adapters;

import com.ibm.mqe.MQe;

//Maintain the history list entry here

//When used to save a message, the initial creation provides the full
//message text and the reference returned in the message is
//a Code_SetIndex followed by index, offset, length and all the data.
//The compressed message is a Code_UseIndex followed by index, offset,
//length and the part of the data that didn't match the saved message.

class MQeTcpipHistoryAdapterElement extends MQe
{
  //creation time of this entry
  protected long TimeStamp;

  //Fields
  protected byte[] history;
  protected int index;
  protected int useCount;
  protected int limit;

  //override default constructor
  public MQeTcpipHistoryAdapterElement(byte[] buffer, int Index)
      throws Exception
  {
    //call the base constructor
    super();

    //record the creation time
    TimeStamp = System.currentTimeMillis();

    //Save history information
    history = new byte[buffer.length];
    System.arraycopy(buffer, 0, history, 0, buffer.length);
    index = Index;
    trace(212, new String[] { String.valueOf(index),
        String.valueOf(history.length) });

    //Record the limit for matching character search
      limit = 5;
  }

  //decoder

  //The remaining data has already been read into the buffer after the
  //matching characters; the matching characters are copied from the history.
  public void decode(byte[] controlCode, int matchingChar, int bufferLen)
  {
    //.build the requested buffer
    trace(213, new String[] { String.valueOf(index), String.valueOf(matchingChar), String.valueOf(bufferLen - matchingChar), String.valueOf(controlCode.length)  } );
    System.arraycopy(history, 0, controlCode, 0, matchingChar);
    useCount++;
  }

  //encoder

  //command - an uncompressed buffer (null => send the stored history)
  //return - the history control code
  public byte[] encode(byte[] command)
  {
    byte[] buffer;
    int offset = 0;

    //compress the data
    byte[] encodedBuffer;
    int encodedLen;
    int code = MQeTcpipHistoryAdapter.Code_UseIndex;
    if (command == null)
    {
      //save full data
      encodedBuffer = history;
      encodedLen = encodedBuffer.length;
      code = MQeTcpipHistoryAdapter.Code_SetIndex;
    }
    else
    {
      encodedBuffer = command;
      offset = match(encodedBuffer);
      encodedLen = encodedBuffer.length - offset;
    }

    buffer = new byte[encodedLen + 5];

    //output the 5 bytes of control data followed by the
    //part of the data that did not match the history

    buffer[0] = MQeTcpipLengthAdapter.Code_Pulse;   //must be zero
    buffer[1] = (byte) code;
    buffer[2] = (byte) index;
    buffer[3] = (byte) offset;
    buffer[4] = (byte) encodedBuffer.length;
    System.arraycopy(encodedBuffer, offset, buffer, 5, encodedBuffer.length
        - offset);

    trace(214,new String[] { String.valueOf(index), String.valueOf(offset), String.valueOf(encodedBuffer.length - offset), String.valueOf(buffer.length)  });
    useCount++;
    return buffer;
  }

  //search for matching characters
  public int match(byte[] buffer)
  {
    if (buffer == null)
      return 0;
    else
    {
      int l = history.length;
      if (l > buffer.length)
        l = buffer.length;
      for (int s = 0; s < l; s++)
        if (history[s] != buffer[s])
          if (s > limit)
            return s;
          else
            return 0;
      return l;
    }
  }

  //return number of times this element has been used
  public int useCount()
  {
    return useCount;
  }
}
