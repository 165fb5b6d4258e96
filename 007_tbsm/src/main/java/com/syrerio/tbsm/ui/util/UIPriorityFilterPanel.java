package com.syrerio.tbsm.ui.util;

import com.syrerio.pfdk.uil.util.UilGridBagHelper;
import com.syrerio.pfdk.uil.util.UilLabelledComponent;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;

import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

/*
 * Panel for selecting the priority filter.
 */
public class UIPriorityFilterPanel extends JPanel
   implements TMConstants, MessageConstants, ActionListener
{
   /// The copyright string.
   private static final String COPYRIGHT =
      "\n\nLicensed Materials - Property of IBM\n5724-C51\n(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

   private static final String CLASS_NAME = UIPriorityFilterPanel.class.getName();

   UIPriorityFilterListener filterListener_ = null;
   UIPriorityFilter           filter_         = null;
   UIPriorityComboBox comboBox_       = null;
   
   public UIPriorityFilterPanel(UIPriorityFilter aFilter,
                            UIPriorityFilterListener aListener)
   {
      super();
      filter_ = aFilter;
      filterListener_ = aListener;
      initialize();
   }

   /**
    * Constructor(default)
    */
   public UIPriorityFilterPanel()
   {
      super();
      initialize();
   } // end Constructor
   
   
   /* ----------------------------------------------------------------------------
    * Function:    initialize
    *  
    * Description: initializes the GUI representation of this filter panel
    *
    * Return Value: void
    * ----------------------------------------------------------------------------*/
   protected void initialize()
   {      
      // setting the layout 
      this.setLayout(new GridBagLayout());
      
      // Add the fields using a GridBagHelper
      UilGridBagHelper helper = new UilGridBagHelper(this);
      
      comboBox_ = new UIPriorityComboBox();
      comboBox_.setRenderAsMinimumSelection(false);
      comboBox_.addActionListener(this);
      

      // setFilter() runs after the action listener is added. Selecting an index fires
      // actionPerformed, so a listener given to the constructor is called during construction.
      if (filter_ != null)
         setFilter(filter_);

      helper.addItem(new UilLabelledComponent(TMServices.getTextBundle().getText("s324"), comboBox_));
      helper.nextRow();
      helper.addItem(new UIGuiGridSpacer());
      helper.nextRow();
  } 

   /* ----------------------------------------------------------------------------
    * Function:    actionPerformed
    *  
    * Description: handles action events and calls the listener 
    *
    * ----------------------------------------------------------------------------*/
   public void actionPerformed(ActionEvent be)
   {
      // Combo box actions set the filter object and call the 
      // listener objects filterUpdate method 
      if (be.getSource() instanceof UIPriorityComboBox)
      {
         // Rewrites the filter as bits 1..priority. With a filter of {2, 5}, setFilter selects
         // priority 5 and this turns it into {1, 2, 3, 4, 5}. A filter must already be set.
         int priority = comboBox_.getPriority();
         filter_.clearAll();
         filter_.setMax(priority);
      }

      // Call the update method of the registered listener
      if (filterListener_ != null)
         filterListener_.priorityFilterUpdate(filter_);
      
   } // actionPerformed



   public void setFilter(UIPriorityFilter aFilter)
   {
      filter_ = aFilter;
      // Shows the highest priority in the filter; an empty filter gives 0, which clears the
      // selection.
      comboBox_.setPriority(filter_.getMax());
   }

   
   public UIPriorityFilter getFilter()
   {
      return filter_;
   }

   public String getRenderedState()
   {
      return comboBox_.getRenderedState();
   }
   
}; // end UIPriorityFilterPanel
