/*
 * Stand-in replacement of com.syrerio.pfdk.uil.viewer.UilContentViewer (outside code not served);
 * a plain host in place of the browser component, with only the members the console calls. It
 * shows the page with Swing's JEditorPane (HTML 3.2, no scripts) and calls the loading hooks
 * that subclasses override.
 */
package com.syrerio.pfdk.uil.viewer;

import java.awt.BorderLayout;
import java.awt.Container;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.Document;

import ice.storm.Viewport;

/**
 * Panel that shows a web page in its view panel. The page given to the constructor is loaded when
 * the panel is first shown; links load in the same panel, and previousPage/nextPage move through
 * the pages seen. Subclasses hear of loads through beginLoading, endLoading and titleChanged.
 */
public class UilContentViewer extends JPanel
{
    private final JPanel viewPanel_ = new JPanel(new BorderLayout());
    private final JEditorPane pane_ = new JEditorPane();
    private final List<URL> history_ = new ArrayList<URL>();
    private final LoadControl loadControl_ = new LoadControl();
    private int historyIndex_ = -1;
    private String startURL_;
    private String viewportName_;
    private String viewportID_ = null;
    private String loadingURL_ = null;
    private boolean started_ = false;

    public UilContentViewer()
    {
        this(null, null);
    }

    /**
     * @param url          the page to show, or null for none
     * @param viewportName the name of the viewer's viewport
     */
    public UilContentViewer(String url, String viewportName)
    {
        super(new BorderLayout());
        startURL_ = url;
        viewportName_ = viewportName;
        pane_.setEditable(false);
        pane_.setContentType("text/html");
        pane_.addHyperlinkListener(new HyperlinkListener()
        {
            public void hyperlinkUpdate(HyperlinkEvent e)
            {
                if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED && e.getURL() != null)
                    show(e.getURL(), true);
            }
        });
        pane_.addPropertyChangeListener("page", new PropertyChangeListener()
        {
            public void propertyChange(PropertyChangeEvent e)
            {
                finishLoading(loadingURL_);
            }
        });
        viewPanel_.add(new JScrollPane(pane_), BorderLayout.CENTER);
        add(viewPanel_, BorderLayout.CENTER);
    }

    /**
     * Loads the start page once the panel is on the screen (after the subclass is built).
     */
    public void addNotify()
    {
        super.addNotify();
        if (!started_ && startURL_ != null)
        {
            started_ = true;
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    try
                    {
                        show(new URL(startURL_), true);
                    }
                    catch (java.net.MalformedURLException e)
                    {
                        beginLoading(startURL_);
                        endLoading(e.toString());
                    }
                }
            });
        }
    }

    private void show(URL url, boolean addToHistory)
    {
        if (addToHistory)
        {
            while (history_.size() > historyIndex_ + 1)
                history_.remove(history_.size() - 1);
            history_.add(url);
            historyIndex_ = history_.size() - 1;
        }
        loadingURL_ = url.toExternalForm();
        beginLoading(loadingURL_);
        try
        {
            pane_.setPage(url);
        }
        catch (IOException e)
        {
            pane_.setText("");
            finishLoading(e.toString());
        }
    }

    private void finishLoading(String status)
    {
        if (loadingURL_ == null)
            return;
        loadingURL_ = null;
        endLoading(status);
        titleChanged(getDocumentTitle());
    }

    /**
     * The container for the components of a new viewport of the page.
     */
    public Container createTopLevelContainer(Viewport viewport)
    {
        return new JPanel(new BorderLayout());
    }

    /**
     * Called when a page starts loading.
     */
    public void beginLoading(String url)
    {
    }

    /**
     * Called when a page has loaded (or failed to, with the error as status).
     */
    public void endLoading(String status)
    {
    }

    /**
     * Called when the title of the page shown changes.
     */
    public void titleChanged(String title)
    {
    }

    /**
     * The panel that shows the page.
     */
    public Container getViewPanel()
    {
        return viewPanel_;
    }

    public String getViewPortID()
    {
        return viewportID_;
    }

    public void setViewportID(String id)
    {
        viewportID_ = id;
    }

    /**
     * The address of the page shown, or the start page before any was shown.
     */
    public String getCurrentURL()
    {
        URL page = pane_.getPage();
        return page != null ? page.toExternalForm() : startURL_;
    }

    public String getDocumentTitle()
    {
        Object title = pane_.getDocument().getProperty(Document.TitleProperty);
        return title == null ? null : title.toString();
    }

    public void previousPage()
    {
        if (historyIndex_ > 0)
            show(history_.get(--historyIndex_), false);
    }

    public void nextPage()
    {
        if (historyIndex_ < history_.size() - 1)
            show(history_.get(++historyIndex_), false);
    }

    /**
     * The control of the viewer's loading.
     */
    public LoadControl getStormBase()
    {
        return loadControl_;
    }

    /**
     * Controls the loading of the viewer's pages.
     */
    public final class LoadControl
    {
        /**
         * Stops loading the page of the named viewport (this viewer's name or viewport id): the
         * page is left empty and endLoading is called.
         */
        public void stopLoading(String viewportName)
        {
            if (loadingURL_ != null && (viewportName == null || viewportName.equals(viewportName_)
                                        || viewportName.equals(viewportID_)))
            {
                pane_.setDocument(pane_.getEditorKit().createDefaultDocument());
                finishLoading(loadingURL_);
            }
        }
    }
}
