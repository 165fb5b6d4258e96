package com.syrerio.tbsm.ui.indicator;

import com.syrerio.tbsm.ui.external.IPsUIContext;
import com.syrerio.tbsm.ui.external.PsStatusContribution;
import com.syrerio.tbsm.ui.wam.IPsFrameServices;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * This class manages the widgets that the 'TBSM Status Area' should
 * display depending on the context IPsUIContext.
 */
public class UIStatusAreaManager implements IPsFrameServices.IUIContextListener {
	private UIStatusArea statusArea_;
	private static final String COPYRIGHT = "\n\n"
			+ "Licensed Materials - Property of Acme\n" + "5724-C51\n"
			+ "(C) Copyright by Acme Corp. 2001, 2003.  All rights reserved.\n"
			+ "\n" + "US Government Users Restricted Rights - Use, duplication, or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with Acme Corp.\n"
			+ "\n";

	/**
	 * Creates a widget manager for the status area.
	 * <p>
	 * sa: Status area.
	 * services: Frame Services.
	 * <p>
	 * This ctor adds the contribution of the UIServerStatusIndicator service,
	 * if the frame services provide one, to the status area sa.
	 */
	public UIStatusAreaManager(JPanel sa, IPsFrameServices services) {
		// The status area is built before the server indicator is added to it, because
		// addIndicator is called on it right below.
		statusArea_ = new UIStatusArea();
		sa.setLayout(new BorderLayout());
		// WEST keeps the status area at its preferred width on the left edge instead of stretching
		// it across the panel.
		sa.add(statusArea_, BorderLayout.WEST);
		// A null result means the frame services offer no server status indicator, and the area
		// then starts empty.
		UIServerStatusIndicator ssi = (UIServerStatusIndicator) services.getService(UIServerStatusIndicator.class);
		if (ssi != null) {
			statusArea_.addIndicator(ssi.getStatusContribution());
		}
		// The listener is registered last, so context callbacks only arrive once the status area
		// is fully set up.
		services.addUIContextListener(this);
	}
	
	/**
	 * Called by the frame services.  Does not change the status area.
	 */
	public void contextActivated(IPsUIContext context) {
		PsStatusContribution sc = context.getStatusContribution();
		if (sc != null) {
		}
	}
	
	/**
	 * Called by the frame services.  Do nothing for this case.
	 */
	public void contextAdded(IPsUIContext context) {	
	}
	
	/**
	 * Called by the frame services.  Does not change the status area.
	 */
	public void contextDeactivated(IPsUIContext context) {
		context.getStatusContribution();
	}
	
	/**
	 * Called by the frame services.  Do nothing for this case.
	 */
	public void contextRemoved(IPsUIContext context) {
	}
}
