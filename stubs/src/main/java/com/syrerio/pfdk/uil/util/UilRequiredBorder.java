/*
 * Stand-in replacement of com.syrerio.pfdk.uil.util.UilRequiredBorder (outside code not served); only the
 * member the console calls.
 */
package com.syrerio.pfdk.uil.util;

import java.awt.Color;

/**
 * Border that marks a field that must be filled in.
 */
public class UilRequiredBorder extends UilAbstractStatusBorder
{
    public UilRequiredBorder()
    {
        super(new Color(204, 153, 0), true);
    }
}
