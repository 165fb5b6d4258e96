/*
 * Builds a notebook preferences page with two columns of check boxes, one headed "Administrator
 * Tooltips" and one "Operator Tooltips", each controlling a field shown in tooltips, and loads and
 * stores those choices through two dialog objects. The constructors call initialize, which adds
 * one outer panel, and that one call builds every panel and check box through lazy getters that
 * cache each widget in an ivj field. initData must run before saveData: it creates the two dialog
 * objects and, for administrators only, copies every stored flag into an old* field and into the
 * matching box. isDataChanged compares each box with that snapshot, and saveData writes every box
 * back into the dialogs and asks both to save. For a user who is not an administrator the boxes
 * are shown, but nothing is loaded, compared or saved.
 */
package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.TMCredentials;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.util.UICheckBox;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;
import com.syrerio.tbsm.ui.util.UILabel;
import com.syrerio.tbsm.ui.util.UILabeledDisplayField;
import com.syrerio.tbsm.ui.util.UILabeledTitlePanel;
import com.syrerio.tbsm.ui.view.UIToolTipPreferencesAdminDialog;
import com.syrerio.tbsm.ui.view.UIToolTipPreferencesOperDialog;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * A page of a UINotebook. The second constructor passes the notebook and the page's name, image,
 * tooltip, long name and help tag to the superclass, and saveData runs the superclass's saveData
 * before doing its own work.
 */
public class UINotebookPagePreferencesToolTips
extends UINotebookPagePreferences
implements MessageConstants {

    private static final String COPYRIGHT =
		"\n\nLicensed Materials - Property of Example Corp.\n5724-C51\n(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    // Classname used for exceptionhandling and tracing
    private static final String CLASS_NAME =
	UINotebookPagePreferencesToolTips.class.getName();

  /**
   * Outer wrapper panel that initialize adds to the page. It holds only ivjJPanelTooltips, and it
   * is built on the first call of its getter.
   */
  private javax.swing.JPanel ivjJPanelPreferencesToolTips = null;
  /**
   * Administrator-column check boxes. Each one stays null until its getter first runs, and after
   * that the same instance is returned. That lets initData, isDataChanged and saveData reach them
   * in any order without building duplicates.
   */
  private com.syrerio.tbsm.ui.util.UICheckBox ivjUICheckBoxAdminAlertState = null;
  private com.syrerio.tbsm.ui.util.UICheckBox ivjUICheckBoxAdminChangeRecords = null;
  private com.syrerio.tbsm.ui.util.UICheckBox ivjUICheckBoxAdminCidId = null;
  private com.syrerio.tbsm.ui.util.UICheckBox ivjUICheckBoxAdminCurrentState = null;
  private com.syrerio.tbsm.ui.util.UICheckBox ivjUICheckBoxAdminDescription = null;
  private com.syrerio.tbsm.ui.util.UICheckBox ivjUICheckBoxAdminName = null;
  private com.syrerio.tbsm.ui.util.UICheckBox ivjUICheckBoxAdminOwnership = null;
  private com.syrerio.tbsm.ui.util.UICheckBox ivjUICheckBoxAdminProblemTicket = null;
  private com.syrerio.tbsm.ui.util.UICheckBox ivjUICheckBoxAdminScheduledState = null;
  /**
   * Operator-column check boxes, built lazily in the same way as the administrator ones. Each is
   * paired by name with an oldO* snapshot field and with a setter on tOperDialog_.
   */
  private com.syrerio.tbsm.ui.util.UICheckBox ivjUICheckBoxOperAlertState = null;
  private com.syrerio.tbsm.ui.util.UICheckBox ivjUICheckBoxOperChangeRecords = null;
  private com.syrerio.tbsm.ui.util.UICheckBox ivjUICheckBoxOperCidId = null;
  private com.syrerio.tbsm.ui.util.UICheckBox ivjUICheckBoxOperCurrentState = null;
  private com.syrerio.tbsm.ui.util.UICheckBox ivjUICheckBoxOperDescription = null;
  private com.syrerio.tbsm.ui.util.UICheckBox ivjUICheckBoxOperName = null;
  private com.syrerio.tbsm.ui.util.UICheckBox ivjUICheckBoxOperOwnership = null;
  private com.syrerio.tbsm.ui.util.UICheckBox ivjUICheckBoxOperProblemTicket = null;
  private com.syrerio.tbsm.ui.util.UICheckBox ivjUICheckBoxOperScheduledState = null;
  /**
   * Explanatory heading placed across the top row of ivjJPanelTooltips, above both columns and the
   * spacer.
   */
  private UILabeledDisplayField ivjUILabeledDisplayFieldTooltipFollowing = null;
  /**
   * The two titled column panels that hold the check boxes. Each gets sixteen boxes stacked in
   * rows 0 to 15.
   */
  private UILabeledTitlePanel ivjUILabeledTitlePanelAdminTooltips = null;
  private UILabeledTitlePanel ivjUILabeledTitlePanelOperTooltips = null;
  /**
   * More check boxes for both columns. They use the same lazy getter pattern and take part in
   * load, compare and save just like the boxes declared above.
   */
  private UICheckBox ivjUICheckBoxAdminConnections = null;
  private UICheckBox ivjUICheckBoxAdminLinkedCidId = null;
  private UICheckBox ivjUICheckBoxAdminLinks = null;
  private UICheckBox ivjUICheckBoxAdminMoreDetail = null;
  private UICheckBox ivjUICheckBoxOperConnections = null;
  private UICheckBox ivjUICheckBoxOperLinkedCidId = null;
  private UICheckBox ivjUICheckBoxOperLinks = null;
  private UICheckBox ivjUICheckBoxOperMoreDetail = null;
  private UICheckBox ivjUICheckBoxOperAutomation = null;
  private UICheckBox ivjUICheckBoxAdminAutomation = null;

  /**
   * Administrator snapshot, written only by initData. isDataChanged treats each field as the
   * baseline for its box. The fields keep their false defaults if the user is not an administrator
   * or initData has not run. saveData does not refresh them, so after a save the comparison is
   * still made against the values loaded by initData.
   */
  private boolean oldAName_ = false;
  private boolean oldAResourceType_ = false;
  private boolean oldADescription_ = false;
  private boolean oldAOwner_ = false;
  private boolean oldAChangeRecords_ = false;
  private boolean oldAHasProblemRecords_ = false;
  private boolean oldAAutomation_ = false;
  private boolean oldAAlertState_ = false;
  private boolean oldACurrentState_ = false;
  private boolean oldAScheduledState_ = false;
  private boolean oldACIDandID_ = false;
  private boolean oldALinkedCIDandID_ = false;
  private boolean oldAConnections_ = false;
  private boolean oldALinks_ = false;
  private boolean oldAMoreDetail_ = false;
  private boolean oldAInMaintenance_ = false;
   
  /**
   * Operator snapshot, filled from tOperDialog_ in initData. It follows the same rules as the
   * administrator fields: written in one place, false until loaded, and not updated by saveData.
   */
  private boolean oldOName_ = false;
  private boolean oldOResourceType_ = false;
  private boolean oldODescription_ = false;
  private boolean oldOOwner_ = false;
  private boolean oldOChangeRecords_ = false;
  private boolean oldOHasProblemRecords_ = false;
  private boolean oldOAutomation_ = false;
  private boolean oldOAlertState_ = false;
  private boolean oldOCurrentState_ = false;
  private boolean oldOScheduledState_ = false;
  private boolean oldOCIDandID_ = false;
  private boolean oldOLinkedCIDandID_ = false;
  private boolean oldOConnections_ = false;
  private boolean oldOLinks_ = false;
  private boolean oldOMoreDetail_ = false;
  private boolean oldOInMaintenance_ = false;
  
   //Admin tooltop dialog information
  private UIToolTipPreferencesAdminDialog tAdminDialog_ = null;
  /**
   * Operator counterpart of tAdminDialog_, with the same lifetime. saveData writes every operator
   * box into it and then calls its savePreferences after the administrator dialog's.
   */
  private UIToolTipPreferencesOperDialog tOperDialog_ = null;
  /**
   * Resource type boxes. These sit in row 0, the top row of their column, even though their fields
   * are declared later than most.
   */
  private com.syrerio.tbsm.ui.util.UICheckBox ivjUICheckBoxAdminResourceType = null;
  private com.syrerio.tbsm.ui.util.UICheckBox ivjUICheckBoxOperResourceType = null;
  /**
   * Footnote under both columns whose leading asterisk matches the asterisk on four box labels in
   * each column.
   */
  private com.syrerio.tbsm.ui.util.UILabel ivjUILabel1 = null;
  /**
   * Inner grid that arranges the heading, the two column panels, the spacer and the footnote.
   */
  private JPanel ivjJPanelTooltips = null;
  /**
   * Filler in column 2 of the inner grid. It takes up leftover space so the two columns keep their
   * preferred size.
   */
  private UIGuiGridSpacer ivjUIGuiGridSpacer1 = null;
  /**
   * In maintenance boxes. These sit in row 15, the bottom row of each column.
   */
  private UICheckBox ivjUICheckBoxAdminInMaintenance = null;
  private UICheckBox ivjUICheckBoxOperInMaintenance = null;

/**
 * Builds the full layout with no owning notebook; main uses this constructor for its preview.
 * Neither constructor calls initData, so every box starts unchecked until initData runs.
 */
public UINotebookPagePreferencesToolTips() {
  super();
  initialize();
}
/**
 * UINotebookPagePreferencesToolTips constructor.
 * @param nlsNotebook the owning notebook
 * @param name java.lang.String
 * @param image java.lang.String
 * @param tooltip java.lang.String
 * @param longName java.lang.String
 * @param helpTag java.lang.String
 */
public UINotebookPagePreferencesToolTips(UINotebook nlsNotebook,
    String name,
    String image,
    String tooltip,
    String longName,
    String helpTag) 
{
    // The superclass is set up with the notebook details before initialize adds components to this
    // page.
    super(nlsNotebook, name, image, tooltip, longName, helpTag);
    initialize();
}
private static void getBuilderData() {
}
/**
 * Lazily builds the outer panel. It has a GridBagLayout with the inner tooltips panel at cell
 * (0,0), filling both ways, anchored north-west, with weightx 1 and 4-pixel insets on every side.
 * Later calls return the cached instance.
 */
private javax.swing.JPanel getJPanelPreferencesToolTips() {
	if(ivjJPanelPreferencesToolTips == null) {
		try {
			ivjJPanelPreferencesToolTips = new javax.swing.JPanel();
			ivjJPanelPreferencesToolTips.setName("JPanelPreferencesToolTips");
			ivjJPanelPreferencesToolTips.setLayout(new GridBagLayout());
			// weighty is left at its default of 0 here. Any extra height inside this panel is
			// therefore not handed to the inner panel's cell, and the page's own constraints in
			// initialize decide the vertical placement.
			GridBagConstraints ivjLocalConstraints_0 = new GridBagConstraints();
			ivjLocalConstraints_0.gridx = 0;
			ivjLocalConstraints_0.gridy = 0;
			ivjLocalConstraints_0.fill = GridBagConstraints.BOTH;
			ivjLocalConstraints_0.anchor = GridBagConstraints.NORTHWEST;
			ivjLocalConstraints_0.weightx = 1.0;
			ivjLocalConstraints_0.insets = new Insets(4, 4, 4, 4);
			// The field was assigned above, so this call to the getter returns the cached panel at
			// once rather than building it again. If the assignment were moved below this line,
			// the getter would call itself without end.
			getJPanelPreferencesToolTips().add(getJPanelTooltips(), ivjLocalConstraints_0);
		} catch(Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanelPreferencesToolTips;
}
/**
 * Lazily builds the inner grid. Row 0 holds the heading across columns 0 to 2. Row 1 holds the
 * administrator panel in column 0, the operator panel in column 1 and the spacer in column 2. Row
 * 2 holds the footnote across columns 0 and 1. Because the panel calls its own getter while
 * building, the field must be set before the first add.
 */
private JPanel getJPanelTooltips() {
	if (ivjJPanelTooltips == null) {
		try {
			ivjJPanelTooltips = new javax.swing.JPanel();
			ivjJPanelTooltips.setName("JPanelTooltips");
			ivjJPanelTooltips.setLayout(new java.awt.GridBagLayout());
			java.awt.GridBagConstraints constraintsUILabeledTitlePanelAdminTooltips = new java.awt.GridBagConstraints();
			constraintsUILabeledTitlePanelAdminTooltips.gridx = 0; constraintsUILabeledTitlePanelAdminTooltips.gridy = 1;
			constraintsUILabeledTitlePanelAdminTooltips.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsUILabeledTitlePanelAdminTooltips.insets = new java.awt.Insets(4, 4, 4, 4);
			// The administrator column sits at (0,1). It fills its cell horizontally but has no
			// weight, so it keeps its preferred width, and extra width goes to the spacer instead.
			getJPanelTooltips().add(getUILabeledTitlePanelAdminTooltips(), constraintsUILabeledTitlePanelAdminTooltips);

			java.awt.GridBagConstraints constraintsUILabeledTitlePanelOperTooltips = new java.awt.GridBagConstraints();
			constraintsUILabeledTitlePanelOperTooltips.gridx = 1; constraintsUILabeledTitlePanelOperTooltips.gridy = 1;
			constraintsUILabeledTitlePanelOperTooltips.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsUILabeledTitlePanelOperTooltips.insets = new java.awt.Insets(4, 4, 4, 4);
			// The operator column sits at (1,1), with the same constraints as the administrator
			// column, so the two stand side by side.
			getJPanelTooltips().add(getUILabeledTitlePanelOperTooltips(), constraintsUILabeledTitlePanelOperTooltips);

			java.awt.GridBagConstraints constraintsUILabel1 = new java.awt.GridBagConstraints();
			constraintsUILabel1.gridx = 0; constraintsUILabel1.gridy = 2;
			constraintsUILabel1.gridwidth = 2;
			constraintsUILabel1.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsUILabel1.insets = new java.awt.Insets(4, 4, 4, 4);
			// gridwidth 2 places the footnote under both check box columns but not under the
			// spacer column.
			getJPanelTooltips().add(getUILabel1(), constraintsUILabel1);

			java.awt.GridBagConstraints constraintsUIGuiGridSpacer1 = new java.awt.GridBagConstraints();
			constraintsUIGuiGridSpacer1.gridx = 2; constraintsUIGuiGridSpacer1.gridy = 1;
			constraintsUIGuiGridSpacer1.fill = java.awt.GridBagConstraints.BOTH;
			constraintsUIGuiGridSpacer1.weightx = 1.0;
			constraintsUIGuiGridSpacer1.weighty = 1.0;
			constraintsUIGuiGridSpacer1.insets = new java.awt.Insets(4, 4, 4, 4);
			// The spacer is the only cell in this grid with weighty 1, and it also has weightx 1,
			// so it takes all spare height and shares spare width with the heading. When the page
			// is larger than its content, the two columns stay packed at their preferred size
			// toward the left.
			getJPanelTooltips().add(getUIGuiGridSpacer1(), constraintsUIGuiGridSpacer1);

			java.awt.GridBagConstraints constraintsUILabeledDisplayFieldTooltipFollowing = new java.awt.GridBagConstraints();
			constraintsUILabeledDisplayFieldTooltipFollowing.gridx = 0; constraintsUILabeledDisplayFieldTooltipFollowing.gridy = 0;
			constraintsUILabeledDisplayFieldTooltipFollowing.gridwidth = 3;
			constraintsUILabeledDisplayFieldTooltipFollowing.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsUILabeledDisplayFieldTooltipFollowing.weightx = 1.0;
			constraintsUILabeledDisplayFieldTooltipFollowing.insets = new java.awt.Insets(4, 4, 4, 4);
			// The heading spans all three columns in row 0. Its weightx of 1 lets it stretch
			// across the full width above the columns.
			getJPanelTooltips().add(getUILabeledDisplayFieldTooltipFollowing(), constraintsUILabeledDisplayFieldTooltipFollowing);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanelTooltips;
}
/**
 * Administrator alert state box, placed in row 7 of its column. initData sets it from
 * getAlertState into oldAAlertState_, and saveData writes it back through setAlertState.
 */
private com.syrerio.tbsm.ui.util.UICheckBox getUICheckBoxAdminAlertState() {
	if(ivjUICheckBoxAdminAlertState == null) {
		try {
			ivjUICheckBoxAdminAlertState = new com.syrerio.tbsm.ui.util.UICheckBox();
			ivjUICheckBoxAdminAlertState.setName("UICheckBoxAdminAlertState");
			ivjUICheckBoxAdminAlertState.setText("I18N:UINotebookPagePreferencesTooltips_Admin_AlertState=Alert state");
		} catch(Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUICheckBoxAdminAlertState;
}
/**
 * Administrator automation box, placed in row 6. It is loaded from getAutomation into
 * oldAAutomation_ and saved with setAutomation.
 */
private UICheckBox getUICheckBoxAdminAutomation() {
	if (ivjUICheckBoxAdminAutomation == null) {
		try {
			ivjUICheckBoxAdminAutomation = new com.syrerio.tbsm.ui.util.UICheckBox();
			ivjUICheckBoxAdminAutomation.setName("UICheckBoxAdminAutomation");
			ivjUICheckBoxAdminAutomation
					.setText("I18N:UINotebookPagePreferencesTooltips_Admin_Automation=Automation");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUICheckBoxAdminAutomation;
}
/**
 * Administrator change records box, placed in row 4. It is paired with oldAChangeRecords_ and with
 * the dialog's getChangeRecords and setChangeRecords.
 */
private com.syrerio.tbsm.ui.util.UICheckBox getUICheckBoxAdminChangeRecords() {
	if(ivjUICheckBoxAdminChangeRecords == null) {
		try {
			ivjUICheckBoxAdminChangeRecords = new com.syrerio.tbsm.ui.util.UICheckBox();
			ivjUICheckBoxAdminChangeRecords.setName("UICheckBoxAdminChangeRecords");
			ivjUICheckBoxAdminChangeRecords.setText("I18N:UINotebookPagePreferencesTooltips_Admin_ChangeRecords=Change records");
		} catch(Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUICheckBoxAdminChangeRecords;
}
/**
 * Administrator CID and ID box, placed in row 10. It is loaded through getCidId into oldACIDandID_
 * and saved through setCidId.
 */
private com.syrerio.tbsm.ui.util.UICheckBox getUICheckBoxAdminCidId() {
	if(ivjUICheckBoxAdminCidId == null) {
		try {
			ivjUICheckBoxAdminCidId = new com.syrerio.tbsm.ui.util.UICheckBox();
			ivjUICheckBoxAdminCidId.setName("UICheckBoxAdminCidId");
			ivjUICheckBoxAdminCidId.setText("I18N:UINotebookPagePreferencesTooltips_Admin_CidId=CID and ID");
		} catch(Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUICheckBoxAdminCidId;
}
/**
 * Administrator connections box, placed in row 12. It is paired with oldAConnections_ and with
 * getConnections and setConnections.
 */
private UICheckBox getUICheckBoxAdminConnections() {
	if (ivjUICheckBoxAdminConnections == null) {
		try {
			ivjUICheckBoxAdminConnections = new com.syrerio.tbsm.ui.util.UICheckBox();
			ivjUICheckBoxAdminConnections.setName("UICheckBoxAdminConnections");
			ivjUICheckBoxAdminConnections
					.setText("I18N:UINotebookPagePreferencesTooltips_Admin_Connections=Connections (topology)");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUICheckBoxAdminConnections;
}
/**
 * Administrator current state box, placed in row 8. Its label carries the asterisk that the
 * footnote explains. It is loaded into oldACurrentState_ and saved with setCurrentState.
 */
private com.syrerio.tbsm.ui.util.UICheckBox getUICheckBoxAdminCurrentState() {
	if(ivjUICheckBoxAdminCurrentState == null) {
		try {
			ivjUICheckBoxAdminCurrentState = new com.syrerio.tbsm.ui.util.UICheckBox();
			ivjUICheckBoxAdminCurrentState.setName("UICheckBoxAdminCurrentState");
			ivjUICheckBoxAdminCurrentState.setText("I18N:UINotebookPagePreferencesTooltips_Admin_CurrentState=Current state *");
		} catch(Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUICheckBoxAdminCurrentState;
}
/**
 * Administrator description box, placed in row 2 directly under the name box. It is paired with
 * oldADescription_ and with getDescription and setDescription.
 */
private com.syrerio.tbsm.ui.util.UICheckBox getUICheckBoxAdminDescription() {
	if(ivjUICheckBoxAdminDescription == null) {
		try {
			ivjUICheckBoxAdminDescription = new com.syrerio.tbsm.ui.util.UICheckBox();
			ivjUICheckBoxAdminDescription.setName("UICheckBoxAdminDescription");
			ivjUICheckBoxAdminDescription.setText("I18N:UINotebookPagePreferencesTooltips_Admin_Description=Description");
		} catch(Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUICheckBoxAdminDescription;
}
/**
 * Administrator in-maintenance box, placed in row 15, the last row of the column. It is loaded
 * through getInMaintenance into oldAInMaintenance_ and saved through setInMaintenance.
 */
private UICheckBox getUICheckBoxAdminInMaintenance() {
	if (ivjUICheckBoxAdminInMaintenance == null) {
		try {
			ivjUICheckBoxAdminInMaintenance = new com.syrerio.tbsm.ui.util.UICheckBox();
			ivjUICheckBoxAdminInMaintenance.setName("UICheckBoxAdminInMaintenance");
			ivjUICheckBoxAdminInMaintenance
					.setText("I18N:UINotebookPagePreferencesTooltips_Admin_InMaintenance=In maintenance");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUICheckBoxAdminInMaintenance;
}
/**
 * Administrator linked CID and ID box, placed in row 11. Its label is marked with an asterisk. It
 * is paired with oldALinkedCIDandID_ and with getLinkedCidId and setLinkedCidId.
 */
private UICheckBox getUICheckBoxAdminLinkedCidId() {
	if (ivjUICheckBoxAdminLinkedCidId == null) {
		try {
			ivjUICheckBoxAdminLinkedCidId = new com.syrerio.tbsm.ui.util.UICheckBox();
			ivjUICheckBoxAdminLinkedCidId.setName("UICheckBoxAdminLinkedCidId");
			ivjUICheckBoxAdminLinkedCidId
					.setText("I18N:UINotebookPagePreferencesTooltips_Admin_LinkedCidId=Linked CID and ID *");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUICheckBoxAdminLinkedCidId;
}
/**
 * Administrator links box, placed in row 13. It is paired with oldALinks_ and with getLinks and
 * setLinks.
 */
private UICheckBox getUICheckBoxAdminLinks() {
	if (ivjUICheckBoxAdminLinks == null) {
		try {
			ivjUICheckBoxAdminLinks = new com.syrerio.tbsm.ui.util.UICheckBox();
			ivjUICheckBoxAdminLinks.setName("UICheckBoxAdminLinks");
			ivjUICheckBoxAdminLinks
					.setText("I18N:UINotebookPagePreferencesTooltips_Admin_Links=Links (topology)");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUICheckBoxAdminLinks;
}
/**
 * Administrator more-detail box, placed in row 14. The dialog names this property MoreDetails,
 * through getMoreDetails and setMoreDetails, and its snapshot is oldAMoreDetail_.
 */
private UICheckBox getUICheckBoxAdminMoreDetail() {
	if (ivjUICheckBoxAdminMoreDetail == null) {
		try {
			ivjUICheckBoxAdminMoreDetail = new com.syrerio.tbsm.ui.util.UICheckBox();
			ivjUICheckBoxAdminMoreDetail.setName("UICheckBoxAdminMoreDetail");
			ivjUICheckBoxAdminMoreDetail
					.setText("I18N:UINotebookPagePreferencesTooltips_Admin_MoreDetail=More detail (topology)");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUICheckBoxAdminMoreDetail;
}
/**
 * Administrator name box, placed in row 1. It is loaded through the dialog's getName into
 * oldAName_ and saved through setName.
 */
private com.syrerio.tbsm.ui.util.UICheckBox getUICheckBoxAdminName() {
	if(ivjUICheckBoxAdminName == null) {
		try {
			ivjUICheckBoxAdminName = new com.syrerio.tbsm.ui.util.UICheckBox();
			ivjUICheckBoxAdminName.setName("UICheckBoxAdminName");
			ivjUICheckBoxAdminName.setText("I18N:UINotebookPagePreferencesTooltips_Admin_Name=Name");
		} catch(Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUICheckBoxAdminName;
}
/**
 * Administrator owner box, placed in row 3. Its label is marked with an asterisk. The dialog calls
 * this property Owners, through getOwners and setOwners, and its snapshot is oldAOwner_.
 */
private com.syrerio.tbsm.ui.util.UICheckBox getUICheckBoxAdminOwnership() {
	if(ivjUICheckBoxAdminOwnership == null) {
		try {
			ivjUICheckBoxAdminOwnership = new com.syrerio.tbsm.ui.util.UICheckBox();
			ivjUICheckBoxAdminOwnership.setName("UICheckBoxAdminOwnership");
			ivjUICheckBoxAdminOwnership.setText("I18N:UINotebookPagePreferencesTooltips_Admin_Ownership=Owner *");
		} catch(Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUICheckBoxAdminOwnership;
}
/**
 * Administrator problem note box, placed in row 5. It maps to the dialog's HasProblemRecords
 * property and to oldAHasProblemRecords_.
 */
private com.syrerio.tbsm.ui.util.UICheckBox getUICheckBoxAdminProblemTicket() {
	if(ivjUICheckBoxAdminProblemTicket == null) {
		try {
			ivjUICheckBoxAdminProblemTicket = new com.syrerio.tbsm.ui.util.UICheckBox();
			ivjUICheckBoxAdminProblemTicket.setName("UICheckBoxAdminProblemTicket");
			ivjUICheckBoxAdminProblemTicket.setText("I18N:UINotebookPagePreferencesTooltips_Admin_ProblemTicket=Has problem note");
		} catch(Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUICheckBoxAdminProblemTicket;
}
/**
 * Administrator resource type box, placed in row 0 at the top of the column. It is paired with
 * oldAResourceType_ and with getResourceType and setResourceType.
 */
private UICheckBox getUICheckBoxAdminResourceType() {
	if (ivjUICheckBoxAdminResourceType == null) {
		try {
			ivjUICheckBoxAdminResourceType = new com.syrerio.tbsm.ui.util.UICheckBox();
			ivjUICheckBoxAdminResourceType.setName("UICheckBoxAdminResourceType");
			ivjUICheckBoxAdminResourceType
					.setText("I18N:UINotebookPagePreferencesTooltips_Admin_ResourceType=Resource type");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUICheckBoxAdminResourceType;
}
/**
 * Administrator scheduled state box, placed in row 9. Its label is marked with an asterisk. It is
 * loaded into oldAScheduledState_ and saved with setScheduledState.
 */
private com.syrerio.tbsm.ui.util.UICheckBox getUICheckBoxAdminScheduledState() {
	if(ivjUICheckBoxAdminScheduledState == null) {
		try {
			ivjUICheckBoxAdminScheduledState = new com.syrerio.tbsm.ui.util.UICheckBox();
			ivjUICheckBoxAdminScheduledState.setName("UICheckBoxAdminScheduledState");
			ivjUICheckBoxAdminScheduledState.setText("I18N:UINotebookPagePreferencesTooltips_Admin_ScheduledState=Scheduled state *");
		} catch(Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUICheckBoxAdminScheduledState;
}
/**
 * Operator alert state box, placed in row 7 of the operator column. It is read from
 * tOperDialog_.getAlertState into oldOAlertState_ and written back through setAlertState.
 */
private com.syrerio.tbsm.ui.util.UICheckBox getUICheckBoxOperAlertState() {
	if(ivjUICheckBoxOperAlertState == null) {
		try {
			ivjUICheckBoxOperAlertState = new com.syrerio.tbsm.ui.util.UICheckBox();
			ivjUICheckBoxOperAlertState.setName("UICheckBoxOperAlertState");
			ivjUICheckBoxOperAlertState.setText("I18N:UINotebookPagePreferencesTooltips_Oper_AlertState=Alert state");
		} catch(Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUICheckBoxOperAlertState;
}
/**
 * Operator automation box, placed in row 6. It is paired with oldOAutomation_ and with the
 * operator dialog's getAutomation and setAutomation.
 */
private UICheckBox getUICheckBoxOperAutomation() {
	if (ivjUICheckBoxOperAutomation == null) {
		try {
			ivjUICheckBoxOperAutomation = new com.syrerio.tbsm.ui.util.UICheckBox();
			ivjUICheckBoxOperAutomation.setName("UICheckBoxOperAutomation");
			ivjUICheckBoxOperAutomation
					.setText("I18N:UINotebookPagePreferencesTooltips_Oper_Automation=Automation");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUICheckBoxOperAutomation;
}
/**
 * Operator change records box, placed in row 4. It is paired with oldOChangeRecords_ and with
 * getChangeRecords and setChangeRecords.
 */
private com.syrerio.tbsm.ui.util.UICheckBox getUICheckBoxOperChangeRecords() {
	if(ivjUICheckBoxOperChangeRecords == null) {
		try {
			ivjUICheckBoxOperChangeRecords = new com.syrerio.tbsm.ui.util.UICheckBox();
			ivjUICheckBoxOperChangeRecords.setName("UICheckBoxOperChangeRecords");
			ivjUICheckBoxOperChangeRecords.setText("I18N:UINotebookPagePreferencesTooltips_Oper_ChangeRecords=Change records");
		} catch(Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUICheckBoxOperChangeRecords;
}
/**
 * Operator CID and ID box, placed in row 10. It is loaded through getCidId into oldOCIDandID_ and
 * saved with setCidId.
 */
private com.syrerio.tbsm.ui.util.UICheckBox getUICheckBoxOperCidId() {
	if(ivjUICheckBoxOperCidId == null) {
		try {
			ivjUICheckBoxOperCidId = new com.syrerio.tbsm.ui.util.UICheckBox();
			ivjUICheckBoxOperCidId.setName("UICheckBoxOperCidId");
			ivjUICheckBoxOperCidId.setText("I18N:UINotebookPagePreferencesTooltips_Oper_CidId=CID and ID");
		} catch(Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUICheckBoxOperCidId;
}
/**
 * Operator connections box, placed in row 12. It is paired with oldOConnections_ and with
 * getConnections and setConnections.
 */
private UICheckBox getUICheckBoxOperConnections() {
	if (ivjUICheckBoxOperConnections == null) {
		try {
			ivjUICheckBoxOperConnections = new com.syrerio.tbsm.ui.util.UICheckBox();
			ivjUICheckBoxOperConnections.setName("UICheckBoxOperConnections");
			ivjUICheckBoxOperConnections
					.setText("I18N:UINotebookPagePreferencesTooltips_Oper_Connections=Connections (topology)");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUICheckBoxOperConnections;
}
/**
 * Operator current state box, placed in row 8. Its label is marked with an asterisk. It is loaded
 * into oldOCurrentState_ and saved with setCurrentState.
 */
private com.syrerio.tbsm.ui.util.UICheckBox getUICheckBoxOperCurrentState() {
	if(ivjUICheckBoxOperCurrentState == null) {
		try {
			ivjUICheckBoxOperCurrentState = new com.syrerio.tbsm.ui.util.UICheckBox();
			ivjUICheckBoxOperCurrentState.setName("UICheckBoxOperCurrentState");
			ivjUICheckBoxOperCurrentState.setText("I18N:UINotebookPagePreferencesTooltips_Oper_CurrentState=Current state *");
		} catch(Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUICheckBoxOperCurrentState;
}
/**
 * Operator description box, placed in row 2. It is paired with oldODescription_ and with
 * getDescription and setDescription.
 */
private com.syrerio.tbsm.ui.util.UICheckBox getUICheckBoxOperDescription() {
	if(ivjUICheckBoxOperDescription == null) {
		try {
			ivjUICheckBoxOperDescription = new com.syrerio.tbsm.ui.util.UICheckBox();
			ivjUICheckBoxOperDescription.setName("UICheckBoxOperDescription");
			ivjUICheckBoxOperDescription.setText("I18N:UINotebookPagePreferencesTooltips_Oper_Description=Description");
		} catch(Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUICheckBoxOperDescription;
}
/**
 * Operator in-maintenance box, placed in row 15, the bottom of the operator column. It is paired
 * with oldOInMaintenance_.
 */
private UICheckBox getUICheckBoxOperInMaintenance() {
	if (ivjUICheckBoxOperInMaintenance == null) {
		try {
			ivjUICheckBoxOperInMaintenance = new com.syrerio.tbsm.ui.util.UICheckBox();
			ivjUICheckBoxOperInMaintenance.setName("UICheckBoxOperInMaintenance");
			ivjUICheckBoxOperInMaintenance
					.setText("I18N:UINotebookPagePreferencesTooltips_Oper_InMaintenance=In maintenance");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUICheckBoxOperInMaintenance;
}
/**
 * Operator linked CID and ID box, placed in row 11. Its label is marked with an asterisk. It is
 * loaded through getLinkedCidId into oldOLinkedCIDandID_.
 */
private UICheckBox getUICheckBoxOperLinkedCidId() {
	if (ivjUICheckBoxOperLinkedCidId == null) {
		try {
			ivjUICheckBoxOperLinkedCidId = new com.syrerio.tbsm.ui.util.UICheckBox();
			ivjUICheckBoxOperLinkedCidId.setName("UICheckBoxOperLinkedCidId");
			ivjUICheckBoxOperLinkedCidId
					.setText("I18N:UINotebookPagePreferencesTooltips_Oper_LinkedCidId=Linked CID and ID *");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUICheckBoxOperLinkedCidId;
}
/**
 * Operator links box, placed in row 13. It is paired with oldOLinks_ and with getLinks and
 * setLinks.
 */
private UICheckBox getUICheckBoxOperLinks() {
	if (ivjUICheckBoxOperLinks == null) {
		try {
			ivjUICheckBoxOperLinks = new com.syrerio.tbsm.ui.util.UICheckBox();
			ivjUICheckBoxOperLinks.setName("UICheckBoxOperLinks");
			ivjUICheckBoxOperLinks
					.setText("I18N:UINotebookPagePreferencesTooltips_Oper_Links=Links (topology)");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUICheckBoxOperLinks;
}
/**
 * Operator more-detail box, placed in row 14. It maps to the operator dialog's MoreDetails
 * property and to oldOMoreDetail_.
 */
private UICheckBox getUICheckBoxOperMoreDetail() {
	if (ivjUICheckBoxOperMoreDetail == null) {
		try {
			ivjUICheckBoxOperMoreDetail = new com.syrerio.tbsm.ui.util.UICheckBox();
			ivjUICheckBoxOperMoreDetail.setName("UICheckBoxOperMoreDetail");
			ivjUICheckBoxOperMoreDetail
					.setText("I18N:UINotebookPagePreferencesTooltips_Oper_MoreDetail=More detail (topology)");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUICheckBoxOperMoreDetail;
}
/**
 * Operator name box, placed in row 1. Of all the check box getters, it is the only one that also
 * calls setVisible(true) while building.
 */
private com.syrerio.tbsm.ui.util.UICheckBox getUICheckBoxOperName() {
	if(ivjUICheckBoxOperName == null) {
		try {
			ivjUICheckBoxOperName = new com.syrerio.tbsm.ui.util.UICheckBox();
			ivjUICheckBoxOperName.setName("UICheckBoxOperName");
			ivjUICheckBoxOperName.setText("I18N:UINotebookPagePreferencesTooltips_Oper_Name=Name");
			ivjUICheckBoxOperName.setVisible(true);
		} catch(Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUICheckBoxOperName;
}
/**
 * Operator owner box, placed in row 3. Its label is marked with an asterisk. It maps to the
 * operator dialog's Owners property and to oldOOwner_.
 */
private com.syrerio.tbsm.ui.util.UICheckBox getUICheckBoxOperOwnership() {
	if(ivjUICheckBoxOperOwnership == null) {
		try {
			ivjUICheckBoxOperOwnership = new com.syrerio.tbsm.ui.util.UICheckBox();
			ivjUICheckBoxOperOwnership.setName("UICheckBoxOperOwnership");
			ivjUICheckBoxOperOwnership.setText("I18N:UINotebookPagePreferencesTooltips_Oper_Ownership=Owner *");
		} catch(Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUICheckBoxOperOwnership;
}
/**
 * Operator problem note box, placed in row 5. It maps to the operator dialog's HasProblemRecords
 * property and to oldOHasProblemRecords_.
 */
private com.syrerio.tbsm.ui.util.UICheckBox getUICheckBoxOperProblemTicket() {
	if(ivjUICheckBoxOperProblemTicket == null) {
		try {
			ivjUICheckBoxOperProblemTicket = new com.syrerio.tbsm.ui.util.UICheckBox();
			ivjUICheckBoxOperProblemTicket.setName("UICheckBoxOperProblemTicket");
			ivjUICheckBoxOperProblemTicket.setText("I18N:UINotebookPagePreferencesTooltips_Oper_ProblemTicket=Has problem note");
		} catch(Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUICheckBoxOperProblemTicket;
}
/**
 * Operator resource type box, placed in row 0. It is the first component added to the operator
 * column panel.
 */
private UICheckBox getUICheckBoxOperResourceType() {
	if (ivjUICheckBoxOperResourceType == null) {
		try {
			ivjUICheckBoxOperResourceType = new com.syrerio.tbsm.ui.util.UICheckBox();
			ivjUICheckBoxOperResourceType.setName("UICheckBoxOperResourceType");
			ivjUICheckBoxOperResourceType
					.setText("I18N:UINotebookPagePreferencesTooltips_Oper_ResourceType=Resource type");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUICheckBoxOperResourceType;
}
/**
 * Operator scheduled state box, placed in row 9. Its label is marked with an asterisk. It is
 * loaded into oldOScheduledState_ and saved with setScheduledState.
 */
private com.syrerio.tbsm.ui.util.UICheckBox getUICheckBoxOperScheduledState() {
	if(ivjUICheckBoxOperScheduledState == null) {
		try {
			ivjUICheckBoxOperScheduledState = new com.syrerio.tbsm.ui.util.UICheckBox();
			ivjUICheckBoxOperScheduledState.setName("UICheckBoxOperScheduledState");
			ivjUICheckBoxOperScheduledState.setText("I18N:UINotebookPagePreferencesTooltips_Oper_ScheduledState=Scheduled state *");
		} catch(Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUICheckBoxOperScheduledState;
}
/**
 * Builds the filler that takes the weighted cell in column 2 of the inner grid.
 */
private UIGuiGridSpacer getUIGuiGridSpacer1() {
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
/**
 * Builds the footnote label. In each column the marked boxes are Owner, Current state, Scheduled
 * state and Linked CID and ID, four per column.
 */
private UILabel getUILabel1() {
	if (ivjUILabel1 == null) {
		try {
			ivjUILabel1 = new com.syrerio.tbsm.ui.util.UILabel();
			ivjUILabel1.setName("UILabel1");
			ivjUILabel1.setText("I18N:UINotebookPagePreferencesTooltips_MayDegradePerformance=*May degrade performance");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUILabel1;
}
/**
 * Builds the heading field and gives it a BorderLayout of its own. The label string wraps its
 * default text in html tags.
 */
private UILabeledDisplayField getUILabeledDisplayFieldTooltipFollowing() {
	if (ivjUILabeledDisplayFieldTooltipFollowing == null) {
		try {
			ivjUILabeledDisplayFieldTooltipFollowing = new com.syrerio.tbsm.ui.util.UILabeledDisplayField();
			ivjUILabeledDisplayFieldTooltipFollowing.setName("UILabeledDisplayFieldTooltipFollowing");
			ivjUILabeledDisplayFieldTooltipFollowing.setLayout(new java.awt.BorderLayout());
			ivjUILabeledDisplayFieldTooltipFollowing
					.setLabelText("I18N:UINotebookPagePreferencesTooltips_Following_Settings=<html>The following settings control which tooltips will be displayed in Resource Views.</html>");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUILabeledDisplayFieldTooltipFollowing;
}
/**
 * Lazily builds the administrator column, a single column of sixteen boxes in column 0. Every box
 * gets horizontal fill, west anchor, weightx 1 and 2/4-pixel insets. The add calls run out of row
 * order; the gridy values decide where each box appears, from resource type at row 0 down to in
 * maintenance at row 15.
 */
private UILabeledTitlePanel getUILabeledTitlePanelAdminTooltips() {
	if(ivjUILabeledTitlePanelAdminTooltips == null) {
		try {
			ivjUILabeledTitlePanelAdminTooltips = new UILabeledTitlePanel();
			ivjUILabeledTitlePanelAdminTooltips.setName("UILabeledTitlePanelAdminTooltips");
			ivjUILabeledTitlePanelAdminTooltips.setTitle("I18N:UINotebookPagePreferencesTooltips_AdminLabel=Administrator Tooltips");
			GridBagConstraints ivjLocalConstraintsDescription = new GridBagConstraints();
			ivjLocalConstraintsDescription.gridx = 0; 
			ivjLocalConstraintsDescription.gridy = 2;
			ivjLocalConstraintsDescription.fill = GridBagConstraints.HORIZONTAL;
			ivjLocalConstraintsDescription.anchor = GridBagConstraints.WEST;
			ivjLocalConstraintsDescription.weightx = 1;
			ivjLocalConstraintsDescription.insets = new Insets(2,4,2,4);
			// Row 2 comes first in call order. Rows 0 and 1 are added near the end of this block.
			getUILabeledTitlePanelAdminTooltips().add(getUICheckBoxAdminDescription(),ivjLocalConstraintsDescription);
            
			GridBagConstraints ivjLocalConstraintsOwnership = new GridBagConstraints();
			ivjLocalConstraintsOwnership.gridx = 0; 
			ivjLocalConstraintsOwnership.gridy = 3;
			ivjLocalConstraintsOwnership.fill = GridBagConstraints.HORIZONTAL;
			ivjLocalConstraintsOwnership.anchor = GridBagConstraints.WEST;
			ivjLocalConstraintsOwnership.weightx = 1;
			ivjLocalConstraintsOwnership.insets = new Insets(2,4,2,4);
			getUILabeledTitlePanelAdminTooltips().add(getUICheckBoxAdminOwnership(),ivjLocalConstraintsOwnership);
            
			GridBagConstraints ivjLocalConstraintsChangeRecords = new GridBagConstraints();
			ivjLocalConstraintsChangeRecords.gridx = 0; 
			ivjLocalConstraintsChangeRecords.gridy = 4;
			ivjLocalConstraintsChangeRecords.fill = GridBagConstraints.HORIZONTAL;
			ivjLocalConstraintsChangeRecords.anchor = GridBagConstraints.WEST;
			ivjLocalConstraintsChangeRecords.weightx = 1;
			ivjLocalConstraintsChangeRecords.insets = new Insets(2,4,2,4);
			getUILabeledTitlePanelAdminTooltips().add(getUICheckBoxAdminChangeRecords(),ivjLocalConstraintsChangeRecords);
            
			GridBagConstraints ivjLocalConstraintsProblemTicket = new GridBagConstraints();
			ivjLocalConstraintsProblemTicket.gridx = 0; 
			ivjLocalConstraintsProblemTicket.gridy = 5;
			ivjLocalConstraintsProblemTicket.fill = GridBagConstraints.HORIZONTAL;
			ivjLocalConstraintsProblemTicket.anchor = GridBagConstraints.WEST;
			ivjLocalConstraintsProblemTicket.weightx = 1;
			ivjLocalConstraintsProblemTicket.insets = new Insets(2,4,2,4);
			getUILabeledTitlePanelAdminTooltips().add(getUICheckBoxAdminProblemTicket(),ivjLocalConstraintsProblemTicket);
            
			// Row 6 is skipped at this point and filled further down by the automation box, so
			// alert state sits below automation on screen.
			GridBagConstraints ivjLocalConstraintsAlertState = new GridBagConstraints();
			ivjLocalConstraintsAlertState.gridx = 0; 
			ivjLocalConstraintsAlertState.gridy = 7;
			ivjLocalConstraintsAlertState.fill = GridBagConstraints.HORIZONTAL;
			ivjLocalConstraintsAlertState.anchor = GridBagConstraints.WEST;
			ivjLocalConstraintsAlertState.weightx = 1;
			ivjLocalConstraintsAlertState.insets = new Insets(2,4,2,4);
			getUILabeledTitlePanelAdminTooltips().add(getUICheckBoxAdminAlertState(),ivjLocalConstraintsAlertState);
            
			GridBagConstraints ivjLocalConstraintsCurrentState = new GridBagConstraints();
			ivjLocalConstraintsCurrentState.gridx = 0; 
			ivjLocalConstraintsCurrentState.gridy = 8;
			ivjLocalConstraintsCurrentState.fill = GridBagConstraints.HORIZONTAL;
			ivjLocalConstraintsCurrentState.anchor = GridBagConstraints.WEST;
			ivjLocalConstraintsCurrentState.weightx = 1;
			ivjLocalConstraintsCurrentState.insets = new Insets(2,4,2,4);
			getUILabeledTitlePanelAdminTooltips().add(getUICheckBoxAdminCurrentState(),ivjLocalConstraintsCurrentState);
            
			GridBagConstraints ivjLocalConstraintsScheduledState = new GridBagConstraints();
			ivjLocalConstraintsScheduledState.gridx = 0; 
			ivjLocalConstraintsScheduledState.gridy = 9;
			ivjLocalConstraintsScheduledState.fill = GridBagConstraints.HORIZONTAL;
			ivjLocalConstraintsScheduledState.anchor = GridBagConstraints.WEST;
			ivjLocalConstraintsScheduledState.weightx = 1;
			ivjLocalConstraintsScheduledState.insets = new Insets(2,4,2,4);
			getUILabeledTitlePanelAdminTooltips().add(getUICheckBoxAdminScheduledState(),ivjLocalConstraintsScheduledState);
            
			GridBagConstraints ivjLocalConstraintsCIDandId = new GridBagConstraints();
			ivjLocalConstraintsCIDandId.gridx = 0; 
			ivjLocalConstraintsCIDandId.gridy = 10;
			ivjLocalConstraintsCIDandId.fill = GridBagConstraints.HORIZONTAL;
			ivjLocalConstraintsCIDandId.anchor = GridBagConstraints.WEST;
			ivjLocalConstraintsCIDandId.weightx = 1;
			ivjLocalConstraintsCIDandId.insets = new Insets(2,4,2,4);
			getUILabeledTitlePanelAdminTooltips().add(getUICheckBoxAdminCidId(),ivjLocalConstraintsCIDandId);
            
			GridBagConstraints ivjLocalConstraintsLinkedCIDandId = new GridBagConstraints();
			ivjLocalConstraintsLinkedCIDandId.gridx = 0; 
			ivjLocalConstraintsLinkedCIDandId.gridy = 11;
			ivjLocalConstraintsLinkedCIDandId.fill = GridBagConstraints.HORIZONTAL;
			ivjLocalConstraintsLinkedCIDandId.anchor = GridBagConstraints.WEST;
			ivjLocalConstraintsLinkedCIDandId.weightx = 1;
			ivjLocalConstraintsLinkedCIDandId.insets = new Insets(2,4,2,4);
			getUILabeledTitlePanelAdminTooltips().add(getUICheckBoxAdminLinkedCidId(),ivjLocalConstraintsLinkedCIDandId);
            
			GridBagConstraints ivjLocalConstraintsConnections = new GridBagConstraints();
			ivjLocalConstraintsConnections.gridx = 0; 
			ivjLocalConstraintsConnections.gridy = 12;
			ivjLocalConstraintsConnections.fill = GridBagConstraints.HORIZONTAL;
			ivjLocalConstraintsConnections.anchor = GridBagConstraints.WEST;
			ivjLocalConstraintsConnections.weightx = 1;
			ivjLocalConstraintsConnections.insets = new Insets(2,4,2,4);
			getUILabeledTitlePanelAdminTooltips().add(getUICheckBoxAdminConnections(),ivjLocalConstraintsConnections);
            
			GridBagConstraints ivjLocalConstraintsLinks = new GridBagConstraints();
			ivjLocalConstraintsLinks.gridx = 0; 
			ivjLocalConstraintsLinks.gridy = 13;
			ivjLocalConstraintsLinks.fill = GridBagConstraints.HORIZONTAL;
			ivjLocalConstraintsLinks.anchor = GridBagConstraints.WEST;
			ivjLocalConstraintsLinks.weightx = 1;
			ivjLocalConstraintsLinks.insets = new Insets(2,4,2,4);
			getUILabeledTitlePanelAdminTooltips().add(getUICheckBoxAdminLinks(),ivjLocalConstraintsLinks);
            
			GridBagConstraints ivjLocalConstraintsMoreDetail = new GridBagConstraints();
			ivjLocalConstraintsMoreDetail.gridx = 0; 
			ivjLocalConstraintsMoreDetail.gridy = 14;
			ivjLocalConstraintsMoreDetail.fill = GridBagConstraints.HORIZONTAL;
			ivjLocalConstraintsMoreDetail.anchor = GridBagConstraints.WEST;
			ivjLocalConstraintsMoreDetail.weightx = 1;
			ivjLocalConstraintsMoreDetail.insets = new Insets(2,4,2,4);
			getUILabeledTitlePanelAdminTooltips().add(getUICheckBoxAdminMoreDetail(),ivjLocalConstraintsMoreDetail);

			// Fills the row 6 gap left between the problem note at row 5 and the alert state at
			// row 7.
			GridBagConstraints ivjLocalConstraintsAutomation = new GridBagConstraints();
			ivjLocalConstraintsAutomation.gridx = 0;
			ivjLocalConstraintsAutomation.gridy = 6;
			ivjLocalConstraintsAutomation.fill = GridBagConstraints.HORIZONTAL;
			ivjLocalConstraintsAutomation.anchor = GridBagConstraints.WEST;
			ivjLocalConstraintsAutomation.weightx = 1;
			ivjLocalConstraintsAutomation.insets = new Insets(2, 4, 2, 4);
			getUILabeledTitlePanelAdminTooltips().add(getUICheckBoxAdminAutomation(),
					ivjLocalConstraintsAutomation);

			// Row 0 puts resource type at the top of the column even though it is added almost
			// last.
			GridBagConstraints ivjLocalConstraintsResourceType = new GridBagConstraints();
			ivjLocalConstraintsResourceType.gridx = 0;
			ivjLocalConstraintsResourceType.gridy = 0;
			ivjLocalConstraintsResourceType.fill = GridBagConstraints.HORIZONTAL;
			ivjLocalConstraintsResourceType.anchor = GridBagConstraints.WEST;
			ivjLocalConstraintsResourceType.weightx = 1;
			ivjLocalConstraintsResourceType.insets = new Insets(2, 4, 2, 4);
			getUILabeledTitlePanelAdminTooltips().add(getUICheckBoxAdminResourceType(),
					ivjLocalConstraintsResourceType);

			GridBagConstraints ivjLocalConstraintsName = new GridBagConstraints();
			ivjLocalConstraintsName.gridx = 0;
			ivjLocalConstraintsName.gridy = 1;
			ivjLocalConstraintsName.fill = GridBagConstraints.HORIZONTAL;
			ivjLocalConstraintsName.anchor = GridBagConstraints.WEST;
			ivjLocalConstraintsName.weightx = 1;
			ivjLocalConstraintsName.insets = new Insets(2, 4, 2, 4);
			getUILabeledTitlePanelAdminTooltips().add(getUICheckBoxAdminName(),ivjLocalConstraintsName);
			// Row 15 is the bottom row. Any new box placed below it needs gridy 16 or higher.
			GridBagConstraints ivjLocalConstraintsInMaintenance= new GridBagConstraints();
			ivjLocalConstraintsInMaintenance.gridx = 0;
			ivjLocalConstraintsInMaintenance.gridy = 15;
			ivjLocalConstraintsInMaintenance.fill = GridBagConstraints.HORIZONTAL;
			ivjLocalConstraintsInMaintenance.anchor = GridBagConstraints.WEST;
			ivjLocalConstraintsInMaintenance.weightx = 1;
			ivjLocalConstraintsInMaintenance.insets = new Insets(2, 4, 2, 4);
			getUILabeledTitlePanelAdminTooltips().add(getUICheckBoxAdminInMaintenance(),
              ivjLocalConstraintsInMaintenance);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUILabeledTitlePanelAdminTooltips;
}
/**
 * Lazily builds the operator column. It uses the same sixteen rows and constraints as the
 * administrator column, so the two columns line up row by row. Here resource type is added first,
 * but gridy still decides placement, so the different call order does not change the layout.
 */
private UILabeledTitlePanel getUILabeledTitlePanelOperTooltips() {
	if(ivjUILabeledTitlePanelOperTooltips == null) {
		try {
			ivjUILabeledTitlePanelOperTooltips = new UILabeledTitlePanel();
			ivjUILabeledTitlePanelOperTooltips.setName("UILabeledTitlePanelOperTooltips");
			ivjUILabeledTitlePanelOperTooltips.setTitle("I18N:UINotebookPagePreferencesTooltips_OperLabel=Operator Tooltips");
			GridBagConstraints ivjLocalConstraintsResourceType = new GridBagConstraints();
			ivjLocalConstraintsResourceType.gridx = 0; 
			ivjLocalConstraintsResourceType.gridy = 0;
			ivjLocalConstraintsResourceType.fill = GridBagConstraints.HORIZONTAL;
			ivjLocalConstraintsResourceType.anchor = GridBagConstraints.WEST;
			ivjLocalConstraintsResourceType.weightx = 1;
			ivjLocalConstraintsResourceType.insets = new Insets(2,4,2,4);
			getUILabeledTitlePanelOperTooltips().add(getUICheckBoxOperResourceType(),ivjLocalConstraintsResourceType);
            
			GridBagConstraints ivjLocalConstraintsDescription = new GridBagConstraints();
			ivjLocalConstraintsDescription.gridx = 0; 
			ivjLocalConstraintsDescription.gridy = 2;
			ivjLocalConstraintsDescription.fill = GridBagConstraints.HORIZONTAL;
			ivjLocalConstraintsDescription.anchor = GridBagConstraints.WEST;
			ivjLocalConstraintsDescription.weightx = 1;
			ivjLocalConstraintsDescription.insets = new Insets(2,4,2,4);
			getUILabeledTitlePanelOperTooltips().add(getUICheckBoxOperDescription(),ivjLocalConstraintsDescription);
            
			GridBagConstraints ivjLocalConstraintsOwnership = new GridBagConstraints();
			ivjLocalConstraintsOwnership.gridx = 0; 
			ivjLocalConstraintsOwnership.gridy = 3;
			ivjLocalConstraintsOwnership.fill = GridBagConstraints.HORIZONTAL;
			ivjLocalConstraintsOwnership.anchor = GridBagConstraints.WEST;
			ivjLocalConstraintsOwnership.weightx = 1;
			ivjLocalConstraintsOwnership.insets = new Insets(2,4,2,4);
			getUILabeledTitlePanelOperTooltips().add(getUICheckBoxOperOwnership(),ivjLocalConstraintsOwnership);
            
			GridBagConstraints ivjLocalConstraintsChangeRecords = new GridBagConstraints();
			ivjLocalConstraintsChangeRecords.gridx = 0; 
			ivjLocalConstraintsChangeRecords.gridy = 4;
			ivjLocalConstraintsChangeRecords.fill = GridBagConstraints.HORIZONTAL;
			ivjLocalConstraintsChangeRecords.anchor = GridBagConstraints.WEST;
			ivjLocalConstraintsChangeRecords.weightx = 1;
			ivjLocalConstraintsChangeRecords.insets = new Insets(2,4,2,4);
			getUILabeledTitlePanelOperTooltips().add(getUICheckBoxOperChangeRecords(),ivjLocalConstraintsChangeRecords);
            
			GridBagConstraints ivjLocalConstraintsProblemTicket = new GridBagConstraints();
			ivjLocalConstraintsProblemTicket.gridx = 0; 
			ivjLocalConstraintsProblemTicket.gridy = 5;
			ivjLocalConstraintsProblemTicket.fill = GridBagConstraints.HORIZONTAL;
			ivjLocalConstraintsProblemTicket.anchor = GridBagConstraints.WEST;
			ivjLocalConstraintsProblemTicket.weightx = 1;
			ivjLocalConstraintsProblemTicket.insets = new Insets(2,4,2,4);
			getUILabeledTitlePanelOperTooltips().add(getUICheckBoxOperProblemTicket(),ivjLocalConstraintsProblemTicket);
            
			GridBagConstraints ivjLocalConstraintsAlertState = new GridBagConstraints();
			ivjLocalConstraintsAlertState.gridx = 0; 
			ivjLocalConstraintsAlertState.gridy = 7;
			ivjLocalConstraintsAlertState.fill = GridBagConstraints.HORIZONTAL;
			ivjLocalConstraintsAlertState.anchor = GridBagConstraints.WEST;
			ivjLocalConstraintsAlertState.weightx = 1;
			ivjLocalConstraintsAlertState.insets = new Insets(2,4,2,4);
			getUILabeledTitlePanelOperTooltips().add(getUICheckBoxOperAlertState(),ivjLocalConstraintsAlertState);
            
			GridBagConstraints ivjLocalConstraintsCurrentState = new GridBagConstraints();
			ivjLocalConstraintsCurrentState.gridx = 0; 
			ivjLocalConstraintsCurrentState.gridy = 8;
			ivjLocalConstraintsCurrentState.fill = GridBagConstraints.HORIZONTAL;
			ivjLocalConstraintsCurrentState.anchor = GridBagConstraints.WEST;
			ivjLocalConstraintsCurrentState.weightx = 1;
			ivjLocalConstraintsCurrentState.insets = new Insets(2,4,2,4);
			getUILabeledTitlePanelOperTooltips().add(getUICheckBoxOperCurrentState(),ivjLocalConstraintsCurrentState);
            
			GridBagConstraints ivjLocalConstraintsScheduledState = new GridBagConstraints();
			ivjLocalConstraintsScheduledState.gridx = 0; 
			ivjLocalConstraintsScheduledState.gridy = 9;
			ivjLocalConstraintsScheduledState.fill = GridBagConstraints.HORIZONTAL;
			ivjLocalConstraintsScheduledState.anchor = GridBagConstraints.WEST;
			ivjLocalConstraintsScheduledState.weightx = 1;
			ivjLocalConstraintsScheduledState.insets = new Insets(2,4,2,4);
			getUILabeledTitlePanelOperTooltips().add(getUICheckBoxOperScheduledState(),ivjLocalConstraintsScheduledState);
            
			GridBagConstraints ivjLocalConstraintsCIDandId = new GridBagConstraints();
			ivjLocalConstraintsCIDandId.gridx = 0; 
			ivjLocalConstraintsCIDandId.gridy = 10;
			ivjLocalConstraintsCIDandId.fill = GridBagConstraints.HORIZONTAL;
			ivjLocalConstraintsCIDandId.anchor = GridBagConstraints.WEST;
			ivjLocalConstraintsCIDandId.weightx = 1;
			ivjLocalConstraintsCIDandId.insets = new Insets(2,4,2,4);
			getUILabeledTitlePanelOperTooltips().add(getUICheckBoxOperCidId(),ivjLocalConstraintsCIDandId);
            
			GridBagConstraints ivjLocalConstraintsLinkedCIDandId = new GridBagConstraints();
			ivjLocalConstraintsLinkedCIDandId.gridx = 0; 
			ivjLocalConstraintsLinkedCIDandId.gridy = 11;
			ivjLocalConstraintsLinkedCIDandId.fill = GridBagConstraints.HORIZONTAL;
			ivjLocalConstraintsLinkedCIDandId.anchor = GridBagConstraints.WEST;
			ivjLocalConstraintsLinkedCIDandId.weightx = 1;
			ivjLocalConstraintsLinkedCIDandId.insets = new Insets(2,4,2,4);
			getUILabeledTitlePanelOperTooltips().add(getUICheckBoxOperLinkedCidId(),ivjLocalConstraintsLinkedCIDandId);
            
			GridBagConstraints ivjLocalConstraintsConnections = new GridBagConstraints();
			ivjLocalConstraintsConnections.gridx = 0; 
			ivjLocalConstraintsConnections.gridy = 12;
			ivjLocalConstraintsConnections.fill = GridBagConstraints.HORIZONTAL;
			ivjLocalConstraintsConnections.anchor = GridBagConstraints.WEST;
			ivjLocalConstraintsConnections.weightx = 1;
			ivjLocalConstraintsConnections.insets = new Insets(2,4,2,4);
			getUILabeledTitlePanelOperTooltips().add(getUICheckBoxOperConnections(),ivjLocalConstraintsConnections);
            
			GridBagConstraints ivjLocalConstraintsLinks = new GridBagConstraints();
			ivjLocalConstraintsLinks.gridx = 0; 
			ivjLocalConstraintsLinks.gridy = 13;
			ivjLocalConstraintsLinks.fill = GridBagConstraints.HORIZONTAL;
			ivjLocalConstraintsLinks.anchor = GridBagConstraints.WEST;
			ivjLocalConstraintsLinks.weightx = 1;
			ivjLocalConstraintsLinks.insets = new Insets(2,4,2,4);
			getUILabeledTitlePanelOperTooltips().add(getUICheckBoxOperLinks(),ivjLocalConstraintsLinks);
            
			GridBagConstraints ivjLocalConstraintsMoreDetail = new GridBagConstraints();
			ivjLocalConstraintsMoreDetail.gridx = 0; 
			ivjLocalConstraintsMoreDetail.gridy = 14;
			ivjLocalConstraintsMoreDetail.fill = GridBagConstraints.HORIZONTAL;
			ivjLocalConstraintsMoreDetail.anchor = GridBagConstraints.WEST;
			ivjLocalConstraintsMoreDetail.weightx = 1;
			ivjLocalConstraintsMoreDetail.insets = new Insets(2,4,2,4);
			getUILabeledTitlePanelOperTooltips().add(getUICheckBoxOperMoreDetail(),ivjLocalConstraintsMoreDetail);

			// Fills row 6, between the problem note and the alert state, just as in the
			// administrator column.
			GridBagConstraints ivjLocalConstraintsAutomation = new GridBagConstraints();
			ivjLocalConstraintsAutomation.gridx = 0;
			ivjLocalConstraintsAutomation.gridy = 6;
			ivjLocalConstraintsAutomation.fill = GridBagConstraints.HORIZONTAL;
			ivjLocalConstraintsAutomation.anchor = GridBagConstraints.WEST;
			ivjLocalConstraintsAutomation.weightx = 1;
			ivjLocalConstraintsAutomation.insets = new Insets(2, 4, 2, 4);
			getUILabeledTitlePanelOperTooltips().add(getUICheckBoxOperAutomation(),
					ivjLocalConstraintsAutomation);

			GridBagConstraints ivjLocalConstraintsName = new GridBagConstraints();
			ivjLocalConstraintsName.gridx = 0;
			ivjLocalConstraintsName.gridy = 1;
			ivjLocalConstraintsName.fill = GridBagConstraints.HORIZONTAL;
			ivjLocalConstraintsName.anchor = GridBagConstraints.WEST;
			ivjLocalConstraintsName.weightx = 1;
			ivjLocalConstraintsName.insets = new Insets(2, 4, 2, 4);
			getUILabeledTitlePanelOperTooltips().add(getUICheckBoxOperName(),ivjLocalConstraintsName);
			// In maintenance goes at row 15, matching the administrator column's last row.
			GridBagConstraints ivjLocalConstraintsInMaintenance= new GridBagConstraints();
			ivjLocalConstraintsInMaintenance.gridx = 0;
			ivjLocalConstraintsInMaintenance.gridy = 15;
			ivjLocalConstraintsInMaintenance.fill = GridBagConstraints.HORIZONTAL;
			ivjLocalConstraintsInMaintenance.anchor = GridBagConstraints.WEST;
			ivjLocalConstraintsInMaintenance.weightx = 1;
			ivjLocalConstraintsInMaintenance.insets = new Insets(2, 4, 2, 4);
			getUILabeledTitlePanelOperTooltips().add(getUICheckBoxOperInMaintenance(),ivjLocalConstraintsInMaintenance);
            
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUILabeledTitlePanelOperTooltips;
}
/**
 * Exceptions raised while building the page are ignored.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {
}
/**
 * Loads the current tooltip preferences into the check boxes (administrators only).
 */
public void initData() 
{
    // Credentials are read on every call. A user who is not an administrator still gets fresh
    // dialog objects, but the snapshot fields and boxes keep their previous values, which are
    // false on a first call.
    TMCredentials credentials = TMServices.getServices().getCredentials();
    // Both dialogs are replaced on each call. saveData writes to whichever pair the most recent
    // initData created.
    tAdminDialog_ = new UIToolTipPreferencesAdminDialog();
    tOperDialog_ = new UIToolTipPreferencesOperDialog();
    
    if ( credentials.isAdministrator() ) 
	{
		// Each flag is read into its snapshot field before any box is set. The boxes are then set
		// from those same fields, so isDataChanged returns false straight after a load.
		oldAName_ = tAdminDialog_.getName();
		oldAResourceType_ = tAdminDialog_.getResourceType();
		oldADescription_ = tAdminDialog_.getDescription();
		oldAOwner_ = tAdminDialog_.getOwners();
		oldAChangeRecords_ = tAdminDialog_.getChangeRecords();
		oldAHasProblemRecords_ = tAdminDialog_.getHasProblemRecords();
		oldAAutomation_ = tAdminDialog_.getAutomation();
		oldAAlertState_ = tAdminDialog_.getAlertState();
		oldACurrentState_ = tAdminDialog_.getCurrentState();
		oldAScheduledState_ = tAdminDialog_.getScheduledState();
		oldACIDandID_ = tAdminDialog_.getCidId();
		oldALinkedCIDandID_ = tAdminDialog_.getLinkedCidId();
		oldAConnections_ = tAdminDialog_.getConnections();
		oldALinks_ = tAdminDialog_.getLinks();
		oldAMoreDetail_ = tAdminDialog_.getMoreDetails();
		oldAInMaintenance_ = tAdminDialog_.getInMaintenance();
		
		// The administrator column now matches the administrator snapshot one box at a time.
		// Calling a getter here also builds the box if initialize did not.
		getUICheckBoxAdminName().setSelected( oldAName_ );
		getUICheckBoxAdminResourceType().setSelected( oldAResourceType_ );
		getUICheckBoxAdminDescription().setSelected( oldADescription_ );
		getUICheckBoxAdminOwnership().setSelected( oldAOwner_ );
		getUICheckBoxAdminChangeRecords().setSelected( oldAChangeRecords_ );
		getUICheckBoxAdminProblemTicket().setSelected( oldAHasProblemRecords_ );
		getUICheckBoxAdminAutomation().setSelected( oldAAutomation_ );
		getUICheckBoxAdminAlertState().setSelected( oldAAlertState_ );
		getUICheckBoxAdminCurrentState().setSelected( oldACurrentState_ );
		getUICheckBoxAdminScheduledState().setSelected( oldAScheduledState_ );
		getUICheckBoxAdminCidId().setSelected( oldACIDandID_ );
		getUICheckBoxAdminLinkedCidId().setSelected( oldALinkedCIDandID_ );
		getUICheckBoxAdminConnections().setSelected( oldAConnections_ );
		getUICheckBoxAdminLinks().setSelected( oldALinks_ );
		getUICheckBoxAdminMoreDetail().setSelected( oldAMoreDetail_ );
		getUICheckBoxAdminInMaintenance().setSelected(oldAInMaintenance_);
		
		// Same load for the operator dialog. Description is read before resource type here, but
		// each value goes into its own field, so the order does not change any result.
		oldOName_ = tOperDialog_.getName();
		oldODescription_ = tOperDialog_.getDescription();
		oldOResourceType_ = tOperDialog_.getResourceType();	
		oldOOwner_ = tOperDialog_.getOwners();
		oldOChangeRecords_ = tOperDialog_.getChangeRecords();
		oldOHasProblemRecords_ = tOperDialog_.getHasProblemRecords();
		oldOAutomation_ = tOperDialog_.getAutomation();
		oldOAlertState_ = tOperDialog_.getAlertState();
		oldOCurrentState_ = tOperDialog_.getCurrentState();
		oldOScheduledState_ = tOperDialog_.getScheduledState();
		oldOCIDandID_ = tOperDialog_.getCidId();
		oldOLinkedCIDandID_ = tOperDialog_.getLinkedCidId();
		oldOConnections_ = tOperDialog_.getConnections();
		oldOLinks_ = tOperDialog_.getLinks();
		oldOMoreDetail_ = tOperDialog_.getMoreDetails();
		oldOInMaintenance_ = tOperDialog_.getInMaintenance();
		
		// The operator boxes now match the oldO* fields, which finishes the baseline for all 32
		// boxes.
		getUICheckBoxOperName().setSelected( oldOName_ );
		getUICheckBoxOperResourceType().setSelected( oldOResourceType_ );
		getUICheckBoxOperDescription().setSelected( oldODescription_ );
		getUICheckBoxOperOwnership().setSelected( oldOOwner_ );
		getUICheckBoxOperChangeRecords().setSelected( oldOChangeRecords_ );
		getUICheckBoxOperProblemTicket().setSelected( oldOHasProblemRecords_ );
		getUICheckBoxOperAutomation().setSelected( oldOAutomation_ );
		getUICheckBoxOperAlertState().setSelected( oldOAlertState_ );
		getUICheckBoxOperCurrentState().setSelected( oldOCurrentState_ );
		getUICheckBoxOperScheduledState().setSelected( oldOScheduledState_ );
		getUICheckBoxOperCidId().setSelected( oldOCIDandID_ );
		getUICheckBoxOperLinkedCidId().setSelected( oldOLinkedCIDandID_ );
		getUICheckBoxOperConnections().setSelected( oldOConnections_ );
		getUICheckBoxOperLinks().setSelected( oldOLinks_ );
		getUICheckBoxOperMoreDetail().setSelected( oldOMoreDetail_ );
		getUICheckBoxOperInMaintenance().setSelected(oldOInMaintenance_);
	}
}
/**
 * Builds the page layout.
 */
private void initialize() 
{
	try 
	{
		// Sets the component name of the page itself. The child widgets were given their own names
		// in their getters.
		setName("UIPreferencesPageGeneral");
		setLayout(new GridBagLayout());
		// Starting size of 837 by 572 pixels. main sizes its preview frame from this value.
		setSize(837, 572);
        
		// The outer panel sits in cell (0,0) with both weights at 1 but only horizontal fill,
		// anchored north. Extra width stretches the panel, while extra height is left empty below
		// it, keeping the content at the top.
		GridBagConstraints ivjLocalConstraints_0 = new GridBagConstraints();
		ivjLocalConstraints_0.gridx = 0;
		ivjLocalConstraints_0.gridy = 0;
		ivjLocalConstraints_0.fill = GridBagConstraints.HORIZONTAL;
		ivjLocalConstraints_0.anchor = GridBagConstraints.NORTH;
		ivjLocalConstraints_0.weightx = 1.0;
		ivjLocalConstraints_0.weighty = 1.0;
		// This single add triggers the whole lazy chain: outer panel, inner grid, both column
		// panels and every check box. After construction all 32 boxes exist unless a builder
		// threw.
		add(getJPanelPreferencesToolTips(), ivjLocalConstraints_0);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}


/**
 * @return true if an administrator changed any check box since initData()
 */
protected boolean isDataChanged() 
{
    // Starts false, so for a user who is not an administrator this method always reports no
    // change.
    boolean changed = false ;

    // Administrator status is read again on each call rather than remembered from initData.
    if ( TMServices.getServices().getCredentials().isAdministrator() )
	{
    	// One chain of 32 comparisons, administrator boxes first and then operator boxes. The ||
    	// stops at the first box whose state differs from its snapshot. For example, if the
    	// administrator links box is now checked and oldALinks_ is false, true != false makes the
    	// result true, and the later boxes are not read.
    	if ( getUICheckBoxAdminName( ).isSelected() != oldAName_ || getUICheckBoxAdminResourceType().isSelected() != oldAResourceType_ ||
	 	     getUICheckBoxAdminDescription( ).isSelected() != oldADescription_ || getUICheckBoxAdminOwnership( ).isSelected() != oldAOwner_ ||
	 		 getUICheckBoxAdminChangeRecords( ).isSelected() != oldAChangeRecords_ || getUICheckBoxAdminProblemTicket( ).isSelected() != oldAHasProblemRecords_ ||
	 	 	 getUICheckBoxAdminAutomation( ).isSelected() != oldAAutomation_ || getUICheckBoxAdminAlertState( ).isSelected() != oldAAlertState_ ||
	 		 getUICheckBoxAdminCurrentState( ).isSelected() != oldACurrentState_ || getUICheckBoxAdminScheduledState( ).isSelected() != oldAScheduledState_ ||
	 		 getUICheckBoxAdminCidId( ).isSelected() != oldACIDandID_ || getUICheckBoxAdminLinkedCidId( ).isSelected() != oldALinkedCIDandID_ ||
	 	 	 getUICheckBoxAdminConnections( ).isSelected() != oldAConnections_ || getUICheckBoxAdminLinks( ).isSelected() != oldALinks_ ||
	 		 getUICheckBoxAdminMoreDetail().isSelected() != oldAMoreDetail_ ||  getUICheckBoxAdminInMaintenance().isSelected() != oldAInMaintenance_||
	 		 getUICheckBoxOperName( ).isSelected() != oldOName_ ||getUICheckBoxOperResourceType().isSelected() != oldOResourceType_ ||
	 		 getUICheckBoxOperDescription( ).isSelected() != oldODescription_ || getUICheckBoxOperOwnership( ).isSelected() != oldOOwner_ ||
	 		 getUICheckBoxOperChangeRecords( ).isSelected() != oldOChangeRecords_ || getUICheckBoxOperProblemTicket( ).isSelected() != oldOHasProblemRecords_ ||
	 	 	 getUICheckBoxOperAutomation( ).isSelected() != oldOAutomation_ || getUICheckBoxOperAlertState( ).isSelected() != oldOAlertState_ ||
	 		 getUICheckBoxOperCurrentState( ).isSelected() != oldOCurrentState_ || getUICheckBoxOperScheduledState( ).isSelected() != oldOScheduledState_ ||
	 		 getUICheckBoxOperCidId( ).isSelected() != oldOCIDandID_ || getUICheckBoxOperLinkedCidId( ).isSelected() != oldOLinkedCIDandID_ ||
	 	 	 getUICheckBoxOperConnections( ).isSelected() != oldOConnections_ || getUICheckBoxOperLinks( ).isSelected() != oldOLinks_ ||
	 		 getUICheckBoxOperMoreDetail().isSelected() != oldOMoreDetail_||  getUICheckBoxOperInMaintenance().isSelected() != oldOInMaintenance_ ) 
    	{
          // A single differing box is enough. Toggling a box and then toggling it back leaves it
          // equal to its snapshot, so no change is reported.
          changed = true;
        }
    }
    return changed;
}
/**
 * Standalone preview. It builds the page through the no-argument constructor and never calls
 * initData, so every box appears unchecked, and no dialogs or credentials are touched.
 */
public static void main(String[] args) 
{
	try {

		JFrame frame = new JFrame();
		UINotebookPagePreferencesToolTips preferencesPage;
		preferencesPage = new UINotebookPagePreferencesToolTips();
		frame.setContentPane(preferencesPage);
		// The frame first takes the page's 837 by 572 size, before window decorations are known.
		frame.setSize(preferencesPage.getSize());
		// Closing the preview window ends the whole JVM.
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});

		// The frame is shown before its insets are read, because the insets are only known once
		// the window is displayed.
		frame.show();
		java.awt.Insets insets = frame.getInsets();
		// Grows the frame by its decorations so the content area stays at the page size. For
		// example, insets of 30 at the top and 4 on the other three sides turn 837 by 572 into 845
		// by 606.
		frame.setSize(frame.getWidth() + insets.left + insets.right, 
					  frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} catch (Throwable exception) {
		// Any Throwable from building or showing the preview ends up here. The message goes to
		// standard error and the stack trace to standard output.
		System.err.println("Exception occurred in main() of com.syrerio.tbsm.ui.prop.UINotebookPagePreferences");
		exception.printStackTrace(System.out);
	}
}
/**
 * @return boolean
 */

protected boolean saveData() 
{
   // The result starts as true. A failed savePreferences is reported through TMExceptionHandler
   // and also makes this method return false.
   boolean saved = true;
   // The superclass save always runs first, for every user, before the administrator check.
   super.saveData();

    // A user who is not an administrator skips both dialogs, and the method returns true.
    if ( TMServices.getServices().getCredentials().isAdministrator() )
	{
		// Copies every administrator box into the dialog object created by initData. If initData
		// has not run, tAdminDialog_ is still null at this point.
		tAdminDialog_.setName( getUICheckBoxAdminName().isSelected() );
		tAdminDialog_.setResourceType(getUICheckBoxAdminResourceType().isSelected());
		tAdminDialog_.setDescription( getUICheckBoxAdminDescription().isSelected() );
		tAdminDialog_.setOwners( getUICheckBoxAdminOwnership().isSelected() );
		tAdminDialog_.setChangeRecords( getUICheckBoxAdminChangeRecords().isSelected() );
		tAdminDialog_.setHasProblemRecords(getUICheckBoxAdminProblemTicket().isSelected());
		tAdminDialog_.setAutomation(getUICheckBoxAdminAutomation().isSelected());
		tAdminDialog_.setAlertState( getUICheckBoxAdminAlertState().isSelected() );
		tAdminDialog_.setCurrentState( getUICheckBoxAdminCurrentState().isSelected() );
		tAdminDialog_.setScheduledState( getUICheckBoxAdminScheduledState().isSelected() );
		tAdminDialog_.setCidId( getUICheckBoxAdminCidId().isSelected() );
		tAdminDialog_.setLinkedCidId( getUICheckBoxAdminLinkedCidId().isSelected() );
		tAdminDialog_.setConnections( getUICheckBoxAdminConnections().isSelected() );
		tAdminDialog_.setLinks( getUICheckBoxAdminLinks().isSelected() );
		tAdminDialog_.setMoreDetails( getUICheckBoxAdminMoreDetail().isSelected() );
		tAdminDialog_.setInMaintenance( getUICheckBoxAdminInMaintenance().isSelected() );
		
		// Copies all sixteen operator boxes into the operator dialog in the same order and
		// property pairing used by initData.
		tOperDialog_.setName( getUICheckBoxOperName().isSelected() );
		tOperDialog_.setResourceType(getUICheckBoxOperResourceType().isSelected());
		tOperDialog_.setDescription( getUICheckBoxOperDescription().isSelected() );
		tOperDialog_.setOwners( getUICheckBoxOperOwnership().isSelected() );
		tOperDialog_.setChangeRecords( getUICheckBoxOperChangeRecords().isSelected() );
		tOperDialog_.setHasProblemRecords(getUICheckBoxOperProblemTicket().isSelected());
		tOperDialog_.setAutomation(getUICheckBoxOperAutomation().isSelected());
		tOperDialog_.setAlertState( getUICheckBoxOperAlertState().isSelected() );
		tOperDialog_.setCurrentState( getUICheckBoxOperCurrentState().isSelected() );
		tOperDialog_.setScheduledState( getUICheckBoxOperScheduledState().isSelected() );
		tOperDialog_.setCidId( getUICheckBoxOperCidId().isSelected() );
		tOperDialog_.setLinkedCidId( getUICheckBoxOperLinkedCidId().isSelected() );
		tOperDialog_.setConnections( getUICheckBoxOperConnections().isSelected() );
		tOperDialog_.setLinks( getUICheckBoxOperLinks().isSelected() );
		tOperDialog_.setMoreDetails( getUICheckBoxOperMoreDetail().isSelected() );	
		tOperDialog_.setInMaintenance( getUICheckBoxOperInMaintenance().isSelected() );
		
        try 
		{
			// The administrator preferences are saved first. If that call throws TMException, the
			// operator savePreferences is skipped, although the operator dialog already holds the
			// new values in memory.
			tAdminDialog_.savePreferences();
    		tOperDialog_.savePreferences();
        } 
		catch ( TMException tme ) 
		{
			// The message passed to the default handler names this class and method, so the
			// failure can be traced to this page.
			TMExceptionHandler.getDefaultHandler().handleException( tme, "Error on saving Tooltip preferences in " + CLASS_NAME + ".saveData()") ;
			saved = false;
		}
	}
    
    // Returns true unless a savePreferences call threw TMException. The outcome of the superclass
    // saveData does not affect this result.
    return saved;
} 
}
