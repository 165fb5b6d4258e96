package com.syrerio.tbsm.ui.util;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JTextField;

/**
 * UILabeledDisplayField allows arbitrary text display in a labeled
 * form.
 */
public class UILabeledDisplayField extends UILabeledComponent
{
	/**
	 ** Fields
	 **/
	private JTextField textField_ = null;

	/**
	 ** Methods
	 **/
	/**
	 * Constructor.
	 */
	public UILabeledDisplayField()
	{
		initialize();
	}

	/**
	 * Get the text that is displayed in the field
	 *
	 * @return String
	 */
	public String getText()
	{
		return(getTextField().getText());
	}

	/**
	 * Create and get the text field.
	 *
	 * @return JTextField
	 */
	public JTextField getTextField()
	{
		if(textField_ == null){
			textField_ = new JTextField()
			{
				// Calculate the preferred size using columns to specify width.
				public Dimension getPreferredSize()
				{
					// Width comes from the column count, e.g. 10 columns × 7-pixel 'A' = 70 plus
					// insets. It only ever widens the default size. With 0 columns the insets
					// alone rarely exceed it.
					int width = getColumns()*getFontMetrics(getFont()).charWidth('A');
					Insets insets = getInsets();
		
					width += (insets.left + insets.right);
					Dimension superSize = super.getPreferredSize();
					if (superSize.width < width) {
						return new Dimension(width, superSize.height);
					}
					else {
						return superSize;
					}
				}
			};
	
			// The field is read-only and flat with a grey frame, so it reads as a display, not an
			// input.
			textField_.setEditable(false);
			textField_.setOpaque(false);
			textField_.setForeground(Color.darkGray);
			textField_.setBorder(javax.swing.BorderFactory.createLineBorder(Color.darkGray,1));
		}

		return(textField_);
	}

	/**
	 * Initialize the object.
	 */
	protected void initialize()
	{
		// Adds the text field only when no managed component is already set.
		if(getManagedComponent() == null){
			add(getTextField());
		}
	}

	/**
	 * Set the text that is displayed in this field.
	 *
	 * @param text
	 */
	public void setText(String text)
	{
		getTextField().setText(text);
	}
}
