/*
 * Wraps a UIRestrictedTextField in a labeled component and forwards text, columns, maximum length,
 * required and editable settings to it. A display-only flag kept here blocks later setEditable
 * calls, and a label given as an encoded string also sets the required flag.
 */
package com.syrerio.tbsm.ui.util;

import java.awt.event.FocusEvent;

/**
 * UILabeledRestrictedTextField allows a RestrictedTextField
 * to be labeled.
 */
public class UILabeledRestrictedTextField extends UILabeledComponent
{
	/**
	 ** FIELDS
	 **/

	private UIRestrictedTextField textField_ = null;
	private int columns = 0;
	private boolean displayOnly_ = false;

	/**
	 ** METHODS
	 **/
	
	public UILabeledRestrictedTextField()
	{
		initialize();
	}

	public int getColumns()
	{
		return getTextField().getColumns();
	}

	public int getMaxLength()
	{
		return(getTextField().getMaxLength());
	}

	public String getText() 
	{
		return(getTextField().getText());
	}
	
	public UIRestrictedTextField getTextField() 
	{
		if(textField_ == null){
			textField_ = new com.syrerio.tbsm.ui.util.UIRestrictedTextField();
		}
		return textField_;
	}
	
	protected void initialize()
	{
		if(getManagedComponent() == null){
			add(getTextField());
		}
	}

	public boolean isDisplayOnly()
	{
		return(displayOnly_);
	}

	public boolean isEditable()
	{
		return(getTextField().isEditable());
	}

	public boolean isRequired()
	{
		return(getTextField().isRequired());
	}

	public void setColumns(int columns)
	{
		getTextField().setColumns(columns);
	}

	public void setDisplayOnly(boolean displayOnly)
	{
		displayOnly_ = displayOnly;
		getTextField().setDisplayOnly(displayOnly);
	}

	public void setEditable(boolean b) {
		// While display-only is set, setEditable calls are ignored, so editability can change only
		// after setDisplayOnly(false).
		if(!isDisplayOnly()){
			getTextField().setEditable(b);
		}
	}


	public void setMaxLength(int maxLength)
	{
		getTextField().setMaxLength(maxLength);
	}

	public void setRequired(boolean required)
	{
		getTextField().setRequired(required);
	}

	public void setText(String s) 
	{
		getTextField().setText(s);
	}

	public void setTextField(UIRestrictedTextField textField)
	{
		this.textField_ = textField;
	}

	protected void processFocusEvent(FocusEvent e)
	{
		super.processFocusEvent(e);
		// When focus is gained the whole text is selected, so typing replaces it; on focus loss
		// the current text is written back through the field's setText.
		if(e.getID() == FocusEvent.FOCUS_GAINED){
			getTextField().selectAll();
		}else{
			getTextField().setText(getText());
		}
	}

	public void setLabelText(String labelText) 
	{
		super.setLabelText(labelText);
		// Only encoded label strings are looked up with UIField, and the required_ flag of that
		// entry drives setRequired; a plain label leaves the required state unchanged.
		if(com.syrerio.tbsm.ui.util.UINLSPropertyEditor.isAnEncodedString(labelText)){
			setRequired(UIField.getField(labelText).required_);
		}
	}
}
