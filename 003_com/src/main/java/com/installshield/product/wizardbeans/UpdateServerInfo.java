/*
 * Copies the server host name collected by the wizard into the launch arguments of two product
 * beans, bean4 and bean5, in the product definition at /product.xml, setting each to -host
 * followed by the name. Each update has its own try block, so a failure on bean4 is logged and
 * bean5 is still attempted; neither failure stops the wizard.
 */
package com.installshield.product.wizardbeans;

import com.installshield.product.service.product.ProductService;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.service.ServiceException;

public class UpdateServerInfo extends WizardAction
{
	private String productURL = "/product.xml";


	/**
	 * Execute the wizard bean.
	 * @param evt An instance of WizardBeanEvent.
	 */
	public void execute(WizardBeanEvent evt)
	{
		logEvent(this, "dbg", "Entered UpdateServerInfo");
		// Resolved once and used for both beans, so both receive the same argument.
		String serverHostName = resolveString("$W(saveLaunchArg.serverHostName)");

		try
		{
			ProductService ps = (ProductService)getService("productService");
			ps.setProductBeanProperty(
				productURL,
				"bean4",
				"args",
				"-host " + serverHostName);
		}
		catch (ServiceException e)
		{
			logEvent(this, "err", "Couldn't set product bean4 property");
			logEvent(this, "err", e);
		}

		try
		{
			ProductService ps = (ProductService)getService("productService");
			ps.setProductBeanProperty(
				productURL,
				"bean5",
				"args",
				"-host " + serverHostName);
		}
		catch (ServiceException e)
		{
			logEvent(this, "err", "Couldn't set product bean5 property");
			logEvent(this, "err", e);
		}

		logEvent(this, "dbg", "Leaving UpdateServerInfo");
	}
}
