package com.syrerio.tbsm.common;

public interface TMActionConstants {

     //
     // Action status
     //
    int UMI_SEPARATOR = 1;	/* makes item a separator */
    int UMI_CHECKBOX = 2;		/* makes item a checkbox */
    int UMI_SUBMENU = 4;	/* creates a submenu */
    int UMI_GROUP = 8;	/* creates an open button group */
    int UMI_DEFAULT = 0;	/* Default UMI */

    /**
     * UMIS_ state values are also distinct bits that combine with '|'.
     */
    int UMIS_HIDDEN = 1;
    int UMIS_DISABLED = 2;
    int UMIS_CHECKED = 4;
    int UMIS_DEFAULTBUTTON = 8;
    int UMIS_ACTIVE = 16;
    int UMIS_DEFAULT = 0;

    //
    // Action metadata keywords
    //
    String SMALL_ICON       = "SmallIcon";
    String ICON_ACTIVE      = "IconActive";
    String ICON_ROLLOVER_ACTIVE = "IconRolloverActive";
    String ICON_PRESSED     = "IconPressed";
    String ICON_ROLLOVER    = "IconRollover";
    String ICON_UNAVAIL     = "IconUnavail";
    String SHORT_DESCRIPTION = "ShortDescription";
    String AC_MNEMONIC = "Mnem";
    /**
     * This suffix is appended to a resource key to look up that item's accelerator text.
     */
    String AC_ACCELERATOR = "Acc";
    String AC_FONTSIZE = "FontSize";
    String AC_SHORTNAME = "ShortName";

    //
    // Keywords for Layout Strings
    //
    String AI_SEPARATOR = "-";
    String AI_BUTTONGROUP = "--";
    String KWD_DELIMITER = ",";
    /**
     * The KWD_ values include their leading comma delimiter.
     */
    String KWD_PROPERTYNAME = ",property=";
    String KWD_PROPERTYVALUE = ",value=";
    String KWD_ROLE = ",role=";

    //
    // Roles
    //
    String ROLE_ADMIN = "admin";
}
