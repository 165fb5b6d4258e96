/*
 * Stand-in replacement of the installer host's wizard action (outside code not served); plain stand-in:
 * the host calls execute(WizardBeanEvent).
 */
package com.installshield.wizard;

public class WizardAction extends WizardBean
{
}
