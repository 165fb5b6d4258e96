/*
 * Builds a Swing panel with two pairs of radio buttons, one pair choosing which resource
 * indicators are included and one choosing their placement, and writes the user's changes into a
 * TMPreferences object. Each child component is created on first request by its getter, and
 * container getters call the getters of their children, so initialize() builds the whole tree from
 * the title panel down. A caller sets the initial include and placement strings and the view
 * option, then calls initData(), which groups the buttons and selects them. isDataChanged() and
 * saveData() encode the current selection back to "0"/"1" strings and compare it against those
 * initial values, and a value written by saveData() becomes the new initial value.
 */
package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMPreferences;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;

/**
 * UIGroupPreferencesResourceIndicators - preference panel for choosing which
 * resource indicators are included and where they are placed.
 */
public class UIGroupPreferencesResourceIndicators extends javax.swing.JPanel implements com.syrerio.tbsm.common.nls.MessageConstants, TMConstants 
{
	/**
	 * Passed as the class argument of the trace calls in initData() and saveData().
	 */
	private static final String  CLASS_NAME = UIGroupPreferencesResourceIndicators.class.getName();
	
	private javax.swing.JPanel ivjJPanelInclude = null;
	private javax.swing.JPanel ivjJPanelPlacement = null;
	private UIGuiGridSpacer ivjUIGuiGridSpacer = null;
	private UIGuiGridSpacer ivjUIGuiGridSpacer1 = null;
	private UIGuiGridSpacer ivjUIGuiGridSpacer2 = null;
	private UIGuiGridSpacer ivjUIGuiGridSpacer3 = null;
	private UIGuiGridSpacer ivjUIGuiGridSpacer4 = null;
	private com.syrerio.tbsm.ui.util.UILabel ivjUILabel = null;
	private com.syrerio.tbsm.ui.util.UILabel ivjUILabel1 = null;
	private com.syrerio.tbsm.ui.util.UILabeledTitlePanel ivjUILabeledTitlePanel = null;
	/**
	 * Baseline include value: "1" means all indicators and any other string means ownership only.
	 * initData() selects from it, and isDataChanged() and saveData() compare the encoded selection
	 * against it.
	 */
	private String initIndicatorsInclude_ = null;
	/**
	 * Baseline placement value: "0" means left and any other string means right, the reverse of
	 * the include encoding.
	 */
	private String initIndicatorsPlacement_ = null;
	/**
	 * Chooses the preference key pair in saveData(): "tree" picks the tree keys and any other
	 * value picks the topology keys.
	 */
	private String viewOption_ = null;
	private javax.swing.JRadioButton ivjAllIndicators = null;
	private javax.swing.JRadioButton ivjLeft = null;
	private javax.swing.JRadioButton ivjOwnershipOnly = null;
	private javax.swing.JRadioButton ivjRight = null;
	/**
	 * Set by initData(); while it is null, saveData() writes nothing and returns false.
	 */
	private TMPreferences preferences_ 	= null;

public UIGroupPreferencesResourceIndicators() {
	super();
	initialize();
}
private static void getBuilderData() 
{
}
/**
 * Return the AllIndicators property value.
 * @return javax.swing.JRadioButton
 */
private javax.swing.JRadioButton getAllIndicators() {
	// Built once, so later calls return the same button, which lets initData(), isDataChanged()
	// and saveData() read the state of the button shown on screen.
	if (ivjAllIndicators == null) {
		try {
			ivjAllIndicators = new javax.swing.JRadioButton();
			ivjAllIndicators.setName("AllIndicators");
			ivjAllIndicators.setText("JRadioButton1");
			// Overrides the placeholder set just above, so the visible label is the text the
			// bundle returns for this key.
			ivjAllIndicators.setText(TMServices.getTextBundle().getNLSText("s7052"));
		} catch (java.lang.Throwable ivjExc) {
			// A failure in the text lookup also lands here; the button is already assigned by
			// then, so it is still returned, just with the placeholder text.
			handleException(ivjExc);
		}
	}
	return ivjAllIndicators;
}
/**
 * Return the Left property value.
 * @return javax.swing.JRadioButton
 */
private javax.swing.JRadioButton getLeft() {
	if (ivjLeft == null) {
		try {
			ivjLeft = new javax.swing.JRadioButton();
			ivjLeft.setName("Left");
			ivjLeft.setText("JRadioButton1");
			ivjLeft.setText(TMServices.getTextBundle().getNLSText("s7054"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLeft;
}
/**
 * Return the OwnershipOnly property value.
 * @return javax.swing.JRadioButton
 */
private javax.swing.JRadioButton getOwnershipOnly() {
	if (ivjOwnershipOnly == null) {
		try {
			ivjOwnershipOnly = new javax.swing.JRadioButton();
			ivjOwnershipOnly.setName("OwnershipOnly");
			ivjOwnershipOnly.setText("JRadioButton1");
			ivjOwnershipOnly.setText(TMServices.getTextBundle().getNLSText("s7051"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjOwnershipOnly;
}
/**
 * Return the Right property value.
 * @return javax.swing.JRadioButton
 */
private javax.swing.JRadioButton getRight() {
	if (ivjRight == null) {
		try {
			ivjRight = new javax.swing.JRadioButton();
			ivjRight.setName("Right");
			ivjRight.setText("JRadioButton1");
			ivjRight.setText(TMServices.getTextBundle().getNLSText("s7055"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjRight;
}
/**
 * Return the JPanelInclude property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getJPanelInclude() {
	if (ivjJPanelInclude == null) {
		try {
			ivjJPanelInclude = new javax.swing.JPanel();
			ivjJPanelInclude.setName("JPanelInclude");
			ivjJPanelInclude.setLayout(new java.awt.GridBagLayout());

			java.awt.GridBagConstraints constraintsUIGuiGridSpacer1 = new java.awt.GridBagConstraints();
			// Column 0 holds spacers and column 1 holds the buttons, so each button is indented by
			// a spacer in its row: ownership only in row 0, all indicators in row 1.
			constraintsUIGuiGridSpacer1.gridx = 0; constraintsUIGuiGridSpacer1.gridy = 0;
			constraintsUIGuiGridSpacer1.insets = new java.awt.Insets(4, 4, 4, 4);
			// The recursive getter call returns this same panel because the field was assigned
			// above. Moving that assignment after these calls would make the getter build a new
			// panel and recurse without end.
			getJPanelInclude().add(getUIGuiGridSpacer1(), constraintsUIGuiGridSpacer1);

			java.awt.GridBagConstraints constraintsUIGuiGridSpacer = new java.awt.GridBagConstraints();
			constraintsUIGuiGridSpacer.gridx = 0; constraintsUIGuiGridSpacer.gridy = 1;
			constraintsUIGuiGridSpacer.insets = new java.awt.Insets(4, 4, 4, 4);
			getJPanelInclude().add(getUIGuiGridSpacer(), constraintsUIGuiGridSpacer);

			java.awt.GridBagConstraints constraintsOwnershipOnly = new java.awt.GridBagConstraints();
			constraintsOwnershipOnly.gridx = 1; constraintsOwnershipOnly.gridy = 0;
			constraintsOwnershipOnly.fill = java.awt.GridBagConstraints.HORIZONTAL;
			// A weightx of 1.0 with horizontal fill gives this column all extra width, so the
			// spacer column stays at its preferred size.
			constraintsOwnershipOnly.weightx = 1.0;
			constraintsOwnershipOnly.insets = new java.awt.Insets(4, 4, 4, 4);
			getJPanelInclude().add(getOwnershipOnly(), constraintsOwnershipOnly);

			java.awt.GridBagConstraints constraintsAllIndicators = new java.awt.GridBagConstraints();
			constraintsAllIndicators.gridx = 1; constraintsAllIndicators.gridy = 1;
			constraintsAllIndicators.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsAllIndicators.weightx = 1.0;
			constraintsAllIndicators.insets = new java.awt.Insets(4, 4, 4, 4);
			getJPanelInclude().add(getAllIndicators(), constraintsAllIndicators);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanelInclude;
}
/**
 * Return the JPanelPlacement property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getJPanelPlacement() {
	if (ivjJPanelPlacement == null) {
		try {
			ivjJPanelPlacement = new javax.swing.JPanel();
			ivjJPanelPlacement.setName("JPanelPlacement");
			ivjJPanelPlacement.setLayout(new java.awt.GridBagLayout());

			java.awt.GridBagConstraints constraintsUIGuiGridSpacer3 = new java.awt.GridBagConstraints();
			// Uses the same two-column arrangement as the include panel: spacers in column 0, with
			// Left in row 0 and Right in row 1 of column 1.
			constraintsUIGuiGridSpacer3.gridx = 0; constraintsUIGuiGridSpacer3.gridy = 0;
			constraintsUIGuiGridSpacer3.insets = new java.awt.Insets(4, 4, 4, 4);
			getJPanelPlacement().add(getUIGuiGridSpacer3(), constraintsUIGuiGridSpacer3);

			java.awt.GridBagConstraints constraintsUIGuiGridSpacer4 = new java.awt.GridBagConstraints();
			constraintsUIGuiGridSpacer4.gridx = 0; constraintsUIGuiGridSpacer4.gridy = 1;
			constraintsUIGuiGridSpacer4.insets = new java.awt.Insets(4, 4, 4, 4);
			getJPanelPlacement().add(getUIGuiGridSpacer4(), constraintsUIGuiGridSpacer4);

			java.awt.GridBagConstraints constraintsLeft = new java.awt.GridBagConstraints();
			constraintsLeft.gridx = 1; constraintsLeft.gridy = 0;
			constraintsLeft.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsLeft.weightx = 1.0;
			constraintsLeft.insets = new java.awt.Insets(4, 4, 4, 4);
			getJPanelPlacement().add(getLeft(), constraintsLeft);

			java.awt.GridBagConstraints constraintsRight = new java.awt.GridBagConstraints();
			constraintsRight.gridx = 1; constraintsRight.gridy = 1;
			constraintsRight.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsRight.weightx = 1.0;
			constraintsRight.insets = new java.awt.Insets(4, 4, 4, 4);
			getJPanelPlacement().add(getRight(), constraintsRight);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanelPlacement;
}
/**
 * Return the UIGuiGridSpacer property value.
 * @return UIGuiGridSpacer
 */
private UIGuiGridSpacer getUIGuiGridSpacer() {
	// Each of the five spacers needs its own instance because a Swing component can sit in only
	// one container at a time.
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
 * @return UIGuiGridSpacer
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
 * @return UIGuiGridSpacer
 */
private UIGuiGridSpacer getUIGuiGridSpacer2() {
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
 * @return UIGuiGridSpacer
 */
private UIGuiGridSpacer getUIGuiGridSpacer3() {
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
 * Return the UIGuiGridSpacer4 property value.
 * @return UIGuiGridSpacer
 */
private UIGuiGridSpacer getUIGuiGridSpacer4() {
	if (ivjUIGuiGridSpacer4 == null) {
		try {
			ivjUIGuiGridSpacer4 = new UIGuiGridSpacer();
			ivjUIGuiGridSpacer4.setName("UIGuiGridSpacer4");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUIGuiGridSpacer4;
}
/**
 * Return the UILabel property value.
 * @return com.syrerio.tbsm.ui.util.UILabel
 */
private com.syrerio.tbsm.ui.util.UILabel getUILabel() {
	if (ivjUILabel == null) {
		try {
			ivjUILabel = new com.syrerio.tbsm.ui.util.UILabel();
			ivjUILabel.setName("UILabel");
			ivjUILabel.setText("I18N:UIGroupPreferencesResourceIndicators_Placement=Placement");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUILabel;
}
/**
 * Return the UILabel1 property value.
 * @return com.syrerio.tbsm.ui.util.UILabel
 */
private com.syrerio.tbsm.ui.util.UILabel getUILabel1() {
	if (ivjUILabel1 == null) {
		try {
			ivjUILabel1 = new com.syrerio.tbsm.ui.util.UILabel();
			ivjUILabel1.setName("UILabel1");
			ivjUILabel1.setText("I18N:UIGroupPreferencesResourceIndicators_Include=Include");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUILabel1;
}
/**
 * Return the UILabeledTitlePanel property value.
 * @return com.syrerio.tbsm.ui.util.UILabeledTitlePanel
 */
private com.syrerio.tbsm.ui.util.UILabeledTitlePanel getUILabeledTitlePanel() {
	if (ivjUILabeledTitlePanel == null) {
		try {
			ivjUILabeledTitlePanel = new com.syrerio.tbsm.ui.util.UILabeledTitlePanel();
			ivjUILabeledTitlePanel.setName("UILabeledTitlePanel");
			ivjUILabeledTitlePanel.setTitle("I18N:UIGroupPreferencesResourceIndicators_TITLE=Resource Indicators");

			java.awt.GridBagConstraints constraintsJPanelInclude = new java.awt.GridBagConstraints();
			// Grid of the title panel: row 0 holds the Include and Placement labels, row 1 holds
			// the two button panels beneath them, and row 2 holds a spacer.
			constraintsJPanelInclude.gridx = 0; constraintsJPanelInclude.gridy = 1;
			constraintsJPanelInclude.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsJPanelInclude.weightx = 1.0;
			constraintsJPanelInclude.insets = new java.awt.Insets(4, 4, 4, 4);
			getUILabeledTitlePanel().add(getJPanelInclude(), constraintsJPanelInclude);

			java.awt.GridBagConstraints constraintsJPanelPlacement = new java.awt.GridBagConstraints();
			constraintsJPanelPlacement.gridx = 1; constraintsJPanelPlacement.gridy = 1;
			constraintsJPanelPlacement.fill = java.awt.GridBagConstraints.BOTH;
			constraintsJPanelPlacement.weightx = 1.0;
			constraintsJPanelPlacement.insets = new java.awt.Insets(4, 4, 4, 4);
			getUILabeledTitlePanel().add(getJPanelPlacement(), constraintsJPanelPlacement);

			java.awt.GridBagConstraints constraintsUILabel1 = new java.awt.GridBagConstraints();
			constraintsUILabel1.gridx = 0; constraintsUILabel1.gridy = 0;
			constraintsUILabel1.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsUILabel1.insets = new java.awt.Insets(4, 4, 4, 4);
			getUILabeledTitlePanel().add(getUILabel1(), constraintsUILabel1);

			java.awt.GridBagConstraints constraintsUIGuiGridSpacer2 = new java.awt.GridBagConstraints();
			constraintsUIGuiGridSpacer2.gridx = 0; constraintsUIGuiGridSpacer2.gridy = 2;
			constraintsUIGuiGridSpacer2.fill = java.awt.GridBagConstraints.VERTICAL;
			// This is the only row with a weighty, so the spacer takes all extra height and keeps
			// the labels and panels at the top.
			constraintsUIGuiGridSpacer2.weighty = 1.0;
			constraintsUIGuiGridSpacer2.insets = new java.awt.Insets(4, 4, 4, 4);
			getUILabeledTitlePanel().add(getUIGuiGridSpacer2(), constraintsUIGuiGridSpacer2);

			java.awt.GridBagConstraints constraintsUILabel = new java.awt.GridBagConstraints();
			constraintsUILabel.gridx = 1; constraintsUILabel.gridy = 0;
			constraintsUILabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsUILabel.insets = new java.awt.Insets(4, 4, 4, 4);
			getUILabeledTitlePanel().add(getUILabel(), constraintsUILabel);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUILabeledTitlePanel;
}
/**
 * Exceptions raised while building the components are ignored.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
}
/**
 * Initialize the class.
 */
private void initialize() {
	try {
		setName("UIGroupPreferencesHyperViewDefaults");
		setLayout(new java.awt.GridBagLayout());
		// Design size; main() sizes its frame from this value before adding the window insets.
		setSize(523, 199);

		java.awt.GridBagConstraints constraintsUILabeledTitlePanel = new java.awt.GridBagConstraints();
		constraintsUILabeledTitlePanel.gridx = 0; constraintsUILabeledTitlePanel.gridy = 0;
		// The title panel fills the whole panel in both directions because it carries both
		// weights.
		constraintsUILabeledTitlePanel.fill = java.awt.GridBagConstraints.BOTH;
		constraintsUILabeledTitlePanel.weightx = 1.0;
		constraintsUILabeledTitlePanel.weighty = 1.0;
		constraintsUILabeledTitlePanel.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getUILabeledTitlePanel(), constraintsUILabeledTitlePanel);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * main entrypoint - starts the part when it is run as an application
 * @param args java.lang.String[]
 */
public static void main(java.lang.String[] args) {
	try {
		javax.swing.JFrame frame = new javax.swing.JFrame();
		UIGroupPreferencesResourceIndicators aUIGroupPreferencesResourceIndicators;
		aUIGroupPreferencesResourceIndicators = new UIGroupPreferencesResourceIndicators();
		frame.setContentPane(aUIGroupPreferencesResourceIndicators);
		frame.setSize(aUIGroupPreferencesResourceIndicators.getSize());
		// Closing the window ends the JVM, because this entry point only shows the panel on its
		// own.
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		frame.show();
		// Insets are only known once the frame is displayed. Enlarging the frame by them keeps the
		// content area at the panel size: 523x199 with 4-pixel side and bottom borders and a
		// 23-pixel title bar becomes 531x226.
		java.awt.Insets insets = frame.getInsets();
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
/**
 * Groups the radio buttons and selects them from the initial values
 * ("1" = all indicators, "0" = left placement).
 */
public void initData(TMPreferences preferences) {
	if (Loggers.Trace.isLogging()) 
		Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "initData", "initializing resource indicators preferences" );
	
	// Stored for saveData(), which writes nothing while this is null.
	preferences_ = preferences;
	
	// Each group makes its two buttons mutually exclusive, so selecting one in the code below
	// deselects the other.
	ButtonGroup btngrp_Include = new ButtonGroup();
	btngrp_Include.add(getOwnershipOnly());
	btngrp_Include.add(getAllIndicators());
	
	// The initial include value must be set before this call, because equals() is invoked on it
	// and a null value throws here. Only "1" selects all indicators; "0", "" or any other string
	// selects ownership only.
	String indicatorsInclude = getInitIndicatorsInclude();
	if (indicatorsInclude.equals("1"))
		getAllIndicators().setSelected(true);
	else
		getOwnershipOnly().setSelected(true);
	
	ButtonGroup btngrp_Placement = new ButtonGroup();
	btngrp_Placement.add(getLeft());
	btngrp_Placement.add(getRight());

	// This value must likewise be non-null. Only "0" selects Left and every other value selects
	// Right.
	String indicatorsPlacement = getInitIndicatorsPlacement();
	if (indicatorsPlacement.equals("0"))
		getLeft().setSelected(true);
	else
		getRight().setSelected(true);
}
/**
 * Returns true when the selection differs from the initial values.
 */
protected boolean isDataChanged() {
	
	// Uses the same encoding as saveData(): all indicators gives "1", otherwise "0".
	String curIndicatorsInclude;
	if (getAllIndicators().isSelected())
		curIndicatorsInclude = "1";
	else
		curIndicatorsInclude = "0";
	
	// Left encodes to "0" and Right to "1", matching what initData() reads.
	String curIndicatorsPlacement;
	if (getLeft().isSelected())
		curIndicatorsPlacement = "0";
	else
		curIndicatorsPlacement = "1";

	// Initial values outside the encoded strings always count as changed. An initial include of
	// "2" shows ownership only, which encodes as "0", and "0".equals("2") is false, so this
	// returns true. A null initial value also yields true, since equals(null) is false.
	return (!curIndicatorsInclude.equals(getInitIndicatorsInclude()) ||
			!curIndicatorsPlacement.equals(getInitIndicatorsPlacement()));
}
/**
 * Stores changed values in the preferences for the current view.
 */
protected boolean saveData() {
	// Stays false when initData() received no preferences object, so the caller can tell that
	// nothing was stored.
	boolean success = false;
	
	/*
	 * Get indicators include value
	 */
	String curIndicatorsInclude;
	if (getAllIndicators().isSelected())
		curIndicatorsInclude = "1";
	else
		curIndicatorsInclude = "0";
	/*
	 * Get indicators placement value
	 */	
	String curIndicatorsPlacement;
	if (getLeft().isSelected())
		curIndicatorsPlacement = "0";
	else
		curIndicatorsPlacement = "1";

	if (preferences_ != null) {
		// The view option must be non-null here because equals() is called on it. Only the exact
		// string "tree" picks the tree keys, so "Tree" or "topology" both write topology keys.
		String viewOption = getViewOption();
		String includeName;
		String placeName;
		if (viewOption.equals("tree")) {
			includeName = "view_tree_resource_indicators_include";
			placeName = "view_tree_resource_indicators_placement";
		} else {
			includeName = "view_topology_resource_indicators_include";
			placeName = "view_topology_resource_indicators_placement";			
		}				
		// Only changed values are written. Copying the new value into the baseline makes a second
		// saveData() or isDataChanged() see no change. For example, with an initial include of
		// "0", choosing all indicators stores "1", and the baseline becomes "1".
		if (!curIndicatorsInclude.equals(getInitIndicatorsInclude())) {
			preferences_.setPreference(includeName, curIndicatorsInclude);
			setInitIndicatorsInclude(curIndicatorsInclude);
		}
		if (!curIndicatorsPlacement.equals(getInitIndicatorsPlacement())) {
			preferences_.setPreference(placeName, curIndicatorsPlacement);		
			setInitIndicatorsPlacement(curIndicatorsPlacement);
		}
		// The result is true as soon as preferences exist, even when neither value changed and
		// nothing was written.
		success = true;
		if (Loggers.Trace.isLogging()) 
			Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "saveData", "Saved resource indicators for " + viewOption);
	}
	
	return success;
}
/**
 * Set the initIndicatorsInclude_ to a new value.
 * @param newInitIndicatorsInclude_ java.lang.String
 */
public void setInitIndicatorsInclude(String newInitIndicatorsInclude_) {
	// initData(), isDataChanged() and saveData() all read this baseline. Setting it after
	// initData() does not reselect the buttons.
	initIndicatorsInclude_ = newInitIndicatorsInclude_;
}
/**
 * Get the initIndicatorsInclude_ property value.
 * @return java.lang.String
 */
public String getInitIndicatorsInclude() {
	return initIndicatorsInclude_;
}
/**
 * Set the initIndicatorsPlacement_ to a new value.
 * @param newInitIndicatorsPlacement_ java.lang.String
 */
public void setInitIndicatorsPlacement(String newInitIndicatorsPlacement_) {
	initIndicatorsPlacement_ = newInitIndicatorsPlacement_;
}
/**
 * Get the initIndicatorsPlacement_ property value.
 * @return java.lang.String
 */
public String getInitIndicatorsPlacement() {
	return initIndicatorsPlacement_;
}
/**
 * Set the viewOption_ to a new value.
 * @param newViewOption_ java.lang.String
 */
public void setViewOption(String newViewOption_) {
	// Only saveData() reads this, to choose between the tree and topology keys, so it may change
	// between saves.
	viewOption_ = newViewOption_;
}
/**
 * Get the viewOption_ property value.
 * @return java.lang.String
 */
public String getViewOption() {
	return viewOption_;
}
/*
 * Method to get include group
 */
public JPanel getIncludeGroup() {
	// Returns the same panel already placed in the title panel. Adding it to another container
	// moves it there, since a Swing component has a single parent.
	return getJPanelInclude();
}
/*
 * Method to get placement group
 */
public JPanel getPlacementGroup() {
	// Returns the placement panel already inside the title panel, with the same single-parent
	// effect as the include group.
	return getJPanelPlacement();
}
}
