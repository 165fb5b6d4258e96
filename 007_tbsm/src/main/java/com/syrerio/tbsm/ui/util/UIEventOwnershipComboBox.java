package com.syrerio.tbsm.ui.util;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;

/**
 * A combo box for choosing an event ownership filter state.
 *<p>
 * 
 * @see UIEventOwnershipFilter
 ************************************************************************** */
public class UIEventOwnershipComboBox extends UISearchComboBox implements TMConstants, MessageConstants {
    private static final String COPYRIGHT =

        "\n\nLicensed Materials - Property of Acme Software Inc.\n5724-C51\n"
            + "(C) Copyright by Acme Software Inc. 2001, 2003.  All rights reserved.\n\n"
            + "US Government Users Restricted Rights - Use, duplication, or\n"
            + "disclosure restricted by GSA ADP Schedule Contract with Acme Software Inc.\n\n";

    private static final String CLASS_NAME = UIEventOwnershipComboBox.class.getName();
    
    /**
     * Null until getOwnershipFilter or setOwnershipFilter runs. After that, the same object is
     * updated in place and handed out on every call.
     */
    private UIEventOwnershipFilter filter_ = null;
        // rendered strings //
    private static final String NLS_IGNORE_FILTER = TMServices.getTextBundle().getText("s8201");
    /**
     * These texts are fetched once, when the class is loaded, so the text bundle must be ready by
     * then.
     */
    private static final String NLS_ALL_EVENTS_UNOWNED = TMServices.getTextBundle().getText("s8202");
    private static final String NLS_ANY_EVENTS_UNOWNED = TMServices.getTextBundle().getText("s8203");
    private static final String NLS_ANY_EVENTS_OWNED = TMServices.getTextBundle().getText("s8204");
    private static final String NLS_ALL_EVENTS_OWNED = TMServices.getTextBundle().getText("s8205");
    
    /**
     * Order of the items in the box. Must stay parallel to FILTER_VALUES: entry i here is the text
     * for FILTER_VALUES[i]. Only three of the five filter states are offered.
     */
    private static final String[] NLS_STRINGS = {
                    NLS_IGNORE_FILTER, 
                    NLS_ANY_EVENTS_UNOWNED, 
                    NLS_ALL_EVENTS_OWNED };
    
    /**
     * IGNORE_FILTER is the first entry of both arrays.
     */
    public static final int DEFAULT_STATE =
        UIEventOwnershipFilter.IGNORE_FILTER;
        // map the above strings to UIEventOwnershipFilter equivalents
    private static final int[] FILTER_VALUES = {
                    UIEventOwnershipFilter.IGNORE_FILTER,
                    UIEventOwnershipFilter.ANY_EVENTS_UNOWNED,
                    UIEventOwnershipFilter.ALL_EVENTS_OWNED };
/***************************************************************************
 * This constructor creates the ownership combo box with
 * the required strings.
 **************************************************************************** */
public UIEventOwnershipComboBox()
{
	super();
    initData();
} //end constructor

/***************************************************************************
 * This method places the rendered strings into the box.
 **************************************************************************** */
private void initData()
{
    // add list of internationalized strings //
    for (int i=0; i<NLS_STRINGS.length; i++)
    {
        // Adding in array order keeps each item's index in the box equal to its index in both
        // arrays.
        addItem(NLS_STRINGS[i]);
    } //end for

} //end method initData

/***************************************************************************
 * Retrieve the current state of this combo box as a UIEventOwnershipFilter.
 * If no filter exists, create one.
 *<p>
 * 
 * @return UIEventOwnershipFilter
 **************************************************************************** */
public UIEventOwnershipFilter getOwnershipFilter ()
{
    // no filter exist yet - create one //
    if (filter_ == null)
    {
        filter_ = new UIEventOwnershipFilter();
    } //end if

    // set stored value in filter to the current combo box state //
    int index = getIndexOfNLSString((String)getSelectedItem());
    // The mapping goes by displayed text, so the NLS texts must all differ; if two were equal, the
    // first match would win.
    filter_.setFilter(FILTER_VALUES[index]);
    
    return filter_;
} //end method getOwnershipFilter

/***************************************************************************
 * Programmatically change the current state of this combo box.
 *<p>
 * 
 * @param filter the new filter
 **************************************************************************** */
public void setOwnershipFilter (UIEventOwnershipFilter filter)
{
    // Keeps the caller's object, so later getOwnershipFilter calls change that same object. filter
    // must not be null.
    filter_ = filter;
    
    int index = getIndexOfFilterValue(filter_.getFilter());
    if (index >= 0)
    {
        setSelectedItem(NLS_STRINGS[index]);
    } //end if
}

/***************************************************************************
 * Get the currently rendered state as it will appear in the UI.
 *<p>
 * 
 * @return String
 **************************************************************************** */
public String getRenderedState ()
{
    return (String) getSelectedItem();
} //end method getRenderedState

/***************************************************************************
 * Given a rendered String, return its index in NLS_STRINGS.
 *<p>
 * 
 * @param input String, input string to search for
 * @return int index of input, or -1 if input is not found
 **************************************************************************** */
private int getIndexOfNLSString(String input)
{
    int index = -1;
    for (int i=0; i < NLS_STRINGS.length; i++)
    {
        // input must not be null.
        if (input.equals(NLS_STRINGS[i]))
        {
            index = i;
            break;
        } //end if
    } //end for
    return index;
} //end method getIndexOfNLSString

/***************************************************************************
 * Given an int representing a filter state,
 * return the index of this state according to the FILTER_VALUES.
 *<p>
 * 
 * @param input int, filter value to search for
 * @return int index of input, or -1 if input is not found
 **************************************************************************** */
private int getIndexOfFilterValue(int input)
{
    int index = -1;
    for (int i=0; i < FILTER_VALUES.length; i++)
    {
        if (input == FILTER_VALUES[i])
        {
            index = i;
            break;
        } //end if
    } //end for
    return index;
} //end method getIndexOfFilterValue
	
}
