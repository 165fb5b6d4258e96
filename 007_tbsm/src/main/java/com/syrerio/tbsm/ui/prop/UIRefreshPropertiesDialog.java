/*
 * Swing panel that edits the automatic refresh settings of a view and of its event window, and is
 * hosted by a frame manager through IPsUIContext. Construction builds the component tree through
 * lazy getters, then initData copies the view's TMViewProperties into check boxes, spin buttons
 * and unit combo boxes and wires listeners. Every change in those controls calls updateActions,
 * which enables a section's value controls only while that section's check box is selected. OK
 * writes all values back with saveData and then asks the frame manager to close; Cancel only asks
 * it to close. The restorable view must be set before initialize runs, because initData and the
 * title read from it.
 */
package com.syrerio.tbsm.ui.prop;

import com.syrerio.pfdk.uil.util.UilGridBagHelper;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.TMViewProperties;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.event.UIEventView;
import com.syrerio.tbsm.ui.external.IPsUIContext;
import com.syrerio.tbsm.ui.external.PsCloseVetoException;
import com.syrerio.tbsm.ui.external.PsHelpContribution;
import com.syrerio.tbsm.ui.external.PsInfoContribution;
import com.syrerio.tbsm.ui.external.PsMenuContribution;
import com.syrerio.tbsm.ui.external.PsStatusContribution;
import com.syrerio.tbsm.ui.external.PsTaskButtonContribution;
import com.syrerio.tbsm.ui.external.PsTitleContribution;
import com.syrerio.tbsm.ui.external.PsToolbarContribution;
import com.syrerio.tbsm.ui.util.UIButton;
import com.syrerio.tbsm.ui.util.UIButtonPanel;
import com.syrerio.tbsm.ui.util.UICheckBox;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;
import com.syrerio.tbsm.ui.util.UILabeledComponent;
import com.syrerio.tbsm.ui.util.UILabeledTitlePanel;
import com.syrerio.tbsm.ui.util.UISpinButton;
import com.syrerio.tbsm.ui.view.UIRestorableView;
import com.syrerio.tbsm.ui.view.UIView;
import com.syrerio.tbsm.ui.wam.IPsFrameServices;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * The class is its own ActionListener for the OK and Cancel buttons and its own
 * PropertyChangeListener for both spin buttons, so both callbacks must tell their sources apart or
 * treat them alike.
 */
public class UIRefreshPropertiesDialog extends JPanel implements MessageConstants, TMConstants, IPsUIContext, ActionListener, PropertyChangeListener{

	private static final String COPYRIGHT = 
			"\n\nLicensed Materials - Property of Example Vendor\n5724-C51\n(C) Copyright by Example Vendor Corp. 2001, 2003.  All rights reserved.\n\n" +
			"US Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.\n\n";
	/**
	 * Used only to build the help id in getHelpContribution.
	 */
	private static final String _CLZ_NAME = UIRefreshPropertiesDialog.class.getName();
	/**
	 * Each ivj field starts null and is filled by its getter on first call, and the same instance
	 * is returned afterwards; code should go through the getter, since reading the field before
	 * the getter has run gives null.
	 */
	private UIButton ivjButtonCancel = null;
	private UIButton ivjButtonOK = null;
	private UICheckBox ivjViewCheckBoxEnabled = null;
	private UICheckBox ivjEventCheckBoxEnabled = null;
	private JComboBox ivjViewComboBoxUnits = null;
	private JComboBox ivjEventComboBoxUnits = null;
	private JPanel ivjJPanel1 = null;
	private JPanel ivjJPanel2 = null;
	private UISpinButton ivjViewSpinButtonValue = null;
	private UISpinButton ivjEventSpinButtonValue = null;
	private UIButtonPanel ivjUIButtonPanel1 = null;
	private UIGuiGridSpacer ivjUIGuiGridSpacer = null;
	private UIGuiGridSpacer ivjUIGuiGridSpacer1 = null;
	private UIGuiGridSpacer ivjUIGuiGridSpacer2 = null;
	private UIGuiGridSpacer ivjUIGuiGridSpacer3 = null;
	private UIGuiGridSpacer ivjUIGuiGridSpacer4 = null;
	private UILabeledComponent ivjUILabeledComponent1 = null;
	private UILabeledComponent ivjUILabeledComponent2 = null;
	private UILabeledTitlePanel ivjUILabeledTitlePanel1 = null;
	private UILabeledTitlePanel ivjUILabeledTitlePanel2 = null;
	/**
	 * Both contributions are created on first request and cached for the life of the panel.
	 */
	private PsHelpContribution helpContribution_ = null;
	private PsTitleContribution titleContribution_ = null;
	/**
	 * Receives the close request from actionPerformed for both OK and Cancel.
	 */
	private IPsFrameServices frameManager_ = null;
	private JPanel mainPanel_ = null;
	/**
	 * Both the source that initData reads and the target that saveData writes.
	 */
	private UIRestorableView restorableView_ = null;

	public UIRefreshPropertiesDialog() {
		super();
		initialize();
	}
	public UIRefreshPropertiesDialog(IPsFrameServices fm, UIRestorableView view) {
		super();
		frameManager_ = fm;
		restorableView_ = view;
		// The fields are assigned before initialize because initialize calls initData, which reads
		// restorableView_ at once.
		initialize();
	}
	/**
	 * Sources are compared by identity, which works because the getters always return the same
	 * cached button. On OK the values are saved before the close request, so they are already
	 * stored when the frame manager handles the close.
	 */
	public void actionPerformed(ActionEvent event) {
		if (event.getSource() == getButtonOK()) {
			saveData();
			frameManager_.uiCloseRequestedByUser(this);
		} else if (event.getSource() == getButtonCancel()) {
			frameManager_.uiCloseRequestedByUser(this);
		}
	}
	/**
	 * Like the other component getters, this creates and configures the component once and returns
	 * the cached instance on later calls.
	 */
	private UIButton getButtonCancel() {
		if (ivjButtonCancel == null) {
			try {
				ivjButtonCancel = new UIButton();
				ivjButtonCancel.setName("ButtonCancel");
				ivjButtonCancel.setText("I18N:UI_CANCEL_BUTTON=Cancel");
				ivjButtonCancel.setBounds(114, 11, 110, 25);
			} catch (Throwable e) {
				handleException(e);
			}
		}
		return ivjButtonCancel;
	}
	private UIButton getButtonOK() {
		if (ivjButtonOK == null) {
			try {
				ivjButtonOK = new UIButton();
				ivjButtonOK.setName("ButtonOK");
				ivjButtonOK.setText("I18N:UI_OK_BUTTON=OK");
				ivjButtonOK.setBounds(461, 9, 89, 25);
			} catch (Throwable e) {
				handleException(e);
			}
		}
		return ivjButtonOK;
	}
	private UICheckBox getViewCheckBoxEnabled() {
		if (ivjViewCheckBoxEnabled == null) {
			try {
				ivjViewCheckBoxEnabled = new UICheckBox();
				ivjViewCheckBoxEnabled.setName("CheckBoxEnabled");
				ivjViewCheckBoxEnabled.setText("I18N:UIRefreshPropertiesDialog_ViewRefresh_Enabled=Enable automatic view refresh");
			} catch (Throwable e) {
				handleException(e);
			}
		}
		return ivjViewCheckBoxEnabled;
	}
	private UICheckBox getEventCheckBoxEnabled() {
		if (ivjEventCheckBoxEnabled == null) {
			try {
				ivjEventCheckBoxEnabled = new UICheckBox();
				ivjEventCheckBoxEnabled.setName("CheckBoxEnabled");
				ivjEventCheckBoxEnabled.setText("I18N:UIRefreshPropertiesDialog_EventRefresh_Enabled=Enable automatic event refresh");
			} catch (Throwable e) {
				handleException(e);
			}
		}
		return ivjEventCheckBoxEnabled;
	}
	/**
	 * Created without items; initData sets the model and the selected unit.
	 */
	private JComboBox getViewComboBoxUnits() {
		if (ivjViewComboBoxUnits == null) {
			try {
				ivjViewComboBoxUnits = new JComboBox();
				ivjViewComboBoxUnits.setName("ComboBoxUnits");
			} catch (Throwable e) {
				handleException(e);
			}
		}
		return ivjViewComboBoxUnits;
	}
	private JComboBox getEventComboBoxUnits() {
		if (ivjEventComboBoxUnits == null) {
			try {
				ivjEventComboBoxUnits = new JComboBox();
				ivjEventComboBoxUnits.setName("ComboBoxUnits");
			} catch (Throwable e) {
				handleException(e);
			}
		}
		return ivjEventComboBoxUnits;
	}
	public PsHelpContribution getHelpContribution() {
		if (helpContribution_ == null) {
			// The help id comes from the fully qualified class name, for example
			// "tbs_dlg_com.syrerio.tbsm.ui.prop.UIRefreshPropertiesDialog". Renaming or moving the
			// class changes the id.
			helpContribution_ = new PsHelpContribution("tbs_dlg_" + _CLZ_NAME);
		}
		return helpContribution_;
	}
	/**
	 * Returns null; this panel supplies no info contribution object, and the menu, status, task
	 * button and toolbar getters below do the same.
	 */
	public PsInfoContribution getInfoContribution() {
		return null;
	}
	public JComponent getJComponent() {
		return this;
	}
	/**
	 * The spin button goes to the West and the unit combo box to the East of a BorderLayout, so
	 * they sit side by side. Calling getJPanel1() inside its own creation returns the field just
	 * assigned and does not recurse again.
	 */
	private JPanel getJPanel1() {
		if (ivjJPanel1 == null) {
			try {
				ivjJPanel1 = new JPanel();
				ivjJPanel1.setName("JPanel1");
				ivjJPanel1.setLayout(new BorderLayout());
				getJPanel1().add(getViewSpinButtonValue(), "West");
				getJPanel1().add(getViewComboBoxUnits(), "East");
			} catch (Throwable e) {
				handleException(e);
			}
		}
		return ivjJPanel1;
	}
	private JPanel getJPanel2() {
		if (ivjJPanel2 == null) {
			try {
				ivjJPanel2 = new JPanel();
				ivjJPanel2.setName("JPanel2");
				ivjJPanel2.setLayout(new BorderLayout());
				getJPanel2().add(getEventSpinButtonValue(), "West");
				getJPanel2().add(getEventComboBoxUnits(), "East");
			} catch (Throwable e) {
				handleException(e);
			}
		}
		return ivjJPanel2;
	}
	/**
	 * Built once; rows are stacked with UilGridBagHelper as the view section, the event section
	 * when relevant, then a spacer row.
	 */
	private JPanel getMainPanel() {
		if (mainPanel_ == null) {
			mainPanel_ = new JPanel();
			mainPanel_.setLayout(new GridBagLayout());
			// the event panel is only shown when events apply to the view
			boolean eventsRelevant = true;
			UIRestorableView view = getRestorableView();
			if (view instanceof UIView) {
				eventsRelevant = UIEventView.isRelevant((UIView)view);
			}
			UilGridBagHelper layouter = new UilGridBagHelper(mainPanel_);
			layouter.addItem(getUILabeledTitlePanel1());
			layouter.nextRow();
			if (eventsRelevant) {
				layouter.addItem(getUILabeledTitlePanel2());
				layouter.nextRow();
			}
			layouter.addItem(getUIGuiGridSpacer4());
			layouter.nextRow();
		}
		return mainPanel_;
	}
	public PsMenuContribution getMenuContribution() {
		return null;
	}
	private UIRestorableView getRestorableView() {
		return restorableView_;
	}
	/**
	 * Accepts 1 to 999, which fits the three columns given to the text field. The event spin
	 * button below uses the same range.
	 */
	private UISpinButton getViewSpinButtonValue() {
		if (ivjViewSpinButtonValue == null) {
			try {
				ivjViewSpinButtonValue = new UISpinButton();
				ivjViewSpinButtonValue.setName("SpinButtonValue");
				ivjViewSpinButtonValue.setColumns(3);
				ivjViewSpinButtonValue.setMin(1);
				ivjViewSpinButtonValue.setMax(999);
			} catch (Throwable e) {
				handleException(e);
			}
		}
		return ivjViewSpinButtonValue;
	}
	private UISpinButton getEventSpinButtonValue() {
		if (ivjEventSpinButtonValue == null) {
			try {
				ivjEventSpinButtonValue = new UISpinButton();
				ivjEventSpinButtonValue.setName("SpinButtonValue");
				ivjEventSpinButtonValue.setColumns(3);
				ivjEventSpinButtonValue.setMin(1);
				ivjEventSpinButtonValue.setMax(999);
			} catch (Throwable e) {
				handleException(e);
			}
		}
		return ivjEventSpinButtonValue;
	}
	public PsStatusContribution getStatusContribution() {
		return null;
	}
	public PsTaskButtonContribution getTaskButtonContribution() {
		return null;
	}
	/**
	 * The text comes from the text bundle key with the view's title as argument. Because it is
	 * cached on first call, a later change to the view's title does not reach this contribution or
	 * getIdentifier.
	 */
	public PsTitleContribution getTitleContribution() {
		if (titleContribution_ == null) {
			titleContribution_ = new PsTitleContribution(TMServices.getTextBundle().getText("s3250", getRestorableView().getTitleContribution().getText()));
		}
		return titleContribution_;
	}
	public PsToolbarContribution getToolbarContribution() {
		return null;
	}
	/**
	 * The OK button is added first and Cancel second, each with its own name as the constraint.
	 */
	public UIButtonPanel getUIButtonPanel() {
		if (ivjUIButtonPanel1 == null) {
			try {
				ivjUIButtonPanel1 = new UIButtonPanel();
				ivjUIButtonPanel1.setName("UIButtonPanel");
				getUIButtonPanel().add(getButtonOK(), getButtonOK().getName());
				getUIButtonPanel().add(getButtonCancel(), getButtonCancel().getName());
			} catch (Throwable e) {
				handleException(e);
			}
		}
		return ivjUIButtonPanel1;
	}
	private UIGuiGridSpacer getUIGuiGridSpacer() {
		if (ivjUIGuiGridSpacer == null) {
			try {
				ivjUIGuiGridSpacer = new UIGuiGridSpacer();
				ivjUIGuiGridSpacer.setName("UIGuiGridSpacer");
			} catch (Throwable e) {
				handleException(e);
			}
		}
		return ivjUIGuiGridSpacer;
	}
	private UIGuiGridSpacer getUIGuiGridSpacer1() {
		if (ivjUIGuiGridSpacer1 == null) {
			try {
				ivjUIGuiGridSpacer1 = new UIGuiGridSpacer();
				ivjUIGuiGridSpacer1.setName("UIGuiGridSpacer1");
				ivjUIGuiGridSpacer1.setWidthFactor(2);
			} catch (Throwable e) {
				handleException(e);
			}
		}
		return ivjUIGuiGridSpacer1;
	}
	private UIGuiGridSpacer getUIGuiGridSpacer2() {
		if (ivjUIGuiGridSpacer2 == null) {
			try {
				ivjUIGuiGridSpacer2 = new UIGuiGridSpacer();
				ivjUIGuiGridSpacer2.setName("UIGuiGridSpacer2");
				ivjUIGuiGridSpacer2.setWidthFactor(2);
			} catch (Throwable e) {
				handleException(e);
			}
		}
		return ivjUIGuiGridSpacer2;
	}
	private UIGuiGridSpacer getUIGuiGridSpacer3() {
		if (ivjUIGuiGridSpacer3 == null) {
			try {
				ivjUIGuiGridSpacer3 = new UIGuiGridSpacer();
				ivjUIGuiGridSpacer3.setName("UIGuiGridSpacer3");
				ivjUIGuiGridSpacer3.setWidthFactor(2);
			} catch (Throwable e) {
				handleException(e);
			}
		}
		return ivjUIGuiGridSpacer3;
	}
	private UIGuiGridSpacer getUIGuiGridSpacer4() {
		if (ivjUIGuiGridSpacer4 == null) {
			try {
				ivjUIGuiGridSpacer4 = new UIGuiGridSpacer();
				ivjUIGuiGridSpacer4.setName("UIGuiGridSpacer4");
				ivjUIGuiGridSpacer4.setWidthFactor(2);
			} catch (Throwable e) {
				handleException(e);
			}
		}
		return ivjUIGuiGridSpacer4;
	}
	private UILabeledComponent getUILabeledComponent1() {
		if (ivjUILabeledComponent1 == null) {
			try {
				ivjUILabeledComponent1 = new UILabeledComponent();
				ivjUILabeledComponent1.setName("UILabeledComponent1");
				ivjUILabeledComponent1.setLabelText("I18N:UIRefreshPropertiesDialog_ViewRefresh_Label=Refresh this view every");
				getUILabeledComponent1().add(getJPanel1(), "Center");
			} catch (Throwable e) {
				handleException(e);
			}
		}
		return ivjUILabeledComponent1;
	}
	private UILabeledComponent getUILabeledComponent2() {
		if (ivjUILabeledComponent2 == null) {
			try {
				ivjUILabeledComponent2 = new UILabeledComponent();
				ivjUILabeledComponent2.setName("UILabeledComponent2");
				ivjUILabeledComponent2.setLabelText("I18N:UIRefreshPropertiesDialog_EventRefresh_Label=Refresh event window every");
				getUILabeledComponent2().add(getJPanel2(), "Center");
			} catch (Throwable e) {
				handleException(e);
			}
		}
		return ivjUILabeledComponent2;
	}
	/**
	 * Grid layout: row 0 holds the check box across three columns. Row 1 holds spacer1 at column
	 * 0, which indents the labeled value row at column 1. The spacer at (2, 2) carries all the
	 * weight (1.0 in each direction) and fills BOTH, so it takes all extra space and keeps the
	 * other cells at their preferred size in the top left.
	 */
	private UILabeledTitlePanel getUILabeledTitlePanel1() {
		if (ivjUILabeledTitlePanel1 == null) {
			try {
				ivjUILabeledTitlePanel1 = new UILabeledTitlePanel();
				ivjUILabeledTitlePanel1.setName("UILabeledTitlePanel1");
				ivjUILabeledTitlePanel1.setTitle("I18N:UIRefreshPropertiesDialog_ViewPanel_TITLE=Refresh properties for the main view");
				GridBagConstraints c0 = null;
				// Add CheckBoxEnabled to UILabeledTitlePanel at (0, 0) with a width of 3
				c0 = new java.awt.GridBagConstraints();
				c0.gridx = 0;
				c0.gridy = 0;
				c0.gridwidth = 3;
				c0.fill = GridBagConstraints.HORIZONTAL;
				c0.insets = new Insets(4, 4, 4, 4);
				getUILabeledTitlePanel1().add(getViewCheckBoxEnabled(), c0);
				// Add UILabeledComponent1 to UILabeledTitlePanel at (1, 1) with a width of 1
				c0 = new java.awt.GridBagConstraints();
				c0.gridx = 1;
				c0.gridy = 1;
				c0.fill = GridBagConstraints.HORIZONTAL;
				c0.insets = new Insets(4, 4, 4, 4);
				getUILabeledTitlePanel1().add(getUILabeledComponent1(), c0);
				// Add UIGuiGridSpacer1 to UILabeledTitlePanel at (0, 1) with a width of 1
				c0 = new java.awt.GridBagConstraints();
				c0.gridx = 0;
				c0.gridy = 1;
				c0.insets = new Insets(4, 4, 4, 4);
				getUILabeledTitlePanel1().add(getUIGuiGridSpacer1(), c0);
				// Add UIGuiGridSpacer to UILabeledTitlePanel at (2, 2) with a width of 1
				c0 = new java.awt.GridBagConstraints();
				c0.gridx = 2;
				c0.gridy = 2;
				c0.fill = GridBagConstraints.BOTH;
				c0.weightx = 1.0;
				c0.weighty = 1.0;
				c0.insets = new Insets(4, 4, 4, 4);
				getUILabeledTitlePanel1().add(getUIGuiGridSpacer(), c0);
			} catch (Throwable e) {
				handleException(e);
			}
		}
		return ivjUILabeledTitlePanel1;
	}
	/**
	 * Same grid as the view section, with the event controls, spacer2 for the indent and spacer3
	 * absorbing the extra space.
	 */
	private UILabeledTitlePanel getUILabeledTitlePanel2() {
		if (ivjUILabeledTitlePanel2 == null) {
			try {
				ivjUILabeledTitlePanel2 = new UILabeledTitlePanel();
				ivjUILabeledTitlePanel2.setName("UILabeledTitlePanel2");
				ivjUILabeledTitlePanel2.setTitle("I18N:UIRefreshPropertiesDialog_EventPanel_TITLE=Refresh properties for events");
				GridBagConstraints c0 = null;
				// Add CheckBoxEnabled to UILabeledTitlePanel at (0, 0) with a width of 3
				c0 = new java.awt.GridBagConstraints();
				c0.gridx = 0;
				c0.gridy = 0;
				c0.gridwidth = 3;
				c0.fill = GridBagConstraints.HORIZONTAL;
				c0.insets = new Insets(4, 4, 4, 4);
				getUILabeledTitlePanel2().add(getEventCheckBoxEnabled(), c0);
				// Add UILabeledComponent2 to UILabeledTitlePanel at (1, 1) with a width of 1
				c0 = new java.awt.GridBagConstraints();
				c0.gridx = 1;
				c0.gridy = 1;
				c0.fill = GridBagConstraints.HORIZONTAL;
				c0.insets = new Insets(4, 4, 4, 4);
				getUILabeledTitlePanel2().add(getUILabeledComponent2(), c0);
				// Add UIGuiGridSpacer2 to UILabeledTitlePanel at (0, 1) with a width of 1
				c0 = new java.awt.GridBagConstraints();
				c0.gridx = 0;
				c0.gridy = 1;
				c0.insets = new Insets(4, 4, 4, 4);
				getUILabeledTitlePanel2().add(getUIGuiGridSpacer2(), c0);
				// Add UIGuiGridSpacer3 to UILabeledTitlePanel at (2, 2) with a width of 1
				c0 = new java.awt.GridBagConstraints();
				c0.gridx = 2;
				c0.gridy = 2;
				c0.fill = GridBagConstraints.BOTH;
				c0.weightx = 1.0;
				c0.weighty = 1.0;
				c0.insets = new Insets(4, 4, 4, 4);
				getUILabeledTitlePanel2().add(getUIGuiGridSpacer3(), c0);
			} catch (Throwable e) {
				handleException(e);
			}
		}
		return ivjUILabeledTitlePanel2;
	}
	private void handleException(Throwable exception) {
	}
	/**
	 * Values are set before any listener is attached, so setting the initial combo index does not
	 * run updateActions early. The single call at the end then puts the enabled states in line
	 * with the loaded check box values.
	 */
	private void initData() {
		TMViewProperties viewProps = getRestorableView().getViewProperties();
		/** view */
		getViewCheckBoxEnabled().setSelected(viewProps.isAutoRefreshEnabled());
		getViewCheckBoxEnabled().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				updateActions();
			}
		});
		/** event */
		getEventCheckBoxEnabled().setSelected(viewProps.isEventAutoRefreshEnabled());
		getEventCheckBoxEnabled().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				updateActions();
			}
		});
		getViewSpinButtonValue().setValue(viewProps.getAutoRefreshValue());
		getViewSpinButtonValue().addPropertyChangeListener(this);
		getEventSpinButtonValue().setValue(viewProps.getEventAutoRefreshValue());
		getEventSpinButtonValue().addPropertyChangeListener(this);
		// refresh unit names shared by both combo boxes
		Vector data = new Vector(3);
		data.add(TMServices.getTextBundle().getText("s902"));
		data.add(TMServices.getTextBundle().getText("s903"));
		data.add(TMServices.getTextBundle().getText("s904"));
		getViewComboBoxUnits().setModel(new DefaultComboBoxModel(data));
		getViewComboBoxUnits().setSelectedIndex(viewProps.getAutoRefreshUnit());
		getViewComboBoxUnits().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				updateActions();
			}
		});
		getEventComboBoxUnits().setModel(new DefaultComboBoxModel(data));
		getEventComboBoxUnits().setSelectedIndex(viewProps.getEventAutoRefreshUnit());
		getEventComboBoxUnits().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				updateActions();
			}
		});
		// Attached only here, and initialize runs once per instance, so each button gets exactly
		// one listener from this class.
		getButtonOK().addActionListener(this);
		getButtonCancel().addActionListener(this);
		updateActions();
	}
	/**
	 * The layout is built first, so the getters that initData calls return components that are
	 * already placed in the panel.
	 */
	private void initialize() {
		try {
			setName("UIRefreshPropertiesDialog");
			setLayout(new BorderLayout());
			setSize(560, 377);
			add(getMainPanel(), "Center");
		} catch (Throwable e) {
			handleException(e);
		}
		initData();
	}
	public boolean isSelfScrolling() {
		return true;
	}
	/**
	 * Shows the panel in its own frame, and closing that frame exits the JVM. The frame is first
	 * sized to the panel (560 by 377), then grown by its insets after show, since the insets are
	 * only known once the frame is displayed. For example, with insets of 30 at the top and 4 on
	 * each other side, the frame becomes 568 by 411.
	 */
	public static void main(java.lang.String[] args) {
		try {
			JFrame frame = new JFrame();
			UIRefreshPropertiesDialog dialog = new UIRefreshPropertiesDialog();
			frame.setContentPane(dialog);
			frame.setSize(dialog.getSize());
			frame.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					System.exit(0);
				};
			});
			frame.show();
			java.awt.Insets insets = frame.getInsets();
			frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
			frame.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}
	/**
	 * Empty: the panel has nothing to release on close.
	 */
	public void notifyClosed() {
	}
	/**
	 * Never throws, so this panel never vetoes a close.
	 */
	public void notifyClosing() throws PsCloseVetoException {
	}
	/**
	 * Any property change from either spin button leads here; the event itself is not examined.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		updateActions();
	}
	/**
	 * The unit is saved as the combo box's selected index and the value as the spin button's int.
	 * Values from a disabled section are saved too, so clearing a check box keeps the last value
	 * and unit in the properties.
	 */
	private void saveData() {
		TMViewProperties viewProps = getRestorableView().getViewProperties();
		/** view */
		viewProps.setAutoRefreshEnabled(getViewCheckBoxEnabled().isSelected());
		viewProps.setAutoRefreshUnit(getViewComboBoxUnits().getSelectedIndex());
		viewProps.setAutoRefreshValue(getViewSpinButtonValue().intValue());
		/** event */
		viewProps.setEventAutoRefreshEnabled(getEventCheckBoxEnabled().isSelected());
		viewProps.setEventAutoRefreshUnit(getEventComboBoxUnits().getSelectedIndex());
		viewProps.setEventAutoRefreshValue(getEventSpinButtonValue().intValue());
	}
	/**
	 * Each section's label, spin button and combo box follow its own check box, so the two
	 * sections never affect each other.
	 */
	private void updateActions() {
		if (getViewCheckBoxEnabled().isSelected()) {
			getUILabeledComponent1().setEnabled(true);
			getViewSpinButtonValue().setEnabled(true);
			getViewComboBoxUnits().setEnabled(true);
		} else {
			getUILabeledComponent1().setEnabled(false);
			getViewSpinButtonValue().setEnabled(false);
			getViewComboBoxUnits().setEnabled(false);
		}
		if (getEventCheckBoxEnabled().isSelected()) {
			getUILabeledComponent2().setEnabled(true);
			getEventSpinButtonValue().setEnabled(true);
			getEventComboBoxUnits().setEnabled(true);
		} else {
			getUILabeledComponent2().setEnabled(false);
			getEventSpinButtonValue().setEnabled(false);
			getEventComboBoxUnits().setEnabled(false);
		}
		// OK button is always enabled
		getButtonOK().setEnabled(true);
	}
	/**
	 * The host can bind the default action to OK, which saves and closes.
	 */
	public JButton getDefaultButton() {
		return getButtonOK();
	}
	public JComponent getFirstFocusableComponent() {
		return getViewCheckBoxEnabled();
	}
	/**
	 * The identifier is the title text, so calling this also creates and caches the title
	 * contribution, which reads the view.
	 */
	public String getIdentifier() {
		return getTitleContribution().getText();
	}
}
