/*
 * Shows the times linked to one resource in a sorted list and lets the user add, edit and delete
 * them, keeping the changes pending until saveData writes them. initData must run first: it sets
 * the resource and creates the pending lists before getModel loads the stored times through
 * getLinkedTimeResource, which fills two parallel lists that tie each shown time to its database
 * id. Button presses reach actionPerformed, which captures the current selection and dispatches to
 * addTime, editTime, deleteTime or sendFCTTimeStatus; the first three change only the list model
 * and the timeToAdd_ and timeToDelete_ lists. saveData calls sendTime, which creates each pending
 * added time through a stored procedure and deletes each pending removed time by its resource key.
 * Midnight is shown as a localized NOW text and turned back into midnight before it is stored.
 */
package com.syrerio.tbsm.ui.prop;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMDBAccess;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMGenericData;
import com.syrerio.tbsm.common.TMMethodResults;
import com.syrerio.tbsm.common.TMParameterValue;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMResourceKey;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.util.UIButton;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;
import com.syrerio.tbsm.ui.util.UILabeledTitlePanel;
import com.syrerio.tbsm.ui.util.UISortedListModel;
import com.syrerio.tbsm.ui.util.UITimeChooser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.Iterator;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Acts as its own listener for the buttons and the list selection, so all user input arrives
 * through actionPerformed and valueChanged.
 */
public class UIGroupFCTTimeListing extends JPanel implements MessageConstants, TMConstants, ActionListener, ListSelectionListener {
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n5724-C51\n(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
    private static final String CLASS_NAME = com.syrerio.tbsm.ui.prop.UIGroupFCTTimeListing.class.getName();
	private UIButton ivjUIButtonAdd = null;
	private UIButton ivjUIButtonDelete = null;
	/**
	 * Times removed from the list and not yet written; sendTime deletes their stored entries and
	 * empties the list. Null until initData runs.
	 */
	private java.util.ArrayList timeToDelete_ = null;
	/**
	 * Times added and not yet written; sendTime creates only those not also queued for delete.
	 * Null until initData runs.
	 */
	private java.util.ArrayList timeToAdd_ = null;
	private UIGuiGridSpacer ivjUIGuiGridSpacer1 = null;
	private UILabeledTitlePanel ivjUILabeledTitlePanel1 = null;
	private javax.swing.JPanel ivjJPanelBottonsBox = null;
	private UIButton ivjUIButtonEdit = null;
	private UIButton ivjUIButtonSend = null;
	private ActionListener actionListener_ = null;
	private TMResource resource_ = null;
	private javax.swing.JList ivjJListFCTTime = null;
	private javax.swing.JPanel ivjJPanelFCTTime = null;
	private javax.swing.JScrollPane ivjJScrollPaneFCTTime = null;
	private UISortedListModel model_ = null;
	/**
	 * Times loaded from the database in short form, index-aligned with dstIdList_ so
	 * getResourceKeyForTime can map a shown time to its stored id.
	 */
	private java.util.ArrayList timeList_ = null;
	private DefaultListSelectionModel listSelectionModel_ = null;
	/**
	 * Selection captured by actionPerformed before each action; null, with index -1, when the list
	 * is empty.
	 */
	private String selectedTime_ = null;
	private int selectedTimeIndex_ = 0;
    /**
     * Database ids of the loaded times, one per entry of timeList_ at the same index.
     */
    private ArrayList dstIdList_ = null;
	/**
	 * Match the button indices returned by showDuplicateTimeWarning: 0 for the first button, 1 for
	 * the second.
	 */
	private int OK = 0;
	private int CANCEL = 1;
	/**
	 * Midnight in the database form, which checkNOWTime replaces with the NOW text.
	 */
	private String nowTime_ = "00:00:00";
/**
 * UIGroupFCTTimeListing constructor.
 */
public UIGroupFCTTimeListing() {
	super();
	initialize();
}
/**
 * actionPerformed: button actions handler
 * @param event the action event
 */
public void actionPerformed(ActionEvent event)
{
	String actionCommand = event.getActionCommand();
    if( ((IGate)Loggers.Trace).isLogging() )
	    Loggers.Trace.text(TMConstants.RAS_DEBUG2,CLASS_NAME , "actionPerformed", "Action: "+actionCommand);

    // The selection is read before dispatch so each action works on a fixed snapshot; with an
    // empty model selectedTime_ is null and delete and edit only log.
    if (this.getModel().getSize() > 0)
    {
	    this.selectedTimeIndex_ = this.getJListFCTTime().getSelectedIndex();
	    this.selectedTime_ = (String)this.getJListFCTTime().getSelectedValue();
    }
    else
    {
    	this.selectedTimeIndex_ = -1;
    	this.selectedTime_ = null;
    }
	 

	// call method based on the action
	if (actionCommand.equals("s1600")) {
		addTime();
	} else if (actionCommand.equals("s1601")) {
		editTime();
	} else if (actionCommand.equals("s1602")) {
		deleteTime();
	} else if (actionCommand.equals("s1603")) {
		sendFCTTimeStatus();
	}
}
/**
 * addTime for FCTTime pod.
 */
private void addTime()
{
	UITimeChooserDialog dialog = new UITimeChooserDialog();	
	
	dialog.initData(TMServices.getTextBundle().getText("s1605"),
	TMServices.getTextBundle().getText("s1604"));
	dialog.show();

	if (!dialog.isCancelButtonPressed())
	{
		// The chosen time is formatted and midnight turned into NOW text before the duplicate
		// check, since the model holds NOW text for midnight.
		String time = checkNOWTime(UITimeChooser.convertTimeFromGregorianCalendarToString(dialog.getTime()));
		if (getModel().contains(time))
		{
			// Choosing the first button (index 0) reopens the add dialog through a recursive call;
			// the second button or closing the warning leaves the list as it was.
			if (this.showDuplicateTimeWarning()==OK)
				this.addTime();
		}
		else//valid time
		{
			// Applying checkNOWTime again leaves the value unchanged, as the NOW text no longer
			// equals midnight.
			time = this.checkNOWTime(time);
			getModel().add(time);
			getJListFCTTime().setSelectedValue(time,true);
			// a time deleted before in this session only has its delete dropped
			if (!timeToDelete_.remove(time))
				timeToAdd_.add(time);
		}
		// Runs after both branches, so Edit and Delete follow whatever selection either branch
		// left.
		enableActions();
	}
	dialog.setCancelButtonPressed(false);
}
/**
 * Replaces the midnight time with the localized NOW text.
 */
private String checkNOWTime(String time)
{
	// Example: 00:00:00 becomes the NOW text, while 14:30:00 is returned as is; a NOW text passed
	// in again also comes back unchanged.
	if (time.compareTo("00:00:00")==0)
		return TMServices.getTextBundle().getText("s1612");
	else
		return time;
}
/**
 * Converts the NOW text back to the midnight time used in the database.
 */
private String convertNOWTimeToSQLFormatTime(String time)
{
	// Only the exact NOW text of the current language, as checkNOWTime gives it, is mapped back to
	// midnight; any other text passes through unchanged.
	if (time.compareTo(TMServices.getTextBundle().getText("s1612")) == 0)
		return "00:00:00";
	else
		return time;
}

    /**
     * Creates a run time resource.
     * @param time the run time
     */
    protected void createRunTimeToDB(String time) {
		// Errors, also one the procedure returns, are reported through the default handler and not
		// rethrown, so sendTime goes on with the next time.
		TMDBAccess dbAccess = null;
		TMMethodResults results = null;
		String tmdbName = "";
		String sql = null;
        
		try {
			TMParameterValue[] params = new TMParameterValue[4];

			// Inputs in order: the literal aFCTTime, the resource cid, its numeric id and the
			// time, which must already be in database form because sendTime turns NOW text back
			// into midnight before calling.
			params[0] = TMParameterValue.createInput("aFCTTime");
			params[1] = TMParameterValue.createInput(this.getTmResource().getCid());
			params[2] = TMParameterValue.createInput(new Integer( this.getTmResource().getId()));
			params[3] = TMParameterValue.createInput( time);
			String sqlString = "{call asisp_createFSRQ(?,?,?,?)}";

			results = TMServices.getServices().getDBAccess().invokeProcedure( sqlString , params );
			if (results.getError() != null)
			{
				 throw results.getError();
			}
		} catch (Exception e) {
			TMExceptionHandler.getDefaultHandler().handleException(e, "Error in UIGroupFCTTimeListing.createRunTimeToDB");
		}
    }




/**
 * deleteTime for FCTTime pod.
 */
private void deleteTime()
{
	if (this.selectedTime_==null)
	{
		if( ((IGate)Loggers.Trace).isLogging() )
			Loggers.Trace.text(TMConstants.RAS_DEBUG1,CLASS_NAME,"UIGroupFCTTimeListing.deleteTime", "no Time is selected to be deleted");

	}
	else
	{
		// The time is queued for delete even if it was added this session; sendTime then skips
		// creating it and finds no stored key for it, so nothing reaches the database.
		timeToDelete_.add(selectedTime_);
		// Moves the selection to the previous entry; at index 0 it stays 0, which then holds the
		// entry that followed. Example: deleting index 2 of three entries selects index 1,
		// deleting index 0 selects the new index 0.
		if (selectedTimeIndex_!=0) selectedTimeIndex_--;
		//when there is no item on the list after the deleting
		getModel().removeElement(selectedTime_);
				if (getModel().getSize()!=0)
					getJListFCTTime().setSelectedIndex(selectedTimeIndex_);
				else
				{
					// With the list empty nothing can be selected, so Edit and Delete are turned
					// off directly here.
					getJListFCTTime().setSelectedIndex(-1);
					getUIButtonDelete().setEnabled(false);
					getUIButtonEdit().setEnabled(false);					
				}

	}

}
/**
 * editTime for FCTTime pod.
 */
private void editTime()
{
	if (this.selectedTime_==null)
	{
		if( ((IGate)Loggers.Trace).isLogging() )
			Loggers.Trace.text(TMConstants.RAS_DEBUG1,CLASS_NAME,"UIGroupFCTTimeListing.editTime", "no Time is selected to edit");

	}
	else
	{
		UITimeChooserDialog dialog = new UITimeChooserDialog();

		// The dialog starts from the selected time so the user changes it rather than entering it
		// anew.
		dialog.setTime(selectedTime_);
		dialog.initData(TMServices.getTextBundle().getText("s1608"),
		TMServices.getTextBundle().getText("s1607"));
		dialog.show();

		//get the updated time from the dialog
		GregorianCalendar calendarTime = dialog.getTime();
		// Two forms of the new time are taken: changedTime, which is what goes into the model, and
		// time, with NOW text for midnight, which is used for the duplicate check.
		String changedTime = UITimeChooser.getStringFromCalendar(calendarTime);
		String oldTime = this.selectedTime_;
		String time = checkNOWTime(UITimeChooser.convertTimeFromGregorianCalendarToString(calendarTime));
		// Choosing the first button of the warning reopens the edit for the same selected entry
		// through a recursive call.
		if ((getModel().contains(time))&&(!dialog.isCancelButtonPressed()))
		{
			if (this.showDuplicateTimeWarning()==0)
				this.editTime();
		}
		else
			//valid time, delete the old and add the new time
			if (!dialog.isCancelButtonPressed())
			{
				// The old entry leaves the model before the new one is checked, so the check below
				// sees the list without it.
				this.getModel().removeElement(this.selectedTime_);

				// Only in this branch are changes queued: the new time goes to timeToAdd_ unless
				// it was pending deletion, and the old time goes to timeToDelete_. Example:
				// editing a stored 10:00:00 to 11:00:00 queues 11:00:00 for create and 10:00:00
				// for delete.
				if (!getModel().contains(changedTime)&&!changedTime.equals(oldTime))//valid time
				{
					//add new one
					changedTime = this.checkNOWTime(changedTime);
					getModel().add(changedTime);
					dialog.setTime(changedTime);
					if (!timeToDelete_.remove(changedTime))
						timeToAdd_.add(changedTime);
					timeToDelete_.add(oldTime);

				}

			}
		dialog.setCancelButtonPressed(false);
	}
}
/**
 * enableActions: enables actions based on the selection
 */
private void enableActions()
{
	// Only Edit and Delete depend on the selection; Add and Send are never disabled here.
	if (!getJListFCTTime().isSelectionEmpty())
	{
		getUIButtonDelete().setEnabled(true);
		getUIButtonEdit().setEnabled(true);
	}
	else
	{
		getUIButtonDelete().setEnabled(false);
		getUIButtonEdit().setEnabled(false);
	}
}
/**
 * Return the JListFCTTime property value.
 * @return javax.swing.JList
 */
private javax.swing.JList getJListFCTTime() {
	// Created once on first use; later calls return the same list.
	if (ivjJListFCTTime == null) {
		try {
			ivjJListFCTTime = new javax.swing.JList();
			ivjJListFCTTime.setName("JListFCTTime");
			ivjJListFCTTime.setVisibleRowCount(8);
			ivjJListFCTTime.setBounds(0, 0, 160, 120);
			// Each selection change reaches valueChanged, which updates the button states.
			ivjJListFCTTime.addListSelectionListener(this);
			// Single selection keeps getSelectedIndex and getSelectedValue on the same entry,
			// which actionPerformed relies on.
			ivjJListFCTTime.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJListFCTTime;
}
/**
 * Return the JPanelBottonsBox property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getJPanelBottonsBox() {
	if (ivjJPanelBottonsBox == null) {
		try {
			ivjJPanelBottonsBox = new javax.swing.JPanel();
			ivjJPanelBottonsBox.setName("JPanelBottonsBox");
			ivjJPanelBottonsBox.setLayout(new java.awt.GridBagLayout());

			java.awt.GridBagConstraints constraintsUIButtonAdd = new java.awt.GridBagConstraints();
			// The buttons sit in one column, and gridy, not the order of adding, sets their order:
			// Add, Edit, Delete, a spacer, then Send.
			constraintsUIButtonAdd.gridx = 0; constraintsUIButtonAdd.gridy = 0;
			constraintsUIButtonAdd.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsUIButtonAdd.insets = new java.awt.Insets(4, 4, 4, 4);
			// Calling getJPanelBottonsBox inside its own build returns the field assigned above,
			// so it does not recurse.
			getJPanelBottonsBox().add(getUIButtonAdd(), constraintsUIButtonAdd);

			java.awt.GridBagConstraints constraintsUIButtonDelete = new java.awt.GridBagConstraints();
			constraintsUIButtonDelete.gridx = 0; constraintsUIButtonDelete.gridy = 2;
			constraintsUIButtonDelete.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsUIButtonDelete.insets = new java.awt.Insets(4, 4, 4, 4);
			getJPanelBottonsBox().add(getUIButtonDelete(), constraintsUIButtonDelete);

			java.awt.GridBagConstraints constraintsUIButtonSend = new java.awt.GridBagConstraints();
			constraintsUIButtonSend.gridx = 0; constraintsUIButtonSend.gridy = 4;
			constraintsUIButtonSend.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsUIButtonSend.insets = new java.awt.Insets(4, 4, 4, 4);
			getJPanelBottonsBox().add(getUIButtonSend(), constraintsUIButtonSend);

			java.awt.GridBagConstraints constraintsUIButtonEdit = new java.awt.GridBagConstraints();
			constraintsUIButtonEdit.gridx = 0; constraintsUIButtonEdit.gridy = 1;
			constraintsUIButtonEdit.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsUIButtonEdit.insets = new java.awt.Insets(4, 4, 4, 4);
			getJPanelBottonsBox().add(getUIButtonEdit(), constraintsUIButtonEdit);

			java.awt.GridBagConstraints constraintsUIGuiGridSpacer1 = new java.awt.GridBagConstraints();
			constraintsUIGuiGridSpacer1.gridx = 0; constraintsUIGuiGridSpacer1.gridy = 3;
			constraintsUIGuiGridSpacer1.insets = new java.awt.Insets(4, 4, 4, 4);
			getJPanelBottonsBox().add(getUIGuiGridSpacer1(), constraintsUIGuiGridSpacer1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanelBottonsBox;
}
/**
 * Return the JPanelFCTTime property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getJPanelFCTTime() {
	if (ivjJPanelFCTTime == null) {
		try {
			ivjJPanelFCTTime = new javax.swing.JPanel();
			ivjJPanelFCTTime.setName("JPanelFCTTime");
			ivjJPanelFCTTime.setLayout(new java.awt.BorderLayout());
			getJPanelFCTTime().add(getJScrollPaneFCTTime(), "Center");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanelFCTTime;
}
/**
 * Return the JScrollPaneFCTTime property value.
 * @return javax.swing.JScrollPane
 */
private javax.swing.JScrollPane getJScrollPaneFCTTime() {
	if (ivjJScrollPaneFCTTime == null) {
		try {
			ivjJScrollPaneFCTTime = new javax.swing.JScrollPane();
			ivjJScrollPaneFCTTime.setName("JScrollPaneFCTTime");
			getJScrollPaneFCTTime().setViewportView(getJListFCTTime());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJScrollPaneFCTTime;
}
/**
    * Loads the FCT times linked to the resource and remembers their ids.
    * @return Object[]
    */
	protected Object[] getLinkedTimeResource() {

        Collection results_ = null;
		TMDBAccess dbAccess = null;
		TMMethodResults results = null;
        int id = 0;

        // timeList_ starts empty on each call, while dstIdList_ is appended to and must already
        // exist, which initData ensures.
        timeList_ = new ArrayList();

		try {
			TMParameterValue[] params = new TMParameterValue[3];
			params[0] = TMParameterValue.createInput(this.getTmResource().getCid());	//object ID
			params[1] = TMParameterValue.createInput(new Integer(this.getTmResource().getId()));	//object ID

			// The third parameter receives the result cursor that getResultSet returns below.
			params[2] = TMParameterValue.createResults(); // cursor

			results = TMServices.getServices().getDBAccess().invokeProcedure( "{call as_findFCTTimes(?,?)}" , params );

			if (results.getError() != null)
			{
				 // Errors in the results go to the catch below, which reports them and leaves
				 // results_ null, so the method returns an empty array.
				 throw results.getError();
			}
			results_ = results.getResultSet();
		} catch (Exception e) {
			TMExceptionHandler.getDefaultHandler().handleException(e, "Error in UIGroupFCTTimeListing.getRunTimeValueFromDB");
		}

	    if (results_!=null)
		{
	        Iterator iterator = results_.iterator();
	        String aTime = null;
            String dstIDString = null;
	        while (iterator.hasNext())
			{
	            TMGenericData genericData = (TMGenericData)iterator.next();
                // Each row adds its id and its shortened time at the same index of the two lists.
                dstIDString = genericData.getValue("id").toString();
                dstIdList_.add(dstIDString);
                aTime = genericData.getValue("_RunTime").toString();
	        	// getShortFormatTime also turns midnight into NOW text, so timeList_ holds times
	        	// exactly as the model shows them.
	        	timeList_.add(this.getShortFormatTime(aTime));
            }
		}
 		return timeList_.toArray();
    }
/**
 * getModel: creates and returns the model for a list
 * @return the sorted list model
 */
public UISortedListModel getModel()
{
	if (model_ == null)
	{
		// Built once; the first call loads the stored times, so initData must have created
		// dstIdList_ and set the resource before it.
		model_ = new UISortedListModel();

		Object[] test = getLinkedTimeResource();
		if (test!=null)
		{
			model_.addAll(test);
			// An entry still holding raw midnight is swapped for the NOW text so it matches what
			// addTime and editTime put into the model.
			if (model_.contains(this.nowTime_))
			{
				model_.removeElement(this.nowTime_);
				model_.add(this.checkNOWTime(this.nowTime_));
			}
		}
	}
	return model_;
}
/**
* getResourceKeyForTime gets the time Key for the selected time
* @param time the listed time
*/

public TMResourceKey getResourceKeyForTime(String time)
{
    TMResourceKey myKey = null;
	// The position in timeList_ picks the matching id; indexOf finds the first match, and a time
	// added this session is not in timeList_, so the result is null. Example: with timeList_
	// [08:00:00, 12:00:00] and dstIdList_ [41, 57], 12:00:00 yields the key of resource 57 of type
	// FSRQ.
	int i = timeList_.indexOf(time);
	if (i>=0)
	{
		int id = Integer.parseInt(dstIdList_.get(i).toString());

		TMResource fctTime = new TMResource(id,"FSRQ");
		try
		{
			// A failure to build the key is reported and null is returned.
			myKey = fctTime.getKey();
		}
	   	catch (TMException e)
		{
			TMExceptionHandler.getDefaultHandler().handleException(e, "Error in UIGroupFCTTimeListing.getResourceKeyForTime");
		}
    }
	return myKey;
}
/**
 * Extracts the HH:MM:SS part of a database run time.
 */


public String getShortFormatTime(String time)
{
	// Takes the two characters before the first colon through the five after it. Example:
	// T14:30:00.0 has its colon at 3, so substring(1, 9) gives 14:30:00. Input without a colon, or
	// too short after it, makes substring throw StringIndexOutOfBoundsException.
	int index = time.indexOf(":");
    return this.checkNOWTime(time.substring(index - 2, index + 6));
}
/**
 * Returns the resource whose times are listed.
 * @return TMResource
 */
public TMResource getTmResource() {
	return this.resource_;
}
/**
 * Return the UIButtonAdd property value.
 * @return UIButton
 */
private UIButton getUIButtonAdd() {
	if (ivjUIButtonAdd == null) {
		try {
			ivjUIButtonAdd = new UIButton();
			ivjUIButtonAdd.setName("UIButtonAdd");
			ivjUIButtonAdd.setText("I18N:UIGroupFCTTimes_ButtonAdd=Add");
			// Every button sends its events to actionPerformed, which tells them apart by action
			// command.
			ivjUIButtonAdd.addActionListener(this);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUIButtonAdd;
}
/**
 * Return the UIButtonDelete property value.
 * @return UIButton
 */
private UIButton getUIButtonDelete() {
	if (ivjUIButtonDelete == null) {
		try {
			ivjUIButtonDelete = new UIButton();
			ivjUIButtonDelete.setName("UIButtonDelete");
			ivjUIButtonDelete.setText("I18N:UIGroupFCTTimes_ButtonDelete=Delete");
			ivjUIButtonDelete.addActionListener(this);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUIButtonDelete;
}
/**
 * Return the UIButtonEdit property value.
 * @return UIButton
 */
private UIButton getUIButtonEdit() {
	if (ivjUIButtonEdit == null) {
		try {
			ivjUIButtonEdit = new UIButton();
			ivjUIButtonEdit.setName("UIButtonEdit");
			ivjUIButtonEdit.setText("I18N:UIGroupFCTTimes_ButtonEdit=Edit");
			ivjUIButtonEdit.addActionListener(this);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUIButtonEdit;
}
/**
 * Return the UIButtonSend property value.
 * @return UIButton
 */
private UIButton getUIButtonSend() {
	if (ivjUIButtonSend == null) {
		try {
			ivjUIButtonSend = new UIButton();
			ivjUIButtonSend.setName("UIButtonSend");
			ivjUIButtonSend.setText("I18N:UIGroupFCTTimes_ButtonSend=Send");
			ivjUIButtonSend.addActionListener(this);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUIButtonSend;
}
/**
 * Return the UIGuiGridSpacer1 property value.
 * @return UIGuiGridSpacer
 */
private UIGuiGridSpacer getUIGuiGridSpacer1() {
	if (ivjUIGuiGridSpacer1 == null) {
		try {
			ivjUIGuiGridSpacer1 = new UIGuiGridSpacer();
			ivjUIGuiGridSpacer1.setName("UIGuiGridSpacer1");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUIGuiGridSpacer1;
}
/**
 * Return the UILabeledTitlePanel1 property value.
 * @return UILabeledTitlePanel
 */
private UILabeledTitlePanel getUILabeledTitlePanel1() {
	if (ivjUILabeledTitlePanel1 == null) {
		try {
			ivjUILabeledTitlePanel1 = new UILabeledTitlePanel();
			ivjUILabeledTitlePanel1.setName("UILabeledTitlePanel1");
			ivjUILabeledTitlePanel1.setTitle("I18N:UIGroupFCTTimes_FCTTimeListing_TITLE=FCT Time Listing");
			java.awt.GridBagConstraints constraintsJPanelBottonsBox = new java.awt.GridBagConstraints();
			constraintsJPanelBottonsBox.gridx = 1; constraintsJPanelBottonsBox.gridy = 0;
			constraintsJPanelBottonsBox.anchor = java.awt.GridBagConstraints.NORTHEAST;
			constraintsJPanelBottonsBox.insets = new java.awt.Insets(4, 4, 4, 4);
			getUILabeledTitlePanel1().add(getJPanelBottonsBox(), constraintsJPanelBottonsBox);
			
			java.awt.GridBagConstraints constraintsJPanelFCTTime = new java.awt.GridBagConstraints();
			constraintsJPanelFCTTime.gridx = 0; constraintsJPanelFCTTime.gridy = 0;
			constraintsJPanelFCTTime.fill = java.awt.GridBagConstraints.BOTH;
			constraintsJPanelFCTTime.weightx = 1.0;
			constraintsJPanelFCTTime.weighty = 1.0;
			constraintsJPanelFCTTime.insets = new java.awt.Insets(4, 4, 4, 4);
			getUILabeledTitlePanel1().add(getJPanelFCTTime(), constraintsJPanelFCTTime);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUILabeledTitlePanel1;
}
/**
 * handleException: ignores exceptions raised while building the components
 * @param exception the exception
 */
private void handleException(Throwable exception) {
}
/**
 * initData initializes data for the fctTime pod
 * @param aResource the resource whose times are listed
 */
public void initData(TMResource aResource) 
{
	// Order matters: the resource and the three lists must exist before getModel, which loads the
	// stored times and fills dstIdList_.
	this.setTmResource(aResource);
	this.timeToDelete_ = new ArrayList();
	this.timeToAdd_ = new ArrayList();
    this.dstIdList_ = new ArrayList();
	this.getJListFCTTime().setModel(getModel());

	// Selecting the first entry fires valueChanged, which enables Edit and Delete; with no entries
	// enableActions is called directly to disable them.
	if (this.getJListFCTTime().getModel().getSize()!=0)
		getJListFCTTime().setSelectedIndex(0);
	else
		enableActions();
}
/**
 * initialize: builds the panel layout
 */
private void initialize() {
	try {
		setName("UIGroupFCTTimes");
		setLayout(new java.awt.GridBagLayout());
		setSize(681, 344);

		java.awt.GridBagConstraints constraintsUILabeledTitlePanel1 = new java.awt.GridBagConstraints();
		constraintsUILabeledTitlePanel1.gridx = 0; constraintsUILabeledTitlePanel1.gridy = 0;
		constraintsUILabeledTitlePanel1.fill = java.awt.GridBagConstraints.BOTH;
		constraintsUILabeledTitlePanel1.weightx = 1.0;
		constraintsUILabeledTitlePanel1.weighty = 1.0;
		constraintsUILabeledTitlePanel1.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getUILabeledTitlePanel1(), constraintsUILabeledTitlePanel1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * isDataChanged() returns whether any time was added or deleted.
 */
protected boolean isDataChanged()
{

	boolean changed = false;
	
	// A time added and then deleted again still counts as a change, since both lists hold it until
	// sendTime empties them. Needs initData first, as the lists are null before it.
	if (!timeToAdd_.isEmpty()||!timeToDelete_.isEmpty())
		changed=true;
	return changed;
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		// Shows the panel alone in a frame; initData is not called here, so no resource is set and
		// no times are loaded.
		javax.swing.JFrame frame = new javax.swing.JFrame();
		UIGroupFCTTimeListing aUIGroupFCTTimes;
		aUIGroupFCTTimes = new UIGroupFCTTimeListing();
		frame.setContentPane(aUIGroupFCTTimes);
		frame.setSize(aUIGroupFCTTimes.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		frame.show();
		java.awt.Insets insets = frame.getInsets();
		// Grows the frame by its insets, known only once it is shown, so the content area keeps
		// the panel's size.
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
/**
 * saveData() writes the pending time changes.
 */
protected boolean saveData() 
{
	try 
	{
		this.sendTime();
	} catch (Exception e) 
	{
	   	TMExceptionHandler.getDefaultHandler().handleException(e, CLASS_NAME + ".saveData()");
   	}
	// Returns true even when sendTime failed; the failure is only reported through the handler.
	return true;
}
    public void sendFCTTimeStatus() 
    {
		TMMethodResults results = null;

		TMResource resource = getTmResource();
		String resourceID = resource.getCid(); 
		int componentIndex = resource.getId(); 
        String 	storedProcedureName = "";

		try
		{
            try
            {
				// Execute the stored procedure
				TMParameterValue[] params = new TMParameterValue[2];
				params[0] = TMParameterValue.createInput(resourceID);	//resource ID
				params[1] = TMParameterValue.createInput(new Integer(componentIndex));	//component index
                storedProcedureName = "{call " + TMServices.getServices().getDBInfo().getMethodPrefix() + "_SendMVSFileStatusReq(?,?)}";
				results = TMServices.getServices().getDBAccess().invokeProcedure(storedProcedureName, params);
            }
            catch(java.rmi.RemoteException e)
            {
                // A remote failure is wrapped with a message id and the server host name, then
                // reported by the outer catch along with any other error; nothing reaches the
                // caller.
                throw new TMException(e, "GTMJC0511E",
                                                            TMServices.getServices().getServerHostName());
            }
		}
		catch (Exception e)
		{
			TMExceptionHandler.getDefaultHandler().handleException(e, "Error in UIGroupFCTTimeListing.sendFCTTimeStatus");
		}
    }
/**
 * Writes the pending added and deleted times to the database.
 */
 private void sendTime() throws TMException
{
	TMDBAccess dbAccess = null;

	try
	{
		dbAccess = TMServices.getServices().getDBAccess();	//get dbAccess handle

		// times that were added and then deleted again are not created
		while (!timeToAdd_.isEmpty())
		{
    		// Always takes the head of the list; remove(temp) drops the first equal element, which
    		// is that head, so the loop ends after one pass per entry.
    		Object temp = timeToAdd_.get(0);
			if (temp!=null)
			{
                String time_ = (String)temp;
				if (! this.timeToDelete_.contains(time_)){
			    	// NOW text is turned back into 00:00:00 for storage. createRunTimeToDB reports
			    	// its own errors, so a failed create still leaves the time removed from the
			    	// queue.
			    	createRunTimeToDB( this.convertNOWTimeToSQLFormatTime(time_));
					}
			}
			timeToAdd_.remove(temp);
		}

		// Deletes run after creates because the create loop reads timeToDelete_ to skip times that
		// were added and removed again.
		while (!timeToDelete_.isEmpty())
		{
         	String temp = (String)timeToDelete_.get(0);
            TMResourceKey myKey = getResourceKeyForTime(temp);
		    try
		    {
		    	// a time added in this session is not stored, so it has no key and nothing to delete
		    	if (myKey != null)
		    		dbAccess.deleteResource(myKey, getTmResource().getKey(),null);
            }
		    catch(java.rmi.RemoteException rmiException)
			{
				TMExceptionHandler.getDefaultHandler().handleException(rmiException, "sendTime(): requested delete Time not found from Database.");
				// A remote failure stops the loop with this time and the rest still queued; the
				// TMException is reported again by the outer catch and rethrown to saveData.
				throw new TMException("Error on deleting non-existing FCTTime from DB");
		    }
			timeToDelete_.remove(temp);
		}
    }
    catch (TMException e)
	{
		TMExceptionHandler.getDefaultHandler().handleException(e, "sendTime");
		throw e;
    }
}
/**
 * Sets the resource whose times are listed.
 * @param res the resource
 */
public void setTmResource(TMResource res ) {
	this.resource_ = res;
}
private int showDuplicateTimeWarning()
{
	// Returns the chosen button index: 0 for the first, 1 for the second, or
	// JOptionPane.CLOSED_OPTION (-1) when the dialog is closed, which callers treat like the
	// second button.
	String btnA = TMServices.getTextBundle().getText("s100");
	String btnC = TMServices.getTextBundle().getText("s102");
	Object[] btnLabels = new Object[]{btnA, btnC};
	int answer_ = javax.swing.JOptionPane.showOptionDialog(null,TMServices.getTextBundle().getText("s1611"),
                    TMServices.getTextBundle().getText("s1610"),javax.swing.JOptionPane.DEFAULT_OPTION,
					javax.swing.JOptionPane.WARNING_MESSAGE, null,btnLabels, btnA);
	return answer_;
}
    /**
     * Handle the list selection event
     * @param e event
     */
    public void valueChanged(ListSelectionEvent e)
    {
            // Events sent while the selection is still adjusting are skipped, so the buttons
            // update once it settles.
            if (!e.getValueIsAdjusting())
            {
                enableActions();
            }
    }
}
