/*
 * Carries bytes and text lines over a TCP socket, either as a client connecting to host:port or as
 * a listener that accepts connections. activate parses the file id and sets the Size, TimeOut and
 * Retry values; open then either binds a ServerSocket or connects and wires buffered streams
 * through <SETSOCKET>. <ACCEPT> waits for a client and hands its socket to a newly created
 * adapter. Reads share readLock and writes share writeLock, and each stream operation is retried
 * through Error. An optional pulse thread calls pulse() whenever no I/O happened during the
 * previous interval.
 */
package com.ibm.mqe.adapters;

import com.ibm.mqe.MQe;
import com.ibm.mqe.MQeAdapter;
import com.ibm.mqe.MQeException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Vector;

public class MQeTcpipAdapter extends MQeAdapter implements Runnable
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
   * Host name.
   */
  protected String host = "";

  /**
   * Port number.
   */
  protected int port = 80;

  /**
   * Server socket.
   */
  protected ServerSocket serversocket;

  /**
   * Socket.
   */
  protected Socket socket;

  /**
   * Input stream.
   */
  protected BufferedInputStream stream_in;

  /**
   * Output stream.
   */
  protected BufferedOutputStream stream_out;

  /**
   * Is I/O active.
   */
  protected boolean ioActive = false;

  /**
   * Thread running.
   */
  protected Thread running;

  /**
   * Semaphore used while reading from the socket.
   */
  protected String readLock;

  /**
   * Semaphore used while writing to the socket.
   */
  protected String writeLock;
  //=============================================================================
  /**
   * {@inheritDoc}
   */
  public void activate(String fileid, Object parameter, Object options, int size, int timeout) throws Exception
  {
    super.activate(fileid, parameter, options, size, timeout);

    // new String() creates a distinct object for each adapter, so the two locks are never shared
    // with other adapters or with interned literals.
    readLock = new String();
    writeLock = new String();

    trace(200, fileId);

    // Size serves both as the default read buffer length and as the chunk length for writes, with
    // 4096 used when value1 is negative.
    if (value1 < 0)
    value1 = 4096;

    qos.putInt("Size", value1);
    qos.putInt("TimeOut", value2);
    // A Retry of 3 allows four attempts for each stream operation, because callers start their
    // counters at Retry + 1.
    qos.putInt("Retry", 3);

    if (checkOption("<LISTEN>"))
    {
      // A listener takes its port from the text after the last ':'. For example, "T:9000" gives
      // port 9000, and an empty remainder keeps port 80.
      String portNum = fileId.substring(fileId.lastIndexOf(':')+1);
      if (!portNum.equals(""))
      {
        port = new Integer(portNum).intValue();
      }
    }
    else
    {
      // host[:port] follows the first ':' of the file id
      host = fileId.substring(fileId.indexOf(':')+1);
      // With no host there is nothing to connect to, and open also returns without connecting.
      // Accepted adapters rely on this, since their socket arrives through <SETSOCKET>.
      if (host.equals(""))
      {
        trace(201, null);
        return;
      }
      else
      {
        if (host.startsWith("//"))
        {
          host = host.substring(2);
        }

        int x = host.indexOf('/');
        if (x > -1)
        {
          host = host.substring(0, x);
        }

        x = host.indexOf(':');
        if (x > -1)
        {
          port = new Integer(host.substring(x+1)).intValue();
          host = host.substring(0, x);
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
    // An adapter opened with <PERSIST> keeps its connection through ordinary closes, and only a
    // close passing <FINAL> tears it down.
    if (checkOption("<PERSIST>") && !checkOption(options, "<FINAL>"))
    {
      return;
    }

    persist = null;

    // The pulse thread is stopped before the streams close. The output is flushed first so that
    // buffered bytes are sent before the socket goes.
    stopPulse();

    if (stream_out != null)
    {
      stream_out.flush();
      stream_out.close();
      stream_out = null;
    }

    if (stream_in != null)
    {
      stream_in.close();
      stream_in = null;
    }

    if (socket != null)
    {
      socket.close();
      socket = null;
    }

    if (serversocket != null)
    {
      serversocket.close();
      serversocket = null;
    }
  }
  //=============================================================================
  /**
   * Overloaded.  The following options are recognised by this method:
   * <ul>
   * <li>&lt;ACCEPT&gt;
   * <li>&lt;SETSOCKET&gt;
   * <li>&lt;PULSE&gt;
   * <li>&lt;QOSINPUTS&gt;
   * </ul>
   */
  public Object control(Object options, Object data) throws Exception
  {
    if (checkOption("<LISTEN>") && checkOption(options, "<ACCEPT>"))
    {
      if (data instanceof String)
      {
        // accept blocks until a client connects.
        Socket client = serversocket.accept();
        String name = (String)data;

        int colon = name.indexOf(':');
        if (colon < 0)
        {
          throw new MQeException(3,"Syntax:"+name);
        }

        // The first <LISTEN> is removed from this adapter's options, so the new adapter gets the
        // same options plus <ACCEPT> and works as a connected endpoint rather than a listener. It
        // receives only the name up to and including the colon, with no host, and its socket is
        // supplied by <SETSOCKET>.
        String option = (String)this.options;
        int opt = option.indexOf("<LISTEN>");
        option = option.substring(0, opt)+option.substring(opt+"<LISTEN>".length());

        
        MQeAdapter adapter = MQe.newAdapter(name.substring(0, colon+1), 
                                            parameter, 
                                            option+"<ACCEPT>", 
                                            qos.getInt("Size"), 
                                            qos.getInt("TimeOut"));
        adapter.control("<SETSOCKET>", client);

        if (checkOption("<PERSIST>"))
        {
          adapter.control("<PERSIST>",persist);
        }

        return (adapter);
      }
      else
      {
        throw new MQeException(4,"CtrlObj wrong type");
      }
    }
    else
    if (checkOption(options, "<SETSOCKET>"))
    {
      // Any previous streams are closed before being replaced. A null data argument leaves the
      // streams closed but does not change the socket field.
      if (stream_out != null) stream_out.close();
      if (stream_in != null) stream_in.close();

      if (data != null)
      {
        socket = (Socket)data;

        trace(202, socket);
        
        int timeout = qos.getInt("TimeOut");
        
        // A TimeOut of zero or more becomes the socket read timeout in milliseconds, where zero
        // means reads wait indefinitely. A negative value leaves the socket's default.
        if (timeout > -1)
        socket.setSoTimeout(timeout);

        stream_in = new BufferedInputStream(socket.getInputStream());
        stream_out = new BufferedOutputStream(socket.getOutputStream());
      }
    }
    else
    {
      // A pulse request is ignored on a listener. After starting the pulse, control does not
      // return early, so <PULSE> still reaches super.control unless <QOSINPUTS> is also present.
      if (checkOption(options, "<PULSE>") && !checkOption("<LISTEN>"))
      {
        startPulse();
      }

      if (checkOption(options, "<QOSINPUTS>"))
      {
        Vector qosInputs = new Vector();

        qosInputs.addElement("Size");
        qosInputs.addElement("TimeOut");
        qosInputs.addElement("Retry");

        return (qosInputs.elements());
      }
      else
      {
        return (super.control(options, data));
      }
    }
    return(null);
  }
  //=============================================================================
  /**
   * Error handling.
   */
  protected int Error(int retry, Exception ex) throws Exception
  {
    // Every failed attempt is counted in Errors. Once the decremented counter reaches zero, the
    // original exception is rethrown. With a counter of 4, the fourth failure throws, and each
    // earlier failure waits 10 ms before the next attempt.
    qosIncrement("Errors", 1L);

    if (--retry <= 0)
    {
      throw(ex);
    }

    Thread.sleep(10L);

    return (retry);
  }
  //=============================================================================
  /**
   * Overloaded.  The following option is recognised by this method:
   * <ul>
   * <li>&lt;LISTEN&gt;
   * </ul>
   */
  public void open(Object unused) throws Exception
  {
    if (checkOption("<LISTEN>"))
    {
      // Binds every local address on the parsed port with a backlog of 128 pending connections.
      serversocket = new ServerSocket(port, 128);
      return;
    }

    if (host.equals(""))
    {
      trace(201, null);
      return;
    }
    else
    if (socket == null || !checkOption("<PERSIST>"))
    {
      try
      {
        socket = new Socket(host, port);
      }
      catch (ConnectException ce)
      {
        // The ConnectException is rethrown with the target host and port in its message.
        throw new ConnectException("Connection refused: couldn't connect to "+host+":"+port);
      }

      control("<SETSOCKET>", socket);

      if (checkOption("<PULSE>")) startPulse();
    }
  }
  //=============================================================================
  /**
   * Pulse handling.
   */
  protected void pulse() throws Exception
  {
  }
  //=============================================================================
  /**
   * {@inheritDoc}
   */
  public byte[] read(Object unused, int size) throws Exception
  {
    int bufSize = (size>0) ? size : qos.getInt("Size");

    byte[] data = new byte[bufSize];
    int length=0;

    synchronized (readLock)
    {
      length = readBytes(data, 0, bufSize);
    }

    if (length < data.length)
    {
      data = MQe.sliceByteArray(data, 0, length);
    }

    return (data);
  }
  //=============================================================================
  /**
   * Read a byte from the socket.
   *
   * @return The byte read from the socket.
   *
   * @exception Exception
   */
  protected int readByte() throws Exception
  {
    // Retries start at Retry + 1, so one attempt plus Retry further attempts are made.
    int retry = qos.getInt("Retry")+1;
    int b = -1;

    do
    {
      try
      {
        b = stream_in.read();
        retry = 0;
      }
      catch (Exception ex)
      {
        retry = Error(retry, ex);        

        // After a failure, a fresh buffered stream is built from the socket's input before the
        // next attempt.
        stream_in = new BufferedInputStream(socket.getInputStream());
      }
    }
    while (retry != 0);
    
    // Successful I/O sets ioActive, which makes the pulse thread skip its next pulse.
    ioActive = true;

    // read returns -1 at end of stream, and this is reported as EOFException.
    if (b == -1)
    throw new EOFException();

    return(b);
  }
  //=============================================================================
  /**
   * Read a number of bytes from the socket.
   *
   * @param buf    Buffer to read data into.
   * @param offset Starting offset in buffer.
   * @param num    Number of bytes to read.
   *
   * @return The number of bytes actually read.
   *
   * @exception Exception
   */
  protected int readBytes(byte[] buf, int offset, int num) throws Exception
  {
    int maxRetry = qos.getInt("Retry");
    int total = 0;
    int read = 0;

    while (total < num)
    {
      int retry = maxRetry + 1;

      do
      {
        try
        {
          // read may return fewer bytes than requested, so the outer loop keeps reading until num
          // bytes have arrived. Each chunk gets its own set of retries, and BytesRead counts every
          // chunk.
          read = stream_in.read(buf, offset+total, num-total);
          retry = 0;
        }
        catch (Exception ex)
        {
          retry = Error(retry, ex);
          stream_in = new BufferedInputStream(socket.getInputStream());
        }
      }
      while (retry != 0);
      
      ioActive = true;

      // End of stream before the buffer is full throws EOFException, so no partial buffer is
      // returned through this path.
      if (read < 0)
      {
        throw new EOFException();
      }

      total += read;
      qosIncrement("BytesRead", read);
    }
    return (total);
  }
  //=============================================================================
  /**
   * {@inheritDoc}
   */
  public String readln(Object unused) throws Exception
  {
    int b = -1;

    synchronized (readLock)
    {
      StringBuffer str = new StringBuffer(256);

      for (;;)
      {

        b = readByte();
  
        switch (b)
        {
          case -1:
            throw new EOFException();
  
          // LF ends the line and is not included in the result, and CR is dropped wherever it
          // appears. For "OK\r\n", the CR counts 1 byte and the LF counts 2 + 1, giving 4 bytes
          // read in total.
          case 10:
            qosIncrement("BytesRead", str.length()+1);
            return (str.toString());
  
          case 13:
            qosIncrement("BytesRead", 1L);
            break;
  
          default:
            // Each byte becomes the char with the same value, from 0 to 255.
            str.append((char)b);
        }

      }
    }
  }
  //=============================================================================
  /**
   * Thread run method.
   */
  public void run()
  {
    // The loop ends once stopPulse sets running to null.
    while (running != null)
    {
      try
      {
        Thread.sleep(qos.getInt("Pulse"));

        // pulse runs only when no read or write happened during the last interval, and the flag is
        // then cleared for the next interval.
        if (!ioActive)
        {
          pulse();
        }
        ioActive = false;
      }
      catch (Exception ex)
      {
        if (MQe.debugExcept && !(ex instanceof MQeException)) ex.printStackTrace();

        trace(5, ex);

        // Any failure closes the adapter with <FINAL>, which also stops the pulse.
        try {close("<FINAL>");} catch (Exception closeEx) {}
      }
    }

    stopPulse();
  }
  //=============================================================================
  /**
   * Start pulse processing.
   */
  protected void startPulse()
  {
    try
    { 
      // At most one pulse thread runs per adapter. Pulse defaults to 10000 ms when it is not
      // already set.
      if (running != null) return;

      if (!qos.contains("Pulse"))
      qos.putInt("Pulse", 10000);

      running = new Thread(this);
      running.start();
    }
    catch (Exception ex) {}
  }
  //=============================================================================
  /**
   * Overloaded.  The following options are recognised by this method:
   * <ul>
   * <li>&lt;NETWORK&gt;
   * <li>&lt;LOCALHOST&gt;
   * </ul>
   */
  public String status(Object options) throws Exception
  {
    if (checkOption(options, "<NETWORK>"))
    {
      return("TCPIP");
    }
    else
    if (checkOption(options, "<LOCALHOST>"))
    {
      // If the local host cannot be resolved, the request falls through to super.status.
      try
      {
        return(InetAddress.getLocalHost().toString());
      }
      catch (Exception ex)
      {
      }
    }

    return(super.status(options));
  }
  //=============================================================================
  /**
   * Stop pulse processing.
   */
  protected void stopPulse()
  {
    if (running != null)
    {
      running.stop();
    }
    running = null;
  }
  //=============================================================================
  /**
   * {@inheritDoc}
   */
  public void write(Object options, int length, byte[] data) throws Exception
  {
    synchronized (writeLock)
    {
      writeBytes(data, 0, length);
      // Without <FLUSH>, the bytes may stay in the BufferedOutputStream until a later flush or
      // close.
      if (checkOption(options, "<FLUSH>"))
      {
        stream_out.flush();
      }
    }
  }
  //=============================================================================
  /**
   * Write a number of bytes to the socket.
   *
   * @param buf    Buffer containing bytes to be written.
   * @param offset Starting offset in the buffer.
   * @param num    Number of bytes to be written.
   *
   * @exception Exception
   */
  protected void writeBytes(byte[] buf, int offset, int num) throws Exception
  {
    if (buf == null)
    return;

    int total = 0;
    int tobeSent = num;
    int size = qos.getInt("Size");
    int num2send;
    int maxRetry = qos.getInt("Retry");

    do
    {
      // Data is sent in chunks of at most Size bytes. With Size 4096 and num 10000, the chunks are
      // 4096, 4096 and 1808. Because this is a do-while loop, a num of 0 still makes one
      // zero-length write.
      num2send = (tobeSent < size) ? tobeSent : size;

      int retry = maxRetry + 1;
  
      do
      {
        try
        {
          stream_out.write(buf, offset+total, num2send);
          retry = 0;
        }
        catch (Exception ex)
        {
          // Unlike the read paths, a failed write does not rebuild the stream before retrying.
          retry = Error(retry, ex);
        }
      }
      while (retry != 0);
  
      qosIncrement("BytesWritten", num2send);
  
      total += num2send;
      tobeSent -= num2send;
    }
    while (tobeSent > 0);
    
    ioActive = true;
  }
  //=============================================================================
  /**
   * {@inheritDoc}
   */
  public void writeln(Object options, String string) throws Exception
  {
    if (string == null)
    {
      string = "";
    }
    // A null string is sent as an empty line, and every line is terminated with CR LF.
    byte[] data = MQe.asciiToByte(string+"\r\n");
    write(options, data.length, data);
  }
}
