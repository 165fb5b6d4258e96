/*
 * Stand-in replacement of com.syrerio.pfdk.uil.plaf.UilTivoliLookAndFeel (outside code not served);
 * only the members the console calls.
 */
package com.syrerio.pfdk.uil.plaf;

import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * The toolkit's look and feel: Metal, with a palette of blue-grey colours that components and the
 * console's own look and feel take from the static getters.
 */
public class UilTivoliLookAndFeel extends MetalLookAndFeel
{
    private static final ColorUIResource COLOR_1 = new ColorUIResource(204, 204, 255);
    private static final ColorUIResource COLOR_2 = new ColorUIResource(188, 188, 200);
    private static final ColorUIResource COLOR_4 = new ColorUIResource(151, 151, 179);
    private static final ColorUIResource COLOR_5 = new ColorUIResource(126, 126, 175);
    private static final ColorUIResource COLOR_6 = new ColorUIResource(82, 87, 130);
    private static final ColorUIResource COLOR_A = new ColorUIResource(240, 240, 240);
    private static final ColorUIResource COLOR_C = new ColorUIResource(153, 153, 153);
    private static final ColorUIResource COLOR_E = new ColorUIResource(0, 0, 0);

    public UilTivoliLookAndFeel()
    {
        super();
    }

    public static ColorUIResource getColor_1()
    {
        return COLOR_1;
    }

    public static ColorUIResource getColor_2()
    {
        return COLOR_2;
    }

    public static ColorUIResource getColor_4()
    {
        return COLOR_4;
    }

    public static ColorUIResource getColor_5()
    {
        return COLOR_5;
    }

    public static ColorUIResource getColor_6()
    {
        return COLOR_6;
    }

    public static ColorUIResource getColor_A()
    {
        return COLOR_A;
    }

    public static ColorUIResource getColor_C()
    {
        return COLOR_C;
    }

    public static ColorUIResource getColor_E()
    {
        return COLOR_E;
    }
}
