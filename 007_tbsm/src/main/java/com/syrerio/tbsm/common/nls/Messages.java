/*
 * Supplies the fallback text and settings that the console's menus, toolbars, dialogs, property
 * tabs and status messages look up by short string keys, as one static table of key/value pairs.
 * The table is built once when the class initializes, so every keyboard accelerator in it is
 * computed then by TMAccelerator.encodeAccelerator. ResourceBundle reaches the table through
 * getContents and answers getString or getObject from it. Values with {0}-style placeholders are
 * patterns for java.text.MessageFormat, the s90xx values are date and time patterns, and the s951
 * rows hold a size pair for the dialog class named in the key.
 */
package com.syrerio.tbsm.common.nls;

import com.syrerio.tbsm.common.TMAccelerator;
import com.syrerio.tbsm.common.TMActionConstants;
import com.syrerio.tbsm.common.TMViewColumnNames;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * Default-locale resource bundle for the base name com.syrerio.tbsm.common.nls.Messages.
 * ResourceBundle.getBundle looks for locale variants in the same package, named by appending the
 * locale, such as Messages_de. A variant only needs the rows it changes, because any key it lacks
 * is looked up here.
 */
public class Messages extends ListResourceBundle
	implements MessageConstants,
	           TMViewColumnNames,
	           TMActionConstants
{
	/**
	 * Multi-line notice text kept as a private constant. It is not a row of contents, so no bundle
	 * key lookup can return it.
	 */
	private static final String COPYRIGHT = "\n\n"
		+ "Licensed Materials - Property of IBM\n"
		+ "5724-C51\n"
		+ "(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n"
		+ "\n"
		+ "US Government Users Restricted Rights - Use, duplication, or\n"
		+ "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n"
		+ "\n";

    /**
     * Each row is {key, value}; keys are case-sensitive, so "S2500" and "s2500" would be different
     * entries. A base key such as "s003" holds the visible label, and suffixed keys add to it:
     * Mnem is the mnemonic letter, Acc the encoded accelerator, SmallIcon and the Icon* keys are
     * image file names for each button state, ShortDescription is the tooltip and FontSize a point
     * size as text. Accelerator modifiers are OR-ed bit masks, so CTRL_MASK (2) | SHIFT_MASK (1)
     * gives 3 for "s014Acc", and 0 means the bare key, as F5 for "s022Acc". A pattern row fills
     * its placeholders at format time: "s1743" = "{0} - {1}" with "Events" and "Host" yields
     * "Events - Host". ListResourceBundle throws NullPointerException for a null key or value, and
     * when a key repeats the later row wins. "s838" and "s1538" each appear twice with the same
     * text, so the result is unchanged.
     */
    static final Object contents[][] = {
		// LABEL KEY                        LABEL VALUE
		//---------------------------------------------------------------
		{ "s001"                            , "Console" },
		{ "s001Mnem"                        , "C" },
		
		{ "s002"                            , "New Business System..." },
		{ "s002Mnem"                        , "N" },
		{ "s002Acc"                         , TMAccelerator.encodeAccelerator(KeyEvent.VK_N, KeyEvent.CTRL_MASK) },
		{ "s002ShortDescription"            , "Create a new business system" },

		{ "s065"                            , "Task Monitor..." },
		{ "s065Mnem"                        , "T" },
		{ "s065Acc"                         , TMAccelerator.encodeAccelerator(KeyEvent.VK_T, KeyEvent.CTRL_MASK) },
		{ "s065ShortDescription"            , "Open a list of current running tasks" },

		{ "s003"                            , "Open Workspace..." },
		{ "s003Mnem"                        , "O" },
		{ "s003Acc"                         , TMAccelerator.encodeAccelerator(KeyEvent.VK_W, KeyEvent.CTRL_MASK) },
		{ "s003SmallIcon"                   , "tb_open_16.gif" },
		{ "s003IconPressed"                 , "tb_open_pushed_16.gif" },
		{ "s003IconRollover"                , "tb_open_mouseover_16.gif" },
		{ "s003IconUnavail"                 , "tb_open_unavail_16.gif" },
		{ "s003ShortDescription"            , "Open a Workspace" },
		
		{ "s004"                            , "Open All Resources..." },
		{ "s004Mnem"                        , "u" },
		{ "s004Acc"                         , TMAccelerator.encodeAccelerator(KeyEvent.VK_U, KeyEvent.CTRL_MASK) },
		{ "s004ShortDescription"            , "Opens a view of all Resources" },
		
		{ "s005"                            , "Sign Off..." },
		{ "s005Mnem"                        , "g" },
		{ "s005ShortDescription"            , "Close all windows and sign off" },

		{ "s008"                            , "Close Workspace" },
		{ "s008Mnem"                        , "C" },
		{ "s008ShortDescription"            , "Close the Current Workspace" },
		
		{ "s006"                            , "Save Workspace" },
		{ "s006Mnem"                        , "S" },
		{ "s006Acc"                         , TMAccelerator.encodeAccelerator(KeyEvent.VK_S, KeyEvent.CTRL_MASK) },
		{ "s006SmallIcon"                   , "tb_save_16.gif" },
		{ "s006IconPressed"                 , "tb_save_pushed_16.gif" },
		{ "s006IconRollover"                , "tb_save_mouseover_16.gif" },
		{ "s006IconUnavail"                 , "tb_save_unavail_16.gif" },
		{ "s006ShortDescription"            , "Save the Current Workspace" },

		{ "s007"                            , "Save Workspace as..." },
		{ "s007Mnem"                        , "v" },
		
		{ "s049"                            , "Preferences..." },
		{ "s049Mnem"                        , "r" },
		
		{ "s091"                            , "Administrator Preferences..." },
		{ "s091Mnem"                        , "a" },

		{ "s009"                            , "Exit" },
		{ "s009Mnem"                        , "x" },
		{ "s009Acc"                         , TMAccelerator.encodeAccelerator(KeyEvent.VK_F4, KeyEvent.ALT_MASK) },

		{ "s010"                            , "Edit" },
		{ "s010Mnem"                        , "E" },
		
		{ "s011"                            , "Copy" },
		{ "s011Mnem"                        , "C" },
		{ "s011Acc"                         , TMAccelerator.encodeAccelerator(KeyEvent.VK_C, KeyEvent.CTRL_MASK) },
		{ "s011SmallIcon"                   , "tb_copy_16.gif" },
		{ "s011IconPressed"                 , "tb_copy_pushed_16.gif" },
		{ "s011IconRollover"                , "tb_copy_mouseover_16.gif" },
		{ "s011IconUnavail"                 , "tb_copy_unavail_16.gif" },
		{ "s011ShortDescription"            , "Copy to the Clipboard" },

		{ "s085"                            , "Copy" },
		{ "s085Mnem"                        , "C" },
		{ "s085Acc"                         , TMAccelerator.encodeAccelerator(KeyEvent.VK_C, KeyEvent.CTRL_MASK) },
		{ "s085SmallIcon"                   , "tb_copy_16.gif" },
		{ "s085IconPressed"                 , "tb_copy_pushed_16.gif" },
		{ "s085IconRollover"                , "tb_copy_mouseover_16.gif" },
		{ "s085IconUnavail"                 , "tb_copy_unavail_16.gif" },
		{ "s085ShortDescription"            , "Copy to the Clipboard" },

		
		{ "s029"                            , "Register" },
		{ "s029Mnem"                        , "e" },
		{ "s029ShortDescription"            , "Turn on availability reporting capabilities for selected objects" },
		
		{ "s030"                            , "Unregister" },
		{ "s030Mnem"                        , "n" },
		{ "s030ShortDescription"            , "Turn off availability reporting capabilities for selected objects" },
		
		{ "s152"                            , "Register" },
		{ "s152Mnem"                        , "e" },
		{ "s152ShortDescription"            , "Turn on availability reporting capabilities for selected objects" },
		
		{ "s153"                            , "Unregister" },
		{ "s153Mnem"                        , "n" },
		{ "s153ShortDescription"            , "Turn off availability reporting capabilities for selected objects" },
		
		{ "s059"                            , "Reclassify" },
		{ "s059Mnem"                        , "R" },
		{ "s059ShortDescription"            , "Reclassify uncategorized MVS resources" },
		
		{ "s015"                            , "Paste" },
		{ "s015Mnem"                        , "V" },
		{ "s015Acc"                         , TMAccelerator.encodeAccelerator(KeyEvent.VK_V, KeyEvent.CTRL_MASK) },
		{ "s015SmallIcon"                   , "tb_paste_16.gif" },
		{ "s015IconPressed"                 , "tb_paste_pushed_16.gif" },
		{ "s015IconRollover"                , "tb_paste_mouseover_16.gif" },
		{ "s015IconUnavail"                 , "tb_paste_unavail_16.gif" },
		{ "s015ShortDescription"            , "Paste to the Clipboard" },
		
		{ "s016"                            , "Open as New View" },
		{ "s016Acc"                         , TMAccelerator.encodeAccelerator(KeyEvent.VK_O, KeyEvent.CTRL_MASK) },
		{ "s016ShortDescription"            , "Open as New View" },
		
		{ "s012"                            , "Find..." },
		{ "s012Mnem"                        , "F" },
		{ "s012Acc"                         , TMAccelerator.encodeAccelerator(KeyEvent.VK_F, KeyEvent.CTRL_MASK) },
		{ "s012SmallIcon"                   , "tb_search_16.gif" },
		{ "s012IconPressed"                 , "tb_search_pushed_16.gif" },
		{ "s012IconRollover"                , "tb_search_mouseover_16.gif" },
		{ "s012IconUnavail"                 , "tb_search_unavail_16.gif" },
		{ "s012ShortDescription"            , "Find text in Current Window" },

		{ "s013"                            , "Select All" },
		{ "s013Acc"                         , TMAccelerator.encodeAccelerator(KeyEvent.VK_A, KeyEvent.CTRL_MASK) },
		{ "s013Mnem"                        , "A" },
		{ "s013ShortDescription"            , "Select All Items in the Window" },

		{ "s014"                            , "Select None" },
		{ "s014Mnem"                        , "N" },
		{ "s014Acc"                         , TMAccelerator.encodeAccelerator(KeyEvent.VK_A, KeyEvent.CTRL_MASK | KeyEvent.SHIFT_MASK) },
		{ "s014ShortDescription"            , "Deselect All Items" },

		{ "s017"                            , "Delete..." },
		{ "s017Mnem"                        , "D" },
		{ "s017ShortDescription"            , "Delete the Selected Item in the Window" },
		
		{ "s086"                            , "Delete..." },
		{ "s086Mnem"                        , "D" },
		{ "s086ShortDescription"            , "Delete the Selected Item in the Window" },
		
		{ "s019"                            , "Open Resource Types..." },
		{ "s019Mnem"                        , "y" },
		{ "s019Acc"                         , TMAccelerator.encodeAccelerator(KeyEvent.VK_Y, KeyEvent.CTRL_MASK) },
		{ "s019ShortDescription"            , "Open resource type properties" },

		{ "s020"                            , "Actions" },
		{ "s020Mnem"                        , "A" },

		{ "s021"                            , "View" },
		{ "s021Mnem"                        , "V" },

		{ "s022"                            , "Refresh" },
		{ "s022Mnem"                        , "R" },
		{ "s022Acc"                         , TMAccelerator.encodeAccelerator(KeyEvent.VK_F5, 0) },
		{ "s022SmallIcon"                   , "tb_refresh_16.gif" },
		{ "s022IconActive"                  , "tb_refresh_auto_enabled_16.gif" },
		{ "s022IconRolloverActive"          , "tb_refresh_auto_enabled_mouseover_16.gif" },
		{ "s022IconPressed"                 , "tb_refresh_pushed_16.gif" },
		{ "s022IconRollover"                , "tb_refresh_mouseover_16.gif" },
		{ "s022IconUnavail"                 , "tb_refresh_unavail_16.gif" },
		{ "s022ShortDescription"            , "<html><font color=white>Refresh the Current Window</font></html>" },
		{ "s3254"                           , "<html><font color=white>Refresh the Current Window" +
		                                      "<p>Last Refresh: {0}" +
		                                      "<p>View Auto-Refresh: {1}" +
		                                      "<p>Event Auto-Refresh: {2}" +
		                                      "</font></html>" },
		{ "s3255"                           , "disabled" },
		{ "s3256"                           , "Every {0} {1}" },
		{ "s3257"                           , "None." },
		
		{ "s076"                            , "Refresh Properties..." },
		{ "s076Mnem"                        , "f" },

		{ "s098"                            , "Resource Properties..." },
		{ "s098Mnem"                        , "R" },
		{ "s098SmallIcon"                   , "tb_properties_16.gif" },
		{ "s098IconPressed"                 , "tb_properties_pushed_16.gif" },
		{ "s098IconRollover"                , "tb_properties_mouseover_16.gif" },
		{ "s098IconUnavail"                 , "tb_properties_unavail_16.gif" },
		{ "s098ShortDescription"            , "Show Properties for the associated Resource" },

		{ "s150"                            , "Properties..." },
		{ "s150Mnem"                        , "R" },
		{ "s150SmallIcon"                   , "tb_properties_16.gif" },
		{ "s150IconPressed"                 , "tb_properties_pushed_16.gif" },
		{ "s150IconRollover"                , "tb_properties_mouseover_16.gif" },
		{ "s150IconUnavail"                 , "tb_properties_unavail_16.gif" },
		{ "s150ShortDescription"            , "Show Properties for the associated Resource" },

		{ "s099"                            , "Take Ownership..." },
		{ "s099Mnem"                        , "T" },
		
		{ "s177"                            , "Transfer..." },
		{ "s177Mnem"                        , "r" },
		
		{ "s178"                            , "Closeout..." },
		{ "s178Mnem"                        , "C" },

		{ "s179"                            , "Business Impact View" },
		{ "s179Mnem"                        , "B" },

		{ "s151"                            , "View Note" },
		{ "s151Mnem"                        , "V" },

		{ "s038"                            , "Show" },
		{ "s038Mnem"                        , "S" },
		
		{ "s045"                            , "Tool Bar" },
		{ "s045Mnem"                        , "T" },
		{ "s045ShortDescription"            , "Toggle display of the Tool Bar" },

		{ "s046"                            , "Status Bar" },
		{ "s046Mnem"                        , "S" },
		{ "s046ShortDescription"            , "Toggle display of the Status Bar" },

		{ "s048"                            , "Banner" },
		{ "s048Mnem"                        , "B" },
		{ "s048ShortDescription"            , "Toggle display of the Banner" },

		{ "s0450"                           , "Business Systems View" },
		{ "s0450Mnem"                       , "u" },
		{ "s0450ShortDescription"           , "Toggle display of the Business Systems View" },

		{ "s039"                            , "Resource Label" },
		{ "s039Mnem"                        , "O" },

		{ "s040"                            , "Long" },
		{ "s040Mnem"                        , "L" },
		{ "s040ShortDescription"            , "Display full Resource Type and Resource Name" },

		{ "s041"                            , "Medium" },
		{ "s041Mnem"                        , "M" },
		{ "s041ShortDescription"            , "Display short Resource Type and Resource Name" },

		{ "s042"                            , "Short" },
		{ "s042Mnem"                        , "S" },
		{ "s042ShortDescription"            , "Display short Resource Type and Resource Name" },

		{ "s043"                            , "None" },
		{ "s043Mnem"                        , "N" },
		{ "s043ShortDescription"            , "Display no Resource Name" },

		{ "s044"                            , "Link Label" },
		{ "s044Mnem"                        , "L" },
		{ "s044ShortDescription"            , "Display label name" },
		
		{ "s060"                            , "Icon Size" },
		{ "s060Mnem"                        , "I" },
		
		{ "s061"                            , "Large" },
		{ "s061Mnem"                        , "L" },
		{ "s061SmallIcon"                   , "cid_default_l.gif" },
		{ "s061ShortDescription"            , "Display Large Icons" },
		
		{ "s062"                            , "Medium" },
		{ "s062Mnem"                        , "M" },
		{ "s062SmallIcon"                   , "cid_default_m.gif" },
		{ "s062ShortDescription"            , "Display Medium (32x32) Icons" },
		
		{ "s063"                            , "Small" },
		{ "s063Mnem"                        , "S" },
		{ "s063SmallIcon"                   , "cid_default_s.gif" },
		{ "s063ShortDescription"            , "Display Small (24x24) Icons" },
		
		{ "s064"                            , "Tiny" },
		{ "s064Mnem"                        , "T" },
		{ "s064SmallIcon"                   , "cid_default_t.gif" },
		{ "s064ShortDescription"            , "Display Tiny (16x16) Icons" },
		
		{ "s070"                            , "Text Size" },
		{ "s070Mnem"                        , "x" },
		
		{ "s071"                            , "Largest" },
		{ "s071Mnem"                        , "g" },
		{ "s071FontSize"                    , "24" },
		{ "s071ShortDescription"            , "Display Largest Text Size" },
		
		{ "s072"                            , "Large" },
		{ "s072Mnem"                        , "L" },
		{ "s072FontSize"                    , "18" },
		{ "s072ShortDescription"            , "Display Large Text Size" },
		
		{ "s073"                            , "Medium" },
		{ "s073Mnem"                        , "M" },
		{ "s073FontSize"                    , "12" },
		{ "s073ShortDescription"            , "Display Medium Text Size" },
		
		{ "s074"                            , "Small" },
		{ "s074Mnem"                        , "S" },
		{ "s074FontSize"                    , "10" },
		{ "s074ShortDescription"            , "Display Small Text Size" },
		
		{ "s075"                            , "Tiny" },
		{ "s075Mnem"                        , "T" },
		{ "s075FontSize"                    , "8"   },
		{ "s075ShortDescription"            , "Display Tiny Text Size" },
		
		{ "s023"                            , "Properties..." },
		{ "s023Mnem"                        , "P" },
		{ "s023SmallIcon"                   , "tb_properties_16.gif" },
		{ "s023IconPressed"                 , "tb_properties_pushed_16.gif" },
		{ "s023IconRollover"                , "tb_properties_mouseover_16.gif" },
		{ "s023IconUnavail"                 , "tb_properties_unavail_16.gif" },
		{ "s023ShortDescription"            , "Show Properties for the Selected Resource" },

		{ "s024"                            , "Tree" },
		{ "s024Mnem"                        , "T" },
		{ "s024SmallIcon"                   , "tb_treeview_16.gif" },
		{ "s024IconPressed"                 , "tb_treeview_pushed_16.gif" },
		{ "s024IconRollover"                , "tb_treeview_mouseover_16.gif" },
		{ "s024IconUnavail"                 , "tb_treeview_unavail_16.gif" },
		{ "s024ShortDescription"            , "View as Tree" },
		
		{ "s025"                            , "HyperView" },
		{ "s025Mnem"                        , "y" },
		{ "s025SmallIcon"                   , "tb_hyperview_16.gif" },
		{ "s025IconPressed"                 , "tb_hyperview_pushed_16.gif" },
		{ "s025IconRollover"                , "tb_hyperview_mouseover_16.gif" },
		{ "s025IconUnavail"                 , "tb_hyperview_unavail_16.gif" },
		{ "s025ShortDescription"            , "View as HyperView" },
		
		{ "s026"                            , "Table" },
		{ "s026Mnem"                        , "a" },
		{ "s026SmallIcon"                   , "tb_detailview_16.gif" },
		{ "s026IconPressed"                 , "tb_detailview_pushed_16.gif" },
		{ "s026IconRollover"                , "tb_detailview_mouseover_16.gif" },
		{ "s026IconUnavail"                 , "tb_detailview_unavail_16.gif" },
		{ "s026ShortDescription"            , "View as Table" },
		
		{ "s027"                            , "View Problem Ticket" },
		{ "s027Mnem"                        , "T" },
		{ "s027ShortDescription"            , "View the associated Problem Ticket" },
		
		{ "s028"                            , "Display Properties..." },
		{ "s028Mnem"                        , "D" },
		
		{ "s053"                            , "HyperView Orientation" },
		{ "s053Mnem"                        , "w" },

		{ "s054"                            , "Radial" },
		{ "s054Mnem"                        , "a" },
		{ "s054SmallIcon"                   , "tb_hvradial_16.gif" },
		{ "s054IconPressed"                 , "tb_hvradial_pushed_16.gif" },
		{ "s054IconRollover"                , "tb_hvradial_mouseover_16.gif" },
		{ "s054IconUnavail"                 , "tb_hvradial_unavail_16.gif" },
		{ "s054ShortDescription"            , "Display HyperView Branches Radially" },
		
		{ "s055"                            , "Right to left" },
		{ "s055Mnem"                        , "R" },
		{ "s055SmallIcon"                   , "tb_hvrightleft_16.gif" },
		{ "s055IconPressed"                 , "tb_hvrightleft_pushed_16.gif" },
		{ "s055IconRollover"                , "tb_hvrightleft_mouseover_16.gif" },
		{ "s055IconUnavail"                 , "tb_hvrightleft_unavail_16.gif" },
		{ "s055ShortDescription"            , "Display HyperView Branches to the Left of the Root Resource" },
		
		{ "s056"                            , "Left to right" },
		{ "s056Mnem"                        , "L" },
		{ "s056SmallIcon"                   , "tb_hvleftright_16.gif" },
		{ "s056IconPressed"                 , "tb_hvleftright_pushed_16.gif" },
		{ "s056IconRollover"                , "tb_hvleftright_mouseover_16.gif" },
		{ "s056IconUnavail"                 , "tb_hvleftright_unavail_16.gif" },
		{ "s056ShortDescription"            , "Display HyperView Branches to the Right of the Root Resource" },
		
		{ "s057"                            , "Top down" },
		{ "s057Mnem"                        , "d" },
		{ "s057SmallIcon"                   , "tb_hvtopdown_16.gif" },
		{ "s057IconPressed"                 , "tb_hvtopdown_pushed_16.gif" },
		{ "s057IconRollover"                , "tb_hvtopdown_mouseover_16.gif" },
		{ "s057IconUnavail"                 , "tb_hvtopdown_unavail_16.gif" },
		{ "s057ShortDescription"            , "Display HyperView Branches from the Top, Down" },
		
		{ "s058"                            , "Bottom up" },
		{ "s058Mnem"                        , "u" },
		{ "s058SmallIcon"                   , "tb_hvdowntop_16.gif" },
		{ "s058IconPressed"                 , "tb_hvdowntop_pushed_16.gif" },
		{ "s058IconRollover"                , "tb_hvdowntop_mouseover_16.gif" },
		{ "s058IconUnavail"                 , "tb_hvdowntop_unavail_16.gif" },
		{ "s058ShortDescription"            , "Display HyperView Branches from the Bottom, Up" },
		
		{ "s058_0001"                       , "Display Filter Panel" },
		{ "s058_0001Acc"                    , TMAccelerator.encodeAccelerator(KeyEvent.VK_P, KeyEvent.CTRL_MASK | KeyEvent.SHIFT_MASK) },
		{ "s058_0001Mnem"                   , "P" },
		
		{ "s035"                            , "Home" },
		{ "s035Mnem"                        , "H" },
		{ "s035Acc"                         , TMAccelerator.encodeAccelerator(KeyEvent.VK_HOME, 0) },
		{ "s035SmallIcon"                   , "tb_home_16.gif" },
		{ "s035IconPressed"                 , "tb_home_pushed_16.gif" },
		{ "s035IconRollover"                , "tb_home_mouseover_16.gif" },
		{ "s035IconUnavail"                 , "tb_home_unavail_16.gif" },
		{ "s035ShortDescription"            , "Return to Home Position" },
		
		{ "s036"                            , "Expand all" },
		{ "s036Mnem"                        , "E" },
		{ "s036Acc"                         , TMAccelerator.encodeAccelerator(KeyEvent.VK_EQUALS, KeyEvent.SHIFT_MASK) },
		{ "s036SmallIcon"                   , "tb_expandall_16.gif" },
		{ "s036IconPressed"                 , "tb_expandall_pushed_16.gif" },
		{ "s036IconRollover"                , "tb_expandall_mouseover_16.gif" },
		{ "s036IconUnavail"                 , "tb_expandall_unavail_16.gif" },
		{ "s036ShortDescription"            , "Expand All Branches" },
		
		{ "s037"                            , "Collapse all" },
		{ "s037Mnem"                        , "C" },
		{ "s037Acc"                         , TMAccelerator.encodeAccelerator(KeyEvent.VK_MINUS, KeyEvent.SHIFT_MASK) },
		{ "s037SmallIcon"                   , "tb_collapseall_16.gif" },
		{ "s037IconPressed"                 , "tb_collapseall_pushed_16.gif" },
		{ "s037IconRollover"                , "tb_collapseall_mouseover_16.gif" },
		{ "s037IconUnavail"                 , "tb_collapseall_unavail_16.gif" },
		{ "s037ShortDescription"            , "Collapse All Branches to the First Level" },

		{ "S2500"                           , "Events" },
		{ "S2500Mnem"                       , "v" },
		{ "S2500SmallIcon"                  , "tb_events_16.gif" },
		{ "S2500IconPressed"                , "tb_events_pushed_16.gif" },
		{ "S2500IconRollover"               , "tb_events_rollover_16.gif" },
		{ "S2500IconUnavail"                , "tb_events_unavail_16.gif" },
		{ "S2500IconSelected"               , "tb_events_selected_16.gif" },
		{ "S2500Acc"                        , TMAccelerator.encodeAccelerator(KeyEvent.VK_E, KeyEvent.CTRL_MASK | KeyEvent.SHIFT_MASK) },
		{ "S2500ShortDescription"           , "Toggle Display of Events" },

		{ "s066"					        , "Forward" },
		{ "s066Mnem"						, "F"},
		{ "s066Acc"                         , TMAccelerator.encodeAccelerator(KeyEvent.VK_RIGHT, KeyEvent.CTRL_MASK) },
		{ "s066SmallIcon"					, "tb_expandall_16.gif" },
		{ "s066IconPressed"                 , "tb_expandall_pushed_16.gif" },
		{ "s066IconRollover"				, "tb_expandall_mouseover_16.gif" },
		{ "s066IconUnavail"					, "tb_expandall_unavail_16.gif" },
		{ "s066ShortDescription"			, "Forward" },
		
		{ "s067"					        , "Back" },
		{ "s067Mnem"                        , "B" },
		{ "s067Acc"                         , TMAccelerator.encodeAccelerator(KeyEvent.VK_LEFT, KeyEvent.CTRL_MASK) },
		{ "s067SmallIcon"                   , "tb_collapseall_16.gif" },
		{ "s067IconPressed"                 , "tb_collapseall_pushed_16.gif" },
		{ "s067IconRollover"                , "tb_collapseall_mouseover_16.gif" },
		{ "s067IconUnavail"                 , "tb_collapseall_unavail_16.gif" },
		{ "s067ShortDescription"            , "Back" },
		
		{ "s068"					        , "Stop" },
		{ "s068Mnem"                        , "S" },
		{ "s068SmallIcon"                   , "tb_collapseall_16.gif" },
		{ "s068IconPressed"                 , "tb_collapseall_pushed_16.gif" },
		{ "s068IconRollover"                , "tb_collapseall_mouseover_16.gif" },
		{ "s068IconUnavail"                 , "tb_collapseall_unavail_16.gif" },
		{ "s068ShortDescription"            , "Stop" },

		{ "S2501"                           , "Events for {0}" },
		{ "S2502"                           , "Events matching criteria: {1}   Events displayed: {2}    Events selected: {3}   Duplicates: {4}" },
		{ "S2504"                           , "...multiple..." },
		{ "S2506"                           , "Run Default Query" },

		{ "s077"                            , "Windows" },
		{ "s077Mnem"                        , "W" },

		{ "s079"                            , "Cascade" },
		{ "s079Mnem"                        , "C" },

		{ "s078"                            , "Tile" },
		{ "s078Mnem"                        , "T" },

		{ "s080"                            , "Minimize All" },
		{ "s080Mnem"                        , "M" },

		{ "s081"                            , "Maximize All" },
		{ "s081Mnem"                        , "x" },

		{ "s050"                            , "Help" },
		{ "s050Mnem"                        , "H" },

		{ "s051"                            , "Help Topics..." },
		{ "s051Mnem"                        , "H" },

		{ "s8000"                           , "Open Task Assistant" },
		{ "s8000Acc"                        , TMAccelerator.encodeAccelerator(KeyEvent.VK_F1, 0) },
		{ "s8000Mnem"                       , "O" },
		
		{ "s8001"                           , "Search" },
		{ "s8001Mnem"                       , "S" },
		{ "s8001Acc"                        , TMAccelerator.encodeAccelerator(KeyEvent.VK_F, KeyEvent.SHIFT_MASK | KeyEvent.CTRL_MASK) },
		
		{ "s8002"                           , "Table of Contents" },
		{ "s8002Mnem"                       , "T" },
		
		{ "s8003"                           , "Message Index" },
		{ "s8003Mnem"                       , "M" },
		
		{ "s8004"                           , "Keyboard Help" },
		{ "s8004Mnem"                       , "K" },
		{ "s8004Acc"                        , TMAccelerator.encodeAccelerator(KeyEvent.VK_F9, 0) },
		
		{ "s052"                            , "About IBM Tivoli Business Systems Manager..." },
		{ "s052Mnem"                        , "A" },
		
		{ "s8005"                           , "Close Task Assistant" },
		
		{ "s160"                            , "Frequently Asked Questions" },
		{ "s160Mnem"                        , "F" },

		{ "s4001"                           , "Topology" },
		{ "s4001Mnem"                       , "T" },

		{ "s4050"                           , "Select" },
		{ "s4050Mnem"                       , "e" },
		
		{ "s4051"                           , "Related" },
		{ "s4051Mnem"                       , "R" },
		
		{ "s4052Mnem"                       , "U" },
		{ "s4052"                           , "Unrelated" },
		
		{ "s4053"                           , "All" },
		
		{ "s4054"                           , "All Nodes" },
		
		{ "s4055"                           , "All Links" },
		
		{ "s4060"                           , "Deselect" },
		
		{ "s4061"                           , "All" },
		
		{ "s4062"                           , "All Nodes" },
		
		{ "s4063"                           , "All Links" },
		
		{ "s4070"                           , "Invert Selection" },
		
		{ "s4111"                           , "Hide Selected" },
		{ "s4111Mnem"                       , "D" },		
		
		{ "s4112"                           , "Show All" },
		{ "s4112Mnem"                       , "A" },		
		
		{ "s4002"                           , "Fit to Window" },
		{ "s4002Mnem"                       , "F" },		
		{ "s4002Acc"                        , TMAccelerator.encodeAccelerator(KeyEvent.VK_HOME, KeyEvent.CTRL_MASK) },
		{ "s4002SmallIcon"                  , "tb_fittoview_16.gif" },
		{ "s4002IconPressed"                , "tb_fittoview_pushed_16.gif" },
		{ "s4002IconRollover"               , "tb_fittoview_mouseover_16.gif" },
		{ "s4002IconUnavail"                , "tb_fittoview_unavail_16.gif" },
		{ "s4002ShortDescription"           , "Fit to window" },
		
		{ "s4110"                           , "Fit Visible to Window" },
		{ "s4110Mnem"                       , "V" },		
		{ "s4110Acc"                        , TMAccelerator.encodeAccelerator(KeyEvent.VK_END, KeyEvent.CTRL_MASK) },
		
		{ "s4004"                           , "Center Selected" },
		{ "s4004Mnem"                       , "C" },		
		{ "s4004Acc"                        , TMAccelerator.encodeAccelerator(KeyEvent.VK_EQUALS, KeyEvent.ALT_MASK) },
		
		{ "s4005"                           , "Navigation Center" },
		{ "s4005Mnem"                       , "N" },		

		{ "s4007"                           , "Zoom" },
		{ "s4007Mnem"                       , "Z" },		

		{ "s4008"                		    , "Zoom Selected" },
		{ "s4008Mnem"                       , "Z" },		
		{ "s4008Acc"                        , TMAccelerator.encodeAccelerator(KeyEvent.VK_EQUALS, KeyEvent.CTRL_MASK) },
		
		{ "s4009"                    		, "In" },
		{ "s4009Mnem"                       , "I" },		
		{ "s4009Acc"                        , TMAccelerator.encodeAccelerator(KeyEvent.VK_ADD, 0) },
		{ "s4009SmallIcon"                  , "tb_zoomin_16.gif" },
		{ "s4009IconPressed"                , "tb_zoomin_pushed_16.gif" },
		{ "s4009IconRollover"               , "tb_zoomin_mouseover_16.gif" },
		{ "s4009IconUnavail"                , "tb_zoomin_unavail_16.gif" },
		{ "s4009ShortDescription"           , "Zoom in" },
		
		{ "s4010"                    		, "Out" },
		{ "s4010Mnem"                       , "O" },		
		{ "s4010Acc"                        , TMAccelerator.encodeAccelerator(KeyEvent.VK_SUBTRACT, 0) },
		{ "s4010SmallIcon"                  , "tb_zoomout_16.gif" },
		{ "s4010IconPressed"                , "tb_zoomout_pushed_16.gif" },
		{ "s4010IconRollover"               , "tb_zoomout_mouseover_16.gif" },
		{ "s4010IconUnavail"                , "tb_zoomout_unavail_16.gif" },
		{ "s4010ShortDescription"           , "Zoom out" },
		
		{ "s4011"                           , "Pan" },
		{ "s4011Mnem"                       , "P" },		
		
		{ "s4012"                    		, "Up" },
		{ "s4012Mnem"                       , "U" },		
		{ "s4012Acc"                        , TMAccelerator.encodeAccelerator(KeyEvent.VK_UP, 0) },
		
		{ "s4013"                    		, "Down" },
		{ "s4013Mnem"                       , "D" },		
		{ "s4013Acc"                        , TMAccelerator.encodeAccelerator(KeyEvent.VK_DOWN, 0) },
		
		{ "s4014"                    		, "Left" },
		{ "s4014Mnem"                       , "L" },		
		{ "s4014Acc"                        , TMAccelerator.encodeAccelerator(KeyEvent.VK_LEFT, 0) },
		
		{ "s4015"                    		, "Right" },
		{ "s4015Mnem"                       , "R" },		
		{ "s4015Acc"                        , TMAccelerator.encodeAccelerator(KeyEvent.VK_RIGHT, 0) },
		
		{ "s4020"                           , "Layout" },
		{ "s4020Mnem"                       , "y" },
		
		{ "s4022"                           , "Circular" },
		{ "s4022Mnem"                       , "C" },
		
		{ "s4023"                           , "Hierarchical" },
		{ "s4023Mnem"                       , "H" },
		{ "s4023SmallIcon"                  , "tb_hierarchial_16.gif" },
		{ "s4023IconPressed"                , "tb_hierarchial_pushed_16.gif" },
		{ "s4023IconRollover"               , "tb_hierarchial_mouseover_16.gif" },
		{ "s4023IconUnavail"                , "tb_hierarchial_unavail_16.gif" },
		{ "s4023ShortDescription"           , "Hierarchical layout" },
		
		{ "s4024"                           , "Orthogonal" },
		{ "s4024Mnem"                       , "O" },
		
		{ "s4025"                           , "Symmetric" },
		{ "s4025Mnem"                       , "S" },
		{ "s4025SmallIcon"                  , "tb_symetrical_16.gif" },
		{ "s4025IconPressed"                , "tb_symetrical_pushed_16.gif" },
		{ "s4025IconRollover"               , "tb_symetrical_mouseover_16.gif" },
		{ "s4025IconUnavail"                , "tb_symetrical_unavail_16.gif" },
		{ "s4025ShortDescription"           , "Symmetric layout" },

		{ "s4046"                           , "More Detail" },
		{ "s4046Mnem"                       , "M" },		
		{ "s4046Acc"                        , TMAccelerator.encodeAccelerator(KeyEvent.VK_F11, KeyEvent.CTRL_MASK) },

		{ "s4047"                           , "Undo Detail" },
		{ "s4047Mnem"                       , "U" },		
		{ "s4047Acc"                        , TMAccelerator.encodeAccelerator(KeyEvent.VK_F12, KeyEvent.CTRL_MASK) },

		{ "s4069"                           , "Delete Selected Bendpoints" },
		{ "s4069Mnem"                       , "B" },		

		{ "s092"                            , "Image Manager..." },
		{ "s092Mnem"                        , "I" },
		{ "s092Acc"                         , TMAccelerator.encodeAccelerator(KeyEvent.VK_I, KeyEvent.CTRL_MASK) },
		{ "s092ShortDescription"            , "Manage images" },

		// Find Dialog
		{ "S5100", "Find" },
		{ "S5101", "Case sensitive" },
		{ "S5102", "Invert" },
		{ "S5103", "Backwards" },
		{ "S5104", "Wrap" },
		{ "S5105", "Locate within" },
		{ "S5106", "Nodes" },
		{ "S5107", "Links" },
		{ "S5108", "Both nodes and links" },
		{ "S5109", "Identify results by" },
		{ "S5110", "Default selection" },
		{ "S5111", "Blue triangle annotation" },
		{ "S5112", "Emphasizing matches" },
		{ "S5113", "Center results" },
		{ "S5114", "Fit results to window" },
		{ "S5115", "Zoom to" },
		{ "S5116", "resources" },
		{ "S5117", "Repeat every" },
		{ "S5118", "seconds" },
		{ "S5119", "Interactive" },
		{ "S5120", "Minimum alert state" },

		// Task Assistant
		{ "s1770"               , "Task Assistant" },
		{ "s1771"               , "Close" },
		{ "s1772"               , "Task Assistant" },
		
		{ "s1722"               , "Help" },

		// Identify Window
		{ "s1752"               , "Close" },
		{ "s1753"               , "C" },
		
		{ "s1750"               , "Show" },
		{ "s1751"               , "S" },
		
		// Close All Windows
		{ "s1760"               , "Close All" },
		{ "s1761"               , "A" },
		
		// Close Workspace
		{ "s1720"               , "Close Workspace" },
		{ "s1721"               , "{0} Workspace" },
		
		// Loading...
		{ "s1730"               , "Loading" },

		// Console titles
		{ "s1740"               , "Business Systems" },
		{ "s1741"               , "Welcome to IBM Tivoli Business Systems Manager" },
		{ "s1742"               , "IBM Tivoli Business Systems Manager" },
		{ "s1743"               , "{0} - {1}" },

		{ "s082"                            , "{0}: {1}" },
		{ "s083"                            , "{0}({1}): {2}" },
		{ "s084"                            , "{0} ({1})" },

		{ "s1745"               , "Stop" },

		// Buttons
		{ "s100"                            , "OK" },
		{ "s101"                            , "Open" },
		{ "s101Mnem"                        , "O" },
		{ "s102"                            , "Cancel" },
		{ "s103"                            , "Close" },
		{ "s103Mnem"                        , "C" },
		{ "s104"                            , "Help" },
		{ "s105"                            , "Apply" },
		{ "s105Mnem"                        , "A" },
		{ "s106"                            , "Create" },
		{ "s106Mnem"                        , "R" },
		{ "s107"                            , "Yes" },
		{ "s107Mnem"                        , "Y" },
		{ "s108"                            , "No" },
		{ "s108Mnem"                        , "N" },
		
		{ "s109"                            , "Start" },
		{ "s109Mnem"                        , "S" },

		{ "s139"                            , "Add..." },
		{ "s139Mnem"                        , "A" },

		{ "s140"                            , "Edit..." },
		{ "s140Mnem"                        , "E" },

		{ "s141"                            , "Stop" },
		{ "s141Mnem"                        , "t" },

		{ "s142"                            , "Remove" },
		{ "s142Mnem"                        , "m" },

		{ "s143"                            , "New..." },
		{ "s143Mnem"                        , "N" },

		{ "s148"                            , "Find All" },
		{ "s148Mnem"                        , "A" },

		{ "s144"                            , "Find Next" },
		{ "s144Mnem"                        , "N" },

		{ "s145"                            , "Take Ownership..." },
		{ "s145Mnem"                        , "T" },
		
		{ "s146"                            , "< Back" },
		{ "s146Mnem"                        , "B" },

		{ "s147"                            , "Next >" },
		{ "s147Mnem"                        , "N" },

		{ "s149"                            , "Advanced" },
		{ "s149Mnem"                        , "v" },

		{ "s138"                            , "Select All" },
		{ "s138Mnem"                        , "a" },

		{ "s137"                            , "Deselect All" },
		{ "s137Mnem"                        , "D" },

		{ "s165"                            , "Reset View" },
		{ "s165Mnem"                        , "R" },

		{ "s166"                            , "Basic" },
		{ "s166Mnem"                        , "B" },

		{ "s167"                            , "Search..." },
		{ "s167Mnem"                        , "S" },

		{ "s136"                            , "Refresh" },
		{ "s136Mnem"                        , "R" },

		{ "s110"                            , "Not applicable" },

		{ "s111"                            , "Open View" },

		{ "s112"                            , "Hierarchy" },

		{ "s113"                            , "Hyperbolic" },

		{ "s114"                            , "Details" },

		{ "s115"                            , "Topology" },

		{ "s116"                            , "Shrink>>" },

		{ "s117"                            , "<<Expand" },

		{ "s192"                            , "Yes" },
		
		{ "s193"                            , "No" },
		
		{ "s200"                            , "{0} - Properties" },
		
		{ "s220"                            , "Resource Types" },

		{ "s221"                            , "{0}: Resource Type Properties" },

		{ "s222"                            , "All Resource Types" },

		{ "s223"                            , "Resource Types save confirmation" },
		{ "s225"                            , "Resource Type Properties save confirmation" },
		
		{ "s230"                            , "Find" },

		// Options / Properties
		{ "s231"                            , "Properties..." },
		{ "s231Mnem"                        , "P" },
		{ "s232"                            , "Tree" },
		{ "s232Mnem"                        , "T" },
		{ "s232SmallIcon"                   , "tb_treeview_16.gif" },
		{ "s232IconPressed"                 , "tb_treeview_pushed_16.gif" },
		{ "s232IconRollover"                , "tb_treeview_mouseover_16.gif" },
		{ "s232IconUnavail"                 , "tb_treeview_unavail_16.gif" },
		{ "s232ShortDescription"            , "<html><font color=white>View as Tree" },

		{ "s233"                , "List" },
		{ "s233Mnem"            , "L" },
		{ "s233SmallIcon"       , "tb_detailview_16.gif" },
		{ "s233IconPressed"     , "tb_detailview_pushed_16.gif" },
		{ "s233IconRollover"    , "tb_detailview_mouseover_16.gif" },
		{ "s233IconUnavail"     , "tb_detailview_unavail_16.gif" },
		{ "s233ShortDescription", "<html><font color=white>View as List" },

		// About
		{ "s300"                            , "TBSMLogo.gif" },
		{ "s301"                            , "IBM Tivoli Business Systems Manager" },
		{ "s302"                            , 
			"<html><b><font color=black>" +
			"<font size=-2>" +
			"IBM Tivoli Business Systems Manager " +
			" Version 2.1.1 Licensed Materials - Property of IBM 5724-C51<p>" +
			"(C) Copyright IBM Corporation 2001, 2003.  " +
			"All Rights Reserved. " +
			"US Government Users Restricted Rights - " +
			"Use, duplication or disclosure restricted by " +
			"GSA ADP Schedule Contract with IBM Corp." +
			"</b></font></html>" },

		{ "s303"                            , "About {0}" },
		
		{ "s304"                            , "Build ID: {0}" },

		// Workspace   edit
		{ "s308"            , "Edit Workspace" },
		{ "s309"            , "Edit the Properties of a Workspace" },

		// Workspace   save
		{ "s310"           , "Save Workspace" },
		{ "s311"           , "Save the Current Workspace" },
	
		{ "s306"            , "Save Workspace As" },
		{ "s307"            , "Save the Current Workspace As" },
	
		{ "s312"                , "Automatically open this workspace on console startup" },
	
		// Workspace properties
		{ "s316"                 , "Workspace name" },
		{ "s316Mnem"             , "N" },
		{ "s317"                 , "{0} (Personal)" },
		{ "s318"                 , "<html>All Administrators will have access to this workspace.</html>" },
		{ "s319"                 , "<html>Select additional <b>Operators</b> who should have access to this workspace.</html>" },

		// Save Choice Dialog
		{ "s164"                            , "Do Not Save" },
		{ "s163"                            , "Save" },

		// Find Dialog
		{ "s320"                            , "Search" },
		{ "s321"                            , "Search" },
		{ "s322"                            , "By type:" },
	
		{ "s323"                            , "Visible Nodes" },

		{ "s328"                , "Orientation" },
		
		// Exceptions
		{ "s326"                , "Minimum alert state" },
		{ "s327"                , "<html>Select the <b>Minimum</b> Alert State to include</html>" },
		{ "s324"                , "Minimum priority" },
		{ "s325"                , "<html>Select the <b>Minimum</b> Priority to include</html>" },

		// Child Events
		{ "s329"                , "<html>Choose a type to filter</html>" },
		{ "s329Mnem"            , "T" },

		// Batch Management Summary Window
		{ "s330"               , "Number of regions:" },
		{ "s331"               , "Total Registered Files:" },
		{ "s332"               , "Total Unregistered Files:" },
		{ "s333"               , "Unavailable Files:" },
		{ "s334"               , "Change:" },

		// CICS File Status
		{ "s1543"               , "Name" },
		{ "s1543Mnem"           , "N" },
		{ "s1544"               , "Description" },
		{ "s1544Mnem"           , "r" },
		{ "s1545"               , "Current state" },
		{ "s1546"               , "Scheduled state" },
		{ "s1546Mnem"           , "d" },
		{ "s1547"               , "Priority" },
		{ "s1547Mnem"           , "P" },

		{ "s1548"                , "Type" },

		{ "s1554"               , "Unknown" },
		{ "s1553"               , "Physical name" },

		{ "s1542"               , "No parameters" },

		// Properties: RODM Status
		{ "s1556"               , "RODM Status" },
		{ "s1557"               , "RODM status for selected resource" },
		{ "s1558"               , "RODM" },
		{ "s1559"               , "RODM properties for selected resource" },
		{ "s1560"               , "General" },
		{ "s1561"               , "Last discovery time"  },
		{ "s1562"               , "Network" },
		{ "s1563"               , "Class" },
		{ "s1564"               , "MyName" },
		{ "s1565"               , "DisplayResourceName" },
		{ "s1566"               , "Registration" },
		{ "s1567"               , "Registration status" },
		{ "s1568"               , "Registration action" },
		{ "s1568Mnem"           , "R" },
		{ "s1569"               , "Scope of action" },
		{ "s1569Mnem"           , "S" },
		{ "s1570"               , "Response type"},
		{ "s1570Mnem"           , "t" },
		{ "s1572"               , "Send action" },
		{ "s1572Mnem"           , "n" },
		{ "s1571"               , "The '{0}' request sent to server."},
		{ "s1573"               , "Status"},
		{ "s1574"               , "Operational state"},
		{ "s1575"               , "Usage state"},
		{ "s1576"               , "Administrative state"},
		{ "s1577"               , "Availability status"},
		{ "s1578"               , "Is not currently set"},
		{ "s1579"               , "Powered off"},
		{ "s1580"               , "Dependency"},
		{ "s1581"               , "In test"},
		{ "s1582"               , "Off line"},
		{ "s1583"               , "Degraded"},
		{ "s1584"               , "Failed"},
		{ "s1585"               , "Off duty"},
		{ "s1586"               , "Not installed"},
		{ "s1587"               , "Procedural status"},
		{ "s1588"               , "Is not currently set"},
		{ "s1589"               , "Not initialized"},
		{ "s1590"               , "Reporting"},
		{ "s1591"               , "Initialization required"},
		{ "s1592"               , "Initializing"},
		{ "s1593"               , "Terminating"},
		{ "s1594"               , "Unknown status"},
		{ "s1595"               , "Native status"},

		// Properties: Statistics
		{ "s3315" , "Result ="},

		// Properties: Statistics
		{ "s1630"               , "Statistics" },
		{ "s1631"               , "Statistics for selected Batch Job" },
		{ "s1632"               , "Current statistics" },
		{ "s1633"               , "Current state" },
		{ "s1634"               , "Estimated complete" },
		{ "s1635"               , "Estimated start time" },
		{ "s1636"               , "Scheduled start time" },
		{ "s1637"               , "Start time (actual)" },
		{ "s1638"               , "Stop time (actual)" },
		{ "s1639"               , "Scheduled stop time (est)" },
		{ "s1640"               , "Predicted stop time (est)" },
		{ "s1641"               , "Deviation (sched : pred)" },
		{ "s1642"               , "Running minutes (actual)" },
		{ "s1643"               , "Remaining minutes (est)" },
		{ "s1644"               , "Duration minutes (est)" },
		{ "s1645"               , "Daily override values" },
		{ "s1646"                , "Start time (est)" },
		{ "s1647"                , "Duration Minutes (est)" },
		{ "s1648"               , "Historical statistics" },
		{ "s1649"               , "Uninterrupted runs" },
		{ "s1650"               , "Interrupted runs" },
		{ "s1651"               , "Total runs" },
		{ "s1661"               , "Aggregates" },
		{ "s1662"               , "Aggregate" },
		{ "s1663"               , "Median" },
		{ "s1664"               , "Minimum" },
		{ "s1665"               , "Maximum" },
        { "s1670"               , "Registration" },
		{ "s1671"               , "Object registration" },
		{ "s1672"               , "Unregistered" },

		// Refresh Information
		{ "s335"                            , "Refresh Information" },
		{ "s336"                            , "Refresh" },
		{ "s337"                            , "Refresh Interval (min):" },
		{ "s338"                            , "Last View Refresh:" },

		// Find Panel
		{ "s339"                            , "Filter Display Criteria" },

		// Status messages
		{ "s350"                            , "Starting user interface" },
		{ "s351"                            , "Closing user interface" },

		// Notes (includes problem note)
		{ "s360"                            , "Note Information" },
		{ "s3137"                           , "[Note Added by {0} at {1}]" },
		{ "s3138"                           , "[Note Edited by {0} at {1}]" },
		
		{ "s374"                            , "Update Information" },
		{ "s361"                            , "Date created" },
		{ "s362"                            , "Last update" },
		{ "s363"                            , "Assign to" },
		{ "s363Mnem"                        , "A" },
		{ "s364"                            , "Type" },
		{ "s364Mnem"                        , "T" },
		{ "s365"                            , "Status" },
		{ "s365Mnem"                        , "S" },
		{ "s366"                            , "Subject" },
		{ "s366Mnem"                        , "b" },
		{ "s367"                            , "Description" },
		{ "s367Mnem"                        , "e" },
		{ "s368"                            , "Resolution" },
		{ "s368Mnem"                        , "R" },
		{ "s369"                            , "Problem ticket" },
		{ "s370"                            , "Events" },
		{ "s371"                            , "<new>" },
		{ "s372"                            , "{0} - Note Editor" },		
		{ "s373"                            , "Owned events" },
		{ "s375"                , "*UNASSIGNED*" },
		{ "s376"                            , "Create problem ticket" },
		{ "s376Mnem"                        , "C" },		
		{ "s377"                            , "Close problem ticket" },
		{ "s377Mnem"                        , "l" },
		
		{ "s380"                            , "New {0}" },
		{ "s381"                            , "Name" },
		{ "s381Mnem"                        , "N" },
		{ "s382"                            , "Parent" },
		{ "s383"                            , "Description:" },
		{ "s384"                            , "Create a New {0}" },
		
		// Navigation Center
		{ "s4100"                           , "Navigation Center" },
		{ "s4101"                           , "Name" },
		{ "s4101Mnem"                       , "N" },
		{ "s4102"                           , "Parent" },
		{ "s4103"                           , "Description:" },
		{ "s4104"                           , "Navigate Topology View" },
		{ "s4105"                           , "{0} - Print Preview" },		
		
		// Find in View
		{ "s4120"                           , "Find Resources" },
		{ "s4121"                           , "Name" },
		{ "s4121Mnem"                       , "F" },
		{ "s4122"                           , "Parent" },
		{ "s4123"                           , "Description:" },
		{ "s4124"                           , "Find Resources in View" },
		{ "s4125"                           , "{0} of {1} items found." },		
		{ "s4126"                           , "{0} of {1} items found. Iterating every {2} seconds. Find Resources Dialog (Ctrl-F) Stop Button Terminates." },		
		{ "s4127"                           , "{0} of {1} items found. Refreshing every {2} seconds. Find Resources Dialog (Ctrl-F) Stop Button Terminates." },		

		//Reclassify Resources
		{ "s830" , "Reclassify Resources" },
		{ "s839" , "Resource class" },
		{ "s839Mnem" , "c" },
		{ "s840" , "Host system" },
		{ "s840Mnem" , "H" },
		{ "s841" , "Reclassify" },
		{ "s841Mnem" , "R" },

		{ "s842" , "User '{0}' ({1}) connected to server '{2}'" },
		{ "s843" , "Connecting to server {0} ..." },
		{ "s844" , "Do not display this message in the future." },
		{ "s845" , "Operator" },
		{ "s846" , "Restricted Operator" },
		{ "s847" , "Administrator" },
		{ "s848" , "Super Administrator" },

		//
		// 400-449 Assignments  STATES OF OEM OBJECT
		//
		{ "s400", "Root object" },
		{ "s401", "Root" },
		{ "s402", "" },
		{ "s403", "Green" },
		{ "s404", "Yellow" },
		{ "s405", "Red" },
		{ "s450", "Info" },
		{ "s451", "Unknown" },
		{ "s406", "Current Statistics" },
		{ "s407", "Current state" },
		{ "s408", "Complete (est.)" },
		{ "s409", "Start time (est.)" },
		{ "s409Mnem", "S" },
		{ "s410", "Scheduled start time" },
		{ "s411", "Start time (actual)" },
		{ "s412", "Stop time (actual)" },
		{ "s414", "Predicted stop time (est.)" },
		{ "s441", "-" },
		{ "s413", "Scheduled stop time (est.)" },
		{ "s442", "=" },
		{ "s415", "Deviation (minutes)" },
		{ "s416", "Running minutes (actual)" },
		{ "s417", "+" },
		{ "s418", "Remaining minutes (est.)" },
		{ "s419", "=" },
		{ "s420", "Duration minutes (est.)" },
		{ "s420Mnem", "D" },
		{ "s421", "Daily Override Values" },
		{ "s422", "Start time (est.)" },
		{ "s422Mnem", "t" },
		{ "s423", "Duration minutes (est.)" },
		{ "s423Mnem", "u" },
		{ "s424", "Historical Statistics" },
		{ "s425", "Uninterrupted runs" },
		{ "s426", "+" },
		{ "s427", "Interrupted runs" },
		{ "s428", "=" },
		{ "s429", "Total runs" },
		{ "s430", "Aggregates" },
		{ "s431", "Aggregate" },
		{ "s432", "Median" },
		{ "s433", "Minimum" },
		{ "s434", "Maximum" },
		{ "s435", "Start time" },
		{ "s436", "Stop time" },
		{ "s437", "Duration" },
		{ "s438", "Statistics" },
		{ "s439", "Statistics for selected Batch Cycle \\ Job" },
		{ "s440", "N/A" },

		//
		// 1200-1299 Assignments  THRESHOLD TAB
		//
		{ "s1214",   "Red Thresholds" },
		{ "s1215",   "Yellow Thresholds" },
		{ "s1200",   "Critical" },
		{ "s1201",   "High" },
		{ "s1202",   "Medium" },
		{ "s1203",   "Low" },
		{ "s1204",   "Ignore" },
		{ "s1212",   "Red" },
		{ "s1213",   "Yellow" },
		{ "s1205",   "Number of Critical events that must be exceeded for object to turn {0}" },
		{ "s1206",   "Number of High events that must be exceeded for object to turn {0}" },
		{ "s1207",   "Number of Medium events that must be exceeded for object to turn {0}" },
		{ "s1208",   "Number of Low events that must be exceeded for object to turn {0}" },
		{ "s1209",   "Priority" },
		{ "s1210",   "Current value" },
		{ "s1211",   "Threshold" },

		{ "s1222",   "Change..." },

		//
		// MI
		//
		{ "s1453",   "Loading . . ." },
		{ "s1451",   "Delete" },
		{ "s1450",   "Edit..." },

		{ "s1454",   "Workspace" },
		{ "s1455",   "Owner" },
		{ "s1456",   "Last updated by" },
		{ "s1457",   "Users" },
		{ "s1458",   "Administrator" },

		//
		// O/S
		//
		{ "s1480",   "Tasks" },
		{ "s1481",   "Task Name" },
		{ "s1482",   "Status" },
		{ "s1483",   "Resource" },
		{ "s1484",   "Resource(full)" },
		{ "s1485",   "Start" },
		{ "s1486",   "Stop" },
		{ "s1487",   "Elapsed" },

		{ "s1488",   "Restart" },
		{ "s1488Mnem", "R" },
		{ "s1489",   "New" },
		{ "s1489Mnem", "N" },
		{ "s1490",   "Remove" },
		{ "s1490Mnem","e" },
		{ "s1491",   "Options" },
		{ "s1491Mnem", "O" },
		{ "s1492",   "Task output for" },
		{ "s1493",   "Running" },
		{ "s1494",   "Completed" },
		{ "s1495",   "Stopped" },
		{ "s1496",   "Timed out" },
		{ "s1497",   "Error" },
		{ "s1498",   "Operational Tasks" },
		{ "s1499",   "Task Settings" },

		{ "s1500",   "Task output for {0} on {1}" },

		//
		// Task Options
		//
		{ "s1780",   "Operational Task Options" },
		{ "s1781",   "Open/Resurface the Task Monitor" },
		{ "s1782",   "On task completion" },
		{ "s1783",   "On task failure" },
		{ "s1784",   "Audible notification" },
		{ "s1785",   "Automatically close the Task Monitor once all tasks are completed" },
		
		// Find Batch Jobs
		{ "s1786",   "No parameters" },
		
		// Aggregation Rule
		{ "s1875",   "Name" },
		{ "s1876",   "Description" },
		{ "s1877",   "Priority" },
		{ "s1878",   "Enabled" },
		{ "s1879",   "Exclusive" },
		{ "s1880",   "Folder name" },
		{ "s1881",   "Pattern Matching" },
		{ "s1882",   "Region name pattern" },
		{ "s1883",   "Description pattern" },
		{ "s1884",   "System name pattern" },
		{ "s1885",   "MAS type" },
		{ "s1886",   "Rules" },
		{ "s1887",   "Create Aggregation Rule" },
		{ "s1888",   "Aggregation" },
		
		// Aggregation
		{ "s1327",   "Aggregation" },
		{ "s1328",   "Aggregation Rules" },

		// Business Systems
		{ "s1473",   "Loading . . ." },
		{ "s1472",   "Done." },
		{ "s1474",   "Business Systems" },
		
		// MRM messages
		{ "s605", "Clear alerts from resources" },
		{ "s606", "Alerts will be cleared from resources" },

		// Log
		{ "s600", "IBM Tivoli Business Systems Manager Console Trace Log" },
		{ "s601", "IBM Tivoli Business Systems Manager Console Message Log" },
		
		// Default Workspaces
		// *** Do not translate these
		{ "s701", "{0} - Business Impact" },
		{ "s702", "{0} - Descendents" },
		{ "s703", "All Resources" },
		{ "s704", "{0} - Exceptions" },
		{ "s705", "{0} - Managed Resources" },
		{ "s706", "{0} - Messages" },
		{ "s707", "{0} - CICS / File Status" },
		{ "s708", "{0} - CICS Status Summary" },
		{ "s709", "{0} - File Status" },
		{ "s710", "{0} - Notes" },
		{ "s711", "{0} - Transaction Status" },
		{ "s712", "{0} - Batch Management Summary" },
		{ "s713", "{0} - Batch Management Summary" },		//(total)
		{ "s714", "{0} - Batch Jobs" },
		{ "s715", "{0} - FCT Times" },
		{ "s716", "{0} - Events" },
		{ "s717", "{0} - Automation Resource Type Map" },
		{ "s718", "{0} - Uncategorized MVS Resources" },
		{ "s719", "{0} - Catalog Entries" },
		{ "s720", "{0} - Data Sets" },
		{ "s721", "{0} " },					// (data set associated to batch job, DASD Volume)
		{ "s722", "{0} - Scheduled Tasks" },
		{ "s723", "{0} - IMS Resources" },
		{ "s724", "{0} - Batch Schedule History" },
		{ "s725", "{0} - Batch Job History" },
		{ "s726", "{0} - Aggregation Tasks" },
		{ "s727", "{0} - Topology" },
		{ "s728", "{0} - DB2 Resources" },
		{ "s729", "{0} - General Topology" },
		{ "s730", "{0} - IP Backbone" },
		{ "s731", "{0} - IP Subnet" },
		{ "s732", "{0} - IP Segment" },
		{ "s733", "{0} - Show in IP Backbone" },
		{ "s734", "{0} - Business System Topology" },
		{ "s735", "{0} - CICS Topology" },
		{ "s736", "{0} - Performance Monitor Resources" },

		// Server messages
		{"GTM0505E", "Unable to create server."},
		{"GTM0500E", "Unable to create and bind {0}."},
		{"GTM0501I", "{0} bound in registry."},
		{"GTM0503E", "Login of userid {0} failed."},
		{"GTM0504E", "Access denied.  Userid {0} does not have necessary authority to access the database."},
		{"GTM0506E", "An error occurred accessing the TBSM database."},
		{"GTM0508E", "An error occurred saving workspace {0}"},
		{"GTM0557E", "An error occurred creating the following workspace directory on the TBSM Server:\n\n{0}"},
		{"GTM0516E", "An error occurred saving preferences {0}"},
		{"GTM0509E", "Unable to access directory {0}. "},
		{"GTM0510E", "Error connecting to database {0} with userid {1} using driver {2}."},
		{"GTM0511E", "Error communicating with server {0}."},
		{"GTM0513E", "The function you requested is not implemented."},
		{"GTM0515E", "Unable to show the requested view.  The view model {0} was not found."},
		{"GTM0518E", "The {0} workspace is a shared workspace that can only be saved by Administrators."},
		{"GTM0561E", "The {0} workspace is a shared workspace that can only be saved by Administrators.\n\nWould you like to save this as a private workspace?"},
		{"GTM0521E", "No operators were given permission to access this workspace.  Only administrators can access this workspace.  Permissions can be modified by editing the workspace properties from the Open View window"},
		{"GTM0524W", "Unable to create server {0} because a copy of it is already running."},
		{"GTM0525E", "A workspace with the name {0} already exists.\nDo you want to overwrite it?"},
		{"GTM0528E", "An error occurred accessing the database table {0}."},
		{"GTM0529E", "Userid {0} connected to the server successfully."},
		{"GTM0530E", "Userid {0} disconnected from the server successfully."},
		{"GTM0531E", "Unable to access preferences for userid \"{0}\"."},
		{"GTM0538E", "The launch failed.\n\nAn unexpected condition occurred, contact your TBSM administrator."},
		{"GTM0553E", "Unauthorized launch-in connection from non-local host to this host \"{0}\" . Connection closed."},
		{"GTM0554E", "The launch-in failed.\n\nNo matching resource was found to display.\n\nContact your TBSM administrator"},
		{"GTM0540E", "Connecting to server {0} ..."},
		{"GTM0570I", "Resource (with cid: {0}, id: {1}) was not found."},
		{"GTM0578E", "The query returned too many rows.\n\n Please submit query again with more restrictive criteria."},
		{"GTM0579E", "The query returned {0} rows.\n\n Please submit query again with more restrictive criteria."} ,

		// EITD Messages
		{ "GTMJC9103IShortName", "Use filters to restrict search." },
		{ "GTMJC9104IShortName", "Use column filters for resource criteria." },
		{ "GTMJC9105IShortName", "To see other events, use different sorting criteria." },
		{ "GTMJC9106WShortName", "Deletion confirmation message for physical resources." },
		{ "GTMJC9190IShortName", "Resource context menu in Event View only applies to one resource." },
		{ "GTMJC9191IShortName", "Problem ticket context menu in Event View only applies to one problem ticket." },

		{ "m001"               , "Tivoli Message" },

		// Refresh status
		{ "s807"              , "Retrieving..." },
		{ "s800"              , "Refreshing..." },

		{ "s801"              , "" }, 
		{ "s802"              , "Only the first {0} entries were returned." },
		{ "s803"              , "IBM Tivoli Business Systems Manager applet running" },
		{ "s805"              , "Next Refresh: " },
		{ "s804"              , "Last Refresh: " },
		{ "s806"              , "disabled" },
		{ "s808"              , "automatic" },
		{ "s817"              , "Last refreshed" },
		{ "s818"              , "Next refresh" },
		{ "s819"              , "Next refresh value" },
		{ "s823"              , "Sign on to IBM Tivoli Business Systems Manager" },
		{ "s829"              , "User name" },
		{ "s829Mnem"          , "U" },
		{ "s826"              , "Server name" },
		{ "s826Mnem"          , "S" },
		{ "s827"              , "Sign on to IBM Tivoli Business Systems Manager" },
		{ "s828"              , "Password" },
		{ "s828Mnem"          , "P" },
		{ "s831"              , "Alert state filter" },
		{ "s832"              , "Priority filter" },
		{ "s838"              , "Text displayed on the button" },

		{ "s850"              , "Sign on to Tivoli Netview for OS/390" },
		{ "s851"              , "Sign on to Tivoli Netview for OS/390" },
		{ "s852"              , "Sign on to Tivoli Management Environment" },
		{ "s853"              , "Sign on to Tivoli Management Environment" }, 

		// topology informative bar messages
		{ "s4200"               , "Topology details displayed" },
		{ "s4201"           , "enabled" },
		{ "s4202"               , "disabled" },
		{ "s4203"               , "Source - " },
		{ "s4204"           , "Destination - " },
		
		{ "s906"              , "{0} {1}" },

		// Time and date formats
		{ "s9000"             , "hh:mm a" },
		{ "s9001"             , "hh:mm:ss a" },
		{ "s9002"             , "HH:mm" },
		{ "s9003"             , "HH:mm:ss" },
		{ "s9010"             , "MM/dd/yy" },
		{ "s9011"             , "MM/dd/yy zzz" },
		{ "s9012"             , "MM/dd/yyyy" },
		{ "s9013"             , "MM/dd/yyyy zzz" },
		{ "s9014"             , "MMM dd, yyyy" },
		{ "s9015"             , "MMM dd, yyyy zzz" },
		{ "s9016"             , "yy/MM/dd" },
		{ "s9017"             , "yy/MM/dd zzz" },
		{ "s9018"             , "yyyy/MM/dd" },
		{ "s9019"             , "yyyy/MM/dd zzz" },
		{ "s90110"            , "dd/MM/yy" },
		{ "s90111"            , "dd/MM/yyyy" },

		{ "s902"              , "hours" },
		{ "s903"              , "minutes" },
		{ "s904"              , "seconds" },
		{ "s905"              , "SQL Pattern" },

		// Buttons
		{ "s168"                            , "Save" },
		{ "s169"                            , "Do Not Save" },

		{ "s972"                            , "Page save confirmation" },

		// preferences
		{ "s973"                            , "Console Preferences" },
		{ "s974"                            , "Loading . . ." },

		// Tabs
		{ "s975"                            , "General" },
		{ "s976"                            , "General options" },
		{ "s977"                            , "Trace" },
		{ "s978"                            , "Trace options" },
		{ "s1009"                           , "Topology" },
		{ "s1010"                           , "Topology options" },
		{ "s1011"                           , "Zoom/Pan" },
		{ "s1012"                           , "Zoom and pan options" },
		{ "s1013"                           , "Navigation Center" },
		{ "s1014"                           , "Navigation Center options" },

		// Groups
		{ "s979"                            , "Optional Messages" },
		{ "s980"                            , "Messages to display" },

		// Admin prefs - Tabs
		{ "s1015"                           , "Server" },
		{ "s1016"                           , "Server status information" },
		{ "s1017"                           , "Server Trace" },
		{ "s1018"                           , "Server trace options" },
		{ "s1019"                           , "Server Statistics" },
		{ "s1020"                           , "Raw server statistics" },
		{ "s1021"                           , "Operators" },
		{ "s1022"                           , "Select the operators to conform to the Administrator's console preferences" },
		{ "s1023"                           , "Administrator Preferences" },

		{ "s1024"                           , "Display Properties" },
		{ "s1025"                           , "Default background and colors to use for the view type" },

		{ "s1026"                           , "Configuration" },
		{ "s1027"                           , "Adjust low-level system-wide view parameters." },

		{ "s1030"                           , "Tooltips" },
		{ "s1031"                           , "Tooltip view options" },

		// Choices
		{ "s1035"                           , "When changes occur (recommended)" },
		{ "s1035Mnem"                       , "c" },
		{ "s1036"                           , "At timed intervals" },
		{ "s1036Mnem"                       , "t" },
		{ "s1037"                           , "Disabled" },
		{ "s1037Mnem"                       , "D" },

		// Misc
		{ "s1038"                           , "Interval" },
		{ "s1038Mnem"                       , "I" },
		{ "s1039"                           , "Time format" },
		{ "s1039Mnem"                       , "f" },
		{ "s1040"                           , "Date format" },
		{ "s1040Mnem"                       , "a" },

		// Fields
		{ "s1041"                           , "Automatic view refresh " },
		{ "s1041Mnem"                       , "o" },

		// Web Browser Options
		{ "s1042"                           , "Web Browser" },
		{ "s1043"                           , "Use the system default Web Browser (Windows only)" },
		{ "s1043Mnem"   , "U" },
		{ "s1044"                           , "Use a specific Web Browser" },
		{ "s1044Mnem"   , "S" },
		{ "s1045"                           , "Web Browser fully qualified executable file name" },
		{ "s1045Mnem"   , "W" },
		{ "s1046"                           , "Test" },
		{ "s1046Mnem"   , "T" },

		{ "s1048"               , "The specified browser cannot be found.  Be sure to specify a fully qualified filename." },

		// Trace tab
		{ "s1032"                           , "Disable tracing" },
		{ "s1032Mnem"   , "I" },
		{ "s1033"                           , "Enable error tracing" },
		{ "s1033Mnem"   , "E" },
		{ "s1034"                           , "Enable debug tracing" },
		{ "s1034Mnem"   , "D" },
		{ "s1047"                           , "Enable all tracing" },
		{ "s1047Mnem"   , "A" },

		// View color properties
		{ "s1050"                           , "Background" },
		{ "s1051"                           , "Color" },
		{ "s1051Mnem"                       , "C" },
		{ "s1052"                           , "Image" },
		{ "s1052Mnem"     , "I" },
		{ "s1053"                           , "Show background grid" },
		{ "s1053Mnem"     , "G" },
		{ "s1054"                           , "Browse..." },
		{ "s1054Mnem"     , "B" },

		{ "s1081"                           , "Allow all Operators to:" },

		{ "s1083"                           , "Use 'Expand All'" },
		{ "s1083Mnem"                           , "A" },
		{ "s1082"                           , "Open the Business Systems view" },
		{ "s1082Mnem"                           , "B" },
		{ "s1084"                           , "Change Console Preferences" },
		{ "s1084Mnem"                           , "P" },

		{ "s1028"                           , "Restrictions" },
		{ "s1029"                           , "Restrictions for all Operators" },
		{ "s1086"                           , "Maximum Expansion Depth" },
		{ "s1086Mnem"                       , "M" },

		// user id
		{ "s1090" , "User name" },
		{ "s1090Mnem" , "N" },
		{ "s1092" , "Full name" },
		{ "s1092Mnem" , "F" },
		{ "s1094" , "Full name and user name" },
		{ "s1094Mnem" , "L" },
		{ "s1096" , "User name and full name" },
		{ "s1096Mnem" , "U" },
		{ "s854", "{0}" },
		{ "s855", "{1}" },
		{ "s856", "{1} ({0})" },
		{ "s857", "{0} ({1})" },
		{ "s1091", "Example:  {0}" },
		{ "s1093", "Example:  {1}" },
		{ "s1095", "Example:  {1} ({0})" },
		{ "s1097", "Example:  {0} ({1})" },
		{ "s1098", "Select how to display user names in the console." },
		{ "s1099", "Full Name" },

		{ "s1055"                           , "<html>The following settings control which tooltips will be displayed in Resource views.</html>" },
		{ "s1056", "Administrator Tooltips" },
		{ "s1057", "Operator Tooltips" },
		{ "s981", "Tooltips" },
		{ "s982", "Choice of tooltips content displayed in fly-over." },

		// Notes
		{ "s1223"                           , "<html>The following settings control a user's ability to update the following fields in a note.</html>" },
		{ "s1224"                           , "<html>The following setting controls the default alert clearing behavior when taking ownership.</html>" },
		{ "s1241"                           , "<html>The following setting controls a user's ability to create a problem ticket for an existing ownership note.</html>" },

		{ "s1225"                           , "Administrator" },
		{ "s1226"                           , "Administrator" },
		{ "s1227"                           , "Operator" },
		{ "s1228"                           , "Operator" },
		{ "s1229"                           , "Notes" },
		{ "s1230"                           , "Note options" },
		{ "s1231"                           , "Subject" },
		{ "s1231Mnem"                       , "S" },
		{ "s1232"                           , "Description" },
		{ "s1232Mnem"                       , "D" },
		{ "s1233"                           , "Assignee" },
		{ "s1233Mnem"                       , "A" },
		{ "s1234"                           , "Clear alerts from resources" },
		{ "s1234Mnem"                       , "C" },
		{ "s1235"                           , "Clear alerts from resources" },
		{ "s1235Mnem"                       , "l" },
		{ "s1236"                           , "Subject" },
		{ "s1236Mnem"                       , "u" },
		{ "s1237"                           , "Description" },
		{ "s1237Mnem"                       , "e" },
		{ "s1238"                           , "Assignee" },
		{ "s1238Mnem"                       , "s" },
		{ "s1239"                           , "Clear alerts from resources" },
		{ "s1239Mnem"                       , "a" },
		{ "s1240"                           , "Clear alerts from resources" },
		{ "s1240Mnem"                       , "r" },
		{ "s1242"                           , "Allow problem ticket creation" },
		{ "s1242Mnem"                       , "p" },

		// User Names
		{ "s1243"                           , "User Names" },
		{ "s1244"                           , "Options related to user names" },

		// Admin prefs - server
		{ "s1060"                           , "Server host name" },
		{ "s1061"                           , "Number of active consoles" },
		{ "s1062"                           , "Database server URL" },
		{ "s1063"                           , "Database driver" },
		{ "s1064"                           , "Server build id" },
		{ "s1065"                           , "Enable Server database trace" },
		{ "s1066"                           , "Enable Server API trace" },
		{ "s1067"                           , "Maximum number of trace files" },

		// Table
		{ "s1068"                           , "Property" },
		{ "s1069"                           , "Value" },

		{ "s1070", "Database product name" },
		{ "s1071", "Database driver version" },

		// Tabs
		{ "s1078", "Events" },
		{ "s1079", "Managed Resources" },
		{ "s1080", "HyperView" },

		// Cols
		{ "s1072", "View" },
		{ "s1073", "Minimum" },
		{ "s1074", "Default" },
		{ "s1075", "Current" },
		{ "s1076", "Maximum" },

		{ "s1085" , "Views Also Affected" },

		// Properties
		{ "s1101"                   , "Attributes" },
		{ "s1119"                   , "Attributes - {0}" },

		{ "s1102"                   , "Attributes for selected resource" },
		{ "s1103"                   , "General" },
		{ "s1104"                   , "General properties for selected resource" },
		{ "s1105"                   , "Notes" },
		{ "s1106"                   , "Note properties for selected resource" },
		{ "s1107"                   , "No note selected" },
		{ "s1108"                   , "Subject" },

		{ "s1300"                   , "Child Events" },
		{ "s1301"                   , "Events generated by children of this resource" },

		{ "s1302"                   , "Exceptions" },
		{ "s1303"                   , "Exceptions generated by this resource" },

		{ "s1313"                   , "Source/390" },
		{ "s1314"                   , "Performance monitor settings and console trap settings" },

		// Buttons
		{ "s1306"                   , "Source/390" },

		{ "s1305"                   , "Performance monitor settings and console trap" },

		{ "s1304"                   , "Registered" },
		{ "s1310"                   , "Source/390" },

		{ "s1311"                   , "Performance monitor settings, performance monitor and source/390 upload security" },

		{ "s1312"                   , "Source/390 upload enabled" },

		{ "s1307"                   , "Registered" },
		{ "s1308"                   , "Source/390" },
		{ "s1309"                   , "Performance monitor settings and security and console trap" },

		{ "s1315"                   , "Source/390" },
		{ "s1316"                   , "Performance monitor settings and Source/390 upload security settings" },

		{ "s1317"                   , "Performance monitor security" },
		{ "s1318"                   , "Source/390 upload security" },
		{ "s1319"                   , "Additional Information" },
		{ "s1320"                   , "Resource General Additional Information" },
		{ "s1321"                   , "FCT Times" },
		{ "s1322"                   , "Modify the list of FCT time" },
		{ "s1323"                   , "Scheduled Tasks" },
		{ "s1324"                   , "Resource scheduled tasks" },
		{ "s1325"                   , "ResourceDebugAttribute" },
		{ "s1326"                   , "Resource Attributes for Debugging purpose" },

		{ "s1109"                   , "Notes" },
		{ "s1110"                   , "Messages" },

		{ "s1111"                   , "Exceptions" },
		{ "s1112"                   , "Child Events" },

		{ "s1113"                   , "Current Events" },

		// Override
		{ "s6000"                   , "Override" },

		// Operator override dialog
		{ "s6001"                   , "Operators" },

		{ "s1114"                   , "Attribute" },
		{ "s1115"                   , "Value" },
		{ "s1116"                   , "Type" },
		{ "s1117"                   , "<null>" },
		{ "s1118"                   , "Attributes table" },

		// attribute tree
		{ "s1216"                   , "Attribute Listing" },
		{ "s1217"                   , "Name" },
		{ "s1218"                   , "Data" },
		{ "s1219"                   , "<null>" },
		{ "s1220"                   , "<html><font color=white>{0}</font></html>" },

		// Priority and Exception Types
		{ "s838", "Text displayed on the button" },

		{ "s1350"                   , "Exceptions" },
		{ "s1351"                   , "Exceptions information for this resource type" },

		{ "s1352"                   , "General" },
		{ "s1353"                   , "General information for this resource type" },

		{ "s1354"                   , "States" },
		{ "s1355"                   , "States information for this resource type" },

		{ "s1360"                   , "Exceptions Thresholds (To edit a threshold value, double-click the value.)" },
		{ "S1361"               , "Child Events Thresholds (To edit a threshold value, double-click the value.)" },
    
		{ "s1362"                   , "High" },
		{ "s1363"                   , "Low" },
		{ "s1364"                   , "Medium" },

		{ "s1366"                   , "High" },
		{ "s1367"                   , "Low" },
		{ "s1368"                   , "Medium" },

		{ "s1365"                   , "Resource Type" },

		{ "s1370"                   , "Alert State" },
		{ "s1371"                   , "Category" },
		{ "s1372"                   , "Description" },

		{ "s1373"                   , "Exception types" },

		{ "s1374"                   , "Name" },
		{ "s1375"                   , "Priority" },

		{ "s1380"                   , "Description" },

		{ "s1381"                   , "Name" },
		{ "s1382"                   , "Short name" },
		{ "s1383"                   , "Default resource priority" },

		{ "s1385"                   , "Alert State" },
		{ "s1386"                   , "Description" },
		{ "s1387"                   , "ID" },
		{ "s1388"                   , "Message descriptions" },
		{ "s1389"                   , "Priority" },
		{ "s1390"                   , "Source" },
		{ "s1391"                   , "State" },

		{ "s1392"                   , "Unknown" },
		{ "s1395"                   , "None" },
		{ "s1396"                   , "None" },

		{ "s1400"                   , "Priority Change Confirmation" },
		{ "s1401"                   , "Changing the default resource priority" +
										  " for this resource type overrides" + "\n" +
										  "the default resource priority for all of its derived" +
										  " resource types." + "\n" +
										  "\n" +
										"Do you want to save the change?" },

		{ "s1402"                   , "Resource image size" },
		{ "s1403"                   , "Resource image" },
		{ "s1404"                   , "Images..." },
		{ "s1404Mnem"               , "I" },
		{ "s1405"                   , "Tiny" },
		{ "s1406"                   , "Small" },
		{ "s1407"                   , "Medium" },
		{ "s1408"                   , "Large" },


		// Performance Monitor
		{ "s1501"                   , "Connect" },
		{ "s1501Mnem"               , "C" },
		{ "s1502"                   , "Disconnect" },
		{ "s1502Mnem"               , "D" },
		{ "s1503"                   , "Recycle" },
		{ "s1503Mnem"               , "R" },

		{ "s1504"                   , "Connected" },
		{ "s1505"                   , "Disconnected" },
		{ "s1506"                   , "Unknown" },
		{ "s1507"                   , "Action {0} to APPLID {1} failed" },
		{ "s1508"                   , "Actions" },

		{ "s1515"                   , "Registered" },
		{ "s1515Mnem"               , "g" },
		{ "s1516"                   , "Participates in sysplex" },
		{ "s1516Mnem"               , "x" },

		{ "s1514"                   , "Console Trap Settings" },

		{ "s1518"                   , "Performance Monitor Settings" },
		{ "s1517"                   , "APPLID" },
		{ "s1517Mnem"               , "A" },
		{ "s1519"                   , "Product" },
		{ "s1519Mnem"               , "o" },
		{ "s1520"                   , "Vendor" },
		{ "s1520Mnem"               , "V" },
		{ "s1521"                   , "<html>Note: The actions connect, disconnect, " +
									"and recycle will affect the connection to all " +
									"resources monitored by this performance monitor. </html>" },
		{ "s1521Mnem"               , "N" },

		{ "s1523"                   , "Performance Monitor Settings" },
		{ "s1522"                   , "APPLID" },
		{ "s1522Mnem"               , "A" },
		{ "s1524"                   , "Status" },
		{ "s1525"                   , "Interval (hours:minutes:seconds)" },
		{ "s1525Mnem"               , "I" },
		{ "s1526"                   , "Logical rows" },
		{ "s1526Mnem"               , "L" },
		{ "s1527"                   , ":" },
		{ "s1528"                   , ":" },

		{ "s1534"                   , "Source/390 Upload Security" },
		{ "s1532"                   , "Password" },
		{ "s1532Mnem"               , "w" },
		{ "s1533"                   , "User name" },
		{ "s1533Mnem"               , "m" },
		{ "s1535"                   , "Alternate hostname" },
		{ "s1535Mnem"               , "h" },
		{ "s1538"                   , "Performance Monitor Security" },

		{ "s1536"                   , "Password" },
		{ "s1536Mnem"               , "r" },
		{ "s1537"                   , "User name" },
		{ "s1537Mnem"               , "U" },
		{ "s1539"                   , "Source/390 Upload Security" },
		{ "s1540"                   , "Password" },
		{ "s1540Mnem"               , "o" },
		{ "s1541"                   , "User name" },
		{ "s1541Mnem"               , "e" },

		// PPS
		{ "s1613"		, "Heartbeat Information" },
		{ "s1614"		, "Heartbeat Interval (hours:minutes)" },
		{ "s1615"		, "Heartbeat Response (hours:minutes)" },
		{ "s1616"		, "00" },
		{ "s1538"         , "Performance Monitor Security" },
		{ "s1549"  , "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz~!@#$%^&*()_-+=:;<>,.*" },
		{ "s1550"  , "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz" },
		{ "s1551"  , "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz" },
		{ "s1552"  , "'"  },

		{ "s1596" , "FCT Time Listing" },
		{ "s1597" , "Modify Times" },
		{ "s1598"                   , "Time (hours:minutes:seconds)" },
		{ "s1598Mnem"               , "i" },
		{ "s1599"                   , "Action" },
		{ "s1599Mnem"               , "c" },
		{ "s1600"                   , "Add" },
		{ "s1600Mnem"               , "d" },
		{ "s1601"                   , "Edit" },
		{ "s1601Mnem"               , "E" },
		{ "s1602"                   , "Delete" },
		{ "s1602Mnem"               , "l" },
		{ "s1603"                   , "Send" },
		{ "s1603Mnem"               , "S" },

		{ "s1605"                   , "Add FCT Time" },
		{ "s1604"                   , "Add a FCT Time" },
		{ "s1606"                   , "Time (hours:minutes:seconds)" },
		{ "s1606Mnem"               , "i" },

		{ "s1608"                   , "Edit FCT Time" },
		{ "s1607"                   , "Edit a FCT Time" },
		{ "s1609"                   , "Time (hours:minutes:seconds)" },
		{ "s1609Mnem"               , "i" },
		{ "s1610" , "Attempt to create duplicate time"},
		{ "s1611" , "The time already exists, try again..., \n reminder - time \"00:00:00\" means \"NOW\" "},
		{ "s1612" , "NOW"},

		{ "s3131"     , "Access Information" },
		{ "s3132"     , "User name" },
		{ "s3132Mnem" , "U" },
		{ "s3133"     , "Password" },
		{ "s3133Mnem" , "P" },
		{ "s3134"     , "Save this information" },
		{ "s3134Mnem" , "S" },
		{ "s3135"     , "Text Log" },

		{ "s3136", "Edit Text Log" },



		// Properties
		{ "s750", "Name" },
		{ "s751", "Resource type" },
		{ "s752", "Description" },
		{ "s753", "Owner *" },
		{ "s754", "Change records" },
		{ "s755", "Has problem note" },
		{ "s756", "Automation" },
		{ "s757", "Alert state" },
		{ "s758", "Current state *" },
		{ "s759", "Scheduled state *" },
		{ "s760", "CID and ID" },
		{ "s761", "Linked CID and ID *" },
		{ "s762", "Connections (topology)" },
		{ "s763", "Links (topology)" },
		{ "s764", "More detail (topology)" },
		{ "s765", "In maintenance *" },
		{ "s770", "* Might reduce performance" },

		// Tab (subwindow or nested resources)
		// Pre: s770
		{ "s771", "Name" },
		{ "s772", "Resource type" },
		{ "s773", "Description" },
		{ "s774", "Owner *" },
		{ "s775", "Change records" },
		{ "s776", "Has problem note" },
		{ "s777", "Automation" },
		{ "s778", "Alert state" },
		{ "s779", "Current state *" },
		{ "s780", "Scheduled state *" },
		{ "s781", "CID and ID" },
		{ "s782", "Linked CID and ID *" },
		{ "s783", "Connections (topology)" },
		{ "s784", "Links (topology)" },
		{ "s785", "More detail (topology)" },
		{ "s786", "In maintenance *" },

		{ "s3270"           , "Tree View" },
		{ "s3271"           , "Preferences for resource tree views" },
		{ "s3272"           , "Tree View" },
		{ "s3278"           , "HyperView" },
		{ "s3279"           , "Preferences for resource HyperViews" },
		{ "s3280"           , "HyperView" },
		{ "s3299" , "Display green status label background" },
		{ "s3281"           , "Table View" },
		{ "s3282"           , "Preferences for resource table views" },
		{ "s3283"           , "Table View" },
		{ "s3284", "Display green status icons in tables" },
		{ "s3285", "Always use the display properties in my preferences" },
		{ "s3286"           , "Icon size" },
		{ "s3287"           , "Text size" },
		{ "s3288"           , "Resource label" },
		{ "s3289"           , "Resource Display" },
		{ "s3290"           , "Largest" },
		{ "s3291"           , "Large" },
		{ "s3292"           , "Medium" },
		{ "s3293"           , "Small" },
		{ "s3294"           , "Tiny" },
		{ "s3295"           , "Long" },
		{ "s3296"           , "Medium" },
		{ "s3297"           , "Short" },
		{ "s3298"           , "None" },
		{ "s3300"           , "Resource Display Preview" },

		// Messages
		{ "s3301"           , "Messages" },
		{ "s3302"           , "<html>The following optional messages may appear in the console. " +
				                  "Select the messages that should be displayed.</html>" },

		/*
		** Problem Tickets
		*/
		{ "s1900" , "General Information" },
    
		{ "s1901" , "Problem ID" },
		{ "s1902" , "Date created" },
		{ "s1903" , "Date updated" },
		{ "s1904" , "User ID" },
		{ "s1904Mnem" , "U" },
		{ "s1905" , "Password" },
		{ "s1905Mnem" , "P" },
		{ "s1906" , "Remember password" },
		{ "s1906Mnem" , "R" },
    
		{ "s1908" , "Ticket Information" },
		{ "s1909" , "Problem Ticket Find Criteria" },
		{ "s1910" , "System" },
		{ "s1910Mnem" , "y" },
		{ "s1911" , "Component" },
		{ "s1911Mnem" , "o" },
		{ "s1912" , "Item" },
		{ "s1912Mnem" , "I" },
		{ "s1913" , "Module" },
		{ "s1913Mnem" , "M" },
		{ "s1914" , "Problem type" },
		{ "s1914Mnem" , "t" },
		{ "s1915" , "Problem code" },
		{ "s1915Mnem" , "c" },
		{ "s1916" , "Severity" },
		{ "s1916Mnem" , "S" },
		{ "s1917" , "Status code" },
		{ "s1917Mnem" , "c" },
		{ "s1918" , "Assignee name" },
		{ "s1918Mnem" , "g" },
		{ "s1919" , "Assignee group" },
		{ "s1919Mnem" , "n" },
		{ "s1907" , "Reported by" },
		{ "s1907Mnem" , "R" },
		{ "s2830" , "Closure Information" },
		{ "s2831" , "Closure status" },
		{ "s2831Mnem" , "C" },
		{ "s2832" , "Resolution" },
		{ "s2832Mnem" , "R" },
		{ "s2833" , "Resolution code" },
		{ "s2833Mnem" , "s" },
		{ "s2834" , "Root cause" },
		{ "s2834Mnem" , "o" },
		{ "s2835" , "Further actions required" },
		{ "s2835Mnem" , "u" },
		{ "s2836" , "Actions completed" },
		{ "s2836Mnem" , "A" },
		{ "s2837" , "Data updated" },
		{ "s2837Mnem" , "D" },
		{ "s2838" , "Effort" },
		{ "s2838Mnem" , "E" },
		{ "s2839" , "Days" },
		{ "s2839Mnem" , "y" },
		{ "s2840" , "Hours" },
		{ "s2840Mnem" , "H" },
		{ "s2841" , "Minutes" },
		{ "s2841Mnem" , "n" },
		{ "s2842" , "Close Ticket" },
		{ "s2842Mnem" , "T" },
		{ "s2843" , "Note: Closure information is enabled and used only when the " +
				"'Status Code' field in General properties indicates a closed status." },
		{ "s1920" , "Description" },
		{ "s1920Mnem" , "D" },
		{ "s1921" , "Additional description" },
		{ "s1921Mnem" , "d" },
		{ "s1922" , "Short description" },
		{ "s1922Mnem" , "h" },
		{ "s1923" , "Previous description" },
		{ "s1923Mnem" , "d" },
		{ "s1924" , "Problem description" },
		{ "s1924Mnem" , "d" },
		{ "s1925" , "Solution" },
		{ "s1925Mnem" , "l" },

		{ "s1926" , "Open closure properties after creation" },

		{ "s1930" , "Results" },
		{ "s1931" , "Find Related Tickets" },
		{ "s1940" , "Create Problem Ticket" },
		{ "s1941" , "Find" },
		{ "s1941Mnem" , "F" },
		{ "s1950" , "Find Problem Tickets" },
		{ "s1951" , "Problem Maintenance" },
		{ "s1952" , "Search" },
		{ "s1952Mnem" , "a" },
		{ "s1953" , "Clear" },
		{ "s1953Mnem" , "e" },
		{ "s1954" , "Edit Access Info..." },
		{ "s1954Mnem" , "E" },
		{ "s1960" , "Problem ID" },
		{ "s1961" , "Date Created" },
		{ "s1962" , "Date Updated" },
		{ "s1963" , "User ID" },
		{ "s1964" , "Severity" },
		{ "s1965" , "System" },
		{ "s1966" , "Component" },
		{ "s1967" , "Item" },
		{ "s1968" , "Module" },
		{ "s1969" , "Problem Type" },
		{ "s1970" , "Problem Code" },
		{ "s1971" , "Description" },
		{ "s1972" , "Ticket Number" },
		{ "s1973" , "Priority" },
		{ "s1974" , "Status Code" },
		{ "s1975" , "Reported By" },
		{ "s1976" , "Short Description" },
		{ "s1977" , "Assignee Group" },
		{ "s1978" , "Assignee" },
		{ "s1979" , "Closure Status" },
		{ "s1980" , "Resolution Code" },
		{ "s1981" , "Effort" },
		{ "s1982" , "Problem ticket update was successful." },
		{ "s1983" , "Problem ticket update failed." },
		{ "s1984" , "Problem ticket query failed." },
    
		{ "s2850" , "Create..." },
		{ "s2851" , "Close..." },
		{ "s2852" , "Properties..." },

		{ "s1985" , "Problem ticket \"{0}\" was successfully created." },
		{ "s1986" , "Problem ticket creation failed. \n{0}" },
		{ "s1987" , "Problem ticket update was successful." },
		{ "s1988" , "Problem ticket update failed. \n{0}" },
		{ "s1989" , "Problem ticket query failed. \n{0}" },

		{ "s2778" , "<NEW>" },

		// pt properties
		{ "s2800" , "Problem Ticket Properties" },
		{ "s2810" , "General" },
		{ "s2811" , "General properties for Problem Ticket" },
		{ "s2812" , "Tree View" },

		{ "s2820" , "Closure" },
		{ "s2821" , "Closure properties for Problem Ticket" },
		{ "s2822" , "Tree View" },

		/*
		** Change Requests and Edit User Id / Password
		*/
		{ "s2890" , "Add..." },
		{ "s2890Mnem" , "A" },
		{ "s2891" , "Edit..." },
		{ "s2891Mnem" , "E" },

		{ "s2892" , "Add..." },
		{ "s2892Mnem" , "A" },
		{ "s2893" , "Edit..." },
		{ "s2893Mnem" , "E" },

		{ "s2894" , "Add..." },
		{ "s2894Mnem" , "A" },
		{ "s2895" , "Edit..." },
		{ "s2895Mnem" , "E" },
    
		{ "s2898" , "OK" },

		{ "s2600" , "Does not contain" },
		{ "s2601" , "Type text to filter." },
		{ "s2610" , "Does not contain" },
		{ "s2611" , "Type text to filter." },

		// Properties
		{ "s2700" , "Create Change Request" },
		{ "s2701" , "Find Change Requests" },
		{ "s2702" , "Change Request Properties" },

		{ "s2703" , "Requestor Information" },
		{ "s2704" , "Name" },
		{ "s2704Mnem" , "m" },
		{ "s2705" , "Department/Group" },
		{ "s2705Mnem" , "D" },
		{ "s2706" , "Contact No." },
		{ "s2706Mnem" , "o" },

		{ "s2707" , "Change Request Information" },
		{ "s2708" , "Change Request Find Criteria" },
		{ "s2709" , "Change Request Information (continued)" },
		{ "s2710" , "Additional Information" },

		{ "s2711" , "Change ID" },
		{ "s2711Mnem" , "n" },
		{ "s2712" , "User ID" },
		{ "s2712Mnem" , "U" },
		{ "s2713" , "Password" },
		{ "s2713Mnem" , "P" },
		{ "s2714" , "Category" },
		{ "s2714Mnem" , "g" },
		{ "s2715" , "Complexity" },
		{ "s2715Mnem" , "y" },
		{ "s2716" , "Impact" },
		{ "s2716Mnem" , "I" },
		{ "s2717" , "Planned start" },
		{ "s2717Mnem" , "l" },
		{ "s2718" , "Planned end" },
		{ "s2718Mnem" , "e" },
		{ "s2719" , "Reason" },
		{ "s2719Mnem" , "R" },
		{ "s2720" , "Short description" },
		{ "s2720Mnem" , "h" },
		{ "s2721" , "Backout details" },
		{ "s2721Mnem" , "a" },
		{ "s2722" , "Approval status" },
		{ "s2722Mnem" , "v" },
		{ "s2723" , "Status" },
		{ "s2723Mnem" , "S" },
		{ "s2724" , "Site/Location/Complex" },
		{ "s2724Mnem" , "x" },
		{ "s2725" , "Project/Change number" },
		{ "s2725Mnem" , "j" },
		{ "s2726" , "Problem number" },
		{ "s2726Mnem" , "P" },
		{ "s2727" , "Acceptance start date" },
		{ "s2727Mnem" , "A" },
		{ "s2728" , "Date raised" },
		{ "s2728Mnem" , "t" },
		{ "s2729" , "Description" },
		{ "s2729Mnem" , "D" },
		{ "s2730" , "BS impact" },
		{ "s2730Mnem" , "i" },
		{ "s2731" , "Check 1" },
		{ "s2731Mnem" , "C" },
		{ "s2732" , "Check 2" },
		{ "s2732Mnem" , "h" },
		{ "s2733" , "Check 3" },
		{ "s2733Mnem" , "k" },
		{ "s2734" , "Extra field 1" },
		{ "s2734Mnem" , "E" },
		{ "s2735" , "Extra field 2" },
		{ "s2735Mnem" , "x" },
		{ "s2736" , "Extra field 3" },
		{ "s2736Mnem" , "t" },

		{ "s2740" , "Results" },
		{ "s2741" , "Change number" },
		{ "s2742" , "Category" },
		{ "s2743" , "Complexity" },
		{ "s2744" , "Impact" },
		{ "s2745" , "Planned Start" },
		{ "s2746" , "Planned End" },
		{ "s2747" , "Reason" },
		{ "s2748" , "Approval Status" },
		{ "s2749" , "Status" },
		{ "s2750" , "Site/Loc/Complex" },
		{ "s2751" , "Project/Change" },
		{ "s2752" , "Problem Number" },
		{ "s2753" , "Acceptance Start" },

		{ "s2754" , "Date Raised" },
		{ "s2755" , "BS Impact" },
		{ "s2756" , "Requestor Name" },
		{ "s2757" , "Requestor Group" },
		{ "s2758" , "Requestor Contact No." },
		{ "s2759" , "Short Description" },
		{ "s2760" , "Create..." },
		{ "s2761" , "Properties..." },

		{ "s2770" , "Change Maintenance" },
		{ "s2771" , "Search" },
		{ "s2771Mnem" , "a" },
		{ "s2772" , "Clear" },
		{ "s2772Mnem" , "e" },
		{ "s2773" , "Edit Access Info..." },
		{ "s2773Mnem" , "E" },

		{ "s2774" , "Find" },
		{ "s2774Mnem" , "F" },
		{ "s2775" , "Next..." },
		{ "s2775Mnem" , "N" },
		{ "s2777" , "Finished" },
		{ "s2777Mnem" , "F" },
		{ "s2776" , "Back" },
		{ "s2776Mnem" , "B" },

		// Change Request properties
		{ "s2790" , "General" },
		{ "s2791" , "General properties for Change Request" },
		{ "s2792" , "Tree View" },

		{ "s2795" , "Other" },
		{ "s2796" , "Other properties for Change Request" },
		{ "s2797" , "Tree View" },

		// Messages
		{ "s2780" , "Change request \"{0}\" was successfully created." },
		{ "s2781" , "Change request creation failed. \n{0}" },
		{ "s2782" , "Change request update was successful." },
		{ "s2783" , "Change request update failed.  \n{0}" },
		{ "s2784" , "Change request query failed. {0}" },
    
		// Change/Problem System Options
		{ "s2861" , "Retrieving..." },
		{ "s2862" , "Retrieving data..." },
		{ "s2863" , "Processing..." },

		{ "s2864" , "Done" },

		{ "s2870" , "Problem System Access Information" },
		{ "s2871" , "Enter the Problem System Access Information" },
		{ "s2872" , "Change System Access Information" },
		{ "s2873" , "Enter the Change System Access Information" },
		{ "s2874" , "NetView for OS/390 Access Information" },
		{ "s2875" , "Enter the NetView for OS/390 Access Information" },
		{ "s2880" , "Problem System Password..." },
		{ "s2880Mnem" , "P" },
		{ "s2881" , "Change System Password..." },
		{ "s2881Mnem" , "P" },
    
		{ "s2882" , "NetView Password..." },
		{ "s2882Mnem" , "N" },

		{ "s2886" , "Close Window" },
		{ "s2886Mnem" , "C" },

		{ "s2887", "Cease processing due to Stop button selection." },


		// Find Batch Job by task name start time
		{ "s1990" , "Offset Scheduled Time(s)" },
		{ "s1991" , "Offset type" },
		{ "s1992" , "Start time" },
		{ "s1992Mnem" , "S" },
		{ "s1993" , "Duration" },
		{ "s1993Mnem" , "D" },
    
		{ "s1995" , "Offset" },
		{ "s1996" , "Plus (+)" },
		{ "s1996Mnem" , "P" },
		{ "s1997" , "Minus (-)" },
		{ "s1997Mnem" , "M" },
		{ "s1998" , "Amount (Hours:Minutes)" },
		{ "s1998Mnem" , "A" },

		{ "s3323" , "Ranges:" },
		{ "s3324" , "Lower" },
		{ "s3325" , "Upper" },
		{ "s3326" , "Action" },
		{ "s3327" , "Action entries" },
		{ "s3328" , "Add" },
		{ "s3329" , "Delete" },


		// Text description of priority on resource tree
		{ "s3331" , "Use default object type value" },
		{ "s3332" , "Priority" },
		{ "s3333" , "Name" },
		{ "s3334" , "Description" },
		{ "s3335" , "Priority" },
		{ "s3336" , "Priority" },
		{ "s3337", "Contains priority of exception types" },
		{ "s3338" , "Exception category" },
		{ "s1221", "Exception types" },



		//OpenWorkspaceDialog related stuff
		{ "s1700"                , "Open Workspace" },
		{ "s1701"                , "Open a Workspace" },
		{ "s1702"                , "Automatically open the selected workspace when the console is started." },
		{ "s1702Mnem"            , "A" },
		{ "s1703"                , "Close existing workspace before opening a new one." },
		{ "s1703Mnem"            , "l" },

		//Taskmonitor messages
		{ "s1801"                , "Task" },
	
		//Task scheduling messages
		{ "s1802"                , "Schedule Task" }, 
		{ "s1803"                , "Task Description" },
		{ "s1804"                , "Enabled" }, 
		{ "s1805"                , "Frequency" }, 
		{ "s1806"                , "Last Run" }, 
		{ "s1807"                , "Last Run Status" }, 
		{ "s1808"                , "Next Run" }, 
		{ "s1809"                , "Define Task Action" }, 
		{ "s1810"                , "Parameters" },
		{ "s1811"                , "Start date" },
		{ "s1812"                , "End date" },
		{ "s1813"                , "No end date" },
		{ "s1814"                , "Occurs" },
		{ "s1815"                , "On demand" },
		{ "s1816"                , "One time" },
		{ "s1817"                , "Daily" },
		{ "s1818"                , "Weekly" },
		{ "s1819"                , "Monthly" },
		{ "s1820"                , "On date" },
		{ "s1821"                , "On time" },
		{ "s1822"                , "Starting at" },
		{ "s1823"                , "Ending at" },
		{ "s1824"                , "Schedulable Methods" },
		{ "s1825"                , "Occurs once at" },
		{ "s1826"                , "Every" },
		{ "s1827"                , "Hours" },
		{ "s1828"                , "Minutes" },
		{ "s1829"                , "Weeks on" },
		{ "s1830"                , "Days" },
		{ "s1831"                , "Day" },
		{ "s1832"                , "of every" },
		{ "s1833"                , "Months" },
		{ "s1834"                , "Task occurs" },
		{ "s1835"                , "At time" },
		{ "s1836"                , "Properties of the Scheduled Task" },
		{ "s1837"                , "Scheduled Task" },
		{ "s1838"                , "Succeeded" },
		{ "s1839"                , "Failed" },
		{ "s1840"                , "Retry" },
		{ "s1841"                , "Cancelled" },
		{ "s1842"                , "Unknown" },
		{ "s1843"                , "Schedule Description" },
		{ "s1844"                , "Monthly Settings" },
		{ "s1845"                , "1st" },
		{ "s1846"                , "2nd" },
		{ "s1847"                , "3rd" },
		{ "s1848"                , "4th" },
		{ "s1849"                , "last" },
		{ "s1850"                , "Only Administrator may run task" },

		{ "s1852"                , "Weekly Settings" },
		{ "s1853"                , "Daily Settings" },
		{ "s1854"                , "Monday" },
		{ "s1855"                , "Tuesday" },
		{ "s1856"                , "Wednesday" },
		{ "s1857"                , "Thursday" },
		{ "s1858"                , "Friday" },
		{ "s1859"                , "Saturday" },
		{ "s1860"                , "Sunday" },
		{ "s1861"                , "Daily Frequency" },
		{ "s1862"                , "Weekend day" },
		{ "s1863"                , "Weekday" },
		{ "s1864"                , "One Time Settings" },
		{ "s1865"                , "Values" },
		{ "s1866"                , "Occurs every" },
		{ "s1867"                , "Operator Only Task" },
		{ "s1868"                , "Monthly-Relative" },

		{ "S2505"               , "or" },
		
		{ "s2001" , "Del" },
		{ "s2002" , "Alt" },
		{ "s2003" , "Ctrl" },
		{ "s2004" , "Shift" },
		{ "s2005" , "Plus" },
		{ "s2006" , "Minus" },
		{ "s2007" , "Enter" },
		
		// Default dialog sizes: width,height
		{ "s951com.tivoli.tbsm.ui.dialogs.UILogonFrame" , "40,35" },
		{ "s951com.tivoli.tbsm.ui.view.UIOpenPanelAdmin" , "55,65" },
		{ "s951com.tivoli.tbsm.ui.view.UIOpenPanelOperator" , "35,40" },
		{ "s951com.tivoli.tbsm.ui.prop.UIPreferencesDialog" , "50,45" },
		{ "s951com.tivoli.tbsm.ui.prop.UIPropertiesDialog" , "60,80" },		
		{ "s951com.tivoli.tbsm.ui.view.UINoteEditorPanel" , "45,60" },
		{ "s951com.tivoli.tbsm.ui.view.UISaveWorkspaceAsDialog" , "60,40" },
		{ "s951com.tivoli.tbsm.ui.dialogs.UIEditWorkspaceDialog" , "60,40" },		
		{ "s951com.tivoli.tbsm.ui.problem.UIProblemEntryTSDPanel" , "40,50" },		
		{ "s951com.tivoli.tbsm.ui.problem.UIProblemEntryTSD390Panel" , "40,50" },		
		{ "s951com.tivoli.tbsm.ui.problem.UIProblemMaintenanceTSDPanel" , "60,80" },		
		{ "s951com.tivoli.tbsm.ui.problem.UIProblemMaintenanceTSD390Panel" , "60,80" },		
		{ "s951com.tivoli.tbsm.ui.dialogs.UISetScheduledTimeDialog" , "25,35" },		
		{ "s3000"                      , ":" },
		{ "s3001"                      , ":" },
		{ "s3002"                      , "Label place holder" },
		{ "s3100"                      , "Edit Filter: {0}" },
		{ "s3130"                      , "Specify the Date and Time Filter" },
		{ "s3101"                      , "Default filters" },
		{ "s3101Mnem"                  , "D" },
		{ "s3102"                      , "Include items from" },
		{ "s3102Mnem"                  , "I" },
		{ "s3103"                      , "Last 15 minutes" },
		{ "s3104"                      , "Last 30 minutes" },
		{ "s3105"                      , "Last hour" },
		{ "s3158"              , "Last 3 hours" },
		{ "s3159"              , "Last 6 hours" },
		{ "s3160"              , "Last 12 hours" },
		{ "s3161"              , "Last 18 hours" },
		{ "s3106"                      , "Last 24 hours" },
		{ "s3107"                      , "Last 7 days" },
		{ "s3108"                      , "Last 30 days" },
		{ "s3109"                      , "Today" },
		{ "s3110"                      , "Yesterday" },
		{ "s3111"                      , "This week" },
		{ "s3112"                      , "Last week" },
		{ "s3113"                      , "This month" },
		{ "s3114"                      , "Last month" },
		{ "s3115"                      , "This quarter" },
		{ "s3116"                      , "Last quarter" },
		{ "s3117"                      , "This year" },
		{ "s3118"                      , "Last year" },
		{ "s3119"                      , "Custom filters" },
		{ "s3119Mnem"                  , "C" },
		{ "s3120"                      , "Include items" },
		{ "s3120Mnem"                  , "n" },
		{ "s3121"                      , "Before" },
		{ "s3122"                      , "After" },
		{ "s3123"                      , "On" },
		{ "s3124"                      , "Between" },
		{ "s3125"                      , "and" },
		{ "s3126"                      , "Select date" },
		{ "s3127"                      , "at" },
		{ "s3128"                      , "at" },
		{ "s3129"                      , "Include time in this filter" },
		{ "s3150"                      , "{0} - {1}" },
		{ "s3151"                      , "Before {0}" },
		{ "s3152"                      , "After {0}" },
		{ "s3148"                      , "{0}" },
		{ "s3149"                      , "Deleted {0}" },
		{ "s240"                      , "<html><font color=white>{0}</font></html>"},
		{ "s241"                      , "..."},
		{ "s242"                      , ", "},
		{ "s243"                      , "Owned by: {0}"},
		{ "s244"                      , "Automation has abended"},
		{ "s245"                      , "Automation is running"},
		{ "s246"                      , "Has problem note" },
		{ "s247"                      , "Alert state: {0}"},
		{ "s253"                      , "Current state: {0}"},
		{ "s254"                      , "Scheduled state: {0}"},
		{ "s248"                      , "<b>Deleted</b> {0}"},
		{ "s249"                      , "<html><font color=white>{0}</font></html>"},
		{ "s250"                      , "CID: {0} ID:   {1}  (0x{2})" },
		{ "s251"                      , "Linked CID: {0} ID:   {1}  (0x{2})" },
		{ "s252"                      , "{0}" },
		{ "s3210"               , "Key Job" },
		{ "s3211"               , "NonKey Job" },
		{ "s3212"               , "N/A"},
		{ "s3250"              , "Refresh Properties for \"{0}\"" },
		{ "s3251"              , "Refresh properties for the main view" },
		{ "s3252"              , "Enable automatic view refresh" },
		{ "s3253"              , "Refresh this view every" },
		{ "s3259"              , "Refresh properties for the events view" },
		{ "s3260"              , "Enable automatic event refresh" },
		{ "s3261"              , "Refresh events every" },
		{ "s3258"              , "{0} {1}"}, 
		{ "s3220"                , "{0} - Event Detail"},
		{ "s3230"                , "Details of the Event"},
		{ "s3222"                , "Alert state"},
		{ "s3225"                , "Date"},
		{ "s3229"                , "Description"},
		{ "s3223"                , "Name"},
		{ "s3228"                , "Occurrence"},
		{ "s3221"                , "Owner"},
		{ "s3224"                , "Priority"},
		{ "s3226"                , "Sequence number"},
		{ "s3227"                , "State"},
		{ "s3231"                , "Type"},
		{ "s833"				 , "Lock"},
		{ "s834"				 , "Close"},
		{ "s835"				 , "Attach"},
		{ "s836"				 , "Attach help"},
		{ "s837"				 , "Detach"},
			
		{ "s3303"	, "View" }, 
		{ "s3304"	, "Preferences for resource views" },
		{ "s3305"	, "Tree View" },
        { "s3307"	, "Do not display non-status indicators" },
        { "s3308"	, "Display to the Left of the resource label" },
        { "s3309"	, "Display to the Right of the resource label" },
        { "s3306"	, "Non-status indicators" },
        { "s3310"	, "Preview" },
        { "s6002"	, "Display the Business Systems view" },		
        
        { "s3311", "Additional Information" },
        { "s3312", "Monitoring operating system" },
        
        { "s3313", "Additional Information" },
        { "s3314", "APPN Network Additional Information" },
        { "s3320", "Problem" }, 
		{ "s3321", "Automation" },
		{ "s3322", "Change" },
		
		// Options  Layout
		{ "s5000"                           , "Layout" },
		{ "s5001"                           , "Show node labels" },
		{ "s5001Mnem"						, "N" },
		{ "s5002"                           , "Show link labels" },
		{ "s5002Mnem"						, "L" },	
		{ "s5003"                           , "Default layout style" },
		{ "s5003Mnem"						, "S" },
		{ "s5004"							, "Symmetric" },
		{ "s5005"							, "Hierarchical" },
		{ "s5006"							, "Orthogonal" },
		{ "s5007"							, "Circular" },
		{ "s5008"                        	, "<html>Select the default layout to be used in the view if there are no customizations in the database or workspace.</html>"},
		{ "s5010"							, "Zoom increment" },
		{ "s5010Mnem"						, "Z" },
		{ "s5011"							, "Pan increment" },
		{ "s5011Mnem"						, "P" },
		{ "s5013"                           , "Less" },
		{ "s5014"                           , "More" },
		{ "s5015"                           , "(percentage" },
		{ "s5016"	                        , "Show zoom slider in the view window" },
		{ "s5016Mnem"                       , "S" },
		{ "s5017"            , "Show pan buttons in the view window" },
		{ "s5017Mnem"						, "B" },
		{ "s5031"                           , "Show overview" },
		{ "s5031Mnem"						, "O" },
		{ "s5032"                           , "Show zoom slider" },
		{ "s5032Mnem"						, "Z" },
		{ "s5033"                           , "Show pan buttons" },
		{ "s5033Mnem"						, "P" },

		// Resource display - topology
		{"s5050"							, "Resource Display"},
		{"s5051"							, "Resource label"},
		{"s5052"							, "Show link labels"},
		{"s5052Mnem"						, "L"},
		
		// Grid color display options
	    {"s6050", "Colors"},
	    {"s6051", "Foreground"},
	    {"s6052", "Selection foreground"},
	    {"s6053", "Selection background"},
	    {"s6054", "Choose a Color"},
	    {"s6055", "Color"},
	    {"s6056", "Image"},
	    {"s6057", "Background"},
	    {"s6058", "Display Properties - {0}"},
	    {"s6059", "Use display properties from the Console Preferences"},
	    {"s6060", "Click to change the color"},
		
		
		//Customizable fields
		{"s3407", "Field Customizer"},
		{"s3408", "Field - {0}"},
		{"s3400", "To effect these changes, please re-open the associated view or dialog."},
		{"s3401", "Field"},
		{"s3402", "Label"},
		{"s3402Mnem", "L"},
		{"s3403", "Required"},
		{"s3403Mnem", "R"},
		{"s3405", "Visible"},	
		{"s3405Mnem", "V"},
		{"s3404", "Enabled"},
		{"s3404Mnem", "E"},	
		{"s3406", "Customize this field"},	
		{"s3406Mnem", "C"},
		{"s3411", "Use IBM Tivoli Business Systems Manager defaults"},	
		{"s3411Mnem", "U"},
		{"s3409", "Mnemonic"},
		{"s3409Mnem", "M"},
		{"s3410", "Description"},
		{"s3410Mnem", "D"},
		{"s3412", "Default label"},
		{"s3413", "Default mnemonic"},
		{"s3416", "Custom"},
		{"s3417", "Invisible"},
		
		{"s3500", "Owner"},
    	{"s3500Mnem", "O"},
    	{"s3501", "Subject"},
    	{"s3501Mnem", "S"},
    	{"s3502", "Description"},
    	{"s3502Mnem", "D"},
    	{"s3503", "Close"},
    	{"s3503Mnem", "C"},
    	{"s3504", "Resolution"},
    	{"s3504Mnem", "R"},
    	
    	{"s3505", "{0} events will be processed."},
    	{"s3506", "Take Ownership"},
    	{"s3507", "Took ownership"},
    	{"s3508", "Transfer Ownership"},
    	{"s3509", "Transferred ownership"},
    	{"s3510", "Closeout"},
    	{"s3511", "Closed"},
    	{"s180", "Successfully took ownership of {0} of {2} selected events.  ({1} notes were created.)"},
    	{"s196", "Successfully transferred {0} of {2} selected events.  ({1} notes were transferred.)"},
    	{"s197", "Successfully closed out {0} of {2} selected events.  ({1} notes were closed.)"},
    	{"s181", "Events already owned: {0}"},
    	{"s195", "{0} {1}"},
    	{"s194", "Only the first {0} previously-owned events are shown."},
    	{"s182", "Events which cannot be owned:  {0}" },
    	{"s183", "Events not owned by you:  {0}" },
    	{"s184", "Events not owned:  {0}" },
    	{"s191", "<strong>Unsuccessfully processed {0} events.</strong>" },
    	{"s186", "Pre-processing event {0} of {1}...." },
    	{"s185", "Processing note {0} of {1}...." },
    	{"s187", "Notes which weren't completely spanned by the selected events:  {0}" },
    	{"s189", "Process these notes anyway" },
    	{"s190", "Skip these notes" },
    	{"s198", "Events not processed due to system errors (see log for details):  {0}" },
		
		{"s7000", "Image Preview"},
		{"s7001", "Images"},
		{"s7002", "Retreived images"},
		{"s7003", "Image name"},
		{"s7003Mnem", "I"},
		{"s7004", "Type"},
		{"s7004Mnem", "T"},
		{"s7005", "Category"},
		{"s7005Mnem", "o"},
		{"s7006", "Description"},
		{"s7006Mnem", "e"},
		{"s7007", "Size"},
		{"s7007Mnem", "z"},
		{"s7008", "Copy existing image from database"},
		{"s7008Mnem", "C"},
		{"s7009", "Upload a new image from the local machine"},
		{"s7009Mnem", "U"},
		{"s7011", "Use Selected Image"},	
		{"s7011Mnem", "U"},
		{"s7010", "Browse..."},
		{"s7012", "Preview image"},
		{"s7013", "Select image"},
		{"s7014", "Resource Image"},
		{"s7015", "Background"},
		{"s7016", "Not available"},
		{"s7017", "Search criteria"},
		{"s7025", "Show Full Size"},
		{"s7025Mnem", "S"},
		{"s7026", "Change Image..."},
		{"s7026Mnem", "C"},
		{"s7027", "Delete Image..."},
		{"s7027Mnem", "D"},
		{"s7028", "Image Manager"},
		{"s7018", "Keywords (delimited by a ',')"},
		{"s7019",	"Please wait...Retrieving images from database"},
		{"s7020", "Retrieving images"},
		{"s7022", "Bytes"},
		{"s7022Mnem", "B"},
		{"s7021", "Resource type name"},
		{"s7029", "Add Image..."},
		{"s7029Mnem", "A"},
		{"s7030", "Update Images"},
		{"s7030Mnem", "U"},
	    {"s7023", "Load Images from Database"},
	    {"s7024", "Change Selected Image"},
	    {"s7031", "Change Resource Type Images..."},
	    {"s7031Mnem", "C"},
	    
	    // Special labels
	    {"s0732", "{0}x{1}"},
	    {"s7033", "Category"},
	    {"s7033Mnem", "g"},
	    {"s0736", "Total:{0} Selected:{1}"},
	    {"s0737", "SCALED"},
	    {"s0738", "CHANGE"},
    	{"s0735", "No image exists for this selected resource image size"},
	    {"s0745", "Changing a Medium Image"},
	    {"s0746", "Change all images"},
	    {"s0746Mnem", "C"},
	    {"s0747", "Change medium image"},
	    {"s0747Mnem", "h"},
	    
	    // Find
	    {"s0739", "Find images named"},
	    {"s0740", "Style"},
	    {"s0741", "Scaled to fit"},
	    {"s0742", "Proportional"},
	    {"s0743", "Fixed"},
	    {"s0744", "Tiled"},
		
		{"s7050", "Include"},
		{"s7051", "Ownership only"},
		{"s7052", "All indicators"},
 		{"s7053", "Placement"},
		{"s7054", "Display to the Left of the resource label"},
		{"s7055", "Display to the Right of the resource label"},
		{"s7056", "Resource Indicators"},
		
		{"s7070", "Time zone"},
		{"s7070Mnem", "z"},
		{"s7071", "({0}) {3} {4} ({5})"},
		{"s7072", "DST"},
		{"s7073", "According to the selected time zone, the time is {6} {4}."},
		{"s7074", "Confirm Time Zone"},
		{"s7075", "Please ensure that the selected time zone is the one that should be used by the console."},
		{"s7060", "Node spacing"},
		{"s7061", "Changing node spacing..."},
		
		{"s7062", "Filters"},
		{"s7062_0001", "Display filter panel"},
		{"s7062_0002", "Filter panel columns"},
		
		{"s7100", "No selection leaves each resource in its current host system"},
    	{"s8200", "Event ownership"},
    	{"s8201", "All resources"},
    	{"s8202", "All events unowned"},
    	{"s8203", "Any events unowned"},
    	{"s8204", "Any events owned"},
    	{"s8205", "All events owned"},
    	{"s8206", "Filters applied:  {0}, {1}, {2}"},
    	{"s3512", "...."},

    	{"s2008", "DELETE"},
    	{"s2009", "ALT"},
    	{"s2010", "CONTROL"},
    	{"s2011", "SHIFT"},
    	{"s2012", "PLUS"},
    	{"s2013", "MINUS"},
    	{"s2014", "ENTER"}
	};

	// called by ListResourceBundle to obtain the key/value pairs
	public Object[][] getContents() {
		// Returns the shared static array itself, not a copy. ListResourceBundle reads it once, on
		// the first key lookup, to build its internal map, so later edits to the array do not
		// reach lookups already served by that bundle instance.
		return contents;
	}
}
