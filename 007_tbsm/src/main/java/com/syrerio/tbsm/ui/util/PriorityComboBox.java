/*
 * Shows a single combo box of priority strings inside a panel that it fills. Construction sets up
 * the layout and creates the box, so the box exists before anything else runs.
 * fillPriorityComboBox then appends every displayable value from TMPriority and selects the entry
 * that matches the resource's priority ID. Each fill call appends again, so calling it twice lists
 * every value twice.
 */
package com.syrerio.tbsm.ui.util;

import com.syrerio.tbsm.common.TMPriority;
import com.syrerio.tbsm.common.TMResource;

import java.awt.BorderLayout;
import java.util.Collection;

import javax.swing.JComboBox;
import javax.swing.JPanel;

public class PriorityComboBox extends JPanel
{
  private static final String COPYRIGHT = 
  "\n\nLicensed Materials - Property of Example Ltd\n5724-C51\n(C) Copyright by Example Ltd. 2001, 2003." +
  "  All rights reserved.\n\nUS Government Users Restricted " +
  "Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Ltd." +
  "\n\n";

  private JComboBox ivjJPriorityComboBox = null; 

  private TMResource tmResource;
  
	public final int Priority_Critical 		 = 0;
	public final int Priority_High           = 1;
	public final int Priority_Medium         = 2;
	public final int Priority_Low            = 3;
	public final int Priority_Ignore         = 4;
	public final int Priority_InheritFromEvent = 5;

  public PriorityComboBox()
  {
    super();
    initialize();
  }

  public PriorityComboBox(TMResource tmResource)
  {
    super();
    initialize();
  }
  
  public JComboBox fillPriorityComboBox(TMResource tmResource)
  {
      // The field is null only if creating the box in getJPriorityComboBox threw. In that case
      // nothing is added and null is returned.
      if (ivjJPriorityComboBox != null)
      {
        for (java.util.Iterator it = getDBdisplayablePriorityValues().iterator(); it.hasNext(); )
        {   
          Object attr = it.next();       
          ivjJPriorityComboBox.addItem( (String)attr );
        }
        tmResource.getAttributes().getPriorityID();
        // The text comes from getDBdisplayPriority. A string that is not among the items leaves
        // the non-editable box's current selection as it was.
        ivjJPriorityComboBox.setSelectedItem(getDBdisplayPriority(tmResource));
      }
      return ivjJPriorityComboBox;
    }
    
  /**
   * getDBdisplayablePriorityValues
   * gets the displayable priority values
   * @return Collection 
   */
    public Collection getDBdisplayablePriorityValues()
    {
      return TMPriority.getDisplayableValues();
    }        
    
    /* getDBdisplayPriority
     * returns the displayable priority string of the resource.
     */            
    public String getDBdisplayPriority(TMResource tmResource)
    {
    String priExternal = null;
      if (ivjJPriorityComboBox != null)
      {
        // The null default is returned whenever the box was never created.
        priExternal = TMPriority.getDisplayablePriority(tmResource.getAttributes().getPriorityID());                                                    
      }
      return priExternal;
    }
    
    /* 
     * getDBdisplayPriority_old
     * returns the displayable priority string of the resource.
     */                
    public String getDBdisplayPriority_old(TMResource tmResource)
    {
    String priExternal = null;
      if (ivjJPriorityComboBox != null)
      {
        priExternal = TMPriority.getDisplayablePriority(tmResource.getAttributes().getPriorityID());                                                    
      }
      return priExternal;
    }
    
  /**
   * Return the JComboBox1 property value.
   * @return JComboBox
   */
  private JComboBox getJPriorityComboBox()
  {
    // Lazy creation. initialize calls this first, so later calls return the same instance.
    if (ivjJPriorityComboBox == null)
    {
      try
      {
        ivjJPriorityComboBox = new javax.swing.JComboBox<String>();
        ivjJPriorityComboBox.setName("JComboBox1");
      }
      catch (java.lang.Throwable ivjExc)
      {
        // handleException does nothing, so a failure here leaves the field null, and the null
        // checks elsewhere skip all work.
        handleException(ivjExc);
      }
    }
    return ivjJPriorityComboBox;
  }

  /**
   * Called by the class whenever an exception is thrown.
   */
  private void handleException(java.lang.Throwable exception)
  {
  }

  /**
   * Adds the group data items to the combo box.
   */
  private void initData()
  {
      String[] sData = initGroupData();
    // Only indices 0 to 5 of initGroupData are read, which adds the strings "p0" through "p5".
    getJPriorityComboBox().addItem(sData[0]);
    getJPriorityComboBox().addItem(sData[1]);
    getJPriorityComboBox().addItem(sData[2]);
	getJPriorityComboBox().addItem(sData[3]);
	getJPriorityComboBox().addItem(sData[4]);
	getJPriorityComboBox().addItem(sData[5]);
  }

  public String[] initGroupData()
  {
    // The array has 20 slots but only indices 0 to 8 are assigned, so slots 9 to 19 stay null.
    String jcbData[] = new String[20];

    jcbData[0] = "p0";
    jcbData[1] = "p1";
    jcbData[2] = "p2";
    jcbData[3] = "p3";
    jcbData[4] = "p4";
    jcbData[5] = "p5";
    jcbData[6] = "p6";
    jcbData[7] = "p7";
    jcbData[8] = "p8";

    return jcbData;
  }

  /**
   * Initialize the class.
   */
  private void initialize()
  {
    try
    {
      this.setName("PriorityComboBox");
      this.setLayout(new BorderLayout());
      this.setSize(547, 328);
      // With BorderLayout.CENTER, the box takes the whole panel area whatever size the panel is
      // given.
      this.add(getJPriorityComboBox(), BorderLayout.CENTER);
    }
    catch (java.lang.Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }

  public String[] initTmpGroupData()
  {
    // Same shape as initGroupData, but the entries are digit strings: indices 0 to 8 hold "0" to
    // "8" and the rest stay null.
    String jcbData[] = new String[20];

    jcbData[0] = "0";
    jcbData[1] = "1";
    jcbData[2] = "2";
    jcbData[3] = "3";
    jcbData[4] = "4";
    jcbData[5] = "5";
    jcbData[6] = "6";
    jcbData[7] = "7";
    jcbData[8] = "8";

    return jcbData;
  }

}
