/*
 * Swing date field made of a UIRestrictedTextField and a UICalendarButton placed side by side by
 * doLayout, with the text as the value's source. Text is parsed with the pattern named by the
 * user's format_date preference. Dates picked on the button, or reformatted when focus is lost,
 * are written back through UIUtil.getFormattedDate. Changes reach listeners added through
 * addPropertyChangeListener as "Date" property events, and once addDateErrorListener attaches the
 * document listener, every edit revalidates the field's error flag. vetoableChange applies the
 * same validity test to block a property change while the text is not a valid date.
 */
package com.syrerio.tbsm.ui.util.calendar;

import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.TMTextBundle;
import com.syrerio.tbsm.ui.util.UIRestrictedTextField;
import com.syrerio.tbsm.ui.util.UIUtil;
import com.syrerio.uif.controls.UFPanel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

/**
 * Date entry field with a calendar drop-down button next to it.
 */
public class UIDateField extends UFPanel implements ItemListener, FocusListener, DocumentListener, VetoableChangeListener {
    private static final String CLASS_NAME = UIDateField.class.getName();

	private UICalendarButton button;
	private UIRestrictedTextField field_;
	private Document entryFieldDocument_ = null;
	private PropertyChangeSupport listeners;
	/**
	 * Set while setDate replaces the text, so the removal half of that replacement does not fire a
	 * null "Date" event from removeUpdate.
	 */
	private boolean doNotManageTextRemoval = false;
	/**
	 * When false, setDate(null), setClear and a deselection on the button cannot empty the field.
	 */
	private boolean blankAllowed = true;
	/**
	 * Read only by formatInputDate.
	 */
	private TimeZone ivTimeZone = TimeZone.getDefault();
	private Date oldRightDate;
	/**
	 * Gates vetoableChange; when false nothing is vetoed.
	 */
	private boolean ivListenVetoableChenge = true;
	private String ivErrorMessage;

	public UIDateField() {
		setLayout(null);
		button = new UICalendarButton(this, false);
		button.addItemListener(this);
		field_ = new UIRestrictedTextField();
		field_.setColumns(12);
		field_.setRequired(false);
		// Kept so the DocumentListener callbacks can match their events to this field's document;
		// the listener itself is attached only by addDateErrorListener.
		entryFieldDocument_ = field_.getDocument();
		field_.addFocusListener(this);
		add(button);
		add(field_);
		setNotifyImmediately(true);
	}

	public void addDateErrorListener() {
		entryFieldDocument_.addDocumentListener(this);
	}

	public void addFieldPropertyListener(PropertyChangeListener listener) {
		field_.addPropertyChangeListener(listener);
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		// Created lazily here, so removePropertyChangeListener needs an earlier add, and every
		// fire site checks for null.
		if (listeners == null) {
			listeners = new PropertyChangeSupport(this);
		}
		listeners.addPropertyChangeListener(listener);
	}

	public void doLayout() {
		Rectangle bounds = getBounds();
		// The button takes a square of the panel's height on the right and the field takes the
		// rest: for 120 × 22 the field is 101 wide and the button starts at x 101 with width 20.
		field_.setBounds(0, 1, bounds.width - bounds.height + 3, bounds.height - 1);
		button.setBounds(bounds.width - bounds.height + 3, 1, bounds.height - 2, bounds.height);
	}

	// When focus is lost and the field holds a valid date, the date is
	// reformatted and the listeners are notified.
	public void focusGained(FocusEvent e) {
	}

	public void focusLost(FocusEvent e) {
		registerToDialog();
		Date enteredDate = parseInputDate(getDateAsString());

		if (enteredDate != null ) {
			// Parses the text again and rewrites it in the UIUtil display format; the event
			// carries the date parsed above. Invalid text is left as typed and nothing fires.
			setDate(getDate());

			if (listeners != null) {				
				listeners.firePropertyChange("Date", null, enteredDate);
			}
		}
		
	}

	/**
	 * Uses the four-digit-year SHORT locale format in the field's zone, which need not match the
	 * preference pattern that parseInputDate reads.
	 */
	public String formatInputDate(Date date) {
		UICustomDateFormat uiDate = new UICustomDateFormat(date);
		uiDate.setTimeZone(ivTimeZone);
		return uiDate.getCustomStringDate();
	}

	public Component getCustomEditor() {
		return this;
	}

	public Date getDate() {
	
		return parseInputDate(getDateAsString());
	}

	public String getDateAsString() {
		return field_.getText();
	}
 
	/**
	 *Used to return an error message, if any, for the current instance
	 *
	 *@return An error message
	 */
	public String getErrorMessage() {
		return ivErrorMessage;
	}

	public String getJavaInitializationString() {
		return "";
	}

	public Dimension getMinimumSize() {
		return new Dimension(14, 22);
	}

	public Dimension getPreferredSize() {
		return new Dimension(SwingUtilities.computeStringWidth(getFontMetrics(getFont()),
				"XXXXXXXXXXXX"), 22);
	}

	public String[] getTags() {
		return new String[1];
	}

	public Object getValue() {
		return this;
	}

	public boolean isEditable() {
		return field_.isEditable();
	}

	// field is enabled and editable and its text is not a valid date
	public boolean isInError() {
		// Returns true for an enabled, editable field whose text is not a valid date;
		// vetoableChange depends on this.
		if (!field_.isEnabled() || !field_.isEditable())
			return false;
		else if (getDate() != null)
			return false;
		else {
			System.out.println("ERROR isInError");
			return true;
		}
	}

	public boolean isPaintable() {
		return false;
	}

	public void itemStateChanged(ItemEvent ie) {
		registerToDialog();
		// With blanking disallowed a deselection is ignored; otherwise a SELECTED event carries
		// the picked Date and a DESELECTED one clears the field. Passing null as the old value
		// makes PropertyChangeSupport fire even when the date is unchanged.
		if (!blankAllowed && ie.getStateChange() == ItemEvent.DESELECTED) {
			return;
		}
		Date d = null;
		if (ie.getStateChange() == ItemEvent.SELECTED) {
			d = (Date) ie.getItem();
		}
		setDate(d);
		if (listeners != null) {
			listeners.firePropertyChange("Date", null, d);
		}
	}

	public void paintValue(Graphics arg0, Rectangle arg1) {
	}


	// take inputDateStr and return as Date (based on the chosen date format preference)
    public Date parseInputDate(String inputDateStr) {
        Date inputDate = null;
        
        TMTextBundle TMBundle = TMServices.getTextBundle();	
		// The preference defaults to "0", which makes the bundle key "s9010"; that key's text is
		// used as the SimpleDateFormat pattern.
		String formatIndex = TMServices.getPreference("format_date", "0");
		
		// look up the date format text for the chosen preference
		String inputDateFormat = TMBundle.getText("s901"+ formatIndex);
		
		DateFormat inputFormat = new SimpleDateFormat(inputDateFormat);
		// Empty and unparseable text both return null, which getDate, isInError and
		// validateDateField treat as an invalid date.
		if( inputDateStr.length() != 0 ) {
			try {
				inputDate     = inputFormat.parse(inputDateStr);			
			}
			catch(ParseException pe) {
				return inputDate;
			}
		}
        return inputDate;
    }

	private void registerToDialog() {
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		listeners.removePropertyChangeListener(listener);
	}

	// marks the field in error when its text is not a valid date
	public void validateDateField() {
		if (getDate() == null) {
			setError(true);
		}
		else
			setError(false);
	}
	public void changedUpdate(DocumentEvent arg0) {
		if (arg0.getDocument() == entryFieldDocument_)
			validateDateField();
	}

	public void insertUpdate(DocumentEvent arg0) {
		if (arg0.getDocument() == entryFieldDocument_)
			validateDateField();
	}

	public void removeUpdate(DocumentEvent arg0) {
		if (arg0.getDocument() == entryFieldDocument_)
			validateDateField();

		// Programmatic replacements from setDate stop here; when the user empties the field,
		// listeners get a "Date" event with a null value.
		if (doNotManageTextRemoval)
			return;
		if (field_.getText().equals(""))
			if (listeners != null) {
				listeners.firePropertyChange("Date", null, null );
			}
	}

	public void setClear() {
		if (blankAllowed) {
			field_.setText("");
		}
	}

	public void setConstrainDate(Date date) {
		button.setConstrainDate(date);
	}

	public void setDate(Date d) {
		if (d == null) {
			// With blanking disallowed, a null date leaves the old text unchanged.
			if (blankAllowed) {
				field_.setText("");
			} else {
				/* no-op, leave the old date */
				return;
			}
		} 
		else {
			Date myDate = new Date (d.getTime());
			myDate.setDate(d.getDate());
			oldRightDate = myDate;
			// setText replaces the text by a removal then an insertion, which would reach
			// removeUpdate with an empty field; the flag suppresses that null event.
			doNotManageTextRemoval = true;
			field_.setText(UIUtil.getFormattedDate(myDate));
			button.setDate(d);
			doNotManageTextRemoval = false;
		}
	}

   // private version of set date that shows the day after the given date in the text field.
	private void setDate(Date d, boolean date) {
		if (d == null) 
			return;
		else {

			Date newDate = new Date (d.getTime());
			newDate.setDate(d.getDate() + 1);

			UICustomDateFormat uiDate = new UICustomDateFormat(newDate);
			field_.setText(uiDate.getCustomStringDate());
			button.setDate(d);
		}
	}

	public void setDeselectionAllowed(boolean allowed) {
		blankAllowed = allowed;
	}

	public void setEditable(boolean editable) {
		field_.setEditable(editable);
	}

	public boolean isRequired() {
		return field_.isRequired();
	}

	public void setRequired(boolean required) {
		field_.setRequired(required);
	}

	public boolean isError() {
		return field_.isError();
	}

	public void setError(boolean inError) {
 		field_.setError(inError);
	}

	public void setEnabled(boolean enabled) {
		field_.setEnabled(enabled);
		button.setEnabled(enabled);
	}

	public void setListenVetoableChenge(boolean ivListenVetoableChenge) {
		this.ivListenVetoableChenge = ivListenVetoableChenge;
	}

	public void setMandatory(boolean mand) {
	}

	public void setNotifyImmediately(boolean notify) {
		button.setDismissOnSelection(notify);
	}

	public void setTimeZone(TimeZone tz) {
		ivTimeZone = tz;
	}

	public void setValue(Object newValue) {
	}

	public boolean supportsCustomEditor() {
		return true;
	}

	public void vetoableChange(PropertyChangeEvent evt) throws PropertyVetoException {
		// Uses isInError rather than the stored error flag, so a disabled or read-only field never
		// vetoes; the veto event names field_ as its source and keeps the original property name.
		if (ivListenVetoableChenge && isInError()) { // not isError()
			throw new PropertyVetoException(ivErrorMessage, new PropertyChangeEvent(field_, evt.getPropertyName(), null, null));
		}
	}
}
