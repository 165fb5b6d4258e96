package com.syrerio.tbsm.common;

import com.ibm.logging.IGate;
import com.syrerio.intl.IntlUtilities;
import com.syrerio.tbsm.common.nls.MessageConstants;

import java.io.Serializable;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * This class provides the column definition for a view of ManagedResources. Each column is by
 * name and refers to a property name of a ManagedResource instance that is to be displayed in the
 * column.
 */
public class TMViewColumn implements Serializable, TMConstants, MessageConstants, TMViewColumnFlags {
    private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Software\n"
            + "5698-BSM\n" + "(C)Copyright by Northwind Software, a Contoso Holdings Company 2001.\n"
            + "All Rights Reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication \n"
            + "or disclosure restricted by GSA ADP Schedule Contract with Contoso Holdings.";
    private static final String CLASS_NAME = TMViewColumn.class.getName();

    /**
     * This is kept fixed so serialized columns still deserialize after compatible changes to this
     * class.
     */
    static final long serialVersionUID = 4155338405161284162L;

    private String fName = null;

    private String fAlternateName = null;

    /**
     * This is set only by the constructor that takes a bundle name, and is null otherwise.
     */
    private String fAlternateBundleName;

    private Class fColumnClass = null;

    /**
     * Flags are long because some bits lie above bit 31, for example COLUMN_BATCHJOB_SCHEDSTART at
     * 0x100000000.
     */
    private long fFlags = 0L;

    /**
     * One type bundle is shared by all columns and created on first use.
     */
    private static ResourceBundle fgTypeBundle = null;

    public static final java.lang.Class STRING_CLASS = java.lang.String.class;

    public static final java.lang.Class INTEGER_CLASS = java.lang.Integer.class;

    public static final java.lang.Class DATETIME_CLASS = java.util.Date.class;

    /**
	 * TMViewColumn constructor comment.
	 */
    public TMViewColumn() {
        super();
        if (((IGate) Loggers.Trace).isLogging())
          Loggers.Trace.text(525312L, CLASS_NAME, "TMViewColumn", "TMViewColumn null");
    }

    /**
	 * Constructor for TMViewColumn.
	 * @param columnName
	 */
    public TMViewColumn(String columnName) {
        // Columns built without flags start with no bits set (0).
        this(columnName, null, 0);
    }

    /**
	 * Constructor for TMViewColumn.
	 * @param columnName
	 * @param nameAlias
	 */
    public TMViewColumn(String columnName, String nameAlias) {
        this(columnName, nameAlias, 0);
    }

    /**
	 * Returns the column name.
	 * @return String
	 */
    public String getName() {
        return fName;
    }

    /**
	 * Sets the column Name.
	 * @param columnName The column name to set
	 */
    public void setName(String columnName) {
        fName = columnName;
    }

    /**
	 * Returns the column label.
	 * @return String
	 */
    public String getLabel() {
        String label;
        try {
            // The label is looked up by column name in the ColumnLabels bundle. A missing key
            // falls back to the raw column name.
            label = IntlUtilities.getString(TMServices.getServices().getIntlPreferences(),
                    "com.syrerio.tbsm.common.nls.ColumnLabels", getName());
        } catch (MissingResourceException ex) {
            label = getName();
        }
        return label;
    }
    /**
	 * Returns the alternate name.
	 * @return String
	 */
    public String getAlternateName() {
        return fAlternateName;
    }

    /**
	 * Sets the alternate name.
	 * @param alternateName
	 */
    public void setAlternateName(String alternateName) {
        fAlternateName = alternateName;
    }

    /**
	 * Returns the name to use in a SQL statement.
	 * @return String
	 */
    public String getSQLName() {
        // The alternate name, when set, replaces the column name in SQL.
        if (fAlternateName != null) {
            return fAlternateName;
        } else {
            return fName;
        }
    }

    /**
	 * Returns the resource bundle name to find the alternate name.
	 * @return String
	 */
    public String getAlternateBundleName() {
        return fAlternateBundleName;
    }

    /**
	 * Returns true if the column is hidden.
	 * @return boolean
	 */
    public boolean isHidden() {
        // Each is* test is true when its bit is set. Several bits can be set at once, so these
        // tests are not exclusive.
        return (getFlags() & COLUMN_HIDDEN) != 0;
    }

    /**
	 * Returns true if the column contains an icon.
	 * @return boolean
	 */
    public boolean isCIDIcon() {
        return (getFlags() & COLUMN_CID_ICON) != 0;
    }

    /**
	 * Returns true if the column contains an object name.
	 * @return boolean
	 */
    public boolean isCIDName() {
        return (getFlags() & COLUMN_CID_NAME) != 0;
    }

    /**
	 * Returns true if the column contains the name of an alert state.
	 * @return boolean
	 */
    public boolean isAlertState() {
        return (getFlags() & COLUMN_ALERTSTATE) != 0;
    }

    /**
	 * Returns true if the column contains the name of a current state.
	 * @return boolean
	 */
    public boolean isCurrentState() {
        return (getFlags() & COLUMN_CURRENTSTATE) != 0;
    }

    /**
	 * Returns true if the column contains the name of a desired state.
	 * @return boolean
	 */
    public boolean isDesiredState() {
        return (getFlags() & COLUMN_DESIREDSTATE) != 0;
    }

    /**
	 * Returns true if the column contains the name of a city ion which the resource is located.
	 * @return boolean
	 */
    public boolean isLocation() {
        return (getFlags() & COLUMN_LOCATION) != 0;
    }

    /**
	 * Returns true if the column contains the name of owning organization.
	 * @return boolean
	 */
    public boolean isOwnership() {
        return (getFlags() & COLUMN_OWNERSHIP) != 0;
    }

    /**
	 * Returns true if the column contains an priority number.
	 * @return boolean
	 */
    public boolean isPriority() {
        return (getFlags() & COLUMN_PRIORITY) != 0;
    }

    /**
	 * Returns true if the column contains a running total.
	 * @return boolean
	 */
    public boolean isRunningTotal() {
        return (getFlags() & COLUMN_RUNNINGTOTAL) != 0;
    }

    /**
	 * Returns true if the column contains a the resource name.
	 * @return boolean
	 */
    public boolean isName() {
        return (getFlags() & COLUMN_NAME) != 0;
    }

    /**
	 * Returns the column class. This establishes the value type and default comparison method
	 * @return Class
	 */
    public Class getColumnClass() {
        // The class is resolved once by column name from TMViewColumnTypes and cached. A missing
        // entry defaults to String, and setColumnClass() replaces the cached value.
        if (fColumnClass == null) {
            try {
                fColumnClass = (Class) getTypeBundle().getObject(getName());
            } catch (MissingResourceException ignore) {
                // Ignoring the exception and using a default value of String
                fColumnClass = STRING_CLASS;
            }
        }
        return fColumnClass;
    }

    /**
	 * Sets the columnClass.
	 * @param columnClass The columnClass to set
	 */
    public void setColumnClass(Class columnClass) {
        fColumnClass = columnClass;
    }

    private static ResourceBundle getTypeBundle() {
        if (fgTypeBundle == null) {
            fgTypeBundle = new TMViewColumnTypes();
        }
        return fgTypeBundle;
    }

    /**
	 * Returns a String description of the calss instance.
	 * @return String
	 */
    public String toString() {
        StringBuffer rs = new StringBuffer("TMViewColumn: ");
        // getColumnClass() here resolves and caches the column class as a side effect.
        rs.append(getName()).append(" AlternateName:").append(getAlternateName()).append(
                " ColumnClass:").append(getColumnClass());
        return rs.toString();
    }

    /**
	 * Compares this object to another object for equality. Returns true if they are the same.
	 * @param obj Object
	 * @return boolean
	 */
    public boolean equals(Object obj) {
        boolean rc = false;
        // Equality is by name only, so two columns with different flags or aliases are equal. A
        // column with a null name equals nothing, not even itself.
        if (obj instanceof TMViewColumn) {
            String name = getName();
            if (name != null && name.equals(((TMViewColumn) obj).getName())) {
                rc = true;
            }
        }
        return rc;
    }

    /**
     * Returns a hash code based on the column name, consistent with equals.
     * @return int
     */
    public int hashCode() {
        String name = getName();
        return (name == null) ? 0 : name.hashCode();
    }

    /**
	 * COLUMN_CHANGE "isChange"
	 * @return boolean
	 */
    public boolean isChange() {
        return (getFlags() & COLUMN_CHANGE) != 0;
    }

    /**
	 * COLUMN_ENABLED "isEnabled"
	 * @return boolean
	 */
    public boolean isEnabled() {
        return (getFlags() & COLUMN_ENABLED) != 0;
    }

    /**
	 * COLUMN_FREQUENCYTYPE "isFrequencyType"
	 * @return boolean
	 */
    public boolean isFrequencyType() {
        return (getFlags() & COLUMN_FREQUENCYTYPE) != 0;
    }

    /**
	 * COLUMN_LASTRUNCOMPLETIONLEVEL "isLastRunCompletionLevel"
	 * @return boolean
	 */
    public boolean isLastRunCompletionLevel() {
        return (getFlags() & COLUMN_LASTRUNCOMPLETIONLEVEL) != 0;
    }

    /**
	 * COLUMN_LASTRUNDATETIME "isLastRunDateTime"
	 * @return boolean
	 */
    public boolean isLastRunDateTime() {
        return (getFlags() & COLUMN_LASTRUNDATETIME) != 0;
    }

    /**
	 * COLUMN_NEXTRUNDATETIME "isNextRunDateTime"
	 * @return boolean
	 */
    public boolean isNextRunDateTime() {
        return (getFlags() & COLUMN_NEXTRUNDATETIME) != 0;
    }

    /**
	 * COLUMN_IMS_OBJ_TYPE "isIMSObjectType"
	 * @return boolean
	 */
    public boolean isIMSObjectType() {
        return (getFlags() & COLUMN_IMS_OBJ_TYPE) != 0;
    }

    /**
	 * COLUMN_MULTI_SQL "isMultiSQL"
	 * @return boolean
	 */
    public boolean isMultiSQL() {
        return (getFlags() & COLUMN_MULTI_SQL) != 0;
    }

    /**
	 * COLUMN_SQL "isSQL"
	 * @return boolean
	 */
    public boolean isSQL() {
        return (getFlags() & COLUMN_SQL) != 0;
    }

    /**
	 * COLUMN_EVENT_PRIORITY "isEventPriority"
	 * @return boolean
	 */
    public boolean isEventPriority() {
        return (getFlags() & COLUMN_EVENT_PRIORITY) != 0;
    }

    /**
	 * COLUMN_KEYSTATUS "isBatchJobType"
	 */
    public boolean isBatchJobType() {
        // This tests the COLUMN_KEYSTATUS bit.
        return (getFlags() & COLUMN_KEYSTATUS) != 0;
    }

    /**
	 * COLUMN_BATCHORDER "isBatchOrder"
	 */
    public boolean isBatchOrder() {
        return (getFlags() & COLUMN_BATCHORDER) != 0;
    }

    /**
	 * COLUMN_BATCHSCHEDULE "isBatchSchedule"
	 */
    public boolean isBatchSchedule() {
        return (getFlags() & COLUMN_BATCHSCHEDULE) != 0;
    }

    /**
	 * COLUMN_EXCLUSIVE "isExclusive"
	 */
    public boolean isExclusive() {
        return (getFlags() & COLUMN_EXCLUSIVE) != 0;
    }

    /**
	 * COLUMN_LOCALIZEDALTERNATENAME "hasLocalizedAlternateName"
	 */
    public boolean hasLocalizedAlternateName() {
        return (getFlags() & COLUMN_LOCALIZEDALTERNATENAME) != 0;
    }

    /**
	 * COLUMN_EVENTALERTSTATE "isEventAlertState"
	 */
    public boolean isEventAlertState() {
        return (getFlags() & COLUMN_EVENTALERTSTATE) != 0;
    }
    
    /**
     * COLUMN_AUTOMATION flags whether this column is an Automation column
     * @return boolean
     */
    public boolean isAutomation() {
        return (getFlags() & COLUMN_AUTOMATION) != 0;
    }

    /**
     * COLUMN_CHANGETICKET flags whether this column is a change-ticket related
     * @return boolean
     */
    public boolean isChangeTicket() {
        return (getFlags() & COLUMN_CHANGETICKET) != 0;
    }
    
    /**
     * COLUMN_PROBLEM flags whether this column is a problem-related column.
     * @return true if the column has the flag, false otherwise
     */
    public boolean isProblem() {
        return (getFlags() & COLUMN_PROBLEM) != 0;
    }
    
    /**
     * COLUMN_BATCHJOB_SCHEDULED flags whether the batch job is scheduled.
     * @return true if the column has the flag, false otherwise
     */
    public boolean isBatchJobScheduled() {
        return (getFlags() & COLUMN_BATCHJOB_SCHEDULED) != 0;
    }    
    
    /**
	 * Constructor for TMViewColumn.
	 * @param columnName
	 * @param flags
	 */
    public TMViewColumn(String columnName, long flags) {
        this(columnName, null, flags);
    }

    /**
	 * Constructor for TMViewColumn.
	 * @param columnName
	 * @param nameAlias
	 * @param flags
	 */
    public TMViewColumn(String columnName, String nameAlias, long flags) {
        super();
        setName(columnName);
        setAlternateName(nameAlias);
        setFlags(flags);
        // When tracing is on, toString() here already resolves and caches the column class from
        // the type bundle.
        if (((IGate) Loggers.Trace).isLogging())
          Loggers.Trace.text(525312L, CLASS_NAME, "TMViewColumn", new StringBuffer("TMViewColumn ").append(toString()).toString());
    }

    /**
	 * Constructor for TMViewColumn.
	 * @param columnName
	 * @param nameAlias
	 * @param aBundleName
	 * @param flags
	 */
    public TMViewColumn(String columnName, String nameAlias, String aBundleName, long flags) {
        // Every column built with a bundle name also gets COLUMN_LOCALIZEDALTERNATENAME, so
        // hasLocalizedAlternateName() is true for it.
        this(columnName, nameAlias, flags | COLUMN_LOCALIZEDALTERNATENAME);
        fAlternateBundleName = aBundleName;
    }
    /**
	 * Returns the flags.
	 * @return long
	 */
    public long getFlags() {
        return fFlags;
    }
    
    /**
     * Returns true if the column has the obj schedule start time of
     * a batch job..
     * 
     * @return true if column is defined as job "schedule start" property of
     *         batch jobs, false otherwise
     */
    public boolean isBatchJobSchedStart() {
        return (getFlags() & COLUMN_BATCHJOB_SCHEDSTART) != 0;
    }  

    /**
	 * Sets the flags.
	 * @param flags The flags to set
	 */
    public void setFlags(long flags) {
        // This replaces all bits, including any COLUMN_LOCALIZEDALTERNATENAME added by the
        // constructor.
        fFlags = flags;
    }
    
    /**
	 * Return true if the column is file registered
	 * 
	 * @return boolean
	 */
    public boolean isFileRegistration() {
       // The flag value is 134217728 << 6 = 2^33 = 0x200000000, which needs a long flag word.
       return (getFlags() & COLUMN_FILE_REGISTRATION) != 0;
    }
}
