package com.ibm.mqe;

/**
  *  Interface that must be followed to configure a user event log capture process. The
  *  activate method can be used to pass user configuration parameters to set up the log.
  * 
  */
public interface MQeEventLogInterface
{

  /** Signals that the Log interface is configured and ready to receive events for logging
    * @param name the configured name of the log. This may be null.
    * @throws Exception if cannot complete or Log cannot be activated.
    */

  public void activate(String name) throws Exception;


  /** Signals that the Log interface should be de-activated.
    */

  public void close()
  ;
  /** Called to log an event object.
    * @param severity the severity of the event
    * @param classID the identifier of the event
    * @param param Object value of the event.
    */

  public void logOutput(byte severity, 
                        int classID, 
                        Object param);
}
