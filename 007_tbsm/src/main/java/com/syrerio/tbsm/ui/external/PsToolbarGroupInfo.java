package com.syrerio.tbsm.ui.external;

import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;

/** Implements a toolbar button group item data.<br> */
public class PsToolbarGroupInfo extends PsToolbarItemInfo {

    /** Copyright header string */
    private static final String COPYRIGHT =
    "\n\nLicensed Materials - Property of IBM\n5724-C51\n" +
    "(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n\n" +
    "US Government Users Restricted Rights - Use, duplication, or\n" +
    "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
    
    // Child buttons information vector (actually elements are PsToolbarItemInfo items instances)
    private Vector buttons_ = new Vector();

    // Button group (created when the buttons are made)
    private ButtonGroup group_ = null;
    
    /*
    * Constructor.
    * @param ai IUIActionInfo object
    */
    public PsToolbarGroupInfo(IUIActionInfo ai) {
        super(ai);
        setId(4);
    }
    
    /////////////////////////////////////////////////////////////////////
    // Inherited methods
    /////////////////////////////////////////////////////////////////////

    /*
    * Adds a child button info.
    * @param child Child item
    */
    public void add(PsToolbarItemInfo child) {
        // Unlike the contribution, a group fires on every change with no activation check.
        buttons_.add(child);
        
        // The group changes affect immediately
        firePropertyChange("Menu or toolbar item changed", null, null);
    }

    /*
    * Inserts the child button info.<br>
    * @param child Child item to insert
    * @param index Place to insert it to (out of range appends to the end)
    */
    public void insert(PsToolbarItemInfo child, int index) {
        
        // Add to the end if out of items
        if ( index < 0 || index > size() ) {
            // Out-of-range indexes append, e.g. size 3 and index 7 or -1 insert at 3.
            index = size();
        }
        try {
            // Vector accepts indexes 0..size(), so the clamp above keeps the catch from running.
            buttons_.insertElementAt(child, index);
            firePropertyChange("Menu or toolbar item changed", null, null);
        }
        catch ( ArrayIndexOutOfBoundsException aioobe ) {
            // Such cases shouldn't happen since the index is bound prior to addition
        }
    }
    
    /*
    * Removes a child button info.
    * @param child Child item to remove
    */
    public void remove(PsToolbarItemInfo child) {
        buttons_.remove(child);
        firePropertyChange("Menu or toolbar item changed", null, null);
    }
    
    /*
    * Gets item count in this group.
    * @return size of the child information vector
    */
    public int size() {
        return buttons_.size();
    }
    
    /*
    * Gets the PsToolbarItemInfo at a certain index.
    * @param index the index to find item from child info vector.
    * @return PsToolbarItemInfo at index or null if index is out of bounds
    */
    public PsMenuItemInfo getAt(int index) {
        // Out-of-range indexes return null instead of throwing.
        PsToolbarItemInfo response = null;
        try {
            response = (PsToolbarItemInfo)buttons_.elementAt(index);
        }
        catch ( ArrayIndexOutOfBoundsException aioobe ) {
        }
        return response;
    }

    /*
    * Clone the group item info.
    * @return Deep copy of group item info
    */
    public Object clone() {
        
        PsToolbarGroupInfo copy = (PsToolbarGroupInfo)super.clone();
        // New Vector and no ButtonGroup, so the copy builds its own group at makeButton(0) and
        // never shares children with the original.
        copy.buttons_ = new Vector();
        copy.group_ = null;
        
        // Add items clones
        int whole = size();
        int i = 0;
        while (i < whole) {
            // Each add on the copy fires a change event.
            copy.add((PsToolbarItemInfo)getAt(i).clone());
            i++;
        }
        return copy;
    }

    /*
    * Equals method, which compares the group item and its
    * child items.<br>
    * @param o The object to compare
    */
    public boolean equals(Object o) {
        
        boolean response = super.equals(o);
        if ( response ) {
            PsToolbarGroupInfo pmgi = (PsToolbarGroupInfo)o;
            // Check for the child info vector equality.
            response = ( size() == pmgi.size() );
            if ( response ) {
                int i;
                for (i=0 ; i<size(); i++) {
                    if (!getAt(i).equals(pmgi.getAt(i))) {
                        return false;
                    }
                }
            }
        }
        return response;
    }
    
    //------------------------------------------------------------------------
    // Group specific operations
    //------------------------------------------------------------------------
    
    /*
    * Get the current selection of this toolbar item.
    */
    public PsToolbarItemInfo getSelection() {
        PsToolbarItemInfo tbi = null;
        
        for (int i=0; i<size(); i++) {
            tbi = (PsToolbarItemInfo)getAt(i);
            // The first selected child is returned; null when none is selected.
            if (tbi.isToggleSelected()) {
                return tbi;
            }
        }
        return null;
    }

    /*
    * Sets this button selected. If param button is not in this
    * group, does nothing.
    * @param tbi The toolbar item to set selected
    */
    public void setSelected(PsToolbarItemInfo tbi) {
        for (int i=0; i<size(); i++) {
            PsToolbarItemInfo current = (PsToolbarItemInfo)getAt(i);
            if (current.equals(tbi)) {
                // Only the first equal child is set; the flags of the other children are not
                // cleared here.
                current.setToggleSelected(true);
                break;
            }
        }
    }


    /*
    * Get the button for this "group"
    * @param count The button index to create for creation process
    */
    public AbstractButton makeButton(int count) {
        // The first button starts a new button group
        if (count == 0) {
            // Calls must start with count 0, since group_ is null until then; each count 0 starts
            // a new group that excludes buttons made earlier.
            group_ = new ButtonGroup();
        }
        
        PsToolbarItemInfo pi = (PsToolbarItemInfo)getAt(count);
        if (pi == null) {
            // An index past the children returns null before any button joins the group.
            return null;
        }
        
        // Normal toggle button add
        AbstractButton response = pi.makeButton();
        group_.add(response);
        
        return response;
    }

    /////////////////////////////////////////////////////////////////////
    // Generic method overrides
    /////////////////////////////////////////////////////////////////////
    
    /*
    * Generates a string.
    * @return String containing the class attributes
    */
    public String toString() { 
        StringBuffer s = new StringBuffer();
        
        // Header
        s.append("PsToolbarGroupInfo.toString()").append("; ");
        s.append(super.toString());
        
        for (int i = 0; i < size(); i++) {
            // A null child would be appended as "null".
            s.append(getAt(i));
        }
        return s.toString();
    }

}
