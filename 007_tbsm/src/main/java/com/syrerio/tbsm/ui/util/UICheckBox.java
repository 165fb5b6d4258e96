package com.syrerio.tbsm.ui.util;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

import javax.swing.JCheckBox;
import javax.swing.SwingUtilities;

/**
 *
 * This class creates a check box that can be customized
 */
public class UICheckBox extends JCheckBox implements UIField.Customizable
{
	private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Labs\n5698-BSM\n(C)Copyright by Northwind Labs, a Contoso Company 2001.\nAll Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication \nor disclosure restricted by GSA ADP Schedule Contract with Contoso Corp.";

	private transient String fieldLabel_ = null;
	
	transient boolean isCustomizable_ = true;

	/**
	 * An encoded NLS string becomes the field label, and the visible text comes from the matching
	 * UIField. Plain text is shown as given and clears the field label.
	 */
	public void setText(String text)
	{
		fieldLabel_ = (UINLSPropertyEditor.isAnEncodedString( text ))
						? text
						: null;
		if ( fieldLabel_ != null )
		{
			// The action command carries the message constant taken from the encoded tag.
			setActionCommand(UINLSPropertyEditor.getMessageConstantFromEncodedTag( text ));
			syncToField();
		}
		else
		{
			super.setText(text);
		}
	}
	
	public UICheckBox()
	{
		super();
		
		initialize();
	}

   /****
	* Draws an 'N' marker at design time; otherwise lets UIField
	* render the edit decorations.
	*/
	protected void paintComponent(Graphics g)
	{
		if( java.beans.Beans.isDesignTime() )
		{
			//Paint like a regular checkbox
			super.paintComponent(g);
			//Draw an 'N' in order to give an appropriate bean representation
			g.setColor(Color.magenta);
			// Draws the letter right-aligned, with its baseline at the font ascent so it sits at
			// the top edge.
			int letterWidth = SwingUtilities.computeStringWidth( getFontMetrics( this.getFont() ), "N" );
			g.drawString("N", this.getSize().width - letterWidth,
							this.getFontMetrics( this.getFont() ).getAscent());
		}
		else
		{
			super.paintComponent(g);
			
			UIField.renderForEditing( this, g );
		}
	}

	public javax.swing.JComponent getComponentForEditRendering()
	{
		return this;
	}
	
	public java.lang.String getFieldLabel()
	{
		return fieldLabel_;
	}

	public boolean isCustomizable() {
		 return isCustomizable_;
	 }
	 
	public void setCustomizable( boolean isCustomizable ) {
		isCustomizable_ = isCustomizable;
	}

	public void syncToField() 
	{
		UIField field = UIField.getField( getFieldLabel() );
		if ( field != null )
		{
			super.setText( field.localString_ );

			super.setEnabled( field.enabled_ );
			// In edit mode hidden fields stay visible so they can still be selected for editing.
			super.setVisible( UIField.isEdit() || field.visible_ );
			// A NUL mnemonic means none is set, and any existing mnemonic is left unchanged.
			if( field.mnemonic_ != '\0' )
			{
				super.setMnemonic( field.mnemonic_ );
			}
		}
		this.repaint();
	}
	
	private void initialize()
	{
		enableEvents(500L);
	}

   /****
	* Only left clicks, entering and leaving are passed on; an alt-click
	* launches the property editor instead.
	*/
	protected void processMouseEvent(MouseEvent e)
	{
		// Enter and exit events always reach Swing so the check box can disarm. Otherwise only
		// left-button events reach Swing.
		if( e.getID() == MouseEvent.MOUSE_ENTERED || e.getID() == MouseEvent.MOUSE_EXITED )
		{
			super.processMouseEvent(e);
		}
		else if(e.getClickCount() >= 1 && SwingUtilities.isLeftMouseButton(e) && !SwingUtilities.isRightMouseButton(e) )
		{
			if( e.isAltDown() )
			{
				// Consumed so the alt-click opens the editor without toggling the check box.
				e.consume();
				if( e.getID() == MouseEvent.MOUSE_PRESSED )
					UIField.edit( this );
			}
			else
			{
				super.processMouseEvent(e);
			}
		}
	}
}
