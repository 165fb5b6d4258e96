/*
 * Stand-in replacement of the installer host's property-access marker (outside code not served); plain
 * stand-in: a type only.
 */
package com.installshield.qjml;

public interface PropertyAccessible
{
}
