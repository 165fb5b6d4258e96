/*
 * Writes five lines to install.properties under the product's install location: version, build
 * level, install location, server host name and start-console choice. This is the five-line layout
 * that PullInstallValues parses on a later run. The location comes from the product bean's
 * installLocation property, and the other values are resolved from other wizard beans. A failure
 * in either step is logged and swallowed, so the wizard continues.
 */
package com.installshield.product.wizardbeans;

import com.installshield.product.service.product.ProductService;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.service.file.FileService;

public class SaveInstallValues extends WizardAction
{

	private static final String productURL			= "/product.xml";

	/**
	 * @param evt in com.installshield.wizard.WizardBeanEvent
	 */
	public void execute( WizardBeanEvent evt )
	{
		logEvent(this, "dbg", "Entered SaveInstallValues");

		//save install properties for next install time
		String prevVersion = new String();
		String prevBuildLevel = new String();
		String prevInstallLocn = new String();
		String prevServerName = new String();
		String prevStartConsole = new String();

		String installLocation = new String();


		//get install location from product.xml
		try {
   		    ProductService productService = (ProductService)getService("productService");
	    	// If this lookup throws, installLocation stays empty and the file path below becomes
	    	// "/install.properties".
	    	installLocation = (String) productService.getProductBeanProperty(productURL,"bean13","installLocation");
		} catch (Exception e){
			logEvent(this, "dbg", "Couldn't get product information");
			logEvent(this, "dbg", "e: "+e);
   		}

		String installFile = installLocation + "/install.properties";

		try{
    	    FileService fileService = (FileService) getService("fileService");
			prevVersion = resolveString("$W(setTbsmVersion.tbsmJcVersion)");
			prevBuildLevel = resolveString("$W(setTbsmVersion.tbsmJcBuildId)");
			prevInstallLocn = installLocation;
			prevServerName = resolveString("$W(saveLaunchArg.serverHostName)");
			// When earlier values were found, the old start-console answer is kept in place of
			// this run's panel choice.
			if (resolveString("$W(getInstInfo.hadPrevValues)").equals("yes")) {
				//upgrade or migrate install - so start console should reflect old value
				prevStartConsole = resolveString("$W(getInstInfo.prevStartConsole)");
			} else {
				prevStartConsole = resolveString("$W(setupComplete.startTbsmConsole)");
			}

		    // Array order is the file's line order, and the reader maps index to field; in the
		    // five-line form, index 1 is the build level.
		    fileService.updateAsciiFile(installFile, new String[]{prevVersion, prevBuildLevel, prevInstallLocn, prevServerName, prevStartConsole},0);

	   	} catch(Exception e) {
			logEvent(this, "err", "Couldn't save install properties file");
			logEvent(this, "err", "e:" + e);
	   	}

  		logEvent(this, "dbg", "Leaving SaveInstallValues");

	}

 }
