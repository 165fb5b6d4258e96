/*
 * Builds and runs the tree view preferences page, which holds two preference groups: view default
 * options and resource indicators. The page lays the two groups out in a single column. initData
 * reads icon size, font size, label size and the resource indicator settings from the page's
 * preferences and seeds each group with them before that group runs its own initData.
 * isDataChanged asks both groups whether they changed. saveData first calls the superclass save,
 * refreshes the look of JTree components in the main frame, then tags each group with the "tree"
 * view option and lets it save.
 */
package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMPreferences;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;
import com.syrerio.tbsm.ui.util.UILabeledComboBox;
import com.syrerio.tbsm.ui.util.UIUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;

import javax.swing.JPanel;
import javax.swing.JTree;

public class UINotebookPagePreferencesTreeView extends UINotebookPagePreferences
    implements MessageConstants
{
    static private
        final String COPYRIGHT =
            "\n\nLicensed Materials - Property of Example Corp\n5724-C51\n(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    static private
        final String CLASS_NAME = UINotebookPagePreferencesTreeView.class.getName();

    
    /**
     * Created on first call to getJPanelPreferences and kept for the life of the page, so every
     * later call returns the same panel.
     */
    private JPanel ivjJPanelPreferences = null;
    private UIGuiGridSpacer ivjUIGuiGridSpacer41 = null;
    private int treeIconSize_ = 0;
    private int treeFontSize_ = 0;
    private int treeResourceLabelSize_ = 0;
    /**
     * Like the other ivj fields, each group is built lazily by its getter, and initData,
     * isDataChanged and saveData all reach it through that getter.
     */
    private UIGroupPreferencesViewDefaultOptions ivjUIGroupPreferencesViewDefaultOptions = null;
    private UIGroupPreferencesResourceIndicators ivjUIGroupPreferencesResourceIndicators1 = null;

    private static void getBuilderData()
    {
    }

    /**
     * Builds the page body on the first call only: a GridBagLayout column with the default options
     * at row 0, the resource indicators at row 1 and a spacer at row 2.
     */
    private JPanel getJPanelPreferences()
    {
        if (ivjJPanelPreferences == null)
        {
            try
            {
                // The field is assigned before any add call, so the getJPanelPreferences() calls
                // below see a non-null field and return this same panel without recursing.
                ivjJPanelPreferences = new javax.swing.JPanel();
                ivjJPanelPreferences.setName("JPanelPreferences");

                ivjJPanelPreferences.setLayout(new java.awt.GridBagLayout());

                java.awt.GridBagConstraints constraintsUIGuiGridSpacer41 =
                    new java.awt.GridBagConstraints();

                constraintsUIGuiGridSpacer41.gridx = 0;
                // Row 2 is the only cell with weighty 1.0, so the spacer takes all spare vertical
                // space and keeps both groups pushed to the top.
                constraintsUIGuiGridSpacer41.gridy = 2;
                constraintsUIGuiGridSpacer41.fill =
                    java.awt.GridBagConstraints.VERTICAL;
                constraintsUIGuiGridSpacer41.weighty = 1.0;
                constraintsUIGuiGridSpacer41.insets =
                    new java.awt.Insets(4, 4, 4, 4);
                getJPanelPreferences().add(
                    getUIGuiGridSpacer41(),
                    constraintsUIGuiGridSpacer41);

                java.awt.GridBagConstraints constraintsUIGroupPreferencesViewDefaultOptions =
                    new java.awt.GridBagConstraints();

                // Row 0 with HORIZONTAL fill and weightx 1.0 stretches the group across the page
                // width; the indicators group at row 1 is set up the same way.
                constraintsUIGroupPreferencesViewDefaultOptions.gridx = 0;
                constraintsUIGroupPreferencesViewDefaultOptions.gridy = 0;
                constraintsUIGroupPreferencesViewDefaultOptions.fill =
                    java.awt.GridBagConstraints.HORIZONTAL;
                constraintsUIGroupPreferencesViewDefaultOptions.weightx = 1.0;
                constraintsUIGroupPreferencesViewDefaultOptions.insets =
                    new java.awt.Insets(4, 4, 4, 4);
                getJPanelPreferences().add(
                    getUIGroupPreferencesViewDefaultOptions(),
                    constraintsUIGroupPreferencesViewDefaultOptions);

                java.awt.GridBagConstraints constraintsUIGroupPreferencesResourceIndicators1 =
                    new java.awt.GridBagConstraints();

                constraintsUIGroupPreferencesResourceIndicators1.gridx = 0;
                constraintsUIGroupPreferencesResourceIndicators1.gridy = 1;
                constraintsUIGroupPreferencesResourceIndicators1.fill =
                    java.awt.GridBagConstraints.HORIZONTAL;
                constraintsUIGroupPreferencesResourceIndicators1.weightx = 1.0;
                constraintsUIGroupPreferencesResourceIndicators1.insets =
                    new java.awt.Insets(4, 4, 4, 4);
                getJPanelPreferences().add(
                    getUIGroupPreferencesResourceIndicators1(),
                    constraintsUIGroupPreferencesResourceIndicators1);

            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjJPanelPreferences;
    }

    /**
     * Lazily creates the resource indicators group, which initData and saveData configure through
     * this getter.
     */
    private
        UIGroupPreferencesResourceIndicators getUIGroupPreferencesResourceIndicators1()
    {
        if (ivjUIGroupPreferencesResourceIndicators1 == null)
        {
            try
            {
                ivjUIGroupPreferencesResourceIndicators1 =
                    new com
                        .syrerio
                        .tbsm
                        .ui
                        .prop
                        .UIGroupPreferencesResourceIndicators();
                ivjUIGroupPreferencesResourceIndicators1.setName(
                    "UIGroupPreferencesResourceIndicators1");

            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjUIGroupPreferencesResourceIndicators1;
    }

    private
        UIGroupPreferencesViewDefaultOptions getUIGroupPreferencesViewDefaultOptions()
    {
        if (ivjUIGroupPreferencesViewDefaultOptions == null)
        {
            try
            {
                ivjUIGroupPreferencesViewDefaultOptions =
                    new com
                        .syrerio
                        .tbsm
                        .ui
                        .prop
                        .UIGroupPreferencesViewDefaultOptions();
                ivjUIGroupPreferencesViewDefaultOptions.setName(
                    "UIGroupPreferencesViewDefaultOptions");

                // The group gets the page's notebook once, when it is first built.
                ivjUIGroupPreferencesViewDefaultOptions.setNotebook(
                    getNotebook());

            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjUIGroupPreferencesViewDefaultOptions;
    }

    /**
     * Creates the spacer that fills the bottom row of the preferences panel.
     */
    private UIGuiGridSpacer getUIGuiGridSpacer41()
    {
        if (ivjUIGuiGridSpacer41 == null)
        {
            try
            {
                ivjUIGuiGridSpacer41 = new UIGuiGridSpacer();
                ivjUIGuiGridSpacer41.setName("UIGuiGridSpacer41");

            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjUIGuiGridSpacer41;
    }

    /*
     * Construct a UINotebookPagePreferencesTreeView
     */
    public UINotebookPagePreferencesTreeView()
    {
        super();
        // initialize runs after the superclass constructor, so the layout exists before any caller
        // can run initData.
        initialize();
    }

    /*
     * Construct a UINotebookPagePreferencesTreeView for a specific notebook
     */
    public UINotebookPagePreferencesTreeView(
        UINotebook notebook,
        String name,
        String tabText,
        String helpID,
        String helpURL,
        String helpName)
    {
        super(notebook, name, tabText, helpID, helpURL, helpName);
        initialize();
    }

    private void handleException(Throwable e)
    {
    }

    /**
         * Initialize the data controls on the notebook page based on the current 
         * values of the resource.  Once the object has been populated with data,
         * it should be ready for display.
         */
    public void initData()
    {
        if (Loggers.Trace.isLogging())
        {
            Loggers.Trace.text(
                TMConstants.RAS_DEBUG1,
                CLASS_NAME,
                "initData",
                "initializing general preferences page");
        }
        // The trace message above and this one are written under the same RAS_DEBUG1 level, so
        // both show when tracing is on.
        String METHOD_NAME = "initData";

        if (Loggers.Trace.isLogging())
        {
            Loggers.Trace.text(
                TMConstants.RAS_DEBUG1,
                CLASS_NAME,
                METHOD_NAME,
                "initializing tree view preferences default options page");
        }
        try
        {
            TMPreferences preferences = getPreferences();
            // Stored values are strings parsed as ints; a missing key falls back to the default,
            // e.g. no font size gives "2" and fontSize 2. A non-numeric stored value makes
            // parseInt throw NumberFormatException, which the TMException catch below does not
            // handle.
            int iconSize = Integer.parseInt(preferences.getPreference("treeview_iconsize", "0"));
            int fontSize = Integer.parseInt(preferences.getPreference("treeview_fontsize", "2"));
            int labelSize = Integer.parseInt(preferences.getPreference("treeview_resource_labelsize", "0"));

            // Updating UI to reflect last selected or default Icon Size.
            getUIGroupPreferencesViewDefaultOptions().setInitIconSize(iconSize);

            // updating the font size.
            getUIGroupPreferencesViewDefaultOptions().setInitFontSize(fontSize);

            // updating resource label size in tree panel.
            getUIGroupPreferencesViewDefaultOptions().setInitResourceLabelSize(
                labelSize);

            // Updating UI to reflect last selected or default Resource Indicator Set.

            String resourceIndicatorsInclude =
                preferences.getPreference(
                    "view_tree_resource_indicators_include",
                    "1");

            String resourceIndicatorsPlacement =
                preferences.getPreference(
                    "view_tree_resource_indicators_placement",
                    "1");

            // The include and placement strings, both "1" when unset, are passed on unparsed, and
            // the group reads them when its initData runs below.
            getUIGroupPreferencesResourceIndicators1().setInitIndicatorsInclude(
                resourceIndicatorsInclude);
            getUIGroupPreferencesResourceIndicators1().setInitIndicatorsPlacement(
                resourceIndicatorsPlacement);
            // Must follow the three setInit calls so the group sees the loaded values rather than
            // its defaults.
            getUIGroupPreferencesViewDefaultOptions().initData();

            // Unlike the other group, this one also receives the preferences object directly.
            getUIGroupPreferencesResourceIndicators1().initData(preferences);

        } catch (TMException e)
        {
            // A preference read failure is reported through the default handler, and any group not
            // yet initialised keeps whatever state it had.
            TMExceptionHandler.getDefaultHandler().handleException(e, null);
        }

    }

    /**
     * Initializes the page layout
     */
    private void initialize()
    {
        try
        {
            // Sets the page's name, a BorderLayout, and a 400 x 403 size, which main copies to the
            // frame, then puts the preferences panel in the center.
            setName("UIPreferencesPageGeneral");
            setLayout(new java.awt.BorderLayout());
            setSize(400, 403);
            add(getJPanelPreferences(), "Center");
        }
        catch (java.lang.Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }

    /**
    * Check whether the data on the page has been modified
    */
    protected boolean isDataChanged()
    {
        boolean changed = false;
        // Both groups are always queried; the result is true if either one reports a change.
        if (getUIGroupPreferencesViewDefaultOptions().isDataChanged())
        {
            changed = true;
        }
        if (getUIGroupPreferencesResourceIndicators1().isDataChanged())
        {
            changed = true;
        }
        return changed;
    }

    /* 
     * Starts the application
     * @param args an array of command-line arguments
     */
    public static void main(java.lang.String[] args)
    {
        try
        {

            // Standalone preview: shows only this page in a frame, and closing the frame exits the
            // JVM.
            javax.swing.JFrame frame = new javax.swing.JFrame();
            UINotebookPagePreferencesTreeView aUINotebookPagePreferencesTreeView;
            aUINotebookPagePreferencesTreeView =
                new UINotebookPagePreferencesTreeView();
            frame.setContentPane(aUINotebookPagePreferencesTreeView);
            frame.setSize(aUINotebookPagePreferencesTreeView.getSize());
            frame.addWindowListener(
                new java.awt.event.WindowAdapter()
                {
                    public void windowClosing(java.awt.event.WindowEvent e)
                    {
                        System.exit(0);
                    }
                });
            frame.show();
            // The frame is first given the page's size, then grown by its insets so the content
            // area keeps the page's own 400 x 403.
            java.awt.Insets insets = frame.getInsets();
            frame.setSize(
                frame.getWidth() + insets.left + insets.right,
                frame.getHeight() + insets.top + insets.bottom);
            frame.setVisible(true);
        }
        catch (Throwable exception)
        {
            System.err.println(
                "Exception occurred in main() of com.syrerio.tbsm.ui.prop.UINotebookPagePreferences");
            exception.printStackTrace(System.out);
        }
    }

    /**
     * Save the data on the notebook page.  Returns 'true' if successful; otherwise, 'false' is returned
     */
    protected boolean saveData()
    {
        boolean saved = true;

        // The superclass save runs first and its result is not used; saved reflects only the steps
        // below.
        super.saveData();

        try
        {
            getPreferences();
            // Asks UIUtil to refresh the UI of JTree components inside the main console frame,
            // located through the services work area manager.
            UIUtil.updateComponentTreeUIForClass(
                TMServices
                    .getServices()
                    .getWorkAreaManager()
                    .getMainFrameManager()
                    .getJFrame(),
                JTree.class.getName());

            // Each group is tagged with "tree" right before its saveData, so both save under the
            // tree view's option.
            getUIGroupPreferencesViewDefaultOptions().setViewOption("tree");
            getUIGroupPreferencesViewDefaultOptions().saveData();

            getUIGroupPreferencesResourceIndicators1().setViewOption("tree");
            getUIGroupPreferencesResourceIndicators1().saveData();

            if (Loggers.Trace.isLogging())
            {
                Loggers.Trace.text(
                    TMConstants.RAS_DEBUG1,
                    CLASS_NAME,
                    "saveData",
                    "Saved view preferences page");
            }
        }
        catch (TMException e)
        {
            // A TMException in any step shows a message box, skips the remaining steps and makes
            // saveData return false.
            UIMessageBox.showExceptionMessage(this, e);
            saved = false;
        }
        return saved;
    }

    private void setDateTimeComboBox(
        UILabeledComboBox combo,
        String sampleText,
        int defaultSelection)
    {
        // Each string in the text list named by sampleText is a SimpleDateFormat pattern; the
        // current date formatted with each pattern becomes one combo item, in list order, added to
        // whatever items the combo already holds.
        List format = TMServices.getTextBundle().getTextList(sampleText);
        ListIterator li = format.listIterator();
        Date date = new Date();
        while (li.hasNext())
        {
            String formatstr = (String) li.next();
            SimpleDateFormat sdf = new SimpleDateFormat(formatstr);
            combo.getComboBox().addItem(sdf.format(date));
        }
        // An out-of-range default falls back to the first item; for example, with three patterns,
        // defaultSelection 3 selects index 0.
        if (defaultSelection < format.size())
            combo.getComboBox().setSelectedIndex(defaultSelection);
        else
            combo.getComboBox().setSelectedIndex(0);
    }

} // UINotebookPagePreferencesTreeView
