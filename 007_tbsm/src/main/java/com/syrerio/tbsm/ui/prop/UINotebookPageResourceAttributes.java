package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMMetaObjectClass;
import com.syrerio.tbsm.common.TMObjectClassTable;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;

public class UINotebookPageResourceAttributes extends
		UINotebookPageResourceAdditionalInformation {

	private final static String COPYRIGHT =
		"\n\nLicensed Materials - Property of Exemplar\n" + "5724-C51\n" + "(C) Copyright by Exemplar Inc. 2001, 2003.  All rights reserved.\n\n" + "US Government Users Restricted Rights - Use, duplication, or\n" + "disclosure restricted by GSA ADP Schedule Contract with Exemplar Inc.\n\n";

	private final static String CLASS_NAME =
		UINotebookPageResourceAttributes.class.getName();

	// the panel that holds the page specific components	
	private UIGroupResourceAttributes fAttributesPanel = null;

	/**
	 * Supplies a UIGroupResourceAttributes panel, so the inherited scroll pane, change check and
	 * save work on it. The inherited panel field stays unused.
	 */
	protected UIGroupResourceAdditionalInformation getUIGroupResourceAdditionalInformation() 
	{
		if (fAttributesPanel == null ) 
		{
			fAttributesPanel = new UIGroupResourceAttributes();
		}
		return fAttributesPanel;
	}

	/**
	 * Initialize page data from the resource.
	 * 
	 * @param resource The resource to get the data from.
	 */
	protected void initData(TMResource resource)
	{
		// Page parameters must reach the panel before super.initData, which calls the panel's
		// initData.
		UIGroupResourceAdditionalInformation grp = getUIGroupResourceAdditionalInformation();
		if (grp instanceof UIGroupResourceAttributes)
		{
			((UIGroupResourceAttributes)grp).setPageParms(getPageParms());
		}
			
		super.initData(resource);

		String title = null;
		try
		{
			// The title is replaced only when exactly one class ID is included and that class is
			// known. Otherwise, or on any exception, the existing page title stays.
			String[] cids = getPageParms().getIncludedCIDS();
			if(cids.length == 1 && cids[0] != null)
			{
				TMMetaObjectClass oc =
					TMObjectClassTable.getInstance().getObjectClass(cids[0]);
				if(oc != null)
				{
					title = TMServices.getTextBundle().getText("s1119", oc.getLabel());
				}
			}
		}
		catch(Exception e)
		{
			TMExceptionHandler.getDefaultHandler().handleException(e, "Error in UINotebookPageResourceAttributes.initData");
			title = null;
		}
		// Reset page title to more meaningful title.
		if(title != null)
		{
			getPageParms().setPageTitle(title);
		}
		
	}

	/**
	* Set the tab text for this page.
	*
	* @param tabText The text for the page tab.
	*/
	public void setTabText(String tabText)
	{
		// Only the first tab text takes effect; once set, later calls are ignored.
		if(getTabText() == null)
		{
			super.setTabText(tabText);
		}
	}
}
