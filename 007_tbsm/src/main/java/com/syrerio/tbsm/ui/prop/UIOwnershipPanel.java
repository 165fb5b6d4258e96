/*
 * Provides a Swing panel that takes ownership of, transfers, or closes out a selection of events
 * by grouping them into notes and changing those notes through database procedures and methods. A
 * caller picks the action with setMode and supplies the events with setEvents; setupFields then
 * shows the fields that action needs and picks the title and help keys. When OK is pressed,
 * actionPerformed hides the panel and process starts a worker thread running processOwnership,
 * processTransfer or processCloseout. Each of these tallies outcomes in a Results object and hands
 * it to presentResults, which may show an HTML summary. The static helpers look up notes and
 * events with the stored procedures and perform the OpenNote, TakeOwnership and CommitNote calls
 * and the attribute writes.
 */
package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.TMAttributes;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMFeature;
import com.syrerio.tbsm.common.TMGenericData;
import com.syrerio.tbsm.common.TMMethodResults;
import com.syrerio.tbsm.common.TMParameterValue;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.common.TMViewColumnNames;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.server.Servers;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.dialogs.UIOwnershipResults;
import com.syrerio.tbsm.ui.dialogs.UIProgressMonitor;
import com.syrerio.tbsm.ui.event.UIEventMenuHelper;
import com.syrerio.tbsm.ui.external.IPsUIContext;
import com.syrerio.tbsm.ui.external.PsCloseVetoException;
import com.syrerio.tbsm.ui.external.PsHelpContribution;
import com.syrerio.tbsm.ui.external.PsInfoContribution;
import com.syrerio.tbsm.ui.external.PsMenuContribution;
import com.syrerio.tbsm.ui.external.PsStatusContribution;
import com.syrerio.tbsm.ui.external.PsTaskButtonContribution;
import com.syrerio.tbsm.ui.external.PsTitleContribution;
import com.syrerio.tbsm.ui.external.PsToolbarContribution;
import com.syrerio.tbsm.ui.util.UIButtonPanel;
import com.syrerio.tbsm.ui.util.UICheckBox;
import com.syrerio.tbsm.ui.util.UICheckBoxOrLabelPanel;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;
import com.syrerio.tbsm.ui.util.UILabel;
import com.syrerio.tbsm.ui.util.UILabeledComboBox;
import com.syrerio.tbsm.ui.util.UILabeledComponent;
import com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField;
import com.syrerio.tbsm.ui.util.UILabeledTextArea;
import com.syrerio.tbsm.ui.util.UIUsersComboBox;
import com.syrerio.tbsm.ui.util.UIUtil;
import com.syrerio.tbsm.ui.view.UINoteEditorPanel;
import com.syrerio.tbsm.ui.view.UIOwnershipPreferences;
import com.syrerio.tbsm.ui.wam.IPsFrameServices;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.MutableComboBoxModel;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Acts as a hosted UI context whose OK and Cancel buttons report to this object through
 * actionPerformed; only the title and help contributions are non-null, and the info, menu, status,
 * task button and toolbar contributions all return null.
 */
public class UIOwnershipPanel extends JPanel
        implements MessageConstants, TMConstants, TMViewColumnNames, IPsUIContext, ActionListener {
    private static final String copyright =
            "\n" +
            "\nLicensed Materials - Property of Example Corp" +
            "\n5724-C51" +
            "\n(C) Copyright by Example Corp. 2001, 2003.  All rights reserved." +
            "\n" +
            "\nUS Government Users Restricted Rights - Use, duplication, or" +
            "\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp." +
            "\n";

    /**
     * Resolved by reflection through loadClass, so a missing class fails the static initializer;
     * the name is used in trace calls and as the base of every help ID, e.g.
     * tbs_dlg_com.syrerio.tbsm.ui.prop.UIOwnershipPanel.
     */
    private static final String className = UIOwnershipPanel.loadClass("com.syrerio.tbsm.ui.prop.UIOwnershipPanel").getName();

    /**
     * These three values drive the switches in getFirstFocusableComponent, process, setupButtons
     * and setupFields; any other mode value makes process start no thread and leaves OK disabled.
     */
    public static final int MODE_TAKE_OWNERSHIP = 0;
    public static final int MODE_TRANSFER_OWNERSHIP = 1;
    public static final int MODE_CLOSEOUT = 2;

    /**
     * Stays take-ownership until setMode is called, so a panel used without setMode processes as a
     * take-ownership request.
     */
    private int mode_ = MODE_TAKE_OWNERSHIP;

    private UILabeledComboBox ivjAssignee = null;
    private UILabeledTextArea ivjDescription = null;
    private UILabeledTextArea ivjResolution = null;
    private UILabeledRestrictedTextField ivjSubject = null;
    private UICheckBox ivjClose = null;
    private UIGuiGridSpacer ivjCloseResSpacer = null;
    private UILabel ivjDialogSummary = null;

    /**
     * Holds the selection set by setEvents; process calls size() on it, so setEvents must run
     * before OK is pressed.
     */
    private Collection events_ = null;
    /**
     * Only the bit with value 2 is tested, in setupFields for closeout mode, where it decides
     * whether Subject and Description are shown.
     */
    private int eventsClassification_ = 0;
    private PsHelpContribution helpContribution_ = null;
    private PsTitleContribution titleContribution_ = null;
    /**
     * Null when the no-argument constructor is used, in which case getUIButtonPanel builds no
     * buttons.
     */
    private IPsFrameServices frameManager_ = null;

    /**
     * Routes action events from the Close checkbox to connEtoC1; it is attached in
     * initConnections.
     */
    IvjEventHandler ivjEventHandler = new IvjEventHandler();
    private JButton fOKButton = null;
    private JButton fCancelButton = null;
    private JButton fHelpButton = null;
    /**
     * Text-bundle key of the title, set per mode by setupFields and read once by
     * getTitleContribution, which caches the resulting text.
     */
    private String titleField_ = null;
    private JPanel ivjMainPanel = null;
    private UIButtonPanel buttonPanel_ = null;
    /**
     * Written to the _Status attribute by noteClose.
     */
    private static final String NOTESTATUS_CLOSED_STRING = "Closed";
    private UIGuiGridSpacer ivjLeftSpacer = null;
    private UIGuiGridSpacer ivjRightSpacer = null;
    private UIGuiGridSpacer ivjWidthSpacer = null;
    private UIGuiGridSpacer ivjWidthSpacer2 = null;
    private UIGuiGridSpacer ivjWidthSpacer3 = null;
    private UICheckBoxOrLabelPanel ivjUICheckBoxOrLabelPanel1 = null;

    /**
     * Attached in initData to the Subject, Description and Resolution documents, so each insert,
     * removal or attribute change re-evaluates the OK button through setupButtons.
     */
    class TextChangedListener implements DocumentListener {
        public void changedUpdate(DocumentEvent event) {
            setupButtons();
        }

        public void insertUpdate(DocumentEvent event) {
            setupButtons();
        }

        public void removeUpdate(DocumentEvent event) {
            setupButtons();
        }
    }

    /**
     * Tally of one processing run: the run sets eventsAttempted and eventsUnsuccessful to the
     * selection size, then subtracts each note's events as that note succeeds, so the unsuccessful
     * counts shrink toward zero.
     */
    class Results {
        String successfulMsgID = null;

        int eventsAttempted = 0;
        int eventsUnsuccessful = 0;
        int eventsSystemErrors = 0;

        int notesAttempted = 0;
        int notesUnsuccessful = 0;

        int eventsAlreadyOwned = 0;
        final StringBuffer ownedEventsDetails = new StringBuffer();

        int eventsNotOwned = 0;
        int eventsNotOwnable = 0;
        int eventsNotOwner = 0;
        int eventsPartiallySpanned = 0;
        int notesPartiallySpanned = 0;

        /**
         * Maps a note id (Integer) to the number of selected events found linked to that note
         * during the scan.
         */
        final HashMap eventCountsForNote = new HashMap();

        /**
         * A note with no entry makes get return null, and the intValue call then throws; the catch
         * turns that, or a null note, into 0.
         */
        int getEventsForNote(TMResource note) {
            int eventsForNote = 0;

            try {
                Integer noteID = new Integer(note.getId());
                eventsForNote = ((Integer)eventCountsForNote.get(noteID)).intValue();
            } catch (Exception exp) {
                eventsForNote = 0;
            }

            return eventsForNote;
        }

        /**
         * Reads the current count and stores it plus one, e.g. a note seen twice ends with 2; any
         * failure leaves the map unchanged.
         */
        void incrementEventsForNote(TMResource note) {
            try {
                Integer noteID = new Integer(note.getId());
                int eventsForNote = getEventsForNote(note);
                eventCountsForNote.put(noteID, new Integer(eventsForNote + 1));
            } catch (Exception exp) {
            }
        }

        /**
         * Adds the selected events of the given partial notes to eventsPartiallySpanned and sets
         * notesPartiallySpanned to the number of those notes.
         */
        void countPartiallySpanned(Collection partialNotes) {
            for (Iterator partIter = partialNotes.iterator(); partIter.hasNext(); ) {
                // Only notes counted by incrementEventsForNote contribute, e.g. partial notes with
                // 3 and 2 selected events add 5.
                eventsPartiallySpanned += getEventsForNote((TMResource)partIter.next());
            }
            notesPartiallySpanned = partialNotes.size();
        }
    }

    /**
     * Lazily filled by presentResults and then reused for every later call.
     */
    static private Class eventViewClass = null;

    /**
     * Decides whether to show a summary at all: failures always show it, and successes only show
     * it when the server property below is present.
     */
    public void presentResults(Results results) {
        try {
            int eventsSucceeded;
            int notesSucceeded;

            StringBuffer resultBuf;

            // Events the user chose not to process as partial notes are removed from the failure
            // count, e.g. 4 unsuccessful with 3 partially spanned leaves 1, which still counts as
            // a failure.
            boolean isPartialEventFailure = ((results.eventsUnsuccessful - results.eventsPartiallySpanned) > 0);
            boolean isPartialNoteFailure = (results.notesUnsuccessful > 0);
            boolean showFailures = isPartialEventFailure || isPartialNoteFailure;
            boolean showSuccesses = false;
            String showSuccessfulResults = null;

            // The loaded class name prefixes the server property key, giving
            // com.syrerio.tbsm.ui.event.UIEventView.showSuccessfulResults.
            if (UIOwnershipPanel.eventViewClass == null) {
                UIOwnershipPanel.eventViewClass = loadClass("com.syrerio.tbsm.ui.event.UIEventView");
            }

            // Any non-null property value turns on the success summary; the value itself is not
            // examined.
            if ((showSuccessfulResults = Servers.getServerProperty(UIOwnershipPanel.eventViewClass.getName() + "." +
                    "showSuccessfulResults")) != null) {
                showSuccesses = true;
            }

            if (showFailures || showSuccesses) {
                // With 10 attempted and 4 unsuccessful, 6 events are reported as succeeded; notes
                // are computed the same way.
                eventsSucceeded = results.eventsAttempted - results.eventsUnsuccessful;
                notesSucceeded = results.notesAttempted - results.notesUnsuccessful;
                resultBuf = new StringBuffer("<html>");

                if (results.successfulMsgID != null) {
                    // The mode's success message takes three arguments: events succeeded, notes
                    // succeeded, and events attempted.
                    resultBuf.append(TMServices.getTextBundle().getText(results.successfulMsgID,
                            String.valueOf(eventsSucceeded),
                            String.valueOf(notesSucceeded),
                            String.valueOf(results.eventsAttempted)));
                }

                if (results.eventsPartiallySpanned > 0) {
                    resultBuf.append("<br>");
                    resultBuf.append(TMServices.getTextBundle().getText("s187", String.valueOf(results.notesPartiallySpanned)));
                }

                if (showFailures) {
                    resultBuf.append("<br><br>");
                    // Reports failed events net of the partially spanned ones, matching
                    // isPartialEventFailure, plus the number of failed notes.
                    resultBuf.append(TMServices.getTextBundle().getText("s191",
                            String.valueOf(results.eventsUnsuccessful - results.eventsPartiallySpanned),
                            String.valueOf(results.notesUnsuccessful)));
                }

                // Each category below adds a list item only when its count is non-zero;
                // eventsNotOwner has no item of its own.
                resultBuf.append("<ul COMPACT>");

                if (results.eventsSystemErrors > 0) {
                    resultBuf.append("<li>");
                    resultBuf.append(TMServices.getTextBundle().getText("s198", String.valueOf(results.eventsSystemErrors)));
                }

                if (results.eventsNotOwned > 0) {
                    resultBuf.append("<li>");
                    resultBuf.append(TMServices.getTextBundle().getText("s184", String.valueOf(results.eventsNotOwned)));
                }

                if (results.eventsAlreadyOwned > 0) {
                    resultBuf.append("<li>");
                    resultBuf.append(TMServices.getTextBundle().getText("s181", String.valueOf(results.eventsAlreadyOwned)));
                    // The details buffer holds a table opened by getOwnedEventDetails; the tag
                    // appended next closes it.
                    resultBuf.append(results.ownedEventsDetails);
                    resultBuf.append("</table>");
                }

                if (results.eventsNotOwnable > 0) {
                    resultBuf.append("<li>");
                    resultBuf.append(TMServices.getTextBundle().getText("s182", String.valueOf(results.eventsNotOwnable)));
                }

                resultBuf.append("</ul>");
                resultBuf.append("</html>");

                // The dialog is parented to the main frame manager and gets the same title text as
                // this panel.
                UIOwnershipResults resultsDialog = new UIOwnershipResults(
                        TMServices.getServices().getWorkAreaManager().getMainFrameManager());

                resultsDialog.setTitle(getTitleContribution().getText());
                resultsDialog.setResults(resultBuf.toString());

                TMServices.getServices().getWorkAreaManager().presentModal(resultsDialog);
            }
        } catch (Exception exp) {
        }
    }

    /**
     * Builds a panel with no frame manager, as main does; getUIButtonPanel then returns null.
     */
    public UIOwnershipPanel() {
        super();
        initialize();
    }

    /**
     * The frame manager supplies the button panel and receives the close request after OK or
     * Cancel.
     */
    public UIOwnershipPanel(IPsFrameServices frameMgr) {
        super();

        frameManager_ = frameMgr;
        initialize();
    }

    /**
     * Action commands are the text keys themselves: s100 comes from the OK button and s102 from
     * Cancel; any failure is shown in a message box.
     */
    public void actionPerformed(ActionEvent e) {
        String acommand = e.getActionCommand();

        if (Loggers.Trace.isLogging()) {
            Loggers.Trace.entry(263296L, className, "actionPerformed", "actionCommand: " + acommand);
        }

        try {
            if (acommand.equals("s100")) {
                // Hidden before processing starts because process only launches a worker thread
                // and returns; the worker keeps reading this panel's fields after the close
                // request below.
                setVisible(false);
                process();
                notifyClosed();
                frameManager_.uiCloseRequestedByUser(this);
            } else if (acommand.equals("s102")) {
                notifyClosed();
                frameManager_.uiCloseRequestedByUser(this);
            }
        } catch (Exception exp) {
            UIMessageBox.showExceptionMessage(this, exp);
        }
    }

    /**
     * Ticking Close enables both the Resolution component and its text area and swaps the
     * clear-alerts panel away from its checkbox; unticking reverses this.
     */
    public void close_ActionEvents() {
        boolean closeOut = getClose().isSelected();

        getResolution().setEnabled(closeOut);

        getUICheckBoxOrLabelPanel1().showCheckBox(!closeOut);

        getResolution().getTextArea().setEnabled(closeOut);
    }

    /**
     * Called from setupFields for take-ownership and closeout, after initData has refreshed the
     * preferences, so the checkbox starts from the stored default.
     */
    private void configureCheckBoxOrLabelPanel() {
        boolean defaultOn = UIOwnershipPreferences.getOwnershipPreferences().isClearAlertsDefaultOn();

        getUICheckBoxOrLabelPanel1().setCheckBoxSelected(defaultOn);

        // Initially, the panel displays the actual CheckBox
        getUICheckBoxOrLabelPanel1().showCheckBox(true);

        boolean modifyAllowed = UIOwnershipPreferences.getOwnershipPreferences().isClearAlertsModifyAllowed();

        // The panel is only shown when the user may modify the clear-alerts setting.
        getUICheckBoxOrLabelPanel1().setVisible(modifyAllowed);
    }

    /**
     * Keeps any Throwable from the Close handler out of the event dispatch thread by passing it to
     * handleException.
     */
    private void connEtoC1() {
        try {
            this.close_ActionEvents();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Lazily created like the other component getters: the first call builds and configures the
     * component, and later calls return the same instance.
     */
    private UILabeledComboBox getAssignee() {
        if (ivjAssignee == null) {
            try {
                ivjAssignee = new UIUsersComboBox();
                ivjAssignee.setName("Assignee");

                // Label texts use the I18N:key=default form, here with Assign To as the default
                // text.
                ivjAssignee.setLabelText("I18N:UIOwnership_Assignee=Assign To");
                // The model comes from the services object; setMode may insert the unassigned
                // entry at index 0 of whatever model is installed here.
                ivjAssignee.getComboBox().setModel(TMServices.getServices().getUsersComboBoxModel());
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }

        return ivjAssignee;
    }

    private static void getBuilderData() {
    }

    /**
     * The action command equals the text key, which is what actionPerformed compares against.
     */
    protected JButton getCancelButton() {
        if (fCancelButton == null) {
            fCancelButton = new JButton(TMServices.getTextBundle().getText("s102"));
            fCancelButton.setActionCommand("s102");
            fCancelButton.addActionListener(this);
        }

        return fCancelButton;
    }

    private UICheckBox getClose() {
        if (ivjClose == null) {
            try {
                ivjClose = new UICheckBox();
                ivjClose.setName("Close");
                ivjClose.setText("I18N:UIOwnership_Close=Close");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }

        return ivjClose;
    }

    private UIGuiGridSpacer getCloseResSpacer() {
        if (ivjCloseResSpacer == null) {
            try {
                ivjCloseResSpacer = new UIGuiGridSpacer();
                ivjCloseResSpacer.setName("CloseResSpacer");
                // Placed in column 0 beside the Resolution row; setupFields hides it in closeout
                // mode.
                ivjCloseResSpacer.setWidthFactor(2);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }

        return ivjCloseResSpacer;
    }

    /**
     * Cancel, not OK, is reported as the default button.
     */
    public JButton getDefaultButton() {
        return getCancelButton();
    }

    private UILabeledTextArea getDescription() {
        if (ivjDescription == null) {
            try {
                ivjDescription = new UILabeledTextArea();
                ivjDescription.setName("Description");

                ivjDescription.setLabelText("I18N:UIOwnership_Description=Description");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }

        return ivjDescription;
    }

    private UILabel getDialogSummary() {
        if (ivjDialogSummary == null) {
            try {
                ivjDialogSummary = new UILabel();
                ivjDialogSummary.setName("DialogSummary");
                // Placeholder text; setEvents replaces it with the s3505 message carrying the
                // event count.
                ivjDialogSummary.setText("I18N:UIOwnership_Events_to_Process={0} events will be processed.");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }

        return ivjDialogSummary;
    }

    public Collection getEvents() {
        return this.events_;
    }

    /**
     * Uses the note's creator cid and creator object id together with the note id to list every
     * event linked to the note, each returned as a TMResource built from event_id and event_cid.
     */
    public static Collection getEventsForNote(TMResource note) throws RemoteException {
        Collection events = null;

        String sql = null;
        TMParameterValue results = null;
        Collection resultSet = null;
        TMGenericData rstRow = null;
        TMParameterValue[] params = null;
        TMMethodResults sqlres = null;
        Iterator iter = null;

        String event_cid;
        int event_id;

        try {
            // Make sure the note's attributes are up to date

            note.getAttributes().refresh();

            results = TMParameterValue.createResults();

            // The refresh above runs first so these creator attributes are current.
            String cid = note.getAttributes().getString("_CreatorCID");
            int id = note.getAttributes().getInt("_CreatorObjID");

            // Form the parameters to the call of the stored procedure method

            params = new TMParameterValue[4];

            params[0] = TMParameterValue.createInput(cid);
            params[1] = TMParameterValue.createInput(new Integer(id));
            params[2] = TMParameterValue.createInput(new Integer(note.getId()));
            params[3] = results;

            sql = "{call _GetNoteEvents(?,?,?)}";

            // Call the stored procedure method.

            sqlres = TMServices.getServices().getDBAccess().invokeProcedure(sql, params);

            if (sqlres.getError() == null) {
                // Get the result set produced by the stored procedure.

                resultSet = sqlres.getResultSet();

                iter = resultSet.iterator();

                events = new Vector();

                while (iter.hasNext()) {
                    rstRow = (TMGenericData)iter.next();

                    event_cid = (String)rstRow.getValue("event_cid");
                    event_id = ((Integer)rstRow.getValue("event_id")).intValue();

                    events.add(new TMResource(event_id, event_cid));
                }
            } else {
                // A procedure error is thrown into the catch below, so it yields null, while an
                // empty result yields an empty Vector.
                throw sqlres.getError();
            }
        } catch (Exception exp) {
            // Every Exception, including a RemoteException, ends here, so callers receive null
            // rather than the declared exception.
            events = null;
        }

        return events;
    }

    /**
     * In closeout mode the Subject field is preferred when the classification makes it visible;
     * otherwise focus goes to Resolution, and an unknown mode returns null.
     */
    public JComponent getFirstFocusableComponent() {
        UILabeledComponent firstComp = null;

        switch (this.mode_) {
            case MODE_TAKE_OWNERSHIP:
                firstComp = (UILabeledComponent)this.getAssignee();
                break;
            case MODE_TRANSFER_OWNERSHIP:
                firstComp = this.getAssignee();
                break;
            case MODE_CLOSEOUT:
                if (this.getSubject().isVisible()) {
                    firstComp = (UILabeledComponent)this.getSubject();
                } else {
                    firstComp = (UILabeledComponent)this.getResolution();
                }

                break;
        }

        return firstComp;
    }

    public PsHelpContribution getHelpContribution() {
        if (helpContribution_ == null) {
            // The base help ID; setupFields appends TakeOwnership, Transfer or Closeout for the
            // current mode.
            helpContribution_ = new PsHelpContribution("tbs_dlg_" + UIOwnershipPanel.className);
        }

        return helpContribution_;
    }

    /**
     * Uses the title text, so the identifier is fixed when getTitleContribution first caches it.
     */
    public String getIdentifier() {
        return getTitleContribution().getText();
    }

    public PsInfoContribution getInfoContribution() {
        return null;
    }

    public javax.swing.JComponent getJComponent() {
        return this;
    }

    private UIGuiGridSpacer getLeftSpacer() {
        if (ivjLeftSpacer == null) {
            try {
                ivjLeftSpacer = new UIGuiGridSpacer();
                ivjLeftSpacer.setName("LeftSpacer");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }

        return ivjLeftSpacer;
    }

    /**
     * Lays out columns 0 and 5 as side spacers and columns 1 to 4 as content, with rows 0 to 6
     * holding summary, assignee, subject, description, Close, resolution and the clear-alerts
     * panel.
     */
    private JPanel getMainPanel() {
        if (ivjMainPanel == null) {
            try {
                ivjMainPanel = new JPanel();
                ivjMainPanel.setName("MainPanel");
                ivjMainPanel.setLayout(new GridBagLayout());

                GridBagConstraints constraintsDialogSummary = new GridBagConstraints();
                constraintsDialogSummary.gridx = 1;
                constraintsDialogSummary.gridy = 0;
                constraintsDialogSummary.gridwidth = 4;
                constraintsDialogSummary.fill = GridBagConstraints.HORIZONTAL;
                constraintsDialogSummary.insets = new Insets(4, 4, 4, 4);
                // The nested getMainPanel() calls return the same panel, because ivjMainPanel is
                // assigned before any of them run.
                getMainPanel().add(getDialogSummary(), constraintsDialogSummary);

                GridBagConstraints constraintsAssignee = new GridBagConstraints();
                constraintsAssignee.gridx = 1;
                constraintsAssignee.gridy = 1;
                constraintsAssignee.gridwidth = 4;
                constraintsAssignee.fill = GridBagConstraints.BOTH;
                constraintsAssignee.weightx = 1.0;
                constraintsAssignee.insets = new Insets(4, 4, 4, 4);
                getMainPanel().add(getAssignee(), constraintsAssignee);

                GridBagConstraints constraintsSubject = new GridBagConstraints();
                constraintsSubject.gridx = 1;
                constraintsSubject.gridy = 2;
                constraintsSubject.gridwidth = 4;
                constraintsSubject.fill = GridBagConstraints.HORIZONTAL;
                constraintsSubject.anchor = GridBagConstraints.NORTH;
                constraintsSubject.weightx = 1.0;
                constraintsSubject.insets = new Insets(4, 4, 4, 4);
                getMainPanel().add(getSubject(), constraintsSubject);

                GridBagConstraints constraintsDescription = new GridBagConstraints();
                constraintsDescription.gridx = 1;
                constraintsDescription.gridy = 3;
                constraintsDescription.gridwidth = 4;
                constraintsDescription.fill = GridBagConstraints.BOTH;
                constraintsDescription.weightx = 1.0;
                // Description and Resolution each take a quarter weight while the clear-alerts row
                // takes 1.0, so most extra height goes to row 6.
                constraintsDescription.weighty = 0.25;
                constraintsDescription.insets = new Insets(4, 4, 4, 4);
                getMainPanel().add(getDescription(), constraintsDescription);

                GridBagConstraints constraintsClose = new GridBagConstraints();
                constraintsClose.gridx = 1;
                constraintsClose.gridy = 4;
                constraintsClose.gridwidth = 4;
                constraintsClose.fill = GridBagConstraints.HORIZONTAL;
                constraintsClose.weightx = 1.0;
                constraintsClose.insets = new Insets(4, 4, 4, 4);
                getMainPanel().add(getClose(), constraintsClose);

                GridBagConstraints constraintsCloseResSpacer = new GridBagConstraints();
                constraintsCloseResSpacer.gridx = 0;
                constraintsCloseResSpacer.gridy = 5;
                constraintsCloseResSpacer.insets = new Insets(4, 4, 4, 4);
                getMainPanel().add(getCloseResSpacer(), constraintsCloseResSpacer);

                GridBagConstraints constraintsResolution = new GridBagConstraints();
                constraintsResolution.gridx = 1;
                constraintsResolution.gridy = 5;
                constraintsResolution.gridwidth = 4;
                constraintsResolution.fill = GridBagConstraints.BOTH;
                constraintsResolution.weightx = 1.0;
                constraintsResolution.weighty = 0.25;
                constraintsResolution.insets = new Insets(4, 4, 4, 4);
                getMainPanel().add(getResolution(), constraintsResolution);

                GridBagConstraints constraintsWidthSpacer = new GridBagConstraints();
                constraintsWidthSpacer.gridx = 2;
                constraintsWidthSpacer.gridy = 7;
                constraintsWidthSpacer.insets = new Insets(4, 4, 4, 4);
                // Row 7 holds three spacers with width factor 6 in columns 2 to 4, which keeps
                // those content columns from collapsing.
                getMainPanel().add(getWidthSpacer(), constraintsWidthSpacer);

                GridBagConstraints constraintsWidthSpacer2 = new GridBagConstraints();
                constraintsWidthSpacer2.gridx = 3;
                constraintsWidthSpacer2.gridy = 7;
                constraintsWidthSpacer2.insets = new Insets(4, 4, 4, 4);
                getMainPanel().add(getWidthSpacer2(), constraintsWidthSpacer2);

                GridBagConstraints constraintsWidthSpacer3 = new GridBagConstraints();
                constraintsWidthSpacer3.gridx = 4;
                constraintsWidthSpacer3.gridy = 7;
                constraintsWidthSpacer3.insets = new Insets(4, 4, 4, 4);
                getMainPanel().add(getWidthSpacer3(), constraintsWidthSpacer3);

                GridBagConstraints constraintsLeftSpacer = new GridBagConstraints();
                constraintsLeftSpacer.gridx = 0;
                constraintsLeftSpacer.gridy = 3;
                constraintsLeftSpacer.insets = new Insets(4, 4, 4, 4);
                getMainPanel().add(getLeftSpacer(), constraintsLeftSpacer);

                GridBagConstraints constraintsRightSpacer = new GridBagConstraints();
                constraintsRightSpacer.gridx = 5;
                constraintsRightSpacer.gridy = 3;
                constraintsRightSpacer.insets = new Insets(4, 4, 4, 4);
                getMainPanel().add(getRightSpacer(), constraintsRightSpacer);

                GridBagConstraints constraintsUICheckBoxOrLabelPanel1 = new GridBagConstraints();
                constraintsUICheckBoxOrLabelPanel1.gridx = 1;
                constraintsUICheckBoxOrLabelPanel1.gridy = 6;
                constraintsUICheckBoxOrLabelPanel1.gridwidth = 4;
                constraintsUICheckBoxOrLabelPanel1.fill = GridBagConstraints.BOTH;
                constraintsUICheckBoxOrLabelPanel1.weightx = 1.0;
                constraintsUICheckBoxOrLabelPanel1.weighty = 1.0;
                constraintsUICheckBoxOrLabelPanel1.insets = new Insets(4, 4, 4, 4);
                getMainPanel().add(getUICheckBoxOrLabelPanel1(), constraintsUICheckBoxOrLabelPanel1);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }

        return ivjMainPanel;
    }

    public PsMenuContribution getMenuContribution() {
        return null;
    }

    public int getMode() {
        return mode_;
    }

    /**
     * Returns the first note listed for the event, or null when none exists or the lookup fails; a
     * null list from getNotesForResource throws on isEmpty and is caught here.
     */
    public static TMResource getNoteForEvent(TMResource event) {
        TMResource note = null;

        try {
            Collection notes = getNotesForResource(event);

            if (!notes.isEmpty()) {
                note = (TMResource)notes.iterator().next();
            }
        } catch (Exception exp) {
            note = null;
        }

        return note;
    }

    /**
     * Reads the note's _UserID attribute after a refresh; any failure returns null, which
     * getOwnedEventDetails treats as no owner.
     */
    public static String getNoteOwner(TMResource note) {
        String owner = null;
        TMAttributes attrs;

        try {
            // Make sure the note's attributes are up to date

            note.getAttributes().refresh();

            attrs = note.getAttributes();
            attrs.refresh();

            owner = attrs.getString("_UserID");
        } catch (Exception exp) {
            owner = null;
        }

        return owner;
    }

    /**
     * Calls _GetNoteIDs with the resource's cid and id and builds a TMResource from each row's id
     * and cid columns.
     */
    public static Collection getNotesForResource(TMResource resource) {
        Collection notes = null;

        String sql = null;
        TMParameterValue results = null;
        Collection resultSet = null;
        String cid;
        int id;
        TMGenericData rstRow = null;
        TMParameterValue[] params = null;
        TMMethodResults sqlres = null;
        Iterator iter = null;

        String note_cid;
        int note_id;

        try {
            results = TMParameterValue.createResults();

            cid = resource.getCid();
            id = resource.getId();

            // Form the parameters to the call of the stored procedure method

            params = new TMParameterValue[3];

            params[0] = TMParameterValue.createInput(cid);
            params[1] = TMParameterValue.createInput(new Integer(id));
            params[2] = results;

            sql = "{call _GetNoteIDs(?,?)}";

            // Call the stored procedure method.

            sqlres = TMServices.getServices().getDBAccess().invokeProcedure(sql, params);

            // Unlike getEventsForNote, a procedure error here is not thrown; notes simply stays
            // null.
            if (sqlres.getError() == null) {
                // Get the result set produced by the stored procedure.

                resultSet = sqlres.getResultSet();

                iter = resultSet.iterator();

                notes = new Vector();

                while (iter.hasNext()) {
                    rstRow = (TMGenericData)iter.next();

                    note_cid = (String)rstRow.getValue("cid");
                    note_id = ((Integer)rstRow.getValue("id")).intValue();

                    notes.add(new TMResource(note_id, note_cid));
                }
            }
        } catch (Exception exp) {
            notes = null;
        }

        return notes;
    }

    protected JButton getOKButton() {
        if (fOKButton == null) {
            fOKButton = new JButton(TMServices.getTextBundle().getText("s100"));
            fOKButton.setActionCommand("s100");
            fOKButton.addActionListener(this);
        }

        return fOKButton;
    }

    /**
     * Called after eventsAlreadyOwned has been incremented, so owned events 1 to 8 each try to add
     * a table row and the 9th closes the table with the s194 note about showing 8; later events
     * add nothing.
     */
    private static void getOwnedEventDetails(TMResource event, Results results) {
        try {
            String date = null;
            String owner = null;
            String name = null;
            String abbrName = null;

            StringBuffer rsltBuff = results.ownedEventsDetails;
            TMResource note = null;

            if (results.eventsAlreadyOwned <= 8) {
                try {
                    note = getNoteForEvent(event);

                    if (note != null) {
                        // The header row is written only into an empty buffer, which makes it part
                        // of the first detail row.
                        if (rsltBuff.length() == 0) {
                            rsltBuff.append("<TABLE BORDER=1>");
                            rsltBuff.append("<TR>");
                            rsltBuff.append("<TH>" + new TMViewColumn("_DATE").getLabel() + "</TH>");
                            rsltBuff.append("<TH>" + new TMViewColumn("owner").getLabel() + "</TH>");
                            rsltBuff.append("<TH>" + new TMViewColumn("name").getLabel() + "</TH>");
                        }

                        date = event.getAttributes().getString("_DATE");

                        if (date != null) {
                            // The stored _DATE string is parsed with the Date(String) constructor
                            // and reformatted for display.
                            date = UIUtil.getFormattedTime(new Date(date));
                        }

                        owner = getNoteOwner(note);

                        name = event.getAttributes().getString("name");

                        // An event whose note has no readable owner adds no row; a null name
                        // throws on length and is dropped by the inner catch.
                        if (owner != null) {
                            abbrName = name;

                            // Names longer than 15 characters are cut, e.g. an 18-character name
                            // keeps its first 15 and gets the s3512 suffix.
                            if (abbrName.length() > 15) {
                                abbrName = abbrName.substring(0, 15) + TMServices.getTextBundle().getText("s3512");
                            }

                            rsltBuff.append("<TR>");
                            rsltBuff.append("<TD>" + date + "</TD>");
                            rsltBuff.append("<TD>" + owner + "</TD>");
                            rsltBuff.append("<TD>" + abbrName + "</TD>");
                        }
                    }
                } catch (Exception exp) {
                }
            }

            if (results.eventsAlreadyOwned == 9) {
                rsltBuff.append("</table>");
                rsltBuff.append(TMServices.getTextBundle().getText("s194", String.valueOf(8)));
            }
        } catch (Exception exp) {
        }
    }

    private UILabeledTextArea getResolution() {
        if (ivjResolution == null) {
            try {
                ivjResolution = new UILabeledTextArea();
                ivjResolution.setName("Resolution");
                ivjResolution.setLabelText("I18N:UIOwnership_Resolution=Resolution");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }

        return ivjResolution;
    }

    private UIGuiGridSpacer getRightSpacer() {
        if (ivjRightSpacer == null) {
            try {
                ivjRightSpacer = new UIGuiGridSpacer();
                ivjRightSpacer.setName("RightSpacer");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }

        return ivjRightSpacer;
    }

    public PsStatusContribution getStatusContribution() {
        return null;
    }

    private UILabeledRestrictedTextField getSubject() {
        if (ivjSubject == null) {
            try {
                ivjSubject = new UILabeledRestrictedTextField();
                ivjSubject.setName("Subject");
                ivjSubject.setLabelText("I18N:UIOwnership_Subject=Subject");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }

        return ivjSubject;
    }

    public PsTaskButtonContribution getTaskButtonContribution() {
        return null;
    }

    /**
     * Cached on the first call, so titleField_ must already hold the mode's key by then; a later
     * setMode does not change the cached title.
     */
    public PsTitleContribution getTitleContribution() {
        if (titleContribution_ == null) {
            titleContribution_ = new PsTitleContribution(TMServices.getTextBundle().getText(titleField_));
        }

        return titleContribution_;
    }

    public PsToolbarContribution getToolbarContribution() {
        return null;
    }

    /**
     * Built once and only when a frame manager exists, holding OK then Cancel.
     */
    public UIButtonPanel getUIButtonPanel() {
        if (buttonPanel_ == null) {
            if (frameManager_ != null) {
                buttonPanel_ = new UIButtonPanel();

                buttonPanel_.add(getOKButton());
                buttonPanel_.add(getCancelButton());
            }
        }

        return buttonPanel_;
    }

    private UICheckBoxOrLabelPanel getUICheckBoxOrLabelPanel1() {
        if (ivjUICheckBoxOrLabelPanel1 == null) {
            try {
                ivjUICheckBoxOrLabelPanel1 = new UICheckBoxOrLabelPanel();
                ivjUICheckBoxOrLabelPanel1.setName("UICheckBoxOrLabelPanel1");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }

        return ivjUICheckBoxOrLabelPanel1;
    }

    private UIGuiGridSpacer getWidthSpacer() {
        if (ivjWidthSpacer == null) {
            try {
                ivjWidthSpacer = new UIGuiGridSpacer();
                ivjWidthSpacer.setName("WidthSpacer");
                ivjWidthSpacer.setWidthFactor(6);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }

        return ivjWidthSpacer;
    }

    private UIGuiGridSpacer getWidthSpacer2() {
        if (ivjWidthSpacer2 == null) {
            try {
                ivjWidthSpacer2 = new UIGuiGridSpacer();
                ivjWidthSpacer2.setName("WidthSpacer2");
                ivjWidthSpacer2.setWidthFactor(6);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }

        return ivjWidthSpacer2;
    }

    private UIGuiGridSpacer getWidthSpacer3() {
        if (ivjWidthSpacer3 == null) {
            try {
                ivjWidthSpacer3 = new UIGuiGridSpacer();
                ivjWidthSpacer3.setName("WidthSpacer3");
                ivjWidthSpacer3.setWidthFactor(6);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }

        return ivjWidthSpacer3;
    }

    private void handleException(Throwable exception) {}

    /**
     * Only the Close checkbox is wired here; text changes and item events are wired in initData.
     */
    private void initConnections() throws Exception {
        getClose().addActionListener(ivjEventHandler);
    }

    /**
     * Runs during construction, before setMode, so the preferences are refreshed before
     * setupFields reads them through configureCheckBoxOrLabelPanel.
     */
    private void initData() {
        // Close changes are also item events, which covers setSelected calls that fire no action
        // event, e.g. the one in setupFields.
        ItemListener closeListener = new ItemListener() {
            public void itemStateChanged(ItemEvent itemEvent) {
                UIOwnershipPanel.this.setupButtons();
            }
        };

        getClose().addItemListener(closeListener);

        UIOwnershipPreferences.getOwnershipPreferences().refresh();

        TextChangedListener listener = new TextChangedListener();

        getSubject().getTextField().getDocument().addDocumentListener(listener);
        getDescription().getTextArea().getDocument().addDocumentListener(listener);
        getResolution().getTextArea().getDocument().addDocumentListener(listener);
        // Sets the OK button's first enabled state, creating it if needed, before any mode is
        // chosen.
        setupButtons();
    }

    private void initialize() {
        try {
            setName("UIOwnershipPanel");
            setLayout(new BorderLayout());
            // The initial size is what main copies into its frame before packing.
            setSize(563, 414);
            add(getMainPanel(), "Center");
            initConnections();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }

        // Resolution starts disabled and is enabled only when Close is ticked or closeout mode is
        // set.
        getResolution().setEnabled(false);
        initData();
    }

    /**
     * Administrators pass without any lookup; otherwise ownership is checked on the event's first
     * note, and any failure yields false.
     */
    private static boolean isEventOwnerOrAdmin(TMResource event) {
        boolean ownerOrAdmin = false;

        try {
            ownerOrAdmin = TMServices.getServices().getCredentials().isAdministrator();

            if (!ownerOrAdmin) {
                ownerOrAdmin = isNoteOwnerOrAdmin(getNoteForEvent(event));
            }
        } catch (Exception exp) {
            ownerOrAdmin = false;
        }

        return ownerOrAdmin;
    }

    /**
     * Compares the refreshed _UserID attribute with the current user through the services object;
     * exceptions are not caught here, so isNoteOwnerOrAdmin maps them to false.
     */
    public static boolean isNoteOwner(TMResource note) {
        TMAttributes attrs;
        String owner = null;

        attrs = note.getAttributes();
        attrs.refresh();

        owner = attrs.getString("_UserID");

        return TMServices.getServices().isCurrentUser(owner);
    }

    /**
     * The administrator check comes first, so administrators pass even for notes owned by others.
     */
    public static boolean isNoteOwnerOrAdmin(TMResource note) {
        boolean ownerOrAdmin = false;

        try {
            ownerOrAdmin = TMServices.getServices().getCredentials().isAdministrator();

            if (!ownerOrAdmin) {
                ownerOrAdmin = isNoteOwner(note);
            }
        } catch (Exception exp) {
            ownerOrAdmin = false;
        }

        return ownerOrAdmin;
    }

    /**
     * An event counts as owned whenever any linked note is found, so a failed lookup counts as not
     * owned.
     */
    private static boolean isOwned(TMResource event) {
        return (getNoteForEvent(event) != null);
    }

    public boolean isSelfScrolling() {
        return false;
    }

    /**
     * Shows the panel alone in a frame in closeout mode with a fixed summary text; the frame is
     * widened by its insets after packing so the content keeps its packed size.
     */
    public static void main(String[] args) {
        try {
            JFrame frame = new JFrame();
            frame.setTitle("Closeout");

            UIOwnershipPanel iJPanel1 = new UIOwnershipPanel();
            iJPanel1.getDialogSummary().setText("8 events will be processed.");
            iJPanel1.setMode(MODE_CLOSEOUT);

            frame.setContentPane(iJPanel1);
            frame.setSize(iJPanel1.getSize());

            frame.addWindowListener(
                    new java.awt.event.WindowAdapter(

                    ) {
                        public void windowClosing(java.awt.event.WindowEvent e) {
                            System.exit(0);
                        };
                    });

            frame.pack();
            frame.show();

            java.awt.Insets insets = frame.getInsets();
            frame.setSize(frame.getWidth() + insets.left + insets.right,
                    frame.getHeight() + insets.top + insets.bottom);

            frame.setVisible(true);
        } catch (Throwable exp) {
            System.err.println("Exception occurred in main() of javax.swing.JPanel");
            exp.printStackTrace(System.out);
        }
    }

    /**
     * Writes the resolution only when it is non-empty, then always sets _Status to Closed; a
     * failed write is logged and rethrown so the caller can count a failed note.
     */
    public static void noteClose(TMResource note, String resolution) throws TMException {
        try {
            if (resolution != null && resolution.length() > 0) {
                note.getAttributes().setValuePersistent("_Resolution", resolution);
            }

            note.getAttributes().setValuePersistent("_Status", NOTESTATUS_CLOSED_STRING);
        } catch (TMException exp) {
            TMExceptionHandler.getDefaultHandler().logException(exp, "Problem with closing note " + note);
            throw exp;
        }
    }

    /**
     * Invokes CommitNote on the event's key with eight values: note id, assignee, subject,
     * description, an empty string, two zeros and the clear-alerts flag, which callers pass as 1
     * or 0.
     */
    public static void noteCommit(TMResource event, TMResource note, String assignee,
            String subject, String description, int clearAlerts) throws TMException {
        TMMethodResults mcres = null;

        // Get input parameters for the CommitNote method.

        Object[] params = {
                new Integer(note.getId()),
                assignee,
                subject,
                description,
                "",
                new Integer(0),
                new Integer(0),
                new Integer(clearAlerts)};

        try {
            mcres = TMServices.getServices().getDBAccess().invokeMethod("CommitNote", event.getKey(),
                    params);

            // A method error becomes TMException GTMJC0514E, and a remote failure becomes
            // GTMJC0511E carrying the server host name.
            if (mcres.getError() != null) {
                throw new TMException(mcres.getError(), "GTMJC0514E");
            } else {
                if (Loggers.Trace.isLogging()) {
                    Loggers.Trace.text(TMConstants.RAS_DEBUG1, className, "createOwnershipNote", "committed note id="
                            + new Integer(note.getId()));
                }
            }
        } catch (RemoteException exp) {
            throw new TMException(exp, "GTMJC0511E", TMServices.getServices().getServerHostName());
        }
    }

    /**
     * Invokes OpenNote on the given resource's key with no arguments and reads the new note id
     * from result position 0; the callers pass an event, not a note.
     */
    public static TMResource noteOpen(TMResource note) throws TMException {
        TMMethodResults mcres = null;

        try {
            mcres = TMServices.getServices().getDBAccess().invokeMethod("OpenNote", note.getKey(),
                    null);

            if (mcres.getError() != null) {
                throw new TMException(mcres.getError(), "GTMJC0514E");
            } else {
                try {
                    // The value goes through its string form, so a non-numeric result raises
                    // NumberFormatException, which is rethrown as GTMJC0514E.
                    Integer id = new Integer(String.valueOf(mcres.getPositionValue(0)));
                    // The new note is identified by its id and the cid NOTE.
                    TMResource newNote = new TMResource(id, "NOTE");

                    if (Loggers.Trace.isLogging()) {
                        Loggers.Trace.text(TMConstants.RAS_DEBUG1, className, "createOwnershipNote", "created note id="
                                + newNote);
                    }

                    return newNote;
                } catch (NumberFormatException exp) {
                    throw new TMException(exp, "GTMJC0514E");
                }
            }
        } catch (RemoteException exp) {
            throw new TMException(exp, "GTMJC0511E", TMServices.getServices().getServerHostName());
        }
    }

    /**
     * Links one event instance to an open note by invoking TakeOwnership on the opening event's
     * key with the note id, the instance's cid and id, and the value 1.
     */
    public static void noteOwnEvent(TMResource event, TMResource note, TMResource eventInstance)
            throws TMException {
        TMMethodResults mcres = null;

        Object[] params = {
                new Integer(note.getId()),
                eventInstance.getCid(),
                new Integer(eventInstance.getId()),
                new Integer(1)};

        try {
            mcres = TMServices.getServices().getDBAccess().invokeMethod("TakeOwnership", event.getKey(),
                    params);
        } catch (RemoteException exp) {
            throw new TMException(exp, "GTMJC0511E", TMServices.getServices().getServerHostName());
        }

        // A method error is raised as GTMJC0514E; noteTakeOwnership catches it for each event, so
        // one failed link does not stop the others.
        if (mcres.getError() != null) {
            throw new TMException(mcres.getError(), "GTMJC0514E");
        } else {
            if (Loggers.Trace.isLogging()) {
                Loggers.Trace.text(TMConstants.RAS_DEBUG1, className, "createOwnershipNote", "took ownership of event id="
                        + eventInstance.getKey());
            }
        }
    }

    /**
     * True only when every event linked to the note is in the selection, e.g. a note linked to A,
     * B and C with A and B selected is partial; a failed lookup gives false, and a note with no
     * events gives true.
     */
    private static boolean noteSpansEvents(TMResource note, Collection events) {
        boolean spansEvents = false;
        Collection noteEvents = null;
        boolean done = false;

        try {
            noteEvents = getEventsForNote(note);

            if (noteEvents != null) {
                spansEvents = true;
                for (Iterator iter = noteEvents.iterator(); iter.hasNext() && !done; ) {
                    // Membership uses the selection's contains, so it depends on how the
                    // TMResource elements compare as equal.
                    if (!events.contains((TMResource)iter.next())) {
                        spansEvents = false;
                        done = true;
                    }
                }
            }
        } catch (Exception exp) {
            spansEvents = false;
        }

        return spansEvents;
    }

    /**
     * Opens one note on the grouping event, links each grouped event, then commits the note's
     * fields; it closes the note only when a resolution is passed.
     */
    private static TMResource noteTakeOwnership(TMResource event, Collection events, String assignee,
            String subject, String description, String resolution, int clearAlerts) throws TMException {
        TMResource newNote = null;

        TMResource note = noteOpen(event);

        for (Iterator iter = events.iterator(); iter.hasNext(); ) {
            try {
                // Per-event failures are ignored here, so the note is still committed with
                // whatever events did link.
                noteOwnEvent(event, note, (TMResource)iter.next());
            } catch (TMException exp) {
            }
        }

        // Failures from opening, committing or closing are not caught here, so they reach the
        // processing loop, which stops at the first failed note.
        noteCommit(event, note, assignee, subject, description, clearAlerts);

        if (resolution != null) {
            noteClose(note, resolution);
        }

        return newNote;
    }

    /**
     * A null or empty new owner leaves the note unchanged and still counts as success; a failed
     * write is logged and rethrown.
     */
    public static void noteTransfer(TMResource note, String newOwner) throws TMException {
        try {
            if (newOwner != null && newOwner.length() > 0) {
                note.getAttributes().setValuePersistent("_UserID", newOwner);
            }
        } catch (TMException exp) {
            TMExceptionHandler.getDefaultHandler().logException(exp, "Problem with transferring note "
                    + note);
            throw exp;
        }
    }

    public void notifyClosed() {
    }

    public void notifyClosing() throws PsCloseVetoException {
    }

    /**
     * Runs on the worker thread and blocks it while the dialog runs on the event dispatch thread
     * through invokeAndWait; any failure, including an interrupted wait, counts as refusal.
     */
    private static boolean okayToProcessPartials(final Collection partials) {
        boolean ok = false;

        try {
            String msg = TMServices.getTextBundle().getText("GTMJC0685W", String.valueOf(partials.size()));

            final JButton noButton = new JButton(TMServices.getTextBundle().getText("s189"));
            final JButton yesButton = new JButton(TMServices.getTextBundle().getText("s190"));
            final JButton cancelButton = new JButton(TMServices.getTextBundle().getText("s102"));

            // The buttons are passed to the dialog in this order: s189, s190, s102.
            final Object[] buttonArr = {noButton, yesButton, cancelButton};
            final String message = msg;
            final JFrame mainFrame = TMServices.getServices().getWorkAreaManager().getMainFrameManager().getJFrame();

            // Create an array of length 1 so that we can assign mutations in an inner class.
            // Must be an array of a wrapper class (e.g., Boolean) rather than a primitive type.

            final Boolean[] dlgResult = {Boolean.FALSE};

            SwingUtilities.invokeAndWait(
                    new Runnable(

                    ) {
                        public void run() {
                            // A message the user chose not to see again answers null without a dialog.
                            boolean shown = UIMessageBox.isMessageDisplayed("GTMJC0685W");
                            String text = UIMessageBox.showOptionalMessage((Component)mainFrame,
                                    "GTMJC0685W", message,
                                    1, buttonArr);

                            // The s189 button ("process anyway") counts as approval, and so does a message not
                            // shown. A dialog closed without a button (text == null) does not.

                            boolean approved = ((text == null) ? !shown : text.equals(TMServices.getTextBundle().getText("s189")));

                            // Stored through the one-element array because the anonymous class
                            // cannot assign the enclosing local.
                            dlgResult[0] = new Boolean(approved);
                        }
                    });

            ok = Boolean.TRUE.equals(dlgResult[0]);
        } catch (Exception exp) {
            ok = false;
        }

        return ok;
    }

    /**
     * Builds a progress monitor sized at two steps per event and runs the mode's routine on a new
     * thread, so this returns at once and the event dispatch thread stays free for the dialogs
     * that routine raises through invokeAndWait.
     */
    private void process() {
        final UIProgressMonitor progressMonitor = new UIProgressMonitor();

        progressMonitor.setTitle(getTitleContribution().getText());
        progressMonitor.setText(getTitleContribution().getText());
        progressMonitor.setMinimum(1);
        // With 5 events the maximum is 10: the scan sets 1 to 5 and leaves progress at 6, the jump
        // adds 5 minus the note count, e.g. 3 for two notes to give 9, and the two notes then set
        // 9 and 10.
        progressMonitor.setMaximum(2 * events_.size());

        Runnable processRunnable = null;

        switch (mode_) {
            case MODE_TAKE_OWNERSHIP:
                processRunnable = new Runnable() {
                    public void run() {
                        processOwnership(progressMonitor);
                    }
                };

                break;
            case MODE_TRANSFER_OWNERSHIP:
                processRunnable = new Runnable() {
                    public void run() {
                        processTransfer(progressMonitor);
                    }
                };

                break;
            case MODE_CLOSEOUT:
                processRunnable = new Runnable() {
                    public void run() {
                        processCloseout(progressMonitor);
                    }
                };

                break;
        }

        if (processRunnable != null) {
            Thread processThread = new Thread(processRunnable);
            processThread.start();
        }
    }

    /**
     * Closes existing notes that the user owns or administers, and creates and closes new notes
     * for unlinked events that allow ownership; other events are counted as not owner or not
     * ownable.
     */
    public void processCloseout(UIProgressMonitor progressMonitor) {
        TMResource event = null;
        TMResource eventInstance = null;
        TMResource note = null;

        int eventsCount = events_.size();
        final Results results = new Results();

        results.successfulMsgID = "s197";

        // Keys are the resources returned by getResourceForEvent, each mapped to the selected
        // events that share it, so each key becomes one new note.
        HashMap noteMap = new HashMap(eventsCount);

        Vector spanningNotes = new Vector(eventsCount);
        Vector partialNotes = new Vector(eventsCount);

        int progress = 1;

        Iterator iter = events_.iterator();

        results.eventsAttempted = events_.size();
        // Every event starts as unsuccessful and is subtracted only when its note is processed.
        results.eventsUnsuccessful = events_.size();

        // Cancelling stops the scan, and the later note loops also check the monitor, but the
        // results are still presented.
        while (iter.hasNext() && !progressMonitor.isCanceled()) {
            progressMonitor.setProgress(progress);
            progressMonitor.setNote(TMServices.getTextBundle().getText("s186", String.valueOf(progress),
                    String.valueOf(eventsCount)));
            event = (TMResource)iter.next();
            eventInstance = UIEventMenuHelper.getResourceForEvent(event);
            note = getNoteForEvent(event);

            if (note != null) {
                // Counted before the ownership check, so the per-note totals later subtracted on
                // success cover every selected event of that note.
                results.incrementEventsForNote(note);

                if (isNoteOwnerOrAdmin(note)) {
                    if (!noteSpansEvents(note, events_)) {
                        if (!partialNotes.contains(note)) {
                            partialNotes.add(note);
                        }
                    } else {
                        if (!spanningNotes.contains(note)) {
                            spanningNotes.add(note);
                        }
                    }
                } else {
                    results.eventsNotOwner++;
                }
            } else {
                if (!UIEventMenuHelper.ownershipEnabled(eventInstance, event, "_AlertState", "_PriorityID")) {
                    results.eventsNotOwnable++;
                } else {
                    Vector eventsByNote = (Vector)noteMap.get(eventInstance);

                    if (eventsByNote == null) {
                        eventsByNote = new Vector();
                        noteMap.put(eventInstance, eventsByNote);
                    }

                    eventsByNote.add(event);
                }
            }

            progress++;
        }

        if (!partialNotes.isEmpty()) {
            // Approved partial notes are processed like spanning ones; otherwise their events
            // leave the run and are excluded from the failure count.
            if (okayToProcessPartials(partialNotes)) {
                spanningNotes.addAll(partialNotes);
            } else {
                // This stores the number of selected events of those notes. presentResults
                // subtracts it from eventsUnsuccessful when reporting failures.
                results.countPartiallySpanned(partialNotes);

                progress += partialNotes.size();

                progressMonitor.setProgress(progress);
            }
        }

        int notesCtr = 1;
        // Counts both existing notes to close and new notes to be created.
        int notesCount = spanningNotes.size() + noteMap.size();

        results.notesAttempted = notesCount;
        results.notesUnsuccessful = notesCount;

        // Skips the progress steps not used by notes, so the note loop ends near the monitor's
        // maximum.
        progress += (eventsCount - notesCount);

        progressMonitor.setProgress(progress);

        boolean noteFailure = false;

        // The first failed note stops this loop and the new-note loop below.
        for (Iterator spanIter = spanningNotes.iterator(); spanIter.hasNext() && !progressMonitor.isCanceled() && !noteFailure; ) {
            progressMonitor.setProgress(progress);
            progressMonitor.setNote(TMServices.getTextBundle().getText("s185", String.valueOf(notesCtr),
                    String.valueOf(notesCount)));
            note = (TMResource)spanIter.next();

            try {
                // The resolution text is passed as is; noteClose skips writing it when empty but
                // still sets the closed status.
                noteClose(note, getResolution().getText());
            } catch (TMException exp) {
                noteFailure = true;
                // Every event not yet counted as done is reported as a system error, e.g. 10
                // attempted with 4 already closed gives 6.
                results.eventsSystemErrors = results.eventsUnsuccessful;
            }

            if (!noteFailure) {
                notesCtr++;
                progress++;
                results.notesUnsuccessful--;
                results.eventsUnsuccessful -= results.getEventsForNote(note);
            }
        }

        for (Iterator noteIter = noteMap.keySet().iterator(); noteIter.hasNext() && !progressMonitor.isCanceled() && !noteFailure; ) {
            progressMonitor.setProgress(progress);
            progressMonitor.setNote(TMServices.getTextBundle().getText("s185", String.valueOf(notesCtr),
                    String.valueOf(notesCount)));
            event = (TMResource)noteIter.next();
            int eventsForNote = 0;

            try {
                String assignee = (String)getAssignee().getComboBox().getSelectedItem();
                String subject = getSubject().getText();
                String description = getDescription().getText();
                // setupFields ticks Close in closeout mode, so each new note here receives the
                // resolution and is closed after commit.
                String resolution = (getClose().isSelected() ? getResolution().getText() : null);
                Vector resourceSet = (Vector)noteMap.get(event);
                eventsForNote = resourceSet.size();
                boolean clearAlerts = false;
                // The clear-alerts panel is hidden in closeout mode but still holds the preference
                // default set by configureCheckBoxOrLabelPanel.
                clearAlerts = getUICheckBoxOrLabelPanel1().isSelected();
                noteTakeOwnership(event, resourceSet, assignee, subject, description, resolution,
                        (clearAlerts ? 1 : 0));
            } catch (TMException exp) {
                noteFailure = true;
                results.eventsSystemErrors = results.eventsUnsuccessful;
            }

            if (!noteFailure) {
                notesCtr++;
                progress++;
                results.notesUnsuccessful--;
                results.eventsUnsuccessful -= eventsForNote;
            }
        }

        progressMonitor.close();
        presentResults(results);
    }

    /**
     * Creates a new note for each group of unowned, ownership-enabled events; events already
     * linked to a note are reported with up to 8 detail rows, and the rest are counted as not
     * ownable.
     */
    private void processOwnership(UIProgressMonitor progressMonitor) {
        TMResource event = null;
        TMResource eventInstance = null;

        int eventsCount = events_.size();
        final Results results = new Results();

        results.successfulMsgID = "s180";

        HashMap noteMap = new HashMap(eventsCount);
        int progress = 1;

        Iterator iter = events_.iterator();

        results.eventsAttempted = events_.size();
        results.eventsUnsuccessful = events_.size();

        while (iter.hasNext() && !progressMonitor.isCanceled()) {
            progressMonitor.setProgress(progress);
            progressMonitor.setNote(TMServices.getTextBundle().getText("s186", String.valueOf(progress),
                    String.valueOf(eventsCount)));
            event = (TMResource)iter.next();
            eventInstance = UIEventMenuHelper.getResourceForEvent(event);

            if (isOwned(event)) {
                results.eventsAlreadyOwned++;
                getOwnedEventDetails(event, results);
            } else {
                if (!UIEventMenuHelper.ownershipEnabled(eventInstance, event, "_AlertState", "_PriorityID")) {
                    results.eventsNotOwnable++;
                } else {
                    Vector eventsByNote = (Vector)noteMap.get(eventInstance);

                    if (eventsByNote == null) {
                        eventsByNote = new Vector();
                        noteMap.put(eventInstance, eventsByNote);
                    }

                    eventsByNote.add(event);
                }
            }

            progress++;
        }

        int notesCtr = 1;
        int notesCount = noteMap.size();

        results.notesAttempted = notesCount;
        results.notesUnsuccessful = notesCount;

        progress += (eventsCount - notesCount);

        progressMonitor.setProgress(progress);

        boolean noteFailure = false;

        for (Iterator noteIter = noteMap.keySet().iterator(); noteIter.hasNext() && !progressMonitor.isCanceled() && !noteFailure; ) {
            progressMonitor.setProgress(progress);
            progressMonitor.setNote(TMServices.getTextBundle().getText("s185", String.valueOf(notesCtr),
                    String.valueOf(notesCount)));
            event = (TMResource)noteIter.next();
            int eventsForNote = 0;

            try {
                String assignee = (String)getAssignee().getComboBox().getSelectedItem();
                String subject = getSubject().getText();
                String description = getDescription().getText();
                // Resolution is passed only when Close is ticked, so a new note is closed right
                // after commit only in that case.
                String resolution = (getClose().isSelected() ? getResolution().getText() : null);
                Vector resourceSet = (Vector)noteMap.get(event);
                eventsForNote = resourceSet.size();
                boolean clearAlerts = false;
                clearAlerts = getUICheckBoxOrLabelPanel1().isSelected();
                noteTakeOwnership(event, resourceSet, assignee, subject, description, resolution,
                        (clearAlerts ? 1 : 0));
            } catch (TMException exp) {
                noteFailure = true;
                results.eventsSystemErrors = results.eventsUnsuccessful;
            }

            if (!noteFailure) {
                notesCtr++;
                progress++;
                results.notesUnsuccessful--;
                results.eventsUnsuccessful -= eventsForNote;
            }
        }

        progressMonitor.close();
        presentResults(results);
    }

    /**
     * Moves existing notes that the user owns or administers to the chosen assignee; the assignee
     * is read once before the worker starts its loops.
     */
    public void processTransfer(UIProgressMonitor progressMonitor) {
        TMResource event = null;
        TMResource note = null;

        String assignee = (String)getAssignee().getComboBox().getSelectedItem();
        int eventsCount = events_.size();
        final Results results = new Results();

        results.successfulMsgID = "s196";
        int progress = 1;

        Iterator iter = events_.iterator();
        Vector spanningNotes = new Vector(eventsCount);
        Vector partialNotes = new Vector(eventsCount);

        results.eventsAttempted = eventsCount;
        results.eventsUnsuccessful = eventsCount;

        boolean notValid = false;

        // Should we validate the transfer for each selected event?

        boolean checkForValidity = true;

        // Choosing the unassigned entry, whose text is the s375 message, skips per-event transfer
        // validation.
        if (assignee.equals(TMServices.getTextBundle().getText("s375"))) {
            checkForValidity = false;
        }

        while (iter.hasNext() && !progressMonitor.isCanceled()) {
            progressMonitor.setProgress(progress);
            progressMonitor.setNote(TMServices.getTextBundle().getText("s186", String.valueOf(progress),
                    String.valueOf(eventsCount)));
            event = (TMResource)iter.next();
            note = getNoteForEvent(event);

            if (note == null) {
                results.eventsNotOwned++;
            } else if (!isNoteOwnerOrAdmin(note)) {
                results.eventsNotOwner++;
            } else {
                results.incrementEventsForNote(note);

                if (!noteSpansEvents(note, events_)) {
                    if (!partialNotes.contains(note)) {
                        partialNotes.add(note);
                    }
                } else {
                    if (!spanningNotes.contains(note)) {
                        spanningNotes.add(note);
                    }
                }

                // Validation runs until the first invalid event and then stops, as one failure is
                // enough to ask for confirmation.
                if (checkForValidity && !notValid) {
                    TMResource eventInst = UIEventMenuHelper.getResourceForEvent(event);
                    notValid = !UINoteEditorPanel.validateNoteTransfer(eventInst, assignee);
                }
            }

            progress++;
        }

        boolean okToTransfer = true;

        if (notValid) {
            // Starts at 1 so a failed dialog is treated as a refusal.
            final int[] confirmResult = {1};
            final JFrame mainFrame = TMServices.getServices().getWorkAreaManager().getMainFrameManager().getJFrame();

            try {
                SwingUtilities.invokeAndWait(new Runnable() {
                    public void run() {
                        confirmResult[0] = UIMessageBox.showConfirmMessageYesNo((Component)mainFrame, "GTMJC6220W",
                                TMServices.getTextBundle().getText("GTMJC6220W"));
                    }
                });
            } catch (Exception exp) {
                confirmResult[0] = 1;
            }

            int result = confirmResult[0];

            // Only a result of 0 lets the transfer go ahead.
            if (result != 0) {
                okToTransfer = false;
            }
        }

        if (!okToTransfer) {
            // Returning here skips presentResults, so a declined transfer shows no results dialog.
            progressMonitor.close();
            return;
        }

        if (!partialNotes.isEmpty()) {
            if (okayToProcessPartials(partialNotes)) {
                spanningNotes.addAll(partialNotes);
            } else {
                results.countPartiallySpanned(partialNotes);

                progress += partialNotes.size();

                progressMonitor.setProgress(progress);
            }
        }

        int notesCtr = 1;
        // Only existing notes are transferred; events with no note or another owner were already
        // counted during the scan.
        int notesCount = spanningNotes.size();

        results.notesAttempted = notesCount;
        results.notesUnsuccessful = notesCount;

        progress += (eventsCount - notesCount);

        progressMonitor.setProgress(progress);

        boolean noteFailure = false;

        for (Iterator spanIter = spanningNotes.iterator(); spanIter.hasNext() && !progressMonitor.isCanceled() && !noteFailure; ) {
            progressMonitor.setProgress(progress);
            progressMonitor.setNote(TMServices.getTextBundle().getText("s185", String.valueOf(notesCtr),
                    String.valueOf(notesCount)));
            note = (TMResource)spanIter.next();

            try {
                noteTransfer(note, assignee);
            } catch (TMException exp) {
                results.eventsSystemErrors = results.eventsUnsuccessful;
                noteFailure = true;
            }

            if (!noteFailure) {
                notesCtr++;
                progress++;
                results.notesUnsuccessful--;
                // Subtracts the selected events counted for this note, e.g. a note holding 3 of 8
                // selected events leaves 5 unsuccessful.
                results.eventsUnsuccessful -= results.getEventsForNote(note);
            }
        }

        progressMonitor.close();
        presentResults(results);
    }

    /**
     * Stores the selection and classification, shows the count in the summary and reapplies field
     * visibility, which in closeout mode depends on the classification.
     */
    public void setEvents(Collection events, int eventsClassification) {
        events_ = events;
        eventsClassification_ = eventsClassification;

        String message = TMServices.getTextBundle().getText("s3505", String.valueOf(events.size()));
        getDialogSummary().setText(message);

        setupFields();
    }

    /**
     * Order matters: setupFields picks the visible fields, setupButtons re-evaluates OK, and
     * close_ActionEvents syncs Resolution and the clear-alerts panel with the Close state, because
     * setSelected in setupFields fires no action event.
     */
    public void setMode(int mode) {
        mode_ = mode;

        setupFields();
        setupButtons();
        close_ActionEvents();

        // administrators can also pick the unassigned entry as the transferee

        if ((mode_ == MODE_TRANSFER_OWNERSHIP) && !TMFeature.isExcludeUnassignedTransfereeEnabled() &&
                TMServices.getServices().getCredentials().isAdministrator()) {
            // The unassigned text is inserted at the top only when the assignee model is mutable;
            // other models are left unchanged.
            String unassigned = TMServices.getTextBundle().getText("s375");
            ComboBoxModel model = getAssignee().getComboBox().getModel();

            if (model instanceof MutableComboBoxModel) {
                ((MutableComboBoxModel)model).insertElementAt(unassigned, 0);
            }
        }
    }

    private void setupButtons() {
        boolean validFields = false;

        String subj = getSubject().getText();
        String descr = getDescription().getText();
        String res = getResolution().getText();

        boolean hasSubj = ((subj == null) ? false : (subj.length() > 0));
        boolean hasDescr = ((descr == null) ? false : (descr.length() > 0));
        boolean hasRes = ((res == null) ? false : (res.length() > 0));

        boolean closing = getClose().isSelected();

        // A mode outside the three constants leaves validFields false and so disables OK.
        switch (mode_) {
            case MODE_TAKE_OWNERSHIP:
                validFields = (hasSubj && hasDescr);

                if (closing) {
                    validFields = validFields && hasRes;
                }

                // OK stays enabled whatever the field contents
                validFields = true;

                break;
            case MODE_TRANSFER_OWNERSHIP:
                validFields = true;
                break;
            case MODE_CLOSEOUT:
                validFields = hasRes;

                if (getSubject().isVisible()) {
                    validFields = validFields && hasSubj;
                }

                if (getDescription().isVisible()) {
                    validFields = validFields && hasDescr;
                }

                // OK stays enabled whatever the field contents
                validFields = true;

                break;
        }

        getOKButton().setEnabled(validFields);
    }

    /**
     * Sets the title key, help ID and field visibility for the mode and selects the current user
     * in the assignee list; it runs again on every setEvents and setMode.
     */
    private void setupFields() {
        switch (mode_) {
            case MODE_TAKE_OWNERSHIP:
                titleField_ = "s3506";

                getHelpContribution().setCurrentHelpID("tbs_dlg_" + UIOwnershipPanel.className + "TakeOwnership");

                getAssignee().setVisible(true);
                getSubject().setVisible(true);
                getDescription().setVisible(true);
                getClose().setVisible(true);
                getResolution().setVisible(true);
                getCloseResSpacer().setVisible(true);

                TMServices.getServices().selectCurrentUser(getAssignee().getComboBox().getModel());
                configureCheckBoxOrLabelPanel();
                break;
            case MODE_TRANSFER_OWNERSHIP:
                titleField_ = "s3508";

                getHelpContribution().setCurrentHelpID("tbs_dlg_" + UIOwnershipPanel.className +
                        "Transfer");

                getAssignee().setVisible(true);
                getSubject().setVisible(false);
                getDescription().setVisible(false);
                getClose().setVisible(false);
                getResolution().setVisible(false);
                getCloseResSpacer().setVisible(true);
                // Transfer hides the clear-alerts panel because only the take-ownership and
                // closeout routines read it.
                getUICheckBoxOrLabelPanel1().setVisible(false);

                TMServices.getServices().selectCurrentUser(getAssignee().getComboBox().getModel());
                break;
            case MODE_CLOSEOUT:
                titleField_ = "s3510";

                getHelpContribution().setCurrentHelpID("tbs_dlg_" + UIOwnershipPanel.className +
                        "Closeout");

                getAssignee().setVisible(false);
                getClose().setVisible(false);
                // Ticking Close makes processCloseout pass the resolution to newly created notes,
                // so they are closed as well.
                getClose().setSelected(true);

                getResolution().setVisible(true);
                getResolution().setEnabled(true);
                getCloseResSpacer().setVisible(false);
                // The panel is configured before being hidden, so the hidden checkbox still
                // carries the preference default that processCloseout sends as the clear-alerts
                // flag.
                configureCheckBoxOrLabelPanel();
                getUICheckBoxOrLabelPanel1().setVisible(false);

                // Subject and Description are only shown, and only gate focus, when the
                // classification has the bit with value 2.
                boolean multiEventNote = ((eventsClassification_ & 2) != 0);

                getSubject().setVisible(multiEventNote);
                getDescription().setVisible(multiEventNote);

                TMServices.getServices().selectCurrentUser(getAssignee().getComboBox().getModel());
                break;
        }
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError so the lookup can run in
     * a static initializer without a try block.
     */
    static Class loadClass(String className) {
        Class cl;
        try {
            cl = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
        return cl;
    }

    /**
     * Forwards only events from the Close checkbox; any other source is ignored.
     */
    class IvjEventHandler implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            if (e.getSource() == UIOwnershipPanel.this.getClose()) {
                UIOwnershipPanel.this.connEtoC1();
            }
        }
    }
}
