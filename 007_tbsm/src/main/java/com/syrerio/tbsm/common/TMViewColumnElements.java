package com.syrerio.tbsm.common;

/**
 * TMViewColumnElements defines the element and attribute names used by the XML
 * representation of a TMViewColumnInfoTable and its TMViewColumnInfo entries.
 *
 * <P>
 * Each TMViewColumnInfo element carries its name in the Name attribute and holds
 * one property element per value. A property element names the value in its
 * Name attribute and wraps it in a String, Integer or Boolean element.
 *
 */

public interface TMViewColumnElements {
	/**
	 * Root element that wraps one TMViewColumnInfo element per column.
	 */
	public final static String TAG_TMViewColumnInfoTable = "TMViewColumnInfoTable";
	public final static String TAG_TMViewColumnInfo = "TMViewColumnInfo";

	/**
	 * The column name is carried as an attribute, not as a property element.
	 */
	public final static String ATTRIBUTE_COLUMNNAME = "Name";

	public final static String TAG_PROPERTY = "property";
	public final static String ATTRIBUTE_PROPERTYNAME = "Name";
	/**
	 * The wrapper tag sets the type on reread: Integer and Boolean are parsed, String is kept as
	 * text.
	 */
	public final static String TAG_STRING = "String";
	public final static String TAG_INTEGER = "Integer";
	public final static String TAG_BOOLEAN = "Boolean";
}
