package com.syrerio.tbsm.ui.external;

import com.syrerio.pfdk.uil.util.threadsafe.IUilSimplePropertyChangeSource;
import com.syrerio.pfdk.uil.util.threadsafe.UilSafePropertyChangeSupportForAWT;

import java.beans.PropertyChangeListener;

/**
 * <p>Title: PsTitleContribution.java</p><p/>
 * <p>Description: To be used by an application to determine what is shown in the
 * title bar. An
 * application can instantiate a single instance of this type and give it to the
 * frame window.
 * Various components can then marshal the main frame window to change the title.
 * Changes are reported to the registered property change listeners.</p>
 */
public class PsTitleContribution implements IUilSimplePropertyChangeSource
{

    /**
     * Property name to be supplied with property change event types.
     */
    public static final String PROP_TEXT_CHANGED = "Text changed";

    private UilSafePropertyChangeSupportForAWT pcs_ = null;
    /**
     * Null unless text was supplied. setText(null) returns it to null.
     */
    private String text_ = null;

    /**
     * Constructs an instance of the title contribution object with no text.
     */
    public PsTitleContribution()
    {
        this(null);
    }

    /**
     * Constructs an instance of the title contribution object with the dynamic
     * text to be used in the title bar.
     * @param text the text to use in the title bar
     */
    public PsTitleContribution(String text)
    {
        super();
        if (text != null)
        {
            text_ = text; // Use this text in the title, if supplied
        }
        pcs_ = new UilSafePropertyChangeSupportForAWT(this);
    }

    /**
     * Add an property change listener.
     * @param listener the property Listener to add
     */
    public void addPropertyChangeListener(PropertyChangeListener listener)
    {
        pcs_.addPropertyChangeListener(listener);
    }

    /**
     * Get the text the contribution is maintaining for use within the
     * titlebar.
     * @return a string which might be null
     */
    public String getText()
    {
        return text_;
    }

    /**
     * Remove the property changes listener.
     * @param listener the property listener to remove
     */
    public void removePropertyChangeListener(PropertyChangeListener listener)
    {
        pcs_.removePropertyChangeListener(listener);
    }

    /**
     * Set the text the title contribution is to display.
     * @param text a string which might be null
     */
    public void setText(String text)
    {
        String newText = null;
        // The previous text travels as the event's old value, while the new value is this object
        // rather than the new string.
        String oldText = text_;
        if (text != null)
        {
            newText = text;
        }
        else
        {
            // A null text is kept as null, unlike the status contribution, which stores an empty
            // string.
            newText = null;
        }
        text_ = newText;
        pcs_.firePropertyChange(PROP_TEXT_CHANGED, oldText, this);
    }

}
