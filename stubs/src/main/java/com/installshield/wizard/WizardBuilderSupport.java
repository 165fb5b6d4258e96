/*
 * Stand-in replacement of the installer host's build-time support (outside code not served); plain
 * stand-in: beans name the services they need.
 */
package com.installshield.wizard;

public interface WizardBuilderSupport
{
    void putRequiredService(String name);
}
