/*
 * Lays out a left and a right PsMainDisplayDivider around a center area, using PsMainDisplayLayout
 * with a minimum center width. All resizing and focus moves are done from the keyboard. F8 moves
 * focus between the dividers that are showing. A focused divider gets a thick border. Arrow, Home
 * and End keys change a divider's preferred pane width and then revalidate and repaint the panel.
 * The nested classes share leftSplitter_, rightSplitter_ and minCenterWidth_ through a reference
 * back to this panel. A divider counts as showing only when its laid-out width is greater than
 * zero.
 */
package com.syrerio.tbsm.ui.wam;

import com.syrerio.pfdk.uil.plaf.UilTivoliLookAndFeel;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * Main display area with a left and a right splitter around the center.
 */
class PsMainDisplayArea extends JPanel
{
    /**
     * Action bound to F8 that moves focus from one showing divider to the other. From anywhere
     * else it tries the left divider first, then the right.
     */
    private class EJcSplitterFocusManager implements ActionListener
    {
    
        public void actionPerformed(ActionEvent event)
        {
    
            //get the current focus owner.
            Component oFocusOwner = SwingUtilities.findFocusOwner(PsMainDisplayArea.this);

            //if they're within a split pane, then the splitter will handle it.
            if(oFocusOwner instanceof JSplitPane)
            {
                // A JSplitPane handles its own keyboard focus, so focus is left where it is.
                return;
            }
            
            //are the splitters showing.
            boolean bLeftShowing=false;
            // The layout gives a hidden divider zero width, so a positive width means the divider
            // is on screen.
            if(leftSplitter_.getBounds().width>0)
            {
                bLeftShowing=true;
            }
        
            boolean bRightShowing=false;
            if(rightSplitter_.getBounds().width>0)
            {
                bRightShowing=true;
            }
        
            //if the actual focus owner was the left splitter pane...
            if(oFocusOwner == leftSplitter_)
            {
                //make sure the right one is showing...
                if(bRightShowing)
                {
                    //...if so, then go to the right...
                    focusRightSplitter();
                }
        
            }
            else if(oFocusOwner==rightSplitter_)
            {
                // From the right divider, focus moves only if the left one is showing; otherwise
                // focus stays put.
                if(bLeftShowing)
                {
                    focusLeftSplitter();
                }
        
            }
            else
            {
                // Focus is outside both dividers, so the left divider wins when both are showing.
                // If neither is showing, nothing happens.
                if(bLeftShowing)
                    focusLeftSplitter();
                else if(bRightShowing)
                    focusRightSplitter();
            }
        }
    
        private void focusRightSplitter()
        {
            rightSplitter_.requestFocus();
        }
    
        private void focusLeftSplitter()
        {
            leftSplitter_.requestFocus();
        }
    }

    /**
     * Marks the divider that has focus so keyboard users can see which one the arrow keys will
     * move.
     */
    private static class EJcSplitterFocusAdapter extends FocusAdapter
    {
        private final PsMainDisplayArea displayArea;
        
        private EJcSplitterFocusAdapter(PsMainDisplayArea area)
        {
            displayArea = area;
        }

        /**
         * The cast relies on this adapter being attached only to dividers, which are JComponents.
         */
        public void focusGained(FocusEvent event)
        {
            ((JComponent)event.getComponent()).setBorder(BorderFactory.createLineBorder(UilTivoliLookAndFeel.getColor_1(), 3));
        }
        
        /**
         * Clears the border completely, so the divider shows none until it gains focus again.
         */
        public void focusLost(FocusEvent event)
        {
            ((JComponent)event.getComponent()).setBorder(null);
        }
    }
    
    /**
     * Moves a divider from the keyboard by changing the preferred width of a side pane.
     */
    private static class EJcSplitterKeyAdapter extends KeyAdapter
    {
        /**
         * Pixels moved for each arrow key press.
         */
        private static final int INCREMENT_VALUE = 5;
        private final PsMainDisplayArea displayArea;
        
        private EJcSplitterKeyAdapter(PsMainDisplayArea area)
        {
            displayArea = area;
        }
    
        /**
         * The cast holds because the constructor adds this listener only to the two dividers.
         */
        public void keyPressed(KeyEvent event)
        {
            /*
             * Operation of the splitter under keyboard control requires knowing what type of
             * splitter has the focus - there are two significantly different styles, left
             * and right.
             */
            PsMainDisplayDivider component = (PsMainDisplayDivider)event.getComponent();
            
            /*
             * Move the splitter under keyboard control based on the key pressed:
             *   HOME:   Move the divider as far left as allowed
             *           (left splitter - set pref width to min; right splitter - set center width
             *           to min)
             *   UP:     Move the divider left by an incremental amount
             *   LEFT:   Same behavior as UP
             *   DOWN:   Move the divider right by an incremental amount
             *   RIGHT:  Same behavior as DOWN
             *   END:    Move the divider as far right as allowed
             *           (left splitter - set center width to min; right splitter - set pref width
             *           to min)
             *   ESC:    Return focus to the display area
             *   ENTER:  Return focus to the display area
             */
            
            if(event.getKeyCode() == KeyEvent.VK_ESCAPE || event.getKeyCode() == KeyEvent.VK_ENTER)
            {
                // Giving focus back to the panel fires focusLost on the divider, which removes its
                // border.
                displayArea.requestFocus();
            }
            else if(event.getKeyCode() == KeyEvent.VK_UP || event.getKeyCode() == KeyEvent.VK_LEFT)
                moveLeft(component, false);
            else if(event.getKeyCode() == KeyEvent.VK_DOWN || event.getKeyCode() == KeyEvent.VK_RIGHT)
                moveRight(component, false);
            else if(event.getKeyCode() == KeyEvent.VK_HOME)
                moveLeft(component, true);
            else if(event.getKeyCode() == KeyEvent.VK_END)
                moveRight(component, true);
        }
    
        /**
         * For the left divider, moving left shrinks the left pane. For the right divider, moving
         * left widens the right pane at the expense of the center.
         */
        public void moveLeft(PsMainDisplayDivider divider, boolean toEdge)
        {
            if(divider == displayArea.leftSplitter_)
            {
                int preferredPaneWidth = displayArea.leftSplitter_.getPreferredPaneWidth();
                int minPaneWidth = displayArea.leftSplitter_.getMinPaneWidth();
                // Steps only while the result stays above the minimum. Example: preferred 100 and
                // min 80 gives 95. Preferred 84 would give 79, so the width snaps to 80 instead.
                if(!toEdge && (preferredPaneWidth - INCREMENT_VALUE > minPaneWidth))
                {
                    displayArea.leftSplitter_.setPreferredPaneWidth(preferredPaneWidth - INCREMENT_VALUE);
                    displayArea.revalidate();
                    displayArea.repaint();
                }
                else if(preferredPaneWidth != minPaneWidth)
                {
                    // Home, or a step that would cross the minimum, snaps to the minimum width.
                    // The check above skips this when the width is already there.
                    displayArea.leftSplitter_.setPreferredPaneWidth(minPaneWidth);
                    displayArea.revalidate();
                    displayArea.repaint();
                }
            }
            else
            {
                // The left pane takes space from the center only while the left divider is
                // showing.
                int leftPaneWidth = 0;
                if(displayArea.leftSplitter_.getBounds().width > 0)
                    leftPaneWidth = displayArea.leftSplitter_.getPreferredPaneWidth();
                int preferredPaneWidth = displayArea.rightSplitter_.getPreferredPaneWidth();
                // This is the width left for the center. Example: area 800, left 200 and right 150
                // leave 450. With a minimum center of 100, a step makes the right pane 155, since
                // 445 > 100.
                int maxPaneWidth = displayArea.getBounds().width - leftPaneWidth - preferredPaneWidth;
                if(!toEdge && (maxPaneWidth - INCREMENT_VALUE > displayArea.minCenterWidth_))
                {
                     displayArea.rightSplitter_.setPreferredPaneWidth(preferredPaneWidth + INCREMENT_VALUE);
                     displayArea.revalidate();
                    displayArea.repaint();
                }
                else
                {
                     // Gives the right pane all center space above the minimum. In the example,
                     // Home makes it 150 + 350 = 500, leaving exactly 100 for the center. If the
                     // center is already below the minimum, the difference is negative and the
                     // pane shrinks.
                     displayArea.rightSplitter_.setPreferredPaneWidth(preferredPaneWidth +
                     (maxPaneWidth - displayArea.minCenterWidth_));
                     displayArea.revalidate();
                    displayArea.repaint();
                }
            }
        }
    
        /**
         * Mirror of moveLeft. The right divider shrinks the right pane, and the left divider
         * widens the left pane.
         */
        public void moveRight(PsMainDisplayDivider divider, boolean toEdge)
        {
            if(divider == displayArea.rightSplitter_)
            {
                int preferredPaneWidth = displayArea.rightSplitter_.getPreferredPaneWidth();
                int minPaneWidth = displayArea.rightSplitter_.getMinPaneWidth();
                // Same stepping and snapping rule as for the left divider in moveLeft.
                if(!toEdge && (preferredPaneWidth - INCREMENT_VALUE > minPaneWidth))
                {
                    displayArea.rightSplitter_.setPreferredPaneWidth(preferredPaneWidth - INCREMENT_VALUE);
                    displayArea.revalidate();
                    displayArea.repaint();
                }
                else if(preferredPaneWidth != minPaneWidth)
                {
                    displayArea.rightSplitter_.setPreferredPaneWidth(minPaneWidth);
                    displayArea.revalidate();
                    displayArea.repaint();
               }
            }
            else
            {
                // The right pane is counted only while the right divider is showing.
                int rightPaneWidth = 0;
                if(displayArea.rightSplitter_.getBounds().width > 0)
                    rightPaneWidth = displayArea.rightSplitter_.getPreferredPaneWidth();
                int preferredPaneWidth = displayArea.leftSplitter_.getPreferredPaneWidth();
                // Center width left after both panes, for example 800 - 200 - 150 = 450.
                int maxPaneWidth = displayArea.getBounds().width - preferredPaneWidth - rightPaneWidth;
                if(!toEdge && (maxPaneWidth - INCREMENT_VALUE > displayArea.minCenterWidth_))
                {
                    displayArea.leftSplitter_.setPreferredPaneWidth(preferredPaneWidth + INCREMENT_VALUE);
                    displayArea.revalidate();
                    displayArea.repaint();
                }
                else
                {
                    // End grows the left pane until the center is exactly minCenterWidth_ wide.
                    displayArea.leftSplitter_.setPreferredPaneWidth(preferredPaneWidth +
                                                                 (maxPaneWidth - displayArea.minCenterWidth_));
                    displayArea.revalidate();
                    displayArea.repaint();
                }
            }
        }
    }
    
    /**
     * Also read directly by the key and focus adapters through their displayArea reference.
     */
    private PsMainDisplayDivider leftSplitter_;
    private PsMainDisplayDivider rightSplitter_;
    /**
     * Lower bound for the center width. It is passed to the layout and to both dividers, and the
     * key adapter uses it as a floor.
     */
    private int minCenterWidth_;
    
    // Constructor
    public PsMainDisplayArea(int initLeftPrefWidth,
                             int initRightPrefWidth,
                             int initMinCenterWidth)
    {
        // The layout is set before the dividers are added, so it receives their "leftsplit" and
        // "rightsplit" constraints.
        super(new PsMainDisplayLayout(initMinCenterWidth));
        minCenterWidth_ = initMinCenterWidth;
        setOpaque(false);
        
        leftSplitter_ = new PsMainDisplayDivider(
                                    initLeftPrefWidth,
                                    initMinCenterWidth,
                                    0); // left divider
        add(leftSplitter_, "leftsplit");        
        
        // Each divider gets its own focus and key adapter instances, all pointing back to this
        // panel.
        leftSplitter_.addFocusListener(new EJcSplitterFocusAdapter(this));
        
        leftSplitter_.addKeyListener(new EJcSplitterKeyAdapter(this));

        rightSplitter_ = new PsMainDisplayDivider(
                                    initRightPrefWidth,
                                    initMinCenterWidth,
                                    1); // right divider
        add(rightSplitter_, "rightsplit");

        rightSplitter_.addFocusListener(new EJcSplitterFocusAdapter(this));
        
        rightSplitter_.addKeyListener(new EJcSplitterKeyAdapter(this));

        // F8 moves the focus between the splitters
        registerKeyboardAction(
            new EJcSplitterFocusManager(),
            KeyStroke.getKeyStroke(KeyEvent.VK_F8, 0),
            JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    }

    /**
     * Returning true stops the key adapters' revalidate calls at this panel, so only this subtree
     * is laid out again.
     */
    public boolean isValidateRoot()
    {
        return true;
    }
    
    /**
     * Returns the left pane's actual laid-out width, not its preferred width.
     */
    public int getSplitterPosition()
    {
        return leftSplitter_.getPaneWidth();
    }
    
    /**
     * Only the preferred width is set. The change shows at the next layout of this panel.
     */
    public void setSplitterPosition(int pPosition)
    {
        leftSplitter_.setPreferredPaneWidth(pPosition);
    }
}
