/*
 * Builds a read-only Swing panel that shows the state of one resource as five labelled text fields
 * and two titled groups of check boxes. The constructor calls initialize, which places every
 * component through a grid-bag helper. Each component comes from a private lazy getter that
 * creates and configures it on its first call and keeps it in its field, so every later call
 * shares that one instance. initData then reads integer attributes from a TMResource, turns state
 * codes into text through named TMEnumeration lookups, and decodes two bit masks into ticks on the
 * check boxes. A main method shows the panel in a frame on its own.
 */
package com.syrerio.tbsm.ui.prop;

import com.syrerio.pfdk.uil.util.UilGridBagHelper;
import com.syrerio.tbsm.common.TMAttributes;
import com.syrerio.tbsm.common.TMEnumeration;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.ui.util.UICheckBoxDisplayOnly;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;
import com.syrerio.tbsm.ui.util.UILabeledDisplayField;
import com.syrerio.tbsm.ui.util.UILabeledTitlePanel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Group box GUI bean used for displaying RODM status separated into groups.
 *
 */
public class UIGroupRODMStatus extends JPanel {

  private static final String COPYRIGHT =
"\n\nLicensed Materials - Property of Acme Software\n5724-C51\n(C) Copyright by Acme Software 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Acme Software.\n\n";
  private static final String CLASS_NAME = UIGroupRODMStatus.class.getName();
  /**
   * Each component field starts null and is filled once, by its matching getter; code should reach
   * components through the getters, because a direct read of a field before its getter has run
   * sees null.
   */
  private UILabeledTitlePanel ivjTitlePanelAvailability = null;
  private UIGuiGridSpacer ivjUIGuiGridSpacer1 = null;
  private UILabeledDisplayField ivjDisplayFieldAdminState = null;
  private UILabeledDisplayField ivjDisplayFieldNativeStatus = null;
  private UILabeledDisplayField ivjDisplayFieldOpState = null;
  private UILabeledDisplayField ivjDisplayFieldUnknownStatus = null;
  private UILabeledDisplayField ivjDisplayFieldUsageState = null;
  private UILabeledTitlePanel ivjTitlePanelProcStatus = null;
  private UIGuiGridSpacer ivjUIGuiGridSpacer = null;
  private UIGuiGridSpacer ivjUIGuiGridSpacer2 = null;
  private UIGuiGridSpacer ivjUIGuiGridSpacer3 = null;
  /**
   * Check boxes whose names carry AS show bits of the availability mask and those with PS show
   * bits of the procedural mask; initData is the only code here that changes their selection.
   */
  private UICheckBoxDisplayOnly ivjUICheckBoxDisplayOnlyASDependency = null;
  private UICheckBoxDisplayOnly ivjUICheckBoxDisplayOnlyASFailed = null;
  private UICheckBoxDisplayOnly ivjUICheckBoxDisplayOnlyASInTest = null;
  private UICheckBoxDisplayOnly ivjUICheckBoxDisplayOnlyASIsNotCurrentlySet =
    null;
  private UICheckBoxDisplayOnly ivjUICheckBoxDisplayOnlyASNotInstalled = null;
  private UICheckBoxDisplayOnly ivjUICheckBoxDisplayOnlyASOffDuty = null;
  private UICheckBoxDisplayOnly ivjUICheckBoxDisplayOnlyASOffLine = null;
  private UICheckBoxDisplayOnly ivjUICheckBoxDisplayOnlyPSInitializationRequired =
    null;
  private UICheckBoxDisplayOnly ivjUICheckBoxDisplayOnlyPSInitializing = null;
  private UICheckBoxDisplayOnly ivjUICheckBoxDisplayOnlyPSIsNotCurrentlySet =
    null;
  private UICheckBoxDisplayOnly ivjUICheckBoxDisplayOnlyPSNotInitialized = null;
  private UICheckBoxDisplayOnly ivjUICheckBoxDisplayOnlyPSReporting = null;
  private UICheckBoxDisplayOnly ivjUICheckBoxDisplayOnlyPSTerminating = null;
  private UICheckBoxDisplayOnly ivjUICheckBoxDisplayOnlyASPoweredOff = null;
  private UICheckBoxDisplayOnly ivjUICheckBoxDisplayOnlyASDegraded = null;

  /**
   * Constructor
   */
  public UIGroupRODMStatus() {
    // JPanel's own setup runs first; its default layout is replaced by a GridBagLayout in
    // initialize.
    super();
    // After this call every component exists and is placed, but all fields are blank and all boxes
    // unticked until initData is called.
    initialize();
  }

  /**
   * Builder data hook; intentionally empty.
   * @exclude
   */
  private static void getBuilderData() {
  }

  /**
   * Return the DisplayFieldAdminState property value.
   * @return com.syrerio.tbsm.ui.util.UILabeledDisplayField
   */
  private UILabeledDisplayField getDisplayFieldAdminState() {
    // Lazy creation: the field is null only before the first call, so the component is built once
    // no matter how often the getter runs, and initialize and initData get the same object.
    if (ivjDisplayFieldAdminState == null) {
      try {
        // The field is assigned before it is configured, so if a setter throws, the error goes to
        // handleException and the partly configured object is still stored and returned on this
        // and every later call.
        ivjDisplayFieldAdminState = new UILabeledDisplayField();
        ivjDisplayFieldAdminState.setName("DisplayFieldAdminState");
        // All texts in this class follow the same I18N:name=text form; a new label should use the
        // same form so it matches the rest.
        ivjDisplayFieldAdminState.setLabelText("I18N:UIGroupRODMStatus_AdministrativeState=Administrative state");
        ivjDisplayFieldAdminState.setEnabled(true);
      } catch (java.lang.Throwable ivjExc) {
        // handleException does nothing, so a failure here is silent; the getter then returns
        // whatever the field holds, which is null only if the constructor itself threw.
        handleException(ivjExc);
      }
    }
    return ivjDisplayFieldAdminState;
  }

  /**
   * Return the DisplayFieldNativeStatus property value.
   * @return com.syrerio.tbsm.ui.util.UILabeledDisplayField
   */
  private UILabeledDisplayField getDisplayFieldNativeStatus() {
    // Same lazy pattern as the other display-field getters; the text stays empty until initData
    // fills it.
    if (ivjDisplayFieldNativeStatus == null) {
      try {
        ivjDisplayFieldNativeStatus = new UILabeledDisplayField();
        ivjDisplayFieldNativeStatus.setName("DisplayFieldNativeStatus");
        // initData fills this field from the _nativeStatus attribute, using the RODMNativeStatus
        // enumeration to turn the code into text.
        ivjDisplayFieldNativeStatus.setLabelText("I18N:UIGroupRODMStatus_NativeStatus=Native status");
        ivjDisplayFieldNativeStatus.setEnabled(true);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjDisplayFieldNativeStatus;
  }

  /**
   * Return the DisplayFieldOpState property value.
   * @return com.syrerio.tbsm.ui.util.UILabeledDisplayField
   */
  private UILabeledDisplayField getDisplayFieldOpState() {
    // Created on first use and shared by initialize, which places it first in the top row, and by
    // initData, which sets its text.
    if (ivjDisplayFieldOpState == null) {
      try {
        ivjDisplayFieldOpState = new UILabeledDisplayField();
        ivjDisplayFieldOpState.setName("DisplayFieldOpState");
        // initData fills this field from the _operationalState attribute through the
        // RODMOperationalState enumeration.
        ivjDisplayFieldOpState.setLabelText("I18N:UIGroupRODMStatus_OperationalState=Operational state");
        ivjDisplayFieldOpState.setEnabled(true);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjDisplayFieldOpState;
  }

  /**
   * Return the DisplayFieldUnknownStatus property value.
   * @return com.syrerio.tbsm.ui.util.UILabeledDisplayField
   */
  private UILabeledDisplayField getDisplayFieldUnknownStatus() {
    // Created on first use; initialize puts it in the last row beside the native status field.
    if (ivjDisplayFieldUnknownStatus == null) {
      try {
        ivjDisplayFieldUnknownStatus = new UILabeledDisplayField();
        ivjDisplayFieldUnknownStatus.setName("DisplayFieldUnknownStatus");
        // initData fills this field from _unknownStatus through the shared TrueFalse enumeration
        // rather than a RODM-specific one.
        ivjDisplayFieldUnknownStatus.setLabelText("I18N:UIGroupRODMStatus_UnknownStatus=Unknown status");
        ivjDisplayFieldUnknownStatus.setEnabled(true);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjDisplayFieldUnknownStatus;
  }

  /**
   * Return the DisplayFieldUsageState property value.
   * @return com.syrerio.tbsm.ui.util.UILabeledDisplayField
   */
  private UILabeledDisplayField getDisplayFieldUsageState() {
    // Created on first use; it sits between the operational and administrative state fields in the
    // top row.
    if (ivjDisplayFieldUsageState == null) {
      try {
        ivjDisplayFieldUsageState = new UILabeledDisplayField();
        ivjDisplayFieldUsageState.setName("DisplayFieldUsageState");
        // initData fills this field from the _usageState attribute through the RODMUsageState
        // enumeration.
        ivjDisplayFieldUsageState.setLabelText("I18N:UIGroupRODMStatus_UsageState=Usage state");
        ivjDisplayFieldUsageState.setEnabled(true);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjDisplayFieldUsageState;
  }

  /**
   * Return the TitlePanelAvailability property value.
   * @return com.syrerio.tbsm.ui.util.UILabeledTitlePanel
   */
  private UILabeledTitlePanel getTitlePanelAvailability() {
    // Builds the availability group on its first call: a titled panel holding nine check boxes in
    // a three-by-three grid, with a spacer in column 3 of the bottom row that takes the spare
    // width.
    if (ivjTitlePanelAvailability == null) {
    try {
      // The field is set before the add calls below; each of them calls this getter again, and
      // since the field is no longer null that inner call returns this same panel instead of
      // recursing without end.
      ivjTitlePanelAvailability = new UILabeledTitlePanel();
      ivjTitlePanelAvailability.setName("TitlePanelAvailability");
      ivjTitlePanelAvailability.setTitle("I18N:UIGroupRODMStatus_ASAvailibilityStatus=Availibility status");
      GridBagConstraints consASFailed;

// Each cell gets a fresh constraints object, so one cell's settings never leak into another; gridx
// is the column and gridy the row. Read left to right and top to bottom, the boxes follow the mask
// bits from initData: row 0 holds the zero case, 32 and 4; row 1 holds 128, 16 and 2; row 2 holds
// 64, 8 and 1.
consASFailed = new GridBagConstraints();
consASFailed.gridx = 0;
consASFailed.gridy = 2;
consASFailed.fill = GridBagConstraints.HORIZONTAL;
// Insets of 4 on all sides match the default insets that initialize gives the outer helper, so the
// spacing inside and outside the groups is the same.
consASFailed.insets = new Insets(4, 4, 4, 4);
this.getTitlePanelAvailability().add(
  this.getUICheckBoxDisplayOnlyASFailed(),
  consASFailed);

      GridBagConstraints consASOffDuty;

consASOffDuty = new GridBagConstraints();
consASOffDuty.gridx = 1;
consASOffDuty.gridy = 2;
consASOffDuty.fill = GridBagConstraints.HORIZONTAL;
consASOffDuty.insets = new Insets(4, 4, 4, 4);
this.getTitlePanelAvailability().add(
  this.getUICheckBoxDisplayOnlyASOffDuty(),
  consASOffDuty);

      GridBagConstraints consASNotInstalled;

consASNotInstalled = new GridBagConstraints();
consASNotInstalled.gridx = 2;
consASNotInstalled.gridy = 2;
consASNotInstalled.fill = GridBagConstraints.HORIZONTAL;
consASNotInstalled.insets = new Insets(4, 4, 4, 4);
this.getTitlePanelAvailability().add(
  this.getUICheckBoxDisplayOnlyASNotInstalled(),
  consASNotInstalled);

      GridBagConstraints conUIGuiGridSpacer2;

conUIGuiGridSpacer2 = new GridBagConstraints();
conUIGuiGridSpacer2.gridx = 3;
conUIGuiGridSpacer2.gridy = 2;
conUIGuiGridSpacer2.fill = GridBagConstraints.HORIZONTAL;
// Only the spacer has a nonzero weightx, so GridBagLayout hands it all extra width and the
// check-box columns keep their preferred widths, packed to the left. With every weight at zero the
// whole grid would sit centred in the panel instead.
conUIGuiGridSpacer2.weightx = 1.0;
conUIGuiGridSpacer2.insets = new Insets(4, 4, 4, 4);
this.getTitlePanelAvailability().add(
  this.getUIGuiGridSpacer2(),
  conUIGuiGridSpacer2);

      GridBagConstraints consASDegraded;

// The add order differs from the cell order; GridBagLayout places each child by its gridx and
// gridy, so the order only changes the child index, not the position.
consASDegraded = new GridBagConstraints();
consASDegraded.gridx = 2;
consASDegraded.gridy = 1;
consASDegraded.fill = GridBagConstraints.HORIZONTAL;
consASDegraded.insets = new Insets(4, 4, 4, 4);
this.getTitlePanelAvailability().add(
  this.getUICheckBoxDisplayOnlyASDegraded(),
  consASDegraded);

      GridBagConstraints consASOffLine;

consASOffLine = new GridBagConstraints();
consASOffLine.gridx = 1;
consASOffLine.gridy = 1;
consASOffLine.fill = GridBagConstraints.HORIZONTAL;
consASOffLine.insets = new Insets(4, 4, 4, 4);
this.getTitlePanelAvailability().add(
  this.getUICheckBoxDisplayOnlyASOffLine(),
  consASOffLine);

      GridBagConstraints consASInTest;

consASInTest = new GridBagConstraints();
consASInTest.gridx = 0;
consASInTest.gridy = 1;
consASInTest.fill = GridBagConstraints.HORIZONTAL;
consASInTest.insets = new Insets(4, 4, 4, 4);
this.getTitlePanelAvailability().add(
  this.getUICheckBoxDisplayOnlyASInTest(),
  consASInTest);

      GridBagConstraints consASDependency;

consASDependency = new GridBagConstraints();
consASDependency.gridx = 2;
consASDependency.gridy = 0;
consASDependency.fill = GridBagConstraints.HORIZONTAL;
consASDependency.insets = new Insets(4, 4, 4, 4);
this.getTitlePanelAvailability().add(
  this.getUICheckBoxDisplayOnlyASDependency(),
  consASDependency);

      GridBagConstraints consASPoweredOff;

consASPoweredOff = new GridBagConstraints();
consASPoweredOff.gridx = 1;
consASPoweredOff.gridy = 0;
consASPoweredOff.fill = GridBagConstraints.HORIZONTAL;
consASPoweredOff.insets = new Insets(4, 4, 4, 4);
this.getTitlePanelAvailability().add(
  this.getUICheckBoxDisplayOnlyASPoweredOff(),
  consASPoweredOff);

      GridBagConstraints cons0;

cons0 = new GridBagConstraints();
cons0.gridx = 0;
cons0.gridy = 0;
cons0.fill = GridBagConstraints.HORIZONTAL;
cons0.insets = new Insets(4, 4, 4, 4);
this.getTitlePanelAvailability().add(
  this.getUICheckBoxDisplayOnlyASIsNotCurrentlySet(),
  cons0);

    } catch (java.lang.Throwable ivjExc) {
      // A failure while building the group skips the remaining adds, and the panel as built so far
      // is kept and returned.
      handleException(ivjExc);
    }
    }
    return ivjTitlePanelAvailability;
  }

  /**
   * Return the TitlePanelProcStatus property value.
   * @return com.syrerio.tbsm.ui.util.UILabeledTitlePanel
   */
  private UILabeledTitlePanel getTitlePanelProcStatus() {
    // Builds the procedural group on its first call: six check boxes in a three-column, two-row
    // grid, plus a spacer in column 3 of the top row.
    if (ivjTitlePanelProcStatus == null) {
    try {
      // As with the availability group, the field is assigned before the adds below, so their
      // calls to this getter return this panel rather than building a new one.
      ivjTitlePanelProcStatus = new UILabeledTitlePanel();
      ivjTitlePanelProcStatus.setName("TitlePanelProcStatus");
      ivjTitlePanelProcStatus.setTitle("I18N:UIGroupRODMStatus_PSProceduralStatus=Procedural status");
      GridBagConstraints consPSInitializationRequired;

// Row 0 holds the zero case, 64 and 16; row 1 holds 128, 32 and 8, matching the procedural bit
// tests in initData.
consPSInitializationRequired = new GridBagConstraints();
consPSInitializationRequired.gridx = 0;
consPSInitializationRequired.gridy = 1;
consPSInitializationRequired.fill = GridBagConstraints.HORIZONTAL;
consPSInitializationRequired.insets = new Insets(4, 4, 4, 4);
this.getTitlePanelProcStatus().add(
  this.getUICheckBoxDisplayOnlyPSInitializationRequired(),
  consPSInitializationRequired);

      GridBagConstraints consPSInitializing;

consPSInitializing = new GridBagConstraints();
consPSInitializing.gridx = 1;
consPSInitializing.gridy = 1;
consPSInitializing.fill = GridBagConstraints.HORIZONTAL;
consPSInitializing.insets = new Insets(4, 4, 4, 4);
this.getTitlePanelProcStatus().add(
  this.getUICheckBoxDisplayOnlyPSInitializing(),
  consPSInitializing);

      GridBagConstraints consPSTerminating;

consPSTerminating = new GridBagConstraints();
consPSTerminating.gridx = 2;
consPSTerminating.gridy = 1;
consPSTerminating.fill = GridBagConstraints.HORIZONTAL;
consPSTerminating.insets = new Insets(4, 4, 4, 4);
this.getTitlePanelProcStatus().add(
  this.getUICheckBoxDisplayOnlyPSTerminating(),
  consPSTerminating);

      GridBagConstraints consPSReporting;

consPSReporting = new GridBagConstraints();
consPSReporting.gridx = 2;
consPSReporting.gridy = 0;
consPSReporting.fill = GridBagConstraints.HORIZONTAL;
consPSReporting.insets = new Insets(4, 4, 4, 4);
this.getTitlePanelProcStatus().add(
  this.getUICheckBoxDisplayOnlyPSReporting(),
  consPSReporting);

      GridBagConstraints consPSNotInitialized;

consPSNotInitialized = new GridBagConstraints();
consPSNotInitialized.gridx = 1;
consPSNotInitialized.gridy = 0;
consPSNotInitialized.fill = GridBagConstraints.HORIZONTAL;
consPSNotInitialized.insets = new Insets(4, 4, 4, 4);
this.getTitlePanelProcStatus().add(
  this.getUICheckBoxDisplayOnlyPSNotInitialized(),
  consPSNotInitialized);

      GridBagConstraints conPSIsNotCurrentlySet;

conPSIsNotCurrentlySet = new GridBagConstraints();
conPSIsNotCurrentlySet.gridx = 0;
conPSIsNotCurrentlySet.gridy = 0;
conPSIsNotCurrentlySet.fill = GridBagConstraints.HORIZONTAL;
conPSIsNotCurrentlySet.insets = new Insets(4, 4, 4, 4);
this.getTitlePanelProcStatus().add(
  this.getUICheckBoxDisplayOnlyPSIsNotCurrentlySet(),
  conPSIsNotCurrentlySet);

      GridBagConstraints conUIGuiGridSpacer3;

conUIGuiGridSpacer3 = new GridBagConstraints();
conUIGuiGridSpacer3.gridx = 3;
conUIGuiGridSpacer3.gridy = 0;
conUIGuiGridSpacer3.fill = GridBagConstraints.HORIZONTAL;
// The spacer's weight makes column 3 take all spare width; since it applies to the whole column,
// both rows of boxes stay packed to the left.
conUIGuiGridSpacer3.weightx = 1.0;
conUIGuiGridSpacer3.insets = new Insets(4, 4, 4, 4);
this.getTitlePanelProcStatus().add(
  this.getUIGuiGridSpacer3(),
  conUIGuiGridSpacer3);

    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
    }
    return ivjTitlePanelProcStatus;
  }

  /**
   * Return the UICheckBoxDisplayOnlyASDegraded property value.
   * @return com.syrerio.tbsm.ui.util.UICheckBoxDisplayOnly
   */
  private UICheckBoxDisplayOnly getUICheckBoxDisplayOnlyASDegraded() {
    // Starts unticked; initData ticks it when bit 2 of the availability mask is set.
    if (ivjUICheckBoxDisplayOnlyASDegraded == null) {
      try {
        ivjUICheckBoxDisplayOnlyASDegraded = new UICheckBoxDisplayOnly();
        ivjUICheckBoxDisplayOnlyASDegraded.setName(
          "UICheckBoxDisplayOnlyASDegraded");
        ivjUICheckBoxDisplayOnlyASDegraded.setSelected(false);
        ivjUICheckBoxDisplayOnlyASDegraded.setText("I18N:UIGroupRODMStatus_ASDegraded=Degraded");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjUICheckBoxDisplayOnlyASDegraded;
  }

  /**
   * Return the ASDependency property value.
   * @return com.syrerio.tbsm.ui.util.UICheckBoxDisplayOnly
   */
  private UICheckBoxDisplayOnly getUICheckBoxDisplayOnlyASDependency() {
    // Starts unticked; initData ticks it when bit 4 of the availability mask is set.
    if (ivjUICheckBoxDisplayOnlyASDependency == null) {
      try {
        ivjUICheckBoxDisplayOnlyASDependency = new UICheckBoxDisplayOnly();
        ivjUICheckBoxDisplayOnlyASDependency.setName(
          "UICheckBoxDisplayOnlyASDependency");
        ivjUICheckBoxDisplayOnlyASDependency.setSelected(false);
        ivjUICheckBoxDisplayOnlyASDependency.setText("I18N:UIGroupRODMStatus_ASDependency=Dependency");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjUICheckBoxDisplayOnlyASDependency;
  }

  /**
   * Return the UICheckBoxDisplayOnlyASFailed property value.
   * @return com.syrerio.tbsm.ui.util.UICheckBoxDisplayOnly
   */
  private UICheckBoxDisplayOnly getUICheckBoxDisplayOnlyASFailed() {
    // Starts unticked; initData ticks it when bit 64 of the availability mask is set.
    if (ivjUICheckBoxDisplayOnlyASFailed == null) {
      try {
        ivjUICheckBoxDisplayOnlyASFailed = new UICheckBoxDisplayOnly();
        ivjUICheckBoxDisplayOnlyASFailed.setName(
          "UICheckBoxDisplayOnlyASFailed");
        ivjUICheckBoxDisplayOnlyASFailed.setSelected(false);
        ivjUICheckBoxDisplayOnlyASFailed.setText("I18N:UIGroupRODMStatus_ASFailed=Failed");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjUICheckBoxDisplayOnlyASFailed;
  }

  /**
   * Return the UICheckBoxDisplayOnlyASInTest property value.
   * @return com.syrerio.tbsm.ui.util.UICheckBoxDisplayOnly
   */
  private UICheckBoxDisplayOnly getUICheckBoxDisplayOnlyASInTest() {
    // Starts unticked; initData ticks it when bit 128 of the availability mask is set.
    if (ivjUICheckBoxDisplayOnlyASInTest == null) {
      try {
        ivjUICheckBoxDisplayOnlyASInTest = new UICheckBoxDisplayOnly();
        ivjUICheckBoxDisplayOnlyASInTest.setName(
          "UICheckBoxDisplayOnlyASInTest");
        ivjUICheckBoxDisplayOnlyASInTest.setSelected(false);
        ivjUICheckBoxDisplayOnlyASInTest.setText("I18N:UIGroupRODMStatus_ASInTest=In test");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjUICheckBoxDisplayOnlyASInTest;
  }

  /**
   * Return the asIsNotCurrentlySet property value.
   * @return com.syrerio.tbsm.ui.util.UICheckBoxDisplayOnly
   */
  private UICheckBoxDisplayOnly getUICheckBoxDisplayOnlyASIsNotCurrentlySet() {
    // initData ticks this box only when the whole availability mask is zero, so it is never ticked
    // together with another availability box in one call.
    if (ivjUICheckBoxDisplayOnlyASIsNotCurrentlySet == null) {
      try {
        ivjUICheckBoxDisplayOnlyASIsNotCurrentlySet = new UICheckBoxDisplayOnly();
        ivjUICheckBoxDisplayOnlyASIsNotCurrentlySet.setName(
          "UICheckBoxDisplayOnlyASIsNotCurrentlySet");
        ivjUICheckBoxDisplayOnlyASIsNotCurrentlySet.setSelected(false);
        ivjUICheckBoxDisplayOnlyASIsNotCurrentlySet.setText("I18N:UIGroupRODMStatus_ASIsNotCurrentlySet=Is not currently set");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjUICheckBoxDisplayOnlyASIsNotCurrentlySet;
  }

  /**
   * Return the ASNotInstalled property value.
   * @return com.syrerio.tbsm.ui.util.UICheckBoxDisplayOnly
   */
  private UICheckBoxDisplayOnly getUICheckBoxDisplayOnlyASNotInstalled() {
    // Starts unticked; initData ticks it when bit 1 of the availability mask is set.
    if (ivjUICheckBoxDisplayOnlyASNotInstalled == null) {
      try {
        ivjUICheckBoxDisplayOnlyASNotInstalled = new UICheckBoxDisplayOnly();
        ivjUICheckBoxDisplayOnlyASNotInstalled.setName(
          "UICheckBoxDisplayOnlyASNotInstalled");
        ivjUICheckBoxDisplayOnlyASNotInstalled.setSelected(false);
        ivjUICheckBoxDisplayOnlyASNotInstalled.setText("I18N:UIGroupRODMStatus_ASNotInstalled=Not installed");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjUICheckBoxDisplayOnlyASNotInstalled;
  }

  /**
   * Return the UICheckBoxDisplayOnlyASOffDuty property value.
   * @return com.syrerio.tbsm.ui.util.UICheckBoxDisplayOnly
   */
  private UICheckBoxDisplayOnly getUICheckBoxDisplayOnlyASOffDuty() {
    // Starts unticked; initData ticks it when bit 8 of the availability mask is set.
    if (ivjUICheckBoxDisplayOnlyASOffDuty == null) {
      try {
        ivjUICheckBoxDisplayOnlyASOffDuty = new UICheckBoxDisplayOnly();
        ivjUICheckBoxDisplayOnlyASOffDuty.setName(
          "UICheckBoxDisplayOnlyASOffDuty");
        ivjUICheckBoxDisplayOnlyASOffDuty.setSelected(false);
        ivjUICheckBoxDisplayOnlyASOffDuty.setText("I18N:UIGroupRODMStatus_ASOffDuty=Off duty");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjUICheckBoxDisplayOnlyASOffDuty;
  }

  /**
   * Return the ASOffLine property value.
   * @return com.syrerio.tbsm.ui.util.UICheckBoxDisplayOnly
   */
  private UICheckBoxDisplayOnly getUICheckBoxDisplayOnlyASOffLine() {
    // Starts unticked; initData ticks it when bit 16 of the availability mask is set.
    if (ivjUICheckBoxDisplayOnlyASOffLine == null) {
      try {
        ivjUICheckBoxDisplayOnlyASOffLine = new UICheckBoxDisplayOnly();
        ivjUICheckBoxDisplayOnlyASOffLine.setName(
          "UICheckBoxDisplayOnlyASOffLine");
        ivjUICheckBoxDisplayOnlyASOffLine.setSelected(false);
        ivjUICheckBoxDisplayOnlyASOffLine.setText("I18N:UIGroupRODMStatus_ASOffLine=Off line");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjUICheckBoxDisplayOnlyASOffLine;
  }

  /**
   * Return the PoweredOff property value.
   * @return com.syrerio.tbsm.ui.util.UICheckBoxDisplayOnly
   */
  private UICheckBoxDisplayOnly getUICheckBoxDisplayOnlyASPoweredOff() {
    // Starts unticked; initData ticks it when bit 32 of the availability mask is set.
    if (ivjUICheckBoxDisplayOnlyASPoweredOff == null) {
      try {
        ivjUICheckBoxDisplayOnlyASPoweredOff = new UICheckBoxDisplayOnly();
        ivjUICheckBoxDisplayOnlyASPoweredOff.setName(
          "UICheckBoxDisplayOnlyASPoweredOff");
        ivjUICheckBoxDisplayOnlyASPoweredOff.setSelected(false);
        ivjUICheckBoxDisplayOnlyASPoweredOff.setText("I18N:UIGroupRODMStatus_ASPoweredOff=Powered off");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjUICheckBoxDisplayOnlyASPoweredOff;
  }

  /**
   * Return the InitializationRequired property value.
   * @return com.syrerio.tbsm.ui.util.UICheckBoxDisplayOnly
   */
  private UICheckBoxDisplayOnly getUICheckBoxDisplayOnlyPSInitializationRequired() {
    // Starts unticked; initData ticks it when bit 128 of the procedural mask is set.
    if (ivjUICheckBoxDisplayOnlyPSInitializationRequired == null) {
      try {
        ivjUICheckBoxDisplayOnlyPSInitializationRequired =
          new UICheckBoxDisplayOnly();
        ivjUICheckBoxDisplayOnlyPSInitializationRequired.setName(
          "UICheckBoxDisplayOnlyPSInitializationRequired");
        ivjUICheckBoxDisplayOnlyPSInitializationRequired.setSelected(false);
        ivjUICheckBoxDisplayOnlyPSInitializationRequired.setText("I18N:UIGroupRODMStatus_PSInitializationRequired=Initialization required");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjUICheckBoxDisplayOnlyPSInitializationRequired;
  }

  /**
   * Return the Initializing property value.
   * @return com.syrerio.tbsm.ui.util.UICheckBoxDisplayOnly
   */
  private UICheckBoxDisplayOnly getUICheckBoxDisplayOnlyPSInitializing() {
    // Starts unticked; initData ticks it when bit 32 of the procedural mask is set.
    if (ivjUICheckBoxDisplayOnlyPSInitializing == null) {
      try {
        ivjUICheckBoxDisplayOnlyPSInitializing = new UICheckBoxDisplayOnly();
        ivjUICheckBoxDisplayOnlyPSInitializing.setName(
          "UICheckBoxDisplayOnlyPSInitializing");
        ivjUICheckBoxDisplayOnlyPSInitializing.setSelected(false);
        ivjUICheckBoxDisplayOnlyPSInitializing.setText("I18N:UIGroupRODMStatus_PSInitializing=Initializing");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjUICheckBoxDisplayOnlyPSInitializing;
  }

  /**
   * Return the IsNotCurrentlySet property value.
   * @return com.syrerio.tbsm.ui.util.UICheckBoxDisplayOnly
   */
  private UICheckBoxDisplayOnly getUICheckBoxDisplayOnlyPSIsNotCurrentlySet() {
    // initData ticks this box only when the whole procedural mask is zero, so it is never ticked
    // together with another procedural box in one call.
    if (ivjUICheckBoxDisplayOnlyPSIsNotCurrentlySet == null) {
      try {
        ivjUICheckBoxDisplayOnlyPSIsNotCurrentlySet = new UICheckBoxDisplayOnly();
        ivjUICheckBoxDisplayOnlyPSIsNotCurrentlySet.setName(
          "UICheckBoxDisplayOnlyPSIsNotCurrentlySet");
        ivjUICheckBoxDisplayOnlyPSIsNotCurrentlySet.setSelected(false);
        ivjUICheckBoxDisplayOnlyPSIsNotCurrentlySet.setText("I18N:UIGroupRODMStatus_PSIsNotCurrentlySet=Is not currently set");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjUICheckBoxDisplayOnlyPSIsNotCurrentlySet;
  }

  /**
   * Return the psNotInitialized property value.
   * @return com.syrerio.tbsm.ui.util.UICheckBoxDisplayOnly
   */
  private UICheckBoxDisplayOnly getUICheckBoxDisplayOnlyPSNotInitialized() {
    // Starts unticked; initData ticks it when bit 64 of the procedural mask is set.
    if (ivjUICheckBoxDisplayOnlyPSNotInitialized == null) {
      try {
        ivjUICheckBoxDisplayOnlyPSNotInitialized = new UICheckBoxDisplayOnly();
        ivjUICheckBoxDisplayOnlyPSNotInitialized.setName(
          "UICheckBoxDisplayOnlyPSNotInitialized");
        ivjUICheckBoxDisplayOnlyPSNotInitialized.setSelected(false);
        ivjUICheckBoxDisplayOnlyPSNotInitialized.setText("I18N:UIGroupRODMStatus_PSNotInitialized=Not initialized");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjUICheckBoxDisplayOnlyPSNotInitialized;
  }

  /**
   * Return the UICheckBoxDisplayOnlyPSReporting property value.
   * @return com.syrerio.tbsm.ui.util.UICheckBoxDisplayOnly
   */
  private UICheckBoxDisplayOnly getUICheckBoxDisplayOnlyPSReporting() {
    // Starts unticked; initData ticks it when bit 16 of the procedural mask is set.
    if (ivjUICheckBoxDisplayOnlyPSReporting == null) {
      try {
        ivjUICheckBoxDisplayOnlyPSReporting = new UICheckBoxDisplayOnly();
        ivjUICheckBoxDisplayOnlyPSReporting.setName(
          "UICheckBoxDisplayOnlyPSReporting");
        ivjUICheckBoxDisplayOnlyPSReporting.setSelected(false);
        ivjUICheckBoxDisplayOnlyPSReporting.setText("I18N:UIGroupRODMStatus_PSReporting=Reporting");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjUICheckBoxDisplayOnlyPSReporting;
  }

  /**
   * Return the UICheckBoxDisplayOnlyPSTerminating property value.
   * @return com.syrerio.tbsm.ui.util.UICheckBoxDisplayOnly
   */
  private UICheckBoxDisplayOnly getUICheckBoxDisplayOnlyPSTerminating() {
    // Starts unticked; initData ticks it when bit 8 of the procedural mask is set.
    if (ivjUICheckBoxDisplayOnlyPSTerminating == null) {
      try {
        ivjUICheckBoxDisplayOnlyPSTerminating = new UICheckBoxDisplayOnly();
        ivjUICheckBoxDisplayOnlyPSTerminating.setName(
          "UICheckBoxDisplayOnlyPSTerminating");
        ivjUICheckBoxDisplayOnlyPSTerminating.setSelected(false);
        ivjUICheckBoxDisplayOnlyPSTerminating.setText("I18N:UIGroupRODMStatus_PSTerminating=Terminating");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjUICheckBoxDisplayOnlyPSTerminating;
  }

  /**
   * Return the UIGuiGridSpacer property value.
   * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
   */
  private UIGuiGridSpacer getUIGuiGridSpacer() {
    if (ivjUIGuiGridSpacer == null) {
      try {
        ivjUIGuiGridSpacer = new UIGuiGridSpacer();
        ivjUIGuiGridSpacer.setName("UIGuiGridSpacer");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjUIGuiGridSpacer;
  }

  /**
   * Return the UIGuiGridSpacer1 property value.
   * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
   */
  private UIGuiGridSpacer getUIGuiGridSpacer1() {
    if (ivjUIGuiGridSpacer1 == null) {
      try {
        ivjUIGuiGridSpacer1 = new UIGuiGridSpacer();
        ivjUIGuiGridSpacer1.setName("UIGuiGridSpacer1");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjUIGuiGridSpacer1;
  }

  /**
   * Return the UIGuiGridSpacer2 property value.
   * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
   */
  private UIGuiGridSpacer getUIGuiGridSpacer2() {
    // Placed in column 3 of the availability group, where its weight absorbs the spare width.
    if (ivjUIGuiGridSpacer2 == null) {
      try {
        ivjUIGuiGridSpacer2 = new UIGuiGridSpacer();
        ivjUIGuiGridSpacer2.setName("UIGuiGridSpacer2");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjUIGuiGridSpacer2;
  }

  /**
   * Return the UIGuiGridSpacer3 property value.
   * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
   */
  private UIGuiGridSpacer getUIGuiGridSpacer3() {
    // Placed in column 3 of the procedural group, where its weight absorbs the spare width.
    if (ivjUIGuiGridSpacer3 == null) {
      try {
        ivjUIGuiGridSpacer3 = new UIGuiGridSpacer();
        ivjUIGuiGridSpacer3.setName("UIGuiGridSpacer3");
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjUIGuiGridSpacer3;
  }

  /**
   * Exceptions raised while building the components are ignored.
   */
  private void handleException(java.lang.Throwable exception) {}

  /**
   * Initialize the data displays from the resource's attributes.
   * @param resource com.syrerio.tbsm.common.TMResource
   */
  public void initData(TMResource resource) {

    // resource must not be null, since its attributes are read straight away; all seven values
    // below come from this one attribute set.
    TMAttributes attrs = resource.getAttributes();

    // Each state attribute is read as an int code and shown as the label that the named
    // enumeration gives for that code; the same three steps repeat for the five text fields.
    int iOperationalState = attrs.getInt("_operationalState");

    String sTemp = TMEnumeration.getEnumeration("RODMOperationalState").
      getLabel(iOperationalState);

    this.getDisplayFieldOpState().setText(sTemp);

    int iUsageState = attrs.getInt("_usageState");

    sTemp = TMEnumeration.getEnumeration("RODMUsageState").getLabel(iUsageState);

    this.getDisplayFieldUsageState().setText(sTemp);

    int iAdministrativeState = attrs.getInt("_administrativeState");

    sTemp = TMEnumeration.getEnumeration("RODMAdministrativeState").
      getLabel(iAdministrativeState);

    this.getDisplayFieldAdminState().setText(sTemp);

    int iUnknownStatus = attrs.getInt("_unknownStatus");

    // Unknown status is decoded with the general TrueFalse enumeration, not a RODM-specific one
    // like the other four fields.
    sTemp = TMEnumeration.getEnumeration("TrueFalse").
      getLabel(iUnknownStatus);

    this.getDisplayFieldUnknownStatus().setText(sTemp);

    int iNativeStatus = attrs.getInt("_nativeStatus");

    sTemp = TMEnumeration.getEnumeration("RODMNativeStatus").
      getLabel(iNativeStatus);

    this.getDisplayFieldNativeStatus().setText(sTemp);

    // Availability status is a bit mask: each of the eight bits from 128 down to 1 ticks one box,
    // and zero ticks only the not-set box. For example 18 is 16 plus 2, so Off line and Degraded
    // are ticked and nothing else; 255 ticks all eight bit boxes.
    int iAvailabilityStatus = attrs.getInt("_availabilityStatus");

    // The OR with 0 leaves the value unchanged, so this is a plain test for zero; a zero value
    // also passes none of the bit tests below, which keeps the not-set box alone.
    if ((iAvailabilityStatus |= 0) == 0) {
      this.getUICheckBoxDisplayOnlyASIsNotCurrentlySet().setSelected(true);
    }
    // Each AND with a single bit gives either 0 or that bit, so the greater-than-zero test is true
    // exactly when the bit is set; bits above 128 are not looked at.
    if ((iAvailabilityStatus & 128) > 0) {
      this.getUICheckBoxDisplayOnlyASInTest().setSelected(true);
    }
    if ((iAvailabilityStatus & 64) > 0) {
      this.getUICheckBoxDisplayOnlyASFailed().setSelected(true);
    }
    if ((iAvailabilityStatus & 32) > 0) {
      this.getUICheckBoxDisplayOnlyASPoweredOff().setSelected(true);
    }
    if ((iAvailabilityStatus & 16) > 0) {
      this.getUICheckBoxDisplayOnlyASOffLine().setSelected(true);
    }
    if ((iAvailabilityStatus & 8) > 0) {
      this.getUICheckBoxDisplayOnlyASOffDuty().setSelected(true);
    }
    if ((iAvailabilityStatus & 4) > 0) {
      this.getUICheckBoxDisplayOnlyASDependency().setSelected(true);
    }
    if ((iAvailabilityStatus & 2) > 0) {
      this.getUICheckBoxDisplayOnlyASDegraded().setSelected(true);
    }
    if ((iAvailabilityStatus & 1) > 0) {
      this.getUICheckBoxDisplayOnlyASNotInstalled().setSelected(true);
    }
    // Procedural status uses the same scheme with the bits from 128 down to 8; for example 160 is
    // 128 plus 32, which ticks Initialization required and Initializing.
    int iProceduralStatus = attrs.getInt("_proceduralStatus");

    // Same plain zero test as for availability; only a mask of 0 ticks the procedural not-set box.
    if ((iProceduralStatus |= 0) == 0) {
      this.getUICheckBoxDisplayOnlyPSIsNotCurrentlySet().setSelected(true);
    }
    if ((iProceduralStatus & 128) > 0) {
      this.getUICheckBoxDisplayOnlyPSInitializationRequired().setSelected(true);
    }
    if ((iProceduralStatus & 64) > 0) {
      this.getUICheckBoxDisplayOnlyPSNotInitialized().setSelected(true);
    }
    if ((iProceduralStatus & 32) > 0) {
      this.getUICheckBoxDisplayOnlyPSInitializing().setSelected(true);
    }
    if ((iProceduralStatus & 16) > 0) {
      this.getUICheckBoxDisplayOnlyPSReporting().setSelected(true);
    }
    if ((iProceduralStatus & 8) > 0) {
      this.getUICheckBoxDisplayOnlyPSTerminating().setSelected(true);
    }
  }

  /**
   * Initialize the class.
   */
  private void initialize() {
    // The name and layout are set before any component is added, so everything the helper adds
    // lands in a GridBagLayout rather than the FlowLayout a JPanel has by default.
    try {
      this.setName("UIGroupRODMStatus");
      this.setLayout(new GridBagLayout());
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }

    UilGridBagHelper ivjUILGridBagHelper1;

// The helper wraps this panel and the calls below fill it in order: operational, usage and
// administrative state first, then the availability group, then the procedural group, then unknown
// and native status, with nextRow calls between the groups.
ivjUILGridBagHelper1 = new UilGridBagHelper(this);
// Default insets of 4 match the insets used for each cell inside the two group panels.
ivjUILGridBagHelper1.setDefaultInsets(new Insets(4, 4, 4, 4));
// Calling the getters here is what first creates each component; for the two group panels it also
// builds and places all their check boxes and spacers.
ivjUILGridBagHelper1.addItem(this.getDisplayFieldOpState());
ivjUILGridBagHelper1.addItem(this.getDisplayFieldUsageState());
ivjUILGridBagHelper1.addItem(this.getDisplayFieldAdminState());
ivjUILGridBagHelper1.nextRow();
// The two group panels are given the extra arguments 4 and 1, unlike the single fields, which are
// added with no sizing arguments.
ivjUILGridBagHelper1.addItem(this.getTitlePanelAvailability(), 4, 1);
ivjUILGridBagHelper1.nextRow();
ivjUILGridBagHelper1.addItem(this.getTitlePanelProcStatus(), 4, 1);
ivjUILGridBagHelper1.nextRow();
ivjUILGridBagHelper1.addItem(this.getDisplayFieldUnknownStatus());
ivjUILGridBagHelper1.addItem(this.getDisplayFieldNativeStatus());
  }

  /**
   * Main method used to test out the panel in standalone mode.
   */
  public static void main(String args[]) {
    // Any error while building or showing the frame is caught below and printed, and the program
    // carries on without a window.
    try {

      JFrame mainFrame = new JFrame();

      UIGroupRODMStatus ivjUIGroupRODMStatus = null;

      // The constructor alone gives a fully laid-out panel with no data, since initData is never
      // called here.
      ivjUIGroupRODMStatus = new UIGroupRODMStatus();

      mainFrame.setContentPane(ivjUIGroupRODMStatus);
      // The frame starts at the panel's current size, which is read before the frame has been
      // shown or laid out.
      mainFrame.setSize(ivjUIGroupRODMStatus.getSize());
      mainFrame.addWindowListener(new WindowAdapter() {
        public void windowClosing(WindowEvent e) {
          // Closing the window ends the whole JVM, since this frame is the only thing the
          // standalone run shows.
          System.exit(0);
        }
      });
      mainFrame.show();
      // A frame's insets for its title bar and borders are only known once it has been shown, so
      // the size is grown afterwards by those insets to keep the content area at the size set
      // before.
      Insets insets = mainFrame.getInsets();
      mainFrame.setSize(mainFrame.getWidth() + insets.left + insets.right,
        mainFrame.getHeight() + insets.top + insets.bottom);
      mainFrame.setVisible(true);
    } catch(java.lang.Throwable ivjExc) {
      System.err.println(
        "Exception occurred in main() of javax.swing.JPanel");
      // The message goes to standard error while the stack trace goes to standard output.
      ivjExc.printStackTrace(System.out);
    }
  }

}
