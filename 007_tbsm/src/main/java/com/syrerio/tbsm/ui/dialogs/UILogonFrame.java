/*
 * Builds a Swing logon window that collects a user name, password and server name, keeps its OK
 * button enabled only while all three hold non-blank text, and runs the login through a request
 * thread. initialize lays out lazily created components and then calls initData, which pre-fills
 * fields from TMUIArgs and wires the document, button, Escape-key and window listeners. OK (action
 * command "s100") reaches doOK, which starts the status indicator, stores the host in
 * serverHostName_ and queues a TMDoLogonRequest whose action() calls doLogon. doLogon sets the
 * host and credentials on TMServices and reports success to the UILogonListener unless canceled_
 * is set. Cancel, Escape and closing the window all reach doCancel, which tears the window down
 * before notifying the listener.
 */
package com.syrerio.tbsm.ui.dialogs;

import com.ibm.logging.IGate;
import com.syrerio.pfdk.uil.util.UilWindowUtils;
import com.syrerio.tbsm.common.TMAsynchRequest;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMCredentials;
import com.syrerio.tbsm.common.TMED;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMRequestThread;
import com.syrerio.tbsm.common.TMRequestThreadUser;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.TMUIArgs;
import com.syrerio.tbsm.ui.indicator.UIStatusIndicator;
import com.syrerio.tbsm.ui.util.UIButton;
import com.syrerio.tbsm.ui.util.UIButtonPanel;
import com.syrerio.tbsm.ui.util.UIFocusRequester;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;
import com.syrerio.tbsm.ui.util.UIGuiScaledImage;
import com.syrerio.tbsm.ui.util.UIImageLoader;
import com.syrerio.tbsm.ui.util.UILabeledPasswordField;
import com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField;
import com.syrerio.tbsm.ui.util.UILabeledTitlePanel;
import com.syrerio.tbsm.ui.util.plaf.UITBSMLookAndFeel;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Acts as the frame, as the ActionListener for both buttons and as the TMRequestThreadUser for the
 * queued logon request. Each component comes from a lazy getter that builds it on the first call
 * and returns the same instance afterwards, so the layout code can call the getters in any order
 * and more than once.
 */
public class UILogonFrame extends javax.swing.JFrame
            implements MessageConstants,
                       TMConstants, ActionListener,
                       TMRequestThreadUser
{
    private static final String COPYRIGHT =
        "Licensed Materials - Property of Tivoli Systems\n" +
        "5698-BSM\n" +
        "(C)Copyright by Tivoli Systems, an IBM Company 2001.\n" +
        "All Rights Reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication \n" +
        "or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * Passed as the class argument to every trace call in this class.
     */
    private static final String CLASS_NAME = UILogonFrame.class.getName();

    private javax.swing.JPanel  ivjJFrameContentPane = null;
    private javax.swing.JPanel  ivjJPanel1 = null;
    private UIGuiScaledImage    ivjUIGuiScaledImage = null;
    private UIGuiGridSpacer     ivjUIGuiGridSpacer = null;
    /**
     * One instance is shared by the user name, password and server documents; closeWindow relies
     * on getting this same instance back to remove it.
     */
    private DocumentListener    documentListener_ = null;
    /**
     * Stays null when the no-argument constructor is used, as in main.
     */
    private UILogonListener     logonListener_ = null;
    private static final boolean includeServer_ = true;
    private UILabeledTitlePanel ivjUILabeledTitlePanel1 = null;
    private UILabeledPasswordField ivjPasswordField = null;
    private UILabeledRestrictedTextField ivjTextFieldName = null;
    private UILabeledRestrictedTextField ivjTextFieldServer = null;
    private UIGuiGridSpacer     ivjUIGuiGridSpacer1 = null;
    private UIButton            ivjButtonCancel = null;
    private UIButton            ivjButtonOK = null;
    private UIButtonPanel       ivjUIButtonPanel1 = null;
    private UIStatusIndicator   ivjStatusIndicator = null;
    private UIGuiGridSpacer     ivjUIGuiGridSpacer2 = null;
    private UIGuiGridSpacer     ivjUIGuiGridSpacer3 = null;
    private javax.swing.JPanel  ivjPanelForStatus = null;
    /**
     * Created on the first doOK through the synchronized getter and reused by later attempts after
     * a failed logon.
     */
    private TMRequestThread     requestThread_ = null;
    /**
     * Volatile because doCancel writes it on the Swing side while doLogon reads it from the code
     * the request thread runs.
     */
    private volatile boolean    canceled_ = false;
    /**
     * Written by doOK before the request is queued and read by doLogon, so the host passed to
     * TMServices is the one shown when OK was pressed.
     */
    private volatile String     serverHostName_ = null;

/**
 * Builds and initializes the frame but neither shows it nor attaches a listener.
 */
public UILogonFrame()
{
    super();
    initialize();
}

/**
 * The constructor accepts a logonListener and notifies it that the logon is ready.
 * With auto signon the logon is started at once, otherwise the frame is shown.
 *
 */
public UILogonFrame(final UILogonListener logonListener)
{
    // this() runs initialize and initData first, so all fields are built and pre-filled before the
    // listener is stored.
    this();
    this.logonListener_ = logonListener;
    // The listener hears logonReady before the frame is shown or an automatic logon starts.
    this.logonListener_.logonReady();
    // With auto sign-on, a synthesized "s100" event goes straight to doOK without the OK button's
    // enabled check, so the login uses whatever initData filled in; the frame stays hidden unless
    // the login fails, when doLogon's failure path shows it.
    if ( TMUIArgs.autoSignon.isAssigned() )
    {
       actionPerformed( new ActionEvent(this,
                                          ActionEvent.ACTION_FIRST,
                                          "s100") );
    }
    else
    {
        setVisible(true);
    }
}

/**
 * Routes "s100" to doOK and "s102" to doCancel; any other command is only traced.
 */
public void actionPerformed(ActionEvent e)
{
    String actionCommand = e.getActionCommand();
    if (((IGate) Loggers.Trace).isLogging())
    {
        Loggers.Trace.text(TMConstants.RAS_DEBUG1,CLASS_NAME,"actionPerformed","actionCommand: "+actionCommand);
    }
    if (actionCommand.equals("s100"))
    {
        doOK();
    }
    else if (actionCommand.equals("s102"))
    {
        doCancel();
    }
}

/**
 * Close the window and perform any needed removal and nullification of data.
 *
 */
public void closeWindow()
{
    // The indicator is stopped here because its field is nulled further down.
    if (((IGate) Loggers.Trace).isLogging()) Loggers.Trace.entry(263296L,CLASS_NAME,"closeWindow()");

    getStatusIndicator().stop("");
    this.getRootPane().
        unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));
    // getDocumentListener() must still return the instance added in initData; documentListener_ is
    // only nulled after these removals, otherwise a fresh listener would be created and the
    // removal would find nothing.
    this.getPasswordField().
        getPasswordField().
        getDocument().
        removeDocumentListener(getDocumentListener());
    this.getTextFieldName().
        getTextField().
        getDocument().
        removeDocumentListener(getDocumentListener());
    getButtonCancel().removeActionListener(this);
    getButtonOK().removeActionListener(this);

    // null out the listeners
    documentListener_ = null;
    // Any later getStatusIndicator() call builds a new indicator that is not placed in any panel.
    ivjStatusIndicator = null;
    // All child components are removed before dispose releases the frame's native resources.
    this.removeAll();
    this.dispose();

    if (((IGate) Loggers.Trace).isLogging()) Loggers.Trace.exit(263424L,CLASS_NAME,"closeWindow()");
}

protected void doCancel()
{
    if (((IGate) Loggers.Trace).isLogging()) Loggers.Trace.entry(TMConstants.RAS_DEBUG1,CLASS_NAME,"doCancel");
    // The window is disposed before the listener learns of the cancel. With the no-argument
    // constructor there is no listener to notify.
    canceled_ = true;
    closeWindow();
    if (this.getLogonListener() != null)
    {
        this.getLogonListener().logonCanceled();
    }
}

/**
 * Also reached from the constructor when auto sign-on is set, before the frame has been shown.
 */
protected void doOK()
{
    // disable the buttons while the login is occurring
    this.getButtonOK().setEnabled(false);
    // The indicator was hidden by initData, so the root pane is revalidated to lay it out once it
    // becomes visible.
    this.getStatusIndicator().setVisible(true);
    this.getRootPane().revalidate();
    // launch a status animation here
    getStatusIndicator().start
        (TMServices.getTextBundle().getText
         ("GTM0540E", this.getTextFieldServer().getTextField().getText()));

    // The user name is trimmed, but the password is passed exactly as typed; updateActions trims
    // it only to test for emptiness.
    TMDoLogonRequest request =
        new TMDoLogonRequest(this, getTextFieldName().getText().trim(),
            new String(getPasswordField().getPasswordField().getPassword()));

    // Must stay before addRequest so that doLogon reads this host and not an earlier one.
    serverHostName_ = this.getTextFieldServer().getTextField().getText();
    getRequestThread().addRequest(request);
}

private  static void getBuilderData() {
}

/**
 * Return the ButtonCancel property value.
 * @return UIButton
 */
private UIButton getButtonCancel() {
    // If building throws, handleException reports it and the getter returns whatever the field
    // holds: null when the constructor failed, or a partly configured button when a setter failed.
    if (ivjButtonCancel == null) {
        try {
            ivjButtonCancel = new UIButton();
            ivjButtonCancel.setName("ButtonCancel");
            ivjButtonCancel.setText("I18N:UI_CANCEL_BUTTON=Cancel");
            ivjButtonCancel.setBounds(331, 32, 75, 25);
            ivjButtonCancel.setCustomizable(false);
        } catch (Throwable e) {
            handleException(e);
        }
    };
    return ivjButtonCancel;
}

/**
 * Return the ButtonOK property value.
 * @return UIButton
 */
private UIButton getButtonOK() {
    if (ivjButtonOK == null) {
        try {
            ivjButtonOK = new UIButton();
            ivjButtonOK.setName("ButtonOK");
            ivjButtonOK.setText("I18N:UI_OK_BUTTON=OK");
            ivjButtonOK.setBounds(144, 31, 75, 25);
            ivjButtonOK.setCustomizable(false);
        } catch (Throwable e) {
            handleException(e);
        }
    };
    return ivjButtonOK;
}

/**
 * Returns the documentListener to be used by all text components for changes to their data.
 * The listener calls the updateActions() that turns on/off the OK button.
 *
 */
private DocumentListener getDocumentListener()
{
    // Created once and cached so that the instance added in initData is the one closeWindow
    // removes.
    if ( documentListener_ == null )
    {
        this.documentListener_ =
           new DocumentListener()
            {
                // Insert, remove and attribute-change events all re-run updateActions, so each
                // keystroke or paste re-checks the OK button.
                public void insertUpdate(DocumentEvent e)
                {
                    if (((IGate) Loggers.Trace).isLogging())
                    {
                        Loggers.Trace.text(TMConstants.RAS_DEBUG3,CLASS_NAME,"insertUpdate","DocumentEvent: " + e.toString());
                    }
                    updateActions();
                }
                public void removeUpdate(DocumentEvent e)
                {
                    if (((IGate) Loggers.Trace).isLogging())
                    {
                        Loggers.Trace.text(TMConstants.RAS_DEBUG3, CLASS_NAME,"removeUpdate","DocumentEvent: " + e.toString());
                    }
                    updateActions();
                }
                public void changedUpdate(DocumentEvent e)
                {
                    if (((IGate) Loggers.Trace).isLogging())
                    {
                        Loggers.Trace.text(TMConstants.RAS_DEBUG3, CLASS_NAME,"changeUpdate","DocumentEvent: " + e.toString());
                    }
                    updateActions();
                }
            };
    }

    return this.documentListener_;
}

/**
 * Return the JFrameContentPane property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getJFrameContentPane() {
    // BorderLayout puts the form panel in the centre and the status strip along the bottom.
    if (ivjJFrameContentPane == null) {
        try {
            ivjJFrameContentPane = new javax.swing.JPanel();
            ivjJFrameContentPane.setName("JFrameContentPane");
            ivjJFrameContentPane.setLayout(new java.awt.BorderLayout());
            // Calling the getter inside its own build is harmless because the field was already
            // assigned above, so the same panel is returned.
            getJFrameContentPane().add(getJPanel1(), "Center");
            getJFrameContentPane().add(getPanelForStatus(), "South");
        } catch (Throwable e) {
            handleException(e);
        }
    };
    return ivjJFrameContentPane;
}

/**
 * Return the JPanel1 property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getJPanel1() {
    // GridBag layout: the image sits in column 0 spanning rows 0 and 1; the title panel takes row
    // 0 across columns 1 to 4; a spacer fills (1,1); the button panel takes columns 3 and 4 of row
    // 1.
    if (ivjJPanel1 == null) {
        try {
            ivjJPanel1 = new javax.swing.JPanel();
            ivjJPanel1.setName("JPanel1");
            ivjJPanel1.setLayout(new java.awt.GridBagLayout());
            java.awt.GridBagConstraints constraintsUIGuiScaledImage = new java.awt.GridBagConstraints();
            constraintsUIGuiScaledImage.gridx = 0; constraintsUIGuiScaledImage.gridy = 0;
            constraintsUIGuiScaledImage.gridheight = 2;
            constraintsUIGuiScaledImage.fill = java.awt.GridBagConstraints.VERTICAL;
            constraintsUIGuiScaledImage.weighty = 1.0;
            getJPanel1().add(getUIGuiScaledImage(), constraintsUIGuiScaledImage);
            java.awt.GridBagConstraints constraintsUIGuiGridSpacer = new java.awt.GridBagConstraints();
            constraintsUIGuiGridSpacer.gridx = 1; constraintsUIGuiGridSpacer.gridy = 1;
            constraintsUIGuiGridSpacer.fill = java.awt.GridBagConstraints.VERTICAL;
            constraintsUIGuiGridSpacer.weighty = 1.0;
            constraintsUIGuiGridSpacer.insets = new java.awt.Insets(4, 4, 0, 4);
            getJPanel1().add(getUIGuiGridSpacer(), constraintsUIGuiGridSpacer);
            java.awt.GridBagConstraints constraintsUILabeledTitlePanel1 = new java.awt.GridBagConstraints();
            constraintsUILabeledTitlePanel1.gridx = 1; constraintsUILabeledTitlePanel1.gridy = 0;
            constraintsUILabeledTitlePanel1.gridwidth = 4;
            constraintsUILabeledTitlePanel1.fill = java.awt.GridBagConstraints.BOTH;
            constraintsUILabeledTitlePanel1.weightx = 1.0;
            constraintsUILabeledTitlePanel1.insets = new java.awt.Insets(4, 4, 4, 4);
            getJPanel1().add(getUILabeledTitlePanel1(), constraintsUILabeledTitlePanel1);
            java.awt.GridBagConstraints constraintsUIButtonPanel1 = new java.awt.GridBagConstraints();
            constraintsUIButtonPanel1.gridx = 3; constraintsUIButtonPanel1.gridy = 1;
            constraintsUIButtonPanel1.gridwidth = 2;
            constraintsUIButtonPanel1.fill = java.awt.GridBagConstraints.BOTH;
            constraintsUIButtonPanel1.weightx = 1.0;
            constraintsUIButtonPanel1.insets = new java.awt.Insets(4, 4, 0, 4);
            getJPanel1().add(getUIButtonPanel1(), constraintsUIButtonPanel1);
        } catch (Throwable e) {
            handleException(e);
        }
    };
    return ivjJPanel1;
}

private UILogonListener getLogonListener()
{
    return this.logonListener_;
}

/**
 * Return the PasswordField property value.
 * @return UILabeledPasswordField
 */
private UILabeledPasswordField getPasswordField() {
    // Marked required like the other two fields; the OK button's enabled state is still decided by
    // updateActions.
    if (ivjPasswordField == null) {
        try {
            ivjPasswordField = new UILabeledPasswordField();
            ivjPasswordField.setName("PasswordField");
            ivjPasswordField.setLabelText("I18N:UILogonFrame_LABEL_Password=Password");
            ivjPasswordField.setRequired(true);
            ivjPasswordField.setCustomizable(false);
        } catch (Throwable e) {
            handleException(e);
        }
    };
    return ivjPasswordField;
}

/**
 * Returns the size of the frame. The width of the frame should be 1.2 times the width of
 * the image plus the width of the component.
 * @return Dimension
 */
public Dimension getPreferredSize()
{
    // Keeps the height from super but sets the width to 1.2 times the image width plus the title
    // panel's preferred width; for a 100-pixel image and a 300-pixel panel, (int)(1.2 * 400) gives
    // 480. getSize() is the image's current size, so before the first layout its width can be 0
    // and only the panel counts.
    Dimension dimension = null;
    dimension = super.getPreferredSize();
    Dimension imageSize = getUIGuiScaledImage().getSize();
    Dimension tpSize = getUILabeledTitlePanel1().getPreferredSize();
    dimension = new Dimension((int) (1.2 *(imageSize.width +
                                                        tpSize.width)),
                                  dimension.height);
    return dimension;
}

/**
 * Hidden by initData until doOK shows it, and nulled again by closeWindow.
 */
private UIStatusIndicator getStatusIndicator()
{
    if ( ivjStatusIndicator == null )
    {
        try
        {
            ivjStatusIndicator = new UIStatusIndicator();
            ivjStatusIndicator.setName("StatusIndicator");
        } catch (Throwable e) {
            handleException(e);
        }
    }
    return this.ivjStatusIndicator;
}

/**
 * Return the TextFieldName property value.
 * @return UILabeledRestrictedTextField
 */
final UILabeledRestrictedTextField getTextFieldName() {
    // Unlike the other getters this one is package-visible and final.
    if (ivjTextFieldName == null) {
        try {
            ivjTextFieldName = new UILabeledRestrictedTextField();
            ivjTextFieldName.setName("TextFieldName");
            ivjTextFieldName.setLabelText("I18N:UILogonFrame_LABEL_User=User name");
            ivjTextFieldName.setRequired(true);
            ivjTextFieldName.setCustomizable(false);
        } catch (Throwable e) {
            handleException(e);
        }
    };
    return ivjTextFieldName;
}

/**
 * Return the TextFieldServer property value.
 * @return UILabeledRestrictedTextField
 */
private UILabeledRestrictedTextField getTextFieldServer()
{
    if (ivjTextFieldServer == null)
    {
        try
        {
            ivjTextFieldServer = new UILabeledRestrictedTextField();
            ivjTextFieldServer.setName("TextFieldServer");
            ivjTextFieldServer.setLabelText("I18N:UILogonFrame_LABEL_Server=Server name");
            ivjTextFieldServer.setRequired(true);
            ivjTextFieldServer.setCustomizable(false);
        } catch (Throwable e) {
            handleException(e);
        }
    };
    return ivjTextFieldServer;
}

/**
 * Return the UIButtonPanel1 property value.
 * @return UIButtonPanel
 */
private UIButtonPanel getUIButtonPanel1() {
    // OK is added before Cancel, each under its own component name.
    if (ivjUIButtonPanel1 == null) {
        try {
            ivjUIButtonPanel1 = new UIButtonPanel();
            ivjUIButtonPanel1.setName("UIButtonPanel1");
            ivjUIButtonPanel1.add(getButtonOK(), getButtonOK().getName());
            ivjUIButtonPanel1.add(getButtonCancel(), getButtonCancel().getName());
        } catch (Throwable e) {
            handleException(e);
        }
    };
    return ivjUIButtonPanel1;
}

/**
 * Return the UIGuiGridSpacer property value.
 * @return UIGuiGridSpacer
 */
private UIGuiGridSpacer getUIGuiGridSpacer() {
    if (ivjUIGuiGridSpacer == null) {
        try {
            ivjUIGuiGridSpacer = new UIGuiGridSpacer();
            ivjUIGuiGridSpacer.setName("UIGuiGridSpacer");
        } catch (Throwable e) {
            handleException(e);
        }
    };
    return ivjUIGuiGridSpacer;
}

/**
 * Return the UIGuiGridSpacer1 property value.
 * @return UIGuiGridSpacer
 */
private UIGuiGridSpacer getUIGuiGridSpacer1() {
    if (ivjUIGuiGridSpacer1 == null) {
        try {
            ivjUIGuiGridSpacer1 = new UIGuiGridSpacer();
            ivjUIGuiGridSpacer1.setName("UIGuiGridSpacer1");
            ivjUIGuiGridSpacer1.setWidthFactor(3);
        } catch (Throwable e) {
            handleException(e);
        }
    };
    return ivjUIGuiGridSpacer1;
}

/**
 *
 * @return UIGuiGridSpacer
 */
private UIGuiGridSpacer getUIGuiGridSpacer2()
{
    if (ivjUIGuiGridSpacer2 == null)
    {
        try
        {
            ivjUIGuiGridSpacer2 = new UIGuiGridSpacer();
            ivjUIGuiGridSpacer2.setName("UIGuiGridSpacer2");
            ivjUIGuiGridSpacer2.setWidthFactor(3);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return this.ivjUIGuiGridSpacer2;
}

/**
 *
 * @return UIGuiGridSpacer
 */
private UIGuiGridSpacer getUIGuiGridSpacer3()
{
    if (ivjUIGuiGridSpacer3 == null)
    {
        try
        {
            ivjUIGuiGridSpacer3 = new UIGuiGridSpacer();
            ivjUIGuiGridSpacer3.setName("UIGuiGridSpacer3");
            ivjUIGuiGridSpacer3.setWidthFactor(3);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return this.ivjUIGuiGridSpacer3;
}

/**
 * Return the UIGuiScaledImage property value.
 * @return UIGuiScaledImage
 */
private UIGuiScaledImage getUIGuiScaledImage() {
    if (ivjUIGuiScaledImage == null) {
        try {
            ivjUIGuiScaledImage = new UIGuiScaledImage();
            ivjUIGuiScaledImage.setName("UIGuiScaledImage");
            // The image is looked up by file name through UIImageLoader.
            ivjUIGuiScaledImage.setImage(UIImageLoader.getImageIcon("LockKey.gif"));
        } catch (Throwable e) {
            handleException(e);
        }
    };
    return ivjUIGuiScaledImage;
}

/**
 * Return the UILabeledTitlePanel1 property value.
 * @return UILabeledTitlePanel
 */
private UILabeledTitlePanel getUILabeledTitlePanel1() {
    // The three input fields are stacked in column 0, rows 0 to 2, each stretching horizontally;
    // the spacer sits in column 1 of row 0.
    if (ivjUILabeledTitlePanel1 == null) {
        try {
            ivjUILabeledTitlePanel1 = new UILabeledTitlePanel();
            ivjUILabeledTitlePanel1.setName("UILabeledTitlePanel1");
            ivjUILabeledTitlePanel1.setTitle("I18N:UILogonFrame_LABEL_Title=Tivoli Business Systems Manager");
            java.awt.GridBagConstraints constraintsTextFieldName = new java.awt.GridBagConstraints();
            constraintsTextFieldName.gridx = 0; constraintsTextFieldName.gridy = 0;
            constraintsTextFieldName.fill = java.awt.GridBagConstraints.HORIZONTAL;
            constraintsTextFieldName.weightx = 1.0;
            constraintsTextFieldName.insets = new java.awt.Insets(4, 4, 4, 4);
            ivjUILabeledTitlePanel1.add(getTextFieldName(), constraintsTextFieldName);
            java.awt.GridBagConstraints constraintsPasswordField = new java.awt.GridBagConstraints();
            constraintsPasswordField.gridx = 0; constraintsPasswordField.gridy = 1;
            constraintsPasswordField.fill = java.awt.GridBagConstraints.HORIZONTAL;
            constraintsPasswordField.weightx = 1.0;
            constraintsPasswordField.insets = new java.awt.Insets(4, 4, 4, 4);
            ivjUILabeledTitlePanel1.add(getPasswordField(), constraintsPasswordField);
            java.awt.GridBagConstraints constraintsTextFieldServer = new java.awt.GridBagConstraints();
            constraintsTextFieldServer.gridx = 0; constraintsTextFieldServer.gridy = 2;
            constraintsTextFieldServer.fill = java.awt.GridBagConstraints.HORIZONTAL;
            constraintsTextFieldServer.weightx = 1.0;
            constraintsTextFieldServer.insets = new java.awt.Insets(4, 4, 4, 4);
            ivjUILabeledTitlePanel1.add(getTextFieldServer(), constraintsTextFieldServer);
            java.awt.GridBagConstraints constraintsUIGuiGridSpacer1 = new java.awt.GridBagConstraints();
            constraintsUIGuiGridSpacer1.gridx = 1; constraintsUIGuiGridSpacer1.gridy = 0;
            constraintsUIGuiGridSpacer1.insets = new java.awt.Insets(4, 4, 4, 4);
            ivjUILabeledTitlePanel1.add(getUIGuiGridSpacer1(), constraintsUIGuiGridSpacer1);
        } catch (Throwable e) {
            handleException(e);
        }
    };
    return ivjUILabeledTitlePanel1;
}

/**
 * Handle exceptions thrown in this class.
 */
private void handleException(Throwable thr)
{
    // Every builder failure in the class goes to the default handler with the same message, and
    // construction then carries on.
    TMExceptionHandler.getDefaultHandler().handleException( thr,
        "Exception in UILogonFrame");

}

/**
 * Performs any final initialization after all the components have been built.
 */
protected void initData()
{
    // These pre-fills run before the document listeners are attached, so they do not fire
    // updateActions; the explicit updateActions call further down sets the first button state.
    if ( TMUIArgs.userid.isAssigned() )
    {
        getTextFieldName().setText(TMUIArgs.userid.getValue());
    }
    if ( TMUIArgs.password.isAssigned() )
    {
        getPasswordField().setText(TMUIArgs.password.getValue());
    }
    if ( TMUIArgs.host.isAssigned() )
    {
        getTextFieldServer().setText(TMUIArgs.host.getValue());
    }

    // make the colored panel the same as the status indicator color
    getPanelForStatus().setOpaque(true);
    getPanelForStatus().setBackground(UITBSMLookAndFeel.TBSM_COLOR_B);

    // add the document listeners to the password, user name and server text fields
    // to handle the enabling/disabling of the OK button.
    // The OK button is not enabled until all the input fields are filled in.
    this.getPasswordField().
        getPasswordField().
        getDocument().
        addDocumentListener(getDocumentListener());
    this.getTextFieldName().
        getTextField().
        getDocument().
        addDocumentListener(getDocumentListener());
    this.getTextFieldServer().
        getTextField().
        getDocument().
        addDocumentListener(getDocumentListener());

    // add the listeners to the buttons
    getButtonOK().addActionListener(this);
    getButtonCancel().addActionListener(this);

    // Enter triggers OK only while the button is enabled, because Swing's default-button action
    // checks that it is enabled.
    getRootPane().setDefaultButton(this.getButtonOK());

    getStatusIndicator().setVisible(false);

    // cancel the logon when the escape key is pressed
    this.getRootPane().
        registerKeyboardAction (
         new ActionListener() {
              public void actionPerformed(ActionEvent e)
              {doCancel();}
          }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
                 JComponent.WHEN_IN_FOCUSED_WINDOW);
    // handles the user hitting the X on the frame
    this.addWindowListener(new WindowAdapter()
    {
        // With DISPOSE_ON_CLOSE set, doCancel still runs first, so the listener hears about the
        // cancel.
        public void windowClosing(java.awt.event.WindowEvent e)
        {
           doCancel();
        }
        public void windowActivated(java.awt.event.WindowEvent e)
        {
            // The focus request is deferred until activation processing finishes, so each time the
            // window is activated focus returns to the user name field.
            SwingUtilities.invokeLater(
              new Runnable()
              {
                  public void run()
                  {
                      getTextFieldName().getTextField().requestFocus();
                  }
              });
        }
    }
    );
    this.setIconImage(UIImageLoader.getImage("tbsm_t.gif"));
    // Sets the OK button from the pre-filled values; for example, with only a user id supplied,
    // the password and server are empty and OK stays disabled.
    updateActions();
    // pack replaces the fixed size set in initialize and uses the overridden getPreferredSize.
    this.pack();
    // Centred after pack so the final size is known.
    UilWindowUtils.centerOnScreen(this);
    UIFocusRequester.setFocus(getTextFieldName().getTextField());
}

/**
 * Initializes the frame and its components.
 */
private void initialize()
{
    try
    {
        setName("UILogonFrame");
        setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);
        // This fixed size only lasts until pack in initData.
        setSize(563, 462);
        setTitle("Logon - Tivoli Business Systems Manager");
        setContentPane(getJFrameContentPane());
    } catch (Throwable e)
    {
        handleException(e);
    }
    // localize for title
    setTitle(TMServices.getTextBundle().getText("s823"));
    // Must come last because it assumes the content pane and all components already exist.
    this.initData();
}

/**
 * Main entry point - starts the part when it is run as an application
 * @param args java.lang.String[]
 */
public static void main(java.lang.String[] args)
{
    // Runs the frame without a listener, so a cancel notifies no one and closing the window ends
    // the process.
    try
    {
        UILogonFrame aUILogonFrame;
        aUILogonFrame = new UILogonFrame();
        aUILogonFrame.addWindowListener(new java.awt.event.WindowAdapter()
        {
            public void windowClosing(java.awt.event.WindowEvent e)
            {
                System.exit(0);
            };
        });
        aUILogonFrame.show();
        java.awt.Insets insets = aUILogonFrame.getInsets();
        // Grows the frame by its insets after it is shown, since insets are only known once the
        // frame has a native peer.
        aUILogonFrame.setSize(aUILogonFrame.getWidth() + insets.left + insets.right, aUILogonFrame.getHeight() + insets.top + insets.bottom);
        aUILogonFrame.setVisible(true);
    } catch (Throwable exception)
    {
        System.err.println("Exception occurred in main() of com.syrerio.tbsm.ui.UIFrame");
        exception.printStackTrace(System.out);
    }
}

/**
 *  This allows the logon screen's OK button to be turned on/off. The criteria for
 *  enabling:
 *         Name is not empty
 *         Password is not empty
 *         Server is not empty
 */
private void updateActions()
{
    // Each value is trimmed, so whitespace-only input counts as empty; a name of "   " trims to ""
    // with length 0 and disables OK.
    boolean enable = true;
    String password = new String(this.getPasswordField().getPasswordField().getPassword()).trim();
    String name = this.getTextFieldName().getText().trim();
    String server = this.getTextFieldServer().getText().trim();
    if ( name == null || ( name.length() <= 0) )
    {
        enable = false;
    }
    if ( password == null || ( password.length() <= 0) )
    {
        enable = false;
    }
    if ( server == null || ( server.length() <= 0) )
    {
        enable = false;
    }

    // OK is enabled only when none of the three checks cleared the flag.
    getButtonOK().setEnabled(enable);
}

/**
 * @see TMRequestThreadUser
 * @param request com.syrerio.tbsm.common.TMAsynchRequest
 */
public void actionCompleted(TMAsynchRequest request)
{
    // Only traces the completion; the result is handled inside doLogon.
    if (((IGate) Loggers.Trace).isLogging()) Loggers.Trace.entry(263296L,CLASS_NAME,"actionCompleted="+request);
}

/**
 *	This method attempts to login to the server. If successful, it notifies the
 * logon listener with the credentials.
 *
 */
protected void doLogon(final String pUserName, final String pPwd)
{
    // save the host
    TMServices.getServices().setServerHostName(serverHostName_);

    // encrypt the password
    String pwd = TMED.eString( pPwd );
    TMCredentials creds = null;

    if (((IGate) Loggers.Trace).isLogging()) Loggers.Trace.entry(TMConstants.RAS_DEBUG1,CLASS_NAME,"doLogon userid=[" + pUserName + "]");
    // Called from TMDoLogonRequest.action, which the request queued by doOK runs, so a slow server
    // does not block the Swing event thread.
    try
    {
        // delegate to our TMServices class for the login
        creds = TMServices.getServices().login(pUserName,
                                               pwd);
     }
     catch (TMException tme)
     {
         // On failure the UI work is posted with invokeLater so that Swing components change on
         // the event dispatch thread. It also shows the frame, which matters for auto sign-on
         // where the frame was never made visible.
         creds = null;
         SwingUtilities.invokeLater(new Runnable()
         {
             public void run()
             {
                 setVisible(true);
                 getStatusIndicator().stop("");
                 getStatusIndicator().setVisible(false);
                 UIMessageBox.showExceptionMessage(UILogonFrame.this, tme);
                 getButtonOK().setEnabled(true);
             }
         });
     }

     // Always called, so a failed login stores null and replaces any earlier credentials held by
     // TMServices.
     TMServices.getServices().setCredentials(creds);
     // The listener hears logonCompleted only for a successful login that was not canceled; on
     // failure the frame stays open for another try.
     if ( creds != null && !canceled_)
     {
         getLogonListener().logonCompleted(creds);
     }
     if (((IGate) Loggers.Trace).isLogging()) Loggers.Trace.exit(263424L,CLASS_NAME,"doLogon");
}

private JPanel getPanelForStatus()
{
    if (ivjPanelForStatus == null)
    {
        try
        {
            // The indicator fills column 0 across two rows, and ipadx of 467 widens its minimum
            // width; two spacers occupy column 1 in rows 0 and 1.
            ivjPanelForStatus = new JPanel();
            ivjPanelForStatus.setName("PanelForStatus");
            ivjPanelForStatus.setLayout(new java.awt.GridBagLayout());

            java.awt.GridBagConstraints constraintsStatusIndicator = new java.awt.GridBagConstraints();
            constraintsStatusIndicator.gridx = 0; constraintsStatusIndicator.gridy = 0;
            constraintsStatusIndicator.gridheight = 2;
            constraintsStatusIndicator.fill = java.awt.GridBagConstraints.BOTH;
            constraintsStatusIndicator.weightx = 1.0;
            constraintsStatusIndicator.weighty = 1.0;
            constraintsStatusIndicator.ipadx = 467;
            getPanelForStatus().add(getStatusIndicator(), constraintsStatusIndicator);
            java.awt.GridBagConstraints constraintsUIGuiGridSpacer3 = new java.awt.GridBagConstraints();
            constraintsUIGuiGridSpacer3.gridx = 1; constraintsUIGuiGridSpacer3.gridy = 0;
            constraintsUIGuiGridSpacer3.insets = new java.awt.Insets(0, 4, 0, 4);
            getPanelForStatus().add(getUIGuiGridSpacer3(), constraintsUIGuiGridSpacer3);

            java.awt.GridBagConstraints constraintsUIGuiGridSpacer2 = new java.awt.GridBagConstraints();
            constraintsUIGuiGridSpacer2.gridx = 1; constraintsUIGuiGridSpacer2.gridy = 1;
            constraintsUIGuiGridSpacer2.insets = new java.awt.Insets(0, 4, 0, 4);
            getPanelForStatus().add(getUIGuiGridSpacer2(), constraintsUIGuiGridSpacer2);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    return ivjPanelForStatus;
}

/**
 * Returns the request thread, creating it on first use.
 */
public synchronized TMRequestThread getRequestThread()
{
    // Synchronized so that only one request thread is created, even if this public getter is
    // called from more than one thread.
    if (this.requestThread_ == null)
    {
        this.requestThread_ = new TMRequestThread();
    }
    return this.requestThread_;
}

// Request that performs the logon on the request thread.
private class TMDoLogonRequest extends TMAsynchRequest
{
    /**
     * Holds the same user that is passed to the superclass constructor.
     */
    public TMRequestThreadUser threadUser_ = null;
    public String userid_ = null;
    /**
     * Kept until action runs, then passed unchanged to doLogon.
     */
    private String password_ = null;

    public TMDoLogonRequest(final TMRequestThreadUser user, final String userid,
        final String password)
    {
        super(user);
        this.threadUser_ = user;
        this.userid_ = userid;
        this.password_ = password;
    }

    /**
     * Calls the enclosing frame's doLogon with the values captured when OK was pressed, so later
     * edits to the fields do not affect this attempt.
     */
    public void action()
    {
        doLogon(this.userid_,this.password_);
    }
}
}
