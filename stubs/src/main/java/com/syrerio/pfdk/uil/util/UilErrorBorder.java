/*
 * Stand-in replacement of com.syrerio.pfdk.uil.util.UilErrorBorder (outside code not served); only the
 * member the console calls.
 */
package com.syrerio.pfdk.uil.util;

import java.awt.Color;

/**
 * Border that marks a field whose value is in error.
 */
public class UilErrorBorder extends UilAbstractStatusBorder
{
    public UilErrorBorder()
    {
        super(new Color(204, 0, 0), true);
    }
}
