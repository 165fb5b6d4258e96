package com.syrerio.tbsm.ui.util;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.beans.Beans;

import javax.swing.JComponent;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

/*
 * JRadioButton component with added I18n attributes and methods.
 */

public class UIRadioButton extends JRadioButton
      implements UIField.Customizable
{
   /// The copyright string.
   private static final String COPYRIGHT =
      "\n\nLicensed Materials - Property of IBM\n5724-C51\n(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

   // Encoded field label
   transient private String fieldLabel_ = null; 
   /**
    * Transient, so it is not serialized with the button.
    */
   transient boolean isCustomizable_ = true;
   
   /* ----------------------------------------------------------------------------
    * Function:    setText
    *  
    * Description: Sets the NLS encoded string, then retrieves the localized
    *              String from the UIField object through syncToField().
    *              Plain strings are set directly.
    * ----------------------------------------------------------------------------*/
   public void setText(String newText)
   {
      // declare the variables supporting NLS
      fieldLabel_ = UINLSPropertyEditor.isAnEncodedString(newText) ?
   			       newText : null;
      
      // An encoded label sets the action command to its message constant, and the visible text
      // then comes from UIField. If no field is found, the button keeps its previous text.
      if ( fieldLabel_ != null )
      {
         // Sets the action command to the message constant
         // of the encoded string
         this.setActionCommand(UINLSPropertyEditor.getMessageConstantFromEncodedTag(newText));
         
         // Sync the button to the field
         syncToField();
      }
      else
         super.setText(newText);      
      
   } // setText()

   
   
   
   /* ----------------------------------------------------------------------------
    * Function:    UIRadioButton
    *  
    * Constructor:
    * ----------------------------------------------------------------------------*/
   public UIRadioButton()
   {      
      super();
      initialize();
   }

   /* ----------------------------------------------------------------------------
    * Function:    paintComponent
    *  
    * Description: draw an indicator decal when this component is in 
    *              a JavaBean builder.
    * ----------------------------------------------------------------------------*/
   protected void paintComponent(Graphics g)
   {
      // In a bean builder a magenta "N" is drawn at the top right to mark the button.
      if (Beans.isDesignTime())
      {
         super.paintComponent(g);
         
         g.setColor(Color.magenta);
         int w = javax.swing.SwingUtilities.computeStringWidth(this.getFontMetrics(getFont()),"N"); 
         g.drawString("N", this.getSize().width-w, getFontMetrics(getFont()).getAscent());
      }
      else
      {
         // Call the super class method, then if it is the editor, paint the overlay
         super.paintComponent(g);
         // The text labels are rendered.  Over draw region when in edit mode.
         UIField.renderForEditing(this,g);
      }

   } // end paintComponent

   /**
    * getComponentForEditRendering 
    *
    *  This implementation returns this component.
    */
   public JComponent getComponentForEditRendering()
   {
      return this;
   }
   
   /* ----------------------------------------------------------------------------
    * Function:    getFieldLabel
    *  
    * Description: Returns the encoded field label
    *
    * Parameters: void
    *	
    * Return Value: String representing the fieldLabel_ value
    * ----------------------------------------------------------------------------*/ 
   public String getFieldLabel() { return fieldLabel_; }

   /**
    * isCustomizable
    */
   public boolean isCustomizable()
   {
      return isCustomizable_;
   }

   public void setCustomizable(boolean b)
   {
      isCustomizable_ = b;
   }

   
    /* ----------------------------------------------------------------------------
    * Function:    syncToField
    *  
    * Description: Initializes the RadioButton labels, etc.
    *              by retrieving them from the UIField singleton object.
    *
    * Parameters: void
    *	
    * Return Value: void
    * ----------------------------------------------------------------------------*/ 
   public void syncToField()
   {
      // set the label from the UIFieldObject
      UIField fieldObject;
      fieldObject = UIField.getField(this.getFieldLabel());
      
      if ( fieldObject != null )
      {
         super.setText( fieldObject.localString_ );
         super.setEnabled(fieldObject.enabled_);
         // In edit mode hidden fields stay visible so they can still be edited.
         super.setVisible(UIField.isEdit() || fieldObject.visible_);
         // '\0' means no mnemonic, and the current one is kept.
         if ( fieldObject.mnemonic_ != '\0' )
            super.setMnemonic(fieldObject.mnemonic_);
      }
      
      this.repaint();

   } // end syncToField()

   
   /* ----------------------------------------------------------------------------
    * Function:    initialize
    *  
    * Description: Has custom initialization code.
    *
    * Parameters: void
    *	
    * Return Value: void
    * ----------------------------------------------------------------------------*/ 
   private void initialize()
   {    
      this.enableEvents(500L);

   } // end initialization


   protected void processMouseEvent(MouseEvent e)
   {
      // Enter and exit events always reach the default handling so the button can disarm.
      // Otherwise only left-button events reach it; other buttons are dropped, so mouse listeners
      // never see them.
      if (e.getID() == MouseEvent.MOUSE_ENTERED || e.getID() == MouseEvent.MOUSE_EXITED)
      {
         super.processMouseEvent(e);
      }
      else if ((e.getClickCount() >= 1) && 
          SwingUtilities.isLeftMouseButton(e) && 
          (!SwingUtilities.isRightMouseButton(e)))
      {
         // Alt with a left click opens the field for editing instead of selecting the button.
         if (e.isAltDown())
         {
            e.consume();
            if (e.getID() == MouseEvent.MOUSE_PRESSED)
               UIField.edit(this);
         }
         else
            super.processMouseEvent(e);
      }
   }


   
}; // end UIRadioButton
