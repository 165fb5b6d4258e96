package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMIsLoggable;
import com.syrerio.tbsm.common.TMNotificationEvent;
import com.syrerio.tbsm.common.TMNotificationListener;
import com.syrerio.tbsm.common.TMNotificationObjAttrUpdated;
import com.syrerio.tbsm.common.TMResource;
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
import com.syrerio.tbsm.ui.util.UIWindowCoordinatesPreference;
import com.syrerio.tbsm.ui.wam.IPsFrameServices;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * This class represents the Tivoli Business Systems
 * Manager Properties dialog.
 * 
 */
public class UIPropertiesDialog
    extends javax.swing.JPanel
    implements
        TMConstants,
        MessageConstants,
        ActionListener,
        TMNotificationListener,
        IPsUIContext
{
    // copyright     
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5724-C51\n(C) Copyright by Example Vendor 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\n" + 
            "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n"; 

    //-----------------------------------------------------------------
    // CLASS VARIABLES
    //-----------------------------------------------------------------

    /**  The class name for tracing. */
    private static final String CLASS_NAME = UIPropertiesDialog.class.getName();

    //-----------------------------------------------------------------
    // INSTANCE VARIABLES
    //-----------------------------------------------------------------

    /** The model resource. */
    private TMResource resource_ = null;

    /**  The approve button. */
    private JButton approveButton_ = null;

    /**  The apply button. */
    private JButton applyButton_ = null;

    /**  The cancel button.  */
    private JButton cancelButton_ = null;

    /**  The main panel.  */
    private JPanel mainPanel_ = null;

    /**  The panel containing the action push buttons. */
    private JPanel pushButtonPanel_ = null;

    /**  The dialog main panel. */
    private UINotebookResource notebookResource_ = null;

    /** The frame manager for this dialog. */
    private IPsFrameServices frameManager_ = null;

    /** The title contribution. */
    private PsTitleContribution titleContribution_ = null;

    /** The help contribution. */
    private PsHelpContribution helpContribution_ = null;

    /** The key adapter. */
    private transient KeyAdapter keyAdapter_ = null;
    
    /**
     * Built lazily by getUIButtonPanel() and then reused.
     */
    private UIButtonPanel buttonPanel_=null;

    //-----------------------------------------------------------------
    // CONSTRUCTORS
    //-----------------------------------------------------------------

    /**
     * Constructor for Properties Dialog.
     */
    public UIPropertiesDialog()
    {
        initialize();
    }

    /**
     * Constructor for Properties Dialog.
     *
     * @param frameManager The frame manager.
     */
    public UIPropertiesDialog(IPsFrameServices frameManager)
    {
        // this() runs initialize() before frameManager_ is assigned. Approve, cancel, Enter and
        // Escape all dereference frameManager_ when they request a close.
        this();
        frameManager_=frameManager;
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
            // The three checks are independent ifs, but the commands are distinct, so at most one
            // branch runs per event.
            processApproveButton();
        }

        if (actionCommand.equals("s105"))
        {
            // Apply saves without closing the dialog.
            processApplyButton();
        }

        if (actionCommand.equals("s102"))
        {
            userCancel();
        }
        // end of if button... else if ...
    }

    /**
     * Returns the apply button.
     * 
     * @return The apply button.
     */
    protected JButton getApplyButton()
    {
        if (applyButton_ == null)
        {
            applyButton_ = UIUtil.createPushButton(this, "s105"); 
        }

        return applyButton_;
    }

    /**
     * Returns the approve button.
     * 
     * @return The approve button.
     */
    protected JButton getApproveButton()
    {
        if (approveButton_ == null)
        {
            approveButton_ = UIUtil.createPushButton(this, "s100"); 
        }

        return approveButton_;
    }

    /**
     * Returns the cancel button.
     * 
     * @return The cancel button.
     */
    protected JButton getCancelButton()
    {
        if (cancelButton_ == null)
        {
            cancelButton_ = UIUtil.createPushButton(this, "s102"); 
        }

        return cancelButton_;
    }

    /**
     * Returns the PSDK help contribution.
     * 
     * @return The PSDK help contribution.
     */
    @Override
    public PsHelpContribution getHelpContribution()
    {
        // if the help contribution has not yet been created
        if (helpContribution_ == null)
        {
            // extract the name from the fully qualified class name         
            StringBuffer selectedPageName = new StringBuffer();
            selectedPageName.append("tbs_dlg_");
            // The help id uses the page selected at the first call. notifyClosed() clears the
            // cache, so the next request after a close builds it again.
            selectedPageName.append(
                UIDialog.parseClassName(getNotebookResource()
                    .getSelectedPage()
                    .getClass()
                    .getName()));

            // create a help contribution using the help id
            helpContribution_ =
                new PsHelpContribution(selectedPageName.toString());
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
     * Returns the main panel that represents the properties notebook.
     * 
     * @return The main panel.
     */
    protected UINotebookResource getNotebookResource()
    {
        if (notebookResource_ == null)
        {
            notebookResource_ = new UINotebookResource();
        }

        return notebookResource_;
    }

    /**
     * Returns the model resource.
     * 
     * @return The model resource.
     */
    public TMResource getResource()
    {
        return resource_;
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
            titleContribution_ =
                new PsTitleContribution(
                    TMServices.getTextBundle().getText("s200")); 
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
     * Initializes model data for this dialog.
     * 
     * @param resource The model resource.
     * @throws TMException Thrown if there are failures initializing the model.
     */
    public void initData(TMResource resource) throws TMException
    {
        // get the model resource
        resource_ = resource;
        // Order matters. The notebook loads its data before it is added to the panel. initTitle()
        // reads resource_, so resource_ must be set first. The notification listener is registered
        // last, so a failure earlier leaves no listener behind. resource must be non-null:
        // initTitle() and the rethrow below both dereference it.
        try
        {
            // Let all the panels initialize their data
            getNotebookResource().initData(resource);

            // add the notebook to the main panel in the dialog         
            getMainPanel().add(getNotebookResource(), BorderLayout.CENTER);

            // add the identifier title contribution to this dialog
            initTitle();

            // get the notification client and add a listener that will update the rowObject
            TMServices.getServices().getNotificationClient().addNotificationListener(
                this);
        }

        catch (Exception exc)
        {
            TMExceptionHandler.getDefaultHandler().handleException(
                exc,
                "UIPropertiesDialog.initData"); 
            // Every failure, checked or unchecked, is reported to the default handler and then
            // rethrown as a TMException tagged with the resource's cid.
            throw new TMException(exc, "GTMJC0569W", resource_.getCid());
        }
    }

    /**
     * Rebuilds the dialog title.
     */
    public void updateDebugMode()
    {
        // Recomputes the title from the resource's current name through buildDebugTitle.
        initTitle();
    }

    /**
     * Sets the dialog title from the resource name.
     */
    private void initTitle()
    {
        /* set title on properties dialog */
        String propertyDialogTitle =
            UIUtil.buildDebugTitle(
                TMServices.getTextBundle().getText("s200", getResource().getName()));

        // The title contribution first holds the plain "s200" text, and is then overwritten with
        // the formatted, resource-specific title.
        getTitleContribution().setText(propertyDialogTitle);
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

        // size the dialog
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        // 90% of the screen in each direction. On a 1920x1080 screen this gives 1728 x 972.
        setSize(
            Math.round(Math.round(screen.getWidth() * 0.9)),
            Math.round(Math.round(screen.getHeight() * 0.9)));

        // handle keyboard Return key press
        keyAdapter_ = new KeyAdapter()
        {
            @Override
            public void keyPressed(KeyEvent event)
            {
                // Keys are caught only on the properties tree. Enter follows the approve path,
                // including its save check; Escape follows the cancel path.
                if (event.getKeyCode() == KeyEvent.VK_ENTER)
                {
                    processApproveButton();
                }
                else if (event.getKeyCode() == KeyEvent.VK_ESCAPE)
                {
                    userCancel();
                }
                // end of if 
            }
        };

        getNotebookResource().getPropertiesTree().addKeyListener(keyAdapter_);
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
     * Notifies this dialog that it has been closed.
     */
    public void notifyClosed()
    {
        // Notifications are unregistered first so no title update is queued during teardown. Each
        // TMException is handled on its own, so the later cleanup steps still run.
        try
        {
            TMServices.getServices().getNotificationClient().removeNotificationListener(
                this);
        }
        catch (TMException exc)
        {
            TMExceptionHandler.getDefaultHandler().handleException(exc, ""); 

        }
        getNotebookResource().getPropertiesTree().removeKeyListener(
            keyAdapter_);

        getNotebookResource().notifyClosed();
        // Clearing the caches means a later getTitleContribution() or getHelpContribution() builds
        // a fresh object. The title will then hold the plain "s200" text until initTitle() runs.
        helpContribution_ = null;
        titleContribution_ = null;
        try
        {
            TMServices.getServices().savePreferences();
        }
        catch (TMException exc)
        {
            TMExceptionHandler.getDefaultHandler().handleException(exc, ""); 

        }

        // The notebook is detached from the main panel and the main panel from this dialog, so
        // reuse requires adding them back.
        getMainPanel().removeAll();
        removeAll();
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
        // if the changes could not be cancelled...
        if (!getNotebookResource().cancelData())
        {
            // reject the closing of the dialog
            throw new PsCloseVetoException();
        }

        // The window position is saved only when the close was not vetoed. The key is the runtime
        // class name, so all instances of a given class share one saved position.
        saveWindowPosition();
    }

    /**
     * Determines what to do if the user cancels this dialog.
     */
    public void userCancel()
    {
        // Closes only when cancelData() returns true. Otherwise the dialog stays open.
        if (getNotebookResource().cancelData())
        {
            // request closing from the frame manager
            frameManager_.uiCloseRequestedByUser(this);
        }

    }

    private void saveWindowPosition()
    {
        // SwingUtilities.windowForComponent returns null when this panel is not inside a window.
        Window window = SwingUtilities.windowForComponent(this);
        UIWindowCoordinatesPreference.saveWindow(
            window,
            getClass().getName(),
            true);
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
        return getNotebookResource();
    }

    /**
     * Handles notifications received by this listener.
     * Updates the TMResource if a name change is made
     * regardless of what tab is currently open.
     * 
     * @param e The notification event that occurred.
     */
    public void eventOccurred(TMNotificationEvent e)
    {
        // Only attribute-update events are handled; all other notifications are ignored. The
        // listener exists only after initData(), so resource_ is set whenever this runs.
        if (e instanceof TMNotificationObjAttrUpdated)
        {
            if (TMIsLoggable.isLoggable(
                Loggers.Trace,
                TMConstants.RAS_DEBUG1))
            {
                Loggers.Trace.text(
                    TMConstants.RAS_DEBUG1,
                    CLASS_NAME,
                    "eventOccurred",
                    "UIPropertiesDialog eventOccurred="
                        + e
                        + " getResource()="
                        + getResource()
                       ); 

            }

            TMNotificationObjAttrUpdated updateEvent =
                (TMNotificationObjAttrUpdated) e;
            // The match builds a resource from the event's id and cid and compares it with
            // resource_ through TMResource.equals.
            if (new TMResource(
                updateEvent.getId(),
                updateEvent.getCid()).equals(
                getResource()))
            {
                // The constant is on the left, so a null attribute name is simply treated as no
                // match.
                if ("name".equals( 
                    updateEvent.getAttributeName()))
                {
                    // Unlike initTitle(), the debug decoration is applied here only when
                    // isDebugDisplay() is true.
                    String propertyDialogTitle =  TMServices.getTextBundle().getText("s200", updateEvent.getAttributeValue());
                    if (TMServices.isDebugDisplay())
                    {
                        propertyDialogTitle =
                            UIUtil.buildDebugTitle(propertyDialogTitle);
                    }

                    // The final copy lets the anonymous Runnable capture the text. invokeLater
                    // applies it on the event dispatch thread. Only the title changes; resource_
                    // is not replaced.
                    final String finalTitleText = propertyDialogTitle;
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run()
                        {
                            getTitleContribution().setText(finalTitleText);
                        }
                    });
                }

            }

        }

    }

    /**
     * Processes the apply button.
     */
    private void processApplyButton()
    {
        // The saveData() result is ignored, and the dialog stays open whether or not the save
        // succeeded.
        getNotebookResource().saveData();

    }

    /**
     * Initiates processing when the approve button is pressed.
     *  
     */
    final void processApproveButton()
    {
        // A failed save leaves the dialog open so the user can correct the data. This method is
        // shared by the approve button and the Enter key.
        if (getNotebookResource().saveData())
        {
            // notify frame manager that this UI is ready to be closed
            frameManager_.uiCloseRequestedByUser(this);
        } // end of if successfully saved closes the dialog

    } // end of processApproveButton()

	/**
	 * Built once, with buttons in the order approve, apply, cancel. Each button is the cached
	 * instance from its getter.
	 */
	@Override
	public UIButtonPanel getUIButtonPanel() {
		if (buttonPanel_==null)
		{
		    buttonPanel_ = new UIButtonPanel();
			buttonPanel_.add(getApproveButton());
			buttonPanel_.add(getApplyButton());
			buttonPanel_.add(getCancelButton());
		}
		return buttonPanel_;
	}

	/**
	 * Return the identifier which is the panel and the TMResource.
	 */
	public String getIdentifier() 
	{
		// The format is "title,cid,id", for example "Props,3,17". Before a resource is set, it is
		// the title alone.
		StringBuffer sb = new StringBuffer(getTitleContribution().getText());
		TMResource resource = getResource();
		if (resource != null)
		{
			sb.append(",");
			sb.append(resource.getCid());
			sb.append(",");
			sb.append(resource.getId());
		}

		return sb.toString();
	}

}
