package com.syrerio.tbsm.common;

/**
 * Value object representing a problem ticket.
 * 
 */
public class TMProblemTicket {
	
	
	private static final String COPYRIGHT =	"Licensed Materials - Property of Acme Works\n5698-BSM\n(C)Copyright by Acme Works, an Acme Group Company 2001.\nAll Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication \nor disclosure restricted by GSA ADP Schedule Contract with Acme Group.";
	private static final String CLASS_NAME = TMProblemTicket.class.getName();

	
	//Instance variables
	
	private String problemID_ = null;
	/**
	 * The Date setters store the caller's reference, and the getters return it as is, so changing
	 * a returned Date changes this ticket.
	 */
	private java.util.Date dateCreated_ = null;
	private java.util.Date dateUpdated_ = null;
	private String userID_ = null;
	private String severity_ = null;
	private String system_ = null;
	private String component_ = null;
	private String item_ = null;
	private String module_ = null;
	private String probType_ = null;
	private String probCode_ = null;
	private String description_ = null;
	/**
	 * Read and written through get/setShortDescription, not a getter named after the field.
	 */
	private String shortDescr_ = null;
	
/**
 * Every field starts as null; nothing here requires any field to be set.
 */
public TMProblemTicket() {
	super();
}
/**
 * Gets the component.
 * @return String
 */
public String getComponent() {
	return component_;
}
/**
 * Returns the dateCreated.
 * @return java.util.Date
 */
public java.util.Date getDateCreated() {
	return dateCreated_;
}
/**
 * Returns the dateUpdated.
 * @return java.util.Date
 */
public java.util.Date getDateUpdated() {
	return dateUpdated_;
}
/**
 * Returns the description.
 * @return String
 */
public String getDescription() {
	return description_;
}
/**
 * Returns the item.
 * @return String
 */
public String getItem() {
	return item_;
}
/**
 * Returns the module.
 * @return String
 */
public String getModule() {
	return module_;
}
/**
 * Returns the problemCode.
 * @return String
 */
public String getProbCode() {
	return probCode_;
}
/**
 * Returns the problemType.
 * @return String
 */
public String getProbType() {
	return probType_;
}
/**
 * Returns the problemID.
 * @return String
 */
public String getProblemID() {
	return problemID_;
}
/**
 * Returns the severity.
 * @return String
 */
public String getSeverity() {
	return severity_;
}
/**
 * Returns the shortDescription.
 * @return String
 */
public String getShortDescription() {
	return shortDescr_;
}
/**
 * Returns the system.
 * @return String
 */
public String getSystem() {
	return system_;
}
/**
 * Returns the userID.
 * @return String
 */
public String getUserID() {
	return userID_;
}
/**
 * Sets the component.
 * @param component The component to set
 */
public void setComponent(String component) {
	this.component_ = component;
}
/**
 * Sets the dateCreated.
 * @param dateCreated The dateCreated to set
 */
public void setDateCreated(java.util.Date dateCreated) {
	this.dateCreated_ = dateCreated;
}
/**
 * Sets the dateUpdated.
 * @param dateUpdated The dateUpdated to set
 */
public void setDateUpdated(java.util.Date dateUpdated) {
	this.dateUpdated_ = dateUpdated;
}
/**
 * Sets the description.
 * @param description The description to set
 */
public void setDescription(String description) {
	this.description_ = description;
}
/**
 * Sets the item.
 * @param item The item to set
 */
public void setItem(String item) {
	this.item_ = item;
}
/**
 * Sets the module.
 * @param module The module to set
 */
public void setModule(String module) {
	this.module_ = module;
}
/**
 * Sets the problemCode.
 * @param problemCode The problemCode to set
 */
public void setProbCode(String problemCode) {
	this.probCode_ = problemCode;
}
/**
 * Sets the problemType.
 * @param problemType The problemType to set
 */
public void setProbType(String problemType) {
	this.probType_ = problemType;
}
/**
 * Sets the problemID.
 * @param problemID The problemID to set
 */
public void setProblemID(String problemID) {
	this.problemID_ = problemID;
}
/**
 * Sets the severity.
 * @param severity The severity to set
 */
public void setSeverity(String severity) {
	this.severity_ = severity;
}
/**
 * Sets the shortDescription.
 * @param shortDescription The shortDescription to set
 */
public void setShortDescription(String shortDescription) {
	this.shortDescr_ = shortDescription;
}
/**
 * Sets the system.
 * @param system The system to set
 */
public void setSystem(String system) {
	this.system_ = system;
}
/**
 * Sets the userID.
 * @param userID The userID to set
 */
public void setUserID(String userID) {
	this.userID_ = userID;
}
/**
 * Lists every field except the short description. Null fields print as "null", and dates print
 * through Date.toString in the JVM's default time zone.
 */
public String toString() {
	// The result starts with a space before "problemID:", so it can be appended directly after
	// other text.
	StringBuffer buffer = new StringBuffer(" problemID: ");
 	buffer.append(getProblemID());
	buffer.append(" dateCreated: ");
	buffer.append(getDateCreated());
  	buffer.append(" dateUpdated: ");
  	buffer.append(getDateUpdated());
  	buffer.append(" userID: ");
  	buffer.append(getUserID());
  	buffer.append(" severity: ");
  	buffer.append(getSeverity());
  	buffer.append(" system: ");
  	buffer.append(getSystem());
  	buffer.append(" component: ");
  	buffer.append(getComponent());
   	buffer.append(" item: ");
   	buffer.append(getItem());
  	buffer.append(" module: ");
  	buffer.append(getModule());
  	buffer.append(" problemType: ");
  	buffer.append(getProbType());
  	buffer.append(" problemCode: ");
  	buffer.append(getProbCode());
  	buffer.append(" description: ");
  	buffer.append(getDescription());
	return buffer.toString();
	}
}
