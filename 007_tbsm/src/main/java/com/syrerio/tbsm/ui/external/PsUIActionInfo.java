package com.syrerio.tbsm.ui.external;

import com.syrerio.tbsm.common.TMActionConstants;
import com.syrerio.tbsm.common.TMConstants;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;

import javax.swing.Icon;
import javax.swing.KeyStroke;
import javax.swing.event.SwingPropertyChangeSupport;

/**
 * PsUIActionInfo
 * 
 * This class implements the IPsUIActionInfo interface.  It is meant to be
 * extended to create a new concrete implementation.  The class is initialized with the empty
 * constructor, and the methods allow the data to be set on the instance.
 * 
 */
public class PsUIActionInfo implements IPsUIActionInfo, TMConstants, TMActionConstants {
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5724-C51\n(C) Copyright by Example Vendor 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
                                        
  /**
   * Internal storage of the edit field attributes
   */
  private int flags_ = 0;       // defaults - no attributes
  
  /**
   * Internal storage of the edit field command states
   */
  private int stateFlags_ = 0;  // defaults - visible and enabled
  
  /**
   * Internal storage of the action listeners associated with this action info
   */
  private HashSet actionListeners_ = null;

  /**
   * Store for values.
   */
  private ArrayTable arrayTable = new ArrayTable();

  /**
   * Support for notifying the registered property change listeners.
   * Created when the first listener is added.
   */
  protected SwingPropertyChangeSupport changeSupport_ = null;

  /**
   * If installed, the iconPath is used by the configuration method to create the
   * icon.  It is exposed to allow a DataFields entry to modify the setting after it
   * is read from the resource bundle.
   */
  private String iconPath_ = null;

  // -----------------------
  // Constructor
  // -----------------------
  /**
   * Basic constructor, sets the action command to "" with no flags.
   */ 
  protected PsUIActionInfo() { this("", 0, 0); }

  /**
   * No listener can be registered during construction, because changeSupport_ is created on the
   * first add, so these setters fire nothing.
   */
  public PsUIActionInfo(String actionCommand, int flags, int stateFlags) {
    super();

    setActionCommand(actionCommand);
    setFlags(flags);
    setStateFlags(stateFlags);
  } // end PsUIActionInfo(String, int, int) constructor

  // -----------------------
  // Pseudo-inherited methods
  // -----------------------
  public String getText() {
    // The keys "Name", "SmallIcon" and "ShortDescription" are the same strings as the
    // javax.swing.Action constants. Values are therefore stored under Action-compatible names.
    return (String)getValue("Name");
  } // end getText

  public void setText(String aValue) {
    putValue("Name", aValue);
  } // end setText

  public String getActionCommand() {
    return (String)getValue("actioncommand");
  } // end getActionCommand

  public void setActionCommand(String aValue) {
    putValue("actioncommand", aValue);
  } // end setActionCommand

  public Icon getIcon() {
    return (Icon)getValue("SmallIcon");
  } // end getIcon

  public void setIcon(Icon aValue) {
    putValue("SmallIcon", aValue);
  } // end setIcon

  public void setIconPath(String modifiedIconPath) {
      iconPath_ = modifiedIconPath;
  } // end setIconPath

  public String getIconPath() {
      return iconPath_;
  } // end getIconPath

  public Object getUserObject() {
    return getValue("userobject");
  } // end getUserObject

  public void setUserObject(Object aValue) {
    putValue("userobject", aValue);
  } // end setUserObject

  public int getMnemonic() {
    // A mnemonic that was never set reads as 0.
    Integer intValue = (Integer)getValue("mnemonic");
    if ( intValue == null ) {
      return 0;
    }
    return intValue.intValue();
  } // end getMnemonic

  public void setMnemonic(int aValue) {
    // A new Integer is created on every call, so re-setting the same mnemonic still passes the
    // reference test in firePropertyChange.
    putValue("mnemonic", new Integer(aValue));
  } // end setMnemonic

  public String getTooltipText() {
    return (String)getValue("ShortDescription");
  } // end getTooltipText

  public void setTooltipText(String aValue) {
    putValue("ShortDescription", aValue);
  } // end setTooltipText

  // -----------------------
  // Common methods
  // -----------------------
  public KeyStroke getAccelerator() {
    return (KeyStroke)getValue("accelerator");
  } // end getAccelerator

  public void setAccelerator(KeyStroke keyStroke) {
    putValue("accelerator", keyStroke);
  } // end setAccelerator

  /**
   * Request if this is a separator.
   */
  public boolean isSeparator() {
    // Bit layout of flags_: 1 separator. The subclass uses 2 check box, 4 submenu, 8 group and
    // 0x10 popup listener.
    return ((getFlags() & 1) != 0);
  } // end isSeparator

  /**
   * Set if this is a separator.
   */
  public void setSeparator(boolean separator) {
    boolean oldValue = isSeparator();
    if ( oldValue != separator ) {
      // Only bit 1 changes. For example, flags 3 with separator false becomes 3 & ~1 = 2, which
      // keeps the check box bit.
      setFlags((separator ? getFlags() | 1 : getFlags()
                                             & ~1));

      // Notify that the separator flag has changed
      firePropertyChange("separator", new Boolean(oldValue), new Boolean(separator));
    }
  } // end setSeparator

  /**
   * Request if this is the default action.
   */
  public boolean isDefault() {
    // Bit layout of stateFlags_: 1 hidden, 2 disabled, 4 checked, 8 default, 0x10 inactive.
    return ((getStateFlags() & 8) != 0);
  } // end isDefault

  /**
   * Set if this is the default action.
   */
  public void setDefault(boolean defaultIndicator) {
    boolean oldValue = isDefault();
    if ( oldValue != defaultIndicator ) {
       setStateFlags((defaultIndicator ? getStateFlags() | 8 : getStateFlags()
                                                               & ~8));

      // Notify that the default indicator flag has changed
      firePropertyChange("defaultindicator", new Boolean(oldValue), new Boolean(defaultIndicator));
    }
  } // end setDefault

  /**
   * Request if this action info is enabled.
   * 
   */
  public boolean isEnabled() {
    // Stored inverted: bit 2 set means disabled, so the default state word 0 is enabled.
    return ((getStateFlags() & 2) == 0);
  } // end isEnabled

  /**
   * Set if this action info is enabled.
   * 
   */
  public void setEnabled(boolean enabled) {
    boolean oldValue = isEnabled();
    if ( oldValue != enabled ) {
      setStateFlags((enabled ? getStateFlags() & ~2 : getStateFlags()
                                                      | 2));

      // Notify that the enabled flag has changed
      firePropertyChange("enabled", new Boolean(oldValue), new Boolean(enabled));
    }
  } // end setEnabled

  public HashSet getActionListeners() {
    // Created lazily. toString calls this method, so printing the object creates an empty set.
    if ( actionListeners_ == null ) {
      actionListeners_ = new HashSet();
    }
    return (actionListeners_);
  } // end getActionListeners method

  public void addActionListener(ActionListener action) {
    getActionListeners().add(action);
    
    // Notify the property change listeners
    firePropertyChange("Action listener added", null, action );
  } // end addActionListener method

  public void removeActionListener(ActionListener action) {
    getActionListeners().remove(action);
    
    // Notify the property change listeners
    firePropertyChange("Action listener removed", null, action );
    
  } // end removeActionListener method

  // -----------------------
  // Specialized methods
  // -----------------------
  public int getFlags() {
    return flags_;
  } // end getFlags

  /**
   * Replaces the whole word and fires nothing. Use the bit setters when listeners must be told.
   */
  public void setFlags(int flags) {
    flags_ = flags;
  } // end setFlags

  public int getStateFlags() {
    return stateFlags_;
  } // end getStateFlags

  public void setStateFlags(int stateFlags) {
    stateFlags_ = stateFlags;
  } // end setStateFlags

  // -----------------------
  // Support methods
  // -----------------------
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("PsUIActionInfo.toString()").append("; ");
    buffer.append("Text : ").append(getText()).append("; ");
    buffer.append("Icon : ").append(getIcon()).append("; ");
    buffer.append("Action command : ").append(getActionCommand()).append(": ");
    buffer.append("ActionListeners : ").append(getActionListeners()).append("; ");
    buffer.append("UserObject : ").append(getUserObject()).append("; ");
    buffer.append("Mnemonic : ").append(getMnemonic()).append("; ");
    buffer.append("Tooltip : ").append(getTooltipText()).append("; ");
    buffer.append("Accelerator : ").append(getAccelerator()).append("; ");
    buffer.append("Default indicator : ").append(isDefault()).append("; ");
    buffer.append("Enabled : ").append(isEnabled()).append("; ");
    return buffer.toString();
  } // end toString() method

  /**
   * Notify all listeners that this <code>PsUIActionInfo</code> object has changed.
   *
   * @param      propertyName  the name of the property that changed.
   * @param      oldValue      the object's value before the change.
   * @param      newValue      the object's value after the change.
   */
  protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
    // This test compares references. SwingPropertyChangeSupport also drops events whose old and
    // new values are equal and non-null. Fresh Boolean objects of differing value pass both tests.
    if ( ( changeSupport_ != null ) && ( oldValue != newValue ) ) {
      changeSupport_.firePropertyChange(propertyName, oldValue, newValue);
    } // if changeSupport_ is null or value is unchanged, don't do anything
  }

  /** 
   * Implements ActionListener's method for no operation.  Elements wanting to do specific
   * processing can implement this method if Action is being used for this purpose.
   */
  public void actionPerformed(ActionEvent e) {
    // do nothing here; classes will implement if required
  }

  /**
   * Gets the object associated with the specified key.
   * This method parallels the AbstractAction.getValue method, where "Name" maps to a
   * String and "SmallIcon" maps to an Icon.
   *
   * @param key a string containing the specified key
   * @return the binding Object stored with this key
   */
  public Object getValue(String key) {
    return arrayTable.get(key);
  }

  /**
   * Adds or removes a binding for the key. This method parallels AbstractAction.putValue.
   * <br>If value is null 
   * this has the effect of removing the key.
   *
   * @param key	a string containing the key
   * @param newValue  the Object to store with that key
   */
  public synchronized void putValue(String key, Object newValue) {
    // put the new value in the table
    // and then fire a property change event if appropriate
    Object oldValue = null;
    // The old value is reported only when the key is present. Otherwise the event carries null.
    if ( arrayTable.containsKey(key) ) {
      oldValue = arrayTable.get(key);
    }
    // Storing null removes the key, so a later getValue returns null, exactly as if the key had
    // never been set.
    if ( newValue == null ) {
      arrayTable.remove(key);
    } else {
      arrayTable.put(key, newValue);
    }

    // Fires on removal too, with a null new value.
    firePropertyChange(key, oldValue, newValue);
  }

  /**
   * Adds a <code>PropertyChangeListener</code> to the listener list.  The listener is
   * registered for all properties. A <code>PropertyChangeEvent</code> will get fired in
   * response to setting a bound property, for example for a <code>PsUIActionInfo</code>,
   * there are changes to the text, icons, mnemonics, etc.
   * <p>
   * When a <code>PropertyChangeEvent</code> fires, it will identify the specific property
   * that has changed.
   *
   * @param listener  the <code>PropertyChangeListener</code> to be added
   */
  public synchronized void addPropertyChangeListener(PropertyChangeListener listener) {
    // Until the first listener is added, every firePropertyChange call does nothing.
    if ( changeSupport_ == null ) {
      changeSupport_ = new SwingPropertyChangeSupport(this);
    } // end if
    changeSupport_.addPropertyChangeListener(listener);
  } // end addPropertyChangeListener

  /**
   * Removes a <code>PropertyChangeListener</code> from the listener list. This removes a
   * <code>PropertyChangeListener</code> that was registered for all properties.
   * 
   * @param listener  the <code>PropertyChangeListener</code> to be removed
   */
  public synchronized void removePropertyChangeListener(PropertyChangeListener listener) {
    if (changeSupport_ == null) {
      return;
    }
    changeSupport_.removePropertyChangeListener(listener);
  } // end removePropertyChangeListener
  
  // define a class to minimize the size of the hash table required
  private class ArrayTable implements Cloneable, Serializable {
    
    /**
     * table is null when empty, an Object[] of alternating keys and values while small, or a
     * Hashtable. For example, 8 entries occupy a 16-element array. The next put converts to a
     * Hashtable, even when that put only replaces a key.
     */
    private Object table = null;
    private static final int ARRAY_BOUNDARY = 8;

    public synchronized void put (Object key, Object value) // yes this is inefficient
    {
      if (table == null)
        table = new Object[]{key, value}; // we start as an array
      else
      {
        int n = size (); // this method knows the underlying structure of this class
        if (n < ARRAY_BOUNDARY) // small, stay small
        {
          if (containsKey (key)) // check for existing value
          {
            // we know it's here somewhere, so...
            Object[] array = (Object[])table;
            for (int i = 0; i < array.length - 1; i += 2)
            {
              // Keys are compared with equals on the stored key, so stored keys must be non-null.
              if (array[i].equals (key))
              {
                // Replacement happens in place, and the array length is unchanged.
                array[i + 1] = value; // replace existing value; we don't grow
                return; // we're done
              }
            }
            return;
          }
          
          // not found; append value
          Object[] oldArray = (Object[])table;
          int oldSize = oldArray.length;
          // The array grows by exactly one pair per new key. For example, 3 entries use length 6
          // and become length 8.
          Object[] newArray = new Object[oldSize + 2]; // make room for both key and value
          System.arraycopy (oldArray, 0, newArray, 0, oldSize); // existing elements, if any
          newArray[oldSize] = key;       // new key
          newArray[oldSize + 1] = value; // new value
          table = newArray;              // make this the live array
        } else {
          // The conversion happens only at exactly ARRAY_BOUNDARY entries while still an array.
          // Larger tables are already a Hashtable.
          if (n == ARRAY_BOUNDARY && isArray ()) // switching requires work
            grow ();
          
          // We either already switched or just now switched, so just
          // add the key and value (replaces if existing)
          ((Hashtable)table).put (key, value);
        }
      }
    }
    
    public Object get (Object key) // easy
    {
      if (table == null) // oops, empty
        return null;
      
      if (isArray ()) // walk the array
      {
        Object[] array = (Object[])table;
        for (int i = 0; i < array.length - 1; i += 2) // skip by 2; length guaranteed to even
        {
          if (array[i].equals (key))
            return array[i + 1];
        }
        return null;
      }
      
      return ((Hashtable)table).get (key); // table MUST be a Hashtable object
    }
    
    public int size () // easy
    {
      if (table == null)
        return 0;
      else if (isArray ())
        return ((Object[])table).length / 2;
      else
        return ((Hashtable)table).size ();
    }
    
    public boolean containsKey (Object key) // easy
    {
      if (table == null)
        return false;
      
      if (isArray ()) // walk the array
      {
        Object[] array = (Object[])table;
        for (int i = 0; i < array.length - 1; i += 2) // skip by 2; length guaranteed to even
        {
          if (array[i].equals (key))
            return true;
        }
        return false;
      }
      
      return ((Hashtable)table).containsKey (key); // table MUST be a Hashtable object
    }
    
    public synchronized Object remove (Object key) // easy
    {
      if (key == null)
        return null;
      
      Object value = null;
      if (table == null) // not found
        return null;
      
      if (isArray ()) // walk the array
      {
        int index = -1; // used to remember the index where we found our key
        Object[] array = (Object[])table;
        // Keys are unique, so searching from the end finds the same pair as searching forward.
        for (int i = array.length - 2; i >= 0; i -= 2) // count backwards
        {
          if (array[i].equals (key))
          {
            index = i;
            value = array[i + 1];
            break; // we're done here
          }
        }
        if (index != -1) // found
        {
          // Example: length 6 with the key at index 2. Indices 0 and 1 are copied, then indices 4
          // and 5 move to 2 and 3.
          Object[] newArray = new Object[array.length - 2]; // since we know exactly...
          System.arraycopy (array, 0, newArray, 0, index); // existing elements, if any
          // When the removed pair is the last one, index equals the new length and nothing follows
          // it to copy.
          if (index < newArray.length)
            System.arraycopy (array, index + 2, newArray, index, newArray.length - index);
          // Removing the only entry returns the table to null, matching the empty state checked by
          // get and size.
          table = (newArray.length == 0? null: newArray);
            // an emptied table goes back to null
        }
      }
      else
        value = ((Hashtable)table).remove (key); // call our table
      
      // A Hashtable that drops to 7 entries turns back into an array. The isArray test keeps an
      // array from being shrunk again.
      if (size () == ARRAY_BOUNDARY - 1 && ! isArray ()) // switching requires work
        shrink ();
      
      return value;
    }
    
    public synchronized Object clone ()
    {
      // The copy is rebuilt through put, so its layout follows the same size rules as the
      // original.
      ArrayTable newTable = new ArrayTable ();
      if (isArray ())
      {
        Object[] array = (Object[])table;
        for (int i = 0; i < array.length - 1; i += 2) // skip by 2; length guaranteed to even
          newTable.put (array[i], array[i + 1]); // this could be made more efficient
      }
      else
      {
        Hashtable hashtable = (Hashtable)table;
        Enumeration keys = hashtable.keys ();
        while (keys.hasMoreElements ())
        {
          Object key = keys.nextElement ();
          newTable.put (key, hashtable.get (key));
        }
      }
      return newTable;
    }
    
    private boolean isArray ()
    {
      return (table instanceof Object[]);
    }
    
    private void grow ()
    {
      // called when switching from an array implementation to a
      // Hashtable implementation
      
      // when growing, we set table initially to the length/2 of the
      // existing (array) implementation
      Object[] existingTable = (Object[])table; // we're an array already
      // Initial capacity is the entry count. For example, a 16-element array gives capacity 8.
      Hashtable newTable = new Hashtable (existingTable.length / 2);
      for (int i = 0; i < existingTable.length; i += 2) // copy; length is even
      newTable.put (existingTable[i], existingTable[i + 1]);
      table = newTable; // store the new address
    }
    
    private void shrink ()
    {
      // called when switching from a Hashtable implementation to an
      // array implementation
      
      Hashtable existingTable = (Hashtable)table; // we're a hashtable already
      // Pairs follow Hashtable enumeration order, not insertion order.
      Object[] newTable = new Object[existingTable.size () * 2];
      Enumeration keys = existingTable.keys ();
      int index = 0;
      while (keys.hasMoreElements ())
      {
        Object key = keys.nextElement ();
        newTable[index] = key;
        newTable[index + 1] = existingTable.get (key); // copy
        index += 2; // increment for next
      }
      table = newTable; // store the new address
    }
  }

} // end PsUIActionInfo class
