package com.syrerio.tbsm.ui.task;

import com.syrerio.tbsm.common.TMEnumeration;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMMethod;
import com.syrerio.tbsm.common.TMMethodParameter;
import com.syrerio.tbsm.ui.util.UILabeledComboBox;
import com.syrerio.tbsm.ui.util.UILabeledComponent;
import com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;

/**
 * Class wrapping the input component for a method parameter of an operational task,
 * with its label and description.
 * NOTE: this class, while not a model class, is a pseudo variant of
 * of TMModel in this is a wrapper class for a input component to operational task instead of a model class
 *
 */
public class UIOperationalTaskComponent {
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5724-C51\n" +
												"(C) Copyright by Example Vendor. 2001, 2003.  All rights reserved.\n\n" +
												"US Government Users Restricted Rights - Use, duplication, or\n" +
												"disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";


	// Method parameter.
    	private TMMethodParameter methodParameter_ = null;

	// Model label and description
	private String label_;
	public String description_ = null;
	public Collection tmEnumerations_ = null;
	private Object currentValue_;
	private Component thisComponent_ = null;
/**
 * Constructor
 */
 
 public UIOperationalTaskComponent() {
 }
 
 /**
 * Constructor
 */
 
 public UIOperationalTaskComponent (TMMethodParameter methodParameter, TMMethod method) {
 	// The parameter must be set first: the label, the description and the enumerations are all
 	// read back through getTMMethodParameter().
 	setTMMethodParameter(methodParameter);
 	setLabel(getTMMethodParameter().getLabel());
 	setDescription(getTMMethodParameter().getDescription());
 	setTMEnumerations(method);
 }
 
/**
 * Models description (tool tip text)
 */
 
 public String getDescription() {
 	return description_;
 }
 
 /**
 * Models label (display value)
 */
 
 public String getLabel() {
 	return label_;
 }
 
  /**
 * Returns the enumerations for this method.
 *
 * @return The enumerations.
 */
 
 public Collection getTMEnumerations () {
 	return tmEnumerations_;	
 }
 
 /**
 * returns the underlying method parameter
 * 
 * @return The underlying method parameter.
 */
 
 public TMMethodParameter getTMMethodParameter() {
 	return methodParameter_;
 }
 
  /**
 * the parameter name
 */
  public String getParameterName() {
  	return methodParameter_.getPname();
  }
  
  /**
 * set the tool tip text (description)
 * 
 * @param description String
 */
  public void setDescription(String description) {
  	description_ = description;
  }
  
 /**
 * set the label (display value)
 * 
 * @param label String
 */
  private void setLabel(String label) {
  	label_ = label;
  }
  
 /**
 * set the enumerations from the parameter's value ranges for the method
 * 
 */
   
  public void setTMEnumerations(TMMethod method) {
  	try	{
  		// On a TMException the error is printed and tmEnumerations_ is set to an empty collection.
  		tmEnumerations_ = getTMMethodParameter().getValueRanges(method);
  	} catch (TMException e) {
  		System.out.println("Enumeration Exception: " + e);
  		tmEnumerations_ = new ArrayList();
  	}
  }
  
 /**
 * Set the underlying method parameter
 */
 public void setTMMethodParameter(TMMethodParameter methodParameter) {
 	this.methodParameter_ = methodParameter;		
 }
 /**
 * conversion method for label value -> string or int
 * 
 * @param label String
 * @return Object
 */
 public Object getInputValue(String label) {
 	// With enumerations, the label is mapped to its integer value. Without them, the label is
 	// returned unchanged as a String.
 	Object val = null;
 	Collection coll = getTMEnumerations();
 	if (coll.size() != 0) {
 		Iterator iter = coll.iterator();
 		TMEnumeration inputEnum = null; 
 		// The loop leaves inputEnum on the last element. createInputComponent only builds a combo
 		// box when there is exactly one enumeration.
 		while (iter.hasNext()) {
 			inputEnum = (TMEnumeration)iter.next();
 		}
 		return ( new Integer(inputEnum.getNameValue(label)));
 	} else {
 		return (label);
 	}
 }
 
 /**
 * getter method
 * 
 * @return Object
 */
 public Object getCurrentValue() {
 	return currentValue_;	
 }
 
/** 
 * setter method
 * 
 * @param val Object
 */
 
 public void setCurrentValue(Object val) {
 	this.currentValue_ = val;
 }
 
 /**
 * creates the input component
 * 
 * @return Component
 */
  public Component createInputComponent() {
  	UILabeledComponent component = null;
  	// An empty collection gives a free text field and a single enumeration gives a combo box. With
  	// more than one, neither branch runs and null is returned and stored.
  	if (getTMEnumerations().size() == 0) {
  		UILabeledRestrictedTextField tf = new UILabeledRestrictedTextField();
  		tf.setLabelText(getLabel());
  		DocumentListener dl = new DocumentListener() {
  			public void changedUpdate(DocumentEvent e) {
  				obtainText(e);
  			}
  			
  			public void insertUpdate(DocumentEvent e) {
  				obtainText(e);
  			}
  			
  			public void removeUpdate(DocumentEvent e) {
  				obtainText(e);
  			}
  			
  			public void obtainText(DocumentEvent e) {
  				try {
  					// The whole document is read on every change, so currentValue_ always holds
  					// the full field text and not just the edit.
  					String str = e.getDocument().getText(0, e.getDocument().getLength());
  					// This field exists only when there are no enumerations, so getInputValue
  					// hands back the text as a String.
  					setCurrentValue(getInputValue(str));
  				} catch (BadLocationException exception) {
  					System.out.println("TextField Error: " + exception);
  				}
  			}
  		};
  		tf.getTextField().getDocument().addDocumentListener(dl);
  		component = tf;
  	} else {
  		if (getTMEnumerations().size() == 1) {
  			// NOTE: EXPECT ONLY ONE OBJECT IN COLLECTION.
  			component = new UILabeledComboBox();
  			Iterator iter = getTMEnumerations().iterator();
  			TMEnumeration methodEnumeration_ = null;
  			while (iter.hasNext()) {
  				methodEnumeration_ = (TMEnumeration)iter.next();
  			}
  			int index = 0;
  			Iterator inner = methodEnumeration_.getLabels().iterator();
  			while (inner.hasNext()) {
  				((UILabeledComboBox)component).getComboBox().addItem((String)inner.next());
	  			
  			}
  			component.setLabelText(getLabel());
  			// A selection change fires a DESELECTED event for the old item and then a SELECTED
  			// event for the new one. The later event wins, so the value ends on the new item.
  			ItemListener il = new ItemListener() {
  				public void itemStateChanged(ItemEvent e) {
  					setCurrentValue(getInputValue(e.getItem().toString()));
  				}
  			};
  			((UILabeledComboBox)component).getComboBox().addItemListener(il);
  			// The items were added before the listener, so no event set an initial value. Seed it
  			// from the first item, which the combo box shows as selected.
  			setCurrentValue(getInputValue(((UILabeledComboBox)component).getComboBox().getItemAt(0).toString()));
  		}
  	}
  	// Kept so that getComponent() returns the component from the most recent call.
  	thisComponent_ = component;
  	return component;
  }
  
  public Component getComponent() {
  	return thisComponent_;
  }
}
