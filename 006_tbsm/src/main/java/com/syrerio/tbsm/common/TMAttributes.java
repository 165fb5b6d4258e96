/*
 * Holds an object's attribute values in the name-keyed map inherited from TMGenericData and reads
 * them through typed accessors that fall back to defaults, so a missing key is never an error to
 * callers. refresh picks a source by the cid entry (the BUSC or LOBC root composite, or the
 * attributes cache by cid and id) and feeds the result to update. update merges the new entries
 * over the existing ones and can report each change as a property change event. setValuePersistent
 * writes one attribute to the server before changing the local copy. The other methods read
 * particular keys, such as state, priority, schedule and registration entries, as numbers, labels
 * or flags.
 */
package com.syrerio.tbsm.common;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.nls.MessageConstants;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Date;
import java.util.Map;
import java.util.Set;

public class TMAttributes extends TMGenericData
 implements Cloneable, Serializable, TMViewColumnNames, MessageConstants
{
	static final long serialVersionUID = -5694092251866140654L;
    private static final String COPYRIGHT = "Licensed Materials - Property of Tivoli Systems\n" +
        "5698-BSM\n(C)Copyright by Tivoli Systems, an IBM Company 2001.\nAll Rights Reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication \nor disclosure restricted " +
        "by GSA ADP Schedule Contract with IBM Corp.";

    public static final String REGISTERED = "Registered";
    public static final String UNREGISTERED = "Unregistered";
    /**
     * Key that refresh's failure path sets on the placeholder it merges in, with the message id as
     * its value.
     */
    public static final String RESOURCE_NOT_FOUND = "$RESOURCE_NOT_FOUND$";

// *********************************************************************
//
// Refresh data from the server.
//
// *********************************************************************

public void refresh()
{
    TMGenericData attrs = null;
    // the cid tells if the attributes are for a root composite
    String cid = getString("cid");

    // cid comes from getString, so a missing entry gives an empty string rather than null and the
    // equals checks below cannot throw; such a cid falls through to the cache lookup with the
    // current id.
    try
    {
        // ******************************************************************
        // * CATCH THE CASE WHERE WE ARE GETTING
        // * THE ATTRIBUTES FOR THE BUSC + LOBC
        // ******************************************************************
        if (cid.equals("BUSC"))
        {
            // The two root composites bypass the cache and take their attributes from TMResource.
            attrs = TMResource.getBUSCRoot().getAttributes();
        }
        else
        {
            if (cid.equals("LOBC"))
            {
                attrs = TMResource.getLOBCRoot().getAttributes();
            }
            else
            {
                // Any other cid, an empty one included, is looked up by cid and id; an exception
                // from any of the three sources lands in the catch below.
                attrs = TMAttributesCache.getInstance().getAttributes(cid, getId());
            }
        }
    }
    catch (Exception e)
    {
        // construct attributes for "not found" object
        String errorMessage = TMServices.getTextBundle().getText("GTM0570I", cid, String.valueOf(getId()));

        // The placeholder is merged, not substituted, so entries it does not set keep their
        // current values and only name and the marker key are overwritten.
        attrs = new TMAttributes();
        attrs.setValue("name", errorMessage);
        attrs.setValue(RESOURCE_NOT_FOUND, "GTM0570I");

        // The failure goes to the default handler and is not rethrown, so refresh always ends with
        // a merge.
        TMExceptionHandler.getDefaultHandler().handleException(e, null);
    }

    // Both paths end here; the listener-free overload means refresh fires no change events.
    update(attrs);
}

// *********************************************************************
//
// Keep all old properties that might not have been reset, but
// add the new properties on top of the old properties.
//
// *********************************************************************

public void update(TMGenericData attrs)
{
    // Null listeners make the three-argument form skip events, and its boolean result is dropped.
    update(attrs, null, null);
}

// -------------------------------------------------------------------------
//
// Update the unit attributes. Return true if there are updates for any
// attributes.
//
// If a PropertyChangeSupport and a source object are passed in, an
// attributeChanged property change event is fired for every attribute
// whose value changed.
//
// -------------------------------------------------------------------------

public boolean update(TMGenericData attributes, PropertyChangeSupport listeners, Object source)
{
    boolean updated = false;

    Object oldValue;

    // id and cid are captured before the merge so that the checks after the loop can warn on
    // stderr if the incoming map replaced them.
    int oldID = getId();
    String oldCid = getString("cid");

    // ** KEEP OLD PROPERTIES IF NOT RESET OR ADD VALUES TO OLD PROPERTIES **
    Map currentAttrs = getNameMap();
    Map newAttrs = attributes.getNameMap();

    for (Map.Entry valueEntry : (Set<Map.Entry>) newAttrs.entrySet())
    {
        // put writes into the map returned by getNameMap and returns the previous value; keys
        // absent from the new map are never touched, which is how old properties survive.
        oldValue = currentAttrs.put(valueEntry.getKey(), valueEntry.getValue());

        boolean changed = false;

        // changed is true when the values differ by equals, or when the key had no value (or null)
        // and now gets a non-null one: old "A" to new "A" is no change, "A" to "B" is a change,
        // absent to null is no change, and "A" to null is a change because equals(null) is false.
        if (oldValue != null)
        {
            if (oldValue.equals(valueEntry.getValue()))
            {
                changed = false;
            }
            else
            {
                changed = true;
            }
        }
        else
        {
            if (valueEntry.getValue() == null)
            {
                changed = false;
            }
            else
            {
                changed = true;
            }
        }

        if (changed && (listeners != null) && (source != null))
        {
            // The event's old-value slot carries the attribute name and its new-value slot the new
            // value, so listeners read the key from getOldValue.
            listeners.firePropertyChange(new PropertyChangeEvent(source, "attributeChanged",
                valueEntry.getKey().toString(), valueEntry.getValue()));
        }

        // One change anywhere makes the method return true, while the loop still visits every
        // entry.
        updated = updated || changed;
    }

// ***********************************************************
//
// To help debug see if id changed or cid changed.
// Neither the id nor the cid should change.
//
// ***********************************************************

if (oldID != getId())
{
    System.err.println("Warning: ID value changed in TMAttributes.update old=" +
        String.valueOf(oldID) + " new=" + String.valueOf(getId()));
}

// oldCid came from getString and so is never null, which keeps this comparison from throwing.
if (!oldCid.equals(getString("cid")))
{
    System.err.println("Warning: CID value changed in TMAttributes.update old=" +
        oldCid + " new=" + getString("cid"));
}

    return updated;
}

// ***********************************************************
//
// Return the set of all the column names in the attributes.
//
// ***********************************************************

public Set getColumns()
{
    return getNames();
}


// ***********************************************************
//
// Attribute helper methods.
//
// If the attribute for the key is missing or of another type,
// return a default value. Otherwise, return the value as this type.
//
// ***********************************************************

public String getString(String key)
{
    Object tmp = getValue(key);

    // A missing key gives an empty string; any stored object is rendered with String.valueOf, so
    // an Integer 42 comes back as "42".
    if (tmp == null)
    {
        return "";
    }

    return String.valueOf(tmp);
}

public int getInt(String key)
{
    Object tmp = getValue(key);

    // Only an actual Integer is read; a String such as "5", or a missing key, yields 0, which the
    // flag helpers below treat as false.
    if (tmp instanceof Integer)
    {
        return ((Integer)tmp).intValue();
    }
    else
    {
        return 0;
    }
}

public Date getCreateTime()
{
    Object tmp = getValue("ctime");

    if (tmp instanceof Date)
    {
        return (Date)tmp;
    }
    else
    {
        return null;
    }
}

public int getCurrentStateID()
{
    return getInt("_CurrentStateID");
}

public String getCurrentStateLabel()
{
    // A stored CurrentState label wins; otherwise the label is looked up from _CurrentStateID,
    // which reads as 0 when that entry is missing.
    String state = (String)getValue("CurrentState");

    if (state == null)
    {
        state = TMClassStates.getStateLabel(getCurrentStateID());
    }

    return state;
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
    String state = (String)getValue("DesiredState");

    if (state == null)
    {
        state = TMClassStates.getStateLabel(getDesiredStateID());
    }

    return state;
}

public int getId()
{
    return getInt("id");
}

public void setId(int i)
{
    setValue("id", new Integer(i));
}

public Date getModifiedTime()
{
    Object tmp = getValue("mtime");

    if (tmp instanceof Date)
    {
        return (Date)tmp;
    }
    else
    {
        return null;
    }
}

public String getName()
{
    return getString("name");
}

public int getPriorityID()
{
    Object tmp = getValue("_PriorityID");

    // A stored Integer is unboxed; any other or missing value maps to the InheritFromEvent value
    // of the priority enumeration rather than 0.
    if (tmp instanceof Integer)
    {
        return (Integer)tmp;
    }
    else
    {
        return TMPriority.getEnumeration().getNameValue("InheritFromEvent");
    }
}

public int getState()
{
    return getInt("_AlertStateID");
}

public void setState(int i)
{
    setValue("_AlertStateID", new Integer(i));
}

public boolean hasOwnershipNote()
{
    // Any non-zero value counts as true, unlike isEnabled and the other tests below, which need
    // exactly 1.
    return (getInt("_HasOwnershipNote") == 0 ? false : true);
}

// *********************************************************************
//
// Does a persistent setAttribute to the server.
//
// *********************************************************************

public Object setValuePersistent(String key, Object value)
    throws TMException
{
    Object oldValue = null;

    try
    {
        // The server is written first, keyed by cid and id; the local map changes only after a
        // call that reports no error, so a failure leaves this object as it was.
        String cid = getString("cid");
        TMMethodResults results = TMServices.getServices().getDBAccess().setAttribute(
            cid, getId(), key, value);

        if (results.getError() != null)
        {
            // An error in the results becomes a TMException and skips the local setValue; only
            // RemoteException is caught below, so this one passes straight out.
            throw new TMException(results.getError(), null);
        }

        oldValue = setValue(key, value);
    }
    catch (RemoteException e)
    {
        // Transport failures are wrapped with message GTM0511E and the server host name.
        throw new TMException(e, "GTM0511E",
            TMServices.getServices().getServerHostName());
    }

    return oldValue;
}

// *********************************************************************
//
// Is Referent Deleted
//
// *********************************************************************

public boolean isReferentDeleted()
{
    return getInt("_DeletedID") == 0? false : true ;
}

    public int getFreqencyType() {
        return getInt("_freqtype");
    }

    public int getLastRunCompletionLevel() {
        return getInt("_lastruncompletionlevel");
    }

    public String getLastRunDateTime() {
        return getString("_lastrundatetime");
    }

    public String getNextRunDateTime() {
        return  getString("_nextrundatetime");
    }

    public boolean isEnabled() {
        return getInt("_Enabled") == 1 ? true : false;
    }

    public boolean isFrequencyType() {
        return getInt("_freqtype") == 1 ? true : false;
    }

    public boolean isLastRunCompletionLevel() {
        return getInt("_lastruncompletionlevel") == 1 ? true : false;
    }

    /**
     * getLastRunDateTime reads this key as a String; this test, like isNextRunDateTime, is true
     * only when the entry holds the Integer 1, because getInt returns 0 for a String.
     */
    public boolean isLastRunDateTime() {
        return getInt("_lastrundatetime") == 1 ? true : false;
    }

    public boolean isNextRunDateTime() {
        return getInt("_nextrundatetime") == 1 ? true : false;
    }

    public boolean isExclusive() {
        return getInt("_Exclusive") == 1 ? true : false;
    }

    public boolean isFileRegistered() {
        boolean isregistered = false;
        // RegistrationStatus is checked first; _DISCOVERY_IND supplies the status only when that
        // entry is missing or empty.
        String registeredregistrationstatus = this.getString("RegistrationStatus");
        String registrationstatus = registeredregistrationstatus;
        if (registeredregistrationstatus.length() == 0) {
            registrationstatus = this.getString("_DISCOVERY_IND");
        }
        if (registrationstatus.length() != 0) {
            // Registered or MON gives true; Unregistered or AUTO gives false silently; any other
            // non-empty value gives false and is traced when logging is on; an empty status gives
            // false with no trace.
            if (!(registrationstatus.equals(REGISTERED) || registrationstatus.equals("MON"))) {
                if (!(registrationstatus.equals(UNREGISTERED) || registrationstatus.equals("AUTO"))) {
                    if (((IGate) Loggers.Trace).isLogging()) {
                        Loggers.Trace.text(4L, TMAttributes.class.getName(), "isFileResistered()", "\nRegistrationStatus\nor DISCOVERY_INDis " + registrationstatus);
                    }
                }
            } else {
				isregistered = true;
			}
        }
        return isregistered;
    }

    public static boolean dateStringHasNoObviousFlaws(String dateString) {
        boolean isgoodstring = false;
        // Rejects null, the empty string and any string starting with "0", such as "0" or "01";
        // nothing is parsed, so "abc" passes.
        if ((dateString == null || dateString.length() <= 0) || dateString.startsWith("0")) {
            // The trace text is built for every rejected input, even when logging is off.
            StringBuffer traceString = new StringBuffer("\n");
            traceString.append("dateString is ");
            if (dateString == null) {
                traceString.append("null");
            } else if (dateString.length() == 0) {
                traceString.append("empty string");
            } else {
				traceString.append(dateString);
			}
            if (((IGate) Loggers.Trace).isLogging()) {
                Loggers.Trace.text(263168L, "TMAttributes", "dateStringHasNoObviousFlaws", traceString.toString());
            }
        } else {
			isgoodstring = true;
		}
        return isgoodstring;
    }


    public boolean isTranRegistered() {
        boolean istranregistered = false;
        // Only exactly 1 in _RegStatus means registered; a missing entry reads as 0.
        if (this.getInt("_RegStatus") == 1) {
            istranregistered = true;
        }
        return istranregistered;
    }
}
