package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.dialogs.UIDialog;
import com.syrerio.tbsm.ui.external.IPsUIContext;
import com.syrerio.tbsm.ui.external.PsCloseVetoException;
import com.syrerio.tbsm.ui.external.PsHelpContribution;
import com.syrerio.tbsm.ui.external.PsInfoContribution;
import com.syrerio.tbsm.ui.external.PsMenuContribution;
import com.syrerio.tbsm.ui.external.PsStatusContribution;
import com.syrerio.tbsm.ui.external.PsTaskButtonContribution;
import com.syrerio.tbsm.ui.external.PsTitleContribution;
import com.syrerio.tbsm.ui.external.PsToolbarContribution;
import com.syrerio.tbsm.ui.util.UIButtonPanel;
import com.syrerio.tbsm.ui.util.UIUtil;
import com.syrerio.tbsm.ui.wam.IPsFrameServices;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * This class represents the Tivoli Business Systems
 * Manager Preferences dialog.
 * 
 */
public class UIPreferencesDialog
    extends javax.swing.JPanel
    implements MessageConstants, TMConstants, ActionListener, IPsUIContext
{

    // copyright     
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5724-C51\n(C) Copyright by Example Vendor 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\n" +  
            "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n"; 

    //-----------------------------------------------------------------
    // CLASS VARIABLES
    //-----------------------------------------------------------------

    /**  The class name for tracing. */
    private static final String CLASS_NAME = UIPreferencesDialog.class.getName();

    //-----------------------------------------------------------------
    // INSTANCE VARIABLES
    //-----------------------------------------------------------------

    /**  The approve button. */
    private JButton fApproveButton = null;

    /**  The main panel.  */
    private JPanel mainPanel_ = null;

    /**  The panel containing the action push buttons. */
    private JPanel pushButtonPanel_ = null;

    /**  The dialog main panel. */
    private UINotebookPreferences notebookPreferences_ = null;

    /** The frame manager for this dialog. */
    private IPsFrameServices frameManager_ = null;

    /** The title contribution. */
    private PsTitleContribution titleContribution_ = null;

    /** The help contribution. */
    private PsHelpContribution helpContribution_ = null;

    /** The help id used for the current help contribution. */
    private String helpId_ = null;

    /** The key adapter. */
    private transient KeyAdapter keyAdapter_ = null;
    
    private UIButtonPanel buttonPanel_=null;

    //-----------------------------------------------------------------
    // CONSTRUCTORS
    //-----------------------------------------------------------------

    /**
     * Constructor for Preferences Dialog.  
     * 
     * @param frameManager The frame manager.
     */
    public UIPreferencesDialog(IPsFrameServices frameManager)
    {
        // this() runs initialize() first, so frameManager_ is still null during initialize(). It
        // is assigned only here, and the close paths (approve, cancel, Escape) all dereference it.
        this();
        frameManager_=frameManager;
    }

    /**
     * Constructor for Preferences Dialog.
     */
    public UIPreferencesDialog()
    {
        initialize();
    }

    //-----------------------------------------------------------------
    // PUBLIC METHODS
    //-----------------------------------------------------------------

    /***
    * Handles actions on the buttons. 
    * 
    * @param e The action event.
    */
    public void actionPerformed(ActionEvent e)
    {
        // Button action commands are the same text keys the buttons were created with: "s100"
        // approves and "s102" cancels. Any other command is traced and otherwise ignored.
        String traceString = null;
        String actionCommand = e.getActionCommand();

        // if we're tracing the UI Entry Method, then do it
        if (Loggers.Trace.isLogging())
        {
            traceString = "Action: " + actionCommand;
            Loggers.Trace.text(
                TMConstants.RAS_DEBUG2,
                CLASS_NAME,
                "actionPerformed",
                traceString);
        }
        // end of if uiTracer...

        if (actionCommand.equals("s100"))
        {
            // Saves before asking the frame manager to close. The close is requested whatever
            // saveData() does, unlike the properties dialog, which closes only on a successful
            // save.
            getNotebookPreferences().saveData();
            frameManager_.uiCloseRequestedByUser(this);

        }
        else
            if (actionCommand.equals("s102"))
            {
                userCancel();
            }
        // end of if button... else if ...
    }

    /**
     * Returns the approve button.
     * 
     * @return The approve button.
     */
    protected JButton getApproveButton()
    {
        if (fApproveButton == null)
        {
            // The command "s100" is what actionPerformed matches. This dialog is registered as the
            // listener, so clicks come back to it.
            fApproveButton = UIUtil.createPushButton(this, "s100"); 
        }

        return fApproveButton;
    }

    /**
     * Returns the PSDK help contribution.
     * 
     * @return The PSDK help contribution.
     */
    @Override
    public PsHelpContribution getHelpContribution()
    {
        // extract the name from the fully qualified class name         
        StringBuffer selectedPageName = new StringBuffer();
        selectedPageName.append("tbs_dlg_");
        // The help id is "tbs_dlg_" plus the parsed class name of the currently selected page.
        // The contribution is rebuilt whenever the selected page changes.
        selectedPageName.append(
            UIDialog.parseClassName(getNotebookPreferences()
                .getSelectedPage()
                .getClass()
                .getName()));

        // if the help contribution has not yet been created or the page changed
        if (helpContribution_ == null
            || !selectedPageName.toString().equals(helpId_))
        {
            helpId_ = selectedPageName.toString();

            // create a help contribution using the help id
            helpContribution_ =
                new PsHelpContribution(helpId_);
        }
        // end of if help is null      

        return helpContribution_;
    }

    /**
     * Returns the PSDK info contribution.
     * 
     * @return Always null.
     */
    @Override
    public PsInfoContribution getInfoContribution()
    {
        return null;
    }

    /**
     * Returns the UI that this dialog handles.
     * 
     * @return The UI that this dialog handles (i.e. itself).
     */
    public JComponent getJComponent()
    {
        return this;
    }

    /**
     * Returns the main panel.
     * 
     * @return The main panel.
     */
    protected JPanel getMainPanel()
    {
        if (mainPanel_ == null)
        {

            // construct the main panel
            mainPanel_ = new JPanel(new BorderLayout());

        } // end of if mainPanel_ == null 

        return mainPanel_;
    }

    /**
     * Returns the PSDK menu contribution.
     * @return Always null.
     */
    @Override
    public PsMenuContribution getMenuContribution()
    {
        return null;
    }

    /**
     * Returns the main panel that represents the preferences notebook.
     * 
     * @return The main panel.
     */
    protected UINotebookPreferences getNotebookPreferences()
    {
        if (notebookPreferences_ == null)
        {
            notebookPreferences_ = new UINotebookPreferences();
        }

        return notebookPreferences_;
    }

    /**
     * Returns the PSDK status contribution.
     * @return Always null.
     */
    @Override
    public PsStatusContribution getStatusContribution()
    {
        return null;
    }

    /**
     * Returns the PSDK task button contribution.
     * @return Always null.
     */
    @Override
    public PsTaskButtonContribution getTaskButtonContribution()
    {
        return null;
    }

    /**
     * Returns the dialog title.
     * 
     * @return The title contribution.
     */
    @Override
    public PsTitleContribution getTitleContribution()
    {
        if (titleContribution_ == null)
        {
            // The title is the fixed bundle text for "s973". It is built once and reused by
            // getIdentifier().
            titleContribution_ =
                new PsTitleContribution(
                    TMServices.getTextBundle().getText("s973")); 
        }

        return titleContribution_;
    }

    /**
     * Returns the PSDK toolbar contribution.
     * @return Always null.
     */
    @Override
    public PsToolbarContribution getToolbarContribution()
    {
        return null;
    }

    /***
     * Handles exceptions that occur in the UI.
     * 
     * @param throwable The exception that was thrown.
     */
    private void handleException(Throwable throwable)
    {

    }

    /**
     * Performs UI initialization.
     */
    protected void initialize()
    {
        // set the layout for the dialog
        setLayout(new java.awt.BorderLayout());

        // add the main panel to the dialog (in the center)
        add(getMainPanel(), BorderLayout.CENTER);

        // populate the main panel with its widgets
        getMainPanel().add(getNotebookPreferences(), BorderLayout.CENTER);

        // size the dialog
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        // Width is half the screen height, not half the width; height is 90% of the screen height.
        // On a 1920x1080 screen this gives 540 x 972.
        setSize(
            Math.round(Math.round(screen.getHeight() * 0.5)),
            Math.round(Math.round(screen.getHeight() * 0.9)));

        // handle keyboard Escape key press
        keyAdapter_ = new KeyAdapter()
        {
            @Override
            public void keyPressed(KeyEvent event)
            {
                // Only Escape is handled here; other keys pass through untouched. The adapter is
                // attached to the properties tree only, so Escape elsewhere in the dialog does
                // nothing here.
                if (event.getKeyCode() == KeyEvent.VK_ESCAPE)
                {
                    userCancel();
                }
                // end of if 
            }
        };

        // notifyClosed() removes this same instance, which is why it is kept in a field.
        getNotebookPreferences().getPropertiesTree().addKeyListener(
            keyAdapter_);
    }

    /**
     * Determines if the UI component is self scrolling.
     * 
     * @return Always false.
     */
    public boolean isSelfScrolling()
    {
        return false;
    }

    /**
     * Both steps share one try. If savePreferences() throws, the listener removal is skipped and
     * the exception goes to the default handler with a null context.
     */
    public void notifyClosed()
    {
        try
        {
            TMServices.getServices().savePreferences();
            getNotebookPreferences().getPropertiesTree().removeKeyListener(
                keyAdapter_);
        }
        catch (TMException exc)
        {
            TMExceptionHandler.getDefaultHandler().handleException(exc, null);
        }
    }

    /**
     * Notifies this dialog that it is being closed. If the dialog contains data
     * that needs to be saved before closing, override this method to save the
     * data. If the dialog verification fails and the close is to be vetoed,
     * throw the PsCloseVetoException exception.
     * 
     * @throws com.syrerio.tbsm.ui.external.PsCloseVetoException
     *             Thrown if the UI close operation should be vetoed.
     */
    public void notifyClosing() throws PsCloseVetoException
    {
        // A false result from cancelData() vetoes the close, so the dialog stays open with its
        // current state.
        if (!getNotebookPreferences().cancelData())
        {
            throw new PsCloseVetoException();
        }

    }

    /**
     * Determines what to do if the user cancels this dialog.
     */
    public void userCancel()
    {
        // Closes only when cancelData() returns true. Otherwise the dialog stays open and nothing
        // is reported.
        if (getNotebookPreferences().cancelData())
        {
            // request closing from the frame manager
            frameManager_.uiCloseRequestedByUser(this);
        }

    }

    /**
     * Returns the default button of this dialog. The default button will be
     * invoked when the Enter key is hit only if the dialog (or one of its
     * children) has focus.
     * 
     * @return The JButton that will be invoked when the Enter key is hit.
     */
    public JButton getDefaultButton()
    {
        return getApproveButton();
    }

    /**
     * Returns the first focusable component for this UI. If no component is
     * returned then the UI will be made the focused component.
     * 
     * @return The JComponent that should be the first focused component on the
     *         UI.
     */
    public JComponent getFirstFocusableComponent()
    {
        return getNotebookPreferences();
    }

	/**
	 * Built once. The approve button is the same instance returned by getDefaultButton(), so Enter
	 * and a click share one listener path. The cancel button is created here and not kept in a
	 * field.
	 */
	@Override
	public UIButtonPanel getUIButtonPanel() {
		if (buttonPanel_==null)
		{
			buttonPanel_ = new UIButtonPanel();
			buttonPanel_.add(getApproveButton());
			buttonPanel_.add(UIUtil.createPushButton(this, "s102"));
		}
		return buttonPanel_;
	}

	/**
	 * Return the title of the object.
	 */
	public String getIdentifier() 
	{
		// The identifier is only the title text, so every instance of this dialog reports the same
		// identifier.
		return getTitleContribution().getText();
	}

}
