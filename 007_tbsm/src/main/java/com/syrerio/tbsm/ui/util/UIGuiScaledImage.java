package com.syrerio.tbsm.ui.util;

import com.syrerio.tbsm.common.TMConstants;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.beans.Beans;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

/**
 * Represents a GUIScaledImage.
 * Contains scaling information.
 */
public class UIGuiScaledImage extends JComponent implements TMConstants
{
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind Software\n5724-C51\n(C) Copyright by Northwind Software 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Northwind Software.\n\n";
  private static final String CLASS_NAME = UIGuiScaledImage.class.getName();

  private ImageIcon theImage_ = null;
  private Dimension originalSize_ = null;
  private UIGuiScaledImage brotherScaledImage_ = null;
  private ImageIcon overlayImage_ = null;
  private Dimension absoluteSize_ = new Dimension(0, 0);

  /**
   * When bestFit is false, the image must be non-null: its natural size becomes the absolute size,
   * so parent and brother scaling are skipped.
   */
  public UIGuiScaledImage(ImageIcon image, boolean bestFit) {
	setImage(image);

	//if we don't want to scale the image...
	if (!bestFit)
		setAbsoluteSize( new Dimension(image.getIconWidth(), image.getIconHeight()) );
  }

  public UIGuiScaledImage() {
	super();
  }

  public UIGuiScaledImage(ImageIcon image) {
	super();
	setImage(image);
  }

  public UIGuiScaledImage(ImageIcon image, ImageIcon overlayImage) {
	super();
	setImage(image);
	setOverlayImage(overlayImage);
  }

  public Dimension getAbsoluteSize() {
	return absoluteSize_;
  }

  public UIGuiScaledImage getBrotherScaledImage() {
	return brotherScaledImage_;
  }

  public ImageIcon getImage() {
	return theImage_;
  }

public Dimension getMinimumSize() {
		return getPreferredSize();
  }

  public ImageIcon getOverlayImage() {
	return overlayImage_;
  }

  /**
   * Returns the absolute size if one is set; otherwise the image size scaled
   * relative to the brother scaled image or the parent.
   */
public Dimension getPreferredSize() {
	Dimension dimension = null;
	int scaledX = 0, scaledY = 0;
	
	// A zero width or height means no absolute size is set. The initial value is 0x0.
	if(getAbsoluteSize().getSize().height == 0 || getAbsoluteSize().getSize().width == 0){
		if(Beans.isDesignTime()) {
			//design time default size
			dimension = new Dimension(32, 32); 
		}
		else {
		if(originalSize_ != null){
			//what are we scaling relative to?
			//if there is a brother scaled image, our size is coordinated with it.
			if(getBrotherScaledImage()!=null){
				// Both axes use the brother's vertical ratio so the two images share one scale and
				// keep their aspect ratio. Example: original 16x16 and brother ratio 2.0 give
				// 32x32.
				scaledX= (int)((double)originalSize_.getSize().width * getBrotherScaledImage().getRatioY());
				scaledY= (int)((double)originalSize_.getSize().height * getBrotherScaledImage().getRatioY());

			}else //are we on a parent?  if so, scale 
				if(getParent()!=null){//relative to this guy.
				// Width scales by the parent-height ratio and height takes the parent height
				// directly. Example: original 20x10 in a 30-high parent gives ratio 3.0 and a size
				// of 60x30.
				scaledX= (int)((double)originalSize_.getSize().width * getRatioY());
				scaledY= getParent().getSize().height;
			}else{
				scaledX=originalSize_.getSize().width;
				scaledY=originalSize_.getSize().height;
			}
			dimension = new Dimension(scaledX, scaledY); 

		}else //no image size known, use the default
			{
				dimension = new Dimension(32, 32);
			}
		}
	}else{ //absolute size overrides
		dimension = getAbsoluteSize(); 
	}
	return dimension;
  }

  /**
   * Ratio of the parent's height to the original image height.
   */
  public double getRatioY() {
	double ratioY = 1.0; //default is 1:1
	if(getParent() != null) { //safety check
		// Callers must have set an image when a parent exists. Double division means a zero-height
		// image gives an infinite or NaN ratio, not an exception.
		ratioY = (double)getParent().getSize().height / (double)originalSize_.getSize().height;
	}
	return ratioY;
  }

  public void paintComponent(java.awt.Graphics g) {
	super.paintComponent(g);

	//without an image there is nothing to draw; outline ourself at design time.
	if(theImage_ == null) {
		if(Beans.isDesignTime())
		{
			g.setColor(Color.magenta);
			g.drawOval(0, 0, getSize().width, getSize().height);
		}		
		return;
	}

	if(theImage_.getImage() != null)
	{	
		// The image is stretched to the preferred size, and transparent pixels are filled with the
		// background colour.
		g.drawImage(theImage_.getImage(), 0, 0, getPreferredSize().width, getPreferredSize().height, getBackground(), null);

		//draw the overlay image if we have one.
		//use the same ltwh so that we don't resize the overlay.
		if(getOverlayImage() != null)
			g.drawImage(getOverlayImage().getImage(), 0, 0, 
				getPreferredSize().width, 
				getPreferredSize().height, 
				null, null);

	}
  }

  public void setAbsoluteSize(Dimension newSize) {
	Dimension oldSize = absoluteSize_;
	absoluteSize_ = newSize;
	// Dimension.equals is used, so no event fires when the new size equals the old one.
	firePropertyChange("absoluteSize", oldSize, newSize);
  }

  public void setBrotherScaledImage(UIGuiScaledImage brother) {
	brotherScaledImage_ = brother;
  }

  public void setImage(ImageIcon image) {
	theImage_ = image;
	// The natural size feeds all scaling. A null image clears it, so the preferred size falls back
	// to 32x32.
	if (null != image)
		originalSize_ = new Dimension (image.getIconWidth(),image.getIconHeight());
	else
		originalSize_ = null;
	

	repaint();
	return;
  }

  public void setOverlayImage(ImageIcon overlayImage) {
	overlayImage_ = overlayImage;
  }
}
