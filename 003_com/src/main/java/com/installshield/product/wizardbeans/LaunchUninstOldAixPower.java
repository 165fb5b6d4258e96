package com.installshield.product.wizardbeans;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;

import java.io.File;

/*
* Class used to launch a previous versions uninstaller. This one is used for AIX on POWER platforms
*
*/
public class LaunchUninstOldAixPower extends WizardAction
{
   private String productURL = "/product.xml";

   /**
    * Runs the previous version's uninstaller with -silent and waits for it. Version "1.5" uses
    * _uninst/uninstallAIXPower, and any other version uses _itbsmUninst/uninstall. Errors are
    * logged at dbg level and swallowed.
    */
   public void execute(WizardBeanEvent evt)
   {
	logEvent(this, "dbg", "Entered LaunchUninstOldAixPower");

       	try
       	{
		String prevInstallLocation = resolveString("$W(findTBSM.tbsmInstallLocation)");

		logEvent(this, "dbg", "TBSM Install Location: " + prevInstallLocation);
		String uninstDir = null;
		String cmdString = null;

		// installation came from 1.5 so invoke uninstaller in _uninst and pass in the silent flag
		if (resolveString("$W(getInstInfo.prevVersion)").equals("1.5"))
		{
			uninstDir = prevInstallLocation + "/_uninst";
			cmdString = uninstDir + "/uninstallAIXPower -silent";
		}
		else
		{
			uninstDir = prevInstallLocation + "/_itbsmUninst";
			cmdString = uninstDir + "/uninstall -silent";
		}

		File dirPath = new File(uninstDir);
		logEvent(this, "dbg", "uninstDir is: " + uninstDir);

		logEvent(this, "dbg", "cmd is: " + cmdString);
		// The uninstaller runs with uninstDir as its working directory. Its exit code from waitFor
		// is not checked.
		Process p1 = Runtime.getRuntime().exec(cmdString, null , dirPath);

		/*
		* wait for the exec call to finish. The silent flag means it won't come up into
		* a GUI
		*/
		int retValue = p1.waitFor();
	}
	catch (Exception ex)
	{
		logEvent(this, "dbg", "Couldn't finish uninstall of 15");
		logEvent(this, "dbg", "e: " + ex);
	}
logEvent(this, "dbg", "Leaving LaunchUninstOldAixPower");
   }
}
