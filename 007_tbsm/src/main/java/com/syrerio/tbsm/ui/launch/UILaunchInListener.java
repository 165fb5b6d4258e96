/*
 * Accepts launch connections on a server socket and starts a separate UILaunchInProcessor thread
 * for each one. The constructor asks LALaunchController for the TBSM port list and binds the first
 * free port; if none binds, it traces the range and throws IOException. run() uses the socket
 * bound there and loops on accept until five accepts in a row fail, then closes the socket. Trace
 * messages go through the shared Loggers.Trace gate and carry this object's toString.
 */
package com.syrerio.tbsm.ui.launch;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMLaunchConstants;
import com.syrerio.tbsm.common.TMLaunchTable;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.launcher.LALaunchController;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public class UILaunchInListener implements TMConstants, MessageConstants, TMLaunchConstants, Runnable {
  private static final String CLASS_NAME = UILaunchInListener.class.getName();

  private java.net.ServerSocket serverSocket_ = null;

  /**
   * Appends toString, and so the bound socket, to every trace message; the gate check skips
   * building the text when tracing is off.
   */
  private void writeLog(long msgid, String routine, String msg) {
    if(((IGate) Loggers.Trace).isLogging())
       Loggers.Trace.text(msgid, CLASS_NAME, routine, msg + " " + toString());
  }

  /**
   * Construct a listener accepting connections at the first available launch port.
   */
	public UILaunchInListener()  throws java.io.IOException {

		boolean portUnavailable = true;
		int i = 0;


			
		//Create an instance of the launch controller to get the launch ports
		LALaunchController lalc = new LALaunchController(TMLaunchTable.getLaunchTable());
		//retrieve launch ports for TBSM
		int [] portRange = lalc.getPorts("TBSM");	
	
		// Stops at the first port that binds, leaving i one past that port's index, or at
		// portRange.length when none bound.
		for (i = 0; (i < portRange.length) && portUnavailable ; i++) {

			try {

				serverSocket_ = new java.net.ServerSocket(portRange[i]);
				portUnavailable = false;
			}
			catch(java.io.IOException e) {
      	writeLog(TMConstants.RAS_DEBUG1, "UILaunchInListener", e.getMessage());
				portUnavailable = true;
			}
        
		}
      // Reached when every port was busy or the list was empty; with three busy ports the log
      // shows the first and last port and i= 3.
      if (serverSocket_ == null)  {
         StringBuffer sb = new StringBuffer();
         sb.append("portRange= ");
         if (portRange.length != 0) {
              sb.append(portRange[0]);
              sb.append(" - ");
              sb.append(portRange[portRange.length-1]);
         } else {
              sb.append("portRange length is 0");
         }

         sb.append(", i= ");
         sb.append(i);


         writeLog(TMConstants.RAS_DEBUG1, "UILaunchListener terminating", sb.toString());
				 throw new java.io.IOException("no socket, UILaunchInListener did not initialize");
      }

  }


  private java.net.ServerSocket getServerSocket() { return this.serverSocket_;}

  private void issueErrorMessage(TMException tme) { 
      if (tme != null) {            
          String message = tme.getLocalizedMessage();
          String moreInfo = "";
                
          // The raw message becomes extra detail only when it differs from the localized text
          // shown as the main message.
          if (!message.equals(tme.getMessage())) {
              moreInfo = tme.getMessage();
          }
                
          UIMessageBox mb = new UIMessageBox();
          mb.showMessage(new JFrame(), moreInfo, message, JOptionPane.ERROR_MESSAGE);
      }
      else {
          writeLog(TMConstants.RAS_ERROR, "issueErrorMessage", "no input");
      }
  }

	public void run() {

		java.net.Socket socket = null;
		int retry = 0;

		// retry counts only consecutive accept failures, since a successful accept resets it; five
		// failures in a row end the loop.
		while (retry < 5) {

			// a failed accept must not hand the previous connection out again
			socket = null;

			try { 

			socket = getServerSocket().accept(); 
			retry = 0;

			} catch (java.io.IOException e) { 

                retry++;

                TMExceptionHandler.getDefaultHandler().handleException( 
                                e, "retry= " + Integer.toString(retry));
                
			}
    
			if (socket != null) {
        // Each connection gets its own thread so the loop can go back to accept at once.
        Thread t = new Thread(new UILaunchInProcessor(socket));
				t.setName("UILaunchInProcessor");
        t.start();
			}

		} //end while

		try {
			getServerSocket().close();
		} catch (java.io.IOException e) {
			writeLog(TMConstants.RAS_DEBUG1, "run", e.getMessage());
		}
  

		writeLog(TMConstants.RAS_DEBUG1, "UILaunchListener.run() has exited", "retry= " + Integer.toString(retry)); 

	}




  /**
   * Show the exception's message to the user on the event thread.
   */
  private void scheduleMessage(final TMException tme) {
          SwingUtilities.invokeLater(new Runnable() {
          public void run() {
                  issueErrorMessage(tme);
          }
        });

  }




	public String toString() {

    // writeLog calls this, including from the constructor before a port is bound, so a missing
    // socket prints as null.
    StringBuffer buffer = new StringBuffer(super.toString());
    
    //ServerSocket
    buffer.append("\n ServerSocket= "); 
    buffer.append('"');
    if (this.getServerSocket() != null) buffer.append(this.getServerSocket().toString());
    else buffer.append("null");
    buffer.append('"');
              
    return buffer.toString();
	}     

}
