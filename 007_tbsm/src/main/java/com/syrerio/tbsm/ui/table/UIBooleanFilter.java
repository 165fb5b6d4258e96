/*
 * Lets a table column be filtered by a boolean value through a modal dialog with three radio
 * buttons: true, false or either. editFilter seeds condition_ from the stored Boolean, builds the
 * dialog and blocks on show(). While the dialog is open, actionPerformed copies radio clicks into
 * condition_, and on OK or Cancel it sets okayPressed_ and then disposes the dialog. After the
 * dialog closes, an OK commits condition_ into the stored Boolean and header text through
 * setObjectValue, and a cancel restores condition_. matches, getCondition and getObjectValue read
 * only the stored Boolean, never the working condition_.
 */
package com.syrerio.tbsm.ui.table;

import com.syrerio.intl.IntlUtilities;
import com.syrerio.pfdk.uil.IUilConstants;
import com.syrerio.pfdk.uil.mcsftable.UilMCSFTable;
import com.syrerio.pfdk.uil.util.UilButtonPanel;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.KeyStroke;

public class UIBooleanFilter extends UIAbstractFilter implements ActionListener {
    
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\nTivoli Presentation Services\nRelease 2.2\n(C) Copyright Example Vendor Inc. 2001. All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";

    /**
     * Committed filter value: null means no restriction (either), otherwise a row's Boolean must
     * equal it.
     */
    private Boolean filterValueBoolean_ = null;
    /**
     * Header text from the resource bundle; editFilter sets it to "" when either is committed, and
     * setObjectValue(null) sets it to null.
     */
    private String  filterString_ = null; 
    /**
     * Working selection while the dialog is open; it only reaches filterValueBoolean_ when OK is
     * pressed.
     */
    private transient int condition_ = EITHER; //initialize to something
    private transient JDialog filterWindow_;
    /**
     * Set to true only by closeFilterWindow, and read by editFilter after the modal show()
     * returns.
     */
    private transient boolean okayPressed_ = false;    

    // Condition values
    public static final int TRUE = 0;
    /**
     * TRUE, FALSE and EITHER also index the three-element radios array in editFilter, so they must
     * stay 0, 1 and 2.
     */
    public static final int FALSE = 1;
    public static final int EITHER = 2; 

    // Button command strings    
    private static final String TRUECOMMAND     = "trueButton";
    private static final String FALSECOMMAND    = "falseButton";;
    private static final String EITHERCOMMAND   = "eitherButton";
    private static final String OKCOMMAND       =  "okButton";
    private static final String CANCELCOMMAND   = "cancelButton";
    
    private static final long serialVersionUID = 2816;    
    
    /* (non-Javadoc)
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        String command = e.getActionCommand();

        // Radio clicks change only condition_; nothing is committed until OK closes the dialog.
        if (source instanceof JRadioButton) {
            if (command.equals(TRUECOMMAND)) {
                condition_ = TRUE;
            } else if (command.equals(FALSECOMMAND)) {
                condition_ = FALSE;
            } else if (command.equals(EITHERCOMMAND)) {
               condition_ = EITHER;
            }
        }
        
        // Both buttons dispose the dialog, which releases the blocked show() in editFilter; the
        // flag set just before tells editFilter which button it was.
        if (source instanceof JButton) {
            
            if (command.equals(OKCOMMAND)) {
                this.closeFilterWindow();
            } else if (command.equals(CANCELCOMMAND)) {
                this.cancelFilterWindow();
            }
        }
    }
    
    /**
     * Reached from the Cancel button and from both Escape handlers registered in editFilter.
     */
    final void cancelFilterWindow() {
        okayPressed_ = false;        
        filterWindow_.dispose();
    }
    
    private void closeFilterWindow() {
        okayPressed_ = true;
        filterWindow_.dispose();
    }
    
    /* (non-Javadoc)
     * @see com.syrerio.pfdk.uil.sftable.UilFilter#editFilter(int, com.syrerio.pfdk.uil.mcsftable.UilMCSFTable)
     */
    public boolean editFilter(int column, UilMCSFTable uMCSFTable) {
        boolean filterChanged = false;
        ResourceBundle resources = uMCSFTable.getResourceBundle();
        String columnName =  uMCSFTable.getColumnName(column);
        String args[] = { columnName };
        String title = IntlUtilities.getString(uMCSFTable.getIntlPreferences(),
                "com.syrerio.pfdk.uil.resources.UilInternalResources", "TEXT_FILTER_EDIT_DIALOG_TITLE", args);
        
        // initialize the condition internal variable
        condition_ = (filterValueBoolean_ == null) ? EITHER : (filterValueBoolean_.booleanValue() ? TRUE : FALSE); 
        
		// Save condition_ as it is right now in case the user cancels.
		int initialCondition = condition_;
        
        // Create a container for the prompt and radio buttons.  Make it a grid so that is stays in line with the top of the filter menu
        JPanel centerPanel = new JPanel();
        centerPanel.setBorder(IUilConstants.MIDDLE_ITEM_BORDER);
        Container promptPanel = new JPanel(new GridLayout( 0, 1));
 
        // make the prompt
        JLabel prompt = new JLabel(resources.getString("TEXT_BOOLEANFILTER_HELPTEXT"));
               
        // Create radio for either true or false
        JRadioButton radios[] = new JRadioButton[3];
        ButtonGroup group = new ButtonGroup();
        
        // True button
        radios[TRUE] = new JRadioButton(resources.getString("TEXT_BOOLEANFILTER_TRUE_BUTTON"));
        // The mnemonic is the first character of the resource string, so that string must not be
        // empty or charAt(0) throws.
        radios[TRUE].setMnemonic(resources.getString("TEXT_BOOLEANFILTER_TRUE_MNEMONIC").charAt(0));
        radios[TRUE].setActionCommand(TRUECOMMAND);
        radios[TRUE].addActionListener(this);
        
        // False button
        radios[FALSE] = new JRadioButton(resources.getString("TEXT_BOOLEANFILTER_FALSE_BUTTON"));
        radios[FALSE].setMnemonic(resources.getString("TEXT_BOOLEANFILTER_FALSE_MNEMONIC").charAt(0));
        radios[FALSE] .setActionCommand(FALSECOMMAND);
        radios[FALSE].addActionListener(this);
                
        // Either button
        radios[EITHER] = new JRadioButton(resources.getString("TEXT_BOOLEANFILTER_EITHER_BUTTON"));
        radios[EITHER].setMnemonic(resources.getString("TEXT_BOOLEANFILTER_EITHER_MNEMONIC").charAt(0));
        radios[EITHER].setActionCommand(EITHERCOMMAND);
        radios[EITHER].addActionListener(this);
               
        // Add the radio button to the group
        group.add(radios[TRUE]);
        group.add(radios[FALSE]);
        group.add(radios[EITHER]);
        
        // Add radio buttons to the panel
        promptPanel.add(prompt);
        promptPanel.add(radios[TRUE]);
        promptPanel.add(radios[FALSE]);
        promptPanel.add(radios[EITHER]);
        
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
			
        // create a panel to hold the button bar and the buttons                    
        centerPanel.setLayout(new BorderLayout()); // Managed by this UI
        centerPanel.add(promptPanel, BorderLayout.CENTER);
        centerPanel.add(bottomPanel, BorderLayout.SOUTH);
        
        // Create the dialog.
        filterWindow_ = new JDialog(uMCSFTable.getParentFrame(), title, true);
        filterWindow_.setLocation(uMCSFTable.getColumnLocation(column));
        filterWindow_.setResizable(false);
        
        // Escape is caught twice, by this key listener and by the root-pane keyboard action below,
        // which fires whichever component in the window has focus.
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
        
        // Load the dialog content.
        filterWindow_.setContentPane(centerPanel); // Laid out by this class
        filterWindow_.pack();

        // Select the initial radio button and set the default button.
        radios[initialCondition].setSelected(true);
        filterWindow_.getRootPane().setDefaultButton(filterOkButton);

        // make it appear.  Wait till it goes away
        okayPressed_ = false;
        // The dialog is modal, so this call blocks until one of the handlers disposes it.
        filterWindow_.show();
        
        // process okay button
        if (okayPressed_) {
            // Example: the filter is inactive, the stored value is null and the user presses OK on
            // either; initialCondition equals condition_, but !isActive() still reports a change
            // and clears the value.
            if (!isActive() || initialCondition != condition_) {
                filterChanged = true;
                
            	// Set the filter value and header text for the chosen condition.
                switch (condition_) {
                    case TRUE: {
                        this.setObjectValue(Boolean.TRUE);
                        this.filterString_ = resources.getString("TEXT_BOOLEANFILTER_TRUE_HEADER");
                        break;
                    }
                    case FALSE: {
                        this.setObjectValue(Boolean.FALSE);
                        this.filterString_ = resources.getString("TEXT_BOOLEANFILTER_FALSE_HEADER");                        
                        break;
                    }
                    case EITHER:
                    default: {
                        this.setObjectValue(null);
                    	this.filterString_ = "";
                    }
                }            
            }
            // Runs on every OK, even when nothing changed, so the filter is active exactly when
            // true or false was chosen.
            this.setActive(condition_ != EITHER);
        } else {
        	// The user canceled, so restore the held state.
        	condition_ = initialCondition;
        }
        // Always false after a cancel; after an OK, true only when the filter was inactive or the
        // choice differed from the starting one.
        return filterChanged;
    }
    
    /* (non-Javadoc)
     * @see com.syrerio.pfdk.uil.sftable.UilFilter#getCondition()
     */
    public int getCondition() {
        // Derived from the committed Boolean rather than condition_, so a choice still open in the
        // dialog does not show here.
        int condition_value = EITHER;
        if (filterValueBoolean_ != null) {
            if (filterValueBoolean_.equals(Boolean.TRUE)) {
                condition_value = TRUE;
            } else if (filterValueBoolean_.equals(Boolean.FALSE)) {
                condition_value = FALSE;
            }
        }
        return condition_value;
    }
    
    /* (non-Javadoc)
     * @see com.syrerio.pfdk.uil.sftable.UilFilter#getObjectValue()
     */
    public Object getObjectValue() {
        return filterValueBoolean_;
    }

    /* (non-Javadoc)
     * @see com.syrerio.pfdk.uil.sftable.UilFilter#getStringRepresentation()
     */
    public String getStringRepresentation() {
        return filterString_;
    }
    
    /* (non-Javadoc)
     * @see com.syrerio.pfdk.uil.sftable.UilFilter#matches(java.lang.Object)
     */
    public boolean matches(Object value) {
        boolean isMatch = false;
        if (value instanceof Boolean) {
            // A Boolean matches only when it equals the stored value; values of any other type
            // never match.
            isMatch = filterValueBoolean_.equals(value);
        }
        return isMatch;
    }
    
    /* (non-Javadoc)
     * @see com.syrerio.pfdk.uil.sftable.UilFilter#setObjectValue(java.lang.Object)
     */
    public void setObjectValue(Object newValue) {
        // A null clears the value, the condition and the header text; a Boolean replaces only the
        // value, leaving the header to the caller; any other type is ignored.
        if (null == newValue) {
            filterValueBoolean_ = null;
            condition_          = EITHER;
            filterString_       = null; 
        }
        else if (newValue instanceof Boolean) {
            filterValueBoolean_ = (Boolean)newValue;
        }
    } 
}
