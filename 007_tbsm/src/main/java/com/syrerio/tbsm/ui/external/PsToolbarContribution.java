package com.syrerio.tbsm.ui.external;

import com.ibm.logging.IGate;
import com.ibm.logging.ILogger;
import com.syrerio.tbsm.common.TMAssert;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.event.SwingPropertyChangeSupport;

/** Implements a toolbar item collection.<br> */
public class PsToolbarContribution extends Object implements PropertyChangeListener,
                                                             IPfRASConstants,
                                                             Cloneable {

    /** Copyright header string */
    private static final String COPYRIGHT =
    "\n\nLicensed Materials - Property of IBM\n5724-C51\n" +
    "(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n\n" +
    "US Government Users Restricted Rights - Use, duplication, or\n" +
    "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

    // RAS
    private static final String RAS_CLASS_NAME = PsToolbarContribution.class.getName();

    // Toolbar items (list of PsToolbarItemInfo)
    private Vector items_ = null;
    
    // Pcs notifications and activation state of the contribution
    private boolean isActivated_ = false;
    /**
     * Created per instance; clone replaces it with null in the copy, so the copy's getPcs returns
     * null until setPcs is called.
     */
    private SwingPropertyChangeSupport pcs_ = new SwingPropertyChangeSupport(this);
    
    // RAS functions.
    private static final ILogger TRACELOG=Loggers.Trace;
    private static final String RAS_ADD = "add( PsToolbarItemInfo ti )";
    private static final String RAS_ADD_WITHOUT_LISTENER =
                                "addWithoutListener( PsToolbarItemInfo ti )";
    private static final String RAS_REMOVE = "remove( PsToolbarItem ti )";
    private static final String RAS_REMOVE_WITHOUT_LISTENER =
                                "removeWithoutListener( PsToolbarItemInfo ti )";
    private static final String RAS_COPY_CONTRIBUTION = "clone()";
    private static final String RAS_PROPERTY_CHANGE = "propertyChange( pce )";

    /////////////////////////////////////////////////////////////////////////////////////
    // Create, clear and do similar initializations
    /////////////////////////////////////////////////////////////////////////////////////
    
    /**
    * Clone builds a deep copy of the toolbar contribution. The copy gets
    * no property change support of its own.
    */    
    public Object clone() {
        
        // Entry and exit are traced only when the gate is logging and the logger accepts these
        // levels.
        if (((IGate) TRACELOG).isLogging() && PfisLoggable.isLoggable(TRACELOG, 16512L)) {
            TRACELOG.entry(16512L, RAS_CLASS_NAME, RAS_COPY_CONTRIBUTION);
        }
        
        PsToolbarContribution copy_ = null;
        int i = 0;
        
        try {
            // Shallow field copy: the copy starts with the original's activation flag, items
            // Vector and change support.
            copy_ = (PsToolbarContribution)(super.clone());
            // Cleared so the copy shares neither listeners nor the item Vector with the original;
            // setItems(null) makes getItems create a new Vector on first add.
            copy_.setPcs(null);
            copy_.setItems(null);
            copy_.setActivated(false);
            
            int whole = size();
            while (i < whole) {
                // Each item is cloned and added through add, so the copy registers itself as
                // listener on its own clones.
                copy_.add((PsToolbarItemInfo)getAt(i).clone());
                i++;
            }
            copy_.setActivated(isActivated());
        } catch (CloneNotSupportedException e) {        
        }
        
        if (((IGate) TRACELOG).isLogging() && PfisLoggable.isLoggable(TRACELOG, 16640L)) {
            TRACELOG.exit(16640L, RAS_CLASS_NAME, RAS_COPY_CONTRIBUTION);
        }
        
        return copy_;
    }
    
    /**
    * Adds a item to the List.<br>
    * @param ti The toolbar contribution info object
    */
    public void add(PsToolbarItemInfo ti) {
        
        if (((IGate) TRACELOG).isLogging() && PfisLoggable.isLoggable(TRACELOG, 16512L)) {
            TRACELOG.entry(16512L, RAS_CLASS_NAME, RAS_ADD, ti);
        }
        
        TMAssert.notNull(ti, "Toolbar info is null");
        // The contribution listens to the item so its changes reach propertyChange. Duplicates are
        // not checked; the same item can be added twice.
        ti.addMenuItemListener(this);
        getItems().add(ti);
        
        // Fire notification if toolbar activated
        if (isActivated()) {
            // Item list changes reach listeners only while activated; both values are null, so
            // listeners must re-read the items.
            getPcs().firePropertyChange("Menu or toolbar item changed", null, null);
        }
        if (((IGate) TRACELOG).isLogging() && PfisLoggable.isLoggable(TRACELOG, 16640L))
            TRACELOG.exit(16640L, RAS_CLASS_NAME, RAS_ADD);
    }
    /**
    * Adds the items of a contribution that are not yet in the List.<br>
    * @param tc The toolbar contribution
    */
    public void add(PsToolbarContribution tc) {
        // Items already present by equals are skipped; the others are shared with tc, not copied,
        // so one item then notifies both contributions.
        if (tc == null) return;
        PsToolbarGroupInfo tginfo = null;
        for (int i=0; i<tc.size(); i++) {
            PsToolbarItemInfo ti = tc.getAt(i);
            if (ti instanceof PsToolbarGroupInfo) {
                tginfo = (PsToolbarGroupInfo)ti;
                if (!getItems().contains(tginfo)) {
                    add(tginfo);
                }
            }
            else if (!getItems().contains(ti)) {
                add(ti);
            }
        }
    }
    
    /**
    * Notification specific add, which does NOT add the menu item
    * listener. Fires the 'item changed' event if the toolbar is
    * activated.<br>
    *
    * @param ti The toolbar contribution info object
    */
    public void addWithoutListener(PsToolbarItemInfo ti) {
        
        if (((IGate) TRACELOG).isLogging() && PfisLoggable.isLoggable(TRACELOG, 16512L)) {
            TRACELOG.entry(16512L, RAS_CLASS_NAME, RAS_ADD_WITHOUT_LISTENER, ti);
        }
        
        TMAssert.notNull(ti, "Toolbar info is null");
        // Changes of this item are not forwarded to the toolbar listeners.
        getItems().add(ti);
        
        // Fire notification if toolbar activated
        if (isActivated()) {
            getPcs().firePropertyChange("Menu or toolbar item changed", null, null);
        }
        if (((IGate) TRACELOG).isLogging() && PfisLoggable.isLoggable(TRACELOG, 16640L)) {
            TRACELOG.exit(16640L, RAS_CLASS_NAME, RAS_ADD_WITHOUT_LISTENER);
        }
    }
    
    /**
    * Removes an item from the List.<br>
    * @param ti Toolbar contribution
    */
    public void remove(PsToolbarItemInfo ti) {
        
        if (((IGate) TRACELOG).isLogging() && PfisLoggable.isLoggable(TRACELOG, 16512L)) {
            TRACELOG.entry(16512L, RAS_CLASS_NAME, RAS_REMOVE, ti);
        }
        
        TMAssert.notNull( ti, "Toolbar info is null");
        ti.removeMenuItemListener(this);
        // Vector.remove drops only the first element equal to ti.
        getItems().remove(ti);
        
        // Fire notification if toolbar activated
        if (isActivated()) {
            getPcs().firePropertyChange("Menu or toolbar item changed", null, null);
        }
        if (((IGate) TRACELOG).isLogging() && PfisLoggable.isLoggable(TRACELOG, 16640L)) {
            TRACELOG.exit(16640L, RAS_CLASS_NAME, RAS_REMOVE);
        }
    }
    
    /**
    * Removes all toolbar items from the List.<br>
    */
    public void removeAll() {
        // Finish from end to start
        for (int i=size()-1; i>=0; i--) {
            // Each call removes one element, so index i stays in range as the list shrinks; every
            // removal fires an event while activated.
            remove(getAt(i));
        }
    }
    
    /**
    * Notification specific removal, which does NOT remove the menu item
    * listener.<br>
    *
    * This method does not go recursively through deeper items
    *
    * @param ti The toolbar item info to remove
    */
    public void removeWithoutListener(PsToolbarItemInfo ti) {
        
        if (((IGate) TRACELOG).isLogging() && PfisLoggable.isLoggable(TRACELOG, 16512L)) {
            TRACELOG.entry(16512L, RAS_CLASS_NAME, RAS_REMOVE_WITHOUT_LISTENER, ti);
        }
        TMAssert.notNull(ti, "Toolbar info is null");
        
        // This differs from 'remove' since it doesn't remove the menu listener
        getItems().remove(ti);
        
        // Fire notification if toolbar activated
        if (isActivated()) {
            getPcs().firePropertyChange("Menu or toolbar item changed", null, null);
        }
        if (((IGate) TRACELOG).isLogging() && PfisLoggable.isLoggable(TRACELOG, 16640L)) {
            TRACELOG.exit(16640L, RAS_CLASS_NAME, RAS_REMOVE_WITHOUT_LISTENER);
        }
    }
    
    /**
    * Set the contribution. Removes the old possible contribution and
    * adds the contribution.<br>
    *
    * @param tc Contribution to initialize
    */
    public void set(PsToolbarContribution tc) { 
        // Old items lose their listener first. Passing this contribution itself leaves it empty,
        // because its items are removed before they are re-added.
        removeAll();
        if (tc != null) add(tc);
    }
    
    /**
    * Returns the list size.
    * @return List size.
    */
    public int size() {
        // Does not create the Vector, unlike getItems; a null list counts as 0 items.
        return (items_!=null ? items_.size() : 0);
    }
    
    /**
    * Returns the item at the given index. The index must be
    * in between <b>0</b> and <b>size() -1</b>.<br>
    *
    * @param i Index (integer between [0,size()-1])
    * @return The toolbar item info type
    */
    public PsToolbarItemInfo getAt(int i) {
        // An index outside 0..size()-1 throws ArrayIndexOutOfBoundsException from Vector.
        return (PsToolbarItemInfo)getItems().elementAt(i);
    }

    /////////////////////////////////////////////////////////////////////////////////////
    // Config listener handling support.
    /////////////////////////////////////////////////////////////////////////////////////

    /** 
    * Notifies the toolbar listeners that the items have changed.
    */
    public void notifyChanged() {
        // Fires regardless of the activation state.
        getPcs().firePropertyChange("Menu or toolbar item changed", null, null);
    }
    
    /*
    * Add a listener for toolbar listeners.
    * @param listener The property change listener
    */
    public void addToolbarListener(PropertyChangeListener listener) {
        getPcs().addPropertyChangeListener(listener);
    }
    /*
    * Remove a listener for toolbar listeners.
    * @param listener The property change listener
    */
    public void removeToolbarListener(PropertyChangeListener listener) {
        getPcs().removePropertyChangeListener(listener);
    }

    /////////////////////////////////////////////////////////////////////////////////////
    // Property change support.
    /////////////////////////////////////////////////////////////////////////////////////

    /**
    * Property changes of the items are forwarded to the toolbar listeners
    * while the toolbar is activated.<br>
    */
    public void propertyChange( PropertyChangeEvent pce ) {
        
        if (((IGate) TRACELOG).isLogging() && PfisLoggable.isLoggable(TRACELOG, 16512L)) {
            TRACELOG.entry( 16512L, RAS_CLASS_NAME, RAS_PROPERTY_CHANGE, pce );
        }

        // Forward the notification if the toolbar is activated
        if (isActivated()) {
            // The item's property name and values pass through unchanged.
            getPcs().firePropertyChange(pce.getPropertyName(),
            pce.getOldValue(),
            pce.getNewValue());
        }
        if (((IGate) TRACELOG).isLogging() && PfisLoggable.isLoggable(TRACELOG, 16640L)) {
            TRACELOG.exit( 16640L, RAS_CLASS_NAME, RAS_PROPERTY_CHANGE );
        }
    }  

    //-------------------------------------------------------------------------------
    // Generic method overrides
    //-------------------------------------------------------------------------------
    
    /**
    * Generates a string.<br>
    * @return String containing the class attributes
    */
    public String toString() { 
    
        StringBuffer s = new StringBuffer();
        
        // header
        s.append("PsToolbarContribution.toString()").append("; ");
        int i = 0;
        int whole = size();
        
        while (i < whole) {
            PsToolbarItemInfo ti = getAt(i);
            // Items are appended with no separator between them.
            s.append(ti.toString());
            i++;
        }
        return s.toString();
    }


    ///////////////////////////////////////////////////////////////////////////
    // Bean property handling.
    ///////////////////////////////////////////////////////////////////////////
        
    /** 
    * Gets toolbar items.<br>
    * @return List of toolbar items
    */
    protected Vector getItems() {
        if (items_ == null) {
            items_ = new Vector();
        }
        return items_;
    }

    /** 
    * Sets the toolbar items list.<br>
    * @param items Vector containing the toolbar items to set
    */
    public void setItems(Vector items) {
        // Stores the reference as given; no item listeners are added or removed and no event
        // fires.
        items_ = items;
    }

    /** 
    * Gets if toolbar activated - can fire notifications for item changes.<br>
    * @return Is toolbar activated.
    */
    public boolean isActivated() {
        return isActivated_;
    }

    /** 
    * Sets if toolbar activated.<br>
    * @param isActivated Is toolbar activated
    */
    public void setActivated(boolean isActivated) {
        // Changing the flag fires no event by itself; call notifyChanged to refresh listeners.
        isActivated_ = isActivated;
    }

    /** 
    * Gets the property change support class.<br>
    * @return Property change support class transferring events
    */
    public SwingPropertyChangeSupport getPcs() {
        return pcs_;
    }

    /** 
    * Sets the property change support.<br>
    * @param pcs Property change support to use in the class.
    */
    public void setPcs(SwingPropertyChangeSupport pcs) {
        // Listeners registered on the previous support are not carried over.
        pcs_ = pcs;
    }

  /** 
    * <p>Return the PsToolbarItemInfo java object associated with the given
    * action command.</p>
    * @param sActionCommand The ActionCommand
    * @return The PsToolbarItemInfo object for the given ActionCommand
    */ 
    public PsToolbarItemInfo getToolbarItemInfoForAction (String sActionCommand) {
        
        // Default to null.
        PsToolbarItemInfo tiInfo = null;

        // Get the toolbar items: each PsToolbarItemInfo has an ActionCommand to compare.
        Vector toolbarInfoVec = this.getItems();

        // Only top-level items are searched, not group children. The loop does not stop at a
        // match, so the last matching item wins; a null command matches nothing.
        for (int ii = 0; ii < toolbarInfoVec.size(); ii++) {

            PsToolbarItemInfo itemInfo = (PsToolbarItemInfo)(toolbarInfoVec.elementAt(ii));
            if (itemInfo.getActionCommand().equals(sActionCommand)) {
                tiInfo = itemInfo;
            }
        }

        return tiInfo;
    }

}
