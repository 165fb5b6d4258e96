/*
 * Holds a problem ticket's fields as plain mutable state: every setter stores its argument
 * unchanged and every getter returns the stored reference, with no validation, defaulting or
 * cross-field logic. Each field starts as null or false, so a fresh instance reports nothing until
 * a caller fills it in. toString is the only method that reads several fields at once, building a
 * labelled one-line dump of most of them.
 */
package com.syrerio.tbsm.common;

import java.util.Date;

/**
 * No constructor is declared, so only the implicit no-argument one exists, and the class keeps
 * Object's identity-based equals and hashCode; two tickets with the same problem ID are not equal.
 */
public class TMProblemTicket {

	/** The Copyright message. */
    private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Software\n5698-BSM\n(C)Copyright by Northwind Software, a Contoso Company 2001.\nAll Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication \nor disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.";
    private static final String CLASS_NAME = TMProblemTicket.class.getName();
	
    /**
     * Nothing here checks this identifier for null or uniqueness, and toString prints "null" while
     * it is unset.
     */
    private String problemID_ = null;	
	
	/**
	 * Both dates are kept as the caller's own Date objects, so changing a Date after passing it to
	 * a setter also changes what this ticket returns.
	 */
	private Date dateCreated_ = null;   // date ticket created
	private Date dateUpdated_ = null;   // date ticket updated
	private String userID_ = null; // user id of submitter

	private String severity_ = null;  // ticket severity
	private String system_ = null; // classification
	private String component_ = null; // classification
	private String item_ = null; // classification
	private String module_ = null; // classification
	private String probType_ = null;  // ticket problem type
	private String probCode_ = null;  // ticket status code
	/**
	 * Each Edit field and its View partner are independent fields: setting one never updates the
	 * other or description_, so any agreement between them depends on the caller.
	 */
	private String descriptionEdit_ = null;  // ticket description (editable field string)
	private String descriptionView_ = null;  // ticket description (view all string)
	private String shortDescr_ = null;  // short ticket description
	private String description_ = null;  // ticket description
	private String assigneeGrp_ = null;  // assignee group name
	private String assigneeName_ = null;  // assignee user name	
	private String closureStatus_ = null;  // ticket closure status
	private String resCode_ = null;  // ticket resolution code
	private String resolutionEdit_ = null;  // ticket resolution (editable string)
	private String resolutionView_ = null;  // ticket resolution (view all string)
	private String rootCauseEdit_ = null;  // ticket root cause (editable string)
	private String rootCauseView_ = null;  // ticket root cause (view all string)
	private String actionsRequiredEdit_ = null;  // ticket actions required (editable string)
	private String actionsRequiredView_ = null;  // ticket actions required (view all string)
	private String effort_ = null;  // ticket effort
	
	private boolean actionsCompleted_ = false; // ticket actions completed yet?
	/**
	 * Only setDataUpdated changes this flag; none of the other setters touch it, so it stays false
	 * after edits unless a caller raises it explicitly.
	 */
	private boolean dataUpdated_ = false; // have attributes been updated?
	
	public String getComponent() {
		return component_;
	}

	public String getDescription() {
		return description_;
	}

	/**
	 * Writes description_ only; the Edit and View description fields and the short description
	 * keep their values.
	 */
	public void setDescription(String description) {
		description_ = description;
	}

	public Date getDateCreated() {
		return dateCreated_;
	}

	public Date getDateUpdated() {
		return dateUpdated_;
	}

	public String getItem() {
		return item_;
	}

	public String getModule() {
		return module_;
	}

	public String getProbCode() {
		return probCode_;
	}
    
    public String getProblemID() {
        return problemID_;
    }

	public String getProbType() {
		return probType_;
	}

	public String getSeverity() {
		return severity_;
	}

	public String getSystem() {
		return system_;
	}

	public String getUserID() {
		return userID_;
	}

	public void setComponent(String component) {
		component_ = component;
	}

	/**
	 * Stores the reference as given; passing null clears the date, and toString then prints "null"
	 * for it.
	 */
	public void setDateCreated(Date dateCreated) {
		dateCreated_ = dateCreated;
	}

	public void setDateUpdated(Date dateUpdated) {
		dateUpdated_ = dateUpdated;
	}

	public void setItem(String item) {
		item_ = item;
	}

	public void setModule(String module) {
		module_ = module;
	}

	public void setProbCode(String probCode) {
		probCode_ = probCode;
	}
    
    /**
     * The ID is held as a String, so any text, including an empty one, is accepted.
     */
    public void setProblemID(String problemID) {
        problemID_ = problemID;
    }
    
	public void setProbType(String probType) {
		probType_ = probType;
	}

	public void setSeverity(String severity) {
		severity_ = severity;
	}

	public void setSystem(String system) {
		system_ = system;
	}

	public void setUserID(String userID) {
		userID_ = userID;
	}

	/**
	 * Appends a label and value for each field in a fixed order, so the result begins with a
	 * space; null fields and dates go through StringBuffer.append, which writes "null" or the
	 * Date's default text. For a ticket with only problemID "42" set, the output starts "
	 * problemID: 42 dateCreated: null dateUpdated: null". The short and full descriptions,
	 * actionsCompleted_ and dataUpdated_ are left out.
	 */
	public String toString() {
		StringBuffer attrBuf = new StringBuffer();
		
		attrBuf.append(" problemID: "); //$NON-NLS-1$
		attrBuf.append(getProblemID());
		attrBuf.append(" dateCreated: "); //$NON-NLS-1$
		attrBuf.append(getDateCreated());
		attrBuf.append(" dateUpdated: "); //$NON-NLS-1$
		attrBuf.append(getDateUpdated());
		attrBuf.append(" userID: "); //$NON-NLS-1$
		attrBuf.append(getUserID());
		attrBuf.append(" severity: "); //$NON-NLS-1$
		attrBuf.append(getSeverity());
		attrBuf.append(" system: "); //$NON-NLS-1$
		attrBuf.append(getSystem());
		attrBuf.append(" component: "); //$NON-NLS-1$
		attrBuf.append(getComponent());
		attrBuf.append(" item: "); //$NON-NLS-1$
		attrBuf.append(getItem());
		attrBuf.append(" module: "); //$NON-NLS-1$
		attrBuf.append(getModule());
		// Labels do not always match field names: probType_ is printed as problemType, probCode_
		// as statusCode and resCode_ as resolutionCode.
		attrBuf.append(" problemType: "); //$NON-NLS-1$
		attrBuf.append(getProbType());
		attrBuf.append(" statusCode: "); //$NON-NLS-1$
		attrBuf.append(getProbCode());
		attrBuf.append(" assigneeName: "); //$NON-NLS-1$
		attrBuf.append(getAssigneeName());
		attrBuf.append(" assigneeGroup: "); //$NON-NLS-1$
		attrBuf.append(getAssigneeGroup());
		attrBuf.append(" closureStatus: "); //$NON-NLS-1$
		attrBuf.append(getClosureStatus());
		attrBuf.append(" resolutionCode: "); //$NON-NLS-1$
		attrBuf.append(getResolutionCode());
		attrBuf.append(" descriptionEdit: "); //$NON-NLS-1$
		attrBuf.append(getDescriptionEdit());
		attrBuf.append(" descriptionView: "); //$NON-NLS-1$
		attrBuf.append(getDescriptionView());
		attrBuf.append(" resolutionEdit: "); //$NON-NLS-1$
		attrBuf.append(getResolutionEdit());
		attrBuf.append(" resolutionView: "); //$NON-NLS-1$
		attrBuf.append(getResolutionView());
		attrBuf.append(" rootCauseEdit: "); //$NON-NLS-1$
		attrBuf.append(getRootCauseEdit());
		attrBuf.append(" rootCauseView: "); //$NON-NLS-1$
		attrBuf.append(getRootCauseView());
		attrBuf.append(" actionsRequiredEdit: "); //$NON-NLS-1$
		attrBuf.append(getActionsRequiredEdit());
		attrBuf.append(" actionsRequiredView: "); //$NON-NLS-1$
		attrBuf.append(getActionsRequiredView());
		attrBuf.append(" effort: "); //$NON-NLS-1$
		attrBuf.append(getEffort());
		
		return attrBuf.toString();
	}

	/**
	 * Reads shortDescr_, which is separate from description_ and from the Edit and View
	 * description fields.
	 */
	public String getShortDescription() {
		return shortDescr_;
	}

	public void setShortDescription(String descr) {
		shortDescr_ = descr;
	}
	
	public boolean getActionsCompleted() {
		return actionsCompleted_;
	}

	public String getActionsRequiredEdit() {
		return actionsRequiredEdit_;
	}

	public String getActionsRequiredView() {
		return actionsRequiredView_;
	}

	/**
	 * Backed by assigneeGrp_; group and assignee name are stored separately and neither setter
	 * checks the other.
	 */
	public String getAssigneeGroup() {
		return assigneeGrp_;
	}	

	public String getAssigneeName() {
		return assigneeName_;
	}	

	public String getClosureStatus() {
		return closureStatus_;
	}	
	
	public boolean getDataUpdated() {
		return dataUpdated_;
	}

	public String getDescriptionEdit() {
		return descriptionEdit_;
	}

	public String getDescriptionView() {
		return descriptionView_;
	}

	public String getEffort() {
		return effort_;
	}

	/**
	 * Backed by resCode_, which is distinct from probCode_, the value toString labels as the
	 * status code.
	 */
	public String getResolutionCode() {
		return resCode_;
	}

	public String getResolutionEdit() {
		return resolutionEdit_;
	}

	public String getResolutionView() {
		return resolutionView_;
	}

	public String getRootCauseEdit() {
		return rootCauseEdit_;
	}

	public String getRootCauseView() {
		return rootCauseView_;
	}

	/**
	 * Plain assignment with no side effect; in particular it does not set dataUpdated_.
	 */
	public void setActionsCompleted(boolean actionsCompleted) {
		actionsCompleted_ = actionsCompleted;
	}

	public void setActionsRequiredEdit(String actionsRequiredEdit) {
		actionsRequiredEdit_ = actionsRequiredEdit;
	}

	public void setActionsRequiredView(String actionsRequiredView) {
		actionsRequiredView_ = actionsRequiredView;
	}

	public void setAssigneeGroup(String assigneeGroup) {
		assigneeGrp_ = assigneeGroup;
	}	

	public void setAssigneeName(String assigneeName) {
		assigneeName_ = assigneeName;
	}	

	public void setClosureStatus(String closureStatus) {
		closureStatus_ = closureStatus;
	}	

	/**
	 * The flag's only writer; callers that change other fields must call it with true themselves
	 * if they rely on getDataUpdated.
	 */
	public void setDataUpdated(boolean dataUpdated) {
		dataUpdated_ = dataUpdated;
	}

	public void setDescriptionEdit(String descriptionEdit) {
		descriptionEdit_ = descriptionEdit;
	}

	public void setDescriptionView(String descriptionView) {
		descriptionView_ = descriptionView;
	}

	public void setEffort(String effort) {
		effort_ = effort;
	}

	public void setResolutionCode(String resolutionCode) {
		resCode_ = resolutionCode;
	}

	public void setResolutionEdit(String resolutionEdit) {
		resolutionEdit_ = resolutionEdit;
	}

	public void setResolutionView(String resolutionView) {
		resolutionView_ = resolutionView;
	}

	public void setRootCauseEdit(String rootCauseEdit) {
		rootCauseEdit_ = rootCauseEdit;
	}

	public void setRootCauseView(String rootCauseView) {
		rootCauseView_ = rootCauseView;
	}

} // End TMProblemTicket class
