/*
 * Keeps one shared, lazily created cache of the deleted referent list, loaded from the database
 * through a view model that calls a stored procedure. The constructor and getList both go through
 * refresh, which records the metabase version number the list was loaded against. getList compares
 * that number with the current one on every call and reloads when they differ. The view model is
 * built on first use and reused for each reload. Its doQuery turns database errors and remote
 * failures into TMException.
 */
package com.syrerio.tbsm.server;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMDeletedReferentList;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMMethodResults;
import com.syrerio.tbsm.common.TMParameterValue;
import com.syrerio.tbsm.common.TMResourceKey;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.common.TMViewColumnNames;
import com.syrerio.tbsm.common.TMViewModel;
import com.syrerio.tbsm.common.nls.MessageConstants;

import java.rmi.RemoteException;
import java.util.Collection;

/**
 * A cache of deleted referent names. 
 * <p>
 * There is exactly one instance of this class.
 */
public class DBDeletedReferentList implements TMConstants, MessageConstants, TMViewColumnNames {
    private static final String COPYRIGHT = "Licensed Materials - " +
    "Property of Example Software\n" + "5698-BSM\n" +
    "(C)Copyright by Example Software, a Globex Company 2001.\n" +
    "All Rights Reserved.\n" + "US Government Users Restricted Rights - " +
    "Use, duplication \n" + "or disclosure restricted by GSA ADP " +
    "Schedule Contract with Globex Inc."; 
    private static final String CLASS_NAME =
        DBDeletedReferentList.class.getName();
    
    /**
     * Volatile because getList reads both fields without holding the lock, while refresh writes
     * them.
     */
    private volatile TMDeletedReferentList fList = null;
    private volatile int fListVerno = 0;
    private TMViewModel fViewModel = null;

    private static DBDeletedReferentList fgInstance = null;

    /**
     * Construct a DBDeletedReferentList object and load the
     * deleted referents from the database.
     */
    protected DBDeletedReferentList() throws TMException {
        refresh();
    }

    /**
     * Return the unique instance of the DBDeletedReferentList object,
     * creating the instance object if necessary. 
     */
    public static synchronized DBDeletedReferentList getInstance() throws TMException {
    	if (fgInstance == null) {
    		fgInstance = new DBDeletedReferentList();
    	}
    	return fgInstance;
    }
    
    private void refresh() throws TMException {
        // The version is read before the query runs, so if it changes during the query, the stored
        // number is already stale and the next getList reloads again.
        int curVersion = DBMetaDatabaseVersion.getInstance().
            getVersionNumber();

        TMViewModel vm = this.getViewModel();
        Collection c = vm.doQuery(null, null).getResultSet();
        fList = new TMDeletedReferentList(c);
        fListVerno = curVersion;
    }
    
    /**
     * Return the deleted referent list object to the caller,
     * reloading it first if the metabase version has changed.
     */
    public TMDeletedReferentList getList() {
        int curVersion = DBMetaDatabaseVersion.getInstance().
        getVersionNumber();
        if (fListVerno != curVersion) {
            synchronized(this) {
                // If refresh fails, the exception is dropped and fListVerno keeps its old value,
                // so the previous list is returned now and the next call tries again.
                try {
                    refresh();
                } catch (TMException e) {
                    
                }
            }
        }
        return fList;
    }

    /**
     * Return the viewModel object needed to get a list of deleted referent names.
     */
    protected TMViewModel getViewModel() {
        // Built on first use and kept, so every later refresh reuses the same view model.
        if (fViewModel == null) {
            fViewModel = new VMGetDeletedReferents(this);
        }
        return fViewModel;
    }
    
    public static class VMGetDeletedReferents extends TMViewModel {
        
        private final DBDeletedReferentList owner;
        
    	public VMGetDeletedReferents(DBDeletedReferentList owner) {
    		super(CLASS_NAME+ "." + "VMGetDeletedReferents");
    		
    		this.owner = owner;

    		addColumn(new TMViewColumn("cid", 1L));
    		addColumn(new TMViewColumn("id", 1L));
    		addColumn(new TMViewColumn("_DeletedCID"));
    		addColumn(new TMViewColumn("_DeletedID"));
    		addColumn(new TMViewColumn("_DeletedName"));
    		addColumn(new TMViewColumn("_DeletedTime"));
    		addColumn(new TMViewColumn("name"));
    		
    		setMethodName("{call as_getLOBDeletedReferents}");							//$SQL
    	}
    	
    	public TMMethodResults doQuery(TMResourceKey key, Object[] parameterValues) throws TMException {
    		// The stored procedure takes no inputs, so key and parameterValues are ignored and the
    		// only parameter is a slot for the result set.
    		TMParameterValue[] pvs = { TMParameterValue.createResults() };
    		try {
    			TMMethodResults methResults =
    				TMServices.getServices().getDBAccess().invokeViewProcedure(getMethodName(), pvs, this);
    			// An error reported inside the results is thrown to the caller instead of
    			// returning the results.
    			if (methResults.getError() != null) {
    				throw methResults.getError();
    			}
    			
    			return methResults;
    		} catch (RemoteException exception) {
    			// A remote failure is wrapped in a TMException with message GTM0511E and the
    			// server host name.
    			throw new TMException(exception, "GTM0511E", TMServices.getServices().getServerHostName());			//$NON-NLS-1$
    		}
    	}
    }
}
