package com.syrerio.tbsm.ui.viewbar;

import com.syrerio.tbsm.ui.util.UIImageLoader;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * Panel showing the brand logo in the viewbar.
 */
public class PsViewbarLogo extends JPanel 
{
	private ImageIcon brandIcon_ = null;
	/**
	 * Static, set from the icon of the most recently built logo. It stays 0 until a logo is
	 * created.
	 */
	static int LOGO_WIDTH = 0;

public PsViewbarLogo() 
{
    super(new BorderLayout());
    brandIcon_ = UIImageLoader.getImageIcon("power_brand_purple.gif");
    LOGO_WIDTH = brandIcon_.getIconWidth();
    setPreferredSize(new Dimension(LOGO_WIDTH, 20));
} 
/**
 * Draws the brand image.
 *
 * @param g <code>Graphics</code>
 */
public void paint(Graphics g) 
{
	// Draws only the image at the origin, without background or child painting.
	g.drawImage(brandIcon_.getImage(), 0, 0, this);
}
/**
 * Selects the brand image for the given color and repaints.
 * @param color java.lang.String
 */
public void setColor(String color) 
{

    // Only null or "purple" loads an image. Any other value keeps the current icon.
    if (color == null || color.equals("purple")) 
    {     
        brandIcon_ = UIImageLoader.getImageIcon("power_brand_purple.gif");
    } 

    // getGraphics is null while the panel cannot be displayed. Otherwise the logo is painted at
    // once instead of queued.
    Graphics g = this.getGraphics();
    if (g != null) 
    {
         this.paint(g);
         g.dispose();
    } 

} 
}
