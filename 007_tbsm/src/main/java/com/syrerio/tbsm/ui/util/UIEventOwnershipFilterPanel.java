package com.syrerio.tbsm.ui.util;

import com.syrerio.pfdk.uil.util.UilGridBagHelper;
import com.syrerio.pfdk.uil.util.UilLabelledComponent;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;

import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

/**
 * This class displays the GUI to allow the user to specify criteria to filter event
 * selections by ownership
 * 
 * @see UIEventPriorityFilter
 * @see UIEventStateFilter
 * 
 * @see UIEventOwnershipComboBox
 * @see UIEventOwnershipFilter
 * @see UIEventOwnershipFilterListener
 */
public class UIEventOwnershipFilterPanel extends JPanel
        implements TMConstants, MessageConstants, ActionListener {
   private final static String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n"
            + "5724-C51\n"
            + "(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n\n"
            + "US Government Users Restricted Rights - Use, duplication, or\n"
            + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

    private final static String CLASS_NAME = UIEventOwnershipFilterPanel.class.getName();

    /**
     * May stay null; actionPerformed notifies only when a listener was given.
     */
    private UIEventOwnershipFilterListener filterListener_ = null;
    /**
     * Starts as a fresh filter, so the no-argument constructor and a null filter argument both
     * display this default.
     */
    private UIEventOwnershipFilter filter_ = new UIEventOwnershipFilter();
    private UIEventOwnershipComboBox comboBox_ = null;

    /**
     * Creates a new event ownership filter panel, initially set to display the set of
     * events specified by the specified ownership filter, and notify the given listener of
     * changes in the filter.
     * 
     * @param filter the event ownership filter which describes the set of events for which
     *            to filter and display.
     * @param listener the ownership filter listener which will receive updates when the event
     *            stored in the ownership filter changes.
     */
    public UIEventOwnershipFilterPanel(UIEventOwnershipFilter filter, UIEventOwnershipFilterListener listener) {

        // A null filter keeps the default instance, so initialize never hands null to the combo
        // box.
        if (filter != null)
            filter_ = filter;

        filterListener_ = listener;

        // Builds the combo box and loads filter_ into it; setFilter cannot run before this,
        // because it uses comboBox_.
        initialize();
    }

    /**
     * Creates a new event ownership filter panel with default values.
     *  
     */
    public UIEventOwnershipFilterPanel() {
        initialize();

    }

    /**
     * Initializes the GUI and data for the filter panel.
     *  
     */
    protected void initialize() {
        setLayout(new GridBagLayout());
        UilGridBagHelper gridBagHelper = new UilGridBagHelper(this);

        comboBox_ = new UIEventOwnershipComboBox();
        // Registered before the initial filter is applied, so any action event raised while
        // applying it reaches actionPerformed.
        comboBox_.addActionListener(this);
        // Must follow creation of the combo box, since setFilter pushes the filter into comboBox_.
        setFilter(filter_);

        // create ownership label
        gridBagHelper.addItem(new UilLabelledComponent(TMServices.getTextBundle().getText("s8200"), comboBox_));

        gridBagHelper.nextRow();
        // A spacer row under the labelled combo box.
        gridBagHelper.addItem(new UIGuiGridSpacer());
        gridBagHelper.nextRow();
    }

    /*
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent e) {
        // update the filter
        if (e.getSource() instanceof UIEventOwnershipComboBox)
            filter_ = comboBox_.getOwnershipFilter();

        // notify the listener
        if (filterListener_ != null)
            filterListener_.eventOwnershipFilterUpdate(filter_);

    }

    /**
     * Sets the ownership filter to be displayed in this panel.
     * @param filter The ownership filter which describes the set of events to be displayed
     */
    public void setFilter(UIEventOwnershipFilter filter) {
        // The filter is stored as given, without a null check.
        filter_ = filter;

        comboBox_.setOwnershipFilter(filter_);
    }

    /**
     * Returns the ownership filter which describes the event selection criteria as
     * specified inthis panel.
     * @return The event ownership filter for this panel
     */
    public UIEventOwnershipFilter getFilter() {
        return filter_;
    }

    /**
     * Returns a list of ownership types which have been selected in this panel.
     * 
     * @return a list of the selected ownership types which are specified by this filter
     */
    public String getRenderedState() {
        // Read from the combo box rather than from filter_.
        return comboBox_.getRenderedState();
    }

}
