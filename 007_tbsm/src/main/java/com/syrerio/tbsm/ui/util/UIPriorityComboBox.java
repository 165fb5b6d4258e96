/*
 * Shows the priority display strings in a combo box and converts between a 1-based priority number
 * and the 0-based list index. initData fills the items from TMPriority at run time, or with three
 * fixed labels inside a bean builder. The installed renderer reads renderAsMinimumSelection_ from
 * this box each time it draws a cell. When the flag is on, every list entry up to the selected
 * index is drawn in bold.
 */
package com.syrerio.tbsm.ui.util;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMPriority;

import java.awt.Component;
import java.awt.Font;
import java.beans.Beans;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JList;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

/*
 * Combo box for selecting a priority.
 */
public class UIPriorityComboBox extends UISearchComboBox
   implements TMConstants
{
   /// The copyright string.
   private static final String COPYRIGHT =
      "\n\nLicensed Materials - Property of IBM\n5724-C51\n(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

   private static final String CLASS_NAME = UIPriorityComboBox.class.getName();
   
   /**
    * Read by the renderer on every cell draw, so changing it affects the next repaint. It starts
    * false.
    */
   private boolean renderAsMinimumSelection_ = false;
   
   /**
    * Constructor (default)
    */
   public UIPriorityComboBox()
   {
      super();
      
      initData();
      
      // The renderer holds this box so it can read the flag while drawing.
      setRenderer(new  MinimumSelectionComboBoxRenderer(this));
   }    


   public boolean isRenderAsMinimumSelection(){return renderAsMinimumSelection_;}
   
   public void setRenderAsMinimumSelection(boolean b){renderAsMinimumSelection_ = b;}

   public int getPriority()
   {
      // Index 0 gives priority 1. With no selection, getSelectedIndex is -1, so this returns 0.
      return (getSelectedIndex() + 1);
   }

   public void setPriority(int aPriority)
   {
      // setPriority(3) selects index 2. Priority 0 gives -1, which clears the selection. Values
      // beyond the item count make JComboBox throw IllegalArgumentException.
      setSelectedIndex(aPriority - 1);
   }
   
   public String getRenderedState()
   {
      return TMPriority.getDisplayablePriority(getPriority());
   }

   static class MinimumSelectionComboBoxRenderer extends BasicComboBoxRenderer
   {
      final private UIPriorityComboBox comboBox;
      MinimumSelectionComboBoxRenderer(UIPriorityComboBox owner)
      {
         super();
         comboBox = owner;
      }
      public Component getListCellRendererComponent(
            JList list, Object value, int index,
            boolean isSelected, boolean cellHasFocus) 
      {
         // The family name has any part after a dot removed, so "Dialog.plain" becomes "Dialog"
         // before the bold or plain font is built.
         String font = getFont().getFamily();
         int fontSize = getFont().getSize();
         // strip the suffix after a dot from the font family name
         if (font.indexOf(".") > -1)
            font = font.substring(0, font.indexOf("."));
         // Index -1 is the value shown in the closed box, which is always bold.
         if (index == -1)
         {
            this.setFont(new Font(font, Font.BOLD, fontSize));
         }
         else if (index <= list.getSelectedIndex() && comboBox.isRenderAsMinimumSelection())
         {
            this.setFont(new Font(font, Font.BOLD, fontSize));
         }
         else
         {
            this.setFont(new Font(font, Font.PLAIN, fontSize));
         }
      
         if (isSelected) 
         {
            setBackground(list.getSelectionBackground());
            setForeground(list.getSelectionForeground());
         } else {
            setBackground(list.getBackground());
            setForeground(list.getForeground());
         }
      
         //Set the text.
         setText((value == null) ? "" : value.toString());
      
         return this;
      
      }
   };


   private void initData()
   {
      // A bean builder gets fixed labels, so the box can be shown without the priority
      // enumeration.
      if (!Beans.isDesignTime())
      {
         Collection values = TMPriority.getDisplayableValues();
         for(Iterator i = values.iterator(); i.hasNext(); )
         {
            String str = (String) i.next();
            addItem(str);
         }
      }
      else
      {
         addItem("Critical");
         addItem("Warning");
         addItem("Information");
      }

   }
   
}; // end UIPriorityComboBox
