/*
 * Builds a flat table of exception types grouped under their categories, using one stored
 * procedure at two levels. action first asks for the categories of the cid given to the
 * constructor, then asks again for the types of each category's dst_id. It appends one six-column
 * row per type to a list that the caller reads through getExceptions once the request has run. A
 * database error only leaves that level empty, so a failed lookup yields fewer rows rather than an
 * exception.
 */
package com.syrerio.tbsm.common;

import com.ibm.logging.IGate;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * Asynchronous TMRequest class for getting exception categories and types.
 */


public class TMRequestGetExceptions extends TMAsynchRequest {

	/**
	 * Reused across runs once created: action clears it rather than replacing it, so a reference
	 * obtained earlier from getExceptions sees the new rows.
	 */
	private Collection exceptionsData_ = null;

	// the db cid
	private String cid_ = null;

	private static final String CLASS_NAME = TMRequestGetExceptions.class.getName();

	private final static String STORED_PROC = "{call asisp_resolvelinkvattribute(?,?,?)}";

	private final static String EXCEPTION_CATEGORIES = "ExceptionCategories";

	private final static String EXCEPTION_TYPES = "ExceptionTypes";

	private final static String EXCT = "EXCT";

	private final static String EXTP = "EXTP";

	public void action() {
		if (((IGate) Loggers.Trace).isLogging())
			Loggers.Trace.entry(263168L, CLASS_NAME, "action");
		if (exceptionsData_ != null) {
			exceptionsData_.clear();
		}
		else {
			exceptionsData_ = new ArrayList();
		}
		// At the top level the cid is the first argument and 0 the second; the nested call below
		// instead passes EXCT first and the category id second.
		Collection categories = getResults(getCid(), 0, EXCEPTION_CATEGORIES);
		Iterator i = categories.iterator();
		while (i.hasNext()) {
			TMGenericData data = (TMGenericData) i.next();
			int id = ((Integer) data.getValue("dst_id")).intValue();
			String catDesc = (String) data.getValue("_Desc");
			Collection types = getResults(TMRequestGetExceptions.EXCT, id, EXCEPTION_TYPES);
			Iterator j = types.iterator();
			while (j.hasNext()) {
				data = (TMGenericData) j.next();
				int id2 = ((Integer) data.getValue("dst_id")).intValue();
				String excDesc = (String) data.getValue("_Exception");
				String typeDesc = (String) data.getValue("_Desc");
				String priority = (String) data.getValue("_Priority");
				String alertState = (String) data.getValue("_AlertState");
				// Row columns, in order: type dst_id, category _Desc, _Exception, type _Desc,
				// _Priority, _AlertState.
				Vector row = new Vector(6, 1);
				row.add(new Integer(id2));
				row.add(catDesc);
				row.add(excDesc);
				row.add(typeDesc);
				row.add(priority);
				row.add(alertState);
				exceptionsData_.add(row);
			}
		}
	}

	public TMRequestGetExceptions(TMRequestThreadUser aThreadUser, String cidIn) {
		super(aThreadUser);
		cid_ = cidIn;
	}

	private String getCid() {
		return cid_;
	}

	/**
	 * Return the list of exception descriptions
	 */
	public final Collection getExceptions() {
		return exceptionsData_;
	}

	/**
	 * Never returns null: a thrown TMException or RemoteException, an error in the results or a
	 * null result set all end in an empty list, so callers can iterate without checks.
	 */
	private Collection getResults(String origin, int cid, String rtype) {
		Collection data = null;
		TMParameterValue[] params = new TMParameterValue[]{TMParameterValue.createInput(origin),
				TMParameterValue.createInput(new Integer(cid)), TMParameterValue.createInput(rtype),
				TMParameterValue.createResults()};
		TMMethodResults results = null;
		try {
			results = TMServices.getServices().getDBAccess().invokeProcedure(STORED_PROC, params);
		}
		catch (TMException e) {
			results = null;
			if (((IGate) Loggers.Trace).isLogging())
				Loggers.Trace.exception(512L, CLASS_NAME, "action", e);
		}
		catch (RemoteException e) {
			results = null;
			if (((IGate) Loggers.Trace).isLogging())
				Loggers.Trace.exception(512L, CLASS_NAME, "action", e);
		}
		if (results != null) {
			if (results.getError() != null) {
				if (((IGate) Loggers.Trace).isLogging())
					Loggers.Trace.exception(512L, CLASS_NAME, "action", results
							.getError());
			}
			else {
				data = results.getResultSet();
			}
		}
		if (data == null) {
			data = new ArrayList();
		}
		return data;
	}

}
