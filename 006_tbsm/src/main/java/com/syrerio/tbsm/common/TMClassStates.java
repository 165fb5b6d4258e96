package com.syrerio.tbsm.common;

import com.ibm.logging.IGate;

/**
 * TMClassStates represents a set of state labels for a particular object class.
 */
public class TMClassStates extends TMEnumeration {

    private static final String COPYRIGHT =
            TMConstants.TBSM_COPYRIGHT;

    private static final String CLASS_NAME = TMClassStates.class.getName();

	final static long serialVersionUID	= -4422282417120842894L;


    /**
     * Cache of state labels from global state ids
     */
    private static java.util.Map fgStateLabels		= null;

    /**
     * Cache of state descriptions from global state ids
     */
    private static java.util.Map fgStateDescriptions	= null;

    /**
     * Construct a new states enumeration for a class
     * @param aClassName the class name for which the states apply
     */
    public TMClassStates(String aClassName) {
        // The enumeration name is the class name plus "States". For class X this gives "XStates",
        // the same key getClassStates uses for its cache.
        super(aClassName + "States", -1);

        // Checking isLogging first avoids building the trace string when tracing is off.
        if (((IGate) Loggers.Trace).isLogging()) {
            Loggers.Trace.text(TMConstants.RAS_CREATE, CLASS_NAME, "TMClassStates",
                               "TMClassStates: " + getName());
        }
    }

    /**
     * Get the TMClassStates for a particular class
     * @param aClassName the class name
     * @return the state names for that class
     */
    public static TMClassStates getClassStates(String aClassName) {
        // Must match the name the constructor builds, or cached entries would never be found.
        String stateName = aClassName + "States";

        TMClassStates stateNames = (TMClassStates)getCacheMap().get(stateName);

        if (stateNames == null) {

            // If the database call throws, the handler is notified and null is returned. Nothing
            // is put in the cache, so the next call tries again.
            try {
                // Not cached yet, read data from database
                stateNames = TMServices.getServices().getDBAccess().getClassStates(aClassName);

                getCacheMap().put(stateName, stateNames);

                if (stateNames != null) {
                    if (((IGate) Loggers.Trace).isLogging()) {
                        Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "getClassStates",
                                           "TMClassStates: cached " + String.valueOf(stateNames));
                    }
                } else {
                    if (((IGate) Loggers.Trace).isLogging()) {
                        Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "getClassStates",
                                           "TMClassStates: states not found - " + aClassName);
                    }
                }

            } catch(Exception e) {
                TMExceptionHandler.getDefaultHandler().handleException(e, "Error in TMClassStates.getClassStates");
            }
        }
        return stateNames;
    }

    /**
     * Get a globalized state label from the TBSM state ID
     * @param aStateID the state id
     * @return the state label, or an empty string on error
     */
    public static synchronized String getStateLabel(int aStateID) {
        // The method is synchronized, so the lazy creation and the read-then-put on the label map
        // happen under the class lock.
        if (fgStateLabels == null) {
            fgStateLabels = new java.util.HashMap();
        }
        Integer key = new Integer(aStateID);
        String label = (String) fgStateLabels.get(key);

        if (label == null) {
            try {
                label = TMServices.getServices().getDBAccess().getStateLabel(aStateID);
                fgStateLabels.put(key, label);
            } catch(Exception e) {
                TMExceptionHandler.getDefaultHandler().handleException(e, "Error in TMClassStates.getClassStates");
                // On failure an empty string is returned but not cached, so a later call retries
                // the database.
                label = "";
            }
        }
        return label;
    }

    /**
     * Get a globalized state description from the TBSM state ID
     * @param aStateID the state id
     * @return the state description, or an empty string on error
     */
    public static synchronized String getStateDescription(int aStateID) {
        if (fgStateDescriptions == null) {
            fgStateDescriptions = new java.util.HashMap();
        }
        Integer key = new Integer(aStateID);
        String desc = (String) fgStateDescriptions.get(key);

        if (desc == null) {
            try {
                desc = TMServices.getServices().getDBAccess().getStateDescription(aStateID);
                fgStateDescriptions.put(key, desc);
            } catch(Exception e) {
                TMExceptionHandler.getDefaultHandler().handleException(e, "Error in TMClassStates.getClassStates");
                // As with labels, the empty string on failure is not cached and the next call
                // retries.
                desc = "";
            }
        }
        return desc;
    }

}
