/*
 * Backs the messages view for a single resource. The constructor registers the columns and uses a
 * JDBC call string as the method name. doQuery overrides the base query: it passes the key's cid
 * and id as inputs, plus a results slot, to invokeViewProcedure on the DB access service. A
 * RemoteException from that call is rethrown as TMException GTM0511E, naming the server host.
 */
package com.syrerio.tbsm.server.model;

import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMMethodResults;
import com.syrerio.tbsm.common.TMParameterValue;
import com.syrerio.tbsm.common.TMResourceKey;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.common.TMViewModel;

import java.rmi.RemoteException;

/**
 * VMGetMessages
 * 
 * Fetch list of messages related to a resource.
 *
 */
public class VMGetMessages
    extends TMViewModel
{
    static final long serialVersionUID = 52839594801307165L;
    static final String CLASS_NAME = ( VMGetMessages.cachedClass == null ?
        ( VMGetMessages.cachedClass = classForName( "com.syrerio.tbsm.server.model.VMGetMessages" )
        ) : VMGetMessages.cachedClass ).getName();

    /**
     * JDBC call escape syntax. The two placeholders are filled by the cid and id inputs built in
     * doQuery, in that order.
     */
    static final String METHOD_NAME = "{call _GetMessages(?,?)}";

    public VMGetMessages()
    {
	super( CLASS_NAME );

	// The columns after the first eight are registered with flag 1.
	addColumn(new TMViewColumn("_AlertStateID", "_AlertState", 8L));
	addColumn(new TMViewColumn("_PriorityID", "_Priority", 2097152L));
	addColumn(new TMViewColumn("_STATE"));
	addColumn(new TMViewColumn("name", 1024L) );
	addColumn(new TMViewColumn("description"));
	addColumn(new TMViewColumn("_DATE"));
	addColumn(new TMViewColumn("_TIME"));
	addColumn(new TMViewColumn("_SEQ_NO"));
	
	addColumn(new TMViewColumn("cid", "dst_cid", 4L ));
	addColumn(new TMViewColumn("generation", 1L ));
	addColumn(new TMViewColumn("id", 1L ));
	addColumn(new TMViewColumn("revision", 1L ));
	addColumn(new TMViewColumn("nchild", 1L ));
	addColumn(new TMViewColumn("ctime", 1L ));
	addColumn(new TMViewColumn("mtime", 1L ));
	addColumn(new TMViewColumn("userid", 1L ));
	addColumn(new TMViewColumn("deleted", 1L ));
	addColumn(new TMViewColumn("_ParentCID", 1L ));
	addColumn(new TMViewColumn("_ParentID", 1L ));
	
	addColumn(new TMViewColumn("_DISCOVERY_IND", 1L ));
	addColumn(new TMViewColumn("_MESSAGE", "_Message", 1L ));
	addColumn(new TMViewColumn("_MSEC", 1L ));
	addColumn(new TMViewColumn("_NATIVE_KEY", 1L ));
	addColumn(new TMViewColumn("_OBJECT_NAME", 1L ));
	addColumn(new TMViewColumn("_OBJ_TYPE_ID", 1L ));
	addColumn(new TMViewColumn("_REASON_CD", 1L ));
	addColumn(new TMViewColumn("_StateID", 1L ));
	addColumn(new TMViewColumn("_HasOwnershipNote", "_NoteID", 1L ));

	// No default parameters are set, because doQuery takes its inputs only from the key.
	setMethodName(METHOD_NAME);
	setViewTypeSupported(VIEWTYPE_DETAILS, true);
	setTitleKey("s706");
    }
    /**
     * The parameters argument is not read, so the rows depend only on the key's cid and id.
     */
    public TMMethodResults doQuery(TMResourceKey key, Object parameters[])
            throws TMException {

	// The entries must stay in this order, cid then id, to match the placeholders. A results entry
	// follows them.
	TMParameterValue[] values = new TMParameterValue[] {
	    TMParameterValue.createInput(key.getCid()),
	    TMParameterValue.createInput(new Integer(key.getId())),
	    TMParameterValue.createResults()
	};

	TMMethodResults results = null;

	try {
	    // Passes this view model along with the call string and the values.
	    results = TMServices.getServices().getDBAccess().invokeViewProcedure(getMethodName(), values, this);
	} catch (RemoteException re) {
	    // Wraps the remote failure, keeping it as the cause, with error key GTM0511E and the
	    // server host name.
	    throw new TMException(re, "GTM0511E", TMServices.getServices()
		    .getServerHostName());
	}
	return results;
    }
    static Class cachedClass;
    static Class classForName( String name ) {
        try {
            return Class.forName( name );
        } catch (ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError( e.getMessage() );
        }
    }
}
