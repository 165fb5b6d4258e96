package com.syrerio.tbsm.ui.view;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.ui.wam.PsWorkAreaManager;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * This singleton provides access to a perceived singleton UIToolTipPreferences
 * object.  <p>
 * This object (class field) will be set to null upon any workspace change
 * reported by the work area manager.  All references to the old preferences
 * are dropped.
 * <p>
 * Whenever the preferences object is accessed, a check is performed to see if
 * the object is extant.  If not, it is lazy constructed.
 */
public class UIToolTipPreferencesOperListener extends UIToolTipPreferencesOper
        implements TMConstants, PropertyChangeListener {
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n" +
    "5724-C51\n" +
    "(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n" +
    "\nUS Government Users Restricted Rights - Use, duplication, or\n" +
    "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

    private static final String CLASS_NAME = UIToolTipPreferencesOperListener.class.getName();
    
    /**
     * The one shared instance. It is null until the first getToolTipPreferences call, and again
     * after every property change from the work area manager.
     */
    private static UIToolTipPreferencesOperListener operListener_ = null;
    
    /**
     * Private constructor
     */
    private UIToolTipPreferencesOperListener() {
        // Each new instance registers itself once. getToolTipPreferences builds a new instance
        // only when the field is null, so only the current instance is registered.
        listen();
    }
    
    /**
     * Listen for changes, get called back.
     */
    private void listen() {
        ( TMServices.getServices().getWorkAreaManager()).addPropertyChangeListener(this);
    }
    
    /**
     * Called back on an event from the work area manager.
     * The listener is removed and the object is reset to null.
     */
    public void propertyChange( PropertyChangeEvent pce ) {       
        if ( ((IGate) Loggers.Trace).isLogging() ) {
            Loggers.Trace.text( TMConstants.RAS_DEBUG1, CLASS_NAME, "propertyChange",
                                  "propertyName=" + pce.getPropertyName());
        }    
        // The event source is assumed to be the work area manager. Removing this listener keeps
        // the discarded instance from handling further events.
        PsWorkAreaManager wam = (PsWorkAreaManager) pce.getSource();
        if ( wam != null ) {
            wam.removePropertyChangeListener(this);
        }    
        // Any property change resets the field, whatever its name. The next getToolTipPreferences
        // call then builds a new instance, and that instance registers again.
        setOperListener(null);
    }
    
    /**
     * @return The UIToolTipPreferences object.
     */
    public static UIToolTipPreferences getToolTipPreferences() {
        if ( operListener_ == null ) {
            setOperListener(new UIToolTipPreferencesOperListener());
        } 
        return operListener_;
    }
    
    /**
     * @param newListener New UIToolTipPreferencesOperListener
     */
    private static void setOperListener( UIToolTipPreferencesOperListener newListener ) {
        operListener_ = newListener;
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so callers
     * need no throws clause.
     */
    static Class classForName( String className ) {
        try {
            return Class.forName( className );
        } catch( ClassNotFoundException e ) {
            throw new NoClassDefFoundError( e.getMessage() );
        } 
    } 
}
