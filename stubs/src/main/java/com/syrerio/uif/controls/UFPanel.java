// Stand-in replacement of the UI framework's base panel (outside code not served): a plain JPanel.
package com.syrerio.uif.controls;

import javax.swing.JPanel;

public class UFPanel extends JPanel {

    public UFPanel() {
    }
}
