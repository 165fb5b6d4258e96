package com.syrerio.tbsm.ui.help;

import com.syrerio.pfdk.uil.util.UilImageLoader;
import com.syrerio.tbsm.ui.util.UIThinBevelBorder;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.OverlayLayout;
import javax.swing.UIManager;

/**
 * This class represents the window that actually contains 
 * a help component when the help component is detached from
 * the DetachedPanelContainer.
 */
public class PsHelpFrame extends JDialog
{
	/**
	 * A controler class that can make callbacks to the creator
	 * of this help component.
	 */
    public interface IDetachedWindowControler
    {
        /**
         * Set the detached state.
         * @param state the new detached state
         */
         void setDetached(boolean state);
        
        /**
         * Returns true if the panel was detached.
         * @return true if the panel was detached.
         */
         boolean isDetached();
        
        /**
         * Hide the help window.
         */
         void closeDetached();
        
        /**
         * Show the help window.
         */
         void openDetached();
    }
    
    /**
     * Indicates the location of the detached panel.
     */
    public static final int DETACH_CENTER = 0;
    
    /**
     * Indicates the location of the detached panel.
     */
    public static final int DETACH_LEFT = 1;

    /**
     * Indicates the location of the detached panel.
     */
    public static final int DETACH_RIGHT = 2;

    /**
     * Indicates the location of the detached panel.
     */
    public static final int DETACH_BOTTOM = 3;

    
    IDetachedWindowControler controler_ = null;
    
    private JButton attachButton_ = null;
    private JPanel reattach_ = null;

    /**
     * The panel that draws the "reattach" button under this panel.
     */
    private JPanel mainPanel_ = null;
    
    /**
     * A boolean indicating the visible state of this component while
     * in detached mode.
     */
    boolean visible_ = false;
    
    /**
     * The default location where to draw the detached area.
     */
    private int location_ = DETACH_CENTER;

    
    /**
     * Resolves the resource class once and caches it in tmHelpResourcesClass; if TMHelpResources
     * cannot be found, loadClass throws NoClassDefFoundError and PsHelpFrame itself fails to
     * initialize.
     */
    private static final String
        RESOURCE_CLASS_NAME = (PsHelpFrame.tmHelpResourcesClass != null
                                ? PsHelpFrame.tmHelpResourcesClass
                                : (PsHelpFrame.tmHelpResourcesClass =
                                        loadClass("com.syrerio.tbsm.ui.help.TMHelpResources"))).getName();
    
    /**
     * A common resource loader for this class
     */
    private static final ResourceLoaderService resourceLoaderService = 
        new ResourceLoaderService();

    private final boolean debug = false;
    
    
    /**
     * This field must keep having no initializer. It is assigned while RESOURCE_CLASS_NAME is
     * being initialized, which runs first, and an explicit "= null" here would reset it
     * afterwards.
     */
    static Class tmHelpResourcesClass;
    
    
    final void debug(String message)
    {
    }    
    
    /**
     * Constructor.
     * @param parent The parent frame.
     **/
    public PsHelpFrame(Window parent)
    {
        mainPanel_ = new JPanel();
        // OverlayLayout stacks the reattach panel and the help panel in the same area. Both use
        // alignment X=1, Y=0, so the button is pinned to the top-right corner of the help content.
        mainPanel_.setLayout(new OverlayLayout(mainPanel_));
        
        setContentPane(mainPanel_);

        // Get buttonIcons from base resources.
        attachButton_ = new JButton(getImageIcon("REATTACH_BTN_ICON"));
        attachButton_.setBorder(
                BorderFactory.createCompoundBorder(new UIThinBevelBorder(1),
                        BorderFactory.createEmptyBorder(1, 2, 1, 2)));
        attachButton_.setPressedIcon(getImageIcon(
                "REATTACH_BTN_PRESSED_ICON"));
        attachButton_.setRolloverEnabled(true);
        attachButton_.setRolloverIcon(getImageIcon(
                "REATTACH_BTN_ROLLOVER_ICON"));
        attachButton_.setContentAreaFilled(false);
        attachButton_.setToolTipText(resourceLoaderService.getString(
                RESOURCE_CLASS_NAME, "ATTACH_HELP_TIP"));
        
        attachButton_.setFocusPainted(false);
        // The button cannot become the root pane's default button, so Enter in the help content
        // never reattaches it.
        attachButton_.setDefaultCapable(false);
        
        attachButton_.addActionListener(new ActionListener()
            {
                /**
                 * Implementation for ActionListener.
                 * @param e The Action event.
                 **/
                public void actionPerformed(ActionEvent e)
                {
                    // Without a controler the button does nothing, and visible_ is cleared only
                    // after the controler has been told.
                    if (controler_ != null)
                    {
                        controler_.setDetached(false);
                        visible_ = false;
                    }
                }
            }
        );
        
        reattach_ = new JPanel(new BorderLayout());
        reattach_.setBackground((Color) UIManager.getDefaults().get("Menu.background"));
        reattach_.add(attachButton_);
        
        // Capping the maximum size at the button's preferred size keeps the overlay from
        // stretching the reattach panel over the whole help panel.
        reattach_.setMaximumSize(attachButton_.getPreferredSize());
        // These alignments must match the ones set on the help panel in showDetached, or the
        // button will not line up with its top-right corner.
        reattach_.setAlignmentX(1f);
        reattach_.setAlignmentY(0f);
        
        // Add a windowListener to set visible_ to false if this panel is
        // hidden through the window system.
        this.addWindowListener(new WindowAdapter()
            {
                public void windowClosing(WindowEvent e)
                {
                    if (controler_ != null)
                    {
                        controler_.closeDetached();
                        visible_ = false;
                    }
                }
            }
        );

        // Add a KeyListener for the escape key;
        this.addKeyListener(new KeyAdapter() 
            {
                public void keyReleased(KeyEvent e) 
                {
                    if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
                    {
                        debug("Escape key released.");
                        if (controler_ != null)
                        {
                            controler_.closeDetached();
                            visible_ = false;
                        }
                    }
                }
            } 
        );

        // With a null parent the dialog does not follow the parent's minimize, restore or close.
        if (parent != null)
        {
            // Register a WindowListener to ensure that the detached panel is 
            // always hidden when the attached panel is hidden.
            parent.addWindowListener(new WindowAdapter()
                {
                    /**
                     * Implementation for WindowListener.
                     * @param e The window event.
                     **/
                    public void windowActivated(WindowEvent e)
                    {
                        debug("parent windowActivated "+parent.getName());
                    }

                    /**
                     * Hide the help components when the parent is hidden.
                     * This can occur due to minimization of the frame.
                     * @param e The window event.
                     **/
                    public void windowIconified(WindowEvent e)
                    {
                        // Remembers whether the dialog was showing before the parent was
                        // minimized, so windowDeiconified reopens it only in that case.
                        visible_ = isVisible();
                        if (visible_ && controler_ != null)
                        {
                            controler_.closeDetached();
                        }
                        debug("parent windowIconified "+visible_);
                    }
                    
                    /**
                     * Show the help components when the parent is shown.
                     * This occurs when the frame is deminified.
                     * @param e The window event.
                     **/
                    public void windowDeiconified(WindowEvent e)
                    {
                        // Reopens only while still detached and only if it was showing at minimize
                        // time. The parent is then brought to the front so it stays above the help
                        // window.
                        if (controler_ != null && controler_.isDetached())
                        {
                            if (visible_)
                            {
                                controler_.openDetached();
                            }
                            parent.toFront();
                        }
                        debug("parent windowDeiconified "+visible_);
                    }
                    
                    /**
                     * Implementation for WindowListener.
                     * @param e The window event.
                     **/
                    public void windowClosing(WindowEvent e)
                    {
                        // Hides the detached help as the parent closes, but only when it is
                        // detached and showing.
                        if (controler_ != null && controler_.isDetached())
                        {
                            if (visible_)
                            {
                                controler_.closeDetached();
                            }
                        }
                        debug("parent windowClosing");
                    }
                    
                    /**
                     * Implementation for WindowListener.
                     * @param e The window event.
                     **/
                    public void windowClosed(WindowEvent e)
                    {
                        // The dialog is disposed together with its parent, so it does not outlive
                        // its owner.
                        dispose();
                        debug("parent windowClosed");
                    }
                }
            );
        }   
      
    }

    /**
     * Method to load an image icon from the resource bundle of the class.
     * @param name the resource key of the image file name
     * @return the image icon
     */
    protected static ImageIcon getImageIcon(String name)
    {
        String fileName = resourceLoaderService.getString(RESOURCE_CLASS_NAME, name);
        return UilImageLoader.getImageIcon(fileName);
    }
    
    /**
     * Hide the detached buffer panel.
     */
    public void removeDetached(JComponent panel)
    {
        mainPanel_.removeAll();
        setVisible(false);
    }
    
    /**
     * Setups the controler for window events to this dialog.
     * The controler is responsible for handling callbacks and
     * should manage the visible state of this window.
     * Passing a null controler will remove the controler.
     * @param c The controler for events associated with this dialog.
     */
    public void setDetachedWindowControler(IDetachedWindowControler c)
    {
        this.controler_ = c;
    }
        
    /**
     * Set the location where this window should be opened.
     * @param loc the location where this window should be opened.
     */
    public void setDetachLocation(int loc)
    {
        // Values other than the four DETACH_ constants are ignored and the previous location is
        // kept.
        if (loc == DETACH_CENTER
          ||loc == DETACH_LEFT
          ||loc == DETACH_RIGHT
          ||loc == DETACH_BOTTOM)
        {
            location_ = loc;
        }
    }
        
    /**
     * Show the detached buffer panel.
     */
    public void showDetached(JComponent panel)
    {
        // Clearing first keeps repeated calls from stacking old panels. The reattach panel goes in
        // first, at index 0, so Swing paints it above the help panel.
        mainPanel_.removeAll();
        mainPanel_.add(reattach_);
        panel.setAlignmentX(1f);
        panel.setAlignmentY(0f);
        mainPanel_.add(panel);
        
        // pack() must run before the position is computed, because each branch below uses
        // getSize().
        pack();
        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
        Point p = null;
        if (location_ == DETACH_LEFT)
        {
            // Example for a 1280x1024 screen and a 400x600 dialog: x=1, y=(1024-600)/2=212.
            p = new Point(1, (d.height - getSize().height) / 2);
        }
        else if (location_ == DETACH_RIGHT)
        {
            // Same example: x=1280-400-100=780, leaving a 100-pixel gap at the right edge; y=212.
            p = new Point((d.width - getSize().width) - 100, (d.height - getSize().height) / 2);
        }
        else if (location_ == DETACH_BOTTOM)
        {
            // Same example: x=(1280-400)/2=440, y=1024-600-1=423, one pixel above the bottom edge.
            p = new Point((d.width - getSize().width) / 2, d.height - getSize().height - 1);
        }
        else
        {
            // Any other value, including DETACH_CENTER, centers the dialog: (440, 212) in the same
            // example.
            p = new Point((d.width - getSize().width) / 2, (d.height - getSize().height) / 2);
        }
        
        setLocation(p);
        setVisible(true);
    }
    
    /**
     * String representation of this object.
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("PsHelpFrame")
            .append("[")
            .append("parent=[")
                .append(getOwner().getClass().getName())
                .append("], ")
            .append("title=[")
                .append(getTitle())
                .append("], ")
            .append("preferredWidth=[")
                .append(getPreferredSize().width)
                .append("], ")
            .append("actualWidth=[")
                .append(getSize().width)
                .append("]")
            .append(" ]");
        return sb.toString();
    }
    
    /**
     * This method is implemented in order to fix the size and location
     * of this window after inserting new UI components into the existing
     * content pane.
     */
    public void updateDisplay()
    {
        // Revalidate and pack so the size reflects newly inserted components before the position
        // is corrected.
        mainPanel_.revalidate();
        pack();
        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
        Point p = getLocation();
        
        debug("Current Location: "+p);    
        int x = p.x;
        int y = p.y;
        
        // Only the horizontal position is clamped; y is left as it is. Example: screen width 1280,
        // dialog width 400, x=1000 leaves 280 < 400, so x becomes 880.
        if (x < 0)
            p.x = 0;
        else if ((d.width - x) < getSize().width)
            p.x =  d.width - getSize().width;
        
        setLocation(p);
    }

    static Class loadClass(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e)
        {
            // Rethrown as an Error because it is raised inside a static initializer, where a
            // checked exception cannot be thrown.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
