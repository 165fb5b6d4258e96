/*
 * Holds the lookup keys that the user interface passes when it fetches localized text and numbered
 * messages, with one String constant per key. Most values are s-numbered keys such as s001; others
 * are ten-character GTMJC identifiers made of four digits and a trailing letter, a few use an
 * upper-case S, and one uses an m prefix. The interface has no methods and no state, so callers
 * either refer to MessageConstants.NAME or implement the interface to use the names unqualified.
 * Each value is a compile-time constant that the Java compiler copies into every class that reads
 * it, so a changed key only reaches callers that are recompiled.
 */
package com.syrerio.tbsm.common.nls;

/**
 * Fields declared in an interface are implicitly public, static and final, so the modifiers
 * repeated on every line below add nothing to the language's rules. The constant names carry
 * class-like prefixes such as UIView_ or UINotebookPage_, but the only thing a caller receives is
 * the String value. Two constants that hold the same characters would fetch the same text, so the
 * value, not the name, is what has to be unique when a new key is added.
 */
public interface MessageConstants
{

    /*---------------------------------------------------------------*/
    /* UIView prefix constant name using the format ACTION_<strings> */
    /* for prefix string in the resource bundle and the resource     */
    /* access method.                                                */
    /*---------------------------------------------------------------*/
  public final static String UIView_MENU_FILE                                   = "s001";
  /**
   * Keys in this opening block count up from s001 but skip s018 and jump from s030 to s035, so the
   * next free key cannot be found by counting entries. Before adding one, search the whole file
   * for the candidate value, because later blocks reuse the same s-number space.
   */
  public final static String UIView_ACTION_NEW                                  = "s002";
  public final static String UIView_ACTION_OPEN_WORKSPACE                       = "s003";
  public final static String UIView_ACTION_OPEN_PHYSICAL                        = "s004";
  public final static String UIView_ACTION_SIGNOFF                              = "s005";
  public final static String UIView_ACTION_SAVEWORKSPACE                        = "s006";
  public final static String UIView_ACTION_SAVEWORKSPACEAS                      = "s007";
  public final static String UIView_ACTION_CLOSEWORKSPACE                       = "s008";
  public final static String UIView_ACTION_EXIT                                 = "s009";
  public final static String UIView_MENU_EDIT                                   = "s010";
  public final static String UIView_ACTION_COPY                                 = "s011";
  public final static String UIView_ACTION_FIND                                 = "s012";
  public final static String UIView_ACTION_SELECTALL                            = "s013";
  public final static String UIView_ACTION_SELECTNONE                           = "s014";
  public final static String UIView_ACTION_PASTE                                = "s015";
  public final static String UIView_ACTION_OPEN_AS_NEW                          = "s016";
  public final static String UIView_ACTION_DELETE                               = "s017";
  /**
   * EDITOBJECTTYPES takes s019 right after DELETE at s017, leaving s018 with no constant in this
   * file; nothing here depends on the sequence being gapless.
   */
  public final static String UIView_ACTION_EDITOBJECTTYPES                      = "s019";
  public final static String UIView_MENU_SELECTED                               = "s020";
  public final static String UIView_MENU_VIEW                                   = "s021";
  public final static String UIView_ACTION_REFRESH                              = "s022";
  public final static String UIView_ACTION_EDITPROPERTIES                       = "s023";
  public final static String UIView_ACTION_HIERARCHYVIEW                        = "s024";
  public final static String UIView_ACTION_HYPERVIEW                            = "s025";
  public final static String UIView_ACTION_DETAILSVIEW                          = "s026";
  public final static String UIView_ACTION_VIEWTICKET                           = "s027";
  public final static String UIView_ACTION_DISPLAYPROPERTIES                    = "s028";

  /**
   * The two file-registration keys carry UIDetailsView names yet sit inside the UIView numbering,
   * between s028 and s035. The name prefix does not reserve a key range in this file; only the
   * s-number decides where a key lives.
   */
  public final static String UIDetailsView_ACTION_FILE_REGISTER                 = "s029";
  public final static String UIDetailsView_ACTION_FILE_UNREGISTER               = "s030";

  /**
   * After s030 the numbering resumes at s035, so s031 to s034 have no constant here. HOME,
   * EXPANDALL and COLLAPSEALL then take three consecutive keys.
   */
  public final static String UIView_ACTION_HOME                                 = "s035";
  public final static String UIView_ACTION_EXPANDALL                            = "s036";
  public final static String UIView_ACTION_COLLAPSEALL                          = "s037";

  public final static String UIView_MENU_VIEWSHOW                               = "s038";
  /**
   * The submenu key s039 is followed by its four choices LONG, MEDIUM, SHORT and NONE at s040 to
   * s043, in that order. The same four choices reappear in the view-default preferences at s3295
   * to s3298, so each preference key is its view key plus 3255, for example s040 plus 3255 gives
   * s3295.
   */
  public final static String UIView_MENU_SHOWTYPENAMEPREFIX                     = "s039";
  public final static String UIView_ACTION_SHOWTYPENAMEPREFIX_LONG              = "s040";
  public final static String UIView_ACTION_SHOWTYPENAMEPREFIX_MEDIUM            = "s041";
  public final static String UIView_ACTION_SHOWTYPENAMEPREFIX_SHORT             = "s042";
  public final static String UIView_ACTION_SHOWTYPENAMEPREFIX_NONE              = "s043";
  public final static String UIView_ACTION_SHOWLINKNAME                         = "s044";
  /**
   * The five toggle keys s044 to s048 are independent strings; a caller that flips a setting still
   * needs to pick the matching key itself, since nothing here ties a key to a state.
   */
  public final static String UIView_ACTION_TOGGLETOOLBAR                        = "s045";
  public final static String UIView_ACTION_TOGGLESTATUSBAR                      = "s046";
  public final static String UIView_ACTION_TOGGLETYPENAMES                      = "s047";

  public final static String UIView_ACTION_TOGGLEBANNER                         = "s048";
  public final static String UIView_ACTION_OPTIONS                              = "s049";

  public final static String UIView_MENU_HELP                                   = "s050";
  public final static String UIView_ACTION_HELPTOPICS                           = "s051";
  public final static String UIView_ACTION_ABOUT                                = "s052";

  public final static String UIView_MENU_TREE_ORIENTATION                       = "s053";
  /**
   * The five orientation choices take consecutive keys s054 to s058 in the order radial,
   * right-left, left-right, top-down, bottom-up; the submenu key is s053 just above them.
   */
  public final static String UIView_ACTION_HT_RADIAL                            = "s054";
  public final static String UIView_ACTION_HT_RIGHT_LEFT                        = "s055";
  public final static String UIView_ACTION_HT_LEFT_RIGHT                        = "s056";
  public final static String UIView_ACTION_HT_TOP_DOWN                          = "s057";
  public final static String UIView_ACTION_HT_BOTTOM_UP                         = "s058";
  /**
   * This key extends s058 with an underscore and four digits instead of taking a fresh number.
   * Compared with String.equals, s058_0001 and s058 are different strings, so it looks up its own
   * entry; all nine characters must match. The same suffix form appears again at s7062_0001 and
   * s7062_0002.
   */
  public final static String UIView_ACTION_DISPLAY_FILTER_PANEL                 = "s058_0001";

  /**
   * The reclassify action key s059 carries a UIDetailsView name between two UIView blocks; the
   * reclassify dialog itself uses s830 and s839 to s841 further down.
   */
  public final static String UIDetailsView_ACTION_MADR_RECLASSIFY               = "s059";

  public final static String UIView_MENU_ICON_SIZE                              = "s060";
  /**
   * Icon sizes step downward here, LARGE at s061 to TINY at s064. The resource-type page lists the
   * same four sizes the other way round, Tiny s1405 up to Large s1408, so no fixed offset maps one
   * set onto the other.
   */
  public final static String UIView_ACTION_ICON_SIZE_LARGE                      = "s061";
  public final static String UIView_ACTION_ICON_SIZE_MEDIUM                    = "s062";
  public final static String UIView_ACTION_ICON_SIZE_SMALL                      = "s063";
  public final static String UIView_ACTION_ICON_SIZE_TINY                       = "s064";
  /**
   * TASK, FORWARD, BACK and STOP continue the numbering at s065 to s068 inside the icon block;
   * s069 is skipped before the font submenu at s070.
   */
  public final static String UIView_ACTION_TASK                                 = "s065";
  public final static String UIView_ACTION_FORWARD                              = "s066";
  public final static String UIView_ACTION_BACK                                 = "s067";
  public final static String UIView_ACTION_STOP                                 = "s068";

  public final static String UIView_MENU_FONT_SIZE                              = "s070";
  /**
   * The five font sizes run LARGEST at s071 to TINY at s075. The view-default preferences list the
   * same five in the same order at s3290 to s3294, so each preference key is its view key plus
   * 3219, for example s073 for MEDIUM becomes s3292.
   */
  public final static String UIView_ACTION_FONT_SIZE_LARGEST                    = "s071";
  public final static String UIView_ACTION_FONT_SIZE_LARGE                      = "s072";
  public final static String UIView_ACTION_FONT_SIZE_MEDIUM                     = "s073";
  public final static String UIView_ACTION_FONT_SIZE_SMALL                      = "s074";
  public final static String UIView_ACTION_FONT_SIZE_TINY                       = "s075";
  /**
   * REFRESH_PROPERTIES sits among the font keys at s076; the full refresh tooltip keys live far
   * away at s3254 to s3257.
   */
  public final static String UIView_ACTION_REFRESH_PROPERTIES                   = "s076";

  public final static String UIView_MENU_WINDOWS                                = "s077";
  /**
   * The window menu and its four arrangement entries take s077 to s081 with no gap, with the menu
   * key first.
   */
  public final static String UIView_MENU_WINDOWS_TILE                           = "s078";
  public final static String UIView_MENU_WINDOWS_CASCADE                        = "s079";
  public final static String UIView_MENU_WINDOWS_MINIMIZE_ALL                  = "s080";
  public final static String UIView_MENU_WINDOWS_MAXIMIZE_ALL                  = "s081";

  /**
   * The three UIResource name-format keys s082 to s084 are separate strings; choosing between the
   * plain, debug and linked forms is left to the caller.
   */
  public final static String UIResource_DISPLAYNAME                             = "s082";
  public final static String UIResource_DISPLAYNAMEDEBUG                        = "s083";
  public final static String UIResource_LINKEDNAME                              = "s084";

  /**
   * The two popup keys s085 and s086 are distinct from UIView_ACTION_COPY s011 and
   * UIView_ACTION_DELETE s017, so the popup and menu entries each look up their own text.
   */
  public final static String UIDetailsView_ACTION_COPYPOPUP                     = "s085";
  public final static String UIDetailsView_ACTION_DELETEPOPUP                   = "s086";

  /**
   * s087 to s090 have no constant in this file; the next keys are s091 and s092.
   */
  public final static String UIView_ACTION_ADMINPREFERENCES                     = "s091";

  public final static String UIView_ACTION_IMAGE_MANAGER                        = "s092";

  /**
   * The numbering jumps from s092 to s098 here, and s099 closes the UIView block just before the
   * button range starting at s100.
   */
  public final static String UIView_ACTION_EVENT_RESOURCE_PROPERTIES            = "s098";
  public final static String UIView_ACTION_TAKE_OWNERSHIP                       = "s099";
  /*---------------------------------------------------------------*/
  /* UI Buttons prefix constant name using the format UI_<string>  */
  /* for prefix string navigation through the dialog panes.        */
  /*---------------------------------------------------------------*/
  public final static String UI_OK_BUTTON                                       = "s100";
  /**
   * The dialog button keys run s100 to s110 with no gap. UI_NONE_SELECTED shares this run although
   * its name has no BUTTON suffix.
   */
  public final static String UI_OPEN_BUTTON                                     = "s101";
  public final static String UI_CANCEL_BUTTON                                   = "s102";
  public final static String UI_CLOSE_BUTTON                                    = "s103";
  public final static String UI_HELP_BUTTON                                     = "s104";
  public final static String UI_APPLY_BUTTON                                    = "s105";
  public final static String UI_CREATE_BUTTON                                   = "s106";
  public final static String UI_YES_BUTTON                                      = "s107";
  public final static String UI_NO_BUTTON                                       = "s108";
  public final static String UI_START_BUTTON                                    = "s109";
  public final static String UI_NONE_SELECTED                                   = "s110";

  /*---------------------------------------------------------------*/
  /* UI string message for file dialogs                            */
  /*---------------------------------------------------------------*/
  public final static String UIOpenDialog_TITLE                                 = "s111";

  /*---------------------------------------------------------------*/
  /* UI string message for view names                              */
  /*---------------------------------------------------------------*/
  public final static String UITreeView_LABEL                                   = "s112";
  /**
   * The four view-name labels take s112 to s115, continuing right after the open-dialog title at
   * s111.
   */
  public final static String UIHyperView_LABEL                                  = "s113";
  public final static String UIDetailsView_LABEL                                = "s114";
  public final static String UITopologyView_LABEL                               = "s115";


  /*---------------------------------------------------------------*/
  /* UI Expandable Panel Tool tips used in views and table widgets */
  /*---------------------------------------------------------------*/
  public final static String UIExpandablePanel_SHRINK                           = "s116";
  /**
   * The shrink and expand keys take s116 and s117; the next block starts at s136, so s118 to s135
   * have no constant in this file.
   */
  public final static String UIExpandablePanel_EXPAND                            = "s117";

  /*---------------------------------------------------------------*/
  /* UI Buttons prefix constant name dialog panel navigation too.  */
  /*---------------------------------------------------------------*/

  public final static String UI_REFRESH_BUTTON                                  = "s136";
  /**
   * This second button run covers s136 to s149 with no gap. UI_REFRESH_BUTTON here is a separate
   * key from UIRefreshPanel_REFRESH_BUTTON at s336, and UI_NEW_BUTTON from
   * UITaskMonitor_BUTTON_NEW at s1489.
   */
  public final static String UI_SELECTNONE_BUTTON                               = "s137";
  public final static String UI_SELECTALL_BUTTON                                = "s138";
  public final static String UI_ADD_BUTTON                                      = "s139";
  public final static String UI_EDIT_BUTTON                                     = "s140";
  public final static String UI_STOP_BUTTON                                     = "s141";
  public final static String UI_REMOVE_BUTTON                                   = "s142";
  public final static String UI_NEW_BUTTON                                      = "s143";
  public final static String UI_FINDNEXT_BUTTON                                 = "s144";
  public final static String UI_TAKEOWNERSHIP_BUTTON                            = "s145";
  public final static String UI_BACK_BUTTON                                     = "s146";
  public final static String UI_NEXT_BUTTON                                     = "s147";
  public final static String UI_FINDALL_BUTTON                                  = "s148";
  public final static String UI_ADVANCED_BUTTON                                 = "s149";

  /*---------------------------------------------------------------*/
  /* UI Buttons prefix constant name using the format ACTION_<string>  */
  /* which provide context menu items on views.                    */
  /*---------------------------------------------------------------*/
  public final static String UIView_ACTION_EVENT_PROPERTIES                     = "s150";
  /**
   * The event context-menu keys s150 and s151 are followed by transaction registration at s152 and
   * s153, which mirror the file registration pair s029 and s030.
   */
  public final static String UIView_ACTION_EVENT_VIEW_NOTE                      = "s151";

  public final static String UIDetailsView_ACTION_TRAN_REGISTER                 = "s152";
  public final static String UIDetailsView_ACTION_TRAN_UNREGISTER               = "s153";

  /**
   * File order and key order part ways here: s160 and s177 to s179 appear before the block holding
   * s163 to s169. When checking whether a number is taken, search every block rather than reading
   * the neighbours.
   */
  public final static String UIView_ACTION_HELPFAQ                              = "s160";
  public final static String UIView_ACTION_EVENT_TRANSFER                       = "s177";
  public final static String UIView_ACTION_EVENT_CLOSEOUT                       = "s178";
  public final static String UIView_ACTION_EVENT_BUSINESS_IMPACT_VIEW           = "s179";

  /*----------------------------------------------------------*/
  /* UI other buttons                                         */
  /*----------------------------------------------------------*/
  public final static String UI_WORKSPACE_WARNING_SAVE_BUTTON                   = "s163";
  /**
   * The two workspace save-warning buttons s163 and s164 have a parallel notebook pair at s168 and
   * s169; each pair fetches its own text, so changing one does not change the other.
   */
  public final static String UI_WORKSPACE_WARNING_DO_NOT_SAVE_BUTTON            = "s164";
  public final static String UI_RESETVIEW_BUTTON                                = "s165";
  public final static String UI_BASIC_BUTTON                                    = "s166";
  public final static String UI_SEARCH_BUTTON                                   = "s167";
  public final static String UINotebook_WARNING_SAVE_BUTTON                     = "s168";
  public final static String UINotebook_WARNING_DO_NOT_SAVE_BUTTON              = "s169";

  /*----------------------------------------------------------*/
  /* Take Ownership Messages                                  */
  /*----------------------------------------------------------*/
  public final static String UIOwnership_TAKE_OWNERSHIP_SUCCESSFUL              = "s180";
  /**
   * The ownership keys run s180 to s198 but skip s188, and s192 and s193 are taken by the two
   * no-mnemonic buttons listed just after this block.
   */
  public final static String UIOwnership_ALREADY_OWNED                          = "s181";
  public final static String UIOwnership_NOT_OWNABLE                            = "s182";
  public final static String UIOwnership_NOT_OWNER                              = "s183";
  public final static String UIOwnership_NOT_OWNED                              = "s184";
  public final static String UIOwnership_Progress                               = "s185";
  public final static String UIOwnership_PreProgress                            = "s186";
  /**
   * The partially-spanned keys s187, s189 and s190 are separate from
   * UIOwnership_PartiallySpannedPrompt, which holds the GTMJC0685W identifier in the
   * numbered-message block.
   */
  public final static String UIOwnership_PartiallySpanned                       = "s187";
  public final static String UIOwnership_PartiallySpannedPromptProceed          = "s189";
  public final static String UIOwnership_PartiallySpannedPromptSkip             = "s190";
  public final static String UIOwnership_UNSUCCESSFULLY_PROCESSED               = "s191";
  public final static String UIOwnership_ALREADY_OWNED_BUT_NOT_SHOWN            = "s194";
  public final static String UIOwnership_ALREADY_OWNED_DETAILS                  = "s195";
  /**
   * The three success keys for take, transfer and closeout are s180, s196 and s197, while the
   * tense pairs for the same three actions live at s3506 to s3511.
   */
  public final static String UIOwnership_TRANSFER_SUCCESSFUL                    = "s196";
  public final static String UIOwnership_CLOSEOUT_SUCCESSFUL                    = "s197";
  public final static String UIOwnership_SYSTEM_ERROR                           = "s198";

  /**
   * These variants use their own keys s192 and s193, separate from UI_YES_BUTTON s107 and
   * UI_NO_BUTTON s108, so the two pairs can carry different text for the same yes and no choices.
   */
  public final static String UI_YES_BUTTON_NO_MNEMONIC                          = "s192";
  public final static String UI_NO_BUTTON_NO_MNEMONIC                           = "s193";

  /*----------------------------------------------------------*/
  /* UI Properties Dialog Title Messages                      */
  /*----------------------------------------------------------*/
  public final static String UIPropertiesDialog_TITLE                           = "s200";

  /*---------------------------------------------------------------*/
  /* UI Resource Type Dialog Messages                              */
  /*---------------------------------------------------------------*/
  public final static String UIResourceTypeDialog_TITLE                         = "s220";
  /**
   * The resource-type keys skip s224 and s226 to s229, so the run is s220 to s223, s225, then s230
   * to s233. The two ConfirmCancelTitle keys s223 and s225 are separate strings for the two
   * dialogs.
   */
  public final static String UIResourceTypePropertiesDialog_TITLE               = "s221";
  public final static String UIResourceTypeDialog_ALLRESOURCES                  = "s222";
  public final static String UIResourceTypeDialog_ConfirmCancelTitle            = "s223";
  public final static String UIResourceTypePropertiesDialog_ConfirmCancelTitle  = "s225";
  /**
   * Although named for a search panel, this key sits in the resource-type run at s230; the general
   * search panel's own name field is s321.
   */
  public final static String UIResourceTypeSearchPanel_NAME_FIELD               = "s230";
  public final static String UIResourceTypeDialog_ACTION_PROPERTIES             = "s231";
  public final static String UIResourceTypeDialog_ACTION_TREE                   = "s232";
  public final static String UIResourceTypeDialog_ACTION_LIST                   = "s233";
  /*---------------------------------------------------------------*/
  /* UI Messages for HTML tooltips                                 */
  /*---------------------------------------------------------------*/
  public final static String UIToolTips_TOOLTIP_HTML                            = "s240";
  /**
   * The tooltip keys run s240 to s254 without a gap. The preferences tooltip keys at s750 to s786
   * name many of the same items, such as owners, automation and CID ids, but use separate strings.
   */
  public final static String UIToolTips_MORE_DATA                               = "s241";
  /**
   * The separator key is looked up like any label, so callers that join tooltip parts get whatever
   * text its entry holds rather than a character fixed in code.
   */
  public final static String UIToolTips_TOKEN_SEPARATOR                         = "s242";
  public final static String UIToolTips_TOOLTIP_OWNERS                          = "s243";
  public final static String UIToolTips_TOOLTIP_AUTOMATION_ABENDED              = "s244";
  public final static String UIToolTips_TOOLTIP_AUTOMATION_RUNNING              = "s245";
  public final static String UIToolTips_TOOLTIP_PROBLEM                         = "s246";
  public final static String UIToolTips_TOOLTIP_ALERT_STATE                     = "s247";
  public final static String UIToolTips_TOOLTIP_RESOURCE_NAME_DELETED           = "s248";
  public final static String UIToolTips_TOOLTIP_MAIN_ICON                       = "s249";
  public final static String UIToolTips_TOOLTIP_CID_ID                          = "s250";
  public final static String UIToolTips_TOOLTIP_LINKED_CID_ID                   = "s251";
  public final static String UIToolTips_TOOLTIP_RESOURCE_TYPE_OR_DISPLAY_NAME   = "s252";
  public final static String UIToolTips_TOOLTIP_CURRENT_STATE                   = "s253";
  public final static String UIToolTips_TOOLTIP_SCHEDULED_STATE                 = "s254";
  /*---------------------------------------------------------------*/
  /* AboutPanel String Constants                                   */
  /*---------------------------------------------------------------*/
  public final static String UIAboutPanel_PRODUCT_LOGO                          = "s300";
  /**
   * The about-panel keys s300 to s304 are consecutive; s305 has no constant here and the save-as
   * block starts at s306.
   */
  public final static String UIAboutPanel_PRODUCT_NAME                          = "s301";
  public final static String UIAboutPanel_PRODUCT_COPYRIGHT                     = "s302";
  public final static String UIAboutPanel_TITLE                                 = "s303";
  public final static String UIAboutPanel_BUILDID                               = "s304";
  /*---------------------------------------------------------------*/
  /* Save Workspace As Panel String Constants                      */
  /*---------------------------------------------------------------*/
  public final static String UISaveWorkspaceAsDialog_SaveAs_TITLE               = "s306";
  /**
   * The save-as dialog keys come in title and panel-title pairs, s306 with s307, s308 with s309,
   * s310 with s311, so each panel title is its dialog title key plus one.
   */
  public final static String UISaveWorkspaceAsDialog_SaveAs_Panel_TITLE         = "s307";
  public final static String UISaveWorkspaceAsDialog_Edit_TITLE                 = "s308";
  public final static String UISaveWorkspaceAsDialog_Edit_Panel_TITLE           = "s309";
  public final static String UISaveWorkspaceAsDialog_Save_TITLE                 = "s310";
  public final static String UISaveWorkspaceAsDialog_Save_Panel_TITLE           = "s311";
  public final static String UISaveWorkspaceAsDialog_Make_Default               = "s312";

  /**
   * The workspace-name and user-list keys jump to s316 to s319, leaving s313 to s315 with no
   * constant in this file.
   */
  public final static String UIWorkspaceNamePanel_LABEL                         = "s316";
  public final static String UIWorkspaceNamePanel_Personal                      = "s317";

  public final static String UIUserListPanel_LABEL1                             = "s318";
  public final static String UIUserListPanel_LABEL2                             = "s319";
  /*---------------------------------------------------------------*/
  /* Search View panel Constants                                   */
  /*---------------------------------------------------------------*/
  public final static String UISearchPanel_TITLE                                = "s320";
  /**
   * The search panel title, name and type keys take s320 to s322; the resource-type search panel
   * has its own name field at s230.
   */
  public final static String UISearchPanel_NAME_FIELD                           = "s321";
  public final static String UISearchPanel_TYPE_FIELD                           = "s322";
  /*---------------------------------------------------------------*/
  /* Visible Nodes Panel Constants                                 */
  /*---------------------------------------------------------------*/
  public final static String UIVisibleNodesPanel_TITLE                          = "s323";

  /*---------------------------------------------------------------*/
  /* Search Panel Constants                                        */
  /*---------------------------------------------------------------*/
  public final static String UIPriorityFilterPanel_TITLE                        = "s324";
  /**
   * Filter panel titles and their labels alternate, s324 title with s325 label and s326 title with
   * s327 label, and the orientation title s328 follows without a label of its own.
   */
  public final static String UIPrioritySFFilter_Label                           = "s325";
  public final static String UIAlertStateFilterPanel_TITLE                      = "s326";
  public final static String UIAlertStateSFFilter_Label                         = "s327";
  public final static String UIOrientationPanel_TITLE                           = "s328";

  /*---------------------------------------------------------------*/
  /* Character String Filter Panel Constants                        */
  /*---------------------------------------------------------------*/
  public final static String UICIDSFFilter_Label                                = "s329";

  /*---------------------------------------------------------------*/
  /* CICS File Summary Panel Constants                             */
  /*---------------------------------------------------------------*/
  public final static String UIFileSummaryPanel_NUMBER_REGIONS                  = "s330";
  /**
   * The five file-summary keys take s330 to s334 without a gap, starting with the region count.
   */
  public final static String UIFileSummaryPanel_REGISTERED                      = "s331";
  public final static String UIFileSummaryPanel_UNREGISTERED                    = "s332";
  public final static String UIFileSummaryPanel_UNAVAILABLE                     = "s333";
  public final static String UIFileSummaryPanel_CHANGE                          = "s334";

  /*---------------------------------------------------------------*/
  /* Current Panel Refresh Constants                                     */
  /*---------------------------------------------------------------*/
  public final static String UIRefreshPanel_TITLE                               = "s335";
  /**
   * The refresh panel keys run s335 to s338. This panel's refresh button s336 is a different key
   * from UI_REFRESH_BUTTON s136, so the two buttons can be worded differently.
   */
  public final static String UIRefreshPanel_REFRESH_BUTTON                      = "s336";
  public final static String UIRefreshPanel_REFRESH_INTERVAL                    = "s337";
  public final static String UIRefreshPanel_LAST_VIEW                           = "s338";

  /*---------------------------------------------------------------*/
  /* Filter Panel Constants                                        */
  /*---------------------------------------------------------------*/
  public final static String UIFilterPanel_TITLE                                = "s339";

  /*---------------------------------------------------------------*/
  /* TMUI Messages                                                 */
  /*---------------------------------------------------------------*/
  public final static String TMUI_START                                         = "s350";
  /**
   * The start and stop keys s350 and s351 are separate from UI_START_BUTTON s109 and
   * UI_STOP_BUTTON s141.
   */
  public final static String TMUI_STOP                                          = "s351";

  //---------------------------------------------------------------*
  // Note Editor Panel Constants                                                 */
  //---------------------------------------------------------------*
  public final static String UINoteEditorPanel_Information                      = "s360";
  /**
   * The note-editor keys take eighteen consecutive numbers, s360 to s377, one per constant in this
   * block, so s378 and s379 are the first values after it.
   */
  public final static String UINoteEditorPanel_Created                          = "s361";
  public final static String UINoteEditorPanel_Updated                          = "s362";
  public final static String UINoteEditorPanel_Assigned                         = "s363";
  public final static String UINoteEditorPanel_NoteType                         = "s364";
  public final static String UINoteEditorPanel_NoteStatus                       = "s365";
  public final static String UINoteEditorPanel_NoteSubject                      = "s366";
  public final static String UINoteEditorPanel_NoteDescription                  = "s367";
  public final static String UINoteEditorPanel_NoteResolution                   = "s368";
  public final static String UINoteEditorPanel_ProblemTicket                    = "s369";
  public final static String UINoteEditorPanel_Events                           = "s370";
  public final static String UINoteEditorPanel_New                              = "s371";
  public final static String UINoteEditorPanel_TITLE                            = "s372";
  public final static String UINoteEditorPanel_OwnedEvents                      = "s373";
  public final static String UINoteEditorPanel_UpdateInfo                       = "s374";
  public final static String UINoteEditorPanel_UNASSIGNED                       = "s375";
  public final static String UINoteEditorPanel_CreateTicket                     = "s376";
  public final static String UINoteEditorPanel_CloseTicket                      = "s377";

  /*---------------------------------------------------------------*/
  /* UINewObjectDialog                                             */
  /*---------------------------------------------------------------*/
  public final static String UINewObjectDialog_Title                            = "s380";
  /**
   * The new-object dialog keys run s380 to s384; further keys with the same UINewObjectDialog
   * prefix sit at s820 to s822, so one name prefix spans two separate ranges.
   */
  public final static String UINewObjectDialog_Name                             = "s381";
  public final static String UINewObjectDialog_Parent                           = "s382";
  public final static String UINewObjectDialog_Description                      = "s383";
  public final static String UINewObjectDialog_SubTitle                         = "s384";

  /*---------------------------------------------------------------*/
  /* TMResource Utility Functions Constants                        */
  /*---------------------------------------------------------------*/
  public final static String TMResource_ROOTDESCRIPTION                         = "s400";
  /**
   * The root description and label keys s400 and s401 are followed by the unnamed-workspace key
   * s402 in its own block.
   */
  public final static String TMResource_ROOTLABEL                               = "s401";

  /*---------------------------------------------------------------*/
  /* TMWorkspace Constants                                         */
  /*---------------------------------------------------------------*/
  public final static String TMWorkspace_UNNAMED                                = "s402";

  /*---------------------------------------------------------------*/
  /* TMAlertState Utility Functions Constants                       */
  /*---------------------------------------------------------------*/
  public final static String TMAlertState_COLOR_GREEN                           = "s403";
  /**
   * GREEN, YELLOW and RED take s403 to s405, and the batch-job block below starts at s406.
   */
  public final static String TMAlertState_COLOR_YELLOW                          = "s404";
  public final static String TMAlertState_COLOR_RED                             = "s405";
  /**
   * BLUE and BLACK jump to s450 and s451 because s406 onward is occupied, so the five colour keys
   * are not consecutive. The business-systems view key s0450 is a different string from s450
   * despite the shared digits.
   */
  public final static String TMAlertState_COLOR_BLUE                            = "s450";
  public final static String TMAlertState_COLOR_BLACK                           = "s451";
  /*---------------------------------------------------------------*/
  /* UI panel constants                                            */
  /*---------------------------------------------------------------*/
  public final static String UIGroupBatchJobStatCurStat_Title                   = "s406";
  /**
   * The batch-job statistics keys take thirty-seven consecutive numbers, s406 to s442, one per
   * constant in this block. The batch statistics page uses a second, separate set from s1630 to
   * s1665 with overlapping names, and each name fetches only its own key.
   */
  public final static String UIGroupBatchJobStatCurState                        = "s407";
  public final static String UIGroupBatchJobStatCurEstComplete                  = "s408";
  public final static String UIGroupBatchJobStatCurStartTimeEst                 = "s409";
  public final static String UIGroupBatchJobStatCurSchStartTime                 = "s410";
  public final static String UIGroupBatchJobStatCurStartTimeAct                 = "s411";
  public final static String UIGroupBatchJobStatCurStopTimeAct                  = "s412";
  public final static String UIGroupBatchJobStatCurSchdStopTime                 = "s413";
  public final static String UIGroupBatchJobStatCurPredStopTime                 = "s414";
  public final static String UIGroupBatchJobStatCurDeviation                    = "s415";
  public final static String UIGroupBatchJobStatCurRunningMin                   = "s416";
  public final static String UIGroupBatchJobStatCurRunMinPlus                   = "s417";
  public final static String UIGroupBatchJobStatCurRemainingMin                 = "s418";
  public final static String UIGroupBatchJobStatCurRunMinEqual                  = "s419";
  public final static String UIGroupBatchJobStatCurDurMinEst                    = "s420";
  /**
   * The daily keys s421 to s423 and history keys s424 to s437 follow the current-statistics keys
   * directly, so the three groups can be told apart by name only, not by any break in numbering.
   */
  public final static String UIGroupBatchJobStatDaily_Title                     = "s421";
  public final static String UIGroupBatchJobStatDailyStartTimeEst               = "s422";
  public final static String UIGroupBatchJobStatDailyDurMinEst                  = "s423";
  public final static String UIGroupBatchJobStatHist_Title                      = "s424";
  public final static String UIGroupBatchJobStatHistUniRuns                     = "s425";
  public final static String UIGroupBatchJobStatHistRunsPlus                    = "s426";
  public final static String UIGroupBatchJobStatHistIntRuns                     = "s427";
  public final static String UIGroupBatchJobStatHistRunsEqual                   = "s428";
  public final static String UIGroupBatchJobStatHistTotRuns                     = "s429";
  public final static String UIGroupBatchJobStatHistAggregates                  = "s430";
  public final static String UIGroupBatchJobStatHistAggregate                   = "s431";
  public final static String UIGroupBatchJobStatHistMedian                      = "s432";
  public final static String UIGroupBatchJobStatHistMinimum                     = "s433";
  public final static String UIGroupBatchJobStatHistMaximum                     = "s434";
  public final static String UIGroupBatchJobStatHistStartTime                   = "s435";
  public final static String UIGroupBatchJobStatHistStopTime                    = "s436";
  public final static String UIGroupBatchJobStatHistDuration                    = "s437";
  /**
   * The notebook tab text and description keys s438 and s439 sit inside the batch-job run; the
   * description key is the tab-text key plus one.
   */
  public final static String UINotebookPageResourceBatchJobStatistics_TABTEXT   = "s438";
  public final static String UINotebookPageResourceBatchJobStatistics_DESCRIPTION = "s439";
  public final static String UIGroupBatchJobNA                                  = "s440";
  /**
   * These two keys s441 and s442 are appended at the end of the run, so related current-statistics
   * keys such as the predicted stop time s414 and the deviation s415 are not adjacent to them.
   */
  public final static String UIGroupBatchJobStatCurPredStopMinus                = "s441";
  public final static String UIGroupBatchJobStatCurDevEqual                     = "s442";

  /*---------------------------------------------------------------------------*/
  /* UIViewAction prefix constant name using the format ACTION_<strings> */
  /* for prefix string in the resource bundle and the resource         */
  /* access method - Business System view constants                    */
  /*---------------------------------------------------------------------------*/
  public final static String UIView_ACTION_TOGGLEBUSINESSSYSTEMSVIEW            = "s0450";

  /* Loggers Constants */
  public final static String Loggers_TRACE_DESC                                 = "s600";
  /**
   * The two logger description keys take s600 and s601; s602 to s604 have no constant in this
   * file.
   */
  public final static String Loggers_MESSAGE_DESC                               = "s601";
  /**
   * Although placed between the Loggers markers, these two keys carry UIOwnership names; the
   * clear-alerts checkbox and label take s605 and s606.
   */
  public final static String UIOwnership_ClearAlertsCkBox                       = "s605";
  public final static String UIOwnership_ClearAlertsLabel                       = "s606";
  /* End Loggers Constants */

  /* ViewManager UI Constants */
  public final static String VM_GETDEPENDENCIES_TITLE                           = "s701";
  /**
   * The view-manager title keys run thirty-six consecutive numbers, s701 to s736, across several
   * sub-blocks with differing indentation; indentation has no effect on the constants.
   */
  public final static String VM_GETDESCENDENTS_TITLE                            = "s702";
  public final static String VM_GETDESCENDENTS_TITLE_BUSC                       = "s703";
  public final static String VM_GETEXCEPTIONS_TITLE                             = "s704";
  public final static String VM_GETMANAGEDOBJECTS_TITLE                         = "s705";
  public final static String VM_GETMESSAGES_TITLE                               = "s706";
  public final static String VM_ONVIEWCICSFILESTATUS_TITLE                      = "s707";
  public final static String VM_CICSSTATUSSUMMARY_TITLE                         = "s708";
  public final static String VM_FINDFILES_TITLE                                 = "s709";
  public final static String VM_GETNOTESSUMMARY_TITLE                           = "s710";
  public final static String VM_GETTRANSACTIONS_TITLE                           = "s711";
  public final static String VM_GETBATCHCYCLES_TITLE                            = "s712";
  public final static String VM_GETBATCHCYCLESETS_TITLE                         = "s713";
  public final static String VM_GETBATCHCYCLEJOBS_TITLE                         = "s714";
  public final static String VM_GETFCTTIMES_TITLE                               = "s715";
  public final static String VM_GETEVENTSNEW_TITLE                              = "s716";
  public final static String VM_GETAUTORESTYPEMAP_TITLE                         = "s717";
  public final static String VM_GETMVSADDRESSSPACES_TITLE                       = "s718";
  public final static String VM_LISTCATALOGENTRIES_TITLE                        = "s719";
  public final static String VM_LISTDATASETS_TITLE                              = "s720";
  /**
   * VM_GENERIC_TITLE at s721 is one key among the rest and is not a fallback inside this
   * interface; any fallback choice is up to the caller.
   */
  public final static String VM_GENERIC_TITLE                                   = "s721";

  public final static String VM_GETSCHEDULEDTASKS_TITLE                         = "s722";
  public final static String VM_GETIMSOBJECTS_TITLE                             = "s723";

 public final static String VM_GETBATCHCYCLE_HISTORY_TITLE                      = "s724";
 public final static String VM_GETBATCHJOB_HISTORY_TITLE                        = "s725";
 public final static String VM_GETCICSPLEXAGGREGATION_TITLE                     = "s726";

  public final static String VM_GETTOPOLOGY_TITLE                               = "s727";
  public final static String VM_GETDB2OBJECTS_TITLE                             = "s728";
  public final static String VM_GETTOPOLOGY_GENERAL_TITLE                       = "s729";
  /**
   * The five topology sub-titles for backbone, subnet, segment, resource-to-IP and business system
   * take s730 to s734. The image-panel key s0732 further down is a different string from s732
   * because of its leading zero.
   */
  public final static String VM_GETTOPOLOGY_IPBACKBONE_TITLE                    = "s730";
  public final static String VM_GETTOPOLOGY_IPSUBNET_TITLE                      = "s731";
  public final static String VM_GETTOPOLOGY_IPSEGMENT_TITLE                     = "s732";
  public final static String VM_GETTOPOLOGY_RESTOIP_TITLE                       = "s733";
  public final static String VM_GETTOPOLOGY_BUS_SYSTEM_TITLE                    = "s734";
  public final static String VM_GETTOPOLOGY_CICS_TITLE                          = "s735";
  public final static String VM_GETPERFMONRESOURCES_TITLE                       = "s736";
  /* End Viewmanager UI Constants */

  /*---------------------------------------------------------------------------*/
  /* Message identifiers using the format MSG_<strings>                */
  /* for prefix string in the resource bundle and the resource         */
  /* access method                                                     */
  /*---------------------------------------------------------------------------*/
  public final static String MSG_BINDERROR                                      = "GTMJC0500E";
  /**
   * From here the values are message identifiers of the form GTMJC, four digits and a letter
   * rather than s-numbers. Most constants with ERROR or FAILED in their names end in E and most
   * with OK or SUCCESS end in I, but the letter is simply part of the string, so a key copied
   * without it matches nothing.
   */
  public final static String MSG_BINDSUCCESS                                    = "GTMJC0501I";
  public final static String MSG_LOGIN_OK                                       = "GTMJC0502I";
  public final static String MSG_LOGIN_FAILED                                   = "GTMJC0503E";
  public final static String MSG_INSUFFICIENT_AUTHORITY                         = "GTMJC0504E";
  public final static String MSG_SERVERCREATEFAILED                             = "GTMJC0505E";
  public final static String MSG_DATABASE_ACCESS_FAILED                         = "GTMJC0506E";
  /**
   * GTMJC0507 has no constant in this file; the run goes from 0506 straight to 0508.
   */
  public final static String MSG_ERROR_SAVING_WORKSPACE                         = "GTMJC0508E";
  public final static String MSG_ERROR_ACCESSING_DIRECTORY                      = "GTMJC0509E";
  public final static String MSG_DATABASE_CONNECTION_ERROR                      = "GTMJC0510E";
  public final static String MSG_SERVER_COMM_ERROR                              = "GTMJC0511E";
  public final static String MSG_CANNOT_SAVE_WORKSPACE                          = "GTMJC0512E";
  public final static String MSG_FUNCTION_NOT_IMPLEMENTED                       = "GTMJC0513E";
  public final static String MSG_UNEXPECTED_ERROR                               = "GTMJC0514E";
  public final static String MSG_VIEWMODEL_NOT_FOUND                            = "GTMJC0515E";
  public final static String MSG_ERROR_SAVING_PREFERENCES                       = "GTMJC0516E";
  public final static String MSG_LOGOUT_OK                                      = "GTMJC0517I";
  public final static String MSG_ADMIN_OWNS_WORKSPACE                           = "GTMJC0518E";
  public final static String MSG_ERROR_SECURITY                                 = "GTMJC0519E";
  public final static String MSG_ERROR_SECURITY_URL                             = "GTMJC0520E";
  public final static String MSG_NO_USER_ACCESS_SELECTED                        = "GTMJC0521I";
  public final static String MSG_CANNOT_DELETE_OPEN_WORKSPACE                   = "GTMJC0522E";
  /**
   * The confirm-delete identifiers do not share one trailing letter: the workspace one ends in D
   * while the line-of-business one at 0532 ends in W, so the letter cannot be derived from the
   * name.
   */
  public final static String MSG_CONFIRM_DELETE_WORKSPACE                       = "GTMJC0523D";
  public final static String MSG_SERVERALREADYRUNNING                           = "GTMJC0524W";
  public final static String MSG_DUPLICATE_WORKSPACE_FOUND                      = "GTMJC0525D";
  public final static String MSG_SERVER_PROPERTY_ERROR                          = "GTMJC0526E";
  public final static String MSG_ERROR_PARSING_NOTIFICATION                     = "GTMJC0527E";
  public final static String MSG_ERROR_ACCESSING_TABLE                          = "GTMJC0528E";
  public final static String MSG_LOGIN_CONNECTED                                = "GTMJC0529I";
  public final static String MSG_LOGOUT_CONNECTED                               = "GTMJC0530I";
  public final static String MSG_ERROR_ACCESSING_PREFERENCES                    = "GTMJC0531E";
  public final static String MSG_CONFIRM_DELETE_LOB                             = "GTMJC0532W";
  public final static String MSG_INCOMPATIBLE_CLIENT                            = "GTMJC0533E";
  public final static String MSG_LAUNCHOUT_TARGETNAME_NOTFOUND                  = "GTMJC0534E";
  public final static String MSG_LAUNCHOUT_STARTTARGET_FAILED                   = "GTMJC0535E";
  public final static String MSG_LAUNCHOUT_TARGET_INUSE                         = "GTMJC0536E";
  public final static String MSG_LAUNCHOUT_ERROR_OTHER                          = "GTMJC0537E";
  public final static String MSG_LAUNCH_UNEXPECTED_EXCEPTION                    = "GTMJC0538E";
  public final static String MSG_CONFIRM_DELETE_FROM_LOB                        = "GTMJC0539W";
  /**
   * The ten security identifiers GTMJC0540E to GTMJC0549E plus 0550E each name one logon failure;
   * picking the right one for a given failure is done by the caller.
   */
  public final static String MSG_ERROR_SECURITY_NO_LOGON_LOCALLY                = "GTMJC0540E";
  public final static String MSG_ERROR_SECURITY_UNKN_USER_BAD_PW                = "GTMJC0541E";
  public final static String MSG_ERROR_SECURITY_ACCOUNT_RSTD                    = "GTMJC0542E";
  public final static String MSG_ERROR_SECURITY_ACCOUNT_TIME_RSTD               = "GTMJC0543E";
  public final static String MSG_ERROR_SECURITY_USER_NOT_ON_WKST                = "GTMJC0544E";
  public final static String MSG_ERROR_SECURITY_ACCOUNT_PW_EXPIRED              = "GTMJC0545E";
  public final static String MSG_ERROR_SECURITY_ACCOUNT_DISABLED                = "GTMJC0546E";
  public final static String MSG_ERROR_SECURITY_INTERNAL_ERROR                  = "GTMJC0547E";
  public final static String MSG_ERROR_SECURITY_MEMORY_SHORTAGE                 = "GTMJC0548E";
  public final static String MSG_ERROR_SECURITY_LOGON_FAILED                    = "GTMJC0549E";
  public final static String MSG_ERROR_SECURITY_GROUP_FAIL                      = "GTMJC0550E";
  /**
   * The four launch-in identifiers take 0551 to 0554; the constant names spell ARGUEMENT as
   * written, and callers must use that exact spelling.
   */
  public final static String MSG_LAUNCHIN_MISSING_ARGUEMENT                     = "GTMJC0551E";
  public final static String MSG_LAUNCHIN_MALFORMED_ARGUEMENT                   = "GTMJC0552E";
  public final static String MSG_LAUNCHIN_CONNECTION_REFUSED                    = "GTMJC0553E";
  public final static String MSG_LAUNCHIN_NO_MATCHING_RESOURCE                  = "GTMJC0554E";
  /**
   * The numbering jumps from 0554 to 0557 here, and later skips 0559, 0563, 0564, 0566, 0567, 0572
   * and 0577.
   */
  public final static String MSG_ERROR_CREATING_DIRECTORY                       = "GTMJC0557E";
  public final static String MSG_ERROR_DELETING_WORKSPACE                       = "GTMJC0558E";
  public final static String MSG_ERROR_CANNOT_SAVE_EMPTY_WORKSPACE              = "GTMJC0560E";
  public final static String MSG_ADMIN_OWNS_WORKSPACE_PERSONAL                  = "GTMJC0561D";
  public final static String MSG_WORKSPACE_DOES_NOT_EXIST                       = "GTMJC0562E";
  public final static String MSG_NO_TASKS_RUNNING                               = "GTMJC0565I";
  public final static String MSG_ERROR_PROPERTY_CHANGING_RESOURCENAME           = "GTMJC0568I";
  public final static String MSG_ERROR_PROPERTY_RESOURCE                        = "GTMJC0569W";
  public final static String MSG_RESOURCE_NOT_FOUND                             = "GTMJC0570W";
  public final static String MSG_ERROR_LAUNCHING_WEB_BROWSER                    = "GTMJC0571E";
  public final static String MSG_CONFIRM_DELETE_OBJECT                          = "GTMJC0573W";
  public final static String MSG_NO_RESOURCE_SELECTED_FOR_COPY                  = "GTMJC0574W";
  public final static String MSG_NO_RESOURCE_SELECTED_FOR_PASTE                 = "GTMJC0575W";
  public final static String MSG_PASTE_NOT_SUPPORTED_IN_VIEW                    = "GTMJC0576W";
  /**
   * The two IMS row-limit identifiers 0578E and 0579E are separate messages; which one applies is
   * decided outside this interface.
   */
  public final static String MSG_IMS_ERROR_TOO_MANY_ROWS                        = "GTMJC0578E";
  public final static String MSG_IMS_ERROR_X_TOO_MANY_ROWS                      = "GTMJC0579E";
  public final static String MSG_CONFIRM_DELETE_MADR                            = "GTMJC0580W";
  public final static String MSG_CONFIRM_DELETE_MULTIPLE_MADR                   = "GTMJC0581W";
  public final static String MSG_ERROR_RECLASSIFY_CLASS_ERROR                   = "GTMJC0582E";
  public final static String MSG_ERROR_RECLASSIFY_COMPLEX_ERROR                 = "GTMJC0583E";
  public final static String MSG_RECLASSIFY_DEFAULT_HOST_SYSTEM                 = "GTMJC0584I";
  public final static String MSG_ERROR_DATABASE_TIMEOUT                         = "GTMJC0585E";
  public final static String MSG_EVENT_VIEW_USAGE                               = "GTMJC0586I";
  public final static String MSG_DESIREDSTATE_UNKNOWN_ADDED                     = "GTMJC0587I";
  /**
   * Tabs stand between the name and the equals sign on some lines; whitespace has no effect on the
   * value.
   */
  public final static String MSG_NOTALLOWED_DESIREDSTATE_FORTHISCID			    = "GTMJC0588E";
  public final static String MSG_SERVER_CONNECTION_LOST                         = "GTMJC0589E";
  public final static String MSG_LAUNCHOUT_TIMEOUT                              = "GTMJC0590E";
  public final static String MSG_NESTED_LOB_ERROR                               = "GTMJC0591E";
  /**
   * Registration confirms come in two pairs, files at 0592 and 0593 and transactions at 0598 and
   * 0599, matching the two register and unregister action pairs s029, s030 and s152, s153.
   */
  public final static String MSG_CONFIRM_REGISTER_FILES                         = "GTMJC0592W";
  public final static String MSG_CONFIRM_UNREGISTER_FILES                       = "GTMJC0593W";
  public final static String MSG_AMBIGUOUS_DELETE                               = "GTMJC0594E";
  public final static String MSG_ERROR_DELETING_DIRECTLYCONTAINED               = "GTMJC0595E";
  public final static String MSG_NOTEXISTING_PRIORITYVALUE_OR_NULL_PRIORITYENTRY= "GTMJC0596E";
  public final static String MSG_CANNOT_INSERT_CRL_OBJECT                       = "GTMJC0597E";
  public final static String MSG_CONFIRM_REGISTER_TRANS                         = "GTMJC0598W";
  public final static String MSG_CONFIRM_UNREGISTER_TRANS                       = "GTMJC0599W";
  /**
   * The three topology identifiers 0600E, 0601E and 0602W cover platform, layout and empty-view
   * cases.
   */
  public final static String MSG_TOPOLOGY_PLATFORM_NOT_SUPPORTED                = "GTMJC0600E";
  public final static String MSG_TOPOLOGY_LAYOUT_NOT_SUPPORTED                  = "GTMJC0601E";
  public final static String MSG_TOPOLOGY_EMPTY_VIEW                            = "GTMJC0602W";
  public final static String MSG_WARNING_SAVE_DIRTY_WORKSPACE                   = "GTMJC0620W";
  public final static String MSG_THRESHOLD_INFO_OPEN_RESOURCE_TYPES             = "GTMJC0630I";
  /**
   * The problem-ticket identifiers 0650 to 0654 and change-request identifiers 0660 to 0664 follow
   * the same order: create success, create failure, update success, update failure, query failure.
   * The problem entry keys s1985 to s1989 and change keys s2780 to s2784 list the same five
   * outcomes in the same order.
   */
  public final static String MSG_PROBLEM_TICKET_CREATE_SUCCESS					= "GTMJC0650I";
  public final static String MSG_PROBLEM_TICKET_CREATE_FAILURE					= "GTMJC0651E";
  public final static String MSG_PROBLEM_TICKET_UPDATE_SUCCESS					= "GTMJC0652I";
  public final static String MSG_PROBLEM_TICKET_UPDATE_FAILURE					= "GTMJC0653E";
  public final static String MSG_PROBLEM_TICKET_QUERY_FAILURE					= "GTMJC0654E";
  public final static String MSG_CHANGE_REQUEST_CREATE_SUCCESS					= "GTMJC0660I";
  public final static String MSG_CHANGE_REQUEST_CREATE_FAILURE					= "GTMJC0661E";
  public final static String MSG_CHANGE_REQUEST_UPDATE_SUCCESS					= "GTMJC0662I";
  public final static String MSG_CHANGE_REQUEST_UPDATE_FAILURE					= "GTMJC0663E";
  public final static String MSG_CHANGE_REQUEST_QUERY_FAILURE					= "GTMJC0664E";
  /**
   * The D suffix appears on this access-info confirm and on the dialog-stopping identifier 0690D,
   * as well as on the workspace confirms 0523D, 0525D and 0561D.
   */
  public final static String MSG_ACCESS_INFO_CONFIRM_BLANK						= "GTMJC0670D";
  public final static String MSG_VIEW_LIMITS_EXCEEDED                           = "GTMJC0671I";
  public final static String MSG_DROP_LIMIT_EXCEEDED                            = "GTMJC0672E";
  public final static String MSG_BACKGROUND_CONFLICT                            = "GTMJC0673W";
  /**
   * The eight problem-and-change error identifiers take 0677 to 0684 with no gap, grouped by
   * user-id query, query, window setup, four NetView cases and access info.
   */
  public final static String MSG_PROBCHG_USERID_QUERY_ERROR						= "GTMJC0677E";
  public final static String MSG_PROBCHG_QUERY_ERROR							= "GTMJC0678E";
  public final static String MSG_PROBCHG_WINDOW_INIT_ERROR						= "GTMJC0679E";
  public final static String MSG_PROBCHG_NETVIEW_INVALID_INFO					= "GTMJC0680E";
  public final static String MSG_PROBCHG_NETVIEW_OPER_PROBLEM					= "GTMJC0681E";
  public final static String MSG_PROBCHG_NETVIEW_CONNECTION_DOWN				= "GTMJC0682E";
  public final static String MSG_PROBCHG_NETVIEW_VALIDATION_FAILURE				= "GTMJC0683E";
  public final static String MSG_PROBCHG_ACCESS_INVALID_INFO					= "GTMJC0684E";
  /**
   * These three constants carry UIOwnership and UIField names yet hold GTMJC identifiers, so they
   * belong to the numbered-message family; the name prefix does not choose which kind of key a
   * constant holds.
   */
  public final static String UIOwnership_PartiallySpannedPrompt			        = "GTMJC0685W";
  public final static String UIField_Usage_Enabled			                    = "GTMJC0686I";
  public final static String UIField_Usage_Disabled			                    = "GTMJC0687I";
  public final static String MSG_PROBCHG_STOPPING_DIALOG_INIT					= "GTMJC0690D";
  /**
   * The workspace migration identifiers 0700 to 0703 run warning, warning, information, warning,
   * so the letter changes within one consecutive run.
   */
  public final static String MSG_WORKSPACE_INCOMPATIBILE                        = "GTMJC0700W";
  public final static String MSG_WORKSPACE_MIGRATION_NEEDED                     = "GTMJC0701W";
  public final static String MSG_WORKSPACE_MIGRATED_OK                          = "GTMJC0702I";
  public final static String MSG_WORKSPACE_MIGRATION_INCOMPLETE                 = "GTMJC0703W";
  public final static String MSG_INVALID_DROP_OBJECT                            = "GTMJC0704E";
  public final static String MSG_INVALID_HEARTBEAT                              = "GTMJC0710E";
  public final static String MSG_TAKE_OWNERSHIP_NO_EVENTS						= "GTMJC0720E";

  /**
   * The 91xx identifiers continue the same format; GTMJC9105I is held by UIEvents_Maxed_Out
   * despite its non-MSG name.
   */
  public final static String MSG_NOT_ALL_DATA_RECEIVED                          = "GTMJC9103I";
  public final static String MSG_IMS_USAGE                                      = "GTMJC9104I";
  public final static String UIEvents_Maxed_Out				                    = "GTMJC9105I";

  /**
   * After 9106W the numbering jumps to 9190I and 9191I for the two event-view menu notices.
   */
  public final static String MSG_CONFIRM_DELETE_OPT_MSG						= "GTMJC9106W";
  public final static String MSG_EVENT_VIEW_NOPROBTICKETMENU					= "GTMJC9190I";
  public final static String MSG_EVENT_VIEW_NORESOURCEMENU						= "GTMJC9191I";
 /*---------------------------------------------------------------------------*/
 /* UINotebookPagePreferencesTooltips_ */
 /*---------------------------------------------------------------------------*/
  public final static String UINotebookPagePreferencesTooltips_Admin_Name                = "s750";
  /**
   * The Admin keys s750 to s765 and Oper keys s771 to s786 name the same sixteen items in the same
   * order, from Name to InMaintenance. Each Oper key is therefore its Admin key plus 21:
   * Admin_AlertState s757 becomes Oper_AlertState s778.
   */
  public final static String UINotebookPagePreferencesTooltips_Admin_ResourceType        = "s751";
  public final static String UINotebookPagePreferencesTooltips_Admin_Description         = "s752";
  public final static String UINotebookPagePreferencesTooltips_Admin_Ownership           = "s753";
  public final static String UINotebookPagePreferencesTooltips_Admin_ChangeRecords       = "s754";
  public final static String UINotebookPagePreferencesTooltips_Admin_ProblemTicket       = "s755";
  public final static String UINotebookPagePreferencesTooltips_Admin_Automation          = "s756";
  public final static String UINotebookPagePreferencesTooltips_Admin_AlertState          = "s757";
  public final static String UINotebookPagePreferencesTooltips_Admin_CurrentState        = "s758";
  public final static String UINotebookPagePreferencesTooltips_Admin_ScheduledState      = "s759";
  public final static String UINotebookPagePreferencesTooltips_Admin_CidId               = "s760";
  public final static String UINotebookPagePreferencesTooltips_Admin_LinkedCidId         = "s761";
  public final static String UINotebookPagePreferencesTooltips_Admin_Connections         = "s762";
  public final static String UINotebookPagePreferencesTooltips_Admin_Links               = "s763";
  public final static String UINotebookPagePreferencesTooltips_Admin_MoreDetail          = "s764";
  public final static String UINotebookPagePreferencesTooltips_Admin_InMaintenance       = "s765";
  /**
   * MayDegradePerformance at s770 separates the two sixteen-key lists and belongs to neither; the
   * lists' labels are s1056 for Admin and s1057 for Oper.
   */
  public final static String UINotebookPagePreferencesTooltips_MayDegradePerformance     = "s770";
  public final static String UINotebookPagePreferencesTooltips_Oper_Name                 = "s771";
  public final static String UINotebookPagePreferencesTooltips_Oper_ResourceType         = "s772";
  public final static String UINotebookPagePreferencesTooltips_Oper_Description          = "s773";
  public final static String UINotebookPagePreferencesTooltips_Oper_Ownership            = "s774";
  public final static String UINotebookPagePreferencesTooltips_Oper_ChangeRecords        = "s775";
  public final static String UINotebookPagePreferencesTooltips_Oper_ProblemTicket        = "s776";
  public final static String UINotebookPagePreferencesTooltips_Oper_Automation           = "s777";
  public final static String UINotebookPagePreferencesTooltips_Oper_AlertState           = "s778";
  public final static String UINotebookPagePreferencesTooltips_Oper_CurrentState         = "s779";
  public final static String UINotebookPagePreferencesTooltips_Oper_ScheduledState       = "s780";
  public final static String UINotebookPagePreferencesTooltips_Oper_CidId                = "s781";
  public final static String UINotebookPagePreferencesTooltips_Oper_LinkedCidId          = "s782";
  public final static String UINotebookPagePreferencesTooltips_Oper_Connections          = "s783";
  public final static String UINotebookPagePreferencesTooltips_Oper_Links                = "s784";
  public final static String UINotebookPagePreferencesTooltips_Oper_MoreDetail           = "s785";
  public final static String UINotebookPagePreferencesTooltips_Oper_InMaintenance        = "s786";

  /*---------------------------------------------------------------*/
  /* UIImagePreviewPanel errors */

  /*---------------------------------------------------------------*/
  public final static String MSG_IMAGE_NOT_COMPATIBLE="GTMJC6200E";
  /**
   * MSG_IMAGE_DELETE ends in W and MSG_IMAGE_DELETE_SUCCESS in I, both with digits 6201. The
   * trailing letter is part of the string, so GTMJC6201W and GTMJC6201I look up two separate
   * entries.
   */
  public final static String MSG_IMAGE_DELETE="GTMJC6201W";
  public final static String MSG_IMAGE_DELETE_SUCCESS="GTMJC6201I";
  public final static String MSG_IMAGE_CHANGE_SUCCESS="GTMJC6202I";
  public final static String MSG_IMAGE_CANCEL="GTMJC6203W";
  /**
   * The image identifiers resume at 6210 after 6203; 6204 to 6209 are used by the
   * properties-inquiry block below, so the 62xx range is shared between the two blocks.
   */
  public final static String MSG_AUTORESIZE_IMAGES="GTMJC6210I";
  public final static String MSG_CHANGEMEDIUM_IMAGE="GTMJC6211I";
  public final static String MSG_NO_IMAGE_SEARCH_RESULTS="GTMJC6212I";

/*---------------------------------------------------------------*/
/* UINotebookProperties inquiry messages */

/*---------------------------------------------------------------*/
  public final static String MSG_SaveYourChangeInquiry =  "GTMJC6204W";
  /**
   * The two cancel-inquiry identifiers 6205W and 6206W share the name spelling Cancell; callers
   * must use the exact name as written.
   */
  public final static String MSG_Dialog_ConfirmCancellInquiry =  "GTMJC6205W";
  public final static String MSG_PropertiesDialog_ConfirmCancellInquiry =  "GTMJC6206W";
  /**
   * The connect, disconnect and recycle notices 6207 to 6209 pair with the connect panel buttons
   * s1501 to s1503 in the same order.
   */
  public final static String MSG_ConnectCommandSent = "GTMJC6207I";
  public final static String MSG_DisconnectCommandSent = "GTMJC6208I";
  public final static String MSG_RecycleCommandSent = "GTMJC6209I";
  /**
   * The numbering jumps to 6220 and 6221 after 6212, so 6213 to 6219 have no constant in this
   * file.
   */
  public final static String MSG_Ownership_NotVisible = "GTMJC6220W";
  public final static String MSG_ERROR_INVALID_DROP_SECURITY = "GTMJC6221E";

  /**
   * This is the only key in the file with an m prefix; it is neither an s-number nor a GTMJC
   * identifier.
   */
  public final static String  MSG_BOX_TITLE                                     = "m001";

  /**
   * The status keys s800 to s808 run without a gap. They are separate from the status-bar labels
   * s817 to s819, so a status line and its label can be worded differently.
   */
  public final static String  STATUS_UIView_REFRESHING                          = "s800";
  public final static String  STATUS_UIView_REFRESHED                           = "s801";
  public final static String  STATUS_UIView_REFRESHED_TRUNCATED                 = "s802";
  public final static String  STATUS_TMUI_INITIALIZING                          = "s803";
  public final static String  STATUS_LAST_REFRESH                               = "s804";
  public final static String  STATUS_NEXT_REFRESH                               = "s805";
  public final static String  STATUS_REFRESH_DISABLED                           = "s806";
  public final static String  STATUS_UIView_RETRIEVING                          = "s807";
  public final static String  STATUS_REFRESH_AUTOMATIC                          = "s808";

  /*---------------------------------------------------------------*/
  /* TMXMLUtilities Constants                                      */
  /*---------------------------------------------------------------*/
 public final static String TMXMLUtilities_PROPERTIES_TAG                    =     "s809";
 /**
  * These eight keys s809 to s816 come in collection and item pairs, such as properties and
  * property or users and user, with the property name and value keys between them.
  */
 public final static String TMXMLUtilities_PROPERTY_TAG                      =     "s810";
 public final static String TMXMLUtilities_PROPERTY_NAME_TAG                 =     "s811";
 public final static String TMXMLUtilities_PROPERTY_VALUE_TAG                =     "s812";
 public final static String TMXMLUtilities_USERS_TAG                         =     "s813";
 public final static String TMXMLUtilities_USER_TAG                          =     "s814";
 public final static String TMXMLUtilities_VIEWS_TAG                         =     "s815";
 public final static String TMXMLUtilities_VIEW_TAG                          =     "s816";

  /*---------------------------------------------------------------*/
  /* UIStatusbar Constants                                      */
  /*---------------------------------------------------------------*/
 public final static String UIStatusBar_LABEL_LastRefresh                         = "s817";
 /**
  * The status-bar keys s817 to s819 hold a last-refresh label, a next-refresh label and a
  * next-refresh value.
  */
 public final static String UIStatusBar_LABEL_NextRefresh                         = "s818";
 public final static String UIStatusBar_LABEL_NextRefreshValue                    = "s819";

 /*---------------------------------------------------------------*/
 /* UINewObjectDialog Constants                                   */
 /*---------------------------------------------------------------*/
 public final static String UINewObjectDialog_CancelButton                        = "s820";
 /**
  * This second new-object range s820 to s822 is separate from the first at s380 to s384; the
  * cancel key here also differs from UI_CANCEL_BUTTON s102.
  */
 public final static String UINewObjectDialog_LABEL_Description                   = "s821";
 public final static String UINewObjectDialog_CreateButtonText                    = "s822";

 /*---------------------------------------------------------------*/
 /* UILogonFrame Constants                                        */
 /*---------------------------------------------------------------*/
 public final static String UILogonFrame_Title                                    = "s823";
 /**
  * The logon frame keys run s823 then s825 to s829, so s824 has no constant in this file.
  */
 public final static String UILogonFrame_LABEL_Version                            = "s825";
 public final static String UILogonFrame_LABEL_Server                             = "s826";
 public final static String UILogonFrame_LABEL_Title                              = "s827";
 public final static String UILogonFrame_LABEL_Password                           = "s828";
 public final static String UILogonFrame_LABEL_User                               = "s829";

 /*---------------------------------------------------------------*/
 /* UIFilterPanel Constants                                       */
 /*---------------------------------------------------------------*/
 public final static String UIFilterPanel_LABEL_AlertStateFilter                  = "s831";
 /**
  * The two filter labels s831 and s832 follow s830, which the reclassify dialog title holds
  * further down.
  */
 public final static String UIFilterPanel_LABEL_PriorityFilter                    = "s832";

 /*---------------------------------------------------------------*/
 /* TMHelpResources Constants                                     */
 /*---------------------------------------------------------------*/
 public final static String TMHelpResources_Lock                                  = "s833";
 /**
  * The five help-resource keys s833 to s837 are consecutive; attach and attach-help are separate
  * keys.
  */
 public final static String TMHelpResources_Close                                 = "s834";
 public final static String TMHelpResources_Attach                                = "s835";
 public final static String TMHelpResources_AttachHelp                            = "s836";
 public final static String TMHelpResources_Detach                                = "s837";

 /*---------------------------------------------------------------*/
 /* UICheckBoxBeanInfo Constants                                  */
 /*---------------------------------------------------------------*/
 public final static String UICheckBoxBeanInfo_ShortDescription                   = "s838";

  /*---------------------------------------------------------------*/
  /* MADR Reclassify Dialog Messages                              */
  /*---------------------------------------------------------------*/
  public final static String UIReclassifyMADRDialog_Title               = "s830";
  /**
   * The reclassify dialog title is s830 while its other three keys run s839 to s841, with s831 to
   * s838 used by the blocks just above it.
   */
  public final static String UIReclassifyMADRDialog_ObjectClass         = "s839";
  public final static String UIReclassifyMADRDialog_HostSystem          = "s840";
  public final static String UIReclassifyMADRDialog_ReclassifyButton    = "s841";

 /*---------------------------------------------------------------*/
 /* TMRoleManager Constants                                       */
 /*---------------------------------------------------------------*/
 public final static String MSG_CONNECTED_TO_SERVER         = "s842";
 /**
  * These MSG_ names hold s-numbers, not GTMJC identifiers, so the MSG_ prefix alone does not tell
  * which family a key belongs to.
  */
 public final static String MSG_CONNECTING_TO_SERVER        = "s843";
 public final static String MSG_DO_NOT_DISPLAY_MESSAGE      = "s844";
 /**
  * The four role keys s845 to s848 are lookup keys like the rest; any role comparison made against
  * them would compare key strings, not the looked-up text.
  */
 public final static String ROLE_OPERATOR_TAG               = "s845";
 public final static String ROLE_OPERATOR_RESTRICTED_TAG    = "s846";
 public final static String ROLE_ADMINISTRATOR_TAG          = "s847";
 public final static String ROLE_ADMINISTRATOR_SUPER_TAG    = "s848";

 /*---------------------------------------------------------------*/
 /* UITaskLogonPanel Constants                                    */
 /*---------------------------------------------------------------*/
 public final static String UITaskLogonPanel_NETVIEW_Title             = "s850";
 /**
  * The NetView and TME logon keys take title and label-title pairs, s850 with s851 and s852 with
  * s853.
  */
 public final static String UITaskLogonPanel_NETVIEW_LABEL_Title       = "s851";

 public final static String UITaskLogonPanel_TME_Title                 = "s852";
 public final static String UITaskLogonPanel_TME_LABEL_Title           = "s853";

  /*---------------------------------------------------------------------------*/
  /* TMUsers Constants                                              */
  /*---------------------------------------------------------------------------*/
 public final static String UIUsers_FORMAT_ID_ONLY                             =        "s854";
 /**
  * The four user-display formats run ID only, name only, name and id, id and name at s854 to s857.
  * The user-id preferences page lists the same four formats at s1090 to s1096, each followed by
  * its example key one higher.
  */
 public final static String UIUsers_FORMAT_NAME_ONLY                           =        "s855";
 public final static String UIUsers_FORMAT_NAME_AND_ID                         =        "s856";
 public final static String UIUsers_FORMAT_ID_AND_NAME                         =        "s857";

  /*---------------------------------------------------------------*/
  /* UIresourceGetPage includes string constants                   */
  /*---------------------------------------------------------------*/
  public final static String STRING_FORMAT_TIME                                  =       "s900";
  /**
   * The format and time-unit keys s900 to s906 are looked up like labels; the time-and-date format
   * key s906 comes after the separate time s900 and date s901 keys.
   */
  public final static String STRING_FORMAT_DATE                                  =       "s901";
  public final static String TIME_UNIT_HOURS                                     =       "s902";
  public final static String TIME_UNIT_MINUTES                                   =       "s903";
  public final static String TIME_UNIT_SECONDS                                   =       "s904";
  public final static String TEXT_STRINGFILTER_PATTERN                           =       "s905";
  public final static String STRING_FORMAT_TIME_AND_DATE                         =       "s906";

  /*---------------------------------------------------------------*/
  /* Window sizing Constants                                       */
  /*---------------------------------------------------------------*/


  public final static String WINDOW_SIZE_BASE                                  =     "s951";


/*------------------------------------------------------------------*/
/* UINotebook Class menu items messages Constants                   */
/*------------------------------------------------------------------*/
 public final static String UINotebook_SaveConfirmTitle                        =     "s972";
 /**
  * The notebook save-confirm, console preferences title and loading message take s972 to s974,
  * just before the tab keys at s975.
  */
 public final static String UINotebook_Console_PreferencesTitle                  =   "s973";
 public final static String UINotebook_LoadingMessage                          =     "s974";

 /**
  * Each preferences tab has a title key followed by its description key one higher. From s975 to
  * s982 and s1009 to s1022 titles take the odd number, but after AdministratorPreferencesTitle at
  * s1023 the titles take the even number, for example Background at s1024 with its description at
  * s1025.
  */
 public final static String UINotebookPreferences_TabTitleGeneral              =     "s975";
 public final static String UINotebookPreferences_TabDescriptionGeneral        =     "s976";
 public final static String UINotebookPreferences_TabTitleTrace                =     "s977";
 public final static String UINotebookPreferences_TabDescriptionTrace          =     "s978";


 public final static String UINotebookPreferences_TabTitleMessageOptions       =     "s979";
 public final static String UINotebookPreferences_TabDescriptionMessageOptions =     "s980";

 /**
  * TabTitleTooltips here at s981 and TabTitleToolTips at s1030 differ only by the capital T; Java
  * names are case-sensitive, so they are two constants with two separate keys.
  */
 public final static String UINotebookPreferences_TabTitleTooltips             =     "s981";
 public final static String UINotebookPreferences_TabDescriptionTooltips       =     "s982";
 /**
  * The numbering jumps from s982 to s1009 at the topology tabs, so s983 to s1008 have no constant
  * in this file.
  */
 public final static String UINotebookPreferences_TabTitleTopology             =     "s1009";
 public final static String UINotebookPreferences_TabDescriptionTopology       =     "s1010";
 public final static String UINotebookPreferences_TabTitleTopologyZoom         =     "s1011";
 public final static String UINotebookPreferences_TabDescriptionTopologyZoom   =     "s1012";
 public final static String UINotebookPreferences_TabTitleTopologyNavigation   =     "s1013";
 public final static String UINotebookPreferences_TabDescriptionTopologyNavigation     =     "s1014";
 public final static String UINotebookPreferences_TabTitleServerStatus         =     "s1015";
 public final static String UINotebookPreferences_TabDescriptionServerStatus   =     "s1016";
 public final static String UINotebookPreferences_TabTitleServerTrace          =     "s1017";
 public final static String UINotebookPreferences_TabDescriptionServerTrace    =     "s1018";
 public final static String UINotebookPreferences_TabTitleServerStatistics     =     "s1019";
 public final static String UINotebookPreferences_TabDescriptionServerStatistics =     "s1020";
 public final static String UINotebookPreferences_TabTitleOperators            =     "s1021";
 public final static String UINotebookPreferences_TabDescriptionOperators      =     "s1022";
 /**
  * The administrator preferences title s1023 sits inside the tab run without a description
  * partner, shifting every later title to an even number.
  */
 public final static String UINotebook_Console_AdministratorPreferencesTitle   =     "s1023";
 public final static String UINotebookPreferences_TabTitleBackground           =     "s1024";
 public final static String UINotebookPreferences_TabDescriptionBackground     =     "s1025";
 public final static String UINotebookPreferences_TabTitleConfig               =     "s1026";
 public final static String UINotebookPreferences_TabDescriptionConfig         =     "s1027";
 public final static String UINotebookPreferences_TabTitleRestrictions         =     "s1028";
 public final static String UINotebookPreferences_TabDescriptionRestrictions   =     "s1029";
 public final static String UINotebookPreferences_TabTitleToolTips             =     "s1030";
 public final static String UINotebookPreferences_TabDescriptionToolTips       =     "s1031";

 //---------------------------------------------------------------------------*/
  /* UINotebookPagePreferencesTrace Constants                          */
  /*---------------------------------------------------------------------------*/
 public final static String UINotebookPagePreferencesTrace_NONE                   =        "s1032";
 /**
  * The trace levels NONE, ERROR and DEBUG take s1032 to s1034, while the fourth level DEBUGALL
  * sits at s1047 among the general-page keys.
  */
 public final static String UINotebookPagePreferencesTrace_ERROR                  =        "s1033";
 public final static String UINotebookPagePreferencesTrace_DEBUG                  =        "s1034";

 //---------------------------------------------------------------------------*/
  /* UINotebookPagePreferencesGeneral Constants                        */
  /*---------------------------------------------------------------------------*/
 public final static String UINotebookPagePreferencesGeneral_AUTO                 =        "s1035";
 /**
  * The three refresh modes AUTO, TIMED and DISABLED take s1035 to s1037, followed by the interval
  * and time and date format keys at s1038 to s1040.
  */
 public final static String UINotebookPagePreferencesGeneral_TIMED                =        "s1036";
 public final static String UINotebookPagePreferencesGeneral_DISABLED             =        "s1037";

 public final static String UINotebookPagePreferencesGeneral_INTERVAL             =        "s1038";
 public final static String UINotebookPagePreferencesGeneral_TIMEFORMAT           =        "s1039";
 public final static String UINotebookPagePreferencesGeneral_DATEFORMAT           =        "s1040";
 public final static String UINotebookPagePreferencesGeneral_LABEL                 =        "s1041";
 /**
  * The browser keys run s1042 to s1046 with the not-found message at s1048, one past the trace key
  * DEBUGALL at s1047.
  */
 public final static String UINotebookPagePreferencesGeneral_Browser_Title         =        "s1042";
 public final static String UINotebookPagePreferencesGeneral_Browser_Default       =        "s1043";
 public final static String UINotebookPagePreferencesGeneral_Browser_User          =        "s1044";
 public final static String UINotebookPagePreferencesGeneral_Browser_Field_User    =        "s1045";
 public final static String UINotebookPagePreferencesGeneral_Browser_Test          =        "s1046";

 public final static String UINotebookPagePreferencesTrace_DEBUGALL                 =        "s1047";
 public final static String UINotebookPagePreferencesGeneral_Browser_NotFoundMsg   =        "s1048";

 //---------------------------------------------------------------------------*/
  /* UINotebookPagePreferencesTopology Constants                          */
  /*---------------------------------------------------------------------------*/
 public final static String UINotebookPagePreferencesTopology_Background           =        "s1050";
 /**
  * The topology background keys take s1050 to s1054; s1049 has no constant in this file.
  */
 public final static String UINotebookPagePreferencesTopology_Color                =        "s1051";
 public final static String UINotebookPagePreferencesTopology_Image                =        "s1052";
 public final static String UINotebookPagePreferencesTopology_BackgroundGrid       =        "s1053";
 public final static String UINotebookPagePreferencesTopology_Browse               =        "s1054";
 //---------------------------------------------------------------------------*/
  /* UINotebookPagePreferencesTooltips Constants                         */
  /*---------------------------------------------------------------------------*/
 public final static String UINotebookPagePreferencesTooltips_Following_Settings             =        "s1055";
 /**
  * The tooltip-page keys s1055 to s1057 include the Admin and Oper labels that head the two
  * sixteen-key lists at s750 and s771.
  */
 public final static String UINotebookPagePreferencesTooltips_AdminLabel                     =        "s1056";
 public final static String UINotebookPagePreferencesTooltips_OperLabel                       =        "s1057";
 //---------------------------------------------------------------------------*/
  /* UINotebookPageServerStatus Constants                         */
  /*---------------------------------------------------------------------------*/
 public final static String UINotebookPageServerStatus_HOSTNAME                               =      "s1060";
 /**
  * Server status keys take s1060 to s1064 here and continue at s1070 and s1071 inside the
  * statistics-table block, so one name prefix spans two ranges.
  */
 public final static String UINotebookPageServerStatus_USERCOUNT                              =     "s1061";
 public final static String UINotebookPageServerStatus_DATABASEURL                            =         "s1062";
 public final static String UINotebookPageServerStatus_DATABASEDRIVER                         =         "s1063";
 public final static String UINotebookPageServerStatus_SERVERBUILDID                          =         "s1064";
  //---------------------------------------------------------------------------*/
  /* UINotebookPageServerTrace Constants                         */
  /*---------------------------------------------------------------------------*/
 public final static String UINotebookPageServerTrace_DBTrace                                 =      "s1065";
 /**
  * The server trace keys s1065 to s1067 sit between the two server-status ranges.
  */
 public final static String UINotebookPageServerTrace_APITrace                                =         "s1066";
 public final static String UINotebookPageServerTrace_MaxFiles                                =         "s1067";

 //---------------------------------------------------------------------------*/
  /* UINotebookPageServerStatisticsTable Constants                         */
  /*---------------------------------------------------------------------------*/
 public final static String UINotebookPageServerStatisticsTable_Headers_Attribute             =      "s1068";
 public final static String UINotebookPageServerStatisticsTable_Headers_Value                 =         "s1069";
 /**
  * These two ServerStatus names sit under the statistics-table heading at s1070 and s1071, just
  * after the table's header keys s1068 and s1069.
  */
 public final static String UINotebookPageServerStatus_DATABASENAME                           =         "s1070";
 public final static String UINotebookPageServerStatus_DATABASEDRIVERVERSION                  =         "s1071";
 //---------------------------------------------------------------------------*/
  /* UINotebookPageServerConfig Constants                         */
  /*---------------------------------------------------------------------------*/
 public final static String UINotebookPageServerConfig_VIEW                                   =         "s1072";
 /**
  * The server config keys run s1072 to s1080, and one more ServerConfig key, ALSO_AFFECTS, sits at
  * s1085 inside the restrictions block.
  */
 public final static String UINotebookPageServerConfig_MIN                                    =         "s1073";
 public final static String UINotebookPageServerConfig_DEFAULT                                =         "s1074";
 public final static String UINotebookPageServerConfig_VALUE                                  =         "s1075";
 public final static String UINotebookPageServerConfig_MAX                                    =         "s1076";
 public final static String UINotebookPageServerConfig_RETURN_LIMIT                           =         "s1077";
 public final static String UINotebookPageServerConfig_EVENTS_LABEL                           =         "s1078";
 public final static String UINotebookPageServerConfig_MANAGED_OBJECTS_LABEL                  =         "s1079";
 public final static String UINotebookPageServerConfig_HYPERVIEW_LABEL                        =         "s1080";

  //---------------------------------------------------------------------------*/
  /* UINotebookPagePreferencesRestrictionsConstants                         */
  /*---------------------------------------------------------------------------*/
 public final static String UINotebookPagePreferencesRestrictions_SUBTEXT                     =         "s1081";
 /**
  * The restrictions keys take s1081 to s1084 and s1086, with s1085 held by a ServerConfig name in
  * between.
  */
 public final static String UINotebookPagePreferencesRestrictions_DISPLAY_LOB_LABEL           =         "s1082";
 public final static String UINotebookPagePreferencesRestrictions_ALLOW_EXPAND_ALL_LABEL      =         "s1083";
 public final static String UINotebookPagePreferencesRestrictions_DISPLAY_SETTINGS_LABEL      =         "s1084";
 public final static String UINotebookPageServerConfig_ALSO_AFFECTS                           =         "s1085";
 public final static String UINotebookPagePreferencesRestrictions_EXPAND_ALL_DEPTH            =         "s1086";
  //---------------------------------------------------------------------------*/
  /* UINotebookPageUserids Constants                                                */
  /*---------------------------------------------------------------------------*/
 public final static String UINotebookPageUserids_ID                                          =         "s1090";
 /**
  * Each user-id format key is followed by its example key one higher: ID s1090 with s1091, NAME
  * s1092 with s1093, and so on to ID_AND_NAME s1096 with s1097.
  */
 public final static String UINotebookPageUserids_ID_EXAMPLE                                  =         "s1091";
 public final static String UINotebookPageUserids_NAME                                        =         "s1092";
 public final static String UINotebookPageUserids_NAME_EXAMPLE                                =         "s1093";
 public final static String UINotebookPageUserids_NAME_AND_ID                                 =         "s1094";
 public final static String UINotebookPageUserids_NAME_AND_ID_EXAMPLE                         =         "s1095";
 public final static String UINotebookPageUserids_ID_AND_NAME                                 =         "s1096";
 public final static String UINotebookPageUserids_ID_AND_NAME_EXAMPLE                         =         "s1097";
 public final static String UINotebookPageUserids_FORMAT_LABEL                                =         "s1098";
 /**
  * The full-name example at s1099 follows the format label s1098 and has no base key of its own in
  * the run above.
  */
 public final static String UINotebookPageUserids_FULL_NAME_EXAMPLE                           =         "s1099";
/*------------------------------------------------------------------*/
 /* UINotebookPage Character constants Messages Constants             */
 /*------------------------------------------------------------------*/
 public final static String UINotebookPageResourceAttributes_TABTEXT           =     "s1101";
 /**
  * The resource-page keys pair tab text with description, s1101 with s1102 and s1103 with s1104;
  * the notes page adds message and subject keys at s1107 and s1108.
  */
 public final static String UINotebookPageResourceAttributes_DESCRIPTION       =     "s1102";

 public final static String UINotebookPageResourceGeneral_TABTEXT              =     "s1103";
 public final static String UINotebookPageResourceGeneral_DESCRIPTION          =     "s1104";

 public final static String UINotebookPageResourceNotes_TABTEXT                =     "s1105";
 public final static String UINotebookPageResourceNotes_DESCRIPTION            =     "s1106";
 public final static String UINotebookPageResourceNotes_Message                =     "s1107";
 public final static String UINotebookPageResourceNotes_Subject                =     "s1108";
/*------------------------------------------------------------------*/
 /* UITable Character constants Messages Constants             */
 /*------------------------------------------------------------------*/
 public final static String UITableNotes_LABEL                                 =     "s1109";
 /**
  * The five table labels s1109 to s1113 are consecutive; s1100 has no constant in this file.
  */
 public final static String UITableMessages_LABEL                              =     "s1110";
 public final static String UITableExceptions_LABEL                            =     "s1111";
 public final static String UITableChildEvents_LABEL                           =     "s1112";
 public final static String UITableCurrentEvents_LABEL                         =     "s1113";

 /*------------------------------------------------------------------*/
 /* UITableAttributesDebug Class menu items constants                 */
 /*------------------------------------------------------------------*/
 public final static String UITableResourceDebugAttributes_Headers_Attribute           =     "s1114";
 /**
  * The debug attribute table keys s1114 to s1118 are followed by
  * UINotebookPageResourceAttributes_Label at s1119, separate from that page's TABTEXT s1101.
  */
 public final static String UITableResourceDebugAttributes_Headers_Value               =     "s1115";
 public final static String UITableResourceDebugAttributes_Headers_Type                =     "s1116";
 public final static String UITableResourceDebugAttributes_DisplayAttribute_null       =     "s1117";
 public final static String UITableResourceDebugAttributes_AttributesTable             =     "s1118";
 public final static String UINotebookPageResourceAttributes_Label                     =     "s1119";
 /*---------------------------------------------------------------*/
  /* UITableThresholdMatrix constants                                 */
  /*---------------------------------------------------------------*/
 public final static String UIThresholdMatrix_LABEL_CRITICAL                            =      "s1200";
 /**
  * The threshold labels cover five levels at s1200 to s1204, including IGNORE, while the tooltips
  * cover four at s1205 to s1208. Each tooltip key is its label key plus five, for example CRITICAL
  * s1200 with s1205.
  */
 public final static String UIThresholdMatrix_LABEL_HIGH                                =      "s1201";
 public final static String UIThresholdMatrix_LABEL_MEDIUM                              =      "s1202";
 public final static String UIThresholdMatrix_LABEL_LOW                                 =      "s1203";
 public final static String UIThresholdMatrix_LABEL_IGNORE                              =      "s1204";
 public final static String UIThresholdMatrix_TOOLTIP_CRITICAL                          =      "s1205";
 public final static String UIThresholdMatrix_TOOLTIP_HIGH                              =      "s1206";
 public final static String UIThresholdMatrix_TOOLTIP_MEDIUM                            =      "s1207";
 public final static String UIThresholdMatrix_TOOLTIP_LOW                               =      "s1208";
 public final static String UIThresholdMatrix_PRIORITY                                  =      "s1209";
 public final static String UIThresholdMatrix_CURRENT_VALUE                             =      "s1210";
 public final static String UIThresholdMatrix_THRESHOLD                                 =      "s1211";
 /**
  * RED and YELLOW each get a type key and a title key, s1212 with s1214 and s1213 with s1215, so
  * each title key is its type key plus two.
  */
 public final static String UIThresholdMatrix_TYPE_RED                                  =      "s1212";
 public final static String UIThresholdMatrix_TYPE_YELLOW                               =      "s1213";
 public final static String UIThresholdMatrix_TITLE_RED                                 =      "s1214";
 public final static String UIThresholdMatrix_TITLE_YELLOW                              =      "s1215";
 /**
  * The resource attribute table keys s1216 to s1220 continue the threshold run; their null-display
  * key s1219 is separate from the debug table's s1117.
  */
 public final static String UITableResourceAttributes_LABEL                             =      "s1216";
 public final static String UITableResourceAttributes_COLUMN_NAME                       =      "s1217";
 public final static String UITableResourceAttributes_COLUMN_DATA                       =      "s1218";
 public final static String UITableResourceAttributes_DisplayAttribute_null             =      "s1219";
 public final static String UITableResourceAttributes_ToolTipMsg                        =      "s1220";
 public final static String UITableExceptionTypePriority_LABEL                          =      "s1221";
 public final static String UIThresholdMatrix_BUTTON_CHANGE                             =      "s1222";
 /*------------------------------------------------------------------*/
 /* UINotebookPage Preferences Notes Constants.                       */
 /*------------------------------------------------------------------*/
 public final static String UINotebookPagePreferencesNotes_Following_Settings1                 =     "s1223";
 /**
  * The Admin note keys s1231 to s1235 and Oper note keys s1236 to s1240 name the same five items
  * in the same order, so each Oper key is its Admin key plus five: AdminAssignee s1233 becomes
  * OperAssignee s1238.
  */
 public final static String UINotebookPagePreferencesNotes_Following_Settings2                  =     "s1224";
 public final static String UINotebookPagePreferencesNotes_AdminLabel1                         =   "s1225";
 public final static String UINotebookPagePreferencesNotes_AdminLabel2                         =   "s1226";
 public final static String UINotebookPagePreferencesNotes_OperLabel1                          =   "s1227";
 public final static String UINotebookPagePreferencesNotes_OperLabel2                          =   "s1228";
 public final static String UINotebookPagePreferencesNotes_TabTitle                            =   "s1229";
 public final static String UINotebookPagePreferencesNotes_TabTitleDesc                        =   "s1230";
 public final static String UINotebookPagePreferencesNotes_AdminSubject                        =   "s1231";
 public final static String UINotebookPagePreferencesNotes_AdminDesc                           =   "s1232";
 public final static String UINotebookPagePreferencesNotes_AdminAssignee                       =   "s1233";
 public final static String UINotebookPagePreferencesNotes_AdminClearAlerts                    =   "s1234";
 public final static String UINotebookPagePreferencesNotes_AdminClearAlertsDefault             =   "s1235";
 public final static String UINotebookPagePreferencesNotes_OperSubject                         =   "s1236";
 public final static String UINotebookPagePreferencesNotes_OperDesc                            =   "s1237";
 public final static String UINotebookPagePreferencesNotes_OperAssignee                        =   "s1238";
 public final static String UINotebookPagePreferencesNotes_OperClearAlerts                     =   "s1239";
 public final static String UINotebookPagePreferencesNotes_OperClearAlertsDefault              =   "s1240";
 /**
  * The third following-settings key s1241 is separated from the first two at s1223 and s1224 by
  * the label and Admin and Oper keys.
  */
 public final static String UINotebookPagePreferencesNotes_Following_Settings3                 =     "s1241";
 public final static String UINotebookPagePreferencesNotes_AllowProblemTicketCreation          =     "s1242";
 /*------------------------------------------------------------------*/
 /* UINotebookPage Preferences UserIds Constants.                     */
 /*------------------------------------------------------------------*/
 public final static String UINotebookPagePreferencesUserids_TabTitle                          =     "s1243";
 /**
  * The user-id preferences tab title and description take s1243 and s1244, title first.
  */
 public final static String UINotebookPagePreferencesUserids_TabTitleDesc                      =     "s1244";

 /*------------------------------------------------------------------*/
  /* ResourceImpl.java UINotebookPage Messages Constants               */
  /*------------------------------------------------------------------*/
 public final static String UINotebookPageResourceChildEvents_TABTEXT          =     "s1300";
 /**
  * The resource-page pairs start at s1300 and run to s1328, but the order within a pair varies:
  * the CICS region group is registered, description, tab text, while the console group is
  * registered, tab text, description.
  */
 public final static String UINotebookPageResourceChildEvents_DESCRIPTION      =     "s1301";

 public final static String UINotebookPageResourceExceptions_TABTEXT           =     "s1302";
 public final static String UINotebookPageResourceExceptions_DESCRIPTION       =     "s1303";

 public final static String UINotebookPageResource390CICSRegion_Registered     =     "s1304";
 public final static String UINotebookPageResource390CICSRegion_DESCRIPTION    =     "s1305";
 public final static String UINotebookPageResource390CICSRegion_TABTEXT        =     "s1306";


 public final static String UINotebookPageResource390Console_Registered        =     "s1307";
 public final static String UINotebookPageResource390Console_TABTEXT           =     "s1308";
 public final static String UINotebookPageResource390Console_DESCRIPTION       =     "s1309";

 /**
  * The operating-system group adds an upload-enabled label at s1312 after its tab text and
  * description.
  */
 public final static String UINotebookPageResource390OperatingSystem_TABTEXT                 =      "s1310";
 public final static String UINotebookPageResource390OperatingSystem_DESCRIPTION             =      "s1311";
 public final static String UINotebookPageResource390OperatingSystem_LABEL_UploadEnabled     =      "s1312";

 public final static String UINotebookPageResource390PerformanceMonitor_TABTEXT              =      "s1313";
 public final static String UINotebookPageResource390PerformanceMonitor_DESCRIPTION          =      "s1314";

 /**
  * The enterprise group has four keys, s1315 to s1318, with two security titles after its tab text
  * and description.
  */
 public final static String UINotebookPageResource390Enterprise_TABTEXT                          =      "s1315";
 public final static String UINotebookPageResource390Enterprise_DESCRIPTION                      =      "s1316";
 public final static String UINotebookPageResource390Enterprise_Title_PerformanceMonitorSecurity =      "s1317";
 public final static String UINotebookPageResource390Enterprise_Title_UploadSecurity             =      "s1318";

 public final static String UINotebookPageResourceAdditionalInformation_TABTEXT                  =      "s1319";
 public final static String UINotebookPageResourceAdditionalInformation_DESCRIPTION              =      "s1320";

 public final static String UINotebookPageResourceFCTTimes_TABTEXT                               =      "s1321";
 public final static String UINotebookPageResourceFCTTimes_DESCRIPTION                           =      "s1322";

 public final static String UINotebookPageResourceScheduledTasks_TABTEXT                         =      "s1323";
 public final static String UINotebookPageResourceScheduledTasks_DESCRIPTION                     =      "s1324";

 public final static String UINotebookPageResourceDebugAttributes_TABTEXT                       =      "s1325";
 public final static String UINotebookPageResourceDebugAttributes_DESCRIPTION                   =      "s1326";

 public final static String UINotebookPageResourceCICSPlexAggregation_TABTEXT                   =      "s1327";
 public final static String UINotebookPageResourceCICSPlexAggregation_DESCRIPTION               =      "s1328";
 /*------------------------------------------------------------------*/
 /* UINotebookPage ResourceType Constants                            */
 /*------------------------------------------------------------------*/
 public final static String UINotebookPageResourceTypeExceptions_TABTEXT                 =      "s1350";
 /**
  * The resource-type tabs take s1350 to s1355 in tab text and description pairs for exceptions,
  * general and states.
  */
 public final static String UINotebookPageResourceTypeExceptions_DESCRIPTION             =      "s1351";

 public final static String UINotebookPageResourceTypeGeneral_TABTEXT                    =      "s1352";
 public final static String UINotebookPageResourceTypeGeneral_DESCRIPTION                =      "s1353";

 public final static String UINotebookPageResourceTypeStates_TABTEXT                     =      "s1354";
 public final static String UINotebookPageResourceTypeStates_DESCRIPTION                 =      "s1355";

 /**
  * The threshold keys take s1360 to s1368; each yellow key is its plain key plus four, for example
  * High s1362 with YellowHigh s1366.
  */
 public final static String UINotebookPageResourceTypeThresholds_Exceptions              =      "s1360";
 /**
  * Unlike its neighbours this value starts with an upper-case S. Compared with String.equals,
  * S1361 and s1361 are different strings, so an entry keyed s1361 would not be found by this
  * constant.
  */
 public final static String UINotebookPageResourceTypeThresholds_ChildEvents             =      "S1361";
 public final static String UINotebookPageResourceTypeThresholds_High                    =      "s1362";
 public final static String UINotebookPageResourceTypeThresholds_Low                     =      "s1363";
 public final static String UINotebookPageResourceTypeThresholds_Medium                  =      "s1364";
 public final static String UINotebookPageResourceTypeThresholds_ResourceType            =      "s1365";
 public final static String UINotebookPageResourceTypeThresholds_YellowHigh              =      "s1366";
 public final static String UINotebookPageResourceTypeThresholds_YellowLow               =      "s1367";
 public final static String UINotebookPageResourceTypeThresholds_YellowMedium            =      "s1368";


 /**
  * The exception column keys s1370 to s1375 follow the alphabetical order of their name suffixes,
  * from AlertState to Priority. The keys do not depend on position, so a new column can take any
  * free number without renumbering.
  */
 public final static String UINotebookPageResourceTypeExceptions_AlertState               =     "s1370";
 public final static String UINotebookPageResourceTypeExceptions_Category                 =     "s1371";
 public final static String UINotebookPageResourceTypeExceptions_Description              =     "s1372";
 public final static String UINotebookPageResourceTypeExceptions_ExceptionTypes           =     "s1373";
 public final static String UINotebookPageResourceTypeExceptions_Name                     =     "s1374";
 public final static String UINotebookPageResourceTypeExceptions_Priority                 =     "s1375";


 /**
  * The general-page keys take s1380 to s1383, and six more general keys follow at s1400 to s1408.
  */
 public final static String UINotebookPageResourceTypeGeneral_Description                 =     "s1380";
 public final static String UINotebookPageResourceTypeGeneral_Name                        =     "s1381";
 public final static String UINotebookPageResourceTypeGeneral_ShortName                   =     "s1382";
 public final static String UINotebookPageResourceTypeGeneral_DefaultResourcePriority     =     "s1383";


 /**
  * The state column keys s1385 to s1392 also follow the alphabetical order of their name suffixes,
  * ending with UnknownAlertState.
  */
 public final static String UINotebookPageResourceTypeStates_AlertState                   =     "s1385";
 public final static String UINotebookPageResourceTypeStates_Description                  =     "s1386";
 public final static String UINotebookPageResourceTypeStates_ID                           =     "s1387";
 public final static String UINotebookPageResourceTypeStates_MessageDescriptions          =     "s1388";
 public final static String UINotebookPageResourceTypeStates_Priority                     =     "s1389";
 public final static String UINotebookPageResourceTypeStates_Source                       =     "s1390";
 public final static String UINotebookPageResourceTypeStates_State                        =     "s1391";
 public final static String UINotebookPageResourceTypeStates_UnknownAlertState            =     "s1392";

 /**
  * The two empty-table keys take s1395 and s1396; the exceptions one is listed first.
  */
 public final static String UITableResourceTypeExceptions_None                            =     "s1395";
 public final static String UITableResourceTypeStates_None                                =     "s1396";


 /**
  * The confirm-change pair s1400 and s1401 precedes the image keys, and the four icon sizes then
  * rise from Tiny s1405 to Large s1408, the opposite direction to the view menu's Large s061 to
  * Tiny s064.
  */
 public final static String UINotebookPageResourceTypeGeneral_ConfirmChangeTitle          =     "s1400";
 public final static String UINotebookPageResourceTypeGeneral_ConfirmChangeInquiry        =     "s1401";
 public final static String UINotebookPageResourceTypeGeneral_ImageSize                   =     "s1402";
 public final static String UINotebookPageResourceTypeGeneral_Image                       =     "s1403";
 public final static String UINotebookPageResourceTypeGeneral_ImagesButton                =     "s1404";
 public final static String UINotebookPageResourceTypeGeneral_IconSizeTiny                =     "s1405";
 public final static String UINotebookPageResourceTypeGeneral_IconSizeSmall               =     "s1406";
 public final static String UINotebookPageResourceTypeGeneral_IconSizeMedium              =     "s1407";
 public final static String UINotebookPageResourceTypeGeneral_IconSizeLarge               =     "s1408";

 /*------------------------------------------------------------------*/
 /* Workspace Constants                                              */
 /*------------------------------------------------------------------*/
 public final static String UIWorkspaceChooser_BUTTON_EDIT                               =     "s1450";
 /**
  * The workspace chooser keys skip s1452, running s1450, s1451, then s1453 to s1458.
  */
 public final static String UIWorkspaceChooser_BUTTON_DELETE                             =     "s1451";
 public final static String UIWorkspaceChooser_LABEL_LOADING                             =     "s1453";
 public final static String UIWorkspaceChooser_COLUMN_WORKSPACE                          =     "s1454";
 public final static String UIWorkspaceChooser_COLUMN_OWNER                              =     "s1455";
 public final static String UIWorkspaceChooser_COLUMN_CREATOR                            =     "s1456";
 public final static String UIWorkspaceChooser_COLUMN_USERS                              =     "s1457";
 public final static String UIWorkspaceChooser_TBSM_Administrator                                     =     "s1458";

 /*------------------------------------------------------------------*/
 /* LineOfBusiness Constants                                         */
 /*------------------------------------------------------------------*/
 public final static String UILOBChooser_LABEL_DONE  =     "s1472";
 /**
  * The line-of-business keys take s1472 to s1474; the first of them is written on a line without
  * leading spaces, which has no effect on the constant.
  */
 public final static String UILOBChooser_LABEL_LOADING                   =     "s1473";
 public final static String UIResource_All_LOBS                                   =     "s1474";

 /*------------------------------------------------------------------*/
  /* Task Constants                                                   */
  /*------------------------------------------------------------------*/
 public final static String UITaskMonitor_LABEL                          =     "s1480";
 /**
  * The task monitor keys run s1480 to s1500 without a gap. The five task statuses RUNNING,
  * COMPLETED, STOPPED, TIMEDOUT and ERROR take s1493 to s1497.
  */
 public final static String UITaskMonitor_COLUMN_NAME                                           =     "s1481";
 public final static String UITaskMonitor_COLUMN_STATUS                                         =     "s1482";
 public final static String UITaskMonitor_COLUMN_RESOURCE                                       =     "s1483";
 public final static String UITaskMonitor_COLUMN_RESOURCE_FULL                                  =     "s1484";
 public final static String UITaskMonitor_COLUMN_START                                          =     "s1485";
 public final static String UITaskMonitor_COLUMN_STOP                                           =     "s1486";
 public final static String UITaskMonitor_COLUMN_ELAPSED                                        =     "s1487";
 public final static String UITaskMonitor_BUTTON_RESTART                                        =     "s1488";
 public final static String UITaskMonitor_BUTTON_NEW                                            =     "s1489";
 public final static String UITaskMonitor_BUTTON_REMOVE                                         =     "s1490";
 public final static String UITaskMonitor_BUTTON_OPTIONS                                        =     "s1491";
 public final static String UITaskMonitor_TASK_OUTPUT_LABEL                                     =     "s1492";
 public final static String UITaskMonitor_TASK_STATUS_RUNNING                                   =     "s1493";
 public final static String UITaskMonitor_TASK_STATUS_COMPLETED                                 =     "s1494";
 public final static String UITaskMonitor_TASK_STATUS_STOPPED                                   =     "s1495";
 public final static String UITaskMonitor_TASK_STATUS_TIMEDOUT                                  =     "s1496";
 public final static String UITaskMonitor_TASK_STATUS_ERROR                                     =     "s1497";
 public final static String UITaskMonitor_TITLE                                                 =     "s1498";
 /**
  * The task settings dialog title s1499 sits inside the monitor run; the separate task monitor
  * dialog keys start at s1780.
  */
 public final static String UITaskSettingsDialog_TITLE                                          =     "s1499";
 public final static String UITaskMonitor_STATUS_OUTPUT                                          =     "s1500";

 /*------------------------------------------------------------------*/
 /* UIGroupActionConnect Constants */
 /*------------------------------------------------------------------*/
 public final static String UIGroupActionConnect_BUTTON_CONNECT                           =     "s1501";
 /**
  * The connect panel buttons s1501 to s1503 go in the same order as the sent notices GTMJC6207I to
  * GTMJC6209I, connect, disconnect and recycle.
  */
 public final static String UIGroupActionConnect_BUTTON_DISCONNECT                        =     "s1502";
 public final static String UIGroupActionConnect_BUTTON_RECYCLE                           =     "s1503";
 public final static String UIGroupActionConnect_Status_Connected                        =     "s1504";
 public final static String UIGroupActionConnect_Status_Disconnected                     =     "s1505";
 public final static String UIGroupActionConnect_Status_Unknown                          =     "s1506";
 /**
  * This failure message key has a shorter name prefix than its neighbours but continues their run
  * at s1507.
  */
 public final static String UIGroupAction_FailureMessage                                  =     "s1507";
 public final static String UIGroupActionConnect_TitleBorder_Action                       =     "s1508";

 /*------------------------------------------------------------------*/
 /* UIGroup panel Constants */
 /*------------------------------------------------------------------*/
 public final static String UIGroupConsoleTrapSettings_Checkbox_REGISTERED               =     "s1513";
 /**
  * The checkbox key s1513 and the Registered label s1515 are separate keys, with the title s1514
  * between them; s1509 to s1512 have no constant in this file.
  */
 public final static String UIGroupConsoleTrapSettings_TITLE                              =     "s1514";
 public final static String UIGroupConsoleTrapSettings_Registered                         =     "s1515";
 public final static String UIGroupConsoleTrapSettings_InSysplex                          =     "s1516";

 /**
  * The first performance-monitor group takes s1517 to s1521 and the second s1522 to s1528, each
  * with its own APPLID and TITLE keys.
  */
 public final static String UIGroupPerformanceMonitorSettingsOne_APPLID                   =     "s1517";
 public final static String UIGroupPerformanceMonitorSettingsOne_TITLE                    =     "s1518";
 public final static String UIGroupPerformanceMonitorSettingsOne_Product                  =     "s1519";
 public final static String UIGroupPerformanceMonitorSettingsOne_Vendor                   =     "s1520";
 public final static String UIGroupPerformanceMonitorSettingsOne_NOTE                     =     "s1521";

 public final static String UIGroupPerformanceMonitorSettingsTwo_APPLID                   =     "s1522";
 public final static String UIGroupPerformanceMonitorSettingsTwo_TITLE                    =     "s1523";
 public final static String UIGroupPerformanceMonitorSettingsTwo_Status                   =     "s1524";
 public final static String UIGroupPerformanceMonitorSettingsTwo_Interval                 =     "s1525";
 public final static String UIGroupPerformanceMonitorSettingsTwo_LogicalRows              =     "s1526";
 /**
  * The separators are lookup keys like any label; the time chooser has its own pair at s3000 and
  * s3001, so changing one pair's text leaves the other's alone.
  */
 public final static String UIGroupPerformanceMonitorSettingsTwo_hourToMinuteSeperator    =     "s1527";
 public final static String UIGroupPerformanceMonitorSettingsTwo_MinuteToSecondSeperator  =     "s1528";

 /**
  * The three credential groups list their keys in different orders: this one is password,
  * username, title, the next the same, and the additional group is title, password, username. Keys
  * run s1532 to s1541 with s1529 to s1531 unused here.
  */
 public final static String UIGroupUserIdPasswordHostname_Password                        =     "s1532";
 public final static String UIGroupUserIdPasswordHostname_Username                        =     "s1533";
 public final static String UIGroupUserIdPasswordHostname_TITLE                           =     "s1534";
 public final static String UIGroupUserIdPasswordHostname_AlternateHostname               =     "s1535";

 public final static String UIGroupUserIdPassword_Password                               =     "s1536";
 public final static String UIGroupUserIdPassword_Username                               =     "s1537";
 public final static String UIGroupUserIdPassword_TITLE                                  =     "s1538";

 public final static String UIGroupUserIdPasswordAdditional_TITLE                         =     "s1539";
 public final static String UIGroupUserIdPasswordAdditional_Password                      =     "s1540";
 public final static String UIGroupUserIdPasswordAdditional_Username                      =     "s1541";

 public final static String UINotebookPageTasks_No_Parameters                             =     "s1542";

 /**
  * The general group keys take s1543 to s1548, then PhysicalName s1553 and UnknownState s1554,
  * listed below in reverse key order.
  */
 public final static String UIGroupResourceGeneral_Name                                   =     "s1543";
 public final static String UIGroupResourceGeneral_Description                            =     "s1544";
 public final static String UIGroupResourceGeneral_Current_State                          =     "s1545";
 public final static String UIGroupResourceGeneral_Desired_State                          =     "s1546";
 public final static String UIGroupResourceGeneral_Priority                               =     "s1547";
 public final static String UIGroupResourceGeneral_Type                                   =     "s1548";
 public final static String UIGroupResourceGeneral_UnknownState                           =     "s1554";
 public final static String UIGroupResourceGeneral_PhysicalName                           =     "s1553";

 /**
  * These four character-set keys s1549 to s1552 are looked up like any other text, so callers that
  * check input receive whatever characters the looked-up entry holds.
  */
 public final static String UIGroup_Product_APPLID_VALID_CHARS                            =     "s1549";
 public final static String UIGroup_Product_HOSTNAME_VALID_CHARS                          =     "s1550";
 public final static String UIGroup_Product_USERID_VALID_CHARS                            =     "s1551";
 public final static String UIGroup_Product_RESOURCENAME_INVALID_CHARS                    =     "s1552";

 /**
  * The RODM pages take tab text and description pairs at s1556 to s1559, followed by the group
  * keys from s1560.
  */
 public final static String UINotebookPageResourceRODMStatus_TABTEXT                      =     "s1556";
 public final static String UINotebookPageResourceRODMStatus_DESCRIPTION                  =     "s1557";
 public final static String UINotebookPageResourceRODM_TABTEXT                            =     "s1558";
 public final static String UINotebookPageResourceRODM_DESCRIPTION                        =     "s1559";

 public final static String UIGroupRODMGeneral_TITLE                                      =     "s1560";
 public final static String UIGroupRODMGeneral_LastDiscoveryTime                          =     "s1561";
 public final static String UIGroupRODMGeneral_Network                                    =     "s1562";
 public final static String UIGroupRODMGeneral_RODMClass                                  =     "s1563";
 public final static String UIGroupRODMGeneral_RODMMyName                                 =     "s1564";
 public final static String UIGroupRODMGeneral_DisplayResourceName                        =     "s1565";

 /**
  * The registration keys run s1566 to s1572, with the send-action button last.
  */
 public final static String UIGroupRODMRegistration_TITLE                                 =     "s1566";
 public final static String UIGroupRODMRegistration_RegistrationStatus                    =     "s1567";
 public final static String UIGroupRODMRegistration_RegistrationAction                    =     "s1568";
 public final static String UIGroupRODMRegistration_ScopeofAction                         =     "s1569";
 public final static String UIGroupRODMRegistration_ResponseType                          =     "s1570";
 public final static String UIGroupRODMRegistration_RegistrationStatusChangeRequested     =     "s1571";
 public final static String UIGroupRODMRegistration_BUTTON_SENDACTION                     =     "s1572";

 public final static String UIGroupRODMStatus_TITLE                                       =     "s1573";
 public final static String UIGroupRODMStatus_OperationalState                            =     "s1574";
 public final static String UIGroupRODMStatus_UsageState                                  =     "s1575";
 public final static String UIGroupRODMStatus_AdministrativeState                         =     "s1576";
 /**
  * The availability statuses take s1577 to s1586 and the procedural statuses s1587 to s1593, each
  * group starting with its heading key followed by an IsNotCurrentlySet key.
  */
 public final static String UIGroupRODMStatus_ASAvailibilityStatus                        =     "s1577";
 public final static String UIGroupRODMStatus_ASIsNotCurrentlySet                         =     "s1578";
 public final static String UIGroupRODMStatus_ASPoweredOff                                =     "s1579";
 public final static String UIGroupRODMStatus_ASDependency                                =     "s1580";
 public final static String UIGroupRODMStatus_ASInTest                                    =     "s1581";
 public final static String UIGroupRODMStatus_ASOffLine                                   =     "s1582";
 public final static String UIGroupRODMStatus_ASDegraded                                  =     "s1583";
 public final static String UIGroupRODMStatus_ASFailed                                    =     "s1584";
 public final static String UIGroupRODMStatus_ASOffDuty                                   =     "s1585";
 public final static String UIGroupRODMStatus_ASNotInstalled                              =     "s1586";
 public final static String UIGroupRODMStatus_PSProceduralStatus                          =     "s1587";
 public final static String UIGroupRODMStatus_PSIsNotCurrentlySet                         =     "s1588";
 public final static String UIGroupRODMStatus_PSNotInitialized                            =     "s1589";
 public final static String UIGroupRODMStatus_PSReporting                                 =     "s1590";
 public final static String UIGroupRODMStatus_PSInitializationRequired                     =     "s1591";
 public final static String UIGroupRODMStatus_PSInitializing                              =     "s1592";
 public final static String UIGroupRODMStatus_PSTerminating                               =     "s1593";
 /**
  * The unknown and native status keys s1594 and s1595 close the RODM status run; the RODM result
  * key is far away at s3315.
  */
 public final static String UIGroupRODMStatus_UnknownStatus                               =     "s1594";
 public final static String UIGroupRODMStatus_NativeStatus                                =     "s1595";

 /**
  * The FCT time keys run s1596 to s1612 without a gap, covering listing, add, edit, duplicate
  * warning and NOW.
  */
 public final static String UIGroupFCTTimes_FCTTimeListing_TITLE                          =     "s1596";
 public final static String UIGroupFCTTimes_ModifyTime_TITLE                              =     "s1597";
 public final static String UIGroupFCTTimes_Time                                          =     "s1598";
 public final static String UIGroupFCTTimes_Action                                        =     "s1599";
 public final static String UIGroupFCTTimes_ButtonAdd                                     =     "s1600";
 public final static String UIGroupFCTTimes_ButtonEdit                                    =     "s1601";
 public final static String UIGroupFCTTimes_ButtonDelete                                  =     "s1602";
 public final static String UIGroupFCTTimes_ButtonSend                                    =     "s1603";
 public final static String UIGroupFCTTimeAdd_AddFCTTime_TITLE                            =     "s1604";
 public final static String UIGroupFCTTimeAdd_TITLE                                       =     "s1605";
 public final static String UIGroupFCTTimeAdd_Time                                        =     "s1606";
 public final static String UIGroupFCTTimeEdit_EditFCTTime_TITLE                          =     "s1607";
 public final static String UIGroupFCTTimeEdit_TITLE                                      =     "s1608";
 public final static String UIGroupFCTTimeEdit_Time                                       =     "s1609";
 public final static String UIGroupFCTTimes_WarningTitleAttemptToCreateDuplicateTime      =     "s1610";
 public final static String UIGroupFCTTimes_WarningMsgTheTimeAlreadyExists                =     "s1611";
 public final static String UIGroupFCTTimes_NOW                                           =     "s1612";

 /**
  * The interval and response timeout keys take s1613 to s1616, ending with the zero-seconds key.
  */
 public final static String UIGroupIntervalResponseTimeout_TITLE                          =     "s1613";
 public final static String UIGroupIntervalResponseTimeout_Interval                       =     "s1614";
 public final static String UIGroupIntervalResponseTimeout_Response                       =     "s1615";
 public final static String UIGroupIntervalResponseTimeout_zeroSeconds                    =     "s1616";

 /**
  * The batch statistics page keys take s1630 to s1651 and the aggregate table s1661 to s1665, so
  * s1652 to s1660 have no constant in this file.
  */
 public final static String UINotebookPageResourceBatchStat_TABTEXT                       =     "s1630";
 public final static String UINotebookPageResourceBatchStat_DESCRIPTION                   =     "s1631";
 public final static String UIGroupBatchCurrentStat_TITLE                                 =     "s1632";
 public final static String UIGroupBatchCurrentStat_CurrentState                          =     "s1633";
 public final static String UIGroupBatchCurrentStat_EstComplete                           =     "s1634";
 public final static String UIGroupBatchCurrentStat_EstStartTime                          =     "s1635";
 public final static String UIGroupBatchCurrentStat_SchedStartTime                        =     "s1636";
 public final static String UIGroupBatchCurrentStat_ActualStartTime                       =     "s1637";
 public final static String UIGroupBatchCurrentStat_ActualStopTime                        =     "s1638";
 public final static String UIGroupBatchCurrentStat_EstSchedStopTime                      =     "s1639";
 public final static String UIGroupBatchCurrentStat_EstPredictedStopTime                  =     "s1640";
 public final static String UIGroupBatchCurrentStat_DeviationSchedPred                    =     "s1641";
 public final static String UIGroupBatchCurrentStat_ActualRunningMin                      =     "s1642";
 public final static String UIGroupBatchCurrentStat_EstRemainingMin                       =     "s1643";
 public final static String UIGroupBatchCurrentStat_EstDurationMin                        =     "s1644";
 public final static String UIGroupBatchDailyO_TITLE                                      =     "s1645";
 public final static String UIGroupBatchDailyO_EstStartTime                               =     "s1646";
 public final static String UIGroupBatchDailyO_EstDurationMin                             =     "s1647";
 public final static String UIGroupBatchHistStat_TITLE                                    =     "s1648";
 public final static String UIGroupBatchHistStat_UninterruptedRuns                        =     "s1649";
 public final static String UIGroupBatchHistStat_InterruptedRuns                          =     "s1650";
 public final static String UIGroupBatchHistStat_TotalRuns                                =     "s1651";
 /**
  * The aggregate table keys parallel the batch-job history keys s430 to s434, but the two sets are
  * separate strings and each name fetches only its own.
  */
 public final static String UITableBatchAggregates_LABEL                                  =     "s1661";
 public final static String UITableBatchAggregates_Aggregate                              =     "s1662";
 public final static String UITableBatchAggregates_Median                                 =     "s1663";
 public final static String UITableBatchAggregates_Minimum                                 =     "s1664";
 public final static String UITableBatchAggregates_Maximum                                 =     "s1665";

 /**
  * The file page tab text and description take s1670 and s1671.
  */
 public final static String UINotebookPageResourceFile_TABTEXT                            =     "s1670";
 public final static String UINotebookPageResourceFile_DESCRIPTION                        =     "s1671";

 /**
  * The open-workspace dialog keys s1700 to s1703 list the title, panel title and two option keys.
  */
 public final static String UIOpenWorkspaceDialog_Title                                   =     "s1700";
 public final static String UIOpenWorkspaceDialog_Title_Panel                             =     "s1701";
 public final static String UIOpenWorkspaceDialog_AutoOpen                                =     "s1702";
 public final static String UIOpenWorkspaceDialog_CloseExisting                           =     "s1703";

 /**
  * The workspace area, workspace manager and help decorator keys take s1720 to s1722, one per
  * class prefix.
  */
 public final static String PsWorkspaceArea_CloseWorkspace                                =     "s1720";
 public final static String PsWorkspaceManager_Workspace_TITLE                            =     "s1721";

 public final static String PsHelpDecorator_Help_TOOLTIP                                  =     "s1722";

 /**
  * The chooser loading key s1730 is separate from the workspace chooser s1453 and line-of-business
  * s1473 loading keys.
  */
 public final static String UIBaseChooser_Loading                                         =     "s1730";
 /**
  * The console frame keys take s1740 to s1743, with the stop indicator alone at s1745.
  */
 public final static String UIConsoleFrame_LinesOfBusiness                                =     "s1740";
 public final static String UIConsoleFrame_Welcome                                        =     "s1741";
 public final static String UIConsoleFrame_Title                                          =     "s1742";
 public final static String UIConsoleFrame_TitlePair                                      =     "s1743";

 public final static String UIStatusIndicator_Stop                                        =     "s1745";

 public final static String PsViewbarButton_Show                                          =     "s1750";
 /**
  * Each viewbar label key is followed by its MNEMONIC key one higher: Show s1750 with s1751, Close
  * s1752 with s1753, and CloseAll s1760 with s1761.
  */
 public final static String PsViewbarButton_Show_MNEMONIC                                 =     "s1751";
 public final static String PsViewbarButton_Close                                          =     "s1752";
 public final static String PsViewbarButton_Close_MNEMONIC                                 =     "s1753";

 public final static String PsViewbarManager_CloseAll                                     =     "s1760";
 public final static String PsViewbarManager_CloseAll_MNEMONIC                            =     "s1761";

 /**
  * The two assistant titles s1770 and s1772 belong to different class prefixes and are separate
  * keys.
  */
 public final static String PsHelpArea_TivoliAssistant_TITLE                              =     "s1770";
 public final static String PsHelpArea_Close_TOOLTIP                                      =     "s1771";
 public final static String PsHelpBroker_TivoliAssistant_TITLE                            =     "s1772";
 /**
  * The task monitor dialog keys take s1780 to s1786, separate from the monitor panel's s1480 to
  * s1500.
  */
 public final static String UITaskMonitorDialog_TITLE                                     =     "s1780";
 public final static String UITaskMonitorDialog_ReopenMonitor                             =     "s1781";
 public final static String UITaskMonitorDialog_OnTaskCompletion                          =     "s1782";
 public final static String UITaskMonitorDialog_OnTaskFailure                             =     "s1783";
 public final static String UITaskMonitorDialog_AudibleNotify                             =     "s1784";
 public final static String UITaskMonitorDialog_AutoCloseMonitor                          =     "s1785";
 public final static String UITaskMonitorDialog_NoParameters                              =     "s1786";

 /**
  * The task keys run s1801 to s1868 with s1851 skipped between AdministratorOnly s1850 and
  * WeeklySettings s1852.
  */
 public final static String UITask_LABEL                                                  =     "s1801";
 public final static String UITask_ScheduleTask                                           =     "s1802";
 public final static String UITask_Description                                            =     "s1803";
 public final static String UITask_Enabled                                                =     "s1804";
 public final static String UITask_Frequency                                              =     "s1805";
 public final static String UITask_LastRun                                                =     "s1806";
 public final static String UITask_LastRunStatus                                          =     "s1807";
 public final static String UITask_NextRun                                                =     "s1808";
 public final static String UITask_DefineTaskAction                                       =     "s1809";
 public final static String UITask_Parameters                                             =     "s1810";
 public final static String UITask_StartDate                                              =     "s1811";
 public final static String UITask_EndDate                                                =     "s1812";
 public final static String UITask_NoEndDate                                              =     "s1813";
 public final static String UITask_Occurs                                                 =     "s1814";
 /**
  * The five frequency choices OnDemand, OneTime, Daily, Weekly and Monthly take s1815 to s1819;
  * their settings-group keys are scattered, at s1844, s1852, s1853 and s1864.
  */
 public final static String UITask_OnDemand                                               =     "s1815";
 public final static String UITask_OneTime                                                =     "s1816";
 public final static String UITask_Daily                                                  =     "s1817";
 public final static String UITask_Weekly                                                 =     "s1818";
 public final static String UITask_Monthly                                                =     "s1819";
 public final static String UITask_OnDate                                                 =     "s1820";
 public final static String UITask_OnTime                                                 =     "s1821";
 public final static String UITask_StartingAt                                             =     "s1822";
 public final static String UITask_EndingAt                                               =     "s1823";
 public final static String UITask_SchedulableMethods                                     =     "s1824";
 public final static String UITask_OccursOnceAt                                           =     "s1825";
 public final static String UITask_Every                                                  =     "s1826";
 public final static String UITask_Hours                                                  =     "s1827";
 public final static String UITask_Minutes                                                =     "s1828";
 public final static String UITask_WeeksOn                                                =     "s1829";
 public final static String UITask_Days                                                   =     "s1830";
 public final static String UITask_Day                                                    =     "s1831";
 public final static String UITask_OfEvery                                                =     "s1832";
 public final static String UITask_Months                                                 =     "s1833";
 public final static String UITask_TaskOccurs                                             =     "s1834";
 public final static String UITask_AtTime                                                 =     "s1835";
 public final static String UITask_TASK_TITLE                                             =     "s1836";
 public final static String UITask_DIALOG_TITLE                                           =     "s1837";
 /**
  * The five run results Succeeded, Failed, Retry, Cancelled and Unknown take s1838 to s1842.
  */
 public final static String UITask_Succeeded                                              =     "s1838";
 public final static String UITask_Failed                                                 =     "s1839";
 public final static String UITask_Retry                                                  =     "s1840";
 public final static String UITask_Cancelled                                              =     "s1841";
 public final static String UITask_Unknown                                                =     "s1842";
 public final static String UITask_ScheduleDescription                                    =     "s1843";
 public final static String UITask_MonthlySettings                                        =     "s1844";
 /**
  * The ordinal keys run 1st s1845 to 4th s1848, with last at s1849, so the nth ordinal for n from
  * 1 to 4 is s1844 plus n.
  */
 public final static String UITask_1st                                                    =     "s1845";
 public final static String UITask_2nd                                                    =     "s1846";
 public final static String UITask_3rd                                                    =     "s1847";
 public final static String UITask_4th                                                    =     "s1848";
 public final static String UITask_last                                                   =     "s1849";
 public final static String UITask_AdministratorOnly                                      =     "s1850";
 public final static String UITask_WeeklySettings                                         =     "s1852";
 public final static String UITask_DailySettings                                          =     "s1853";
 /**
  * The weekday keys run Monday s1854 to Sunday s1860, so a day's key is s1854 plus its offset from
  * Monday; Thursday is s1854 plus 3, giving s1857.
  */
 public final static String UITask_Monday                                                 =     "s1854";
 public final static String UITask_Tuesday                                                =     "s1855";
 public final static String UITask_Wednesday                                              =     "s1856";
 public final static String UITask_Thursday                                               =     "s1857";
 public final static String UITask_Friday                                                 =     "s1858";
 public final static String UITask_Saturday                                               =     "s1859";
 public final static String UITask_Sunday                                                 =     "s1860";
 /**
  * The daily-frequency, weekend-day and weekday keys follow Sunday at s1861 to s1863; the
  * monthly-relative key is last at s1868.
  */
 public final static String UITask_DailyFrequency                                         =     "s1861";
 public final static String UITask_WeekendDay                                             =     "s1862";
 public final static String UITask_Weekday                                                =     "s1863";
 public final static String UITask_OneTimeSettings                                        =     "s1864";
 public final static String UITask_Values                                                 =     "s1865";
 public final static String UITask_OccursEvery                                            =     "s1866";
 public final static String UITask_OperatorOnly                                           =     "s1867";
 public final static String UITask_MonthlyRelative                                        =     "s1868";

 /**
  * The CICSPlex aggregation keys run s1875 to s1888, with the pattern-matching title s1881 before
  * its three pattern keys.
  */
 public final static String UICICSPlexAggregationDialog_Name                              =     "s1875";
 public final static String UICICSPlexAggregationDialog_Description                       =     "s1876";
 public final static String UICICSPlexAggregationDialog_Priority                          =     "s1877";
 public final static String UICICSPlexAggregationDialog_Enabled                           =     "s1878";
 public final static String UICICSPlexAggregationDialog_Exclusive                         =     "s1879";
 public final static String UICICSPlexAggregationDialog_FolderName                        =     "s1880";
 public final static String UICICSPlexAggregationDialog_PatternMatchingTitle              =     "s1881";
 public final static String UICICSPlexAggregationDialog_RegionNamePattern                 =     "s1882";
 public final static String UICICSPlexAggregationDialog_DescriptionPattern                =     "s1883";
 public final static String UICICSPlexAggregationDialog_SystemNamePattern                 =     "s1884";
 public final static String UICICSPlexAggregationDialog_MASType                           =     "s1885";
 public final static String UICICSPlexAggregationDialog_RulesTitle                        =     "s1886";
 public final static String UICICSPlexAggregationDialog_TITLE                             =     "s1887";
 public final static String UITableCICSPlexAggregation_LABEL                              =     "s1888";

 /**
  * The problem general-info keys take s1900 to s1906, and the ticket-info keys s1907 to s1919
  * follow directly.
  */
 public final static String UIGroupProblemGeneralInfo_Title                               =     "s1900";
 public final static String UIGroupProblemGeneralInfo_ProblemID                           =     "s1901";
 public final static String UIGroupProblemGeneralInfo_DateCreated                         =     "s1902";
 public final static String UIGroupProblemGeneralInfo_DateUpdated                         =     "s1903";
 public final static String UIGroupProblemGeneralInfo_Userid                              =     "s1904";
 public final static String UIGroupProblemGeneralInfo_Password                            =     "s1905";
 public final static String UIGroupProblemGeneralInfo_RememberPassword                    =     "s1906";

 public final static String UIGroupProblemTicketInfo_ReportedBy                           =     "s1907";
 public final static String UIGroupProblemTicketInfo_Title                                =     "s1908";
 public final static String UIGroupProblemTicketInfo_Title_Select_Criteria                =     "s1909";
 public final static String UIGroupProblemTicketInfo_System                               =     "s1910";
 public final static String UIGroupProblemTicketInfo_Component                            =     "s1911";
 public final static String UIGroupProblemTicketInfo_Item                                 =     "s1912";
 public final static String UIGroupProblemTicketInfo_Module                               =     "s1913";
 public final static String UIGroupProblemTicketInfo_ProblemType                          =     "s1914";
 public final static String UIGroupProblemTicketInfo_ProblemCode                          =     "s1915";
 public final static String UIGroupProblemTicketInfo_Severity                             =     "s1916";
 public final static String UIGroupProblemTicketInfo_StatusCode                           =     "s1917";
 public final static String UIGroupProblemTicketInfo_Assignee                             =     "s1918";
 public final static String UIGroupProblemTicketInfo_AssigneeGroup                        =     "s1919";

 /**
  * The six description and solution titles take s1920 to s1925, each a separate key.
  */
 public final static String UIGroupProblemDescription_Title                               =     "s1920";
 public final static String UIGroupProblemDescriptionNew_Title                            =     "s1921";
 public final static String UIGroupProblemShortDescription_Title                          =     "s1922";
 public final static String UIGroupProblemPreviousDescription_Title                       =     "s1923";
 public final static String UIGroupProblemProblemDescription_Title                        =     "s1924";
 public final static String UIGroupProblemSolution_Title                                  =     "s1925";

 /**
  * The closure checkbox is s1926, and the search and find titles jump to s1930 and s1931.
  */
 public final static String UIProblemEntryCheckbox_OpenClosureInfo                        =     "s1926";
 public final static String UIGroupProblemSearch_Title						              =     "s1930";
 public final static String UIGroupProblemFind_Title						                  =     "s1931";

 /**
  * The problem dialog keys take s1940, s1941 and s1950 to s1954, so s1942 to s1949 have no
  * constant in this file.
  */
 public final static String UIProblemEntryDialogTSD_Title									=		 "s1940";
 public final static String UIProblemEntryDialogTSD_BUTTON_FIND							    =		 "s1941";
 public final static String UIProblemFindDialog_Title										=        "s1950";
 public final static String UIProblemMaintenanceDialogTSD_Title                             =        "s1951";
 public final static String UIProblemMaintenanceDialogTSD_BUTTON_SEARCH						=		 "s1952";
 public final static String UIProblemMaintenanceDialogTSD_BUTTON_CLEAR						=        "s1953";
 public final static String UIProblemMaintenance_BUTTON_ACCESSINFO						    =        "s1954";

 /**
  * The problem table column keys run s1960 to s1981 without a gap; tabs and spaces before the
  * equals signs vary and have no effect.
  */
 public final static String UIProblemMaintenanceTable_COLUMN_PROBLEMID						=		 "s1960";
 public final static String UIProblemMaintenanceTable_COLUMN_DATECREATED					=		 "s1961";
 public final static String UIProblemMaintenanceTable_COLUMN_DATEUPDATED					=		 "s1962";
 public final static String UIProblemMaintenanceTable_COLUMN_USERID 						=		 "s1963";
 public final static String UIProblemMaintenanceTable_COLUMN_SEVERITY						=		 "s1964";
 public final static String UIProblemMaintenanceTable_COLUMN_SYSTEM						    =		"s1965";
 public final static String UIProblemMaintenanceTable_COLUMN_COMPONENT						=		"s1966";
 public final static String UIProblemMaintenanceTable_COLUMN_ITEM							=		"s1967";
 public final static String UIProblemMaintenanceTable_COLUMN_MODULE						    =		"s1968";
 public final static String UIProblemMaintenanceTable_COLUMN_PROBTYPE				=		"s1969";
 public final static String UIProblemMaintenanceTable_COLUMN_PROBCODE						=		"s1970";
 public final static String UIProblemMaintenanceTable_COLUMN_DESCRIPTION					=		"s1971";
 public final static String UIProblemMaintenanceTable_COLUMN_TICKETNUM						=		"s1972";
 public final static String UIProblemMaintenanceTable_COLUMN_PRIORITY						=		"s1973";
 public final static String UIProblemMaintenanceTable_COLUMN_STATUSCODE			=		"s1974";
 public final static String UIProblemMaintenanceTable_COLUMN_REPORTEDBY			=		"s1975";
 public final static String UIProblemMaintenanceTable_COLUMN_SHORTDESC			=		"s1976";
 public final static String UIProblemMaintenanceTable_COLUMN_ASSIGNEEGROUP		=		"s1977";
 public final static String UIProblemMaintenanceTable_COLUMN_ASSIGNEENAME 	=		"s1978";
 public final static String UIProblemMaintenanceTable_COLUMN_CLOSURESTATUS			=		"s1979";
 public final static String UIProblemMaintenanceTable_COLUMN_RESCODE						    =		"s1980";
 public final static String UIProblemMaintenanceTable_COLUMN_EFFORT      =   "s1981";
 /**
  * These five outcome keys s1985 to s1989 follow the same order as GTMJC0650I to GTMJC0654E:
  * create success, create failure, update success, update failure, query failure.
  */
 public final static String UIProblemEntry_SuccessMsg                     =   "s1985";
 public final static String UIProblemEntry_FailureMsg                     =   "s1986";
 public final static String UIProblemUpdate_SuccessMsg                    =   "s1987";
 public final static String UIProblemUpdate_FailureMsg                    =   "s1988";
 public final static String UIProblemQuery_FailureMsg                       =   "s1989";

 /**
  * The scheduled-time dialog keys skip s1994, so the offset title is s1995 after duration s1993.
  */
 public final static String UISetScheduledTimeDialog_Title               =   "s1990";
 public final static String UISetScheduledTimeDialog_TypeTitle           =   "s1991";
 public final static String UISetScheduledTimeDialog_StartTime           =   "s1992";
 public final static String UISetScheduledTimeDialog_Duration            =   "s1993";
 public final static String UISetScheduledTimeDialog_OffsetTitle         =   "s1995";
 /**
  * Plus and minus are looked up like labels at s1996 and s1997, so the sign text comes from the
  * looked-up entry, not from code.
  */
 public final static String UISetScheduledTimeDialog_Plus                =   "s1996";
 public final static String UISetScheduledTimeDialog_Minus               =   "s1997";
 public final static String UISetScheduledTimeDialog_Amount              =   "s1998";

 /**
  * The translated accelerators run s2001 to s2007 and the plain ones s2008 to s2014, so
  * TRANSLATED_n is s2000 plus n and the plain _n is s2007 plus n; for n equal to 4 that gives
  * s2004 and s2011.
  */
 public final static String MENU_ACCELERATOR_TRANSLATED_1                 =   "s2001";
 public final static String MENU_ACCELERATOR_TRANSLATED_2                 =   "s2002";
 public final static String MENU_ACCELERATOR_TRANSLATED_3                 =   "s2003";
 public final static String MENU_ACCELERATOR_TRANSLATED_4                 =   "s2004";
 public final static String MENU_ACCELERATOR_TRANSLATED_5                 =   "s2005";
 public final static String MENU_ACCELERATOR_TRANSLATED_6                 =   "s2006";
 public final static String MENU_ACCELERATOR_TRANSLATED_7                 =   "s2007";

 public final static String MENU_ACCELERATOR_1                            =   "s2008";
 public final static String MENU_ACCELERATOR_2                            =   "s2009";
 public final static String MENU_ACCELERATOR_3                            =   "s2010";
 public final static String MENU_ACCELERATOR_4                            =   "s2011";
 public final static String MENU_ACCELERATOR_5                            =   "s2012";
 public final static String MENU_ACCELERATOR_6                            =   "s2013";
 public final static String MENU_ACCELERATOR_7                            =   "s2014";

 /**
  * This block uses an upper-case S, S2500 to S2506 with S2503 skipped. Compared with String.equals
  * these differ from lower-case keys with the same digits.
  */
 public final static String UIView_EVENTS                                              =   "S2500";
 public final static String UIEvents_Title						                       =   "S2501";
 public final static String UIEvents_Status_Counts                                     =   "S2502";
 public final static String UIEvents_Dupes                                             =   "S2504";
 /**
  * MSG_OR holds an S-numbered key, not a GTMJC identifier, so it belongs to the label family
  * despite its MSG_ prefix.
  */
 public final static String MSG_OR                                                     =   "S2505";
 public final static String MSG_Events_BUTTON_RunDefaultQuery                          =   "S2506";

 /**
  * The plain and SQL string filter keys share suffixes, so each SQL key is its plain key plus ten:
  * s2600 becomes s2610.
  */
 public final static String UIStringFilter_DOES_NOT_CONTAIN                            =   "s2600";
 public final static String UIStringFilter_HELP_TEXT                                   =   "s2601";

 public final static String UISQLStringFilter_DOES_NOT_CONTAIN                         =   "s2610";
 public final static String UISQLStringFilter_HELP_TEXT                                =   "s2611";

 /**
  * The change maintenance keys run from s2700; the dialog titles come first, then the requestor
  * group at s2703 to s2706.
  */
 public final static String UIChangeMaintenance_CreateDialog_Title						=	"s2700";
 public final static String UIChangeMaintenance_FindDialog_Title						=	"s2701";
 public final static String UIChangeMaintenance_Properties_Title						=	"s2702";
 public final static String UIChangeMaintenance_Requestor_GroupTitle					=	"s2703";
 public final static String UIChangeMaintenance_Requestor_Name							=	"s2704";
 public final static String UIChangeMaintenance_Requestor_DeptGroup						=	"s2705";
 public final static String UIChangeMaintenance_Requestor_ContactNbr					=	"s2706";
 public final static String UIChangeMaintenance_Info_GroupTitle							=	"s2707";
 public final static String UIChangeMaintenance_InfoSelectCriteria_GroupTitle			=	"s2708";
 public final static String UIChangeMaintenance_InfoMore_GroupTitle						=	"s2709";
 public final static String UIChangeMaintenance_InfoAdditional_GroupTitle				=	"s2710";
 /**
  * The change fields take s2711 to s2730 without a gap, from the change number to the
  * line-of-business impact.
  */
 public final static String UIChangeMaintenance_Number									=	"s2711";
 public final static String UIChangeMaintenance_Userid									=	"s2712";
 public final static String UIChangeMaintenance_Password								=	"s2713";
 public final static String UIChangeMaintenance_Category								=	"s2714";
 public final static String UIChangeMaintenance_Complexity								=	"s2715";
 public final static String UIChangeMaintenance_Impact									=	"s2716";
 public final static String UIChangeMaintenance_PlannedStart							=	"s2717";
 public final static String UIChangeMaintenance_PlannedEnd								=	"s2718";
 public final static String UIChangeMaintenance_Reason									=	"s2719";
 public final static String UIChangeMaintenance_ShortDescription						=	"s2720";
 public final static String UIChangeMaintenance_BackoutDetails							=	"s2721";
 public final static String UIChangeMaintenance_ApprovalStatus							=	"s2722";
 public final static String UIChangeMaintenance_Status									=	"s2723";

 public final static String UIChangeMaintenance_SiteLoc									=	"s2724";
 public final static String UIChangeMaintenance_ProjChgNum								=	"s2725";
 public final static String UIChangeMaintenance_ProblemNum								=	"s2726";
 public final static String UIChangeMaintenance_AcceptStartDate							=	"s2727";
 public final static String UIChangeMaintenance_DateRaised								=	"s2728";
 public final static String UIChangeMaintenance_Description								=	"s2729";
 public final static String UIChangeMaintenance_LOBImpact								=	"s2730";
 /**
  * The three checkbox keys are s2730 plus n and the three extra-field keys are s2733 plus n, so
  * Checkbox2 is s2732 and ExtraField2 is s2735.
  */
 public final static String UIChangeMaintenance_Checkbox1								=	"s2731";
 public final static String UIChangeMaintenance_Checkbox2								=	"s2732";
 public final static String UIChangeMaintenance_Checkbox3								=	"s2733";

 public final static String UIChangeMaintenance_ExtraField1								=	"s2734";
 public final static String UIChangeMaintenance_ExtraField2								=	"s2735";
 public final static String UIChangeMaintenance_ExtraField3								=	"s2736";
 /**
  * The change table title s2740 is followed by nineteen column keys s2741 to s2759.
  */
 public final static String UIChangeMaintenanceTable_Title								=	"s2740";
 public final static String UIChangeMaintenanceTable_COLUMN_CHANGEID					=	"s2741";
 public final static String UIChangeMaintenanceTable_COLUMN_CATEGORY					=	"s2742";
 public final static String UIChangeMaintenanceTable_COLUMN_COMPLEXITY					=	"s2743";
 public final static String UIChangeMaintenanceTable_COLUMN_IMPACT						=	"s2744";
 public final static String UIChangeMaintenanceTable_COLUMN_DATEPSTART					=	"s2745";
 public final static String UIChangeMaintenanceTable_COLUMN_DATEPEND					=	"s2746";
 public final static String UIChangeMaintenanceTable_COLUMN_REASON						=	"s2747";
 public final static String UIChangeMaintenanceTable_COLUMN_APPSTATUS					=	"s2748";
 public final static String UIChangeMaintenanceTable_COLUMN_STATUS						=	"s2749";
 public final static String UIChangeMaintenanceTable_COLUMN_SITELOCC					=	"s2750";
 public final static String UIChangeMaintenanceTable_COLUMN_PROJCNUM					=	"s2751";
 public final static String UIChangeMaintenanceTable_COLUMN_PROBNUM						=	"s2752";
 public final static String UIChangeMaintenanceTable_COLUMN_DATEASTART					=	"s2753";
 public final static String UIChangeMaintenanceTable_COLUMN_DATERAISED					=	"s2754";
 public final static String UIChangeMaintenanceTable_COLUMN_LOBIMPACT					=	"s2755";
 public final static String UIChangeMaintenanceTable_COLUMN_REQNAME						=	"s2756";
 public final static String UIChangeMaintenanceTable_COLUMN_REQGROUP					=	"s2757";
 public final static String UIChangeMaintenanceTable_COLUMN_REQCONTACT					=	"s2758";
 public final static String UIChangeMaintenanceTable_COLUMN_SHORTDESCR					=	"s2759";
 /**
  * The change table context menu takes s2760 and s2761; the problem table's menu follows the same
  * create-then-properties order at s2850 and s2852 with close between them.
  */
 public final static String UIChangeTable_ContextMenu_Create							=	"s2760";
 public final static String UIChangeTable_ContextMenu_Properties						=	"s2761";

 /**
  * The change dialog buttons run s2771 to s2777, separate from the problem dialog's search s1952,
  * clear s1953 and access-info s1954.
  */
 public final static String UIChangeMaintenance_Dialog_Title							=	"s2770";
 public final static String UIChangeMaintenance_BUTTON_SEARCH							=	"s2771";
 public final static String UIChangeMaintenance_BUTTON_CLEAR							=	"s2772";
 public final static String UIChangeMaintenance_BUTTON_ACCESSINFO						=	"s2773";
 public final static String UIChangeMaintenance_BUTTON_FIND								=	"s2774";
 public final static String UIChangeMaintenance_BUTTON_NEXT								=	"s2775";
 public final static String UIChangeMaintenance_BUTTON_BACK								=	"s2776";
 public final static String UIChangeMaintenance_BUTTON_FINISHED							=	"s2777";
 /**
  * The NEW key s2778 carries a UIProblemChange name inside the change dialog run.
  */
 public final static String UIProblemChange_NEW											=	"s2778";

 /**
  * These five outcome keys follow the same order as GTMJC0660I to GTMJC0664E, so the update
  * failure key s2783 lines up with MSG_CHANGE_REQUEST_UPDATE_FAILURE.
  */
 public final static String UIChangeMaintenance_Create_SuccessMsg						=	"s2780";
 public final static String UIChangeMaintenance_Create_FailureMsg						=	"s2781";
 public final static String UIChangeMaintenance_Update_SuccessMsg						=	"s2782";
 public final static String UIChangeMaintenance_Update_FailureMsg						=	"s2783";
 public final static String UIChangeMaintenance_Query_FailureMsg						=	"s2784";

 /**
  * Each change properties page has tab text, description and tree title keys, three consecutive
  * numbers per page: general s2790 to s2792 and other s2795 to s2797.
  */
 public final static String UINotebookPageChangePropertiesGeneral_TABTEXT              =     "s2790";
 public final static String UINotebookPageChangePropertiesGeneral_DESCRIPTION          =     "s2791";
 public final static String UINotebookPageChangePropertiesGeneral_Tree_TITLE           =     "s2792";
 public final static String UINotebookPageChangePropertiesOther_TABTEXT                =     "s2795";
 public final static String UINotebookPageChangePropertiesOther_DESCRIPTION            =     "s2796";
 public final static String UINotebookPageChangePropertiesOther_Tree_TITLE             =     "s2797";

 /**
  * The problem properties keys use the same three-key pattern at s2810 to s2812 and s2820 to
  * s2822, with the notebook title at s2800.
  */
 public final static String UINotebookProblemProperties_Title                          =     "s2800";
 public final static String UINotebookPageProblemPropertiesGeneral_TABTEXT             =     "s2810";
 public final static String UINotebookPageProblemPropertiesGeneral_DESCRIPTION         =     "s2811";
 public final static String UINotebookPageProblemPropertiesGeneral_Tree_TITLE          =     "s2812";
 public final static String UINotebookPageProblemPropertiesClosure_TABTEXT             =     "s2820";
 public final static String UINotebookPageProblemPropertiesClosure_DESCRIPTION         =     "s2821";
 public final static String UINotebookPageProblemPropertiesClosure_Tree_TITLE          =     "s2822";
 /**
  * The closure group runs s2830 to s2843; the effort units days, hours and minutes take s2839 to
  * s2841 after the effort label s2838.
  */
 public final static String UIGroupProblemClosureInfo_Title                            =     "s2830";
 public final static String UIGroupProblemClosureInfo_ClosureStatus                    =     "s2831";
 public final static String UIGroupProblemClosureInfo_Resolution                       =     "s2832";
 public final static String UIGroupProblemClosureInfo_ResolutionCode                   =     "s2833";
 public final static String UIGroupProblemClosureInfo_RootCause             	       =     "s2834";
 public final static String UIGroupProblemClosureInfo_ActionsReqd            	       =     "s2835";
 public final static String UIGroupProblemClosureInfo_ActionsCompleted         	       =     "s2836";
 public final static String UIGroupProblemClosureInfo_DataUpdated           	       =     "s2837";
 public final static String UIGroupProblemClosureInfo_Effort         	 	           =     "s2838";
 public final static String UIGroupProblemClosureInfo_EffortDays                       =     "s2839";
 public final static String UIGroupProblemClosureInfo_EffortHours                      =     "s2840";
 public final static String UIGroupProblemClosureInfo_EffortMinutes                    =     "s2841";
 public final static String UIGroupProblemClosureInfo_BUTTON_CLOSETKT                  =     "s2842";
 public final static String UIGroupProblemClosureInfo_NoteText                         =     "s2843";

 public final static String UIProblemTable_ContextMenu_Create							=	"s2850";
 public final static String UIProblemTable_ContextMenu_Close							=	"s2851";
 public final static String UIProblemTable_ContextMenu_Properties						=	"s2852";

 /**
  * The four progress keys s2861 to s2864 go retrieving, retrieving data, processing, done.
  */
 public final static String UIProblemChange_Status_Retrieving                          =     "s2861";
 public final static String UIProblemChange_Status_Retrieving_Data                     =     "s2862";
 public final static String UIProblemChange_Status_Processing                          =     "s2863";
 public final static String UIProblemChange_Status_Done                                =     "s2864";

 /**
  * The password title and panel keys come in pairs one apart: problem ticket s2870 with s2871,
  * change request s2872 with s2873, NetView s2874 with s2875.
  */
 public final static String UIProblemChange_PT_Password_Title                          =     "s2870";
 public final static String UIProblemChange_PT_Password_Panel                          =     "s2871";
 public final static String UIProblemChange_CR_Password_Title                          =     "s2872";
 public final static String UIProblemChange_CR_Password_Panel                          =     "s2873";

 public final static String UIProblemChange_Netview_Password_Title                     =     "s2874";
 public final static String UIProblemChange_Netview_Password_Panel                     =     "s2875";
 /**
  * The three password field labels take s2880 to s2882 in the same problem, change, NetView order.
  */
 public final static String UIProblemChange_ProbSys_Password                           =     "s2880";
 public final static String UIProblemChange_ChgSys_Password                            =     "s2881";
 public final static String UIProblemChange_Netview_Password                           =     "s2882";
 /**
  * The close-window button s2886 is separate from UI_CLOSE_BUTTON s103.
  */
 public final static String UI_CLOSE_WINDOW_BUTTON                                     =     "s2886";

 public final static String UICeaseThreadProcessing   = "s2887";

 /**
  * The add and edit buttons come in pairs, each edit key one above its add key: s2890 and s2891,
  * s2892 and s2893, s2894 and s2895. s2896 and s2897 have no constant here, and the OK button
  * takes s2898.
  */
 public final static String UI_Resolution_ADD_BUTTON                      =     "s2890";
 public final static String UI_Resolution_EDIT_BUTTON                     =     "s2891";
 public final static String UI_RootCause_ADD_BUTTON                       =     "s2892";
 public final static String UI_RootCause_EDIT_BUTTON                      =     "s2893";
 public final static String UI_ActionsRequired_ADD_BUTTON                 =     "s2894";
 public final static String UI_ActionsRequired_EDIT_BUTTON                =     "s2895";
 public final static String UI_ProblemProperties_OK_BUTTON                =     "s2898";

 /**
  * The time chooser separators s3000 and s3001 are separate from the performance monitor
  * separators s1527 and s1528.
  */
 public final static String UITimeChooser_HourMinuteSeperator             =     "s3000";
 public final static String UITimeChooser_MinuteSecondSeperator           =     "s3001";

 public final static String UILabeledTimeChooser_Label                    =     "s3002";
 /**
  * The date filter keys run s3100 to s3130; the preset ranges take s3103 to s3118 and four more
  * presets sit at s3158 to s3161.
  */
 public final static String UIDateFilter_TITLE                            =     "s3100";
 public final static String UIDateFilter_Default                          =     "s3101";
 public final static String UIDateFilter_Default_Desc                     =     "s3102";
 /**
  * Key order does not follow the length of the range: Last15Min is s3103 and LastHour s3105, but
  * Last3Hour is s3158, well after LastYear at s3118.
  */
 public final static String UIDateFilter_Default_C_Last15Min              =     "s3103";
 public final static String UIDateFilter_Default_C_Last30Min              =     "s3104";
 public final static String UIDateFilter_Default_C_LastHour               =     "s3105";
 public final static String UIDateFilter_Default_C_Last24Hour             =     "s3106";
 public final static String UIDateFilter_Default_C_Last7Day               =     "s3107";
 public final static String UIDateFilter_Default_C_Last30Day              =     "s3108";
 public final static String UIDateFilter_Default_C_Today                  =     "s3109";
 public final static String UIDateFilter_Default_C_Yesterday              =     "s3110";
 public final static String UIDateFilter_Default_C_ThisWeek               =     "s3111";
 public final static String UIDateFilter_Default_C_LastWeek               =     "s3112";
 public final static String UIDateFilter_Default_C_ThisMonth              =     "s3113";
 public final static String UIDateFilter_Default_C_LastMonth              =     "s3114";
 public final static String UIDateFilter_Default_C_ThisQuarter            =     "s3115";
 public final static String UIDateFilter_Default_C_LastQuarter            =     "s3116";
 public final static String UIDateFilter_Default_C_ThisYear               =     "s3117";
 public final static String UIDateFilter_Default_C_LastYear               =     "s3118";
 public final static String UIDateFilter_Custom                           =     "s3119";
 public final static String UIDateFilter_Custom_Desc                      =     "s3120";
 /**
  * The four custom operators Before, After, On and Between take s3121 to s3124, with the And
  * joiner at s3125.
  */
 public final static String UIDateFilter_Custom_C_Before                  =     "s3121";
 public final static String UIDateFilter_Custom_C_After                   =     "s3122";
 public final static String UIDateFilter_Custom_C_On                      =     "s3123";
 public final static String UIDateFilter_Custom_C_Between                 =     "s3124";
 public final static String UIDateFilter_Custom_And                       =     "s3125";
 public final static String UIDateFilter_Custom_Date_TOOLTIP              =     "s3126";
 public final static String UIDateFilter_Custom_Date_at1                  =     "s3127";
 public final static String UIDateFilter_Custom_Date_at2                  =     "s3128";
 public final static String UIDateFilter_Custom_IncludeTime               =     "s3129";
 public final static String UIDateFilter_Panel_TITLE                      =     "s3130";

 /**
  * The user-id and password dialog keys s3131 to s3134 are separate from the problem and change
  * password keys at s2870 to s2882.
  */
 public final static String UIUseridPasswordDialog_TITLE                       =     "s3131";
 public final static String UIUseridPasswordDialog_UserId                      =     "s3132";
 public final static String UIUseridPasswordDialog_Password                    =     "s3133";
 public final static String UIUseridPasswordDialog_saveInfo                    =     "s3134";

 public final static String UITextLog_TITLE                                    =     "s3135";

 /**
  * The edit-text dialog keys s3136 to s3138 include separate add and edit stamp keys.
  */
 public final static String UIEditTextDialog_TITLE                             =     "s3136";
 public final static String UIEditTextDialog_RemarkAddStamp                    =     "s3137";
 public final static String UIEditTextDialog_RemarkEditStamp                   =     "s3138";

 /**
  * The tree renderer keys jump to s3148 and s3149, leaving s3139 to s3147 with no constant in this
  * file.
  */
 public final static String UITreeItemRenderer_Name                            =     "s3148";
 public final static String UITreeItemRenderer_Name_Deleted                    =     "s3149";

 /**
  * The three filter-spec keys s3150 to s3152 pair with the custom operators: range, before, after.
  */
 public final static String UIDateFilter_Custom_DateTimeRangeFilterSpec          =     "s3150";
 public final static String UIDateFilter_Custom_DateTimeBeforeFilterSpec         =     "s3151";
 public final static String UIDateFilter_Custom_DateTimeAfterFilterSpec          =     "s3152";

 public final static String UIDateFilter_Default_C_Last3Hour              =     "s3158";
 public final static String UIDateFilter_Default_C_Last6Hour              =     "s3159";
 public final static String UIDateFilter_Default_C_Last12Hour             =     "s3160";
 public final static String UIDateFilter_Default_C_Last18Hour             =     "s3161";


  /**
   * The not-available key s3212 is followed by event detail keys from s3220 to s3231.
   */
  public final static String UIAllCellRenderers_NOTAVAILABLE               =     "s3212";
  public final static String UIEventDetailDialog_TITLE                     =     "s3220";
  public final static String UIEventDetailDialog_Owner                     =     "s3221";
  public final static String UIEventDetailDialog_AlertState                =     "s3222";
  public final static String UIEventDetailDialog_Name                      =     "s3223";
  public final static String UIEventDetailDialog_Priority                  =     "s3224";
  public final static String UIEventDetailDialog_Date                      =     "s3225";
  public final static String UIEventDetailDialog_Seq_Num                   =     "s3226";
  public final static String UIEventDetailDialog_State                     =     "s3227";
  public final static String UIEventDetailDialog_Occurence                 =     "s3228";
  public final static String UIEventDetailDialog_Description               =     "s3229";
  public final static String UIEventDetailDialog_Panel_TITLE               =     "s3230";
  /**
   * The type key s3231 is listed after the panel title s3230 and closes the event detail run.
   */
  public final static String UIEventDetailDialog_Type                      =     "s3231";


    // Refresh Properties Dialog constants
  public final static String UIRefreshPropertiesDialog_TITLE             =         "s3250";
  public final static String UIRefreshPropertiesDialog_ViewPanel_TITLE   =         "s3251";

  public final static String UIRefreshPropertiesDialog_ViewRefresh_Enabled = "s3252";
  public final static String UIRefreshPropertiesDialog_ViewRefresh_Label = "s3253";

  /**
   * The four refresh tooltip keys take s3254 to s3257, separate from UIView_ACTION_REFRESH s022.
   */
  public final static String UIView_ACTION_REFRESH_FULL_TOOLTIP = "s3254";
  public final static String UIView_ACTION_REFRESH_FULL_TOOLTIP_AUTO_DISABLED = "s3255";
  public final static String UIView_ACTION_REFRESH_FULL_TOOLTIP_AUTO_EVERY = "s3256";
  public final static String UIView_ACTION_REFRESH_FULL_TOOLTIP_REFRESH_NONE = "s3257";

  /**
   * The window menu item pattern s3258 is a lookup key; the pattern text it names comes from the
   * looked-up entry.
   */
  public final static String PsWorkAreaManager_WINDOW_MENU_ITEM_PATTERN =  "s3258";

  /**
   * The event refresh keys s3259 to s3261 mirror the view refresh keys s3251 to s3253, so each
   * event key is its view key plus eight.
   */
  public final static String UIRefreshPropertiesDialog_EventPanel_TITLE  =  "s3259";
  public final static String UIRefreshPropertiesDialog_EventRefresh_Enabled =  "s3260";
  public final static String UIRefreshPropertiesDialog_EventRefresh_Label =  "s3261";


 /*------------------------------------------------------------------*/
 /* UINotebookPagePreferencesTreeView.java UINotebookPage Messages Constants                                              */
 /*------------------------------------------------------------------*/
  public final static String UINotebookPagePreferencesTreeView_TABTEXT                 =         "s3270";
  /**
   * The tree view preferences page takes s3270 to s3272 in tab text, description, title order.
   */
  public final static String UINotebookPagePreferencesTreeView_DESCRIPTION             =         "s3271";
  public final static String UINotebookPagePreferencesTreeView_TITLE                   =         "s3272";
 /*------------------------------------------------------------------*/
 /* UINotebookPagePreferencesHyperView.java UINotebookPage Messages Constants                                              */
 /*------------------------------------------------------------------*/
  public final static String UINotebookPagePreferencesHyperView_TABTEXT                =         "s3278";
  public final static String UINotebookPagePreferencesHyperView_DESCRIPTION            =         "s3279";
  public final static String UINotebookPagePreferencesHyperView_TITLE                  =         "s3280";
  /**
   * DisplayGreenLabel is listed with the hyperview keys but holds s3299, just after the last
   * view-default key s3298.
   */
  public final static String UINotebookPagePreferencesHyperView_DisplayGreenLabel      =             "s3299";

  /**
   * The table view page takes s3281 to s3284, its fourth key being a display option.
   */
  public final static String UINotebookPagePreferencesTableView_TABTEXT                =         "s3281";
  public final static String UINotebookPagePreferencesTableView_DESCRIPTION            =         "s3282";
  public final static String UINotebookPagePreferencesTableView_TITLE                  =         "s3283";
  public final static String UINotebookPagePreferencesTableView_DisplayGreenIcon       =      "s3284";

  /**
   * The always-use-my-colour key s3285 stands alone between the table view and view-default runs.
   */
  public final static String UINotebookPagePreferencesViewBackground_AlwaysUseMyPrefColor=      "s3285";

 //---------------------------------------------------------------------------*/
  /* UIGroupPreferencesViewDefaultOptions Constants                             */
  /*---------------------------------------------------------------------------*/
  public final static String UIGroupPreferencesViewDefaultOptions_IconSize          =        "s3286";
  /**
   * The view-default keys s3286 to s3298 hold three option labels, a title, then the five font
   * sizes and four type-name prefix choices in the same order as the view menu keys s071 to s075
   * and s040 to s043.
   */
  public final static String UIGroupPreferencesViewDefaultOptions_FontSize          =        "s3287";
  public final static String UIGroupPreferencesViewDefaultOptions_LabelPrefix       =           "s3288";

  public final static String UIGroupPreferencesViewDefaultOptions_TITLE            =           "s3289";
  /**
   * Each font-size key here equals the view menu key plus 3219, for example
   * UIView_ACTION_FONT_SIZE_LARGE s072 becomes s3291.
   */
  public final static String UIGroupPreferencesViewDefaultOptions_FONT_SIZE_LARGEST =          "s3290";
  public final static String UIGroupPreferencesViewDefaultOptions_FONT_SIZE_LARGE   =          "s3291";
  public final static String UIGroupPreferencesViewDefaultOptions_FONT_SIZE_MEDIUM  =          "s3292";
  public final static String UIGroupPreferencesViewDefaultOptions_FONT_SIZE_SMALL   =          "s3293";
  public final static String UIGroupPreferencesViewDefaultOptions_FONT_SIZE_TINY    =           "s3294";
  /**
   * Each prefix key here equals the view menu key plus 3255, for example
   * UIView_ACTION_SHOWTYPENAMEPREFIX_SHORT s042 becomes s3297.
   */
  public final static String UIGroupPreferencesViewDefaultOptions_SHOWTYPENAMEPREFIX_LONG =    "s3295";
  public final static String UIGroupPreferencesViewDefaultOptions_SHOWTYPENAMEPREFIX_MEDIUM =  "s3296";
  public final static String UIGroupPreferencesViewDefaultOptions_SHOWTYPENAMEPREFIX_SHORT =   "s3297";
  public final static String UIGroupPreferencesViewDefaultOptions_SHOWTYPENAMEPREFIX_NONE  =   "s3298";


//---------------------------------------------------------------------------*/
  /* UIGroupPreferencesViewsPreview Constants                             */
  /*---------------------------------------------------------------------------*/
  public final static String UIGroupPreferencesViewsPreview_TITLE                      =        "s3300";
//---------------------------------------------------------------------------*/
 /* UIGroupPreferencesMessageOptions Constants                             */
 /*---------------------------------------------------------------------------*/
 public final static String UIGroupPreferencesMessageOptions_TITLE                  =        "s3301";
 /**
  * The message options title and following-message keys take s3301 and s3302, right after the
  * preview title s3300.
  */
 public final static String UIGroupPreferencesMessageOptions_Following_Message                      =   "s3302";
//------------------------------------------------------------------*/
/* UINotebookPagePreferencesView Constants                  */
/*------------------------------------------------------------------*/
  public final static String UINotebookPagePreferencesView_TABTEXT                    =         "s3303";
  /**
   * The view preferences page takes s3303 to s3310: tab text, description, tree title, then four
   * display choices and a preview key.
   */
  public final static String UINotebookPagePreferencesView_DESCRIPTION                =         "s3304";
  public final static String UINotebookPagePreferencesView_Tree_TITLE                  =         "s3305";
  public final static String UINotebookPagePreferencesView_Display_Non_Status         =         "s3306";
  public final static String UINotebookPagePreferencesView_Display_Non_None            =        "s3307";
  public final static String UINotebookPagePreferencesView_Display_Non_Left           =         "s3308";
  public final static String UINotebookPagePreferencesView_Display_Non_Right           =        "s3309";
  public final static String UINotebookPagePreferencesView_Display_Preview              =       "s3310";

//------------------------------------------------------------------*/
/* UINotebookPageResourceAdditionalAPNN Constants                  */
/*------------------------------------------------------------------*/
  public final static String UINotebookPageResourceAdditionalAPNN_TITLE                  =      "s3311";
  /**
   * The additional-info page keys s3311 to s3314 list title and OS before tab text and
   * description.
   */
  public final static String UINotebookPageResourceAdditionalAPNN_OS                     =      "s3312";
  public final static String UINotebookPageResourceAdditionalAPNN_TABTEXT                =      "s3313";
  public final static String UINotebookPageResourceAdditionalAPNN_DESCRIPTION            =      "s3314";

  /**
   * The RODM result key s3315 is far from the other RODM status keys s1573 to s1595.
   */
  public final static String UIGroupRODMStatus_Result                           =     "s3315";

  /**
   * The three column labels s3320 to s3322 are separate from the preferences tooltip keys for
   * problem tickets, automation and change records.
   */
  public final static String UIColumnProblem_Label                           =       "s3320";
  public final static String UIColumnAutomation_Label                        =       "s3321";
  public final static String UIColumnChangeTicket_Label                      =       "s3322";

  /**
   * The priority range keys run s3323 to s3329; s3330 has no constant in this file, and the
   * exception type keys resume at s3331.
   */
  public final static String UIGroupResourcePriorityRange_TITLE             =             "s3323";
  public final static String UIGroupResourcePriorityRange_Lower             =             "s3324";
  public final static String UIGroupResourcePriorityRange_Upper             =             "s3325";
  public final static String UIGroupResourcePriorityRange_Action            =             "s3326";
  public final static String UIGroupResourcePriorityRange_ActionEntries     =             "s3327";
  public final static String UIGroupResourcePriorityRange_Add               =             "s3328";
  public final static String UIGroupResourcePriorityRange_Delete            =             "s3329";

  public final static String UIGroupResourcePriorityExceptionTypes_DefaultObjectTypeValue  =  "s3331";
  public final static String UIGroupResourcePriorityExceptionTypes_PriorityOption =            "s3332";

  /**
   * The name, description and priority column keys take s3333 to s3335.
   */
  public final static String UIGroupResourcePriorityExceptionTypes_Name           =             "s3333";
  public final static String UIGroupResourcePriorityExceptionTypes_Description    =             "s3334";
  public final static String UIGroupResourcePriorityExceptionTypes_Priority       =             "s3335";

  /*------------------------------------------------------------------*/
  /* UINotebookPageResourcePriority Constants                         */
  /*------------------------------------------------------------------*/
  public final static String UINotebookPageResourcePriority_TABTEXT         =                 "s3336";
  public final static String UINotebookPageResourcePriority_DESCRIPTION     =                 "s3337";
  public final static String UINotebookPageResourcePriority_ExceptionCategory=                "s3338";

  /**
   * The field keys run s3400 to s3413 and then s3416 and s3417, so s3414 and s3415 have no
   * constant in this file. The two field usage notices are GTMJC identifiers, GTMJC0686I and
   * GTMJC0687I, not s-numbers.
   */
  public final static String UIField_Text                                    =                  "s3400";
  public final static String UIField_Field                                   =                  "s3401";
  public final static String UIField_LocalString                             =                 "s3402";
  public final static String UIField_Required                                =                  "s3403";
  public final static String UIField_Enabled                                 =                  "s3404";
  public final static String UIField_Visible                                 =                  "s3405";
  public final static String UIField_Deleted                                 =                  "s3406";
  public final static String UIField_Title                                   =                  "s3407";
  public final static String UIField_PanelTitle                              =                  "s3408";
  public final static String UIField_Mnemonic                                =                 "s3409";
  public final static String UIField_Description                             =                 "s3410";
  public final static String UIField_Defaulted                               =                 "s3411";
  public final static String UIField_DefaultLocalString                      =                  "s3412";
  public final static String UIField_DefaultMnemonic                         =                  "s3413";
  public final static String UIField_Label_Custom                            =                  "s3416";
  public final static String UIField_Label_Invisible                         =                 "s3417";
  /**
   * The ownership form keys take s3500 to s3505, followed by the action tense pairs.
   */
  public final static String UIOwnership_Assignee                            =                "s3500";
  public final static String UIOwnership_Subject                             =                "s3501";
  public final static String UIOwnership_Description                          =               "s3502";
  public final static String UIOwnership_Close                               =               "s3503";
  public final static String UIOwnership_Resolution                          =                "s3504";
  public final static String UIOwnership_Events_to_Process                   =                "s3505";
  /**
   * Each past-tense key is its present-tense key plus one: Take s3506 with s3507, Transfer s3508
   * with s3509, Closeout s3510 with s3511.
   */
  public final static String UIOwnership_Take_Present                         =               "s3506";
  public final static String UIOwnership_Take_Past                           =               "s3507";
  public final static String UIOwnership_Transfer_Present                    =                "s3508";
  public final static String UIOwnership_Transfer_Past                       =                 "s3509";

  public final static String UIOwnership_Closeout_Present                  =                "s3510";
  public final static String UIOwnership_Closeout_Past                     =               "s3511";
  /**
   * The ellipsis is looked up like any label at s3512, so its text comes from the looked-up entry,
   * not from code.
   */
  public final static String ELLIPSIS                                       =                          "s3512";
 /*------------------------------------------------------------------*/
 /* Topology  Messages   Constants                                   */
 /*------------------------------------------------------------------*/
 //Topology View menu and actions
 public final static String UIView_MENU_VIEWTOPOLOGY                      = "s4001";
 public final static String UIView_ACTION_FIT_TO_WINDOW                   = "s4002";
 public final static String UIView_ACTION_CENTER_SELECTION                = "s4004";
 public final static String UIView_ACTION_SHOW_NAVIGATION               = "s4005";
 public final static String UIView_MENU_TOPOLOGYZOOM                      = "s4007";
 public final static String UIView_ACTION_ZOOM_SELECTED                   = "s4008";
 public final static String UIView_ACTION_ZOOM_IN                         = "s4009";
 public final static String UIView_ACTION_ZOOM_OUT                        = "s4010";
 public final static String UIView_MENU_TOPOLOGYPAN                       = "s4011";
 public final static String UIView_ACTION_PAN_UP                          = "s4012";
 public final static String UIView_ACTION_PAN_DOWN                        = "s4013";
 public final static String UIView_ACTION_PAN_LEFT                        = "s4014";
 public final static String UIView_ACTION_PAN_RIGHT                       = "s4015";
 public final static String UIView_MENU_TOPOLOGYLAYOUT                    = "s4020";
 /**
  * The four layout actions go circular s4022, hierarchical s4023, orthogonal s4024, symmetric
  * s4025. The preferences list the same four as symmetrical s5004, hierarchical s5005, orthogonal
  * s5006, circular s5007, so no fixed offset maps one set onto the other.
  */
 public final static String UIView_ACTION_LAYOUT_CIRCULAR                 = "s4022";
 public final static String UIView_ACTION_LAYOUT_HIERARCHICAL            = "s4023";
 public final static String UIView_ACTION_LAYOUT_ORTHOGONAL               = "s4024";
 public final static String UIView_ACTION_LAYOUT_SYMMETRIC                = "s4025";
 public final static String UIView_ACTION_MORE_DETAIL                     = "s4046";
 public final static String UIView_ACTION_UNDO_DETAIL                     = "s4047";
 public final static String UIView_MENU_TOPOLOGYSELECT                    = "s4050";
 public final static String UIView_ACTION_SELECT_RELATED                  = "s4051";
 public final static String UIView_ACTION_SELECT_UNRELATED                = "s4052";
 /**
  * SELECT_ALL here at s4053 and DESELECT_ALL at s4061 are separate from UIView_ACTION_SELECTALL
  * s013 and SELECTNONE s014.
  */
 public final static String UIView_ACTION_SELECT_ALL                      = "s4053";
 public final static String UIView_ACTION_SELECT_NODES                    = "s4054";
 public final static String UIView_ACTION_SELECT_LINKS                    = "s4055";
 public final static String UIView_MENU_TOPOLOGYDESELECT                  = "s4060";
 public final static String UIView_ACTION_DESELECT_ALL                    = "s4061";
 public final static String UIView_ACTION_DESELECT_NODES                  = "s4062";
 public final static String UIView_ACTION_DESELECT_LINKS                  = "s4063";
 /**
  * DELETE_BENDPOINTS s4069 and INVERT_SELECTION s4070 follow the deselect keys after a gap of
  * s4064 to s4068.
  */
 public final static String UIView_ACTION_DELETE_BENDPOINTS               = "s4069";
 public final static String UIView_ACTION_INVERT_SELECTION                = "s4070";
 // Topology dialog
 public final static String UITopologyOverviewDialog_Title                    = "s4100";
 public final static String UITopologyOverviewDialog_Name                        = "s4101";
 public final static String UITopologyOverviewDialog_Parent                     = "s4102";
 public final static String UITopologyOverviewDialog_Description            = "s4103";
 public final static String UITopologyOverviewDialog_SubTitle                  = "s4104";
 public final static String UITopologyView_PrintPreview_Title                = "s4105";
 // View actions
 public final static String UIView_ACTION_FIT_VISIBLE_TO_WINDOW = "s4110";
 public final static String UIView_ACTION_HIDE_SELECTED = "s4111";
 public final static String UIView_ACTION_SHOW_ALL = "s4112";
 // Find Dialog
 public final static String UIFindDialog_Title = "s4120";
 public final static String UIFindDialog_Name = "s4121";
 public final static String UIFindDialog_Parent = "s4122";
 public final static String UIFindDialog_Description = "s4123";
 public final static String UIFindDialog_SubTitle = "s4124";
 public final static String UIFindDialog_Status = "s4125";
 public final static String UIFindDialog_IterateStatus = "s4126";
 public final static String UIFindDialog_RefreshStatus = "s4127";
 // Topology details widget messages
 public final static String Topology_Details_Displayed = "s4200";
 public final static String Topology_Details_Enabled = "s4201";
 public final static String Topology_Details_Disabled = "s4202";
 public final static String Topology_Link_Source = "s4203";
 public final static String Topology_Link_Destination = "s4204";
 // Topology view preferences Layout group panel
 public final static String UIGroupTopologyLayout_Title						= "s5000";
 public final static String UIGroupTopologyLayout_ShowNodeLabels			= "s5001";
 public final static String UIGroupTopologyLayout_ShowLinkLabels			= "s5002";
 public final static String UIGroupTopologyLayout_DefaultLayoutStyle		= "s5003";
 public final static String UIGroupTopologyLayout_Symmetrical					= "s5004";
 public final static String UIGroupTopologyLayout_Hierarchical					= "s5005";
 public final static String UIGroupTopologyLayout_Orthogonal					= "s5006";
 public final static String UIGroupTopologyLayout_Circular						= "s5007";
 public final static String UIGroupTopologyLayout_LayoutDescription			= "s5008";
 // Topology view preferences Zoom group panel
 public final static String UIGroupTopologyZoom_ZoomIncrement					= "s5010";
 public final static String UIGroupTopologyZoom_PanIncrement					= "s5011";
 public final static String UIGroupTopologyZoom_Less							= "s5013";
 public final static String UIGroupTopologyZoom_More							= "s5014";
 public final static String UIGroupTopologyZoom_Percentage						= "s5015";
 public final static String UIGroupTopologyZoom_ShowZoomInView					= "s5016";
 public final static String UIGroupTopologyZoom_ShowPanInView					= "s5017";
 // Topology view preferences Navigation view panel
 public final static String UINotebookPagePreferencesTopoNav_ShowOverview		= "s5031";
 public final static String UINotebookPagePreferencesTopoNav_ShowZoomSlider		= "s5032";
 public final static String UINotebookPagePreferencesTopoNav_ShowPanButtons	= "s5033";
  // Topology view detail widget panel
  public final static String UIGroupTopologyResourceDisplay_Title  = "s5050";
  public final static String UIGroupTopologyResourceDisplay_ResourceLabel = "s5051";
  public final static String UIGroupTopologyResourceDisplay_ShowLinkLabels = "s5052";

  // Find Dialog Manager messages
  public final static String UIFindDialogManager_FIND = "S5100";
  public final static String UIFindDialogManager_CASE_CHECKBOX = "S5101";
  public final static String UIFindDialogManager_INVERT_CHECKBOX = "S5102";
  public final static String UIFindDialogManager_BACKWARDS_CHECKBOX = "S5103";
  public final static String UIFindDialogManager_WRAP_CHECKBOX = "S5104";
  public final static String UIFindDialogManager_SEARCH = "S5105";
  /**
   * The three search-scope choices node, link and both take S5106 to S5108, and the three select
   * styles click, spotlight and ghosting take S5110 to S5112, each set after its heading key.
   */
  public final static String UIFindDialogManager_SEARCH_NODE = "S5106";
  public final static String UIFindDialogManager_SEARCH_LINK = "S5107";
  public final static String UIFindDialogManager_SEARCH_BOTH = "S5108";
  public final static String UIFindDialogManager_SELECT = "S5109";
  public final static String UIFindDialogManager_SELECT_CLICK = "S5110";
  public final static String UIFindDialogManager_SELECT_SPOTLIGHT = "S5111";
  public final static String UIFindDialogManager_SELECT_GHOSTING = "S5112";
  public final static String UIFindDialogManager_CENTER_CHECKBOX = "S5113";
  public final static String UIFindDialogManager_ZOOM_CHECKBOX = "S5114";
  public final static String UIFindDialogManager_ZOOMTO_CHECKBOX = "S5115";
  public final static String UIFindDialogManager_DENSITY_SPINBUTTON = "S5116";
  public final static String UIFindDialogManager_REPEAT_CHECKBOX = "S5117";
  public final static String UIFindDialogManager_REPEAT_INTERVAL_SPINBUTTON = "S5118";
  public final static String UIFindDialogManager_INTERACTIVE_CHECKBOX = "S5119";
  public final static String UIFindDialogManager_MINIMUM_ALERT_STATE = "S5120";
  /* Operators Table Column Titles.                       */
 /*---------------------------------------------------------------------------*/
 public final static String UITablePreferencesOperators_COLUMN_OVERRIDE = "s6000" ;
 public final static String UITablePreferencesOperators_COLUMN_OPERATOR = "s6001" ;
 /**
  * The line-of-business view option s6002 carries a view-preferences name inside the operators
  * block.
  */
 public final static String UINotebookPagePreferencesView_ShowLOBView   = "s6002";
 // Color selector and display properties
 public final static String UIColorSelector_Title = "s6050";
 public final static String UIColorSelector_Foreground = "s6051";
 public final static String UIColorSelector_SelectionForeground = "s6052";
 public final static String UIColorSelector_SelectionBackground = "s6053";
 public final static String UIColorChooser_DialogTitle = "s6054";
 public final static String UIBackgroundChooser_Color = "s6055";
 public final static String UIBackgroundChooser_Image = "s6056";
 public final static String UIBackgroundSelector_Title = "s6057";
 public final static String UIDisplayPropertiesDialog_Title = "s6058";
 public final static String UIDisplayPropertiesDialog_Use_Preferences = "s6059";
 public final static String UIColorChooser_Tooltip = "s6060";
 // ICON Management
 public final static String UIImagePreviewPanel_IMAGE_PREVIEW = "s7000";
 public final static String UIIconManagementDialog_IMAGES_TITLE = "s7001";
 public final static String UIImageChooser_IMAGE_BROWSER_TITLE = "s7002";
 public final static String UIImagePreviewPanel_Filename = "s7003";
 public final static String UIImagePreviewPanel_Type = "s7004";
 public final static String UIImagePreviewPanel_Category = "s7005";
 public final static String UIImagePreviewPanel_Description = "s7006";
 public final static String UIImagePreviewPanel_Size = "s7007";
 public final static String UIIconManagementDialog_RetrieveFromDatabase = "s7008";
 /**
  * The two retrieve option names differ in spelling, RetrieveFromDatabase and RetreiveFromMachine;
  * callers must use each exact name.
  */
 public final static String UIIconManagementDialog_RetreiveFromMachine = "s7009";
 public final static String UIImageChooser_BROWSE_BUTTON = "s7010";
 public final static String UIIconManagementDialog_SELECT_IMAGE_BUTTON = "s7011";
 public final static String UIImageChooser_PREVIEW_IMAGE_BUTTON = "s7012";
 public final static String UIImageChooser_SelectImage = "s7013";
 public final static String UIImageChooser_ResourceImage = "s7014";
 public final static String UIImageChooser_Background = "s7015";
 public final static String UIImageChooser_Not_Available = "s7016";
  public final static String UIImageChooser_Search_Criteria = "s7017";
  public final static String UIImageChooser_Keywords = "s7018";
  public final static String UIImageChooser_Retrieving_Images = "s7019";
  public final static String UIImageChooser_Retrieving_Images_TITLE = "s7020";
  public final static String UIImagePreviewPanel_ResourceTypeName = "s7021";
  /**
   * The bytes key s7022 names a unit label looked up like any other, so the size text around it
   * comes from the looked-up entry.
   */
  public final static String UIImagePreviewPanel_Bytes  = "s7022";
  public final static String UIImagePreviewPanel_LOAD_IMAGES_DB_TITLE  = "s7023";
  public final static String UIImagePreviewPanel_CHANGE_IMAGES_DB_TITLE  = "s7024";

  public final static String UIIconManagementDialog_SHOWFULLIMAGE_BUTTON  = "s7025";
  public final static String UIIconManagementDialog_CHANGEIMAGE_BUTTON    = "s7026";
  public final static String UIIconManagementDialog_DELETEIMAGE_BUTTON    = "s7027";
  public final static String UIIconManagementDialog_TITLE    = "s7028";
  public final static String UIIconManagementDialog_ADDIMAGE_BUTTON          = "s7029";
  public final static String UIIconManagementDialog_UPDATEICONS_BUTTON        = "s7030";

  public final static String UIBrowseImage_RESOURCE_TYPE_BUTTON_TEXT ="s7031";
  /**
   * These keys carry a leading zero after the s, as in s0732. Compared with String.equals s0732
   * differs from s732, which VM_GETTOPOLOGY_IPSEGMENT_TITLE holds, so each looks up its own entry.
   */
  public final static String UIImagePreviewPanel_BACKGROUND_SIZE_TEXT ="s0732";
  public final static String UIIconManagementDialog_Category ="s7033";
  public final static String UIIconManagementDialog_CHANGED_SELECTED_IMAGE_TITLE ="s0734";
  public final static String UIImagePreviewPanel_MISSING_IMAGE ="s0735";
  public final static String UIIconManagementDialog_TOTAL_IMAGE_COUNT ="s0736";
  public final static String UIIImageThumbnail_SCALED ="s0737";
  public final static String UIIImageThumbnail_CHANGE ="s0738";
  public final static String UIIconManagementDialog_FIND_FILENAME_LABEL ="s0739";
  /**
   * The four image styles scaled-to-fit, proportional, fixed and tiled take s0741 to s0744, after
   * the style heading s0740.
   */
  public final static String UIBrowseImage_Style = "s0740";
  public final static String UIBrowseImage_Style_SCALED_TO_FIT       = "s0741";
  public final static String UIBrowseImage_Style_PROPORTIONAL        = "s0742";
  public final static String UIBrowseImage_Style_FIXED               = "s0743";
  public final static String UIBrowseImage_Style_TILED               = "s0744";
  public final static String UIAutoScaleDialog_TITLE                 = "s0745";
  public final static String UIAutoScaleDialog_AUTOSIZE_BUTTON_TEXT  = "s0746";
  public final static String UIAutoScaleDialog_CHANGEMEDIUMONLY_BUTTON_TEXT  = "s0747";

  /**
   * The resource indicator keys take s7050 to s7056: three include choices, a placement heading
   * with left and right, then the title.
   */
  public final static String UIGroupPreferencesResourceIndicators_Include = "s7050";
  public final static String UIGroupPreferencesResourceIndicators_IncludeOwnershipOnly = "s7051";
  public final static String UIGroupPreferencesResourceIndicators_IncludeAll = "s7052";
  public final static String UIGroupPreferencesResourceIndicators_Placement= "s7053";
  public final static String UIGroupPreferencesResourceIndicators_PlacementLeft= "s7054";
  public final static String UIGroupPreferencesResourceIndicators_PlacementRight= "s7055";
  public final static String UIGroupPreferencesResourceIndicators_TITLE= "s7056";

  /**
   * The node spacing title s7060 and its status message s7061 precede the hyperview filter keys.
   */
  public final static String UINodeSpacingPanel_TITLE = "s7060";
  public final static String UIHyperview_Status_ChangeNodeSpacing = "s7061";

  public final static String UIGroupHyperViewFilters_TITLE = "s7062";
  /**
   * The two filter panel keys extend s7062 with underscore suffixes, as s058_0001 does; each is a
   * separate string from s7062.
   */
  public final static String UIGroupHyperViewFilters_ShowFilterPanel = "s7062_0001";
  public final static String UIGroupHyperViewFilters_FilterPanelColumns = "s7062_0002";

  /**
   * The time zone keys take s7070 to s7075, with the two confirmation keys after the three format
   * keys.
   */
  public final static String UITimeZoneChooser_TIMEZONE = "s7070";
  public final static String UITimeZoneChooser_Timezone_Format = "s7071";
  public final static String UITimeZoneChooser_Timezone_DST = "s7072";
  public final static String UITimeZoneChooser_Timezone_CurrentTime = "s7073";
  public final static String UITimeZone_Confirmation = "s7074";
  public final static String UITimeZone_ConfirmationText = "s7075";
  /**
   * This reclassify default key s7100 is separate from MSG_RECLASSIFY_DEFAULT_HOST_SYSTEM, which
   * holds GTMJC0584I.
   */
  public final static String UI_RECLASSIFY_DEFAULT_HOST_SYSTEM    = "s7100";

  /**
   * The help menu keys s8000 to s8005 are separate from the earlier help keys s050 to s052 and
   * s160.
   */
  public final static String UIView_ACTION_HELPTASKASSISTANT   =  "s8000";
  public final static String UIView_ACTION_HELPSEARCH   =  "s8001";
  public final static String UIView_ACTION_HELPTABLEOFCONTENTS   =  "s8002";
  public final static String UIView_ACTION_HELPMESSAGEINDEX   =  "s8003";
  public final static String UIView_ACTION_HELPKEYBOARD   =  "s8004";
  public final static String UIView_ACTION_HELPTASKASSISTANT_CLOSE  = "s8005";

  /**
   * The ownership filter keys take s8200 to s8205 in the order all resources, all unowned, any
   * unowned, any owned, all owned.
   */
  public final static String UIEventOwnershipFilterPanel_TITLE = "s8200";
  public final static String UIEventOwnershipFilter_All_Resources = "s8201";
  public final static String UIEventOwnershipFilter_All_Events_Unowned = "s8202";
  public final static String UIEventOwnershipFilter_Any_Events_Unowned = "s8203";
  public final static String UIEventOwnershipFilter_Any_Events_Owned = "s8204";
  public final static String UIEventOwnershipFilter_All_Events_Owned = "s8205";
  /**
   * The hidden-status key s8206 carries a hyperview filter name but continues the ownership filter
   * run.
   */
  public final static String UIHyperViewFilterPanel_Hidden_Status = "s8206";
}
