/*
 * Builds the general page of a problem-ticket properties notebook: a ticket-info group, a
 * short-description field and a description text log, stacked in one grid column. Each constructor
 * stores its arguments and then calls initialize, which lays out the lazily created child
 * components and runs initData to attach listeners, lock read-only fields, set up the log and fill
 * the combo-box map through refresh. setProblemTicket copies the ticket's non-null values into the
 * widgets and decides whether the description log can be edited; getShortDescription and
 * getDescriptionText read user input back. Edits to either text document, and property changes
 * from the ticket-info group, are re-sent as one "ProblemPropertyChanged" event through this
 * page's property change support.
 */
package com.syrerio.tbsm.ui.problem;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMProblemTicket;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.external.PsCloseVetoException;
import com.syrerio.tbsm.ui.external.PsHelpContribution;
import com.syrerio.tbsm.ui.external.PsTitleContribution;
import com.syrerio.tbsm.ui.prop.UINotebook;
import com.syrerio.tbsm.ui.util.ComboBoxGroup;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;
import com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField;
import com.syrerio.tbsm.ui.util.UITextLog;
import com.syrerio.tbsm.ui.util.UIUsers;
import com.syrerio.tbsm.ui.wam.IPsFrameServices;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.SwingPropertyChangeSupport;

public class UINotebookPageProblemPropertiesGeneral extends UINotebookPageProblemProperties
        implements MessageConstants, TMConstants, ProblemChangeConstants, ActionListener, PropertyChangeListener {
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Exemplar Ltd.\n5724-C51\n(C) Copyright by Exemplar Ltd. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Exemplar Ltd.\n\n";
    private static final String CLASS_NAME = UINotebookPageProblemPropertiesGeneral.class.getName();
    private JPanel ivjJPanelContent = null;
    private PsTitleContribution titleContribution_ = null;
    private PsHelpContribution helpContribution_ = null;
    private IPsFrameServices frameManager_ = null;
    private UILabeledRestrictedTextField ivjTextFieldShortDescription = null;
    private UIGuiGridSpacer ivjUIGuiGridSpacer = null;
    private UIGroupProblemTicketInfo ivjUIGroupProblemTicketInfo = null;
    private UITextLog ivjUITextLogDescription = null;
    private PropertyChangeSupport propertyChangeSupport_ = null;
    /**
     * Combo-box group passed in by the two longest constructors; nothing else in this class reads
     * it.
     */
    private ComboBoxGroup cBoxGroup_ = null;
    /**
     * Maps request keys to the combo boxes of the ticket-info group; refresh fills it. The two
     * longest constructors replace this default table with the caller's, so refresh then writes
     * into the shared table.
     */
    private Hashtable cBoxMapTable_ = new Hashtable();
    /**
     * Compared with PROBLEM_SYSTEM_TSD and PROBLEM_SYSTEM_TSD390 by isTSD and isTSD390; only the
     * constructor taking a system value sets it.
     */
    private int problemSystem_ = 0;
    private TMResource resource_ = null;
    private boolean accessInfoEntered_ = false;
    /**
     * Ticket last shown by setProblemTicket, or passed to a constructor; getDescriptionText reads
     * its view text back when the description is read-only.
     */
    private TMProblemTicket pTicket_ = null;
    private String ticketID_ = "";
    /**
     * Static, so every page instance returns the same value from getCustomerID.
     */
    private static String customerID_ = "";
    private ArrayList closedStatuses_ = new ArrayList();
    /**
     * Set by setProblemTicket: true when the ticket supplied edit text, false when it supplied
     * only view text. It selects the branch in getDescriptionText.
     */
    private boolean descriptionIsEdittable_ = true;

    public UINotebookPageProblemPropertiesGeneral() {
        super();
        initialize();
    }

    /**
     * resource_ must be set before initialize, because initData reads it to look up the timestamp
     * setting.
     */
    public UINotebookPageProblemPropertiesGeneral(IPsFrameServices frameManager, TMResource resource, int system)
            throws TMException {
        super();
        frameManager_ = frameManager;
        resource_ = resource;
        problemSystem_ = system;
        initialize();
    }

    public void actionPerformed(ActionEvent e) {
    }

    private static void getBuilderData() {
    }

    public UIGroupProblemTicketInfo getGroupProblemTicketInfo() {
        return getUIGroupProblemTicketInfo();
    }

    public JComponent getJComponent() {
        return this;
    }

    /**
     * Lazily builds the content panel. Rows run top to bottom: ticket info at 0, spacer at 1,
     * short description at 2 and description log at 3. Only the log has a nonzero weighty, so it
     * takes all extra height. The add calls go through getJPanelContent() again; this works only
     * because the field is assigned first, so those inner calls return the new panel instead of
     * recursing.
     */
    private JPanel getJPanelContent() {
        if (ivjJPanelContent == null) {
            try {
                ivjJPanelContent = new JPanel();
                ivjJPanelContent.setName("JPanelContent");
                ivjJPanelContent.setLayout(new GridBagLayout());
                GridBagConstraints constraintsUIGroupProblemTicketInfo = new GridBagConstraints();
                constraintsUIGroupProblemTicketInfo.gridx = 0;
                constraintsUIGroupProblemTicketInfo.gridy = 0;
                constraintsUIGroupProblemTicketInfo.fill = GridBagConstraints.BOTH;
                constraintsUIGroupProblemTicketInfo.weightx = 1.0D;
                constraintsUIGroupProblemTicketInfo.insets = new Insets(4, 4, 4, 4);
                // weightx 1.0 lets the ticket-info group widen with the panel.
                getJPanelContent().add(getUIGroupProblemTicketInfo(), constraintsUIGroupProblemTicketInfo);

                GridBagConstraints constraintsJTextFieldStringShortDescription = new GridBagConstraints();
                constraintsJTextFieldStringShortDescription.gridx = 0;
                constraintsJTextFieldStringShortDescription.gridy = 2;
                constraintsJTextFieldStringShortDescription.fill = GridBagConstraints.HORIZONTAL;
                constraintsJTextFieldStringShortDescription.insets = new Insets(4, 4, 4, 4);
                getJPanelContent().add(getTextFieldShortDescription(), constraintsJTextFieldStringShortDescription);

                GridBagConstraints constraintsUIGuiGridSpacer = new GridBagConstraints();
                constraintsUIGuiGridSpacer.gridx = 0;
                constraintsUIGuiGridSpacer.gridy = 1;
                constraintsUIGuiGridSpacer.fill = GridBagConstraints.BOTH;
                constraintsUIGuiGridSpacer.insets = new Insets(4, 4, 4, 4);
                getJPanelContent().add(getUIGuiGridSpacer(), constraintsUIGuiGridSpacer);

                GridBagConstraints constraintsJPanelLogDescription = new GridBagConstraints();
                constraintsJPanelLogDescription.gridx = 0;
                constraintsJPanelLogDescription.gridy = 3;
                constraintsJPanelLogDescription.fill = GridBagConstraints.BOTH;
                // weighty 1.0 here and 0 on the other rows means a taller window only grows the
                // description log.
                constraintsJPanelLogDescription.weightx = 2.0D;
                constraintsJPanelLogDescription.weighty = 1.0D;
                constraintsJPanelLogDescription.insets = new Insets(4, 4, 4, 4);
                getJPanelContent().add(getUITextLogDescription(), constraintsJPanelLogDescription);

            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJPanelContent;
    }

    public int getProblemSystem() {
        return problemSystem_;
    }

    public TMResource getResource() {
        return resource_;
    }

    /**
     * Returns the field's current text, so any edit the user made since setProblemTicket is
     * included.
     */
    public String getShortDescription() {
        return getTextFieldShortDescription().getText();
    }

    private UILabeledRestrictedTextField getTextFieldShortDescription() {
        if (ivjTextFieldShortDescription == null) {
            try {
                ivjTextFieldShortDescription = new UILabeledRestrictedTextField();
                ivjTextFieldShortDescription.setName("TextFieldShortDescription");
                ivjTextFieldShortDescription.setLabelText("I18N:UIGroupProblemShortDescription_Title=Short description");
                ivjTextFieldShortDescription.setMaxLength(0);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjTextFieldShortDescription;
    }

    private UIGuiGridSpacer getUIGuiGridSpacer() {
        if (ivjUIGuiGridSpacer == null) {
            try {
                ivjUIGuiGridSpacer = new UIGuiGridSpacer();
                ivjUIGuiGridSpacer.setName("UIGuiGridSpacer");

            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjUIGuiGridSpacer;
    }

    private void handleException(Throwable e) {
    }

    /**
     * Layout must come before initData, because initData attaches listeners to the same lazily
     * created children that the panel holds.
     */
    private void initialize() {
        try {
            setName("UINotebookPageProblemPropertiesGeneral");
            setLayout(new BorderLayout());
            setSize(539, 459);
            // "Center" is the BorderLayout.CENTER constraint, so the content panel fills the whole
            // page.
            add(getJPanelContent(), "Center");
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
        initData();
    }

    public boolean isSelfScrolling() {
        return false;
    }

    private boolean isTSD() {
        return (getProblemSystem() == PROBLEM_SYSTEM_TSD);
    }

    private boolean isTSD390() {
        return (getProblemSystem() == PROBLEM_SYSTEM_TSD390);
    }

    /**
     * Stand-alone launcher that shows the page in a frame and exits the JVM when the frame closes.
     */
    public static void main(String args[]) {
        try {
            JFrame frame = new JFrame();
            UINotebookPageProblemPropertiesGeneral aUINotebookPageProblemPropertiesGeneral;
            aUINotebookPageProblemPropertiesGeneral = new UINotebookPageProblemPropertiesGeneral();
            frame.setContentPane(aUINotebookPageProblemPropertiesGeneral);
            frame.setSize(aUINotebookPageProblemPropertiesGeneral.getSize());
            frame.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    System.exit(0);
                }
            });
            frame.show();

            // Insets are only known once the frame is shown. The frame then grows by them so the
            // content area matches the page size; for example, a 539x459 page with insets top 30,
            // left 4, right 4, bottom 4 gives a 547x493 frame.
            Insets insets = frame.getInsets();
            frame.setSize(frame.getWidth() + insets.left + insets.right,
                    frame.getHeight() + insets.top + insets.bottom);
            frame.setVisible(true);
        } catch (Throwable exception) {
            System.err.println("Exception occurred in main() of javax.swing.JPanel");
            exception.printStackTrace(System.out);
        }
    }

    public void notifyClosed() {
    }

    public void notifyClosing()
            throws PsCloseVetoException {
    }

    /**
     * Forwards any property change from the ticket-info group as this page's
     * "ProblemPropertyChanged". The old value false and new value true always differ, so the event
     * is fired every time.
     */
    public void propertyChange(PropertyChangeEvent e) {
        getPropertyChangeSupport().firePropertyChange("ProblemPropertyChanged", false, true);
    }

    /**
     * Registers the ticket-info combo boxes under their request keys. Both severity keys point to
     * the same combo box, and so do both assignee-group keys. put replaces existing entries, so
     * calling this again adds no duplicates.
     */
    public void refresh() {
        cBoxMapTable_.put("REQUEST_PROBLEM_TYPE",
                getUIGroupProblemTicketInfo().getFieldProblemType().getComboBox());

        cBoxMapTable_.put("REQUEST_STATUS_CODE",
                getUIGroupProblemTicketInfo().getFieldStatusCode().getComboBox());

        cBoxMapTable_.put("REQUEST_PROBLEM_SEVERITY",
                getUIGroupProblemTicketInfo().getFieldSeverity().getComboBox());

        cBoxMapTable_.put("REQUEST_PROBLEM_ASSIGNEE_GROUP",
                getUIGroupProblemTicketInfo().getFieldAssigneeGroup().getComboBox());

        cBoxMapTable_.put("REQUEST_SEVERITY",
                getUIGroupProblemTicketInfo().getFieldSeverity().getComboBox());

        cBoxMapTable_.put("REQUEST_ASSIGNEE_GROUP",
                getUIGroupProblemTicketInfo().getFieldAssigneeGroup().getComboBox());

        updateActions();
    }

    /**
     * pTicket must be non-null because it is dereferenced at once. Each widget is set only when
     * the ticket value is non-null, so a null value leaves what the widget already showed.
     */
    public void setProblemTicket(TMProblemTicket pTicket, ProblemDataRequest r) {
        pTicket_ = pTicket;

        if (pTicket_.getSystem() != null) {
            getUIGroupProblemTicketInfo().setSystem(pTicket_.getSystem());
        }

        if (pTicket_.getComponent() != null) {
            getUIGroupProblemTicketInfo().setComponent(pTicket_.getComponent());
        }

        if (pTicket_.getItem() != null) {
            getUIGroupProblemTicketInfo().setItem(pTicket_.getItem());
        }

        if (pTicket_.getModule() != null) {
            getUIGroupProblemTicketInfo().setModule(pTicket_.getModule());
        }

        if (pTicket_.getAssigneeName() != null) {
            getUIGroupProblemTicketInfo().setAssigneeName(pTicket_.getAssigneeName());
        }

        if (pTicket_.getProblemID() != null) {
            getUIGroupProblemTicketInfo().setProblemID(pTicket_.getProblemID());
        }

        if (pTicket_.getUserID() != null) {
            // The raw user ID is shown only after UIUsers formatting.
            getUIGroupProblemTicketInfo().setReportedBy(UIUsers.getFormattedUser(pTicket_.getUserID()));
        }

        if (pTicket_.getDateCreated() != null) {
            getUIGroupProblemTicketInfo().setDateCreated(pTicket_.getDateCreated());
        }

        if (pTicket_.getDateUpdated() != null) {
            getUIGroupProblemTicketInfo().setDateUpdated(pTicket_.getDateUpdated());
        }

        if (pTicket_.getShortDescription() != null) {
            setShortDescription(pTicket_.getShortDescription());
        }

        // Edit text takes priority over view text. With edit text the whole log is editable; with
        // only view text the log is read-only and getDescriptionText returns just the text
        // appended after it. If both are null, the text and the editable flag keep their earlier
        // values.
        if (pTicket_.getDescriptionEdit() != null) {
            setDescriptionText(pTicket_.getDescriptionEdit());
            getUITextLogDescription().setEditAllowed(true);
            descriptionIsEdittable_ = true;
        } else if (pTicket_.getDescriptionView() != null) {
            setDescriptionText(pTicket_.getDescriptionView());
            getUITextLogDescription().setEditAllowed(false);
            descriptionIsEdittable_ = false;
        }

        // Pinning the minimum size to the preferred size after loading the text stops the grid
        // layout from shrinking the log below what the loaded text needs.
        getUITextLogDescription().setMinimumSize(getUITextLogDescription().getPreferredSize());

        updateActions();
    }

    private void setShortDescription(String desc) {
        getTextFieldShortDescription().setText(desc);
    }

    protected void updateActions() {
    }

    /**
     * Runs the superclass notebook setup, then initialize; resource_ stays null here when initData
     * reads it.
     */
    public UINotebookPageProblemPropertiesGeneral(UINotebook np, String tabText, String title, String subTitle,
                                                  String description, String iconName) {
        super(np, tabText, title, subTitle, description, iconName);
        initialize();
    }

    public String getCustomerID() {
        return customerID_;
    }

    /**
     * Returns the full log text when the description is editable. Otherwise it returns only what
     * was typed after the original view text. For example, view "abc" and log text "abc\nfix" give
     * pos 0, so the result is "\nfix". An unchanged or shorter log, or a log that no longer
     * contains the view text, gives "". The else branch is reached only after setProblemTicket has
     * set pTicket_, so pTicket_ is non-null there.
     */
    public String getDescriptionText() {
        String retStr = "";

        if (descriptionIsEdittable_ == true) {
            retStr = getUITextLogDescription().getText();
        } else {
            // Read-only description: return only the text added after the original view text
            String origStr = pTicket_.getDescriptionView();
            String newStr = getUITextLogDescription().getText();
            int pos = 0;

            if (newStr != null) {
                if (origStr == null) {
                    origStr = "";
                }
                if (newStr.length() > origStr.length()) {
                    pos = newStr.indexOf(origStr);
                    if (pos != -1) {
                        retStr = newStr.substring(pos + origStr.length());
                    }
                }
            }
        }
        return retStr;
    }

    /**
     * Created on first use with this page as the event source, so listeners get the page from
     * getSource.
     */
    protected PropertyChangeSupport getPropertyChangeSupport() {
        if (propertyChangeSupport_ == null) {
            propertyChangeSupport_ = new SwingPropertyChangeSupport(this);
        }
        return propertyChangeSupport_;
    }

    private UIGroupProblemTicketInfo getUIGroupProblemTicketInfo() {
        if (ivjUIGroupProblemTicketInfo == null) {
            try {
                ivjUIGroupProblemTicketInfo = new UIGroupProblemTicketInfo();
                ivjUIGroupProblemTicketInfo.setName("UIGroupProblemTicketInfo");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjUIGroupProblemTicketInfo;
    }

    /**
     * The log wraps at word boundaries and blocks the Enter and Tab keys; editing is allowed until
     * setProblemTicket turns it off for view-only text.
     */
    private UITextLog getUITextLogDescription() {
        if (ivjUITextLogDescription == null) {
            try {
                ivjUITextLogDescription = new UITextLog();
                ivjUITextLogDescription.setName("UITextLogDescription");
                ivjUITextLogDescription.setTitle("I18N:UIGroupProblemDescription_Title=Description");

                ivjUITextLogDescription.setLineWrap(true);
                ivjUITextLogDescription.setWrapStyleWord(true);
                ivjUITextLogDescription.setEditAllowed(true);
                ivjUITextLogDescription.setEnterKeyAllowed(false);
                ivjUITextLogDescription.setTabKeyAllowed(false);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjUITextLogDescription;
    }

    /**
     * Called once from initialize. One TextChangedListener serves both text documents, so typing
     * in either field fires the same change event.
     */
    public void initData() {
        getUIGroupProblemTicketInfo().getPropertyChangeSupport().addPropertyChangeListener(this);

        TextChangedListener changeListener = new TextChangedListener();
        getTextFieldShortDescription().getTextField().getDocument().addDocumentListener(changeListener);
        getUITextLogDescription().getTextArea().getDocument().addDocumentListener(changeListener);

        // Problem ID and reporter are display-only, and both dates are non-editable, so
        // setProblemTicket is their only source.
        getGroupProblemTicketInfo().getFieldProblemID().setDisplayOnly(true);
        getGroupProblemTicketInfo().getFieldReportedBy().setDisplayOnly(true);
        getGroupProblemTicketInfo().getFieldDateCreated().setEditable(false);
        getGroupProblemTicketInfo().getFieldDateUpdated().setEditable(false);

        // The current user's ID from the shared services credentials goes to the text log.
        getUITextLogDescription().setUserid(TMServices.getServices().getCredentials().getUserid());

        String append = UIProblemChangeManager.getConfigurationProperty(resource_, "APPEND_TEXTLOG_TIMESTAMPS");
        // Only the exact value "NO" turns timestamps off; any other value, including "no", leaves
        // them on.
        if (append.equals("NO")) {
            getUITextLogDescription().setAppendTimeStamp(false);
        } else {
            getUITextLogDescription().setAppendTimeStamp(true);
        }

        refresh();
    }

    protected boolean isDataChanged() {
        return false;
    }

    /**
     * Runs the superclass save and then reports true whatever that save did.
     */
    protected boolean saveData() {
        boolean isSaved = true;
        super.saveData();
        return isSaved;
    }

    private void setDescriptionText(String descText) {
        getUITextLogDescription().setText(descText);
    }

    public UINotebookPageProblemPropertiesGeneral(UINotebook notebookPage, String tabText, String title,
                                                  String subTitle, String description, String iconName,
                                                  com.syrerio.tbsm.common.TMResource pResource,
                                                  com.syrerio.tbsm.common.TMProblemTicket pTicket,
                                                  com.syrerio.tbsm.ui.util.ComboBoxGroup cBoxGroup,
                                                  java.util.Hashtable cBoxMapTable) {
        // resource_, pTicket_ and the combo-box objects are assigned before initialize so initData
        // and refresh use them. cBoxMapTable must be non-null because refresh writes into it.
        super(notebookPage, tabText, title, subTitle, description, iconName);
        resource_ = pResource;
        pTicket_ = pTicket;
        cBoxGroup_ = cBoxGroup;
        cBoxMapTable_ = cBoxMapTable;
        initialize();
    }

    public UINotebookPageProblemPropertiesGeneral(UINotebook notebookPage, String pageName, String title,
                                                  String helpID, String fileKey, String imageKey,
                                                  com.syrerio.tbsm.common.TMResource pResource, String ticketID,
                                                  com.syrerio.tbsm.ui.util.ComboBoxGroup cBoxGroup,
                                                  java.util.Hashtable cBoxMapTable) {
        // Like the constructor above, but stores a ticket ID instead of a ticket; pTicket_ stays
        // null until setProblemTicket is called.
        super(notebookPage, pageName, title, helpID, fileKey, imageKey);
        resource_ = pResource;
        ticketID_ = ticketID;
        cBoxGroup_ = cBoxGroup;
        cBoxMapTable_ = cBoxMapTable;
        initialize();
    }

    /**
     * Enables or disables only the three child components; the page itself is not passed to the
     * superclass setEnabled.
     */
    public void setEnabled(boolean enable) {
        getGroupProblemTicketInfo().setEnabled(enable);
        getTextFieldShortDescription().setEnabled(enable);
        getUITextLogDescription().setEnabled(enable);
    }

    /**
     * Turns every insert, remove or attribute change in the watched documents into a
     * "ProblemPropertyChanged" event from this page, the same event propertyChange sends.
     */
    class TextChangedListener implements DocumentListener {
        public void changedUpdate(DocumentEvent e) {
            getPropertyChangeSupport().firePropertyChange("ProblemPropertyChanged", false, true);
        }

        public void insertUpdate(DocumentEvent e) {
            getPropertyChangeSupport().firePropertyChange("ProblemPropertyChanged", false, true);
        }

        public void removeUpdate(DocumentEvent e) {
            getPropertyChangeSupport().firePropertyChange("ProblemPropertyChanged", false, true);
        }
    }
}
