/*
 * Resizes the fonts that Swing's UIManager hands out for a fixed list of component keys.
 * changeFontSize rebuilds the key list in fontList_ and then runs one of three passes. Each pass
 * clears a key's override, reads the look-and-feel default back and stores a new FontUIResource
 * with the same name and style, changing only the size. Since every pass starts from the default
 * and not from the current override, passes never add up. The passes read fontList_, so
 * makeFontChangeList must run before any of them is called directly.
 */
package com.syrerio.tbsm.ui.util;

import java.awt.Font;

import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;

public class PsFontThemeUtils {

    /**
     * Option strings for changeFontSize; only LARGE and SMALL are tested, so MEDIUM and any other
     * string restore the default sizes.
     */
    static final String MEDIUM = "medium" ;
    static final String LARGE = "large" ;
    static final String SMALL = "small" ;

    /**
     * Keys of the UIManager font entries to resize; null until makeFontChangeList fills it.
     */
    private static String[] fontList_ = null ;
                                                                                      
    static final int MAX = 26 ;

    public static void changeFontSize(String option) {
      makeFontChangeList() ;
      // A null option throws a NullPointerException here, after the key list has been built.
      if (option.equals(LARGE)) {
         // A key whose default is 12 points ends up at 14, and choosing LARGE again still gives 14
         // because scaleUp starts from the default each time.
         scaleUp(2);
      }
      else if (option.equals(SMALL)) {
         // A key whose default is 12 points ends up at 10.
         scaleDown(2);
      }
      else {
         defaultValue() ;
      } 
   }

   public static void defaultValue() {

       Font defaultAppFont = new Font("Dialog",Font.PLAIN,12) ;

       // Puts back each key's look-and-feel font as a FontUIResource copy of its name, style and
       // size.
       for (int i = 0; i < fontList_.length; i++) {
           // clear the override so the look and feel default is read back
           UIManager.put(fontList_[i],null) ;
           Font oldDefFont =  UIManager.getDefaults().getFont(fontList_[i]) ;    

           // Keys for which the look and feel gives no font are left without an override.
           if (oldDefFont != null)
              UIManager.put(fontList_[i],
                            new javax.swing.plaf.FontUIResource(oldDefFont.getName(), 
                            oldDefFont.getStyle(), oldDefFont.getSize() )) ;
       }
   }

   public static void makeFontChangeList() {
       fontList_ = new String[] {
           "List.font",
           "ComboBox.font",
           "Button.font",
           "Label.font",
           "Menu.font",
           "MenuItem.font",
           "ToolTip.font",
           "ToggleButton.font",
           "TitledBorder.font",
           "MenuBar.font",
           "Panel.font",
           "OptionPane.font",
           "ScrollPane.font",
           "EditorPane.font",
           "CheckBox.font",

           "Tree.font",
           "CheckBoxMenuItem.font",
           "RadioButtonMenuItem.font",
           "RadioButton.font",
           "Menu.acceleratorFont",
           "Table.font",
           
           "Text.font" ,
           "TextField.font" ,
           "TextArea.font" ,
           "TextPane.font" ,

           "PasswordField.font",
           "ToolBar.font",
           "TextPane.font",
           "EditorPane",
           "ColorChooser.font",

           "ProgressBar.font",
           "InternalFrame.titleFont",
           "PopupMenu.font",
           "TabbedPane.font",
           "RadioButtonMenuItem.acceleratorFont",
           "DesktopIcon.font",
           "CheckBoxMenuItem.acceleratorFont",
           "InternalFrame.titleFont",
           "TableHeader.font",
           "Panel.font",
           "MenuItem.acceleratorFont",
           "Menu.acceleratorFont",
           "ColorChooser.font" ,
           "InternalFrame.font" ,
           "Viewport.font" ,
           "RadioButtonMenuItem.font"
       } ;
    }

    public static void scaleDown(int factor) {

       Font defaultAppFont = new Font("Dialog",Font.PLAIN,12) ;

       for (int i = 0; i < fontList_.length; i++) {
           UIManager.put(fontList_[i],null) ;
           Font oldDefFont =  UIManager.getDefaults().getFont(fontList_[i]) ;    

           if (oldDefFont != null)
              UIManager.put(fontList_[i],
                            new javax.swing.plaf.FontUIResource(oldDefFont.getName(), 
                            oldDefFont.getStyle(), oldDefFont.getSize()-factor)) ;
       }
    }

    public static void scaleUp(int factor) {

       Font defaultAppFont = new Font("Dialog",Font.PLAIN,12) ;

       for (int i = 0; i < fontList_.length; i++) {
           UIManager.put(fontList_[i],null) ;
           Font oldDefFont =  UIManager.getDefaults().getFont(fontList_[i]) ;    

           if (oldDefFont != null)
              UIManager.put(fontList_[i],
                            new javax.swing.plaf.FontUIResource(oldDefFont.getName(), 
                            oldDefFont.getStyle(), oldDefFont.getSize()+factor)) ;
       }
    }
}
