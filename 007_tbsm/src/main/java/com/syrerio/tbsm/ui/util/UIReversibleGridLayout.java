package com.syrerio.tbsm.ui.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.io.Serializable;

/**
 * A grid layout that can place components column by column instead of
 * row by row.
 */

public class UIReversibleGridLayout extends GridLayout 
		implements LayoutManager, Serializable {
	
	private boolean layoutVerticalAlignment_ = false;
	
	/**
	 * Creates a grid layout with a default of one column per component 
	 * in a single row.
	 */ 
	public UIReversibleGridLayout() {
		// One row, with the column count derived from the number of components.
		this(1, 0, 0, 0);
	}
	
	/**
	 * Creates a grid layout with the specified number of rows and columns. 
	 * All components in the layout are given an equal size.
	 * @param rows the rows
	 * @param cols the columns
	 */ 
	public UIReversibleGridLayout(int rows, int cols) {
		this(rows, cols, 0, 0);
	}
    
	/**
	 * Creates a grid layout with the specified number of rows and columns. 
	 * All components in the layout are given an equal size.
	 * In addition, the horizontal and vertical gaps are set to the 
	 * specified values. Horizontal gaps are placed between each of the 
	 * columns. Vertical gaps are placed between each of the rows.
	 * @param rows the rows
	 * @param cols the columns
	 * @param hgap the horizontal gap
	 * @param vgap the vertical gap
	 */ 
	public UIReversibleGridLayout(int rows, int cols, int hgap, int vgap) {
		super(rows, cols, hgap, vgap);
	}

	/**
	 * When true, components are placed down each column before moving
	 * to the next column.
	 */
	public void setVerticalAlignment(boolean verticalAlignment) {
		layoutVerticalAlignment_ = verticalAlignment;
	}
		
	/**
	 * Lays out the specified container using this layout.
	 *
	 * <p>This method reshapes the components in the 
	 * specified target container in order to satisfy the constraints of the
	 * <code>GridLayout</code> object.
	 * @param parent the component in which the need to lay out was indicated.
	 * @see java.awt.Container#doLayout()
	 */
	 public void layoutContainer(Container parent) {
		// Holds the AWT tree lock so the component list cannot change during layout.
		synchronized (parent.getTreeLock()) {
			Insets insets = parent.getInsets();
			int ncomponents = parent.getComponentCount();
			int nrows = getRows();
			int ncols = getColumns();

			if (ncomponents == 0) {
				return;
			}
			// As in GridLayout, a nonzero row count wins and the column count is recomputed. For
			// example, 7 components in 3 rows give 3 columns. GridLayout rejects rows and columns
			// both zero, so the divisor is nonzero.
			if (nrows > 0) {
				ncols = (ncomponents + nrows - 1) / nrows;
			} else {
				nrows = (ncomponents + ncols - 1) / ncols;
			}

			int totalGapsWidth = (ncols - 1) * getHgap(); 
			Dimension parentSize = parent.getSize();
			int w = new Double (parentSize.getWidth()).intValue();
			int h = new Double (parentSize.getHeight()).intValue();
			int widthWOInsets = w - (insets.left + insets.right);
			int heightWOInsets = h - (insets.top + insets.bottom); 
			// Integer division leaves any remainder unused at the right or bottom. For example,
			// width 100, 3 columns and a gap of 5 give (100 - 10) / 3 = 30.
			int widthOfCell = (widthWOInsets - totalGapsWidth) / ncols;

			int totalGapsHeight = (nrows - 1) * getVgap();
			int heightOfCell = (heightWOInsets - totalGapsHeight) / nrows;
			int x = insets.left;
			
			for (int c=0 ; c < ncols ; c++) {
				int y = insets.top;
				for (int r=0; r < nrows; r++) {
					int nIndex;
					// Vertical order fills each column top to bottom, so column 0 holds components
					// 0, 1, 2. Horizontal order fills each row, so row 0 holds 0, 1, 2.
					if (layoutVerticalAlignment_) {
						nIndex = (c * nrows) + r; 
					} else {
						nIndex = (r * ncols) + c;
					}
					
					// Cells beyond the component count stay empty but still advance the position.
					if(nIndex < ncomponents) {
						Component comp = parent.getComponent(nIndex);
						comp.setBounds(x, y, widthOfCell, heightOfCell);
					}
					y += heightOfCell + getVgap();
				}        
				x += widthOfCell + getHgap();
			}
		}
	 }
}
