/*
 * A popup menu that holds one calendar and, on show(), opens it directly below the parent
 * component given at construction.
 */
package com.syrerio.tbsm.ui.util.calendar;

import com.syrerio.uif.controls.calendar.UFCalendar;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;

/**
 * The popup that holds a calendar, shown just below its parent component.
 */
public class UIPopupWindow extends JPopupMenu
{
    private JComponent parent_ = null;

    public UIPopupWindow(JComponent parent, UFCalendar calendar)
    {
        super();
        parent_ = parent;
        setLayout(new BorderLayout());
        add((Component)calendar, BorderLayout.CENTER);
        pack();
    }

    public void show()
    {
        // An x of 0 lines the popup up with the parent's left edge, and a y of the parent's height
        // puts its top at the parent's bottom edge.
        show(parent_, 0, parent_.getHeight());
    }

    public void hide()
    {
        setVisible(false);
    }
}
