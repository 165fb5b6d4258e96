package com.syrerio.tbsm.ui.table;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.util.UISpinButton;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

/**
*   Cell editor that edits a threshold value with a spin button.
*/
public class UIThresholdCellEditor extends DefaultCellEditor implements TMConstants, MessageConstants, TableCellEditor 
{
   private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\n5724-C51\n(C) Copyright by Examplesoft Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.\n\n";
   
  private UISpinButton spinButton_ = null;
    
  /**
   * Constructor
   */
    public UIThresholdCellEditor() 
    {
        // Leaves spinButton_ null, so getCellEditorValue() and getTableCellEditorComponent() need
        // the spin-button constructor.
        super( new JCheckBox() ); // Invoke superclass constructor

    }

    /**
     * Constructor for a spin button editor
     * @param spinButton the spin button used to edit the value
     */
  public UIThresholdCellEditor( UISpinButton spinButton ) 
  {
    // The text field only satisfies the superclass; editing happens in spinButton_, which
    // getTableCellEditorComponent() returns.
    super( new JTextField() ); // Invoke superclass constructor

    spinButton_ = spinButton;
            // Set a click count of 2 to start editing
            setClickCountToStart( 2 );

  }
  
    /**
     * Reads the spin button's value through its string form; text that is not an integer throws
     * NumberFormatException.
     */
    public Object getCellEditorValue() 
    {
        // Get the value of the threshold
        int value = Integer.parseInt(spinButton_.getValue().toString());
        return new Integer(value);
    }
    
    public Component getTableCellEditorComponent(JTable table, Object fValue, boolean isSelected, int row, int column) 
    {
        // Only Integer and String values reset the spin button; any other value, including null,
        // leaves its earlier value showing.
        Integer defaultMin = new Integer(0);

        {
                // Set the value of the threshold
                if (fValue instanceof Integer || fValue instanceof String)            
                {
                    Integer thresholdVal = defaultMin;
                    if (fValue instanceof Integer)
                    {
                        // -1 is shown as 0 in the spin button; other values load as given.
                        if (((Integer)fValue).intValue() == -1)
                                thresholdVal = defaultMin;
                        else
                            thresholdVal = (Integer)fValue;
                    }
                    else if (fValue instanceof String)
                    {
                        // The string must parse as an integer, otherwise NumberFormatException
                        // propagates.
                        int initValue = Integer.parseInt((String)fValue);
                        if (initValue == -1)
                            thresholdVal = defaultMin;
                        else
                            thresholdVal = new Integer(initValue);
                    }
                
                    spinButton_.setValue(thresholdVal);
                }
        }

        return spinButton_;
    }
}
