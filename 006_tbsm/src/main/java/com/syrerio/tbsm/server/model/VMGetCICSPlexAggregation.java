/*
 * Defines the details view for CICSPlex aggregation rules, which are fetched through a stored
 * procedure. The constructor registers sixteen columns and stores the JDBC call string as the
 * method name. doQuery binds the parent key's cid and id to the call's two placeholders, adds a
 * results slot, and hands both, together with this model, to the DB access service.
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

public class VMGetCICSPlexAggregation extends TMViewModel {
	private static final long serialVersionUID = 3183279250566782320L;

	public VMGetCICSPlexAggregation() {
		super(((thisClass != null) ? thisClass
				: (thisClass = loadClass("com.syrerio.tbsm.server.model.VMGetCICSPlexAggregation")))
						.getName());
		addColumn(new TMViewColumn("_Enabled", 8192L));
		addColumn(new TMViewColumn("_Exclusive", 0x2000000L));
		addColumn(new TMViewColumn("_Priority"));
		addColumn(new TMViewColumn("_NumRegions"));
		addColumn(new TMViewColumn("name"));
		addColumn(new TMViewColumn("_FolderName"));
		addColumn(new TMViewColumn("src_cid", 1L));
		addColumn(new TMViewColumn("src_id", 1L));
		addColumn(new TMViewColumn("cid", 1L));
		addColumn(new TMViewColumn("id", 1L));
		addColumn(new TMViewColumn("description", 1L));
		addColumn(new TMViewColumn("_Desc", 1L));
		addColumn(new TMViewColumn("_RegionNamePattern", 1L));
		addColumn(new TMViewColumn("_DescPattern", 1L));
		addColumn(new TMViewColumn("_SystemNamePattern", 1L));
		addColumn(new TMViewColumn("_TypeMask", 1L));
		// The two ? markers match the two input values that doQuery builds, in the same order.
		setMethodName("{call _GetCICSPlexAggrRules(?,?)}");
		setViewTypeSupported(VIEWTYPE_DETAILS, true);
		setTitleKey("s726");
	}

	public TMMethodResults doQuery(TMResourceKey parent, Object criteria[])
			throws TMException {
		// Order matters: cid and then id fill the placeholders, and the trailing createResults
		// entry is where the procedure's results come back. parent must be non-null, and criteria
		// is not used.
		TMParameterValue inputs[] = {
				TMParameterValue.createInput(parent.getCid()),
				TMParameterValue.createInput(new Integer(parent.getId())),
				TMParameterValue.createResults() };
		try {
			return TMServices.getServices().getDBAccess()
					.invokeViewProcedure(getMethodName(), inputs, this);
		} catch (RemoteException re) {
			throw new TMException(re, "GTM0511E", TMServices.getServices()
					.getServerHostName());
		}
	}

	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	static Class thisClass;
}
