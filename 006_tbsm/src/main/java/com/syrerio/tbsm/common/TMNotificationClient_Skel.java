/*
 * Receives remoteEventOccurred calls over RMI for a TMNotificationClient. dispatch checks the
 * method or interface hash, reads the single TMNotificationEvent argument, invokes the client and
 * returns an empty void result. Only operation 0 exists; any other number is rejected.
 */
package com.syrerio.tbsm.common;

/** 
 * RMI skeleton class containing information about the TMNotificationClient client.
 * 
 * @see com.syrerio.tbsm.common.TMNotificationClient 
 */ 
public final class TMNotificationClient_Skel implements java.rmi.server.Skeleton { 

  /** methods supported by server skeleton */ 
  private static final java.rmi.server.Operation[] operations = { 
    new java.rmi.server.Operation("void remoteEventOccurred(com.syrerio.tbsm.common.TMNotificationEvent)") }; 
  /** hash of supported interface for verifiying client stub */ 
  private static final long interfaceHash = 8735452454523512300L;
 
  /**
   * Constructs a TMNotificationClient_Skel. 
   */     
  public TMNotificationClient_Skel() {}
 
  public void dispatch(java.rmi.Remote obj, 
                       java.rmi.server.RemoteCall call, 
                       int opnum, long hash) 
  throws Exception { 

   // A negative opnum means the caller identified the method by its hash, which must match the one
   // known method and is mapped to operation 0; otherwise the interface hash must match.
   if(opnum<0) {
      if(hash != 5078913742614759169L) {
        throw new java.rmi.UnmarshalException("invalid method hash");
      }
      opnum =0;
   } else if(hash != interfaceHash) {
      throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");
   }

    /* cast to narrower type only from within the method */ 
    TMNotificationClient server = (TMNotificationClient) obj; 

    switch (opnum) { 
    case 0: 
      { 
        com.syrerio.tbsm.common.TMNotificationEvent e; 
        try { 
          java.io.ObjectInput in = call.getInputStream();
          e = (com.syrerio.tbsm.common.TMNotificationEvent) in.readObject(); 
        } catch (java.io.IOException io) { 
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", io);
        } catch (java.lang.ClassNotFoundException cnf) { 
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
        } finally { 
          // The input stream is released whether or not unmarshalling succeeded, before the client
          // method runs.
          call.releaseInputStream();
        } 
        server.remoteEventOccurred(e); 
        
        try { 
          // Opens the normal-result stream with nothing written, since the method returns void; an
          // exception from remoteEventOccurred leaves dispatch before this point.
          call.getResultStream(true); 
        } catch (java.io.IOException io) { 
         throw new java.rmi.MarshalException("error marshalling return", io);
        }        
        
        break; 
      } 

    default: 
      throw new java.rmi.UnmarshalException("invalid method number");
    } 

  }
 
  public java.rmi.server.Operation[] getOperations() { 
    // Returns a copy so callers cannot change the shared operations array.
    return (java.rmi.server.Operation[]) operations.clone(); 
  }
}
