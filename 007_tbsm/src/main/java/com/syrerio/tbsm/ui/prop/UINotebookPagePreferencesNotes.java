/*
 * Builds a preferences page of checkboxes that set whether administrators and operators may change
 * a note's subject, description, assignee and alert clearing, the default alert-clearing choice
 * for each role, and whether a problem ticket may be created on an existing note. Each component
 * is built lazily by its own getter, and initialize, run from both constructors, attaches the
 * outer panel, whose getter pulls in the titled panels, checkboxes, labels and spacers. initData
 * must run before the page is judged or saved: it refreshes the shared UIOwnershipPreferences
 * object, records each incoming value in an old_ field and selects the matching checkbox.
 * isDataChanged compares the checkboxes with those old_ fields, and saveData writes every checkbox
 * state back and returns the result of savePreferences.
 */
package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.ui.util.UICheckBox;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;
import com.syrerio.tbsm.ui.util.UILabel;
import com.syrerio.tbsm.ui.util.UILabeledTitlePanel;
import com.syrerio.tbsm.ui.view.UIOwnershipPreferences;

import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class UINotebookPagePreferencesNotes extends UINotebookPagePreferences
{
	/**
	 * Every ivj field starts null and is filled by its getter on first call; the rest of the class
	 * reaches components only through those getters, so reading a field directly can give null if
	 * its getter has not run yet.
	 */
	private javax.swing.JPanel ivjJPanelPreferencesNotes = null;
	private com.syrerio.tbsm.ui.util.UIGuiGridSpacer ivjUIGuiGridSpacer1 = null;
	private com.syrerio.tbsm.ui.util.UILabeledTitlePanel ivjUILabeledTitlePanelAdminNotes1 = null;
	private com.syrerio.tbsm.ui.util.UILabeledTitlePanel ivjUILabeledTitlePanelAdminNotes2 = null;
	private com.syrerio.tbsm.ui.util.UILabeledTitlePanel ivjUILabeledTitlePanelOperNotes2 = null;
	private com.syrerio.tbsm.ui.util.UICheckBox ivjUICheckBoxAdminAssignee = null;
	private com.syrerio.tbsm.ui.util.UICheckBox ivjUICheckBoxAdminClearAlerts = null;
	private com.syrerio.tbsm.ui.util.UICheckBox ivjUICheckBoxAdminDesc = null;
	private com.syrerio.tbsm.ui.util.UICheckBox ivjUICheckBoxAdminSubject = null;
	private com.syrerio.tbsm.ui.util.UICheckBox ivjUICheckBoxOperClearAlertsDefault = null;
	private com.syrerio.tbsm.ui.util.UIGuiGridSpacer ivjUIGuiGridSpacer2 = null;
	private com.syrerio.tbsm.ui.util.UIGuiGridSpacer ivjUIGuiGridSpacer3 = null;
	private com.syrerio.tbsm.ui.util.UILabeledTitlePanel ivjUILabeledTitleOperNotes1 = null;
	private com.syrerio.tbsm.ui.util.UICheckBox ivjUICheckBoxOperAssignee = null;
	private com.syrerio.tbsm.ui.util.UICheckBox ivjUICheckBoxOperClearAlerts = null;
	private com.syrerio.tbsm.ui.util.UICheckBox ivjUICheckBoxOperDesc = null;
	private com.syrerio.tbsm.ui.util.UICheckBox ivjUICheckBoxOperSubject = null;
	private com.syrerio.tbsm.ui.util.UILabel ivjUILabelNotesFollowing1 = null;
	private com.syrerio.tbsm.ui.util.UILabel ivjUILabelNotesFollowing2 = null;
	
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5724-C51\n(C) Copyright by Example Vendor 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n"; //$NON-NLS-1$
	
	//  Fully qualified name of this class.
	private static final String CLASS_NAME = UINotebookPagePreferencesNotes.class.getName();	
	
	//  Assume that admins can clear alerts by default when a note is taken.
	private boolean oldAdminClearAlertsDefault_ = true;

	//  Assume that admins cannot change alert clearing on existing notes.
	private boolean oldAdminClearAlertsModify_ = false;

	//  Assume that operators clear alerts by default when a note is taken.
	private boolean oldOperClearAlertsDefault_ = true;

	//  Assume that operators cannot change alert clearing on existing notes.
	private boolean oldOperClearAlertsModify_ = false;

	//  Assume that admins can change the subject on existing notes.
	private boolean oldAdminUpdateSubject_ = true;

	//  Assume that admins can change the description on existing notes.
	private boolean oldAdminUpdateDescription_ = true;

	//  Assume that operators cannot change the subject on existing notes.
	private boolean oldOperUpdateSubject_ = false;

	//  Assume that operators cannot change the description on existing notes.
	private boolean oldOperUpdateDescription_ = false;

	//  Assume that operators cannot change the assignee on existing notes.
	private boolean oldOperUpdateAssignee_ = false;

	//  Assume that a problem ticket can be created on existing notes.
	private boolean oldAllowProblemTicketCreation_ = true;
	/**
	 * These four fields follow the same lazy pattern as the ivj fields above; the ticket checkbox,
	 * its explanation label and the small spacer fill rows 1, 0 and 2 of the outer panel.
	 */
	private com.syrerio.tbsm.ui.util.UICheckBox ivjUICheckBoxAdminClearAlertsDefault = null;
	private com.syrerio.tbsm.ui.util.UICheckBox ivjUICheckBoxAllowProblemTicketCreation = null;
	private com.syrerio.tbsm.ui.util.UIGuiGridSpacer ivjUIGuiGridSpacer = null;
	private com.syrerio.tbsm.ui.util.UILabel ivjUILabelNotesFollowing3 = null;

	/**
	  * UINotebookPagePreferencesNotes constructor.
	  * @param parent com.syrerio.tbsm.ui.prop.UINotebook
	  * @param name java.lang.String
	  * @param title java.lang.String
	  * @param subtitle java.lang.String
	  * @param helpContextId java.lang.String
	  * @param helpFile java.lang.String
	  */
	public UINotebookPagePreferencesNotes( UINotebook parent, String name, String title, String subtitle, String helpContextId, String helpFile )
	{
		// The superclass part is built first, as Java requires, so the page identity and help data
		// are in place before initialize adds any component.
		super(parent, name, title, subtitle, helpContextId, helpFile);

		// Only builds and attaches the component tree; the checkboxes keep their getter defaults
		// until initData selects them from the stored preferences.
		initialize();
	}

	private static void getBuilderData()
	{
	}

	/**
	  * Return the JPanelPreferencesNotes property value.
	  * @return javax.swing.JPanel
	  */
	private JPanel getJPanelPreferencesNotes()
	{
		// The first call builds the whole page subtree; later calls return the cached panel. If
		// the build throws, handleException drops the Throwable and whatever was assigned is
		// returned, which is null only if the JPanel constructor itself failed.
		if(ivjJPanelPreferencesNotes == null)
		{
			try
			{
				// The field is assigned before any child is added, so each
				// getJPanelPreferencesNotes() call below re-enters this getter, finds the field
				// non-null and gets the same panel back instead of recursing.
				ivjJPanelPreferencesNotes = new JPanel();
				ivjJPanelPreferencesNotes.setName("JPanelPreferencesNotes"); //$NON-NLS-1$
				ivjJPanelPreferencesNotes.setLayout(new GridBagLayout());

				// The panel is a three-column grid placed by gridx and gridy, not by the order of
				// the add calls: row 0 the ticket explanation label, row 1 the ticket checkbox,
				// row 2 a small spacer, row 3 the edit-permission label, row 4 the administrator
				// and operator edit panels in columns 0 and 1, row 5 the alert-default label, row
				// 6 the two alert-default panels, and row 7 a spacer in column 2.
				java.awt.GridBagConstraints constraintsUILabeledTitlePanelAdminNotes1 = new java.awt.GridBagConstraints();
				constraintsUILabeledTitlePanelAdminNotes1.gridx = 0; constraintsUILabeledTitlePanelAdminNotes1.gridy = 4;
				constraintsUILabeledTitlePanelAdminNotes1.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsUILabeledTitlePanelAdminNotes1.anchor = java.awt.GridBagConstraints.WEST;
				constraintsUILabeledTitlePanelAdminNotes1.insets = new Insets(4, 4, 4, 4);
				// The administrator edit panel has no weightx, so it keeps its natural width,
				// stretched only by HORIZONTAL fill if its column grows.
				getJPanelPreferencesNotes().add(getUILabeledTitlePanelAdminNotes1(), constraintsUILabeledTitlePanelAdminNotes1);

				java.awt.GridBagConstraints constraintsUILabeledTitlePanelAdminNotes2 = new java.awt.GridBagConstraints();
				constraintsUILabeledTitlePanelAdminNotes2.gridx = 0; constraintsUILabeledTitlePanelAdminNotes2.gridy = 6;
				constraintsUILabeledTitlePanelAdminNotes2.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsUILabeledTitlePanelAdminNotes2.anchor = java.awt.GridBagConstraints.WEST;
				constraintsUILabeledTitlePanelAdminNotes2.insets = new Insets(4, 4, 4, 4);
				// The administrator alert-default panel sits directly under the administrator edit
				// panel, in column 0 of row 6.
				getJPanelPreferencesNotes().add(getUILabeledTitlePanelAdminNotes2(), constraintsUILabeledTitlePanelAdminNotes2);

				java.awt.GridBagConstraints constraintsUILabeledTitlePanelOperNotes2 = new java.awt.GridBagConstraints();
				constraintsUILabeledTitlePanelOperNotes2.gridx = 1; constraintsUILabeledTitlePanelOperNotes2.gridy = 6;
				constraintsUILabeledTitlePanelOperNotes2.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsUILabeledTitlePanelOperNotes2.anchor = java.awt.GridBagConstraints.WEST;
				constraintsUILabeledTitlePanelOperNotes2.insets = new Insets(4, 4, 4, 4);
				getJPanelPreferencesNotes().add(getUILabeledTitlePanelOperNotes2(), constraintsUILabeledTitlePanelOperNotes2);

				java.awt.GridBagConstraints constraintsUIGuiGridSpacer1 = new java.awt.GridBagConstraints();
				constraintsUIGuiGridSpacer1.gridx = 2; constraintsUIGuiGridSpacer1.gridy = 7;
				constraintsUIGuiGridSpacer1.fill = java.awt.GridBagConstraints.BOTH;
				// Column 2 gets a weight of 1.0 from this spacer, while the titled panels in
				// columns 0 and 1 carry no weightx of their own.
				constraintsUIGuiGridSpacer1.weightx = 1.0;
				// Row 7 gets weight 1.0 here against 0.04 for row 2, and no other row has vertical
				// weight, so nearly all extra height collects below the last panels and keeps the
				// content at the top.
				constraintsUIGuiGridSpacer1.weighty = 1.0;
				constraintsUIGuiGridSpacer1.insets = new Insets(4, 4, 4, 4);
				getJPanelPreferencesNotes().add(getUIGuiGridSpacer1(), constraintsUIGuiGridSpacer1);

				// The operator edit panel goes in column 1 of row 4, beside the administrator
				// panel, and the operator alert-default panel sits below it in column 1 of row 6.
				java.awt.GridBagConstraints constraintsUILabeledTitleOperNotes1 = new java.awt.GridBagConstraints();
				constraintsUILabeledTitleOperNotes1.gridx = 1; constraintsUILabeledTitleOperNotes1.gridy = 4;
				constraintsUILabeledTitleOperNotes1.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsUILabeledTitleOperNotes1.anchor = java.awt.GridBagConstraints.WEST;
				constraintsUILabeledTitleOperNotes1.insets = new Insets(4, 4, 4, 4);
				getJPanelPreferencesNotes().add(getUILabeledTitleOperNotes1(), constraintsUILabeledTitleOperNotes1);

				java.awt.GridBagConstraints constraintsUILabelNotesFollowing1 = new java.awt.GridBagConstraints();
				constraintsUILabelNotesFollowing1.gridx = 0; constraintsUILabelNotesFollowing1.gridy = 3;
				// A gridwidth of 3 lets the label span all three columns, and weightx 1.0 with
				// HORIZONTAL fill stretches it across the full row.
				constraintsUILabelNotesFollowing1.gridwidth = 3;
				constraintsUILabelNotesFollowing1.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsUILabelNotesFollowing1.anchor = java.awt.GridBagConstraints.WEST;
				constraintsUILabelNotesFollowing1.weightx = 1.0;
				constraintsUILabelNotesFollowing1.insets = new Insets(4, 4, 4, 4);
				getJPanelPreferencesNotes().add(getUILabelNotesFollowing1(), constraintsUILabelNotesFollowing1);

				java.awt.GridBagConstraints constraintsUILabelNotesFollowing2 = new java.awt.GridBagConstraints();
				constraintsUILabelNotesFollowing2.gridx = 0; constraintsUILabelNotesFollowing2.gridy = 5;
				constraintsUILabelNotesFollowing2.gridwidth = 3;
				constraintsUILabelNotesFollowing2.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsUILabelNotesFollowing2.anchor = java.awt.GridBagConstraints.WEST;
				constraintsUILabelNotesFollowing2.weightx = 1.0;
				constraintsUILabelNotesFollowing2.insets = new Insets(4, 4, 4, 4);
				getJPanelPreferencesNotes().add(getUILabelNotesFollowing2(), constraintsUILabelNotesFollowing2);

				java.awt.GridBagConstraints constraintsUILabelNotesFollowing3 = new java.awt.GridBagConstraints();
				constraintsUILabelNotesFollowing3.gridx = 0; constraintsUILabelNotesFollowing3.gridy = 0;
				constraintsUILabelNotesFollowing3.gridwidth = 3;
				constraintsUILabelNotesFollowing3.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsUILabelNotesFollowing3.anchor = java.awt.GridBagConstraints.WEST;
				constraintsUILabelNotesFollowing3.weightx = 1.0;
				constraintsUILabelNotesFollowing3.insets = new Insets(4, 4, 4, 4);
				getJPanelPreferencesNotes().add(getUILabelNotesFollowing3(), constraintsUILabelNotesFollowing3);

				java.awt.GridBagConstraints constraintsUICheckBoxAllowProblemTicketCreation = new java.awt.GridBagConstraints();
				constraintsUICheckBoxAllowProblemTicketCreation.gridx = 0; constraintsUICheckBoxAllowProblemTicketCreation.gridy = 1;
				// Spans only columns 0 and 1, the two titled-panel columns, and uses 2-pixel top
				// and bottom insets instead of the 4 used by the labels and panels.
				constraintsUICheckBoxAllowProblemTicketCreation.gridwidth = 2;
				constraintsUICheckBoxAllowProblemTicketCreation.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsUICheckBoxAllowProblemTicketCreation.anchor = java.awt.GridBagConstraints.WEST;
				constraintsUICheckBoxAllowProblemTicketCreation.weightx = 1.0;
				constraintsUICheckBoxAllowProblemTicketCreation.insets = new Insets(2, 4, 2, 4);
				getJPanelPreferencesNotes().add(getUICheckBoxAllowProblemTicketCreation(), constraintsUICheckBoxAllowProblemTicketCreation);

				java.awt.GridBagConstraints constraintsUIGuiGridSpacer = new java.awt.GridBagConstraints();
				constraintsUIGuiGridSpacer.gridx = 0; constraintsUIGuiGridSpacer.gridy = 2;
				constraintsUIGuiGridSpacer.fill = java.awt.GridBagConstraints.VERTICAL;
				constraintsUIGuiGridSpacer.anchor = java.awt.GridBagConstraints.WEST;
				// Extra height is shared by row weight: with 104 spare pixels, this row gets 104 *
				// 0.04 / 1.04 = 4 pixels of gap under the ticket checkbox, and row 7 gets the
				// other 100.
				constraintsUIGuiGridSpacer.weighty = 0.04;
				constraintsUIGuiGridSpacer.insets = new Insets(4, 4, 4, 4);
				getJPanelPreferencesNotes().add(getUIGuiGridSpacer(), constraintsUIGuiGridSpacer);
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJPanelPreferencesNotes;
	}

	/**
	  * Return the UICheckBoxAdminAssignee property value.
	  * @return com.syrerio.tbsm.ui.util.UICheckBox
	  */
	private UICheckBox getUICheckBoxAdminAssignee()
	{
		if(ivjUICheckBoxAdminAssignee == null)
		{
			try
			{
				ivjUICheckBoxAdminAssignee = new UICheckBox();
				ivjUICheckBoxAdminAssignee.setName("UICheckBoxAdminAssignee"); //$NON-NLS-1$
				// Starts selected, and the next lines disable it, so it always shows checked and
				// the user cannot toggle it; initData, isDataChanged and saveData never read or
				// set this box, so it carries no stored preference.
				ivjUICheckBoxAdminAssignee.setSelected(true);
				ivjUICheckBoxAdminAssignee.setText("I18N:UINotebookPagePreferencesNotes_AdminAssignee=Assignee"); //$NON-NLS-1$
				ivjUICheckBoxAdminAssignee.setEnabled(false);
				ivjUICheckBoxAdminAssignee.setActionCommand("UICheckBoxAdminAssignee"); //$NON-NLS-1$
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjUICheckBoxAdminAssignee;
	}

	/**
	  * Return the UICheckBoxAdminClearAlerts property value.
	  * @return com.syrerio.tbsm.ui.util.UICheckBox
	  */
	private UICheckBox getUICheckBoxAdminClearAlerts()
	{
		if(ivjUICheckBoxAdminClearAlerts == null)
		{
			try
			{
				// Enabled and unselected at creation; initData selects it from
				// isAdminClearAlertsModifyAllowed and saveData writes it back through
				// setAdminClearAlertsModifyAllowed. Its label text is the same as that of the
				// three other clear-alerts boxes, so only its place in the row-4 administrator
				// panel tells them apart.
				ivjUICheckBoxAdminClearAlerts = new UICheckBox();
				ivjUICheckBoxAdminClearAlerts.setName("UICheckBoxAdminClearAlerts"); //$NON-NLS-1$
				ivjUICheckBoxAdminClearAlerts.setText("I18N:UINotebookPagePreferencesNotes_AdminClearAlerts=Clear alerts from resources"); //$NON-NLS-1$
				ivjUICheckBoxAdminClearAlerts.setActionCommand("UICheckBoxAdminClearAlerts"); //$NON-NLS-1$
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjUICheckBoxAdminClearAlerts;
	}

	/**
	  * Return the UICheckBoxAdminDesc property value.
	  * @return com.syrerio.tbsm.ui.util.UICheckBox
	  */
	private UICheckBox getUICheckBoxAdminDesc()
	{
		if(ivjUICheckBoxAdminDesc == null)
		{
			try
			{
				// initData selects this box from isAdminUpdateDescriptionAllowed, and saveData
				// stores its state through setAdminUpdateDescriptionAllowed.
				ivjUICheckBoxAdminDesc = new UICheckBox();
				ivjUICheckBoxAdminDesc.setName("UICheckBoxAdminDesc"); //$NON-NLS-1$
				ivjUICheckBoxAdminDesc.setText("I18N:UINotebookPagePreferencesNotes_AdminDesc=Description"); //$NON-NLS-1$
				ivjUICheckBoxAdminDesc.setActionCommand("UICheckBoxAdminDesc"); //$NON-NLS-1$
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjUICheckBoxAdminDesc;
	}

	/**
	  * Return the UICheckBoxAdminSubject property value.
	  * @return com.syrerio.tbsm.ui.util.UICheckBox
	  */
	private UICheckBox getUICheckBoxAdminSubject()
	{
		if(ivjUICheckBoxAdminSubject == null)
		{
			try
			{
				// Paired with oldAdminUpdateSubject_: initData loads it from
				// isAdminUpdateSubjectAllowed, and saveData writes it through
				// setAdminUpdateSubjectAllowed.
				ivjUICheckBoxAdminSubject = new UICheckBox();
				ivjUICheckBoxAdminSubject.setName("UICheckBoxAdminSubject"); //$NON-NLS-1$
				ivjUICheckBoxAdminSubject.setText("I18N:UINotebookPagePreferencesNotes_AdminSubject=Subject"); //$NON-NLS-1$
				ivjUICheckBoxAdminSubject.setActionCommand("UICheckBoxAdminSubject"); //$NON-NLS-1$
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjUICheckBoxAdminSubject;
	}

	/**
	  * Return the UICheckBoxOperAssignee property value.
	  * @return com.syrerio.tbsm.ui.util.UICheckBox
	  */
	private UICheckBox getUICheckBoxOperAssignee()
	{
		if(ivjUICheckBoxOperAssignee == null)
		{
			try
			{
				// Paired with oldOperUpdateAssignee_ and the preference methods
				// isOperUpdateAssigneeAllowed and setOperUpdateAssigneeAllowed; unlike the
				// administrator assignee box this one can be toggled.
				ivjUICheckBoxOperAssignee = new UICheckBox();
				ivjUICheckBoxOperAssignee.setName("UICheckBoxOperAssignee"); //$NON-NLS-1$
				ivjUICheckBoxOperAssignee.setText("I18N:UINotebookPagePreferencesNotes_OperAssignee=Assignee"); //$NON-NLS-1$
				ivjUICheckBoxOperAssignee.setActionCommand("UICheckBoxOperAssignee"); //$NON-NLS-1$
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjUICheckBoxOperAssignee;
	}

	/**
	  * Return the UICheckBoxOperClearAlerts property value.
	  * @return com.syrerio.tbsm.ui.util.UICheckBox
	  */
	private UICheckBox getUICheckBoxOperClearAlerts()
	{
		if(ivjUICheckBoxOperClearAlerts == null)
		{
			try
			{
				// Stores the operator permission read by isOperClearAlertsModifyAllowed and
				// written by setOperClearAlertsModifyAllowed; it sits in the row-4 operator panel,
				// not in the row-6 alert-default panel.
				ivjUICheckBoxOperClearAlerts = new UICheckBox();
				ivjUICheckBoxOperClearAlerts.setName("UICheckBoxOperClearAlerts"); //$NON-NLS-1$
				ivjUICheckBoxOperClearAlerts.setText("I18N:UINotebookPagePreferencesNotes_OperClearAlerts=Clear alerts from resources"); //$NON-NLS-1$
				ivjUICheckBoxOperClearAlerts.setActionCommand("UICheckBoxOperClearAlerts"); //$NON-NLS-1$
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjUICheckBoxOperClearAlerts;
	}

	/**
	  * Return the UICheckBoxOperClearAlertsDefault property value.
	  * @return com.syrerio.tbsm.ui.util.UICheckBox
	  */
	private UICheckBox getUICheckBoxOperClearAlertsDefault()
	{
		if(ivjUICheckBoxOperClearAlertsDefault == null)
		{
			try
			{
				// Holds the operator default, loaded from getOperClearAlertsDefault and saved with
				// setOperClearAlertsDefault; it is the only checkbox in the row-6 operator panel.
				ivjUICheckBoxOperClearAlertsDefault = new UICheckBox();
				ivjUICheckBoxOperClearAlertsDefault.setName("UICheckBoxOperClearAlertsDefault"); //$NON-NLS-1$
				ivjUICheckBoxOperClearAlertsDefault.setText("I18N:UINotebookPagePreferencesNotes_OperClearAlertsDefault=Clear alerts from resources"); //$NON-NLS-1$
				ivjUICheckBoxOperClearAlertsDefault.setActionCommand("UICheckBoxOperClearAlertsDefault"); //$NON-NLS-1$
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjUICheckBoxOperClearAlertsDefault;
	}

	/**
	  * Return the UICheckBoxOperDesc property value.
	  * @return com.syrerio.tbsm.ui.util.UICheckBox
	  */
	private UICheckBox getUICheckBoxOperDesc()
	{
		if(ivjUICheckBoxOperDesc == null)
		{
			try
			{
				// Loaded from isOperUpdateDescriptionAllowed and saved through
				// setOperUpdateDescriptionAllowed, with oldOperUpdateDescription_ as its change
				// baseline.
				ivjUICheckBoxOperDesc = new UICheckBox();
				ivjUICheckBoxOperDesc.setName("UICheckBoxOperDesc"); //$NON-NLS-1$
				ivjUICheckBoxOperDesc.setText("I18N:UINotebookPagePreferencesNotes_OperDesc=Description"); //$NON-NLS-1$
				ivjUICheckBoxOperDesc.setActionCommand("UICheckBoxOperDesc"); //$NON-NLS-1$
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjUICheckBoxOperDesc;
	}

	/**
	  * Return the UICheckBoxOperSubject property value.
	  * @return com.syrerio.tbsm.ui.util.UICheckBox
	  */
	private UICheckBox getUICheckBoxOperSubject()
	{
		if(ivjUICheckBoxOperSubject == null)
		{
			try
			{
				// Loaded from isOperUpdateSubjectAllowed and saved through
				// setOperUpdateSubjectAllowed, with oldOperUpdateSubject_ as its change baseline.
				ivjUICheckBoxOperSubject = new UICheckBox();
				ivjUICheckBoxOperSubject.setName("UICheckBoxOperSubject"); //$NON-NLS-1$
				ivjUICheckBoxOperSubject.setText("I18N:UINotebookPagePreferencesNotes_OperSubject=Subject"); //$NON-NLS-1$
				ivjUICheckBoxOperSubject.setActionCommand("UICheckBoxOperSubject"); //$NON-NLS-1$
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjUICheckBoxOperSubject;
	}

	/**
	  * Return the UIGuiGridSpacer1 property value.
	  * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
	  */
	private UIGuiGridSpacer getUIGuiGridSpacer1()
	{
		if(ivjUIGuiGridSpacer1 == null)
		{
			try
			{
				// Has no content; it only occupies the weighted cell at column 2, row 7 of the
				// outer grid.
				ivjUIGuiGridSpacer1 = new UIGuiGridSpacer();
				ivjUIGuiGridSpacer1.setName("UIGuiGridSpacer1"); //$NON-NLS-1$
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjUIGuiGridSpacer1;
	}

	/**
	 * Return the UIGuiGridSpacer2 property value.
	 * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
	 */
	private UIGuiGridSpacer getUIGuiGridSpacer2()
	{
		if(ivjUIGuiGridSpacer2 == null)
		{
			try
			{
				// Occupies row 1 of the administrator alert-default panel with weighty 1.0, so if
				// that panel gets more height than it needs the spacer takes it and the checkbox
				// stays at the top.
				ivjUIGuiGridSpacer2 = new UIGuiGridSpacer();
				ivjUIGuiGridSpacer2.setName("UIGuiGridSpacer2"); //$NON-NLS-1$
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjUIGuiGridSpacer2;
	}

	/**
	 * Return the UIGuiGridSpacer3 property value.
	 * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
	 */
	private UIGuiGridSpacer getUIGuiGridSpacer3()
	{
		if(ivjUIGuiGridSpacer3 == null)
		{
			try
			{
				// Plays the same role in the operator alert-default panel as spacer 2 does in the
				// administrator one.
				ivjUIGuiGridSpacer3 = new UIGuiGridSpacer();
				ivjUIGuiGridSpacer3.setName("UIGuiGridSpacer3"); //$NON-NLS-1$
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjUIGuiGridSpacer3;
	}

	/**
	  * Return the UILabeledTitleOperNotes1 property value.
	  * @return com.syrerio.tbsm.ui.util.UILabeledTitlePanel
	  */
	private UILabeledTitlePanel getUILabeledTitleOperNotes1()
	{
		if(ivjUILabeledTitleOperNotes1 == null)
		{
			try
			{
				// Assigned before the children are added, so the getUILabeledTitleOperNotes1()
				// calls below return this same panel instead of recursing.
				ivjUILabeledTitleOperNotes1 = new UILabeledTitlePanel();
				ivjUILabeledTitleOperNotes1.setName("UILabeledTitleOperNotes1"); //$NON-NLS-1$
				ivjUILabeledTitleOperNotes1.setTitle("I18N:UINotebookPagePreferencesNotes_OperLabel1=Operator"); //$NON-NLS-1$

				java.awt.GridBagConstraints constraintsUICheckBoxOperSubject = new java.awt.GridBagConstraints();
				// The four operator boxes stack in rows 0 to 3 of one column: subject,
				// description, assignee, clear alerts, matching row for row the administrator
				// panel, whose row 2 holds the fixed assignee box.
				constraintsUICheckBoxOperSubject.gridx = 0; constraintsUICheckBoxOperSubject.gridy = 0;
				constraintsUICheckBoxOperSubject.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsUICheckBoxOperSubject.anchor = java.awt.GridBagConstraints.WEST;
				constraintsUICheckBoxOperSubject.weightx = 1.0;
				constraintsUICheckBoxOperSubject.insets = new Insets(2, 4, 2, 4);
				getUILabeledTitleOperNotes1().add(getUICheckBoxOperSubject(), constraintsUICheckBoxOperSubject);

				java.awt.GridBagConstraints constraintsUICheckBoxOperDesc = new java.awt.GridBagConstraints();
				constraintsUICheckBoxOperDesc.gridx = 0; constraintsUICheckBoxOperDesc.gridy = 1;
				constraintsUICheckBoxOperDesc.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsUICheckBoxOperDesc.anchor = java.awt.GridBagConstraints.WEST;
				constraintsUICheckBoxOperDesc.weightx = 1.0;
				constraintsUICheckBoxOperDesc.insets = new Insets(2, 4, 2, 4);
				getUILabeledTitleOperNotes1().add(getUICheckBoxOperDesc(), constraintsUICheckBoxOperDesc);

				java.awt.GridBagConstraints constraintsUICheckBoxOperAssignee = new java.awt.GridBagConstraints();
				constraintsUICheckBoxOperAssignee.gridx = 0; constraintsUICheckBoxOperAssignee.gridy = 2;
				constraintsUICheckBoxOperAssignee.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsUICheckBoxOperAssignee.anchor = java.awt.GridBagConstraints.WEST;
				constraintsUICheckBoxOperAssignee.weightx = 1.0;
				constraintsUICheckBoxOperAssignee.insets = new Insets(2, 4, 2, 4);
				getUILabeledTitleOperNotes1().add(getUICheckBoxOperAssignee(), constraintsUICheckBoxOperAssignee);

				java.awt.GridBagConstraints constraintsUICheckBoxOperClearAlerts = new java.awt.GridBagConstraints();
				constraintsUICheckBoxOperClearAlerts.gridx = 0; constraintsUICheckBoxOperClearAlerts.gridy = 3;
				constraintsUICheckBoxOperClearAlerts.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsUICheckBoxOperClearAlerts.anchor = java.awt.GridBagConstraints.WEST;
				constraintsUICheckBoxOperClearAlerts.weightx = 1.0;
				constraintsUICheckBoxOperClearAlerts.insets = new Insets(2, 4, 2, 4);
				getUILabeledTitleOperNotes1().add(getUICheckBoxOperClearAlerts(), constraintsUICheckBoxOperClearAlerts);
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjUILabeledTitleOperNotes1;
	}

	/**
	 * Return the UILabeledTitlePanelAdminNotes1 property value.
	 * @return com.syrerio.tbsm.ui.util.UILabeledTitlePanel
	 */
	private UILabeledTitlePanel getUILabeledTitlePanelAdminNotes1()
	{
		if(ivjUILabeledTitlePanelAdminNotes1 == null)
		{
			try
			{
				// Assigned before its children are added, so the re-entrant
				// getUILabeledTitlePanelAdminNotes1() calls below reuse this panel.
				ivjUILabeledTitlePanelAdminNotes1 = new UILabeledTitlePanel();
				ivjUILabeledTitlePanelAdminNotes1.setName("UILabeledTitlePanelAdminNotes1"); //$NON-NLS-1$
				ivjUILabeledTitlePanelAdminNotes1.setTitle("I18N:UINotebookPagePreferencesNotes_AdminLabel1=Administrator"); //$NON-NLS-1$

				java.awt.GridBagConstraints constraintsUICheckBoxAdminSubject = new java.awt.GridBagConstraints();
				constraintsUICheckBoxAdminSubject.gridx = 0; constraintsUICheckBoxAdminSubject.gridy = 0;
				constraintsUICheckBoxAdminSubject.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsUICheckBoxAdminSubject.anchor = java.awt.GridBagConstraints.WEST;
				constraintsUICheckBoxAdminSubject.weightx = 1.0;
				constraintsUICheckBoxAdminSubject.insets = new Insets(2, 4, 2, 4);
				getUILabeledTitlePanelAdminNotes1().add(getUICheckBoxAdminSubject(), constraintsUICheckBoxAdminSubject);

				java.awt.GridBagConstraints constraintsUICheckBoxAdminDesc = new java.awt.GridBagConstraints();
				constraintsUICheckBoxAdminDesc.gridx = 0; constraintsUICheckBoxAdminDesc.gridy = 1;
				constraintsUICheckBoxAdminDesc.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsUICheckBoxAdminDesc.anchor = java.awt.GridBagConstraints.WEST;
				constraintsUICheckBoxAdminDesc.weightx = 1.0;
				// Adds one pixel to the description box's minimum width; no other box in this
				// panel is padded.
				constraintsUICheckBoxAdminDesc.ipadx = 1;
				constraintsUICheckBoxAdminDesc.insets = new Insets(2, 4, 2, 4);
				getUILabeledTitlePanelAdminNotes1().add(getUICheckBoxAdminDesc(), constraintsUICheckBoxAdminDesc);

				// This box has no weightx, but the single column still takes weight 1.0 from the
				// other rows, and HORIZONTAL fill makes it as wide as its neighbours.
				java.awt.GridBagConstraints constraintsUICheckBoxAdminAssignee = new java.awt.GridBagConstraints();
				constraintsUICheckBoxAdminAssignee.gridx = 0; constraintsUICheckBoxAdminAssignee.gridy = 2;
				constraintsUICheckBoxAdminAssignee.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsUICheckBoxAdminAssignee.anchor = java.awt.GridBagConstraints.WEST;
				constraintsUICheckBoxAdminAssignee.insets = new Insets(2, 4, 2, 4);
				getUILabeledTitlePanelAdminNotes1().add(getUICheckBoxAdminAssignee(), constraintsUICheckBoxAdminAssignee);

				java.awt.GridBagConstraints constraintsUICheckBoxAdminClearAlerts = new java.awt.GridBagConstraints();
				constraintsUICheckBoxAdminClearAlerts.gridx = 0; constraintsUICheckBoxAdminClearAlerts.gridy = 3;
				constraintsUICheckBoxAdminClearAlerts.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsUICheckBoxAdminClearAlerts.anchor = java.awt.GridBagConstraints.WEST;
				constraintsUICheckBoxAdminClearAlerts.weightx = 1.0;
				constraintsUICheckBoxAdminClearAlerts.insets = new Insets(2, 4, 2, 4);
				getUILabeledTitlePanelAdminNotes1().add(getUICheckBoxAdminClearAlerts(), constraintsUICheckBoxAdminClearAlerts);
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjUILabeledTitlePanelAdminNotes1;
	}

	/**
	 * Return the UILabeledTitlePanelAdminNotes2 property value.
	 * @return com.syrerio.tbsm.ui.util.UILabeledTitlePanel
	 */
	private UILabeledTitlePanel getUILabeledTitlePanelAdminNotes2()
	{
		if(ivjUILabeledTitlePanelAdminNotes2 == null)
		{
			try
			{
				// Holds only the administrator alert-default checkbox in row 0 and a vertical
				// spacer in row 1; the operator counterpart below uses the same two-row layout.
				ivjUILabeledTitlePanelAdminNotes2 = new UILabeledTitlePanel();
				ivjUILabeledTitlePanelAdminNotes2.setName("UILabeledTitlePanelAdminNotes2"); //$NON-NLS-1$
				ivjUILabeledTitlePanelAdminNotes2.setTitle("I18N:UINotebookPagePreferencesNotes_AdminLabel2=Administrator"); //$NON-NLS-1$

				// This box is read and written with getAdminClearAlertsDefault and
				// setAdminClearAlertsDefault, not with the clear-alerts permission that the row-4
				// box carries.
				java.awt.GridBagConstraints constraintsUICheckBoxAdminClearAlertsDefault = new java.awt.GridBagConstraints();
				constraintsUICheckBoxAdminClearAlertsDefault.gridx = 0; constraintsUICheckBoxAdminClearAlertsDefault.gridy = 0;
				constraintsUICheckBoxAdminClearAlertsDefault.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsUICheckBoxAdminClearAlertsDefault.anchor = java.awt.GridBagConstraints.WEST;
				constraintsUICheckBoxAdminClearAlertsDefault.weightx = 1.0;
				constraintsUICheckBoxAdminClearAlertsDefault.insets = new Insets(2, 4, 2, 4);
				getUILabeledTitlePanelAdminNotes2().add(getUICheckBoxAdminClearAlertsDefault(), constraintsUICheckBoxAdminClearAlertsDefault);

				java.awt.GridBagConstraints constraintsUIGuiGridSpacer2 = new java.awt.GridBagConstraints();
				constraintsUIGuiGridSpacer2.gridx = 0; constraintsUIGuiGridSpacer2.gridy = 1;
				constraintsUIGuiGridSpacer2.fill = java.awt.GridBagConstraints.VERTICAL;
				constraintsUIGuiGridSpacer2.anchor = java.awt.GridBagConstraints.WEST;
				constraintsUIGuiGridSpacer2.weighty = 1.0;
				constraintsUIGuiGridSpacer2.insets = new Insets(4, 4, 4, 4);
				getUILabeledTitlePanelAdminNotes2().add(getUIGuiGridSpacer2(), constraintsUIGuiGridSpacer2);
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjUILabeledTitlePanelAdminNotes2;
	}

	/**
	  * Return the UILabeledTitlePanelOperNotes2 property value.
	  * @return com.syrerio.tbsm.ui.util.UILabeledTitlePanel
	  */
	private UILabeledTitlePanel getUILabeledTitlePanelOperNotes2()
	{
		if(ivjUILabeledTitlePanelOperNotes2 == null)
		{
			try
			{
				// Built the same way as the administrator alert-default panel, with the operator
				// default checkbox in row 0 and spacer 3 in row 1.
				ivjUILabeledTitlePanelOperNotes2 = new UILabeledTitlePanel();
				ivjUILabeledTitlePanelOperNotes2.setName("UILabeledTitlePanelOperNotes2"); //$NON-NLS-1$
				ivjUILabeledTitlePanelOperNotes2.setTitle("I18N:UINotebookPagePreferencesNotes_OperLabel2=Operator"); //$NON-NLS-1$

				java.awt.GridBagConstraints constraintsUICheckBoxOperClearAlertsDefault = new java.awt.GridBagConstraints();
				constraintsUICheckBoxOperClearAlertsDefault.gridx = 0; constraintsUICheckBoxOperClearAlertsDefault.gridy = 0;
				constraintsUICheckBoxOperClearAlertsDefault.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsUICheckBoxOperClearAlertsDefault.anchor = java.awt.GridBagConstraints.WEST;
				constraintsUICheckBoxOperClearAlertsDefault.weightx = 1.0;
				constraintsUICheckBoxOperClearAlertsDefault.insets = new Insets(2, 4, 2, 4);
				getUILabeledTitlePanelOperNotes2().add(getUICheckBoxOperClearAlertsDefault(), constraintsUICheckBoxOperClearAlertsDefault);

				java.awt.GridBagConstraints constraintsUIGuiGridSpacer3 = new java.awt.GridBagConstraints();
				constraintsUIGuiGridSpacer3.gridx = 0; constraintsUIGuiGridSpacer3.gridy = 1;
				constraintsUIGuiGridSpacer3.fill = java.awt.GridBagConstraints.VERTICAL;
				constraintsUIGuiGridSpacer3.anchor = java.awt.GridBagConstraints.WEST;
				constraintsUIGuiGridSpacer3.weighty = 1.0;
				constraintsUIGuiGridSpacer3.insets = new Insets(4, 4, 4, 4);
				getUILabeledTitlePanelOperNotes2().add(getUIGuiGridSpacer3(), constraintsUIGuiGridSpacer3);
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjUILabeledTitlePanelOperNotes2;
	}

	/**
	 * Return the UILabelNotesFollowing1 property value.
	 * @return com.syrerio.tbsm.ui.util.UILabel
	 */
	private UILabel getUILabelNotesFollowing1()
	{
		if(ivjUILabelNotesFollowing1 == null)
		{
			try
			{
				// Placed in row 3 of the outer grid, as the heading for the two edit-permission
				// panels in row 4.
				ivjUILabelNotesFollowing1 = new UILabel();
				ivjUILabelNotesFollowing1.setName("UILabelNotesFollowing1"); //$NON-NLS-1$
				ivjUILabelNotesFollowing1.setAlignmentX(0.5F);
				ivjUILabelNotesFollowing1.setText("I18N:UINotebookPagePreferencesNotes_Following_Settings1=<html>The following settings control a user's ability to update the following fields in a note.</html>"); //$NON-NLS-1$
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjUILabelNotesFollowing1;
	}

	/**
	 * Return the UILabelNotesFollowing2 property value.
	 * @return com.syrerio.tbsm.ui.util.UILabel
	 */
	private UILabel getUILabelNotesFollowing2()
	{
		if(ivjUILabelNotesFollowing2 == null)
		{
			try
			{
				// Placed in row 5 of the outer grid, as the heading for the two alert-default
				// panels in row 6.
				ivjUILabelNotesFollowing2 = new UILabel();
				ivjUILabelNotesFollowing2.setName("UILabelNotesFollowing2"); //$NON-NLS-1$
				ivjUILabelNotesFollowing2.setAlignmentX(0.5F);
				ivjUILabelNotesFollowing2.setText("I18N:UINotebookPagePreferencesNotes_Following_Settings2=<html>The following setting controls the default alert clearing behavior when taking ownership.</html>"); //$NON-NLS-1$
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjUILabelNotesFollowing2;
	}

	/**
	  * Called whenever a part throws an exception; the exception is ignored.
	  * @param event the exception that was thrown
	  */
	private void handleException(Throwable event)
	{
	}

	/**
	  * Initializes the page layout.
	  */
	private void initialize()
	{
		// A Throwable during layout is dropped by handleException, leaving the page with whatever
		// components were added before it.
		try
		{
			setName("UIPreferencesPageGeneral"); //$NON-NLS-1$
			setLayout(new java.awt.GridBagLayout()); 
			// Gives the page a size of 931 by 635 pixels, which main reads back with getSize to
			// size its frame.
			setSize(931, 635);

			// The outer panel is the page's only child; it fills cell (0,0) with both weights at
			// 1.0, so it takes the whole page minus a 4-pixel inset on each side.
			java.awt.GridBagConstraints constraintsJPanelPreferencesNotes = new java.awt.GridBagConstraints();
			constraintsJPanelPreferencesNotes.gridx = 0; constraintsJPanelPreferencesNotes.gridy = 0;
			constraintsJPanelPreferencesNotes.fill = java.awt.GridBagConstraints.BOTH;
			constraintsJPanelPreferencesNotes.weightx = 1.0;
			constraintsJPanelPreferencesNotes.weighty = 1.0;
			constraintsJPanelPreferencesNotes.insets = new Insets(4, 4, 4, 4);
			add(getJPanelPreferencesNotes(), constraintsJPanelPreferencesNotes);			
		}
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}

	/**
	* Initialize this page's data.
	*/
	public void initData()
	{
		//  Read the user preferences.
		UIOwnershipPreferences ownershipPreferences = UIOwnershipPreferences.getOwnershipPreferences();                
        
		//  Refresh the ownership preferences data with the data from the server side.
		ownershipPreferences.refresh();

		//  Save the incoming value to determine if the preference changed when page is closed.
		setOldAdminUpdateSubject(ownershipPreferences.isAdminUpdateSubjectAllowed());
		// Every old_ field set here becomes the baseline isDataChanged compares against; before
		// initData runs, the field initializers supply that baseline instead.
		setOldAdminUpdateDescription(ownershipPreferences.isAdminUpdateDescriptionAllowed());
		setOldAdminClearAlertsModify(ownershipPreferences.isAdminClearAlertsModifyAllowed());
		// The two alert defaults come from getAdminClearAlertsDefault and
		// getOperClearAlertsDefault and belong to the checkboxes in the row-6 panels, not to the
		// row-4 clear-alerts boxes.
		setOldAdminClearAlertsDefault(ownershipPreferences.getAdminClearAlertsDefault());
		setOldOperUpdateSubject(ownershipPreferences.isOperUpdateSubjectAllowed());
		setOldOperUpdateDescription(ownershipPreferences.isOperUpdateDescriptionAllowed());
		setOldOperUpdateAssignee(ownershipPreferences.isOperUpdateAssigneeAllowed());
		setOldOperClearAlertsModify(ownershipPreferences.isOperClearAlertsModifyAllowed());
		setOldOperClearAlertsDefault(ownershipPreferences.getOperClearAlertsDefault());
		// The ticket permission is the tenth and last tracked value; it drives the checkbox in row
		// 1 of the outer panel.
		setOldAllowProblemTicketCreation(
			ownershipPreferences.isProblemTicketCreationOnExistingNotesAllowed());

		//  Update the current values for the admin preferences.
		getUICheckBoxAdminSubject().setSelected(getOldAdminUpdateSubject());
		// The boxes are set from the old_ getters only after all old_ fields are filled, so each
		// box starts equal to its baseline and isDataChanged returns false straight after
		// initData.
		getUICheckBoxAdminDesc().setSelected(getOldAdminUpdateDescription());
		getUICheckBoxAdminClearAlerts().setSelected(getOldAdminClearAlertsModify());
		getUICheckBoxAdminClearAlertsDefault().setSelected(getOldAdminClearAlertsDefault());

		//  Update the current values for the operator preferences.
		getUICheckBoxOperSubject().setSelected(getOldOperUpdateSubject());
		getUICheckBoxOperDesc().setSelected(getOldOperUpdateDescription());
		getUICheckBoxOperAssignee().setSelected(getOldOperUpdateAssignee());
		getUICheckBoxOperClearAlerts().setSelected(getOldOperClearAlertsModify());
		// Selecting a box here builds it through its lazy getter if layout has not already done
		// so.
		getUICheckBoxOperClearAlertsDefault().setSelected(getOldOperClearAlertsDefault());
		
		// The ticket checkbox is updated last, from the same baseline that isDataChanged later
		// checks.
		getUICheckBoxAllowProblemTicketCreation().setSelected(getOldAllowProblemTicketCreation());		
	}
	/**
	  * Returns true if the data has changed; otherwise, false is returned.
	  * @return boolean
	  */
	protected boolean isDataChanged()
	{
		// The result is true as soon as any of the ten tracked checkboxes differs from its old_
		// baseline; the || chain stops at the first difference, and the fixed administrator
		// assignee box is not checked. Example: baseline oldOperUpdateSubject_ is false, the user
		// checks the operator Subject box, true != false, so the result is true; unchecking it
		// again gives false once more.
		boolean hasChanged = false;
		
		// Has the data changed?
		if((getUICheckBoxAdminSubject().isSelected() != getOldAdminUpdateSubject()) ||
		   (getUICheckBoxAdminDesc().isSelected() != getOldAdminUpdateDescription()) ||
		   (getUICheckBoxAdminClearAlerts().isSelected() != getOldAdminClearAlertsModify()) ||
		   (getUICheckBoxAdminClearAlertsDefault().isSelected() != getOldAdminClearAlertsDefault()) ||
		   (getUICheckBoxOperSubject().isSelected() != getOldOperUpdateSubject()) ||
		   (getUICheckBoxOperDesc().isSelected() != getOldOperUpdateDescription()) ||
		   (getUICheckBoxOperAssignee().isSelected() != getOldOperUpdateAssignee()) ||
		   (getUICheckBoxOperClearAlerts().isSelected() != getOldOperClearAlertsModify()) ||		   
		   (getUICheckBoxOperClearAlertsDefault().isSelected() != getOldOperClearAlertsDefault()) ||
		   (getUICheckBoxAllowProblemTicketCreation().isSelected() !=
			   getOldAllowProblemTicketCreation()))
		{
			// Reached only when at least one comparison above found a difference.
			hasChanged = true;
		}

		return hasChanged;
	}
	/**
	* Save this pages data.
	* @return boolean
	*/
	protected boolean saveData()
	{
		// The superclass save runs first, but its boolean result is not used; the value returned
		// comes only from savePreferences at the end.
		super.saveData();

		//  Get the ownership preferences.
		UIOwnershipPreferences ownershipPreferences = UIOwnershipPreferences.getOwnershipPreferences();

		//  Save the new value.
		ownershipPreferences.setAdminUpdateSubjectAllowed(getUICheckBoxAdminSubject().isSelected());  //  $JL-BOOLEAN$
		// All ten values are written whether or not they changed, each setter taking the current
		// checkbox state. The old_ fields are not updated here, so isDataChanged keeps comparing
		// against the initData baseline until initData runs again.
		ownershipPreferences.setAdminUpdateDescriptionAllowed(getUICheckBoxAdminDesc().isSelected());  //  $JL-BOOLEAN$
		ownershipPreferences.setAdminClearAlertsModifyAllowed(getUICheckBoxAdminClearAlerts().isSelected());  //  $JL-BOOLEAN$
		ownershipPreferences.setAdminClearAlertsDefault(getUICheckBoxAdminClearAlertsDefault().isSelected());  //  $JL-BOOLEAN$		
		ownershipPreferences.setOperUpdateSubjectAllowed(getUICheckBoxOperSubject().isSelected());  //  $JL-BOOLEAN$
		ownershipPreferences.setOperUpdateDescriptionAllowed(getUICheckBoxOperDesc().isSelected());  //  $JL-BOOLEAN$
		ownershipPreferences.setOperUpdateAssigneeAllowed(getUICheckBoxOperAssignee().isSelected());  //  $JL-BOOLEAN$
		ownershipPreferences.setOperClearAlertsModifyAllowed(getUICheckBoxOperClearAlerts().isSelected());  //  $JL-BOOLEAN$
		// The two default-clearing values are written from the row-6 boxes, separate from the
		// modify permissions written from the row-4 boxes.
		ownershipPreferences.setOperClearAlertsDefault(getUICheckBoxOperClearAlertsDefault().isSelected());  //  $JL-BOOLEAN$		

		// The problem ticket setting is written last, just before the shared preferences object is
		// saved.
		ownershipPreferences.setProblemTicketCreationOnExistingNotesAllowed(
		getUICheckBoxAllowProblemTicketCreation().isSelected());  //  $JL-BOOLEAN$
		
		// The caller gets savePreferences' result as this page's save result, after every setter
		// above has already changed the shared preferences object.
		return ownershipPreferences.savePreferences();
	}
	/**
	  * Starts the application.
	  * @param args an array of command-line arguments
	  */ 
	public static void main(java.lang.String[] args)
	{
		// Shows the page alone in a frame; any Throwable while building or showing it is caught
		// and printed rather than thrown out of main.
		try
		{
			JFrame frame = new JFrame();
			// Uses the no-argument constructor, so this call passes no notebook parent, title or
			// help data to the page.
			UINotebookPagePreferencesNotes aUINotebookPagePreferencesNotes = new UINotebookPagePreferencesNotes();
			frame.setContentPane(aUINotebookPagePreferencesNotes);
			// The frame starts at the page's own 931 by 635 size.
			frame.setSize(aUINotebookPagePreferencesNotes.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter()
			{
				public void windowClosing(java.awt.event.WindowEvent e)
				{
					// Closing the window ends the whole JVM.
					System.exit(0);
				}
			});
			frame.show();
			// Insets are read after the frame is shown and enlarge its size by the border widths;
			// with 4-pixel sides, a 30-pixel top and a 4-pixel bottom, 931 by 635 becomes 939 by
			// 669.
			java.awt.Insets insets = frame.getInsets();
			frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
			frame.setVisible(true);
		}
		catch (Throwable ivjExc)
		{
			System.err.println("Exception occurred in main() of com.syrerio.tbsm.ui.prop.UINotebookPagePreferences"); //$NON-NLS-1$
			ivjExc.printStackTrace(System.out);
		}
	}
	/**
	* @param oldOperUpdateAssignee_ the oldOperUpdateAssignee_ to set
	*/
	private void setOldOperUpdateAssignee(boolean oldOperUpdateAssignee_) {
		// Set only by initData; saveData leaves this baseline unchanged.
		this.oldOperUpdateAssignee_ = oldOperUpdateAssignee_;
	}
	/**
	* @return Returns the oldOperUpdateAssignee_.
	*/
	private boolean getOldOperUpdateAssignee() {
		// Read by initData to select the operator assignee box and by isDataChanged to detect a
		// change to it.
		return oldOperUpdateAssignee_;
	}
	/**
	* @param oldAdminUpdateDescription_ the oldAdminUpdateDescription_ to set
	*/
	private void setOldAdminUpdateDescription(boolean oldAdminUpdateDescription_) {
		// Baseline for the administrator description box, set only in initData.
		this.oldAdminUpdateDescription_ = oldAdminUpdateDescription_;
	}
	/**
	* @return Returns the oldAdminUpdateDescription_.
	*/
	private boolean getOldAdminUpdateDescription() {
		return oldAdminUpdateDescription_;
	}
	/**
	* @param oldAdminUpdateSubject_ the oldAdminUpdateSubject_ to set
	*/
	private void setOldAdminUpdateSubject(boolean oldAdminUpdateSubject_) {
		// Baseline for the administrator subject box, set only in initData.
		this.oldAdminUpdateSubject_ = oldAdminUpdateSubject_;
	}
	/**
	* @return Returns the oldAdminUpdateSubject_.
	*/
	private boolean getOldAdminUpdateSubject() {
		return oldAdminUpdateSubject_;
	}
	/**
	* @param oldOperUpdateDescription_ the oldOperUpdateDescription_ to set
	*/
	private void setOldOperUpdateDescription(boolean oldOperUpdateDescription_) {
		// Baseline for the operator description box, set only in initData.
		this.oldOperUpdateDescription_ = oldOperUpdateDescription_;
	}
	/**
	* @return Returns the oldOperUpdateDescription_.
	*/
	private boolean getOldOperUpdateDescription() {
		return oldOperUpdateDescription_;
	}
	/**
	* @param oldOperUpdateSubject_ the oldOperUpdateSubject_ to set
	*/
	private void setOldOperUpdateSubject(boolean oldOperUpdateSubject_) {
		// Baseline for the operator subject box, set only in initData.
		this.oldOperUpdateSubject_ = oldOperUpdateSubject_;
	}
	/**
	* @return Returns the oldOperUpdateSubject_.
	*/
	private boolean getOldOperUpdateSubject() {
		return oldOperUpdateSubject_;
	}
	/**
	* @param oldOperClearAlertsDefault_ the oldOperClearAlertsDefault_ to set
	*/
	private void setOldOperClearAlertsDefault(boolean oldOperClearAlertsDefault_) {
		// Baseline for the operator alert-default box in the row-6 panel, set only in initData.
		this.oldOperClearAlertsDefault_ = oldOperClearAlertsDefault_;
	}
	/**
	* @return Returns the oldOperClearAlertsDefault_.
	*/
	private boolean getOldOperClearAlertsDefault() {
		return oldOperClearAlertsDefault_;
	}
	/**
	* @param oldOperClearAlertsModify_ the oldOperClearAlertsModify_ to set
	*/
	private void setOldOperClearAlertsModify(boolean oldOperClearAlertsModify_) {
		// Baseline for the operator clear-alerts permission box in the row-4 panel, set only in
		// initData.
		this.oldOperClearAlertsModify_ = oldOperClearAlertsModify_;
	}
	/**
	* @return Returns the oldOperClearAlertsModify_.
	*/
	private boolean getOldOperClearAlertsModify() {
		return oldOperClearAlertsModify_;
	}
	/**
	* @param oldAdminClearAlertsModify_ the oldAdminClearAlertsModify_ to set
	*/
	private void setOldAdminClearAlertsModify(boolean oldAdminClearAlertsModify_) {
		// Baseline for the administrator clear-alerts permission box in the row-4 panel, set only
		// in initData.
		this.oldAdminClearAlertsModify_ = oldAdminClearAlertsModify_;
	}
	/**
	* @return Returns the oldAdminClearAlertsModify_.
	*/
	private boolean getOldAdminClearAlertsModify() {
		return oldAdminClearAlertsModify_;
	}
	/**
	* @param oldAdminClearAlertsDefault_ the oldAdminClearAlertsDefault_ to set
	*/
	private void setOldAdminClearAlertsDefault(boolean oldAdminClearAlertsDefault_) {
		// Baseline for the administrator alert-default box in the row-6 panel, set only in
		// initData.
		this.oldAdminClearAlertsDefault_ = oldAdminClearAlertsDefault_;
	}
	/**
	* @return Returns the oldAdminClearAlertsDefault_.
	*/
	private boolean getOldAdminClearAlertsDefault() {
		return oldAdminClearAlertsDefault_;
	}
	/**
	* @param oldAllowProblemTicketCreation_ the oldAllowProblemTicketCreation_ to set
	*/
	private void setOldAllowProblemTicketCreation(boolean oldAllowProblemTicketCreation_) {
		// Baseline for the problem ticket checkbox, set only in initData.
		this.oldAllowProblemTicketCreation_ = oldAllowProblemTicketCreation_;
	}
	/**
	* @return Returns the oldAllowProblemTicketCreation_.
	*/
	private boolean getOldAllowProblemTicketCreation() {
		return oldAllowProblemTicketCreation_;
	}
	/**
	  * UINotebookPagePreferencesNotes default constructor.
	  */
	public UINotebookPagePreferencesNotes()
	{
		// Relies on the superclass no-argument constructor and then builds the same component tree
		// as the full constructor; main creates the page this way.
		initialize();
	}
	/**
	 * Return the UICheckBoxAdminClearAlertsDefault property value.
	 * @return com.syrerio.tbsm.ui.util.UICheckBox
	 */
	private com.syrerio.tbsm.ui.util.UICheckBox getUICheckBoxAdminClearAlertsDefault() {
		if(ivjUICheckBoxAdminClearAlertsDefault == null)
		{
			try
			{
				// Lives in the row-6 administrator panel; initData loads it from
				// getAdminClearAlertsDefault and saveData stores it with
				// setAdminClearAlertsDefault.
				ivjUICheckBoxAdminClearAlertsDefault = new UICheckBox();
				ivjUICheckBoxAdminClearAlertsDefault.setName("UICheckBoxAdminClearAlertsDefault"); //$NON-NLS-1$
				ivjUICheckBoxAdminClearAlertsDefault.setText("I18N:UINotebookPagePreferencesNotes_AdminClearAlertsDefault=Clear alerts from resources"); //$NON-NLS-1$
				ivjUICheckBoxAdminClearAlertsDefault.setActionCommand("UICheckBoxAdminClearAlertsDefault"); //$NON-NLS-1$
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjUICheckBoxAdminClearAlertsDefault;
	}
	/**
	 * Return the UICheckBoxAllowProblemTicketCreation property value.
	 * @return com.syrerio.tbsm.ui.util.UICheckBox
	 */
	private UICheckBox getUICheckBoxAllowProblemTicketCreation() {
		if(ivjUICheckBoxAllowProblemTicketCreation == null)
		{
			try
			{
				// Placed in row 1 of the outer grid; initData loads it from
				// isProblemTicketCreationOnExistingNotesAllowed and saveData stores it with
				// setProblemTicketCreationOnExistingNotesAllowed.
				ivjUICheckBoxAllowProblemTicketCreation = new UICheckBox();
				ivjUICheckBoxAllowProblemTicketCreation.setName("UICheckBoxAllowProblemTicketCreation"); //$NON-NLS-1$
				ivjUICheckBoxAllowProblemTicketCreation.setText("I18N:UINotebookPagePreferencesNotes_AllowProblemTicketCreation=Allow problem ticket creation"); //$NON-NLS-1$
				ivjUICheckBoxAllowProblemTicketCreation.setActionCommand("UICheckBoxAllowProblemTicketCreation"); //$NON-NLS-1$
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjUICheckBoxAllowProblemTicketCreation;
	}
	/**
	 * Return the UIGuiGridSpacer property value.
	 * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
	 */
	private UIGuiGridSpacer getUIGuiGridSpacer() {
		if(ivjUIGuiGridSpacer == null)
		{
			try
			{
				// Occupies row 2 of the outer grid, whose 0.04 vertical weight keeps a small gap
				// between the ticket checkbox and the edit-permission heading.
				ivjUIGuiGridSpacer = new UIGuiGridSpacer();
				ivjUIGuiGridSpacer.setName("UIGuiGridSpacer"); //$NON-NLS-1$
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjUIGuiGridSpacer;
	}
	/**
	 * Return the UILabelNotesFollowing3 property value.
	 * @return com.syrerio.tbsm.ui.util.UILabel
	 */
	private UILabel getUILabelNotesFollowing3() {
		if(ivjUILabelNotesFollowing3 == null)
		{
			try
			{
				// Placed in row 0 of the outer grid, above the ticket checkbox, so it is the first
				// line on the page.
				ivjUILabelNotesFollowing3 = new UILabel();
				ivjUILabelNotesFollowing3.setName("UILabelNotesFollowing3"); //$NON-NLS-1$
				ivjUILabelNotesFollowing3.setAlignmentX(0.5F);
				ivjUILabelNotesFollowing3.setText("I18N:UINotebookPagePreferencesNotes_Following_Settings3=<html>The following setting controls a user's ability to create a problem ticket for an existing ownership note.</html>"); //$NON-NLS-1$
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjUILabelNotesFollowing3;
	}
}
