package com.syrerio.tbsm.ui.view;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.TMViewProperties;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

/**
 * Create a UIEmbeddedView to display a view in a specified panel.
 */
public class UIEmbeddedView 
    extends JPanel 
    implements TMConstants, MessageConstants
{
    private static final String COPYRIGHT = "\n\nLicensed Materials - " +
            "Property of Example Vendor\n5724-C51\n" +
            "(C) Copyright by Example Vendor 2001, 2003." +
            "  All rights reserved.\n\nUS Government Users Restricted" +
            " Rights - Use, duplication, or\ndisclosure restricted " +
            "by GSA ADP Schedule Contract with Example Vendor.\n\n";

    private static final String CLASS_NAME = UIEmbeddedView.class.getName();

    /** label that describes the view in the display */
    private JLabel fLabel = null;
    
    /** temporary component used when there is no view container */
    private JLabel fPlaceHolderLabel = null;
    
    /** the view container where the view component is attached to */
    private UIBasicViewContainer fViewContainer = null;
    
    /** the name of the view model */
    private String fViewModelName = null;
    
    /** view component that displays the data */
    private Component fDataComponent = null;
    
    /** grid bag constraints */
    private GridBagConstraints fGBC = null;
    
    private String className_ = null;
    private UIViewPane fViewPane = null;
    private TMViewProperties fViewProperties = null;
    private String fPropertyName = null;
    
    /**
     * Create a UIEmbeddedView to display a view.
     */
    public UIEmbeddedView()
    {
        // With a null model name, initData does nothing until a name is set.
        this(null);
    }
    
    /**
     * Create a UIEmbeddedView to display a view as specified by the view model 
     * that identifies the view to be displayed.
     * 
     * @param viewModelName the view model name
     */
    public UIEmbeddedView(String viewModelName)
    {
        setViewModelName(viewModelName);
        initialize();
    }
    
    /**
     * Initialize the embedded view.
     */
    private void initialize()
    {
        setLayout(new GridBagLayout());
        GridBagConstraints gbc = createGridBagConstraints();
        // The label goes in first with relative placement, so it takes the top row. The data
        // component is later placed explicitly at row 1 below it.
        add(getLabel(), gbc);
        
        // use a place-holder just to get something displayed
        setDataComponent(getPlaceHolderLabel());
    }
    
	/**
	 * Close the embedded view.
	 */
	public void close() 
	{
	    // The container is closed before the pane. The final removeAll takes every child off this
	    // panel, the label included.
	    if(getViewContainer() != null) {
		    getViewContainer().close();
		    setViewContainer(null);
		        
		    // use a place-holder just to get something displayed
		    setDataComponent(getPlaceHolderLabel());
	    }
	    
        if(getViewPane() != null) {
            getViewPane().close();
            setViewPane(null);
        }
        removeAll();
	}

    /**
     * Create a place holding label component used when no other view 
     * can be displayed.
     */
    private JLabel getPlaceHolderLabel()
    {
        // Created once and reused. The 10x100 preferred size keeps some visible height while no
        // view is shown.
        if (fPlaceHolderLabel == null) {
            fPlaceHolderLabel = new JLabel();
            fPlaceHolderLabel.setText("");
            fPlaceHolderLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            Dimension dimension = new Dimension(10, 100);
            fPlaceHolderLabel.setPreferredSize(dimension);
        }
        return fPlaceHolderLabel;
    }
    
    /**
     * Return this embedded view's label component; create one if required.
	 * @return the label component
	 */
    public final JLabel getLabel() 
    {
        if (fLabel == null) {
            fLabel = new JLabel("");
        }
        return fLabel;
    }
    
    /**
     * Create the view pane for embedding inside the embedded view. Override 
     * this method to customize the view pane. Note that the default view pane
     * is a Details-style view.
     * 
     * @param viewContainer the view container
     */
    public UIViewPane createViewPane(UIViewContainer viewContainer)
    {
        // The default Details view allows only a single selection.
        UIViewPane viewPane = new UIDetailsView(viewContainer);
        ((UIDetailsView)viewPane).setMultipleSelectionMode(false);
        return viewPane;
    }
    
    /**
     * Return this embedded view's view container, otherwise null if there is no
     * view container for this embedded view.
     */
    public final UIBasicViewContainer getViewContainer()
    {
        return fViewContainer;
    }

    /**
     * Set this embedded view's view container.
     * 
     * @param viewContainer the view container
     */
    protected final void setViewContainer(UIBasicViewContainer viewContainer)
    {
        fViewContainer = viewContainer;
    }
    
    /**
     * Set the name of the view model that identifies the view to be displayed.
     * 
     * @param viewModelName the view model name
     */
    public final void setViewModelName(String viewModelName)
    {
        fViewModelName = viewModelName;
    }

    /**
     * Return the view model name that identifies the embedded view.
     * 
     * @return the view model name
     */
    public final String getViewModelName() { return fViewModelName; }
    
    /**
     * Set the data component for the embedded view. If a previous view 
     * component was already set (it is removed first.
     * 
     * @param Component the data component to be used
     */
    private void setDataComponent(Component dataComponent)
    {
        
        // Null maps to the place-holder, so a data component is always present.
        if(dataComponent == null) {
            dataComponent = getPlaceHolderLabel();
        }
        
        // Passing the component already shown changes nothing, so no needless relayout happens.
        if(fDataComponent != dataComponent) {
            if(fDataComponent != null) {
                remove(fDataComponent);
            }

            // Invalidate before swapping and validate afterwards, so the layout is recomputed once
            // for the new child.
            invalidate(); // required to force new layout
		    
		    // Row 1 spans two columns with weight 1 in both directions, so the data component
		    // takes all extra space while the label keeps its natural size.
		    GridBagConstraints gbc = createGridBagConstraints();
		    gbc.gridx = 0;
		    gbc.gridy = 1;
		    gbc.gridwidth = 2;
		    gbc.weightx = 1;
		    gbc.weighty = 1;
            add(dataComponent, gbc);
            
            fDataComponent = dataComponent;
            validate();
        }
    }

	/**
	 * Initialized the embedded view with the specified root resource as set by 
	 * its view model. Nothing is done if the resource or the view model name is null.
	 * 
	 * @param rootResource the root resource of the embedded view
	 */
	public void initData(TMResource rootResource) 
	{
        // Both the model name and the resource are required; otherwise the call silently does
        // nothing.
        boolean doInit = (getViewModelName() != null && rootResource != null);
        
        if(doInit) {
	        try {
                if(getViewContainer() != null) {
                    // A different root closes the current container, so a new one is built below.
                    // The same root keeps the container and only refreshes it.
                    if(!rootResource.equals(getViewContainer().getViewContent().getRootResource())) {
                      close();
                    }
                }
                
		        // Properties are built first and receive their additional parm before the content
		        // and the pane are created from them.
		        if(getViewContainer() == null) {
                    //create viewproperties
                    fViewProperties = new TMViewProperties(rootResource, getViewModelName(), null);

                    //set the necessary additional parms 
                    setViewPropertiesAdditionalParm();
	                
	                // create the view content where the view's data (view model and root
                    // resource) are stored
                    UIViewContent viewContent = new UIViewContent(fViewProperties);
                    
	                // create an anonymous view container that forwards its requests to
                    // this embedded view
	                UIBasicViewContainer viewContainer = new UIBasicViewContainer(viewContent) 
                    {
                        // implement UIBasicViewContainer
			            // 
                        public void doOpen(TMResource resource) { 
                            UIEmbeddedView.this.doOpen(resource);
                        }

                        // implement UIBasicViewContainer
			            //
			            public void doOpenProperties(TMResource resource) {
                            UIEmbeddedView.this.doOpenProperties(resource);
                        }

			            // implement UIBasicViewContainer
			            //
			            public JPopupMenu getPopupMenu(List selectedResources) {
                            return UIEmbeddedView.this.getPopupMenu(selectedResources);
                        }

			            // implement UIBasicViewContainer
			            //
			            public void showPopupMenu(List selectedResources, MouseEvent e) {
                            UIEmbeddedView.this.showPopupMenu(selectedResources, e);
                        }
			        };
	                setViewContainer(viewContainer);
  		            
                    // create the view pane
                    fViewPane = createViewPane(viewContainer);
                    fViewPane.updateViewProperties(fViewProperties);

                    //get property name
                    fPropertyName = fViewPane.getPropertyName();

                    //legacy table headers
                    String tableHeaderValue = null;

                    //check if anything was stored in preferences for this column
                    if(getTableHeaderKey() != null){
                       // A value stored in preferences under the table header key overrides the
                       // pane's default for fPropertyName.
                       tableHeaderValue = TMServices.getServices().getPreferences().getPreference(getTableHeaderKey(), null);

                       //if yes then we have to modify the legacy table header
                       if(tableHeaderValue != null){
                            fViewProperties.getProperties().setProperty(fPropertyName , tableHeaderValue);
                       }
                    }


                    // Properties are applied to the pane only after the preference override, so
                    // the saved header takes effect. The pane's root component then replaces the
                    // place-holder.
                    fViewPane.setViewProperties(fViewProperties);
	                viewContainer.setViewPane(fViewPane);
	                if(getLabel().getParent() != this) {
	                    add(getLabel(), createGridBagConstraints());
	                }
	                setDataComponent(fViewPane.getRootComponent());
		        }
                // Refresh runs on every accepted call, including when the root is unchanged, so
                // calling initData again reloads the data.
                getViewContainer().getViewContent().refresh();
            }
	        catch (com.syrerio.tbsm.common.TMException e) {
	            // If a TMException occurs after setViewContainer, the container stays set. A later
	            // call with the same root then only refreshes.
	            com.syrerio.tbsm.ui.dialogs.UIMessageBox.showExceptionMessage(this, e);
	        }
        }
	}

	/**
	 * Create and return grid bag constraints for this embedded-view (i.e. 
	 * Details-View style component).
	 * 
	 * @return GridBagConstraints the grid bag constraints
	 */
	private GridBagConstraints createGridBagConstraints() 
	{
		// Built once and cached. A clone is returned so callers such as setDataComponent can
		// change fields without altering the shared template.
		if(fGBC == null) {
			fGBC = new GridBagConstraints();
			fGBC.gridx = GridBagConstraints.RELATIVE;
			fGBC.gridy = GridBagConstraints.RELATIVE;
			fGBC.gridwidth = 1;
			fGBC.gridheight = 1;
			fGBC.weightx = 0;
			fGBC.weighty = 0;
			fGBC.fill = GridBagConstraints.BOTH;
			fGBC.anchor = GridBagConstraints.NORTHWEST;
			fGBC.ipadx = 0;
			fGBC.ipady = 0;
			Dimension gap = (new UIGuiGridSpacer()).getMinimumSize();
			// Bottom inset is half the spacer height and the right inset is its full width; a
			// 10x10 spacer gives insets (0, 0, 5, 10).
			fGBC.insets = new Insets(0, 0, gap.height/2, gap.width);
		}
		return (GridBagConstraints) fGBC.clone();
	}
    
	/**
	 * Return a preferred size based on the font ascent.
	 * @return java.awt.Dimension
	 */
	public Dimension getPreferredSize() {
		// Square preferred size of twelve font ascents; an ascent of 12 gives 144x144.
		int hgt = getFontMetrics(getFont()).getAscent();
		return new java.awt.Dimension(hgt*12, hgt*12);
	}

    /**
     * Open the specified resource.
     * 
     * @param resource the resource to open
     */
    public void doOpen(TMResource resource)
    {
        // default is no-op
    }

    /**
     * Open the properties of the specified resource.
     *
     * @param resource the resource for which the properties are to be displayed
     */
    public void doOpenProperties(TMResource resource)
    {
        // default is no-op
    }

    /**
     * Returns a popup menu appropriate for the specified resource. The parameter
     * may be null, indicating there is no selection.
     */
    public JPopupMenu getPopupMenu(TMResource resource)
    {
        // default is no-op
        return null;
    }

    /**
     * Return the embedded view's class name or null if one was not set
	 * 
	 * @return the view's class name
	 */
	public String getClassName()
	{
		return className_;
	}

    /**
     * Return this view's property name associated with this view. Each view can
     * have its own key which is used for storing user's preferences regarding 
     * column width, position and sorting order.
     * 
     * @return String the property name
     */   
    public String getPropertyName()
    {
        return fPropertyName;
    }

    /**
     * Return this embedded view's table header key which is used in preferences,
     * created by combining a prefix, <i>embeddedtable_header</i>, with the 
     * embedded view's class name followed by the view model name.
     * 
     * @return String the table header key
     */
    private String getTableHeaderKey()
    {
        // The key is the prefix, then the class name if set, then the model name. For example,
        // class "Foo" and model "VM1" give "embeddedtable_headerFooVM1". A null model name is
        // appended as the text "null".
        StringBuffer sb =  new StringBuffer("embeddedtable_header");
        if(getClassName() != null){
            sb.append(getClassName());
        }
        sb.append(getViewModelName());
        return sb.toString();
    }

   /**
    * Return the table header value obtained from the view pane, or null if
    * there are no view properties.
    * 
    * @return String the table header value
    */   
   private String getTableHeaderValue()
   {
        // return the embedded view's table header value
        if(getViewProperties()!=null){
            //we need to go via the viewpane and getthe proper column width default
            return getViewPane().checkViewProperties(getViewProperties(), getPropertyName());
        }
        return null;
   }
	
    /**
     * Return this embedded view's view pane.
     */
    public UIViewPane getViewPane()
    {
        return fViewPane;    
    }

    /**
     * Return this embedded view's view Properties.
     */
    public TMViewProperties getViewProperties()
    {
        return fViewProperties;    
    }
    
    /**
     * Save the column sizes and order to preferences before this embedded view
     * is closed or the application is quit. This method saves the current column 
     * settings in the preferences so it persists until it is overwritten.
     * 
     * @return boolean always true
     */   
    protected boolean saveData()
    {
       boolean status = true;

       try {
            // Nothing is saved before view properties exist. A TMException is traced and passed to
            // the default handler, and true is still returned.
            if(getTableHeaderValue() != null){
                TMServices.getServices().getPreferences().setPreference(getTableHeaderKey(), getTableHeaderValue());
            }
        } 
        catch (TMException e) {
           if (Loggers.Trace.isLogging()) {
               Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "saveData", "Save EmbeddedView for "+CLASS_NAME);
           }
           TMExceptionHandler.getDefaultHandler().handleException(e, null);
        }

       return status;
    }

    /**
     * Set this embedded view's class name.
	 * 
	 * @param the name of the view's class
	 */
	public void setClassName(String className)
	{
		className_ = className;
	}

	 /**
     * Set this embedded view's property name.
     * 
     * @param String the property name
     */
    public void setPropertyName(String name)
    {
        fPropertyName = name;
    }

	 /**
     *  Set this embedded view's view pane.
     */
    public void setViewPane(UIViewPane viewPane)
    {
        fViewPane = viewPane;    
    }

	 /**
     *  Set this embedded view's view properties.
     */
    public void setViewProperties(TMViewProperties viewProperties)
    {
        fViewProperties = viewProperties;    
    }

    /**
     * Embedded viw constructor that takes additional parm which are essential for
     * finding the correct column order and sorting default values from the preferences
     * file.
     * 
     * @param viewModelName the view model name
     * @param className the class name of this object
     */
    public UIEmbeddedView(String viewModelName, String className )
    {
        // The class name becomes part of the preference key, so views of different classes with
        // the same model keep separate column settings.
        setViewModelName(viewModelName);
        setClassName(className);
        initialize();
    }

    /**
     * Set view properties additional parms that are essential for getting the right default
     * values from the user's preferences.
     *
     */   
    private void setViewPropertiesAdditionalParm()
    {
        // Only this model name gets parameter 0. initData calls this only after checking that the
        // model name is non-null, so compareTo cannot fail on null here.
        if(getViewModelName().compareTo("VMResolveLinkVAttribute") ==0){
            fViewProperties.setParameter(0, "ExceptionTypes");
        }
    }

    // come from uidetailsviewpane
    public JPopupMenu getPopupMenu(List selectedResources)
    {
        // default is no-op
        return null;
    }
    // come from uidetailsviewpane
    public void showPopupMenu(List selectedResources, MouseEvent event)
    {
        // default is no-op
    }
}
