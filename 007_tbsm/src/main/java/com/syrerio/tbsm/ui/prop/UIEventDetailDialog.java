/*
 * Shows the details of one event or exception resource in read-only fields, lets the user step
 * Back and Next through an array of event resources, and offers a Take Ownership button. The
 * resource-taking constructor finds the resource's index in the array. initialize then lays out
 * the lazily built components and, when a resource is set, initData registers this panel on the
 * four buttons and fills the fields. actionPerformed routes clicks to closing, refresh or
 * initiateTakeOwnership, which share resource_, objResource_, enableOwnership_ and currentRow_.
 * setObjResource must run before setEnableOwnership, because the latter reads the parent resource
 * the former derives.
 */
package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.TMAttributes;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMEventPriority;
import com.syrerio.tbsm.common.TMObjectClassTable;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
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
import com.syrerio.tbsm.ui.table.UIEventAlertStateCellRenderer;
import com.syrerio.tbsm.ui.util.UIButton;
import com.syrerio.tbsm.ui.util.UIButtonPanel;
import com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField;
import com.syrerio.tbsm.ui.util.UILabeledTextArea;
import com.syrerio.tbsm.ui.util.UILabeledTitlePanel;
import com.syrerio.tbsm.ui.util.UIUsers;
import com.syrerio.tbsm.ui.util.UIUtil;
import com.syrerio.tbsm.ui.util.UIWindowCoordinatesPreference;
import com.syrerio.tbsm.ui.wam.IPsFrameServices;

import java.awt.Dimension;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * The panel contained in the event detail dialog.
 */
public class UIEventDetailDialog extends JPanel implements 
        MessageConstants, TMConstants, IPsUIContext, ActionListener {

    /** Literal name of this class */
    private static final String CLASS_NAME =
        UIEventDetailDialog.class.getName();

    /**
     * Compares the event source by identity against the buttons returned by the lazy getters,
     * which hand back the same instance on every call, so each click matches exactly one branch.
     * Only buttons registered on in initData ever reach this method.
     */
    public void actionPerformed(java.awt.event.ActionEvent event) {
        if (event.getSource() == getButtonClose()) {
            // Saves the window position under this class's name before asking the frame manager to
            // close this context, so the coordinates are read while the window still exists.
            UIWindowCoordinatesPreference.saveWindow(
                    SwingUtilities.windowForComponent(this), 
                            getClass().getName(), true);
            frameManager_.uiCloseRequestedByUser(this);
        }
        if (event.getSource() == getButtonBack()) {
            // BACK is false and NEXT is true; refresh moves currentRow_ one step in that direction
            // and ignores a move that would leave the array.
            refresh(BACK);
        }
        if (event.getSource() == getButtonNext()) {
            refresh(NEXT);
        }
        if (event.getSource() == getButtonTakeOwnership()) {
            // Does nothing when the event's parent resource could not be built; see
            // initiateTakeOwnership.
            initiateTakeOwnership();
        }
    }

    /**
     * Close button, built on first use; it is also returned as the default button and as the first
     * focusable component.
     */
    private UIButton ivjButtonClose = null;

    /**
     * A handle to the help contribution.
     */
    private PsHelpContribution helpContribution_ = null;

    /**
     * A handle to the title contribution.
     */
    private PsTitleContribution titleContribution_ = null;
    /**
     * Implement a handle back to our containing frame.
     */
    private IPsFrameServices frameManager_ = null;
    
    /** Resource associated with this detail dialog */
    private TMResource resource_ = null;
    /**
     * The resource object which this event corresponds to.
     */
    private TMResource objResource_ = null;
    /**
     * enableOwnership_ indicates whether we allow the event to be owned by the
     * current user
     */
    private boolean enableOwnership_ = true;
    /**
     * Back and Next step through allEvents_; their enabled state is recomputed from currentRow_ in
     * initData and refresh.
     */
    private UIButton ivjButtonBack = null;
    private UIButton ivjButtonNext = null;
    /**
     * Enabled only when setEnableOwnership has found that the current user may own the event.
     */
    private UIButton ivjButtonTakeOwnership = null;
    /**
     * Bottom row of buttons: Back, Next and Close, in that order.
     */
    private UIButtonPanel ivjUIButtonPanel = null;
    private UILabeledTextArea ivjTextAreaDescription = null;

    /**
     * Every field below is display-only and is filled either by initData for the first event or by
     * refresh after navigation.
     */
    private UILabeledRestrictedTextField ivjTextFieldAlertState = null;
    private UILabeledRestrictedTextField ivjTextFieldDate = null;
    private UILabeledTextArea ivjTextAreaName = null;

    private UILabeledRestrictedTextField ivjTextFieldOccurrence = null;
    private UILabeledRestrictedTextField ivjTextFieldOwner = null;
    private UILabeledRestrictedTextField ivjTextFieldPriority = null;
    private UILabeledRestrictedTextField ivjTextFieldSeqNum = null;
    private UILabeledRestrictedTextField ivjTextFieldState = null;
    private UILabeledRestrictedTextField ivjTextFieldType = null;
    private UILabeledTitlePanel ivjUILabeledTitlePanel = null;
    /**
     * Cached fixed size returned by getPreferredSize; null until the first call.
     */
    private Dimension preferredSize_ = null;

    /**
     * Resources the dialog navigates through, read back as TMResource by casting; null when the
     * dialog was opened without a list.
     */
    private Object[] allEvents_ = null;
    /**
     * Index of resource_ within allEvents_, or -1 when there is no list or the resource was not
     * found in it; with -1 both Back and Next start disabled.
     */
    private int currentRow_ = -1;
    /**
     * Direction flags passed to refresh: NEXT is true, BACK is its negation, false.
     */
    private final static boolean NEXT = true;
    private final static boolean BACK = !NEXT;
    /**
     * Holds only the Take Ownership button, placed on the row between the details and the main
     * buttons.
     */
    private UIButtonPanel ivjUIButtonPanel2 = null;

    /**
     * With this constructor resource_ stays null, so initialize lays out the components but skips
     * initData: no listeners are registered and the fields stay empty.
     */
    public UIEventDetailDialog() {
        super();
        initialize();
    }

    /**
     * Get the close button.
     */
    private UIButton getButtonClose() {
        // Lazy getter pattern used by every component here: the component is created and
        // configured on the first call and the same instance is returned afterwards, which the
        // identity checks in actionPerformed depend on.
        if (ivjButtonClose == null) {
            try {
                ivjButtonClose = new UIButton();
                ivjButtonClose.setName("ButtonClose");
                ivjButtonClose.setText(
                    "I18N:UI_CLOSE_BUTTON=Close");
                ivjButtonClose.setBounds(192, 50, 51, 25);
            } catch (java.lang.Throwable e) {
                handleException(e);
            }
        }
        return ivjButtonClose;
    }

    /**
     * Return the default button for this window which, in this case, is the
     * close button.
     * 
     * @return the close button
     */
    public javax.swing.JButton getDefaultButton() {
        // Both this and getFirstFocusableComponent return the Close button, so the containing
        // frame's default action and its initial focus go to the same control.
        return getButtonClose();
    }
    
    /**
     * What is the first field in this panel that will hold the focus?
     */
    public JComponent getFirstFocusableComponent() {
        return getButtonClose();
    }

    /**
     * Return help contribution.
     */
    public PsHelpContribution getHelpContribution() {
        // Built once; the help identifier is the prefix followed by the fully qualified class name
        // of this panel.
        if (helpContribution_ == null) {
            helpContribution_ = new PsHelpContribution(
                "tbs_dlg_" + CLASS_NAME);
        }
        return helpContribution_;
    }
    
    /**
     * Return information contribution.
     */
    public PsInfoContribution getInfoContribution() {
        // No info contribution is provided; the same holds for the menu, status, task button and
        // toolbar contributions below.
        return null;
    }
    
    /**
     * Return the jcomponent for this UIContext for display.
     */
    public javax.swing.JComponent getJComponent() {
        // The panel itself is the component the frame displays.
        return this;
    }
    
    public PsMenuContribution getMenuContribution() {
        return null;
    }

    /** 
     * Returns the resource.
     * @return TMResource
     */
    private TMResource getResource() {
        // resource_ is replaced by refresh when the user navigates, so this returns the event
        // currently shown, not necessarily the one the dialog opened with.
        return resource_;
    }
    
    /**
     * Return this frame's status contribution. 
     */
    public PsStatusContribution getStatusContribution() {
        return null;
    }

    public PsTaskButtonContribution getTaskButtonContribution() {
        return null;
    }

    /**
     * Return the text area that holds the description of the selected event.
     * @return UILabeledTextArea
     */
    private UILabeledTextArea getTextAreaDescription() {
        // Four display-only rows with word wrapping, so a long reason or exception code wraps at
        // word boundaries instead of widening the dialog.
        if (ivjTextAreaDescription == null) {
            try {
                ivjTextAreaDescription = new UILabeledTextArea();
                ivjTextAreaDescription.setName("TextAreaDescription");
                ivjTextAreaDescription.setDisplayOnly(true);
                ivjTextAreaDescription.setRows(4);
                ivjTextAreaDescription.setLabelText(
                    "I18N:UIEventDetailDialog_Description=Description");
                ivjTextAreaDescription.setWrapStyleWord(true);
                ivjTextAreaDescription.setLineWrap(true);
            } catch (java.lang.Throwable e) {
                handleException(e);
            }
        }
        return ivjTextAreaDescription;
    }

    /** 
     * Return the alert state text field
     * 
     * @return UILabeledRestrictedTextField
     */
    private UILabeledRestrictedTextField getTextFieldAlertState() {
        // Filled with the text UIEventAlertStateCellRenderer produces from the alert state number
        // and the priority.
        if (ivjTextFieldAlertState == null) {
            try {
                ivjTextFieldAlertState = new UILabeledRestrictedTextField();
                ivjTextFieldAlertState.setName("TextFieldAlertState");
                ivjTextFieldAlertState.setDisplayOnly(true);
                ivjTextFieldAlertState.setLabelText(
                    "I18N:UIEventDetailDialog_AlertState=Alert state");
            } catch (java.lang.Throwable e) {
                handleException(e);
            }
        }
        return ivjTextFieldAlertState;
    }

    /** 
     * Return the _DATE text field
     * 
     * @return UILabeledRestrictedTextField
     */
    private UILabeledRestrictedTextField getTextFieldDate() {
        // Filled with the _DATE attribute as formatted by getEventDate.
        if (ivjTextFieldDate == null) {
            try {
                ivjTextFieldDate = new UILabeledRestrictedTextField();
                ivjTextFieldDate.setName("TextFieldDate");
                ivjTextFieldDate.setDisplayOnly(true);
                ivjTextFieldDate.setLabelText(
                    "I18N:UIEventDetailDialog_Date=Date");
            } catch (java.lang.Throwable e) {
                handleException(e);
            }
        }
        return ivjTextFieldDate;
    }

    /**
     * Returns the text area that holds the name of the object
     * 
     * @return UILabeledTextArea
     */
    private UILabeledTextArea getTextAreaName() {
        // Three wrapped rows holding the resource name; for exceptions the name may come from
        // _EXCP_NAME, see initData.
        if (ivjTextAreaName == null) {
            try {
                ivjTextAreaName = new UILabeledTextArea();
                ivjTextAreaName.setName("TextAreaName");
                ivjTextAreaName.setDisplayOnly(true);
                ivjTextAreaName.setLabelText(
                    "I18N:UIEventDetailDialog_Name=Name");
                ivjTextAreaName.setLineWrap(true);
                ivjTextAreaName.setRows(3);
                ivjTextAreaName.setVisible(true);
                ivjTextAreaName.setWrapStyleWord(true);
            } catch (java.lang.Throwable e) {
                handleException(e);
            }
        }
        return ivjTextAreaName;
    }

    /**
     * Return the occurrence text field
     * @return UILabeledRestrictedTextField
     */
    private UILabeledRestrictedTextField getTextFieldOccurrence() {
        // Shows _nEXCH for exceptions and the s440 bundle text for other events.
        if (ivjTextFieldOccurrence == null) {
            try {
                ivjTextFieldOccurrence = new UILabeledRestrictedTextField();
                ivjTextFieldOccurrence.setName("TextFieldOccurrence");
                ivjTextFieldOccurrence.setDisplayOnly(true);
                ivjTextFieldOccurrence.setLabelText(
                    "I18N:UIEventDetailDialog_Occurence=Occurrence");
            } catch (java.lang.Throwable e) {
                handleException(e);
            }
        }
        return ivjTextFieldOccurrence;
    }

    /**
     * Return the owner field
     * 
     * @return UILabeledRestrictedTextField
     */
    private UILabeledRestrictedTextField getTextFieldOwner() {
        // Filled by refreshOwnerTextField, which falls back to the event's note when the owner
        // attribute is empty.
        if (ivjTextFieldOwner == null) {
            try {
                ivjTextFieldOwner = new UILabeledRestrictedTextField();
                ivjTextFieldOwner.setName("TextFieldOwner");
                ivjTextFieldOwner.setDisplayOnly(true);
                ivjTextFieldOwner.setLabelText(
                "I18N:UIEventDetailDialog_Owner=Owner");
            } catch (java.lang.Throwable e) {
                handleException(e);
            }
        }
        return ivjTextFieldOwner;
    }

    /**
     * Return the priority field
     * 
     * @return UILabeledRestrictedTextField
     */
    private UILabeledRestrictedTextField getTextFieldPriority() {
        // Shows the _PriorityID value converted by TMEventPriority.getDisplayablePriority.
        if (ivjTextFieldPriority == null) {
            try {
                ivjTextFieldPriority = new UILabeledRestrictedTextField();
                ivjTextFieldPriority.setName("TextFieldPriority");
                ivjTextFieldPriority.setDisplayOnly(true);
                ivjTextFieldPriority.setLabelText(
                    "I18N:UIEventDetailDialog_Priority=Priority");
            } catch (java.lang.Throwable e) {
                handleException(e);
            }
        }
        return ivjTextFieldPriority;
    }

    /** 
     * Return the sequence number field
     * 
     * @return UILabeledRestrictedTextField
     */
    private UILabeledRestrictedTextField getTextFieldSeqNum() {
        // Shows the raw _SEQ_NO attribute.
        if (ivjTextFieldSeqNum == null) {
            try {
                ivjTextFieldSeqNum = new UILabeledRestrictedTextField();
                ivjTextFieldSeqNum.setName("TextFieldSeqNum");
                ivjTextFieldSeqNum.setDisplayOnly(true);
                ivjTextFieldSeqNum.setLabelText(
                    "I18N:UIEventDetailDialog_Seq_Num=Sequence number");
            } catch (java.lang.Throwable e) {
                handleException(e);
            }
        }
        return ivjTextFieldSeqNum;
    }

    /** 
     * Return the _STATE text field
     * 
     * @return UILabeledRestrictedTextField
     */
    private UILabeledRestrictedTextField getTextFieldState() {
        // Shows _STATE for events and the s440 bundle text for exceptions, the reverse of the
        // occurrence field.
        if (ivjTextFieldState == null) {
            try {
                ivjTextFieldState = new UILabeledRestrictedTextField();
                ivjTextFieldState.setName("TextFieldState");
                ivjTextFieldState.setDisplayOnly(true);
                ivjTextFieldState.setLabelText(
                    "I18N:UIEventDetailDialog_State=State");
            } catch (java.lang.Throwable e) {
                handleException(e);
            }
        }
        return ivjTextFieldState;
    }

    /**
     * Return the type field
     * 
     * @return UILabeledRestrictedTextField
     */
    private UILabeledRestrictedTextField getTextFieldType() {
        // Shows the label of the object class looked up by the resource's cid, or null text when
        // the lookup fails.
        if (ivjTextFieldType == null) {
            try {
                ivjTextFieldType = new UILabeledRestrictedTextField();
                ivjTextFieldType.setName("TextFieldType");
                ivjTextFieldType.setDisplayOnly(true);
                ivjTextFieldType.setLabelText(
                    "I18N:UIEventDetailDialog_Type=Type");
            } catch (java.lang.Throwable e) {
                handleException(e);
            }
        }
        return ivjTextFieldType;
    }

    /**
     * Return this field's title contribution for use in the dialog box's
     * title bar.
     */
    public PsTitleContribution getTitleContribution() {
        // Built once from bundle key s3220 with the resource name, so resource_ must be set before
        // the first call; refresh later changes its text in place rather than creating a new
        // contribution.
        if (titleContribution_ == null) {
            titleContribution_ = new PsTitleContribution(
                TMServices.getTextBundle().getText("s3220",
                    getResource().getName()));
        }
        return titleContribution_;
    }

    /**
     * No toolbar is contributed to the containing frame.
     */
    public PsToolbarContribution getToolbarContribution() {
        return (null);
    }

    /**
     * Handle any exceptions that occur during this class's processing.
     */
    private void handleException(java.lang.Throwable exception) {
    }

    /**
     * Sets any connections between GUI components and event handlers and
     * fills the fields from the current resource.
     */
    public void initData() {
        // Listeners are registered here rather than in the getters, so only panels constructed
        // with a resource react to clicks; calling initData a second time would register this
        // panel again and each click would then be handled twice.
        getButtonClose().addActionListener(this);
        getButtonBack().addActionListener(this);
        getButtonNext().addActionListener(this);
        getButtonTakeOwnership().addActionListener(this);

        // set the data
        TMAttributes attributes = getResource().getAttributes();
        // The first fill forces a reload of the attributes, while navigation in refresh uses a
        // plain refresh.
        attributes.refreshForce();
        // Derives the parent resource first, because setEnableOwnership on the next line reads it.
        setObjResource(attributes);
        setEnableOwnership();

        // if the resource is an exception, we don't get a name on it as we do
        // with events, so we set it manually
        if (getResource().getCid().equalsIgnoreCase("EXCP")) {
            // Name fallback for exceptions: _EXCP_NAME, else the resource name, else an empty
            // string. The result is stored as the "name" attribute before the name area below is
            // filled.
            Object exceptionName = getResource().getAttributes().getValue(
                    "_EXCP_NAME");
            if (exceptionName == null) {
                exceptionName = getResource().getName();
            }
            if (exceptionName == null) {
                exceptionName = "";
            }
            getResource().getAttributes().setValue("name", 
                    (String) exceptionName);
        }
        // replaceText is used for the name area, whose content changes as the user navigates.
        getTextAreaName().replaceText(getResource().getName());
        getTextFieldDate().setText(getEventDate(attributes));

        // Both values are read once here: the pair drives the alert state text, and the priority
        // is reused for the priority field further down.
        int alertStateNum = attributes.getInt("_AlertState");
        int priority = attributes.getInt("_PriorityID");

        // use the exact same method to retrieve alert state value
        // as we did for UIEventAlertStateCellRenderer
        String alertState =
            UIEventAlertStateCellRenderer.getAlertStateText(alertStateNum,
                    priority);

        getTextFieldAlertState().setText(alertState);

        // note that in both cases, we want to get a 'non-applicable' 
        // from s440 if the resource is of the opposite type
        String naString = TMServices.getTextBundle().getText("s440");

        // Exceptions show an occurrence count and no state; events show a state and no occurrence
        // count.
        if (getResource().getCid().equals("EXCP")) {
            getTextFieldOccurrence().setText(attributes.getString("_nEXCH"));
            getTextFieldState().setText(naString);
        } else {
            getTextFieldState().setText(attributes.getString("_STATE"));
            getTextFieldOccurrence().setText(naString);
        }

        // Re-reads the attributes and the owner, falling back to the event's note when no owner is
        // set.
        refreshOwnerTextField();

        String desc = null;
        // The description comes from _EXCP_CD for exceptions and from _REASON_CD for events.
        if (getResource().getCid().equals("EXCP")) {
            desc = attributes.getString("_EXCP_CD");
        } else {
            desc = attributes.getString("_REASON_CD");
        }

        getTextAreaDescription().setText(desc);
        // Stores the chosen description back into the attributes under "description", so later
        // readers of the resource find it there.
        attributes.setValue("description", desc);

        getTextFieldSeqNum().setText(attributes.getString("_SEQ_NO"));
        getTextFieldPriority().setText(
            TMEventPriority.getDisplayablePriority(priority));

        String typeName = null;
        try {
            // If the cid has no object class and the lookup returns null, getLabel throws a
            // NullPointerException; the catch turns any failure into a null type name.
            String cidName = attributes.getString("cid");
            typeName = TMObjectClassTable.getInstance().getObjectClass(
                    cidName).getLabel();
        } catch (Exception e) {
            typeName = null;
        }
        getTextFieldType().setText(typeName);
        // Uses the permission computed by setEnableOwnership earlier in this method.
        getButtonTakeOwnership().setEnabled(enableOwnership());

        // Example with five events: at row 0 Back is disabled and Next enabled; at row 4 Back is
        // enabled and Next disabled; with a one-element array row 0 disables both. Row -1 disables
        // both as well.
        if (getCurrentRow() != -1) {
            // check to see if we need to disable the back and forward buttons
            if (getCurrentRow() == 0) {
                getButtonBack().setEnabled(false);
            } else {
                getButtonBack().setEnabled(true);
            }
            // currentRow_ is only set to a value other than -1 when allEvents_ is non-null, so the
            // length read here is reached only with a list.
            if (getCurrentRow() == getAllEvents().length - 1) {
                getButtonNext().setEnabled(false);
            } else {
                getButtonNext().setEnabled(true);
            }
        } else {
            // row is unknown
            getButtonBack().setEnabled(false);
            getButtonNext().setEnabled(false);
        }
    }

    /**
     * Lays out the panel and fills in its data.
     */
    protected void initialize() {
        // Builds the outer grid; any failure while adding components is passed to handleException,
        // and the data fill below still runs.
        try {
            this.setName("UIEventDetailDialog");
            setLayout(new java.awt.GridBagLayout());
            // Initial size only; getPreferredSize reports a fixed 608 by 380 independently of it.
            setSize(867, 454);

            java.awt.GridBagConstraints constraintsUIButtonPanel = 
                new java.awt.GridBagConstraints();
            // Column 0 holds three rows: the details panel at row 0, the Take Ownership panel at
            // row 1 and the main buttons at row 2.
            constraintsUIButtonPanel.gridx = 0;
            constraintsUIButtonPanel.gridy = 2;
            constraintsUIButtonPanel.fill = 
                java.awt.GridBagConstraints.HORIZONTAL;
            constraintsUIButtonPanel.weightx = 1.0;
            constraintsUIButtonPanel.insets = 
                new java.awt.Insets(4, 4, 4, 4);
            add(getUIButtonPanel(), constraintsUIButtonPanel);

            java.awt.GridBagConstraints constraintsUIButtonPanel2 = 
                new java.awt.GridBagConstraints();
            constraintsUIButtonPanel2.gridx = 0;
            constraintsUIButtonPanel2.gridy = 1;
            constraintsUIButtonPanel2.fill = 
                java.awt.GridBagConstraints.HORIZONTAL;
            constraintsUIButtonPanel2.weightx = 1.0;
            // Zero top and bottom insets keep the Take Ownership row tight between the details
            // panel and the main buttons.
            constraintsUIButtonPanel2.insets = 
                new java.awt.Insets(0, 4, 0, 4);
            add(getUIButtonPanel2(), constraintsUIButtonPanel2);

            java.awt.GridBagConstraints constraintsUILabeledTitlePanel = 
                new java.awt.GridBagConstraints();
            constraintsUILabeledTitlePanel.gridx = 0;
            constraintsUILabeledTitlePanel.gridy = 0;
            constraintsUILabeledTitlePanel.fill = 
                java.awt.GridBagConstraints.BOTH;
            constraintsUILabeledTitlePanel.weightx = 1.0;
            // Only the details panel has vertical weight, so it takes all extra height when the
            // window grows while the button rows keep their preferred height.
            constraintsUILabeledTitlePanel.weighty = 1.0;
            constraintsUILabeledTitlePanel.insets = 
                new java.awt.Insets(4, 4, 4, 4);
            add(getUILabeledTitlePanel(), constraintsUILabeledTitlePanel);
        } catch (java.lang.Throwable e) {
            handleException(e);
        }

        // Called after the try block, so the data fill still runs when layout building throws.
        // It is skipped when no resource is set.
        if (getResource() != null) {
            initData();
        }
    }

    /**
     * Answer whether the scrollpanes that enclose your UIContext should be
     * turned off.
     */
    public boolean isSelfScrolling() {
        // Returning false leaves the enclosing scroll panes in place.
        return false;
    }

    /**
     * Formats the event's date attribute.
     * 
     * @param TMAttributes the attributes of the resource
     */
    public String getEventDate(TMAttributes attributes) {
        String s = "";
        // _DATE must hold a java.sql.Timestamp or null; any other type makes this cast throw
        // ClassCastException. Formatting is delegated to UIUtil.getFormattedTime.
        java.sql.Timestamp ts_date =
            (java.sql.Timestamp) attributes.getValue("_DATE");
        return UIUtil.getFormattedTime(ts_date);
    }

    /**
    * For debugging purposes only.
    * 
    * Creates a modal UITimeChooserDialog and makes it visible.
    */
    public static void main(java.lang.String[] args) {
        // Debug entry point: builds a dialog, shows it modally and ends the process when its
        // window closes.
        try {
            UITimeChooserDialog aUITimeChooserDialog = 
                new UITimeChooserDialog();
            aUITimeChooserDialog.setModal(true);
            aUITimeChooserDialog.addWindowListener(
                new java.awt.event.WindowAdapter() {
                public void windowClosing(java.awt.event.WindowEvent e) {
                    // Closing the window terminates the JVM, since nothing else keeps running in
                    // this entry point.
                    System.exit(0);
                }
            });
            aUITimeChooserDialog.show();
            // Adds the window insets to the current size so the decorations do not reduce the
            // content area.
            java.awt.Insets insets = aUITimeChooserDialog.getInsets();
            aUITimeChooserDialog.setSize(
                aUITimeChooserDialog.getWidth()
                    + insets.left
                    + insets.right,
                aUITimeChooserDialog.getHeight()
                    + insets.top
                    + insets.bottom);
            aUITimeChooserDialog.setVisible(true);
        } catch (Throwable exception) {
            // Reports the failure on standard error and prints the stack trace to standard output.
            System.err.println(
                "Exception occurred in main() of "
                    + "com.syrerio.tbsm.ui.dialogs.UIDialog");
            exception.printStackTrace(System.out);
        }
    }

    /**
     * Notification that the frame associated with this UIContext has been
     * closed.
     */
    public void notifyClosed() {
        // nop
    }

    /**
     * Notification that the frame associated with this UIContext is in the 
     * process of closing. Saves the window coordinates.
     */
    public void notifyClosing() throws PsCloseVetoException {
        // Saves the window coordinates under this class's name whenever the frame closes,
        // including closes not started by the Close button.
        UIWindowCoordinatesPreference.saveWindow(
            SwingUtilities.windowForComponent(this), 
                    getClass().getName(), true);
    }

    /** 
     * Queries if the current user has permission to own this event.
     * 
     * @return boolean
     */
    private boolean enableOwnership() {
        // Value last computed by setEnableOwnership; the initial true is overwritten in initData
        // before the button's state is set.
        return enableOwnership_;
    }

    /** 
     * Returns the object resource which this event corresponds to.
     * 
     * @return TMResource the object resource which this event corresponds to.
     */
    private TMResource getObjResource() {
        // Null when the event's _ParentCID or _ParentID could not be turned into a resource.
        return objResource_;
    }

    /** 
     * Sets the event ownership of the current event.
     */
    private void initiateTakeOwnership() {
        // Without a parent resource nothing happens. After the helper runs, the owner field is
        // re-read and the permission recomputed, so the field and the button reflect whatever the
        // helper changed.
        if (getObjResource() != null) {
            UIEventMenuHelper.initiateTakeOwnership(getObjResource(),
                getResource());
            refreshOwnerTextField();
            setEnableOwnership();
            getButtonTakeOwnership().setEnabled(enableOwnership());
        }
    }

    /**
     * Sets the owner text field for the object.
     */
    private void refreshOwnerTextField() {
        
        // Refreshes the attributes before reading the owner so that a change made by
        // initiateTakeOwnership shows at once.
        TMAttributes attributes = getResource().getAttributes();
        attributes.refresh();
        
        String userName = attributes.getString("owner");
        // When the owner attribute is null or empty, the user id is taken from the note that
        // UIOwnershipPanel finds for the event. If there is no note, the empty or null name goes
        // to UIUsers for formatting as it is.
        if (userName == null || userName.length() == 0) {
            TMResource note = 
                UIOwnershipPanel.getNoteForEvent(getResource());
            if (note != null) {
                note.getAttributes().refresh();
                userName = note.getAttributes().getString("_UserID");
            }
        }
        
        getTextFieldOwner().setText(
            UIUsers.getFormattedUser(userName));
    }

    /**
     * Sets whether the current user has permission to own this event.
     */
    private void setEnableOwnership() {
        if (getObjResource() != null) {
            // Permission is decided by the menu helper from the parent resource and the event,
            // using the _AlertState and _PriorityID attribute names.
            enableOwnership_ =
                UIEventMenuHelper.ownershipEnabled(getObjResource(),
                    getResource(), "_AlertState", "_PriorityID");
        } else {
            enableOwnership_ = false;
        }
    }

    /**
     * Sets the object resource for this event.
     * 
     * @param TMAttributes attributes belonging to the event
     */
    private void setObjResource(TMAttributes attributes) {
        // Cleared first so that a failure leaves null rather than the parent of the previously
        // shown event, which matters when refresh reuses this method.
        objResource_ = null;
        try {
            String parentCID = attributes.getString("_ParentCID");
            // Any exception while reading the parent id and class, or while constructing the
            // resource, is caught below and leaves objResource_ null, which disables Take
            // Ownership.
            int parentID = attributes.getInt("_ParentID");
            objResource_ = new TMResource(parentID, parentCID);
        } catch (Exception e) {
            objResource_ = null;
        }
    }

    /**
     * The fields are assigned before initialize runs, so initData sees the resource and
     * currentRow_ is already known when the Back and Next states are set.
     */
    public UIEventDetailDialog(IPsFrameServices frameManager, 
            TMResource resource, Object allEvents[]) {
        this.frameManager_ = frameManager;
        this.resource_ = resource;
        this.allEvents_ = allEvents;
        if (allEvents_ != null) {
            // set current row
            for (int i = 0; i < getAllEvents().length; i++) {
                TMResource testResource = (TMResource) getAllEvents()[i];
                if (getResource().equals(testResource)) {
                    currentRow_ = i;
                    break;
                }
            }
        }
        // Lays out and, since resource_ is now set, fills the fields and registers the listeners.
        initialize();
    }

    /** 
     * Returns the array of all events' resources.
     * 
     * @return Object[] all event resources
     */
    private Object[] getAllEvents() {
        return allEvents_;
    }

    /** 
     * Return the button that opens the details for the previous event.
     */
    private UIButton getButtonBack() {
        // The bounds set on the buttons are overridden if the UIButtonPanel they are added to
        // applies its own layout manager.
        if (ivjButtonBack == null) {
            try {
                ivjButtonBack = new UIButton();
                ivjButtonBack.setName("ButtonBack");
                ivjButtonBack.setText("I18N:UI_BACK_BUTTON=< Back");
                ivjButtonBack.setBounds(56, 50, 51, 25);
            } catch (java.lang.Throwable e) {
                handleException(e);
            }
        }
        return ivjButtonBack;
    }

    /**
     * Return the button that opens the details for the next event.
     */
    private UIButton getButtonNext() {
        if (ivjButtonNext == null) {
            try {
                ivjButtonNext = new UIButton();
                ivjButtonNext.setName("ButtonNext");
                ivjButtonNext.setText("I18N:UI_NEXT_BUTTON=Next >");
                ivjButtonNext.setBounds(139, 50, 51, 25);
            } catch (java.lang.Throwable e) {
                handleException(e);
            }
        }
        return ivjButtonNext;
    }

    /**
     * Return the button that takes ownership of the event.
     */
    private UIButton getButtonTakeOwnership() {
        // Kept in its own panel, not with Back, Next and Close.
        if (ivjButtonTakeOwnership == null) {
            try {
                ivjButtonTakeOwnership = new UIButton();
                ivjButtonTakeOwnership.setName("ButtonTakeOwnership");
                ivjButtonTakeOwnership.setText(
                    "I18N:UI_TAKEOWNERSHIP_BUTTON=Take Ownership...");
                ivjButtonTakeOwnership.setBounds(167, 50, 76, 25);
            } catch (java.lang.Throwable e) {
                handleException(e);
            }
        }
        return ivjButtonTakeOwnership;
    }

    /** 
     * Returns the row correponding to the current event.  
     * 
     * @return int the row containing the current event
     */
    private int getCurrentRow() {
        return currentRow_;
    }

    /**
     * Returns the fixed preferred size of the UIContext.
     */
    public Dimension getPreferredSize() {
        // Created once and returned on every call, so the preferred size never depends on the text
        // in the fields.
        if (preferredSize_ == null) {
            preferredSize_ = new Dimension(608, 380);
        }
        return preferredSize_;
    }

    /**
     * Return the UIButtonPanel property value.
     * @return UIButtonPanel
     */
    public UIButtonPanel getUIButtonPanel() {
        // The nested getUIButtonPanel calls return the field already assigned just above and do
        // not rebuild the panel. The buttons are added as Back, Next, Close, each with its
        // component name as constraint.
        if (ivjUIButtonPanel == null) {
            try {
                ivjUIButtonPanel = new UIButtonPanel();
                ivjUIButtonPanel.setName("UIButtonPanel");
                getUIButtonPanel().add(
                    getButtonBack(), 
                    getButtonBack().getName());
                getUIButtonPanel().add(
                    getButtonNext(), 
                    getButtonNext().getName());
                getUIButtonPanel().add(
                    getButtonClose(), 
                    getButtonClose().getName());
            } catch (java.lang.Throwable e) {
                handleException(e);
            }
        }
        return ivjUIButtonPanel;
    }

    /**
     * Return the UILabeledTitlePanel property value.
     * @return UILabeledTitlePanel
     */
    private UILabeledTitlePanel getUILabeledTitlePanel() {
        if (ivjUILabeledTitlePanel == null) {
            try {
                // Details grid: row 0 name across three columns; row 1 date, alert state,
                // priority; row 2 owner, state, sequence number; row 3 type in column 1 and
                // occurrence in column 2; row 4 description across three columns.
                ivjUILabeledTitlePanel = new UILabeledTitlePanel();
                ivjUILabeledTitlePanel.setName("UILabeledTitlePanel");
                ivjUILabeledTitlePanel.setTitle(
                    "I18N:UIEventDetailDialog_Panel_TITLE=Details of the Event");

                java.awt.GridBagConstraints constraintsTextAreaDescription
                     = new java.awt.GridBagConstraints();
                constraintsTextAreaDescription.gridx = 0;
                constraintsTextAreaDescription.gridy = 4;
                // Name and description are the only cells with vertical weight, so they share any
                // extra height equally.
                constraintsTextAreaDescription.gridwidth = 3;
                constraintsTextAreaDescription.fill = 
                    java.awt.GridBagConstraints.BOTH;
                constraintsTextAreaDescription.weightx = 1.0;
                constraintsTextAreaDescription.weighty = 1.0;
                constraintsTextAreaDescription.insets = 
                    new java.awt.Insets(4, 4, 4, 4);
                getUILabeledTitlePanel().add(getTextAreaDescription(), 
                        constraintsTextAreaDescription);

                java.awt.GridBagConstraints constraintsTextFieldAlertState
                        = new java.awt.GridBagConstraints();
                constraintsTextFieldAlertState.gridx = 1;
                constraintsTextFieldAlertState.gridy = 1;
                constraintsTextFieldAlertState.fill = 
                    java.awt.GridBagConstraints.HORIZONTAL;
                constraintsTextFieldAlertState.weightx = 1.0;
                constraintsTextFieldAlertState.insets = 
                    new java.awt.Insets(4, 4, 4, 4);
                getUILabeledTitlePanel().add(getTextFieldAlertState(), 
                        constraintsTextFieldAlertState);

                java.awt.GridBagConstraints constraintsTextFieldOwner1
                    = new java.awt.GridBagConstraints();
                // Owner sits in column 0 of row 2, below the date.
                constraintsTextFieldOwner1.gridx = 0;
                constraintsTextFieldOwner1.gridy = 2;
                constraintsTextFieldOwner1.fill = 
                    java.awt.GridBagConstraints.HORIZONTAL;
                constraintsTextFieldOwner1.weightx = 1.0;
                constraintsTextFieldOwner1.insets = 
                    new java.awt.Insets(4, 4, 4, 4);
                getUILabeledTitlePanel().add(getTextFieldOwner(), 
                        constraintsTextFieldOwner1);

                java.awt.GridBagConstraints constraintsTextFieldDate = 
                    new java.awt.GridBagConstraints();
                constraintsTextFieldDate.gridx = 0;
                constraintsTextFieldDate.gridy = 1;
                constraintsTextFieldDate.fill = 
                    java.awt.GridBagConstraints.HORIZONTAL;
                constraintsTextFieldDate.weightx = 1.0;
                constraintsTextFieldDate.insets = 
                    new java.awt.Insets(4, 4, 4, 4);
                getUILabeledTitlePanel().add(getTextFieldDate(), 
                        constraintsTextFieldDate);

                java.awt.GridBagConstraints constraintsTextFieldState 
                    = new java.awt.GridBagConstraints();
                constraintsTextFieldState.gridx = 1;
                constraintsTextFieldState.gridy = 2;
                constraintsTextFieldState.fill = 
                    java.awt.GridBagConstraints.HORIZONTAL;
                constraintsTextFieldState.weightx = 1.0;
                constraintsTextFieldState.insets = 
                    new java.awt.Insets(4, 4, 4, 4);
                getUILabeledTitlePanel().add(getTextFieldState(), 
                        constraintsTextFieldState);

                java.awt.GridBagConstraints constraintsTextFieldPriority = 
                    new java.awt.GridBagConstraints();
                constraintsTextFieldPriority.gridx = 2;
                constraintsTextFieldPriority.gridy = 1;
                constraintsTextFieldPriority.fill = 
                    java.awt.GridBagConstraints.HORIZONTAL;
                constraintsTextFieldPriority.weightx = 1.0;
                constraintsTextFieldPriority.insets = 
                    new java.awt.Insets(4, 4, 4, 4);
                getUILabeledTitlePanel().add(getTextFieldPriority(), 
                        constraintsTextFieldPriority);

                java.awt.GridBagConstraints constraintsTextFieldSeqNum = 
                    new java.awt.GridBagConstraints();
                constraintsTextFieldSeqNum.gridx = 2;
                constraintsTextFieldSeqNum.gridy = 2;
                constraintsTextFieldSeqNum.fill = 
                    java.awt.GridBagConstraints.HORIZONTAL;
                constraintsTextFieldSeqNum.weightx = 1.0;
                constraintsTextFieldSeqNum.insets = 
                    new java.awt.Insets(4, 4, 4, 4);
                getUILabeledTitlePanel().add(getTextFieldSeqNum(), 
                        constraintsTextFieldSeqNum);

                java.awt.GridBagConstraints constraintsTextFieldOccurrence 
                    = new java.awt.GridBagConstraints();
                // Column 0 of row 3 stays empty, leaving type and occurrence in the right two
                // columns.
                constraintsTextFieldOccurrence.gridx = 2;
                constraintsTextFieldOccurrence.gridy = 3;
                constraintsTextFieldOccurrence.fill = 
                    java.awt.GridBagConstraints.HORIZONTAL;
                constraintsTextFieldOccurrence.weightx = 1.0;
                constraintsTextFieldOccurrence.insets = 
                    new java.awt.Insets(4, 4, 4, 4);
                getUILabeledTitlePanel().add(getTextFieldOccurrence(), 
                        constraintsTextFieldOccurrence);

                java.awt.GridBagConstraints constraintsTextFieldType = 
                    new java.awt.GridBagConstraints();
                constraintsTextFieldType.gridx = 1;
                constraintsTextFieldType.gridy = 3;
                constraintsTextFieldType.fill = 
                    java.awt.GridBagConstraints.HORIZONTAL;
                constraintsTextFieldType.weightx = 1.0;
                constraintsTextFieldType.insets = 
                    new java.awt.Insets(4, 4, 4, 4);
                getUILabeledTitlePanel().add(getTextFieldType(), 
                        constraintsTextFieldType);

                java.awt.GridBagConstraints constraintsTextAreaName = 
                    new java.awt.GridBagConstraints();
                // Spans all three columns and fills in both directions, mirroring the description
                // area at the bottom.
                constraintsTextAreaName.gridy = 0;
                constraintsTextAreaName.gridx = 0;
                constraintsTextAreaName.gridwidth = 3;
                constraintsTextAreaName.insets = 
                    new java.awt.Insets(4, 4, 4, 4);
                constraintsTextAreaName.weightx = 1.0;
                constraintsTextAreaName.weighty = 1.0;
                constraintsTextAreaName.fill = 
                    java.awt.GridBagConstraints.BOTH;
                getUILabeledTitlePanel().add(
                    getTextAreaName(), constraintsTextAreaName);
            } catch (java.lang.Throwable e) {
                handleException(e);
            }
        }
        return ivjUILabeledTitlePanel;
    }

    /**
     * Refresh the details for the previous or next event.
     */
    public void refresh(boolean isNext) {
        // rowModifier is the target index. Example: with five events and currentRow_ 3, NEXT gives
        // 4 and BACK gives 2.
        int rowModifier = getCurrentRow();
        if (isNext) {
            rowModifier++;
        } else {
            rowModifier--;
        }
        // Out-of-range targets are ignored: at row 0 BACK computes -1 and nothing changes.
        // allEvents_ must be non-null here because its length is read.
        if (0 <= rowModifier && rowModifier < getAllEvents().length) {
            // change the resource to the new one
            resource_ = null;
            // A null element leaves resource_ null and skips the update, so currentRow_ keeps its
            // old value.
            resource_ = (TMResource) getAllEvents()[rowModifier];
            if (getResource() != null) {
                // The row is updated before the Back and Next states below are computed from it.
                setCurrentRow(rowModifier);

                // set the data
                TMAttributes attributes = getResource().getAttributes();
                
                // A plain refresh, not the forced reload initData uses for the first event.
                attributes.refresh();
                
                // Same order as in initData: the parent resource first, then the permission that
                // depends on it.
                setObjResource(attributes);
                setEnableOwnership();

                // if the resource is an exception, 
                // we don't get a name on it as we do with events, 
                // so we set it manually
                if (getResource().getCid().equalsIgnoreCase("EXCP")) {
                    Object exceptionName = getResource().getAttributes()
                                                        .getValue("_EXCP_NAME");
                    if (exceptionName == null) {
                        exceptionName = getResource().getName();
                    }
                    if (exceptionName == null) {
                        exceptionName = "";
                    }
                    getResource().getAttributes().setValue(
                        "name", (String) exceptionName);
                }
                // This block repeats initData's field filling for the new event; a change to one
                // should be made to the other as well.
                getTextAreaName().replaceText(getResource().getName());
                getTextFieldDate().setText(getEventDate(attributes));

                int alertStateNum = attributes.getInt("_AlertState");
                int priority = attributes.getInt("_PriorityID");

                // use the exact same method to retrieve alert state value
                // as we did for UIEventAlertStateCellRenderer
                String alertState =
                    UIEventAlertStateCellRenderer.getAlertStateText(
                            alertStateNum, priority);

                getTextFieldAlertState().setText(alertState);

                // note that in both cases, 
                // we want to get a 'non-applicable' 
                // from s440 if the resource is of the opposite type
                String naString = TMServices.getTextBundle().getText("s440");

                if (getResource().getCid().equals("EXCP")) {
                    getTextFieldOccurrence().setText(
                            attributes.getString("_nEXCH"));
                    getTextFieldState().setText(naString);
                } else {
                    getTextFieldState().setText(
                            attributes.getString("_STATE"));
                    getTextFieldOccurrence().setText(naString);
                }
                
                refreshOwnerTextField();

                String desc = null;
                if (getResource().getCid().equals("EXCP")) {
                    desc = attributes.getString("_EXCP_CD");
                } else {
                    desc = attributes.getString("_REASON_CD");
                }
                // replaceText here, where initData uses setText for the first fill of the
                // description.
                getTextAreaDescription().replaceText(desc);
                attributes.setValue("description", desc);

                getTextFieldSeqNum().setText(
                        attributes.getString("_SEQ_NO"));
                getTextFieldPriority().setText(
                        TMEventPriority.getDisplayablePriority(
                        priority));

                String typeName = null;
                try {
                    String cidName = attributes.getString("cid");
                    typeName =
                        TMObjectClassTable.getInstance().getObjectClass(
                                cidName).getLabel();
                } catch (Exception e) {
                    typeName = null;
                }
                getTextFieldType().setText(typeName);
                getButtonTakeOwnership().setEnabled(enableOwnership());

                // check to see if we need to disable the back and forward 
                // buttons
                if (getCurrentRow() == 0) {
                    getButtonBack().setEnabled(false);
                } else {
                    getButtonBack().setEnabled(true);
                }
                if (getCurrentRow() == getAllEvents().length - 1) {
                    getButtonNext().setEnabled(false);
                } else {
                    getButtonNext().setEnabled(true);
                }

                // Updates the cached title contribution in place, so the frame's title and
                // getIdentifier follow the event now shown.
                getTitleContribution().setText(TMServices.getTextBundle()
                    .getText("s3220", getResource().getName()));

                // Moves focus to Close, which stays enabled while the Back or Next button just
                // used may have been disabled.
                getButtonClose().requestFocus();
                // Revalidate and repaint so the layout adjusts to the new text lengths in the
                // wrapped areas.
                revalidate();
                repaint();
            }
        }
    }

    /**
     * Sets the current event's row.
     * 
     * @param int the row number of the current event
     */
    private void setCurrentRow(int row) {
        // Only refresh calls this, and only after the new resource was found non-null.
        currentRow_ = row;
    }

    /**
     * Return the UIButtonPanel2 property value.
     * @return UIButtonPanel
     */
    private UIButtonPanel getUIButtonPanel2() {
        if (ivjUIButtonPanel2 == null) {
            try {
                // Holds just the Take Ownership button; the nested getter call returns the field
                // assigned on the line above.
                ivjUIButtonPanel2 = new UIButtonPanel();
                ivjUIButtonPanel2.setName("UIButtonPanel2");
                getUIButtonPanel2().add(
                    getButtonTakeOwnership(), 
                    getButtonTakeOwnership().getName());
            } catch (java.lang.Throwable e) {
                handleException(e);
            }
        }
        return ivjUIButtonPanel2;
    }

    /**
     * Returns the text that identifies this view, here the text of the
     * title contribution.
     */
    public String getIdentifier() {
        // Follows the title text, which refresh changes on navigation, so the identifier names the
        // event currently shown.
        return getTitleContribution().getText();
    }
}
