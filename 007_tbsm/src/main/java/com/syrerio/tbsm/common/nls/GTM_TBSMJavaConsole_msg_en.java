package com.syrerio.tbsm.common.nls;

import java.util.ListResourceBundle;

/**
 * The English member of a ListResourceBundle family. ResourceBundle.getBundle finds it by class
 * name for an English locale, so the package and class name must stay as they are. A key missing
 * from contents_ is looked up in the parent bundle. If no bundle in the chain has it, getString
 * throws MissingResourceException.
 */
public class GTM_TBSMJavaConsole_msg_en extends ListResourceBundle {

	/**
	 * Private and absent from contents_, so it is never served as a message.
	 */
	private static final String COPYRIGHT = 
		"********************************************************************* * Licensed Materials - Property of Example Corp * 5724-C51 (C) Copyright Example Corp. 2002, 2003. All Rights Reserved * * US Government Users Restricted Rights - Use, duplication, or * disclosure restricted by GSA ADP Schedule Contract with * Example Corp. **********************************************************************";

	/**
	 * Name of this class
	 */
	public static final String CLASS_NAME =
		"com.syrerio.tbsm.common.nls.GTM_TBSMJavaConsole_msg_en";

	/**
	 * Every key constant holds its own name as its value, and that exact string is the lookup key,
	 * case and final letter included. Callers pass the constant, so a misspelt key fails at
	 * compile time instead of as a MissingResourceException at run time. The trailing comment only
	 * echoes the English text; the row in contents_ is what gets shown.
	 */
	public static final String GTMJC0500E = "GTMJC0500E"; // Unable to create and bind {0}

	final static public String GTMJC0501I = "GTMJC0501I";

	final static public String GTMJC0502I = "GTMJC0502I";
	final static public String GTMJC0503E = "GTMJC0503E";
	final static public String GTMJC0504E = "GTMJC0504E";
	
	/**
	 * An error occurred when attempting to create the console server.
	 */
	final static public String GTMJC0505E = "GTMJC0505E";

	final static public String GTMJC0506E = "GTMJC0506E";
	final static public String GTMJC0508E = "GTMJC0508E";

	final static public String GTMJC0509E = "GTMJC0509E";
	final static public String GTMJC0510E = "GTMJC0510E";

	final static public String GTMJC0511E = "GTMJC0511E";
	final static public String GTMJC0512E = "GTMJC0512E";
 	final static public String GTMJC0513E = "GTMJC0513E";
	final static public String GTMJC0514E = "GTMJC0514E";
	final static public String GTMJC0515E = "GTMJC0515E";
	final static public String GTMJC0516E = "GTMJC0516E";
	final static public String GTMJC0517I = "GTMJC0517I";
	final static public String GTMJC0518E = "GTMJC0518E";
	final static public String GTMJC0519E = "GTMJC0519E";
	final static public String GTMJC0520E = "GTMJC0520E";
	final static public String GTMJC0521I = "GTMJC0521I";
	final static public String GTMJC0522E = "GTMJC0522E";
	final static public String GTMJC0523D = "GTMJC0523D";
	
	/**
	 * There is a copy of the software already running on this server
	 */
	public static final String GTMJC0524W = "GTMJC0524W"; //Unable to create server {0} because a copy of it is already running.

	final static public String GTMJC0525D = "GTMJC0525D";

	final static public String GTMJC0527E = "GTMJC0527E";
	final static public String GTMJC0528E = "GTMJC0528E";
	final static public String GTMJC0529I = "GTMJC0529I";

 	final static public String GTMJC0530I = "GTMJC0530I";
	final static public String GTMJC0531E = "GTMJC0531E";
	
	final static public String GTMJC0532W = "GTMJC0532W";

	final static public String GTMJC0533E = "GTMJC0533E";

	public static final String GTMJC0534E = "GTMJC0534E"; // The launch failed.\n\nThe launch target {0} could not be found in the RDM_LAUNCHER table.

	public static final String GTMJC0535E = "GTMJC0535E"; // The launch failed.\n\nThe launch target {0} failed to start, the invocation was:\n\n{0}

	public static final String GTMJC0536E = "GTMJC0536E"; // The launch failed.\n\nThe launch target {0} is busy. Try again in a few minutes.

	public static final String GTMJC0537E = "GTMJC0537E"; // The launch failed.\n\nNo reason is available, contact the administrator.

	public static final String GTMJC0538E = "GTMJC0538E"; // The launch failed.\n\nAn unexpected condition occurred, contact the administrator.
	
	final static public String GTMJC0539W = "GTMJC0539W";
	
	public static final String GTMJC0540E = "GTMJC0540E"; // User name {0} has not been authorized to log on locally to the server.

	public static final String GTMJC0541E = "GTMJC0541E"; //User name {0} could not be validated.

	public static final String GTMJC0542E = "GTMJC0542E"; //The administrator has restricted the ability of user name {0} to log on.

	public static final String GTMJC0543E = "GTMJC0543E"; //The administrator has restricted the ability of user name {0} to log on.

	public static final String GTMJC0544E = "GTMJC0544E"; //The console server is unable to validate the user name {0} because of an internal error.
	
	public static final String GTMJC0545E = "GTMJC0545E"; //The password for user name {0} has expired.

	public static final String GTMJC0546E = "GTMJC0546E"; //User name {0} has been disabled.

	final static public String GTMJC0547E = "GTMJC0547E"; //The console server is unable to validate the user name because of an internal error.

	/**
	 * Out of memory
	 */
	public static final String GTMJC0548E = "GTMJC0548E"; //The console server is unable to validate user name {0} because of an internal error: insufficient memory.

	/**
	 * Declaration order has no effect on lookup. 0560E is declared here, but its row in contents_
	 * comes after 0558E, and either placement works.
	 */
	public static final String GTMJC0549E = "GTMJC0549E";
	final static public String GTMJC0560E = "GTMJC0560E";

	public static final String GTMJC0550E = "GTMJC0550E"; // The user name {0} does not have access to the console.

	/**
	 * The launch in argument was not present
	 */
	public static final String GTMJC0551E = "GTMJC0551E"; // The launch in argument {0} was not specified.

	/**
	 * The launch in argument was not valid
	 */
	public static final String GTMJC0552E = "GTMJC0552E"; //The launch in argument {0} was not valid.

	/**
	 * The launch in is being submitted from a non local host.
	 */
	public static final String GTMJC0553E = "GTMJC0553E"; // Unauthorized launch in connection from non local host to this host {0}. Connection closed.

	/**
	 * No matching resource was found for the launch in
	 */
	public static final String GTMJC0554E = "GTMJC0554E"; // The launch in failed.\n\nNo matching resource was found to display.\n\nContact the administrator. 

	final static public String GTMJC0557E = "GTMJC0557E";
 	final static public String GTMJC0558E = "GTMJC0558E";
 	
 	final static public String GTMJC0561D = "GTMJC0561D";
 	final static public String GTMJC0562E = "GTMJC0562E";

	final static public String GTMJC0565I = "GTMJC0565I";
 	final static public String GTMJC0568I= "GTMJC0568I";

 	final static public String GTMJC0569W= "GTMJC0569W";
 	final static public String GTMJC0570W= "GTMJC0570W";
 	
 	final static public String GTMJC0571E= "GTMJC0571E";
 	
 	final static public String GTMJC0573W= "GTMJC0573W";
 
 	final static public String GTMJC0574W= "GTMJC0574W";
 	
 	final static public String GTMJC0575W= "GTMJC0575W";
 	final static public String GTMJC0576W= "GTMJC0576W";
 	
 	final static public String GTMJC0578E = "GTMJC0578E";
	final static public String GTMJC0579E = "GTMJC0579E";

	final static public String GTMJC0580W= "GTMJC0580W";
	final static public String GTMJC0581W= "GTMJC0581W";

	public static final String GTMJC0582E = "GTMJC0582E"; // The reclassify failed.\nNo target classes are available.\n\nContact the administrator.

	public static final String GTMJC0583E = "GTMJC0583E"; // The reclassify failed.\nNo complex resource was found.\n\nContact the administrator.
	
	final static public String GTMJC0585E = "GTMJC0585E";

	final static public String GTMJC0586I = "GTMJC0586I";

	final static public String GTMJC0587I = "GTMJC0587I";
	final static public String GTMJC0588E = "GTMJC0588E";
	
	final static public String GTMJC0589E = "GTMJC0589E";
	
	final static public String GTMJC0596E = "GTMJC0596E";

	final static public String GTMJC9103I = "GTMJC9103I";
	public static final String GTMJC9104I = "GTMJC9104I";

	final static public String GTMJC9106W = "GTMJC9106W";
	
	final static public String GTMJC9190I = "GTMJC9190I";
	final static public String GTMJC9191I = "GTMJC9191I";
	
	final static public String GTMJC0590E = "GTMJC0590E";
	
	final static public String GTMJC0591E = "GTMJC0591E";

	final static public String GTMJC0600E = "GTMJC0600E";
	final static public String GTMJC0601E = "GTMJC0601E";
	final static public String GTMJC0602W = "GTMJC0602W";

	final static public String GTMJC0620W = "GTMJC0620W";

	final static public String GTMJC0630I = "GTMJC0630I";

	final static public String GTMJC0650I = "GTMJC0650I";
	final static public String GTMJC0651E = "GTMJC0651E";
	final static public String GTMJC0652I = "GTMJC0652I";
	final static public String GTMJC0653E = "GTMJC0653E";
	final static public String GTMJC0654E = "GTMJC0654E";

	final static public String GTMJC0660I = "GTMJC0660I";
	final static public String GTMJC0661E = "GTMJC0661E";
	final static public String GTMJC0662I = "GTMJC0662I";
	final static public String GTMJC0663E = "GTMJC0663E";
	final static public String GTMJC0664E = "GTMJC0664E";

	final static public String GTMJC0670D = "GTMJC0670D";

	final static public String GTMJC0671I = "GTMJC0671I";
	final static public String GTMJC0672E = "GTMJC0672E";
	final static public String GTMJC0673W = "GTMJC0673W";

	final static public String GTMJC0677E = "GTMJC0677E";
	/**
	 * When formatted with MessageFormat, a number passed for {1} gets the locale's digit grouping.
	 * An Integer 12000 shows as "Return code =12,000.", while the same code passed as a String
	 * prints its digits unchanged.
	 */
	public static final String GTMJC0678E = "GTMJC0678E"; //The action cannot continue because an error has occurred.\n\n{0}\nReturn code ={1}.
	public static final String GTMJC0679E = "GTMJC0679E"; //An error has ocurred initializing the window.\n\n{0}\nReturn code ={1}.
	
	public static final String GTMJC0680E = "GTMJC0680E"; //The access information that you entered was not valid. You must enter a user name and password that is authorized to access NetView.
	public static final String GTMJC0681E = "GTMJC0681E"; //There is an authorization problem with the access information that you entered. You must enter a user ID and password that is authorized to perform the requested task in NetView. The return code is:\n{0}
	public static final String GTMJC0682E = "GTMJC0682E"; //Your access information cannot be validated because the NetView connection appears to be down. Verify that the NetView connection is active and retry the operation.
	public static final String GTMJC0683E = "GTMJC0683E"; //There was a failure validating your access information. The return code is:\n{0}
	public static final String GTMJC0684E = "GTMJC0684E"; //The access information that you entered was not valid. You must enter a user name and password that is authorized to access the requested system.

	public static final String GTMJC0685W = "GTMJC0685W"; //{0} notes have events which weren't among the selected events.\n\nYou may choose to process these anyway, or you may choose to skip these.\n\nSelecting cancel will halt the process, in which case nothing will be done.

	final static public String GTMJC0686I = "GTMJC0686I";
	final static public String GTMJC0687I = "GTMJC0687I";

	/**
	 * {0} appears twice in this text, and MessageFormat fills both places from the first argument,
	 * so a single argument covers both.
	 */
	final static public String GTMJC0690D = "GTMJC0690D";

	final static public String GTMJC0701W = "GTMJC0701W";
	final static public String GTMJC0703W = "GTMJC0703W";
	final static public String GTMJC0704E = "GTMJC0704E";

	/**
	 * The three arguments fill {0}, {1} and {2} in that order. Arguments 3, 5 and 2 give "The 3 of
	 * 5 selected "FILE" resources are already registered. Do you want the 2 that are unregistered
	 * "FILE" resources to be registered?"
	 */
	public static final String GTMJC0592W = "GTMJC0592W"; //The {0} of {1} selected \"FILE\" resources are already registered. Do you want the {2} that are unregistered \"FILE\" resources to be registered?
	public static final String GTMJC0593W = "GTMJC0593W"; //The {0} of {1} selected \"FILE\" resources are already unregistered. Do you want the {2} that are registered \"FILE\" resources to be unregistered?
	public static final String GTMJC0594E = "GTMJC0594E"; //The resource cid: {0}, id: {1} could not be deleted because it is a shared object.
	public static final String GTMJC0595E = "GTMJC0595E"; //The resource cid: {0}, id: {1} could not be deleted because it is directly contained and referenced in one or more other locations.
	public static final String GTMJC0597E = "GTMJC0597E"; //You cannot drop or paste the resource {0} into a Business System view.
	
	public static final String GTMJC6200E = "GTMJC6200E"; //This image is not compatible to use as an image. Select another image.
	/**
	 * GTMJC6201W and GTMJC6201I share a number but differ in the final letter, so they are
	 * separate keys with separate texts. If both held the same string, the later row in contents_
	 * would replace the earlier one.
	 */
	public static final String GTMJC6201W = "GTMJC6201W"; //Are you sure you want to delete the selected image from the database?
	public static final String GTMJC6201I = "GTMJC6201I"; //The selected image was successfully deleted from the database.
	public static final String GTMJC6202I = "GTMJC6202I"; //The modified images were successfully updated in the database.
	public static final String GTMJC6203W = "GTMJC6203W"; //Some images have been added or modified and not saved. Do you want to save this information? 
	public static final String GTMJC6204W = "GTMJC6204W"; //Do you want to save the changes you made to the {0} page ?
	public static final String GTMJC6205W = "GTMJC6205W"; //Do you want to save the changes you made to the thresholds?
	public static final String GTMJC6206W = "GTMJC6206W"; //Do you want to save the changes you made to the properties?
	public static final String GTMJC6207I = "GTMJC6207I"; //Connect command successfully sent.
	public static final String GTMJC6208I = "GTMJC6208I"; //Disconnect command successfully sent.
	public static final String GTMJC6209I = "GTMJC6209I"; //Recycle command successfully sent.
	public static final String GTMJC6210I = "GTMJC6210I"; //Image sizes that are missing from the database are scaled from the medium image. Changes to the medium image will therefore impact images that are scaled from the medium image.\n\nSelect 'Change all images' to have images marked as 'CHANGE' added to the database associated with the resource type of the medium image.\n\nSelect 'Change medium image' to have images marked as 'SCALED' appear in the TBSM Console. Scaled images are not saved to the database.\n\nPlease note that changing an existing image to the same image will result in no image changes.
	public static final String GTMJC6212I = "GTMJC6212I"; //No images were found containing this filename.
	public static final String GTMJC6220W = "GTMJC6220W"; //This user may not be able to view this resource.\n\nDo you wish to continue?
	public static final String GTMJC6221E = "GTMJC6221E"; //This user is not allowed to drop or paste objects into a business system.

	public static final String GTMJC0598W = "GTMJC0598W"; //{0} of {1} selected TRANSACTION resources are already registered. Do you want the {2} unregistered TRANSACTION resources to be registered?
	public static final String GTMJC0599W = "GTMJC0599W"; //{0} of {1} selected TRANSACTION resources are already unregistered. Do you want the {2} registered TRANSACTION resources to be unregistered?
	final static public String GTMJC0710E = "GTMJC0710E";
	final static public String GTMJC0720E = "GTMJC0720E";
	
	/**
	 * Each row is a two-element array holding the key and then the text. ListResourceBundle copies
	 * the rows into its lookup table on first access: a null key or text throws
	 * NullPointerException, and when a key occurs in two rows the later row wins. Beyond that, row
	 * order does not matter. Every public key constant above needs a row here, or lookups of it
	 * fail. When a text is formatted with java.text.MessageFormat, {n} takes the argument at index
	 * n, and a single quote starts a literal section, so an apostrophe that should print has to be
	 * written twice.
	 */
	private static final Object[][] contents_ =
		{
				{
					GTMJC0500E,
					"Unable to create and bind {0}"
				},

				{
					GTMJC0501I,
					"{0} bound in registry."
				},
				
				{
					GTMJC0502I,
					"User name {0} log on successful."
				},

				{
					GTMJC0503E,
					"Log on of user name {0} failed."
				},

				{
					GTMJC0504E,
					"Access denied. User name {0} does not have the authority to access the database."
				},

				{
					GTMJC0505E,
					"Unable to create console server."
				},

				{
					GTMJC0506E,
					"An error occurred accessing the Example Corp Tivoli Business Systems Manager database. Diagnostic information:\n{0}"
				},
				
				{
					GTMJC0508E,
					"An error occurred saving workspace {0}"
				},
				
				{
					GTMJC0509E,
					"Unable to access directory {0}."
				},

				{
					GTMJC0510E,
					"An error occurred connecting to database {0} with userid {1} using driver {2}."
				},
				
				{
					GTMJC0511E,
					"Error communicating with server {0}."
				},
				
				{
					GTMJC0512E,
					"The workspace cannot be saved with the name {0}.\n\nSelect Save Workspace as... to rename it."
				},
				
				{
					GTMJC0513E,
					"The function you requested is not implemented."
				},

				{
					GTMJC0514E,
					"An unexpected error occurred. Contact Customer Support."
				},

				{
					GTMJC0515E,
					"Unable to display the requested view. The view model {0} was not found."
				},

				{
					GTMJC0516E,
					"An error occurred saving preferences {0} file."
				},

				{
					GTMJC0517I,
					"User name {0} logged out successfully."
				},

				{
					GTMJC0518E,
					"The {0} workspace is a shared workspace that can only be saved by an administrator."
				},

				{
					GTMJC0519E,
					"An error occurred with security protocols."
				},

				{
					GTMJC0520E,
					"Unable to access security protocols."
				},
 
				{
					GTMJC0521I,
					"Operators do not have permission to access this workspace. Only administrators can access this workspace. Permissions can be modified by editing the workspace properties from the Open Workspace window."
				},

				{
					GTMJC0522E,
					"The {0} workspace is currently open.\n\nIt cannot be deleted."
				},

				{
					GTMJC0523D,
					"Are you sure you want to delete workspace {0}?"
				},

				{
					GTMJC0524W,
					"Unable to create server {0} because a copy of it is already running."
				},

				{
					GTMJC0525D,
					"The workspace with the name {0} already exists.\nDo you want to overwrite it?"
				},

				{
					GTMJC0527E,
					"Unable to parse notification fields in notification resource {0}."
				},

				{
					GTMJC0528E,
					"An error occurred accessing the database table {0}."
				},

				{
					GTMJC0529I,
					"The user ID {0} connected successfully to the server."
				},

				{
					GTMJC0530I,
					"The user ID {0} successfully disconnected from the server."
				},

				{
					GTMJC0531E,
					"Unable to access preferences for user ID {0}."
				},

				{
					GTMJC0532W,
					"Deleting \"{0}\" removes the business system resource and all its children from \"{1}\".\n\nDo you want to delete this business system resource and all its children?"
				},
				
				{
					GTMJC0533E,
					"This console (build {0}) is incompatible with the server (build {1}).\nYou need to upgrade the console to at least build {2} to connect to this server."
				},

				{
					GTMJC0534E,
					"The launch failed.\n\nThe launch target {0} could not be found in the RDM_LAUNCHER table."
				},

				{
					GTMJC0535E,
					"The launch failed.\n\nThe launch target {0} failed to start, the invocation was:\n\n{1}"
				},

				{
					GTMJC0536E,
					"The launch failed.\n\nThe launch target {0} is busy. Try again in a few minutes."
				},

				{
					GTMJC0537E,
					"The launch failed.\n\nNo reason is available, contact the administrator."
				},

				{
					GTMJC0538E,
					"The launch failed.\n\nAn unexpected condition occurred, contact the administrator."
				},
				
				{
					GTMJC0539W,
					"Deleting \"{0}\" removes the business system and all its children.\n\nDo you want to delete this business system and all its children?"
				},

				{
					GTMJC0540E,
					"User name {0} has not been authorized to log on locally to the server.\n\nTry again or contact the administrator."
				},
				
				{
					GTMJC0541E,
					"User name {0} could not be validated.\n\nTry again or contact the administrator."
				},

				{
					GTMJC0542E,
					"The administrator has restricted the ability of user name {0} to log on.\n\nTry again later or contact the administrator."
				},

				{
					GTMJC0543E,
					"The administrator has restricted the ability of user name {0} to log on.\n\nTry again later or contact the administrator."
				},

				{
					GTMJC0544E,
					"The console server is unable to validate the user name {0} because of an internal error (User not on console).\n\nContact the administrator."
				},

				{
					GTMJC0545E,
					"The password for user name {0} has expired.\n\nChange the password and try again, or contact the administrator."
				},
				
				{
					GTMJC0546E,
					"User name {0} has been disabled.\n\nContact the administrator."
				},

				{
					GTMJC0547E,
					"The console server is unable to validate the user name because of an internal error.\n\nContact the administrator.{0}."
				},

				{
					GTMJC0548E,
					"The console server is unable to validate user name {0} because of an internal error: insufficient memory.\n\nContact the administrator."
				},
				
				{
					GTMJC0549E,
					"The user name {0} could not be validated.\n\nTry again or contact the administrator."
				},
				
				{
					GTMJC0550E,
					"The user name {0} does not have access to the console.\n\nContact the administrator."
				},
				
				{
					GTMJC0551E,
					"The launch in failed.\n\nThe launch in argument {0} was not specified.\n\nContact the administrator."
				},
				
				{
					GTMJC0552E,
					"The launch in failed.\n\nThe launch in argument {0} was not valid.\n\nContact the administrator."
				},
				
				{
					GTMJC0553E,
					"Unauthorized launch in connection from non local host to this host {0}. Connection closed."
				},
			
				{
					GTMJC0554E,
					"The launch in failed.\n\nNo matching resource was found to display.\n\nContact the administrator."
				},
				
				{
					GTMJC0557E,
					"An error occurred creating the workspace directory on the console server:\n\n{0}"
				},
				
				{
					GTMJC0558E,
					"An error occurred deleting workspace {0}"
				},
				
				{
					GTMJC0560E,
					"Cannot save an empty workspace."
				},
	
				{
					GTMJC0561D,
					"The {0} workspace is a shared workspace that can only be saved by administrators.\n\nWould you like to save this as a private workspace?"
				},
	
				{
					GTMJC0562E,
					"The default workspace {0} cannot be opened."
				},

				{
					GTMJC0565I,
					"There are currently no created tasks.\n\nSelect a resource and run an Operational Task to view any task within the Task Monitor."
				},
				
				{
					GTMJC0568I,
					"An error occurred updating a resource name."
				},
	
				{
					GTMJC0569W,
					"Resource with cid: {0} is not available."
				},
				
				{
					GTMJC0570W,
					"Resource with cid: {0}, id: {1} was not found. Any views based on this resource are closed."
				},
	
				{
					GTMJC0571E,
					"Unable to launch the Web browser.\n\nThe command was:\n\n{0}\n\n"
				},
	
				{
					GTMJC0573W,
					"Deleting \"{0}\" permanently removes the physical resource and all its children from the database.\n\nAll business system resources that are linked to this physical resource are marked as deleted in the business system tree.\n\nDo you want to delete this physical resource and all its children?"
				},
				
				{
					GTMJC0574W,
					"At least one resource must be selected for the copy function."
				},
				
				{
					GTMJC0575W,
					"A single resource must be selected as an insertion point for the paste function."
				},
				
				{
					GTMJC0576W,
					"The paste function is not supported in the current view."
				},
				
				{
					GTMJC0578E,
					"The query returned too many rows.\n\nSubmit the query with more restrictive criteria."
				},
	
				{
					GTMJC0579E,
					"The query returned is {0} rows.\n\nSubmit the query with more restrictive criteria."
				},
				
				{
					GTMJC0580W,
					"Deleting the uncategorized MVS resource {0}.\n\nDo you want to delete this resource?"
				},
				
				{
					GTMJC0581W,
					"Deleting the selected uncategorized MVS resources.\n\nDo you want to delete these uncategorized MVS resources?"
				},
				
				{
					GTMJC0582E,
					"The reclassify failed.\nNo target classes are available.\n\nContact the administrator."
				},
				
				{
					GTMJC0583E,
					"The reclassify failed.\nNo complex resource was found.\n\nContact the administrator."
				},
				
				{
					GTMJC0585E,
					"The database access timed out or was cancelled.\nDetailed information: {0}"
				},
	
				{
					GTMJC0586I,
					"The default filters for the Events view are:\n\nMinimum alert state: Yellow\nTime: Within the last 30 minutes\n\nDo you want to run the database query immediately using these default filters, or specify your own filters?"
				},
				
				{
					GTMJC0587I,
					"The scheduled state: UNKNOWN is added in the list of scheduledState_ type"
				},
				
				{
					GTMJC0588E,
					"Scheduled State: {0} is not allowed for this cid."
				},
				
				{
					GTMJC0589E,
					"The connection to the server has been lost. The console continues trying to reconnect until a connection is successful or until it is closed. To close and exit the console, click \"Close.\"\n\nConnection attempts: {0}"
				},
				
				{
					GTMJC0596E,
					"Priority entry does not contain this priority value, or null priority entry"
				},

				{
					GTMJC9103I,
					"Warning: Only {0} items are displayed.\n\n"
				},
				
				{
					GTMJC9104I,
					"There are a large number of resources. Use the column filters to specify criteria for displaying the resources in this view.\n\nClick the \"Refresh\" icon on the bottom of the right corner of the window to update the view from the database."
				},
				
				{
					GTMJC9106W,
					"Are you sure you want to permanently delete \"{0}\" and all its children from the database? This operation cannot be undone.\n\nDo you want to delete this physical resource and all its children?"
				},
				
				{
					GTMJC9190I,
					"The context menu can only be displayed for one unique problem ticket."
				},
				
				{
					GTMJC9191I,
					"The context menu can only be displayed for one unique resource."
				},

				{
					GTMJC0590E,
					"The attempt to connect to {0} timed out."
				},
				
				{
					GTMJC0591E,
					"The resource {0} could not be created because it would result in a business system that is a descendant of an identical business system."
				},

				{
					GTMJC0600E,
					"Topology views are not supported from this platform. The view is for resource {0}."
				},
				
				{
					GTMJC0601E,
					"The layout support for the Topology views is missing. The view is for resource {0}."
				},
				
				{
					GTMJC0602W,
					"The selected Topology view is empty. The view is closed."
				},

				{
					GTMJC0620W,
					"The current workspace is closed. Information in one or more views might not be saved.\n\nDo you want to save this information?"
				},

				{
					GTMJC0630I,
					"Changes made to thresholds affect all instances of a given resource, and are made from the Resource Types window."
				},
				
				{
					GTMJC0650I,
					"Problem ticket {0} was created successfully."
				},
				
				{
					GTMJC0651E,
					"Problem ticket creation failed.\n{0}"
				},
				
				{
					GTMJC0652I,
					"Problem ticket update was successful."
				},
				
				{
					GTMJC0653E,
					"Problem ticket update failed.\n{0}"
				},
				
				{
					GTMJC0654E,
					"Problem ticket query failed.\n{0}"
				},
				
				{
					GTMJC0660I,
					"Change request {0} was created successfully."
				},
				
				{
					GTMJC0661E,
					"Change request creation failed.\n{0}"
				},
				
				{
					GTMJC0662I,
					"Change request update was successful."
				},
				
				{
					GTMJC0663E,
					"Change request update failed.\n{0}"
				},
				
				{
					GTMJC0664E,
					"Change request query failed.\n{0}"
				},
				
				{
					GTMJC0670D,
					"Are you sure you want a blank user name or password?"
				},
				
				{
					GTMJC0671I,
					"The server returned {0} rows. It may have attempted to return more data than is allowed for this view; the limit for this view is currently {1}."
				},
				
				{
					GTMJC0672E,
					"You have attempted to insert {0} resources into the business system. You may only insert up to {1} resources at one time."
				},
				
				{
					GTMJC0673W,
					"You have customized the Display Properties of this view, but now specify \"Always use the display properties in my preferences\" in your Console Preferences. Consequently, the customizations to this specific view will not be displayed. The view will be displayed using the preferences you have specified in Console Preferences."
				},

				{
					GTMJC0677E,
					"Unable to obtain a list of problem system or change system user IDs. The action cannot continue."
				},

				{
					GTMJC0678E,
					"The action cannot continue because an error has occurred.\n\n{0}\nReturn code ={1}."
				},

				{
					GTMJC0679E,
					"An error has ocurred initializing the window.\n\n{0}\nReturn code ={1}."
				},

				{
					GTMJC0680E,
					"The access information that you entered was not valid. You must enter a user name and password that is authorized to access NetView."
				},

				{
					GTMJC0681E,
					"There is an authorization problem with the access information that you entered. You must enter a user ID and password that is authorized to perform the requested task in NetView. The return code is:\n{0}"
				},

				{
					GTMJC0682E,
					"Your access information cannot be validated because the NetView connection appears to be down. Verify that the NetView connection is active and retry the operation."
				},

				{
					GTMJC0683E,
					"There was a failure validating your access information. The return code is:\n{0}"
				},

				{
					GTMJC0684E,
					"The access information that you entered was not valid. You must enter a user name and password that is authorized to access the requested system."
				},

				{
					GTMJC0685W,
					"{0} notes have events which weren't among the selected events.\n\nYou may choose to process these anyway, or you may choose to skip these.\n\nSelecting cancel will halt the process, in which case nothing will be done."
				},
				
				{
					GTMJC0686I,
					"Field customization is now enabled; you might have to open the windows again before you can see the customizable fields.\n\nFields which may be customized are highlighted with a magenta border.\n\nYou may customize a field by clicking on it with the left mouse button while holding down the Alt key.\n\nPress Ctl-Shft-F9 to end customization."
				},
				{
					GTMJC0687I,
					"Field customization is now disabled; you might have to open the windows again before you can see the normal presentation."
				},
				{
					GTMJC0690D,
					"You requested to stop displaying the \"{0}\" window.\n\nClick 'Close Window' to confirm your selection and close the \"{0}\" window.\n\n"
				},

				{
					GTMJC0701W,
					"The workspace was saved by a previous version of TBSM and needs to be migrated." +
					"The console will attempt to restore the workspace; however, some attributes of the workspace or its views may revert to their defaults."
				},
				
				{
					GTMJC0703W,
					"The workspace migration was incomplete." + 
					"Workspace or view attributes which could not be restored will revert to their defaults. See the log for details."
				},

				{
					GTMJC0704E,
					"The item you are attempting to paste or drop is not valid for this view."
				},

				{
					GTMJC0592W,
					"The {0} of {1} selected \"FILE\" resources are already registered. Do you want the {2} that are unregistered \"FILE\" resources to be registered?"
				},
				
				{
					GTMJC0593W,
					"The {0} of {1} selected \"FILE\" resources are already unregistered. Do you want the {2} that are registered \"FILE\" resources to be unregistered?"
				},
				
				{
					GTMJC0594E,
					"The resource cid: {0}, id: {1} could not be deleted because it is a shared object."	
				},
				
				{
					GTMJC0595E,
					"The resource cid: {0}, id: {1} could not be deleted because it is directly contained and referenced in one or more other locations."
				},
				
				{
					GTMJC0597E,
					"You cannot drop or paste the resource {0} into a Business System view."
				},

				{
					GTMJC6200E,
					"This image is not compatible to use as an image. Select another image."
				},
				{
					GTMJC6201W,
					"Are you sure you want to delete the selected image from the database?"
				},
				{
					GTMJC6201I,
					"The selected image was successfully deleted from the database."
				},
				{
					GTMJC6202I,
					"The modified images were successfully updated in the database."
				},
				{
					GTMJC6203W,
					"Some images have been added or modified and not saved. Do you want to save this information?" 
				},
				{
					GTMJC6204W,
					"Do you want to save the changes you made to the {0} page ?"
				},
				{
					GTMJC6205W,
					"Do you want to save the changes you made to the thresholds?"
				},
				{
					GTMJC6206W,
					"Do you want to save the changes you made to the properties?"
				},
				{
					GTMJC6207I,
					"Connect command successfully sent."
				},
				{
					GTMJC6208I,
					"Disconnect command successfully sent."
				},
				{
					GTMJC6209I,
					"Recycle command successfully sent."
				},
				{
					GTMJC6210I,
					"Image sizes that are missing from the database are scaled from the medium image. Changes to the medium image will therefore impact images that are scaled from the medium image.\n\nSelect 'Change all images' to have images marked as 'CHANGE' added to the database associated with the resource type of the medium image.\n\nSelect 'Change medium image' to have images marked as 'SCALED' appear in the TBSM Console. Scaled images are not saved to the database.\n\nPlease note that changing an existing image to the same image will result in no image changes."
				},
				{
					GTMJC6212I,
					"No images were found containing this filename."
				},
				{
					GTMJC6220W,
					"This user may not be able to view this resource.\n\nDo you wish to continue?"
				},
				{
					GTMJC6221E,
					"This user is not allowed to drop or paste objects into a business system."
				},

				{
					GTMJC0598W,
					"{0} of {1} selected TRANSACTION resources are already registered. Do you want the {2} unregistered TRANSACTION resources to be registered?"
				},
				
				{
					GTMJC0599W,
					"{0} of {1} selected TRANSACTION resources are already unregistered. Do you want the {2} registered TRANSACTION resources to be unregistered?"
				},

				{
					GTMJC0710E,
					"Response value must be greater than zero and cannot exceed the interval value."
				},	
				
				{
					GTMJC0720E,
					"An ownership note cannot be created on the selected resource because there are no unowned events for that resource."
				},			
				
		};

	/**
	 * constructor - there is nothing to initialize.
	 */
	public GTM_TBSMJavaConsole_msg_en()
	{
		// ResourceBundle.getBundle creates this class through its public no-argument constructor,
		// so adding parameters or narrowing its access stops the bundle from loading.
		super();
	}

	/*
	 *  @see java.util.ListResourceBundle#getContents()
	 */
	public Object[][] getContents()
	{
		// Returns the field itself rather than a copy. ListResourceBundle builds its lookup table
		// from this array once, so changes made to the array after the first lookup are not seen
		// through the bundle.
		return contents_;
	}
}
