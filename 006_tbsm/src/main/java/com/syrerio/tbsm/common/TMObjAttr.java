package com.syrerio.tbsm.common;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;

/*
 * @(#)TMObjAttr.java
 */

/**
  Object attributes defined for a class.  
  From the meta object class info.
  */

public class TMObjAttr
  implements Serializable, TMConstants, DBQueryRow
{
   private static final String COPYRIGHT =
    "Licensed Materials - Property of Northwind Software" + "\n" +
    "5698-BSM" + "\n" +
    "(C)Copyright by Northwind Software, a Contoso Company 2001." + "\n" +
    "All Rights Reserved." + "\n" +
    "US Government Users Restricted Rights - Use, duplication \n" +
    "or disclosure restricted by GSA ADP Schedule Contract with Contoso Corp.";

   private static final String CLASS_NAME = TMObjAttr.class.getName();

   private static final long serialVersionUID = 8605708141560229231L;

  /**
   * Field defaults stay in place only for the no-argument constructor until setValues runs.
   */
  private String fcid = null;
  private int faid = 0;
  private String fname = null;
  private int fatype = 0; // attribute type as an integer value
  private int flength = 0;
  private String fdescription = null;
  private String flabel = null;
  private String farule = null;
  private String fadefault = null;
  private int fflags = 0;

  /**
   * Flag values are single bits combined with OR into fflags and tested with AND, e.g.
   * FLAG_READ_ONLY | FLAG_BINARY = 0x410.
   */
  public static int FLAG_NO_CACHE       = 0x00000001;
  public static int FLAG_NO_ATTR_COLUMN = 0x00000002;
  public static int FLAG_NO_VIEW_COLUMN = 0x00000004;
  public static int FLAG_NO_CREATE_PARAM= 0x00000008;
  public static int FLAG_READ_ONLY      = 0x00000010;
  public static int FLAG_HAS_UPDATE_METHOD = 0x00000020;
  public static int FLAG_ENUMERATION = 0x00000040;
  public static int FLAG_RULE_FIELD     = 0x00000080;
  public static int FLAG_DYNAMIC     = 0x00000100;  // Dynamic readonly field.
  public static int FLAG_ARULE_VIEW_COL = 0x00000200; // will be in the aRuleView
  public static int FLAG_BINARY = 0x00000400;         // This is a binary column.
  public static int FLAG_NON_NULLABLE = 0x00000800;   // This column cannot contain null.

  /**
  * Default empty constructor.
  */
  public TMObjAttr()
  {
  }

  /**
  * Construct an instance with field-value initialization. 
  * 
  * @param cid class id
  * @param aid attribute id, unique to the object class
  * @param name attribute name
  * @param atype attribute type (Integer, String, etc)
  * @param length length of the attribute value
  * @param description text description of the attribute
  * @param label short-hand for the description
  * @param rule attribute rule
  * @param adefault default value when adding an object
  * @param flags attribute flags (see the TMObjAttr.FLAG_ constants)
  */
  public TMObjAttr(String cid, int aid, String name, int atype, int length, 
    String description, String label, String rule, String adefault, int flags)
  {
    this.fcid = cid;
    this.faid = aid;
    this.fname = name;
    this.fatype = atype;
    this.flength = length;
    this.fdescription = description;
    this.flabel = label;
    this.farule = rule;
    this.fadefault = adefault;
    this.fflags = flags;
  }

  public int getAid() { return faid; }
  public String getCid() { return fcid; }
  public String getDefault() { return fadefault; }
  public String getDescription() { return fdescription; }
  public int getFlags() { return fflags; }
  public String getLabel() { return flabel; }
  public int getLength() { return flength; }
  public String getName() { return fname; }
  public String getRule() { return farule; }
  public int getType() { return fatype; }

  /**
   * Fills the fields from the current row of the result set.
   */
  public void setValues(ResultSet rs)
    throws SQLException
  {
    // The current row must have all ten named columns; a missing one makes the driver throw
    // SQLException. Under JDBC, SQL NULL reads as 0 for the int fields and null for the strings.
    this.fcid = rs.getString("cid");
    this.faid = rs.getInt("aid");
    this.fname = rs.getString("name");
    this.fatype = rs.getInt("atype");
    this.flength = rs.getInt("length");
    this.fdescription = rs.getString("description");
    this.flabel = rs.getString("label");
    this.farule = rs.getString("arule");
    this.fadefault = rs.getString("adefault");
    this.fflags = rs.getInt("flags");
  }

  /**
  * Create a human-readable version of this object.
  *
  * @return a string conforming to the specified format.
  */
  public String toString()
  {
    // Format is "name: aid:cid:type:flags:label:description" with flags in hex (0x410 prints as
    // "410"). Null fields print as "null".
    return new StringBuffer()
      .append(getName()).append(": ")
      .append(getAid()).append(":")
      .append(getCid()).append(":")
      .append(getType()).append(":")
      .append(Integer.toHexString(getFlags())).append(":")
      .append(getLabel()).append(":")
      .append(getDescription())
      .toString();
  }
}
