/*
 * Shows a dialog panel where the user picks either one preset date filter from a list or a custom
 * filter built from one or two dates with optional times, and turns that choice into a
 * UIDateTimeSpec. The constructor builds every widget lazily through its getter, places them with
 * GridBagConstraints, fills both combo boxes from the text bundle, and registers this object as
 * the action listener of the radio buttons, combos, checkbox and OK/Cancel buttons. A caller may
 * preload the controls with setDates and must call createDialog before OK or Cancel can be
 * handled, because both dispose dialog_; it reads getDates and getFilter once the dialog closes.
 * OK runs saveDates to rebuild the spec, while Cancel, Esc and closing the window clear it to
 * null. After each user change, updateActions recomputes which controls are visible and enabled
 * from the radio choice, the custom combo selection and the checkbox.
 */
package com.syrerio.tbsm.ui.util.calendar;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.common.nls.TMTextBundle;
import com.syrerio.tbsm.ui.table.UIDateTimeSpec;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Calendar;
import java.util.Date;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Acts as its own ActionListener, so actionPerformed must tell its event sources apart by identity
 * against the lazily created widgets returned by the getters.
 */
public class UIDateTimeFilterPanel extends JPanel implements MessageConstants, ActionListener, ItemListener, TMConstants
{
	// Text constants
	private static final String COPYRIGHT             = "Licensed Materials - Property of Northwind Software\n" + //$NON-NLS-1$
	                                                    "5698-BSM\n" +                                      //$NON-NLS-1$
	                                                    "(C)Copyright by Northwind Software, a Contoso Company 2001.\n" +    //$NON-NLS-1$
	                                                    "All Rights Reserved.\n" +                          //$NON-NLS-1$
	                                                    "US Government Users Restricted Rights - Use, duplication \n" +    //$NON-NLS-1$
	                                                    "or disclosure restricted by GSA ADP Schedule Contract with Contoso Corp."; //$NON-NLS-1$
	private static final String CLASS_NAME = UIDateTimeFilterPanel.class.getName();
	
	// GUI components
	private com.syrerio.tbsm.ui.util.UIButton ivjButtonCancel = null;
	private com.syrerio.tbsm.ui.util.UIButton ivjButtonOK = null;
	private com.syrerio.tbsm.ui.util.UIRadioButton ivjRadioButtonDefault = null;
	private com.syrerio.tbsm.ui.util.UIButtonPanel ivjUIButtonPanel1 = null;
	private com.syrerio.tbsm.ui.util.UILabeledTitlePanel ivjUILabeledTitlePanel1 = null;
	private com.syrerio.tbsm.ui.util.UICheckBox ivjCheckBoxIncludeTime = null;
	private com.syrerio.tbsm.ui.util.UILabeledComboBox ivjComboBoxDefault = null;
	private com.syrerio.tbsm.ui.util.UILabel ivjLabelCustomAnd = null;
	private com.syrerio.tbsm.ui.util.UIGuiGridSpacer ivjUIGuiGridSpacer1 = null;
	private UIDateField ivjDateFieldFirst = null;
	private com.syrerio.tbsm.ui.util.UITimeChooser ivjTimeChooserFirst = null;
	private com.syrerio.tbsm.ui.util.UIGuiGridSpacer ivjUIGuiGridSpacer = null;
	private com.syrerio.tbsm.ui.util.UILabeledComboBox ivjComboBoxCustom = null;
	private com.syrerio.tbsm.ui.util.UIRadioButton ivjRadioButtonCustom = null;
	private UIDateField ivjDateFieldSecond = null;
	private com.syrerio.tbsm.ui.util.UITimeChooser ivjTimeChooserSecond = null;
	private com.syrerio.tbsm.ui.util.UILabel ivjLabelCustomAtFirst = null;
	private com.syrerio.tbsm.ui.util.UILabel ivjLabelCustomAtSecond = null;
	private JPanel ivjJPanel1 = null;
	private com.syrerio.tbsm.ui.util.UIGuiGridSpacer ivjUIGuiGridSpacer2 = null;
	
	/**
	 * Starts false and is refreshed only in saveDates, from the Include Time checkbox;
	 * actionPerformed reads it to decide whether toggling that checkbox needs a repack of the
	 * window.
	 */
	private boolean timesHaveBeenShown_ = false;
	private String  columnName_         = null;
	/**
	 * Set only by createDialog; OK and Cancel both dispose it, so it must exist before either
	 * button is used.
	 */
	private javax.swing.JDialog dialog_ = null;
	
	/**
	 * Holds the result: null until OK is pressed or setDates is called, a fresh spec after OK, and
	 * null again after Cancel.
	 */
	private UIDateTimeSpec dateTime_ = null;
	private Calendar userRequestedCustomFilterDate_ = null;
	
	/**
	 * Never changed in the shown code, so getFullCustomFilter(date, customFilterFirst_) reads the
	 * first time chooser and getFullCustomFilter(date, !customFilterFirst_) reads the second.
	 */
	private boolean customFilterFirst_ = true;   // default is to pick the first date for a custom filter
	
	/**
	 * When set by saveDates it holds the displayed, localized text of the chosen combo entry, not
	 * its bundle key.
	 */
	private String filter_ = null;                  // the selected default filter, or null for a custom filter
	
	/**
	 * Passed to UIDateTimeSpec.beginningOfNextDayAfterCondition when saveDates computes the end of
	 * a date-only range.
	 */
	private static final String day_ = "day"; //$NON-NLS-1$
	private static final String week_ = "week"; //$NON-NLS-1$
	private static final String month_ = "month"; //$NON-NLS-1$
	private static final String quarter_ = "quarter"; //$NON-NLS-1$
	private static final String year_ = "year"; //$NON-NLS-1$
	
	private static final String[] monthArray = { "Jan", "Feb", "Mar", //$NON-NLS-3$ //$NON-NLS-2$ //$NON-NLS-1$ //$NON-NLS-4$
	                                             "Apr", "May", "Jun", //$NON-NLS-3$ //$NON-NLS-2$ //$NON-NLS-1$  
	                                             "Jul", "Aug", "Sep", //$NON-NLS-3$ //$NON-NLS-2$ //$NON-NLS-1$  
	                                             "Oct", "Nov", "Dec" }; //$NON-NLS-6$ //$NON-NLS-5$ //$NON-NLS-3$

	// Static values
	private static int OK     = 0;
	private static int CANCEL = 1;
	
	/**
	 * The column name is stored only; the rest of construction is the same as the no-argument
	 * constructor.
	 */
	public UIDateTimeFilterPanel( String columnName )
	{
		super();
		
		columnName_ = columnName;
		
		initialize();
	}

	public UIDateTimeFilterPanel()
	{
		super();
		
		initialize();
	}

/**
 * When one of the buttons is pressed, figure out which is it and take appropriate action
 */
public void actionPerformed( ActionEvent event )
{
	// OK and Cancel close the dialog, the checkbox may trigger a repack, and every other source
	// (both radio buttons and both combo boxes) falls through to the final branch.
	if ( event.getSource() == getButtonOK() )
	{
		// The spec is rebuilt before dispose, so it is ready when the modal dialog's setVisible
		// call returns to the caller; if saveDates throws, for example on a time field that is not
		// numeric, dispose is skipped and the dialog stays open.
		saveDates();
		
		dialog_.dispose();
	}
	else if ( event.getSource() == getButtonCancel() )
	{
		// This also discards any spec that came in through setDates, so a cancelled dialog always
		// yields getDates() == null.
		dateTime_ = null;
		
		dialog_.dispose();
	}
	
	// Did we toggle the "Include Time" checkbox?
	else if ( event.getSource() == getCheckBoxIncludeTime() )
	{
		// This will properly handle showing and hiding of the time fields
		updateActions();	
		
		// If they previously weren't seeing the time values, now we need to resize the screen
		if ( !timesHaveBeenShown_ )
		{
			// Find the window which houses this panel
			boolean packed = false;
			
			// Walks up the parent chain and packs only the nearest enclosing Window, which lets it
			// grow to fit the time choosers that updateActions just made visible; once a save has
			// run with times included, later toggles skip this repack.
			for ( Component comp = getParent(); comp != null && packed == false; comp = comp.getParent() )
			{
				if ( comp instanceof java.awt.Window )
				{
					((java.awt.Window) comp).pack(); packed = true; 
				}
			}
		}
	}
	else
	{
		// If the user picks an item in a combo box, re-size if necessary
		packFilterPanel();
		
		// Reached for the radio buttons and the combo boxes, whose changes can show or hide the
		// second date and time row.
		updateActions();
	}
	
}
/**
 * Lets the second grid spacer take its minimum height from the first date field
 */
private void connPtoP1SetTarget()
{
	// Spacer 2 sits in grid row 6, the same row as the second date, label and time controls that
	// updateActions may hide, so it takes its minimum height from the first date field.
	try
	{
		getUIGuiGridSpacer2().setComponentForMinimumHeight(getDateFieldFirst());
	}
	catch ( Throwable ivjExc )
	{
		handleException( ivjExc );
	}
}
// Create a dialog
public javax.swing.JDialog createDialog( java.awt.Window frame, String title )
{
	// APPLICATION_MODAL blocks input to the application's other windows, and setVisible(true) on
	// the returned dialog blocks until OK, Cancel, Esc or closing disposes it.
	dialog_ = new javax.swing.JDialog( frame, title, java.awt.Dialog.ModalityType.APPLICATION_MODAL );
	
	dialog_.setContentPane( this );
	// The size comes from pack() here and later from packFilterPanel, not from user resizing.
	dialog_.setResizable( false );
	
	// Allow Enter to act as pressing OK
	dialog_.getRootPane().setDefaultButton( getButtonOK() );
	
	// Allow Esc key to act like Cancel button
	dialog_.addKeyListener( new KeyAdapter() 
	{
		public void keyReleased( KeyEvent e ) 
		{
			// The key listener on the dialog itself only hears keys while the dialog window holds
			// focus, so it reroutes Esc through the Cancel branch of actionPerformed.
			if ( java.awt.event.KeyEvent.VK_ESCAPE == e.getKeyCode() )
				actionPerformed( new ActionEvent( getButtonCancel(), ActionEvent.ACTION_PERFORMED, "ACTION_PERFORMED" ) ); //$NON-NLS-1$
		}
	});
	// Esc also cancels while a field, combo box or button of the panel holds the focus
	dialog_.getRootPane().registerKeyboardAction( new ActionListener()
	{
		// Registered with WHEN_IN_FOCUSED_WINDOW, so Esc reaches the Cancel path even when a child
		// component such as a date field or combo box has the focus.
		public void actionPerformed( ActionEvent e )
		{
			UIDateTimeFilterPanel.this.actionPerformed( new ActionEvent( getButtonCancel(), ActionEvent.ACTION_PERFORMED, "ACTION_PERFORMED" ) ); //$NON-NLS-1$
		}
	}, javax.swing.KeyStroke.getKeyStroke( KeyEvent.VK_ESCAPE, 0 ), JComponent.WHEN_IN_FOCUSED_WINDOW );
	
	
	// Closing from the title bar goes through the Cancel branch, which nulls dateTime_ and
	// disposes the dialog.
	dialog_.addWindowListener( new java.awt.event.WindowAdapter()
	{
		// Do what Cancel does if the user closes the window
		public void windowClosing( java.awt.event.WindowEvent e )
		{
			actionPerformed( new ActionEvent( getButtonCancel(), ActionEvent.ACTION_PERFORMED, "ACTION_PERFORMED" ) ); //$NON-NLS-1$
		}
	});
	
	// Packing sizes the dialog to the panel's preferred layout, so the 493 by 373 size set in
	// initialize does not apply here.
	dialog_.pack();
	
	return dialog_;
}


private static void getBuilderData()
{
}


/**
 * Return the JPanel1 property value.
 * @return javax.swing.JPanel
 */
private JPanel getJPanel1() {
	// Lazy getter: builds the component on first call and returns the cached field afterwards;
	// because handleException ignores failures, a construction error leaves the field null and
	// this returns null.
	if (ivjJPanel1 == null) {
		try {
			ivjJPanel1 = new javax.swing.JPanel();
			ivjJPanel1.setName("JPanel1");
			ivjJPanel1.setLayout(new java.awt.BorderLayout());
			// The nested getJPanel1() call is safe because the field was assigned two lines
			// earlier, so it returns the same panel without recursing further.
			getJPanel1().add(getCheckBoxIncludeTime(), "East");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanel1;
}
	/**
	 * Exceptions thrown while building the panel are ignored.
	 */
	private void handleException(Throwable exception)
	{
	}
	
	/**
	 * Sets up the connections between components
	 */
	private void initConnections() throws Exception
	{
		// Runs after the layout has been built in initialize, so the spacer and the date field
		// already exist when they are linked.
		connPtoP1SetTarget();
	}
	/**
	 * Initialize any data necessary for this panel
	 */
	private void initData()
	{
		// The entries added here are display text; saveDates maps the selected text back to its
		// key by comparing against these same getText calls, so any key added or removed here must
		// also be changed in saveDates.
		TMTextBundle textBundle = TMServices.getTextBundle();
		
		// Fill in the default filter values
		java.util.Vector comboBoxList = new java.util.Vector();
		
		comboBoxList.add( textBundle.getText( "s3103" ) );       //$NON-NLS-1$
		comboBoxList.add( textBundle.getText( "s3104" ) );       //$NON-NLS-1$
		comboBoxList.add( textBundle.getText( "s3105" ) );       //$NON-NLS-1$
		comboBoxList.add( textBundle.getText( "s3158" ) );       //$NON-NLS-1$
		comboBoxList.add( textBundle.getText( "s3159" ) );       //$NON-NLS-1$
		comboBoxList.add( textBundle.getText( "s3160" ) );       //$NON-NLS-1$
		comboBoxList.add( textBundle.getText( "s3161" ) );       //$NON-NLS-1$
		comboBoxList.add( textBundle.getText( "s3106" ) );       //$NON-NLS-1$
		comboBoxList.add( textBundle.getText( "s3107" ) );       //$NON-NLS-1$
		comboBoxList.add( textBundle.getText( "s3108" ) );       //$NON-NLS-1$
		comboBoxList.add( textBundle.getText( "s3109" ) );       //$NON-NLS-1$
		comboBoxList.add( textBundle.getText( "s3110" ) );       //$NON-NLS-1$
		comboBoxList.add( textBundle.getText( "s3111" ) );       //$NON-NLS-1$
		comboBoxList.add( textBundle.getText( "s3112" ) );       //$NON-NLS-1$
		comboBoxList.add( textBundle.getText( "s3113" ) );       //$NON-NLS-1$
		comboBoxList.add( textBundle.getText( "s3114" ) );       //$NON-NLS-1$
		comboBoxList.add( textBundle.getText( "s3115" ) );       //$NON-NLS-1$
		comboBoxList.add( textBundle.getText( "s3116" ) );       //$NON-NLS-1$
		comboBoxList.add( textBundle.getText( "s3117" ) );       //$NON-NLS-1$
		
		// A DefaultComboBoxModel built from a non-empty Vector selects its first element, so
		// getSelectedItem never returns null later in updateActions or saveDates.
		getComboBoxDefault().getComboBox().setModel ( new DefaultComboBoxModel ( comboBoxList ) );
		
		// Fill in the custom date filter values
		comboBoxList = new java.util.Vector();
		
		comboBoxList.add( textBundle.getText( "s3120" ) );       //$NON-NLS-1$
		comboBoxList.add( textBundle.getText( "s3121" ) );       //$NON-NLS-1$
		comboBoxList.add( textBundle.getText( "s3122" ) );       //$NON-NLS-1$
		comboBoxList.add( textBundle.getText( "s3123" ) );       //$NON-NLS-1$
		
		// The four custom entries start with s3120 selected; s3123 is the only one that reads the
		// second date field and second time chooser.
		getComboBoxCustom().getComboBox().setModel( new DefaultComboBoxModel(comboBoxList) );
		
		// Build the button groups
		ButtonGroup customGroup = new ButtonGroup();
		
		// The group keeps exactly one of the two radio buttons selected, which saveDates relies on
		// when it treats "not default" as custom.
		customGroup.add( getRadioButtonDefault() );
		customGroup.add( getRadioButtonCustom() );	
		
		// Add the necessary action listeners
		getRadioButtonDefault().addActionListener( this );
		getRadioButtonCustom().addActionListener( this );
		getCheckBoxIncludeTime().addActionListener( this );
		// Combo selection changes arrive as ActionEvents in the final branch of actionPerformed,
		// which repacks and refreshes the controls.
		getComboBoxCustom().getComboBox().addActionListener( this );
		getComboBoxDefault().getComboBox().addActionListener( this );

		// Choose default filter selection
		getRadioButtonDefault().setSelected( true );
		
		// Add the OK and Cancel buttons
		getButtonOK().addActionListener( this );
		// Calling setSelected on a radio button in code fires no ActionEvent, so the initial
		// enable and visibility state is set by the explicit updateActions call below.
		getButtonCancel().addActionListener( this );
		
		// Give proper enable/disable status to all actions
		updateActions();
	}
	/**
	 * Builds the panel and fills in its data
	 */
	private void initialize() {
		// Layout errors are passed to handleException and ignored, but initData runs outside this
		// try, so an exception while filling data reaches the constructor's caller.
		try {
			setName("UIDateTimeFilter");
			setLayout(new java.awt.BorderLayout());
			// This size is used by main, which copies it to its frame; createDialog packs instead.
			setSize(493, 373);
			add(getUILabeledTitlePanel1(), "Center");
			add(getUIButtonPanel1(), "South");
			// Must run after the title panel is added, because the grid spacer it links is created
			// while that panel is laid out.
			initConnections();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		initData();
	}
		/**
	 * Listens for the custom radio button changing state
	 */
	public void itemStateChanged( ItemEvent e )
	{
		// Refreshes the controls only for item changes on the custom radio button.
		if ( e.getItem() == getRadioButtonCustom() )
			updateActions();
	}
/**
 * Rebuilds dateTime_ from the controls: in default mode only a type key is set, and in custom mode
 * a type key plus after and/or before dates are computed from the date fields and time choosers.
 */
private void saveDates() {

	// Store the date(s)
	dateTime_ = new UIDateTimeSpec();
		
	// Track the date. Note that this is relevant only for custom date fields
	Date date = null;
	
	// For the dates...
	TMTextBundle textBundle = TMServices.getTextBundle();
	// Captured once so that the "is today" test and the end of a date-only range use the same
	// instant.
	long now = java.lang.System.currentTimeMillis();
	
	// Save the default date filter
	if ( getRadioButtonDefault().isSelected() )
	{
		// The selected item is localized text, and it is stored as filter_ as-is.
		String type = (String)getComboBoxDefault().getComboBox().getSelectedItem();
		
		setFilter(type);
		
		// Maps the displayed text back to its key by comparing it with each getText lookup in
		// turn; if no entry matches, setType is not called.
		if ( type.equals( textBundle.getText( "s3103" ) ) )
			dateTime_.setType( "s3103" );
		else if ( type.equals( textBundle.getText( "s3104" ) ) )
			dateTime_.setType( "s3104" );
		else if ( type.equals( textBundle.getText( "s3105" ) ) )
			dateTime_.setType( "s3105" );
		else if ( type.equals( textBundle.getText( "s3158" ) ) )
			dateTime_.setType( "s3158" );
		else if ( type.equals( textBundle.getText( "s3159" ) ) )
			dateTime_.setType( "s3159" );
		else if ( type.equals( textBundle.getText( "s3160" ) ) )
			dateTime_.setType( "s3160" );
		else if ( type.equals( textBundle.getText( "s3161" ) ) )
			dateTime_.setType( "s3161" );
		else if ( type.equals( textBundle.getText( "s3106" ) ) )
			dateTime_.setType( "s3106" );
		else if ( type.equals( textBundle.getText( "s3107" ) ) )
			dateTime_.setType( "s3107" );
		else if ( type.equals( textBundle.getText( "s3108" ) ) )
			dateTime_.setType( "s3108" );
		else if ( type.equals( textBundle.getText( "s3109" ) ) )
			dateTime_.setType( "s3109" );
		else if ( type.equals( textBundle.getText( "s3110" ) ) )
			dateTime_.setType( "s3110" );
		else if ( type.equals( textBundle.getText( "s3111" ) ) )
			dateTime_.setType( "s3111" );
		else if ( type.equals( textBundle.getText( "s3112" ) ) )
			dateTime_.setType( "s3112" );
		else if ( type.equals( textBundle.getText( "s3113" ) ) )
			dateTime_.setType( "s3113" );
		else if ( type.equals( textBundle.getText( "s3114" ) ) )
			dateTime_.setType( "s3114" );
		else if ( type.equals( textBundle.getText( "s3115" ) ) )
			dateTime_.setType( "s3115" );
		else if ( type.equals( textBundle.getText( "s3116" ) ) )
			dateTime_.setType( "s3116" );
		else if ( type.equals( textBundle.getText( "s3117" ) ) )
			dateTime_.setType( "s3117" );
		
	}
	// Save the custom filter(s) date(s)
	else
	{
	    // A null filter_ marks a custom filter for getFilter callers.
	    setFilter(null);    // Custom filter
			
		// Store the type of custom date filter the user selected
		String type = (String)getComboBoxCustom().getComboBox().getSelectedItem();
		
		// Same text-to-key mapping as the default branch, over the four custom entries.
		if ( type.equals( textBundle.getText( "s3121" ) ) )
			dateTime_.setType( "s3121" );
		else if ( type.equals( textBundle.getText( "s3120" ) ) )
			dateTime_.setType( "s3120" );
		else if ( type.equals( textBundle.getText( "s3123" ) ) )
			dateTime_.setType( "s3123" );
		else if ( type.equals( textBundle.getText( "s3122" ) ) )
			dateTime_.setType( "s3122" );
		
		// Records whether times were included; the first time chooser is read below even when it
		// is hidden.
		timesHaveBeenShown_ = getCheckBoxIncludeTime().isSelected();
	
		// The first date and time (if shown)
		Calendar calnDateTime = getFullCustomFilter( getDateFieldFirst().getDate(), customFilterFirst_ );
		
		// The Calendar comes from the first date field plus the first time chooser's hour and
		// minute.
		if ( calnDateTime != null )
		{
			// And make sure we use a common Date object type for further manipulations of the date
			date = UIDateTimeSpec.convertFromCalendarToDate( calnDateTime );
			
			// Store the time period for this custom filter
			if ( type.equals( textBundle.getText( "s3120" ) ) )
			{
				// s3120 bounds the range only at the end, with no start date.
				dateTime_.setAfterDate( null );
				dateTime_.setBeforeDate( date );
			}
			else if ( type.equals( textBundle.getText( "s3121" ) ) )
			{
				// s3121 bounds the range only at the start, with no end date.
				dateTime_.setAfterDate( date );
				dateTime_.setBeforeDate( null );
			}
			else if ( type.equals ( textBundle.getText( "s3122" ) ) )
			{
				// s3122 starts at the chosen date, and its end depends on the checkbox and on
				// whether the date is today.
				dateTime_.setAfterDate( date );
				
				// Without times, the range ends now if the date is today, otherwise at the start of the next day
				boolean isToday = false;
				
				// Whole days are compared by their three numeric parts, so the time of day plays
				// no part in the "is today" test.
				int dates[] = UIDateTimeSpec.convertDateToNumericDate( dateTime_.getAfterDate() );
				int today[] = UIDateTimeSpec.convertDateToNumericDate( new Date(now) );
				
				if( dates[0] == today[0] && dates[1] == today[1] && dates[2] == today[2] )
					isToday = true;
				
				// Example without times: a first date of today gives before = now; any other date
				// gives before = the start of the day after it, from
				// beginningOfNextDayAfterCondition with "day". With times included, before equals
				// after, the exact instant chosen.
				if ( !timesHaveBeenShown_ )
				{
					if ( isToday )
				    	dateTime_.setBeforeDate( new Date(now) );
				    else
						dateTime_.setBeforeDate( UIDateTimeSpec.beginningOfNextDayAfterCondition( dateTime_.getAfterDate(), day_ ) );
				}    
				else
					dateTime_.setBeforeDate( date );
				
			}
			else if ( type.equals( textBundle.getText( "s3123" ) ) )
			{		
				// s3123 uses the first date and time as the start and the second date and second
				// time chooser as the end.
				dateTime_.setAfterDate( date );
				
				// Grab the second date for the range
				calnDateTime = getFullCustomFilter( getDateFieldSecond().getDate(), !customFilterFirst_ );
				
				// Nothing here checks that the end is later than the start; the two instants are
				// stored as entered.
				if ( calnDateTime != null )
					dateTime_.setBeforeDate( UIDateTimeSpec.convertFromCalendarToDate( calnDateTime ) );
			}
		}
	}	
}
	/**
	 * Update actions that are allowed based on the user selections to this point
	 */
	private void updateActions()
	{	
		// Visibility depends only on the s3123 selection and the checkbox, while enabling also
		// requires custom mode, so time fields can stay visible but disabled after the user
		// switches back to default.
		boolean usingCustom = getRadioButtonCustom().isSelected();
		// Requires a selected item in the custom combo, which initData guarantees by building its
		// model before the first call.
		boolean between = ((String)getComboBoxCustom().getComboBox().getSelectedItem()).equals( TMServices.getTextBundle().getText( "s3123" ) );
		boolean incTime = getCheckBoxIncludeTime().isSelected();
		
		// Set the custom filter elements
		getComboBoxDefault().setEnabled( !usingCustom );
		// Exactly one of the two combos is enabled at a time, following the radio buttons.
		getComboBoxCustom().setEnabled( usingCustom );
		
		// Turn on/off indiviual components for the Custom filters
		getLabelCustomAtFirst().setEnabled( usingCustom && incTime );
		getLabelCustomAtFirst().setVisible( incTime ); 
		
		getDateFieldFirst().setEnabled( usingCustom );
		// Example: custom mode with s3121 and times on shows the first date, its label and time
		// chooser, and hides the "and" label and all second-row controls.
		getLabelCustomAnd().setEnabled( usingCustom && between );
		
		getLabelCustomAnd().setVisible( between );
		
		getTimeChooserFirst().setEnabled( usingCustom && incTime );
		getTimeChooserFirst().setVisible( incTime );
		
		getLabelCustomAtSecond().setEnabled( usingCustom && incTime && between );
		getLabelCustomAtSecond().setVisible( incTime && between );
		// The second date field is shown whenever s3123 is selected, even in default mode, but it
		// is editable only in custom mode.
		getDateFieldSecond().setEnabled( usingCustom && between );
		((JComponent)getDateFieldSecond()).setVisible(between);
		getTimeChooserSecond().setEnabled( usingCustom && incTime && between );
		getTimeChooserSecond().setVisible( incTime && between );
		
		// The checkbox only matters for custom filters, so it is disabled in default mode while
		// keeping its checked state.
		getCheckBoxIncludeTime().setEnabled( usingCustom );
		
	}

	/**
	 * Combines the day from date with the hour and minute from one of the two time choosers and
	 * returns a new Calendar, which is never null.
	 */
	private Calendar getFullCustomFilter( Date date, boolean bFirstFilter )
	{
		Calendar calnDateTime = null;
		String[] time = new String[] {"","",""};  //$NON-NLS-3$ //$NON-NLS-2$ //$NON-NLS-1$
		
		int dates [] = UIDateTimeSpec.convertDateToNumericDate( date );
		
		//Grab whichever is the time associated with the custom date filter the user selected asked for
		if ( bFirstFilter == customFilterFirst_ )
			time = getTimeChooserFirst().getTimeHHmmss();
		else
			time = getTimeChooserSecond().getTimeHHmmss();
				
		// Uses the (year, month, dayOfMonth, hourOfDay, minute) constructor, so seconds are always
		// zero; text that is not a number in the hour or minute field throws NumberFormatException
		// out of saveDates. Example: parts {2020, 3, 14} and time {"09","30","00"} give that day
		// at 09:30:00.
		calnDateTime = new java.util.GregorianCalendar( dates[0], dates[1], dates[2], 
		                                                new Integer(time[0]).intValue(),
		                                                new Integer(time[1]).intValue() );
		return calnDateTime;
	}
	/**
	 * Return the ButtonCancel property value.
	 * @return com.syrerio.tbsm.ui.util.UIButton
	 */
	final com.syrerio.tbsm.ui.util.UIButton getButtonCancel() {
		// Package-private and final, unlike the other getters. Like every getter here, it creates
		// the component once, caches it, and returns null if construction failed, since
		// handleException ignores the error.
		if (ivjButtonCancel == null) {
			try {
				ivjButtonCancel = new com.syrerio.tbsm.ui.util.UIButton();
				ivjButtonCancel.setName("ButtonCancel");
				ivjButtonCancel.setText("I18N:UI_CANCEL_BUTTON=Cancel");
				ivjButtonCancel.setBounds(267, 12, 110, 25);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButtonCancel;
	}
	/**
	 * Return the ButtonOK property value.
	 * @return com.syrerio.tbsm.ui.util.UIButton
	 */
	private com.syrerio.tbsm.ui.util.UIButton getButtonOK() {
		if (ivjButtonOK == null) {
			try {
				ivjButtonOK = new com.syrerio.tbsm.ui.util.UIButton();
				ivjButtonOK.setName("ButtonOK");
				ivjButtonOK.setText("I18N:UI_OK_BUTTON=OK");
				ivjButtonOK.setBounds(404, 9, 89, 25);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButtonOK;
	}
	/**
	 * Return the CheckBoxIncludeTime property value.
	 * @return com.syrerio.tbsm.ui.util.UICheckBox
	 */
	private com.syrerio.tbsm.ui.util.UICheckBox getCheckBoxIncludeTime() {
		if (ivjCheckBoxIncludeTime == null) {
			try {
				ivjCheckBoxIncludeTime = new com.syrerio.tbsm.ui.util.UICheckBox();
				ivjCheckBoxIncludeTime.setName("CheckBoxIncludeTime");
				ivjCheckBoxIncludeTime.setText("I18N:UIDateFilter_Custom_IncludeTime=Include time in this filter");
				// Right-aligned and placed on the east side of JPanel1, so the checkbox sits at
				// the right edge of row 7.
				ivjCheckBoxIncludeTime.setHorizontalAlignment(SwingConstants.RIGHT);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCheckBoxIncludeTime;
	}
	/**
	 * Return the ComboBoxCustom property value.
	 * @return com.syrerio.tbsm.ui.util.UILabeledComboBox
	 */
	private com.syrerio.tbsm.ui.util.UILabeledComboBox getComboBoxCustom() {
		if (ivjComboBoxCustom == null) {
			try {
				ivjComboBoxCustom = new com.syrerio.tbsm.ui.util.UILabeledComboBox();
				ivjComboBoxCustom.setName("ComboBoxCustom");
				ivjComboBoxCustom.setLabelText("I18N:UIDateFilter_Custom_Desc=Include items");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjComboBoxCustom;
	}
	/**
	 * Return the ComboBoxDefault property value.
	 * @return com.syrerio.tbsm.ui.util.UILabeledComboBox
	 */
	private com.syrerio.tbsm.ui.util.UILabeledComboBox getComboBoxDefault() {
		if (ivjComboBoxDefault == null) {
			try {
				ivjComboBoxDefault = new com.syrerio.tbsm.ui.util.UILabeledComboBox();
				ivjComboBoxDefault.setName("ComboBoxDefault");
				ivjComboBoxDefault.setLabelText("I18N:UIDateFilter_Default_Desc=Include items from");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjComboBoxDefault;
	}
	/**
	 * Return the DateFieldFirst property value.
	 * @return UIDateField
	 */
	private UIDateField getDateFieldFirst() {
		if (ivjDateFieldFirst == null) {
			try {
				ivjDateFieldFirst = new UIDateField();
				((java.awt.Component)ivjDateFieldFirst).setName("DateFieldFirst");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDateFieldFirst;
	}

	/**
		 * Return the DateFieldSecond property value.
		 * @return UIDateField
		 */
		private UIDateField getDateFieldSecond() 
		{
			if ( ivjDateFieldSecond == null ) 
			{
				try 
				{
					ivjDateFieldSecond = new UIDateField();
					((java.awt.Component)ivjDateFieldSecond).setName( "DateFieldSecond" );
				} 
				
				catch ( java.lang.Throwable ivjExc ) 
				{
					handleException(ivjExc);
				}
				
			}
			
			return ivjDateFieldSecond;
		}

	/**
	 * Return the LabelCustomAnd property value.
	 * @return com.syrerio.tbsm.ui.util.UILabel
	 */
	private com.syrerio.tbsm.ui.util.UILabel getLabelCustomAnd() {
		if (ivjLabelCustomAnd == null) {
			try {
				ivjLabelCustomAnd = new com.syrerio.tbsm.ui.util.UILabel();
				ivjLabelCustomAnd.setName("LabelCustomAnd");
				ivjLabelCustomAnd.setText("I18N:UIDateFilter_Custom_And=and");
				ivjLabelCustomAnd.setHorizontalAlignment(SwingConstants.RIGHT);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabelCustomAnd;
	}
	/**
	 * Return the LabelCustomAtFirst property value.
	 * @return com.syrerio.tbsm.ui.util.UILabel
	 */
	private com.syrerio.tbsm.ui.util.UILabel getLabelCustomAtFirst() {
		if (ivjLabelCustomAtFirst == null) {
			try {
				ivjLabelCustomAtFirst = new com.syrerio.tbsm.ui.util.UILabel();
				ivjLabelCustomAtFirst.setName("LabelCustomAtFirst");
				ivjLabelCustomAtFirst.setText("I18N:UIDateFilter_Custom_Date_at1=at");
				ivjLabelCustomAtFirst.setHorizontalAlignment(SwingConstants.RIGHT);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabelCustomAtFirst;
	}
	/**
	 * Return the LabelCustomAtSecond property value.
	 * @return com.syrerio.tbsm.ui.util.UILabel
	 */
	private com.syrerio.tbsm.ui.util.UILabel getLabelCustomAtSecond() {
		if (ivjLabelCustomAtSecond == null) {
			try {
				ivjLabelCustomAtSecond = new com.syrerio.tbsm.ui.util.UILabel();
				ivjLabelCustomAtSecond.setName("LabelCustomAtSecond");
				ivjLabelCustomAtSecond.setText("I18N:UIDateFilter_Custom_Date_at1=at");
				ivjLabelCustomAtSecond.setHorizontalAlignment(SwingConstants.RIGHT);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabelCustomAtSecond;
	}
	/**
	 * Return the RadioButtonCustom property value.
	 * @return com.syrerio.tbsm.ui.util.UIRadioButton
	 */
	private com.syrerio.tbsm.ui.util.UIRadioButton getRadioButtonCustom() {
		if (ivjRadioButtonCustom == null) {
			try {
				ivjRadioButtonCustom = new com.syrerio.tbsm.ui.util.UIRadioButton();
				ivjRadioButtonCustom.setName("RadioButtonCustom");
				ivjRadioButtonCustom.setText("I18N:UIDateFilter_Custom=Custom filters");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjRadioButtonCustom;
	}
	/**
	 * Return the RadioButtonDefault property value.
	 * @return com.syrerio.tbsm.ui.util.UIRadioButton
	 */
	private com.syrerio.tbsm.ui.util.UIRadioButton getRadioButtonDefault() {
		if (ivjRadioButtonDefault == null) {
			try {
				ivjRadioButtonDefault = new com.syrerio.tbsm.ui.util.UIRadioButton();
				ivjRadioButtonDefault.setName("RadioButtonDefault");
				ivjRadioButtonDefault.setText("I18N:UIDateFilter_Default=Default filters");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjRadioButtonDefault;
	}
	/**
	 * Return the TimeChooserFirst property value.
	 * @return com.syrerio.tbsm.ui.util.UITimeChooser
	 */
	private com.syrerio.tbsm.ui.util.UITimeChooser getTimeChooserFirst() {
		// Starts at 00:00:00, and setIncludeSeconds(false) hides seconds; initTimeChooser treats
		// midnight as "no time", so an untouched first chooser counts as a date-only value.
		if (ivjTimeChooserFirst == null) {
			try {
				ivjTimeChooserFirst = new com.syrerio.tbsm.ui.util.UITimeChooser();
				ivjTimeChooserFirst.setName("TimeChooserFirst");
				
				// Set the default time to 00:00:00
				String[] time = new String[] {"00","00","00"};
				ivjTimeChooserFirst.setTimeHHmmss( time );
				
				// No seconds
				ivjTimeChooserFirst.setIncludeSeconds( false );
				
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTimeChooserFirst;
	}
	/**
	 * Return the TimeChooserSecond property value.
	 * @return com.syrerio.tbsm.ui.util.UITimeChooser
	 */
	private com.syrerio.tbsm.ui.util.UITimeChooser getTimeChooserSecond() {
		if (ivjTimeChooserSecond == null) {
			try {
				// No starting time is set here; setDates sets it through initTimeChooser only when
				// a spec with both dates is loaded.
				ivjTimeChooserSecond = new com.syrerio.tbsm.ui.util.UITimeChooser();
				ivjTimeChooserSecond.setName("TimeChooserSecond");
				
				ivjTimeChooserSecond.setIncludeSeconds( false );
				
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTimeChooserSecond;
	}
	/**
	 * Return the UIButtonPanel1 property value.
	 * @return com.syrerio.tbsm.ui.util.UIButtonPanel
	 */
	private com.syrerio.tbsm.ui.util.UIButtonPanel getUIButtonPanel1() {
		if (ivjUIButtonPanel1 == null) {
			try {
				ivjUIButtonPanel1 = new com.syrerio.tbsm.ui.util.UIButtonPanel();
				ivjUIButtonPanel1.setName("UIButtonPanel1");
				// Buttons are added with their component names as constraints, after the field is
				// assigned, so the nested getter calls return this same panel.
				getUIButtonPanel1().add(getButtonOK(), getButtonOK().getName());
				getUIButtonPanel1().add(getButtonCancel(), getButtonCancel().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjUIButtonPanel1;
	}
	/**
	 * Return the UIGuiGridSpacer property value.
	 * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
	 */
	private com.syrerio.tbsm.ui.util.UIGuiGridSpacer getUIGuiGridSpacer() {
		if (ivjUIGuiGridSpacer == null) {
			try {
				ivjUIGuiGridSpacer = new com.syrerio.tbsm.ui.util.UIGuiGridSpacer();
				ivjUIGuiGridSpacer.setName("UIGuiGridSpacer");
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
	private com.syrerio.tbsm.ui.util.UIGuiGridSpacer getUIGuiGridSpacer1() {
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
	private com.syrerio.tbsm.ui.util.UIGuiGridSpacer getUIGuiGridSpacer2() {
		if (ivjUIGuiGridSpacer2 == null) {
			try {
				ivjUIGuiGridSpacer2 = new com.syrerio.tbsm.ui.util.UIGuiGridSpacer();
				ivjUIGuiGridSpacer2.setName("UIGuiGridSpacer2");
				ivjUIGuiGridSpacer2.setWidthFactor(3);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjUIGuiGridSpacer2;
	}
	/**
	 * Return the UILabeledTitlePanel1 property value.
	 * @return com.syrerio.tbsm.ui.util.UILabeledTitlePanel
	 */
	private com.syrerio.tbsm.ui.util.UILabeledTitlePanel getUILabeledTitlePanel1() {
		// Grid map: rows 0 to 1 hold the default radio and combo, row 3 the custom radio, rows 4
		// to 5 the custom combo in column 1, row 5 the first date, "at" label and time in columns
		// 2 to 4, row 6 the "and" label and second date, label and time, and row 7 the checkbox
		// panel.
		if (ivjUILabeledTitlePanel1 == null) {
			try {
				ivjUILabeledTitlePanel1 = new com.syrerio.tbsm.ui.util.UILabeledTitlePanel();
				ivjUILabeledTitlePanel1.setName("UILabeledTitlePanel1");
				ivjUILabeledTitlePanel1.setTitle("I18N:UIDateFilter_Panel_TITLE=Select the Date and Time Filter");
				java.awt.GridBagConstraints constraintsRadioButtonCustom = new java.awt.GridBagConstraints();
				constraintsRadioButtonCustom.gridx = 0; constraintsRadioButtonCustom.gridy = 3;
				constraintsRadioButtonCustom.gridwidth = 2;
				constraintsRadioButtonCustom.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsRadioButtonCustom.insets = new java.awt.Insets(4, 4, 4, 4);
				getUILabeledTitlePanel1().add(getRadioButtonCustom(), constraintsRadioButtonCustom);

				java.awt.GridBagConstraints constraintsRadioButtonDefault = new java.awt.GridBagConstraints();
				constraintsRadioButtonDefault.gridx = 0; constraintsRadioButtonDefault.gridy = 0;
				constraintsRadioButtonDefault.gridwidth = 2;
				constraintsRadioButtonDefault.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsRadioButtonDefault.insets = new java.awt.Insets(4, 4, 4, 4);
				getUILabeledTitlePanel1().add(getRadioButtonDefault(), constraintsRadioButtonDefault);

				java.awt.GridBagConstraints constraintsComboBoxDefault = new java.awt.GridBagConstraints();
				constraintsComboBoxDefault.gridx = 1; constraintsComboBoxDefault.gridy = 1;
				constraintsComboBoxDefault.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsComboBoxDefault.insets = new java.awt.Insets(4, 4, 4, 4);
				getUILabeledTitlePanel1().add(getComboBoxDefault(), constraintsComboBoxDefault);

				java.awt.GridBagConstraints constraintsComboBoxCustom = new java.awt.GridBagConstraints();
				constraintsComboBoxCustom.gridx = 1; constraintsComboBoxCustom.gridy = 4;
				// Spanning rows 4 and 5 lines the custom combo up with the first date row, which
				// starts at row 5 below the spacer in row 4.
				constraintsComboBoxCustom.gridheight = 2;
				constraintsComboBoxCustom.fill = java.awt.GridBagConstraints.BOTH;
				constraintsComboBoxCustom.insets = new java.awt.Insets(4, 4, 4, 4);
				getUILabeledTitlePanel1().add(getComboBoxCustom(), constraintsComboBoxCustom);

				java.awt.GridBagConstraints constraintsUIGuiGridSpacer1 = new java.awt.GridBagConstraints();
				constraintsUIGuiGridSpacer1.gridx = 0; constraintsUIGuiGridSpacer1.gridy = 2;
				constraintsUIGuiGridSpacer1.insets = new java.awt.Insets(4, 4, 4, 4);
				getUILabeledTitlePanel1().add(getUIGuiGridSpacer1(), constraintsUIGuiGridSpacer1);

				java.awt.GridBagConstraints constraintsLabelCustomAnd = new java.awt.GridBagConstraints();
				constraintsLabelCustomAnd.gridx = 1; constraintsLabelCustomAnd.gridy = 6;
				constraintsLabelCustomAnd.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsLabelCustomAnd.insets = new java.awt.Insets(4, 4, 4, 4);
				getUILabeledTitlePanel1().add(getLabelCustomAnd(), constraintsLabelCustomAnd);

				java.awt.GridBagConstraints constraintsCalendarFirst = new java.awt.GridBagConstraints();
				constraintsCalendarFirst.gridx = 2; constraintsCalendarFirst.gridy = 5;
				constraintsCalendarFirst.fill = java.awt.GridBagConstraints.BOTH;
				constraintsCalendarFirst.anchor = java.awt.GridBagConstraints.SOUTH;
				constraintsCalendarFirst.insets = new java.awt.Insets(4, 4, 4, 4);
				getUILabeledTitlePanel1().add(getDateFieldFirst(), constraintsCalendarFirst);

				java.awt.GridBagConstraints constraintsCalendarSecond = new java.awt.GridBagConstraints();
				constraintsCalendarSecond.gridx = 2; constraintsCalendarSecond.gridy = 6;
				constraintsCalendarSecond.fill = java.awt.GridBagConstraints.BOTH;
				constraintsCalendarSecond.anchor = java.awt.GridBagConstraints.SOUTH;
				constraintsCalendarSecond.insets = new java.awt.Insets(4, 4, 4, 4);
				getUILabeledTitlePanel1().add(getDateFieldSecond(), constraintsCalendarSecond);

				java.awt.GridBagConstraints constraintsLabelCustomAtFirst = new java.awt.GridBagConstraints();
				constraintsLabelCustomAtFirst.gridx = 3; constraintsLabelCustomAtFirst.gridy = 5;
				constraintsLabelCustomAtFirst.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsLabelCustomAtFirst.insets = new java.awt.Insets(4, 4, 4, 4);
				getUILabeledTitlePanel1().add(getLabelCustomAtFirst(), constraintsLabelCustomAtFirst);

				java.awt.GridBagConstraints constraintsLabelCustomAtSecond = new java.awt.GridBagConstraints();
				constraintsLabelCustomAtSecond.gridx = 3; constraintsLabelCustomAtSecond.gridy = 6;
				constraintsLabelCustomAtSecond.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsLabelCustomAtSecond.insets = new java.awt.Insets(4, 4, 4, 4);
				getUILabeledTitlePanel1().add(getLabelCustomAtSecond(), constraintsLabelCustomAtSecond);

				java.awt.GridBagConstraints constraintsTimeChooserFirst = new java.awt.GridBagConstraints();
				constraintsTimeChooserFirst.gridx = 4; constraintsTimeChooserFirst.gridy = 5;
				constraintsTimeChooserFirst.fill = java.awt.GridBagConstraints.VERTICAL;
				constraintsTimeChooserFirst.anchor = java.awt.GridBagConstraints.SOUTH;
				constraintsTimeChooserFirst.insets = new java.awt.Insets(4, 4, 4, 4);
				getUILabeledTitlePanel1().add(getTimeChooserFirst(), constraintsTimeChooserFirst);

				java.awt.GridBagConstraints constraintsUIGuiGridSpacer = new java.awt.GridBagConstraints();
				constraintsUIGuiGridSpacer.gridx = 2; constraintsUIGuiGridSpacer.gridy = 4;
				constraintsUIGuiGridSpacer.insets = new java.awt.Insets(4, 4, 4, 4);
				getUILabeledTitlePanel1().add(getUIGuiGridSpacer(), constraintsUIGuiGridSpacer);

				java.awt.GridBagConstraints constraintsTimeChooserSecond = new java.awt.GridBagConstraints();
				constraintsTimeChooserSecond.gridx = 4; constraintsTimeChooserSecond.gridy = 6;
				constraintsTimeChooserSecond.fill = java.awt.GridBagConstraints.VERTICAL;
				constraintsTimeChooserSecond.anchor = java.awt.GridBagConstraints.SOUTH;
				constraintsTimeChooserSecond.insets = new java.awt.Insets(4, 4, 4, 4);
				getUILabeledTitlePanel1().add(getTimeChooserSecond(), constraintsTimeChooserSecond);

				// The checkbox panel spans columns 1 to 4 under both date rows, so it lines up
				// with the custom controls.
				java.awt.GridBagConstraints constraintsJPanel1 = new java.awt.GridBagConstraints();
				constraintsJPanel1.gridx = 1; constraintsJPanel1.gridy = 7;
				constraintsJPanel1.gridwidth = 4;
				constraintsJPanel1.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsJPanel1.insets = new java.awt.Insets(4, 4, 4, 4);
				getUILabeledTitlePanel1().add(getJPanel1(), constraintsJPanel1);

				java.awt.GridBagConstraints constraintsUIGuiGridSpacer2 = new java.awt.GridBagConstraints();
				constraintsUIGuiGridSpacer2.gridx = 5; constraintsUIGuiGridSpacer2.gridy = 6;
				constraintsUIGuiGridSpacer2.fill = java.awt.GridBagConstraints.HORIZONTAL;
				// Spacer 2 is the only item with horizontal weight, so it takes all extra width in
				// column 5 and keeps the date and time columns at their preferred widths.
				constraintsUIGuiGridSpacer2.weightx = 1.0;
				constraintsUIGuiGridSpacer2.insets = new java.awt.Insets(4, 4, 4, 4);
				getUILabeledTitlePanel1().add(getUIGuiGridSpacer2(), constraintsUIGuiGridSpacer2);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjUILabeledTitlePanel1;
	}
	/**
	 * Starts the application.
	 * @param args java.lang.String[] An array of command-line arguments
	 */
	public static void main(java.lang.String[] args) {
		// Shows the panel alone in a frame for a manual check; exiting on window close ends the
		// JVM.
		try {
			javax.swing.JFrame aFrame;
			aFrame = new javax.swing.JFrame();
			com.syrerio.tbsm.ui.util.calendar.UIDateTimeFilterPanel aUIDateTimeFilterPanel;
			aUIDateTimeFilterPanel = new com.syrerio.tbsm.ui.util.calendar.UIDateTimeFilterPanel();
			aFrame.setContentPane(aUIDateTimeFilterPanel);
			// Copies the 493 by 373 size set in initialize.
			aFrame.setSize(aUIDateTimeFilterPanel.getSize());
			aFrame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
			aFrame.show();
			java.awt.Insets insets = aFrame.getInsets();
			// After show() the frame's insets are known, so adding them keeps the content area at
			// the panel's size instead of losing space to the borders.
			aFrame.setSize(aFrame.getWidth() + insets.left + insets.right, aFrame.getHeight() + insets.top + insets.bottom);
			aFrame.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}
/**
 * Returns the localized text of the last saved default entry, or null for a custom filter or
 * before any OK.
 */
public String getFilter() {
	return filter_;
}
public void setFilter(String f) {
    filter_ = f;
}
/**
 * Returns the spec built by the last OK or passed to setDates, or null after Cancel.
 */
public UIDateTimeSpec getDates() {
	return dateTime_;
}
	
	/**
	 * Initialize the time chooser to the requested time; returns whether the time is not midnight
	 */
	private boolean initTimeChooser( com.syrerio.tbsm.ui.util.UITimeChooser chooser, Date filterDate )
	{
		// Returns true when filterDate has a nonzero hour or minute; for example 00:00 gives false
		// and 00:15 gives true, while seconds are ignored.
		boolean timesShown = false;
	
		try
		{
			int deldate = 0;
			
			// Date.getHours and getMinutes read the time in the default time zone; a null date
			// throws here and the catch returns false without touching the chooser.
			int hours   = filterDate.getHours();
			int minutes = filterDate.getMinutes();
			
			// Do we see the time?
			timesShown = !(hours == 0 && minutes == 0 );
			
			// The chooser is set even for midnight, so it always shows the loaded value.
			chooser.setTime( filterDate );
		}
		catch ( Exception exception )
		{ 	
			timesShown = false;
		}
		
		return timesShown;
	
	}
	/**
	 * Resize this panel if necessary
	 */
	private boolean packFilterPanel()
	{
		// Packs the nearest Window ancestor and returns whether one was found; before createDialog
		// the panel has no window, so nothing is packed and createDialog's own pack sizes it
		// later.
		boolean packed = false;
		
		for ( Component comp = getParent(); comp != null && packed == false; comp = comp.getParent() )
		{
			if ( comp instanceof java.awt.Window )
			{
				((java.awt.Window) comp).pack(); packed = true; 
			}
		}
		return packed;
	}
public void setDates(UIDateTimeSpec dateTime)
{
	// Stored before the controls are updated, so an exception below leaves dateTime_ set and the
	// controls only partly loaded, because the catch ignores it.
	dateTime_ = dateTime;
	
	try
	{
		// Refresh the dates info
		if ( dateTime_ != null )
		{
			String dateType = dateTime_.getType();
			
			// A spec without a type is treated as a default filter
			boolean isDefault = dateTime_.isDefault();
			// Example: a spec whose type is null selects the default radio and skips both combos;
			// a typed spec follows isDefault.
			boolean defaultQuery = ( dateType != null ) ? isDefault : true;
			
	        // Setting these in code fires no ActionEvent, so the visibility refresh comes from the
	        // explicit updateActions at the end.
	        getRadioButtonDefault().setSelected (  defaultQuery );
			getRadioButtonCustom().setSelected ( !defaultQuery );
			
			if ( dateType != null )
			{
				// Extract the dates
				if ( isDefault )
				{
					// Selects the default combo entry whose text matches the stored key.
					getComboBoxDefault().setSelected( TMServices.getTextBundle().getText( dateType ), false );
				}
				else
				{
					// A spec written by saveDates may lack either bound: s3120 stores only a
					// before date, s3121 only an after date.
					Date first  = dateTime.getAfterDate();
					Date second = dateTime.getBeforeDate();
					
					// Set the combo selection accordingly
					getComboBoxCustom().setSelected( TMServices.getTextBundle().getText( dateType ), false );
					
					boolean timesWereSet = false;
					if (first != null )
					{
						getDateFieldFirst().setDate( first );
						if ( initTimeChooser( getTimeChooserFirst(), first ) )
							timesWereSet = true;
					}
					
					if ( second != null )
					{
						// A spec with only an end date, such as an s3120 one, puts that date into
						// the first field, which is where saveDates reads it from.
						if ( first == null )
						{   // only an end date: show it in the first field
							getDateFieldFirst().setDate( second );
							
							if ( initTimeChooser( getTimeChooserFirst(), second ) )
								timesWereSet = true;
						}
						else
						{   // both dates: the end date goes in the second field
							getDateFieldSecond().setDate( second );
							
							if ( initTimeChooser( getTimeChooserSecond(), second ) )
								timesWereSet = true;
						}
					}
				
					// Include Time is checked when any loaded time is not midnight, and
					// setSelected here fires no ActionEvent, so the repack below is done directly.
					getCheckBoxIncludeTime().setSelected( timesWereSet );
					
					// Re-set the dialog's size accordingly
					if ( timesWereSet )
						packFilterPanel();
				}
					
			}
			
			// Runs for both default and custom specs, after all radios, combos and the checkbox
			// are set.
			updateActions();
		}
	}
	catch ( Exception exception ) {}
}

	/**
	 * Converts the checked ClassNotFoundException into the unchecked NoClassDefFoundError with the
	 * same message, so callers need no try block.
	 */
	static Class classForName( String name )
	{
		try 
		{
			return java.lang.Class.forName( name );
		}
		catch ( java.lang.ClassNotFoundException e )
		{
			throw new java.lang.NoClassDefFoundError( e.getMessage() );
		}
	}
}
