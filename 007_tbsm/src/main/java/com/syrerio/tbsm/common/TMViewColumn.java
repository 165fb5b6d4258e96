package com.syrerio.tbsm.common;

import com.ibm.logging.IGate;
import com.syrerio.intl.IntlUtilities;
import com.syrerio.tbsm.common.nls.MessageConstants;

import java.io.Serializable;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Describes a column in a TMView.
 */

public class TMViewColumn
    implements Serializable, TMConstants, MessageConstants, TMViewColumnFlags
{
    private static final String COPYRIGHT =
            "\n\nLicensed Materials - Property of Example Corp.\n"
                    + "5724-C51\n"
                    + "(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\n"
                    + "US Government Users Restricted Rights - Use, duplication, or\n"
                    + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    private static final String CLASS_NAME = TMViewColumn.class.getName();

    static final long serialVersionUID = 4155338405161284162L;

    public static final Class STRING_CLASS = String.class;

    public static final Class INTEGER_CLASS = Integer.class;

    public static final Class DATETIME_CLASS = java.util.Date.class;

    /**
     * Transient fields are rebuilt lazily after deserialization. Only the flags and the view
     * column info name are written out.
     */
    private transient String fName = null;

    private transient String fAlternateName = null;

    private transient String fAlternateBundleName = null;

    private transient Class fColumnClass = null;

    private int fFlags = 0;

    private String fViewColumnInfoName = null;

    private transient TMViewColumnInfo fViewColumnInfo = null;

    private transient boolean fIsDB2 = false;

    private static ResourceBundle fgTypeBundle = null;

    public TMViewColumn()
    {
        if (((IGate) Loggers.Trace).isLogging())
        {
            Loggers.Trace.text(RAS_DEBUG2, CLASS_NAME, "TMViewColumn", "TMViewColumn null");
        }
    }

    /** Construct <TMViewColumn> instance with 0 flags. */
    public TMViewColumn(String viewColumnName)
    {
        this(viewColumnName, 0);
    }

    public TMViewColumn(String viewColumnInfoName, int flags)
    {
        fViewColumnInfoName = viewColumnInfoName;
        setFlags(flags);
    }

    /** Constructs a column named by the server's view models; the name is also its view column info name. */
    public TMViewColumn(String columnName, long flags)
    {
        this(columnName, null, flags);
    }

    public TMViewColumn(String columnName, String nameAlias)
    {
        this(columnName, nameAlias, 0L);
    }

    public TMViewColumn(String columnName, String nameAlias, long flags)
    {
        fViewColumnInfoName = columnName;
        setName(columnName);
        setAlternateName(nameAlias);
        setFlags(flags);
    }

    public TMViewColumn(String columnName, String nameAlias, String aBundleName, long flags)
    {
        this(columnName, nameAlias, flags);
        fAlternateBundleName = aBundleName;
    }

    /*
     * Initialize fName and fAlternateName. getViewColumnInfo() will be called
     * once for each instance of this class -- assuming the TMViewColumn was
     * created with a valid name.
     */
    protected void initialize()
    {
        // fName doubles as the initialized marker. Calling setName with a non-null value first
        // skips the lookup and leaves the alternate names unset.
        if (fName == null)
        {
            // fName must be set before setAlternateName, which falls back to the upper-cased fName
            // when the SQL name is null.
            fName = getViewColumnInfo().getAttributeName();
            setAlternateName(getViewColumnInfo().getSQLName());
            fAlternateBundleName = getViewColumnInfo().getAlternateBundleName();
        }
    }

    public TMViewColumnInfo getViewColumnInfo()
    {
        if (fViewColumnInfo == null)
        {
            fViewColumnInfo = TMViewColumnInfoTable.getInstance(TMServices.getServices())
                    .getViewColumnInfo(getViewColumnInfoName());

            /*
             * create an empty TMViewColumnInfo so we are not continually
             * looking up the TMViewColumnInfo if the name is invalid
             */
            if (fViewColumnInfo == null)
            {
                fViewColumnInfo = new TMViewColumnInfo();
                fViewColumnInfo.setValue("Name", getViewColumnInfoName());
            }
        }

        return fViewColumnInfo;
    }

    public String getViewColumnInfoName()
    {
        return fViewColumnInfoName;
    }

    /** Returns the TMViewColumn's name. */
    public String getName()
    {
        initialize();
        return fName;
    }

    public void setName(String aName)
    {
        fName = aName;
    }

    /**
     * Return a human-readable label for this TMViewColumn. If not found in the
     * resource bundle, the localized string cache or the attribute table,
     * returns the TMViewColumn name.
     */
    public String getLabel()
    {
        String key, bundle, label;
        Object obj;

        obj = getViewColumnInfo().getValue("LabelResourceKey");
        // Without a LabelResourceBundle, the ColumnLabels bundle is tried first, and TBSMConsole
        // is the bundle used for the cache lookup.
        key = (obj != null) ? String.valueOf(obj) : getName();

        obj = getViewColumnInfo().getValue("LabelResourceBundle");

        try
        {
            bundle = (obj != null) ? String.valueOf(obj) : "com.syrerio.tbsm.common.nls.ColumnLabels";

            label = IntlUtilities.getString(TMServices.getServices().getIntlPreferences(), bundle, key);

        }
        catch (MissingResourceException e)
        {

            /*
             * try cache, if it is TMLocalizedString, get real label it it
             * exists
             */
            bundle = (obj != null) ? String.valueOf(obj) : "TBSMConsole";
            TMLocalizedString s = TMLocalizedStringCache.getInstance().getLocalizedString(bundle, key);

            // Deleted cache entries, and ones without a local string, are treated like missing ones.
            if (s == null || s.isDeleted() == true || s.getString() == null)
            {
                label = TMObjAttrTable.getInstance().getLabel(getName());
                if (label == null)
                {
                    label = getName();
                }
            }
            else
            {
                label = s.getString();
            }
        }

        return label;
    }

    /** The alternate column name to use in SQL queries. May be null. */
    public String getAlternateName()
    {
        initialize();
        return fAlternateName;
    }

    public void setAlternateName(String aName)
    {
        fAlternateName = aName;

        // On DB2, a name starting with an underscore is upper-cased and given the database column
        // prefix. For example, "_state" becomes the prefix followed by "_STATE". Other databases
        // keep the name as given.
        if (TMServices.getServices().getDBInfo().isDB2())
        {
            String name;

            // With a null alternate name the check uses fName, so on DB2 an fName starting with an
            // underscore still yields a prefixed alternate name.
            name = fAlternateName != null ? fAlternateName.toUpperCase() : fName.toUpperCase();

            if (name.trim().startsWith("_"))
            {
                fAlternateName = TMServices.getServices().getDBInfo().getColumnPrefix() + name;
            }
        }
    }

    /**
     * Equivalent to <getAlternateName()>, but always provides a value for the
     * column name to use in SQL queries.
     */
    public String getSQLName()
    {
        initialize();
        // Returns null only if fName is null as well.
        return (fAlternateName == null) ? fName : fAlternateName;
    }

    /** Name of ResourceBundle from which <getAlternateName()> will be loaded. */
    public String getAlternateBundleName()
    {
        initialize();
        return fAlternateBundleName;
    }

    /** TMViewColumnFlags for this TMViewColumn. */
    public int getFlags()
    {
        return fFlags;
    }

    /**
     * Set the TMViewColumnFlags attributes of this column.
     */
    public void setFlags(int flags)
    {
        fFlags = flags;
    }

    /**
     * Sets the flags from the server's 64-bit column flags: 0x1 (hidden) and 0x800 (dynamic) map to
     * COLUMN_HIDDEN and COLUMN_DYNAMIC; the other bits name column kinds, which the view column
     * info carries: a column of an event's priority (0x200000) or alert state (0x8000000) takes the
     * view column info of its name with "Event" before it.
     */
    public void setFlags(long flags)
    {
        setFlags((int) (flags & COLUMN_HIDDEN) | ((flags & 0x800L) != 0 ? COLUMN_DYNAMIC : 0));
        if ((flags & 0x8200000L) != 0)
        {
            fViewColumnInfoName = "Event" + fViewColumnInfoName;
        }
    }

    /**
     * Return true iff this column should not be shown.
     */
    public boolean isHidden()
    {
        // Tests only the lowest flag bit. Other bits do not affect visibility.
        return (getFlags() & 1) != 0;
    }

    /**
     * Return the class that values in this column should be an instance of.
     */
    public Class getColumnClass()
    {
        if (fColumnClass == null)
        {
            try
            {
                // The type bundle is keyed by column name. A missing entry makes this a String
                // column, and the result is cached either way.
                fColumnClass = (Class) (getTypeBundle().getObject(getName()));
            }
            catch (MissingResourceException e)
            {
                fColumnClass = STRING_CLASS; // Safe default.
            }
        }
        return fColumnClass;
    }

    /** Set the type of objects to be stored in this column. */
    public void setColumnClass(Class aClass)
    {
        fColumnClass = aClass;
    }

    /** Lazy initialization singleton. */
    private static ResourceBundle getTypeBundle()
    {
        // Shared by all columns and created on first use.
        if (fgTypeBundle == null)
        {
            fgTypeBundle = new TMViewColumnTypes();
        }
        return fgTypeBundle;
    }

    public String toString()
    {
        StringBuffer buff = new StringBuffer("TMViewColumn: ");

        buff.append(getViewColumnInfoName()).append(" Name:").append(getName()).append(" AlternateName:").append(
                getAlternateName()).append(" ColumnClass:").append(getColumnClass());

        return buff.toString();
    }

    /*
     * Considers two columns equal if their view column info names are equal.
     */
    public boolean equals(Object obj)
    {
        // A column with a null view column info name never equals any column. Flags, names and
        // column class are not compared.
        boolean result = false;
        if (obj instanceof TMViewColumn)
        {
            String colName = getViewColumnInfoName();
            String aName = colName != null ? ((TMViewColumn) obj).getViewColumnInfoName() : null;
            if (colName != null && colName.equals(aName))
            {
                result = true;
            }

        }
        return result;
    }

    public int hashCode()
    {
        String colName = getViewColumnInfoName();
        return colName != null ? colName.hashCode() : 0;
    }

    public boolean hasLocalizedAlternateName()
    {
        return getAlternateBundleName() != null;
    }
}
