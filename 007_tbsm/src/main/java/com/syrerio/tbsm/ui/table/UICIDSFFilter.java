/*
 * Filters a table column by an object class chosen from a combo box in a modal dialog. editFilter
 * saves the current class in initialFilter_, builds a dialog owned by the table's frame or dialog,
 * preselects the saved class and blocks on show(). On OK or Cancel, actionPerformed sets
 * okayPressed_ and then disposes the dialog. After an OK, the filter is made active, and the
 * selected class is stored if it is a different object from the saved one. matches,
 * getStringRepresentation and toString all read the stored class.
 */
package com.syrerio.tbsm.ui.table;

import com.syrerio.intl.IntlUtilities;
import com.syrerio.pfdk.uil.IUilConstants;
import com.syrerio.pfdk.uil.mcsftable.UilMCSFTable;
import com.syrerio.pfdk.uil.util.UilButtonPanel;
import com.syrerio.pfdk.uil.util.UilLabelledComponent;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMMetaObjectClass;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.UIResourceType;
import com.syrerio.tbsm.ui.util.UICIDComboBox;

import java.awt.BorderLayout;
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
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

public class UICIDSFFilter extends UIAbstractFilter implements ActionListener, MessageConstants, TMConstants {
	    
    private static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of Example Vendor\n" +
        "5724-C51\n" +
        "(C) Copyright by Example Vendor Inc. 2001, 2003.  " +
        "All rights reserved.\n\n" +
        "US Government Users Restricted Rights - Use, duplication, or" +
        "\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc." +
        "\n\n";
    

    /** Required serial version number      
     */
    static final long serialVersionUID = -1366559847121445749L;
    
    /** The TMMetaObjectClass in this filter. */
    private TMMetaObjectClass objectClass_ = null;
    /** The TMMetaObjectClass saved from the UI for a canceled event. */
    private TMMetaObjectClass initialFilter_ = null;
    
    /**
     * Recreated on every editFilter call and disposed by closeFilterWindow or cancelFilterWindow.
     */
    private transient JDialog filterWindow_ = null;
    /**
     * Set to true only by closeFilterWindow and read after the modal show() returns.
     */
    private transient boolean okayPressed_ = false;    
     
    // Button command strings    
    private static final String OKCOMMAND = "okButton";
    private static final String CANCELCOMMAND = "cancelButton";

    /**
     * A new combo box is built on each edit, and its selection is read only after the dialog
     * closes.
     */
    private transient UICIDComboBox selectionComboBox_;
        
    /*
     * (non-Javadoc)
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        String command = e.getActionCommand();

        // Only OK and Cancel commands from a JButton act here; a selection change in the combo box
        // commits nothing until OK.
        if (source instanceof JButton) {
            if (command.equals(OKCOMMAND)) {
                this.closeFilterWindow();
            } else if (command.equals(CANCELCOMMAND)) {
                this.cancelFilterWindow();
            }
        }
    }
    
    final void cancelFilterWindow() {
        okayPressed_ = false;        
        filterWindow_.dispose();
    }
    
    private void closeFilterWindow() {
        okayPressed_ = true;
        filterWindow_.dispose();
    }
    
    /*
     * (non-Javadoc)
     * @see com.syrerio.pfdk.uil.sftable.UilFilter#editFilter(int, com.syrerio.pfdk.uil.mcsftable.UilMCSFTable)
     */
    public boolean editFilter(int column, UilMCSFTable uMCSFTable) {
        // Snapshot of the stored class, used both to preselect the combo box and to detect a
        // change after OK.
        initialFilter_ = objectClass_;
        // Cleared so that an OK from an earlier edit does not count for this one.
        okayPressed_ = false;
        boolean filterChanged = false;
        ResourceBundle resources = uMCSFTable.getResourceBundle();
        // The header value may be any object; it is passed as the argument of the localized title
        // message.
        Object columnName =  uMCSFTable.getColumnModel().getColumn(column).getHeaderValue();
        Object args[] = { columnName };
        String title = IntlUtilities.getString(uMCSFTable.getIntlPreferences(),
                "com.syrerio.pfdk.uil.resources.UilInternalResources", "TEXT_FILTER_EDIT_DIALOG_TITLE", args);
        
        // Create the CID combo box and add it's label
        selectionComboBox_ = new UICIDComboBox();
        final UilLabelledComponent comboBoxField =
            new UilLabelledComponent(TMServices.getTextBundle().getText("s329"), selectionComboBox_);

        // create a button panel
        Container bottomPanel = new UilButtonPanel();

        // Create the OK and CANCEL buttons
        JButton filterOkButton = new JButton(resources.getString("TEXT_FILTER_OK_BUTTON"));
        filterOkButton.setActionCommand(OKCOMMAND);
        filterOkButton.addActionListener(this);

        // add listeners
        JButton filterCancelButton = new JButton(resources.getString("TEXT_FILTER_CANCEL_BUTTON"));
        filterCancelButton.setActionCommand(CANCELCOMMAND);
        filterCancelButton.addActionListener(this);

        // Add the buttons to the button panel
        bottomPanel.add(filterOkButton);
        bottomPanel.add(filterCancelButton);
			
        // create a panel to hold everything.
		final JPanel centerPanel = new JPanel (new BorderLayout ());
		selectionComboBox_.addActionListener(this);
		
		centerPanel.setBorder(IUilConstants.MIDDLE_ITEM_BORDER);
		centerPanel.add(comboBoxField, BorderLayout.CENTER);
		centerPanel.add(bottomPanel, BorderLayout.SOUTH);        
		// Create the modal dialog, owned by the table's window, which may be
		// either a frame or a dialog.

		final Window window = SwingUtilities.windowForComponent(uMCSFTable);
		// Any window that is not a Frame is cast to Dialog, so the table must be shown inside a
		// frame or a dialog.
		if (window instanceof Frame) {
		    filterWindow_ = new JDialog((Frame)window, title, true);
		} else {
		    filterWindow_ = new JDialog((Dialog)window, title, true);
		}     

        filterWindow_.setLocation(uMCSFTable.getColumnLocation(column));
        filterWindow_.setResizable(false);
        
        filterWindow_.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent e) {
                if (KeyEvent.VK_ESCAPE == e.getKeyCode()) {
                    cancelFilterWindow();
                }
            }
        });
        filterWindow_.getRootPane().registerKeyboardAction(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cancelFilterWindow();
            }
        }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
        // Focus is requested again each time the dialog activates, because the request made before
        // show() runs while the dialog is not yet visible.
        filterWindow_.addWindowListener(new WindowAdapter() {
            public void windowActivated(WindowEvent e) {
                selectionComboBox_.requestFocus();
            }
        });

        
        // Load the dialog content.
        filterWindow_.setContentPane(centerPanel); // Laid out by this class
        filterWindow_.pack();

        // Set the default button and the initial focus.
        filterWindow_.getRootPane().setDefaultButton(filterOkButton);
        selectionComboBox_.requestFocus();

        //  Restore the object class if possible.
        if (initialFilter_ != null) {
            selectionComboBox_.setSelectedItem(initialFilter_);
        }

        // make it appear.  Wait till it goes away
        filterWindow_.show();
        
        // process okay button
        if (okayPressed_) {
            // Every OK activates the filter, even when the selected class is unchanged.
            setActive(true);
            final TMMetaObjectClass currentClass = 
                (TMMetaObjectClass)selectionComboBox_.getSelectedItem();
            // This is an identity test: choosing the same saved object again returns false, but
            // the filter still becomes active.
            if (currentClass != initialFilter_) {
                objectClass_ = currentClass; 
                filterChanged = true;
            }
        }
        return filterChanged;
    }

    /*
     * (non-Javadoc)
     * @see com.syrerio.pfdk.uil.sftable.UilFilter#getObjectValue()
     */
    public Object getObjectValue() {
        return objectClass_;
    }

    /**
     * Returns a String representation of the filter value
     * @see com.syrerio.pfdk.uil.sftable.UilFilter#getStringRepresentation()
     */
    public String getStringRepresentation() {
        // Gives the empty string, not null, when no class is stored.
        String representation = "";
        if (objectClass_ != null) {
            representation = objectClass_.getLabel();
        }
        return representation;
    }
    
    /*
     * @see com.syrerio.pfdk.uil.sftable.UilFilter#matches(java.lang.Object)
     */
    public boolean matches(Object value) {
        // A UIResourceType matches when its label equals either the stored class's CID or the
        // stored class's label; values of any other type never match.
        boolean isMatch = false;
        if (value instanceof UIResourceType) {
            final UIResourceType type  = (UIResourceType)value;
            final String filterCID = objectClass_.getCid();
            final String valueCID = type.getLabel(); 
            if (filterCID.equals(valueCID)) {
                isMatch = true;
            } else {
                // couldn't match up by CID, try by label
                final String filterLabel = objectClass_.getLabel();
                final String valueLabel = type.getLabel();
                if (filterLabel.equals(valueLabel)) {
                    isMatch = true;
                }
            }
        }
        return isMatch;
    }
    
    /*
     * (non-Javadoc)
     * @see com.syrerio.pfdk.uil.sftable.UilFilter#setObjectValue(java.lang.Object)
     */
    public void setObjectValue(Object newValue) {
        // A null clears the stored class; values that are not a TMMetaObjectClass are ignored and
        // leave it unchanged.
        if (null == newValue) {
            objectClass_ = null;
        }
        else if (newValue instanceof TMMetaObjectClass) {
            objectClass_ = (TMMetaObjectClass)newValue;
        }
    }
    
    /**
     * @see java.lang.Object#toString()
     */
    public String toString() {
        // Example output: "(    ACTIVE) value= >X<", where the padding makes it as wide as "NOT
        // ACTIVE"; with no class stored, it prints "null".
        String temp = new String();
        String result = new String();
        if (isActive()) {
            temp = "    ACTIVE";
        } else {
            temp = "NOT ACTIVE";
        }
        result = "(" + temp + ") value= >" + (objectClass_ == null ? null : objectClass_.getCid()) + "<";
        return result;
    }
}
