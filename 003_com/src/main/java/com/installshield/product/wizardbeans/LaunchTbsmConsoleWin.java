package com.installshield.product.wizardbeans;

import com.installshield.product.service.product.ProductService;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;

import java.io.File;

/*
* Class used to launch the TBSM console from its install location
*
*/
public class LaunchTbsmConsoleWin extends WizardAction
{
   private String productURL = "/product.xml";

   /**
    * If the install location lookup fails, the error is logged and the launch is still attempted.
    */
   public void execute(WizardBeanEvent evt)
   {
   logEvent(this, "dbg", "Entered LaunchTbsmConsoleWin");
    String installLocation = (new String());
    String serverHostName = (new String());
    try
    {
       ProductService ps = (ProductService)getService("productService");
       installLocation = (String)ps.getProductBeanProperty(productURL, "bean13", "installLocation");
       logEvent(this, "dbg", "LaunchTbsmConsoleWin installLocation: " + installLocation);
    }
    catch (Exception ex)
    {
       logEvent(this, "err", "LaunchTbsmConsoleWin: Couldn't get the install location or serverHostName");
    }


       	try
       	{
		// Launch TBSM
		File dirPath = new File(installLocation);
		// There is no waitFor, so the console runs on its own while the wizard continues. The
		// path is passed as one array element, so spaces in it are kept.
		Process p1 = Runtime.getRuntime().exec(new String[] { installLocation + "/TBSMConsole" }, null , dirPath);
       	}
       	catch (Exception ex2)
		{ 
			logEvent(this, "err", "LaunchTbsmConsoleWin: error trying to launch the IBM Tivoli Business Systems Manager console.");
			logEvent(this, "err", "LaunchTbsmConsoleWin Exception: " + ex2 );
		}

		logEvent(this, "dbg", "Leaving LaunchTbsmConsoleWin");
   }
}
