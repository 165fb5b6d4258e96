/*
 * Searches the installer's software registry for an installed console and tries versions 2.1.1,
 * then 2.1, then 1.5, keeping the install location of the first one found. When one is found and
 * the wizard variable reports a non-silent run, that location is written into a product bean's
 * installLocation property. It then reads install.properties from that directory, if the file
 * exists, to recover the previous server name and start-console value. The results stay in fields
 * that the bean-style getters expose, so they hold found values only after execute has run.
 */
package com.installshield.product.wizardbeans;

import com.installshield.product.SoftwareObject;
import com.installshield.product.SoftwareObjectKey;
import com.installshield.product.SoftwareVersion;
import com.installshield.product.service.product.ProductService;
import com.installshield.product.service.registry.RegistryService;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.service.file.FileService;

public class TBSMLookAroundBean extends WizardAction {
	private static final String COPYRIGHT = "\n\n" +
            "Licensed Materials - Property of IBM\n" +
            "5724-C51\n" +
            "(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n\n" +
            "US Government Users Restricted Rights - Use, duplication, or\n" + 
            "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

	/**
	 * Product-tree path passed to setProductBeanProperty when the found location is pushed into
	 * the product bean.
	 */
	private String productURL = "/product.xml";
	private String tbsmInstallLocation = null;
	/**
	 * prevServerName and prevStartConsole stay null unless install.properties has exactly 4 or 5
	 * lines.
	 */
	private String prevServerName = null;
	private String prevStartConsole = null;
	/**
	 * Becomes "yes" once install.properties exists under the found location; execute never sets it
	 * back to "no".
	 */
	private String hadPrevInstall = "no";


    /**
     * Each later probe runs only while the result is still null, so the newest matching version
     * wins; for example, if 2.1.1 and 1.5 are both registered, the 2.1.1 location is kept.
     */
    public void execute(WizardBeanEvent ev) {    	
    
    	// Find out if TBSM version 2.1.1 is installed.
		tbsmInstallLocation = findTBSMConsole("2","1","1");
		
		// If TBSM console version 2.1.1 is not installed, 
		// find out if version 2.1 is installed
		if (tbsmInstallLocation == null){
			tbsmInstallLocation = findTBSMConsole("2", "1");
		}
    	
    	// If TBSM console version 2.1 is not installed, 
		// find out if version 1.5 is installed
		if (tbsmInstallLocation == null){
			tbsmInstallLocation = findTBSMConsole("1", "5");
		}
		if (tbsmInstallLocation != null)
		{			
			// Only the exact value "notSilent" updates the product tree; any other value,
			// including an empty one, takes the silent branch.
			String ChecksForSilent=resolveString("$W(setTbsmVersion.tbsmInstallType)");
			// sets install location if NOT silent
			if (ChecksForSilent.equals("notSilent")) {									
				updateProductTree(tbsmInstallLocation);
				logEvent(this,"dbg","TBSM console Installation is not silent");
			}
			else {
				logEvent(this,"dbg","TBSM console Installation is silent");
			}
			
			logEvent(this,"dbg","TBSM Install Location: " + tbsmInstallLocation);		
				
			// if the install.properties file is found, read in the
			// information contained within
			try { 
				// The path is built with a forward slash appended to the registry location.
				String installFilePath = tbsmInstallLocation+"/install.properties";
				FileService fson = (FileService)getService("fileService");
				if ( fson.fileExists(installFilePath) ) {
					// This flag is set before the file is read, so it stays "yes" even if the read
					// below throws.
					hadPrevInstall = "yes";
				
					String prevVersion = null;
					String prevInstallLocn = null;

					int fileLineCount = fson.getAsciiFileLineCount(installFilePath);
										
					String[] fileLines = fson.readAsciiFile(installFilePath);
					prevVersion = fileLines[0];
				
					// 4-line file layout
					if( fileLineCount == 4){
						prevInstallLocn = fileLines[1];
						prevServerName = fileLines[2];
						prevStartConsole = fileLines[3];
				
					// 5-line file layout
					}else if ( fileLineCount == 5) {
						prevInstallLocn = fileLines[2];
						prevServerName = fileLines[3];
						prevStartConsole = fileLines[4];
					}
				
					logEvent(this,"dbg","prevVersion: " + prevVersion);
					logEvent(this,"dbg","prevInstallLocn: " + prevInstallLocn);
					logEvent(this,"dbg","prevServerName: " + prevServerName);
					logEvent(this,"dbg","prevStartConsole: " + prevStartConsole);
				}  
			} catch (Exception ex){
				logEvent(this,"dbg","Couldn\'t find install.properties file");
				logEvent(this,"dbg","e: " + ex);
			}
		}
		else 
		{
			logEvent(this,"dbg","TBSM console was not found");
		}
		logEvent(this,"dbg","Leaving TBSMLookAroundBean");
    }
    
    /**
     * Accessors for execute's results; the setters let these values be assigned from outside the
     * bean.
     */
    public String getTbsmInstallLocation() { return (tbsmInstallLocation); }
    public void setTbsmInstallLocation(String s) {tbsmInstallLocation = s; }
    public String getPrevServerName() { return (prevServerName); }
    public void setPrevServerName(String s) {prevServerName = s; }
    public String getPrevStartConsole() { return (prevStartConsole); }
    public void setPrevStartConsole(String s) {prevStartConsole = s; }
    public String getHadPrevInstall() { return (hadPrevInstall); }
    public void setHadPrevInstall(String s) {hadPrevInstall = s; }


	/**
	 * Resolves the location through resolveString and stores it as installLocation of bean13 in
	 * the product at productURL; a ServiceException is logged as an error and not rethrown, so
	 * execute carries on.
	 */
	private void updateProductTree(String locn) {

		try {
		    ProductService serv = (ProductService)getService("productService");
		    serv.setProductBeanProperty(productURL,	"bean13",
		    "installLocation", resolveString(locn));
		} catch (ServiceException ex) {
		    logEvent( this, "err", ex);
		}
    }
    
    /**
     * Passes a null maintenance level, so the version key carries only major and minor.
     */
    private String findTBSMConsole(String major, String minor) {
    	return findTBSMConsole( major, minor, null);
    }
    
    /**
     * Builds a registry key from a product UID and version, selects the newest registered
     * instance, and returns that software object's install location, or null if none is found. The
     * local tbsmInstallLocation hides the field of the same name, so the field changes only
     * through execute's assignment of the return value.
     */
    private String findTBSMConsole(String major, String minor, String maint) {
		SoftwareObject tbsmObj = null;
		String tbsmInstallLocation = null;
		if (maint==null){
			logEvent(this,"dbg","TBSMLookAroundBean.findTBSMConsole - looking for Major: "+major 
				+ " and minor: " + minor);
		} else {
			logEvent(this,"dbg","TBSMLookAroundBean.findTBSMConsole - looking for Major: "+major 
				+ " and minor: " + minor + " and maintenance: " + maint);
	    }

		try {	
			RegistryService regServ = (RegistryService)getService("registryService");
			logEvent(this,"dbg","TBSMLookAroundBean.findTBSMConsole - registry service gotten");	
				
			// find the info about the TBSM installation
			SoftwareObjectKey key = new SoftwareObjectKey();
                                  	
			// A major of "1" selects the 1.x UID; every other major uses the 2.x UID.
			if( major.equals("1")) { // TBSM ver 1.5.x
				key.setUID( "e4b34904b4672bcfc7f9fb779d8dcbce" );
			}else{ // TBSM ver 2.x
				key.setUID( "ITBSMConsoleProduct" );
			}
	    
			SoftwareVersion version = new SoftwareVersion();
			version.setMajor( major );
			version.setMinor( minor );
			if (maint!=null) {
				version.setMaintenance( maint );
			}

			key.setVersion( version );
		
			logEvent(this,"dbg","TBSMLookAroundBean.findTBSMConsole - set UID");				
	
			// there could be multiple TBSM objects of the same versions installed in
			// different places.  identify the newest one
		
			int inst = regServ.getNewestInstance( key );
			// The instance is set only when positive; otherwise the key is used without an
			// instance number.
			if( inst > 0 ){
				key.setInstance( inst );
				logEvent(this,"dbg","TBSM instance was set to"+inst); 
			}
			else 
				logEvent(this, "dbg","TBSM instance was not > 0   instance was: "+inst); 
	
		
			tbsmObj = regServ.getSoftwareObject(key);

			logEvent(this,"dbg","TBSMLookAroundBean.findTBSMConsole - got software object");
			if( tbsmObj != null) {
			
				// get the console install path
				tbsmInstallLocation = tbsmObj.getInstallLocation();
				logEvent(this,"dbg","TBSM Install Location: " + tbsmInstallLocation);
			
				// get the uninstaller path
				String uninstaller = tbsmObj.getUninstaller();
				logEvent(this,"dbg","Uninstaller Location: " + uninstaller);
			}
			else
			{
				logEvent(this,"dbg","TBSM object was null");
			}
		} catch (Exception e1) {
			if (maint==null){
				logEvent(this, "dbg","Couldn't find TBSM console version: " + major + "." + minor);
			}else{
				logEvent(this, "dbg","Couldn't find TBSM console version: " + major + "." + minor+ "." + maint);
			}
			logEvent(this,"dbg","e: " + e1);	
		}
		return tbsmInstallLocation;
	}
}
