package com.syrerio.tbsm.ui.problem;

import java.util.ArrayList;

/**
 * This class holds the initial and override values of a problem request;
 * "$NONE$" marks a value that has not been set.
 */
public class RequestInitializeValues {

    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\n5724-C51\n(C) Copyright by Examplesoft Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.\n\n";

    private static final String CLASS_NAME = RequestInitializeValues.class.getName();

    /**
     * "$NONE$" means not set. ProblemDataRequest calls equals on system, component, item, module
     * and customer ID, so these setters must not receive null.
     */
    private String system_ = "$NONE$";
    private String component_ = "$NONE$";
    private String item_ = "$NONE$";
    private String module_ = "$NONE$";
    private String customerID_ = "$NONE$";
    /**
     * The other values are handed on with "$NONE$" intact. Consumers compare against it
     * themselves.
     */
    private String probType_ = "$NONE$";
    private String assigneeGroup_ = "$NONE$";
    private String assigneeName_ = "$NONE$";
    private String statusCode_ = "$NONE$";
    private String severity_ = "$NONE$";
    private String shortDescr_ = "$NONE$";
    /**
     * Both lists start empty. They become null only when a setter is given null.
     */
    private ArrayList openStatuses_ = new ArrayList();
    private ArrayList closedStatuses_ = new ArrayList();

    /**
     * Creates an instance with all values unset.
     */
    public RequestInitializeValues()
    {
    }

    /**
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        // Unset values print as "$NONE$". The open and closed status lists are left out.
        return " System: " + getSystem() + " Component: " + getComponent() + " Item: " + getItem() + " Module: " + getModule() + " CustomerID: " + getCustomerID() + " ProblemType: " + getProblemType() + " AssigneeGroup: " + getAssigneeGroup() + " AssigneeName: " + getAssigneeName() + " StatusCode: " + getStatusCode() + " Severity: " + getSeverity() + " ShortDescription: " + getShortDescription();
    }

    /**
     * Method to add the closed status to the list
     *
     * @param status <BR>String<BR>
     */
    public void addClosedStatus(String status)
    {
        // A null list stored through setClosedStatuses() is replaced by a new one here, so adding
        // always succeeds.
        if (closedStatuses_ == null) {
            closedStatuses_ = new ArrayList();
        }
        closedStatuses_.add(status);
    }

    /**
     * Method to add the open status to the list
     *
     * @param status <BR>String<BR>
     */
    public void addOpenStatus(String status)
    {
        // This has the same null recovery as addClosedStatus().
        if (openStatuses_ == null) {
            openStatuses_ = new ArrayList();
        }
        openStatuses_.add(status);
    }

    /**
     * Method to get the closed statuses list
     *
     * @return <BR>ArrayList<BR>
     */
    public ArrayList getClosedStatuses()
    {
        return closedStatuses_;
    }

    /**
     * Method to get the component
     *
     * @return <BR>String<BR>
     */
    public String getComponent()
    {
        return component_;
    }

    /**
     * Method to get the customer id
     *
     * @return <BR>String<BR>
     */
    public String getCustomerID()
    {
        return customerID_;
    }

    /**
     * Method to get the item
     *
     * @return <BR>String<BR>
     */
    public String getItem()
    {
        return item_;
    }

    /**
     * Method to get the module
     *
     * @return <BR>String<BR>
     */
    public String getModule()
    {
        return module_;
    }

    /**
     * Method to get the open statuses list
     *
     * @return <BR>ArrayList<BR>
     */
    public ArrayList getOpenStatuses()
    {
        return openStatuses_;
    }

    /**
     * Method to get the system
     *
     * @return <BR>String<BR>
     */
    public String getSystem()
    {
        return system_;
    }

    /**
     * Method to set the closed statuses
     *
     * @param closedStatuses_ <BR>ArrayList<BR>
     */
    public void setClosedStatuses(ArrayList closedStatuses_)
    {
        // The list reference itself is stored. Later addClosedStatus() calls also change the
        // caller's list.
        this.closedStatuses_ = closedStatuses_;
    }

    /**
     * Method to set the component
     *
     * @param component_ <BR>String<BR>
     */
    public void setComponent(String component_)
    {
        this.component_ = component_;
    }

    /**
     * Method to set the customer id
     *
     * @param customerID_ <BR>String<BR>
     */
    public void setCustomerID(String customerID_)
    {
        this.customerID_ = customerID_;
    }

    /**
     * Method to set the item
     *
     * @param item_ <BR>String<BR>
     */
    public void setItem(String item_)
    {
        this.item_ = item_;
    }

    /**
     * Method to set the module
     *
     * @param module_ <BR>String<BR>
     */
    public void setModule(String module_)
    {
        this.module_ = module_;
    }

    /**
     * Method to set the open statuses
     *
     * @param openStatuses_ <BR>ArrayList<BR>
     */
    public void setOpenStatuses(ArrayList openStatuses_)
    {
        // The list reference itself is stored. Later addOpenStatus() calls also change the
        // caller's list.
        this.openStatuses_ = openStatuses_;
    }

    /**
     * Method to set the system
     *
     * @param system_ <BR>String<BR>
     */
    public void setSystem(String system_)
    {
        this.system_ = system_;
    }

    /**
     * Method to retrieve the probType_
     * <p>
     * @return String
     */
    public String getProblemType()
    {
        return probType_;
    }

    /**
     * Method to retrieve the assigneeGroup_
     * <p>
     * @return String
     */
    public String getAssigneeGroup()
    {
        return assigneeGroup_;
    }

    /**
     * Method to retrieve the assigneeName_
     * <p>
     * @return String
     */
    public String getAssigneeName()
    {
        return assigneeName_;
    }

    /**
     * Method to retrieve the statusCode_
     * <p>
     * @return String
     */
    public String getStatusCode()
    {
        return statusCode_;
    }

    /**
     * Method to retrieve the severity_
     * <p>
     * @return String
     */
    public String getSeverity()
    {
        return severity_;
    }

    /**
     * Method to retrieve the shortDescr_
     * <p>
     * @return String
     */
    public String getShortDescription()
    {
        return shortDescr_;
    }

    /**
     * Method to set the probType_
     * <p>
     * @param probType_ The probType_ to set.
     */
    public void setProblemType(String probType_)
    {
        this.probType_ = probType_;
    }

    /**
     * Method to set the assigneeGroup_
     * <p>
     * @param assigneeGroup_ The assigneeGroup_ to set.
     */
    public void setAssigneeGroup(String assigneeGroup_)
    {
        this.assigneeGroup_ = assigneeGroup_;
    }

    /**
     * Method to set the assigneeName_
     * <p>
     * @param assigneeName_ The assigneeName_ to set.
     */
    public void setAssigneeName(String assigneeName_)
    {
        this.assigneeName_ = assigneeName_;
    }

    /**
     * Method to set the statusCode_
     * <p>
     * @param statusCode_ The statusCode_ to set.
     */
    public void setStatusCode(String statusCode_)
    {
        this.statusCode_ = statusCode_;
    }

    /**
     * Method to set the severity_
     * <p>
     * @param severity_ The severity_ to set.
     */
    public void setSeverity(String severity_)
    {
        this.severity_ = severity_;
    }

    /**
     * Method to set the shortDescr_
     * <p>
     * @param shortDescr_ The shortDescr_ to set.
     */
    public void setShortDescription(String shortDescr_)
    {
        this.shortDescr_ = shortDescr_;
    }
    static Class cachedClass;

    static Class classForName(String className) {
        try {
            // A ClassNotFoundException turns into NoClassDefFoundError, so callers need not handle
            // a checked exception.
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
