package com.syrerio.tbsm.common;

import com.syrerio.tbsm.common.nls.MessageConstants;

import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 *
 * Class that represents an operations task on the resource that can be executed
 *
 */
public class TMOperationalTask implements MessageConstants { 

  /**
   * loadClass turns the checked ClassNotFoundException into an Error, so this lookup can run in a
   * static field initializer. If the class cannot be found, class initialization fails.
   */
  private static final String CLASS_NAME = loadClass("com.syrerio.tbsm.common.TMOperationalTask").getName();

  private TMMethod method_ = null;
 
  private TMResource tmResource_ = null;
  private TMMethodResults results_ = null;
  private ArrayList methodParameters_ = new ArrayList();
  /** used to hold instance input parameters used to execute a method */
  private Object[] inputParameters_ = null;
  /** the peer tasks of this task */
  private java.util.ArrayList peerTasks_;
  /** whether this task is ready to run (TMServices) */
  private boolean readyToRun_ = false;
  /** whether this task is active and displayed or not (the user
   * could have removed a task from the TBSM Task View) */
  private boolean isActive_ = false;
  private String status_ = "";
  /** the date the task STARTED */
  private java.util.Date startDate_;
  /** the date the task STOPPED */
  private java.util.Date stopDate_;
  /** the elasped time, in ms, that the task ran (stop - start) */
  private long elaspedTime_;
  /** Support beans for property change. */
  public java.beans.PropertyChangeSupport beanSupport_ = new java.beans.PropertyChangeSupport(this);


    private String[] inputParameterPname_ = null;

  /**
   * Creates a TMOperationalTask object
   * @param method The TMMethod that was selected to create this TMOperationalTask on a TMResource
   */
  public TMOperationalTask(TMMethod method) {
    // The method is not checked for null. getMname, getLabel, getDescription, getParameterMethods
    // and toString all dereference it.
    setMethod(method);
  }

  private void setMethod(TMMethod aMethod){
    method_ = aMethod;
  }

  /**
   * Returns the TMMethod object that was choosen initially when executing a method on a resource
   * @return TMMethod The TMMethod that was choosen
   */
  public TMMethod getMethod(){
    return method_;
  }

  /**
   * Return the name of the method
   * @return mname
   */
  public String getMname(){

    return method_.getMname();
  }

  /**
   * Return the label of the method this task is bound to
   * @return String label
   */
  public String getLabel(){

    return method_.getLabel();
  }

  /**
   * Returns the description of this TMOperationalTask
   * @return String The description
   */
  public String getDescription(){

    return method_.getDescription();
  }
  /**
   * Gets the labels of all the input parameters of the associated TMmethod
   * @return Collection<String> The list of the labels
   */
  public ArrayList getInputParameterLabels(){
    TMMethodParameter parm = null;
    ArrayList pl = new ArrayList();
    // Only parameters flagged as input are kept. Their order follows the iteration order of the
    // Set returned by getParameters().
    Iterator it = getMethod().getParameters().iterator();
    while(it.hasNext()){
      parm = (TMMethodParameter)it.next();
      if (parm.isInput()){
        pl.add(parm.getLabel());
      }
    }
  
   return pl;
  } 
 
 /**
   * Gets a Map from the label of each parameter of the associated TMmethod to the
   * labels of its input values, or null if the parameter has no value ranges
   * @return MAP with labels and input value labels
   */
  public HashMap getLabelsAndInputLabelsValuesMap(){
    
    Collection valueRanges = null;
    Collection inputValueLabels = null;
    Iterator it = getMethod().getParameters().iterator();
    java.util.HashMap returnHash = new java.util.HashMap();
    TMMethodParameter parm = null;
   try{
      while(it.hasNext()){
	parm = (TMMethodParameter)it.next();
	// A TMException here is caught outside the loop, so it ends the whole scan and is rethrown
	// unchecked.
	valueRanges = parm.getValueRanges(getMethod());
	if (valueRanges != null){
    	  inputValueLabels = getInputValueLabels(valueRanges);
	  // Parameters with equal labels share one key, and the last one iterated wins.
	  returnHash.put(parm.getLabel(), inputValueLabels);
	} else {
	  // The label is still added, with a null value. containsKey therefore tells a parameter with
	  // no value ranges apart from one never reached.
	  returnHash.put(parm.getLabel(), null);
	}
      }
	
    } catch (TMException ex) {
       // The exception is printed and rethrown unchecked, so callers never get a partial map.
       System.out.println("Caught: "+ ex);
       throw new RuntimeException(ex);
    }
    return returnHash;
  }
  
  /**
   * Gets the collection of input value labels (Strings) of the last non-null enumeration
   * @param valueRanges Collection
   * @return Collection<String> The list of the labels
   */
  public  Collection getInputValueLabels(Collection valueRanges){
    TMEnumeration e = null;
    Collection allLabels = null;
    Iterator it = valueRanges.iterator();
    // Each non-null enumeration replaces the labels of the previous one, so only the last non-null
    // one counts. The result is null when the collection is empty or holds only nulls. An element
    // that is not a TMEnumeration throws ClassCastException.
    while (it.hasNext()){
      e = (TMEnumeration)it.next();
      if (e != null){
        allLabels =  e.getLabels();
      }
    }
    return allLabels;
   }

  /**
   * Gets the input parameter values of this TMOperationalTask
   * @return Object[] the input parameters in a object array
   */
  public Object[] getInputParameters(){
    return inputParameters_;
  }

  /**
   * Gets the input parameter names
   * @return inputParameterPname String array
   */
  public String[] getInputParameterPnames(){
    return inputParameterPname_;
  }

  /**
   * Sets the input parameter names
   * @param parms String array of pnames
   */
  public void setInputParameterPnames(String parms[]){
    inputParameterPname_ = parms;
  }

  /**
   * Gets a Map from the input value labels of each parameter of the associated TMmethod
   * to its value ranges; parameters without value ranges are skipped
   * @return MAP with input value labels and value ranges
   */
  public HashMap getLabelsAndInputValuesMap(){

    Collection valueRanges = null;
    Set otherParms = getMethod().getParameters();
    Iterator it = otherParms.iterator();
    java.util.HashMap returnHash = new java.util.HashMap();
   try{
      while(it.hasNext()){
        TMMethodParameter parm = (TMMethodParameter)it.next();
        valueRanges = parm.getValueRanges(getMethod());
        if (valueRanges != null){
          // The key is the label collection of the last enumeration. Parameters whose label
          // collections compare equal collapse into one entry, and the last one wins. A null label
          // collection becomes the map's single null key.
          returnHash.put(getInputValueLabels(valueRanges), valueRanges);
        }
      }

    } catch (TMException ex) {
       System.out.println("Caught: "+ ex);
       throw new RuntimeException(ex);
    }
    return returnHash;
  }

  /**
   * Get the parameter methods of this TMOperationTask
   * @return Set the list of the parameter methods
   */
  public Set getParameterMethods(){
    return method_.getParameters();
  }
  /**
   * Gets the results of the execution of the method
   * @return TMMethodResults the results
   */
  public TMMethodResults getResults(){
    return results_;
  }
  /**
   * Gets the TMResource that this TMOperationalTask would be bound to
   * @return TMResource the TMResource
   */
  public TMResource getTMResource(){
    return tmResource_;
  }

  /**
   * Gets the TMResourceKey of the TMResource that this TMOperationalTask would be bound to
   * @return TMResourceKey the key of the TMResource
   */
  public TMResourceKey getTMResourceKey() throws TMException{
    // This throws NullPointerException until setTMResource has been called with a resource.
    return getTMResource().getKey();
  }

  /**
   * Sets the input parameters of this TMOperationalTask, the values must be of the same position and type as
   * the parameters of the TMMethod associated with this TMOperationalTask
   * @param parms The inluput parameters
   */
  public void setInputParameters(Object[] parms){
    // The array is stored as given. Its length and element types are not checked against the
    // method's parameters here.
    inputParameters_ = parms;
  }
  /**
   * Sets the results of the execution of the method
   * @param  TMMethodResults results1
   */
  public void setResults(TMMethodResults results1){
    results_ = results1;
  }
  /**
   * Sets the start DATE of this TMOperationalTask
   */
  public void setStartTime() {
    // The event name is a localized text from the bundle, so listeners must compare against the
    // same bundle lookup, not a literal. The old value is null, so PropertyChangeSupport fires on
    // every call.
    startDate_ = java.util.Calendar.getInstance().getTime();
    // setting the start date for other object to see
    beanSupport_.firePropertyChange(TMServices.getTextBundle().getText("s1485"), null, this);
  }
  /**
   * Sets the STOP DATE of this TMOperationalTask
   */
  public void setStopTime() {
    // Recording the stop date does not update the elapsed time. setElaspedTime must be called
    // separately.
    stopDate_ = java.util.Calendar.getInstance().getTime();
    // setting the stop date for other object to see
    beanSupport_.firePropertyChange(TMServices.getTextBundle().getText("s1486"), null, this);
  }
  /**
   * Sets the TMResource that this TMOperationalTask will be executed on
   * @param TMResource tmResource1
   */
  public void setTMResource(TMResource tmResource1){
    tmResource_ = tmResource1;
  }



  /**
   * Gets the start date and time formatted for output to the user
   * @return String The formatted date and time
   */
  public String getFormattedStartTime() {

    // " - " is shown until setStartTime has run.
    String returnTime = " - ";
    if (startDate_ != null){
      returnTime = com.syrerio.tbsm.ui.util.UIUtil.getFormattedTime(startDate_);
    }
    return returnTime;

  }
  /**
   * get the status of this method task
   * @return String the status
   */
  public String getStatus(){
    return status_;
  }
  
  /**
   * Indicates whether this TMOperationalTask is ready to run,
   * @return boolean Whether this TMOperationalTask is ready to run(TMServices), or not
   */
  public synchronized boolean isReadyToRun(){
     // Only the ready flag is read and written under the object's lock. The other fields have no
     // synchronization.
     return readyToRun_;
  }
  
  /**
   * Sets that this TMOperationalTask is ready to be executed, ie the task has been submitted to 
   * TMServices. Setting this property to false would imply that the task has completed(status is SUCCESS)
   * or some error has occured(status is FAILED)
   */
  public final synchronized void setReadyToRun(boolean ready){
    readyToRun_ = ready;
  }
  
  /**
   * Sets the current status of this TMOperationalTask and notifies listeners
   * @param stats String the status of the task
   */
  public void setStatus(String stats){
    status_ = stats;
    // This fires on every call, even when the status text is unchanged.
    beanSupport_.firePropertyChange(TMServices.getTextBundle().getText("s1482"), null, this);
  }
  /**
   * Does nothing.
   */
  public void setStartDate(){

  }
  
  /**
   * Gets the elasped time of this TMOperationalTask, in milliseconds
   * @return long the time in milliseconds
   */
  public long getElaspedTime(){
    return elaspedTime_;
  }

  /**
   * This formats the value last passed to setElaspedTime, which is 0 before any call. It is not
   * derived from the start and stop dates.
   */
  public String getFormattedElaspedTime(){

    String returnTime = com.syrerio.tbsm.ui.util.UIUtil.buildElapsedTimeString(elaspedTime_, false);
    return returnTime;

  }
  /**
   * Gets the stop time formatted for output to the user
   * @return String The formatted stop date and time
   */
  public String getFormattedStopTime() {

    String returnTime = " - ";
    if (stopDate_ != null){
      returnTime = com.syrerio.tbsm.ui.util.UIUtil.getFormattedTime(stopDate_);
    }
    return returnTime;

  }

 /**
   * Gets the peer tasks for this TMOperationalTask
   * @return ArrayList the peer tasks
   */
  public java.util.ArrayList getPeerTasks(){
    return peerTasks_;
  }
  /**
   * Gets the start date of this TMOperationalTask
   * @return Date the date
   */
  public java.util.Date getStartDate(){
    return startDate_;
  }
  
  /**
   * Gets the start time of this TMOperationalTask in MILLISECONDS from the epoch (via getTime())
   * @return long the time in milliseconds, -1 if nothing set
   */
  public long getStartTime(){
    // -1 marks "not started", since a set date gives a value of at least 0 for any time after the
    // epoch.
    long retTime = -1;
    if (getStartDate() != null){
      retTime = getStartDate().getTime();
    }
    return retTime;
  }
  
  /**
   * Gets the STOP date of this TMOperationalTask
   * @return Date the date
   */
  public java.util.Date getStopDate(){
    return stopDate_;
  }
  /**
   * Indicates whether this TMOperationalTask on a particular resource is active
   * @return boolean Whether this is active or not in the tasklist gui
   */
  public boolean isActive(){
    return isActive_;
  }
  /**
   * Removes this TMOperationalTask on a particular resource from the TMOperationalTask gui
   */
  public void removeTask(){
    // The flag is cleared before the event fires, so listeners that call isActive() already see
    // false.
    setIsActive(false);
    beanSupport_.firePropertyChange(TMServices.getTextBundle().getText("s1490"), null, this);
  }

  /**
   * Sets the elapsed time of this TMOperationalTask, in milliseconds, and notifies listeners
   */
  public void setElaspedTime(long milliseconds){
    elaspedTime_ = milliseconds;
    // This fires on every call, with a null old value and the task itself as the new value.
    beanSupport_.firePropertyChange(TMServices.getTextBundle().getText("s1487"), null, this);
  }
  /**
   * Sets whether this TMOperationalTask on a particular resource is active or not
   */
  public void setIsActive(boolean active){
    isActive_ = active;
  }

/**
   * Sets the peer tasks for this TMOperationalTask
   * @param ArrayList the peer tasks
   */
  public void setPeerTasks(java.util.ArrayList tasks){
    peerTasks_ = tasks;
  }

  /**
   * Gets the property change support of this TMOperationalTask so another object can register to obtain changes
   */
  public PropertyChangeSupport getPropertySupport(){
    return beanSupport_;
  }

  /**
   * Method to print out the name, description, start, stop and resource
   */
  public String toString() {
   // Labels and values are appended with no separator between a value and the next label.
   StringBuffer returnBuff = new StringBuffer();
   returnBuff.append( "Task Name: ");
   returnBuff.append( getMname());
   returnBuff.append( "Task Description: ");
   returnBuff.append( getDescription());
   returnBuff.append( "Task Start: ");
   returnBuff.append( getFormattedStartTime());
   returnBuff.append( "Task Stop: ");
   returnBuff.append( getFormattedStopTime());
   returnBuff.append( "Task on Resource: ");
   returnBuff.append( getTMResource());
   
   return returnBuff.toString();
  }
  
  /**
   * This converts the checked exception so the lookup can be used in a static field initializer.
   */
  static Class loadClass(String className) {
  try {
    return Class.forName(className);
  } catch (ClassNotFoundException e) {
    throw new NoClassDefFoundError(e.getMessage());
  }
}

}
