/*
 * Shared constants for menus, toolbars and actions: bit-flag menu item types and states, action
 * property keys, special item names, and the parts of security keyword strings. Role names are
 * taken from TMCredentials.
 */
package com.syrerio.tbsm.common;

public interface TMActionConstants
{
     
	/* Menu item types */
	int UMI_SEPARATOR 				= 0x0001;
	int UMI_CHECKBOX 				= 0x0002;
	/**
	 * The popup listener type below, 0x0014, sets bits 0x0010 and 0x0004, so a bit test against
	 * this flag also matches it.
	 */
	int UMI_SUBMENU 				= 0x0004;
    int UMI_GROUP					= 0x0008;
  	int UMI_DEFAULT     			= 0; /* Default MenuItem. */
	
	/* Popup Language Items */
	int UMI_POPUPLISTENERITEM		= 0x0014;
   
   /** Menu item states */
	int UMIS_HIDDEN 			= 0x0001;
	int UMIS_DISABLED 			= 0x0002;
	int UMIS_CHECKED 			= 0x0004;
	int UMIS_DEFAULTBUTTON 			= 0x0008; /* Default Button. */
	int UMIS_ACTIVE 			= 0x0010;
  	int UMIS_DEFAULT     			= 0; /* Default MenuItem. */

	String SMALL_ICON = "SmallIcon";
	
	//Toolbar icon states
	String ICON_ACTIVE 		= "IconActive";
	String ICON_ROLLOVER_ACTIVE 	= "IconRolloverActive";
	String ICON_PRESSED 		= "IconPressed";
	String ICON_ROLLOVER 		= "IconRollover";
	String ICON_UNAVAIL 		= "IconUnavail";
	String ICON_SELECTED 		= "IconSelected";

    	/* Action property keys */
    	String SHORT_DESCRIPTION = "ShortDescription";
	String AC_MNEMONIC = "Mnem";
	/**
	 * TMAccelerator appends this to a text key to find the accelerator text, so the key "open" is
	 * looked up as "openAcc".
	 */
	String AC_ACCELERATOR = "Acc";
	String AC_FONTSIZE = "FontSize";
	String AC_SHORTNAME = "ShortName";
	
	/* Action item names */
	String AI_SEPARATOR = "-"; /* Separator. */
   	String AI_BUTTONGROUP = "--"; /* Button group. */

   	String AI_POPUPROOT = "PopupRoot";
   	String AI_POPUPROOTLISTENER = "PopupRootListener";

	/* Security keyword parts */
	String KWD_DELIMITER = ",";
	String KWD_PROPERTYNAME = ",property=";
    String KWD_PROPERTYVALUE = ",value=";
	String KWD_ROLE = ",role=";
	String ROLE_DL = ":";
	/**
	 * These aliases resolve to the TMCredentials values, so role names compare equal across both
	 * interfaces.
	 */
	String ROLE_ADMIN = TMCredentials.TBSM_ADMINISTRATOR;
	String ROLE_ADMIN_SUPER = TMCredentials.TBSM_ADMINISTRATOR_SUPER;
	String ROLE_OPERATOR = TMCredentials.TBSM_OPERATOR;
	String ROLE_OPERATOR_RESTRICTED = TMCredentials.TBSM_OPERATOR_RESTRICTED;



}
