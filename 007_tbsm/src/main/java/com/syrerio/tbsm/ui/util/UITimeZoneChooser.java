package com.syrerio.tbsm.ui.util;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.common.nls.TMTextBundle;

import java.awt.LayoutManager;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JPanel;

/**
 * Panel for choosing a timezone and displaying its current time.
 */
public class UITimeZoneChooser extends JPanel implements MessageConstants, TMConstants 
{
	// Copyright
	// -------------------------------------------------------------------------
	private final static String COPYRIGHT =
	"\n\nLicensed Materials - Property of Example Vendor\n" +
	"5724-C51\n" +
	"(C) Copyright by Example Vendor 2001, 2003.  " +
	"All rights reserved.\n\n" +
	"US Government Users Restricted Rights - " +
	"Use, duplication, or\ndisclosure restricted by " +
	"GSA ADP Schedule Contract with Example Vendor.\n\n";
	
	// Attributes
	// -------------------------------------------------------------------------
	private static final String CLASS_NAME = UITimeZoneChooser.class.getName();
	/**
	 * Property name fired with the selected timezone ID as new value and null as old value.
	 */
	public static final String TIMEZONE_SELECTED = "TIMEZONE_SELECTED";

	// Main components
	private UILabeledComboBox ivjTimeZone = null;

	// Formatters for displaying the time the current timezone time
	private static transient SimpleDateFormat gmtFormatter_ = new SimpleDateFormat("zzz");
	private static transient DateFormat timeFormatter_ = null;
	
	// The ID of the timezone selected on initialization
	private transient String initialTimeZoneID_ = null;

	// Displays current time information based on selection in combobox
	private UILabel ivjCurrentTime = null;
/**
 * UITimeZoneChooser constructor comment.
 */
public UITimeZoneChooser() {
	super();
	// Only this constructor lays out the children and loads the timezone model. The other
	// constructors leave the panel empty.
	initialize();
}
/**
 * UITimeZoneChooser constructor comment.
 * @param layout java.awt.LayoutManager
 */
public UITimeZoneChooser(LayoutManager layout) {
	super(layout);
}
/**
 * UITimeZoneChooser constructor comment.
 * @param layout java.awt.LayoutManager
 * @param isDoubleBuffered boolean
 */
public UITimeZoneChooser(LayoutManager layout, boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
}
/**
 * UITimeZoneChooser constructor comment.
 * @param isDoubleBuffered boolean
 */
public UITimeZoneChooser(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
}
private static void getBuilderData() {  
}
/**
 * Builds the combobox model with one display string per available timezone.
 * @return javax.swing.ComboBoxModel
 */
private static ComboBoxModel getComboBoxModelforTimeZones() 
{
	DefaultComboBoxModel model = null;
	try 
	{
		// Build a vector of strings from the list of timezones.
		Vector v = new Vector();
		String[] javaTimeZones = TimeZone.getAvailableIDs();
		for(int i = 0; i < javaTimeZones.length; i++) 
		{
			TimeZoneData data = null;
			String displayName = "";
			try 
			{
				data = getTimeZoneData(javaTimeZones[i]);
				displayName = getText("s7071", data);
			} 
			catch(Exception e) {}
			// An entry is added for every ID, even an empty string when its data fails. This keeps
			// combobox index i matching TimeZone.getAvailableIDs()[i], which getTimeZoneID_ relies
			// on.
			v.add(displayName);
		}
	
		// Create the combobox model from the vector of strings.
		model = new DefaultComboBoxModel(v);
		
	} 
	catch(Exception e) {}
	if (model == null) 
	{
		model = new DefaultComboBoxModel();
	}
	return model;
}
/**
 * Return the CurrentTime property value.
 * @return com.syrerio.tbsm.ui.util.UILabel
 */
private UILabel getCurrentTime() {
	if (ivjCurrentTime == null) {
		try {
			ivjCurrentTime = new com.syrerio.tbsm.ui.util.UILabel();
			ivjCurrentTime.setName("CurrentTime");
			// The placeholders {6} and {4} give the formatted time, then the long name that
			// reflects whether DST is in effect now.
			ivjCurrentTime.setText("I18N:UITimeZoneChooser_Timezone_CurrentTime=The time is {6} {4}.");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCurrentTime;
}
/**
 * Formats the text for <em>key</em> with the timezone data as parameters.
 * @param key java.lang.String
 * @param data TimeZoneData
 */
private static String getText(String key, TimeZoneData data) 
{
	String rtn = null;
	try 
	{
		// Argument order fixes the message placeholders: {0} gmt, {1} short name, {2} long name,
		// {3} short DST-aware name, {4} long DST-aware name, {5} ID, {6} current time, {7}
		// usesDST, {8} inDST. A null data makes this throw, and the result is "".
		rtn = TMServices.getTextBundle().getText(key, 
			new Object[] {
				data.gmt, data.shortTimeZone, data.longTimeZone, 
				data.shortTimeZoneDST, data.longTimeZoneDST, 
				data.javaTimeZoneID, data.currentTime, 
				data.usesDST, data.inDST });
	} 
	catch(Exception e) 
	{
		rtn = "";
	}
	return rtn;
}
/**
 * Returns the time formatter based on the time format preference.
 * @return java.text.DateFormat
 */
private static DateFormat getTimeFormatter() 
{
	// Built once per class load, so a later change to the time format preference is not picked up.
	if (timeFormatter_ == null) 
	{
		try 
		{
			TMTextBundle bundle = TMServices.getTextBundle();
			String preferredTimeFormat = TMServices.getPreference(
				"format_time", "0");
			// The key is "s900" plus the preference value, so preference "0" reads key "s9000".
			String pattern = bundle.getText(
				"s900" + preferredTimeFormat);
			timeFormatter_ = new SimpleDateFormat(pattern);
		}
		catch(Exception e)
		{
			// An empty pattern formats every time as an empty string.
			timeFormatter_ = new SimpleDateFormat("");
		}
	}
	return timeFormatter_;
}
/**
 * Return the TimeZone property value.
 * @return com.syrerio.tbsm.ui.util.UILabeledComboBox
 */
private UILabeledComboBox getTimeZone() {
	if (ivjTimeZone == null) {
		try {
			ivjTimeZone = new com.syrerio.tbsm.ui.util.UILabeledComboBox();
			ivjTimeZone.setName("TimeZone");
			ivjTimeZone.setLabelText("I18N:UITimeZoneChooser_TIMEZONE=Time zone");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTimeZone;
}
/**
 * Collects the display data for a timezone.
 * @return TimeZoneData the data, or null on failure
 * @param timeZoneID java.lang.String
 */
private static TimeZoneData getTimeZoneData(String timeZoneID) 
{
	TimeZoneData data = null;
	try 
	{
		data = new TimeZoneData();
		data.javaTimeZoneID = timeZoneID;
		TimeZone timeZone = TimeZone.getTimeZone(timeZoneID);
		Date now = new Date();
		// The clone keeps the zone's real ID intact. The made-up ID has no display name, so the
		// "zzz" pattern prints the zone's offset form, such as GMT-05:00.
		TimeZone gmtTimeZone = (TimeZone)timeZone.clone();
		gmtTimeZone.setID("???");
		// The formatter is static and shared, so its zone is set right before each format call.
		gmtFormatter_.setTimeZone(gmtTimeZone);
		data.gmt = gmtFormatter_.format(now);
		data.shortTimeZone = 
			timeZone.getDisplayName(false, TimeZone.SHORT);
		data.longTimeZone = 
			timeZone.getDisplayName(false, TimeZone.LONG);
		boolean inDst = timeZone.inDaylightTime(now);
		data.shortTimeZoneDST = 
			timeZone.getDisplayName(inDst, TimeZone.SHORT);
		data.longTimeZoneDST = 
			timeZone.getDisplayName(inDst, TimeZone.LONG);
		DateFormat timeFormatter = getTimeFormatter();
		timeFormatter.setTimeZone(timeZone);
		data.currentTime = timeFormatter.format(now);
		String dstText = TMServices.getTextBundle().
			getText("s7072");
		data.usesDST = timeZone.useDaylightTime() ? dstText : "";
		data.inDST = inDst ? dstText : "";
	}
	catch(Exception e) 
	{
		data = null;
	}
	return data;
}
/**
 * Returns the ID of the selected timezone
 * @return java.lang.String
 */
public String getTimeZoneID() 
{
	String rtn = null;
	try { rtn = getTimeZoneID_(); } catch(Exception e) {}
	// With no selection, this falls back to the ID last passed to setTimeZoneID, which may be
	// null.
	if (rtn == null) rtn = initialTimeZoneID_;
	return rtn;
}
/**
 * Returns the ID of the selected timezone or null
 * @return java.lang.String
 */
private String getTimeZoneID_() 
{
	String id = null;
	try 
	{
		int selectedIndex = getTimeZone().getComboBox().getSelectedIndex();
		String[] availableIDs = TimeZone.getAvailableIDs();
		// Maps the combobox index back to an ID by position, so the model order must stay the
		// getAvailableIDs order. With no selection the index is -1, the lookup throws, and null is
		// returned.
		id = availableIDs[selectedIndex];
	}
	catch(Exception e) {}
	return id;
}
/**
 * Returns the index of the timezone ID in the available IDs, or -1.
 * @return int
 * @param id java.lang.String
 */
private static int getTimeZoneIndex(String id) 
{
	int index = -1;
	try 
	{
		if (id != null) 
		{
			String[] availableIDs = TimeZone.getAvailableIDs();
			for(int i = 0; i < availableIDs.length; i++) 
			{
				if (availableIDs[i].equals(id)) 
				{
					index = i;
					break;
				}
			}
		}
	}
	catch(Exception e) 
	{
		index = -1;
	}
	return index;
}
private void handleException(java.lang.Throwable exception) {
}
/**
 * Loads the timezones into the combobox and listens for selections.
 */
private void initData() 
{
	JComboBox comboBox = getTimeZone().getComboBox();
	comboBox.setModel(getComboBoxModelforTimeZones());
	// Listen for selection and deselection changes so
	// that you can dynamically update the current time
	// dependent on the selected timezone. (No need to
	// listen for model changes because the model is
	// set once).
	comboBox.addItemListener(
		new ItemListener() 
		{
			public void itemStateChanged(ItemEvent e) 
			{
				JComboBox comboBox = (JComboBox)e.getSource();
				int stateChange = e.getStateChange();
				if (stateChange == ItemEvent.DESELECTED) 
				{
					// A null ID makes getTimeZoneData return null, so the label is cleared and no
					// property change fires. Switching entries sends DESELECTED and then SELECTED.
					updateCurrentTime(null);
				}
				else if (stateChange == ItemEvent.SELECTED) 
				{
					String id = getTimeZoneID_();
					updateCurrentTime(id);
				}
			}
		});
	// The model selects its first entry before the listener exists, so show it now.
	updateCurrentTime(getTimeZoneID_());
}
/**
 * Lays out the components and loads the data.
 */
private void initialize() {
	try {
		setName("UITimeZoneChooser");
		setLayout(new java.awt.GridBagLayout());
		setSize(297, 182);
		java.awt.GridBagConstraints constraintsTimeZone = new java.awt.GridBagConstraints();
		constraintsTimeZone.gridx = 0; constraintsTimeZone.gridy = 0;
		constraintsTimeZone.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsTimeZone.weightx = 1.0;
		constraintsTimeZone.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getTimeZone(), constraintsTimeZone);
		java.awt.GridBagConstraints constraintsCurrentTime = new java.awt.GridBagConstraints();
		constraintsCurrentTime.gridx = 0; constraintsCurrentTime.gridy = 1;
		constraintsCurrentTime.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsCurrentTime.weightx = 1.0;
		constraintsCurrentTime.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getCurrentTime(), constraintsCurrentTime);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	initData();
}
/**
 * main entrypoint - starts the part when it is run as an application
 * @param args java.lang.String[]
 */
public static void main(java.lang.String[] args) {
	try {
		javax.swing.JFrame frame = new javax.swing.JFrame();
		UITimeZoneChooser aUITimeZoneChooser;
		aUITimeZoneChooser = new com.syrerio.tbsm.ui.util.UITimeZoneChooser();
		frame.setContentPane(aUITimeZoneChooser);
		frame.setSize(aUITimeZoneChooser.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		frame.show();
		java.awt.Insets insets = frame.getInsets();
		// Grows the frame by its decorations so the content area keeps the panel's size.
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
/**
 * Selects the timezone with the given ID.
 * @param timeZoneID java.lang.String
 */
public void setTimeZoneID(String timeZoneID) 
{
	// Save the initial timezone ID in case it changes
	// after this call.
	initialTimeZoneID_ = timeZoneID;
	// An unknown or null ID leaves the selection unchanged, but it is still kept as the fallback.
	// Selecting an index fires the item listener, which updates the label and fires
	// TIMEZONE_SELECTED.
	int i = getTimeZoneIndex(timeZoneID);
	if (i >= 0) 
	{
		try
		{
			JComboBox comboBox = getTimeZone().getComboBox();
			if (comboBox.getSelectedIndex() == i) updateCurrentTime(timeZoneID);
			else comboBox.setSelectedIndex(i);
		}
		catch(Exception e) {}
	}
}
/**
 * Updates the current time label for the timezone ID.
 * @param id java.lang.String
 */
private void updateCurrentTime(String id) 
{
	UILabel label = getCurrentTime();
	String text = "";
	try 
	{
		text = getText("s7073", getTimeZoneData(id));
	} 
	catch(Exception e) {}
	label.setText(text);
	if (id != null) 
	{
		// The property change will be generated with a
		// null old value and the new value will be the ID.
		firePropertyChange(TIMEZONE_SELECTED, null, id);
	}
}

static class TimeZoneData {
	
	String gmt = null;
	String shortTimeZone = null;
	String longTimeZone = null;
	String shortTimeZoneDST = null;
	String longTimeZoneDST = null;
	String javaTimeZoneID = null;
	String currentTime = null;
	String usesDST = null;
	String inDST = null;
}
}
