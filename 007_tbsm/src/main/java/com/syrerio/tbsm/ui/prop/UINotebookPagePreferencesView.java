/*
 * Builds and runs the general view preferences page, which has one checkbox tied to the
 * "open_lob_window" preference. initData loads that preference into initDisplayLOB_ and the
 * checkbox, then registers the checkbox with the superclass under the same key and runs the
 * inherited override check. isDataChanged compares the checkbox with initDisplayLOB_. saveData
 * writes the preference only when it differs from that value, and then makes the new value the
 * baseline. The checkbox state is also applied to the navigation area pane's visibility, unless
 * administrator preferences are showing.
 */
package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMPreferences;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.util.UICheckBox;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;
import com.syrerio.tbsm.ui.util.UILabeledTitlePanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

public class UINotebookPagePreferencesView extends UINotebookPagePreferences
    implements MessageConstants, ActionListener
{
    static private
        final String COPYRIGHT =
            "\n\nLicensed Materials - Property of Example Corp\n5724-C51\n(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
    static private
        final String CLASS_NAME = UINotebookPagePreferencesView.class.getName();

    private JPanel ivjJPanelPreferences = null;
    private UILabeledTitlePanel ivjUILabeledTitlePanel = null;
    /**
     * Single input of the page; its selected state is the value stored under "open_lob_window".
     */
    private UICheckBox ivjUICheckBoxDisableLOBTree = null;

    /**
     * Value loaded by initData or last written by saveData; both change detection and the save
     * decision compare against it.
     */
    private boolean initDisplayLOB_ = false;
    private UIGuiGridSpacer ivjUIGuiGridSpacer = null;
    private UIGuiGridSpacer ivjUIGuiGridSpacer2 = null;
    private UIGuiGridSpacer ivjUIGuiGridSpacer41 = null;

    private static void getBuilderData()
    {
    }

    /**
     * Return the JPanelPreferences property value.
     * @return JPanel
     */
    private JPanel getJPanelPreferences()
    {
        if (ivjJPanelPreferences == null)
        {
            try
            {
                // Assigned before the add calls so the nested getJPanelPreferences() calls return
                // this panel instead of building another.
                ivjJPanelPreferences = new javax.swing.JPanel();
                ivjJPanelPreferences.setName("JPanelPreferences");

                ivjJPanelPreferences.setLayout(new java.awt.GridBagLayout());

                java.awt.GridBagConstraints constraintsUIGuiGridSpacer41 =
                    new java.awt.GridBagConstraints();
                constraintsUIGuiGridSpacer41.gridx = 0;
                constraintsUIGuiGridSpacer41.gridy = 1;
                constraintsUIGuiGridSpacer41.fill =
                    java.awt.GridBagConstraints.VERTICAL;
                // weighty 1.0 on the row 1 spacer takes the spare height, keeping the checkbox row
                // at the top.
                constraintsUIGuiGridSpacer41.weighty = 1.0;
                constraintsUIGuiGridSpacer41.insets =
                    new java.awt.Insets(4, 4, 4, 4);
                getJPanelPreferences().add(
                    getUIGuiGridSpacer41(),
                    constraintsUIGuiGridSpacer41);

                java.awt.GridBagConstraints constraintsUICheckBoxDisableLOBTree =
                    new java.awt.GridBagConstraints();
                // The checkbox has no fill or weight, so it keeps its preferred size at the left
                // of row 0.
                constraintsUICheckBoxDisableLOBTree.gridx = 0;
                constraintsUICheckBoxDisableLOBTree.gridy = 0;
                constraintsUICheckBoxDisableLOBTree.insets =
                    new java.awt.Insets(4, 4, 4, 4);
                getJPanelPreferences().add(
                    getUICheckBoxDisableLOBTree(),
                    constraintsUICheckBoxDisableLOBTree);

                java.awt.GridBagConstraints constraintsUIGuiGridSpacer2 =
                    new java.awt.GridBagConstraints();
                constraintsUIGuiGridSpacer2.gridx = 1;
                constraintsUIGuiGridSpacer2.gridy = 0;
                constraintsUIGuiGridSpacer2.fill =
                    java.awt.GridBagConstraints.HORIZONTAL;
                // weightx 1.0 on the spacer beside the checkbox takes the spare width, so the
                // checkbox does not drift to the center.
                constraintsUIGuiGridSpacer2.weightx = 1.0;
                constraintsUIGuiGridSpacer2.insets =
                    new java.awt.Insets(4, 4, 4, 4);
                getJPanelPreferences().add(
                    getUIGuiGridSpacer2(),
                    constraintsUIGuiGridSpacer2);

            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjJPanelPreferences;
    }

    private UIGuiGridSpacer getUIGuiGridSpacer()
    {
        if (ivjUIGuiGridSpacer == null)
        {
            try
            {
                ivjUIGuiGridSpacer = new UIGuiGridSpacer();
                ivjUIGuiGridSpacer.setName("UIGuiGridSpacer");
                // Both this spacer and UIGuiGridSpacer2 get a width factor of 2, while
                // UIGuiGridSpacer41 keeps its default.
                ivjUIGuiGridSpacer.setWidthFactor(2);

            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjUIGuiGridSpacer;
    }

    private UIGuiGridSpacer getUIGuiGridSpacer2()
    {
        if (ivjUIGuiGridSpacer2 == null)
        {
            try
            {
                ivjUIGuiGridSpacer2 = new UIGuiGridSpacer();
                ivjUIGuiGridSpacer2.setName("UIGuiGridSpacer2");
                ivjUIGuiGridSpacer2.setWidthFactor(2);

            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjUIGuiGridSpacer2;
    }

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
     * Construct a UINotebookPagePreferencesView
     */
    public UINotebookPagePreferencesView()
    {
        super();
        initialize();
    }

    /*
     * Construct a UINotebookPagePreferencesView for a specific notebook
     */
    public UINotebookPagePreferencesView(
        UINotebook notebook,
        String name,
        String tabText,
        String helpID,
        String helpURL,
        String helpName)
    {
        super(notebook, name, tabText, helpID, helpURL, helpName);
        // initialize runs after the superclass constructor so the panel and checkbox exist before
        // initData is called.
        initialize();
    }

    public void actionPerformed(ActionEvent e)
    {
        // Every action event is forwarded to the updateActions hook.
        updateActions();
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

        try
        {
            TMPreferences preferences = getPreferences();

            // Boolean.valueOf gives true only for "true" in any letter case, so any other stored
            // text, or the default if it is not "true", loads as false.
            initDisplayLOB_ =
                Boolean
                    .valueOf(
                        preferences.getPreference(
                            "open_lob_window",
                            TMPreferences.WS_OPEN_LOB_WINDOW_DEFAULT))
                    .booleanValue();
        }
        catch (TMException e)
        {
            // If reading fails, initDisplayLOB_ keeps its previous value (false on a new page) and
            // the checkbox is still set from it below.
            TMExceptionHandler.getDefaultHandler().handleException(e, null);
        }
        getUICheckBoxDisableLOBTree().setSelected(initDisplayLOB_);

        updateActions();

        // Registration happens after the checkbox already holds the loaded value, and the
        // inherited override check runs after registration.
        addPreferenceComponent(
            "open_lob_window",
            getUICheckBoxDisableLOBTree());

        // Check for overridden preferences
        checkForOverriddenPreferences();
    }

    /**
     * Initializes the page layout
     */
    private void initialize()
    {
        try
        {
            // Sets the name, a BorderLayout and a 400 x 403 size, which main uses for the frame,
            // and centers the panel.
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

        // Any difference from the loaded value counts as a change, e.g. loaded false and now
        // checked gives true.
        boolean disableLOB = getUICheckBoxDisableLOBTree().isSelected();
        if (initDisplayLOB_ != disableLOB)
            changed = true;

        // If the checkbox is disabled then data couldn't have changed
        if (!getUICheckBoxDisableLOBTree().isEnabled())
            changed = false;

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

            // Standalone preview of this page; closing the frame exits the JVM.
            javax.swing.JFrame frame = new javax.swing.JFrame();
            UINotebookPagePreferencesView
                aUINotebookPagePreferencesGeneral;
            aUINotebookPagePreferencesGeneral =
                new UINotebookPagePreferencesView();
            frame.setContentPane(aUINotebookPagePreferencesGeneral);
            frame.setSize(aUINotebookPagePreferencesGeneral.getSize());
            frame.addWindowListener(
                new java.awt.event.WindowAdapter()
                {
                    public void windowClosing(java.awt.event.WindowEvent e)
                    {
                        System.exit(0);
                    }
                });
            frame.show();
            // Grows the frame by its insets after show so the content area stays at the page's 400
            // x 403.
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

        // The superclass save runs first and its result is ignored; saved reflects only the steps
        // below.
        super.saveData();

        try
        {
            TMPreferences preferences = getPreferences();

            boolean disableLOB = getUICheckBoxDisableLOBTree().isSelected();
            // Writes only on a real change; updating initDisplayLOB_ afterwards makes
            // isDataChanged report false until the checkbox changes again.
            if (initDisplayLOB_ != disableLOB)
            {
                // Boolean's toString gives "true" or "false", which initData's Boolean.valueOf
                // reads back unchanged.
                preferences.setPreference(
                    "open_lob_window",
                    new Boolean(disableLOB).toString());
                initDisplayLOB_ = disableLOB;
            }

            // Update the navigation pane only when the administrator preferences are not showing
            if (getNotebook() instanceof UINotebookPreferences
                && !(
                    (UINotebookPreferences) getNotebook())
                    .isAdministratorPreferencesShowing())
                TMServices
                    .getServices()
                    .getWorkAreaManager()
                    .getMainFrameManager()
                    .getUIConsoleFrame()
                    .getNavigationAreaPane()
                    .setVisible(disableLOB);

            // This point is reached only if no TMException was thrown; tracing then logs the save.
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
            // On TMException, a message box shows the error, later steps are skipped and false is
            // returned; a preference already written stays written.
            UIMessageBox.showExceptionMessage(this, e);
            saved = false;
        }
        return saved;
    }

    /**
     * No-op hook run by actionPerformed and initData.
     */
    protected void updateActions()
    {
    }

    /**
     * Return the UICheckBoxDisableLOBTree property value.
     * @return UICheckBox
     */
    private UICheckBox getUICheckBoxDisableLOBTree()
    {
        if (ivjUICheckBoxDisableLOBTree == null)
        {
            try
            {
                ivjUICheckBoxDisableLOBTree = new UICheckBox();
                ivjUICheckBoxDisableLOBTree.setName(
                    "UICheckBoxDisableLOBTree");
                // The label text uses the "I18N:" key=default form.
                ivjUICheckBoxDisableLOBTree.setText(
                    "I18N:UINotebookPagePreferencesView_ShowLOBView=Do not display the Line of Business Window");
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjUICheckBoxDisableLOBTree;
    }

    /**
     * Return the UILabeledTitlePanel property value.
     * @return UILabeledTitlePanel
     */
    private UILabeledTitlePanel getUILabeledTitlePanel()
    {
        if (ivjUILabeledTitlePanel == null)
        {
            try
            {
                // Builds a titled panel with bounds 573, 144, 392 x 95 and the title text "View",
                // and puts the width-factor-2 spacer in its (0,0) cell.
                ivjUILabeledTitlePanel = new UILabeledTitlePanel();
                ivjUILabeledTitlePanel.setName("UILabeledTitlePanel");
                ivjUILabeledTitlePanel.setBounds(573, 144, 392, 95);
                ivjUILabeledTitlePanel.setTitle(
                    "I18N:UINotebookPagePreferencesView_TABTEXT=View");

                java.awt.GridBagConstraints constraintsUIGuiGridSpacer =
                    new java.awt.GridBagConstraints();
                constraintsUIGuiGridSpacer.gridx = 0;
                constraintsUIGuiGridSpacer.gridy = 0;
                constraintsUIGuiGridSpacer.insets =
                    new java.awt.Insets(4, 4, 4, 4);
                getUILabeledTitlePanel().add(
                    getUIGuiGridSpacer(),
                    constraintsUIGuiGridSpacer);
            }
            catch (java.lang.Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjUILabeledTitlePanel;
    }

} // UINotebookPagePreferencesView
