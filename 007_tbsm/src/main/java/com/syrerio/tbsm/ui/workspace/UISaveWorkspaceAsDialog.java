package com.syrerio.tbsm.ui.workspace;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMCredentials;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.TMWorkspace;
import com.syrerio.tbsm.common.nls.MessageConstants;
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
import com.syrerio.tbsm.ui.wam.IPsFrameServices;
import com.syrerio.tbsm.ui.wam.PsFrameManager;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Dialog for saving the current workspace on the server with a new name.
 * The user also selects the users who will be able to access it.
 */
public class UISaveWorkspaceAsDialog extends javax.swing.JPanel implements MessageConstants, TMConstants, IPsUIContext, ActionListener
{
  private static final String COPYRIGHT = "Licensed Materials - Property of Example Systems\n5698-BSM\n(C)Copyright by Example Systems, an Example Company 2001.\nAll Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication \nor disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  // Class Name
  private static final String CLASS_NAME = UISaveWorkspaceAsDialog.class.getName();

  private static final int CHECK_FOR_DUPLICATES_NONE = 0;      // No duplicate name found
  private static final int CHECK_FOR_DUPLICATES_OVERWRITE = 1; // Name already exists, user chose to overwrite
  private static final int CHECK_FOR_DUPLICATES_NO = 2;        // Name already exists
  private static final int CHECK_FOR_DUPLICATES_CANCEL = 3;    // Cancel during name already exists dialog

  // Style of dialog
  public static final int STYLE_SAVE_AS = 0;
  public static final int STYLE_SAVE = 1;
  public static final int STYLE_EDIT = 2;

  private JFrame jFrame_ = null;
  private com.syrerio.tbsm.ui.workspace.UIWorkspaceAccessPanel accessPanel_ = null;
  private IPsFrameServices frameManager_ = null;
  private PsTitleContribution titleContribution_ = null;
  private PsHelpContribution helpContribution_ = null;
  private int style_ = STYLE_SAVE_AS;
  private TMWorkspace workspace_ = null;

  private com.syrerio.tbsm.ui.util.UIButton ivjButtonOK = null;
  private com.syrerio.tbsm.ui.util.UIButtonPanel ivjUIButtonPanel1 = null;
  private com.syrerio.tbsm.ui.util.UILabeledTitlePanel ivjUILabeledTitlePanel1 = null;
  private String newWorkspaceName_ = null;     // Name entered by the user
  private Collection newSelectedUserList_ = null;     // Collection userids
  private Collection originalSelectedUserList_ = null;   // Collection userids
  private com.syrerio.tbsm.ui.util.UIButton ivjButtonCancel = null;
  private String originalName_ = null;
  private String suggestedName_ = null;

  private com.syrerio.tbsm.ui.util.UICheckBox ivjCheckBoxAutoStart = null;
  private javax.swing.JPanel ivjPanelForAccessPanel = null;
  private com.syrerio.tbsm.ui.util.UIGuiGridSpacer ivjUIGuiGridSpacer1 = null;
  private javax.swing.JPanel ivjPanelMainContent = null;
  /**
   * UISaveWorkspaceAsDialog constructor comment.
   */
  public UISaveWorkspaceAsDialog()
  {
    super();
    initialize();
  }
  /**
   * Constructor for save or editing existing workspace.
   */
  public UISaveWorkspaceAsDialog(IPsFrameServices frameManager,
                                 TMWorkspace workspace,
                                 int style)
  {
    // initialize builds the layout before the style and workspace are set, and initData needs
    // both, so this order must hold.
    this();

    frameManager_ = frameManager;
    style_ = style;
    workspace_  = workspace;
    initData();
  }
  public UISaveWorkspaceAsDialog(IPsFrameServices frameManager,
                                 TMWorkspace workspace,
                                 int style,
                                 String suggestedName)
  {
    this();

    frameManager_ = frameManager;
    style_ = style;
    suggestedName_ = suggestedName;
    workspace_  = workspace;
    initData();
  }

  /**
   * Dispatches the OK and Cancel button commands.
   * @param event The action event
   */
  public void actionPerformed(java.awt.event.ActionEvent event)
  {
    String s = event.getActionCommand();
    // Any other action command is ignored.
    if (s.equals("s100"))
    {
      doOk();
    }
    else if (s.equals("s102"))
    {
      doCancel();
    }
  }
  /**
   * Check if user allowed to write a workspace.  If it does not exist then it really does
   * not matter if user has access to it.
   * @param prompt Should we confirm/warn the user that an overwrite is happening?
   * @return boolean true if user allowed to write a workspace
   */
  private boolean checkAllowedToWriteWorkspace(TMCredentials credentials, String workspaceName, boolean prompt)
  {
    boolean allowedToWriteWorkspace = false;

    // Administrators may always write. For everyone else the result stays false unless the lookup
    // below succeeds and grants it.
    if (credentials.isAdministrator() == true)
    {
      allowedToWriteWorkspace = true;
    }
    else // Non-administrators may only overwrite workspaces they own
    {
      try {
        // The lookup uses the passed credentials, while ownership is compared against the
        // session's current userid.
        TMWorkspace workspace = TMWorkspace.getWorkspaceManager().getWorkspace(workspaceName, credentials);
        if (workspace != null)
        {
          if (workspace.getOwner().equals(TMServices.getServices().getCredentials().getUserid()) == true) {
              allowedToWriteWorkspace = true;
          }
        }
        else
        {
          allowedToWriteWorkspace = true;
        }
      } catch (Exception exception) {
          UIMessageBox.showExceptionMessage(SwingUtilities.windowForComponent(this), exception);
          return false;
      }


      if (!allowedToWriteWorkspace)
      {
        if (prompt)
        {
          int result = UIMessageBox.showConfirmMessageYesNo(
                ((PsFrameManager)frameManager_).getJFrame(),
                TMServices.getTextBundle().getText("GTM0561E", workspaceName)
                );
          // Accepting starts a separate Save As on the workspace manager, with a name built from
          // text "s317" and the current workspace's name. The return value is still false either
          // way.
          if (result == JOptionPane.YES_OPTION)
          {
            // Save under a new name instead
            PsWorkspaceManager wm = (PsWorkspaceManager)frameManager_.getService(PsWorkspaceManager.class);
            wm.saveWorkspaceAs(
                TMServices.getTextBundle().getText("s317", getWorkspace().getName()));
          }
        }
        else
        {
          UIMessageBox.showMessage(
             SwingUtilities.windowForComponent(this),
             TMServices.getTextBundle().getText("GTM0518E", workspaceName),
             2);
        }
      }
    }
    return allowedToWriteWorkspace;
  }
  /**
   * Determines if workspace exists and prompts for overwrite if it exists.
   * @param workspaceName candidate name the user entered.
   * @return one of the CHECK_FOR_DUPLICATES values
   */
  private int checkDuplicates(String workspaceName) throws java.rmi.RemoteException, java.io.IOException, TMException
  {
    int result = CHECK_FOR_DUPLICATES_NONE;

    // Existence is checked on the name qualified by the current credentials, not on the bare name
    // the user typed.
    String fullName = TMWorkspace.buildFullName(
        TMServices.getServices().getCredentials(), workspaceName);
    if (TMServices.getServices().getServerAccess()
        .getWorkspaceManager(TMServices.getServices().getCredentials())
        .doesWorkspaceExist(fullName) == true) {

          int save_option = UIMessageBox.showConfirmMessageYesNo(this,
                  TMServices.getTextBundle().getText("GTM0525E",
                  workspaceName));

          // Closing the box or any answer other than yes or no is treated as cancelling the whole
          // save.
          switch (save_option)
          {
             // Yes save
             case JOptionPane.YES_OPTION:
                result = CHECK_FOR_DUPLICATES_OVERWRITE;
                break;
                // No enter new name
             case JOptionPane.NO_OPTION:
                result = CHECK_FOR_DUPLICATES_NO;
                break;
                // Cancel  all dialogs
             case JOptionPane.CLOSED_OPTION:
             case JOptionPane.CANCEL_OPTION:
             default:
                result = CHECK_FOR_DUPLICATES_CANCEL;
                break;

          }
      }
    return result;
  }
  /**
   * Close the frame.
   */
  public void closeWindow()
  {
    if (Loggers.Trace.isLogging())
    {
      Loggers.Trace.entry(TMConstants.RAS_ENTRY,
          CLASS_NAME, "hideDialog");
    }
    try
    {
      // Preferences are saved before closing. A failure is reported, but the close still goes
      // ahead.
      TMServices.getServices().savePreferences();
    }
    catch (TMException tmException)
    {
      UIMessageBox.showExceptionMessage(this, tmException);
    }

    frameManager_.uiCloseRequestedByUser(this);
  }
  /**
   * Do the cancel
   */
  private void doCancel()
  {
    // Cancel closes directly and, unlike closeWindow, saves no preferences.
    if (frameManager_ != null)
      frameManager_.uiCloseRequestedByUser(this);
  }
  /**
   * Validates the entered name and users and closes the dialog when the
   * workspace may be written.
   */
  private void doOk()
  {
    String workspaceName = accessPanel_.getName();
    com.syrerio.tbsm.common.TMWorkspace newWorkspace = null;
 	List newlySelectedUserList;
    TMCredentials credentials = TMServices.getServices().getCredentials();
    boolean allowedWrite = false;

    try
    {
      // Default Value for Result
      int name_exists = CHECK_FOR_DUPLICATES_NONE;

      // Determine if we need to look for duplicate names
      switch (style_)
      {
        case STYLE_SAVE_AS:   // Save As
           // Same name as the current workspace, no duplicate check needed.
           if (getWorkspace().getName().equals(workspaceName) == true)
           {
              name_exists = CHECK_FOR_DUPLICATES_NONE;
           }
           // If the name is different then handle as new save
           else// Name is different but might be duplicate
           {
             name_exists = checkDuplicates(workspaceName);
           }
           break;

        case STYLE_SAVE: // Save
           // Save but workspace does not have a name (anonymous workspace
           if  (getWorkspace().isNamed() == false)
           {
              name_exists = checkDuplicates(workspaceName);
           }
           break;

        case STYLE_EDIT: // Edit existing workspace
           // Same name as the current workspace, no duplicate check needed.
           if (workspaceName.equals(getWorkspace().getName()) == true)
           {
              name_exists = CHECK_FOR_DUPLICATES_NONE;
           }
           // If the name is different then handle as new save
           else// Name is different but might be duplicate
           {
              name_exists = checkDuplicates(workspaceName);
           }
           break;
      }

      switch (name_exists)
      {
           // If dupilcates do not exist or are OK to overwrite
          case CHECK_FOR_DUPLICATES_NONE:
          case CHECK_FOR_DUPLICATES_OVERWRITE:
            // Determine the users who may access the workspace
            if( credentials.isAdministrator() == true )
            {
              newlySelectedUserList = accessPanel_.getSelectedUsers();
              // User cannot remove all access
              if (newlySelectedUserList == null || newlySelectedUserList.size() == 0)
              {
                String textMessage = TMServices.getTextBundle().getText("GTM0521E");
                UIMessageBox.showMessage(SwingUtilities.windowForComponent(this), textMessage, 2);
                // This break leaves the outer switch, so an administrator with no users selected
                // gets the message and nothing is recorded or closed.
                break;
              }
            }
            else
            {
              // Non-administrators cannot choose users; the workspace is always granted to their
              // own userid alone.
              newlySelectedUserList = new ArrayList();
              newlySelectedUserList.add(credentials.getUserid());
            }

            // Only the plain Save style prompts, offering a save under another name; the other
            // styles just show an error message.
            switch (style_)
            {
               case STYLE_SAVE_AS:
               case STYLE_EDIT:
                 allowedWrite = checkAllowedToWriteWorkspace(credentials, workspaceName, false);
                 break;
               case STYLE_SAVE:
                 allowedWrite = checkAllowedToWriteWorkspace(credentials, workspaceName, true);
                 break;
            }

            // If we can write workspace then all is good.
            if (allowedWrite)
            {
              setNewWorkspaceName(workspaceName);
              setNewSelectedUserList(newlySelectedUserList);
              closeWindow();
            }
            else // If we couldn't overwrite then
            {
                setNewWorkspaceName(null);
                setNewSelectedUserList(null);
            }
           break;
          // User simply wants to enter a different name
          case CHECK_FOR_DUPLICATES_NO:
             accessPanel_.highlightWorkspaceName();
             break;

          // User cancelled - close the dialog
          case CHECK_FOR_DUPLICATES_CANCEL:
             // Cancel at the overwrite prompt closes the dialog without saving preferences and
             // without recording a new name.
             doCancel();
             break;
      }
    }
    catch (java.io.IOException ioException)
    {
       com.syrerio.tbsm.common.TMExceptionHandler.getDefaultHandler().handleException(ioException, null);
    }
    catch (TMException tmException)
    {
       com.syrerio.tbsm.common.TMExceptionHandler.getDefaultHandler().handleException(tmException, null);
    }
  }
  private static void getBuilderData() {
  }
  /**
   * Return the Cancel property value.
   * @return com.syrerio.tbsm.ui.util.UIButton
   */
  private com.syrerio.tbsm.ui.util.UIButton getButtonCancel()
  {
    if (ivjButtonCancel == null)
    {
      try
      {
        ivjButtonCancel = new com.syrerio.tbsm.ui.util.UIButton();
        ivjButtonCancel.setName("ButtonCancel");
        ivjButtonCancel.setText("I18N:UI_CANCEL_BUTTON=Cancel");
		ivjButtonCancel.setBounds(432, 9, 110, 25);		
        ivjButtonCancel.addActionListener(this);
      }
      catch (java.lang.Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    }
    return ivjButtonCancel;
  }
  /**
   * Return the OK property value.
   * @return com.syrerio.tbsm.ui.util.UIButton
   */
  private com.syrerio.tbsm.ui.util.UIButton getButtonOK()
  {
    if (ivjButtonOK == null)
    {
      try
      {
        ivjButtonOK = new com.syrerio.tbsm.ui.util.UIButton();
        ivjButtonOK.setName("ButtonOK");
        ivjButtonOK.setText("I18N:UI_OK_BUTTON=OK");
		ivjButtonOK.setBounds(378, 9, 89, 25);				
        ivjButtonOK.addActionListener(this);
      }
      catch (java.lang.Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    }
    return ivjButtonOK;
  }
  public PsHelpContribution getHelpContribution()
  {
    // Built once and cached; a style other than the three constants leaves it null.
    if (helpContribution_ == null)
    {
       switch (style_)
       {
          case STYLE_SAVE_AS:
             // CLASS_NAME is fully qualified, so this id is
             // "tbs_dlg_com.syrerio.tbsm.ui.workspace.UISaveWorkspaceAsDialog", unlike the short
             // ids of the other styles.
             helpContribution_ = new PsHelpContribution("tbs_dlg_" +CLASS_NAME);
             break;
          case STYLE_SAVE:
             helpContribution_ = new PsHelpContribution("tbs_dlg_UISaveWorkspaceDialog");
             break;
          case STYLE_EDIT:
             helpContribution_ = new PsHelpContribution("tbs_dlg_UIEditWorkspaceDialog");
             break;
       }
    }
    return helpContribution_;
  }
  public PsInfoContribution getInfoContribution()
  {
    return null;
  }
  public JComponent getJComponent()
  {
    return this;
  }
  public PsMenuContribution getMenuContribution()
  {
    return null;
  }
  /**
   * Return the NewWorkspaceName property value.
   * @return String
   */
  public String getNewWorkspaceName()
  {
    return newWorkspaceName_;
  }
  public PsStatusContribution getStatusContribution()
  {
    return null;
  }
  public PsTaskButtonContribution getTaskButtonContribution()
  {
    return null;
  }
  public PsTitleContribution getTitleContribution()
  {
    // The title is cached on first use, so style_ must already be set by then; an unknown style
    // passes a null title.
    if (titleContribution_ == null)
    {
       String titleName = null;

       switch(style_)
       {
          case STYLE_SAVE_AS:
             titleName = TMServices.getTextBundle().getText("s306");
             break;
          case STYLE_SAVE:
             titleName = TMServices.getTextBundle().getText("s310");
             break;
          case STYLE_EDIT:
             titleName = TMServices.getTextBundle().getText("s308");
             break;
       }
       titleContribution_ = new PsTitleContribution(titleName);
     }
    return titleContribution_;
  }
  public PsToolbarContribution getToolbarContribution()
  {
    return null;
  }
  /**
   * Return the UIButtonPanel1 property value.
   * @return com.syrerio.tbsm.ui.util.UIButtonPanel
   */
  private com.syrerio.tbsm.ui.util.UIButtonPanel getUIButtonPanel1()
  {
    if (ivjUIButtonPanel1 == null)
    {
      try
      {
        ivjUIButtonPanel1 = new com.syrerio.tbsm.ui.util.UIButtonPanel();
        ivjUIButtonPanel1.setName("UIButtonPanel1");
        // The getters create each button only once, so repeated calls return the same instance.
        ivjUIButtonPanel1.add(getButtonOK(), getButtonOK().getName());
        ivjUIButtonPanel1.add(getButtonCancel(), getButtonCancel().getName());
      }
      catch (java.lang.Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    }
    return ivjUIButtonPanel1;
  }
  /**
   * Return the UILabeledTitlePanel1 property value.
   * @return UILabeledTitlePanel
   */
  private com.syrerio.tbsm.ui.util.UILabeledTitlePanel getUILabeledTitlePanel1()
  {
    if (ivjUILabeledTitlePanel1 == null)
    {
      try
      {
        ivjUILabeledTitlePanel1 = new com.syrerio.tbsm.ui.util.UILabeledTitlePanel();
        ivjUILabeledTitlePanel1.setName("UILabeledTitlePanel1");
        ivjUILabeledTitlePanel1.setLayout(new BorderLayout());
        ivjUILabeledTitlePanel1.add(getUIButtonPanel1(), "South");
        ivjUILabeledTitlePanel1.add(getPanelMainContent(), "Center");
      }
      catch (java.lang.Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    }
    return ivjUILabeledTitlePanel1;
  }
  /**
   * Return the workspace being saved or edited.
   * @return TMWorkspace the workspace.
   */
  private TMWorkspace getWorkspace()
  {
    return workspace_;
  }
  /**
   * Prints uncaught exceptions to standard output.
   */
  private void handleException(java.lang.Throwable exception)
  {

    // A component whose creation fails stays null, and its getter returns null on every call.
    System.out.println("--------- UNCAUGHT EXCEPTION ---------");
    exception.printStackTrace(System.out);
  }
  /**
   * Sets up the access panel, title and check box from the workspace and the dialog style.
   */
  private void initData()
  {
    // A suggested name takes precedence. Otherwise only a savable workspace supplies its name, so
    // an unsavable one starts with a null name.
    if (suggestedName_ != null)
    {
        setOriginalName(suggestedName_);
    }
    else if (getWorkspace().isSavable())
    {
       setOriginalName(getWorkspace().getName());
    }
    setOriginalSelectedUserList(getWorkspace().getUsers());

    // Make the workspace access panel and add to this panel.
    accessPanel_ = new UIWorkspaceAccessPanel(
          getOriginalName(),
          getWorkspace().getUsers(),
          TMServices.getServices().getCredentials().isAdministrator());
    accessPanel_.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
       public void propertyChange(java.beans.PropertyChangeEvent event) {
          updateActions();
       }
    });
    // Escape cancels the dialog whenever its window has focus, not only when the access panel
    // does.
    accessPanel_.registerKeyboardAction(new java.awt.event.ActionListener() {
       public void actionPerformed(java.awt.event.ActionEvent event) {
          doCancel();
       }
    },javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_ESCAPE, 0),
         WHEN_IN_FOCUSED_WINDOW);
    getPanelForAccessPanel().add( accessPanel_, "Center");

    String titleName  = null;
    // The header key is chosen per style. The auto-open box starts checked when saving and is
    // hidden when editing.
    switch(style_)
    {
         case STYLE_SAVE_AS:
            titleName = "s307";
            getCheckBoxAutoStart().setSelected(true);
            break;
         case STYLE_SAVE:
            titleName = "s311";
            getCheckBoxAutoStart().setSelected(true);
            break;
         case STYLE_EDIT:
            titleName = "s309";
            getCheckBoxAutoStart().setVisible(false);
            break;
    }
    getUILabeledTitlePanel1().setTitle(TMServices.getTextBundle().getText(titleName));

    updateActions();
  }
  /**
   * Initializes the layout and components of the panel.
   */
  private void initialize()
  {
    try
    {
      setName("UISaveWorkspaceAsDialog");
      setLayout(new java.awt.BorderLayout());
      setSize(504, 287);
      add(getUILabeledTitlePanel1(), "Center");
    }
    catch (java.lang.Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }
  /**
   * Returns whether this is a self-scrolling component, such as a tree.
   * @return True if the component implements its own scrolling.  False otherwise.
   */
  public boolean isSelfScrolling()
  {
    return false;
  }
  /**
   * Starts the application.
   * @param args an array of command-line arguments
   */
  public static void main(java.lang.String[] args)
  {
    try
    {
      JFrame aFrame;
      aFrame = new JFrame();
      UISaveWorkspaceAsDialog aUISaveWorkspaceAsDialog;
      // This standalone preview has no frame manager or workspace, so it shows only the empty
      // layout.
      aUISaveWorkspaceAsDialog = new UISaveWorkspaceAsDialog();
      aFrame.setContentPane(aUISaveWorkspaceAsDialog);
      aFrame.setSize(aUISaveWorkspaceAsDialog.getSize());
      aFrame.addWindowListener(new java.awt.event.WindowAdapter()
      {
        public void windowClosing(java.awt.event.WindowEvent e)
        {
          System.exit(0);
        };
      });
      aFrame.show();
      // Insets are read after show(), when the frame has its decorations. With left and right
      // insets of 4, a top of 30 and a bottom of 4, the 504x287 panel gives a 512x321 frame.
      java.awt.Insets insets = aFrame.getInsets();
      aFrame.setSize(aFrame.getWidth() + insets.left + insets.right, aFrame.getHeight() + insets.top
          + insets.bottom);
      aFrame.setVisible(true);
    }
    catch (Throwable exception)
    {
      System.err.println("Exception occurred in main() of javax.swing.JPanel");
      exception.printStackTrace(System.out);
    }
  }
  public void notifyClosed()
  {
  }
  public void notifyClosing() throws PsCloseVetoException
  {
  }
  /**
   * Set the NewSelectedUserList property value.
   * @param newSelectedUserList List userids
   */
  private void setNewSelectedUserList(
     List newSelectedUserList)
  {
    newSelectedUserList_ = newSelectedUserList;
  }
  /**
   * Set the NewWorkspaceName property value.
   * @param newWorkspaceName String
   */
  private void setNewWorkspaceName(String newWorkspaceName)
  {
    newWorkspaceName_ = newWorkspaceName;
  }
  /**
   * Return the CheckBoxAutoStart property value.
   * @return com.syrerio.tbsm.ui.util.UICheckBox
   */
  private com.syrerio.tbsm.ui.util.UICheckBox getCheckBoxAutoStart() {
    if (ivjCheckBoxAutoStart == null) {
      try {
        ivjCheckBoxAutoStart = new com.syrerio.tbsm.ui.util.UICheckBox();
        ivjCheckBoxAutoStart.setName("CheckBoxAutoStart");
        ivjCheckBoxAutoStart.setText("I18N:UISaveWorkspaceAsDialog_Make_Default=Automatically open this workspace on TBSM Console startup");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjCheckBoxAutoStart;
  }
  /**
   * Return the PanelForAccessPanel property value.
   * @return javax.swing.JPanel
   */
  private javax.swing.JPanel getPanelForAccessPanel() {
    if (ivjPanelForAccessPanel == null) {
      try {
        ivjPanelForAccessPanel = new javax.swing.JPanel();
        ivjPanelForAccessPanel.setName("PanelForAccessPanel");
        ivjPanelForAccessPanel.setLayout(new java.awt.BorderLayout());
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjPanelForAccessPanel;
  }
  /**
   * Return the PanelMainContent property value.
   * @return javax.swing.JPanel
   */
  private javax.swing.JPanel getPanelMainContent() {
    if (ivjPanelMainContent == null) {
      try {
        ivjPanelMainContent = new javax.swing.JPanel();
        ivjPanelMainContent.setName("PanelMainContent");
        ivjPanelMainContent.setLayout(new java.awt.GridBagLayout());
        // The access panel takes row 0 and all spare space, the spacer takes row 1, and the check
        // box takes row 2, stretched horizontally.
        java.awt.GridBagConstraints constraintsUIGuiGridSpacer1 = new java.awt.GridBagConstraints();
        constraintsUIGuiGridSpacer1.gridx = 0; constraintsUIGuiGridSpacer1.gridy = 2; constraintsUIGuiGridSpacer1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        constraintsUIGuiGridSpacer1.weightx = 1.0;
        constraintsUIGuiGridSpacer1.insets = new java.awt.Insets(4, 4, 4, 4);
        getPanelMainContent().add(getCheckBoxAutoStart(), constraintsUIGuiGridSpacer1);
        java.awt.GridBagConstraints constraintsCheckBoxAutoStart = new java.awt.GridBagConstraints();
        constraintsCheckBoxAutoStart.gridx = 0; constraintsCheckBoxAutoStart.gridy = 1;
        constraintsCheckBoxAutoStart.insets = new java.awt.Insets(4, 4, 4, 4);
        getPanelMainContent().add(getUIGuiGridSpacer1(), constraintsCheckBoxAutoStart);
        java.awt.GridBagConstraints constraintsPanelForAccessPanel = new java.awt.GridBagConstraints();
        constraintsPanelForAccessPanel.gridx = 0; constraintsPanelForAccessPanel.gridy = 0;
        constraintsPanelForAccessPanel.fill = java.awt.GridBagConstraints.BOTH;
        constraintsPanelForAccessPanel.weightx = 1.0;
        constraintsPanelForAccessPanel.weighty = 1.0;
        constraintsPanelForAccessPanel.insets = new java.awt.Insets(4, 4, 4, 4);
        getPanelMainContent().add(getPanelForAccessPanel(), constraintsPanelForAccessPanel);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjPanelMainContent;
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

  // Query if check box is selected

  public boolean isAutoOpenSelected() {
    return getCheckBoxAutoStart().isSelected();
  }
  /**
   * Return the NewSelectedUserList property value.
   * @return Collection userids
   */
  public Collection getNewSelectedUserList() {
    return newSelectedUserList_;
  }

  // Retrieve the original workspace name

  private String getOriginalName() {
    return originalName_;
  }

  // Retrieve the original list of selected users

  private Collection getOriginalSelectedUserList() {
    return originalSelectedUserList_;
  }

  // Save the original workspace name

  private void setOriginalName(String newValue) {
    originalName_ = newValue;
  }

  // Save the original list of selected users

  private void setOriginalSelectedUserList(Collection newValue) {
    originalSelectedUserList_ = newValue;
  }

  // Set the button state accordingly

  private void updateActions() {
    boolean enabled = false;

    // OK needs a non-empty name. In Save and Save As styles that is the only condition.
    if (accessPanel_.getName() != null && accessPanel_.getName().length() > 0) {
      if ( style_ == STYLE_EDIT) {
        // In edit style OK is enabled only when the name or the set of users has changed.
        if (!accessPanel_.getName().equals(getOriginalName()))
          enabled = true;
        else {
          Collection originalUsers = getOriginalSelectedUserList();
          Collection newUsers = accessPanel_.getSelectedUsers();

          // If either list is null and the name is unchanged, OK stays disabled.
          if (originalUsers != null && newUsers != null) {
            // compare the two lists and enable OK if they
            // are not the same

            if (originalUsers.size() != newUsers.size())
              enabled = true;
            else {
              boolean allTheSame = true;

              for(Iterator v = originalUsers.iterator(); v.hasNext() && allTheSame;) {
                if (!newUsers.contains(v.next())) allTheSame = false;
              }

              if (!allTheSame) enabled = true;
            }
          }
        }
      }
      else {
        enabled = true;
      }
    }
    getButtonOK().setEnabled(enabled);
  }
  public JButton getDefaultButton()
	{
		return getButtonOK();
	}
	public JComponent getFirstFocusableComponent()
	{
		// This is null until initData has run.
		return accessPanel_;
	}

    /**
     * The identifier of this context is its title.
     */
    public String getIdentifier()
    {
        return getTitleContribution().getText();
    }

    /**
     * None: this context places its own buttons.
     */
    public com.syrerio.tbsm.ui.util.UIButtonPanel getUIButtonPanel()
    {
        return null;
    }
}
