/*
 * Shows a row of buttons in a panel whose layout wraps them onto extra rows and pins the first
 * child at the right edge. The panel's border draws two lines at the top and one at the bottom.
 * The layout's preferredLayoutSize records the container's current width in viewbarWidth_, and
 * layoutContainer positions children against that stored width, so sizing must run before layout.
 */
package com.syrerio.tbsm.ui.viewbar;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.io.Serializable;

import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

//
// This class implements a panel that shows the button for each UI context.
//
public class PsViewbarPanel extends JPanel {
    public PsViewbarPanel () {
        super();
        setLayout(new PsViewbarButtonLayout());
        setBackground(UIManager.getDefaults ().getColor("MenuItem.background"));
        // The 2-pixel top and 1-pixel bottom insets reserve exactly the rows that the overridden
        // paintBorder draws lines into.
        setBorder(new EmptyBorder(2,0,1,0) {
            public void paintBorder (Component c, Graphics g, int x, int y, int width, int height) {
                g.setColor (PsViewbarManager.TIVOLI_COLOR_3);
                g.drawLine (x, y, x + width - 1, y);
                g.setColor (PsViewbarManager.TIVOLI_COLOR_1);
                g.drawLine (x, y + 1, x + width - 1, y + 1);
                g.setColor (PsViewbarManager.TIVOLI_COLOR_3);
                g.drawLine (x, y + height - 1,
                    x + width - 1, y + height - 1);
            }
        });
    }

    /**
     * Rereads the MenuItem.background default so the panel follows the current look-and-feel
     * colour, then revalidates and repaints.
     */
    public void setColor(){
		setBackground(UIManager.getDefaults ().getColor("MenuItem.background"));
		revalidate();
		repaint();
    }

    //
    // Private Class for Viewbar Button Layout
    private class PsViewbarButtonLayout implements LayoutManager, Serializable {
    /**
     * Set only by preferredLayoutSize and read by layoutContainer; it stays 0 until a preferred
     * size has been computed.
     */
    private int viewbarWidth_;

        public PsViewbarButtonLayout() {}

        public void addLayoutComponent(String name, Component comp) {}

        public void layoutContainer(Container target) {
            Insets insets = target.getInsets();
            int componentCount = target.getComponentCount();
            int nextX = 0;  // left x of the next component's bounds
            int nextY = 2;  // top y of the next component's bounds
    
            // Component 0 sits outside the wrapping flow, placed so its left edge is LOGO_WIDTH in
            // from the right edge of the stored width.
            if(componentCount > 0) {
                Dimension d = target.getComponent(0).getPreferredSize();
                int w = d.width;
                int h = d.height;
                target.getComponent(0).setBounds(viewbarWidth_ - PsViewbarLogo.LOGO_WIDTH, nextY, w, h);
            }
    
            for(int i = 1; i < componentCount; i++) {
                Dimension d = target.getComponent(i).getPreferredSize();
                int w = d.width;
                int h = d.height;
    
                // The wrap test, for example with width 300 and LOGO_WIDTH 100: 80-wide buttons go
                // at x 0 and x 80, and the third (160 + 80 > 200) moves to x 0 one BUTTON_HEIGHT
                // lower.
                if (nextX + w > viewbarWidth_ - PsViewbarLogo.LOGO_WIDTH) {
                    nextX = 0;
                    nextY += PsViewbarManager.BUTTON_HEIGHT;
                }
                target.getComponent(i).setBounds(nextX,nextY,w,h);
                nextX += w;
            }
        }

        /**
         * Minimum equals preferred, so the panel always asks for every row its buttons need.
         */
        public Dimension minimumLayoutSize(Container target) {
            return (preferredLayoutSize(target));
        }

        public Dimension preferredLayoutSize(Container target) {
            viewbarWidth_ = target.getSize().width;
            int nextX = 0;  // left x of the next component's bounds
            int rows = 1;
            Insets insets = target.getInsets();
            int componentCount = target.getComponentCount();
            // With no children, only the insets give height.
            if(componentCount == 0) {
                // return minimum viewbar size
                return new Dimension(viewbarWidth_ + insets.left + insets.right,
                    insets.top + insets.bottom);
            }

            // Counts rows with the same wrap rule as layoutContainer, skipping component 0, so the
            // reported height matches the rows actually laid out.
            for(int i = 1; i < componentCount; i++) {
                int w = target.getComponent(i).getPreferredSize().width;
                if(nextX + w > (viewbarWidth_ - PsViewbarLogo.LOGO_WIDTH)) {
                    nextX = 0;
                    rows += 1;
                }
                nextX += w;
            }
            return new Dimension(viewbarWidth_ + insets.left + insets.right,
                rows * PsViewbarManager.BUTTON_HEIGHT + insets.top + insets.bottom);
        }

        public void removeLayoutComponent(Component comp) {}

    }
}
