/*
 * Builds a Swing panel for editing a resource's performance-monitor settings: an APPLID text
 * field, an hours:minutes:seconds interval chooser, a logical-rows spinner, a read-only status
 * field and a group of connect, disconnect and recycle buttons. Each child component is created
 * lazily by its getter, and initialize() pulls the whole tree in through the title panel, which
 * builds the base panel and the action group. initData must run before the other data methods: it
 * stores the resource, loads values from the linked "OMGL" record, fills the fields, snapshots
 * them in the ...Old_ fields and attaches the listener that keeps the buttons in step with the
 * APPLID text. isDataChanged compares the fields with that snapshot, and saveData writes them to
 * the given attributes and moves the snapshot forward only when every write succeeded.
 * setActionStatus sends a status code through a stored procedure using the stored resource's ids
 * and shows the matching status label.
 */
package com.syrerio.tbsm.ui.prop;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.TMAttributes;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMEnumeration;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMMethodResults;
import com.syrerio.tbsm.common.TMParameterValue;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.util.UICheckBox;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;
import com.syrerio.tbsm.ui.util.UILabeledDisplayField;
import com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField;
import com.syrerio.tbsm.ui.util.UILabeledSpinButton;
import com.syrerio.tbsm.ui.util.UILabeledTimeChooser;
import com.syrerio.tbsm.ui.util.UILabeledTitlePanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class UIGroupPerformanceMonitorSettingsTwo extends JPanel implements MessageConstants, TMConstants
{
	//Constants
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp." +
									"\n5724-C51" +
									"\n(C) Copyright by Example Corp. 2001, 2003.  All rights reserved." +
									"\n\nUS Government Users Restricted Rights - Use, duplication, or" +
									"\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp." +
									"\n\n";



	/**
	 * Passed as the class argument of every trace entry this class writes.
	 */
	private static final String CLASS_NAME = UIGroupPerformanceMonitorSettingsTwo.class.getName();


	//Interval default values
	private int minVal = 0;
	private int maxHHval = 23;
	private int maxMMSSval = 59;
	private int initHHval = 0;
	private int initMMval = 0;
	private int initSSval = 0;
	private int minLRow = 0;
	private int maxLRow = 999;
	private int initLRow = 0;
	/**
	 * Holds the login id that initData read from "_OmegamonLoginID", set only when that id is
	 * nonzero.
	 */
	private int omegamonLoginID = 0;
	private String defaultLRowVal = "0";
	private boolean actionButtonEnableStatus = true;
	private String defaultTimeColumnVal = "00";

	/**
	 * Set by initData through setTmResource; setActionStatus reads its cid and id, so it must be
	 * set before that method runs or res.getCid() throws NullPointerException.
	 */
	private TMResource tmResource_ = null;

	private UICheckBox checkBoxForceLogon = null;
	private UIGuiGridSpacer uiGuiGridSpacer1 = null;
	private UILabeledSpinButton uiLabeledSpinButtonLogicalRows = null;
	private UILabeledDisplayField uiLabeledDisplayFieldStatus = null;
	private UIGuiGridSpacer uiGuiGridSpacer2 = null;
	private UILabeledRestrictedTextField uiLabeledRestrictedTextFieldAPPLID = null;
	private JPanel jPanelPerfMonSettingsBase = null;
	private UIGroupActionConnect uiGroupActionConnect = null;
	private UILabeledTitlePanel uiLabeledTitlePanelPerfMonSettings = null;

	
	/**
	 * Snapshot of the values as last loaded by initData or stored by saveData; isDataChanged
	 * compares the fields against it, and the APPLID entry stays null until initData runs.
	 */
	private String perfMonSettingsAPPLIDOld_ = null;
	private int perfMonSettingsTimeIntervalHourOld_ = 0;
	private int perfMonSettingsTimeIntervalMinuteOld_ = 0;
	private int perfMonSettingsTimeIntervalSecondOld_ = 0;
	private int perfMonSettingsLogicalRowsOld_ = 0;
	private String perfMonSettingsStatusOld_ = null;
    private UILabeledTimeChooser uiLabeledTimeChooserTimeInterval = null;

	/**
	 * Enumeration name used to turn numeric status codes into display labels, both in
	 * setActionStatus and in initData.
	 */
	public static final String OMEGAMON_STATUS_ENUM = "OmegamonStatus";

/**
 * UIGroupPerformanceMonitorSettingsTwo constructor comment.
 */
public UIGroupPerformanceMonitorSettingsTwo() {
	super();
	// Builds the component tree right away, so the getters called later return the components
	// already placed on the panel.
	initialize();
}

/**
 * Calls the create_OMGL stored procedure and prints its result set.
 * @return int
 */
public int getIDbyCreateOMGL(String defaultPatt) throws TMException
{
	int resultID = 0;
	int     rc = 0;
	// The first entry is an output slot for the "?=" return value; the three inputs bind in order
	// to the three "?" in the call, here the pattern and the fixed numbers 0 and 1.
	TMParameterValue[] params = {	TMParameterValue.createOutput(java.sql.Types.VARCHAR),
									TMParameterValue.createInput(defaultPatt),
									TMParameterValue.createInput(new Integer(0)),
									TMParameterValue.createInput(new Integer(1))
								};

try {
		// Each row of the returned result set is printed to standard error; a null collection
		// prints a message instead.
		Collection col = TMServices.getServices().getDBAccess().invokeProcedure(
				"{?=call create_OMGL(?,?,?)}",
				params).getResultSet();

		if (col != null)
		{
			Iterator i = col.iterator();
			while (i.hasNext())
			{
			System.err.println("  result=" + i.next().toString());
			}
		}
		else
		{
			System.err.println("execute returned no results.");
		}
	} catch (RemoteException e) {
		// Only RemoteException is wrapped, with the server host name added; any other exception
		// thrown by the call passes straight to the caller.
		throw new TMException(e, "GTMJC0511E", TMServices.getServices().getServerHostName());
		}

return resultID;
}

/** This method returns a FlowLayout instance for the time interval fields.
 * @return java.awt.FlowLayout
 */
private FlowLayout getJPanelTimeIntervalFlowLayout() {
	FlowLayout layout = null;

	try
	{
		// Vertical gap 0 and horizontal gap 4 pixels between the laid-out components.
		layout = new FlowLayout();
		layout.setVgap(0);
		layout.setHgap(4);
	}
	catch (java.lang.Throwable e)
	{
		handleException(e);
	}

	return layout;
}

/**
 * @return com.syrerio.tbsm.common.TMResource
 */
public TMResource getTmResource() {
	return tmResource_;
}

/**
 * Called whenever a part throws an exception; ignores it.
 * @param e java.lang.Throwable
 */
private void handleException(Throwable e)
{
}

/**
 * Initializes the panel.
 */
private void initialize()
{
	try
	{
		// Only the title panel is added here; its getter creates the base panel, the action group
		// and the first spacer, so this one call builds every visible component.
		setName("UIGroupPerformanceMonitorSettingsTwo");
		setLayout(new BorderLayout());
		// main sizes its frame from this size, 705 by 569 pixels.
		setSize(705, 569);
		add(getUILabeledTitlePanelPerfMonSettings(), BorderLayout.NORTH);
	}
	catch (java.lang.Throwable e)
	{
		handleException(e);
	}
}

/**
 * main entrypoint - starts the part when it is run as an application
 * @param args java.lang.String[]
 */
public static void main(String[] args)
{
	try
	{
		// Shows the panel alone in a frame; closing the window ends the JVM through
		// System.exit(0).
		JFrame mainFrame = new JFrame();
		UIGroupPerformanceMonitorSettingsTwo uilPerfMonSettingsTwo = new UIGroupPerformanceMonitorSettingsTwo();
		mainFrame.setContentPane(uilPerfMonSettingsTwo);
		mainFrame.setSize(uilPerfMonSettingsTwo.getSize());
		mainFrame.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
			System.exit(0);
			}
		});
		mainFrame.setVisible(true);
	}
	catch (Throwable e)
	{
		System.err.println("Exception occurred in main() of com.syrerio.pfdk.uil.util.UilTitledPanel");
		e.printStackTrace(System.out);
	}
}

/**
 * Sends the connect action to the server and updates the status field.
 * @param status int
 */
public void setActionStatus(int status) {
	// Reads the resource stored by initData or setTmResource; if neither ran, res is null and the
	// next line throws.
	TMResource res = getTmResource();
	String appid = res.getCid();
	int mid = res.getId();
	TMMethodResults results = null;
try {
	int     rc = 0;
	// Four inputs in the order the procedure expects: resource cid, resource id, the requested
	// status and rc, which is always 0 here.
	TMParameterValue[] params = {	TMParameterValue.createInput(appid),
									TMParameterValue.createInput(new Integer(mid)),
									TMParameterValue.createInput(new Integer(status)),
									TMParameterValue.createInput(new Integer(rc))
								};


		try {
			// The procedure name is the database method prefix followed by
			// "_SendMVSOmegamonConnect".
			results = TMServices.getServices().getDBAccess().invokeProcedure(
					"{call " + TMServices.getServices().getDBInfo().getMethodPrefix() + "_SendMVSOmegamonConnect(?,?,?,?)}",
					params);
		} catch (RemoteException e) {
			throw new TMException(e, "GTMJC0511E", TMServices.getServices().getServerHostName());
			}
	} catch (Exception e) {
		// Any failure, including the TMException built from a RemoteException, is reported here;
		// results then stays null, so the status field keeps its old text.
		TMExceptionHandler.getDefaultHandler().handleException(e,
			"Error in " + "UIGroupPerformanceMonitorSettingsTwo" + ".setStatus");
		}


	// The label changes only when the call returned results that carry no error.
	if ( (results != null) && (results.getError() == null) )
	{
		//  -------------------- Update status field -------------
		String statusLabel = null;
		TMEnumeration statusEnum = null;

		statusEnum = TMEnumeration.getEnumeration( OMEGAMON_STATUS_ENUM);
		// Codes 1 and 3 both show the "Connecting" label, 2 shows "Disconnected", and any other
		// code, such as 5, shows the text bundle entry "s1506" and writes a trace entry; for
		// example, status 3 resolves the name "Connecting" to its value and then to its label.
		switch (status)
		{
			case 1:
			case 3:
				statusLabel = statusEnum.getLabel( statusEnum.getNameValue( "Connecting"));
				break;
			case 2:
				statusLabel = statusEnum.getLabel( statusEnum.getNameValue( "Disconnected"));
				break;
			default:
				{
				statusLabel = TMServices.getTextBundle().getText( "s1506");
				StringBuffer traceData = new StringBuffer( " Unexpected status: ");
				traceData.append( status);
				// The trace entry is written only while the trace logger reports that logging is
				// on.
				if (((IGate) Loggers.Trace).isLogging())
					Loggers.Trace.entry( TMConstants.RAS_ERROR, CLASS_NAME, "setActionStatus", traceData.toString());
				break;
				}
		}
		setStatus(statusLabel);
	}

}

/**
 * Shows the given status text.
 * @param statusText java.lang.String
 */
public void setStatus(String statusText) {
	// Goes through the getter, so the field is created on first use if initialize has not already
	// made it.
	getUILabeledDisplayFieldStatus().setText(statusText);

	return;
}

/**
 * @param res com.syrerio.tbsm.common.TMResource
 */
public void setTmResource(TMResource res) {
	tmResource_ = res;
}

/**
 * @return int
 */
public int getOmegamonLoginID() {
	return omegamonLoginID;
}

/**
 * @param loginID int
 */
public void setOmegamonLoginID(int loginID) {
	omegamonLoginID = loginID;
}

/**
 * Calls the create_OMGL stored procedure and prints its result set.
 * @return int
 */
public int getIDbyCreateOMGL(String resClassName,
									String objName, int row) throws TMException
{
	int resultID = 0;
	int     rc = 0;
	// Traces the entry with the type "OMGL", the class name and resultID, which is still 0 at this
	// point.
	if (((IGate) Loggers.Trace).isLogging())
	{
		Object[] parms = { "OMGL", resClassName, String.valueOf(resultID)};
		Loggers.Trace.entry( TMConstants.RAS_ENTRY, CLASS_NAME, "getIDbyCreateOMGL", parms);
	}

	// The output slot for the return value comes first, then the class name, object name and row
	// number for the three "?" placeholders.
	TMParameterValue[] params = {	TMParameterValue.createOutput(java.sql.Types.VARCHAR),
									TMParameterValue.createInput(resClassName),
									TMParameterValue.createInput(objName),
									TMParameterValue.createInput(new Integer(row))
								};

try {
		Collection col = TMServices.getServices().getDBAccess().invokeProcedure(
				"{?=call create_OMGL(?,?,?)}",
				params).getResultSet();

		if (col != null)
		{
			Iterator i = col.iterator();
			while (i.hasNext())
			{
			System.err.println("  result=" + i.next().toString());
			}
		}
		else
		{
			System.err.println("execute returned no results.");
		}
	} catch (RemoteException e) {
		throw new TMException(e, "GTMJC0511E", TMServices.getServices().getServerHostName());
		}

return resultID;
}

/**                                   
 * Enables the action buttons only when an APPLID is entered.
 */
public void setButtons()
{
	// Any non-empty text enables all three buttons, including text of only spaces; null or empty
	// text disables all three. initData calls this once, and the document listener calls it after
	// every edit.
	String tstText = getUILabeledRestrictedTextFieldAPPLID().getText();

	if ( (tstText == null) ||
			(tstText.length() == 0) )
	{
		getUIGroupActionConnect().getButtonConnect().setEnabled(false);
		getUIGroupActionConnect().getButtonDisconnect().setEnabled(false);
		getUIGroupActionConnect().getButtonRecycle().setEnabled(false);
	} else {
		getUIGroupActionConnect().getButtonConnect().setEnabled(true);
		getUIGroupActionConnect().getButtonDisconnect().setEnabled(true);
		getUIGroupActionConnect().getButtonRecycle().setEnabled(true);
	}
}

private static void getBuilderData() {
} 
		private UIGuiGridSpacer getUIGuiGridSpacer1() {
			// Built only once; later calls return the same spacer, whose width factor of 2 is set
			// on creation.
			if (uiGuiGridSpacer1 == null) {
				try  {
					uiGuiGridSpacer1 = new UIGuiGridSpacer();
					uiGuiGridSpacer1.setName("UIGuiGridSpacer1");
					uiGuiGridSpacer1.setWidthFactor(2);
				}
				catch (java.lang.Throwable e)  {
					handleException(e);
				}
			}
			return uiGuiGridSpacer1;
		}

		private UIGuiGridSpacer getUIGuiGridSpacer2() {
			if (uiGuiGridSpacer2 == null) {
				try  {
					uiGuiGridSpacer2 = new UIGuiGridSpacer();
					uiGuiGridSpacer2.setName("UIGuiGridSpacer2");
				}
				catch (java.lang.Throwable e)  {
					handleException(e);
				}
			}
			return uiGuiGridSpacer2;
		}


		private UILabeledDisplayField getUILabeledDisplayFieldStatus() {
			if (uiLabeledDisplayFieldStatus == null) {
				try  {
					uiLabeledDisplayFieldStatus = new UILabeledDisplayField();
					uiLabeledDisplayFieldStatus.setName("UILabeledDisplayFieldStatus");
					uiLabeledDisplayFieldStatus.setLabelText("I18N:UIGroupPerformanceMonitorSettingsTwo_Status=Status");
				}
				catch (java.lang.Throwable e)  {
					handleException(e);
				}
			}
			return uiLabeledDisplayFieldStatus;
		}


public UILabeledRestrictedTextField getUILabeledRestrictedTextFieldAPPLID()
{
	// Created once; the characters allowed in this field are set later by initData from the text
	// bundle.
	if (uiLabeledRestrictedTextFieldAPPLID == null)
	{
		try
		{
		uiLabeledRestrictedTextFieldAPPLID = new UILabeledRestrictedTextField();
		uiLabeledRestrictedTextFieldAPPLID.setName("UILabeledRestrictedTextFieldAPPLID");
		uiLabeledRestrictedTextFieldAPPLID.setLabelText("I18N:UIGroupPerformanceMonitorSettingsTwo_APPLID=APPLID");

		// set columns for input field
      uiLabeledRestrictedTextFieldAPPLID.setColumns( 8);

		}
		catch (java.lang.Throwable e)
		{
		handleException(e);
		}
	}
	return uiLabeledRestrictedTextFieldAPPLID;
}



private UILabeledSpinButton getUILabeledSpinButtonLogicalRows() {
	if (uiLabeledSpinButtonLogicalRows == null) {
		try  {
			uiLabeledSpinButtonLogicalRows = new UILabeledSpinButton();
			uiLabeledSpinButtonLogicalRows.setName("UILabeledSpinButtonLogicalRows");
			uiLabeledSpinButtonLogicalRows.setLabelText("I18N:UIGroupPerformanceMonitorSettingsTwo_LogicalRows=Logical Rows");
			// Sets the spinner's upper bound to 9999.
			uiLabeledSpinButtonLogicalRows.setMax(9999);
		}
		catch (java.lang.Throwable e)  {
			handleException(e);
		}
	}
	return uiLabeledSpinButtonLogicalRows;
}



private javax.swing.JPanel getJPanelPerfMonSettingsBase() {
	if (jPanelPerfMonSettingsBase == null) {
		try  {
			jPanelPerfMonSettingsBase = new javax.swing.JPanel();
			jPanelPerfMonSettingsBase.setName("JPanelPerfMonSettingsBase");
			// Rows from top to bottom: APPLID at row 0, interval chooser at row 1, logical rows at
			// row 2 anchored west, and the status field at row 3 with a spacer beside it in column
			// 1 that takes all extra width through weightx 1.0.
			jPanelPerfMonSettingsBase.setLayout(new java.awt.GridBagLayout());
				java.awt.GridBagConstraints consGridBagConstraints = new java.awt.GridBagConstraints();
				consGridBagConstraints.gridx = 0;
				consGridBagConstraints.gridy = 2;
				consGridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
				consGridBagConstraints.insets = new Insets(4, 4, 4, 4);
			// The field is already assigned at this point, so the getter returns the same panel
			// instead of building it again.
			getJPanelPerfMonSettingsBase().add(getUILabeledSpinButtonLogicalRows(), consGridBagConstraints);
				java.awt.GridBagConstraints consGridBagConstraints1 = new java.awt.GridBagConstraints();
				consGridBagConstraints1.gridx = 0;
				consGridBagConstraints1.gridy = 3;
				consGridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
				consGridBagConstraints1.ipadx = 1;
				consGridBagConstraints1.insets = new Insets(4, 4, 4, 4);
			getJPanelPerfMonSettingsBase().add(getUILabeledDisplayFieldStatus(), consGridBagConstraints1);
				java.awt.GridBagConstraints consGridBagConstraints2 = new java.awt.GridBagConstraints();
				consGridBagConstraints2.gridx = 1;
				consGridBagConstraints2.gridy = 3;
				consGridBagConstraints2.fill = java.awt.GridBagConstraints.HORIZONTAL;
				consGridBagConstraints2.weightx = 1.0;
				consGridBagConstraints2.insets = new Insets(4, 4, 4, 4);
			getJPanelPerfMonSettingsBase().add(getUIGuiGridSpacer2(), consGridBagConstraints2);
				java.awt.GridBagConstraints consGridBagConstraints3 = new java.awt.GridBagConstraints();
				consGridBagConstraints3.gridx = 0;
				consGridBagConstraints3.gridy = 0;
				consGridBagConstraints3.fill = java.awt.GridBagConstraints.HORIZONTAL;
				consGridBagConstraints3.insets = new Insets(4, 4, 4, 4);
			getJPanelPerfMonSettingsBase().add(getUILabeledRestrictedTextFieldAPPLID(), consGridBagConstraints3);
				java.awt.GridBagConstraints consGridBagConstraints4 = new java.awt.GridBagConstraints();
				consGridBagConstraints4.gridx = 0;
				consGridBagConstraints4.gridy = 1;
				consGridBagConstraints4.fill = java.awt.GridBagConstraints.HORIZONTAL;
				consGridBagConstraints4.insets = new Insets(4, 4, 4, 4);
			getJPanelPerfMonSettingsBase().add(getUILabeledTimeChooserTimeInterval(), consGridBagConstraints4);
		}
		catch (java.lang.Throwable e)  {
			handleException(e);
		}
	}
	return jPanelPerfMonSettingsBase;
}



/** -------------------------------------------------------------------------
 * Return the UIGroupActionConnect property value.
 * @return UIGroupActionConnect - this property's value
 */
private UIGroupActionConnect getUIGroupActionConnect() {
	// Created once; setButtons and initData reach its three buttons through this getter.
	if (uiGroupActionConnect == null) {
		try  {
			uiGroupActionConnect = new UIGroupActionConnect();
			uiGroupActionConnect.setName("UIGroupActionConnect");
		}
		catch (java.lang.Throwable e)  {
			handleException(e);
		}
	}
	return uiGroupActionConnect;
}


private UILabeledTitlePanel getUILabeledTitlePanelPerfMonSettings() {
	if (uiLabeledTitlePanelPerfMonSettings == null) {
		try  {
			uiLabeledTitlePanelPerfMonSettings = new UILabeledTitlePanel();
			((Component) uiLabeledTitlePanelPerfMonSettings).setName("UILabeledTitlePanelPerfMonSettings");
			uiLabeledTitlePanelPerfMonSettings.setTitle("I18N:UIGroupPerformanceMonitorSettingsTwo_TITLE=Performance Monitor Settings");
			java.awt.GridBagConstraints consGridBagConstraints = new java.awt.GridBagConstraints();
			consGridBagConstraints.gridx = 0;
			// The settings base panel sits in column 0 of row 1 and takes extra space in both
			// directions through its weights.
			consGridBagConstraints.gridy = 1;
			consGridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
			consGridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
			consGridBagConstraints.weightx = 1.0;
			consGridBagConstraints.weighty = 1.0;
			consGridBagConstraints.insets = new Insets(4, 0, 4, 4);
			((Container) getUILabeledTitlePanelPerfMonSettings()).add(getJPanelPerfMonSettingsBase(), consGridBagConstraints);
			java.awt.GridBagConstraints consGridBagConstraints1 = new java.awt.GridBagConstraints();
			consGridBagConstraints1.gridx = 1;
			consGridBagConstraints1.gridy = 0;
			// A gridwidth and gridheight of 0 equal GridBagConstraints.REMAINDER, so the action
			// group fills the rest of its row and column.
			consGridBagConstraints1.gridwidth = 0;
			consGridBagConstraints1.gridheight = 0;
			consGridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
			consGridBagConstraints1.insets = new Insets(4, 4, 4, 4);
			((Container) getUILabeledTitlePanelPerfMonSettings()).add(getUIGroupActionConnect(), consGridBagConstraints1);
				java.awt.GridBagConstraints consGridBagConstraints2 = new java.awt.GridBagConstraints();
				consGridBagConstraints2.gridx = 1;
				consGridBagConstraints2.gridy = 1;
				consGridBagConstraints2.fill = java.awt.GridBagConstraints.HORIZONTAL;
				consGridBagConstraints2.weightx = 1.0;
				consGridBagConstraints2.weighty = 1.0;
				consGridBagConstraints2.insets = new Insets(4, 4, 4, 4);
			((Container) getUILabeledTitlePanelPerfMonSettings()).add(getUIGuiGridSpacer1(), consGridBagConstraints2);
		}
		catch (java.lang.Throwable e)  {
			handleException(e);
		}
	}
	return uiLabeledTitlePanelPerfMonSettings;
}



	protected void initData(TMResource res,
							UIGroupPerformanceMonitorSettingsTwo uilTabRef)
		{
			int marginLeft = 0;
			int marginRight = 0;
			String st1 = null;
			String st2 = null;
			String st3 = null;
			int irow = 0;
			int lastStatus = 0;
			String rt = "OMGL";
			String applid = "";
			String interval = "";
			String stat = "";
			String currentRelation = null;
			String methodRID = null;

    		// Stores the resource so setActionStatus can later read its cid and id.
    		setTmResource(res);


	TMAttributes resAttributes = res.getAttributes();
	resAttributes.getId();

		// A login id of 0 means no linked record: the comparison below is with irow, which is
		// still 0, and in that case APPLID, interval and status stay empty and all buttons are
		// disabled.
		int loginID = resAttributes.getInt("_OmegamonLoginID");

		if (loginID == irow) {
			getUIGroupActionConnect().getButtonConnect().setEnabled(false);
			getUIGroupActionConnect().getButtonDisconnect().setEnabled(false);
			getUIGroupActionConnect().getButtonRecycle().setEnabled(false);
		} else {
			setOmegamonLoginID(loginID);
			// Opens the linked record by its login id with the resource type "OMGL" and refreshes
			// its attributes before reading the APPLID, interval, logical rows and last status.
			TMResource myRes = new TMResource(loginID, rt);
			TMAttributes myAttrs = myRes.getAttributes();
			myAttrs.refresh();			// Get latest information
			if (myAttrs != null) {
				applid    = myAttrs.getString( "_OmegamonApplID");
				interval  = myAttrs.getString( "_Interval");
				irow      = myAttrs.getInt( "_LogicalRows");
				lastStatus = myAttrs.getInt( "_LastOmegamonStatus");
			}
			// Maps the last stored status code to its label through the same enumeration that
			// setActionStatus uses.
			stat = TMEnumeration.getEnumeration( OMEGAMON_STATUS_ENUM).getLabel( lastStatus);
			// An empty APPLID disables the buttons; setButtons near the end of this method applies
			// the same rule again after the text is set.
			if ((applid == null) ||
				(applid == "") ||
				(applid.length()==0) ) {
				getUIGroupActionConnect().getButtonConnect().setEnabled(false);
				getUIGroupActionConnect().getButtonDisconnect().setEnabled(false);
				getUIGroupActionConnect().getButtonRecycle().setEnabled(false);
				}

		}
		getUILabeledRestrictedTextFieldAPPLID().setText(applid);

	int ihrTime = 0;
	int iminTime = 0;
	int isecTime = 0;
			
	// interval is expected as HH:MM:SS
	int posColon = interval.indexOf(":");
	// Reads the hour from the two characters before the first colon, the minute from the two after
	// it and the seconds from two characters starting four past it. For "01:30:15" the colon is at
	// 2, giving 1, 30 and 15. If there is no colon, or it is at position 0, all three stay 0. Each
	// part must have two digits, or substring and the Integer parse throw.
	if (posColon > 0) {
		StringBuffer myTime = new StringBuffer(interval);
		ihrTime  = new Integer( myTime.substring(posColon - 2, posColon));
		iminTime = new Integer( myTime.substring(posColon + 1, posColon + 3));
		isecTime = new Integer( myTime.substring(posColon + 4, posColon + 6));
	}
	// Passes the parts without leading zeros, so 1, 30 and 15 become "1:30:15", and the no-colon
	// case becomes "0:0:0".
	getUILabeledTimeChooserTimeInterval().setTime( String.valueOf( ihrTime) + ":" +
								  String.valueOf( iminTime) + ":" +
								  String.valueOf( isecTime));
		getUILabeledSpinButtonLogicalRows().getSpinButton().setValue( irow);
		setStatus(stat);
		getUIGroupActionConnect().setPerfMonSetTwo(uilTabRef);

// save settings before editing with current values
		perfMonSettingsAPPLIDOld_ = applid;
		perfMonSettingsTimeIntervalHourOld_ = ihrTime;
		perfMonSettingsTimeIntervalMinuteOld_ = iminTime;
		perfMonSettingsTimeIntervalSecondOld_ = isecTime;
		perfMonSettingsLogicalRowsOld_ = irow;

		// Each call to initData adds another listener; because setButtons gives the same result
		// each time it runs, extra listeners only repeat the same work.
		TextChangedListener tcListener = new TextChangedListener();
		getUILabeledRestrictedTextFieldAPPLID().getTextField().getDocument().addDocumentListener(tcListener);
		setButtons();

		// Limits the characters the APPLID field accepts to those in the text bundle entry
		// "s1549".
		getUILabeledRestrictedTextFieldAPPLID().getTextField().setValidChars(
			TMServices.getTextBundle().getText("s1549"));
	}



	protected boolean isDataChanged()
	{
		boolean changeDetected = false;
		String stAPPLID = null;
		int ihrTime = 0;
		int iminTime = 0;
		int isecTime = 0;
		String[] st = null;
		int ilrows = 0;
		String stat = null;

   	stAPPLID = getUILabeledRestrictedTextFieldAPPLID().getText();
	// compareTo on the snapshot requires initData to have run first, or it throws
	// NullPointerException; any one differing value is enough to return true.
	if (perfMonSettingsAPPLIDOld_.compareTo(stAPPLID) != 0)
		{	changeDetected = true;	}
	// The chooser returns hours, minutes and seconds as strings that are parsed to ints for
	// comparison. With a snapshot of 1, 30, 15 and chooser values "01", "30", "20", only the
	// seconds differ, so the method returns true. The status field is never compared.
	st = getUILabeledTimeChooserTimeInterval().getTimeHHmmss();
	ihrTime	= Integer.parseInt(st[0]);
	iminTime	= Integer.parseInt(st[1]);
	isecTime	= Integer.parseInt(st[2]);
	if (perfMonSettingsTimeIntervalHourOld_ != ihrTime) {
		changeDetected = true; }
	if (perfMonSettingsTimeIntervalMinuteOld_ != iminTime) {
		changeDetected = true; }
	if (perfMonSettingsTimeIntervalSecondOld_ != isecTime) {
		changeDetected = true; }
   ilrows = getUILabeledSpinButtonLogicalRows().getSpinButton().intValue();
	if (perfMonSettingsLogicalRowsOld_ != ilrows) {
		changeDetected = true; }

	return changeDetected;
	}

	protected boolean saveData(TMAttributes attributes,
								TMAttributes tmAttributes2)
	{
		int irow = 0;
	boolean error = false;
	String hoursMinutesSeparator = null;
	String minutesSecondsSeparator = null;
	String st3 = null;
	String[] stTime = null;
	int ihrTime = 0;
	int iminTime = 0;
	int isecTime = 0;

	String stAPPLID = getUILabeledRestrictedTextFieldAPPLID().getText();
	int iLRows = getUILabeledSpinButtonLogicalRows().getSpinButton().intValue();

				
	// Refreshes the attributes before writing so the writes start from current values.
	attributes.refresh();			// Get latest information

		// Each attribute is written in its own try block, so a failure in one write sets the error
		// flag but does not stop the writes that follow.
		try {
			attributes.setValuePersistent( "_OmegamonApplID", stAPPLID);
		} catch ( Exception e) {
			error = true;
			TMExceptionHandler.getDefaultHandler().handleException(e,
			"Error in " + "UIGroupPerformanceMonitorSettingsTwo" + ".saveData");
			}

			irow = 0;
	stTime = getUILabeledTimeChooserTimeInterval().getTimeHHmmss();

	try {
		// The interval is stored as hours, separator "s1527", minutes, separator "s1528", seconds,
		// with both separators taken from the text bundle.
		hoursMinutesSeparator = TMServices.getTextBundle().getText("s1527");
		minutesSecondsSeparator = TMServices.getTextBundle().getText("s1528");
				attributes.setValuePersistent( "_Interval",
				new StringBuffer().append(stTime[0]).append(hoursMinutesSeparator).
									 append(stTime[1]).append(minutesSecondsSeparator).
									 append(stTime[2]).toString());
		} catch ( Exception e) {
			error = true;
			TMExceptionHandler.getDefaultHandler().handleException(e,
			"Error in " + "UIGroupPerformanceMonitorSettingsTwo" + ".saveData");
			}

		try {
			// The row count is stored as its decimal string, for example 25 becomes "25".
			attributes.setValuePersistent( "_LogicalRows",
							new StringBuffer().append("").append(iLRows).toString());
		} catch ( Exception e) {
			error = true;
			TMExceptionHandler.getDefaultHandler().handleException(e,
			"Error in " + "UIGroupPerformanceMonitorSettingsTwo" + ".saveData");
			}

			// The time strings are parsed whether or not a write failed; their values reach the
			// snapshot only on success.
			ihrTime	= Integer.parseInt(stTime[0]);
			iminTime	= Integer.parseInt(stTime[1]);
			isecTime	= Integer.parseInt(stTime[2]);

// save changes to the master variables, only when every write succeeded
		if (!error) {
		perfMonSettingsAPPLIDOld_  = stAPPLID;
		perfMonSettingsTimeIntervalHourOld_   = ihrTime;
		perfMonSettingsTimeIntervalMinuteOld_ = iminTime;
		perfMonSettingsTimeIntervalSecondOld_ = isecTime;
		perfMonSettingsLogicalRowsOld_        = iLRows;
		}

	// The method returns false when a write failed; the failure is also reported through the
	// exception handler.
	return !error;
	}

		/** -------------------------------------------------------------------------
	 * Return the UILabeledTimeChooser property value.
	 * @return UILabeledTimeChooser - this property's value
	 */
	private UILabeledTimeChooser getUILabeledTimeChooserTimeInterval() {
		// Created once with its label; initData sets its time and both isDataChanged and saveData
		// read it back through getTimeHHmmss.
		if (uiLabeledTimeChooserTimeInterval == null) {
			try {
				uiLabeledTimeChooserTimeInterval = new UILabeledTimeChooser();
				uiLabeledTimeChooserTimeInterval.setName("UILabeledTimeChooserTimeInterval");
				uiLabeledTimeChooserTimeInterval.setLabelText(
					"I18N:UIGroupPerformanceMonitorSettingsTwo_Interval=Interval (hours:minutes:seconds)");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return uiLabeledTimeChooserTimeInterval;
	}


/**
 * Document listener that updates the action buttons whenever the APPLID
 * text changes
 */
class TextChangedListener implements DocumentListener {

	/**
	 * Insert, remove and attribute-change events all run the same check, so every kind of edit to
	 * the APPLID text updates the buttons at once; as an inner class it calls the enclosing
	 * panel's setButtons.
	 */
	public void changedUpdate(DocumentEvent changeEvent) {
		setButtons();
		return;
	}
	public void insertUpdate(DocumentEvent changeEvent) {
		setButtons();
		return;
	}
	public void removeUpdate(DocumentEvent changeEvent) {
		setButtons();
		return;
	}
}
}
