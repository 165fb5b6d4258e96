package com.syrerio.tbsm.ui.view;

import com.ibm.logging.IGate;
import com.syrerio.pfdk.uil.util.UilGridBagHelper;
import com.syrerio.tbsm.common.TMAttributes;
import com.syrerio.tbsm.common.TMCommonServices;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMCredentials;
import com.syrerio.tbsm.common.TMEnumeration;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMFeature;
import com.syrerio.tbsm.common.TMMethodResults;
import com.syrerio.tbsm.common.TMParameterValue;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.TMViewColumnNames;
import com.syrerio.tbsm.common.TMViewContent;
import com.syrerio.tbsm.common.TMViewContentListener;
import com.syrerio.tbsm.common.TMViewProperties;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.server.DBUserManager;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.external.IPsUIContext;
import com.syrerio.tbsm.ui.external.PsCloseVetoException;
import com.syrerio.tbsm.ui.external.PsHelpContribution;
import com.syrerio.tbsm.ui.external.PsInfoContribution;
import com.syrerio.tbsm.ui.external.PsMenuContribution;
import com.syrerio.tbsm.ui.external.PsStatusContribution;
import com.syrerio.tbsm.ui.external.PsTaskButtonContribution;
import com.syrerio.tbsm.ui.external.PsTitleContribution;
import com.syrerio.tbsm.ui.external.PsToolbarContribution;
import com.syrerio.tbsm.ui.problem.UIProblemChangeManager;
import com.syrerio.tbsm.ui.prop.UIOwnershipPanel;
import com.syrerio.tbsm.ui.table.UISFTable;
import com.syrerio.tbsm.ui.util.UIButtonPanel;
import com.syrerio.tbsm.ui.util.UICheckBox;
import com.syrerio.tbsm.ui.util.UICheckBoxOrLabelPanel;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;
import com.syrerio.tbsm.ui.util.UIGuiScaledImage;
import com.syrerio.tbsm.ui.util.UIImageLoader;
import com.syrerio.tbsm.ui.util.UILabeledComboBox;
import com.syrerio.tbsm.ui.util.UILabeledDisplayField;
import com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField;
import com.syrerio.tbsm.ui.util.UILabeledTextArea;
import com.syrerio.tbsm.ui.util.UILabeledTitlePanel;
import com.syrerio.tbsm.ui.util.UIUsersComboBox;
import com.syrerio.tbsm.ui.util.UIUtil;
import com.syrerio.tbsm.ui.util.UIWindowCoordinatesPreference;
import com.syrerio.tbsm.ui.wam.IPsFrameServices;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.rmi.RemoteException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

public class UINoteEditorPanel extends JPanel
implements MessageConstants, TMConstants, TMViewColumnNames, TMViewContentListener, IPsUIContext, UIViewSelectionListener, ActionListener{

	private static final String
		COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5724-C51\n(C) Copyright by Example Vendor Inc. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";

	private static final String
		CLASS_NAME = UINoteEditorPanel.class.getName();
		
	private static final String
		HEADERKEY_VIEWING_NOTES = "_EventsTableViewingNote" ,
		HEADERKEY_TAKING_OWNERSHIP = "_EventsTableTakingOwnership";

	private UIViewPane fEventsPane = null;
	private JPanel fOptionalPanel = null;
	// note type the optional panel is currently configured for
	private int fOptionalPanelTypeID = -1;
	//OK/Cancel buttons contribution
	private JButton fOKButton = null;
	private JButton fCancelButton = null;
	private JButton fHelpButton = null;
	//Background Image contribution
	private UIGuiScaledImage fGuiScaledImageTop = null;
	private UIGuiScaledImage fGuiScaledImageLeft = null;
	private Border fTextBorder = null;
	private UIBasicViewContainer fEventsContainer = null;
	private TMResource fNote = null;
	private String fAssignedToValue = null;
	private Dimension fPadSize = null;
	
	private TMEnumeration noteStatus_ = null;
	private TMEnumeration noteTypes_ = null;

	/**
	 * Status IDs 1 to 3 equal the status combo positions plus one, and NOTETYPE_OWNERSHIP is
	 * compared with enumeration values.
	 */
	private static int
		MAX_DESCRIPTION_LENGTH = 3900,
		NOTETYPE_OWNERSHIP = 1,
		NOTESTATUS_OPEN = 1,
		NOTESTATUS_CLOSED = 2,
		NOTESTATUS_SYSTEMCLOSED = 3;
	private static final String 
	    NOTESTATUS_CLOSED_STRING = "Closed",
	    NOTESTATUS_OPEN_STRING = "Open";

	private UILabeledTitlePanel ivjJPanel = null;
	private UILabeledComboBox ivjComboBoxAssignTo = null;
	private UILabeledComboBox ivjComboBoxStatus = null;
	private UILabeledComboBox ivjComboBoxType = null;
	private UILabeledDisplayField ivjDisplayFieldDateCreated = null;
	private UILabeledDisplayField ivjDisplayFieldDateUpdated = null;
	private UILabeledDisplayField ivjDisplayFieldProblemTicket = null;
	private UILabeledTextArea ivjTextAreaDescription = null;
	private UILabeledRestrictedTextField ivjTextFieldSubject = null;
	private JPanel ivjPanelOptional = null;
	private UILabeledTextArea ivjTextAreaResolution = null;
	// contributions
	private PsHelpContribution helpContribution_ = null;
	private PsTitleContribution titleContribution_ = null;
	private IPsFrameServices frameManager_ = null;
	private transient TMResource eventToOwn_ = null;
	private UICheckBox ivjCheckBoxCloseTicket = null;
	private UICheckBox ivjCheckBoxCreateTicket = null;
	private TMResource resource_ = null;
	private String createdProblemTicket_ = null;
	
	// whether a new note may be created as an "ownership note".
	// for an "ownership note", take ownership and support ticket creation.
	private boolean newNoteTypeIsOwnership_ = false;
	
	// set while the description text is being replaced programmatically,
	// to distinguish programmatic from user changes of the description.
	private boolean programmaticallyChangingDescription_ = false;
	
	// flag to indicate if the user has modified the contents of the description.
	private boolean userModifiedDescription_ = false;
	
	private UIButtonPanel buttonPanel_ = null;
	private UICheckBoxOrLabelPanel ivjUICheckBoxOrLabelPanel1 = null;

	private boolean noteInitiallyClosed_ = false;
	
	/**
	 * -1 means no ownership note id is pending for a ticket link.
	 */
	private Integer noteID_ = new Integer(-1);
	
	private boolean eventsAlreadyOwned_ = false;
	
	private void saveWindowPosition() {
		Window w = SwingUtilities.windowForComponent(this);
		// The window position is stored under this class name.
		UIWindowCoordinatesPreference.saveWindow(w, this.getClass().getName(), true);
	}

class DescriptionChangedListener implements javax.swing.event.DocumentListener
{
	public void changedUpdate(javax.swing.event.DocumentEvent newEvent) {
		// The first change made outside setDescriptionText marks the description as user-edited.
		// The flag is never cleared, so after that, selection changes no longer reload the
		// description.
		if(programmaticallyChangingDescription_ == true || userModifiedDescription_ == true)	{
			// do not flag as user modified
		}
		else	{
			userModifiedDescription_ = true;
		}
		// reflect proper OK button state
		setupButtons();
	}
	public void insertUpdate(javax.swing.event.DocumentEvent newEvent) {
		if(programmaticallyChangingDescription_ == true || userModifiedDescription_ == true)	{
			// do not flag as user modified
		}
		else	{
			userModifiedDescription_ = true;
		}
		// reflect proper OK button state
		setupButtons();
	}
	public void removeUpdate(javax.swing.event.DocumentEvent newEvent) {
		if(programmaticallyChangingDescription_ == true || userModifiedDescription_ == true)	{
			// do not flag as user modified
		}
		else	{
			userModifiedDescription_ = true;
		}
		// reflect proper OK button state
		setupButtons();
	}
}

/**
 * UINoteEditorPanel constructor with no parameters.
 */
public UINoteEditorPanel() {
	super();
	initialize();
}

/**
 * Creates a note window without a frame.
 */

public UINoteEditorPanel(TMResource newNote)
	throws TMException
{
	this(null,newNote,null,false);
}

/**
 * Creates a note window for the given resource.
 */

public UINoteEditorPanel(IPsFrameServices frameServices,
		TMResource newNote)
	throws TMException
{
	this(frameServices,newNote,null,false);
}

/**
 * Creates a note window for an existing note or for a resource.
 */

public UINoteEditorPanel(IPsFrameServices frameServices,
		TMResource newNote,
		TMResource forceSelection, 
		boolean newNoteTypeIsOwnership)
	throws TMException
{
	super();
	
	// These fields are assigned before initialize() because the lazy getters read them. A null
	// frame manager hides the fields, and newNoteTypeIsOwnership_ decides whether the ownership
	// type is offered.
	eventToOwn_ = forceSelection;
	frameManager_ = frameServices;
	resource_ = newNote;
	newNoteTypeIsOwnership_ = newNoteTypeIsOwnership;
	
	// A resource of class "NOTE" is an existing note: its creator becomes the root resource and
	// the table lists the note's events. Any other resource is the root itself, and the table
	// lists the events it can own. newNote must not be null, since getCid is called on it.
	if (newNote.getCid().equals("NOTE")){
		newNote.getAttributes().refresh();
		setNote(newNote);
		
		 String rootCID = newNote.getAttributes().getString("_CreatorCID");
		 int rootID = newNote.getAttributes().getInt("_CreatorObjID");
		 
		 resource_ = new TMResource(rootID,rootCID);
		 resource_.getAttributes().refresh();
		
		// list the events of this note
		TMViewProperties props = new TMViewProperties(resource_,"VMGetNoteEvents", null);
		// Parameter 0 of the view is the note id as a string, so note 42 gives "42".
		props.setParameter(0,String.valueOf(newNote.getId()));
		UIViewContent tempContent = new UIViewContent(props);
		tempContent.addViewContentListener(this);
		fEventsContainer = new UIBasicViewContainer(tempContent);
	}
	else{
		// list the events that can be owned
		TMViewProperties props = new TMViewProperties(resource_,"VMGetOwnableEvents", null);
		UIViewContent tempContent = new UIViewContent(props);
		tempContent.addViewContentListener(this);
		fEventsContainer = new UIBasicViewContainer(tempContent);
	}
	
	// This must come after fEventsContainer is set, because initData ends in refresh(), which
	// refreshes the view content.
	initialize();
}
/**
 * 
 * @param e ActionEvent 
 * 
 * We respond to the clicking of OK and Cancel here.
 */
public void actionPerformed(ActionEvent e) {
	
	String command = e.getActionCommand();
	
	if(((IGate) Loggers.Trace).isLogging())
		Loggers.Trace.entry(263296L, CLASS_NAME, "actionPerformed", "actionCommand: " + command);	
		
	//The user clicked OK, this will close the window
	try{	
		
		if (command.equals("s100")){
			
			// Do our business logic 
			boolean success = updateNote();
			
			// 	open or close problem ticket
						
			boolean ticketChoiceCreate = false;
			boolean ticketChoiceClose = false;
			
			// A disabled check box counts as unchecked even if it was left selected.
			if(getCheckBoxCreateTicket().isEnabled())
				ticketChoiceCreate = getCheckBoxCreateTicket().isSelected();
			
			if(getCheckBoxCloseTicket().isEnabled())
				ticketChoiceClose = getCheckBoxCloseTicket().isSelected();
							
			// Creating a ticket is skipped when CommitNote reported already-owned events. Creating
			// and closing exclude each other, and creating wins.
			if(success && ticketChoiceCreate && !eventsAlreadyOwned_)
				UIProblemChangeManager.showDialog(resource_, 1, null, this, null, null, null, null);
			else if(success && ticketChoiceClose){
				String problemTicket = getDisplayFieldProblemTicket().getText();
				UIProblemChangeManager.autoCloseProblemTicket(this, resource_, problemTicket);
			}
						
			if(success){		
				if (NOTETYPE_OWNERSHIP == this.getNoteTypeID()){
					// The link is made only for an ownership note that got a real id (not -1) and
					// a ticket set through setCreatedProblemTicket. Resetting both afterwards
					// keeps a later update from linking again.
					if(getCreatedProblemTicket() != null && !noteID_.equals(new Integer(-1))){
						linkNoteToProblemTicket(noteID_);
						// null these out so that this note can be updated 
						createdProblemTicket_ = null;
						noteID_ = new Integer(-1);
					}
				}
				
				// close the window
				saveWindowPosition();
				notifyClosed();
				frameManager_.uiCloseRequestedByUser(this);
			}
			// This is reset on every OK, so the next OK starts without the already-owned state.
			eventsAlreadyOwned_ =  false;   
		}
		else if (command.equals("s102")){
			//We only close this window
			saveWindowPosition();
			notifyClosed();
			frameManager_.uiCloseRequestedByUser(this);
		}
	}
	catch(TMException exc){
		UIMessageBox.showExceptionMessage(this,exc);
	}
}

/**
 * Updates internal state when a Note is closed. 
 */
protected void closeNote() throws TMException
{
	// save the resolution, if any, and set the status to closed
	
	if(hasNote()){
		String resolution = getTextAreaResolution().getText();
		// An empty resolution leaves any stored resolution untouched, while the status is written
		// as "Closed" in every case.
		if (resolution != null && resolution.length()>0){
			getNote().getAttributes().setValuePersistent("_Resolution",resolution);
		}
	
		getNote().getAttributes().setValuePersistent("_Status",NOTESTATUS_CLOSED_STRING);
	}
}
/**
 * Configure the optional panel depending on the Note type selected 
 */
protected void configureOptionalPanel()
{
	int newID = getNoteTypeID();

	// The panel is rebuilt only when the selected type changes, and the starting value of -1
	// forces the first build. Any type other than ownership leaves the panel empty.
	if (fOptionalPanelTypeID != newID) {
		
		// getPanelOptional calls this method while creating the panel, after assigning
		// ivjPanelOptional, so this call returns that panel instead of recursing.
		Container parent = getPanelOptional();
		
		parent.removeAll();
		
		UilGridBagHelper layout = createGridBagHelper(parent);

		// save space at bottom for resizing
		layout.setDefaultInsets(new Insets(0, 0, getPadSize().height/2, 0));

		switch (newID) {
			// ownership: display the events table
			case 1:
				
				// label on top of the table
				layout.addItem(new JLabel(TMServices.getTextBundle().getText("s370")));
				layout.nextRow();
				
				// put the table 
				JComponent pane = new JScrollPane(getEventsPane().getRootComponent());
				// The 100x100 preferred and minimum sizes keep the scrolled table visible when the
				// panel shrinks.
				pane.setPreferredSize(new Dimension(100, 100));
				pane.setMinimumSize(new Dimension(100, 100));
				layout.addItem(pane, 2, 1, 1.0, 1.0);
				layout.nextRow();
				
				// restore the table prefs
				restoreTablePrefs();
			
				break;

			// UNKNOWN
			default:
				// breaks out of switch
				break;
		}

		this.fOptionalPanelTypeID = newID;
		
		validate();

	}
}
protected void selectClearAlertsVisibility(){
	
	// The clear-alerts panel is hidden for every type but ownership.
	if (NOTETYPE_OWNERSHIP == getNoteTypeID()){
		// only display if allowed by Ownership configurations
		boolean visible = UIOwnershipPreferences.getOwnershipPreferences().isClearAlertsModifyAllowed();
		getUICheckBoxOrLabelPanel1().setVisible(visible);
	}
	else{
		getUICheckBoxOrLabelPanel1().setVisible(false);
	}	
}

protected void selectClearAlertsWidget(){
	
	// show the check box only if allowed and the note is not being closed, else the label
	boolean auth = UIOwnershipPreferences.getOwnershipPreferences().isClearAlertsModifyAllowed();
	// The check box is shown only when modifying clear alerts is allowed and the selected status
	// is not closed; otherwise the label is shown.
	boolean newState = (auth && getNoteStatusID() != NOTESTATUS_CLOSED );
	getUICheckBoxOrLabelPanel1().showCheckBox(newState);	 	 
}

/**
 * Converts a note type name to its display label, or null if unknown.
 */
public String convertNoteTypeSelection(String incomingString)
{
	String  retVal = null;
	if(incomingString != null){
		// The name is trimmed before lookup. A name unknown to the enumeration (negative value)
		// gives null, and updateTypeComboWithString then shows the raw name.
		int index = getNoteTypesEnumeration().getNameValue(incomingString.trim());
		
		if(index >= 0){
			retVal = getNoteTypesEnumeration().getLabel(index);
		}
	}
	return retVal;
}
/**
 * Create a GridBag layout for add.
 */
protected UilGridBagHelper createGridBagHelper(Container parent)
{
	UilGridBagHelper layout = new UilGridBagHelper(parent);

	// save space at bottom for resizing
	layout.setDefaultInsets(new Insets(0, 0, getPadSize().height/2, getPadSize().width));
	// want extra space to be at bottom, so set weight=0
	layout.setDefaultWeightx(0);
	layout.setDefaultWeighty(0);
	// fill by default
	layout.setDefaultFill(GridBagConstraints.BOTH);

	return layout;
}

/**
 * Creates the note in the TBSM database. Returns true on success 
 */
protected boolean createNote()
	throws TMException
{
	boolean success = true;
	
	if (NOTETYPE_OWNERSHIP == getNoteTypeID()){
		
		success = createOwnershipNote();
	}
	else
	{
		try
		{
			Object userid = this.getComboBoxAssignTo().getComboBox().getSelectedItem();
		
			// The positions of these 15 arguments are fixed by CreateNote. Type and status are
			// sent as enumeration names, not display labels, and the root id and class come from
			// the view's root resource.
			Object[] args = new Object[] {
					 "",
					 null,
					 null,
					 null,
					 null,
					 userid,
					 getNoteTypesEnumeration().getValueName(getNoteTypeID()), // type
					 getNoteStatusEnumeration().getValueName(getNoteStatusID()), // status
					 "",
					 getTextFieldSubject().getText(), //subject
					 getTextAreaDescription().getText(), //body
					 getDisplayFieldProblemTicket().getText(), 
					 new Integer(getViewContent().getRootResource().getId()),
					 getViewContent().getRootResource().getCid(),
					 new Integer(0)			   
			 };				
							
			TMMethodResults result = TMServices.getServices().getDBAccess().invokeMethod("CreateNote", getViewContent().getRootResource().getKey(), args);
							
			TMParameterValue[] results = result.getResults();
			if (result.getError() == null && results != null)
			{
					// the note id is the second result
			try
			{
				String noteID = "";
				// The new id is the second result. If it is missing, noteID stays "" and new
				// Integer("") throws NumberFormatException, which is reported as the message key
				// below.
				if(results.length > 1 && results[1] != null)
					 noteID = String.valueOf(results[1].getValue());
				Integer noteid = new Integer(noteID);
	
				setNote(new TMResource(noteid, "NOTE"));	
			
				// A note created closed is refreshed and then closed, so the resolution and the
				// "Closed" status are written as separate persistent updates after creation.
				if (getNoteStatusID() == NOTESTATUS_CLOSED){
					// when the note is created in a closed state
					// we set the resolution.
					getNote().getAttributes().refresh();
					closeNote();
				}
				
				if(((IGate) Loggers.Trace).isLogging())
					Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "createNote", "created note id="+ noteid);
				
			}
			catch(NumberFormatException e){
				throw new TMException(e, "GTMJC0514E");
			}
		}
		else	{
			throw new TMException(result.getError(), "GTMJC0514E");
		}
	}
	catch (RemoteException e)
	{
		throw new TMException(e, "GTMJC0511E",
			 TMServices.getServices().getServerHostName());
	}
}
// Notes that are not ownership notes return true unless an exception is thrown.
return success;
}
protected boolean createOwnershipNote()
throws TMException
{ 
	try {
		
		boolean success = true;
		
		// Validation is needed only when the assignee is neither the logged-on user (compared
		// ignoring case) nor the entry the assign-to combo may hold at index 0.
		if ( !TMServices.getServices().getCredentials().getUserid().
				equalsIgnoreCase((String)getComboBoxAssignTo().getComboBox().getSelectedItem()) &&
				
				!((String)getComboBoxAssignTo().getComboBox().getSelectedItem()).equals(TMServices.getTextBundle().getText("s375"))){
			success = validateNoteTransfer(getViewContent().getRootResource(),(String)getComboBoxAssignTo().getComboBox().getSelectedItem());
			
			if(success == false)
			{  
			   // An assignee that fails validation can still be accepted by answering yes.
			   // Answering no resets the combo to the logged-on user, and nothing is created.
			   if(UIMessageBox.showConfirmMessageYesNo(this, "GTMJC6220W", TMServices.getTextBundle().getText("GTMJC6220W")) == JOptionPane.YES_OPTION)
			   {
					 success = true;
			   }
			   else
			   {
					 this.updateComboWithString(this.getComboBoxAssignTo().getComboBox(), TMServices.getServices().getCredentials().getUserid());
			   }
			}
		}	
		
		if(!success)
			return success;
		
		Integer newID = null;	
		Object[] args = null;
		
		// OpenNote takes no arguments, and position 0 of its result is the new note id.
		TMMethodResults result = TMServices.getServices().getDBAccess().invokeMethod("OpenNote", getViewContent().getRootResource().getKey(), args);
		if (result.getError() == null)
		{
			try{
					
				newID = new Integer(String.valueOf(result.getPositionValue(0)));
			
				if(((IGate) Loggers.Trace).isLogging())
					Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "createOwnershipNote", "created note id="+ newID);
			
			}
			catch(NumberFormatException e)
			{
				throw new TMException(e, "GTMJC0514E");
			}
			
			// take ownership of all the selected events
			Iterator iter = null;
			// default to take ownership of all the events in the pane
			// if the user did not explicitly select any events.
			if(getSelectedEvents().isEmpty() == true){
				// With no explicit selection, every event in the table is taken. The cast requires
				// the pane to be the UIDetailsView that getEventsPane creates.
				iter = ((UIDetailsView)this.getEventsPane()).getAllResources().iterator();
			}
			else{
				// at least one is selected
				iter = getSelectedEvents().iterator();
			}
			while(iter.hasNext())
			{
					TMResource event = (TMResource)iter.next();
					// There is one TakeOwnership call per event, passing the note id, event class,
					// event id and a fixed 1. The first error throws, so the remaining events are
					// not processed and CommitNote is not called.
					args = new Object[] { newID,
					event.getCid(),
					new Integer(event.getId()),
					new Integer(1)				   
				};	
			
				result = TMServices.getServices().getDBAccess().invokeMethod("TakeOwnership", getViewContent().getRootResource().getKey(), args);
			
				if (result.getError() != null)
				{
					throw new TMException(result.getError(), "GTMJC0514E");
				}
				else if(((IGate) Loggers.Trace).isLogging())
					Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "createOwnershipNote", "took ownership of event id="+ event.getKey());
			}
	
			int clearAlertsFlag = 0;
			if (this.getUICheckBoxOrLabelPanel1().isSelected())
				clearAlertsFlag = 1;
			
			// CommitNote receives the assignee, subject, body and ticket text from the form. A
			// closed status is applied afterwards through closeNote.
			args = new Object[] { newID, 
					getComboBoxAssignTo().getComboBox().getSelectedItem(),
					getTextFieldSubject().getText(), 
					getTextAreaDescription().getText(), 
					getDisplayFieldProblemTicket().getText(), 
					new Integer(0),
					new Integer(0),	
					new Integer(clearAlertsFlag)
				};	
		
			result = TMServices.getServices().getDBAccess().invokeMethod("CommitNote", getViewContent().getRootResource().getKey(), args);
			if (result.getError() == null)
			{
				TMParameterValue[] endResults =  result.getResults();
				
				String val = null;
				Integer count = null;
				
				// the first output value after position 0 is the count
				// of events that were already owned
				
				for(int i = 0; i < endResults.length && count == null; i++){
					
					// The first output value after position 0 is parsed as the count of events
					// already owned, and the loop stops once it is found. For example, an output
					// at position 2 holding "3" gives a count of 3; position 0 is skipped even
					// when it is an output.
					TMParameterValue p = endResults[i];
					
					if (p != null && p.isOutput() && i > 0){
						val = p.getValue().toString();
						count = new Integer(val);
					}
				}
				    
				// A positive count shows a message and blocks ticket creation in actionPerformed.
				if(count != null && count.intValue() > 0){
					// We found at least one event already 
					// owned.
					
					String message = TMServices.getTextBundle().getText("s181", count.toString());
					UIMessageBox.showMessage(this,message,JOptionPane.INFORMATION_MESSAGE);
					eventsAlreadyOwned_ = true;
				}  
				setNote(new TMResource(newID, "NOTE"));		 
				  
				if (getNoteStatusID() == NOTESTATUS_CLOSED){
					// when the note is created in a closed state
					// we set the resolution.
					getNote().getAttributes().refresh();
					closeNote();
				}	  
					  
				if(((IGate) Loggers.Trace).isLogging())
					Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "createOwnershipNote", "committed note id="+ newID);
					  		
					// noteID_ lets actionPerformed link a created ticket to this note.
					noteID_= newID;
			}
			else{
			   throw new TMException(result.getError(), "GTMJC0514E");
			}
		}
		else{
			throw new TMException(result.getError(), "GTMJC0514E");
		}
	}
	catch (RemoteException e)
	{
		throw new TMException(e, "GTMJC0511E",
				TMServices.getServices().getServerHostName());
	}
	
	// This is reached only after a successful commit; the only false result is the refused
	// transfer above.
	return true;
}

  private static void getBuilderData() {
  }

  /**
   * Accessor for the cancel button
   * @see #getOKButton
   */
  protected JButton getCancelButton() {
	  if (fCancelButton == null) {
		  fCancelButton = new JButton(TMServices.getTextBundle().getText("s102"));
		  fCancelButton.setActionCommand("s102");
		  fCancelButton.addActionListener(this);
	  }
	  return fCancelButton;
  }
  /** 
   * Return the CheckBoxCloseTicket property value.
   * @return com.syrerio.tbsm.ui.util.UICheckBox
   */
  private UICheckBox getCheckBoxCloseTicket() {
	  if (ivjCheckBoxCloseTicket == null) {
		  try {
			  ivjCheckBoxCloseTicket = new UICheckBox();
			  ivjCheckBoxCloseTicket.setName("CheckBoxCloseTicket");
			  ivjCheckBoxCloseTicket.setText("I18N:UINoteEditorPanel_CloseTicket=Close problem ticket");
			  // Hide the ticket fields if we are viewing this without a frame wrapper
			  if(this.frameManager_ == null){
				  getCheckBoxCloseTicket().setVisible(false);
			  }
		  } catch (java.lang.Throwable ivjExc) {
			  handleException(ivjExc);
		  }
	  }
	  return ivjCheckBoxCloseTicket;
  }
  /**
   * Return the CheckBoxCreateTicket property value.
   * @return com.syrerio.tbsm.ui.util.UICheckBox
   */
  private UICheckBox getCheckBoxCreateTicket() {
	  if (ivjCheckBoxCreateTicket == null) {
		  try {
			  ivjCheckBoxCreateTicket = new UICheckBox();
			  ivjCheckBoxCreateTicket.setName("CheckBoxCreateTicket");
				ivjCheckBoxCreateTicket.setText("I18N:UINoteEditorPanel_CreateTicket=Create problem ticket");
			  // Hide the ticket fields if we are viewing this without a frame wrapper
			  if(this.frameManager_ == null){
				  getCheckBoxCreateTicket().setVisible(false);
			  }
		  } catch (java.lang.Throwable ivjExc) {
			  handleException(ivjExc);
		  }
	  }
	  return ivjCheckBoxCreateTicket;
	 }
	/**
	 * Return the ComboBoxAssignTo property value.
	 * @return com.syrerio.tbsm.ui.util.UILabeledComboBox
	 */
	private UILabeledComboBox getComboBoxAssignTo() {
		if (ivjComboBoxAssignTo == null) {
			try {
				ivjComboBoxAssignTo = new UIUsersComboBox();
				ivjComboBoxAssignTo.setName("ComboBoxAssignTo");
				ivjComboBoxAssignTo.setLabelText("I18N:UINoteEditorPanel_Assigned=Assign to");

				// The index-0 entry is inserted only for an existing note, an administrator, and
				// when the exclude feature is off. It is inserted before the current user is
				// selected.
				ivjComboBoxAssignTo.getComboBox().setModel(TMServices.getServices().getUsersComboBoxModel());
				
				// filter out the '(unassigned)' option in the ComboBox unless it's turned on...

				if(  ( ! TMFeature.isExcludeUnassignedTransfereeEnabled() )
						&& hasNote() 
							&& TMServices.getServices().getCredentials().isAdministrator() )
					getComboBoxAssignTo().getComboBox().insertItemAt(TMServices.getTextBundle().getText("s375"),0);
								
				// select the current user by default
				TMServices.getServices().selectCurrentUser(getComboBoxAssignTo().getComboBox().getModel());
				
				//  We should hide some of the buttons if we are viewing this without a frame wrapper
				if(this.frameManager_ == null){	
					getComboBoxAssignTo().setVisible(false);
				}	
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjComboBoxAssignTo;
	}
	/**
	 * Return the ComboBoxStatus property value.
	 * @return com.syrerio.tbsm.ui.util.UILabeledComboBox
	 */
	private UILabeledComboBox getComboBoxStatus()
	{
		if (ivjComboBoxStatus == null) {
			try {
				ivjComboBoxStatus = new UILabeledComboBox();
				ivjComboBoxStatus.setName("ComboBoxStatus");
				ivjComboBoxStatus.setLabelText("I18N:UINoteEditorPanel_NoteStatus=Status");

	 			// add the Status strings to the combobox
				Iterator iter = getNoteStatusEnumeration().getLabels().iterator();
				while(iter.hasNext())
					ivjComboBoxStatus.getComboBox().addItem(iter.next());

				// remove the system closed status if it is a new entry or if it is open
				String status= "";
				if (hasNote()){
					status=getNote().getAttributes().getString("_Status").trim();
				}

				// A new note (status "") or an open note drops the third entry, so only open and
				// closed can be picked. Removing index NOTESTATUS_SYSTEMCLOSED-1, which is 2,
				// leaves the remaining indexes matching getNoteStatusID. The item count check
				// avoids removing past the end when fewer than three labels exist.
				if (("".equals(status) || NOTESTATUS_OPEN_STRING.equals(status)) &&
					 ivjComboBoxStatus.getComboBox().getItemCount() >= NOTESTATUS_SYSTEMCLOSED){
					//Remove the item
					ivjComboBoxStatus.getComboBox().removeItemAt(NOTESTATUS_SYSTEMCLOSED-1);
				}
				// Hide the ticket fields if we are viewing this without a frame wrapper
				if(this.frameManager_ == null){	
					getComboBoxStatus().setVisible(false);
				}	
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjComboBoxStatus;
	}
	 /**
	 * Return the ComboBoxType property value.
	 * @return com.syrerio.tbsm.ui.util.UILabeledComboBox
	 */
	private UILabeledComboBox getComboBoxType()
	{
		if (ivjComboBoxType == null) {
			try {
				ivjComboBoxType = new UILabeledComboBox();
				ivjComboBoxType.setName("ComboBoxType");
				ivjComboBoxType.setLabelText("I18N:UINoteEditorPanel_NoteType=Type");

	 			// add the type strings to the combobox
				Collection types = getNoteTypesEnumeration().getLabels();
				// a new note may only be of type OWNERSHIP when this was requested
				if(!hasNote() && !newNoteTypeIsOwnership_){
					String ownershipLabel = getNoteTypesEnumeration().getLabel(this.NOTETYPE_OWNERSHIP);
					if(ownershipLabel != null){
							types.remove(ownershipLabel);
					}
				}
				Iterator iter = types.iterator();
				while(iter.hasNext())
					ivjComboBoxType.getComboBox().addItem(iter.next());

	 			// default to the last note type
				int index = ivjComboBoxType.getComboBox().getItemCount() - 1;
				if(index >= 0)
					ivjComboBoxType.getComboBox().setSelectedIndex(index);
										
				//  We should hide some of the buttons if we are viewing this without a frame wrapper
				if(this.frameManager_ == null){	
					getComboBoxType().setVisible(false);
				}	
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjComboBoxType;
	}
	
	/**
	 * @return String
	 */
	public String getCreatedProblemTicket() {
		return createdProblemTicket_;
	}

/**
 * Returns the OK button if enabled, else the cancel button.
 * @return javax.swing.JButton
 */
public JButton getDefaultButton() {
	return (getOKButton().isEnabled()) ? getOKButton() : getCancelButton();
}
/**
 * Returns the detailed description of the first event in the events pane,
 * to be copied to the 'Description' box of a new note.
 */
protected String getDescriptionOfFirstEvent()
{
	String description = "";

		if (getEventsPane() instanceof UIDetailsView){
				Collection resources = ((UIDetailsView)getEventsPane()).getAllResources();
				if (resources != null)
				{
					Iterator iter = resources.iterator();
					if (iter.hasNext()){
						TMResource first = (TMResource) iter.next();
						first.getAttributes().refresh();
						description = first.getAttributes().getString("description");
						
					}
				}
			}
	return description;
}
/**
 * Returns the text of the note description.
 */
 public String getDescriptionText()
 {
	 return getTextAreaDescription().getText();
 }
/**
 * Return the DisplayFieldDateCreated property value.
 * @return com.syrerio.tbsm.ui.util.UILabeledDisplayField
 */
private UILabeledDisplayField getDisplayFieldDateCreated() {
	if (ivjDisplayFieldDateCreated == null) {
		try {
			ivjDisplayFieldDateCreated = new UILabeledDisplayField();
			ivjDisplayFieldDateCreated.setName("DisplayFieldDateCreated");
			ivjDisplayFieldDateCreated.setLabelText("I18N:UINoteEditorPanel_Created=Date created");
			ivjDisplayFieldDateCreated.setText(TMServices.getTextBundle().getText("s371"));
			// Hide the ticket fields if we are viewing this without a frame wrapper
			if(this.frameManager_ == null){	
				getDisplayFieldDateCreated().setVisible(false);
			}	
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDisplayFieldDateCreated;
}
/**
 * Return the DisplayFieldDateUpdated property value.
 * @return com.syrerio.tbsm.ui.util.UILabeledDisplayField
 */
private UILabeledDisplayField getDisplayFieldDateUpdated() {
	if (ivjDisplayFieldDateUpdated == null) {
		try {
			ivjDisplayFieldDateUpdated = new UILabeledDisplayField();
			ivjDisplayFieldDateUpdated.setName("DisplayFieldDateUpdated");
			ivjDisplayFieldDateUpdated.setLabelText("I18N:UINoteEditorPanel_Updated=Last update");
			ivjDisplayFieldDateUpdated.setText(TMServices.getTextBundle().getText("s371"));
			// Hide the ticket fields if we are viewing this without a frame wrapper
			if(this.frameManager_ == null){	
				getDisplayFieldDateUpdated().setVisible(false);
			}	
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDisplayFieldDateUpdated;
}
/**
 * Return the DisplayFieldProblemTicket property value.
 * @return com.syrerio.tbsm.ui.util.UILabeledDisplayField
 */
private UILabeledDisplayField getDisplayFieldProblemTicket() {
	if (ivjDisplayFieldProblemTicket == null) {
		try {
			ivjDisplayFieldProblemTicket = new UILabeledDisplayField();
			ivjDisplayFieldProblemTicket.setName("DisplayFieldProblemTicket");
			ivjDisplayFieldProblemTicket.setLabelText("I18N:UINoteEditorPanel_ProblemTicket=Problem ticket");
			ivjDisplayFieldProblemTicket.setText(" ");
			// Hide the ticket fields if we are viewing this without a frame wrapper
			if(this.frameManager_ == null){	
				getDisplayFieldProblemTicket().setVisible(false);
			}
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDisplayFieldProblemTicket;
}

/**
	Get the events pane ( containment table )
 */
protected UIViewPane getEventsPane()
{
	// The pane is created once and stored in the container. Later calls return the same view, with
	// multiple selection on and this panel as its selection listener.
	UIViewPane _p = this.fEventsContainer.getViewPane();
	
	if (_p == null){
		_p = new UIDetailsView(this.fEventsContainer);
		this.fEventsContainer.setViewPane( _p );
		((UIDetailsView)_p).setMultipleSelectionMode(true);
		((UIDetailsView)_p).addViewSelectionListener(this);	
	}
	
	return _p;
}


/**
 * Used for access to the focus to correctly implement wait cursor
 * for JFrames
 */
public JComponent getFirstFocusableComponent() {
	return (getOKButton().isEnabled()) ? getOKButton() : getCancelButton();
}
	
/**
 * Accessor for the instance of GuiScaledImage
 */
private UIGuiScaledImage getGuiScaledImageLeft()
{
	if (fGuiScaledImageLeft == null) {
		fGuiScaledImageLeft = new UIGuiScaledImage();
		fGuiScaledImageLeft.setImage(UIImageLoader.getImageIcon("banner_cluster_left.gif"));
	}
	
	return fGuiScaledImageLeft;
}

/**
 * Accessor for the instance of GuiScaledImage
 */
private UIGuiScaledImage getGuiScaledImageTop()
{
	if (fGuiScaledImageTop == null) {
		fGuiScaledImageTop = new UIGuiScaledImage();
		// The left image is created first and linked as the partner of the top image.
		fGuiScaledImageTop.setBrotherScaledImage(getGuiScaledImageLeft());
		fGuiScaledImageTop.setImage(UIImageLoader.getImageIcon("banner_cluster_right.gif"));
	}
	
	return fGuiScaledImageTop;
}
/**
 * Returns the help contribution for this panel.
 * @return com.syrerio.tbsm.ui.external.PsHelpContribution
 */
public PsHelpContribution getHelpContribution() {
	if (helpContribution_ == null){
		helpContribution_ = new PsHelpContribution("tbs_dlg_" + CLASS_NAME);
	}
	return helpContribution_;
}
/**
 * No info contribution.
 * @return com.syrerio.tbsm.ui.external.PsInfoContribution
 */
public PsInfoContribution getInfoContribution() {
   return null;
}

/**
 * Returns this panel as the component
 */
public JComponent getJComponent()
{
	return this;
}
	
private UILabeledTitlePanel getJPanel() {
	if (ivjJPanel == null) {
		try {
			ivjJPanel = new UILabeledTitlePanel();
			ivjJPanel.setName("JPanel");
			ivjJPanel.setLayout(new GridBagLayout());
			ivjJPanel.setTitle("I18N:UINoteEditorPanel_Information=Note Information");
			java.awt.GridBagConstraints constraintsDisplayFieldDateCreated = new java.awt.GridBagConstraints();
			constraintsDisplayFieldDateCreated.gridx = 0; constraintsDisplayFieldDateCreated.gridy = 1;
			constraintsDisplayFieldDateCreated.fill = java.awt.GridBagConstraints.BOTH;
			constraintsDisplayFieldDateCreated.weightx = 1.0;
			constraintsDisplayFieldDateCreated.insets = new java.awt.Insets(4, 4, 4, 4);
			getJPanel().add(getDisplayFieldDateCreated(), constraintsDisplayFieldDateCreated);

			java.awt.GridBagConstraints constraintsDisplayFieldDateUpdated = new java.awt.GridBagConstraints();
			constraintsDisplayFieldDateUpdated.gridx = 1; constraintsDisplayFieldDateUpdated.gridy = 1;
			constraintsDisplayFieldDateUpdated.fill = java.awt.GridBagConstraints.BOTH;
			constraintsDisplayFieldDateUpdated.weightx = 1.0;
			constraintsDisplayFieldDateUpdated.insets = new java.awt.Insets(4, 4, 4, 4);
			getJPanel().add(getDisplayFieldDateUpdated(), constraintsDisplayFieldDateUpdated);


			java.awt.GridBagConstraints constraintsDisplayFieldProblemTicket = new java.awt.GridBagConstraints();
			constraintsDisplayFieldProblemTicket.gridx = 2; constraintsDisplayFieldProblemTicket.gridy = 1;
			constraintsDisplayFieldProblemTicket.fill = java.awt.GridBagConstraints.BOTH;
			constraintsDisplayFieldProblemTicket.weightx = 1.0;
			constraintsDisplayFieldProblemTicket.insets = new java.awt.Insets(4, 4, 4, 4);
			getJPanel().add(getDisplayFieldProblemTicket(), constraintsDisplayFieldProblemTicket);


			java.awt.GridBagConstraints constraintsTextFieldSubject = new java.awt.GridBagConstraints();
			constraintsTextFieldSubject.gridx = 0; constraintsTextFieldSubject.gridy = 2;
			constraintsTextFieldSubject.gridwidth = 2;
			constraintsTextFieldSubject.gridheight = 2;
			constraintsTextFieldSubject.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsTextFieldSubject.anchor = java.awt.GridBagConstraints.NORTH;
			constraintsTextFieldSubject.weightx = 1.0;
			constraintsTextFieldSubject.insets = new java.awt.Insets(4, 4, 4, 4);
			getJPanel().add(getTextFieldSubject(), constraintsTextFieldSubject);

			java.awt.GridBagConstraints constraintsTextAreaDescription = new java.awt.GridBagConstraints();
			constraintsTextAreaDescription.gridx = 0; constraintsTextAreaDescription.gridy = 4;
			constraintsTextAreaDescription.gridwidth = 3;
			constraintsTextAreaDescription.fill = java.awt.GridBagConstraints.BOTH;
			constraintsTextAreaDescription.weightx = 1.0;
			constraintsTextAreaDescription.weighty = 0.25;
			constraintsTextAreaDescription.insets = new java.awt.Insets(4, 4, 4, 4);
			getJPanel().add(getTextAreaDescription(), constraintsTextAreaDescription);

			java.awt.GridBagConstraints constraintsComboBoxType = new java.awt.GridBagConstraints();
			constraintsComboBoxType.gridx = 0;
			constraintsComboBoxType.gridy = 0;
			constraintsComboBoxType.fill = java.awt.GridBagConstraints.BOTH;
			constraintsComboBoxType.weightx = 1.0;
			constraintsComboBoxType.insets = new java.awt.Insets(4, 4, 4, 4);
			getJPanel().add(getComboBoxType(), constraintsComboBoxType);

			java.awt.GridBagConstraints constraintsComboBoxAssignTo = new java.awt.GridBagConstraints();
			constraintsComboBoxAssignTo.gridx = 1;
			constraintsComboBoxAssignTo.gridy = 0;
			constraintsComboBoxAssignTo.fill = java.awt.GridBagConstraints.BOTH;
			constraintsComboBoxAssignTo.weightx = 1.0;
			constraintsComboBoxAssignTo.insets = new java.awt.Insets(4, 4, 4, 4);
			getJPanel().add(getComboBoxAssignTo(), constraintsComboBoxAssignTo);

			java.awt.GridBagConstraints constraintsComboBoxStatus = new java.awt.GridBagConstraints();
			constraintsComboBoxStatus.gridx = 2;
			constraintsComboBoxStatus.gridy = 0;
			constraintsComboBoxStatus.fill = java.awt.GridBagConstraints.BOTH;
			constraintsComboBoxStatus.weightx = 1.0;
			constraintsComboBoxStatus.insets = new java.awt.Insets(4, 4, 4, 4);
			getJPanel().add(getComboBoxStatus(), constraintsComboBoxStatus);

			java.awt.GridBagConstraints constraintsPanelOptional = new java.awt.GridBagConstraints();
			constraintsPanelOptional.gridx = 0; constraintsPanelOptional.gridy = 6;
			constraintsPanelOptional.gridwidth = 3;
			constraintsPanelOptional.fill = java.awt.GridBagConstraints.BOTH;
			constraintsPanelOptional.weightx = 1.0;
			constraintsPanelOptional.weighty = 4.0;
			constraintsPanelOptional.insets = new java.awt.Insets(4, 4, 4, 4);
			getJPanel().add(getPanelOptional(), constraintsPanelOptional);

			java.awt.GridBagConstraints constraintsResolution = new java.awt.GridBagConstraints();
			constraintsResolution.gridx = 0; constraintsResolution.gridy = 5;
			constraintsResolution.gridwidth = 3;
			constraintsResolution.fill = java.awt.GridBagConstraints.BOTH;
			constraintsResolution.weightx = 1.0;
			constraintsResolution.weighty = 0.25;
			constraintsResolution.insets = new java.awt.Insets(4, 4, 4, 4);
			getJPanel().add(getTextAreaResolution(), constraintsResolution);
			
			java.awt.GridBagConstraints constraintsCreateTicket = new java.awt.GridBagConstraints();
			constraintsCreateTicket.gridx = 2;
			constraintsCreateTicket.gridy = 2;
			constraintsCreateTicket.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsCreateTicket.weightx = 0.5;
			constraintsCreateTicket.insets = new java.awt.Insets(1, 4, 1, 4);
			getJPanel().add(getCheckBoxCreateTicket(), constraintsCreateTicket);
			
			java.awt.GridBagConstraints constraintsCloseTicket = new java.awt.GridBagConstraints();
			constraintsCloseTicket.gridx = 2;
			constraintsCloseTicket.gridy = 3;
			constraintsCloseTicket.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsCloseTicket.weightx = 0.5;
			constraintsCloseTicket.insets = new java.awt.Insets(1, 4, 1, 4);
			getJPanel().add(getCheckBoxCloseTicket(), constraintsCloseTicket);


			java.awt.GridBagConstraints constraintsCheckBoxPanel = new java.awt.GridBagConstraints();
			constraintsCheckBoxPanel.gridx = 0; constraintsCheckBoxPanel.gridy = 7;
			constraintsCheckBoxPanel.gridwidth = 3;
			constraintsCheckBoxPanel.weightx = 1.0;
			constraintsCheckBoxPanel.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsCheckBoxPanel.insets = new java.awt.Insets(4, 4, 4, 4);
			getJPanel().add(getUICheckBoxOrLabelPanel1(), constraintsCheckBoxPanel);


		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanel;
}
/**
 * No menu contribution.
 * @return com.syrerio.tbsm.ui.external.PsMenuContribution
 */
public PsMenuContribution getMenuContribution() {
	return null;
}
/**
 *	@return TMResource
 */
protected TMResource getNote() {
	return fNote;
}
/**
 * This returns the TMEnumeration for the status, to decouple
 * the status values from their labels.
 */
private TMEnumeration getNoteStatusEnumeration()
{
	if (noteStatus_ == null){
		noteStatus_ = TMEnumeration.getEnumeration("NoteStatus");
	}
	return noteStatus_;
}
/**
 * Returns the 1-based ID of the selected status, or -1 if none is selected.
 */
public int getNoteStatusID()
{
	// The status ID is the combo index plus one, so the combo items must stay in enumeration
	// order. Index 0 gives 1 (open), index 1 gives 2 (closed), index 2 gives 3 (system closed),
	// and no selection (-1) is returned unchanged.
	int noteStatus = getComboBoxStatus().getComboBox().getSelectedIndex();
	if (noteStatus >= 0){
		noteStatus++;
	}
	return noteStatus;
}
/**
 * Returns the ID of the selected type, or -1 if no type is selected.
 */
public int getNoteTypeID()
{
	int noteType = -1;

	// The selected label is converted back to its enumeration value, and -1 means nothing is
	// selected.
	String selectedType = (String)getComboBoxType().getComboBox().getSelectedItem();
	
	if(selectedType!= null){
		noteType = getNoteTypesEnumeration().getValueWithLabel(selectedType);
	}
	
	return noteType;
}
/**
 * This returns the TMEnumeration for the note types, to decouple
 * the type values from their labels.
 */
private TMEnumeration getNoteTypesEnumeration()
{
	if (noteTypes_ == null)
		noteTypes_ = TMEnumeration.getEnumeration("NoteTypes");
		
	return noteTypes_;
}
/**
 * Get the button used for OK multiple locations
 * @see #getCancelButton()
 */
protected JButton getOKButton() {
	if (fOKButton == null) {
		fOKButton = new JButton(TMServices.getTextBundle().getText("s100"));
		fOKButton.setActionCommand("s100");
		fOKButton.addActionListener(this);
	}
	return fOKButton;
}
/**
 * the spacer.
 */
protected Dimension getPadSize()
{
	// The pad size is computed once from the spacer's minimum size and reused by all layouts.
	if (fPadSize == null){
		UIGuiGridSpacer spacer = new UIGuiGridSpacer();
		fPadSize = spacer.getMinimumSize();
	}
	return fPadSize;
}
/**
 * Return the PanelOptional property value.
 * @return javax.swing.JPanel
 */
private JPanel getPanelOptional()
{
	if (ivjPanelOptional == null) {
		try {
			// ivjPanelOptional must be assigned before configureOptionalPanel runs, because that
			// method reads it back through this getter.
			ivjPanelOptional = new JPanel();
			ivjPanelOptional.setName("PanelOptional");
			ivjPanelOptional.setLayout(new GridBagLayout());
			
			configureOptionalPanel();
			
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanelOptional;
}
/**
	Get the collection of selected events from the table.
 */
 protected Collection getSelectedEvents()
 {
	Collection events = null;
	
	// A UIDetailsView returns its own collection; for other panes the selection is copied into a
	// new ArrayList.
	if (this.getEventsPane() instanceof UIDetailsView){
		events = ((UIDetailsView)getEventsPane()).getSelectedResources();
	}
	else{
		events = new ArrayList();
		events.addAll(this.getEventsPane().getSelectedResources());	
	}
	return events;
 }
 /**
  * No status contribution.
  * @return com.syrerio.tbsm.ui.external.PsStatusContribution
  */
 public PsStatusContribution getStatusContribution() {
	 return null;
 }
 
 /**
  * No task button contribution.
  * @return com.syrerio.tbsm.ui.external.PsTaskButtonContribution
  */
 public PsTaskButtonContribution getTaskButtonContribution() {
	 return null;
 }
 	/**
	 * Return the TextAreaDescription property value.
	 * @return com.syrerio.tbsm.ui.util.UILabeledTextArea
	 */
	private UILabeledTextArea getTextAreaDescription() {
		if (ivjTextAreaDescription == null) {
			try {
				ivjTextAreaDescription = new UILabeledTextArea();
				ivjTextAreaDescription.setName("TextAreaDescription");
				ivjTextAreaDescription.setLabelText("I18N:UINoteEditorPanel_NoteDescription=Description");
				ivjTextAreaDescription.setRequired(false);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTextAreaDescription;
	}
	/**
	 * Return the TextAreaResolution property value.
	 * @return com.syrerio.tbsm.ui.util.UILabeledTextArea
	 */
	private UILabeledTextArea getTextAreaResolution() {
		if (ivjTextAreaResolution == null) {
			try {
				ivjTextAreaResolution = new UILabeledTextArea();
				ivjTextAreaResolution.setName("TextAreaResolution");
				ivjTextAreaResolution.setLabelText("I18N:UINoteEditorPanel_NoteResolution=Resolution");
				ivjTextAreaResolution.setRequired(false);

			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTextAreaResolution;
	}
	/**
	 * Return the TextFieldSubject property value.
	 * @return com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField
	 */
	private UILabeledRestrictedTextField getTextFieldSubject() {
		if (ivjTextFieldSubject == null) {
			try {
				ivjTextFieldSubject = new UILabeledRestrictedTextField();
				ivjTextFieldSubject.setName("TextFieldSubject");
				ivjTextFieldSubject.setLabelText("I18N:UINoteEditorPanel_NoteSubject=Subject");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTextFieldSubject;
	}
/**
 * Returns the title contribution, named after the root resource.
 * @return com.syrerio.tbsm.ui.external.PsTitleContribution
 */
public PsTitleContribution getTitleContribution() {
	if (titleContribution_ == null){
		titleContribution_ = new PsTitleContribution(TMServices.getTextBundle().getText("s372", this.getViewContent().getRootResource().getName()));
	}
	return titleContribution_;
}
/**
 * No toolbar contribution.
 */
public PsToolbarContribution getToolbarContribution() {
	return null;
}
/**
 * Return the ViewContent
 * @return UIViewContent
 */
protected UIViewContent getViewContent() {
	return fEventsContainer.getViewContent();
}

private void handleException(Throwable exception) {
	TMExceptionHandler.getDefaultHandler().handleException(exception, " Error in UINoteEditorPanel" );
}
/**
 * Returns true if model exists
 */
protected boolean hasNote() {
	return (getNote() != null);
}
/**
 * Initialize data that can't be initialized by visual wizard
 */
private void initData() {
	
	// to set up the OK/Cancel buttons
	ItemListener il = new ItemListener(){
		public void itemStateChanged(ItemEvent ie){
			setupButtons();
		}
	};
	
	// Preferences are reloaded before the checks below and in setupButtons read them.
	UIOwnershipPreferences.getOwnershipPreferences().refresh();
	
	// add listeners
	getComboBoxStatus().getComboBox().addItemListener(il);
	
	getComboBoxType().getComboBox().addItemListener(il);
	
	getComboBoxAssignTo().getComboBox().addItemListener(il);

	// Changes of the clear-alerts box trigger setupButtons only when modifying clear alerts is
	// allowed.
	if(UIOwnershipPreferences.getOwnershipPreferences().isClearAlertsModifyAllowed())
	   getUICheckBoxOrLabelPanel1().addItemListener(il);
   
	// setup for text changed listener
	TextChangedListener tl = new TextChangedListener();
	getTextAreaResolution().getTextArea().getDocument().addDocumentListener(tl);
	getTextFieldSubject().getTextField().getDocument().addDocumentListener(tl);	
	
	// setup for description changed listener
	DescriptionChangedListener dcl = new DescriptionChangedListener();
	getTextAreaDescription().getTextArea().getDocument().addDocumentListener(dcl);
	
	getCheckBoxCreateTicket().addItemListener(il);
	
	// only relevant for alert context
	if(resource_ != null){
		
		// When tickets may be created on existing notes, the box reflects whether the note already
		// has a ticket. Otherwise its default comes from the TICKET_CREATE_DEFAULT configuration
		// of the resource.
		if(UIOwnershipPreferences.getOwnershipPreferences().isProblemTicketCreationOnExistingNotesAllowed() && (hasNote() != false)){
		 	
			if(this.hasAssociatedProblemTicket() == false)
				getCheckBoxCreateTicket().setSelected(false);
			else
			 	getCheckBoxCreateTicket().setSelected(true);
		}
		else{
			if(UIProblemChangeManager.getConfigurationProperty(resource_,"TICKET_CREATE_DEFAULT").equals("YES"))
				getCheckBoxCreateTicket().setSelected(true);
		}
		if(UIProblemChangeManager.getConfigurationProperty(resource_,"AUTO_CLOSE_DEFAULT").equals("YES"))
			getCheckBoxCloseTicket().setSelected(true);
	}
	// refresh fills the fields and runs setupButtons, so the listeners above must already be
	// attached.
	refresh();
}
/**
 * Initializes GUI.
 */
private void initialize() {

	try {
		setName("UINoteEditorPanel");
		setLayout(new BorderLayout());
		add(getJPanel(), "Center");
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	
	initData();
	// This caps the description at MAX_DESCRIPTION_LENGTH, 3900.
	getTextAreaDescription().setMaxLength(MAX_DESCRIPTION_LENGTH);
}
/**
 * Indicates whether the item should manage its own scrolling.
 * @return Whether the panel is self-scrolling.
 */
public boolean isSelfScrolling(){ return false; }
/**
 * This method links the passed in note id to the problem 
 * ticket we created - if any.  
 */
protected void linkNoteToProblemTicket(Integer noteID)
	throws TMException
{
	try
	{
		
		Object[] args = new Object[] {
			noteID,
			this.getCreatedProblemTicket()
			};
		
		TMMethodResults result = TMServices.getServices().getDBAccess().invokeMethod("LinkTicket", getViewContent().getRootResource().getKey(), args);
		if (result.getError() != null)
		{
			throw new TMException(result.getError(), "GTMJC0514E");
		}
	}
	catch (RemoteException e)
	{
		throw new TMException(e, "GTMJC0511E",
			 TMServices.getServices().getServerHostName());
	}
}
public static void main(String[] args) {
	try {
		// create a container
		JFrame frame = new JFrame();
		UINoteEditorPanel aUINoteEditorPanel;
		aUINoteEditorPanel = new UINoteEditorPanel(null);
		frame.setContentPane(aUINoteEditorPanel);
		frame.setSize(aUINoteEditorPanel.getSize());
		frame.addWindowListener(
			new WindowAdapter()
			{
				public void windowClosing(WindowEvent e)
				{
					System.exit(0);
				}
			}
		);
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
 * Notifies the panel that its window is about to close.
 */
public void notifyClosed() {
		// Table preferences are saved only for ownership notes, the only type that shows the
		// table. The view content is closed for every type.
		if ( NOTETYPE_OWNERSHIP == this.getNoteTypeID())
		{
			saveTablePrefs();
		}
		getViewContent().close();
}
/**
 * callback to allow validation of close action.
 */
public void notifyClosing() throws PsCloseVetoException {
	saveWindowPosition();
}
/**
 * Event Handler for PropertyChange.
 */
public void propertyChange(PropertyChangeEvent evt)
{
	String property = evt.getPropertyName();
	
	if (property.equals("resourceList")){
		
		 if ( evt.getSource() instanceof UIViewContent){
			
			TMViewContent vc = (UIViewContent) evt.getSource();
			
			// Only events from this panel's own view content update the table.
			if (vc == getViewContent()){

					if (((IGate) Loggers.Trace).isLogging())
						Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "propertyChange","Displaying unowned events for" + vc);

					getEventsPane().display(vc.getResourceList());
					
					// we want to close and display a warning if nothing is loaded
					// and the note type is set to ownership. otherwise just open the 
					// editor as usual
					if ( !hasNote() && NOTETYPE_OWNERSHIP == this.getNoteTypeID() && 
						 (vc.getResourceList() == null ||
						 (vc.getResourceList() != null && vc.getResourceList().size() == 0 )))
					{
						// A new ownership note with no ownable events shows an error and closes
						// the window instead of opening an empty editor.
						UIMessageBox.showMessage(this, "GTMJC0720E", TMServices.getTextBundle().getText("GTMJC0720E"), 
													   JOptionPane.ERROR_MESSAGE);

						// close the window
						frameManager_.uiCloseRequestedByUser(this);

					}
					// pre-select the event to own in the list if needed
					else if( eventToOwn_ != null){
						
						// if we just call this directly, our selection operation doesn't work...
						SwingUtilities.invokeLater(new Runnable(){
							
							public void run(){
								
								List toSelect = new ArrayList();
								toSelect.add(eventToOwn_);
								
								getEventsPane().setSelectedResources( toSelect);	
								
							}
						});
					}
					// Get the Description from the first event
					else if (!hasNote() && NOTETYPE_OWNERSHIP == this.getNoteTypeID()){
						// Without a preselected event, a new ownership note starts with the
						// description of the first listed event.
						this.setDescriptionText(getDescriptionOfFirstEvent());
					}
				}
			
		 }
	}	                                                             
	
	else if(property.equals("rootName")){
		getTitleContribution().setText(TMServices.getTextBundle().getText("s372", this.getViewContent().getRootResource().getName()));
	}else if(property.equals("selected_resource")){
		
		// reload the Description box for a new ownership note
		// unless the user has started editing it
		if ( (getEventsPane() instanceof UIDetailsView) &&
			 userModifiedDescription_ == false &&
			 this.eventToOwn_ == null &&
			 !hasNote() &&
			 NOTETYPE_OWNERSHIP == this.getNoteTypeID()   )
		 {
		
			// Get the Description from the first selected event
			 Collection events = getSelectedEvents();
			
			 // The first selected event's description replaces the text unless the user has edited
			 // it, an event to own is set, or the note already exists. Using setDescriptionText
			 // keeps this from counting as a user edit.
			 if (events != null){
				Iterator iter = events.iterator();
				if (iter.hasNext()) {
					TMResource first = (TMResource) iter.next();
					first.getAttributes().refresh();
					setDescriptionText(first.getAttributes().getString("description"));
				}
			 }
		}
		// This runs for every selection change so the OK state follows the selection.
		setupButtons();
	} // end if( ... selected_resource)
} // end UINoteEditorPanel.propertyChange(evt)

/**
 * Reloads the note attributes into the fields.
 */
public void refresh() {

	if (hasNote()){
		
		getNote().getAttributes().refresh();
		TMAttributes noteAttributes = getNote().getAttributes();
		
		if (((IGate) Loggers.Trace).isLogging())
			Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "refresh","note=" + getNote());
		
		// date created
		Object dc = noteAttributes.getValue("ctime");
		// Any value that is not a Date shows the placeholder text instead.
		if (dc instanceof Date){
			
			// The date and time formats are configurable.
			String dateFormat = TMServices.getTextBundle().getText("s901" + TMServices.getPreference("format_date", "0"));
			String timeFormat = TMServices.getTextBundle().getText("s900" + TMServices.getPreference("format_time", "0")); 
			// The pattern keys are the prefixes plus the format preferences, which default to "0".
			// For example, format_date "2" selects key "s9012". The two patterns are joined with a
			// space.
			SimpleDateFormat f = new SimpleDateFormat(dateFormat + " " + timeFormat);
			getDisplayFieldDateCreated().setText(f.format((Date)dc));		
		}
		else{
			// never a null
			getDisplayFieldDateCreated().setText(TMServices.getTextBundle().getText("s371"));
		}
		
		// date updated
		Object du = noteAttributes.getValue("mtime");
		if (du instanceof Date){
			
			String dateFormat = TMServices.getTextBundle().getText("s901" + TMServices.getPreference("format_date", "0"));
			String timeFormat = TMServices.getTextBundle().getText("s900" + TMServices.getPreference("format_time", "0")); 
			SimpleDateFormat f = new SimpleDateFormat(dateFormat + " " + timeFormat);
			getDisplayFieldDateUpdated().setText(f.format((Date)du));		
		}		
		else{
			// never a null
			getDisplayFieldDateUpdated().setText(TMServices.getTextBundle().getText("s371"));
		}
		
		// subject
		getTextFieldSubject().setText(noteAttributes.getString("_Subject"));
		
		// body
		getTextAreaDescription().setText(noteAttributes.getString("_Body"));
		
		// resolution
		getTextAreaResolution().setText(noteAttributes.getString("_Resolution"));
		
		// problem ticket
		getDisplayFieldProblemTicket().setText(noteAttributes.getString("_ProblemID"));
		
		// store the status in the combo box. This has to be decoupled
		updateStatusComboWithString(noteAttributes.getString("_Status"));
		
		// store the type in the combo box
		updateTypeComboWithString(noteAttributes.getString("_Type"));
		
		// An assignee missing from the user list is added, so the stored value is still shown.
		updateComboWithString(getComboBoxAssignTo().getComboBox(), noteAttributes.getString("_UserID"));
		
		// set the clear alerts flag
		boolean clearAlerts = UIOwnershipPreferences.isClearAlerts( noteAttributes.getInt("_Flags") );
		// The check box mirrors the clear-alerts bit of _Flags.
		getUICheckBoxOrLabelPanel1().setCheckBoxSelected(clearAlerts);
	}
	else{
		
		// read the configuration to determine the default status of the clear alerts checkbox
		boolean auto = UIOwnershipPreferences.getOwnershipPreferences().isClearAlertsDefaultOn();
		getUICheckBoxOrLabelPanel1().setCheckBoxSelected(auto);
		
		getComboBoxType().getComboBox().setEnabled(true);
	}
	
	// take the description of the event to own for a new note
	if(!hasNote() && eventToOwn_ != null){
		
		eventToOwn_.getAttributes().refresh();
		TMAttributes  attrs = eventToOwn_.getAttributes();
		
		Object description = null;
		
		description = attrs.getString("description");
			
		if( description != null)
			getTextAreaDescription().replaceText((String)description);
	}
	
	// This must follow updateStatusComboWithString, because the closed check reads the status
	// selected in the combo. It is recomputed on each refresh.
	checkForNoteInitiallyClosed();
	
	setupButtons();
	
	// refresh the view content
	getViewContent().refresh();
}
/**
 * @param newValue the created problem ticket
 */
public void setCreatedProblemTicket(String newValue) {
	this.createdProblemTicket_ = newValue;
}
/**
 * Replaces the description text without flagging it as user modified.
 * @param text java.lang.String
 */	

public void setDescriptionText(String text)
{
	// The flag works only if the document listeners run inside replaceText. While it is set,
	// DescriptionChangedListener leaves userModifiedDescription_ unchanged.
	programmaticallyChangingDescription_ = true;
	getTextAreaDescription().replaceText(text);
	programmaticallyChangingDescription_ = false;
}
/**
 * Enable/disable this window (and its contents, i.e. buttons, but not subwindows). 
 */
public void setEnabled(boolean newEnabled) {
	super.setEnabled(newEnabled);
	setupButtons();
}
protected void setNote(TMResource note) {
	fNote = note;
}
/**
 * Selects the given note type; an ownership type cannot be changed afterwards.
 */
public void setNoteTypeSelection(String type) 
{
 	 
   if(type != null){
	   
	   // A trimmed ownership label locks the type combo and turns on ownership mode; other types
	   // leave the combo editable.
	   type = type.trim();
	   getComboBoxType().getComboBox().setSelectedItem(type);
	   
	   int typeID = getNoteTypesEnumeration().getValueWithLabel(type);
	   
	   if(typeID == NOTETYPE_OWNERSHIP){
		   this.newNoteTypeIsOwnership_= true;
		   getComboBoxType().getComboBox().setEnabled(false);
	   }
   }
}
/**
 * Sets the editable state of the fields and the OK button.
 */
protected void setupButtons()
{
	// making an assumption here that we can change the status between open and closed
	// if the user can edit the guy at all.

	// a note that was closed when loaded stays read-only
	
	if(isNoteInitiallyClosed()){
		// A note that was closed when loaded is fully read-only, and OK stays disabled. The
		// clear-alerts label is shown only with permission and an enabled panel.
		getTextAreaDescription().setDisplayOnly(true);
		getTextFieldSubject().getTextField().setDisplayOnly(true);
		getTextAreaResolution().setDisplayOnly(true);
		getCheckBoxCreateTicket().setEnabled(false);
		getCheckBoxCloseTicket().setEnabled(false);
		getComboBoxAssignTo().setEnabled(false);
		getComboBoxStatus().setEnabled(false);
		getComboBoxType().setEnabled(false);
		getOKButton().setEnabled(false);
		
		boolean authorization = UIOwnershipPreferences.getOwnershipPreferences().isClearAlertsModifyAllowed();
		
		getUICheckBoxOrLabelPanel1().setVisible(authorization && this.isEnabled());
		
		getUICheckBoxOrLabelPanel1().showCheckBox(false);
		
		configureOptionalPanel();
	}
	else{
		String status = "";

		boolean newState = isEnabled();
		
		boolean hasNote = hasNote();
			
		boolean allowSubject = false;
		boolean allowDescription = false;
			
		if(hasNote){
			status = getNote().getAttributes().getString("_Status").trim();
	
			allowSubject = UIOwnershipPreferences.getOwnershipPreferences().isSubjectUpdateAllowed(this.getNote());
			allowDescription = UIOwnershipPreferences.getOwnershipPreferences().isDescriptionUpdateAllowed(this.getNote());
		}
		// This reads the stored status, not the combo selection, so choosing closed in the combo
		// keeps the fields editable until the note is saved. A disabled panel is also made
		// read-only here.
		if ((hasNote && !status.equals(NOTESTATUS_OPEN_STRING)) || ! newState ) {
			// no way to edit if closed
			getTextAreaDescription().setDisplayOnly(true);
			getTextAreaResolution().setDisplayOnly(true);
			getTextFieldSubject().getTextField().setDisplayOnly(true);
			getComboBoxType().getComboBox().setEnabled(false);
			getComboBoxStatus().getComboBox().setEnabled(false);
			getComboBoxAssignTo().getComboBox().setEnabled(false);
			getCheckBoxCreateTicket().setEnabled(false);
			getCheckBoxCloseTicket().setEnabled(false);

			// no clear alerts
			getUICheckBoxOrLabelPanel1().setVisible(false);
			newState = false;
		}
		else {
			// can already change status to closed if user has permission
			getComboBoxStatus().getComboBox().setEnabled(true);
			// The resolution stays read-only unless closed is selected below.
			getTextAreaResolution().setDisplayOnly(true);
			
			if (hasNote) {
				// description and subject editable as permitted
				getTextAreaDescription().setDisplayOnly(!allowDescription);
				getTextAreaDescription().setEditable(allowDescription);
				getTextFieldSubject().getTextField().setDisplayOnly(!allowSubject);

				getComboBoxType().getComboBox().setEnabled(false);
				getComboBoxAssignTo().getComboBox().setEnabled(allowOwnershipTransfer());

				boolean allowStatus = 
					UIOwnershipPreferences.getOwnershipPreferences().isStatusUpdateAllowed(this.getNote());
				getComboBoxStatus().getComboBox().setEnabled(allowStatus);
				
				// if closed, must set resolution
				if (getNoteStatusID() == NOTESTATUS_CLOSED) {
					// Closing an existing note enables OK only when the resolution is not empty.
					getTextAreaResolution().setDisplayOnly(false);
					getTextAreaResolution().setEditable(true);
					String s = getTextAreaResolution().getText();
					newState = (s != null && s.length() > 0);
					
					// it does not make sense to reassign
					// while the note is being closed
					getComboBoxAssignTo().getComboBox().setEnabled(false);
				}
				else {
					// For an open existing note, OK starts disabled and any change below enables
					// it.
					newState = false;
					
					// did the assignment change?
					if (getComboBoxAssignTo().getComboBox().isEnabled()){
						// A changed assignee disables the status combo, so a transfer and a status
						// change are never saved together.
						newState = !getNote().getAttributes().getString("_UserID").equals(getComboBoxAssignTo().getComboBox().getSelectedItem());
							
						if(newState){
							// do not allow both reassignment and updating status at the same time
							getComboBoxStatus().getComboBox().setEnabled(false);
						}

					}
				
					// did description change?					
					if (getTextAreaDescription().isEditable()){
						String orig = getNote().getAttributes().getString("_Body");
						newState = newState || ! getTextAreaDescription().getText().equals(orig);
					}

					// did the subject change?
					if (getTextFieldSubject().isEditable()){
						String orig = getNote().getAttributes().getString("_Subject");
						newState = newState || ! getTextFieldSubject().getText().equals(orig);
					}

					if(UIOwnershipPreferences.getOwnershipPreferences().isClearAlertsModifyAllowed())
						newState = newState || (this.isClearAlertsChanged());

				}
				// allow attaching a ticket to an existing note only if configured
				if(UIOwnershipPreferences.getOwnershipPreferences().isProblemTicketCreationOnExistingNotesAllowed()){
					// A ticket can be requested on an existing note only when it is neither closed
					// nor system closed, has no ticket, and the user is an administrator or the
					// note owner.
					if	(getNoteStatusID() != NOTESTATUS_CLOSED && 
						 getNoteStatusID() != NOTESTATUS_SYSTEMCLOSED &&
						 this.hasAssociatedProblemTicket() != true &&
						 (TMServices.getServices().getCredentials().isAdministrator() ||
						 	this.isUserOwnerOfExistingNote()	  ) 	){
						
						getCheckBoxCreateTicket().setEnabled(true);  				
					}
					else{
						getCheckBoxCreateTicket().setEnabled(false);		
					}		
				}
				else{
					getCheckBoxCreateTicket().setEnabled(false);
				}
				// the ticket can only be closed together with the note
				if (getNoteStatusID() != NOTESTATUS_CLOSED){
					getCheckBoxCloseTicket().setEnabled(false);
				}
				else{
					// Closing the ticket is offered only when the note is being closed, the status
					// may change, and a ticket number is shown.
					String ticket = getDisplayFieldProblemTicket().getText();
					// only when the status may change and there is a ticket
					if( ((getComboBoxStatus().getComboBox().isEnabled()) && ticket != null && ! ticket.equals(""))){
						getCheckBoxCloseTicket().setEnabled(true);	
					}
					else{
						getCheckBoxCloseTicket().setEnabled(false);	
					}
				}
			}
			else {
				// new note
				getTextAreaDescription().setEditable(true);
				getTextFieldSubject().setEditable(true);
				getComboBoxAssignTo().getComboBox().setEnabled(true);

				// created closed?
				if (getNoteStatusID() == NOTESTATUS_CLOSED) {
					getTextAreaResolution().setDisplayOnly(false);
					getTextAreaResolution().setEditable(true);
			  }
			  else{
					  getTextAreaResolution().setDisplayOnly(true);
			  }
				  
				if (getNoteStatusID() == NOTESTATUS_CLOSED){
					getTextAreaResolution().setEditable(true);
				}

				// For a new note, OK follows the panel's enabled state, except that a note created
				// closed also needs a resolution.
				if (newState && getNoteStatusID() == NOTESTATUS_CLOSED) {
					String eventSummary = getTextAreaResolution().getText();
					newState = newState && eventSummary!= null && eventSummary.length() > 0;
				}
				
				getCheckBoxCloseTicket().setEnabled(false);
				
				// Only new ownership notes may request a ticket.
				if	(NOTETYPE_OWNERSHIP == this.getNoteTypeID()){
						getCheckBoxCreateTicket().setEnabled(true);	 
				}
				else{
					getCheckBoxCreateTicket().setEnabled(false);
				}
			}
			
		}
		getOKButton().setEnabled(newState);
		
		// An existing note with a requested ticket can be saved with no other change.
		if(hasNote()){
			if((this.getCheckBoxCreateTicket().isEnabled() && this.getCheckBoxCreateTicket().isSelected()))
				getOKButton().setEnabled(true);
		}
		
		// rebuild the optional panel as needed
		configureOptionalPanel();
		
		// configures both visibility and label state
		this.selectClearAlertsWidget();
		
		if(this.isEnabled())
			this.selectClearAlertsVisibility();
		
		getUICheckBoxOrLabelPanel1().setEnabled(hasGeneralUpdateAuthority());
		
		if(eventToOwn_ != null){
			// Index NOTETYPE_OWNERSHIP - 1, which is 0, selects the ownership type only while its
			// label is the first item of the type combo. This runs on every setupButtons call
			// while an event to own is set, so the type stays locked to ownership; it selects only
			// another type's item, as selecting within the combo's own item event re-enters here.
			if (getComboBoxType().getComboBox().getSelectedIndex() != NOTETYPE_OWNERSHIP - 1)
				getComboBoxType().getComboBox().setSelectedIndex(NOTETYPE_OWNERSHIP - 1);
			getComboBoxType().getComboBox().setEnabled(false);
			this.newNoteTypeIsOwnership_ = true;
		}
	} // end if
	
	// set the default button of the dialog, if we are attached to one
	Window parent = SwingUtilities.windowForComponent(this);
	
	// The enclosing window, when there is one, must be a JDialog for this cast. When OK is
	// disabled, getDefaultButton returns Cancel.
	if (getOKButton().isEnabled()){
		
		if (parent != null)
			((JDialog)parent).getRootPane().setDefaultButton(getOKButton());
	}
	else{
		if (parent != null)
			((JDialog)parent).getRootPane().setDefaultButton(getDefaultButton());
	}
}
/**
 * transfers the note to the specified user. returns true on
 * success.
 */
protected boolean transferNote()
	throws TMException
{
	boolean success = true;
	if (hasNote())
	{
		// set up for transfer and validate

		String userName = (String)getComboBoxAssignTo().getComboBox().getSelectedItem();
		
		// The index-0 entry of the assign-to combo skips validation.
		if(!((String)getComboBoxAssignTo().getComboBox().getSelectedItem()).equals(TMServices.getTextBundle().getText("s375"))){
			success = validateNoteTransfer(getViewContent().getRootResource(), userName);
		}
		
		// the transfer was not validated, so confirm it; if refused,
		// restore the current assignee
		if(success == false)
		{  
		   if(UIMessageBox.showConfirmMessageYesNo(this, "GTMJC6220W", TMServices.getTextBundle().getText("GTMJC6220W")) == JOptionPane.YES_OPTION)
		   {
		         success = true;
		   }
		   else
		   {
		         // A refused transfer restores the stored assignee and returns false, which leaves
		         // the window open.
		         this.updateComboWithString(this.getComboBoxAssignTo().getComboBox(), getNote().getAttributes().getString("_UserID"));
		   }
		}
		
		// An empty name is not written, and success keeps the value set above.
		if (success && userName != null && userName.length() > 0)
		{
			success = true;
			getNote().getAttributes().setValuePersistent("_UserID", userName);
		}
	}
	return success;
}
/**
 * Convenience routine for selecting a string in the given combobox,
 * adding it if it is not there.
 *
 * @param combo  the combobox
 * @param aString  the string to select
 */
protected void updateComboWithString(JComboBox combo, String aString){

   if (aString != null){
   
      combo.setSelectedItem(aString);

      // setSelectedItem leaves the selection unchanged when the string is not in the list, so this
      // check adds the string and selects it. A null string is ignored.
      if (combo.getSelectedIndex() < 0 || !aString.equals(combo.getSelectedItem())){
         combo.addItem(aString);
         combo.setSelectedItem(aString);
      }
   }
}
/**
 * Updates the Note attributes.
 * @return true if the note was created successfully
 */
protected boolean updateNote()
   throws TMException
{
	boolean noError = true;

	if (!hasNote()){
		noError = createNote();
			
	}
	else{
		// a note being closed is not transferred at the same time
		if (getNoteStatusID() == NOTESTATUS_CLOSED){
			// Closing takes precedence, so the assignee is not transferred in the same save.
			closeNote();
		}
		else if (getComboBoxAssignTo().getComboBox().isEnabled())
		{
			// A transfer happens only when the combo is enabled and the selection differs from the
			// stored _UserID.
			if (!getNote().getAttributes().getString("_UserID").equals(getComboBoxAssignTo().getComboBox().getSelectedItem())){
				noError = transferNote();
			}
		}
		 
		// make sure we set the data like subject, description, whatever is enabled
		updateNoteAttributes();
		
		if(NOTETYPE_OWNERSHIP == this.getNoteTypeID()){
			// The note's "id" is kept so actionPerformed can link a created ticket.
			noteID_ = new Integer(getNote().getAttributes().getString("id"));
		}
	}
	
	// This reflects only creation or transfer; attribute writes report failures by exception.
	return noError;
}
/**
 * Update the other note attributes that can be editted
 */
protected void updateNoteAttributes()
	throws TMException
{
	String description = getTextAreaDescription().getText();	
	// Each attribute is written only when it differs from the stored value.
	if (!getNote().getAttributes().getString("_Body").equals(description))
	{
		getNote().getAttributes().setValuePersistent("_Body", description);
	}

	String subject = getTextFieldSubject().getText();
	if (!getNote().getAttributes().getString("_Subject").equals(subject))
	{
		getNote().getAttributes().setValuePersistent("_Subject", subject);
	}
	
	// The clear-alerts bit is toggled rather than set, because isClearAlertsChanged already found
	// it differs from the check box. This happens only for the open status.
	if(getNoteStatusID() == NOTESTATUS_OPEN)
	{
		if(isClearAlertsChanged())
		{
			int attrFlags = getNote().getAttributes().getInt("_Flags");
			if(UIOwnershipPreferences.isClearAlerts(attrFlags))
			{
				attrFlags = UIOwnershipPreferences.turnClearAlertsFlagOff(attrFlags);
			}
			else	{
				attrFlags = UIOwnershipPreferences.turnClearAlertsFlagOn(attrFlags);
			}
			getNote().getAttributes().setValuePersistent("_Flags", new Integer(attrFlags));
		}
	}
}
/**
 * Update the Status combo
 */
protected void updateStatusComboWithString(String status)
{
	if (status != null){
		// Status is stored by enumeration name and shown by its label. An unknown name leaves the
		// selection as it is.
		int index = getNoteStatusEnumeration().getNameValue(status);
		if (index >= 0)
		{
			// decoupled from label
			String nowLabel = getNoteStatusEnumeration().getLabel(index);
			getComboBoxStatus().getComboBox().setSelectedItem(nowLabel);
		}
	}
}
/**
 * Update the Type combobox.
 */
protected void updateTypeComboWithString(String type)
{
	// type label is decoupled from its values
	if (type != null){
		
		String typeDisplay = convertNoteTypeSelection(type);
		
		if(typeDisplay == null){
			typeDisplay = type;
		}
		// An unknown type name is shown raw and added to the combo if it is missing.
		getComboBoxType().getComboBox().setSelectedItem(typeDisplay);
		
		 // Make sure the value we want is in the combo...
		if( getComboBoxType().getComboBox().getSelectedIndex() < 0 || ! typeDisplay.equals(getComboBoxType().getComboBox().getSelectedItem())){
			getComboBoxType().getComboBox().addItem(typeDisplay);
			getComboBoxType().getComboBox().setSelectedItem(typeDisplay);
		}
	}
}
/**
 * Determines if a particular userid can be assigned notes on the
 * object being edited. The user is likely to be the logged on user.
 */
public static boolean validateNoteTransfer(TMResource assignee, String userid)
{
	// Any failure, including a remote error or a count that cannot be parsed, yields false.
	boolean allowed = false;
	
	try
	{
		TMCommonServices services = TMServices.getServices();
		String role = services.getServerAccess().getWorkspaceManager(
				services.getCredentials()).getRole(userid);
			
		// the role may be null if the user was deleted.
		// assign a safe value here.
		if (role == null){
			// A missing role, as for a deleted user, is checked as restricted operator.
			role = TMCredentials.TBSM_OPERATOR_RESTRICTED;
		}
		
		// check the user against the correct role value
		final String CHECK_SECURITY = "CheckResourceSecurity";

		// if the database is case insensitive, pass the lower case userid
		String actualUserid = DBUserManager.isUserIDCaseSensitive()?
										userid:
										userid.toLowerCase();
		
		// The userid is lower-cased when the database ignores case.
		Object[] args = new Object[] { 
					actualUserid, 
					role
		};
		
TMMethodResults result = null;
		try
		{
			result = TMServices.getServices().getDBAccess().invokeMethod(
								  CHECK_SECURITY, assignee.getKey(), args);
		} 
		catch (RemoteException e)
		{
			throw new TMException(e, "GTMJC0511E",
			TMServices.getServices().getServerHostName());
		}
		
		// the second result is the allow count
		TMParameterValue allowCount = 
		(result.getResults() != null && result.getResults().length>1) ?
				result.getResults()[1] : null;
		
		if (allowCount != null){
		
			// The second result is the allow count: "3" allows the transfer, while "0" or a
			// missing result refuses it.
			int count = new Integer(allowCount.getValue().toString()).intValue();
			if (count > 0)
				allowed = true;
		}
	}
	catch (Exception e)
	{
		// default to false
		allowed = false;
	}

	return allowed;
}

// return (and create if necessary) a button panel to be used on this frame
public UIButtonPanel getUIButtonPanel(){
	
	// Without a frame manager, no button panel is built and null is returned.
	if(this.buttonPanel_ == null && this.frameManager_ != null){
		this.buttonPanel_ = new UIButtonPanel();
		
		buttonPanel_.add(this.getOKButton());
		buttonPanel_.add(this.getCancelButton());
	}
	return this.buttonPanel_;	
}

private String getTableHeaderKey()
{
	// Viewing a note and taking ownership keep separate table layouts. For example, the key is
	// "embeddedtable_header" plus the class name plus "_EventsTableViewingNote" when a note is
	// shown.
	StringBuffer b = new StringBuffer("embeddedtable_header");
	b.append(CLASS_NAME);
	if (hasNote())
	{
		b.append(HEADERKEY_VIEWING_NOTES);
	}
	else
	{
		b.append(HEADERKEY_TAKING_OWNERSHIP);
	}
	return b.toString();
}

private boolean saveTablePrefs()
{
	boolean success = false;
	if (getEventsTable() != null && getTableHeaderKey() != null)
	{
		UIUtil.saveTableState(getEventsTable(), getTableHeaderKey());
		success = true;
	}
	
	return success;
}

private void restoreTablePrefs()
{
	if (getEventsTable() != null && getTableHeaderKey() != null)
	{
		UIUtil.restoreTableState(getEventsTable(), getTableHeaderKey());
	}
}


private UISFTable getEventsTable()
{
	UISFTable table = null;

	// The cast requires the pane to be a UIDetailsView.
	UIDetailsView view = (UIDetailsView)getEventsPane();
	if (view != null)
	{
		table = view.getDetailsViewPane().getTable();
	}

	return table;
}
/**
 * @return Returns the noteInitiallyClosed.
 */
private boolean isNoteInitiallyClosed() {
	return noteInitiallyClosed_;
}
/**
 * @param aNoteInitiallyClosed The noteInitiallyClosed to set.
 */
private void setNoteInitiallyClosed(boolean aNoteInitiallyClosed) {
	this.noteInitiallyClosed_ = aNoteInitiallyClosed;
}

public void checkForNoteInitiallyClosed()
{
	boolean closed = false;
	
	if(hasNote()){
		int noteStatus = this.getNoteStatusID();
		// Both closed and system closed count as closed.
		if (noteStatus == NOTESTATUS_CLOSED || noteStatus == NOTESTATUS_SYSTEMCLOSED){
			closed = true;
		}
	}
	
	setNoteInitiallyClosed(closed);
}

private boolean allowOwnershipTransfer()
{	
	// Administrators may always transfer; other users need both the preference and ownership of
	// the note.
	boolean result = TMServices.getServices().getCredentials().isAdministrator();
	
	if(result == false)
	{
		result = (UIOwnershipPreferences.getOwnershipPreferences().isOperOwnershipTransferAllowed() &&
				UIOwnershipPanel.isNoteOwner(this.getNote()));	
	}
	return result;
}

private boolean isClearAlertsChanged()
{
	boolean result = false;
	
	// An existing note is required when the type is ownership and changes are allowed, because the
	// stored _Flags are read.
	if(NOTETYPE_OWNERSHIP == this.getNoteTypeID() && UIOwnershipPreferences.getOwnershipPreferences().isClearAlertsModifyAllowed())
	{
		boolean selected = this.getUICheckBoxOrLabelPanel1().isSelected();
		int attrFlags = this.getNote().getAttributes().getInt("_Flags");
		result = selected != UIOwnershipPreferences.isClearAlerts(attrFlags);
	}
	return result;
}

private boolean hasGeneralUpdateAuthority()
{
	boolean result = true;
	
	// New notes and administrators always have authority; otherwise only the note owner does.
	if(this.getNote() != null && TMServices.getServices().getCredentials().isAdministrator() == false)	{
			result = (UIOwnershipPanel.isNoteOwner(this.getNote()));	
	}	
	return result;
}
/**
 * Return the UICheckBoxOrLabelPanel1 property value.
 * @return com.syrerio.tbsm.ui.util.UICheckBoxOrLabelPanel
 */
private UICheckBoxOrLabelPanel getUICheckBoxOrLabelPanel1() {
	if (ivjUICheckBoxOrLabelPanel1 == null) {
		try {
			ivjUICheckBoxOrLabelPanel1 = new UICheckBoxOrLabelPanel();
			ivjUICheckBoxOrLabelPanel1.setName("UICheckBoxOrLabelPanel1");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUICheckBoxOrLabelPanel1;
}

/**
 * Returns the title text as the identifier of this panel.
 */
public String getIdentifier() {
	return getTitleContribution().getText();
}

private boolean hasAssociatedProblemTicket()
{
	boolean result = false;
	if(hasNote())
	{
		// refresh to be sure that the latest ticket is loaded,
		// the same note may be open in other views.
		
		this.getNote().getAttributes().refresh();
		// Every call refreshes the note, and setupButtons calls this on each field change.
		String ticket = getNote().getAttributes().getString("_ProblemID");
		if (ticket != null && ! ticket.equals(""))
		{
			result = true;                                    
		}	  
	}
	return result;
}

private boolean isUserOwnerOfExistingNote()
{	
   boolean result = false;
   if(this.getNote() != null){
   	result =  (UIOwnershipPanel.isNoteOwner(this.getNote()));	
   }
   return result;
}



public Integer getNoteID() {
	return noteID_;
}


/**
 * Any change of the resolution or subject text reruns setupButtons, so OK follows the content.
 */
class TextChangedListener implements javax.swing.event.DocumentListener {
	public void changedUpdate(javax.swing.event.DocumentEvent newEvent) { 
		
		setupButtons(); 
	}
	public void insertUpdate(javax.swing.event.DocumentEvent newEvent) { 
		
		setupButtons(); 
	}
	public void removeUpdate(javax.swing.event.DocumentEvent newEvent) { 
		
		setupButtons(); 
	}
}
}
