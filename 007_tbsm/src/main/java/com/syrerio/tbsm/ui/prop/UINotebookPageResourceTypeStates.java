package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.TMAlertState;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMEventPriority;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMMetaObjectClass;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMViewContentListener;
import com.syrerio.tbsm.ui.table.UIResourceTypeTableModel;

import java.awt.Cursor;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * Property page listing the states of a resource type in a table, which is disabled while any
 * refresh is in progress.
 */
public class UINotebookPageResourceTypeStates
  extends UINotebookPageResourceType
  implements TMViewContentListener,
             TMConstants	
{
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n5724-C51\n(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
  
  private static final String CLASS_NAME = UINotebookPageResourceTypeStates.class.getName();
	
  private UITableResourceTypeStates ivjUITableResourceTypeStates1 = null;
  /**
   * Count of outstanding refresh requests, never below 0; 0 means idle.
   */
  private int refreshInProgress_ = 0;
  
  /**
   * Construtor.
   */
  public UINotebookPageResourceTypeStates()
  {
    super();
    initialize();
  } 
 
  /**
   * Construtor.
   */     
  public UINotebookPageResourceTypeStates(UINotebook uiNotebook, String imagePath, String name, String title, String description, String toolTipText)
  {
    super(uiNotebook, imagePath, name, title, description, toolTipText);
    initialize();
  }

  /**
   * Handles the unexpected exceptions.
   * 
   * @param exception The unexpected exception.
   */
  private void handleException(Throwable exception)
  {
    // Display stack trace on invalid exceptions
    System.out.println("--------- UNCAUGHT EXCEPTION ---------");
    exception.printStackTrace(System.out);
  }

  /**
   * Initialize the pages data.
   */
  protected void initData(TMMetaObjectClass tmm)
  {
    super.initData(tmm);
    getUITableResourceTypeStates1().refresh(getResourceType().getCid());
  }

  /**
   * Bean initialization.
   */
  private void initialize() 
  {
    try
    {
      setName("UINotebookPageResourceTypeStates");
      setLayout(new java.awt.BorderLayout());
      setSize(182, 165);
      add(getUITableResourceTypeStates1(), "Center");
    } catch (Throwable ivjExc) {
      handleException(ivjExc);
    }
  }

  /**
   * Never called.
   */
  private static void getBuilderData()
  {
  }  
  
  /**
   * Main method
   *
   * @param args Command line arguments passed to the application.
   */
  public static void main(String[] args)
  {
    try
    {
      javax.swing.JFrame frame = new javax.swing.JFrame();
      UINotebookPageResourceTypeStates uiNotebookPageResourceTypeStates = new UINotebookPageResourceTypeStates();
      frame.setContentPane(uiNotebookPageResourceTypeStates);
      frame.setSize(uiNotebookPageResourceTypeStates.getSize());
      frame.addWindowListener(new java.awt.event.WindowAdapter() {public void windowClosing(java.awt.event.WindowEvent e) {System.exit(0);}});
      frame.show();
      java.awt.Insets insets = frame.getInsets();
      // Grows the frame by its insets so the content area keeps the panel's own size, for example
      // 182x165.
      frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
      frame.setVisible(true);
    }
    catch (Throwable exception)
    {
      System.err.println("Exception occurred in main() of com.syrerio.tbsm.ui.prop.UINotebookPageResourceType");
      exception.printStackTrace(System.out);
    }
  }

  /**
   * Returns if a refresh is in progress.
   * 
   * @return True if refresh is in progress, otherwise false.
   */
  public final synchronized boolean isRefreshInProgress()
  {
    return refreshInProgress_ != 0;
  }
  
  public void propertyChange (java.beans.PropertyChangeEvent ev) 
  {
    String prop = ev.getPropertyName(); 
    if (Loggers.Trace.isLogging())
    {
      Loggers.Trace.entry(TMConstants.RAS_DEBUG1, CLASS_NAME,
                          "propertyChange: " + prop);
    }
  
    // Only this property is handled. A new value other than Boolean.TRUE, including null, counts
    // as a finished refresh.
    if (prop.equals("refreshInProgress"))
    {
      setRefreshInProgress(Boolean.TRUE.equals(ev.getNewValue()));
    }
  }
  
  /**
   * Sets the current status of the request for refresh.
   * 
   * @param refreshInProgress True if a refresh is in progress.
   */
  public final synchronized void setRefreshInProgress(boolean refreshInProgress)
  {
    // save current state
    boolean currentState = isRefreshInProgress();
    
    // update state
    if (refreshInProgress)
    {
      // whoever sends in true goes up by one
      refreshInProgress_++;
    }
    else
    {
      // whoever sends in false goes down by one
      refreshInProgress_--;
    }

    // Ensure value NEVER drops below 0
    if (refreshInProgress_ < 0)
    {
      refreshInProgress_ = 0;
    }
    
    // Cursor and actions change only when the count moves between 0 and non-zero. For example,
    // true, true, false leaves the count at 1, so the page stays busy. A false at 0 is clamped and
    // changes nothing.
    if (currentState != isRefreshInProgress())
    {
      // change in refresh state, update actions
      if (isRefreshInProgress())
      {
        // refresh in progress, setup wait cursor
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
      }
      else
      {
        // refresh completed, reset cursor
        setCursor(Cursor.getDefaultCursor());
      }

      // enable or disable actions according to refresh state
      updateActions();
    }
  }

  protected void updateActions()
  {
    boolean refreshInProgress = isRefreshInProgress();
    
    // The table is disabled for as long as any refresh is pending.
    boolean enabled = (refreshInProgress) ? false : true;
  
    getUITableResourceTypeStates1().setEnabled(enabled);
  }
  
  /**
   * Return the UITableResourceTypeStates1 property value.
   * @return com.syrerio.tbsm.ui.prop.UITableResourceTypeStates
   */
  private UITableResourceTypeStates getUITableResourceTypeStates1()
  {
    // Created on first use. If construction throws, the exception is printed and the field stays
    // null, so the next call tries again.
    if (ivjUITableResourceTypeStates1 == null)
    {
      try {
        ivjUITableResourceTypeStates1 = new com.syrerio.tbsm.ui.prop.UITableResourceTypeStates();
        ivjUITableResourceTypeStates1.setName("UITableResourceTypeStates1");
        // Registers this page so the table's refresh events reach propertyChange.
        ivjUITableResourceTypeStates1.addViewContentListener(this);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjUITableResourceTypeStates1;
  }
 
  /**
	* Convert the String representation of the States name into its numerical ID.
	* @param stateName - String representation of the States name
	* @return Integer, -1 if the state is not found
	*/
	private Integer getStateID( String stateName )
	{
		// Each combo row is a Vector with the Integer ID at index 0 and the name at index 1. The
		// first match wins. stateName must not be null.
		boolean foundStateID = false;
		Integer stateID = new Integer( -1 );
		Collection statesComboBoxData;
		Vector row;
		
		if( getUITableResourceTypeStates1().getStatesComboBoxData() != null )
		{
		  statesComboBoxData = getUITableResourceTypeStates1().getStatesComboBoxData();
			for (Iterator sbID = statesComboBoxData.iterator(); sbID.hasNext() && !foundStateID;) 
			{
				row = (Vector) sbID.next();
				if( stateName.equals( (String) row.elementAt( 1 ) ) )
				{
					stateID = (Integer) row.elementAt( 0 );
					foundStateID = true;
				}
			}
		}
		return stateID;
	}
 
	/**
	 * This method will save the data within the table for each individual
	 * TBSMResource.
	 */
	protected boolean saveData() 
  {
  	Vector data;
		Vector originalData;
		
    JTable table = getUITableResourceTypeStates1().getSFTable();
    
    if (table != null)
    {
      if (table.isEditing())
      {
        // Ends any open edit so the typed value reaches the model before it is compared.
        TableCellEditor editor = table.getCellEditor(0, table.getEditingColumn());
        
        editor.stopCellEditing();    
      }
      
      UIResourceTypeTableModel model = getUITableResourceTypeStates1().getTableModel();
    
      if (model != null)
      {
	      data = model.getDataVector();
	    	originalData = model.getOriginalData();
      
	      // Writes only when the rows differ; the method still always returns true.
	      if(!originalData.equals(data))
	    	{
	    		saveChangedData(data, originalData, model);
	    	}
      }
    }
    return true;
  }
	/**
	 * This method will save the new data within the table and 
	 * update the TBSMResource.
	 */
	private void saveChangedData(Vector data, Vector originalData, UIResourceTypeTableModel tmodel) 
	{
		Vector returnData;
		Vector original;
		TMResource ovr;
		Object[] tResources;
		int resCid;
		
		// Table resources are matched to data rows by index. Element 0 of each is the resource
		// cid, so data, originalData and tResources must share size and order.
		tResources = tmodel.getTableResources().toArray();
		
		for( int row = 0; row < data.size(); row++ )
		{
			returnData = (Vector) data.elementAt( row );
			original = (Vector) originalData.elementAt( row );
			if( !returnData.equals( original ) )
			{
				resCid = ( (Integer) ( (Vector) tResources[ row ] ).elementAt( 0 ) ).intValue();
				ovr = new TMResource( resCid, "MSGD" );
				// Attributes are loaded before any value is written.
				ovr.getAttributes().refresh();
				for( int col = 0; col < tmodel.getColumnCount(); col++ )
				{
					if( tmodel.isCellEditable( row, col ) )
					{
						String newValue = (String) returnData.elementAt( col );
						String oldValue = (String) original.elementAt( col );
						// Only editable cells whose text changed are written. newValue must not be
						// null.
						if( !newValue.equals( oldValue ) )
						{
						  if( updateAttribute( col, newValue, ovr ) )
						  {
						    // The original is updated only after a successful write, so a failed
						    // cell still shows as changed.
						    original.setElementAt( newValue, col );
						  }
						}
					}
				}
			}
		}
	}

    
	/**
	 * Column 1 is the description, 3 the state name, 4 the priority text and 5 the alert color
	 * text; other columns are ignored. Returns false for unknown text or on an exception.
	 */
	private boolean updateAttribute( int col, String newValue, TMResource ovr )
	{
		boolean updatedAttribute = false;
	
		try
		{		
		  switch ( col )
		  {
			 case 1:
				ovr.getAttributes().setValuePersistent( "_Desc", newValue );
				updatedAttribute = true;
			 break;

			 case 3:
				Integer stateID = getStateID( newValue );
				if( stateID.intValue() != -1 )
				{
				  ovr.getAttributes().setValuePersistent( "_StateID", stateID );
				  updatedAttribute = true;
				}
		    break;
			  
			 case 4:
			   Integer priorityID = TMEventPriority.getPriorityFromPriorityText( newValue );
			   if ( priorityID.intValue() != -1 )
				{
				  ovr.getAttributes().setValuePersistent( "_PriorityID", priorityID );
				  updatedAttribute = true;
				}
			 break;
			  
		   case 5:
			   Integer alertStateID = TMAlertState.getStateFromColorText( newValue );
			   if ( alertStateID != null )
				{
				  ovr.getAttributes().setValuePersistent( "_AlertStateID", alertStateID );
				  updatedAttribute = true;
				}
			 break;
			  
		  default:
			 break;
		  }
		}
		catch( Exception e )
		{
		  TMExceptionHandler.getDefaultHandler().handleException( e, "Error in UINotebookPageResourceTypeStates saving states values" );
		}
		
		return updatedAttribute;
	}
 
	/**
	 * Returns whether the data within the table differs from the original data.
	 */
	public boolean anyChanges() 
	{
		boolean isChanges = false;
		Vector data;
		Vector originalData;
				
    JTable table = getUITableResourceTypeStates1().getSFTable();
    if (table != null)
    {
      // Stopping the edit commits the pending value, so this check changes the model.
      if (table.isEditing())
      {
        TableCellEditor editor = table.getCellEditor(0, table.getEditingColumn());
        
        editor.stopCellEditing();    
      } 
      
      UIResourceTypeTableModel model = getUITableResourceTypeStates1().getTableModel();
      if (model != null)
      {
	      data = model.getDataVector();
	    	originalData = model.getOriginalData();

	      if(!originalData.equals(data))
	    	{
	    		isChanges = true;
	    	}
      }
    }
    return isChanges;
  }
 
  public void notifyClosed()
  {
    getUITableResourceTypeStates1().notifyClosed();
  }
  
  /**
   *  Loads a class by name, reporting a missing class as an error.
   */
  static Class classForName(String className) {
    try {
        return Class.forName(className);
    } catch (ClassNotFoundException ex) {
        throw new NoClassDefFoundError(ex.getMessage());
    }
}

	
} // end of the class
