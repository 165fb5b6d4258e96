/*
 * Defines a details-only view over the GetDB2Objects method, with filter definitions, and turns a
 * lone error row into an exception. The constructor registers the columns, method name, default
 * parameters and filter flags with the TMViewModel base class. doQuery runs the base query, then
 * checks whether the result set is exactly one resource with no cid; such a row is read as an
 * error, and its _MESSAGE text is mapped to a TMMethodResultsException. getFilterParameters builds
 * the filter entries once, caches them in a transient field, and hands out fresh clones on each
 * call.
 */
package com.syrerio.tbsm.server.model;

import com.syrerio.tbsm.common.TMAttributes;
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

/**
 * View model for the GetDB2Objects query.
 */
public class VMGetDB2Objects extends TMViewModel {
    static final long serialVersionUID = 1299621587383675414L;

    // used for error detection
    private static final RegularExpression errorExpression_ =
        new RegularExpression(".* ([0-9]+) .*");

    /**
     * Built lazily by getFilterParameters. Because it is transient, it is null again after
     * deserialization and is rebuilt on the next call.
     */
    private transient TMViewFilter fViewFilter = null;

    /**
     * Eight default query values, passed to the base class as they are: four nulls followed by the
     * Integers 0, 0, 2 and 0.
     */
    private static final Object[] defaultParms_ = {
        null, null, null, null,
        new Integer(0),
        new Integer(0),
        new Integer(2),
        new Integer(0) };

    /**
     * Cached Class object shared by all instances. The first construction sets it through
     * loadClass, and later instances reuse it, so the class lookup runs only once.
     */
    static Class thisClass;

    /**
     * Constructor
     */
    public VMGetDB2Objects() {
        super(((thisClass != null) ? thisClass :
               (thisClass = loadClass("com.syrerio.tbsm.server.model.VMGetDB2Objects")))
                .getName());

        addColumn(new TMViewColumn("_AlertState", "_AlertStateID",
            8L));
        addColumn(new TMViewColumn("_HasOwnershipNote", "_HasOwnershipNote",
            128L));
        addColumn(new TMViewColumn("Location", "Location",
            524352L));
        addColumn(new TMViewColumn("_Type", "Type",
            1048576L));
        addColumn(new TMViewColumn("name", "name",
            263168L));
        addColumn(new TMViewColumn("_PriorityID", "_PriorityID",
            256L));
        addColumn(new TMViewColumn("_CurrentStateID", "_CurrentStateID",
            16L));
        addColumn(new TMViewColumn("_DesiredStateID", "_DesiredStateID",
            32L));
        addColumn(new TMViewColumn("description"));
        addColumn(new TMViewColumn("cid", "cid",
            5L));
        addColumn(new TMViewColumn("id", "id",
            1L));
        // doQuery reads this _MESSAGE column when the result is a single row without a cid.
        addColumn(new TMViewColumn("_MESSAGE", "Error",
            1L));

        setMethodName("GetDB2Objects");

        setViewTypeSupported(VIEWTYPE_DETAILS, true);

        setDefaultParameters(defaultParms_);
        setTitleKey("s728");
        // The OR keeps whatever flags the base constructor already set and adds the two filter
        // flags.
        setFlags(getFlags() | FILTER_ENABLED
                            | FILTER_UILFILTER_ENABLED);
    }

    /**
     * Retrieves the data from the database server and returns the results.
     * @param parentKey The key for which the query is to be run.
     * @param parmValues A collection containing values for the query
     * parameters.
     * @return An object containing the results of the query.
     * @exception TMException An error occurred executing the query
     */
    public TMMethodResults doQuery(TMResourceKey parentKey, Object[]
        parmValues) throws TMException {

        // NOTE: this method overrides TMViewModel.doQuery()

        if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1))
        {
            // Builds a string such as "parms (a,b,c)": each value is followed by a comma, and the
            // last one by a closing parenthesis. It is built only when debug tracing is enabled.
            StringBuffer sb = new StringBuffer("parms (");

            for (int i = 0; i < parmValues.length; ++i)
            {
                sb.append( parmValues[i] );
                sb.append( (i == (parmValues.length - 1)) ? ')' : ',' );
            }
            Loggers.Trace.text(TMConstants.RAS_DEBUG1, getName(), "doQuery", sb.toString());
        }

        TMMethodResults results =
            super.doQuery(parentKey, parmValues);

        Collection resultSet = results.getResultSet();

        // Only a single resource with a null cid is treated as an error row. Any other size,
        // including an empty or null set, returns the base results unchanged.
        if ((resultSet != null) && (resultSet.size() == 1))
        {
            TMResource resource = (TMResource)resultSet.iterator().next();
            String cid = resource.getCid();

            if (cid == null)
            {
                // From here on the base results are dropped. If no exception is built below, the
                // caller receives this new, empty TMMethodResults.
                results = new TMMethodResults();
                TMMethodResultsException exp =  null;
                try
                {
                    TMAttributes attributes = resource.getAttributes();
                    String msg = attributes.getString("_MESSAGE");

                    Match matcher = new Match();

                    // For example, a _MESSAGE of "SQL error 204 occurred" gives errno 204 and a
                    // GTM0579E exception carrying "204". A message without a space-delimited
                    // number leaves exp null.
                    if (errorExpression_.matches(msg, matcher))
                    {
                        // A digit run too large for an int makes valueOf throw, and the catch
                        // below turns that into GTM0578E.
                        Integer errno = Integer.valueOf(
                            matcher.getCapturedText(1).trim());

                        exp =
    			   new TMMethodResultsException("GTM0579E", errno.toString() );
                    }
                }
                catch (Exception e)
                {
                    // Any failure while reading the attributes, matching, or converting the number
                    // ends up here and produces the generic GTM0578E.
                    exp = new TMMethodResultsException("GTM0578E");
                }
                if(exp != null)
                {
                    // The exception is flagged and stored on the new results, then thrown. The
                    // caller therefore sees it only as the thrown exception, and this results
                    // object is not returned.
                    exp.setInvalidateOldResults(true);
                    results.setError(exp);

                    throw exp;
                }
            }
        }
        return results;
    }

    /**
     * Gets a filter object which contains the default location patterns
     * and state/priority settings for this query.
     * @param parent The parent of the resource for which the filter
     * parameters will be retrieved.
     * @return A copy of the filter parameters.
     */
    public TMViewFilter getFilterParameters(TMResource parent) {
        if (fViewFilter == null) {
            Collection filters = new ArrayList();

            TMGenericData state = new TMGenericData();
            state.addValue("fieldName", "OrLocationPattern1");
            state.addValue("initialValue", "");
            state.addValue("valueType",
                "CHAR");
            state.addValue("uilNumber", new Integer(2));
            state.addValue("multiPatternSlot", new Integer(0));
            filters.add(state);

            // slot 2
            state = (TMGenericData)state.clone();
            state.addValue("fieldName", "OrLocationPattern2");
            state.addValue("multiPatternSlot", new Integer(1));
            filters.add(state);

            // slot 3
            state = (TMGenericData)state.clone();
            state.addValue("fieldName", "OrLocationPattern3");
            state.addValue("multiPatternSlot", new Integer(2));
            filters.add(state);

            // namepattern
            state = new TMGenericData();
            state.addValue("fieldName", "NamePattern");
            state.addValue("initialValue", "");
            state.addValue("valueType",
                "CHAR");
            state.addValue("uilNumber", new Integer(4));

            filters.add(state);

            // minalert
            state = new TMGenericData();
            state.addValue("fieldName", "MinAlert");
            state.addValue("initialValue",
                new Integer(0));
            state.addValue("valueType",
                "AlertState");
            state.addValue("uilNumber", new Integer(0));

            filters.add(state);

            // minpriority
            state = new TMGenericData();
            state.addValue("fieldName", "MinPriority");
            state.addValue("initialValue",
                new Integer(0));
            state.addValue("valueType",
                "ObjectPriority");
            state.addValue("uilNumber", new Integer(5));

            filters.add(state);
            

            // Alert with open note
            state = new TMGenericData();
            state.addValue("fieldName", "OpenNotes");
            state.addValue(
                "initialValue",
                new Integer(2));
            state.addValue(
                "valueType",
                "TrueFalse");
            state.addValue("uilNumber", new Integer(1));
            
            filters.add(state);            

            // object type
            state = new TMGenericData();
            state.addValue("fieldName", "ObjectType");
            state.addValue(
                "initialValue",
                new Integer(0));
            state.addValue(
                "valueType",
                "DB2ObjectTypes");
            state.addValue("uilNumber", new Integer(3));

            filters.add(state);

            fViewFilter = new TMViewFilter(filters);
        }

        // Each cached entry's clone goes into a new list, so callers get new entry objects in a
        // new TMViewFilter rather than the cached instances.
        Collection clone = new ArrayList();
        Iterator iter = fViewFilter.getFilters().iterator();
        while (iter.hasNext()) {
            TMGenericData data = (TMGenericData)iter.next();
            clone.add(data.clone());
        }

        return new TMViewFilter(clone);
    }

    /**
     * Load a class and return the Class object
     */
    static Class loadClass(String className) {
        // Resolves the class by name. A ClassNotFoundException is rethrown as the unchecked
        // NoClassDefFoundError with the same message, so the constructor's super call needs no
        // checked-exception handling.
        Class c;

        try
        {
            c = Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }

        return(c);
    }
}
