/*
 * Stand-in replacement of the installer host's base desktop service (outside code not served); plain
 * stand-in: platform implementations extend it.
 */
package com.installshield.product.service.desktop;

public class PureJavaDesktopServiceImpl
{
}
