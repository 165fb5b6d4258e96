package com.ibm.mqe.adapters;

import com.ibm.mqe.MQe;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.util.Random;

/**
 * This class represents a packet of information sent between UDPIP communications peers.
 *
 */

public class MQeUdpipDatagramPacket extends MQe
{
	// -- ControlInfo byte meanings:
	public static final byte ControlBit_PULSE 	  =   0; 	// 0x00 
	public static final byte ControlBit_OPEN 	  =   1; 	// 0x01
	public static final byte ControlBit_CONNECT 	  =   2; 	// 0x02
	public static final byte ControlBit_DATA  	  =   4; 	// 0x04
	public static final byte ControlBit_WAIT  	  =   8; 	// 0x08
	public static final byte ControlBit_END 		  =  16; 	// 0x10
	public static final byte ControlBit_ACK 		  =  32; 	// 0x20
	public static final byte ControlBit_CLOSE 	      =  64; 	// 0x40
	/**
	 * As a signed byte 0x80 is -128, so this value is negative when widened to int.
	 */
	public static final byte ControlBit_DISCONNECT    = -128;   // 0x80

	// -- Attributes --
	// Generic Datagram Fields:
	public byte	controlInfo;
	public byte	waitId;
	public byte  checkSum;
	//
	public byte	wrapCount;
	public int	byteCount;
	// Data Datagram Fields:
    public int	dataIndex;
    public int	dataLength;
	public int	dataLimit;
	// Seek Readers Datagram Fields:
	public int	readerPort;
	//
	public byte  connectionOptions;
	public int	 retryInterval;
	public int	 connectionTimeout;
	public int	 optimismLimit;
	//
	protected int				maxSize;
	/**
	 * Defaults to the 8-byte common header used by Pulse, Ack and Close. The serialise methods and
	 * the receiving constructor raise it per packet type. As a byte it holds at most 127.
	 */
	public byte  			headerLength = 8;
	protected int				port;
    protected InetAddress		addr;
	protected DatagramPacket	datagramPacket;

	/**
	 * Stores connection parameters.
	 *
	 * @param port an int which is the remote port of the peer to which this packet
	 * is to be sent.
	 * @param addr an InetAddress which is the network address of the peer to which this packet
	 * is to be sent. 
	 * @param controlInfo a byte which identifies the reason the packet is being sent.
	 * @param maxSize an int which defines the maximum size of this datagram's contents. 
	 */
	public MQeUdpipDatagramPacket (	int 	     	port,
                                    InetAddress		addr,
                                    byte        	controlInfo,
                                    int		 		maxSize	)
    {  
		// No byte array is built here; getDatagramPacket() returns null until one of the
		// setDatagramPacket methods has run.
		this.port			= port;
        this.addr			= addr;
        this.maxSize		= maxSize;
        this.controlInfo	= controlInfo;
	}
	
	/**
	 * Stores the information which was sent in the given DatagramPacket.
	 *
	 * @param datagramPacket a DatagramPacket which was received from a remote peer.
	 */
	public MQeUdpipDatagramPacket (DatagramPacket datagramPacket) throws Exception
	{ 
		// -- Assign the raw data to the class attributes
		this.datagramPacket = datagramPacket;
		// Taken from the received packet so that replies are addressed back to the sender.
		port = this.datagramPacket.getPort();
		addr = this.datagramPacket.getAddress();
		// The received length must hold the header and any data it describes.
		int receivedLength = this.datagramPacket.getLength();
		// -- Break up the stuff -
		byte[] data = datagramPacket.getData();
		// headerLength is still its initial 8 here. The common header (bytes 0 to 7) must be
		// present before any of it is read.
		checkReceivedLength(receivedLength, headerLength);
		controlInfo = data[0];
		waitId      = data[1];
		checkSum    = data[2];
		// -----------
		wrapCount		= data[3];
		int tmpInt = 4;
		byteCount 		= MQe.byteToInt(data, tmpInt);
		tmpInt += 4;
		// ------------------------------- Data Packet -------------------------------
		if ( (controlInfo & ControlBit_DATA) != 0 )
		{	
			// Data header is the 8 common bytes plus dataIndex, dataLength and dataLimit, 4 bytes
			// each: 8 + 12 = 20.
			headerLength = (byte) 20;
			checkReceivedLength(receivedLength, headerLength);
			{						    // An int is 4 bytes long
				dataIndex 	= byteToInt(data,tmpInt); 
				tmpInt += 4;
				dataLength 	= byteToInt(data,tmpInt);
				tmpInt += 4;
				dataLimit   = byteToInt(data,tmpInt);
			}
			// The payload must lie within what was received after the header. For example, 120
			// bytes received with a 20-byte header allows dataLength from 0 to 100.
			if ( dataLength < 0 || dataLength > receivedLength - headerLength )
			{ throw new Exception("Datagram data length does not match the received length"); }
		}
		// ------------------------------- Open Packet -------------------------------
		else if ( (controlInfo & ControlBit_OPEN) != 0 )
		{
			// Open header is 8 common bytes, readerPort 4, connectionOptions padded to 4, and
			// three ints of 4: 8 + 4 + 4 + 12 = 28.
			headerLength = (byte) 28;
			checkReceivedLength(receivedLength, headerLength);
			{						    // An int is 4 bytes long
				readerPort 			= byteToInt(data,tmpInt); 
				tmpInt += 4;
				connectionOptions 	= data[tmpInt];
				tmpInt += 4;			// The connection options byte is padded to 4 bytes
				retryInterval 		= byteToInt(data,tmpInt); 
				tmpInt += 4;
				connectionTimeout 	= byteToInt(data,tmpInt); 
				tmpInt += 4;
				optimismLimit 	    = byteToInt(data,tmpInt); 
			}
		}
		// ------------------------------- Connect Packet or Disconnect Packet -------------------------------
		else if ( ((controlInfo & ControlBit_CONNECT) != 0)   ||   ((controlInfo & 0xFF << 7) != 0)  )
		{	
			// Connect/Disconnect header is 8 common bytes plus a 4-byte readerPort: 12.
			headerLength = (byte) 12;
			checkReceivedLength(receivedLength, headerLength);
			{						    // An int is 4 bytes long
				readerPort 			= byteToInt(data,tmpInt); 
			}
		}
	}

	/**
	 * Checks that a received datagram is long enough to hold the given header.
	 */
	private static void checkReceivedLength (int receivedLength, int requiredLength) throws Exception
	{
		if ( receivedLength < requiredLength )
		{ throw new Exception("Datagram was shorter than its header"); }
	}
		
	/**
	 * Adds control information to this Datagram Packet's contents.
	 *
	 * @param add a byte which which will be added to the control information of this Datagram Packet's contents.
	 */
	public void addControlBit (byte add) throws Exception
	{
		if ( (controlInfo & add) == 0 )
		{
	        // The bit is known to be clear here, so adding it gives the same result as OR-ing it
	        // in.
	        controlInfo += add;	
	        if ( datagramPacket != null )
			{
				// data[0] grew by add, so taking add off the checksum byte keeps the bytewise sum
				// of the packet at zero modulo 256.
				checkSum -= add;	
				byte[] data = datagramPacket.getData();
				data[0] = controlInfo;
				data[2] = checkSum;
	            // The same buffer is written back, with offset reset to 0 and length to the array
	            // length.
	            datagramPacket.setData(data);
			}
		}
	}
	
	/**
	 * Finalizes resources.
	 */
	protected void finalize() 
	{  
		datagramPacket = null;	
        super.finalize();
	}
	
	/**
	 * Compute the value of a bytewise sum of all of this datagram's packet (header and data).
	 * This is always zero when the entire datagram is being/has been produced/consumed.
	 *
	 * @return a byte which is a sum of the packet's whole data payload.
	 */
	protected byte getCheckSum() 
	{  
		byte sum = 0;
		byte[] data = datagramPacket.getData();
		// Requires datagramPacket to be set. A correctly built or received packet sums to zero
		// modulo 256.
		for (int i=0; i < headerLength+dataLength ; i++)
		{
			sum += data[i];
		}
		return sum;
	}

	/**
	 * Retrieves the contents this Datagram Packet's information.
	 *
	 * @return a DatagramPacket which represents the contents of this Datagram Packet's information.
	 */
	public DatagramPacket getDatagramPacket ()
	{  
		return datagramPacket;	
	}
	
	/**
	 * Sets the checksum byte of the raw data so that the bytewise sum of the data is zero.
	 *
	 * @param data a byte[] which represents the contents of this Datagram Packet's information.
	 */
	protected void setCheckSum ( byte[] data) 
	{  // Sort out the checksum value ...
		// Starting at minus the current checksum byte cancels it out of the loop, so the result
		// does not depend on what data[2] held. If the other bytes sum to 5, data[2] becomes -5
		// (0xFB) and the whole array sums to zero modulo 256.
		byte sum = (byte) -data[2];
		for (int i=0; i < data.length ; i++)
		{
			sum += data[i];
		}
		data[2] = (byte) -sum;
		checkSum = data[2];
	}

	/**
	 * Stores the Datagram Packet Header in the raw data byte array.
	 */
	public void setDatagramPacket () throws Exception
	{  // 	This data will be a Pulse Packet
		// A Pulse packet is recognised only when no control bit is set at all. It uses wrapCount
		// and byteCount of zero and consumes no Id.
		if ( controlInfo == 0 )
		{
			if ( datagramPacket == null )
			{
					// Create a byte array in the response.
					// Header Data is 8 bytes	ControlInfo, WaitId, and ZeroCheckSum, WrapCount, ByteCount.
					//										(1)	    (1)      (1)         (1)		    (4)
				wrapCount 		= 0;
				byteCount 		= 0;
				byte[] data = new byte[headerLength];
				try
				{
					byte[] tmpBytes = null;
					int pos = 0;
					// -----------
					data[pos] = controlInfo;    pos++;
					data[pos] = waitId; 	    pos++;
					data[pos] = 0;     		    pos++;
					data[pos] = wrapCount;	    pos++;
					{							// An int is 4 bytes long
						tmpBytes = intToByte(byteCount);
						for (int i=0; i < tmpBytes.length ; i++)
						{ 
							data[pos] = tmpBytes[i]; 
							pos++;
						}
					}

					// Guards that the bytes written exactly fill the header before the checksum is
					// computed.
					if ( pos == headerLength )
					{
						setCheckSum ( data );
						datagramPacket	= new DatagramPacket (
										data,
										data.length,
										addr,
										port	);
					}
					else 
					{ throw new Exception("Design Error: Header was an unexpected size"); }
				}
				catch (ArrayIndexOutOfBoundsException e)
				{ throw new Exception("Design Error: Header was larger than expected"); }
			}
			else { throw new Exception("Design Error: Datagram already initialised"); }
		}
		else { throw new Exception("Design Error: Incorrect use of method"); }
	}

	/**
	 * Stores the Datagram Packet Header in the raw data byte array.
	 *
	 * @param id an MQeUdpipDatagramPacket.Id which uniquely defines this instance of this Datagram
	 * Packet in the range of datagrams sent from this comms peer.
	 */
	public void setDatagramPacket ( Id   id ) throws Exception
	{  // 	This data will be an Ack or Close Packet
		if ( ( (controlInfo & ControlBit_ACK) != 0 ) || ((controlInfo & ControlBit_CLOSE) != 0) )
		{
			if ( datagramPacket == null )
			{
				// Reading the Id and advancing it under one lock stops two packets sharing an Id
				// from taking the same wrapCount/byteCount. Id's own methods lock on the same
				// object.
				synchronized (id)
				{
					wrapCount 		= id.wrapCount;
					byteCount 		= id.byteCount;
					// Only a Close packet consumes Id space; an Ack reuses the current position.
					// The advance is headerLength + dataLength, which is 8 while dataLength is
					// still 0.
					if ( (controlInfo & ControlBit_ACK) == 0 )
					{
						// Reserve the data part of the packet.
						id.advance ( headerLength+dataLength );		
					}
				}

				// Create a byte array in the response.
				// Header Data is 8 bytes	ControlInfo, WaitId, and ZeroCheckSum, WrapCount, ByteCount.
					//										(1)	    (1)      (1)         (1)		    (4)
				byte[] data = new byte[headerLength];
				try
				{
					byte[] tmpBytes = null;
					int pos = 0;
					// -----------
					data[pos] = controlInfo;    pos++;
					data[pos] = waitId; 	    pos++;
					data[pos] = 0;     		    pos++;
					data[pos] = wrapCount;	    pos++;
					{							// An int is 4 bytes long
						tmpBytes = intToByte(byteCount);
						for (int i=0; i < tmpBytes.length ; i++)
						{ 
							data[pos] = tmpBytes[i]; 
							pos++;
						}
					}

					if ( pos == headerLength )
					{
						setCheckSum ( data );
						datagramPacket	= new DatagramPacket (
										data,
										data.length,
										addr,
										port	);
					}
					else 
					{ throw new Exception("Design Error: Header was an unexpected size"); }
				}
				catch (ArrayIndexOutOfBoundsException e)
				{ throw new Exception("Design Error: Header was larger than expected"); }
			}
			else { throw new Exception("Design Error: Datagram already initialised"); }
		}
		else { throw new Exception("Design Error: Incorrect use of method"); }
	}
		
	/**
	 * Stores the Datagram Packet Header and as much of the Data as will fit into the byte array.
	 *
	 * @param id an MQeUdpipDatagramPacket.Id which uniquely defines this instance of this Datagram
	 * Packet in the range of datagrams sent from this comms peer.
	 * @param data a byte[] which is the information to be sent to the remote peer.
	 * @param dataIndex the offset within the data byte array of the first byte to be sent.
	 * @param dataLimit the last byte in the data which has to be sent.
	 * @return the offset within the data byte array of the next byte to be sent.
	 */
	public int  setDatagramPacket ( Id	id, 
						      		byte[]	data, 
						      		int     dataIndex, 
						      		int	    dataLimit) throws Exception
	{  // This data will be a Data Packet
		if ( (controlInfo & ControlBit_DATA) != 0 )
		{
			if ( datagramPacket == null )
			{
				headerLength = (byte) 20;
				synchronized (id)
				{
					wrapCount 		    = id.wrapCount;
					byteCount 		    = id.byteCount;
					this.dataIndex		= dataIndex;
					// dataLimit is only carried in the header; how much is copied depends on
					// data.length and maxSize.
					this.dataLimit 	    = dataLimit;
					// Room for payload is maxSize less the 20-byte header. For example, with
					// maxSize 512, 1000 bytes and dataIndex 0, 492 bytes are sent and END is not
					// set.
					if ( (maxSize - headerLength) < (data.length - dataIndex) ) 
					{// Reserve greatest part of the packet
						dataLength = (short) (maxSize - headerLength);
					}
					else
					{ 	// Reserve the rest of the data.
						// The remainder fits in this packet, so it is marked as the end of the
						// data and as a wait point.
						controlInfo |= ControlBit_WAIT;
						controlInfo |= ControlBit_END;		// This packet holds the end of the data
						dataLength = (short) (data.length - dataIndex);
					}
					// The Id advances by the whole packet size, header included, so byteCount
					// counts datagram bytes rather than payload bytes.
					id.advance ( headerLength+dataLength );		
					// advance() bumps wrapCount when the int byteCount overflows, so a new
					// byteCount below this packet's means this packet closes the current wrap. For
					// example, 2147483600 advanced by 100 becomes negative.
					if ( byteCount > id.byteCount ) 			// This is the last packet on this Id Space
					{ controlInfo |= ControlBit_WAIT; }
				}

				// Create a byte array in the response.
				// Header Data is 8 bytes	ControlInfo, WaitId, and ZeroCheckSum, WrapCount, ByteCount.
					//										(1)	    (1)      (1)         (1)		    (4)
				byte[] fullData = new byte[headerLength+dataLength];
				try
				{
					byte[] tmpBytes = null;
					int tmpInt,posReps; 
						int headPos = 0;
					// -----------
					fullData[headPos] = controlInfo;    headPos++;
					fullData[headPos] = waitId; 	    headPos++;
					fullData[headPos] = 0;     		    headPos++;
					fullData[headPos] = wrapCount;	    headPos++;
					{							// An int is 4 bytes long
						tmpBytes = intToByte(byteCount);
						for (int i=0; i < tmpBytes.length ; i++)
						{ 
							fullData[headPos] = tmpBytes[i]; 
							headPos++;
						}
					}

					{							// An int is 4 bytes long
						tmpBytes = intToByte(this.dataIndex);
						for (int i=0; i < tmpBytes.length ; i++)
						{ 
							fullData[headPos] = tmpBytes[i]; 
							headPos++;
						}
					}
					{							// An int is 4 bytes long
						tmpBytes = intToByte(dataLength);
						for (int i=0; i < tmpBytes.length ; i++)
						{ 
							fullData[headPos] = tmpBytes[i]; 
							headPos++;
						}
					}
					{							// An int is 4 bytes long
						tmpBytes = intToByte( this.dataLimit );
						for (int i=0; i < tmpBytes.length ; i++)
						{ 
							fullData[headPos] = tmpBytes[i]; 
							headPos++;
						}
					}

					if ( headPos == headerLength )
					{

							// For each data byte until there is no more data to xmit or the
							//     buffer has been filled ...
						tmpInt = dataIndex;
						// Both bounds meet after exactly dataLength bytes, because dataLength was
						// sized from the same remaining data.
						for ( posReps = headerLength; 
							  ( (tmpInt < data.length) && (posReps < fullData.length) ); )
						{
							// Place the data byte into the outgoing array immediately
							//        after the header.
							fullData[posReps] = data[tmpInt]; 
							tmpInt++; posReps++;
							
						}

						// Must run after the payload copy, because the checksum covers header and
						// data.
						setCheckSum ( fullData );

							// Prepare the next data index.
						dataIndex = tmpInt;

						datagramPacket	= new DatagramPacket (
										fullData,
										fullData.length,
										addr,
										port	);
					}
					else 
					{ throw new Exception("Design Error: Header was an unexpected size"); }
				}
				catch (ArrayIndexOutOfBoundsException e)
				{ throw new Exception("Design Error: Header was larger than expected"); }

				// Returns the parameter, now the first unsent index. The field this.dataIndex
				// keeps the start offset written into the header. Callers repeat until this
				// reaches data.length.
				return dataIndex;
			}
			else { throw new Exception("Design Error: Datagram already initialised"); }
		}
		else { throw new Exception("Design Error: Incorrect use of method"); }
	}

	/**
	 * Stores the Datagram Packet Header using the given identification.
	 *
	 * @param id an MQeUdpipDatagramPacket.Id which uniquely defines this instance of this Datagram
	 * Packet in the range of datagrams sent from this comms peer.
	 * @param newReaderPort an int which defines the network port whereat the comms peer is reading
	 * from.
	 */
	public void setDatagramPacket ( Id	id, 
									int newReaderPort ) throws Exception
	{  // This data will be a Connect/Disconnect Packet
		// Same test as in the receiving constructor: the shifted mask is non-zero only when the
		// sign bit, ControlBit_DISCONNECT, is set in controlInfo.
		if ( ((controlInfo & ControlBit_CONNECT) != 0)   ||   ((controlInfo & 0xFF << 7) != 0) )
		{
			if ( datagramPacket == null )
			{
				headerLength = (byte) 12;
				synchronized (id)
				{
						wrapCount 		    = id.wrapCount;
						byteCount 		    = id.byteCount;
					        readerPort 			= newReaderPort;
						// Only a Connect packet consumes Id space; a Disconnect packet reuses the
						// current wrapCount/byteCount without advancing it.
						if ( (controlInfo & 0xFF << 7) == 0 )
						{
							// Reserve the data part of the packet.
							id.advance ( headerLength+dataLength );		
						}
				}

				// Create a byte array in the response.
				// Header Data is 8 bytes	ControlInfo, WaitId, and ZeroCheckSum, WrapCount, ByteCount.
					//										(1)	    (1)      (1)         (1)		    (4)
				byte[] data = new byte[headerLength];
				try
				{
					byte[] tmpBytes = null;
					int pos = 0;
					// -----------
					data[pos] = controlInfo;    pos++;
					data[pos] = waitId; 	    pos++;
					data[pos] = 0;     		    pos++;
					data[pos] = wrapCount;	    pos++;
					{							// An int is 4 bytes long
						tmpBytes = intToByte(byteCount);
						for (int i=0; i < tmpBytes.length ; i++)
						{ 
							data[pos] = tmpBytes[i]; 
							pos++;
						}
					}
					{							// An int is 4 bytes long
						tmpBytes = intToByte(readerPort);
						for (int i=0; i < tmpBytes.length ; i++)
						{ 
							data[pos] = tmpBytes[i]; 
							pos++;
						}
					}

					if ( pos == headerLength )
					{
						setCheckSum ( data );
						datagramPacket	= new DatagramPacket (
										data,
										data.length,
										addr,
										port	);
					}
					else 
					{ throw new Exception("Design Error: Header was an unexpected size"); }
				}
				catch (ArrayIndexOutOfBoundsException e)
				{ throw new Exception("Design Error: Header was larger than expected"); }
			}
			else { throw new Exception("Design Error: Datagram already initialised"); }
		}
		else { throw new Exception("Design Error: Incorrect use of method"); }
	};

	/**
	 * Stores the Datagram Packet Header using the given identification.
	 *
	 * @param id an MQeUdpipDatagramPacket.Id which uniquely defines this instance of this Datagram
	 * Packet in the range of datagrams sent from this comms peer.
	 * @param newReaderPort an int which defines the network port whereat the comms peer is reading
	 * from.
	 * @param newConnectionOptions a byte which defines the options that will be used in managing
	 * this conversation with the remote peer.
	 * @param newRetryInterval an int which defines the retry interval for this conversation.
	 * @param newConnectionTimeout an int which defines the connection timeout for this conversation.
	 * @param newOptimismLimit an int which defines the optimism limit for this conversation.
	 */
	public void setDatagramPacket ( Id	id, 
									int newReaderPort,
									byte newConnectionOptions, int newRetryInterval,
									int newConnectionTimeout, int newOptimismLimit ) throws Exception
	{  
		if ( (controlInfo & ControlBit_OPEN) != 0 )
		{
			if ( datagramPacket == null )
			{
					headerLength = (byte) 28;
				synchronized (id)
				{
						wrapCount 		    = id.wrapCount;
						byteCount 		    = id.byteCount;
					connectionOptions   = newConnectionOptions;
					retryInterval       = newRetryInterval; 
					connectionTimeout   = newConnectionTimeout;
					optimismLimit       = newOptimismLimit;
					// An Open packet always advances the Id.
					readerPort 			= newReaderPort;
					// Reserve the data part of the packet.
					id.advance ( headerLength+dataLength );		
				}

				// Create a byte array in the response.
				// Header Data is 8 bytes	ControlInfo, WaitId, and ZeroCheckSum, WrapCount, ByteCount.
					//										(1)	    (1)      (1)         (1)		    (4)
				byte[] data = new byte[headerLength];
				try
				{
						byte[] tmpBytes = null;
					int pos = 0;
					// -----------
					data[pos] = controlInfo;    pos++;
					data[pos] = waitId; 	    pos++;
					data[pos] = 0;     		    pos++;
					data[pos] = wrapCount;	    pos++;
					{							// An int is 4 bytes long
						tmpBytes = intToByte(byteCount);
						for (int i=0; i < tmpBytes.length ; i++)
						{ 
							data[pos] = tmpBytes[i]; 
							pos++;
						}
					}
					{							// An int is 4 bytes long
						tmpBytes = intToByte(readerPort);
						for (int i=0; i < tmpBytes.length ; i++)
						{ 
							data[pos] = tmpBytes[i]; 
							pos++;
						}
					}
					// Layout: readerPort at 8 to 11, options byte at 12, bytes 13 to 15 left zero
					// from allocation, then retryInterval at 16, connectionTimeout at 20 and
					// optimismLimit at 24. This matches the receiving constructor.
					data[pos] = connectionOptions;	    
							pos++;pos++;pos++;pos++; 	   // Pad out the Connection Options after the byte is written
					{									   
						tmpBytes = intToByte(retryInterval);
						for (int i=0; i < tmpBytes.length ; i++)
						{ 
							data[pos] = tmpBytes[i]; 
							pos++;
						}
					}
					{									   
						tmpBytes = intToByte(connectionTimeout);
						for (int i=0; i < tmpBytes.length ; i++)
						{ 
							data[pos] = tmpBytes[i]; 
							pos++;
						}
					}
					{									   
						tmpBytes = intToByte(optimismLimit);
						for (int i=0; i < tmpBytes.length ; i++)
						{ 
							data[pos] = tmpBytes[i]; 
							pos++;
						}
					}

					if ( pos == headerLength )
					{
						setCheckSum ( data );
					  	datagramPacket	= new DatagramPacket (
										data,
										data.length,
										addr,
										port	);
					}
					else 
					{ throw new Exception("Design Error: Header was an unexpected size"); }
				}
				catch (ArrayIndexOutOfBoundsException e)
				{ throw new Exception("Design Error: Header was larger than expected"); }
			}
			else { throw new Exception("Design Error: Datagram already initialised"); }
		}
		else { throw new Exception("Design Error: Incorrect use of method"); }
	}

	/**
	 * Sets the wait id of this datagram, keeping the checksum in step.
	 *
	 * @param newWaitId a byte which is the new wait id with which this datagram will be serialised.
	 */
	public void setWaitId ( byte newWaitId )
	{  
		if ( datagramPacket != null )
		{			
			// Shifts the checksum by the change in data[1] so the bytewise sum stays zero; byte
			// arithmetic wraps modulo 256.
			checkSum	-= ( newWaitId - waitId );
			byte[] data = datagramPacket.getData();
			data[1] = newWaitId;
			data[2] = checkSum;
            datagramPacket.setData(data);
		}	
		// Always stored, so a packet serialised later picks up the new wait id.
		waitId = newWaitId;
	}

	/**
	 * A queue of datagrams waiting to be processed.
	 *
	 */
	protected static class Queue
	{
	   /**
	    * Items in the DatagramPacket queue are aggregates of DatagramPackets and
	    * who's element references the Queue.
	    *
	    */
	   protected class Item 
       { 
         private final Queue owner;
		 public MQeUdpipDatagramPacket packet;
		 public Item prev, next; 
          protected Item () { owner = Queue.this; }
       }
	   
	   /**
	    * holds the raw Item aggregates of DatagramPackets waiting in the Work queue
	    *  Can be accesses using the insert, remove and peek methods 
	    */
	   protected Item head, tail;
       /**
        * An int which is the number of items in the queue.
        */
	   protected int  size;
	   
	   /**
	    * Adds the given DatagramPacket to the queue (in ascending dataIndex sequence).
	    *
	    * @param inserted This is the DatagramPacket to be added
	    */
	   public synchronized void insert(MQeUdpipDatagramPacket inserted) 
	   {  
	      Item p = new Item ();
	      p.packet = inserted;
	      if (tail != null)
	      {
			// Fast path keeps the queue in ascending dataIndex order when packets arrive in order.
			if ( tail.packet.dataIndex < inserted.dataIndex )
        	{
	             p.prev = tail;
	          	 tail.next = p;
	          	 tail = p;
        	}
			else
			{
				Item sit;
				// The scan starts before tail and stops at the first item whose dataIndex is not
				// greater. Equal dataIndex values are kept, and the new item goes after earlier
				// equal items.
				for ( 	sit =  tail.prev; 
						sit != null && sit.packet.dataIndex > inserted.dataIndex;
						sit = sit.prev 								 )
				{ }
				if (sit != null)
	            { 
	                p.prev = sit; 
	                p.next = sit.next;
	             	// sit lies before tail here, so sit.next is never null.
	             	sit.next.prev = p;
	                sit.next = p;
	            }
				else
				{ 
					// No item had a smaller or equal dataIndex, so the new item becomes the head.
					p.next = head;
					head.prev = p;
					head = p; }
			}
	      }
	      else { head = p;  tail = p; }
	      size++;
	   }

	   /**
	    * Removes the datagram packet at the head of this queue.
	    *
		* @return a DatagramPacket which is the datagram at the head of this queue.
	    */
	   public synchronized MQeUdpipDatagramPacket remove() 
	   {  
		  // The queue must not be empty; with a null head this throws NullPointerException. Check
		  // getSize() or peek() first.
		  MQeUdpipDatagramPacket p = head.packet;
		  head = head.next;
	      if (head != null) { head.prev = null; }
	      else { tail = null; }
	      size--;
		  return p;
	   }

	   /**
	    * Retrieves the datagram packet at the head of this queue.  This does not de-queue the
	    * packet.  Only the reference is returned.
	    *
		* @return a DatagramPacket which is the datagram at the head of this queue, or null if it is empty.
	    */
	   public synchronized MQeUdpipDatagramPacket peek() 
	   {  
	      if (head != null)
          {
        	  return head.packet; }
	      else { return null; }
	   }

	   /**
	    * Retrieves an int which is the number of datagrams currently attached to this queue.
	    *
		* @return an int which is the number of datagrams currently attached to this queue
	    */
	   public int getSize()
	   {  return size; }

	   /**
	    * Discards all attached datagrams, clearing this queue.
	    */
	   public synchronized void clear()
	   {  
		   MQeUdpipDatagramPacket p = null; 
		   // remove() takes the same monitor, which Java allows to be re-entered; the loop runs
		   // until size is 0.
		   while(size > 0) { p = remove(); p = null; } 
	   }
	}

	/**
	 * Datagram identification information.  This clarifies this datagram against all others so
	 * that remote comms peers are able to differentiate this information from other information.
	 *
	 */
	public static class Id
	{
		private static Random random = new Random ();
		/**
		 * The byte 0x80 is -128, the lowest wrapCount value.
		 */
		protected byte wrapCount = (byte) 0x80;
		protected int  byteCount;

		/**
		 * Creates a new Id instance with a wrapCount of 0x80 and a random byteCount.
		 */
		public Id () { setState ((byte) 0x80, random.nextInt()); }
		/**
		 * Creates a new Id instance with the given wrapCount and byteCount.
		 *
		 */
		public Id (byte wrapCount, int byteCount) { setState (wrapCount, byteCount);}

		/**
		 * Resets the wrapCount and byteCount in this instance.
		 *
		 * @param wrapCount a Byte which should be used to denote this datagram.
		 * @param byteCount a Int which is the number of bytes previously seen in this communications
		 * session.
		 */
		public synchronized void setState (	byte wrapCount, 
											int  byteCount    )
		{
			this.wrapCount = wrapCount;
			this.byteCount = byteCount;
		}

		/**
		 * Increments the byteCount by the quantity supplied and increments the wrapCount if the
		 * byteCount wraps around.
		 *
		 * @param advance an int which is a the number of bytes to be advanced by the datagram Id.
		 */
		public synchronized void advance ( int advance ) 
		{
			int tmp = byteCount;
			byteCount += advance;
			// A smaller value after adding means the signed int overflowed. For example,
			// Integer.MAX_VALUE - 10 advanced by 20 becomes Integer.MIN_VALUE + 9, so wrapCount is
			// incremented.
			if ( tmp > byteCount ) { wrapCount++; }
		}

		/**
		 * Indicates whether this instance represents a datagram Id which matches the Int and Byte.
		 *
		 * @param reportedWrapCount a byte which is the wrapCount to be checked.
		 * @param reportedByteCount an int which is the byteCount to be checked.
		 * @return a Boolean which is true or false depending on this instance's id matching the
		 * given Int and Byte.
		 */
		public synchronized boolean matches ( 	byte	reportedWrapCount,
			      							int		reportedByteCount )
		{
			boolean result = false;
			if ( ( byteCount == reportedByteCount ) && 
				 ( wrapCount == reportedWrapCount ) ) { result = true; }
			return result;
		}

		/**
		 * Indicates whether this instance has the same wrapCount as the one supplied and a smaller
		 * byteCount than the one supplied.
		 *
		 * @param reportedWrapCount a byte which is the wrapCount to be checked.
		 * @param reportedByteCount an int which is the byteCount to be checked.
		 * @return a Boolean which is true if this instance's id is before the given Int and Byte.
		 */
		public synchronized boolean isBefore (  byte	reportedWrapCount, 
												int     reportedByteCount )
		{
			boolean result = false;
			// Ids in different wraps are neither before nor after each other; the comparison is a
			// signed int comparison.
			if ( byteCount < reportedByteCount )
			{ if ( wrapCount == reportedWrapCount ) { result = true; } }
			return result;
		}

		/**
		 * Indicates whether this instance has the same wrapCount as the one supplied and a larger
		 * byteCount than the one supplied.
		 *
		 * @param reportedWrapCount a byte which is the wrapCount to be checked.
		 * @param reportedByteCount an int which is the byteCount to be checked.
		 * @return a Boolean which is true if this instance's id is after the given Int and Byte.
		 */
		public synchronized boolean isAfter (  	byte	reportedWrapCount, 
				  								int     reportedByteCount )
		{
			boolean result = false;
			if ( byteCount > reportedByteCount )
			{ if ( wrapCount == reportedWrapCount ) { result = true; } }
			return result;
		}

		/**
		 * Retrieves an String which is this datagram's id data.
		 *
		 * @return an String which is this datagram's id data.
		 */
		public synchronized String toString () 
		{
			return new StringBuffer (Byte.toString(wrapCount)).append("/").append(Integer.toString(byteCount)).toString();
		}
	}

}
