package com.syrerio.tbsm.ui.util;

import com.syrerio.tbsm.common.TMConstants;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ColorModel;
import java.awt.image.DirectColorModel;
import java.awt.image.FilteredImageSource;
import java.awt.image.RGBImageFilter;

/**
 * Image filter that replaces the alpha of every visible pixel with a fixed value.
 */
public class UIImageFilter extends RGBImageFilter implements TMConstants
{
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind Software\n5724-C51\n(C) Copyright by Northwind Software 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Northwind Software.\n\n";
  private static final String CLASS_NAME = UIImageFilter.class.getName();

  private boolean brighter_;
  private int percent_;

    /**
	* @param percent parameter int: The value we will use for our master alpha channel value.
	*/
	public UIImageFilter(boolean brighter, int percent)
	{
		brighter_ =brighter;
		percent_ = percent;
		//the filter does not depend on pixel position, so index color models can be filtered directly.
		canFilterIndexColorModel = true;
	}

	public static Image createMutedImage(Image sourceImage)
	{
		// A fixed alpha of 50 gives the muted look.
		UIImageFilter theFilter = new UIImageFilter(true, 50);
		FilteredImageSource sourceFilter = new FilteredImageSource(sourceImage.getSource(), theFilter);
		return Toolkit.getDefaultToolkit().createImage(sourceFilter);
	}

/**
 * Keeps fully transparent pixels transparent and gives all others the alpha value percent_.
 */
public int filterRGB(int x, int y, int rgb) 
{
	DirectColorModel theModel = (DirectColorModel)ColorModel.getRGBdefault();
	// Fully transparent pixels stay fully transparent instead of receiving the fixed alpha.
	if (theModel.getAlpha(rgb) == 0)
	{
		return 0;
	}
	else{
		int rsl = 0;
		// percent_ goes into the alpha byte unmasked, so it must be 0–255 and is not a percentage.
		// Example: 50 gives an opacity of 50/255, about 20%.
		rsl = (percent_ << 24)
			| (theModel.getRed(rgb) << 16)
			| (theModel.getGreen(rgb) << 8)
			| (theModel.getBlue(rgb));
		return rsl;
		}
}
}
