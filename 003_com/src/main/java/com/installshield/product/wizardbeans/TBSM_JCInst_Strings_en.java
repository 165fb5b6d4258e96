/*
 * English string bundle for the console installer whose text matches the base bundle key for key.
 * Java's ResourceBundle lookup chooses it for English locales ahead of the base-name bundle, so a
 * wording change meant for English users must be made here as well as in the base bundle. The same
 * placeholders and HTML tags are used, so callers pass identical arguments.
 */
package com.installshield.product.wizardbeans;

import java.util.ListResourceBundle;

public class TBSM_JCInst_Strings_en extends ListResourceBundle {
    /**
     * Returns the shared static array, which ListResourceBundle reads to answer key lookups.
     */
    public Object[][] getContents() { 
        return contents; 
    }
    
    /**
     * Rows are {key, value} pairs in the same order and with the same 25 keys as the base and
     * German bundles. SERVER_WARNING takes one argument, the console server name; ASK_LAUNCH and
     * LOGOUT_WARN each take one product name; the welcome texts take three or four.
     */
    static final Object[][] contents = {

        {"ICON_NAME", "IBM Tivoli Business Systems Manager"},
        {"PRODUCT_NAME" , "IBM Tivoli Business Systems Manager console"},
        {"PRODUCT_NAME_VERSIONED" , "IBM Tivoli Business Systems Manager {0} console"},
        {"TITLE", "Installation of IBM Tivoli Business Systems Manager console"},
        {"LAUNCH_TITLE", "Launching IBM Tivoli Business Systems Manager console"},
        {"UNINSTALL_TITLE", "Uninstall of IBM Tivoli Business Systems Manager console"},
        {"HOST_DESC", "What is the host name where the {0} console server is located?" },
        {"HOST_LABEL", "Server host name"},
        {"HOST_WARNING_MSG_TITLE", "Warning"},
        {"ASK_LAUNCH", "Installation complete.  To start the {0}, select the following check box and click the Next button." },
        {"LOGOUT_WARN", "In order to launch the {0} from other applications, you will have to first logout and log back in to your UNIX account." },
		{"HOST_NOT_FOUND", "Warning, specified host could not be found.  You may make changes or click Next to continue the installation."},
		{"START_TBSM", "Start console"},
		{"WELCOME_TEXT", "Welcome to the {0} installation program.  This program will install the {1} on your computer.<br><br>Click Next to continue with setup.  Click Cancel to exit this program.<br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><small>Build {2}</small>"},
		{"UPGRADE_WELCOME_TEXT", "Welcome to the {0} installation program.  This program will upgrade the existing version of the {1} on your computer to version {2}.<br><br>Click Next to continue with setup.  Click Cancel to exit this program.<br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><small>Build {3}</small>"},
		{"UNINSTALL_WELCOME_TEXT", "Welcome to the {0} uninstall program.  This program will remove the {1} from your computer.<br><br>Click Next to continue with setup.  Click Cancel to exit this program."},
		{"UPGRADE_WARNING", "{0} version {1} is already installed in the specified directory.<br><br>If you continue, version {2} will be uninstalled prior to the installation of version {3}<br><br>If you need to have both versions available on this machine, select Back to change the directory."},
		{"UPGRADE_MSG1", "Uninstalling the previous version of {0}"},
		{"UPGRADE_ERROR", "{0} version {1} is already installed in the specified directory.<br><br>You must manually uninstall the previous version and restart this installer."},
		{"SERVER_WARNING", "Warning: The console server {0} is currently version 1.5.  A 2.1 version console server is required.  If you continue, you will be unable to logon to that console server until it is upgraded."},
		{"CONSOLE_RUNNING", "The console is currently running.  It must be closed before you can install the upgrade. <br><br>To install the console upgrade: <ol><li>Close the currently running console.<li>Click the Back button below to go to the previous page and then click the Next button to restart the installation.</ol>"},
		{"BUILD_STRING", "Build"},
		{"BUILDID_STRING", "BuildID"},
		{"VERSION_STRING", "Version"}    
    };    
}
