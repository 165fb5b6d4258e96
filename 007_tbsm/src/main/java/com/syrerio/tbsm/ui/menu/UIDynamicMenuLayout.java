package com.syrerio.tbsm.ui.menu;

import com.syrerio.tbsm.ui.util.UIReversibleGridLayout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.Toolkit;
import java.io.Serializable;

import javax.swing.JPopupMenu;

/**
 * Layout Manager that dynamically arranges the layout according to  
 * user preference. User can choose to fill in components horizontally or vertically i.e
 * all components in a single row or column (always 1). Otherwise, if 
 * components can fit in an optimal number of rows or columns they  
 * will be arranged accordingly.
 *
 * CAVEAT TO THIS IMPLEMENTATION:
 * CURRENT IMPLEMENTATION ASSUMES THE USE OF A JPOPUP MENU.
 * THIS CANNOT BE USED IN ANY OTHER CONTAINER. PLEASE CHANGE THE IMPLEMENTATION 
 * IF USED ELSEWHERE.  
 *
 * @see com.syrerio.tbsm.ui.util.UIReversibleGridLayout
 */
public class UIDynamicMenuLayout extends UIReversibleGridLayout 
                            implements 
                                LayoutManager, 
                                Serializable 
{
    //
    //Constants
    //

    private int utilize_   = MENU_VERTICAL;

    /**
     * The UTIL and MENU constants share the values 1 and 2; utilize_ is compared with
     * MENU_VERTICAL, so UTIL_VERTICAL behaves the same.
     */
    public static final int UTIL_VERTICAL   = 1;
    public static final int UTIL_HORIZONTAL = 2;
    
    public static final int MENU_VERTICAL   = 1;    
    public static final int MENU_HORIZONTAL = 2;


    //
    //CONSTRUCTORS
    //

    /**
      Default constructor.  Utilize and Alignment both VERTICAL.	
     */
    public UIDynamicMenuLayout() 
    {
        this(MENU_VERTICAL, MENU_VERTICAL);
    }

    /**
      Constructor.  Alignment is MENU_VERTICAL

      @param utilize 
      how the screen is utilized, see the two argument constructor.
     */
    public UIDynamicMenuLayout(int utilize) 
    {
        this(utilize, MENU_VERTICAL);
    }

    /**
      Constructor
					  
      @param utilize
      Utilize can take the following values:
      UTIL_VERTICAL   - utilize screen vertically
      UTIL_HORIZONTAL - utilize screen associated horizontally. 
      Both are feasible optimizations for the new algorithm
      to choose from.
					  
      @param menu_alignment can take the following values:
      MENU_VERTICAL   - normal vertical
      MENU_HORIZONTAL - horizontal.
      
     */
    public UIDynamicMenuLayout(int utilize, int menu_alignment)
    {
        super();

        utilize_ = utilize;
        
        // Any menu_alignment other than MENU_VERTICAL gives horizontal alignment.
        this.setVerticalAlignment(menu_alignment == MENU_VERTICAL);
    }

        ////////////////////////
        //
        // LAYOUT MANAGER
        //
        ////////////////////////

    /**
     * Determines the preferred size of the container argument using
     * this grid layout.
     * <p>
     * The preferred width of a grid layout is the largest preferred
     * width of all of the components in the container times the number
     * of columns, plus the container's left and right insets, plus
     * the product of the horizontal gap and one less than the number
     * of columns.
     * <p>
     * The preferred height of a grid layout is the largest preferred
     * height of all of the components in the container times the number
     * of rows, plus the container's top and bottom insets, plus the
     * product of the vertical gap and one less than the number of rows.
     *
     * @param       target   the container regarding to get adjusted
     *               depending on it contents.
     * @return      the preferred dimensions to lay out the
     *                      subcomponents of the specified container.
     * @see         com.syrerio.tbsm.ui.util.UIReversibleGridLayout#minimumLayoutSize(java.awt.Container)
     * @see         java.awt.Container#getInsets()
     */
    public Dimension preferredLayoutSize(Container target) 
    {
        // The row count is recomputed under the tree lock on every size query, so the grid follows
        // the invoker's current position on screen. The target must be a JPopupMenu whose invoker
        // is showing.
        synchronized (target.getTreeLock()) 
        {
            Insets insets  = target.getInsets();
            // Every cell gets the largest width and largest height found among the components.
            int ncomponents = target.getComponentCount();
            int w = 0;
            int h = 0;
    
            for (int i = 0 ; i < ncomponents ; i++) 
            {
                Component comp = target.getComponent(i);
                Dimension d = comp.getPreferredSize();
                if (w < d.width) 
                    w = d.width;
                if (h < d.height) 
                    h = d.height;
            }


            setOptimumNumberOfRows(target, ncomponents, w, h);

 	        int ncols = getColumns();
            int nrows = getRows();

            // A positive row count takes precedence and columns are found by ceiling division,
            // e.g. 25 components in 10 rows give 3 columns.
            if (nrows > 0) 
            {
                ncols = (ncomponents + nrows - 1) / nrows;
            } 
            else 
            {
                nrows = (ncomponents + ncols - 1) / ncols;
            }

            // Example: 3 columns of width 100, hgap 5 and insets 2+2 give 2+2+300+10 = 314.
            return new Dimension(insets.left + insets.right + ncols*w + (ncols-1)*
		                                getHgap(),
                             insets.top + insets.bottom + nrows*h + (nrows-1)*
		                                getVgap());
        }
    }

    /**
     * Determines the minimum size of the container argument using this
     * grid layout.
     * <p>
     * The minimum width of a grid layout is the largest minimum width
     * of all of the components in the container times the number of columns,
     * plus the container's left and right insets, plus the product of
     * the horizontal gap and one less than the number of columns.
     * <p>
     * The minimum height of a grid layout is the largest minimum height
     * of all of the components in the container times the number of rows,
     * plus the container's top and bottom insets, plus the product of the 
     * vertical gap and one less than the number of rows.
     *
     * @param      target   the container reference to find layout
     *               dimensions.
     * @return     the minimum dimensions needed to lay
     *                     out the subcomponents of the specified container.
     * @see        com.syrerio.tbsm.ui.util.UIReversibleGridLayout#preferredLayoutSize(java.awt.Container)
     * @see        java.awt.Container#doLayout()
     */
    public Dimension minimumLayoutSize(Container target) 
    {
        synchronized (target.getTreeLock()) 
        {
            Insets insets  = target.getInsets();
            int ncomponents = target.getComponentCount();
            int w = 0;
            int h = 0;

            for (int i = 0 ; i < ncomponents ; i++) 
            {
                Component comp = target.getComponent(i);
                Dimension d = comp.getMinimumSize();
                if (w < d.width) 
                    w = d.width;
            
                if (h < d.height) 
                    h = d.height;
            }
            

            // Same row selection as preferredLayoutSize, but based on minimum sizes.
            setOptimumNumberOfRows(target, ncomponents, w, h);
          
 	        int ncols = getColumns();
            int nrows = getRows();

            if (nrows > 0) 
            {
                ncols = (ncomponents + nrows - 1) / nrows;
            }
            else 
            {
                nrows = (ncomponents + ncols - 1) / ncols;
            }

            return new Dimension(insets.left + insets.right + ncols*w + (ncols-1)*
		                                getHgap(),
                             insets.top + insets.bottom + nrows*h + (nrows-1)*
		                                getVgap());
        }
    }

    // UTILITY FUNCTIONS TO CHANGE THE ROWS

    /*
     * Set the optimum number of rows for this grid layout from the
     * screen size and the location and size of the popup's invoker.
     */
    private void setOptimumNumberOfRows(Container target, int ncomponents, int w, int h)
    {
        // Without a measurable item size there is nothing to fit; keep a single column.
        if (w <= 0 || h <= 0)
        {
            setRows(Math.max(ncomponents, 1));
            return;
        }
        Dimension desktopSize = Toolkit.getDefaultToolkit().getScreenSize();         
        Dimension popupSize   = ((JPopupMenu) target).getInvoker().getSize();
        Point     popupLocn   = ((JPopupMenu) target).getInvoker().getLocationOnScreen();
            
        int desktop_width    = desktopSize.width;
        int desktop_height   = desktopSize.height;
        int popup_width      = popupSize.width;
        int popup_height     = popupSize.height;
        int popup_locn_x     = popupLocn.x;
        int popup_locn_y     = popupLocn.y;
        int item_width       = w;
        int item_height      = h;
            
        int item_leftedge    = popup_locn_x;
        int item_rightedge   = popup_locn_x + popup_width;
        int item_topedge     = popup_locn_y;
        int item_bottomedge  = popup_locn_y + popup_height;
            
        // Together with the adjustments below, the screen-height rows lose 6, the rows above lose
        // 2 and the rows below lose 4. Example: screen 768, item 20, invoker at y=100 and 20 tall
        // give 32 full, 3 above and 28 below.
        int desktop_maxrows  = (desktop_height/item_height)-3;
            
        int topedge_maxrows  = (item_topedge) / (item_height) - 1;
        int botmdge_maxrows  = (desktop_height-item_bottomedge)/(item_height)-2;

        // Columns across the whole screen, then the columns left and right of the invoker.
        int dskp_maxcolmn    = desktop_width / item_width ;
           
        int lfdge_maxcolmn   = (item_leftedge) / (item_width);
        int rtdge_maxcolmn   = (desktop_width-item_rightedge) / (item_width) ;

        // ACT LIKE THE MANU BAR ALREADY CONSUMED....
        desktop_maxrows -= 3;
        topedge_maxrows -= 1;
        botmdge_maxrows -= 2;

        // 1. Methods analysis
        //=================================================
        //a) first place a menu from the bottom edge, and check for desktopmax
        //b) if the menu overflows, place it from the top edge and check for topedgemax
        //c) if the menu overflows from botton and top, do simple calculations here.    

        int big_row_val_ltdge  = lfdge_maxcolmn  * desktop_maxrows;
        // Capacities: columns beside the invoker times full-height rows, and rows below or above
        // times full-screen columns.
        int big_row_val_rtdge  = rtdge_maxcolmn  * desktop_maxrows;
        int big_row_val_botdge = botmdge_maxrows * dskp_maxcolmn;
        int big_row_val_topdge = topedge_maxrows * dskp_maxcolmn;

        // Vertical preference keeps a single column when it fits the screen height, otherwise
        // tries the sides, then below, then above the invoker.
        if (utilize_ == MENU_VERTICAL)
        {
            if (ncomponents < desktop_maxrows) 
            {
                setRows(ncomponents);
            }
            else 
            {
                if (ncomponents < big_row_val_rtdge || ncomponents < big_row_val_ltdge)
                {
                    // Balanced rows: cols = ceil(n/max), then rows = ceil(n/cols). Example: 70
                    // items with max 32 give 3 columns of 24 rows.
                    setRows((((ncomponents-1)/(((ncomponents-1)/desktop_maxrows)+1)))+1);
                }
                else if (ncomponents < big_row_val_botdge)
                {
                     setRows((((ncomponents-1)/(((ncomponents-1)/botmdge_maxrows)+1)))+1);
                }
                else if (ncomponents < big_row_val_topdge)
                {
                     setRows((((ncomponents-1)/(((ncomponents-1)/topedge_maxrows)+1)))+1);
                }
                else 
                {
                    int col_no = ((ncomponents-1)/desktop_maxrows)+1;
                    int row_no = ((ncomponents-1)/col_no)+1;

                    // If even that many columns exceed the screen width, the rows are capped at
                    // the screen-height limit.
                    if (col_no > dskp_maxcolmn)
                        setRows(desktop_maxrows);
                    else 
                        setRows(row_no);
                }
            }
        }
        else if (ncomponents < botmdge_maxrows || ncomponents < topedge_maxrows)
        {
            // the whole menu fits in one column below or above the invoker
            setRows(ncomponents);

        }
        else if (ncomponents < big_row_val_botdge)
        {
            // Horizontal preference tries a single column below or above, then the space below,
            // then above, then the sides.
            setRows((((ncomponents-1)/(((ncomponents-1)/botmdge_maxrows)+1)))+1);
        }
        else if (ncomponents < big_row_val_topdge)
        {
            setRows((((ncomponents-1)/(((ncomponents-1)/topedge_maxrows)+1)))+1);
        }
        else if (ncomponents < big_row_val_rtdge || ncomponents < big_row_val_ltdge)
        {
            setRows((((ncomponents-1)/(((ncomponents-1)/desktop_maxrows)+1)))+1);
        }
        else 
        {
            int col_no = ((ncomponents-1)/desktop_maxrows)+1;
            int row_no = ((ncomponents-1)/col_no)+1;
  
            // Same fallback as the vertical case: the rows are capped when the columns would not
            // fit the screen width.
            if (col_no > dskp_maxcolmn)
                setRows(desktop_maxrows);
            else 
                setRows(row_no);
        }
    }
}
