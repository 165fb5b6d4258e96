/*
 * Backs the managed objects view: the constructor registers the columns, the method name
 * GetManagedObjects, six default parameters, the title key and the filter flags. No query method
 * is overridden, so the TMViewModel base runs the query. getFilterParameters builds six filter
 * field descriptions once, caches them in a transient field, and returns cloned copies on every
 * call. CLASS_NAME is resolved during static initialisation through cachedClass and classForName.
 */
package com.syrerio.tbsm.server.model;

import com.syrerio.tbsm.common.TMGenericData;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.common.TMViewFilter;
import com.syrerio.tbsm.common.TMViewModel;

import java.util.ArrayList;
import java.util.Collection;

/*****************************************************************************
 * VMGetManagedObjects
 * 
 * Query the managed objects
 *
 */
class VMGetManagedObjects
    extends TMViewModel
{
    /**
     * Declared before cachedClass. That field has no initialiser, so the value stored in it here
     * survives static initialisation.
     */
    private static final String CLASS_NAME = ( VMGetManagedObjects.cachedClass == null ?
            ( VMGetManagedObjects.cachedClass = VMGetManagedObjects.classForName( "com.syrerio.tbsm.server.model.VMGetManagedObjects" )
            ) : VMGetManagedObjects.cachedClass ).getName();
    static final long serialVersionUID = 218661401000775566L;

    /**
     * Transient, so it is null after deserialisation and gets rebuilt on the next call to
     * getFilterParameters.
     */
    private transient TMViewFilter fViewFilter = null;

    /**
     * Constructs a VMGetManagedObjects instance.
     *
     */

    public VMGetManagedObjects() {
        super( CLASS_NAME );
        addColumn(new TMViewColumn("_AlertStateID", 8L));
        addColumn(new TMViewColumn("_HasOwnershipNote", 128L));
        // The four-argument form adds "_GetManagedObjects" as a third argument. Columns without it
        // use the shorter constructors.
        addColumn(new TMViewColumn("Location", "Location", "_GetManagedObjects", 262208L));
        addColumn(new TMViewColumn("label", "Type", "_GetManagedObjects", 1048576L));
        addColumn(new TMViewColumn("name", "name", "_GetManagedObjects", 263168L ));
        addColumn(new TMViewColumn("_PriorityID", 256L));
        addColumn(new TMViewColumn("_CurrentStateID", 16L));
        addColumn(new TMViewColumn("_DesiredStateID", 32L));
        addColumn(new TMViewColumn("description", "Description", "_GetManagedObjects", 0L));
        addColumn(new TMViewColumn("cid", 1L));
        addColumn(new TMViewColumn("id", 1L));

        setMethodName( "GetManagedObjects" );
	    setViewTypeSupported(VIEWTYPE_DETAILS, true);
        // The six slots follow the order of the filter fields built below: location pattern, name
        // pattern, minimum alert, minimum priority, open notes and object type. The two pattern
        // slots default to null, while their filter fields start at "". The OpenNotes default of 2
        // equals gen6's initialValue.
        setDefaultParameters(new Object[] { null, null, new Integer(0), new Integer(0), new Integer(2), new Integer(0) });
        setTitleKey("s705");
        // ORs the filter flags into the flags the base constructor set, so those flags are kept.
        setFlags(getFlags() | FILTER_ENABLED | FILTER_UILFILTER_ENABLED );
    }

    /**
     * Returns the filter parameters.
     * 
     * @param key
     *            contains the CID, ID parm name.
     * @return Collection of TMGenericData objects.
     */
    public TMViewFilter getFilterParameters(TMResource key)
    {
        // Built once per instance. Later calls reuse the cached descriptions.
        if (fViewFilter == null)
        {

            Collection<TMGenericData> filterParms = new ArrayList<TMGenericData>();

            // A single location pattern field, where the IMS view has three OR slots.
            TMGenericData gen1 = new TMGenericData();
            gen1.addValue("fieldName", "LocationPattern");
            gen1.addValue("initialValue", "");
            gen1.addValue("valueType", "CHAR");
            gen1.addValue("uilNumber", new Integer(2));
            filterParms.add( gen1 );

            TMGenericData gen2 = new TMGenericData();
            gen2.addValue("fieldName", "NamePattern");
            gen2.addValue("initialValue", "");
            gen2.addValue("valueType", "CHAR");
            gen2.addValue("uilNumber", new Integer(4));
            filterParms.add( gen2 );

            TMGenericData gen4 = new TMGenericData();
            gen4.addValue("fieldName", "MinAlert");
            gen4.addValue("initialValue", new Integer(0));
            gen4.addValue("valueType", "AlertState");
            gen4.addValue("uilNumber", new Integer(0));
            filterParms.add( gen4 );

            TMGenericData gen5 = new TMGenericData();
            gen5.addValue("fieldName", "MinPriority");
            gen5.addValue("initialValue", new Integer(0));
            gen5.addValue("valueType", "ObjectPriority");
            gen5.addValue("uilNumber", new Integer(5));
            filterParms.add( gen5 );

            TMGenericData gen6 = new TMGenericData();
            gen6.addValue("fieldName", "OpenNotes");
            gen6.addValue("initialValue", new Integer(2));
            gen6.addValue("valueType", "TrueFalse");
            gen6.addValue("uilNumber", new Integer(1));
            filterParms.add( gen6 );                

            TMGenericData gen7 = new TMGenericData();
            gen7.addValue("fieldName", "ObjectType");
            gen7.addValue("initialValue", new Integer(0));
            // Same field name as the IMS view, but the ManagedObjectTypes value type selects a
            // different set of object types.
            gen7.addValue("valueType", "ManagedObjectTypes");
            gen7.addValue("uilNumber", new Integer(3));
            filterParms.add( gen7 );                

            fViewFilter = new TMViewFilter(filterParms);
        }

        // don't pass the cached filter parms, pass a copy of these so the model
        // is not inadvertantly modified.

        Collection<TMGenericData> newFilterParms = new ArrayList<TMGenericData>();
        // Copies the cached filters in order, cloning each entry.
        Collection<TMGenericData> curFilterParms = fViewFilter.getFilters();

        for (TMGenericData gen : curFilterParms)
        {
            TMGenericData newGen = (TMGenericData) gen.clone();
            newFilterParms.add(newGen);
        }
        // Each call returns a new TMViewFilter. The key argument does not affect the result.
        return new TMViewFilter( newFilterParms );
    }
    /**
     * Set by CLASS_NAME's initialiser. No initialiser here, so that value is not reset.
     */
    static Class cachedClass;
    /**
     * Rethrows ClassNotFoundException as NoClassDefFoundError so it can be thrown from a static
     * initialiser.
     */
    static Class classForName( String name ) {
        try {
            return Class.forName( name );
        } catch (ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError( e.getMessage() );
        }
    }
}
