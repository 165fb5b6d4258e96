/*
 * Stand-in replacement of com.syrerio.pfdk.uil.util.UilLabelledComponent (outside code not
 * served); only the member the console calls.
 */
package com.syrerio.pfdk.uil.util;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A label to the left of the component it names.
 */
public class UilLabelledComponent extends JPanel
{
    public UilLabelledComponent(String label, JComponent component)
    {
        super(new BorderLayout(5, 0));
        setOpaque(false);
        JLabel jlabel = new JLabel(label);
        jlabel.setLabelFor(component);
        add(jlabel, BorderLayout.WEST);
        add(component, BorderLayout.CENTER);
    }
}
