package com.syrerio.tbsm.ui.external;

import com.syrerio.pfdk.uil.util.threadsafe.IUilSimplePropertyChangeSource;
import com.syrerio.pfdk.uil.util.threadsafe.UilSafePropertyChangeSupportForAWT;

import java.beans.PropertyChangeListener;

/**
 * An instance of this object is used to describe the
 * information contributed to the info area display
 * Currently, that's just a text string.
 */
public class PsInfoContribution implements IUilSimplePropertyChangeSource  
{
   /**
     * There have been changes to "text"
     */
    public static final String PROP_TEXT_CHANGED = "Text changed";
    // The property change support.
    private UilSafePropertyChangeSupportForAWT pcs_ = null;
    // "text" contributed to the info area display.
    private String text_ = null;
    /**
     * Constructor
     */
    public PsInfoContribution() 
    {
        // The only one-argument constructor takes a String, so a bare null needs no cast.
        this(null);
    }
    /**
     * Constructor
     */
    public PsInfoContribution(String text) 
    {
        if ( text != null)
        {
            text_ = text;
        }

        // The constructor fires no event for the initial text.
        pcs_ = new UilSafePropertyChangeSupportForAWT(this);
    }
    /**
     * Add a property change listener.
     */
    public void addPropertyChangeListener(PropertyChangeListener l) 
    {
        pcs_.addPropertyChangeListener(l);
    }
    /**
     * Returns the text contributed to the info area display.
     */
    public String getText() 
    {
        return text_;
    }
    /**
     * Remove a property change listener.
     */
       public void removePropertyChangeListener(PropertyChangeListener l) 
       {
           pcs_.removePropertyChangeListener(l);
       }
       
       /**
        * Set the text for the info area display.
        */
       public void setText(String text)
       {
           text_ = text;   
           // The event carries this contribution rather than the text, and its old value is always
           // null. Listeners must call getText() for the new value.
           pcs_.firePropertyChange(PROP_TEXT_CHANGED, null, this);
       }


} 

// End of PsInfoContribution
