/*
 * Builds a Swing panel that edits three text fields of a change request: description, LOB impact
 * and backout details. Each field has two editors, a labeled text area and a text log, stacked as
 * adjacent rows of one titled group. Private getters create each component on first call. The
 * public get and set methods pick an editor by checking whether the field's labeled text area is
 * visible. The constructor lays out the group, then attaches one shared document listener to all
 * six editors, so any text change fires a "ChangeInfo" property change event from the lazily
 * created change support.
 */
package com.syrerio.tbsm.ui.problem;

import com.syrerio.tbsm.ui.util.UILabeledTextArea;
import com.syrerio.tbsm.ui.util.UITextLog;

import javax.swing.JPanel;

public class UIGroupChangeRequestInfoMore extends JPanel implements java.beans.PropertyChangeListener {
    
    private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Software\n5698-BSM\n(C)Copyright by Northwind Software, a Contoso Company 2001.\nAll Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication \nor disclosure restricted by GSA ADP Schedule Contract with Contoso Group.";	
	/**
	 * Caches the Class object for this panel; it is filled in as a side effect while CLASS_NAME is
	 * initialized.
	 */
	static Class uiGroupChangeRequestInfoMoreClass;
	/**
	 * Loads the class through loadClass only when the cache is still null, stores it in the cache,
	 * and keeps its fully qualified name. A failed lookup surfaces as a NoClassDefFoundError
	 * during class initialization.
	 */
	private static final String CLASS_NAME = (uiGroupChangeRequestInfoMoreClass==null ? uiGroupChangeRequestInfoMoreClass = loadClass("com.syrerio.tbsm.ui.problem.UIGroupChangeRequestInfoMore"):uiGroupChangeRequestInfoMoreClass).getName();
    private com.syrerio.tbsm.ui.util.UILabeledTitlePanel ivjUILabeledTitlePanel1 = null;

    /**
     * This constant is used in conjunction with the ChangeInfo property.
     * Constant is set to "1".
     * @see #PROPERTY_CHANGEINFO_GROUP
     */
    public static final String CHECKED = "1";
    /**
     * This constant is used in conjunction with the ChangeInfo property.
     * Constant is set to "0".
     * @see #PROPERTY_CHANGEINFO_GROUP
     */
    public static final String NOT_CHECKED = "0";
    /**
     * Stays null until getPropertyChangeSupport first runs; code should go through that getter
     * rather than read this field.
     */
    private java.beans.PropertyChangeSupport propertyChangeSupport_ = null;
    
    
    /**
     * Name of the property fired when the text of any component in this group changes.
     * Property name is ChangeInfo
     */
    public static final String PROPERTY_CHANGEINFO_GROUP = "ChangeInfo";
    /**
     * One text log per field; each one shares a field with the labeled text area declared below
     * it, and visibility of that text area decides which of the two the accessors use.
     */
    private UITextLog ivjUITextLogBackoutDetails = null;
    private UITextLog ivjUITextLogDescription = null;
    private UITextLog ivjUITextLogLOBImpact = null;
    private UILabeledTextArea ivjUILabeledTextAreaBackoutDetails = null;
    private UILabeledTextArea ivjUILabeledTextAreaDescription = null;
    private UILabeledTextArea ivjUILabeledTextAreaLOBImpact = null;
/**
 * Inner (non-static) class so its callbacks reach the enclosing panel's getPropertyChangeSupport;
 * initData registers one instance on all six documents.
 */
class TextChangedListener implements javax.swing.event.DocumentListener {
    public void changedUpdate(javax.swing.event.DocumentEvent e) {
        // Every callback fires the same event with old value false and new value true. Because the
        // values always differ, the change support never drops it as a no-op, but listeners cannot
        // tell which field or what kind of edit caused it.
        getPropertyChangeSupport().firePropertyChange(PROPERTY_CHANGEINFO_GROUP, false, true);
    }
    public void insertUpdate(javax.swing.event.DocumentEvent e) {
        getPropertyChangeSupport().firePropertyChange(PROPERTY_CHANGEINFO_GROUP, false, true);
    }
    public void removeUpdate(javax.swing.event.DocumentEvent e) {
        getPropertyChangeSupport().firePropertyChange(PROPERTY_CHANGEINFO_GROUP, false, true);
    }
}
/**
 * UIGroupChangeRequestInfoMore constructor.
 */
public UIGroupChangeRequestInfoMore() {
    super();
    // Builds the layout and registers the document listeners; the panel is fully wired once the
    // constructor returns.
    initialize();
}
/**
 * Return the backout details from whichever component is visible.
 * @return java.lang.String
 */
public String getBackoutDetails() {
   String text = "";
   // Only the labeled text area's visibility is tested. If it is hidden, the text log is read,
   // whether or not the log itself is visible.
   if (getUILabeledTextAreaBackoutDetails().isVisible())
       return getUILabeledTextAreaBackoutDetails().getText();
   else
       return getUITextLogBackoutDetails().getText();
}
private static void getBuilderData() {
}
/**
 * Return the description from whichever component is visible.
 * @return java.lang.String
 */
public String getDescription() {
    String text = "";
    // Same rule as getBackoutDetails: visible labeled text area first, otherwise the text log.
    if (getUILabeledTextAreaDescription().isVisible())
        return getUILabeledTextAreaDescription().getText();
    else
        return getUITextLogDescription().getText();
}
/**
 * Return the LOB impact from whichever component is visible.
 * @return java.lang.String
 */
public String getLOBImpact() {
    String text = "";
    // Same rule as getBackoutDetails: visible labeled text area first, otherwise the text log.
    if (getUILabeledTextAreaLOBImpact().isVisible())
       return getUILabeledTextAreaLOBImpact().getText();
    else
       return getUITextLogLOBImpact().getText();
}
/**
 * Gets the propertyChangeSupport property (java.beans.PropertyChangeSupport) value.
 * @return The propertyChangeSupport property value.
 */
protected java.beans.PropertyChangeSupport getPropertyChangeSupport() {
    // Created on first use with this panel as the event source, so events fired through
    // TextChangedListener and propertyChange report the panel, not the inner component that
    // changed.
    if (propertyChangeSupport_ == null) {
        propertyChangeSupport_ = new javax.swing.event.SwingPropertyChangeSupport(this);
    };
    return propertyChangeSupport_;
}
/**
 * Return the UILabeledTextAreaBackoutDetails property value.
 * @return com.syrerio.tbsm.ui.util.UILabeledTextArea
 */
public UILabeledTextArea getTextAreaBackoutDetails() {
    // Exposes the lazily created component; its visibility decides whether getBackoutDetails and
    // setBackoutDetails use it or the text log.
    return getUILabeledTextAreaBackoutDetails();
}
/**
 * Return the UILabeledTextAreaDescription property value.
 * @return com.syrerio.tbsm.ui.util.UILabeledTextArea
 */
public UILabeledTextArea getTextAreaDescription() {
    // Exposes the lazily created component; its visibility decides whether getDescription and
    // setDescriptionText use it or the text log.
    return getUILabeledTextAreaDescription();
}
/**
 * Return the UILabeledTextAreaLOBImpact property value.
 * @return com.syrerio.tbsm.ui.util.UILabeledTextArea
 */
public UILabeledTextArea getTextAreaLOBImpact() {
    // Exposes the lazily created component; its visibility decides whether getLOBImpact and
    // setLOBImpact use it or the text log.
    return getUILabeledTextAreaLOBImpact();
}
/**
 * Return the UITextLogBackoutDetails property value.
 * @return com.syrerio.tbsm.ui.util.UITextLog
 */
public UITextLog getTextLogBackoutDetails() {
    // Returns the text log that the backout accessors fall back to when the labeled text area is
    // hidden.
    return getUITextLogBackoutDetails();
}
/**
 * Return the UITextLogDescription property value.
 * @return com.syrerio.tbsm.ui.util.UITextLog
 */
public UITextLog getTextLogDescription() {
    return getUITextLogDescription();
}
/**
 * Return the UITextLogLOBImpact property value.
 * @return com.syrerio.tbsm.ui.util.UITextLog
 */
public UITextLog getTextLogLOBImpact() {
    return getUITextLogLOBImpact();
}
/**
 * Return the UILabeledTextAreaBackoutDetails property value.
 * @return com.syrerio.tbsm.ui.util.UILabeledTextArea
 */
private UILabeledTextArea getUILabeledTextAreaBackoutDetails() {
    // Created once and then reused. If construction throws, handleException discards the error,
    // the field stays null, null is returned, and the next call tries again.
    if (ivjUILabeledTextAreaBackoutDetails == null) {
        try {
            ivjUILabeledTextAreaBackoutDetails = new com.syrerio.tbsm.ui.util.UILabeledTextArea();
            ivjUILabeledTextAreaBackoutDetails.setName("UILabeledTextAreaBackoutDetails");
            ivjUILabeledTextAreaBackoutDetails
                    .setLabelText("I18N:UIChangeMaintenance_BackoutDetails=Backout details");
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjUILabeledTextAreaBackoutDetails;
}
/**
 * Return the UILabeledTextAreaDescription property value.
 * @return com.syrerio.tbsm.ui.util.UILabeledTextArea
 */
private UILabeledTextArea getUILabeledTextAreaDescription() {
    // Same lazy creation pattern as the backout details text area.
    if (ivjUILabeledTextAreaDescription == null) {
        try {
            ivjUILabeledTextAreaDescription = new com.syrerio.tbsm.ui.util.UILabeledTextArea();
            ivjUILabeledTextAreaDescription.setName("UILabeledTextAreaDescription");
            ivjUILabeledTextAreaDescription
                    .setLabelText("I18N:UIChangeMaintenance_Description=Description");
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjUILabeledTextAreaDescription;
}
/**
 * Return the UILabeledTextAreaLOBImpact property value.
 * @return com.syrerio.tbsm.ui.util.UILabeledTextArea
 */
private UILabeledTextArea getUILabeledTextAreaLOBImpact() {
    // Same lazy creation pattern as the backout details text area.
    if (ivjUILabeledTextAreaLOBImpact == null) {
        try {
            ivjUILabeledTextAreaLOBImpact = new com.syrerio.tbsm.ui.util.UILabeledTextArea();
            ivjUILabeledTextAreaLOBImpact.setName("UILabeledTextAreaLOBImpact");
            ivjUILabeledTextAreaLOBImpact
                    .setLabelText("I18N:UIChangeMaintenance_LOBImpact=LOB impact");
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjUILabeledTextAreaLOBImpact;
}
/**
 * Return the UILabeledTitlePanel1 property value.
 * The text logs and labeled text areas are stacked in a single column.
 * 
 * @return com.syrerio.tbsm.ui.util.UILabeledTitlePanel
 */
private com.syrerio.tbsm.ui.util.UILabeledTitlePanel getUILabeledTitlePanel1() {
    // Built once. Calling the component getters here also creates those components, so all six
    // exist after the first call.
    if (ivjUILabeledTitlePanel1 == null) {
        try {
            ivjUILabeledTitlePanel1 = new com.syrerio.tbsm.ui.util.UILabeledTitlePanel();
            ivjUILabeledTitlePanel1.setName("UILabeledTitlePanel1");
            ivjUILabeledTitlePanel1
                    .setTitle("I18N:UIChangeMaintenance_InfoMore_GroupTitle=Change Request Information (continued)");
            // Layout managers
            java.awt.GridBagConstraints constraintsUITextLogDescription = new java.awt.GridBagConstraints();
            constraintsUITextLogDescription.gridx = 0;
            constraintsUITextLogDescription.gridy = 0;
            constraintsUITextLogDescription.fill = java.awt.GridBagConstraints.BOTH;
            constraintsUITextLogDescription.weightx = 1.0;
            // Every row has weight 1.0 in both directions, so extra space is shared evenly. For
            // example, 60 spare pixels of height give each of the six rows 10 more pixels.
            constraintsUITextLogDescription.weighty = 1.0;
            // Leaves a 4-pixel gap on each side of the cell, 8 pixels between neighbouring rows.
            constraintsUITextLogDescription.insets = new java.awt.Insets(4, 4, 4, 4);
            ivjUILabeledTitlePanel1.add(getUITextLogDescription(), constraintsUITextLogDescription);
            java.awt.GridBagConstraints constraintsUITextLogLOBImpact = new java.awt.GridBagConstraints();
            constraintsUITextLogLOBImpact.gridx = 0;
            constraintsUITextLogLOBImpact.gridy = 2;
            constraintsUITextLogLOBImpact.fill = java.awt.GridBagConstraints.BOTH;
            constraintsUITextLogLOBImpact.weightx = 1.0;
            constraintsUITextLogLOBImpact.weighty = 1.0;
            constraintsUITextLogLOBImpact.insets = new java.awt.Insets(4, 4, 4, 4);
            ivjUILabeledTitlePanel1.add(getUITextLogLOBImpact(), constraintsUITextLogLOBImpact);
            java.awt.GridBagConstraints constraintsUITextLogBackoutDetails = new java.awt.GridBagConstraints();
            constraintsUITextLogBackoutDetails.gridx = 0;
            constraintsUITextLogBackoutDetails.gridy = 4;
            constraintsUITextLogBackoutDetails.fill = java.awt.GridBagConstraints.BOTH;
            constraintsUITextLogBackoutDetails.weightx = 1.0;
            constraintsUITextLogBackoutDetails.weighty = 1.0;
            constraintsUITextLogBackoutDetails.insets = new java.awt.Insets(4, 4, 4, 4);
            ivjUILabeledTitlePanel1.add(getUITextLogBackoutDetails(),
                    constraintsUITextLogBackoutDetails);
            java.awt.GridBagConstraints constraintsUILabeledTextAreaDescription = new java.awt.GridBagConstraints();
            constraintsUILabeledTextAreaDescription.gridx = 0;
            constraintsUILabeledTextAreaDescription.gridy = 1;
            constraintsUILabeledTextAreaDescription.fill = java.awt.GridBagConstraints.BOTH;
            constraintsUILabeledTextAreaDescription.weightx = 1.0;
            constraintsUILabeledTextAreaDescription.weighty = 1.0;
            constraintsUILabeledTextAreaDescription.insets = new java.awt.Insets(4, 4, 4, 4);
            ivjUILabeledTitlePanel1.add(getUILabeledTextAreaDescription(),
                    constraintsUILabeledTextAreaDescription);
            java.awt.GridBagConstraints constraintsUILabeledTextAreaLOBImpact = new java.awt.GridBagConstraints();
            constraintsUILabeledTextAreaLOBImpact.gridx = 0;
            constraintsUILabeledTextAreaLOBImpact.gridy = 3;
            constraintsUILabeledTextAreaLOBImpact.fill = java.awt.GridBagConstraints.BOTH;
            constraintsUILabeledTextAreaLOBImpact.weightx = 1.0;
            constraintsUILabeledTextAreaLOBImpact.weighty = 1.0;
            constraintsUILabeledTextAreaLOBImpact.insets = new java.awt.Insets(4, 4, 4, 4);
            ivjUILabeledTitlePanel1.add(getUILabeledTextAreaLOBImpact(),
                    constraintsUILabeledTextAreaLOBImpact);
            java.awt.GridBagConstraints constraintsUILabeledTextAreaBackoutDetails = new java.awt.GridBagConstraints();
            constraintsUILabeledTextAreaBackoutDetails.gridx = 0;
            constraintsUILabeledTextAreaBackoutDetails.gridy = 5;
            constraintsUILabeledTextAreaBackoutDetails.fill = java.awt.GridBagConstraints.BOTH;
            constraintsUILabeledTextAreaBackoutDetails.weightx = 1.0;
            constraintsUILabeledTextAreaBackoutDetails.weighty = 1.0;
            constraintsUILabeledTextAreaBackoutDetails.insets = new java.awt.Insets(4, 4, 4, 4);
            ivjUILabeledTitlePanel1.add(getUILabeledTextAreaBackoutDetails(),
                    constraintsUILabeledTextAreaBackoutDetails);
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjUILabeledTitlePanel1;
}
/**
 * Return the UITextLogBackoutDetails property value.
 * @return com.syrerio.tbsm.ui.util.UITextLog
 */
private UITextLog getUITextLogBackoutDetails() {
    // Lazy creation; a failure during setup is discarded and leaves the field null, so the next
    // call retries.
    if (ivjUITextLogBackoutDetails == null) {
        try {
            ivjUITextLogBackoutDetails = new com.syrerio.tbsm.ui.util.UITextLog();
            ivjUITextLogBackoutDetails.setName("UITextLogBackoutDetails");
            // All three text logs get identical wrap, key and title settings, with only the title
            // text differing per field.
            ivjUITextLogBackoutDetails.setLineWrap(true);
            ivjUITextLogBackoutDetails.setTabKeyAllowed(false);
            ivjUITextLogBackoutDetails.setWrapStyleWord(true);
            ivjUITextLogBackoutDetails.setEnterKeyAllowed(false);
            ivjUITextLogBackoutDetails
                    .setTitle("I18N:UIChangeMaintenance_BackoutDetails=Backout details");
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjUITextLogBackoutDetails;
}
/**
 * Return the UITextLogDescription property value.
 * @return com.syrerio.tbsm.ui.util.UITextLog
 */
private UITextLog getUITextLogDescription() {
    // Same lazy creation and settings as the backout details text log.
    if (ivjUITextLogDescription == null) {
        try {
            ivjUITextLogDescription = new com.syrerio.tbsm.ui.util.UITextLog();
            ivjUITextLogDescription.setName("UITextLogDescription");
            ivjUITextLogDescription.setLineWrap(true);
            ivjUITextLogDescription.setTabKeyAllowed(false);
            ivjUITextLogDescription.setWrapStyleWord(true);
            ivjUITextLogDescription.setEnterKeyAllowed(false);
            ivjUITextLogDescription.setTitle("I18N:UIChangeMaintenance_Description=Description");
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjUITextLogDescription;
}
/**
 * Return the UITextLogLOBImpact property value.
 * @return com.syrerio.tbsm.ui.util.UITextLog
 */
private UITextLog getUITextLogLOBImpact() {
    // Same lazy creation and settings as the backout details text log.
    if (ivjUITextLogLOBImpact == null) {
        try {
            ivjUITextLogLOBImpact = new com.syrerio.tbsm.ui.util.UITextLog();
            ivjUITextLogLOBImpact.setName("UITextLogLOBImpact");
            ivjUITextLogLOBImpact.setLineWrap(true);
            ivjUITextLogLOBImpact.setTabKeyAllowed(false);
            ivjUITextLogLOBImpact.setWrapStyleWord(true);
            ivjUITextLogLOBImpact.setEnterKeyAllowed(false);
            ivjUITextLogLOBImpact.setTitle("I18N:UIChangeMaintenance_LOBImpact=LOB impact");
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjUITextLogLOBImpact;
}
/**
 * Called whenever the part throws an exception; the exception is ignored.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {
}
/**
 * Register a change listener on the documents of all text components.
 */
private void initData() {
    // A single listener instance serves all six documents, since it carries no per-field state.
    TextChangedListener tcl = new TextChangedListener();
    // Listeners go on each inner text area's document. Any change to those documents fires
    // ChangeInfo, including changes made by the setters of this panel.
    getUILabeledTextAreaDescription().getTextArea().getDocument().addDocumentListener(tcl);
    getUILabeledTextAreaLOBImpact().getTextArea().getDocument().addDocumentListener(tcl);
    getUILabeledTextAreaBackoutDetails().getTextArea().getDocument().addDocumentListener(tcl);
    getUITextLogDescription().getTextArea().getDocument().addDocumentListener(tcl);
    getUITextLogLOBImpact().getTextArea().getDocument().addDocumentListener(tcl);
    getUITextLogBackoutDetails().getTextArea().getDocument().addDocumentListener(tcl);
}
/**
 * Initialize the class.
 */
private void initialize() {
    // Layout steps are guarded together; on failure the rest of this block is skipped, but
    // initData still runs afterwards.
    try {
        setName("UIGroupChangeTicketInfo");
        setLayout(new java.awt.BorderLayout());
        // The 500 by 400 size is the panel's preferred starting size; main sizes its frame from
        // it.
        setSize(500, 400);
        // The title panel fills the BorderLayout centre, so it takes all of this panel's space.
        add(getUILabeledTitlePanel1(), "Center");
    } catch (Throwable ivjExc) {
        handleException(ivjExc);
    }
    // Runs after layout; the getters it calls return the same instances that were just added to
    // the title panel.
    initData();
}
/**
 * main entrypoint - starts the part when it is run as an application
 * 
 * @param args java.lang.String[]
 */
public static void main(java.lang.String[] args) {
    try {
        // Demo entry point that shows the panel alone in a frame.
        javax.swing.JFrame frame = new javax.swing.JFrame();
        // The demo frame shows this panel.
        UIGroupChangeRequestInfoMore aUIGroupChangeTicketInfo;
        aUIGroupChangeTicketInfo = new UIGroupChangeRequestInfoMore();
        frame.setContentPane(aUIGroupChangeTicketInfo);
        // The frame first takes the panel's 500 by 400 size, which at this point still includes
        // the window borders.
        frame.setSize(aUIGroupChangeTicketInfo.getSize());
        frame.addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent e) {
                // Closing the window ends the whole JVM.
                System.exit(0);
            };
        });
        frame.show();
        // Insets are read after show, once the window exists. The frame then grows by them so the
        // content area keeps the panel's size. For example, insets of 30 top, 4 left, 4 right and
        // 4 bottom give a 508 by 434 frame.
        java.awt.Insets insets = frame.getInsets();
        frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top
                + insets.bottom);
        frame.setVisible(true);
    } catch (Throwable exception) {
        System.err.println("Exception occurred in main() of javax.swing.JPanel");
        exception.printStackTrace(System.out);
    }
}
/**
 * The propertyChange method was called when any bound or constrained property.has changed.
 * @param e The change event.
 */
public void propertyChange(java.beans.PropertyChangeEvent e) {
    // Any incoming event is re-fired as ChangeInfo false to true, whatever its name or values, so
    // listeners of this panel see one uniform event type.
    getPropertyChangeSupport().firePropertyChange(PROPERTY_CHANGEINFO_GROUP, false, true);
}
/**
 * Set the backout details on whichever component is visible.
 * @param text java.lang.String
 */
public void setBackoutDetails(String text) {
    // Writes to just one editor of the pair, chosen by the labeled text area's visibility; the
    // other editor keeps its old text.
    if (getUILabeledTextAreaBackoutDetails().isVisible())
        getUILabeledTextAreaBackoutDetails().setText(text);
    else
        getUITextLogBackoutDetails().setText(text);
}
/**
 * Writes the description to the visible labeled text area, otherwise to the text log; the other
 * editor is left unchanged.
 */
public void setDescriptionText(String text) {
    if (getUILabeledTextAreaDescription().isVisible())
        getUILabeledTextAreaDescription().setText(text);
    else
        getUITextLogDescription().setText(text);
}
/**
 * Writes the LOB impact to the visible labeled text area, otherwise to the text log; the other
 * editor is left unchanged.
 */
public void setLOBImpact(String text) {
    if (getUILabeledTextAreaLOBImpact().isVisible())
        getUILabeledTextAreaLOBImpact().setText(text);
    else
        getUITextLogLOBImpact().setText(text);
}
/**
 * Used by the CLASS_NAME initializer. Wraps the checked ClassNotFoundException in an unchecked
 * NoClassDefFoundError, keeping its message, because a static field initializer cannot throw
 * checked exceptions.
 */
static Class loadClass(String className) {
    try {
        return Class.forName(className);
    } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
    }
}
}
