package com.ibm.mqe.adapters;

import com.ibm.mqe.MQe;
import com.ibm.mqe.MQeAdapter;
import com.ibm.mqe.MQeException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Adapter class for UDPIP network protocol (UDP/IP).
 */
public class MQeUdpipAdapter extends MQeAdapter implements Runnable {

   /**
    * Adapter version
    */
   public static short[] version                    = { 1, 2, 1 };

   /**
    * Options bitmap used in control information within the datagram packet
    */
   protected static final byte OptionBit_PERSIST    = (byte) 0x01;

   /**
    * Property name giving time interval between write retries (in milliseconds).
    */
   public  static final String QoS_RetryInterval    = "QoS_RetryInterval";

   /**
    * Property name giving maximum number of packets outstanding without an ack packet.
    */
   public  static final String QoS_OptimismLimit    = "QoS_OptimismLimit";

   /**
    * Property name giving connection timeout interval (in milliseconds).
    */
   public  static final String QoS_ConnectionTimeout = "QoS_ConnectionTimeout";

   /**
    * Default setting for read/write retry limit.
    */
   public static int DefaultRetryLimit              = 3;

   /**
    * Default setting for timeout interval waiting for connection (in milliseconds)
    */
   public static int DefaultConnectionTimeout       = 10000;

   /**
    * Default time interval between write retries (in milliseconds).
    */
   public static int DefaultRetryInterval           = 250;

   /**
    * Default maximum number of packets to send in one loop without an ack packet.
    */
   public static int DefaultOptimismLimit           = 5;

   /**
    * Interval (in milliseconds) used when a socket receive has to be polled
    */
   protected int pollInterval                       = 100;

   /**
    * Set on platforms where a socket receive has to be polled.
    */
   protected boolean receiveWorkroundRequired       = false;

   /**
    * Set on platforms where a persistent connection needs a new socket when reopened.
    */
   protected boolean persistentWorkroundRequired    = false;

   /**
    * Pending list for listening server end.
    */
   protected static Hashtable pendingAdapters       = null; /*(int,InetAddress+portTag) --> MQeAdapter : pre-connected */

   /**
    * Active list for listening server end.
    */
   protected static Hashtable activeAdapters        = null; /*(int,InetAddress+portTag) --> MQeAdapter : connected */

   /**
    * Connected list for listening server end.
    * The top level server should call control("<ACCEPT>") to detach <code>MQeAdapter</code>.
    */
   protected static Queue connectedAdapters         = null; /*MQeAdapter : connected */

   /**
    * MQeUdpipAdapter state is <code>PENDING</code>
    */
   protected static final byte State_PENDING        = 0x01;
   /**
    * MQeUdpipAdapter state is <code>CONNECTED</code>
    */
   protected static final byte State_CONNECTED      = 0x02;
   /**
    * MQeUdpipAdapter state is <code>LISTENING</code>
    */
   protected static final byte State_LISTENING      = 0x04;
   /**
    * MQeUdpipAdapter state is <code>CLOSED</code>
    */
   protected static final byte State_CLOSED         = 0x08;
   /**
    * MQeUdpipAdapter state is <code>ERROR</code>
    */
   protected static final byte State_ERROR          = (byte) 0x80;

   /**
    * Set for the server end of a connection
    */
   protected boolean serverEnd = false;

   /**
    * Extracts <code>MQeUdpipDatagramPacket</code> from socket reading.
    */
   protected MQeUdpipPacketReader packetReader;

   /**
    * The next sent packet serial number
    */
   protected MQeUdpipDatagramPacket.Id sequenceNumber;

   /**
    * The oldest packet serial number whose acknowledgement has not been received
    */
   protected MQeUdpipDatagramPacket.Id unacknowledged;

   /**
    * Allocates the wait id of written packets where
    * acknowledgement packets are requested
    */
   protected byte waitRequest;

   /**
    * Designated listen port.
    */
   protected int listenPort = -1;

   /**
    * Adapter type used for accepted connections.
    */
   protected String adapterType;

   /**
    * Adapter options used for accepted connections.
    */
   protected String adapterOptions;

   /**
    * Small lock used by caller of open to ensure only one open thread runs at a time
    */
   protected String openLock = new String();

   /**
    * Small lock used by the caller of write to ensure only one write thread runs at a time
    */
   protected String writeLock = new String();

   /**
    * Connected or listening.
    */
   protected DatagramSocket socket;

   /**
    * Open connection on this socket and port number.
    * - <code>null</code> implies this is a server link (ie. listener link or listener acceptor), or client end not yet
    *   ready to issue the initial open call.
    */
   protected Address connectId;

   /**
    * Connected target port/address.
    * - <code>null</code> implies this is a listener link or unopened client link
    */
   protected Address targetId;

   /**
    * Completion of most recent write operation.
    */
   protected boolean writeComplete = false;

   /**
    * Ensures only one read thread runs at a time
    */
   protected String readLock = new String();

   /**
    * The internals of this object reside in an internal object. This ensures
    * access via the read().write() etc...is consistent.
    */
   protected State state;

   /**
    * Completion of most recent read operation.
    */
   protected boolean readComplete = false;

   /**
    * Starts UDPIP adapter.
    * The location represents the path to the target server, e.g. "UDPIP://host:port".
    * @param location URL path
    * @param parameterObject  Blocking, FileClass object, etc...
    * @param optionsObject Options to use for the open
    * @param packetDataSize datagram packet data space in bytes
    * @param timeout Timeout value in milliseconds
    */
   public void activate(
         String location,
         Object parameterObject,
         Object optionsObject,
         int packetDataSize,
         int timeout )
      throws Exception {

      super.activate(location,parameterObject,optionsObject,packetDataSize,timeout);

      if (packetDataSize < 0) {
         packetDataSize = 4096;
         value1 = packetDataSize;
      }


      trace(200,fileId);


      //QoS settings defaults
      qos.putInt(  "Size",    packetDataSize );
      qos.putInt(  "TimeOut", timeout        );
      qos.putInt(  "Retry",   DefaultRetryLimit     );
      qos.putInt(  QoS_RetryInterval,  DefaultRetryInterval  );
      qos.putInt(  QoS_OptimismLimit,  DefaultOptimismLimit  );
      qos.putInt(  QoS_ConnectionTimeout, DefaultConnectionTimeout );


      //Platform dependant settings
      if ( System.getProperty("os.name").equals("EPOC") ) {
         receiveWorkroundRequired = true;
      }
      else if ( System.getProperty("java.vendor").equals("Microsoft Corp.") ) {
         persistentWorkroundRequired = true;
      }

      if ( checkOption("<LISTEN>") ) {
         //Server Listening
         String portStr = fileId.substring(fileId.lastIndexOf(':')+1);
         if ( !portStr.equals("") ) {
            listenPort = (new Integer(portStr)).intValue();
         }
         pendingAdapters = new Hashtable(10);
         activeAdapters  = new Hashtable(10);
         connectedAdapters = new Queue();

         return;
      }
      else {
         //Client or Server Acceptor
         String targetStr = fileId.substring(fileId.indexOf(':')+1);
         if ( targetStr.equals("") ) {
            //Server Acceptor
            trace(201,null);
            serverEnd = true;
         }
         else {
            //Client
            if (targetStr.startsWith("//")) {
               targetStr = targetStr.substring(2);
            }
            int index = targetStr.indexOf('/');
            if (index > -1) {
               targetStr = targetStr.substring(0,index);
            }
            int colonIndex = targetStr.indexOf(':');
            if (colonIndex > -1) {
               connectId = new Address();
               connectId.port = (new Integer(targetStr.substring(colonIndex+1))).intValue();
               connectId.tag  = targetStr.substring(0,colonIndex);
               connectId.inetAddress = InetAddress.getByName(connectId.tag);
            }
         }
      }

      sequenceNumber  = new MQeUdpipDatagramPacket.Id();
      unacknowledged  = new MQeUdpipDatagramPacket.Id(sequenceNumber.wrapCount,sequenceNumber.byteCount);


      //Used later on a per connection basis
      if ( checkOption(optionsObject,"<PERSIST>") ) {
         persist = "<PERSIST>";
      }
   } //activate


   /**
    * Closing UDPIP adapter.
    * @param options Additional optional information
    */
   public void close(Object options)
      throws Exception {

      if ( !checkOption("<PERSIST>") || checkOption(options,"<FINAL>") ) {

         if ( serverEnd ) {
            boolean abortClose = false;
            int retries = 0;
            int waitTime = qos.getInt( QoS_RetryInterval );
            int retryLimit = (2 * qos.getInt( QoS_ConnectionTimeout )) / waitTime;

            MQeUdpipDatagramPacket packet = null;
            packet = new MQeUdpipDatagramPacket(targetId.port,targetId.inetAddress,(byte) 64,qos.getInt("Size"));
            packet.setDatagramPacket(sequenceNumber);

            synchronized (state) {
               do {
                  retries++;
                  sendPacket(socket,packet);
                  state.wait(waitTime);
                  if ( ( ( state.getFlags() & State_CLOSED ) == 0 ) && ( retryLimit > 0 ) && ( retries > retryLimit ) ) {
                     state.setFlags(State_ERROR);
                     abortClose = true;
                  }
               } while ( ( ( state.getFlags() & State_CLOSED ) == 0 ) && ( abortClose == false ) );
            }
         }

         if ( ( readComplete == false || writeComplete == false ) && state != null ) {
            state.setFlags(State_ERROR);
         }

         persist = null;
         dispose();
      }
   } //close


   /**
    * Provides generic control interface.
    * @param options Control options
    * @param ctrlObj Control object
    * @return An optional value returned by the control, depending on the function of the parameters.
    */
   public Object control(Object options, Object ctrlObj)
      throws Exception {
      Object result = null;
      if ( checkOption("<LISTEN>") && checkOption(options,"<ACCEPT>") ) {
         //Validate
         if ( ctrlObj instanceof String ) {
            if ( (state.getFlags() & State_PENDING) != 0 ) {
               //First accept: set up the acceptor adapter details and start listening
               adapterType = (String) ctrlObj;
               adapterOptions = (String) this.options;
               int sepIndex = adapterType.indexOf(':');
               if ( sepIndex < 0 ) {
                  throw new MQeException ( 3, "Syntax:" + adapterType);
               }

               //Option update - remove <LISTEN>
               int index = adapterOptions.indexOf("<LISTEN>");
               adapterOptions =  adapterOptions.substring(0,index) + adapterOptions.substring(index+8);
               adapterOptions += "<ACCEPT>";

               //Remove any information after a ":"
               adapterType = adapterType.substring(0,sepIndex+1);

               state.setFlags(State_LISTENING);
               (new Thread(this,"ListenForConnection")).start();
            }

            synchronized ( connectedAdapters ) {
               while ( connectedAdapters.size() == 0 ) {
                  connectedAdapters.wait();
               }
               result = connectedAdapters.dequeue();
            }
         }
         else {
            throw new MQeException( 4, "CtrlObj wrong type" );
         }
      }
      else if ( checkOption(options,"<SETSOCKET>") ) {
         //Advanced control to set low level parameters, e.g. socket timeout.
         if ( ctrlObj != null ) {
            socket = (DatagramSocket) ctrlObj;
            trace(202,socket);

            int timeout = qos.getInt("TimeOut");
            if (timeout > -1) {
               socket.setSoTimeout(timeout);
            }
         }
      }
      else if ( checkOption(options,"<PULSE>") && !checkOption("<LISTEN>") ) {
         //Do nothing at the moment
      }
      else if ( checkOption(options,"<QOSINPUTS>") ) {
         Vector qosVector = new Vector();
         //superclass QoS
         qosVector.addElement( "Size"                 );  // Integer
         qosVector.addElement( "TimeOut"              );  // Integer
         qosVector.addElement( "Retry"                );  // Integer

         //UDPIP adapter equivalents
         qosVector.addElement( QoS_RetryInterval      );  // Integer
         qosVector.addElement( QoS_OptimismLimit      );  // Integer
         qosVector.addElement( QoS_ConnectionTimeout  );  // Integer
         result = qosVector.elements();
      }
      else {
         result = super.control(options,ctrlObj);
      }

      return result;
   } //control


   /**
    * Release UDPIP resources
    */
   protected void dispose()
      throws Exception {

      packetReader = null;
      targetId = null;
      if ( socket != null ) {
         socket.close();
         socket = null;
      }
      state = null;
   } //dispose


   /**
    * Resource cleanup
    */
   protected void finalize() {
      try {
         dispose();
      }
      catch (Exception finalEx) {
         trace(5, finalEx );
      }
      finally {
         super.finalize();
      }
   } //finalize


   /**
    * A listening adapter awaits connect packets, creates and opens a named adapter,
    * and places this adapter on the connectedAdapters queue.
    */
   public void listenForConnection()
      throws Exception {
      MQeUdpipDatagramPacket packet;

      packet = receivePacket(socket);

      Address addr      = new Address(packet.readerPort, packet.addr, "");
      boolean doConnect = false;

      if ( (packet.controlInfo & MQeUdpipDatagramPacket.ControlBit_OPEN) != 0 ) {
         //connect request
         doConnect = true;
         synchronized (pendingAdapters) {
            if ( pendingAdapters.containsKey(addr) ) {
               doConnect = false;
            }
            else if ( activeAdapters.containsKey(addr) ) {
               doConnect = false;
            }
         }

         if ( doConnect ) {
            MQeUdpipAdapter adapter;

            String optionStr = adapterOptions;

            if ( (packet.connectionOptions & OptionBit_PERSIST) != 0 ) {
               optionStr += "<PERSIST>";
            }

            adapter = (MQeUdpipAdapter) MQe.newAdapter(adapterType, parameter, optionStr, qos.getInt("Size"), qos.getInt("TimeOut"));
            adapter.targetId = addr;


            //QoS settings requested by the connecting client
            //(values outside the usable range leave the adapter defaults in place)
            if ( packet.retryInterval > 0 ) {
               adapter.qos.putInt( QoS_RetryInterval,   packet.retryInterval      );
            }
            int packetSize = adapter.qos.getInt("Size");
            if ( packet.optimismLimit > 0 &&
                 ( packetSize <= 0 || packet.optimismLimit <= Integer.MAX_VALUE / packetSize ) ) {
               adapter.qos.putInt( QoS_OptimismLimit,   packet.optimismLimit      );
            }
            int optimism = adapter.qos.getInt( QoS_OptimismLimit );
            if ( packet.connectionTimeout >= adapter.qos.getInt( QoS_RetryInterval ) &&
                 packet.connectionTimeout <= Integer.MAX_VALUE / 2 &&
                 ( optimism <= 0 || packet.connectionTimeout <= Integer.MAX_VALUE / optimism ) ) {
               adapter.qos.putInt( QoS_ConnectionTimeout,  packet.connectionTimeout  );
            }

            adapter.control("<SETSOCKET>",new DatagramSocket());

            adapter.state = new State();
            adapter.packetReader = new MQeUdpipPacketReader(adapter);
            adapter.packetReader.initialise(packet);
            if ( checkOption("<PERSIST>") ) {
               adapter.control("<PERSIST>",persist);
            }

            //Adapter ready for connect, Open adapter within own thread
            pendingAdapters.put(adapter.targetId,adapter);
            (new Thread(adapter,"OpenConnection")).start();
            adapter = null;

         }
      }
      else if ( (packet.controlInfo & ~0x7f) != 0 ) {
         //Close connection request
         MQeUdpipDatagramPacket ackPacket = new MQeUdpipDatagramPacket(packet.port,packet.addr,(byte) -96,qos.getInt("Size"));
         ackPacket.setDatagramPacket(new MQeUdpipDatagramPacket.Id(packet.wrapCount,packet.byteCount));
         sendPacket(socket,ackPacket);
         packet    = null;
         //Detach adapter from active Adapters
         //(client will then close the socket and the close thread will return)
         MQeUdpipAdapter adapter;
         adapter = (MQeUdpipAdapter) activeAdapters.remove(addr);
         if ( adapter != null ) {
            synchronized (adapter.state) {
               adapter.state.setFlags(State_CLOSED);
               adapter.state.notifyAll();
               adapter = null;
            }
         }
      }

      packet = null;
   } //listenForConnection


   /**
    * Opens UDPIP connection.
    * If <code>connectId</code> is set a connect packet is issued and the open
    * processing waits for a response.
    * Any previously active links shall be closed first.
    * @param options Options to use for the open.
    * @throws Exception if the connection fails.
    */
   public void open(Object options)
      throws Exception {

      if ( checkOption("<LISTEN>") ) {
         control("<SETSOCKET>",new DatagramSocket(listenPort));
         state = new State();
      }
      else {
         System.out.flush();
         if ( connectId != null ) {
            if ( socket == null || !checkOption("<PERSIST>") ) {
               MQeUdpipDatagramPacket packet;
               int retries = 0;
               byte optBitMap = 0;
               int waitTime = qos.getInt( QoS_RetryInterval );
               int retryLimit = qos.getInt( QoS_ConnectionTimeout ) / waitTime;


               synchronized (openLock) {
                  //first kill any previous adapter
                  close(null);

                  control("<SETSOCKET>",new DatagramSocket());
                  state = new State();
                  state.bufferCapacity = qos.getInt("Size") * qos.getInt( QoS_OptimismLimit );
                  state.buffer = new ByteArrayOutputStream(state.bufferCapacity);

                  targetId = new Address();

                  packetReader = new MQeUdpipPacketReader(this);

                  (new Thread(packetReader,"ReadPackets")).start();

                  //send connect packet
                  packet = new MQeUdpipDatagramPacket(connectId.port,connectId.inetAddress,(byte) 1,qos.getInt("Size"));
                  if ( checkOption("<PERSIST>") ) {
                     optBitMap |= OptionBit_PERSIST;
                  }
                  packet.setDatagramPacket(sequenceNumber,packetReader.socket.getLocalPort(),optBitMap,waitTime,qos.getInt( QoS_ConnectionTimeout ),qos.getInt( QoS_OptimismLimit ));
                  do {
                     retries++;
                     sendPacket(socket,packet);
                     synchronized (state) {
                        state.wait(waitTime);
                        if ( ( ( state.getFlags() & State_CONNECTED ) == 0 ) && ( retryLimit > 0 ) && ( retries > retryLimit ) ) {
                           state.setFlags(State_ERROR);
                           throw new ConnectException( "Connection Refused" );
                        }
                     }
                  } while ( ( state.getFlags() & State_CONNECTED ) == 0 );
                  packet = null;
               }
            }
            else {
               if ( persistentWorkroundRequired ) {
                  if ( socket != null ) {
                     socket.close();
                     socket = null;
                  }
                  control("<SETSOCKET>",new DatagramSocket());
               }
            }
         }
      }
   } //open


   /**
    * Creates client connection within listening server.
    */
   public void openConnection()
      throws Exception {

      DatagramSocket tempSocket = new DatagramSocket();
      MQeUdpipDatagramPacket packet = null;
      try {
         //Send the connect acknowledgement and wait for the client's reply
         packet = new MQeUdpipDatagramPacket(targetId.port,targetId.inetAddress,(byte) 10,qos.getInt("Size"));
         packet.setDatagramPacket(sequenceNumber, packetReader.socket.getLocalPort());
         sendPacket(tempSocket,packet);

         packet = waitForConnectAcknowledgement(tempSocket, packet, qos.getInt( QoS_ConnectionTimeout ));
         packet = null;

         state.bufferCapacity = qos.getInt("Size") * qos.getInt( QoS_OptimismLimit );
         //The buffer grows as packets arrive
         state.buffer = new ByteArrayOutputStream(Math.max(0, Math.min(state.bufferCapacity, qos.getInt("Size"))));

         (new Thread(packetReader,"ReadPackets")).start();

         activeAdapters.put(targetId,this);
         pendingAdapters.remove(targetId);
         synchronized (connectedAdapters) {
            state.setFlags(State_CONNECTED);
            connectedAdapters.enqueue(this);
            connectedAdapters.notifyAll();
         }
      }
      catch (Exception ex) {
         pendingAdapters.remove(targetId);
         state.setFlags(State_ERROR);
         throw ex;
      }
      finally {
         tempSocket.close();
         tempSocket = null;
         packet = null;
      }
   } //openConnection


   /**
    * Reads all data (blocking if required)
    * @param options Options to use for the read.
    * @param amount Amount of data to read, or all available data if not positive
    * @return The data read
    */
   public byte[] read(Object options, int amount)
      throws Exception {

      int allocateAmount = 0;
      ByteArrayOutputStream returnBytes = null;

      int retryLimit = qos.getInt( QoS_ConnectionTimeout ) * qos.getInt( QoS_OptimismLimit );

      synchronized (readLock) {
         readComplete = false;
         synchronized (state) {
            if ( !state.hasData() ) {
               if ( ( retryLimit > 0 && !checkOption("<PERSIST>") ) ) {
                  //Non persistent connection only waits a limited time for data
                  state.wait(retryLimit);
                  if ( state.hasData() == false ) {
                     throw new IOException( "Connection Lost on read" );
                  }
               }
               else {
                  state.wait();
               }
            }
            if ( amount > 0 ) {
               allocateAmount = amount;
            }
            else {
               allocateAmount = state.getAvailable();
            }
         }

         returnBytes = new ByteArrayOutputStream(allocateAmount);
         //Keep getting data until limit reached
         while ( returnBytes.size() < allocateAmount ) {
            synchronized (state.buffer) {
               if ( state.buffer.size() == 0 ) {
                  if ( retryLimit > 0 ) {
                     state.buffer.wait(retryLimit);
                     if ( state.isAlive() == false ) {
                        throw new IOException( "Connection Lost on read" );
                     }
                  }
                  else {
                     state.buffer.wait();
                  }
               }
               state.buffer.writeTo(returnBytes);
               state.buffer.reset();
            }
         }
         qosIncrement( "BytesRead", returnBytes.size() );
         state.setAvailable(state.getAvailable() - returnBytes.size());
         readComplete = true;
      }

      return returnBytes.toByteArray();
   } //read


   /**
    * Reads incoming data
    */
   private MQeUdpipDatagramPacket receivePacket( DatagramSocket clientSocket )
      throws Exception {

      byte [] readBuffer = new byte [qos.getInt("Size")];
      DatagramPacket dgReadPacket = new DatagramPacket(readBuffer, readBuffer.length);
      MQeUdpipDatagramPacket readPacket = null;

      if ( !receiveWorkroundRequired ) {
         clientSocket.receive(dgReadPacket);
      }
      else {
         //Platform requires poll instead
         int timeout = clientSocket.getSoTimeout();
         try {
            int availableCount = timeout/pollInterval; //number of waits before throw
            int count = 1;
            boolean gotPacket = false;

            clientSocket.setSoTimeout(pollInterval);

            do {
               try {
                  clientSocket.receive(dgReadPacket);
                  gotPacket = true;
               }
               catch (InterruptedIOException readEx) {
                  if (availableCount > 0 && count > availableCount) {
                     throw readEx;
                  }
                  else {
                     count++;
                  }
               }

            } while ( !gotPacket );

         }
         finally {
            clientSocket.setSoTimeout(timeout);
         }

      }

      readPacket = new MQeUdpipDatagramPacket(dgReadPacket);
      dgReadPacket = null;
      readBuffer = null;
      return readPacket;
   } //receivePacket



   /**
    * Listening entry point.
    */
   public void run() {
      try {
         int flags = state.getFlags();
         if ( ( flags & State_LISTENING ) != 0 ) {
            while (true) {
               try {
                  listenForConnection();
               }
               catch (Exception listenEx) {
                  if ( socket == null ) {
                     throw listenEx;
                  }
                  trace(5, listenEx );
               }
            }
         }
         else if ( ( flags & State_PENDING ) != 0 ) {
            //Now the adapter is set up, it can try to open the connection
            openConnection();
         }
      }
      catch (Exception ex) {
         trace(5, ex );
      }
   } //run



   /**
    * Client: sends packet of data.
    */
   private void sendPacket(DatagramSocket clientSocket, MQeUdpipDatagramPacket packet)
      throws Exception {

      clientSocket.send( packet.getDatagramPacket() );

   }



   /**
    * UDPIP status permits interrogation for some parameters or attributes, e.g. is tracing active.
    * @param options Object that defines what object status is requested.
    * @return status information. The status information is specified
    * by the options object, given the adapter state.
    */
   public String status(Object options)
      throws Exception {

      String info = null;
      if ( checkOption(options,"<NETWORK>") ) {
         info = "UDPIP";
      }
      else if ( checkOption(options,"<LOCALHOST>") ) {
         try {
            info = (InetAddress.getLocalHost()).toString();
         }
         catch (Exception netErr) {
         }
      }
      else {
         info = super.status(options);
      }
      return info;
   } //status



   /**
    * Wait for connection acknowledgement.
    */
   private MQeUdpipDatagramPacket waitForConnectAcknowledgement(DatagramSocket clientSocket, MQeUdpipDatagramPacket connectPacket, int connectTimeout)
      throws Exception {

      int count = 1;
      MQeUdpipDatagramPacket readPacket       = null;
      int timeout = clientSocket.getSoTimeout();

      try {

         int bufferSize  = qos.getInt("Size");
         int waitTime    = qos.getInt( QoS_RetryInterval );
         int availableCount = connectTimeout/waitTime; //number of waits before throw


         clientSocket.setSoTimeout(waitTime);

         //Wait for returning datagram
         do {
            try {
               readPacket = receivePacket(clientSocket);
               count      = 1;
               //Discard message if target address is incorrect
               if ( targetId.matches(readPacket.addr,readPacket.port) ) {
                  if ( readPacket.getCheckSum() == 0 ) {
                     if ( ( ( readPacket.controlInfo & MQeUdpipDatagramPacket.ControlBit_ACK ) != 0 ) &&
                          ( ( readPacket.controlInfo & MQeUdpipDatagramPacket.ControlBit_CONNECT ) != 0 ) ) {
                        //Discard if the sequence number does not match
                        if ( !sequenceNumber.matches(readPacket.wrapCount,readPacket.byteCount) ) {
                           readPacket = null;
                        }
                     }
                     else {
                        //Discard wrong message type - we only support connect
                        readPacket = null;
                     }
                  }
                  else {
                     //Discard bad check sum
                     readPacket = null;
                  }
               }
               else {
                  //Discard message from different client
                  readPacket = null;
               }
            }
            catch( InterruptedIOException readEx ) {
               if (availableCount > 0 && count > availableCount) {
                  throw readEx;
               }
               else {
                  sendPacket(clientSocket,connectPacket);
                  count++;
               }
            }
         } while ( readPacket == null );
      }
      finally {
         clientSocket.setSoTimeout(timeout);
      }

      return readPacket;
   } // waitForConnectAcknowledgement



   /**
    * Waits for acknowledgement of data packet.
    * Packets with sequence numbers older than the expected sequence number
    * are ignored.
    * @param clientSocket The socket to use for issuing the packet
    * @param dataPacket The packet to resend if no acknowledgement arrives
    * @param connectTimeout Total timeout for this packet
    * @return The read packet
    */
   private MQeUdpipDatagramPacket waitForDataAcknowledgement(DatagramSocket clientSocket, MQeUdpipDatagramPacket dataPacket, int connectTimeout)
      throws Exception {

      int count = 1;
      int attempts = 1;
      MQeUdpipDatagramPacket readPacket = null;

      int bufferSize  = qos.getInt("Size");
      int waitTime    = qos.getInt( QoS_RetryInterval );
      int retryLimit  = connectTimeout/waitTime; //number of waits before throw

      clientSocket.setSoTimeout(waitTime);

      //Wait for the datagram acknowledge.
      do {
         try {
            readPacket = receivePacket(clientSocket);
            count      = 1; // reset the count
            if ( targetId.inetAddress.equals(readPacket.addr) ) {
               if ( readPacket.getCheckSum() == 0 ) {
                  if ( ( ( readPacket.controlInfo & MQeUdpipDatagramPacket.ControlBit_ACK ) != 0 ) &&
                       ( ( readPacket.controlInfo & MQeUdpipDatagramPacket.ControlBit_DATA ) != 0 ) ) {
                     //Process valid message - if new then we break out the loop else ignore
                     if ( unacknowledged.isAfter(readPacket.wrapCount,readPacket.byteCount) ) {
                        readPacket = null;
                     }
                     else if ( readPacket.waitId != dataPacket.waitId ) {
                        //Most probably duplicated DataAck (with different waitId) which should have matched unacknowledged
                        readPacket = null;
                     }
                  }
                  else {
                     //Discard wrong message type - we only support data
                     readPacket = null;
                  }
               }
               else {
                  //Discard bad checksum message
                  readPacket = null;
               }
            }
            else {
               //Discard message from different client
               readPacket = null;
            }
         }
         catch( InterruptedIOException readEx ) {
            if ( retryLimit > 0 && count > retryLimit ) {
               throw new IOException( "Connection Lost on write" );
            }
            else {

               // lengthen the wait after each resend of the same packet
               sendPacket(clientSocket,dataPacket); //resend packet
               attempts++; //increase number of attempts
               count+=attempts;
               clientSocket.setSoTimeout(waitTime*attempts);
            }
         }
      } while ( readPacket == null );

      unacknowledged.setState(readPacket.wrapCount,readPacket.byteCount);

      return readPacket;
   }



   /**
    * Write UDPIP data.
    * @param options Options to use for the write.
    * @param amount Amount of data to write, or all data if not positive
    * @param data The data to be written
    */
   public void write(Object options, int amount, byte[] data)
      throws Exception {

      synchronized (writeLock) {
         int bufferSize = qos.getInt("Size");
         writeComplete = false;
         if (data != null) {

            if ( amount > 0 && data.length > amount ) {
               data = MQe.sliceByteArray(data,0,amount);
            }

            int dataSent        = 0;    //keep track of the amount of data sent so far
            int optimismCount   = 0;
            int optimismLimit   = qos.getInt( QoS_OptimismLimit );

            int timeout         = socket.getSoTimeout();

            MQeUdpipDatagramPacket.Queue packetQueue     = new MQeUdpipDatagramPacket.Queue();
            MQeUdpipDatagramPacket packet                = null;

            MQeUdpipDatagramPacket.Id tempSequence       = new MQeUdpipDatagramPacket.Id(sequenceNumber.wrapCount,sequenceNumber.byteCount);

            try {
               state.setWriting(true);

               do {
                  //create packet
                  packet = new MQeUdpipDatagramPacket(targetId.port,targetId.inetAddress,(byte) 4,bufferSize);

                  optimismCount++;
                  if ( optimismCount == optimismLimit ) {
                     packet.addControlBit((byte) 8);
                     optimismCount = 0;
                  }

                  dataSent = packet.setDatagramPacket(tempSequence,data,dataSent,data.length);

                  packetQueue.insert(packet);

                  qosIncrement( "BytesWritten", packet.dataLength );

                  //If the packet requests an acknowledgement, send the queued packets and wait for it
                  if ( ( packet.controlInfo & MQeUdpipDatagramPacket.ControlBit_WAIT ) != 0 ) {
                     do {
                        packetQueue = writePackets(packetQueue);
                     } while ( packetQueue.getSize() > 0 );
                  }
               } while (dataSent < data.length);

               data = null;
            }
            finally {
               state.setWriting(false);
               socket.setSoTimeout(timeout);
            }

         }
         writeComplete = true;
      }
   } //write


   /**
    * Helper method to send packets to client (also verify acknowledgements).
    * @param packetQueue outgoing packet queue
    * @return remaining unacknowledged packets
    */
   protected MQeUdpipDatagramPacket.Queue writePackets(MQeUdpipDatagramPacket.Queue packetQueue) throws Exception {
      MQeUdpipDatagramPacket packet = null;
      MQeUdpipDatagramPacket ackPacket = null;
      MQeUdpipDatagramPacket.Queue outStandingPackets = new MQeUdpipDatagramPacket.Queue();
      int retryLimit = qos.getInt( QoS_ConnectionTimeout ) * qos.getInt( QoS_OptimismLimit );

      while ( packetQueue.getSize() > 0 ) {
         packet = packetQueue.remove();
         outStandingPackets.insert(packet);

         //remember how much data has been sent (unconfirmed acknowledgement) - for later comparison
         sequenceNumber.advance(packet.headerLength + packet.dataLength);

         //packets requesting an acknowledgement get the next wait id
         if ( ( packet.controlInfo & MQeUdpipDatagramPacket.ControlBit_WAIT ) != 0 ) {
            packet.setWaitId(waitRequest++);
         }

         sendPacket(socket,packet);
      }

      //Wait for the acknowledgement of the last packet sent
      ackPacket = waitForDataAcknowledgement(socket,packet,retryLimit);

      if ( !sequenceNumber.matches(ackPacket.wrapCount,ackPacket.byteCount) ) {
         //Syncronization failed somewhere.  Assume some packets missing
         boolean continueMatch = false;
         while (!continueMatch) {
            packet = outStandingPackets.peek();
            if (packet != null) {
               if ( packet.wrapCount == unacknowledged.wrapCount &&
                    packet.byteCount < unacknowledged.byteCount ) {
                  outStandingPackets.remove();
               }
               else {
                  continueMatch = true;
               }
            }
            else {
               continueMatch = true;
            }
         }

         if ( outStandingPackets.getSize() > 0 ) {
            sequenceNumber.setState(outStandingPackets.peek().wrapCount,outStandingPackets.peek().byteCount);
         }
      }
      else {
         outStandingPackets.clear();
      }

      return outStandingPackets;
   }



   /**
    * Adapter reading state.
    */
   protected static class State {

      /**
       * State flags bit mask
       */
      private byte    stateFlags = State_PENDING;

      /**
       * Adapter current available
       */
      private int     available;

      /**
       * Adapter current existence of data
       */
      private boolean hasData = false;

      /**
       * Adapter current aliveness
       */
      private boolean alive = false;

      /**
       * Adapter current writing state
       */
      private boolean writing = false;

      /**
       * Adapter current data buffer
       */
      protected ByteArrayOutputStream buffer;

      /**
       * Capacity of the data buffer
       */
      protected int   bufferCapacity;

      /**
       * Set the flag that data is available.
       */
      protected synchronized void setAvailable(int available) {
         this.available = available;
         if ( this.available > 0 ) {
            hasData = true;
            alive = true;
         }
         else {
            hasData = false;
         }
      }

      /**
       * Get the amount of data available.
       */
      protected int getAvailable() {
         return available;
      }

      /**
       * Set the state flags (helper method)
       * Note that a forced error state will override any other flags
       * @param flags MQeUdpipAdapter state value
       */
      protected synchronized void setFlags(byte flags) {
         if ( flags == State_ERROR ) {
            stateFlags |= 0xFF<<7;
         }
         else if ( (stateFlags & (0xFF<<7) ) != 0 ) {
            stateFlags = (byte)(flags | (0xFF<<7) );
         }
         else {
            stateFlags = flags;
         }
      }

      /**
       * Helper method to interrogate state for flags
       * @return current state flags
       */
      protected byte getFlags() {
         return stateFlags;
      }

      /**
       * Whether any data is available.
       */
      protected boolean hasData() {
         return hasData;
      }

      /**
       * Whether data has been received on the connection.
       */
      protected boolean isAlive() {
         return alive;
      }

      /**
       * Is a write occuring.
       */
      protected boolean isWriting() {
         return writing;
      }

      /**
       * Set aliveness.
       */
      protected synchronized void setAlive( boolean alive ) {
         this.alive = alive;
      }

      /**
       * Set writing.
       */
      protected synchronized void setWriting( boolean writing ) {
         this.writing = writing;
      }

      protected void finalize() {

         try {
            if ( buffer == null ) {
               return;
            }
            buffer.reset();
            buffer.close();
         }
         catch (IOException eofEx) {
         }

      }

    } // State

    /**
     * Link end point type.
     */
    protected static class Address {

      /**
       * Connected client or listening port.
       */
      protected int port = -1;

      /**
       * Connected client address.
       */
      protected InetAddress inetAddress;

      /**
       * Connected client address tag for hash references.
       */
      protected String tag = "";

      /**
       * Default constructor.
       */
      public Address() {}

      /**
       * Constructor with values.
       */
      public Address( int port, InetAddress inetAddress, String tag ) {
         set(port, inetAddress, tag );
      }

      /**
       * Set the value of address with this method.
       */
      public synchronized void set( int port, InetAddress inetAddress, String tag ) {
         this.port = port;
         this.inetAddress = inetAddress;
         this.tag = tag;
      }

      /**
       * Does the object equal this type with matching variables.
       * @return <code>true</code> if both are equivalent
       */
      public synchronized boolean equals(Object obj) {
         Address test = (Address) obj;
         if ( this.port == test.port && this.inetAddress.equals(test.inetAddress) &&
               this.tag.equals(test.tag) ) {
            return true;
         }
         else {
            return false;
         }
      }

      /**
       * Partial matching algorithm
       * @return <code>true</code> if both match
       */
      public synchronized boolean matches(InetAddress inetAddress, int port) {
         if ( this.port == port && this.inetAddress.equals(inetAddress) ) {
            return true;
         }
         else {
            return false;
         }
      }

      /**
       * Obtain a hash code which identifies this Address object.
       * @return An integer hash code for this object.
       */
      public int hashCode() {
         return this.port + this.inetAddress.hashCode() + this.tag.hashCode();
      } // hashCode

    } // Address

    /**
     * Double linked queue of adapters.
     */
    protected static class Queue {

      /**
       * Internal representation of queue item.
       */
      protected class Item {

        /**
         * Link back to the owning Queue
         */
        private final Queue owner;

        /**
         * Queued adapter.
         */
        public MQeUdpipAdapter adapter;
        
        /**
         * Link to earlier queued item
         */
        public Item previous;
        
        /**
         * Link to later queued item
         */
        public Item next;

        /**
         * Item ctor.
         */
        protected Item() {
            owner = Queue.this; // Always belongs to the surrounding queue.
        }

      } // Item

      /**
       * Head of the queue.
       */
      protected Item head;
      
      /**
       * Tail of the queue.
       */
      protected Item tail;
      
      /**
       * Number of queued adapters.
       */
      protected int size;

      /**
       * Add an adapter to the tail of the queue.
       */
      public synchronized void enqueue(MQeUdpipAdapter adapter) {
         Item item;
         item = new Item();
         item.adapter = adapter;
         if ( tail != null ) {
            item.previous = tail;
            tail.next = item;
            tail = item;
         }
         else {
            head = item;
            tail = item;
         }
         size++;
      }

      /**
       * Return and remove the adapter at the head of the queue.
       * @return the oldest adapter.
       */
       public synchronized MQeUdpipAdapter dequeue() {
         MQeUdpipAdapter adapter;
         adapter = head.adapter;
         head = head.next;
         if ( head != null ) {
            head.previous = null;
         }
         else {
            tail = null;
         }
         size--;
         return adapter;
       } //dequeue

      /**
       * Obtain the oldest adapter in the queue without removing it.
       * @return the oldest adapter, or <code>null</code> if the queue is empty.
       */
       public synchronized MQeUdpipAdapter peek() {
         if ( head != null ) {
            return head.adapter;
         }
         else {
            return null;
         }
       } //peek

      /**
       * Get the size of the queue.
       */
      public int size() {
         return size;
      } //size

      /**
       * Remove all elements.
       */
      public synchronized void clear() {
         MQeUdpipAdapter adapter;
         adapter = null;
         while (size > 0) {
            adapter = dequeue();
            adapter = null;
         }
      } //clear


    } // Queue


} //MQeUdpipAdapter
