package com.ibm.mqe;

import java.util.Hashtable;

/**
 * MQeChannel is a superclass for logical channels used by MQe.
 *
 * MQeChannel provides a generic framework of methods for communicating with other applications.
 * All channels must be extensions of this class and have a corresponding slave channel.
 *
 * The destination passed when activating a master channel is either null (a local channel),
 *  a destination name, an array of adapter creation parameters or an MQeAdapter object.
 *  Any other object type causes an MQeException to be thrown.
 *
 * Only attribute types derived from MQeAttribute are supported.
 *
 * The following channel command strings are reserved:
 * <br>"[Close]"
 * <br>"[Control]"
 * <br>"[Attrib]"
 *
 * <b>Fields within the channel MQeFields</b>
 * <br> Channel_ID - long
 * <br> Channel_Type - ascii
 * <br> Channel_Data - byte[]
 * <br> Channel_Cmd - byte[]
 * <br> Channel_Attribute - ascii
 * <br> Channel_RouteNode - ascii
 * <br> Channel_Error - ascii
 * <br> Channel_ErrorCode - int
 */
public class MQeChannel extends MQe
{
    public static short[] version =
    {
        1, 2, 1
    };

    /**
     *  ID field <b>Field name</b> Channel_ID <b>Type</b> long
     */
    public static final String Channel_ID = "\u0080";

    /**
     *  Channel Type field <b>Field name</b> Channel_Type <b>Type</b> String
     */
    public static final String Channel_Type = "\u0081";

    /**
     *  Channel Data field <b>Field name</b> Channel_Data <b>Type</b> Byte Array
     */
    public static final String Channel_Data = "\u0082";

    /**
     *  Channel command sent to slave <b>Field name</b> Channel_Cmd <b>Type</b> byte array
     */
    public static final String Channel_Cmd = "\u0083";

    /**
     *  Channel object field <b>Field name</b> Channel_Object
     */
    public static final String Channel_Object = "\u0084";

    /**
     *  Identifies error messages <b>Field name</b> Channel_Error <b>Type</b> ASCII
     */
    public static final String Channel_Error = "\u0085";

    /**
     *  Used to pass routing information <b>Field name</b> Channel_RouteNode <b>Type</b> ASCII
     */
    public static final String Channel_RouteNode = "\u0086";

    /**
     *  Channel reply field <b>Field name</b> Channel_Reply
     */
    public static final String Channel_Reply = "\u0087";

    /**
     *  Attribute is included in channel description to handle data content. <b>Field name</b> Channel_Attribute <b>Type</b> ASCII
     */
    public static final String Channel_Attribute = "\u0088";

    /**
     *  Identifies error codes <b>Field name</b> Channel_ErrorCode <b>Type</b> INT
     */
    public static final String Channel_ErrorCode = "\u0089";

    /**
     *  Tag to identify local activity <b>Field name</b> Channel_Local <b>Type</b> String
     */
    public static final String Channel_Local = "LocalChannel";

    /**
     *  Channels also use the command '?Channel' <b>Field name</b> Channel_Command <b>Type</b> String
     */
    public static final String Channel_Command = "?Channel";

    protected Hashtable channelTable;

    // Objects kept with this channel, e.g. channel commands, looked up by key
    protected Hashtable persistent = new Hashtable();
    protected boolean closed = false; // True when the channel object has been initialised and then closed

    protected boolean enabled = false;
    protected boolean slave = false;

    protected long createTime;
    protected long sid = -1;   // Channel ID, -1 if not created.
    protected long timeStamp; // Time of the last operation on this channel.
    protected static final String CloseCmd = "[Close]";
    public static final String CtrlCmd = "[Control]";
    public static final String AttrCmd = "[Attrib]";
    protected MQeAttribute attribute;
    protected MQeAdapter commsFile; // Default communication channel interface
    protected String realDestination;   // Final destination for channel message
    protected String destination;
    protected String channelCommand = Channel_Command;

/**
 *  Create an uninitialised channel object.
 */
    public MQeChannel() throws Exception
    {
    }

/**
 *  Create a channel object and activate it as the master.
 * @param    attribute        an optional attribute
 * @param    target           an optional destination
 */
    public MQeChannel(MQeAttribute attribute,Object target) throws Exception
    {
        activateMaster(null,attribute,target);
    }

/**
 *  Create a channel object with a route and activate it as the master.
 * @param    attribute        an optional attribute
 * @param    route            final destination for channel messages
 * @param    target           an optional destination
 */
    public MQeChannel(MQeAttribute attribute,String route,Object target) throws Exception
    {
        realDestination = route;
        activateMaster(null,attribute,target);
    }

/**
 *  Activate the object after creation.
 * @param    fields           an MQeFields object
 * @param    channelAttribute an optional attribute, default == null
 * @param    target           an optional destination, default == null
 * @return    an MQeFields object
 */
    public synchronized MQeFields activateMaster(MQeFields fields,MQeAttribute channelAttribute,Object target) throws Exception
    {
        createTime = System.currentTimeMillis();
        timeStamp = createTime;
        attribute = channelAttribute;
        sid = -1;

        if (target == null)
        {
            // Use null object
            commsFile = null;
        }
        else if ((target instanceof String) || (target instanceof String[]))
        {
            Object      mdl = null;
            String      moduleName[] = null;
            String      dest;

            if (target instanceof String[])
                moduleName = (String[])target;
            else
            {
                dest = (String)target;
                moduleName = new String[3];
                moduleName[0] = dest;
                moduleName[1] = channelCommand;
                moduleName[2] = null;
            }
            commsFile = newAdapter(moduleName[0], moduleName[1], moduleName[2], -1, -1);
        }
        else if (target instanceof MQeAdapter)
            commsFile = (MQeAdapter)target;
        else
            throw new MQeException(22, "Destination Object");

        if (fields == null)
            fields = new MQeFields();
        fields.putLong(Channel_ID,sid);
        fields.putAscii(Channel_Type,type());
        if (channelAttribute != null)
        {
            fields.putAscii(Channel_Attribute,attribute.type());
            channelAttribute.activateMaster(this,fields);
        }

        MQeFields       res;

        if (commsFile == null)
        {
            // Use local channel
            res = activateSlave(null, fields);
            sid = -1;   // Reset slave ID as both sides share the same channel
        }
        else
        {
            // Set Destination to name of channel manager we are communicating with
            destination = commsFile.descriptor();
            res = processRequest(fields);
            checkError(res);
            sid = res.getLong(Channel_ID);
        }
        slaveResponse(res);
        // The returned MQeField block can contain more MQeFields.
        return(res);
    }

/**
 *  Activate the object from a slave invoked creation.
 * @param    table            table of channels
 * @param    fields           an MQeFields object - message contents
 * @return    an MQeFields object
 */
    public synchronized MQeFields activateSlave(Hashtable table, MQeFields fields) throws Exception
    {
        channelTable = table;
        slave = true;
        // Start the attribute
        createTime = System.currentTimeMillis();
        timeStamp = createTime;
        // Create the channel unique ID.
        generateChannelID();
        trace(22,sid);
        if (channelTable != null)
            channelTable.put(id(),this);

        MQeFields       response = new MQeFields();

        if (fields.contains(MQeChannel.Channel_Attribute))
        {
            String  s = fields.getAscii(Channel_Attribute);
            attribute = (MQeAttribute)loader.loadObject(s);
            attribute.activateSlave(this, fields, response);
        }
        response.putLong(Channel_ID, sid);
        if (realDestination != null)
            response.putAscii(Channel_RouteNode, realDestination);
        enabled = true;
        return (response);
    }

/**
 *  Change the object attribute after creation.
 * @param    rule             an MQeRule object
 * @param    newAttribute     an MQeAttribute object
 */
    public synchronized void changeAttribute(MQeRule rule,MQeAttribute newAttribute) throws Exception
    {
        if (attribute == null)
            throw new MQeException(12, "No attribute");
        else
        {
            // Normalise the key type to a supported key type
            newAttribute.setKey(newAttribute.keyType());
            attribute.change(this, rule, newAttribute);
        }
    }

/**
 *  Return the length of time that this channel has been available in milliseconds.
 * @return    currTime - createTime
 */
    public long channelTime()
    {
        long            currTime = System.currentTimeMillis();

        return(currTime - createTime);
    }

/**
 *  Check for an Error Message
 * @param    fields           the reply fields
 */
    protected static void checkError(MQeFields fields) throws Exception
    {
        if (fields.contains(Channel_Error))
        {
            String      s = fields.getAscii(Channel_Error);

            if(fields.contains(Channel_ErrorCode))
                throw new MQeException(fields.getInt(Channel_ErrorCode), s);
            else
                throw new Exception(s);
        }
    }

/**
 *  Close the Channel - this method is not final to allow specialisation of channels.
 */
    public synchronized void close()
    {
        if (enabled)
        {
            try
            {
                  command(CloseCmd, null);
            }
            catch (Exception e)
            {
            }
        }
        enabled = false;
        if (commsFile != null)
        {
            try
            {
                commsFile.close("<FINAL>");
            }
            catch (Exception e)
            {
            }
        }
        if (channelTable != null)
            channelTable.remove(id());
        commsFile = null;
        closed = true;
        attribute = null;
        persistent = new Hashtable();
        trace(23,sid);
        sid = -1;
    }

/**
 *  Send a basic command and process it at the destination.
 * @param    cmd              command
 * @param    data             a byte array
 * @return    a byte array - reply from the slave
 */
    public synchronized byte[] command(String cmd,byte[] data) throws Exception
    {
        if (closed)
            throw new MQeException(10, "Channel closed");
        MQeFields       f = new MQeFields();
        f.putLong(MQeChannel.Channel_ID, sid);
        f.putArrayOfByte(MQeChannel.Channel_Cmd, encodeData(asciiToByte(cmd)));
        f.putArrayOfByte(MQeChannel.Channel_Data,encodeData(data));
        MQeFields       res;

        if (commsFile == null)
            res = processData(null, f);
        else
            res = processRequest(f);
        checkError(res);
        return(decodeData(res.getArrayOfByte(MQeChannel.Channel_Data)));
    }

/**
 *  Send a basic command and process it at the destination.
 * @param    cmd              command
 * @param    request          an MQeFields object
 * @param    reply            an MQeFields object
 * @param    fixedLength      true for fixed length numbers
 */
    public synchronized void command(String cmd, MQeFields request, MQeFields reply, boolean fixedLength) throws Exception
    {
        reply.restore(command(cmd, request.dump(fixedLength)), fixedLength);
    }

/**
 *  Checks to see that a channel is currently connected.
 * @return    boolean
 */
    public boolean connected() throws Exception
    {
        if(enabled && !closed)
            return(true);
        else
            return(false);
    }

/**
 *  Decode the contents from a input buffer using the currently defined attribute.
 * @param    data             a byte array
 * @return    a byte array - decoded data
 */
    protected byte[] decodeData(byte[] data) throws Exception
    {
        // Update the channel timer so that the channel is not automatically closed
        timeStamp = System.currentTimeMillis();

        if ((attribute == null) || (data == null))
            return(data);
        else
            return(attribute.decodeData(this, data, 0, data.length));
    }

/**
 *  Encode the contents into a buffer using the currently defined attribute.
 * @param    data             a byte array
 * @return    a byte array - encoded data
 */
    protected byte[] encodeData(byte[] data) throws Exception
    {
        // Update the channel timer so that the channel is not automatically closed
        timeStamp = System.currentTimeMillis();

        if ((attribute == null) || (data == null))
            return(data);
        else
            return(attribute.encodeData(this, data, 0, data.length));
    }

/**
 *  Compare this channel with another object. A String is compared with the destination,
 *  an MQeAttribute with the attribute and an MQeAdapter with the adapter.
 *
 * @param   rhs   The object to compare
 * @return boolean true if they are equal
 *
 */
    public boolean equals(Object rhs)
    {
        if (rhs instanceof String)
        {
            // Must be a string for destination name.
            return (destination != null && destination.equals((String)rhs));
        }
        else if (rhs instanceof MQeAttribute)
        {
            return (attribute != null && attribute.equals(rhs));
        }
        else if (rhs instanceof MQeAdapter)
        {
            return (commsFile.equals(rhs));
        }
        return (super.equals(rhs)) ;
    }

/**
 *  Close the channel when the object is finalized.
 */
    public void finalize()
    {
        try
        {
            close();
        }
        catch (Exception e)
        {
        }
        super.finalize();
    }

/**
 *  Create a unique ID for the channel
 */
    protected void generateChannelID() throws Exception
    {
        sid = uniqueValue();
    }

/**
 *  getAttribute
 * @return    an MQeAttribute object
 */
    public MQeAttribute getAttribute()
    {
        return(attribute);
    }

/**
 *  Provide this channel's command string
 * @return    the Channel command string
 */
    public String getCommand()
    {
        return(channelCommand);
    }

/**
 * Get the channel destination
 *
 * @return String        destination name
 */
    protected String getDestination()
    {
        return (destination);
    }

/**
 *  Ask the channel for its current ID.
 * @return    id or LocalChannel if not allocated
 */
    public String id()
    {
        if (sid == -1)
            return(Channel_Local);
        else
            return(String.valueOf(sid));
    }

/**
 *  Test to see if the channel is idle by comparing currentTime and timeStamp
 * @param    timeLimit        idle time limit in milliseconds
 * @return    true if channel is idle
 */
    public boolean idle(long timeLimit)
    {
        if (timeStamp < (System.currentTimeMillis() - timeLimit))
            return(true);
        else
            return(false);
    }

/**
 *  loadCommand
 * @param    cmd              name of the command to load
 * @param    data             a byte array
 * @return    a Object
 */
    protected Object loadCommand(String cmd, byte[] data) throws Exception
    {
        if (cmd == null)
            throw new MQeException(2, "Not supported");

        Object       ob = (MQe.loader).loadObject(cmd);
        ((MQeChannelCommandInterface)ob).activate(this,data);
        return(ob);
    }

/**
 * Get an object from this channel's persistent hashtable.
 *
 * @param  key                  The key for the object to retrieve
 *
 * @return Object               The object that was stored with the specified key
 *
 */
    public Object persistentGet(String key)
    {
        if((key == null) || (persistent == null))
            return(null);
        else
            return(persistent.get(key));
    }

/**
 * Store an object in this channel's persistent hashtable under a generated key.
 *
 * @param         value            the object to store
 *
 * @return        String           the key
 * @exception     Exception
 */
    public String persistentPut(Object value) throws Exception
    {
        return(persistentPut(null, value));
    }

/**
 * Store an object in this channel's persistent hashtable.
 *
 * @param         key              the key, or null to generate one
 * @param         value            the object to store
 *
 * @return        String           the key
 * @exception     Exception
 */
    public String persistentPut(String key, Object value) throws Exception
    {
        if (closed)
            throw new MQeException(10, "Channel closed");
        if(key == null)
            key = String.valueOf(uniqueValue());
        if(value != null)
            persistent.put(key, value);
        return(key);
    }

/**
 * Remove an object from this channel's persistent hashtable.
 *
 * @param     key
 *
 */
    public void persistentRemove(String key)
    {
        persistent.remove(key);
    }

/**
 * Number of objects in this channel's persistent hashtable.
 */
    public int persistentSize()
    {
        return(persistent.size());
    }

/**
 *  Process a channel close request.
 */
    protected void processClose() throws Exception
    {
        enabled = false;
        if (attribute != null)
        {
            try
            {
                attribute.close(this);
            }
            catch (Exception e)
            {
            }
        }
        attribute = null;
        persistent = new Hashtable();
        if (channelTable != null)
            channelTable.remove(id());
        trace(23,id());
    }

/**
 *  Process a control command.
 * @param    request          an MQeFields object
 * @return    an MQeFields object
 */
    protected MQeFields processControl(MQeFields request) throws Exception
    {
        throw new MQeException(2, "Not supported");
    }

/**
 *  Process a received data buffer.
 * @param    chl              adapter
 * @param    request          an MQeFields object
 * @return    an MQeFields object
 */
    public synchronized MQeFields processData(MQeAdapter chl, MQeFields request) throws Exception
    {
        // extract content of MQeFields
        byte[] cmdBytes = decodeData(request.getArrayOfByte(MQeChannel.Channel_Cmd));
        String cmdStr = byteToAscii(cmdBytes);
        byte[] data = decodeData(request.getArrayOfByte(MQeChannel.Channel_Data));

        trace(28,new String[] {id(), cmdStr});

        byte[]  res = null;

        if (cmdStr.equals(MQeChannel.CloseCmd))
        {
            try
            {
                processClose();
                if(chl.status("<PERSIST>").equals("<PERSIST>"))
                    chl.control("<PERSIST>",null);
            }
            catch (Exception e)
            {
            }
        }
        else if (cmdStr.equals(MQeChannel.CtrlCmd))
        {
            MQeFields       rsp = processControl(new MQeFields(data));
            res = rsp.dump();
        }
        else if (cmdStr.equals(MQeChannel.AttrCmd))
        {
            if (attribute == null)
                throw new MQeException(20, "No attribute");
            MQeFields       rsp = attribute.processControl(this, new MQeFields(data));
            if (rsp != null)
                res = rsp.dump();
        }
        else
        {
            MQeChannelCommandInterface      cmd = null;
            cmd = (MQeChannelCommandInterface)persistentGet(cmdStr);
            if (cmd == null)
            {
                MQeSecurityInterface    perCmd = permissionObject(null);

                if (perCmd != null)
                    perCmd.channelCommand(cmdStr);
                cmd = (MQeChannelCommandInterface)loadCommand(cmdStr, data);
            }
            res = cmd.processCommand(data);
        }

        MQeFields       bufferFlds = new MQeFields();
        bufferFlds.putArrayOfByte(MQeChannel.Channel_Data,encodeData(res));
        return(bufferFlds);
    }

/**
 *  Send the request to the channel and wait on the response.
 * @param    request          an MQeFields object
 * @return    an MQeFields object
 */
    protected synchronized MQeFields processRequest(MQeFields request) throws Exception
    {
        // Send request to slave and wait for response
        // The request is an already set-up fields block
        // sid indicates the remote file number for the channel (prior to activation, sid == -1)

        if (closed)
            throw new MQeException(10, "Closed");

        if (realDestination != null)
            request.putAscii(MQeChannel.Channel_RouteNode, realDestination);

        byte[] requestBytes = request.dump();
        write(requestBytes);
        trace(9, new String[] {"Channel", String.valueOf(requestBytes.length)});
        byte[] res = read();
        trace(8, new String[] {"Channel", String.valueOf(res.length)});
        return(new MQeFields(res));
    }

/**
 *  Return the qualityOfService field from the associated adapter
 * @param    options          an Options object
 * @return    an MQeFields object
 */
    public MQeFields qualityOfService(Object options)
    {
        if (commsFile == null)
            return(null);
        return(commsFile.qualityOfService(options));
    }

/**
 *  Read a reply
 * @return    a byte array
 */
    protected byte[] read() throws Exception
    {
        return(commsFile.read("<HEADER><CONTENT>", -1));
    }

/**
 *  Set the command for a Channel
 * @param    command          Channel command string
 */
    public void setCommand(String command)
    {
        channelCommand = command;
    }

/**
 *  Define where the channel message is routed after processing at the slave.
 * @param    route            destination for the actual data region
 */
    protected void setRoute(String route) throws Exception
    {
        realDestination = route;
    }

/**
 *  slaveResponse
 * @param    response         an MQeFields object
 */
    public void slaveResponse(MQeFields response) throws Exception
    {
        trace(24, null);

        if (attribute != null)
            attribute.slaveResponse(this, response);

        if (response.contains(Channel_RouteNode))
            realDestination = response.getAscii(Channel_RouteNode);
        enabled = true;
    }

/**
 *  Write a Query out to the channel
 * @param    buff             a byte array
 */
    protected void write(byte[] buff) throws Exception
    {
        // Create the adapter if there is none
        if (commsFile == null)
            commsFile = newAdapter(destination, channelCommand, null, -1, -1);
        commsFile.open("<RESET>");
        commsFile.write("<HEADER>", -1, buff);
    }
}
