package com.syrerio.tbsm.ui.prop;

import com.syrerio.pfdk.uil.util.UilGridBagHelper;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;

import java.awt.GridBagLayout;
import java.awt.Insets;

/**
 * This class is the notebook page for RODM Status.
 */

public class UINotebookPageResourceRODMStatus
	extends UINotebookPageResource
	implements TMConstants {

	private UIGroupRODMStatus fUIGroupRODMStatus = null;

	private static final String COPYRIGHT =
		"\n\nLicensed Materials - Property of Example Corp\n5724-C51\n(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
	private static final String CLASS_NAME =
		UINotebookPageResourceRODMStatus.class.getName();
		
	/**
	 * Resource cids that get the extra status page. They are matched exactly and are
	 * case-sensitive.
	 */
	private static String[] STATUS_CIDS = { "APEN", "APNN", "APTG", "BRNN",
				"DG", "ICND", "IDNC", "LENN", "LL", "LU", "MDH", "NTRI", "NVPT",
				"SNAN", "T21N", "T4N", "T4NG", "T5N", "TGCN", "VRN", "XDR",
				"XDRM" };

	/**
	 * Constructor.
	 */
	public UINotebookPageResourceRODMStatus() {
		super();
		initialize();
	}

	/**
	 * Constructor.
	 */
	public UINotebookPageResourceRODMStatus(
		UINotebook notebook,
		String id,
		String label,
		String name,
		String accelerator,
		String tip) {
		super(notebook, id, label, name, accelerator, tip);
		initialize();
	}

	/**
	* Initialize the object state using the resource
	*/
	protected void initData(TMResource resource) {
		super.initData(resource);

		getUIGroupRODMStatus().initData(resource);
	}

	/**
	 * Lays out the page.
	 */
	private void initialize() {
		setName( "UINotebookPageResourceRODMStatus" );
		setLayout( new GridBagLayout() );

		UilGridBagHelper h = new UilGridBagHelper( this );
		h.setDefaultInsets( new Insets( 4, 4, 4, 4 ) );

		h.addItem(getUIGroupRODMStatus());
		h.nextRow();

		h.addItem(new UIGuiGridSpacer());
	}

	/**
	* Returns the status group, creating it on first use.
	* @return UIGroupRODMStatus
	*/
	private UIGroupRODMStatus getUIGroupRODMStatus() {
		// Created on first call from initialize and reused by initData.
		if (fUIGroupRODMStatus == null)
		{
			fUIGroupRODMStatus = new UIGroupRODMStatus();
			fUIGroupRODMStatus.setName("UIGroupRODMStatus");
		}
		return fUIGroupRODMStatus;
	}

	/**
	 * Return the extra resource page that is registered for a particular resource page.
   *
	 * returns null if there is no additional page that should be shown.
	 * */
	public static String getExtraPageName(String rpid, String resourceCid) {
		String result = null;
		if (rpid.equals("UINotebookPageResourceRODM")) {
			// determine if the resource type matches one of the ones for RODM Status
			boolean found = false;
			// The loop stops at the first match.
			for (int i = 0; !found && i < STATUS_CIDS.length; i++) {
				if (STATUS_CIDS[i].equals(resourceCid))
					found = true;
			}
			if (found)
				result = "UINotebookPageResourceRODMStatus";
		}
		return result;
	}
}
