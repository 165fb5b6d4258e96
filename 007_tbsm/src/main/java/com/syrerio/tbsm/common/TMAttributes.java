package com.syrerio.tbsm.common;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.nls.MessageConstants;

import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * container class for attributes common to all TMGenericData objects
 *
 */
public class TMAttributes extends TMGenericData implements Cloneable, Serializable, TMViewColumnNames, MessageConstants
{
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n5724-C51\n(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

  static final long serialVersionUID=-5694092251866140654L;

  public static final String REGISTERED = "Registered";
  public static final String UNREGISTERED = "Unregistered";

  public static final String RESOURCE_NOT_FOUND = "$RESOURCE_NOT_FOUND$"; //$NON-NLS-1$

  private long lastRefreshTime_ = 0;

  /**
   * generic method to refresh an resource
   */
  public void refresh()
  {
    if (hasRefreshExpired())
    {
      TMGenericData jobData = null;
      String cid = getString("cid");
      // The refresh time is stamped before the lookup, so a failed read still holds off the next
      // attempt for the full threshold instead of retrying on every call.
      try
      {
        
        //Special Handling for cid=BUSC and cid=LOBC
        setLastRefreshTime(System.currentTimeMillis());
        // getString returns "" for a missing cid, so these comparisons never see null; BUSC and
        // LOBC take their attributes from the root resources, not from the attribute cache.
        if(cid.equals("BUSC")){
        	jobData = TMResource.getBUSCRoot().getAttributes();
        }
        else if(cid.equals("LOBC"))
        {
            jobData = TMResource.getLOBCRoot().getAttributes();
        }
        else
        {
	  TMAttributesCache cachedAttributes = TMAttributesCache.getInstance(); 
          jobData = cachedAttributes.getAttributes(cid, getId());
        }
      }
      catch (Exception e)
      {
        // the resource could not be read - mark it as not found
        String msg = TMServices.getTextBundle().getText("GTMJC0570W", cid, String.valueOf(getId()));

        // On failure a placeholder is merged in. Only "name" and the RESOURCE_NOT_FOUND marker are
        // overwritten, and all other attributes keep their previous values.
        jobData = new TMAttributes();
        jobData.setValue("name", msg);
        jobData.setValue(RESOURCE_NOT_FOUND, "GTMJC0570W");

        // hand the exception to the default handler
        TMExceptionHandler.getDefaultHandler().handleException(e, null);
      }
      // update merges rather than replaces, so keys absent from jobData survive the refresh.
      update(jobData);
    }
  }

  private long getLastRefreshTime()
  {
    return lastRefreshTime_;
  }

  private void setLastRefreshTime(long time)
  {
    lastRefreshTime_ = time;
  }

  private boolean hasRefreshExpired()
  {
    // limit how often the attributes are reloaded from the server
    final long REFRESH_TIME_THRESHOLD = 15000L;
    // Strictly greater than: with the last refresh at 100000 ms, a reload is allowed from 115001
    // ms. A stamp of 0 makes the first call reload.
    return (System.currentTimeMillis() > getLastRefreshTime() + REFRESH_TIME_THRESHOLD);
  }

  /**
   * generic method to refresh an resource without worrying about
   * when the last refresh occurred
   */
  public void refreshForce()
  {
    // Zeroing the stamp makes hasRefreshExpired true, so refresh always reloads here.
    setLastRefreshTime(0);
    refresh();
  }

  /**
   * update existing attributes with attributes from jobData
   * @param jobData - updates to job
   */
  public void update(TMGenericData jobData)
  {
    update(jobData, null, null);
  }

  /**
   * @param jobData the updates to the data encapsulated in this object
   * @param source if not null, will generate property change events
   * @return true if, and only if, some data was changed
   */
  public boolean update(TMGenericData jobData, PropertyChangeSupport pcs, Object source)
  {
    // Merges every entry of jobData into this object. Existing keys not present in jobData are
    // left untouched.
    boolean anyChanges = false;
    int oldId = getId();
    String oldCid = getString("cid");
    Map attributes = getNameMap();
    Set entries = jobData.getNameMap().entrySet();

    Iterator iterator = entries.iterator();
    while (iterator.hasNext())
    {
      Map.Entry entry = (Map.Entry)iterator.next();
      // put returns null both for an absent key and for a key mapped to null, so both cases are
      // treated alike below.
      Object oldValue = attributes.put(entry.getKey(), entry.getValue());

      boolean valuesDiffer = false;

      if (oldValue != null)
      {
        valuesDiffer = !oldValue.equals(entry.getValue());
      }
      else
      {
        // old value is null - if the new value is null
        // then there is no difference, if not, then there is a difference
        valuesDiffer = (entry.getValue() != null);
      }
      if (valuesDiffer)
      {
        // Events fire only when both pcs and source are given, but anyChanges is tracked either
        // way.
        if (pcs != null && source != null)
        {
          pcs.firePropertyChange(new TMPropertyChangeEvent(source, "attributeChanged", entry.getKey().toString(), oldValue, entry.getValue()) );
        }
      }
      anyChanges = (anyChanges || valuesDiffer);
    }

    // A changed id or cid is only reported on stderr. The merged values stay in place.
    if (oldId != getId())
    {
      System.err.println("Warning: ID value changed in TMAttributes.update" +
        " old=" + String.valueOf(oldId) + " new=" + String.valueOf(getId()));
    }

    if (!oldCid.equals(getString("cid")))
    {
      System.err.println("Warning: CID value changed in TMAttributes.update" +
        " old=" + oldCid + " new=" + getString("cid"));
    }
    return anyChanges;
  }

  /**
   * return the set of attribute names
   */
  public Set getColumns()
  {
    return getNames();
  }

  /**
   * return the value as a string
   * @param name the attribute name
   */
  public String getString(String name)
  {
    // Never returns null: a missing or null value gives "".
    String s = "";
    Object o = getValue(name);
    if (o != null)
    {
      s = String.valueOf(o);
    }
    return s;
  }

  /**
   * return the value as an int
   * @param name the attribute name
   */
  public int getInt(String name)
  {
    // Anything other than an Integer, including a numeric String, gives 0.
    int i = 0;
    Object o = getValue(name);
    if (o instanceof Integer)
    {
      i = ((Integer)o).intValue();
    }
    return i;
  }

  public Date getCreateTime()
  {
    Date createTime = null;
    Object o = getValue("ctime");
    if (o instanceof Date)
    {
      createTime = (Date)o;
    }
    return createTime;
  }

  public int getCurrentStateID()
  {
    return getInt("_CurrentStateID");
  }

  public String getCurrentStateLabel()
  {
    // CurrentState must be absent or a String, or the cast fails. When it is absent, the label is
    // derived from _CurrentStateID.
    String currentState = (String)getValue("CurrentState");
    if (currentState == null)
    {
      currentState = TMClassStates.getStateLabel(getCurrentStateID());
    }
    return currentState;
  }

  public String getDesc()
  {
    return getString("_Desc");
  }

  public int getDesiredStateID()
  {
    return getInt("_DesiredStateID");
  }

  public String getDesiredStateLabel()
  {
    String desiredState = (String)getValue("DesiredState");
    if (desiredState == null)
    {
      desiredState = TMClassStates.getStateLabel(getDesiredStateID());
    }
    return desiredState;
  }

  public int getId()
  {
    return getInt("id");
  }

  public void setId(int id)
  {
    setValue("id", new Integer(id));
  }

  public Date getModifiedTime()
  {
    Date modifiedTime = null;
    Object o = getValue("mtime");
    if (o instanceof Date)
    {
      modifiedTime = (Date)o;
    }
    return modifiedTime;
  }

  public String getName()
  {
    return getString("name");
  }

  public int getPriorityID()
  {
    int priority;

    Object o = getValue("_PriorityID");
    if (o instanceof Integer)
    {
      priority = ((Integer)o).intValue();
    }
    else
    {
      // Without an Integer _PriorityID, the priority defaults to the InheritFromEvent value.
      priority = TMPriority.getEnumeration().getNameValue("InheritFromEvent");
    }
    return priority;
  }

  public int getState()
  {
    return getInt("_AlertStateID");
  }

  public void setState(int state)
  {
    setValue("_AlertStateID", new Integer(state));
  }

  public boolean hasOwnershipNote()
  {
    return getInt("_HasOwnershipNote") != 0;
  }

  /**
   * Sets the value of the attribute at the server; the local value is not changed.
   * @param name The attribute name.
   * @param value The value to set.
   * @return always <tt>null</tt>.
   * @throws TMException
   */
  public Object setValuePersistent(String name, Object value) throws TMException
  {
    // Always returns null. Only the server is written, so a caller needing the new value locally
    // must refresh.
    Object previousObj = null;
    try
    {
      String cid = getString("cid");

      // now, reset the attributes value to its new value
      TMMethodResults results = TMServices.getServices().getDBAccess().setAttribute(cid, getId(), name, value);
      Throwable thrown = results.getError();
      if (thrown != null)
      {
        // Errors the server reports in the results, rather than throws, are rethrown here as
        // TMException.
        throw new TMException(thrown, null);
      }
    } catch (RemoteException re)
    {
      throw new TMException(re, "GTMJC0511E", TMServices.getServices().getServerHostName());
    }

    return previousObj;
  }

  public boolean isReferentDeleted()
  {
    int attr = getInt("_DeletedID");
    return (attr != 0);
  }

  public int getFreqencyType()
  {
    return getInt("_freqtype");
  }

  public int getLastRunCompletionLevel()
  {
    return getInt("_lastruncompletionlevel");
  }

  public String getLastRunDateTime()
  {
    return getString("_lastrundatetime");
  }

  public String getNextRunDateTime()
  {
    return getString("_nextrundatetime");
  }

  public boolean isEnabled()
  {
    return (getInt("_Enabled") == 1);
  }

  public boolean isFrequencyType()
  {
    return (getInt("_freqtype") == 1);
  }

  public boolean isLastRunCompletionLevel()
  {
	    return (getInt("_lastruncompletionlevel") == 1);
	  }
  public boolean isLastRunDateTime()
  {
	    return (getInt("_lastrundatetime") == 1);
	  }

  public boolean isNextRunDateTime()
  {
	    return (getInt("_nextrundatetime") == 1);
	  }
  
  public boolean isExclusive()
  {
    return (getInt("_Exclusive") == 1);
  }

  /**
   * Whether the file monitoring is being enabled. 
   */
  public boolean isFileRegistered()
  {
    boolean isRegistered = false;

    // RegistrationStatus takes precedence. _DISCOVERY_IND is read only when that is missing or
    // empty.
    String regStatus = getString("RegistrationStatus");
    if(regStatus.length() == 0)
    {
      regStatus = getString("_DISCOVERY_IND");
    }

    if(regStatus.length() != 0)
    {
      // Registered and MON count as registered. Unregistered and AUTO are quietly false, and any
      // other value is false and traced.
      if(regStatus.equals(REGISTERED) || regStatus.equals("MON"))
      {
        isRegistered = true;     
      }
      else if(!regStatus.equals(UNREGISTERED) && !regStatus.equals("AUTO")) //$NON-NLS-1$ //$NON-NLS-2$
      {
        if(((IGate) Loggers.Trace).isLogging())
        {Loggers.Trace.text(TMConstants.RAS_ERROR, TMAttributes.class.getName(), "isFileResistered()", "RegistrationStatus or DISCOVERY_IND is " + regStatus); //$NON-NLS-1$
        }
      }
    }   
    return isRegistered;
  }
  
  /**
   * Make sure a date string does not have some really obvious flaws.
   * This method will not throw an exception
   * and it won't attempt to parse the date.
   * 
   * @param dateString the date string to examine.
   * @return true if, and only if, the date string is not completely
   *         invalid.
   */
  public static boolean dateStringHasNoObviousFlaws(String dateString)
  {
    boolean ok = false;
    
    // Rejects null, empty, and any string starting with "0". Anything else passes without parsing.
    if(dateString == null)
    {
    }
    else if(dateString.length() <= 0)
    {
    }
    else if(dateString.startsWith("0")) //$NON-NLS-1$
    {
    }
    else
    {
      ok = true;
    }
    
    if(ok == false)
    {
      StringBuffer message = new StringBuffer("\n");
      message.append("dateString is ");
      if(dateString == null)
      {
        message.append("null");
      }
      else if(dateString.length() == 0)
      {
        message.append("empty string");
      }
      else
      {
        message.append(dateString);
      }
      
      if(((IGate) Loggers.Trace).isLogging()){
        Loggers.Trace.text(TMConstants.RAS_DEBUG1, "TMAttributes", "dateStringHasNoObviousFlaws", message.toString());
      }
    }
    return ok;
  }
  
  public boolean isTranRegistered()
  {
    boolean isRegistered = false;

    // A missing or non-Integer _RegStatus becomes "0", so only an Integer 1 gives true.
    String regStatus = String.valueOf(getInt("_RegStatus"));

    if(regStatus.equals("1"))
    {
      isRegistered = true;     
    }
    return isRegistered;
  }
  
  public boolean isKeyJob()
  {
     int keyStatus = getInt("_KeyStatus");
     return (keyStatus == 1);
  }
  
  public boolean isScheduled()
  {
     int schedStatus = getInt("_SchedStatusFlags");
     return (schedStatus == 1);
  }
  
  /**
   * A convenience method to support CollectionSetView.
   */
  public synchronized String getNodeID()
  {
    return getString("nodeid");
  }

  /**
   * A convenience method to support CollectionSetView.
   */
  public synchronized void setNodeID(String nodeID)
  {
    setValue("nodeid", nodeID);
  }
}
