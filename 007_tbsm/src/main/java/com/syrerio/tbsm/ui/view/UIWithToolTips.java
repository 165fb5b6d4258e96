/*
 * Lets a view element report which of the eight TOOLTIP_TYPE codes, 1 to 8, applies to its
 * tooltip, and hand back its UIResource.
 */
package com.syrerio.tbsm.ui.view;

public interface UIWithToolTips 
{
	public static final int  TOOLTIP_TYPE_AUTOMATION = 1;
	public static final int  TOOLTIP_TYPE_CHANGE = 2;
	public static final int  TOOLTIP_TYPE_MAINICON = 3;
	public static final int  TOOLTIP_TYPE_OWNERSHIP = 4;
	public static final int  TOOLTIP_TYPE_PROBLEM = 5;
	public static final int  TOOLTIP_TYPE_RESOURCENAME = 6;
	public static final int  TOOLTIP_TYPE_STATE = 7;
	public static final int  TOOLTIP_TYPE_IN_MAINTENANCE = 8;

	public int getToolTipType();
	public UIResource getUIResource();
}
