/*
 * Writes a one-line shell script, TBSMConsole.sh, into the product's install location that starts
 * TBSMConsole, adding a -host argument when the saveLaunchArg bean holds a server host name. The
 * location is the installLocation property of bean13 in product.xml. Any failure in the lookup,
 * file creation or permission change is only logged, and execute reports no status.
 */
package com.installshield.product.wizardbeans;

import com.installshield.product.service.product.ProductService;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.service.file.FileService;

public class CreateStartScript extends WizardAction
{

    private static final String productURL = "/product.xml";
   public void execute(WizardBeanEvent evt)
   {
    	logEvent(this, "dbg", "Entered CreateStartScript");

     	String installLocation = (new String());

		try
		{
          		ProductService ps = (ProductService)getService("productService");
          		// A failed lookup of the product service or this property jumps to the catch
          		// block, so no script is written at all.
          		installLocation = (String)ps.getProductBeanProperty(productURL, "bean13", "installLocation");
          		logEvent(this, "dbg", "installLocation: " + installLocation);

           		String serverHostName = resolveString("$W(saveLaunchArg.serverHostName)");
           		// One element, so the script consists of a single command line.
           		String[] newLines = new String[1];

           		/*  If they didn't supply the host name then just put the install location
            		*   with no hostname
            		*/

	   		if ((serverHostName != null) && (serverHostName.length() > 0))
	   		{
	    			// For host "srv1" and location "/opt/tbsm", the line is "/opt/tbsm/TBSMConsole
	    			// -host srv1". A space in the location is escaped with a backslash.
	    			serverHostName = "-host " + serverHostName;
	    			newLines[0] = installLocation.replace(" ", "\\ ") + "/TBSMConsole " + serverHostName;
	   		}
	   		else
	   		{
	    			newLines[0] = installLocation.replace(" ", "\\ ") + "/TBSMConsole";
	   		}

			logEvent(this, "dbg", "newLines[0]: " + newLines[0]);
			// Only the command inside the script escapes spaces; this path goes to the file
			// service, not through a shell.
			String tbsmConsole = (installLocation + "/TBSMConsole.sh");

			FileService fs = (FileService)getService("fileService");

			fs.createAsciiFile(tbsmConsole,newLines);
			logEvent(this, "dbg", "Ascii file : "+ tbsmConsole + " created");
			// If createAsciiFile throws, this step is skipped and the catch block logs the error.
			fs.setFileExecutable(tbsmConsole);
			logEvent(this, "dbg", "Ascii file : "+ tbsmConsole + " set executable");
   		}
   		catch (Exception e)
   		{
			logEvent(this, "err", "Couldn't create TBSMConsole.sh file" );
			logEvent(this, "err", "Exception: " + e );
   		}
		logEvent(this, "dbg", "Leaving CreateStartScript");
    }
}
