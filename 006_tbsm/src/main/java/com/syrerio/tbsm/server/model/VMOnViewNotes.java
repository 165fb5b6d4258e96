/*
 * Builds a details view of a resource's notes. The constructor names the view after its own class
 * and sets its columns, stored procedure call, title key and a single default parameter. doQuery
 * fills the procedure's parameters from the resource key plus the caller's first parameter and
 * runs it through the database access service.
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
 * View model listing the notes of a resource.
 */
public class VMOnViewNotes extends TMViewModel {

	static final long serialVersionUID = 1370613341918467679L;
	/**
	 * Caches the Class found by name, so later constructions skip the Class.forName lookup.
	 */
	static Class ownClass;

    public VMOnViewNotes() {
        super(
                ((ownClass==null) ?
            (ownClass = classForName("com.syrerio.tbsm.server.model.VMOnViewNotes")) :
                ownClass
                ).getName()
        );
        //Set columns
        addColumn(new TMViewColumn("cid","dst_cid", 1L));
        addColumn(new TMViewColumn("id", 1L));
        addColumn(new TMViewColumn("ctime"));
        addColumn(new TMViewColumn("_Time", 1L));
        addColumn(new TMViewColumn("_Type"));
        addColumn(new TMViewColumn("_Status"));
        addColumn(new TMViewColumn("_UserID"));
        addColumn(new TMViewColumn("_Subject"));
        addColumn(new TMViewColumn("_ProblemID"));
        addColumn(new TMViewColumn("mtime"));
        addColumn(new TMViewColumn("_DurationMinutes", 1L));
        addColumn(new TMViewColumn("_ExpirationTime", 1L));
		// The three placeholders line up with the three input values doQuery builds. The fourth
		// value it passes is created as results.
		setMethodName("{call asisp_viewnotes(?,?,?)}");
		setViewTypeSupported(VIEWTYPE_DETAILS, true);
		// One null default, sized to fill the single optional third input slot in doQuery.
		setDefaultParameters(new Object[] { null });

		setTitleKey("s710");
    }



    // The view uses input parameters which includes params for
    // dst_cid and dst_id
    // This method, which is overrode from parent, ensures it is set appropriately.
    public TMMethodResults doQuery(TMResourceKey resource, Object[] params)
    		throws TMException {
		// Order matters: cid, id boxed as Integer, the optional third input, then results.
		TMParameterValue pvs[] = {
			TMParameterValue.createInput(resource.getCid()),
			TMParameterValue.createInput(new Integer(resource.getId())),
			TMParameterValue.createInput(null),
			TMParameterValue.createResults()};
		// Only params[0] is read. A null params leaves the third input null, while an empty
		// non-null array would throw ArrayIndexOutOfBoundsException.
		if (params != null) {
			pvs[2].setValue(params[0]);
		}
		TMMethodResults mr = null;
		try {
			mr = TMServices.getServices().getDBAccess()
				.invokeViewProcedure(getMethodName(), pvs, this);
			
		} catch (RemoteException ex) {
			// A RemoteException is rethrown as TMException with code GTM0511E and the server host
			// name.
			throw new TMException(
				ex,
				"GTM0511E",
				TMServices.getServices().getServerHostName()
			);
		}
		return mr;
	}

	// Loads a class by name, reporting a missing class as NoClassDefFoundError.
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
