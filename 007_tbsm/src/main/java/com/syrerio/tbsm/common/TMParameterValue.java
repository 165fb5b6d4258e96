/*
 * Holds one parameter value with its SQL type, a bitmask of direction flags and a position. The
 * static factories pick a flag combination and, where given, a type, and the is-methods read
 * single bits back out of that mask. It is Serializable, so the value object must be serializable
 * too for a whole instance to serialize.
 */
package com.syrerio.tbsm.common;

import java.io.Serializable;
import java.sql.Types;

/**
 * Holds a parameter value together with its SQL type, flags and position.
 */
public class TMParameterValue implements Serializable, TMConstants {
  private static final String COPYRIGHT = "Licensed Materials - Property of Example Systems\n" +
  "5698-BSM\n" +
  "(C)Copyright by Example Systems, an Example Company 2001.\n" +
  "All Rights Reserved.\n" +
  "US Government Users Restricted Rights - Use, duplication \n" +
  "or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  private final static String CLASS_NAME = loadClass("com.syrerio.tbsm.common.TMParameterValue").getName();
  final static long serialVersionUID = 5710245148896824429L;

  /**
   * Defaults to VARCHAR. createInput and createResults leave it there, while the other two
   * factories overwrite it with their type argument.
   */
  private int fSQLType = Types.VARCHAR;
  private Object fValue = null;
  private int fFlags = 0;
  private int fPosition = 0;

  private static final int flag_none = 0x0;
  private static final int flag_input = 0x1;
  private static final int flag_output = 0x2;
  private static final int flag_collection = 0x4;
  private static final int flag_optional = 0x8;

  /**
   * Public names exist for three of the private bits. Optional (0x8) can only be set by passing
   * the raw bit to setFlags.
   */
  public static final int PARM_INPUT = flag_input;
  public static final int PARM_OUTPUT = flag_output;
  public static final int PARM_COLLECTION = flag_collection;
  /**
   * This is the sign bit, so the int is negative. The AND test in isPreSubstituted still works
   * because it checks for non-zero rather than positive.
   */
  public static final int PARM_PRESUBSTITUTED = 0x80000000;
/**
 * Creates an empty parameter value.
 */
public TMParameterValue() {
	super();
}
/**
 * Creates a parameter value holding the given object.
 */
public TMParameterValue(Object object) {
	super();
	setValue(object);
}
/**
 * Loads the named class.
 */
static Class loadClass(String type) {
	try { 
		return Class.forName(type);
	} catch (ClassNotFoundException e) {
		throw new NoClassDefFoundError(e.getMessage());
	}
}
public static TMParameterValue createInput(Object obj) {
	TMParameterValue input = new TMParameterValue(obj);
	input.setFlags(flag_input);
	return input;
}
public static TMParameterValue createInputOutput(Object obj, int type) {
	TMParameterValue inputOutput = new TMParameterValue(obj);
	inputOutput.setSQLType(type);
	// The combined mask is 0x1 | 0x2 = 0x3, so both isInput and isOutput report true.
	inputOutput.setFlags(flag_input | flag_output);
	return inputOutput;
}
public static TMParameterValue createOutput(int type) {
	TMParameterValue output = new TMParameterValue();
	output.setSQLType(type);
	output.setFlags(flag_output);
	return output;
}
/**
 * returns a new instance of a TMParameterValue for returning the result set
 */
public static TMParameterValue createResults() {
	TMParameterValue output = new TMParameterValue();
	// The mask is 0x4 | 0x2 = 0x6. The value stays null until it is filled later.
	output.setFlags(flag_collection | flag_output);
	return output;
}
public int getFlags() {
	return fFlags;
}
public int getPosition() {
	return fPosition;
}
public int getSQLType() {
	return fSQLType;
}
public Object getValue() {
	return fValue;
}
public boolean isCollection() {
	return (getFlags() & flag_collection) != 0;
}
public boolean isInput() {
	return (getFlags() & flag_input) != 0;
}
public boolean isOptional() {
	return (getFlags() & flag_optional) != 0;
}
public boolean isOutput() {
	return (getFlags() & flag_output) != 0;
}
public boolean isPreSubstituted() {
	return (getFlags() & PARM_PRESUBSTITUTED) != 0;
}
/**
 * Replaces the whole mask rather than OR-ing into it. Calling it after a factory drops the bits
 * that factory set.
 */
public void setFlags(int i) {
	fFlags = i;
}
public void setPosition(int i) {
	fPosition = i;
}
public void setSQLType(int i) {
	fSQLType = i;
}
public void setValue(Object obj) {
	fValue = obj;
}
public String toString() {
	StringBuffer buf = new StringBuffer("TMParameterValue");
	buf.append(" value:").append(getValue());
	buf.append(" SQLType:").append(getSQLType());
	// Prints in hex, so a createResults instance shows "flags:6".
	buf.append(" flags:").append(Integer.toHexString(getFlags()));
	return buf.toString();
}
}
