/*
 * Holds the string keys the interface uses to fetch its displayed text, and the message IDs for
 * its notices. Each constant carries only a key, never the text itself. Every field is a String
 * constant, and the language copies its value into each class that reads it when that class is
 * built, so a changed value reaches a caller only after the caller is rebuilt. Display keys are an
 * s (an S in a few places) followed by a number, grouped into numeric ranges under section
 * banners. Message IDs are GTM, four digits and a letter. No state or call order is involved: a
 * constant is right only if its value is unique and matches a table entry character for character.
 */
package com.syrerio.tbsm.common.nls;

/**
 * Resource keys for localized strings and message IDs.
 * 
 * Resource keys follow the format sNNN; message IDs follow the format GTM####.
 */
public interface MessageConstants 
{
	
	//  GENERIC object attributes/ GENERIC/ TABLE HEADERS / TOOLBAR icon names
	// **************************************************************************************
	public final static String UIView_MENU_FILE					= "s001";
	/**
	 * Keys below 100 are padded with zeros to three digits, so this one is s002, not s2. An
	 * unpadded value would be a different string. The run jumps at s004 to s006, s015 to s017 and
	 * s017 to s019, so a free number cannot be read off the neighbouring lines; search the whole
	 * interface for the exact value first.
	 */
	public final static String UIView_ACTION_NEW					= "s002";
	/**
	 * Every field declared in an interface is implicitly public, static and final. The modifiers
	 * written on each line therefore change nothing, and a line written as plain String NAME =
	 * value would declare exactly the same constant.
	 */
	public final static String UIView_ACTION_OPEN_WORKSPACE		= "s003";
	public final static String UIView_ACTION_OPEN_PHYSICAL			= "s004";
	public final static String UIView_ACTION_SAVEWORKSPACE			= "s006";
	public final static String UIView_ACTION_SAVEWORKSPACEAS		= "s007";
	public final static String UIView_ACTION_CLOSEWORKSPACE		= "s008";
	public final static String UIView_ACTION_EXIT					= "s009";
	/**
	 * Menu-title keys and action keys share one numbering run. The Edit menu title is s010, the
	 * actions named after it take s011 to s019, and the next menu title resumes at s020, so there
	 * is no spare number inside this group.
	 */
	public final static String UIView_MENU_EDIT					= "s010";
	public final static String UIView_ACTION_COPY					= "s011";
	public final static String UIView_ACTION_FIND					= "s012";
	public final static String UIView_ACTION_SELECTALL			= "s013";
	public final static String UIView_ACTION_SELECTNONE			= "s014";
	public final static String UIView_ACTION_PASTE					= "s015";
	public final static String UIView_ACTION_DELETE				= "s017";
	public final static String UIView_ACTION_EDITOBJECTTYPES		= "s019";
	public final static String UIView_MENU_SELECTED				= "s020";
	public final static String UIView_MENU_VIEW					= "s021";
	public final static String UIView_ACTION_REFRESH				= "s022";
	public final static String UIView_ACTION_EDITPROPERTIES		= "s023";
	public final static String UIView_ACTION_HIERARCHYVIEW		    = "s024";
	public final static String UIView_ACTION_HYPERVIEW		        = "s025";
	public final static String UIView_ACTION_DETAILSVIEW			= "s026";
	public final static String UIView_ACTION_VIEWTICKET			= "s027";
	public final static String UIView_ACTION_FILE_REGISTER			= "s028";
	public final static String UIView_ACTION_FILE_UNREGISTER		= "s029";
	/**
	 * The run goes from s029 straight to s035; none of s030 to s034 is assigned in this interface.
	 */
	public final static String UIView_ACTION_HOME					= "s035";
	public final static String UIView_ACTION_EXPANDALL			    = "s036";
	public final static String UIView_ACTION_COLLAPSEALL			= "s037";
	public final static String UIView_MENU_VIEWSHOW				    = "s038";
	/**
	 * The menu key s039 is followed by its three choices FULL, SHORT and NONE at s040 to s042.
	 * s043 is already taken by TOGGLETOOLBAR, so a fourth choice cannot take the next number
	 * without reusing an existing value.
	 */
	public final static String UIView_MENU_SHOWTYPENAMEPREFIX		= "s039";
	public final static String UIView_ACTION_SHOWTYPENAMEPREFIX_FULL	= "s040";
	public final static String UIView_ACTION_SHOWTYPENAMEPREFIX_SHORT	= "s041";
	public final static String UIView_ACTION_SHOWTYPENAMEPREFIX_NONE	= "s042";
	public final static String UIView_ACTION_TOGGLETOOLBAR			= "s043";
	public final static String UIView_ACTION_TOGGLESTATUSBAR		= "s044";
	public final static String UIView_ACTION_TOGGLETYPENAMES		= "s045";
	public final static String UIView_ACTION_TOGGLEBANNER			= "s046";
	public final static String UIView_ACTION_OPTIONS				= "s047";
	/**
	 * The Help menu keys start at s050 after OPTIONS at s047, leaving s048 and s049 unassigned in
	 * this interface.
	 */
	public final static String UIView_MENU_HELP					= "s050";
	public final static String UIView_ACTION_HELPTOPICS			= "s051";
	public final static String UIView_ACTION_ABOUT				    = "s052";
	// hubview specific elements
	public final static String UIView_MENU_TREE_ORIENTATION       = "s053";
	/**
	 * The five tree-orientation action keys run from s054 to s058 under the menu key s053. s059 is
	 * not assigned before the icon-size menu at s060.
	 */
	public final static String UIView_ACTION_HT_RADIAL		   	= "s054";
	public final static String UIView_ACTION_HT_RIGHT_LEFT		= "s055";
	public final static String UIView_ACTION_HT_LEFT_RIGHT		= "s056";
	public final static String UIView_ACTION_HT_TOP_DOWN		    = "s057";
	public final static String UIView_ACTION_HT_BOTTOM_UP		  = "s058";
	
	/**
	 * Icon sizes run in descending order from LARGE at s061 down to TINY at s064. The font-size
	 * keys further down follow the same order but add a LARGEST step at s071, which moves LARGE to
	 * s072 there.
	 */
	public final static String UIView_MENU_ICON_SIZE			    = "s060";
	public final static String UIView_ACTION_ICON_SIZE_LARGE	    = "s061";
	public final static String UIView_ACTION_ICON_SIZE_MEDIUM	= "s062";
	public final static String UIView_ACTION_ICON_SIZE_SMALL 	= "s063";
	public final static String UIView_ACTION_ICON_SIZE_TINY   	= "s064";
	/**
	 * TASK takes s065 directly after the icon-size choices, though its name belongs to no menu
	 * group. Only its value ties it to a table entry, not its place in the file.
	 */
	public final static String UIView_ACTION_TASK             	= "s065";
	
	/**
	 * The navigation keys FORWARD, BACK and STOP take s066 to s068 in a row, and s069 is
	 * unassigned before the font-size menu at s070.
	 */
	public final static String UIView_ACTION_FORWARD			    = "s066";
	public final static String UIView_ACTION_BACK			        = "s067";
	public final static String UIView_ACTION_STOP			        = "s068";
	
	public final static String UIView_MENU_FONT_SIZE			    = "s070";
	public final static String UIView_ACTION_FONT_SIZE_LARGEST   = "s071";
	public final static String UIView_ACTION_FONT_SIZE_LARGE     = "s072";
	public final static String UIView_ACTION_FONT_SIZE_MEDIUM    = "s073";
	public final static String UIView_ACTION_FONT_SIZE_SMALL 	= "s074";
	public final static String UIView_ACTION_FONT_SIZE_TINY   	= "s075";
	
	/**
	 * This line writes public static final instead of public final static. In an interface either
	 * order, or no modifiers at all, gives the same implicitly public static final field.
	 */
	public static final String UIView_ACTION_REFRESH_PROPERTIES 	= "s076";
	
    /**
     * The window keys s077 to s081 all carry the MENU_ prefix, including TILE, CASCADE and the
     * minimize-all and maximize-all entries declared beside the menu title key.
     */
    public final static String UIView_MENU_WINDOWS				= "s077";
    public final static String UIView_MENU_WINDOWS_TILE 		= "s078";
    public final static String UIView_MENU_WINDOWS_CASCADE	 	= "s079";
    public final static String UIView_MENU_WINDOWS_MINIMIZE_ALL = "s080";
    public final static String UIView_MENU_WINDOWS_MAXIMIZE_ALL = "s081";         
    
    // UIResource
	public final static String UIResource_DISPLAYNAME           ="s082";
	/**
	 * DISPLAYNAMEDEBUG is a key distinct from DISPLAYNAME at s082, and LINKEDNAME is a third at
	 * s084, so each name form can hold its own text.
	 */
	public final static String UIResource_DISPLAYNAMEDEBUG      ="s083";
	public final static String UIResource_LINKEDNAME            ="s084";
	
	/**
	 * s090 is the only open-panel key before s097. None of s085 to s089 or s091 to s096 appears in
	 * this interface.
	 */
	public final static String UIOpenPanel_INFOLABEL			    = "s090";
	
	public final static String UIOpenPanel_SERVERACCESSERROR    = "s097";
	/**
	 * Event action keys do not follow declaration order. EVENT_PROPERTIES is s150 and VIEW_NOTE is
	 * s151, while the next line uses s098, TAKE_OWNERSHIP uses s099, and TRANSFER and CLOSEOUT
	 * jump to s163 and s164. Because of this interleaving, reading the nearby lines will not show
	 * which numbers are free.
	 */
	public final static String UIView_ACTION_EVENT_PROPERTIES    = "s150";
	public final static String UIView_ACTION_EVENT_RESOURCE_PROPERTIES    = "s098";
	public final static String UIView_ACTION_TAKE_OWNERSHIP     = "s099";
	public final static String UIView_ACTION_EVENT_VIEW_NOTE   = "s151";
	public final static String UIView_ACTION_EVENT_TRANSFER    = "s163";
	public final static String UIView_ACTION_EVENT_CLOSEOUT    = "s164";
	
	/**
	 * By name, ownership result keys s165 to s169 separate success from four refusal cases:
	 * already owned, not ownable, not owner and not owned. UNSUCCESSFULLY_PROCESSED at s176 is a
	 * separate failure key.
	 */
	public final static String UIOwnership_SUCCESSFULLY_PROCESSED	= "s165";
	public final static String UIOwnership_ALREADY_OWNED			= "s166";
	public final static String UIOwnership_NOT_OWNABLE				= "s167";
	public final static String UIOwnership_NOT_OWNER				= "s168";
	public final static String UIOwnership_NOT_OWNED				= "s169";
	/**
	 * Progress and PreProgress use mixed case, unlike the upper-case result names above them. The
	 * case of a Java identifier has no effect on its value, and references must spell these names
	 * exactly as declared.
	 */
	public final static String UIOwnership_Progress				    = "s170";
	public final static String UIOwnership_PreProgress				= "s171";
	/**
	 * The PartiallySpanned keys s172 to s175 hold a notice, a prompt and two answers, Proceed and
	 * Skip. Each answer is its own entry, so each button label has its own text.
	 */
	public final static String UIOwnership_PartiallySpanned		    = "s172";
	public final static String UIOwnership_PartiallySpannedPrompt  = "s173";
	public final static String UIOwnership_PartiallySpannedPromptProceed  = "s174";
	public final static String UIOwnership_PartiallySpannedPromptSkip  = "s175";
	public final static String UIOwnership_UNSUCCESSFULLY_PROCESSED  ="s176";
	
	/**
	 * The tooltip keys s152 to s161 are declared here, ahead of the s100 button block. They fill
	 * the numbers between the event keys s151 and s163, except s162, which is not assigned.
	 */
	public final static String UIToolTips_TOOLTIP_HTML			    = "s152";
	public final static String UIToolTips_MORE_DATA				    = "s153";
	public final static String UIToolTips_TOKEN_SEPARATOR		    = "s154";
	public final static String UIToolTips_TOOLTIP_OWNERS			= "s155";
	public final static String UIToolTips_TOOLTIP_AUTOMATION_ABENDED	= "s156";
	public final static String UIToolTips_TOOLTIP_AUTOMATION_RUNNING	= "s157";
	public final static String UIToolTips_TOOLTIP_PROBLEM			= "s158";
	public final static String UIToolTips_TOOLTIP_STATE			= "s159";
	public final static String UIToolTips_TOOLTIP_RESOURCE_NAME_DELETED = "s160";
	public final static String UIToolTips_TOOLTIP_MAIN_ICON		= "s161";

	
	//  OK, CANCEL, HELP, ETC.
	// **************************************************************************************
	public final static String UI_OK_BUTTON						    = "s100";
	/**
	 * Common button labels run from s100 to s109 and are named without a dialog prefix, so one
	 * entry can serve any dialog that reads it.
	 */
	public final static String UI_OPEN_BUTTON					    = "s101";
	public final static String UI_CANCEL_BUTTON	                    = "s102";
	public final static String UI_CLOSE_BUTTON	                    = "s103";
	public final static String UI_HELP_BUTTON						= "s104";
	public final static String UI_APPLY_BUTTON						= "s105";
	public final static String UI_CREATE_BUTTON					    = "s106";
	public final static String UI_YES_BUTTON						= "s107";
	public final static String UI_NO_BUTTON						= "s108";
	public final static String UI_START_BUTTON				   	    = "s109";
	/**
	 * NONE_SELECTED and the dialog, view and panel labels after it take s110 to s116, inside the
	 * button range. s117 to s138 are not assigned in this interface.
	 */
	public final static String UI_NONE_SELECTED		    = "s110";
	public final static String UIOpenDialog_TITLE       = "s111";
	public final static String UITreeView_LABEL         = "s112";
	public final static String UIHyperView_LABEL        = "s113";
	public final static String UIDetailsView_LABEL      = "s114";
	public final static String UIExpandablePanel_SHRINK = "s115";
	public final static String UIExpandablePanel_EXPAND = "s116";
	
	/**
	 * ADD, EDIT, STOP, REMOVE and NEW take s139 to s143. This second button block is separated
	 * from the first by the label keys above.
	 */
	public final static String UI_ADD_BUTTON					= "s139";
	public final static String UI_EDIT_BUTTON					= "s140";
	public final static String UI_STOP_BUTTON					= "s141";
	public final static String UI_REMOVE_BUTTON				= "s142";
	public final static String UI_NEW_BUTTON					= "s143";
	
	//  DIALOG MAIN TITLES
	// **************************************************************************************
	public final static String UIPropertiesDialog_TITLE			    = "s200";
	/**
	 * The dialog-title keys are sparse: the properties dialog is at s200 and the two resource-type
	 * dialogs at s220 and s221, with nothing between s201 and s219.
	 */
	public final static String UIResourceTypeDialog_TITLE			= "s220";
	public final static String UIResourceTypePropertiesDialog_TITLE 	= "s221";
	
	public final static String UIAboutPanel_PRODUCT_LOGO           = "s300";
	public final static String UIAboutPanel_PRODUCT_NAME           = "s301";
	public final static String UIAboutPanel_PRODUCT_COPYRIGHT      = "s302";
	public final static String UIAboutPanel_TITLE                  = "s303";
	public final static String UIAboutPanel_BUILDID                = "s304";
	
	/* 300+ series workspace dialogs */
	public final static String UISaveWorkspaceAsDialog_SaveAs_TITLE        = "s306";
	/**
	 * Each dialog mode has a window-title key and a panel-title key on consecutive numbers: SaveAs
	 * s306 and s307, Edit s308 and s309, Save s310 and s311. The two titles of a mode are
	 * therefore separate entries.
	 */
	public final static String UISaveWorkspaceAsDialog_SaveAs_Panel_TITLE  = "s307";
	public final static String UISaveWorkspaceAsDialog_Edit_TITLE          = "s308";
	public final static String UISaveWorkspaceAsDialog_Edit_Panel_TITLE    = "s309";
	public final static String UISaveWorkspaceAsDialog_Save_TITLE          = "s310";
	public final static String UISaveWorkspaceAsDialog_Save_Panel_TITLE    = "s311";
	/**
	 * Make_Default at s312 ends the dialog run. The numbers then jump to s316 for the
	 * workspace-name panel, leaving s313 to s315 unassigned.
	 */
	public final static String UISaveWorkspaceAsDialog_Make_Default        = "s312";
	public final static String UIWorkspaceNamePanel_LABEL                  = "s316";
	public final static String UIWorkspaceNamePanel_Personal               = "s317";
	/**
	 * LABEL1 and LABEL2 are two separate keys for the user-list panel, told apart only by their
	 * last digit.
	 */
	public final static String UIUserListPanel_LABEL1                      = "s318";
	public final static String UIUserListPanel_LABEL2                      = "s319";
	public final static String UISearchPanel_TITLE                         = "s320";
	public final static String UISearchPanel_NAME_FIELD                    = "s321";
	public final static String UISearchPanel_TYPE_FIELD                    = "s322";
	public final static String UIVisibleNodesPanel_TITLE                   = "s323";
	/**
	 * Filter panels and their short filter labels sit in pairs by name: priority at s324 and s325,
	 * and alert state at s326 and s327.
	 */
	public final static String UIPriorityFilterPanel_TITLE                 = "s324";
	public final static String UIPrioritySFFilter_Label                    = "s325";
	public final static String UIAlertStateFilterPanel_TITLE               = "s326";
	public final static String UIAlertStateSFFilter_Label                  = "s327";
	public final static String UIOrientationPanel_TITLE                    = "s328";	
	public final static String UICIDSFFilter_Label                         = "s329";	
	/**
	 * The file-summary keys s330 to s334 name, by their suffix, a region count, the registered,
	 * unregistered and unavailable states, and a change label.
	 */
	public final static String UIFileSummaryPanel_NUMBER_REGIONS			= "s330";	
	public final static String UIFileSummaryPanel_REGISTERED				= "s331";
	public final static String UIFileSummaryPanel_UNREGISTERED				= "s332";
	public final static String UIFileSummaryPanel_UNAVAILABLE				= "s333";
	public final static String UIFileSummaryPanel_CHANGE					= "s334";	
	/**
	 * The refresh-panel keys s335 to s338 and the filter-panel title s339 close the 300 series
	 * before the TMUI keys at s350.
	 */
	public final static String UIRefreshPanel_TITLE                        = "s335";	
	public final static String UIRefreshPanel_REFRESH_BUTTON               = "s336";	
	public final static String UIRefreshPanel_REFRESH_INTERVAL             = "s337";	
	public final static String UIRefreshPanel_LAST_VIEW                     = "s338";	
	public final static String UIFilterPanel_TITLE                          = "s339";

	/**
	 * TMUI_START and TMUI_STOP at s350 and s351 are the only keys between s339 and the note-editor
	 * run that starts at s360.
	 */
	public final static String TMUI_START = "s350";
	public final static String TMUI_STOP = "s351";
	
	/**
	 * The note-editor keys run without a break from s360 to s377: field labels first, then TITLE
	 * at s372 and the two ticket keys at s376 and s377. The next number, s378, is not assigned in
	 * this interface.
	 */
	public final static String UINoteEditorPanel_Information                 = "s360";
	public final static String UINoteEditorPanel_Created                     = "s361";
	public final static String UINoteEditorPanel_Updated                     = "s362";
	public final static String UINoteEditorPanel_Assigned                    = "s363";
	public final static String UINoteEditorPanel_NoteType                    = "s364";
	public final static String UINoteEditorPanel_NoteStatus                  = "s365";
	public final static String UINoteEditorPanel_NoteSubject                 = "s366";
	public final static String UINoteEditorPanel_NoteDescription             = "s367";
	public final static String UINoteEditorPanel_NoteResolution              = "s368";
	public final static String UINoteEditorPanel_ProblemTicket               = "s369";
	public final static String UINoteEditorPanel_Events                      = "s370";
	public final static String UINoteEditorPanel_New                         = "s371";
	public final static String UINoteEditorPanel_TITLE                       = "s372";
	public final static String UINoteEditorPanel_OwnedEvents                  = "s373";
	public final static String UINoteEditorPanel_UpdateInfo                   = "s374";
	public final static String UINoteEditorPanel_UNASSIGNED                   = "s375";
	public final static String UINoteEditorPanel_CreateTicket                 = "s376";
	public final static String UINoteEditorPanel_CloseTicket                  = "s377";

	/* 380 series - New Object Dialog Names */
	public final static String UINewObjectDialog_Title				= "s380";
	/**
	 * The new-object dialog keys run from s380 to s384. More keys with the same UINewObjectDialog
	 * prefix sit at s820 to s822, so rewording this dialog can touch both ranges.
	 */
	public final static String UINewObjectDialog_Name				= "s381";
	public final static String UINewObjectDialog_Parent			= "s382";
	public final static String UINewObjectDialog_Description		= "s383";
	public final static String UINewObjectDialog_SubTitle			= "s384";
	
	//  DIALOG LABELS, MISC - most names belong in this range
	// **************************************************************************************
	public final static String TMResource_ROOTDESCRIPTION           ="s400";
	/**
	 * The root label follows the root description at s400, and the unnamed-workspace key takes
	 * s402.
	 */
	public final static String TMResource_ROOTLABEL                 ="s401";
	public final static String TMWorkspace_UNNAMED                  ="s402";
	/**
	 * The alert-state colour keys green, yellow and red use s403 to s405. Blue and black, declared
	 * right after them, jump to s450 and s451, because s406 onward holds the batch-job statistics
	 * keys below.
	 */
	public final static String TMAlertState_COLOR_GREEN             ="s403";
	public final static String TMAlertState_COLOR_YELLOW            ="s404";
	public final static String TMAlertState_COLOR_RED               ="s405";
	public final static String TMAlertState_COLOR_BLUE              ="s450";
	public final static String TMAlertState_COLOR_BLACK             ="s451";
	/**
	 * The batch-job statistics keys s406 to s437 form three groups by name. The current group
	 * (Cur) runs s406 to s420, the daily group s421 to s423, and the history group (Hist) s424 to
	 * s437; each group opens with a _Title key.
	 */
	public final static String UIGroupBatchJobStatCurStat_Title       ="s406";
	public final static String UIGroupBatchJobStatCurState            ="s407";
	public final static String UIGroupBatchJobStatCurEstComplete      ="s408";
	public final static String UIGroupBatchJobStatCurStartTimeEst     ="s409";
	public final static String UIGroupBatchJobStatCurSchStartTime     ="s410";
	public final static String UIGroupBatchJobStatCurStartTimeAct     ="s411";
	public final static String UIGroupBatchJobStatCurStopTimeAct      ="s412";
	public final static String UIGroupBatchJobStatCurSchdStopTime     ="s413";
	public final static String UIGroupBatchJobStatCurPredStopTime     ="s414";
	public final static String UIGroupBatchJobStatCurDeviation        ="s415";
	public final static String UIGroupBatchJobStatCurRunningMin       ="s416";
	/**
	 * Keys whose names end in Plus, Equal or Minus are entries of their own, here and at s417,
	 * s419, s426, s428, s441 and s442. Their text is never part of a neighbouring entry.
	 */
	public final static String UIGroupBatchJobStatCurRunMinPlus       ="s417";
	public final static String UIGroupBatchJobStatCurRemainingMin     ="s418";
	public final static String UIGroupBatchJobStatCurRunMinEqual      ="s419";
	public final static String UIGroupBatchJobStatCurDurMinEst        ="s420";
	public final static String UIGroupBatchJobStatDaily_Title         ="s421";
	public final static String UIGroupBatchJobStatDailyStartTimeEst   ="s422";
	public final static String UIGroupBatchJobStatDailyDurMinEst      ="s423";
	public final static String UIGroupBatchJobStatHist_Title          ="s424";
	public final static String UIGroupBatchJobStatHistUniRuns         ="s425";
	public final static String UIGroupBatchJobStatHistRunsPlus        ="s426";
	public final static String UIGroupBatchJobStatHistIntRuns         ="s427";
	public final static String UIGroupBatchJobStatHistRunsEqual       ="s428";
	public final static String UIGroupBatchJobStatHistTotRuns         ="s429";
	public final static String UIGroupBatchJobStatHistAggregates      ="s430";
	public final static String UIGroupBatchJobStatHistAggregate       ="s431";
	public final static String UIGroupBatchJobStatHistMedian          ="s432";
	public final static String UIGroupBatchJobStatHistMinimum         ="s433";
	public final static String UIGroupBatchJobStatHistMaximum         ="s434";
	public final static String UIGroupBatchJobStatHistStartTime       ="s435";
	public final static String UIGroupBatchJobStatHistStopTime        ="s436";
	public final static String UIGroupBatchJobStatHistDuration        ="s437";

	/**
	 * The tab text and description for the statistics page take s438 and s439, between the
	 * statistics keys s437 and s440.
	 */
	public final static String UINotebookPageResourceBatchJobStatistics_TABTEXT     ="s438";
	public final static String UINotebookPageResourceBatchJobStatistics_DESCRIPTION ="s439";


	/**
	 * Three more statistics keys take s440 to s442 and are declared apart from the rest of their
	 * group. A lookup depends only on the value, not on where the line sits.
	 */
	public final static String UIGroupBatchJobNA                        ="s440";
	public final static String UIGroupBatchJobStatCurPredStopMinus      ="s441";
	public final static String UIGroupBatchJobStatCurDevEqual           ="s442";


	
	// Text logging messages
	public final static String Loggers_TRACE_DESC   ="s600";
	/**
	 * The two logger description keys are s600 and s601. No display key in this interface uses
	 * s500 to s599.
	 */
	public final static String Loggers_MESSAGE_DESC ="s601";
		
	
	//  VIEWMODEL names 
	public final static String VM_GETDEPENDENCIES_TITLE    ="s701";
	/**
	 * The view-model title keys run from s701 to s728, one per retrieval by name. s700 and s727
	 * are not assigned in this interface.
	 */
	public final static String VM_GETDESCENDENTS_TITLE     ="s702";
	/**
	 * The _BUSC variant at s703 is a separate key from the descendants title at s702, so the two
	 * titles can differ.
	 */
	public final static String VM_GETDESCENDENTS_TITLE_BUSC     ="s703";
 
	public final static String VM_GETEXCEPTIONS_TITLE     ="s704";
	public final static String VM_GETMANAGEDOBJECTS_TITLE  ="s705";
	public final static String VM_GETMESSAGES_TITLE        ="s706";

	public final static String VM_ONVIEWCICSFILESTATUS_TITLE ="s707";
	public final static String VM_CICSSTATUSSUMMARY_TITLE ="s708";
    public final static String VM_FINDFILES_TITLE ="s709";
    public final static String VM_GETNOTESSUMMARY_TITLE ="s710";
    public final static String VM_GETTRANSACTIONS_TITLE ="s711"; 
    public final static String VM_GETBATCHCYCLES_TITLE ="s712"; 
    public final static String VM_GETBATCHCYCLESETS_TITLE ="s713"; 
    public final static String VM_GETBATCHCYCLEJOBS_TITLE ="s714"; 
    public final static String VM_GETFCTTIMES_TITLE ="s715"; 
    public final static String VM_GETEVENTSNEW_TITLE ="s716"; 
    public final static String VM_GETAUTORESTYPEMAP_TITLE ="s717"; 
    public final static String VM_GETMVSADDRESSSPACES_TITLE ="s718"; 
    public final static String VM_LISTCATALOGENTRIES_TITLE ="s719"; 
    public final static String VM_LISTDATASETS_TITLE ="s720"; 
    /**
     * VM_GENERIC_TITLE at s721 sits in the middle of the run, among titles for specific
     * retrievals, and has no place of its own in the numbering.
     */
    public final static String VM_GENERIC_TITLE ="s721"; 
	public final static String VM_GETSCHEDULEDTASKS_TITLE ="s722"; 
	public final static String VM_GETIMSOBJECTS_TITLE ="s723"; 
	public final static String VM_GETBATCHCYCLE_HISTORY_TITLE ="s724"; 
	public final static String VM_GETBATCHJOB_HISTORY_TITLE ="s725"; 
	public final static String VM_GETCICSPLEXAGGREGATION_TITLE	="s726";
	/**
	 * The run skips from s726 to s728, so s727 is not assigned here.
	 */
	public final static String VM_GETDB2OBJECTS_TITLE = "s728";
	
	//====================================================
	// Message IDs (GTM#### format)
	//====================================================
	public final static String MSG_BINDERROR                  ="GTM0500E";
	public final static String MSG_BINDSUCCESS                ="GTM0501I";
	public final static String MSG_LOGIN_OK                   ="GTM0502I";
	public final static String MSG_LOGIN_FAILED               ="GTM0503E";
	public final static String MSG_INSUFFICIENT_AUTHORITY     ="GTM0504E";
	public final static String MSG_SERVERCREATEFAILED         ="GTM0505E";
	public final static String MSG_DATABASE_ACCESS_FAILED     ="GTM0506E";
	public final static String MSG_DATABASE_CLOSE_ERROR      ="GTM0507E";
	
	/**
	 * The workspace and directory errors continue the message run at 0508 and 0509, and the
	 * database connection error takes 0510.
	 */
	public final static String MSG_ERROR_SAVING_WORKSPACE      ="GTM0508E";
	public final static String MSG_ERROR_ACCESSING_DIRECTORY   ="GTM0509E";

	public final static String MSG_DATABASE_CONNECTION_ERROR   ="GTM0510E";

	public final static String MSG_SERVER_COMM_ERROR           ="GTM0511E";
	public final static String MSG_CANNOT_SAVE_WORKSPACE       ="GTM0512E";
	public final static String MSG_FUNCTION_NOT_IMPLEMENTED   ="GTM0513E";
	
	public final static String MSG_UNEXPECTED_ERROR =           "GTM0514E";
	public final static String MSG_VIEWMODEL_NOT_FOUND =        "GTM0515E";
	public final static String MSG_ERROR_SAVING_PREFERENCES =   "GTM0516E";


	/**
	 * LOGOUT_OK at GTM0517I follows the preferences error at 0516, so the numeric part stays in
	 * declaration order through this stretch.
	 */
	public final static String MSG_LOGOUT_OK                    = "GTM0517I";
	public final static String MSG_ADMIN_OWNS_WORKSPACE        = "GTM0518E";
	
	public final static String MSG_ERROR_SECURITY               = "GTM0519E";
	public final static String MSG_ERROR_SECURITY_URL  			= "GTM0520E";
	public final static String MSG_NO_USER_ACCESS_SELECTED = "GTM0521E";
	
	public final static String MSG_CANNOT_DELETE_OPEN_WORKSPACE = "GTM0522E";
	public final static String MSG_CONFIRM_DELETE_WORKSPACE = "GTM0523E";
	/**
	 * SERVERALREADYRUNNING is the first ID in this interface with the W letter; its number 0524
	 * directly follows 0523.
	 */
	public final static String MSG_SERVERALREADYRUNNING        = "GTM0524W";
	
	/**
	 * The IDs 0525 to 0530 continue the sequence without a gap, and 0531 to 0533 follow right
	 * after.
	 */
	public final static String MSG_DUPLICATE_WORKSPACE_FOUND = "GTM0525E";
	public final static String MSG_SERVER_PROPERTY_ERROR = "GTM0526E";
	public final static String MSG_ERROR_PARSING_NOTIFICATION = "GTM0527E";
	public final static String MSG_ERROR_ACCESSING_TABLE = "GTM0528E";
	public final static String MSG_LOGIN_CONNECTED = "GTM0529E";
	public final static String MSG_LOGOUT_CONNECTED  = "GTM0530E";
	
	public final static String MSG_ERROR_ACCESSING_PREFERENCES = "GTM0531E";
	/**
	 * CONFIRM_DELETE_LOB uses the W letter, as do GTM0573W, GTM0580W, GTM0581W and the register
	 * and unregister pair 0592W and 0593W further down.
	 */
	public final static String MSG_CONFIRM_DELETE_LOB = "GTM0532W";
	public final static String MSG_INCOMPATIBLE_CLIENT = "GTM0533E";

	/**
	 * The launch-out failures take 0534 to 0537 by name: target not found, start failed, target in
	 * use, and other. GTM0538E is a separate ID for an unexpected exception during launch.
	 */
	public final static String MSG_LAUNCHOUT_TARGETNAME_NOTFOUND = "GTM0534E";
	public final static String MSG_LAUNCHOUT_STARTTARGET_FAILED  = "GTM0535E";
	public final static String MSG_LAUNCHOUT_TARGET_INUSE    = "GTM0536E";
	public final static String MSG_LAUNCHOUT_ERROR_OTHER     = "GTM0537E";
	public final static String MSG_LAUNCH_UNEXPECTED_EXCEPTION = "GTM0538E";
	public final static String MSG_CONNECTED_TO_SERVER =     "GTM0539I";
	
	public final static String MSG_CONNECTING_TO_SERVER = "GTM0540E";
	/**
	 * The security IDs 0541 to 0550 each name a separate sign-on outcome, so each outcome can be
	 * reported under its own ID. The broader security IDs 0519 and 0520 are declared earlier.
	 */
	public final static String MSG_ERROR_SECURITY_UNKN_USER_BAD_PW = "GTM0541E"; 
	public final static String MSG_ERROR_SECURITY_ACCOUNT_RSTD = "GTM0542E"; 
	public final static String MSG_ERROR_SECURITY_ACCOUNT_TIME_RSTD = "GTM0543E"; 
	public final static String MSG_ERROR_SECURITY_USER_NOT_ON_WKST = "GTM0544E"; 
	public final static String MSG_ERROR_SECURITY_ACCOUNT_PW_EXPIRED = "GTM0545E"; 
	public final static String MSG_ERROR_SECURITY_ACCOUNT_DISABLED = "GTM0546E"; 
	public final static String MSG_ERROR_SECURITY_INTERNAL_ERROR = "GTM0547E"; 
	public final static String MSG_ERROR_SECURITY_MEMORY_SHORTAGE = "GTM0548E"; 
	public final static String MSG_ERROR_SECURITY_LOGON_FAILED = "GTM0549E"; 
	public final static String MSG_ERROR_SECURITY_GROUP_FAIL = "GTM0550E"; 
	/**
	 * The launch-in IDs 0551 to 0554 cover a missing argument, a malformed argument, a refused
	 * connection and no matching resource. 0555 and 0556 are not assigned here.
	 */
	public final static String MSG_LAUNCHIN_MISSING_ARGUEMENT = "GTM0551E"; 
	public final static String MSG_LAUNCHIN_MALFORMED_ARGUEMENT = "GTM0552E"; 
	public final static String MSG_LAUNCHIN_CONNECTION_REFUSED = "GTM0553E"; 
	public final static String MSG_LAUNCHIN_NO_MATCHING_RESOURCE = "GTM0554E";
	
	/**
	 * The numbers jump from 0554 to 0557, and again from 0558 to 0560, so this block is not
	 * contiguous.
	 */
	public final static String MSG_ERROR_CREATING_DIRECTORY     = "GTM0557E"; 
	public final static String MSG_ERROR_DELETING_WORKSPACE     = "GTM0558E"; 
	public final static String MSG_ERROR_CANNOT_SAVE_EMPTY_WORKSPACE	= "GTM0560E"; 
	public final static String MSG_ADMIN_OWNS_WORKSPACE_PERSONAL = "GTM0561E";
	public final static String MSG_WORKSPACE_DOES_NOT_EXIST = "GTM0562E";
	/**
	 * DO_NOT_DISPLAY_MESSAGE is the only W ID in this small group. 0564 is not assigned, and the
	 * sequence picks up again at 0565.
	 */
	public final static String MSG_DO_NOT_DISPLAY_MESSAGE       = "GTM0563W";

	/**
	 * After GTM0565I the numbers jump to 0568, 0569 and 0570, and all three of those IDs end in I.
	 */
	public final static String MSG_NO_TASKS_RUNNING  = "GTM0565I";
	public final static String MSG_ERROR_PROPERTY_CHANGING_RESOURCENAME = "GTM0568I";
	public final static String MSG_ERROR_PROPERTY_RESOURCE = "GTM0569I";
	public final static String MSG_RESOURCE_NOT_FOUND = "GTM0570I";
	/**
	 * Launching a web browser and an invalid drop target take 0571 and 0572, both with the E
	 * letter.
	 */
	public final static String MSG_ERROR_LAUNCHING_WEB_BROWSER = "GTM0571E";

	public final static String MSG_ERROR_INVALID_DROP_TARGET = "GTM0572E";

	/**
	 * The confirm-delete and copy or paste warnings take 0573 to 0576 in a row, all with the W
	 * letter.
	 */
	public final static String MSG_CONFIRM_DELETE_OBJECT="GTM0573W";
	public final static String MSG_NO_RESOURCE_SELECTED_FOR_COPY = "GTM0574W";
	public final static String MSG_NO_RESOURCE_SELECTED_FOR_PASTE = "GTM0575W";
	public final static String MSG_PASTE_NOT_SUPPORTED_IN_VIEW = "GTM0576W";	    
	
	/**
	 * SCHEDULED_TASK_ALREADY_DEFINED is GTM0585E but is declared before 0578 to 0584, so
	 * declaration order does not follow the numbers here. GTM0577 does not appear in this
	 * interface.
	 */
	public final static String MSG_SCHEDULED_TASK_ALREADY_DEFINED = "GTM0585E";
    public final static String MSG_IMS_ERROR_TOO_MANY_ROWS = "GTM0578E"; 
    public final static String MSG_IMS_ERROR_X_TOO_MANY_ROWS = "GTM0579E"; 
    /**
     * The confirmation for one MADR and the one for several are separate IDs, 0580W and 0581W.
     */
    public final static String MSG_CONFIRM_DELETE_MADR ="GTM0580W";
    public final static String MSG_CONFIRM_DELETE_MULTIPLE_MADR ="GTM0581W";
	
	/**
	 * The two reclassify errors take 0582 and 0583, and the default host-system notice GTM0584I
	 * follows them.
	 */
	public final static String MSG_ERROR_RECLASSIFY_CLASS_ERROR    = "GTM0582E"; 
	public final static String MSG_ERROR_RECLASSIFY_COMPLEX_ERROR = "GTM0583E";
	
	public final static String MSG_RECLASSIFY_DEFAULT_HOST_SYSTEM = "GTM0584I";	
	public final static String MSG_EVENT_VIEW_USAGE = "GTM0586I";	

	/**
	 * GTM0587I and GTM0588E come next. The numbers then skip 0589 and 0590 and reach 0591 for the
	 * nested LOB error.
	 */
	public final static String MSG_DESIREDSTATE_UNKNOWN_ADDED = "GTM0587I";

	public final static String MSG_NOTALLOWED_DESIREDSTATE_FORTHISCID = "GTM0588E";
	
	public final static String MSG_NESTED_LOB_ERROR = "GTM0591E";
	
	public final static String MSG_CONFIRM_REGISTER_FILES = "GTM0592W";
	public final static String MSG_CONFIRM_UNREGISTER_FILES = "GTM0593W";	
	/**
	 * The refresh and data-completeness IDs GTM9101I to GTM9104I form a block of their own, well
	 * apart from the 0500 series that ends at 0593.
	 */
	public static final String MSG_WANT_TO_AUTO_REFRESH           ="GTM9101I";
	public static final String MSG_WANT_TO_AUTO_REFRESH_REMINDER           ="GTM9102I";
	public static final String MSG_NOT_ALL_DATA_RECEIVED  ="GTM9103I";
	public final static String MSG_IMS_USAGE ="GTM9104I";

	/**
	 * This constant has a UI-style name but a GTM9105I message-ID value. It therefore belongs to
	 * the message-ID space, not to the S-keys that the other UIEvents constants use at S2501 to
	 * S2504.
	 */
	public static final String UIEvents_Maxed_Out           ="GTM9105I";
								 
    // StatusMessages appearing in StatusBar
    public final static String STATUS_UIView_REFRESHING = "s800";
    /**
     * The status-bar message keys run from s800 to s808. REFRESHED and REFRESHED_TRUNCATED are two
     * separate keys.
     */
    public final static String STATUS_UIView_REFRESHED  = "s801";
    public final static String STATUS_UIView_REFRESHED_TRUNCATED  = "s802";
    public final static String STATUS_TMUI_INITIALIZING = "s803";
    public final static String STATUS_LAST_REFRESH="s804";
    public final static String STATUS_NEXT_REFRESH="s805";
    public final static String STATUS_REFRESH_DISABLED ="s806";
    public final static String STATUS_UIView_RETRIEVING = "s807";
    public final static String STATUS_REFRESH_AUTOMATIC = "s808";

    /**
     * The TMXMLUtilities keys s809 to s816 are named as tags: three plural and singular pairs,
     * plus a property-name and a property-value tag. They share the numbering of the display keys.
     */
    public final static String TMXMLUtilities_PROPERTIES_TAG = "s809";
    public final static String TMXMLUtilities_PROPERTY_TAG = "s810";
    public final static String TMXMLUtilities_PROPERTY_NAME_TAG = "s811";
    public final static String TMXMLUtilities_PROPERTY_VALUE_TAG = "s812";
    public final static String TMXMLUtilities_USERS_TAG = "s813";
    public final static String TMXMLUtilities_USER_TAG = "s814";
    public final static String TMXMLUtilities_VIEWS_TAG = "s815";
    public final static String TMXMLUtilities_VIEW_TAG = "s816";
    
	
    
    /**
     * The status-bar labels take s817 to s819. NextRefreshValue is its own key, separate from the
     * NextRefresh label at s818.
     */
    public final static String   UIStatusBar_LABEL_LastRefresh = "s817"; 
    public final static String   UIStatusBar_LABEL_NextRefresh = "s818";
    public final static String   UIStatusBar_LABEL_NextRefreshValue = "s819";
    
    /**
     * These three new-object dialog keys at s820 to s822 join the same dialog's keys at s380 to
     * s384.
     */
    public final static String UINewObjectDialog_CancelButton="s820";
    public final static String UINewObjectDialog_LABEL_Description="s821";
    public final static String    UINewObjectDialog_CreateButtonText ="s822";
    /**
     * The logon-frame title is s823, s824 is not assigned, and the frame's five labels take s825
     * to s829.
     */
    public static final String UILogonFrame_Title = "s823";
    
    public static final String UILogonFrame_LABEL_Version = "s825";
    public static final String UILogonFrame_LABEL_Server = "s826";
    public static final String UILogonFrame_LABEL_Title = "s827";
    public static final String UILogonFrame_LABEL_Password = "s828";
    public static final String UILogonFrame_LABEL_User = "s829";
    /**
     * The two filter-panel labels take s831 and s832. s830, which lies between them and the logon
     * keys, is declared further down as the reclassify dialog title.
     */
    public final static String    UIFilterPanel_LABEL_AlertStateFilter = "s831";
    
    public final static String    UIFilterPanel_LABEL_PriorityFilter = "s832";    
    /**
     * The help-resource keys Lock, Close, Attach, AttachHelp and Detach run from s833 to s837.
     */
    public final static String TMHelpResources_Lock = "s833";
    public final static String TMHelpResources_Close = "s834";
    public final static String TMHelpResources_Attach = "s835";
    public final static String TMHelpResources_AttachHelp = "s836";
    public final static String TMHelpResources_Detach = "s837";
    public final static String UICheckBoxBeanInfo_ShortDescription = "s838";
    /**
     * The reclassify dialog title is s830, out of numeric order here. Its field and button keys
     * take s839 to s841, right after the check-box description at s838.
     */
    public final static String UIReclassifyMADRDialog_Title = "s830";    
    public final static String UIReclassifyMADRDialog_ObjectClass = "s839";    
    public final static String UIReclassifyMADRDialog_HostSystem = "s840";
    public final static String UIReclassifyMADRDialog_ReclassifyButton = "s841";
    
    // Formatting item strings
    public final static String STRING_FORMAT_TIME ="s900";
    /**
     * s900 and s901 are plain keys; the time and date format text they name lives in the string
     * tables, not in this file.
     */
    public final static String STRING_FORMAT_DATE ="s901";
    
    /**
     * The hour, minute and second unit words take s902 to s904 as three separate entries.
     */
    public final static String TIME_UNIT_HOURS ="s902";
    public final static String TIME_UNIT_MINUTES ="s903";
    public final static String TIME_UNIT_SECONDS ="s904";    
    
    /**
     * The string-filter pattern key s905 is the last of the 900 formatting keys before
     * WINDOW_SIZE_BASE at s951.
     */
    public final static String TEXT_STRINGFILTER_PATTERN ="s905";
    
    // window size constant
    public final static String  WINDOW_SIZE_BASE = "s951";    
    
    
    //====================================================
    // Preferences
    //====================================================
    // Notebook
    public final static String UINotebook_SaveYourChangeInquiry ="s971";
    /**
     * The notebook prompt and title keys run from s971 to s974. The unassigned numbers s952 to
     * s970 separate them from WINDOW_SIZE_BASE.
     */
    public final static String UINotebook_SaveConfirmTitle      ="s972";
	public final static String UINotebook_Console_PreferencesTitle  ="s973";
    public final static String UINotebook_LoadingMessage        = "s974";
    // Tab Titles and descriptions
    public final static String UINotebookPreferences_TabTitleGeneral ="s975";
    public final static String UINotebookPreferences_TabDescriptionGeneral = "s976";
    public final static String UINotebookPreferences_TabTitleTrace = "s977";
    public final static String UINotebookPreferences_TabDescriptionTrace = "s978";    
    public final static String UINotebookPreferences_TabTitleMessageOptions = "s979";
    public final static String UINotebookPreferences_TabDescriptionMessageOptions = "s980";
    
	/**
	 * From here on, keys carry four digits. The trace-level choices take s1009 to s1011, while
	 * DEBUGALL, declared beside them, is s1024, after the browser keys that end at s1023. s981 to
	 * s1008 are not assigned in this interface.
	 */
	public final static String UINotebookPagePreferencesTrace_NONE = "s1009";
	public final static String UINotebookPagePreferencesTrace_ERROR = "s1010";
	public final static String UINotebookPagePreferencesTrace_DEBUG = "s1011";
	public final static String UINotebookPagePreferencesTrace_DEBUGALL = "s1024";
	/**
	 * The refresh-mode choices AUTO, TIMED and DISABLED take s1012 to s1014, and the INTERVAL
	 * label is s1015.
	 */
	public final static String UINotebookPagePreferencesGeneral_AUTO = "s1012";
	public final static String UINotebookPagePreferencesGeneral_TIMED = "s1013";
	public final static String UINotebookPagePreferencesGeneral_DISABLED = "s1014";
	public final static String UINotebookPagePreferencesGeneral_INTERVAL = "s1015";
	
    /**
     * The time-format and date-format preference labels are s1016 and s1017, followed by a general
     * label at s1018.
     */
    public final static String UINotebookPagePreferencesGeneral_TIMEFORMAT  = "s1016";
    public final static String UINotebookPagePreferencesGeneral_DATEFORMAT = "s1017";
    public final static String UINotebookPagePreferencesGeneral_LABEL = "s1018";

    /**
     * The browser preference keys run from s1019 to s1023. The not-found message for the browser
     * is apart from them at s1040.
     */
    public final static String UINotebookPagePreferencesGeneral_Browser_Title = "s1019";
    public final static String UINotebookPagePreferencesGeneral_Browser_Default = "s1020";
    public final static String UINotebookPagePreferencesGeneral_Browser_User = "s1021";
    public final static String UINotebookPagePreferencesGeneral_Browser_Field_User = "s1022";
    public final static String UINotebookPagePreferencesGeneral_Browser_Test = "s1023";	
    
    public final static String UINotebookPagePreferencesGeneral_Browser_NotFoundMsg = "s1040";
    
    
	//= Resources Notebook (1100)
    public final static String UINotebookPageResourceAttributes_TABTEXT	= "s1101";
    /**
     * The resource notebook page keys start in the 1100 range as tab-text and description pairs:
     * attributes at s1101 and s1102, general at s1103 and s1104, notes at s1105 and s1106.
     */
    public final static String UINotebookPageResourceAttributes_DESCRIPTION = "s1102";
       
    public final static String UINotebookPageResourceGeneral_TABTEXT ="s1103";
    public final static String UINotebookPageResourceGeneral_DESCRIPTION ="s1104";
	public final static String UINotebookPageResourceNotes_TABTEXT ="s1105";
	public final static String UINotebookPageResourceNotes_DESCRIPTION ="s1106";
	/**
	 * The notes page has separate message and subject keys at s1107 and s1108.
	 */
	public final static String UINotebookPageResourceNotes_Message   = "s1107";
	public final static String UINotebookPageResourceNotes_Subject   = "s1108";
	
	// Table Labels
	public final static String UITableNotes_LABEL      = "s1109";	
	/**
	 * The table-label keys run from s1109 to s1113, one per table by name.
	 */
	public final static String UITableMessages_LABEL   = "s1110";	
	public final static String UITableExceptions_LABEL = "s1111";	
	public final static String UITableChildEvents_LABEL = "s1112";
	public final static String UITableCurrentEvents_LABEL = "s1113";

	/**
	 * The debug attribute table has three header keys, s1114 to s1116, plus a key for a null
	 * attribute at s1117 and a table key at s1118.
	 */
	public final static String UITableResourceDebugAttributes_Headers_Attribute="s1114";
	public final static String UITableResourceDebugAttributes_Headers_Value="s1115";
	public final static String UITableResourceDebugAttributes_Headers_Type="s1116";	
	public final static String UITableResourceDebugAttributes_DisplayAttribute_null="s1117";
	public final static String UITableResourceDebugAttributes_AttributesTable="s1118";
	
	public final static String UINotebookPageResourceAttributes_Label = "s1119";

	
	//= Thresholds
	public final static String UIThresholdMatrix_LABEL_CRITICAL = "s1200";
	/**
	 * The threshold matrix has label keys for five levels, CRITICAL through IGNORE, at s1200 to
	 * s1204. Its tooltip keys follow at s1205 to s1208, and its column keys at s1209 to s1211.
	 */
	public final static String UIThresholdMatrix_LABEL_HIGH = "s1201";
	public final static String UIThresholdMatrix_LABEL_MEDIUM = "s1202";
	public final static String UIThresholdMatrix_LABEL_LOW = "s1203";
	public final static String UIThresholdMatrix_LABEL_IGNORE = "s1204";
	public final static String UIThresholdMatrix_TOOLTIP_CRITICAL = "s1205";
	public final static String UIThresholdMatrix_TOOLTIP_HIGH = "s1206";
	public final static String UIThresholdMatrix_TOOLTIP_MEDIUM = "s1207";
	public final static String UIThresholdMatrix_TOOLTIP_LOW = "s1208";
	public final static String UIThresholdMatrix_PRIORITY = "s1209";
	public final static String UIThresholdMatrix_CURRENT_VALUE = "s1210";
	public final static String UIThresholdMatrix_THRESHOLD = "s1211";
	/**
	 * The red and yellow threshold types at s1212 and s1213, and their titles at s1214 and s1215,
	 * are separate keys for each colour.
	 */
	public final static String UIThresholdMatrix_TYPE_RED = "s1212";
	public final static String UIThresholdMatrix_TYPE_YELLOW = "s1213";
	
	public final static String UIThresholdMatrix_TITLE_RED = "s1214";
	public final static String UIThresholdMatrix_TITLE_YELLOW = "s1215";	
	
	/**
	 * The resource-attribute table keys run from s1216 to s1220: label, name column, data column,
	 * null display and tooltip.
	 */
	public final static String UITableResourceAttributes_LABEL = "s1216";
	public final static String UITableResourceAttributes_COLUMN_NAME = "s1217";
	public final static String UITableResourceAttributes_COLUMN_DATA = "s1218";
	public final static String UITableResourceAttributes_DisplayAttribute_null = "s1219";
	public final static String UITableResourceAttributes_ToolTipMsg ="s1220";
	
	
	//= Resources Notebook (Pages)
    // 1300's: ChildEvents, Exceptions
    public final static String UINotebookPageResourceChildEvents_TABTEXT ="s1300";
    /**
     * The child-events and exceptions pages take tab-text and description pairs at s1300 to s1303.
     */
    public final static String UINotebookPageResourceChildEvents_DESCRIPTION ="s1301";    
    public final static String UINotebookPageResourceExceptions_TABTEXT ="s1302";
    public final static String UINotebookPageResourceExceptions_DESCRIPTION ="s1303";    
    // 1304 - 1309 390 products
	public final static String UINotebookPageResource390CICSRegion_Registered ="s1304";
	/**
	 * In this trio the order is Registered s1304, DESCRIPTION s1305, TABTEXT s1306. The console
	 * trio after it puts TABTEXT before DESCRIPTION, so the role of a key cannot be told from its
	 * offset within a trio.
	 */
	public final static String UINotebookPageResource390CICSRegion_DESCRIPTION ="s1305";	
	public final static String UINotebookPageResource390CICSRegion_TABTEXT = "s1306";
	
	public final static String UINotebookPageResource390Console_Registered ="s1307";
	public final static String UINotebookPageResource390Console_TABTEXT = "s1308";
	public final static String UINotebookPageResource390Console_DESCRIPTION = "s1309";		
	
	/**
	 * The operating-system page takes s1310 and s1311, and its UploadEnabled label follows at
	 * s1312.
	 */
	public final static String UINotebookPageResource390OperatingSystem_TABTEXT ="s1310";
	public final static String UINotebookPageResource390OperatingSystem_DESCRIPTION ="s1311";

	public final static String UINotebookPageResource390OperatingSystem_LABEL_UploadEnabled ="s1312";
	
	
	/**
	 * The performance-monitor page pair takes s1313 and s1314, and the enterprise page pair s1315
	 * and s1316.
	 */
	public final static String UINotebookPageResource390PerformanceMonitor_TABTEXT ="s1313";
	public final static String UINotebookPageResource390PerformanceMonitor_DESCRIPTION = "s1314";
	
	public final static String UINotebookPageResource390Enterprise_TABTEXT ="s1315";
	public final static String UINotebookPageResource390Enterprise_DESCRIPTION ="s1316";

	/**
	 * The enterprise page has two section titles at s1317 and s1318, separate from its tab text
	 * and description.
	 */
	public final static String UINotebookPageResource390Enterprise_Title_PerformanceMonitorSecurity="s1317";
	public final static String UINotebookPageResource390Enterprise_Title_UploadSecurity="s1318";
	
	//ADDITIONAL INFORMATION TAB-PAGE
	public final static String UINotebookPageResourceAdditionalInformation_TABTEXT ="s1319";
	public final static String UINotebookPageResourceAdditionalInformation_DESCRIPTION ="s1320";
	
	/**
	 * The remaining page pairs advance two numbers at a time: FCTTimes at s1321 and s1322,
	 * ScheduledTasks at s1323 and s1324, DebugAttributes at s1325 and s1326, and
	 * CICSPlexAggregation at s1327 and s1328.
	 */
	public final static String UINotebookPageResourceFCTTimes_TABTEXT ="s1321";
	public final static String UINotebookPageResourceFCTTimes_DESCRIPTION ="s1322";
	
	public final static String UINotebookPageResourceScheduledTasks_TABTEXT ="s1323";
	public final static String UINotebookPageResourceScheduledTasks_DESCRIPTION ="s1324";

	public static final String UINotebookPageResourceDebugAttributes_TABTEXT = "s1325";
	public static final String UINotebookPageResourceDebugAttributes_DESCRIPTION= "s1326";		
	
	public static final String UINotebookPageResourceCICSPlexAggregation_TABTEXT = "s1327";
	public static final String UINotebookPageResourceCICSPlexAggregation_DESCRIPTION = "s1328";
	
	
	// TYPE PROPERTIES DIALOG
	public final static String UINotebookPageResourceTypeExceptions_TABTEXT ="s1350";
	/**
	 * The resource-type dialog pages run from s1350 to s1355 as tab-text and description pairs for
	 * exceptions, general and states.
	 */
	public final static String UINotebookPageResourceTypeExceptions_DESCRIPTION ="s1351";
	public final static String UINotebookPageResourceTypeGeneral_TABTEXT ="s1352";
	public final static String UINotebookPageResourceTypeGeneral_DESCRIPTION ="s1353";
	public final static String UINotebookPageResourceTypeStates_TABTEXT ="s1354";
	public final static String UINotebookPageResourceTypeStates_DESCRIPTION ="s1355";

	/**
	 * The resource-type threshold keys run from s1360 to s1368 in alphabetical order of name, not
	 * in any order of level.
	 */
	public final static String UINotebookPageResourceTypeThresholds_Exceptions="s1360";
	/**
	 * This value starts with an upper-case S, unlike its neighbours. Java string equality is
	 * case-sensitive, so s1361 and S1361 are different strings.
	 */
	public final static String UINotebookPageResourceTypeThresholds_ChildEvents="S1361";
	public final static String UINotebookPageResourceTypeThresholds_High="s1362";
	public final static String UINotebookPageResourceTypeThresholds_Low="s1363"; 
	public final static String UINotebookPageResourceTypeThresholds_Medium="s1364";
	public final static String UINotebookPageResourceTypeThresholds_ResourceType="s1365";
	public final static String UINotebookPageResourceTypeThresholds_YellowHigh="s1366";
	public final static String UINotebookPageResourceTypeThresholds_YellowLow="s1367"; 
	public final static String UINotebookPageResourceTypeThresholds_YellowMedium="s1368";
	
	//= Exceptions
	public final static String UINotebookPageResourceTypeExceptions_AlertState="s1370";
	/**
	 * The exception columns for the type dialog take s1370 to s1375, and the general page's three
	 * field keys take s1380 to s1382.
	 */
	public final static String UINotebookPageResourceTypeExceptions_Category="s1371";
	public final static String UINotebookPageResourceTypeExceptions_Description="s1372";
	public final static String UINotebookPageResourceTypeExceptions_ExceptionTypes="s1373";
	public final static String UINotebookPageResourceTypeExceptions_Name="s1374";
	public final static String UINotebookPageResourceTypeExceptions_Priority="s1375";
	public final static String UINotebookPageResourceTypeGeneral_Description="s1380";
	public final static String UINotebookPageResourceTypeGeneral_Name="s1381";
	public final static String UINotebookPageResourceTypeGeneral_ShortName="s1382";
	/**
	 * The states page keys run from s1385 to s1392. ID at s1387 is declared after
	 * UnknownAlertState at s1392.
	 */
	public final static String UINotebookPageResourceTypeStates_AlertState="s1385";
	public final static String UINotebookPageResourceTypeStates_Description="s1386";
	public final static String UINotebookPageResourceTypeStates_MessageDescriptions="s1388";
	public final static String UINotebookPageResourceTypeStates_Priority="s1389";
	public final static String UINotebookPageResourceTypeStates_Source="s1390";
	public final static String UINotebookPageResourceTypeStates_State="s1391";
	public final static String UINotebookPageResourceTypeStates_UnknownAlertState="s1392";  
	/**
	 * ID falls numerically between Description s1386 and MessageDescriptions s1388, though it is
	 * declared at the end of the group.
	 */
	public final static String UINotebookPageResourceTypeStates_ID="s1387";
	/**
	 * The two empty-table keys for exceptions and states are s1395 and s1396.
	 */
	public final static String UITableResourceTypeExceptions_None ="s1395";
	public final static String UITableResourceTypeStates_None ="s1396";

	//====================================================
	// LIB key data (panels etc) (1400-1499)
	//====================================================
	//= WORKSPACE CHOOSER - BUTTONS
	public final static String UIWorkspaceChooser_BUTTON_EDIT	= "s1450";
	/**
	 * The workspace chooser's edit and delete buttons are s1450 and s1451, and its loading label
	 * is s1453. s1452 is not assigned in this interface.
	 */
	public final static String UIWorkspaceChooser_BUTTON_DELETE = "s1451";
	public final static String UIWorkspaceChooser_LABEL_LOADING	=  "s1453";
	public final static String UIWorkspaceChooser_COLUMN_WORKSPACE = "s1454";
	public final static String UIWorkspaceChooser_COLUMN_OWNER     = "s1455";
	public final static String UIWorkspaceChooser_COLUMN_CREATOR   = "s1456";
	public final static String UIWorkspaceChooser_COLUMN_USERS     = "s1457";
	/**
	 * The column keys s1454 to s1457 end with an administrator label at s1458.
	 */
	public final static String UIWorkspaceChooser_TBSM_Administrator = "s1458";
	
	
	
	//= LINES-OF-BUSINESS CHOOSER - general
	public final static String UILOBChooser_LABEL_NOT_LOADED	= "s1470";
	/**
	 * The LOB chooser uses s1470, s1472 and s1473, skipping s1471. UIResource_All_LOBS joins the
	 * same run at s1474 under a different prefix.
	 */
	public final static String UILOBChooser_LABEL_DONE 			= "s1472";
	public final static String UILOBChooser_LABEL_LOADING		= "s1473";
	public final static String UIResource_All_LOBS              = "s1474";
	

	//====================================================
	// Task Monitor
	//====================================================
	// TASK MONITOR  
	public final static String UITaskMonitor_LABEL					= "s1480";
	
	/**
	 * The seven task-monitor column keys run from s1481 to s1487, with RESOURCE and RESOURCE_FULL
	 * as separate columns.
	 */
	public final static String UITaskMonitor_COLUMN_NAME			= "s1481";
	public final static String UITaskMonitor_COLUMN_STATUS		    = "s1482";
	public final static String UITaskMonitor_COLUMN_RESOURCE		= "s1483";
	public final static String UITaskMonitor_COLUMN_RESOURCE_FULL	= "s1484";
	public final static String UITaskMonitor_COLUMN_START			= "s1485";
	public final static String UITaskMonitor_COLUMN_STOP			= "s1486";
	public final static String UITaskMonitor_COLUMN_ELAPSED		    = "s1487";
	
	/**
	 * The restart, new, remove and options buttons take s1488 to s1491, and the output label takes
	 * s1492.
	 */
	public final static String UITaskMonitor_BUTTON_RESTART		    = "s1488";
	public final static String UITaskMonitor_BUTTON_NEW			    = "s1489";
	public final static String UITaskMonitor_BUTTON_REMOVE			= "s1490";
	public final static String UITaskMonitor_BUTTON_OPTIONS		    = "s1491";
	
	public final static String UITaskMonitor_TASK_OUTPUT_LABEL	    = "s1492";

	
	/**
	 * Five task-status keys run from s1493 to s1497, one per state by name: running, completed,
	 * stopped, timed out and error.
	 */
	public final static String UITaskMonitor_TASK_STATUS_RUNNING	= "s1493";
	public final static String UITaskMonitor_TASK_STATUS_COMPLETED	= "s1494";	
	public final static String UITaskMonitor_TASK_STATUS_STOPPED	= "s1495";
	public final static String UITaskMonitor_TASK_STATUS_TIMEDOUT	= "s1496";
	public final static String UITaskMonitor_TASK_STATUS_ERROR		= "s1497";

	/**
	 * The monitor title s1498 and the settings dialog title s1499 finish this run. The
	 * status-output key runs over into s1500, even though the GENERIC banner below starts its own
	 * keys at s1501.
	 */
	public final static String UITaskMonitor_TITLE				= "s1498";	
	public final static String UITaskSettingsDialog_TITLE			= "s1499";
	public final static String UITaskMonitor_STATUS_OUTPUT		= "s1500";

	//= GENERIC 
	public final static String UIGroupActionConnect_BUTTON_CONNECT		= "s1501";
	/**
	 * The connect, disconnect and recycle buttons take s1501 to s1503, and the connected and
	 * disconnected status keys follow at s1504 and s1505.
	 */
	public final static String UIGroupActionConnect_BUTTON_DISCONNECT		= "s1502";
	public final static String UIGroupActionConnect_BUTTON_RECYCLE		= "s1503";
	
	public final static String UIGroupActionConnect_Status_Connected   = "s1504";
	public final static String UIGroupActionConnect_Status_Disconnected = "s1505";
	/**
	 * s1506 is not assigned here. The generic failure message is s1507 and the action border title
	 * is s1508.
	 */
	public final static String UIGroupAction_FailureMessage = "s1507";
	public final static String UIGroupActionConnect_TitleBorder_Action = "s1508";

  	//= CONSOLE 
	public final static String UIGroupConsoleTrapSettings_Checkbox_REGISTERED = "s1513";
	/**
	 * The console-trap settings keys run from s1513 to s1516. s1509 to s1512 are not assigned in
	 * this interface.
	 */
	public final static String UIGroupConsoleTrapSettings_TITLE 			 = "s1514";	
	public final static String UIGroupConsoleTrapSettings_Registered 		 = "s1515";
	public final static String UIGroupConsoleTrapSettings_InSysplex 		     = "s1516";

	//= TYPE 
	public final static String UIGroupPerformanceMonitorSettingsOne_APPLID = "s1517";
	/**
	 * The performance-monitor settings form two groups: One at s1517 to s1521 and Two at s1522 to
	 * s1529. Each group has its own APPLID and TITLE keys, so the two are never shared.
	 */
	public final static String UIGroupPerformanceMonitorSettingsOne_TITLE = "s1518";
	public final static String UIGroupPerformanceMonitorSettingsOne_Product = "s1519";
	public final static String UIGroupPerformanceMonitorSettingsOne_Vendor = "s1520";
	public final static String UIGroupPerformanceMonitorSettingsOne_NOTE = "s1521";
	//= TYPE 
	public final static String UIGroupPerformanceMonitorSettingsTwo_APPLID = "s1522";
	public final static String UIGroupPerformanceMonitorSettingsTwo_TITLE = "s1523";
	public final static String UIGroupPerformanceMonitorSettingsTwo_Status = "s1524";
	public final static String UIGroupPerformanceMonitorSettingsTwo_Interval = "s1525";
	public final static String UIGroupPerformanceMonitorSettingsTwo_LogicalRows = "s1526";
	/**
	 * The hour-to-minute and minute-to-second separators are reached through keys s1527 and s1528.
	 * The time chooser has its own separator pair at s3000 and s3001.
	 */
	public final static String UIGroupPerformanceMonitorSettingsTwo_hourToMinuteSeperator = "s1527";
	public final static String UIGroupPerformanceMonitorSettingsTwo_MinuteToSecondSeperator = "s1528";
	public final static String UIGroupPerformanceMonitorSettingsTwo_ForceLogon = "s1529";

	/**
	 * There are three credential groups: with a hostname at s1532 to s1535, plain at s1536 to
	 * s1538, and additional at s1539 to s1541. s1530 and s1531 are not assigned.
	 */
	public final static String UIGroupUserIdPasswordHostname_Password = "s1532";
	public final static String UIGroupUserIdPasswordHostname_Username = "s1533";
	public final static String UIGroupUserIdPasswordHostname_TITLE		= "s1534";
	public final static String UIGroupUserIdPasswordHostname_AlternateHostname		= "s1535";
	
	public final static String UIGroupUserIdPassword_Password = "s1536";
	public final static String UIGroupUserIdPassword_Username = "s1537";
	public final static String UIGroupUserIdPassword_TITLE		= "s1538";
	public final static String UIGroupUserIdPasswordAdditional_TITLE		= "s1539";
	public final static String UIGroupUserIdPasswordAdditional_Password		= "s1540";
	public final static String UIGroupUserIdPasswordAdditional_Username		= "s1541";



	// TASKS 
	public final static String UINotebookPageTasks_No_Parameters 	= "s1542";
	
	//GENERAL
	public final static String UIGroupResourceGeneral_Name				= "s1543";
	/**
	 * The general resource group labels take s1543 to s1548, with current and desired state as
	 * separate keys.
	 */
	public final static String UIGroupResourceGeneral_Description		= "s1544";
	public final static String UIGroupResourceGeneral_Current_State		= "s1545";
	public final static String UIGroupResourceGeneral_Desired_State		= "s1546";
	public final static String UIGroupResourceGeneral_Priority			= "s1547";
	public final static String UIGroupResourceGeneral_Type				= "s1548";

	/**
	 * UnknownState is s1552 and is declared before the valid-character keys s1550, s1549 and
	 * s1551, which are themselves out of numeric order.
	 */
	public final static String UIGroupResourceGeneral_UnknownState		= "s1552";
	/**
	 * Each valid-character set is reached through a key, so the set itself is held in the string
	 * tables, not written here.
	 */
	public final static String UIGroup_Product_HOSTNAME_VALID_CHARS = "s1550";
	
	public final static String UIGroup_Product_APPLID_VALID_CHARS = "s1549";
	public final static String UIGroup_Product_USERID_VALID_CHARS = "s1551";
	
	
	//=========================RODM&3270 Console======================
	public final static String UINotebookPageResourceRODM_TABTEXT= "s1558";
	/**
	 * The RODM page takes s1558 and s1559. s1553 to s1557 are not assigned.
	 */
	public final static String UINotebookPageResourceRODM_DESCRIPTION= "s1559"; 
	//= RODM GENERAL
	public final static String UIGroupRODMGeneral_TITLE	= "s1560"; 
	/**
	 * The RODM general keys run from s1560 to s1565 under the title key s1560.
	 */
	public final static String UIGroupRODMGeneral_LastDiscoveryTime	= "s1561"; 
	public final static String UIGroupRODMGeneral_Network	= "s1562"; 
	public final static String UIGroupRODMGeneral_RODMClass	= "s1563"; 
	public final static String UIGroupRODMGeneral_RODMMyName	= "s1564"; 
	public final static String UIGroupRODMGeneral_DisplayResourceName	= "s1565"; 
	//= RODM REGISTRATION
	public final static String UIGroupRODMRegistration_TITLE	= "s1566"; 
	/**
	 * The registration group runs from s1566 to s1572 and ends with the send-action button key.
	 */
	public final static String UIGroupRODMRegistration_RegistrationStatus	= "s1567";
	public final static String UIGroupRODMRegistration_RegistrationAction	= "s1568";
	public final static String UIGroupRODMRegistration_ScopeofAction	= "s1569";
	public final static String UIGroupRODMRegistration_ResponseType	= "s1570";
	public final static String UIGroupRODMRegistration_RegistrationStatusChangeRequested = "s1571"; 
	public final static String UIGroupRODMRegistration_BUTTON_SENDACTION	= "s1572";
	
	//= RODM STATUS
	public final static String UIGroupRODMStatus_TITLE	= "s1573";
	/**
	 * The operational, usage and administrative state labels take s1574 to s1576. Then the AS keys
	 * s1577 to s1586 and the PS keys s1587 to s1593 each begin with a heading key and an
	 * IsNotCurrentlySet key, followed by the individual values.
	 */
	public final static String UIGroupRODMStatus_OperationalState	= "s1574";
	public final static String UIGroupRODMStatus_UsageState	= "s1575";
	public final static String UIGroupRODMStatus_AdministrativeState	= "s1576";
	public final static String UIGroupRODMStatus_ASAvailibilityStatus = "s1577";
	public final static String UIGroupRODMStatus_ASIsNotCurrentlySet = "s1578";
	public final static String UIGroupRODMStatus_ASPoweredOff = "s1579";
	public final static String UIGroupRODMStatus_ASDependency = "s1580";
	public final static String UIGroupRODMStatus_ASInTest = "s1581";
	public final static String UIGroupRODMStatus_ASOffLine = "s1582";
	public final static String UIGroupRODMStatus_ASDegraded = "s1583";
	public final static String UIGroupRODMStatus_ASFailed = "s1584";
	public final static String UIGroupRODMStatus_ASOffDuty = "s1585";
	public final static String UIGroupRODMStatus_ASNotInstalled = "s1586";
	public final static String UIGroupRODMStatus_PSProceduralStatus = "s1587";
	public final static String UIGroupRODMStatus_PSIsNotCurrentlySet = "s1588";
	public final static String UIGroupRODMStatus_PSNotInitialized = "s1589";
	public final static String UIGroupRODMStatus_PSReporting = "s1590";
	public final static String UIGroupRODMStatus_PSInitializationRequired = "s1591";
	public final static String UIGroupRODMStatus_PSInitializing = "s1592";
	public final static String UIGroupRODMStatus_PSTerminating = "s1593";
	/**
	 * The unknown-status and native-status keys close the group at s1594 and s1595. A related
	 * Result key sits apart at s3315.
	 */
	public final static String UIGroupRODMStatus_UnknownStatus = "s1594";
	public final static String UIGroupRODMStatus_NativeStatus = "s1595";
	
	
	/**
	 * The FCT time keys run from s1596 to s1612: listing and modify titles, time and action
	 * labels, and four buttons.
	 */
	public final static String UIGroupFCTTimes_FCTTimeListing_TITLE = "s1596";
	public final static String UIGroupFCTTimes_ModifyTime_TITLE = "s1597";
	public final static String UIGroupFCTTimes_Time = "s1598";
	public final static String UIGroupFCTTimes_Action = "s1599";
	public final static String UIGroupFCTTimes_ButtonAdd = "s1600";
	public final static String UIGroupFCTTimes_ButtonEdit = "s1601";
	public final static String UIGroupFCTTimes_ButtonDelete = "s1602";
	public final static String UIGroupFCTTimes_ButtonSend = "s1603";
	
	/**
	 * The add dialog at s1604 to s1606 and the edit dialog at s1607 to s1609 follow the same
	 * order: window title, panel title, time label.
	 */
	public final static String UIGroupFCTTimeAdd_AddFCTTime_TITLE = "s1604";
	public final static String UIGroupFCTTimeAdd_TITLE = "s1605";
	public final static String UIGroupFCTTimeAdd_Time = "s1606";
	
	public final static String UIGroupFCTTimeEdit_EditFCTTime_TITLE = "s1607";
	public final static String UIGroupFCTTimeEdit_TITLE = "s1608";
	public final static String UIGroupFCTTimeEdit_Time = "s1609";
	
	/**
	 * The duplicate-time warning has a separate title key at s1610 and message key at s1611.
	 */
	public final static String UIGroupFCTTimes_WarningTitleAttemptToCreateDuplicateTime = "s1610";
	public final static String UIGroupFCTTimes_WarningMsgTheTimeAlreadyExists = "s1611";
	
	/**
	 * NOW at s1612 ends the FCT run. s1613 to s1629 are not assigned before the batch pages at
	 * s1630.
	 */
	public final static String UIGroupFCTTimes_NOW = "s1612";
	
	
    //== BatchCurrentStat               
	public final static String UINotebookPageResourceBatchStat_TABTEXT ="s1630";
	/**
	 * The batch statistics page pair is s1630 and s1631. By name, its current-statistics keys
	 * s1632 to s1644 cover ground like s406 to s420 but are separate entries.
	 */
	public final static String UINotebookPageResourceBatchStat_DESCRIPTION ="s1631";
	
	public final static String UIGroupBatchCurrentStat_TITLE = "s1632";
	public final static String UIGroupBatchCurrentStat_CurrentState = "s1633";
	public final static String UIGroupBatchCurrentStat_EstComplete = "s1634";
	public final static String UIGroupBatchCurrentStat_EstStartTime = "s1635";
	public final static String UIGroupBatchCurrentStat_SchedStartTime = "s1636";
	public final static String UIGroupBatchCurrentStat_ActualStartTime = "s1637";
	public final static String UIGroupBatchCurrentStat_ActualStopTime = "s1638";
	public final static String UIGroupBatchCurrentStat_EstSchedStopTime = "s1639";
	public final static String UIGroupBatchCurrentStat_EstPredictedStopTime = "s1640";
	public final static String UIGroupBatchCurrentStat_DeviationSchedPred = "s1641";
	public final static String UIGroupBatchCurrentStat_ActualRunningMin = "s1642";
	public final static String UIGroupBatchCurrentStat_EstRemainingMin = "s1643";
	public final static String UIGroupBatchCurrentStat_EstDurationMin = "s1644";
	
	//== BatchDailyO				
	public final static String UIGroupBatchDailyO_TITLE = "s1645";
	/**
	 * The daily keys s1645 to s1647 and the history keys s1648 to s1651 each open with a TITLE
	 * key.
	 */
	public final static String UIGroupBatchDailyO_EstStartTime = "s1646";
	public final static String UIGroupBatchDailyO_EstDurationMin = "s1647";
	
	//== BatchHistStat
	public final static String UIGroupBatchHistStat_TITLE = "s1648";
	public final static String UIGroupBatchHistStat_UninterruptedRuns = "s1649";
	public final static String UIGroupBatchHistStat_InterruptedRuns = "s1650";
	public final static String UIGroupBatchHistStat_TotalRuns = "s1651";
			
	//BatchAggregates
	public final static String UITableBatchAggregates_LABEL     = "s1661";
	/**
	 * The aggregate table keys run from s1661 to s1665. s1652 to s1660 are not assigned in this
	 * interface.
	 */
	public final static String UITableBatchAggregates_Aggregate = "s1662";
	public final static String UITableBatchAggregates_Median    = "s1663";
	public final static String UITableBatchAggregates_Minimum   = "s1664";
	public final static String UITableBatchAggregates_Maximum   = "s1665";
	
	//files
	public final static String UINotebookPageResourceFile_TABTEXT ="s1670";
	/**
	 * The file page uses s1670 for tab text, s1671 for description and s1672 for the unregistered
	 * label.
	 */
	public final static String UINotebookPageResourceFile_DESCRIPTION ="s1671";
	public final static String UINotebookPageResourceFile_Unregistered ="s1672";

	//====================================================
	// 1700's  Main application, etc
	//====================================================	
	public final static String UIOpenWorkspaceDialog_Title 			= "s1700";
	/**
	 * The open-workspace dialog has a window title and a panel title at s1700 and s1701, and two
	 * option keys at s1702 and s1703.
	 */
	public final static String UIOpenWorkspaceDialog_Title_Panel 	= "s1701";
	public final static String UIOpenWorkspaceDialog_AutoOpen       ="s1702";
	public final static String UIOpenWorkspaceDialog_CloseExisting  ="s1703";
	
	/**
	 * The workspace area, manager and help decorator take s1720 to s1722, and the chooser loading
	 * label takes s1730.
	 */
	public final static String PsWorkspaceArea_CloseWorkspace 		= "s1720";
	public final static String PsWorkspaceManager_Workspace_TITLE   = "s1721";
	public final static String PsHelpDecorator_Help_TOOLTIP 		= "s1722";
	public final static String UIBaseChooser_Loading				    = "s1730";
	
	/**
	 * The console-frame keys run from s1740 to s1743. TitlePair is a separate key from Title.
	 */
	public final static String UIConsoleFrame_LinesOfBusiness = "s1740";
	public final static String UIConsoleFrame_Welcome = "s1741";
	public final static String UIConsoleFrame_Title = "s1742";
	public final static String UIConsoleFrame_TitlePair = "s1743";
	
	public final static String UIStatusIndicator_Stop = "s1745";
	
	/**
	 * The viewbar actions come in pairs, each label with its mnemonic one number above it: Show at
	 * s1750 and s1751, Close at s1752 and s1753, and CloseAll at s1760 and s1761.
	 */
	public final static String PsViewbarButton_Show			        = "s1750";	
	public final static String PsViewbarButton_Show_MNEMONIC		= "s1751";	
	public final static String PsViewbarButton_Close				= "s1752";	
	public final static String PsViewbarButton_Close_MNEMONIC	    = "s1753";
	public final static String PsViewbarManager_CloseAll			= "s1760";	
	public final static String PsViewbarManager_CloseAll_MNEMONIC	= "s1761";

	/**
	 * The help-area title and close tooltip take s1770 and s1771, and the help broker has its own
	 * title key at s1772.
	 */
	public final static String PsHelpArea_TivoliAssistant_TITLE	= "s1770";
	public final static String PsHelpArea_Close_TOOLTIP			= "s1771";
	public final static String PsHelpBroker_TivoliAssistant_TITLE = "s1772";
	
	//	Task execution UI
	public final static String UITaskMonitorDialog_TITLE = "s1780";
	/**
	 * The task-monitor dialog keys run from s1780 to s1786. Its NoParameters key s1786 is separate
	 * from UINotebookPageTasks_No_Parameters at s1542.
	 */
	public final static String UITaskMonitorDialog_ReopenMonitor = "s1781";
	public final static String UITaskMonitorDialog_OnTaskCompletion = "s1782";
	public final static String UITaskMonitorDialog_OnTaskFailure = "s1783";
	public final static String UITaskMonitorDialog_AudibleNotify = "s1784";
	public final static String UITaskMonitorDialog_AutoCloseMonitor = "s1785";
	public final static String UITaskMonitorDialog_NoParameters = "s1786";
	
	//====================================================
	// 1800's Task action UI             
	//====================================================
	
	public final static String UITask_LABEL = "s1801";
	/**
	 * The task keys run from s1801 to s1868 without a gap, so there is no free number inside this
	 * run.
	 */
	public final static String UITask_ScheduleTask = "s1802";
	public final static String UITask_Description = "s1803";
	public final static String UITask_Enabled = "s1804";
	public final static String UITask_Frequency = "s1805";
	public final static String UITask_LastRun = "s1806";
	public final static String UITask_LastRunStatus = "s1807";
	public final static String UITask_NextRun = "s1808";
	public final static String UITask_DefineTaskAction = "s1809";
	public final static String UITask_Parameters = "s1810";
	public final static String UITask_StartDate = "s1811";
	public final static String UITask_EndDate = "s1812";
	public final static String UITask_NoEndDate = "s1813";
	public final static String UITask_Occurs = "s1814";
	/**
	 * The frequency choices OnDemand, OneTime, Daily, Weekly and Monthly take s1815 to s1819 in a
	 * row.
	 */
	public final static String UITask_OnDemand = "s1815";
	public final static String UITask_OneTime = "s1816";
	public final static String UITask_Daily = "s1817";
	public final static String UITask_Weekly = "s1818";
	public final static String UITask_Monthly = "s1819";
	public final static String UITask_OnDate = "s1820";
	public final static String UITask_OnTime = "s1821";
	public final static String UITask_StartingAt = "s1822";
	public final static String UITask_EndingAt = "s1823";
	public final static String UITask_SchedulableMethods = "s1824";
	public final static String UITask_OccursOnceAt = "s1825";
	public final static String UITask_Every = "s1826";
	public final static String UITask_Hours = "s1827";
	public final static String UITask_Minutes = "s1828";
	public final static String UITask_WeeksOn = "s1829";
	public final static String UITask_Days = "s1830";
	public final static String UITask_Day = "s1831";
	public final static String UITask_OfEvery = "s1832";
	public final static String UITask_Months = "s1833";
	public final static String UITask_TaskOccurs = "s1834";
	public final static String UITask_AtTime = "s1835";
	public final static String UITask_TASK_TITLE = "s1836";
	public final static String UITask_DIALOG_TITLE = "s1837";
	/**
	 * The last-run outcome keys Succeeded, Failed, Retry, Cancelled and Unknown take s1838 to
	 * s1842.
	 */
	public final static String UITask_Succeeded = "s1838";
	public final static String UITask_Failed = "s1839";
	public final static String UITask_Retry = "s1840";
	public final static String UITask_Cancelled = "s1841";
	public final static String UITask_Unknown = "s1842";
	public final static String UITask_ScheduleDescription = "s1843";
	public final static String UITask_MonthlySettings = "s1844";
	/**
	 * The ordinal keys 1st, 2nd, 3rd, 4th and last take s1845 to s1849 as five entries.
	 */
	public final static String UITask_1st = "s1845";
	public final static String UITask_2nd = "s1846";
	public final static String UITask_3rd = "s1847";
	public final static String UITask_4th = "s1848";
	public final static String UITask_last = "s1849";
	public final static String UITask_AdministratorOnly = "s1850";
	public final static String UITask_The = "s1851";
	public final static String UITask_WeeklySettings = "s1852";
	public final static String UITask_DailySettings = "s1853";
	/**
	 * The weekday keys run from Monday at s1854 to Sunday at s1860, so the key order starts with
	 * Monday.
	 */
	public final static String UITask_Monday = "s1854";
	public final static String UITask_Tuesday = "s1855";
	public final static String UITask_Wednesday = "s1856";
	public final static String UITask_Thursday = "s1857";
	public final static String UITask_Friday = "s1858";
	public final static String UITask_Saturday = "s1859";
	public final static String UITask_Sunday = "s1860";
	public final static String UITask_DailyFrequency = "s1861";
	public final static String UITask_WeekendDay = "s1862";
	public final static String UITask_Weekday = "s1863";
	public final static String UITask_OneTimeSettings = "s1864";
	public final static String UITask_Values = "s1865";
	public final static String UITask_OccursEvery = "s1866";
	public final static String UITask_OperatorOnly = "s1867";
	/**
	 * MonthlyRelative at s1868 ends the task run. s1869 to s1874 are not assigned before the
	 * aggregation dialog at s1875.
	 */
	public final static String UITask_MonthlyRelative = "s1868";
	
	
	//====================================================
	// 1800's CICS UI             
	//====================================================
	public static final String UICICSPlexAggregationDialog_Name = "s1875";
	/**
	 * The aggregation dialog keys s1875 to s1888 sit under an 1800s banner. TITLE is s1887, near
	 * the end, and the table label follows at s1888.
	 */
	public static final String UICICSPlexAggregationDialog_Description = "s1876";
	public static final String UICICSPlexAggregationDialog_Priority = "s1877";
	public static final String UICICSPlexAggregationDialog_Enabled = "s1878";
	public static final String UICICSPlexAggregationDialog_Exclusive = "s1879";
	public static final String UICICSPlexAggregationDialog_FolderName = "s1880";
	public static final String UICICSPlexAggregationDialog_PatternMatchingTitle = "s1881";
	public static final String UICICSPlexAggregationDialog_RegionNamePattern = "s1882";
	public static final String UICICSPlexAggregationDialog_DescriptionPattern = "s1883";
	public static final String UICICSPlexAggregationDialog_SystemNamePattern = "s1884";
	public static final String UICICSPlexAggregationDialog_MASType = "s1885";
	public static final String UICICSPlexAggregationDialog_RulesTitle = "s1886";
	public static final String UICICSPlexAggregationDialog_TITLE = "s1887";
	public static final String UITableCICSPlexAggregation_LABEL = "s1888";
	
	
	//====================================================
	// 1900's Problem UI             
	//====================================================
	
	// General Information Group 0
	public final static String UIGroupProblemGeneralInfo_Title			= "s1900";
	/**
	 * The problem general-information keys run from s1900 to s1903 under the title key s1900.
	 */
	public final static String UIGroupProblemGeneralInfo_ProblemID		= "s1901";
	public final static String UIGroupProblemGeneralInfo_DateCreated	= "s1902";
	public final static String UIGroupProblemGeneralInfo_DateUpdated	= "s1903";

	// Problem Ticket Information Group 1
	public final static String UIGroupProblemGeneralInfo_Userid	= "s1904";
	/**
	 * The userid, password, remember-password and reported-by keys take s1904 to s1907, across two
	 * commented groups.
	 */
	public final static String UIGroupProblemGeneralInfo_Password	= "s1905";
	public final static String UIGroupProblemGeneralInfo_RememberPassword	= "s1906";
	public final static String UIGroupProblemTicketInfo_ReportedBy	= "s1907";

	// Problem Ticket Information Group 2
	public final static String UIGroupProblemTicketInfo_Title	= "s1908";
	// Problem Ticket Information Group 3
	public final static String UIGroupProblemTicketInfo_Title_Select_Criteria	= "s1909";
	/**
	 * The selection criteria run from s1909 to s1919 with the group title first. Assignee and
	 * AssigneeGroup are separate keys.
	 */
	public final static String UIGroupProblemTicketInfo_System	= "s1910";
	public final static String UIGroupProblemTicketInfo_Component	= "s1911";
	public final static String UIGroupProblemTicketInfo_Item	= "s1912";
	public final static String UIGroupProblemTicketInfo_Module	= "s1913";
	public final static String UIGroupProblemTicketInfo_ProblemType	= "s1914";
	public final static String UIGroupProblemTicketInfo_ProblemCode	= "s1915";
	public final static String UIGroupProblemTicketInfo_Severity	= "s1916";
	public final static String UIGroupProblemTicketInfo_StatusCode	= "s1917";
	public final static String UIGroupProblemTicketInfo_Assignee = "s1918";
	public final static String UIGroupProblemTicketInfo_AssigneeGroup = "s1919";

	// Problem Description Information Group 4
	public final static String UIGroupProblemDescription_Title	= "s1920";
	/**
	 * The description group titles take s1920 to s1924, and the solution title takes s1925.
	 */
	public final static String UIGroupProblemDescriptionNew_Title	= "s1921";
	public final static String UIGroupProblemShortDescription_Title	= "s1922";
	public final static String UIGroupProblemPreviousDescription_Title	= "s1923";
	public final static String UIGroupProblemProblemDescription_Title = "s1924";
	
	// Problem Solution Information Group 5
	public final static String UIGroupProblemSolution_Title	= "s1925";
	
	/**
	 * The open-closure-info check box is s1926. s1927 to s1929 are not assigned before the search
	 * title s1930.
	 */
	public static final String UIProblemEntryCheckbox_OpenClosureInfo = "s1926";
	
	
	// Problem Ticket Search Information Group
	public final static String UIGroupProblemSearch_Title	= "s1930";
	
	// Problem Ticket Advanced Search Information Group
	public final static String UIGroupProblemFind_Title	= "s1931";
	
	// Problem Entry Dialog Title Text
	public final static String UIProblemEntryDialogTSD_Title	= "s1940";
	
	// Problem Entry Dialog Buttons
	public final static String UIProblemEntryDialogTSD_BUTTON_FIND	= "s1941";
	
	// Problem Find Dialog Title Text
	public final static String UIProblemFindDialog_Title	= "s1950";
	
	// Problem Maintenance Dialog Title
	public final static String UIProblemMaintenanceDialogTSD_Title	= "s1951";
	
	// Problem Maintenance Dialog Buttons
	public final static String UIProblemMaintenanceDialogTSD_BUTTON_SEARCH	= "s1952";
	/**
	 * The maintenance dialog buttons are s1952 to s1954. The search button and the dialog title
	 * sit next to them at s1952 and s1951.
	 */
	public final static String UIProblemMaintenanceDialogTSD_BUTTON_CLEAR	= "s1953";
	public final static String UIProblemMaintenance_BUTTON_ACCESSINFO	= "s1954";
	
	// Problem Database Table header titles
	public final static String UIProblemMaintenanceTable_COLUMN_PROBLEMID		= "s1960";
	/**
	 * The problem table has 22 column keys, from s1960 to s1981, one per column by name.
	 */
	public final static String UIProblemMaintenanceTable_COLUMN_DATECREATED		= "s1961";
	public final static String UIProblemMaintenanceTable_COLUMN_DATEUPDATED		= "s1962";
	public final static String UIProblemMaintenanceTable_COLUMN_USERID			= "s1963";
	public final static String UIProblemMaintenanceTable_COLUMN_SEVERITY		= "s1964";
	public final static String UIProblemMaintenanceTable_COLUMN_SYSTEM			= "s1965";
	public final static String UIProblemMaintenanceTable_COLUMN_COMPONENT		= "s1966";
	public final static String UIProblemMaintenanceTable_COLUMN_ITEM			= "s1967";
	public final static String UIProblemMaintenanceTable_COLUMN_MODULE			= "s1968";
	public final static String UIProblemMaintenanceTable_COLUMN_PROBTYPE		= "s1969";
	public final static String UIProblemMaintenanceTable_COLUMN_PROBCODE		= "s1970";
	public final static String UIProblemMaintenanceTable_COLUMN_DESCRIPTION		= "s1971";
	public final static String UIProblemMaintenanceTable_COLUMN_TICKETNUM		= "s1972";
	public final static String UIProblemMaintenanceTable_COLUMN_PRIORITY		= "s1973";
	public final static String UIProblemMaintenanceTable_COLUMN_STATUSCODE		= "s1974";
	public final static String UIProblemMaintenanceTable_COLUMN_REPORTEDBY		= "s1975";
	public final static String UIProblemMaintenanceTable_COLUMN_SHORTDESC		= "s1976";
	public final static String UIProblemMaintenanceTable_COLUMN_ASSIGNEEGROUP	= "s1977";
	public final static String UIProblemMaintenanceTable_COLUMN_ASSIGNEENAME	= "s1978";
	public final static String UIProblemMaintenanceTable_COLUMN_CLOSURESTATUS	= "s1979";
	public final static String UIProblemMaintenanceTable_COLUMN_RESCODE			= "s1980";
	public final static String UIProblemMaintenanceTable_COLUMN_EFFORT			= "s1981";

	/**
	 * The problem result messages follow a fixed order: entry success s1985, entry failure s1986,
	 * update success s1987, update failure s1988, query failure s1989.
	 */
	public final static String UIProblemEntry_SuccessMsg	= "s1985";
	public final static String UIProblemEntry_FailureMsg	= "s1986";
	public final static String UIProblemUpdate_SuccessMsg	= "s1987";
	public final static String UIProblemUpdate_FailureMsg	= "s1988";
	public final static String UIProblemQuery_FailureMsg	= "s1989";
	
	
	//====================================================
	// Set scheduled time dialog
	//====================================================

	public final static String UISetScheduledTimeDialog_Title = "s1990";
	/**
	 * The scheduled-time dialog keys run from s1990 to s1998 and skip s1994. Plus and Minus are
	 * separate keys.
	 */
	public final static String UISetScheduledTimeDialog_TypeTitle = "s1991";
	public final static String UISetScheduledTimeDialog_StartTime = "s1992";
	public final static String UISetScheduledTimeDialog_Duration = "s1993";
	public final static String UISetScheduledTimeDialog_OffsetTitle = "s1995";
	public final static String UISetScheduledTimeDialog_Plus = "s1996";
	public final static String UISetScheduledTimeDialog_Minus = "s1997";
	public final static String UISetScheduledTimeDialog_Amount = "s1998";
	//====================================================
	// 2001-2014 Menu internationalization (MIi)   
	//====================================================
	public final static String MENU_ACCELERATOR_TRANSLATED_1 = "s2001";
	/**
	 * Seven TRANSLATED accelerator keys, s2001 to s2007, come before seven plain accelerator keys,
	 * s2008 to s2014. By name, the two sets match index for index.
	 */
	public final static String MENU_ACCELERATOR_TRANSLATED_2 = "s2002";
	public final static String MENU_ACCELERATOR_TRANSLATED_3 = "s2003";
	public final static String MENU_ACCELERATOR_TRANSLATED_4 = "s2004";
	public final static String MENU_ACCELERATOR_TRANSLATED_5 = "s2005";
	public final static String MENU_ACCELERATOR_TRANSLATED_6 = "s2006";
	public final static String MENU_ACCELERATOR_TRANSLATED_7 = "s2007";	
	public final static String MENU_ACCELERATOR_1 = "s2008";
	public final static String MENU_ACCELERATOR_2 = "s2009";
	public final static String MENU_ACCELERATOR_3 = "s2010";
	public final static String MENU_ACCELERATOR_4 = "s2011";
	public final static String MENU_ACCELERATOR_5 = "s2012";
	public final static String MENU_ACCELERATOR_6 = "s2013";
	public final static String MENU_ACCELERATOR_7 = "s2014";
	
	//2500
	public final static String UIView_EVENTS = "S2500";
	/**
	 * This block uses an upper-case S: S2500, S2501, S2502, S2504 and S2505. Java string equality
	 * is case-sensitive, so these differ from lower-case values with the same number. S2503 is not
	 * assigned.
	 */
	public final static String UIEvents_Title = "S2501";
	public final static String UIEvents_Status_Counts = "S2502";
	public final static String UIEvents_Dupes = "S2504";
	
	/**
	 * MSG_OR has the MSG_ prefix of the message-ID constants, but its value S2505 is a display
	 * key, not a GTM ID.
	 */
	public final static String MSG_OR = "S2505";

	/**
	 * The change-maintenance create, find and properties titles take s2700 to s2702.
	 */
	public final static String UIChangeMaintenance_CreateDialog_Title = "s2700";
	public final static String UIChangeMaintenance_FindDialog_Title = "s2701";
	public final static String UIChangeMaintenance_Properties_Title = "s2702";

	/**
	 * The requestor group keys, s2703 to s2706, are the group title followed by name, department
	 * and contact labels.
	 */
	public final static String UIChangeMaintenance_Requestor_GroupTitle  = "s2703";
	public final static String UIChangeMaintenance_Requestor_Name = "s2704";
	public final static String UIChangeMaintenance_Requestor_DeptGroup = "s2705";
	public final static String UIChangeMaintenance_Requestor_ContactNbr = "s2706";
	
	/**
	 * The four group titles for change information take s2707 to s2710.
	 */
	public final static String UIChangeMaintenance_Info_GroupTitle = "s2707";
	public final static String UIChangeMaintenance_InfoSelectCriteria_GroupTitle = "s2708";
	public final static String UIChangeMaintenance_InfoMore_GroupTitle = "s2709";
	public final static String UIChangeMaintenance_InfoAdditional_GroupTitle = "s2710";
		
	/**
	 * The change field labels run from s2711 to s2736, from the number through the extra fields.
	 */
	public final static String UIChangeMaintenance_Number = "s2711";
	public final static String UIChangeMaintenance_Userid = "s2712";
	public final static String UIChangeMaintenance_Password = "s2713";
	public final static String UIChangeMaintenance_Category = "s2714";
	public final static String UIChangeMaintenance_Complexity = "s2715";
	public final static String UIChangeMaintenance_Impact = "s2716";
	public final static String UIChangeMaintenance_PlannedStart = "s2717";
	public final static String UIChangeMaintenance_PlannedEnd = "s2718";
	public final static String UIChangeMaintenance_Reason = "s2719";
	public final static String UIChangeMaintenance_ShortDescription = "s2720";
	public final static String UIChangeMaintenance_BackoutDetails = "s2721";
	public final static String UIChangeMaintenance_ApprovalStatus = "s2722";
	public final static String UIChangeMaintenance_Status = "s2723";
	public final static String UIChangeMaintenance_SiteLoc = "s2724";
	public final static String UIChangeMaintenance_ProjChgNum = "s2725";
	public final static String UIChangeMaintenance_ProblemNum = "s2726";
	public final static String UIChangeMaintenance_AcceptStartDate = "s2727";
	public final static String UIChangeMaintenance_DateRaised = "s2728";
	public final static String UIChangeMaintenance_Description = "s2729";
	public final static String UIChangeMaintenance_LOBImpact = "s2730";
	/**
	 * Checkbox1 to Checkbox3 and ExtraField1 to ExtraField3 are numbered slots at s2731 to s2736.
	 * Only the trailing digit tells them apart.
	 */
	public final static String UIChangeMaintenance_Checkbox1 = "s2731";
	public final static String UIChangeMaintenance_Checkbox2 = "s2732";
	public final static String UIChangeMaintenance_Checkbox3 = "s2733";
	public final static String UIChangeMaintenance_ExtraField1 = "s2734";
	public final static String UIChangeMaintenance_ExtraField2 = "s2735";
	public final static String UIChangeMaintenance_ExtraField3 = "s2736";
	
	
	//2740 Change Maintenance Tab
	public final static String UIChangeMaintenanceTable_Title	= "s2740";
	/**
	 * The change table has a title at s2740 and column keys at s2741 to s2759.
	 */
	public final static String UIChangeMaintenanceTable_COLUMN_CHANGEID		= "s2741";
	public final static String UIChangeMaintenanceTable_COLUMN_CATEGORY		= "s2742";
	public final static String UIChangeMaintenanceTable_COLUMN_COMPLEXITY		= "s2743";
	public final static String UIChangeMaintenanceTable_COLUMN_IMPACT			= "s2744";
	public final static String UIChangeMaintenanceTable_COLUMN_DATEPSTART		= "s2745";
	
	public final static String UIChangeMaintenanceTable_COLUMN_DATEPEND		= "s2746";
	public final static String UIChangeMaintenanceTable_COLUMN_REASON			= "s2747";
	public final static String UIChangeMaintenanceTable_COLUMN_APPSTATUS		= "s2748";
	public final static String UIChangeMaintenanceTable_COLUMN_STATUS		= "s2749";
	public final static String UIChangeMaintenanceTable_COLUMN_SITELOCC		= "s2750";
	
	
	public final static String UIChangeMaintenanceTable_COLUMN_PROJCNUM		= "s2751";
	public final static String UIChangeMaintenanceTable_COLUMN_PROBNUM			= "s2752";
	public final static String UIChangeMaintenanceTable_COLUMN_DATEASTART		= "s2753";
	public final static String UIChangeMaintenanceTable_COLUMN_DATERAISED		= "s2754";
	public final static String UIChangeMaintenanceTable_COLUMN_LOBIMPACT		= "s2755";
	
	public final static String UIChangeMaintenanceTable_COLUMN_REQNAME		= "s2756";
	public final static String UIChangeMaintenanceTable_COLUMN_REQGROUP			= "s2757";
	public final static String UIChangeMaintenanceTable_COLUMN_REQCONTACT			= "s2758";
	
	public final static String UIChangeMaintenanceTable_COLUMN_SHORTDESCR		= "s2759";

	/**
	 * The change table's context menu has Create and Properties at s2760 and s2761. The problem
	 * table's menu adds a Close key at s2851.
	 */
	public final static String UIChangeTable_ContextMenu_Create					= "s2760";
	public final static String UIChangeTable_ContextMenu_Properties				= "s2761";
	
	/**
	 * The change dialog title and its buttons take s2770 to s2777.
	 */
	public final static String UIChangeMaintenance_Dialog_Title = "s2770";	
	public final static String UIChangeMaintenance_BUTTON_SEARCH	= "s2771";
	public final static String UIChangeMaintenance_BUTTON_CLEAR	= "s2772";
	public final static String UIChangeMaintenance_BUTTON_ACCESSINFO	= "s2773";
	public final static String UIChangeMaintenance_BUTTON_FIND = "s2774";
	public final static String UIChangeMaintenance_BUTTON_NEXT = "s2775";
	public final static String UIChangeMaintenance_BUTTON_BACK = "s2776";
	public final static String UIChangeMaintenance_BUTTON_FINISHED = "s2777";

	/**
	 * NEW at s2778 carries a UIProblemChange prefix that names both ticket kinds.
	 */
	public final static String UIProblemChange_NEW	= "s2778";

	
	/**
	 * The change result messages s2780 to s2784 follow the same order as the problem messages
	 * s1985 to s1989: create or entry success, failure, update success, failure, query failure.
	 */
	public final static String UIChangeMaintenance_Create_SuccessMsg	= "s2780";
	public final static String UIChangeMaintenance_Create_FailureMsg	= "s2781";
	public final static String UIChangeMaintenance_Update_SuccessMsg	= "s2782";
	public final static String UIChangeMaintenance_Update_FailureMsg	= "s2783";
	public final static String UIChangeMaintenance_Query_FailureMsg	= "s2784";
	
	
	/**
	 * Each change properties page is a tab-text, description and tree-title triple: General at
	 * s2790 to s2792, Other at s2795 to s2797.
	 */
	public final static String UINotebookPageChangePropertiesGeneral_TABTEXT = "s2790";
	public final static String UINotebookPageChangePropertiesGeneral_DESCRIPTION = "s2791";
	public final static String UINotebookPageChangePropertiesGeneral_Tree_TITLE = "s2792";
	
	public final static String UINotebookPageChangePropertiesOther_TABTEXT = "s2795";
	public final static String UINotebookPageChangePropertiesOther_DESCRIPTION = "s2796";
	public final static String UINotebookPageChangePropertiesOther_Tree_TITLE = "s2797";
	
	/**
	 * The problem properties notebook title is s2800. Its pages follow the same triple pattern at
	 * s2810 to s2812 and s2820 to s2822.
	 */
	public final static String UINotebookProblemProperties_Title	= "s2800";
	
	public final static String UINotebookPageProblemPropertiesGeneral_TABTEXT = "s2810";
	public final static String UINotebookPageProblemPropertiesGeneral_DESCRIPTION = "s2811";
	public final static String UINotebookPageProblemPropertiesGeneral_Tree_TITLE = "s2812";

	public final static String UINotebookPageProblemPropertiesClosure_TABTEXT = "s2820";
	public final static String UINotebookPageProblemPropertiesClosure_DESCRIPTION = "s2821";
	public final static String UINotebookPageProblemPropertiesClosure_Tree_TITLE = "s2822";

	/**
	 * The closure group keys run from s2830 to s2843 and end with the close-ticket button and a
	 * note-text key.
	 */
	public final static String UIGroupProblemClosureInfo_Title	= "s2830";
	public final static String UIGroupProblemClosureInfo_ClosureStatus	= "s2831";
	public final static String UIGroupProblemClosureInfo_Resolution	= "s2832";
	public final static String UIGroupProblemClosureInfo_ResolutionCode	= "s2833";
	public final static String UIGroupProblemClosureInfo_RootCause	= "s2834";

	public final static String UIGroupProblemClosureInfo_ActionsReqd	= "s2835";
	public final static String UIGroupProblemClosureInfo_ActionsCompleted	= "s2836";
	public final static String UIGroupProblemClosureInfo_DataUpdated	= "s2837";

	/**
	 * Effort has a label key at s2838 and three unit keys for days, hours and minutes at s2839 to
	 * s2841.
	 */
	public final static String UIGroupProblemClosureInfo_Effort	= "s2838";	
	public final static String UIGroupProblemClosureInfo_EffortDays	= "s2839";
	public final static String UIGroupProblemClosureInfo_EffortHours	= "s2840";
	public final static String UIGroupProblemClosureInfo_EffortMinutes	= "s2841";
	
	public final static String UIGroupProblemClosureInfo_BUTTON_CLOSETKT	= "s2842";
	public final static String UIGroupProblemClosureInfo_NoteText	= "s2843";
	

	
	
	/**
	 * The problem table's context menu takes s2850 to s2852, with Close between Create and
	 * Properties.
	 */
	public final static String UIProblemTable_ContextMenu_Create				= "s2850";
	public final static String UIProblemTable_ContextMenu_Close					= "s2851";
	public final static String UIProblemTable_ContextMenu_Properties			= "s2852";
	
	/**
	 * The time chooser's separator keys s3000 and s3001 are separate from the settings separators
	 * s1527 and s1528, and its label key follows at s3002.
	 */
	public final static String UITimeChooser_HourMinuteSeperator = "s3000";
	public final static String UITimeChooser_MinuteSecondSeperator = "s3001";
	public final static String UILabeledTimeChooser_Label = "s3002";
	
	// 3100-3199 Date filter
	public final static String UIDateFilter_TITLE = "s3100"; 
	
	/**
	 * The default date filter has a label at s3101 and a description at s3102. Its choices run
	 * from s3103 to s3117, from Last15Min to LastYear.
	 */
	public final static String UIDateFilter_Default = "s3101"; 
	public final static String UIDateFilter_Default_Desc = "s3102"; 
	public final static String UIDateFilter_Default_C_Last15Min = "s3103"; 
	public final static String UIDateFilter_Default_C_Last30Min = "s3104"; 
	public final static String UIDateFilter_Default_C_LastHour = "s3105"; 
	public final static String UIDateFilter_Default_C_Last24Hour = "s3106"; 
	public final static String UIDateFilter_Default_C_Last7Day = "s3107"; 
	
	public final static String UIDateFilter_Default_C_Today = "s3108"; 
	public final static String UIDateFilter_Default_C_Yesterday = "s3109"; 
	public final static String UIDateFilter_Default_C_ThisWeek = "s3110"; 
	public final static String UIDateFilter_Default_C_LastWeek = "s3111"; 
	public final static String UIDateFilter_Default_C_ThisMonth = "s3112"; 
	public final static String UIDateFilter_Default_C_LastMonth = "s3113"; 
	public final static String UIDateFilter_Default_C_ThisQuarter = "s3114"; 
	public final static String UIDateFilter_Default_C_LastQuarter = "s3115"; 
	public final static String UIDateFilter_Default_C_ThisYear = "s3116"; 
	public final static String UIDateFilter_Default_C_LastYear = "s3117"; 
	
	/**
	 * The custom date filter keys run from s3118 to s3129, with Before, After, On and Between at
	 * s3120 to s3123.
	 */
	public final static String UIDateFilter_Custom = "s3118"; 
	public final static String UIDateFilter_Custom_Desc = "s3119";
	public final static String UIDateFilter_Custom_C_Before = "s3120";
	public final static String UIDateFilter_Custom_C_After = "s3121";
	public final static String UIDateFilter_Custom_C_On = "s3122";
	public final static String UIDateFilter_Custom_C_Between = "s3123";
	public final static String UIDateFilter_Custom_And = "s3124";
	public final static String UIDateFilter_Custom_Date_TOOLTIP= "s3125";
	public final static String UIDateFilter_Custom_Date_at1= "s3126";
	public final static String UIDateFilter_Custom_Date_at2= "s3127";
	public final static String UIDateFilter_Custom_IncludeTime= "s3128";
	public final static String UIDateFilter_Panel_TITLE ="s3129"; 
	
	/**
	 * The userid dialog keys take s3130 to s3133. The text-log and edit-text keys continue at
	 * s3134 to s3137.
	 */
	public final static String UIUseridPasswordDialog_TITLE = "s3130";
	public final static String UIUseridPasswordDialog_UserId = "s3131";
	public final static String UIUseridPasswordDialog_Password = "s3132";
	public final static String UIUseridPasswordDialog_saveInfo = "s3133";
	public final static String UITextLog_TITLE = "s3134";
	public final static String UIEditTextDialog_TITLE = "s3135";	
	public final static String UIEditTextDialog_RemarkAddStamp    = "s3136";	
	public final static String UIEditTextDialog_RemarkEditStamp    = "s3137";	
	

	
	/**
	 * The tree item renderer has separate keys for a normal name, s3148, and a deleted name,
	 * s3149.
	 */
	public final static String UITreeItemRenderer_Name = "s3148";
	public final static String UITreeItemRenderer_Name_Deleted = "s3149";	
	
	/**
	 * These hour ranges take s3158 to s3161 and are set apart from s3103 to s3107. Sorting by
	 * value would not sort by duration: s3105 (one hour) and s3106 (24 hours) both come before
	 * s3158 (three hours).
	 */
	public final static String UIDateFilter_Default_C_Last3Hour = "s3158";
	public final static String UIDateFilter_Default_C_Last6Hour = "s3159";
	public final static String UIDateFilter_Default_C_Last12Hour = "s3160";
	public final static String UIDateFilter_Default_C_Last18Hour = "s3161";
	 
	/**
	 * The key and non-key renderer labels are s3210 and s3211. The not-available text shared by
	 * all renderers is s3212.
	 */
	public final static String UIBatchJobTypeCellRenderer_KEY = "s3210";
	public final static String UIBatchJobTypeCellRenderer_NONKEY = "s3211";
	public final static String UIAllCellRenderers_NOTAVAILABLE = "s3212";

	/**
	 * The event detail dialog keys run from s3220 to s3231. Panel_TITLE at s3230 sits between
	 * Description s3229 and Type s3231.
	 */
	public final static String UIEventDetailDialog_TITLE = "s3220";
	public final static String UIEventDetailDialog_Owner = "s3221";
	public final static String UIEventDetailDialog_AlertState = "s3222";
	public final static String UIEventDetailDialog_Name = "s3223";
	public final static String UIEventDetailDialog_Priority = "s3224";
	public final static String UIEventDetailDialog_Date = "s3225";
	public final static String UIEventDetailDialog_Seq_Num = "s3226";
	public final static String UIEventDetailDialog_State = "s3227";
	public final static String UIEventDetailDialog_Occurence = "s3228";
	public final static String UIEventDetailDialog_Description = "s3229";
	public final static String UIEventDetailDialog_Panel_TITLE = "s3230";
	public final static String UIEventDetailDialog_Type = "s3231";
		
	
	/**
	 * The refresh-properties dialog takes s3250 to s3253. The four refresh tooltips follow at
	 * s3254 to s3257.
	 */
	public final static String UIRefreshPropertiesDialog_TITLE = "s3250";
	public final static String UIRefreshPropertiesDialog_Panel_TITLE = "s3251";
	public final static String UIRefreshPropertiesDialog_Refresh_Enabled = "s3252";
	public final static String UIRefreshPropertiesDialog_Refresh_Label = "s3253";
	
	public final static String UIView_ACTION_REFRESH_FULL_TOOLTIP   = "s3254";
	public final static String UIView_ACTION_REFRESH_FULL_TOOLTIP_AUTO_DISABLED  = "s3255";
	public final static String UIView_ACTION_REFRESH_FULL_TOOLTIP_AUTO_EVERY = "s3256";
	public final static String UIView_ACTION_REFRESH_FULL_TOOLTIP_REFRESH_NONE = "s3257";
	
	/**
	 * The window-menu item pattern has a key of its own at s3258, separate from the other
	 * window-menu keys at s077 to s081.
	 */
	public final static String PsWorkAreaManager_WINDOW_MENU_ITEM_PATTERN = "s3258";
	// Tree, Hyper and Table View Preferences
	public final static String UINotebookPagePreferencesTreeView_TABTEXT ="s3270";
	/**
	 * The tree, hyper and table view preference pages are each a tab-text, description and title
	 * triple. They start at s3270, s3278 and s3286, eight numbers apart.
	 */
	public final static String UINotebookPagePreferencesTreeView_DESCRIPTION = "s3271";
	public final static String UINotebookPagePreferencesTreeView_TITLE = "s3272";
	
	public final static String UINotebookPagePreferencesHyperView_TABTEXT ="s3278";
	public final static String UINotebookPagePreferencesHyperView_DESCRIPTION = "s3279";
	public final static String UINotebookPagePreferencesHyperView_TITLE = "s3280";
	
	public final static String UINotebookPagePreferencesTableView_TABTEXT ="s3286";
	public final static String UINotebookPagePreferencesTableView_DESCRIPTION = "s3287";
	public final static String UINotebookPagePreferencesTableView_TITLE = "s3288";
	
	/**
	 * The default view options take s3294 to s3297, and the preview title takes s3298.
	 */
	public final static String UIGroupPreferencesViewDefaultOptions_IconSize = "s3294";
	public final static String UIGroupPreferencesViewDefaultOptions_FontSize = "s3295";
	public final static String UIGroupPreferencesViewDefaultOptions_LabelPrefix = "s3296";
	public final static String UIGroupPreferencesViewDefaultOptions_TITLE = "s3297";
	public final static String UIGroupPreferencesViewsPreview_TITLE = "s3298";
	
	
	/**
	 * The message-options group title and its following-message label are s3299 and s3300.
	 */
	public final static String UIGroupPreferencesMessageOptions_TITLE = "s3299";
	public final static String UIGroupPreferencesMessageOptions_Following_Message = "s3300";


	/**
	 * The view preference page takes s3303 to s3306. Its display choices None, Left and Right and
	 * the preview follow at s3307 to s3310.
	 */
	public final static String UINotebookPagePreferencesView_TABTEXT ="s3303";
	public final static String UINotebookPagePreferencesView_DESCRIPTION = "s3304";
	public final static String UINotebookPagePreferencesView_Tree_TITLE = "s3305";
	public final static String UINotebookPagePreferencesView_Display_Non_Status = "s3306";
	
	
	public final static String UINotebookPagePreferencesView_Display_Non_None = "s3307";
	public final static String UINotebookPagePreferencesView_Display_Non_Left = "s3308";
	public final static String UINotebookPagePreferencesView_Display_Non_Right = "s3309";
	public final static String UINotebookPagePreferencesView_Display_Preview = "s3310";

	/**
	 * The APNN page puts TITLE first at s3311 and OS at s3312, then its tab text and description
	 * at s3313 and s3314.
	 */
	public final static String UINotebookPageResourceAdditionalAPNN_TITLE = "s3311";
	public final static String UINotebookPageResourceAdditionalAPNN_OS	= "s3312";
	public final static String UINotebookPageResourceAdditionalAPNN_TABTEXT = "s3313";
	public final static String UINotebookPageResourceAdditionalAPNN_DESCRIPTION = "s3314";
	/**
	 * This RODM status Result key is s3315, far from the other RODM status keys at s1573 to s1595.
	 */
	public static final String UIGroupRODMStatus_Result = "s3315";
	/**
	 * The problem, automation and change-ticket column labels take s3320 to s3322.
	 */
	public static final String UIColumnProblem_Label = "s3320";
	
	public static final String UIColumnAutomation_Label = "s3321";

	public static final String UIColumnChangeTicket_Label = "s3322";
	
	/**
	 * The field-editor keys run from s3400 to s3417 without a gap.
	 */
	public final static String UIField_Text = "s3400";
	public final static String UIField_Field = "s3401";
	public final static String UIField_LocalString = "s3402";
	public final static String UIField_Required = "s3403";
	public final static String UIField_Enabled = "s3404";
	public final static String UIField_Visible = "s3405";
	public final static String UIField_Deleted = "s3406";
	public final static String UIField_Title = "s3407";
	public final static String UIField_PanelTitle = "s3408";
	public final static String UIField_Mnemonic = "s3409";
	public final static String UIField_Description = "s3410";
	public final static String UIField_Defaulted = "s3411";
	public final static String UIField_DefaultLocalString = "s3412";
	public final static String UIField_DefaultMnemonic = "s3413";
	public final static String UIField_Usage_Enabled = "s3414";
	public final static String UIField_Usage_Disabled = "s3415";
	public final static String UIField_Label_Custom = "s3416";
	public final static String UIField_Label_Invisible = "s3417";
	
	/**
	 * The ownership editor keys s3500 to s3505 share the UIOwnership prefix with the result keys
	 * s165 to s176 but form a separate range.
	 */
	public final static String UIOwnership_Assignee = "s3500";
	public final static String UIOwnership_Subject = "s3501";
	public final static String UIOwnership_Description = "s3502";
	public final static String UIOwnership_Close = "s3503";
	public final static String UIOwnership_Resolution = "s3504";
	public final static String UIOwnership_Events_to_Process = "s3505";

	/**
	 * Each of three ownership actions has a present-tense and a past-tense key on consecutive
	 * numbers: take at s3506 and s3507, transfer at s3508 and s3509, closeout at s3510 and s3511.
	 * The matching view action keys are s099, s163 and s164.
	 */
	public final static String UIOwnership_Take_Present = "s3506";
	public final static String UIOwnership_Take_Past = "s3507";
	public final static String UIOwnership_Transfer_Present = "s3508";
	public final static String UIOwnership_Transfer_Past = "s3509";
	public final static String UIOwnership_Closeout_Present = "s3510";
	public final static String UIOwnership_Closeout_Past = "s3511";

	
}
