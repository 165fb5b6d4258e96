/*
 * Loads, for one cid, the message descriptions of an exception type and the list of states linked
 * to it, as display rows. action fills the message rows from one stored procedure, turning each
 * message's state, priority and alert state into display text. It then calls setStatesData to fill
 * the state rows from a second procedure. Both lists are cleared, not replaced, at the start of
 * each run and are read afterwards through getMessages and getStates. A RemoteException or
 * TMException goes to the default exception handler and keeps whatever rows were added before it.
 */
package com.syrerio.tbsm.common;

import com.ibm.logging.IGate;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * Asynchronous TMRequest class for getting states of an exception type as well
 * as the words to describe the message.
 * 
 * 
 */

public class TMRequestGetStates extends TMAsynchRequest {

	private Collection messagesData_ = null;

	private Collection statesData_ = null;

	// the db cid
	private String cid_ = null;

	private static final String CLASS_NAME = TMRequestGetStates.class.getName();

	private final static String STTP = "STTP";

	private final static String STCR = "STCR";

	private final static String STORED_PROC = "{call asisp_findlinks(?,?,?,?)}";

	private final static String MSG_PROC = "{call _GetMessageDescriptions(?,?)}";

	public void action() {
		if (((IGate) Loggers.Trace).isLogging())
			Loggers.Trace.entry(263168L, CLASS_NAME, "action");
		if (messagesData_ != null) {
			messagesData_.clear();
		}
		else {
			messagesData_ = new ArrayList();
		}
		if (statesData_ != null) {
			statesData_.clear();
		}
		else {
			statesData_ = new ArrayList();
		}
		// Starts empty, so a null result or an error from the procedure just yields no message
		// rows.
		Collection messages = new ArrayList();
		try {
			TMParameterValue[] params = new TMParameterValue[]{
					TMParameterValue.createInput(getCid()), TMParameterValue.createInput(new Integer(
							0)), TMParameterValue.createResults()};

			TMMethodResults results = TMServices.getServices().getDBAccess().invokeProcedure(
					MSG_PROC, params);
			if (results != null) {
				if (results.getError() != null) {
					if (((IGate) Loggers.Trace).isLogging())
						Loggers.Trace.exception(512L, CLASS_NAME, "action", results
								.getError());
				}
				else {
					messages = results.getResultSet();
				}
			}

			Iterator i = messages.iterator();
			while (i.hasNext()) {
				// Row columns, in order: id, _MsgID, _Desc, _SourceID, state text, displayable
				// priority and alert state color text.
				Vector row = new Vector(7, 1);
				TMGenericData data = (TMGenericData) i.next();
				int id = ((Integer) data.getValue("id")).intValue();
				String msgID = (String) data.getValue("_MsgID");
				String desc = (String) data.getValue("_Desc");
				String source = (String) data.getValue("_SourceID");
				// Each message costs an extra resource fetch here, since getState builds and
				// refreshes a new resource on every call.
				String state = getState(((Integer) data.getValue("_StateID")).intValue());
				String priority = TMEventPriority.getDisplayablePriority((Integer) data
						.getValue("_PriorityID"));
				String alertState = TMAlertState.getStateColorText((Integer) data
						.getValue("_AlertStateID"));
				// A null from getStateColorText is stored as an empty string, so this column never
				// holds null.
				if (alertState == null) {
					alertState = "";
				}
				row.add(new Integer(id));
				row.add(msgID);
				row.add(desc);
				row.add(source);
				row.add(state);
				row.add(priority);
				row.add(alertState);
				messagesData_.add(row);
			}
			// Runs only after every message row has been added; an exception thrown above skips it
			// and leaves the state list empty.
			setStatesData();
		}
		catch (RemoteException e) {
			TMExceptionHandler.getDefaultHandler().handleException(e,
					"RemoteException for: " + CLASS_NAME);
		}
		catch (TMException e) {
			TMExceptionHandler.getDefaultHandler().handleException(e,
					"TMException for: " + CLASS_NAME);
		}
	}

	public TMRequestGetStates(TMRequestThreadUser aThreadUser, String cidIn) {
		super(aThreadUser);
		cid_ = cidIn;
	}

	private String getCid() {
		return cid_;
	}

	/**
	 * Return the list of message descriptions
	 */
	public final Collection getMessages() {
		return messagesData_;
	}

	/**
	 * Returns the _Desc attribute of the STTP resource with this id, read after a refresh of its
	 * attributes; the empty initial value is always overwritten by that result.
	 */
	private String getState(int stateID) {
		String state = "";
		TMResource stateResource = new TMResource(stateID, STTP);
		stateResource.getAttributes().refresh();
		state = stateResource.getAttributes().getString("_Desc");

		return state;
	}

	/**
	 * Return the list of states.
	 */
	public final Collection getStates() {
		return statesData_;
	}

	/**
	 * Calls the link procedure with the cid, STCR, 1 and STTP. For each returned dst_id it reads
	 * that STTP resource and adds a two-column row of id and _Desc. An error result is logged and
	 * a null result or result set is treated as empty, so neither adds rows.
	 */
	private void setStatesData() {
		Collection data = null;
		TMGenericData gd = null;
		TMParameterValue[] params = new TMParameterValue[]{TMParameterValue.createInput(getCid()),
				TMParameterValue.createInput(STCR), TMParameterValue.createInput(new Integer(1)),
				TMParameterValue.createInput(STTP), TMParameterValue.createResults()};
		try {
			TMMethodResults results = TMServices.getServices().getDBAccess().invokeProcedure(
					STORED_PROC, params);
			if (results != null && results.getError() != null) {
				if (((IGate) Loggers.Trace).isLogging())
					Loggers.Trace.exception(512L, CLASS_NAME, "setStatesData",
							results.getError());
			}
			else if (results != null) {
				data = results.getResultSet();
			}
			if (data == null) {
				data = new ArrayList();
			}
			Iterator j = data.iterator();
			while (j.hasNext()) {
				gd = (TMGenericData) j.next();
				int id = ((Integer) gd.getValue("dst_id")).intValue();
				TMResource stateResource = new TMResource(id, STTP);
				stateResource.getAttributes().refresh();
				String stateDesc = stateResource.getAttributes().getString("_Desc");
				Vector row = new Vector(2, 1);
				row.add(new Integer(id));
				row.add(stateDesc);
				statesData_.add(row);
			}
		}
		catch (RemoteException e) {
			TMExceptionHandler.getDefaultHandler().handleException(e,
					"RemoteException for: " + CLASS_NAME);
		}
		catch (TMException e) {
			TMExceptionHandler.getDefaultHandler().handleException(e,
					"TMException for: " + CLASS_NAME);
		}
	}
}
