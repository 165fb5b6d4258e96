package com.syrerio.tbsm.ui.table;

import com.syrerio.intl.IntlUtilities;
import com.syrerio.pfdk.uil.IUilConstants;
import com.syrerio.pfdk.uil.mcsftable.UilMCSFTable;
import com.syrerio.pfdk.uil.util.UilButtonPanel;
import com.syrerio.pfdk.uil.util.UilLabelledComponent;
import com.syrerio.tbsm.common.TMAlertState;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.util.UIAlertComboBox;
import com.syrerio.tbsm.ui.util.UIAlertStateFilter;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.BitSet;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * Filter which enables the user to filter by alert state.
 *
 */
public class UIEventAlertStateSFFilter extends UIAbstractFilter implements ActionListener, MessageConstants, TMConstants {
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n5724-C51\n(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    static final long serialVersionUID = -9040368729960990048L;
    /**
     * Only selectedIndex_ and alertStateFilter_ are serialized. The dialog and combo box are
     * transient and are rebuilt on demand.
     */
    private UIAlertStateFilter alertStateFilter_;
    private int selectedIndex_ = -1;
    private transient JDialog filterWindow_ = null;
    private transient boolean okayPressed_ = false;
    private transient UIAlertComboBox selectionComboBox_ = null;
    private transient UIAlertStateFilter initialFilter_ = null;

    // ActionCommand strings, used to distinquish between button possibilities
    // when an action event occurs.
    private static final String OKCOMMAND = "okButton";
    private static final String CANCELCOMMAND = "cancelButton";

    /**
     * Handles the button action event.
     */
    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        String cmd = e.getActionCommand();

        // Combo box events reach here too, but they are ignored because their source is not a
        // JButton.
        if (source instanceof JButton) {
            if (cmd.equals(OKCOMMAND)) closeFilterWindow();
            else if (cmd.equals(CANCELCOMMAND)) cancelFilterWindow();
        }
    }

    /**
     * Cancels the filter, allowing cleanup
     */
    final void cancelFilterWindow() {
        // The flag is set before dispose so that editFilter sees the cancel when the modal show
        // returns. Call this only after editFilter has built the dialog.
        okayPressed_ = false;
        filterWindow_.dispose();
    }

    /**
     * Closes the filter window, allowing cleanup
     */
    private void closeFilterWindow() {
        okayPressed_ = true;
        filterWindow_.dispose();
    }

    /**
     * Prompts the user for which alert state
     * they would like to filter on.
     *  
     * @param column Index of column in the table for filter
     * @param table Table
     * @return boolean indicating whether or not the filter
     * was changed
     */
    public boolean editFilter(int column, UilMCSFTable table) {
        boolean changed = false;
        ResourceBundle textBundle = table.getResourceBundle();
        Object[] columnName = { ((JTable) table).getColumnModel().getColumn(column).getHeaderValue()};
        String title = IntlUtilities.getString(table.getIntlPreferences(), "com.syrerio.pfdk.uil.resources.UilInternalResources",
                                               "TEXT_FILTER_EDIT_DIALOG_TITLE", columnName);

        selectionComboBox_ = new UIAlertComboBox();
        selectionComboBox_.setRenderAsMinimumSelection(false);

        UilLabelledComponent labelledComboBox = new UilLabelledComponent(TMServices.getTextBundle().getText("s327"),
                                                                         selectionComboBox_);

        Container buttonPanel = new UilButtonPanel();

        // OK Button
        JButton buttonOK = new JButton(textBundle.getString("TEXT_FILTER_OK_BUTTON"));
        buttonOK.setActionCommand(OKCOMMAND);
        buttonOK.addActionListener(this);

        // Cancel Button
        JButton buttonCancel = new JButton(textBundle.getString("TEXT_FILTER_CANCEL_BUTTON"));
        buttonCancel.setActionCommand(CANCELCOMMAND);
        buttonCancel.addActionListener(this);

        buttonPanel.add(buttonOK);
        buttonPanel.add(buttonCancel);

        // Add object to the GUI
        JPanel panel = new JPanel(new BorderLayout());
        selectionComboBox_.addActionListener(this);

        panel.setBorder(IUilConstants.MIDDLE_ITEM_BORDER);
        panel.add(labelledComboBox, BorderLayout.CENTER);
        panel.add(buttonPanel, BorderLayout.SOUTH);

        Component component = (Component) table;
        Window window = SwingUtilities.windowForComponent(component);
        // The table must be inside a Frame or a Dialog, because any other owner is cast to Dialog.
        if (window instanceof Frame) filterWindow_ = new JDialog((Frame) window, title, true);
        else filterWindow_ = new JDialog((Dialog) window, title, true);

        filterWindow_.setLocation(table.getColumnLocation(column));
        filterWindow_.setResizable(false);

        filterWindow_.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent e) {
                if (KeyEvent.VK_ESCAPE == e.getKeyCode()) cancelFilterWindow();
            }
        });
        filterWindow_.getRootPane().registerKeyboardAction(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cancelFilterWindow();
            }
        }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
        filterWindow_.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                cancelFilterWindow();
            }
        });

        filterWindow_.setContentPane(panel);
        filterWindow_.pack();
        filterWindow_.getRootPane().setDefaultButton(buttonOK);

        selectionComboBox_.requestFocus();
        // -1 leaves the combo box on its default selection.
        if (selectedIndex_ != -1) selectionComboBox_.setSelectedIndex(selectedIndex_);
                  
        // This blocks until the dialog is disposed by OK, Cancel, Escape or the close box.
        filterWindow_.show();

        if (okayPressed_) {
            // OK always activates the filter. The filter is rebuilt only when the index changed.
            this.setActive(true);
            if (selectedIndex_ != selectionComboBox_.getSelectedIndex()) {
                // The filter is built from the combo box itself, so it does not matter that
                // selectedIndex_ is updated only afterwards.
                alertStateFilter_ = getAlertStateFilterFromSelectedIndex();
                selectedIndex_ = selectionComboBox_.getSelectedIndex();
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Builds a filter for the alert state of the combo box
     * selectionComboBox_, creating the combo box from the
     * current selectedIndex if there is none yet.
     * 
     * @return the UIAlertStateFilter corresponding with
     * the current selectedIndex.
     */
    public UIAlertStateFilter getAlertStateFilterFromSelectedIndex() {
        // The filter starts empty and has one mask OR-ed in for each state covered.
        UIAlertStateFilter filter = new UIAlertStateFilter();

        // The combo box is transient, so after deserialization it is null and is recreated from
        // selectedIndex_.
        if (selectionComboBox_ == null) {
            selectionComboBox_ = new UIAlertComboBox();
            selectionComboBox_.setSelectedIndex(selectedIndex_);
        }
        
        // Use the value of the alert state in the combo box.  One UIAlertStateFilter 
        // will be built that covers this alert state, and every higher one as well. 
        for (int i = selectionComboBox_.getAlertState(); 3 - i >= 0; i++) {
            BitSet tempMask = UIAlertStateFilter.getFilterMask(i);

            // Now add all these new UIAlertStateFilters to the "aggregate"
            // filter.
            filter.or(new UIAlertStateFilter(tempMask));
        }

        return filter;
    }

    /**
     * Returns the index selected in the combo box.
     * 
     * @return Integer selected index, or null if none is selected
     */
    public Object getObjectValue() {
        Integer value = null;
        // The -1 marker is reported as null.
        if (selectedIndex_ != -1) value = new Integer(selectedIndex_);
        return value;
    }

    /**
     * Returns the alert state text of the lowest state
     * covered by the filter
     * 
     * @return String the text of the filter if
     * the alert state filter has been instantiated.
     */
    public String getStringRepresentation() {
        String severityString = "";
        // Returns "" until editFilter or setObjectValue has built a filter.
        if (alertStateFilter_ != null) {
            severityString = TMAlertState.getStateColorText(alertStateFilter_.getMin());
        }
        return severityString;
    }

    /**
     * Tests if this filter matches an object.
     * 
     * @param object the Object which is to be matched
     * @return boolean indicating whether this filter
     * matches the object
     */
    public boolean matches(Object object) {
        boolean matches = false;
        // Accepts an Integer state, the colour text of a state, or a TMResource; any other type
        // gives false. Exceptions, including alertStateFilter_ still being null, also give false.
        try {
            if (object instanceof Integer) { // Filter using the value of the alert state
                int alertState = ((Integer) object).intValue();
                matches = alertStateFilter_.isMatch(alertState);
            } else if (object instanceof String) { // Filter using the string representation of the alert state
                // Text that names no known state never matches.
                Integer state = TMAlertState.getStateFromColorText((String) object);

                if (state != null)
                    matches = alertStateFilter_.isMatch(state.intValue());
                else
                    matches = false;
            } else if (object instanceof TMResource) {
                int alertState = ((TMResource) object).getAttributes().getInt("_AlertState");

                matches = alertStateFilter_.isMatch(alertState);
            }
        } catch (Exception e) {
            matches = false;
        }
        return matches;
    }

    /**
     * Sets the filter object value
     * 
     * @param object Specified object value
     */
    public void setObjectValue(Object object) {
        if (null == object) {
            selectedIndex_ = -1;
        } else if (object instanceof Integer) {
            selectedIndex_ = ((Integer) object).intValue();
        }

        // The combo box is rebuilt on every call so the filter can be derived outside the dialog.
        // Types other than Integer keep the old index but still rebuild the filter.
        selectionComboBox_ = new UIAlertComboBox();
        selectionComboBox_.setRenderAsMinimumSelection(false);
        if (selectedIndex_ != -1) selectionComboBox_.setSelectedIndex(selectedIndex_);

        alertStateFilter_ = getAlertStateFilterFromSelectedIndex();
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
        // Appends the filter's own toString, or "null" if no filter has been built yet.
        return new StringBuffer().append("(").append(active).append(") value= ").append(">").append(alertStateFilter_).append("<").toString();
    }
}
