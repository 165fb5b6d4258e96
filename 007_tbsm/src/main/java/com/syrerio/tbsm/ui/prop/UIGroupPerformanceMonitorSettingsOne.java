/*
 * A Swing panel that shows and edits three stored attributes of a resource: an application ID in a
 * text field, and a vendor and a product in two combo boxes, placed beside a group of connect,
 * disconnect and recycle buttons. The constructor builds every component through lazy getters,
 * starting from the titled panel, which pulls in the field grid, the button group and a spacer.
 * initData then loads the resource's attributes, fills the combo boxes from enumerations, records
 * baseline values and attaches a listener that ties button enablement to whether the APPLID text
 * is empty. isDataChanged compares the widgets against that baseline, and saveData writes them
 * back and moves the baseline only when every write succeeds. setActionStatus sends an action code
 * for the resource to a stored procedure and shows a message if the result carries an error.
 */
package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.TMAttributes;
import com.syrerio.tbsm.common.TMEnumeration;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMMethodResults;
import com.syrerio.tbsm.common.TMParameterValue;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;
import com.syrerio.tbsm.ui.util.UILabeledComboBox;
import com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField;
import com.syrerio.tbsm.ui.util.UILabeledTitlePanel;

import java.awt.GridBagLayout;
import java.awt.Insets;
import java.rmi.RemoteException;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class UIGroupPerformanceMonitorSettingsOne extends JPanel implements MessageConstants 
{
	
/**
 * Button group that sits to the right of the fields; its three buttons are enabled or disabled by
 * initData and setButtons.
 */
private UIGroupActionConnect ivjUIGroupActionConnect1 = null;
private UIGuiGridSpacer ivjUIGuiGridSpacer1 = null;
/**
 * Resource whose attributes are shown. setActionStatus and saveData use it without a null check,
 * so initData or setTmResource must run before either of them.
 */
private TMResource tmResource_ = null;
/**
 * Starts true. initData's non-empty branch re-enables the buttons only when this flag is false.
 */
private boolean actionButtonEnableStatus = true;
/**
 * Holds the _ApplID value as loaded by initData. Edits to the text field and saveData do not
 * update it, so setActionStatus's error message shows the loaded ID.
 */
private String applId = null;
private JPanel ivjJPanel1 = null;
private UILabeledRestrictedTextField ivjUILabeledRestrictedTextFieldAPPLID = null;
private UILabeledTitlePanel ivjUILabeledTitlePanel1 = null;
private UILabeledComboBox ivjUILabeledComboBoxProduct = null;
private UILabeledComboBox ivjUILabeledComboBoxVendor = null;
/**
 * Baseline for isDataChanged. It is set by initData and by a fully successful saveData, and it
 * stays null when the resource has no APPLID.
 */
private String perfMonSettingsOneAPPLIDOld_ = null;
/**
 * Vendor and product baselines are combo-box indices, not labels, matching what saveData stores.
 */
private int perfMonSettingsOneVendorOld_ = 0;
private int perfMonSettingsOneProductOld_ = 0;
/**
 * UIGroupPerformanceMonitorSettingsOne constructor.
 */
public UIGroupPerformanceMonitorSettingsOne() {
	super();
	// Builds the whole component tree now, so the getters below return existing instances by the
	// time initData uses them.
	initialize();
}
public TMResource getTmResource() {
	return tmResource_;
}
/**
 * Return the UIGroupActionConnect1 property value.
 * @return com.syrerio.tbsm.ui.prop.UIGroupActionConnect
 */
private UIGroupActionConnect getUIGroupActionConnect1() {
	// Each getter creates its component on first call and caches it. If construction throws,
	// handleException discards the error, so the field can stay null or only partly set up.
	if (ivjUIGroupActionConnect1 == null) {
		try 
		{
			ivjUIGroupActionConnect1 = new com.syrerio.tbsm.ui.prop.UIGroupActionConnect();
			ivjUIGroupActionConnect1.setName("UIGroupActionConnect1");
			// The description text comes from the shared text bundle under key s1521.
			ivjUIGroupActionConnect1.setDescription(TMServices.getTextBundle().getText("s1521"));
		} 
		catch (java.lang.Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjUIGroupActionConnect1;
}
/**
 * Exceptions raised while building the components are ignored.
 */
private void handleException(Throwable e)
{
}
/**
 * Initialize the class.
 */
private void initialize()
{
	try 
	{		
		setName("UIGroupPerformanceMonitorSettingsOne");
		// A horizontal BoxLayout with a single child lets the titled panel take the full width.
		setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.X_AXIS));
		// main sizes its frame from this preferred starting size of 495 by 229.
		setSize(495, 229);
		// This call builds the whole subtree: the field grid, the button group and the spacer.
		add(getUILabeledTitlePanel1(), getUILabeledTitlePanel1().getName());
	} 
	catch (Throwable e) 
	{
		handleException(e);
	}
}

/**
 * Main entrypoint - starts the part when it is run as an application
 * @param args java.lang.String[]
 */
public static void main(java.lang.String[] args) 
{
	try 
	{
		// Standalone preview. initData is never called here, so the field is empty, the combo
		// boxes have no items and no resource is attached.
		JFrame aJFrame = new JFrame();
		UIGroupPerformanceMonitorSettingsOne aUIGroupPerformanceMonitorSettingsOne;		
		aUIGroupPerformanceMonitorSettingsOne = new UIGroupPerformanceMonitorSettingsOne();
		aJFrame.setContentPane(aUIGroupPerformanceMonitorSettingsOne);		
		aJFrame.setSize(aUIGroupPerformanceMonitorSettingsOne.getSize());		
		aJFrame.addWindowListener(new java.awt.event.WindowAdapter()
		{
			public void windowClosing(java.awt.event.WindowEvent e)
			{
				// Closing the preview window ends the JVM.
				System.exit(0);
			};
		});		
		aJFrame.setVisible(true);
	} 
	catch (Throwable exception)
	{
		System.err.println("Exception occurred in main() of com.syrerio.pfdk.uil.util.UilTitledPanel");
		exception.printStackTrace(System.out);
	}
}

public void setStatus(String stat) 
{
}
public void setTmResource(TMResource newTmResource) 
{
	tmResource_ = newTmResource;

}
public String getApplId() {
	return applId;
}


public void setActionStatus(int action) 
{
	// The four inputs are the resource's class id, its numeric id, the action code and a fixed 0,
	// passed in that order to the stored procedure.
	int actionProc=action;
	TMResource tmr=getTmResource();
	String object_cid=tmr.getCid();
		int object_id=tmr.getId();	
		TMMethodResults ret=null;
		try 
		{	
			try 
			{
				TMParameterValue[] parmv = new TMParameterValue[4];
				parmv[0]=TMParameterValue.createInput(object_cid);
				parmv[1]=TMParameterValue.createInput(new Integer(object_id));
				parmv[2]=TMParameterValue.createInput(new Integer(actionProc));
				parmv[3]=TMParameterValue.createInput(new Integer(0));
				// If the call fails, ret stays null. The error then goes only to the default
				// handler, and the message box below is skipped.
				ret = TMServices.getServices().getDBAccess().invokeProcedure("{call _SendMVSOmegamonConnect(?,?,?,?)}", parmv);
			} 
			catch(RemoteException e) 
			{
				// A RemoteException is wrapped with a message id and the server host name. The
				// outer catch then passes the wrapped exception to the default exception handler.
				throw new TMException (e, "GTM0511E", TMServices.getServices().getServerHostName());
			}		
		}
		catch(Exception e) 
		{
			TMExceptionHandler.getDefaultHandler().handleException(e, "Error in UIGroupPerformanceMonitorSettingsTwo.setStatus");
		}		
		
				
		// A message box appears only when the call returned a result and that result reports an
		// error.
		if(ret!=null && ret.getError()!=null)
		{
			String msgContent=TMServices.getTextBundle().getText("s1504");
			// The action code picks the text. Code 2 selects key s1505, while code 3 and any other
			// code keep key s1504. For example, code 1 gives the s1504 text.
			if(actionProc==2)
			{
				msgContent=TMServices.getTextBundle().getText("s1505");
			}
			else if(actionProc==3)
			{
				msgContent=TMServices.getTextBundle().getText("s1504");
			}  
		
			// Key s1507 is filled with the chosen action text and the APPLID that initData loaded.
			UIMessageBox.showMessage(this, TMServices.getTextBundle().getText("s1507",msgContent,getApplId()), 0); 
		}

}
public void setApplId(String applId) {
	this.applId = applId;
}
public void setButtons() 
{
	// Called on every change to the field's document and once at the end of initData. Typing one
	// character enables all three buttons, and clearing the field disables them again.
	String str = getUILabeledRestrictedTextFieldAPPLID().getText();
	if((str==null) || (str.length()==0))
	{
		getUIGroupActionConnect1().getButtonConnect().setEnabled(false);
		getUIGroupActionConnect1().getButtonDisconnect().setEnabled(false);
		getUIGroupActionConnect1().getButtonRecycle().setEnabled(false);
	}
	else
	{
		getUIGroupActionConnect1().getButtonConnect().setEnabled(true);
		getUIGroupActionConnect1().getButtonDisconnect().setEnabled(true);
		getUIGroupActionConnect1().getButtonRecycle().setEnabled(true);
	}
}
/**
 *  Get Builder Data
 */
private static void getBuilderData()
{
}
/**
 * Return the JPanel1 property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getJPanel1() {
	// The three fields are stacked in column 0: APPLID in row 0, vendor in row 1 and product in
	// row 2. Placement follows gridy, not the order in which they are added.
	if (ivjJPanel1 == null) {
		try {
			ivjJPanel1 = new javax.swing.JPanel();
			ivjJPanel1.setName("JPanel1");
			ivjJPanel1.setLayout(new GridBagLayout());

			java.awt.GridBagConstraints constraintsUILabeledComboBoxVendor = new java.awt.GridBagConstraints();
			constraintsUILabeledComboBoxVendor.gridx = 0; constraintsUILabeledComboBoxVendor.gridy = 1;
			constraintsUILabeledComboBoxVendor.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsUILabeledComboBoxVendor.weightx = 1.0;
			// Equal weighty on all three rows spreads any extra height evenly between them.
			constraintsUILabeledComboBoxVendor.weighty = 1.0;
			constraintsUILabeledComboBoxVendor.insets = new Insets(4, 4, 4, 4);
			// ivjJPanel1 was assigned above, so this nested getter call returns the same panel
			// instead of recursing.
			getJPanel1().add(getUILabeledComboBoxVendor(), constraintsUILabeledComboBoxVendor);

			java.awt.GridBagConstraints constraintsUILabeledRestrictedTextFieldAPPLID1 = new java.awt.GridBagConstraints();
			constraintsUILabeledRestrictedTextFieldAPPLID1.gridx = 0; constraintsUILabeledRestrictedTextFieldAPPLID1.gridy = 0;
			constraintsUILabeledRestrictedTextFieldAPPLID1.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsUILabeledRestrictedTextFieldAPPLID1.weightx = 1.0;
			constraintsUILabeledRestrictedTextFieldAPPLID1.weighty = 1.0;
			constraintsUILabeledRestrictedTextFieldAPPLID1.insets = new Insets(4, 4, 4, 4);
			getJPanel1().add(getUILabeledRestrictedTextFieldAPPLID(), constraintsUILabeledRestrictedTextFieldAPPLID1);

			java.awt.GridBagConstraints constraintsUILabeledComboBoxProduct2 = new java.awt.GridBagConstraints();
			constraintsUILabeledComboBoxProduct2.gridx = 0; constraintsUILabeledComboBoxProduct2.gridy = 2;
			constraintsUILabeledComboBoxProduct2.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsUILabeledComboBoxProduct2.weightx = 1.0;
			constraintsUILabeledComboBoxProduct2.weighty = 1.0;
			constraintsUILabeledComboBoxProduct2.insets = new Insets(4, 4, 4, 4);
			getJPanel1().add(getUILabeledComboBoxProduct(), constraintsUILabeledComboBoxProduct2);

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanel1;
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
 * Return the UILabeledComboBoxProduct property value.
 * @return com.syrerio.tbsm.ui.util.UILabeledComboBox
 */
private UILabeledComboBox getUILabeledComboBoxProduct() {
	if (ivjUILabeledComboBoxProduct == null) {
		try {
			ivjUILabeledComboBoxProduct = new com.syrerio.tbsm.ui.util.UILabeledComboBox();
			ivjUILabeledComboBoxProduct.setName("UILabeledComboBoxProduct");
			ivjUILabeledComboBoxProduct.setLabelText("I18N:UIGroupPerformanceMonitorSettingsOne_Product=Product");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUILabeledComboBoxProduct;
}
/**
 * Return the UILabeledComboBoxVendor property value.
 * @return com.syrerio.tbsm.ui.util.UILabeledComboBox
 */
private UILabeledComboBox getUILabeledComboBoxVendor() {
	if (ivjUILabeledComboBoxVendor == null) {
		try {
			ivjUILabeledComboBoxVendor = new com.syrerio.tbsm.ui.util.UILabeledComboBox();
			ivjUILabeledComboBoxVendor.setName("UILabeledComboBoxVendor");
			ivjUILabeledComboBoxVendor.setLabelText("I18N:UIGroupPerformanceMonitorSettingsOne_Vendor=Vendor");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUILabeledComboBoxVendor;
}
/**
 * Return the UILabeledRestrictedTextFieldAPPLID property value.
 * @return com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField
 */
private UILabeledRestrictedTextField getUILabeledRestrictedTextFieldAPPLID() {
	if (ivjUILabeledRestrictedTextFieldAPPLID == null) {
		try {
			ivjUILabeledRestrictedTextFieldAPPLID = new com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField();
			ivjUILabeledRestrictedTextFieldAPPLID.setName("UILabeledRestrictedTextFieldAPPLID");
			ivjUILabeledRestrictedTextFieldAPPLID.setLabelText("I18N:UIGroupPerformanceMonitorSettingsOne_APPLID=APPLID");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUILabeledRestrictedTextFieldAPPLID;
}
/**
 * Return the UILabeledTitlePanel1 property value.
 * @return com.syrerio.tbsm.ui.util.UILabeledTitlePanel
 */
private UILabeledTitlePanel getUILabeledTitlePanel1() {
	// Lays out one row: the field grid in column 0, the buttons in column 1, and a spacer in
	// column 2 that takes extra width and height through its weights. The first two keep their
	// preferred size and are anchored to the top.
	if (ivjUILabeledTitlePanel1 == null) {
		try {
			ivjUILabeledTitlePanel1 = new com.syrerio.tbsm.ui.util.UILabeledTitlePanel();
			ivjUILabeledTitlePanel1.setName("UILabeledTitlePanel1");
			ivjUILabeledTitlePanel1.setTitle("I18N:UIGroupPerformanceMonitorSettingsOne_TITLE=Performance Monitor Settings");

			java.awt.GridBagConstraints constraintsJPanel1 = new java.awt.GridBagConstraints();
			constraintsJPanel1.gridx = 0; constraintsJPanel1.gridy = 0;
			constraintsJPanel1.anchor = java.awt.GridBagConstraints.NORTH;
			constraintsJPanel1.insets = new Insets(4, 4, 4, 4);
			// As in getJPanel1, the field is already set, so this call returns the same title
			// panel.
			getUILabeledTitlePanel1().add(getJPanel1(), constraintsJPanel1);

			java.awt.GridBagConstraints constraintsUIGroupActionConnect11 = new java.awt.GridBagConstraints();
			constraintsUIGroupActionConnect11.gridx = 1; constraintsUIGroupActionConnect11.gridy = 0;
			constraintsUIGroupActionConnect11.anchor = java.awt.GridBagConstraints.NORTH;
			constraintsUIGroupActionConnect11.insets = new Insets(4, 4, 4, 4);
			getUILabeledTitlePanel1().add(getUIGroupActionConnect1(), constraintsUIGroupActionConnect11);

			java.awt.GridBagConstraints constraintsUIGuiGridSpacer11 = new java.awt.GridBagConstraints();
			constraintsUIGuiGridSpacer11.gridx = 2; constraintsUIGuiGridSpacer11.gridy = 0;
			constraintsUIGuiGridSpacer11.fill = java.awt.GridBagConstraints.BOTH;
			constraintsUIGuiGridSpacer11.weightx = 1.0;
			constraintsUIGuiGridSpacer11.weighty = 1.0;
			constraintsUIGuiGridSpacer11.insets = new Insets(4, 4, 4, 4);
			getUILabeledTitlePanel1().add(getUIGuiGridSpacer1(), constraintsUIGuiGridSpacer11);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUILabeledTitlePanel1;
}
protected void initData(TMResource selectedResource,UIGroupPerformanceMonitorSettingsOne aUIGroupPerformanceMonitorSettingsOne) 
{
	setTmResource(selectedResource);
	String perfMonSettingsOneAPPLIDDummy_ = null;
	int perfMonSettingsOneVendorDummy_ = 0;
	int perfMonSettingsOneProductDummy_ = 0;
	String[] perfMonSettingsOneVendorLabel_ = {"","","","","","","",""};
	String[]perfMonSettingsOneProductLabel_ = {"","","","","","","",""};
	setApplId(perfMonSettingsOneAPPLIDDummy_);

	// Passes the given panel to the button group.
	getUIGroupActionConnect1().setPerfMonSetOne(aUIGroupPerformanceMonitorSettingsOne);
	setTmResource(selectedResource);
	
	// Attributes are refreshed before they are read, so the reads below see the resource's current
	// stored values.
	selectedResource.getAttributes().refresh();
	String applId = selectedResource.getAttributes().getString("_ApplID");
	setApplId(applId);
	// The stored vendor and product values are used directly as combo indices, so each must fall
	// within 0 to count-1 of its enumeration. For example, with three vendor labels a stored 2
	// selects the third one.
	int perfMonVendor = selectedResource.getAttributes().getInt("_PerfMonVendor");
	int perfMonProduct = selectedResource.getAttributes().getInt("_PerfMonProduct");

	// The label arrays have eight slots, so each copy loop relies on its enumeration having at
	// most eight values.
	int vendorCount = TMEnumeration.getEnumeration("MFPerfMonVendor").getNumberOfValues();
	for (int i=0;i<vendorCount;i++)
	{
		perfMonSettingsOneVendorLabel_[i] = TMEnumeration.getEnumeration("MFPerfMonVendor").getLabel(i);
	}
	int productCount = TMEnumeration.getEnumeration("CandleMonitor").getNumberOfValues();
	for (int i=0;i<productCount;i++)
	{
		perfMonSettingsOneProductLabel_[i] = TMEnumeration.getEnumeration("CandleMonitor").getLabel(i);
	}

	// Disable all action buttons while no APPLID is set
	if ((applId == null)||(applId == "")||(applId.length() == 0))
	{
		actionButtonEnableStatus = false;
		getUIGroupActionConnect1().getButtonConnect().setEnabled(actionButtonEnableStatus);
		getUIGroupActionConnect1().getButtonDisconnect().setEnabled(actionButtonEnableStatus);
		getUIGroupActionConnect1().getButtonRecycle().setEnabled(actionButtonEnableStatus);
	}
	else
	{
		// The flag starts true, so this branch changes nothing on a fresh panel. setButtons at the
		// end recomputes enablement from the field text in any case.
		if (!actionButtonEnableStatus)
		{
			actionButtonEnableStatus = true;
			getUIGroupActionConnect1().getButtonConnect().setEnabled(actionButtonEnableStatus);
			getUIGroupActionConnect1().getButtonDisconnect().setEnabled(actionButtonEnableStatus);
			getUIGroupActionConnect1().getButtonRecycle().setEnabled(actionButtonEnableStatus);
		}
	}

	// The text is set before the listener is attached, so loading the value does not fire
	// setButtons. The explicit call further down handles that instead.
	getUILabeledRestrictedTextFieldAPPLID().setText(applId);
	// Items are appended to whatever the combo box already holds, and every call adds another
	// listener. initData therefore expects to run once on a fresh panel.
	for(int i=0;i<vendorCount;i++) {
		getUILabeledComboBoxVendor().getComboBox().addItem(perfMonSettingsOneVendorLabel_[i]);
	}
	getUILabeledComboBoxVendor().getComboBox().setSelectedIndex(perfMonVendor);

	for(int i=0;i<productCount;i++) {
		getUILabeledComboBoxProduct().getComboBox().addItem(perfMonSettingsOneProductLabel_[i]);
	}
	getUILabeledComboBoxProduct().getComboBox().setSelectedIndex(perfMonProduct);
	
	// The baseline is taken from the loaded attribute values, so a freshly loaded panel reports no
	// change.
	perfMonSettingsOneAPPLIDOld_ = applId;
	perfMonSettingsOneVendorOld_ = perfMonVendor;
	perfMonSettingsOneProductOld_ = perfMonProduct;
	
	// Keep the action buttons in step with the APPLID text
	TextChangedListener tcl = new TextChangedListener();
	
	getUILabeledRestrictedTextFieldAPPLID().getTextField().getDocument().addDocumentListener(tcl);
	
	setButtons();
	
    String validChars = TMServices.getTextBundle().getText("s1549");
	// Passes the character set read from bundle key s1549 to the APPLID field.
	getUILabeledRestrictedTextFieldAPPLID().getTextField().setValidChars(validChars);
}

protected boolean isDataChanged() 
{
	boolean isDataChanged = false;
	
	// A null baseline is treated as an empty string, so a resource without an APPLID and an empty
	// field count as unchanged. A baseline of "ABC" against a field reading "ABD" gives a nonzero
	// compareTo and reports a change.
	if ((perfMonSettingsOneAPPLIDOld_ == null ? "" : perfMonSettingsOneAPPLIDOld_).compareTo(getUILabeledRestrictedTextFieldAPPLID().getText()) != 0)
	{
		isDataChanged = true;
	}
	// Vendor and product are compared by selected index. Any difference in the three checks makes
	// the result true.
	if (perfMonSettingsOneVendorOld_ != getUILabeledComboBoxVendor().getComboBox().getSelectedIndex())
	{
		isDataChanged = true;
	}
	if (perfMonSettingsOneProductOld_ != getUILabeledComboBoxProduct().getComboBox().getSelectedIndex())
	{
		isDataChanged = true;
	}

	return isDataChanged;
}

protected boolean saveData() 
{
	TMResource selectedTMResource = getTmResource();
	TMAttributes attributes = selectedTMResource.getAttributes();

	// All three values are read once, before any write, so every write uses the same snapshot of
	// the widgets.
	String applId = getUILabeledRestrictedTextFieldAPPLID().getText();
	Integer perfMonSettingsOneVendor = new Integer(getUILabeledComboBoxVendor().getComboBox().getSelectedIndex());
	Integer perfMonSettingsOneProduct = new Integer(getUILabeledComboBoxProduct().getComboBox().getSelectedIndex());
	boolean saved = true;
	// Each attribute is written in its own try block. A failure is reported through the default
	// handler and clears saved, but the remaining writes still run.
	try {
		attributes.setValuePersistent("_ApplID", applId);
	} catch (Exception e) {
		saved = false;
		TMExceptionHandler.getDefaultHandler().handleException(e, "Error in UIGroupPerformanceMonitorSettingsOne.saveData");
	}
	try {
		// Vendor and product are saved as their selected indices, the same form that initData
		// reads back and uses with setSelectedIndex.
		attributes.setValuePersistent("_PerfMonVendor", perfMonSettingsOneVendor);
	} catch (Exception e) {
		saved = false;
		TMExceptionHandler.getDefaultHandler().handleException(e, "Error in UIGroupPerformanceMonitorSettingsOne.saveData");
	}
	try {
		attributes.setValuePersistent("_PerfMonProduct", perfMonSettingsOneProduct);
	} catch (Exception e) {
		saved = false;
		TMExceptionHandler.getDefaultHandler().handleException(e, "Error in UIGroupPerformanceMonitorSettingsOne.saveData");
	}
			
	// The baseline moves to the on-screen values only when every write succeeded, so
	// isDataChanged reports false right after a successful call.
	if (saved) {
		perfMonSettingsOneAPPLIDOld_ = applId;
		perfMonSettingsOneVendorOld_ = perfMonSettingsOneVendor.intValue();
		perfMonSettingsOneProductOld_ = perfMonSettingsOneProduct.intValue();
	}
	
	// Returns true only when all three writes completed without an exception.
	return saved;
}

/**
 * Runs setButtons for every insert, removal or attribute change in the APPLID field, so button
 * enablement follows each edit as it happens.
 */
class TextChangedListener implements DocumentListener {

	/* (non-Javadoc)
	 * @see javax.swing.event.DocumentListener#changedUpdate(javax.swing.event.DocumentEvent)
	 */
	public void changedUpdate(DocumentEvent e) {
		
		setButtons();

	}

	/* (non-Javadoc)
	 * @see javax.swing.event.DocumentListener#insertUpdate(javax.swing.event.DocumentEvent)
	 */
	public void insertUpdate(DocumentEvent e) {
		
		setButtons();

	}

	/* (non-Javadoc)
	 * @see javax.swing.event.DocumentListener#removeUpdate(javax.swing.event.DocumentEvent)
	 */
	public void removeUpdate(DocumentEvent e) {
		
		setButtons();

	}

}

}
