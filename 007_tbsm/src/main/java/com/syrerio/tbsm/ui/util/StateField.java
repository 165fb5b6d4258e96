/*
 * Builds a panel that shows one resource-state widget, chosen by a mode character, on grid row 5.
 * With 'm' it holds a desired-state combo box in column 0, with 'd' a read-only desired-state text
 * field in column 0, and with any other character a read-only current-state text field in column
 * 1. Each widget is created lazily by its getter and cached in its field, so a getter returns the
 * same instance every time. The fill methods copy labels from a TMResource into whichever widget
 * exists. Each checks its own field for null and returns it, so for a widget that was never
 * created they do nothing and return null.
 */
package com.syrerio.tbsm.ui.util;

import com.syrerio.tbsm.common.TMClassStates;
import com.syrerio.tbsm.common.TMResource;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/** JPanel showing a resource state either as a text field (current or desired state)
    or as a combo box of desired states.
 */
public class StateField extends JPanel {
	private JComboBox ivjJDesiredStateComboBox = null;
	private JTextField ivjJStateTextField = null;
	/**
	 * Public, so callers can read or replace the current-state field directly; the fill and getter
	 * methods all test it for null.
	 */
	public JTextField ivjJCurrentStateTextField = null;
	public JTextField ivjJDesiredStateTextField = null;
	private JLabel ivjJDesiredStateLabel = null;
	private JLabel ivjJCurrentStateLabel = null;
	
	/**
	 * Static, so every StateField shares one value; each call of the two-argument constructor
	 * overwrites it for all instances.
	 */
	static private TMResource tmResource;

	private GridBagConstraints constraintsJDesiredStateComboBox = null;

	/**
	 * Indexes into the array that initGroupData returns; for example, State_Blank picks element 5,
	 * the string "5".
	 */
	final public int State_Active =0;
	final public int State_ActiveOrInactive =1;
	final public int State_Inactive =2;
	final public int State_Starting =3;
	final public int State_Stopping=4;
	final public int State_Blank=5;
	final public int State_Unknown=6;
	
	
	/**
	 * Option characters matched by initData's switch; as final fields with constant values they
	 * can serve as case labels.
	 */
	private final char desired4StateMenuOption_ = '4';
	private final char blankStateMenuOption_ = ' ';
	private final char desired5StateMenuOption_ = '5';
	
	/**
	 * State types for which initData creates the desired-state text field, as its default case
	 * does.
	 */
	private final char blankStateType_='B';
	private final char unknownStateType_='U';
	
	private boolean editable_ = true;
	private int priority_ = 0;
	/**
	 * Mode characters tested by initialize; any other character falls to its default branch and
	 * shows the current-state field.
	 */
	private final char combo = 'm';
    private final char desired = 'd';
    private final char current = 'c';
	
	/**
	 * Builds the widgets without setting the shared tmResource.
	 */
	public StateField(char mode) {
		initialize(mode);
	}

	public StateField(TMResource resource,char mode) {
		tmResource = resource;
		initialize(mode);
	}

	/**
	 * Job: Gather the current State column and place in text field
	 */
	public javax.swing.JTextField fillCurrentStateTextField(TMResource resource)
	{
		// Does nothing when the field was never created, as in the 'm' and 'd' modes.
		if (ivjJCurrentStateTextField != null) {
			String state = resource.getAttributes().getCurrentStateLabel();
			ivjJCurrentStateTextField.setText(state);
		}
		return ivjJCurrentStateTextField;
	}
/***************************************************************************
Job: Fill the desired state combo with the state labels of the resource's class
and select the resource's desired state in it.
**/

public javax.swing.JComboBox fillDesiredStateComboBox(TMResource resource)
{
	// Null in every mode except 'm', since getJDesiredStateComboBox is private and is only reached
	// through initialize and initData.
	if (ivjJDesiredStateComboBox != null){ 

		Collection col = getDBDesiredStateField(resource);
		Iterator iterator = col.iterator();
		// Items are appended to any already present, so a second call lists each label twice.
		for(;iterator.hasNext();) {
			String state = (String)iterator.next();
			ivjJDesiredStateComboBox.addItem(state);
		}
      
      resource.getAttributes().getDesiredStateID();
      
      // The box is not editable, so JComboBox leaves the selection unchanged when this label
      // matches no item.
      ivjJDesiredStateComboBox.setSelectedItem(resource.getAttributes().getDesiredStateLabel());
      
	}
	return ivjJDesiredStateComboBox;
}

/**
	 * Job: Gather the desired State column and place in text field
*/
public javax.swing.JTextField fillDesiredStateTextField(TMResource resource)
{
	if (ivjJDesiredStateTextField != null) {
		String state = resource.getAttributes().getDesiredStateLabel();
		ivjJDesiredStateTextField.setText(state);
	}
	return ivjJDesiredStateTextField;
}

/**
 * The current and desired lookups return the same label collection, read from TMClassStates with
 * the resource's getCid() value.
 */
public Collection getDBCurrentStateField(TMResource resource)
{
	 return TMClassStates.getClassStates(resource.getCid()).getLabels();
}

public Collection getDBDesiredStateField(TMResource resource) {
	return TMClassStates.getClassStates(resource.getCid()).getLabels();
}
private javax.swing.JTextField getJCurrentStateTextField() {
		// Created once, read-only and disabled so the user cannot change the state shown, with
		// four spaces as placeholder text. A Throwable during creation goes to handleException,
		// whose body is empty, so the field then stays null.
		if (ivjJCurrentStateTextField == null) {
			try {

				ivjJCurrentStateTextField = new javax.swing.JTextField();
				
				ivjJCurrentStateTextField.setName("JStateTextField");
				ivjJCurrentStateTextField.setEditable(false);
				ivjJCurrentStateTextField.setEnabled(false);
				ivjJCurrentStateTextField.setText("    ");

			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJCurrentStateTextField;
}
/**
 * Creates the field the same way as the no-argument overload; the resource argument does not
 * change the result.
 */
private javax.swing.JTextField getJCurrentStateTextField(TMResource resource)
{
if (ivjJCurrentStateTextField == null) {
	try {

		ivjJCurrentStateTextField = new javax.swing.JTextField();
		
		ivjJCurrentStateTextField.setName("JStateTextField");
		ivjJCurrentStateTextField.setEditable(false);
		ivjJCurrentStateTextField.setEnabled(false);
		ivjJCurrentStateTextField.setText("    ");

	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
return ivjJCurrentStateTextField;
}

/**
		 * Return the JComboBox1 property value.
		 * @return JComboBox
		 */
	private javax.swing.JComboBox getJDesiredStateComboBox() {
		// Created once and named "JComboBox"; its items come from initData or
		// fillDesiredStateComboBox.
		if (ivjJDesiredStateComboBox == null) {
			try {
				ivjJDesiredStateComboBox = new javax.swing.JComboBox();
				ivjJDesiredStateComboBox.setName("JComboBox");
				} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJDesiredStateComboBox;
	} 
/**
 * Return the JTextField property value.
 * @return javax.swing.JTextField 
 */
public javax.swing.JTextField getJDesiredStateTextField()
{
	// Public, so it can create this field even in modes where initialize did not add it to the
	// panel; in that case the field is not added here.
	if (ivjJDesiredStateTextField == null) {
		try {
			ivjJDesiredStateTextField = new javax.swing.JTextField();
			ivjJDesiredStateTextField.setName("JStateTextField");
			ivjJDesiredStateTextField.setEditable(false);
			ivjJDesiredStateTextField.setEnabled(false);
			ivjJDesiredStateTextField.setText("  ");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJDesiredStateTextField;
}

private void handleException(Throwable ivjExc) {
}


/**
 * Picks which items or field to create from the option character, using labels from initGroupData.
 */
private void initData(char fieldType) {
    
	String strStates[] = initGroupData();
	
	switch (fieldType) {
		// Adds strStates[5], the string "5", four times before falling through.
		case blankStateMenuOption_ :
			getJDesiredStateComboBox().addItem(strStates[State_Blank]);
			getJDesiredStateComboBox().addItem(strStates[State_Blank]);
			getJDesiredStateComboBox().addItem(strStates[State_Blank]);
			getJDesiredStateComboBox().addItem(strStates[State_Blank]);
			// falls through to also create the desired state text field
		case blankStateType_ : {
			
			getJDesiredStateTextField();

		break;
		}

		case desired4StateMenuOption_: {

			// Adds elements 0, 2, 3 and 4, so the list holds "0", "2", "3" and "4".
			getJDesiredStateComboBox().addItem(strStates[State_Active]);
			getJDesiredStateComboBox().addItem(strStates[State_Inactive]);
			getJDesiredStateComboBox().addItem(strStates[State_Starting]);
			getJDesiredStateComboBox().addItem(strStates[State_Stopping]);

			break;
		}

		case desired5StateMenuOption_: {

			break;
		}
		
		case unknownStateType_: {
			
			getJDesiredStateTextField();

			break;
		}
		default: {				
			getJDesiredStateTextField();

			break;
		}

	}

}

private String [] initGroupData()
{
 // Twenty slots, with elements 0 to 13 set to their own index as text; elements 14 to 19 stay
 // null.
 String[] stateArray=new String [20];
 stateArray[0]="0";
 stateArray[1]="1";
 stateArray[2]="2";
 stateArray[3]="3";
 stateArray[4]="4";
 stateArray[5]="5";
 stateArray[6]="6";
 stateArray[7]="7";
 stateArray[8]="8";
 stateArray[9]="9";
 stateArray[10]="10";
 stateArray[11]="11";
 stateArray[12]="12";
 stateArray[13]="13";
 return stateArray;
}

private void initialize(char fieldType) {
	try {
		setName("StateComboField");
		setLayout(new java.awt.GridBagLayout());
		setSize(598, 208);

		// Only one widget goes into the panel; the combo and desired modes use column 0, and the
		// current and default modes use column 1.
		switch (fieldType) {
			case combo : {
				final java.awt.GridBagConstraints constraintsJDesiredStateComboBox = new java.awt.GridBagConstraints();
				constraintsJDesiredStateComboBox.gridx = 0;
				constraintsJDesiredStateComboBox.gridy = 5;
				constraintsJDesiredStateComboBox.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsJDesiredStateComboBox.anchor =java.awt.GridBagConstraints.WEST;
				constraintsJDesiredStateComboBox.weightx = 1.0;
				constraintsJDesiredStateComboBox.insets = new java.awt.Insets(4, 4, 4, 4);
				
				add(getJDesiredStateComboBox(), constraintsJDesiredStateComboBox);
				break;
			}
			case desired : {
				final java.awt.GridBagConstraints constraintsJDesiredStateTextField = new java.awt.GridBagConstraints();
				constraintsJDesiredStateTextField.gridx = 0;
				constraintsJDesiredStateTextField.gridy = 5;
				constraintsJDesiredStateTextField.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsJDesiredStateTextField.anchor =java.awt.GridBagConstraints.WEST;
				constraintsJDesiredStateTextField.weightx = 1.0;
				constraintsJDesiredStateTextField.insets = new java.awt.Insets(4, 4, 4, 4);
				
				add(getJDesiredStateTextField(), constraintsJDesiredStateTextField);
				break;
			}
			case current : {
				final java.awt.GridBagConstraints constraintsJCurrentStateTextField = new java.awt.GridBagConstraints();
				constraintsJCurrentStateTextField.gridx = 1;
				constraintsJCurrentStateTextField.gridy = 5;
				constraintsJCurrentStateTextField.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsJCurrentStateTextField.anchor =java.awt.GridBagConstraints.WEST;
				constraintsJCurrentStateTextField.weightx = 1.0;
				constraintsJCurrentStateTextField.insets = new java.awt.Insets(4, 4, 4, 4);
				
				add(getJCurrentStateTextField(), constraintsJCurrentStateTextField);
				break;
			}
			default : {
				final java.awt.GridBagConstraints constraintsJCurrentStateTextField = new java.awt.GridBagConstraints();
				constraintsJCurrentStateTextField.gridx = 1;
				constraintsJCurrentStateTextField.gridy = 5;
				constraintsJCurrentStateTextField.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsJCurrentStateTextField.anchor = java.awt.GridBagConstraints.WEST;
				constraintsJCurrentStateTextField.weightx = 1.0;
				constraintsJCurrentStateTextField.insets = new java.awt.Insets(4, 4, 4, 4);
				
				add(getJCurrentStateTextField(), constraintsJCurrentStateTextField);
				break;
			}
		}

	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	// The fixed option '5' reaches the desired5StateMenuOption_ case, which adds no items and
	// creates no field.
	initData('5');
   
}
/**
 * Returns whether this field is editable.
 */

public boolean isEditable() {
    return editable_;
}

/**
 * Only stores the flag; none of the child widgets is changed by it.
 */
public void setEditable(boolean editable) {
    this.editable_ = editable;
}
}
