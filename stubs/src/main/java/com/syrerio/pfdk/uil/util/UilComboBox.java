/*
 * Stand-in replacement of com.syrerio.pfdk.uil.util.UilComboBox (outside code not served); only
 * the member the console calls.
 */
package com.syrerio.pfdk.uil.util;

import javax.swing.JComboBox;

/**
 * A combo box of strings.
 */
public class UilComboBox extends JComboBox
{
    public UilComboBox(String[] items)
    {
        super(items);
    }
}
