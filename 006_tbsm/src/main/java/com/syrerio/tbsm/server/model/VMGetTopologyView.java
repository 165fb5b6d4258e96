package com.syrerio.tbsm.server.model;

import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.common.TMViewModel;

/**
 * View model of the topology views of a resource (method GetTopologyView), opened by the context
 * items whose control id is "GetTopologyView ViewType=<view type>" (UIView.performMethodInView).
 * Its rows are the nodes (no src_cid; hop 0 for the resource itself, focus 1 for the focused one)
 * and the links (src and dst) that UITopologyViewContent draws.
 */
public class VMGetTopologyView extends TMViewModel
{
	static final long serialVersionUID = 4205717391163544032L;

	public VMGetTopologyView()
	{
		super(VMGetTopologyView.class.getName());
		addColumn(new TMViewColumn("cid", 6L));
		addColumn(new TMViewColumn("id", 1L));
		addColumn(new TMViewColumn("name", 1024L));
		addColumn(new TMViewColumn("hop", 1L));
		addColumn(new TMViewColumn("focus", 1L));
		addColumn(new TMViewColumn("src_cid", 1L));
		addColumn(new TMViewColumn("src_id", 1L));
		addColumn(new TMViewColumn("dst_cid", 1L));
		addColumn(new TMViewColumn("dst_id", 1L));
		setMethodName("GetTopologyView");
		// PsWorkspaceManager titles and tells apart the topology views by the ViewType parameter
		setParameterNames(new String[] {"ViewType"});
		setDefaultParameters(new Object[] {"GenericLOBView"});
		setDefaultViewType(4);
		setViewTypeSupported(VIEWTYPE_TOPOLOGY, true);
		setTitleKey("s734");
	}
}
