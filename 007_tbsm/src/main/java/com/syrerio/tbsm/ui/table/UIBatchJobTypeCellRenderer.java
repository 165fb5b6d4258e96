package com.syrerio.tbsm.ui.table;

import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.ui.util.UIImageLoader;
import com.syrerio.tbsm.ui.view.UIViewContainer;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * UIBatchJobTypeCellRenderer is a subclass of UIAbstractCellRenderer and implements TableCellRenderer. It defines 
 * how the table cell should be drawn. This class uses the job type as the object value and displays 
 * the appropriate icon and text in the cell.
 *
 * @see UIAbstractCellRenderer
 * @see TableCellRenderer
 */

public class UIBatchJobTypeCellRenderer extends UIAbstractCellRenderer implements TableCellRenderer
{
   /**
  	* COPYRIGHT string
  	*/
    private static final String COPYRIGHT =
	"Licensed Materials - Property of Acme Systems\n"+
	"5698-BSM\n"+	
	"(C)Copyright by Acme Systems, an Acme Group Company 2001.\n"+
	"All Rights Reserved.\n"+
	"US Government Users Restricted Rights - Use, duplication \n"+
	"or disclosure restricted by GSA ADP Schedule Contract with Acme Group Corp.";		

   /**
	* Creates a new UIBatchJobTypeCellRenderer with the specified UIViewContainer.
	* @param    pContainer   UIViewContainer
	* @see UIViewContainer
	*/
	public UIBatchJobTypeCellRenderer(UIViewContainer pContainer)
	{
		super(pContainer);
	}

   /** 
	* This method is required to implement the TableCellRenderer interface.
	* @param    table the JTable to be edited
	* @param    value a job type as an Integer
	* @param    isSelected flag indicating whether the cell is currently selected
	* @param    hasFocus flag indicating whether this cell has focus
	* @param    row the row index of the cell
	* @param    col the column index of the cell
	* @return     The custom cell renderer component
	* @see TableCellRenderer
	*/	
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row,	int col)
	{
		// The label is cleared first, so a reused renderer shows a blank cell for job types other
		// than 1.
		clearLabel();

		setDefaultBackgroundAndForeground(isSelected, table);
	
		if (value instanceof Integer)
		{
			// Only job type 1 gets an icon and text; any other Integer leaves the cell blank
			// rather than showing the not-available text.
			if (((Integer)value).intValue() == 1)
			{
				//only show  for key batch job
				setIcon(UIImageLoader.getImageIcon("job_key_16.gif"));	
				setText(TMServices.getTextBundle().getText("s3210"));		
			}
		}
		else
		{
			// Any non-Integer value, including null, is traced and shown as the not-available
			// text.
			logDataNotAvailable(this.getClass().getName(), "getTableCellRendererComponent", "value is ", value); 
			setText(getNotAvailable());
		}

		// The same component is returned for every cell.
		return this;
	}
}
