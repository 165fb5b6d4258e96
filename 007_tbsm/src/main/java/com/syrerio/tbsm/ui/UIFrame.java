package com.syrerio.tbsm.ui;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.ui.help.UIHelpButton;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;

import javax.swing.JFrame;
import javax.swing.JLayeredPane;

/**
 * UIFrame is a superclass of all TBSM frame to add some behavior
 * that is common for all of TBSM.  e.g. Help button.
 */
public class UIFrame extends JFrame implements TMConstants
{
    // Copyright notice
    private static final String COPYRIGHT = 
        "Licensed Materials - Property of Acme Software\n" +
        "5698-BSM\n" +
        "(C)Copyright by Acme Software, a Globex Company 2001.\n" +
        "All Rights Reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication \n" +
        "or disclosure restricted by GSA ADP Schedule Contract with Globex Inc.";

    /**
     * Fully qualified class name for this class
     */
    public static final String CLASS_NAME = loadClass("com.syrerio.tbsm.ui.UIFrame").getName();

    /**
     * These three fields are kept per frame: each frame has its own helpButton_ and
     * parentClassName_.
     */
    private JLayeredPane helpPane_ = null;
    private UIHelpButton helpButton_ = null;
    private String parentClassName_ = null;
    
    /**
     * Create a UIFrame for a frame without a title.
     * The actual frame title is initially not set.
     */
    public UIFrame()
    {
        this.createHelpLayer();
    }

    /**
     * Create a UIFrame for a frame without a title.
     * The actual frame title is initially not set.
     * @param parentName fully qualified class name of parent Class
     */
    public UIFrame( String parentName )
    {
        // Only the simple name is kept. For example, "com.acme.Foo" becomes "Foo"; a null argument
        // throws NullPointerException.
        parentClassName_ = parseClassName(parentName);
        this.createHelpLayer();
    }
    
    /**
     * Create a new, initially invisible apllication frame with the specified title.
     * @param title Application frame title.
     * @param parentName fully qualified class name of parent Class
     */
    public UIFrame( String title, String parentName)
    {
        super( title );
        parentClassName_ = parseClassName(parentName);
        this.createHelpLayer();
    }
    
    /**
     * Add the help button to the frame's layered pane
     */
    public void createHelpLayer()
    {
        // create help button
        helpButton_ = new UIHelpButton(this);
        
        // use the layered pane of the root pane
        JLayeredPane lp = getRootPane().getLayeredPane();
        helpPane_ = lp;
        
        // set placement of help button in upperright of app frame
        lp.setLayout(new HelpButtonLayer());

        // add helpButton to the popup layer
        lp.add(helpButton_, JLayeredPane.POPUP_LAYER);

        setLayeredPane(lp);
    }
    
    /**
     * Set the visibility of the pseudo Help panel
     */
    public void setHelpVisible(boolean visible)
    {
        helpPane_.setVisible(visible);
    }
  
    /**
     * Remove help panel
     */
    public void destroyHelp()
    {
        helpPane_.setVisible(false);
        helpPane_ = null;
        helpButton_ = null;
    }
    
    public String getParentClassName() {
    	return parentClassName_;
    }
    
    public void setParentClassName( String className) {
    	parentClassName_ = parseClassName(className);
    }
    
    /**
     * Returns the text after the last dot; with no dot, lastIndexOf gives -1, so the whole string
     * is returned.
     */
    private String parseClassName(String parentName) {
    	return parentName.substring(parentName.lastIndexOf(".")+1, parentName.length());
    }
    
    /**
     * Layout manager for help layer
     * Alignes help buttons as follows:
     * the help button is aligned with the top and right
     * cornor at its current size.
     * components other than button ignored
     */
    public class HelpButtonLayer implements LayoutManager
        {
        /**
         * Ignore following methods as only one component
         */
        public void addLayoutComponent(String s, Component c)
        {
        }
        public void removeLayoutComponent(Component c)
        {
        }

        /**
         * Lay out the help button
         * @param cont Container where button is found
         */
        public void layoutContainer(Container cont) {
          // The container must hold a UIHelpButton. If it holds several, the last one in child
          // order is placed.
          Component bar = null;
		  // search for Help button and move it
		  for (int i=0; i<cont.getComponentCount(); i++)
		  {
		  	 if ( cont.getComponent(i) instanceof UIHelpButton)
			 	 bar = cont.getComponent(i);
		  }
    	  // The button keeps its current size and is pinned to the top-right corner. For example,
    	  // a container 800 wide and a button 24 wide give x = 776, y = 0.
    	  int lay_x = bar.getWidth();
    	  int lay_y = 0;
          bar.setBounds(cont.getWidth() - lay_x, lay_y, bar.getWidth(), bar.getHeight());
        
        }

        /**
         * Minimum size is based on the first component's minimum size
         * @param cont Button container
         * @return Minimum layout size
         */
        public Dimension minimumLayoutSize(Container cont)
        {
            // how big to make parent?
            final Insets insets = cont.getInsets();
            // Only child 0 is measured, so the container must not be empty. The result spans from
            // the origin to the far corner of that child at its minimum size, plus the right and
            // bottom insets only. For example, a child at (776,0) that is 24x20 gives 800x20.
            final Dimension dim = new Dimension(0, 0);
            Component c = cont.getComponent(0);
            Rectangle r = new Rectangle(0,0);
            Dimension d = c.getMinimumSize();
            Rectangle r2 = new Rectangle(c.getLocation());
            r2.setSize(d.width, d.height);
            Rectangle bdr2 = r.union(r2);
            dim.width += bdr2.width + insets.right;
            dim.height += bdr2.height + insets.bottom;
            return dim;
        }
        
        
        /**
         * @param cont button container
         * @return return preferred layout size
         */
        public Dimension preferredLayoutSize(Container cont)
        {
            // This matches minimumLayoutSize but uses the child's current size instead of its
            // minimum size.
            Insets insets = cont.getInsets();
            Dimension dim = new Dimension(0, 0);
            Component c = cont.getComponent(0);
            Rectangle r = new Rectangle(0,0);
            Dimension d = c.getSize();
            Rectangle r2 = new Rectangle(c.getLocation());
            r2.width = d.width;
            r2.height = d.height;
            Rectangle bdr2 = r.union(r2);
            dim.width += bdr2.width + insets.right;
            dim.height += bdr2.height + insets.bottom;
            return dim;
        }
    }

	/**
     * This method is similar to Class.forName() , only that it ensures that the
     * user will see a meaningful exception if a ClassNotFoundException occurs.
     */
    static Class loadClass(String name)
    {
        // Class.forName's checked exception becomes an Error, so this can be called from a static
        // field initializer. Only the message is kept.
        Class loadedClass = null;
        try
        {
            loadedClass = Class.forName(name);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
        return loadedClass;
    }
}
