/*
 * Wraps a lazily created UISearchComboBox in a labeled panel and gives it Enter and Escape
 * bindings that cooperate with the enclosing dialog. The constructor adds the combo box through
 * the inherited single-component add, which also makes it the label's target. setDisplayOnly
 * switches a read-only look and blocks setEnabled until it is turned off. setSelected picks an
 * item by exact match, optionally by case-insensitive search, and optionally by adding it to the
 * model.
 */
package com.syrerio.tbsm.ui.util;

import com.syrerio.tbsm.common.TMAssert;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.ListModel;

public class UILabeledComboBox extends UILabeledComponent {

	// Constants
	private static final String COPYRIGHT = 
		"\n\nLicensed Materials - Property of Example Vendor\n" +
		"5724-C51\n" +
		"(C) Copyright by Example Vendor 2001, 2003.  All rights reserved.\n" +
		"\nUS Government Users Restricted Rights - Use, duplication, or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

	// Members
	private JComboBox comboBox_ = null;
	private boolean displayOnly_ = false; // True if combo box should be in display (non-edit) mode

	/**
	 * Constructor for UILabeledComboBox
	 */
	public UILabeledComboBox() {
		// The superclass constructor sets the BorderLayout first. Its initialize is private, so
		// the call below reaches this class's own initialize.
		super();
		initialize();
	}

	/**
	 * @return JComboBox to go into frame
	 */

	public JComboBox getComboBox() {
		if (comboBox_ == null) {
			comboBox_ = new com.syrerio.tbsm.ui.util.UISearchComboBox();
			// Enter with the popup closed clicks the root pane's default button, if there is one.
			// With the popup open, the binding does nothing.
			comboBox_.registerKeyboardAction(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						try {
							if (!comboBox_.isPopupVisible()) {
								JRootPane rp = comboBox_.getRootPane();
								if (rp != null) {	
									AbstractButton b = rp.getDefaultButton();
									if (b != null)
										b.doClick();
								}
							}
						} catch (Exception exc) { }
					}
				},
				KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),
				JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);		
			comboBox_.registerKeyboardAction(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						try {
							if (!comboBox_.isPopupVisible()) {
								// With the popup closed, Escape is re-sent to the parent as a
								// fresh KEY_PRESSED event so enclosing containers can react. With
								// the popup open, it only closes the popup.
								comboBox_.getParent().dispatchEvent(new KeyEvent(comboBox_, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0x0000, KeyEvent.VK_ESCAPE, '\u001b'));
							} else
								comboBox_.setPopupVisible(false);
						} catch (Exception exc) { }
					}
				},
				KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
				JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);		
		}
		return comboBox_;
	}
	protected void initialize() {
		if (getManagedComponent() == null) {
			add(getComboBox());
		}
	} 

	/**
	 * Returns the displayOnly_ value
	 * @return boolean
	 */
	public boolean isDisplayOnly() {
		return displayOnly_;
	}

	/**
	 * Sets the combo box.  This should be called before the UILabeledComboBox is properly initialized.
	 */
	public void setComboBox(JComboBox newCB) {
		// Only the field changes. The combo box added by the constructor stays in the panel, and
		// newCB gets no Enter or Escape bindings.
		comboBox_ = newCB;
	}

	/**
	 * Turns display only on or off
	 * @param displayOnly - true to disable display
	 */
	public void setDisplayOnly(boolean displayOnly) {
		displayOnly_ = displayOnly;
		if (displayOnly_) {
			getComboBox().setEnabled(false);
			getComboBox().setOpaque(false);
			getComboBox().setForeground(Color.darkGray);
			getComboBox().setBorder(BorderFactory.createLineBorder(Color.darkGray, 1));
		} else {
			getComboBox().setOpaque(true);

			// Copy some attributes from a new JComboBox
			JComboBox dummyCB = new JComboBox();
			getComboBox().setForeground(dummyCB.getForeground());
			getComboBox().setBackground(dummyCB.getBackground());
			getComboBox().setBorder(dummyCB.getBorder());

			getComboBox().setEnabled(true);
			getComboBox().repaint();
		}
	}
	/**
	 * Requests are ignored while display-only, so only setDisplayOnly(false) re-enables the combo
	 * box.
	 */
	public void setEnabled(boolean enabled) {
		if (!isDisplayOnly()) {
			super.setEnabled(enabled);
			getComboBox().setEnabled(enabled);
		}
	}

	/**
	 * Quick mode skips the case-insensitive model search.
	 */
	public void setSelected(String item, boolean forcedSet) {
		setSelected(item, forcedSet, true);
	}

	public void setSelected(String item, boolean forcedSet, boolean quick) {
		TMAssert.notNull(item, "setSelected value is null");
		getComboBox().setSelectedItem(item);
		// The index check matters for editable combo boxes, whose selected item can be a value
		// outside the model with index -1.
		if (getComboBox().getSelectedIndex() >= 0 && item.equals(getComboBox().getSelectedItem()))
			return; // set properly
		// Example: with model Alpha, Beta and item beta, the exact pass fails, this search finds
		// Beta and selects it, and forcedSet then adds nothing because the comparison ignores
		// case.
		if (!quick) { // Search for item ignoring case in model
			ListModel model = getComboBox().getModel();
			String newItem = null;
			for (int i = 0; newItem == null && i < model.getSize(); i++) {
				Object element = model.getElementAt(i);
				if (element instanceof String && item.equalsIgnoreCase((String) element))
					newItem = (String) element;
			}
			if (newItem != null) {
				getComboBox().setSelectedItem(newItem);
			}
		}
		if (forcedSet) {
			int idx = getComboBox().getSelectedIndex();
			Object obj = getComboBox().getSelectedItem();
			if (obj instanceof String) {
				String curItem = (String) obj;
				// Example: for Gamma, absent from the model, either idx is -1 or the current item
				// differs, so Gamma is appended and selected.
				if (idx < 0 || !item.equalsIgnoreCase(curItem)) { // Not in model, create a new item
					getComboBox().addItem(item);
					getComboBox().setSelectedItem(item);
				}
			} else if (idx < 0 || !item.equals(obj)) {
				getComboBox().addItem(item);
				getComboBox().setSelectedItem(item);
			}
		}
	}

} // End of UILabeledComboBox class
