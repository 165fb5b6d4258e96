package com.ibm.mqe;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * MQeChannelManager provides a manager for MQeChannels.
 * This object may be used in combination with a MQeChannelListener to provide a
 *  processor for the listen mechanism.
 *
 * The default channel is a MQeChannel therefore to do anything useful it is likely
 *   that a channel derived from MQeChannel will be needed.
 */
public class MQeChannelManager extends MQe
{
    public static short[] version =
    {
        1, 2, 1
    };
    protected Hashtable channelsTable;
    protected Hashtable globalTable;
    protected int maxChannels = Short.MAX_VALUE;
    protected long totalChannels;
    protected boolean wantTimeOut = true;
    public long totalReqTime = 1;
    public long totalReqsts = 1;

/**
 *  Create a channel manager object
 */
    public MQeChannelManager()
    {
        channelsTable = new Hashtable();
        globalTable = new Hashtable();
    }

/**
 * Send data to a destination and read its response.
 *
 * @param destinationName The destination name to check
 * @param fields          The MQeFields containing the data to send
 * @param data            The data buffer to write
 *
 * @return a bytes       The response from the destination
 */
    protected byte[] checkDestination(String destinationName, MQeFields fields, byte[] data)
                                                          throws Exception
    {
        // Initialise local variables.
        byte[]     chlRsp;
        trace(27,destinationName);

        // Create the adapter to the destination.
        MQeAdapter      dest = newAdapter(destinationName, MQeChannel.Channel_Command, null, -1, -1);
        dest.open(null);
        try
        {
            dest.write("<HEADER>", -1, data);
            // Read the response from the destination
            chlRsp=dest.readEOF("<HEADER><CONTENT>");
        }
        finally
        {
            // Close the adapter to the destination.
            dest.close(null);
        }
        return chlRsp;
    }

/**
 *  Provide access to the channels table.
 * @return    channelsTable
 */
    public Hashtable getChannelsTable()
    {
        return(channelsTable);
    }

/**
 * Access to the global hashtable that is added to each new channel's persistent objects.
 * @return    globalTable
 */
    public Hashtable getGlobalHashtable()
    {
        return(globalTable);
    }

/**
 *  Change the maximum number of channels that the manager can handle.
 * @param    max              channels
 * @return    int that is the previous value
 */
    public int numberOfChannels(int max)
    {
        int last = maxChannels;
        maxChannels = max;
        return(last);
    }

/**
 *  Process messages coming in from the channel listener.
 *  This method is performed on the receiving side of the connection.
 *  Each received buffer is processed and the reply written back on the same adapter,
 *  for as long as the adapter reports a persistent connection.
 * @param    ad               adapter
 */
    public void process(MQeAdapter ad) throws Exception
    {
        byte[]              buff;

        while (true)
        {
            buff =ad.read("<HEADER><CONTENT>",-1);
            if (buff == null)
                break;
            ad.write("<HEADERRSP>",-1,process(ad,buff));
            String  stat = ad.status("<PERSIST>");
            if (!stat.equals("<PERSIST>"))
                break;
        }
    }

/**
 *  Process a received buffer.
 * @param    adapter          channel associated with received buffer
 * @param    buff             a byte array - received buffer
 * @return    a byte array - reply buffer
 */
    public byte[] process(MQeAdapter adapter, byte[] buff) throws Exception
    {
        byte[]              buffer;
        MQeChannel                          channel = null;
        MQeFields                           flds = null;

        try
        {
            flds = new MQeFields(buff);
            long chlID = flds.getLong(MQeChannel.Channel_ID);
            if (chlID == -1)
            {
                // Create a new channel - the content should contain an MQeFields block
                String chlTyp = flds.getAscii(MQeChannel.Channel_Type);
                if ((maxChannels == 0) || (channelsTable.size() < maxChannels))
                {
                    channel = (MQeChannel)(MQe.loader).loadObject(chlTyp);
                    if (channel == null)
                        throw new MQeException(4, "Channel Type");
                    // add the object table to the channel
                    channel.persistentPut("GlobalHashtable", globalTable);
                }
                else
                    throw new MQeException(23, "Channels limit");
                totalChannels = totalChannels + 1;
                MQeFields       resFlds = channel.activateSlave(channelsTable, flds);
                buffer = resFlds.dump();
            }
            else
            {
                channel = (MQeChannel)channelsTable.get(String.valueOf(chlID));
                if (channel == null)
                    throw new MQeException(24,"Channel ID");
                // extract content of MQeFields
                long    Tmr = System.currentTimeMillis();
                MQeFields       result = channel.processData(adapter, flds);
                Tmr = System.currentTimeMillis() - Tmr;
                totalReqTime = totalReqTime + Tmr;
                totalReqsts = totalReqsts + 1;
                buffer = (result.dump());
            }
        }
        catch (NoClassDefFoundError e2)
        {
	   	    flds = new MQeFields();
            flds.putAscii(MQeChannel.Channel_Error, e2.toString());
            buffer = flds.dump();
        }
        catch (Exception e3)
        {
            if (MQe.debugExcept && !(e3 instanceof MQeException))
                e3.printStackTrace();
            flds = new MQeFields();
            if(e3 instanceof MQeException)
            {
                  flds.putAscii(MQeChannel.Channel_Error, e3.getMessage());
                  flds.putInt(MQeChannel.Channel_ErrorCode, ((MQeException)e3).code());
            }
            else
            {
                  if (channel != null)
                      channel.close();
                  flds.putAscii(MQeChannel.Channel_Error, e3.toString());
            }
            buffer = flds.dump();
        }
        return(buffer);
    }

/**
 *  Timeout all the Channels.
 * @param    timeLimit        timeLimit in Milliseconds
 */
    public void timeOut(long timeLimit)
    {
        if (wantTimeOut)
        {
            wantTimeOut = false;
            // Get an enumeration of all the channels defined on this queue manager.
            Enumeration en = channelsTable.elements();
            while (en.hasMoreElements())
            {
                try
                {
                    MQeChannel chl = (MQeChannel)en.nextElement();
                    timeOut(chl, timeLimit);
                }
                catch (Exception e)
                {
                }
            }
            wantTimeOut = true;
        }
    }

/**
 *  timeOut
 * @param    channel          channel
 * @param    timeLimit        timeLimit in millisecs
 */
    public void timeOut(MQeChannel channel, long timeLimit) throws Exception
    {
      if(timeLimit == 0 || channel.idle(timeLimit))
      {
          trace(26, channel.id());
          channel.close();
      }
    }

/**
 *  Return the total number of channels that have been created by this ChannelManager.
 * @return    totalChannels as a long
 */
    public long totalNumberOfChannels()
    {
        return(totalChannels);
    }
}
