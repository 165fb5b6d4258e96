package com.syrerio.tbsm.ui.util;

import com.syrerio.tbsm.common.TMAssert;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMDatabaseIconCache;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMIcon;
import com.syrerio.tbsm.common.TMServices;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.FilteredImageSource;
import java.awt.image.ReplicateScaleFilter;

import javax.swing.ImageIcon;

/**
 * Static helpers for loading, naming and scaling icons.
 */
public class UIImageLoader implements TMConstants
{
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind Software\n5724-C51\n(C) Copyright by Northwind Software 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Northwind Software.\n\n";
  private static final String CLASS_NAME = UIImageLoader.class.getName();
 
  private static final String defaultImageName_ = "blank.gif"; 
  public static final String ICON_TRANSPARENT_TINY   = "transparent_t.gif";
  public static final String ICON_TRANSPARENT_SMALL  = "transparent_s.gif";
  public static final String ICON_TRANSPARENT_MEDIUM = "transparent_m.gif";

  /**
   * These values are array indices into the per-size arrays below.
   */
  public static final int ICON_SIZE_TINY   = 0;
  public static final int ICON_SIZE_SMALL  = 1;
  public static final int ICON_SIZE_MEDIUM = 2;
  public static final int ICON_SIZE_LARGE  = 3;

  public static final String ICON_SIZE_INDICATOR_TINY   = "_t";
  public static final String ICON_SIZE_INDICATOR_SMALL  = "_s";
  public static final String ICON_SIZE_INDICATOR_MEDIUM = "_m";
  public static final String ICON_SIZE_INDICATOR_LARGE  = "_l";

  public static final String ICON_CID_SIZE_INDICATOR_TINY   = "TINY";
  public static final String ICON_CID_SIZE_INDICATOR_SMALL  = "SMALL";
  public static final String ICON_CID_SIZE_INDICATOR_MEDIUM = "MEDIUM";
  public static final String ICON_CID_SIZE_INDICATOR_LARGE  = "LARGE";

  public static final String[] ICON_SIZE_INDICATORS = {ICON_SIZE_INDICATOR_TINY, ICON_SIZE_INDICATOR_SMALL, ICON_SIZE_INDICATOR_MEDIUM, ICON_SIZE_INDICATOR_LARGE};
  public static final String[] ICON_CID_SIZE_INDICATORS = {ICON_CID_SIZE_INDICATOR_TINY, ICON_CID_SIZE_INDICATOR_SMALL, ICON_CID_SIZE_INDICATOR_MEDIUM, ICON_CID_SIZE_INDICATOR_LARGE};

  /**
   * All per-size arrays are indexed by the ICON_SIZE_* constants, so they must stay the same
   * length and in the same order. Example: ICON_SIZE_MEDIUM is 2, giving 32 pixels and "_m".
   */
  public static final int[] ICON_SIZE_PIXELS = {16, 24, 32, 45};
  

  public static final String ICON_FILE_EXTENSION = ".gif";
  public static final String ICON_CID_DEFAULT_BASE = "cid_default";
  public static final String ICON_OWNERSHIP_INDICATOR_BASE = "ind_ownership";
  public static final String ICON_FULLYOWNED_INDICATOR_BASE = "ind_fullyowned";
  public static final String ICON_DELETED = "deletedLOBObject";
  public static final String ICON_PROBLEM_BASE = "ind_problem";
  public static final String ICON_AUTOMATION_STARTED_BASE = "ind_autostart";
  public static final String ICON_AUTOMATION_ABENDED_BASE = "ind_autoabend";
  public static final String ICON_CHANGE_BASE = "ind_change";
  public static final String MULTI_DRAG_BASE = "multi_drag";
  public static final String ICON_IN_MAINTENANCE = "ind_inMaintenance";

private UIImageLoader() {
	super();
}

/**
 * Scales the given icon to the requested size, or returns the default CID icon if there is none.
 * @param requestedIconName java.lang.String
 */
public static ImageIcon getCIDScaledImageIcon(TMIcon icon, String requestedIconName, int requestedSize) throws TMException{

  ImageIcon toReturn           = null;

  if(icon != null){
    // The icon's image is used whatever its stored size. requestedSize must be 0–3 because
    // scaleImage indexes ICON_SIZE_PIXELS with it.
    Image mediumImage = icon.getImageIcon().getImage();
    toReturn = new ImageIcon(scaleImage(mediumImage, requestedSize));
  }else {
    Loggers.Trace.text(TMConstants.RAS_WARNING, CLASS_NAME, "getCIDImageIcon", "Medium Image not found for ["+requestedIconName+"] using default instead.");
    // The default's size comes from the suffix of requestedIconName, not from requestedSize.
    toReturn = getImageIcon(getIconNameCIDDefault(requestedIconName));
  }
   return toReturn;
}

/**
 * This is really specific to CID icons (the only icons that come out of the database).
 * The CID and the requested size are derived from the icon name.
 * @param requestedIconName java.lang.String
 */
public static ImageIcon getCIDImageIcon(String requestedIconName){
  ImageIcon toReturn = null;
  // A name without a size suffix counts as tiny.
  int requestedSize=getIconSizeFromIconName(requestedIconName);
 
  if(toReturn == null){
    String cid = getIconNameCID(requestedIconName);
    String cidRequestedSize  = getCIDIconSizeIndicator(requestedSize);
	String extension=getFileExtension(requestedIconName);

	/* Get the icon from the database */
	try{
		// Any exception, including a lookup that yields no icon, is reported to the default
		// handler, and null is returned.
		toReturn = TMDatabaseIconCache.getCIDTMIcon(cid, cidRequestedSize, requestedIconName, getIconNameCIDDefault(requestedIconName)).getImageIcon();
	}catch(Exception exc){
		TMExceptionHandler.getDefaultHandler().handleException(exc, null);
	}
  }

  return toReturn;
}

/**
 * Strips the file extension and the size indicator from an icon name.
 * @return java.lang.String
 * @param fullIconName java.lang.String
 */
public static final String getIconNameBase(String fullIconName) {
 TMAssert.notNull(fullIconName);
 String transientName = stripFileExtension(fullIconName);
 int i=0;
 // Only the first matching trailing indicator is removed. Example: "ind_problem_m.gif" gives
 // "ind_problem".
 for(i=0; i < ICON_SIZE_INDICATORS.length; i++)
 {
    if( transientName.endsWith(ICON_SIZE_INDICATORS[i]) ){
      transientName =  transientName.substring(0, transientName.lastIndexOf(ICON_SIZE_INDICATORS[i]));
      break;
    }
 }//the for
 return transientName;
}

/**
 * Name of the default CID icon for the given size.
 */
public static String getIconNameCIDDefault(int size){
  // Example: size 2 gives "cid_default_m.gif".
  return ICON_CID_DEFAULT_BASE + getIconSizeIndicator(size) + ICON_FILE_EXTENSION;
}
/**
 * Name of the default CID icon for the size encoded in the given icon name.
 * @return java.lang.String
 * @param iconName java.lang.String
 */
public static String getIconNameCIDDefault(String iconName){
  return getIconNameCIDDefault(getIconSizeFromIconName(iconName));
}
/**
 * @return java.lang.String
 */
public static String getIconNameWithSizeIndicator(String base, int size){
  // The base is normalised first, so an existing size suffix is replaced. Example:
  // ("ind_change_s.gif", 3) gives "ind_change_l.gif".
  String transientName = getIconNameBase(base);
  return transientName + getIconSizeIndicator(size) + ICON_FILE_EXTENSION;
}
/**
 * Size encoded in the icon name; tiny if there is none.
 * @return int
 */
public static int getIconSizeFromIconName(String existingName){
  int i =  -1;
  String transientName = stripFileExtension(existingName);
  // The index of the matching indicator is the size. Example: "cid_x_l.gif" gives 3.
  for(i=0; i < ICON_SIZE_INDICATORS.length; i++){
    if( transientName.endsWith(ICON_SIZE_INDICATORS[i]) ){
      return i;
    }
  }
  i = ICON_SIZE_TINY;

  return i;
}
/**
 * @return java.lang.String
 */
public static String getIconSizeIndicator(int size){
	TMAssert.isValidIconSize(size); 
  // An invalid size is caught by the assertion before it is used as an array index.
  return ICON_SIZE_INDICATORS[size];
}

/**
 * @return java.awt.Image
 * @param baseName java.lang.String
 */
public static Image getImage(String baseName) {
  return getImage(baseName, true);
}

/**
 * Looks up baseName and falls back to alternateImage if it is not found.
 * @param baseName java.lang.String
 * @param alternateImage java.lang.String
 */
public static Image getImage(
	String	baseName, 
	String  alternateImage) {
  Image toReturn = getImage(baseName, false);
    
  // The alternate is loaded only when the first lookup yields null.
  if(toReturn == null)
    toReturn = getImage(alternateImage, true);

  return toReturn;
}

/**
 * CID icons come from the icon cache, all others from the JAR; missing images fall back to blank.gif
 * when useDefaultOnMissing is set, else give null.
 * @return java.awt.Image
 * @param nameRef java.lang.String
 */
public static Image getImage(String nameRef, boolean useDefaultOnMissing) {
  Image result = null;
  TMAssert.notNull(nameRef);

  String filePath = TMServices.getImagePrefix() + nameRef.trim();

	// The prefix check is case-sensitive. Only names starting with "cid_" go to the icon cache.
	ImageIcon theIcon = nameRef.startsWith("cid_") ? getCIDImageIcon(nameRef)
		: TMDatabaseIconCache.getImageFromJAR(nameRef, true); //just look in the jar if we don't have cid in name

	if(theIcon != null){
		result = theIcon.getImage();
	}else if(useDefaultOnMissing){
		// blank.gif must exist in the JAR, or this fallback fails.
		result = TMDatabaseIconCache.getImageFromJAR(defaultImageName_, true).getImage();
	}
  
  return result;
}
/**
 * Get an imageIcon with a default image of blank.gif
 * @return javax.swing.ImageIcon
 * @param file java.lang.String
 */
public static ImageIcon getImageIcon(String file){
	return getImageIcon(file, true);
}
/**
 * Get an imageIcon from CID or from a file.  
 * @return image icon
 * @param file java.lang.String
 */
public static ImageIcon getImageIcon(String file, boolean useDefaultOnMissing){
  ImageIcon iUseIcon = null;
  Image     rawImage = getImage(file, useDefaultOnMissing);

  // A missing image gives a null icon rather than an exception.
  if( null != rawImage ) {
    iUseIcon = new ImageIcon( rawImage );
  }

	return iUseIcon;
}

/**
 * @return javax.swing.ImageIcon
 * @param compressed java.lang.String
 * @param alternateCompressed java.lang.String
 */
public static ImageIcon getImageIcon(String compressed, String alternateCompressed){
  ImageIcon iUseIcon = null;
  Image     rawImage = getImage(compressed, alternateCompressed);

  if( null != rawImage ) {
    iUseIcon = new ImageIcon( rawImage );
  }

	return iUseIcon;
}
/**
 * Scales the image to the pixel size of the given icon size.
 * @return java.awt.Image
 * @param sourceImage java.awt.Image
 */
public static Image scaleImage(Image sourceImage, int scaleTo){
  TMAssert.notNull(sourceImage, "UIImageLoader.scaleImage sourceImage==null");
  Image returnImage = null;

  // Pixels are replicated or dropped with no smoothing, and the result is always square, so
  // non-square sources are distorted. Example: a 32-pixel medium icon scaled to large becomes
  // 45x45.
  ReplicateScaleFilter replicateFilter = new ReplicateScaleFilter(ICON_SIZE_PIXELS[scaleTo], ICON_SIZE_PIXELS[scaleTo]);
  FilteredImageSource sourceFilter = new FilteredImageSource(sourceImage.getSource(), replicateFilter);
  returnImage = Toolkit.getDefaultToolkit().createImage(sourceFilter);
  return returnImage;
}

/**
 * Loads the named image and scales it to the given icon size.
 */
public static Image scaleImage(String iconName, int scaleTo)
{
	Image fetchedImage = getImage(iconName);
    TMAssert.notNull(fetchedImage, "Cannot scale "+iconName+" because it cannot be found!");
	return scaleImage(fetchedImage, scaleTo);
}

/**
 * @return java.lang.String
 * @param fileName java.lang.String
 */
public static final String stripFileExtension(String fileName) {
 String toReturn = null;
 
 TMAssert.notNull(fileName);
 toReturn = fileName;

 // Only the last dot counts. Example: "a.b.gif" gives "a.b". A name without a dot is returned
 // unchanged.
 int i = fileName.lastIndexOf( '.' );
 if( -1 != i ) {
  toReturn = fileName.substring( 0, i );
 }
 return toReturn;
}

/**
 * @return javax.swing.ImageIcon
 * @param iconBase java.lang.String
 * @param iconSize int
 */
public static ImageIcon getImageIconWithState(String iconBase, int iconSize, int resourceType, boolean indicate_AutomationStarted, boolean indicate_AutomationPaused, boolean isHighlighted) {
	// Any size suffix in iconBase is replaced by iconSize before the CID lookup.
	ImageIcon iconImageBackground = getCIDImageIcon(getIconNameWithSizeIndicator(iconBase, iconSize));

    return new UITiledIcon(iconImageBackground, resourceType, indicate_AutomationStarted, indicate_AutomationPaused,
		isHighlighted);
}
public static ImageIcon getDeletedImage(int size)
{
	// size is used as an index without the assertion, so it must be 0–3.
	return getImageIcon(UIImageLoader.ICON_DELETED + ICON_SIZE_INDICATORS[size] + UIImageLoader.ICON_FILE_EXTENSION);
}

/**
 * @return java.lang.String
 */
public static String getCIDIconSizeIndicator(int size){
	TMAssert.isValidIconSize(size); 
  return ICON_CID_SIZE_INDICATORS[size];
}

/**
 * @return java.lang.String
 */
public static final String getIconNameCID(String fullIconName) {
 TMAssert.notNull(fullIconName);
 String transientName = getIconNameBase(fullIconName);
 //the CID is everything after the first underscore
 String[] bits = { transientName.substring(transientName.indexOf("_")+1, transientName.length()) };
 return bits[0].toUpperCase();
}
/**
 * @return javax.swing.ImageIcon
 * @param filePath java.lang.String
 */
public static ImageIcon getCIDImageIconFromJAR(String filePath) {
	return TMDatabaseIconCache.getImageFromJAR(filePath, true);
}
/**
 * @return java.lang.String
 */
public static final String getFileExtension(String fullIconName) {
 String toReturn;  

 TMAssert.notNull(fullIconName);
 toReturn = fullIconName;

 int i = fullIconName.lastIndexOf( '.' );
 if( -1 != i ) {
  // A name without a dot is returned whole as its own extension.
  toReturn = fullIconName.substring( i+1, fullIconName.length() );
 }
 return toReturn;
}
}
