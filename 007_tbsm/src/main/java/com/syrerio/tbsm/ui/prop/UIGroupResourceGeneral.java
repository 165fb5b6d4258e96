/*
 * A Swing panel that shows a resource's name, description, desired state and priority for editing,
 * with its type, current state and physical name shown read-only. The constructor lays out widgets
 * that are each built lazily on first access. initData must then be called with a resource to fill
 * the widgets, reading name, description and priority from the view resource and states from its
 * physical resource, and recording each starting value as a baseline. isDataChanged compares the
 * widgets against those baselines, and saveData writes back only the fields that differ, moving
 * each baseline forward after its write. Editing is enabled only when the current credentials
 * report an administrator, and this is checked both when filling and when saving.
 */
package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.TMAttributes;
import com.syrerio.tbsm.common.TMClassStates;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMCredentials;
import com.syrerio.tbsm.common.TMEnumeration;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMPriority;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.TMViewColumnNames;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.common.nls.TMTextBundle;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.util.UILabeledComboBox;
import com.syrerio.tbsm.ui.util.UILabeledDisplayField;
import com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField;
import com.syrerio.tbsm.ui.util.UILabeledTextArea;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Resource properties panel containing commonly required resource properties.
 */

public class UIGroupResourceGeneral extends JPanel implements MessageConstants, TMConstants, TMViewColumnNames {

    /**
     * Cached Class object, filled on first use by the CLASS_NAME initializer below.
     */
    static Class uiGroupResourceGeneralClass;
    /**
     * Resolves the class name once through loadClass when the cache is still null; initData passes
     * it to the trace logger as the source class.
     */
    private static final String CLASS_NAME = (uiGroupResourceGeneralClass != null ? uiGroupResourceGeneralClass : (uiGroupResourceGeneralClass = loadClass("com.syrerio.tbsm.ui.prop.UIGroupResourceGeneral"))).getName();
    private UILabeledRestrictedTextField ivjTextFieldName = null;
    private UILabeledTextArea ivjTextAreaDescription = null;
    private UILabeledDisplayField ivjDisplayFieldType = null;
    private UILabeledDisplayField ivjDisplayFieldCurrentState = null;
    private com.syrerio.tbsm.common.TMCredentials tmCredentials_ = null;
    /**
     * Baselines set by initData and compared by isDataChanged and saveData; they start as empty
     * strings so a comparison made before initData never meets null.
     */
    private String oldName_ = "";
    private String oldDescription_ = "";
    private String oldDesiredState_ = "";
    private String oldPriorityValue_ = "";
    /**
     * Parallel lists filled together by getDBDesiredStateField: the label at index i belongs to
     * the state ID at index i; both stay null until a class with desired states has been loaded.
     */
    private ArrayList classStates_ = null;
    private ArrayList classStateID_ = null;
    private UILabeledComboBox ivjUILabeledComboBoxDesiredState = null;
    private UILabeledComboBox ivjUILabeledComboBoxPriority = null;
    /**
     * The resource passed to initData; name, description and priority are read from and written to
     * this one.
     */
    private TMResource viewResource_ = null;
    /**
     * The input's physical resource, or the input itself when it has none; current and desired
     * state are read from and written to this one.
     */
    private TMResource physicalResource_ = null;
    private UILabeledDisplayField ivjUILabeledDisplayFieldPhysicalName = null;

    /**
     * Turns the checked ClassNotFoundException into an Error so the lookup can run inside a static
     * field initializer.
     */
    static Class loadClass(String class_name)
    {
        try
        {
            return Class.forName(class_name);
        }
        catch(ClassNotFoundException classNotFoundException)
        {
            throw new NoClassDefFoundError(classNotFoundException.getMessage());
        }
    }
	
    /**
     * UIGroupResourceGeneral constructor comment.
     */
    public UIGroupResourceGeneral() {
	super();
	// Builds and lays out all widgets; they stay empty until initData is called.
	initialize();
    }

	private static void getBuilderData() {}

    /**
     * Get the list of desired state label.
     * 
     * @param  semRes The resource.
	 *
	 * @return a collection of valid desired state. 
	 */
    public Collection getDBDesiredStateField(com.syrerio.tbsm.common.TMResource semRes)
	{
		// The class id of the resource selects which desired states apply.
		String cid =  semRes.getCid();
		Collection result = null;
		TMEnumeration states = null;
		states = TMClassStates.getClassDesiredStates(cid);

		// When the class has no desired states the method returns null and leaves classStates_ and
		// classStateID_ as they were, so a later getStateIDfromLabel uses the previous lists or
		// finds them null.
		if (states != null) {
			result = states.getLabels();
			classStates_ = new ArrayList(result);
			Collection enumValues = states.getValues();
			// Copying labels and values in their iteration order keeps the two lists
			// index-aligned, which getStateIDfromLabel depends on.
			classStateID_ = new ArrayList(enumValues);
		}
			
        return result;
    }
    
    /**
     * Return the getDisplayFieldCurrentState() property value.
     * 
     * @param  none.
	 *
	 * @return UILabeledDisplayField
	 */
	private UILabeledDisplayField getDisplayFieldCurrentState() {
	// Lazy creation; if construction throws, the error is printed by handleException and the
	// getter returns null.
	if (ivjDisplayFieldCurrentState == null) {
	    try {
		ivjDisplayFieldCurrentState = new UILabeledDisplayField();
		ivjDisplayFieldCurrentState.setName("DisplayFieldCurrentState");
		ivjDisplayFieldCurrentState.setLabelText("I18N:UIGroupResourceGeneral_Current_State=Current state");
	    } catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	    }
	}
	return ivjDisplayFieldCurrentState;
    }

    /**
     * Return the getDisplayFieldType() property value.
     * 
     * @param  none.
	 *
	 * @return UILabeledDisplayField
	 */
	private UILabeledDisplayField getDisplayFieldType() {
	if (ivjDisplayFieldType == null) {
	    try {
		ivjDisplayFieldType = new UILabeledDisplayField();
		ivjDisplayFieldType.setName("DisplayFieldType");
		ivjDisplayFieldType.setLabelText("I18N:UIGroupResourceGeneral_Type=Type");
	    } catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	    }
	}
	return ivjDisplayFieldType;
    }

    public TMResource getPhysicalResource()
    {
    	return physicalResource_;
    }
    
   /**
     * Maps a desired state label to its state ID.
     */
	public int getStateIDfromLabel(String labelName) {
		// Defaults to 0, which is returned for the label equal to bundle text "s1554" when that
		// label is not in the class's list.
		Object stateID = new Integer(0);
		TMTextBundle textBundle = TMServices.getTextBundle();

		// Other labels must be present in classStates_, because an index of -1 makes get throw
		// IndexOutOfBoundsException; with labels [A, B] and IDs [10, 20], "B" finds index 1 and
		// returns 20.
		if (labelName.compareTo(textBundle.getText("s1554")) == 0) {
			if (classStates_.indexOf(labelName) != -1)
				stateID = classStateID_.get(classStates_.indexOf(labelName));
		} else
			stateID = classStateID_.get(classStates_.indexOf(labelName));

		// The ID goes through its string form, so each stored value must print as a parseable
		// integer, or NumberFormatException is thrown.
		Integer result = new Integer(stateID.toString());
		return result.intValue();
	}

	/**
	 * Return the getTextAreaDescription() property value.
	 * 
	 * @param  none.
	 *
	 * @return UILabeledTextArea
	 */
	private UILabeledTextArea getTextAreaDescription() {
		if (ivjTextAreaDescription == null) {
			try {
				ivjTextAreaDescription = new UILabeledTextArea();
				ivjTextAreaDescription.setName("TextAreaDescription");
				// Line wrap is set here and again in initData, together with word wrapping.
				ivjTextAreaDescription.setLineWrap(true);
				ivjTextAreaDescription.setLabelText("I18N:UIGroupResourceGeneral_Description=Description");
				ivjTextAreaDescription.setEditable(true);
				ivjTextAreaDescription.setEnabled(true);
			}
			catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTextAreaDescription;
	}
	/**
	 * Return the getTextFieldName() property value.
	 * 
	 * @param  none.
	 *
	 * @return UILabeledRestrictedTextField
	 */
	private UILabeledRestrictedTextField getTextFieldName() {
		if (ivjTextFieldName == null) {
			try {
				ivjTextFieldName = new UILabeledRestrictedTextField();
				ivjTextFieldName.setName("TextFieldName");
				ivjTextFieldName.setLabelText("I18N:UIGroupResourceGeneral_Name=Name");
				ivjTextFieldName.setRequired(true);
				ivjTextFieldName.setEditable(true);

				TMTextBundle textBundle = TMServices.getTextBundle();

				// Characters from this bundle text are refused by the name field's text component.
				String invalid_chars = textBundle.getNLSText("s1552");
				ivjTextFieldName.getTextField().setInvalidChars(invalid_chars);
			}
			catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTextFieldName;
	}
    /**
     * Return the UILabeledComboBoxDesiredState property value.
     * 
     * @param  none.
	 *
	 * @return UILabeledComboBox
	 */
	private UILabeledComboBox getUILabeledComboBoxDesiredState() {
	if (ivjUILabeledComboBoxDesiredState == null) {
	    try {
		ivjUILabeledComboBoxDesiredState = new UILabeledComboBox();
		ivjUILabeledComboBoxDesiredState.setName("UILabeledComboBoxDesiredState");
		ivjUILabeledComboBoxDesiredState.setDisplayOnly(false);
		ivjUILabeledComboBoxDesiredState.setLabelText("I18N:UIGroupResourceGeneral_Desired_State=Desired state");
		ivjUILabeledComboBoxDesiredState.setEnabled(true);
		// Non-editable so the user can only pick a listed label, which getStateIDfromLabel can map
		// back to an ID.
		ivjUILabeledComboBoxDesiredState.getComboBox().setEditable(false);
	    } catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	    }
	}
	return ivjUILabeledComboBoxDesiredState;
    }

    /**
     * Return the UILabeledComboBoxPriority property value.
     * 
     * @param  none.
	 *
	 * @return UILabeledComboBox
	 */
	private UILabeledComboBox getUILabeledComboBoxPriority() {
	if (ivjUILabeledComboBoxPriority == null) {
	    try {
		ivjUILabeledComboBoxPriority = new UILabeledComboBox();
		ivjUILabeledComboBoxPriority.setName("UILabeledComboBoxPriority");
		ivjUILabeledComboBoxPriority.setDisplayOnly(false);
		ivjUILabeledComboBoxPriority.setLabelText("I18N:UIGroupResourceGeneral_Priority=Priority");
		ivjUILabeledComboBoxPriority.setEnabled(true);
	    } catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	    }
	}
	return ivjUILabeledComboBoxPriority;
    }
    /**
     * Return the UILabeledDisplayFieldPhysicalName property value.
     * 
     * @param  none.
     *
     * @return UILabeledDisplayField
     */
    private UILabeledDisplayField getUILabeledDisplayFieldPhysicalName() {
        if (ivjUILabeledDisplayFieldPhysicalName == null) {
            try {
                ivjUILabeledDisplayFieldPhysicalName = new UILabeledDisplayField();
                ivjUILabeledDisplayFieldPhysicalName.setName("UILabeledDisplayFieldPhysicalName");
                ivjUILabeledDisplayFieldPhysicalName.setLabelText("I18N:UIGroupResourceGeneral_PhysicalName=Physical Name");
                // Visible by default; initData hides it when the physical name equals the view
                // name.
                ivjUILabeledDisplayFieldPhysicalName.setVisible(true);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjUILabeledDisplayFieldPhysicalName;
    }

    public TMResource getViewResource()
    {
    	return viewResource_;
    }
    
    /**
     * Prints an uncaught exception to stdout.
     * 
     * @param exception
     * 
     * @return none.
     */
    private void handleException(Throwable exception) {
	// Errors from widget construction and layout are only printed to standard output, so the panel
	// keeps running with whatever widgets were built.
	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);
    }

    /**
     * @return none
     * @exception TMException
     */
    public void initData(com.syrerio.tbsm.common.TMResource inputResource) throws TMException {

        // set when the stored desired state could not be selected
        boolean unhandledState = false;

        // get the text bundle
        TMTextBundle textBundle = TMServices.getTextBundle();

        int stateID = 0;

        // Both setters take the same input; setPhysicalResource resolves it to its physical
        // resource, falling back to the input itself.
        setViewResource(inputResource);
        setPhysicalResource(inputResource);

        TMAttributes viewAttributes;
        String desiredStateText = null;

        // Get name
        viewAttributes = getViewResource().getAttributes();
        TMAttributes physicalAttributes;

        // Reference comparison: only a distinct physical resource has its attributes refreshed
        // before reading; otherwise one attributes object serves both roles.
        if (getViewResource() != getPhysicalResource()) {
            physicalAttributes = getPhysicalResource().getAttributes();
            physicalAttributes.refresh();
        } else
            physicalAttributes = viewAttributes;

        String objectName = viewAttributes.getName();
        String objectPhysicalName = physicalAttributes.getName();

        String description = viewAttributes.getDesc();

		int priorityID = viewAttributes.getPriorityID();
		String priorityText = "";
		Collection priorities;

		String currentStateLabel = null;
		// Current and desired states are read from the physical attributes, while name,
		// description and priority above come from the view attributes.
		int currentState = physicalAttributes.getCurrentStateID();
		currentStateLabel = TMClassStates.getStateLabel(currentState);

		String dbDesiredState = TMClassStates.getStateLabel(physicalAttributes.getDesiredStateID());

		boolean canEdit = false;
		TMCredentials credentials = TMServices.getServices().getCredentials();

		// The same administrator check governs every editable widget below and is repeated in
		// saveData.
		canEdit = credentials.isAdministrator();

        getTextFieldName().setDisplayOnly( !canEdit );
        getTextFieldName().setEditable( canEdit );

		// Set the name and description
		getTextFieldName().setText(objectName);

		// Names of resources whose class id is "SNNT" are upper-cased as they are typed.
		if (getViewResource().getCid().equals("SNNT")) {
			getTextFieldName().getTextField().setAutoUppercase(true);
		}

		// disable changing the CRLRoot resource name
        if( canEdit && inputResource.isCRLRoot() ) {
            getTextFieldName().setDisplayOnly( true );
		}
		
		// Setup the Physical Name
        if( objectName.compareTo( objectPhysicalName ) == 0 ) {
        	getUILabeledDisplayFieldPhysicalName().setVisible( false );
        } else {
            getUILabeledDisplayFieldPhysicalName().setText( objectPhysicalName );
        }
		
		// The description is capped at 255 characters.
		getTextAreaDescription().setMaxLength(255);
		getTextAreaDescription().setDisplayOnly( !canEdit );
		getTextAreaDescription().setEditable( canEdit );
		getTextAreaDescription().setLineWrap(true);
		getTextAreaDescription().setWrapStyleWord(true);
		getTextAreaDescription().setText(description);
		// Moves the caret to the start so a long description is shown from its first line.
		getTextAreaDescription().setCaretPosition(0);

		// get the resource type label
		getDisplayFieldType().setText(getPhysicalResource().getLabel());

		// setup the current state
		getDisplayFieldCurrentState().setText(currentStateLabel);

		getUILabeledComboBoxDesiredState().setDisplayOnly( !canEdit );
		getUILabeledComboBoxDesiredState().setEnabled( canEdit );

		// Non-null unless the getter's construction failed, in which case desired-state setup is
		// skipped entirely.
		if (ivjUILabeledComboBoxDesiredState != null) {
			// Besides returning the labels, this call fills classStates_ and classStateID_ for
			// later saves.
			Collection desiredState_Field = getDBDesiredStateField(getPhysicalResource());

			desiredStateText = textBundle.getText("s1554");

			// Add the list of desired states for the class to the GUI
			if (desiredState_Field != null) {
				Iterator i = desiredState_Field.iterator();
				while (i.hasNext()) {
					String tmp = (String) i.next();
					getUILabeledComboBoxDesiredState().getComboBox().addItem(tmp);
				}
			} else {
				// When the class has no desired-state list, the current state label becomes the
				// only choice, unless the stored desired state equals bundle text "s1554".
				if (dbDesiredState.compareTo(desiredStateText) != 0)
					getUILabeledComboBoxDesiredState().getComboBox().addItem(currentStateLabel);
			}

			// Three cases choose the selection: a stored label found in the class list is selected
			// (an empty stored label falls back to the current state); a label equal to "s1554" is
			// added as an extra item and selected; anything else falls back to the first item and
			// is reported after setup.
			if ((desiredState_Field != null && desiredState_Field.contains(dbDesiredState))){
				// with no desired state set, use the current state as the desired state
				if (dbDesiredState == null || dbDesiredState.compareTo("") == 0){
					dbDesiredState = currentStateLabel; 
				}
			} else if (dbDesiredState.compareTo(desiredStateText) == 0) {
				// add an entry so the user can see that the desired state is not configured
				getUILabeledComboBoxDesiredState().getComboBox().addItem(dbDesiredState);
				// Informational trace only; the stored state is still selected below.
				Loggers.Trace.text(TMConstants.RAS_INFORMATION, CLASS_NAME, "initData", textBundle.getText("GTMJC0587I"));
			} else {
				// fall back to the first item of the list of choices
				getUILabeledComboBoxDesiredState().getComboBox().setSelectedIndex(0);

				// The fallback label becomes the baseline, so isDataChanged does not report a
				// change caused by the fallback alone.
				dbDesiredState = getUILabeledComboBoxDesiredState().getComboBox().getSelectedItem().toString();
				unhandledState = true;
			}

			// Runs for all three cases, selecting the stored label, the added label or the
			// fallback item.
			getUILabeledComboBoxDesiredState().getComboBox().setSelectedItem(dbDesiredState);

		}

		getUILabeledComboBoxPriority().setDisplayOnly( !canEdit );
		getUILabeledComboBoxPriority().setEnabled( canEdit );

		// Add the priorities
		priorityText = TMPriority.getDisplayablePriority(priorityID);

		priorities = TMPriority.getDisplayableValues();

		// A missing priority list, or a stored priority whose text is not in it, throws
		// TMException before any baseline is recorded.
		if (priorities != null) {
			Iterator i = priorities.iterator();
			String priority;
			while (i.hasNext()) {
				priority = (String) i.next();
				getUILabeledComboBoxPriority().getComboBox().addItem(priority);
			}

			// set the selected item in the combo box to be equal to the db value
            if( !priorities.contains( priorityText ) )
				throw new TMException(textBundle.getText("GTMJC0596E"), priorityText);
			ivjUILabeledComboBoxPriority.getComboBox().setSelectedItem(priorityText);
		} else {
			throw new TMException(textBundle.getText("GTMJC0596E"));
		}

		// Baselines are recorded only after every widget is filled, so they match exactly what the
		// widgets show.
		oldName_ = objectName;
		oldDescription_ = description;
		oldDesiredState_ = dbDesiredState;
		oldPriorityValue_ = priorityText;

		// report a stored desired state that could not be selected
		if (unhandledState) {
			// Thrown after the baselines are set, so the panel is fully usable while the caller
			// learns which stored state could not be selected.
			throw new TMException(textBundle.getText("GTMJC0588E", dbDesiredState));
		} // endif unhandledState
	}

    /**
     * Initializes the panel layout.
     * 
     * @parm none
     * 
     * @return none
     */
    private void initialize() {
	try {
	    setName("GeneralGroup");
	    setLayout(new java.awt.GridBagLayout());
	    setSize(527, 320);
	    setVisible(true);

	    java.awt.GridBagConstraints constraintsDisplayFieldCurrentState = new java.awt.GridBagConstraints();
	    constraintsDisplayFieldCurrentState.gridx = 0;
	    constraintsDisplayFieldCurrentState.gridy = 3;
	    constraintsDisplayFieldCurrentState.fill = java.awt.GridBagConstraints.BOTH;
	    constraintsDisplayFieldCurrentState.weightx = 1.0;
	    constraintsDisplayFieldCurrentState.insets = new java.awt.Insets(4, 4, 4, 4);
	    add(getDisplayFieldCurrentState(), constraintsDisplayFieldCurrentState);

	    java.awt.GridBagConstraints constraintsTextAreaDescription = new java.awt.GridBagConstraints();
	    constraintsTextAreaDescription.gridx = 0;
	    constraintsTextAreaDescription.gridy = 2;
	    constraintsTextAreaDescription.gridwidth = 3;
	    constraintsTextAreaDescription.fill = java.awt.GridBagConstraints.BOTH;
	    constraintsTextAreaDescription.insets = new java.awt.Insets(4, 4, 4, 4);
	    add(getTextAreaDescription(), constraintsTextAreaDescription);

	    java.awt.GridBagConstraints constraintsDisplayFieldType = new java.awt.GridBagConstraints();
	    constraintsDisplayFieldType.gridx = 2;
	    constraintsDisplayFieldType.gridy = 0;
	    constraintsDisplayFieldType.fill = java.awt.GridBagConstraints.HORIZONTAL;
	    constraintsDisplayFieldType.anchor = java.awt.GridBagConstraints.NORTH;
	    constraintsDisplayFieldType.insets = new java.awt.Insets(4, 4, 4, 4);
	    add(getDisplayFieldType(), constraintsDisplayFieldType);

	    java.awt.GridBagConstraints constraintsUILabeledComboBoxDesiredState = new java.awt.GridBagConstraints();
	    constraintsUILabeledComboBoxDesiredState.gridx = 1;
	    constraintsUILabeledComboBoxDesiredState.gridy = 3;
	    constraintsUILabeledComboBoxDesiredState.fill = java.awt.GridBagConstraints.BOTH;
	    constraintsUILabeledComboBoxDesiredState.weightx = 1.0;
	    constraintsUILabeledComboBoxDesiredState.insets = new java.awt.Insets(4, 4, 4, 4);
	    add(getUILabeledComboBoxDesiredState(), constraintsUILabeledComboBoxDesiredState);

	    java.awt.GridBagConstraints constraintsUILabeledComboBoxPriority = new java.awt.GridBagConstraints();
	    constraintsUILabeledComboBoxPriority.gridx = 2;
	    constraintsUILabeledComboBoxPriority.gridy = 3;
	    constraintsUILabeledComboBoxPriority.fill = java.awt.GridBagConstraints.BOTH;
	    constraintsUILabeledComboBoxPriority.weightx = 1.0;
	    constraintsUILabeledComboBoxPriority.insets = new java.awt.Insets(4, 4, 4, 4);
	    add(getUILabeledComboBoxPriority(), constraintsUILabeledComboBoxPriority);

        java.awt.GridBagConstraints constraintsUILabeledDisplayFieldPhysicalName = new java.awt.GridBagConstraints();
        constraintsUILabeledDisplayFieldPhysicalName.gridx = 0;
        constraintsUILabeledDisplayFieldPhysicalName.gridy = 1;
        constraintsUILabeledDisplayFieldPhysicalName.gridwidth = 2;
        constraintsUILabeledDisplayFieldPhysicalName.fill = java.awt.GridBagConstraints.HORIZONTAL;
        constraintsUILabeledDisplayFieldPhysicalName.weightx = 1.0;
        constraintsUILabeledDisplayFieldPhysicalName.insets = new java.awt.Insets(4, 4, 4, 4);
        add(getUILabeledDisplayFieldPhysicalName(), constraintsUILabeledDisplayFieldPhysicalName);

        java.awt.GridBagConstraints constraintsTextFieldName = new java.awt.GridBagConstraints();
        constraintsTextFieldName.gridx = 0;
        constraintsTextFieldName.gridy = 0;
        constraintsTextFieldName.gridwidth = 2;
        constraintsTextFieldName.fill = java.awt.GridBagConstraints.HORIZONTAL;
        constraintsTextFieldName.weightx = 1.0;
        constraintsTextFieldName.insets = new java.awt.Insets(0, 4, 0, 4);
        add(getTextFieldName(), constraintsTextFieldName);
	} catch (java.lang.Throwable ivjExc) {
	    handleException(ivjExc);
	}
    }
    
    /**
     * @param none
     * 
     * @return boolean
     */
    protected boolean isDataChanged() {
		// Reports a change when any of the four widget values differs from its baseline; both
		// combo boxes must have a selected item, or toString fails on null.
		boolean changed = false;
		String tmpName = getTextFieldName().getText();
		String description = getTextAreaDescription().getText();
		String dbDesiredState = getUILabeledComboBoxDesiredState().getComboBox().getSelectedItem().toString();
		String priority = getUILabeledComboBoxPriority().getComboBox().getSelectedItem().toString();

        if( ( tmpName.compareTo( oldName_ ) != 0 ) ||
            ( description.compareTo( oldDescription_ ) != 0 ) ||
            ( dbDesiredState.compareTo( oldDesiredState_ ) != 0 ) ||
                ( priority.compareTo( oldPriorityValue_ ) != 0 ) )
			changed = true;
		return changed;
    }
    
    /**
     * Launches the panel on its own in a frame with no resource loaded; closing the window ends
     * the program.
     */
    public static void main(String[] args) {
	try {
	    JFrame frame = new javax.swing.JFrame();
	    UIGroupResourceGeneral aUIGroupResourceGeneral;
	    aUIGroupResourceGeneral = new UIGroupResourceGeneral();
	    frame.setContentPane(aUIGroupResourceGeneral);
	    // The frame takes the panel's 527 by 320 size, then grows by its insets so the content
	    // area keeps that size.
	    frame.setSize(aUIGroupResourceGeneral.getSize());
	    frame.addWindowListener(new java.awt.event.WindowAdapter() {
		public void windowClosing(java.awt.event.WindowEvent e) {
		    System.exit(0);
		};
	    });
	    frame.show();
	    java.awt.Insets insets = frame.getInsets();
	    frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top
		    + insets.bottom);
	    frame.setVisible(true);
	} catch (Throwable exception) {
	    System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
    } 
    
    /**
     * Stores the changed values of the panel.
     * 
     * @param none
     * 
     * @return always true
     */
    protected boolean saveData() {
	   // Reads the same four widget values as isDataChanged.
	   int stateID = 0;
        String tmpName = getTextFieldName().getText();
        String description = getTextAreaDescription().getText();
        String dbDesiredState = getUILabeledComboBoxDesiredState().getComboBox()
                .getSelectedItem().toString();
        String priority = getUILabeledComboBoxPriority().getComboBox()
                .getSelectedItem().toString();
        
        boolean canEdit = false;
		TMCredentials credentials = TMServices.getServices().getCredentials();

		canEdit = credentials.isAdministrator();
	
		// Non-administrators write nothing, yet the method still returns true.
		if( canEdit ) {
            try {
				if (tmpName.compareTo(oldName_) != 0) {
					// updateResourceName moves oldName_ forward only when the rename succeeds.
					updateResourceName(tmpName);
				}

				if (description.compareTo(oldDescription_) != 0) {
					// The baseline keeps the raw widget text, not the converted text.
					String rawDescription = description;
					description = getTextAreaDescription().convertLineFeedsToWindowsCompatibleFormat(description);
					// The converted description is stored on the view resource.
					getViewResource().getAttributes().setValuePersistent("_Desc", description);

					oldDescription_ = rawDescription;
				}

				if (dbDesiredState.compareTo(oldDesiredState_) != 0) {
					// Without loaded class states the desired-state change is not written and its
					// baseline is kept, so isDataChanged keeps reporting it.
					if (classStates_ != null){
						stateID = getStateIDfromLabel(dbDesiredState);
						// The desired state is written as an ID on the physical resource, not as a
						// label.
						getPhysicalResource().getAttributes().setValuePersistent("_DesiredStateID", new Integer(stateID));

						oldDesiredState_ = dbDesiredState;
					}
				}

			if (priority.compareTo(oldPriorityValue_) != 0) {
				// Priority text is mapped back to its number before being stored on the view
				// resource.
				Integer priorityNumber = TMPriority.getPriorityFromPriorityText(priority);
				getViewResource().getAttributes().setValuePersistent("_PriorityID", priorityNumber);

					oldPriorityValue_ = priority;
				}
			}
            catch (TMException except) {
				// A failed write skips the writes after it, while earlier writes and their
				// baselines stay in place; the method still returns true.
				TMExceptionHandler.getDefaultHandler().handleException(except,"Error in UIGroupResourceGeneral.saveData");
			}
		}
		return true;
    }

    
	public void setPhysicalResource(TMResource res) {
		// Falls back to the given resource when it has no separate physical resource, so the field
		// is not null after this call for a non-null argument.
		physicalResource_ = res.getPhysicalResource();
		if (physicalResource_ == null)
			physicalResource_ = res;
	}

	public void setViewResource(TMResource res) {
		viewResource_ = res;
	}

	protected void updateResourceName(String name) {
		try {
			// The rename is keyed by the view resource's key, not by its physical resource.
			TMServices.getServices().getDBAccess().renameResource(getViewResource().getKey(), name);
			oldName_ = name;
		}
		catch (Exception e) {
			// On failure the user sees a message box and oldName_ is left unchanged, so the name
			// still counts as changed.
			TMException err = new TMException(e, "GTMJC0568I");
			UIMessageBox.showExceptionMessage(this, err);
			TMExceptionHandler.getDefaultHandler().handleException(err, "Error renaming resource");
		}
	}
	
}
