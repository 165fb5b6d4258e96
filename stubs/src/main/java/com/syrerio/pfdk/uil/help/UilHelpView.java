/*
 * Stand-in replacement of com.syrerio.pfdk.uil.help.UilHelpView (outside code not served); only
 * the members the console calls. The help itself is shown by javax.help (JavaHelp).
 */
package com.syrerio.pfdk.uil.help;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.net.URL;
import java.util.Enumeration;

import javax.help.BadIDException;
import javax.help.HelpSet;
import javax.help.InvalidHelpSetContextException;
import javax.help.JHelp;
import javax.help.JHelpNavigator;
import javax.help.Map;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

/**
 * Panel that shows the topics of a help set: its navigators (contents, index, search) beside the
 * topic text in layout 0, the topic text alone in any other layout.
 * <p>
 * The view fires the property "ViewWidth" to its view listeners when its width changes.
 */
public class UilHelpView extends JPanel
{
    /** The property fired when the width of the view changes. */
    private static final String VIEW_WIDTH_PROPERTY = "ViewWidth";

    private static final int NAVIGATOR_MIN_WIDTH = 450;
    private static final int CONTENT_MIN_WIDTH = 250;
    private static final float LARGER_FONT_FACTOR = 1.25f;

    private final PropertyChangeSupport viewSupport_ = new PropertyChangeSupport(this);
    private JHelp help_;
    private int layout_;
    private int defaultWidth_;
    private boolean larger_ = false;
    private String errorURL_ = null;

    public UilHelpView(HelpSet helpSet)
    {
        this(helpSet, 0, null);
    }

    /**
     * @param helpSet   the help set to show, or null for an empty view
     * @param layout    0 for navigators beside the topic, any other value for the topic alone
     * @param listener  a listener of the view's property changes, or null
     */
    public UilHelpView(HelpSet helpSet, int layout, PropertyChangeListener listener)
    {
        super(new BorderLayout());
        layout_ = layout;
        defaultWidth_ = getMinWidth();
        if (listener != null)
            viewSupport_.addPropertyChangeListener(listener);
        setHelpSet(helpSet);
    }

    /**
     * Shows another help set, at its home topic.
     */
    public void setHelpSet(HelpSet helpSet)
    {
        if (help_ != null)
            remove(help_);
        help_ = helpSet == null ? new JHelp() : new JHelp(helpSet);
        help_.setNavigatorDisplayed(layout_ == 0);
        add(help_, BorderLayout.CENTER);
        applyFont();
        revalidate();
        repaint();
    }

    public void addViewPropertyChangeListener(PropertyChangeListener listener)
    {
        viewSupport_.addPropertyChangeListener(listener);
    }

    /**
     * Brings the navigator of the given name (for example "TOC", "Index" or "Search") to the front,
     * beside the topic: a view showing the topic alone turns to layout 0.
     */
    public void displayNavigator(String name)
    {
        for (Enumeration e = help_.getHelpNavigators(); e.hasMoreElements();)
        {
            JHelpNavigator navigator = (JHelpNavigator) e.nextElement();
            if (name.equals(navigator.getNavigatorName()))
            {
                if (layout_ != 0)
                    setNewLayout(0);
                help_.setCurrentNavigator(navigator);
                return;
            }
        }
    }

    /**
     * The id of the topic shown, or null when the topic was not reached through an id.
     */
    public Map.ID getCurrentID()
    {
        return help_.getModel() == null ? null : help_.getModel().getCurrentID();
    }

    /**
     * Shows the topic of the given id. An id the help set does not know shows the error page, when
     * one was set, and throws BadIDException.
     */
    public void setCurrentID(String id) throws BadIDException
    {
        try
        {
            help_.setCurrentID(id);
        }
        catch (BadIDException e)
        {
            showErrorPage();
            throw e;
        }
    }

    public void setCurrentID(Map.ID id) throws InvalidHelpSetContextException
    {
        help_.setCurrentID(id);
    }

    private void showErrorPage()
    {
        if (errorURL_ != null)
        {
            try
            {
                help_.setCurrentURL(new URL(errorURL_));
            }
            catch (java.net.MalformedURLException e)
            {
                // an unusable error page leaves the current topic shown
            }
        }
    }

    /**
     * The page shown for an id that the help set does not know.
     */
    public void setErrorURL(String url)
    {
        errorURL_ = url;
    }

    /**
     * Back to the help set's home topic, with the first navigator in front.
     */
    public void resetView()
    {
        HelpSet helpSet = help_.getModel() == null ? null : help_.getModel().getHelpSet();
        if (helpSet != null && helpSet.getHomeID() != null)
        {
            try
            {
                help_.setCurrentID(helpSet.getHomeID().id);
            }
            catch (BadIDException e)
            {
                showErrorPage();
            }
        }
        Enumeration e = help_.getHelpNavigators();
        if (e.hasMoreElements())
            help_.setCurrentNavigator((JHelpNavigator) e.nextElement());
    }

    /**
     * The narrowest width at which the view is readable in its layout.
     */
    public int getMinWidth()
    {
        return layout_ == 0 ? NAVIGATOR_MIN_WIDTH : CONTENT_MIN_WIDTH;
    }

    /**
     * The width the view asks for: the default width, half as wide again when larger.
     */
    public int getPreferredWidth()
    {
        return larger_ ? defaultWidth_ * 3 / 2 : defaultWidth_;
    }

    public Dimension getPreferredSize()
    {
        Dimension d = super.getPreferredSize();
        return new Dimension(getPreferredWidth(), d.height);
    }

    public void setDefaultWidth(int width)
    {
        int old = getPreferredWidth();
        defaultWidth_ = width;
        fireWidth(old);
    }

    /**
     * Shows the topic text in a larger font, and widens the view to fit it.
     */
    public void setViewLarger(boolean larger)
    {
        int old = getPreferredWidth();
        larger_ = larger;
        applyFont();
        fireWidth(old);
    }

    /**
     * Switches the layout (see the constructor).
     */
    public void setNewLayout(int layout)
    {
        int old = getPreferredWidth();
        layout_ = layout;
        help_.setNavigatorDisplayed(layout_ == 0);
        // JavaHelp shows a navigator again without the topic beside it: put the topic back
        for (Component c : help_.getComponents())
            if (c instanceof JSplitPane && ((JSplitPane) c).getRightComponent() == null)
            {
                ((JSplitPane) c).setRightComponent(help_.getContentViewer());
                ((JSplitPane) c).setDividerLocation(NAVIGATOR_MIN_WIDTH - CONTENT_MIN_WIDTH);
                repaint();
            }
        if (defaultWidth_ < getMinWidth())
            defaultWidth_ = getMinWidth();
        revalidate();
        fireWidth(old);
    }

    private void fireWidth(int oldWidth)
    {
        int width = getPreferredWidth();
        if (width != oldWidth)
        {
            revalidate();
            viewSupport_.firePropertyChange(VIEW_WIDTH_PROPERTY, Integer.valueOf(oldWidth), Integer.valueOf(width));
        }
    }

    private void applyFont()
    {
        setTextFont(help_.getContentViewer());
    }

    private void setTextFont(Container container)
    {
        for (Component c : container.getComponents())
        {
            if (c instanceof JEditorPane)
            {
                JEditorPane pane = (JEditorPane) c;
                Font base = (Font) pane.getClientProperty(UilHelpView.class);
                if (base == null)
                {
                    base = pane.getFont();
                    pane.putClientProperty(UilHelpView.class, base);
                }
                pane.putClientProperty(JEditorPane.HONOR_DISPLAY_PROPERTIES, Boolean.TRUE);
                pane.setFont(larger_ ? base.deriveFont(base.getSize2D() * LARGER_FONT_FACTOR) : base);
            }
            else if (c instanceof Container)
            {
                setTextFont((Container) c);
            }
        }
    }
}
