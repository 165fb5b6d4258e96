package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.TMAttributes;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMFeature;
import com.syrerio.tbsm.common.TMGenericData;
import com.syrerio.tbsm.common.TMParameterValue;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JPanel;

/**
 * This class creates the interval/response timeout group panel.
 */
public class UIGroupIntervalResponseTimeout
	extends JPanel
	implements MessageConstants, TMConstants
{
	private final static String COPYRIGHT = 
		"\n\nLicensed Materials - Property of Example Corp\n" + 
		"5724-C51\n" +
		"(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\n" +
		"US Government Users Restricted Rights - Use, duplication, or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";	
	private final static String CLASS_NAME = UIGroupIntervalResponseTimeout.class.getName();

	private com.syrerio.tbsm.ui.util.UILabeledTitlePanel ivjUILabeledTitlePanelHeartbeat = null;
	private int heartbeatSettingsTimeIntervalHourOld_ = 0;
	private int heartbeatSettingsTimeIntervalMinuteOld_ = 0;
	private int heartbeatSettingsResponseTimeHourOld_ = 0;
	private int heartbeatSettingsResponseTimeMinuteOld_ = 0;
	private com.syrerio.tbsm.ui.util.UILabeledTimeChooser ivjUILabeledTimeChooserTimeInterval = null;
	private com.syrerio.tbsm.ui.util.UILabeledTimeChooser ivjUILabeledTimeChooserTimeIntervalTwo = null;
	private com.syrerio.tbsm.ui.util.UIGuiGridSpacer ivjUIGuiGridSpacer1 = null;
	private TMResource tmResource_ = null;

/**
 * UIGroupIntervalResponseTimeout constructor.
 */
public UIGroupIntervalResponseTimeout() {
	super();
	initialize();
}

/**
 * Initializes the layout of the panel.
 */
private void initialize() 
{
	try {
		setLayout(new java.awt.BorderLayout());
		add(getUILabeledTitlePanelHeartbeat(), 0);
	} catch (java.lang.Throwable ivjExc) {
		// handleException does nothing, so a failure while building the panel leaves it partly
		// built without notice.
		handleException(ivjExc);
	}
}

/**
 * Ignores exceptions raised while building the GUI.
 */
private void handleException(java.lang.Throwable exception) {
}

/**
 * The getUILabeledTitlePanelHeartbeat method creates the UILabeledTitlePanel
 * for the interval/response timeout group.
 * @return com.syrerio.tbsm.ui.util.UILabeledTitlePanel
 */
private com.syrerio.tbsm.ui.util.UILabeledTitlePanel getUILabeledTitlePanelHeartbeat() 
{
	if (ivjUILabeledTitlePanelHeartbeat == null) 
	{
		try {
			ivjUILabeledTitlePanelHeartbeat = new com.syrerio.tbsm.ui.util.UILabeledTitlePanel();
			ivjUILabeledTitlePanelHeartbeat.setTitle("I18N:UIGroupIntervalResponseTimeout_TITLE=Heartbeat Information");
			GridBagConstraints gridbagConstraints = new GridBagConstraints();
			gridbagConstraints.gridx = 0;
			gridbagConstraints.gridy = 0;
			gridbagConstraints.fill = GridBagConstraints.HORIZONTAL;
			gridbagConstraints.insets = new Insets(4, 4, 4, 4);
			// This recursive call to the getter returns the field assigned above instead of
			// building a second panel, because the field is no longer null.
			getUILabeledTitlePanelHeartbeat().add(getUILabeledTimeChooserTimeInterval(), gridbagConstraints);
			GridBagConstraints gridbagConstraints1 = new GridBagConstraints();
			gridbagConstraints1.gridx = 0;
			gridbagConstraints1.gridy = 1;
			gridbagConstraints1.fill = GridBagConstraints.HORIZONTAL;
			gridbagConstraints1.insets = new Insets(4, 4, 4, 4);
			getUILabeledTitlePanelHeartbeat().add(getUILabeledTimeChooserTimeIntervalTwo(), gridbagConstraints1);
			GridBagConstraints gridbagConstraints2 = new GridBagConstraints();
			// The spacer sits in the next column and row and takes all the extra width and height
			// through its weights and BOTH fill. This keeps the two choosers packed at the top
			// left.
			gridbagConstraints2.gridx = 1;
			gridbagConstraints2.gridy = 2;
			gridbagConstraints2.fill = GridBagConstraints.BOTH;
			gridbagConstraints2.weightx = 14;
			gridbagConstraints2.weighty = 1;
			gridbagConstraints2.insets = new Insets(4, 4, 4, 4);
			getUILabeledTitlePanelHeartbeat().add(getUIGuiGridSpacer1(), gridbagConstraints2);
		} 
		catch (java.lang.Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjUILabeledTitlePanelHeartbeat;
}

/**
 * The getUIGuiGridSpacer1 method creates the grid spacer.
 *
 * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
 */
private com.syrerio.tbsm.ui.util.UIGuiGridSpacer getUIGuiGridSpacer1() 
{
	if (ivjUIGuiGridSpacer1 == null) 
	{
		try 
		{
			ivjUIGuiGridSpacer1 = new com.syrerio.tbsm.ui.util.UIGuiGridSpacer();
			ivjUIGuiGridSpacer1.setName("UIGuiGridSpacer1");
		} 
		catch (java.lang.Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjUIGuiGridSpacer1;
}

/**
 * The getIntervalHours method returns the interval hours.
 * @return int
 */
public int getIntervalHours() 
{
	// The chooser is built on first use, so this getter works before initialize has added it to
	// the panel.
	return getUILabeledTimeChooserTimeInterval().getHours();
}

/**
 * The getIntervalMinutes method returns the interval minutes.
 * @return int
 */
public int getIntervalMinutes() 
{
	return getUILabeledTimeChooserTimeInterval().getMinutes();
}

/**
 * The getResponseHours method returns the response hours.
 * @return int
 */
public int getResponseHours() 
{
	return getUILabeledTimeChooserTimeIntervalTwo().getHours();
}

/**
 * The getResponseMinutes method returns the response minutes.
 * @return int
 */
public int getResponseMinutes() 
{
	return getUILabeledTimeChooserTimeIntervalTwo().getMinutes();
}

/**
 * Returns the resource shown in the panel.
 */
public TMResource getTmResource() 
{
	return tmResource_;
}

/**
 * Sets the resource shown in the panel.
 */
public void setTmResource(TMResource resource)
{
	tmResource_ = resource;
}

/**
 * This method initializes the interval/response timeout panel information
 * for the given resource.
 *
 * @param resource com.syrerio.tbsm.common.TMResource
 */
protected void initData(TMResource resource)
{
	// Set the resource so the methods can get at it.
	setTmResource(resource);
	
	String heartbeatSettingsTimeInterval = null;
	String heartbeatSettingsResponseTime = null;
	resource.getAttributes();
	try
	{
		TMParameterValue cidValue = TMParameterValue.createInput(resource.getCid());
		TMParameterValue idValue = TMParameterValue.createInput(new Integer(resource.getId()));
		TMParameterValue sqlRet = TMParameterValue.createResults();

		// Create param value array
		TMParameterValue [] paramValues = new TMParameterValue[3];
		paramValues[0] = cidValue;
		paramValues[1] = idValue;
		paramValues[2] = sqlRet;

		// Only the first row of the result set is read. An empty result makes next() throw, which
		// the catch below handles, leaving both settings null.
		TMGenericData tmGenericData =
			(TMGenericData) TMServices.getServices().getDBAccess()
				.invokeProcedure("{call _GetOSHeartBeat(?,?)}", paramValues).getResultSet().iterator().next();

		heartbeatSettingsTimeInterval = tmGenericData.getValue("_HeartBeatInterval").toString();
		heartbeatSettingsResponseTime = tmGenericData.getValue("_HeartBeatResponse").toString();
	}
	catch (Exception e)
	{
		TMExceptionHandler.getDefaultHandler().handleException(e, "error invoking _GetOSHeartBeat");
	}
	
	String separator = TMServices.getTextBundle().getText("s1527");
	
	int intervalSeparatorPos = 0;
	int intervalMinutesPos = 0;
	int timeoutSeparatorPos = 0;
	int timeoutMinutesPos = 0;

	// settings that could not be read leave the defaults of zero
	intervalSeparatorPos = heartbeatSettingsTimeInterval == null ? -1 : heartbeatSettingsTimeInterval.indexOf(separator);
	timeoutSeparatorPos = heartbeatSettingsResponseTime == null ? -1 : heartbeatSettingsResponseTime.indexOf(separator);

	int hoursTmpI = 0;
	int minutesTmpI = 0;
	int secondsTmpI = 0;
	int hoursTmpR = 0;
	int minutesTmpR = 0;
	int secondsTmpR = 0;

	// An index of 0 (nothing before the separator) or -1 (no separator, or a null setting) skips
	// parsing, so the hours and minutes stay 0.
	if(intervalSeparatorPos > 0){				
		intervalMinutesPos = intervalSeparatorPos+1;
		// Hours are the digits just before the first separator, and minutes the digits just
		// after it, so one or two digits are accepted in each part.
		hoursTmpI = digitsBefore(heartbeatSettingsTimeInterval, intervalSeparatorPos);
		minutesTmpI = digitsAfter(heartbeatSettingsTimeInterval, intervalMinutesPos);
	}
	// get the timeout hr and min.
	if(timeoutSeparatorPos > 0)
	{
		timeoutMinutesPos = timeoutSeparatorPos+1;
		hoursTmpR = digitsBefore(heartbeatSettingsResponseTime, timeoutSeparatorPos);
		minutesTmpR = digitsAfter(heartbeatSettingsResponseTime, timeoutMinutesPos);
	}
			
	// Seconds are always 0 here because both choosers are built with seconds hidden.
	getUILabeledTimeChooserTimeInterval().setTime(String.valueOf(hoursTmpI) + separator + String.valueOf(minutesTmpI) +separator + String.valueOf(secondsTmpI));
	getUILabeledTimeChooserTimeIntervalTwo().setTime(String.valueOf(hoursTmpR) + separator + String.valueOf(minutesTmpR) +separator + String.valueOf(secondsTmpR));

	// These values become the baseline that isDataChanged compares the choosers against, and that
	// saveData replaces after a save.
	heartbeatSettingsTimeIntervalHourOld_ = hoursTmpI;
	heartbeatSettingsTimeIntervalMinuteOld_ = minutesTmpI;
	heartbeatSettingsResponseTimeHourOld_ = hoursTmpR;
	heartbeatSettingsResponseTimeMinuteOld_ = minutesTmpR;
}

/**
 * Parses the digits that end just before the given index.
 */
private static int digitsBefore(String text, int end)
{
	int start = end;
	while (start > 0 && Character.isDigit(text.charAt(start - 1))) start--;
	return Integer.parseInt(text.substring(start, end));
}

/**
 * Parses the digits that start at the given index.
 */
private static int digitsAfter(String text, int start)
{
	int end = start;
	while (end < text.length() && Character.isDigit(text.charAt(end))) end++;
	return Integer.parseInt(text.substring(start, end));
}

/**
 * This method determines if the data in the displayed interval or response time
 * has changed from the previously saved information.
 * 
 * @return boolean - true of the data has changed.
 */
protected boolean isDataChanged()
{
	boolean bDataChanged = false;
	
	// When the feature is disabled, this method always reports no change, whatever the choosers
	// show.
	if (TMFeature.isHeartbeatInOSSource390PageEnabled())
	{
		// check from UI, 1st row
		if(heartbeatSettingsTimeIntervalHourOld_ != getIntervalHours())
		{
			bDataChanged = true;
		}
		if(heartbeatSettingsTimeIntervalMinuteOld_ != getIntervalMinutes())
		{
			bDataChanged = true;
		}
		// check from UI, 2nd row
		if(heartbeatSettingsResponseTimeHourOld_ != getResponseHours())
		{
			bDataChanged = true;
		}
		if (heartbeatSettingsResponseTimeMinuteOld_ != getResponseMinutes())
		{
			bDataChanged = true;
		}
	}
	return bDataChanged;
}

/**
 * This method determines if the displayed interval response time is valid
 * or not.
 *
 *  @return boolean - Returns true if the heartbeat data is OK.
 */
protected boolean isHeartbeatDataOk()
{
	boolean bHeartbeatComputedOK = true;
	int heartbeathours = 0;
	int heartbeatminutes = 0;
	int timeouthours = 0;
	int timeoutminutes = 0;

	heartbeathours = getIntervalHours();
	heartbeatminutes = getIntervalMinutes();
	timeouthours = getResponseHours();
	timeoutminutes = getResponseMinutes();

	/* check heartbeat and reponse computation.
	 * 1. the timeout period must not be greater than the heartbeat interval.
	 * 2. if hr in heartbeat is equal to hr in timeout, the min in timeout must not be
	 * greater than the min in heartbeat.
	*/
	if(((heartbeathours != 0) || (heartbeatminutes != 0)) && ((timeouthours == 0) && (timeoutminutes == 0)))
 	{	//3. heartbeat can't be nonzero while timeout period is 0.
		bHeartbeatComputedOK = false;    
	}
	//4. the timeout value can't be greater than the heartbeat value
	if(timeouthours > heartbeathours)
	{
		bHeartbeatComputedOK = false;
	}
			
	if((timeouthours == heartbeathours) && (timeoutminutes > heartbeatminutes))
	{
		bHeartbeatComputedOK = false;
	}
	return bHeartbeatComputedOK;
}

/**
 * This meathod saves the interval/response timeout settings for the page.
 * 
 * @param attributes - Not used in this method or its descendents.
 * 
 * @return boolean - Returns true if the settings were saved.
 */
protected boolean saveData(TMAttributes attributes)
{
	// initData or setTmResource must have run first; a null resource here throws before any
	// validation.
	TMResource resource = getTmResource();

	boolean dataSaved = true;

	String cid = resource.getCid();
	int id  = resource.getId();
 				
	String separator = TMServices.getTextBundle().getText("s1527");
	// The seconds part comes from this text bundle entry rather than from the choosers, which
	// never hold seconds.
	String mSeconds = TMServices.getTextBundle().getText("s1616");

	// get the heartbeat hr and min
	
	int hours = getIntervalHours();
	int minutes = getIntervalMinutes();
	int timeouthours = getResponseHours();
	int timeoutminutes = getResponseMinutes();

	//apply the computations
	if(isHeartbeatDataOk() == true)
	{

		try
		{
			// Arguments cid, id, interval, response
			TMParameterValue cidValue = TMParameterValue.createInput(cid);
			TMParameterValue idValue = TMParameterValue.createInput(new Integer(id));
			TMParameterValue hourValue = TMParameterValue.createInput(hours + separator + minutes + separator + mSeconds);
			TMParameterValue timeoutValue = TMParameterValue.createInput(timeouthours + separator + timeoutminutes + separator + mSeconds);

			// Create param value array
			TMParameterValue [] paramValues = new TMParameterValue[4];
			paramValues[0] = cidValue;
			paramValues[1] = idValue;
			paramValues[2] = hourValue;
			paramValues[3] = timeoutValue;

			TMServices.getServices().getDBAccess().invokeProcedure(
						"{call _UpdateOSHeartBeat(?,?,?,?)}", paramValues);
		}
		catch (Exception e)
		{
		// A failed update is reported, the baseline is kept and the method returns false.
		TMExceptionHandler.getDefaultHandler().handleException(e, "Error invoking _UpdateOSHeartBeat");
		return false;
		}

		// store the UI values for future comparision/update
		heartbeatSettingsTimeIntervalHourOld_ = hours;
		heartbeatSettingsTimeIntervalMinuteOld_ = minutes;
		heartbeatSettingsResponseTimeHourOld_ = timeouthours;
		heartbeatSettingsResponseTimeMinuteOld_ = timeoutminutes;

		} 
		else
		{
			dataSaved = false;

			// The message id serves both as the message box identifier and as the key for its
			// text.
			String msg = "GTMJC0710E";

			// Post error if the heartbeat and response time computation failed
			UIMessageBox.showMessage(this, msg, TMServices.getTextBundle().getText(msg), 0);
		}
		
		return dataSaved;
}

/**
 * The getUILabeledTimeChooserTimeInterval method creates an UILabeledTimeChooser
 *
 * @return com.syrerio.tbsm.ui.util.UILabeledTimeChooser
 */
private com.syrerio.tbsm.ui.util.UILabeledTimeChooser getUILabeledTimeChooserTimeInterval() {
	if (ivjUILabeledTimeChooserTimeInterval == null) {
		try {
			ivjUILabeledTimeChooserTimeInterval = new com.syrerio.tbsm.ui.util.UILabeledTimeChooser();
			// Seconds are hidden, so initData always supplies 0 seconds and the getters expose
			// only hours and minutes.
			ivjUILabeledTimeChooserTimeInterval.setIncludeSeconds(false);
			ivjUILabeledTimeChooserTimeInterval.setLabelText("I18N:UIGroupIntervalResponseTimeout_Interval=Heartbeat Interval (hours:minutes)");
		} catch (java.lang.Throwable ivjExc) {
			TMExceptionHandler.getDefaultHandler().handleException(ivjExc, "VAJ Generated Code");
		}
	}
	return ivjUILabeledTimeChooserTimeInterval;
}

/**
 * The getUILabeledTimeChooserTimeIntervalTwo method creates an UILabeledTimeChooser
 *
 * @return com.syrerio.tbsm.ui.util.UILabeledTimeChooser
 */
private com.syrerio.tbsm.ui.util.UILabeledTimeChooser getUILabeledTimeChooserTimeIntervalTwo() {
	if (ivjUILabeledTimeChooserTimeIntervalTwo == null) {
		try {
			ivjUILabeledTimeChooserTimeIntervalTwo = new com.syrerio.tbsm.ui.util.UILabeledTimeChooser();
			ivjUILabeledTimeChooserTimeIntervalTwo.setIncludeSeconds(false);
			ivjUILabeledTimeChooserTimeIntervalTwo.setLabelText("I18N:UIGroupIntervalResponseTimeout_Response=Heartbeat Response (hours:minutes)");
		} catch (java.lang.Throwable ivjExc) {
			TMExceptionHandler.getDefaultHandler().handleException(ivjExc, "VAJ Generated Code");
		}
	}
	return ivjUILabeledTimeChooserTimeIntervalTwo;
}
}
