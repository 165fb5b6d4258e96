/*
 * Shows a JLabel above a single managed JComponent in a BorderLayout panel, and routes enabling,
 * focus and enabled-state queries to that component. Every add overload funnels into
 * add(Component), which places the component at CENTER, points the label at it and records it as
 * managed. Label text is either shown as given or, when it is an encoded string, resolved through
 * the UIField registry by syncToField. For in-place customizing, beginEdit swaps the label for a
 * UIFieldEditor and endEdit swaps it back, so the two are called as a pair with the same editor.
 */
package com.syrerio.tbsm.ui.util;

import com.syrerio.tbsm.common.TMAssert;
import com.syrerio.tbsm.common.TMIsLoggable;
import com.syrerio.tbsm.common.TMConstants;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.beans.Beans;
import java.util.MissingResourceException;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class UILabeledComponent extends JPanel implements UIField.DirectlyCustomizable {

	// Constants
	private static final String COPYRIGHT = 
		"\n\nLicensed Materials - Property of Example Vendor\n" +
		"5724-C51\n" +
		"(C) Copyright by Example Vendor 2001, 2003.  All rights reserved.\n" +
		"\nUS Government Users Restricted Rights - Use, duplication, or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

	/**
	 * Static initializers run in text order. uiLabeledComponentClass below has no initializer, so
	 * the value stored here is not reset.
	 */
	private static final String CLASS_NAME = (UILabeledComponent.uiLabeledComponentClass == null ? (UILabeledComponent.uiLabeledComponentClass = classForName("com.syrerio.tbsm.ui.util.UILabeledComponent")) : UILabeledComponent.uiLabeledComponentClass).getName();

	// Members
	private String labelText_ = null;
	private Component managedComponent_ = null;

	private static final int VERTICAL_SPACE = 1; // pixels

	private JLabel label_ = null;
	private String fieldLabel_ = null;

	/**
	 * Holds the managed component's enabled state, saved by beginEdit and restored by endEdit.
	 */
	transient boolean enabled_ = false;


	/**
	 * The layout constraint is discarded; placement is always CENTER.
	 */
	public void add(Component component, Object obj) {
		this.add(component);
	}

	/** Constructors **/
	/**
	 * Constructor for UILabeledComponent
	 */
	public UILabeledComponent() {
		super();
		initialize();
	}

	public Component add(Component component) {

		TMAssert.isTrue(component instanceof JComponent, "Error: You can only add JComponents!");

		// The child count includes the north label once setLabelText has added it.
		TMAssert.isTrue(this.getComponentCount() < 2, "Error: You can only add one component");

		// super.add is needed here, because this.add would recurse into this method.
		super.add(component, BorderLayout.CENTER);

		Component labelFor = null;
		// For a scroll pane the label targets the viewed component, so its mnemonic moves focus to
		// the inner field. An empty viewport falls back to the scroll pane itself.
		if (component instanceof JScrollPane)
			labelFor = ((JScrollPane) component).getViewport().getView(); // Make label focus on tab go to the scrolled field
		if (labelFor == null)
			labelFor = component;

		getLabel().setLabelFor(labelFor);

		// Reset this component to resize to the new managed component
		this.setSize(this.getMinimumSize());

		// Make this the managed component
		setManagedComponent(component);

		return component;
	}

	public Component add(Component component, int index) {

		return this.add(component);
	}

	public Component add(String key, Component component) {

		return this.add(component);
	}

	/**
	 * Return the label shown above the managed component, creating it if needed
	 * @return JLabel
	 */
	private JLabel getLabel() {
		// The placeholder stays visible until setLabelText replaces it.
		if (label_ == null)
			label_ = new JLabel("$Label not set$");
		return label_;	
	} 
	public String getLabelText() {
		return labelText_;
	}
	public Component getManagedComponent() {
		return managedComponent_;
	} 

	public Dimension getPreferredSize() {

		// In a visual builder, a panel with at most one child gets a fixed 200 by 50 size so it
		// stays visible as a drop target.
		if (java.beans.Beans.isDesignTime() && getComponentCount() <= 1) {
			
			return new Dimension(200, 50); // arbitrary initial size
		} else {
			
			return super.getPreferredSize();
		}
	}

	/**
	 * Sets up the border layout with vertical spacing between label and component.
	 */
	private void initialize() {

		BorderLayout bl = new BorderLayout();
		bl.setVgap(UILabeledComponent.VERTICAL_SPACE);
		setLayout(bl);
	} 

	/**
	 * The enabled state is that of the managed component
	 */
	public boolean isEnabled() {

		if (getManagedComponent() == null)
			return super.isEnabled();
		return getManagedComponent().isEnabled();
	}

    protected void paintComponent(Graphics g) {

		if (java.beans.Beans.isDesignTime()) {
			
			super.paintComponent(g);
			
			g.setColor(Color.magenta);
			
			if (getLabelText() == null) {
				
				g.drawString("* Set labelText in properties", 10, this.getSize().height - 30);
			}
			
			if (getComponentCount() < 1) {
				
				g.drawString("* Drop component", 10, this.getSize().height - 4);
			} else { // Mark the top right corner with "N"
				
				// The N sits flush with the right edge: x is the width minus the glyph's measured
				// width, and y is the ascent, so the glyph touches the top.
				int strW = SwingUtilities.computeStringWidth(getFontMetrics(getFont()), "N");
				g.drawString("N", this.getSize().width - strW, getFontMetrics(getFont()).getAscent());
			}
		} else { // Run time

			super.paintComponent(g);

			// Apply edit-mode colours, if applicable
			com.syrerio.tbsm.ui.util.UIField.renderForEditing(this, g);
		}
	} 

	/**
	 * The panel's own enabled flag is left alone; isEnabled reports the managed component instead.
	 */
	public void setEnabled(boolean enabled) {
		if (getManagedComponent() != null)
			getManagedComponent().setEnabled(enabled);
		getLabel().setEnabled(enabled);
	} 

	private void setLabel(JLabel newLabel) {
		label_ = newLabel;
	} 

	public void setLabelText(String labelText) {
		labelText_ = labelText;

		// An encoded label is kept in fieldLabel_ and resolved by syncToField. Any other text
		// clears fieldLabel_ and is shown directly.
		fieldLabel_ = UINLSPropertyEditor.isAnEncodedString(labelText_) ? labelText_ : null;

		if (fieldLabel_ != null) {
			syncToField();
		} else {
			getLabel().setText(labelText_);
			try {
				char mn = UINLSPropertyEditor.getMnemonicFromEncodedTag(labelText);
				getLabel().setDisplayedMnemonic(mn);
			} catch (MissingResourceException mre) { }

			try {
				super.remove(getLabel());
			} catch (Exception ex) { }
		}

		// Container.add detaches a child from its current parent first, so repeated calls leave a
		// single label at NORTH.
		super.add(getLabel(), BorderLayout.NORTH);
	}
	private void setManagedComponent(Component newManagedComponent) {

		managedComponent_ = newManagedComponent;
	}

	/**
	* Sets the input focus to the managed component.
	*/
	public void requestFocus() {

		if (getManagedComponent() != null) {

			getManagedComponent().requestFocus();

			// Make sure the caret of a text field is visible after focus is given
			if (getManagedComponent() instanceof JTextField) {

				((JTextField) getManagedComponent()).getCaret().setVisible(true);
			}
		}
	}

	/**
	 * Without a managed component, the NullPointerException is swallowed before the label is
	 * swapped, so the panel stays unchanged.
	 */
	public void beginEdit(UIFieldEditor customizer) {
		try {
			enabled_ = getManagedComponent().isEnabled();
			super.remove(getLabel());
			super.add(customizer, BorderLayout.NORTH);
			this.updateUI();
		} catch (Exception ex) {

		}
	}

	public void endEdit(UIFieldEditor customizer) {
		try {
			// Removing the editor before re-adding the label keeps NORTH holding only the label.
			super.remove(customizer);
			super.add(getLabel(), BorderLayout.NORTH);
			getManagedComponent().setEnabled(enabled_);
			this.updateUI();
			this.invalidate();
		} catch (Exception ex) {}
	} 

	public JComponent getComponentForEditRendering() {
		return getLabel();
	} 

	public String getFieldLabel() {
		return fieldLabel_;
	}

	transient boolean isCustomizable_ = true;

	public boolean isCustomizable() {
		return isCustomizable_;
	} 
	public void setCustomizable(boolean t) {
		isCustomizable_ = t;
	} 

	public boolean supportsDirectEditing() {
		return true;
	}

	/**
	 * Copies text, enabled state, visibility and mnemonic from the UIField registered under
	 * fieldLabel_. If there is none, it only logs at debug level and repaints.
	 */
	public void syncToField() {
		UIField f = UIField.getField(fieldLabel_);
		if (f != null) {
			labelText_ = f.localString_;
			setEnabled(f.enabled_);
			setVisible(UIField.isEdit() || f.visible_); // make sure fields always show in edit mode so they can be modified

			getLabel().setText(f.localString_);
			// A mnemonic of zero or less leaves the previous mnemonic in place.
			if (f.mnemonic_ > 0)
				getLabel().setDisplayedMnemonic(f.mnemonic_);
		} else {
			if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG2)) { Loggers.Trace.text(TMConstants.RAS_DEBUG2, CLASS_NAME, "syncToField", "No UIField found for label " + fieldLabel_);  }
		}

		this.repaint();
	}

	/**
	 * Cached Class object of this class, used to build CLASS_NAME.
	 */
	static Class uiLabeledComponentClass;
	static Class classForName(String className) {
		
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

} // End of UILabeledComponent class
