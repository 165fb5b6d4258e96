/*
 * Stand-in replacement of the installer host's product action (outside code not served); plain
 * stand-in: a bean of the product tree that the host calls on install and uninstall.
 */
package com.installshield.product;

import com.installshield.wizard.WizardBean;

public class ProductAction extends WizardBean
{
    public void install(ProductActionSupport support) throws ProductException
    {
    }

    public void uninstall(ProductActionSupport support) throws ProductException
    {
    }
}
