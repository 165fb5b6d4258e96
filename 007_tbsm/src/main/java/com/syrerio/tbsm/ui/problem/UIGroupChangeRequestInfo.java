/*
 * A Swing panel that shows one change request as labelled combo boxes, text fields and date-time
 * fields in a titled grid, and reports any edit as one generic property event. Callers fill the
 * choice lists with the set...s methods, load values with setChangeRequest or the single setters,
 * and read them back as strings; dates come back as "yyyyMMdd HHmmss", or "" when unset. Every
 * child component is built on first use by its private getter. The constructor runs initialize,
 * which lays out the grid, and then initData, which attaches the listeners. Each listener fires
 * PROPERTY_CHANGEINFO_GROUP through the panel's own support object.
 */
package com.syrerio.tbsm.ui.problem;

import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.ui.util.UILabeledComboBox;
import com.syrerio.tbsm.ui.util.UILabeledDateTimeField;
import com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField;
import com.syrerio.tbsm.ui.util.UILabeledTitlePanel;
import com.syrerio.tbsm.ui.util.UIUtil;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

import javax.swing.JFrame;

/**
 * Implements PropertyChangeListener so the panel can register itself on its three date-time fields
 * and forward their events in propertyChange.
 */
public class UIGroupChangeRequestInfo extends javax.swing.JPanel implements java.beans.PropertyChangeListener 
{
	private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Labs\n5698-BSM\n(C)Copyright by Northwind Labs, a Globex Company 2001.\nAll Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication \nor disclosure restricted by GSA ADP Schedule Contract with Globex Inc.";
   /**
    * Each ivj component field stays null until its getter first runs, so other code reaches
    * components through the getters rather than the fields.
    */
   private UILabeledComboBox ivjComboBoxCategory = null;
   private UILabeledComboBox ivjComboBoxComplexity = null;
   private UILabeledComboBox ivjComboBoxImpact = null;
   private UILabeledComboBox ivjComboBoxReason = null;
   private UILabeledComboBox ivjComboBoxSiteLocC = null;
   private UILabeledComboBox ivjComboBoxStatus = null;
   private UILabeledRestrictedTextField ivjRestrictedTextFieldProjChange = null;
   private UILabeledRestrictedTextField ivjRestrictedTextFieldProblemNum = null;
   private UILabeledRestrictedTextField ivjRestrictedTextFieldShortDescription = null;
   private UILabeledTitlePanel ivjUILabeledTitlePanel = null;
   public static final String CHECKED = "1";
   public static final String NOT_CHECKED = "0";
   /**
    * Created lazily by getPropertyChangeSupport. It is a separate listener list from the one
    * JComponent inherits, so a listener hears PROPERTY_CHANGEINFO_GROUP only if it is added to the
    * object that method returns.
    */
   private java.beans.PropertyChangeSupport propertyChangeSupport_ = null;
   /**
    * Name of the one event this panel fires. Every fire passes old value false and new value true;
    * because the two differ, PropertyChangeSupport never drops the event as a no-change, and
    * listeners learn only that something was edited, not what.
    */
   public static final String PROPERTY_CHANGEINFO_GROUP = "ChangeInfo";
   private UILabeledRestrictedTextField ivjRestrictedTextFieldApprovalStatus = null;
   private UILabeledRestrictedTextField ivjRestrictedTextFieldDateRaised = null;
   private UILabeledRestrictedTextField ivjRestrictedTextFieldNumber = null;
   /**
    * The three date-time fields are read through getDate and written through setDate with a
    * java.util.Date, unlike the date-raised field, which holds plain text.
    */
   private UILabeledDateTimeField ivjDateTimeFieldAcceptStart = null;
   private UILabeledDateTimeField ivjDateTimeFieldPlannedEnd = null;
   private UILabeledDateTimeField ivjDateTimeFieldPlannedStart = null;
// $CLASS-INFO$ Name of this class, used to identify its resource bundle
	private static final String CLASS_NAME = (UIGroupChangeRequestInfo.cachedClass == null ? (UIGroupChangeRequestInfo.cachedClass = loadClass( "com.syrerio.tbsm.ui.problem.UIGroupChangeRequestInfo" )) : UIGroupChangeRequestInfo.cachedClass).getName();


/**
 * When this returns, all child components, the grid layout and the change listeners are in place,
 * because initialize builds the title panel (and with it every field) before calling initData.
 */
public UIGroupChangeRequestInfo()
{
	super();
	initialize();
}
/**
 * Returns "" when the field holds no date. Otherwise the date is formatted with the default time
 * zone as eight date digits (year, month, day), a space, and six 24-hour time digits; a time of
 * 2:07:09 PM gives a time part of "140709".
 */
public String getAcceptStart()
{
	String value = "";
	java.util.Date date = getDateTimeFieldAcceptStart().getDate();

	if (date != null)
	{
		// A new formatter is built on each call, so no SimpleDateFormat instance is shared between
		// calls.
		java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyyMMdd HHmmss");

		value = format.format(date);
	} // end if (date != null)

	return value;
}
/**
 * Returns the field text exactly as typed or set, with no trimming or validation.
 */
public String getApprovalStatus()
{
	return getRestrictedTextFieldApprovalStatus().getText();
}
private static void getBuilderData() {
}
/**
 * Casts the selected item to String. The lists filled by setCategories hold only strings, and a
 * null selection stays null through the cast.
 */
public String getCategory()
{
	return (String)getComboBoxCategory().getComboBox().getSelectedItem();
}
/**
 * Lazy getter: the first call creates the component and gives it its name and label string; later
 * calls return that same instance. The other private component getters below follow this pattern.
 */
private UILabeledComboBox getComboBoxCategory()
{
	if(ivjComboBoxCategory == null)
	{
		try
		{
			ivjComboBoxCategory = new UILabeledComboBox();
			ivjComboBoxCategory.setName("ComboBoxCategory");
			ivjComboBoxCategory.setLabelText("I18N:UIChangeMaintenance_Category=Category");
		}
		catch(java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjComboBoxCategory;
}
private UILabeledComboBox getComboBoxComplexity()
{
	if(ivjComboBoxComplexity == null)
	{
		try
		{
			ivjComboBoxComplexity = new UILabeledComboBox();
			ivjComboBoxComplexity.setName("ComboBoxComplexity");
			ivjComboBoxComplexity.setLabelText("I18N:UIChangeMaintenance_Complexity=Complexity");
		}
		catch(java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjComboBoxComplexity;
}
private UILabeledComboBox getComboBoxImpact()
{
	if(ivjComboBoxImpact == null)
	{
		try
		{
			ivjComboBoxImpact = new UILabeledComboBox();
			ivjComboBoxImpact.setName("ComboBoxImpact");
			ivjComboBoxImpact.setLabelText("I18N:UIChangeMaintenance_Impact=Impact");
		}
		catch(java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjComboBoxImpact;
}
private UILabeledComboBox getComboBoxReason()
{
	if(ivjComboBoxReason == null)
	{
		try
		{
			ivjComboBoxReason = new UILabeledComboBox();
			ivjComboBoxReason.setName("ComboBoxReason");
			ivjComboBoxReason.setLabelText("I18N:UIChangeMaintenance_Reason=Reason");
		}
		catch(java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjComboBoxReason;
}
private UILabeledComboBox getComboBoxSiteLocC()
{
	if(ivjComboBoxSiteLocC == null)
	{
		try
		{
			ivjComboBoxSiteLocC = new UILabeledComboBox();
			ivjComboBoxSiteLocC.setName("ComboBoxSiteLocC");
			ivjComboBoxSiteLocC.setLabelText("I18N:UIChangeMaintenance_SiteLoc=Site/Location/Complex");
		}
		catch(java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjComboBoxSiteLocC;
}
private UILabeledComboBox getComboBoxStatus()
{
	if(ivjComboBoxStatus == null)
	{
		try
		{
			ivjComboBoxStatus = new UILabeledComboBox();
			ivjComboBoxStatus.setName("ComboBoxStatus");
			ivjComboBoxStatus.setLabelText("I18N:UIChangeMaintenance_Status=Status");
		}
		catch(java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjComboBoxStatus;
}
/**
 * Same cast-and-return as getCategory, on the complexity box.
 */
public String getComplexity()
{
	return (String)getComboBoxComplexity().getComboBox().getSelectedItem();
}
/**
* Get the string value for this pane representing date raised.  
* The field text is parsed with the user's time and date format preferences
* and returned as "yyyyMMdd HHmmss"; a blank or unparsable field gives "".
*/
public String getDateRaised()
{
	// Format of the returned value
	final String dateRaisedFormat = "yyyyMMdd HHmmss";
	
	// Get the raised date-time from the panel
	String rv = "";
	// Stays null unless the field text parses, and a null here is what produces the "" result.
	java.util.Date currentDate = null;
	
	// Format the field is displayed in, built from the current time and date settings
	final DateFormat guiFormat = 
		new java.text.SimpleDateFormat(
			TMServices.getTextBundle().getText("s900" 
				+ TMServices.getPreference("format_time", "0"))
			+ " " + TMServices.getTextBundle().getText("s901" 
				+ TMServices.getPreference("format_date", "0")));

	// The display pattern is the time pattern followed by a space and the date pattern, looked up
	// from the text bundle under "s900" and "s901" plus the user's preference. With neither
	// preference set, both default to "0", so the keys are "s9000" and "s9010". Only
	// ParseException is caught here; the formatter is built before the try.
	try
	{
		// A blank field leaves the date unset
		final String fieldText = getRestrictedTextFieldDateRaised().getText(); 

		// Null and empty text skip parsing. Whitespace-only text still reaches parse, fails, and
		// so also yields "".
		if( fieldText != null && !fieldText.equals("") )
		{
			// DateFormat.parse(String) need not consume the whole string, so trailing characters
			// after a valid date are ignored. The formatter is lenient by default, so out-of-range
			// parts roll over: a minute of 75 parses as fifteen minutes past the next hour.
			currentDate = guiFormat.parse( getRestrictedTextFieldDateRaised().getText() );
		}
		
	} catch (ParseException pe)
	{
		// unparsable text gives an empty result
	}
	
	if (currentDate != null)
	{
		// The returned form is fixed, whatever display preferences were used to parse, so callers
		// always receive the same layout as getAcceptStart and the planned dates.
		final DateFormat xtmFormat = new java.text.SimpleDateFormat( dateRaisedFormat);		
		rv = xtmFormat.format(currentDate);
	} // end if (currentDate != null)
	
	return rv;
}
public String getImpact()
{
	return (String)getComboBoxImpact().getComboBox().getSelectedItem();
}
/**
 * Returns the number field's text; setChangeRequest writes the change ID into this same field.
 */
public String getNumber()
{
	return getRestrictedTextFieldNumber().getText();
}
/**
 * Same conversion as getAcceptStart: "" when no date, otherwise "yyyyMMdd HHmmss" in the default
 * time zone.
 */
public String getPlannedEnd()
{
	String value = "";
	java.util.Date date = getDateTimeFieldPlannedEnd().getDate();

	if (date != null)
	{
		java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyyMMdd HHmmss");

		value = format.format(date);
	} // end if (date != null)

	return value;
}
/**
 * Same conversion as getPlannedEnd, applied to the planned-start field.
 */
public String getPlannedStart()
{
	String value = "";
	java.util.Date date = getDateTimeFieldPlannedStart().getDate();

	if (date != null)
	{
		java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyyMMdd HHmmss");

		value = format.format(date);
	} // end if (date != null)

	return value;
}
public String getProblemNumber()
{
	return getRestrictedTextFieldProblemNum().getText();
}
public String getProjChange()
{
	return getRestrictedTextFieldProjChange().getText();
}
/**
 * Creates a SwingPropertyChangeSupport with this panel as the event source on first call. The
 * combo listener, the document listener and propertyChange all fire through it.
 */
protected java.beans.PropertyChangeSupport getPropertyChangeSupport()
{
	if (propertyChangeSupport_ == null)
	{
		propertyChangeSupport_ = new javax.swing.event.SwingPropertyChangeSupport(this);
	}
	return propertyChangeSupport_;
}
public String getReason()
{
	return (String)getComboBoxReason().getComboBox().getSelectedItem();
}
private UILabeledRestrictedTextField getRestrictedTextFieldProblemNum()
{
	if(ivjRestrictedTextFieldProblemNum == null)
	{
		try
		{
			ivjRestrictedTextFieldProblemNum = new UILabeledRestrictedTextField();
			ivjRestrictedTextFieldProblemNum.setName("RestrictedTextFieldProblemNum");
			ivjRestrictedTextFieldProblemNum.setLabelText("I18N:UIChangeMaintenance_ProblemNum=Problem number");
		}
		catch(java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjRestrictedTextFieldProblemNum;
}
private UILabeledRestrictedTextField getRestrictedTextFieldProjChange()
{
	if(ivjRestrictedTextFieldProjChange == null)
	{
		try
		{
			ivjRestrictedTextFieldProjChange = new UILabeledRestrictedTextField();
			ivjRestrictedTextFieldProjChange.setName("RestrictedTextFieldProjChange");
			ivjRestrictedTextFieldProjChange.setLabelText("I18N:UIChangeMaintenance_ProjChgNum=Project/Change number.");
		}
		catch(java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjRestrictedTextFieldProjChange;
}
private UILabeledRestrictedTextField getRestrictedTextFieldShortDescription()
{
	if(ivjRestrictedTextFieldShortDescription == null)
	{
		try
		{
			ivjRestrictedTextFieldShortDescription = new UILabeledRestrictedTextField();
			ivjRestrictedTextFieldShortDescription.setName("RestrictedTextFieldShortDescription");
			ivjRestrictedTextFieldShortDescription.setLabelText("I18N:UIChangeMaintenance_ShortDescription=Short description");
		}
		catch(java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjRestrictedTextFieldShortDescription;
}
public String getShortDescription()
{
	return getRestrictedTextFieldShortDescription().getText();
}
public String getSiteLocComplex()
{
	return (String)getComboBoxSiteLocC().getComboBox().getSelectedItem();
}
public String getStatus()
{
	return (String)getComboBoxStatus().getComboBox().getSelectedItem();
}
/**
 * Lays the children out on a three-column grid. Column 0 holds category, complexity, impact and
 * reason in rows 0 to 3. Column 1 holds site/location, project change, problem number, status and
 * approval status in rows 0 to 4. Column 2 holds number, date raised, acceptance start, planned
 * start and planned end in rows 0 to 4. Short description fills row 5 across all three columns.
 */
private UILabeledTitlePanel getUILabeledTitlePanel()
{
	if(ivjUILabeledTitlePanel == null)
	{
		try
		{
			// The field is assigned before any add call, so the getUILabeledTitlePanel() calls
			// below find it non-null and return this instance instead of re-entering the build.
			ivjUILabeledTitlePanel = new UILabeledTitlePanel();
			ivjUILabeledTitlePanel.setName("UILabeledTitlePanel");
			ivjUILabeledTitlePanel.setTitle("I18N:UIChangeMaintenance_Info_GroupTitle=Change Request Information");
			java.awt.GridBagConstraints constraintsComboBoxCategory = new GridBagConstraints();
			constraintsComboBoxCategory.gridx = 0; constraintsComboBoxCategory.gridy = 0;
			constraintsComboBoxCategory.fill = java.awt.GridBagConstraints.BOTH;
			constraintsComboBoxCategory.weightx = 1.0;
			// Every cell gets 4-pixel insets on each side and fill BOTH. Weightx 1.0 on every
			// column makes extra width split evenly among the three columns.
			constraintsComboBoxCategory.insets = new java.awt.Insets(4, 4, 4, 4);
			getUILabeledTitlePanel().add(getComboBoxCategory(), constraintsComboBoxCategory);

			java.awt.GridBagConstraints constraintsComboBoxComplexity = new GridBagConstraints();
			constraintsComboBoxComplexity.gridx = 0; constraintsComboBoxComplexity.gridy = 1;
			constraintsComboBoxComplexity.fill = java.awt.GridBagConstraints.BOTH;
			constraintsComboBoxComplexity.weightx = 1.0;
			constraintsComboBoxComplexity.insets = new java.awt.Insets(4, 4, 4, 4);
			getUILabeledTitlePanel().add(getComboBoxComplexity(), constraintsComboBoxComplexity);

			java.awt.GridBagConstraints constraintsComboBoxImpact = new GridBagConstraints();
			constraintsComboBoxImpact.gridx = 0; constraintsComboBoxImpact.gridy = 2;
			constraintsComboBoxImpact.fill = java.awt.GridBagConstraints.BOTH;
			constraintsComboBoxImpact.weightx = 1.0;
			constraintsComboBoxImpact.insets = new java.awt.Insets(4, 4, 4, 4);
			getUILabeledTitlePanel().add(getComboBoxImpact(), constraintsComboBoxImpact);

			java.awt.GridBagConstraints constraintsComboBoxReason = new GridBagConstraints();
			constraintsComboBoxReason.gridx = 0; constraintsComboBoxReason.gridy = 3;
			constraintsComboBoxReason.fill = java.awt.GridBagConstraints.BOTH;
			constraintsComboBoxReason.weightx = 1.0;
			constraintsComboBoxReason.insets = new java.awt.Insets(4, 4, 4, 4);
			getUILabeledTitlePanel().add(getComboBoxReason(), constraintsComboBoxReason);

			java.awt.GridBagConstraints constraintsComboBoxStatus = new GridBagConstraints();
			constraintsComboBoxStatus.gridx = 1; constraintsComboBoxStatus.gridy = 3;
			constraintsComboBoxStatus.fill = java.awt.GridBagConstraints.BOTH;
			constraintsComboBoxStatus.weightx = 1.0;
			constraintsComboBoxStatus.insets = new java.awt.Insets(4, 4, 4, 4);
			getUILabeledTitlePanel().add(getComboBoxStatus(), constraintsComboBoxStatus);

			java.awt.GridBagConstraints constraintsComboBoxSiteLocC = new GridBagConstraints();
			constraintsComboBoxSiteLocC.gridx = 1; constraintsComboBoxSiteLocC.gridy = 0;
			constraintsComboBoxSiteLocC.fill = java.awt.GridBagConstraints.BOTH;
			constraintsComboBoxSiteLocC.weightx = 1.0;
			constraintsComboBoxSiteLocC.insets = new java.awt.Insets(4, 4, 4, 4);
			getUILabeledTitlePanel().add(getComboBoxSiteLocC(), constraintsComboBoxSiteLocC);

			java.awt.GridBagConstraints constraintsRestrictedTextFieldProjChange = new GridBagConstraints();
			constraintsRestrictedTextFieldProjChange.gridx = 1; constraintsRestrictedTextFieldProjChange.gridy = 1;
			constraintsRestrictedTextFieldProjChange.fill = java.awt.GridBagConstraints.BOTH;
			constraintsRestrictedTextFieldProjChange.weightx = 1.0;
			constraintsRestrictedTextFieldProjChange.insets = new java.awt.Insets(4, 4, 4, 4);
			getUILabeledTitlePanel().add(getRestrictedTextFieldProjChange(), constraintsRestrictedTextFieldProjChange);

			java.awt.GridBagConstraints constraintsRestrictedTextFieldProblemNum = new GridBagConstraints();
			constraintsRestrictedTextFieldProblemNum.gridx = 1; constraintsRestrictedTextFieldProblemNum.gridy = 2;
			constraintsRestrictedTextFieldProblemNum.fill = java.awt.GridBagConstraints.BOTH;
			constraintsRestrictedTextFieldProblemNum.weightx = 1.0;
			constraintsRestrictedTextFieldProblemNum.insets = new java.awt.Insets(4, 4, 4, 4);
			getUILabeledTitlePanel().add(getRestrictedTextFieldProblemNum(), constraintsRestrictedTextFieldProblemNum);

			java.awt.GridBagConstraints constraintsRestrictedTextFieldShortDescription = new GridBagConstraints();
			// Row 5, column 0, spanning three columns. No weightx is set, so it stays 0 and this
			// cell claims no extra width itself; its span still stretches to the columns widened
			// by the rows above. Column 0 of row 4 is left empty.
			constraintsRestrictedTextFieldShortDescription.gridx = 0; constraintsRestrictedTextFieldShortDescription.gridy = 5;
			constraintsRestrictedTextFieldShortDescription.gridwidth = 3;
			constraintsRestrictedTextFieldShortDescription.fill = java.awt.GridBagConstraints.BOTH;
			constraintsRestrictedTextFieldShortDescription.insets = new java.awt.Insets(4, 4, 4, 4);
			getUILabeledTitlePanel().add(getRestrictedTextFieldShortDescription(), constraintsRestrictedTextFieldShortDescription);

			java.awt.GridBagConstraints constraintsRestrictedTextFieldNumber = new GridBagConstraints();
			// Column 2 starts with the change number at row 0, next to site/location in column 1
			// and category in column 0.
			constraintsRestrictedTextFieldNumber.gridx = 2; constraintsRestrictedTextFieldNumber.gridy = 0;
			constraintsRestrictedTextFieldNumber.fill = java.awt.GridBagConstraints.BOTH;
			constraintsRestrictedTextFieldNumber.weightx = 1.0;
			constraintsRestrictedTextFieldNumber.insets = new java.awt.Insets(4, 4, 4, 4);
			getUILabeledTitlePanel().add(getRestrictedTextFieldNumber(), constraintsRestrictedTextFieldNumber);

			java.awt.GridBagConstraints constraintsRestrictedTextFieldDateRaised = new GridBagConstraints();
			constraintsRestrictedTextFieldDateRaised.gridx = 2; constraintsRestrictedTextFieldDateRaised.gridy = 1;
			constraintsRestrictedTextFieldDateRaised.fill = java.awt.GridBagConstraints.BOTH;
			constraintsRestrictedTextFieldDateRaised.weightx = 1.0;
			constraintsRestrictedTextFieldDateRaised.insets = new java.awt.Insets(4, 4, 4, 4);
			getUILabeledTitlePanel().add(getRestrictedTextFieldDateRaised(), constraintsRestrictedTextFieldDateRaised);

			java.awt.GridBagConstraints constraintsRestrictedTextFieldApprovalStatus = new GridBagConstraints();
			constraintsRestrictedTextFieldApprovalStatus.gridx = 1; constraintsRestrictedTextFieldApprovalStatus.gridy = 4;
			constraintsRestrictedTextFieldApprovalStatus.fill = java.awt.GridBagConstraints.BOTH;
			constraintsRestrictedTextFieldApprovalStatus.weightx = 1.0;
			constraintsRestrictedTextFieldApprovalStatus.insets = new java.awt.Insets(4, 4, 4, 4);
			getUILabeledTitlePanel().add(getRestrictedTextFieldApprovalStatus(), constraintsRestrictedTextFieldApprovalStatus);

			java.awt.GridBagConstraints constraintsDateTimeFieldAcceptStart = new GridBagConstraints();
			constraintsDateTimeFieldAcceptStart.gridx = 2; constraintsDateTimeFieldAcceptStart.gridy = 2;
			constraintsDateTimeFieldAcceptStart.fill = java.awt.GridBagConstraints.BOTH;
			constraintsDateTimeFieldAcceptStart.weightx = 1.0;
			constraintsDateTimeFieldAcceptStart.insets = new java.awt.Insets(4, 4, 4, 4);
			getUILabeledTitlePanel().add(getDateTimeFieldAcceptStart(), constraintsDateTimeFieldAcceptStart);

			java.awt.GridBagConstraints constraintsDateTimeFieldPlannedStart = new GridBagConstraints();
			constraintsDateTimeFieldPlannedStart.gridx = 2; constraintsDateTimeFieldPlannedStart.gridy = 3;
			constraintsDateTimeFieldPlannedStart.fill = java.awt.GridBagConstraints.BOTH;
			constraintsDateTimeFieldPlannedStart.weightx = 1.0;
			constraintsDateTimeFieldPlannedStart.insets = new java.awt.Insets(4, 4, 4, 4);
			getUILabeledTitlePanel().add(getDateTimeFieldPlannedStart(), constraintsDateTimeFieldPlannedStart);

			java.awt.GridBagConstraints constraintsDateTimeFieldPlannedEnd = new GridBagConstraints();
			constraintsDateTimeFieldPlannedEnd.gridx = 2; constraintsDateTimeFieldPlannedEnd.gridy = 4;
			constraintsDateTimeFieldPlannedEnd.fill = java.awt.GridBagConstraints.BOTH;
			constraintsDateTimeFieldPlannedEnd.weightx = 1.0;
			constraintsDateTimeFieldPlannedEnd.insets = new java.awt.Insets(4, 4, 4, 4);
			getUILabeledTitlePanel().add(getDateTimeFieldPlannedEnd(), constraintsDateTimeFieldPlannedEnd);
		}
		catch(java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjUILabeledTitlePanel;
}
private void handleException(java.lang.Throwable exception) {

}
/**
 * Wires three kinds of listener to the already-built components, and each ends in the same
 * PROPERTY_CHANGEINFO_GROUP event.
 */
private void initData()
{
	/* Set up a listener for all text changes */
	TextChangedListener textListener = new TextChangedListener();
	
	// Only the project-change, problem-number and short-description documents are watched. Edits
	// to the number, date-raised and approval-status fields fire no event.
	getRestrictedTextFieldProjChange().getTextField().getDocument().addDocumentListener(textListener);
	getRestrictedTextFieldProblemNum().getTextField().getDocument().addDocumentListener(textListener);
	getRestrictedTextFieldShortDescription().getTextField().getDocument().addDocumentListener(textListener);

	// The panel itself is the listener here, so every event these fields deliver goes through
	// propertyChange below.
	getDateTimeFieldAcceptStart().addPropertyChangeListener(this);
	getDateTimeFieldPlannedStart().addPropertyChangeListener(this);	
	getDateTimeFieldPlannedEnd().addPropertyChangeListener(this);
	/* 
	 * Combo box listener 
	 */
	ItemListener comboBoxListener = new ItemListener()
	{
		// e.getStateChange() is not checked, so a deselect event and a select event each cause a
		// fire.
		public void itemStateChanged(ItemEvent e)
		{
			getPropertyChangeSupport().firePropertyChange(PROPERTY_CHANGEINFO_GROUP, false, true);
		}
	};

	// One listener instance is shared by all six combo boxes. Repopulating a box with the set...s
	// methods can also trigger it when the selection changes.
	getComboBoxCategory().getComboBox().addItemListener(comboBoxListener);
	getComboBoxComplexity().getComboBox().addItemListener(comboBoxListener);
	getComboBoxImpact().getComboBox().addItemListener(comboBoxListener);
	getComboBoxReason().getComboBox().addItemListener(comboBoxListener);
	getComboBoxStatus().getComboBox().addItemListener(comboBoxListener);
	getComboBoxSiteLocC().getComboBox().addItemListener(comboBoxListener);
}
/**
 * Builds the layout inside a try and calls initData after it, so listener setup still runs if
 * layout building throws. 724 by 323 is only the starting size; main sizes its frame from it.
 */
private void initialize()
{
	try
	{
		setName("UIGroupChangeTicketInfo");
		setLayout(new BorderLayout());
		setSize(724, 323);
		// "Center" is the BorderLayout.CENTER constraint, so the titled grid takes all of the
		// panel's space.
		add(getUILabeledTitlePanel(), "Center");
	}
	catch(java.lang.Throwable ivjExc)
	{
		handleException(ivjExc);
	}
	initData();
}
/**
 * Shows the panel alone in a frame. Closing the window ends the JVM through System.exit(0).
 */
public static void main(java.lang.String[] args) {
	try {
		JFrame aFrame;
		aFrame = new JFrame();
		UIGroupChangeRequestInfo aUIGroupChangeRequestInfo;
		aUIGroupChangeRequestInfo = new UIGroupChangeRequestInfo();
		aFrame.setContentPane(aUIGroupChangeRequestInfo);
		aFrame.setSize(aUIGroupChangeRequestInfo.getSize());
		aFrame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		// The frame is shown before reading its insets because border insets are only known once
		// the frame is displayable.
		aFrame.show();
		java.awt.Insets insets = aFrame.getInsets();
		// Grows the frame by its borders so the content area matches the panel size. With insets
		// of 30 on top and 8 on the other sides, 724 by 323 becomes 740 by 361.
		aFrame.setSize(aFrame.getWidth() + insets.left + insets.right, aFrame.getHeight() + insets.top + insets.bottom);
		aFrame.setVisible(true);
	} catch (java.lang.Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
/**
 * Neither the event's property name nor its source is checked, so any event from the three
 * date-time fields is turned into a PROPERTY_CHANGEINFO_GROUP event.
 */
public void propertyChange(PropertyChangeEvent event)
{
	getPropertyChangeSupport().firePropertyChange(PROPERTY_CHANGEINFO_GROUP, false, true);
}
public void setAcceptStart( String acceptStart)
{
	// String values are ignored; the Date overload sets the field
}
/**
 * Passes the date straight to the field; getAcceptStart later returns it in "yyyyMMdd HHmmss"
 * form.
 */
public void setAcceptStart(Date d)
{
	getDateTimeFieldAcceptStart().setDate(d);
}
public void setApprovalStatus(String s)
{
	getRestrictedTextFieldApprovalStatus().setText(s);
}
/**
 * Clears the box, then appends the entries in array order, keeping duplicates. An empty array
 * leaves the box empty. A null array throws NullPointerException at categories.length, after the
 * box has already been cleared.
 */
public void setCategories(String[] categories)
{
	getComboBoxCategory().getComboBox().removeAllItems();

	for (int i = 0; i < categories.length; i++)
	{
		getComboBoxCategory().getComboBox().addItem(categories[i]);	
	}
}
/**
 * Selection goes through the labelled combo's setSelected; c is passed on unchanged with the same
 * two flags that every single-value combo setter here uses.
 */
public void setCategory(String c)
{
	getComboBoxCategory().setSelected(c,true,false);
}
/**
 * change must not be null, because its first getter call would throw NullPointerException. Each
 * null property is replaced by "". The short description is never set here, so it keeps whatever
 * it held before.
 */
public void setChangeRequest(com.syrerio.tbsm.common.TMChangeRequest change)
{
	if (change.getChangeID() != null)
		setNumber(change.getChangeID());
	else
		setNumber("");

	if (change.getCategory() != null)
		setCategory(change.getCategory());
	else
		setCategory("");

	if (change.getComplexity() != null)
		setComplexity(change.getComplexity());
	else
		setComplexity("");

	if (change.getImpact() != null)
		setImpact(change.getImpact());
	else
		setImpact("");

	// When a planned or acceptance date is null, the "" goes to the String overload, which does
	// nothing, so that date-time field keeps its previous date rather than being cleared.
	if (change.getDatePlannedStart() != null)
		setPlannedStart(change.getDatePlannedStart());
	else
		setPlannedStart("");

	if (change.getDatePlannedEnd() != null)
		setPlannedEnd(change.getDatePlannedEnd());
	else
		setPlannedEnd("");

	if (change.getReason() != null)
		setReason(change.getReason());
	else
		setReason("");

	if (change.getApprovalStatus() != null)
		setApprovalStatus(change.getApprovalStatus());
	else
		setApprovalStatus("");

	if (change.getStatus() != null)
		setStatus(change.getStatus());
	else
		setStatus("");

	if (change.getSiteLocComplex() != null)
		setSiteLocComplex(change.getSiteLocComplex());
	else
		setSiteLocComplex("");

	if (change.getProjChangeNum() != null)
		setProjChange(change.getProjChangeNum());
	else
		setProjChange("");

	if (change.getProblemNumber() != null)
		setProblemNumber(change.getProblemNumber());
	else
		setProblemNumber("");

	if (change.getDateAcceptStart() != null)
		setAcceptStart(change.getDateAcceptStart());
	else
		setAcceptStart("");

	// Unlike the other dates, date raised is text: a Date is formatted through
	// UIUtil.getFormattedTime, while a null clears the field to "". getDateRaised later parses the
	// text with the user's time-then-date pattern and returns "" if that fails.
	if (change.getDateRaised() != null)
		setDateRaised(change.getDateRaised());
	else
		setDateRaised("");
}
/**
 * Same clear-then-append behaviour as setCategories, for the complexity box.
 */
public void setComplexities(String[] complexities)
{
	getComboBoxComplexity().getComboBox().removeAllItems();

	for (int i = 0; i < complexities.length; i++)
	{
		getComboBoxComplexity().getComboBox().addItem(complexities[i]);	
	}
}
public void setComplexity(String c)
{
	getComboBoxComplexity().setSelected(c,true,false);
}
/**
 * Writes the text as given, with no check that getDateRaised can parse it back.
 */
public void setDateRaised(String s)
{
	getRestrictedTextFieldDateRaised().setText(s);
}
/**
 * Converts the date to display text with UIUtil.getFormattedTime and stores it through the String
 * overload.
 */
public void setDateRaised(java.util.Date d)
{
	setDateRaised(UIUtil.getFormattedTime(d));
}
public void setImpact(String i)
{
	getComboBoxImpact().setSelected(i,true,false);
}
/**
 * Same clear-then-append behaviour as setCategories, for the impact box.
 */
public void setImpacts(String[] impacts)
{
	getComboBoxImpact().getComboBox().removeAllItems();

	for (int i = 0; i < impacts.length; i++)
	{
		getComboBoxImpact().getComboBox().addItem(impacts[i]);	
	}
}
/**
 * Sets the number field, which getFieldChangeID also exposes.
 */
public void setNumber(String n)
{
	getRestrictedTextFieldNumber().setText(n);
}
public void setPlannedEnd(String plannedEnd)
{
	// String values are ignored; the Date overload sets the field
}
/**
 * Passes the date straight to the planned-end field's setDate.
 */
public void setPlannedEnd(Date d)
{
	getDateTimeFieldPlannedEnd().setDate(d);
}
public void setPlannedStart(String plannedStart)
{
	// String values are ignored; the Date overload sets the field
}
/**
 * Passes the date straight to the planned-start field's setDate.
 */
public void setPlannedStart(Date d)
{
	getDateTimeFieldPlannedStart().setDate(d);
}
public void setProblemNumber(String pn)
{
	getRestrictedTextFieldProblemNum().setText(pn);
}
public void setProjChange(String pc)
{
	getRestrictedTextFieldProjChange().setText(pc);
}
public void setReason(String r)
{
	getComboBoxReason().setSelected(r,true,false);
}
/**
 * Same clear-then-append behaviour as setCategories, for the reason box.
 */
public void setReasons(String[] reasons)
{
	getComboBoxReason().getComboBox().removeAllItems();

	for (int i = 0; i < reasons.length; i++)
	{
		getComboBoxReason().getComboBox().addItem(reasons[i]);	
	}
}
/**
 * The only method here that fills the short-description field; setChangeRequest leaves it alone.
 */
public void setShortDescription(String sd)
{
	getRestrictedTextFieldShortDescription().setText(sd);
}
public void setSiteLocComplex(String s)
{
	getComboBoxSiteLocC().setSelected(s,true,false);
}
/**
 * Same clear-then-append behaviour as setCategories, for the site/location box.
 */
public void setSiteLocComplexes(String[] siteLocComplexes)
{
	getComboBoxSiteLocC().getComboBox().removeAllItems();

	for (int i = 0; i < siteLocComplexes.length; i++)
	{
		getComboBoxSiteLocC().getComboBox().addItem(siteLocComplexes[i]);	
	}
}
public void setStatus(String s)
{
	getComboBoxStatus().setSelected(s,true,false);
}
/**
 * Same clear-then-append behaviour as setCategories, for the status box.
 */
public void setStatuses(String[] statuses)
{
	getComboBoxStatus().getComboBox().removeAllItems();

	for (int i = 0; i < statuses.length; i++)
	{
		getComboBoxStatus().getComboBox().addItem(statuses[i]);	
	} // end for (int i = 0; i < statuses.length; i++)
}
/**
 * Replaces the title first set when the titled panel was built.
 */
public void setTitle(String title)
{
	getUILabeledTitlePanel().setTitle(title);
}
/**
 * The getField accessors return the live child components, so changes a caller makes to them show
 * in this panel. Because the constructor builds every component, none of these returns a freshly
 * created one.
 */
public UILabeledRestrictedTextField getFieldApprovalStatus()
{
	return getRestrictedTextFieldApprovalStatus();
}
/**
 * Named for the change ID but returns the number field, matching where setChangeRequest puts
 * getChangeID().
 */
public UILabeledRestrictedTextField getFieldChangeID()
{
	return getRestrictedTextFieldNumber();
}
public UILabeledRestrictedTextField getFieldDateRaised()
{
	return getRestrictedTextFieldDateRaised();
}
private UILabeledRestrictedTextField getRestrictedTextFieldApprovalStatus()
{
	if(ivjRestrictedTextFieldApprovalStatus == null)
	{
		try
		{
			ivjRestrictedTextFieldApprovalStatus = new UILabeledRestrictedTextField();
			ivjRestrictedTextFieldApprovalStatus.setName("RestrictedTextFieldApprovalStatus");
			ivjRestrictedTextFieldApprovalStatus.setLabelText("I18N:UIChangeMaintenance_ApprovalStatus=Approval status");
		}
		catch(java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjRestrictedTextFieldApprovalStatus;
}
/**
 * Date raised is a plain restricted text field, not a date-time field, which is why it is read by
 * parsing its text in getDateRaised.
 */
private UILabeledRestrictedTextField getRestrictedTextFieldDateRaised()
{
	if(ivjRestrictedTextFieldDateRaised == null)
	{
		try
		{
			ivjRestrictedTextFieldDateRaised = new UILabeledRestrictedTextField();
			ivjRestrictedTextFieldDateRaised.setName("RestrictedTextFieldDateRaised");
			ivjRestrictedTextFieldDateRaised.setLabelText("I18N:UIChangeMaintenance_DateRaised=Date raised");
		}
		catch(java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjRestrictedTextFieldDateRaised;
}
private UILabeledRestrictedTextField getRestrictedTextFieldNumber()
{
	if(ivjRestrictedTextFieldNumber == null)
	{
		try
		{
			ivjRestrictedTextFieldNumber = new UILabeledRestrictedTextField();
			ivjRestrictedTextFieldNumber.setName("RestrictedTextFieldNumber");
			ivjRestrictedTextFieldNumber.setLabelText("I18N:UIChangeMaintenance_Number=Number");
		}
		catch(java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjRestrictedTextFieldNumber;
}
/**
 * Builds the acceptance-start date-time field on first use; the planned-start and planned-end
 * getters below do the same for their fields.
 */
private UILabeledDateTimeField getDateTimeFieldAcceptStart()
{
	if(ivjDateTimeFieldAcceptStart == null)
	{
		try
		{
			ivjDateTimeFieldAcceptStart = new UILabeledDateTimeField();
			ivjDateTimeFieldAcceptStart.setName("DateTimeFieldAcceptStart");
			ivjDateTimeFieldAcceptStart.setLabelText("I18N:UIChangeMaintenance_AcceptStartDate=Acceptance start date");
		}
		catch(java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjDateTimeFieldAcceptStart;
}
private UILabeledDateTimeField getDateTimeFieldPlannedEnd()
{
	if(ivjDateTimeFieldPlannedEnd == null)
	{
		try
		{
			ivjDateTimeFieldPlannedEnd = new UILabeledDateTimeField();
			ivjDateTimeFieldPlannedEnd.setName("DateTimeFieldPlannedEnd");
			ivjDateTimeFieldPlannedEnd.setLabelText("I18N:UIChangeMaintenance_PlannedEnd=Planned end");
		}
		catch(java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjDateTimeFieldPlannedEnd;
}
private UILabeledDateTimeField getDateTimeFieldPlannedStart()
{
	if(ivjDateTimeFieldPlannedStart == null)
	{
		try
		{
			ivjDateTimeFieldPlannedStart = new UILabeledDateTimeField();
			ivjDateTimeFieldPlannedStart.setName("DateTimeFieldPlannedStart");
			ivjDateTimeFieldPlannedStart.setLabelText("I18N:UIChangeMaintenance_PlannedStart=Planned start");
		}
		catch(java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjDateTimeFieldPlannedStart;
}
/**
 * Exposes the acceptance-start date-time field itself, not its formatted value.
 */
public UILabeledDateTimeField getFieldAcceptStart()
{
	return getDateTimeFieldAcceptStart();
}
public UILabeledComboBox getFieldCategory()
{
	return getComboBoxCategory();
}
public UILabeledComboBox getFieldComplexity()
{
	return getComboBoxComplexity();
}
public UILabeledComboBox getFieldImpact()
{
	return getComboBoxImpact();
}
public UILabeledDateTimeField getFieldPlannedEnd()
{
	return getDateTimeFieldPlannedEnd();
}
public UILabeledDateTimeField getFieldPlannedStart()
{
	return getDateTimeFieldPlannedStart();
}
public UILabeledComboBox getFieldReason()
{
	return getComboBoxReason();
}
public UILabeledComboBox getFieldSiteLocC()
{
	return getComboBoxSiteLocC();
}
public UILabeledComboBox getFieldStatus()
{
	return getComboBoxStatus();
}
// $CLASS-INFO$ Cached class and loader used to compute CLASS_NAME
static java.lang.Class cachedClass;
/**
 * Used by the static CLASS_NAME initializer, which looks up this class's own name and caches the
 * Class in cachedClass. A static field initializer cannot throw a checked exception, so
 * ClassNotFoundException is rethrown as NoClassDefFoundError, keeping its message.
 */
static java.lang.Class loadClass( java.lang.String className ) {
	try {
		return java.lang.Class.forName( className );
	} catch ( java.lang.ClassNotFoundException e ) {
		throw new java.lang.NoClassDefFoundError( e.getMessage() );
	} // end try
} // end loadClass

/**
 * A non-static inner class, so its methods can reach the enclosing panel's
 * getPropertyChangeSupport. Insertions, removals and attribute changes all fire the same event.
 */
class TextChangedListener implements javax.swing.event.DocumentListener 
{
	/**
	* Fires when style or other non-content text changes.
	*/
	public void changedUpdate(javax.swing.event.DocumentEvent e) 
	{
		getPropertyChangeSupport().firePropertyChange(PROPERTY_CHANGEINFO_GROUP, false, true);
	}
	/**
	* Fires when text inserted.
	*/
	public void insertUpdate(javax.swing.event.DocumentEvent e) 
	{
		// One insert event fires once, however many characters it adds, so a paste gives one event
		// just as a single keystroke does.
		getPropertyChangeSupport().firePropertyChange(PROPERTY_CHANGEINFO_GROUP, false, true);
	}
	/**
	* Fires when text removed.
	*/
	public void removeUpdate(javax.swing.event.DocumentEvent e) 
	{
		// Deleting a selected range is one remove event and so fires once.
		getPropertyChangeSupport().firePropertyChange(PROPERTY_CHANGEINFO_GROUP, false, true);
	}
}
}
