/*
 * Stand-in replacement of the installer host's product action support (outside code not served); plain
 * stand-in: a type only.
 */
package com.installshield.product;

public interface ProductActionSupport
{
}
