package com.installshield.product.wizardbeans;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;

/**
 * Derives the argument the client is launched with from the chosen server host name.
 */
public class SaveLaunchArg extends WizardAction {
   
    private static final String COPYRIGHT = "\n\nLicensed Materials - "
        + "Property of Sample Vendor\n"
        + "5724-C51\n"
        + "(C) Copyright by Sample Vendor 2001, 2003.  All rights reserved.\n\n"
        + "US Government Users Restricted Rights - Use, duplication, or\n"
        + "disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."
        + "\n\n";
    private String launchArg = null;
    private String serverHostName = null;

    public void execute(WizardBeanEvent evt) {
        logEvent(this, "dbg", "Entered SaveLaunchArg");

        //default to using what currently in serverHostName

        if (resolveString("$W(setTbsmVersion.tbsmInstallType)").equals("notSilent")) {
          // Upgrades from any version other than "1.5" reuse the saved server name. An upgrade
          // from "1.5" takes the name from hostNamePanelMigrate, and with no previous values it
          // comes from bean3. The version is compared as an exact string.
          if (resolveString("$W(getInstInfo.hadPrevValues)").equals("yes") 
                && !resolveString("$W(getInstInfo.prevVersion)").equals("1.5")) {
            //upgrade from a version other than 1.5 - set serverhostname from properties file
              serverHostName = resolveString("$W(getInstInfo.prevServerName)");
              logEvent(this,"dbg","SaveLaunchArg1 upgrade from: "+resolveString("$W(getInstInfo.prevVersion)")+" with: "+serverHostName);
          } else if (resolveString("$W(getInstInfo.hadPrevValues)").equals("yes") 
                && resolveString("$W(getInstInfo.prevVersion)").equals("1.5")){
              serverHostName = resolveString("$W(hostNamePanelMigrate.serverHostName)");
              logEvent(this,"dbg","SaveLaunchArg2 upgrade from: "+resolveString("$W(getInstInfo.prevVersion)")+" with: "+serverHostName);
           } else {
              serverHostName = resolveString("$W(bean3.serverHostName)");
              logEvent(this,"dbg","SaveLaunchArg3 new install with: "+serverHostName);
          }
        }


        //no host name: launch without arguments
         if ((serverHostName == null || serverHostName == "" || serverHostName.length() <= 0)){
	      // Null is tested first, so length() is never called on a null name.
	      launchArg = "";
	      logEvent(this, "dbg", "SaveLaunchArg serverHostName was not set");
         } else {
	     //set client launchArg to get server name
	     launchArg = "-host " + serverHostName;
	     logEvent(this, "dbg", "SaveLaunchArg launchArg was set to: " + launchArg+".");
         }

	logEvent(this, "dbg", "Leaving SaveLaunchArg");
    }

    /**
     * Returns String representing launchArg
     * @return launchArg
     */
    public String getLaunchArg() {
      return launchArg;
    }

    /** 
     * Sets launchArg for client to read later
     * @param val 
     */

    public void setLaunchArg( String val) {
      launchArg = val;
    }

    /**
     * Returns String representing server host name
     * @return serverHostName
     */
    public String getServerHostName() {
      return serverHostName;
    }

    /**
     * Sets serverHostName
     * @param val
     */
    
    public void setServerHostName( String val) {
      serverHostName = val;
    }

  }
