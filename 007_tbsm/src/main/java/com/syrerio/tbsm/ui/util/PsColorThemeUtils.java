/*
 * Keeps a seven-color palette in public static fields and pushes some of those colors into Swing's
 * UIManager defaults. changeColor first loads the matching preset into the fields, then queues the
 * UIManager updates on the event dispatch thread. Only "purple" is recognized, so any other name
 * reapplies whatever the fields already hold, which is null until a preset has been loaded.
 */
package com.syrerio.tbsm.ui.util;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;

public class PsColorThemeUtils {
	/**
	 * These are the current palette slots. They stay null until purpleScheme fills them.
	 */
	public static ColorUIResource primary1_ = null;
	public static ColorUIResource primary2_ = null;
	public static ColorUIResource primary3_ = null;
	public static ColorUIResource primary4_ = null;
	public static ColorUIResource primary5_ = null;
	public static ColorUIResource primary6_ = null;
	public static ColorUIResource primary7_ = null;
	public static final ColorUIResource COLOR_1_PURPLE = new ColorUIResource(204, 204, 255);
	public static final ColorUIResource COLOR_2_PURPLE = new ColorUIResource(188, 188, 205);
	public static final ColorUIResource COLOR_3_PURPLE = new ColorUIResource(169, 169, 197);
	public static final ColorUIResource COLOR_4_PURPLE = new ColorUIResource(139, 139, 166);
	public static final ColorUIResource COLOR_5_PURPLE = new ColorUIResource(126, 126, 175);
	public static final ColorUIResource COLOR_6_PURPLE = new ColorUIResource(82, 87, 130);
	public static final ColorUIResource COLOR_7_PURPLE = new ColorUIResource(222, 222, 231);

	private static void applyColorScheme() {
		// The fields are read when the runnable runs, not when it is queued, so a later
		// changeColor made before then changes what gets applied.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				UIManager.put("MenuBar.background", primary2_);
				UIManager.put("Menu.background", primary2_);
				UIManager.put("MenuItem.background", primary2_);
				UIManager.put("CheckBoxMenuItem.background", primary2_);
				UIManager.put("RadioButtonMenuItem.background", primary2_);
				UIManager.put("PopupMenu.background", primary2_);
				UIManager.put("Separator.background", primary2_);
				UIManager.put("ComboBox.selectionBackground", primary5_);
				UIManager.put("Menu.selectionBackground", primary5_);
				UIManager.put("MenuItem.selectionBackground", primary5_);
				UIManager.put("CheckBoxMenuItem.selectionBackground", primary5_);
				UIManager.put("List.selectionBackground", primary5_);
				UIManager.put("ToolTip.background", primary5_);
				// primary3_, primary6_ and primary7_ are set but not read by this method.
				UIManager.put("ScrollBar.thumb", primary4_);
				UIManager.put("Tree.selectionBackground", primary1_);
				UIManager.put("Table.selectionBackground", primary1_);
			}
		});
	}

	public static void changeColor(String color) {
		// A null color throws NullPointerException here, and an unknown name skips the preset but
		// still reapplies.
		if (color.equals("purple"))
			purpleScheme();

		applyColorScheme();
	}

	private static void purpleScheme() {

		primary1_ = COLOR_1_PURPLE;
		primary2_ = COLOR_2_PURPLE;
		primary3_ = COLOR_3_PURPLE;
		primary4_ = COLOR_4_PURPLE;
		primary5_ = COLOR_5_PURPLE;
		primary6_ = COLOR_6_PURPLE;
		primary7_ = COLOR_7_PURPLE;
	}
}
