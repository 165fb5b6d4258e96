/*
 * Properties page for a RODM resource: a general group and a registration group stacked in a grid,
 * with a spacer below them. initData passes the resource to the parent page and then to each
 * group.
 */
package com.syrerio.tbsm.ui.prop;

import com.syrerio.pfdk.uil.util.UilGridBagHelper;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;

import java.awt.GridBagLayout;
import java.awt.Insets;

public class UINotebookPageResourceRODM
	extends UINotebookPageResource
	implements TMConstants {

	private UIGroupRODMGeneral fUIGroupRODMGeneral = null;
	private UIGroupRODMRegistration fUIGroupRODMRegistration = null;

	private static final String COPYRIGHT =
		"\n\nLicensed Materials - Property of Example Corp\n5724-C51\n(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
	private static final String CLASS_NAME =
		UINotebookPageResourceRODM.class.getName();

	/**
	 * Constructor.
	 */
	public UINotebookPageResourceRODM() {
		super();
		initialize();
	}

	/**
	 * Constructor.
	 */
	public UINotebookPageResourceRODM(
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
		// The parent page is initialised first, then each group fills itself from the same
		// resource.
		super.initData(resource);

		resource.getAttributes();

		getUIGroupRODMGeneral().initData(resource);
		getUIGroupRODMRegistration().initData(resource);
	}

	/**
	 * Lays out the page.
	 */
	private void initialize() {
		setName( "UIPropertiesPageResourceRODM" );
		setLayout( new GridBagLayout() );

		UilGridBagHelper h = new UilGridBagHelper( this );
		h.setDefaultInsets( new Insets( 4, 4, 4, 4 ) );

		h.addItem(getUIGroupRODMGeneral(), 1, 1, 1.0, 0.0);
		h.nextRow();

		h.addItem(getUIGroupRODMRegistration() );
		h.nextRow();

		h.addItem(new UIGuiGridSpacer());
	}

	/**
	 * Returns the general group, creating it on first use.
	 * @return UIGroupRODMGeneral
	 */
	private UIGroupRODMGeneral getUIGroupRODMGeneral() {
		// Created on first call and reused, so initialize lays out the same instance that initData
		// fills later.
		if (fUIGroupRODMGeneral == null)
		{
			fUIGroupRODMGeneral = new UIGroupRODMGeneral();
			fUIGroupRODMGeneral.setName("UIGroupRODMGeneral");
		}
		return fUIGroupRODMGeneral;
		}

	/**
	* Returns the registration group, creating it on first use.
	* @return UIGroupRODMRegistration
	*/
	private UIGroupRODMRegistration getUIGroupRODMRegistration() {
		// Created on first call and reused, so the laid-out group and the one initData fills are
		// the same object.
		if (fUIGroupRODMRegistration == null) {
			fUIGroupRODMRegistration = new UIGroupRODMRegistration();
			fUIGroupRODMRegistration.setName("UIGroupRODMRegistration");
	}
		return fUIGroupRODMRegistration;
}

}
