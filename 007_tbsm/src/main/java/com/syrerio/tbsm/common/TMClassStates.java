/*
 * Provides per-class enumerations of desired or current states, and looks up state labels and
 * descriptions. Each value is fetched through the database access of TMServices and then kept in a
 * cache. getClassStates builds a key with getStateEnumerationName and checks the shared cache map;
 * only on a miss does it ask the database, storing what it returns under that key. getStateLabel
 * and getStateDescription keep their own lazily created maps keyed by state number, guarded by the
 * class lock. A database error goes to the default exception handler rather than being thrown, so
 * callers get null or an empty string.
 */
package com.syrerio.tbsm.common;

import java.util.HashMap;
import java.util.Map;

public class TMClassStates extends TMEnumeration
{

  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\n5724-C51\n(C) Copyright by Examplesoft Ltd. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.\n\n";
  
  private static final String CLASS_NAME = TMClassStates.class.getName();
  
  static final long serialVersionUID = -4422282417120842894L;
  
  /**
   * DESIRED_STATE and CURRENT_STATE are the currentDesired values the factory methods pass; they
   * become the numeric suffix of the enumeration name.
   */
  public static final int DESIRED_STATE = 1;
  public static final int CURRENT_STATE = 2;
  public static final int NULL_STATE = 4;
  
  /**
   * Both maps start null and are created on first use inside the synchronized lookup methods, so
   * every access to them holds the class lock.
   */
  private static Map fgStateLabels = null;
  private static Map fgStateDescriptions = null;

  /**
   * Constructs a TMClassStates instance.
   * @param className
   *          The class name.
   * @param currentDesired
   *          The type of enumeration requested. Specify one of
   *          DESIRED_STATE or CURRENT_STATE.
   */
  public TMClassStates(String className, int currentDesired)
  {
    // The enumeration is named from the class and kind, e.g. "ServiceStates_2" for CURRENT_STATE,
    // which is the same key getClassStates uses for its cache.
    super(getStateEnumerationName(className, currentDesired), -1);

    if (Loggers.Trace.isLogging())
      Loggers.Trace.text(TMConstants.RAS_CREATE, CLASS_NAME, "TMClassStates",
        "TMClassStates: " + getName());

  }

  /** Constructs the current-state enumeration of a class. */
  public TMClassStates(String className)
  {
    this(className, CURRENT_STATE);
  }

  public static TMClassStates getClassStates(String className)
  {
    return getClassStates(className, CURRENT_STATE);
  }

  public static TMClassStates getClassDesiredStates(String className)
  {
    return getClassStates(className, DESIRED_STATE);
  }
  
  public static TMClassStates getClassCurrentStates(String className)
  {
    return getClassStates(className, CURRENT_STATE);
  }
  
  public static TMClassStates getClassStates(String className, int currentDesired)
  {
    String stateName = TMClassStates.getStateEnumerationName(className, currentDesired);
    // A hit returns without touching the database; the key differs per class and per kind, so
    // desired and current enumerations are cached apart.
    TMClassStates states = (TMClassStates) getCacheMap().get(stateName);
    if (states == null)
    {
      try {
        // On an exception nothing is stored and this call returns null, so the next call tries the
        // database again.
        states = TMServices.getServices().getDBAccess().getClassStates(className, currentDesired);
        getCacheMap().put(stateName, states);
        if (states != null)
        {
          if (Loggers.Trace.isLogging())
            Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "getClassStates",
              "TMClassStates: cached " + states);
        }
        else
        {
          if (Loggers.Trace.isLogging())
            Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "getClassStates",
              "TMClassStates: states not found - " + className);
        }
        
      }
      catch (Exception exc)
      {
        TMExceptionHandler.getDefaultHandler().handleException(exc, 
            "Error in TMClassStates.getClassStates");
      }
    }

    
    return states;
  }

  public synchronized static String getStateLabel(int state)
  {
    if ( fgStateLabels == null )
      fgStateLabels = new HashMap();
    
    Integer stateKey = new Integer(state);
    String label = (String)fgStateLabels.get(stateKey);
    if ( label == null )
    {
      try 
      {
        label = TMServices.getServices().getDBAccess().getStateLabel(state);
        // A null label from the database is stored, but HashMap.get still returns null for it, so
        // that state is fetched again next time.
        fgStateLabels.put(stateKey, label);
      }
      catch (Exception exc)
      {
        TMExceptionHandler.getDefaultHandler().handleException(exc, 
            "Error in TMClassStates.getClassStates");
        // The empty fallback is not cached, so a later call retries the database.
        label = TMConstants.EMPTY_STRING;
      }
    }
    
    return label;
  }

  public synchronized static String getStateDescription(int state)
  {
    if ( fgStateDescriptions == null )
      fgStateDescriptions = new HashMap();
    
    Integer stateKey = new Integer(state);
    String description = (String)fgStateDescriptions.get(stateKey);
    if ( description == null )
    {
      try 
      {
        description = TMServices.getServices().getDBAccess().getStateDescription(state);
        fgStateDescriptions.put(stateKey, description);
      }
      catch (Exception exc)
      {
        TMExceptionHandler.getDefaultHandler().handleException(exc, 
            "Error in TMClassStates.getClassStates");
        // As for labels, a failure yields an empty string that is not cached.
        description = TMConstants.EMPTY_STRING;
      }
    }
    
    return description;
  }

  public static String getStateEnumerationName(String className, int currentDesired)
  {
    // Example: className "Service" with DESIRED_STATE gives "ServiceStates_1"; a null className is
    // appended as the text "null".
    StringBuffer name = new StringBuffer();
    name.append(className);
    name.append("States_");
    name.append(currentDesired);
    return name.toString();
  }
}
