/*
 * Maps menu action keys to UIActionFlags values through a ListResourceBundle, so code holding this
 * bundle can fetch an action's flags, state flags and option string by key. One static table holds
 * every row. It is built once when the class initializes and is handed back by getContents, from
 * which ListResourceBundle builds its own key lookup. Option strings in the table take two shapes.
 * One is a role list: ",role=" followed by role names joined with colons. The other is a property
 * setting such as ",property=display_toolbar", sometimes followed by ":,value=" and a number. Rows
 * built without an option string carry null.
 */
package com.syrerio.tbsm.ui.menu;

import com.syrerio.tbsm.common.TMActionConstants;
import com.syrerio.tbsm.common.TMFeature;
import com.syrerio.tbsm.common.nls.MessageConstants;

import java.util.ListResourceBundle;

/**
 * Implementing MessageConstants and TMActionConstants is what lets the table below use ROLE_ADMIN,
 * ROLE_ADMIN_SUPER, ROLE_OPERATOR and ROLE_OPERATOR_RESTRICTED unqualified, since this class
 * neither declares them nor imports them statically. The class declares no constructor, so it gets
 * the implicit public no-argument one. ResourceBundle.getBundle needs that constructor to
 * instantiate a bundle class by name.
 */
public class UIActionBundle extends ListResourceBundle
	implements MessageConstants, TMActionConstants
{
	/**
	 * This field is private and is not one of the rows returned by getContents, so it never shows
	 * up as a key or value to users of the bundle.
	 */
	private static final String COPYRIGHT =
		"\n" +
		"\n" + "Licensed Materials - Property of Example Corp" +
		"\n" + "5724-C51" +
		"\n" + "(C) Copyright by Example Corp. 2001, 2003.  All rights reserved." +
		"\n" +
		"\n" + "US Government Users Restricted Rights - Use, duplication, or" +
		"\n" + "disclosure restricted by GSA ADP Schedule Contract with Example Corp." +
		"\n" +
		"\n";
		
	/**
	 * Each row pairs a String key with a UIActionFlags value. ListResourceBundle rejects a null
	 * key or value with a NullPointerException when it builds its lookup, so neither slot may be
	 * null. Every expression here runs once, during class initialization. For s006 and s007,
	 * TMFeature.isPreventSaveWorkspaceForOperatorsEnabled() is asked at that moment only. If it
	 * returns true, the row gets flags 0 and 0 with options ",role=" + ROLE_ADMIN + ":" +
	 * ROLE_ADMIN_SUPER; otherwise it gets the no-argument defaults. A later change in the
	 * feature's answer leaves the row as it was.
	 */
	static final Object[][] contents = {
{ "-"                     , new UIActionFlags(1)                       },
{ "--"                    , new UIActionFlags(1, 1, null)              },
{ "PopupRoot"             , new UIActionFlags(4)                       },
{ "PopupRootListener"     , new UIActionFlags(20)                      },
{ "s001"                  , new UIActionFlags(4)                       },
{ "s010"                  , new UIActionFlags(4)                       },
{ "s021"                  , new UIActionFlags(4)                       },
{ "s020"                  , new UIActionFlags(20)                      },
{ "s077"                  , new UIActionFlags(4)                       },
{ "s050"                  , new UIActionFlags(4)                       },
{ "s002"                  , new UIActionFlags(0,0,
                                                 ",role="+ROLE_ADMIN)},
{ "s065"                  , new UIActionFlags(0,0,
	                                             ",role="+ROLE_ADMIN)},
{ "s091"                  , new UIActionFlags(0,0,
	                                             ",role="+ROLE_ADMIN)},
{ "s092"                  , new UIActionFlags(0,0,
	                                             ",role="+ROLE_ADMIN)},
{ "s003"                  , new UIActionFlags()			   },
{ "s004"                  , new UIActionFlags(0,0,
					",role="+ROLE_ADMIN)},
{ "s006"                  , TMFeature.isPreventSaveWorkspaceForOperatorsEnabled() ?      
	                                                    new UIActionFlags(0, 0,
	      															",role=" + ROLE_ADMIN + ":" + ROLE_ADMIN_SUPER )
 															: new UIActionFlags()                        },
{ "s007"                  , TMFeature.isPreventSaveWorkspaceForOperatorsEnabled() ?
	                                                    new UIActionFlags(0, 0,
	      															",role=" + ROLE_ADMIN + ":" + ROLE_ADMIN_SUPER )
 															: new UIActionFlags()                      },
{ "s049"                  , new UIActionFlags(0,0,
		     					",role="+ROLE_ADMIN_SUPER+":"+ROLE_ADMIN+":"+ROLE_OPERATOR+":"+ROLE_OPERATOR_RESTRICTED          )},
{ "s008"                  , new UIActionFlags()                        },
{ "s005"                  , new UIActionFlags()			   },
{ "s009"                  , new UIActionFlags()				   },
{ "s017"                  , new UIActionFlags(0,0,
					",role="+ROLE_ADMIN_SUPER+":"+ROLE_ADMIN+":"+ROLE_OPERATOR)},
{ "s019"                  , new UIActionFlags()                        },
{ "s012"                  , new UIActionFlags()                        },
{ "s022"                  , new UIActionFlags()                        },
{ "s076"                  , new UIActionFlags()	                   },
{ "s150"                  , new UIActionFlags()	                   },
{ "s098"                  , new UIActionFlags()	                   },
{ "s151"                  , new UIActionFlags()	                   },
{ "s099"                  , new UIActionFlags()	                   },
{ "s179"                  , new UIActionFlags()	                   },
{ "s177"                  , new UIActionFlags()	                   },
{ "s178"                  , new UIActionFlags()	                   },
{ "s038"                  , new UIActionFlags(4)	                   },
{ "s023"                  , new UIActionFlags()                        },
{ "s027"                  , new UIActionFlags()                        },
{ "s028"                  , new UIActionFlags()                        },
{ "s024"                  , new UIActionFlags(10)                      },
{ "s025"                  , new UIActionFlags(10)                      },
{ "s026"                  , new UIActionFlags(10)                      },
{ "s039"                  , new UIActionFlags(4)                       },
{ "s060"                  , new UIActionFlags(4)                       },
{ "s070"                  , new UIActionFlags(4)                       },
{ "s053"                  , new UIActionFlags(4)                       },
{ "s058_0001"             , new UIActionFlags(2,4,
													 ",property=hyperview_displayfilterpanel")},    
{ "s035"                  , new UIActionFlags()	                   },
{ "s036"                  , new UIActionFlags(0,0,
		    						",role="+ROLE_ADMIN_SUPER+":"+ROLE_ADMIN+":"+ROLE_OPERATOR+":"+ROLE_OPERATOR_RESTRICTED)},
{ "s037"                  , new UIActionFlags()	                   },
{ "s066"                  , new UIActionFlags()	                   },
{ "s067"                  , new UIActionFlags()	                   },
{ "s068"                  , new UIActionFlags()	                   },
{ "s0450"                 , new UIActionFlags(2,0,
                     	     ",role="+ROLE_ADMIN_SUPER+":"+ROLE_ADMIN+":"+
                     	     ROLE_OPERATOR+":"+ROLE_OPERATOR_RESTRICTED)},
{ "s079"                  , new UIActionFlags()	                   },
{ "s078"                  , new UIActionFlags()	                   },
{ "s080"                  , new UIActionFlags()	                   },
{ "s081"                  , new UIActionFlags()	                   },
{ "s029"                  , new UIActionFlags()	                   },
{ "s030"                  , new UIActionFlags()	                   },
{ "s152"                  , new UIActionFlags()	                   },
{ "s153"                  , new UIActionFlags()	                   },

{ "s059"                  , new UIActionFlags()	                   },
{ "s048"                  , new UIActionFlags(2,4,
										   ",property=display_banner")},
{ "s045"                  , new UIActionFlags(2,4,
										   ",property=display_toolbar")},
{ "s046"                  , new UIActionFlags(2,4,
										   ",property=display_statusbar")},
{ "s040"                  , new UIActionFlags(8,0,",property=type_name_prefix_style:,value=0")},
{ "s041"                  , new UIActionFlags(8,0,",property=type_name_prefix_style:,value=1")},
{ "s042"                  , new UIActionFlags(8,0,",property=type_name_prefix_style:,value=2")},
{ "s043"                  , new UIActionFlags(8,0,",property=type_name_prefix_style:,value=3")},
{ "s044"                  , new UIActionFlags(2,0,
						",property=link_name")},
{ "s061"                  , new UIActionFlags(8,0,
						   ",property=iconsize:,value=3")},
{ "s062"                  , new UIActionFlags(8,0,
						   ",property=iconsize:,value=2")},
{ "s063"                  , new UIActionFlags(8,0,
						   ",property=iconsize:,value=1")},
{ "s064"                  , new UIActionFlags(8,0,
						   ",property=iconsize:,value=0")}, 
{ "s071"                  , new UIActionFlags(8,0,
						  ",property=fontsizeindex:,value=0")},
{ "s072"                  , new UIActionFlags(8,0,
						  ",property=fontsizeindex:,value=1")},
{ "s073"                  , new UIActionFlags(8,0,
						  ",property=fontsizeindex:,value=2")},
{ "s074"                  , new UIActionFlags(8,0,
						  ",property=fontsizeindex:,value=3")},
{ "s075"                  , new UIActionFlags(8,0,
						  ",property=fontsizeindex:,value=4")},
{ "s054"                  , new UIActionFlags(8,0,
						  ",property=tree:,value=0")},
{ "s055"                  , new UIActionFlags(8,0,
						  ",property=tree:,value=1")},	
{ "s056"                  , new UIActionFlags(8,0,
						  ",property=tree:,value=2")},	
{ "s057"                  , new UIActionFlags(8,0,
						  ",property=tree:,value=3")},
{ "s058"                  , new UIActionFlags(8,0,
						  ",property=tree:,value=4")},
{ "s051"                  , new UIActionFlags()	                   },
{ "s8000"                 , new UIActionFlags()	                   },
{ "s051"                  , new UIActionFlags()	                   },
{ "s8001"                 , new UIActionFlags()	                   },
{ "s8002"                 , new UIActionFlags()	                   },
{ "s8003"                 , new UIActionFlags()	                   },
{ "s8004"                 , new UIActionFlags()	                   },
{ "s160"                  , new UIActionFlags()	                   },
{ "s052"                  , new UIActionFlags()	                   },
{ "S2500"                 , new UIActionFlags(2)                       },
{ "s011"                  , new UIActionFlags(0,0,
		     					",role="+ROLE_ADMIN_SUPER+":"+ROLE_ADMIN+":"+ROLE_OPERATOR)},
{ "s015"                  , new UIActionFlags(0,0,
		     					",role="+ROLE_ADMIN_SUPER+":"+ROLE_ADMIN+":"+ROLE_OPERATOR)},
{ "s016"                  , new UIActionFlags()	                   },
{ "s4001"                 , new UIActionFlags(4)	                   },
{ "s4007"                 , new UIActionFlags(4)	                   },
{ "s4050"                 , new UIActionFlags(4)	                   },
{ "s4020"                 , new UIActionFlags(4)	                   },
{ "s4011"                 , new UIActionFlags(4)	                   },
{ "s4002"                 , new UIActionFlags()	                   },
{ "s4110"                 , new UIActionFlags()	                   },
{ "s4051"                 , new UIActionFlags()	                   },
{ "s4052"                 , new UIActionFlags()	                   },
{ "s4111"                 , new UIActionFlags()	                   },
{ "s4112"                 , new UIActionFlags()	                   },
{ "s4004"                 , new UIActionFlags()	                   },
{ "s4005"                 , new UIActionFlags(2,0,
											",property=show_navigation")},
{ "s4008"                 , new UIActionFlags()	                   },
{ "s4009"                 , new UIActionFlags()	                   },
{ "s4010"                 , new UIActionFlags()	                   },
{ "s4012"                 , new UIActionFlags()	                   },
{ "s4013"                 , new UIActionFlags()	                   },
{ "s4014"                 , new UIActionFlags()	                   },
{ "s4015"                 , new UIActionFlags()	                   },
{ "s4023"                 , new UIActionFlags()	                   },
{ "s4025"                 , new UIActionFlags()	                   },
{ "s4046"                 , new UIActionFlags(0, 2,null)               },
{ "s4047"                 , new UIActionFlags(0, 2,null)               },
{ "s4069"                 , new UIActionFlags()	                   },
{ "s231"                  , new UIActionFlags()	                   },
{ "s233"                  , new UIActionFlags()	               	   },
{ "s232"                  , new UIActionFlags()	                   },
{ "s085"                  , new UIActionFlags(0,0,
		     		",role="+ROLE_ADMIN_SUPER+":"+ROLE_ADMIN+":"+ROLE_OPERATOR)},
{ "s086"                  , new UIActionFlags(0,0,
		     		",role="+ROLE_ADMIN_SUPER+":"+ROLE_ADMIN+":"+ROLE_OPERATOR)}

};

	/**
	 * ListResourceBundle calls this the first time a key or the key list is requested, copies the
	 * pairs into its own map, and then answers from that map. In the table, role-restricted rows
	 * pass colon-separated lists; for example, s017 names ROLE_ADMIN_SUPER, ROLE_ADMIN and
	 * ROLE_OPERATOR. Rows whose first argument is 8 come in runs that share one property and
	 * differ only in value. For example, s054 to s058 set tree to 0 through 4, and s061 to s064
	 * set iconsize to 3 down to 0.
	 */
	public Object[][] getContents()
	{
		// Hands back the static array itself, so every instance of this bundle reports the same
		// rows. UIActionFlags offers only getters, so callers cannot change a row's flags or
		// options through it once read.
		return contents;
	}
}
