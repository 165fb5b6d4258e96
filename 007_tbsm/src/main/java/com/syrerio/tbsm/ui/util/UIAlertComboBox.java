package com.syrerio.tbsm.ui.util;

import com.syrerio.tbsm.common.TMAlertState;
import com.syrerio.tbsm.common.TMConstants;

import java.awt.Component;
import java.awt.Font;
import java.beans.Beans;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

/**
 * Combo box for choosing an alert state.
 */
public class UIAlertComboBox extends UISearchComboBox implements TMConstants
{
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Ltd\n5724-C51\n(C) Copyright by Example Ltd. 2001, 2003." +
	"  All rights reserved.\n\nUS Government Users Restricted " + "Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Ltd." +
	"\n\n";

	// ---------------------------------------------
	// INSTANCE VARIABLES
	// ---------------------------------------------
	private final static String CLASS_NAME = UIAlertComboBox.class.getName();

	private boolean renderAsMinimumSelection_ = false;
	private int ICON_SIZE = 0;

	// ---------------------------------------------
	// CONSTRUCTORS
	// ---------------------------------------------
	public UIAlertComboBox()
	{
		// core java swing calls
		super();
		initData();
		setRenderer(new MinimumSelectionComboBoxRenderer(this, this));
	}

	// ---------------------------------------------
	// PUBLIC METHODS
	// ---------------------------------------------
	/**
	 * Returns the alert state setting for the combo box. Scalable implementation based only on the number of choices
	 * in the enumeration.
	 * 
	 * @return int - one of the constants defined in the TMAlertState class RED = N, YELLOW = N-1, GREEN = N-2 etc.
	 * @see com.syrerio.tbsm.common.TMAlertState
	 */
	public int getAlertState()
	{
		// Items are stored from the highest state N down to 1, so index i maps to state N - i.
		// With N = 3, index 0 gives 3 and index 2 gives 1. With no selection (-1), this returns N
		// + 1.
		return (getModel().getSize() - getSelectedIndex());
	}

	/**
	 * Return the text description of the alert state setting this combo box represents. Scalable implementation based
	 * only on the number of choices in the enumeration.
	 * 
	 * @return String, the text descriptor of the alert state
	 * @see com.syrerio.tbsm.common.TMAlertState
	 */
	public String getRenderedState()
	{
		return (TMAlertState.getStateColorText(getAlertState()));
	}

	/**
	 * Init work to build up the list of items. Taken from the enumeration of alert states available.
	 */
	private void initData()
	{
		// At design time the enumeration is not consulted, and three fixed labels are shown.
		if (Beans.isDesignTime() == false)
		{
			int max = TMAlertState.getEnumeration().getNumberOfValues();
			// Items are added in descending order, so index 0 is the highest state; getAlertState
			// relies on this order.
			for (int i = max; i > 0; i--)
			{
				addItem(TMAlertState.getStateColorText(i));
			}
		}
		else
		{
			// design time
			addItem("Red");
			addItem("Yellow");
			addItem("Green");
		}
	}

	/**
	 * returns if the showing the minimum selected item is on
	 */
	public boolean isRenderAsMinimumSelection()
	{
		return renderAsMinimumSelection_;
	}

	/**
	 * Set the alert state selection of the combo box
	 * 
	 * @param state
	 *            int - the alert state, one of the constants defined in the TMAlertState class
	 * @see com.syrerio.tbsm.common.TMAlertState
	 */
	public void setAlertState(int state)
	{
		// Selects index N - state, the inverse of getAlertState (N = 3, state 1 gives index 2). A
		// value of 0 clears the selection. A value outside 0..N + 1 makes JComboBox throw
		// IllegalArgumentException.
		setSelectedIndex(state == 0 ? -1 : getModel().getSize() - state);
	}

	/**
	 * sets if this combo box should show the minimum item as selected
	 */
	public void setRenderAsMinimumSelection(boolean minimumSelected)
	{
		renderAsMinimumSelection_ = minimumSelected;
	}

	/**
	 * Looks up a class by name and turns ClassNotFoundException into NoClassDefFoundError.
	 */
	static Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	// ---------------------------------------------
	// INNER CLASSES
	// ---------------------------------------------
	/**
	 * Renders each alert state with its icon; optionally shows the items above the selection muted.
	 */
	class MinimumSelectionComboBoxRenderer extends BasicComboBoxRenderer
	{
	  JComboBox comboBox_;

		public MinimumSelectionComboBoxRenderer(UIAlertComboBox rootComboBox, JComboBox combo)
		{
			super();
			comboBox_ = combo;
		}

		public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
		{
			MinimumSelectionComboBoxRenderer cr = this;
			String fontFamily = cr.getFont().getFamily();
			int fontSize = cr.getFont().getSize();
			// Everything from the first dot in the family name is dropped.
			if (fontFamily.indexOf(".") > -1) // value includes style in font name
				fontFamily = fontFamily.substring(0, fontFamily.indexOf(".")); // so strip it out
			if (Beans.isDesignTime() == false)
			{
				// Index -1 is the combo box's own display area, not a row in the popup list.
				if (index == -1)
				{
					// this is the selected item in the box
					int i = comboBox_.getSelectedIndex();
					// bold the displayed item
					cr.setFont(new Font(fontFamily, Font.BOLD, fontSize));
					// Uses the same size-minus-index mapping as getAlertState.
					if (TMAlertState.getStateIconName(list.getModel().getSize() - i, ICON_SIZE) != null)
						cr.setIcon(UIImageLoader.getImageIcon(TMAlertState.getStateIconName(list.getModel().getSize() - i, ICON_SIZE)));
				}
				else if (index <= list.getSelectedIndex())
				{
					if (isRenderAsMinimumSelection())
					{
						// bold the minimum item
						cr.setFont(new Font(fontFamily, Font.BOLD, fontSize));
					}
					else
					{
						cr.setFont(new Font(fontFamily, Font.PLAIN, fontSize));
					}
					// show the rendered icon
					cr.setIcon(UIImageLoader.getImageIcon(TMAlertState.getStateIconName(list.getModel().getSize() - index, ICON_SIZE)));
				}
				else
				{
					// unbold all non-minimum items
					cr.setFont(new java.awt.Font(fontFamily, Font.PLAIN, fontSize));
					// Counts the enumeration, not the model. At run time the two are equal,
					// because initData adds one item per value.
					java.awt.Image img = UIImageLoader.getImage(TMAlertState.getStateIconName(TMAlertState.getEnumeration().getNumberOfValues() - index, ICON_SIZE));
					if (isRenderAsMinimumSelection())
					{
						// gray out the non-minimum items
						img = UIImageFilter.createMutedImage(img);
						cr.setIcon(new javax.swing.ImageIcon(img));
					}
					else
					{
						cr.setIcon(new javax.swing.ImageIcon(img));
					}
				}
			}
			if (isSelected)
			{
				cr.setBackground(list.getSelectionBackground());
				cr.setForeground(list.getSelectionForeground());
			}
			else
			{
				cr.setBackground(list.getBackground());
				cr.setForeground(list.getForeground());
			}
			cr.setText((value == null) ? "" : value.toString());
			// the lowest alert state is shown without an icon
			if (value != null && value.equals(TMAlertState.getStateColorText(1)))
			{
				cr.setIcon(null);
			}
			return cr;
		} // end getListCellRendererComponent
	} // end MinimumSelectionComboBoxRenderer
}
