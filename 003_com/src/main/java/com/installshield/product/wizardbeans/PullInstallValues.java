package com.installshield.product.wizardbeans;

import com.installshield.product.service.product.ProductService;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.service.file.FileService;

/**
 * Loads install.properties left by an earlier install and exposes its lines as bean properties.
 * When the file is absent or unreadable, or has other than four or five lines, the fields keep
 * their defaults and hadPrevValues stays "no".
 */
public class PullInstallValues extends WizardAction
{
	private static final String	productURL			= "/product.xml";
	private String	prevVersion				= "";
	private String	prevBuildLevel			= "";
	private String	prevInstallLocn			= "";
	private String	prevServerName			= "";
	private String	prevStartConsole		= "";
	private String	hadPrevValues			= "no";

	/**
	 * @param evt in com.installshield.wizard.WizardBeanEvent
	 */
	public void execute( WizardBeanEvent evt )
	{
		logEvent(this, "dbg", "Entered PullInstallValues");

		String installLocation = new String();

		// A location found by findTBSM takes precedence over the one recorded in product.xml.
		if (resolveString("$W(findTBSM.hadPrevInstall)").equals("yes")) {
			//get install location detected automatically by findTBSM
			installLocation = resolveString("$W(findTBSM.tbsmInstallLocation)");
			logEvent(this, "dbg", "from findTBSM, installLocation: "+installLocation);
		} else {
			//get install location from product.xml
			try {
 		    	ProductService productService = (ProductService)getService("productService");
			    installLocation = (String) productService.getProductBeanProperty(productURL,"bean13","installLocation");
			    logEvent(this, "dbg", "from product, installLocation: "+installLocation);

			} catch (Exception e){
				// If the lookup fails, installLocation stays empty and the file path below is
				// still built from it.
				logEvent(this, "dbg", "Couldn't get product information");
				logEvent(this, "dbg", "e: "+e);
			}
   		}
		//fetch and depopulate data from previous install properties file, if it existed
		String installFile = installLocation + "/install.properties";

		try{
	  	    FileService fileService = (FileService) getService("fileService");

			String[] defaultValues = {installLocation, resolveString("$W(saveLaunchArg.serverHostName)"),
					resolveString("$W(setupComplete.startTbsmConsole)")};

			String[] gotInfoLines;
			int numInfoLines = 0;

		    // The line count decides the layout, so the file is read only after it has been
		    // counted.
		    if (fileService.fileExists(installFile)){
		    	numInfoLines = fileService.getAsciiFileLineCount(installFile);
				// Two layouts are accepted. Four lines hold version, location, server and console;
				// five lines put the build level second, as SaveInstallValues writes it. Any other
				// count leaves every field unchanged.
				if (numInfoLines == 4 ) {
			    	gotInfoLines = fileService.readAsciiFile(installFile);
			    	prevVersion = gotInfoLines[0];
	    			prevInstallLocn = gotInfoLines[1];
	    			prevServerName = gotInfoLines[2];
	    			prevStartConsole = gotInfoLines[3];
	    			// hadPrevValues becomes "yes" only after all fields of a recognised layout are
	    			// set. Later beans test it against "yes".
	    			hadPrevValues = "yes";
		    		logEvent(this, "dbg", "Install File exists");
		    		logEvent(this, "dbg", "Previous version: " + prevVersion);
		    		logEvent(this, "dbg", "Previous installation directory: " + prevInstallLocn);
		    		logEvent(this, "dbg", "Previous server name: " + prevServerName);
		    		logEvent(this, "dbg", "Previous start console: " + prevStartConsole);
		    	} else if (numInfoLines == 5 ) {
			    	gotInfoLines = fileService.readAsciiFile(installFile);
			    	prevVersion = gotInfoLines[0];
					prevBuildLevel = gotInfoLines[1];
	    			prevInstallLocn = gotInfoLines[2];
	    			prevServerName = gotInfoLines[3];
	    			prevStartConsole = gotInfoLines[4];
	    			hadPrevValues = "yes";
		    		logEvent(this, "dbg", "Install File exists");
		    		logEvent(this, "dbg", "Previous version: " + prevVersion);
					logEvent(this, "dbg", "Previous build level: " + prevBuildLevel);
		    		logEvent(this, "dbg", "Previous installation directory: " + prevInstallLocn);
		    		logEvent(this, "dbg", "Previous server name: " + prevServerName);
		    		logEvent(this, "dbg", "Previous start console: " + prevStartConsole);
				}
		    } else {
	    		logEvent(this, "dbg", "Install File: "+installFile+" does not exist");
		    }
	   	} catch(Exception e) {
		   	// A failure part way through a layout can leave some fields set while hadPrevValues is
		   	// still "no".
		   	logEvent(this, "err", "Couldn't pull install properties file, defaults used.");
	   	}

		logEvent(this, "dbg", "Leaving PullInstallValues");
	}

	/**
	 * Returns String representing the version from the last TBSM install
	 * @return prevVersion
 	 */
	public String getPrevVersion() {
		return prevVersion;
	}

	/**
	 * Sets the version from the last TBSM install
	 * @param prevVersion
	 */
	public void setPrevVersion( String prevVersion ) {
		this.prevVersion = prevVersion;
	}

	/**
	 * Returns String representing last TBSM install's build level
	 * @return prevBuildLevel
 	 */
	public String getBuildLevel() {
		return prevBuildLevel;
	}

	/**
	 * Sets the build level from the last TBSM install
	 * @param prevBuildLevel
	 */
	public void setPrevBuildLevel( String prevBuildLevel) {
		this.prevBuildLevel = prevBuildLevel;
	}

	/**
	 * Returns String representing the install location of the last install
	 * @return prevInstallLocn
 	 */
	public String getPrevInstallLocn() {
		return prevInstallLocn;
	}

	/**
	 * Sets the install location string for the last install
	 * @param prevInstallLocn
	 */
	public void setPrevInstallLocn( String prevInstallLocn ) {
		this.prevInstallLocn = prevInstallLocn;
	}

	/**
	 * Returns String representing the server name
	 * @return prevServerName
 	 */
	public String getPrevServerName() {
		return prevServerName;
	}

	/**
	 * Sets the server name used last time
	 * @param prevServerName
	 */
	public void setPrevServerName( String prevServerName ) {
		this.prevServerName = prevServerName;
	}

	/**
	 * Returns String of start console choice
	 * @return prevStartConsole
 	 */
	public String getPrevStartConsole() {
		return prevStartConsole;
	}

	/**
	 * Sets the start console choice
	 * @param prevStartConsole
	 */
	public void setPrevStartConsole( String prevStartConsole ) {
		this.prevStartConsole = prevStartConsole;
	}

	/**
	 * Returns String of whether TBSM was essentially previously installed
	 * @return hadPrevValues
 	 */
	public String getHadPrevValues() {
		return hadPrevValues;
	}

	/**
	 * Sets whether TBSM was essentially previously installed
	 * @param hadPrevValues
	 */
	public void setHadPrevValues( String hadPrevValues ) {
		this.hadPrevValues = hadPrevValues;
	}
}
