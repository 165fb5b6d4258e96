package com.syrerio.tbsm.common;

import java.sql.Types;
import java.util.HashMap;
import java.util.Map;

/**
 * Maps the attribute type code of an object attribute (obj_attr.atype, a java.sql.Types code)
 * to the name of the Java class that holds its values.
 */
public class TMAttributeTypeMap implements TMConstants
{
  /** Singleton. */
  private static TMAttributeTypeMap fgSingleton = null;

  /** Type code (Integer) to class name. */
  private Map fMap = new HashMap();

  private TMAttributeTypeMap()
  {
    put(Types.CHAR, String.class);
    put(Types.VARCHAR, String.class);
    put(Types.LONGVARCHAR, String.class);
    put(Types.NCHAR, String.class);
    put(Types.NVARCHAR, String.class);
    put(Types.LONGNVARCHAR, String.class);
    put(Types.BIT, Boolean.class);
    put(Types.BOOLEAN, Boolean.class);
    put(Types.TINYINT, Integer.class);
    put(Types.SMALLINT, Integer.class);
    put(Types.INTEGER, Integer.class);
    put(Types.BIGINT, Long.class);
    put(Types.REAL, Float.class);
    put(Types.FLOAT, Double.class);
    put(Types.DOUBLE, Double.class);
    put(Types.NUMERIC, java.math.BigDecimal.class);
    put(Types.DECIMAL, java.math.BigDecimal.class);
    put(Types.DATE, java.util.Date.class);
    put(Types.TIME, java.util.Date.class);
    put(Types.TIMESTAMP, java.util.Date.class);
    put(Types.BINARY, byte[].class);
    put(Types.VARBINARY, byte[].class);
    put(Types.LONGVARBINARY, byte[].class);
  }

  private void put(int type, Class c)
  {
    fMap.put(new Integer(type), c.getName());
  }

  public static synchronized TMAttributeTypeMap getInstance()
  {
    if (fgSingleton == null)
    {
      fgSingleton = new TMAttributeTypeMap();
    }
    return fgSingleton;
  }

  /**
   * Returns the Java class name for an attribute type code.
   * @throws TMException if the type code is unknown
   */
  public String getJavaClassName(int attributeType) throws TMException
  {
    String name = (String) fMap.get(new Integer(attributeType));
    if (name == null)
    {
      throw new TMException("GTMJC0514E", String.valueOf(attributeType));
    }
    return name;
  }
}
