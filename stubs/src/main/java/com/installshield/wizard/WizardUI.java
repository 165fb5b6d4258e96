/*
 * Stand-in replacement of the installer host's user interface type (outside code not served); plain
 * stand-in: a type only.
 */
package com.installshield.wizard;

public interface WizardUI
{
}
