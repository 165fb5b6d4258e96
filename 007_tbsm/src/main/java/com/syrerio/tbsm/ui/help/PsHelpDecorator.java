package com.syrerio.tbsm.ui.help;

import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.util.UIImageLoader;
import com.syrerio.tbsm.ui.util.plaf.UITBSMLookAndFeel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

/**
 * This is the decorator class that puts the help information into a panel.
 * You can attach this panel anywhere you want to provide context sensitive help
 */
public class PsHelpDecorator
  extends JSplitPane
  implements IPsHelpAreaParent, MessageConstants
  {
      private AbstractButton button_   = null;
      private PsHelpArea helpArea_ = null;
      private JPanel     leftPane_  = null;
      private JComponent origComp_  = null;
      private Dimension  origSize_  = null;
  
// Debug switch
      private final static boolean debug = false; 
   /**
    * Constructor
    */
      public PsHelpDecorator() 
      {
          this(null);
       }


    /**
     * Constructor
     * @param surfaceComponent The component to which you add the decoration
     */
    public PsHelpDecorator(JComponent surfaceComponent) 
    {
    	// No continuous layout, and a 1 pixel divider, so the help area sits almost flush against
    	// the component.
    	super(HORIZONTAL_SPLIT, false);
    	setDividerSize(1);
    
    	leftPane_ = new JPanel();
    	leftPane_.setLayout(new BorderLayout());
  
    // Set button icons and other defaults
        button_ = new JButton(UIImageLoader.getImageIcon("help_decorator_s.gif")) {
            // The help button never takes keyboard focus: it is skipped in traversal, and focus
            // requests are ignored.
            public boolean isFocusTraversable() {
                return(false);
            }
  
            public void requestFocus() {
                return;
            }
        };

        button_.setBorder( new EmptyBorder( 2, 1, 0, 1 ));
        button_.setAlignmentX(1F);
        button_.setAlignmentY(0F);
        button_.setRolloverIcon( UIImageLoader.getImageIcon("help_decorator_on_s.gif") );
        button_.setPressedIcon( UIImageLoader.getImageIcon("help_decorator_push_s.gif") );
        button_.setDisabledIcon( UIImageLoader.getImageIcon("help_decorator_disabled_s.gif") );
        button_.setRolloverEnabled( true );
        button_.setBorderPainted(false);
        button_.setContentAreaFilled(false);
        button_.setFocusPainted(false);

        button_.setToolTipText(TMServices.getTextBundle().getText("s1722"));

    	this.setBorder(null);
  
        JPanel buttonContainer = new JPanel();
        buttonContainer.setOpaque(true);
        buttonContainer.setBackground(UITBSMLookAndFeel.TBSM_COLOR_B);
        buttonContainer.setLayout( new FlowLayout(FlowLayout.RIGHT, 0, 0 ));
        buttonContainer.add(button_);

        // Borders to define top panel edge
        buttonContainer.setBorder( new Border() {
            public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) 
            {
                // Line to right
                g.setColor(UITBSMLookAndFeel.TBSM_COLOR_D);
                g.drawLine(x+width-1, 0, x+width-1, y+height-2 );

                // line at Bottom
                g.setColor(UITBSMLookAndFeel.TBSM_COLOR_D);
                g.drawLine(0, y+height-2, x+width, y+height-2);

                g.setColor(UITBSMLookAndFeel.TBSM_COLOR_F);
                g.drawLine(0, y+height-1, x+width, y+height-1);
            }

            public Insets getBorderInsets(Component c) 
            {
                // Top, Left, Bottom and Right
                return(new Insets(0, 0, 2, 1));
            }

            public boolean isBorderOpaque() 
            {
                return(false);
            }
        });
  
        leftPane_.add(buttonContainer, BorderLayout.NORTH);

        if (surfaceComponent != null){
            setOrigComponent(surfaceComponent );
        }

        setLeftComponent(leftPane_);

        // The help area is created with this decorator as its parent and is only added to the
        // split pane by setHelpDisplayed(true).
        helpArea_ = new PsHelpArea( this );
    }
    
    /**
     * This method prints the debug message to standard output.
     *
     * @param msg java.lang.String
     */
    private static void debug(String msg) {
        if (debug) {
            System.out.println("[PsHelpDecorator]" + msg);
        }
    }

  /**
   * @return Returns the helpArea.
   * @category getter
   */
    public PsHelpArea getHelpArea() 
      {
         return(helpArea_);
      }


    /** 
     * Gets the help button for the application
     * @return AbstractButton button used for displaying the help
     */
    public AbstractButton getHelpButton() 
      {
        return(button_);
      }

    /** 
     * A request to open or close the help page
     * <DL>
     * <DT>Parameter <B>display</B>
     * <DD>TRUE  : Open help or call to update help display since it may have
     *             been resized
     * <DD>FALSE : Close help
     * </DL>
     * @param display Open or Close the help.  If true, it will update as well
     */
    public void setHelpDisplayed(boolean display) 
    {
        Window w = (Window)SwingUtilities.getAncestorOfClass(Window.class, this);
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        if (display) {
            // The left size is captured only on the first open since the last close, so close can
            // restore it. A width of 0 means no layout has happened yet, so the preferred size is
            // used instead.
            if (origSize_ == null) {    // Take original layout
                origSize_ = leftPane_.getSize();
                if (origSize_.width == 0) {
                    origSize_ = leftPane_.getPreferredSize();
                    debug("use preferred size: " +  leftPane_.getPreferredSize());
                    leftPane_.setSize(origSize_);
                }
                debug("Saved left size: " + origSize_);
                debug("leftPane_ preferred: " + leftPane_.getPreferredSize());
            }

            // Keeps the left width if left plus help fit the screen. Otherwise it shrinks the left
            // pane. Example: screen 1280, help 400, left 1000 gives a left width of 880.
            if (leftPane_.getSize().width + helpArea_.getPreferredSize().width < screenSize.width)
                leftPane_.setPreferredSize(leftPane_.getSize());
            else {
                leftPane_.setPreferredSize(new Dimension(
                    screenSize.width - helpArea_.getPreferredSize().width,
                    leftPane_.getSize().height));
                leftPane_.setSize(leftPane_.getPreferredSize());

                debug("new leftPane_ size: " + leftPane_.getSize());
            }
  
            setRightComponent(helpArea_);

        } else {                // Hide it
            // Restores the size saved on open. origSize_ is cleared so the next open captures it
            // again.
            remove(helpArea_);
            leftPane_.setPreferredSize(origSize_);
            origSize_ = null;
        }

        if (w != null) {
            // After packing to the new size, X is clamped to at least -12 and so that the right
            // edge stays on screen. Example: screen 1280, window 900, x 500 moves to 380. If both
            // limits apply, the right-edge one wins.
            w.pack();
            Point topL = w.getLocation();

            debug("Current Location: " + topL);
            debug("Window Size: " + w.getSize());
            debug("final leftPane_ size: " + leftPane_.getSize());

            int x = topL.x;
            int y = topL.y;
            if (x < -12)
                topL.x = -12;

            if ((screenSize.width - x) < w.getSize().width) {
                topL.x = screenSize.width - w.getSize().width;
            }
            debug("final X = " + topL.x);
            w.setLocation(topL);
        }

        revalidate();
        repaint();
    }

    /**
     * Replaces any earlier surface component. origComp must not be null.
     */
    public void setOrigComponent(JComponent origComp){
        if ( origComp_ != null )
            leftPane_.remove(origComp_);

        origComp.setAlignmentX(1F);
        origComp.setAlignmentY(0F);

        leftPane_.add(origComp, BorderLayout.CENTER);
        origComp_ = origComp;
    }

   /**
    * toString() support for this bean
    */
    public String toString() 
    {
        return "PsHelpDecorator[helpArea=[" + helpArea_ + "], "
                + "helpOpened=[" + button_.isSelected() + "] ]"; 
    }
}
