/*
 * Builds the general preferences page of a notebook: a time zone chooser, date and time format
 * combo boxes whose entries are the current moment rendered in each pattern, and a web browser
 * section with default and custom options, a browser name field and a Test button. The
 * constructors call initialize, which only lays out the controls through lazily created getters.
 * initData must run next: it loads the stored values into the init fields, wires the listeners,
 * selects the browser option by operating system and fills the combo boxes. isDataChanged and
 * saveData later compare the controls with those init fields, and saveData writes only what
 * differs. updateActions keeps the name field and Test button consistent with the browser option.
 */
package com.syrerio.tbsm.ui.prop;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMPreferences;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.dialogs.UITimeZone;
import com.syrerio.tbsm.ui.util.UILabeledComboBox;
import com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField;
import com.syrerio.tbsm.ui.util.UILabeledTitlePanel;
import com.syrerio.tbsm.ui.util.UIRadioButton;
import com.syrerio.tbsm.ui.util.UISpinButton;
import com.syrerio.tbsm.ui.util.UITimeZoneChooser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.ListIterator;
import java.util.TimeZone;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JRadioButton;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class UINotebookPagePreferencesGeneral 
    extends UINotebookPagePreferences 
    implements MessageConstants, ActionListener, PropertyChangeListener
{
    private static final String COPYRIGHT =
    "\n\n" +
    "Licensed Materials - Property of Example Vendor\n" +
    "5724-C51\n" +
    "(C) Copyright by Example Vendor 2001, 2003.  All rights reserved.\n\n" +
    "US Government Users Restricted Rights - Use, duplication, or\n" +
    "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

    /**
     * Fully qualified class name, passed as the source name in the trace calls of initData and
     * saveData.
     */
    private static final String CLASS_NAME = 
        UINotebookPagePreferencesGeneral.class.getName();

    /**
     * Root panel holding the time zone chooser, both format combo boxes and the browser panel;
     * created on the first call to getJPanelPreferences and placed on the page by initialize.
     */
    private javax.swing.JPanel ivjJPanelPreferences = null;
    /**
     * Makes the three refresh radio buttons mutually exclusive; each of their getters adds its
     * button to this group when it creates it.
     */
    private javax.swing.ButtonGroup fRefreshButtonGroup = null;
    private JRadioButton fAutoRefreshButton = null;
    private JRadioButton fTimedRefreshButton = null;
    private JRadioButton fDisabledRefreshButton = null;
    /**
     * Page opened by the Test button so the user can check the chosen browser settings before
     * saving them.
     */
    public static final String BROWSER_TEST_URL = "http://www.vendor.example";
    /**
     * Fallback browser name used when the custom_path preference has no stored value; initData
     * puts it into the name field.
     */
    public static final String BROWSER_CUSTOM_NAME_DEFAULT = "netscape";
    /**
     * Baseline values captured by initData; isDataChanged and saveData compare the controls
     * against them, so a control still equal to its baseline is neither reported nor written.
     */
    private String     initTimeZoneID_     = null; // initial view timezone ID
    private int        initDateFormat_     = -1;   // initial date format
    private int        initTimeFormat_     = -1;   // initial time format
    /**
     * Encoded as 0 for the system default browser and 1 for the custom browser, the same mapping
     * used in initData, isDataChanged, saveData and the Test button.
     */
    private int        initBrowserSelection_  = -1;   // initial selection
    private String     initCustomPath_     = null; // initial browser name
    private com.syrerio.tbsm.ui.util.UIGuiGridSpacer ivjUIGuiGridSpacer4 = null;
    private com.syrerio.tbsm.ui.util.UIGuiGridSpacer ivjUIGuiGridSpacer41 = null;
    /**
     * Entries are sample renderings of the current moment, one per pattern; the selected index,
     * not the text, is what saveData stores.
     */
    private UILabeledComboBox ivjUILabeledComboBoxDateFormat = null;
    private UILabeledComboBox ivjUILabeledComboBoxTimeFormat = null;
    private com.syrerio.tbsm.ui.util.UIGuiGridSpacer ivjUIGuiGridSpacer = null;
    private UILabeledTitlePanel ivjUILabeledTitlePanelAutoViewRefresh = null;
    private javax.swing.JComboBox ivjJComboBoxTimeUnit = null;
    private UISpinButton ivjUISpinButtonTimeInterval = null;
    private javax.swing.JPanel ivjJPanelAutoViewRefresh = null;
    private UIRadioButton ivjUIRadioButtonAtTimedIntervals = null;
    private UIRadioButton ivjUIRadioButtonDisabled = null;
    private UIRadioButton ivjUIRadioButtonWhenChangesOccur = null;
    private com.syrerio.tbsm.ui.util.UIGuiGridSpacer ivjUIGuiGridSpacer1 = null;
    private com.syrerio.tbsm.ui.util.UIButton ivjButtonTest = null;
    private com.syrerio.tbsm.ui.util.UIRadioButton ivjRadioButtonDefault = null;
    private UILabeledRestrictedTextField ivjTextFieldBrowserName = null;
    private com.syrerio.tbsm.ui.util.UIGuiGridSpacer ivjUIGuiGridSpacer2 = null;
    private UILabeledTitlePanel ivjUILabeledTitlePanel1 = null;
    private com.syrerio.tbsm.ui.util.UIRadioButton ivjRadioButtonCustom = null;
    private com.syrerio.tbsm.ui.util.UIGuiGridSpacer ivjUIGuiGridSpacer3 = null;
    /**
     * Its time zone ID drives both the sample rendering in setDateTimeComboBox and the console
     * zone applied in saveData; its TIMEZONE_SELECTED events arrive in propertyChange once
     * initData registers the page.
     */
    private UITimeZoneChooser ivjTimeZone = null;


	/**
 * @see java.beans.PropertyChangeListener#propertyChange(PropertyChangeEvent)
 */
public void propertyChange(PropertyChangeEvent pe) {
	// Only the chooser's TIMEZONE_SELECTED event is acted on; any other property name is ignored.
	if ( pe.getPropertyName().equals("TIMEZONE_SELECTED") ) {
		// save the current items for redrawing
		int dateSelectedItem = getUILabeledComboBoxDateFormat().getComboBox().getSelectedIndex();
		setDateTimeComboBox(this.getUILabeledComboBoxDateFormat(), 
							"s901", dateSelectedItem);

		// Same save-and-restore of the selection for the time format list, which uses the s900
		// pattern list instead of s901.
		int timeSelectedItem = getUILabeledComboBoxTimeFormat().getComboBox().getSelectedIndex();
		setDateTimeComboBox(this.getUILabeledComboBoxTimeFormat(), 
							"s900", timeSelectedItem);
	}
}
/**
 * Creates the page without a parent notebook.
 */
public UINotebookPagePreferencesGeneral() 
{
    // The superclass sets up the page base first; initialize then builds the layout only, and the
    // controls stay empty until initData runs.
    super();
    initialize();
}
/**
 * Creates the page inside the given notebook.
 * 
 * @param parent com.syrerio.tbsm.ui.prop.UINotebook 
 *        parent notebook
 * @param name java.lang.String 
 *        name of this page
 */
public UINotebookPagePreferencesGeneral( UINotebook parent,
      String name, String title, String metaKey, String helpPage,
      String imageName ) 
{
    // Hands the notebook wiring to the superclass before laying out; stored values are not loaded
    // here but by initData.
    super( parent, name, title, metaKey, helpPage, imageName );
    initialize();
}
/**
 * Refreshes the state of the controls on any button action.
 */
public void actionPerformed(ActionEvent ae) 
{
    // The page is registered on the refresh radio buttons and, by initData, on the default and
    // custom browser buttons; the event itself is ignored and the enabled state is simply
    // recomputed.
    updateActions();
}
private static void getBuilderData() 
{
}
/**
 * Return the Button property value.
 * @return com.syrerio.tbsm.ui.util.UIButton
 */
private com.syrerio.tbsm.ui.util.UIButton getButtonTest() 
{
    // Created on the first request and returned unchanged afterwards; initData attaches the
    // listener that opens the test page. The label string pairs a message key with a default text
    // after the equals sign.
    if (ivjButtonTest == null) {
        try {
            ivjButtonTest = new com.syrerio.tbsm.ui.util.UIButton();
            ivjButtonTest.setName("ButtonTest");
            ivjButtonTest.setText("I18N:UINotebookPagePreferencesGeneral_Browser_Test=Test");
        } catch (java.lang.Throwable ivjExc) {
            // Any Throwable goes to handleException, which takes no action, so the getter returns
            // whatever was assigned before the failure.
            handleException(ivjExc);
        }
    }
    return ivjButtonTest;
}

/**
 * Return the JComboBoxTimeUnit property value.
 * @return javax.swing.JComboBox
 */
private javax.swing.JComboBox getJComboBoxTimeUnit() {
	// No items are added here, so the combo box starts empty.
	if (ivjJComboBoxTimeUnit == null) {
		try {
			ivjJComboBoxTimeUnit = new javax.swing.JComboBox();
			ivjJComboBoxTimeUnit.setName("JComboBoxTimeUnit");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJComboBoxTimeUnit;
}
/**
 * Return the JPanelAutoViewRefresh property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getJPanelAutoViewRefresh() {
	// Grid layout: row 0 holds the changes option, row 1 the timed option, row 2 the interval
	// controls and row 3 the disabled option; the three options span eight columns.
	if (ivjJPanelAutoViewRefresh == null) {
		try {
			ivjJPanelAutoViewRefresh = new javax.swing.JPanel();
			ivjJPanelAutoViewRefresh.setName("JPanelAutoViewRefresh");
			ivjJPanelAutoViewRefresh.setLayout(new java.awt.GridBagLayout());
			java.awt.GridBagConstraints constraintsUIGuiGridSpacer = new java.awt.GridBagConstraints();
			constraintsUIGuiGridSpacer.gridx = 0;			
			constraintsUIGuiGridSpacer.gridy= 2;
			constraintsUIGuiGridSpacer.insets = new java.awt.Insets(4, 4, 4, 4);
			// This re-enters getJPanelAutoViewRefresh, but the field is already assigned above, so
			// the nested call returns the same panel instead of rebuilding it.
			getJPanelAutoViewRefresh().add(getUIGuiGridSpacer(), constraintsUIGuiGridSpacer);
			
			java.awt.GridBagConstraints constraintsRadioButtonTimedInterval = new java.awt.GridBagConstraints();
			// In row 2 the width-factor spacer at column 0 pushes the spin button to column 2,
			// indenting the interval controls under the timed option.
			constraintsRadioButtonTimedInterval.gridx = 2; 
			constraintsRadioButtonTimedInterval.gridy= 2;
			constraintsRadioButtonTimedInterval.gridwidth = 2;
			constraintsRadioButtonTimedInterval.insets = new java.awt.Insets(4, 4, 4, 4);
			getJPanelAutoViewRefresh().add(getUISpinButtonTimeInterval(), constraintsRadioButtonTimedInterval);

			java.awt.GridBagConstraints constraintsUIRadioButtonWhenChangesOccur = new java.awt.GridBagConstraints();
			constraintsUIRadioButtonWhenChangesOccur.gridx = 0; constraintsUIRadioButtonWhenChangesOccur.gridy= 0;
			constraintsUIRadioButtonWhenChangesOccur.gridwidth = 8;
			constraintsUIRadioButtonWhenChangesOccur.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsUIRadioButtonWhenChangesOccur.insets = new java.awt.Insets(4, 4, 4, 4);
			getJPanelAutoViewRefresh().add(getUIRadioButtonWhenChangesOccur(), constraintsUIRadioButtonWhenChangesOccur);

			java.awt.GridBagConstraints constraintsUIRadioButtonAtTimedIntervals = new java.awt.GridBagConstraints();
			constraintsUIRadioButtonAtTimedIntervals.gridx = 0; constraintsUIRadioButtonAtTimedIntervals.gridy= 1;
			constraintsUIRadioButtonAtTimedIntervals.gridwidth = 8;
			constraintsUIRadioButtonAtTimedIntervals.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsUIRadioButtonAtTimedIntervals.insets = new java.awt.Insets(4, 4, 4, 4);
			getJPanelAutoViewRefresh().add(getUIRadioButtonAtTimedIntervals(), constraintsUIRadioButtonAtTimedIntervals);

			java.awt.GridBagConstraints constraintsUIRadioButtonDisabled = new java.awt.GridBagConstraints();
			constraintsUIRadioButtonDisabled.gridx = 0; constraintsUIRadioButtonDisabled.gridy= 3;
			constraintsUIRadioButtonDisabled.gridwidth = 8;
			constraintsUIRadioButtonDisabled.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsUIRadioButtonDisabled.insets = new java.awt.Insets(4, 4, 4, 4);
			getJPanelAutoViewRefresh().add(getUIRadioButtonDisabled(), constraintsUIRadioButtonDisabled);

			java.awt.GridBagConstraints constraintsUIGuiGridSpacer5 = new java.awt.GridBagConstraints();
			// The spacer at column 8 of row 0 has weightx 1.0 and takes spare horizontal width, so
			// the options that span columns 0 to 7 keep their left alignment.
			constraintsUIGuiGridSpacer5.gridx = 8; constraintsUIGuiGridSpacer5.gridy= 0;
			constraintsUIGuiGridSpacer5.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsUIGuiGridSpacer5.weightx = 1.0;
			constraintsUIGuiGridSpacer5.insets = new java.awt.Insets(4, 4, 4, 4);
			getJPanelAutoViewRefresh().add(getUIGuiGridSpacer4(), constraintsUIGuiGridSpacer5);

			java.awt.GridBagConstraints constraintsJComboBoxTimeUnit = new java.awt.GridBagConstraints();
			constraintsJComboBoxTimeUnit.gridx = 6; constraintsJComboBoxTimeUnit.gridy= 2;
			constraintsJComboBoxTimeUnit.insets = new java.awt.Insets(4, 4, 4, 4);
			getJPanelAutoViewRefresh().add(getJComboBoxTimeUnit(), constraintsJComboBoxTimeUnit);

			java.awt.GridBagConstraints constraintsUIGuiGridSpacer1 = new java.awt.GridBagConstraints();
			// This column 7 spacer also has weightx 1.0, so spare width is shared with the column
			// 8 spacer and the interval spin button and unit combo stay packed to the left.
			constraintsUIGuiGridSpacer1.gridx = 7; constraintsUIGuiGridSpacer1.gridy= 2;
			constraintsUIGuiGridSpacer1.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsUIGuiGridSpacer1.weightx = 1.0;
			constraintsUIGuiGridSpacer1.insets = new java.awt.Insets(4, 4, 4, 4);
			getJPanelAutoViewRefresh().add(getUIGuiGridSpacer1(), constraintsUIGuiGridSpacer1);

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanelAutoViewRefresh;
}
/**
 * Return the JPanelPreferences property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getJPanelPreferences() 
{
    // Grid layout: row 0 holds the time zone chooser, row 1 the date format, row 2 the time
    // format, row 3 the browser panel across two columns, and row 4 a corner spacer.
    if (ivjJPanelPreferences == null) {
        try {
            ivjJPanelPreferences = new javax.swing.JPanel();
            ivjJPanelPreferences.setName("JPanelPreferences");
            ivjJPanelPreferences.setLayout(new java.awt.GridBagLayout());

            java.awt.GridBagConstraints constraintsUILabeledComboBoxDateFormat = new java.awt.GridBagConstraints();
            constraintsUILabeledComboBoxDateFormat.gridx = 0; constraintsUILabeledComboBoxDateFormat.gridy = 1;
            constraintsUILabeledComboBoxDateFormat.anchor = java.awt.GridBagConstraints.WEST;
            constraintsUILabeledComboBoxDateFormat.insets = new java.awt.Insets(4, 4, 4, 4);
            // Components are placed by explicit gridx and gridy, so the order of the add calls
            // does not decide the order on screen; the time zone chooser added last still appears
            // in row 0.
            getJPanelPreferences().add(getUILabeledComboBoxDateFormat(), constraintsUILabeledComboBoxDateFormat);

            java.awt.GridBagConstraints constraintsUILabeledComboBoxTimeFormat = new java.awt.GridBagConstraints();
            constraintsUILabeledComboBoxTimeFormat.gridx = 0; constraintsUILabeledComboBoxTimeFormat.gridy = 2;
            constraintsUILabeledComboBoxTimeFormat.anchor = java.awt.GridBagConstraints.WEST;
            constraintsUILabeledComboBoxTimeFormat.insets = new java.awt.Insets(4, 4, 4, 4);
            getJPanelPreferences().add(getUILabeledComboBoxTimeFormat(), constraintsUILabeledComboBoxTimeFormat);

            java.awt.GridBagConstraints constraintsUIGuiGridSpacer4 = new java.awt.GridBagConstraints();
            constraintsUIGuiGridSpacer4.gridx = 2; constraintsUIGuiGridSpacer4.gridy = 4;
            constraintsUIGuiGridSpacer4.fill = java.awt.GridBagConstraints.BOTH;
            constraintsUIGuiGridSpacer4.weightx = 1.0;
            constraintsUIGuiGridSpacer4.weighty = 1.0;
            constraintsUIGuiGridSpacer4.insets = new java.awt.Insets(4, 4, 4, 4);
            // The only component on this panel with weighty 1.0; placed at row 4, column 2, it
            // absorbs spare height and width and keeps the other rows at the top left.
            getJPanelPreferences().add(getUIGuiGridSpacer41(), constraintsUIGuiGridSpacer4);

            java.awt.GridBagConstraints constraintsUILabeledTitlePanel1 = new java.awt.GridBagConstraints();
            constraintsUILabeledTitlePanel1.gridx = 0; constraintsUILabeledTitlePanel1.gridy = 3;
            constraintsUILabeledTitlePanel1.gridwidth = 2;
            constraintsUILabeledTitlePanel1.fill = java.awt.GridBagConstraints.HORIZONTAL;
            constraintsUILabeledTitlePanel1.weightx = 1.0;
            constraintsUILabeledTitlePanel1.insets = new java.awt.Insets(4, 4, 4, 4);
            getJPanelPreferences().add(getUILabeledTitlePanel1(), constraintsUILabeledTitlePanel1);

            java.awt.GridBagConstraints constraintsUIGuiGridSpacer = new java.awt.GridBagConstraints();
            constraintsUIGuiGridSpacer.gridx = 1; constraintsUIGuiGridSpacer.gridy = 2;
            constraintsUIGuiGridSpacer.fill = java.awt.GridBagConstraints.HORIZONTAL;
            constraintsUIGuiGridSpacer.insets = new java.awt.Insets(4, 4, 4, 4);
            getJPanelPreferences().add(getUIGuiGridSpacer3(), constraintsUIGuiGridSpacer);

            java.awt.GridBagConstraints constraintsTimeZone = new java.awt.GridBagConstraints();
            constraintsTimeZone.gridx = 0; constraintsTimeZone.gridy = 0;
            constraintsTimeZone.insets = new java.awt.Insets(4,0,4,4);
            constraintsTimeZone.anchor = java.awt.GridBagConstraints.WEST;
            constraintsTimeZone.weightx = 1.0;
            getJPanelPreferences().add(getTimeZone(), constraintsTimeZone);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjJPanelPreferences;
}
/**
 * Selecting this option makes browser_selection 1 and, through updateActions, enables the browser
 * name field; initData groups it with the default option.
 */
private com.syrerio.tbsm.ui.util.UIRadioButton getRadioButtonCustom() {
	if (ivjRadioButtonCustom == null) {
		try {
			ivjRadioButtonCustom = new com.syrerio.tbsm.ui.util.UIRadioButton();
			ivjRadioButtonCustom.setName("RadioButtonCustom");
			ivjRadioButtonCustom.setText("I18N:UINotebookPagePreferencesGeneral_Browser_User=Use the following Web Browser");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjRadioButtonCustom;
}
/**
 * initData disables this option on systems whose name does not contain WINDOWS and selects the
 * custom option instead.
 */
private com.syrerio.tbsm.ui.util.UIRadioButton getRadioButtonDefault() {
	if (ivjRadioButtonDefault == null) {
		try {
			ivjRadioButtonDefault = new com.syrerio.tbsm.ui.util.UIRadioButton();
			ivjRadioButtonDefault.setName("RadioButtonDefault");
			ivjRadioButtonDefault.setText("I18N:UINotebookPagePreferencesGeneral_Browser_Default=Use the system default Web Browser (Windows only)");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjRadioButtonDefault;
}
/**
 * Return the button group of the refresh radio buttons.
 * @return javax.swing.ButtonGroup
 */
private javax.swing.ButtonGroup getRefreshButtonGroup() {
	// Created on demand the first time a refresh radio button is built; the browser options use a
	// separate local group made in initData.
	if (fRefreshButtonGroup == null) {
		fRefreshButtonGroup = new javax.swing.ButtonGroup();
	}
	return fRefreshButtonGroup;
}
/**
 * Holds the custom browser name; every place that reads it trims the text first, so surrounding
 * spaces never count as a change or as a usable name.
 */
private UILabeledRestrictedTextField getTextFieldBrowserName() {
	if (ivjTextFieldBrowserName == null) {
		try {
			ivjTextFieldBrowserName = new UILabeledRestrictedTextField();
			ivjTextFieldBrowserName.setName("TextFieldBrowserName");
			ivjTextFieldBrowserName.setLabelText("I18N:UINotebookPagePreferencesGeneral_Browser_Field_User=Fully-qualified browser name");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextFieldBrowserName;
}
/**
 * Return the TimeZone property value.
 * @return com.syrerio.tbsm.ui.util.UITimeZoneChooser
 */
private com.syrerio.tbsm.ui.util.UITimeZoneChooser getTimeZone() {
	// initData sets this chooser to the JVM default zone before the format lists are filled.
	if (ivjTimeZone == null) {
		try {
			ivjTimeZone = new com.syrerio.tbsm.ui.util.UITimeZoneChooser();
			ivjTimeZone.setName("TimeZone");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTimeZone;
}
/**
 * Return the UIGuiGridSpacer property value.
 * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
 */
private com.syrerio.tbsm.ui.util.UIGuiGridSpacer getUIGuiGridSpacer() 
{
    // Used as the indent at column 0 of the interval row in the refresh panel.
    if (ivjUIGuiGridSpacer == null) {
        try {
            ivjUIGuiGridSpacer = new com.syrerio.tbsm.ui.util.UIGuiGridSpacer();
            ivjUIGuiGridSpacer.setName("UIGuiGridSpacer");
            ivjUIGuiGridSpacer.setWidthFactor(2);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjUIGuiGridSpacer;
}
/**
 * Return the UIGuiGridSpacer1 property value.
 * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
 */
private com.syrerio.tbsm.ui.util.UIGuiGridSpacer getUIGuiGridSpacer1() 
{
    // Stretch spacer at column 7 of the interval row in the refresh panel.
    if (ivjUIGuiGridSpacer1 == null) {
        try {
            ivjUIGuiGridSpacer1 = new com.syrerio.tbsm.ui.util.UIGuiGridSpacer();
            ivjUIGuiGridSpacer1.setName("UIGuiGridSpacer1");
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjUIGuiGridSpacer1;
}
/**
 * Return the UIGuiGridSpacer2 property value.
 * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
 */
private com.syrerio.tbsm.ui.util.UIGuiGridSpacer getUIGuiGridSpacer2() 
{
    // Indent at column 0 of row 2 in the browser panel, so the name field at column 1 sits to the
    // right of the radio buttons' start.
    if (ivjUIGuiGridSpacer2 == null) {
        try {
            ivjUIGuiGridSpacer2 = new com.syrerio.tbsm.ui.util.UIGuiGridSpacer();
            ivjUIGuiGridSpacer2.setName("UIGuiGridSpacer2");
            ivjUIGuiGridSpacer2.setWidthFactor(2);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjUIGuiGridSpacer2;
}
/**
 * Return the UIGuiGridSpacer3 property value.
 * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
 */
private com.syrerio.tbsm.ui.util.UIGuiGridSpacer getUIGuiGridSpacer3() {
	// Fills column 1 of the time format row on the main panel, beside the format combo boxes.
	if (ivjUIGuiGridSpacer3 == null) {
		try {
			ivjUIGuiGridSpacer3 = new com.syrerio.tbsm.ui.util.UIGuiGridSpacer();
			ivjUIGuiGridSpacer3.setName("UIGuiGridSpacer3");
			ivjUIGuiGridSpacer3.setWidthFactor(2);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUIGuiGridSpacer3;
}
/**
 * Return the UIGuiGridSpacer4 property value.
 * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
 */
private com.syrerio.tbsm.ui.util.UIGuiGridSpacer getUIGuiGridSpacer4() {
	// Stretch spacer at row 0, column 8 of the refresh panel.
	if (ivjUIGuiGridSpacer4 == null) {
		try {
			ivjUIGuiGridSpacer4 = new com.syrerio.tbsm.ui.util.UIGuiGridSpacer();
			ivjUIGuiGridSpacer4.setName("UIGuiGridSpacer4");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUIGuiGridSpacer4;
}
/**
 * Corner spacer of the main panel that absorbs spare space.
 */
private com.syrerio.tbsm.ui.util.UIGuiGridSpacer getUIGuiGridSpacer41() {
	if (ivjUIGuiGridSpacer41 == null) {
		try {
			ivjUIGuiGridSpacer41 = new com.syrerio.tbsm.ui.util.UIGuiGridSpacer();
			ivjUIGuiGridSpacer41.setName("UIGuiGridSpacer41");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUIGuiGridSpacer41;
}
/**
 * Its entries are filled by setDateTimeComboBox, not here, and rebuilt whenever the time zone
 * changes.
 */
private UILabeledComboBox getUILabeledComboBoxDateFormat() {
	if (ivjUILabeledComboBoxDateFormat == null) {
		try {
			ivjUILabeledComboBoxDateFormat = new UILabeledComboBox();
			ivjUILabeledComboBoxDateFormat.setName("UILabeledComboBoxDateFormat");
			ivjUILabeledComboBoxDateFormat.setLabelText("I18N:UINotebookPagePreferencesGeneral_DATEFORMAT=Date Format");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUILabeledComboBoxDateFormat;
}
/**
 * Return the UILabeledComboBoxTimeFormat property value.
 * @return com.syrerio.tbsm.ui.util.UILabeledComboBox
 */
private UILabeledComboBox getUILabeledComboBoxTimeFormat() {
	if (ivjUILabeledComboBoxTimeFormat == null) {
		try {
			ivjUILabeledComboBoxTimeFormat = new UILabeledComboBox();
			ivjUILabeledComboBoxTimeFormat.setName("UILabeledComboBoxTimeFormat");
			ivjUILabeledComboBoxTimeFormat.setLabelText("I18N:UINotebookPagePreferencesGeneral_TIMEFORMAT=Time Format");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUILabeledComboBoxTimeFormat;
}
/**
 * Return the UILabeledTitlePanel1 property value.
 * @return UILabeledTitlePanel
 */
private UILabeledTitlePanel getUILabeledTitlePanel1() {
	// Browser panel layout: row 0 holds the default option across three columns with the Test
	// button at column 3, row 1 the custom option, and row 2 an indent spacer followed by the name
	// field.
	if (ivjUILabeledTitlePanel1 == null) {
		try {
			ivjUILabeledTitlePanel1 = new UILabeledTitlePanel();
			ivjUILabeledTitlePanel1.setName("UILabeledTitlePanel1");
			ivjUILabeledTitlePanel1.setTitle("I18N:UINotebookPagePreferencesGeneral_Browser_Title=Web Browser");

			java.awt.GridBagConstraints constraintsRadioButtonDefault = new java.awt.GridBagConstraints();
			constraintsRadioButtonDefault.gridx = 0; constraintsRadioButtonDefault.gridy = 0;
			constraintsRadioButtonDefault.gridwidth = 3;
			constraintsRadioButtonDefault.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsRadioButtonDefault.weightx = 1.0;
			constraintsRadioButtonDefault.insets = new java.awt.Insets(4, 4, 4, 4);
			ivjUILabeledTitlePanel1.add(getRadioButtonDefault(), constraintsRadioButtonDefault);

			java.awt.GridBagConstraints constraintsUIRadioButton1 = new java.awt.GridBagConstraints();
			constraintsUIRadioButton1.gridx = 0; constraintsUIRadioButton1.gridy = 1;
			constraintsUIRadioButton1.gridwidth = 3;
			constraintsUIRadioButton1.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsUIRadioButton1.weightx = 1.0;
			constraintsUIRadioButton1.insets = new java.awt.Insets(4, 4, 4, 4);
			ivjUILabeledTitlePanel1.add(getRadioButtonCustom(), constraintsUIRadioButton1);

			java.awt.GridBagConstraints constraintsTextFieldBrowserName = new java.awt.GridBagConstraints();
			constraintsTextFieldBrowserName.gridx = 1; constraintsTextFieldBrowserName.gridy = 2;
			constraintsTextFieldBrowserName.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsTextFieldBrowserName.weightx = 1.0;
			constraintsTextFieldBrowserName.insets = new java.awt.Insets(4, 4, 4, 4);
			ivjUILabeledTitlePanel1.add(getTextFieldBrowserName(), constraintsTextFieldBrowserName);

			java.awt.GridBagConstraints constraintsUIGuiGridSpacer2 = new java.awt.GridBagConstraints();
			constraintsUIGuiGridSpacer2.gridx = 0; constraintsUIGuiGridSpacer2.gridy = 2;
			constraintsUIGuiGridSpacer2.insets = new java.awt.Insets(4, 4, 4, 4);
			ivjUILabeledTitlePanel1.add(getUIGuiGridSpacer2(), constraintsUIGuiGridSpacer2);

			java.awt.GridBagConstraints constraintsButtonTest = new java.awt.GridBagConstraints();
			constraintsButtonTest.gridx = 3; constraintsButtonTest.gridy = 0;
			constraintsButtonTest.insets = new java.awt.Insets(4, 4, 4, 4);
			// The Test button shares row 0 with the default option, just right of the three
			// columns that option spans.
			ivjUILabeledTitlePanel1.add(getButtonTest(), constraintsButtonTest);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUILabeledTitlePanel1;
}
/**
 * Return the UILabeledTitlePanelAutoViewRefresh property value.
 * @return UILabeledTitlePanel
 */
private UILabeledTitlePanel getUILabeledTitlePanelAutoViewRefresh() {
	if (ivjUILabeledTitlePanelAutoViewRefresh == null) {
		try {
			ivjUILabeledTitlePanelAutoViewRefresh = new UILabeledTitlePanel();
			ivjUILabeledTitlePanelAutoViewRefresh.setName("UILabeledTitlePanelAutoViewRefresh");
			ivjUILabeledTitlePanelAutoViewRefresh.setLayout(new java.awt.BorderLayout());
			ivjUILabeledTitlePanelAutoViewRefresh.setBounds(502, 28, 392, 200);
			ivjUILabeledTitlePanelAutoViewRefresh.setTitle("I18N:UINotebookPagePreferencesGeneral_LABEL=Automatic view refresh ");
			// Re-enters this getter after the field is assigned, so the nested call returns the
			// same panel; the refresh panel fills the center of the border layout.
			getUILabeledTitlePanelAutoViewRefresh().add(getJPanelAutoViewRefresh(), java.awt.BorderLayout.CENTER);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUILabeledTitlePanelAutoViewRefresh;
}
/**
 * Return the UIRadioButtonAtTimedIntervals property value.
 * @return com.syrerio.tbsm.ui.util.UIRadioButton
 */
private com.syrerio.tbsm.ui.util.UIRadioButton getUIRadioButtonAtTimedIntervals() {
	if (ivjUIRadioButtonAtTimedIntervals == null) {
		try {
			ivjUIRadioButtonAtTimedIntervals = new com.syrerio.tbsm.ui.util.UIRadioButton();
			ivjUIRadioButtonAtTimedIntervals.setName("UIRadioButtonAtTimedIntervals");
			ivjUIRadioButtonAtTimedIntervals.setText("I18N:UINotebookPagePreferencesGeneral_TIMED=At timed intervals");
			ivjUIRadioButtonAtTimedIntervals.setActionCommand("disabled");

			// The page listens to this button so a click runs updateActions; the shared group
			// keeps only one of the three refresh options selected.
			ivjUIRadioButtonAtTimedIntervals.addActionListener( this );
			getRefreshButtonGroup().add(ivjUIRadioButtonAtTimedIntervals);

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUIRadioButtonAtTimedIntervals;
}
/**
 * Return the UIRadioButtonDisabled property value.
 * @return com.syrerio.tbsm.ui.util.UIRadioButton
 */
private com.syrerio.tbsm.ui.util.UIRadioButton getUIRadioButtonDisabled() {
	if (ivjUIRadioButtonDisabled == null) {
		try {
			ivjUIRadioButtonDisabled = new com.syrerio.tbsm.ui.util.UIRadioButton();
			ivjUIRadioButtonDisabled.setName("UIRadioButtonDisabled");
			ivjUIRadioButtonDisabled.setText("I18N:UINotebookPagePreferencesGeneral_DISABLED=Disabled");
			ivjUIRadioButtonDisabled.setActionCommand("disabled");

			ivjUIRadioButtonDisabled.addActionListener(this);
			getRefreshButtonGroup().add(ivjUIRadioButtonDisabled);

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUIRadioButtonDisabled;
}
/**
 * Return the UIRadioButtonWhenChangesOccur property value.
 * @return com.syrerio.tbsm.ui.util.UIRadioButton
 */
private com.syrerio.tbsm.ui.util.UIRadioButton getUIRadioButtonWhenChangesOccur() {
	if (ivjUIRadioButtonWhenChangesOccur == null) {
		try {
			ivjUIRadioButtonWhenChangesOccur = new com.syrerio.tbsm.ui.util.UIRadioButton();
			ivjUIRadioButtonWhenChangesOccur.setName("UIRadioButtonWhenChangesOccur");
			ivjUIRadioButtonWhenChangesOccur.setText("I18N:UINotebookPagePreferencesGeneral_AUTO=When changes occur (recommended)");
			ivjUIRadioButtonWhenChangesOccur.setActionCommand("disabled");

			ivjUIRadioButtonWhenChangesOccur.addActionListener(this);
			getRefreshButtonGroup().add(ivjUIRadioButtonWhenChangesOccur);

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUIRadioButtonWhenChangesOccur;
}
/**
 * Return the UISpinButtonTimeInterval property value.
 * @return com.syrerio.tbsm.ui.util.UISpinButton
 */
private UISpinButton getUISpinButtonTimeInterval() {
	if (ivjUISpinButtonTimeInterval == null) {
		try {
			ivjUISpinButtonTimeInterval = new UISpinButton();
			ivjUISpinButtonTimeInterval.setName("UISpinButtonTimeInterval");
			// Sets the field's width to two columns of characters.
			ivjUISpinButtonTimeInterval.setColumns(2);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUISpinButtonTimeInterval;
}
/**
 * The exception handler.
 * @param exception The thrown exception.
 */
private void handleException( Throwable exception ) 
{
    // No action.
}
/**
 * Initialize data into controls on this page.
 */
public void initData() 
{
    // Trace text is built only when the trace logger reports that it is logging.
    if( ((IGate) Loggers.Trace).isLogging() )
        Loggers.Trace.text(
                TMConstants.RAS_DEBUG1,
                CLASS_NAME,
                "initData",
                "initializing general preferences page");
        
    try
    {
        // Every stored value is read with a default, so a missing key gives format index 0,
        // browser selection 0 (system default) and the netscape custom name.
        TMPreferences prefs = getPreferences();
        
        // The baseline zone is the JVM default rather than a stored preference; saveData hands a
        // changed zone to UITimeZone instead of writing it to the preferences.
        initTimeZoneID_     =
            java.util.TimeZone.getDefault().getID();
        
        // A stored value that is not numeric makes parseInt throw NumberFormatException, which is
        // unchecked and passes out of initData because only TMException is caught.
        initDateFormat_     = Integer.parseInt(
                prefs.getPreference(
                    "format_date",
                    "0"));
        initTimeFormat_     = Integer.parseInt(
                prefs.getPreference(
                    "format_time",
                    "0"));
        initBrowserSelection_  = Integer.parseInt(
                prefs.getPreference(
                    "browser_selection",
                    "0"));
        initCustomPath_        = 
            prefs.getPreference(
                    "custom_path",
                    BROWSER_CUSTOM_NAME_DEFAULT);
    }
    catch (TMException e)
    {
        // The default handler reports the read failure and initialization continues; baseline
        // fields not yet assigned keep their starting values of null or -1.
        TMExceptionHandler.getDefaultHandler().handleException(e, null);
    }
    
    // A group local to initData makes the two browser options mutually exclusive.
    ButtonGroup bg = new ButtonGroup();
    bg.add(getRadioButtonCustom());
    bg.add(getRadioButtonDefault());

    // From here on, a zone choice in the chooser reaches propertyChange, which re-renders both
    // sample lists.
    getTimeZone().addPropertyChangeListener(this);
    
    getRadioButtonCustom().addActionListener( this );
    getRadioButtonDefault().addActionListener( this );
    
    // The Test button uses the values currently on screen, not the saved ones, so the user can try
    // a browser setting before saving it.
    getButtonTest().addActionListener( 
    	    new java.awt.event.ActionListener()
    	    {
    	        public void actionPerformed(java.awt.event.ActionEvent e)
    	        {           
    	            // Trimmed like every other read of this field; in default mode the name is
    	            // still passed but the selection flag is 0.
    	            String browser_name = getTextFieldBrowserName().getText().trim();
    	            // 1 = custom browser, 0 = system default browser
    	            int browser_selection = 
    	            	 (getRadioButtonCustom().isSelected()) ? 
    	            		 1 : 
    	            		 0;
    	            
    	            try
    	            {
    	                // Opens the test page in a new "_blank" target, passing the selection
    	                // flag, the browser name and this page to TMServices; any exception is
    	                // caught and nothing further is done.
    	                TMServices.getServices().showDocument(new URL(BROWSER_TEST_URL), "_blank", browser_selection, browser_name, UINotebookPagePreferencesGeneral.this);
    	            }
    	            catch (Exception e2)
    	            {  	            	
    	            }
    	        }
    	    });

        // The stored name is set before the document listener is attached, so loading it does not
        // run updateActions; the final updateActions call below covers the loaded state.
        getTextFieldBrowserName().setText(initCustomPath_);

    	// Every insert, removal or attribute change in the name runs updateActions, so in custom
    	// mode the Test button tracks whether the trimmed name is blank.
    	getTextFieldBrowserName().getTextField().getDocument().addDocumentListener ( 
			new DocumentListener ()
			{       
	    	    public void changedUpdate(DocumentEvent e)
			        {
			       	 	updateActions();
			        }
			    
			        public void insertUpdate(DocumentEvent e)
			        {
			    	 	updateActions();
			        }
			    
			        public void removeUpdate(DocumentEvent e)
			        {
			         	updateActions();
			        }
		        } );
    	
    	// determine OS and enable / disable options based on values
        if (System.getProperty("os.name").toUpperCase().indexOf("WINDOWS") != -1)
        {
       		// On Windows the stored selection picks the option: 0 selects the default browser and
       		// 1 the custom one; any other value selects neither.
       		switch(initBrowserSelection_)
       		{
       			case 0:
       				getRadioButtonDefault().setSelected( true );
       				break;    				
       			case 1:
       				getRadioButtonCustom().setSelected( true );
       				break;
       		}
       		getRadioButtonDefault().setEnabled( true );
        }
        else
        {
        	// Elsewhere the default option is forced off and disabled, so the selection always
        	// reads 1 here; a stored 0 then makes isDataChanged report a change and saveData write
        	// 1.
        	getRadioButtonCustom().setSelected( true );
        	getRadioButtonDefault().setSelected( false );
        	getRadioButtonDefault().setEnabled( false );
        }
    
    // The chooser's zone is set before the lists are filled because setDateTimeComboBox reads this
    // zone ID to render the samples.
    getTimeZone().setTimeZoneID(TimeZone.getDefault().getID());
    // Example: a stored format_date of 3 with a four-pattern list selects index 3; a stored 7 with
    // the same list falls back to index 0.
    setDateTimeComboBox(this.getUILabeledComboBoxDateFormat(), "s901", initDateFormat_);
    setDateTimeComboBox(this.getUILabeledComboBoxTimeFormat(), "s900", initTimeFormat_);       

    // Brings the name field and Test button into line with the browser option and name just
    // loaded.
    updateActions();

}
/**
 * Sets up the layout of this page.
 */
private void initialize() 
{
    try
    {
            setName("UIPreferencesPageGeneral");
            setLayout(new java.awt.BorderLayout());
            setSize(612, 403);
            // Only the main preferences panel is added to the page; building it creates the combo
            // boxes, time zone chooser and browser panel through their getters.
            add(getJPanelPreferences(), java.awt.BorderLayout.CENTER);
    }
    catch (java.lang.Throwable ivjExc)
    {
            handleException(ivjExc);
    }
}
/**
 * Returns true when the date index, time zone ID, time index, browser selection or trimmed browser
 * name differs from its baseline from initData; these are the same five values saveData writes or
 * applies.
 */
protected boolean isDataChanged()
{
    boolean b = false;
    
    // Maps the radio pair to the stored encoding: custom gives 1 and anything else gives 0,
    // including when neither option is selected.
    int browser_selection = (getRadioButtonCustom().isSelected()) ? 1 : 0;
    
    if (initDateFormat_ != getUILabeledComboBoxDateFormat().getComboBox().getSelectedIndex()
    		|| !getTimeZone().getTimeZoneID().equals(initTimeZoneID_)
    		|| initTimeFormat_ != getUILabeledComboBoxTimeFormat().getComboBox().getSelectedIndex()
    		|| initBrowserSelection_ != browser_selection
    		|| !getTextFieldBrowserName().getText().trim().equals(initCustomPath_))
  	{
  	    b = true;
	}
    
    return b;
}
/**
 * Starts the application.
 * @param args An array of command-line arguments
 */
public static void main(java.lang.String[] args) 
{
    try {
            // Standalone preview in a frame without a notebook; main does not call initData, so
            // the controls show no stored data.
            javax.swing.JFrame frame = new javax.swing.JFrame();
            UINotebookPagePreferencesGeneral aPage =
                new com.syrerio.tbsm.ui.prop.UINotebookPagePreferencesGeneral();
            frame.setContentPane(aPage);
            frame.setSize(aPage.getSize());
            frame.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                            System.exit(0);
        }
            });
            frame.show();

            // The frame's insets are known only once it is shown; the size is then grown by them
            // so the content area matches the page's 612 by 403. Example: insets of 30 on top and
            // 4 on the other sides give 620 by 437.
            java.awt.Insets insets = frame.getInsets();
            frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
            frame.setVisible(true);
    } catch (Throwable exception) {
            System.err.println("Exception occurred in main() of com.syrerio.tbsm.ui.prop.UINotebookPagePreferences");
            exception.printStackTrace(System.out);
    }
}
/**
 * Save data from this page
 */
protected boolean saveData()
{
    // Stays true unless a TMException is caught, so the caller gets false only after a preference
    // or time zone call fails.
    boolean result = true;
    
    // The superclass save runs first and its return value is not used here.
    super.saveData();

    try
    {
    	TMPreferences prefs = getPreferences();
    	
    	int dateSelectedIndex = getUILabeledComboBoxDateFormat().getComboBox().getSelectedIndex(); 
        
    	String newTZID = getTimeZone().getTimeZoneID();
    	// A changed zone is applied through UITimeZone as the console time zone rather than stored
    	// with the other preferences.
    	if ( !newTZID.equals(initTimeZoneID_))
        {            
           UITimeZone.setPreferredConsoleTimezone(newTZID);
        }
        
        // Each preference is written only when it differs from its baseline, so on an unchanged
        // page this method writes nothing.
        if (initDateFormat_ != dateSelectedIndex)
        {
        		prefs.setPreference(
                "format_date",
                String.valueOf(getUILabeledComboBoxDateFormat().getComboBox().getSelectedIndex()));
        }

        int timeSelectedIndex = getUILabeledComboBoxTimeFormat().getComboBox().getSelectedIndex(); 
        if ( initTimeFormat_ != timeSelectedIndex)
        {
            prefs.setPreference(
                    "format_time",
                    String.valueOf(getUILabeledComboBoxTimeFormat().getComboBox().getSelectedIndex()));
        }

        int browser_selection = (getRadioButtonCustom().isSelected()) ? 1 : 0;
        if (initBrowserSelection_ != browser_selection)
        {
            prefs.setPreference(
                    "browser_selection",
                    String.valueOf(browser_selection));
        }
              
        // The comparison and the stored value both use the trimmed text, so " netscape " against a
        // baseline of "netscape" counts as unchanged and is not written.
        if (!getTextFieldBrowserName().getText().trim().equals(initCustomPath_))
        {
            prefs.setPreference(
                    "custom_path",
                    getTextFieldBrowserName().getText().trim());
        }

	if ( ((IGate) Loggers.Trace).isLogging() )
            Loggers.Trace.text(
                TMConstants.RAS_DEBUG1, 
                CLASS_NAME,
                "saveData",
                "Saved general preferences page");
    }
    catch (TMException e)
    {
        // The failure is shown to the user in a message box; setPreference calls that completed
        // before it are not undone here.
        UIMessageBox.showExceptionMessage(this, e);
        result = false;
    }
       
    return result;
}
/**
 * Sets time and date format combo box items to current time and date using format types
 * based on the localized strings.
 */
private void setDateTimeComboBox(UILabeledComboBox timedate, String bundleType, int selectedIndex)
{
	// Rebuilds the list from scratch: each entry is the current moment formatted by one pattern
	// from the bundle list, in the chooser's zone, so the user picks by example; the entry index
	// equals the pattern index that saveData stores.
	JComboBox p_comboControl = timedate.getComboBox();
	p_comboControl.removeAllItems();
    
    java.util.List strFormatList = TMServices.getTextBundle().getTextList(bundleType);
    ListIterator li = strFormatList.listIterator();
    // A single Date is shared by all patterns, so every sample shows the same instant.
    Date date = new Date();
    // TimeZone.getTimeZone returns GMT for an ID it does not recognise, so an unknown chooser ID
    // renders the samples in GMT.
    TimeZone tz = TimeZone.getTimeZone(getTimeZone().getTimeZoneID());
    String currentValue;
	SimpleDateFormat sdf;
			
    while (li.hasNext())
	{
		currentValue = (String)li.next();
		sdf = new SimpleDateFormat(currentValue);
		sdf.setTimeZone(tz);
		p_comboControl.addItem(sdf.format(date));
	}	        
	// An index at or beyond the list size falls back to 0: with three patterns, index 3 becomes 0.
	// An index of -1 clears the selection, and an empty pattern list makes setSelectedIndex(0)
	// throw IllegalArgumentException.
	if (selectedIndex < strFormatList.size() )
		p_comboControl.setSelectedIndex(selectedIndex);
	else
		p_comboControl.setSelectedIndex(0);
}
/**
 * In custom mode the name field is editable and the Test button needs a non-blank name; in default
 * mode the field is disabled and Test is always enabled, since no name is needed.
 */
protected void updateActions()
{
    if( getRadioButtonCustom().isSelected())
    {
        getTextFieldBrowserName().setEnabled( true );
        // Example: a name of three spaces trims to length 0, so the Test button stays disabled
        // until a real character is typed.
        if ( getTextFieldBrowserName().getText().trim().length() > 0 )
            getButtonTest().setEnabled( true );
        else
            getButtonTest().setEnabled(false);
    }
    else 
    {
        getTextFieldBrowserName().setEnabled( false );
        getButtonTest().setEnabled( true );
    }
}
}
