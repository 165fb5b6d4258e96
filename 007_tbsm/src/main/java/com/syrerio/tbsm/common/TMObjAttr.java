/*
 * Holds one attribute definition: class id, attribute id, name, type code, length, description,
 * label, rule, default, label order, GUI id and flag bits. It is filled either by the full
 * constructor or by setValues from a JDBC row. The FLAG_ constants are bits tested against fflags.
 * FLAG_ENUMERATION decides whether getEnumeration fetches a value list from TMObjAttrTable. That
 * list is cached in a transient field, so it is fetched again after deserialization. Type and GUI
 * class names are looked up through the TMAttributeTypeMap and TMObjAttrTable instances.
 */
package com.syrerio.tbsm.common;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * This class represents an object attribute
 * 
 *  
 */

public class TMObjAttr implements Serializable, TMConstants, DBQueryRow
{

    private final static String COPYRIGHT = "\n"
            + "\n"
            + "Licensed Materials - Property of Contoso Labs\n"
            + "5724-C51\n"
            + "(C) Copyright by Contoso Labs 2001, 2003.  All rights reserved.\n"
            + "\n"
            + "US Government Users Restricted Rights - Use, duplication, or\n"
            + "disclosure restricted by GSA ADP Schedule Contract with Contoso Labs.\n"
            + "\n";

    private final static String CLASS_NAME = TMObjAttr.class.getName();

    private static final long serialVersionUID = 8605708141560229231L;

    // database columns
    private String fcid = null;

    private int faid = 0;

    private String fname = null;

    private int fatype = 0;

    private int flength = 0;

    private String fdescription = null;

    private String flabel = null;

    private String farule = null;

    private String fadefault = null;

    private float flabel_order = 0.0f;

    private int fgui_id = 0;

    /**
     * A bit set built from the FLAG_ values. For example, 0x0050 means FLAG_ENUMERATION plus
     * FLAG_READ_ONLY.
     */
    private int fflags = 0;

    // non-persistent attributes
    private transient TMEnumeration fEnumeration = null;

    // flags ...
    public static int FLAG_NO_CACHE = 0x0001;

    /**
     * Each FLAG_ value is a distinct single bit, so values can be OR-ed into fflags and tested
     * with & without overlap.
     */
    public static int FLAG_NO_ATTR_COLUMN = 0x0002;

    public static int FLAG_NO_VIEW_COLUMN = 0x0004;

    public static int FLAG_NO_CREATE_PARAM = 0x0008;

    public static int FLAG_READ_ONLY = 0x0010;

    public static int FLAG_HAS_UPDATE_METHOD = 0x0020;

    public static int FLAG_ENUMERATION = 0x0040; // attribute has enumerated values

    public static int FLAG_RULE_FIELD = 0x0080;

    public static int FLAG_DYNAMIC = 0x0100;

    public static int FLAG_ARULE_VIEW_COL = 0x0200;

    public static int FLAG_BINARY = 0x0400;

    public static int FLAG_NON_NULLABLE = 0x0800;

    public static int FLAG_ADMIN_ENABLED = 0x1000;

    /**
     * Leaves every field at its default so that setValues can fill it from a result row.
     */
    public TMObjAttr() {
    };

    /**
     * Arguments are stored as given, with no checks. Note that guiId comes before labelOrder in
     * the parameter list.
     */
    public TMObjAttr(String cid, int aid, String name, int type, int length, String description, String label,
            String rule, String _default, int guiId, float labelOrder, int flags) {
        fcid = cid;
        faid = aid;
        fname = name;
        fatype = type;
        flength = length;
        fdescription = description;
        flabel = label;
        farule = rule;
        fadefault = _default;
        fgui_id = guiId;
        flabel_order = labelOrder;
        fflags = flags;
    }

    public int getAid() {
        return faid;
    }

    public String getCid() {
        return fcid;
    }

    public String getDefault() {
        return fadefault;
    }

    public String getDescription() {
        return fdescription;
    }

    /**
     * Lazy: for an attribute without FLAG_ENUMERATION this returns null and never queries the
     * table. If the table returns null, the query is repeated on the next call.
     */
    public TMEnumeration getEnumeration() throws TMException {
        if (fEnumeration == null) {
            if (isEnumeration())
                fEnumeration = TMObjAttrTable.getInstance().getEnumerationForAttribute(this);
        }

        return fEnumeration;
    }

    public int getFlags() {
        return fflags;
    }

    public int getGUIId() {
        return fgui_id;
    }

    public String getLabel() {
        return flabel;
    }

    public float getLabelOrder() {
        return flabel_order;
    }

    public int getLength() {
        return flength;
    }

    public String getName() {
        return fname;
    }

    /**
     * An attribute named status gives _status.
     */
    public String getJavaName() {
        return "_" + getName();
    }

    public String getJavaClassName() throws TMException {
        return TMAttributeTypeMap.getInstance().getJavaClassName(getType());
    }

    public String getGUIJavaClassName() {
        return TMObjAttrTable.getInstance().getGUIJavaClassName(this);
    }

    public String getRule() {
        return farule;
    }

    public int getType() {
        return fatype;
    }

    /**
     * With fflags 0x0050, 0x0050 & 0x0040 is nonzero, so this returns true.
     */
    public boolean isEnumeration() {
        return (getFlags() & TMObjAttr.FLAG_ENUMERATION) != 0;
    }

    /**
     * The caller must have rs positioned on a row that has these column names. A SQL NULL in a
     * numeric column reads as 0 by the JDBC rules. fEnumeration is not reset, so a reused instance
     * keeps any enumeration it already cached.
     */
    public void setValues(ResultSet rs) throws SQLException {
        fcid = rs.getString("cid");
        faid = rs.getInt("aid");
        fname = rs.getString("name");
        fatype = rs.getInt("atype");
        flength = rs.getInt("length");
        fdescription = rs.getString("description");
        flabel = rs.getString("label");
        farule = rs.getString("arule");
        fadefault = rs.getString("adefault");
        fflags = rs.getInt("flags");
        fgui_id = rs.getInt("gui_id");
        flabel_order = rs.getFloat("label_order");
    }

    /**
     * The fields are joined with colons and the flags are printed in hex, so fflags 80 appears as
     * 50.
     */
    public String toString() {
        return getName() + ": " + getAid() + ":" + getCid() + ":" + getType() + ":" + Integer.toHexString(getFlags())
                + ":" + getLabelOrder() + ":" + getGUIId() + ":" + getLabel() + ":" + getDescription();
    }
}
