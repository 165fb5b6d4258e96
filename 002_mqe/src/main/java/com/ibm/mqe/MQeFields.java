package com.ibm.mqe;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * List of named fields and their datatypes representing data.
 * The data is typed and is held according to a type name.
 * 
 * <p>The dump() method creates a byte array representation
 * and the <i>MQeFields(byte[])</i>
 * constructor recreates the object.
 * It is encoded as type then each field.
 * 
 * <p>The access semantics (puts and gets) are typed and method suffixes represent the type.
 */
public class MQeFields extends MQe implements Cloneable {

    /**
     * Version identifier.
     */
    public static short version[] = { 1, 2, 1 };

    /** Seperator between array positions and field names. */
    public static char ArraySeperator = ':';
    public static char ArraySeparator = ':';

    public static final String Tascii = "ascii";
    public static final String Tunicode = "unicode";
    public static final String Tboolean = "boolean";
    public static final String Tbyte = "byte";
    public static final String Tdouble = "double";
    public static final String Tfloat = "float";
    public static final String Tlong = "long";
    public static final String Tint = "int";
    public static final String TArrayElements = "Array Elements";
    public static final String Tshort = "short";
    public static final String TFields = "Fields";
    public static final String TUnTyped = "UnTyped";

    public static final String Ttrue = "true";
    public static final String Tfalse = "false";
    public static final String Tnull = "null";

    /**
     * Type codes.
     */
    public static final char TypeFenceMask = (char) 0xc0;
    public static final char TypeHidden = (char) 0x20; // Hidden bit
    public static final char TypeModifier = (char) 0x10; // Modifier bit - array / boolean value
    public static final char TypeMask = (char) 0xcf; // Mask to create type
    public static final char TypeNotHidden = (char) 0xdf; // Reverse hidden

    public static final char TypeUnTyped = (char) 0xc0; // untyped object
    public static final char TypeAscii = (char) 0xc1; // ascii String
    public static final char TypeUnicode = (char) 0xc2; // unicode String
    public static final char TypeBoolean = (char) 0xc3; // boolean
    public static final char TypeByte = (char) 0xc4; // signed byte
    public static final char TypeShort = (char) 0xc5; // int (16 bit)
    public static final char TypeInt = (char) 0xc6; // int (32 bit)
    public static final char TypeLong = (char) 0xc7; // long (64 bit)
    public static final char TypeFloat = (char) 0xc8; // float (32 bit)
    public static final char TypeDouble = (char) 0xc9; // double (64 bit)
    public static final char TypeArrayElements = (char) 0xca; // array length
    public static final char TypeFields = (char) 0xcb; // list of fields

    protected static final String TestPrefix = "\277\277\277"; // Flag to note a test, char 191 key
                                                                // prefix

    /** Fields held by this object, keyed by name. */
    protected Hashtable fieldTable = new Hashtable();
    /** Previously dumped data, used for delta dumps. */
    protected Hashtable oldTable;
    /** Attribute used to encode and decode the dump. */
    protected MQeAttribute attribute;

    public MQeFields() {
    }

    /**
     * Constructor from a dump.
     * 
     * @param bytesIn
     *        Byte array containing data.
     * @exception MQeException
     *            Failure
     */
    public MQeFields(byte[] bytesIn) throws Exception {
        restore(bytesIn, false);
    }

    /**
     * Turn array representation into array object.
     *
     * @param stringIn
     *        Array as produced by debugValue, format is dependent
     *        on the type
     * @param typeIn
     *        type letter of the array
     * @return
     *        Object description
     * @exception MQeException
     *            Failure
     */
    protected Object array(String stringIn, char typeIn) throws Exception {
        if (stringIn.equals(Tnull)) return null;
        if (stringIn.charAt(0) == '[') {
            Object array = null;
            int endSize = stringIn.indexOf(']');
            if (endSize > -1) {
                int size = (new Integer(stringIn.substring(1, endSize))).intValue();
                switch (typeIn) {
                case 'd':
                    array = new double[size];
                    break;
                case 'f':
                    array = new float[size];
                    break;
                case 'l':
                    array = new long[size];
                    break;
                case 'i':
                    array = new int[size];
                    break;
                case 's':
                    array = new short[size];
                    break;
                case 'b':
                    array = new byte[size];
                    break;
                } // end of array type switch
                String string = stringIn.substring(stringIn.indexOf('{') + 1).replace('}', ',');
                int i = 0;
                int pos = 0;
                while ((i < size) && ((pos = string.indexOf(',')) > -1)) {
                    byte[] bytes = hexToByte(string.substring(0, pos).trim());
                    switch (typeIn) {
                    case 'd':
                        ((double[]) array)[i] = Double.longBitsToDouble(byteToLong(bytes, 0));
                        break;
                    case 'f':
                        ((float[]) array)[i] = Float.intBitsToFloat(byteToInt(bytes, 0));
                        break;
                    case 'l':
                        ((long[]) array)[i] = byteToLong(bytes, 0);
                        break;
                    case 'i':
                        ((int[]) array)[i] = byteToInt(bytes, 0);
                        break;
                    case 's':
                        ((short[]) array)[i] = byteToShort(bytes, 0);
                        break;
                    case 'b':
                        ((byte[]) array)[i] = bytes[0];
                        break;
                    } // end of array type switch
                    i++;
                    string = string.substring(pos + 1);
                } // end of "there is another item"
            } else { // end of array size exists
                throw new MQeException(3, "Array format");
            } // end of else array size was not found
            return (array);
        } // end of array finders
        throw new MQeException(3, "Array format");
    }

    /**
     * Check the field exists.
     * If no field with <i>nameIn</i> exists false is returned.
     * 
     * @param nameIn
     *        Name of field.
     * @return
     *        <i>true</i> if the <i>nameIn</i> exists, otherwise false.
     */
    public boolean contains(String nameIn) {
        return fieldTable.containsKey(nameIn);
    } // end of contains

    /**
     * Deep copy of object, cloned from a dump and reinstantiation.
     *
     * @return
     *        Object of the copied data.
     * @exception CloneNotSupportedException
     *            Unable to clone
     */
    public Object clone() throws CloneNotSupportedException {
        try {
            return reMake(dump(), getAttribute());
        } catch (Exception exceptionIn) {
            throw (new CloneNotSupportedException("Error:" + exceptionIn));
        } // end of returning clone exception
    } // end of cloneable

    /**
     * Copy nested object into this one.
     * If <i>overwriteIn</i> is false then if an item is present then
     * an exception is thrown and it is not copied.
     * If <i>overwriteIn</i> is true then existing items are overwritten.
     *
     * @param fieldsIn
     *         Source data.
     * @param overwriteIn
     *         Flag to force overwriting.
     * @exception MQeException
     *            Duplicate.
     */
    public void copy(MQeFields fieldsIn, boolean overwriteIn) throws Exception {
        Enumeration e = fieldsIn.fieldTable.keys();
        while (e.hasMoreElements()) {
            copy(fieldsIn, overwriteIn, (String) e.nextElement());
        } // end of loop round fields entries
    } // end of copy object

    /**
     * Copy item into this one.
     * If <i>overwriteIn</i> is false then if the item is present then
     * an exception is thrown and it is not copied.
     * If <i>overwriteIn</i> is true then an existing item is overwritten.
     *
     * @param fieldsIn
     *         Source data.
     * @param overwriteIn
     *         Flag to force overwriting.
     * @param nameIn
     *         Name of field to copy.
     * @exception MQeException
     *            Duplicate.
     */
    public void copy(MQeFields fieldsIn, boolean overwriteIn, String nameIn) throws Exception {
        if (!overwriteIn) {
            if (fieldTable.containsKey(nameIn)) {
                throw new MQeException(11, "Duplicate:" + nameIn);
            } // end of already a field
        } // end of not overwriting
        fieldTable.put(nameIn, fieldsIn.fieldTable.get(nameIn));
    } // end of copy object

    /**
     * Datatype value.
     * This is as returned by MQeField.dataType, but
     * without the modifier bit.
     * 
     * @param nameIn
     *        Name of field.
     * @return
     *        Type code
     * @exception MQeException
     *            Field not found
     */
    public char dataType(String nameIn) throws Exception {
        return (char) (getField(nameIn).dataType() & TypeMask);
    }

    /**
     * The value of a field for dump.
     * This allows for arrays, and special formats for basic types.
     */
    static protected String debugValue(MQeField fieldIn) throws Exception {
        StringBuffer s = new StringBuffer();
        if (fieldIn.fieldArray != null) {
            s.append("[");
            s.append(String.valueOf(fieldIn.fieldArray.length / fieldIn.fieldLength));
            s.append("] { ");
            for (int i = 0; i < fieldIn.fieldArray.length; i += fieldIn.fieldLength) {
                if (i != 0) s.append(", ");
                s.append(byteToHex(fieldIn.fieldArray, i, fieldIn.fieldLength));
            } // end of loop round values
            s.append(" }");
        } else if ((fieldIn.dataType() & TypeMask) == TypeDouble) {
            s.append(Double.longBitsToDouble(fieldIn.fieldValue));
        } else if ((fieldIn.dataType() & TypeMask) == TypeFloat) {
            s.append(Float.intBitsToFloat((int) fieldIn.fieldValue));
        } else {
            s.append(String.valueOf(fieldIn.fieldValue));
        } // end of basic
        return (s.toString());
    } // end of debug value

    /**
     * Delete an item from this one.
     *
     * @param nameIn
     *        Name of field to remove.
     */
    public void delete(String nameIn) {
        fieldTable.remove(nameIn);
        if (oldTable != null) {
            oldTable.remove(nameIn);
        } // end of need to remove the dumped version of the data as well
    } // end of remove object

    /**
     * Dump of the object values.
     * See restore().
     *
     * @return
     *         Array containing byte dump data.
     * @exception MQeException
     *            Failure
     */
    public byte[] dump() throws Exception {
        return (dump(false));
    } // end of dump

    /**
     * Dump of the object values, with calculated byte stream change detection.
     * If xor is <i>true</i> then only modifications since the
     * last dump (after a <i>setXor()</i>) is dumped.
     * If an attribute is set the data is encoded with it.
     * See restore().
     *
     * @param xor
     *          <i>true</i> then only dump the "delta" compared with previous
     *          dump or restore.
     *          <i>false</i> always write the entire data.
     * @return
     *         Array containing byte dump data.
     * @exception MQeException
     *            Failure
     */
    public byte[] dump(boolean xor) throws Exception {
        int i;
        if (debugCall) {
            debug(this.toString() + "\r\n" + "dump" + "\r\n" + dumpToString("\r\n", "... dump #0", "........ #0\t#1\t=#2"));
        } // end of debug
        // dump the objects, and note the size of each
        byte[][] bytes = new byte[fieldTable.size() + 1][];
        i = 0;
        bytes[i] = new MQeField("", MQeFields.TypeAscii, type()).dump(xor, oldTable);
        int size = bytes[i].length;
        i++;
        Enumeration e = fieldTable.keys();
        while (e.hasMoreElements()) {
            bytes[i] = ((MQeField) fieldTable.get((String) e.nextElement())).dump(xor, oldTable);
            size = size + bytes[i].length;
            i++;
        } // end of loop round fields
        // assemble the items of the different object dumps into one.
        byte[] dataOut = new byte[size];
        size = 0;
        for (i = 0; i < bytes.length; i++) {
            System.arraycopy(bytes[i], 0, dataOut, size, bytes[i].length);
            size = size + bytes[i].length;
        } // end of concatenate
        // check to see if the bytes are to be encrypted
        if (attribute != null) {
            dataOut = attribute.encodeData(null, dataOut, 0, dataOut.length);
        } // end of encrypt
        return (dataOut);
    } // end of dump

    /**
     * Dump the type of the fields contained in the byte array.
     *
     * @param bytesIn
     *        byte array of dump data
     * @return
     *        String containing type of dumped fields
     * @exception MQeException
     *            Failure
     */
    public static String dumpedType(byte[] bytesIn) throws Exception {
        MQeField fieldIn = new MQeField();
        fieldIn.restore(bytesIn, 0, bytesIn.length, false, null);
        return (fieldIn.asciiValue());
    } // end of dumpedType

    /**
     * Dump to file.
     * 
     * @param filenameIn
     *        Name of dump file.
     * @exception MQeException
     *            Failure
     */
    public void dumpToFile(String filenameIn) throws Exception {
        File dumpFile = new File(filenameIn);
        FileOutputStream outputStream = new FileOutputStream(dumpFile);
        outputStream.write(dump());
        outputStream.close();
    }

    /**
     * Dump to file.
     * 
     * @param fileNameIn
     *        Name of dump file.
     * @param recordEndIn
     *        Character sequence to represent newline.
     * @param patternIn
     *        Pattern string to represent final output format.
     * @param marginIn
     *        Margin for nested sets.
     * @exception MQeException
     *            Failure
     */
    public void dumpToFile(String fileNameIn, String recordEndIn, String patternIn, String marginIn) throws Exception {
        File f = new File(fileNameIn);
        String buffer = dumpToString(recordEndIn, patternIn, marginIn);
        FileOutputStream fout = new FileOutputStream(f);
        fout.write(MQe.asciiToByte(buffer));
        fout.close();
    }

    /**
     * Dump to string using the default record end and section pattern.
     *
     * @param marginIn
     *         Margin pattern.
     * @return
     *         String representation of object and sections.
     * @exception MQeException
     *            Failure
     */
    public String dumpToString(String marginIn) throws Exception {
        return dumpToString("\r\n", "... nested fields [#0]", marginIn);
    }

    /**
     * Produce an output string for a field.
     *
     * @param patternIn
     *         Pattern string to represent final output format.
     * @param nameIn
     *         Name of field.
     * @return
     *         Completed string formatted as requested.
     */
    public String dumpToString(String patternIn, String nameIn) throws Exception {
        MQeField field = (MQeField) fieldTable.get(nameIn);

        String value = "";
        String type = "";
        String name = nameIn;

        if ((name.charAt(0) >= 128) || (name.charAt(0) <= 32))
          name = "{" + byteToHex(MQe.asciiToByte(name)) + "}";
        switch (field.dataType() & MQeFields.TypeMask) {

        case (MQeFields.TypeAscii & MQeFields.TypeMask):
            type = Tascii;
            value = (String) field.fieldObject;
            break;
        case (MQeFields.TypeUnicode & MQeFields.TypeMask):
            type = Tunicode;
            value = (String) field.fieldObject;
            break;
        case (MQeFields.TypeBoolean & MQeFields.TypeMask):
            type = Tboolean;
            if ((field.dataType() & MQeFields.TypeModifier) == MQeFields.TypeModifier) {
                value = Ttrue;
            } else {
                value = Tfalse;
            }
            break;
        case (MQeFields.TypeByte & MQeFields.TypeMask):
            type = Tbyte;
            value = debugValue(field);
            break;
        case (MQeFields.TypeDouble & MQeFields.TypeMask):
            type = Tdouble;
            value = debugValue(field);
            break;
        case (MQeFields.TypeFloat & MQeFields.TypeMask):
            type = Tfloat;
            value = debugValue(field);
            break;
        case (MQeFields.TypeLong & MQeFields.TypeMask):
            type = Tlong;
            value = debugValue(field);
            break;
        case (MQeFields.TypeInt & MQeFields.TypeMask):
            type = Tint;
            value = debugValue(field);
            break;
        case (MQeFields.TypeArrayElements & MQeFields.TypeMask):
            type = TArrayElements;
            value = debugValue(field);
            break;
        case (MQeFields.TypeShort & MQeFields.TypeMask):
            type = Tshort;
            value = debugValue(field);
            break;
        case (MQeFields.TypeFields & MQeFields.TypeMask):
            type = TFields;
            if (field.fieldObject == null)
              value = Tnull;
            else value = ((MQeFields) field.fieldObject).dumpToString("\r\n", "... nested fields [#0]",
                    patternIn);
            break;
        case MQeFields.TypeUnTyped:
            type = TUnTyped;
            if (field.fieldObject instanceof Serializable) {
                value = "*** Untyped objects - not supported ***";
            } else {
                value = field.fieldObject.toString();
            }
            break;
        default:
            type = "Unknown";
            value = debugValue(field);
            break;
        } // end of array type switch

        return MQe.pattern(patternIn, '#', new String[] { type, name, value });
    } // end of line output

    /**
     * Dump nested array to string.
     * Example first line is:<br>
     * recordEndIn = \r\n<br>
     * patternIn = Section <C>...... #0=#1: =#2<br>
     * marginIn = <C>........ #0=#1: =#2<br>
     *
     * @param recordEndIn
     *         Record delimiter.
     * @param patternIn
     *         Pattern for section lines; #0 is the section name.
     * @param marginIn
     *         Pattern for field lines; #0 is type, #1 is key, #2 is value description.
     * @return
     *         String representation of object and sections.
     * @exception MQeException
     *            Failure
     */
    public String dumpToString(String recordEndIn, String patternIn, String marginIn) throws Exception {
        StringBuffer buffer = new StringBuffer(512);
        // loop by level
        Enumeration enumeration = fieldTable.keys();
        Enumeration e;
        Vector sections = new Vector();
        String name = null;
        MQeField element = null;
        String string = null;
        while (enumeration.hasMoreElements()) {
            name = (String) enumeration.nextElement();
            element = (MQeField) fieldTable.get(name);
            if ((element.dataType() & MQeFields.TypeMask) == MQeFields.TypeFields) {
                sections.addElement(name);
            } else {
                buffer.append(dumpToString(marginIn + recordEndIn, name));
            } // end of field was not a nested set
        } // end of loop round items
          // now do the nested sections
        e = sections.elements();
        while (e.hasMoreElements()) {
            name = (String) e.nextElement();
            string = name;
            if ((string.charAt(0) >= 128) || (string.charAt(0) <= 32))
              string = "{" + MQe.asciiToHex(string) + "}";
            buffer.append(MQe.pattern(patternIn, '#', string));
            buffer.append(recordEndIn);
            MQeFields object = getFields(name);
            if (object != null) {
                buffer.append(object.dumpToString(recordEndIn, patternIn, marginIn));
            } // end of nested fields present
        } // end of loop "enumerating through sections in this level"
        return (buffer.toString());
    } // end of section name section list

    /**
     * Compare field values.
     * 
     * @param objectIn
     *          Source data.
     * @return
     *          <i>true</i> if successful.
     */
    public boolean equals(Object objectIn) {
        int operation;
        if (objectIn instanceof MQeFields) {
            operation = 0; // the zero state is to continue until a ||
            Enumeration enumeration = ((MQeFields) objectIn).fields();
            while (enumeration.hasMoreElements()) {
                String name = (String) enumeration.nextElement();
                MQeField cf = (MQeField) ((MQeFields) objectIn).fieldTable.get(name);
                if (!cf.hidden()) {
                    String test = ((MQeFields) objectIn).getTest(name);
                    if (test.equals("&&") || test.equals("||") || test.equals("&!") || test.equals("|!")) {
                        if ((cf.fieldType & TypeMask) == TypeFields && cf.fieldObject instanceof MQeFields) {
                            if ((operation == 0) && (test.equals("||") || test.equals("|!"))) {
                                operation = 2;
                            }
                            if (equals(cf.fieldObject)) {
                                if (test.equals("||")) {
                                    operation = 1;
                                } else if (test.equals("&!")) {
                                    return (false);
                                }
                            } else {
                                if (test.equals("&&")) {
                                    return (false);
                                } else if (test.equals("|!")) {
                                    operation = 1;
                                }
                            } // end of ||
                        } else {
                            return (false);
                        } // end of must be Fields
                    } else {
                        MQeField mQeField = (MQeField) fieldTable.get(name);
                        if ((mQeField == null) || (mQeField.hidden())) return (false);
                        if (!mQeField.equals(cf, test)) return (false);
                    } // end of operator present
                }
            } // end of loop "while there are fields to compare"
            if (operation == 2) {
                return (false);
            }
            return (true);
        } // end of both objects are MQeFields - so process it
        return (super.equals(objectIn));
    } // end of equals

    /**
     * Name of all fields in the object.
     * 
     * @return
     *          an <i>enumeration</i> containing the names for all the fields in the
     *          object.
     */
    public Enumeration fields() {
        return (fieldTable.keys());
    }

    /**
     * Length of array element.
     *
     * @param nameIn
     *          Name of field.
     * @return
     *          Length of array.
     * @exception MQeException
     *            Array field not found
     */
    public int getArrayLength(String nameIn) throws Exception {
        return (getField(nameIn).arrayElements());
    } // end of get array length

    /**
     * Byte array disassemble.
     *
     * @param nameIn
     *          Name of field.
     * @return
     *          byte array.
     * @exception MQeException
     *            Field array not found
     */
    public byte[] getArrayOfByte(String nameIn) throws Exception {
        return (getField(nameIn).arrayOfByte());
    } // end of get byte array

    /**
     * Double array disassemble.
     *
     * @param nameIn
     *          Name of field.
     * @return
     *          double array.
     * @exception MQeException
     *            Field array not found
     */
    public double[] getArrayOfDouble(String nameIn) throws Exception {
        return (getField(nameIn).arrayOfDouble());
    } // end of get double array

    /**
     * Float array disassemble.
     *
     * @param nameIn
     *          Name of field.
     * @return
     *          float array.
     * @exception MQeException
     *            Field array not found
     */
    public float[] getArrayOfFloat(String nameIn) throws Exception {
        return (getField(nameIn).arrayOfFloat());
    } // end of get float array

    /**
     * Integer array disassemble.
     *
     * @param nameIn
     *          Name of field.
     * @return
     *          int array.
     * @exception MQeException
     *            Field array not found
     */
    public int[] getArrayOfInt(String nameIn) throws Exception {
        return (getField(nameIn).arrayOfInt());
    } // end of get int array

    /**
     * Long array disassemble.
     *
     * @param nameIn
     *          Name of field.
     * @return
     *          long array.
     * @exception MQeException
     *            Field array not found
     */
    public long[] getArrayOfLong(String nameIn) throws Exception {
        return (getField(nameIn).arrayOfLong());
    } // end of get long array

    /**
     * Short array disassemble.
     *
     * @param nameIn
     *          Name of field.
     * @return
     *          short array.
     * @exception MQeException
     *            Field array not found
     */
    public short[] getArrayOfShort(String nameIn) throws Exception {
        return (getField(nameIn).arrayOfShort());
    } // end of get short array

    /**
     * Ascii string field.
     *
     * @param nameIn
     *          Name of field.
     * @return
     *          string Value of field.
     * @exception MQeException
     *            Failure.
     */
    public String getAscii(String nameIn) throws Exception {
        return (getField(nameIn).asciiValue());
    }

    /**
     * Ascii array.
     *
     * @param nameIn
     *          Name of field.
     * @return
     *          string Value of field.
     * @exception MQeException
     *            Failure.
     */
    public String[] getAsciiArray(String nameIn) throws Exception {
        int length = getArrayLength(nameIn);
        String[] values = new String[length];
        for (int i = 0; i < length; i++) {
            values[i] = getAscii(nameIn + ArraySeparator + i);
        } // end of loop round elements
        return (values);
    } // end of get string array

    /**
     * The attribute in use with the object.
     *
     * @return
     *          attribute object associated with the object.
     */
    public MQeAttribute getAttribute() {
        return (attribute);
    } // end of get attribute

    /**
     * Boolean field.
     *
     * @param nameIn
     *          Name of field.
     * @return
     *          boolean Value of field.
     * @exception MQeException
     *            Field boolean not found
     */
    public boolean getBoolean(String nameIn) throws Exception {
        return (getField(nameIn).booleanValue());
    } // end of get boolean

    /**
     * Byte field.
     *
     * @param nameIn
     *          Name of field.
     * @return
     *          signed byte Value of field.
     * @exception MQeException
     *            Field byte not found
     */
    public byte getByte(String nameIn) throws Exception {
        return (getField(nameIn).byteValue());
    } // end of get byte

    /**
     * Byte array format.
     *
     * @param nameIn
     *          Name of field.
     * @return
     *          array value contained in the field.
     * @exception MQeException
     *            Failure.
     */
    public byte[][] getByteArray(String nameIn) throws Exception {
        int length = getArrayLength(nameIn);
        byte[][] values = new byte[length][];
        for (int i = 0; i < length; i++) {
            values[i] = getArrayOfByte(nameIn + ArraySeparator + i);
        } // end of loop round array elements
        return (values);
    } // end of get byte arrays

    /**
     * Double field.
     *
     * @param nameIn
     *          Name of field.
     * @return
     *          double value contained in the field.
     * @exception MQeException
     *            Field not found
     */
    public double getDouble(String nameIn) throws Exception {
        return (getField(nameIn).doubleValue());
    } // end of get double

    /**
     * Double array.
     *
     * @param nameIn
     *          Name of field.
     * @return
     *          array value contained in the field.
     * @exception MQeException
     *            Field not found
     */
    public double[] getDoubleArray(String nameIn) throws Exception {
        int length = getArrayLength(nameIn);
        double[] values = new double[length];
        for (int i = 0; i < length; i++) {
            values[i] = getDouble(nameIn + ArraySeparator + i);
        } // end of loop round array elements
        return (values);
    } // end of get double array

    /**
     * Field by name.
     * 
     * @param nameIn
     *          Name of field.
     * @return
     *          MQeField
     *          The field as MQeField or Field not found.
     * @exception MQeException
     *            Field not found
     */
    protected MQeField getField(String nameIn) throws Exception {
        MQeField cf = (MQeField) fieldTable.get(nameIn);
        if (cf == null) {
            if (nameIn != null && nameIn.length() > 1 && nameIn.charAt(0) >= ' ' && nameIn.charAt(0) <= '\u007f') {
                throw new MQeException(6, nameIn + " not found");
            } else {
                throw new MQeException(6, "{" + MQe.asciiToHex(nameIn) + "} not found");
            } // end of nameIn is ASCII
        } // end of field was not found
        return (cf);
    } // end of return field

    /**
     * Return a set of fields.
     *
     * @param nameIn
     *          Name of field.
     * @return
     *          MQeFields
     *          The nested field contents as MQeFields or null.
     * @exception MQeException
     *            Failure.
     */
    public MQeFields getFields(String nameIn) throws Exception {
        return (getField(nameIn).fieldsObject());
    } // end of get a set of fields

    /**
     * Return a set of fields - array.
     *
     * @param nameIn
     *          Name of field.
     * @return
     *          MQeFields
     *          The nested field contents as MQeFields or null.
     * @exception MQeException
     *            Failure.
     */
    public MQeFields[] getFieldsArray(String nameIn) throws Exception {
        int length = getArrayLength(nameIn);
        MQeFields[] values = new MQeFields[length];
        for (int i = 0; i < length; i++) {
            values[i] = getFields(nameIn + ArraySeparator + i);
        } // end of loop round array elements
        return (values);
    } // end of get fields array

    /**
     * Float field.
     *
     * @param nameIn
     *          Name of field.
     * @return
     *          float value contained in the field.
     * @exception MQeException
     *            Field not found
     */
    public float getFloat(String nameIn) throws Exception {
        return (getField(nameIn).floatValue());
    } // end of get float

    /**
     * Float array.
     *
     * @param nameIn
     *          Name of field.
     * @return
     *          array value contained in the field.
     * @exception MQeException
     *            Field not found
     */
    public float[] getFloatArray(String nameIn) throws Exception {
        int length = getArrayLength(nameIn);
        float[] values = new float[length];
        for (int i = 0; i < length; i++) {
            values[i] = getFloat(nameIn + ArraySeparator + i);
        } // end of loop round array elements
        return (values);
    } // end of get float array

    /**
     * Integer field.
     *
     * @param nameIn
     *          Name of field.
     * @return
     *          int value contained in the field.
     * @exception MQeException
     *            Field not found
     */
    public int getInt(String nameIn) throws Exception {
        return (getField(nameIn).intValue());
    } // end of get int

    /**
     * Int array.
     *
     * @param nameIn
     *          Name of field.
     * @return
     *          array value contained in the field.
     * @exception MQeException
     *            Field not found
     */
    public int[] getIntArray(String nameIn) throws Exception {
        int length = getArrayLength(nameIn);
        int[] values = new int[length];
        for (int i = 0; i < length; i++) {
            values[i] = getInt(nameIn + ArraySeparator + i);
        } // end of loop round array elements
        return (values);
    } // end of get int array

    /**
     * Long field.
     *
     * @param nameIn
     *          Name of field.
     * @return
     *          long value contained in the field.
     * @exception MQeException
     *            Field not found
     */
    public long getLong(String nameIn) throws Exception {
        return (getField(nameIn).longValue());
    } // end of get long

    /**
     * Long array.
     *
     * @param nameIn
     *          Name of field.
     * @return
     *          array value contained in the field.
     * @exception MQeException
     *            Field not found
     */
    public long[] getLongArray(String nameIn) throws Exception {
        int length = getArrayLength(nameIn);
        long[] values = new long[length];
        for (int i = 0; i < length; i++) {
            values[i] = getLong(nameIn + ArraySeparator + i);
        } // end of loop round array elements
        return (values);
    } // end of get long array

    /**
     * Object field.
     *
     * @param nameIn
     *          Name of field.
     * @return
     *          Object value contained in the field.
     * @exception MQeException
     *            Failure.
     */
    public Object getObject(String nameIn) throws Exception {
        return (getField(nameIn).unTypedObject());
    } // end of return object

    /**
     * Short field.
     *
     * @param nameIn
     *          Name of field.
     * @return
     *          short value contained in the field.
     * @exception MQeException
     *            Field not found
     */
    public short getShort(String nameIn) throws Exception {
        return (getField(nameIn).shortValue());
    } // end of get short

    /**
     * Short array.
     *
     * @param nameIn
     *          Name of field.
     * @return
     *          array value contained in the field.
     * @exception MQeException
     *            Field not found
     */
    public short[] getShortArray(String nameIn) throws Exception {
        int length = getArrayLength(nameIn);
        short[] values = new short[length];
        for (int i = 0; i < length; i++) {
            values[i] = getShort(nameIn + ArraySeparator + i);
        } // end of loop round array elements
        return (values);
    } // end of get short array

    /**
     * Find the test operator.
     * If a field exists to note an operator, then it is extracted.
     *
     * @param nameIn
     *          Name of test field.
     * @return
     *          string operator for test.
     */
    protected String getTest(String nameIn) {
        String t = "==";
        MQeField testField = (MQeField) fieldTable.get(TestPrefix + nameIn);
        if (testField != null) {
            try {
                t = testField.asciiValue();
            } catch (Exception e) {
            } // end of returning field
        } // end of test field was found
        return (t);
    }

    /**
     * Unicode string field.
     *
     * @param nameIn
     *          Name of field.
     * @return
     *          string Value of field.
     * @exception MQeException
     *            Field string not found
     */
    public String getUnicode(String nameIn) throws Exception {
        return (getField(nameIn).unicodeValue());
    }

    /**
     * Unicode array.
     * Similar to ASCII except in Unicode.
     *
     * @param nameIn
     *          Name of field.
     * @return
     *          string Value of field.
     * @exception MQeException
     *            Failure.
     */
    public String[] getUnicodeArray(String nameIn) throws Exception {
        int length = getArrayLength(nameIn);
        String[] values = new String[length];
        for (int i = 0; i < length; i++) {
            values[i] = getUnicode(nameIn + ArraySeparator + i);
        } // end of loop round elements
        return (values);
    } // end of get string array

    /**
     * Hide an item from the fields.
     * It allows items to be hidden.
     *
     * @param nameIn
     *          Name of object.
     * @param hiddenIn
     *          flag value.
     *          true  hide the field
     *          false unhide the field
     * @exception MQeException
     *            Failure.
     */
    public void hide(String nameIn, boolean hiddenIn) throws Exception {
        MQeField cf = (MQeField) fieldTable.get(nameIn);
        if (cf == null) {
            if (nameIn != null && nameIn.length() > 1 && nameIn.charAt(0) >= ' ' && nameIn.charAt(0) <= '\u007f') {
                throw new MQeException(6, nameIn + " not found");
            } else {
                throw new MQeException(6, "{" + MQe.asciiToHex(nameIn) + "} not found");
            } // end of nameIn is ASCII
        } // end of field was not found
        cf.hide(hiddenIn);
    } // end of hide

    /**
     * Length of array element.
     * 
     * @param nameIn
     *          Name of field.
     * @param lengthIn
     *          Length of array.
     * @exception MQeException
     *            Failure.
     */
    public void putArrayLength(String nameIn, int lengthIn) throws Exception {
        fieldTable.put(nameIn, new MQeField(nameIn, MQeFields.TypeArrayElements, lengthIn));
    } // end of put array length

    /**
     * byte array format.
     * 
     * @param nameIn
     *          Name of field.
     * @param valueIn
     *          Value of field.
     * @exception MQeException
     *            Failure.
     */
    public void putArrayOfByte(String nameIn, byte[] valueIn) throws Exception {
        fieldTable.put(nameIn, new MQeField(nameIn, MQeFields.TypeByte, valueIn));
    } // end of put byte array

    /**
     * Double array format.
     * 
     * @param nameIn
     *          Name of field.
     * @param valueIn
     *          Value of field.
     * @exception MQeException
     *            Failure.
     */
    public void putArrayOfDouble(String nameIn, double[] valueIn) throws Exception {
        fieldTable.put(nameIn, new MQeField(nameIn, MQeFields.TypeDouble, valueIn));
    } // end of put double array

    /**
     * Integer array format.
     * 
     * @param nameIn
     *          Name of field.
     * @param valueIn
     *          Value of field.
     * @exception MQeException
     *            Failure.
     */
    public void putArrayOfInt(String nameIn, int[] valueIn) throws Exception {
        fieldTable.put(nameIn, new MQeField(nameIn, MQeFields.TypeInt, valueIn));
    } // end of put int array

    /**
     * Long array format.
     * 
     * @param nameIn
     *          Name of field.
     * @param valueIn
     *          Value of field.
     * @exception MQeException
     *            Failure.
     */
    public void putArrayOfLong(String nameIn, long[] valueIn) throws Exception {
        fieldTable.put(nameIn, new MQeField(nameIn, MQeFields.TypeLong, valueIn));
    } // end of put long array

    /**
     * Float array format.
     * 
     * @param nameIn
     *          Name of field.
     * @param valueIn
     *          Value of field.
     * @exception MQeException
     *            Failure.
     */
    public void putArrayOfFloat(String nameIn, float[] valueIn) throws Exception {
        fieldTable.put(nameIn, new MQeField(nameIn, MQeFields.TypeFloat, valueIn));
    } // end of put float array

    /**
     * short array format.
     * 
     * @param nameIn
     *          Name of field.
     * @param valueIn
     *          Value of field.
     * @exception MQeException
     *            Failure.
     */
    public void putArrayOfShort(String nameIn, short[] valueIn) throws Exception {
        fieldTable.put(nameIn, new MQeField(nameIn, MQeFields.TypeShort, valueIn));
    } // end of put short array

    /**
     * ASCII field.
     *
     * @param nameIn
     *          Name of field.
     * @param valueIn
     *          Value of field.
     * @exception MQeException
     *            Failure.
     */
    public void putAscii(String nameIn, String valueIn) throws Exception {
        fieldTable.put(nameIn, new MQeField(nameIn, MQeFields.TypeAscii, valueIn));
    } // end of put ASCII

    /**
     * ASCII array.
     *
     * @param nameIn
     *          Name of field.
     * @param valueIn
     *          Value of field.
     * @exception MQeException
     *            Failure.
     */
    public void putAsciiArray(String nameIn, String[] valueIn) throws Exception {
        for (int i = 0; i < valueIn.length; i++) {
            putAscii(nameIn + ArraySeparator + i, valueIn[i]);
        } // end of loop round elements
        putArrayLength(nameIn, valueIn.length);
    } // end of put string array

    /**
     * Boolean field.
     *
     * @param nameIn
     *          Name of field.
     * @param valueIn
     *          Value of field.
     * @exception MQeException
     *            Failure.
     */
    public void putBoolean(String nameIn, boolean valueIn) throws Exception {
        fieldTable.put(nameIn, new MQeField(nameIn, valueIn));
    } // end of put boolean

    /**
     * Byte.
     *
     * @param nameIn
     *          Name of field.
     * @param valueIn
     *          Value of field.
     */
    public void putByte(String nameIn, byte valueIn) {
        fieldTable.put(nameIn, new MQeField(nameIn, MQeFields.TypeByte, valueIn));
    } // end of put byte

    /**
     * Byte array.
     *
     * @param nameIn
     *          Name of field.
     * @param valueIn
     *          Value of field.
     * @exception MQeException
     *            Failure.
     */
    public void putByteArray(String nameIn, byte[][] valueIn) throws Exception {
        for (int i = 0; i < valueIn.length; i++) {
            putArrayOfByte(nameIn + ArraySeparator + i, valueIn[i]);
        } // end of loop round byte arrays
        putArrayLength(nameIn, valueIn.length);
    } // end of put byte arrays

    /**
     * Double field.
     *
     * @param nameIn
     *          Name of field.
     * @param valueIn
     *          Value of field.
     */
    public void putDouble(String nameIn, double valueIn) {
        fieldTable.put(nameIn, new MQeField(nameIn, MQeFields.TypeDouble, valueIn));
    } // end of put double

    /**
     * Double array.
     *
     * @param nameIn
     *          Name of field.
     * @param valueIn
     *          Value of field.
     * @exception MQeException
     *            Failure.
     */
    public void putDoubleArray(String nameIn, double[] valueIn) throws Exception {
        for (int i = 0; i < valueIn.length; i++) {
            putDouble(nameIn + ArraySeparator + i, valueIn[i]);
        } // end of loop round array elements
        putArrayLength(nameIn, valueIn.length);
    } // end of put double array

    /**
     * A set of fields.
     *
     * @param nameIn
     *          Name of field.
     * @param valueIn
     *          Value of field.
     * @exception MQeException
     *            Failure.
     */
    public void putFields(String nameIn, MQeFields valueIn) throws Exception {
        fieldTable.put(nameIn, new MQeField(nameIn, MQeFields.TypeFields, valueIn));
    } // end of put a set of fields

    /**
     * a set of fields array.
     *
     * @param nameIn
     *          Name of field.
     * @param valueIn
     *          Value of field.
     * @exception MQeException
     *            Failure.
     */
    public void putFieldsArray(String nameIn, MQeFields[] valueIn) throws Exception {
        for (int i = 0; i < valueIn.length; i++) {
            putFields(nameIn + ArraySeparator + i, valueIn[i]);
        } // end of loop round array elements
        putArrayLength(nameIn, valueIn.length);
    } // end of array of fields

    /**
     * float field.
     *
     * @param nameIn
     *          Name of field.
     * @param valueIn
     *          Value of field.
     */
    public void putFloat(String nameIn, float valueIn) {
        fieldTable.put(nameIn, new MQeField(nameIn, MQeFields.TypeFloat, valueIn));
    } // end of put float

    /**
     * float array.
     *
     * @param nameIn
     *          Name of field.
     * @param valueIn
     *          Value of field.
     * @exception MQeException
     *            Failure.
     */
    public void putFloatArray(String nameIn, float[] valueIn) throws Exception {
        for (int i = 0; i < valueIn.length; i++) {
            putFloat(nameIn + ArraySeparator + i, valueIn[i]);
        } // end of loop round array elements
        putArrayLength(nameIn, valueIn.length);
    } // end of put float array

    /**
     * Integer field.
     *
     * @param nameIn
     *          Name of field.
     * @param valueIn
     *          Value of field.
     */
    public void putInt(String nameIn, int valueIn) {
        fieldTable.put(nameIn, new MQeField(nameIn, MQeFields.TypeInt, valueIn));
    } // end of put int

    /**
     * Integer array.
     *
     * @param nameIn
     *          Name of field.
     * @param valueIn
     *          Value of field.
     * @exception MQeException
     *            Failure.
     */
    public void putIntArray(String nameIn, int[] valueIn) throws Exception {
        for (int i = 0; i < valueIn.length; i++) {
            putInt(nameIn + ArraySeparator + i, valueIn[i]);
        } // end of loop round array elements
        putArrayLength(nameIn, valueIn.length);
    } // end of put int array

    /**
     * Long field.
     *
     * @param nameIn
     *          Name of field.
     * @param valueIn
     *          Value of field.
     */
    public void putLong(String nameIn, long valueIn) {
        fieldTable.put(nameIn, new MQeField(nameIn, MQeFields.TypeLong, valueIn));
    } // end of put long

    /**
     * Long array.
     *
     * @param nameIn
     *          Name of field.
     * @param valueIn
     *          Value of field.
     * @exception MQeException
     *            Failure.
     */
    public void putLongArray(String nameIn, long[] valueIn) throws Exception {
        for (int i = 0; i < valueIn.length; i++) {
            putLong(nameIn + ArraySeparator + i, valueIn[i]);
        } // end of loop round array elements
        putArrayLength(nameIn, valueIn.length);
    } // end of put long array

    /**
     * Object field.
     *
     * @param nameIn
     *          Name of field.
     * @param valueIn
     *          Value of field.
     * @exception MQeException
     *            Failure.
     */
    public void putObject(String nameIn, Object valueIn) throws Exception {
        fieldTable.put(nameIn, new MQeField(nameIn, MQeFields.TypeUnTyped, valueIn));
    } // end of put object

    /**
     * Short field.
     *
     * @param nameIn
     *          Name of field.
     * @param valueIn
     *          Value of field.
     */
    public void putShort(String nameIn, short valueIn) {
        fieldTable.put(nameIn, new MQeField(nameIn, MQeFields.TypeShort, valueIn));
    } // end of put short

    /**
     * Short array.
     *
     * @param nameIn
     *          Name of field.
     * @param valueIn
     *          Value of field.
     * @exception MQeException
     *            Failure.
     */
    public void putShortArray(String nameIn, short[] valueIn) throws Exception {
        for (int i = 0; i < valueIn.length; i++) {
            putShort(nameIn + ArraySeparator + i, valueIn[i]);
        } // end of loop round array elements
        putArrayLength(nameIn, valueIn.length);
    } // end of put short array

    /**
     * Add test operator.
     * The operator is stored as a hidden field.
     *
     * @param nameIn
     *          Name of field.
     * @param testIn
     *          Test value of field.
     * @exception MQeException
     *            Failure.
     */
    protected void putTest(String nameIn, String testIn) throws Exception {
        String name = TestPrefix + nameIn;
        MQeField tField = new MQeField(name, MQeFields.TypeAscii, testIn);
        tField.hide(true);
        fieldTable.put(name, tField);
    } // end of put test

    /**
     * Unicode string field.
     *
     * @param nameIn
     *          Name of field.
     * @param valueIn
     *          Value of field.
     * @exception MQeException
     *            Failure.
     */
    public void putUnicode(String nameIn, String valueIn) throws Exception {
        fieldTable.put(nameIn, new MQeField(nameIn, MQeFields.TypeUnicode, valueIn));
    } // end of put unicode

    /**
     * Unicode string array.
     * Similar to ASCII except in Unicode.
     *
     * @param nameIn
     *          Name of field.
     * @param valueIn
     *          Value of field.
     * @exception MQeException
     *            Failure.
     */
    public void putUnicodeArray(String nameIn, String[] valueIn) throws Exception {
        for (int i = 0; i < valueIn.length; i++) {
            putUnicode(nameIn + ArraySeparator + i, valueIn[i]);
        } // end of loop round elements
        putArrayLength(nameIn, valueIn.length);
    } // end of put string array

    /**
     * Change name of existing field.
     * 
     * @param oldIn
     *          Old field name.
     * @param newIn
     *          New field name.
     * @exception MQeException
     *            Failure.
     */
    public void rename(String oldIn, String newIn) throws Exception {
        MQeField field = (MQeField) fieldTable.get(oldIn);
        if (field == null) {
            if (oldIn != null && oldIn.length() > 1 && oldIn.charAt(0) >= ' ' && oldIn.charAt(0) <= '\u007f') {
                throw new MQeException(6, oldIn + " not found");
            } else {
                throw new MQeException(6, "{" + MQe.asciiToHex(oldIn) + "} not found");
            } // end of oldIn is ASCII
        } // end of field was not found
        fieldTable.remove(oldIn);
        field.rename(newIn);
        fieldTable.put(newIn, field);
    } // end of rename

    /**
     * Dispatch class object from a dump and initialise.
     * This disassembles the dump and finds the matching object
     * for the data, then initialises it with the data.
     *
     * @param bytesIn
     *          byte array dump representation of the data,
     *          encoded with the attribute if one is given.
     * @param attr
     *          Attribute to be used to decode the data.
     * @return
     *          Instantiated object.
     * @exception Exception :
     *          Failure.
     */
    public static MQeFields reMake(byte[] bytesIn, MQeAttribute attr) throws Exception {
        // there is an object dump present so reconstruct the object
        if (attr != null) {
            // DecodeData the bytes.
            bytesIn = attr.decodeData(null, bytesIn, 0, bytesIn.length);
        }
        // the first element is the type
        MQeFields cf = (MQeFields) MQe.loader.loadObject(MQeFields.dumpedType(bytesIn));
        cf.restore(bytesIn);
        cf.setAttribute(attr);
        return (cf);
    } // end of reconstitute MQeFields

    /**
     * Reconstruction from byte array.
     * Any existing data is first lost.
     *
     * @param bytesIn
     *          incoming message containing byte array dump representation of
     *          the data.
     * @exception MQeException
     *             Failure
     */
    public void restore(byte[] bytesIn) throws Exception {
        restore(bytesIn, false);
    } // end of reconstruct object

    /**
     * Reconstruction from byte array.
     * Any existing data is first lost.
     *
     * @param bytesIn
     *          incoming message containing byte array dump representation of
     *          the data.
     * @param xor
     *        <i>true</i> then the data is a "delta" compared with previous
     *        dump or restore.
     *        <i>false</i> the data is complete.
     * @exception MQeException
     *             Failure
     */
    public void restore(byte[] bytesIn, boolean xor) throws Exception {
        restore(bytesIn, xor, true);
    } // end of reconstruct object

    /**
     * Reconstruction from byte array.
     * Any existing data is first lost.
     * If an attribute is set the data is decoded with it.
     *
     * @param bytesIn
     *          incoming message containing byte array dump representation of
     *          the data.
     * @param xor
     *        <i>true</i> then the data is a "delta" compared with previous
     *        dump or restore.
     *        <i>false</i> the data is complete.
     * @param checkType
     *        <i>true</i> check the expected datatype is the dumped one.
     *        <i>false</i> ignore the data type which was dumped.
     * @exception MQeException
     *             Failure
     */
    public void restore(byte[] bytesIn, boolean xor, boolean checkType) throws Exception {
        fieldTable = new Hashtable();
        // there is an object dump present so reconstruct the object
        if (bytesIn == null) { return; } // end of dump does not exist
        if (attribute != null) {
            // DecodeData the bytes.
            bytesIn = attribute.decodeData(null, bytesIn, 0, bytesIn.length);
        }
        MQeField field = new MQeField();
        int offset;
        // the first element is the type
        try {
            offset = field.restore(bytesIn, 0, bytesIn.length, xor, oldTable);
        } catch (Exception e) {
            throw new MQeException(7, "Data:" + byteToAscii(bytesIn));
        } // end of failure to decode data
        if (checkType && !field.asciiValue().equals(type())) {
            throw new MQeException(4, "Type:" + field.asciiValue() + " - " + type());
        }
        while (offset < bytesIn.length) {
            field = new MQeField();
            offset = field.restore(bytesIn, offset, bytesIn.length - offset, xor, oldTable);
            fieldTable.put(field.name(), field);
        } // end of load fields
        if (debugCall) {
            debug(this.toString() + "\r\n" + "restore" + "\r\n" + dumpToString("\r\n", "... restore #0", "........ #0\t#1\t=#2"));
        } // end of debug
    } // end of reconstruct object

    /**
     * Restore from file.
     * Static method to create new object.
     * 
     * @param nameIn
     *        Name of file from which to restore
     * @param attr
     *        Attribute applied to data.
     * @return
     *        Object containing restored values.
     * @exception MQeException
     *             Failure
     */
    public static MQeFields restoreFromFile(String nameIn, MQeAttribute attr) throws Exception {
        File f = new File(nameIn);
        byte[] dump = new byte[(int) f.length()];
        FileInputStream fis = new FileInputStream(f);
        fis.read(dump);
        fis.close();
        return (MQeFields.reMake(dump, attr));
    }

    /**
     * Restore from file nested sets.
     * Creates nested sets.
     * 
     * @param fileNameIn
     *        Name of file to restore from.
     * @param recordEndIn
     *        Character sequence for newline.
     * @param patternIn
     *        Pattern to decode main string.
     * @param marginIn
     *        Margin for nested sets pattern.
     * @return
     *        Object from restoring file.
     * @exception MQeException
     *             Failure
     */
    public static MQeFields restoreFromFile(String fileNameIn, String recordEndIn, String patternIn, String marginIn)
            throws Exception {
        File f = new File(fileNameIn);
        byte b[] = new byte[(int) f.length()];
        FileInputStream file = new FileInputStream(f);
        file.read(b);
        file.close();
        return (MQeFields.restoreFromString(recordEndIn, patternIn, marginIn, MQe.byteToAscii(b) + recordEndIn));
    }

    /**
     * producing a field from a single record.
     * #0 is the type, #1 the name and #2 the value.
     *
     * @param patternIn
     *         pattern to decode the string.
     * @param stringIn
     *         incoming ASCII string representing the record.
     * @exception MQeException
     *             Failure
     */
    public void restoreFromString(String patternIn, String stringIn) throws Exception {
        String[] entries = new String[3];
        entries[0] = Tascii;
        if (!pattern(patternIn, '#', entries, stringIn)) {
            throw new MQeException(6, "No match");
        } else {
            if (entries[1] == null || entries[1].length() == 0) { throw new MQeException(6,
                    "No Item name"); } // end of no item name
            if (entries[2] != null && entries[2].equals(Tnull)) entries[2] = null;

            // check for HEX name
            if ((entries[1].length() > 0) && (entries[1].charAt(0) == '{')) {
                // strip off the { & }
                entries[1] = byteToAscii(hexToByte(entries[1].substring(1, entries[1].indexOf('}'))));
            }

            // put the item into the object
            if (entries[0].equals(Tascii)) {
                putAscii(entries[1], entries[2]);
            } else if (entries[0].equals(Tunicode)) {
                putUnicode(entries[1], entries[2]);
            } else if (entries[0].equals(Tboolean)) {
                putBoolean(entries[1], entries[2].equals(Ttrue));
            } else if (entries[0].equals(Tdouble)) {
                if (entries[2].indexOf('{') > -1) {
                    putArrayOfDouble(entries[1], (double[]) array(entries[2], 'd'));
                } else {
                    putDouble(entries[1], (new Double(entries[2].trim())).doubleValue());
                } // end of not array
            } else if (entries[0].equals(Tfloat)) {
                if (entries[2].indexOf('{') > -1) {
                    putArrayOfFloat(entries[1], (float[]) array(entries[2], 'f'));
                } else {
                    putFloat(entries[1], (new Float(entries[2].trim())).floatValue());
                } // end of not array
            } else if (entries[0].equals(Tlong)) {
                if (entries[2].indexOf('{') > -1) {
                    putArrayOfLong(entries[1], (long[]) array(entries[2], 'l'));
                } else {
                    putLong(entries[1], (new Long(entries[2].trim())).longValue());
                } // end of not array
            } else if (entries[0].equals(Tint)) {
                if (entries[2].indexOf('{') > -1) {
                    putArrayOfInt(entries[1], (int[]) array(entries[2], 'i'));
                } else {
                    putInt(entries[1], (new Integer(entries[2].trim())).intValue());
                } // end of not array
            } else if (entries[0].equals(TArrayElements)) {
                putArrayLength(entries[1], (new Integer(entries[2])).intValue());
            } else if (entries[0].equals(Tshort)) {
                if (entries[2].indexOf('{') > -1) {
                    putArrayOfShort(entries[1], (short[]) array(entries[2], 's'));
                } else {
                    putShort(entries[1], (new Short(entries[2].trim())).shortValue());
                } // end of not array
            } else if (entries[0].equals(Tbyte)) {
                if (entries[2].indexOf('{') > -1) {
                    putArrayOfByte(entries[1], (byte[]) array(entries[2], 'b'));
                } else {
                    putByte(entries[1], (new Byte(entries[2].trim())).byteValue());
                } // end of not array
            } else if (entries[0].equals(TFields)) {
                throw new MQeException(2, "Fields not supported");
            } else if (entries[0].equals(TUnTyped)) {
                throw new MQeException(2, "Untyped not supported");
            }
        } // end of else there is an item
    } // end of reconstruct the field

    /**
     * producing fields from a string containing all the rows.
     * Lines starting with * and blank lines are skipped.
     *
     * @param recordEndIn
     *         Record delimiter.
     * @param patternIn
     *         pattern to decode each record.
     * @param stringIn
     *         incoming ASCII string representing the object.
     * @exception MQeException
     *             Failure
     */
    public void restoreFromString(String recordEndIn, String patternIn, String stringIn) throws Exception {
        String restoreLine = null;
        int ppos;

        while ((ppos = stringIn.indexOf(recordEndIn, 0)) > -1) {
            restoreLine = stringIn.substring(0, ppos);
            stringIn = stringIn.substring(ppos + recordEndIn.length());

            if ((!restoreLine.startsWith("*")) && (restoreLine.trim().length() != 0))
                restoreFromString(patternIn, restoreLine);

        }

    }

    /**
     * producing an object with sections from a string containing a set of rows.
     *
     * @param recordEndIn
     *         Record delimiter.
     * @param patternIn
     *         Pattern for section lines; #0 is the section name.
     * @param marginIn
     *         Pattern for field lines within a section.
     * @param stringIn
     *         incoming ASCII string representing the object.
     * @return
     *         Object containing fields.
     * @exception MQeException
     *             Failure
     */
    static public MQeFields restoreFromString(String recordEndIn, String patternIn, String marginIn, String stringIn)
            throws Exception {
        int ppos;
        MQeFields x = new MQeFields();
        String restoreLine = null;
        String name = null;
        MQeFields section = null;
        while ((ppos = stringIn.indexOf(recordEndIn, 0)) > -1) {
            restoreLine = stringIn.substring(0, ppos);
            stringIn = stringIn.substring(ppos + recordEndIn.length());

            if ((!restoreLine.startsWith("*")) && (restoreLine.trim().length() != 0)) {
                // strip off each section
                String[] ele = new String[1];
                pattern(patternIn, '#', ele, restoreLine);
                if (ele[0] != null) {
                    // create new section
                    name = ele[0];
                    section = new MQeFields();
                    if (name.charAt(0) == '{') {
                        // remove bracket
                        name = hexToAscii(name.substring(1, name.indexOf('}')));
                    }
                    x.putFields(name, section);
                } else if (section == null) {
                    throw new MQeException(3, "No section");
                } else
                    section.restoreFromString(marginIn, restoreLine);
            } // end of line not a comment
        } // end of loop round records
        return (x);
    }

    /**
     * Link object to a new attribute.
     *
     * @param attrIn
     *          Attribute to associate with the object.
     * @exception MQeException
     *            Failure.
     */
    public void setAttribute(MQeAttribute attrIn) throws Exception {
        attribute = attrIn;
    } // end of set attribute

    /**
     * Control dump type.
     * If this is called then the dump
     * is only of the modifications since the last
     * dump after this.
     *
     * @param xorIn
     *          <i>true</i> then only dump the "delta" compared with previous
     *          dump or restore.
     *          <i>false</i> always write the entire data.
     * @exception MQeException
     *            Failure
     */
    public void setXor(boolean xorIn) throws Exception {
        if (xorIn) {
            oldTable = new Hashtable();
        } else {
            oldTable = null;
        }
    } // end of set xor diff

    /**
     * Update a value.
     *
     * @param nameIn
     *          Name of field.
     * @param valueIn
     *          Value used to modify the field.
     * @return
     *          New field contents.
     * @exception MQeException
     *            Field not found
     */
    public long updateValue(String nameIn, long valueIn) throws Exception {
        return (getField(nameIn).modifyValue(valueIn));
    } // end of update value

} // end of MQeFields
