package com.syrerio.tbsm.ui.external;

import com.syrerio.pfdk.uil.util.threadsafe.IUilSimplePropertyChangeSource;
import com.syrerio.pfdk.uil.util.threadsafe.UilSafePropertyChangeSupportForAWT;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;

/**
 *   This is a status line contribution group. It supports three status indicator
 *   styles: text, working and progress. The indicator also supports
 *   text messages, which may accompany any of the styles.
 *  <p>
 *   The text shown falls back to <b>DefaultText</b> when the text is set
 *   via <b>setText</b> to null or "".
 * <p>
 * The status indication is composed of the following
 * components:
 * <dl>
 *   <li>1.)  Visual indicator.<br>The visual indicator for progress style is a progress bar. 
 *   The visual indicator for working style is an animated indication.
 *	 <li>2.)  A text message field.
 *   The text message may be used in addition to any of the various indicator styles.
 *   <li>3.)  Start or stop of the progress.<br>The start information initiates a progress task. 
 *   The stop information is used for ending the task.
 *</dl>
* <p>
* Changes are reported to the registered property change listeners.
*/
public class PsStatusContribution implements IUilSimplePropertyChangeSource,
                                             ActionListener {

    /** Copyright header string */
    private static final String COPYRIGHT =
    "\n\nLicensed Materials - Property of IBM\n5724-C51\n" +
    "(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n\n" +
    "US Government Users Restricted Rights - Use, duplication, or\n" +
    "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

    // Various constants used in this class
    public static final String STYLE_TEXT     = "Style Text";
    /**
     * Style values are compared by reference in setIndicatorStyle, so callers should pass these
     * constants rather than strings built at run time.
     */
    public static final String STYLE_WORKING  = "Style Working";
    public static final String STYLE_PROGRESS = "Style Progress";
    public static final String STYLE_DEFAULT  = STYLE_TEXT;
    public static final int PROGRESS_DEFAULT_MINIMUM = 0;
    public static final int PROGRESS_DEFAULT_MAXIMUM = 100;
    
    public static final String PROP_SHOW = "Show";          // status becomes visible
    public static final String PROP_START = "Start";        // status progress is started
    public static final String PROP_STOP = "Stop";          // status progress is stopped

    /**
     * setValue(int) fires this name, setText fires PROP_TEXT_CHANGED and setValue(int, String)
     * fires PROP_VALUE_AND_TEXT_CHANGED, so listeners that care about text must handle both text
     * names.
     */
    public static final String PROP_VALUE_CHANGED = "Value changed";
    public static final String PROP_TEXT_CHANGED  = "Text changed";
    public static final String PROP_VALUE_AND_TEXT_CHANGED = "Value and text changed";
    
    public static final String PROP_STYLE_CHANGED = "Style changed";
    public static final String PROP_STOPPABLE_CHANGED = "Stoppable changed";
    public static final String PROP_STOP_REQUESTED = "Stop requested";

    // Properties managed by this class: change support, style, minimum,
    // maximum, value, started, stoppable, text.
    private UilSafePropertyChangeSupportForAWT pcs_ = null;
    private String style_ = STYLE_DEFAULT;
    private int min_ = PROGRESS_DEFAULT_MINIMUM;
    private int max_ = PROGRESS_DEFAULT_MAXIMUM;
    /**
     * The value starts at the minimum and is never clamped to the min..max range.
     */
    private int value_ = PROGRESS_DEFAULT_MINIMUM;
    private boolean isStarted_ = false;
    private boolean isStoppable_ = false;
    private String text_ = null;
    
    /*  DefaultText is initially set to null. After initialization it can
        be changed using method setDefaultText.  
        If text setting calls are done as "" or null, the text will be
        reset to DefaultText. */
    private String defaultText_ = null;

    // Use a separate "visible" flag to show the indicator.
    private boolean isVisible_ = false;
    
    /**
    * Constructs a status line contribution object with text style.
    */
    public PsStatusContribution() {
        // Text style with a null text; getText returns null until some text is set.
        this( STYLE_DEFAULT, null );
    }
    
    /**
    * Constructs a status line contribution object with progress style.
    */
    public PsStatusContribution(int min, int max, String message) {
        // The style and text are set first, then the range replaces the defaults; value starts at
        // min, e.g. (10, 50, msg) gives value 10. No event is fired while constructing.
        this( STYLE_PROGRESS, message );
        min_ = min;
        max_ = max;
        value_ = min;
    }
    
    /**
    * Constructs a status line contribution object with defined style and text.
    */
    public PsStatusContribution(String style, String message) {
        // Runs before pcs_ exists, so it must stay a plain assignment; setIndicatorStyle never
        // fires an event.
        setIndicatorStyle(style);
        if (message != null) {
            text_ = message;
        }
        // Created last; the public setters fire through pcs_, so none of them may be called from a
        // constructor before this line.
        pcs_ = new UilSafePropertyChangeSupportForAWT(this);
    }

    //---------------------------------------------------------------------------------
    // Inherited methods of superclass
    //---------------------------------------------------------------------------------

    /**
    * Action listener to handle a status indicator stop request. This is forwarded
    * to the listeners as a stop request.
    */
    public void actionPerformed(ActionEvent e) {
        
        // Stop requests are dropped unless the progress is both stoppable and currently started.
        if (isStoppable() && isStarted()) {
            // Every event carries null as the old value and this contribution as the new value;
            // listeners read the current state from the source object.
            pcs_.firePropertyChange(PROP_STOP_REQUESTED, null, this);
        }
    }
    
    /**
    * Adds a listener for changes.
    */
    public void addPropertyChangeListener(PropertyChangeListener l) {
        pcs_.addPropertyChangeListener(l);
    }
    
    //---------------------------------------------------------------------------------
    // Public type-dependent queries
    //---------------------------------------------------------------------------------
    
    /**
    * Returns the status indicator style.
    * @return style.
    * @see #STYLE_DEFAULT
    * @see #STYLE_PROGRESS
    * @see #STYLE_WORKING
    */
    public String getIndicatorStyle() {
        return style_;
    }
    
    /**
    * Returns the maximum value of the indicator object.
    * @return maximum.
    */
    public int getMaximum() {
        return max_;
    }
    
    /**
    * Returns the minimum value of the indicator object.
    * @return minimum.
    */
    public int getMinimum() {
        return min_;
    }

    /**
    * Returns the indicator object text.
    */
    public String getText() {
        return text_;
    }

    /**
    * Returns the indicator object value.
    * @return value.
    */
    public int getValue() {
        return value_;
    }
    
    /**
    * Returns <b>true</b> if the indicator object is currently shown.
    * @return true if shown.
    */
    public boolean isIndicatorVisible() {
        return isVisible_;
    }

    /**
    * Returns <b>true</b> if the status progress display is currently active.
    * @return true if started.
    */
    public boolean isStarted() {
        return isStarted_;
    }

    /**
    * Returns <b>true</b> if the progress update can be stopped.
    * @return true if stoppable.
    */
    public boolean isStoppable() {
        return isStoppable_;
    }

    /**
    * Removes the listener from registered ones.
    */
    public void removePropertyChangeListener(PropertyChangeListener l) {
        pcs_.removePropertyChangeListener(l);
    }
    
    //---------------------------------------------------------------------------------
    // Public type-dependent updates
    //---------------------------------------------------------------------------------
    
    /**
    * Validates the style. Sets the valid indicator style.
    * @param style new style to use.
    */
    private void setIndicatorStyle(String style) {
        // Comparison is by reference: only the STYLE_ constants or identical interned literals
        // pass. Null or any other string falls back to STYLE_DEFAULT.
        if ((style == STYLE_TEXT) || (style == STYLE_WORKING) || (style == STYLE_PROGRESS)) {
            style_ = style;
        } else {
            style_ = STYLE_DEFAULT;
        }
    }
    
    /**
    * Sets the indicator style to use with progress.
    * @param min minimum value for progress.
    * @param max maximum value for progress.
    * @param message text to show.
    * @see #STYLE_PROGRESS
    */
    public void setIndicatorStyleToProgress(int min, int max, String message) {
        // Nothing happens when the style is already progress, so new min, max and message are
        // ignored and no event fires. Use setMinimum, setMaximum and setValue instead.
        if (!(style_ == STYLE_PROGRESS)) {
            setIndicatorStyle(STYLE_PROGRESS);
            min_ = min;
            max_ = max;
            value_ = min;
            if (message != null) {
                text_ = message;
            }
            pcs_.firePropertyChange(PROP_STYLE_CHANGED, null, this);
        }
    }

    /**
    * Sets the indicator style to a simple text style.
    * @param message text to show.
    * @see #STYLE_TEXT
    */
    public void setIndicatorStyleToText(String message) {
        if (!(style_ == STYLE_TEXT)) {
            setIndicatorStyle(STYLE_TEXT);
            if (message != null) {
                text_ = message;
            }
            pcs_.firePropertyChange(PROP_STYLE_CHANGED, null, this);
        }
    }

    /**
    * Sets the indicator style to use with some working indication.
    * @param message text to show.
    * @see #STYLE_WORKING
    */
    public void setIndicatorStyleToWorking(String message) {
        if (!(style_ == STYLE_WORKING)) {
            setIndicatorStyle(STYLE_WORKING);
            if (message != null) {
                text_ = message;
            }
            pcs_.firePropertyChange(PROP_STYLE_CHANGED, null, this);
        }
    }

    /**
    * Sets the visibility of the indicator.
    * @param isVisible <b>true</b> if indicator must be shown.
    */
    public void setIndicatorVisible(boolean isVisible) {

        isVisible_ = isVisible;
        // Fires even when the visibility did not change.
        pcs_.firePropertyChange(PROP_SHOW, null, this);
    }

    /**
    * Sets the maximum value of the indicator object.
    * @param max new maximum value.
    */
    public void setMaximum(int max) {
        // No event and no check against the minimum or the current value; listeners see the new
        // bound only at their next notification.
        max_ = max;
    }

    /**
    * Sets the minimum value of the indicator object.
    * @param min new minimum value.
    */
    public void setMinimum(int min) {
        min_ = min;
    }

    /**
    * Changes the stoppable state of the progress display.
    * @param isStoppable Is the progress update stoppable?
    */
    public void setStoppable(boolean isStoppable) {
        // Fires even when the flag did not change.
        isStoppable_ = isStoppable;
        pcs_.firePropertyChange(PROP_STOPPABLE_CHANGED, null, this);
    }

    /**
    * Sets the indicator object text, which then will be shown
    * when the status is updated.
    * @param text new text - if null or "", the defaultText is used.
    * @see #setDefaultText
    * @see #getDefaultText
    */
    public void setText(String text) {
        
        if (text != null) {
            text_ = text;
        } else {
            text_ = "";
        }

        // Null becomes "", and "" becomes the default text only if one is set. With no default
        // text, "" is stored and shown.
        if (text_.equals("") && (defaultText_ != null)) {
            text_ = defaultText_;
        }

        pcs_.firePropertyChange(PROP_TEXT_CHANGED, null, this);
    }

    /**
    * Sets the value of the indicator object.
    * @param value new value.
    */
    public void setValue(int value) {
        value_ = value;
        pcs_.firePropertyChange(PROP_VALUE_CHANGED, null, this);
    }

    /**
    * Changes both the value and the text message in one step.
    * @param value The new value
    * @param text New status text.  If set to null, the text is set to "".
    * @see #setValue(int)
    * @see #setText(String)
    */
    public void setValue(int value, String text) {
        // Unlike setText, the default text is never applied here; a null text is stored as "".
        value_ = value;
        if (text != null) {
            text_ = text;
        } else {
            text_ = "";
        }
        pcs_.firePropertyChange(PROP_VALUE_AND_TEXT_CHANGED, null, this);
    }

    /**
    * Starts the progress display. Fires the start notifications.
    */
    public void start() {
        start(null);
    }

    /**
    * Starts the progress display. Fires the start notifications.
    * @param message Initial status message for progress display.
    *                null=no change in display.
    */
    public void start(String message) {

        // A second start while started is ignored, including its message. Visibility is set
        // without a PROP_SHOW event; listeners learn of it from PROP_START.
        if (!isStarted_) {
            isStarted_ = true;
            isVisible_ = true;
            
            // Handle text messages setting
            if (message != null) {
                text_ = message;
            }
            pcs_.firePropertyChange(PROP_START, null, this);
        }
    }

    /**
    * Stops the progress display. Fires the stop notification.
    */
    public void stop() {
        stop(null);
    }

    /**
    * Stops the progress display.
    * Sets the progress to maximum. Fires the stop notification.
    * @param message Final state (success/failure) message.
    *               null=no change to final message.  
    */
    public void stop(String message) {

        // Stop without a prior start does nothing. Visibility is left unchanged.
        if (isStarted_) {
            isStarted_ = false;
            // The display finishes at the maximum, e.g. range 0..100 ends at 100, whatever the
            // last reported value was.
            value_ = max_;

            if (message != null) {
                text_ = message;
            }

            // text_ can still be null here when no text was ever given, so both null and "" fall
            // back to the default text.
            if ((text_ == null || text_.equals("")) && (defaultText_ != null)) {
                text_ = defaultText_;
            }

            pcs_.firePropertyChange(PROP_STOP, null, this);
        }
    }


    /**
     * The getter to defaultText.
     */
    public String getDefaultText() {
        return defaultText_;
    }

    /**
     * The setter to defaultText.
     */
    public void setDefaultText(String defaultText) {
        // Neither changes the current text nor fires; the new default applies at the next setText
        // or stop.
        defaultText_ = defaultText;
    }

}
