/*
 * Runs the receive side of a UDP connection on its own datagram socket. run either listens through
 * readPackets or, when the state flags allow, sends a disconnect through closeConnection.
 * readPacket filters each datagram by checksum, control bits, connection flags, source address and
 * acknowledgeNumber. readPackets then sends it to the connect, data or close handler and sends
 * back acknowledgements. The adapter's shared State carries flags, liveness and the byte buffer,
 * and threads waiting on state or state.buffer are woken with notifyAll.
 */
package com.ibm.mqe.adapters;

import com.ibm.mqe.MQe;
import com.ibm.mqe.MQeFields;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * Class which implements Packet processing corresponding to the read Daemon for UDP/IP. 
 *
 */
public class MQeUdpipPacketReader extends MQe implements Runnable
{
	public static short[] version = { 1, 2, 1 };
	
	/**
	 * When true, receivePacket waits in short pollInterval slices instead of making one blocking
	 * receive.
	 */
	protected boolean receiveWorkroundRequired = false;
	protected int pollInterval = 100;
	protected MQeUdpipAdapter.Address connectId;
	protected MQeUdpipAdapter.Address targetId;
	protected DatagramSocket socket;
	protected InetAddress sourceAddr;
	/**
	 * Held for the whole of readPackets, so only one thread at a time runs the listening loop of
	 * this reader.
	 */
	protected String listenLock = new String();
	/**
	 * Next expected stream position as wrap and byte counts. initialise sets it, and it is
	 * advanced by header plus data length for each accepted packet.
	 */
	protected MQeUdpipDatagramPacket.Id acknowledgeNumber;
	/**
	 * Set by the first data packet of a sequence and cleared by processEnd, so setAvailable runs
	 * once per sequence.
	 */
	protected boolean readInProcess = false;
	protected int connectionTimeout;
	protected int retryInterval;
	protected int maxSize;
    /**
     * Socket timeout while listening; readPacket divides connectionTimeout by it to get how many
     * silent timeouts to allow.
     */
    protected final int interruptInterval = 1000;          
	protected MQeUdpipAdapter.State state;
	
	/**
	 * Constructor for the class
	 * @param Adapter An instance of the UDPIP Adapter.
	 * @throws Exception 
	 */
	public MQeUdpipPacketReader( MQeUdpipAdapter Adapter ) throws Exception
	{
		// Bound to a free local port; closeConnection puts that port into the disconnect packet.
		socket = new DatagramSocket();
	
		MQeFields qos = Adapter.qualityOfService(null);
		
		pollInterval = Adapter.pollInterval;
		
		// maxSize is both the receive buffer length and the size given to every outgoing packet.
		maxSize = qos.getInt( "Size" );
		connectionTimeout = qos.getInt( "QoS_ConnectionTimeout" );
		retryInterval = qos.getInt( "QoS_RetryInterval" );
		connectId = Adapter.connectId;
		targetId = Adapter.targetId;
		state = Adapter.state;
		
		if( System.getProperty("os.name").equals("EPOC") )
		{
		    receiveWorkroundRequired = true;
		}
	}

	/**
	 * Method to close the socket connection. 
	 * This method sends a disconnect carrier to UDP layer.
	 * Waits for a packet which acknowledges the disconnect carrier
	 * Finally closes the socket connection 
	 * @throws Exception
	 */
	public void closeConnection() throws Exception
	{
		// A separate temporary socket shadows the field, so the disconnect exchange leaves the
		// listening socket alone; this.socket is named explicitly below.
		DatagramSocket socket = new DatagramSocket();

		try
		{
			// disconnect packet
			MQeUdpipDatagramPacket packet = new MQeUdpipDatagramPacket( connectId.port, connectId.inetAddress, (byte) -120, maxSize );
			
			packet.setDatagramPacket( acknowledgeNumber, this.socket.getLocalPort() );
		
			sendPacket(socket,packet);
			
			// Returns only when a matching acknowledgement arrives, otherwise throws after the
			// retries; the result is not used.
			packet = waitForDisconnectAcknowledgement(socket,packet,connectionTimeout);
			
			packet = null;
		}
		finally
		{
			socket.close();
			
			socket = null;
		}
	}
	
	/**	 
	 * Method that performs actual disconnection from datagram layer and closes the socket.
	 * @throws IOException
	 */
	protected void dispose() throws IOException {
		// The null check lets dispose run again, for example from finalize, after the socket was
		// already closed.
		if (socket != null) {
			socket.close();
			socket = null;
		}
	}
	
	/**
	 * Finalizer method for garbage collection
	 */
	protected void finalize()
	{
		try
		{
			dispose();
		}
		catch(Exception e)
		{
			trace( 5, e );
		}
		finally
		{
			super.finalize();
		}
	}
	
	/**
	 * Initialization method for the PacketReader Class.
	 * @param packet
	 */
	protected void initialise( MQeUdpipDatagramPacket packet )
	{
		sourceAddr = packet.addr;
		// Expected position starts just past the connect packet: wrap 0, byte 100, header 20, data
		// 0 gives 120 for the first data packet.
		acknowledgeNumber = new MQeUdpipDatagramPacket.Id( packet.wrapCount, packet.byteCount );
		
		acknowledgeNumber.advance( packet.headerLength + packet.dataLength );
	}
	
	
	private void processClose(MQeUdpipDatagramPacket packet) 
	{
		
		// Stepping past the close packet keeps acknowledgeNumber consistent before a thread runs
		// run on this object and picks its path from the flags.
		state.setFlags((byte) 8);		
		acknowledgeNumber.advance( packet.headerLength + packet.dataLength );		
		(new Thread(this,"CloseConnection")).start();
	}
	
	private void processConnect(MQeUdpipDatagramPacket packet)
	{
		// Locking state makes the flag change and notifyAll atomic for threads waiting on state.
		synchronized (state) 
		{
			initialise( packet );
			targetId.set( packet.readerPort, packet.addr, "" );
			state.setFlags((byte) 2);
			state.notifyAll();
		}
	}

	private void processData(MQeUdpipDatagramPacket.Queue queue, MQeUdpipDatagramPacket packet ) throws Exception
	{
		MQeUdpipDatagramPacket packet2;
		int size;
		if( !readInProcess )
		{
			readInProcess = true;
		
			synchronized( state )
			{
				state.setAvailable( packet.dataLimit );			
				state.notifyAll();
			}
		}
		// The packet is queued before its order is checked, so a packet that arrives early waits
		// until the gap before it is filled.
		queue.insert( packet );
		
		// wait until the buffer has room
		while( state.buffer.size() >= state.bufferCapacity )
		{
			// Spins without sleeping until another thread drains state.buffer below
			// bufferCapacity.
			;
		}
		
		boolean more = true;
		// Writes head packets while the head matches acknowledgeNumber. The first mismatch stops
		// the loop and stays queued for a later call.
		for( size = queue.getSize(); size > 0 && more; size = queue.getSize() )
		{
			packet2 = queue.peek();
			
			if( acknowledgeNumber.matches(packet2.wrapCount,packet2.byteCount) )
			{
				packet2 = queue.remove();
				
				synchronized( state.buffer )
				{		
				    // Only the payload after the header goes into the shared buffer.
				    state.buffer.write( packet2.getDatagramPacket().getData(), packet2.headerLength, packet2.dataLength );
					state.buffer.notifyAll();
				}
				
				acknowledgeNumber.advance( packet2.headerLength + packet2.dataLength );
			}
			else
			{
				more = false;
			}
			packet2 = null;
		}
	}
	
	private void processEnd() 
	{
		readInProcess = false;
	}
	
	/**
	 * Returns true only for an empty queue. Otherwise it discards every queued packet and returns
	 * false, so processEnd is skipped.
	 */
	private boolean processWait(MQeUdpipDatagramPacket.Queue queue) 
	{
		boolean flag = true;
		
		if(queue.getSize() > 0) 
		{
			flag = false;
			MQeUdpipDatagramPacket packet;
			
			while( queue.getSize() > 0 ) 
			{
				packet = queue.remove();
				
				packet = null;
			}
		}
		
		return(flag);		
	}
	
	/**
	 * Method to read a packet from UDP Layer.
	 * This method reads a UDP packet, converts it to UDP packet format and returns it.
	 * @param socket The socket for reading the packet
	 * @param packet The packet to send first and resend while no valid packet arrives, or null.
	 * @return MQeUdpipDatagramPacket
	 * @throws Exception
	 */
	protected MQeUdpipDatagramPacket readPacket( DatagramSocket socket, MQeUdpipDatagramPacket packet ) throws Exception
	{
		MQeUdpipDatagramPacket nextPacket = null;
		int count = 1;
		// With connectionTimeout 30000 this gives 30 timeouts. A timeout below 1000 gives 0, and
		// then setAlive(false) is never reached.
		int retry = connectionTimeout/interruptInterval;
		int flags = -1;
		
		if( packet != null )
		{
			sendPacket(socket,packet);
		}
		
		do
		{
			try
			{
				nextPacket = receivePacket(socket);
				// Any datagram resets the count, so only consecutive timeouts count toward the
				// limit.
				count = 1;
				// A packet is kept only if it has a zero checksum and is data, connect or close.
				// Data must arrive while connected, come from sourceAddr and not be behind
				// acknowledgeNumber. Connect must arrive while pending. Close must match
				// acknowledgeNumber while the state is not writing.
				if( nextPacket.getCheckSum() == 0 )
				{						
					if( (nextPacket.controlInfo & MQeUdpipDatagramPacket.ControlBit_DATA) != 0 )
					{					
						if ( (state.getFlags() & MQeUdpipAdapter.State_CONNECTED) != 0 )
						{
							if( sourceAddr.equals( nextPacket.addr ) )
							{
								if( acknowledgeNumber.isAfter(nextPacket.wrapCount,nextPacket.byteCount) )
								{
									nextPacket = null;
								}
							}
							else
							{
								nextPacket = null;
							}
						}
						else
						{
							nextPacket = null;
						}
					}
					else if( (nextPacket.controlInfo & MQeUdpipDatagramPacket.ControlBit_CONNECT) != 0 )
					{
						if( (state.getFlags() & MQeUdpipAdapter.State_PENDING) == 0 )
						{
							nextPacket = null;
						}
					}
					else if( (nextPacket.controlInfo & MQeUdpipDatagramPacket.ControlBit_CLOSE) != 0 )
					{
						if( !acknowledgeNumber.matches(nextPacket.wrapCount,nextPacket.byteCount) )
						{
							nextPacket = null;
						}
						else if( state.isWriting() )
						{
							nextPacket = null;
						}
					}
					else
					{
						nextPacket = null;
					}
				}
				else
				{
					nextPacket = null;
				}
				// The pending reply is resent after each rejected datagram, so a peer repeating a
				// packet gets the lost acknowledgement again.
				if( nextPacket == null && packet != null )
				{
					sendPacket(socket,packet);
				}
				flags = state.getFlags();
			}
			catch( InterruptedIOException e )
			{				
				flags = state.getFlags();
				// After more than retry consecutive timeouts the peer is marked not alive, but the
				// loop keeps waiting until the flags end it.
				if ( ( flags & MQeUdpipAdapter.State_CLOSED ) == 0 && ( flags & 0xFFFFFF80 ) == 0)
				{
					if( retry > 0 && count > retry )
					{
						state.setAlive(false);
					}
					else
					{
						count++;
					}
				}					
			}	
		}
		while( nextPacket == null && ( flags & MQeUdpipAdapter.State_CLOSED ) == 0 && ( flags & 0xFFFFFF80 ) == 0);
		// Null here means the flags ended the loop before an acceptable packet arrived.
		return nextPacket;
	}
	

	/**
	 * Method to read from the UDP layer when in listening state.
	 * This method implements the Listening state machine
	 */
	protected void readPackets() throws Exception
	{
		synchronized( listenLock )
		{	
			MQeUdpipDatagramPacket.Queue queue = new MQeUdpipDatagramPacket.Queue();
			MQeUdpipDatagramPacket packet;
			MQeUdpipDatagramPacket send = null;
			int flags = -1;
			// The previous timeout is restored in finally, even if processing throws.
			int oldTimeout = socket.getSoTimeout();
			
			try
			{		
				socket.setSoTimeout( interruptInterval );
				
				do
				{
					// send holds the last reply and is passed in so readPacket can resend it; an
					// accepted packet clears it.
					packet = readPacket(socket,send);
					if( packet != null )
					{
						send = null;
					
						if( (packet.controlInfo & MQeUdpipDatagramPacket.ControlBit_DATA) != 0 )
						{	
							processData( queue, packet );
							if( (packet.controlInfo & MQeUdpipDatagramPacket.ControlBit_WAIT) != 0 )
							{
								if( processWait(queue) && (packet.controlInfo & MQeUdpipDatagramPacket.ControlBit_END) != 0 )
								{
									processEnd();
								}
								// acknowledgement of the data packet
								send = new MQeUdpipDatagramPacket( packet.port, packet.addr, (byte) 36, maxSize );		
								send.setWaitId( packet.waitId );
								send.setDatagramPacket( acknowledgeNumber );
							}							
						}
						else if( (packet.controlInfo & MQeUdpipDatagramPacket.ControlBit_CONNECT) != 0 )
						{								
							processConnect(packet);	
							// acknowledgement of the connect packet
							send = new MQeUdpipDatagramPacket( packet.port, packet.addr, (byte) 34, maxSize );	
							send.setDatagramPacket( acknowledgeNumber );
						}
						else if( (packet.controlInfo & MQeUdpipDatagramPacket.ControlBit_CLOSE) != 0 )
						{				
							processClose(packet);	
						}								
					}
					flags = state.getFlags();
				}
				while( ( flags & MQeUdpipAdapter.State_CLOSED ) == 0 && ( flags & 0xFFFFFF80 ) == 0);
			}
			finally
			{
				socket.setSoTimeout(oldTimeout);
			}
		}
	}
	
	
	private MQeUdpipDatagramPacket receivePacket(DatagramSocket socket) throws Exception
	{
		DatagramPacket packet;
		MQeUdpipDatagramPacket value;
		byte[] b = new byte[maxSize];
		packet = new DatagramPacket(b,b.length);
		
		b = null;
		
		if ( !receiveWorkroundRequired )
		{
		    socket.receive(packet);
		}
		else
		{
		    int interruptCount;
		    int soTimeout = socket.getSoTimeout();
		    int count = 1;
		    boolean received = false;
		    try
		    {
		        // With soTimeout 1000 and pollInterval 100 it allows 10 short waits, throwing on
		        // the 11th timeout. A soTimeout of 0 gives 0 and it polls without limit.
		        interruptCount = soTimeout/pollInterval;
		        socket.setSoTimeout( pollInterval );
		        do
		        {
		            try
		            {
		                socket.receive(packet);
		                received = true;
		            }
		            catch( InterruptedIOException e )
		            {
		                if( interruptCount > 0 && count > interruptCount )
		                {
		                    throw e;
		                }
		                else
		                {
		                    count++;
		                }
		            }
		        }
		        while( !received );
		    }
			finally
			{
				socket.setSoTimeout(soTimeout);
			}

		}
		value = new MQeUdpipDatagramPacket(packet);
		// Any datagram, even one readPacket later rejects, marks the peer alive.
		state.setAlive(true);	
		packet = null;
		
		return value;		
	}
	
	/**
	 * Reads packets while listening or connected, otherwise
	 * closes the connection if a close request has been issued.
	 */
	public void run() 
	{
		try
		{
			byte flags = state.getFlags();
			if( ( flags & MQeUdpipAdapter.State_PENDING ) != 0 || ( flags & MQeUdpipAdapter.State_CONNECTED ) != 0 )
			{
				readPackets();
			}
			else
			{	
				if( (flags & MQeUdpipAdapter.State_CLOSED ) != 0 )
				{
					closeConnection();
				}
			}
		}
		catch( Exception e )
		{
			trace( 5, e );
		}
	}
	
	/**
	 * This Method Sends Packets to the corresponding Datagram socket.
	 * This method is used by the read daemon.
	 * 
	 * @param socket
	 * @param packet
	 * @throws Exception
	 */
	private void sendPacket(DatagramSocket socket,MQeUdpipDatagramPacket packet) throws Exception
	{
		socket.send(packet.getDatagramPacket());
	}
	
	private MQeUdpipDatagramPacket waitForDisconnectAcknowledgement(DatagramSocket socket,MQeUdpipDatagramPacket packet,int connectionTimeout) throws Exception
	{
		MQeUdpipDatagramPacket value = null;
		int count = 1;
		// Each timeout resends the disconnect. It throws after more than
		// connectionTimeout/retryInterval consecutive timeouts and accepts only an acknowledgement
		// from connectId that matches acknowledgeNumber.
		int retry = connectionTimeout/retryInterval;
		int oldTimeout = socket.getSoTimeout();
		
		try
		{		
			socket.setSoTimeout(retryInterval);
			
			do
			{
				try
				{
					value = receivePacket(socket);
					count = 1;
					if( connectId.matches(value.addr,value.port) )
					{
						if( value.getCheckSum() == 0 )
						{
							if
							(
								( value.controlInfo & MQeUdpipDatagramPacket.ControlBit_ACK ) != 0 &&
								( value.controlInfo & 0xFFFFFF80 ) != 0
							)
							{
								if ( !acknowledgeNumber.matches( value.wrapCount, value.byteCount ) )
								{
									value = null;
								}
							}
							else
							{
								value = null;
							}
						}
						else
						{
							value = null;
						}
					}
					else
					{
						value = null;
					}
				}
				catch( InterruptedIOException e )
				{
					if( retry > 0 && count > retry )
					{
						throw e;
					}
					else
					{
						sendPacket(socket,packet);
						count++;
					}
				}	
			}
			while( value == null );	
		}
		finally
		{
			socket.setSoTimeout(oldTimeout);
		}
		
		return value;
	}

}
