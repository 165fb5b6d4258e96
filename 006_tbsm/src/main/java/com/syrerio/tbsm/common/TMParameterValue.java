package com.syrerio.tbsm.common;

/**
 *  Contains a single Parameter value and information about that value.
 */
public class TMParameterValue implements java.io.Serializable, TMConstants {

	private static final String COPYRIGHT = "Licensed Materials - Property of Example Systems\n0000-XXX\n(C)Copyright by Example Systems, an Example Corp Company 2001.\nAll Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication \nor disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    private static final String CLASS_NAME = loadClass("com.syrerio.tbsm.common.TMParameterValue").getName();

    /**
     * This is kept fixed so that serialized instances stay readable. Changing it makes existing
     * streams fail to deserialize.
     */
    static final long serialVersionUID = 5710245148896824429L;

	/**
	 * VARCHAR stays the type unless a factory or setSQLType changes it. createInput and
	 * createResults leave it as is.
	 */
	private int fSQLType = java.sql.Types.VARCHAR;

	/** The value to use. */
	private Object fValue = null;

	/**
	 * The flags are a bit set. A new instance has none, so isInput and isOutput are both false.
	 */
	private int fFlags = flag_none;

	/** The MethodParameters parameter position */
	private int fPosition = 0;

	//
	// constants
	//
	private static final int 	flag_none =				0;
	/**
	 * Each flag is a distinct power of two so flags combine with |. For example, input|output = 3
	 * and output|collection = 6.
	 */
	private static final int	flag_input =			1;
	private static final int	flag_output =			2;
	private static final int	flag_collection =		4;
	/**
	 * No factory here sets this bit, and it is private. Callers can only set it by passing 8 to
	 * setFlags.
	 */
	private static final int	flag_optional =			8;

    /** The parameter is a simple, static input. */
    public static final int PARM_INPUT = flag_input;

    /** The parameter is a simple, static output. */
    public static final int PARM_OUTPUT = flag_output;

    /** The parameter is a TMResources collection. */
    public static final int PARM_COLLECTION = flag_collection;

    /** This parameter has been substituted previously. */
    public static final int PARM_PRESUBSTITUTED = 0x80000000;

	//
	// ctors
	//

	/** Creates new TMParameterValue */
	public TMParameterValue() {}

	/** Creates new TMParameterValue with a value */
	public TMParameterValue(Object value) {
		setValue(value);
	}


	//
	// variant ctors
	//


	/////////////////////////////////////////////////////////////////////////
	/**
	 * Creates a new TMParameterValue and sets its value and flag for input
	 * 
	 * @param value The parameter value
	 * @return A handle to a TMParameterValue that is identified as an INPUT parameter
	 */
	public static TMParameterValue createInput(Object value) {
		TMParameterValue paramValue = new TMParameterValue(value);
		// setFlags replaces the whole flag word. It does not add to it.
		paramValue.setFlags(flag_input);

		return paramValue;
	}


	/////////////////////////////////////////////////////////////////////////
	/**
	 * Creates a new TMParameterValue that is used for output.
	 * 
	 * @param SQLType The SQL type of the output parameter
	 * @return A handle to a TMParameterValue that is identified as an OUTPUT parameter
	 */
	public static TMParameterValue createOutput(int SQLType) {
		TMParameterValue paramValue = new TMParameterValue();
		// The value stays null. Only the type and the output flag are set.
		paramValue.setSQLType(SQLType);
		paramValue.setFlags(flag_output);

		return paramValue;
	}


	/////////////////////////////////////////////////////////////////////////
	/**
	 * Creates a new TMParameterValue and sets its value and flag for an INPUT-OUTPUT parameter
	 * 
	 * @param value The parameter value
	 * @param SQLType The SQL type of the parameter
	 * @return A handle to a TMParameterValue that is identified as an INPUT and OUTPUT parameter
	 */
	public static TMParameterValue createInputOutput(Object value, int SQLType) {
		TMParameterValue paramValue = new TMParameterValue(value);
		paramValue.setSQLType(SQLType);
		// Flags become 3: both isInput and isOutput are true.
		paramValue.setFlags(flag_input | flag_output);

		return paramValue;
	}


	/////////////////////////////////////////////////////////////////////////
	/**
	 * Creates a new TMParameterValue and sets its flags, for use in results collection
	 * 
	 * @return A handle to a TMParameterValue that is identified as an OUTPUT collection parameter
	 */
	public static TMParameterValue createResults() {
		TMParameterValue paramValue = new TMParameterValue();
		// Flags become 6. The value stays null and the SQL type stays VARCHAR.
		paramValue.setFlags(flag_output | flag_collection);

		return paramValue;
	}


	//
	// accessors
	//

	/** Sets the value to use. */
	public void setValue(Object aValue) {
		fValue = aValue;
	}

	/** Gets the value that will be used. */
	public Object getValue() {
		return fValue;
	}

	/** Sets the position number that this parameter works with.*/
	public void setPosition(int aPosition) {
		fPosition = aPosition;
	}

	/** Returns the position number that this parameter works with.*/
	public int getPosition() {
		return fPosition;
	}


	/**
	 * This overwrites every bit, including PARM_PRESUBSTITUTED. To add a flag, OR it with
	 * getFlags() first.
	 */
	public void setFlags(int aFlags) {
		fFlags = aFlags;
	}

	public int getFlags() {
		return fFlags;
	}


	/** Returns true if the parameter is an input parameter */
	public boolean isInput() {
		return (getFlags() & flag_input) != 0;
	}

	/** Returns true if the parameter is an output parameter */
	public boolean isOutput() {
		return (getFlags() & flag_output) != 0;
	}

	/** Returns true if the parameter is an collection parameter */
	public boolean isCollection() {
		return (getFlags() & flag_collection) != 0;
	}

	/** Returns true if the parameter is an optional parameter */
	public boolean isOptional() {
		return (getFlags() & flag_optional) != 0;
	}


	/** Returns true if this TMParameter was previously substituted */
	public boolean isPreSubstituted() {
		return (getFlags() & PARM_PRESUBSTITUTED) != 0;
	}


	/** Sets the SQL type of the value to use. */
	public void setSQLType(int aSQLType) {
		fSQLType = aSQLType;
	}

	/** Returns the SQL type of the value to use. */
    public int getSQLType() {
		return fSQLType;
	}



	//
	// overrides
	//

	/** Creates a string representation of this TMParameterValue */
	public String toString() {
		StringBuffer str = new StringBuffer("TMParameterValue");
		str.append(" value:").append(getValue());
		str.append(" SQLType:").append(getSQLType());
		// Flags print in hex. For example, an input-output value prints 3, and a pre-substituted
		// input prints 80000001.
		str.append(" flags:").append(Integer.toHexString(getFlags()));

		return str.toString();
	}

	static Class loadClass(String className) {
	    try {
		return Class.forName(className);
	    } catch (ClassNotFoundException e) {
		throw new NoClassDefFoundError(e.getMessage());
	    }
	}
}
