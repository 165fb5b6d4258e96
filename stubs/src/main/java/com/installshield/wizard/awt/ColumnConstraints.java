/*
 * Stand-in replacement of the installer host's column constraints (outside code not served); plain
 * stand-in: the one constraint the beans use, a horizontal fill.
 */
package com.installshield.wizard.awt;

public class ColumnConstraints
{
    public static ColumnConstraints createHorizontalFill()
    {
        return new ColumnConstraints();
    }
}
