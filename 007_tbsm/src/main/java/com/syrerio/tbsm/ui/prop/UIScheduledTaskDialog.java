/*
 * Builds a Swing panel in which the user picks a schedulable method of a resource, gives at most
 * one input value for it, and sets when it runs. Those choices become a call of the
 * asisp_createSTSK stored procedure. Construction builds the component tree through lazy getters
 * and fills the combo boxes; when a stored task resource is given, its attributes are loaded into
 * the controls before any listener is attached. Choosing a frequency fires a property change on
 * the panel itself, and propertyChange swaps the settings panel in the middle row and enables or
 * disables the date, time and daily-frequency controls. On OK, createTask reads back whichever
 * settings panel is present, plus the daily-frequency panel when it is enabled; in edit mode
 * deleteTask first removes the old task.
 */
package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMEnumeration;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMGenericData;
import com.syrerio.tbsm.common.TMMethod;
import com.syrerio.tbsm.common.TMMethodParameter;
import com.syrerio.tbsm.common.TMObjectClassTable;
import com.syrerio.tbsm.common.TMParameterValue;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.external.IPsUIContext;
import com.syrerio.tbsm.ui.external.PsHelpContribution;
import com.syrerio.tbsm.ui.external.PsInfoContribution;
import com.syrerio.tbsm.ui.external.PsMenuContribution;
import com.syrerio.tbsm.ui.external.PsStatusContribution;
import com.syrerio.tbsm.ui.external.PsTaskButtonContribution;
import com.syrerio.tbsm.ui.external.PsTitleContribution;
import com.syrerio.tbsm.ui.external.PsToolbarContribution;
import com.syrerio.tbsm.ui.util.UIButton;
import com.syrerio.tbsm.ui.util.UIButtonPanel;
import com.syrerio.tbsm.ui.util.UICheckBox;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;
import com.syrerio.tbsm.ui.util.UILabel;
import com.syrerio.tbsm.ui.util.UILabeledComboBox;
import com.syrerio.tbsm.ui.util.UILabeledComponent;
import com.syrerio.tbsm.ui.util.UILabeledDisplayField;
import com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField;
import com.syrerio.tbsm.ui.util.UILabeledTimeChooser;
import com.syrerio.tbsm.ui.util.UILabeledTitlePanel;
import com.syrerio.tbsm.ui.util.UIRadioButton;
import com.syrerio.tbsm.ui.util.UISpinButton;
import com.syrerio.tbsm.ui.util.calendar.UIDateField;
import com.syrerio.tbsm.ui.wam.IPsFrameServices;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.rmi.RemoteException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;

import javax.swing.ButtonGroup;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;

/**
 * Dialog used to create or edit a scheduled task of a resource.
 */
public class UIScheduledTaskDialog extends JPanel implements MessageConstants, TMConstants, IPsUIContext, PropertyChangeListener{
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n" + "5724-C51\n" + "(C) Copyright by Acme Corp. 2001, 2003.  All rights reserved.\n" + "\n" + "US Government Users Restricted Rights - Use, duplication, or\n" + "disclosure restricted by GSA ADP Schedule Contract with Acme Corp.\n" + "\n";
    /**
     * Fully qualified class name; getHelpContribution appends it to "tbs_dlg_" to form the help
     * identifier, so renaming or moving the class changes the help id.
     */
    private static final String CLASS_NAME = UIScheduledTaskDialog.class.getName(); //$NON-NLS-1$
    private PsHelpContribution helpContribution_ = null;
    private PsTitleContribution titleContribution_ = null;
    private UILabeledTitlePanel ivjtitledPanel = null;
    private UILabeledComboBox ivjUILabeledComboBoxSchedulableMethods = null;
    private ArrayList tmEnumerationsList_ = new ArrayList();
    /**
     * Methods of the resource's object class whose flags have the lowest bit set, in the order the
     * class table's collection yields them. setSchedulableTasks appends to this list and then
     * copies it into the task combo box, so a second call would list every method twice.
     */
    private ArrayList tmTaskActionsList_ = new ArrayList();
    /**
     * Method that the parameter table and the command are built for. It is set from the task combo
     * at startup, by that combo's item listener, and by adjustValues when editing, and it stays
     * null when no method qualifies.
     */
    private TMMethod selectedTask_ = null;
    /**
     * Resource whose task is scheduled. Its name, id and class id go into the procedure call, and
     * its attributes are force-refreshed after OK.
     */
    public TMResource resource_ = null;
    /**
     * Value of the task's single input parameter in the form the command carries it: a String from
     * a text field, or the Integer that getInputValue(String) maps an enumeration label to. When
     * it is null, getCommandAndParameters appends no parameter.
     */
    public Object inputParameter_ = null;
    /**
     * Frequency code from the OCCURS_ constants. setFrequency overwrites the initial 1 during
     * construction, and createTask uses this value only when no settings panel reports values.
     */
    private int frequencyType_ = 1;
    /**
     * Host frame services; OK and Cancel ask them to close this panel. The no-argument constructor
     * leaves this field null.
     */
    private IPsFrameServices frameManager_;
    private JScrollPane ivjJScrollPaneParameters = null;
    private UILabeledComponent ivjUILabeledComponentParameters = null;
    private UILabeledTitlePanel ivjUILabeledTitlePanelScheduleTask = null;
    private UIDateField ivjUIDateFieldEndDate = null;
    private UIDateField ivjUIDateFieldStartDate = null;
    private UILabeledComponent ivjUILabeledComponentEndDate = null;
    private UILabeledComponent ivjUILabeledComponentStartDate = null;
    private UILabeledTitlePanel ivjUILabeledTitlePanelMonthlySettings = null;
    private UILabel ivjUILabelMonths = null;
    private UILabel ivjUILabelOfEvery = null;
    private UIRadioButton ivjUIRadioButtonDay = null;
    private UIRadioButton ivjUIRadioButtonDayWeekMonth = null;
    private UILabeledTimeChooser ivjUILabeledTimeChooserEndingAt = null;
    private UILabeledTimeChooser ivjUILabeledTimeChooserStartingAt = null;
    private UIButton ivjUIButtonOk = null;
    private JTable ivjScrollPaneTableParametersTable = null;
    private UIButton ivjUIButtonCancel = null;
    private UIButtonPanel ivjUIButtonPanel = null;
    private UILabel ivjUILabelMonths2 = null;
    private UILabel ivjUILabelOfEvery2 = null;
    private UICheckBox ivjUICheckBoxAdministratorsOnly = null;
    private UILabeledComboBox ivjUILabeledComboBoxFrequency = null;
    private UILabeledRestrictedTextField ivjUILabeledRestrictedTextFieldScheduleDescription = null;
    private JComboBox ivjJComboBoxMonthlyDailyFrequency = null;
    /**
     * Read by ParametersTableModel.isCellEditable to decide whether the value column can be
     * edited. It is true only while populateParameterTable or adjustValues has found an input
     * component for the selected method.
     */
    private boolean cellEditingAllowed_ = false;
    private UICheckBox ivjUICheckBoxMonday = null;
    private UICheckBox ivjUICheckBoxSaturday = null;
    private UICheckBox ivjUICheckBoxSunday = null;
    private UICheckBox ivjUICheckBoxThursday = null;
    private UICheckBox ivjUICheckBoxTuesday = null;
    private UICheckBox ivjUICheckBoxWednesday = null;
    private UIGuiGridSpacer ivjUIGuiGridSpacer11 = null;
    private UILabel ivjUILabelDays = null;
    private UILabeledTitlePanel ivjUILabeledTitlePanelDailySettings = null;
    private UILabel ivjUILabelEveryDay = null;
    private UILabel ivjUILabelEveryWeek = null;
    private UILabel ivjUILabelWeeks = null;
    private UISpinButton ivjUISpinButtonDaily = null;
    private UISpinButton ivjUISpinButtonWeek = null;
    /**
     * Makes the monthly "Day" row and the relative row radio buttons exclusive, so selecting one
     * also delivers a DESELECTED item event to the other.
     */
    private ButtonGroup monthlySettingsRadioButtonGroup_ = new ButtonGroup();
    /**
     * Makes the daily-frequency "once at" and "every" radio buttons exclusive in the same way, so
     * the row listeners receive a pair of events on each switch.
     */
    private ButtonGroup dailySettingsRadioButtonGroup_ = new ButtonGroup();
    private UILabeledTitlePanel ivjUILabeledTitlePanelWeeklySettings = null;
    private UICheckBox ivjUICheckBoxFriday = null;
    private JComboBox ivjJComboBoxMonthlyIntervalFrequency = null;
    private UIGuiGridSpacer ivjUIGuiGridSpacer3 = null;
    private JPanel ivjJPanelFrequencyPanel = null;
    private UIGuiGridSpacer ivjUIGuiGridSpacer5 = null;
    private UIGuiGridSpacer ivjUIGuiGridSpacer6 = null;
    private UIGuiGridSpacer ivjUIGuiGridSpacer = null;
    private UIGuiGridSpacer ivjUIGuiGridSpacer4 = null;
    private UIGuiGridSpacer ivjUIGuiGridSpacer7 = null;
    private UIGuiGridSpacer ivjUIGuiGridSpacer8 = null;
    private UIGuiGridSpacer ivjUIGuiGridSpacer9 = null;
    private UIRadioButton ivjUIRadioButtonOccursEvery = null;
    private JComboBox ivjJComboBoxHoursMinutes = null;
    private JPanel ivjJPanelOccursEvery = null;
    private JPanel ivjJPanelOccursOnceAt = null;
    private UIGuiGridSpacer ivjUIGuiGridSpacer10 = null;
    private UILabeledTitlePanel ivjUILabeledTitlePanelDailyFrequency = null;
    private UIRadioButton ivjUIRadioButtonOccursOnceAt = null;
    private JPanel ivjJPanelMonthlySettingsDay = null;
    private JPanel ivjJPanelMonthlySettingsThe = null;
    private UIGuiGridSpacer ivjUIGuiGridSpacer51 = null;
    private UIGuiGridSpacer ivjUIGuiGridSpacer511 = null;
    private UILabeledTimeChooser ivjUILabeledTimeChooserDailyFrequencyOccursOnce = null;
    private UISpinButton ivjUISpinButtonDailyFrequencyOccursEveryInterval = null;
    private UISpinButton ivjUISpinButtonMonthlyDay = null;
    private UISpinButton ivjUISpinButtonMonthlyMonth = null;
    private UISpinButton ivjUISpinButtonMonthlyMonth2 = null;
    private UIGuiGridSpacer ivjUIGuiGridSpacer111 = null;
    private UILabeledTimeChooser ivjUILabeledTimeChooserOneTimeStartingAt = null;
    private UILabeledTitlePanel ivjUILabeledTitlePanelOneTimeSettings = null;
    /**
     * Stored task being edited. Only the three-argument constructor sets it, and adjustValues
     * skips all loading while it is null.
     */
    private TMResource selectedResource_ = null;
    /**
     * When true, the OK handler deletes the stored task by its id before creating the replacement.
     */
    private boolean isEditingTask_ = false;
    /**
     * Name of the method parameter whose value inputParameter_ holds; getCommandAndParameters
     * writes it after ",@" and before "=".
     */
    private String parameterName_ = null;
    /**
     * Bit flags for the weekly day mask. Each day is a distinct power of two, so any set of days
     * ORs into one int: Sunday, Tuesday and Friday give 1 | 4 | 32 = 37. adjustValues tests each
     * bit back with AND.
     */
    public static final int WEEKLY_SUNDAY = 1;
    public static final int WEEKLY_MONDAY = 2;
    public static final int WEEKLY_TUESDAY = 4;
    public static final int WEEKLY_WEDNESDAY = 8;
    public static final int WEEKLY_THURSDAY = 16;
    public static final int WEEKLY_FRIDAY = 32;
    public static final int WEEKLY_SATURDAY = 64;
    /**
     * Bits for which occurrence in the month a relative monthly task uses.
     * getCurrentSettingInformation maps interval combo index 0 to 4 onto these, so index 4 is
     * stored as 16, not 5.
     */
    public static final int MONTHLYINTERVAL_1st = 1;
    public static final int MONTHLYINTERVAL_2nd = 2;
    public static final int MONTHLYINTERVAL_3rd = 4;
    public static final int MONTHLYINTERVAL_4th = 8;
    public static final int MONTHLYINTERVAL_last = 16;
    /**
     * Daily-frequency subtypes: 1 runs once at a time of day, 4 repeats every N minutes and 8
     * repeats every N hours. adjustValues treats any stored subtype other than 1 as repeating.
     */
    public static final int DAILYFREQUENCY_OCCURS_ONCE = 1;
    public static final int DAILYFREQUENCY_OCCURS_EVERYMINUTE = 4;
    public static final int DAILYFREQUENCY_OCCURS_EVERYHOUR = 8;
    /**
     * Frequency codes stored as the task's frequency type. setFrequency maps the combo labels onto
     * them, and createTask compares against the literal values 1 and 2, which equal
     * OCCURS_ONE_TIME and OCCURS_ON_DEMAND here.
     */
    public static final int OCCURS_ONE_TIME = 1;
    public static final int OCCURS_ON_DEMAND = 2;
    public static final int OCCURS_DAILY = 4;
    public static final int OCCURS_WEEKLY = 8;
    public static final int OCCURS_MONTHLY = 16;
    public static final int OCCURS_MONTHLY_RELATIVE = 32;
    private UIGuiGridSpacer ivjUIGuiGridSpacer1 = null;
    private UIGuiGridSpacer ivjUIGuiGridSpacer2 = null;
    private UILabeledDisplayField ivjUILabeledDisplayFieldTaskDescription = null;

    /**
     * Creates the dialog for a new task.
     */
    public UIScheduledTaskDialog(){
        super();
        // Assume we are creating a new task
        initialize();
    }

    private static void getBuilderData(){
    }

    /**
     * Built on the first request and reused afterwards; the help id is "tbs_dlg_" followed by the
     * fully qualified class name.
     */
    public PsHelpContribution getHelpContribution(){
        if (helpContribution_ == null)
            helpContribution_ = new PsHelpContribution("tbs_dlg_" + CLASS_NAME);
        return helpContribution_;
    }

    /**
     * This panel gives the host no info, menu, status, task-button or toolbar contribution; only
     * the help and title contributions are built.
     */
    public PsInfoContribution getInfoContribution(){
        return null;
    }

    public JComponent getJComponent(){
        return this;
    }


    public PsMenuContribution getMenuContribution(){
        return null;
    }

    /**
     * The host is offered the Cancel button as the default button, the same component
     * getFirstFocusableComponent returns; OK is never offered here.
     */
    public JButton getDefaultButton(){
        return getUIButtonCancel();
    }

    public JComponent getFirstFocusableComponent(){
        return getUIButtonCancel();
    }

    public PsStatusContribution getStatusContribution(){
        return null;
    }

    public PsTaskButtonContribution getTaskButtonContribution(){
        return null;
    }

    /**
     * Title text is looked up once under key s1836 and cached; getIdentifier returns that same
     * text.
     */
    public PsTitleContribution getTitleContribution(){
        if (titleContribution_ == null)
            titleContribution_ = new PsTitleContribution(TMServices.getTextBundle().getText("s1836"));
        return titleContribution_;
    }

    public PsToolbarContribution getToolbarContribution(){
        return null;
    }

    private void handleException(Throwable exception){
    }

    /**
     * Initialize the class.
     */
    private void initialize(){
        try{
            setName("UIScheduledTaskDialog"); //$NON-NLS-1$
            // BorderLayout gives the titled content panel all the space the button panel at the
            // bottom does not take.
            setLayout(new java.awt.BorderLayout());
            setSize(599, 531);
            // Building gettitledPanel here creates the content tree, with the monthly settings
            // panel in the middle row, before initData runs. The one-time, daily and weekly
            // settings panels are created later, the first time propertyChange looks for them.
            add(gettitledPanel(), "Center"); //$NON-NLS-1$
            add(getUIButtonPanel(), "South"); //$NON-NLS-1$
        }catch (java.lang.Throwable ex){
            handleException(ex);
        }
        
        //need the initData called
        initData();
    }

    /**
     * Return whether the component is self-scrolling or not.
     * 
     * @return boolean
     */
    public boolean isSelfScrolling(){
        // False tells the host to supply scrolling itself if the panel needs it.
        return false;
    }

    /**
     * Inform the component that it has been permanently closed.
     */
    public void notifyClosed(){
    }

    /**
     * Inform the component that it is being permanently closed. If there are problems closing then
     * throw an exception. When this occurs the user will still be in the component.
     * 
     * @exception com.syrerio.tbsm.ui.external.PsCloseVetoException if the close is vetoed
     */
    public void notifyClosing() throws com.syrerio.tbsm.ui.external.PsCloseVetoException{
    }

    /**
     * Initialize the data that shows on the form.
     */
    private void initData(){
        // Add a listener that allows us to pick up property changes
        this.addPropertyChangeListener(this);
        // Must follow the listener registration above, because the setFrequency call inside it
        // fires the property change that lays out the panels for the default frequency. It must
        // also come before the parameter table is filled, because it chooses the selected task.
        populateComboBoxes();
        //create a new ParametersTableModel
        ParametersTableModel ptm = new ParametersTableModel(this);
        // The model has to be installed before populateParameterTable runs. A bare JTable starts
        // with no columns, so asking for column 1 would fail, and buildInputComponent writes the
        // parameter label into row 0 of this model.
        getScrollPaneTableParametersTable().setModel(ptm);
        // Builds the value editor for the task chosen by populateComboBoxes; when there is no
        // task, it clears the row and turns editing off.
        populateParameterTable();
        //============================
        //    Monthly Settings Panel
        //============================
        //Use the button group to get the two buttons related
        monthlySettingsRadioButtonGroup_.add(getUIRadioButtonDay());
        monthlySettingsRadioButtonGroup_.add(getUIRadioButtonDayWeekMonth());
        //============================
        //    Daily Frequency Panel
        //============================
        //Use the button group to get the two buttons related
        dailySettingsRadioButtonGroup_.add(getUIRadioButtonOccursOnceAt());
        dailySettingsRadioButtonGroup_.add(getUIRadioButtonOccursEvery());
        //set the buttons
        getUIRadioButtonDay().setSelected(true);
        // These selections happen before the item listeners below are attached, so no row is
        // enabled or disabled by them here. The rows' enabled state comes from propertyChange and,
        // when editing, from adjustValues.
        getUIRadioButtonOccursOnceAt().setSelected(true);
        // Set the times/dates
        getUIDateFieldStartDate().setDate(new Date());
        // New tasks default both dates to today. Each time chooser is given a fresh calendar,
        // which holds the current time and replaces the 00:00 most getters set.
        getUIDateFieldEndDate().setDate(new Date());
        getUILabeledTimeChooserOneTimeStartingAt().setTime(new GregorianCalendar());
        getUILabeledTimeChooserDailyFrequencyOccursOnce().setTime(new GregorianCalendar());
        getUILabeledTimeChooserStartingAt().setTime(new GregorianCalendar());
        getUILabeledTimeChooserEndingAt().setTime(new GregorianCalendar());
        // default the task owner
        getUICheckBoxAdministratorsOnly().setSelected(true);
        //If we are editing the task, we need to adjust the data
        adjustValues();
        //add the listeners
        getUIButtonOk().addActionListener(new java.awt.event.ActionListener(){
            // OK runs delete (edit mode only), create, attribute refresh and close, in that order.
            // deleteTask removes the stored task by its own id, and createTask then sends the
            // complete new definition built from the current controls.
            public void actionPerformed(java.awt.event.ActionEvent event){
                //delete the old task if we are editing
                if (isEditingTask()){
                    deleteTask();
                }
                //create the new task
                createTask();
                //make the grid refresh itself
                getResource().getAttributes().refreshForce();
                //close the window
                frameManager_.uiCloseRequestedByUser(UIScheduledTaskDialog.this);
            }
        });
        // Cancel only asks the host to close the panel; nothing is sent to the database, and the
        // controls' values are dropped with the panel.
        getUIButtonCancel().addActionListener(new java.awt.event.ActionListener(){
            public void actionPerformed(java.awt.event.ActionEvent event){
                //close request
                frameManager_.uiCloseRequestedByUser(UIScheduledTaskDialog.this);
            }
        });
        // add item listener to frequency
        getUILabeledComboBoxFrequency().getComboBox().addItemListener(new java.awt.event.ItemListener(){
            // A JComboBox selection change delivers one DESELECTED and one SELECTED event, so
            // setFrequency runs twice. It reads the current selection each time, so both runs
            // compute the same frequency; the second run finds the right settings panel already in
            // place and does not swap it.
            public void itemStateChanged(java.awt.event.ItemEvent event){
                setFrequency();
            }
        });
        // add item listener to schedulable methods
        getUILabeledComboBoxSchedulableMethods().getComboBox().addItemListener(new java.awt.event.ItemListener(){
            // This listener also receives a DESELECTED event for the old method before the
            // SELECTED event for the new one. Both run the body, and the second leaves the new
            // method selected. event.getItem() is a TMMethod because setSchedulableTasks adds the
            // method objects themselves, not their labels.
            public void itemStateChanged(java.awt.event.ItemEvent event){
                //get the selected item
                TMMethod method = (TMMethod)event.getItem();
                // set the selected task
                setSelectedTask(method);
                // Discards any edit in progress in the value cell before the editor is replaced,
                // so text typed for the previous method is not committed into the new method's
                // row.
                getScrollPaneTableParametersTable().getCellEditor(0, 1).cancelCellEditing();
                // Rebuilds the value editor for the new method. If the method has no usable
                // parameter, the input parameter becomes null and the command gets no parameter
                // part.
                populateParameterTable();
                // Populate the task description
                getUILabeledDisplayFieldTaskDescription().setText(method.getDescription());
            }
        });
        // Monthly Settings Day-----------------------------
        getUIRadioButtonDay().addItemListener(new java.awt.event.ItemListener(){
            // All four radio listeners follow one pattern. On DESELECTED, every control in the
            // button's own row panel is disabled; on SELECTED, the row is enabled. Because the
            // buttons are grouped in pairs, switching rows produces both events, one for each
            // button.
            public void itemStateChanged(java.awt.event.ItemEvent event){
                // switching away from this option
                if (event.getStateChange() == java.awt.event.ItemEvent.DESELECTED){
                    disableInnerComponents(getJPanelMonthlySettingsDay(), true);
                    // Disabling the row panel also disabled this radio button inside it, so the
                    // button is turned back on to keep the row selectable.
                    getUIRadioButtonDay().setEnabled(true);
                // switching to this option
                }else if (event.getStateChange() == java.awt.event.ItemEvent.SELECTED){
                    enableInnerComponents(getJPanelMonthlySettingsDay(), true);
                }
            }
        });
        // Monthly Settings The -----------------------------
        getUIRadioButtonDayWeekMonth().addItemListener(new java.awt.event.ItemListener(){
            public void itemStateChanged(java.awt.event.ItemEvent event){
                // switching away from this option
                if (event.getStateChange() == java.awt.event.ItemEvent.DESELECTED){
                    disableInnerComponents(getJPanelMonthlySettingsThe(), true);
                    // Same step for the relative monthly row: the button stays usable while its
                    // row's combos and spinner are off.
                    getUIRadioButtonDayWeekMonth().setEnabled(true);
                // switching to this option
                }else if (event.getStateChange() == java.awt.event.ItemEvent.SELECTED){
                    enableInnerComponents(getJPanelMonthlySettingsThe(), true);
                }
            }
        });
        // Occurs Once At ----------------------------------
        getUIRadioButtonOccursOnceAt().addItemListener(new java.awt.event.ItemListener(){
            public void itemStateChanged(java.awt.event.ItemEvent event){
                // switching away from this option
                if (event.getStateChange() == java.awt.event.ItemEvent.DESELECTED){
                    disableInnerComponents(getJPanelOccursOnceAt(), true);
                    // Same step for the once-at row, so the user can return to it after choosing
                    // the repeating row.
                    getUIRadioButtonOccursOnceAt().setEnabled(true);
                // switching to this option
                }else if (event.getStateChange() == java.awt.event.ItemEvent.SELECTED){
                    enableInnerComponents(getJPanelOccursOnceAt(), true);
                }
            }
        });
        // Occurs Every ------------------------------------
        getUIRadioButtonOccursEvery().addItemListener(new java.awt.event.ItemListener(){
            public void itemStateChanged(java.awt.event.ItemEvent event){
                // switching away from this option
                if (event.getStateChange() == java.awt.event.ItemEvent.DESELECTED){
                    disableInnerComponents(getJPanelOccursEvery(), true);
                    // Same step for the repeating row, whose interval spinner, unit combo and time
                    // choosers stay disabled until it is chosen again.
                    getUIRadioButtonOccursEvery().setEnabled(true);
                // switching to this option
                }else if (event.getStateChange() == java.awt.event.ItemEvent.SELECTED){
                    enableInnerComponents(getJPanelOccursEvery(), true);
                }
            }
        });
    }

    /**
     * Returns the UIButtonCancel class.
     * 
     * @return com.syrerio.tbsm.ui.util.UIButton
     */
    private UIButton getUIButtonCancel(){
        // Lazy getter pattern used throughout: the component is created and configured on the
        // first call, and the same instance is returned afterwards. Builders may call other
        // getters, including their own, because the field is assigned before any nested call.
        if (ivjUIButtonCancel == null){
            try{
                ivjUIButtonCancel = new com.syrerio.tbsm.ui.util.UIButton();
                ivjUIButtonCancel.setName("UIButtonCancel"); //$NON-NLS-1$
                ivjUIButtonCancel.setText("I18N:UI_CANCEL_BUTTON=Cancel");
                ivjUIButtonCancel.setBounds(449, 52, 89, 25);
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjUIButtonCancel;
    }

    /**
     * Returns the UILabeledComboBoxSchedulableMethods class.
     * 
     * @return com.syrerio.tbsm.ui.util.UILabeledComboBox
     */
    private com.syrerio.tbsm.ui.util.UILabeledComboBox getUILabeledComboBoxSchedulableMethods(){
        if (ivjUILabeledComboBoxSchedulableMethods == null){
            try{
                ivjUILabeledComboBoxSchedulableMethods = new com.syrerio.tbsm.ui.util.UILabeledComboBox();
                ivjUILabeledComboBoxSchedulableMethods.setName("UILabeledComboBoxSchedulableMethods"); //$NON-NLS-1$
                ivjUILabeledComboBoxSchedulableMethods.setLabelText("I18N:UITask_LABEL=Task");
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjUILabeledComboBoxSchedulableMethods;
    }

    /**
     * Maps a value as the user sees it to the value the command stores, for the selected task. A
     * parameter with no value ranges takes free-form text, and the string is returned unchanged.
     * Otherwise the first range is read as a TMEnumeration, and the number for that label is
     * returned as an Integer. Each parameter overwrites the result, so the last parameter that
     * does not throw decides. A task without parameters gives null, and the selected task must not
     * be null.
     */
    public Object getInputValue(String s){
        // set the return variable
        Object ret = null;
        // set up the inner variable
        Object value = null;
        // iterate through the TMMethodParameters
        for (Iterator t = getSelectedTask().getParameters().iterator(); t.hasNext();){
            TMMethodParameter methodParm = (TMMethodParameter)t.next();
            try{
                // A TMException here is reported, and the loop moves on to the next parameter,
                // keeping whatever result an earlier parameter produced.
                Collection valueRanges = methodParm.getValueRanges(getSelectedTask());
                Iterator iterator = valueRanges.iterator();
                //if no ranges then we are looking to get free form input
                if (valueRanges.size() == 0){
                    //we are dealing with a TMArgumentConstant(input parameter)
                    ret = s;
                }// of no ranges
                else{
                    // Only the first value range is read. buildInputComponent offers a combo only
                    // when there is exactly one range, so that range is the enumeration behind the
                    // combo's labels.
                    TMEnumeration enumerator = (TMEnumeration)iterator.next();
                    ret = new Integer(enumerator.getNameValue(s));
                }
            }catch (TMException e){
                TMExceptionHandler.getDefaultHandler().handleException(e, "Error in UIScheduledTaskDialog with obtaining the input value(String)");
            }// of the try creating the TMArguments
        }// of TMArguments
        return ret;
    }

    /**
     * Inverse of getInputValue(String): turns a stored enumeration number back into the label the
     * combo shows. For a free-form parameter it returns the number as text, so 3 becomes "3".
     * adjustValues uses this to find the combo item for a stored index. The result comes from the
     * last parameter, as in the other overload.
     */
    public String getInputValue(int i){
        // set the return variable
        String ret = null;
        // set up the inner variable
        Object value = null;
        // iterate through the TMMethodParameters
        for (Iterator t = getSelectedTask().getParameters().iterator(); t.hasNext();){
            TMMethodParameter methodParm = (TMMethodParameter)t.next();
            try{
                Collection valueRanges = methodParm.getValueRanges(getSelectedTask());
                Iterator iterator = valueRanges.iterator();
                //if no ranges then we are looking to get free form input
                if (valueRanges.size() == 0){
                    //we are dealing with a TMArgumentConstant(input parameter)
                    ret = new Integer(i).toString();
                }// of no ranges
                else{
                    TMEnumeration enumerator = (TMEnumeration)iterator.next();
                    ret = new String(enumerator.getValueName(i));
                }
            }catch (TMException e){
                TMExceptionHandler.getDefaultHandler().handleException(e, "Error in UIScheduledTaskDialog with obtaining the input value(int)");
            }// of the try creating the TMArguments
        }// of TMArguments
        return ret;
    }

    /**
     * Builds the value editor for one method and records which parameter it edits. A parameter
     * with exactly one value range gets a combo of the enumeration's labels, and an input
     * parameter with no ranges gets a text field; other parameters get nothing. Each editor built
     * writes its label into cell (0, 0), sets the parameter name and attaches listeners that keep
     * inputParameter_ and cell (0, 1) in step. The editor for the last such parameter is returned,
     * or null if none qualifies.
     */
    public Component buildInputComponent(TMMethod method){
        //set up return value
        Component ret = null;
        Component inputComponent = null;
        //set up inner variables
        String label = null;
        //iterate the TMMethodParameterEntries
        for (Iterator q = method.getParameters().iterator(); q.hasNext();){
            //get the actual TMMethodParameter
            TMMethodParameter methodParm = (TMMethodParameter)q.next();
            // The label is read for every parameter but reaches the table only when an editor is
            // built for that parameter.
            label = methodParm.getLabel();
            try{
                //get the collection of value ranges
                Collection valueRanges = methodParm.getValueRanges(method);
                Iterator iterator = valueRanges.iterator();
                //if we only have one
                if (valueRanges.size() == 1){
                    JComboBox boxToRet = new JComboBox();
                    // obtain the enumeration from the list
                    TMEnumeration enumeration = (TMEnumeration)iterator.next();
                    // set up the iterator for the names in the enumeration
                    Iterator it = enumeration.getLabels().iterator();
                    String s = null;
                    //going to use only the name
                    while (it.hasNext()){
                        s = (String)it.next();
                        // Items are the enumeration's labels as strings; getInputValue(String)
                        // turns the chosen label back into its number for the command.
                        boxToRet.addItem(s);
                    }
                    //make it the input component
                    inputComponent = boxToRet;
                    // assign the ItemListener to the component
                    ((JComboBox)inputComponent).addItemListener(new java.awt.event.ItemListener(){
                        public void itemStateChanged(java.awt.event.ItemEvent event){
                            // Runs for both the DESELECTED and the SELECTED event of a change.
                            // SELECTED comes last, so the input parameter and the value cell end
                            // up with the newly chosen label's value.
                            setInputParameter(getInputValue(event.getItem().toString()));
                            //populate the table
                            getScrollPaneTableParametersTable().getModel().setValueAt(event.getItem().toString(), 0, 1);
                        }
                    });
                    //preset the selection
                    ((JComboBox)inputComponent).setSelectedIndex(0);
                    // The first addItem already made index 0 the selection, so setSelectedIndex(0)
                    // changes nothing and fires no item event. That is why the input parameter is
                    // set explicitly here from the selected label.
                    setInputParameter(getInputValue(((JComboBox)inputComponent).getSelectedItem().toString()));
                    //populate the table
                    getScrollPaneTableParametersTable().getModel().setValueAt(label, 0, 0);
                    // The table shows getLabel, but the command uses getPname, which is kept here
                    // for getCommandAndParameters.
                    setParameterName(methodParm.getPname());
                    ret = inputComponent;
                }// of the only range
                else if (valueRanges.size() == 0 && methodParm.isInput()){
                    // A free-form input parameter gets a text field. The document listener reads
                    // the whole text after every insert, removal or attribute change, so
                    // inputParameter_ always holds the full current text, including the empty
                    // string after everything is deleted.
                    JTextField textField = new JTextField();
                    JTextComponent text = (JTextComponent)textField;
                    // Create a DocumentListener that is easy to use
                    DocumentListener documentListener = new DocumentListener(){
                        public void changedUpdate(DocumentEvent e){
                            obtainText(e);
                        }

                        public void insertUpdate(DocumentEvent e){
                            obtainText(e);
                        }

                        public void removeUpdate(DocumentEvent e){
                            obtainText(e);
                        }

                        public void obtainText(DocumentEvent e){
                            try{
                                // Reading from offset 0 for the document's full length always
                                // stays inside the document, so the whole current text is taken
                                // each time.
                                String s = e.getDocument().getText(0, e.getDocument().getLength());
                                setInputParameter(s);
                                //populate the table
                                getScrollPaneTableParametersTable().getModel().setValueAt(s, 0, 1);
                            }catch (BadLocationException ble){
                                TMExceptionHandler.getDefaultHandler().handleException(ble, "Error in UIResourceTypeDialog in obtaining text in the input component");
                            }
                        }
                    };
                    text.getDocument().addDocumentListener(documentListener);
                    //populate the table
                    getScrollPaneTableParametersTable().getModel().setValueAt(label, 0, 0);
                    setParameterName(methodParm.getPname());
                    inputComponent = textField;
                    ret = inputComponent;
                }// of the else if no ranges
            }catch (TMException e){
                TMExceptionHandler.getDefaultHandler().handleException(e, "Error in UIScheduledTaskDialog building the input component");
            }// of the try creating the TMArguments
        }// of TMArguments
        return ret;
    }

    /**
     * Collects the form into the 21 inputs of asisp_createSTSK and invokes it. The locals start
     * with defaults: frequency 2, daily subtype 1 and zero elsewhere. getCurrentSettingInformation
     * and getCurrentDailyFrequency then overwrite them position by position. Dates are added
     * unless the frequency is on demand, and the end date only for repeating frequencies. Database
     * failures go to the default exception handler and are not rethrown.
     */
    public void createTask(){
        // Task type is always sent as 1; no control in the form changes it.
        Integer taskType = new Integer(1);
        // 2 is the value of OCCURS_ON_DEMAND; it is replaced below, either from the settings panel
        // or from getFrequency().
        Integer frequencyType = new Integer(2);
        // This slot receives element 1 of the settings values, which differs by panel: the
        // one-time run time such as 140500, the daily day count, the weekly day mask, the monthly
        // day number, or the relative monthly day type.
        Integer startTimeOfDay = new Integer(0);
        Integer dailyFrequencyType = new Integer(1);
        Integer dailyFrequencyValue = new Integer(0);
        Integer recurrenceSubtype = new Integer(1);
        Integer recurrenceFactor = new Integer(1);
        Integer startDate = new Integer(0);
        Integer endDate = new Integer(0);
        Integer dailyStartTime = new Integer(0);
        Integer dailyEndTime = new Integer(0);
        // The three reserved values and the status are always sent as 0.
        Integer reserved1 = new Integer(0);
        Integer reserved2 = new Integer(0);
        Integer reserved3 = new Integer(0);
        Integer status = new Integer(0);
        // Scope is sent as the literal string s1850, or s1867 when the administrators-only box is
        // cleared; neither is looked up in the text bundle.
        String scope = "s1850";
        SimpleDateFormat formatter = null;
        String startDate2 = null;
        String endDate2 = null;
        
        //ScheduledTask tName var
        String tname = getResource().getName();
        //ScheduledTask resourceId
        Integer rid = new Integer(getResource().getId());
        //ScheduledTask cid to use on command
        String cid = getResource().getCid();
        //ScheduledTask command
        String command = getCommandAndParameters(cid, rid);
        //ScheduledTask description
        String description = getUILabeledRestrictedTextFieldScheduleDescription().getText();
        //ScheduledTask frequencyType
        //ScheduledTask startTimeofDay
        //ScheduledTask recurrenceInterval
        //ScheduledTask recurrenceSubtype
        Object[] values = getCurrentSettingInformation();
        // Elements are assigned by position, so each array fills only as many slots as it has
        // elements: two for one-time and daily, three for weekly and monthly, four for relative
        // monthly. Slots past the end keep their defaults; for example, a weekly task sends
        // recurrenceSubtype 1.
        if (values != null){
            for (int i = 0; i < values.length; i++){
                switch (i){
                    case 0:
                        // Element 0 is always the OCCURS_ code of the panel that produced the
                        // array, so it replaces the on-demand default.
                        frequencyType = (Integer)values[i];
                        break;
                    case 1:
                        startTimeOfDay = (Integer)values[i];
                        break;
                    case 2:
                        // Element 2 exists for weekly (weeks between runs) and for both monthly
                        // kinds (months between runs).
                        recurrenceFactor = (Integer)values[i];
                        break;
                    case 3:
                        // Element 3 exists only for relative monthly and carries the
                        // MONTHLYINTERVAL_ bit chosen in the interval combo.
                        recurrenceSubtype = (Integer)values[i];
                        break;
                    default:
                        break;
                }// of switch
            }// of values obtained
        }
        // no settings panel provided values, use the selected frequency
        else{
            // Null means no settings panel supplied values. One such case is the monthly panel
            // being present with both of its rows disabled, which the on-demand choice causes. The
            // frequency computed from the combo is then used.
            frequencyType = new Integer(getFrequency());
        }
        // Null when the daily-frequency panel is disabled, as the on-demand and run-once choices
        // leave it. The daily defaults then remain: subtype 1 with zero start time, end time and
        // interval.
        values = getCurrentDailyFrequency();
        if (values != null){
            for (int i = 0; i < values.length; i++){
                switch (i){
                    // subtype DailyFrequency?
                    case 0:
                        dailyFrequencyType = (Integer)values[i];
                        break;
                    // starting at
                    case 1:
                        dailyStartTime = (Integer)values[i];
                        break;
                    // ending at
                    case 2:
                        dailyEndTime = (Integer)values[i];
                        break;
                    case 3: // frequency value (min/hrs)
                        dailyFrequencyValue = (Integer)values[i];
                        break;
                    default:
                        break;
                }// of switch
            }// of values obtained
        }
        // now parse the dates
        if (frequencyType.intValue() != 2){
            // The yyyyMMdd digits are read as one decimal integer, so a date is sent as year *
            // 10000 + month * 100 + day. adjustValues parses the stored value back with the same
            // pattern.
            formatter = new SimpleDateFormat("yyyyMMdd");
            // On-demand tasks skip this block and send 0 for both dates; every other frequency
            // sends the start date.
            startDate = new Integer(formatter.format(getUIDateFieldStartDate().getDate()));
            if (frequencyType.intValue() != 1){
                // Only repeating frequencies send an end date; a one-time task (frequency 1) keeps
                // 0.
                endDate = new Integer(formatter.format(getUIDateFieldEndDate().getDate()));
            }
        }
        //administrators only?
        if (!getUICheckBoxAdministratorsOnly().isSelected()){
            scope = "s1867";
        }
        try{
            //set up the Procedure
            TMParameterValue[] params = new TMParameterValue[21];
            // The order must match the 21 placeholders of the procedure call below. Each value is
            // bound by its position, so inserting or moving one shifts every later argument.
            params[0] = TMParameterValue.createInput(tname);
            params[1] = TMParameterValue.createInput(cid);
            params[2] = TMParameterValue.createInput(rid);
            // Command text from getCommandAndParameters; adjustValues later parses this text back
            // into the method name and the parameter.
            params[3] = TMParameterValue.createInput(command);
            params[4] = TMParameterValue.createInput(description);
            params[5] = TMParameterValue.createInput(taskType);
            params[6] = TMParameterValue.createInput(frequencyType);
            params[7] = TMParameterValue.createInput(startTimeOfDay);
            params[8] = TMParameterValue.createInput(dailyFrequencyType);
            params[9] = TMParameterValue.createInput(dailyFrequencyValue);
            params[10] = TMParameterValue.createInput(recurrenceSubtype);
            params[11] = TMParameterValue.createInput(recurrenceFactor);
            params[12] = TMParameterValue.createInput(startDate);
            params[13] = TMParameterValue.createInput(endDate);
            params[14] = TMParameterValue.createInput(dailyStartTime);
            params[15] = TMParameterValue.createInput(dailyEndTime);
            params[16] = TMParameterValue.createInput(reserved1);
            params[17] = TMParameterValue.createInput(reserved2);
            params[18] = TMParameterValue.createInput(reserved3);
            params[19] = TMParameterValue.createInput(status);
            params[20] = TMParameterValue.createInput(scope);
            
            //set up the SQL string
            String sql = "{call asisp_createSTSK(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";
            //execute the procedure
            TMServices.getServices().getDBAccess().invokeProcedure(sql, params);
        }catch (RemoteException e){
            TMExceptionHandler.getDefaultHandler().handleException(e, "Remote Exception for creatintg task");
        }catch (TMException e){
            TMExceptionHandler.getDefaultHandler().handleException(e, "TMException for creating task");
        }
    }

    //-----------------------------------------------------------
    public TMMethod getSelectedTask(){
        return selectedTask_;
    }

    /**
     * Fills the task combo with the resource class's callable methods that have the lowest flag
     * bit set, then selects the first one. The TMMethod objects themselves are added, and
     * TMMethodComboBoxRenderer shows their labels. This runs during construction, before the
     * combo's item listener exists, so the selected task and its description are set here
     * directly.
     */
    public void setSchedulableTasks(){
        try{
            //obtain the callable methods of the resource's object class
            Collection col = TMObjectClassTable.getInstance().getObjectClass(getResource().getCid()).getCallableMethods().values();
            for (Iterator iter = col.iterator(); iter.hasNext();){
                //cast the next one as a TMMethod
                Object next = iter.next();
                // Values in the callable-method map that are not TMMethod instances are skipped.
                if (next instanceof TMMethod){
                    TMMethod method = (TMMethod)next;
                    //check the flags to see if it is schedulable (bit 1)
                    if ((method.getFlags() & 1) != 0){
                        //add it to the collection
                        tmTaskActionsList_.add(method);
                    }// of valid task
                }// of instance of TMMethod
            }// of iterator
            //set the renderer
            TMMethodComboBoxRenderer renderer = new TMMethodComboBoxRenderer(this);
            getUILabeledComboBoxSchedulableMethods().getComboBox().setRenderer(renderer);
            // If no method qualifies, the combo stays empty and no task is selected.
            for (int i = 0; i < tmTaskActionsList_.size(); i++){
                TMMethod m = (TMMethod)tmTaskActionsList_.get(i);
                //add TMMethod to the combo box
                getUILabeledComboBoxSchedulableMethods().getComboBox().addItem(m);
            }
        }// of the try exception
        catch (TMException e){
            TMExceptionHandler.getDefaultHandler().handleException(e, "Exception for obtaining scheduable tasks in setSchedulableTask(");
        }
        // The count check avoids setSelectedIndex(0) on an empty combo, which JComboBox rejects
        // with an IllegalArgumentException.
        if (getUILabeledComboBoxSchedulableMethods().getComboBox().getItemCount() > 0){
            // set the first task to be viewed
            getUILabeledComboBoxSchedulableMethods().getComboBox().setSelectedIndex(0);
            // The initial task is going to be the first one
            setSelectedTask((TMMethod)getUILabeledComboBoxSchedulableMethods().getComboBox().getSelectedItem());
            // Set the task description
            getUILabeledDisplayFieldTaskDescription().setText(getSelectedTask().getDescription());
        }
    }

    public void setSelectedTask(TMMethod newTask){
        selectedTask_ = newTask;
    }

    public Object getInputParameter(){
        return inputParameter_;
    }

    //------------------------------------------------------------
    public TMResource getResource(){
        return resource_;
    }

    public void setInputParameter(Object newVal){
        inputParameter_ = newVal;
    }

    public void setResource(TMResource newResource){
        resource_ = newResource;
    }

    /**
     * Creates the dialog for a new task of the given resource.
     */
    public UIScheduledTaskDialog(IPsFrameServices frameManager, TMResource resource){
        super();
        // Creation mode: selectedResource_ stays null, so adjustValues leaves the defaults set by
        // initData in place.
        resource_ = resource;
        frameManager_ = frameManager;
        initialize();
    }

    /**
     * Returns the titledPanel.
     * 
     * @return com.syrerio.tbsm.ui.util.UILabeledTitlePanel
     */
    private com.syrerio.tbsm.ui.util.UILabeledTitlePanel gettitledPanel(){
        // Content grid: row 0 holds the task combo and its description, row 1 the schedule
        // description, rows 2 to 7 the parameter table, row 8 the schedule panel and row 9 the
        // administrators-only box. Column 4 holds spacers, and the spacer in row 10 fills
        // vertically and absorbs the extra height.
        if (ivjtitledPanel == null){
            try{
                ivjtitledPanel = new com.syrerio.tbsm.ui.util.UILabeledTitlePanel();
                ivjtitledPanel.setName("titledPanel"); //$NON-NLS-1$
                ivjtitledPanel.setLayout(new java.awt.GridBagLayout());
                ivjtitledPanel.setTitle("I18N:UITask_TASK_TITLE=Properties of the Scheduled Task");
                
                java.awt.GridBagConstraints constraintsUILabeledComboBoxSchedulableMethods = new java.awt.GridBagConstraints();
                constraintsUILabeledComboBoxSchedulableMethods.gridx = 0;
                constraintsUILabeledComboBoxSchedulableMethods.gridy = 0;
                constraintsUILabeledComboBoxSchedulableMethods.fill = java.awt.GridBagConstraints.HORIZONTAL;
                constraintsUILabeledComboBoxSchedulableMethods.insets = new java.awt.Insets(4, 4, 4, 4);
                gettitledPanel().add(getUILabeledComboBoxSchedulableMethods(), constraintsUILabeledComboBoxSchedulableMethods);
                
                java.awt.GridBagConstraints constraintsUICheckBoxAdministratorsOnly = new java.awt.GridBagConstraints();
                constraintsUICheckBoxAdministratorsOnly.gridx = 0;
                constraintsUICheckBoxAdministratorsOnly.gridy = 9;
                constraintsUICheckBoxAdministratorsOnly.gridwidth = 4;
                constraintsUICheckBoxAdministratorsOnly.fill = java.awt.GridBagConstraints.HORIZONTAL;
                constraintsUICheckBoxAdministratorsOnly.insets = new java.awt.Insets(4, 4, 4, 4);
                gettitledPanel().add(getUICheckBoxAdministratorsOnly(), constraintsUICheckBoxAdministratorsOnly);
                
                java.awt.GridBagConstraints constraintsUIGuiGridSpacer4 = new java.awt.GridBagConstraints();
                constraintsUIGuiGridSpacer4.gridx = 4;
                constraintsUIGuiGridSpacer4.gridy = 2;
                constraintsUIGuiGridSpacer4.insets = new java.awt.Insets(4, 4, 4, 4);
                gettitledPanel().add(getUIGuiGridSpacer4(), constraintsUIGuiGridSpacer4);
                
                java.awt.GridBagConstraints constraintsUIGuiGridSpacer = new java.awt.GridBagConstraints();
                constraintsUIGuiGridSpacer.gridx = 4;
                constraintsUIGuiGridSpacer.gridy = 3;
                constraintsUIGuiGridSpacer.insets = new java.awt.Insets(4, 4, 4, 4);
                gettitledPanel().add(getUIGuiGridSpacer(), constraintsUIGuiGridSpacer);
                
                java.awt.GridBagConstraints constraintsUIGuiGridSpacer7 = new java.awt.GridBagConstraints();
                constraintsUIGuiGridSpacer7.gridx = 4;
                constraintsUIGuiGridSpacer7.gridy = 4;
                constraintsUIGuiGridSpacer7.insets = new java.awt.Insets(4, 4, 4, 4);
                gettitledPanel().add(getUIGuiGridSpacer7(), constraintsUIGuiGridSpacer7);
                
                java.awt.GridBagConstraints constraintsUIGuiGridSpacer8 = new java.awt.GridBagConstraints();
                constraintsUIGuiGridSpacer8.gridx = 4;
                constraintsUIGuiGridSpacer8.gridy = 6;
                constraintsUIGuiGridSpacer8.insets = new java.awt.Insets(4, 4, 4, 4);
                gettitledPanel().add(getUIGuiGridSpacer8(), constraintsUIGuiGridSpacer8);
                
                java.awt.GridBagConstraints constraintsUIGuiGridSpacer9 = new java.awt.GridBagConstraints();
                constraintsUIGuiGridSpacer9.gridx = 4;
                constraintsUIGuiGridSpacer9.gridy = 10;
                constraintsUIGuiGridSpacer9.fill = java.awt.GridBagConstraints.VERTICAL;
                constraintsUIGuiGridSpacer9.insets = new java.awt.Insets(4, 4, 4, 4);
                gettitledPanel().add(getUIGuiGridSpacer9(), constraintsUIGuiGridSpacer9);
                
                java.awt.GridBagConstraints constraintsUILabeledTitlePanelScheduleTask = new java.awt.GridBagConstraints();
                constraintsUILabeledTitlePanelScheduleTask.gridx = 0;
                constraintsUILabeledTitlePanelScheduleTask.gridy = 8;
                constraintsUILabeledTitlePanelScheduleTask.gridwidth = 2;
                constraintsUILabeledTitlePanelScheduleTask.fill = java.awt.GridBagConstraints.HORIZONTAL;
                constraintsUILabeledTitlePanelScheduleTask.weightx = 1.0;
                constraintsUILabeledTitlePanelScheduleTask.insets = new java.awt.Insets(4, 4, 4, 4);
                gettitledPanel().add(getUILabeledTitlePanelScheduleTask(), constraintsUILabeledTitlePanelScheduleTask);
                
                java.awt.GridBagConstraints constraintsUILabeledRestrictedTextFieldScheduleDescription = new java.awt.GridBagConstraints();
                constraintsUILabeledRestrictedTextFieldScheduleDescription.gridx = 0;
                constraintsUILabeledRestrictedTextFieldScheduleDescription.gridy = 1;
                constraintsUILabeledRestrictedTextFieldScheduleDescription.gridwidth = 2;
                constraintsUILabeledRestrictedTextFieldScheduleDescription.fill = java.awt.GridBagConstraints.HORIZONTAL;
                constraintsUILabeledRestrictedTextFieldScheduleDescription.weightx = 1.0;
                constraintsUILabeledRestrictedTextFieldScheduleDescription.weighty = 1.0;
                constraintsUILabeledRestrictedTextFieldScheduleDescription.insets = new java.awt.Insets(4, 4, 4, 4);
                gettitledPanel().add(getUILabeledRestrictedTextFieldScheduleDescription(), constraintsUILabeledRestrictedTextFieldScheduleDescription);
                
                java.awt.GridBagConstraints constraintsUILabeledComponentParameters = new java.awt.GridBagConstraints();
                constraintsUILabeledComponentParameters.gridx = 0;
                constraintsUILabeledComponentParameters.gridy = 2;
                constraintsUILabeledComponentParameters.gridwidth = 2;
                constraintsUILabeledComponentParameters.gridheight = 6;
                constraintsUILabeledComponentParameters.fill = java.awt.GridBagConstraints.BOTH;
                constraintsUILabeledComponentParameters.insets = new java.awt.Insets(4, 4, 4, 4);
                gettitledPanel().add(getUILabeledComponentParameters(), constraintsUILabeledComponentParameters);
                
                java.awt.GridBagConstraints constraintsUIGuiGridSpacer1 = new java.awt.GridBagConstraints();
                constraintsUIGuiGridSpacer1.gridx = 4;
                constraintsUIGuiGridSpacer1.gridy = 5;
                constraintsUIGuiGridSpacer1.insets = new java.awt.Insets(4, 4, 4, 4);
                gettitledPanel().add(getUIGuiGridSpacer1(), constraintsUIGuiGridSpacer1);
                
                java.awt.GridBagConstraints constraintsUIGuiGridSpacer2 = new java.awt.GridBagConstraints();
                constraintsUIGuiGridSpacer2.gridx = 4;
                constraintsUIGuiGridSpacer2.gridy = 7;
                constraintsUIGuiGridSpacer2.insets = new java.awt.Insets(4, 4, 4, 4);
                gettitledPanel().add(getUIGuiGridSpacer2(), constraintsUIGuiGridSpacer2);
                
                java.awt.GridBagConstraints constraintsUILabeledDisplayFieldTaskDescription = new java.awt.GridBagConstraints();
                constraintsUILabeledDisplayFieldTaskDescription.gridx = 1;
                constraintsUILabeledDisplayFieldTaskDescription.gridy = 0;
                constraintsUILabeledDisplayFieldTaskDescription.fill = java.awt.GridBagConstraints.BOTH;
                constraintsUILabeledDisplayFieldTaskDescription.weightx = 1.0;
                constraintsUILabeledDisplayFieldTaskDescription.insets = new java.awt.Insets(4, 4, 4, 4);
                gettitledPanel().add(getUILabeledDisplayFieldTaskDescription(), constraintsUILabeledDisplayFieldTaskDescription);
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjtitledPanel;
    }

    /**
     * Returns the JScrollPane class.
     * 
     * @return javax.swing.JScrollPane
     */
    private javax.swing.JScrollPane getJScrollPaneParameters(){
        if (ivjJScrollPaneParameters == null){
            try{
                ivjJScrollPaneParameters = new javax.swing.JScrollPane();
                ivjJScrollPaneParameters.setName("JScrollPaneParameters"); //$NON-NLS-1$
                // Both scroll bars are always shown, even though the table has only one row.
                ivjJScrollPaneParameters.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
                ivjJScrollPaneParameters.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
                // getScrollPaneTableParametersTable in turn calls this getter to install the table
                // header. That nested call finds the field already set and returns it, so the two
                // builders do not loop.
                getJScrollPaneParameters().setViewportView(getScrollPaneTableParametersTable());
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjJScrollPaneParameters;
    }

    /**
     * Returns the JTable class.
     * 
     * @return javax.swing.JTable
     */
    private javax.swing.JTable getScrollPaneTableParametersTable(){
        if (ivjScrollPaneTableParametersTable == null){
            try{
                
                ivjScrollPaneTableParametersTable = new javax.swing.JTable();
                ivjScrollPaneTableParametersTable.setName("ScrollPaneTableParametersTable"); //$NON-NLS-1$
                // The table header is placed as the scroll pane's column header; the nested getter
                // call returns the scroll pane that is still being built.
                getJScrollPaneParameters().setColumnHeaderView(ivjScrollPaneTableParametersTable.getTableHeader());
                getJScrollPaneParameters().getViewport().setBackingStoreEnabled(true);
                ivjScrollPaneTableParametersTable.setBounds(0, 0, 200, 200);
                ivjScrollPaneTableParametersTable.setPreferredScrollableViewportSize(new java.awt.Dimension(100, 100));
                
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjScrollPaneTableParametersTable;
    }

    /**
     * Returns the UIButtonOk class.
     * 
     * @return com.syrerio.tbsm.ui.util.UIButton
     */
    private UIButton getUIButtonOk(){
        if (ivjUIButtonOk == null){
            try{
                ivjUIButtonOk = new com.syrerio.tbsm.ui.util.UIButton();
                ivjUIButtonOk.setName("UIButtonOk"); //$NON-NLS-1$
                ivjUIButtonOk.setText("I18N:UI_OK_BUTTON=OK");
                ivjUIButtonOk.setBounds(447, 18, 89, 25);
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjUIButtonOk;
    }

    /**
     * Returns the UIButtonPanel class.
     * 
     * @return com.syrerio.tbsm.ui.util.UIButtonPanel
     */
    public com.syrerio.tbsm.ui.util.UIButtonPanel getUIButtonPanel(){
        if (ivjUIButtonPanel == null){
            try{
                ivjUIButtonPanel = new com.syrerio.tbsm.ui.util.UIButtonPanel();
                ivjUIButtonPanel.setName("UIButtonPanel"); //$NON-NLS-1$
                getUIButtonPanel().add(getUIButtonOk(), getUIButtonOk().getName());
                getUIButtonPanel().add(getUIButtonCancel(), getUIButtonCancel().getName());
            }catch (Throwable e){
                handleException(e);
            }// of catch
        }
        return ivjUIButtonPanel;
    }

    /**
     * Returns the UICheckBoxAdministratorsOnly class.
     * 
     * @return com.syrerio.tbsm.ui.util.UICheckBox
     */
    private com.syrerio.tbsm.ui.util.UICheckBox getUICheckBoxAdministratorsOnly(){
        if (ivjUICheckBoxAdministratorsOnly == null){
            try{
                ivjUICheckBoxAdministratorsOnly = new com.syrerio.tbsm.ui.util.UICheckBox();
                ivjUICheckBoxAdministratorsOnly.setName("UICheckBoxAdministratorsOnly"); //$NON-NLS-1$
                ivjUICheckBoxAdministratorsOnly.setText("I18N:UITask_AdministratorOnly=Only Administrator may run task");
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjUICheckBoxAdministratorsOnly;
    }

    /**
     * Returns the UIDateFieldEndDate class.
     * 
     * @return com.syrerio.tbsm.ui.util.calendar.UIDateField
     */
    private UIDateField getUIDateFieldEndDate(){
        if (ivjUIDateFieldEndDate == null){
            try{
                ivjUIDateFieldEndDate = new com.syrerio.tbsm.ui.util.calendar.UIDateField();
                ivjUIDateFieldEndDate.setName("UIDateFieldEndDate"); //$NON-NLS-1$
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjUIDateFieldEndDate;
    }

    /**
     * Returns the UIDateFieldStartDate class.
     * 
     * @return com.syrerio.tbsm.ui.util.calendar.UIDateField
     */
    private UIDateField getUIDateFieldStartDate(){
        if (ivjUIDateFieldStartDate == null){
            try{
                ivjUIDateFieldStartDate = new com.syrerio.tbsm.ui.util.calendar.UIDateField();
                ivjUIDateFieldStartDate.setName("UIDateFieldStartDate"); //$NON-NLS-1$
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjUIDateFieldStartDate;
    }

    /**
     * Returns the UILabeledComponentEndDate class.
     * 
     * @return com.syrerio.tbsm.ui.util.UILabeledComponent
     */
    private com.syrerio.tbsm.ui.util.UILabeledComponent getUILabeledComponentEndDate(){
        if (ivjUILabeledComponentEndDate == null){
            try{
                ivjUILabeledComponentEndDate = new com.syrerio.tbsm.ui.util.UILabeledComponent();
                ivjUILabeledComponentEndDate.setName("UILabeledComponentEndDate"); //$NON-NLS-1$
                ivjUILabeledComponentEndDate.setLabelText("I18N:UITask_EndDate=End date");
                getUILabeledComponentEndDate().add(getUIDateFieldEndDate());
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjUILabeledComponentEndDate;
    }

    /**
     * Returns the UILabeledComponentParameters class.
     * 
     * @return com.syrerio.tbsm.ui.util.UILabeledComponent
     */
    private com.syrerio.tbsm.ui.util.UILabeledComponent getUILabeledComponentParameters(){
        if (ivjUILabeledComponentParameters == null){
            try{
                ivjUILabeledComponentParameters = new com.syrerio.tbsm.ui.util.UILabeledComponent();
                ivjUILabeledComponentParameters.setName("UILabeledComponentParameters"); //$NON-NLS-1$
                // A 20 by 20 preferred size keeps the parameter area's own size request small; the
                // BOTH fill of its grid cell stretches it over rows 2 to 7.
                ivjUILabeledComponentParameters.setPreferredSize(new java.awt.Dimension(20, 20));
                ivjUILabeledComponentParameters.setLabelText("I18N:UITask_Parameters=Parameters");
                // The scroll pane with the parameter table sits in the centre of the labelled
                // wrapper.
                getUILabeledComponentParameters().add(getJScrollPaneParameters(), "Center");
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjUILabeledComponentParameters;
    }

    /**
     * Returns the UILabeledComponentStartDate class.
     * 
     * @return com.syrerio.tbsm.ui.util.UILabeledComponent
     */
    private com.syrerio.tbsm.ui.util.UILabeledComponent getUILabeledComponentStartDate(){
        if (ivjUILabeledComponentStartDate == null){
            try{
                ivjUILabeledComponentStartDate = new com.syrerio.tbsm.ui.util.UILabeledComponent();
                ivjUILabeledComponentStartDate.setName("UILabeledComponentStartDate"); //$NON-NLS-1$
                ivjUILabeledComponentStartDate.setLabelText("I18N:UITask_StartDate=Start date");
                getUILabeledComponentStartDate().add(getUIDateFieldStartDate());
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjUILabeledComponentStartDate;
    }

    /**
     * Returns the UILabeledTimeChooserEndingAt class.
     * 
     * @return com.syrerio.tbsm.ui.util.UILabeledTimeChooser
     */
    private UILabeledTimeChooser getUILabeledTimeChooserEndingAt(){
        if (ivjUILabeledTimeChooserEndingAt == null){
            try{
                ivjUILabeledTimeChooserEndingAt = new com.syrerio.tbsm.ui.util.UILabeledTimeChooser();
                ivjUILabeledTimeChooserEndingAt.setName("UILabeledTimeChooserEndingAt"); //$NON-NLS-1$
                // Starts at 00:00 with seconds hidden; initData later overwrites it with the
                // current time, and adjustValues with the stored end time when editing.
                String[] defaultTime = {"00", "00"}; //$NON-NLS-1$ //$NON-NLS-2$
                ivjUILabeledTimeChooserEndingAt.setTimeHHmmss(defaultTime);
                ivjUILabeledTimeChooserEndingAt.setIncludeSeconds(false);
                ivjUILabeledTimeChooserEndingAt.setLabelText("I18N:UITask_EndingAt=Ending at");
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjUILabeledTimeChooserEndingAt;
    }

    /**
     * Returns the UILabeledTimeChooserStartingAt class.
     * 
     * @return com.syrerio.tbsm.ui.util.UILabeledTimeChooser
     */
    private UILabeledTimeChooser getUILabeledTimeChooserStartingAt(){
        if (ivjUILabeledTimeChooserStartingAt == null){
            try{
                ivjUILabeledTimeChooserStartingAt = new com.syrerio.tbsm.ui.util.UILabeledTimeChooser();
                ivjUILabeledTimeChooserStartingAt.setName("UILabeledTimeChooserStartingAt"); //$NON-NLS-1$
                String[] defaultTime = {"00", "00"}; //$NON-NLS-1$ //$NON-NLS-2$
                ivjUILabeledTimeChooserStartingAt.setTimeHHmmss(defaultTime);
                ivjUILabeledTimeChooserStartingAt.setIncludeSeconds(false);
                ivjUILabeledTimeChooserStartingAt.setLabelText("I18N:UITask_StartingAt=Starting at");
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjUILabeledTimeChooserStartingAt;
    }

    /**
     * Returns the UILabeledTitlePanelMonthlySettings class.
     * 
     * @return com.syrerio.tbsm.ui.util.UILabeledTitlePanel
     */
    private com.syrerio.tbsm.ui.util.UILabeledTitlePanel getUILabeledTitlePanelMonthlySettings(){
        if (ivjUILabeledTitlePanelMonthlySettings == null){
            try{
                ivjUILabeledTitlePanelMonthlySettings = new com.syrerio.tbsm.ui.util.UILabeledTitlePanel();
                ivjUILabeledTitlePanelMonthlySettings.setName("UILabeledTitlePanelMonthlySettings"); //$NON-NLS-1$
                ivjUILabeledTitlePanelMonthlySettings.setTitle("I18N:UITask_MonthlySettings=Monthly Settings");
                
                // The day row and the relative row are stacked in rows 0 and 1 of this panel.
                // getCurrentSettingInformation tells which one is chosen by which row panel is
                // enabled, not by reading the radio buttons.
                java.awt.GridBagConstraints constraintsJPanelMonthlySettingsDay = new java.awt.GridBagConstraints();
                constraintsJPanelMonthlySettingsDay.gridx = 0;
                constraintsJPanelMonthlySettingsDay.gridy = 0;
                constraintsJPanelMonthlySettingsDay.fill = java.awt.GridBagConstraints.HORIZONTAL;
                constraintsJPanelMonthlySettingsDay.weightx = 1.0;
                constraintsJPanelMonthlySettingsDay.insets = new java.awt.Insets(4, 4, 0, 4);
                getUILabeledTitlePanelMonthlySettings().add(getJPanelMonthlySettingsDay(), constraintsJPanelMonthlySettingsDay);
                
                java.awt.GridBagConstraints constraintsJPanelMonthlySettingsThe = new java.awt.GridBagConstraints();
                constraintsJPanelMonthlySettingsThe.gridx = 0;
                constraintsJPanelMonthlySettingsThe.gridy = 1;
                constraintsJPanelMonthlySettingsThe.fill = java.awt.GridBagConstraints.HORIZONTAL;
                constraintsJPanelMonthlySettingsThe.weightx = 1.0;
                constraintsJPanelMonthlySettingsThe.insets = new java.awt.Insets(0, 4, 0, 4);
                getUILabeledTitlePanelMonthlySettings().add(getJPanelMonthlySettingsThe(), constraintsJPanelMonthlySettingsThe);
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjUILabeledTitlePanelMonthlySettings;
    }

    /**
     * Returns the UILabeledTitlePanelScheduleTask class.
     * 
     * @return com.syrerio.tbsm.ui.util.UILabeledTitlePanel
     */
    private com.syrerio.tbsm.ui.util.UILabeledTitlePanel getUILabeledTitlePanelScheduleTask(){
        if (ivjUILabeledTitlePanelScheduleTask == null){
            try{
                ivjUILabeledTitlePanelScheduleTask = new com.syrerio.tbsm.ui.util.UILabeledTitlePanel();
                ivjUILabeledTitlePanelScheduleTask.setName("UILabeledTitlePanelScheduleTask"); //$NON-NLS-1$
                ivjUILabeledTitlePanelScheduleTask.setTitle("I18N:UITask_ScheduleTask=Schedule Task");
                
                // Schedule panel rows: 0 holds the frequency combo and dates, 1 the current
                // settings panel, 2 the daily frequency. The monthly panel is the first occupant
                // of row 1; propertyChange later removes whichever settings panel is there and
                // adds another at gridy 1.
                java.awt.GridBagConstraints constraintsUILabeledTitlePanelMonthlySettings = new java.awt.GridBagConstraints();
                constraintsUILabeledTitlePanelMonthlySettings.gridx = 0;
                constraintsUILabeledTitlePanelMonthlySettings.gridy = 1;
                constraintsUILabeledTitlePanelMonthlySettings.fill = java.awt.GridBagConstraints.BOTH;
                constraintsUILabeledTitlePanelMonthlySettings.weightx = 1.0;
                constraintsUILabeledTitlePanelMonthlySettings.weighty = 1.0;
                constraintsUILabeledTitlePanelMonthlySettings.insets = new java.awt.Insets(4, 4, 4, 4);
                getUILabeledTitlePanelScheduleTask().add(getUILabeledTitlePanelMonthlySettings(), constraintsUILabeledTitlePanelMonthlySettings);
                
                java.awt.GridBagConstraints constraintsJPanelFrequencyPanel = new java.awt.GridBagConstraints();
                constraintsJPanelFrequencyPanel.gridx = 0;
                constraintsJPanelFrequencyPanel.gridy = 0;
                constraintsJPanelFrequencyPanel.fill = java.awt.GridBagConstraints.BOTH;
                constraintsJPanelFrequencyPanel.weightx = 1.0;
                constraintsJPanelFrequencyPanel.weighty = 1.0;
                constraintsJPanelFrequencyPanel.insets = new java.awt.Insets(4, 4, 4, 4);
                getUILabeledTitlePanelScheduleTask().add(getJPanelFrequencyPanel(), constraintsJPanelFrequencyPanel);
                
                // The daily-frequency panel is added once and never removed, which
                // getCurrentDailyFrequency relies on when it calls isEnabled on the lookup result
                // without a null check.
                java.awt.GridBagConstraints constraintsUILabeledTitlePanelDailyFrequency = new java.awt.GridBagConstraints();
                constraintsUILabeledTitlePanelDailyFrequency.gridx = 0;
                constraintsUILabeledTitlePanelDailyFrequency.gridy = 2;
                constraintsUILabeledTitlePanelDailyFrequency.fill = java.awt.GridBagConstraints.BOTH;
                constraintsUILabeledTitlePanelDailyFrequency.weightx = 1.0;
                constraintsUILabeledTitlePanelDailyFrequency.weighty = 1.0;
                constraintsUILabeledTitlePanelDailyFrequency.insets = new java.awt.Insets(4, 4, 4, 4);
                getUILabeledTitlePanelScheduleTask().add(getUILabeledTitlePanelDailyFrequency(), constraintsUILabeledTitlePanelDailyFrequency);
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjUILabeledTitlePanelScheduleTask;
    }

    /**
     * Returns the UILabelMonths class.
     * 
     * @return com.syrerio.tbsm.ui.util.UILabel
     */
    private UILabel getUILabelMonths(){
        if (ivjUILabelMonths == null){
            try{
                ivjUILabelMonths = new com.syrerio.tbsm.ui.util.UILabel();
                ivjUILabelMonths.setName("UILabelMonths"); //$NON-NLS-1$
                ivjUILabelMonths.setText("I18N:UITask_Months=Months");
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjUILabelMonths;
    }

    /**
     * Returns the UILabelMonths2 class.
     * 
     * @return com.syrerio.tbsm.ui.util.UILabel
     */
    private UILabel getUILabelMonths2(){
        if (ivjUILabelMonths2 == null){
            try{
                ivjUILabelMonths2 = new com.syrerio.tbsm.ui.util.UILabel();
                ivjUILabelMonths2.setName("UILabelMonths2"); //$NON-NLS-1$
                ivjUILabelMonths2.setText("I18N:UITask_Months=Months");
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjUILabelMonths2;
    }

    /**
     * Returns the UILabelOfEvery class.
     * 
     * @return com.syrerio.tbsm.ui.util.UILabel
     */
    private UILabel getUILabelOfEvery(){
        if (ivjUILabelOfEvery == null){
            try{
                ivjUILabelOfEvery = new com.syrerio.tbsm.ui.util.UILabel();
                ivjUILabelOfEvery.setName("UILabelOfEvery"); //$NON-NLS-1$
                ivjUILabelOfEvery.setText("I18N:UITask_OfEvery=of every");
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjUILabelOfEvery;
    }

    /**
     * Returns the UILabelOfEvery2 class.
     * 
     * @return com.syrerio.tbsm.ui.util.UILabel
     */
    private UILabel getUILabelOfEvery2(){
        if (ivjUILabelOfEvery2 == null){
            try{
                ivjUILabelOfEvery2 = new com.syrerio.tbsm.ui.util.UILabel();
                ivjUILabelOfEvery2.setName("UILabelOfEvery2"); //$NON-NLS-1$
                ivjUILabelOfEvery2.setText("I18N:UITask_OfEvery=of every");
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjUILabelOfEvery2;
    }

    /**
     * Returns the UIRadioButtonDay class.
     * 
     * @return com.syrerio.tbsm.ui.util.UIRadioButton
     */
    private UIRadioButton getUIRadioButtonDay(){
        if (ivjUIRadioButtonDay == null){
            try{
                ivjUIRadioButtonDay = new com.syrerio.tbsm.ui.util.UIRadioButton();
                ivjUIRadioButtonDay.setName("UIRadioButtonDay"); //$NON-NLS-1$
                ivjUIRadioButtonDay.setText("I18N:UITask_Day=Day");
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjUIRadioButtonDay;
    }

    /**
     * Returns the UIRadioButtonDayWeekMonth class.
     * 
     * @return com.syrerio.tbsm.ui.util.UIRadioButton
     */
    private UIRadioButton getUIRadioButtonDayWeekMonth(){
        if (ivjUIRadioButtonDayWeekMonth == null){
            try{
                ivjUIRadioButtonDayWeekMonth = new com.syrerio.tbsm.ui.util.UIRadioButton();
                ivjUIRadioButtonDayWeekMonth.setName("UIRadioButtonDayWeekMonth"); //$NON-NLS-1$
                ivjUIRadioButtonDayWeekMonth.setText("I18N:UITask_The=The");
                // The second setText replaces the first, so this radio button shows no text of its
                // own; the combos beside it in the row follow it.
                ivjUIRadioButtonDayWeekMonth.setText("");
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjUIRadioButtonDayWeekMonth;
    }

    /**
     * Returns the UILabeledComboBoxFrequency class.
     * 
     * @return com.syrerio.tbsm.ui.util.UILabeledComboBox
     */
    private com.syrerio.tbsm.ui.util.UILabeledComboBox getUILabeledComboBoxFrequency(){
        if (ivjUILabeledComboBoxFrequency == null){
            try{
                ivjUILabeledComboBoxFrequency = new com.syrerio.tbsm.ui.util.UILabeledComboBox();
                ivjUILabeledComboBoxFrequency.setName("UILabeledComboBoxFrequency"); //$NON-NLS-1$
                ivjUILabeledComboBoxFrequency.setLabelText("I18N:UITask_Frequency=Frequency");
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjUILabeledComboBoxFrequency;
    }

    /**
     * Returns the UILabeledRestrictedTextFieldScheduleDescription class.
     * 
     * @return com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField
     */
    private UILabeledRestrictedTextField getUILabeledRestrictedTextFieldScheduleDescription(){
        if (ivjUILabeledRestrictedTextFieldScheduleDescription == null){
            try{
                ivjUILabeledRestrictedTextFieldScheduleDescription = new com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField();
                ivjUILabeledRestrictedTextFieldScheduleDescription.setName("UILabeledRestrictedTextFieldScheduleDescription"); //$NON-NLS-1$
                ivjUILabeledRestrictedTextFieldScheduleDescription.setDisplayOnly(false);
                ivjUILabeledRestrictedTextFieldScheduleDescription.setLabelText("I18N:UITask_ScheduleDescription=Schedule Description");
                ivjUILabeledRestrictedTextFieldScheduleDescription.setEditable(true);
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjUILabeledRestrictedTextFieldScheduleDescription;
    }

    /**
     * Order matters in all four lists. Frequency labels are matched by text in setFrequency and
     * adjustValues. The monthly interval and day lists are read by index in
     * getCurrentSettingInformation: interval index 0 to 4 maps to the MONTHLYINTERVAL_ bits, and
     * day index i is stored as i + 1. adjustValues maps stored numbers back to the same labels, so
     * a reordering here must be matched in both places.
     */
    private void populateComboBoxes(){
        // task is first
        setSchedulableTasks();
        // add the frequency types to view
        getUILabeledComboBoxFrequency().getComboBox().addItem(TMServices.getTextBundle().getText("s1815"));
        getUILabeledComboBoxFrequency().getComboBox().addItem(TMServices.getTextBundle().getText("s1816"));
        getUILabeledComboBoxFrequency().getComboBox().addItem(TMServices.getTextBundle().getText("s1817"));
        getUILabeledComboBoxFrequency().getComboBox().addItem(TMServices.getTextBundle().getText("s1818"));
        // After the fifth label, index 0 is selected. initData attaches this combo's item listener
        // only later, so that selection triggers nothing, and setFrequency is called directly to
        // lay out the panels for the default frequency.
        getUILabeledComboBoxFrequency().getComboBox().addItem(TMServices.getTextBundle().getText("s1819"));
        // set the default to be showing
        getUILabeledComboBoxFrequency().getComboBox().setSelectedIndex(0);
        // initialize the panel
        setFrequency();
        // add the items to the combo
        getJComboBoxMonthlyIntervalFrequency().addItem(TMServices.getTextBundle().getText("s1845"));
        getJComboBoxMonthlyIntervalFrequency().addItem(TMServices.getTextBundle().getText("s1846"));
        getJComboBoxMonthlyIntervalFrequency().addItem(TMServices.getTextBundle().getText("s1847"));
        getJComboBoxMonthlyIntervalFrequency().addItem(TMServices.getTextBundle().getText("s1848"));
        getJComboBoxMonthlyIntervalFrequency().addItem(TMServices.getTextBundle().getText("s1849"));
        // Index 0 is read back as MONTHLYINTERVAL_1st, so a new relative monthly task defaults to
        // the first occurrence.
        getJComboBoxMonthlyIntervalFrequency().setSelectedIndex(0);
        // add the items to the combo
        getJComboBoxMonthlyDailyFrequency().addItem(TMServices.getTextBundle().getText("s1860"));
        getJComboBoxMonthlyDailyFrequency().addItem(TMServices.getTextBundle().getText("s1854"));
        getJComboBoxMonthlyDailyFrequency().addItem(TMServices.getTextBundle().getText("s1855"));
        getJComboBoxMonthlyDailyFrequency().addItem(TMServices.getTextBundle().getText("s1856"));
        getJComboBoxMonthlyDailyFrequency().addItem(TMServices.getTextBundle().getText("s1857"));
        getJComboBoxMonthlyDailyFrequency().addItem(TMServices.getTextBundle().getText("s1858"));
        getJComboBoxMonthlyDailyFrequency().addItem(TMServices.getTextBundle().getText("s1859"));
        getJComboBoxMonthlyDailyFrequency().addItem(TMServices.getTextBundle().getText("s1831"));
        getJComboBoxMonthlyDailyFrequency().addItem(TMServices.getTextBundle().getText("s1863"));
        getJComboBoxMonthlyDailyFrequency().addItem(TMServices.getTextBundle().getText("s1862"));
        // The ten entries give stored day types 1 to 10 in list order, matching the cases
        // adjustValues uses to select them again.
        getJComboBoxMonthlyDailyFrequency().setSelectedIndex(0);
        // add the items to the combo
        getJComboBoxHoursMinutes().addItem(TMServices.getTextBundle().getText("s1828"));
        getJComboBoxHoursMinutes().addItem(TMServices.getTextBundle().getText("s1827"));
        // Index 0 is read as minutes and index 1 as hours in getCurrentDailyFrequency;
        // adjustValues selects by the same two labels.
        getJComboBoxHoursMinutes().setSelectedIndex(0);
    }

    /**
     * Returns the JComboBoxMonthlyDailyFrequency class.
     * 
     * @return javax.swing.JComboBox
     */
    private javax.swing.JComboBox getJComboBoxMonthlyDailyFrequency(){
        if (ivjJComboBoxMonthlyDailyFrequency == null){
            try{
                ivjJComboBoxMonthlyDailyFrequency = new javax.swing.JComboBox();
                ivjJComboBoxMonthlyDailyFrequency.setName("JComboBoxMonthlyDailyFrequency"); //$NON-NLS-1$
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjJComboBoxMonthlyDailyFrequency;
    }

    /**
     * Rebuilds the value column for the selected task. With an editor, the column gets a
     * DefaultCellEditor around that same combo or text field, so editing the cell drives the
     * field's listeners, and a plain renderer; the value cell is then blanked. Without an editor,
     * both cells are blanked, the input parameter is cleared, editing is turned off and any edit
     * in progress is cancelled.
     */
    private void populateParameterTable(){
        // set the column to be kept updated
        TableColumn tc = getScrollPaneTableParametersTable().getColumnModel().getColumn(1);
        // get the component
        Component component = (getSelectedTask() != null) ? buildInputComponent(getSelectedTask()) : null;
        // determine whether or not the cell is editable
        if (component != null){
            // Editing is allowed before the editor is installed; the model's isCellEditable reads
            // this flag on every call.
            setCellEditingAllowed(true);
            //set the cell editor
            if (component instanceof JComboBox){
                tc.setCellEditor(new DefaultCellEditor((JComboBox)component));
            }else if (component instanceof JTextField){
                tc.setCellEditor(new DefaultCellEditor((JTextField)component));
            }// of text field
            // set the renderer
            tc.setCellRenderer(new DefaultTableCellRenderer());
            // make sure it has something in it
            getScrollPaneTableParametersTable().setValueAt("", 0, 1);
        }// of null component
        else{
            getScrollPaneTableParametersTable().setValueAt("", 0, 0);
            getScrollPaneTableParametersTable().setValueAt("", 0, 1);
            setInputParameter(null);
            setCellEditingAllowed(false);
            // Cancelling afterwards drops an edit that was open in the value cell, so its text is
            // not written back into the now blank row.
            getScrollPaneTableParametersTable().getCellEditor(0, 1).cancelCellEditing();
        }// of else
    }

    /**
     * One-row, two-column model: column 0 shows the parameter label and column 1 its value. Only
     * column 1 can be edited, and only while the owning dialog allows it.
     */
    static class ParametersTableModel extends javax.swing.table.AbstractTableModel{
        // Name of the columns
        private String[] columnNames_;
        // The actual data
        private Object[][] data_;
        private final UIScheduledTaskDialog owner;

        ParametersTableModel(UIScheduledTaskDialog owner){
            super();
            this.owner = owner;
            // Two columns: parameter name and parameter value
            columnNames_ = new String[]{TMServices.getTextBundle().getText("s1810"), TMServices.getTextBundle().getText("s1865")};
            // A single empty row
            data_ = new Object[][]{{"", ""}};
        }// of constructor

        public int getColumnCount(){
            // Return count of the number of columns in the table
            return columnNames_.length;
        }

        public int getRowCount(){
            // Return count of the number of rows in the table
            return data_.length;
        }

        public String getColumnName(int index){
            // Return columns names
            return columnNames_[index];
        }

        public Object getValueAt(int row, int column){
            // Return the value if the selected row and column
            return data_[row][column];
        }

        /**
         * Column 0 is never editable. Column 1 follows the owner's flag, which is read on each
         * call, so changing the flag takes effect without rebuilding the model.
         */
        public boolean isCellEditable(int row, int column){
            // Returns whether or not a specific cell can be editted
            boolean ret = false;
            if (column>0 && owner.isCellEditingAllowed()){
                ret =  true;
            }
            return ret;
        }

        /**
         * Only row 0 and columns 0 and 1 exist; any other index throws
         * ArrayIndexOutOfBoundsException. Every caller in this class writes row 0. The
         * cell-updated event repaints just that cell.
         */
        public void setValueAt(Object value, int row, int column){
            // Put the value in the requested row and column
            data_[row][column] = value;
            // Signal that a cell is updated
            fireTableCellUpdated(row, column);
        }
    }

    /**
     * Helper class just to render the TMMethod in the combo box
     */
    static class TMMethodComboBoxRenderer extends JLabel implements ListCellRenderer{
        private final UIScheduledTaskDialog owner;

        public TMMethodComboBoxRenderer(UIScheduledTaskDialog owner){
            super();
            this.owner = owner;
            setLayout(new BorderLayout());
            // Paint the background so the selection colors show
            setOpaque(true);
            // Align the text to the left
            setHorizontalAlignment(LEFT);
            // Align the text to be centered vertically
            setVerticalAlignment(CENTER);
        }

        /**
         * The combo holds TMMethod objects, so the value is cast and its label shown. The same
         * label instance is returned for every cell, recoloured for selection each time.
         */
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus){
            // a selected cell in the drop-down list
            if (isSelected){
                setBackground(list.getSelectionBackground());
                setForeground(list.getSelectionForeground());
            }// otherwise show it on the list's background
            else{
                setBackground(list.getBackground());
                setForeground(list.getForeground());
            }
            // set the text
            TMMethod method = (TMMethod)value;
            setText(method.getLabel());
            return this;
        }
    }

    /**
     * Maps the selected frequency label to an OCCURS_ code by comparing it with the text-bundle
     * labels, then fires a property change named after that label, which propertyChange receives
     * on this same panel. A label that matches none leaves frequencyType_ unchanged. The old and
     * new values are both null, and change support skips an event only when the values are equal
     * and non-null, so the event is always delivered.
     */
    private void setFrequency(){
        // get the selection
        Object selection = getUILabeledComboBoxFrequency().getComboBox().getSelectedItem();
        // on demand?
        if (selection.equals(TMServices.getTextBundle().getText("s1815"))){
            frequencyType_ = OCCURS_ON_DEMAND;
        }
        // run once
        else if (selection.equals(TMServices.getTextBundle().getText("s1816"))){
            frequencyType_ = OCCURS_ONE_TIME;
        }
        // daily?
        else if (selection.equals(TMServices.getTextBundle().getText("s1817"))){
            frequencyType_ = OCCURS_DAILY;
        }
        // weekly?
        else if (selection.equals(TMServices.getTextBundle().getText("s1818"))){
            frequencyType_ = OCCURS_WEEKLY;
        }
        // monthly?
        else if (selection.equals(TMServices.getTextBundle().getText("s1819"))){
            frequencyType_ = OCCURS_MONTHLY;
        }
        // OCCURS_MONTHLY_RELATIVE?
        else if (selection.equals(TMServices.getTextBundle().getText("s1868"))){
            // populateComboBoxes adds only the labels s1815 to s1819. adjustValues shows a
            // relative monthly task under the monthly label, with the relative radio button
            // selected.
            frequencyType_ = OCCURS_MONTHLY_RELATIVE;
        }
        // set the panel
        firePropertyChange(selection.toString(), null, null);
    }

    /**
     * Reacts to the event fired by setFrequency, whose property name is the frequency label;
     * property changes that Swing fires on this panel carry other names and match no branch. On
     * demand disables the date and time controls, the shown settings panel and the daily-frequency
     * panel. The other choices swap their settings panel into row 1 when it is not already there,
     * adjust the date controls and configure the radio-driven rows.
     */
    public void propertyChange(PropertyChangeEvent event){
        Container selection = null;
        // on demand
        if (event.getPropertyName().equals(TMServices.getTextBundle().getText("s1815"))){
            getUIDateFieldStartDate().setEnabled(false);
            getUILabeledComponentStartDate().setEnabled(false);
            getUILabeledComponentEndDate().setEnabled(false);
            getUILabeledTimeChooserStartingAt().setEnabled(false);
            getUILabeledTimeChooserEndingAt().setEnabled(false);
            // disable all other panels then
            if ((selection = (Container)getComponentInContainer(getUILabeledTitlePanelScheduleTask(), getUILabeledTitlePanelOneTimeSettings())) != null ||( selection = (Container)getComponentInContainer(getUILabeledTitlePanelScheduleTask(), getUILabeledTitlePanelDailySettings()))!=null ||( selection = (Container)getComponentInContainer(getUILabeledTitlePanelScheduleTask(), getUILabeledTitlePanelWeeklySettings())) != null || (selection = (Container)getComponentInContainer(getUILabeledTitlePanelScheduleTask(), getUILabeledTitlePanelMonthlySettings())) != null ){
                // The chained assignments leave selection at the first settings panel found among
                // the schedule panel's direct children, and only that panel is disabled.
                disableInnerComponents(selection, true);
            }
            // The daily-frequency panel is disabled as a whole, so getCurrentDailyFrequency
            // returns null and createTask keeps its daily defaults.
            disableInnerComponents(getUILabeledTitlePanelDailyFrequency(), true);
        }
        // run once?
        else if (event.getPropertyName().equals(TMServices.getTextBundle().getText("s1816"))){
            // Run once keeps the start date and disables the end date and the ending time,
            // matching createTask, which sends no end date for frequency 1.
            getUILabeledComponentStartDate().setEnabled(true);
            getUILabeledComponentEndDate().setEnabled(false);
            getUILabeledTimeChooserEndingAt().setEnabled(false);
            // get the other containers
            if ( (selection = (Container)getComponentInContainer(getUILabeledTitlePanelScheduleTask(), getUILabeledTitlePanelDailySettings())) != null || (selection = (Container)getComponentInContainer(getUILabeledTitlePanelScheduleTask(), getUILabeledTitlePanelWeeklySettings())) != null || (selection = (Container)getComponentInContainer(getUILabeledTitlePanelScheduleTask(), getUILabeledTitlePanelMonthlySettings())) != null){
                // remove this from the panel
                getUILabeledTitlePanelScheduleTask().remove(selection);
                // add this one to the panel
                java.awt.GridBagConstraints constraintsOneTimeSettings= new java.awt.GridBagConstraints();
                // The new settings panel takes row 1, the row the removed one occupied, spanning
                // three columns. Exactly one settings panel occupies that row at a time, because
                // each swap removes the panel it found before adding the next.
                constraintsOneTimeSettings.gridx = 0;
                constraintsOneTimeSettings.gridy = 1;
                constraintsOneTimeSettings.gridwidth = 3;
                constraintsOneTimeSettings.fill = java.awt.GridBagConstraints.BOTH;
                constraintsOneTimeSettings.weightx = 1.0;
                constraintsOneTimeSettings.weighty = 1.0;
                constraintsOneTimeSettings.insets = new java.awt.Insets(4, 4, 4, 4);
                getUILabeledTitlePanelScheduleTask().add(getUILabeledTitlePanelOneTimeSettings(), constraintsOneTimeSettings);
                // revalidate the panel
                getUILabeledTitlePanelScheduleTask().revalidate();
                // Removing and adding children needs revalidate to redo the layout and repaint to
                // clear what the removed panel had drawn.
                getUILabeledTitlePanelScheduleTask().repaint();
            }
            // Allow to be reset
            disableInnerComponents(getUILabeledTitlePanelDailyFrequency(), true);
        }
        // daily?
        else if (event.getPropertyName().equals(TMServices.getTextBundle().getText("s1817"))){
            // allow all panels to be reset/enabled
            getUILabeledComponentStartDate().setEnabled(true);
            // Daily, weekly and monthly enable both date wrappers and both time choosers of the
            // repeating row.
            getUILabeledComponentEndDate().setEnabled(true);
            getUILabeledTimeChooserStartingAt().setEnabled(true);
            getUILabeledTimeChooserEndingAt().setEnabled(true);
            // get the other containers
            if ( (selection = (Container)getComponentInContainer(getUILabeledTitlePanelScheduleTask(), getUILabeledTitlePanelOneTimeSettings())) != null || (selection = (Container)getComponentInContainer(getUILabeledTitlePanelScheduleTask(), getUILabeledTitlePanelWeeklySettings())) != null || (selection = (Container)getComponentInContainer(getUILabeledTitlePanelScheduleTask(), getUILabeledTitlePanelMonthlySettings())) != null){
                // remove this from the panel
                getUILabeledTitlePanelScheduleTask().remove(selection);
                // add this one to the panel
                java.awt.GridBagConstraints constraintsDailySettings = new java.awt.GridBagConstraints();
                constraintsDailySettings.gridx = 0;
                constraintsDailySettings.gridy = 1;
                constraintsDailySettings.gridwidth = 3;
                constraintsDailySettings.fill = java.awt.GridBagConstraints.BOTH;
                constraintsDailySettings.weightx = 1.0;
                constraintsDailySettings.weighty = 1.0;
                constraintsDailySettings.insets = new java.awt.Insets(4, 4, 4, 4);
                getUILabeledTitlePanelScheduleTask().add(getUILabeledTitlePanelDailySettings(), constraintsDailySettings);
                // revalidate the panel
                getUILabeledTitlePanelScheduleTask().revalidate();
                getUILabeledTitlePanelScheduleTask().repaint();
            }
            // configure the other triggers
            configureDailySettingsPanel();
        }
        // weekly?
        else if (event.getPropertyName().equals(TMServices.getTextBundle().getText("s1818"))){
            // allow all panels to be reset/enabled
            getUILabeledComponentStartDate().setEnabled(true);
            // Weekly swaps in its panel the same way, then configures the daily-frequency rows;
            // the monthly rows are left as they are.
            getUILabeledComponentEndDate().setEnabled(true);
            getUILabeledTimeChooserStartingAt().setEnabled(true);
            getUILabeledTimeChooserEndingAt().setEnabled(true);
            // get the other containers
            if ( (selection = (Container)getComponentInContainer(getUILabeledTitlePanelScheduleTask(), getUILabeledTitlePanelOneTimeSettings())) != null || (selection = (Container)getComponentInContainer(getUILabeledTitlePanelScheduleTask(), getUILabeledTitlePanelDailySettings())) != null || (selection = (Container)getComponentInContainer(getUILabeledTitlePanelScheduleTask(), getUILabeledTitlePanelMonthlySettings())) != null){
                // remove this from the panel
                getUILabeledTitlePanelScheduleTask().remove(selection);
                // add this one to the panel
                java.awt.GridBagConstraints constraintsWeeklySettings= new java.awt.GridBagConstraints();
                constraintsWeeklySettings.gridx = 0;
                constraintsWeeklySettings.gridy = 1;
                constraintsWeeklySettings.gridwidth = 3;
                constraintsWeeklySettings.fill = java.awt.GridBagConstraints.BOTH;
                constraintsWeeklySettings.weightx = 1.0;
                constraintsWeeklySettings.weighty = 1.0;
                constraintsWeeklySettings.insets = new java.awt.Insets(4, 4, 4, 4);
                getUILabeledTitlePanelScheduleTask().add(getUILabeledTitlePanelWeeklySettings(), constraintsWeeklySettings);
                // revalidate the panel
                getUILabeledTitlePanelScheduleTask().revalidate();
                getUILabeledTitlePanelScheduleTask().repaint();
            }

            // configure the daily settings panel
            configureDailySettingsPanel();
        }
        // monthly?
        else if (event.getPropertyName().equals(TMServices.getTextBundle().getText("s1819"))){
            // allow all panels to be reset/enabled
            getUILabeledComponentStartDate().setEnabled(true);
            // Monthly configures its day and relative rows first and then the daily-frequency
            // rows. Both calls only change enabled states of separate panels, so their order does
            // not change the result.
            getUILabeledComponentEndDate().setEnabled(true);
            getUILabeledTimeChooserStartingAt().setEnabled(true);
            getUILabeledTimeChooserEndingAt().setEnabled(true);
            // get the other containers
            if ( (selection = (Container)getComponentInContainer(getUILabeledTitlePanelScheduleTask(), getUILabeledTitlePanelOneTimeSettings())) != null || (selection = (Container)getComponentInContainer(getUILabeledTitlePanelScheduleTask(), getUILabeledTitlePanelDailySettings())) != null || (selection = (Container)getComponentInContainer(getUILabeledTitlePanelScheduleTask(), getUILabeledTitlePanelWeeklySettings())) != null){
                // remove this from the panel
                getUILabeledTitlePanelScheduleTask().remove(selection);
                // add this one to the panel
                java.awt.GridBagConstraints constraintsMonthlySettings= new java.awt.GridBagConstraints();
                constraintsMonthlySettings.gridx = 0;
                constraintsMonthlySettings.gridy = 1;
                constraintsMonthlySettings.gridwidth = 3;
                constraintsMonthlySettings.fill = java.awt.GridBagConstraints.BOTH;
                constraintsMonthlySettings.weightx = 1.0;
                constraintsMonthlySettings.weighty = 1.0;
                constraintsMonthlySettings.insets = new java.awt.Insets(4, 4, 4, 4);
                getUILabeledTitlePanelScheduleTask().add(getUILabeledTitlePanelMonthlySettings(), constraintsMonthlySettings);
                // revalidate the panel
                getUILabeledTitlePanelScheduleTask().revalidate();
                getUILabeledTitlePanelScheduleTask().repaint();
            }
            // configure the monthly settings panel
            configureMonthlySettingsPanel();
            // configure the daily settings panel
            configureDailySettingsPanel();
        }
    }

    /**
     * Returns the UICheckBoxMonday class.
     * 
     * @return com.syrerio.tbsm.ui.util.UICheckBox
     */
    private com.syrerio.tbsm.ui.util.UICheckBox getUICheckBoxMonday(){
        if (ivjUICheckBoxMonday == null){
            try{
                ivjUICheckBoxMonday = new com.syrerio.tbsm.ui.util.UICheckBox();
                ivjUICheckBoxMonday.setName("UICheckBoxMonday"); //$NON-NLS-1$
                ivjUICheckBoxMonday.setText("I18N:UITask_Monday=Monday");
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjUICheckBoxMonday;
    }

    /**
     * Returns the UICheckBoxSaturday class.
     * 
     * @return com.syrerio.tbsm.ui.util.UICheckBox
     */
    private com.syrerio.tbsm.ui.util.UICheckBox getUICheckBoxSaturday(){
        if (ivjUICheckBoxSaturday == null){
            try{
                ivjUICheckBoxSaturday = new com.syrerio.tbsm.ui.util.UICheckBox();
                ivjUICheckBoxSaturday.setName("UICheckBoxSaturday"); //$NON-NLS-1$
                ivjUICheckBoxSaturday.setText("I18N:UITask_Saturday=Saturday");
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjUICheckBoxSaturday;
    }

    /**
     * Returns the UICheckBoxSunday class.
     * 
     * @return com.syrerio.tbsm.ui.util.UICheckBox
     */
    private com.syrerio.tbsm.ui.util.UICheckBox getUICheckBoxSunday(){
        if (ivjUICheckBoxSunday == null){
            try{
                ivjUICheckBoxSunday = new com.syrerio.tbsm.ui.util.UICheckBox();
                ivjUICheckBoxSunday.setName("UICheckBoxSunday"); //$NON-NLS-1$
                ivjUICheckBoxSunday.setText("I18N:UITask_Sunday=Sunday");
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjUICheckBoxSunday;
    }

    /**
     * Returns the UICheckBoxThursday class.
     * 
     * @return com.syrerio.tbsm.ui.util.UICheckBox
     */
    private com.syrerio.tbsm.ui.util.UICheckBox getUICheckBoxThursday(){
        if (ivjUICheckBoxThursday == null){
            try{
                ivjUICheckBoxThursday = new com.syrerio.tbsm.ui.util.UICheckBox();
                ivjUICheckBoxThursday.setName("UICheckBoxThursday"); //$NON-NLS-1$
                ivjUICheckBoxThursday.setText("I18N:UITask_Thursday=Thursday");
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjUICheckBoxThursday;
    }

    /**
     * Returns the UICheckBoxTuesday class.
     * 
     * @return com.syrerio.tbsm.ui.util.UICheckBox
     */
    private com.syrerio.tbsm.ui.util.UICheckBox getUICheckBoxTuesday(){
        if (ivjUICheckBoxTuesday == null){
            try{
                ivjUICheckBoxTuesday = new com.syrerio.tbsm.ui.util.UICheckBox();
                ivjUICheckBoxTuesday.setName("UICheckBoxTuesday"); //$NON-NLS-1$
                ivjUICheckBoxTuesday.setText("I18N:UITask_Tuesday=Tuesday");
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjUICheckBoxTuesday;
    }

    /**
     * Returns the UICheckBoxWednesday class.
     * 
     * @return com.syrerio.tbsm.ui.util.UICheckBox
     */
    private com.syrerio.tbsm.ui.util.UICheckBox getUICheckBoxWednesday(){
        if (ivjUICheckBoxWednesday == null){
            try{
                ivjUICheckBoxWednesday = new com.syrerio.tbsm.ui.util.UICheckBox();
                ivjUICheckBoxWednesday.setName("UICheckBoxWednesday"); //$NON-NLS-1$
                ivjUICheckBoxWednesday.setText("I18N:UITask_Wednesday=Wednesday");
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjUICheckBoxWednesday;
    }

    /**
     * Returns the UIGuiGridSpacer11 class.
     * 
     * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
     */
    private UIGuiGridSpacer getUIGuiGridSpacer11(){
        if (ivjUIGuiGridSpacer11 == null){
            try{
                ivjUIGuiGridSpacer11 = new com.syrerio.tbsm.ui.util.UIGuiGridSpacer();
                ivjUIGuiGridSpacer11.setName("UIGuiGridSpacer11"); //$NON-NLS-1$
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjUIGuiGridSpacer11;
    }

    /**
     * Returns the UILabelDays class.
     * 
     * @return com.syrerio.tbsm.ui.util.UILabel
     */
    private UILabel getUILabelDays(){
        if (ivjUILabelDays == null){
            try{
                ivjUILabelDays = new com.syrerio.tbsm.ui.util.UILabel();
                ivjUILabelDays.setName("UILabelDays"); //$NON-NLS-1$
                ivjUILabelDays.setText("I18N:UITask_Days=Days");
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjUILabelDays;
    }

    /**
     * Returns the UILabeledTitlePanelDailySettings class.
     * 
     * @return com.syrerio.tbsm.ui.util.UILabeledTitlePanel
     */
    private com.syrerio.tbsm.ui.util.UILabeledTitlePanel getUILabeledTitlePanelDailySettings(){
        // Daily row: the "Every" label, the day-count spinner, the "Days" label, then a spacer
        // taking the extra width. getCurrentSettingInformation reads the spinner as the number of
        // days between runs, and adjustValues writes _freqinterval back into it.
        if (ivjUILabeledTitlePanelDailySettings == null){
            try{
                ivjUILabeledTitlePanelDailySettings = new com.syrerio.tbsm.ui.util.UILabeledTitlePanel();
                ivjUILabeledTitlePanelDailySettings.setName("UILabeledTitlePanelDailySettings"); //$NON-NLS-1$
                ivjUILabeledTitlePanelDailySettings.setBounds(709, 139, 493, 85);
                ivjUILabeledTitlePanelDailySettings.setTitle("I18N:UITask_DailySettings=Daily Settings");
                
                java.awt.GridBagConstraints constraintsUISpinButtonDaily = new java.awt.GridBagConstraints();
                constraintsUISpinButtonDaily.gridx = 1;
                constraintsUISpinButtonDaily.gridy = 0;
                constraintsUISpinButtonDaily.fill = java.awt.GridBagConstraints.HORIZONTAL;
                constraintsUISpinButtonDaily.insets = new java.awt.Insets(4, 4, 4, 4);
                getUILabeledTitlePanelDailySettings().add(getUISpinButtonDaily(), constraintsUISpinButtonDaily);
                
                java.awt.GridBagConstraints constraintsUILabelDays = new java.awt.GridBagConstraints();
                constraintsUILabelDays.gridx = 2;
                constraintsUILabelDays.gridy = 0;
                constraintsUILabelDays.fill = java.awt.GridBagConstraints.HORIZONTAL;
                constraintsUILabelDays.insets = new java.awt.Insets(4, 4, 4, 4);
                getUILabeledTitlePanelDailySettings().add(getUILabelDays(), constraintsUILabelDays);
                
                java.awt.GridBagConstraints constraintsUIGuiGridSpacer11 = new java.awt.GridBagConstraints();
                constraintsUIGuiGridSpacer11.gridx = 3;
                constraintsUIGuiGridSpacer11.gridy = 0;
                constraintsUIGuiGridSpacer11.fill = java.awt.GridBagConstraints.HORIZONTAL;
                constraintsUIGuiGridSpacer11.weightx = 1.0;
                constraintsUIGuiGridSpacer11.insets = new java.awt.Insets(4, 4, 4, 4);
                getUILabeledTitlePanelDailySettings().add(getUIGuiGridSpacer11(), constraintsUIGuiGridSpacer11);
                
                java.awt.GridBagConstraints constraintsUILabelEveryDay = new java.awt.GridBagConstraints();
                constraintsUILabelEveryDay.gridx = 0;
                constraintsUILabelEveryDay.gridy = 0;
                constraintsUILabelEveryDay.insets = new java.awt.Insets(4, 4, 4, 4);
                getUILabeledTitlePanelDailySettings().add(getUILabelEveryDay(), constraintsUILabelEveryDay);
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjUILabeledTitlePanelDailySettings;
    }

    /**
     * Returns the UILabeledTitlePanelWeeklySettings class.
     * 
     * @return com.syrerio.tbsm.ui.util.UILabeledTitlePanel
     */
    private com.syrerio.tbsm.ui.util.UILabeledTitlePanel getUILabeledTitlePanelWeeklySettings(){
        // Weekly panel: row 0 holds "Every", the week-count spinner and "Weeks on". Row 1 holds
        // the seven day boxes, Monday at column 0 to Sunday at column 6, so the on-screen order
        // differs from the bit order, which starts with Sunday at 1.
        if (ivjUILabeledTitlePanelWeeklySettings == null){
            try{
                ivjUILabeledTitlePanelWeeklySettings = new com.syrerio.tbsm.ui.util.UILabeledTitlePanel();
                ivjUILabeledTitlePanelWeeklySettings.setName("UILabeledTitlePanelWeeklySettings"); //$NON-NLS-1$
                ivjUILabeledTitlePanelWeeklySettings.setBounds(689, 249, 560, 115);
                ivjUILabeledTitlePanelWeeklySettings.setTitle("I18N:UITask_WeeklySettings=Weekly Settings");
                
                java.awt.GridBagConstraints constraintsUISpinButtonWeek = new java.awt.GridBagConstraints();
                constraintsUISpinButtonWeek.gridx = 1;
                constraintsUISpinButtonWeek.gridy = 0;
                constraintsUISpinButtonWeek.fill = java.awt.GridBagConstraints.HORIZONTAL;
                constraintsUISpinButtonWeek.insets = new java.awt.Insets(4, 4, 4, 4);
                getUILabeledTitlePanelWeeklySettings().add(getUISpinButtonWeek(), constraintsUISpinButtonWeek);
                
                java.awt.GridBagConstraints constraintsUILabelWeeks = new java.awt.GridBagConstraints();
                constraintsUILabelWeeks.gridx = 2;
                constraintsUILabelWeeks.gridy = 0;
                constraintsUILabelWeeks.fill = java.awt.GridBagConstraints.HORIZONTAL;
                constraintsUILabelWeeks.insets = new java.awt.Insets(4, 4, 4, 4);
                getUILabeledTitlePanelWeeklySettings().add(getUILabelWeeks(), constraintsUILabelWeeks);
                
                java.awt.GridBagConstraints constraintsUICheckBoxMonday = new java.awt.GridBagConstraints();
                constraintsUICheckBoxMonday.gridx = 0;
                constraintsUICheckBoxMonday.gridy = 1;
                constraintsUICheckBoxMonday.insets = new java.awt.Insets(4, 4, 4, 4);
                getUILabeledTitlePanelWeeklySettings().add(getUICheckBoxMonday(), constraintsUICheckBoxMonday);
                
                java.awt.GridBagConstraints constraintsUICheckBoxTuesday = new java.awt.GridBagConstraints();
                constraintsUICheckBoxTuesday.gridx = 1;
                constraintsUICheckBoxTuesday.gridy = 1;
                constraintsUICheckBoxTuesday.insets = new java.awt.Insets(4, 4, 4, 4);
                getUILabeledTitlePanelWeeklySettings().add(getUICheckBoxTuesday(), constraintsUICheckBoxTuesday);
                
                java.awt.GridBagConstraints constraintsUICheckBoxWednesday = new java.awt.GridBagConstraints();
                constraintsUICheckBoxWednesday.gridx = 2;
                constraintsUICheckBoxWednesday.gridy = 1;
                constraintsUICheckBoxWednesday.insets = new java.awt.Insets(4, 4, 4, 4);
                getUILabeledTitlePanelWeeklySettings().add(getUICheckBoxWednesday(), constraintsUICheckBoxWednesday);
                
                java.awt.GridBagConstraints constraintsUICheckBoxThursday = new java.awt.GridBagConstraints();
                constraintsUICheckBoxThursday.gridx = 3;
                constraintsUICheckBoxThursday.gridy = 1;
                constraintsUICheckBoxThursday.insets = new java.awt.Insets(4, 4, 4, 4);
                getUILabeledTitlePanelWeeklySettings().add(getUICheckBoxThursday(), constraintsUICheckBoxThursday);
                
                java.awt.GridBagConstraints constraintsUICheckBoxSaturday = new java.awt.GridBagConstraints();
                constraintsUICheckBoxSaturday.gridx = 5;
                constraintsUICheckBoxSaturday.gridy = 1;
                constraintsUICheckBoxSaturday.fill = java.awt.GridBagConstraints.HORIZONTAL;
                constraintsUICheckBoxSaturday.insets = new java.awt.Insets(4, 4, 4, 4);
                getUILabeledTitlePanelWeeklySettings().add(getUICheckBoxSaturday(), constraintsUICheckBoxSaturday);
                
                java.awt.GridBagConstraints constraintsUICheckBoxSunday = new java.awt.GridBagConstraints();
                constraintsUICheckBoxSunday.gridx = 6;
                constraintsUICheckBoxSunday.gridy = 1;
                constraintsUICheckBoxSunday.insets = new java.awt.Insets(4, 4, 4, 4);
                getUILabeledTitlePanelWeeklySettings().add(getUICheckBoxSunday(), constraintsUICheckBoxSunday);
                
                java.awt.GridBagConstraints constraintsUILabelEveryWeek = new java.awt.GridBagConstraints();
                constraintsUILabelEveryWeek.gridx = 0;
                constraintsUILabelEveryWeek.gridy = 0;
                constraintsUILabelEveryWeek.fill = java.awt.GridBagConstraints.HORIZONTAL;
                constraintsUILabelEveryWeek.insets = new java.awt.Insets(4, 4, 4, 4);
                getUILabeledTitlePanelWeeklySettings().add(getUILabelEveryWeek(), constraintsUILabelEveryWeek);
                
                java.awt.GridBagConstraints constraintsUICheckBoxFriday = new java.awt.GridBagConstraints();
                constraintsUICheckBoxFriday.gridx = 4;
                constraintsUICheckBoxFriday.gridy = 1;
                constraintsUICheckBoxFriday.insets = new java.awt.Insets(4, 4, 4, 4);
                getUILabeledTitlePanelWeeklySettings().add(getUICheckBoxFriday(), constraintsUICheckBoxFriday);
                
                java.awt.GridBagConstraints constraintsUIGuiGridSpacer3 = new java.awt.GridBagConstraints();
                constraintsUIGuiGridSpacer3.gridx = 7;
                constraintsUIGuiGridSpacer3.gridy = 0;
                constraintsUIGuiGridSpacer3.fill = java.awt.GridBagConstraints.HORIZONTAL;
                constraintsUIGuiGridSpacer3.weightx = 1.0;
                constraintsUIGuiGridSpacer3.insets = new java.awt.Insets(4, 4, 4, 4);
                getUILabeledTitlePanelWeeklySettings().add(getUIGuiGridSpacer3(), constraintsUIGuiGridSpacer3);
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjUILabeledTitlePanelWeeklySettings;
    }

    /**
     * Returns the UILabelEveryDay class.
     * 
     * @return com.syrerio.tbsm.ui.util.UILabel
     */
    private UILabel getUILabelEveryDay(){
        if (ivjUILabelEveryDay == null){
            try{
                ivjUILabelEveryDay = new com.syrerio.tbsm.ui.util.UILabel();
                ivjUILabelEveryDay.setName("UILabelEveryDay"); //$NON-NLS-1$
                ivjUILabelEveryDay.setText("I18N:UITask_Every=Every");
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjUILabelEveryDay;
    }

    /**
     * Returns the UILabelEveryWeek class.
     * 
     * @return com.syrerio.tbsm.ui.util.UILabel
     */
    private UILabel getUILabelEveryWeek(){
        if (ivjUILabelEveryWeek == null){
            try{
                ivjUILabelEveryWeek = new com.syrerio.tbsm.ui.util.UILabel();
                ivjUILabelEveryWeek.setName("UILabelEveryWeek"); //$NON-NLS-1$
                ivjUILabelEveryWeek.setText("I18N:UITask_Every=Every");
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjUILabelEveryWeek;
    }

    /**
     * Returns the UILabelWeeks class.
     * 
     * @return com.syrerio.tbsm.ui.util.UILabel
     */
    private UILabel getUILabelWeeks(){
        if (ivjUILabelWeeks == null){
            try{
                ivjUILabelWeeks = new com.syrerio.tbsm.ui.util.UILabel();
                ivjUILabelWeeks.setName("UILabelWeeks"); //$NON-NLS-1$
                ivjUILabelWeeks.setText("I18N:UITask_WeeksOn=Weeks on");
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjUILabelWeeks;
    }

    /**
     * Returns the UISpinButtonDaily class.
     * 
     * @return com.syrerio.tbsm.ui.util.UISpinButton
     */
    private com.syrerio.tbsm.ui.util.UISpinButton getUISpinButtonDaily(){
        if (ivjUISpinButtonDaily == null){
            try{
                ivjUISpinButtonDaily = new com.syrerio.tbsm.ui.util.UISpinButton();
                ivjUISpinButtonDaily.setName("UISpinButtonDaily"); //$NON-NLS-1$
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjUISpinButtonDaily;
    }

    /**
     * Returns the UISpinButtonWeek class.
     * 
     * @return com.syrerio.tbsm.ui.util.UISpinButton
     */
    private com.syrerio.tbsm.ui.util.UISpinButton getUISpinButtonWeek(){
        if (ivjUISpinButtonWeek == null){
            try{
                ivjUISpinButtonWeek = new com.syrerio.tbsm.ui.util.UISpinButton();
                ivjUISpinButtonWeek.setName("UISpinButtonWeek"); //$NON-NLS-1$
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjUISpinButtonWeek;
    }

    /**
     * This method returns the Component found in the curContainer, if it is in it. Otherwise,
     * returns null
     * 
     * @param curContainer
     *            java.awt.Container
     * @param comp
     *            the component to look for
     * @return java.awt.Component
     */
    private Component getComponentInContainer(Container curContainer, Component comp){
        // Returns comp itself when it is a direct child of curContainer, otherwise null; nested
        // descendants are not searched. The callers use the result to test which settings panel is
        // present, and those panels are always direct children of the schedule panel.
        Component compToRet = null;
        for (int i = 0; i < curContainer.getComponents().length; i++){
            // Component does not override equals, so this is an identity test for the exact
            // instance the getter returned.
            if (curContainer.getComponent(i).equals(comp)){
                compToRet = curContainer.getComponent(i);
                break;
            }// of is the one
        }// of loop
        return compToRet;
    }

    /**
     * Returns the JComboBoxHoursMinutes class.
     * 
     * @return javax.swing.JComboBox
     */
    private javax.swing.JComboBox getJComboBoxHoursMinutes(){
        if (ivjJComboBoxHoursMinutes == null){
            try{
                ivjJComboBoxHoursMinutes = new javax.swing.JComboBox();
                ivjJComboBoxHoursMinutes.setName("JComboBoxHoursMinutes"); //$NON-NLS-1$
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjJComboBoxHoursMinutes;
    }

    /**
     * Returns the JComboBoxMonthlyIntervalFrequency class.
     * 
     * @return javax.swing.JComboBox
     */
    private javax.swing.JComboBox getJComboBoxMonthlyIntervalFrequency(){
        if (ivjJComboBoxMonthlyIntervalFrequency == null){
            try{
                ivjJComboBoxMonthlyIntervalFrequency = new javax.swing.JComboBox();
                ivjJComboBoxMonthlyIntervalFrequency.setName("JComboBoxMonthlyIntervalFrequency"); //$NON-NLS-1$
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjJComboBoxMonthlyIntervalFrequency;
    }

    /**
     * Returns the JPanelFrequencyPanel class.
     * 
     * @return javax.swing.JPanel
     */
    private javax.swing.JPanel getJPanelFrequencyPanel(){
        // Row 0 of the schedule panel: the frequency combo followed by the start and end date, in
        // a left-aligned flow.
        if (ivjJPanelFrequencyPanel == null){
            try{
                ivjJPanelFrequencyPanel = new javax.swing.JPanel();
                ivjJPanelFrequencyPanel.setName("JPanelFrequencyPanel"); //$NON-NLS-1$
                ivjJPanelFrequencyPanel.removeAll();
                ivjJPanelFrequencyPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
                getJPanelFrequencyPanel().add(getUILabeledComboBoxFrequency());
                getJPanelFrequencyPanel().add(getUILabeledComponentStartDate());
                getJPanelFrequencyPanel().add(getUILabeledComponentEndDate());
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjJPanelFrequencyPanel;
    }

    /**
     * Returns the JPanelMonthlySettingsDay class.
     * 
     * @return javax.swing.JPanel
     */
    private javax.swing.JPanel getJPanelMonthlySettingsDay(){
        if (ivjJPanelMonthlySettingsDay == null){
            try{
                ivjJPanelMonthlySettingsDay = new javax.swing.JPanel();
                ivjJPanelMonthlySettingsDay.setName("JPanelMonthlySettingsDay"); //$NON-NLS-1$
                ivjJPanelMonthlySettingsDay.setLayout(new java.awt.GridBagLayout());
                
                // Day row columns: radio 0, day spinner 1, label 2, month spinner 3, label 4, and
                // a spacer at column 5 that takes the extra width so the row stays left-aligned.
                java.awt.GridBagConstraints constraintsUIGuiGridSpacer51 = new java.awt.GridBagConstraints();
                constraintsUIGuiGridSpacer51.gridx = 5;
                constraintsUIGuiGridSpacer51.gridy = 0;
                constraintsUIGuiGridSpacer51.fill = java.awt.GridBagConstraints.HORIZONTAL;
                constraintsUIGuiGridSpacer51.weightx = 1.0;
                constraintsUIGuiGridSpacer51.insets = new java.awt.Insets(4, 4, 4, 4);
                getJPanelMonthlySettingsDay().add(getUIGuiGridSpacer51(), constraintsUIGuiGridSpacer51);
                
                java.awt.GridBagConstraints constraintsUIRadioButtonDay = new java.awt.GridBagConstraints();
                constraintsUIRadioButtonDay.gridx = 0;
                constraintsUIRadioButtonDay.gridy = 0;
                constraintsUIRadioButtonDay.insets = new java.awt.Insets(4, 4, 4, 4);
                getJPanelMonthlySettingsDay().add(getUIRadioButtonDay(), constraintsUIRadioButtonDay);
                
                java.awt.GridBagConstraints constraintsUISpinButtonMonthlyDay = new java.awt.GridBagConstraints();
                constraintsUISpinButtonMonthlyDay.gridx = 1;
                constraintsUISpinButtonMonthlyDay.gridy = 0;
                constraintsUISpinButtonMonthlyDay.insets = new java.awt.Insets(4, 4, 4, 4);
                getJPanelMonthlySettingsDay().add(getUISpinButtonMonthlyDay(), constraintsUISpinButtonMonthlyDay);
                
                java.awt.GridBagConstraints constraintsUILabelOfEvery = new java.awt.GridBagConstraints();
                constraintsUILabelOfEvery.gridx = 2;
                constraintsUILabelOfEvery.gridy = 0;
                constraintsUILabelOfEvery.insets = new java.awt.Insets(4, 4, 4, 4);
                getJPanelMonthlySettingsDay().add(getUILabelOfEvery(), constraintsUILabelOfEvery);
                
                java.awt.GridBagConstraints constraintsUISpinButtonMonthlyMonth = new java.awt.GridBagConstraints();
                constraintsUISpinButtonMonthlyMonth.gridx = 3;
                constraintsUISpinButtonMonthlyMonth.gridy = 0;
                constraintsUISpinButtonMonthlyMonth.insets = new java.awt.Insets(4, 4, 4, 4);
                getJPanelMonthlySettingsDay().add(getUISpinButtonMonthlyMonth(), constraintsUISpinButtonMonthlyMonth);
                
                java.awt.GridBagConstraints constraintsUILabelMonths = new java.awt.GridBagConstraints();
                constraintsUILabelMonths.gridx = 4;
                constraintsUILabelMonths.gridy = 0;
                constraintsUILabelMonths.insets = new java.awt.Insets(4, 4, 4, 4);
                getJPanelMonthlySettingsDay().add(getUILabelMonths(), constraintsUILabelMonths);
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjJPanelMonthlySettingsDay;
    }

    /**
     * Returns the JPanelMonthlySettingsThe class.
     * 
     * @return javax.swing.JPanel
     */
    private javax.swing.JPanel getJPanelMonthlySettingsThe(){
        if (ivjJPanelMonthlySettingsThe == null){
            try{
                ivjJPanelMonthlySettingsThe = new javax.swing.JPanel();
                ivjJPanelMonthlySettingsThe.setName("JPanelMonthlySettingsThe"); //$NON-NLS-1$
                ivjJPanelMonthlySettingsThe.setLayout(new java.awt.GridBagLayout());
                
                // Relative row columns: radio, interval combo, day combo, label, month spinner and
                // label, then the stretching spacer at column 6.
                java.awt.GridBagConstraints constraintsUIGuiGridSpacer511 = new java.awt.GridBagConstraints();
                constraintsUIGuiGridSpacer511.gridx = 6;
                constraintsUIGuiGridSpacer511.gridy = 0;
                constraintsUIGuiGridSpacer511.fill = java.awt.GridBagConstraints.HORIZONTAL;
                constraintsUIGuiGridSpacer511.weightx = 1.0;
                constraintsUIGuiGridSpacer511.insets = new java.awt.Insets(4, 4, 4, 4);
                getJPanelMonthlySettingsThe().add(getUIGuiGridSpacer511(), constraintsUIGuiGridSpacer511);
                
                java.awt.GridBagConstraints constraintsUIRadioButtonDayWeekMonth = new java.awt.GridBagConstraints();
                constraintsUIRadioButtonDayWeekMonth.gridx = 0;
                constraintsUIRadioButtonDayWeekMonth.gridy = 0;
                constraintsUIRadioButtonDayWeekMonth.insets = new java.awt.Insets(4, 4, 4, 4);
                getJPanelMonthlySettingsThe().add(getUIRadioButtonDayWeekMonth(), constraintsUIRadioButtonDayWeekMonth);
                
                java.awt.GridBagConstraints constraintsJComboBoxMonthlyIntervalFrequency = new java.awt.GridBagConstraints();
                constraintsJComboBoxMonthlyIntervalFrequency.gridx = 1;
                constraintsJComboBoxMonthlyIntervalFrequency.gridy = 0;
                constraintsJComboBoxMonthlyIntervalFrequency.insets = new java.awt.Insets(4, 4, 4, 4);
                getJPanelMonthlySettingsThe().add(getJComboBoxMonthlyIntervalFrequency(), constraintsJComboBoxMonthlyIntervalFrequency);
                
                java.awt.GridBagConstraints constraintsJComboBoxMonthlyDailyFrequency = new java.awt.GridBagConstraints();
                constraintsJComboBoxMonthlyDailyFrequency.gridx = 2;
                constraintsJComboBoxMonthlyDailyFrequency.gridy = 0;
                constraintsJComboBoxMonthlyDailyFrequency.insets = new java.awt.Insets(4, 4, 4, 4);
                getJPanelMonthlySettingsThe().add(getJComboBoxMonthlyDailyFrequency(), constraintsJComboBoxMonthlyDailyFrequency);
                
                java.awt.GridBagConstraints constraintsUILabelOfEvery2 = new java.awt.GridBagConstraints();
                constraintsUILabelOfEvery2.gridx = 3;
                constraintsUILabelOfEvery2.gridy = 0;
                constraintsUILabelOfEvery2.insets = new java.awt.Insets(4, 4, 4, 4);
                getJPanelMonthlySettingsThe().add(getUILabelOfEvery2(), constraintsUILabelOfEvery2);
                
                java.awt.GridBagConstraints constraintsUISpinButtonMonthlyMonth2 = new java.awt.GridBagConstraints();
                constraintsUISpinButtonMonthlyMonth2.gridx = 4;
                constraintsUISpinButtonMonthlyMonth2.gridy = 0;
                constraintsUISpinButtonMonthlyMonth2.insets = new java.awt.Insets(4, 4, 4, 4);
                getJPanelMonthlySettingsThe().add(getUISpinButtonMonthlyMonth2(), constraintsUISpinButtonMonthlyMonth2);
                
                java.awt.GridBagConstraints constraintsUILabelMonths2 = new java.awt.GridBagConstraints();
                constraintsUILabelMonths2.gridx = 5;
                constraintsUILabelMonths2.gridy = 0;
                constraintsUILabelMonths2.insets = new java.awt.Insets(4, 4, 4, 4);
                getJPanelMonthlySettingsThe().add(getUILabelMonths2(), constraintsUILabelMonths2);
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjJPanelMonthlySettingsThe;
    }

    /**
     * Returns the JPanelOccursEvery class.
     * 
     * @return javax.swing.JPanel
     */
    private javax.swing.JPanel getJPanelOccursEvery(){
        if (ivjJPanelOccursEvery == null){
            try{
                ivjJPanelOccursEvery = new javax.swing.JPanel();
                ivjJPanelOccursEvery.setName("JPanelOccursEvery"); //$NON-NLS-1$
                ivjJPanelOccursEvery.setLayout(new java.awt.GridBagLayout());
                
                // Repeating row: radio at column 0, interval spinner 1, minutes/hours combo 2,
                // start and end time choosers 3 and 4, and a spacer at 5.
                java.awt.GridBagConstraints constraintsUILabeledTimeChooserStartingAt = new java.awt.GridBagConstraints();
                constraintsUILabeledTimeChooserStartingAt.gridx = 3;
                constraintsUILabeledTimeChooserStartingAt.gridy = 0;
                constraintsUILabeledTimeChooserStartingAt.insets = new java.awt.Insets(0, 4, 0, 4);
                getJPanelOccursEvery().add(getUILabeledTimeChooserStartingAt(), constraintsUILabeledTimeChooserStartingAt);
                
                java.awt.GridBagConstraints constraintsUILabeledTimeChooserEndingAt = new java.awt.GridBagConstraints();
                constraintsUILabeledTimeChooserEndingAt.gridx = 4;
                constraintsUILabeledTimeChooserEndingAt.gridy = 0;
                constraintsUILabeledTimeChooserEndingAt.insets = new java.awt.Insets(0, 4, 0, 4);
                getJPanelOccursEvery().add(getUILabeledTimeChooserEndingAt(), constraintsUILabeledTimeChooserEndingAt);
                
                java.awt.GridBagConstraints constraintsUIGuiGridSpacer5 = new java.awt.GridBagConstraints();
                constraintsUIGuiGridSpacer5.gridx = 5;
                constraintsUIGuiGridSpacer5.gridy = 0;
                constraintsUIGuiGridSpacer5.fill = java.awt.GridBagConstraints.HORIZONTAL;
                constraintsUIGuiGridSpacer5.weightx = 1.0;
                constraintsUIGuiGridSpacer5.insets = new java.awt.Insets(4, 4, 4, 4);
                getJPanelOccursEvery().add(getUIGuiGridSpacer5(), constraintsUIGuiGridSpacer5);
                
                java.awt.GridBagConstraints constraintsUIRadioButtonOccursEvery = new java.awt.GridBagConstraints();
                constraintsUIRadioButtonOccursEvery.gridx = 0;
                constraintsUIRadioButtonOccursEvery.gridy = 0;
                constraintsUIRadioButtonOccursEvery.insets = new java.awt.Insets(4, 4, 4, 4);
                getJPanelOccursEvery().add(getUIRadioButtonOccursEvery(), constraintsUIRadioButtonOccursEvery);
                
                java.awt.GridBagConstraints constraintsUISpinButtonDailyFrequencyOccursEveryInterval = new java.awt.GridBagConstraints();
                constraintsUISpinButtonDailyFrequencyOccursEveryInterval.gridx = 1;
                constraintsUISpinButtonDailyFrequencyOccursEveryInterval.gridy = 0;
                constraintsUISpinButtonDailyFrequencyOccursEveryInterval.insets = new java.awt.Insets(4, 4, 4, 4);
                getJPanelOccursEvery().add(getUISpinButtonDailyFrequencyOccursEveryInterval(), constraintsUISpinButtonDailyFrequencyOccursEveryInterval);
                
                java.awt.GridBagConstraints constraintsJComboBoxHoursMinutes = new java.awt.GridBagConstraints();
                constraintsJComboBoxHoursMinutes.gridx = 2;
                constraintsJComboBoxHoursMinutes.gridy = 0;
                constraintsJComboBoxHoursMinutes.insets = new java.awt.Insets(4, 4, 4, 4);
                getJPanelOccursEvery().add(getJComboBoxHoursMinutes(), constraintsJComboBoxHoursMinutes);
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjJPanelOccursEvery;
    }

    /**
     * Returns the JPanelOccursOnceAt class.
     * 
     * @return javax.swing.JPanel
     */
    private javax.swing.JPanel getJPanelOccursOnceAt(){
        if (ivjJPanelOccursOnceAt == null){
            try{
                ivjJPanelOccursOnceAt = new javax.swing.JPanel();
                ivjJPanelOccursOnceAt.setName("JPanelOccursOnceAt"); //$NON-NLS-1$
                ivjJPanelOccursOnceAt.setLayout(new java.awt.GridBagLayout());
                
                java.awt.GridBagConstraints constraintsUIRadioButtonOccursOnceAt = new java.awt.GridBagConstraints();
                constraintsUIRadioButtonOccursOnceAt.gridx = 0;
                constraintsUIRadioButtonOccursOnceAt.gridy = 0;
                constraintsUIRadioButtonOccursOnceAt.insets = new java.awt.Insets(4, 4, 4, 4);
                getJPanelOccursOnceAt().add(getUIRadioButtonOccursOnceAt(), constraintsUIRadioButtonOccursOnceAt);
                
                java.awt.GridBagConstraints constraintsUILabeledTimeChooserDailyFrequencyOccursOnce = new java.awt.GridBagConstraints();
                constraintsUILabeledTimeChooserDailyFrequencyOccursOnce.gridx = 1;
                constraintsUILabeledTimeChooserDailyFrequencyOccursOnce.gridy = 0;
                constraintsUILabeledTimeChooserDailyFrequencyOccursOnce.insets = new java.awt.Insets(0, 4, 0, 4);
                getJPanelOccursOnceAt().add(getUILabeledTimeChooserDailyFrequencyOccursOnce(), constraintsUILabeledTimeChooserDailyFrequencyOccursOnce);
                
                java.awt.GridBagConstraints constraintsUIGuiGridSpacer10 = new java.awt.GridBagConstraints();
                constraintsUIGuiGridSpacer10.gridx = 2;
                constraintsUIGuiGridSpacer10.gridy = 0;
                constraintsUIGuiGridSpacer10.fill = java.awt.GridBagConstraints.HORIZONTAL;
                constraintsUIGuiGridSpacer10.weightx = 1.0;
                constraintsUIGuiGridSpacer10.insets = new java.awt.Insets(4, 4, 4, 4);
                getJPanelOccursOnceAt().add(getUIGuiGridSpacer10(), constraintsUIGuiGridSpacer10);
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjJPanelOccursOnceAt;
    }

    /**
     * Returns the UICheckBoxFriday class.
     * 
     * @return com.syrerio.tbsm.ui.util.UICheckBox
     */
    private com.syrerio.tbsm.ui.util.UICheckBox getUICheckBoxFriday(){
        if (ivjUICheckBoxFriday == null){
            try{
                ivjUICheckBoxFriday = new com.syrerio.tbsm.ui.util.UICheckBox();
                ivjUICheckBoxFriday.setName("UICheckBoxFriday"); //$NON-NLS-1$
                ivjUICheckBoxFriday.setText("I18N:UITask_Friday=Friday");
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjUICheckBoxFriday;
    }

    /**
     * Returns the UIGuiGridSpacer class.
     * 
     * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
     */
    private UIGuiGridSpacer getUIGuiGridSpacer(){
        if (ivjUIGuiGridSpacer == null){
            try{
                ivjUIGuiGridSpacer = new com.syrerio.tbsm.ui.util.UIGuiGridSpacer();
                ivjUIGuiGridSpacer.setName("UIGuiGridSpacer"); //$NON-NLS-1$
                ivjUIGuiGridSpacer.setWidthFactor(3);
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjUIGuiGridSpacer;
    }

    /**
     * Returns the UIGuiGridSpacer10 class.
     * 
     * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
     */
    private UIGuiGridSpacer getUIGuiGridSpacer10(){
        if (ivjUIGuiGridSpacer10 == null){
            try{
                ivjUIGuiGridSpacer10 = new com.syrerio.tbsm.ui.util.UIGuiGridSpacer();
                ivjUIGuiGridSpacer10.setName("UIGuiGridSpacer10"); //$NON-NLS-1$
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjUIGuiGridSpacer10;
    }

    /**
     * Returns the UIGuiGridSpacer3 class.
     * 
     * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
     */
    private UIGuiGridSpacer getUIGuiGridSpacer3(){
        if (ivjUIGuiGridSpacer3 == null){
            try{
                ivjUIGuiGridSpacer3 = new com.syrerio.tbsm.ui.util.UIGuiGridSpacer();
                ivjUIGuiGridSpacer3.setName("UIGuiGridSpacer3"); //$NON-NLS-1$
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjUIGuiGridSpacer3;
    }

    /**
     * Returns the UIGuiGridSpacer4 class.
     * 
     * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
     */
    private UIGuiGridSpacer getUIGuiGridSpacer4(){
        if (ivjUIGuiGridSpacer4 == null){
            try{
                ivjUIGuiGridSpacer4 = new com.syrerio.tbsm.ui.util.UIGuiGridSpacer();
                ivjUIGuiGridSpacer4.setName("UIGuiGridSpacer4"); //$NON-NLS-1$
                ivjUIGuiGridSpacer4.setWidthFactor(3);
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjUIGuiGridSpacer4;
    }

    /**
     * Returns the UIGuiGridSpacer5 class.
     * 
     * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
     */
    private UIGuiGridSpacer getUIGuiGridSpacer5(){
        if (ivjUIGuiGridSpacer5 == null){
            try{
                ivjUIGuiGridSpacer5 = new com.syrerio.tbsm.ui.util.UIGuiGridSpacer();
                ivjUIGuiGridSpacer5.setName("UIGuiGridSpacer5"); //$NON-NLS-1$
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjUIGuiGridSpacer5;
    }

    /**
     * Returns the UIGuiGridSpacer51 class.
     * 
     * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
     */
    private UIGuiGridSpacer getUIGuiGridSpacer51(){
        if (ivjUIGuiGridSpacer51 == null){
            try{
                ivjUIGuiGridSpacer51 = new com.syrerio.tbsm.ui.util.UIGuiGridSpacer();
                ivjUIGuiGridSpacer51.setName("UIGuiGridSpacer51"); //$NON-NLS-1$
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjUIGuiGridSpacer51;
    }

    /**
     * Returns the UIGuiGridSpacer511 class.
     * 
     * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
     */
    private UIGuiGridSpacer getUIGuiGridSpacer511(){
        if (ivjUIGuiGridSpacer511 == null){
            try{
                ivjUIGuiGridSpacer511 = new com.syrerio.tbsm.ui.util.UIGuiGridSpacer();
                ivjUIGuiGridSpacer511.setName("UIGuiGridSpacer511"); //$NON-NLS-1$
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjUIGuiGridSpacer511;
    }

    /**
     * Returns the UIGuiGridSpacer6 class.
     * 
     * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
     */
    private UIGuiGridSpacer getUIGuiGridSpacer6(){
        if (ivjUIGuiGridSpacer6 == null){
            try{
                ivjUIGuiGridSpacer6 = new com.syrerio.tbsm.ui.util.UIGuiGridSpacer();
                ivjUIGuiGridSpacer6.setName("UIGuiGridSpacer6"); //$NON-NLS-1$
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjUIGuiGridSpacer6;
    }

    /**
     * Returns the UIGuiGridSpacer7 class.
     * 
     * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
     */
    private UIGuiGridSpacer getUIGuiGridSpacer7(){
        if (ivjUIGuiGridSpacer7 == null){
            try{
                ivjUIGuiGridSpacer7 = new com.syrerio.tbsm.ui.util.UIGuiGridSpacer();
                ivjUIGuiGridSpacer7.setName("UIGuiGridSpacer7"); //$NON-NLS-1$
                ivjUIGuiGridSpacer7.setWidthFactor(3);
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjUIGuiGridSpacer7;
    }

    /**
     * Returns the UIGuiGridSpacer8 class.
     * 
     * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
     */
    private UIGuiGridSpacer getUIGuiGridSpacer8(){
        if (ivjUIGuiGridSpacer8 == null){
            try{
                ivjUIGuiGridSpacer8 = new com.syrerio.tbsm.ui.util.UIGuiGridSpacer();
                ivjUIGuiGridSpacer8.setName("UIGuiGridSpacer8"); //$NON-NLS-1$
                ivjUIGuiGridSpacer8.setWidthFactor(3);
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjUIGuiGridSpacer8;
    }

    /**
     * Returns the UIGuiGridSpacer9 class.
     * 
     * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
     */
    private UIGuiGridSpacer getUIGuiGridSpacer9(){
        if (ivjUIGuiGridSpacer9 == null){
            try{
                ivjUIGuiGridSpacer9 = new com.syrerio.tbsm.ui.util.UIGuiGridSpacer();
                ivjUIGuiGridSpacer9.setName("UIGuiGridSpacer9"); //$NON-NLS-1$
                ivjUIGuiGridSpacer9.setWidthFactor(3);
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjUIGuiGridSpacer9;
    }

    /**
     * Returns the UILabeledTimeChooserDailyFrequencyOccursOnce class.
     * 
     * @return com.syrerio.tbsm.ui.util.UILabeledTimeChooser
     */
    private UILabeledTimeChooser getUILabeledTimeChooserDailyFrequencyOccursOnce(){
        if (ivjUILabeledTimeChooserDailyFrequencyOccursOnce == null){
            try{
                ivjUILabeledTimeChooserDailyFrequencyOccursOnce = new com.syrerio.tbsm.ui.util.UILabeledTimeChooser();
                ivjUILabeledTimeChooserDailyFrequencyOccursOnce.setName("UILabeledTimeChooserDailyFrequencyOccursOnce"); //$NON-NLS-1$
                String[] defaultTime = {"00", "00"}; //$NON-NLS-1$ //$NON-NLS-2$
                ivjUILabeledTimeChooserDailyFrequencyOccursOnce.setTimeHHmmss(defaultTime);
                ivjUILabeledTimeChooserDailyFrequencyOccursOnce.setIncludeSeconds(false);
                ivjUILabeledTimeChooserDailyFrequencyOccursOnce.setLabelText("I18N:UITask_StartingAt=Starting at");
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjUILabeledTimeChooserDailyFrequencyOccursOnce;
    }

    /**
     * Returns the UILabeledTitlePanelDailyFrequency class.
     * 
     * @return com.syrerio.tbsm.ui.util.UILabeledTitlePanel
     */
    private com.syrerio.tbsm.ui.util.UILabeledTitlePanel getUILabeledTitlePanelDailyFrequency(){
        if (ivjUILabeledTitlePanelDailyFrequency == null){
            try{
                ivjUILabeledTitlePanelDailyFrequency = new com.syrerio.tbsm.ui.util.UILabeledTitlePanel();
                ivjUILabeledTitlePanelDailyFrequency.setName("UILabeledTitlePanelDailyFrequency"); //$NON-NLS-1$
                ivjUILabeledTitlePanelDailyFrequency.setTitle("I18N:UITask_DailyFrequency=Daily Frequency");
                
                // Once-at is row 0 and the repeating row is row 1; the radio listeners and
                // configureDailySettingsPanel enable one and disable the other.
                java.awt.GridBagConstraints constraintsJPanelOccursOnceAt = new java.awt.GridBagConstraints();
                constraintsJPanelOccursOnceAt.gridx = 0;
                constraintsJPanelOccursOnceAt.gridy = 0;
                constraintsJPanelOccursOnceAt.fill = java.awt.GridBagConstraints.BOTH;
                constraintsJPanelOccursOnceAt.weightx = 1.0;
                constraintsJPanelOccursOnceAt.insets = new java.awt.Insets(4, 4, 0, 4);
                getUILabeledTitlePanelDailyFrequency().add(getJPanelOccursOnceAt(), constraintsJPanelOccursOnceAt);
                
                java.awt.GridBagConstraints constraintsJPanelOccursEvery = new java.awt.GridBagConstraints();
                constraintsJPanelOccursEvery.gridx = 0;
                constraintsJPanelOccursEvery.gridy = 1;
                constraintsJPanelOccursEvery.fill = java.awt.GridBagConstraints.BOTH;
                constraintsJPanelOccursEvery.weightx = 1.0;
                constraintsJPanelOccursEvery.insets = new java.awt.Insets(0, 4, 0, 4);
                getUILabeledTitlePanelDailyFrequency().add(getJPanelOccursEvery(), constraintsJPanelOccursEvery);
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjUILabeledTitlePanelDailyFrequency;
    }

    /**
     * Returns the UIRadioButtonOccursEvery class.
     * 
     * @return com.syrerio.tbsm.ui.util.UIRadioButton
     */
    private UIRadioButton getUIRadioButtonOccursEvery(){
        if (ivjUIRadioButtonOccursEvery == null){
            try{
                ivjUIRadioButtonOccursEvery = new com.syrerio.tbsm.ui.util.UIRadioButton();
                ivjUIRadioButtonOccursEvery.setName("UIRadioButtonOccursEvery"); //$NON-NLS-1$
                ivjUIRadioButtonOccursEvery.setText("I18N:UITask_OccursEvery=Occurs every");
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjUIRadioButtonOccursEvery;
    }

    /**
     * Returns the UIRadioButtonOccursOnceAt class.
     * 
     * @return com.syrerio.tbsm.ui.util.UIRadioButton
     */
    private UIRadioButton getUIRadioButtonOccursOnceAt(){
        if (ivjUIRadioButtonOccursOnceAt == null){
            try{
                ivjUIRadioButtonOccursOnceAt = new com.syrerio.tbsm.ui.util.UIRadioButton();
                ivjUIRadioButtonOccursOnceAt.setName("UIRadioButtonOccursOnceAt"); //$NON-NLS-1$
                ivjUIRadioButtonOccursOnceAt.setText("I18N:UITask_OccursOnceAt=Occurs once at");
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjUIRadioButtonOccursOnceAt;
    }

    /**
     * Returns the UISpinButtonDailyFrequencyOccursEveryInterval class.
     * 
     * @return com.syrerio.tbsm.ui.util.UISpinButton
     */
    private com.syrerio.tbsm.ui.util.UISpinButton getUISpinButtonDailyFrequencyOccursEveryInterval(){
        if (ivjUISpinButtonDailyFrequencyOccursEveryInterval == null){
            try{
                ivjUISpinButtonDailyFrequencyOccursEveryInterval = new com.syrerio.tbsm.ui.util.UISpinButton();
                ivjUISpinButtonDailyFrequencyOccursEveryInterval.setName("UISpinButtonDailyFrequencyOccursEveryInterval"); //$NON-NLS-1$
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjUISpinButtonDailyFrequencyOccursEveryInterval;
    }

    /**
     * Returns the UISpinButtonMonthlyDay class.
     * 
     * @return com.syrerio.tbsm.ui.util.UISpinButton
     */
    private com.syrerio.tbsm.ui.util.UISpinButton getUISpinButtonMonthlyDay(){
        if (ivjUISpinButtonMonthlyDay == null){
            try{
                ivjUISpinButtonMonthlyDay = new com.syrerio.tbsm.ui.util.UISpinButton();
                ivjUISpinButtonMonthlyDay.setName("UISpinButtonMonthlyDay"); //$NON-NLS-1$
                // Day of month is limited to 1 to 31. No maximum is set for either month spinner,
                // and only the relative one gets a minimum of 1.
                ivjUISpinButtonMonthlyDay.setMax(31);
                ivjUISpinButtonMonthlyDay.setMin(1);
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjUISpinButtonMonthlyDay;
    }

    /**
     * Returns the UISpinButtonMonthlyMonth class.
     * 
     * @return com.syrerio.tbsm.ui.util.UISpinButton
     */
    private com.syrerio.tbsm.ui.util.UISpinButton getUISpinButtonMonthlyMonth(){
        if (ivjUISpinButtonMonthlyMonth == null){
            try{
                ivjUISpinButtonMonthlyMonth = new com.syrerio.tbsm.ui.util.UISpinButton();
                ivjUISpinButtonMonthlyMonth.setName("UISpinButtonMonthlyMonth"); //$NON-NLS-1$
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjUISpinButtonMonthlyMonth;
    }

    /**
     * Returns the UISpinButtonMonthlyMonth2 class.
     * 
     * @return com.syrerio.tbsm.ui.util.UISpinButton
     */
    private com.syrerio.tbsm.ui.util.UISpinButton getUISpinButtonMonthlyMonth2(){
        if (ivjUISpinButtonMonthlyMonth2 == null){
            try{
                ivjUISpinButtonMonthlyMonth2 = new com.syrerio.tbsm.ui.util.UISpinButton();
                ivjUISpinButtonMonthlyMonth2.setName("UISpinButtonMonthlyMonth2"); //$NON-NLS-1$
                ivjUISpinButtonMonthlyMonth2.setMin(1);
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjUISpinButtonMonthlyMonth2;
    }

    /**
     * Creates the dialog for editing the selected task of the given resource.
     */
    public UIScheduledTaskDialog(IPsFrameServices frameManager, TMResource resource, TMResource selected){
        super();
        // Edit mode: the editing flag and the stored task must be set before initialize, because
        // initialize runs initData, which calls adjustValues to load the stored task into the
        // controls.
        setIsEditingTask(true);
        resource_ = resource;
        setSelectedResource(selected);
        frameManager_ = frameManager;
        initialize();
    }

    /**
     * Loads a stored task's attributes into the controls when editing. It runs from initData
     * before any item listener is attached, so every selection it makes is silent, and it calls
     * setFrequency, the configure methods and the parameter-table refresh itself. The order is:
     * frequency label, relative monthly combos, hours/minutes combo, monthly radio,
     * daily-frequency radio and interval, dates, times, recurrence spinners and week days,
     * description, and finally the method and its parameter parsed from the stored command.
     */
    private void adjustValues(){
        // are we editing?
        if (selectedResource_ != null){
            // we need to make the correct selections
            int driver = 0; // the frequency type that drives the comboboxes/buttons
            TMGenericData data = selectedResource_.getAttributes();
            // getFreqencyType gives an OCCURS_ code. An unknown code matches no case, so the combo
            // stays on its first label and setFrequency treats the task as on demand.
            driver = selectedResource_.getAttributes().getFreqencyType();
            switch (driver){
                // ONE_TIME
                case OCCURS_ONE_TIME:
                    getUILabeledComboBoxFrequency().getComboBox().setSelectedItem(TMServices.getTextBundle().getText("s1816"));
                    break;
                // ON_DEMAND
                case OCCURS_ON_DEMAND:
                    getUILabeledComboBoxFrequency().getComboBox().setSelectedItem(TMServices.getTextBundle().getText("s1815"));
                    break;
                // OCCURS_DAILY
                case OCCURS_DAILY:
                    getUILabeledComboBoxFrequency().getComboBox().setSelectedItem(TMServices.getTextBundle().getText("s1817"));
                    break;
                // OCCURS_WEEKLY
                case OCCURS_WEEKLY:
                    getUILabeledComboBoxFrequency().getComboBox().setSelectedItem(TMServices.getTextBundle().getText("s1818"));
                    break;
                // MONTHLY
                case OCCURS_MONTHLY:
                    getUILabeledComboBoxFrequency().getComboBox().setSelectedItem(TMServices.getTextBundle().getText("s1819"));
                    break;
                // OCCURS_MONTHLY_RELATIVE
                case OCCURS_MONTHLY_RELATIVE:
                    // Relative monthly shares the monthly label; the relative radio button,
                    // selected further down, tells the two apart.
                    getUILabeledComboBoxFrequency().getComboBox().setSelectedItem(TMServices.getTextBundle().getText("s1819"));
                    break;
            };
            // initialize the panel
            setFrequency();
            if (driver==OCCURS_MONTHLY_RELATIVE){
                // Attributes are read through toString and parsed, so each must hold a decimal
                // integer: the interval type is a MONTHLYINTERVAL_ bit, the day type 1 to 10, and
                // the month count a plain number.
                int intervalType = new Integer(data.getValue("_freqrelativeinterval").toString()).intValue();
                int dayType = new Integer(data.getValue("_freqinterval").toString()).intValue();
                int month = new Integer(data.getValue("_freqrecurrencefactor").toString()).intValue();
                // An interval or day type outside the listed cases leaves that combo on its first
                // item.
                switch (intervalType){
                    case MONTHLYINTERVAL_1st:
                        getJComboBoxMonthlyIntervalFrequency().setSelectedItem(TMServices.getTextBundle().getText("s1845"));
                        break;
                    case MONTHLYINTERVAL_2nd:
                        getJComboBoxMonthlyIntervalFrequency().setSelectedItem(TMServices.getTextBundle().getText("s1846"));
                        break;
                    case MONTHLYINTERVAL_3rd:
                        getJComboBoxMonthlyIntervalFrequency().setSelectedItem(TMServices.getTextBundle().getText("s1847"));
                        break;
                    case MONTHLYINTERVAL_4th:
                        getJComboBoxMonthlyIntervalFrequency().setSelectedItem(TMServices.getTextBundle().getText("s1848"));
                        break;
                    case MONTHLYINTERVAL_last:
                        getJComboBoxMonthlyIntervalFrequency().setSelectedItem(TMServices.getTextBundle().getText("s1849"));
                        break;
                };
                // Day types 1 to 10 select the day combo entries in list order, the inverse of the
                // index + 1 used when saving.
                switch (dayType){
                    case 1:
                        getJComboBoxMonthlyDailyFrequency().setSelectedItem(TMServices.getTextBundle().getText("s1860"));
                        break;
                    case 2:
                        getJComboBoxMonthlyDailyFrequency().setSelectedItem(TMServices.getTextBundle().getText("s1854"));
                        break;
                    case 3:
                        getJComboBoxMonthlyDailyFrequency().setSelectedItem(TMServices.getTextBundle().getText("s1855"));
                        break;
                    case 4:
                        getJComboBoxMonthlyDailyFrequency().setSelectedItem(TMServices.getTextBundle().getText("s1856"));
                        break;
                    case 5:
                        getJComboBoxMonthlyDailyFrequency().setSelectedItem(TMServices.getTextBundle().getText("s1857"));
                        break;
                    case 6:
                        getJComboBoxMonthlyDailyFrequency().setSelectedItem(TMServices.getTextBundle().getText("s1858"));
                        break;
                    case 7:
                        getJComboBoxMonthlyDailyFrequency().setSelectedItem(TMServices.getTextBundle().getText("s1859"));
                        break;
                    case 8:
                        getJComboBoxMonthlyDailyFrequency().setSelectedItem(TMServices.getTextBundle().getText("s1831"));
                        break;
                    case 9:
                        getJComboBoxMonthlyDailyFrequency().setSelectedItem(TMServices.getTextBundle().getText("s1863"));
                        break;
                    case 10:
                        getJComboBoxMonthlyDailyFrequency().setSelectedItem(TMServices.getTextBundle().getText("s1862"));
                        break;
                };
                // The relative month count is set here and set again further down from the same
                // attribute.
                getUISpinButtonMonthlyMonth2().setValue(month);
            }
            // Read for every task, including on-demand ones, so _freqsubtype must hold a value. 4
            // selects the minutes label and 8 the hours label; other values leave the combo on its
            // first item, minutes.
            int subType = new Integer(data.getValue("_freqsubtype").toString()).intValue();
            // set the comboBox to start
            if (subType == DAILYFREQUENCY_OCCURS_EVERYMINUTE){
                // minutes
                getJComboBoxHoursMinutes().setSelectedItem(TMServices.getTextBundle().getText("s1828"));
            }else if (subType == DAILYFREQUENCY_OCCURS_EVERYHOUR){
                // hours
                getJComboBoxHoursMinutes().setSelectedItem(TMServices.getTextBundle().getText("s1827"));
            }
            // occurs day week month
            switch (driver){
                // Selecting the radio does not fire its listener yet, so
                // configureMonthlySettingsPanel enables the chosen row and disables the other.
                case OCCURS_MONTHLY_RELATIVE:
                    getUIRadioButtonDayWeekMonth().setSelected(true);
                    configureMonthlySettingsPanel();
                    break;
                case OCCURS_MONTHLY:
                    getUIRadioButtonDay().setSelected(true);
                    configureMonthlySettingsPanel();
                    break;
                default:
                    break;
            }// of switch
            // this is the daily frequency panel
            if (driver != OCCURS_ON_DEMAND && driver != OCCURS_ONE_TIME){
                // Subtype 1 means once at a time of day; any other value selects the repeating row
                // and restores its interval from _freqsubinterval when that attribute is present.
                subType = new Integer(data.getValue("_freqsubtype").toString()).intValue();
                // occurs Once at
                if (subType == 1){
                    getUIRadioButtonOccursOnceAt().setSelected(true);
                    configureDailySettingsPanel();
                }// occurs Every (minutes, hours)
                else{
                    getUIRadioButtonOccursEvery().setSelected(true);
                    configureDailySettingsPanel();
                    Object value = data.getValue("_freqsubinterval");
                    if (value != null){
                        getUISpinButtonDailyFrequencyOccursEveryInterval().setValue(value);
                    }
                }
            }// of any but this one
            if (driver != OCCURS_ON_DEMAND){
                // Dates are stored as yyyyMMdd digits, as createTask sends them. Parsing with a
                // ParsePosition returns null instead of throwing when the text does not match.
                java.text.SimpleDateFormat formatter = new java.text.SimpleDateFormat("yyyyMMdd");
                java.util.Date pdate = formatter.parse(data.getValue("_activestartdate").toString(), new java.text.ParsePosition(0));
                getUIDateFieldStartDate().setDate(pdate);
                // end date has been set
                if (driver != OCCURS_ONE_TIME){
                    // Only repeating tasks carry an end date; createTask sends 0 for one-time
                    // tasks.
                    pdate = formatter.parse(data.getValue("_activeenddate").toString(), new java.text.ParsePosition(0));
                    getUIDateFieldEndDate().setDate(pdate);
                }
            }
            // getting Time data
            if (selectedResource_ != null){
                // The start time of day is formatted for every frequency, but for an on-demand
                // task neither branch below uses it.
                String HHmmss = formatTimeOfDay(data.getValue("_activestarttimeofday").toString());
                // one time settings
                if (driver == OCCURS_ONE_TIME){
                    // A one-time task shows its time in the one-time chooser; setTime receives the
                    // HH:mm:ss text.
                    getUILabeledTimeChooserOneTimeStartingAt().setTime(HHmmss);
                }else if (driver != OCCURS_ON_DEMAND){
                    // daily settings with occurs before runtime
                    subType = new Integer(data.getValue("_freqsubtype").toString()).intValue();
                    // A once-at task keeps its time in the start time of day, while a repeating
                    // task also needs the stored end time for its window.
                    if (subType == 1){
                        getUILabeledTimeChooserDailyFrequencyOccursOnce().setTime(HHmmss);
                    }// daily settings occurs Every (minutes, hours)
                    else{
                        // end time
                        String endHHmmss = formatTimeOfDay(data.getValue("_activeendtimeofday").toString());
                        getUILabeledTimeChooserStartingAt().setTime(HHmmss);
                        getUILabeledTimeChooserEndingAt().setTime(endHHmmss);
                    }// of the real daily settings frequency time
                }// of the daily settings
            }
            // Each frequency type keeps its interval and recurrence values in a different
            // attribute: daily uses _freqinterval; weekly uses both, with its day mask in
            // _freqinterval; monthly uses both; relative monthly uses _freqrecurrencefactor.
            Object value = null;
            // setup the subinterval spinbuttons
            // day
            if (driver == OCCURS_DAILY){
                value = data.getValue("_freqinterval");
                getUISpinButtonDaily().setValue(value);
            }
            // week
            else if (driver == OCCURS_WEEKLY){
                value = data.getValue("_freqrecurrencefactor");
                getUISpinButtonWeek().setValue(value);
                value = data.getValue("_freqinterval");
                if (value != null){
                    // The stored mask is decoded bit by bit: 62 = 2 + 4 + 8 + 16 + 32 checks
                    // Monday through Friday and clears Saturday and Sunday.
                    int days = new Integer(value.toString()).intValue();
                    getUICheckBoxSunday().setSelected((days & WEEKLY_SUNDAY) != 0);
                    getUICheckBoxMonday().setSelected((days & WEEKLY_MONDAY) != 0);
                    getUICheckBoxTuesday().setSelected((days & WEEKLY_TUESDAY) != 0);
                    getUICheckBoxWednesday().setSelected((days & WEEKLY_WEDNESDAY) != 0);
                    getUICheckBoxThursday().setSelected((days & WEEKLY_THURSDAY) != 0);
                    getUICheckBoxFriday().setSelected((days & WEEKLY_FRIDAY) != 0);
                    getUICheckBoxSaturday().setSelected((days & WEEKLY_SATURDAY) != 0);
                }
            }
            // monthly
            else if (driver == OCCURS_MONTHLY){
                value = data.getValue("_freqinterval");
                getUISpinButtonMonthlyDay().setValue(value);
                value = data.getValue("_freqrecurrencefactor");
                getUISpinButtonMonthlyMonth().setValue(value);
            }
            // relative Monthly
            else if (driver == OCCURS_MONTHLY_RELATIVE){
                value = data.getValue("_freqrecurrencefactor");
                getUISpinButtonMonthlyMonth2().setValue(value);
            }
            // A missing description shows as an empty field rather than the text "null".
            String text = new String();
            value = null;
            value = data.getValue("description");
            if (value != null){
                text = value.toString();
            }
            getUILabeledRestrictedTextFieldScheduleDescription().getTextField().setText(text);
            // parse out the cid, rid, and command for the task
            value = null;
            // The stored command has the shape getCommandAndParameters builds, for example _doit
            // 'C1',42,@level=3, or with a quoted text value such as ,@name='it''s'. It is parsed
            // here into the method name, the parameter name and the value.
            value = data.getValue("_command");
            String com = new String();
            if (value != null){
                com = value.toString();
            }
            // get the command
            String command = com.substring(com.indexOf("_") + 1, com.indexOf("'")).trim();
            // if there are Free Form Parameters
            int atSign = com.indexOf(",@");
            // The method name runs from just after the first underscore to the first quote,
            // trimmed, so _doit 'C1',42 gives "doit". The parameter part starts at the first ",@",
            // and the equals sign is searched only after it, so text before the parameter part is
            // never taken as the separator.
            int equalSign = (atSign != -1) ? com.indexOf("=", atSign) : -1;
            // Free Form Parameter Name
            String ffParameterName = null;
            Object ffParameter = null;
            Integer ffIndexParameter = null;
            String ffParameterString = null;
            // if we have a Free Parameter, get the values
            if (atSign!=-1 && equalSign!=-1){
                // Free Form Parameter name is literal
                ffParameterName = com.substring(atSign+2, equalSign).trim();
                // the value runs from the '=' after the name to the end of the command
                atSign = com.length();
                // set the value of this parameter
                if (equalSign!=-1){
                    // The value is everything after the equals sign to the end. Parsing it as an
                    // Integer succeeds only for unquoted numbers, which is how enumeration values
                    // are written. Text values are always quoted, so a typed 42 arrives as '42',
                    // fails the parse, and is unquoted to "42".
                    String slice = com.substring(equalSign+1, atSign);
                    try{
                        // try to set it in case it is really only Integer
                        ffIndexParameter = new Integer(slice.toString());
                    }catch (NumberFormatException nfe){
                        ffParameterString = unquoteLiteral(slice.toString());
                    }
                }
            }
            
            // set the comboboxes first
            // search for the task
            for (int i = 0; i < getUILabeledComboBoxSchedulableMethods().getComboBox().getItemCount(); i++){
                // set the task
                TMMethod task = (TMMethod)getUILabeledComboBoxSchedulableMethods().getComboBox().getItemAt(i);
                // Methods are matched by name against every combo item. The loop does not stop at
                // a match, so if two items share a name, the later one ends up selected.
                if (task.getMname().equals(command)){
                    // nice! . . got it
                    getUILabeledComboBoxSchedulableMethods().getComboBox().setSelectedItem(task);
                    // the stored task becomes the selected one
                    setSelectedTask(task);
                    // Repeats what the task combo's item listener does, since that listener is not
                    // attached yet while adjustValues runs.
                    getScrollPaneTableParametersTable().getCellEditor(0, 1).cancelCellEditing();
                    populateParameterTable();
                    // Populate the task description
                    getUILabeledDisplayFieldTaskDescription().setText(task.getDescription());
                    // now . . .  let's set the parameter
                    // if is only an integer
                    if (ffIndexParameter!=null || ffParameterString!= null){
                        // set the string in terms of the integer
                        if (ffParameterString == null)
                            ffParameterString = getInputValue(ffIndexParameter.intValue());
                        // set up the component
                        Component ffComponent = buildInputComponent(getSelectedTask());
                        // An enumerated value is stored as its index. getInputValue(int) turns
                        // that index back into the label the combo shows, and the label is what
                        // goes into the table cell, while the input parameter keeps the stored
                        // value.
                        if (ffComponent != null){
                            // if there is an input parameter, allow to be set in the table
                            setCellEditingAllowed(true);
                            //set the cell editor
                            if (ffComponent instanceof JComboBox){
                                ((JComboBox)ffComponent).setSelectedItem(ffParameterString);
                            }else if (ffComponent instanceof JTextField){
                                ((JTextField)ffComponent).setText(ffParameterString);
                            }// of text field
                            // and set the value
                            setInputParameter((ffIndexParameter != null) ? (Object)ffIndexParameter : ffParameterString);
                            getScrollPaneTableParametersTable().getModel().setValueAt(ffParameterString, 0, 1);
                        }// of null ff component
                    }// of non-null free form param was set
                }// of a match
            }// of loop
        }// of non-null selected resource
    }

    /**
     * Turns a stored time of day into the HH:mm:ss text the time choosers take. A time read back
     * as a number loses its leading zeros, so it is first padded with 0s to 6 digits: 93000
     * becomes "093000" and is then shown as "09:30:00", and 0 (as an on-demand task stores it)
     * "000000". If parsing fails, the exception is reported and the padded digits are returned.
     */
    private static String formatTimeOfDay(String HHmmss){
        // add the 0s up to 6 digits
        while (HHmmss.length() < 6){
            HHmmss = "0" + HHmmss;
        }
        // now format this time string for display
        try{
            java.text.DateFormat formatter = new java.text.SimpleDateFormat("HHmmss");
            java.util.Date beginTime = formatter.parse(HHmmss);
            java.text.SimpleDateFormat hourFormat = new java.text.SimpleDateFormat("HH:mm:ss");
            // reset the HHmmss
            HHmmss = hourFormat.format(beginTime);
        }// of try
        catch (java.text.ParseException e){
            // The message names adjustValues, the only caller of this helper.
            TMExceptionHandler.getDefaultHandler().handleException(e, "Parse exception in adjustValues()");
        }
        return HHmmss;
    }

    // configures the daily settings panel
    private void configureDailySettingsPanel(){
        // Makes the enabled row follow the selected radio button: the selected row's controls are
        // enabled and the other row's disabled, or both are disabled if neither is selected. Both
        // radio buttons are then re-enabled so either can be chosen. The titled panel itself is
        // enabled last, which getCurrentDailyFrequency takes as the sign that daily-frequency
        // values should be sent.
        if (getUIRadioButtonOccursOnceAt().isSelected()){
            disableInnerComponents(getJPanelOccursEvery(), true);
            enableInnerComponents(getJPanelOccursOnceAt(), true);
        }// of occurs once at
        else if (getUIRadioButtonOccursEvery().isSelected()){
            disableInnerComponents(getJPanelOccursOnceAt(), true);
            enableInnerComponents(getJPanelOccursEvery(), true);
        }// of occurs every
        else // neither is selected
        {
            disableInnerComponents(getJPanelOccursEvery(), true);
            disableInnerComponents(getJPanelOccursOnceAt(), true);
        }
        // reset the selections for both
        getUIRadioButtonOccursOnceAt().setEnabled(true);
        getUIRadioButtonOccursEvery().setEnabled(true);
        // allow the inner panels to be seen
        ((JComponent)getUILabeledTitlePanelDailyFrequency()).setEnabled(true);
    }

    // configures the monthly settings panel
    private void configureMonthlySettingsPanel(){
        // Same scheme for the two monthly rows; getCurrentSettingInformation later picks monthly
        // or relative monthly values by whichever row panel is enabled.
        if (getUIRadioButtonDay().isSelected()){
            disableInnerComponents(getJPanelMonthlySettingsThe(), true);
            enableInnerComponents(getJPanelMonthlySettingsDay(), true);
        }// of disabled
        else if (getUIRadioButtonDayWeekMonth().isSelected()){
            disableInnerComponents(getJPanelMonthlySettingsDay(), true);
            enableInnerComponents(getJPanelMonthlySettingsThe(), true);
        }// of the else
        else // neither is selected
        {
            disableInnerComponents(getJPanelMonthlySettingsDay(), true);
            disableInnerComponents(getJPanelMonthlySettingsThe(), true);
        }
        // reset the selections for both
        getUIRadioButtonDay().setEnabled(true);
        getUIRadioButtonDayWeekMonth().setEnabled(true);
    }

    /* Disables all the inner components, descending into nested panels */
    private void disableInnerComponents(Container container, boolean value){
        // Every direct child is disabled, and children that are JPanels are recursed into; value
        // only decides whether the container itself is disabled too. Children of other container
        // types are disabled but not descended into.
        if (value){
            container.setEnabled(false);
        }// of value
        for (int i = 0; i < container.getComponents().length; i++){
            container.getComponent(i).setEnabled(false);
            // see if it is a panel . . . if so, recursive
            if (container.getComponent(i) instanceof JPanel){
                disableInnerComponents((Container)container.getComponent(i), value);
            }// of panel instance of
        }// of loop
    }

    /* Enables all the inner components, descending into nested panels */
    private void enableInnerComponents(Container container, boolean value){
        // Mirror of disableInnerComponents: enables every direct child, recurses into JPanel
        // children, and enables the container itself when value is true.
        if (value){
            container.setEnabled(true);
        }// of value
        for (int i = 0; i < container.getComponents().length; i++){
            container.getComponent(i).setEnabled(true);
            // see if it is a panel . . . if so, recursive
            if (container.getComponent(i) instanceof JPanel){
                enableInnerComponents((Container)container.getComponent(i), value);
            }// of panel instance of
        }// of loop
    }

    /* Returns all the commands in a String */
    private String getCommandAndParameters(String cid, Integer rid){
        // get the task
        TMMethod task = (TMMethod)getUILabeledComboBoxSchedulableMethods().getComboBox().getSelectedItem();
        
        //task
        String command = "_" + task.getMname() + " " + "'" + cid + "'" + "," + rid;
        // append the input parameter, if the task has one
        Object input = getInputParameter();
        // A parameter part is appended only when an input value exists. For method doit, class id
        // C1 and resource 42, enumeration value 3 under name level gives _doit 'C1',42,@level=3,
        // and the text a'b under name note gives _doit 'C1',42,@note='a''b'. The task combo must
        // have a TMMethod selected.
        if (input!=null){
            String inputText = (input instanceof String) ? quoteLiteral((String)input) : input.toString();
            command = command + ",@" + getParameterName() + "=" + inputText;
        }
        return command;
    }

    /* Returns the text as a quoted string literal with embedded quotes doubled */
    private static String quoteLiteral(String value){
        // Wraps the text in single quotes and doubles each embedded quote: it's becomes 'it''s',
        // and the empty string becomes ''. unquoteLiteral reverses this.
        StringBuffer buf = new StringBuffer(value.length() + 2);
        buf.append('\'');
        for (int i = 0; i < value.length(); i++){
            char c = value.charAt(i);
            if (c == '\''){
                buf.append('\'');
            }
            buf.append(c);
        }
        buf.append('\'');
        return buf.toString();
    }

    /* Returns the text of a quoted string literal, or the value itself if it is not quoted */
    private static String unquoteLiteral(String value){
        // Only text at least two characters long that starts and ends with a quote is unquoted.
        // Anything else, such as an unquoted number or a lone quote character, comes back
        // unchanged.
        if (value.length() < 2 || value.charAt(0) != '\'' || value.charAt(value.length() - 1) != '\''){
            return value;
        }
        String inner = value.substring(1, value.length() - 1);
        StringBuffer buf = new StringBuffer(inner.length());
        // A doubled quote collapses to one by appending the first and skipping the second, so
        // 'it''s' gives it's. A lone quote inside is kept as it is.
        for (int i = 0; i < inner.length(); i++){
            char c = inner.charAt(i);
            buf.append(c);
            if (c == '\'' && i + 1 < inner.length() && inner.charAt(i + 1) == '\''){
                i++;
            }
        }
        return buf.toString();
    }

    // returns the current daily frequency information
    private Object[] getCurrentDailyFrequency(){
        // Returns the daily-frequency values in the order createTask reads them, or null when the
        // daily-frequency panel is disabled or neither radio button is selected. Once-at gives [1,
        // start time]; the repeating row gives [4 or 8, start time, end time, interval].
        Object[] values = null;
        String tod = "";
        // get the daily frequency container
        if (getComponentInContainer(getUILabeledTitlePanelScheduleTask(), getUILabeledTitlePanelDailyFrequency()).isEnabled()){
            // occurs once at ( 1 )
            if (getUIRadioButtonOccursOnceAt().isSelected()){
                values = new Object[2];
                // one time comps
                tod = "";
                // The time parts are concatenated and read as a number. getTimeHHmmss gives the
                // seconds too, even when the chooser hides them, so "09", "30" and "00" give
                // "093000", stored as 93000.
                String[] time = getUILabeledTimeChooserDailyFrequencyOccursOnce().getTimeHHmmss();
                for (int k = 0; k < time.length; k++){
                    tod = tod + time[k];
                }// of hhmmss
                values[0] = new Integer(DAILYFREQUENCY_OCCURS_ONCE);
                // daily run time
                values[1] = new Integer(tod);
                return values;
            }// of occurs once at
            else if (getUIRadioButtonOccursEvery().isSelected()){
                // minutes or hours is selected
                int type = 0;
                values = new Object[4];
                // get which one the frequency is . . . minutes or hours
                if (getJComboBoxHoursMinutes().getSelectedIndex() == 0){
                    // minutes
                    type = DAILYFREQUENCY_OCCURS_EVERYMINUTE;
                }// of minutes
                else if (getJComboBoxHoursMinutes().getSelectedIndex() == 1){
                    // hours
                    type = DAILYFREQUENCY_OCCURS_EVERYHOUR;
                }// of hours
                else{
                    // An unexpected index, such as -1 when nothing is selected, falls back to
                    // minutes.
                    type = DAILYFREQUENCY_OCCURS_EVERYMINUTE;
                }
                values[0] = new Integer(type);
                // starting at comps
                tod = "";
                String[] time = getUILabeledTimeChooserStartingAt().getTimeHHmmss();
                for (int i = 0; i < time.length; i++){
                    tod = tod + time[i];
                }// of hhmmss
                // starting tod for the repeating task
                values[1] = new Integer(tod);
                // ending at comps
                tod = "";
                time = getUILabeledTimeChooserEndingAt().getTimeHHmmss();
                for (int i = 0; i < time.length; i++){
                    tod = tod + time[i];
                }// of hhmmss
                // ending tod for the repeating task
                values[2] = new Integer(tod);
                // subinterval value (30 minutes , 4 hours, etc )
                values[3] = new Integer(getUISpinButtonDailyFrequencyOccursEveryInterval().getValue().toString());
            }// of occurs every
        }// of daily frequency
        return values;
    }

    /**
     * Returns the values of whichever settings panel is currently a direct child of the schedule
     * panel: one-time [1, run time], daily [4, days], weekly [8, day mask, weeks], monthly [16,
     * day, months] or relative monthly [32, day type, months, interval bit]. Panels are found by
     * presence, not from the frequency combo. For the monthly panel the enabled row decides
     * between the two kinds, and with neither row enabled the result is null.
     */
    private Object[] getCurrentSettingInformation(){
        Object[] values = null;
        // get the container for onetime settings
        if (getComponentInContainer(getUILabeledTitlePanelScheduleTask(), getUILabeledTitlePanelOneTimeSettings()) != null){
            values = new Object[2];
            // one time task
            values[0] = new Integer(OCCURS_ONE_TIME);
            // one time comps
            String tod = "";
            // Joined the same way as in getCurrentDailyFrequency: hours 14, minutes 05 and seconds
            // 00 give the number 140500.
            String[] time = getUILabeledTimeChooserOneTimeStartingAt().getTimeHHmmss();
            for (int i = 0; i < time.length; i++){
                tod = tod + time[i];
            }// of hhmmss
            // the user is running once at
            values[1] = new Integer(tod);
        }// of the one time values
        // get the container for daily settings
        if (getComponentInContainer(getUILabeledTitlePanelScheduleTask(), getUILabeledTitlePanelDailySettings()) != null){
            values = new Object[2];
            // task occurs daily
            values[0] = new Integer(OCCURS_DAILY);
            // next every X number of days
            values[1] = new Integer(getUISpinButtonDaily().getValue().toString());
        }// of the daily settings
        // get the weekly settings
        else if (getComponentInContainer(getUILabeledTitlePanelScheduleTask(), getUILabeledTitlePanelWeeklySettings()) != null){
            int recurrenceSubtype = 0;
            // Each checked box ORs in its WEEKLY_ bit, so Monday and Wednesday alone give 2 | 8 =
            // 10, and no checked boxes give 0.
            if (getUICheckBoxSunday().isSelected()){
                recurrenceSubtype = recurrenceSubtype | WEEKLY_SUNDAY;
            }// of sunday
            if (getUICheckBoxMonday().isSelected()){
                recurrenceSubtype = recurrenceSubtype | WEEKLY_MONDAY;
            }// of Monday
            if (getUICheckBoxTuesday().isSelected()){
                recurrenceSubtype = recurrenceSubtype | WEEKLY_TUESDAY;
            }// of Tuesday
            if (getUICheckBoxWednesday().isSelected()){
                recurrenceSubtype = recurrenceSubtype | WEEKLY_WEDNESDAY;
            }// of Wednesday
            if (getUICheckBoxThursday().isSelected()){
                recurrenceSubtype = recurrenceSubtype | WEEKLY_THURSDAY;
            }// of thursday
            if (getUICheckBoxFriday().isSelected()){
                recurrenceSubtype = recurrenceSubtype | WEEKLY_FRIDAY;
            }// of friday
            if (getUICheckBoxSaturday().isSelected()){
                recurrenceSubtype = recurrenceSubtype | WEEKLY_SATURDAY;
            }
            // of saturday
            values = new Object[3];
            values[0] = new Integer(OCCURS_WEEKLY);
            values[1] = new Integer(recurrenceSubtype);
            // The weeks spinner value is parsed from its text form, so it must hold a whole
            // number.
            values[2] = new Integer(getUISpinButtonWeek().getValue().toString());
        }
        // the monthly settings
        else if (getComponentInContainer(getUILabeledTitlePanelScheduleTask(), getUILabeledTitlePanelMonthlySettings()) != null){
            // get which one is selected . . . the day panel?
            if (((JComponent)getComponentInContainer(getUILabeledTitlePanelMonthlySettings(), getJPanelMonthlySettingsDay())).isEnabled()){
                // The day row counts as chosen when its panel is enabled, which
                // configureMonthlySettingsPanel and the radio listeners keep in step with the
                // selected radio button.
                values = new Object[3];
                // monthly settings
                values[0] = new Integer(OCCURS_MONTHLY);
                // One (1) of some Month(s)
                values[1] = new Integer(getUISpinButtonMonthlyDay().getValue().toString());
                // Maybe (2) months
                values[2] = new Integer(getUISpinButtonMonthlyMonth().getValue().toString());
            }// of the days panel being selected
            // relative monthly settings ? ? ?
            else if (((JComponent)getComponentInContainer(getUILabeledTitlePanelMonthlySettings(), getJPanelMonthlySettingsThe())).isEnabled()){
                values = new Object[4];
                // relative monthly settings
                values[0] = new Integer(OCCURS_MONTHLY_RELATIVE);
                // some day of the month, week, etc.
                values[1] = new Integer(getJComboBoxMonthlyDailyFrequency().getSelectedIndex() + 1);
                // The day type is the day combo index plus one, so the first entry is stored as 1
                // and the tenth as 10.
                values[2] = new Integer(getUISpinButtonMonthlyMonth2().getValue().toString());
                // The interval combo index maps to a bit, not to index plus one: index 2 gives 4
                // and index 4 gives 16. An index outside 0 to 4 keeps the 1st.
                int interval = MONTHLYINTERVAL_1st;
                // set the interval
                switch (getJComboBoxMonthlyIntervalFrequency().getSelectedIndex()){
                    case 0 :
                        interval = MONTHLYINTERVAL_1st;
                        break;
                    case 1 :
                        interval = MONTHLYINTERVAL_2nd;
                        break;
                    case 2 :
                        interval = MONTHLYINTERVAL_3rd;
                        break;
                    case 3 :
                        interval = MONTHLYINTERVAL_4th;
                        break;
                    case 4 :
                        interval = MONTHLYINTERVAL_last;
                        break;
                };
                // interval
                values[3] = new Integer(interval);

            }// of the relative monthly seetings panel
        }// of the monthly settings
        return values;
    }

    // returns the frequency that has been set
    private int getFrequency(){
        return frequencyType_;
    }

    /**
     * Returns the UIGuiGridSpacer1 class.
     * 
     * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
     */
    private UIGuiGridSpacer getUIGuiGridSpacer1(){
        if (ivjUIGuiGridSpacer1 == null){
            try{
                ivjUIGuiGridSpacer1 = new com.syrerio.tbsm.ui.util.UIGuiGridSpacer();
                ivjUIGuiGridSpacer1.setName("UIGuiGridSpacer1"); //$NON-NLS-1$
                ivjUIGuiGridSpacer1.setWidthFactor(3);
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjUIGuiGridSpacer1;
    }

    /**
     * Returns the UIGuiGridSpacer111 class.
     * 
     * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
     */
    private UIGuiGridSpacer getUIGuiGridSpacer111(){
        if (ivjUIGuiGridSpacer111 == null){
            try{
                ivjUIGuiGridSpacer111 = new com.syrerio.tbsm.ui.util.UIGuiGridSpacer();
                ivjUIGuiGridSpacer111.setName("UIGuiGridSpacer111"); //$NON-NLS-1$
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjUIGuiGridSpacer111;
    }

    /**
     * Returns the UIGuiGridSpacer2 class.
     * 
     * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
     */
    private UIGuiGridSpacer getUIGuiGridSpacer2(){
        if (ivjUIGuiGridSpacer2 == null){
            try{
                ivjUIGuiGridSpacer2 = new com.syrerio.tbsm.ui.util.UIGuiGridSpacer();
                ivjUIGuiGridSpacer2.setName("UIGuiGridSpacer2"); //$NON-NLS-1$
                ivjUIGuiGridSpacer2.setWidthFactor(3);
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjUIGuiGridSpacer2;
    }

    /**
     * Returns the UILabeledDisplayFieldTaskDescription class.
     * 
     * @return com.syrerio.tbsm.ui.util.UILabeledDisplayField
     */
    private UILabeledDisplayField getUILabeledDisplayFieldTaskDescription(){
        if (ivjUILabeledDisplayFieldTaskDescription == null){
            try{
                ivjUILabeledDisplayFieldTaskDescription = new com.syrerio.tbsm.ui.util.UILabeledDisplayField();
                ivjUILabeledDisplayFieldTaskDescription.setName("UILabeledDisplayFieldTaskDescription"); //$NON-NLS-1$
                ivjUILabeledDisplayFieldTaskDescription.setLabelText("I18N:UITask_Description=Task Description");
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjUILabeledDisplayFieldTaskDescription;
    }

    /**
     * Returns the UILabeledTimeChooserOneTimeStartingAt class.
     * 
     * @return com.syrerio.tbsm.ui.util.UILabeledTimeChooser
     */
    private UILabeledTimeChooser getUILabeledTimeChooserOneTimeStartingAt(){
        if (ivjUILabeledTimeChooserOneTimeStartingAt == null){
            try{
                ivjUILabeledTimeChooserOneTimeStartingAt = new com.syrerio.tbsm.ui.util.UILabeledTimeChooser();
                ivjUILabeledTimeChooserOneTimeStartingAt.setName("UILabeledTimeChooserOneTimeStartingAt"); //$NON-NLS-1$
                // Unlike the other time choosers, no 00:00 default is set here; initData sets the
                // current time, and adjustValues sets the stored time when editing.
                ivjUILabeledTimeChooserOneTimeStartingAt.setIncludeSeconds(false);
                ivjUILabeledTimeChooserOneTimeStartingAt.setLabelText("I18N:UITask_StartingAt=Starting at");
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjUILabeledTimeChooserOneTimeStartingAt;
    }

    /**
     * Returns the UILabeledTitlePanelOneTimeSettings class.
     * 
     * @return com.syrerio.tbsm.ui.util.UILabeledTitlePanel
     */
    private com.syrerio.tbsm.ui.util.UILabeledTitlePanel getUILabeledTitlePanelOneTimeSettings(){
        // One-time panel: a single start-time chooser followed by a stretching spacer.
        // getCurrentSettingInformation recognises a one-time task by this panel's presence in the
        // schedule panel.
        if (ivjUILabeledTitlePanelOneTimeSettings == null){
            try{
                ivjUILabeledTitlePanelOneTimeSettings = new com.syrerio.tbsm.ui.util.UILabeledTitlePanel();
                ivjUILabeledTitlePanelOneTimeSettings.setName("UILabeledTitlePanelOneTimeSettings"); //$NON-NLS-1$
                ivjUILabeledTitlePanelOneTimeSettings.setBounds(701, 413, 493, 85);
                ivjUILabeledTitlePanelOneTimeSettings.setTitle("I18N:UITask_OneTimeSettings=One Time Settings");
                
                java.awt.GridBagConstraints constraintsUIGuiGridSpacer111 = new java.awt.GridBagConstraints();
                constraintsUIGuiGridSpacer111.gridx = 1;
                constraintsUIGuiGridSpacer111.gridy = 0;
                constraintsUIGuiGridSpacer111.fill = java.awt.GridBagConstraints.HORIZONTAL;
                constraintsUIGuiGridSpacer111.weightx = 1.0;
                constraintsUIGuiGridSpacer111.insets = new java.awt.Insets(4, 4, 4, 4);
                getUILabeledTitlePanelOneTimeSettings().add(getUIGuiGridSpacer111(), constraintsUIGuiGridSpacer111);
                
                java.awt.GridBagConstraints constraintsUILabeledTimeChooserOneTimeStartingAt = new java.awt.GridBagConstraints();
                constraintsUILabeledTimeChooserOneTimeStartingAt.gridx = 0;
                constraintsUILabeledTimeChooserOneTimeStartingAt.gridy = 0;
                constraintsUILabeledTimeChooserOneTimeStartingAt.insets = new java.awt.Insets(4, 4, 4, 4);
                getUILabeledTitlePanelOneTimeSettings().add(getUILabeledTimeChooserOneTimeStartingAt(), constraintsUILabeledTimeChooserOneTimeStartingAt);
            }catch (java.lang.Throwable ex){
                handleException(ex);
            }
        }
        return ivjUILabeledTitlePanelOneTimeSettings;
    }

    /**
     * @return whether the parameter value cell may be edited
     */
    private boolean isCellEditingAllowed(){
        return cellEditingAllowed_;
    }

    /**
     * Sets the cellEditingAllowed_.
     * 
     * @param cellEditingAllowed
     *            The cellEditingAllowed_ to be set
     */
    private void setCellEditingAllowed(boolean cellEditingAllowed){
        this.cellEditingAllowed_ = cellEditingAllowed;
    }

    /**
     * Deletes the stored task being edited, identified by its resource id, through the delete_STSK
     * procedure. It needs selectedResource_, so the OK handler calls it only in edit mode.
     * Failures are reported through the default handler and not rethrown, so the caller goes on to
     * create the new task.
     */
    public void deleteTask(){
        // simply delete the ScheduledTask
        try{
            TMParameterValue[] params = new TMParameterValue[1];
            params[0] = TMParameterValue.createInput(new Integer(getSelectedResource().getId()));
            // set up the SQL string
            String sql = "{call delete_STSK(?)}";
            // execute the procedure
            TMServices.getServices().getDBAccess().invokeProcedure(sql, params);
        }catch (RemoteException e){
            TMExceptionHandler.getDefaultHandler().handleException(e, "Remote Exception for creatintg task");
        }catch (TMException e){
            TMExceptionHandler.getDefaultHandler().handleException(e, "TMException for creating task");
        }
    }

    public TMResource getSelectedResource(){
        return selectedResource_;
    }

    /**
     * @return Returns the isEditingTask_.
     */
    public boolean isEditingTask(){
        return isEditingTask_;
    }

    /**
     * Sets the isEditingTask_.
     * 
     * @param isEditingTask
     *            The isEditingTask_ to be set
     */
    public void setIsEditingTask(boolean isEditingTask){
        this.isEditingTask_ = isEditingTask;
    }

    /**
     * Sets the selectedResource_.
     * 
     * @param selectedResource
     *            The selectedResource_ to be set
     */
    public void setSelectedResource(TMResource selectedResource){
        this.selectedResource_ = selectedResource;
    }

    /**
     * Uses the title text as the identifier; getTitleContribution builds the title on first use.
     */
    public String getIdentifier(){
        return getTitleContribution().getText();
    }

    /**
     * @return Returns the parameterName_.
     */
    public String getParameterName(){
        return parameterName_;
    }

    /**
     * Sets the parameterName_.
     * 
     * @param parameterName
     *            The parameterName_ to be set
     */
    public void setParameterName(String parameterName){
        this.parameterName_ = parameterName;
    }

}
