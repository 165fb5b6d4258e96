package com.syrerio.tbsm.ui.wam;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.util.HashMap;

/**
 * Lays out five named areas in one row, left to right, each at the full inner height: left side,
 * left fill, title, right fill and button area.
 */
class PsTitleBarLayout implements LayoutManager {

	private HashMap nameToComponentMap_ = new HashMap(8);
	private HashMap componentToNameMap_ = new HashMap(8);
	/**
	 * These Dimension objects are reused, so each call returns the same instance with new values.
	 */
	private Dimension prefSize_ = new Dimension();
	private Dimension minSize_ = new Dimension();

	private static final int MIN_TITLE_WIDTH = 10;
	
	// labels for the five title bar areas
	public static final String LEFT_SIDE     = "ls";
	public static final String LEFT_FILL     = "lf";
	public static final String TITLE_AREA    = "ta";
	public static final String RIGHT_FILL    = "rf";
	public static final String BUTTON_AREA   = "ba";
	
	public void addLayoutComponent(String name, Component comp) {
		nameToComponentMap_.put(name, comp);
		componentToNameMap_.put(comp, name);
		}
	
	private Component compAt(String name) {
		return (Component)nameToComponentMap_.get(name);
		}
		
	public void layoutContainer(Container parent) {
				
		Rectangle parentBounds = parent.getBounds();
		Insets insets = parent.getInsets();

		// calculate component widths
		int fixedSpace = parentBounds.width - (insets.left + insets.right );
		// Inner width is split in halves, and the odd pixel goes right: 101 gives 50 left and 51
		// right.
		int leftSpace  = fixedSpace / 2;
		int rightSpace = fixedSpace - leftSpace;
		int leftSideW  = prefSizeAt(LEFT_SIDE).width ;
		int buttonAreaW = prefSizeAt(BUTTON_AREA).width;
		int leftFillW, rightFillW, titleAreaW;
		// This compares against prefSize_ from the last preferredLayoutSize call.
		if ( parentBounds.width >= prefSize_.width ) {
			// we have plenty of room
			titleAreaW = prefSizeAt(TITLE_AREA).width;
			// The title is centered by sizing each fill from its half. For inner width 400, left
			// side 40, buttons 80 and title 100, the left fill is 200-(40+50)=110 and the right
			// fill is 200-(80+50)=70.
			int leftTitleSpace  = titleAreaW / 2;
			int rightTitleSpace = titleAreaW - leftTitleSpace;
			leftFillW = leftSpace - (leftSideW + leftTitleSpace );
			rightFillW = rightSpace - (buttonAreaW + rightTitleSpace );
			// we need to adjust to handle negative fillers
			if (leftFillW < 0) {
				rightFillW += leftFillW;
				leftFillW = 0;
				}
			if (rightFillW < 0) {
				leftFillW += rightFillW;
				rightFillW = 0;
				if (leftFillW < 0) {	
					titleAreaW += leftFillW;
					leftFillW = 0;
					}
				}
			if (titleAreaW < 0) {
				// this is the string truncation case
				titleAreaW = 0;
				}
			}
		else {
			// lets get real squeezed
			leftFillW  = prefSizeAt(LEFT_FILL).width;
			rightFillW = prefSizeAt(RIGHT_FILL).width;
			
			titleAreaW = fixedSpace - (leftSideW + leftFillW + rightFillW + buttonAreaW);
			
			if (titleAreaW < 0) {
				// this is the string truncation case
				titleAreaW = 0;
				}
			}
		

		// left to right layout
		int x = insets.left;
		int y = insets.top;
		int h = parentBounds.height - (insets.top + insets.bottom);
		int w = leftSideW;

		// layout the left side
		Component leftSide = compAt(LEFT_SIDE);
		if ( leftSide != null) {
			leftSide.setBounds(x, y, w, h);
			}

		// update x to start new component
		x = x + w;
		w = leftFillW;

		// layout the left fill
		Component leftFill = compAt(LEFT_FILL);
		if ( leftFill != null) {
			leftFill.setBounds(x, y, w, h);
			}

		// update x to start new component
		x = x + w;
		w = titleAreaW;

		// layout the title area
		Component titleArea = compAt(TITLE_AREA);
		if ( titleArea != null) {
			titleArea.setBounds(x, y, w, h);
			}

		// update x to start new component
		x = x + w;
		w = rightFillW;

		// layout the right fill
		Component rightFill = compAt(RIGHT_FILL);
		if ( rightFill != null) {
			rightFill.setBounds(x, y, w, h);
			}

		// update x to start new component
		x = x + w;
		w = buttonAreaW;

		// layout the button area
		Component buttonArea = compAt(BUTTON_AREA);
		if ( buttonArea != null) {
			buttonArea.setBounds(x, y, w, h);
			}

		}
	
	/**
	 * With a 300 preferred width and a 100 title, the minimum width is 300-(100-10)=210. Titles of
	 * 10 or less are not reduced.
	 */
	public Dimension minimumLayoutSize(Container parent) {
		// minimum size is the preferred size with the title area shrunk
		minSize_.setSize(preferredLayoutSize(parent));
		int titleAreaW = prefSizeAt(TITLE_AREA).width;
		// take the title width as low as it can go
		if (titleAreaW > MIN_TITLE_WIDTH) {
			minSize_.width -= (titleAreaW - MIN_TITLE_WIDTH);
			}
		return minSize_;
		}
	
	public Dimension preferredLayoutSize(Container parent) {
		Insets insets = parent.getInsets();
		prefSize_.width = prefSizeAt(LEFT_SIDE).width
					+ prefSizeAt(LEFT_FILL).width 
					+ prefSizeAt(TITLE_AREA).width
					+ prefSizeAt(RIGHT_FILL).width
					+ prefSizeAt(BUTTON_AREA).width
					+ insets.left + insets.right;
		prefSize_.height = Math.max(prefSizeAt(LEFT_SIDE).height, 
						   Math.max(prefSizeAt(LEFT_FILL).height, 
						   Math.max(prefSizeAt(TITLE_AREA).height,
						   Math.max(prefSizeAt(RIGHT_FILL).height, 
						   prefSizeAt(BUTTON_AREA).height  )))) 
						   + insets.top + insets.bottom;
		return prefSize_;
		}

	/**
	 * Absent areas count as 0x0, both in layout and in size totals.
	 */
	private Dimension prefSizeAt(String name) {
		if (compAt(name) != null) {
			return compAt(name).getPreferredSize();
			}
		else {
			// not a valid component
			return new Dimension(0, 0);
			}
		}

	public void removeLayoutComponent(Component comp) {
		nameToComponentMap_.remove(componentToNameMap_.get(comp));
		componentToNameMap_.remove(comp);
		}
	}
