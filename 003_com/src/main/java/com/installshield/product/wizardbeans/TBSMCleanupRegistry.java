/*
 * Removes three registry entries, each identified by a fixed UID string at version 1.5. For each
 * UID, execute calls fetchObject, which builds a key, pins it to the newest registered instance
 * and returns it only if an object exists. removeFromRegistry then deletes that object. Every
 * lookup and removal fails softly: errors are logged and execute moves on to the next UID, so a
 * missing entry never stops the wizard.
 */
package com.installshield.product.wizardbeans;

import com.installshield.product.SoftwareObject;
import com.installshield.product.SoftwareObjectKey;
import com.installshield.product.SoftwareVersion;
import com.installshield.product.service.registry.RegistryService;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;

public class TBSMCleanupRegistry extends WizardAction {
   
    private static final String COPYRIGHT = "\n\nLicensed Materials - "
        + "Property of Sample Vendor\n"
        + "5724-C51\n"
        + "(C) Copyright by Sample Vendor 2001, 2003.  All rights reserved.\n\n"
        + "US Government Users Restricted Rights - Use, duplication, or\n"
        + "disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."
        + "\n\n";
    
    private String productURL = "/product.xml";
    
    public void execute(WizardBeanEvent evt) {
      logEvent(this, "dbg", "Entered TBSMCleanupRegistry");

      SoftwareObjectKey swok = null;

      logEvent(this,"dbg","TBSMCleanupRegistry - registry service gotten");

      // Each UID follows the same steps: fetch the key, then remove only when a key came back. A
      // null key is logged and skipped.
      swok = fetchObject("e4b34904b4672bcfc7f9fb779d8dcbce");
      if (swok != null) {
        removeFromRegistry(swok);
        logEvent(this, "dbg", "TBSMCleanupRegistry - removing product registry item");
      } else {
        logEvent(this, "dbg", "TBSMCleanupRegistry - product object was null...unable to remove");
      }
      swok = null;
      
      swok = fetchObject("a1f467c32f98138a3aa857d616f0a5a5");
      if (swok != null) {
        removeFromRegistry(swok);
        logEvent(this, "dbg", "TBSMCleanupRegistry - removing comp1 registry item");
      } else {
        logEvent(this, "dbg", "TBSMCleanupRegistry - comp1 object was null...unable to remove");
      }
      swok = null;

      swok = fetchObject("eb550d195181350c95aa8fa2853ba74e");
      if (swok != null) {
        removeFromRegistry(swok);
        logEvent(this, "dbg", "TBSMCleanupRegistry - removing comp2 registry item");
      } else {
        logEvent(this, "dbg", "TBSMCleanupRegistry - comp2 object was null...unable to remove");
      }
      swok = null;

      logEvent(this, "dbg", "Leaving TBSMCleanupRegistry");
    }
    
	/**
	 * Returns a key ready for removal, or null when the lookup throws or finds no object.
	 */
	public SoftwareObjectKey fetchObject(String uid) {

	  RegistryService registryService;
	  SoftwareObjectKey objectKey = new SoftwareObjectKey();
	  SoftwareVersion tbsmVersion = new SoftwareVersion();
	  SoftwareObject softwareObj;

	  try {

  	    registryService = (RegistryService) getService("registryService");
	    objectKey.setUID(uid);
	    tbsmVersion.setMajor("1");
	    tbsmVersion.setMinor("5");
	    // The key carries version 1.5, so every lookup in this class targets that version.
	    objectKey.setVersion(tbsmVersion);

	    logEvent(this,"dbg","TBSMCleanupRegistry - set UID to: "+uid);
       
	    //use the "newest" instance matching this version
	    int newestInstance = registryService.getNewestInstance(objectKey);    
        
	    // When getNewestInstance returns 0 or less, the key keeps no instance, and
	    // getSoftwareObject is queried with only UID and version.
	    if (newestInstance > 0) {
	    	objectKey.setInstance(newestInstance);
		logEvent(this,"dbg","TBSM instance was set to" + newestInstance);
            } else {
	    	logEvent(this, "dbg", "TBSM instance was not > 0   instance was: "+newestInstance);
            }

	    softwareObj = registryService.getSoftwareObject(objectKey);
	    logEvent(this, "dbg", "TBSMLookAroundBean.findTBSMConsole - got software object");

	    if (softwareObj != null) {
	      logEvent(this,"dbg","TBSM object found: " + uid);
	    } else {
	      logEvent(this,"dbg","TBSM object was null");
	      // Nulling the key tells execute there is nothing to remove, because objectKey is what
	      // this method returns.
	      objectKey = null;
	    }
	  } catch (Exception e) {
	    logEvent(this, "dbg", "Couldn't find TBSM software object");
	    logEvent(this, "dbg", "e: "+e);
	    // Any exception, including failure to get the registry service, yields null, so execute
	    // skips removal for this UID.
	    return null;
	  }
	  return objectKey;
	}
	
	/**
	 * Gets the registry service again rather than reusing one from fetchObject. A failure is
	 * logged and ignored, so callers cannot tell whether the removal happened.
	 */
	public void removeFromRegistry(SoftwareObjectKey objectKey) {
    	try {
    		RegistryService registryService = (RegistryService) getService("registryService");
    		registryService.removeSoftwareObject(objectKey);
    		logEvent(this, "dbg", "Removed software object");
      } catch (Exception e) {
          logEvent(this, "dbg", "Couldn't remove software object");
          logEvent(this, "dbg", "e: "+e);
      }
    }
    
}
