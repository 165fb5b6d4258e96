package com.syrerio.tbsm.common;

import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.util.UIUtil;

import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;

/**
 * The <code>TMOperationalTask</code> class stores information about an operational task
 */

public class TMOperationalTask implements MessageConstants {
  private static final String CLASS_NAME = loadClass("com.syrerio.tbsm.common.TMOperationalTask").getName();

  private TMMethod method_ = null;
  private TMResource tmResource_ = null;
  private TMMethodResults results_ = null;
  private ArrayList methodParameters_ = new ArrayList();
  private Object[] inputParameters_ = null;
  private ArrayList peerTasks_;
  private boolean readyToRun_ = false;
  private boolean isActive_ = false;
  private String status_ = "";
  private Date startDate_;
  private Date stopDate_;
  private long elaspedTime_;
  /**
   * Listeners registered here get every change event of this task. Each event uses a translated
   * text as its property name, a null old value and the task itself as the new value.
   */
  public PropertyChangeSupport beanSupport_ = new PropertyChangeSupport(this);
  private String[] inputParameterPname_ = null;
  private String signonType_ = null;
  private String userid_ = null;
  private String password_ = null;

  /**
   * Class constructor
   * 
   * @param method the method this task runs
   */
  public TMOperationalTask(TMMethod method) {
    // The method is not checked for null. getDescription, getLabel, getMname, getParameterMethods
    // and toString all dereference it.
    setMethod(method);
  }

/**
 * Loads the named class.
 */
static Class loadClass(String type) {
	try { 
		return Class.forName(type);
	} catch (ClassNotFoundException e) {
		// The checked exception is rethrown as an Error, so this can run from a static
		// initializer.
		throw new NoClassDefFoundError(e.getMessage());
	}
}

/**
 * Return the task description
 * 
 * @return String
 */
public String getDescription() {
	return method_.getDescription();
}

/**
 * Return the elaspedTime
 * 
 * @return long
 */
public long getElaspedTime() {
	return elaspedTime_;
}

/**
 * Return the formatted elapsed time
 * 
 * @return String
 */
public String getFormattedElaspedTime() {
	return UIUtil.buildElapsedTimeString(elaspedTime_, false);
}

/**
 * Return the formatted start time
 * 
 * @return String
 */
public String getFormattedStartTime() {
	// " - " is shown until setStartTime has been called.
	String time = " - ";
	if (startDate_ != null) {
		time = UIUtil.getFormattedTime(startDate_);
	}

	return time;
}

/**
 * Return the formatted stop time
 * 
 * @return String
 */
public String getFormattedStopTime() {
	// " - " is shown until setStopTime has been called.
	String time = " - ";
	if (stopDate_ != null) {
		time = UIUtil.getFormattedTime(stopDate_);
	}

	return time;
}

/**
 * Creates and returns a new ArrayList composed of the IN and IN_OUT parameter labels because OUT only parameters are not input to the method
 * 
 * @return ArrayList
 */
public ArrayList getInputParameterLabels() {
	// A new list on every call. The order follows the iterator of the method's parameter Set.
	ArrayList parameterLabels = new ArrayList();
	Set parameters = getMethod().getParameters();

	Iterator iter = parameters.iterator();
	while (iter.hasNext()) {
		TMMethodParameter parameter = (TMMethodParameter)iter.next();
		if (parameter.isInput()) {
			parameterLabels.add(parameter.getLabel());
		}
	}
	return parameterLabels;
}

/**
 * Return the input parameter names
 * 
 * @return String[]
 */
public String[] getInputParameterPnames() {
	return inputParameterPname_;
}

/**
 * Return the inputParameters
 * 
 * @return Object[]
 */
public Object[] getInputParameters() {
	return inputParameters_;
}

/**
 * Returns the labels of the last non-null enumeration in the parameter meta data
 * 
 * @param paramMetaData java.util.Collection
 */
public Collection getInputValueLabels(Collection paramMetaData) {
	TMEnumeration paramValues = null;
	Collection inputLabels = null;
	// The last non-null enumeration wins. The result is null when the collection is empty or every
	// entry is null. An element that is not a TMEnumeration throws ClassCastException.
	Iterator iter = paramMetaData.iterator();

	while (iter.hasNext()) {
		paramValues = (TMEnumeration)iter.next();
		if (paramValues != null) {
			inputLabels = paramValues.getLabels();
		}
	}
	return inputLabels;
}

/**
 * Return the task name
 * 
 * @return java.lang.String
 */
public String getLabel() {
	return method_.getLabel();
}

/**
 * getLabelsAndInputLabelsValuesMap Method: Creates and returns a HashMap containing the method parameter labels and the input parameter values labels as
 * a map
 * 
 * @return HashMap
 */
public HashMap getLabelsAndInputLabelsValuesMap() {
	Set parameters = getMethod().getParameters();
	HashMap possibleValues = new HashMap();
	Iterator iter = parameters.iterator();
	// The try encloses the whole loop. A TMException from one parameter ends the loop and is
	// rethrown unchecked, so no partial map is returned.
	try {
		while (iter.hasNext()) {
			TMMethodParameter methodParam = (TMMethodParameter)iter.next();
			Collection paramValues = methodParam.getValueRanges(getMethod());

			if (paramValues != null) {
				Collection inputLabels = getInputValueLabels(paramValues);
				// The value can be null when no value range has a non-null enumeration.
				possibleValues.put(methodParam.getLabel(), inputLabels);
			} else {
				// The label stays in the map with a null value, so every parameter has a key.
				possibleValues.put(methodParam.getLabel(), null);
			}

		}
	} catch (TMException s) {
		System.out.println("Caught: " + s);
		throw new RuntimeException(s);
	}

	return possibleValues;
}

/**
 * Creates and returns a HashMap whose keys are the input value labels of each parameter that has value ranges and whose values are those value
 * ranges.
 * 
 * @return java.util.HashMap
 */
public HashMap getLabelsAndInputValuesMap() {
	Set parameters = getMethod().getParameters();
	HashMap possibleValues = new HashMap();
	Iterator iter = parameters.iterator();
	try {
		while (iter.hasNext()) {
			TMMethodParameter methodParam = (TMMethodParameter)iter.next();
			Collection paramValues = methodParam.getValueRanges(getMethod());

			if (paramValues != null) {
				// The key is the labels collection, not a parameter label. Parameters with equal
				// label collections overwrite each other, and all-null ranges give a null key.
				possibleValues.put(getInputValueLabels(paramValues), paramValues);
			}

		}
	} catch (TMException s) {
		System.out.println("Caught: " + s);
		throw new RuntimeException(s);
	}

	return possibleValues;
}

/**
 * Return the TMMethod for this operational task
 * 
 * @return TMMethod
 */
public TMMethod getMethod() {
	return method_;
}

/**
 * Return the task name (pname)
 * 
 * @return java.lang.String
 */
public String getMname() {
	return method_.getMname();
}

/**
 * Returns all parameters of the method.
 * 
 * @return java.util.Set
 */
public Set getParameterMethods() {
	return method_.getParameters();
}

/**
 * Return the sorted collection of peer tasks (TMOperationalTask)
 * 
 * @return java.util.ArrayList
 */
public ArrayList getPeerTasks() {
	return peerTasks_;
}

/**
 * Return the beanSupport_
 * 
 * @return java.beans.PropertyChangeSupport
 */
public PropertyChangeSupport getPropertySupport() {
	return beanSupport_;
}

/**
 * Return the results
 * 
 * @return TMMethodResults
 */
public TMMethodResults getResults() {
	return results_;
}

/**
 * Return the startDate
 * 
 * @return java.util.Date
 */
public Date getStartDate() {
	return startDate_;
}

/**
 * Return the start time of this task
 * 
 * @return long
 */
public long getStartTime() {
	// -1 means the start time has not been set.
	long ms = -1;
	if (getStartDate() != null) {
		ms = getStartDate().getTime();
	}
	return ms;
}

/**
 * Return the current status of the task as a translatable string
 * 
 * @return java.lang.String
 */
public String getStatus() {
	return status_;
}

/**
 * Return the stopDate
 * 
 * @return java.util.Date
 */
public Date getStopDate() {
	return stopDate_;
}

/**
 * Return the TMResource for this operational task
 * 
 * @return TMResource
 */
public TMResource getTMResource() {
	return tmResource_;
}

/**
 * Returns a corresponding resource key
 * 
 * @return TMResourceKey
 * @exception TMException
 */
public TMResourceKey getTMResourceKey() throws TMException {
	return getTMResource().getKey();
}

/**
 * Return whether the task is active or not
 * 
 * @return boolean
 */
public boolean isActive() {
	return isActive_;
}

/**
 * Return whether the task is ready to start
 * 
 * @return boolean
 */
public synchronized boolean isReadyToRun() {
	// Only readyToRun_ is accessed under the lock. The other fields are not synchronized.
	return readyToRun_;
}

/**
 * Marks the task inactive and notifies listeners.
 */
public void removeTask() {
	setIsActive(false);
	// The old value is null, so PropertyChangeSupport fires every time, even if the task was
	// already inactive.
	beanSupport_.firePropertyChange(TMServices.getTextBundle().getText("s1490"), null, this);
}

/** The sign-on type the task runs under ("390" or "TME"); null for the console's own account. */
public String getSignonType() {
	return signonType_;
}

public void setSignonType(String signonType) {
	signonType_ = signonType;
}

public String getUserid() {
	return userid_;
}

public void setUserid(String userid) {
	userid_ = userid;
}

public String getPassword() {
	return password_;
}

public void setPassword(String password) {
	password_ = password;
}

/**
 * Set the elaspedTime
 * 
 * @param lng long
 */
public void setElaspedTime(long lng) {
	elaspedTime_ = lng;
	beanSupport_.firePropertyChange(TMServices.getTextBundle().getText("s1487"), null, this);
}

/**
 * Sets the inputParameterPnames
 * 
 * @param params String[]
 */
public void setInputParameterPnames(String[] params) {
	inputParameterPname_ = params;
}

/**
 * Sets the inputParameters
 * 
 * @param params Object[]
 */
public void setInputParameters(Object[] params) {
	inputParameters_ = params;
}

/**
 * Set if this task is currently running
 * 
 * @param bool boolean
 */
public void setIsActive(boolean bool) {
	isActive_ = bool;
}

/**
 * Sets the method to process
 * 
 * @param method TMMethod
 */
private void setMethod(TMMethod method) {
	method_ = method;
}

/**
 * Sets the sorted collection of peer tasks (TMOperationalTask)
 * 
 * @param objects ArrayList
 */
public void setPeerTasks(ArrayList objects) {
	peerTasks_ = objects;
}

/**
 * Sets if this task is ready to run
 * 
 * @param bool boolean
 */
public final synchronized void setReadyToRun(boolean bool) {
	readyToRun_ = bool;
}

/**
 * Sets the results
 * 
 * @param results TMMethodResults
 */
public void setResults(TMMethodResults results) {
	results_ = results;
}

/**
 * Does nothing.
 */
public void setStartDate() {
}

/**
 * Sets the start date to the current time and notifies listeners
 */
public void setStartTime() {
	// Calendar.getInstance().getTime() is the current moment.
	startDate_ = Calendar.getInstance().getTime();
	beanSupport_.firePropertyChange(TMServices.getTextBundle().getText("s1485"), null, this);
}

/**
 * Set the current status of this task (translatable string)
 * 
 * @param s java.lang.String
 */
public void setStatus(String s) {
	// Fires even when the status text is unchanged, because the old value passed is null.
	status_ = s;
	beanSupport_.firePropertyChange(TMServices.getTextBundle().getText("s1482"), null, this);
}

/**
 * Sets the stop date to the current time and notifies listeners
 */
public void setStopTime() {
	stopDate_ = Calendar.getInstance().getTime();
	beanSupport_.firePropertyChange(TMServices.getTextBundle().getText("s1486"), null, this);
}

/**
 * Sets the TMResource for this operational task
 * 
 * @param resource TMResource
 */
public void setTMResource(TMResource resource) {
	tmResource_ = resource;
}

/**
 * Return string representation of this task
 * 
 * @return java.lang.String
 */
public String toString() {
	// Fields are appended with no separator between a value and the next label.
	StringBuffer taskStr = new StringBuffer("Task Name: ");
	taskStr = taskStr.append(getMname());
	taskStr = taskStr.append("Task Description: ");
	taskStr = taskStr.append(getDescription());
	taskStr = taskStr.append("Task Start: ");
	taskStr = taskStr.append(getFormattedStartTime());
	taskStr = taskStr.append("Task Stop: ");
	taskStr = taskStr.append(getFormattedStopTime());
	taskStr = taskStr.append("Task on Resource: ");
	taskStr = taskStr.append(getTMResource());
	return taskStr.toString();
}
}
