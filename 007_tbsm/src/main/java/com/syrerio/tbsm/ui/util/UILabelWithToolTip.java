package com.syrerio.tbsm.ui.util;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.ui.view.UIResource;
import com.syrerio.tbsm.ui.view.UIWithToolTips;

import javax.swing.Icon;
import javax.swing.JLabel;

/**
 * A label that carries a UIResource and a tooltip type so that it can
 * take part in the tooltip mechanisms.
 */
public class UILabelWithToolTip extends JLabel implements UIWithToolTips, TMConstants {

	private static final String COPYRIGHT = 
		"\n\nLicensed Materials - Property of Example Vendor\n" +
		"5724-C51\n" +
		"(C) Copyright by Example Vendor 2001, 2003.  All rights reserved.\n" +
		"\nUS Government Users Restricted Rights - Use, duplication, or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

	/**
	 * uiLabelWithToolTipClass is declared later with no initializer, so the value assigned here
	 * survives static initialization. Giving it an explicit "= null" would clear the cache after
	 * this line runs.
	 */
	private static final String CLASS_NAME = (UILabelWithToolTip.uiLabelWithToolTipClass == null ? (UILabelWithToolTip.uiLabelWithToolTipClass = classForName("com.syrerio.tbsm.ui.util.UILabelWithToolTip")) : UILabelWithToolTip.uiLabelWithToolTipClass).getName();

	/**
	 * The associated UIResource.
	 */
	private UIResource uiresource_ = null;

	/**
	 * The tooltip type of this label.
	 */
	private int toolTipType_ = 0;		

	/**
	 * Constructor for UILabelWithToolTip.
	 */
	private UILabelWithToolTip() {

		super();
	}

	/**
	 * Constructor for UILabelWithToolTip.
	 */
	public UILabelWithToolTip(UIResource uir, int tbsmTTType) {

		// Delegates to the private constructor, giving an empty label.
		this();

		uiresource_ = uir;
		toolTipType_ = tbsmTTType;
	}

	/**
	 * Constructor for UILabelWithToolTip.
	 */
	public UILabelWithToolTip(String s, int i, UIResource uir, int tbsmTTType) {

		// s is the text and i the horizontal alignment, passed straight to JLabel.
		super(s, i);

		uiresource_ = uir;
		toolTipType_ = tbsmTTType;
	}

	/**
	 * Constructor for UILabelWithToolTip.
	 */
	public UILabelWithToolTip(String s, UIResource uir, int tbsmTTType) {

		super(s);

		uiresource_ = uir;
		toolTipType_ = tbsmTTType;
	}

	/**
	 * Constructor for UILabelWithToolTip.
	 */
	public UILabelWithToolTip(String s, Icon icon, int i, UIResource uir, int tbsmTTType) {

		super(s, icon, i);

		uiresource_ = uir;
		toolTipType_ = tbsmTTType;
	}

	/**
	 * Constructor for UILabelWithToolTip.
	 */
	public UILabelWithToolTip(Icon icon, int i, UIResource uir, int tbsmTTType) {

		super(icon, i);

		uiresource_ = uir;
		toolTipType_ = tbsmTTType;
	}

	/**
	 * Constructor for UILabelWithToolTip.
	 */
	public UILabelWithToolTip(Icon icon, UIResource uir, int tbsmTTType) {

		super(icon);

		uiresource_ = uir;
		toolTipType_ = tbsmTTType;
	}

	/**
	 * Returns the toolTipType.
	 * @return int
	 */
	public int getToolTipType() {

		// Fixed at construction; there is no setter.
		return toolTipType_;
	}

	/** 
	 * Returns the uiresource.
	 * @return UIResource
	 */
	public UIResource getUIResource() {

		return uiresource_;
	}

	/**
	 * Sets the uiresource.
	 * @param uiresource The uiresource to set
	 */
	public void setUIResource(UIResource uiresource) {

		uiresource_ = uiresource;
	}

	/**
	 * Builds a String representation of the UILabelWithToolTip object.
	 * @return String
	 */
	public String toString() {

		// Each field goes on its own line after a leading newline, e.g. uiresource = "null" and
		// toolTipType = "3".
		StringBuffer sb = new StringBuffer();

		sb.append('\n');
		sb.append(super.toString());

		sb.append('\n');
		sb.append(" uiresource = ");
		sb.append('"');
		if (getUIResource() != null) {
			sb.append(getUIResource().toString());
		} else {
			sb.append("null");
		}
		sb.append('"');

		sb.append('\n');
		sb.append(" toolTipType = ");
		sb.append('"');
		sb.append(Integer.toString(getToolTipType()));
		sb.append('"');

		return sb.toString();
	}

	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	/**
	 * Cached Class object of this class, used to build CLASS_NAME.
	 */
	static Class uiLabelWithToolTipClass;

} // End of uilabelwithtooltip class
