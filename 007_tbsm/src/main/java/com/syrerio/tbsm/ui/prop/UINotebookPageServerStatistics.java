/*
 * Notebook page that shows server statistics in a table above a button panel and fills the table
 * from data fetched from the server. present() starts a background thread that calls
 * updateServerStatistics. That method fetches the statistics with the current credentials, stores
 * them, optionally logs them sorted by name, and reports any exception in a message box. It then
 * schedules setupButtons on the event dispatch thread to load the stored data into the table. The
 * statistics getter and setter are synchronized because the fetching thread writes the field while
 * the event thread reads it.
 */
package com.syrerio.tbsm.ui.prop;

import com.syrerio.pfdk.uil.util.UilButtonPanel;
import com.syrerio.pfdk.uil.util.UilGridBagHelper;
import com.syrerio.tbsm.common.TMGenericData;
import com.syrerio.tbsm.common.TMIsLoggable;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.common.nls.TMTextBundle;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.util.UIButton;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;
import com.syrerio.tbsm.ui.util.UIUtil;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.TreeSet;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Notebook page that shows the server statistics and lets the user refresh them.
 */
public class UINotebookPageServerStatistics extends UINotebookPage implements MessageConstants, ActionListener
{
    /**
     * Holds the UI Copyright information.
     */
    private static final String COPYRIGHT = "\n\n(C) Copyright Example Corp.  All rights reserved.\n\n";

    private static final String CLASS_NAME = UINotebookPageServerStatistics.class.getName();

    private JButton fRefreshButton = null;

    private JPanel fButtonPanel = null;

    private UINotebookPageServerStatisticsTable fStatisticsTable = null;

    private TMGenericData fStatistics = null;

/**
 * UINotebookPageServerStatistics constructor comment.
 */
    public UINotebookPageServerStatistics()
    {
        super();
        initialize();
    }

public UINotebookPageServerStatistics(UINotebook parent, String label, String toolTip, String helpText, String id, String enablementID)
{
	super(parent, label, toolTip, helpText, id, enablementID);
	initialize();
}

/**
 * Initialized this class.
 */
private void initialize()
{
    setLayout( new GridBagLayout() );
    
    // Each item gets half the spacer's minimum height below it and the spacer's full width to its
    // right, so page spacing follows that component's size.
    Dimension insets = new UIGuiGridSpacer().getMinimumSize();
    
    UilGridBagHelper gbh = new UilGridBagHelper( this );
    gbh.setDefaultInsets( new Insets( 0, 0, insets.height/2, insets.width ) );
    gbh.setDefaultWeightx( 0 );
    gbh.setDefaultWeighty( 0 );
    gbh.setDefaultFill( GridBagConstraints.BOTH );
    
    // The spacer in the first cell offsets the table and the button panel from the page's top and
    // left edges.
    gbh.addItem( new UIGuiGridSpacer() );
    
    gbh.nextRow();
    gbh.nextColumn();
    
    gbh.addItem( getStatisticsTable(), 2, 1, 1.0, 1.0 );
    
    gbh.nextRow();
    gbh.nextColumn();
    gbh.nextColumn();
    
    gbh.addItem( getButtonPanel() );
}

/**
 * Initializes the page by loading the statistics.
 */
public void initData()
{
    present();
}

/**
 * ServerStatistics Table property value.
 */
private UINotebookPageServerStatisticsTable getStatisticsTable()
{
    // Created lazily so initialize can place it before any data arrive; every refresh then reloads
    // this same instance.
    if (fStatisticsTable == null)
    {
        fStatisticsTable = new UINotebookPageServerStatisticsTable();
    }
    return fStatisticsTable;
}

private JPanel getButtonPanel()
{
    if (fButtonPanel == null)
    {
        fButtonPanel = new UilButtonPanel(0);
        fButtonPanel.add(getRefreshButton());
    }
    return fButtonPanel;
}

private JButton createButton(String resourceKey)
{
    TMTextBundle tb = TMServices.getServices().getTextBundle();
	UIButton b = UIUtil.createPushButton(this, resourceKey);
	// The tooltip key is the button key with ShortDescription appended, e.g. s022ShortDescription;
	// if that key is absent the button gets no tooltip.
	String sdKey = resourceKey + "ShortDescription";
	if (tb.doesKeyExist(sdKey))
		b.setToolTipText(tb.getText(sdKey));
	return b;
}

/**
 * Refresh button property value.
 */
private JButton getRefreshButton()
{
    if (fRefreshButton == null)
    {
        fRefreshButton = createButton( "s022" );
    }
    return fRefreshButton;
}

/**
 * Gets the Statistics property.
 */
public synchronized TMGenericData getStatistics()
{
    // Never returns null: if nothing has been stored yet, or the server returned null, an empty
    // TMGenericData is created, so the table receives an empty set instead.
    if (fStatistics == null)
    {
        fStatistics = new TMGenericData();
    }
    return fStatistics;
}

/**
 * Update the Statistics property.
 */
public synchronized void setStatistics(TMGenericData statistics)
{
    fStatistics = statistics;
}

/**
 * Loads the current statistics into the table.
 */
private void setupButtons()
{
    // Rebuilds Swing components, so it must run on the event dispatch thread;
    // updateServerStatistics schedules it through invokeLater.
    getStatisticsTable().initData(getStatistics());
}

/** 
 * Presents the page by fetching the statistics on a background thread.
 */
public void present()
{
    // Keeps the server call off the event thread. Each call starts its own thread, and overlapping
    // refreshes run one after another because updateServerStatistics is synchronized.
    new Thread(new Runnable()
    {
        public void run()
        {
            updateServerStatistics();
        }
    }).start();
}

public void actionPerformed(ActionEvent ae)
{
    String cmd = ae.getActionCommand();
    // Matches the resource key the refresh button was created with.
    if( "s022".equals(cmd) )
        present();
}

/**
 * Update the server statistics.
 */
public synchronized void updateServerStatistics()
{
    try
    {
        // If this call throws, setStatistics is skipped and the previously stored statistics
        // remain.
        TMGenericData data = TMServices.getServices().getServerAccess().getServerStatistics( TMServices.getServices().getCredentials() );
        setStatistics(data);
        // The level check keeps the names from being sorted unless trace information is wanted;
        // the TreeSet orders the names, so names b and a are logged as a, then b.
        if(data != null && TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_INFORMATION))
        {
            StringBuffer buf = new StringBuffer("Server statistics");
            Iterator it = new TreeSet(data.getNames()).iterator();
            while(it.hasNext())
            {
                String key = it.next().toString();
                buf.append("\n  ").append(key).append("=").append(data.getValue(key));
            }
            Loggers.Trace.text(TMConstants.RAS_INFORMATION, CLASS_NAME, "getServerStatistics", buf.toString());
        }
    }
    catch (Exception exception)
    {
        showExceptionMessage(exception);
    }
    // Runs after both success and failure, so after an error the table is reloaded with whatever
    // statistics were last stored.
    SwingUtilities.invokeLater(new Runnable() {
            public void run() {
				setupButtons();
            }
        });
}

/**
 * present a message to user about the exception.
 */
private void showExceptionMessage(final Exception ex)
{
    // show the message box on the event dispatch thread
    SwingUtilities.invokeLater(new Runnable() {
        public void run() 
        {
			// Parenting the box to this page places the message over the notebook page.
			UIMessageBox.showExceptionMessage(UINotebookPageServerStatistics.this, ex);
        }
    });
}

}
