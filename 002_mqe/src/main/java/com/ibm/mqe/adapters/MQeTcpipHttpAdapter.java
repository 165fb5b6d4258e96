package com.ibm.mqe.adapters;

import com.ibm.mqe.MQeException;

import java.util.Hashtable;

//Implement the HTTP protocol in a socket stream. This involves
//creating headers, appending them to the buffer, and stripping
//them from received buffers.

//The <CONTENT> option is used to get access to the content block.

//HTTP header records are saved using the first space as the separator.
//Record names are lower case, in order to make searching for the value
//easier; values keep their original case. The first record is kept
//under the name [0].

public class MQeTcpipHttpAdapter extends MQeTcpipAdapter
{
  public static short[] version = { 1, 2, 1 };

  //HTTP headers
  protected Hashtable headerRecords;

  //options
  //  <HEADER> - read the HTTP header, or write one with the GET or POST method
  //  <HEADERRSP> - write a response form of the header (no method parameter).
  //  <CONTENT> - get the returned HTTP content

  private void httpHeader(Object options, String parameter, String requestType,
      int dataLen) throws Exception
  {
    trace(206,null);
    String newParameter = "HTTP/1.0" + requestType + "\r\nHost: " + host + ':'
        + port + "\r\nMQe-Version: " + version[0] + "." + version[1]
        + "\r\nContent-type: application/octet-string"
        + "\r\nContent-length: " + dataLen + "\r\n";
    if (parameter != null)
      newParameter = parameter + " " + newParameter;
    super.writeln(options, newParameter);
  }

  //Read the data, optionally after the header or as the content block
  public byte[] read(Object options, int len) throws Exception
  {
    byte[] value = null;
    synchronized (readLock)
    {
      //check if we have to process a header
      if (checkOption(options, "<HEADER>"))
        readHeader();

      //check if we have to get the content specifically
      if (checkOption(options, "<CONTENT>"))
      {
        //get the content length
        String contentLengthHeader = (String) headerRecords.get("content-length:");

        if (contentLengthHeader != null)
        {
          //read the content now
          int contentLength = new Integer(contentLengthHeader).intValue();
          trace(207,contentLength);
          byte[] newValue = new byte[contentLength];
          value = super.read(options, contentLength);
        }
      } else
        value = super.read(options, len);
    }
    return value;
  }

  //Interface method to return all the data on an unlimited block operation.
  public byte[] readEOF(Object options) throws Exception
  {
    return this.read(options, -1);
  }

  //Parse the HTTP header. Each record is split at its first space
  //into a name and a value.

  //Creates headerRecords - this is a Hashtable of name-value pairs
  //[0] = the first record 
    private void readHeader() throws Exception
  {
    trace(203,null);
    Hashtable MQHeaders = new Hashtable();
    String Value = "";
    int loop = 0;
    //get the header records
    int BytesReadStart = qos.getInt("BytesRead");
    do
    {
      Value = super.readln(null);
      trace(204,Value);
      MQHeaders.put("[" + loop + "]", Value);
      if (loop > 100 || (loop == 0 && Value.indexOf("HTTP/") < 0))
      {
        //list of headers too long or response is not HTTP
        throw new MQeException(7, "HTTP header record "+loop);
      }
      //get name-value pair, if it exists
      int firstSpace = Value.indexOf(' ');
      if (firstSpace > -1)
      {
        MQHeaders.put(Value.toLowerCase().substring(0, firstSpace), Value
            .substring(firstSpace + 1, Value.length()));
      }
      loop++;
    }
    while (!Value.equals(""));
    headerRecords = MQHeaders;
    trace(205,qos.getInt("BytesRead") - BytesReadStart);
  }

  //Read a line, read the header returning its first record,
  //or return the named header record.
  public String readln(Object options) throws Exception
  {
    trace(208,options);
    String recordData = "";
    synchronized (readLock)
    {
      //get the record
      if (options == null)
        return super.readln(null);
      else
      {
        if (checkOption(options, "<HEADER>"))
        {
          //create the headers
          readHeader();
          recordData = (String) headerRecords.get("[0]");
        } else
        {
          //return the header requested
          recordData = (String) headerRecords.get(((String) options).toLowerCase());
        }
        return recordData;
      }
    }
  }

  //Include the generation of an HTTP header if requested.
  public synchronized void write(Object options, int sendLen, byte[] buffer)
      throws Exception
  {
    synchronized (writeLock)
    {
      int dataLen = sendLen;
      if (dataLen < 0 && buffer != null)
        dataLen = buffer.length;
      if (checkOption(options, "<HEADER>"))
      {
        String newOptions = "POST " + parameter;
        if (this.options != null && !this.options.equals(""))
          newOptions = newOptions + '=' + this.options;
        httpHeader(null, newOptions, "", dataLen);
      } else if (checkOption(options, "<HEADERRSP>"))
        httpHeader(null, null, " 200 OK", dataLen);
      super.write("<FLUSH>" + options, dataLen, buffer);
    }
  }

  //Write a line, with an HTTP header if requested
  public void writeln(Object options, String sendbuff) throws Exception
  {
    synchronized (writeLock)
    {
      if (checkOption(options, "<HEADER>"))
      {
        String newOptions = "GET " + parameter;
        if (this.options != null && !this.options.equals(""))
          newOptions = newOptions + '=' + this.options;
        httpHeader(null, newOptions, "", sendbuff.length());
      } else if (checkOption(options, "<HEADERRSP>"))
        httpHeader(null, null, " 200 OK", sendbuff.length());
      super.writeln("<FLUSH>" + options, sendbuff);
    }
  }

}
