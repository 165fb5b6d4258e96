/*
 * Listens for messages on a transport and answers them, keeping registration state in a shared
 * session object and in a database. The constructor opens the database handler, which is either
 * the BCP variant or the plain one depending on a property. It then builds the XML parser, loads
 * registration records into the session info, and creates a transport from a properties file
 * before registering itself as that transport's listener. Each arriving message is parsed,
 * processed against the session info and database, and answered with a normal reply or an error
 * reply. shutdown stops the transport, waits for in-flight messages, then checkpoints and closes
 * the database.
 */
package com.syrerio.tbsm.commonlistener;

import com.ibm.logging.Gate;
import com.ibm.logging.Logger;
import com.ibm.logging.TraceLogger;
import com.syrerio.commonlistener.transport.Transport;
import com.syrerio.commonlistener.transport.TransportException;
import com.syrerio.commonlistener.transport.TransportMessageEvent;
import com.syrerio.commonlistener.transport.TransportMessageIF;
import com.syrerio.commonlistener.transport.TransportMessageListenerIF;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

/**
 * Calls to messageArrived are counted through the main program's thread count, which is how
 * shutdown knows when in-flight work has finished.
 */
public class ASIMQeListener
   implements TransportMessageListenerIF
{
   //private transport
   private Transport transport;

   //the XML Reader for this session
   private ASIListenerXMLHandler ivXmlHandler;
   
   //jdbc Handle
   private ASIJDBCHandler jdbcHandler;

   // Session information for all managed engines
   private ASISessionInfo sessionInfo;

   /**
    * Becomes true only once the transport has accepted this object as its listener; inactivate and
    * activate flip it under synchronization, while isActive reads it without a lock.
    */
   private boolean active;
   
   //reference back to main program.  Needed for shutdown.
   private ASICommonlistener aCL;
	
   
   //Trace
   protected static TraceLogger ivTraceLogger;

   private final static int ROLLBACK_STATE = 3;
   
   /**
    * Constructor for the transport listener.  Here we connect to the database
    * set up the transport and initialize the session object.
    * 
    * input:  aCL - a reference to the main program
    *         
    * output:  none
    */  
   public ASIMQeListener(ASICommonlistener aCL) throws ASIException{

     try{
	   // Fetched before anything else because every later step, including the error paths, traces
	   // through it; the field is static, so each new instance replaces the logger seen by all
	   // instances.
	   ivTraceLogger = ASICommonlistener.getProperty().getTraceLogger();   
	   if (((Gate) ivTraceLogger).isLogging ){
          ((Logger) ivTraceLogger).entry(16384L, this, "ASIMQeListener" );
       }

	   // Stays false until listener registration succeeds, so a constructor that fails part-way
	   // never reports itself active.
	   active=false;
	   this.aCL = aCL;

	   //Create the session structure
       //This contains all of the session crumbs for the engines we manage
	   sessionInfo = ASICommonlistener.getSessionInfo();

       //Connect to the database
       try{
		   // Both branches yield an ASIJDBCHandler, so the rest of the class works the same
		   // whichever one is chosen.
		   if (ASICommonlistener.getProperty().isBCPEnabled() ){
		       jdbcHandler = new ASIJDBCHandlerBCP(ASICommonlistener.getProperty());		   	
		   }
		   else{
			   jdbcHandler = new ASIJDBCHandler(ASICommonlistener.getProperty());
		   }
       }
       catch (ASIException sqlce) {
       	if ( ((Gate) ivTraceLogger).isLogging )
             ((Logger) ivTraceLogger).text(1L, this, "ASIMQEListener", "ERROR: Unable to initialize JDBC");       	
       	// Rethrown unchanged because nothing else has been opened yet, so there is nothing to
       	// release.
       	throw sqlce;
       }

	   //initialize the XML handler
	   try{
		   ivXmlHandler = new ASIListenerXMLHandler(ASICommonlistener.getProperty());
	   }
	   catch (Exception e){
	     if ( ((Gate) ivTraceLogger).isLogging )
	         ((Logger) ivTraceLogger).text(1L, this, "ASIMQEListener", "ERROR: Unable to XML Reader"); 
		 // From here on the database handler is open, so every failure path closes it before
		 // throwing to avoid leaving the connection behind.
		 jdbcHandler.close();
		 throw new ASIException(e.getMessage());
	   }
	   try {      
		// Registration records are loaded before their instance checkpoints; a failure in either
		// is only traced, and construction continues with whatever the session info already holds.
		jdbcHandler.getCLRegistration(sessionInfo);
        jdbcHandler.getCLRegistrationInstanceCkPt(sessionInfo);
	   }
	   catch (Exception e){
		 if ( ((Gate) ivTraceLogger).isLogging )
		   ((Logger) ivTraceLogger).text(4L, this, "ASIMQEListener", "ERROR: Unable to get registration records: " + e.getMessage());          
	   }
		
	    
       try { 
		 // ----------------------------------------------------------------
		 // Get a properties file, use that to set up the transport.
		 // ----------------------------------------------------------------
		 File propFile = new File("ASICommonlistener.properties");
		 // The file name is relative, so it resolves against the process working directory; if it
		 // is absent, FileInputStream throws FileNotFoundException, which is handled below.
		 Properties props = new Properties();
		 FileInputStream propInput = new FileInputStream(propFile);
		 try {
		   props.load(propInput);
		 }
		 finally {
		   // Closing in finally releases the stream even when load fails part-way through the
		   // file.
		   propInput.close();
		 }

		 // ----------------------------------------------------------------
		 // Get a transport, then register as a message listener.
		 // and indicate that the transport, and listener are active.
		 // ----------------------------------------------------------------
		 String ivTaskName = null;
		 String ivChannelName = null;
		 if ( ((Gate) ivTraceLogger).isLogging )
		   ((Logger) ivTraceLogger).text(1L, this, "ASIMQeListener", "INFO:  Creating transport");          

		 // The transport implementation and its settings come entirely from the loaded properties.
		 transport = Transport.getTransport(props);
		 if ( ((Gate) ivTraceLogger).isLogging )
		   ((Logger) ivTraceLogger).text(1L, this, "ASIMQeListener", "INFO:  Setting message listener");          

		 // After this call the transport may invoke messageArrived, so the session info, handlers
		 // and parser must already be assigned, as they are by this point.
		 transport.setTransportMessageListener(this);
		 active=true;

         if ( ((Gate) ivTraceLogger).isLogging )
        	 ((Logger) ivTraceLogger).text(1L, this, "AISMQeListener", "INFO:  Creating XML Handler");
         
	   }
       catch (TransportException te) {
	       if ( ((Gate) ivTraceLogger).isLogging )
	       {
		 	   ((Logger) ivTraceLogger).text(4L, this, "AISMQeListener","ERROR:  TransportException: " + te.getErrorCode() );
			   ((Logger) ivTraceLogger).stackTrace(4L, this, "ASIMQeListener");
           }
           else
           {
		     // With tracing off, transport errors still reach standard error so a failed start is
		     // not silent.
		     System.err.println("TransportException, error = " + te.getErrorCode());
		     te.printStackTrace();
           }
		   jdbcHandler.close();
		   throw new ASIException(te.getMessage());
	   }
       catch (FileNotFoundException fe) {
	       if ( ((Gate) ivTraceLogger).isLogging )
	       {
		 	   ((Logger) ivTraceLogger).text(4L, this, "AISMQeListener","ERROR:  FileNotFoundException: " + fe );
			   ((Logger) ivTraceLogger).stackTrace(4L, this, "ASIMQeListener");
           }
           else
           {
		     System.out.println("File not found exception: " + fe.getMessage());
           }
		 
         fe.printStackTrace();
         jdbcHandler.close();
         throw new ASIException(fe.getMessage());

       }
       catch (IOException ioe) {
	       if ( ((Gate) ivTraceLogger).isLogging )
	       {
		 	   ((Logger) ivTraceLogger).text(4L, this, "AISMQeListener","ERROR:  IOException: " + ioe );
			   ((Logger) ivTraceLogger).stackTrace(4L, this, "ASIMQeListener");
           }
           else
           {
             System.out.println("IO Exception: " + ioe.getMessage());
           }
           ioe.printStackTrace();
           jdbcHandler.close();
           throw new ASIException(ioe.getMessage());
       }
       catch (RuntimeException re) {
           jdbcHandler.close();
           // The runtime exception is rethrown only after closing the database, but the outer
           // catch below still converts it into an ASIException.
           throw re;
       }
     }
     catch (Exception e1)    
     {
       // Every exception from the steps above, including the ASIExceptions thrown by the inner
       // handlers, ends up here and is rewrapped; callers therefore always receive an ASIException
       // that carries only the message, and the original stack trace is printed.
       if ( ((Gate) ivTraceLogger).isLogging )
       {
		 	 ((Logger) ivTraceLogger).text(4L, this, "AISMQeListener","ERROR:  Exception: " + e1 );
			 ((Logger) ivTraceLogger).stackTrace(4L, this, "ASIMQeListener");
       }
       else
       {
         System.out.println("Exception: " + e1.getMessage());
       }
       e1.printStackTrace();
       throw new ASIException(e1.getMessage());
     }   
     // The exit trace is written only when construction succeeds, since every failure path leaves
     // by throwing.
     if ( ((Gate) ivTraceLogger).isLogging )
       ((Logger) ivTraceLogger).exit(16384L, this, "ASIMQeListener" );
   }


   /**
    * This method is called by the transport when a message arrives.  
    * It will read the top level XML tag that indicates the message type and 
    * will then call the appropriate XML handler.
    * 
    *
    * input:  evt
    *         
    * output:  none
    */  
   public void messageArrived(TransportMessageEvent evt){
	   if ( ((Gate) ivTraceLogger).isLogging ) 
	      ((Logger) ivTraceLogger).entry(16384L, this, "messageArrived" );

	   try{
		   
		   // The count is raised before any work is done and lowered both on the normal path and
		   // in the outer catch, which keeps shutdown's wait accurate when an Exception escapes.
		   aCL.updateThreadCount(1);
		   
 		   TransportMessageIF m1 = evt.geTransportMessage();
		   // A null message is traced and dropped without sending any reply.
		   if (m1 != null){
		      if ( ((Gate) ivTraceLogger).isLogging )
		        ((Logger) ivTraceLogger).text(1L, this, "messageArrived", "INFO:  Message from: " + m1.getSource() + "\nTransactionID: " + m1.getTransactionID() + " MessageNumber: " + m1.getMessageNumber() + "\n" +  m1.getMessageBody());          
			  try{
			    //read the message
			    ASIAdapterMessage msg = (ASIAdapterMessage) ivXmlHandler.getFromXML(m1.getMessageBody());
                // A parse failure, or a parsed object that is not an ASIAdapterMessage, skips to
                // the generic catch below, which sends an error reply built without a parsed
                // message.
                if ( ((Gate) ivTraceLogger).isLogging )
			       ((Logger) ivTraceLogger).text(1L, this, "messageArrived", "INFO:  Parsed Data: \n" + msg.toString());          

                // Stays null when no response is required or when processing fails, so the send at
                // the end only happens after a successful process call.
                TransportMessageIF reply = null;
                try{
			      //process the message
				  String updatedSessionID =  msg.process(sessionInfo, m1, ivTraceLogger, jdbcHandler);
				  System.out.println("----------Processes Message----------");				  
				  //send a reply message if necessary
				  if (m1.isResponseRequired()){    
					 // The session id returned by process is passed along; createResponse uses it
					 // only for registration replies.
					 reply = createResponse(msg, updatedSessionID);
				  }
                }
                catch (Exception e){
                  if ( ((Gate) ivTraceLogger).isLogging ){
                    ((Logger) ivTraceLogger).text(4L, this, "messageArrived", "ERROR:  processing exception occurred: " + e);          
                    ((Logger) ivTraceLogger).stackTrace(4L, this, "messageArrived");
                  }
                  // A processing failure is answered with an error reply right away, whether or
                  // not the sender asked for a response, and reply stays null so no second reply
                  // follows.
                  TransportMessageIF msgTemp = createErrorMessage(msg, m1);
				  transport.sendResponse(m1, msgTemp);
                }
                if (reply != null){
                  transport.sendResponse(m1, reply);
                }
			  }
			  catch (TransportException te){
			  	//we have a failed communication with the engine
			    if ( ((Gate) ivTraceLogger).isLogging ){
			       ((Logger) ivTraceLogger).text(4L, this, "messageArrived", "ERROR:  transport exception occurred: " + te.getErrorCode()+ "\n" + te);          
                   ((Logger) ivTraceLogger).stackTrace(4L, this, "ASIMQeListener");
                }
			  }
              catch (Exception e){
			     if ( ((Gate) ivTraceLogger).isLogging ){
			       ((Logger) ivTraceLogger).text(4L, this, "messageArrived", "ERROR:  XML exception occurred: " + e );          
                   ((Logger) ivTraceLogger).stackTrace(4L, this, "messageArrived");                   
                 }
				 // Passing null tells createErrorMessage that no parsed message exists, so it
				 // builds the generic fault body.
				 TransportMessageIF msgTemp = createErrorMessage(null, m1);
			     // A separate try is needed because a send failure inside this catch would not be
			     // caught by the handlers of the same try statement; such a failure is only
			     // traced.
			     try{
				   transport.sendResponse(m1, msgTemp);
                 }
			     catch (TransportException te){
			     	//we have a failed communication with the engine,  We will just continue
			       if ( ((Gate) ivTraceLogger).isLogging ){
  			          ((Logger) ivTraceLogger).text(4L, this, "messageArrived", "ERROR:  transport exception occurred sending error response: " + te.getErrorCode()+ "\n" + te);          
                      ((Logger) ivTraceLogger).stackTrace(4L, this, "ASIMQeListener");
                   }
			     }
              }
		   }
		   else{
		      if ( ((Gate) ivTraceLogger).isLogging )
		        ((Logger) ivTraceLogger).text(4L, this, "messageArrived", "ERROR:  message is null");
		   }
		   // Reached only when nothing above threw, so the count is lowered exactly once on this
		   // path.
		   aCL.updateThreadCount(-1);		   
	   }
	   catch(Exception e){
		   aCL.updateThreadCount(-1);		   		   
		   if ( ((Gate) ivTraceLogger).isLogging )
		       ((Logger) ivTraceLogger).text(4L, this, "messageArrived", "ERROR:  Unhandled exception: " + e.getMessage());             
	    }
	   
	   if ( ((Gate) ivTraceLogger).isLogging )
	      ((Logger) ivTraceLogger).exit(16384L, this, "messageArrived"        );

   }


   /**
    * This method creates the appropriate response message to the message type.
    * 
    *
    * input:  m    - The msg object read from the xml
    *         sid  - The session id to add to the message (if it is registration) 
    * output:  use a transport message interface
    */  
   private final TransportMessageIF createResponse(ASIAdapterMessage m, String sid)
   {
      if ( ((Gate) ivTraceLogger).isLogging )
      {
         ((Logger) ivTraceLogger).entry(16384L, this, "createResponse" );

         // The type is boxed here only to build trace text.
         Integer type = new Integer(m.getType());
         ((Logger) ivTraceLogger).text(1L, this, "createResponse", "Type: " + type.toString());
      }

      TransportMessageIF retVal = transport.createMessage();
      // Types 1 to 5 take a canned body from the static responses array indexed by type, so type 3
      // sends responses[3], and the array must have at least six entries.
      switch (m.getType())
      {
         case 1:
         case 2:
         case 3:
         case 4:
         case 5:
            retVal.setMessageBody(ASIAdapterMessage.responses[m.getType()]);
            break;

         //registration
         case 10:
            System.out.println("Register response: set sessionID to: " + sid);
         	// A registration reply carries the session id produced by processing, paired with a
         	// fixed SOAP body.
         	retVal.setSessionID(sid);
            String hackBody = "<SOAP-ENV:Envelope>\n\t<SOAP-ENV:Body>\n\t\t <tbsm:registerResponse> " +
                              " </tbsm:registerResponse>\n\t </SOAP-ENV:Body>\n</SOAP-ENV:Envelope>";            
            retVal.setMessageBody(hackBody);
            break;

         // Unknown types still produce a reply with a placeholder body rather than throwing.
         default:
            if ( ((Gate) ivTraceLogger).isLogging )
              ((Logger) ivTraceLogger).text(4L, this, "createResponse", "ERROR:  Unrecognized message type: " + m.getType());
            retVal.setMessageBody("NO SUCH MESSAGE!?");
            break;
      }
      if ( ((Gate) ivTraceLogger).isLogging )
        ((Logger) ivTraceLogger).text(1L, this, "createResponse", "INFO:  message response: " + retVal.getMessageBody());

      if ( ((Gate) ivTraceLogger).isLogging )
        ((Logger) ivTraceLogger).exit(16384L, this, "createResponse" );
      
      return retVal;
   }


   /**
    * This method creates the appropriate error response message to the message type.
    * 
    *
    * input:  m    - The msg object read from the xml
    *         tmi  - The message read from the queue 
    * output:  use a transport message interface
    */  
   private final TransportMessageIF createErrorMessage(ASIAdapterMessage m, TransportMessageIF tmi)
   {
      // Before the error reply is built, any open transaction for this message's session is
      // settled. The kind of cleanup is chosen by searching the raw body text for the commit or
      // rollback tag. An unregistered or null session id is only traced and the reply is still
      // built, while any other exception from the cleanup propagates to the caller.
      if ( ((Gate) ivTraceLogger).isLogging ) 
         ((Logger) ivTraceLogger).entry(16384L, this, "createErrorMessage" );

      //clear out any lingering registration data for this message
      try{
      	 //get the registration instance
         ASIRegistrationInstance ri = sessionInfo.getRegistrationInstance(tmi.getSessionID());
         //read the message body
         String messageBody = tmi.getMessageBody();

         //is this a commit
         if (messageBody.indexOf("<tbsm:commitDiscovery>", 0) != -1){
           // On a commit request the completed state is written back together with the state
           // object; if that state reports a timeout, the transaction is then force-rolled back.
           ASITRCompleteState trState = ri.commitTransaction(tmi.getTransactionID(),
                                                             tmi.getMessageNumber(),
                                                             jdbcHandler);
           
           jdbcHandler.updateCLStageState(trState.getTrId(), 3, trState);
           if (trState.getTimeout()){
           	 ri.rollbackTransactionForce(tmi.getTransactionID(), tmi.getMessageNumber(), jdbcHandler);
           }
         }
         else if (messageBody.indexOf("<tbsm:rollbackDiscovery>", 0) != -1){
           ASITRCompleteState trState =  ri.rollbackTransaction(tmi.getTransactionID(),
                                                                tmi.getMessageNumber(),
                                                                jdbcHandler);   
           // A rollback passes null instead of the state object, but still forces a rollback when
           // the state reports a timeout.
           jdbcHandler.updateCLStageState(trState.getTrId(), 3, null);           
           if (trState.getTimeout()){
             ri.rollbackTransactionForce(tmi.getTransactionID(), tmi.getMessageNumber(), jdbcHandler);
           }
         }
         else{
           //this is a something else.
           ri.getTrIdError(tmi.getTransactionID(), tmi.getMessageNumber());
         }
      }
      catch (ASIExUnregisteredSID us){
      	if ( ((Gate) ivTraceLogger).isLogging )
             ((Logger) ivTraceLogger).text(4L, this, "createErrorMessage", "ERROR:  Unregistered sid: " + tmi.getSessionID());                   
      }
      catch (ASIExNullSID ns){
       	if ( ((Gate) ivTraceLogger).isLogging )
             ((Logger) ivTraceLogger).text(4L, this, "createErrorMessage", "ERROR:  Null SID received for: " + tmi.getMessageBody());                   
      }
      
      //prepare for normal message processing 
      TransportMessageIF retVal = transport.createMessage();

      // Only type 0 maps to a canned body from responses; every other type, as well as a null
      // message, gets the same SOAP fault envelope.
      if (m !=null){
        switch (m.getType())
        {
           case 0:
              retVal.setMessageBody(ASIAdapterMessage.responses[m.getType()]);
              break;

           default:
              if ( ((Gate) ivTraceLogger).isLogging )
                ((Logger) ivTraceLogger).text(1L, this, "createErrorMessage", "INFO:  No such error message");            
              String errorString = "<SOAP-ENV:Envelope  " + 
              "xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" " +
              " SOAP-ENV:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\" >\n" +
              "\t<SOAP-ENV:Body>\t   <SOAP-ENV:Fault>\n\t    <faultcode>SOAP-ENV:Server</faultcode>\n" +
              "\t       <faultstring>Processing Error</faultstring>\n" +
              "\t          <detail>\n\t          <tbsm:error xmlns:tbsm=\"urn:tbsm:1.0\">\n" +
              "\t             <errorcode>1</errorcode>\n" +
              "\t             <arg1>NetworkInterface</arg1>\n" +
              "\t             <arg2>0x001122334455203.0.113.10</arg2>\n\t          </tbsm:error>      \n" +
              "\t       </detail>\n\t   </SOAP-ENV:Fault>\n\t</SOAP-ENV:Body>\n</SOAP-ENV:Envelope>";
              retVal.setMessageBody(errorString);
              break;
        }
      }
      else{
      	 String errorString = "<SOAP-ENV:Envelope  " + 
         "xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" " +
         " SOAP-ENV:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\" >\n" +
         "\t<SOAP-ENV:Body>\t   <SOAP-ENV:Fault>\n\t    <faultcode>SOAP-ENV:Server</faultcode>\n" +
         "\t       <faultstring>Processing Error</faultstring>\n" +
         "\t          <detail>\n\t          <tbsm:error xmlns:tbsm=\"urn:tbsm:1.0\">\n" +
         "\t             <errorcode>1</errorcode>\n" +
         "\t             <arg1>NetworkInterface</arg1>\n" +
         "\t             <arg2>0x001122334455203.0.113.10</arg2>\n\t          </tbsm:error>      \n" +
         "\t       </detail>\n\t   </SOAP-ENV:Fault>\n\t</SOAP-ENV:Body>\n</SOAP-ENV:Envelope>";
         retVal.setMessageBody(errorString);
      }
      if ( ((Gate) ivTraceLogger).isLogging )
        ((Logger) ivTraceLogger).text(1L, this, "createErrorMessage", "INFO:  error response message: " + retVal.getMessageBody());   

      if ( ((Gate) ivTraceLogger).isLogging )
        ((Logger) ivTraceLogger).exit(16384L, this, "createErrorMessage" );
      
      return retVal;
   }
   

   /**
    * This method initiates the shutdown of the transport and clean close of the
    * database.  It get called by the main program when the listener needs to 
    * be stopped.
    *
    * input:  none        
    * output:  none
    */ 
   public final void shutdown()
   {
	 // Stops intake first, so the thread count can only fall while this method waits.
	 if ( ((Gate) ivTraceLogger).isLogging ){
       ((Logger) ivTraceLogger).entry(16384L, this, "shutdown" );
       ((Logger) ivTraceLogger).text(1L, this, "shutdown", "INFO:  transport shutdown requested.");
	 }

     //inactivate the transport (no more messages)
     inactivate();

     //wait up to 1 minute for the threads to go away.  
     boolean asleep = true;
     // The counter drops once per check while threads remain. Starting at 60, the 60th busy check
     // reaches 0 and gives up, which allows at most 59 one-second sleeps; an empty count ends the
     // loop at once.
     int sleepTime = 60;  
     Thread ct = Thread.currentThread();
     while (asleep){
     	if (aCL.getThreadCount() > 0){
     	   sleepTime--;
           if (sleepTime == 0){
           	  asleep = false;
           	  if ( ((Gate) ivTraceLogger).isLogging )
                ((Logger) ivTraceLogger).text(4L, this, "shutdown", "ERROR:  timeed out waiting for records to be written to the database.  "+ aCL.getThreadCount() +" threads still active.");
           }
           else{
             try{
             	 // sleep is a static method, so this pauses the calling thread; an interruption is
             	 // ignored and the loop simply checks again.
             	 ct.sleep(1000);             	
             }
             catch (InterruptedException e){
             	
             }
           }
     	}
     	else{
     		sleepTime = 0;
     		asleep= false;
     	}
     }

     //update the checkpoint number on the database
     sessionInfo.checkpointRegistration(jdbcHandler);
     //close the database
     jdbcHandler.close();

     if ( ((Gate) ivTraceLogger).isLogging ){
       ((Logger) ivTraceLogger).text(1L, this, "shutdown", "INFO:  transport shutdown completed.");
       ((Logger) ivTraceLogger).exit(16384L, this, "shutdown"        );
     }
   }
   
   /**
    * Reads the flag without a lock, so the value can be stale relative to a concurrent activate or
    * inactivate.
    */
   public boolean isActive()
   {
     return active;
   }

   /**
    * Synchronized with activate so that the transport calls and the flag update cannot interleave,
    * and deactivate is not repeated on an already inactive listener.
    */
   public synchronized void inactivate()
   {
     if (active==true){
       transport.deactivate();
	 active=false;
     }
   }


   /**
    * This method reactivates the listener if needed.
    *         
    * output:  none
    */  
   public synchronized void activate(){
   // The flag is set only after transport.activate succeeds; on failure it stays false, so a later
   // call can try again.
   if (active == false){
     try{
       transport.activate();
	  active=true;
     }
     catch (TransportException e){
       if ( ((Gate) ivTraceLogger).isLogging )
         ((Logger) ivTraceLogger).text(4L, this, "activate", "ERROR:  exception: " + e.getMessage());                   
     }
   }
  }

}
