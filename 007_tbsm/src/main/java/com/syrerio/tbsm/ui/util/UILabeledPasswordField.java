/*
 * Wraps a JPasswordField in a labeled component that setRequired can mark as required by swapping
 * its border and background. The defaults it restores are captured from the first password field
 * while the fields are initialized.
 */
package com.syrerio.tbsm.ui.util;

import com.syrerio.pfdk.uil.util.UilAbstractStatusBorder;
import com.syrerio.pfdk.uil.util.UilRequiredBorder;

import java.awt.Color;

import javax.swing.JPasswordField;
import javax.swing.border.Border;

/**
 * UILabeledPasswordField allows a PasswordField
 * to be labeled.
 */
public class UILabeledPasswordField extends UILabeledComponent
{
	/**
	 ** FIELDS
	 **/

	private JPasswordField passwordField_ = null;
	boolean required_ = false;

	// Background color to be used when required, use value from UilAbstractStatusBorder.
	private final Color BACKGROUND_COLOR_DEFAULT = getPasswordField().getBackground();
	private final Color BACKGROUND_COLOR_REQUIRED = UilAbstractStatusBorder.STATUS_REQUIRED_BACKGROUND_COLOR;

	/**
	 * Field initializers run in textual order, after passwordField_ is set to null, so this call
	 * creates the password field before the constructor's initialize adds it. Declaring
	 * passwordField_ below these fields would reset it to null.
	 */
	private final Border DEFAULT_BORDER = getPasswordField().getBorder();
	
	public void setRequired(boolean required) 
	{
		required_ = required;
		// If required, set to required background color.
		// If not required, set back to default background color
		getPasswordField().setBorder(required_?new UilRequiredBorder():DEFAULT_BORDER);
		getPasswordField().setBackground((required_?BACKGROUND_COLOR_REQUIRED:BACKGROUND_COLOR_DEFAULT));
	}
	
	public UILabeledPasswordField()
	{
		initialize();
	}

	public JPasswordField getPasswordField() 
	{
		if(passwordField_ == null){
			passwordField_ = new javax.swing.JPasswordField();
		}
		return passwordField_;
	}

	public String getText() 
	{
		return new String(getPasswordField().getPassword());
	}
	
	protected void initialize()
	{
		if(getManagedComponent() == null){
			add(getPasswordField());
		}
	}

	public boolean isRequired()
	{
		return required_;
	}

	/**
	 * Replaces only the reference: the new field is not added to the container, and setRequired
	 * still restores the defaults taken from the first field.
	 */
	public void setPasswordField(JPasswordField passwordField) 
	{
		this.passwordField_ = passwordField;
	}

	public void setText(String s) 
	{
		try{
			// The document is cleared and then refilled; any exception is dropped, which can leave
			// the field empty.
			getPasswordField().getDocument().remove(0,getPasswordField().getDocument().getLength());
			getPasswordField().getDocument().insertString(0,s,null);
		}catch(Exception exc){}
	}
}
