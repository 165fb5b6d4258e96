/*
 * Defines the MVS address spaces view, which lists address spaces purely through configuration.
 * The constructor registers eleven columns, the method name GetMVSAddressSpaces, a details view,
 * eight null default parameters and the title key "s718". Running the query is left to the
 * TMViewModel base class, and CLASS_NAME is resolved once through cachedClass and classForName.
 */
package com.syrerio.tbsm.server.model;

import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.common.TMViewModel;

/**
 * VMGetMVSAddressSpaces
 * 
 * Fetch the list of MVS address spaces
 */
class VMGetMVSAddressSpaces
    extends TMViewModel
{
    static final long serialVersionUID = -3113105940505220795L;

    /**
     * Resolved during static initialisation, before any instance exists, so the super call in the
     * constructor always sees it.
     */
    static final String CLASS_NAME = ( VMGetMVSAddressSpaces.cachedClass == null ?
        ( VMGetMVSAddressSpaces.cachedClass = VMGetMVSAddressSpaces.classForName( "com.syrerio.tbsm.server.model.VMGetMVSAddressSpaces" )
        ) : VMGetMVSAddressSpaces.cachedClass ).getName();
    static final String METHOD_NAME = "GetMVSAddressSpaces";

    public VMGetMVSAddressSpaces()
    {
        super( CLASS_NAME );

        addColumn(new TMViewColumn("cid",                   2L));
        addColumn(new TMViewColumn("id",                    1L));
        // Columns created without a flag value use the one-argument TMViewColumn constructor.
        addColumn(new TMViewColumn("ReportingSystem"));
        addColumn(new TMViewColumn("name",                  1024L));
        addColumn(new TMViewColumn("_SMFID"                                                     ));
        addColumn(new TMViewColumn("_ResourceType"));
        addColumn(new TMViewColumn("_State"));
        addColumn(new TMViewColumn("_FirstDiscoveryDate"));
        addColumn(new TMViewColumn("_LatestDiscoveryDate"));
        addColumn(new TMViewColumn("_ParentCID", "parent_cid", 1L));
        addColumn(new TMViewColumn("_ParentID", "parent_id", 1L));

        setMethodName(METHOD_NAME);
	    setViewTypeSupported(VIEWTYPE_DETAILS, true);

        // Eight parameter slots, all null by default.
        setDefaultParameters(new Object[] { null, null, null, null, null, null, null, null });
	    setTitleKey("s718");
    }

    /**
     * Has no initialiser, so the Class assigned while CLASS_NAME is initialised is kept.
     */
    static Class cachedClass;
    /**
     * Rethrows a missing class as NoClassDefFoundError so the static initialiser can fail without
     * a checked exception.
     */
    static Class classForName( String name ) {
        try {
            return Class.forName( name );
        } catch (ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError( e.getMessage() );
        }
    }
}
