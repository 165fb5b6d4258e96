package com.syrerio.tbsm.ui.util;

import com.syrerio.pfdk.uil.util.UilTitledPanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.Beans;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * A titled panel whose title may be an "I18N:" encoded tag, resolved through UIField.
 */
public class UILabeledTitlePanel extends UilTitledPanel
	implements UIField.Customizable {
	private static final String COPYRIGHT =
		"\n\nLicensed Materials - Property of Example Corp\n5724-C51\n(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
	private transient java.lang.String fieldLabel_ = null;
    transient boolean isCustomizable_ = true;

	public UILabeledTitlePanel() {
		super();
		// Opaque, so the superclass paint fills the background before the title marker or edit
		// rendering is drawn.
		setOpaque(true);
	}
	/**Get the preferred size for this UILabeledTitlePanel.  At
	 * design time, a panel with at most one component gets a fixed size.
	 * At run time, the superclass width is widened by 20 percent.
	 * @see JPanel#getPreferredSize()
	 */
	public Dimension getPreferredSize() {
		Dimension d = super.getPreferredSize();
		if (Beans.isDesignTime()) {
			// At design time, a panel with zero or one child reports a fixed 200x200.
			if (getComponentCount() <= 1)
				d = new Dimension(200, 200);
		} else {
			Dimension superPref = super.getPreferredSize();
			// The widened width is truncated: 150 gives 180, and 101 gives 121.
			d = new Dimension((int) (superPref.width * 1.2), superPref.height);
		}
		return d;
	}
	/**
	 * Paint the component; at design time mark it with a magenta "N",
	 * otherwise render the title line for editing.
	 * @see JComponent#paintComponent(Graphics)
	 */
	protected void paintComponent(Graphics g) {
		if (Beans.isDesignTime()) {
			super.paintComponent(g);
			g.setColor(Color.magenta);
			int width =
				SwingUtilities.computeStringWidth(
					getFontMetrics(getFont()),
					"N");
			// With the baseline at the font ascent, the glyph's top touches the panel's top edge,
			// right-aligned.
			g.drawString(
				"N",
				getSize().width - width,
				getFontMetrics(getFont()).getAscent());
		} else {
			super.paintComponent(g);
			Rectangle rect = getVisibleRect();
			// Only a strip one text line tall, taken from the top of the visible area, is passed
			// to renderForEditing.
			rect.height = getFontMetrics(getFont()).getHeight();
			UIField.renderForEditing(this, g, rect);
		}
	}
	/**
	 * Set the title of the titled panel.
	 * @param newTitle java.lang.String
	 */
	public void setTitle(java.lang.String newTitle) {
		// An encoded tag is kept as the field label, and the shown title comes from UIField. A
		// plain or blank string clears the label and is shown as is.
		fieldLabel_ =
			UINLSPropertyEditor.isAnEncodedString(newTitle) ? newTitle : null;
		if (fieldLabel_ != null)
			syncToField();
		else
			super.setTitle(newTitle);

	}

   /**
    * Identify which component is managed as a field
    * @return the component
    */
   public JComponent getComponentForEditRendering(){
		return this;
   }
   /**
    * Return the field label
    * @return the field label
    */
    public java.lang.String getFieldLabel(){
   		return fieldLabel_;
   }

   /**
    * Is the component currently customizable
    * @return is customizable
    */
    public boolean isCustomizable(){
    	return this.isCustomizable_;
    }
	/**
	 * Set if the component is customizable.
	 * @param isCustomizable_ true if isCustomizable
	 */
	public void setCustomizable(boolean isCustomizable_) {
		this.isCustomizable_ = isCustomizable_;
	}
   /**
    * Synchronize the managed component to the field
    */
    public void syncToField(){
    	// If no field matches the label, the title, visibility and enabled state stay unchanged;
    	// only a repaint happens.
    	UIField field = UIField.getField(getFieldLabel());
    	if (field != null) {
    		super.setTitle(field.localString_);
    		// In edit mode the panel stays visible even when its field is hidden.
    		setVisible(UIField.isEdit() || field.visible_);
    		setEnabled(field.enabled_);
    	}
    	repaint();
    }

}
