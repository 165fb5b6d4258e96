package com.ibm.mqe;

/**
 * The MQeSecurityInterface provides a set of definitions required to handle
 * the configuration commands and response messages for the remote
 * configuration of a queue manager.
 **/
public interface MQeSecurityInterface
{
     // This is the type value for a new adapter
     public final static String Adapter = "NewAdapter";
     
     // This is the type value for a map file alias reference
     public final static String Alias = "Alias";

     // This is the type value for a custom extension allowed which can be
     // called by MQeChannelCommand
     public final static String Command = "ChannelCommand";
     
     // This is the type value for a MapFile descriptor
     public final static String MapFile = "MapFile";            
     
     /**
      * allow and disAllow take the same user code and password pair, so an entry granted by one
      * can be withdrawn by the other.
      */
     public void allow(String userCode, String password) throws Exception;
     
     public void alias(String name, String secureType) throws Exception;
     
     public void channelCommand(String className) throws Exception;
     
     public void disAllow(String userCode, String password) throws Exception;
     
     public void lock();
     
     /**
      * Type constants above name the kinds of entries this interface configures.
      */
     public void mapFileDescriptor(String secureName, Object descriptor) throws Exception;
     
     public void newAdapter(String className, Object adapter, Object options) throws Exception;
}
