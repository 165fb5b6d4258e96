package com.syrerio.tbsm.common;

/*
 * This interface defines constants shared by the TBSM classes.
 */
public interface TMConstants {

    static final String  TBSM_COPYRIGHT =
            "Licensed Materials - Property of Acme Systems" + "\n" +
            "5698-BSM" + "\n" +
            "(C)Copyright by Acme Systems, an Acme Group Company 2001." + "\n" +
            "All Rights Reserved." + "\n" +
            "US Government Users Restricted Rights - Use, duplication " + "\n" +
            "or disclosure restricted by GSA ADP Schedule Contract with Acme Group Corp.";

    /**
     * This is a compile-time constant. Classes that test it have the value inlined, so changing it
     * means recompiling them.
     */
    static final boolean DEVELOPMENT_TIME = true;

    static final String  BLANK_SPACE      = " ";
    static final String  EMPTY_STRING     = "";
    static final String  DASH             = "-";
    static final String	 NEWLINE		  = "\n";
    /**
     * This is two characters, a backslash followed by n, for finding escaped newlines in text.
     * NEWLINE is the single control character.
     */
    static final String	 SEARCH_NEWLINE	  = "\\n"; // Expect to find "\n" in Strings

    /**
     * Trace levels are bit masks. The three debug levels share bit 0x000400 and differ in a higher
     * bit, for example 0x040400 = 0x040000 | 0x000400.
     */
    static final long RAS_ENTRY =		  0x000080L;
    static final long RAS_EXIT =		  0x000100L;
    static final long RAS_DEBUG1 =        0x040400L;
    static final long RAS_DEBUG2 =        0x080400L;
    static final long RAS_DEBUG3 =        0x100400L;
    static final long RAS_ERROR =         0x000004L;
    static final long RAS_WARNING =       0x000002L;
    static final long RAS_INFORMATION =   0x000001L;
    static final long RAS_EXCEPTION =     0x000200L;
    static final long RAS_CREATE =        0x0000800L;
    static final long RAS_SPECIAL =	      0x000010L;

    static final int VIEWTYPE_TREE = 1;
    static final int VIEWTYPE_DETAILS = 2;
	static final int VIEWTYPE_HYPER = 3;

    //The Help File Prefix for the Dialog Boxes.
    static final String HELP_PREFIX_DIALOG = "tbs_dlg_";
    //The Help File Prefix for the Window Boxes.
    static final String WINDOW = "tbs_win_";
    /**
     * Same value as WINDOW. HELP_DEFAULT below resolves to "tbs_win_default".
     */
    static final String HELP_PREFIX_WINDOW = "tbs_win_";

    //The Default Help File for No Help Present.
    static final String HELP_DEFAULT = HELP_PREFIX_WINDOW + "default";

}
