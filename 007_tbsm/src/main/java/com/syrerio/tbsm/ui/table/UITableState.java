package com.syrerio.tbsm.ui.table;

import com.syrerio.pfdk.uil.mcsftable.IUilMCSFTableFilter;
import com.syrerio.pfdk.uil.mcsftable.UilMCSFTable;
import com.syrerio.pfdk.uil.mcsftable.UilMCSFTableColumn;
import com.syrerio.pfdk.uil.sftable.IUilFilter;
import com.syrerio.tbsm.common.TMAssert;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.nls.MessageConstants;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * This class stores the state of a JTable (column order, widths, labels,
 * filters and sorts) and reapplies the saved state to another JTable.
 *
 * To save the state:
 *   statically call the save(table) method passing it the table; the state is
 *   returned as a byte array.
 *
 * To restore the state:
 *   statically call the restore(table, byteArrayState) method with a byte array
 *   holding a previously saved state.
 */
public class UITableState implements TMConstants, Serializable, MessageConstants
{
	//define variables
	private static final String CLASS_NAME = UITableState.class.getName();
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n(C) Copyright by Example Corp.  All rights reserved.\n\n";

	private int                    columnMargin_ = 0;
	private int                    autoResizeMode_ = JTable.AUTO_RESIZE_OFF;
	private HashMap                columns_ = new HashMap();
	private Vector                 columnOrder_ = new Vector();
  	private boolean                showFilterHeader_ = false;
    private String                 columnSorted_    = null;
    private boolean                columnSortedAscending_ = true;
	private Vector				   sortedColumns_	= null;

    private static final byte[] HEADER = {0x0A, 0x0D, 0x00, 0x00, 0x0D};
    private static final byte CLASS_VERSION = 0x01;
    private byte objectVersion_ = CLASS_VERSION;

	private UITableState()
	{
		// cannot directly create any more
	}
	public UITableState(
	UilMCSFTable table, boolean saveFilters)
	{
		saveJTableState( table );
		saveSFTableState( table, saveFilters);

    	// Text out the columns information
    	dumpState();

	}

	/**
	 * Restores all appropriate state for the table.
	 *
	 * @param table the JTable on which to restore the state of this UITableState.
	 *
	 * @return appropriate restore-level information, like what data couldn't
	 *         be applied to the table.  Empty on complete success.
	 *
	 */
	public Vector applyTo(JTable table)
	{
        dumpState();
        Vector errorColumns = new Vector();
        restoreJTableState(table,errorColumns);
  		// do the SFTable specific things
		// restore other state of table
        if (table instanceof UilMCSFTable)
        {
            restoreSFTableState((UilMCSFTable)table,errorColumns);
        }

        // return the reported errors
		if (Loggers.Trace.isLogging() && errorColumns != null && !errorColumns.isEmpty())
		{
			Loggers.Trace.text(TMConstants.RAS_INFORMATION, CLASS_NAME, "applyTo",
							   "Informational:  The following columns couldn't be fully restored; these may need to be manually set:  " + errorColumns);
		}
		return errorColumns;
	}

	/**
     * Transforms a given UITableState into a byte[].
     *
     * @param column the UITableState to transform
     *
     * @return byte array holding the serialized UITableState
     */
    protected static byte[] columnStateToByteArray(UITableState column)
    {
        ObjectOutputStream out = null;
        ByteArrayOutputStream byteStream = null;
        byte[] trueValue = null;
        try
        {
            // package it into a byte[]
            byteStream = new ByteArrayOutputStream();
            out = new ObjectOutputStream(byteStream);
            // store my object
            out.writeObject(column);
        } // try
        catch (Exception e)
        {
            // we were in trouble serializing it...  print a
            // stack trace and allow the backup recovery path
            e.printStackTrace();
            return null;
        }
        finally
        {
            if (out != null)
            {
                try
                {
                    out.flush();
                    out.reset();
                }
                catch (IOException e)
                {
                    // it's ok to drop this... we're going
                    // to set up the byte stream in a byte[]
                }

                try
                {
                    out.close();
                }
                catch (IOException e)
                {
                    // it's ok to drop this... we're going
                    // to set up the byte stream in a byte[]
                }

                try
                {
                    byteStream.flush();
                }
                catch (IOException e)
                {
                    // it's ok to drop this... we're going
                    // to set up the byte stream in a byte[]
                }

                try
                {
                    trueValue = byteStream.toByteArray();
                    byteStream.close();
                }
                catch (IOException e)
                {
                    // yes, we really do drop this
                }
            }
        } // finally

        return trueValue;
    } // columnStateToByteArray

    public void dumpState()
    {
    	if (   Loggers.Trace.isLogging() )
    	{
    		Loggers.Trace.text( TMConstants.RAS_DEBUG3,  CLASS_NAME, "dumpState", "detecting deleted" );
    		Loggers.Trace.text( TMConstants.RAS_DEBUG3,  CLASS_NAME, "dumpState", "----Table State----" );
    		Loggers.Trace.text( TMConstants.RAS_DEBUG3,  CLASS_NAME, "dumpState", "showFilterHeader_ = "+  showFilterHeader_  );
    		Loggers.Trace.text( TMConstants.RAS_DEBUG3,  CLASS_NAME, "dumpState", "autoResizeMode_ = "+  autoResizeMode_  );
    		Loggers.Trace.text( TMConstants.RAS_DEBUG3,  CLASS_NAME, "dumpState", "columnMargin_ = "+  columnMargin_  );
    		Loggers.Trace.text( TMConstants.RAS_DEBUG3,  CLASS_NAME, "dumpState", "columnOrder_ = "+  columnOrder_  );
    		Loggers.Trace.text( TMConstants.RAS_DEBUG3,  CLASS_NAME, "dumpState", "columnSorted_ = "+  columnSorted_  );
    		Loggers.Trace.text( TMConstants.RAS_DEBUG3,  CLASS_NAME, "dumpState", "sortedColumns_ = "+  sortedColumns_ );
    		Loggers.Trace.text( TMConstants.RAS_DEBUG3,  CLASS_NAME, "dumpState", "columns_:" );

			Iterator iter = columns_.values().iterator();
			while (iter.hasNext())
			{
				Column column = (Column)iter.next();
				Object identifier = column.id_;
				Loggers.Trace.text( TMConstants.RAS_DEBUG3,  CLASS_NAME, "dumpState", "" + identifier );
	    		Loggers.Trace.text( TMConstants.RAS_DEBUG3,  CLASS_NAME, "dumpState", "column.label_"          + column.label_ );
	    		Loggers.Trace.text( TMConstants.RAS_DEBUG3,  CLASS_NAME, "dumpState", "column.maxWidth_"       + column.maxWidth_ );
	    		Loggers.Trace.text( TMConstants.RAS_DEBUG3,  CLASS_NAME, "dumpState", "column.minWidth_"       + column.minWidth_ );
	    		Loggers.Trace.text( TMConstants.RAS_DEBUG3,  CLASS_NAME, "dumpState", "column.prefWidth_"      + column.prefWidth_ );
	    		Loggers.Trace.text( TMConstants.RAS_DEBUG3,  CLASS_NAME, "dumpState", "column.columnWidth_"    + column.columnWidth_ );
	    		Loggers.Trace.text( TMConstants.RAS_DEBUG3,  CLASS_NAME, "dumpState", "column.columnResizable_"+ column.columnResizable_ );
	    		Loggers.Trace.text( TMConstants.RAS_DEBUG3,  CLASS_NAME, "dumpState", "column.sortedAscending_" + column.sortedAscending_ );


	    		Loggers.Trace.text( TMConstants.RAS_DEBUG3,  CLASS_NAME, "dumpState", "filter:" );
				try
				{
		    		if ( column.filter_ != null )
		    		{
		    			IUilFilter filter = (IUilFilter)column.filter_.getFilter();
			    		Loggers.Trace.text( TMConstants.RAS_DEBUG3,  CLASS_NAME, "dumpState", "filter classname = " + filter.getClass().getName() );
			    		Loggers.Trace.text( TMConstants.RAS_DEBUG3,  CLASS_NAME, "dumpState", "isFilterSet = " + filter.isFilterSet() );
			    		Loggers.Trace.text( TMConstants.RAS_DEBUG3,  CLASS_NAME, "dumpState", "isActive = " + filter.isActive() );
			    		Loggers.Trace.text( TMConstants.RAS_DEBUG3,  CLASS_NAME, "dumpState", "isDirty = " + filter.isDirty() );

		    			String chars = null;
		    			try
		    			{
		    				chars = column.filter_.toString() ;
		    			}
		    			catch( Exception e)
		    			{
		    				if (column.filter_ == null)
		    				{
		    					chars = "null";
		    				}
		    				else
		    				{
		    					chars = "???";
		    				}
		    			}
			    		Loggers.Trace.text( TMConstants.RAS_DEBUG3,  CLASS_NAME, "dumpState", "column.filter_"+ chars );
		    		}

		    		Loggers.Trace.text( TMConstants.RAS_DEBUG3,  CLASS_NAME, "dumpState", "mcsfilter:" );
		    		if ( column.mcsfFilter_ != null )
		    		{
			    		IUilMCSFTableFilter filter = (IUilMCSFTableFilter)column.mcsfFilter_.getFilter();
			    		Loggers.Trace.text( TMConstants.RAS_DEBUG3,  CLASS_NAME, "dumpState", "filter classname = " + filter.getClass().getName() );
			    		Loggers.Trace.text( TMConstants.RAS_DEBUG3,  CLASS_NAME, "dumpState", "isFilterSet = " + filter.isFilterSet() );
			    		Loggers.Trace.text( TMConstants.RAS_DEBUG3,  CLASS_NAME, "dumpState", "isActive = " + filter.isActive() );
			    		Loggers.Trace.text( TMConstants.RAS_DEBUG3,  CLASS_NAME, "dumpState", "isDirty = " + filter.isDirty() );


		    			String chars = null;
		    			try
		    			{
		    				chars = column.mcsfFilter_.toString() ;
		    			}
		    			catch( Exception e)
		    			{
		    				if (column.mcsfFilter_ == null)
		    				{
		    					chars = "null";
		    				}
		    				else
		    				{
		    					chars = "???";
		    				}
		    			}

        				Loggers.Trace.text( TMConstants.RAS_DEBUG3,  CLASS_NAME, "dumpState", "column.mcsfFilter_"+ chars );

		    		}
				}
				catch (Exception e)
				{

				}

	    	}
		}
    }
    /**
     * Obtains a transform from the byteArray into a UITableState.
	 *
     * @param byteArray the byte[] to convert into a UITableState
     *
     * @return UITableState derived from the byte[]
     */
    private static UITableState fromByteArray(byte[] byteArray)
    {
    	ObjectInputStream in = null;
        UITableState newTable = null;
        UITableState trueValue = null;

        try
        {
            in = new ObjectInputStream(new ByteArrayInputStream(byteArray));

            newTable = (UITableState) in.readObject();
            trueValue = newTable;
        } // try
        catch (ClassCastException e)
        {
            // the stream did not hold a UITableState
            newTable = null;
            trueValue = null;
        } // catch
        catch (Exception e)
        {
            newTable = null;
            trueValue = null;
            TMExceptionHandler.getDefaultHandler().logException(e, "Exception trying to deserialize " + CLASS_NAME);
        } // catch
        finally
        {
            if (in != null)
            {
                try
                {
                    in.reset();
                    in.close();
                }
                catch (IOException e)
                {
                    // we're here for cleanup only, nothing to do.
                }
            }
        } // finally

        return trueValue;
    } // fromByteArray


    //==========================================================================
    // Private helper methods
    //==========================================================================

    /**
     * gets a represented column in the HashMap
     *
     * @param identifier the column id to return
     * @param create if true then a column will be created if the identifier is not in the HashMap
     */
	private Column getColumn(Object identifier, boolean create)
	{
		Column column = (Column)columns_.get(identifier);
		if (column == null && create)
		{
			column = new Column();
			column.id_ = identifier;
			columns_.put(identifier,column);
		}
		return column;
	}

	/**
	 * adds an error column description to error
	 *
	 * @param col the column that should be appended
	 * @param error the vector of already appended entries (it is updated by this routine)
	 */
	private static void noteErrorOnColumn( Column col, Vector error )
	{
		try
		{
			String s = null;
			Object id = col.id_;
			if ( col.label_ == null )
			{
				s = col.id_.toString();
			}
			else
			{
				s = col.label_ + "(" + col.id_ + ")";
			}
			if ( error.contains( s ) == false )
			{
				error.addElement( s );
			}
		}
		catch (Exception e)
		{

		}
	}

    /**
     * Restores all appropriate state for the data.
     *
	 * @param table sets to the state as saved in formatSpec.
	 * @param formatSpec the previously saved state (details are unspecified and may change)
	 *
	 * @return Composition of error columns' identifier.  Empty vector on complete success,
	 *         null if nothing could be restored.
	 * @see #save
	 */
	public static Vector restore(UilMCSFTable table, byte[] formatSpec)
	{
		Vector error = null;
		if ( Loggers.Trace.isLogging() )
		{
			Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "restore");
		}
		if (table != null && formatSpec != null)
		{
			try
			{
	    		UITableState   state = fromByteArray(formatSpec);
        		// restore the state
        		if (state != null)
        		{
        		    error = state.applyTo(table);
            	}
            }
            catch (Exception e)
            {
                // ok, it's safe to drop this -- we weren't able to restore
            }
		}

		if ( Loggers.Trace.isLogging() )
		{
			Loggers.Trace.exit(TMConstants.RAS_ENTRY, CLASS_NAME, "restore");
		}
		return error;
	}

	/*
	 * JTable state:
	 *	JTableHeader
	 *		JTableColumnModel
	 *			JColumnModel
	 */
	private void restoreJTableState(JTable table,Vector error)
	{
		if ( Loggers.Trace.isLogging() )
		{
			Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "restoreJTableState");
		}
		TableColumnModel         tableColumnModel;
	    TableColumnModel         columnModel;

		Object                   identifier;
		int                      columnIndex;

		int                      numberColumns;
		int                      numberColumnsInColumnModel;

		Vector  columnOrder;


		tableColumnModel  = table.getColumnModel();
		//Restore table level information
		tableColumnModel.setColumnMargin( columnMargin_ );
		table.getTableHeader().getColumnModel();
		columnModel = tableColumnModel;
		table.setAutoResizeMode(autoResizeMode_);

		numberColumns              = columns_.size();
		numberColumnsInColumnModel = columnModel.getColumnCount();

		columnOrder                = (Vector)columnOrder_.clone();


		/*
		 * Algorithm overview:
		 * 1)  Drop the saved columns that no longer exist in the model.
		 * 2)  Insert a placeholder for each model column missing from the
		 *     saved order.
		 * 3)  Move the saved columns into the saved positions, skipping the
		 *     placeholders.
		 */

		if (Loggers.Trace.isLogging())
		{
			Loggers.Trace.text(TMConstants.RAS_DEBUG1,  CLASS_NAME, "restoreJTableState", "detecting deleted columns" );
		}
        Iterator iterator = columnOrder.iterator();
		while (iterator.hasNext())
		{
			identifier = iterator.next();
			columnIndex = -1;
			try
			{
				columnIndex = columnModel.getColumnIndex(identifier);
			}
			catch (Exception e)
			{
				// could not find a matching column (which is ok, we can just
				// drop this and continue
			}
			if (columnIndex < 0)
			{
				if ( Loggers.Trace.isLogging() )
				{
					Loggers.Trace.text(TMConstants.RAS_INFORMATION, CLASS_NAME, "restoreJTableState",
									   "column was deleted" + identifier);
				}
				iterator.remove();
			}
		}

		if (Loggers.Trace.isLogging())
		{
			Loggers.Trace.text(TMConstants.RAS_DEBUG1,  CLASS_NAME, "restoreJTableState", "detecting new columns" );
		}

		for (int i = 0; i < numberColumnsInColumnModel; i++)
		{
			identifier = columnModel.getColumn(i).getIdentifier();
			if (columnOrder.contains(identifier) == false)
			{
				if ( Loggers.Trace.isLogging() )
				{
					Loggers.Trace.text(TMConstants.RAS_INFORMATION, CLASS_NAME, "restoreJTableState", "column was added" + identifier);
				}
				columnOrder.insertElementAt("UITableState.COLUMN_PLACEHOLDER", i);
			}
		}
		if (Loggers.Trace.isLogging())
		{
			Loggers.Trace.text(TMConstants.RAS_DEBUG1,  CLASS_NAME, "restoreJTableState", "restoring column order...." );
		}
		{
			int n = 0;
	        Enumeration enumeration = columnOrder.elements();
	        while (enumeration.hasMoreElements())
			{
	            identifier = enumeration.nextElement();
	            if (identifier.equals("UITableState.COLUMN_PLACEHOLDER") == false)
				{
	                columnIndex = columnModel.getColumnIndex(identifier);
	                if ( Loggers.Trace.isLogging() )
	                		{
	                			Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "restoreJTableState",
	                				"moving column [" + identifier + "] from " + columnIndex + " to " + n);
				}
	                table.moveColumn(columnIndex, n);
	            }
	            n++;
	        }
		}

		if ( Loggers.Trace.isLogging() )
		{
			Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "restoreJTableState", "Restore column information");
		}
		TableColumn col = null;
		iterator = columns_.values().iterator();
		while (iterator.hasNext())
		{
			Column column = (Column)iterator.next();
			identifier = column.id_;
			if ( Loggers.Trace.isLogging() )
			{
				Loggers.Trace.text(TMConstants.RAS_DEBUG3,  CLASS_NAME, "restoreJTableState", "" + identifier );
			}
			try
			{
				int sourceIndex = columnModel.getColumnIndex(identifier);
				col = columnModel.getColumn(sourceIndex);
				if ( Loggers.Trace.isLogging() )
				{
					Loggers.Trace.text(TMConstants.RAS_DEBUG3,  CLASS_NAME, "restoreJTableState", ""+ col.getIdentifier() );
				}
				col.setMaxWidth( column.maxWidth_ );
				col.setMinWidth( column.minWidth_ );
				col.setPreferredWidth( column.prefWidth_ );
				col.setWidth( column.columnWidth_ );
				col.setResizable( column.columnResizable_ );
				if ( Loggers.Trace.isLogging() )
				{
					Loggers.Trace.text(TMConstants.RAS_DEBUG3,  CLASS_NAME, "restoreJTableState", "col.maxWidth_" + col.getMaxWidth()             );
				}
				if ( Loggers.Trace.isLogging() )
				{
					Loggers.Trace.text(TMConstants.RAS_DEBUG3,  CLASS_NAME, "restoreJTableState", "col.minWidth_" + col.getMinWidth()             );
				}
				if ( Loggers.Trace.isLogging() )
				{
					Loggers.Trace.text(TMConstants.RAS_DEBUG3,  CLASS_NAME, "restoreJTableState", "col.prefWidth_" + col.getPreferredWidth()        );
				}
				if ( Loggers.Trace.isLogging() )
				{
					Loggers.Trace.text(TMConstants.RAS_DEBUG3,  CLASS_NAME, "restoreJTableState", "col.columnWidth_" + col.getWidth()              );
				}
			}
			catch (Exception e)
			{
				noteErrorOnColumn( column, error );
			}

		}

		if ( Loggers.Trace.isLogging() )
		{
			Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "restoreJTableState");
		}
	}


    /**
     * Restores only SFTable-specific state.  This is to be called after a
	 * normal restore has been called as it relies on a base behavior.
	 *
	 * Columns that couldn't be applied to the target are added to error.
 	 */
  	private void restoreSFTableState(UilMCSFTable table, Vector error)
	{
		if ( Loggers.Trace.isLogging() )
		{
			Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "restoreSFTableState");
		}

    	Column        column;
	   	TableColumnModel columnModel;
	   	int columnIndex;
		columnIndex = 0;
		columnModel = table.getColumnModel();

		//restore the filter information
  		int columnCount = columnModel.getColumnCount();
        for (int i = 0; i < columnCount; i++)
        {
            TableColumn tableColumn = columnModel.getColumn(i);
			Object identifier = tableColumn.getIdentifier();
			if ( Loggers.Trace.isLogging() )
			{
				Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "restoreSFTableState", ""+ identifier );
			}
            try
            {
                column = getColumn(identifier, false);
                if (column != null)
                {
				columnIndex = i;
				if ( Loggers.Trace.isLogging() )
				{
					Loggers.Trace.text(TMConstants.RAS_DEBUG2, CLASS_NAME, "restoreSFTableState",
									   "tableColumnIndex=" + columnIndex);
				}
					if (column.mcsfFilter_ != null)
					{

						/* bad filter sets will not be preserved, but will be
						 * reported upward for handling..
						 */
						try
						{
							if ( Loggers.Trace.isLogging() )
							{
								Loggers.Trace.text( TMConstants.RAS_DEBUG3,  CLASS_NAME, "restoreSFTableState", " is mcsfilter" );
							}
	                     	IUilMCSFTableFilter filter = (IUilMCSFTableFilter)((IUilMCSFTableFilter)column.mcsfFilter_.getFilter()).clone();
							if ( ((UIAbstractFilter)((UilMCSFTableColumn)tableColumn).getFilter()).isFilterReplaceable( (UIAbstractFilter)filter ) )
			   				{
                        		table.setFilterForColumn( filter, columnIndex );
							}
						}
						catch (Exception e)
                    	{
                        	noteErrorOnColumn( column, error );
						}
                    }
					else if ( column.filter_ != null )
                    {
                        int    tryDeprecatedApproach = 1;
						if ( Loggers.Trace.isLogging() )
						{
							Loggers.Trace.text( TMConstants.RAS_DEBUG3,  CLASS_NAME, "restoreSFTableState", " is uilfilter" );
						}
                        /*
                         * the uilfilter requires that the filter know how to apply itself to the target...
                         */

						// raw filter clone option
    					IUilFilter filter = (IUilFilter)column.filter_.getFilter();


    					if ( filter instanceof UIAbstractFilter )
    					{
    						try
    						{
    							UIAbstractFilter uiAbstractFilter = (UIAbstractFilter)((UIAbstractFilter)filter).clone();

								if (Loggers.Trace.isLogging())
								{
									Loggers.Trace.text(TMConstants.RAS_DEBUG3, CLASS_NAME, "restoreSFTableState", "setFilterForColumn()");
								}

                            	table.setFilterForColumn(uiAbstractFilter,columnIndex);

								// made it this far so we're done
    							tryDeprecatedApproach = 0;
    						}
    						catch (Exception e)
    						{
                                if ( Loggers.Trace.isLogging() )
                                {
    							    Loggers.Trace.text( TMConstants.RAS_DEBUG3,  CLASS_NAME, "restoreSFTableState", "setFilterForColumn failed" );
    							}
    							// attempt to revert to the deprecated code path

    						}
    					}
                        else
                        {
                            if ( Loggers.Trace.isLogging() )
                            {
                                Loggers.Trace.text( TMConstants.RAS_DEBUG3,  CLASS_NAME, "restoreSFTableState", "not UIAbstractFilter" );
                            }
                        }


                        if (tryDeprecatedApproach != 0)
						{
                            /* deprecated path:
                             *
                             * copies the saved filter's value onto the column's current filter
                             */
							Object filterValue = filter.getObjectValue();
							if ( Loggers.Trace.isLogging() )
							{
								Loggers.Trace.text( TMConstants.RAS_DEBUG3,  CLASS_NAME, "restoreSFTableState", "filterValue=["+filterValue+"]" );
							}
							if (filterValue != null)
							{
								if ( Loggers.Trace.isLogging() )
								{
									Loggers.Trace.text( TMConstants.RAS_DEBUG3,  CLASS_NAME, "restoreSFTableState", "filterValue class =["+filterValue.getClass().getName()+"]" );
								}
							}

							IUilMCSFTableFilter columnFilter = table.getFilterForColumn(columnIndex);
							Object defaultValue = columnFilter.getObjectValue();
							if ( Loggers.Trace.isLogging() )
							{
								Loggers.Trace.text( TMConstants.RAS_DEBUG3,  CLASS_NAME, "restoreSFTableState", "defaultValue=["+defaultValue+"]" );
							}
                            try
                            {
								columnFilter.setObjectValue( filterValue );
								columnFilter.setActive( filter.isActive() );
								columnFilter.setDirty( filter.isDirty() );
								if ( Loggers.Trace.isLogging() )
								{
									Loggers.Trace.text( TMConstants.RAS_DEBUG3,  CLASS_NAME, "restoreSFTableState", "setObjectValue successfully! ["+columnFilter.getObjectValue()+"]" );
								}
                            }
                            catch (Exception e)
                            {
                                // could not restore something
                                if ( Loggers.Trace.isLogging() )
                                {
                                    Loggers.Trace.text( TMConstants.RAS_DEBUG3,  CLASS_NAME, "restoreSFTableState", "setObjectValue failed; reverting to default" );
                                }
                                columnFilter.setObjectValue( defaultValue );
                                noteErrorOnColumn( column, error );
                            }
						}
                    }
				}
			}
			catch (Exception e)
            {
				noteErrorOnColumn( getColumn(identifier, false), error );
			}
		}

		//showFilterHeader_
		table.setShowFilterHeader( showFilterHeader_ );

		if ( Loggers.Trace.isLogging() )
		{
			Loggers.Trace.text( TMConstants.RAS_DEBUG1,  CLASS_NAME, "restoreSFTableState", "restore the column sorting information" );
		}

        // sort by previously sorted column; prefer new-style saves over old-style
		table.clearSortedColumns();
        if (sortedColumns_ != null)
        {
			// re-apply each saved sort
			for (Enumeration theColumns = sortedColumns_.elements(); theColumns.hasMoreElements() == true;)
			{
				try
				{
					Object columnID = theColumns.nextElement();
					int tableColumn = columnModel.getColumnIndex(columnID);

					if ( Loggers.Trace.isLogging() )
					{
						Loggers.Trace.text( TMConstants.RAS_DEBUG3,  CLASS_NAME, "restoreSFTableState", "columnID=["+columnID+"] tableColumnIndex=["+tableColumn+"]" );
					}

					if (tableColumn >= 0)
					{
						table.addSortedColumn(tableColumn, getColumn(columnID, true).sortedAscending_ );
					}
				}
				catch (Exception e)
				{
					// unable to process this sorted column; oh well, just go onto the next one
				}
			}
		}
        else if (columnSorted_ != null)
        {
            try
            {
                if ( Loggers.Trace.isLogging() )
                {
                    Loggers.Trace.text( TMConstants.RAS_DEBUG3,  CLASS_NAME, "restoreSFTableState", "Restoring old-style sorts" );
                }

				int sortedColumn = 1;
				table.addSortedColumn(columnModel.getColumnIndex(columnSorted_), columnSortedAscending_);
            }
            catch (Exception e)
            {
                // guess that's as close as we can get
            }
        }

		if ( Loggers.Trace.isLogging() )
		{
			Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "restoreSFTableState");
		}
	}


    public static byte[] save(UilMCSFTable table)
	{
		byte[] byteArray = null;
		if ( Loggers.Trace.isLogging() )
		{
			Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "save");
		}

        // as a side-effect of the constructor, the state is saved
		byteArray = toByteArray(table, true);
		if ( Loggers.Trace.isLogging() )
		{
			Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "save");
		}

		return byteArray;
	}

    private void saveJTableState(JTable table)
  	{
		if ( Loggers.Trace.isLogging() )
		{
			Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "saveJTableState");
		}

   		Column         column;
    	TableColumn    tableColumn;
		Object         identifier;
   		TableColumnModel tableColumnModel;
   		int numberColumns;
		tableColumnModel = table.getColumnModel();
		table.getTableHeader().getColumnModel();
		numberColumns    = table.getColumnCount();
		autoResizeMode_ = table.getAutoResizeMode();

		columnMargin_   = tableColumnModel.getColumnMargin();

		//save table column information
		for (int index = 0; index < numberColumns; index++)
		{
			tableColumn = tableColumnModel.getColumn(index);
			identifier = tableColumn.getIdentifier();
			if ( Loggers.Trace.isLogging() )
			{
				Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "saveJTableState", "" + index + " id = [" + identifier + "]");
			}
			TMAssert.notNull( identifier );
            columnOrder_.add(identifier);
			column                   = getColumn(identifier, true);

            // get columns information
			if(tableColumn.getHeaderValue() != null)
            		{
				column.label_            = tableColumn.getHeaderValue().toString();
            		}
            column.maxWidth_         = tableColumn.getMaxWidth();
            column.minWidth_         = tableColumn.getMinWidth();
            column.prefWidth_        = tableColumn.getPreferredWidth();
            column.columnWidth_      = tableColumn.getWidth();
            column.columnResizable_  = tableColumn.getResizable();
		}

		if ( Loggers.Trace.isLogging() )
		{
			Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "saveJTableState");
		}
	}

    private void saveSFTableState(
				UilMCSFTable   table,
				boolean        doFilters)
	{
		if ( Loggers.Trace.isLogging() )
		{
			Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "saveSFTableState");
		}

		if ( doFilters )
		{
			Object identifier;

	   		TableColumnModel columnModel;
			columnModel = ((JTable)table).getColumnModel();
	   		int        columns;
			IUilMCSFTableFilter  filter;
			TableColumn tableColumn;

			//save the filter information
			columns = ((JTable)table).getColumnCount();
	        for (int i = 0; i < columns; i++)
	        {
	            tableColumn = columnModel.getColumn(i);
				identifier  = tableColumn.getIdentifier();
				if ( Loggers.Trace.isLogging() )
				{
					Loggers.Trace.text(TMConstants.RAS_DEBUG3, CLASS_NAME, "saveSFTableState", "" + i + " id = [" + identifier + "]");
				}
				filter      = table.getFilterForColumn(i);
				if (filter != null)
				{
					TMAssert.notNull( identifier );
					Column column = getColumn(identifier, true);
					try
					{
						column.mcsfFilter_ = new Filter();
						Object clone = filter.clone();
						column.mcsfFilter_.setFilter(  clone );
	   	 			}
	    			catch (Exception e)
					{
	   	 			}
	    		}
			}

		}
		showFilterHeader_ = table.getShowFilterHeader();

		// because the table will directly reflect the details, pull the data directly
		// from the table
		if ( Loggers.Trace.isLogging() )
		{
			Loggers.Trace.text( TMConstants.RAS_DEBUG3,  CLASS_NAME, "saveSFTableState", "...saving sorts...." );
		}
		int[]    sortedColumns = table.getSortedColumns();
		UilMCSFTableColumn tableColumn;
		Object     columnID;

		sortedColumns_      = new Vector();

		for (int i = 0; i < sortedColumns.length; i++)
		{
			tableColumn = table.getMCSFTableColumn(sortedColumns[i]);
			columnID = tableColumn.getIdentifier();
			if ( Loggers.Trace.isLogging() )
			{
				Loggers.Trace.text( TMConstants.RAS_DEBUG3,  CLASS_NAME, "saveSFTableState", ""+i+": " + columnID );
			}
			sortedColumns_.add( columnID );
			getColumn(columnID, true).sortedAscending_ = tableColumn.isSortedAscending();
		}


		if ( Loggers.Trace.isLogging() )
		{
			Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "saveSFTableState");
		}
	}


	/** return byte[] representation of the table's state, or null on failure */
	public static byte[] toByteArray(UilMCSFTable table, boolean doFilters)
	{
		byte[] trueValue = null;

		try
		{
            UITableState trueColumn = new UITableState(table,doFilters);
            trueValue = columnStateToByteArray(trueColumn);
        } // try
        catch (Exception e)
        {
            // the state couldn't be captured; null is returned
        } // catch

		return trueValue;
	}

    static Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch ( ClassNotFoundException e )
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	//------------------------------------------------
	//columns
	private final static class Column implements Serializable
	{
		String label_            = null;   // label associated with the column
		Object id_               = null;   // unique identifier for the column.  restore requires object equality
		int    maxWidth_         = -1;
		int    minWidth_         = -1;
		int    prefWidth_        = -1;
		int    columnWidth_      = -1;
		boolean columnResizable_ = false;
		// filter deprecated
		Filter filter_           = null;
		Filter mcsfFilter_       = null;
		boolean sortedAscending_ = false;

		static final long serialVersionUID = 1313L;
	}

	/*
	 * class that will hold the filters
	 */
	private static final class Filter implements Serializable
	{
		private String   filterClassName_ = null;
		private byte[]   filterBytestream_ = null;

		transient Object filter_ = null;

		/**
    	 * gets the filter for this Column.  The filter returned may be
    	 * of any class.
    	 *
    	 * @return the filter for this Column.
    	 */
		public Object getFilter()
		{
			if (filter_ == null)
			{
				// need to pull the object out
				ObjectInputStream in = null;
				try
				{
					in = new ObjectInputStream(new ByteArrayInputStream(filterBytestream_));
					filter_ = in.readObject();
				} // try
				catch (Exception e)
				{
					filter_ = null;
				} // catch
				finally
				{
					if (in != null)
					{
						try
						{
							in.reset();
							in.close();
						}
						catch (IOException e)
						{

						}
					}
				} // finally
			}  // if (filter_ == null)

			return filter_;
		} // getFilter

		/**
    	 * Sets the filter for this Column.  The filter may be
    	 * of any class.  However, when this object is serialized
    	 * the filter must either be serializable or transient.  If it
    	 * is not serializable or transient, the object will not serialize.
    	 *
    	 * @param filter the filter for this object.
    	 */
		public void setFilter(Object filter)
		{
			filter_ = filter;
			filterClassName_ = filter_.getClass().getName();

			// need to store the object in a byte[]
			ObjectOutputStream out = null;
			ByteArrayOutputStream byteStream = null;
			try
			{
				// package it into a byte[]
				byteStream = new ByteArrayOutputStream();
				out = new ObjectOutputStream(byteStream);
				// store my object
				out.writeObject(filter_);
			} // try
			catch (Exception e)
			{
				// the filter couldn't be serialized; keep whatever was written
			} // catch
			finally
			{
				if (out != null)
				{
					try
					{
						out.flush();
						out.reset();
					}
					catch (IOException e)
					{
						// it's ok to drop -- we're going to pull the byte array,
						// not the passed in OutputStream
					}

					try
					{
						out.close();
					}
					catch (IOException e)
					{
						// it's ok to drop -- we're going to pull the byte array,
						// not the passed in OutputStream
					}

					try
					{
						byteStream.flush();
					}
					catch (IOException e)
					{
						// it's ok to drop byteStream, we just pulled our byte array
						// out of the ByteArrayOutputStream
					}

					try
					{
						filterBytestream_ = byteStream.toByteArray();
						byteStream.close();
					}
					catch (IOException e)
					{
						// it's ok to drop byteStream, we just pulled our byte array
						// out of the ByteArrayOutputStream
					}
				}
			} // finally
		} // setFilter

		static final long serialVersionUID = 1776L;
	}

	static final long serialVersionUID = 2112L;
}
