/*
 * Provides a card-layout panel that shows either an interactive check box or a plain label with a
 * related message, switched by showCheckBox. On the check box card, the box sits top left while
 * two spacers absorb extra width and height; the label card fills the panel. Selection, enabling
 * and item listeners all go to the check box, even while the label card is showing. Only the
 * no-argument constructor calls initialize to set the card layout and add both cards, and
 * showCheckBox relies on that layout.
 */
package com.syrerio.tbsm.ui.util;

import com.syrerio.tbsm.common.nls.MessageConstants;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.ItemListener;

import javax.swing.JPanel;

public class UICheckBoxOrLabelPanel extends JPanel implements MessageConstants {
	/**
	 * Each child component is created on the first call to its getter and reused afterwards.
	 */
	private JPanel ivjCheckBoxPanel = null;
	private JPanel ivjLabelPanel = null;
	private UICheckBox ivjUICheckBox1 = null;
	private UILabel ivjUILabel1 = null;
	private UIGuiGridSpacer ivjUIGuiGridSpacer1 = null;
	private UIGuiGridSpacer ivjUIGuiGridSpacer2 = null;

	private static void getBuilderData() {
	}

	public UICheckBoxOrLabelPanel() {
		super();
		initialize();
	}

	public UICheckBoxOrLabelPanel(LayoutManager layout) {
		super(layout);
	}

	public UICheckBoxOrLabelPanel(LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
	}

	public UICheckBoxOrLabelPanel(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
	}

	/**
	 * The grid has two columns and two rows. The box at (0,0) fills horizontally, spacer 1 at
	 * (1,0) takes all extra width through weightx 1, and spacer 2 at (0,1) takes all extra height
	 * through weighty 1, which pins the box to the top-left corner. The recursive getCheckBoxPanel
	 * calls return at once because the field is assigned before them.
	 */
	private JPanel getCheckBoxPanel() {
		if (ivjCheckBoxPanel == null) {
			try {
				ivjCheckBoxPanel = new JPanel();
				ivjCheckBoxPanel.setName("CheckBoxPanel");
				ivjCheckBoxPanel.setLayout(new GridBagLayout());
				GridBagConstraints constraintsUICheckBox1 = new GridBagConstraints();
				constraintsUICheckBox1.gridx = 0;
				constraintsUICheckBox1.gridy = 0;
				constraintsUICheckBox1.fill = GridBagConstraints.HORIZONTAL;
				constraintsUICheckBox1.insets = new Insets(4, 4, 4, 4);
				getCheckBoxPanel().add(getUICheckBox1(), constraintsUICheckBox1);
				GridBagConstraints constraintsUIGuiGridSpacer1 = new GridBagConstraints();
				constraintsUIGuiGridSpacer1.gridx = 1;
				constraintsUIGuiGridSpacer1.gridy = 0;
				constraintsUIGuiGridSpacer1.fill = GridBagConstraints.BOTH;
				constraintsUIGuiGridSpacer1.weightx = 1.0;
				constraintsUIGuiGridSpacer1.insets = new Insets(4, 4, 4, 4);
				getCheckBoxPanel().add(getUIGuiGridSpacer1(), constraintsUIGuiGridSpacer1);
				GridBagConstraints constraintsUIGuiGridSpacer2 = new GridBagConstraints();
				constraintsUIGuiGridSpacer2.gridx = 0;
				constraintsUIGuiGridSpacer2.gridy = 1;
				constraintsUIGuiGridSpacer2.fill = GridBagConstraints.VERTICAL;
				constraintsUIGuiGridSpacer2.weighty = 1.0;
				constraintsUIGuiGridSpacer2.insets = new Insets(4, 4, 4, 4);
				getCheckBoxPanel().add(getUIGuiGridSpacer2(), constraintsUIGuiGridSpacer2);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCheckBoxPanel;
	}

	/**
	 * The label sits in the BorderLayout centre, so it fills the whole card.
	 */
	private JPanel getLabelPanel() {
		if (ivjLabelPanel == null) {
			try {
				ivjLabelPanel = new JPanel();
				ivjLabelPanel.setName("LabelPanel");
				ivjLabelPanel.setLayout(new BorderLayout());
				getLabelPanel().add(getUILabel1(), "Center");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabelPanel;
	}

	/**
	 * The box starts selected, so isSelected reports true until a caller changes it.
	 */
	private UICheckBox getUICheckBox1() {
		if (ivjUICheckBox1 == null) {
			try {
				ivjUICheckBox1 = new UICheckBox();
				ivjUICheckBox1.setName("UICheckBox1");
				ivjUICheckBox1.setSelected(true);
				ivjUICheckBox1.setText("I18N:UIOwnership_ClearAlertsCkBox=Clear alerts from resources");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjUICheckBox1;
	}

	private UIGuiGridSpacer getUIGuiGridSpacer1() {
		if (ivjUIGuiGridSpacer1 == null) {
			try {
				ivjUIGuiGridSpacer1 = new UIGuiGridSpacer();
				ivjUIGuiGridSpacer1.setName("UIGuiGridSpacer1");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjUIGuiGridSpacer1;
	}

	private UIGuiGridSpacer getUIGuiGridSpacer2() {
		if (ivjUIGuiGridSpacer2 == null) {
			try {
				ivjUIGuiGridSpacer2 = new UIGuiGridSpacer();
				ivjUIGuiGridSpacer2.setName("UIGuiGridSpacer2");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjUIGuiGridSpacer2;
	}

	private UILabel getUILabel1() {
		if (ivjUILabel1 == null) {
			try {
				ivjUILabel1 = new UILabel();
				ivjUILabel1.setName("UILabel1");
				ivjUILabel1.setText("I18N:UIOwnership_ClearAlertsLabel=Alerts will be cleared from resources");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjUILabel1;
	}

	private void handleException(Throwable exception) {
	}

	/**
	 * Each card is registered under its component name, the same string showCheckBox passes to
	 * CardLayout.show; the check box card is added first, so it is the one visible initially.
	 */
	private void initialize() {
		try {
			setName("UICheckBoxOrLabelPanel");
			setLayout(new CardLayout());
			setSize(379, 120);
			add(getCheckBoxPanel(), getCheckBoxPanel().getName());
			add(getLabelPanel(), getLabelPanel().getName());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	public void setCheckBoxSelected(boolean b) {
		if (getUICheckBox1().isSelected() != b)
			getUICheckBox1().setSelected(b);
	}

	public boolean isSelected() {
		return getUICheckBox1().isSelected();
	}

	/**
	 * Overrides JPanel.setEnabled so that it affects only the check box; the panel and the label
	 * keep their own enabled state.
	 */
	public void setEnabled(boolean b) {
		getUICheckBox1().setEnabled(b);
	}

	/**
	 * Listeners are registered on the inner check box, so item events name that box, not this
	 * panel, as their source.
	 */
	public void addItemListener(ItemListener l) {
		getUICheckBox1().addItemListener(l);
	}

	/**
	 * The check box keeps its selection while hidden, so isSelected still reports it after
	 * switching to the label card.
	 */
	public void showCheckBox(boolean b) {
		if (b)
			((CardLayout) getLayout()).show(this, getCheckBoxPanel().getName());
		else
			((CardLayout) getLayout()).show(this, getLabelPanel().getName());
	}

	/**
	 * Manual test harness that shows the panel in a frame sized to the panel's 379x120 plus the
	 * window insets, and exits the JVM when the window closes.
	 */
	public static void main(java.lang.String[] args) {
		try {
			javax.swing.JFrame frame = new javax.swing.JFrame();
			UICheckBoxOrLabelPanel aUICheckBoxOrLabelPanel;
			aUICheckBoxOrLabelPanel = new UICheckBoxOrLabelPanel();
			frame.setContentPane(aUICheckBoxOrLabelPanel);
			frame.setSize(aUICheckBoxOrLabelPanel.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
			frame.show();
			// Insets are known only once the frame is shown, so the frame is enlarged afterwards
			// to keep the content area at the panel's size.
			java.awt.Insets insets = frame.getInsets();
			frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
			frame.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}
}
