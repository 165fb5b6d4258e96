package com.syrerio.tbsm.ui.prop;

import com.syrerio.pfdk.uil.util.UilGridBagHelper;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMObjAttr;
import com.syrerio.tbsm.common.TMObjAttrTable;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JViewport;
import javax.swing.SwingConstants;

/**
 * Panel that shows one labelled component per row. It implements Scrollable so an enclosing
 * JScrollPane sizes it to about six rows and scrolls one row per unit.
 */
public class UIGroupResourceAdditionalInformation
                    extends JPanel
                    implements TMConstants, MessageConstants, javax.swing.Scrollable
{
  private static final String COPYRIGHT =
"\n\nLicensed Materials - Property of Example Corp\n5724-C51\n(C) Copyright by Example Corp 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";


  private static final String CLASS_NAME = UIGroupResourceAdditionalInformation.class.getName();
  
  // -----------------------------------------------------------------
  // static constants
  // -----------------------------------------------------------------

  // number of fully visible components without scrolling
  private static final int PREFERRED_VISIBLE_COMPONENTS = 6;

  // -----------------------------------------------------------------
  // member data
  // -----------------------------------------------------------------

  // tmresource to be rendered in a UI component
  private TMResource tmResource_ = null;

  // component list
  private UIDatabaseLabelledComponentList components_ = null;


  // -----------------------------------------------------------------
  // initialization methods
  // -----------------------------------------------------------------


  /*
   * Initialize the TMResource target.
   *
   * @param tmResource
   */
  
  public void initData(TMResource tmResource)
  {
    // The resource must be set first, because createComponents reads its cid and attribute values.
    setTMResource(tmResource);
        
    // This only attaches when the panel is already inside a JViewport, so add it to the scroll
    // pane before calling initData. Each call adds another listener and appends to the existing
    // component list.
    addViewportListener();
    
    // Failures go to the default handler and are not rethrown, so the panel may be left with only
    // the components built before the error.
    try {
      createComponents();
      createPanel();
    } catch (Exception e) {
        TMExceptionHandler.getDefaultHandler().handleException(
                      e, "Error in UIGroupResourceAdditionalInformation.initData");
    }
    
  }


    // revalidate this panel whenever the enclosing viewport is resized
    protected void addViewportListener() {
        
        if (this.getParent() instanceof JViewport) {
            
            ComponentAdapter adapter = new ComponentAdapter() {
                
                public void componentResized(ComponentEvent e) {
                    // Revalidating re-runs layout, so getScrollableTracksViewportWidth is checked
                    // again against the new viewport width.
                    revalidate();
                }
            };
            
            this.getParent().addComponentListener(adapter);
        }
    }
    
    private void initialize() {
    }
    
    
    // -----------------------------------------------------------------
    // protected objects/methods
    // -----------------------------------------------------------------
    
    /*
     * Assign the tmResource object.
     *
     * @param tmResource
     */
    
    protected void setTMResource(TMResource tmResource) {
        this.tmResource_ = tmResource;
    }
    
    /*
     * Retrieve the TMResource object as reference only.
     *
     * @retval the object currently stored in the UI
     */
    
    public TMResource getTMResource() {
        return tmResource_;
    }
    
    /*
     * Load components based on attribute properties for the specified cid.
     * Iterates through attribute list for the cid and adds each attribute
     * that has a label order > -1.
     * Creates a new UIDatabaseLabelledComponent with the data for the
     * attribute; default to disabled if flag indicates not enabled
     * for admin only.
     *
     */
    protected void createComponents()
    throws TMException {
        // A resource must have been set; a null resource fails here.
        String cid = getTMResource().getCid();
        
        // LOB resources use their linked cid
        if ("LOB".equals(cid)) {
          cid = (String)getTMResource().getAttributes().getValue("_LinkedCID");
        }
        
        // iterate through attribute list
        List attributeList = TMObjAttrTable.getInstance().getListForClass(cid);
        
        Iterator iter = attributeList.iterator();
        
        while ((iter != null) && (iter.hasNext())) {
            
            TMObjAttr objAttr = (TMObjAttr)iter.next();
            
            // if the label order is > -1.0, then it should be displayed
            if (objAttr.getLabelOrder() > -1.0f) {
                
                // The second argument is true unless the attribute carries FLAG_ADMIN_ENABLED and
                // the current user is an administrator. Only attributes with a label order above
                // -1 get here, so -1 itself is hidden.
                UIDatabaseLabelledComponent labComp = new UIDatabaseLabelledComponent(objAttr,
                                                                                      ((objAttr.getFlags() & TMObjAttr.FLAG_ADMIN_ENABLED) == 0) || !(TMServices.getServices().getCredentials().isAdministrator()),
                                                                                      getTMResource());
                
                // set value of component
                labComp.setValue(getTMResource().getAttributes().getValue(objAttr.getJavaName()));
                
                // add component to components list
                getComponentsList().add(labComp);
                
            }
        }
    }

  /*
   * Layout the components in the scrollable pane, one component per row.
   * A spacer placed to the right of the first row takes up the remaining
   * horizontal space.
   */

    protected void createPanel() {
        
        int iComponentsCount = getComponentsList().size();
        
        // add components to the layout
        // NOTE: this algorithm assumes that everything will be in one column
        
        // define the layout manager
        setLayout(new java.awt.GridBagLayout());
        
        UilGridBagHelper layoutHelper = new UilGridBagHelper(this);
        
        // create the spacer
        UIGuiGridSpacer jFillers = new UIGuiGridSpacer();
        
        // initialize the insets using the spacer size to define the board
        java.awt.Dimension sizeFiller = jFillers.getPreferredSize();
        // Each item gets a left gap of the spacer width and a bottom gap of the spacer height,
        // with no top or right gap.
        layoutHelper.setDefaultInsets(new java.awt.Insets(0, sizeFiller.width, sizeFiller.height, 0));
        
        layoutHelper.setDefaultWeightx(0.0);
        // Extra vertical space is shared across all rows.
        layoutHelper.setDefaultWeighty(1.0);
        
        // The spacer goes only in the first row, with weightx 1.0. Column 0 keeps its preferred
        // width and column 1 takes all extra width. An empty list adds no spacer.
        for (int iRowIndex = 0; iRowIndex < iComponentsCount; iRowIndex++) {
            
            // add the label-component panel
            layoutHelper.addItem(getComponentsList().getComponent(iRowIndex).getLabeledComponent());
            
            // once we've added the first component, add the spacer to the right
            // setup the spacer constant as 1-length with a weight to occupy all
            // remaining horizontal space to the right
            if (iRowIndex == 0)
              layoutHelper.addItem(jFillers, 1, 1, 1.0, 0.0);
            
            // move on to the next row
            layoutHelper.nextRow();
            
        }
        
  }


  /**
   * convenience method to determine if the selected tmResource has additional
   * attributes defined for a UI component.
   */

  public static boolean hasAdditionalInfo(TMResource tmResource)
  {
    boolean hasAdditionalInfo = false;
    String cid = tmResource.getCid();

    // LOB resources use their linked cid
    if ("LOB".equals(cid)) {
      // If _LinkedCID is absent, cid becomes null and the method returns false without querying.
      cid = (String)tmResource.getAttributes().getValue("_LinkedCID");
    }

    if (cid != null) {
      try {
        // Any failure is reported and the result stays false.
        hasAdditionalInfo = TMServices.getServices().getDBAccess().hasAdditionalPropertyPageAttributes(cid);
      } catch (Exception e) {
        TMExceptionHandler.getDefaultHandler().handleException(
                      e, "Error calling hasAdditionalPropertyPageAttributes");
      }
    }

    return hasAdditionalInfo;
  }


  public UIDatabaseLabelledComponentList getComponentsList()
  {
    // Created on first use, so callers never get null.
    if (components_ == null) {
        components_ = new UIDatabaseLabelledComponentList();
    }

    return components_;
  }

  // -----------------------------------------------------------------
  // implements the scrollable interface
  // -----------------------------------------------------------------

  public Dimension getPreferredScrollableViewportSize() {

		Dimension dimSize = this.getPreferredSize();
                
                // Calculation of viewport size is based on a preferred number of
                // fully visible components without scrolling
		
                int iComponentsSize = getComponentsList().size();
                
                if (iComponentsSize > PREFERRED_VISIBLE_COMPONENTS) {
                    
                    // This assumes rows of roughly equal height. The division runs before the
                    // multiply: height 605 with 10 rows gives 605/10=60, times 6 = 360. With six
                    // rows or fewer, the full preferred height is used.
                    dimSize.height = (dimSize.height/iComponentsSize*PREFERRED_VISIBLE_COMPONENTS);
                    
                }
                
		return dimSize;
	}

  public int getScrollableUnitIncrement(Rectangle visibleRect, int orientation, int direction) {

		if (orientation != SwingConstants.VERTICAL) {

                    // Horizontal scrolling moves one pixel per unit.
                    return 1;
                    
                } else {
                    // chunk the scrollable pane into units because each component should be one scroll unit
                    int unitIncrement = 1;
                    int totalUnitsSize = getComponentsList().size();
                    
                    if (totalUnitsSize > 0) {
                        // One unit is the average row height, e.g. 600/10 = 60. An empty list
                        // keeps 1 to avoid dividing by zero.
                        unitIncrement = getPreferredSize().height/totalUnitsSize;
                    }
                    return unitIncrement;
                }                
	}

	public int getScrollableBlockIncrement(Rectangle visibleRect, int orientation, int direction) {

            if (orientation != SwingConstants.VERTICAL) {

                // A horizontal block is the whole visible width.
                return visibleRect.width;

            } else {
                // to prevent the situation where one component is clipped in the viewport
                // adjust the vertical height to a full whole increment of the
                // vertical scroll unit

                int scrollUnit = getScrollableUnitIncrement(visibleRect, orientation, direction);

                // This is the largest whole number of rows that fits: unit 60 and visible height
                // 200 give 60*3 = 180. A visible height below one unit gives 0.
                return scrollUnit * (visibleRect.height/Math.abs(scrollUnit));
            }

	}

	public boolean getScrollableTracksViewportWidth() {
            
            boolean scrollableTracksViewportWidth = false;
            
            if (getParent() instanceof JViewport) {
                
                // track the viewport width only while the viewport is wider
                // than the preferred width of this panel
                
                scrollableTracksViewportWidth = ((JViewport)this.getParent()).getWidth() > 
                    getPreferredSize().width;
            }
            
            return scrollableTracksViewportWidth;
        }

	public boolean getScrollableTracksViewportHeight() {
            
            // Height is never stretched to the viewport, so vertical scrolling stays available.
            return false;
        }
}
