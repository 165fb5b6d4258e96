package com.syrerio.tbsm.common;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A class to determine if a specific feature of TBSMUI is enabled.
 */
public class TMFeature implements TMConstants {
	/********************************************************************************************
	 * CLASS CONSTANTS
	 ********************************************************************************************/
	/**
	 * Fully-qualified name of this class.
	 */
	private static final String CLASS_NAME = TMFeature.class.getName();
	/**
	 * FEATURE
	 */
	private static final String FEATURE = "Feature";
	/********************************************************************************************
	 * METHODS - LOGIC
	 ********************************************************************************************/
	/**
	 * Indicates whether the DefaultRootResourceInEventView feature is enabled.
	 */
	public static boolean isDefaultRootResourceInEventView() {
		return isFeatureEnabled("DefaultRootResourceInEventView");
	}
	/**
	 * Indicates whether the ErrorMessageDialogInEventView feature is enabled.
	 */
	public static boolean isErrorMessageDialogInEventViewEnabled() {
		return isFeatureEnabled("ErrorMessageDialogInEventView");
	}
	/**
	 * Indicates whether the RestoreSelectionAfterRightClick feature is enabled.
	 */
	public static boolean isRestoreSelectionAfterRightClickEnabled() {
		return isFeatureEnabled("RestoreSelectionAfterRightClick");
	}
	/**
	 * Indicates whether the ProblemTicketColumnInEventView feature is enabled.
	 */
	public static boolean isProblemTicketColumnInEventViewEnabled() {
		return isFeatureEnabled("ProblemTicketColumnInEventView");
	}
	/**
	 * Indicates whether the CICSParentInPathInEventView feature is enabled.
	 */
	public static boolean isCICSParentInPathInEventViewEnabled() {
		return isFeatureEnabled("CICSParentInPathInEventView");
	}
	/**
	 * Indicates whether the HeartbeatInOSSource390Page feature is enabled.
	 */
	public static boolean isHeartbeatInOSSource390PageEnabled() {
		return isFeatureEnabled("HeartbeatInOSSource390Page");
	}
	/**
	 * Indicates whether the PrefetchContextMenus feature is enabled.
	 * @return true if the feature is enabled
	 */
	public static boolean isPrefetchContextMenusEnabled() {
		return isFeatureEnabled("PrefetchContextMenus");
	}
	/**
	 * Indicates whether the ResourceContextMenuInEventView feature is enabled.
	 * @return true if the feature is enabled
	 */
	public static boolean isResourceContextMenuInEventViewEnabled() {
		return isFeatureEnabled("ResourceContextMenuInEventView");
	}
	/**
	 * Indicates whether the UserNameFormatInPreferences feature is enabled.
	 * @return true if the feature is enabled
	 */
	public static boolean isUserNameFormatInPreferencesEnabled() {
		return isFeatureEnabled("UserNameFormatInPreferences");
	}
	/**
	 * Indicates whether the PreventSaveWorkspaceForOperators feature is enabled.
	 * @return true if the feature is enabled
	 */
	public static boolean isPreventSaveWorkspaceForOperatorsEnabled() {
		return isFeatureEnabled("PreventSaveWorkspaceForOperators");
	}
	/**
	 * Indicates whether the EventOwnershipFilterInHyperView feature is enabled.
	 * @return true if the parameter is enabled.
	 */
	public static boolean isEventOwnershipFilterInHyperViewEnabled() {
		return isFeatureEnabled("EventOwnershipFilterInHyperView");
	}	
	/**
	 * Indicates whether the ExcludeUnassignedTransferee feature is enabled.
	 * @return true if the parameter is enabled.
	 */
	public static boolean isExcludeUnassignedTransfereeEnabled() {
		return isFeatureEnabled("ExcludeUnassignedTransferee");
	}	
	/********************************************************************************************
	 * 
	 ********************************************************************************************/
	/**
	 * Indicates if the specified feature is enabled.
	 * @param feature the feature to test
	 * @return <code>true</code> if the feature is enabled, <code>false</code> otherwise
	 */
	private static boolean isFeatureEnabled(String feature) {

		// An absent option, a null or non-numeric value, or any failure in the lookup all yield
		// false. For example, "2" enables the feature while "0" and "yes" do not.
		boolean retVal = false;
		
		try {
			// All feature flags are options in the "Feature" group. Lookups are served from that
			// group's cache.
			TMConfigurationOption option = 
				UISSystemConfiguration.getInstance().getConfigurationOption(FEATURE, feature);
			if (option != null) {
				// values of 1 or more are considered "enabled"
				retVal = Integer.valueOf(option.getPropertyValue().trim()).intValue() >= 1;
			}
		} catch (Exception ex) {
			retVal = false;
		}
		
		return retVal;
	}

	/********************************************************************************************
	 * 
	 ********************************************************************************************/
	public static class UISSystemConfiguration implements TMConstants {
		/****************************************************************************************
		 * CLASS CONSTANTS
		 ****************************************************************************************/
		/**
		 * Fully-qualified name of this class.
		 */
		private static final String CLASS_NAME = UISSystemConfiguration.class.getName();
		/**
		 * The length of time, in seconds, to retain cached entries.
		 */
		private static final int CACHE_EXPIRY_TIME = 600;
		/****************************************************************************************
		 * METHODS - LOGIC
		 ****************************************************************************************/
		/**
		 * Gets the singleton instance of this class.
		 */
		public static synchronized UISSystemConfiguration getInstance() {

			// The instance is created lazily under the class lock, so only one instance exists.
			if (fgInstance == null) {
				fgInstance = new UISSystemConfiguration();
			}

			return fgInstance;
		}
		/**
		 * Gets the option with the specified group and property name.
		 * @param group the group the option belongs to
		 * @param property the property name of the option
		 * @return the option with the specified group and property name, or <code>null</code> if no
		 * matching option exists.
		 */
		public TMConfigurationOption getConfigurationOption(String group, String property)
			throws TMException {

			TMConfigurationOption retVal = null;

			// A null group or property returns null without querying or touching the cache.
			if (group != null && property != null) {
				Iterator it = getOptionsForGroup(group).getOptions().iterator();
				// The first option with an exactly matching name wins, and the comparison is
				// case-sensitive. Later duplicates are ignored. Stored names are trimmed by
				// setPropertyName.
				while (it.hasNext() && retVal == null) {
					TMConfigurationOption option = (TMConfigurationOption) it.next();
					if (property.equals(option.getPropertyName())) {
						retVal = option;
					}
				}
			}

			return retVal;
		}
		/**
		 * Gets the options with the specified group.
		 * @param group the group of options to retrieve
		 * @return the options in the specified group, if any
		 */
		public Collection getConfigurationOptions(String group) throws TMException {

			// A new list is returned on each call, so callers can modify it without changing the
			// cached options.
			Collection retVal = new ArrayList(); // default return

			if (group != null) {
				retVal.addAll(getOptionsForGroup(group).getOptions());
			}

			return retVal;
		}

		/********************************************************************************************
		 * METHODS - HELPERS
		 ********************************************************************************************/
		/**
		 * Gets the map that caches the configuration information for this session.
		 */
		private Map getMap() {

			// The map is not guarded here. Its only shown caller, getOptionsForGroup, holds the
			// instance lock.
			if (fMap == null) {
				fMap = new HashMap();
			}

			return fMap;
		}
		/**
		 * Gets the options for the specified group.
		 * @param group the group of options to retrieve
		 * @return the options for the specified group
		 */
		public synchronized EOptions getOptionsForGroup(String group) throws TMException {

			// Get the container for the specified group.
			EOptions retVal = (getMap().containsKey(group)) ? (EOptions) getMap().get(group) : null;

			// If necessary, query for options in the specified group.
			if (retVal == null || retVal.isExpired()) {

				// set up the parameters for the procedure
				TMParameterValue sigOutput = TMParameterValue.createResults();

				// The parameters are three inputs followed by a result placeholder that receives
				// the rows.
				TMParameterValue[] parms = new TMParameterValue[] {
					TMParameterValue.createInput("ENT"),
					TMParameterValue.createInput(new Integer(1)),
					TMParameterValue.createInput(group),
					sigOutput };

				try {
					TMMethodResults results =
						TMServices.getServices().getDBAccess().invokeProcedure(
							"{call _GetSystemConfiguration(?,?,?)}",
							parms);
					// An error reported in the results is rethrown so the catch below handles it
					// like any other failure.
					if (results.getError() != null) {
						throw (results.getError());
					}
		
					// Read the configuration options and construct configuration option objects.
					Iterator it = results.getResultSet().iterator();
					Collection options = new ArrayList();
					while (it.hasNext()) {
						TMGenericData signature = (TMGenericData) it.next();
						String propertyName = (String) signature.getValue("propertyname");
						String propertyValue = (String) signature.getValue("propertyvalue");
						String propertyType = (String) signature.getValue("propertydatatype");
						// Each row becomes an option whose name, value and type are trimmed by the
						// setters.
						options.add(new TMConfigurationOption(group, propertyName, propertyValue, propertyType));
					}
		
					// Create the container for this group.
					retVal = new EOptions(options);
				} catch (Exception e) {
					// On any failure an empty option list is still cached. Every feature in the
					// group then reads as disabled until this entry expires, up to 600 seconds
					// later, with no earlier retry.
					retVal = new EOptions(new ArrayList());
				}
				// Add the container to the cache.
				getMap().put(group, retVal);
			}
			return retVal;
		}
		/********************************************************************************************
		 * CLASS
		 ********************************************************************************************/
		/**
		 * An object to store a collection of configuration options.
		 */
		public class EOptions {
			/**
			 * The time at which this object will no longer be cached and will have to be refreshed.
			 */
			private long fExpiryTime = 0;
			/**
			 * The options in this object.
			 */
			private Collection fOptions = null;
			/**
			 * Constructs an <code>EOptions</code> object to cache configuration options.
			 * @param options the configuration options to cache
			 */
			public EOptions(Collection options) {
				fOptions = options;
				// The expiry is CACHE_EXPIRY_TIME converted to milliseconds: 600 * 1000 = 600,000
				// ms after construction.
				fExpiryTime = System.currentTimeMillis() + ( CACHE_EXPIRY_TIME * 1000 );
			}
			/**
			 * Gets the options in this object.
			 * @return the options in this object
			 */
			public Collection getOptions() {
				return fOptions;
			}
			/**
			 * Indicates whether this object is expired.
			 */
			public boolean isExpired() {
				// The entry counts as expired only once the current time is strictly past the
				// expiry time.
				return (System.currentTimeMillis() > fExpiryTime);
			}
		}
		/********************************************************************************************
		 * MEMBERS THAT CHANGE AFTER BEING CREATED
		 ********************************************************************************************/
		/**
		 * The map that caches the configuration information for this session.
		 */
		private Map fMap = null;
		/********************************************************************************************
		 * MEMBERS THAT DO NOT CHANGE AFTER BEING CREATED
		 ********************************************************************************************/
		/**
		 * The singleton instance of this class.
		 */
		private static UISSystemConfiguration fgInstance = null;
		/**
		 * Protected constructor; use {@link #getInstance()}.
		 */
		protected UISSystemConfiguration() {}
	}

	/********************************************************************************************
	 * 
	 ********************************************************************************************/
	/**
	 * A class to store configuration options.
	 */
	public static class TMConfigurationOption implements TMConstants, DBQueryRow, Serializable {
		/****************************************************************************************
		 * CLASS CONSTANTS
		 ****************************************************************************************/
		/**
		 * Unique identifier for this class.
		 */
		private static final long serialVersionUID = -7099407364953408265L;
		/**
		 * TYPE_TINYINT
		 */
		public static final String TYPE_TINYINT = "TINYINT";
		/**
		 * TYPE_INT
		 */
		public static final String TYPE_INT = "INT";
		/**
		 * TYPE_CHAR
		 */
		public static final String TYPE_CHAR = "CHAR";
		/**
		 * TYPE_LONG
		 */
		public static final String TYPE_LONG = "LONG";
		/****************************************************************************************
		 * MEMBERS THAT CHANGE AFTER BEING CREATED
		 ****************************************************************************************/
		/**
		 * The name of the group this option belongs to.
		 */
		private String fGroupName = null;
		/**
		 * The name of the property.
		 */
		private String fPropertyName = null;
		/**
		 * The value of the property.
		 */
		private String fPropertyValue = null;
		/**
		 * The type used to store the property value.
		 */
		private String fPropertyType = null;
		/****************************************************************************************
		 * CONSTRUCTORS
		 ****************************************************************************************/
		/**
		 * Constructs a <code>TMConfigurationOption</code>.
		 */
		public TMConfigurationOption() {};
		/**
		 * Constructs a <code>TMConfigurationOption</code> with the specified group name, property 
		 * name, property value and property type.
		 * @param groupName the group with which this option is associated
		 * @param propertyName the name of the property represented by this option
		 * @param propertyValue the value of the property represented as a string
		 * @param propertyType the type used to store the property value
		 */
		public TMConfigurationOption(
			String groupName,
			String propertyName,
			String propertyValue,
			String propertyType) {

			setGroupName(groupName);
			setPropertyName(propertyName);
			setPropertyValue(propertyValue);
			setPropertyType(propertyType);
		}
		/****************************************************************************************
		 * GETTERS & SETTERS
		 ****************************************************************************************/
		/**
		 * Gets the property group of this option.
		 */
		public String getGroupName() {
			return fGroupName;
		}
		/**
		 * Sets the property group of this option.
		 */
		public void setGroupName(String groupName) {
			// Group, name, value and type are all stored trimmed. Null is kept as null.
			fGroupName = (groupName != null) ? groupName.trim() : groupName;
		}
		/**
		 * Gets the property name of this option.
		 */
		public String getPropertyName() {
			return fPropertyName;
		}
		/**
		 * Sets the property name of this option.
		 */
		public void setPropertyName(String propertyName) {
			fPropertyName = (propertyName != null) ? propertyName.trim() : propertyName;
		}
		/**
		 * Gets the property value of this option.
		 */
		public String getPropertyValue() {
			return fPropertyValue;
		}
		/**
		 * Sets the property value of this option.
		 */
		public void setPropertyValue(String propertyValue) {
			fPropertyValue = (propertyValue != null) ? propertyValue.trim() : propertyValue;
		}
		/**
		 * Gets the type of the property value of this option.
		 */
		public String getPropertyType() {
			return fPropertyType;
		}
		/**
		 * Sets the type of the property value of this option.
		 */
		public void setPropertyType(String propertyType) {
			fPropertyType = (propertyType != null) ? propertyType.trim() : propertyType;
		}
		/********************************************************************************************
		 * METHODS - 
		 ********************************************************************************************/
		/**
		 * Sets the configuration option group, property name, value and type from the result set.
		 */
		public void setValues(java.sql.ResultSet resultSet) throws SQLException {

			// These column names match the fields read from the procedure results in
			// getOptionsForGroup.
			setGroupName(resultSet.getString("groupname"));
			setPropertyName(resultSet.getString("propertyname"));
			setPropertyValue(resultSet.getString("propertyvalue"));
			setPropertyType(resultSet.getString("propertydatatype"));
		}
		/********************************************************************************************
		 * METHODS - OVERRIDDEN
		 ********************************************************************************************/
		/**
		 * @see java.lang.Object#toString()
		 */
		public String toString() {
			StringBuffer retVal = new StringBuffer();
			retVal
				.append("TMConfigurationOption")
				.append(" groupName:")
				.append(getGroupName())
				.append(" propertyName:")
				.append(getPropertyName())
				.append(" propertyValue:")
				.append(getPropertyValue())
				.append(" propertyType:")
				.append(getPropertyType());
			return retVal.toString();
		}
	}
}
