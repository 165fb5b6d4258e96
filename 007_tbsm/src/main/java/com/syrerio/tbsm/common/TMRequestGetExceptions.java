package com.syrerio.tbsm.common;

import com.ibm.logging.IGate;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * Get the list of known exception types, grouped by category.
 */

public class TMRequestGetExceptions extends TMAsynchRequest {

    private Collection exceptionsData_ = null;
    private String cid_ = null;

	private static final String COPYRIGHT = "\n" +
	"\n" +
	"Licensed Materials - Property of IBM\n" +
	"5724-C51\n" +
	"(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n" +
	"\n" +
	"US Government Users Restricted Rights - Use, duplication, or\n" +
	"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n" +
	"\n" ;

	private static final String CLASS_NAME = TMRequestGetExceptions.class.getName();
    private static final String STORED_PROC = "{call asisp_resolvelinkvattribute(?,?,?)}";

    private static final String EXCEPTION_CATEGORIES = "ExceptionCategories";
    private static final String EXCEPTION_TYPES      = "ExceptionTypes";
    private static final String EXCT                 = "EXCT";
    private static final String EXTP                 = "EXTP";

    /**
     * The action where the work is performed.
     */
    public void action () {
        if (((IGate) Loggers.Trace).isLogging()) {
            Loggers.Trace.entry(
                TMConstants.RAS_DEBUG1, CLASS_NAME, "action");
        }

        // Clear the exceptions if any are there.  If not, create the collection
        if (exceptionsData_ != null) {
            exceptionsData_.clear();
        }
        else {
            exceptionsData_ = new ArrayList();
        }

        // dst_IDs are categories

        Collection categories = getResults(getCid(),0,EXCEPTION_CATEGORIES);

        // iterate over the categories

        Iterator categoriesItr = categories.iterator();
        while (categoriesItr.hasNext()) {
            TMGenericData category = (TMGenericData)categoriesItr.next();
            // These casts expect dst_id to be a non-null Integer. A null would throw
            // NullPointerException, which action does not catch.
            int categoryID        = ((Integer)category.getValue("dst_id")).intValue();
            String categoryDesc   = (String)category.getValue("_Desc");

            // dst_IDs are exception types

            Collection exceptionTypes = getResults(EXCT,categoryID,EXCEPTION_TYPES);

            // iterate over the exception types and add each to exceptionsData_

            Iterator exceptionTypesItr = exceptionTypes.iterator();
            while (exceptionTypesItr.hasNext()) {
                TMGenericData exceptionType = (TMGenericData)exceptionTypesItr.next();

                int    exceptionTypeID        = ((Integer)exceptionType.getValue("dst_id")).intValue();
                String exceptionTypeName      = (String)exceptionType.getValue("_Exception");
                String exceptionTypeDesc      = (String)exceptionType.getValue("_Desc");
                String exceptionTypePriority  = (String)exceptionType.getValue("_Priority");
                String exceptionTypeAlert     = (String)exceptionType.getValue("_AlertState");

                // Fixed six-column order: type ID, category description, name, description,
                // priority, alert state. Readers index rows by position, so keep this order.
                Vector row = new Vector(6,1);
                row.add(new Integer(exceptionTypeID));
                row.add(categoryDesc);
                row.add(exceptionTypeName);
                row.add(exceptionTypeDesc);
                row.add(exceptionTypePriority);
                row.add(exceptionTypeAlert);

                exceptionsData_.add(row);
            }
        }
    }


    /**
     * Constructor
     * @param processThreadUser The User that ordered this work to be done.
     * @param cid ID used when resolving the exception categories.
      */
    public TMRequestGetExceptions(
        TMRequestThreadUser processThreadUser, String cid) {
        super(processThreadUser);
        cid_ = cid;
    }

    /**
     * @return the ID used when resolving the exception categories.
     */
    public String getCid() {
        return cid_;
    }

    /**
     * This is the list of exception types.
     * @return a collection of Vector rows, one per exception type.
     */
    public final Collection getExceptions() {
        return exceptionsData_;
    }

    /**
     * Resolves the linked attribute through the stored procedure.
     * @param  cid - The source ID.
     * @param  classId - The numeric ID passed to the procedure.
     * @param  key - The attribute name to resolve.
     * @return - a collection of TMGenericData objects, empty if nothing was found.
     */
    private Collection getResults(String cid, int classId, String key) {
        Collection collectionData = null;

        // STORED_PROC has three placeholders for the three inputs. The fourth entry requests the
        // result rows.
        TMParameterValue[] params = new TMParameterValue[4];
        params[0] = TMParameterValue.createInput(cid);
        params[1] = TMParameterValue.createInput(new Integer(classId));
        params[2] = TMParameterValue.createInput(key);
        params[3] = TMParameterValue.createResults();

        TMMethodResults result;
        try {
            result = TMServices.getServices().getDBAccess().invokeProcedure(STORED_PROC, params);
        } catch (TMException rme) {
            if (((IGate) Loggers.Trace).isLogging()) {
                Loggers.Trace.exception(
                    TMConstants.RAS_EXCEPTION, CLASS_NAME, "getResults", rme);
            }
            result = null;
        } catch (RemoteException re) {
            if (((IGate) Loggers.Trace).isLogging()) {
                Loggers.Trace.exception(
                    TMConstants.RAS_EXCEPTION, CLASS_NAME, "getResults", re);
            }
            result = null;
        }
        if (result != null) {
            if (result.getError() != null) {
                if (((IGate) Loggers.Trace).isLogging()) {
                    Loggers.Trace.exception(
                        TMConstants.RAS_EXCEPTION, CLASS_NAME, "action", result.getError());
                }
            } else
                collectionData = result.getResultSet();
        }
        if (collectionData == null)
            collectionData = new java.util.ArrayList();

        return collectionData;
    }
}
