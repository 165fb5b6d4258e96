/*
 * Provides a Swing panel that collects a name and description for a new object of a given class
 * id, then asks a view content to create it. A frame manager hosts the panel through the
 * IPsUIContext methods, which supply a title, help id, default button and first focus target, and
 * it closes the panel on request. Callers build it with frame services and an optional view, then
 * call initData with the parent resource and class id. initData fills the title, icon and parent
 * field and attaches a key listener that enables Create only while the name has non-blank text.
 * Create or Enter passes both texts to createObject and then closes the panel; Cancel closes it
 * without creating anything.
 */
package com.syrerio.tbsm.ui.dialogs;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMIsLoggable;
import com.syrerio.tbsm.common.TMMetaObjectClass;
import com.syrerio.tbsm.common.TMObjectClassTable;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.external.IPsUIContext;
import com.syrerio.tbsm.ui.external.PsCloseVetoException;
import com.syrerio.tbsm.ui.external.PsHelpContribution;
import com.syrerio.tbsm.ui.external.PsInfoContribution;
import com.syrerio.tbsm.ui.external.PsMenuContribution;
import com.syrerio.tbsm.ui.external.PsStatusContribution;
import com.syrerio.tbsm.ui.external.PsTaskButtonContribution;
import com.syrerio.tbsm.ui.external.PsTitleContribution;
import com.syrerio.tbsm.ui.external.PsToolbarContribution;
import com.syrerio.tbsm.ui.util.UIImageLoader;
import com.syrerio.tbsm.ui.view.UIView;
import com.syrerio.tbsm.ui.view.UIViewContent;
import com.syrerio.tbsm.ui.wam.IPsFrameServices;
import com.syrerio.tbsm.ui.wam.UINavigationAreaManager;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class UINewObjectDialog extends javax.swing.JPanel implements MessageConstants, TMConstants, 
						                             ActionListener, IPsUIContext {
									     
 
  private static final String COPYRIGHT =
          "Licensed Materials - Property of Acme Software\n" +
          "5698-BSM\n" +
          "(C)Copyright by Acme Software, a Globex Group member 2001." +
          "\nAll Rights Reserved.\n" +
          "US Government Users Restricted Rights - " +
          "Use, duplication \nor disclosure restricted by GSA ADP Schedule " +
          "Contract with Globex Group.";

  /**
   * Null means the panel was opened from the root resource, so createObject takes the view content
   * from the navigation area manager instead of from this view.
   */
  private UIView view_ = null;
  /**
   * Stored by initData and passed unchanged to createObject; it may be null, and then the parent
   * field stays blank.
   */
  private TMResource parentResource_ = null;
  /**
   * Class id of the object to create, set by initData; createObject uses it both for the create
   * call and for the trace message.
   */
  private String cid_ = null;
  private static final String CLASS_NAME =
            com.syrerio.tbsm.ui.dialogs.UINewObjectDialog.class.getName();

  /**
   * The ivj component fields start null and are each built once by their getter, which caches the
   * instance and returns it on every later call.
   */
  private com.syrerio.tbsm.ui.util.UIButton ivjCreateButton = null;
  private com.syrerio.tbsm.ui.util.UILabeledTitlePanel ivjUILabeledTitlePanel1 = null;
  private com.syrerio.tbsm.ui.util.UILabeledTextArea ivjDescriptionField = null;
  private com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField ivjNameField = null;
  private com.syrerio.tbsm.ui.util.UILabeledDisplayField ivjParentField = null;
  private com.syrerio.tbsm.ui.util.UIGuiGridSpacer ivjGridSpacer1 = null;
  private com.syrerio.tbsm.ui.util.UIButton ivjCancelButton = null;
  private javax.swing.JLabel ivjCidIcon = null;
  private com.syrerio.tbsm.ui.util.UIButtonPanel ivjUIButtonPanel1 = null;
  
  /**
   * Both contributions are built on first request and reused afterwards.
   */
  private PsHelpContribution helpContribution_ = null;
  private PsTitleContribution titleContribution_ = null;

  /**
   * Only the two-argument constructor sets this, and the Create, Cancel and root-view paths all
   * call through it, so those paths need that constructor.
   */
  private IPsFrameServices frameManager_ = null;
  
  /**
   * Passed to the name field's setMaxLength when that field is built.
   */
  private static final int MAX_NAME_LENGTH = 54;
  private static final int MAX_DESCRIPTION_LENGTH = 255;
  
  /**
   * UINewObjectDialog constructor comment.
   */
  public UINewObjectDialog() {
    super();
    // Builds the layout without frame services or a view; main uses this form to preview the panel
    // on its own.
    initialize();
  }


  /**
   * Invoked when an action occurs.
   */
  public void actionPerformed(ActionEvent e) {
    Object source = e.getSource();
      // Identity comparison works because the getter returns the same cached button that this
      // panel registered as a listener on.
      if (source == getCreateButton()) {
        doOK();
      } else if (source == getCancelButton()) {
        doCancel();
      }
  }


  /**
   * Close the window
   *
   */
  private void doCancel() {
    //close the window
    frameManager_.uiCloseRequestedByUser(this);
  }


  /**
   * create an object (view or container) and close the window
   *
   */
  private void doOK() {
    // Creation runs before the close request, so if createObject throws, the close call is skipped
    // and the panel stays open.
    if (isValidData()) {
        createObject(getNameField().getText(), getDescriptionField().getText()); 
        //close the window
        frameManager_.uiCloseRequestedByUser(this);          
    }
  }


  /**
   * Set the enabled state of the OK button.
   */
  private void enableButtons(boolean enabled) {
    // Only Create is toggled; Cancel stays enabled whatever the name holds.
    getCreateButton().setEnabled(enabled);
  }

   
  private static void getBuilderData(){
  }


  public TMResource getParentResource() {
    return parentResource_;
  }


  public UIView getView() {
    return view_;
  }
  
  
  /** 
   * Handle exception; exceptions are currently ignored.
   * 
   * @param exception the exception
   */
  private void handleException(Throwable exception) {
  }


  /**
   * Initialize connections
   */
  private void initConnections() throws java.lang.Exception {    
  }
  

  /**
   * Initialize the class
   */
  private void initialize() {
    try {
      // Name it
      setName("UINewObjectDialog");
      // BorderLayout puts the form panel in the centre, where it takes the extra space, and the
      // button row along the bottom.
      setLayout(new java.awt.BorderLayout());
      // main reads this size to size its preview frame.
      setSize(426, 250);

      add(getUILabeledTitlePanel1(), "Center");
      add(getUIButtonPanel1(), "South");
    } catch (Throwable e) {
      handleException(e);
    }
    
  }
  
  
  protected void processKeyEnter() {
      // Enter follows the same path as the Create button.
      doOK();
  } 


  /**
   * Set the parentResource, if any
   */
  public void setParentResource(TMResource parentResource) {
    parentResource_ = parentResource;
  }


  /**
   * Set the view
   */
  public void setView(UIView view) {
    view_ = view;
  }
  
  
  /**
   * Test if user specified name is valid.
   * 
   * @return whether the name is valid
   */
    boolean validName(String name) {
        boolean valid = true;
        
        // Whitespace counts as empty: "  " trims to "" and fails, while " a " passes.
        if (name == null || name.trim().equals("")) {
        	valid = false;
        }

        return valid;
    }


  /**
   * Determine view content and create
   *
   */
void createObject(String name, String description) {
  UIViewContent viewContent = null;
  Object newObject = null;
  // A view passed to the constructor decides where the object is created; without one, the
  // navigation area manager's content is used.
  if (getView() == null) {
      //this was invoked from the Root Resource.  Get the viewContent
      //object from from the NavManager
      UINavigationAreaManager navManager = (UINavigationAreaManager)
         frameManager_.getService(UINavigationAreaManager.class);
      // getService is looked up by class, and its result is cast to that same class.
      viewContent = navManager.getViewContent();
  } else {
      //this was invoked from a contentPane.  Get the viewContent associated
      //with that contentPane
      viewContent = getView().getViewContent();
  }
  
  //now create the object
  viewContent.createObject(getCid(), name, description, getParentResource());
  
  // The trace line is written only after createObject returns, and only at debug level one; for a
  // name Sales the message ends with ": Sales".
  if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1)) {
    Loggers.Trace.text(TMConstants.RAS_DEBUG1,  CLASS_NAME,
            "createObject", "Creating a " + getCid() + ": "+ name);
  }
  

}


  public String getCid() {
    return cid_;
  }


/**
 * Return the DescriptionField property value.
 * @return com.syrerio.tbsm.ui.util.UILabeledTextArea
 */
private com.syrerio.tbsm.ui.util.UILabeledTextArea getDescriptionField() {
	if (ivjDescriptionField == null) {
		try {
			ivjDescriptionField = new com.syrerio.tbsm.ui.util.UILabeledTextArea();
			ivjDescriptionField.setName("DescriptionField");
			ivjDescriptionField.setLabelText("I18N:UINewObjectDialog_Description=Description:");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjDescriptionField;
}


/**
 * Return the GridSpacer1 property value.
 * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
 */
private com.syrerio.tbsm.ui.util.UIGuiGridSpacer getGridSpacer1() {
	if (ivjGridSpacer1 == null) {
		try {
			ivjGridSpacer1 = new com.syrerio.tbsm.ui.util.UIGuiGridSpacer();
			ivjGridSpacer1.setName("GridSpacer1");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjGridSpacer1;
}


/**
 * Return the NameField property value.
 * @return com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField
 */
private com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField getNameField() {
	if (ivjNameField == null) {
		try {
			ivjNameField = new com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField();
			ivjNameField.setName("NameField");
			// Labels use the same key=default text form as the other fields and buttons in this
			// panel.
			ivjNameField.setLabelText("I18N:UINewObjectDialog_Name=Name:");
			// The field is marked required and capped at MAX_NAME_LENGTH characters.
			ivjNameField.setRequired(true);
			ivjNameField.setMaxLength(MAX_NAME_LENGTH);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjNameField;
}


/**
 * Return the ParentField property value.
 * @return com.syrerio.tbsm.ui.util.UILabeledDisplayField
 */
private com.syrerio.tbsm.ui.util.UILabeledDisplayField getParentField() {
	if (ivjParentField == null) {
		try {
			ivjParentField = new com.syrerio.tbsm.ui.util.UILabeledDisplayField();
			ivjParentField.setName("ParentField");
			ivjParentField.setLabelText("I18N:UINewObjectDialog_Parent=Parent:");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
	return ivjParentField;
}


/**
 * Return the UILabeledTitlePanel1 property value.
 * @return com.syrerio.tbsm.ui.util.UILabeledTitlePanel
 */
private com.syrerio.tbsm.ui.util.UILabeledTitlePanel getUILabeledTitlePanel1() {
  if (ivjUILabeledTitlePanel1 == null) {
    try {
      ivjUILabeledTitlePanel1 = new com.syrerio.tbsm.ui.util.UILabeledTitlePanel();
      ivjUILabeledTitlePanel1.setName("UILabeledTitlePanel1");
			// The {0} placeholder in this title is replaced when initData sets the final title
			// with the object class label.
			ivjUILabeledTitlePanel1.setTitle("I18N:UINewObjectDialog_SubTitle=Create a New {0}");
  		Insets insets;
      GridBagConstraints constraintsNameField = null;
      constraintsNameField = new GridBagConstraints();
      constraintsNameField.gridx = 0;
      constraintsNameField.gridy = 0;
      constraintsNameField.gridwidth = 3;
      constraintsNameField.fill = GridBagConstraints.HORIZONTAL;
      constraintsNameField.anchor = GridBagConstraints.NORTHWEST;
      constraintsNameField.weightx = 1.0D;
      insets = new Insets(4,4,4,4);
      constraintsNameField.insets = insets;
      // The recursive getter call is harmless because the field was already assigned above, so it
      // returns the panel under construction instead of building a new one.
      getUILabeledTitlePanel1().add(getNameField(), constraintsNameField);
  
      GridBagConstraints constraintsParentField = null;
      constraintsParentField = new GridBagConstraints();
      // Grid rows: name at row 0 and parent at row 1, each spanning columns 0 to 2, description at
      // rows 2 to 5, and the spacer at row 6.
      constraintsParentField.gridx = 0;
      constraintsParentField.gridy = 1;
      constraintsParentField.gridwidth = 3;
      constraintsParentField.fill = GridBagConstraints.HORIZONTAL;
      constraintsParentField.anchor = GridBagConstraints.NORTHWEST;
      constraintsParentField.weightx = 1.0D;
      insets = new Insets(4,4,4,4);
      constraintsParentField.insets = insets;
      getUILabeledTitlePanel1().add(getParentField(), constraintsParentField);
  
      GridBagConstraints constraintsDescriptionField = null;
      constraintsDescriptionField = new GridBagConstraints();
      constraintsDescriptionField.gridx = 0;
      constraintsDescriptionField.gridy = 2;
      constraintsDescriptionField.gridwidth = 4;
      // The description is four rows tall and is the only cell with weighty, so it takes all extra
      // vertical space and fills in both directions.
      constraintsDescriptionField.gridheight = 4;
      constraintsDescriptionField.fill = GridBagConstraints.BOTH;
      constraintsDescriptionField.anchor = GridBagConstraints.NORTHWEST;
      constraintsDescriptionField.weightx = 1.0D;
      constraintsDescriptionField.weighty = 1.0D;
      insets = new Insets(4,4,4,4);
      constraintsDescriptionField.insets = insets;
      getUILabeledTitlePanel1().add(getDescriptionField(), constraintsDescriptionField);
  
      GridBagConstraints constraintsGridSpacer1 = null;
      constraintsGridSpacer1 = new GridBagConstraints();
      constraintsGridSpacer1.gridx = 0;
      constraintsGridSpacer1.gridy = 6;
      constraintsGridSpacer1.gridwidth = 4;
      constraintsGridSpacer1.fill = GridBagConstraints.BOTH;
      constraintsGridSpacer1.weightx = 1.0D;
      insets = new Insets(4,4,4,4);
      constraintsGridSpacer1.insets = insets;
      getUILabeledTitlePanel1().add(getGridSpacer1(), constraintsGridSpacer1);
  
      GridBagConstraints constraintsCidIcon = null;
      constraintsCidIcon = new GridBagConstraints();
      // The icon sits in column 3 beside the name and parent fields, spanning their two rows,
      // because those fields stop at column 2.
      constraintsCidIcon.gridx = 3;
      constraintsCidIcon.gridy = 0;
      constraintsCidIcon.gridheight = 2;
      constraintsCidIcon.anchor = GridBagConstraints.NORTHWEST;
      insets = new Insets(4,4,4,4);
      constraintsCidIcon.insets = insets;
      getUILabeledTitlePanel1().add(getCidIcon(), constraintsCidIcon);
    } catch (Throwable e) {
      handleException(e);
    }
  }
  return ivjUILabeledTitlePanel1;
}


  /**
   * The display names are set, and the correct icon determined
   * 
   * @param parentResource the parent resource for the create object 
   * @param cid the type of object to be created (view, container, etc)
   */
  public void initData(TMResource parentResource, String cid) {
    
    try {
      // The cid is stored first so it is set even if a later lookup fails.
      setCid(cid);	
      // A TMException from these steps is shown in a message box, and every step after the failing
      // one is skipped.
      TMMetaObjectClass oc = TMObjectClassTable.getInstance().getObjectClass(cid);
      // The inner title and the frame title both come from text bundle entries with the class
      // label as the argument.
      getUILabeledTitlePanel1().setTitle(TMServices.getTextBundle().
          getText("s384", oc.getLabel()));
      getTitleContribution().setText(TMServices.getTextBundle().
          getText("s380", oc.getLabel()));
      
      // Icon lookup goes from cid to base icon name, then to a sized name, then to the loaded
      // image.
      String cidIconName = UIImageLoader.getIconNameWithSizeIndicator(
            TMResource.getIconNameForCID(cid), 2);
      getCidIcon().setIcon(UIImageLoader.getImageIcon(cidIconName));

      setParentResource(parentResource);
      
      // With a null parent the parent field keeps its empty default.
      if (parentResource != null)
        getParentField().setText(parentResource.getName());

    
      // Each call adds another listener, so calling initData twice validates the name twice on
      // every key release.
      getNameField().getTextField().addKeyListener(
		          new ValidTextListener(this) );
      // Create stays disabled until a key release leaves a valid name in the field.
      enableButtons(false);
      
      //default focus 
      getNameField().requestFocus();
    }
    catch (com.syrerio.tbsm.common.TMException tme) {
      UIMessageBox.showExceptionMessage(this, tme);
    }

  }


  public void setCid(String cid) {
    cid_ = cid;
  }


/**
 * Return the CancelButton property value.
 * @return com.syrerio.tbsm.ui.util.UIButton
 */
private com.syrerio.tbsm.ui.util.UIButton getCancelButton() {
  if (ivjCancelButton == null) {
    try {
      ivjCancelButton = new com.syrerio.tbsm.ui.util.UIButton();
      ivjCancelButton.setName("CancelButton");
      ivjCancelButton.setText("I18N:UI_CANCEL_BUTTON=Cancel");
      ivjCancelButton.setBounds(379, 19, 75, 25);
      // The panel itself handles the click and tells Cancel apart from Create by source in
      // actionPerformed.
      ivjCancelButton.addActionListener(this);
    } catch (Throwable e) {
      handleException(e);
    }
  }
  return ivjCancelButton;
}


/**
 * Return the CreateButton property value.
 * @return com.syrerio.tbsm.ui.util.UIButton
 */
private com.syrerio.tbsm.ui.util.UIButton getCreateButton() {
  if (ivjCreateButton == null) {
    try {
      ivjCreateButton = new com.syrerio.tbsm.ui.util.UIButton();
      ivjCreateButton.setName("CreateButton");
      ivjCreateButton.setText("I18N:UI_CREATE_BUTTON=Create");
      ivjCreateButton.setBounds(317, -5, 75, 25);
      // Registers the same actionPerformed handler as the Cancel button.
      ivjCreateButton.addActionListener(this);
    } catch (Throwable e) {
      handleException(e);
    }
  }
  return ivjCreateButton;
}


/**
 * Return the CidIcon property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getCidIcon() {
  if (ivjCidIcon == null) {
    try {
      ivjCidIcon = new javax.swing.JLabel();
      ivjCidIcon.setName("CidIcon");
      ivjCidIcon.setText("");
    } catch (Throwable e) {
      handleException(e);
    }
  }
  return ivjCidIcon;
}

    //Determines if all the required data is valid.
    private boolean isValidData() {

        return true;
    }

  public UINewObjectDialog(IPsFrameServices frames, UIView view) {
    // The view and frame manager are stored before the layout is built; initData must still be
    // called to set the cid and parent.
    setView(view);
    frameManager_ = frames;
    initialize();
  }

//implements IPsUIContext interface
//@see IPsUIContext.getHelpContribution
public PsHelpContribution getHelpContribution() {
  // The help id is built once from the class name and then cached.
  if (helpContribution_ == null) {
      // For this class the help id is "tbs_dlg_com.syrerio.tbsm.ui.dialogs.UINewObjectDialog".
      helpContribution_ = new PsHelpContribution("tbs_dlg_" + CLASS_NAME);
  }
  return helpContribution_;
}


//@see IPsUIContext.getInfoContribution
public PsInfoContribution getInfoContribution() {
  // No info contribution is offered; the menu, status, task button and toolbar contributions below
  // also return null.
  return null;
}


//@see IPsUIContext.getJComponent
public javax.swing.JComponent getJComponent() {
  // The panel is itself the component the frame manager hosts.
  return this;
}


//@see IPsUIContext.getMenuContribution
public PsMenuContribution getMenuContribution()  {
    return null;
}


//@see IPsUIContext.getStatusContribution
public PsStatusContribution getStatusContribution() {
  return null;
}


//@see IPsUIContext.getTaskButtonContribution
public PsTaskButtonContribution getTaskButtonContribution() {
  return null;
}


//@see IPsUIContext.getTitleContribution
public PsTitleContribution getTitleContribution() {
  if (titleContribution_ == null) {
      // The first title uses the bundle text with no argument; initData later replaces it with
      // text that includes the class label.
      titleContribution_ =  new PsTitleContribution(
          TMServices.getTextBundle().getText(
                    "s380"));
  }
  return titleContribution_;
}


//@see IPsUIContext.getToolbarContribution
public PsToolbarContribution getToolbarContribution() {
  return null;
}

private com.syrerio.tbsm.ui.util.UIButtonPanel getUIButtonPanel1() {
  if (ivjUIButtonPanel1 == null) {
    try {
      ivjUIButtonPanel1 = new com.syrerio.tbsm.ui.util.UIButtonPanel();
      ivjUIButtonPanel1.setName("UIButtonPanel1");
      getUIButtonPanel1().add(getCreateButton(), getCreateButton().getName());
      // Create is added before Cancel, each with its component name as the constraint.
      getUIButtonPanel1().add(getCancelButton(), getCancelButton().getName());
    } catch (Throwable e) {
      handleException(e);
    }
  }
  return ivjUIButtonPanel1;
}


//@see IPsUIContext.isSelfScrolling
public boolean isSelfScrolling() {
  return false;
}

    /**
     * Starts the application.
     * @param args an array of command-line arguments
     */
    public static void main(java.lang.String[] args) {
        
        // Previews the panel in a plain frame with no frame services, view or cid.
        UINewObjectDialog obj = null;
        javax.swing.JFrame frame = null;
        
        try {
            
            // Build the frame
            frame = new javax.swing.JFrame();

            // Create the panel
            obj = new UINewObjectDialog();
            frame.setContentPane(obj);
            frame.setSize(obj.getSize());
            frame.addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowClosing(java.awt.event.WindowEvent e) {
                    // Closing the preview window ends the JVM.
                    System.exit(0);
                }
            });
                        

            frame.show();
            // The frame is shown first so its insets are known, then grown by them so the content
            // area keeps the panel's 426 by 250 size.
            java.awt.Insets insets = frame.getInsets();
            frame.setSize(
                frame.getWidth() + insets.left + insets.right, 
                frame.getHeight() + insets.top + insets.bottom);
            frame.setVisible(true);
        } catch (Throwable exception) {
            System.err.println("Exception occurred in main() of javax.swing.JPanel");
            exception.printStackTrace(System.out);
        }
    }

  /**
   * Closing needs no cleanup, and notifyClosing never vetoes.
   */
  public void notifyClosed() {
    // nothing to do      
  }

  public void notifyClosing() throws PsCloseVetoException {
    // nothing to do      
  }


//implemented for IPsUIContext
public javax.swing.JButton getDefaultButton() {
  // Create is the default button, so the frame manager can tie Enter to it.
  return getCreateButton();
}


//implemented for IPsUIContext
public JComponent getFirstFocusableComponent() {

  // Focus goes to the name field, the only required input.
  return getNameField();
}

/**
 * Enables the Create button while the entered name is valid.
 */
protected static class ValidTextListener extends KeyAdapter{
        
    /**
     * As a nested class, the listener can call the dialog's private getters and enableButtons.
     */
    private final UINewObjectDialog dialog;

    protected ValidTextListener(UINewObjectDialog inObj) {
        dialog = inObj;
    }


    /**
     * Invoked when a key is released.
     */
  public void keyReleased(java.awt.event.KeyEvent e) {
  // The whole text is read again after every key release, so typing "a" and then Backspace leaves
  // "", which disables Create.
  String name = dialog.getNameField().getText();
  //if the name is valid, enable the OK button
  if (dialog.validName(name)) {
      dialog.enableButtons(true);
  } else
      dialog.enableButtons(false);
  } 
}

    /**
     * The identifier of this context is its title.
     */
    public String getIdentifier()
    {
        // The identifier follows the title text, so it changes once initData has set the class
        // label.
        return getTitleContribution().getText();
    }

    /**
     * None: this context places its own buttons.
     */
    public com.syrerio.tbsm.ui.util.UIButtonPanel getUIButtonPanel()
    {
        // Returns null because the panel adds its own button panel in initialize.
        return null;
    }
}
