package com.ibm.mqe;

/**
 * This interface is used to define commands executed as part of a Channel exchange.
 * The class must include the methods 'activate' and 'processCommand'.
 * processCommand must return a byte array which contains the reply or can be null if the
 * caller does not require a response.
 */
public interface MQeChannelCommandInterface
{
    public void activate(MQeChannel channel, byte[] buffer) throws Exception;
    public byte[] processCommand(byte[] buffer) throws Exception;

}
