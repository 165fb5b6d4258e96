/*
 * Swing panel for creating a new aggregation rule under a parent resource, or for changing an
 * existing one chosen beforehand. Each widget is built lazily by its own getter, which creates,
 * names and lays it out on first call. initialize assembles the panels, and initData then fills
 * the type list, copies an existing rule's attributes into the fields in edit mode, and wires the
 * buttons. Selections in the type list are folded into an int bit mask kept in typeMask_. On OK or
 * Apply, createTask sends everything to a stored procedure, or editTask writes each attribute and
 * updates the name with a separate query.
 */
package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.TMEnumeration;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMParameterValue;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.ui.external.IPsUIContext;
import com.syrerio.tbsm.ui.external.PsCloseVetoException;
import com.syrerio.tbsm.ui.external.PsHelpContribution;
import com.syrerio.tbsm.ui.util.UIButton;
import com.syrerio.tbsm.ui.util.UIButtonPanel;
import com.syrerio.tbsm.ui.util.UICheckBox;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;
import com.syrerio.tbsm.ui.util.UILabeledComponent;
import com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField;
import com.syrerio.tbsm.ui.util.UILabeledSpinButton;
import com.syrerio.tbsm.ui.util.UILabeledTitlePanel;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.rmi.RemoteException;
import java.util.Iterator;
import java.util.ResourceBundle;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;

/**
 * The frame manager hosts the panel through the IPsUIContext contract. Of the contribution
 * getters, only help returns an object; info, menu, status, task button, title and toolbar all
 * return null.
 */
public class UICICSPlexAggregationDialog extends JPanel implements 
	com.syrerio.tbsm.common.nls.MessageConstants, 
	com.syrerio.tbsm.common.TMConstants, 
	IPsUIContext
{


	private	static final String	COPYRIGHT = 	"Licensed Materials - Property of Example Vendor\n" +
							"5698-BSM\n" +
							"(C)Copyright by Example Vendor, a Sample Company 2001.\n" +
							"All Rights Reserved.\n" +
							"US Government Users Restricted Rights - Use, duplication \n" +
							"or disclosure restricted by GSA ADP Schedule Contract with Sample Corp.";	
	/**
	 * Also returned by getIdentifier and built into the help anchor, so changing it changes both.
	 */
	private	static final String CLASS_NAME = "com.syrerio.tbsm.ui.prop.UICICSPlexAggregationDialog";

	/**
	 * Widget fields stay null until their getter first runs, and those getters are the only places
	 * that assign them, so always reach a widget through its getter.
	 */
	private UIButton ivjUIButtonApply = null;
	private UIButton ivjUIButtonCancel = null;
	private UIButton ivjUIButtonOk = null;
	private UIButtonPanel ivjUIButtonPanel = null;
	private UILabeledRestrictedTextField ivjUILabeledRestrictedTextFieldName = null;
	private UILabeledTitlePanel ivjUILabeledTitledPanelProperties = null;
	private UILabeledRestrictedTextField ivjUILabeledRestrictedTextFieldDescription = null;
	private UICheckBox ivjUICheckBoxEnabled = null;
	private UICheckBox ivjUICheckBoxExclusive = null;
	private UIGuiGridSpacer ivjUIGuiGridSpacer1 = null;
	private UIGuiGridSpacer ivjUIGuiGridSpacer2 = null;
	private UILabeledRestrictedTextField ivjUILabeledRestrictedTextFieldDescriptionPattern = null;
	private UILabeledRestrictedTextField ivjUILabeledRestrictedTextFieldFolderName = null;
	private UILabeledRestrictedTextField ivjUILabeledRestrictedTextFieldRegionNamePattern = null;
	private UILabeledRestrictedTextField ivjUILabeledRestrictedTextFieldSystemNamePattern = null;
	private UILabeledSpinButton ivjUILabeledSpinButtonPriority = null;
	private UILabeledTitlePanel ivjUILabeledTitlePanelPatterMatching = null;
	private UILabeledTitlePanel ivjUILabeledTitlePanelRules = null;

	/**
	 * Loaded once at class initialization. ResourceBundle.getBundle throws
	 * MissingResourceException if the bundle cannot be found, and that would make the class fail
	 * to initialize.
	 */
	private static java.util.ResourceBundle resMessages = ResourceBundle.getBundle("com.syrerio.tbsm.common.nls.Messages");
	/**
	 * Parent resource. createTask reads its name, id and cid, and editTask reads its name, so it
	 * must be non-null before OK or Apply is pressed. It is null with the no-argument constructor
	 * and in main.
	 */
	private com.syrerio.tbsm.common.TMResource resource_ = null;
	/**
	 * Both the OK and Cancel listeners call this to close the panel, so it must be set before
	 * either button is pressed.
	 */
	private com.syrerio.tbsm.ui.wam.IPsFrameServices frameManager_ = null;
	/**
	 * Set by obtainMASTypes. It maps list labels to int values and back, and both adjustValues and
	 * the list listener depend on it.
	 */
	private TMEnumeration masTypeEnum_;
	private JList ivjJListMasType = null;
	private UILabeledComponent ivjUILabeledComponentListMasType = null;
	/**
	 * Bitwise OR of the values of the selected types, sent as the type mask by both createTask and
	 * editTask. It stays 0 until the user selects something or adjustValues loads a saved mask.
	 */
	private int typeMask_;
	
	/**
	 * Rule being edited. It is non-null only when given to the edit constructor or to
	 * setSelectedResource, and adjustValues fills the fields only when it is set.
	 */
	public TMResource selectedResource_ = null;
	/**
	 * Set true only by the three-argument constructor. It makes OK and Apply call editTask instead
	 * of createTask.
	 */
	private boolean editMode_ = false;
	
	
	/**
	 * Cache filled on the first call to getHelpContribution.
	 */
	PsHelpContribution helpContribution_ = null;

/**
 * Create mode: no selected resource and editMode_ stays false. The setters run before initialize
 * because initData, called inside it, already reads this state.
 */
public UICICSPlexAggregationDialog( com.syrerio.tbsm.ui.wam.IPsFrameServices fm, com.syrerio.tbsm.common.TMResource res ) {
	setResource( res );
	setFrameManager( fm );
	initialize();
}

/**
 * Edit mode: the selected resource must be stored before initialize, because adjustValues runs
 * during initialize and copies its attributes into the fields only if it is already set.
 */
public UICICSPlexAggregationDialog( com.syrerio.tbsm.ui.wam.IPsFrameServices fm, com.syrerio.tbsm.common.TMResource res, TMResource selected) {
	setResource( res );
	setSelectedResource(selected);
	setFrameManager( fm );
	setEditMode(true);
	
	initialize();
	
	
}

private static void getBuilderData() {
}

/**
 * Reports the Cancel button as default. The lazy getter returns the same instance that initData
 * wires to close the panel.
 */
@Override
public javax.swing.JButton getDefaultButton() {
	// TODO: al posto del cancel verificare se va bene per default per esempio il bottone "OK"
	return getUIButtonCancel();
}

@Override
public JComponent getFirstFocusableComponent() {
	// Focus starts on the OK button rather than on the first text field.
	return getUIButtonOk();
}
/**
 * @return com.syrerio.tbsm.ui.wam.IPsFrameServices
 */
private com.syrerio.tbsm.ui.wam.IPsFrameServices getFrameManager() {
	return frameManager_;
}

@Override
public com.syrerio.tbsm.ui.external.PsHelpContribution getHelpContribution() {
	
	// Created once and then reused, so every call returns the same instance.
	if( helpContribution_ == null ) {
		//	Help anchor: "tbs_dlg_" followed by the class name.
		helpContribution_ = new com.syrerio.tbsm.ui.external.PsHelpContribution( "tbs_dlg_" + CLASS_NAME );
	}
	return helpContribution_;

}

/**
 * No info contribution; null is returned here, as it is for the other unused contributions below.
 */
@Override
public com.syrerio.tbsm.ui.external.PsInfoContribution getInfoContribution() {
	
	return null;
	
}

@Override
public JComponent getJComponent() {
		// The panel itself is what the host embeds.
		return this;
}

@Override
public com.syrerio.tbsm.ui.external.PsMenuContribution getMenuContribution() {

	return null;

}
/**
 * @return com.syrerio.tbsm.common.TMResource
 */
private com.syrerio.tbsm.common.TMResource getResource() {
	return resource_;
}

@Override
public com.syrerio.tbsm.ui.external.PsStatusContribution getStatusContribution() {

	return null;

}

@Override
public com.syrerio.tbsm.ui.external.PsTaskButtonContribution getTaskButtonContribution() {

	return null;

}

@Override
public com.syrerio.tbsm.ui.external.PsTitleContribution getTitleContribution() {

	return null;

}

@Override
public com.syrerio.tbsm.ui.external.PsToolbarContribution getToolbarContribution() {

	return null;

}
/**
 * Return the UIButtonApply property value.
 * @return UIButton
 */
private UIButton getUIButtonApply() {
	if ( ivjUIButtonApply == null ) {
		// Failures are passed to handleException, which only prints them. The field may therefore
		// still be null afterwards, and a later call will try to build the button again; every
		// widget getter below follows this pattern.
		try {
			ivjUIButtonApply = new UIButton();
			ivjUIButtonApply.setName( "UIButtonApply" );
			ivjUIButtonApply.setText( "I18N:UI_APPLY_BUTTON=Apply" );
			ivjUIButtonApply.setBounds( 400, 14, 75, 25 );
		} catch ( Throwable exc ) {
			handleException( exc );
		}
	}
	return ivjUIButtonApply;
}
/**
 * Return the UIButtonCancel property value.
 * @return UIButton
 */
private UIButton getUIButtonCancel() {
	if ( ivjUIButtonCancel == null ) {
		try {
			ivjUIButtonCancel = new UIButton();
			ivjUIButtonCancel.setName( "UIButtonCancel" );
			ivjUIButtonCancel.setText( "I18N:UI_CANCEL_BUTTON=Cancel" );
			ivjUIButtonCancel.setBounds( 327, 7, 75, 25 );
		} catch ( Throwable exc ) {
			handleException( exc );
		}
	}
	return ivjUIButtonCancel;
}
/**
 * Return the UIButtonOk property value.
 * @return UIButton
 */
private UIButton getUIButtonOk() {
	if ( ivjUIButtonOk == null ) {
		try {
			ivjUIButtonOk = new UIButton();
			ivjUIButtonOk.setName( "UIButtonOk" );
			ivjUIButtonOk.setText( "I18N:UI_OK_BUTTON=OK" );
			ivjUIButtonOk.setBounds( 468, 0, 89, 25 );
		} catch ( Throwable exc ) {
			handleException( exc );
		}
	}
	return ivjUIButtonOk;
}
/**
 * Return the UIButtonPanel property value.
 * @return UIButtonPanel
 */
public UIButtonPanel getUIButtonPanel() {
	if ( ivjUIButtonPanel == null ) {
		try {
			ivjUIButtonPanel = new UIButtonPanel();
			ivjUIButtonPanel.setName( "UIButtonPanel" );
			// The nested getUIButtonPanel calls return the field assigned just above, so this does
			// not recurse. Buttons are added in the order OK, Apply, Cancel, each with its own
			// name as the constraint.
			getUIButtonPanel().add(getUIButtonOk(), getUIButtonOk().getName());
			getUIButtonPanel().add(getUIButtonApply(), getUIButtonApply().getName());
			getUIButtonPanel().add(getUIButtonCancel(), getUIButtonCancel().getName());
		} catch ( Throwable exc ) {
			handleException( exc );
		}
	}
	return ivjUIButtonPanel;
}
/**
 * Return the UICheckBoxEnabled property value.
 * @return UICheckBox
 */
private UICheckBox getUICheckBoxEnabled() {
	// Read by createTask and editTask as 1 when ticked and 0 otherwise. adjustValues only ever
	// ticks it, never clears it.
	if ( ivjUICheckBoxEnabled == null ) {
		try {
			ivjUICheckBoxEnabled = new UICheckBox();
			ivjUICheckBoxEnabled.setName( "UICheckBoxEnabled" );
			ivjUICheckBoxEnabled.setText( "I18N:UICICSPlexAggregationDialog_Enabled=Enabled" );
		} catch ( Throwable exc ) {
			handleException( exc );
		}
	}
	return ivjUICheckBoxEnabled;
}
/**
 * Return the UICheckBoxExclusive property value.
 * @return UICheckBox
 */
private UICheckBox getUICheckBoxExclusive() {
	if ( ivjUICheckBoxExclusive == null ) {
		try {
			ivjUICheckBoxExclusive = new UICheckBox();
			ivjUICheckBoxExclusive.setName( "UICheckBoxExclusive" );
			ivjUICheckBoxExclusive.setText( "I18N:UICICSPlexAggregationDialog_Exclusive=Exclusive" );
		} catch ( Throwable exc ) {
			handleException( exc );
		}
	}
	return ivjUICheckBoxExclusive;
}
/**
 * Return the UIGuiGridSpacer1 property value.
 * @return UIGuiGridSpacer
 */
private UIGuiGridSpacer getUIGuiGridSpacer1() {
	// Filler at the right of the rules panel's first row.
	if ( ivjUIGuiGridSpacer1 == null ) {
		try {
			ivjUIGuiGridSpacer1 = new UIGuiGridSpacer();
			ivjUIGuiGridSpacer1.setName( "UIGuiGridSpacer1" );
		} catch ( Throwable exc ) {
			handleException( exc );
		}
	}
	return ivjUIGuiGridSpacer1;
}
/**
 * Return the UIGuiGridSpacer2 property value.
 * @return UIGuiGridSpacer
 */
private UIGuiGridSpacer getUIGuiGridSpacer2() {
	// Filler in the cell below the type list in the pattern-matching panel.
	if ( ivjUIGuiGridSpacer2 == null ) {
		try {
			ivjUIGuiGridSpacer2 = new UIGuiGridSpacer();
			ivjUIGuiGridSpacer2.setName( "UIGuiGridSpacer2" );
		} catch ( Throwable exc ) {
			handleException( exc );
		}
	}
	return ivjUIGuiGridSpacer2;
}
/**
 * Return the UILabeledRestrictedTextFieldDescription property value.
 * @return UILabeledRestrictedTextField
 */
private UILabeledRestrictedTextField getUILabeledRestrictedTextFieldDescription() {
	// Holds the rule's _Desc attribute.
	if ( ivjUILabeledRestrictedTextFieldDescription == null ) {
		try {
			ivjUILabeledRestrictedTextFieldDescription = new UILabeledRestrictedTextField();
			ivjUILabeledRestrictedTextFieldDescription.setName( "UILabeledRestrictedTextFieldDescription" );
			ivjUILabeledRestrictedTextFieldDescription.setLabelText( "I18N:UICICSPlexAggregationDialog_Description=Description" );
		} catch ( Throwable exc ) {
			handleException( exc );
		}
	}
	return ivjUILabeledRestrictedTextFieldDescription;
}
/**
 * Return the UILabeledRestrictedTextFieldDescriptionPattern property value.
 * @return UILabeledRestrictedTextField
 */
private UILabeledRestrictedTextField getUILabeledRestrictedTextFieldDescriptionPattern() {
	// Holds the _DescPattern attribute.
	if ( ivjUILabeledRestrictedTextFieldDescriptionPattern == null ) {
		try {
			ivjUILabeledRestrictedTextFieldDescriptionPattern = new UILabeledRestrictedTextField();
			ivjUILabeledRestrictedTextFieldDescriptionPattern.setName( "UILabeledRestrictedTextFieldDescriptionPattern" );
			ivjUILabeledRestrictedTextFieldDescriptionPattern.setLabelText( "I18N:UICICSPlexAggregationDialog_DescriptionPattern=Description pattern" );
		} catch ( Throwable exc ) {
			handleException( exc );
		}
	}
	return ivjUILabeledRestrictedTextFieldDescriptionPattern;
}
/**
 * Return the UILabeledRestrictedTextFieldFolderName property value.
 * @return UILabeledRestrictedTextField
 */
private UILabeledRestrictedTextField getUILabeledRestrictedTextFieldFolderName() {
	// Holds the _FolderName attribute.
	if ( ivjUILabeledRestrictedTextFieldFolderName == null ) {
		try {
			ivjUILabeledRestrictedTextFieldFolderName = new UILabeledRestrictedTextField();
			ivjUILabeledRestrictedTextFieldFolderName.setName( "UILabeledRestrictedTextFieldFolderName" );
			ivjUILabeledRestrictedTextFieldFolderName.setLabelText( "I18N:UICICSPlexAggregationDialog_FolderName=Folder name" );
		} catch ( Throwable exc ) {
			handleException( exc );
		}
	}
	return ivjUILabeledRestrictedTextFieldFolderName;
}
/**
 * Return the UILabeledRestrictedTextFieldName property value.
 * @return UILabeledRestrictedTextField
 */
private UILabeledRestrictedTextField getUILabeledRestrictedTextFieldName() {
	// Holds the rule's name. On edit it is not saved as an attribute; it is written with its own
	// update query.
	if ( ivjUILabeledRestrictedTextFieldName == null ) {
		try {
			ivjUILabeledRestrictedTextFieldName = new UILabeledRestrictedTextField();
			ivjUILabeledRestrictedTextFieldName.setName( "UILabeledRestrictedTextFieldName" );
			ivjUILabeledRestrictedTextFieldName.setLabelText( "I18N:UICICSPlexAggregationDialog_Name=Name" );
		} catch ( Throwable exc ) {
			handleException( exc );
		}
	}
	return ivjUILabeledRestrictedTextFieldName;
}
/**
 * Return the UILabeledRestrictedTextFieldRegionNamePattern property value.
 * @return UILabeledRestrictedTextField
 */
private UILabeledRestrictedTextField getUILabeledRestrictedTextFieldRegionNamePattern() {
	// Holds the _RegionNamePattern attribute.
	if ( ivjUILabeledRestrictedTextFieldRegionNamePattern == null ) {
		try {
			ivjUILabeledRestrictedTextFieldRegionNamePattern = new UILabeledRestrictedTextField();
			ivjUILabeledRestrictedTextFieldRegionNamePattern.setName( "UILabeledRestrictedTextFieldRegionNamePattern" );
			ivjUILabeledRestrictedTextFieldRegionNamePattern.setLabelText( "I18N:UICICSPlexAggregationDialog_RegionNamePattern=Region name pattern" );
		} catch ( Throwable exc ) {
			handleException( exc );
		}
	}
	return ivjUILabeledRestrictedTextFieldRegionNamePattern;
}
/**
 * Return the UILabeledRestrictedTextFieldSystemNamePattern property value.
 * @return UILabeledRestrictedTextField
 */
private UILabeledRestrictedTextField getUILabeledRestrictedTextFieldSystemNamePattern() {
	// Holds the _SystemNamePattern attribute.
	if ( ivjUILabeledRestrictedTextFieldSystemNamePattern == null ) {
		try {
			ivjUILabeledRestrictedTextFieldSystemNamePattern = new UILabeledRestrictedTextField();
			ivjUILabeledRestrictedTextFieldSystemNamePattern.setName( "UILabeledRestrictedTextFieldSystemNamePattern" );
			ivjUILabeledRestrictedTextFieldSystemNamePattern.setLabelText( "I18N:UICICSPlexAggregationDialog_SystemNamePattern=System name pattern" );
		} catch ( Throwable exc ) {
			handleException( exc );
		}
	}
	return ivjUILabeledRestrictedTextFieldSystemNamePattern;
}
/**
 * Return the UILabeledSpinButtonPriority property value.
 * @return UILabeledSpinButton
 */
private UILabeledSpinButton getUILabeledSpinButtonPriority() {
	// Holds _Priority. Both tasks turn the spinner value into an Integer through its toString, so
	// the value must print as a plain integer.
	if ( ivjUILabeledSpinButtonPriority == null ) {
		try {
			ivjUILabeledSpinButtonPriority = new UILabeledSpinButton();
			ivjUILabeledSpinButtonPriority.setName( "UILabeledSpinButtonPriority" );
			ivjUILabeledSpinButtonPriority.setLabelText( "I18N:UICICSPlexAggregationDialog_Priority=Priority" );
		} catch ( Throwable exc ) {
			handleException( exc );
		}
	}
	return ivjUILabeledSpinButtonPriority;
}
/**
 * Return the UILabeledTitledPanelProperties property value.
 * @return UILabeledTitledPanel
 */
private UILabeledTitlePanel getUILabeledTitledPanelProperties() {
	// Four stacked rows: name, description, the rules panel, then the pattern-matching panel.
	if ( ivjUILabeledTitledPanelProperties == null ) {
		try {
			ivjUILabeledTitledPanelProperties = new UILabeledTitlePanel();
			ivjUILabeledTitledPanelProperties.setName( "UILabeledTitledPanelProperties" );
			ivjUILabeledTitledPanelProperties.setTitle( "I18N:UICICSPlexAggregationDialog_TITLE=Properties of an Aggregation" );
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.gridx = 0;
			gridBagConstraints1.gridy = 0;
			// Spans two columns, while the other rows take one.
			gridBagConstraints1.gridwidth = 2;
			gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints1.weightx = 1.0D;
			gridBagConstraints1.insets = new Insets(4, 4, 4, 4);
			getUILabeledTitledPanelProperties().add(getUILabeledRestrictedTextFieldName(), gridBagConstraints1);
			GridBagConstraints gridBagConstraints122 = new GridBagConstraints();
			gridBagConstraints122.gridx = 0;
			gridBagConstraints122.gridy = 1;
			gridBagConstraints122.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints122.weightx = 1.0D;
			gridBagConstraints122.insets = new Insets(4, 4, 4, 4);
			getUILabeledTitledPanelProperties().add(getUILabeledRestrictedTextFieldDescription(), gridBagConstraints122);
			GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
			gridBagConstraints12.gridx = 0;
			gridBagConstraints12.gridy = 2;
			gridBagConstraints12.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints12.weightx = 1.0D;
			gridBagConstraints12.insets = new Insets(4, 4, 4, 4);
			getUILabeledTitledPanelProperties().add(getUILabeledTitlePanelRules(), gridBagConstraints12);
			GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
			gridBagConstraints11.gridx = 0;
			gridBagConstraints11.gridy = 3;
			// This is the only row with a vertical weight, so the pattern-matching panel takes all
			// the extra height when the panel is resized.
			gridBagConstraints11.fill = GridBagConstraints.BOTH;
			gridBagConstraints11.weightx = 1.0D;
			gridBagConstraints11.weighty = 1.0D;
			gridBagConstraints11.insets = new Insets(4, 4, 4, 4);
			getUILabeledTitledPanelProperties().add(getUILabeledTitlePanelPatterMatching(), gridBagConstraints11);
		} catch ( Throwable exc ) {
			handleException( exc );
		}
	}
	return ivjUILabeledTitledPanelProperties;
}
/**
 * Return the UILabeledTitlePanelPatterMatching property value.
 * @return UILabeledTitlePanel
 */
private UILabeledTitlePanel getUILabeledTitlePanelPatterMatching() {
	// Column 0 holds the three pattern fields in rows 0 to 2, and column 1 holds the type list
	// beside them.
	if ( ivjUILabeledTitlePanelPatterMatching == null ) {
		try {
			ivjUILabeledTitlePanelPatterMatching = new UILabeledTitlePanel();
			ivjUILabeledTitlePanelPatterMatching.setName( "UILabeledTitlePanelPatterMatching" );
			ivjUILabeledTitlePanelPatterMatching.setTitle( "I18N:UICICSPlexAggregationDialog_PatternMatchingTitle=Pattern Matching" );
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.gridx = 0;
			gridBagConstraints1.gridy = 0;
			gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints1.insets = new Insets(4, 4, 4, 4);
			getUILabeledTitlePanelPatterMatching().add(getUILabeledRestrictedTextFieldRegionNamePattern(), gridBagConstraints1);
			GridBagConstraints gridBagConstraints122 = new GridBagConstraints();
			gridBagConstraints122.gridx = 0;
			gridBagConstraints122.gridy = 1;
			gridBagConstraints122.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints122.weightx = 1.0D;
			gridBagConstraints122.insets = new Insets(4, 4, 4, 4);
			getUILabeledTitlePanelPatterMatching().add(getUILabeledRestrictedTextFieldDescriptionPattern(), gridBagConstraints122);
			GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
			gridBagConstraints12.gridx = 0;
			gridBagConstraints12.gridy = 2;
			gridBagConstraints12.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints12.anchor = GridBagConstraints.NORTH;
			gridBagConstraints12.weightx = 1.0D;
			gridBagConstraints12.insets = new Insets(4, 4, 4, 4);
			getUILabeledTitlePanelPatterMatching().add(getUILabeledRestrictedTextFieldSystemNamePattern(), gridBagConstraints12);
			GridBagConstraints gridBagConstraints111 = new GridBagConstraints();
			// Spacer placed under the list, at row 3 of column 1.
			gridBagConstraints111.gridx = 1;
			gridBagConstraints111.gridy = 3;
			gridBagConstraints111.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints111.weightx = 1.0D;
			gridBagConstraints111.insets = new Insets(4, 4, 4, 4);
			getUILabeledTitlePanelPatterMatching().add(getUIGuiGridSpacer2(), gridBagConstraints111);
			GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
			gridBagConstraints11.gridx = 1;
			gridBagConstraints11.gridy = 0;
			// The list spans rows 0 to 2 and fills both directions, so it grows with the panel.
			gridBagConstraints11.gridheight = 3;
			gridBagConstraints11.fill = GridBagConstraints.BOTH;
			gridBagConstraints11.weightx = 1.0D;
			gridBagConstraints11.weighty = 1.0D;
			gridBagConstraints11.insets = new Insets(4, 4, 4, 4);
			getUILabeledTitlePanelPatterMatching().add(getUILabeledComponentListMasType(), gridBagConstraints11);
		} catch ( Throwable exc ) {
			handleException( exc );
		}
	}
	return ivjUILabeledTitlePanelPatterMatching;
}
/**
 * Return the UILabeledTitledPanelRules property value.
 * @return UILabeledTitledPanel
 */
private UILabeledTitlePanel getUILabeledTitlePanelRules() {
	// Row 0 holds priority, Enabled and Exclusive in columns 0 to 2, followed by a spacer; row 1
	// holds the folder name.
	if ( ivjUILabeledTitlePanelRules == null ) {
		try {
			ivjUILabeledTitlePanelRules = new UILabeledTitlePanel();
			ivjUILabeledTitlePanelRules.setName( "UILabeledTitlePanelRules" );
			ivjUILabeledTitlePanelRules.setTitle( "I18N:UICICSPlexAggregationDialog_RulesTitle=Rules" );
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.gridx = 0;
			gridBagConstraints1.gridy = 0;
			gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints1.insets = new Insets(4, 4, 4, 4);
			getUILabeledTitlePanelRules().add(getUILabeledSpinButtonPriority(), gridBagConstraints1);
			
			GridBagConstraints gridBagConstraints122 = new GridBagConstraints();
			gridBagConstraints122.gridx = 1;
			gridBagConstraints122.gridy = 0;
			gridBagConstraints122.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints122.insets = new Insets(4, 4, 4, 4);
			getUILabeledTitlePanelRules().add(getUICheckBoxEnabled(), gridBagConstraints122);
			GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
			gridBagConstraints12.gridx = 2;
			gridBagConstraints12.gridy = 0;
			gridBagConstraints12.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints12.insets = new Insets(4, 4, 4, 4);
			getUILabeledTitlePanelRules().add(getUICheckBoxExclusive(), gridBagConstraints12);
			GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
			gridBagConstraints11.gridx = 0;
			gridBagConstraints11.gridy = 1;
			// Spans all five columns used in row 0, so the folder field is as wide as that whole
			// row.
			gridBagConstraints11.gridwidth = 5;
			gridBagConstraints11.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints11.weightx = 1.0D;
			gridBagConstraints11.insets = new Insets(4, 4, 4, 4);
			getUILabeledTitlePanelRules().add(getUILabeledRestrictedTextFieldFolderName(), gridBagConstraints11);
			
			GridBagConstraints gridBagConstraints112 = new GridBagConstraints();
			gridBagConstraints112.gridx = 3;
			gridBagConstraints112.gridy = 0;
			gridBagConstraints112.gridwidth = 2;
			gridBagConstraints112.fill = GridBagConstraints.HORIZONTAL;
			// This weight is far larger than any other in row 0, so the spacer takes the spare
			// width and the priority spinner and check boxes stay packed to the left.
			gridBagConstraints112.weightx = 10D;
			gridBagConstraints112.insets = new Insets(4, 4, 4, 4);
			getUILabeledTitlePanelRules().add(getUIGuiGridSpacer1(), gridBagConstraints112);
			
		} catch ( Throwable exc ) {
			handleException( exc );
		}
	}
	return ivjUILabeledTitlePanelRules;
}
/**
 * Prints an uncaught exception to stdout.
 */
private void handleException( Throwable exception ) {
	// Only prints to standard output and returns. Construction continues with whatever widgets
	// were built, and nothing is shown to the user.
	System.out.println( "--------- UNCAUGHT EXCEPTION ---------" );
	exception.printStackTrace( System.out );
}
/**
 * Builds the panel layout and loads the data.
 */
private void initialize() {
	try {
		setName( "UICICSPlexAggregationDialog" );
		setLayout( new BorderLayout() );
		// main reads this size back to size its test frame.
		setSize( 569, 625 );
		add( getUILabeledTitledPanelProperties(), "Center" );
		add( getUIButtonPanel(), "South" );
	} catch ( Throwable exc ) {
		handleException( exc );
	}
	// Runs outside the try block, so exceptions from loading the enumeration or reading attributes
	// propagate to whoever called the constructor.
	initData();
}

@Override
public boolean isSelfScrolling() {

	//TODO: verificare il ritorno...
	return false;
}

@Override
public void notifyClosed() {
}

@Override
public void notifyClosing() throws PsCloseVetoException {
		}
/**
 * @param newFrameManager com.syrerio.tbsm.ui.wam.IPsFrameServices
 */
private void setFrameManager(com.syrerio.tbsm.ui.wam.IPsFrameServices newFrameManager) {
	frameManager_ = newFrameManager;
}
/**
 * @param newResource com.syrerio.tbsm.common.TMResource
 */
private void setResource(com.syrerio.tbsm.common.TMResource newResource) {
	resource_ = newResource;
}

/**
 * Leaves resource, frame manager and selected resource null. The panel is built in create mode,
 * and adjustValues does nothing.
 */
public UICICSPlexAggregationDialog() {
		initialize();
	}
/**
 * Copies the selected rule's stored attributes into the widgets and preselects its types in the
 * list. It needs obtainMASTypes to have run first, because it reads both the enumeration and the
 * list model.
 */
private void adjustValues() {
	// Solo in modalità modifica c'è un selected resource
	if(getSelectedResource() != null) {
		String ruleName = getSelectedResource().getAttributes().getName();
		// Each attribute is read with toString, so every one of these attribute values must be
		// present on the selected resource.
		String description = getSelectedResource().getAttributes().getValue("_Desc").toString();
		// The priority and type mask are stored values whose text must parse as an int, for
		// example "5".
		int priority = (new Integer(getSelectedResource().getAttributes().getValue("_Priority").toString())).intValue();
		int types = (new Integer(getSelectedResource().getAttributes().getValue("_TypeMask").toString())).intValue();
		String folderName = getSelectedResource().getAttributes().getValue("_FolderName").toString();
		String regionName = getSelectedResource().getAttributes().getValue("_RegionNamePattern").toString();
		String descPattern = getSelectedResource().getAttributes().getValue("_DescPattern").toString();
		String sysNamePattern = getSelectedResource().getAttributes().getValue("_SystemNamePattern").toString();
		
		/*
		 * Impostiamo i dati
		 */
		getUILabeledRestrictedTextFieldName().setText(ruleName);
		getUILabeledRestrictedTextFieldDescription().setText(description);
		getUILabeledSpinButtonPriority().getSpinButton().setValue(priority);
		getUILabeledRestrictedTextFieldFolderName().setText(folderName);
		
		getUILabeledRestrictedTextFieldRegionNamePattern().setText(regionName);
		getUILabeledRestrictedTextFieldDescriptionPattern().setText(descPattern);
		getUILabeledRestrictedTextFieldSystemNamePattern().setText(sysNamePattern);
		
		// Check boxes are only ever ticked here, so a false attribute leaves them in whatever
		// state they were created with.
		if(getSelectedResource().getAttributes().isEnabled()) {
			getUICheckBoxEnabled().setSelected(true);
		}
		if(getSelectedResource().getAttributes().isExclusive()) {
			getUICheckBoxExclusive().setSelected(true);
		}
		
		/* Vediamo di impostare la lista */
		Iterator it = getMasTypeEnum().getValues().iterator();
		int index = 0;
		int maxIndices = 0;
		
		java.util.ArrayList list = new java.util.ArrayList();
		int typeMask = 0;
		
		// Collects the label of every enumeration value whose bits are all set in the saved mask.
		// For example, with types = 5, value 1 (1&5=1) and value 4 (4&5=4) are kept, but value 2
		// (2&5=0) is not. A value of 0 would always be kept.
		while(it.hasNext()) {
			typeMask = (new Integer(it.next().toString())).intValue();
			// Il tipo fa parte della maschera salvata se tutti i suoi bit sono impostati
			if ((typeMask & types) == typeMask ) {
				list.add(getMasTypeEnum().getLabel(typeMask));
			}
		}
		list.trimToSize();
		// Sized by the number of matching labels; it receives the list positions of those labels.
		int[] lista = new int[list.size()];;
		index = 0;
		// Turns labels into indices by scanning the list model in display order, because
		// setSelectedIndices takes positions, not values.
		for (int i = 0; i < getJListMasType().getModel().getSize(); i++) {
			if (list.contains(getJListMasType().getModel().getElementAt(i))) {
				lista[index] = i;
				index++;
			}
		}
		
		getJListMasType().setSelectedIndices(lista);
		// Il listener della lista non è ancora registrato: impostiamo il typeMask
		setTypeMask(types);
	}
	
}
/**
 * Inserts a new rule under the parent resource held in resource_. Check boxes become Integer 1 or
 * 0, and the type mask comes from typeMask_ as the list listener left it.
 */
public void createTask() {
	/* 
	 * Inserimento di una nuova aggregazione
	 */
	Integer enabled = new Integer(0);
	Integer exclusive = new Integer(0);
	
	Object parent = null;
	Object customCIAR = null;
	
	Integer typeMask = new Integer(getTypeMask());
	String parentName = getResource().getName();
	Integer parentId = new Integer(getResource().getId());
	String parentCid = getResource().getCid();
	
	Object ciarType = null;
	Object ciarName_out = null;
	Object ciarId_out = null;
	Object ciarCid_out = null;
	Object ciarParentId = null;
	Object ciarParentCid = null;
	
	String ruleName = getUILabeledRestrictedTextFieldName().getText();
	String description = getUILabeledRestrictedTextFieldDescription().getText();
	String folderName = getUILabeledRestrictedTextFieldFolderName().getText();
	String regionName = getUILabeledRestrictedTextFieldRegionNamePattern().getText();
	String descPattern = getUILabeledRestrictedTextFieldDescriptionPattern().getText();
	String sysNamePattern = getUILabeledRestrictedTextFieldSystemNamePattern().getText();
	
	// A spinner value whose text is not an integer throws NumberFormatException here. That
	// exception is not caught below.
	Integer priority = new Integer(getUILabeledSpinButtonPriority().getSpinButton().getValue().toString());
	
	if (getUICheckBoxEnabled().isSelected()) {
		enabled = new Integer(1);
	}
	if (getUICheckBoxExclusive().isSelected()) {
		exclusive = new Integer(1);
	}
	
	// The array order must match the thirteen placeholders of the procedure call: name, parent
	// cid, parent id, description, description pattern, enabled, exclusive, folder, a null type,
	// priority, region pattern, system pattern, type mask.
	try {
		// Composizione dei parametri...
		TMParameterValue[] procedureParms = {
			TMParameterValue.createInput(ruleName),
			TMParameterValue.createInput(parentCid),
			TMParameterValue.createInput(parentId),
			// TODO controllare la description se ci va la def o cos'altro... va passata dalla textarea?? oppure da properties ricavata da instanziamento?
			TMParameterValue.createInput(description),
			
			TMParameterValue.createInput(descPattern),
			
			TMParameterValue.createInput(enabled),
			TMParameterValue.createInput(exclusive),
			
			TMParameterValue.createInput(folderName),
			
			TMParameterValue.createInput(ciarType),
			TMParameterValue.createInput(priority),
			
			TMParameterValue.createInput(regionName),
			TMParameterValue.createInput(sysNamePattern),
			
			TMParameterValue.createInput(typeMask)
					
			};
		//Esecuzione...
		TMServices.getServices().getDBAccess().invokeProcedure("{call asisp_createCIAR(?,?,?,?,?,?,?,?,?,?,?,?,?)}", procedureParms);

	}
	catch (RemoteException re) {
		// Remote and TM failures are passed to the default handler and the method returns
		// normally, so the OK listener still closes the panel afterwards.
		TMExceptionHandler.getDefaultHandler().handleException(re, "Remote Exception for CICSPlex aggregation: ");
	}
	catch (TMException te) {
		TMExceptionHandler.getDefaultHandler().handleException(te, "TMException for CICSPlex aggregation: ");
	}
}
/**
 * Updates the selected rule in place. Every attribute except the name is written persistently one
 * at a time, and the name then goes through a direct update query keyed by the rule's id.
 */
public void editTask() {
	/* 
	 * Modifica dell'aggregazione selezionata
	 */
	Integer enabled = new Integer(0);
	Integer exclusive = new Integer(0);
	
	Object parent = null;
	Object customCIAR = null;
	
	Integer typeMask = new Integer(getTypeMask());
	String parentName = getResource().getName();
	Integer parentId = new Integer(getSelectedResource().getId());
	String parentCid = getSelectedResource().getCid();
	
	Object ciarType = null;
	Object ciarName_out = null;
	Object ciarId_out = null;
	Object ciarCid_out = null;
	Object ciarParentId = null;
	Object ciarParentCid = null;
	
	String ruleName = getUILabeledRestrictedTextFieldName().getText();
	String description = getUILabeledRestrictedTextFieldDescription().getText();
	String folderName = getUILabeledRestrictedTextFieldFolderName().getText();
	String regionName = getUILabeledRestrictedTextFieldRegionNamePattern().getText();
	String descPattern = getUILabeledRestrictedTextFieldDescriptionPattern().getText();
	String sysNamePattern = getUILabeledRestrictedTextFieldSystemNamePattern().getText();
	
	Integer priority = new Integer(getUILabeledSpinButtonPriority().getSpinButton().getValue().toString());
	
	if (getUICheckBoxEnabled().isSelected()) {
		enabled = new Integer(1);
	}
	if (getUICheckBoxExclusive().isSelected()) {
		exclusive = new Integer(1);
	}
	
	try {
		
		// Each write is a separate call. If one fails, the writes before it stay stored, and the
		// remaining writes and the name update are skipped.
		getSelectedResource().getAttributes().setValuePersistent("_Desc", description);
		getSelectedResource().getAttributes().setValuePersistent("_Priority", priority);
		getSelectedResource().getAttributes().setValuePersistent("_Enabled", enabled);
		getSelectedResource().getAttributes().setValuePersistent("_Exclusive", exclusive);
		getSelectedResource().getAttributes().setValuePersistent("_FolderName", folderName);
		getSelectedResource().getAttributes().setValuePersistent("_RegionNamePattern", regionName);
		getSelectedResource().getAttributes().setValuePersistent("_DescPattern", descPattern);
		getSelectedResource().getAttributes().setValuePersistent("_SystemNamePattern", sysNamePattern);
		getSelectedResource().getAttributes().setValuePersistent("_TypeMask", typeMask);
		// Gli apici nel nome vengono raddoppiati per il letterale SQL
		String escapedName = (ruleName == null) ? null : ruleName.replace("'", "''");
		// For example, the name O'Brien becomes N'O''Brien' in the statement. The id is appended
		// as a plain number.
		String sql = "update " + "CICSPlexAggrRule_V set name=N'" + escapedName+"'" + " where id=" + getSelectedResource().getId();
		TMServices.getServices().getDBAccess().invokeQuery(sql);
		

	}
	catch (RemoteException re) {
		TMExceptionHandler.getDefaultHandler().handleException(re, "Remote Exception for CICSPlex aggregation: ");
	}
	catch (TMException te) {
		TMExceptionHandler.getDefaultHandler().handleException(te, "TMException for CICSPlex aggregation: ");
	}
}

/**
 * Raw JList whose data is replaced by obtainMASTypes. Its selection drives typeMask_ through the
 * listener added in initData.
 */
private javax.swing.JList getJListMasType() {
	if (ivjJListMasType == null) {
		try {
			ivjJListMasType = new JList<>();
			ivjJListMasType.setName("JListMasType");
			ivjJListMasType.setBorder(new com.syrerio.pfdk.uil.util.UilRequiredContinuedBorder());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJListMasType;
}
/**
 * @return com.syrerio.tbsm.common.TMEnumeration
 */
private com.syrerio.tbsm.common.TMEnumeration getMasTypeEnum() {
	return masTypeEnum_;
}
/**
 * @return com.syrerio.tbsm.common.TMResource
 */
public TMResource getSelectedResource() {
	return selectedResource_;
}
/**
 * @return int
 */
private int getTypeMask() {
	return typeMask_;
}
/**
 * Wraps the type list with its label, placing the list in the Center area.
 */
private UILabeledComponent getUILabeledComponentListMasType() {
	if (ivjUILabeledComponentListMasType == null) {
		try {
			ivjUILabeledComponentListMasType = new UILabeledComponent();
			ivjUILabeledComponentListMasType.setName("UILabeledComponentListMasType");
			ivjUILabeledComponentListMasType.setLabelText("I18N:UICICSPlexAggregationDialog_MASType=MAS Type");
			getUILabeledComponentListMasType().add(this.getJListMasType(), "Center");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUILabeledComponentListMasType;
}
/**
 * The order matters. The list must be filled before adjustValues selects entries in it, and the
 * selection listener is added last, so the programmatic selection in adjustValues does not fire
 * it.
 */
public void initData() {
	// Popolare lista con le aggregazioni
	obtainMASTypes();
	adjustValues();
	// Runs the save for the current mode and then always asks the frame manager to close the
	// panel, even if the save only reported an error.
	getUIButtonOk().addActionListener(new java.awt.event.ActionListener() {
		@Override
		public void actionPerformed(java.awt.event.ActionEvent e) {
			
			if(UICICSPlexAggregationDialog.this.isEditMode() == true) {
				UICICSPlexAggregationDialog.this.editTask();
			} else {
			// Creare nuovo resource ...
				UICICSPlexAggregationDialog.this.createTask();
			
			}
			
			getFrameManager().uiCloseRequestedByUser(UICICSPlexAggregationDialog.this );
		}
	});
	// Same save as OK, but the panel stays open. In create mode each press calls createTask again.
	getUIButtonApply().addActionListener(new java.awt.event.ActionListener() {
		@Override
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if(UICICSPlexAggregationDialog.this.isEditMode() == true) {
				UICICSPlexAggregationDialog.this.editTask();
			} else {
			// Creare nuovo resource ...
				UICICSPlexAggregationDialog.this.createTask();
			}
		}
	});
	getUIButtonCancel().addActionListener(new java.awt.event.ActionListener() {
		@Override
		public void actionPerformed(java.awt.event.ActionEvent e) {
			getFrameManager().uiCloseRequestedByUser(UICICSPlexAggregationDialog.this );
		}
	});
	
	// Rebuilds the whole mask from all selected labels on every change. For example, selecting
	// labels whose values are 1 and 4 gives 1|4 = 5.
	getJListMasType().addListSelectionListener(new javax.swing.event.ListSelectionListener() {
		@Override
		public void valueChanged(javax.swing.event.ListSelectionEvent e) {
			Object[] valoreMask;
			int index = 0;
			
			valoreMask = getJListMasType().getSelectedValues();
			int typeMask = 0;
			for (int i = 0; i < valoreMask.length; i++) {
				// The label is the only link back to a value, so the enumeration's labels must be
				// unique for the mask to be rebuilt correctly.
				typeMask = typeMask | getMasTypeEnum().getValueWithLabel(valoreMask[i].toString());
			}
			UICICSPlexAggregationDialog.this.setTypeMask(typeMask);
			
		}
	});
}
/**
 * @return boolean
 */
private boolean isEditMode() {
	return editMode_;
}

/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		// parent frame
		javax.swing.JFrame frame = new javax.swing.JFrame();
		// add this class to the frame
		UICICSPlexAggregationDialog aCICSPlexAggregationDialog = new UICICSPlexAggregationDialog(null, null);
		frame.setContentPane(aCICSPlexAggregationDialog); 
		frame.setSize(aCICSPlexAggregationDialog.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			@Override
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			}
		});
		// show the frame	
		frame.show();
		// Grows the frame by its border insets so that the content area matches the panel's own
		// size.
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
 * Loads the MAS type enumeration and fills the list with its labels.
 */
private void obtainMASTypes() {
	
	// Loads a fixed enumeration by id. Its labels fill the list, and its values make up the type
	// mask bits.
	setMasTypeEnum( com.syrerio.tbsm.common.TMEnumeration.getEnumeration(454));
	Object[] array = getMasTypeEnum().getLabels().toArray();
	
	// The list shows labels only; numeric values are looked up again through the enumeration
	// whenever they are needed.
	getJListMasType().setListData(array);
}
/**
 * @param newEditMode boolean
 */
private void setEditMode(boolean newEditMode) {
	editMode_ = newEditMode;
}
/**
 * @param newMasTypeEnum com.syrerio.tbsm.common.TMEnumeration
 */
private void setMasTypeEnum(com.syrerio.tbsm.common.TMEnumeration newMasTypeEnum) {
	masTypeEnum_ = newMasTypeEnum;
}
/**
 * @param newSelectedResource com.syrerio.tbsm.common.TMResource
 */
public void setSelectedResource(com.syrerio.tbsm.common.TMResource newSelectedResource) {
	// Calling this after construction neither refills the fields nor switches on edit mode; both
	// are fixed when the constructor runs.
	selectedResource_ = newSelectedResource;
}
/**
 * @param newTypeMask int
 */
private void setTypeMask(int newTypeMask) {
	typeMask_ = newTypeMask;
}

    /**
     * The identifier of this context is its class name.
     */
    public String getIdentifier()
    {
        // The same class name is used in the help anchor.
        return CLASS_NAME;
    }
}
