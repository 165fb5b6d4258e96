package com.syrerio.tbsm.ui.util;

import java.awt.Color;
import java.awt.Graphics;
import java.beans.Beans;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * Subclass of <b>JLabel</b> that locates this resource in its associated 
 * UIField and copies values and constraints from the field.
 */
public class UILabel
  extends JLabel
  implements UIField.Customizable
{
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind Software\n5724-C51\n(C) Copyright by Northwind Software 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Northwind Software.\n\n";

  /**
   * Transient fields take default values after deserialization, so fieldLabel_ becomes null and
   * isCustomizable_ becomes false.
   */
  private transient String fieldLabel_ = null;
  
  transient boolean isCustomizable_ = true;

  /**
   * An encoded string is taken as the field label and synced from its field;
   * any other text is shown as is.
   */
  public void setText (String arg0)
  {
    // An encoded string is a field key. The shown text then comes from that field, not from the
    // argument.
    fieldLabel_ = UINLSPropertyEditor.isAnEncodedString (arg0) ? arg0 :
      null;
    if (fieldLabel_ != null)
    {
      syncToField ();
    }
    else
    {
      super.setText (arg0);
    }
  }

  /**
   * @see javax.swing.JComponent#paintComponent(Graphics)
   */
  protected void paintComponent(Graphics g)
  {
    if (Beans.isDesignTime()) {
      super.paintComponent(g);
      // At design time a magenta "N" is drawn in the top-right corner.
      g.setColor(Color.magenta);
      int width = SwingUtilities.computeStringWidth(getFontMetrics(getFont()), "N");
      g.drawString("N", getSize().width - width, getFontMetrics(getFont()).getAscent());
    } else {
      super.paintComponent(g);
      // The edit rendering is drawn after the label so it appears on top.
      UIField.renderForEditing(this, g);
    }
  }

  /**
   * @see UIField.Customizable#getComponentForEditRendering()
   */
  public JComponent getComponentForEditRendering ()
  {
    return this;
  }

  /**
   * @see UIField.Customizable#getFieldLabel()
   */
  public String getFieldLabel ()
  {
    return fieldLabel_;
  }

  /**
   * @see UIField.Customizable#isCustomizable()
   */
  public boolean isCustomizable ()
  {
    return isCustomizable_;
  }

  /**
   * @see UIField.Customizable#setCustomizable(boolean)
   */
  public void setCustomizable (boolean isCustomizable)
  {
    this.isCustomizable_ = isCustomizable;
  }
  
  /**
   * @see UIField.Customizable#syncToField()
   */
  public void syncToField ()
  {
    UIField field = UIField.getField (getFieldLabel ());
    // If no field matches, the text, enabled state and visibility are left unchanged.
    if (field != null)
    {
      super.setText (field.localString_);
      setEnabled (field.enabled_);
      // In edit mode the label stays visible even when its field is hidden.
      setVisible (UIField.isEdit () || field.visible_);
    }
    repaint ();
  }
}
