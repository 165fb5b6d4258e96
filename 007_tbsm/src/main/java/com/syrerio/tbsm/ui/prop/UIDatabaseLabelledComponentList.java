/*
 * Keeps an ordered list of UIDatabaseLabelledComponent entries, gives typed access to them by
 * position, and can build a second list holding only the entries that are not display only.
 */
package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.TMConstants;

import java.util.ArrayList;

/**
 *  A list of UIDatabaseLabelledComponent objects
 */
public class UIDatabaseLabelledComponentList extends ArrayList
    implements TMConstants 
{
    // *************************************************************************
    private static final String COPYRIGHT = 
        "\n\nLicensed Materials - Property of Example Corp." +
        "\n5724-C51" +
        "\n(C) Copyright by Example Corp. 2001, 2003." +
        "  All rights reserved." +
        "\n\nUS Government Users Restricted Rights - Use," +
        " duplication, or\ndisclosure restricted by" +
        " GSA ADP Schedule Contract with Example Corp.\n\n";
    // ************************************************************************
  private static final String CLASS_NAME = 
      UIDatabaseLabelledComponentList.class.getName();
  static Class listClass;
  /**
   * Constructor
   */
  public UIDatabaseLabelledComponentList()
  {
    super();
  }
  /**
   * Constructor
   */
  public UIDatabaseLabelledComponentList(int initialCapacity)
  {
    super(initialCapacity);
  }
  /**
   * Returns a component at the specified index
   * @return  com.syrerio.tbsm.ui.prop.UIDatabaseLabelledComponent
   * @param   int index
   */
  public UIDatabaseLabelledComponent getComponent(int index)
  {
    // The raw ArrayList accepts any object, so this cast throws ClassCastException if another type
    // was added; an index outside 0 to size()-1 throws IndexOutOfBoundsException.
    return (UIDatabaseLabelledComponent) get(index);
  }
  /**
   * Returns a list of only the enabled components, thus ignoring
   * the ones that are display only
   * @return com.syrerio.tbsm.ui.prop.UIDatabaseLabelledComponentList
   */
  public UIDatabaseLabelledComponentList getEnabledComponentsList()
  {
    // A new list is returned, so this one is never changed; the same entry objects are shared, in
    // their original order, and an empty list gives an empty result.
    UIDatabaseLabelledComponentList enabledList = 
      new UIDatabaseLabelledComponentList();
    int listSize = size();
    for(int i = 0; i < listSize;i++)
    {
      if(!getComponent(i).isDisplayOnly())
      {
        enabledList.add(get(i));
      }
    }
    return enabledList;
  }

  static Class classForName(String aClassName)
  {
      try
      {
          // Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with
          // the same message, so callers need no catch block.
          return Class.forName(aClassName);
      }
      catch(ClassNotFoundException exception)
      {
          throw new NoClassDefFoundError(exception.getMessage());
      }     
  }
}
