package com.syrerio.tbsm.ui.view;

import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMViewContent;
import com.syrerio.tbsm.common.TMViewModel;
import com.syrerio.tbsm.common.TMViewProperties;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;

import java.util.List;

/**
 * This class manages an unexposed Details-style UI component that listens to 
 * user selection events within a specified primary component. When a selection 
 * event occurs, the listening component may perform additional processing to 
 * update itself.
 */
public class UIDetailsViewListeningPane
    extends UIDetailsViewPane
    implements UIDetailsViewPaneListener
{
    private UIDetailsViewPane primaryViewPane_;
    
    /**
     * Create an unexposed Details-style listening pane with the specified 
     * primary-view-pane.
     * 
     * @param parent the parent container
     * @param viewModel the listening-view model
     * @param primaryViewPane the primary-view-pane
     */
    public UIDetailsViewListeningPane(
       UIDetailsView parent, TMViewModel viewModel, UIDetailsViewPane primaryViewPane)
    {
       // The false flag is passed to the parent constructor together with the view model; the
       // listening pane keeps the same parent as other Details panes.
       super(parent, viewModel, false);
       setPrimaryViewPane(primaryViewPane);
       // Registration comes after the primary pane is stored, so a selection notification arriving
       // at once already finds getPrimaryViewPane set.
       primaryViewPane.addListener(this);
    }
    
    /**
     * Return the primary-view-pane
     * 
     * @return the primary-view-pane
     */
    public UIDetailsViewPane getPrimaryViewPane() {
       return primaryViewPane_; 
    }
    
    /**
     * Set the primary-view-pane.
     */
    private void setPrimaryViewPane(UIDetailsViewPane primaryViewPane) {
       primaryViewPane_ = primaryViewPane;
    }
    
    /**
     * Return a string representation of this view pane.
     */
    public String toString() {
       return "UIDetailsViewListeningPane: " + getViewModel() + " hashcode=" + hashCode();
    }
    
    // implements com.syrerio.tbsm.ui.view.UIDetailsViewPaneListener
    // 
    public void resourceSelected(List selectedResources)
    {
       // A null selection list is treated as an empty selection, so it clears the view instead of
       // throwing.
       final int selectedResourcesSize = (selectedResources == null) ? 0 : selectedResources.size();
       
       // If this view pane is a split pane, then use the top pane
       // instead of the listener view pane.
       // 
       UIDetailsViewPane effectiveListener = this;
       // For a split pane, content is read and replaced on the top details view, so the duplicate
       // check below compares against that view and not this one.
       if (isSplitPane()) {
          effectiveListener = getTopDetailsView();
       }
       
       // No selection and a multiple selection both clear the view; only exactly one resource
       // drives new content. Clearing is skipped when there is already no content, so repeated
       // empty notifications do not redisplay.
       if (selectedResourcesSize == 0 || selectedResourcesSize > 1) {
          if (effectiveListener.getViewContent() != null) {
             // reset the deployed view
             effectiveListener.setViewContent(null);
             // Content is set to null first, then display(null) brings the visible component in
             // line with the empty content.
             effectiveListener.display(null);
          }
       } else { // 1 selected resource
          
          // Every element of the selection list must be a TMResource; any other type fails here
          // with a ClassCastException.
          TMResource selectedResource = (TMResource)selectedResources.get(0);
          
          // If the current rootResource content is the same as this new
          // selected resource, then skip processing.
          //
          TMViewContent currentViewContent = effectiveListener.getViewContent();
          // Selecting the resource that is already the root is logged and ignored, which avoids
          // rebuilding the content and running another refresh.
          if (currentViewContent != null && selectedResource.equals(currentViewContent.getRootResource())) {
             if (Loggers.Trace.isLogging()) {
                 Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "resourceSelected", 
                                 toString()+" ignored duplicate selection notification");
             }
          } else { // new rootResource that is different than current rootResource
             try {
                // The model name comes from the effective listener, so a split pane uses its top
                // view's model.
                TMViewProperties viewProperties = new TMViewProperties(selectedResource,
                                                                 effectiveListener.getViewModel().getName(),
                                                                 null);   // no additional-parms
                // The new content is installed before refresh, so refresh works on what the pane
                // now holds. If refresh throws, the new content stays installed; if the
                // constructor throws, the previous content stays.
                effectiveListener.setViewContent(new UIViewContent(viewProperties));
                
                effectiveListener.getViewContent().refresh();
             }
             catch (TMException e)
             {
                 UIMessageBox.showExceptionMessage(this, e);
             }
          }
       }
    }
    
    
   private static final String COPYRIGHT = "\n\nLicensed Materials - " +
    			"Property of Example Vendor\n5724-C51\n" +
    			"(C) Copyright by Example Vendor 2001, 2003." +
    			"  All rights reserved.\n\nUS Government Users Restricted" +
    			" Rights - Use, duplication, or\ndisclosure restricted " +
    			"by GSA ADP Schedule Contract with Example Vendor.\n\n";

   private static final String CLASS_NAME = UIDetailsViewListeningPane.class.getName();
   private UIViewContent viewContent_ = null;
}
