package com.syrerio.tbsm.ui.prop;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.TMAlertState;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMEventPriority;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMMetaObjectClass;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMViewContentListener;
import com.syrerio.tbsm.ui.table.UIResourceTypeTableModel;

import java.util.Vector;

import javax.swing.JTable;

/**
 * Notebook page listing the exceptions of a resource type in one table. It tracks refresh messages
 * from that table and, on save, writes edited cells back as persistent attributes.
 */
public class UINotebookPageResourceTypeExceptions extends UINotebookPageResourceType  implements TMConstants, TMViewContentListener {
	private UITableResourceTypeExceptions exceptionsTable = null;
	
	private static final String COPYRIGHT;
	private static final String CLASS_NAME;
	static Class exceptionsClass;

static {
   final String msg1 = "Licensed Materials - Property of Example Vendor\n";
   final String msg2 = "5698-BSM\n";
   final String msg3 = "(C)Copyright by Example Vendor, a Sample Company 2001.\n";
   final String msg4 = "All Rights Reserved.\n";
   final String msg5 = "US Government Users Restricted Rights - Use, duplication \n";
   final String msg6 = "or disclosure restricted by GSA ADP Schedule Contract with Sample Corp.";
   COPYRIGHT = msg1 + msg2 + msg3 + msg4 + msg5 + msg6;

   // The Class is resolved once and kept in exceptionsClass. A lookup failure becomes
   // NoClassDefFoundError, which fails class initialization. CLASS_NAME is the source name in
   // trace entries.
   Class klass = exceptionsClass != null ? 
                 exceptionsClass : 
                (exceptionsClass = classForName("com.syrerio.tbsm.ui.prop.UINotebookPageResourceTypeExceptions"));   
   CLASS_NAME = klass.getName();
}
	/**
	 * Count of refreshes still running, not a flag. Each start adds one, and the page stays busy
	 * until an equal number of ends arrive.
	 */
	private int  refreshInProgress_ = 0;
public UINotebookPageResourceTypeExceptions() {
	super();
	initialize();
}
/**
 * @param n UINotebook
 * @param name java.lang.String
 * @param title java.lang.String
 * @param description java.lang.String
 * @param tooltip java.lang.String
 * @param helpTopic java.lang.String
 */
public UINotebookPageResourceTypeExceptions(UINotebook n, String name, String title, String description, String tooltip, String helpTopic){
	super(n, name, title, description, tooltip, helpTopic);
	initialize();
}
/**
 * Handle exceptions.
 * 
 * @param e Throwable
 */
private void handleException(java.lang.Throwable e) {
	//--------------------------------------------------
	// The following exception was never expected to 
	// occur but when it does, try to print as much 
	// information about it as possible to see if any 
	// application code was involved.
	//--------------------------------------------------
	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	e.printStackTrace(System.out);
}
	/**
	 * @param tmmoc TMMetaObjectClass
	 */
protected void initData(TMMetaObjectClass tmmoc) {
	super.initData(tmmoc);
	// Runs after super.initData, so the table is loaded for the id of the resource type returned
	// by getResourceType().
	getExceptionsTable().refresh(getResourceType().getCid());
	}
/**
 * initialize class.
 */
private void initialize() {
	// A failure here is only printed, and the constructor still returns a page that may be partly
	// built.
	try {
		setName("UINotebookPageResourceTypeExceptions");
		setLayout(new java.awt.BorderLayout());
		setSize(208, 162);
		// The first call to getExceptionsTable creates the table and registers this page as its
		// view-content listener.
		add(getExceptionsTable(), "Center");
	} catch (java.lang.Throwable e) {
		handleException(e);
	}
}
private static void getBuilderData() {
}
  /**
   * Standalone harness: shows an empty page in a frame and exits the JVM when the window closes.
   */
  public static void main(String[] args) {
	try {
		javax.swing.JFrame frame = new javax.swing.JFrame();
		UINotebookPageResourceTypeExceptions aUINotebookPageResourceTypeExceptions;
		aUINotebookPageResourceTypeExceptions = new UINotebookPageResourceTypeExceptions();
		frame.setContentPane(aUINotebookPageResourceTypeExceptions);
		frame.setSize(aUINotebookPageResourceTypeExceptions.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		frame.show();
		// Insets are read after show(), once the frame is displayed. The frame then grows by them
		// so the content area keeps the page's 208x162 size.
		java.awt.Insets insets = frame.getInsets();
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of com.syrerio.tbsm.ui.prop.UINotebookPageResourceType");
		exception.printStackTrace(System.out);
	}
}
/**
 *@return boolean
 */
public final synchronized boolean isRefreshInProgress() {
	return refreshInProgress_ != 0;
	}
/**
 *@param e java.beans.PropertyChangeEvent
 */
public void propertyChange(java.beans.PropertyChangeEvent e) {
	String property = e.getPropertyName();

	// Trace text is built only when tracing is on.
	if (((IGate) Loggers.Trace).isLogging()) Loggers.Trace.entry(TMConstants.RAS_DEBUG1,  
	                                                  CLASS_NAME, 
			                                          "propertyChange: "+property);
	
	// check for high refresh messages from the resource
	// manager the refresh could take a while.
	if (property.equals("refreshInProgress"))
	{
		// Any new value other than Boolean.TRUE, including null, counts as the end of one refresh.
		setRefreshInProgress(Boolean.TRUE.equals(e.getNewValue()));
	}
	
}
/**
 *@param newState boolean
 */
public final synchronized void setRefreshInProgress(boolean newState) {
	boolean oldState = isRefreshInProgress();

	if (newState)
		refreshInProgress_++;
	else
		refreshInProgress_--;

	// An end with no matching start would make the count -1, which isRefreshInProgress reports as
	// busy. Clamping to zero prevents that. Example: true, true, false leaves 1, still busy.
	if (refreshInProgress_ < 0)
		refreshInProgress_ = 0;

	// Cursor and table state change only when the page goes from idle to busy or back, not on
	// every nested count.
	if (oldState != isRefreshInProgress()) {

		if (isRefreshInProgress()) {
			setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.WAIT_CURSOR));
		} else {
			setCursor(java.awt.Cursor.getDefaultCursor());
		}
		updateActions();
	}
}
protected void updateActions() {
	boolean enable = !isRefreshInProgress();
	
	getExceptionsTable().setEnabled(enable);
}
/**
 * Return the exception tab table
 * 
 * @return table for exceptions tab.
 */
private UITableResourceTypeExceptions getExceptionsTable() {
	// If construction throws, the error is printed and null is returned. The next call tries to
	// build the table again.
	if (exceptionsTable == null)
	{
		try {
			exceptionsTable = new UITableResourceTypeExceptions();
			exceptionsTable.setName("UITableResourceTypeExceptions1");
			exceptionsTable.addViewContentListener(this);
		}
		catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return exceptionsTable;
}
/**
 * save the data in the fields to the cache
 * 
 * @return true - data saved without error.
 */
protected boolean saveData() {
	// get the exceptions table.
	JTable table = getExceptionsTable().getSFTable();
		
	// Only cells changed since load are written. The result is always true because attribute
	// errors go to TMExceptionHandler.
	if (table != null) {
		// must stop cell editing first.
		if (table.isEditing()) {
			// An open cell editor holds its value outside the model, so editing is stopped before
			// the data is compared.
			int eCol = table.getEditingColumn();
			javax.swing.table.TableCellEditor tce = table.getCellEditor(0, eCol);
			tce.stopCellEditing();
		}
			
		UIResourceTypeTableModel tm = getExceptionsTable().getTableModel();
		if (tm != null) {
			Vector currentData = tm.getDataVector();
			Vector originalData = tm.getOriginalData();

			// check for changes
			if (!originalData.equals(currentData))
				saveChangedData(currentData, originalData, tm);
		}

	}
	return true;
}
/**
 * @return true when a cell of the exceptions table differs from what was loaded.
 */
public boolean anyChanges() {
	boolean isChanges = false;
	JTable table = getExceptionsTable().getSFTable();
	if (table != null) {
		// Stopping the edit commits the pending value, so this check changes the model.
		if (table.isEditing()) {
			table.getCellEditor(0, table.getEditingColumn()).stopCellEditing();
		}
		UIResourceTypeTableModel tm = getExceptionsTable().getTableModel();
		if (tm != null && !tm.getOriginalData().equals(tm.getDataVector())) {
			isChanges = true;
		}
	}
	return isChanges;
}
/**
 * save data that has changed.
 * 
 * @param currentData current table data.
 * @param originalData original data from the dbase.
 * @param tm data model for exceptions tab.
 */
private void saveChangedData(Vector currentData, Vector originalData, UIResourceTypeTableModel tm) {

	// Rows of currentData, originalData and the table resources are matched by index. Element 0 of
	// each resource row is an Integer resource id.
	Object[] resources = tm.getTableResources().toArray();
	
	// check each row of data and update values other than the id which is the
	// resource id which can cause us to lookup when needed.
	for (int i = 0; i < currentData.size(); i++) {
		Vector currentRow = (Vector) currentData.elementAt(i);
		Vector originalRow = (Vector) originalData.elementAt(i);
		
		if (!currentRow.equals(originalRow)) {
			// look up the exception resource for this row
			Vector v = (Vector)resources[i];
			int resource_id = ((Integer)v.elementAt(0)).intValue();
			TMResource resource = new TMResource(resource_id, "EXTP");
			// Refreshed before updateAttribute, which reads the stored _Priority and _AlertState
			// strings to build the new values.
			resource.getAttributes().refresh();
		
			String value = "";
			// walk each column checking for which values have changed...
			for (int j = 0; j < tm.getColumnCount(); j++) {
				// Only editable cells are compared, and they are cast to String.
				if (tm.isCellEditable(i, j))
				{
					value = (String)currentRow.elementAt(j);
					// originalRow is updated only when the write succeeds. A cell that fails or
					// has no mapped attribute stays different and is tried again on the next save.
					if (!value.equals((String)originalRow.elementAt(j)))
					{
						// if the attribute was updated, cache the value.
						if (updateAttribute(j, value, resource))
							originalRow.setElementAt(value, j);
					}
				}
			}
		}
	}
}
/**
 * update exception attributes by setting the persistent value of the
 * attribute for the given column.
 * 
 * @param col int
 * @param value String
 * @param resource resource being updated.
 * @return true if an attribute was set.
 */
private boolean updateAttribute(int col, String value, TMResource resource) {

	// Column 2 maps to _Desc, 3 to _Priority and 4 to _AlertState. Any other column writes nothing
	// and returns false.
	boolean rc = false;
	String inValue = value;
	try{
		String attribName = null;
		// assign attribute based on column.
		switch (col) {
			case 2: // Description column
				attribName = "_Desc";
				break;
			case 3: // exception priority column
				attribName = "_Priority";
				String attribute = resource.getAttributes().getString(attribName);
			
				// The current _Priority string goes in with value, and the returned string is
				// written, not value itself.
				inValue = TMEventPriority.replaceIDInPriorityAttribute(attribute, "PRI6", value);
			
				break;
				
			case 4: // exception state column
				attribName = "_AlertState";

				String alertState = resource.getAttributes().getString(attribName);
				inValue = TMAlertState.replaceIDInAlertStateAttribute(alertState, value);
				break;
		}

		if (attribName != null) {
			resource.getAttributes().setValuePersistent(attribName, inValue);
			rc = true;
		}

	}catch(Exception e) {
		// The error is reported and rc stays false, so the caller keeps the cell marked as
		// changed.
		TMExceptionHandler.getDefaultHandler().handleException(
			e,
			"Error in UINotebookPageResourceTypeExceptions saving exception value");
	}
	return rc;
}
/**
 * Called to provide a lookup of class objects.
 * 
 * @return java.lang.Class
 * @param className java.lang.String
 */
static Class classForName(String className)
{
	// Turns the checked ClassNotFoundException into an Error so this can be called from a static
	// initializer.
	try
	{
		return Class.forName(className);
	} catch (java.lang.ClassNotFoundException ex)
	{
		throw new NoClassDefFoundError(ex.getMessage());
	}
}
}
