/*
 * Builds the General page of a resource-type notebook, with the type's label, description and
 * short name, a default-priority combo box and an image browser. The constructors lay out lazily
 * created widgets, and initData then fills them from a TMMetaObjectClass and loads the stored
 * default priority through a database procedure, recording its ID in originalPriorityID_.
 * anyChanges and saveData compare the combo-box selection with that recorded ID, and saveData
 * writes a changed value back through a second procedure. When the browser reports a new medium
 * icon for this type, propertyChange pushes it onto every property sheet of the owning notebook.
 */
package com.syrerio.tbsm.ui.prop;

import com.ibm.logging.IGate;
import com.syrerio.pfdk.uil.propsheet.UilPropertySheet;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMGenericData;
import com.syrerio.tbsm.common.TMIcon;
import com.syrerio.tbsm.common.TMMetaObjectClass;
import com.syrerio.tbsm.common.TMMethodResults;
import com.syrerio.tbsm.common.TMParameterValue;
import com.syrerio.tbsm.common.TMPriority;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.ui.icons.UIBrowseImage;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;
import com.syrerio.tbsm.ui.util.UILabeledComboBox;
import com.syrerio.tbsm.ui.util.UILabeledDisplayField;
import com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField;
import com.syrerio.tbsm.ui.util.UILabeledTextArea;

import java.awt.FlowLayout;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * General notebook page for a resource type: name, description, short name,
 * default priority and resource image.
 */
public class UINotebookPageResourceTypeGeneral
    extends UINotebookPageResourceType
    implements MessageConstants, ActionListener, PropertyChangeListener
{   
    /**
     * Private member data...
     */
    private int tabLevel_ = 1;
    /**
     * Priority ID that was loaded or last saved successfully; 0 means no default is known, and
     * getDefaultPriority resets it to 0 before each query.
     */
    private int originalPriorityID_ = 0; // Used to store the original value after init.
    private TMIcon [] tmIcons = new TMIcon [4];
    private String [] iconNames = new String[4];
    private String [] sizes = { "TINY","SMALL","MEDIUM","LARGE" };
    private String [] defaultFileNames = { "cid_default_t.gif", "cid_default_s.gif", "cid_default_m.gif",
                                            "cid_default_l.gif" };
    /**
     * Read through iconIndex, which actionPerformed uses to index choosers.
     */
    private int currentSelectedIconIndex_ = 0;
    private String [] choosers = null;

// Stored Procedure stuff...
    private final static String PRIORITY_ID = "PriorityID";
    /**
     * Called with the resource type's cid, the PRIORITY_ID attribute name and a results slot;
     * getDefaultPriority reads "cid" and "value" columns from the returned rows.
     */
    private static final String GET_DEFAULT_PRIORITY = "{call asisp_getAttributeDefault(?,?)}";
    /**
     * Called with the resource type's cid, the PRIORITY_ID attribute name and the new priority ID
     * as decimal text.
     */
    private static final String SET_DEFAULT_PRIORITY = "{call asisp_setAttributeDefault(?,?,?)}";

// Constants...
    private static final int MEDIUM = 2;
    
// Category enumeration constants...
    private static final String CATEGORY_ENUMNAME_RESOURCEIMAGE = "ResourceImage";

    /**
     * Widget fields below start null and are created on the first call to their getters, so layout
     * and data code always reach them through those getters.
     */
    private JPanel ivjImagesButtonPanel = null;
    private FlowLayout ivjImagesButtonPanelFlowLayout = null; 
    private UIGuiGridSpacer ivjGridSpacer1 = null;
    private UIBrowseImage browseImageButton_ = null;

    private UILabeledRestrictedTextField ivjTextFieldName = null;
    private UILabeledTextArea ivjTextAreaDescription = null;
    private UILabeledDisplayField ivjDisplayFieldShortName = null;
    private UILabeledComboBox ivjComboBoxPriority = null;
    private UIBrowseImage ivjUIBrowseImage = null;
    private UIGuiGridSpacer ivjUIGuiGridSpacer = null;
/**
 * UINotebookPageResourceTypeGeneral constructor comment.
 */
public UINotebookPageResourceTypeGeneral()
{
    // The superclass is built first, then initialize lays out the widgets.
    super();
    initialize();
}
private static void getBuilderData(){
}
/**
 * Prints an uncaught exception to stdout.
 * @param exception java.lang.Throwable
 */

private void handleException(Throwable exception) {

	// The failure is only printed and the caller carries on, so a getter can return null or a
	// partly configured widget.
	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);
}
/**
 * Initializes the page layout.
 */

private void initialize() {
	// Grid: row 0 holds the name over four columns and the short name at column 4; row 1 the
	// description across five columns; row 2 a spacer; row 3 the priority combo and a spacer; rows
	// 4–5 the image browser and the button panel. Any exception is printed and leaves the page
	// partly built.
	try {
		setName("UINotebookPageResourceTypeGeneral");
		setLayout(new GridBagLayout());
		setSize(401, 320);
		java.awt.GridBagConstraints constraintsTextFieldName = new java.awt.GridBagConstraints();
		constraintsTextFieldName.gridx = 0; constraintsTextFieldName.gridy = 0;
		constraintsTextFieldName.gridwidth = 4;
		constraintsTextFieldName.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsTextFieldName.weightx = 1.0;
		constraintsTextFieldName.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getTextFieldName(), constraintsTextFieldName);

		java.awt.GridBagConstraints constraintsTextAreaDescription = new java.awt.GridBagConstraints();
		constraintsTextAreaDescription.gridx = 0; constraintsTextAreaDescription.gridy = 1;
		constraintsTextAreaDescription.gridwidth = 5;
		constraintsTextAreaDescription.fill = java.awt.GridBagConstraints.BOTH;
		constraintsTextAreaDescription.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getTextAreaDescription(), constraintsTextAreaDescription);

		java.awt.GridBagConstraints constraintsDisplayFieldShortName = new java.awt.GridBagConstraints();
		constraintsDisplayFieldShortName.gridx = 4; constraintsDisplayFieldShortName.gridy = 0;
		constraintsDisplayFieldShortName.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsDisplayFieldShortName.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getDisplayFieldShortName(), constraintsDisplayFieldShortName);

		java.awt.GridBagConstraints constraintsComboBoxPriority = new java.awt.GridBagConstraints();
		constraintsComboBoxPriority.gridx = 0; constraintsComboBoxPriority.gridy = 3;
		constraintsComboBoxPriority.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsComboBoxPriority.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getComboBoxPriority(), constraintsComboBoxPriority);

		java.awt.GridBagConstraints constraintsImagesButtonPanel = new java.awt.GridBagConstraints();
		constraintsImagesButtonPanel.gridx = 3; constraintsImagesButtonPanel.gridy = 5;
		constraintsImagesButtonPanel.gridwidth = 2;
		constraintsImagesButtonPanel.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsImagesButtonPanel.anchor = java.awt.GridBagConstraints.NORTH;
		constraintsImagesButtonPanel.insets = new java.awt.Insets(4, 10, 4, 4);
		add(getImagesButtonPanel(), constraintsImagesButtonPanel);

		java.awt.GridBagConstraints constraintsGridSpacer1 = new java.awt.GridBagConstraints();
		constraintsGridSpacer1.gridx = 0; constraintsGridSpacer1.gridy = 2;
		constraintsGridSpacer1.gridwidth = 5;
		constraintsGridSpacer1.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsGridSpacer1.weightx = 1.0;
		constraintsGridSpacer1.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getGridSpacer1(), constraintsGridSpacer1);

		java.awt.GridBagConstraints constraintsUIBrowseImage = new java.awt.GridBagConstraints();
		constraintsUIBrowseImage.gridx = 0; constraintsUIBrowseImage.gridy = 4;
		constraintsUIBrowseImage.gridheight = 2;
		constraintsUIBrowseImage.fill = java.awt.GridBagConstraints.BOTH;
		constraintsUIBrowseImage.weightx = 1.0;
		// The image browser is the only component with vertical weight, so it takes all extra
		// height when the page grows.
		constraintsUIBrowseImage.weighty = 1.0;
		constraintsUIBrowseImage.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getUIBrowseImage(), constraintsUIBrowseImage);

		java.awt.GridBagConstraints constraintsUIGuiGridSpacer = new java.awt.GridBagConstraints();
		constraintsUIGuiGridSpacer.gridx = 3; constraintsUIGuiGridSpacer.gridy = 3;
		constraintsUIGuiGridSpacer.gridwidth = 5;
		constraintsUIGuiGridSpacer.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsUIGuiGridSpacer.weightx = 1.0;
		constraintsUIGuiGridSpacer.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getUIGuiGridSpacer(), constraintsUIGuiGridSpacer);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Returns an instance of ivjTextAreaDescription property
 *
 * @return com.syrerio.tbsm.ui.util.UILabeledTextArea
 */

private UILabeledTextArea getTextAreaDescription() {
	// Created once; later calls return the same instance.
	if (ivjTextAreaDescription == null) {
		try {
			ivjTextAreaDescription = new com.syrerio.tbsm.ui.util.UILabeledTextArea();
			ivjTextAreaDescription.setName("TextAreaDescription");

            ivjTextAreaDescription.setLabelText("I18N:UINotebookPageResourceTypeGeneral_Description=Description");
            ivjTextAreaDescription.setEditable(true);
            ivjTextAreaDescription.setRequired(true);
            // Descriptions are limited to 255 characters.
            ivjTextAreaDescription.setMaxLength(255);
            ivjTextAreaDescription.setLineWrap(true);
            ivjTextAreaDescription.setWrapStyleWord(true);
            
            // Both branches make the same calls, so whatever the user's role, the description ends
            // read-only and not required, overriding the settings just above.
            if (TMServices.getServices().getCredentials().isAdministrator()){
            	ivjTextAreaDescription.setEditable(false);
                ivjTextAreaDescription.setRequired(false);
            } else {
                ivjTextAreaDescription.setEditable(false);
                ivjTextAreaDescription.setRequired(false);
            }            
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextAreaDescription;
}
/**
 * Returns an instance of ivjTextFieldName property
 *
 * @return com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField
 */

private UILabeledRestrictedTextField getTextFieldName() {
	if (ivjTextFieldName == null) {
		try {
			ivjTextFieldName = new com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField();
			ivjTextFieldName.setName("TextFieldName");

            ivjTextFieldName.setLabelText("I18N:UINotebookPageResourceTypeGeneral_Name=Name");
           
            ivjTextFieldName.setRequired(true);

            // Both branches make the same calls, so whatever the user's role, the name ends
            // read-only and not required.
            if (TMServices.getServices().getCredentials().isAdministrator()){
            	ivjTextFieldName.setEditable(false);
                ivjTextFieldName.setRequired(false);
            } else {
                ivjTextFieldName.setEditable(false);
                ivjTextFieldName.setRequired(false);
            }
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextFieldName;
}

/**
 * Starts the application.
 * @param args an array of command-line arguments
 */

public static void main(java.lang.String[] args) {
	// Shows the page alone in a frame for manual testing and exits the process when the window
	// closes.
	try {
		javax.swing.JFrame frame = new javax.swing.JFrame();
		com.syrerio.tbsm.ui.prop.UINotebookPageResourceTypeGeneral aUINotebookPageResourceTypeGeneral;
		aUINotebookPageResourceTypeGeneral = new com.syrerio.tbsm.ui.prop.UINotebookPageResourceTypeGeneral();
    	frame.setContentPane(aUINotebookPageResourceTypeGeneral);
		frame.setSize(aUINotebookPageResourceTypeGeneral.getSize());

		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		// Window insets are known only once the frame is shown, so the frame is then grown by them
		// to give the content pane the panel's full 401×320 size.
		frame.show();
		java.awt.Insets insets = frame.getInsets();
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
/**
 * Initializes all of the UI objects on the panel with information from the Resource Type object.
 */
public void initData(TMMetaObjectClass metaObjectClass) {
    // The superclass handles the object first; the fields below are then filled from its label,
    // description and cname.
    super.initData(metaObjectClass);
    
    getTextFieldName().setText(metaObjectClass.getLabel());
    getTextAreaDescription().setText(metaObjectClass.getDescription());
// Set our caret position to zero so that the text is left justified in the text area
    getTextAreaDescription().setCaretPosition(0);

    getDisplayFieldShortName().setText(metaObjectClass.getCname());

// Set up the default priority combo box
    String priority = getDefaultPriority();

    // An empty string means no default was found, so a blank entry is inserted at index 0 for
    // setSelectedItem to select; saveData removes it after the first successful save.
    if (priority.equals("")){
        getComboBoxPriority().getComboBox().insertItemAt("", 0);
    }

    // Selects by displayable text, so the text from getDefaultPriority must match an entry added
    // by getComboBoxPriority.
    getComboBoxPriority().getComboBox().setSelectedItem(priority);    
    
    // --- Setup UI BrowseImage ---
   	getUIBrowseImage().setResourceType(metaObjectClass.getCid());
   	// The browser is shown and listened to only for administrators; saveData removes this listener
   	// again when the browser is visible.
   	if (TMServices.getServices().getCredentials().isAdministrator()) {
   		getUIBrowseImage().setVisible(true);
   		getUIBrowseImage().addPropertyChangeListener(this);
   	}
}
/**
 * Returns an instance of ivjDisplayFieldShortName property
 *
 * @return com.syrerio.tbsm.ui.util.UILabeledDisplayField
 */

private UILabeledDisplayField getDisplayFieldShortName() {
	if (ivjDisplayFieldShortName == null) {
		try {
			ivjDisplayFieldShortName = new com.syrerio.tbsm.ui.util.UILabeledDisplayField();
			ivjDisplayFieldShortName.setName("DisplayFieldShortName");

            ivjDisplayFieldShortName.setLabelText("I18N:UINotebookPageResourceTypeGeneral_ShortName=Short name");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDisplayFieldShortName;
}
/**
 * UINotebookPageResourceTypeGeneral constructor comment.
 */
public UINotebookPageResourceTypeGeneral(UINotebook notebook,
                                         String pageTitle,
                                         String imageName,
                                         String itemOID,
                                         String userRoles,
                                         String category,
                                         int tabLevel)
{
    super(notebook, pageTitle, imageName, itemOID, userRoles, category);
    this.setTabLevel(tabLevel);
    initialize();
}

/**
 * Returns a boolean flag indicating whether any changes were made to the form fields.
 */
public boolean anyChanges()
{
    // A blank selection counts as no change, and so does text that TMPriority maps to -1. Example:
    // the original ID is 0 because no default exists, and the user picks a priority whose ID is 3;
    // since 3 != 0, the result is true.
    boolean dataChanged = false;

    String selectedPriorityText = (String) getComboBoxPriority().getComboBox().getSelectedItem();

    if (!selectedPriorityText.equals(""))
    {
        int selectedPriorityID = TMPriority.getPriorityFromPriorityText(selectedPriorityText);

        if ((selectedPriorityID != -1) && (getOriginalPriorityID() != selectedPriorityID))
        {
            dataChanged = true;
        }
    }

    return dataChanged;

}
/**
 * Returns an instance of ivjComboBoxPriority property
 *
 * @return com.syrerio.tbsm.ui.util.UILabeledComboBox
 */

private UILabeledComboBox getComboBoxPriority() {
	// The entries come from TMPriority.getDisplayableValues in iteration order and are added only
	// once; a null collection leaves the combo empty.
	if (ivjComboBoxPriority == null) {
		try {
			ivjComboBoxPriority = new com.syrerio.tbsm.ui.util.UILabeledComboBox();
			ivjComboBoxPriority.setName("ComboBoxPriority");

            ivjComboBoxPriority.setLabelText("I18N:UINotebookPageResourceTypeGeneral_DefaultResourcePriority=Default resource priority");        

    	    Collection strPriorityValues = TMPriority.getDisplayableValues();

    	    if (strPriorityValues != null)
    	    {            
    	        java.util.Iterator values = strPriorityValues.iterator();

    	        while(values.hasNext())
    		    {
        		    String priorityValue = (String) values.next();
                    ivjComboBoxPriority.getComboBox().addItem(priorityValue);
                }
            }
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjComboBoxPriority;
}
/**
 * Gets the default priority value for this Resource Type.
 */
private String getDefaultPriority()
{
    // Returns the displayable text of the stored default priority, or "" when there is none, when
    // the values disagree, or when the call fails.
    Collection data = null;
    TMMethodResults results = null;
    String defaultPriority = "";
// Initialize to 0...
    originalPriorityID_ = 0;

// Call the stored procedure to retrieve the default priority
	TMParameterValue[] parameters = new TMParameterValue[3];	
	// The first input is this type's cid and the second is the attribute name; the third slot
	// receives the result set.
	parameters[0] = TMParameterValue.createInput(getResourceType().getCid()); 
	parameters[1] = TMParameterValue.createInput(PRIORITY_ID);
	parameters[2] = TMParameterValue.createResults();

	// Both exception types are swallowed, leaving results null, so the method returns "" without
	// logging.
	try
	{
		results = TMServices.getServices().getDBAccess().invokeProcedure(GET_DEFAULT_PRIORITY, parameters);
	}
	catch (TMException te)
	{
    	results = null;
	}
	catch (RemoteException re)
	{
    	results = null;
	}

    if (results != null)
    {
    	// A non-null error is only traced, and the result stays "".
    	if (results.getError() == null)
    	{
    	    data = results.getResultSet();

    	    /* Either store the default priority for our "parent" resource type...  */
    	    if (getTabLevel() == 0)
    	    {
        	    // Top-level page: the first row whose cid equals this type's cid supplies the
        	    // value; with no matching row the result stays "".
        	    for (Iterator it = data.iterator(); it.hasNext();)
        	    {
        	        TMGenericData tmData = (TMGenericData) it.next();
        	        
        	        if (((String)tmData.getValue("cid")).equals(getResourceType().getCid()))
        	        {
		            	// The value is trimmed first because Integer.parseInt rejects surrounding
		            	// spaces.
		            	defaultPriority = setOriginalPriority(((String)tmData.getValue("value")).trim());
        	            break;
        	        }
        	    }
    	    }    	    
    	    else
    	    {
	        	/* Or figure out the value we should display for a child resource type */
	        	boolean top = true;
	        	// Child page: a default is shown only when every row carries the same value.
	        	// Example: values "3","3" display priority 3, while "3","4" stop at the second row
	        	// and display blank.
	        	boolean allDefaultsTheSame = true;
	        	String oldValue = "0";
	        	
        	    for (Iterator it = data.iterator(); it.hasNext();)
        	    {
        	        TMGenericData tmData = (TMGenericData) it.next();        	        
	            	String value = ((String)tmData.getValue("value")).trim();
	            	
	        	    if (top)
	        	    {
	        	        top = false;
	        	        oldValue = value;
	        	    }
	        	    else
	        	    {
	        	        if (!oldValue.equals(value))
	        	        {
	        	            allDefaultsTheSame = false;
	        	            break;
	        	        }
	        	    }
	        	}
	        	
	        	if (allDefaultsTheSame)
	        	{
	        	    // "0" counts as no default. An empty result set also leaves oldValue at "0",
	        	    // so nothing is displayed.
	        	    if (!oldValue.equals("0"))
	        	    {
	        	        defaultPriority = setOriginalPriority(oldValue);
	        	    }
	        	}
    	    }
    	}
    	else
		{		    
			// Tracing happens only when the trace logger is enabled.
			if (((IGate) Loggers.Trace).isLogging())
			{
				Loggers.Trace.exception(TMConstants.RAS_EXCEPTION, "UINotebookPageResourceTypeGeneral", 
				                        "getPriority", results.getError());				
			}
    	}
    }
    
    return defaultPriority;
}
/**
 * Gets the originalPriorityID_ attribute of the UINotebookPageResourceTypeGeneral object
 */
public int getOriginalPriorityID()
{
    return this.originalPriorityID_;
}

/**
 * This method returns the current tabLevel_ value of the UINotebookPageResourcesTypeGeneral object.
 */
private int getTabLevel()
{
    return this.tabLevel_;
}
/**
 * Saves all of the data from the fields into their corresponding variables.
 */
protected boolean saveData() 
{        
    // Stays true unless a save is attempted and fails; a declined confirmation also returns true.
    boolean status = true;

    String selectedPriorityText = (String) getComboBoxPriority().getComboBox().getSelectedItem();

    if (!selectedPriorityText.equals(""))
    {
        int selectedPriorityID = TMPriority.getPriorityFromPriorityText(selectedPriorityText);

        if ((selectedPriorityID != -1) && (getOriginalPriorityID() != selectedPriorityID))
        {
            // A top-level type, or one that already has a default, is saved directly; a child type
            // with no stored default asks the user first.
            if (getTabLevel() == 0 || getOriginalPriorityID() != 0)
            {            
                status = saveDefaultPriority(selectedPriorityID);
            }
            else 
            {
            // Ask the user to confirm before a default priority is set for the first time.
                int returnValue = -1;
                // Title and message come from the text bundle under these keys.
                String title = TMServices.getTextBundle().getText("s1400");
                String message = TMServices.getTextBundle().getText("s1401");
                
                           
                // The dialog is parented to the notebook so it centres over it.
                returnValue = JOptionPane.showConfirmDialog(getNotebook(),
                                                            message,
                                                            title,
                                                            JOptionPane.YES_NO_OPTION);
                                                             
                // Any answer other than Yes saves nothing and leaves the selection as it is.
                if (returnValue == JOptionPane.YES_OPTION)
                {
                    // The blank placeholder is removed only if the save succeeded.
                    if (saveDefaultPriority(selectedPriorityID))
                    {
                        // The identity test matches because the blank inserted by initData is the
                        // same interned "" literal.
                        Object topValue = getComboBoxPriority().getComboBox().getItemAt(0);

                        if (topValue == "")
                        {
                            getComboBoxPriority().getComboBox().removeItemAt (0);
                        }
                    }
                    else
                    {
                        status = false;
                    }
                }
            }
        }
    }

	     
    // Matches the listener added in initData, which happens only when the browser was made
    // visible.
    if (getUIBrowseImage().isVisible()) {
    	getUIBrowseImage().removePropertyChangeListener(this);
    }    
    
    return status;
}

/**
 * Saves the current default priority value for this Resource Type.
 * @return whether the save succeeded
 */
private boolean saveDefaultPriority(int priorityID)
{
    TMMethodResults results = null;
    // The ID is sent as its decimal string form, for example 3 becomes "3".
    String defaultPriorityID = new Integer(priorityID).toString();

// Make a call to the stored procedure to save the default priority
	TMParameterValue[] parameters = new TMParameterValue[3];	
	parameters[0] = TMParameterValue.createInput(getResourceType().getCid()); 
	parameters[1] = TMParameterValue.createInput(PRIORITY_ID);
	parameters[2] = TMParameterValue.createInput(defaultPriorityID.trim());

	try
	{
		results = TMServices.getServices().getDBAccess().invokeProcedure(SET_DEFAULT_PRIORITY, parameters);
	}
	catch (TMException te)
	{
    	results = null;
	}
	catch (RemoteException re)
	{
    	results = null;
	}

    // Only a call that returns results without an error counts as success; originalPriorityID_ is
    // updated so that anyChanges then reports no change for the same selection.
    if (results != null && results.getError() == null)
    {
    	this.originalPriorityID_ = priorityID;
    	return true;
    }
    return false;
}
/**
 * Sets the originalPriorityID_ attribute of the UINotebookPageResourceTypeGeneral object
 * and returns the corresponding displayable priority text.
 */
private String setOriginalPriority(String defaultPriorityText)
{
	String defaultPriority = "";
	// Non-numeric text raises NumberFormatException, which is not caught here. Example: "3" gives
	// ID 3, its displayable text is returned, and originalPriorityID_ becomes 3; an ID of -1 or
	// one with no displayable text leaves originalPriorityID_ unchanged and returns "".
	int defaultPriorityID = Integer.parseInt(defaultPriorityText);
    if (defaultPriorityID != -1)
    {
        defaultPriority = TMPriority.getDisplayablePriority(defaultPriorityID);
        
        if (!defaultPriority.equals(""))
        {
            originalPriorityID_ = defaultPriorityID;
        }
    }

    return defaultPriority;
}
/**
 * This method sets the tabLevel_ value of the UINotebookPageResourcesTypeGeneral object to the
 * specified level.
 */
private void setTabLevel(int tabLevel)
{
    this.tabLevel_ = tabLevel;
}

public void actionPerformed(ActionEvent e) {
	if (e.getActionCommand().equals("s1404") && choosers[iconIndex()] != null) {
		// Nothing to do for the image chooser action.
	}
}
/**
 * Returns an instance of ivjGridSpacer1 property
 *
 * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
 */

private UIGuiGridSpacer getGridSpacer1() {
	if (ivjGridSpacer1 == null) {
		try {
			ivjGridSpacer1 = new com.syrerio.tbsm.ui.util.UIGuiGridSpacer();
			ivjGridSpacer1.setName("GridSpacer1");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjGridSpacer1;
}
/**
 * Returns an instance of ivjImagesButtonPanel property
 *
 * @return javax.swing.JPanel
 */

private JPanel getImagesButtonPanel() {
	// An empty panel laid out left-aligned with no gaps.
	if (ivjImagesButtonPanel == null) {
		try {
			ivjImagesButtonPanel = new javax.swing.JPanel();
			ivjImagesButtonPanel.setName("ImagesButtonPanel");
			ivjImagesButtonPanel.setLayout(getImagesButtonPanelFlowLayout());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjImagesButtonPanel;
}
/**
 * Returns a new left-aligned flow layout for the images button panel.
 *
 * @return java.awt.FlowLayout
 */

private java.awt.FlowLayout getImagesButtonPanelFlowLayout() {
	// A new layout is built on each call; the local variable hides the field of the same name,
	// which is left untouched.
	java.awt.FlowLayout ivjImagesButtonPanelFlowLayout = null;
	try {
		ivjImagesButtonPanelFlowLayout = new java.awt.FlowLayout();
		ivjImagesButtonPanelFlowLayout.setAlignment(java.awt.FlowLayout.LEFT);
		ivjImagesButtonPanelFlowLayout.setVgap(0);
		ivjImagesButtonPanelFlowLayout.setHgap(0);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
	return ivjImagesButtonPanelFlowLayout;
}
private int iconIndex() {
	return currentSelectedIconIndex_;
}
private void setIconIndex(int i) {
	currentSelectedIconIndex_ = i;
}
/**
 * Returns an instance of ivjUIBrowseImage property
 *
 * @return com.syrerio.tbsm.ui.icons.UIBrowseImage
 */

private UIBrowseImage getUIBrowseImage() {
	// Hidden until initData shows it for administrators.
	if (ivjUIBrowseImage == null) {
		try {
			ivjUIBrowseImage = new com.syrerio.tbsm.ui.icons.UIBrowseImage();
			ivjUIBrowseImage.setName("UIBrowseImage");
			// initially set UIBrowseImage as not visible, set visible when type is admin.
			ivjUIBrowseImage.setVisible(false);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUIBrowseImage;
}
/**
 * Returns an instance of ivjUIGuiGridSpacer property
 *
 * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
 */

private UIGuiGridSpacer getUIGuiGridSpacer() {
	if (ivjUIGuiGridSpacer == null) {
		try {
			ivjUIGuiGridSpacer = new com.syrerio.tbsm.ui.util.UIGuiGridSpacer();
			ivjUIGuiGridSpacer.setName("UIGuiGridSpacer");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUIGuiGridSpacer;
}
/**
 * Updates the property sheet icons when a new medium image is chosen for this resource type.
 */
public void propertyChange(PropertyChangeEvent evt) {
	// Only interested in changes that carry a new icon
	if (evt.getNewValue() instanceof TMIcon) {
		// Only a medium-size icon whose parent cid equals this resource type's cid is applied.
		TMIcon tmi = (TMIcon) evt.getNewValue();

		if (tmi.getImageSize().equals("MEDIUM") && 
			getResourceType().getCid().equals(tmi.getImageParentCID())) {
			// The notebook is cast to UINotebookResourceType to reach its property sheets; a null
			// or empty collection skips the update.
			Collection col = ((UINotebookResourceType) getNotebook()).
								getPropertySheets();
			UIPropertySheet ps;
			if (col != null && col.size() > 0) {
				for (Iterator it = col.iterator(); it.hasNext();) {
					// Each sheet is cast to UilPropertySheet to set the new icon.
					ps = (UIPropertySheet) it.next();
					((UilPropertySheet) ps).
						setIcon(tmi.getImageIcon());
				}
			}
		}
	}
}
}
