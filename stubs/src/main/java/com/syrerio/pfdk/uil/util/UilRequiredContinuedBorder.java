/*
 * Stand-in replacement of com.syrerio.pfdk.uil.util.UilRequiredContinuedBorder (outside code not served); only the
 * member the console calls.
 */
package com.syrerio.pfdk.uil.util;

import java.awt.Color;

/**
 * Border that marks the continuation of a required field (no top line, so it joins the field above).
 */
public class UilRequiredContinuedBorder extends UilAbstractStatusBorder
{
    public UilRequiredContinuedBorder()
    {
        super(new Color(204, 153, 0), false);
    }
}
