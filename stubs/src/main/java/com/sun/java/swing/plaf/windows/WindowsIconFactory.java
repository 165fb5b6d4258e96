// Stand-in replacement of the Windows look and feel's icon factory (absent from the JDK outside
// Windows; outside code not served): the one icon the console asks for, taken from the Metal
// look and feel that every JDK has.
package com.sun.java.swing.plaf.windows;

import javax.swing.Icon;
import javax.swing.plaf.metal.MetalIconFactory;

public final class WindowsIconFactory {

    private WindowsIconFactory() {
    }

    public static Icon getCheckBoxMenuItemIcon() {
        return MetalIconFactory.getCheckBoxMenuItemIcon();
    }
}
