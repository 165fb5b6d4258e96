/*
 * Stand-in replacement of the installer host's product exception (outside code not served); plain
 * stand-in.
 */
package com.installshield.product;

public class ProductException extends Exception
{
}
