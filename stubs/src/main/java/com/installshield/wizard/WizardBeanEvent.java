/*
 * Stand-in replacement of the installer host's wizard bean event (outside code not served); plain
 * stand-in: it carries the user interface (null in a console run).
 */
package com.installshield.wizard;

import java.util.EventObject;

public class WizardBeanEvent extends EventObject
{
    private final transient WizardUI ui;

    public WizardBeanEvent(Object source, WizardUI ui)
    {
        super(source);
        this.ui = ui;
    }

    public WizardUI getUserInterface()
    {
        return ui;
    }
}
