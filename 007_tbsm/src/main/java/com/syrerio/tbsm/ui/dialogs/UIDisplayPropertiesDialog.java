package com.syrerio.tbsm.ui.dialogs;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMDisplayProperties;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.TMViewProperties;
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
import com.syrerio.tbsm.ui.util.UIBackgroundColorSelector;
import com.syrerio.tbsm.ui.util.UIButton;
import com.syrerio.tbsm.ui.util.UIButtonPanel;
import com.syrerio.tbsm.ui.util.UICheckBox;
import com.syrerio.tbsm.ui.util.UIUtil;
import com.syrerio.tbsm.ui.view.UIView;
import com.syrerio.tbsm.ui.wam.IPsFrameServices;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Dialog panel for editing the display properties of a view.
 */
public class UIDisplayPropertiesDialog extends javax.swing.JPanel implements MessageConstants, TMConstants, IPsUIContext, ActionListener, ItemListener {

    private static final String CLASS_NAME = UIDisplayPropertiesDialog.class.getName();
    
    private UIView view_ = null;
    private UIButton ivjCancelButton = null;
    private PsHelpContribution helpContribution_ = null;
    private PsTitleContribution titleContribution_ = null;
    private IPsFrameServices frameManager_ = null;
    private UIBackgroundColorSelector ivjBackgroundColorSelector = null;
    private UIButton ivjOkButton = null;
    private TMViewProperties viewProperties_ = null;
    private TMDisplayProperties displayProperties_ = null;
    private UICheckBox ivjUsePreferences = null;
    private JPanel ivjJPanel1 = null;
    private UIButtonPanel ivjUIButtonPanel = null;


/**
 * UIDisplayPropertiesDialog constructor comment.
 */
public UIDisplayPropertiesDialog() {
    super();
    initialize();
}

/**
 * actionPerformed method comment.
 */
public void actionPerformed(ActionEvent e) {
    Object source = e.getSource();
    // Compares by identity against the lazily created buttons, which are the only sources
    // registered with this listener.
    if (source == getOkButton()) {
        doOK();
    }
    else if (source == getCancelButton()) {
        doCancel();
    }
}

/**
 * Closes the dialog without saving.
 */
private void doCancel() {
    frameManager_.uiCloseRequestedByUser(this);
}

/**
 * Saves the display properties, closes the dialog and refreshes the view.
 */
private void doOK()
{
  if (!isValidData())
    return;
  // A selected box clears the view's local properties (null), so the view falls back to the
  // console preferences. Otherwise the selector's values are written into the current display
  // properties, which are then stored on the view.
  if (getUsePreferences().isSelected())
  {
    //remove local properties and use from console prefs
    getViewProperties().setDisplayProperties(null);
  }
  else
  {
    getBackgroundColorSelector().saveData(getDisplayProperties());
    getViewProperties().setDisplayProperties(getDisplayProperties());
  }
  frameManager_.uiCloseRequestedByUser(this);
  // Runs after the close request so the view pane picks up whichever properties were just stored.
  getView().getViewPane().updateDisplayProperties();
}

/**
 * Enables or disables the OK button.
 */
private void enableButtons(boolean enable) {
    getOkButton().setEnabled(enable);
}

private static void getBuilderData() {
}

/**
 * Return the View property value.
 * @return UIView
 */
public UIView getView() {
    return view_;
}

/**
 * Called whenever the part throws an exception.
 */
private void handleException(Throwable exception) {
}

/**
 * Initializes connections
 */
private void initialize() {
    try {
        setName("MainPanel");
        setLayout(new java.awt.BorderLayout());
        setSize(426, 453);
        add(getJPanel1(), java.awt.BorderLayout.CENTER);
    }
    catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
    }
}

/**
 * Handles the Enter key like the OK button.
 */
protected void processKeyEnter()
{
  // Enter goes through the same path as the OK button, including validation and closing.
  doOK();
}

/**
 * Set the View property value.
 * @param view_ UIView
 */
public void setView(UIView view_) {
    this.view_ = view_;
}

/**
 * Return the CancelButton property value.
 * @return UIButton
 */
private UIButton getCancelButton() {
    if (ivjCancelButton == null) {
        try {
            ivjCancelButton = new UIButton();
            ivjCancelButton.setName("CancelButton");
            ivjCancelButton.setText("I18N:UI_CANCEL_BUTTON=Cancel");
            ivjCancelButton.setBounds(379, 19, 75, 25);
            ivjCancelButton.addActionListener(this);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjCancelButton;
}

private boolean isValidData()
{  
  return true;
}

/**
 * UIDisplayPropertiesDialog constructor comment.
 */
public UIDisplayPropertiesDialog(IPsFrameServices frameManager, UIView view) {
     setView(view);
     frameManager_ = frameManager;
    initialize();
}

/**
 * Return the HelpContribution property value.
 * @return com.syrerio.tbsm.ui.external.PsHelpContribution
 */
public PsHelpContribution getHelpContribution() {
    if (helpContribution_ == null) {
        // The help ID includes the fully qualified class name, for example
        // "tbs_dlg_com.syrerio.tbsm.ui.dialogs.UIDisplayPropertiesDialog". Renaming or moving the
        // class changes the ID.
        helpContribution_ = new PsHelpContribution("tbs_dlg_" + CLASS_NAME);
    }
    return helpContribution_;
}

/**
 * Return the InfoContribution property value.
 * @return com.syrerio.tbsm.ui.external.PsInfoContribution
 */
public PsInfoContribution getInfoContribution() {
    return null;
}

/**
 * Return the JComponent property value.
 * @return javax.swing.JComponent
 */
public JComponent getJComponent() {
    return this;
}

/**
 * Return the MenuContribution property value.
 * @return com.syrerio.tbsm.ui.external.PsMenuContribution
 */
public PsMenuContribution getMenuContribution() {
    return null;
}

/**
 * Return the StatusContribution property value.
 * @return com.syrerio.tbsm.ui.external.PsStatusContribution
 */
public PsStatusContribution getStatusContribution() {
    return null;
}

/**
 * Return the TaskButtonContribution property value.
 * @return com.syrerio.tbsm.ui.external.PsTaskButtonContribution
 */
public PsTaskButtonContribution getTaskButtonContribution() {
    return null;
}

/**
 * Return the TitleContribution property value.
 * @return com.syrerio.tbsm.ui.external.PsTitleContribution
 */
public PsTitleContribution getTitleContribution() {
    if (titleContribution_ == null) {
        // A generic title, replaced by initData with one that names the resource.
        titleContribution_ = new PsTitleContribution(TMServices.getTextBundle().getText("s380"));
    }
    return titleContribution_;
}

/**
 * Return the ToolbarContribution property value.
 * @return com.syrerio.tbsm.ui.external.PsToolbarContribution
 */
public PsToolbarContribution getToolbarContribution() {
    return null;
}

/**
 * The isSelfScrolling method returns false, indicating
 * that all scrolling is done externally by the framework (if possible).
 * @return boolean
 */
public boolean isSelfScrolling() {
   return false;
}

/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
    try {
        javax.swing.JFrame frame = new javax.swing.JFrame();
        com.syrerio.tbsm.ui.dialogs.UINewObjectDialog aUINewObjectDialog;
        aUINewObjectDialog = new com.syrerio.tbsm.ui.dialogs.UINewObjectDialog();
        frame.setContentPane(aUINewObjectDialog);
        frame.setSize(aUINewObjectDialog.getSize());
        frame.addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent e) {
                System.exit(0);
                };
        });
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
 * Drops model references and listeners so a closed dialog holds no link to the view or frame
 * manager. The getters create any component that was never built, so this is safe to call in any
 * state.
 */
public void notifyClosed() {
    view_ = null;
    viewProperties_ = null;
    frameManager_ = null;
    displayProperties_ = null;
    helpContribution_ = null;
    titleContribution_ = null;
    getOkButton().removeActionListener(this);
    getCancelButton().removeActionListener(this);
    getUsePreferences().removeItemListener(this);
    getJPanel1().removeAll();
    removeAll();
}

/**
 * The notifyClosing method is called from the framework before the window holding this component
 * is closed.  If this component does not want to be closed, then it must throw the PsCloseVetoException.
 */
public void notifyClosing() throws PsCloseVetoException {
}

/**
 * Return the Button property value.
 * @return javax.swing.JButton
 */
public JButton getDefaultButton() {
    // OK is both the default button and the first focusable component. initData then moves focus
    // to the check box.
    return getOkButton();
}

/**
 * Return the first focusable component.
 * @return javax.swing.JComponent
 */
public JComponent getFirstFocusableComponent() 
{
    return getOkButton();
}

/**
 * Return the BackgroundColorSelector property value.
 * @return UIBackgroundColorSelector
 */
private UIBackgroundColorSelector getBackgroundColorSelector() {
    if (ivjBackgroundColorSelector == null) {
        try {
            ivjBackgroundColorSelector = new UIBackgroundColorSelector();
            ivjBackgroundColorSelector.setName("BackgroundColorSelector");
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjBackgroundColorSelector;
}


/**
 * Return the OkButton property value.
 * @return UIButton
 */
private UIButton getOkButton() {
    if (ivjOkButton == null) {
        try {
            ivjOkButton = new UIButton();
            ivjOkButton.setName("OkButton");
            ivjOkButton.setText("I18N:UI_OK_BUTTON=OK");
            ivjOkButton.setBounds(317, -5, 75, 25);
            ivjOkButton.addActionListener(this);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjOkButton;
}

/**
 * Return the ViewProperties property value.
 * @return com.syrerio.tbsm.common.TMViewProperties
 */
public TMViewProperties getViewProperties() {
    return viewProperties_;
}

/**
 * Initializes the dialog from the given view properties.
 * @param viewProperties com.syrerio.tbsm.common.TMViewProperties
 */
public void initData(TMViewProperties viewProperties)
{
    // Any step that throws skips the rest, so the check box, focus and enablement may stay unset
    // after the message box.
    try
    {
        setViewProperties(viewProperties);
        String sResName = viewProperties.getResource().getName();
        getTitleContribution().setText(TMServices.getTextBundle().getText("s6058", sResName));
        //set the value to the currently set properties  
        TMDisplayProperties displayProperties = viewProperties.getDisplayProperties();
        // Keeps the view's own properties, so OK can save the selector's values into this same
        // object.
        setDisplayProperties(displayProperties);
        // Fills the selector before the check box can replace its values with the console
        // preferences.
        getBackgroundColorSelector().initData(displayProperties);
        // Swing raises an item event only when the state changes, so selecting the box here runs
        // itemStateChanged, which loads the console preferences. That is why the display
        // properties must be set first: itemStateChanged reads their view type.
        getUsePreferences().setSelected(!viewProperties.hasDisplayProperties());
    	getUsePreferences().requestFocus();  
      updateEnablement();
    }
    catch (TMException tme)
    {
      UIMessageBox.showExceptionMessage(this, tme);
    }
}

/**
 * Set the ViewProperties property value.
 * @param newViewProperties com.syrerio.tbsm.common.TMViewProperties
 */
public void setViewProperties(TMViewProperties newViewProperties) {
    viewProperties_ = newViewProperties;
}

/**
 * Return the DisplayProperties property value.
 * @return com.syrerio.tbsm.common.TMDisplayProperties
 */
public TMDisplayProperties getDisplayProperties() {
    return displayProperties_;
}

/**
 * Set the DisplayProperties property value.
 * @param DisplayProperties The new value for the property.
 */
public void setDisplayProperties(TMDisplayProperties DisplayProperties) {
    displayProperties_ = DisplayProperties;
}

/**
 * Return the JPanel1 property value.
 * @return JPanel
 */
private JPanel getJPanel1() {
    if (ivjJPanel1 == null) {
        try {
            ivjJPanel1 = new JPanel();
            ivjJPanel1.setName("JPanel1");
            ivjJPanel1.setLayout(new java.awt.GridBagLayout());

            java.awt.GridBagConstraints constraintsUsePreferences = new java.awt.GridBagConstraints();
            constraintsUsePreferences.gridx = 0; constraintsUsePreferences.gridy = 0;
            constraintsUsePreferences.anchor = java.awt.GridBagConstraints.NORTHWEST;
            constraintsUsePreferences.insets = new java.awt.Insets(4, 4, 4, 4);
            // ivjJPanel1 is assigned before this call, so getJPanel1() returns the panel under
            // construction instead of recursing.
            getJPanel1().add(getUsePreferences(), constraintsUsePreferences);

            java.awt.GridBagConstraints constraintsBackgroundColorSelector1 = new java.awt.GridBagConstraints();
            // The check box takes row 0. The selector starts at row 1, spans two rows and absorbs
            // all extra space in both directions.
            constraintsBackgroundColorSelector1.gridx = 0; constraintsBackgroundColorSelector1.gridy = 1;
            constraintsBackgroundColorSelector1.gridheight = 2;
            constraintsBackgroundColorSelector1.fill = java.awt.GridBagConstraints.BOTH;
            constraintsBackgroundColorSelector1.anchor = java.awt.GridBagConstraints.NORTHWEST;
            constraintsBackgroundColorSelector1.weightx = 1.0;
            constraintsBackgroundColorSelector1.weighty = 1.0;
            constraintsBackgroundColorSelector1.insets = new java.awt.Insets(4, 4, 4, 4);
            getJPanel1().add(getBackgroundColorSelector(), constraintsBackgroundColorSelector1);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjJPanel1;
}

/**
 * Return the UsePreferences property value.
 * @return com.syrerio.tbsm.ui.util.UICheckBox
 */
private com.syrerio.tbsm.ui.util.UICheckBox getUsePreferences() {
    if (ivjUsePreferences == null) {
        try
        {
            ivjUsePreferences = new UICheckBox();
            ivjUsePreferences.setName("UsePreferences");
            ivjUsePreferences.setText("I18N:UIDisplayPropertiesDialog_Use_Preferences=Use display properties from the Console Preferences");
            ivjUsePreferences.addItemListener(this);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjUsePreferences;
}

/**
 * itemStateChanged method comment.
 */
public void itemStateChanged(ItemEvent e)
{
    // Relies on initData having set non-null display properties, whose view type selects which
    // preferences to load.
    if (e.getSource() == getUsePreferences())
    {
      if (getUsePreferences().isSelected())
      {
        TMDisplayProperties displayProperties = getDisplayProperties();
        try
        {
          TMDisplayProperties props = TMServices.getServices().getPreferences().getDisplayProperties(displayProperties.getViewType());
          // The loaded preferences replace the current display properties, so unchecking the box
          // later keeps these values as the starting point.
          setDisplayProperties(props);
          getBackgroundColorSelector().initData(props);
          updateEnablement();
        }
        catch (TMException tme)
        {
          TMExceptionHandler.getDefaultHandler().handleException(tme, "Error retrieving console preferences");
        }
      }
      else
      {
        updateEnablement();
      }
    }
}

/**
 * Enables the color selector only when the console preferences are not used.
 */
private void updateEnablement()
{
    // True means the console preferences are in use, which disables the whole selector.
    boolean usePreferences = getUsePreferences().isSelected();
    UIUtil.setEnableDeep(getBackgroundColorSelector(), !usePreferences);
    // Per-view-type enablement is applied only after the deep enable, so the selector's own rules
    // take effect once it is editable.
    if (!usePreferences)
    {
      getBackgroundColorSelector().updateEnablement(getDisplayProperties().getViewType());
    }
}

/**
 * Return the UIButtonPanel property value.
 * @return UIButtonPanel
 */
public UIButtonPanel getUIButtonPanel() {
    if (ivjUIButtonPanel == null) {
        try {
            ivjUIButtonPanel = new UIButtonPanel();
            ivjUIButtonPanel.setName("UIButtonPanel");
            ivjUIButtonPanel.setBounds(436, 502, 426, 45);
            // The field is already assigned, so these getter calls reuse this panel. Each button
            // is added under its component name.
            getUIButtonPanel().add(getOkButton(), getOkButton().getName());
            getUIButtonPanel().add(getCancelButton(), getCancelButton().getName());
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjUIButtonPanel;
}

/**
 * Until initData runs, this returns the generic title text. Afterwards it returns the
 * resource-specific title that initData sets.
 */
public String getIdentifier()
{
  return getTitleContribution().getText();
}
}
