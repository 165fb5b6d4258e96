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
 * View Model used for getting catalog entry information.
 */
public class VMListCatalogEntries extends TMViewModel {
	
    /**
     * Class Name to use in trace messages
     */
    private static final String CLASS_NAME = VMListCatalogEntries.class.getName();  
    
    /**
     * UID which identifies serialized version.
     */
    static final long serialVersionUID = 218661401000775566L;
    
    /**
     * Constructs the view model <code>VMListCatalogEntries</code>.
     */
    public VMListCatalogEntries() {
        super(VMListCatalogEntries.class.getName());
        initDefaultColumns();
        // Dynamic columns are enabled; initDefaultColumns only supplies the starting column set.
        setDynamicColumns(true);            
        setMethodName("ListCatalogEntries");
        setViewTypeSupported(VIEWTYPE_DETAILS, true);
        // Six slots. getParametersFromFilter always sets slot 0 to 0 and fills slots 1 to 5 from
        // the filter, so the filter feeds at most five values.
        setDefaultParameters(new Object[]{
	         new Integer(0),     // data truncation       
	         "",
	         "",
	         "",
	         "",
	         new Integer(0)
	    });
        setTitleKey("s719");
        // OR-ing keeps any flags the superclass already set and adds bits 0x10 and 0x20.
        setFlags(getFlags() | FILTER_ENABLED |
              FILTER_PANEL_ENABLED);
    }

    //---------------------------------------------
    private void initDefaultColumns() {
        addColumn(new TMViewColumn("cid", 1L));
        addColumn(new TMViewColumn("id", 1L));
        // 2049 is 0x801: the 1L bit the cid and id columns carry, plus bit 0x800.
        addColumn(new TMViewColumn("_LastDiscovered", 2049L));
        addColumn(new TMViewColumn("_StorageComplex", 2049L));
        addColumn(new TMViewColumn("_EntryName", 2049L));
        addColumn(new TMViewColumn("_RecordType", 2049L));      // record type 
        addColumn(new TMViewColumn("_CatalogName", 2049L));     // catalog name
        addColumn(new TMViewColumn("_AssociatedName", 2049L));  // associated name/VSAM component
        addColumn(new TMViewColumn("_Owner", 2049L));        // owner id  
        addColumn(new TMViewColumn("_Creation", 2049L));   // creation date   
        addColumn(new TMViewColumn("_ExpirationDate", 2049L));  // expiration date
        addColumn(new TMViewColumn("_DATACLAS", 2049L));     // data class                
        addColumn(new TMViewColumn("_STORCLAS", 2049L));    // storage class 
        addColumn(new TMViewColumn("_MGMTCLAS", 2049L));    // management class          
        addColumn(new TMViewColumn("_GDGLimit", 2049L));    // GDG limit
        addColumn(new TMViewColumn("_GDGNumber", 2049L));   // GDG number               
        addColumn(new TMViewColumn("_AllocationType", 2049L));    // space unit     
        addColumn(new TMViewColumn("_PrimaryAllocation", 2049L)); // amount of space initially allocated          
        addColumn(new TMViewColumn("_SecondaryAllocation", 2049L)); // amount of additional space allocated
        addColumn(new TMViewColumn("_Volser", 2049L));      // volser                             
        addColumn(new TMViewColumn("_DeviceType", 2049L));    // device type code
        addColumn(new TMViewColumn("_FileSequenceNumber", 2049L));      // file sequence number                          
        addColumn(new TMViewColumn("_Extents", 2049L));     // number of extents                               
    }
    //--------------------------------------------
    
	
	/**
     * Return default parameter values based on the filter values.
	 */
	public Object[] getParametersFromFilter(TMViewFilter filter) {
		// Slots the filter does not reach keep their default values.
		Object pars[] = getDefaultParameters();
		// return first parameter is 0
		pars[0] = new Integer(0);
		// other parameters in the filter begin with second argument
		Iterator it = filter.getFilters().iterator();
		// Stops at the shorter of the filter list and the parameter array. With six slots, a
		// seventh filter entry is ignored.
		for (int parIdx = 1; it.hasNext() && parIdx < pars.length; parIdx++) {
			TMGenericData thisData = (TMGenericData) it.next();
			// get value type from valueType column
			String valueType = (String) thisData.getValue("valueType");
			// get intial value from initialValue column
			String initVal   = (String) thisData.getValue("initialValue");
			// valueType must be present, or this throws NullPointerException. Any value other than
			// "CHAR" is parsed as an integer, so a null or non-numeric initialValue throws
			// NumberFormatException.
			if (valueType.equals("CHAR")) {
				pars[parIdx] = initVal;
			}
			else {  // means integer
				pars[parIdx] = new Integer(initVal);
			}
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
		TMViewFilter filter = null;
		// Parameters for the SP invocation: $cid, $id and the result set
		String spName = "{call _PrimeCatalogFilterFields (?,?)}";
		TMParameterValue inPars[] = new TMParameterValue[] {
			TMParameterValue.createInput(res.getCid()),
			TMParameterValue.createInput(new Integer(res.getId())),
			TMParameterValue.createResults()
		};
		try{  // need to catch RemoteException
			TMMethodResults mr = TMServices.getServices().getDBAccess().invokeProcedure(spName, inPars);
			// An error the procedure reports is rethrown unchanged instead of building a filter.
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
		// Only the second result, and only when it is an output, holds the truncation count.
		// Otherwise the truncation setting is left untouched.
		if (res.length > 1 && res[1].isOutput()) {  
			Integer trunc = null;			
			Object counters = res[1].getValue();
			// An Integer is used as is and a String is parsed, which throws on non-numeric text.
			// Null or any other type leaves trunc null.
			if (counters instanceof Integer)
				trunc = (Integer) counters;	
			else if (counters instanceof String)
				trunc = new Integer((String) counters);	
			
			if (((IGate) Loggers.Trace).isLogging()) {
				Loggers.Trace.text(TMConstants.RAS_DEBUG1,
					CLASS_NAME, "doQuery data truncation=", String.valueOf(trunc));
			} 

			// Truncation is set only when a count was actually read.
			if (trunc != null) {
				retMR.setTruncation(trunc);
			}
		}						
		return retMR;
	}	

}
