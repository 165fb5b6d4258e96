package com.syrerio.tbsm.ui.util;

import com.syrerio.pfdk.uil.util.UilGridBagHelper;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.nls.MessageConstants;

import java.awt.Dimension;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/*
 * JPanel wrapper around a UI Node Spacing slider component 
 */
public class UINodeSpacingPanel extends JPanel 
      implements MessageConstants, TMConstants
{
   /**
    * Labeled slider whose inner slider is always a MySlider, so the tooltip, minimum size and
    * first-paint overrides apply.
    */
   static class MyLabeledSlider extends UILabeledSlider
   {
      final private UINodeSpacingPanel owner;
      MyLabeledSlider(UINodeSpacingPanel owner) {this.owner = owner;}
      public javax.swing.JSlider getSlider()
      {
         javax.swing.JSlider result = super.getSlider();
         // The first call swaps the base slider for a MySlider and later calls return it
         // unchanged, so callers must always go through getSlider() rather than keep the base
         // slider.
         if (!(result instanceof  MySlider))
         {
            result = new  MySlider(owner);
            setSlider(result);
         }
         return result;
      }
   };

   /**
    * Slider holding the node spacing times 100, e.g. 125 for 1.25.
    */
   static class MySlider extends JSlider
   {
      final private UINodeSpacingPanel owner;
      boolean firstDisplayed_;
      MySlider(UINodeSpacingPanel owner) {this.owner = owner;firstDisplayed_ = true;}
      
      public String getToolTipText( java.awt.event.MouseEvent e )
      {
         // Same mapping as getNodeSpacing(), so the tooltip shows the value listeners get, e.g. 0
         // shows 0.001.
         double newValue = ((double)(this.getValue())) / 100;
         if ( newValue == 0 )
         {
            newValue = UINodeSpacingPanel.NODE_SPACING_MINIMUM;
         }
         setToolTipText(Double.toString(newValue));
         return super.getToolTipText(e);
      }
      
      public Dimension getMinimumSize()
      {
         Dimension result = super.getMinimumSize();
         // Keeps a 100 pixel minimum width whatever the UI delegate reports.
         result.width = 100;
         return result;
      }
      
      
      public void paintComponent(java.awt.Graphics gr)
      {
         super.paintComponent(gr);

         // Refresh the UI delegate once the slider is first painted
         if (firstDisplayed_)
         {
            // Runs once: the flag is cleared after the first paint, so later repaints skip it.
            updateUI();
   	      firstDisplayed_ = false;
         }
      }
   };


   /// The copyright string.
   private static final String COPYRIGHT =
      "\n\nLicensed Materials - Property of IBM\n5724-C51\n(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

   private static final String CLASS_NAME = UINodeSpacingPanel.class.getName();


   /// Tells what the value of node spacing should be
   private double initNodeSpacing_ = 0.0;

   /// Target to callback with node spacing changes
   private UINodeSpacingListener nodeSpacingListener_ = null;

   // Used for retrieving the value of the Node Spacing slider 
   private UILabeledSlider nodeSpacingSlider = null;


   /** 
    * Constructor 
    */
   public UINodeSpacingPanel(double aNodeSpacing,
                             UINodeSpacingListener aListener)
   {
      super();

      nodeSpacingListener_ = aListener;
      // Read only when the slider is built inside initialize(), so setInitNodeSpacing() after
      // construction does not move the slider.
      initNodeSpacing_ = aNodeSpacing;

      // Initialize the GUI
      initialize();
   } 

   private void handleException(Throwable e)
   {
   }

   /**
    * Initialize the panel.
    */
   private void initialize()
   {
      // setting the layout 
      this.setLayout(new GridBagLayout());
      
      // Add the fields using a GridBagHelper
      UilGridBagHelper helper = new UilGridBagHelper(this);
      
      // Add the node spacing slider
      helper.addItem(getUINodeSpacing());
      helper.nextRow();
      helper.addItem(new UIGuiGridSpacer());
      helper.nextRow(); 
   } 

   /* ----------------------------------------------------------------------------
    * Function:    getUINodeSpacing
    *  
    * Description: return the node spacing slider component.
    *
    * Parameters: void
    *	
    * Return Value: the labeled node spacing slider
    * ----------------------------------------------------------------------------*/
   private UILabeledSlider getUINodeSpacing()
   {         
      
      // Built once; every later call returns the same component.
      if ( nodeSpacingSlider == null )
      {
         try 
         {
            nodeSpacingSlider = new MyLabeledSlider(this);
            nodeSpacingSlider.setName("ZoomIncrement");
            nodeSpacingSlider.setLabelText("I18N:UINodeSpacingPanel_TITLE=Node spacing");
         
            
            // This call installs the MySlider, so the settings below apply to it and not to the
            // base slider.
            JSlider jslider = nodeSpacingSlider.getSlider();
         
            jslider.setMajorTickSpacing(100);
	 
         
			   // change background
            jslider.putClientProperty("JSlider.isFilled", Boolean.TRUE);
            
            // 0..200 maps to spacing 0.0..2.0 (NODE_SPACING_MAXIMUM) at 100 steps per unit.
            jslider.setMinimum(0);
            jslider.setMaximum(200);
            // The cast truncates, e.g. 0.999 becomes 99 and reads back as 0.99; values outside
            // 0.0..2.0 are held to the slider bounds.
            jslider.setValue((int)(getInitNodeSpacing()*100));
         
            // The listener is only hooked up if it was given at construction.
            if ( nodeSpacingListener_ != null )
               jslider.addChangeListener(new SliderListener());
               
            // Remove the slider border
            jslider.setBorder(BorderFactory.createEmptyBorder());
            // An empty non-null tooltip registers the slider with the tooltip manager, so
            // getToolTipText() is asked for the live value.
            jslider.setToolTipText("");
            
         }
         catch (Throwable e)
         {
            handleException(e);
         }
      } // end if null 
        
      
      return nodeSpacingSlider;
   } // getUINodeSpacing


   class SliderListener implements ChangeListener
   {
      public void stateChanged(ChangeEvent e)
      {
         if ( nodeSpacingListener_ != null )
         {
            JSlider source = (JSlider)e.getSource();
            // Skips the stream of events during a drag and reports only the final value.
            if (!source.getValueIsAdjusting())
               nodeSpacingListener_.nodeSpacingUpdate(getNodeSpacing());
         }
      }      
    }; // SliderListener
    
    
   /* ----------------------------------------------------------------------------
    * Function:    getInitNodeSpacing
    *  
    * Description: Returns the value of the panel's initial node spacing value
    *
    * ----------------------------------------------------------------------------*/ 
   public double getInitNodeSpacing(){ return initNodeSpacing_;}


   /* ----------------------------------------------------------------------------
    * Function:    setInitNodeSpacing
    *  
    * Description: Sets the initial Node Spacing value of the panel
    *
    * ----------------------------------------------------------------------------*/
   public void setInitNodeSpacing(double aValue){ initNodeSpacing_ = aValue;}


   /**
   *  setNodeSpacing
   * 
   * Description: Sets the node spacing value of the panel slider
   */
   public void setNodeSpacing(double aValue)
   {      
      // Same truncating *100 mapping as at construction; if the value changes, the change listener
      // reports it to the node spacing listener.
      getUINodeSpacing().getSlider().setValue((int)(aValue*100));
   } 

   /**
   *  getNodeSpacing
   * 
   * Description: Gets the node spacing value of the panel slider
   */
   public double getNodeSpacing()
   {      
      double result;
      
      result = ((double)getUINodeSpacing().getSlider().getValue())/100;
      
      // Slider position 0 is reported as NODE_SPACING_MINIMUM, so callers never get a zero
      // spacing.
      if ( result == 0 )
      {
         result = NODE_SPACING_MINIMUM;
      }
      
      return result;
   } 

   public static final double NODE_SPACING_MINIMUM = 0.001;
   public static final double NODE_SPACING_MAXIMUM = 2.0;

}; // end UINodeSpacingPanel
