package com.syrerio.tbsm.common;

import com.syrerio.tbsm.common.nls.MessageConstants;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * A list of deleted attributes in the LOB model
 * 
 *  
 */
public class TMDeletedReferentList implements TMConstants,
        MessageConstants, TMViewColumnNames, Serializable,
        TMNotificationListener {
    private final static String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n5724-C51\n(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
    @SuppressWarnings("unused")
    private final static String CLASS_NAME = TMDeletedReferentList.class
            .getName();

    // fMap contains zero or many entries of <lob.key.toString>, LOBModel
    // objects (partial map)
    private Map fMap = null;

    // true if client/server notifications is enabled
    private transient boolean fEnabled = false;

    private static final long serialVersionUID = 5473244463566606352L;

    /**
     * Standard constructor
     * 
     * @throws TMException
     */
    public TMDeletedReferentList() throws TMException {
        // Delegating keeps listener registration in the one constructor.
        this(null);
    }

    /**
     * This constuctor can be used to provide instances where a Collection
     * containing all known LOBModel objects is already available at
     * constructor-invocation
     * 
     * @param list
     * @throws TMException
     */
    public TMDeletedReferentList(Collection list) throws TMException {
        if (list != null) {
            Map m = getMap();

            // Entries are keyed by the key's string form, the same form eventOccurred builds, so
            // lookups match. A later resource with the same key replaces the earlier one, and a
            // null element throws.
            for (TMResource res : (Collection<TMResource>)list) {
                m.put(res.getKey().toString(), res);
            }
        }

        // This registers the instance as a listener before construction returns. Notifications can
        // arrive as soon as it is registered.
        setEnabled(true);
    }

    /**
     * @param enabled
     */
    public void setEnabled(boolean enabled) {
        // Nothing happens when the state is unchanged. The flag changes only after add or remove
        // succeeds, so a failing notification client leaves it as it was and a later call tries
        // again.
        if (isEnabled() != enabled) {
            try {
                if (enabled) {
                    TMServices.getServices().getNotificationClient()
                            .addNotificationListener(this);
                } else {
                    TMServices.getServices().getNotificationClient()
                            .removeNotificationListener(this);
                }

                fEnabled = enabled;
            } catch (TMException e) {
                // do nothing - the enabled state stays unchanged
            }
        }
    }

    /**
     * @return true if the notification client is both available and has been
     *         set via <code>setEnabled()</code>
     */
    public boolean isEnabled() {
        return fEnabled;
    }

    /**
     * @return a valid map to store/retrieved contained objects.
     */
    protected Map getMap() {
        if (fMap == null) {
            fMap = new HashMap();
        }

        return fMap;
    }

    /**
     * For each resource in the <code>resources</code>, if it is a LOB that has
     * a TMResource in the list of known deleted objects then copy the current
     * values into the LOB's attributes
     * 
     * @param resources
     * @return true if changes were applied to at least one value, otherwise
     *         false
     */
    public synchronized boolean applyDeletedAttributes(Collection resources) {
        boolean result = false;

        if (resources != null) {
            Map m = getMap();

            if (resources.size() > 0) {
                // attempt to set over-written attributes in the resource list
                for (TMResource res : (Collection<TMResource>)resources) {
                    // skip nulls and non-LOBs
                    if ((res != null) && (res.getCid().equals("LOB"))) {
                        TMResource target = null;

                        try {
                            // A TMException from getKey() is treated as no match.
                            target = (TMResource)m.get(res.getKey().toString());
                        } catch (TMException e) {
                            // do nothing on failure
                        }

                        if (target != null) {
                            // copy any over-ridden values
                            res.getAttributes().setValue(
                                    "_DeletedID",
                                    target.getAttributes().getValue(
                                            "_DeletedID"));
                            res.getAttributes().setValue(
                                    "_DeletedCID",
                                    target.getAttributes().getValue(
                                            "_DeletedCID"));
                            // The result is true once any match is found, even if the copied
                            // values were already equal.
                            result = true;
                        }
                    }
                }
                // for each -- res in resources
            }
            // if -- size > 0
        }
        // if -- resources != null

        return result;
    }

    /*
     * Overrides TMNotificationListener.eventOccurred(TMNotificationEvent)
     */
    public void eventOccurred(TMNotificationEvent evt) {
        if (evt instanceof TMNotificationObjAttrUpdated) {
            TMNotificationObjAttrUpdated e = (TMNotificationObjAttrUpdated)evt;
            String attrName = e.getAttributeName();

            // filter on only the traced attributes
            if ("_DeletedID".equals(attrName) || "_DeletedCID".equals(attrName)) {
                // The key is built with the same string form the constructor uses for its map
                // keys.
                String key = new TMResourceKey(e.getCno(), e.getId())
                        .toString();

                // hold sync while modifying the current map
                synchronized (this) {
                    TMResource target = (TMResource)getMap().get(key);

                    if (target == null) {
                        // The first update for an unknown object creates a placeholder that holds
                        // only the traced attributes.
                        target = new TMResource(e.getId(), e.getCid());
                        getMap().put(key, target);
                    }

                    // get the value to use
                    Object value;
                    if ("_DeletedID".equals(attrName)) {
                        // _DeletedID is stored as an Integer. A non-numeric value throws
                        // NumberFormatException out of this method after a new placeholder has
                        // already been put in the map.
                        value = new Integer(e.getAttributeValue());
                    } else {
                        value = e.getAttributeValue();
                    }

                    target.getAttributes().setValue(attrName, value);
                }
            }
        } else if (evt instanceof TMNotificationObjectDeleted) {
            TMNotificationObjectDeleted e = (TMNotificationObjectDeleted)evt;
            String key = new TMResourceKey(e.getCno(), e.getId()).toString();

            // clean up current state
            synchronized (this) {
                // Once the entry is removed, applyDeletedAttributes no longer copies values for
                // this object.
                getMap().remove(key);
            }
        }
    }

    /**
     * Implements logic for deserialization. This implementation calls
     * in.defaultReadObject() and then re-enables the notification listener.
     * 
     * @param in
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private void readObject(ObjectInputStream in) throws IOException,
            ClassNotFoundException {
        // fEnabled is transient and reads back as false, so this call registers the new instance
        // rather than being skipped as unchanged.
        in.defaultReadObject();

        // re-enable any transients (e.g. notification client, if available)
        setEnabled(true);
    }

    /**
     * Implements logic for serialization. This implementation calls
     * out.defaultWriteObject() while holding the lock on this instance.
     * 
     * @param out
     * @throws IOException
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        // The lock stops notification handlers from changing the map while it is being written.
        synchronized (this) {
            out.defaultWriteObject();
        }
    }
}
