package com.syrerio.tbsm.ui.prop;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMMetaObjectClass;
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

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 *  This class constructs a dialog for editing the properties of a resource type.
 */


public class UIResourceTypePropertiesDialog extends javax.swing.JPanel
	implements TMConstants, MessageConstants, ActionListener, IPsUIContext
{
    private static final String COPYRIGHT = "\n\n" +
		"Licensed Materials - Property of Example Corp\n" +
		"5724-C51\n" +
		"(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\n" +
		"US Government Users Restricted Rights - Use, duplication, or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    private static final String CLASS_NAME = UIResourceTypePropertiesDialog.class.getName();

	/**
	 * The selected resource type of the tree selection.
	 *
	 */
	private TMMetaObjectClass resourceType_ = null;

	/**
	 * The tab level passed in to control what tab to put focus on.
	 *
	 */
	private int tabLevel_ = 1;

    private javax.swing.JButton fOKButton_ = null;
    private javax.swing.JButton fApplyButton_ = null;
    private javax.swing.JButton fCancelButton_ = null;

    private JPanel mainPanel_ = null;

	private UINotebookResourceType notebookResourceType_ = null;

	// interface to the panel framework
	private IPsFrameServices		frameManager_ = null;
	private PsTitleContribution	    titleContribution_ = null;
	private PsHelpContribution		helpContribution_ = null;
	private UIButtonPanel			buttonPanel_ = null;

	private static final double PREFERRED_PANEL_HEIGHT_RATIO = 0.4;
	private static final double PREFERRED_PANEL_WIDTH_RATIO = 0.7;
	private static final int MIN_PANEL_WIDTH = 400;
	private static final int MIN_PANEL_HEIGHT = 400;

/**
 * Handle the button actions
 *
 * @param e ActionEvent
 */
public void actionPerformed(ActionEvent e)
{
	String actionCommand = e.getActionCommand();

    // The trace text is only built when tracing is on.
    if (((IGate) Loggers.Trace).isLogging())
    {
        Loggers.Trace.text(TMConstants.RAS_DEBUG2, CLASS_NAME, "actionPerformed", "Action: " + actionCommand);
    }


	// OK: save the data and close
	if (actionCommand.equals("s100"))
	{
		getNotebookResourceType().saveData();

		// Tell the embedding frame that the user wants to close the panel
		titleContribution_ = null;
		// frameManager_ is only set by the IPsFrameServices constructor. With the no-argument
		// constructor it is still null when OK or Cancel is pressed.
		frameManager_.uiCloseRequestedByUser(this);
	}

	// Apply: save the data
	if (actionCommand.equals("s105"))
	{
		// Apply saves but leaves the panel open.
		getNotebookResourceType().saveData();
	}


	// Cancel: close if the notebook accepts the cancel
	if (actionCommand.equals("s102"))
	{
		// If cancelData returns false, the panel stays open and nothing is closed.
		if (getNotebookResourceType().cancelData() == true)
		{
			// Tell the embedding frame that the user wants to close the panel
			titleContribution_ = null;
			frameManager_.uiCloseRequestedByUser(this);
		}
	}

    return;
}
	/**
	 * This method returns the Apply button for this dialog
	 *
	 * @return JButton
	 */
    protected javax.swing.JButton getApplyButton()
    {
        if (fApplyButton_ == null)
        {
            fApplyButton_ = UIUtil.createPushButton(this, "s105");
        }

        return fApplyButton_;
    }
	/**
	 * This method returns the Cancel button for this dialog
	 *
	 * @return JButton
	 */
    protected javax.swing.JButton getCancelButton()
    {
        if (fCancelButton_ == null)
        {
            fCancelButton_ = UIUtil.createPushButton(this, "s102");
        }

        return fCancelButton_;
    }
	/**
	 * This method returns the panel that contains the main panel for this panel
	 *
	 * @return JPanel
	 */
    protected JPanel getMainPanel()
    {
        if (mainPanel_ == null)
        {
            mainPanel_ = new JPanel(new BorderLayout());
        }

        return mainPanel_;
    }
	/**
	 * This method returns the notebook that has tabs for all pages
	 *
	 * @return UINotebookResourceType
	 */
    protected UINotebookResourceType getNotebookResourceType()
    {
        if (notebookResourceType_ == null)
        {
            notebookResourceType_ = new UINotebookResourceType();
        }

        return notebookResourceType_;
    }
	/**
	 * This method returns the OK button for this dialog
	 *
	 * @return JButton
	 */
    protected javax.swing.JButton getOKButton()
    {
        if (fOKButton_ == null)
        {
            fOKButton_ = UIUtil.createPushButton(this, "s100");
        }

        return fOKButton_;
    }
	/**
	 * Return the resourceType_ property value.
	 *
	 * @return TMMetaObjectClass
	 */
	public TMMetaObjectClass getResourceType() {
		return resourceType_;
	}
	/**
	 * Initialize the class.
	 *
	 */
	private void initialize()
	{
		setLayout(new BorderLayout());
		add(getMainPanel(), BorderLayout.CENTER);

		// Non-administrators can only view. OK and Apply are disabled, and Cancel stays enabled so
		// the panel can still be closed.
		if (TMServices.getServices().getCredentials().isAdministrator() == false) {
			getOKButton().setEnabled(false);
			getApplyButton().setEnabled(false);
		}

		// Get the screen size.
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

		// Calculate the preferred panel size.
		int preferredPanelWidth = Math.round(Math.round(screenSize.getWidth() * PREFERRED_PANEL_WIDTH_RATIO));
		int preferredPanelHeight = Math.round(Math.round(screenSize.getHeight() * PREFERRED_PANEL_HEIGHT_RATIO));

		// The panel gets 70% of the screen width and 40% of its height, but at least 400 by 400. A
		// 1280x1024 screen gives 896x410. An 800x600 screen gives 560x240, raised to 560x400.
		int width = Math.max(preferredPanelWidth, MIN_PANEL_WIDTH);
		int height = Math.max(preferredPanelHeight, MIN_PANEL_HEIGHT);

		this.setPreferredSize(new Dimension(width, height));
		return;
	}
	/**
	 * Creates the dialog panel.
	 */
	public UIResourceTypePropertiesDialog()
	{
		super();
		TMServices.getServices().getIntlPreferences();
		initialize();
	}

	/**
	 * Creates the dialog panel for the given frame manager.
	 */
	public UIResourceTypePropertiesDialog(IPsFrameServices manager )
	{
		// this() runs initialize before frameManager_ is assigned, so initialize must not use the
		// frame manager.
		this();
		frameManager_ = manager;
	}

	/**
	 * Return the helpContribution_ property value.
	 *
	 * @return PsHelpContribution
	 */

	public PsHelpContribution getHelpContribution() {
		// Get the parsed name of the current tab and use it in the help
		// contribution.

		if (helpContribution_ == null) {
			// The help id is "tbs_dlg_" plus the parsed class name of the page selected at the
			// first call. It is cached, so later tab changes do not change it. The notebook must
			// have a selected page by then.
			StringBuffer sb = new StringBuffer("tbs_dlg_" + UIDialog.parseClassName(getNotebookResourceType().getSelectedPage().getClass().getName()));

			helpContribution_ = new PsHelpContribution(sb.toString());
		}
		return helpContribution_;
	}
	/**
	 * Return the PsInfoContribution property value.
	 *
	 * @return PsInfoContribution
	 */
	public PsInfoContribution getInfoContribution() {
		return null;
	}
    /**
     * Return the UI object for the dialog
     *
     * @return JComponent
     */
    public JComponent getJComponent()
    {
		return this;
    }
	/**
	 * Return the PsMenuContribution property value.
	 *
	 * @return PsMenuContribution
	 */
	public PsMenuContribution getMenuContribution() {
		return null;
	}
	/**
	 * Return the tabLevel_ property value.
	 *
	 * @return int
	 */
	protected int getTabLevel() {
		return tabLevel_;
	}
	/**
	 * Return the PsStatusContribution property value.
	 *
	 * @return PsStatusContribution
	 */
	public PsStatusContribution getStatusContribution() {
		return null;
	}
	/**
	 * Return the PsTaskButtonContribution property value.
	 *
	 * @return PsTaskButtonContribution
	 */
	public PsTaskButtonContribution getTaskButtonContribution() {
		return null;
	}
	/**
	 * Return the titleContribution_ property value.
	 *
	 * @return PsTitleContribution
	 */

	public PsTitleContribution getTitleContribution() {
		if (titleContribution_ == null) {
			// Until initData runs, the title is the "s221" text without a resource label.
			titleContribution_ = new PsTitleContribution(TMServices.getTextBundle().getText("s221"));
		}
		return titleContribution_;
	}
	/**
	 * Return the PsToolbarContribution property value.
	 *
	 * @return PsToolbarContribution
	 */
	public PsToolbarContribution getToolbarContribution() {
		return null;
	}
	/**
	 * Initialize the data displayed in this tab.
	 *
	 * @param resourceType TMMetaObjectClass
	 * @param tabLevel int
	 */
	public void initData( TMMetaObjectClass resourceType, int tabLevel)
	{
		// resourceType_ must be set before the title is built, because getLabelForProperties is
		// read from it.
		resourceType_ = resourceType;
		tabLevel_ = tabLevel;

		// Set the title
		String title =
			TMServices.getTextBundle().getText("s221",
			getResourceType().getLabelForProperties());
		getTitleContribution().setText(title);

		getNotebookResourceType().initData(getResourceType(), getTabLevel());
		// The notebook is added to the main panel only here, so the panel stays empty until
		// initData is called.
		getMainPanel().add(getNotebookResourceType(), "Center");
	}
	public boolean isSelfScrolling() {
		return true;
	}

	/**
	 * This method is called by the frame manager when the edit panel was closed
	 *
	 */
    public void notifyClosed()
    {
		// let the notebook clean up
		getNotebookResourceType().notifyClosed();

	}


	/**
	 * This method is called by the frame manager when the user request the edit panel
	 * to be closed
	 *
	 */
    public void notifyClosing()
		throws PsCloseVetoException
    {
    }
	/**
	 * This allows the panel to set the default button for a pane.
	 *
	 * @return JButton
	 */
	public JButton getDefaultButton() {
		// OK stays the default button even when it is disabled for non-administrators.
		return getOKButton();
	}
	/**
	 * This allows the panel to set the focus to the correct input field.
	 *
	 * @return JComponent
	 */
	public JComponent getFirstFocusableComponent() {
		// the notebook receives the initial focus
		return getNotebookResourceType();
	}
    /**
     * This method returns a single instance of the UIButtonPanel class
     */
    public UIButtonPanel getUIButtonPanel()
    {
		// The buttons added here are the same instances initialize may have disabled, so that
		// state carries over.
		if (buttonPanel_ == null) {
			buttonPanel_ = new UIButtonPanel();

			buttonPanel_.add(getOKButton());
			buttonPanel_.add(getApplyButton());
			buttonPanel_.add(getCancelButton());
		}

		return buttonPanel_;
    }
	/**
	 * Allows a panel component to provide a string identifier of itself.
	 *
	 */

	public String getIdentifier() {
		// The identifier follows the title. It changes after initData and again after OK or Cancel
		// resets it.
		return getTitleContribution().getText();
	}
}
