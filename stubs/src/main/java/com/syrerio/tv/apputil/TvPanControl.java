// Plain stand-in of the topology viewer's pan control (outside code not served): eight arrow
// buttons that pan the viewer and a centre button that centres the graph.
package com.syrerio.tv.apputil;

import com.syrerio.tv.api.ITvViewer;
import com.syrerio.tv.api.cmd.TvGraphicCenterInWindow;
import com.syrerio.tv.api.cmd.TvGraphicPan;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.JButton;
import javax.swing.JPanel;

public class TvPanControl extends JPanel {

    /** Pan directions of the 3 x 3 grid, row by row; 0 is the centre button. */
    private static final int[] DIRECTIONS = {8, 1, 2, 7, 0, 3, 6, 5, 4};
    private static final String[] LABELS = {"\u2196", "\u2191", "\u2197", "\u2190", "\u2022", "\u2192", "\u2199", "\u2193", "\u2198"};

    public TvPanControl(final ITvViewer viewer) {
        super(new GridLayout(3, 3));
        for (int i = 0; i < DIRECTIONS.length; i++) {
            final int direction = DIRECTIONS[i];
            JButton button = new JButton(LABELS[i]);
            button.setMargin(new Insets(0, 0, 0, 0));
            button.setFocusable(false);
            button.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    viewer.executeCmd(direction == 0
                            ? new TvGraphicCenterInWindow(false) : new TvGraphicPan(direction, false));
                }
            });
            add(button);
        }
    }
}
