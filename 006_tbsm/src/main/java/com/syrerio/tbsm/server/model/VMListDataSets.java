package com.syrerio.tbsm.server.model;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMGenericData;
import com.syrerio.tbsm.common.TMMethodResults;
import com.syrerio.tbsm.common.TMParameterValue;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMResourceKey;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.common.TMViewFilter;
import com.syrerio.tbsm.common.TMViewModel;
import com.syrerio.tbsm.common.TMConstants;

import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.Iterator;

/**
 * View Model used for getting DataSet information.
 */
class VMListDataSets extends TMViewModel {
	
    /**
     * Class Name to use in trace messages
     */
    private static final String CLASS_NAME = VMListDataSets.class.getName();    

    
    /**
     * UID which identifies serialized version.
     */
    static final long serialVersionUID = 218661401000775566L;
    
    /**
     * Constructs the view model <code>VMListDataSets</code>.
     */
    public VMListDataSets() {
        super(VMListDataSets.class.getName());
        addColumn(new TMViewColumn("cid", 1L));
        addColumn(new TMViewColumn("id", 1L));
        
        // Unlike the catalog model, these columns are added without a flag.
        addColumn(new TMViewColumn("_LastDiscovered"));
        addColumn(new TMViewColumn("_StorageComplex"));
        addColumn(new TMViewColumn("_StorageGroup"));
        addColumn(new TMViewColumn("_Volser"));      // Volser code 
        addColumn(new TMViewColumn("_VolSeqNo"));   // Volser Sequence Number          
        addColumn(new TMViewColumn("_DataSetName"));    // Data set Name 
        addColumn(new TMViewColumn("_CreationDate"));    // CreationDate 
        addColumn(new TMViewColumn("_ExpirationDate"));   // Expiration Date
        addColumn(new TMViewColumn("_ReferenceDate"));    // Reference date                           
        addColumn(new TMViewColumn("_DSORG"));               
        addColumn(new TMViewColumn("_LRECL"));     // Cataloged LRECL   
        addColumn(new TMViewColumn("_BLKSIZE"));    // block size    
        addColumn(new TMViewColumn("_Extents"));  // number of extents           
        addColumn(new TMViewColumn("_AllocatedTracks"));  // Allocated Tracks of space    
        addColumn(new TMViewColumn("_UsedTracks"));   // used Tracks allocated space           
        addColumn(new TMViewColumn("_PercentUsed"));      // percent used
        
        setMethodName("ListDataSets");
        setViewTypeSupported(VIEWTYPE_DETAILS, true);
        // Five slots. Slot 0 is always reset to 0, so the filter feeds at most four values.
        setDefaultParameters(new Object[]{
		     new Integer(0),  // data truncation       
		     "",
		     "",
		     "",
		     ""
	    });
        setTitleKey("s720");
		setFlags(getFlags() | FILTER_ENABLED |
             FILTER_PANEL_ENABLED);
    }

	/**
     * Return default parameter values based on the filter values.
	 */
	public Object[] getParametersFromFilter(TMViewFilter filter) {
		Object pars[] = getDefaultParameters();
		// return first parameter is 0
		pars[0] = new Integer(0);
		// other parameters in the filter begin with second argument
		Iterator it = filter.getFilters().iterator();
		// Every filter value is stored as a string with no type conversion. A missing initialValue
		// leaves a null in that slot.
		for (int parIdx = 1; it.hasNext() && parIdx < pars.length; parIdx++) {
			TMGenericData thisData = (TMGenericData) it.next();
			// get intial value from initialValue column
			String initVal   = (String) thisData.getValue("initialValue");
			pars[parIdx] = initVal;
	    }
	    System.out.println("\n>>VMListDataSets.getParametersFromFilter");
		for (int i = 0; i < pars.length; i++) {
			System.out.println("    "+pars[i]);
		}
		if (((IGate) Loggers.Trace).isLogging()) {
			Loggers.Trace.text(TMConstants.RAS_DEBUG1,CLASS_NAME,"getParametersFromFilter",Arrays.toString(pars));
		}
		return pars;
	}
	
	 /* Retrieve filter from database
     */
    public TMViewFilter getFilterParameters(TMResource res)
    	throws TMException
    {	
		// The inputs go in the order cid, then id, and the results slot comes last.
		TMViewFilter filter = null;
		// Parameters for the SP invocation: $cid, $id and the result set
		String spName = "{call _PrimeDataSetFilterFields (?,?)}";
		TMParameterValue inPars[] = new TMParameterValue[] {
		    TMParameterValue.createInput(res.getCid()),
			TMParameterValue.createInput(new Integer(res.getId())),
			TMParameterValue.createResults()
		};
		try{  // need to catch RemoteException
			TMMethodResults mr = TMServices.getServices().getDBAccess().invokeProcedure(spName, inPars);
			// An error the procedure reports is rethrown unchanged.
			if (mr.getError() != null)  throw mr.getError();
			filter = new TMViewFilter(mr.getResultSet());
		} catch (RemoteException ex) {
			// Remote failures are wrapped under message key GTM0511E together with the server host
			// name.
			throw new TMException(ex,"GTM0511E",TMServices.getServices().getServerHostName());
		}
		return filter;
    }
    
	/*
	 * Override doQuery to check the number of rows which were
	 * truncated. The stored procedure returns an output field
	 * indicating the number of rows discarded due to truncation.
	 */
	public TMMethodResults doQuery(	TMResourceKey rk,	Object[] queryArgs) throws TMException
	{				
		// Get the data from the stored procedure 
		TMMethodResults retMR = super.doQuery(rk, queryArgs);
		
		// Check truncation count (stored in an output field of the results).
		TMParameterValue[] res = retMR.getResults(); 
		// Only an output in the second result slot carries the truncation count.
		if (res.length > 1 && res[1].isOutput()) {  
			Integer trunc = null;			
			Object counters = res[1].getValue();
			// An Integer is used as is and a String is parsed, which throws if non-numeric.
			// Anything else leaves trunc null, so no truncation is set.
			if (counters instanceof Integer)
				trunc = (Integer) counters;	
			else if (counters instanceof String)
				trunc = new Integer((String) counters);	
			
			if (((IGate) Loggers.Trace).isLogging()) {
				Loggers.Trace.text(TMConstants.RAS_DEBUG1,
					CLASS_NAME, "doQuery data truncation=", String.valueOf(trunc));
			} 

			if (trunc != null) {
				retMR.setTruncation(trunc);
			}
		}						
		return retMR;
	}	
}
