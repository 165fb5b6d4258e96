/*
 * Stand-in replacement of the installer host's extended wizard panel (outside code not served); plain
 * stand-in: adds nothing the beans call to WizardPanel.
 */
package com.installshield.wizardx.panels;

import com.installshield.wizard.WizardPanel;

public class ExtendedWizardPanel extends WizardPanel
{
}
