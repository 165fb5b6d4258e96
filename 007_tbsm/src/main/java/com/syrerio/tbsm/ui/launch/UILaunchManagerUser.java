/*
 * Runs a launch request for a menu item and resource in the background and tells the user when it
 * fails. startRequest wraps the item, resource and parent component in a UILaunchManager that
 * names this object as its user, then hands it to a new TMRequestThread. As a TMRequestThreadUser,
 * this object receives the finished request in actionCompleted. Only a failed request goes
 * further: its error dialog is built and shown on the Swing event dispatch thread by
 * requestEndedInError.
 */
package com.syrerio.tbsm.ui.launch;

import com.syrerio.tbsm.common.TMAsynchRequest;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMMenuItem;
import com.syrerio.tbsm.common.TMRequestThread;
import com.syrerio.tbsm.common.TMRequestThreadUser;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.launcher.LALaunchException;
import com.syrerio.tbsm.launcher.LAStartAppException;
import com.syrerio.tbsm.launcher.LATargetInUseException;
import com.syrerio.tbsm.launcher.LATargetNameNotFoundException;
import com.syrerio.tbsm.launcher.LATimeOutException;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;

import java.awt.Component;

import javax.swing.SwingUtilities;

public class UILaunchManagerUser implements MessageConstants, TMConstants,TMRequestThreadUser
{
  //===FIELDS=======================================================
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of ExampleVendor\n5724-C51\n" +
		"(C) Copyright by ExampleVendor 2001, 2003.  All rights reserved.\n\n" +
		"US Government Users Restricted Rights - Use, duplication, or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with ExampleVendor.\n\n";

	private static final String CLASS_NAME = UILaunchManagerUser.class.getName();
  
  //===CONSTRUCTOR==================================================
  public UILaunchManagerUser()
  {
    super();    
  }
  //===PUBLIC BEHAVIOR==============================================
  
  /**
   * @see com.syrerio.tbsm.common.TMRequestThreadUser#actionCompleted(com.syrerio.tbsm.common.TMAsynchRequest)
   */
  public void actionCompleted(TMAsynchRequest aRequest)
  {
    if (Loggers.Trace.isLogging())
    {
      Loggers.Trace.text(TMConstants.RAS_DEBUG1, 
                      CLASS_NAME, "actionCompleted", "aRequest.hasError()=" + aRequest.hasError());
    }
      
    // A successful request ends here and nothing is shown. The cast assumes every request reported
    // to this user is a UILaunchManager, which holds for the requests startRequest creates.
    if (aRequest.hasError())
    {
      final UILaunchManager manager = (UILaunchManager)aRequest; 
      // Swing components must be used on the event dispatch thread, so the dialog is queued there
      // instead of being shown on the thread that reported completion.
      SwingUtilities.invokeLater(new Runnable() {
        public void run()
        {
          requestEndedInError(manager);
        }
      });
      
    }
  }

  /**
   * @param launchRequest
   */
  public void requestEndedInError(UILaunchManager launchRequest)
  {
    String msg = null;
    String msgId = null;
    Throwable error = launchRequest.getError();
    // The generic message is chosen first, so an error of none of the listed types still gets a
    // message and id. The same is true of a null error, because instanceof is false for null.
    msg = TMServices.getTextBundle().getText("GTMJC0538E",
                     launchRequest.getTargetName());
    msgId = "GTMJC0538E";
    // The exception types are tested in this order and the first match wins. LALaunchException is
    // tested last, so it picks its message only when none of the four earlier types matched.
    if (error instanceof LATargetNameNotFoundException)
    {
      msg = TMServices.getTextBundle().getText("GTMJC0534E",
                     launchRequest.getTargetName());
      msgId = "GTMJC0534E";
    }
    else if (error instanceof LAStartAppException)
    {
      // This is the only message that also carries the exception's own text, after the target
      // name.
      msg = TMServices.getTextBundle().getText("GTMJC0535E",
                     launchRequest.getTargetName(),
                     error.getMessage());
      msgId = "GTMJC0535E";
    }
    else if (error instanceof LATargetInUseException)
    {
      msg = TMServices.getTextBundle().getText("GTMJC0536E",
                     launchRequest.getTargetName());
      msgId = "GTMJC0536E";
    }
    else if (error instanceof LATimeOutException)
    {
      msg = TMServices.getTextBundle().getText("GTMJC0590E",
                     launchRequest.getTargetName());
      msgId = "GTMJC0590E";
    }
    else if (error instanceof LALaunchException)
    {
      msg = TMServices.getTextBundle().getText("GTMJC0537E");
      msgId = "GTMJC0537E";
    }
    
    //Show message setting the parent of the messagebox
    UIMessageBox mb = new UIMessageBox();
    mb.showMessage(launchRequest.getComponent(), msgId, msg, 0);
  }

  /**
   * Starts the launch request in a new request thread.
   */
  public void startRequest(TMMenuItem item, 
                           TMResource res,
                           Component comp)
  {
    UILaunchManager launchReq = new UILaunchManager(this, item, res, comp);
      
    //Start the request in a new TMRequestThread
    TMRequestThread thread = new TMRequestThread();
    if (Loggers.Trace.isLogging())
    {
      Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "Start launch", "Starting Launch request");
    }
    // The launch outcome is handled later in actionCompleted, not in this method.
    thread.addRequest(launchReq);
  }
  
  /**
   * For debugging output. Like a hashcode
   */
  public String toString() 
  {
    return super.toString();
  }
}
