package com.ibm.mqe.adapters;

import com.ibm.mqe.MQe;
import com.ibm.mqe.MQeException;

//Prefix written data with an encoded length and handle control codes

public class MQeTcpipLengthAdapter extends MQeTcpipAdapter
{
  public static short[] version = { 1, 2, 1 };

  //specify options for this adapter
  public static final String MQe_Adapter_NOPERSIST = "<NOPERSIST>";

  //only made protected so that history has access to them
  protected static final short Code_Pulse = 0;
  protected static final short Code_Persist = 1;

  //length encoding bits
  protected static final char LengthBits = 0xc0;
  protected static final int ShiftBits = 6;
  protected static final int DataBits = (1 << ShiftBits) - 1;

  //code persistence
  protected byte[] controlCode(int control) throws Exception
  {
    switch (control)
    {
    case Code_Pulse:
      //.do nothing
      return null;

    case Code_Persist:
    {
      //.set the persistency option and return null
      //.this doesn't need the length byte
      persist = "<PERSIST>";
      trace(210, null);
    }

    default:
      return null;
    }
  }

  protected void pulse() throws Exception
  {
    //send the pulse control code
    writeControlCode(Code_Pulse);
  }

  //handle MQe_Adapter_NOPERSIST option changes behaviour
  //This class sends a persist control code on open unless <NOPERSIST>
  public void activate(String queueManagerName, Object options,
      Object initialOption, int socketBind, int socketTimeout) throws Exception
  {
    if (checkOption(initialOption, MQe_Adapter_NOPERSIST)
        || checkOption(initialOption, "<PERSIST>")
        || checkOption(initialOption, "<LISTEN>")
        || checkOption(initialOption, "<ACCEPT>"))
    {
      if (checkOption(initialOption, MQe_Adapter_NOPERSIST)
          && checkOption(initialOption, "<PERSIST>"))
        throw new MQeException(12,
            "Can't specify both <PERSIST> and <NOPERSIST>");
    } else
    {
      initialOption = initialOption + "<PERSIST>";
    }

    //activate adapter
    trace("d: TcpipLengthAdapter.activate() initial options = " + initialOption);
    super.activate(queueManagerName, options, initialOption, socketBind,
        socketTimeout);
  }

  public synchronized void open(Object options) throws Exception
  {
    //send the persistence control code after connecting
    boolean needPersist = socket == null;
    super.open(options);
    if (needPersist)
    {
      if (!checkOption(MQe_Adapter_NOPERSIST)
          && !checkOption("<LISTEN>"))
      {
        //send the persist control code
        writeControlCode(Code_Persist);
      }
    }
  }

  //Remove the length prefix before calling the normal read.
  public byte[] read(Object options, int readLen) throws Exception
  {
    synchronized (readLock)
    {
      //run a loop because we could receive a control code for which we
      //have no subsequent user data, for example a zero message length.
      byte[] buffer = null;
      byte[] lenString = null;
      int lenByte = readLen;
      if (checkOption(options, "<HEADER>"))
      {
        do
        {
          //.read the length prefix
          lenByte = 0;
          int b1 = readByte();
          if (b1 == Code_Pulse)
          {
            //get a control code - with no user data
            buffer = controlCode(readByte());
            if (buffer != null)
              return buffer;
          } else
          {
            int len = (b1 & LengthBits) >> ShiftBits; //number of extra length bytes
            lenString = new byte[len + 1];  //allow for the extra length bytes
            readBytes(lenString, 1, len);
            lenString[0] = (byte) b1;
            switch (len)
            {
            case 3:
              lenByte = (lenByte << 8) + (lenString[3] & 0xff);
            case 2:
              lenByte = (lenByte << 8) + (lenString[2] & 0xff);
            case 1:
              lenByte = (lenByte << 8) + (lenString[1] & 0xff);
            case 0:
              lenByte = (lenByte << ShiftBits) + (lenString[0] & DataBits);
              break;
            default:
              //read another length prefix
              break;
            }
          }
        }
        while (lenByte <= 0);

        //.do the read
        buffer = super.read("<LENGTH>", lenByte);
      }
      else
        buffer = super.read(options, readLen);

      //.return
      return buffer;
    }
  }

  //Write out with length byte
  public void write(Object options, int sendLen, byte[] buffer) throws Exception
  {
    if (buffer != null)
    {
    synchronized (writeLock)
    {
      //add the length prefix before doing any synchronized writes
      int dataLen = sendLen;
      if (dataLen < 0 && buffer != null)
        dataLen = buffer.length;

      if (checkOption(options, "<HEADER>") || checkOption(options, "<HEADERRSP>")  )
      {
        //Map dataLen to a sequence of bytes: byte 0 holds the number of
        //extra bytes in its top 2 bits and the low 6 bits of the length,
        //the extra bytes hold the rest of the length, low byte first.
        byte[] lenString = new byte[4];
        int nbytes = 0;
        lenString[0] = (byte) (dataLen & DataBits);
        int ll = dataLen >> ShiftBits;
        while (ll > 0)
        {
          lenString[++nbytes] = (byte) (ll & 0xff);
          ll >>= 8;
        }
        if (dataLen == 0)
          nbytes = 1;
        lenString[0] |= nbytes << ShiftBits;
        super.write(options, nbytes + 1, lenString);
      }
      super.write("<FLUSH>" + options, dataLen, buffer);
    }
    }
  }

  //write control code
  protected void writeControlCode(byte[] controlCode) throws Exception
  {
    //.set the code
    controlCode[0] = Code_Pulse;

    //.write it
    super.write("<FLUSH>", controlCode.length, controlCode);
  }
  
  //write control code
  protected void writeControlCode(short control) throws Exception
  {
    writeControlCode(MQe.shortToByte(control));
  }

}
