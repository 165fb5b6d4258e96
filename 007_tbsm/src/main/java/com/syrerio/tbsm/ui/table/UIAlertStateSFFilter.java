package com.syrerio.tbsm.ui.table;

import com.syrerio.intl.IntlUtilities;
import com.syrerio.pfdk.uil.IUilConstants;
import com.syrerio.pfdk.uil.mcsftable.UilMCSFTable;
import com.syrerio.pfdk.uil.util.UilButtonPanel;
import com.syrerio.pfdk.uil.util.UilLabelledComponent;
import com.syrerio.tbsm.common.TMAlertState;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.util.UIAlertComboBox;
import com.syrerio.tbsm.ui.util.UIAlertStateFilter;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.BitSet;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 * <code>UIAlertStateSFFilter</code> is an MCS table row filter that passes
 * rows whose alert state is at or above a minimum state chosen by the user
 * in a filter dialog.
 *
 */
public class UIAlertStateSFFilter
    extends UIAbstractFilter 
    implements ActionListener, MessageConstants, TMConstants
{
    private static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of IBM\n"
            + "5724-C51\n"
            + "(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n"
            + "\nUS Government Users Restricted Rights - Use, duplication, or"
            + "\ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp."
            + "\n\n";

    /**
     * Pins the serialized form. The dialog, the combo box and the OK flag are transient and are
     * not serialized.
     */
    static final long serialVersionUID = -1655216686662205627L;

    /**
     * The alert state filter that passes rows to the UilMCSFTable
     */
    private UIAlertStateFilter alertStateFilter_;

    /**
     * The currently chosen filter operator which is an index into a standard set of filters.
     */
    private int selectedIndex_ = -1;

    /**
     * The filter text window.
     */
    private transient JDialog filterWindow_ = null;

    /**
     * Action semaphores so that we know the state of the filter window.
     */
    private transient boolean okayPressed_ = false;

    /**
     * Alert state combo box used to set the minimum selection value
     */
    private transient UIAlertComboBox selectionComboBox_ = null;

    /**
     * initialFilter_ is meant to store the initial state of the state filter.
     */
    private transient UIAlertStateFilter initialFilter_ = null;

    /**
     * Action command for okay button.
     */
    private static final String OKCOMMAND = "okButton";
    /**
     * Action command for cancel button.
     */
    private static final String CANCELCOMMAND = "cancelButton";

    // An implementation of the interface method ActionListener.actionPerformed
    /**
     * Filter dialog listener (takes care of all the buttons in the filter window that we add).
     */
    public void actionPerformed(ActionEvent e)
    {
        // The combo box also reports here, but only button events are acted on.
        Object source = e.getSource();
        String command = e.getActionCommand();

        // check source object type and command
        if (source instanceof JButton)
        {
            if (command.equals(OKCOMMAND))
            {
                closeFilterWindow();
            }
            else if (command.equals(CANCELCOMMAND))
            {
                cancelFilterWindow();
            }
        }
    }
    /**
     * Cancel the filter window.
     */
    final void cancelFilterWindow()
    {
        // Clear the okay flag and dispose of the filter window.
        okayPressed_ = false;
        // Disposing ends the modal show() in editFilter, which then reads okayPressed_. The Cancel
        // button, Escape and the close box all come here.
        filterWindow_.dispose();
    }
    //
    // Private methods
    //
    /**
     * Close the filter dialog, marking the new filter as accepted.
     */
    private void closeFilterWindow()
    {
        // Set the flag indicating the new filter is valid.
        okayPressed_ = true;

        // Close the filter window.
        filterWindow_.dispose();
    }

    /**
     * Allow the user to edit the filter via a GUI.
     * @param mouseEventCol int
     * @param sfTable UilMCSFTable
     * @return boolean
     */
    public boolean editFilter(int mouseEventCol, UilMCSFTable sfTable)
    {
        // Local variable so we can keep track of whether we need to do a setActive.
        boolean filterEdited = false;

        // Get the resource bundle from the table.
        ResourceBundle resourceBundle = sfTable.getResourceBundle();

        // Construct a window title.
        String title;
        // mouseEventCol indexes the column model, so it is a view column index. The column's
        // header value fills the title.
        Object[] titlemsgArgs =
            {
                ((JTable) sfTable).getColumnModel().getColumn(mouseEventCol).getHeaderValue() };
        title =
            IntlUtilities.getString(
                sfTable.getIntlPreferences(),
                "com.syrerio.pfdk.uil.resources.UilInternalResources",
                "TEXT_FILTER_EDIT_DIALOG_TITLE",
                titlemsgArgs);

        // Construct the filter dialog
        UIAlertComboBox comboBox = getSelectionComboBox();
        UilLabelledComponent panel =
        new UilLabelledComponent(TMServices.getTextBundle().getText("s327"),
            comboBox);
        UilButtonPanel buttonPanel = new UilButtonPanel();
        JButton okayButton = new JButton(resourceBundle.getString("TEXT_FILTER_OK_BUTTON"));
        okayButton.setActionCommand(OKCOMMAND);
        okayButton.addActionListener(this);
        JButton cancelButton = new JButton(resourceBundle.getString("TEXT_FILTER_CANCEL_BUTTON"));
        cancelButton.setActionCommand(CANCELCOMMAND);
        cancelButton.addActionListener(this);
        buttonPanel.add(okayButton);
        buttonPanel.add(cancelButton);

        JPanel p = new JPanel(new BorderLayout());
        // add the listener after the ok and cancel buttons
        comboBox.addActionListener(this);
        p.setBorder(IUilConstants.MIDDLE_ITEM_BORDER);
        p.add(panel, BorderLayout.CENTER);
        p.add(buttonPanel, BorderLayout.SOUTH);

        // Any parent that isn't a Frame is cast to Dialog.
        Window parent = SwingUtilities.windowForComponent(sfTable);
        if (parent instanceof Frame)
        {
            // The dialog is modal, so show() blocks until OK, Cancel, Escape or the close box
            // disposes it. Only OK leaves okayPressed_ true. OK makes the filter active even if
            // the selection is unchanged, but the method returns true only when the selected index
            // changed.
            filterWindow_ = new JDialog((Frame) parent, title, true);
        }
        else
        {
            filterWindow_ = new JDialog((Dialog) parent, title, true);
        }

        // Set up the filter window location and close action.
        filterWindow_.setLocation(sfTable.getColumnLocation(mouseEventCol));
        filterWindow_.setResizable(false);
        // Escape cancels, the same as the Cancel button.
        filterWindow_.getRootPane().registerKeyboardAction(
            new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    cancelFilterWindow();
                }
            },
            KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
            JComponent.WHEN_IN_FOCUSED_WINDOW);

        // Close this window if the user has selected the close option
        filterWindow_.addWindowListener(
            new WindowAdapter()
            {
                public void windowClosing(WindowEvent e)
            {
                cancelFilterWindow();
            }
        });

        // Display the filter window and wait for the user to enter values.
        filterWindow_.setContentPane(p);
        filterWindow_.pack();
        // Enter triggers OK.
        filterWindow_.getRootPane().setDefaultButton(okayButton);

        // Put the focus on the alert state combo box.
        comboBox.requestFocus();

        // Select the current filter item if there is one.
        if (selectedIndex_ != -1)
        {
            comboBox.setSelectedIndex(selectedIndex_);
        }

        // Display the window to gather the parameters for this filter.
        filterWindow_.show();

        // The filter user response should be valid at this point. If so, set the filter settings.
        if (okayPressed_)
        {
            // New values were successfully entered so set the mcsfilter to active.
            setActive(true);

            // We need to do several things if the filter has changed.
            if (selectedIndex_ != comboBox.getSelectedIndex())
            {
                // Update the alert state filter
                alertStateFilter_ = getAlertStateFilterFromSelectedIndex();

                // Update the selected filter index
                selectedIndex_ = comboBox.getSelectedIndex();

                // Note that the filter was edited.
                filterEdited = true;
            }
        }

        // Report whether the filter changed.
        return filterEdited;
    }

    /**
     * Builds the filter from the combo box's current alert state, not from selectedIndex_. It ORs
     * in the mask of each state from that minimum up to 3. For example, a minimum of 1 gives index
     * 2 and ORs the masks for 1, 2 and 3. A minimum above 3 ORs in no mask.
     */
    public UIAlertStateFilter getAlertStateFilterFromSelectedIndex()
    {
        //
        // Return value
        //
        UIAlertStateFilter alertStateFilterRet = new UIAlertStateFilter();

        //
        // Variables
        //
        UIAlertStateFilter alertStateFilterTmp;
        BitSet filterMask;

        // Get the currently selected alert state. This is what
        // the user chose as the minimum state filter value.
        int min = getSelectionComboBox().getAlertState();

        // loop until all of the states up to 3 are incorporated into the filter
        int index = 3 - min;
        while (index >= 0)
        {
            // Create the filter mask for this alert state value
            filterMask = UIAlertStateFilter.getFilterMask(min);

            // Create a temporary alert state filter with the filter mask
            alertStateFilterTmp = new UIAlertStateFilter(filterMask);

            // or this alert state filter with the return filter object.
            alertStateFilterRet.or(alertStateFilterTmp);

            // increment the min state value by one
            min++;

            // decrement the index
            index--;
        }
        return alertStateFilterRet;
    }

    /**
     * Get the object representation of this filter.
     * @return Object.
     */
    public Object getObjectValue()
    {
        Integer filterIndex = null;

        // An index of -1 means nothing is chosen, and it is reported as null.
        if (selectedIndex_ != -1)
        {
            filterIndex = new Integer(selectedIndex_);
        }

        return filterIndex;
    }

    /**
     * Get the string representation of this filter.
     * @return String.
     */
    public String getStringRepresentation()
    {
        // The result is empty until a filter has been built.
        String iconRepresentation = "";

        if (alertStateFilter_ != null)
        {
            // from the current min state get the string
            // representation.
            iconRepresentation = TMAlertState.getStateColorText(alertStateFilter_.getMin());
        }

        return iconRepresentation;
    }

    // Determines whether a cell value is allowed to be displayed in the table
    public boolean matches(Object objectValue)
    {
        // Values that are neither an Integer nor known color text never match.
        boolean retValue = false;
        int intValue = -1;

        // This assumes that the values passed in will be an integer or
        // a string value of the state
        if (objectValue instanceof Integer)
        {
            intValue = ((Integer)objectValue).intValue();
            // alertStateFilter_ is set only by setObjectValue or by an accepted, changed edit. One
            // of them must run before matching.
            retValue = alertStateFilter_.isMatch(intValue);
        }
        else if (objectValue instanceof String)
        {
            // First convert the string to an Integer
            Integer state = TMAlertState.getStateFromColorText((String)objectValue);

            // Is the converted state a valid state
            if (state != null)
            {
                retValue = alertStateFilter_.isMatch(state.intValue());
            }
        }

        return retValue;

    }

    // Sets the selected index from the given value and rebuilds
    // the alert state filter from the combo box selection
    public void setObjectValue(Object string)
    {
        // Are we setting this to null
        if (null == string)
        {
            // null clears the selection. A value that is neither null nor an Integer leaves
            // selectedIndex_ as it was.
            selectedIndex_ = -1;
        }
        else if (string instanceof Integer)
        {
            //
            // What we are setting it to might represent an operator filter type
            //
            selectedIndex_ = ((Integer)string).intValue();
        }

        //
        // Set the combo box selected index value
        //
        JComboBox comboBox = getSelectionComboBox();

        // With -1 the combo box keeps whatever it shows, and the filter below is rebuilt from
        // that.
        if (selectedIndex_ != -1)
        {
            comboBox.setSelectedIndex(selectedIndex_);
        }

        // Update the alert state filter
        alertStateFilter_ = getAlertStateFilterFromSelectedIndex();

    }

    /**
     * Get the alert state combo box, creating it if necessary.
     * @return UIAlertComboBox.
     */
    private UIAlertComboBox getSelectionComboBox()
    {
        // Create and initialize the filter window objects
        if (selectionComboBox_ == null)
        {
            // Created lazily. Because the field is transient, it is rebuilt here after
            // deserialization, starting from selectedIndex_.
            selectionComboBox_ = new UIAlertComboBox();
            selectionComboBox_.setRenderAsMinimumSelection(false);

            // Initialize the selection if the filter was set.
            if (selectedIndex_ != -1)
            {
                selectionComboBox_.setSelectedIndex(selectedIndex_);
            }
        }
        return selectionComboBox_;
    }

    /**
     * Returns a string representation of this object.
     *
     **/
    public String toString()
    {

        String returnString = new String();
        String activeString = "";

        // Display the filter string
        activeString = "NOT ACTIVE";
        if (isActive())
        {
            // The padding gives both labels a width of 10 characters.
            activeString = "    ACTIVE";
        }

        // Create and fill in the return string
        returnString = new StringBuffer().append("(").append(activeString).append(") ").append("value= ").append(">").append(alertStateFilter_).append("<").toString();

        return returnString;
    }

}
