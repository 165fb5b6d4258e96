package com.syrerio.tbsm.ui.prop;

import com.syrerio.pfdk.uil.util.UilButtonPanel;
import com.syrerio.pfdk.uil.util.UilGridBagHelper;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.TMViewModel.Option;
import com.syrerio.tbsm.common.TMViewModel.Options;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.common.nls.TMTextBundle;
import com.syrerio.tbsm.server.model.TMViewModelFactory;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellEditor;

/**
 * The server config property page.
 */
public class UINotebookPageServerConfig extends UINotebookPage implements MessageConstants, ActionListener
{
  /**
   * Page listing the user-editable options of the views in VIEWS, with a refresh button.
   */
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n5724-C51\n(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
  
  // full qualified name of the class to set up tracing
  private static final String CLASS_NAME = UINotebookPageServerConfig.class.getName();
  
  private static final String[] VIEWS = 
  {
    "VMEventView", 
    "VMGetDescendents", 
    "VMGetManagedObjects"
  };
	
  /**
   * Static, so both maps are shared by every instance. viewMap_ is keyed by the options label, not
   * the view name, and changes_ is keyed by Option. viewMap_ is synchronized, as
   * updateServerConfig puts into it on the loader thread while getOption reads it.
   */
  private static final Map viewMap_ = Collections.synchronizedMap(new HashMap());
  private static final HashMap changes_ = new HashMap();

  private JButton refreshButton_ = null;
  private JPanel buttonPanel_ = null;
  private UINotebookPageServerConfigTable configTable_ = null;
  private Vector config_ = null;
  
  // end-of-line character
  private static final String EOL = System.getProperty("line.separator");
 
  /**
   * Construtor.
   */
  public UINotebookPageServerConfig()
  {
    super();
    initialize();
  } 
 
  /**
   * Construtor.
   */     
  public UINotebookPageServerConfig(UINotebook uiNotebook, String imagePath, String name, String title, String description, String toolTipText)
  {
    super(uiNotebook, imagePath, name, title, description, toolTipText);
    initialize();
  }

  /**
   * Action performed.
   * 
   * @param event The action event that occured.
   */
  public void actionPerformed(java.awt.event.ActionEvent event)
  {  
  	String actionCommand = event.getActionCommand();

  	// Matches the command set on the refresh button in getRefreshButton.
  	if ("s022".equals(actionCommand))
  	{
  	  present();
  	}
  }
  
  /**
   * Return the jbutton.
   * @return javax.swing.JButton
   */
  private javax.swing.JButton createButton(String key)
  {
    javax.swing.JButton j = new javax.swing.JButton();
	  
  	TMTextBundle textBundle = TMServices.getServices().getTextBundle();
	  
    j.setActionCommand( key );
    j.setText( textBundle.getText( key ) );
    String k = key+"ShortDescription";
    // A tooltip is set only when the key plus "ShortDescription" exists.
    if( textBundle.doesKeyExist( k ) )
    {
      j.setToolTipText( textBundle.getText( k ) );
    }
    j.addActionListener( this );
	  
    return j;
  }  

  /**
   *  New button panel
   */
  private JPanel getButtonPanel()
  {
    if (buttonPanel_ == null)
    {
      buttonPanel_ = new UilButtonPanel(0); 
      buttonPanel_.add(getRefreshButton());
    }
    return buttonPanel_;
  }

   /**
    * Return the config.
    * @return java.util.Vector
    */
   public synchronized Vector getConfig()
   {
     if (config_ == null)
     {
       config_ = new Vector();
     }
     return config_;
   }  
	
  /**
   * Return the configuration table for holding the server configuration options data.
   * @return com.syrerio.tbsm.ui.prop.UINotebookPageServerConfigTable
   */
  private UINotebookPageServerConfigTable getConfigTable()
  {
    if (configTable_ == null)
    {
      configTable_ = new UINotebookPageServerConfigTable();
    }
    return configTable_;
  }
	
	private Option getOption(String viewName, String optionName)
	{
		Option option = null;
		try 
		{
			// Looked up by label, which is column 0 of the table. Returns null when the label or
			// option is unknown, or on any exception.
			Options options = (Options)viewMap_.get(viewName);
			if (options != null)
			{
				option = options.getOption(optionName);	
			}				
		}
		catch (Exception e)
		{}
		
		return option;
	}
	
  /**
   * Return the refresh button.
   * @return javax.swing.JButton
   */
  private JButton getRefreshButton()
  {
    if (refreshButton_ == null)
    {
      refreshButton_ = createButton("s022");
    }
    return refreshButton_;
  }

  /**
   * Initialize the panel data.
   */
  public void initData()
  {
    present();
  }

  /**
   * Initialize the content panel.
   */
  private void initialize() 
  {
    // Each item gets a bottom gap of half the spacer height and a right gap of the spacer width.
    final int DEFAULT_INSET_EMPTY = 0;
    
    setLayout(new GridBagLayout());
    
    UIGuiGridSpacer spacer = new UIGuiGridSpacer();
    Dimension dim = spacer.getMinimumSize();
    
    // create a UiGridBagHelper and try to wedge in the components
    UilGridBagHelper helper = new UilGridBagHelper(this);
    
    // create default constraints
    helper.setDefaultInsets(new Insets(DEFAULT_INSET_EMPTY,
                                       DEFAULT_INSET_EMPTY,
                                       dim.height/2,
                                       dim.width));
    helper.setDefaultWeightx(0.0);
    helper.setDefaultWeighty(0.0);
    helper.setDefaultFill(GridBagConstraints.BOTH);

    // row 1 {header}
    helper.addItem(new UIGuiGridSpacer());
    helper.nextRow();
    
    // row 2 
    helper.nextColumn();
    // The table spans 2 columns and 1 row, and its 1.0 weights give it all spare space.
    helper.addItem(getConfigTable(), 
                   2,
                   1,
                   1.0,
                   1.0);
    helper.nextRow();
    
    // row 3
    helper.nextColumn();
   
    helper.nextColumn();
  }

	/**
	 * Collects the changed option values and returns whether there are any.
	 */
	protected boolean isDataChanged()
	{
		// Rebuilt on every call; saveData applies only what this method left here.
		changes_.clear();
		
		try
		{
	      JTable table = getConfigTable().getTable();
	    
	      if (table.isEditing())
	      {
	        TableCellEditor editor = table.getCellEditor(0, table.getEditingColumn());
	        
	        editor.stopCellEditing();    
	      }
	      
	      JTable jtable = getConfigTable().getTable();
			int rowCount = jtable.getModel().getRowCount();
			for (int i=0; i<rowCount; i++)	
			{      
		      String label = (String)jtable.getModel().getValueAt(i, 0);
		      String option = (String)jtable.getModel().getValueAt(i, 1);
		      
		      // current will always be column 4
		      int current = ((Integer)jtable.getModel().getValueAt(i, 4)).intValue();
		      int original = ((Integer)jtable.getModel().getValueAt(i, 5)).intValue();
		      
		      // validate the option value with the original 
		      if (current != original)
		      {
		      	changes_.put(getOption(label, option), new Integer(current)); 
		      }	 
			}
			return !changes_.isEmpty();
		}		
		catch (Exception e)
		{
      // Any exception reports no changes, though changes_ may already hold part of them.
      return false;
		}
	}
	
	/**
	 * Reloads the server config in a background thread.
	 */
	public void present()
	{
		// Loads off the event thread. updateServerConfig is synchronized, so overlapping refreshes
		// run one after another.
		new Thread(new Runnable()
		{
			public void run()
			{
				updateServerConfig();	
			}
		}).start();
	}
	
 	/**
	 * Applies the changed option values.
	 */
	protected boolean saveData() 
  {
  	boolean saved = true;
		try
		{
	      JTable table = getConfigTable().getTable();
	    
	      if (table.isEditing())
	      {
	        TableCellEditor editor = table.getCellEditor(0, table.getEditingColumn());
	        
	        editor.stopCellEditing();    
	      }
	      
			// Options are set one by one, so an exception leaves the earlier ones applied and
			// returns false.
			Iterator iter = changes_.keySet().iterator();
			while(iter.hasNext())
			{
				Option option = (Option)iter.next();
				option.setCurrentValue(((Integer)changes_.get(option)).intValue());
			}
		}		
		catch (Exception e)
		{
      saved = false;
		}
    return saved;
  }
	
   /**
    * Set the config.
    * @param config The config.
    */
   public synchronized void setConfig(Vector config)
   {
     config_=config;
   }
   
	
 /**
   * Fills in the table with the config.
   */
  private void setupButtons( ) 
  {
  	// set the config
  	getConfigTable().initData(getConfig());
  }
  
  /**
   * Display an exception message in an swing event dispatch thread.
   * 
   * @param ex The exception to be displayed.
   */
  private void showExceptionMessage(final Exception ex)
  {
    // Called from the loader thread, so the dialog is shown on the event thread.
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run ()
      {
        UIMessageBox.showExceptionMessage(UINotebookPageServerConfig.this, ex); 
      }
    });
  }
	
  /**
   * Loads the server config options and displays them in a swing event dispatch thread.
   */
	public synchronized void updateServerConfig()
	{
		try
		{	
      Vector config = new Vector();
      for (int i=0; i<VIEWS.length; i++)
      {
      	// go through all views and pick up the config
      	String viewName = VIEWS[i];
      	// Options are loaded anew from the server for each view on every refresh.
      	Options options = TMViewModelFactory.getInstance().getView(viewName, null).getOptions();

      	String label = options.getLabel();
      	
				viewMap_.put(label, options);
	
      	for (Iterator iter=options.iterator(); iter.hasNext();)
      	{
      		Map.Entry map = (Map.Entry)iter.next();
      		Option option = (Option)map.getValue();

      		if (!option.isUserEditable())
      		{
      			continue;
      		}
      		
      		String name = option.getOptionName();
      		Integer min = new Integer(option.getMin());
      		Integer max = new Integer(option.getMax());
      		Integer def = new Integer(option.getDefaultValue());
      		int currentValue = option.getCurrentValue();
      		Integer current = new Integer(currentValue);
      		// Current and original start equal. Edits change only current, which isDataChanged
      		// compares against original.
      		Integer original = new Integer(currentValue);
      		
          StringBuffer sb = new StringBuffer("");
      		try
      		{
	      		// get the list of views affected
	      		String[] views = option.getViewsAlsoAffected();
	      		for (int j=0; j<views.length; j++)
	      		{
	      			String v = views[j];
	      			com.syrerio.tbsm.common.TMViewModel vm = TMViewModelFactory.getInstance().getView(v, null);
	      			sb.append(TMServices.getTextBundle().getText(vm.getTitleKey(), ""));
	      			if (j < views.length-1) // if there are more
	      			{
	      				sb.append(EOL);
	      			}
	      		}
      		}
      		catch(Exception e) {}
      		
      		Vector tabledata = new Vector(9);
      		tabledata.add(label);
      		tabledata.add(name);
      		tabledata.add(min);
      		tabledata.add(def);
      		tabledata.add(current);
      		tabledata.add(original);
      		tabledata.add(max);	
      		tabledata.add(sb.toString());
	      	
      		config.add(tabledata);
      	}
    		// Set after each view, so a later failure still leaves the earlier views' rows shown.
    		setConfig(config);
    	}
		}	 
		catch (Exception ex)
		{
      showExceptionMessage(ex);
		}
		
		// Runs even after an error, filling the table on the event thread from the last config
		// set.
		SwingUtilities.invokeLater(new Runnable ()
    {
      public void run()
      {
        setupButtons();
      }
    });
	}
	
  /**
   *  Loads a class by name, reporting a missing class as an error.
   */
  static Class classForName(String className) {
    try {
        return Class.forName(className);
    } catch (ClassNotFoundException ex) {
        throw new NoClassDefFoundError(ex.getMessage());
    }
  }
  
} // end of the class
