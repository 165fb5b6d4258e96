package com.syrerio.tbsm.ui.topology;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.dnd.UIResourceSelection;
import com.syrerio.tbsm.ui.util.PsCursorUtils;
import com.syrerio.tbsm.ui.util.UIImageLoader;
import com.syrerio.tbsm.ui.view.UICommonView;
import com.syrerio.tbsm.ui.view.UIToolTips;
import com.syrerio.tbsm.ui.view.UITopologyView;
import com.syrerio.tv.api.ITvCmdEnv;
import com.syrerio.tv.api.ITvDisplayableElementInfo;
import com.syrerio.tv.api.TvDndTransferable;
import com.syrerio.tv.api.TvViewerContentList;
import com.syrerio.tv.api.cmd.ITvCmdDataFields;
import com.syrerio.tv.api.cmd.TvCmdSequence;
import com.syrerio.tv.api.cmd.TvGraphicRefresh;
import com.syrerio.tv.apputil.TvViewerCallbacksAdapter;
import com.syrerio.tv.reuse.dnd.ADndDragSource;
import com.syrerio.tv.reuse.dnd.DndTransferable;

import java.awt.Image;
import java.awt.datatransfer.Transferable;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.JPopupMenu;

/**
 * This class provides the application specific callbacks to a topology viewer.
 * This TvViewerCallbacksAdapter is registered with the engine and invoked when a
 * certain event occurs. 

 */
public class UITopologyCallbackAdapter
    extends TvViewerCallbacksAdapter
    implements TMConstants, MessageConstants, ITopologyConstants, ITvCmdDataFields
{

  /**
   * Class members
   */
  private UITopologyView topologyView_ = null;
  /**
   * Created lazily by getUIToolTipsMap and keyed by TMResource. Entries are only removed when
   * close() clears the whole map.
   */
  private Map uiToolTipsMap_ = null;


  /**
   * Constructor that stores the UITopologyView used to carry out our actions.
   *  param aTopologyView The associated UITopologyView
   */
  public UITopologyCallbackAdapter(UITopologyView aTopologyView)
  {
    super();
    topologyView_ = aTopologyView;
  }

  /**
   * Method to return the UITopologyView
   *  return The UITopologyView object
   */
  public UITopologyView getTopologyView()
  {
    return topologyView_;
  }

  /**
   * Callback to request the popup menu.
   */
  public void contextMenuRequested(TvViewerContentList vcl, 
		  						   final MouseEvent event)
  {
	  	// start the wait indicator
	  	PsCursorUtils.startWaitIndicator();
	  	
	  	// Single-element menus are built from a one-element resList. A null list asks the
	  	// container for the menu used when no resource is involved.
	  	JPopupMenu popupMenu = null;
	  	TMResource tmResource = null;
	  	ArrayList resList = null;
	  	
		// check to see whether the user clicked on a node for resource or a link
	  	if (vcl.totalSelectedCount(false) <=1 &&
	  			(vcl.getConnectionLinkCount() != 1))
	  	{
			// A single selected connection link fails the outer test and gets the
			// multiple-selection menu, not a resource menu.
			if (vcl.totalSelectedCount(false) == 1)
		  	{	
			  	if( vcl.getNodeForResCount() == 1 )
			  	{
			  		// NODE
			  		tmResource = (((UITopologyNodeForRes)((ArrayList)vcl.getNodeForResList()).get(0))).
			  								getTMResource(getTopologyView().getTopologyViewContent());
			  		resList = new ArrayList();
			  		resList.add(tmResource);
			  		popupMenu = ((UICommonView)getTopologyView()).getViewContainer().
			  							getPopupMenu(resList);
			  	}
			  	else if( vcl.getLinkForResCount() == 1 )
			  	{
			  		//LINK
			  		tmResource = (((UITopologyLinkForRes)((ArrayList)vcl.getLinkForResList()).get(0))).
			  									getTMResource(getTopologyView().getTopologyViewContent());
			  		// Links whose CID is "LNKX", and links missing from the resource model, get the
			  		// connection popup menu instead of the resource menu.
			  		if( tmResource != null && tmResource.getCid().equals("LNKX") == false )
			  		{	
			  			resList = new ArrayList();
				  		resList.add(tmResource);
				  		popupMenu = ((UICommonView)getTopologyView()).getViewContainer().
				  							getPopupMenu(resList);
			  		}
			  		else
			  			popupMenu = getTopologyView().getConnectionPopupMenu();
			  	}	
			  	else
			  		popupMenu = ((UICommonView)getTopologyView()).getViewContainer().getPopupMenu(null);
		  	}
			else
				popupMenu = ((UICommonView)getTopologyView()).getViewContainer().getPopupMenu(null);
	  	}
	  	else
	  	{
	  		// More than one element is selected, or exactly one connection link is.
	  		popupMenu = getTopologyView().getMultipleSelectedPopupMenu();
	  	}

	  	// stop the wait indicator.  This MUST be done prior to displaying the popup menu
	  	PsCursorUtils.stopWaitIndicator();
	  	
	  	// display the popup menu if we got one
	  	if( popupMenu != null )
	  		((UICommonView)getTopologyView()).getViewContainer().showPopupMenu(popupMenu,event);
  }
  
  /**
   * Performs the initial display: restores the saved zoom factor and center point,
   * zooms to the focus list, or fits to the window, and then refreshes the graphic.
   */
  public void uiInitialDisplay() 
  {
      // The refresh is added after the initial-display step, so the graphic is redrawn with the
      // final zoom and centre.
      TvCmdSequence sequence = new TvCmdSequence("graphic");
      
      sequence.add(new UITopologyCmds.UITopologyInitialDisplay(topologyView_.getRestoredZoomFactor(), 
    		  									topologyView_.getFocusList(), 
    		  									topologyView_.getRestoredCenterPoint()));
      sequence.add(new TvGraphicRefresh());
      ((ITvCmdEnv)getViewer()).executeCmd(sequence);
  }

  /**
   * Callback to retrieve the tooltip for the element.
   */
  public String uiTooltipRequested(ITvDisplayableElementInfo info)
  {
	  UIToolTips theToolTip = null;
	  String theToolTipName = null;
	  // The element name is the fallback. It is returned for unhandled element types, for nodes
	  // without a resource, and for "LNKX" links.
	  String tipString = info.getName();
	  UITopologyViewContent topologyViewContent = topologyView_.getTopologyViewContent();
	  
	  // tooltip request received for a node
	  if( info.getType() == 100 )
	  {
	  	TMResource theTMResource = (((UITopologyNodeForRes)info.getElement()).
	  								getTMResource(topologyViewContent));
	  	// if theTMResource is null, then the object does not exist in the resource model,
	  	// just show the name 
	  	if( theTMResource != null )
	  	{
	  		theToolTip = getUIToolTips(theTMResource);
	  		// getUIToolTips reuses one UIToolTips per resource, so repeated hovers do not rebuild
	  		// it.
	  		theToolTipName = theToolTip.getToolTipResourceNameRaw();
	  		tipString = (((UITopologyNodeForRes)info.getElement()).
	  								getToolTip(theToolTipName,topologyViewContent));
	  	}
	  }
	  else if( info.getType() == 200 )
	  {
	  	TMResource theTMResource = (((UITopologyLinkForRes)info.getElement()).
	  								getTMResource(topologyViewContent));
	  	// external links and links missing from the resource model get the plain link tooltip
	  	if( theTMResource != null && theTMResource.getCid().equals("LNKX") == false )
	  	{
	  		theToolTip = getUIToolTips(theTMResource);
	  		theToolTipName = theToolTip.getToolTipResourceNameRaw();
	  		tipString = (((UITopologyLinkForRes)info.getElement()).
	  								getToolTip(theToolTipName,topologyViewContent));
	  	}
	  	else
	  		tipString = (((UITopologyLinkForRes)info.getElement()).
	  								getToolTip(topologyViewContent));
	  }
	  else if( info.getType() == 201 )
	  	// tooltip request received for a connection link
	  	tipString = (((UITopologyConnectionLink)info.getElement()).
		  								getToolTip(topologyViewContent));
	  	
	  return tipString;
  }

  /**
   * Default action support for the topology viewer.  Opens the properties view
   * for the VCL.
   */
  public void defaultActionRequested(TvViewerContentList vcl, final MouseEvent event)
  {
	  getTopologyView().openProperties(vcl);
  }

  /**
   * Callback to indicate that the application has changed the current
   * selections.
   */
  public void uiSelectionChanged (TvViewerContentList selectedvcl)
  {
	  // Let the base adapter record the selection first, then tell the view.
	  super.uiSelectionChanged(selectedvcl);
	  getTopologyView().resourceSelected(selectedvcl);
  }

  /**
   * Callback indicating that the topology viewer has been resized by the operator.
   */
  public void uiResizedByOperator()
  {
  }

  /**
   * This is the framework's callback that records the operator's request
   * to drag nodes.  If only nodes are selected, a TransferData object will be
   * created.  Otherwise null is returned and the drag is not allowed.
   */
  public ADndDragSource.TransferData dndDragRequested(final TvDndTransferable dataIn)
  {
	  // A null result refuses the drag.
	  ADndDragSource.TransferData tData = null;
	  Image dragImage = null;
	  
	  if( dataIn != null &&
		  topologyView_.isDragSupported())
	  {
		  TvViewerContentList vcl = dataIn.getVCL();
		  if ( (vcl != null) )
		  {
			  int viewerTotalSelectedCount = vcl.totalSelectedCount(false);
			  // An empty selection leaves tData null, so nothing is dragged.
			  if ( viewerTotalSelectedCount > 0 )
			  {
				  // if all selected objects are nodes we're good.  If more than just
				  // nodes are selected, then the drag will not be allowed
				  if( viewerTotalSelectedCount == vcl.getNodeForResCount() )
				  {
					  // The flavors are added before getDragImage reads the same transferable. The
					  // checked ClassNotFoundException from Class.forName must be caught; if it
					  // happens, tData stays null and the drag is refused.
					  try
					  {
						  ((DndTransferable)dataIn).addFlavor(new UITopologyFlavor(Class.forName("java.util.Vector"), UIResourceSelection.RESOURCE_LIST_FLAVOR_NAME));
						  ((DndTransferable)dataIn).addFlavor(new UITopologyFlavor(Class.forName("java.lang.String"), UIResourceSelection.CONSOLE_ID_FLAVOR_NAME));
						  
						  dragImage = getDragImage(dataIn);
						  
						  tData = new ADndDragSource.TransferData(dataIn,dragImage);
					  }
					  catch( ClassNotFoundException cnfe )
					  {
						  TMExceptionHandler.getDefaultHandler().handleException(cnfe,
								  		  "Error getting transferable object");
					  }
				  }
			  }
		  }	
	  }
	  
	  return tData;
  }
  
  /**
   * Method to get the image we will use for dragging
   *  param  theTransferable The DnD transferable object that contains the needed info
   *  return The dragImage to use for painting
   */
  private Image getDragImage(Transferable theTransferable)
  {
	  // Any failure below is swallowed and null is returned, so a drag never fails just because of
	  // its image.
	  Image theDragImage = null;
	  
	  // get the single dragged image if we can
	  try
	  {
		  String theIconName = null;
		  if( theTransferable.isDataFlavorSupported(UIResourceSelection.RESOURCE_LIST_FLAVOR) )
		  {
			 Vector draggedResources = (Vector)theTransferable.getTransferData(UIResourceSelection.RESOURCE_LIST_FLAVOR);
			 if( draggedResources != null  &&
				 draggedResources.size() > 0 )
			 {
				 // if only one object, get the image for the one object
				 if( draggedResources.size() == 1 )
				 {
					 theIconName = ((TMResource)draggedResources.get(0)).getIconName(); 
					 // One resource drags its own icon. Two or more drag the shared "multi_drag"
					 // image.
					 theDragImage = UIImageLoader.getCIDImageIcon(UIImageLoader.getIconNameWithSizeIndicator(theIconName,2)).getImage();
				 }
				 else // more than one icon being dragged
					 theDragImage = UIImageLoader.getImage(UIImageLoader.getIconNameWithSizeIndicator("multi_drag",2)); 
			 }
		  }
	  }
	  catch( Exception e )
	  {
	  }
	  
	  return theDragImage;
  }
  
  /**
   * Close the associated callback adapter.
   */
  public void close()
  {
	  if( uiToolTipsMap_ != null )
		  uiToolTipsMap_.clear();
	  // The cache is cleared before the base instance is released.
	  super.doneWithInstance();
  }
  
  /**
   * Returns the cached tooltips for the resource, creating them on first use.
   */
  private UIToolTips getUIToolTips(TMResource aTMResource)
  {
	  UIToolTips theToolTip = null;
	  // Lookup relies on TMResource equals/hashCode. An equal resource reuses the cached tooltip.
	  if( getUIToolTipsMap().containsKey(aTMResource) )
	  {
		  theToolTip = (UIToolTips)getUIToolTipsMap().get(aTMResource);
	  }
	  else
	  {
		  theToolTip = new UIToolTips(aTMResource);
		  getUIToolTipsMap().put(aTMResource, theToolTip);
	  }
	  return theToolTip;
  }
  
  /**
   * Returns the tooltip cache, creating it lazily.
   */
  private Map getUIToolTipsMap()
  {
	  if( uiToolTipsMap_ == null )
		  uiToolTipsMap_ = new HashMap();
	  return uiToolTipsMap_;
  }
}
