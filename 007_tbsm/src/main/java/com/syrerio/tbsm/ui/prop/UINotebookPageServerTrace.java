package com.syrerio.tbsm.ui.prop;

import com.syrerio.pfdk.uil.util.UilGridBagHelper;
import com.syrerio.tbsm.common.TMRMIAccess;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;
import com.syrerio.tbsm.ui.util.UILabeledSpinButton;
import com.syrerio.tbsm.ui.util.UIRadioButton;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.SwingUtilities;

/**
 * This class represents a page within the <code>UINotebook</code> class.
 * The page is used to view and change the server trace settings.
 *
 */
public class UINotebookPageServerTrace extends UINotebookPage implements ItemListener, MessageConstants
{
    private static final String COPYRIGHT = "\n\n" +
    "Licensed Materials - Property of Example Corp\n" +
    "5724-C51\n" +
    "(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\n" +
    "US Government Users Restricted Rights - Use, duplication, or\n" +
    "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
private static final String 
    CLASS_NAME = (classForName("com.syrerio.tbsm.ui.prop.UINotebookPageServerTrace") == null ? 
classForName("com.syrerio.tbsm.ui.prop.UINotebookPageServerTrace") : 
classForName("com.syrerio.tbsm.ui.prop.UINotebookPageServerTrace" )).getName();

    private JCheckBox fDBTraceCheckBox = null;
    private JCheckBox fAPITraceCheckBox = null;
    private UIRadioButton fNoneButton = null;
    private UIRadioButton fErrorButton = null;
    private UIRadioButton fDebugButton = null;
    private UIRadioButton fDebugAllButton = null;
    private ButtonGroup fGroup = null;
    private UILabeledSpinButton fMaxTraceFilesSpinButton = null;
    private boolean fDBTrace = false;
    private boolean fAPITrace = false;
    private int fTraceLevel = 0;
    private int fMaxTraceFiles = 0;

    // Lowest number of trace files the spin button accepts
    private static final int MINIMUM_TRACE_FILES = 3;

    /** 
     * Creates a new UINotebookPageServerTrace 
     */
    public UINotebookPageServerTrace()
    {
        initialize();
    }

    /**
     * Creates a new UINotebookPageServerTrace and initializes it
     * with the specified data.
     *
     * @param theNotebook the parent notebook
     * @param name the name of the panel
     * @param title the title of the page
     * @param description the description of the panel
     * @param help the help body to use for the panel
     * @param iconFile the filename to use for the small icon
     */
    public UINotebookPageServerTrace(UINotebook theNotebook, String name, 
        String title, String description, String help, String iconFile)
    {
        super(theNotebook, name, title, description, help, iconFile);
        initialize();
    }

    /**
     * Initializes the panel
     */
    private void initialize()
    {
        // Seven controls share column 1 with a spacer row between each, and a final weighted
        // spacer sits in column 2.
        setLayout(new GridBagLayout());
        Dimension size = new UIGuiGridSpacer().getMinimumSize();
        UilGridBagHelper bag = new UilGridBagHelper(this);
        // Add a pad between everything
        bag.setDefaultInsets(new Insets(0, 0, size.height / 2, size.width));
        bag.setDefaultWeightx(0.0);
        bag.setDefaultWeighty(0.0);
        // BOTH fill with zero weights sizes every control to its cell, and the cells stay at
        // preferred size.
        bag.setDefaultFill(GridBagConstraints.BOTH);

        bag.nextColumn(); // 1
        bag.addItem(getNoneButton());
        bag.nextRow();
        bag.addItem(new UIGuiGridSpacer());

        bag.nextRow();
        bag.nextColumn(); // 1
        bag.addItem(getErrorButton());
        bag.nextRow();
        bag.addItem(new UIGuiGridSpacer());
        
        bag.nextRow();
        bag.nextColumn(); // 1
        bag.addItem(getDebugButton());
        bag.nextRow();
        bag.addItem(new UIGuiGridSpacer());

        bag.nextRow();
        bag.nextColumn(); // 1
        bag.addItem(getDebugAllButton());
        bag.nextRow();
        bag.addItem(new UIGuiGridSpacer());

        bag.nextRow();
        bag.nextColumn(); // 1
        bag.addItem(getDBTraceCheckBox());
        bag.nextRow();
        bag.addItem(new UIGuiGridSpacer());
        
        bag.nextRow();
        bag.nextColumn(); // 1
        bag.addItem(getAPITraceCheckBox());
        bag.nextRow();
        bag.addItem(new UIGuiGridSpacer());

        bag.nextRow();
        bag.nextColumn(); // 1
        bag.addItem(getMaxTraceFilesSpinButton());

        // This spacer has weight 1.0 in both directions, so all extra space goes to it and the
        // controls stay packed at the top-left.
        bag.nextRow();
        bag.nextColumn(); // 1
        bag.nextColumn(); // 2
        bag.addItem(new UIGuiGridSpacer(), 1, 1, 1.0, 1.0);        
    }

    /**
     * Gets the appropriate button for a tracing level
     *
     * @return the appropriate button.  If the level doesn't match
     *  anything, the "None" button is returned as a safety measure
     */
    private UIRadioButton getButtonForLevel(int level)
    {
        // Levels 1, 2 and 3 map to Error, Debug and Debug all. Zero and any other value select
        // None, the same mapping saveData uses in reverse.
        UIRadioButton button = null;

        switch (level)
        {
            case 1 :
            {
                button = getErrorButton();
                break;
            }
            case 2 :
            {
                button = getDebugButton();
                break;
            }
            case 3 :
            {
                button = getDebugAllButton();
                break;
            }
            default :
            {
                button = getNoneButton();
                break;
            }
        }

        return button;
    }

    /**
     * Gets the <code>ButtonGroup</code> (creates it if necessary)
     *
     * @return the <code>ButtonGroup</code> instance
     */
    protected ButtonGroup getButtonGroup()
    {
        if (fGroup == null)
        {
            fGroup = new ButtonGroup();
        }
        return fGroup;
    }

    /**
     * Creates a radio button
     *
     * @param title the title of the button
     */
    protected UIRadioButton createRadioButton(String title)
    {
        // Every radio button joins the one shared group, so selecting one deselects the others.
        UIRadioButton button = new UIRadioButton();
        button.setText("I18N:" + title);
        getButtonGroup().add(button);
        // Each selection change re-runs setupButtons, which keeps the check boxes' enabled state
        // in step with the chosen level.
        button.addItemListener(this);
        return button;
    }

    /**
     * Gets the "None" button (i.e. disable server tracing) 
     *
     * @return the button to use to disable server tracing
     */
    protected UIRadioButton getNoneButton()
    {
        if (fNoneButton == null)
        {
            fNoneButton = createRadioButton(
                "UINotebookPagePreferencesTrace_NONE=Disable tracing");
        }
        return fNoneButton;
    }
    
    /**
     * Gets the "Error" button (trace errors only)
     *
     * @return the button used to trace only errors
     */
    protected UIRadioButton getErrorButton()
    {
        if (fErrorButton == null)
        {
            fErrorButton = createRadioButton(
                "UINotebookPagePreferencesTrace_ERROR=Trace errors only");
        }
        return fErrorButton;
    }

    /**
     * Gets the "Debug" button (debug trace)
     *
     * @return the button used to trace debugging information
     */
    protected UIRadioButton getDebugButton()
    {
        if (fDebugButton == null)
        {
            fDebugButton = createRadioButton(
                "UINotebookPagePreferencesTrace_DEBUG=Debug trace");
        }
        return fDebugButton;
    }

    /**
     * Gets the "Debug all" button (debug trace all)
     *
     * @return the button used to trace all debugging information
     */
    protected UIRadioButton getDebugAllButton()
    {
        if (fDebugAllButton == null)
        {
            fDebugAllButton = createRadioButton(
                "UINotebookPagePreferencesTrace_DEBUGALL=Debug trace all");
        }
        return fDebugAllButton;
    }

    /**
     * Creates a <code>JCheckBox</code>
     * @param nlsText the NLSText key
     */
    private JCheckBox createCheckBox(String nlsText)
    {
        // The action command holds the text key, and the label is that key looked up in the text
        // bundle.
        JCheckBox box = new JCheckBox();
        box.setActionCommand(nlsText);
        box.setText(TMServices.getServices().getTextBundle().getText(nlsText));
        box.addItemListener(this);
        return box;
    }

    /**
     * Gets the DB trace enable check box
     *
     * @return the server trace field for enabling the DB field
     */
    private JCheckBox getDBTraceCheckBox()
    {
        if (fDBTraceCheckBox == null)
        {
            fDBTraceCheckBox = createCheckBox("s1065");
        }
        return fDBTraceCheckBox;
    }

    /**
     * Gets the API trace enable check box
     *
     * @return the server trace field for enbling the server API trace
     */
    private JCheckBox getAPITraceCheckBox()
    {
        if (fAPITraceCheckBox == null)
        {
            fAPITraceCheckBox = createCheckBox("s1066");
        }
        return fAPITraceCheckBox;
    }

    /**
     * Gets the maximum number of trace files spin button
     *
     * @return the maximum number of trace files spin button
     */
    private UILabeledSpinButton getMaxTraceFilesSpinButton()
    {
        if (fMaxTraceFilesSpinButton == null)
        {
            fMaxTraceFilesSpinButton = new UILabeledSpinButton(); 
            fMaxTraceFilesSpinButton.setLabelText(
                TMServices.getServices().getTextBundle().getText("s1067"));
            // The spin button is limited to 3 through 999 and starts at 3 until the server values
            // arrive.
            fMaxTraceFilesSpinButton.getSpinButton().setMin(
                MINIMUM_TRACE_FILES);
            fMaxTraceFilesSpinButton.getSpinButton().setMax(999);
            fMaxTraceFilesSpinButton.getSpinButton().setValue(
                MINIMUM_TRACE_FILES);
        }
        return fMaxTraceFilesSpinButton;
    }

    /**
     * Setup the buttons
     */
    private void setupButtons()
    {
        // The DB and API check boxes are enabled only for the Error and Debug levels. Disabling
        // them keeps their selected state, so saveData still sends it.
        boolean enabled = 
            !getDebugAllButton().isSelected() &&
            !getNoneButton().isSelected();
        getDBTraceCheckBox().setEnabled(enabled);
        getAPITraceCheckBox().setEnabled(enabled);
    }

    /**
     * Overrides <code>ItemListener.itemStateChanged(ItemEvent)</code>
     *
     * @param itemEvent details on the events that occurred
     */
    public void itemStateChanged(ItemEvent itemEvent)
    {
        // Radio buttons send one event for the deselected button and one for the selected button,
        // and recomputing each time gives the same result.
        setupButtons();        
    }

    /**
     * Determines if data has changed
     *
     * @return <code>true</code> if data has changed in a field
     */
    public boolean isDataChanged()
    {
        // The page compares against the values last read from the server, not against earlier UI
        // state. A level with no matching button counts as None.
        return !getButtonForLevel(getTraceLevel()).isSelected() ||
            getDBTraceCheckBox().isSelected() != getDBTrace() || 
            getAPITraceCheckBox().isSelected() != getAPITrace() ||
            getMaxTraceFilesSpinButton().getSpinButton().intValue() !=
                getMaxTraceFiles();
    }

    /**
     * Initializes the page data
     *
     */
    public void initData()
    {
        // The fetch starts on its own thread and returns at once. The controls are filled in later
        // on the event thread.
        present();
    }

    /**
     * Sends the selected settings to the server
     *
     * @return <code>true</code> if the data was saved successfully
     */
    public boolean saveData()
    {
        // The level defaults to 1 (Error) when Debug all, Debug and None are all unselected.
        int traceLevel = 1;
        if (getDebugAllButton().isSelected())
        {
            traceLevel = 3;
        }
        else if (getDebugButton().isSelected())
        {
            traceLevel = 2;
        }
        else if (getNoneButton().isSelected())
        {
            traceLevel = 0;
        }
        
        // Each setter contacts the server only when the value differs from the cached one. Each
        // starts its own thread, so the four updates finish in no fixed order. The method returns
        // before any of them complete.
        setTraceLevel(traceLevel);
        setMaxTraceFiles(getMaxTraceFilesSpinButton().getSpinButton().intValue());
        setDBTrace(getDBTraceCheckBox().isSelected());
        setAPITrace(getAPITraceCheckBox().isSelected());
        
        return true;
    }

    /**
     * Retrieves the server trace state on a separate thread
     *
     */
    public void present()
    {
        (new Thread(new Runnable()
        {
            public void run()
            {
                getServerTraceState();
            }
        })).start();
    }

    /**
     * Gets the current tracing mask that was returned from the server
     *
     * @return the current server tracing mask (default is 0)
     */
    public synchronized int getTraceLevel()
    {
        return fTraceLevel;
    }

    /**
     * Sets the current tracing mask on the server
     *
     * @param traceLevel the mask to set
     */
    public void setTraceLevel(final int traceLevel)
    {
        // The comparison uses the last value read from the server, so re-saving an unchanged level
        // makes no remote call.
        if (traceLevel != getTraceLevel())
        {
            (new Thread(new Runnable()
            {
                public void run()
                {
                    try
                    {
                       	TMServices.getServices().getServerAccess(
                           ).setTraceMaskFromPreference(traceLevel);
                        // After a successful write, all four settings are re-read so that the page
                        // shows what the server now holds.
                        getServerTraceState();
                    }
                    catch (Exception anyExcep)
                    {
                        // A failed write is reported in a dialog. The cached values and controls
                        // keep their previous state.
                        showExceptionMessage(anyExcep);
                    }
                }
            })).start();
        }
    }

    /**
     * Gets the current max number of trace files
     *
     * @return the maximum number of trace files before old ones are deleted
     */
    public synchronized int getMaxTraceFiles()
    {
        return fMaxTraceFiles;
    }

    /**
     * Sets the maximum number of trace files before old ones are deleted
     *
     * @param max the maximum number of trace files
     */
    public void setMaxTraceFiles(final int max)
    {
        // Same pattern as setTraceLevel: remote call only on change, then a full refresh.
        if (max != getMaxTraceFiles())
        {
            (new Thread(new Runnable()
            {
                public void run()
                {
                    try
                    {
                        TMServices.getServices().getServerAccess(
                           ).setMaxTraceFiles(max);
                        getServerTraceState();
                    }
                    catch (Exception anyExcep)
                    {
                        showExceptionMessage(anyExcep);
                    }
                }
            })).start();
        }
    }
   
    /** 
     * Gets the DB tracing state from the server
     *
     * @return <code>true</code> if the DB tracing is active on the server
     */
    public synchronized boolean getDBTrace()
    {
        return fDBTrace;
    }

    /**
     * Sets the DB tracing state on the server
     *
     * @param enable <code>true</code> to enable DB tracing
     */
    public void setDBTrace(final boolean enable)
    {
        // Same pattern as setTraceLevel: remote call only on change, then a full refresh.
        if (enable != getDBTrace())
        {
            (new Thread(new Runnable()
            {
                public void run()
                {
                    try
                    {
                        TMServices.getServices().getServerAccess(
                            ).setDatabaseTraceEnabled(enable);
                        getServerTraceState();
                    }
                    catch (Exception anyExcep)
                    {
                        showExceptionMessage(anyExcep);
                    }
                }
            })).start();
        }
    }

    /** 
     * Gets the API tracing state from the server
     *
     * @return <code>true</code> if the API tracing is active on the server
     */
    public synchronized boolean getAPITrace()
    {
        return fAPITrace;
    }

    /**
     * Sets the API tracing state on the server
     *
     * @param enable <code>true</code> to enable API tracing
     */
    public void setAPITrace(final boolean enable)
    {
        // Same pattern as setTraceLevel: remote call only on change, then a full refresh.
        if (enable != getAPITrace())
        {
            (new Thread(new Runnable()
            {
                public void run()
                {
                    try
                    {
                        TMServices.getServices().getServerAccess()
                            .setAPITraceEnabled(enable);
                        getServerTraceState();
                    }
                    catch (Exception anyExcep)
                    {
                        showExceptionMessage(anyExcep);
                    }
                }
            })).start();
        }
    }

    /**
     * This retrieves, synchronizes, and updates the state of the
     * panel with the server's current disposition.
     */
    public synchronized void getServerTraceState()
    {
        // This runs on background threads and holds the page's monitor during the remote calls.
        // Event-thread calls to the synchronized getters wait until it finishes.
        try
        {
            TMRMIAccess server =
                TMServices.getServices().getServerAccess();
            // If a call throws, fields assigned before it keep their new values and later fields
            // keep their old ones. The controls are refreshed either way.
            fAPITrace = server.isAPITraceEnabled();
            fDBTrace = server.isDatabaseTraceEnabled();
            fTraceLevel = server.getTraceMaskAsPreference();
            fMaxTraceFiles = server.getMaxTraceFiles();
        }
        catch (Exception anyExcep) // Ignored except for reporting
        {
            showExceptionMessage(anyExcep);
        }
        // Swing components are touched only on the event thread, so the cached values are copied
        // into the controls there.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                getAPITraceCheckBox().setSelected(getAPITrace());
                getDBTraceCheckBox().setSelected(getDBTrace());
                // Selecting the matching button clears the rest of the group. An unknown level
                // selects None.
                getButtonForLevel(getTraceLevel()).setSelected(true);
                getMaxTraceFilesSpinButton().getSpinButton(
                    ).setValue(getMaxTraceFiles());
            }
        });
    }

    /**
     * Callers may be background threads, so the dialog is posted to the event thread.
     */
    private void showExceptionMessage(final Exception anyExcep)
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                UIMessageBox.showExceptionMessage(UINotebookPageServerTrace.this, anyExcep);
            }
        });
    }

/**
 * Resolves a class by name. A missing class becomes a NoClassDefFoundError instead of a checked
 * exception.
 */
static Class classForName(String s)
{
	try
	{
		return Class.forName(s);
	}
	catch(ClassNotFoundException e)
	{
		throw new NoClassDefFoundError(e.getMessage());
	}
}

} // end class UINotebookPageServerTrace
