/*
 * Keeps the navigation area it was given, registers itself with the frame services as a UI context
 * listener, and returns that area's view content.
 */
package com.syrerio.tbsm.ui.wam;

import com.syrerio.tbsm.ui.external.IPsUIContext;
import com.syrerio.tbsm.ui.view.UIViewContent;

public class UINavigationAreaManager implements IPsFrameServices.IUIContextListener 
{
	private UINavigationArea navArea_ = null;
public UINavigationAreaManager(UINavigationArea navArea, IPsFrameServices frameServices) 
{
	super();
	
	navArea_ = navArea;
	frameServices.addUIContextListener(this);
}
/**
 * All four context callbacks are empty, so context changes do not affect this manager.
 */
public void contextActivated(IPsUIContext activeContext) 
{
}
public void contextAdded(IPsUIContext initialContext) 
{
}
public void contextDeactivated(IPsUIContext decontext) 
{
}
public void contextRemoved(IPsUIContext decontext) 
{
}
public UIViewContent getViewContent()
{
	// Delegates to the stored area; a null area passed to the constructor makes this throw
	// NullPointerException.
	return navArea_.getViewContent();
}
}
