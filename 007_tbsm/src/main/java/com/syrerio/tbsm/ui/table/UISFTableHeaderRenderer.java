/*
 * Decorates a table header cell with an optional icon: another renderer draws the cell, and when
 * an icon is set its result is wrapped in a panel with the icon on the left. The constructors
 * store the delegate, icon and tooltip through private setters, and each render call reads them
 * back.
 */
package com.syrerio.tbsm.ui.table;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

public class UISFTableHeaderRenderer extends DefaultTableCellRenderer {
   private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Software\n" + "5724-C51\n" + "(C) Copyright by Example Software 2001, 2003.  All rights reserved.\n\n" + "US Government Users Restricted Rights - Use, duplication, or\n" + "disclosure restricted by GSA ADP Schedule Contract with Example Software.\n\n";
   /**
    * Delegate that produces the header's text component; every render call goes through it first.
    */
   private TableCellRenderer tableRenderer_ = null;
   private ImageIcon icon_ = null;
   private String toolTip_ = null;

   public UISFTableHeaderRenderer() {
   }

   public UISFTableHeaderRenderer(TableCellRenderer renderer, ImageIcon icon) {
      this(renderer, icon, (String)null);
   }

   public UISFTableHeaderRenderer(TableCellRenderer renderer, ImageIcon icon, String tip) {
      this.setRenderer(renderer);
      this.setIcon(icon);
      this.setToolTip(tip);
   }

   private ImageIcon getImageIcon() {
      return this.icon_;
   }

   private TableCellRenderer getRenderer() {
      return this.tableRenderer_;
   }

   /**
    * With no icon the delegate's component is returned as is; otherwise a new label and panel are
    * built on each call and take the delegate's background colour.
    */
   public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
      Component c = this.getRenderer().getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
      if (this.getImageIcon() != null) {
         Color background = c.getBackground();
         JComponent headerIconLabel = new JLabel(this.getImageIcon());
         headerIconLabel.setBackground(background);
         // Bevel type 0 is a raised bevel, with a white outer highlight, a gray outer shadow and
         // inner edges in the background colour.
         headerIconLabel.setBorder(BorderFactory.createBevelBorder(0, Color.white, background, Color.gray, background));
         JPanel panel = new JPanel();
         panel.setBackground(background);
         // The tooltip is set on the wrapping panel, so it only appears when an icon is set.
         if (this.getToolTip() != null) {
            panel.setToolTipText(this.getToolTip());
         }

         panel.setLayout(new BorderLayout());
         panel.add(headerIconLabel, "West");
         panel.add(c, "Center");
         c = panel;
      }

      return c;
   }

   private String getToolTip() {
      return this.toolTip_;
   }

   private void setIcon(ImageIcon icon) {
      this.icon_ = icon;
   }

   private void setRenderer(TableCellRenderer renderer) {
      this.tableRenderer_ = renderer;
   }

   private void setToolTip(String toolTip) {
      this.toolTip_ = toolTip;
   }
}
