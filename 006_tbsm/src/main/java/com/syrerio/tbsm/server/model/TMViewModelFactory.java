package com.syrerio.tbsm.server.model;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMIsLoggable;
import com.syrerio.tbsm.common.TMMethodResults;
import com.syrerio.tbsm.common.TMResourceKey;
import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.common.TMViewModel;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.server.DBStoredProcedure;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Builds view models from a class name and caches them in fViews, trying a class of that name
 * first and a generic model second.
 */
public class TMViewModelFactory implements TMConstants, MessageConstants
{
	private static final String COPYRIGHT =
		"Licensed Materials - Property of Example Vendor\n" +
		"5698-BSM\n" +
		"(C)Copyright by Example Vendor, a Sample Holding Company 2001.\n" +
		"All Rights Reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication \n" +
		"or disclosure restricted by GSA ADP Schedule Contract with Sample Holding.";

	private static final String CLASS_NAME = TMViewModelFactory.class.getName();

	/**
	 * Created lazily by getInstance, which is synchronized so only one instance is made.
	 */
	private static TMViewModelFactory fgInstance = null;
	/**
	 * View name to TMViewModel; written by createView and generateView.
	 */
	private Map fViews = Collections.synchronizedMap(new HashMap());

	/**
	 * Package prepended to view names that are not fully qualified
	 */
	public static final String VIEW_PACKAGE = "com.syrerio.tbsm.server.model";

	/**
	 * Creates a new {@code TMViewModelFactory} instance
	 * <p>
	 */
	protected TMViewModelFactory()
	{
		super();
		// The trace text is built only when trace logging is on.
		if (((IGate) Loggers.Trace).isLogging())
		{
			String errMsg = "TMViewModel null";
			Loggers.Trace.text(TMConstants.RAS_CREATE, CLASS_NAME, "TMViewModelFactory", errMsg);
		}
	}

	/**
	 * Gets an instance of the {@link TMViewModelFactory} - controls which implementation
	 * subclass of the factory is used.
	 *
	 * @return	an instance of a TBSM view model factory implementation
	 */
	public static synchronized TMViewModelFactory getInstance()
	{
		if (fgInstance == null)
		{
			fgInstance = new TMViewModelFactory();
		}
		return fgInstance;
	}

	/**
	 * Gets the view class name
	 *
	 * @param	className		the name of the view class to load
	 * @param	key		the TMResourceKey used to find the view model if we
	 * can't find it based on name e.g. in the case of UserMetricsSets
	 *
	 * @return	the view class for the given named factory class
	 *
	 * @throws	TMException	if there is an error getting the view class
	 */
	public static TMViewModel getViewModel(String className, TMResourceKey key) throws TMException
	{
		// Same as getInstance().getView(className, key).
		return TMViewModelFactory.getInstance().getView(className, key);
	}

	/**
	 * Gets the view class name
	 *
	 * @param	className		the name of the view class to load
	 * @param	key		the TMResourceKey used to find the view model if we
	 * can't find it based on name e.g. in the case of UserMetricsSets
	 *
	 * @return	the view class for the given named factory class
	 *
	 * @throws	TMException	if there is an error getting the view class
	 */
	public TMViewModel getView(String className, TMResourceKey key) throws TMException
	{
		// A name with no dot is qualified, e.g. "VMFindFiles" becomes
		// "com.syrerio.tbsm.server.model.VMFindFiles"; a name with any dot is used as is.
		if(className.indexOf('.') < 0)
			className = VIEW_PACKAGE + "." + className;
			
		// A cached model is found only if its getName() equals the qualified name, because that is
		// the key both create methods store under.
		TMViewModel view = (TMViewModel)getViews().get(className);
		if(view == null)
		{
			// Only ClassNotFoundException falls back to generateView; a TMException from
			// createView is passed straight to the caller.
			try
			{
				// try to get it by name
				view = createView(className);
			}
			catch(ClassNotFoundException cnfe)
			{
				try
				{
					// We couldn't get it by name
					view = generateView(className, key);
				}
				catch(TMException te)
				{
					throw te;
				}
			}
		}
		// Never null here: both create methods either return a model or throw.
		return view;
	}

	/*********************************************************************************
	 * Returns the Map used to store the view models
	 ********************************************************************************/
	protected Map getViews()
	{
		return fViews;
	}

	/**
	 * Factory method for creating a view.
	 *
	 * @param	className	The name of the class that should be instantiated
	 *
	 * @return	TMViewModel
	 *
	 * @throws	ClassNotFoundException if there is no class found with the given name
	 * @throws	TMException if there is an error instantiating the class
	 */
	protected TMViewModel createView(String className)
		throws ClassNotFoundException, TMException
	{
		// Needs a public no-argument constructor in a TMViewModel subclass on this class loader.
		TMViewModel result = null;
		Class theClass = null;

		// Check whether the class exists in the classloader
		theClass = Class.forName(className);

		try
		{
			// A class that is not a TMViewModel throws ClassCastException, which is not caught
			// here.
			result = (TMViewModel)theClass.newInstance();
		}
		catch (java.lang.InstantiationException e)
		{
			// Thrown for an abstract class, an interface or a class without a no-argument
			// constructor; both cases report GTM0515E with the class name.
			throw new TMException(e, "GTM0515E", className);
		}
		catch (IllegalAccessException e)
		{
			throw new TMException(e, "GTM0515E", className);
		}

		// Stored under the model's own name, which is the key getView looks up.
		getViews().put(result.getName(), result);
		return result;
	}

	/**
	 * Builds a VMGeneric whose columns come from running its method against the given key; the
	 * model is cached only when the query succeeds.
	 */
	protected TMViewModel generateView(String className, TMResourceKey key)
		throws TMException
	{
		// Without a key the method cannot be run, so there is no generic fallback.
		if (key == null)
			throw new TMException("GTM0515E", className);
			
		VMGeneric result = null;

		// Create the model
		result = new VMGeneric(className);
		
		// Run the model's method through the stored procedure machinery; the
		// ColumnInfoExtractor reads the columns of the result set into the model.
		ColumnInfoExtractor extractor = new ColumnInfoExtractor(this, result);			
		// The method name comes from the text after the last ".VM" in className; no parameters are
		// passed.
		TMMethodResults res = extractor.invokeMethod(result.getMethodName(), key, null);
		
		// Did the query fail?
		if (res.getError() != null)
			throw new TMException("GTM0515E", className);		
			
		// OK, I succeeded			
		getViews().put(result.getName(), result);
		// The column list is built only when this trace level is enabled.
		if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1))
		{
			StringBuffer buf = new StringBuffer();
			buf.append("generated view model " + result);
			Iterator it = result.getColumns().iterator();
			while (it.hasNext()) 
			{
				buf.append("\n  " + it.next());
			}
			Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "generateView", buf.toString());					
		}
						
		return result;
	}

	/*****************************************************************************************
	 * Helper class that doubles as a foundation query result set processor to pick out all 
	 * of the columns from the result set and to add them to the view
	 ****************************************************************************************/
	static class ColumnInfoExtractor extends DBStoredProcedure
	{	
		private VMGeneric fModel = null;
		private final TMViewModelFactory viewModelFactory;

		/**
		 * Constructor.
		 */
		public ColumnInfoExtractor(final TMViewModelFactory viewModelFactory, VMGeneric model)
		{
			super();
			this.viewModelFactory = viewModelFactory;
			this.fModel = null;
			this.fModel = model;
		}
		
			
		/******************************************************************************************
		 * Go through the result set and list out all of the columns as models for the view 
		 *
		 * Parameters:
		 *      results - the query result
		 *
		 *      resources - the collection to which the resources should be added
		 *
		 *****************************************************************************************/
		protected void processResultSet(ResultSet results, Collection resources)
			throws SQLException
		{
			// Reads only column metadata; no rows are read and resources is left untouched.
			ResultSetMetaData meta = results.getMetaData();
			int count = meta.getColumnCount();
			// JDBC columns are numbered from 1.
			for (int i = 1; i <= count; i++)
			{
				// Names are matched exactly, case included; each column gets at most one extra
				// flag, ORed onto the flags it already has.
				TMViewColumn col = new TMViewColumn(meta.getColumnName(i));
				
				// Mark the special columns by name with their column type flags
				if ("_AlertStateID".equals(col.getName()))
					col.setFlags(col.getFlags() | 8L);
				else if ("_CurrentStateID".equals(col.getName()))			
					col.setFlags(col.getFlags() | 0x10L);				
				else if ("_DesiredStateID".equals(col.getName()))									
					col.setFlags(col.getFlags() | 0x20L);									
				else if ("_HasOwnershipNote".equals(col.getName()))													
					col.setFlags(col.getFlags() | 0x80L);													
				else if ("_PriorityID".equals(col.getName()))
					col.setFlags(col.getFlags() | 0x100L);
				else if ("_KeyStatus".equals(col.getName()))
					col.setFlags(col.getFlags() | 0x400000L);
				else if ("C_BATCHJOB_ORDER".equals(col.getName()))
					col.setFlags(col.getFlags() | 0x800000L);				
				else if ("schedule".equals(col.getName()))
					col.setFlags(col.getFlags() | 0x1000000L);

				else if ("id".equals(col.getName()))
					col.setFlags(col.getFlags() | 1L);
				else if ("cid".equals(col.getName()))
					col.setFlags(col.getFlags() | 2L);
				else if ("_SchedStatusFlags".equals(col.getName()))
					col.setFlags(col.getFlags() | 0x80000000L);
												
				// Every column is added to the model
				fModel.addColumn(col);
			}
			
			// Views with a node id column also support view types 1 and 3
			if (fModel.getColumn("nodeid") != null)
			{
				// Checked after all columns are added; these add to view type 2, which VMGeneric
				// already supports.
				fModel.setViewTypeSupported(VIEWTYPE_TREE, true);
				fModel.setViewTypeSupported(VIEWTYPE_HYPER, true);
			}
		}
	}
}
