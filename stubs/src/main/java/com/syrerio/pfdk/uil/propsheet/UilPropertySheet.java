/*
 * Stand-in replacement of com.syrerio.pfdk.uil.propsheet.UilPropertySheet (outside code not
 * served); only the members the console calls.
 */
package com.syrerio.pfdk.uil.propsheet;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * One page of a UilTreePropertiesPanel: its name and icon label the page's node in the tree, its
 * title heads the page, and the page's own components go into the content pane.
 */
public class UilPropertySheet extends JPanel
{
    private final String name_;
    private Icon icon_;
    private final JLabel titleLabel_;
    private final JPanel contentPane_ = new JPanel();

    public UilPropertySheet()
    {
        this(null, null, null);
    }

    public UilPropertySheet(String name, String title, Icon icon)
    {
        super(new BorderLayout(0, 5));
        name_ = name;
        icon_ = icon;
        titleLabel_ = new JLabel(title == null ? "" : title);
        titleLabel_.setBorder(BorderFactory.createEmptyBorder(0, 0, 5, 0));
        titleLabel_.setVisible(title != null && title.length() > 0);
        add(titleLabel_, BorderLayout.NORTH);
        add(contentPane_, BorderLayout.CENTER);
    }

    /**
     * The panel that holds the page's own components.
     */
    public JPanel getContentPane()
    {
        return contentPane_;
    }

    public void setIcon(ImageIcon icon)
    {
        icon_ = icon;
        repaint();
    }

    Icon getIcon()
    {
        return icon_;
    }

    /**
     * The text of the page's node in the tree.
     */
    public String toString()
    {
        return name_ == null ? "" : name_;
    }
}
