/*
 * Backs the scheduled tasks view for a single resource. The constructor registers the task columns
 * and uses a JDBC call string as the method name. doQuery calls the _GetScheduledTasks procedure
 * through the DB access service, passing the key's cid and id as inputs plus a results slot. A
 * RemoteException from that call becomes TMException GTM0511E. Here cachedClass and classForName
 * are declared before CLASS_NAME, which resolves the class name once during static initialisation.
 */
package com.syrerio.tbsm.server.model;

import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMMethodResults;
import com.syrerio.tbsm.common.TMParameterValue;
import com.syrerio.tbsm.common.TMResourceKey;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.common.TMViewModel;

import java.rmi.RemoteException;

/**
 * VMGetScheduledTasks
 * 
 * Fetch list of scheduled tasks for a resource
 */
public class VMGetScheduledTasks
    extends TMViewModel
{
    static final long serialVersionUID = -6804924777785433327L;
    /**
     * Has no initialiser, so it holds the Class that CLASS_NAME's initialiser stores in it.
     */
    static Class cachedClass;
    /**
     * Turns a missing class into NoClassDefFoundError, which a static field initialiser can throw.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException cnf) {
            throw new java.lang.NoClassDefFoundError(cnf.getMessage());
        }
    }
    /**
     * JDBC call escape syntax. doQuery fills the two placeholders with cid and id, in that order.
     */
    static final String METHOD_NAME = "{call _GetScheduledTasks(?,?)}";
    /**
     * Declared after cachedClass and classForName. It still relies on cachedClass being null at
     * first, because that field has no initialiser.
     */
    static final String CLASS_NAME = 
        ((cachedClass == null) 
             ? (cachedClass = classForName("com.syrerio.tbsm.server.model.VMGetScheduledTasks")) 
             : cachedClass).getName();

    public VMGetScheduledTasks()
    {
        super(CLASS_NAME);
        
        // The first six columns carry distinct flag values. The rest, from src_cid on, use flag 1.
        addColumn(new TMViewColumn("_Enabled", "enabled", 8192L));
        addColumn(new TMViewColumn("description", "description"));
        addColumn(new TMViewColumn("_freqtype", "freqtype", 16384L));
        addColumn(new TMViewColumn("_lastrundatetime", "lastrundatetime", 32768L));
        addColumn(new TMViewColumn("_lastruncompletionlevel", "lastruncompletionlevel", 131072L));
        addColumn(new TMViewColumn("_nextrundatetime", "nextrundatetime", 65536L));
        addColumn(new TMViewColumn("src_cid", 1L));
        addColumn(new TMViewColumn("src_id", 1L));
        addColumn(new TMViewColumn("cid", 1L));
        addColumn(new TMViewColumn("id", 1L));
        addColumn(new TMViewColumn("name", 1L));
        addColumn(new TMViewColumn("_command", 1L));
        addColumn(new TMViewColumn("_freqinterval", "freqinterval", 1L));
        addColumn(new TMViewColumn("_freqsubtype", "freqsubtype", 1L));
        addColumn(new TMViewColumn("_freqsubinterval", "freqsubinterval", 1L));
        addColumn(new TMViewColumn("_freqrelativeinterval", "freqrelativeinterval", 1L));
        addColumn(new TMViewColumn("_freqrecurrencefactor", "freqrecurrencefactor", 1L));
        addColumn(new TMViewColumn("_activestartdate", "activestartdate", 1L));
        addColumn(new TMViewColumn("_activeenddate", "activeenddate", 1L));
        addColumn(new TMViewColumn("_activestarttimeofday", "activestarttimeofday", 1L));
        addColumn(new TMViewColumn("_activeendtimeofday", "activeendtimeofday", 1L));   
        addColumn(new TMViewColumn("_tagadditionalinfo", "tagadditionalinfo", 1L));
                    
        setMethodName(METHOD_NAME);
        setViewTypeSupported(VIEWTYPE_DETAILS, true);
        // No default parameters or filter are set, because doQuery uses only the key.
        setTitleKey("s722");
    }
    
    /**
     * The parameters argument is not read, so the rows depend only on the key's cid and id.
     */
    public TMMethodResults doQuery(TMResourceKey key, Object parameters[])
            throws TMException
    {
        TMMethodResults result = null;
        // The slot order matters: cid and id fill the placeholders in that order, and the results
        // entry comes last.
        TMParameterValue tmparms[] = new TMParameterValue[3];
        tmparms[0] = TMParameterValue.createInput(key.getCid());
        tmparms[1] = TMParameterValue.createInput(new Integer(key.getId()));
        tmparms[2] = TMParameterValue.createResults();
        try {
            // Passes this view model along with the call string and the parameter values.
            result = TMServices.getServices().getDBAccess().invokeViewProcedure(getMethodName(), tmparms, this);
        }
        catch(RemoteException re) {
            // Wraps the remote failure, keeping it as the cause, with key GTM0511E and the server
            // host name.
            throw new TMException(re, "GTM0511E",
                    TMServices.getServices().getServerHostName());
        }
        return result;
    }

}
