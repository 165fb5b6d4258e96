/*
 * Tracks the current help ID for a UI context and announces each change as a HelpID property
 * change through a UilSafePropertyChangeSupportForAWT. The ID comes from either a fixed string or
 * a map keyed by page. As a page-change listener, the object looks the new page up in that map and
 * passes the result to setCurrentHelpID, which normalises it with parseClassName before firing. It
 * also stores a component-level help data object and a displayed flag, and wraps JavaHelp CSH to
 * read and set help IDs on single components.
 */
package com.syrerio.tbsm.ui.external;

import com.syrerio.pfdk.uil.help.IUilHelpDataProvider;
import com.syrerio.pfdk.uil.help.UilComponentLevelHelpData;
import com.syrerio.pfdk.uil.util.threadsafe.IUilPageChangeListener;
import com.syrerio.pfdk.uil.util.threadsafe.IUilPropertyChangeListenerOnAWTThread;
import com.syrerio.pfdk.uil.util.threadsafe.IUilPropertyChangeSupport;
import com.syrerio.pfdk.uil.util.threadsafe.IUilSimplePropertyChangeSource;
import com.syrerio.pfdk.uil.util.threadsafe.UilPageChangeEvent;
import com.syrerio.pfdk.uil.util.threadsafe.UilSafePropertyChangeSupportForAWT;

import java.awt.Component;
import java.util.Hashtable;

import javax.help.CSH;

/**
 * The help component
 * External class
 */
public class PsHelpContribution implements IUilPageChangeListener 
{
    private static final String COPYRIGHT =
    (
        "\n\nLicensed Materials - Property of IBM\n" +
        "5724-C51\n" +
        "(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n\n" +
        "US Government Users Restricted Rights - Use, duplication, or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n"
    );

    /** property name */
    public static final String PROP_HELPID = "HelpID";//NLS_MARKER

    // The current help id for the given Help instance
    private String helpID_ = null;
    private Hashtable helpMap_ = null;
    private UilComponentLevelHelpData fdaHelp_ = null;
    private boolean helpDisplayed_ = false;

    private IUilPropertyChangeSupport contribChangeSupport_;

    private final boolean debug = false;

    /**
     * For use when a no-arg constructor is required
     */
    public PsHelpContribution() {
        // The cast selects the String constructor, since a bare null would match more than one
        // single-argument constructor.
        this( (String) null);
    }

    public PsHelpContribution(IUilHelpDataProvider pageProvider) {
        // pageProvider must not be null. Its help ID is normalised by the String constructor.
        this(pageProvider.getHelpID());

    }

    public PsHelpContribution(IUilHelpDataProvider pageProvider, Object initialPageID) {
        // Only the provider's pages map is used here.
        this(pageProvider.getHelpPagesMap(), initialPageID);
        
    }

    /**
     * For use when no page ids are used
     */
    public PsHelpContribution(String helpID) {
        helpID_ = parseClassName(helpID);
        contribChangeSupport_ = new UilSafePropertyChangeSupportForAWT(this);
    }

    /**
     * The map's values are cast to String. The initial ID is stored without parseClassName, unlike
     * IDs set later through setCurrentHelpID, and a missing key leaves it null.
     */
    public PsHelpContribution(Hashtable helpMap, Object initialPageID) {
        helpMap_ = helpMap;
        if ( helpMap_ != null ) {
            helpID_ = (String) helpMap_.get(initialPageID);//only for page changing helpmap stores string
            debug("Init help ID : "+helpID_);//NLS_MARKER
        }
        // Both root constructors create the change support, so listeners can be added however the
        // object was built.
        contribChangeSupport_ = new UilSafePropertyChangeSupportForAWT(this);
    }

    public void addContributionListener(IUilPropertyChangeListenerOnAWTThread l) {
        ((IUilSimplePropertyChangeSource)
        contribChangeSupport_).addPropertyChangeListener(l);
    }


    private void debug(String msg) {
    }

    public void enableHelpForComponent(Component c, String helpID) {
         CSH.setHelpIDString(c, helpID);
    }

    public UilComponentLevelHelpData getComponentLevelHelpData() {
        return fdaHelp_;
    }

    public String getCurrentHelpID() {
        return helpID_;
    }

    public String getHelpIDForComponent(Component c) {
        return CSH.getHelpIDString(c);
    }

    public Hashtable getHelpPagesMap() {
        return helpMap_;
    }

    public boolean isHelpDisplayed() {
        return helpDisplayed_;
    }

    public void pageChanged(UilPageChangeEvent e) {
        Object newPage = e.getNewPage();
        // Without a map, page changes are ignored. A page missing from the map yields null, which
        // setCurrentHelpID ignores, so the previous ID stays.
        if ( helpMap_ != null ) {
            String helpid = (String)helpMap_.get(newPage);
            debug("new page : "+newPage+"==  help ID "+helpid);//NLS_MARKER
            setCurrentHelpID(helpid);
        }
    }

    public void removeContributionListener(IUilPropertyChangeListenerOnAWTThread l) {
        ((IUilSimplePropertyChangeSource)
        contribChangeSupport_).removePropertyChangeListener(l);
    }

    public void setComponentLevelHelpData(UilComponentLevelHelpData help) {
        fdaHelp_ = help;
    }

    public void setCurrentHelpID(String id) {
        // A null id changes nothing and fires no event.
        if ( id != null ) {
            String oldID = helpID_;
            helpID_ = parseClassName(id);
            contribChangeSupport_.firePropertyChange(PROP_HELPID, oldID, helpID_);
            debug("set current help ID  "+helpID_);
        }
     }

    public void setHelpDisplayed(boolean helpDisplayed) {
        helpDisplayed_ = helpDisplayed;
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("PsHelpContribution[");//NLS_MARKER
        buf.append("helpID=["+helpID_+"], ");
        buf.append("helpMap=["+helpMap_+"], ");
        buf.append("helpDisplayed=["+helpDisplayed_+"] ]");
        return buf.toString();
    }


    // Keeps the part up to the last '_' and appends the part after the last '.'
    private String parseClassName(String s) {
        String result = s;
        if ( s == null ) {
            return result;
        }
        // Example: "pkg_Page.help.Intro" gives pos1 4 and pos2 14, so the result is "pkg_" +
        // "Intro" = "pkg_Intro". With no '_', pos1 is 0 and only the part after the last '.'
        // remains, so "a.b.Page" becomes "Page".
        int pos1 = s.lastIndexOf("_")+1;
        int pos2 = s.lastIndexOf(".")+1;
        // A string with no '.' is returned unchanged.
        if ( pos2 != 0 ) {
            String pPart = s.substring(0, pos1);
            result = pPart + s.substring(pos2, s.length());
        }
        return result;
    }

}
