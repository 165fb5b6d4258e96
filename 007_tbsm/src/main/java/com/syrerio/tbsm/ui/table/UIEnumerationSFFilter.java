package com.syrerio.tbsm.ui.table;

import com.syrerio.intl.IntlUtilities;
import com.syrerio.pfdk.uil.IUilConstants;
import com.syrerio.pfdk.uil.mcsftable.UilMCSFTable;
import com.syrerio.pfdk.uil.util.UilButtonPanel;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMEnumeration;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Iterator;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * Base for filters on columns whose cells hold the labels of a TMEnumeration; subclasses supply
 * the enumeration. The chosen value is kept as an enumeration value, with -1 meaning no value is
 * set.
 */
abstract public class UIEnumerationSFFilter extends UIAbstractFilter implements ActionListener, TMConstants {
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n5724-C51\n(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    static final long serialVersionUID = -3971745084956439216L;

    // The filter dialog box.
    private transient JDialog filterWindow_ = null;

    // Whether the dialog was closed with the OK button
    private transient boolean okayPressed_ = false;

    // A combo box that enables the user to select a value from
    // the enumeration's labels.
    private transient JComboBox selectionComboBox_;

    // ActionCommand strings, used to distinquish between button possibilities
    // when an action event occurs.
    private static final String OKCOMMAND = "okButton";

    private static final String CANCELCOMMAND = "cancelButton";

    // The currently selected enumeration value
    private Integer objectValue_ = new Integer(-1);

    // The enumeration value selected when the dialog was opened
    private transient Integer initialObjectValue_;

    // The name of the corresponding enumeration value.
    private String valueName_ = null;

    /**
     * Handles the button action event.
     */
    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        String cmd = e.getActionCommand();

        if (source instanceof JButton) {
            // The combo box also sends its action events here, but its source is not a JButton, so
            // picking an item never closes the dialog.
            if (cmd.equals(OKCOMMAND))
                closeFilterWindow();
            else if (cmd.equals(CANCELCOMMAND))
                cancelFilterWindow();
        }
    }

    /**
     * Cancels the filter, allowing cleanup
     */
    final void cancelFilterWindow() {
        // The flag is set before dispose so that editFilter, which resumes once the modal dialog
        // closes, sees the cancel. Call this only after editFilter has built filterWindow_.
        okayPressed_ = false;
        filterWindow_.dispose();
    }

    /**
     * Closes the filter window, allowing cleanup
     */
    private void closeFilterWindow() {
        // The flag must be set before dispose, because editFilter reads it as soon as the modal
        // show returns.
        okayPressed_ = true;
        filterWindow_.dispose();
    }

    /**
     * Prompts the user for which enumeration value
     * they would like to filter on.
     * 
     * @param column Index of column in the table for filter
     * @param table Table
     * @return boolean indicating whether or not the filter
     * was changed
     */
    public boolean editFilter(int column, UilMCSFTable table) {
        // This is taken from getFilterIndex, which prefers the stored value name. The preselected
        // item therefore follows the name, even if objectValue_ holds a different number.
        initialObjectValue_ = new Integer(getFilterIndex());

        boolean changed = false;
        ResourceBundle textBundle = table.getResourceBundle();
        Object[] columnName =
            { ((JTable) table).getColumnModel().getColumn(column).getHeaderValue()};
        String title =
            IntlUtilities.getString(table.getIntlPreferences(),
                                    "com.syrerio.pfdk.uil.resources.UilInternalResources",
                                    "TEXT_FILTER_EDIT_DIALOG_TITLE",
                                    columnName);

        // Respective GUI elements
        JLabel labelHelpText =
            new JLabel(textBundle
                .getString("TEXT_SELECTFILTER_HELPTEXT"));

        selectionComboBox_ = new JComboBox();
        // Items appear in the order the enumeration's labels iterate. The combo box holds labels,
        // which are mapped back to values only when OK is pressed.
        Iterator labels = getEnumeration().getLabels().iterator();
        while (labels.hasNext()) {
            selectionComboBox_.addItem(((String) labels.next()));
        }

        Container buttonPanel = new UilButtonPanel();

        // OK Button
        JButton buttonOK =
            new JButton(textBundle
                .getString("TEXT_FILTER_OK_BUTTON"));
        buttonOK.setActionCommand(OKCOMMAND);
        buttonOK.addActionListener(this);

        // Cancel Button
        JButton buttonCancel =
            new JButton(textBundle
                .getString("TEXT_FILTER_CANCEL_BUTTON"));
        buttonCancel.setActionCommand(CANCELCOMMAND);
        buttonCancel.addActionListener(this);

        buttonPanel.add(buttonOK);
        buttonPanel.add(buttonCancel);

        // Add object to the GUI
        JPanel panel = new JPanel(new BorderLayout());
        // Combo box events reach actionPerformed but are ignored there, because the source is not
        // a JButton.
        selectionComboBox_.addActionListener(this);

        panel.setBorder(IUilConstants.MIDDLE_ITEM_BORDER);
        panel.add(labelHelpText, BorderLayout.NORTH);
        panel.add(selectionComboBox_, BorderLayout.CENTER);
        panel.add(buttonPanel, BorderLayout.SOUTH);

        Window window = SwingUtilities.windowForComponent(table);
        // The dialog is owned by the table's window. Anything that is not a Frame is cast to
        // Dialog, so the table must sit in a Frame or a Dialog.
        if (window instanceof Frame) {
            filterWindow_ = new JDialog((Frame) window, title, true);
        } else {
            filterWindow_ = new JDialog((Dialog) window, title, true);
        }
        filterWindow_.setLocation(table.getColumnLocation(column));
        filterWindow_.setResizable(false);

        // Escape cancels, the same as closing the window.
        filterWindow_.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(
            KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), CANCELCOMMAND);
        filterWindow_.getRootPane().getActionMap().put(CANCELCOMMAND, new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                cancelFilterWindow();
            }
        });
        filterWindow_.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                cancelFilterWindow();
            }
        });

        filterWindow_.setContentPane(panel);
        filterWindow_.pack();
        // Enter presses OK through the default button.
        filterWindow_.getRootPane().setDefaultButton(buttonOK);

        selectionComboBox_.requestFocus();

        // Only values of 0 and up are preselected. For -1 the combo box stays on the first
        // label it was given.
        if (initialObjectValue_.intValue() >= 0) {
            selectionComboBox_.setSelectedItem(getEnumeration().getLabel(
                                                                         initialObjectValue_));
        }

        // The dialog is modal, so show() blocks until one of the handlers above sets okayPressed_
        // and disposes the window.
        filterWindow_.show();

        if (okayPressed_) {
            // Pressing OK always makes the filter active, even when the value is unchanged. The
            // return value reports only whether the value changed.
            this.setActive(true);
            Object selectedLabel = selectionComboBox_.getSelectedItem();
            int newFilterIndex = -1;

            // A null selection, as with an empty label list, leaves -1, which clears the filter
            // value.
            if (null != selectedLabel)
                newFilterIndex =
                    getEnumeration().getValueWithLabel(
                                                       selectedLabel.toString());

            // The comparison is with the current objectValue_, not with initialObjectValue_.
            if (objectValue_.intValue() != newFilterIndex) {
                setObjectValue(new Integer(newFilterIndex));
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Returns this filter's enumeration.
     * 
     * @return TMEnumeration Enumeration
     */
    protected abstract TMEnumeration getEnumeration();

    /**
     * Returns the filter object.
     * 
     * @return the filter object value
     */
    public Object getObjectValue() {
        // A negative value is reported as null, so callers see no value instead of -1.
        Integer value = null;
        try {
            if (objectValue_.intValue() >= 0)
                value = objectValue_;
        } catch (Exception e) {
            value = null;
        }
        return value;
    }

    /**
     * Returns the label based upon the filter
     * index value
     * 
     * @return String the label of the filter value, or
     * an empty string if no value is set.
     */
    public String getStringRepresentation() {
        String severityString = "";
        // Lookup failures yield "" instead of an exception, so matches and toString never throw
        // here.
        try {
            int filterIndex = objectValue_.intValue();
            if (filterIndex >= 0) {
                severityString = getEnumeration().getLabel(filterIndex);
            }
        } catch (Exception e) {
            severityString = "";
        }
        return severityString;
    }

    /**
     * Tests if this filter matches an object.
     * 
     * @param object Object which is to be matched
     * @return boolean indicating whether this filter
     * matches the object
     */
    public boolean matches(Object object) {
        boolean toReturn = false;
        if (object instanceof String) {
            // Matching is by label text, so cells must hold the label Strings and other types
            // never match. With no value set, only an empty-string cell matches.
            toReturn = ((String) object).equals(getStringRepresentation());
        }
        return toReturn;
    }

    /**
     * Sets the filter object value
     * 
     * @param object Specified object value
     */
    public void setObjectValue(Object object) {
        // Null resets to -1 and clears the name. Types other than Integer are ignored, and the
        // current value is kept.
        if (null == object) {
            objectValue_ = new Integer(-1);
            valueName_ = null;
        } else if (object instanceof Integer) {
            objectValue_ = (Integer) object;
            // The name is stored so that getFilterIndex can look the value up again by name.
            valueName_ =
                getEnumeration().getValueName(
                                              (Integer) object);
        }
    }

    /**
     * String representation of this filter.
     * 
     * @return String representation of this filter.
     */
    public String toString() {
        String mask = new String();
        mask = new String();
        String active;
        if (this.isActive())
            active = "    ACTIVE";
        else
            active = "NOT ACTIVE";
        // Both status words are 10 characters, so output lines up, e.g. "(NOT ACTIVE) value=
        // >label<".
        return new StringBuffer().append("(").append(active).append(
                                                                    ") value= ").append(">").append(
                                                                                                    getStringRepresentation()).append(
                                                                                                                                      "<").toString();
    }

    /**
     * Returns the enumeration value that corresponds to
     * the last value selected.
     * 
     * @return int the enumeration value.
     */
    private int getFilterIndex() {
        // Returns -1 when neither a name nor a value is set.
        int enumIndex = -1;
        // If the filter value has a corresponding name, return the 
        // enumeration value noted by the name
        if (valueName_ != null) {
            enumIndex = getEnumeration().getNameValue(valueName_);
        } else {
            // Otherwise return the enumeration value represented by this
            // object's value.
            enumIndex = objectValue_.intValue();
        }
        return enumIndex;
    }
}
