/*
 * Computes where a menu's popup opens, as an offset from the menu's top-left corner, from the
 * screen size, the menu's screen position and size, and the popup's size. A menu inside another
 * popup picks a horizontal side first and then a vertical one. A top-level menu picks vertically
 * first and then horizontally. The flag i records when the first axis could not place the popup
 * clear of the menu, so the second axis moves it beside or below the menu instead of aligning it.
 */
package com.syrerio.tbsm.ui.util;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;

import javax.accessibility.Accessible;
import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;

/**
 * Variant of JMenu that computes a more reasonable
 * location for the popup.
 */

public class UIMenu extends JMenu implements Accessible,MenuElement {
	/**
	 * Both factors are 0.5, so the pivots fall at the screen's midpoint in either orientation; for
	 * example, a 1024-pixel-wide screen gives pivotHorizontal 512.
	 */
	private final double leftOrRightTransitionFactor = 0.5;
	private final double topOrBottomTransitionFactor = 0.5;
	/**
	 * Pixel margins used in the fit tests: 42 below the popup, 21 above it.
	 */
	private final int topStandoffFactor = 21;
	private final int bottomStandoffFactor = 42;
	/**
	 * Creates a new, empty Menu with no text.
	 */
	public UIMenu() {
		this("");
	}
	/**
	 * Creates a new Menu with the supplied string as its text.
	 * @param s  the text for the menu label
	 */
	public UIMenu(String s) {
		super(s);
	}
	/**
	 * Creates a new Menu whose properties are taken from the
	 * Action supplied.
	 */
	public UIMenu(Action a) {
		// this() sets empty text first, then setAction fills text and other properties from the
		// Action.
		this();
		setAction(a);
	}
	/**
	 * Constructs a UIMenu with the specified text.
	 * The <code>tearOff</code> parameter is ignored.
	 *
	 * @param s the string for the menu to use
	 * @param b a boolean specifying tear-off
	 */
	public UIMenu(String s, boolean b) {
		this(s);
	}


	/**
	 * Compute the popup location relative to the menu so that the
	 * popup stays on the screen.
	 */
	protected Point getPopupMenuOrigin()
       {
           int x = 0;
           int y = 0;
           int i = 0;
           int j = 0;
           JPopupMenu pop = this.getPopupMenu();
           Dimension s = Toolkit.getDefaultToolkit().getScreenSize();
           Dimension m = this.getSize();
           Dimension pm = pop.getSize();
           // A popup that has not been laid out yet has width 0, so its preferred size stands in.
           if(pm.width==0)
           	   pm=pop.getPreferredSize();

           // getLocationOnScreen throws IllegalComponentStateException unless the menu is showing
           // on screen.
           Point position = this.getLocationOnScreen();
           double pivotHorizontal,pivotVertical;
           // s* is screen, m* is menu, xp/yp is menu screen position, xm/ym is popup size, xo/yo
           // is the result offset.
           int sx=s.width,sy=s.height,mx=m.width,my=m.height,xp=position.x,yp=position.y;
           int xo=0,yo=0;
           int xm=pm.width,ym=pm.height;
           if(this.getComponentOrientation().isLeftToRight()) {
           		pivotHorizontal=s.width*leftOrRightTransitionFactor;
           		pivotVertical=s.height*topOrBottomTransitionFactor;
           } else {
           		pivotHorizontal=s.width-(s.width*leftOrRightTransitionFactor);
           		pivotVertical=s.height-(s.height*topOrBottomTransitionFactor);
           }
       // Submenu case. Example: sx 1024, xp 800, mx 150, xm 200 gives 1150 > 1024, so it does not
       // fit on the right; 200 < 800, so xo = -200 and i stays 0.
       if(this.getParent() instanceof JPopupMenu){
       if(this.getComponentOrientation().isLeftToRight())
           if(sx>xp+mx+xm)
               xo += mx;
           else
           	   if(xm < xp) {
               	   xo -= xm;
           	   } else
		           if(xm>sx) {
		               // A popup wider than the screen gets its left edge at screen x 0.
		               xo -= xp;
		               i = 1;
		           }
		           else
		               if(sx>xp+xm && (sy>yp+my+ym || yp > ym))
						       i = 1;
					   else
		                   if(xm<xp+mx && (sy>yp+my+ym || yp>ym)) {
		                       // Right edges of popup and menu are aligned, overlapping the menu,
		                       // so i = 1 sends the popup below or above it.
		                       xo += mx-xm;
		                       i = 1;
		                   }
		                   else {
		                   		// Last resort: a menu centred right of the pivot puts the popup at
		                   		// screen x 0, otherwise its right edge sits at the screen's right
		                   		// edge.
		                   		if(xp+mx/2>pivotHorizontal)
		                       		xo -= xp;
		                   		else
		                       		xo += -xp + sx-xm;
		                   		i = 1;
		                   }
           else if(xm<xp)
           			    xo -= xm;
			            else if(sx>xp+mx+xm)
			                xo += mx;
			            else if(xm>sx) {
			                xo -= xp - sx+xm;
			                i = 1;
			            }
			            else if(xm<xp+mx && (sy>yp+my+ym || yp > ym)) {
			                xo += mx-xm;
			                i = 1;
			            }
			            else if(sx>xp+xm && (sy>yp+my+ym || yp > ym))
				       			i = 1;
			            else if(xp+mx/2>pivotHorizontal) {
			                xo -= xp;
			                i = 1;
			            }
			            else {
			                xo += -xp + sx-xm;
			                i = 1;
			            }

                // With i 0, the popup's top lines up with the menu's top if it fits 42 pixels
                // above the screen bottom, else its bottom lines up with the menu's bottom.
                // Failing both, yo = -yp + (sy-ym)/3; with sy 768 and ym 600, the top lands at y
                // 56.
                if(i == 0)
                    if(sy>yp + ym +  bottomStandoffFactor )
                        yo += 0;
                    else {
                    	if ((double)ym < (double)yp- topStandoffFactor)
                    		yo += my-ym;
                    	else
                        	if((double)ym>sy)
                            	yo -= yp;
                        	else
                            	yo += -yp + (sy-ym)/3;
                    	}
                else
                    if(sy>yp + my + ym +  bottomStandoffFactor )
                        yo += my;
                    else {
                    	// With i 1, the popup sits fully below the menu when it fits, else fully
                    	// above it.
                    	if ((double)ym < (double)yp - topStandoffFactor)
                        	yo -= ym;
                    	else	 if((double)ym>sy)
                                 yo -= yp;
                        	     else
                            		 yo += -yp + (sy-ym)/3;
                    }
            } else {
            	// Top-level case: below the menu, else above it; a clamped fallback sets i so the
            	// horizontal step places the popup beside the menu.
            	if(sy>yp + my + ym +  bottomStandoffFactor )
           		    yo += my;
                else
                 	if ((double)ym < (double)yp - topStandoffFactor)
                       	yo -= ym;
           			else
                     if((double)ym>sy) {
                           yo -= yp;
                           i = 1;
                     } else {
                     		yo += -yp + (sy-ym)/3;
                     		i = 1;
                     		}

            // With i 0, left-to-right aligns left edges when they fit, else right edges;
            // right-to-left tries right-edge alignment first.
            if(this.getComponentOrientation().isLeftToRight())
                if(i == 0 && sx>xp + xm)
                    xo += 0;
                else
                if(i == 0 && xm<xp + mx)
                    xo += mx-xm;
                else
                if(i != 0 && sx>xp + mx + xm)
                    xo += mx;
                else
                if(i != 0 && xm<xp)
                    xo -= xm;
                else if(xm>sx)
                    xo -= xp;
                else
                if(xp+mx/2>pivotHorizontal)
                    xo -= xp;
                else
                    xo += -xp + sx-xm;
            else
                if(i == 0 && xm<xp + mx)
                    xo += mx-xm;
                else
                if(i == 0 && sx>xp + xm)
                    xo += 0;
                else
                if(i != 0 && xm<xp)
                    xo -= xm;
                else
                if(i != 0 && sx>xp + mx + xm)
                    xo += mx;
                else
                if(xm>sx)
                    xo += -xp + sx-xm;
                else
                if(xp+mx/2>pivotHorizontal)
                    xo -= xp;
                else
                    xo += -xp + sx-xm;
			}
       // JMenu shows its popup at this point relative to the menu itself, not to the screen.
       return new Point(xo, yo);
   }

}
