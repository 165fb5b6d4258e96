/*
 * Builds a preferences page with one check box that controls whether green status icons appear in
 * tables, and keeps that choice in the shared preferences store. Both constructors call
 * initialize, which lays out a panel whose widgets are created lazily by their getters and cached
 * in fields. initData loads the stored value into the check box and records it as a baseline.
 * isDataChanged compares the box with that baseline. saveData writes the box back and moves the
 * baseline, so the page reads as unchanged after a successful save.
 */
package com.syrerio.tbsm.ui.prop;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMPreferences;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.util.UICheckBox;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Preferences notebook page for the table view options.
 */
public class UINotebookPagePreferencesTableView extends UINotebookPagePreferences implements MessageConstants
{
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme Software\n5724-C51\n(C) Copyright by Acme Software 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Acme Software.\n\n";
	private static final String CLASS_NAME = UINotebookPagePreferencesTableView.class.getName();
	private JPanel ivjJPanelPreferences = null;
	private UIGuiGridSpacer ivjUIGuiGridSpacer41 = null;
	private UICheckBox ivjUICheckBoxDisplayGreenIcon = null;
	/**
	 * Value the check box held when last loaded or saved, used by isDataChanged as the baseline;
	 * it stays false until initData runs.
	 */
	private boolean initDisplayGreenIcon_ = false;
	/**
	 * UINotebookPagePreferencesTableView constructor.
	 */
	public UINotebookPagePreferencesTableView()
	{
		super();
		initialize();
	}
	/**
	 * UINotebookPagePreferencesTableView constructor.
	 * @param nb object, The notebook of this page
	 * @param pageTabLabel java.lang.String
	 * @param pageTitle java.lang.String
	 * @param description java.lang.String
	 * @param helpKey java.lang.String
	 * @param helpText java.lang.String
	 */
	public UINotebookPagePreferencesTableView(UINotebook nb, String pageTabLabel, String pageTitle, String description, String helpKey, String helpText)
	{
		super(nb, pageTabLabel, pageTitle, description, helpKey, helpText);
		initialize();
	}
	/**
	 * Return the JPanelPreferences property value.
	 * @return JPanel
	 */
	private JPanel getJPanelPreferences()
	{
		// The panel is built once; later calls return the cached instance.
		if (ivjJPanelPreferences == null)
		{
			try
			{
				ivjJPanelPreferences = new JPanel();
				ivjJPanelPreferences.setName("JPanelPreferences");
				ivjJPanelPreferences.setLayout(new GridBagLayout());
				GridBagConstraints constraintsJPanelPreferences = new GridBagConstraints();
				constraintsJPanelPreferences.gridx = 0;
				constraintsJPanelPreferences.gridy = 1;
				constraintsJPanelPreferences.fill = GridBagConstraints.VERTICAL;
				constraintsJPanelPreferences.weighty = 1.0;
				constraintsJPanelPreferences.insets = new java.awt.Insets(4, 4, 4, 4);
				// This inner call does not build a second panel, because the field was already
				// assigned above and the same panel comes back. The spacer sits in row 1 with
				// weighty 1.0, so it absorbs spare height and keeps the check box at the top.
				getJPanelPreferences().add(getUIGuiGridSpacer41(), constraintsJPanelPreferences);

				GridBagConstraints constraintsCheckBoxJumpToItem = new GridBagConstraints();
				constraintsCheckBoxJumpToItem.gridx = 0;
				constraintsCheckBoxJumpToItem.gridy = 0;
				constraintsCheckBoxJumpToItem.fill = GridBagConstraints.HORIZONTAL;
				constraintsCheckBoxJumpToItem.weightx = 1.0;
				constraintsCheckBoxJumpToItem.insets = new java.awt.Insets(4, 4, 4, 4);
				// The check box takes row 0 and is stretched across the panel width by weightx
				// 1.0.
				getJPanelPreferences().add(getUICheckBoxDisplayGreenIcon(), constraintsCheckBoxJumpToItem);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJPanelPreferences;
	}
	/**
	 * Returns the display green icon check box
	 */
	private UICheckBox getUICheckBoxDisplayGreenIcon()
	{
		if (ivjUICheckBoxDisplayGreenIcon == null)
		{
			try
			{
				ivjUICheckBoxDisplayGreenIcon = new UICheckBox();
				ivjUICheckBoxDisplayGreenIcon.setName("UICheckBoxDisplayGreenIcon");
				ivjUICheckBoxDisplayGreenIcon.setText("I18N:UINotebookPagePreferencesTableView_DisplayGreenIcon= Display green status icons in tables");
				ivjUICheckBoxDisplayGreenIcon.setActionCommand("UICheckBoxDisplayGreenIcon");
				
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjUICheckBoxDisplayGreenIcon;
	}
	/**
	 * Return the UIGuiGridSpacer41 property value.
	 * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
	 */
	private UIGuiGridSpacer getUIGuiGridSpacer41()
	{
		if (ivjUIGuiGridSpacer41 == null)
		{
			try
			{
				ivjUIGuiGridSpacer41 = new UIGuiGridSpacer();
				ivjUIGuiGridSpacer41.setName("UIGuiGridSpacer41");
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjUIGuiGridSpacer41;
	}
	/**
	 * Called whenever the part throws an exception.
	 * @param exception java.lang.Throwable
	 */
	private void handleException(java.lang.Throwable exception)
	{
	}
	/*
	 * @see UINotebookPage#initData()
	 */
	public void initData()
	{
		// Traceable
		if (((IGate)Loggers.Trace).isLogging())
			Loggers.Trace.text(TMConstants.RAS_DEBUG1,CLASS_NAME,"initData","initializing Table view preferences default options page");

		// Initialize group values
		try
		{
			TMPreferences pref = getPreferences();
			
			String displayGreenIconStr = pref.getPreference("tableview_displaygreenicon", 
				TMPreferences.WS_VIEW_TABLE_DISPLAYGREENICON_DEFAULT);
			
			// new Boolean(String) gives true only for "true" in any letter case; any other string,
			// including null, gives false, so an unrecognised stored value shows as unchecked.
			initDisplayGreenIcon_ = new Boolean(displayGreenIconStr).booleanValue();
			// Because the box is set to the baseline, isDataChanged returns false right after
			// loading.
			getUICheckBoxDisplayGreenIcon().setSelected(initDisplayGreenIcon_);

		}
		// catch TM exception
		catch (TMException e)
		{
			// On a preferences failure the box and the baseline keep their previous values.
			TMExceptionHandler.getDefaultHandler().handleException(e,null);
		}
	}
	/**
	 * Initializes the page layout.
	 */
	private void initialize()
	{
		try
		{
			setName("UIPreferencesPageGeneral");
			setLayout(new BorderLayout());
			// The fixed size of 400 by 403 is what main reads back to size its test frame.
			setSize(400, 403);
			add(getJPanelPreferences(), BorderLayout.CENTER);
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	/*
	 * @see UINotebookPage#isDataChanged()
	 */
	protected boolean isDataChanged()
	{
		boolean b = false;
		
		// Only the single check box is compared, so the page reports a change exactly when its
		// state differs from the value last loaded or saved.
		if (getUICheckBoxDisplayGreenIcon().isSelected() != initDisplayGreenIcon_) b = true;
		
		return b;
	}
	/**
	 * Starts the application.
	 * @param args an array of command-line arguments
	 */
	public static void main(String[] args)
	{
		try
		{
			JFrame frame = new JFrame();
			UINotebookPagePreferencesTableView notebookPageGeneral = new UINotebookPagePreferencesTableView();
			frame.setContentPane(notebookPageGeneral);
			frame.setSize(notebookPageGeneral.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e)
				{
					System.exit(0);
				};
			});
	
			// Insets are read after show, once the frame is on screen. Growing the frame by them
			// makes the content area match the page size; for example, insets of 4 left, 4 right,
			// 30 top and 4 bottom turn 400 by 403 into 408 by 437.
			frame.show();
			Insets insets = frame.getInsets();
			frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
			frame.setVisible(true);
		}
		catch (Throwable exception)
		{
			System.err.println("Exception occurred in main() of com.syrerio.tbsm.ui.prop.UINotebookPagePreferences");
			exception.printStackTrace(System.out);
		}
	}
	/*
	 * @see UINotebookPage#saveData()
	 */
	protected boolean saveData()
	{
		boolean ret = true;
		
		// The base class save runs first, and its return value plays no part in this method's
		// result.
		super.saveData();
		
		try
		{
			TMPreferences pref = getPreferences();
			
			// Concatenating the boolean with an empty string stores "true" or "false", which
			// initData parses back with new Boolean.
			pref.setPreference("tableview_displaygreenicon",
				getUICheckBoxDisplayGreenIcon().isSelected() + "");
				
			// The baseline moves only after the write succeeds. On a TMException it keeps its old
			// value, so the page still reports a change.
			initDisplayGreenIcon_ = getUICheckBoxDisplayGreenIcon().isSelected();
			
			// Traceable
			if (((IGate)Loggers.Trace).isLogging())
				Loggers.Trace.text(TMConstants.RAS_DEBUG1,CLASS_NAME,"saveData","Saved table view preferences page");
		}
		catch (TMException e)
		{
			UIMessageBox.showExceptionMessage(this,e);
			// The exception is shown to the user, and false tells the caller that the save failed.
			ret = false;
		}
		
		return ret;
	}
}
