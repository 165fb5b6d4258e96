/*
 * Supplies the console's user-interface text and resources as one key/value table. Lookups go
 * through java.util.ResourceBundle: the bundle asks getContents for the table once, builds its own
 * key map from it, and then answers getString or getObject by key. Keys come in families that
 * share a stem: the bare stem holds the visible label, and suffixed keys hold that item's
 * mnemonic, accelerator, icon file names, tooltip text or font size. Other keys hold dialog
 * titles, column headings, status-bar text, message-code texts with numbered {0}-style argument
 * slots, date and time patterns, and per-dialog size strings.
 */
package com.syrerio.tbsm.common.nls;

import com.syrerio.tbsm.common.TMAccelerator;
import com.syrerio.tbsm.common.TMActionConstants;
import com.syrerio.tbsm.common.TMViewColumnNames;

import java.util.ListResourceBundle;

/**
 * As a class-based bundle it is found by ResourceBundle.getBundle under its fully qualified name.
 * Locale-specific variants would be looked up first under the usual Messages_<locale> naming, and
 * this class then serves as their fallback parent. Keys are case-sensitive, so "S2500" and "s2500"
 * would be different entries. A key that is in neither this table nor any parent bundle makes
 * getString throw MissingResourceException instead of returning null or an empty string.
 */
public class Messages extends ListResourceBundle implements
        MessageConstants, TMViewColumnNames, TMActionConstants {

    /**
     * Each row is a two-element {key, value} pair, and ListResourceBundle needs the key to be a
     * String. Values are mostly Strings, but the "Acc" rows hold whatever
     * TMAccelerator.encodeAccelerator returns. Because the array is a static initializer, those
     * encodeAccelerator calls run once, when Messages is first initialized, and an exception there
     * fails class initialization. When a key appears in more than one row, as "s838" and "s1538"
     * do, the map built from this table keeps the later row's value. Icon rows name GIF files and
     * do not hold images. "FontSize" rows hold numbers as text, such as "24" or "8", so a reader
     * has to parse them before use.
     */
    static final Object[][] contents = {
            // Console Menubar
            {"s001", "Console"},
            {"s001Mnem", "C"},
            {"s002", "New Line of Business..."},
            {"s002Mnem", "N"},
            {"s002Acc", TMAccelerator.encodeAccelerator('N', 2)},
            {"s002ShortDescription", "Create a new line of business view"},

            {"s065", "Task Monitor..."},
            {"s065Mnem", "T"},
            {"s065Acc", TMAccelerator.encodeAccelerator('T', 2)},
            {"s065ShortDescription", "Open a list of current running tasks"},

            {"s003", "Open Workspace..."},
            {"s003Mnem", "O"},
            {"s003Acc", TMAccelerator.encodeAccelerator('O', 2)},
            {"s003SmallIcon", "tb_open_16.gif"},
            {"s003IconPressed", "tb_open_pushed_16.gif"},
            {"s003IconRollover", "tb_open_mouseover_16.gif"},
            {"s003IconUnavail", "tb_open_unavail_16.gif"},
            {"s003ShortDescription", "Open a Workspace"},

            {"s004", "Open Resources..."},
            {"s004Mnem", "u"},
            {"s004Acc", TMAccelerator.encodeAccelerator('U', 2)},
            {"s004SmallIcon", "tb_open_16.gif"},
            {"s004IconPressed", "tb_open_pushed_16.gif"},
            {"s004IconRollover", "tb_open_mouseover_16.gif"},
            {"s004IconUnavail", "tb_open_unavail_16.gif"},
            {"s004ShortDescription", "Opens a view of all Resources"},

            {"s008", "Close Workspace"},
            {"s008Mnem", "C"},
            {"s008ShortDescription", "Close the Current Workspace"},

            {"s006", "Save Workspace"},
            {"s006Mnem", "S"},
            {"s006Acc", TMAccelerator.encodeAccelerator('S', 2)},
            {"s006SmallIcon", "tb_save_16.gif"},
            {"s006IconPressed", "tb_save_pushed_16.gif"},
            {"s006IconRollover", "tb_save_mouseover_16.gif"},
            {"s006IconUnavail", "tb_save_unavail_16.gif"},
            {"s006ShortDescription", "Save the Current Workspace"},

            {"s007", "Save Workspace as..."},
            {"s007Mnem", "v"},

            {"s047", "Preferences..."},
            {"s047Mnem", "r"},

            {"s009", "Exit"},
            {"s009Mnem", "x"},
            {"s009Acc", TMAccelerator.encodeAccelerator(115, 8)},

            // Edit Menu
            {"s010", "Edit"},
            {"s010Mnem", "E"},

            {"s011", "Copy"},
            {"s011Mnem", "C"},
            {"s011Acc", TMAccelerator.encodeAccelerator('C', 2)},
            {"s011SmallIcon", "tb_copy_16.gif"},
            {"s011IconPressed", "tb_copy_pushed_16.gif"},
            {"s011IconRollover", "tb_copy_mouseover_16.gif"},
            {"s011IconUnavail", "tb_copy_unavail_16.gif"},
            {"s011ShortDescription", "Copy to the Clipboard"},

            {"s015", "Paste"},
            {"s015Mnem", "V"},
            {"s015Acc", TMAccelerator.encodeAccelerator('V', 2)},
            {"s015SmallIcon", "tb_paste_16.gif"},
            {"s015IconPressed", "tb_paste_pushed_16.gif"},
            {"s015IconRollover", "tb_paste_mouseover_16.gif"},
            {"s015IconUnavail", "tb_paste_unavail_16.gif"},
            {"s015ShortDescription", "Paste to the Clipboard"},

            {"s012", "Find..."},
            {"s012Mnem", "F"},
            {"s012Acc", TMAccelerator.encodeAccelerator('F', 2)},
            {"s012SmallIcon", "tb_search_16.gif"},
            {"s012IconPressed", "tb_search_pushed_16.gif"},
            {"s012IconRollover", "tb_search_mouseover_16.gif"},
            {"s012IconUnavail", "tb_search_unavail_16.gif"},
            {"s012ShortDescription", "Find text in Current Window"},

            {"s013", "Select All"},
            {"s013Acc", TMAccelerator.encodeAccelerator('A', 2)},
            {"s013Mnem", "A"},
            {"s013ShortDescription", "Select All Items in the Window"},

            {"s014", "Select None"},
            {"s014Mnem", "N"},
            {"s014Acc", TMAccelerator.encodeAccelerator('A', 3)},
            {"s014ShortDescription", "Deselect All Items"},

            {"s017", "Delete..."},
            {"s017Mnem", "D"},
            {"s017Acc", TMAccelerator.encodeAccelerator(127, 0)},
            {"s017ShortDescription", "Delete the Selected Item in the Window"},

            {"s019", "Resource Types..."},
            {"s019Mnem", "T"},
            {"s019ShortDescription", "Edit the resource type properties"},

            // Actions Menu
            {"s020", "Actions"},
            {"s020Mnem", "A"},

            // View Menu
            {"s021", "View"},
            {"s021Mnem", "V"},

            // Refresh
            {"s022", "Refresh"},
            {"s022Mnem", "R"},
            {"s022Acc", TMAccelerator.encodeAccelerator(116, 0)},
            {"s022SmallIcon", "tb_refresh_16.gif"},
            {"s022IconActive", "tb_refresh_auto_enabled_16.gif"},
            {"s022IconRolloverActive", "tb_refresh_auto_enabled_mouseover_16.gif"},
            {"s022IconPressed", "tb_refresh_pushed_16.gif"},
            {"s022IconRollover", "tb_refresh_mouseover_16.gif"},
            {"s022IconUnavail", "tb_refresh_unavail_16.gif"},
            {"s022ShortDescription", "<html><font color=white>Refresh the Current Window</font></html>"},

            {"s3254", "<html><font color=white>Refresh the Current Window" +
            "<p>Last Refresh: {0}<p>Auto-Refresh: {1}</font></html>"},

            {"s3255", "disabled"},
            {"s3256", "Every {0} {1}"},
            {"s3257", "None."},

            {"s076", "Properties..."},
            {"s076Mnem", "P"},

            {"s098", "Resource Properties..."},
            {"s098Mnem", "R"},
            {"s098SmallIcon", "tb_properties_16.gif"},
            {"s098IconPressed", "tb_properties_pushed_16.gif"},
            {"s098IconRollover", "tb_properties_mouseover_16.gif"},
            {"s098IconUnavail", "tb_properties_unavail_16.gif"},
            {"s098ShortDescription", "Show Properties for the associated Resource"},

            {"s150", "Properties..."},
            {"s150Mnem", "R"},
            {"s150SmallIcon", "tb_properties_16.gif"},
            {"s150IconPressed", "tb_properties_pushed_16.gif"},
            {"s150IconRollover", "tb_properties_mouseover_16.gif"},
            {"s150IconUnavail", "tb_properties_unavail_16.gif"},
            {"s150ShortDescription", "Show Properties for the associated Resource"},

            // Resource Actions
            {"s099", "Take Ownership..."},
            {"s099Mnem", "T"},

            {"s163", "Transfer..."},
            {"s163Mnem", "r"},

            {"s164", "Closeout..."},
            {"s164Mnem", "C"},

            {"s151", "View Note"},
            {"s151Mnem", "V"},

            {"s038", "Show"},
            {"s038Mnem", "S"},

            {"s043", "Tool Bar"},
            {"s043Mnem", "T"},
            {"s043ShortDescription", "Toggle display of the Tool Bar"},

            {"s044", "Status Bar"},
            {"s044Mnem", "S"},
            {"s044ShortDescription", "Toggle display of the Status Bar"},

            {"s046", "Banner"},
            {"s046Mnem", "B"},
            {"s046ShortDescription", "Toggle display of the Banner"},

            // Resource label
            {"s039", "Resource Label"},
            {"s039Mnem", "O"},

            {"s040", "Long"},
            {"s040Mnem", "L"},
            {"s040ShortDescription", "Display full Resource Type and Resource Name"},

            {"s041", "Medium"},
            {"s041Mnem", "M"},
            {"s041ShortDescription", "Display short Resource Type and Resource Name"},

            {"s042", "Short"},
            {"s042Mnem", "S"},
            {"s042ShortDescription", "Display Resource Name only (no Resource Type prefix)"},

            // Icon Size
            {"s060", "Icon Size"},
            {"s060Mnem", "I"},

            {"s061", "Large"},
            {"s061Mnem", "L"},
            {"s061SmallIcon", "cid_default_l.gif"},
            {"s061ShortDescription", "Display Large Icons"},

            {"s062", "Medium"},
            {"s062Mnem", "M"},
            {"s062SmallIcon", "cid_default_m.gif"},
            {"s062ShortDescription", "Display Medium (32x32) Icons"},

            {"s063", "Small"},
            {"s063Mnem", "S"},
            {"s063SmallIcon", "cid_default_s.gif"},
            {"s063ShortDescription", "Display Small (24x24) Icons"},

            {"s064", "Tiny"},
            {"s064Mnem", "T"},
            {"s064SmallIcon", "cid_default_t.gif"},
            {"s064ShortDescription", "Display Tiny (16x16) Icons"},

            // Text Size
            {"s070", "Text Size"},
            {"s070Mnem", "x"},

            {"s071", "Largest"},
            {"s071Mnem", "g"},
            {"s071FontSize", "24"},
            {"s071ShortDescription", "Display Largest Font Size"},

            {"s072", "Large"},
            {"s072Mnem", "L"},
            {"s072FontSize", "18"},
            {"s072ShortDescription", "Display Large Font Size"},

            {"s073", "Medium"},
            {"s073Mnem", "M"},
            {"s073FontSize", "12"},
            {"s073ShortDescription", "Display Medium Font Size"},

            {"s074", "Small"},
            {"s074Mnem", "S"},
            {"s074FontSize", "10"},
            {"s074ShortDescription", "Display Small Font Size"},

            {"s075", "Tiny"},
            {"s075Mnem", "T"},
            {"s075FontSize", "8"},
            {"s075ShortDescription", "Display Tiny Font Size"},

            // View Menu

            {"s023", "Properties..."},
            {"s023Mnem", "P"},
            {"s023SmallIcon", "tb_properties_16.gif"},
            {"s023IconPressed", "tb_properties_pushed_16.gif"},
            {"s023IconRollover", "tb_properties_mouseover_16.gif"},
            {"s023IconUnavail", "tb_properties_unavail_16.gif"},
            {"s023ShortDescription", "Show Properties for the Selected Resource"},

            {"s024", "Tree"},
            {"s024Mnem", "T"},
            {"s024SmallIcon", "tb_treeview_16.gif"},
            {"s024IconPressed", "tb_treeview_pushed_16.gif"},
            {"s024IconRollover", "tb_treeview_mouseover_16.gif"},
            {"s024IconUnavail", "tb_treeview_unavail_16.gif"},
            {"s024ShortDescription", "View as Tree"},

            {"s025", "Hyperview"},
            {"s025Mnem", "y"},
            {"s025SmallIcon", "tb_hyperview_16.gif"},
            {"s025IconPressed", "tb_hyperview_pushed_16.gif"},
            {"s025IconRollover", "tb_hyperview_mouseover_16.gif"},
            {"s025IconUnavail", "tb_hyperview_unavail_16.gif"},
            {"s025ShortDescription", "View as Hyperview"},

            {"s026", "Table"},
            {"s026Mnem", "a"},
            {"s026SmallIcon", "tb_detailview_16.gif"},
            {"s026IconPressed", "tb_detailview_pushed_16.gif"},
            {"s026IconRollover", "tb_detailview_mouseover_16.gif"},
            {"s026IconUnavail", "tb_detailview_unavail_16.gif"},
            {"s026ShortDescription", "View as Table"},

            {"s027", "View Problem Ticket"},
            {"s027Mnem", "T"},
            {"s027ShortDescription", "View the associated Problem Ticket"},

            // Registration
            {"s028", "Register"},
            {"s028Mnem", "e"},
            {"s028ShortDescription", "Turn on availability reporting capabilities for selected objects"},
            {"s029", "Unregister"},
            {"s029Mnem", "n"},
            {"s029ShortDescription", "Turn off availability reporting capabilities for selected objects"},

            {"s053", "Tree Orientation"},
            {"s053Mnem", "T"},

            {"s054", "Radial"},
            {"s054Mnem", "R"},
            {"s054SmallIcon", "tb_hvradial_16.gif"},
            {"s054IconPressed", "tb_hvradial_pushed_16.gif"},
            {"s054IconRollover", "tb_hvradial_mouseover_16.gif"},
            {"s054IconUnavail", "tb_hvradial_unavail_16.gif"},
            {"s054ShortDescription", "Display Hyperview Branches Radially"},

            {"s055", "Right to left"},
            {"s055Mnem", "R"},
            {"s055SmallIcon", "tb_hvrightleft_16.gif"},
            {"s055IconPressed", "tb_hvrightleft_pushed_16.gif"},
            {"s055IconRollover", "tb_hvrightleft_mouseover_16.gif"},
            {"s055IconUnavail", "tb_hvrightleft_unavail_16.gif"},
            {"s055ShortDescription", "Display Hyperview Branches to the Left of the Root Resource"},

            {"s056", "Left to right"},
            {"s056Mnem", "L"},
            {"s056SmallIcon", "tb_hvleftright_16.gif"},
            {"s056IconPressed", "tb_hvleftright_pushed_16.gif"},
            {"s056IconRollover", "tb_hvleftright_mouseover_16.gif"},
            {"s056IconUnavail", "tb_hvleftright_unavail_16.gif"},
            {"s056ShortDescription", "Display Hyperview Branches to the Right of the Root Resource"},

            {"s057", "Top down"},
            {"s057Mnem", "d"},
            {"s057SmallIcon", "tb_hvtopdown_16.gif"},
            {"s057IconPressed", "tb_hvtopdown_pushed_16.gif"},
            {"s057IconRollover", "tb_hvtopdown_mouseover_16.gif"},
            {"s057IconUnavail", "tb_hvtopdown_unavail_16.gif"},
            {"s057ShortDescription", "Display Hyperview Branches from the Top, Down"},

            {"s058", "Bottom up"},
            {"s058Mnem", "u"},
            {"s058SmallIcon", "tb_hvdowntop_16.gif"},
            {"s058IconPressed", "tb_hvdowntop_pushed_16.gif"},
            {"s058IconRollover", "tb_hvdowntop_mouseover_16.gif"},
            {"s058IconUnavail", "tb_hvdowntop_unavail_16.gif"},
            {"s058ShortDescription", "Display Hyperview Branches from the Bottom, Up"},

            // Navigation
            {"s035", "Home"},
            {"s035Mnem", "H"},
            {"s035SmallIcon", "tb_home_16.gif"},
            {"s035IconPressed", "tb_home_pushed_16.gif"},
            {"s035IconRollover", "tb_home_mouseover_16.gif"},
            {"s035IconUnavail", "tb_home_unavail_16.gif"},
            {"s035ShortDescription", "Return to Home Position"},

            {"s036", "Expand all"},
            {"s036Mnem", "E"},
            {"s036Acc", TMAccelerator.encodeAccelerator('=', 1)},
            {"s036SmallIcon", "tb_expandall_16.gif"},
            {"s036IconPressed", "tb_expandall_pushed_16.gif"},
            {"s036IconRollover", "tb_expandall_mouseover_16.gif"},
            {"s036IconUnavail", "tb_expandall_unavail_16.gif"},
            {"s036ShortDescription", "Expand All Branches"},

            {"s037", "Collapse all"},
            {"s037Mnem", "C"},
            {"s037Acc", TMAccelerator.encodeAccelerator('-', 1)},
            {"s037SmallIcon", "tb_collapseall_16.gif"},
            {"s037IconPressed", "tb_collapseall_pushed_16.gif"},
            {"s037IconRollover", "tb_collapseall_mouseover_16.gif"},
            {"s037IconUnavail", "tb_collapseall_unavail_16.gif"},
            {"s037ShortDescription", "Collapse All Branches to the First Level"},

            // Events
            {"S2500", "Events"},
            {"S2500Mnem", "v"},
            {"S2500ShortDescription", "Toggle Display of Events"},

            {"s066", "Forward"},
            {"s066Mnem", "F"},
            {"s066Acc", TMAccelerator.encodeAccelerator('\'', 2)},
            {"s066SmallIcon", "tb_expandall_16.gif"},
            {"s066IconPressed", "tb_expandall_pushed_16.gif"},
            {"s066IconRollover", "tb_expandall_mouseover_16.gif"},
            {"s066IconUnavail", "tb_expandall_unavail_16.gif"},
            {"s066ShortDescription", "Forward"},

            {"s067", "Back"},
            {"s067Mnem", "B"},
            {"s067Acc", TMAccelerator.encodeAccelerator(37, 2)},
            {"s067SmallIcon", "tb_collapseall_16.gif"},
            {"s067IconPressed", "tb_collapseall_pushed_16.gif"},
            {"s067IconRollover", "tb_collapseall_mouseover_16.gif"},
            {"s067IconUnavail", "tb_collapseall_unavail_16.gif"},
            {"s067ShortDescription", "Back"},

            {"s068", "Stop"},
            {"s068Mnem", "S"},
            {"s068SmallIcon", "tb_collapseall_16.gif"},
            {"s068IconPressed", "tb_collapseall_pushed_16.gif"},
            {"s068IconRollover", "tb_collapseall_mouseover_16.gif"},
            {"s068IconUnavail", "tb_collapseall_unavail_16.gif"},
            {"s068ShortDescription", "Stop"},

            {"S2501", "Events for {0}"},

            {"S2502", "Events for resource (and descendants): {0}   Events matching criteria: {1}   Events displayed: {2}    Events selected: {3}   Duplicates: {4}"},
            {"S2504", "...multiple..."},

            // Window Menu (Base labels)
            {"s077", "Windows"},
            {"s077Mnem", "W"},

            {"s079", "Cascade"},
            {"s079Mnem", "C"},

            {"s078", "Tile"},
            {"s078Mnem", "T"},

            {"s080", "Minimize All"},
            {"s080Mnem", "M"},

            {"s081", "Maximize All"},
            {"s081Mnem", "x"},

            // Help Menu (Base labels)
            {"s050", "Help"},
            {"s050Mnem", "H"},

            {"s051", "Help Topics..."},
            {"s051Mnem", "H"},

            {"s052", "About Tivoli Business Systems Manager..."},
            {"s052Mnem", "A"},

            {"s3149", "Deleted {0}"},
            {"s3148", "{0}"},
            {"s152", "<html><font color=white>{0}</font></html>"},
            {"s153", "..."},
            {"s154", ", "},
            {"s155", "Owned by: {0}"},
            {"s156", "Automation has abended"},
            {"s157", "Automation is running"},
            {"s158", "Has problem note"},
            {"s159", "Alert state: {0}<p>Current state: {1}<p>Desired state: {2}"},
            {"s160", "<b>Deleted</b> {0}"},
            {"s161", "<html><font color=white>{0}</font></html>"},

            {"s1770", "Tivoli Assistant"},
            {"s1771", "Close"},
            {"s1772", "Tivoli Assistant"},
            {"s1722", "Help"},

            {"s1752", "Close"},
            {"s1753", "C"},
            {"s1750", "Show"},
            {"s1751", "S"},

            {"s1760", "Close All"},
            {"s1761", "A"},

            {"s1720", "Close Workspace"},
            {"s1721", "{0} Workspace"},

            {"s1730", "Loading"},

            {"s1740", "Lines of Business"},
            {"s1741", "Welcome to Tivoli Business Systems Manager"},
            {"s1742", "Tivoli Business Systems Manager"},

            {"s1743", "{0} - {1}"},

            {"s082", "{0}: {1}"},
            {"s083", "{0}({1}): {2}"},
            {"s084", "{0} ({1})"},

            {"s090", "<html>You can open a workspace, a line of business, or a physical heirarchy.</html>"},
            {"s097", "<html>The application was unable to access its server component.</html>"},

            {"s1745", "Stop"},

            // generic
            {"s100", "OK"},

            {"s101", "Open"},
            {"s101Mnem", "O"},

            {"s102", "Cancel"},
            {"s103", "Close"},
            {"s103Mnem", "C"},

            {"s104", "Help"},
            // Dialog buttons
            {"s105", "Apply"},
            {"s105Mnem", "A"},

            {"s106", "Create"},
            {"s106Mnem", "R"},

            {"s107", "Yes"},
            {"s107Mnem", "Y"},
            {"s108", "No"},
            {"s108Mnem", "N"},

            {"s109", "Start"},
            {"s109Mnem", "S"},
            {"s139", "Add..."},
            {"s139Mnem", "A"},
            {"s140", "Edit..."},
            {"s140Mnem", "E"},
            {"s141", "Stop"},
            {"s141Mnem", "t"},
            {"s142", "Remove"},
            {"s142Mnem", "m"},
            {"s143", "New..."},
            {"s143Mnem", "N"},

            {"s110", "None Selected"},
            {"s111", "Open View"},
            {"s112", "Hierarchy"},
            {"s113", "Hyperbolic"},
            {"s114", "Details"},

            {"s115", "Shrink>>"},
            {"s116", "<<Expand"},

            // <Resource Name> - Properties
            {"s200", "{0} - Properties"},

            // Properties - Resource Type
            {"s220", "Resource Types"},
            {"s221", "{0}: Resource Type Properties"},

            // About dialog
            {"s300", "TBSMLogo.gif"},
            {"s301", "Tivoli Business Systems Manager"},

            {"s302", "<html><small><b>Tivoli Business Systems Manager</b>  Version 1.5.0" +
            "<p>Licensed Materials - Property of IBM<p>5698-BSM" +
            "<p>(C) Copyright Tivoli Systems, an IBM Company 2001.  All Rights Reserved." +
            "<p>US Government Users Restricted Rights - Use, duplication<p>or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.</small></html>"},

            {"s303", "About {0}"},

            {"s304", "Build ID: {0}"},

            {"s308", "Edit Workspace"},
            {"s309", "Edit the Properties of a Workspace"},
            {"s310", "Save Workspace"},
            {"s311", "Save the Current Workspace"},
            {"s306", "Save Workspace As"},
            {"s307", "Save the Current Workspace As"},
            {"s312", "Automatically open this workspace on TBSM Console startup"},

            {"s316", "Workspace name"},
            {"s316Mnem", "N"},

            {"s317", "{0} (Personal)"},

            {"s318", "<html>All TBSM Administrators will have access to this workspace.</html>"},
            {"s319", "<html>Select additional <b>TBSM Operators</b> who should have access to this workspace.</html>"},

            {"s320", "Search"},
            {"s321", "Search"},
            {"s321Mnem", "S"},
            {"s322", "By type:"},
            {"s323", "Visible Nodes"},
            {"s328", "Orientation"},

            {"s326", "Minimum Alert State"},
            {"s327", "<html>Select the <b>Minimum</b> Alert State to include</html>"},
            {"s327Mnem", "A"},
            {"s324", "Minimum Priority"},
            {"s325", "<html>Select the <b>Minimum</b> Priority to include</html>"},
            {"s325Mnem", "P"},
            {"s329", "<html>Choose a type to filter</html>"},
            {"s329Mnem", "T"},
            {"s330", "Number of regions:"},
            {"s331", "Total Registered Files:"},
            {"s332", "Total Unregistered Files:"},
            {"s333", "Unavailable Files:"},
            {"s334", "Change:"},

            {"s1543", "Name"},
            {"s1543Mnem", "N"},
            {"s1544", "Description"},
            {"s1544Mnem", "r"},
            {"s1545", "Current state"},
            {"s1546", "Desired state"},
            {"s1546Mnem", "D"},
            {"s1547", "Priority"},
            {"s1547Mnem", "P"},
            {"s1548", "Type"},
            {"s1552", "Unknown"},
            {"s1542", "No parameters"},

            {"s1558", "RODM"},
            {"s1559", "RODM properties for selected resource"},

            {"s1560", "General"},
            {"s1561", "Last discovery time"},
            {"s1562", "Network"},
            {"s1563", "RODM class"},
            {"s1564", "RODM MyName"},
            {"s1565", "Display resource name"},

            {"s1566", "Registration"},
            {"s1567", "Registration status"},
            {"s1568", "Registration action"},
            {"s1568Mnem", "R"},
            {"s1569", "Scope of action"},
            {"s1569Mnem", "S"},

            {"s1570", "Response type"},
            {"s1570Mnem", "t"},
            {"s1572", "Send action"},
            {"s1572Mnem", "n"},

            {"s1571", "The '{0}' request sent to server."},

            // Resource State Information
            {"s1573", "Status"},
            {"s1574", "Operational state"},
            {"s1575", "Usage state"},
            {"s1576", "Administrative state"},
            {"s1577", "Availibility status"},

            {"s1578", "Is not currently set"},
            {"s1579", "Powered off"},
            {"s1580", "Dependency"},
            {"s1581", "In test"},
            {"s1582", "Off line"},
            {"s1583", "Degraded"},
            {"s1584", "Failed"},
            {"s1585", "Off duty"},
            {"s1586", "Not installed"},

            {"s1587", "Procedural status"},

            {"s1588", "Is not currently set"},
            {"s1589", "Not initialized"},
            {"s1590", "Reporting"},
            {"s1591", "Initialization required"},
            {"s1592", "Initializing"},
            {"s1593", "Terminating"},

            {"s1594", "Unknown status"},
            {"s1595", "Native status"},

            {"s3315", "Result ="},

            // Batch statistics
            {"s1630", "Statistics"},
            {"s1631", "Statistics for selected Batch Job"},

            {"s1632", "Current statistics"},
            {"s1633", "Current state"},
            {"s1634", "Estimated complete"},
            {"s1635", "Estimated start time"},
            {"s1636", "Scheduled start time"},
            {"s1637", "Start time (actual)"},
            {"s1638", "Stop time (actual)"},
            {"s1639", "Scheduled stop time (est)"},
            {"s1640", "Predicted stop time (est)"},
            {"s1641", "Deviation (sched : pred)"},
            {"s1642", "Running minutes (actual)"},
            {"s1643", "Remaining minutes (est)"},
            {"s1644", "Duration minutes (est)"},

            {"s1645", "Daily override values"},
            {"s1646", "Start time (est)"},
            {"s1647", "Duration Minutes (est)"},

            {"s1648", "Historical statistics"},
            {"s1649", "Uninterrupted runs"},
            {"s1650", "Interrupted runs"},
            {"s1651", "Total runs"},

            {"s1661", "Aggregates"},
            {"s1662", "Aggregate"},
            {"s1663", "Median"},
            {"s1664", "Minimum"},
            {"s1665", "Maximum"},

            // Registration
            {"s1670", "Registration"},
            {"s1671", "Object registration"},
            {"s1672", "Unregistered"},

            {"s335", "Refresh Information"},
            {"s336", "Refresh"},
            {"s337", "Refresh Interval (min):"},
            {"s338", "Last View Refresh:"},
            {"s339", "Filter Display Criteria"},

            {"s350", "Starting user interface"},
            {"s351", "Closing user interface"},

            // Note editor
            {"s360", "Note Information"},
            {"s374", "Update Information"},

            {"s361", "Date created"},
            {"s362", "Last update"},
            {"s363", "Assign to"},
            {"s363Mnem", "A"},
            {"s364", "Type"},
            {"s364Mnem", "T"},
            {"s365", "Status"},
            {"s365Mnem", "S"},
            {"s366", "Subject"},
            {"s366Mnem", "b"},
            {"s367", "Description"},
            {"s367Mnem", "e"},
            {"s368", "Resolution"},
            {"s368Mnem", "R"},
            {"s369", "Problem ticket"},

            {"s370", "Events"},
            {"s371", "<new>"},
            {"s372", "{0} - Note Editor"},
            {"s373", "Owned events"},
            {"s375", "*UNASSIGNED*"},
            // buttons
            {"s376", "Create problem ticket"},
            {"s376Mnem", "C"},
            {"s377", "Close problem ticket"},
            {"s377Mnem", "l"},

            {"s380", "New {0}"},
            {"s381", "Name"},

            {"s381Mnem", "N"},

            {"s382", "Parent"},
            {"s383", "Description:"},

            {"s384", "Create a New {0}"},

            {"s830", "Reclassify Objects"},
            {"s839", "Object class"},
            {"s839Mnem", "O"},
            {"s840", "Host system"},
            {"s840Mnem", "H"},
            {"s841", "Reclassify"},
            {"s841Mnem", "R"},

            {"s400", "Root object"},

            {"s401", "Root"},
            {"s402", ""},
            {"s403", "Green"},
            {"s404", "Yellow"},
            {"s405", "Red"},

            {"s450", "Blue"},
            {"s451", "Black"},

            // Batch statistics
            {"s406", "Current Statistics"},
            {"s407", "Current state"},
            {"s408", "Complete (est.)"},
            {"s409", "Start time (est.)"},
            {"s409Mnem", "S"},
            {"s410", "Scheduled start time"},
            {"s411", "Start time (actual)"},
            {"s412", "Stop time (actual)"},
            {"s414", "Predicted stop time (est.)"},

            {"s441", "-"},
            {"s413", "Scheduled stop time (est.)"},

            {"s442", "="},
            {"s415", "Deviation (minutes)"},
            {"s416", "Running minutes (actual)"},
            {"s417", "+"},
            {"s418", "Remaining minutes (est.)"},
            {"s419", "="},
            {"s420", "Duration minutes (est.)"},
            {"s420Mnem", "D"},

            {"s421", "Daily Override Values"},
            {"s422", "Start time (est.)"},
            {"s422Mnem", "t"},
            {"s423", "Duration minutes (est.)"},
            {"s423Mnem", "u"},

            {"s424", "Historical Statistics"},
            {"s425", "Uninterrupted runs"},
            {"s426", "+"},
            {"s427", "Interrupted runs"},
            {"s428", "="},
            {"s429", "Total runs"},

            {"s430", "Aggregates"},
            {"s431", "Aggregate"},
            {"s432", "Median"},
            {"s433", "Minimum"},
            {"s434", "Maximum"},

            // Tables
            {"s435", "Start time"},
            {"s436", "Stop time"},
            {"s437", "Duration"},

            {"s438", "Statistics"},
            {"s439", "Statistics for selected Batch Cycle \\ Job"},

            {"s440", "N/A"},

            // Thresholds
            {"s1214", "Red Thresholds"},
            {"s1215", "Yellow Thresholds"},

            {"s1200", "Critical"},
            {"s1201", "High"},
            {"s1202", "Medium"},
            {"s1203", "Low"},

            {"s1204", "Ignore"},

            {"s1212", "Red"},
            {"s1213", "Yellow"},

            {"s1205", "Number of Critical events that must be exceeded for object to turn {0}"},
            {"s1206", "Number of High events that must be exceeded for object to turn {0}"},
            {"s1207", "Number of Medium events that must be exceeded for object to turn {0}"},
            {"s1208", "Number of Low events that must be exceeded for object to turn {0}"},

            {"s1209", "Priority"},
            {"s1210", "Current Value"},
            {"s1211", "Threshold"},

            {"s1453", "Loading . . ."},
            {"s1451", "Delete"},
            {"s1450", "Edit..."},

            {"s1454", "Workspace"},
            {"s1455", "Owner"},
            {"s1456", "Last updated by"},
            {"s1457", "Users"},

            {"s1458", "TBSM Administrator"},

            // Operational tasks
            {"s1480", "Tasks"},
            {"s1481", "Task Name"},
            {"s1482", "Status"},

            {"s1483", "Resource"},
            {"s1484", "Resource(full)"},

            {"s1485", "Start"},
            {"s1486", "Stop"},
            {"s1487", "Elapsed"},

            {"s1488", "Restart"},
            {"s1488Mnem", "R"},
            {"s1489", "New"},
            {"s1489Mnem", "N"},
            {"s1490", "Remove"},
            {"s1490Mnem", "e"},
            {"s1491", "Options"},
            {"s1491Mnem", "O"},

            {"s1492", "Task output for"},

            {"s1493", "Running"},
            {"s1494", "Completed"},
            {"s1495", "Stopped"},
            {"s1496", "Timed out"},
            {"s1497", "Error"},

            {"s1498", "Operational Tasks"},
            {"s1499", "Task Settings"},
            {"s1500", "Task output for {0} on {1}"},

            // Task Monitor Options
            {"s1780", "Operational Task Options"},
            {"s1781", "Open/Resurface the Task Monitor"},
            {"s1782", "On task completion"},
            {"s1783", "On task failure"},
            {"s1784", "Audible notification"},
            {"s1785", "Automatically close the Task Monitor once all tasks are completed"},

            {"s1786", "No parameters"},

            // AGGREGATION Rules
            {"s1875", "Name"},
            {"s1876", "Description"},
            {"s1877", "Priority"},
            {"s1878", "Enabled"},
            {"s1879", "Exclusive"},
            {"s1880", "Folder name"},
            {"s1881", "Pattern Matching"},
            {"s1882", "Region name pattern"},
            {"s1883", "Description pattern"},
            {"s1884", "System name pattern"},
            {"s1885", "MAS type"},
            {"s1886", "Rules"},
            {"s1887", "Create Aggregation Rule"},
            {"s1888", "Aggregation"},

            {"s1327", "Aggregation"},
            {"s1328", "Aggregation Rules"},

            // Lines of Business
            {"s1470", "<html><small>(Select \"Open a Line of Business (LOB)\" above to view the LOB's)</small></html>"},
            {"s1473", "Loading . . ."},
            {"s1472", "Done."},

            {"s1474", "All Lines of Business"},

            {"s600", "TBSM Web Trace Log"},
            {"s601", "TBSM Web Message Log"},

            {"s701", "{0} - Business Impact"},
            {"s702", "{0} - Descendents"},
            {"s703", "All Resources"},
            {"s704", "{0} - Exceptions"},
            {"s705", "{0} - Managed Objects"},
            {"s706", "{0} - Messages"},
            {"s707", "{0} - CICS File Status"},
            {"s708", "{0} - CICS Status Summary"},
            {"s709", "{0} - File Status"},
            {"s710", "{0} - Notes"},
            {"s711", "{0} - Transaction Status"},
            {"s712", "{0} - Batch Management Summary"},
            {"s713", "{0} - Batch Management Summary"},
            {"s714", "{0} - Batch Jobs"},
            {"s715", "{0} - FCT Times"},
            {"s716", "{0} - Events"},
            {"s717", "{0} - Automation Resource Type Map"},
            {"s718", "{0} - Uncategorized MVS Resources"},
            {"s719", "{0} - Catalog Entries"},
            {"s720", "{0} - Data Sets"},
            {"s721", "{0} "},
            {"s722", "{0} - Scheduled Tasks"},
            {"s723", "{0} - IMS Resources"},
            {"s724", "{0} - Batch Schedule History"},
            {"s725", "{0} - Batch Job History"},
            {"s726", "{0} - Aggregation Tasks"},
            {"s728", "{0} - DB2 Resources"},

            // Error codes and messages

            {"GTM0505E", "Unable to create server."},
            {"GTM0500E", "Unable to create and bind {0}."},
            {"GTM0501I", "{0} bound in registry."},
            {"GTM0502I", "Userid {0} logged in successfully."},
            {"GTM0503E", "Login of userid {0} failed."},
            {"GTM0504E", "Access denied.  Userid {0} does not have necessary authority to access the database."},
            {"GTM0506E", "An error occurred accessing the TBSM database."},
            {"GTM0507E", "An error occurred closing the TBSM database connection."},
            {"GTM0508E", "An error occurred saving workspace {0}"},
            {"GTM0558E", "An error occurred deleting workspace {0}"},

            {"GTM0557E", "An error occurred creating the following workspace directory on the TBSM Server:\n\n{0}"},

            {"GTM0516E", "An error occurred saving preferences {0}"},

            {"GTM0509E", "Unable to access directory {0}. "},
            {"GTM0510E", "Error connecting to database {0} with userid {1} using driver {2}."},
            {"GTM0511E", "Error communicating with server {0}."},
            {"GTM0512E", "Workspace cannot be saved with the name {0}.\n\nUse Save as... to rename it."},
            {"GTM0513E", "The function you requested is not implemented."},
            {"GTM0514E", "An unexpected error occurred.  Contact support."},
            {"GTM0515E", "Unable to show the requested view.  The view model {0} was not found."},
            {"GTM0517I", "Userid {0} logged out successfully."},
            {"GTM0518E", "The {0} workspace is a shared workspace that can only be saved by Administrators."},
            {"GTM0561E", "The {0} workspace is a shared workspace that can only be saved by Administrators.\n\nWould you like to save this as a private workspace?"},
            {"GTM0519E", "An error occurred with security protocols."},
            {"GTM0520E", "Unable to access security protocols."},
            {"GTM0521E", "No operators were given permission to access this workspace.  Only administrators can access this workspace.  Permissions can be modified by editing the workspace properties from the Open View window"},
            {"GTM0522E", "The {0} workspace is currently open.\n\nIt cannot be deleted."},
            {"GTM0523E", "Are you sure you want to delete workspace {0}?"},
            {"GTM0524W", "Unable to create server {0} because a copy of it is already running."},
            {"GTM0525E", "A workspace with the name {0} already exists.\nDo you want to overwrite it?"},

            {"GTM0526E", "An error occurred in locating the files necessary for authenticating users. Please contact your Administrator to ensure that the installation and configuration of the 'Servers.properties' file is correct."},

            {"GTM0527E", "Unable to parse notification fields in notification object {0}."},

            {"GTM0528E", "An error occurred accessing the database table {0}."},

            {"GTM0529E", "Userid {0} connected to the server successfully."},

            {"GTM0530E", "Userid {0} disconnected from the server successfully."},

            {"GTM0531E", "Unable to access preferences for userid \"{0}\"."},

            {"GTM0532W", "Deleting the object {0} will also remove its children from the current line of business and from any view containing this line of business.\n\nDelete this object? "}  ,

            {"GTM0533E", "This console (build {0}) is incompatible with the server (build {1}).\nYou need to upgrade the client to at least build {2} to connect to this server."},

            {"GTM0534E", "The launch failed.\n\nThe launch target \"{0}\" could not be found in table RDM_LAUNCHER."},

            {"GTM0535E", "The launch failed.\n\nThe launch target \"{0}\" failed to start, the invocation was:\n\n\"{1}\"" }   ,

            {"GTM0536E", "The launch failed.\n\nThe launch target \"{0}\" is busy. Try again in a few minutes."},

            {"GTM0537E", "The launch failed.\n\nNo reason is available, contact your TBSM administrator." },

            {"GTM0538E", "The launch failed.\n\nAn unexpected condition occurred, contact your TBSM administrator."},

            {"GTM0551E", "The launch-in failed.\n\nThe launch-in argument \"{0}\" was not specified.\n\nContact your TBSM administrator.", } ,

            {"GTM0552E", "The launch-in failed.\n\nThe launch-in argument \"{0}\" was not valid.\n\nContact your TBSM administrator."},

            {"GTM0553E", "Unauthorized launch-in connection from non-local host to this host \"{0}\" . Connection closed."},

            {"GTM0554E", "The launch-in failed.\n\nNo matching resource was found to display.\n\nContact your TBSM administrator"},

            {"GTM0539I", "Connected to server {0}."},

            {"GTM0540E", "Connecting to server {0} ..."},

            {"GTM0562E", "The default workspace {0} cannot be opened."},

            {"GTM0549E", "User name {0} could not be validated.\n\nPlease try again or see your TBSM Administrator."},

            {"GTM0550E", "User name {0} does not have access to TBSM.\n\nPlease see your TBSM Administrator."},

            {"GTM0541E", "User name {0} could not be validated.\n\nPlease try again or see your TBSM Administrator."},

            {"GTM0542E", "Your TBSM Administrator has restricted the ability of user name {0} to logon at this time.\n\nPlease try again later or see your TBSM Administrator."},

            {"GTM0543E", "Your TBSM Administrator has restricted the ability of user name {0} to logon at this time.\n\nPlease try again later or see your TBSM Administrator."},

            {"GTM0544E", "The TBSM Server is unable to validate user name {0} because of an internal error (User not on workstation).\n\nPlease see your TBSM Administrator."},

            {"GTM0545E", "The password for user name {0} has expired.\n\nPlease change it and try again, or see your TBSM Administrator."},

            {"GTM0546E", "User name {0} has been disabled.\n\nPlease see your TBSM Administrator."},

            {"GTM0547E", "The TBSM Server is unable to validate user name {0} because of an internal error.\n\nPlease see your TBSM Administrator."},

            {"GTM0548E", "The TBSM Server is unable to validate user name {0} because of an internal error:  insufficient memory.\n\nPlease see your TBSM Administrator."},

            {"GTM0571E", "Unable to launch the Web Browser.\n\nThe command was:\n\n{0}\n\n"},

            {"GTM0560E", "Cannot save an empty workspace."},

	    {"GTM0563W", "Do not display this message in the future"},

	    {"GTM0565I", "There are currently no created tasks.\n\n Please select a resource and run an Operational Task to view any task within the Task Monitor."},

		{"GTM0568I", "An Error occurred when updating resource name."},

		{"GTM0569I", "Resource (with cid: {0}) is not available."},

		{"GTM0570I", "Resource (with cid: {0}, id: {1}) was not found."},

		{"GTM0572E", "Object {0} cannot be dropped on itself." },

		{"GTM0573W", "Deleting the object {0} will also remove is children from the current view and from any open views.  The object and its children will also be marked as deleted from all other Line of Business views that reference this object.\n\nDelete this object? "},

		{"GTM0574W", "A single resource must be selected for the copy operation."},

		{"GTM0575W", "A single resource must be selected as the insertion point of the paste operation."},

		{"GTM0576W", "The paste operation is not supported in the current view."} ,

		{"GTM0585E", "A task with the same description already exists. Please enter a different description for this task."},

		{"GTM0580W", "Deleting the uncategorized MVS resource {0}.\n\nDelete this object? "} ,

		{"GTM0581W", "Deleting the selected uncategorized MVS resources.\n\nDelete these resources?"} ,

		{"GTM0582E", "The reclassify failed.\nNo target classes are available\n\nContact your TBSM administrator." },

		{"GTM0583E", "The reclassify failed.\nNo 'Complex' was found.\n\nContact your TBSM administrator.", } , 

		{"GTM0578E", "The query returned too many rows.\n\n Please submit query again with more restrictive criteria."},

		{"GTM0579E", "The query returned {0} rows.\n\n Please submit query again with more restrictive criteria."} ,

		{"GTM0584I", "No selection leaves each resource in its current host system"},

		{"GTM0586I", "Would you like to use the default filters?\n\nIf you choose to not use the default filters, you may specify your own filters and then click on the \"Refresh\" icon in the lower right corner of the window."} ,

		{"GTM0587I", "The desired state: Unknown, added in the list of desiredState_ type"},

		{"GTM0588E", "Desired State: '{0}' is not allowed for this cid."},

		{ "GTM0591E", "The object {0} could not be created because it would result in a Line of Business that is a descendent of an identical Line of Business." },

		{"GTM0592W", "{0} of {1} selected \"FILE\" objects are already registered. Do you want the {2} unregistered \"FILE\" objects to be registered?"},
		{"GTM0593W", "{0} of {1} selected \"FILE\" objects are already unregistered. Do you want the {2} registered \"FILE\" objects to be unregistered?"},

        // Reminders
        {"GTM9101I", "The current window is being refreshed.\n\nWould you like to modify the auto-refresh properties for this window?"},
        {"GTM9101IShortName", "Modify auto-refresh properties."},

        {"GTM9102I", "Note: You can change the auto-refresh settings for this window at any time by doing the following:" +
        "\n\n1. Click Mouse Button 2 over the \"Refresh\" icon in the bottom right corner of the window" +
        "\n\n2. Select \"Properties\"" +
        "\n\nThe \"Refresh Properties\" window will appear."},
        {"GTM9102IShortName", "Change auto-refresh settings."},

        {"GTM9103I", "Warning:  Only {0} items are displayed.\n\nYou can see the total number of items displayed by checking the status area at the bottom of the table." +
        "\n\nYou can use the filters to further restrict the search, in order to return fewer items."},
        {"GTM9103IShortName", "Use filters to restrict search."},

        {"GTM9104I", "Because there may be a large number of resources, you may use the column filters to specify criteria for displaying the resources in this view." +
        "\n\n Click on the \"Refresh\" icon in the bottom of the right corner of the window when you wish to update the view from the database."},
        {"GTM9104IShortName", "Use column filters for resource criteria."},

        {"GTM9105I", "At least {0} events meet the specified sort and filter criteria; however, the Tivoli Business Systems Manager can only display {1} events." +
        "\n\nTo see other events, you can specify different filters and different sorting criteria."},
        {"GTM9105IShortName", "To see other events, use different sorting criteria."},

        // Status bar text
        {"s807", "Retrieving..."},
        {"s800", "Refreshing..."},
        {"s801", "Done"},
        {"s802", "Done.  Only the first {0} entries were returned."},
        {"s803", "TBSM applet running"},
        {"s805", "Next Refresh: "},
        {"s804", "Last Refresh: "},
        {"s806", "disabled"},
        {"s808", "automatic"},

        {"s817", "Last refreshed"},
        {"s818", "Next refresh"},
        {"s819", "Next refresh value"},
        // Signon
        {"s823", "Sign on to Tivoli Business Systems Manager"},
        {"s829", "User name"},
        {"s829Mnem", "U"},
        {"s826", "Server name"},
        {"s826Mnem", "S"},
        {"s827", "Sign on to Tivoli Business Systems Manager"},
        {"s828", "Password"},
        {"s828Mnem", "P"},
        {"s831", "Alert state filter"},
        {"s832", "Priority filter"},

        {"s838", "Text displayed on the button"},

        // Date and time formats
        { "s9000", "hh:mm a" }, { "s9001", "hh:mm:ss a" },
        { "s9002", "HH:mm" }, { "s9003", "HH:mm:ss" },

        { "s9010", "MM/dd/yy" },      { "s9011", "MM/dd/yy zzz" },
        { "s9012", "MM/dd/yyyy" },    { "s9013", "MM/dd/yyyy zzz" },

        { "s9014", "MMM dd, yyyy" },  { "s9015", "MMM dd, yyyy zzz" },

        { "s9016", "yy/MM/dd" },      { "s9017", "yy/MM/dd zzz" },
        { "s9018", "yyyy/MM/dd" },    { "s9019", "yyyy/MM/dd zzz" },

        { "s90110", "dd/MM/yy" },
        { "s90111", "dd/MM/yyyy" },

        { "s902", "hours" },
        { "s903", "minutes" },
        { "s904", "seconds" },

        { "s905", "SQL Pattern" },

        // Preferences dialog
        { "s971", "Do you want to save the changes you made to the {0} page ?" },
        { "s972", "Page save confirmation" },
        { "s973", "Console Preferences" },
        { "s974", "Loading . . ." },
        { "s975", "General" },
        { "s976", "General options" },
        { "s977", "Trace" },
        { "s978", "Trace options" },
        { "s979", "Optional Messages" },
        { "s980", "Messages to display" },
        { "s1012", "When changes occur (recommended)" },{ "s1012Mnem", "c" },
        { "s1013", "At timed intervals" },{ "s1013Mnem", "t" },
        { "s1014", "Disabled" },{ "s1014Mnem", "D" },
        { "s1015", "Interval" },{ "s1015Mnem", "I" },
        { "s1016", "Time format" },{ "s1016Mnem", "f" },
        { "s1017", "Date format" },{ "s1017Mnem", "a" },
        { "s1018", "Automatic view refresh " },{ "s1018Mnem", "o" },
        { "s1019", "Web Browser" },
        { "s1020", "Use the system default Web Browser (Windows only)" },{ "s1020Mnem", "U" },
        { "s1021", "Use a specific Web Browser" },{ "s1021Mnem", "S" },
        { "s1022", "Web Browser fully qualified executable file name" },{ "s1022Mnem", "W" },
        { "s1023", "Test" },{ "s1023Mnem", "T" },
        { "s1040", "The specified browser cannot be found.  Be sure to specify a fully qualified filename." },
        { "s1009", "Disable tracing" },{ "s1009Mnem", "I" },
        { "s1010", "Enable error tracing" },{ "s1010Mnem", "E" },
        { "s1011", "Enable debug tracing" },{ "s1011Mnem", "D" },
        { "s1024", "Enable all tracing" },{ "s1024Mnem", "A" },
        
        {"s1101", "Attributes"},
        {"s1119", "Attributes - {0}"},
        {"s1102", "Attributes for selected resource"},
        {"s1103", "General"},
        {"s1104", "General properties for selected resource"},
        {"s1105", "Notes"},
        {"s1106", "Note properties for selected resource"},
        {"s1107", "No note selected"},
        {"s1108", "Subject"},
        
        {"s1300", "Child Events"},
        {"s1301", "Events generated by children of this resource"},
        {"s1302", "Exceptions"},
        {"s1303", "Exceptions generated by this resource"},
        
        {"s1313", "Source/390"},
        {"s1314", "Performance monitor settings and console trap settings"},
        {"s1306", "Source/390"},
        {"s1305", "Performance monitor settings and console trap"},
        {"s1304", "Registered"},
        {"s1310", "Source/390"},
        {"s1311", "Performance monitor settings, performance monitor and source/390 upload security"},
        {"s1312", "Source/390 upload enabled"},
        {"s1307", "Registered"},
        {"s1308", "Source/390"},
        {"s1309", "Performance monitor settings and security and console trap"},

        {"s1315", "Source/390"},
        {"s1316", "Performance monitor settings and console trap settings"},
        {"s1317", "Performance monitor security"},
        {"s1318", "Source/390 upload security"},

        {"s1319", "Additional Information"},
        {"s1320", "Resource General Additional Information"},
        
        {"s1321", "FCT Times"},
        {"s1322", "Modify the list of FCT time"},
        {"s1323", "Scheduled Tasks"},
        {"s1324", "Resource scheduled tasks"},
        {"s1325", "ResourceDebugAttribute" },
        {"s1326", "Resource Attributes for Debugging purpose"},
        
        {"s1109", "Notes"},
        {"s1110", "Messages"},
        {"s1111", "Exceptions"},
        {"s1112", "Child Events"},
        {"s1113", "Current Events"},
        {"s1114", "Attribute"},
        {"s1115", "Value"},
        {"s1116", "Type"},
        {"s1117", "<null>"},
        {"s1118", "Attributes table"},
        
        {"s1216", "Attribute Listing"},
        {"s1217", "Name"},
        {"s1218", "Data"},
        {"s1219", "<null>"},
        {"s1220", "<html><font color=white>{0}</font></html>"},
        
     {"s838", "Text displayed on the button"},
        
        // EXCEPTION THRESHOLDS
        {"s1350", "Exceptions"},
        {"s1351", "Exceptions information for this resource type"},
        {"s1352", "General"},
        {"s1353", "General information for this resource type"},
        {"s1354", "States"},
        {"s1355", "States information for this resource type"},
        
        {"s1360", "Exceptions Thresholds"},
        {"S1361", "Child Events Thresholds"},
        { "s1362", "Red High"},
        { "s1363", "Red Low"},
        { "s1364", "Red Medium"},
        { "s1366", "Yellow High"},
        { "s1367", "Yellow Low"},
        { "s1368", "Yellow Medium"},
        { "s1365", "Resource Type"},
        
        {"s1370", "Alert State"},
        {"s1371", "Category"},
        {"s1372", "Description"},
        
        {"s1373", "Exception Types"},
        {"s1374", "Name"},
        {"s1375", "Priority"},
        
        { "s1380", "Description"},{ "s1380Mnem", "D"},
        { "s1381", "Name"},{ "s1381Mnem", "N"},
        { "s1382", "Short name"},
        { "s1385", "Alert State"},
        { "s1386", "Description"},
        { "s1387", "ID"},
        { "s1388", "Message descriptions"},
        { "s1389", "Priority"},
        { "s1390", "Source"},
        { "s1391", "State"} ,
        { "s1392", "Unknown"},
        { "s1395", "None"},
        { "s1396", "None"},
        
        {"s1501", "Connect"},{"s1501Mnem", "C"},
        {"s1502", "Disconnect"},{"s1502Mnem", "D"},
        {"s1503", "Recycle"},{"s1503Mnem", "R"},
            
        {"s1504", "Connected"},
        {"s1505", "Disconnected"},
        {"s1507", "Action {0} to APPLID {1} failed"},
        {"s1508", "Actions"},
        
        {"s1515", "Registered"}, {"s1515Mnem", "g"},
        {"s1516", "Participates in sysplex"}, {"s1516Mnem", "x"},
                 
        {"s1514", "Console Trap Settings"},
        {"s1518", "Performance Monitor Settings"},
        {"s1517", "APPLID"}, {"s1517Mnem", "A"},
        {"s1519", "Product"}, {"s1519Mnem", "o"},
        {"s1520", "Vendor"}, {"s1520Mnem", "V"},
        {"s1521", "<html>Note: The actions connect, disconnect, and recycle" +
        " will affect the connection to all resources monitored by this performance monitor. </html>"}, {"s1521Mnem", "N"},
        
        {"s1523", "Performance Monitor Settings"},
        {"s1522", "APPLID"},{"s1522Mnem", "A"},
        {"s1524", "Status"},
        
        {"s1525", "Interval (hours:minutes:seconds)"}, {"s1525Mnem", "I"},
        {"s1526", "Logical rows"},{"s1526Mnem", "L"},
        {"s1529", "Force logon to local performance monitor"},{"s1529Mnem", "F"},
        {"s1527", ":"},
        {"s1528", ":"},
         
        {"s1534", "Source/390 Upload Security"},
        {"s1532", "Password"},{"s1532Mnem", "w"},
        {"s1533", "User name"},{"s1533Mnem", "m"},
        {"s1535", "Alternate hostname"},{"s1535Mnem", "h"},
        {"s1538", "Performance Monitor Security"},
        {"s1536", "Password"},{"s1536Mnem", "r"},
        {"s1537", "User name"},{"s1537Mnem", "U"},
        {"s1539", "Source/390 Upload Security"},
        {"s1540", "Password"},{"s1540Mnem", "o"},
        {"s1541", "User name"},{"s1541Mnem", "e"},
        
        {"s1538", "Performance Monitor Security"},
        {"s1549",  "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz~!@#$%^&*()_-+=:;<>,.*"},
        {"s1550",  "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"},
        {"s1551",  "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"},

        { "s1596", "FCT Time Listing" },
        { "s1597", "Modify Times" },
        { "s1598", "Time (hours:minutes:seconds)" },{ "s1598Mnem", "i" },
        { "s1599", "Action" },{ "s1599Mnem", "c" },

        { "s1600", "Add" },{ "s1600Mnem", "d" },
        { "s1601", "Edit" },{ "s1601Mnem", "E" },
        { "s1602", "Delete" },{ "s1602Mnem", "l" },
        { "s1603", "Send" },{ "s1603Mnem", "S" },

        { "s1605", "Add FCT Time" },
        { "s1604", "Add a FCT Time" },
        { "s1606", "Time (hours:minutes:seconds)" },{ "s1606Mnem", "i" },

        { "s1608", "Edit FCT Time" },
        { "s1607", "Edit a FCT Time" },
        { "s1609", "Time (hours:minutes:seconds)" },{ "s1609Mnem", "i" },

        { "s1610", "Attempt to create duplicate time" },
        { "s1611", "The time already exists, try again..., \n reminder - time \"00:00:00\" means \"NOW\" " },
        { "s1612", "NOW" },

        {"s3130", "Access Information"},
        {"s3131", "User name"},{"s3131Mnem", "U"},
        {"s3132", "Password"},{"s3132Mnem", "P"},
        {"s3133", "Save this information"},{"s3133Mnem", "S"},

        { "s3135", "Edit Text Log" },
        { "s3136", "[Note Added by {0} at {1}]" },
        { "s3137", "[Note Edited by {0} at {1}]" },
        { "s3134", "Text Log" },

        { "s3270", "Tree View" },
        { "s3271", "Preferences for resource tree views" },
        { "s3272", "Tree View" },
        { "s3278", "Hyper View" },
        { "s3279", "Preferences for resource hyper views" },
        { "s3280", "Hyper View" },
        { "s3286", "Table View" },
        { "s3287", "Preferences for resource table views" },
        { "s3288", "Table View" },
        { "s3294", "Icon size" },
        { "s3295", "Font size" },
        { "s3296", "Label prefix" },
        { "s3297", "Resource Display" },
        { "s3298", "Resource Display Preview" },
        { "s3299", "Messages" },
        { "s3300", "<html>The following optional messages may appear in the TBSM Console. Select the messages that should be displayed.</html>" },

		{"s1900", "General Information"},
		{"s1901", "Problem ID"},
		{"s1902", "Date created"},
		{"s1903", "Date updated"},
		{"s1904", "User ID"},{"s1904Mnem", "U"},
		{"s1905", "Password"},{"s1905Mnem", "P"},
		{"s1906", "Remember password"},{"s1906Mnem", "R"},
		{"s1908", "Ticket Information"},
		{"s1909", "Problem Ticket Find Criteria"},
		{"s1910", "System"},{"s1910Mnem", "y"},
		{"s1911", "Component"},{"s1911Mnem", "o"},
		{"s1912", "Item"},{"s1912Mnem", "I"},
		{"s1913", "Module"},{"s1913Mnem", "M"},
		{"s1914", "Problem type"},{"s1914Mnem", "t"},
		{"s1915", "Problem code"},{"s1915Mnem", "c"},
		{"s1916", "Severity"},{"s1916Mnem", "S"},
		{"s1917", "Status code"},{"s1917Mnem", "c"},
		{"s1918", "Assignee name"},{"s1918Mnem", "g"},
		{"s1919", "Assignee group"},{"s1919Mnem", "n"},
		{"s1907", "Reported by"},{"s1907Mnem", "R"},
		{"s2830", "Closure Information"},
		{"s2831", "Closure status"},{"s2831Mnem", "C"},
		{"s2832", "Resolution"},{"s2832Mnem", "R"},
		{"s2833", "Resolution code"},{"s2833Mnem", "s"},
		{"s2834", "Root cause"},{"s2834Mnem", "o"},
		{"s2835", "Further actions required"},{"s2835Mnem", "u"},
		{"s2836", "Actions completed"},{"s2836Mnem", "A"},
		{"s2837", "Data updated"},{"s2837Mnem", "D"},
		{"s2838", "Effort"},{"s2838Mnem", "E"},
		{"s2839", "Days"},{"s2839Mnem", "y"},
		{"s2840", "Hours"},{"s2840Mnem", "H"},
		{"s2841", "Minutes"},{"s2841Mnem", "n"},
		{"s2842", "Close Ticket"},{"s2842Mnem", "T"},
		{"s2843", "Note: Closure information is enabled and used only when the 'Status Code' field in General properties indicates a closed status."},

		{"s1920", "Description"},{"s1920Mnem", "D"},
		{"s1921", "Additional description"},{"s1921Mnem", "d"},
		{"s1922", "Short description"},{"s1922Mnem", "h"},
		{"s1923", "Previous description"},{"s1923Mnem", "d"},
		{"s1924", "Problem description"},{"s1924Mnem", "d"},
		{"s1925", "Solution"},{"s1925Mnem", "l"},

		{"s1926", "Open closure properties after creation"},
		{"s1930", "Results"},
		{"s1931", "Find Related Tickets"},
		{"s1940", "Create Problem Ticket"},

		{"s1941", "Find"},{"s1941Mnem", "F"},
		{"s1950", "Find Problem Tickets"},

		// Problem maintenance
		{"s1951", "Problem Maintenance"},
		{"s1952", "Search"},{"s1952Mnem", "a"},
		{"s1953", "Clear"},{"s1953Mnem", "e"},
		{"s1954", "Edit Access Info..."},{"s1954Mnem", "E"},

		{"s1960", "Problem ID"},
		{"s1961", "Date Created"},
		{"s1962", "Date Updated"},
		{"s1963", "User ID"},
		{"s1964", "Severity"},
		{"s1965", "System"},
		{"s1966", "Component"},
		{"s1967", "Item"},
		{"s1968", "Module"},
		{"s1969", "Problem Type"},
		{"s1970", "Problem Code"},
		{"s1971", "Description"},
		{"s1972", "Ticket Number"},
		{"s1973", "Priority"},
		{"s1974", "Status Code"},
		{"s1975", "Reported By"},
		{"s1976", "Short Description"},
		{"s1977", "Assignee Group"},
		{"s1978", "Assignee"},
		{"s1979", "Closure Status"},
		{"s1980", "Resolution Code"},
		{"s1981", "Effort"},

		{"s2850", "Create..."},
		{"s2851", "Close..."},
		{"s2852", "Properties..."},

		{"s1985", "Problem ticket \"{0}\" was successfully created."},
		{"s1986", "Problem ticket creation failed. \n{0}"},
		{"s1987", "Problem ticket update was successful."},
		{"s1988", "Problem ticket update failed. \n{0}"},
		{"s1989", "Problem ticket query failed. \n{0}"},

		{"s2778", "<NEW>"},

		{"s2800", "Problem Ticket Properties"},
		{"s2810", "General"},
		{"s2811", "General properties for Problem Ticket"},
		{"s2812", "Tree View"},
		{"s2820", "Closure"},

		{"s2821", "Closure properties for Problem Ticket"},
		{"s2822", "Tree View"},

		// Change requests
		{"s2700", "Create Change Request"},
		{"s2701", "Find Change Requests"},
		{"s2702", "Change Request Properties"},
		{"s2703", "Requestor Information"},
		{"s2704", "Name"},{"s2704Mnem", "N"},
		{"s2705", "Department/Group"},{"s2705Mnem", "D"},
		{"s2706", "Contact No."},{"s2706Mnem", "C"},
		{"s2707", "Change Request Information"},
		{"s2708", "Change Request Find Criteria"},
		{"s2709", "Change Request Information (continued)"},
		{"s2710", "Additional Information"},
		{"s2711", "Change ID"},{"s2711Mnem", "N"},
		{"s2712", "User ID"},{"s2712Mnem", "U"},
		{"s2713", "Password"},{"s2713Mnem", "P"},
		{"s2714", "Category"},{"s2714Mnem", "C"},
		{"s2715", "Complexity"},{"s2715Mnem", "C"},
		{"s2716", "Impact"},{"s2716Mnem", "I"},
		{"s2717", "Planned start"},{"s2717Mnem", "P"},
		{"s2718", "Planned end"},{"s2718Mnem", "P"},
		{"s2719", "Reason"},{"s2719Mnem", "R"},
		{"s2720", "Short description"},{"s2720Mnem", "S"},
		{"s2721", "Backout details"},{"s2721Mnem", "B"},
		{"s2722", "Approval status"},{"s2722Mnem", "A"},
		{"s2723", "Status"},{"s2723Mnem", "S"},
		{"s2724", "Site/Location/Complex"},{"s2724Mnem", "S"},
		{"s2725", "Project/Change number"},{"s2725Mnem", "P"},
		{"s2726", "Problem number"},{"s2726Mnem", "P"},
		{"s2727", "Acceptance start date"},{"s2727Mnem", "A"},
		{"s2728", "Date raised"},{"s2728Mnem", "D"},
		{"s2729", "Description"},{"s2729Mnem", "D"},
		{"s2730", "LOB impact"},{"s2730Mnem", "L"},
		{"s2731", "Check 1"},{"s2731Mnem", "C"},
		{"s2732", "Check 2"},{"s2732Mnem", "C"},
		{"s2733", "Check 3"},{"s2733Mnem", "C"},
		{"s2734", "Extra field 1"},{"s2734Mnem", "E"},
		{"s2735", "Extra field 2"},{"s2735Mnem", "E"},
		{"s2736", "Extra field 3"},{"s2736Mnem", "E"},
		{"s2740", "Results"},
		{"s2741", "Change number"},
		{"s2742", "Category"},
		{"s2743", "Complexity"},
		{"s2744", "Impact"},
		{"s2745", "Planned Start"},
		{"s2746", "Planned End"},
		{"s2747", "Reason"},
		{"s2748", "Approval Status"},
		{"s2749", "Status"},
		{"s2750", "Site/Loc/Complex"},
		{"s2751", "Project/Change"},
		{"s2752", "Problem Number"},
		{"s2753", "Acceptance Start"},
		{"s2754", "Date Raised"},
		{"s2755", "LOB Impact"},
		{"s2756", "Requestor Name"},
		{"s2757", "Requestor Group"},
		{"s2758", "Requestor Contact No."},
		{"s2759", "Short Description"},
		{"s2760", "Create..."},
		{"s2761", "Properties..."},
		{"s2770", "Change Maintenance"},
		{"s2771", "Search"},{"s2771Mnem", "a"},
		{"s2772", "Clear"},{"s2772Mnem", "e"},
		{"s2773", "Edit Access Info..."},{"s2773Mnem", "E"},
		{"s2774", "Find"},{"s2774Mnem", "F"},
		{"s2775", "Next..."},{"s2775Mnem", "N"},
		{"s2777", "Finished"},{"s2777Mnem", "F"},
		{"s2776", "Back"},{"s2776Mnem", "B"},
		{"s2790", "General"},
		{"s2791", "General properties for Change Request"},
		{"s2792", "Tree View"},
		{"s2795", "Other"},
		{"s2796", "Other properties for Change Request"},
		{"s2797", "Tree View"},
		{"s2780", "Change request \"{0}\" was successfully created."},
		{"s2781", "Change request creation failed. \n{0}"},
		{"s2782", "Change request update was successful."},
		{"s2783", "Change request update failed.  \n{0}"},
		{"s2784", "Change request query failed. {0}"},

		// Offset scheduled times
		{"s1990", "Offset Scheduled Time(s)"},
		{"s1991", "Offset type"},
		{"s1992", "Start time"},{"s1992Mnem", "S"},
		{"s1993", "Duration"},{"s1993Mnem", "D"},
		{"s1995", "Offset"},
		{"s1996", "Plus (+)"},{"s1996Mnem", "P"},
		{"s1997", "Minus (-)"},{"s1997Mnem", "M"},
		{"s1998", "Amount (Hours:Minutes)"},{"s1998Mnem", "A"},

		{"s1700", "Open Workspace"},
        {"s1701", "Open a Workspace" },
        {"s1702", "Automatically open the selected workspace when the TBSM Console is started."},{"s1702Mnem", "A"},
        {"s1703", "Close existing workspace before opening a new one."},{"s1703Mnem", "l"},
        
        // Scheduled Task window
        {"s1801", "Task"},
		{"s1802", "Schedule Task"},
		{"s1803", "Task Description"},
		{"s1804", "Enabled"},
		{"s1805", "Frequency"},
		{"s1806", "Last Run"},
		{"s1807", "Last Run Status"},
		{"s1808", "Next Run"},
		{"s1809", "Define Task Action"},
		{"s1810", "Parameters"},
		{"s1811", "Start date"},
		{"s1812", "End date"},
		{"s1813", "No end date"},
		{"s1814", "Occurs"},
		{"s1815", "On demand"},
        {"s1816", "One time"},
        {"s1817", "Daily"},
        {"s1818", "Weekly"},
        {"s1819", "Monthly"}, 
        {"s1820", "On date"}, 
        {"s1821", "On time"}, 
		{"s1822", "Starting at"},
        {"s1823", "Ending at"},
		{"s1824", "Schedulable Methods"},
        {"s1825", "Occurs once at"},
        {"s1826", "Every"},
        {"s1827", "Hours"}, 
        {"s1828", "Minutes"},
        {"s1829", "Weeks on"},
        {"s1830", "Days"},
        {"s1831", "Day"},
        {"s1832", "of every"},
        {"s1833", "Months"},
        {"s1834", "Task occurs"},
        {"s1835", "At time"},
        {"s1836", "Properties of the Scheduled Task"},
        {"s1837", "Scheduled Task"},
        {"s1838", "Succeeded"},
        {"s1839", "Failed"},
        {"s1840", "Retry"},
        {"s1841", "Cancelled"},
        {"s1842", "Unknown"},
        {"s1843", "Schedule Description"},
        {"s1844", "Monthly Settings"},
        {"s1845", "1st"},
        {"s1846", "2nd"},
        {"s1847", "3rd"},
        {"s1848", "4th"},
        {"s1849", "last"},
        {"s1850", "Only Administrator may run task"},
        {"s1851", "The"},
        {"s1852", "Weekly Settings"},
        {"s1853", "Daily Settings"},
        {"s1854", "Monday"},
        {"s1855", "Tuesday"},
        {"s1856", "Wednesday"},
        {"s1857", "Thursday"},
        {"s1858", "Friday"},
        {"s1859", "Saturday"},
        {"s1860", "Sunday"},
		{"s1861", "Daily Frequency"},
		{"s1862", "Weekend day"},
		{"s1863", "Weekday"},
		{"s1864", "One Time Settings"},
		{"s1865", "Values"},
		{"s1866", "Occurs every"},
		{"s1867", "Operator Only Task"},
		{"s1868", "Monthly-Relative"},
		{"S2505", "or"},
        // Modifier key names
        {"s2001", "Del"},
        {"s2002", "Alt"},
        {"s2003", "Ctrl"},
        {"s2004", "Shift"},
        {"s2005", "Plus"},
        {"s2006", "Minus"},
        {"s2007", "Enter"},
            
        // Initial dialog sizes
        { "s951com.tivoli.tbsm.ui.dialogs.UILogonFrame",                            "40,35" },
        { "s951com.tivoli.tbsm.ui.view.UIOpenPanelAdmin",                      "55,65" },
        { "s951com.tivoli.tbsm.ui.view.UIOpenPanelOperator",                 "35,40" },
        { "s951com.tivoli.tbsm.ui.prop.UIPreferencesDialog",            "50,45" },
        { "s951com.tivoli.tbsm.ui.prop.UIPropertiesDialog",             "60,80" },
        { "s951com.tivoli.tbsm.ui.view.UINoteEditorPanel",                      "45,60" },
        { "s951com.tivoli.tbsm.ui.view.UISaveWorkspaceAsDialog",       "60,40" },
        { "s951com.tivoli.tbsm.ui.dialogs.UIEditWorkspaceDialog",       "60,40" },
        { "s951com.tivoli.tbsm.ui.problem.UIProblemEntryTSDPanel",       "40,50" },
        { "s951com.tivoli.tbsm.ui.problem.UIProblemEntryTSD390Panel",       "40,50" },
        { "s951com.tivoli.tbsm.ui.problem.UIProblemMaintenanceTSDPanel",       "60,80" },
        { "s951com.tivoli.tbsm.ui.problem.UIProblemMaintenanceTSD390Panel",       "60,80" },
        { "s951com.tivoli.tbsm.ui.dialogs.UISetScheduledTimeDialog",       "25,35" },
        
		// hh:mm:ss
		{ "s3000", ":" }, { "s3001", ":" },

        { "s3002", "Label place holder" },
        
        // Date and time filter
        { "s3100", "Edit Filter: {0}" },
        { "s3129", "Specify the Date and Time Filter" },
        { "s3101", "Default filters" },{ "s3101Mnem", "D" },
        { "s3102", "Include items from" },{ "s3102Mnem", "I" },
        { "s3103", "Last 15 minutes" },
        { "s3104", "Last 30 minutes" },
        { "s3105", "Last hour" },
        { "s3158", "Last 3 hours" },
        { "s3159", "Last 6 hours" },
        { "s3160", "Last 12 hours" },
        { "s3161", "Last 18 hours" },
        { "s3106", "Last 24 hours" },
        { "s3107", "Last 7 days" },
        { "s3108", "Today" },
        { "s3109", "Yesterday" },
        { "s3110", "This week" },
        { "s3111", "Last week" },
        { "s3112", "This month" },
        { "s3113", "Last month" },
        { "s3114", "This quarter" },
        { "s3115", "Last quarter" },
        { "s3116", "This year" },
        { "s3117", "Last year" },
        { "s3118", "Custom filters" },{ "s3118Mnem", "C" },
        { "s3119", "Include items" },{ "s3119Mnem", "n" },
        { "s3120", "Before" },
        { "s3121", "After" },
        { "s3122", "On" },
        { "s3123", "Between" },
        { "s3124", "and" },
        { "s3125", "Select date" },
        { "s3126", "at" },
        { "s3127", "at" },
        { "s3128", "Include time in this filter" },
        
        { "s3210", "Key Job" },
        { "s3211", "NonKey Job" },
        { "s3212", "N/A" },

        // Refresh Properties Dialog
        { "s3250", "Refresh Properties" },
        { "s3251", "Refresh Properties for \"{0}\"" },
        { "s3252", "Enable automatic window refresh" },
        { "s3253", "Refresh this window every" },
        { "s3258", "{0} {1}" },

        // Event detail
        { "s3220", "{0} - Event Detail" },
        { "s3230", "Details of the Selected Event" },
        { "s3222", "Alert state" },
        { "s3225", "Date" },
        { "s3229", "Description" },
        { "s3223", "Name" },
        { "s3228", "Occurrence" },
        { "s3221", "Owner" },
        { "s3224", "Priority" },
        { "s3226", "Sequence number" },
        { "s3227", "State" },
        { "s3231", "Type" },

        { "s833", "Lock" },{ "s834", "Close" },{ "s835", "Attach" },{ "s836", "Attach help" },{ "s837", "Detach" },
        
     { "s3303", "View" },
     { "s3304", "Preferences for resource views" },
     { "s3305", "Tree View" },
     { "s3307", "Do not display non-status indicators" },
     { "s3308", "Display to the Left of the resource label" },
     { "s3309", "Display to the Right of the resource label" },
     { "s3306", "Non-status indicators" },
     { "s3310", "Preview" },
     { "s3311", "Additional Information" },
     { "s3312", "Monitoring operating system" },
     { "s3313", "Additional Information" },
     { "s3314", "APPN Network Additional Information" },
     { "s3320", "Problem" },
     { "s3321", "Automation" },
     { "s3322", "Change" },
 
        // field customizer
        { "s3407", "Field Customizer" },
        { "s3408", "Field - {0}" },
        { "s3400", "To effect these changes, please re-open the associated view or dialog." },
        { "s3401", "Field" },
        { "s3402", "Label" },{ "s3402Mnem", "L" },
        { "s3403", "Required" },{ "s3403Mnem", "R" },
        { "s3405", "Visible" },{ "s3405Mnem", "V" },
        { "s3404", "Enabled" },{ "s3404Mnem", "E" },
        { "s3406", "Customize this field" },{ "s3406Mnem", "C" },
        
        { "s3411", "Use TBSM defaults" },{ "s3411Mnem", "U" },
        { "s3409", "Mnemonic" },{ "s3409Mnem", "M" },
        { "s3410", "Description" },{ "s3410Mnem", "D" },
        { "s3412", "Default label" },
        { "s3413", "Default mnemonic" },
        
        { "s3414", "Field customization is now enabled;  you may need to re-open windows before you can see the customizable fields." +
        "\n\nFields which may be customized are highlighted with a magenta border." +
        "\n\nYou may customize a field by clicking on it with the left mouse button while holding down the Alt key." +
        "\n\nPress Ctl-Shft-F9 to end customization." },
        { "s3415", "Field customization is now disabled; you may need to re-open windows before you can see the normal presentation." },
        { "s3416", "Custom" },
        { "s3417", "Invisible" },
        
        { "s3500", "Owner" },{ "s3500Mnem", "O" },
        { "s3501", "Subject" },{ "s3501Mnem", "S" },
        { "s3502", "Description" },{ "s3502Mnem", "D" },
        { "s3503", "Close" },{ "s3503Mnem", "C" },
        { "s3504", "Resolution" },{ "s3504Mnem", "R" },
        { "s3505", "{0} events will be processed." },
        
        // Event ownership
        
        { "s3506", "Take Ownership" },
        { "s3507", "Took ownership" },
        { "s3508", "Transfer Ownership" },
        { "s3509", "Transferred ownership"},
        { "s3510", "Closeout" },
        { "s3511", "Closed" },
        
        
        { "s165", "Events successfully processed:  {0}" },
        { "s166", "Events already owned: {0}" },
        { "s167", "<font color=\"red\"><strong>Events cannot be owned:  {0}</strong></font>" },
        { "s168", "<font color=\"red\"><strong>Events not owned by you:  {0}</strong></font>" },
        { "s169", "<font color=\"red\"><strong>Events not owned:  {0}</strong></font>" },
        { "s176", "<font color=\"red\"><strong>Events unsuccessfully processed:  {0}</strong></font>" },
        
        { "s171", "Pre-processing event {0} of {1}...." },
        { "s170", "Processing note {0} of {1}...." },
        
        { "s173", "{0} notes have events which weren't among the selected events." +
        "\n\nYou may choose to process these anyway, or you may choose to skip these." +
        "\n\nSelecting cancel will halt the process, in which case nothing will be done." },
        { "s172", "<strong>Notes which weren't completely spanned by the selected events:  {0}</strong>" },
        { "s174", "Process these notes anyway" },
        { "s175", "Skip these notes" },

        // Upper-case modifier key names
            
        { "s2008", "DELETE" },
        { "s2009", "ALT" },
        { "s2010", "CONTROL" },
        { "s2011", "SHIFT" },
        { "s2012", "PLUS" },
        { "s2013", "MINUS" },
        { "s2014", "ENTER" }

    };

    /**
     * ListResourceBundle calls this when it first needs a lookup and builds its key map from the
     * result. After that, lookups read the map, not this array, so rows changed later may not
     * appear in the bundle.
     */
    public Object[][] getContents()
    {
        // Returns the shared static array itself, not a copy, so every call and every caller sees
        // the same rows.
        return contents;
    }


}
