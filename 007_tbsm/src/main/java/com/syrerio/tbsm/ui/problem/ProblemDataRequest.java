package com.syrerio.tbsm.ui.problem;

import com.syrerio.tbsm.common.TMAssert;
import com.syrerio.tbsm.common.TMAsynchRequest;
import com.syrerio.tbsm.common.TMCeaseThreadException;
import com.syrerio.tbsm.common.TMRequestThreadUser;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.external.IPsUIContext;
import com.syrerio.tbsm.ui.view.UINoteEditorPanel;

import java.util.ArrayList;
import java.util.Collection;

/**
 * This class encapsulates a simple asynchronous data request thread for 
 * problem attribute data.
 */
public class ProblemDataRequest extends TMAsynchRequest implements MessageConstants, ProblemChangeConstants {

    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\n5724-C51\n(C) Copyright by Examplesoft Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.\n\n";

    private static final String CLASS_NAME = ProblemDataRequest.class.getName();

    private TMRequestThreadUser user_ = null;
    private IPsUIContext dialog_ = null;
    private TMResource resource_ = null;
    private int reqType_ = 0;
    private String ticketID_ = "";
    private String appendTextLogTimestamps_ = "YES";
    private boolean performInitialQuery_ = true;
    private boolean success_ = true;
    private int ticketAction_ = NONE;
    private String system_ = "";
    private String component_ = "";
    private String item_ = "";
    private String module_ = "";
    private String customerID_ = "";
    private String problemTypeOverride_ = "";
    private String assigneeGroupOverride_ = "";
    private String assigneeNameOverride_ = "";
    private String statusCodeOverride_ = "";
    private String severityOverride_ = "";
    private String shortDescriptionOverride_ = "";

    private UINoteEditorPanel noteEditor_ = null;

    private String autoSelectString_ = "";
    private String fullPath_ = "";
    private String probID_ = "";
    private ArrayList typeList_ = null;
    private ArrayList sevList_ = null;
    private ArrayList codeList_ = null;
    private ArrayList grpList_ = null;
    private ArrayList statList_ = null;
    private ArrayList rescList_ = null; 
    private ArrayList closedStatuses_ = new ArrayList();
    private Collection problemTickets_ = null;


    /**
     * Constructor.
     */
    public ProblemDataRequest(TMRequestThreadUser user, IPsUIContext context, TMResource resource, int requestType, String ticketID, boolean performQuery, int ticketAction, UINoteEditorPanel noteEditor)
    {
        // The base class is given the user, and the user is also kept in user_ for getUser().
        super(user);

        setUser(user);
        setDialog(context);
        setResource(resource);
        setRequestType(requestType);
        setTicketID(ticketID);
        setPerformInitialQuery(performQuery);
        setTicketAction(ticketAction);

        // noteEditor_ is passed on to the override lookup and to ticket creation.
        noteEditor_ = noteEditor;
    }

    /**
     * This method actually performs the problem data request and stores the result for later use.
     */
    public void action()
    {
        // Types 8, 9 and 10 first load the resource parameters, the overrides and the selection
        // lists. The type 9 and type 10 blocks below read system_ through customerID_ through the
        // getters, so this block must run before them.
        if (getRequestType() == PROBLEM_CREATE_INITIAL || getRequestType() == PROBLEM_FIND_INITIAL || getRequestType() == PROBLEM_PROPERTIES_INITIAL) {

            // get parameters for this problem ticket resource
            if (!isRequestThreadStop()) {
                // Every stage re-checks isRequestThreadStop(). A stop between stages leaves each
                // later field at its initial value: an empty string, null, or the empty
                // closedStatuses_ list.
                system_ = UIProblemChangeManager.getSystem(getResource());
                component_ = UIProblemChangeManager.getComponent(getResource());
                item_ = UIProblemChangeManager.getItem(getResource());;
                module_ = UIProblemChangeManager.getModule(getResource());
                customerID_ = UIProblemChangeManager.getCustomerID(getResource());
            }

            // get the override parameters before anything else
            if (!isRequestThreadStop()) {
                // The overrides are fetched after the resource's own parameters because those
                // parameters are passed in. A "$NONE$" result keeps the resource value.
                RequestInitializeValues overrides = UIProblemChangeManager.getOverrides(getResource(), noteEditor_, system_, component_, item_, module_, customerID_, dialog_, this);

                if (!overrides.getSystem().equals("$NONE$")) {
                    system_ = overrides.getSystem();
                }
                if (!overrides.getComponent().equals("$NONE$")) {
                    component_ = overrides.getComponent();
                }
                if (!overrides.getItem().equals("$NONE$")) {
                    item_ = overrides.getItem();
                }
                if (!overrides.getModule().equals("$NONE$")) {
                    module_ = overrides.getModule();
                }
                if (!overrides.getCustomerID().equals("$NONE$")) {
                    customerID_ = overrides.getCustomerID();
                }
                // These six values are copied as they are, so they may still hold "$NONE$".
                // Callers of the matching getters have to test for it.
                problemTypeOverride_ = overrides.getProblemType();
                assigneeGroupOverride_ = overrides.getAssigneeGroup();
                assigneeNameOverride_ = overrides.getAssigneeName();
                statusCodeOverride_ = overrides.getStatusCode();
                severityOverride_ = overrides.getSeverity();
                shortDescriptionOverride_ = overrides.getShortDescription();

            }

            // get the list of CLOSED status strings
            if (!isRequestThreadStop()) {
                closedStatuses_ = UIProblemChangeManager.getClosedStatusStringsForProblem(getResource(), dialog_, this, true);
            }

            // retrieve any problem dependent lists, if the resource is defined
            if (!isRequestThreadStop()) {
                typeList_ = UIProblemChangeManager.getProblemTypes(getResource(), dialog_, this);
                TMAssert.notNull(typeList_, "UIProblemChangeManager.getProblemTypes() is null!");
            }
            if (!isRequestThreadStop()) {
                sevList_ = UIProblemChangeManager.getSeverities(getResource(), dialog_, this);
                TMAssert.notNull(sevList_, "UIProblemChangeManager.getSeverities() is null!");
            }
            if (!isRequestThreadStop()) {
                codeList_ = UIProblemChangeManager.getProblemCodes(getResource(), "REQUEST_PROBLEM", dialog_, this);
                TMAssert.notNull(codeList_, "UIProblemChangeManager.getProblemCodes() is null!");
            }
            if (!isRequestThreadStop()) {
                grpList_ = UIProblemChangeManager.getAssigneeGroups(getResource(), dialog_, this);
                TMAssert.notNull(grpList_, "UIProblemChangeManager.getAssigneeGroups() is null!");
            }

        }

        // retrieve the object path used to update the object attributes dialog
        if (getRequestType() == PROBLEM_CREATE_INITIAL) {
            if (!isRequestThreadStop()) {
                fullPath_ = UIProblemChangeManager.getObjectPath(getResource());
            }
        }

        // retrieve the auto-select configuration property and start the query
        if (getRequestType() == PROBLEM_FIND_INITIAL) {

            // get the autoselect property value
            if (!isRequestThreadStop()) {
                autoSelectString_ = UIProblemChangeManager.getConfigurationProperty(getResource(), "AUTO_SELECT_TICKET");
            }

            // get the query values for this problem ticket resource
            if (!isRequestThreadStop()) {

				// Any non-null ticket ID, even an empty one, replaces the configured auto-select
				// value. Only a non-empty ID leads to a find instead of a query below.
				String problemID = "";
				if (ticketID_ != null) {
					problemID = ticketID_;
					// if we jump the gun, then force autoselect
					autoSelectString_ = "Note00";
				}

				// ProblemRequestFields is static and shared by every request. The query or find
				// step below reads what is written here, so the values must stay untouched until
				// that step has run.
				UIProblemChangeManager.ProblemRequestFields.system = getSystem();
				UIProblemChangeManager.ProblemRequestFields.component = getComponent();
				UIProblemChangeManager.ProblemRequestFields.item = getItem();
				UIProblemChangeManager.ProblemRequestFields.module = getModule();
				UIProblemChangeManager.ProblemRequestFields.problemType = "";
				UIProblemChangeManager.ProblemRequestFields.statusCode = "";
				UIProblemChangeManager.ProblemRequestFields.severity = "";
				UIProblemChangeManager.ProblemRequestFields.assigneeGroup = "";
				UIProblemChangeManager.ProblemRequestFields.assigneeName = "";
				UIProblemChangeManager.ProblemRequestFields.problemID = problemID;
				UIProblemChangeManager.ProblemRequestFields.dateCreated = "";
				UIProblemChangeManager.ProblemRequestFields.dateUpdated = "";
				UIProblemChangeManager.ProblemRequestFields.shortDesc = "";
				UIProblemChangeManager.ProblemRequestFields.descriptionEdit = "";
				UIProblemChangeManager.ProblemRequestFields.descriptionView = "";
				UIProblemChangeManager.ProblemRequestFields.customerID = getCustomerID();
				UIProblemChangeManager.ProblemRequestFields.closureStatus = "";
				UIProblemChangeManager.ProblemRequestFields.resolutionCode = "";
				UIProblemChangeManager.ProblemRequestFields.resolutionEdit = "";
				UIProblemChangeManager.ProblemRequestFields.resolutionView = "";
				UIProblemChangeManager.ProblemRequestFields.rootCauseEdit = "";
				UIProblemChangeManager.ProblemRequestFields.rootCauseView = "";
				UIProblemChangeManager.ProblemRequestFields.actionsRequiredEdit = "";
				UIProblemChangeManager.ProblemRequestFields.actionsRequiredView = "";
				UIProblemChangeManager.ProblemRequestFields.actionsComplete = "";
				UIProblemChangeManager.ProblemRequestFields.dataUpdated = "";
				UIProblemChangeManager.ProblemRequestFields.effort = "";
            }
        }

        // query or find the problem tickets
        if ((getRequestType() == PROBLEM_FIND_INITIAL || getRequestType() == PROBLEM_FIND) && !isRequestThreadStop()) {
            // A stage that ended with TMCeaseThreadException stops the request here, and
            // problemTickets_ stays null. For type 2 nothing in this request has filled
            // ProblemRequestFields, so the search uses whatever those fields already hold.
            if (hasError() && getError() instanceof TMCeaseThreadException)
                return;

            // if no ticket ID is set, perform a query using the current ProblemRequestFields
            if (UIProblemChangeManager.ProblemRequestFields.problemID.equals("")) {
                // With type 9, an empty ID and no initial query, neither call runs.
                // problemTickets_ then ends up as an empty list.
                if (getRequestType() == PROBLEM_FIND_INITIAL && performInitialQuery_ == true) {
                    problemTickets_ = UIProblemChangeManager.queryProblemTickets(dialog_, getResource(), "REQUEST_QUERY_INITIAL");
                } else if (getRequestType() == PROBLEM_FIND) {
                    problemTickets_ = UIProblemChangeManager.queryProblemTickets(dialog_, getResource(), "REQUEST_QUERY");
                }
            } else { // otherwise use the find request type
                problemTickets_ = UIProblemChangeManager.findProblemTicket(dialog_, getResource(), "REQUEST_FIND");
            }
            // Once this step runs, getProblemTickets() is never null, even when the manager call
            // returns null.
            if (problemTickets_ == null) {
                problemTickets_ = new ArrayList();
            }
        }

        // run the create request
        if (getRequestType() == PROBLEM_CREATE) {
            probID_ = UIProblemChangeManager.createProblemTicket(dialog_, getResource(), noteEditor_);
        }

        // retrieve the fields required to load a ticket in the update problem ticket dialog
        if (getRequestType() == PROBLEM_PROPERTIES_INITIAL) {

            // get the set of closure statuses
            if (!isRequestThreadStop()) {
                // resource_ is the same reference that getResource() returns.
                statList_ = UIProblemChangeManager.getClosureStatuses(resource_, dialog_, this);
                TMAssert.notNull(statList_, "UIProblemChangeManager.getClosureStatuses() is null!");
            }
            // get the set of resolution codes
            if (!isRequestThreadStop()) {
                rescList_ = UIProblemChangeManager.getResolutionCodes(resource_, dialog_, this);
                TMAssert.notNull(rescList_, "UIProblemChangeManager.getResolutionCodes() is null!");
            }
            // get the append text log timestamp string
            if (!isRequestThreadStop()) {
                // The "YES" default stays only if this stage is skipped.
                appendTextLogTimestamps_ = UIProblemChangeManager.getConfigurationProperty(resource_, "APPEND_TEXTLOG_TIMESTAMPS");
            }
            // get the problem query values for this problem ticket resource
            if (!isRequestThreadStop()) {
				// Unlike type 9, the ticket ID is copied here without touching the auto-select
				// value.
				String problemID = "";
				if (ticketID_ != null) {
					problemID = ticketID_;
				}
				UIProblemChangeManager.ProblemRequestFields.system = getSystem();
				UIProblemChangeManager.ProblemRequestFields.component = getComponent();
				UIProblemChangeManager.ProblemRequestFields.item = getItem();
				UIProblemChangeManager.ProblemRequestFields.module = getModule();
				UIProblemChangeManager.ProblemRequestFields.problemType = "";
				UIProblemChangeManager.ProblemRequestFields.statusCode = "";
				UIProblemChangeManager.ProblemRequestFields.severity = "";
				UIProblemChangeManager.ProblemRequestFields.assigneeGroup = "";
				UIProblemChangeManager.ProblemRequestFields.assigneeName = "";
				UIProblemChangeManager.ProblemRequestFields.problemID = problemID;
				UIProblemChangeManager.ProblemRequestFields.dateCreated = "";
				UIProblemChangeManager.ProblemRequestFields.dateUpdated = "";
				UIProblemChangeManager.ProblemRequestFields.shortDesc = "";
				UIProblemChangeManager.ProblemRequestFields.descriptionEdit = "";
				UIProblemChangeManager.ProblemRequestFields.descriptionView = "";
				UIProblemChangeManager.ProblemRequestFields.customerID = getCustomerID();
				UIProblemChangeManager.ProblemRequestFields.closureStatus = "";
				UIProblemChangeManager.ProblemRequestFields.resolutionCode = "";
				UIProblemChangeManager.ProblemRequestFields.resolutionEdit = "";
				UIProblemChangeManager.ProblemRequestFields.resolutionView = "";
				UIProblemChangeManager.ProblemRequestFields.rootCauseEdit = "";
				UIProblemChangeManager.ProblemRequestFields.rootCauseView = "";
				UIProblemChangeManager.ProblemRequestFields.actionsRequiredEdit = "";
				UIProblemChangeManager.ProblemRequestFields.actionsRequiredView = "";
				UIProblemChangeManager.ProblemRequestFields.actionsComplete = "";
				UIProblemChangeManager.ProblemRequestFields.dataUpdated = "";
				UIProblemChangeManager.ProblemRequestFields.effort = "";
            }

			if (!isRequestThreadStop()) {
				// Type 10 always uses a find, even when problemID is empty.
				problemTickets_ = UIProblemChangeManager.findProblemTicket(dialog_, getResource(), "REQUEST_FIND");
			}
			// This sits outside the stop check, so a type 10 request always ends with a non-null
			// collection, empty if the find was skipped.
			if (problemTickets_ == null) {
				problemTickets_ = new ArrayList();
			}
				
        }

        // perform the update
        if (getRequestType() == PROBLEM_PROPERTIES && !isRequestThreadStop()) {
             // success_ starts as true and only type 3 changes it. Every other request type
             // reports true.
             success_ = UIProblemChangeManager.updateProblemTicket(dialog_, getResource(), ticketAction_);
        }

    }

    /**
     *  Method to get the TMResource
     *
     * @return <BR>TMResource<BR>
     */
    public TMResource getResource()
    {
        return resource_;
    }

    /**
     * Method to set the TMResource
     *
     * @param resource_ <BR>TMResource<BR>
     */
    private void setResource(TMResource resource_)
    {
        this.resource_ = resource_;
    }

    /**
     * Retrieves the request type
     * <p>
     * @return the request type
     */
    public int getRequestType()
    {
        return reqType_;
    }

    /**
     *  Method to get the system
     *
     * @return <BR>String<BR>
     */
    public String getSystem()
    {
        return system_;
    }

    /**
     *  Method to get the component
     *
     * @return <BR>String<BR>
     */
    public String getComponent()
    {
        return component_;
    }

    /**
     *  Method to get the item
     *
     * @return <BR>String<BR>
     */
    public String getItem()
    {
        return item_;
    }

    /**
     *  Method to get the module
     *
     * @return <BR>String<BR>
     */
    public String getModule()
    {
        return module_;
    }

    /**
     *  Method to get the customer id
     *
     * @return <BR>String<BR>
     */
    public String getCustomerID()
    {
        return customerID_;
    }

    /**
     *  Method to get the auto-select string
     *
     * @return <BR>String<BR>
     */
    public String getAutoSelectString()
    {
        // This is empty unless the request type was 9. It may hold the forced value set in
        // action().
        return autoSelectString_;
    }

    /**
     *  Method to get the problem type list
     *
     * @return <BR>ArrayList<BR>
     */
    public ArrayList getProblemTypes()
    {
        // This is null unless a type 8, 9 or 10 request reached the list stage.
        return typeList_;
    }

    /**
     *  Method to get the severity list
     *
     * @return <BR>ArrayList<BR>
     */
    public ArrayList getSeverities()
    {
        return sevList_;
    }

    /**
     *  Method to get the problem code set
     *
     * @return <BR>ArrayList<BR>
     */
    public ArrayList getProblemCodes()
    {
        return codeList_;
    }

    /**
     *  Method to get the assignee group set
     *
     * @return <BR>ArrayList<BR>
     */
    public ArrayList getAssigneeGroups()
    {
        return grpList_;
    }

    /**
     *  Method to get the closure status set
     *
     * @return <BR>ArrayList<BR>
     */
    public ArrayList getClosureStatuses()
    {
        // This is null unless a type 10 request reached this stage.
        return statList_;
    }
    
    /**
     *  Method to get the resolution code list
     *
     * @return <BR>ArrayList<BR>
     */
    public ArrayList getResolutionCodes()
    {
        // This is null unless a type 10 request reached this stage.
        return rescList_;
    }

    /**
     *  Method to get the closed status strings list
     *
     * @return <BR>ArrayList<BR>
     */
    public ArrayList getClosedStatusStrings()
    {
        // This starts as an empty list and is replaced by the manager result for types 8, 9 and
        // 10.
        return closedStatuses_;
    }

    /**
     *  Method to get the created problem ticket ID
     *
     * @return <BR>String<BR>
     */
    public String getProblemID()
    {
        // This stays empty unless the request type was 1.
        return probID_;
    }

    /**
     *  Method to get the append text log timestamps string
     *
     * @return <BR>String<BR>
     */
    public String getAppendTextLogTimeStamps()
    {
        return appendTextLogTimestamps_;
    }

    /**
     *  Method to get the problem tickets query results
     *
     * @return <BR>Collection<BR>
     */
    public Collection getProblemTickets()
    {
        // This is null when no query or find step has run for this request type.
        return problemTickets_;
    }

    /**
     *  Method to get the full path to the object for attr dialog update
     *
     * @return <BR>String<BR>
     */
    public String getFullPath()
    {
        // This stays empty unless the request type was 8.
        return fullPath_;
    }

    /**
     *  Method to get the success flag
     *
     * @return <BR>boolean<BR>
     */
    public boolean getSuccess()
    {
        return success_;
    }

    /**
     * Returns the request thread user
     * <p>
     * @return the request thread user
     */
    private TMRequestThreadUser getUser()
    {
        return user_;
    }

    /**
     * Sets the request type
     * <p>
     * @param reqType_ is the requestType to set
     */
    private void setRequestType(int reqType_)
    {
        this.reqType_ = reqType_;
    }

    /**
     * Sets the IPs UI context
     * <p>
     * @param dialog_ is the dialog to set
     */
    private void setDialog(IPsUIContext dialog_)
    {
        this.dialog_ = dialog_;
    }

    /**
     * Sets the Ticket ID
     * <p>
     * @param ticketID_ is the ticket ID to set
     */
    private void setTicketID(String ticketID_)
    {
        this.ticketID_ = ticketID_;
    }

    /**
     * Sets the Perform Initial Query flag
     * <p>
     * @param performInitialQuery_ the performInitialQuery_ flag to set
     */
    private void setPerformInitialQuery(boolean performInitialQuery_)
    {
        this.performInitialQuery_ = performInitialQuery_;
    }

    /**
     * Sets the ticket action
     * <p>
     * @param ticketAction_ is the ticket action to set
     */
    private void setTicketAction(int ticketAction_)
    {
        this.ticketAction_ = ticketAction_;
    }

    /**
     * Sets the request thread user
     * <p>
     * @param user_ is the request thread user to set
     */
    private void setUser(TMRequestThreadUser user_)
    {
        this.user_ = user_;
    }

    /**
     *  Method to get the problem type Override
     *
     * @return <BR>String<BR>
     */
    public String getProblemTypeOverride()
    {
        return problemTypeOverride_;
    }

    /**
     *  Method to get the assignee  Group Override
     *
     * @return <BR>String<BR>
     */
    public String getAssigneeGroupOverride()
    {
        return assigneeGroupOverride_;
    }

    /**
     *  Method to get the assignee Name Override
     *
     * @return <BR>String<BR>
     */
    public String getAssigneeNameOverride()
    {
        return assigneeNameOverride_;
    }

    /**
     *  Method to get the status code Override
     *
     * @return <BR>String<BR>
     */
    public String getStatusCodeOverride()
    {
        return statusCodeOverride_;
    }

    /**
     *  Method to get the severity Override
     *
     * @return <BR>String<BR>
     */
    public String getSeverityOverride()
    {
        return severityOverride_;
    }

    /**
     *  Method to get the short description Override
     *
     * @return <BR>String<BR>
     */
    public String getShortDescriptionOverride()
    {
        return shortDescriptionOverride_;
    }
    static Class cachedClass;

    static Class classForName(String className) {
        try {
            // A ClassNotFoundException becomes NoClassDefFoundError, an unchecked Error, so
            // callers declare no checked exception.
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
