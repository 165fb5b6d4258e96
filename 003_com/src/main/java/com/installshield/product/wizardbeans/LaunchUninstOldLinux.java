package com.installshield.product.wizardbeans;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;

import java.io.File;

/*
* Class used to launch a previous versions uninstaller. This one is used for Linux
*
*/
public class LaunchUninstOldLinux extends WizardAction
{
   private String productURL = "/product.xml";

   /**
    * Always runs _uninst/uninstallLinux with -silent, whatever the previous version, and waits for
    * it. Errors are logged at dbg level and swallowed.
    */
   public void execute(WizardBeanEvent evt)
   {
	logEvent(this, "dbg", "Entered LaunchUninstOldLinux");

       	try
       	{
		String prevInstallLocation = resolveString("$W(findTBSM.tbsmInstallLocation)");

		logEvent(this, "dbg", "TBSM Install Location: " + prevInstallLocation);
		String uninstDir = prevInstallLocation + "/_uninst";

		File dirPath = new File(uninstDir);
		logEvent(this, "dbg", "uninstDir is: " + uninstDir);

		String cmdString = uninstDir + "/uninstallLinux -silent";
		logEvent(this, "dbg", "cmd is: " + cmdString);
		// No working directory is passed, so the uninstaller inherits the installer's. Its exit
		// code is not checked.
		Process p1 = Runtime.getRuntime().exec(cmdString);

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
logEvent(this, "dbg", "Leaving LaunchUninstOldLinux");
   }
}
