/*
 * Stand-in replacement of com.syrerio.pfdk.uil.plaf.UilTivoliRadioButtonUI (outside code not served); the console
 * names it in its look and feel, which loads it by name.
 */
package com.syrerio.pfdk.uil.plaf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalRadioButtonUI;

/**
 * The radio button delegate of the toolkit's look and feel: the Swing one, in the look and feel's colours.
 */
public class UilTivoliRadioButtonUI extends MetalRadioButtonUI
{
    public static ComponentUI createUI(JComponent component)
    {
        return new UilTivoliRadioButtonUI();
    }
}
