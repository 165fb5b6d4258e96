/*
 * Stand-in replacement of com.syrerio.pfdk.uil.IUilConstants (outside code not served); only the
 * constant the console reads.
 */
package com.syrerio.pfdk.uil;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

/**
 * Constants shared by the toolkit's panels.
 */
public interface IUilConstants
{
    /** Border around the middle item of a dialog: 10 pixels of space on each side. */
    Border MIDDLE_ITEM_BORDER = BorderFactory.createEmptyBorder(10, 10, 10, 10);
}
