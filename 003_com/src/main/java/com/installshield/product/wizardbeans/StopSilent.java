package com.installshield.product.wizardbeans;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;

public class StopSilent extends WizardAction
{

	private String readyToInstall = "yes";

	/**
	 * @param evt in com.installshield.wizard.WizardBeanEvent
	 */
	public void execute( WizardBeanEvent evt )
	{

		logEvent(this, "dbg", "Entered StopSilent");
		// Reset on every run so that only the current install type decides.
		readyToInstall = "yes";

		// Only a silent install is refused. Any other value, including "notSilent", leaves
		// readyToInstall at "yes".
		if (resolveString("$W(setTbsmVersion.tbsmInstallType)").equals("silent")) {
				logEvent(this,"dbg","Silent installation onto platform: "+"Linux");
				readyToInstall = "no";
				logEvent(this, "err", "***** Silent installation on Linux is not supported *****");

		}

		logEvent(this, "dbg", "Leaving StopSilent");


	}

	/**
	 * Returns String representing whether to proceed with installation
	 * @return readyToInstall
 	 */
	public String getReadyToInstall() {
		return readyToInstall;
	}

	/**
	 * Sets whether to proceed with installation
	 * @param val
	 */
	public void setReadyToInstall( String val) {
		readyToInstall = val;
	}
}
