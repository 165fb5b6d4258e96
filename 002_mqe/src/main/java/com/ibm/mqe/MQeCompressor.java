/*
 * This is a base compression attribute whose hooks all do nothing. compress and decompress return
 * the buffer unchanged, the activation and control hooks return null, and close and slaveResponse
 * are empty. Subclasses override these hooks to transform channel data in both directions.
 */
package com.ibm.mqe;

/**
 * This is the data compression attribute for the MQe packages.
 * The default implementation passes data through unchanged.
 */
public class MQeCompressor extends MQe
{
    public static short[] version =
    {
        1, 2, 1
    }
    ;
    public byte[] activateMaster(MQeChannel channel,MQeAttribute attribute) throws Exception
    {
        return(null);
    }
    public byte[] activateSlave(MQeChannel channel,MQeAttribute attribute,byte[] data) throws Exception
    {
        return(null);
    }
    public void close(MQeChannel channel,MQeAttribute attribute)
    {
    }
    public byte[] compress(MQeChannel channel, MQeAttribute attribute, byte[] data) throws Exception
    {
        // Default attribute just returns the buffer
        return(data);
    }
    protected byte[] control(MQeChannel channel,MQeAttribute attribute,byte[] data) throws Exception
    {
        return(null);
    }
    public byte[] decompress(MQeChannel channel, MQeAttribute attribute, byte[] data) throws Exception
    {
        return(data);
    }
    /**
     * Any two compressors whose type() strings match count as equal, whatever other state they
     * hold. Other objects fall back to MQe's equality.
     */
    public boolean equals(Object other)
    {
        if (other instanceof MQeCompressor)
            return(type().equals(((MQeCompressor)other).type()));
        else
            return(super.equals(other));
    }
    public void slaveResponse(MQeChannel channel,MQeAttribute attribute,byte[] data) throws Exception
    {
    }
}
