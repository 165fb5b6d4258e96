/*
 * Panel whose minimum size is always 50 pixels wide by 10 high.
 */
package com.syrerio.tbsm.ui.wam;

import java.awt.Dimension;

import javax.swing.JPanel;

final class MinSize50Panel extends JPanel {

    public Dimension getMinimumSize() {
        return new Dimension( 50, 10 );
    }
}
