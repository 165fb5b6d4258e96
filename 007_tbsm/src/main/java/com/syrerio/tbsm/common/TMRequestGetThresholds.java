/*
 * For each resource type in a caller-supplied list, builds one three-element row: the type, a
 * threshold resource and a desired-threshold resource. If a type's CID is in the shared cache, the
 * cached object fills both slots. Otherwise its propagation matrices are fetched, and each
 * matching matrix id is loaded as a PRBA resource. action must run before getThresholds has data.
 */
package com.syrerio.tbsm.common;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.ui.prop.UIResourceTypeThresholdsData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Vector;

public class TMRequestGetThresholds extends TMAsynchRequest {
    private Collection thresholdData_ = null;
    private Vector resourceTypes_ = null;
    private HashMap thresholdsCache_ = null;

    private int matrixType_ = 1;

    private static final String COPYRIGHT = "\n" +
    "\n" +
    "Licensed Materials - Property of IBM\n" +
    "5724-C51\n" +
    "(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n" +
    "\n" +
    "US Government Users Restricted Rights - Use, duplication, or\n" +
    "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n" +
    "\n";

    private static final String CLASS_NAME = TMRequestGetThresholds.class.getName();
    private static final String PRBA = "PRBA";

    /**
     * Constructor
     * @param processThreadUser The User that ordered this work to be done.
     * @param resourceTypes the resource types (TMMetaObjectClass) to get thresholds for.
     * @param matrixType the type of propagation matrics to get
     * @param thresholdsCache cached thresholds data keyed by resource type CID.
     */
    public TMRequestGetThresholds(
        TMRequestThreadUser processThreadUser, Vector resourceTypes, int matrixType, HashMap thresholdsCache) {
        super(processThreadUser);
        // The list and the cache are stored by reference, so any changes the caller makes to them
        // show up in the next action run.
        resourceTypes_ = resourceTypes;
        thresholdsCache_ = thresholdsCache;
        matrixType_ = matrixType;
    }

    /**
     * The action where the work is performed.
     */
    public void action () {
        if (((IGate) Loggers.Trace).isLogging()) {
            Loggers.Trace.entry(
                TMConstants.RAS_DEBUG1, CLASS_NAME, "action");
        }

        // Clear the thresholds data if any are there.  If not, create the collection
        if (thresholdData_ != null) {
            thresholdData_.clear();
        }
        else {
            thresholdData_ = new ArrayList();
        }

        for (int i=0; i<getResourceTypes().size(); i++) {
            TMResource resource = null;
            TMResource desiredResource = null;
            TMMetaObjectClass resourceType = (TMMetaObjectClass)getResourceTypes().elementAt(i);
            String resourceCid = resourceType.getCid();
            // A cache hit skips the database. This class only reads the map and never adds entries
            // to it.
            if (!getThresholdsCache().containsKey(resourceCid)) {
                try {
                    TMPropagationMatrix[] tmpMatrices = TMServices.getServices().getDBAccess().getPropagationMatrices(resourceCid, 0);
                    for (int j=0; j < tmpMatrices.length; j++) {
                        TMPropagationMatrix tmpMatrix = tmpMatrices[j];
                        // Only setting index 1 together with the requested matrix type matches.
                        // Array index 3 fills the threshold slot and array index 2 fills the
                        // desired slot. If two matrices hit the same slot, the later one wins; for
                        // example, ids 10 then 12, both with array index 3, leave resource 12.
                        if ((tmpMatrix.getSettingIndex() == 1) && (tmpMatrix.getMatrixIndex() == getMatrixType())) {
                            if (tmpMatrix.getArrayIndex() == 3) {
                                resource = getTMResource(tmpMatrix.getId());
                            }
                            else if (tmpMatrix.getArrayIndex() == 2) {
                                desiredResource = getTMResource(tmpMatrix.getId());
                            }
                        }
                    }
                    // A type with no matching matrix gets no row, so there can be fewer rows than
                    // types.
                    if ((resource != null) || (desiredResource != null)) {
                        addThresholdRow(resourceType, resource, desiredResource);
                    }
                }
                catch (Exception e) {
                    // Even on failure a row is added, holding whatever was loaded before the
                    // error, possibly both null.
                    addThresholdRow(resourceType, resource, desiredResource);
                }
            }
			else {
                UIResourceTypeThresholdsData tmr = (UIResourceTypeThresholdsData)getThresholdsCache().get(resourceCid);
                // Because tmr has the static type UIResourceTypeThresholdsData, the second
                // overload is chosen.
                addThresholdRow(resourceType, tmr, tmr);				
			}
        }
    }

    /**
     * Returns null before the first action run; after that, the same instance, cleared and
     * refilled on each run.
     */
    public final Collection getThresholds() {
        return thresholdData_;
    }

    private int getMatrixType() {
        return matrixType_;
    }

    private Vector getResourceTypes() {
        return resourceTypes_;
    }

    private void addThresholdRow(TMMetaObjectClass resourceType, TMResource resource, TMResource desiredResource) {
        Vector v = new Vector(3);
        v.add(resourceType);
        v.add(resource);
        v.add(desiredResource);

        thresholdData_.add(v);
    }

    private void addThresholdRow(TMMetaObjectClass resourceType, UIResourceTypeThresholdsData resource, UIResourceTypeThresholdsData desiredResource) {
        Vector v = new Vector(3);
        v.add(resourceType);
        v.add(resource);
        v.add(desiredResource);

        thresholdData_.add(v);
    }

    private HashMap getThresholdsCache() {
        return thresholdsCache_;
    }
    
    /**
     * Any exception, including one thrown by refresh, returns null, so the caller cannot tell a
     * failed load from a missing match.
     */
    private TMResource getTMResource(int priorityAlertId) {
        TMAttributes priorityAlertAttributes = null;
        TMResource priorityAlert = null;
        try {
            priorityAlert = new TMResource(priorityAlertId, PRBA);
            priorityAlert.getAttributes().refresh();
        }
	    catch (Exception e) {
            priorityAlert = null;
        }
        
        return priorityAlert;
    }
}
