package com.syrerio.tbsm.ui.view;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMServices;

/**
 * This is the superclass of UIToolTipPreferencesAdmin, UIToolTipPreferencesOper,
 * UIToolTipPreferencesAdminDialog and UIToolTipPreferencesOperDialog.
 * It defines constants of persistent values and fields which represent booleans.
 * This class calls methods of com.syrerio.tbsm.common.TMServices and Loggers. <BR><B>
 * Notes:</B>
 * <BR>This class calls methods on com.ibm.logging.
 * It will not function properly if Loggers.Trace is not an instance of com.ibm.logging.IGate.
 */
public abstract class UIToolTipPreferences implements TMConstants {
	/**
	 * Constants of persistent values (bit mask of the fields shown by default)
	 */
	 public static final String TOOLTIP_ADMIN_PREFERENCES_DEFAULT = "31803";
															                 
	 /**
	  * Same mask as the admin default. 31803 = 16384 + 8192 + 4096 + 2048 + 1024 + 32 + 16 + 8 + 2
	  * + 1, so resource type, automation, more details, links, connections, alert state, problem
	  * records, change records, description and name start on. Owners, current state, scheduled
	  * state, both CID ids and in maintenance start off.
	  */
	 public static final String TOOLTIP_OPER_PREFERENCES_DEFAULT = "31803";

		private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n5724-C51\n" +
		"(C) Copyright by Acme Corp. 2001, 2003.  All rights reserved.\n" +
		"\nUS Government Users Restricted Rights - Use, duplication, or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with Acme Corp.\n\n";
		
	 /**
	  * writeLog always traces under this base class name, even when a subclass or the listener
	  * calls it.
	  */
	 private static final String CLASS_NAME =  UIToolTipPreferences.class.getName();
	 
	 /** Integer represents the default value of a persistent value. */
	 protected static final int TOOLTIP_ADMIN_PREFERENCES_DEFAULT_INT = Integer.parseInt(TOOLTIP_ADMIN_PREFERENCES_DEFAULT);
	 /**
	  * This copies the admin int instead of parsing TOOLTIP_OPER_PREFERENCES_DEFAULT. If only the
	  * oper string is changed, the fallback in UIToolTipPreferencesOper still uses the admin mask,
	  * so keep the two strings equal.
	  */
	 protected static final int TOOLTIP_OPER_PREFERENCES_DEFAULT_INT = TOOLTIP_ADMIN_PREFERENCES_DEFAULT_INT;
	
	 /** Represents whether the name of the service model element should be returned. */
	 protected boolean name_ = true;
	
	 /** Represents whether the description of the service model element should be returned. */
	 protected boolean description_ = true;
	
	 /** Represents whether the owners of the service model element should be returned. */
	 protected boolean owners_ = false;
	 
	 /** Represents whether the change records of the service model element should be returned. */
	 protected boolean changeRecords_ = true;
	 
	 /** Represents whether the problem records of the service model element should be returned. */
	 protected boolean hasProblemRecords_ = true;
	 
	 /** Represents whether the state of the Alert Management Facade of the service model element should be returned. */
	 protected boolean alertState_ = true;
	 
	 /** Represents whether the current state of the service model element should be returned. */
	 protected boolean currentState_ = false;
	 
	 /** Represents whether the scheduled state of the service model element should be returned. */
	 protected boolean scheduledState_ = false;
	 
	 /** Represents whether the CID id of the service model element should be returned. */
	 protected boolean cidId_ = false;
	 
	 /** Represents whether the linked CID id of the service model element should be returned. */
	 protected boolean linkedCidId_ = false;
	 
	 /** Represents whether the connections of the service model element should be returned. */
	 protected boolean connections_ = true;
	 
	 /** Represents whether the links of the service model element should be returned. */
	 protected boolean links_ = true;
	 
	 /** Represents whether the more details of the service model element should be returned. */
	 protected boolean moreDetails_ = true;
	 
	 /** Represents whether the automation of the service model element should be returned. */
	 protected boolean automation_ = true;
	 
	 /** Represents whether the resource type of the service model element should be returned. */
	 protected boolean resourceType_ = true;
	 
	 /** Represents whether the in maintenance state of the service model element should be returned. */
	 protected boolean inMaintenance_ = true;
	 
	 private String inMaintenanceSupported_ = null;
	
	 /** Integer represents Name. */
	 private static final int NAME = 1;
	 
	 /** Integer represents Description. */
	 private static final int DESCRIPTION = 2;
	 
	 /** Integer represents Owner. */
	 private static final int OWNERS = 4;
	 
	 /** Integer represents Change Records. */
	 private static final int CHANGE_RECORDS = 8;
	 
	 /** Integer represents HasProblemRecords. */
	 private static final int HAS_PROBLEM_RECORDS = 16;
	 
	 /** Integer represents alertState of the Alert Management Facade. */
	 private static final int ALERT_STATE = 32;
	 
	 /** Integer represents currentState. */
	 private static final int CURRENT_STATE = 64;
	 
	 /** Integer represents scheduledState. */
	 private static final int SCHEDULED_STATE = 128;

	 /** Integer represents CID Id. */
	 private static final int CID_ID = 256;
	 
	 /** Integer represents Linked CID Id. */
	 private static final int LINKED_CID_ID = 512;
	 
	 /** Integer represents Connections. */
	 private static final int CONNECTIONS = 1024;
	 
	 /** Integer represents Links. */
	 private static final int LINKS = 2048;
	 
	 /** Integer represents More Details. */
	 private static final int MORE_DETAILS = 4096;
	 
	 /** Integer represents Automation. */
	 private static final int AUTOMATION = 8192;
	 
	 /** Integer represents ResourceType. */
	 private static final int RESOURCE_TYPE = 16384;

	 /** Integer represents inMaintenance. */
	 private static final int IN_MAINTENANCE = 32768;
	 
	 /**
	  * Constructor
	  */
	 protected UIToolTipPreferences() { ; }
		
	 /**
	  * Gets the value which represent the tooltip's preference.
	  *
	  * @param propertyName one of {tooltips_admin, tooltips_oper}
	  * @param defaultValue the value used if the preference is not set
	  * @exception com.syrerio.tbsm.common.TMException
	     * @exception java.lang.NumberFormatException if value is not a number
	  */
	 protected int getPersistentValue(
		 String propertyName,
		 String defaultValue)
		 throws NumberFormatException, TMException {
	 	// Get persistent value
		 String propertyValue =
			 TMServices
				 .getServices()
				 .getAdministratorPreferences()
				 .getPreference(
				 propertyName,
				 defaultValue);
	 	// Convert persisted value into int.
		 return Integer.parseInt(
			 propertyValue);
	 }
		
	 /**
	  * Saves tooltip's preference.
	  *
	  * @param propertyName one of {tooltips_admin, tooltips_oper}
	  * @param value the tooltip's preference.
	  * @exception com.syrerio.tbsm.common.TMException
	  */
	 protected void savePersistentValue(
		 String propertyName,
		 String value)
		 throws TMException {
	 	// Persist selection
		 TMServices.getServices().getAdministratorPreferences().setPreference(propertyName, value);
		 // A TMException from setPreference skips this save. A TMException from either call
		 // reaches the caller.
		 TMServices.getServices().savePreferences();
	 }
		
	/**
         * Given an int representing the persisted value, parses the value into representative booleans.
         * Each boolean field will represent whether the corresponding information
         * should be displayed in a tooltip.
         *
         * @param persistedValue bit mask of the persisted preference
         */
	protected void setPreferenceBooleans(
                                        int persistedValue) {
	// Save original value to check for possible values.
		int originalPersistedValue = persistedValue;
	// Compute booleans representing values by subtracting out values if present.
	// Whatever remains afterwards is a bit that has no meaning.
	persistedValue =
		computeInMaintenance(
			computeName(
				computeDescription(
					computeOwners(
						computeChangeRecords(
							computeHasProblemRecords(
								computeAlertState(
									computeCurrentState(
										computeScheduledState(
											computeCidId(
												computeLinkedCidId(
													computeConnections(	  
														computeLinks(
															computeMoreDetails(
																computeAutomation(
																        computeResourceType(persistedValue))))))))))))))));
		// Anything left is a bit outside the sixteen known flags, or part of a negative value. It
		// is only traced, and the flags already set from the known bits stand. For example, 65537
		// sets name_ only and leaves 65536, and -1 sets all sixteen flags and leaves -65536. A
		// value of 0 clears every flag and logs nothing.
		if(persistedValue != 0) {
			StringBuffer msgStr = new StringBuffer("Value has unexpected value: ");
			msgStr.append(persistedValue);
			msgStr.append(" original value: ");
			msgStr.append(originalPersistedValue);

			writeLog(TMConstants.RAS_ERROR,
				 "setPreferenceBooleans",
				 msgStr.toString());
		}
	}
        
        /**
         * Each compute method tests one bit, sets its flag to match, and returns value with that
         * bit removed. Because of this, the nesting order does not change the result. The flag is
         * overwritten whether or not the bit is present. For the default 31803 this step leaves
         * 15419.
         */
        private int computeResourceType(int value) {
                int result = 0;
                // check for its representative integer.
                if((value & RESOURCE_TYPE) == RESOURCE_TYPE) {
                        // Subtracting clears the bit only because the test above proved it is set.
                        result = value - RESOURCE_TYPE;
                        resourceType_ = true;
                }
                else { // value not found
                        result = value;
                        resourceType_ = false;
                }
                return result;
        }
        
        /**
         * AUTOMATION is 8192, so 15419 becomes 7227.
         */
        private int computeAutomation(int value) {
                int result = 0;
                // check for its representative integer.
                if((value & AUTOMATION) == AUTOMATION) {
                        result = value - AUTOMATION;
                        automation_ = true;
                }
                else { // value not found
                        result = value;
                        automation_ = false;
                }
                return result;
        }
        
       /**
        * MORE_DETAILS is 4096, so 7227 becomes 3131.
        */
       private int computeMoreDetails(int value) {
                int result = 0;
                // check for its representative integer.
                if((value & MORE_DETAILS) == MORE_DETAILS) {
                        result = value - MORE_DETAILS;
                        moreDetails_ = true;
                }
                else { // value not found
                        result = value;
                        moreDetails_ = false;
                }
                return result;
        }
        
        /**
         * LINKS is 2048, so 3131 becomes 1083.
         */
        private int computeLinks(int value) {
                int result = 0;
                // check for its representative integer.
                if((value & LINKS) == LINKS) {
                        result = value - LINKS;
                        links_ = true;
                }
                else { // value not found
                        result = value;
                        links_ = false;
                }
                return result;
        }
        
        /**
         * CONNECTIONS is 1024, so 1083 becomes 59.
         */
        private int computeConnections(int value) {
                int result = 0;
                // check for its representative integer.
                if((value & CONNECTIONS) == CONNECTIONS) {
                        result = value - CONNECTIONS;
                        connections_ = true;
                }
                else { // value not found
                        result = value;
                        connections_ = false;
                }
                return result;
        }
        
        /**
         * LINKED_CID_ID is 512 and is absent from 59. The value passes through unchanged and
         * linkedCidId_ becomes false.
         */
        private int computeLinkedCidId(int value) {
                int result = 0;
                // check for its representative integer.
                if((value & LINKED_CID_ID) == LINKED_CID_ID) {
                        result = value - LINKED_CID_ID;
                        linkedCidId_ = true;
                }
                else { // value not found
                        result = value;
                        linkedCidId_ = false;
                }
                return result;
        }
        
        /**
         * CID_ID is 256 and is absent from 59, so cidId_ becomes false.
         */
        private int computeCidId(int value) {
                int result = 0;
                // check for its representative integer.
                if((value & CID_ID) == CID_ID) {
                        result = value - CID_ID;
                        cidId_ = true;
                }
                else { // value not found
                        result = value;
                        cidId_ = false;
                }
                return result;
        }
        
        /**
         * SCHEDULED_STATE is 128 and is absent from 59.
         */
        private int computeScheduledState(int value) {
                int result = 0;
                // check for its representative integer.
                if((value & SCHEDULED_STATE) == SCHEDULED_STATE) {
                        result = value - SCHEDULED_STATE;
                        scheduledState_ = true;
                }
                else { // value not found
                        result = value;
                        scheduledState_ = false;
                }
                return result;
        }
        
        /**
         * CURRENT_STATE is 64 and is absent from 59.
         */
        private int computeCurrentState(int value) {
                int result = 0;
                // check for its representative integer.
                if((value & CURRENT_STATE) == CURRENT_STATE) {
                        result = value - CURRENT_STATE;
                        currentState_ = true;
                }
                else { // value not found
                        result = value;
                        currentState_ = false;
                }
                return result;
        }
        
        /**
         * ALERT_STATE is 32, so 59 becomes 27.
         */
        private int computeAlertState(int value) {
                int result = 0;
                // check for its representative integer.
                if((value & ALERT_STATE) == ALERT_STATE) {
                        result = value - ALERT_STATE;
                        alertState_ = true;
                }
                else { // value not found
                        result = value;
                        alertState_ = false;
                }
                return result;
        }
        
        /**
         * HAS_PROBLEM_RECORDS is 16, so 27 becomes 11.
         */
        private int computeHasProblemRecords(int value) {
                int result = 0;
                // check for its representative integer.
                if((value & HAS_PROBLEM_RECORDS) == HAS_PROBLEM_RECORDS) {
                        result = value - HAS_PROBLEM_RECORDS;
                        hasProblemRecords_ = true;
                }
                else { // value not found
                        result = value;
                        hasProblemRecords_ = false;
                }
                return result;
        }
        
        /**
         * CHANGE_RECORDS is 8, so 11 becomes 3.
         */
        private int computeChangeRecords(int value) {
                int result = 0;
                // check for its representative integer.
                if((value & CHANGE_RECORDS) == CHANGE_RECORDS) {
                        result = value - CHANGE_RECORDS;
                        changeRecords_ = true;
                }
                else { // value not found
                        result = value;
                        changeRecords_ = false;
                }
                return result;
        }
        
        /**
         * OWNERS is 4 and is absent from 3.
         */
        private int computeOwners(int value) {
                int result = 0;
                // check for its representative integer.
                if((value & OWNERS) == OWNERS) {
                        result = value - OWNERS;
                        owners_ = true;
                }
                else { // value not found
                        result = value;
                        owners_ = false;
                }
                return result;
        }
        
        /**
         * DESCRIPTION is 2, so 3 becomes 1.
         */
        private int computeDescription(int value) {
                int result = 0;
                // check for its representative integer.
                if((value & DESCRIPTION) == DESCRIPTION) {
                        result = value - DESCRIPTION;
                        description_ = true;
                }
                else { // value not found
                        result = value;
                        description_ = false;
                }
                return result;
        }
        
        /**
         * NAME is 1, so 1 becomes 0.
         */
        private int computeName(int value) {
                int result = 0;
                // check for its representative integer.
                if((value & NAME) == NAME) {
                        result = value - NAME;
                        name_ = true;
                }
                else { // value not found
                        result = value;
                        name_ = false;
                }
                return result;
        }
        
       /**
        * This runs last. IN_MAINTENANCE is 32768 and is not in the default, so loading the default
        * leaves inMaintenance_ false even though the field starts true.
        */
       private int computeInMaintenance(int value) {
                int result = 0;
                // check for its representative integer.
                if((value & IN_MAINTENANCE) == IN_MAINTENANCE) {
                        result = value - IN_MAINTENANCE;
                        inMaintenance_ = true;
                }
                else { // value not found
                        result = value;
                        inMaintenance_ = false;
                }
                return result;
        }
     
  	/**
	 * Returns the persistent value which represents those booleans which are persisted
	 */
	protected String computePersistentValue() {
		// The flags are distinct powers of two, so adding them equals OR-ing them, and the result
		// stays within 0 to 65535. The values are read through the getters, so overriding a getter
		// changes what is saved. Unknown bits that were present when the value was loaded are not
		// written back. For example, only name and links gives "2049".
		int persistentValue = 0;
		if(getName() == true) {
			persistentValue = persistentValue + NAME;			
		}
		if(getDescription() == true) {
			persistentValue = persistentValue + DESCRIPTION;			
		}
		if(getOwners() == true) {
			persistentValue = persistentValue + OWNERS;			
		}
		if(getChangeRecords() == true) {
			persistentValue = persistentValue + CHANGE_RECORDS;			
		}
		if(getHasProblemRecords() == true) {
			persistentValue = persistentValue + HAS_PROBLEM_RECORDS;			
		}
		if(getAlertState() == true) {
			persistentValue = persistentValue + ALERT_STATE;			
		}
		if(getCurrentState() == true) {
			persistentValue = persistentValue + CURRENT_STATE;			
		}
		if(getScheduledState() == true) {
			persistentValue = persistentValue + SCHEDULED_STATE;			
		}
		if(getCidId() == true) {
			persistentValue = persistentValue + CID_ID;			
		}
		if(getLinkedCidId() == true) {
			persistentValue = persistentValue + LINKED_CID_ID;			
		}
		if(getConnections() == true) {
			persistentValue = persistentValue + CONNECTIONS;			
		}
		if(getLinks() == true) {
			persistentValue = persistentValue + LINKS;			
		}
		if(getMoreDetails() == true) {
			persistentValue = persistentValue + MORE_DETAILS;			
		}
		if(getAutomation() == true) {
			persistentValue = persistentValue + AUTOMATION;			
		}
		if(getResourceType() == true) {
			persistentValue = persistentValue + RESOURCE_TYPE;			
		}
		if(getInMaintenance() == true) {
			persistentValue = persistentValue + IN_MAINTENANCE;
		}
		
		// This is decimal text, which getPersistentValue turns back into the same int with
		// Integer.parseInt.
		return String.valueOf(persistentValue);
	}
	
	/**
	 * Returns true if the name of the service model element should be returned as part of the tooltip.
	 */
	public boolean getName() {
		return name_;
	}

	/**
	 * Returns true if the description of the service model element should be returned as part of the tooltip.
	 */
	public boolean getDescription() {
		return description_;
	}

	/**
	 * Returns true if the owners of the service model element should be returned as part of the tooltip.
	 */
	public boolean getOwners() {
		return owners_;
	}

	/**
	 * Returns true if the change records of the service model element should be returned as part of the tooltip.
	 */
	public boolean getChangeRecords() {
		return changeRecords_;
	}

	/**
	 * Returns true if the problem records of the service model element should be returned as part of the tooltip.
	 */
	public boolean getHasProblemRecords() {
		return hasProblemRecords_;
	}

	/**
	 * Returns true if the state of the Alert Management Facade of the service model element
	 * should be returned as part of the tooltip.
	 */
	public boolean getAlertState() {
		return alertState_;
	}

	/**
	 * Returns true if the current state of the service model element should be returned as part of the tooltip.
	 */
	public boolean getCurrentState() {
		return currentState_;
	}

	/**
	 * Returns true if the scheduled state of the service model element should be returned as part of the tooltip.
	 */
	public boolean getScheduledState() {
		return scheduledState_;
	}

	/**
	 * Returns true if the CID id of the service model element should be returned as part of the tooltip.
	 */
	public boolean getCidId() {
		return cidId_;
	}
	
	/**
	 * Returns true if the linked CID id of the service model element should be returned as part of the tooltip.
	 */
	public boolean getLinkedCidId() {
		return linkedCidId_;
	}
	
	/**
	 * Returns true if the connections of the service model element should be returned as part of the tooltip.
	 */
	public boolean getConnections() {
		return connections_;
	}
	
	/**
	 * Returns true if the links of the service model element should be returned as part of the tooltip.
	 */
	public boolean getLinks() {
		return links_;
	}
	
	/**
	 * Returns true if the more details of the service model element should be returned as part of the tooltip.
	 */
	public boolean getMoreDetails() {
		return moreDetails_;
	}
	
	/**
	 * Returns true if the automation of the service model element should be returned as part of the tooltip.
	 */
	public boolean getAutomation() {
		return automation_;
	}
	
	/**
	 * Returns true if the resource type of the service model element should be returned as part of the tooltip.
	 */
	public boolean getResourceType() {
		return resourceType_;
	}

	/**
	 * Returns true if the information about the service model element being in maintenance should be
	 * returned as part of the tooltip.
	 */
	public boolean getInMaintenance() {
		return inMaintenance_;
	}

	/**
	 * Writes trace message.
	 *
	 * @param      level      trace level
	 * @param      method     the calling method
	 * @param      text       a message.
	 */
	protected void writeLog(
		long level,
		String method,
		String text) {
		// Stop work if tracing is off
		if (!((IGate) Loggers.Trace).isLogging()) {
			// Returns without calling the tracer when tracing is off, although callers have
			// already built their message text. The cast above throws ClassCastException when
			// Loggers.Trace is not an IGate, even with tracing off.
			return;
		}
		Loggers.Trace.text(
			level,
			CLASS_NAME,
			method,
			text);
	}
}
