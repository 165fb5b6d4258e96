package com.ibm.mqe;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Hashtable;

public class MQeField implements Serializable
{
  /**
	 * Version number for this class, in the format {MAIN, SUB, FIX}.
	 */
  public static short[] version = { 1, 2, 1 };

  public static final char TypeFenceMask = 0xC0; // Mask for datatype.
  public static final char TypeHidden = 0x20; // This field is PRIVATE.
  public static final char TypeModifier = 0x10; // Set for a null object,
																							// a true boolean or
																							// a negative value.
  public static final char TypeMask = 0xCF; // Mask to remove flag.
  public static final char TypeNotHidden = 0xDF; // Mask to switch off flag.

  // Field Type values.
  public static final char TypeUnTyped = 0xC0; // Field contains a serialized
																								// object.
  public static final char TypeAscii = 0xC1; // Field contains an
																							// ASCII String.
  public static final char TypeUnicode = 0xC2; // Field contains a
																								// Unicode String.
  public static final char TypeBoolean = 0xC3; // Field contains a boolean.
  public static final char TypeByte = 0xC4; // Field contains a byte.
  public static final char TypeShort = 0xC5; // Field contains a short.
  public static final char TypeInt = 0xC6; // Field contains an int.
  public static final char TypeLong = 0xC7; // Field contains a long.
  public static final char TypeFloat = 0xC8; // Field contains a float.
  public static final char TypeDouble = 0xC9; // Field contains a double.
  public static final char TypeArrayElements = 0xCA; // Field contains number
																										// of array elements
																										// at Array Field
  public static final char TypeFields = 0xCB; // Field contains a MQeFields
																					// object.
  public static final char TypeRsvd_1 = 0xCC; // Reserved.
  public static final char TypeRsvd_2 = 0xCD; // Reserved.
  public static final char TypeRsvd_3 = 0xCE; // Reserved.
  public static final char TypeRsvd_4 = 0xCF; // Reserved.

  protected final static int shiftBits = 6;
  protected final static char lengthBits = 0xC0;
  protected final static int dataBits = 0x3F;

  protected final static int minXorSize = 5;
  protected final static int maxXorSize = 8192;

  // Use fields to store Scalar values.
  protected byte[] fieldArray; // Contains an array of scalar data elements.
  protected int fieldLength; // Number of bytes in an array data element.
  protected String fieldName; // Contains the name of the field.
  protected char fieldType; // Contains the field's data type.
  protected long fieldValue; // Contains the data value.

  // Use MQeFields to store Message Fields.
  protected Object fieldObject; // Contains a local object or a
																// MQeFields object.

  public MQeField()
  {
  }

  /*
   * Constructor: MQeField
   *
   * Description: Create and initialize a MQeField with the specified data.
   *
   * Parameters: String fieldName - The field's name. boolean booleanValue - The
   * field's boolean value .
   *
   * Returns: Void.
   */

  public MQeField(String name, boolean b)
  {
    fieldName = name;
    fieldType = TypeBoolean;
    fieldLength = 0;
    fieldValue = 0;
    if (b == true) fieldValue = 0xFFFFFFFFFFFFFFFFL;
    setModifier();
  }

  /*
   * Constructor: MQeField
   *
   * Description: Create and initialize a MQeField with the specified data.
   *
   * Parameters: String fieldName - The field's name. char fieldType - The
   * field's type. long fieldValue - The field's value.
   *
   * Returns: Void.
   */

  public MQeField(String name, char type, long value)
  {
    fieldName = name;
    fieldType = type;

    switch (fieldType & TypeMask)
    {
    case TypeByte:
      fieldLength = 1;
      break;
    case TypeShort:
      fieldLength = 2;
      break;
    case TypeInt:
    case TypeFloat:
    case TypeArrayElements:
      fieldLength = 4;
      break;
    case TypeLong:
    case TypeDouble:
      fieldLength = 8;
      break;
    }

    fieldValue = value;
    setModifier();
  }

  /*
   * Constructor: MQeField
   *
   * Description: Create and initialize a MQeField with the specified data.
   *
   * Parameters: String fieldName - The field's name. char fieldType - The
   * field's type. float floatValue - The field's floating point value.
   *
   * Returns: Void.
   */

  public MQeField(String name, char type, float value)
  {
    this(name, type, Float.floatToIntBits(value));
  }

  /*
   * Constructor: MQeField
   *
   * Description: Create and initialize a MQeField with the specified data.
   *
   * Parameters: String fieldName - The field's name. char fieldType - The
   * field's type. double doubleValue - The field's double precision floating
   * point value.
   *
   * Returns: Void.
   */

  public MQeField(String name, char type, double value)
  {
    this(name, type, Double.doubleToLongBits(value));
  }

  /*
   * Constructor: MQeField
   *
   * Description: Create and initialize a MQeField with the specified data.
   *
   * Parameters: String fieldName - The field's name. char fieldType - The
   * field's type. Object fieldObject - The field's object value.
   *
   * Returns: Void.
   */

  public MQeField(String name, char type, Object object) throws Exception
  {

    fieldName = name;
    fieldType = type;

    switch (fieldType & TypeMask)
    {
    case TypeByte:
      fieldLength = 1;
      break;
    case TypeShort:
      fieldLength = 2;
      break;
    case TypeInt:
    case TypeFloat:
    case TypeArrayElements:
      fieldLength = 4;
      break;
    case TypeLong:
    case TypeDouble:
      fieldLength = 8;
      break;
    }

    if (object == null)
    {
      setModifier();
    }
    else if ((object instanceof String)
        && (((fieldType & TypeMask) == TypeAscii) || ((fieldType & TypeMask) == TypeUnicode)))
    {
      // String *****************************************************
      fieldObject = object;
    }
    else if (object instanceof byte[])
    {
      // Byte Array *************************************************
      fieldArray = MQe.sliceByteArray((byte[]) object, 0, ((byte[]) object).length);
    }
    else if (object instanceof short[])
    {
      // Short Array ************************************************
      short[] buf = (short[]) object;
      fieldArray = new byte[buf.length * fieldLength];
      for (int i = 0; i < buf.length; i++)
      {
        element(i, buf[i]);
      }
    }
    else if (object instanceof int[])
    {
      // Int array **************************************************
      int[] buf = (int[]) object;
      fieldArray = new byte[buf.length * fieldLength];
      for (int i = 0; i < buf.length; i++)
      {
        element(i, buf[i]);
      }
    }
    else if (object instanceof long[])
    {
      // Long Array ************************************************
      long[] buf = (long[]) object;
      fieldArray = new byte[buf.length * fieldLength];
      for (int i = 0; i < buf.length; i++)
      {
        element(i, buf[i]);
      }
    }
    else if (object instanceof float[])
    {
      // Float Array ***********************************************
      float[] buf = (float[]) object;
      fieldArray = new byte[buf.length * fieldLength];
      for (int i = 0; i < buf.length; i++)
      {
        element(i, Float.floatToIntBits(buf[i]));
      }
    }
    else if (object instanceof double[])
    {
      // Double Array **********************************************
      double[] buf = (double[]) object;
      fieldArray = new byte[buf.length * fieldLength];
      for (int i = 0; i < buf.length; i++)
      {
        element(i, Double.doubleToLongBits(buf[i]));
      }
    }
    else
    {
      fieldLength = 0;
      fieldObject = object;
      fieldArray = null;
      setModifier();
    }
  }

  /*
   * Method: arrayElements
   *
   * Description: Return the number of elements stored in an array field.
   * 
   * Parameters: None
   * 
   * Returns: int - The number of elements in the array field.
   * 
   * Throws: Exception - If the fields is not of the correct type (TypeArrayElements)
   */

  public int arrayElements() throws Exception
  {
    checkType(TypeArrayElements);
    return (int) fieldValue;
  }

  /*
   * Method: arrayOfByte
   *
   * Description: Return an array from within this field.
   * 
   * Parameters: None
   * 
   * Returns: byte -[] The field array.
   * 
   * Throws: Exception - If the fields is not of the correct type (TypeByte)
   */

  public byte[] arrayOfByte() throws Exception
  {
    checkType(TypeByte);
    return fieldArray;
  }

  /*
   * Method: arrayOfDouble
   *
   * Description: Return an array of double from within this field.
   * 
   * Parameters: None
   * 
   * Returns: double -[] The field array.
   * 
   * Throws: Exception - If the fields is not of the correct type (TypeDouble)
   */

  public double[] arrayOfDouble() throws Exception
  {
    checkType(TypeDouble);
    if (fieldArray == null) return null;
    double[] value = new double[fieldArray.length / fieldLength];
    // big-endian
    for (int i = 0; i < value.length; i++)
    {
      value[i] = Double.longBitsToDouble(element(i));
    }
    return value;
  }

  /*
   * Method: arrayOfFloat
   *
   * Description: Return an array of float from within this field.
   * 
   * Parameters: None
   * 
   * Returns: float -[] The field array.
   * 
   * Throws: Exception - If the fields is not of the correct type (TypeFloat)
   */

  public float[] arrayOfFloat() throws Exception
  {
    checkType(TypeFloat);
    if (fieldArray == null) return null;
    float[] value = new float[fieldArray.length / fieldLength];
    // big-endian
    for (int i = 0; i < value.length; i++)
    {
      value[i] = Float.intBitsToFloat((int) element(i));
    }
    return value;
  }

  /*
   * Method: arrayOfInt
   *
   * Description: Return an array of integer from within this field.
   * 
   * Parameters: None
   * 
   * Returns: int -[] The field array.
   * 
   * Throws: Exception - If the fields is not of the correct type (TypeInt)
   */

  public int[] arrayOfInt() throws Exception
  {
    checkType(TypeInt);
    if (fieldArray == null) return null;
    int[] value = new int[fieldArray.length / fieldLength];
    // big-endian
    for (int i = 0; i < value.length; i++)
    {
      value[i] = (int) element(i);
    }
    return value;
  }

  /*
   * Method: arrayOfLong
   *
   * Description: Return an array of long from within this field.
   * 
   * Parameters: None
   * 
   * Returns: long -[] The field array.
   * 
   * Throws: Exception - If the fields is not of the correct type (TypeLong)
   */

  public long[] arrayOfLong() throws Exception
  {
    checkType(TypeLong);
    if (fieldArray == null) return null;
    long[] value = new long[fieldArray.length / fieldLength];
    // big-endian
    for (int i = 0; i < value.length; i++)
    {
      value[i] = element(i);
    }
    return value;
  }

  /*
   * Method: arrayOfShort
   *
   * Description: Return an array of Short from within this field.
   * 
   * Parameters: None
   * 
   * Returns: short -[] The field array.
   * 
   * Throws: Exception - If the fields is not of the correct type (TypeShort)
   */

  public short[] arrayOfShort() throws Exception
  {
    checkType(TypeShort);
    if (fieldArray == null) return null;
    short[] value = new short[fieldArray.length / fieldLength];
    // big-endian
    for (int i = 0; i < value.length; i++)
    {
      value[i] = (short) element(i);
    }
    return value;
  }

  /*
   * Method: asciiValue
   *
   * Description: Return the value of a string field.
   * 
   * Parameters: None
   * 
   * Returns: String - The string value of the field.
   * 
   * Throws: Exception - If the fields is not of the correct type (TypeAscii)
   */

  public String asciiValue() throws Exception
  {
    checkType(TypeAscii);
    return (String) fieldObject;
  }

  /*
   * Method: booleanValue
   *
   * Description: Return the boolean value of a boolean field.
   * 
   * Parameters: None
   * 
   * Returns: boolean - The boolean value of the field.
   * 
   * Throws: Exception - If the fields is not of the correct type (TypeBoolean)
   * modifier flag set => true
   */

  public boolean booleanValue() throws Exception
  {
    checkType(TypeBoolean);
    if ((fieldType & TypeModifier) != TypeModifier) return false;
    return true;
  }

  /*
   * Method: byteValue
   *
   * Description: Return the byte value of a byte field.
   * 
   * Parameters: None
   * 
   * Returns: byte - The byte value of the field.
   * 
   * Throws: Exception - If the fields is not of the correct type (TypeByte)
   */

  public byte byteValue() throws Exception
  {
    checkType(TypeByte);
    return (byte) fieldValue;
  }

  // Test data type

  protected void checkType(char type) throws Exception
  {
    if ((fieldType & TypeMask) != (type & TypeMask))
    {
      throw new MQeException(4,
          "wrong field type");
    }
  }

  /*
   * Method: compare
   *
   * Description: Returns information about the relative size of this field and
   * another field.
   * 
   * Parameters: String operator - The comparison operator. MQeField otherField -
   * The other field.
   * 
   * Returns: boolean - true if compare successfully.
   */

  protected boolean compare(String operator, MQeField otherField)
  {
    boolean result = false;

    try
    {
      if ((fieldType & TypeMask) == TypeFloat)
      { // Float.

        if (operator.equals("=="))
        {
          result = (this.floatValue() == otherField.floatValue());
        }
        else if (operator.equals("!="))
        {
          result = (this.floatValue() != otherField.floatValue());
        }
        else if (operator.equals("<"))
        {
          result = (this.floatValue() < otherField.floatValue());
        }
        else if (operator.equals(">"))
        {
          result = (this.floatValue() > otherField.floatValue());
        }
        else if (operator.equals("<="))
        {
          result = (this.floatValue() <= otherField.floatValue());
        }
        else if (operator.equals(">="))
        {
          result = (this.floatValue() >= otherField.floatValue());
        }
        else
        {
          result = false;
        }

      }
      else if ((fieldType & TypeMask) == TypeDouble)
      { // Double.

        if (operator.equals("=="))
        {
          result = (this.doubleValue() == otherField.doubleValue());
        }
        else if (operator.equals("!="))
        {
          result = (this.doubleValue() != otherField.doubleValue());
        }
        else if (operator.equals("<"))
        {
          result = (this.doubleValue() < otherField.doubleValue());
        }
        else if (operator.equals(">"))
        {
          result = (this.doubleValue() > otherField.doubleValue());
        }
        else if (operator.equals("<="))
        {
          result = (this.doubleValue() <= otherField.doubleValue());
        }
        else if (operator.equals(">="))
        {
          result = (this.doubleValue() >= otherField.doubleValue());
        }
        else
        {
          result = false;
        }

      }
      else
      { // Others.

        if (operator.equals("=="))
        {
          result = (fieldValue == otherField.fieldValue);
        }
        else if (operator.equals("!="))
        {
          result = (fieldValue != otherField.fieldValue);
        }
        else if (operator.equals("<"))
        {
          result = (fieldValue < otherField.fieldValue);
        }
        else if (operator.equals(">"))
        {
          result = (fieldValue > otherField.fieldValue);
        }
        else if (operator.equals("<="))
        {
          result = (fieldValue <= otherField.fieldValue);
        }
        else if (operator.equals(">="))
        {
          result = (fieldValue >= otherField.fieldValue);
        }
        else
        {
          result = false;
        }
      }

    }
    catch (Exception caught)
    {
    }
    return result;
  }

  /*
   * Method: dataType
   *
   * Description: Return the data type of a field.
   * 
   * Parameters: None
   * 
   * Returns: char - The field's data type.
   */

  public char dataType()
  {
    return fieldType;
  }

  /*
   * Method: doubleValue
   *
   * Description: Return the double value of a double field.
   * 
   * Parameters: None
   * 
   * Returns: double - The double value of the field.
   * 
   * Throws: Exception - If the fields is not of the correct type (TypeDouble)
   */

  public double doubleValue() throws Exception
  {
    checkType(TypeDouble);
    return Double.longBitsToDouble(fieldValue);
  }

  /*
   * Method: dump
   *
   * Description: Dump the contents of a field to a byte array.
   * 
   * Parameters: boolean enXor - Indicates to apply or not to apply value
   * hashing. Hashtable vkr - The table of keep value.
   * 
   * Returns: byte[] - The Address of the byte array containing the encoded
   * field.
   * 
   * Throws: Exception - In case of failure of dataByte dump
   */

  public byte[] dump(boolean enXor, Hashtable vkr) throws Exception
  {
    byte[] dataBytes = toByteArray();

    if ((dataBytes != null) && (enXor == true) && (vkr != null))
    {
      xorField(dataBytes, 0, dataBytes.length, true, vkr);
    }

    return encode(dataBytes);
  }

  protected long element(int i) throws Exception
  {
    long v = 0;
    if (fieldArray == null || i < 0 || i > fieldArray.length / fieldLength)
      throw new MQeException(6,
          "Array index");
    for (int j = 0; j < fieldLength; j++)
    {
      v = (v << 8) + (fieldArray[i * fieldLength + j] & 0xFF);
    }
    return v;
  }

  protected void element(int i, long v) throws Exception
  {
    if (fieldArray == null || i < 0 || i > fieldArray.length / fieldLength)
      throw new MQeException(6,
          "Array index");
    for (int j = 0; j < fieldLength; j++)
    {
      fieldArray[i * fieldLength + j] = (byte) ((v >> 8 * (fieldLength - 1 - j)) & 0xFF);
    }
  }

  /*
   * Method: encode
   *
   * Description: Encode a byte array.
   * 
   * Parameters: byte[] byteArray -
   * 
   * Returns: byte[] - The Address of the encoded messageField.
   */

  protected byte[] encode(byte[] byteArray) throws Exception
  {
    // Step 0. Count bytes.

    int remain = fieldName.length() + 1;

    if (byteArray != null) remain = remain + byteArray.length;
    int pos = remain;

    byte[] tmp = new byte[4];
    tmp[0] = (byte) (pos & dataBits);
    int i = 0;

    pos = pos >> shiftBits;

    while (pos > 0)
    {
      i++;
      tmp[i] = (byte) (pos & 0xFF);
      pos = pos >> 8;
    }

    tmp[0] = (byte) (tmp[0] | (i << shiftBits));
    i++;
    pos = i + remain;

    byte[] encoded = new byte[pos];
    int e = 0;

    // Step 1. Copy length.

    for (int t = 0; t < i; t++)
    {
      encoded[e + t] = tmp[t];
    }
    e = e + i;

    // Step 2. Copy Field Name.

    for (int t = 0; t < fieldName.length(); t++)
    {
      encoded[e + t] = (byte) fieldName.charAt(t);
    }
    e = e + fieldName.length();
    // Step 3. Copy Field Type.

    encoded[e] = (byte) fieldType;
    e = e + 1;

    // Step 4. Copy Field Value (if needed).

    if (byteArray != null)
    {
      System.arraycopy(byteArray, 0, encoded, e, byteArray.length);
    }

    return encoded;
  }

  /*
   * Method: equals
   *
   * Description: Compares the specified value to this field.
   * 
   * Parameters: long integervalue - The value to be compared to this field
   * (direct comparison only).
   * 
   * Returns: boolean - True in case of equal, false in case of no.
   */

  public boolean equals(long integerValue)
  {
    if (fieldArray == null)
    {
      if (fieldValue == integerValue)
      {
        return true;
      }
    }
    return false;
  }

  /*
   * Method: equals
   *
   * Description: Compares the specified Field to this Field.
   * 
   * Parameters: MQeField otherField - The Field to be compared to this Field.
   * 
   * Returns: boolean - True in case of equal, false in case of no.
   */

  public boolean equals(MQeField otherField)
  {
    return equals(otherField, "==");
  }

  /*
   * Method: equals
   *
   * Description: Compare this Field to another Field.
   *
   * Parameters: MQeField otherField - The Field to be compared to this Field.
   *
   * String operator - The comparison operator.
   *
   * Returns: boolean - True in case of equal, false in case of no.
   */

  protected boolean equals(MQeField otherField, String operator)
  {
    String str1, str2;

    if ((fieldLength != otherField.fieldLength) ||
        (fieldType != otherField.fieldType)) return false;

    switch (fieldType & TypeMask)
    {

    case TypeUnTyped:
      if (fieldObject != otherField.fieldObject) return false;
      return true;

    case TypeAscii:
    case TypeUnicode:

      if ((fieldObject == null) && (otherField.fieldObject == null))
      {
        return true;
      }

      boolean result = false;
      if (fieldObject != null && otherField.fieldObject != null)
      {
        str1 = (String) fieldObject;
        str2 = (String) otherField.fieldObject;

        if (operator.equals("=="))
        {
          result = (str1.equals(str2));
        }
        else if (operator.equals("!="))
        {
          result = (!str1.equals(str2));
        }
        else if (operator.equals("?"))
        {
          result = (str1.indexOf(str2) > -1);
        }
        else if (operator.equals("!?"))
        {
          result = (str1.indexOf(str2) == -1);
        }
        else if (operator.equals("=?"))
        {
          result = str1.startsWith(str2);
        }
        else if (operator.equals("?="))
        {
          result = str1.endsWith(str2);
        }
        else if (operator.equals("=~"))
        {
          result = str1.equalsIgnoreCase(str2);
        }
        else
        {
          result = false;
        }
      }
      return result;

    case TypeBoolean:
    case TypeByte:
    case TypeShort:
    case TypeInt:
    case TypeLong:
    case TypeFloat:
    case TypeDouble:
    case TypeArrayElements:

      if ((fieldArray != null) && (otherField.fieldArray != null))
      {
        if (fieldArray.length != otherField.fieldArray.length) return false;
        for (int i = 0; i < fieldArray.length; i++)
        {
          if (fieldArray[i] != otherField.fieldArray[i]) return false;
        }
        return true;

      }
      else
      {
        return compare(operator, otherField);

      }

    case TypeFields:
      if ((fieldObject == null) && (otherField.fieldObject == null))
      {
        return true;

      }
      else if ((fieldObject != null) && (otherField.fieldObject != null))
      {
        return ((MQeFields) fieldObject)
            .equals((MQeFields) otherField.fieldObject);
      }
      else
      {
        return false;
      }

    default: // Unknown data type.
      return false;
    }
  }

  /*
   * Method: fieldsObject
   *
   * Description: Return the MQeFields object contained in a MQeFields field.
   * 
   * Parameters: None
   * 
   * Returns: MQeFields - The MQeFields represented by this field
   * 
   * Throws: Exception - If the fields is not of the correct type (TypeFields)
   */

  public MQeFields fieldsObject() throws Exception
  {
    checkType(TypeFields);
    return (MQeFields) fieldObject;
  }

  /*
   * Method: floatValue
   *
   * Description: Return the float value of a float field.
   * 
   * Parameters: None
   * 
   * Returns: float - The float value of the field.
   * 
   * Throws: Exception - If the fields is not of the correct type (TypeFloat)
   */

  public float floatValue() throws Exception
  {
    checkType(TypeFloat);
    return Float.intBitsToFloat((int) fieldValue);
  }

  /*
   * Method: fromByteArray
   *
   * Description: retrieve the value of a field from a byte array.
   * 
   * Parameters: byte[] buf - The byte array containing the encoded data.
   * int offset - Start of the value. int len - Length of the value.
   * 
   * Returns: Void.
   * 
   * Throws: Exception - On a length error or a failed deserialization.
   */

  public void fromByteArray(byte[] buf, int offset, int len) throws Exception
  {
    int i = 0;
    fieldLength = 0;
    fieldValue = 0;
    fieldObject = null;
    fieldArray = null;

    switch (fieldType & TypeMask)
    {

    case TypeUnTyped:

      if ((fieldType & TypeModifier) == TypeModifier) return;
      ByteArrayInputStream bis = new ByteArrayInputStream(buf, offset, len);
      ObjectInputStream ois = new ObjectInputStream(bis);
      // The library writes no untyped value into a message (its one untyped field, a queue's
      // listener, stays in memory), so no class is accepted from the bytes.
      ois.setObjectInputFilter(ObjectInputFilter.Config.createFilter("!*"));
      fieldObject = ois.readObject();
      ois.close();
      bis.close();
      return;

    case TypeAscii:

      if ((fieldType & TypeModifier) == TypeModifier) return;
      char[] charArray = new char[len];

      for (i = 0; i < charArray.length; i++)
      {
        charArray[i] = (char) (buf[offset + i] & 0xFF);
      }
      fieldObject = new String(charArray);
      return;

    case TypeUnicode: // Unicode

      if ((fieldType & TypeModifier) == TypeModifier) return;
      char[] unicharArray = new char[len / 2];

      for (i = 0; i < unicharArray.length; i++)
      {
        unicharArray[i] = (char) (((buf[offset + i * 2] & 0xFF) << 8)
            | (buf[offset + i * 2 + 1] & 0xFF));
      }
      fieldObject = new String(unicharArray);
      return;

    // Element size accumulates through the fall-through cases.
    case TypeLong: // long
    case TypeDouble: // Double
      fieldLength += 4;

    case TypeInt: // int
    case TypeFloat: // float
    case TypeArrayElements:
      fieldLength += 2;

    case TypeShort: // short
      fieldLength += 1;

    case TypeByte: // byte
      fieldLength += 1;

    case TypeBoolean:

      // numeric

      if (fieldLength >= len)
      { // value fits in a scalar.

        if ((fieldType & TypeModifier) == TypeModifier)
        {
          // Use Modifier
          fieldValue = 0xFFFFFFFFFFFFFFFFL;
        }

        for (i = 0; i < len; i++)
        {
          fieldValue = (fieldValue << 8) + (buf[offset + i] & 0xFF);
        }
      }

      if ((fieldLength == 0) || (fieldLength > len))
      {
        return;
      }
      
      if ((len % fieldLength) != 0)
      {
        throw new MQeException(7,
            "Length error:" + (len % fieldLength));
      }

      fieldArray = MQe.sliceByteArray(buf, offset, len);
      return;

    case TypeFields: // MQeFields data.

      if ((fieldType & TypeModifier) == TypeModifier)
        return;
      else
      {
        fieldObject = MQeFields.reMake(MQe.sliceByteArray(buf,
            offset, len), null);
        return;
      }
    default: // Unknown data type.
      break;
    }
  }

  /*
   * Method: hidden
   *
   * Description: Return the hidden status of a field
   * 
   * Parameters: None
   * 
   * Returns: Boolean - true if the field is hidden
   */

  public boolean hidden()
  {
    if ((fieldType & TypeHidden) != TypeHidden) return false;
    return true;
  }

  /*
   * Method: hide
   *
   * Description: set or remove the TypeHidden flag of a field.
   * 
   * Parameters: boolean hide - hide the field when true
   */

  public void hide(boolean hide)
  {
    if (hide)
    {
      fieldType = (char) (fieldType | TypeHidden);
    }
    else
    {
      fieldType = (char) (fieldType & TypeNotHidden);
    }
  }

  /*
   * Method: intValue
   *
   * Description: Return the integer value of an int field.
   * 
   * Parameters: None
   * 
   * Returns: int - The integer value of the field.
   * 
   * Throws: Exception - If the fields is not of the correct type (TypeInt)
   */

  public int intValue() throws Exception
  {

    checkType(TypeInt);
    return (int) fieldValue;
  }

  /*
   * Method: longValue
   *
   * Description: Return the long value of a long field.
   * 
   * Parameters: None
   * 
   * Returns: long - The long value of the field.
   * 
   * Throws: Exception - If the fields is not of the correct type (TypeLong)
   */

  public long longValue() throws Exception
  {

    checkType(TypeLong);

    return fieldValue;
  }

  /*
   * Method: modifyValue
   *
   * Description: Increment or Decrement the value of this field by the specified
   * amount.
   * 
   * Parameters: long value - The amount the field's value is to be modified by.
   * 
   * Returns: long - The modified value of this field.
   * 
   * Throws: Exception - If the field is not a byte, short, int or long field.
   */

  public synchronized long modifyValue(long value) throws Exception
  {
    if ((fieldType & TypeMask) != TypeByte &&
        (fieldType & TypeMask) != TypeShort &&
        (fieldType & TypeMask) != TypeInt &&
        (fieldType & TypeMask) != TypeLong)
    {
      throw new MQeException(4,
          "type mismatch");
    }
    if (fieldArray == null)
    {
      fieldValue = fieldValue + value;
      setModifier();
    }
    else
    {
      fieldValue = element(0) + value;
      element(0, fieldValue);
    }
    return fieldValue;
  }

  /*
   * Method: name
   *
   * Description: Return the name of the field.
   * 
   * Parameters: None
   * 
   * Returns: String - The field's name.
   */

  public String name()
  {
    return fieldName;
  }

  /*
   * Method: rename
   *
   * Description: Rename the field.
   * 
   * Parameters: String name - The new name of the field.
   */

  public void rename(String name) throws Exception
  {
    fieldName = name;
  }

  /*
   * Method: restore
   *
   * Description: Restore the contents of a field from a byte array.
   * 
   * Parameters: byte[] buf - The byte array containing the encoded field.
   * int offset - Start of the field. int len - Length available.
   * Boolean enXor - Indicates to apply or not to apply value hashing. Hashtable
   * vkr - The key table.
   * 
   * Returns: Integer - The index of the next array element.
   * 
   * Throws: MQeException - On a length error.
   */

  public int restore(byte[] buf, int offset, int len, boolean enXor,
      Hashtable vkr)
      throws Exception
  {
    int i = offset;

    // Step 0: Restore Length.
    int length = 1 + ((buf[i] & 0xC0) >> 6);
    int remain = 0;

    switch (length)
    {
    case 4:
      remain = remain + ((buf[i + 3] & 0xFF) << (shiftBits + 16));
    case 3:
      remain = remain + ((buf[i + 2] & 0xFF) << (shiftBits + 8));
    case 2:
      remain = remain + ((buf[i + 1] & 0xFF) << shiftBits);
    case 1:
      remain = remain + (buf[i + 0] & 0x3F);
    }

    // Step 1: Restore Name.

    int a = i + length;
    i = a;

    if ((remain < 2) || (remain > len))
    {
      throw new MQeException(7,
          "Data:" + MQe.byteToAscii(MQe.sliceByteArray(buf, offset, len)));
    }

    while ((i < (offset + len)) && ((buf[i] & TypeFenceMask) != TypeFenceMask))
    {
      i++;
    }
    fieldName = MQe.byteToAscii(MQe.sliceByteArray(buf, a, i - a));

    // Step 2: Restore Type.

    fieldType = (char) (buf[i] & 0xFF);
    i++;

    // Step 3: Restore value.

    int b = i;
    int bufLength = remain - (b - a);

    if (enXor == true && vkr != null)
    {
      xorField(buf, b, bufLength, false, vkr);
    }
    fromByteArray(buf, b, bufLength);
    return b + bufLength;
  }

  /*
   * Method: setModifier
   *
   * Description: Set the modifier bit for a null object or a negative value,
   * clear it otherwise.
   * 
   * Returns: Void.
   */

  protected void setModifier()
  {
    switch (fieldType & TypeMask)
    {
    case TypeUnTyped:
    case TypeAscii:
    case TypeUnicode:
    case TypeFields:
      if (fieldObject == null)
      {
        fieldType = (char) (fieldType | TypeModifier);
        return;
      }
      fieldType = (char) (fieldType & (TypeModifier ^ 0xFF));
      return;
    case TypeBoolean:
    case TypeByte:
    case TypeShort:
    case TypeInt:
    case TypeLong:
    case TypeFloat:
    case TypeDouble:
    case TypeArrayElements:
      if (fieldValue < 0)
      {
        fieldType = (char) (fieldType | TypeModifier);
        return;
      }
      fieldType = (char) (fieldType & (TypeModifier ^ 0xFF));
      return;
    default:
      return;
    }
  }

  /*
   * Method: shortValue
   *
   * Description: Return the short value of a short field.
   * 
   * Parameters: None
   * 
   * Returns: short - The short value of the field.
   * 
   * Throws: Exception - If the fields is not of the correct type (TypeShort)
   */

  public short shortValue() throws Exception
  {
    checkType(TypeShort);
    return (short) fieldValue;
  }

  /*
   * Method: toByteArray
   *
   * Description: Return the Contents of the field's value as a byte array.
   * 
   * Parameters: None
   * 
   * Returns: byte[] - The field's value as a byte array.
   * 
   * Throws: Exception - In case of object serialization failure.
   */

  public byte[] toByteArray() throws Exception
  {
    byte[] dataBytes = null;

    switch (fieldType & TypeMask)
    {
    case TypeUnTyped:
      if (fieldObject != null)
      {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(bos);
        oos.writeObject(fieldObject);
        oos.flush();
        dataBytes = bos.toByteArray();
        oos.close();
        bos.close();
      }
      break;

    case TypeAscii:
      dataBytes = MQe.asciiToByte((String) fieldObject);
      break;

    case TypeUnicode:
      dataBytes = MQe.unicodeToByte((String) fieldObject);
      break;

    case TypeByte:
    case TypeShort:
    case TypeInt:
    case TypeLong:
    case TypeFloat:
    case TypeDouble:
    case TypeArrayElements:
      if (fieldArray == null)
      {
        // Convert long to byte array.
        byte[] tmp = new byte[fieldLength];

        for (int i = 0; i < tmp.length; i++)
        {
          tmp[i] = (byte) ((fieldValue >> 8 * (fieldLength - 1 - i)) & 0xFF);
        }

        // Truncate byte array.
        int j = 0, pattern = 0x00;
        if (fieldValue < 0) pattern = -1;

        for (j = 0; j < tmp.length; j++)
        {
          if (tmp[j] != pattern) break;
        }
        dataBytes = MQe.sliceByteArray(tmp, j, tmp.length
            - j);
      }
      else
      {
        dataBytes = MQe.sliceByteArray(fieldArray, 0, fieldArray.length);
      }
      break;

    case TypeFields:
      if (fieldObject != null)
      {
        dataBytes = ((MQeFields) fieldObject).dump();
      }
      break;

    case TypeBoolean:
    default:
    }
    return dataBytes;
  }

  /*
   * Method: unicodeValue
   *
   * Description: Return the value of a string field.
   * 
   * Parameters: None
   * 
   * Returns: String - The string value of the field.
   * 
   * Throws: Exception - If the fields is not of the correct type (TypeUnicode)
   */

  public String unicodeValue() throws Exception
  {
    checkType(TypeUnicode);
    return (String) fieldObject;
  }

  /*
   * Method: unTypedObject
   *
   * Description: Return an unTyped object from within this field.
   * 
   * Parameters: None
   * 
   * Returns: Object - The object.
   * 
   * Throws: Exception - If the fields is not of the correct type (TypeUnTyped)
   */

  public Object unTypedObject() throws Exception
  {
    checkType(TypeUnTyped);
    return fieldObject;
  }

  /*
   * Method: xorField
   *
   * Description: xor a field.
   *
   * Parameters: byte[] buf - contains the byte field. int offset index to start
   * a value. int len Length of the value. boolean rstd (boolean
   * restore/encrypt) Hashtable vkr - value key record.
   *
   * Returns: Void.
   */

  protected void xorField(byte[] buf, int offset, int len, boolean rstd,
      Hashtable vkr)
  {
    if (len > minXorSize && len < maxXorSize)
    { // apply vk

      byte[] v = null;

      if (rstd == true)
      {
        v = MQe.sliceByteArray(buf, offset, len);
      }

      byte[] k = (byte[]) vkr.get(fieldName);

      if (k != null)
      {
        int j = len;

        if (j > k.length) j = k.length;
        for (int i = 0; i < j; i++)
        {
          buf[offset + i] = (byte) (buf[offset + i] ^ k[i]);
        }
      }
      if (rstd == true)
      {
        v = v;
      }
      else
      {
        v = MQe.sliceByteArray(buf, offset, len);
      }
      vkr.put(fieldName, v);

    }
  }
}
