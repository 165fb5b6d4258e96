package com.syrerio.tbsm.ui.view;

import com.ibm.logging.IGate;
import com.inxight.ht.HTClient;
import com.inxight.ht.HTLicenseException;
import com.inxight.ht.HTPanel2;
import com.inxight.ht.HyperbolicTree;
import com.inxight.ht.Link;
import com.inxight.ht.LinkData;
import com.inxight.ht.NodeData;
import com.inxight.ht.Painter;
import com.inxight.ht.SPClient;
import com.inxight.ht.StdPainter;
import com.inxight.ht.StdPainter2;
import com.inxight.ht.StdTreeDataModel;
import com.inxight.ht.StdTreeDataNode;
import com.inxight.ht.TreeDataModel;
import com.inxight.ht.TreeDataNode;
import com.syrerio.tbsm.common.TMAssert;
import com.syrerio.tbsm.common.TMAttributes;
import com.syrerio.tbsm.common.TMAutomationState;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMResourceList;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.TMTreeNodeExpansion;
import com.syrerio.tbsm.common.TMViewContentListener;
import com.syrerio.tbsm.common.TMViewProperties;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.clipboard.UIClipboardManager;
import com.syrerio.tbsm.ui.dnd.UIResourceSelection;
import com.syrerio.tbsm.ui.external.PsMenuContribution;
import com.syrerio.tbsm.ui.external.PsToolbarContribution;
import com.syrerio.tbsm.ui.menu.UIMenus;
import com.syrerio.tbsm.ui.util.UIAlertStateFilter;
import com.syrerio.tbsm.ui.util.UIEventOwnershipFilter;
import com.syrerio.tbsm.ui.util.UIFontLoader;
import com.syrerio.tbsm.ui.util.UIImageLoader;
import com.syrerio.tbsm.ui.util.UIPriorityFilter;
import com.syrerio.tbsm.ui.util.UIUtil;
import com.syrerio.tbsm.ui.wam.UIFindDialogManager;
import com.syrerio.tbsm.ui.util.plaf.UITBSMLookAndFeel;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.Transferable;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.SwingPropertyChangeSupport;

/////////////////////////////////////////////////////////////////////////////
/**
 * A visual representation of the cluster and resources surrounding the 
 * selected cluster or resource as a hyperbolic tree. Uses HyperView 
 * classes to display the actual tree.
 *
 */

public class UIHyperView extends UICommonView
    implements HTClient, // API for the Hyperbolic tree 
               SPClient, // API for the Spotlight window 
               UIViewPane, TMConstants, MessageConstants, 
               TMViewContentListener, 
               ClipboardOwner
{
    private static final String COPYRIGHT =
        "Licensed Materials - Property of Tivoli Systems" +
        "\n" +
        "5698-BSM" +
        "\n" +
        "(C)Copyright by Tivoli Systems, an IBM Company 2001." +
        "\n" +
        "All Rights Reserved." +
        "\n" +
        "US Government Users Restricted Rights - Use, duplication \n" +
        "or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    private static final String CLASS_NAME = UIHyperView.class.getName();
    private static final boolean CLASS_DEBUG = false;
    /**
     * Tree layout: Radial 
     */    
    public static final int TREE_RADIAL = 0;
    /**
     * Tree layout: Right to Left 
     */
    public static final int TREE_RIGHT_LEFT = 1;
    /**
     * Tree layout: Left to Right
     */
    public static final int TREE_LEFT_RIGHT = 2;
    /**
     * Tree layout: Top to Bottom 
     */
    public static final int TREE_TOP_DOWN = 3;
    /**
     * Tree layout: Bottom to Top
     */
    public static final int TREE_BOTTOM_UP = 4;

    /**
     * The default tree orientation
     */
    public static final int DEFAULT_ORIENTATION = TREE_RADIAL;

    private static final Color BACKGROUND_COLOR = Color.white;
    private static final Color LINK_COLOR = Color.black;
    private static final Color TEXT_COLOR = Color.black;
    private static final Color FILL_COLOR = Color.lightGray;
    private static final Color QUANTITY_COLOR = Color.blue;
    private static final Color SPOTLIGHT_COLOR = Color.blue;
    /**
     * This is evaluated when the class loads, so the look and feel must define
     * "Tree.selectionBackground" by then. Copying it through getRGB gives a plain Color.
     */
    private static final Color ROOT_FILL_COLOR = new Color(UIManager.getColor("Tree.selectionBackground").getRGB());    

    private static final Color HIGHLIGHT_COLOR = UITBSMLookAndFeel.TBSM_COLOR_6;

    private static final String OPTION_ACTION_COMMAND = "opt";

    private static final int TREE_MAX_CHARS = 50;
    private static final double STRETCH_FACTOR = 3.0;

    private UIViewContainer view_ = null;
    
    private JPanel mainPanel_ = null;
    private UIHyperViewFilterPanel filterPanel_ = null;

    private HTPanel2 hyperTreePanel_ = null;
    private UIHyperViewPainter painter_ = null;

    private HyperbolicTree hyperTree_ = null;
    private StdTreeDataModel treeModel_ = null;

    private boolean isOptionalShowing_ = true;

    private boolean isExpandAll_ = false;
    private int orientation_ = DEFAULT_ORIENTATION;

    private SwingPropertyChangeSupport changeSupport_ = null;

    //
    // FILTERS
    //
    private UIPriorityFilter priorityFilter_ = null;
    private UIAlertStateFilter alertStateFilter_ = null;
    private UIEventOwnershipFilter ownershipFilter_ = new UIEventOwnershipFilter();
    private double nodeSpacing_ = STRETCH_FACTOR;
    private UIFindDialogManager.Options findOptions_ = null;
    private PsMenuContribution menuContribution_ = null;
    private PsToolbarContribution toolbarContribution_ = null;
    private PsMenuContribution popupMenuContribution_ = null;
    private PsMenuContribution whiteSpaceMenuContribution_ = null;
    private PsMenuContribution multiSelectMenuContribution_ = null;
    // the View menu entries of the orientations, by TREE_RADIAL .. TREE_BOTTOM_UP
    private static final String[] ORIENTATION_COMMANDS = {"s054", "s055", "s056", "s057", "s058"};
    private String nameFilter_ = null;

    private Point rootNodePosition_ = null;

    //
    // We create a list that will contain all of the resources
    //
    private Collection resourceList_ = null;

    /**
     * Holds only the nodes that had no children when the model was built. display fills it and
     * markSurrogateNodes reads it.
     */
    private Collection leafNodes_ = null;

    // We use the display list to keep track of which nodes were filtered
    private Collection displayedResources_ = null;

    private UIHyperViewTreeNode rootNode_ = null;
    private TMResource lastSelected_ = null;

    private static final String[] LICENSE_KEY = {"accessible",
                                                 "5000",
                                                 "YOUR_LICENSE_KEY",
                                                 "0/0/0",
                                                 "255.255.255.255"};




    /**
     * A Container class for the tree
     * 
     * @param UIViewContainer  view that contains this view pane
     * @param TMViewProperties properties of this view pane that can be updated
     */
    
    public UIHyperView(UIViewContainer view, TMViewProperties viewProperties)
    {
        super(view);
        view_ = view;
        init(viewProperties);
    }




    //
    // Methods required by the SPClient interface
    //
    /**
     * Background adding method.
     * 
     * @param Graphics
     */
    public void addBackground(Graphics g)
    {
        // stub
    }




    //
    // Add an ArrayList to hold the leaf nodes since we can easily
    // figure out which ones need to be marked as surrogates
    //
    private void addLeafNode(UIHyperViewTreeNode uinode)
    {
        leafNodes_.add(uinode);
    }




    /**
     * Adds a listener that is notified whenever the selected resource changes.
     */
    public void addViewSelectionListener(UIViewSelectionListener listener)
    {
        getChangeSupport().addPropertyChangeListener(
            "selected_resource", listener);
    }




    /**
     * The alert and priority filters are applied before the spotlight, because setSpotLight skips
     * hidden nodes. Hiding must be settled before matches are collected.
     */
    private void applyFilters()
    {
        if(((IGate)Loggers.Trace).isLogging())
        {
            Loggers.Trace.entry(TMConstants.RAS_ENTRY,
                                CLASS_NAME,
                                "applyFilters");
        }

        if (getTreeModel() != null) 
        {
            UIHyperViewTreeNode rootTNode = (UIHyperViewTreeNode) getTreeModel().getRoot();

            rootTNode.applyFilter(getAlertStateFilter(),
                                  getPriorityFilter(),
                                  ownershipFilter_);
        }
        
        setSpotLight(getNameFilter());
        getHyperTreePanel().repaintAll();

        if(((IGate)Loggers.Trace).isLogging())
        {
            Loggers.Trace.exit(TMConstants.RAS_EXIT,
                                CLASS_NAME,
                                "applyFilters");
        }
    }

	
	/**
	 * Depth-first: the children of each resource are inserted in the order getChildren returns
	 * them, at indices 0, 1, 2 and so on. The recursion depth equals the tree depth.
	 */
	private void buildChildren(Collection resources, StdTreeDataModel model, 
						   TMResource parent, UIHyperViewTreeNode parentNode)
	{
		UIHyperViewTreeNode currentNode = null;

		int currentIndex = 0;

		Collection children = TMResourceList.getChildren(resources, parent, true);

		for (Iterator iterator=children.iterator(); iterator.hasNext();) {
			TMResource child = (TMResource)iterator.next();
			currentNode = convertResourceToNode(child);
			model.insertChildAt(parentNode, currentNode, currentIndex);
			currentIndex++;

			buildChildren(resources, model, child, currentNode);
		}

        // A resource with no children is recorded as a leaf, so markSurrogateNodes can check it
        // for unloaded children.
        if (currentIndex == 0) 
        {
            addLeafNode(parentNode);
        }
	}

	/**
	 * The resource list must contain exactly one root; otherwise the assertion fails.
	 */
	private StdTreeDataModel buildTreeModel(Collection resources)
	{
		ArrayList arrList = new ArrayList(resources);

		//
		// The root of the tree should only have one resource listed for it
		// since we're not supporting multiple tress at this time.
		// retrieve the root node of the whole tree by resource ID.
		//
		Collection roots = TMResourceList.getRoot(arrList, true);

		TMAssert.isTrue(roots != null && roots.size()==1, "Unsupported view.  There is not exactly one root node for this tree!.");
		// The cast relies on getRoot returning an ArrayList.
		TMResource root = (TMResource)((ArrayList)roots).get(0);

		// The root node is stored before the model is created, because the model is built around
		// getRootNode().
		setRootNode(convertResourceToNode(root));
		StdTreeDataModel treeModel = new StdTreeDataModel(getRootNode());

		buildChildren(arrList, treeModel, root, getRootNode());

		return treeModel;
	}




    private void clearSelections()
    {
        Enumeration enumt = getHyperTree().getSelectedNodes();
        for (; enumt.hasMoreElements();)
        {
            TreeDataNode treeNode = (TreeDataNode) enumt.nextElement();
            getHyperTree().setSelected(treeNode,false);
        }
        getHyperTreePanel().repaintAll();
    }




    /**
     * Any cleanup goes in this method.
     * Any listeners dealing with the model you are destroying need to be removed.
     */
    public void close()
    {
        // The listener must be removed before view_ is cleared, since getViewContainer() returns
        // view_.
        getViewContainer().getViewContent().removeViewContentListener(this);

        if(mainPanel_ != null)
        {
            mainPanel_.removeAll();
            mainPanel_ = null;
        }
	
        view_ = null;

        if(hyperTree_ != null)
        {
            // Detaches the model from the tree before the references are dropped.
            hyperTree_.setTree(null);
            hyperTree_ = null;
        }

        mainPanel_ = null;
        if(filterPanel_ != null)

        {
            filterPanel_.close();
            filterPanel_ = null;
        }

        if(hyperTreePanel_ != null)
        {
            hyperTreePanel_.removeAll();
            hyperTreePanel_=null;
        }


        if(painter_ != null)
        {
            painter_.destroy();
            painter_=null;
        }

        treeModel_ = null;

        if (resourceList_ != null)
        {
            resourceList_.clear();
        }

        if (displayedResources_ != null) 
        {
            displayedResources_.clear();
        }

        changeSupport_ = null;
        lastSelected_ = null;
    }




    //
    // Convenience methods to be called directly from the View Container
    //
    public void collapseAll()
    {
        // Clearing the flag stops later "resourceExpanded" events from restarting expandAll.
        setExpandAll(false);

        Enumeration enumt = null;
        // Only the links of the root's grandchildren are collapsed. The root and its direct
        // children stay expanded, and deeper links keep their state.
        Enumeration leafEnum = ((UIHyperViewTreeNode)getTreeModel().getRoot()).children();

        for (; leafEnum.hasMoreElements();){
            // enumt contains the children of the child of the root node
            enumt = ((UIHyperViewTreeNode)leafEnum.nextElement()).children();

            for (; enumt.hasMoreElements();) {
				UIHyperViewTreeNode uiNode = (UIHyperViewTreeNode)enumt.nextElement();
                getHyperTree().setExpanded(uiNode.getParentLink(), false);
            }
        }
        getHyperTreePanel().repaintAll();
    }




    //
    // We can make some abstraction of the hyperbilic tree class in order
    // hide the fact that we're calling hyperbolictree methods.
    //
    private int convertOrientationToHyperbolicTree(int orientation)
    {
        // These constants do not match the tree's layout codes. The mapping is RADIAL 0 to 0,
        // RIGHT_LEFT 1 to 3, LEFT_RIGHT 2 to 1, TOP_DOWN 3 to 2 and BOTTOM_UP 4 to 4. Any other
        // value falls back to 0.
        int treeLayout = 0;
        switch(orientation){
            case TREE_RADIAL:
                treeLayout = 0;
                break;
            case TREE_RIGHT_LEFT:
                treeLayout = 3;
                break;
            case TREE_LEFT_RIGHT:
                treeLayout = 1;
                break;
            case TREE_TOP_DOWN:
                treeLayout = 2;
                break;
            case TREE_BOTTOM_UP:
                treeLayout = 4;
                break;
        }

        return treeLayout;
    }




    /**
     * Both node labels are taken from the resource name. A resource in state 1 keeps the painter's
     * default fill and link colours; any other state is coloured by its status.
     */
    private UIHyperViewTreeNode convertResourceToNode(TMResource resource)
    {
        if(Loggers.Trace.isLogging())
        {
            Loggers.Trace.text(TMConstants.RAS_DEBUG1,
                               CLASS_NAME,
                               "convertResourceToNode",
                               resource.getName());
        }

        UIResource uiResource = new UIResource(getViewContainer(), resource);
        StdTreeDataNode treeNode = new UIHyperViewTreeNode(uiResource.getName(), uiResource.getName(), null);

        //
        // Get the icon image and then use it as the thumbnail
        // Get the fill color for the node based on its status.
        // Colors can be set in the object itself.
        //
        treeNode.setThumbnail(UIImageLoader.getImage(uiResource.getIconName()));
        treeNode.setClientNodeData(uiResource);
        treeNode.setTooltipText(uiResource.getName());

        if (resource.getState() != 1)
        {
            Color statusColor = uiResource.getStatusColor();
            treeNode.setFillColor(statusColor);
            treeNode.setLinkColor(statusColor);    
        }
		
        return (UIHyperViewTreeNode)treeNode;
    }




    public void copy()
    {
        TMResource resource = getSelectedResource();

        if(Loggers.Trace.isLogging() && resource != null)
        {
            Loggers.Trace.text(TMConstants.RAS_DEBUG1,
                               CLASS_NAME,
                               "copy",
                               resource == null ? "No resource selected": resource.getName());
        }

        if(resource !=null)
        {
            UIResourceSelection rs = new UIResourceSelection(new Vector(Collections.singletonList(resource)));
            UIClipboardManager.getClipboardManager().getClipboard().setContents(rs, this);
        }
    }




    /**
     * The leaf and display lists are reset first, because buildChildren appends to leafNodes_.
     * With a null or empty collection, the list is stored but the previously displayed tree model
     * stays in place.
     */
    public void display(Collection resources)
    {
        setLeafNodes(new ArrayList());
        setDisplayedResources(new ArrayList());

        setResourceList(resources);

        // if there are no resources, do not bother building the model
        if (resources != null && !resources.isEmpty()) 
        {
            StdTreeDataModel model = buildTreeModel(resources);
            // The model must be installed before markSurrogateNodes, which adds surrogates through
            // getTreeModel().
            setTreeModel(model);
		
            markSurrogateNodes(getLeafNodes());

            // If we are going to set the position of the client node, we need to set it here.
            Point rootPos = getRootNodePosition();

            // The saved root position is applied only after the new model is in the tree, since it
            // moves a node of that model.
            if (rootPos != null) 
            {
                getHyperTree().moveNodeToPoint(getRootNode(), rootPos.x, rootPos.y);
            }

            // Ensure color and spotlight and anything else is set.
            applyFilters();
        }
    }




    /**
     * Triggers UI repaint.
     */
    public void drawMe() 
    {
        if (getHyperTreePanel() != null) 
        {
            getHyperTreePanel().repaint();
        }
    }




    /**
     * Opens the resource of an activated node. The client data must be a UIResource.
     */
    public void executeNode(Object node)
    {
        UIResource uires = (UIResource)((NodeData)node).getClientNodeData();

        if(Loggers.Trace.isLogging())
        {
            Loggers.Trace.text(TMConstants.RAS_DEBUG1,
                               CLASS_NAME,
                               "executeNode",
                               uires.getName());
        }

        getViewContainer().doOpen(uires.getTMResource());
    }




    /**
     * Expands every node of the tree and loads all surrogate nodes.
     */
    public void expandAll()
    {
        // The flag stays set so that each "resourceExpanded" event calls expandAll again.
        // Expansion repeats level by level until no surrogate nodes are left.
        setExpandAll(true);
        traverseTree((UIHyperViewTreeNode)getTreeModel().getRoot(), true);
        getHyperTreePanel().repaintAll();

        // Now get all of the surrogate nodes and run them.
        Enumeration nodeIt = getTreeModel().getSurrogateNodes();

        for (; nodeIt.hasMoreElements();) 
        {
            // Each load asks the view content for the children and drops the surrogate. The
            // children arrive later through propertyChange, not during this loop.
            loadSurrogateNode(nodeIt.nextElement());
        }
    }




    /**
     * The server has said it wants feedback from what is happening at the UI
     * for now NOT SUPPORTED
     */
    public boolean feedbackNode(Object node)
    {
        return false;
    }




    /**
     * Called by the UIViewPane interface to trigger an alert state filter on the tree.
     */
    public void filterByAlertState(UIAlertStateFilter alertStateFilter)
    {
        if(Loggers.Trace.isLogging())
        {
            Loggers.Trace.text(TMConstants.RAS_DEBUG1,
                               CLASS_NAME,
                               "filterByAlertState",
                               "alert state filter: " + alertStateFilter.toString());
        }

        setAlertStateFilter(alertStateFilter);
        applyFilters();
    }




    /**
     * Filters the tree based on the given name filter string.  If the filter is not
     * null and not empty, will perform the spotlight.
     * 
     * @param nameFilter String representing the criteria to filter by.
     * 
     */
    public void filterByName(String nameFilter)
    {
        if(Loggers.Trace.isLogging())
        {
            Loggers.Trace.text(TMConstants.RAS_DEBUG1,
                               CLASS_NAME,
                               "filterByName",
                               "name string filter: " + nameFilter);
        }

        // Only the spotlight changes here. The alert and priority filters and the hidden state of
        // nodes are left as they are.
        setNameFilter(nameFilter);
        setSpotLight(nameFilter);
    }




    public void filterByPriority(UIPriorityFilter priorityFilter)
    {
        if(Loggers.Trace.isLogging())
        {
            Loggers.Trace.text(TMConstants.RAS_DEBUG1,
                               CLASS_NAME,
                               "filterByPriority",
                               "priority filter: " + priorityFilter.toString());
        }

        setPriorityFilter(priorityFilter);
        applyFilters();

    }




    private UIAlertStateFilter getAlertStateFilter()
    {
        return alertStateFilter_;
    }




    /**
     * Created lazily. close clears it, so listeners added after close go to a fresh support
     * without the earlier listeners.
     */
    protected PropertyChangeSupport getChangeSupport()
    {
        if (changeSupport_ == null)
        {
            changeSupport_ = new SwingPropertyChangeSupport(this);
        }
        return changeSupport_;
    }




    private Collection getDisplayedResources()
    {
        return displayedResources_;
    }




    private UIHyperViewFilterPanel getFilterPanel() 
    {
        return filterPanel_;
    }




    HyperbolicTree getHyperTree()
    {
        return hyperTree_;
    }




    public HTPanel2 getHyperTreePanel()
    {
        return hyperTreePanel_;
    }




    private Collection getLeafNodes()
    {
        return leafNodes_;
    }




    public LinkData getLinkData(Link link, Graphics g) 
    {
        return link.getLinkData();    
    }




    private JPanel getMainPanel()
    {
        return mainPanel_;
    }




    private String getNameFilter()
    {
        return nameFilter_;
    }




    /**
     * @param node HTClient nodedata object
     * @param g Graphics object
     * @return returns the basic node information
     */
    public NodeData getNodeData(Object node, Graphics g)
    {
        // The tree calls this for each node it paints, so the thumbnail is rebuilt on every call.
        // Null client data is only traced, and the node is returned unchanged.
        NodeData nodeData = (NodeData) node;
        UIResource uires = (UIResource)nodeData.getClientNodeData();
        if(uires != null)
        {
            nodeData.setText(uires.getName());
            if(uires.isOverlayRequired())
            {
                TMAttributes attr = uires.getTMResource().getAttributes();
                // Get the image for this resource and then add on any eed flags.
                ImageIcon ii = UIImageLoader.getImageIconWithState(uires.getIconName(), 
                                                                   (getViewContainer().
                                                                    getViewContent().
                                                                    getViewProperties().
                                                                    getIconSize()),
                                                                   attr.getState(),
                                                                   attr.hasOwnershipNote(),
                                                                   TMAutomationState.isAllEventsOwned(uires.getTMResource(), false),
                                                                   attr.isReferentDeleted());
                // Set the icon to contain the image with flags
                BufferedImage bImage = new BufferedImage(ii.getIconWidth(), ii.getIconHeight(), 
                                                         BufferedImage.TYPE_INT_ARGB);

                // Paint the image icon on top of a buffered image so we have a valid graphics context
                ii.paintIcon(null, bImage.getGraphics(), 0, 0);
                ImageIcon imageIcon = new ImageIcon(bImage);
                nodeData.setThumbnail(imageIcon.getImage());
		
            }
            else // No overlay needed.
            {
                //
                // Use the plain CID icon image.
                //
                nodeData.setThumbnail(UIImageLoader.getCIDImageIcon(uires.getIconName()).getImage());
            }
        }
        else
        {
            if(Loggers.Trace.isLogging())
            {
                Loggers.Trace.text(TMConstants.RAS_WARNING,
                                   CLASS_NAME,
                                   "getNodeData",
                                   "uires is null nodeData=" + nodeData + " class=" + nodeData.getClass().getName());
            }
        }
        return nodeData;
    }




    /**
     * Get the tree orientation for this view pane
     * 
     * @return int an enumerated type supported by the UIHyperView class
     *         that defines the orientation of this view pane
     */
    public int getOrientation()
    {
        return orientation_;
    }




    private UIHyperViewPainter getPainter()
    {
        return painter_;
    }




    private UIPriorityFilter getPriorityFilter()
    {
        return priorityFilter_;
    }




    private Collection getResourceList()
    {
        return resourceList_;
    }




    /**
     * Used to get the particular component of the view the user wants to send to a printer
     * or convert to an image.
     * 
     * @return the component compabile with Java.awt.Component
     */
    public Component getRootComponent()
    {
        return getMainPanel();
    }




    private UIHyperViewTreeNode getRootNode()
    {
        return rootNode_;
    }




    /**
     * Get the saved position of the root node in the tree.
     * 
     * @return Point Root node position
     */
    private Point getRootNodePosition()
    {
        if(Loggers.Trace.isLogging())
        {
            Loggers.Trace.text(TMConstants.RAS_DEBUG1,
                               CLASS_NAME,
                               "getRootNodePosition",
                               "rootNodePosition_=" + rootNodePosition_);
        }

        return rootNodePosition_;
    }




    /**
     * Returns the resource of the single selected node, or null if none or
     * more than one node is selected.
     */
    public TMResource getSelectedResource()
    {
        UIHyperViewTreeNode uiNode = null;
        UIResource rselect = null;
        TMResource resource = null;
        Enumeration enumt = getHyperTree().getSelectedNodes();

        while (enumt.hasMoreElements())
        {
            // On a second selected node the result is reset, so one selected node returns its
            // resource and two or more return null.
            if (resource != null)
            {
                resource = null;
                break;
            }
            else
            {
                uiNode = (UIHyperViewTreeNode) enumt.nextElement();
                rselect = (UIResource) uiNode.getClientNodeData();
                resource = rselect.getTMResource();
            }

        }

        return resource;
    }




    public StdTreeDataModel getTreeModel()
    {
        return treeModel_;
    }




    public Component getViewComponent()
    {
        return getHyperTreePanel();
    }




    public UIViewContainer getViewContainer() 
    {
        return view_;
    }




    public String getViewLabel() 
    {
        return TMServices.getTextBundle().getText("s113");
    }




    /**
     *  Get the view type
     *  @return int an enumerated type (supported by UIViewContainer) that
     *               identifies this view pane
     */
    public int getViewType() 
    {
        return TMConstants.VIEWTYPE_HYPER;
    }




    public void homePosition()
    {
        getHyperTree().moveHome();
        getHyperTreePanel().repaintAll();
    }




    /**
     * Forwards image-loading progress to the panel. With no panel, false tells AWT to stop sending
     * updates for the image.
     */
    public boolean imageUpdate(Image img, int infoflags, int x, int y, int w, int h)
    {
        if (getHyperTreePanel() != null) 
        {
            return getHyperTreePanel().imageUpdate(img, infoflags, x, y, w, h);
        }
        return false;
    }




    /**
     * Initializes this object with parameters from the property file
     * 
     * @param TMViewProperties the properties for this object that could
     *        be in the property file
     */
    private void init(TMViewProperties viewProperties)
    {
        // Order matters. Restored filters must exist before the filter panel is built, the painter
        // before the tree that takes it, and the tree before the panel that wraps it.
        if(((IGate)Loggers.Trace).isLogging())
        {
            Loggers.Trace.entry(TMConstants.RAS_ENTRY,
                                CLASS_NAME,
                                "init");
        }

        // Restore the filters and root position from the properties.
        setViewProperties(viewProperties);
        // Create a painter object for the hyperbolic tree API
        painter_ = new UIHyperViewPainter(this);
        // Set up our colors and style
        ((StdPainter)getPainter()).setSpotlightColor(SPOTLIGHT_COLOR);
        ((StdPainter)getPainter()).setHighlightColor(HIGHLIGHT_COLOR);
        ((StdPainter)getPainter()).setNodeArrangement(1);
        ((StdPainter)getPainter()).setBackColor(BACKGROUND_COLOR);
        ((StdPainter)getPainter()).setRootMarkerColor(ROOT_FILL_COLOR);
        ((StdPainter)getPainter()).setQuantityColor(QUANTITY_COLOR);
        ((StdPainter)getPainter()).setQuantityStyle(0);
        ((StdPainter)getPainter()).setFillColor(FILL_COLOR);
        ((StdPainter)getPainter()).setForeColor(TEXT_COLOR);
        ((StdPainter)getPainter()).setShowThumbnails(true);
        ((StdPainter)getPainter()).setTextSizeMode(1);
        ((StdPainter)getPainter()).setMaxChars(TREE_MAX_CHARS);
        ((StdPainter)getPainter()).setStyle(0, true);
        ((StdPainter)getPainter()).setStyle(2, true);
        ((StdPainter)getPainter()).setStyle(4, true);
        ((StdPainter)getPainter()).setStyle(11, true);
        ((StdPainter)getPainter()).setStyle(8, true);
        ((StdPainter)getPainter()).setLinkColor(LINK_COLOR);
        ((StdPainter2)getPainter()).setLinkStyle(1);
        ((StdPainter)getPainter()).setLinkShape(0);

        // getTreeModel() is still null here, because treeModel_ is set only by display. This view
        // is passed both as the client and as the receiver of selection notifications.
        try
        {
            // Create the hyperbolic tree
            hyperTree_ = new MyHyperbolicTree(this, this, getTreeModel(), getPainter(), TMServices.getServices().getUI(), LICENSE_KEY, this);
            //
            // Get the view properties from the container to find
            // the orientation the user has set and set the orientation
            // accordingly.
            //
            int orientation = getViewContainer().getViewContent().getViewProperties().getTreeOrientation();
            orientation_ = orientation;

            // The initial layout comes from the container's view properties, which are also kept
            // in orientation_.
            getHyperTree().setLayoutStyle(convertOrientationToHyperbolicTree(orientation));
            getHyperTree().setStretchFactor(nodeSpacing_);
        }
        catch(HTLicenseException licenseException)
        {
            // We will allow the hyperbolic tree to continue - it
            // may work with the empty license string.
            TMExceptionHandler.getDefaultHandler().handleException(licenseException, "Error with HT License Key");

            messageCallBack(licenseException.getMessage());

            // Try again.
            try
            {
                // The fallback is a plain HyperbolicTree with a fresh empty model and no applet or
                // key. Selection changes on this tree do not reach selectionChanged, because only
                // MyHyperbolicTree overrides setSelected.
                hyperTree_ = new HyperbolicTree(this, new StdTreeDataModel(), getPainter(), null, null);
            }
            catch(HTLicenseException licenseException2)
            {
                // The tree could not be created without a license either.
            }
        }

        // Add a view content listener
        getViewContainer().getViewContent().addViewContentListener(this);

        // Create a dummy tree that will end up being replaced.
        //
        // Note, we don't use the getTreeModel() method here on purpose!
        //
        getHyperTree().setTree(new StdTreeDataModel());

        // Create a panel for the hyperbolic tree panel
        hyperTreePanel_ = new MyHTPanel(this, getHyperTree());
        getHyperTreePanel().setUIMode(0);
        // Popups appear only over nodes, which matches the hit test in MyHTPanel.mousePressed.
        getHyperTreePanel().setPopupOnlyOnNodes(true);

        // Create a filter panel
        filterPanel_ = new UIHyperViewFilterPanel(this, 
                                                  getAlertStateFilter(),
                                                  getPriorityFilter(),
                                                  ownershipFilter_,
                                                  nodeSpacing_,
                                                  getNameFilter(),
                                                  UIHyperViewFilterPanel.MAX_COMPONENTS);

        // Create a main panel and stick the filter panel and the hyperbolic tree panel in it
        mainPanel_ = new JPanel(new BorderLayout());

        // The filter panel sits above the tree, and getRootComponent returns this whole panel,
        // filters included.
        mainPanel_.add(getFilterPanel(), BorderLayout.NORTH);
        mainPanel_.add(getHyperTreePanel(), BorderLayout.CENTER);

        if(((IGate)Loggers.Trace).isLogging())
        {
            Loggers.Trace.exit(TMConstants.RAS_EXIT,
                               CLASS_NAME,
                               "init");
        }
    }




    /**
     * The last entry of the node ID path is the insert index, and the entries before it locate the
     * parent. The first entry stands for the root.
     */
    protected void insertChild(TMResource resource)
    {
        UIHyperViewTreeNode parent = null;
        int[] nodeIDPath = resource.getNodeIDPath();

        if (nodeIDPath != null) 
        {
            // A path of length 1 or less would be the root itself, which is never inserted here.
            TMAssert.isTrue(nodeIDPath.length > 1, "Cannot insert root node");
            // With a path of length 2, the parent is the root. A longer path, such as {0,3,5}, has
            // the parent at {0,3}, the root's child 3.
            if (nodeIDPath.length > 2) 
            {
                int[] parentPath = new int[nodeIDPath.length-1];
                for(int i = 0; i < parentPath.length; i++) 
                {
                    parentPath[i] = nodeIDPath[i];
                }
                parent = nodeWithNodeIDPath(parentPath);
            }
            else // we are inserting a child under the root node
            {
                parent = (UIHyperViewTreeNode)getTreeModel().getRoot();
            }
        }

        // A null path, or a parent that cannot be found, leaves the tree unchanged; the case is
        // only traced.
        if (parent != null) 
        {
            int indx = nodeIDPath[nodeIDPath.length-1];
            // The index is clamped, so an index past the end appends. For example, index 5 under a
            // parent with 2 children inserts at 2.
            if (indx > parent.getChildCount())
            {
                indx = parent.getChildCount();
            }
            UIHyperViewTreeNode child = convertResourceToNode(resource);
            getTreeModel().insertChildAt(parent, child, indx);

            //
            // Mark as a surrogate node if it has an nchild greater than 0
            //
            Integer nchild = (Integer) resource.getAttributes().getValue("nchild");
            // Inserted nodes skip leafNodes_ and are marked as surrogates directly, using the same
            // "nchild" rule as markSurrogateNodes.
            if (nchild != null && nchild.intValue() > 0) 
            {
                child.setChildCountEst(nchild);
                getTreeModel().addSurrogateNode(child, 0, false, "");
            }
        }
        else 
        {
            if(Loggers.Trace.isLogging())
            {
                Loggers.Trace.text(TMConstants.RAS_WARNING,
                                   CLASS_NAME,
                                   "insertChild",
                                   "parent not in tree.  Resource: " + resource);
            }
        }
    }




    /**
     * Copy on the popup menu is supported whenever copy is supported.
     * 
     * @return boolean returns true if the UI interface for copy on popup menu is supported,
     *         false otherwise
     */
    public boolean isCopyOnPopupSupported()
    {
        return isCopySupported();
    }




    /**
     * Copy is supported for administrators only.
     * 
     * @return boolean returns true if the UI interface for copy is supported,
     *         false otherwise
     */
    public boolean isCopySupported()
    {
        return TMServices.getServices().
            getCredentials().isAdministrator();
    }




    /**
     * Only some clients will support drag from them...
     * 
     * @return boolean returns true if the UI interface for drag from this view pane is supported,
     *         false otherwise
     */
    public boolean isDragSupported()
    {
        return false;
    }




    /**
     * Only some clients will support drop onto them...
     * 
     * @return boolean returns true if the UI interface for drop on this view is supported,
     *         false otherwise
     */
    public boolean isDropSupported()
    {
        return false;
    }




    private boolean isExpandAll()
    {
        return isExpandAll_;
    }




    /**
     * Paste on the popup menu is supported whenever paste is supported.
     * 
     * @return boolean returns true if the UI interface for paste on popup menu is supported,
     *         false otherwise
     */
    public boolean isPasteOnPopupSupported()
    {
        return isPasteSupported();
    }




    /**
     * Only some clients will support drop onto them.
     * 
     * @return boolean returns true if the UI interface for drop on this view is supported,
     *         false otherwise
     */
    public boolean isPasteSupported()
    {
        // Paste follows drop support, and setDropSupported changes nothing, so paste stays off.
        return isDropSupported();
    }




    /**
     * Requests the children of a surrogate node from the view content. The surrogate is removed
     * right away, so the same node is not requested twice. The new children are inserted when the
     * "resourceExpanded" event arrives.
     */
    public void loadSurrogateNode(Object nodeData)
    {
        UIHyperViewTreeNode uiNode = (UIHyperViewTreeNode)nodeData;

        if(Loggers.Trace.isLogging())
        {
            Loggers.Trace.text(TMConstants.RAS_DEBUG1,
                               CLASS_NAME,
                               "loadSurrogateNode",
                               uiNode.getNodeData().getText());
        }

        UIResource uires = (UIResource)uiNode.getClientNodeData();

        // Asks the view content for the children of this resource.
        TMTreeNodeExpansion tmtne = new TMTreeNodeExpansion(uires.getTMResource(), 2);

        getViewContainer().getViewContent().expandNode(tmtne);

        // We need to remove this surrogate node from the hypertreemodel
        getTreeModel().removeSurrogateNode(nodeData);
        return;
    }




    public void lostOwnership(Clipboard clipboard, Transferable contents)
    {
    }




    /**
     * Leaves with a positive "nchild" attribute become surrogate nodes: they have unloaded
     * children on the server and get a child count estimate. A missing or zero "nchild" leaves the
     * node as a plain leaf. The attribute must be an Integer, or the cast throws.
     */
    private void markSurrogateNodes(Collection leafNodes)
    {
        UIHyperViewTreeNode currentNode = null;
        Iterator dataIt = leafNodes.iterator();

        while(dataIt.hasNext())
        {
            currentNode = (UIHyperViewTreeNode)dataIt.next();

            UIResource resource = ((UIResource)currentNode.getClientNodeData());
            Integer nchild = (Integer) resource.getTMResource().getAttributes().getValue("nchild");

            if (nchild != null && nchild.intValue() > 0) 
            {
                currentNode.setChildCountEst(nchild);

                // This goes through getTreeModel(), so display must install the new model before
                // calling this method.
                getTreeModel().addSurrogateNode(currentNode, 0, false, "");
            }
        }
    }




    /**
     * Callback for messages.
     */
    public void messageCallBack(String msg)
    {
        if(Loggers.Trace.isLogging())
        {
            Loggers.Trace.text(TMConstants.RAS_DEBUG1,
                               CLASS_NAME,
                               "messageCallBack",
                               "messageCallBack: " + msg);
        }
    }




    /**
     * Finds the tree node for the resource by its node ID path.  Null if not found.
     */
    protected UIHyperViewTreeNode nodeFromResource(TMResource resource)
    {
        UIHyperViewTreeNode node = null;
        int[] nodeIDPath = resource.getNodeIDPath();

        if (nodeIDPath != null) 
        {
            UIHyperViewTreeNode nodeMatchingPath = nodeWithNodeIDPath(nodeIDPath);
            TMResource nodeResource = resourceFromNode(nodeMatchingPath);

            // A path can now point at a different node after inserts and removes. The equality
            // check returns null instead of the wrong node.
            if (resource.equals(nodeResource)) 
            {
                node = nodeMatchingPath;
            }
        }

        return node;
    }




    /**
     * Returns the node at the end of the node ID path in the tree.  Null if not found.
     * <br>
     * Note - the first entry of the path stands for the root and is skipped.
     * 
     * @param nodeIDPath  int [] array of child indices used to traverse the
     *                    children at each level
     * @return the node corresponding to the path
     */
    protected UIHyperViewTreeNode nodeWithNodeIDPath(int[] nodeIDPath)
    {
        // An empty path or a one-entry path yields the root. An index at or past the child count
        // yields null. Any exception during the walk, including one from a negative index, also
        // yields null.
        UIHyperViewTreeNode node = null;

        try 
        {
            UIHyperViewTreeNode currentNode = (UIHyperViewTreeNode)getTreeModel().getRoot();

            for (int i=1; currentNode != null && i < nodeIDPath.length; i++) 
            {
                if (nodeIDPath[i] < currentNode.getChildCount()) 
                {
                    // For example, {0,2,1} goes to the root's child 2 and then to that node's
                    // child 1.
                    currentNode = (UIHyperViewTreeNode)currentNode.getChildAt(nodeIDPath[i]);
                }
                else 
                {
                    currentNode = null;
                }
            }
            node = currentNode;
        }
        catch(Exception e) 
        {
        }

        return node;
    }




    public void paste() 
    {
    }




    /**
     * A task happened on the server.
     * 
     * @param event PropertyChangeEvent contains any old and new values.
     */
    public void propertyChange(PropertyChangeEvent e)
    {
        String prop = e.getPropertyName();

        if (prop.equals("resourceExpanded")) 
        {
            if(Loggers.Trace.isLogging())
            {
                Loggers.Trace.text(TMConstants.RAS_DEBUG1,
                                   CLASS_NAME,
                                   "propertyChange",
                                   "propertyChange prop=" + prop + " NewValue=" + e.getNewValue());
            }

            Object newValue = e.getNewValue();

            if (newValue instanceof TMTreeNodeExpansion) 
            {
                TMTreeNodeExpansion tmte = (TMTreeNodeExpansion) newValue;
                Collection resources = null;
                if (tmte.getResourceList() != null) 
                {
                    resources = tmte.getResourceList();
                    Iterator it = resources.iterator();
                    TMResource resource;
                    while (it.hasNext()) 
                    {
                        resource = (TMResource)it.next();
                        insertChild(resource);
                    }

                    // The filters are reapplied once, after the whole batch is inserted, rather
                    // than once for each resource.
                    applyFilters();
                }
            }

            // if we have been asked to expand everything, activate the expnadAll method again.
            if (isExpandAll()) 
            {
                expandAll();
            }
        }
        else if (prop.equals("resourceListElement")) 
        {
            if(Loggers.Trace.isLogging())
            {
                Loggers.Trace.text(TMConstants.RAS_DEBUG1,
                                   CLASS_NAME,
                                   "propertyChange",
                                   "propertyChange prop=" + prop + 
                                   " OldValue=" + e.getOldValue() +
                                   " NewValue=" + e.getNewValue());
            }

            // An old value marks a deletion and a new value marks an insertion. A resource that is
            // not in the tree is ignored on delete.
            if (e.getOldValue() instanceof TMResource) // Delete
            {
                TMResource resource = (TMResource)e.getOldValue();
                UIHyperViewTreeNode removalNode = nodeFromResource(resource);

                if (removalNode != null) 
                {
                    // Deleting the resource at the root closes the whole view container instead of
                    // removing a node.
                    if (removalNode == getRootNode()) 
                    {
                        getViewContainer().close();
                    }
                    else 
                    {
                        getTreeModel().removeNode(removalNode);
                    }

                    applyFilters();
                }
            }
            else if (e.getNewValue() instanceof TMResource) // Add/Insert
            {
                TMResource resource = (TMResource)e.getNewValue();
                insertChild(resource);
                applyFilters();
            }
        }
        else if (prop.equals("resourceList")) 
        {
            // we were just notified that the resourceList changed.  update the tree to reflect the change
            display(getViewContainer().getViewContent().getResourceList());
        }
        else if (prop.equals("attributeChanged")) 
        {
            // if the resource whose attributes changed is equivalent to a node in the tree,
            // update the color of that node, and reapply the filters to the tree.
            if (e.getSource() instanceof TMResource) 
            {
                TMResource resource = (TMResource)e.getSource();
                StdTreeDataNode node = nodeFromResource(resource);

                if (node != null) 
                {
                    if (resource.getState() != 1) 
                    {
                        UIResource uires = (UIResource) node.getClientNodeData();
                        Color statusColor = uires.getStatusColor();
                        node.setFillColor(statusColor);
                        node.setLinkColor(statusColor);    
                    }
                    else 
                    {
                        // A return to state 1 resets the fill colour to FILL_COLOR and the link
                        // colour to LINK_COLOR, as the painter default is not restored automatically.
                        node.setFillColor(FILL_COLOR);
                        node.setLinkColor(LINK_COLOR);
                    }

                    applyFilters();
                }
            }
        }
    }




    // 
    // We have the convienting method when node is changed to remove it 
    // from the list
    // 
    private void removeLeafNode(UIHyperViewTreeNode uinode) 
    {
        leafNodes_.remove(uinode);
    }




    /**
     * Call this to remove a listener added for selection changes.
     */
    public void removeViewSelectionListener(UIViewSelectionListener l)
    {
        getChangeSupport().removePropertyChangeListener(
            "selected_resource", l );
    }




    /**
     * Retrieves the resource corresponding to the node.  Null if not found.
     * 
     * @param node  NodeData  the node in the tree whose client node data is being
     *                        retrieved
     * 
     * @return resource  the resource of the node
     *                      or
     *                 null if there is none
     */
    protected TMResource resourceFromNode(NodeData node)
    {
        TMResource resource = null;
        if (node != null) 
        {
            Object clientNodeData = node.getClientNodeData();
            if (clientNodeData instanceof UIResource) 
            {
                UIResource uires = (UIResource)clientNodeData;
                resource = uires.getTMResource();
            }
        }
        return resource;
    }




    public void selectionChanged()
    {
        TMResource currentSelection = getSelectedResource();
        // PropertyChangeSupport drops the event when the old and new values are equal and
        // non-null. Reselecting the same resource therefore notifies no listener.
        getChangeSupport().firePropertyChange("selected_resource", lastSelected_, currentSelection);
        lastSelected_ = currentSelection;
    }




    private void setAlertStateFilter(UIAlertStateFilter alertFilter)
    {
        alertStateFilter_ = alertFilter;
    }




    private void setDisplayedResources(Collection d)
    {
        displayedResources_ = d;
    }




    /**
     * Sets whether or not this view supports drag operations (dragging from this view)
     * 
     * @param boolean boolean true if drag is supported, false otherwise
     */
    public void setDragSupported(boolean dragSupported )
    {
    }




    /**
     * Sets whether or not this view supports drop operations (dropping into this view)
     * 
     * @param boolean true if drop is supported, false otherwise
     */
    public void setDropSupported(boolean dropSupported )
    {
    }




    private void setExpandAll(boolean isExpandAll_1)
    {
        isExpandAll_ = isExpandAll_1;
    }




    private void setLeafNodes(Collection leafNodes)
    {
        leafNodes_ = leafNodes;
    }




    private void setNameFilter(String nf)
    {
        nameFilter_ = nf;
    }




    /**
     * Set the tree options described by the preferences - ie. orientation.
     * 
     * @param int
     */
    public void setOrientation(int orientation)
    {
        // Setting the current orientation again does nothing. The new value is kept only in
        // orientation_ and is not written to the properties.
        if (orientation_ != orientation) 
        {
            if(Loggers.Trace.isLogging())
            {
                Loggers.Trace.text(TMConstants.RAS_DEBUG1,
                                   CLASS_NAME,
                                   "setOrientation",
                                   Integer.toString(orientation));
            }
            orientation_ = orientation;
        
            getHyperTree().setLayoutStyle(convertOrientationToHyperbolicTree(orientation));
            getHyperTreePanel().repaintAll();
        }
    }




    private void setPriorityFilter(UIPriorityFilter priorityFilter)
    {
        priorityFilter_ = priorityFilter;
    }




    private void setResourceList(Collection resources)
    {
        resourceList_ = resources;
    }




    /**
     * Set the root node of the tree to a particular resource...
     * 
     * @param rootNode
     */
    private void setRootNode(UIHyperViewTreeNode rootNode)
    {
        rootNode_ = rootNode;
    }




    /**
     * Set the root node position.  It is applied when the tree is displayed.
     * 
     * @param rootNodePosition position of the root node
     */
    private void setRootNodePosition(Point rootNodePosition)
    {
        rootNodePosition_ = rootNodePosition;
    }




    /**
     * Set the selection of the given resource in this view to the selected one.
     */
    public void setSelectedResource(TMResource resource)
    {
        UIHyperViewTreeNode selected = nodeFromResource(resource);
        if (selected != null) 
        {
            clearSelections();
            getHyperTree().setSelected(selected, true);
        }
    }




    /**
     * The old spotlight list is always cleared first. A null or empty string, or no tree model,
     * therefore removes every spotlight.
     */
    private void setSpotLight(String spotlightString)
    {
        if(Loggers.Trace.isLogging())
        {
            Loggers.Trace.text(TMConstants.RAS_DEBUG1,
                               CLASS_NAME,
                               "setSpotLight",
                               spotlightString);
        }

        String spotLightUpperCase = null;
        UIHyperViewTreeNode nextNode = null;
        String uicomp = null;
        Enumeration nodeIt = null;

        // Clear and existing spot list nodes
        ((StdPainter)getPainter()).removeAllSpotListNodes();

        // If this is a valid string to try to set a spot light for.
        if (spotlightString != null && !spotlightString.equals("") && getTreeModel() != null) 
        {
            // The match is a case-insensitive substring test on the resource name, and only the
            // filter is trimmed. For example, "  web " matches "MyWebServer".
            spotLightUpperCase = spotlightString.trim().toUpperCase();
            nodeIt = getTreeModel().getNodes();
            //
            // Loop through all of the nodes looking for ones that contain this string.
            //
            for (; nodeIt.hasMoreElements();) 
            {
                nextNode = (UIHyperViewTreeNode)nodeIt.nextElement();
                uicomp = ((UIResource)((StdTreeDataNode)nextNode).getClientNodeData()).getName().toUpperCase();
				
                if (!nextNode.isHidden() && uicomp.indexOf(spotLightUpperCase) != -1) 
                {
                    if(Loggers.Trace.isLogging())
                    {
                        Loggers.Trace.text(TMConstants.RAS_DEBUG1,
                                           CLASS_NAME,
                                           "setSpotLight - found a match=",
                                           ((StdTreeDataNode)nextNode).getNodeData().getText());
                    }

                    ((StdPainter)getPainter()).addSpotListNode(nextNode);
                }
            }
        }

        getHyperTreePanel().repaintAll();
    }




    protected void setTreeModel(StdTreeDataModel newModel)
    {
        treeModel_ = newModel;
        getHyperTree().setTree(treeModel_);
    }




    /**
     * Initializes this object with parameters from the property file
     * 
     * @param TMViewProperties the properties for this object that could
     *        be in the property file
     */
    public void setViewProperties(TMViewProperties viewProperties)
    {
        if(viewProperties != null)
        {
            Properties properties = viewProperties.getProperties();

            String strValue = null;
            //
            // Get the properties from the parent.  Get the alert filter and
            // the priority filter.
            //
            strValue = properties.getProperty("alertStateFilter");

            UIAlertStateFilter filter = new UIAlertStateFilter();
            // A missing property enables every value, so a view without saved settings shows
            // everything.
            if (strValue == null) 
            {
                filter.setAll();
            }
            else 
            {
                filter.setValueFromString(strValue);
            }
            setAlertStateFilter(filter);

            if(((IGate)Loggers.Trace).isLogging())
            {
                Loggers.Trace.text(TMConstants.RAS_DEBUG1,
                                   CLASS_NAME,
                                   ":setViewProperties",
                                   "Restoring alert State filter=" + strValue);
            }

            strValue = properties.getProperty("priorityFilter");

            UIPriorityFilter priorityFilter = new UIPriorityFilter();
            if (strValue == null) 
            {
                priorityFilter.setAll();
            }
            else 
            {
                priorityFilter.setValueFromString(strValue);
            }
            setPriorityFilter(priorityFilter);

            if(((IGate)Loggers.Trace).isLogging())
            {
                Loggers.Trace.text(TMConstants.RAS_DEBUG1,
                                   CLASS_NAME,
                                   ":setViewProperties",
                                   "Restoring priority filter=" + strValue);
            }

            strValue = properties.getProperty("nameFilter");
            setNameFilter(strValue);

            if(((IGate)Loggers.Trace).isLogging())
            {
                Loggers.Trace.text(TMConstants.RAS_DEBUG1,
                                   CLASS_NAME,
                                   ":setViewProperties",
                                   "Restoring name filter=" + strValue);
            }

            Point point = UIUtil.parsePoint(properties.getProperty("rootNodePosition"));

            // An unparsable or missing position leaves rootNodePosition_ unchanged.
            if ( point != null ) 
            {
                setRootNodePosition(point);
                if(((IGate)Loggers.Trace).isLogging())
                {
                    Loggers.Trace.text(TMConstants.RAS_DEBUG1,
                                       CLASS_NAME,
                                       ":setViewProperties",
                                       "Restoring root node position="+point);
                }

            }

        }
    }




    /**
     * The root has no parent link and is skipped; every other node's parent link is set to the
     * flag, recursively.
     */
    private void traverseTree(UIHyperViewTreeNode node, boolean flag)
    {
		
        if(((StdTreeDataNode)node).getParentLink() != null)
        {
            getHyperTree().setExpanded(((StdTreeDataNode)node).getParentLink(), flag);
        }

        if (!((StdTreeDataNode)node).isLeaf())
        {
            Enumeration children = ((StdTreeDataNode)node).children();
            for (; children.hasMoreElements();)
            {
                UIHyperViewTreeNode child = (UIHyperViewTreeNode) children.nextElement();
                traverseTree(child, flag);
            }
        }
    }





    /**
     * Optional implementation for view pane to call viewcontainer and have the child
     * pane update various components that need to change.  Ie. Font size updates, etc.
     */
    public void updateViewDisplay()
    {
        // The font keeps the panel's current name and style, and only the size comes from the font
        // size index.
        int fontSize = getViewContainer().getViewContent().getViewProperties().getFontSizeIndex();

        // Get the name and style and size
        // Set the new font
        Font fnt = UIFontLoader.getFontFromIndex(getHyperTreePanel().getFont().getName(),
                                                 getHyperTreePanel().getFont().getStyle(),
                                                 fontSize);

        getHyperTreePanel().setFont(fnt);

        applyFilters();
    }




    /**
     * Get the current properties and update the properties object that was 
     * passed in.
     * 
     * @param properties TMViewProperties object
     */
    public void updateViewProperties(TMViewProperties properties)
    {
        if(properties != null)
        {
            Properties props = properties.getProperties();

            // A null filter writes nothing, so any value already in the properties for that key
            // remains.
            if(getAlertStateFilter() != null)
            {
                props.setProperty("alertStateFilter", getAlertStateFilter().getValueAsString());
            }

            if(getPriorityFilter() != null)
            {
                props.setProperty("priorityFilter", getPriorityFilter().getValueAsString());
            }

            if(getNameFilter() != null)
            {
                props.setProperty("nameFilter", getNameFilter());
            }

            // The root position is saved only when the tree reports a position for the root node.
            Point rootNodePos = new Point();
            //
            // Save the root node position if the tree knows it.
            //
            if ( getHyperTree().getNodePosition(getRootNode(), rootNodePos) ) 
            {
                props.setProperty("rootNodePosition", UIUtil.formatPoint(rootNodePos));
            }
        }
    }




    /**
     * The class is static, so it reaches its view only through the field passed to the
     * constructor.
     */
    /**
     * Filters the tree by event ownership, with the alert state and priority filters.
     */
    public void filterByOwnership(UIEventOwnershipFilter ownershipFilter)
    {
        ownershipFilter_ = ownershipFilter;
        applyFilters();
    }

    /**
     * Sets the spacing of the nodes (the stretch factor of the tree) and redraws.
     */
    public void setNodeSpacing(double nodeSpacing)
    {
        nodeSpacing_ = nodeSpacing;
        getHyperTree().setStretchFactor(nodeSpacing);
        getHyperTreePanel().repaintAll();
    }

    /**
     * @return the model of the tree as shown, with the filters applied to its nodes
     */
    public Object getFilteredTreeModel()
    {
        return getTreeModel();
    }

    /**
     * The find options of this view, made once.
     */
    public UIFindDialogManager.Options getFindOptions()
    {
        if (findOptions_ == null)
        {
            findOptions_ = new UIFindDialogManager.Options();
        }
        return findOptions_;
    }

    /**
     * Find in the tree: the nodes whose names hold the find text are put in the spotlight.
     */
    public void processFind(UIFindDialogManager.Options findOptions)
    {
        filterByName(findOptions.getFindText());
    }

    /**
     * Collapses the links below the selected node.
     */
    public void collapseBranch()
    {
        expandBranch(false);
    }

    /**
     * Expands the links below the selected node.
     */
    public void expandBranch()
    {
        expandBranch(true);
    }

    private void expandBranch(boolean flag)
    {
        Iterator it = getSelectedResources().iterator();
        while (it.hasNext())
        {
            UIHyperViewTreeNode node = nodeFromResource((TMResource)it.next());
            if (node != null && !((StdTreeDataNode)node).isLeaf())
            {
                Enumeration children = ((StdTreeDataNode)node).children();
                while (children.hasMoreElements())
                {
                    traverseTree((UIHyperViewTreeNode)children.nextElement(), flag);
                }
            }
        }
        getHyperTreePanel().repaintAll();
    }

    /**
     * @return the resources of the selected nodes
     */
    public List getSelectedResources()
    {
        List resources = new ArrayList();
        if (getHyperTree() != null)
        {
            Enumeration enumt = getHyperTree().getSelectedNodes();
            while (enumt.hasMoreElements())
            {
                UIHyperViewTreeNode uiNode = (UIHyperViewTreeNode) enumt.nextElement();
                resources.add(((UIResource) uiNode.getClientNodeData()).getTMResource());
            }
        }
        return resources;
    }

    public void setSelectedResources(List resourceList)
    {
        clearSelections();
        for (Iterator it = resourceList.iterator(); it.hasNext();)
        {
            UIHyperViewTreeNode selected = nodeFromResource((TMResource)it.next());
            if (selected != null)
            {
                getHyperTree().setSelected(selected, true);
            }
        }
    }

    public JComponent getFocusableComponent()
    {
        return getHyperTreePanel();
    }

    /**
     * @return The view menu contribution of this view; the entry of the current orientation is checked
     */
    public PsMenuContribution getMenuContribution()
    {
        if (menuContribution_ == null)
        {
            menuContribution_ = getActions().createMenuContribution(UIMenus.getMenuTree(UIMenus.UIHYPERVIEW));
        }
        initializeMenuItems();
        getAction(ORIENTATION_COMMANDS[orientation_]).setChecked(true);
        return menuContribution_;
    }

    public PsToolbarContribution getToolbarContribution()
    {
        if (toolbarContribution_ == null)
        {
            toolbarContribution_ = getActions().createToolbarContribution(UIMenus.UIHYPERVIEW_TOOLBAR);
        }
        return toolbarContribution_;
    }

    /**
     * @return The popup menu of one selected resource, of several, or of the white space
     */
    public PsMenuContribution getPopupMenuContribution(List resources)
    {
        if (resources == null || resources.isEmpty())
        {
            if (whiteSpaceMenuContribution_ == null)
                whiteSpaceMenuContribution_ = getActions().createMenuContribution(UIMenus.getMenuTree(UIMenus.UIHYPERVIEW_WHITESPACE));
            return whiteSpaceMenuContribution_;
        }
        if (resources.size() > 1)
        {
            if (multiSelectMenuContribution_ == null)
                multiSelectMenuContribution_ = getActions().createMenuContribution(UIMenus.getMenuTree(UIMenus.UIHYPERVIEW_MULTIPLE_SELECT));
            return multiSelectMenuContribution_;
        }
        if (popupMenuContribution_ == null)
            popupMenuContribution_ = getActions().createMenuContribution(UIMenus.getMenuTree(UIMenus.UIHYPERVIEW_POPUP));
        return popupMenuContribution_;
    }

    /**
     * Orientation, find and the home, expand and collapse commands; the others are common to the views.
     */
    public void actionPerformed(java.awt.event.ActionEvent event)
    {
        String command = event.getActionCommand();
        int orientation = java.util.Arrays.asList(ORIENTATION_COMMANDS).indexOf(command);
        if (orientation >= 0)
            setOrientation(orientation);
        else if (command.equals("s012"))
            ((UIFindDialogManager) TMServices.getServices().getWorkAreaManager().getMainFrameManager()
                .getService(UIFindDialogManager.class)).updateFindForActiveUIContext();
        else if (command.equals("s035"))
            homePosition();
        else if (command.equals("s036"))
            expandBranch();
        else if (command.equals("s037"))
            collapseBranch();
        else
            super.actionPerformed(event);
    }

    /**
     * Selected nodes keep the painter's highlight colour whether or not the view has the focus.
     */
    public void enableFocusSelectionColor()
    {
    }

    public void disableFocusSelectionColor()
    {
    }

    static class MyHTPanel extends HTPanel2 {
		
        private final UIHyperView hyperView;

		
        MyHTPanel(UIHyperView uihyperview, HyperbolicTree hyperbolictree)
        {
            super(hyperbolictree);
            hyperView = uihyperview;
            setFont(UIManager.getFont("Label.font"));
        }




        /**
         * A right press on a node replaces the selection with that node before the popup is built,
         * so the popup acts on that node's resource. If the container returns no menu, the earlier
         * popup stays set.
         */
        public void mousePressed(MouseEvent mouseevent)
        {
            if(SwingUtilities.isRightMouseButton(mouseevent))
            {
                Link link = getHyperbolicTree().hitTest(mouseevent.getX(), mouseevent.getY());
                if(link != null)
                {
                    hyperView.clearSelections();
                    getHyperbolicTree().setSelectedItem(link);
                    // The hit link is used as node data. resourceFromNode returns null when its
                    // client data is not a UIResource.
                    NodeData nodedata = (NodeData)link;
                    TMResource tmresource = hyperView.resourceFromNode(nodedata);
                    JPopupMenu jpopupmenu = hyperView.getViewContainer().getPopupMenu(Collections.singletonList(tmresource));
                    if(jpopupmenu != null)
                        setPopup(jpopupmenu);
                }
            }

            // The superclass is called last so that it shows the popup set just above.
            super.mousePressed(mouseevent);
        }




    }




    /**
     * Overrides setSelected so that every selection change made through this tree notifies the
     * owning view.
     */
    static class MyHyperbolicTree extends HyperbolicTree {

        private final UIHyperView view;
        UIHyperView hyperView_ = null;

        MyHyperbolicTree(UIHyperView uihyperview, HTClient htclient, TreeDataModel tree1, Painter painter, Applet applet, String as[] ,UIHyperView uhvHyperView)
            throws HTLicenseException
        {
            super(htclient, tree1, painter, applet, as);
            view = uihyperview;
            hyperView_ = uhvHyperView;
        }




        public void setSelected(Object obj, boolean flag)
        {
            super.setSelected(obj, flag);
            // Every select and deselect call notifies the view, including each deselect made by
            // clearSelections. Clearing two nodes and then selecting one calls selectionChanged
            // three times.
            hyperView_.selectionChanged();
        }




    }





}
