package com.syrerio.tbsm.ui.util.plaf;

import com.sun.java.swing.plaf.windows.WindowsIconFactory;
import com.syrerio.pfdk.uil.plaf.UilTivoliLookAndFeel;
import com.syrerio.tbsm.common.TMServices;

import java.awt.Color;
import java.awt.Font;
import java.util.Locale;

import javax.swing.UIDefaults;
import javax.swing.plaf.FontUIResource;

/**
 * This class defines the look and feel for TBSM.
 */
public class UITBSMLookAndFeel
extends UilTivoliLookAndFeel {

  private static final String COPYRIGHT = 
      "\n\nLicensed Materials - Property of ACME\n" +
      "5724-C51\n" +
      "(C) Copyright by ACME Corp. 2001, 2003." + 
      "  All rights reserved.\n\nUS Government Users " +
      "Restricted Rights - Use, duplication, or\ndisclosure" +
      " restricted by GSA ADP Schedule Contract with " +
      "ACME Corp.\n\n";

  /** Class name */
  private final static String CLASS_NAME = UITBSMLookAndFeel.class.getName();

  /** Tivoli Business Service Manager colors */
  public static final Color TBSM_COLOR_1 = new Color(204, 204, 255);
  public static final Color TBSM_COLOR_2 = new Color(188, 188, 200);
  public static final Color TBSM_COLOR_3 = new Color(169, 169, 197);
  public static final Color TBSM_COLOR_4 = new Color(151, 151, 179);
  public static final Color TBSM_COLOR_5 = new Color(126, 126, 175);
  public static final Color TBSM_COLOR_6 = new Color(82, 87, 130);
  public static final Color TBSM_COLOR_7 = new Color(217, 217, 231);

  // other general 2-d grays
  public static final Color TBSM_COLOR_A = new Color(240, 240, 240);
  public static final Color TBSM_COLOR_B = new Color(204, 204, 204);
  public static final Color TBSM_COLOR_C = new Color(153, 153, 153);
  public static final Color TBSM_COLOR_D = new Color(102, 102, 102);
  public static final Color TBSM_COLOR_E = new Color(0,   0,   0);
  public static final Color TBSM_COLOR_F = new Color(255, 255, 255);

  // public methods
  public String getDescription() {
    return "TBSM Look and Feel";
  }

  public String getID() {
    return "TBSM";
  }

  public String getName() {
    return "TBSM";
  }

  /**
   * Each replaced UI is registered as a pair of entries. The UI ID maps to a class name, and that
   * class name maps to the loaded Class object. Swing's UIDefaults looks up the name first and
   * then uses a Class stored under it, so no class loader search is needed.
   */
  protected void initClassDefaults(UIDefaults table) {
    super.initClassDefaults(table);
    //
    // replace COMBOBOX PLAF
    //
    table.put("ComboBoxUI", "com.syrerio.pfdk.uil.plaf.UilTivoliComboBoxUI");
    // The Class object is loaded on the first call only and kept in a static field, so later
    // look-and-feel installs in the same JVM reuse it. A missing class ends this method with
    // NoClassDefFoundError.
    table.put("com.syrerio.pfdk.uil.plaf.UilTivoliComboBoxUI",
      comboBoxUiClass == null ? 
        (comboBoxUiClass =
          loadClass("com.syrerio.pfdk.uil.plaf.UilTivoliComboBoxUI")) :
        comboBoxUiClass);
    //
    // replace TABLE PLAF
    //
    table.put("TableUI", "com.syrerio.pfdk.uil.plaf.UilTivoliTableUI");
    table.put("com.syrerio.pfdk.uil.plaf.UilTivoliTableUI",
      tableUiClass == null ? 
        (tableUiClass =
          loadClass("com.syrerio.pfdk.uil.plaf.UilTivoliTableUI")) :
        tableUiClass);
    //
    // replace TREE PLAF
    //
    table.put("TreeUI", "com.syrerio.tbsm.ui.util.plaf.UITBSMTreeUI");
    // Unlike the other replacements, the tree UI comes from this package. Its class name and its
    // loadClass argument must stay identical to UITBSMTreeUI's full name.
    table.put("com.syrerio.tbsm.ui.util.plaf.UITBSMTreeUI",
      treeUiClass == null ? 
        (treeUiClass =
          loadClass("com.syrerio.tbsm.ui.util.plaf.UITBSMTreeUI")) :
        treeUiClass);
    //
    // replace TEXTFIELD PLAF
    //
    table.put("TextFieldUI", "com.syrerio.pfdk.uil.plaf.UilTivoliTextFieldUI");
    table.put("com.syrerio.pfdk.uil.plaf.UilTivoliTextFieldUI",
      textFieldUiClass == null ? 
        (textFieldUiClass =
          loadClass("com.syrerio.pfdk.uil.plaf.UilTivoliTextFieldUI")) :
        textFieldUiClass);
    //
    // replace PASSWORDFIELD PLAF
    //
    table.put("PasswordFieldUI", "com.syrerio.pfdk.uil.plaf.UilTivoliPasswordFieldUI");
    table.put("com.syrerio.pfdk.uil.plaf.UilTivoliPasswordFieldUI",
      passwordFieldUiClass == null ? 
        (passwordFieldUiClass =
          loadClass("com.syrerio.pfdk.uil.plaf.UilTivoliPasswordFieldUI")) :
        passwordFieldUiClass);
    //
    // replace BUTTON PLAF
    //
    table.put("ButtonUI", "com.syrerio.pfdk.uil.plaf.UilTivoliButtonUI");
    table.put("com.syrerio.pfdk.uil.plaf.UilTivoliButtonUI",
      buttonUiClass == null ? 
        (buttonUiClass =
          loadClass("com.syrerio.pfdk.uil.plaf.UilTivoliButtonUI")) :
        buttonUiClass);
    //
    // replace SCROLLBAR PLAF
    //
    table.put("ScrollBarUI", "com.syrerio.pfdk.uil.plaf.UilTivoliScrollBarUI");
    table.put("com.syrerio.pfdk.uil.plaf.UilTivoliScrollBarUI",
      scrollBarUiClass == null ? 
        (scrollBarUiClass =
          loadClass("com.syrerio.pfdk.uil.plaf.UilTivoliScrollBarUI")) :
        scrollBarUiClass);
    //
    // replace RADIOBUTTON PLAF
    //
    table.put("RadioButtonUI", "com.syrerio.pfdk.uil.plaf.UilTivoliRadioButtonUI");
    table.put("com.syrerio.pfdk.uil.plaf.UilTivoliRadioButtonUI",
      radioButtonUiClass == null ? 
        (radioButtonUiClass =
          loadClass("com.syrerio.pfdk.uil.plaf.UilTivoliRadioButtonUI")) :
        radioButtonUiClass);
    //
    // replace CHECKBOX PLAF
    //
    table.put("CheckBoxUI", "com.syrerio.pfdk.uil.plaf.UilTivoliCheckBoxUI");
    table.put("com.syrerio.pfdk.uil.plaf.UilTivoliCheckBoxUI",
      checkBoxUiClass == null ? 
        (checkBoxUiClass =
          loadClass("com.syrerio.pfdk.uil.plaf.UilTivoliCheckBoxUI")) :
        checkBoxUiClass);
    //
    // replace OPTIONPANE PLAF
    //
    table.put("OptionPaneUI", "com.syrerio.pfdk.uil.plaf.UilTivoliOptionPaneUI");
    table.put("com.syrerio.pfdk.uil.plaf.UilTivoliOptionPaneUI",
      optionPaneUiClass == null ? 
        (optionPaneUiClass =
          loadClass("com.syrerio.pfdk.uil.plaf.UilTivoliOptionPaneUI")) :
        optionPaneUiClass);
  }

  /**
   * The super call comes first so that the entries below override the parent's values for the same
   * keys.
   */
  protected void initComponentDefaults(UIDefaults table) {
    super.initComponentDefaults(table);

    FontUIResource dialogPlain12 = new FontUIResource("Dialog", Font.PLAIN, 12);
    FontUIResource serif  = new FontUIResource("Serif", Font.PLAIN, 12);
    FontUIResource sansSerif  = new FontUIResource("SansSerif", Font.PLAIN, 12);
    FontUIResource monospaced = new FontUIResource("Monospaced", Font.PLAIN, 12);

    // The array alternates key and value, so each added line must supply both.
    table.putDefaults(new Object[] {
    //
    // CHECKBOX MENU ITEM
    //
    "CheckBoxMenuItem.font",                 dialogPlain12,
    "CheckBoxMenuItem.background",           UilTivoliLookAndFeel.getColor_2(),
    "CheckBoxMenuItem.selectionBackground",  UilTivoliLookAndFeel.getColor_5(),
    "CheckBoxMenuItem.checkIcon",            WindowsIconFactory.getCheckBoxMenuItemIcon(),
    //
    // INTERNAL FRAME
    //
    "InternalFrame.font",                    dialogPlain12,
    //
    // LABEL
    //
    "Label.disabledForeground",              table.get("textInactiveText"),
    //
    // LIST
    //
    "List.background",                       TBSM_COLOR_F,
    //
    // RADIOBUTTON MENU ITEM
    //
    "RadioButtonMenuItem.font",              dialogPlain12,
    "RadioButtonMenuItem.background",        UilTivoliLookAndFeel.getColor_2(),
    "RadioButtonMenuItem.selectionBackground",  UilTivoliLookAndFeel.getColor_5(),
    //
  	//	TITLE BORDER
    //
    "TitledBorder.titleColor",								UilTivoliLookAndFeel.getColor_6(),
    //
    // TOOLBAR
    //
    "ToolBar.background",                    UilTivoliLookAndFeel.getColor_A(),
    });
    
    // setting table fonts for the Korean locale
    if (TMServices.getServices().getIntlPreferences().getLanguageLocale().equals(Locale.KOREAN) ||
        TMServices.getServices().getIntlPreferences().getLanguageLocale().equals(Locale.KOREA)) 
    {
      // This applies only when the language locale equals Locale.KOREAN ("ko") or Locale.KOREA
      // ("ko_KR"). Locale.equals also compares the variant, so a Korean locale with a variant
      // matches neither.
      table.put("Table.font", new FontUIResource("Dialog", Font.PLAIN, 12));
      table.put("TableHeader.font", new FontUIResource("Dialog", Font.PLAIN, 12));
    }
  }


  /**
   * The array holds name/colour pairs. Names such as menuPressedItemB and panelBackground are not
   * SystemColor fields and are stored only as defaults under those keys.
   */
  protected void initSystemColorDefaults(UIDefaults table) {
    String tbsmColors[] = {  // windows colors
    "desktop",                "#005C5C",  // Color of the desktop background
    "activeCaption",          "#000080",  // Color for captions (title bars) when active. 
    "activeCaptionText",      "#FFFFFF",  // Text color for text in captions (title bars). 
    "activeCaptionBorder",    "#C0C0C0",  // Border color for caption (title bar) window borders.
    "inactiveCaption",        "#808080",  // Color for captions (title bars) when not active. 
    "inactiveCaptionText",    "#C0C0C0",  // Text color for text in inactive captions (title bars). 
    "inactiveCaptionBorder",  "#C0C0C0",  // Border color for inactive caption (title bar) window borders.
    "window",                 "#FFFFFF",  // Default color for the interior of windows 
    "windowBorder",           "#000000",  // Color for window frames. 
    "windowText",             "#000000",  // Color for text in windows. 
    "menu",                   "#C0C0C0",  // Default color for menu backgrounds. 
    // TBSM menu item colours
    "menuPressedItemB",       "#000080",  // Color used to highlight pressed menu items background 
    "menuPressedItemF",       "#FFFFFF",  // Color used to highlight pressed menu items foreground
    "menuText",               "#000000",
    // TBSM-specific text colours
    "text",                   "#C0C0C0",  // Default color for the interior of text fields 
    "textText",               "#000000",  // Default color for the text of text fields 
    "textHighlight",          "#000080",  // Default color for the highlited interior of text fields 
    "textHighlightText",      "#FFFFFF",  // Default color for the highlighted text of text fields 
    "textInactiveText",       "#808080",  // Default color for the inactive text of text fields 
    "control",                "#C0C0C0",  // Default color (gray) of controls. 
    "panelBackground",        "#F0F0F0",  // Default backgroud color of panels. 
    "controlText",            "#000000",  // Text color of controls. 
    "controlHighlight",       "#C0C0C0",  // Highlight shading color of controls. 
    "controlLtHighlight",     "#FFFFFF",  // Light highlight shading color of controls. 
    "controlShadow",          "#808080",  // Dark shading color of controls. 
    "controlDkShadow",        "#000000",  // Darkest shading color (default black). 
    "scrollbar",             "#E0E0E0",  // Background color of scrollbars. 
    "info",                   "#FFFFE1",  // Background color of the tool tip. 
    "infoText",               "#000000",  // Text color of the tool tip. 
    };

    // isNativeLookAndFeel returns false, so the hex strings are always decoded rather than taken
    // from the desktop. For example, "#005C5C" becomes RGB 0,92,92.
    loadSystemColors(table, tbsmColors, isNativeLookAndFeel());
  }

  /**
   * This method returns true if this is a native Look and Feel.
   */
  public boolean isNativeLookAndFeel() {
    // Keeping this false makes the colours in initSystemColorDefaults apply on every platform.
    return false;
  }

  /**
   * This method returns true if this Look and Feel is supported
   * on the current platform.
   */
  public boolean isSupportedLookAndFeel() {
    return true;
  }

  /**
   * These are static, so they are shared by all instances of this look and feel. Each stays null
   * until initClassDefaults first loads its class.
   */
  static Class comboBoxUiClass;
  static Class tableUiClass;
  static Class treeUiClass;
  static Class textFieldUiClass;
  static Class passwordFieldUiClass;
  static Class buttonUiClass;
  static Class scrollBarUiClass;
  static Class radioButtonUiClass;
  static Class checkBoxUiClass;
  static Class optionPaneUiClass;

  /**
   * This method is used to load a named class.  If the class can not
   * be found, NoClassDefFoundError is generated.
   *
   * @param name Name of class to load.
   * @return Class object representing named class.
   */
  static Class loadClass(String name) {
    // Class.forName resolves the name with the class loader that loaded this class.
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException ex) {
      // The Error is unchecked, so initClassDefaults needs no throws clause. Only the exception's
      // message is passed on.
      throw new NoClassDefFoundError(ex.getMessage());
    }

  }
}
