package com.installshield.product.wizardbeans;

import com.installshield.product.service.product.ProductService;
import com.installshield.util.Platform;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.service.file.FileService;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/*
 * CheckIfConsoleRunningUnix - Execute a shell script that gets all the process
 * id's, parses through them and determines whether or not TBSMConsole is running.
 *
 */
public class CheckIfConsoleRunningUnix extends WizardAction
{
    private static final String productURL = "/product.xml";

   /*
    * readyToInstall string 'yes' means it is ok to install and 'no' means it is not
    *
    */
    private String readyToInstall = "yes";

   /**
    * Three stages run in order, each only while readyToInstall is still "yes": find the install
    * location, apply the silent-upgrade platform rules, then scan the process list. Any failure
    * sets "no" and skips the later stages.
    */
   public void execute(WizardBeanEvent evt)
   {

   	logEvent(this, "dbg", "Entered CheckIfConsoleRunningUnix");

	// The reset at entry keeps a "no" from an earlier run or the setter from blocking this one.
	readyToInstall = "yes";

	ProductService ps;
	// this is in case the bean fails for some reason
        String installLocation = resolveString("$W(getInstInfo.prevInstallLocn)");

   	try
   	{
           ps = (ProductService)getService("productService");
	   // The value of "installLocation" on product bean "bean13" replaces the fallback. If the
	   // lookup throws, the fallback stays but readyToInstall becomes "no".
	   installLocation = (String)ps.getProductBeanProperty(productURL, "bean13", "installLocation");
	   logEvent(this, "dbg", "installLocation: " + installLocation);
   	}
   	catch (Exception ex)
   	{
	      readyToInstall = "no";
	      logEvent(this, "err", "Couldn't get installation location");
	      logEvent(this, "err", "Exception: " + ex);
   	}

    /*
    * If it's a silent install then check to see if what they are trying to do
    * is supported given the OS, install directory and version
    *
    */
    if ((readyToInstall.equals("yes")) && (resolveString("$W(setTbsmVersion.tbsmInstallType)").equals("silent")))
    {
	// Platforms are matched by name prefix. Platforms other than AIX and Solaris skip the
	// silent-upgrade rules.
	if (Platform.currentPlatform.getName().startsWith("AIX"))
    	{
		logEvent(this, "dbg", "Silent installation onto platform: AIX");
		/*
		* if TBSM is installed in the same location and the version is not 1.5
		* then this is an error because silent upgrade is not supported on AIX unless
		* upgrading from 1.5
		*
		*/
		if (resolveString("$W(findTBSM.hadPrevInstall)").equals("yes") &&
   			(resolveString("$W(getInstInfo.prevInstallLocn)").equals(installLocation)) &&
			(!resolveString("$W(getInstInfo.prevVersion)").equals("1.5")))
		{
			readyToInstall = "no";
			logEvent(this, "err", "***** Silent upgrade onto AIX from " + resolveString("$W(getInstInfo.prevVersion)") + " is not supported *****");
		}
    	}
	else if ((Platform.currentPlatform.getName().startsWith("Sol")) ||
	 	(Platform.currentPlatform.getName().startsWith("Sun")))
	{
		logEvent(this, "dbg", "Silent installation onto platform: Solaris");
		/*
		* if TBSM is installed in the same location and the version is 2.1
		* then this is an error because silent upgrade is not supported on Solaris
		*
		*/

		if (resolveString("$W(findTBSM.hadPrevInstall)").equals("yes") &&
   			(resolveString("$W(getInstInfo.prevInstallLocn)").equals(installLocation)) &&
			(resolveString("$W(getInstInfo.prevVersion)").equals("2.1")))
		{
			readyToInstall = "no";
			logEvent(this, "err", "***** Silent upgrade onto Solaris from " + resolveString("$W(getInstInfo.prevVersion)") + " is not supported *****");
		}
    	}
   }

    /*
     * Check for running TBSM console
     *
     */

	String tmpDir = "/tmp/";

    	// Only the output of "ps -a" is searched. Passing an array runs ps directly, with no shell
    	// parsing.
    	String[] cmdLine = new String[] { "ps", "-a" };

	if (readyToInstall.equals("yes"))
	{
		try
    		{
	         	logEvent(this, "dbg", "ready to Install is yes");

	         	File dirPath = new File(tmpDir);

	         	logEvent(this, "dbg", "About to execute: ps -a");
	         	// /tmp is used only as the working directory of ps.
	         	Process p1 = Runtime.getRuntime().exec(cmdLine, null , dirPath);

	         	List outputLines = new ArrayList();
	         	// The output is read to the end before waitFor. That way ps cannot stall on a full
	         	// output pipe while this thread waits for it to exit.
	         	BufferedReader reader = new BufferedReader(new InputStreamReader(p1.getInputStream()));
	         	try
	         	{
	            		String line;
	            		while ((line = reader.readLine()) != null)
	            		{
	               			outputLines.add(line);
	            		}
	         	}
	         	finally
	         	{
	            		reader.close();
	         	}

	         	// The exit status of ps is ignored. Only the captured lines matter.
	         	p1.waitFor();
	         	logEvent(this, "dbg", "Finished with execute: ps -a");

	     		String[] theFile = (String[])outputLines.toArray(new String[outputLines.size()]);

	     		boolean foundConsole = false;
	     		int i = 0;

	     		for (i = 0; i < theFile.length; i++)
	     		{
				logEvent(this, "dbg", "Checking line: " + i + " " + theFile[i]);
		 		// This is a substring test, so any line containing "TBSMCons" counts, such as one
		 		// showing "TBSMConsole" or "TBSMConsoleCopy".
		 		if (theFile[i].indexOf("TBSMCons") >= 0 )
		 		{
					logEvent(this, "dbg", "Found it on line: " + i);
					// Setting i to the length ends the loop after the first match.
					i = theFile.length;
					foundConsole = true;
	     			}
	      		}

	      		if (foundConsole)
	      		{
					logEvent(this, "err", "***** CONSOLE IS ALREADY RUNNING AND CANNOT BE UPDATED *****");
					readyToInstall = "no";
	      		}
	     }
	     catch (Exception e)
	     {
		     // Any exception from starting ps, reading its output or waiting for it also counts as
		     // not ready.
		     readyToInstall = "no";
			logEvent(this, "err", "Couldn't create bat file");
			logEvent(this, "err", "Exception: " + e);
	     }
   	}
	else
	{
		logEvent(this, "dbg", "readyToInstall is: " +  readyToInstall);
	}

    	if (readyToInstall.equals("no"))
    	{
		logEvent(this, "err", "** INSTALLATION FAILED DUE TO PREVIOUS ERROR **");
    	}

	logEvent(this, "dbg", "Leaving CheckIfConsoleRunningUnix");

   }

   public String getReadyToInstall()
   {
	return readyToInstall;
   }

   public void setReadyToInstall(String readyToInstall)
   {
	this.readyToInstall = readyToInstall;
   }
}
