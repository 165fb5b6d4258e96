package com.syrerio.tbsm.common;

import com.ibm.logging.IGate;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * Get the message descriptions and the state resources, with severity and
 * alert status shown as text.
 */

public class TMRequestGetStates extends TMAsynchRequest {

    private Collection messagesData_ = null;

    private Collection statesData_ = null;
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

	private static final String CLASS_NAME = TMRequestGetStates.class.getName();

    private static final String STTP = "STTP";
    private static final String STCR = "STCR";

    private static final String STORED_PROC = "{call asisp_findlinks(?,?,?,?)}";

    /**
     * The action where the work is performed.
     */
    public void action () {

        if (((IGate) Loggers.Trace).isLogging()) {
            Loggers.Trace.entry(
                    TMConstants.RAS_DEBUG1, CLASS_NAME, "action");
        }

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

        
        // This starts as an empty list, so a null result or a reported error leaves nothing to
        // iterate.
        Collection messageTable = new ArrayList();
        
        try {

            // read the message descriptions through the _GetMessageDescriptions procedure

            TMParameterValue[] params = new TMParameterValue[3];
            params[0] = TMParameterValue.createInput(getCid());
            params[1] = TMParameterValue.createInput(new Integer(0));
            params[2] = TMParameterValue.createResults();

            // The procedure name is built at call time from the database method prefix. It has two
            // placeholders; the third parameter requests the result rows.
            TMMethodResults result = TMServices.getServices().getDBAccess().invokeProcedure(
                    "{call " +
                    TMServices.getServices().getDBInfo().getMethodPrefix() +
                    "_GetMessageDescriptions(?,?)}", params);

            if (result != null) {
                if (result.getError() != null) {
                    if (((IGate) Loggers.Trace).isLogging()) {
                        Loggers.Trace.exception(
                                TMConstants.RAS_EXCEPTION, CLASS_NAME, "action", result.getError());
                    }
                } else {
                    messageTable = result.getResultSet();
                }
            }

            Iterator t = messageTable.iterator();
            Vector v;
            while (t.hasNext()) {

                // Seven-column row: id, message ID, description, source ID, state name,
                // displayable severity, alert colour text. Consumers read it by position.
                v = new Vector(7,1);

                TMGenericData data = (TMGenericData)t.next();
                // The Integer casts expect non-null columns. A NullPointerException is not caught
                // here and leaves action.
                int id = ((Integer)data.getValue("id")).intValue();
                String msgID = (String)data.getValue("_MsgID");
                String desc = (String)data.getValue("_Desc");
                String sourceID = (String)data.getValue("_SourceID");
                // getState builds and refreshes a TMResource for each message row, so the cost
                // grows with the number of messages.
                String state = getState(((Integer)data.getValue("_StateID")).intValue());
                String severity = TMEventPriority.getDisplayablePriority(((Integer)data.getValue("_PriorityID")).intValue());
                String alert = TMAlertState.getStateColorText(((Integer)data.getValue("_AlertStateID")).intValue());

                v.add(new Integer(id));
                v.add(msgID);
                v.add(desc);
                v.add(sourceID);
                v.add(state);
                v.add(severity);
                v.add(alert);

                messagesData_.add(v);
                
            }

            setStatesData();

        } catch (RemoteException e) {
            TMExceptionHandler.getDefaultHandler().handleException(e, "RemoteException for: " + CLASS_NAME);
        } catch (TMException tme) {
            TMExceptionHandler.getDefaultHandler().handleException(tme, "TMException for: " + CLASS_NAME);
        }
    }


    /**
     * Constructor
     * @param processThreadUser The User that ordered this work to be done.
     * @param cid ID used when reading the messages and states.
      */
    public TMRequestGetStates(
        TMRequestThreadUser processThreadUser, String cid) {
        super(processThreadUser);
        cid_ = cid;
    }

    /**
     * @return the ID used when reading the messages and states.
     */
    private String getCid() {
        return cid_;
    }

    /**
     * This is the list of message descriptions.
     * @return a collection of Vector rows, one per message.
     */
    public final Collection getMessages() {
        return messagesData_;
    }

    /**
     * This method will return the name of a state for a specificed id.
     * @return the name of the specified state.
     */
    private String getState(int id){
        String displayState = "";

        TMResource stateResource = new TMResource(id, STTP);
        stateResource.getAttributes().refresh();

        displayState = stateResource.getAttributes().getString("_Desc");

        return displayState;
    }


    /**
     * This is the list of the correct type of state resources.
     * @return a collection of Vector rows.
     * Each one is a state id and name.
     */
    public final Collection getStates() {
        return statesData_;
    }

    /**
     * This method will query the database for the correct kind of state resources
     */
    private void setStatesData() {

        Collection collectionData = null;

        TMParameterValue[] params = new TMParameterValue[5];
        params[0] = TMParameterValue.createInput(getCid());
        params[1] = TMParameterValue.createInput(STCR);
        params[2] = TMParameterValue.createInput(new Integer(1));
        params[3] = TMParameterValue.createInput(STTP);
        params[4] = TMParameterValue.createResults();

        TMMethodResults result = null;
        try {
            result = TMServices.getServices().getDBAccess().invokeProcedure(STORED_PROC, params);

            if (result != null && result.getError() != null) {
                if (((IGate) Loggers.Trace).isLogging()) {
                    Loggers.Trace.exception(
                            TMConstants.RAS_EXCEPTION, CLASS_NAME, "setStatesData", result.getError());
                }
            } else if (result != null)
                collectionData = result.getResultSet();
                    if (collectionData == null)
                        collectionData = new java.util.ArrayList();

                    // collectionData contains a collection of tuples each with a destID

                    Iterator it = collectionData.iterator();
                    while (it.hasNext()) {
                        TMGenericData data = (TMGenericData)it.next();
                        int stateID = ((Integer)data.getValue("dst_id")).intValue();

                        // get the state name from the destID

                        TMResource resource = new TMResource(stateID, STTP);
                        resource.getAttributes().refresh();
                        String stateName = resource.getAttributes().getString("_Desc");

                        // set the statesData_ collection

                        Vector v = new Vector(2,1);

                        // Two-column row: state ID, then state name.
                        v.add(new Integer(stateID));
                        v.add(stateName);

                        statesData_.add(v);
                    }


                } catch (RemoteException re) {
                    TMExceptionHandler.getDefaultHandler().handleException(re, "RemoteException for: " + CLASS_NAME);
                } catch (TMException tme) {
                    TMExceptionHandler.getDefaultHandler().handleException(tme, "TMException for: " + CLASS_NAME);
                }
            }

}
