/*
 * Stand-in replacement of the installer host's wizard bean base (outside code not served); plain
 * stand-in: services, $W/$P resolution and logging are handed to the Wizard that registered the bean.
 */
package com.installshield.wizard;

import com.installshield.wizard.service.ServiceException;

public class WizardBean
{
    private Wizard wizard;

    void setWizard(Wizard wizard)
    {
        this.wizard = wizard;
    }

    public Object getService(String name) throws ServiceException
    {
        return wizard.getService(name);
    }

    public String resolveString(String text)
    {
        return wizard.resolveString(text);
    }

    public void logEvent(Object source, String type, Object msg)
    {
        wizard.logEvent(source, type, msg);
    }

    public void build(WizardBuilderSupport support)
    {
    }

    public void execute(WizardBeanEvent evt)
    {
    }
}
