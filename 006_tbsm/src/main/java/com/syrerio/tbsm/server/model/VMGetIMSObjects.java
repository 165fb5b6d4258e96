/*
 * Backs the IMS objects view: the constructor registers the columns, the query method name, the
 * default parameters, the title key and the filter flags with the TMViewModel base. doQuery lets
 * the base class run the query, then checks the result. A single row with no cid is read as an
 * error row: the numeric return code is taken from its _MESSAGE text and thrown as a
 * TMMethodResultsException. getFilterParameters builds ten filter field descriptions on its first
 * call and caches them in a transient field, then hands out cloned copies on every call.
 * CLASS_NAME is resolved once during static initialisation through cachedClass and classForName.
 */
package com.syrerio.tbsm.server.model;

import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMGenericData;
import com.syrerio.tbsm.common.TMIsLoggable;
import com.syrerio.tbsm.common.TMMethodResults;
import com.syrerio.tbsm.common.TMMethodResultsException;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMResourceKey;
import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.common.TMViewFilter;
import com.syrerio.tbsm.common.TMViewModel;
import com.syrerio.tbsm.common.TMConstants;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.apache.xerces.utils.regex.Match;
import org.apache.xerces.utils.regex.RegularExpression;

/******************************************************************************
 * VMGetIMSObjects
 * 
 * Query the IMS objects
 *
 */
public class VMGetIMSObjects extends TMViewModel {

    static final long serialVersionUID = 7942877610393499252L;

    /**
     * Needs a run of digits with a space on each side. For "IMS query ended RC 8 rc" the group
     * captures "8". The leading .* is greedy, so when several numbers qualify the last one is
     * captured.
     */
    private static final RegularExpression errorExpression_ = new RegularExpression(".* ([0-9]+) .*"); //Capture the return code from the message
    /**
     * Transient, so it is null after deserialisation, and the null check in getFilterParameters
     * rebuilds it.
     */
    private transient TMViewFilter fViewFilter = null;
    /**
     * One slot per query parameter, in the order shown by the trailing comments, which is also the
     * order of the fields built in getFilterParameters. The OpenNotes default of 2 and the zeros
     * for MinAlert, MinPriority and ObjectType equal the initialValue entries of those filter
     * fields.
     */
    private static final Object[] defaultParms_ = new Object[] { null, //OrLocationPattern1
                                                                 null, //OrLocationPattern2
                                                                 null, //OrLocationPattern3
                                                                 null, //NamePattern
                                                                 new Integer(0), //MinAlert
                                                                 new Integer(0), //MinPriority
                                                                 new Integer(2), //OpenNotes
                                                                 new Integer(0), //ObjectType
                                                                 null,  //DD name pattern
                                                                 null  //Dataset pattern
                                                               };

    /**
     * Positions in the parameter array, following the slot order of defaultParms_. PARM_DATASET is
     * protected, so subclasses and package classes can also index it.
     */
    private static final int PARM_LOCATION1 = 0;
    private static final int PARM_LOCATION2 = 1;
    private static final int PARM_LOCATION3 = 2;
    private static final int PARM_NAME = 3;
    private static final int PARM_MINALERT = 4;
    private static final int PARM_MINPRIORITY = 5;
    private static final int PARM_OPENNOTES = 6;
    private static final int PARM_OBJECTTYPE = 7;
    private static final int PARM_DDNAME = 8;
    protected static final int PARM_DATASET = 9;

    /**
     * Constructs a VMGetIMSObjects instance.
     * 
     */
    public VMGetIMSObjects() {
        // CLASS_NAME is already set here because static initialisers finish before any constructor
        // runs.
        super( CLASS_NAME );
        // The long values are flag masks whose meaning is defined by TMViewColumn. They are passed
        // through unchanged.
        addColumn(new TMViewColumn("_AlertState", "_AlertStateID", 8L));
        addColumn(new TMViewColumn("_HasOwnershipNote", "_HasOwnershipNote", 128L));
        addColumn(new TMViewColumn("Location", "Location", 524352L));
        addColumn(new TMViewColumn("_Type", "Type", 1048576L));
        addColumn(new TMViewColumn("name", "name", 263168L));
        addColumn(new TMViewColumn("_PriorityID", "_PriorityID", 256L));
        addColumn(new TMViewColumn("_CurrentStateID", "_CurrentStateID", 16L));
        addColumn(new TMViewColumn("_DesiredStateID", "_DesiredStateID", 32L));
        addColumn(new TMViewColumn("description", "evt_detail", 262144L));
        addColumn(new TMViewColumn("_Dataset", "DDName", 262144L));
        addColumn(new TMViewColumn("_DatasetName", "DatasetName", 262144L));
        addColumn(new TMViewColumn("cid", "cid", 5L));
        addColumn(new TMViewColumn("id", "id", 1L));
        // This is the attribute that doQuery reads when the result turns out to be an error row
        // instead of an object.
        addColumn(new TMViewColumn("_MESSAGE", "Error", 1L));  //Report as Error

        setMethodName(METHOD_NAME);
        setViewTypeSupported(VIEWTYPE_DETAILS, true);
        setDefaultParameters(defaultParms_);
        setTitleKey("s723");
        // ORs the two filter flags into the flags set by the base constructor, so those earlier
        // flags are kept.
        setFlags(getFlags() | FILTER_ENABLED | FILTER_UILFILTER_ENABLED );
    }
    
    /**
     * Issue the query and determine the type of results returned.
     * Try to determine whether an error or a row of data was returned.
     * 
     * @param key
     *            The key value to relate the query to a resource.
     * @param parameters
     *            Arguments for the query.
     * @return TMMethodResults The output from issuing the query.
     * @throws TMException
     *             If an error occurs because of a data access or SQL issue.
     */
    public TMMethodResults doQuery(TMResourceKey key, Object[] parameters)
            throws TMException {
        // The trace string is built only when RAS_DEBUG1 tracing is on. For parameters {null,
        // "A*", 0} it logs "parms (null,A*,0)".
        if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1)) {
            StringBuffer logmsg = new StringBuffer("parms (");
            for (int i = 0; i < parameters.length; i++) {
                logmsg.append(parameters[i]);
                logmsg.append(i == parameters.length - 1 ? ')' : ',');
            }
            Loggers.Trace.text(TMConstants.RAS_DEBUG1, this.getName(), "doQuery", logmsg.toString());
        }

        // The base class runs the query using METHOD_NAME and the parameters. Everything below
        // only reinterprets its output.
        TMMethodResults results = super.doQuery(key, parameters);
        Collection<TMResource> resChildList = results.getResultSet();
        // Only a result of exactly one row is checked. Zero rows, several rows, or a null result
        // set pass through unchanged.
        if (resChildList != null && resChildList.size() == 1) {
            Iterator<TMResource> resIt = resChildList.iterator();
            TMResource res = resIt.next();
            // A real object row carries a cid. A single row without one is treated as a message
            // row and not as data.
            if ( res.getCid() == null ) {
                // Swaps in fresh, empty results so the message row is never returned as an object.
                // If the message holds no space-delimited number, no error is raised and these
                // empty results are returned.
                results = new TMMethodResults();
                TMMethodResultsException error = null;
                try {
                    String message = res.getAttributes().getString("_MESSAGE");
                    Match match = new Match();
                    if (errorExpression_.matches(message, match)) {
                        // Converting through Integer normalises the code, so a capture of "0012"
                        // is reported as "12". A capture too large for an int, such as
                        // "99999999999", throws NumberFormatException and ends in GTM0578E.
                        Integer i = Integer.valueOf(match.getCapturedText(1).trim());
                        error = new TMMethodResultsException("GTM0579E", i.toString());
                    }
                } catch (Exception e) {
                    // Any failure while reading the attribute, matching or parsing is reported as
                    // the generic GTM0578E, without a return code.
                    error = new TMMethodResultsException("GTM0578E");
                }
                // The error is attached to the new results and also thrown, so on this path the
                // return statement is not reached.
                if ( error != null ) {
                    error.setInvalidateOldResults(true);
                    results.setError(error);
                    throw error;
                }
            }
        }
        return results;
    }

    /**
     * Returns the filter parameters.
     * 
     * @param key
     *            contains the CID, ID parm name.
     * @return Collection of TMGenericData objects.
     */
    public TMViewFilter getFilterParameters(TMResource key) {
        // The descriptions are built once per instance and reused by later calls.
        if (fViewFilter == null) {

            Collection<TMGenericData> filterParms = new ArrayList<TMGenericData>();

            // Each TMGenericData describes one filter field through the fieldName, initialValue,
            // valueType and uilNumber entries.
            TMGenericData gen1 = new TMGenericData();
            gen1.addValue("fieldName", "OrLocationPattern1");
            gen1.addValue("initialValue", "");
            gen1.addValue("valueType", "CHAR");
            gen1.addValue("uilNumber", new Integer(2));
            gen1.addValue("multiPatternSlot", new Integer(0) );
            filterParms.add( gen1 );
            
            // The clone keeps gen1's initialValue, valueType and uilNumber. It then sets its own
            // fieldName and multiPatternSlot, giving slots 0, 1 and 2 across the three location
            // patterns.
            TMGenericData gen1a = (TMGenericData)gen1.clone();
            gen1a.addValue("fieldName", "OrLocationPattern2");
            gen1a.addValue("multiPatternSlot", new Integer(1) );
            filterParms.add( gen1a );
                
            // Cloned from gen1a instead of gen1. Both keys that differ are set again here, so the
            // result is the same.
            TMGenericData gen1b = (TMGenericData)gen1a.clone();
            gen1b.addValue("fieldName", "OrLocationPattern3");
            gen1b.addValue("multiPatternSlot", new Integer(2) );
            filterParms.add( gen1b );
                
            TMGenericData gen2 = new TMGenericData();
            gen2.addValue("fieldName", "NamePattern");
            gen2.addValue("initialValue", "");
            gen2.addValue("valueType", "CHAR");
            gen2.addValue("uilNumber", new Integer(4));
            filterParms.add( gen2 );
            
            TMGenericData gen4 = new TMGenericData();
            gen4.addValue("fieldName", "MinAlert");
            gen4.addValue("initialValue", new Integer(0));
            gen4.addValue("valueType", "AlertState");
            gen4.addValue("uilNumber", new Integer(0));
            filterParms.add( gen4 );
                
            TMGenericData gen5 = new TMGenericData();
            gen5.addValue("fieldName", "MinPriority");
            gen5.addValue("initialValue", new Integer(0));
            gen5.addValue("valueType", "ObjectPriority");
            gen5.addValue("uilNumber", new Integer(5));
            filterParms.add( gen5 );
            
            TMGenericData gen6 = new TMGenericData();
            gen6.addValue("fieldName", "OpenNotes");
            gen6.addValue("initialValue", new Integer(2));
            gen6.addValue("valueType", "TrueFalse");
            gen6.addValue("uilNumber", new Integer(1));
            filterParms.add( gen6 );                
                
            TMGenericData gen7 = new TMGenericData();
            gen7.addValue("fieldName", "ObjectType");
            gen7.addValue("initialValue", new Integer(0));
            gen7.addValue("valueType", "IMSObjectTypes");
            gen7.addValue("uilNumber", new Integer(3));
            filterParms.add( gen7 );                
               
            // The last two fields correspond to the DD name and dataset slots, PARM_DDNAME and
            // PARM_DATASET.
            TMGenericData gen8 = new TMGenericData();
            gen8.addValue("fieldName", "DDNamePattern");
            gen8.addValue("initialValue", "");
            gen8.addValue("valueType", "CHAR");
            gen8.addValue("uilNumber", new Integer(9));
            filterParms.add( gen8 );

            TMGenericData gen9 = new TMGenericData();
            gen9.addValue("fieldName", "DatasetPattern");
            gen9.addValue("initialValue", "");
            gen9.addValue("valueType", "CHAR");
            gen9.addValue("uilNumber", new Integer(10));
            filterParms.add( gen9 );

            fViewFilter = new TMViewFilter(filterParms);
        }

        /*
         * don't pass the cached filter parms, pass a copy of these so the model
         * is not inadvertantly modified.
         */
        Collection<TMGenericData> newFilterParms = new ArrayList<TMGenericData>();
        Collection<TMGenericData> curFilterParms = fViewFilter.getFilters();

        // Iterates the cached filters in order, so the copy keeps the same field order.
        for (TMGenericData gen : curFilterParms) {
            TMGenericData newGen = (TMGenericData) gen.clone();
            newFilterParms.add(newGen);
        }
        // A new TMViewFilter is returned on every call. The key argument plays no part in the
        // result.
        return new TMViewFilter(newFilterParms);

    }
    // Cached class lookup for the class name.
    private static final String CLASS_NAME = ( VMGetIMSObjects.cachedClass == null ?
        ( VMGetIMSObjects.cachedClass = classForName( "com.syrerio.tbsm.server.model.VMGetIMSObjects" )
        ) : VMGetIMSObjects.cachedClass ).getName();
    /**
     * Passed to setMethodName in the constructor.
     */
    private static final String METHOD_NAME = "GetIMSObjects";
    /**
     * Has no initialiser, so the Class assigned to it while CLASS_NAME is initialised is not
     * overwritten afterwards.
     */
    static Class cachedClass;
    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, which a static
     * field initialiser is allowed to throw.
     */
    static Class classForName( String name ) {
        try {
            return Class.forName( name );
        } catch (ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError( e.getMessage() );
        }
    }
}
