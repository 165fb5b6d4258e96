/*
 * Builds the admin preferences panel that the PsFramework hosts as a UI context. Construction lays
 * out a lazily created UINotebookAdminPreferences and fixes the panel's preferred size. It also
 * registers an Escape key listener on the notebook's properties tree. The approve button's command
 * saves the notebook's data and then asks the frame manager to close the panel. The cancel button,
 * Escape and framework closing all go through the notebook's cancelData, which can keep the panel
 * open. Help, title and button-panel contributions are built once on first request and then
 * cached; the remaining contributions are null.
 */
package com.syrerio.tbsm.ui.prop;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.TMConstants;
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
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Preferences dialog panel hosted by the PsFramework. It wraps a
 * UINotebookAdminPreferences notebook.
 */

public class UIAdminPreferencesDialog extends JPanel implements MessageConstants, TMConstants, ActionListener, IPsUIContext {

	///////////////////////////////////////////////////////////////////////////
	// Copyright
	///////////////////////////////////////////////////////////////////////////
	private static final String COPYRIGHT = "\n" //$NON-NLS-1$
			+ "\nLicensed Materials - Property of Example Corp." //$NON-NLS-1$
			+ "\n5724-C51" //$NON-NLS-1$
			+ "\n(C) Copyright by Example Corp. 2001, 2003.  All rights reserved." //$NON-NLS-1$
			+ "\n" //$NON-NLS-1$
			+ "\nUS Government Users Restricted Rights - Use, duplication, or" //$NON-NLS-1$
			+ "\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp." //$NON-NLS-1$
			+ "\n"; //$NON-NLS-1$

	private static final String CLASS_NAME = UIAdminPreferencesDialog.class.getName();


	private JButton fApproveButton = null;
	private JPanel mainPanel_ = null;
	private JPanel pushButtonPanel_ = null;


	/**
	 * Created on first access. The first call comes from initialize, during construction.
	 */
	private UINotebookAdminPreferences notebookPreferences_ = null;
	/**
	 * Set only by the one-argument constructor. actionPerformed and userCancel dereference it, so
	 * a panel built with the no-argument constructor must not reach those paths.
	 */
	private IPsFrameServices frameManager_ = null;

	private PsTitleContribution titleContribution_ = null;
	private PsHelpContribution helpContribution_ = null;
	private boolean savePreferences_ = true;

	/**
	 * Added to the properties tree in initialize and removed in notifyClosed. Both calls use this
	 * same instance, which is why it is kept in a field.
	 */
	private transient KeyAdapter keyAdapter_ = null;

	private UIButtonPanel buttonPanel_ = null;

	/**
	 * UIAdminPreferencesDialog constructor.
	 * 
	 * @param frameManager
	 *            an implementation of the IPsFrameServices as defined in
	 *            Common Services Framework (PsFramework).
	 */
	public UIAdminPreferencesDialog(IPsFrameServices frameManager) {
		// this() runs initialize before frameManager_ is assigned. Nothing in initialize may rely
		// on the frame manager.
		this();
		frameManager_ = frameManager;
	}


	/**
	 * UIAdminPreferencesDialog constructor.
	 */
	public UIAdminPreferencesDialog() {
		super();
		initialize();
	}

	/**
	 * actionPerformed.
	 * 
	 * @param actionEvent
	 *            java.awt.event.ActionEvent
	 */
	public void actionPerformed(ActionEvent actionEvent) {

		String action = actionEvent.getActionCommand();
		// The trace text is built only when the trace logger reports that it is logging.
		if (((IGate) Loggers.Trace).isLogging()) {
			Loggers.Trace.text(TMConstants.RAS_DEBUG2, CLASS_NAME, "actionPerformed", "Action: " //$NON-NLS-1$ //$NON-NLS-2$
							+ action);
		}

		// "s100" is the command given to the approve button in getApproveButton. The data is saved
		// before the close is requested.
		if (action.equals("s100")) { //$NON-NLS-1$
			getNotebookAdminPreferences().saveData();
			frameManager_.uiCloseRequestedByUser(this);
		} else if (action.equals("s102")) { //$NON-NLS-1$
			// "s102" is the command of the second button created in getUIButtonPanel.
			userCancel();
		}

	}

	/**
	 * getApproveButton method.
	 * 
	 * @return javax.swing.JButton
	 */
	protected JButton getApproveButton() {

		// Created once and cached. getDefaultButton and the button panel therefore share the same
		// button instance.
		if (fApproveButton == null) {
			fApproveButton = UIUtil.createPushButton(this, "s100"); //$NON-NLS-1$
		}
		return fApproveButton;
	}

	/*
	 * getHelpContribution.
	 */
	public PsHelpContribution getHelpContribution() {
		// The help id is the prefix "tbs_dlg_" followed by UIDialog.parseClassName of the class of
		// the page selected at the first call. It is cached, so later page changes do not alter
		// it.
		if (helpContribution_ == null) {
			StringBuffer buffer = new StringBuffer("tbs_dlg_"); //$NON-NLS-1$
			buffer.append(UIDialog.parseClassName(
					getNotebookAdminPreferences().getSelectedPage().getClass().getName()));
			helpContribution_ = new PsHelpContribution(buffer.toString());
		}

		return helpContribution_;
	}

	/*
	 * getInfoContribution.
	 */
	public PsInfoContribution getInfoContribution() {
		// The framework gets no info contribution. The menu, status, task button and toolbar
		// getters below likewise return null.
		return null;
	}

	/**
	 * getJComponent method.
	 * 
	 * @return javax.swing.JComponent
	 */
	public JComponent getJComponent() {
		return this;
	}

	/**
	 * getMainPanel method.
	 * 
	 * @return javax.swing.JPanel
	 */
	protected JPanel getMainPanel() {

		if (mainPanel_ == null) {
			mainPanel_ = new JPanel(new BorderLayout());
		}
		return mainPanel_;
	}

	/*
	 * getMenuContribution.
	 */
	public PsMenuContribution getMenuContribution() {
		return null;
	}

	/*
	 * getStatusContribution.
	 */
	public PsStatusContribution getStatusContribution() {
		return null;
	}

	/*
	 * getTaskButtonContribution.
	 */
	public PsTaskButtonContribution getTaskButtonContribution() {
		return null;
	}

	/*
	 * getTitleContribution.
	 */
	public PsTitleContribution getTitleContribution() {
		if (titleContribution_ == null) {
			// The title text comes from the text bundle key "s1023" and is cached. getIdentifier
			// returns this same text.
			titleContribution_ = new PsTitleContribution(TMServices.getTextBundle().getText("s1023")); //$NON-NLS-1$
		}
		return titleContribution_;
	}

	/*
	 * getToolbarContribution.
	 */
	public PsToolbarContribution getToolbarContribution() {
		return null;
	}

	/**
	 * handleException.
	 * 
	 * @param exception
	 *            java.lang.Throwable
	 */
	private void handleException(Throwable exception) {
	}

	/**
	 * initialize method.
	 */
	protected void initialize() {

		setLayout(new BorderLayout());
		// The main panel fills the centre of this panel, and the notebook in turn fills the centre
		// of the main panel.
		add(getMainPanel(), BorderLayout.CENTER);

		// Put the property tree in the center of the main panel.
		//
		getMainPanel().add(getNotebookAdminPreferences(), BorderLayout.CENTER);

		// Fix the preferred size to the currently computed one.
		//
		setPreferredSize(new Dimension((int) getPreferredSize().getWidth(), (int) getPreferredSize().getHeight()));

		// Escape in the properties tree cancels the dialog.
		keyAdapter_ = new KeyAdapter() {

			@Override
			public void keyPressed(KeyEvent event) {

				// Escape goes through the same path as the cancel button, so an unconfirmed cancel
				// leaves the panel open.
				if (event.getKeyCode() == KeyEvent.VK_ESCAPE) {
					userCancel();
				}

			}

		};

		// The listener is attached to the properties tree itself, so Escape is handled only while
		// the tree has keyboard focus.
		getNotebookAdminPreferences().getPropertiesTree().addKeyListener(keyAdapter_);

	}


	/*
	 * isSelfScrolling.
	 */
	public boolean isSelfScrolling() {
		return false;
	}

	/*
	 * notifyClosed.
	 */
	public void notifyClosed() {
		// Detaches the listener that initialize added.
		getNotebookAdminPreferences().getPropertiesTree().removeKeyListener(keyAdapter_);
	}

	/*
	 * notifyClosing.
	 */
	public void notifyClosing() throws PsCloseVetoException {
		// A false result from cancelData vetoes the close by throwing, and the panel stays open.
		if (!getNotebookAdminPreferences().cancelData()) {
			throw new PsCloseVetoException();
		}
	}

	/**
	 * userCancel method.
	 */
	public void userCancel() {
		// The close is requested only when cancelData returns true. Otherwise nothing happens and
		// the dialog remains.
		if (getNotebookAdminPreferences().cancelData()) {
			frameManager_.uiCloseRequestedByUser(this);
		}
	}

	/**
	 * Returns the default button.
	 * 
	 * @return JButton
	 */
	public JButton getDefaultButton() {
		// The approve button is the default button.
		return getApproveButton();
	}

	/**
	 * Returns the Component which gets the initial focus.
	 * 
	 * @return JComponent
	 */
	public JComponent getFirstFocusableComponent() {
		// Initial focus goes to the notebook as a whole.
		return getNotebookAdminPreferences();
	}

	/**
	 * Gets the notebookAdminPreferences property (com.syrerio.tbsm.ui.prop.
	 * UINotebookAdminPreferences) value.
	 * 
	 * @return The notebookAdminPreferences property value.
	 */
	protected UINotebookAdminPreferences getNotebookAdminPreferences() {

		if (notebookPreferences_ == null) {
			notebookPreferences_ = new UINotebookAdminPreferences();
		}
		return notebookPreferences_;
	}


	private void saveWindowPosition() {

		UIWindowCoordinatesPreference.saveWindow(

				SwingUtilities.windowForComponent(this), getClass().getName(), true);
	}

	/**
	 * getUIButtonPanel method.
	 * 
	 * @return com.syrerio.tbsm.ui.util.UIButtonPanel
	 */
	public UIButtonPanel getUIButtonPanel() {

		if (buttonPanel_ == null) {
			// Built once. It holds the cached approve button and a new cancel button, and both
			// report their commands to this panel's actionPerformed.
			buttonPanel_ = new UIButtonPanel();
			((Container) buttonPanel_).add(getApproveButton());
			((Container) buttonPanel_).add(UIUtil.createPushButton(this, "s102")); //$NON-NLS-1$
		}

		return buttonPanel_;
	}

	public String getIdentifier() {
		// The identifier is the localized title text, so it follows the text bundle entry for
		// "s1023".
		return getTitleContribution().getText();
	}

}
