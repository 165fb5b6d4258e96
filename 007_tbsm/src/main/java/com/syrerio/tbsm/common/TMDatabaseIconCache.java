package com.syrerio.tbsm.common;

import com.ibm.logging.IGate;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;

import javax.swing.ImageIcon;

/**
* This class contains a cache of icons.  This class registers to a notifier so that changes to the Icons in the
* database are received and the icons in the cache are then updated.
*
*/
public class TMDatabaseIconCache implements TMConstants, TMNotificationListener
{
   private static final String COPYRIGHT =
      "\n\nLicensed Materials - Property of Example Corp\n" +
      "5724-C51\n" +
      "(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\n" +
      "US Government Users Restricted Rights - Use, duplication, or\n" +
      "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

   private static final String CLASS_NAME = com.syrerio.tbsm.common.TMDatabaseIconCache.class.getName();
   public static final String UNDERSCORE = "_";
   /** tmap string if for Large Icons*/
   public static final String ICON_LARGE = "LARGE";
   /** tmap string if for Medium Icons*/
   public static final String ICON_MEDIUM = "MEDIUM";
   /** tmap string if for Small Icons*/
   public static final String ICON_SMALL = "SMALL";
   /** tmap string if for Tiny Icons*/
   public static final String ICON_TINY = "TINY";
   /** tmap int if for Tiny Icons*/
   public static final int ICON_SIZE_TINY = 0;
   /** tmap int if for Small Icons*/
   public static final int ICON_SIZE_SMALL = 1;
   /** tmap int if for Medium Icons*/
   public static final int ICON_SIZE_MEDIUM = 2;
   /** tmap int if for Large Icons*/
   public static final int ICON_SIZE_LARGE = 3;
   /** tmap in pixels that correspond to the int values*/
   public static final int[] ICON_SIZE_PIXELS = {16,24,32,45};
   /**
    * This array is indexed by the ICON_SIZE_ ints, like ICON_SIZE_PIXELS. For example, index 2 is
    * MEDIUM at 32 pixels.
    */
   public static final String[] ICON_SIZE_STRINGS = {ICON_TINY, ICON_SMALL, ICON_MEDIUM, ICON_LARGE};
   public static final String BLOB_CID = "BLOB";
   public static final String IMAGE_TYPE_GIF = "GIF";
   public static final String IMAGE_TYPE_JPEG = "JPEG";
   public static final String IMAGE_TYPE_BMP = "BMP";
   public static final String IMAGE_GIF_EXTENSION = ".GIF";
   public static String BLOB_CATEGORIES = "BLOBCategories";
   public static final String CID_STANDARD_FILENAME = "cid_";
   public static final String CID_DEFAULT_LARGE_FILENAME = "cid_default_l.gif";
   public static final String CID_DEFAULT_MEDIUM_FILENAME = "cid_default_m.gif";
   public static final String CID_DEFAULT_SMALL = "cid_default_s.gif";
   public static final String CID_DEFAULT_TINY = "cid_default_t.gif";
   public static final String CID_DEFAULT = "cid_default_";
   public static final String BACKGROUND_DEFAULT_FILENAME = "blank.gif";

   public static final String CATEGORY_ENUMNAME_RESOURCEIMAGE = "ResourceImage";
   public static final String CATEGORY_ENUMNAME_BACKGROUNDIMAGE = "BackgroundImage";
   public static final String CATEGORY_ENUMNAME_ALL = "All";
   /**
    * These category ids stay -1 until addNotificationListener assigns them. Comparisons against
    * them before that only match an id of -1.
    */
   public static int CATEGORY_ENUMID_RESOURCEIMAGE = -1;
   public static int CATEGORY_ENUMID_BACKGROUNDIMAGE = -1;
   public static int CATEGORY_ENUMID_ALL = -1;

   private static TMEnumeration categoryEnumerations_ = null;
   /**
    * Keys are strings. Values are TMIcon for database and default icons, Image for files cached by
    * bare file name, and null under the empty key.
    */
   private static Map ImageIconMap_ = null;
   private static ClassLoader classLoader_;
   private static TMDatabaseIconCache tmDBIconCache_ = null;

   

   protected TMDatabaseIconCache()
   {
   }
  /**
   * Adds a Collection of TMIcons to the TMIconCache, replacing any entries with the same key.
   *
   * @param tmIcons Collection of TMIcons to be added to the cache.
   * @exception TMException
   */
   public synchronized void addTMIconsToCache(Collection tmIcons) throws TMException 
   {

      if(tmIcons != null)
      {
         Iterator iterator = null;
         TMIcon tmIcon = null;
         for (iterator = tmIcons.iterator(); iterator.hasNext(); ) 
         {
            tmIcon = (TMIcon) iterator.next();
            // Resource images are keyed by CID, size and type without the file name, so two
            // files for the same CID and size replace each other. Other categories include the
            // file name and category in the key. With overwrite set, entries with an equal key
            // replace earlier ones, so the last icon in the collection wins; null icons are skipped.
            addTMIconToCache(tmIcon, true);
         }
      }
   }
  /**
   * Returns the single instance of the cache, creating it if needed.
   */
   public static synchronized TMDatabaseIconCache getInstance()
   {
      // Lazy creation is synchronized so that all threads share one instance.
      if (tmDBIconCache_ == null)
      {
         tmDBIconCache_ = new TMDatabaseIconCache();
      }
      return tmDBIconCache_;
   }
  /**
   * This method will add the TMIcon that was passed in to the database on a separate thread.
   *
   * @param iconToAdd the TMIcon to be added to the database.
   */
   public static void addTMIconToDatabase(final TMIcon iconToAdd) throws TMException
   {
      // The write is fire and forget: the method returns before it completes and failures are
      // dropped. Two calls run on separate threads in no guaranteed order, and a null icon starts
      // a thread that does nothing.
      new Thread( new Runnable() 
      {
         public void run() 
         {
            if (iconToAdd != null)
            {
               try 
               {
                  TMServices.getServices().getDBAccess().addDatabaseIcon(iconToAdd); 
               } 
               catch (RemoteException re) 
               {
                  // errors are ignored
               }
               catch (TMException te)
               {
                  // errors are ignored
               }
            }
         }
      }).start();
   }
  /**
   * Once we receive a notification event, update the cache accordingly.
   * 
   * @param event
   */
   public void eventOccurred(TMNotificationEvent event)
   {
         // log the notification event
      if (TMIsLoggable.isLoggable(Loggers.Trace, RAS_DEBUG1))
      {
         Loggers.Trace.text(RAS_DEBUG1,
                            CLASS_NAME,
                            "eventOccurred",
                            "TMDatabaseIconCache notification received: " + event);
      }

      processNotificationEvent(event);
   }
  /**
  * This object will process the notification event.
  */
   protected void processNotificationEvent(TMNotificationEvent event)
   {
      int id = -1;

      // Only events whose CID is BLOB_CID touch the cache; all other notifications are ignored.
      if (event instanceof TMNotificationObjAttrUpdated) 
      { // this is an update to an attribute
         if (((TMNotificationObjAttrUpdated)event).getCid().equals(BLOB_CID)) 
         { // this is an image update
            TMNotificationObjAttrUpdated attrUpdate = (TMNotificationObjAttrUpdated)event;
            id = attrUpdate.getId();
            String attribute = attrUpdate.getAttributeName();
            Object attributeValue = attrUpdate.getAttributeValue();
            if (attribute.equals("_Data"))
            {
               // log additional info if desired
               if (TMIsLoggable.isLoggable(Loggers.Trace, RAS_DEBUG1))
               {
                  Loggers.Trace.text(RAS_DEBUG1,
                                     CLASS_NAME,
                                     "processNotificationEvent",
                                     " BLOB Id: " + id + " attribute: " + attribute);
               }
                        
               // For "_Data", the new image bytes are fetched from the server by BLOB id rather
               // than taken from the event. If the fetch fails, the handler reports it and the
               // event's own value is passed on.
               try 
               {
                  // Go back to the server and get the image icon from the DB.
                  attributeValue = (Object)TMServices.getServices().getDBAccess().getDBIconBytes(new Integer(id));
               }
               catch (RemoteException re)
               {
                  TMExceptionHandler.getDefaultHandler().handleException(re, null);
               }
               catch (TMException te)
               {
                  TMExceptionHandler.getDefaultHandler().handleException(te, null);
               }
            }

            updateTMIconInCache(id,attribute,attributeValue,true);
         }
      }
      else if (event instanceof TMNotificationObjectDeleted) 
      { // this is a deleted object
         if (((TMNotificationObjectDeleted)event).getCid().equals(BLOB_CID))
         { // this is an image delete
            id = ((TMNotificationObjectDeleted)event).getId();

            if (TMIsLoggable.isLoggable(Loggers.Trace, RAS_DEBUG1))
            {
               Loggers.Trace.text(RAS_DEBUG1,
                                  CLASS_NAME,
                                  "processNotificationEvent",
                                  "Delete BLOB Id: " + id);
            }

            // The flag is true, so a deleted icon is replaced by a default and its scaled
            // dependents are refreshed.
            deleteTMIconFromCache(id,true);
         }
      }
   }
  /**
   * Adds the specified Image to the ImageIconMap.
   *
   * @param key key which is used to retrieve the Image.
   * @param image this is the Image to be added to the DB cache.
   */
   private void addImage(String key, Object image) 
   {
      // Values that are not Image instances are dropped without notice.
      if (image instanceof Image) 
      {
         TMDatabaseIconCache.getInstance().getImageIconMap().put(key, (Image) image);
      }
   }
  /**
   * This method will check to see if this image is already in the image cache.  If it is, don't
   * add it to the cache.
   *
   * @param key key which is used to retrieve the Image
   */
   public void addImageToCache(String key, Image image) 
   {
      if (image == null)
      {
         return;
      }
      
      // The first image cached under a key is kept, and later calls for the same key are ignored.
      // A null image is never stored.
      if (!TMDatabaseIconCache.getInstance().getImageIconMap().containsKey(key)) 
      { 
         // not found in the cache, so add it
         TMDatabaseIconCache.getInstance().addImage(key, image);
      }
   }
  /**
   * A key for a CID image is in the following format.
   *
   * XXXXXXXXXX_<size>_<type>  where XXXXXXXXXX is the 
   * CID for which the image refers different sized and image type variations.
   *
   * @param parentCID the CID for the image to construct a key for
   * @param imageSize one of these values:TMDatabaseIconCache.ICON_
   * @param imageType one of: GIF, JPEG, BMP
   */
   public static String generateCIDKey(String parentCID, String imageSize, String imageType) 
   {
      if ((imageType == null)||(imageType.length() == 0))
      {
         imageType = TMDatabaseIconCache.IMAGE_TYPE_GIF;
      }

      // Keys are uppercased, with the type defaulting to GIF. For example, ("abc", "small", null)
      // gives "ABC_SMALL_GIF". A null parentCID or imageSize throws.
      return parentCID.toUpperCase()+UNDERSCORE+imageSize.toUpperCase()+UNDERSCORE+imageType.toUpperCase();
   }
   //--------------------------------------------------------------------
   // getCategoryEnumerations
   //--------------------------------------------------------------------
   /**
    * Retrieves an enumeration containing the BLOB categories supported by TBSM.
    *
    * @return the BLOB categories enumeration
    */
   public static TMEnumeration getCategoryEnumerations()
   {
      // The enumeration is loaded once and kept. Later changes to BLOB_CATEGORIES or
      // CATEGORY_ENUMID_ALL do not affect it.
      if (categoryEnumerations_ == null)
      {
         categoryEnumerations_ = TMEnumeration.getEnumeration(BLOB_CATEGORIES);
         // Remove the "All" category value.
         //
         categoryEnumerations_.removeValue(new Integer(CATEGORY_ENUMID_ALL));
         categoryEnumerations_.getValues().iterator();
      }
      return categoryEnumerations_;
   }
  /**
   * Returns the map backing the cache, creating it if needed.
   */
   public synchronized Map getImageIconMap() 
   {
      if (ImageIconMap_ == null) 
      {
         ImageIconMap_ = Collections.synchronizedMap(new HashMap());
      }
      return ImageIconMap_;
   }
  /**
   * Registers the cache with the NotificationClient so that changes to TBSM Icons
   * can be reflected in the cache, and looks up the ids of the image categories.
   */
   public static void addNotificationListener()
   {
      // log the call
      if (((IGate)Loggers.Trace).isLogging())
      {
         Loggers.Trace.entry(
                                   RAS_ENTRY,
                                   CLASS_NAME,
                                   "addNotificationListener");

         // log the notification event
         Loggers.Trace.text(RAS_INFORMATION,
                            CLASS_NAME,
                            "addNotificationListener",
                            "icon cache");
      }
      try 
      {
         // add this as a notification listener to the client notification service
         TMServices.getServices().getNotificationClient().addNotificationListener(getInstance());
         // Set this initial value into the ImageIconMap_
         getInstance().getImageIconMap().put("", null);
         
         // If the lookup above throws, these ids keep their value of -1.
         CATEGORY_ENUMID_RESOURCEIMAGE = getCategoryEnumerations().getNameValue(CATEGORY_ENUMNAME_RESOURCEIMAGE);
         CATEGORY_ENUMID_BACKGROUNDIMAGE = getCategoryEnumerations().getNameValue(CATEGORY_ENUMNAME_BACKGROUNDIMAGE);
         CATEGORY_ENUMID_ALL = getCategoryEnumerations().getNameValue(CATEGORY_ENUMNAME_ALL);
         
      } 
      catch (TMException e)
      {
         // log the exception and return
         TMExceptionHandler.getDefaultHandler().handleException(e, null);
      }
   }
  /**
   * This adds a TMIcon to the TMIconCache if the TMIcon doesn't already exist in the cache.
   *
   * @param tmIcon The TMIcon to be added to the icon cache.
   * @param overwrite True if the icon should be overwritten.
   */
   public static void addTMIconToCache(TMIcon tmIcon, boolean overwrite)
   {
      if (tmIcon != null) 
      {
         String key = null;
         if(tmIcon.getImageCategoryName().equals(CATEGORY_ENUMNAME_RESOURCEIMAGE))
         {
            key =
               getInstance().generateCIDKey(tmIcon.getImageParentCID(), tmIcon.getImageSize(), tmIcon.getImageType());
         }
         else
         {
            key = generateImageKey(tmIcon.getImageFilename(),getCategoryEnumerations().getValueName(tmIcon.getImageCategoryId()),tmIcon.getImageSize(),tmIcon.getImageType());
         }
         if(overwrite || !TMDatabaseIconCache.getInstance().getImageIconMap().containsKey(key))
         {
            // The icon's own key is set before the put. Delete and update code later find the map
            // entry through tmIcon.getKey(), so the stored key and the map key must stay equal.
            tmIcon.setKey(key);
            TMDatabaseIconCache.getInstance().getImageIconMap().put(key, tmIcon);
         }
         if (TMIsLoggable.isLoggable(Loggers.Trace, RAS_DEBUG2))
         {
            Loggers.Trace.text(RAS_DEBUG2,CLASS_NAME,"addTMIconToCache","Adding TMIcon"+tmIcon+" overwrite in cache?:"+overwrite);
         }
      }
   }
  /**
   * Retrieves the ClassLoader used by the <code>TMDatabaseIconCache</code>.
   *
   * @return the underlying <code>ClassLoader</code>
   */
   public ClassLoader getClassLoader()
   {
      if (classLoader_ == null)
      {
         classLoader_ = this.getClass().getClassLoader();
      }
      return classLoader_;
   }
  /**
   * This method should be used to generate the keys for the GIF file that have no database equivalent.
   * A key for a file image is in the following format.
   *
   * XXXXXXXXXX_<category>_<size>_<type>  where XXXXXXXXXX is the 
   * file (without the extension) for which the image refers different
   * image type variations of this one file.
   *
   * @param imageFile the file name for the image to construct a key for
   * @param imageCategory one of these values:TMDatabaseIconCache.CATEGORY_
   * @param imageSize one of these values:TMDatabaseIconCache.ICON_
   * @param imageType one of: GIF, JPEG, BMP
   */
   public static String generateImageKey(String imageFile, String imageCategory, String imageSize, String imageType)
   {
      if((imageType == null)||(imageType.length()==0))
      {
         // The type taken from the extension is the raw extension, such as "JPG", not the
         // IMAGE_TYPE_ names.
         imageType = getFileExtension(imageFile);
      }
      String fileNameNoExtension = stripFileExtension(imageFile);
      // If no type is given, the file's extension is used. For example, ("logo.jpg",
      // "BackgroundImage", "LARGE", null) gives "LOGO_BACKGROUNDIMAGE_LARGE_JPG".
      return fileNameNoExtension.toUpperCase() + UNDERSCORE + imageCategory.toUpperCase()+UNDERSCORE+imageSize.toUpperCase()+UNDERSCORE+imageType.toUpperCase();
   }
  /**
   * This method will use the filename to retrieve a background image from the cache or get it from
   * the database and add it to the cache.
   */
   public static TMIcon getBackgroundTMIcon(String backgroundImage, String defaultBackgroundImage) throws TMException
   {
      String type = getFileExtension(backgroundImage).toUpperCase();
      return getInstance().getTMIcon(CATEGORY_ENUMNAME_BACKGROUNDIMAGE, type, ICON_LARGE, backgroundImage, defaultBackgroundImage);
   }
  /**
   * Returns the name of the category with the specified id.
   * @param id the category id
   * @returns the category name
   */
   public static String getCategoryName(int id)
   {
      String returnString = null;
      returnString = getCategoryEnumerations().getValueName(id);
      return returnString;
   }
  /**
   * The purpose of this method is to go get the CID-associated image from either the cache or the database.
   * @param cid
   * @param size One of the TMIconCache.ICON_ string values.
   * @returns the image if it exists in either the cache or the database.
   */
   public static TMIcon getCIDTMIcon(String cid, String size, String defaultFileName, String defaultFileLocation) throws TMException
   {
      return getInstance().getTMIcon(CATEGORY_ENUMNAME_RESOURCEIMAGE, cid, size, defaultFileName, defaultFileLocation);
   }
  /**
   * Returns the file extension, in upper case, for the specified file name.  If the file name
   * does not contain a file extension, then the same file name is returned.
   * @param filename the file name being evaluated
   * @return a file extension for the specified file name
   */
   public static final String getFileExtension(String filename)
   {
      TMAssert.notNull(filename);
      String fileExtension = filename;
      // strip off the file extension
      int extensionIndex = fileExtension.lastIndexOf('.');
      // A name without a dot is returned whole and not uppercased. For example, "readme" stays
      // "readme", "a.b.gif" gives "GIF", and "x." gives "".
      if (extensionIndex != -1)
      {
         fileExtension = fileExtension.substring(extensionIndex + 1, fileExtension.length()).toUpperCase();
      }
      return fileExtension;
   }
  /**
   * This method will call the get method in the ImageIconMap
   * @param imageKey is a key used to retrieve the Image from the map
   */
   public static TMIcon getTMIcon(String imageKey)
   {
      TMIcon tmIcon = null;
      // Returns null both for absent keys and for keys holding an Image or null.
      Object obj = TMDatabaseIconCache.getInstance().getImageIconMap().get(imageKey);
      if (obj instanceof TMIcon) 
      {
         tmIcon = (TMIcon)obj;
      }
      return tmIcon;
   }
  /**
   * The purpose of this method is to go get the Image from either the cache or the database.
   * If the image is not found in the cache then will it will be loaded based on the follow rules.
   * 1.  If the image is for a CID them the database will be hit to get an exact match and if an
   *      exact match is not found then a scaled version will be retrieved with the requested
   *      size and then this CID will be added to the cache.
   * 2.  If the category is anything else then if the image is not in the DB cache then the database 
   *     will be hit and this image + this category in the cache will replace the old one in the cache.
   *
   * @param category The type of object(Resource, Board, Background) that owns the image.
   * @param size One of the TMIconCache.ICON_ string values.
   * @param name This is the name of the image file.
   * @param imageType One of the TMIconCache.IMAGE_ type values.
   * @returns the image if it exists in either the cache or the database.
   */
   public TMIcon getTMIcon(String category, String size, String type, String name, String defaultImageName) throws TMException
   {
      Object obj = null;
      TMIcon icon = null;
      String key = null;

      if (TMIsLoggable.isLoggable(Loggers.Trace, RAS_DEBUG2))
      {
         Loggers.Trace.text(RAS_DEBUG1,CLASS_NAME,
                            "getTMIcon",
                            "getTMIcon category: " + category + "  filename:  " + name);
      }
      // Get the Resource image from the cache (if possible)
      String format = null;
      // With no file name, the format defaults to GIF.
      if (name != null)
      {
         format = getFileExtension(name).toUpperCase();
      }
      else
      {
        format = IMAGE_TYPE_GIF;
      }

      // category must be non-null; equals is called on it directly.
      if (category.equals(CATEGORY_ENUMNAME_RESOURCEIMAGE)) // this is a resource image
      {

         // This should be a CID Icon; the name of the icon is not part of the key
         key = this.generateCIDKey(size,type,format);
         obj = getInstance().getImageIconMap().get(key);
         if (obj == null)
         {
            try
            {
               // The server is first asked for an exact match on the key. Only when it returns
               // null is a scaled MEDIUM copy tried.
               icon = TMServices.getServices().getDBAccess().getCIDTMIconFromServer(key);
               if (icon == null) // attempt to get a scaled image
               {
                  icon = getScaledCIDTMIcon(size, type, format);
               }
               if (icon != null)
               {
                  // The icon is cached with overwrite under the requested key, so a scaled copy
                  // lands under its own size rather than under MEDIUM.
                  this.addTMIconToCache(icon,key,true);
               }
            }
            catch(java.rmi.RemoteException e3)
            {
               String host = TMServices.getServices().getServerHostName();
               throw new TMException(e3,"GTMJC0511E",host);
            }
         }
      }
      else if (category.equals(CATEGORY_ENUMNAME_BACKGROUNDIMAGE))
      {
         // This should be a background image...
         key = this.generateImageKey(name,category,type,format);
         obj = getInstance().getImageIconMap().get(key);
         if (obj == null)
         { // this object wasn't in the cache so get all the background images
            // and put them in the cache.
            try
            {
               // On a miss, every LARGE background icon of this format matching the name is loaded
               // into the cache and the lookup is repeated. A TMException here is only reported,
               // so the default icon below is used.
               this.getInstance().addTMIconsToCache(this.getInstance().getDatabaseIcons(CATEGORY_ENUMID_BACKGROUNDIMAGE,format, ICON_LARGE, null, null, name, false));
            }
            catch(TMException te)
            {
               TMExceptionHandler.getDefaultHandler().handleException(te,null);
            }
            // take the object from the map
            obj = getImageIconMap().get(key);
         }
      }
      else
      { // this should be a regular image icon
         key = this.generateImageKey(name,category,type,format);
         obj = getImageIconMap().get(key);
         if (obj == null) // the image is not in the cache so add it
         {
            int catId = getCategoryEnumerations().getNameValue(category);
            Collection coll = this.getInstance().getDatabaseIcons(catId,format, type, null, null, name, false);
            this.getInstance().addTMIconsToCache(coll);
            obj = getImageIconMap().get(key);
         }
      }

      // In the resource branch, obj stays null even when the server or a scaled copy supplied an
      // icon. That icon is used directly, and only a complete miss reaches the default below.
      if (obj instanceof TMIcon) 
      {
         icon = (TMIcon) obj;
      }
      else if (icon == null)
      { // this image was not found in the cache, from a scale-up or from the database
         // so load a default icon and put it in the cache
         // Which category ID should we use?
         int catID;
         if (category.equals(CATEGORY_ENUMNAME_RESOURCEIMAGE))
         {
            catID = CATEGORY_ENUMID_RESOURCEIMAGE;
         }
         else if (category.equals(CATEGORY_ENUMNAME_BACKGROUNDIMAGE))
         {
            catID = CATEGORY_ENUMID_BACKGROUNDIMAGE;
         }
         else
         {
            catID = getCategoryEnumerations().getNameValue(category);
         }
        // A miss is filled with a default icon loaded from the JAR. It is cached under the same
        // key with overwrite, so later lookups for this key hit the cache instead of the database.
        icon = loadDefaultTMIcon(catID, key, size, type, defaultImageName);

        // Add in to the DB Cache
        addTMIconToCache(icon,key,true);
      }
      
      return icon;
   }
  /**
   * This method will strip off the file extension if one is present, otherwise
   * it will do nothing to the specified string.
   *
   * @param filename the file name being evaluated
   * @return the specified filename with the file extension part stripped off
   */
   public static final String stripFileExtension(String filename)
   {
      TMAssert.notNull(filename);
      String newFileName = filename;
      // strip off the file extension
      int extensionIndex = filename.lastIndexOf('.');
      // Only the last extension is removed; for example, "a.b.gif" gives "a.b".
      if (extensionIndex != -1)
      {
         newFileName = newFileName.substring(0, extensionIndex);
      }
      return newFileName;
   }
  /**
   * Splits a CID key of the format XXXXXXXXXX_<size>_<type> into its parts.
   *
   * @param key the key for an image
   * @return the CID, the size and the type of the key
   */
   public static String[] breakupCIDKey(String key)
   {
      int firstUnderscore = 0;
      int secondUnderscore = 0;
      int lastReturnIndex = 0;
      String objectCID = null;
      String size = null;
      String imgType = null;
      String keyString = key.trim();
      String[] results = new String[3];

      // Get the first word of the key
      firstUnderscore = keyString.indexOf(UNDERSCORE);
      // The key must contain an underscore; otherwise substring gets -1 and throws.
      objectCID = keyString.substring(0,firstUnderscore);
      lastReturnIndex = keyString.indexOf(objectCID);
      secondUnderscore = keyString.indexOf(UNDERSCORE,++lastReturnIndex);
      // The CID runs up to the first underscore and the type starts after the last one, so
      // everything between becomes the size. For example, "ABC_SMALL_GIF" gives ["ABC", "SMALL",
      // "GIF"].
      size = keyString.substring(++firstUnderscore, (keyString.lastIndexOf(UNDERSCORE)));
      imgType = keyString.substring(keyString.lastIndexOf(UNDERSCORE)+1,keyString.length());
      results[0] = objectCID;
      results[1] = size;
      results[2] = imgType;

      return results;
   }
  /**
   * Given a specified icon size name, AKA the icon size string, this method
   * will return the appropriate size index.
   *
   * @param sizeName the icon size string
   * @return the size index associated with the given icon size string
   */
   public static int getImageSize(String sizeName)
   {
      int size_index = -1;
      // The comparison is case sensitive. Anything that is not LARGE, MEDIUM or SMALL, including
      // lowercase names, maps to TINY. A null name throws.
      if(sizeName.equals(ICON_LARGE))
      {
         size_index = ICON_SIZE_LARGE;
      }
      else if(sizeName.equals(ICON_MEDIUM))
      {
         size_index = ICON_SIZE_MEDIUM;
      }
      else if(sizeName.equals(ICON_SMALL))
      {
         size_index = ICON_SIZE_SMALL;
      }
      else
      {
         size_index = ICON_SIZE_TINY;
      }
      return size_index;
   }
  /**
   * Returns a copy of the MEDIUM icon of the specified CID scaled to the specified
   * size, or null if no MEDIUM icon can be found.
   */
   public TMIcon getScaledCIDTMIcon(String cid, String size, String type) throws TMException
   {
      TMIcon scaledTMIcon = null;
      TMIcon actualTMIcon = null;
      String key =  null;
      Object obj = null;
      // Get a MEDIUM icon if possible in order to scale from
      key = this.generateCIDKey(cid, ICON_MEDIUM, type);
      obj = getInstance().getImageIconMap().get(key);
      if (obj == null) // get the icon from the database
      {
         try
         {
            actualTMIcon = TMServices.getServices().getDBAccess().getCIDTMIconFromServer(key);
         }
         catch(java.rmi.RemoteException e3)
         {
            String host = TMServices.getServices().getServerHostName();
            throw new TMException(e3,"GTMJC0511E",host);
         }
      }
      else // this icon was in the cache
      {
         // Any value stored under a CID key is taken to be a TMIcon.
         actualTMIcon = (TMIcon) obj;
      }

      if (actualTMIcon != null)
      {
         int imgIndex = getImageSize(size);
         Image scaledImage = scaleImage(actualTMIcon.getImageIcon().getImage(), imgIndex);
         // set up new icon to be returned
         scaledTMIcon = TMIcon.copyTMIcon(actualTMIcon);
         // The copy gets the requested size, the scaled flag and the source id.
         // getReferencedTMIcon relies on these three to find the copy again when the MEDIUM source
         // changes or is deleted.
         scaledTMIcon.setImageIcon(scaledImage);
         scaledTMIcon.setImageSize(size);
         scaledTMIcon.setUsingScaledCIDImage(true);
         scaledTMIcon.setReferencedID(actualTMIcon.getId());
         scaledTMIcon.setImageFilename(TMServices.getTextBundle().getText("s0737"));
         scaledTMIcon.setKey(generateCIDKey(cid,size,type));
         if (TMIsLoggable.isLoggable(Loggers.Trace, RAS_DEBUG2))
         {
            Loggers.Trace.text(RAS_DEBUG2,CLASS_NAME,
                               "getScaledCIDTMIcons",
                               "Using icon id=["+actualTMIcon.getId()+"] and scaling to size=["+scaledTMIcon.getImageSize()+"]");
         }
      }
      return scaledTMIcon;
   }
  /**
   * Scale an Image to a different size.
   * @param img the image to be scaled
   * @param size one of the ICON_SIZE_ index values
   */
   public Image scaleImage(Image img, int size)
   {
      Image newImage = null;
      java.awt.image.ReplicateScaleFilter srsf =
         new java.awt.image.ReplicateScaleFilter(ICON_SIZE_PIXELS[size], ICON_SIZE_PIXELS[size]);
      java.awt.image.FilteredImageSource fis =
      new java.awt.image.FilteredImageSource(img.getSource(), srsf);
      newImage = Toolkit.getDefaultToolkit().createImage(fis);
      return newImage;
   }
  /**
   * This adds a TMIcon to the TMIconCache if the TMIcon doesn't already exist in the cache.
   *
   * @param tmIcon the TMIcon to be added to the ImageIconMap
   */
   public void addTMIconToCache(TMIcon tmIcon, String key, boolean overwrite)
   {
      if (tmIcon != null)
      {
         if(overwrite || !TMDatabaseIconCache.getInstance().getImageIconMap().containsKey(key))
         {
            tmIcon.setKey(key);
            TMDatabaseIconCache.getInstance().getImageIconMap().put(key, tmIcon);
         }
         if (TMIsLoggable.isLoggable(Loggers.Trace, RAS_DEBUG2))
         {
            Loggers.Trace.text(RAS_DEBUG2,
                               CLASS_NAME,
                               "addTMIconToCache",
                               "Adding TMIcon"+tmIcon+" overwrite in cache?:"+overwrite+" using key: "+key);
         }
      }
   }
  /**
   * This method will return a Collection of TMIcons that are currently in the database
   * for the background category.
   *
   * @return collection of TMIcons for the Background category
   */
   public static Collection getBackgroundDatabaseIcons() throws TMException
   {
      int imageDataId = TMDatabaseIconCache.CATEGORY_ENUMID_BACKGROUNDIMAGE;
      String imageType = null;
      String parentCID = null;
      String filterCID = null;
      String size = ICON_LARGE;
      String imageFileName = null;
      Collection icons =  TMDatabaseIconCache.getInstance().getDatabaseIcons(imageDataId, imageType, size, parentCID, filterCID, imageFileName, false);
      return icons;
   }
  /**
   * Retrieves the specified image icon from the plug-ins JAR file.
   *
   * @param fileName the name of the desired image
   * @param addToCache true if the image should be cached
   * @return the requested Image
   */
   public static ImageIcon getImageFromJAR(String fileName, boolean addToCache)
   {
      ImageIcon icon = null;
      String fullyQualifiedName = TMServices.getImagePrefix() + fileName;
      // The resource path is the image prefix plus the file name. A name not found there yields
      // null.
      URL url = TMDatabaseIconCache.class.getClassLoader().getResource(fullyQualifiedName);
      if (url != null)
      {
         icon = new ImageIcon(url);
         //if we found the image in the JAR, add it to the cache
         if (addToCache)
         {
            // The image is cached under the bare file name as an Image, not a TMIcon.
            // getTMIcon(String) therefore returns null for it.
            getInstance().addImageToCache(fileName,icon.getImage());
         }
      }
      return icon;
   }
  /**
   * Given a specified icon size name, AKA the icon size string, this method
   * will return the appropriate old-value size string.
   * This method is used only for resource image default icons.
   *
   * @param sizeName the icon size string (new format)
   * @return the icon size string (old format)
   */
   public String getImageOldSize(String sizeName)
   {
      String oldSizeString = null;
      // The comparison ignores case. An unknown size returns null, which string concatenation in
      // callers turns into "null".
      if (sizeName.equalsIgnoreCase(ICON_LARGE))
      {
         oldSizeString = "l";
      }
      else if(sizeName.equalsIgnoreCase(ICON_MEDIUM))
      {
         oldSizeString = "m";
      }
      else if(sizeName.equalsIgnoreCase(ICON_SMALL))
      {
         oldSizeString = "s";
      }
      else if(sizeName.equalsIgnoreCase(ICON_TINY))
      {
         oldSizeString = "t";
      }
      return oldSizeString;
   }
  /**
   * This method will return a Collection of TMIcons that are currently in the database
   * for the resource category.
   *
   * @return collection of TMIcons for the Resource category
   */
   public static Collection getResourceDatabaseIcons() throws TMException
   {
      int imageDataId = TMDatabaseIconCache.CATEGORY_ENUMID_RESOURCEIMAGE;
      String imageType = null;
      String parentCID = null;
      String filterCID = null;
      String size = null;
      String imageFileName = null;
      Collection icons =  TMDatabaseIconCache.getInstance().getDatabaseIcons(imageDataId, imageType, size, parentCID, filterCID, imageFileName, false);
      return icons;
   }
  /**
   * This method will return the first TMIcon of hashmap of TMIcons that has an id that matches the int passed in.
   *
   * @param id The id of the TMIcon to be retrieved.
   * @return TMIcon the TMIcon that was looked for.
   */
   public TMIcon getTMIcon(int id)
   {
      Map map = TMDatabaseIconCache.getInstance().getImageIconMap();
      Collection icons = map.values();
      Object obj = null;
      TMIcon icon = null;
      synchronized (map)
      {
         for (Iterator itr = icons.iterator(); itr.hasNext(); )
         {
            obj = itr.next();
            if (obj instanceof TMIcon)
            {
               // The scan stops at the first match in HashMap order, which is unspecified. Every
               // default and deleted icon has id -1, so a lookup of -1 returns any one of them.
               if (((TMIcon)obj).getId().intValue() == id)
               {
                  icon = (TMIcon) obj;
                  break;
               }
            }
         }
      }
      return icon;
   }
  /**
   * This method will create a default TMIcon whose image is loaded from the JAR file.
   *
   * @params categoryId: the image category type
   * @params key The cache entry's unique identifier
   * @params parentCID: the parent CID of the image
   * @params imageSize: the size of the image
   * @params imageName: the name of the default image file
   * @return the default TMIcon
   */
   public TMIcon loadDefaultTMIcon(int categoryId, String key, String parentCID, String imageSize, String imageName)
   {
      TMIcon tmIcon = new TMIcon();
      // An id of -1 marks an icon that was built locally and has no database row.
      tmIcon.setId(new Integer(-1));
      tmIcon.setImageCategory(getCategoryEnumerations().getLabel(categoryId));
      tmIcon.setImageDescription("");
      tmIcon.setImageFilename(imageName);
      tmIcon.setImageSize(imageSize);
      tmIcon.setImageType(IMAGE_TYPE_GIF);  
      tmIcon.setImageIcon(getImageFromJAR(imageName,false));
      tmIcon.setParentCID(parentCID);
      tmIcon.setIsDefaultImage(true);
      tmIcon.setKey(key);

      return tmIcon;
   }
  /**
   * This will calculate the size based on the image size.
   * @param size: the pixel size of an image
   * @return the size in string: tiny, small, medium and large
   */
   public static String calculateSize(int size)
   {
      int sizeNumber = 0;

      // Only exact pixel matches count; anything else falls back to index 0. For example, 32 gives
      // MEDIUM, while 20 gives TINY.
      for (int i=0; i < ICON_SIZE_PIXELS.length; i++)
      {
          if (size == ICON_SIZE_PIXELS[i])
          {
             sizeNumber = i;
          }
      }
      return ICON_SIZE_STRINGS[sizeNumber];
   }
  /**
   * The purpose of this method is to go get the background Image from either the cache or the database.
   *
   * @param filename This is the name of the background image file.
   * @returns the image if it exists in either the cache or the database.
   */
   public static ImageIcon getBackgroundImageIcon(String backgroundImage) throws TMException
   {
      String type = getFileExtension(backgroundImage).toUpperCase();

      // getTMIcon never returns null here, because a miss falls back to a default icon.
      return getInstance().getTMIcon(CATEGORY_ENUMNAME_BACKGROUNDIMAGE, type, ICON_LARGE, backgroundImage, BACKGROUND_DEFAULT_FILENAME).getImageIcon();
   }
  /**
   * This method will compare the TMIcon with the one in the database and write each
   * changed value to the database.
   * @param tmIconForUpdates: the TMIcon with changed values
   * @param dbBLOB_filename: the file name of the image in the database
   * @exception TMException
   */
   public static synchronized void updateTMIconInDatabase(TMIcon tmIconForUpdates, String dbBLOB_filename) throws TMException
   {
      if (tmIconForUpdates == null) 
      {
         if (TMIsLoggable.isLoggable(Loggers.Trace, RAS_EXIT))
         {
            Loggers.Trace.text(RAS_EXIT,CLASS_NAME, "updateTMIconInDatabase", "");
         }
         return;
      }

      Integer id = null;
      Collection icons = null;
      String key = null;
      Collection changedValues = null;
      int category = -1;
      String imageType = null;
      String imageSize = null;

      if (TMIsLoggable.isLoggable(Loggers.Trace, RAS_ENTRY))
         Loggers.Trace.text(RAS_ENTRY,CLASS_NAME, "updateTMIconInDatabase", "Updating TMIcon "+"id=["+tmIconForUpdates.getId()+"] key="+tmIconForUpdates.getKey());
      id = tmIconForUpdates.getId();
      key = tmIconForUpdates.getKey();
      category = tmIconForUpdates.getImageCategoryId();
      imageType = tmIconForUpdates.getImageType();
      imageSize = tmIconForUpdates.getImageSize();
      String iconCID = tmIconForUpdates.getImageParentCID();

      // get the list of database icons with this parent CID
      icons = TMDatabaseIconCache.getInstance().getDatabaseIcons(category,imageType,imageSize,iconCID,null,dbBLOB_filename,false);
      TMIcon existingTMIcon = null;
      if (icons != null)
      {
         // Only the last icon returned is kept as the baseline for the comparison.
         for (Iterator itr = icons.iterator(); itr.hasNext(); )
         {
            existingTMIcon = (TMIcon) itr.next();
         }
      }
      if (existingTMIcon != null)
      {
         changedValues = existingTMIcon.changedValues(tmIconForUpdates);
      }
      if (changedValues != null) 
      {
         Object[] info = null;
         String attribute = null;
         Object value = null;
         // Each changed value is written separately. The first failure stops the loop and is
         // rethrown as GTMJC0511E with the server host name, and writes already made stay in
         // place.
         for (Iterator itr = changedValues.iterator(); itr.hasNext(); ) 
         {
            info = (Object[])itr.next();
            // get the name and new value of an attribute
            attribute = (String) info[0];
            value = info[1];

            // if the image has changed then update the blob and the image
            try 
            {
               if (attribute.equals("_Data")) 
               {
                  // A locally supplied image is written as it is. An image flagged as coming from
                  // the database is first filled with the bytes of that other BLOB, and nothing is
                  // written if no bytes come back.
                  if (tmIconForUpdates.isImageFromDB() == false)
                  {
                     // add it or replace it in the database
                     TMServices.getServices().getDBAccess().setDatabaseIcon(tmIconForUpdates);
                  }
                  else
                  { // get the image from the database and update _data
                     byte[] imgBytes = TMServices.getServices().getDBAccess().getDBIconBytes(new Integer(tmIconForUpdates.getImageFromDBID()));
                     if (imgBytes != null)
                     {
                        tmIconForUpdates.setImageBytes(imgBytes);
                        tmIconForUpdates.setImageIcon(imgBytes);
                        TMServices.getServices().getDBAccess().setDatabaseIcon(tmIconForUpdates);
                     }
                  }
               }
               else // update the database with the attribute and new value
               {
                  TMServices.getServices().getDBAccess().setIconAttribute(BLOB_CID,id,key,attribute,value);
               }
            }
            catch (TMException tme)
            {
               throw new TMException(tme,"GTMJC0511E",TMServices.getServices().getServerHostName());
            }
            catch (RemoteException re)
            {
               throw new TMException(re,"GTMJC0511E",TMServices.getServices().getServerHostName());
            }
         }
      }

      if (TMIsLoggable.isLoggable(Loggers.Trace, RAS_EXIT))
      {
         Loggers.Trace.text(RAS_EXIT,CLASS_NAME, "updateTMIconInDatabase", "");
      }
   }
  /**
   * This method will take a TMIcon that has been deleted from the database and create
   * a new TMIcon with the default image for that type.  This is because some panels have a
   * reference to a TMIcon that is not in the cache and therefore cannot just be deleted 
   * since the panel retains a reference to this icon.
   * @param tmIconForUpdates: the deleted TMIcon
   * @param defaultImageName: the name of the default image file
   */
   public TMIcon loadDeletedTMIcon(TMIcon tmIconForUpdates, String defaultImageName)
   {
      // The replacement keeps the deleted icon's key, size, type, category and CID. It therefore
      // takes the same cache slot, and panels holding the old key still resolve to an icon.
      TMIcon tmIcon = new TMIcon();
      tmIcon.setId(new Integer(-1));
      tmIcon.setImageCategory(tmIconForUpdates.getImageCategory());
      tmIcon.setImageDescription("deleted");
      tmIcon.setImageFilename(defaultImageName);
      tmIcon.setImageSize(tmIconForUpdates.getImageSize());
      tmIcon.setImageType(tmIconForUpdates.getImageType());  
      tmIcon.setImageIcon(getImageFromJAR(defaultImageName,false));
      tmIcon.setParentCID(tmIconForUpdates.getImageParentCID());
      tmIcon.setIsDefaultImage(true);
      tmIcon.setKey(tmIconForUpdates.getKey());
      return tmIcon;
   }
  /**
   * This method will use the id of the object to find it in the hashmap and then remove it.
   *
   * @param id the id of the TMIcon to be removed
   * @param replaceWithDefault flag indicating if the removed icon should be replaced with a default icon
   */
   public static synchronized void deleteTMIconFromCache(int id, boolean replaceWithDefault)
   {
      // Being static synchronized, this holds the class lock. The instance synchronized methods
      // such as updateTMIconInCache and updateScaledCIDS take the singleton's lock instead.
      if (TMIsLoggable.isLoggable(Loggers.Trace, RAS_ENTRY))
         Loggers.Trace.text(RAS_ENTRY,CLASS_NAME, "deleteTMIconFromCache", "Deleting TMIcon id=["+id+"]");
      TMIcon tmIconToRemove = TMDatabaseIconCache.getInstance().getTMIcon(id);
      if (tmIconToRemove != null)
      {
         String key = tmIconToRemove.getKey();
         TMIcon tmIcon = null;
         String defaultBlobName = null;
         String iconCID = null;
         String iconFileName = null;
         tmIcon = (TMIcon)TMDatabaseIconCache.getInstance().getImageIconMap().remove(key);
         TMDatabaseIconCache.getInstance().getImageIconMap().keySet().remove(key);
         if(replaceWithDefault)
         {
            if (tmIcon.getImageCategoryId().intValue() == CATEGORY_ENUMID_RESOURCEIMAGE)
            {
               // The default name is built from the one-letter size. For example, SMALL gives
               // "cid_default_s.GIF", which the next line lowercases to "cid_default_s.gif".
               defaultBlobName = TMDatabaseIconCache.CID_DEFAULT+(TMDatabaseIconCache.getInstance().getImageOldSize(tmIcon.getImageSize()))+TMDatabaseIconCache.IMAGE_GIF_EXTENSION;
               defaultBlobName = defaultBlobName.toLowerCase();
               tmIcon = TMDatabaseIconCache.getInstance().loadDeletedTMIcon(tmIcon,defaultBlobName);
               iconCID = tmIcon.getImageParentCID();
               iconFileName = tmIcon.getImageFilename();
               // put back the default image in the hashmap
               tmIcon.setKey(key);
               TMDatabaseIconCache.getInstance().addTMIconToCache(tmIcon,key,true);
               // now update all CIDs that use this one as a reference image
               TMDatabaseIconCache.getInstance().updateScaledCIDS(id,true);
            }
            else if(tmIcon.getImageCategoryId().intValue() == CATEGORY_ENUMID_BACKGROUNDIMAGE)
            {
               // Background icons fall back to blank.gif. Icons of any other category are only
               // removed and get no replacement.
               tmIcon = TMDatabaseIconCache.getInstance().loadDeletedTMIcon(tmIcon,BACKGROUND_DEFAULT_FILENAME);
               tmIcon.setKey(key);
               TMDatabaseIconCache.getInstance().addTMIconToCache(tmIcon,key,true);
            }
         }
      }
      else
      { // this icon wasn't in the image cache
         // now update all CIDs that use this one as a reference image
        if(replaceWithDefault)
        {
           TMDatabaseIconCache.getInstance().updateScaledCIDS(id,true);
        }
      }
      if (TMIsLoggable.isLoggable(Loggers.Trace, RAS_EXIT))
      {
         Loggers.Trace.text(RAS_EXIT,CLASS_NAME, "deleteTMIconFromCache", "");
      }
   }
  /**
   * The purpose of this method is to go get the background Image from either the cache or the database.
   *
   * @param filename This is the name of the background image file.
   * @returns the image if it exists in either the cache or the database.
   */
   public static Image getBackgroundImage(String backgroundImage) throws TMException
   {
      String type = getFileExtension(backgroundImage).toUpperCase();

      return getInstance().getTMIcon(CATEGORY_ENUMNAME_BACKGROUNDIMAGE, type, ICON_LARGE, backgroundImage, BACKGROUND_DEFAULT_FILENAME).getImageIcon().getImage();
   }
  /**
   * This method will return a Collection of the scaled TMIcons in the cache
   * that reference the TMIcon with the specified id.
   *
   * @param id the id of the referenced TMIcon
   * @return Collection of TMIcons in the hashmap.
   */
   public Collection getReferencedTMIcon(int id)
   {
      Map icons = TMDatabaseIconCache.getInstance().getImageIconMap();
      synchronized (icons)
      {
         return getReferencedTMIcon(id, icons.values());
      }
   }
  /**
   * Updates the scaled CID icons that reference the TMIcon with the specified id, either by
   * replacing them with default icons or by scaling the image of the referenced TMIcon again.
   *
   * @param id the id of the referenced TMIcon
   * @param iconDeleted true if the referenced TMIcon was deleted
   */
   public synchronized void updateScaledCIDS(int id, boolean iconDeleted)
   {
      Collection referencedIcons = getReferencedTMIcon(id);
      TMIcon tmIcon = getTMIcon(id);

      if ((referencedIcons != null)&&(referencedIcons.size() > 0))
      {
         TMIcon refTMIcon = null;
         String key = null;
         String defaultBlobName = null;
         int sizeIndex = -1;
         Image image = null;
         for (Iterator itr = referencedIcons.iterator(); itr.hasNext(); )
         {
            refTMIcon = (TMIcon) itr.next();
            key = refTMIcon.getKey();
            // the referenced icon was deleted, so use the default image
            if (iconDeleted)
            {
               // Each scaled copy gets the default for its own size and keeps its key. For
               // example, a LARGE copy gets "cid_default_l.gif".
               defaultBlobName = TMDatabaseIconCache.CID_DEFAULT+(TMDatabaseIconCache.getInstance().getImageOldSize(refTMIcon.getImageSize()))+TMDatabaseIconCache.IMAGE_GIF_EXTENSION;
               defaultBlobName = defaultBlobName.toLowerCase();
               // load the default tmicon
               tmIcon = TMDatabaseIconCache.getInstance().loadDeletedTMIcon(refTMIcon,defaultBlobName);
               // put back the default image in the hashmap
               TMDatabaseIconCache.getInstance().addTMIconToCache(tmIcon,key,true);
            }
            else // get all references to this one and scale
            {
               sizeIndex = getImageSize(refTMIcon.getImageSize());
               // tmIcon must be non-null on this branch. The only caller that passes false is
               // updateTMIconInCache, and it does so only after finding the icon by this id.
               image = scaleImage(tmIcon.getImageIcon().getImage(),sizeIndex);
               refTMIcon.setImageIcon(image);
               TMDatabaseIconCache.getInstance().addTMIconToCache(refTMIcon, refTMIcon.getKey(),true);
            }
         }
      }
   }
  /**
   * This method will be called by the eventOccurred to update the icon cache on the server and the client side.
   * This will replace the old image icon in the image icon cache with the TMIcon based on the id of the image
   * icon being changed.
   *
   * @param id The id of the TMIcon that was updated on the server
   * @param attribute is the attribute within the TMIcon that needs to be changed
   * @param newValue is the new value of the attribute of the TMIcon
   * @param sizeChange is true when the TMIcon image has been changed and the TMIcon has a new size
   */
   public synchronized void updateTMIconInCache(int id, String attribute, Object newValue, boolean sizeChange)
   {
      TMIcon tmIconToUpdate = null;
      String key = null;
      String theKey = null;
      int catID = -1;
      tmIconToUpdate = getTMIcon(id);
      if (tmIconToUpdate != null)
      {
         key = tmIconToUpdate.getKey();
         // The category id is read before updateValue runs. The resource check below therefore
         // follows the category the icon had before this change.
         catID = tmIconToUpdate.getImageCategoryId();
         
         // set value with newValue and update the key if needed
         tmIconToUpdate.updateValue(attribute,newValue);
         theKey = null;
         if (catID == CATEGORY_ENUMID_RESOURCEIMAGE) 
         {
            theKey = this.generateCIDKey(tmIconToUpdate.getImageParentCID(),
                                         tmIconToUpdate.getImageSize(),
                                         tmIconToUpdate.getImageType());
         }
         else
         {
            theKey = generateImageKey(tmIconToUpdate.getImageFilename(),
                                      getCategoryName(tmIconToUpdate.getImageCategoryId()),
                                      tmIconToUpdate.getImageSize(),
                                      tmIconToUpdate.getImageType());
         }

         // The key is rebuilt from the updated fields and compared with the old one. A change to
         // the parent CID, size, type, file name or category moves the entry to its new key, for
         // example from "ABC_MEDIUM_GIF" to "ABC_LARGE_GIF". Without the move, the icon stays
         // under a key that no longer matches its own getKey().
         if (key.equals(theKey) == false) // the key has been changed
         { // remove the old icon and put the new one in the cache (since some attribute in the key has changed)
            TMDatabaseIconCache.getInstance().getImageIconMap().remove(key);
            TMDatabaseIconCache.getInstance().getImageIconMap().keySet().remove(key);
            addTMIconToCache(tmIconToUpdate,theKey,true);
         }

         // update those icons that are CIDs and reference this to be their source icon
         if ((catID == CATEGORY_ENUMID_RESOURCEIMAGE))
         {//update DB_Icon_cache with the updated attribute change
            // Scaled copies of this icon are rescaled from its updated image.
            TMDatabaseIconCache.getInstance().updateScaledCIDS(id,false);
         }
      }
   }
  /**
   * This method will return a Collection of TMIcons that are currently in the database
   * and that match the values passed in.
   *
   * @param imageDataId Category ID
   * @param parentCID
   * @return Collection of TMIcons from the database.
   */
   public Collection getDatabaseIcons(int imageDataId, String imageType, String imageSize, String parentCID, String filterCID, String imageFileName, boolean themeIcons) throws TMException
   {
      Collection icons = null;
      try
      {
         icons =  TMServices.getServices().getDBAccess().getDatabaseIcons(imageDataId, imageType, imageSize, parentCID, filterCID, imageFileName, themeIcons);
      }
      catch(RemoteException re)
      {
         // Remote failures are wrapped with the server host name, while a TMException from the
         // access layer passes through unchanged.
         throw new TMException(re,"GTMJC0511E",TMServices.getServices().getServerHostName());
      }
      return icons;
   }
  /**
   * This method will return a Collection of TMIcons that are currently in the database
   * for the resource category and the specified parent CID.
   *
   * @param String cid the parent CID
   * @return collection of TMIcons for the Resource category
   */
   public static Collection getResourceTypeDatabaseIcons(String cid) throws TMException
   {
      int imageDataId = TMDatabaseIconCache.CATEGORY_ENUMID_RESOURCEIMAGE;
      String imageType = null;
      String parentCID = cid;
      String filterCID = null;
      String size = null;
      String imageFileName = null;
      Collection icons =  TMDatabaseIconCache.getInstance().getDatabaseIcons(imageDataId, imageType, size, parentCID, filterCID, imageFileName, false);
      return icons;
   }
  /**
   * This method will return the keys of the other sized CID icons in the cache.
   */
   public String[] getAssociatedCIDKeys(String imageKey)
   {
      String objectCID = null;
      String size = null;
      String imgType = null;
      String[] results2 = breakupCIDKey(imageKey);
      String[] newKeys = new String[3];
      objectCID = results2[0];
      size = results2[1];
      imgType = results2[2];
      // The size comparison is case sensitive, which works because generateCIDKey uppercases keys.
      // Any other size leaves all three slots null.
      if (size.equals(ICON_LARGE))
      {
         newKeys[0] = generateCIDKey(objectCID,ICON_MEDIUM,imgType);
         newKeys[1] = generateCIDKey(objectCID,ICON_SMALL,imgType);
         newKeys[2] = generateCIDKey(objectCID,ICON_TINY,imgType);
      }
      else if (size.equals(ICON_MEDIUM))
      {
         newKeys[0] = generateCIDKey(objectCID,ICON_LARGE,imgType);
         newKeys[1] = generateCIDKey(objectCID,ICON_SMALL,imgType);
         newKeys[2] = generateCIDKey(objectCID,ICON_TINY,imgType);
      }
      else if (size.equals(ICON_SMALL))
      {
         newKeys[0] = generateCIDKey(objectCID,ICON_LARGE,imgType);
         newKeys[1] = generateCIDKey(objectCID,ICON_MEDIUM,imgType);
         newKeys[2] = generateCIDKey(objectCID,ICON_TINY,imgType);
      }
      else if (size.equals(ICON_TINY))
      {
         newKeys[0] = generateCIDKey(objectCID,ICON_LARGE,imgType);
         newKeys[1] = generateCIDKey(objectCID,ICON_MEDIUM,imgType);
         newKeys[2] = generateCIDKey(objectCID,ICON_SMALL,imgType);
      }

      return newKeys;
   }
  /**
   * A key for a CID image is in the following format.
   *
   * XXXXXXXXXX_<size>_<type>  where XXXXXXXXXX is the
   * CID for which the image refers different sized and image type variations.
   *
   * @param imageKey string
   */
   public static String getCID(String imageKey)
   {
      int firstUnderscore = 0;
      String keyString = imageKey.trim();
      String[] results = new String[3];

      // Get the first word of the key
      firstUnderscore = keyString.indexOf(UNDERSCORE);
      // As in breakupCIDKey, the key must contain an underscore, and the CID ends at the first
      // one.
      results[0] = (keyString.substring(0,firstUnderscore));

      return results[0];
   }
  /**
   * This method will return a Collection of the scaled TMIcons in the specified collection
   * that reference the TMIcon with the specified id.
   *
   * @param id the id of the referenced TMIcon
   * @param icons the collection to search
   * @return Collection of TMIcons.
   */
   public Collection getReferencedTMIcon(int id, Collection icons)
   {
      Iterator itr = null;
      Object obj = null;
      TMIcon tmIcon = null;
      ArrayList list = new ArrayList();
      for (itr = icons.iterator(); itr.hasNext(); )
      {
         obj = itr.next();
         if (obj instanceof TMIcon)
         {
            tmIcon = (TMIcon) obj;
            // Only copies made by getScaledCIDTMIcon match here: icons not held in the database,
            // marked as scaled, whose referenced id is the given id.
            if((tmIcon.imageExistInDB()==false)&&(tmIcon.isUsingScaledCIDImage())&&(tmIcon.getReferencedID() == id))
            {
               list.add(tmIcon);
            }
         }
      }
      // A new list is returned rather than a view of the map. Callers such as updateScaledCIDS can
      // therefore put into the cache while walking it.
      return list;
   }
  /**
   * This method will return the default icon for a CID.
   *
   * @param String cid
   * @param String size
   * @return ImageIcon
   */
   public ImageIcon loadDefaultCIDImageIcon(String cid, String size)
   {
      String defaultBlobName = CID_DEFAULT+getImageOldSize(size)+IMAGE_GIF_EXTENSION;
      defaultBlobName = defaultBlobName.trim();
      defaultBlobName = defaultBlobName.toLowerCase();
      return getImageFromJAR(defaultBlobName,false);
   }
  /**
   * This method will return the default TMIcon for a CID.
   *
   * @param String cid
   * @param String size
   * @return TMIcon
   */
   public TMIcon loadDefaultCIDTMIcon(String cid, String size)
   {
      TMIcon tmIcon = new TMIcon();
      String key = this.generateCIDKey(cid,size,IMAGE_TYPE_GIF);
      // The file name is built from the CID and the pixel width and then lowercased. For example,
      // CID "ABC" at SMALL gives "cid_abc_24.gif", while the image itself comes from
      // "cid_default_s.gif".
      String dbBlobName = CID_STANDARD_FILENAME+cid+UNDERSCORE+ICON_SIZE_PIXELS[getImageSize(size)]+IMAGE_GIF_EXTENSION;
      String defaultBlobName = CID_DEFAULT+getImageOldSize(size)+IMAGE_GIF_EXTENSION;
      dbBlobName = dbBlobName.trim();
      dbBlobName = dbBlobName.toLowerCase();
      defaultBlobName = defaultBlobName.trim();
      defaultBlobName = defaultBlobName.toLowerCase();

      tmIcon.setId(new Integer(-1));
      tmIcon.setImageCategory(getCategoryEnumerations().getLabel(CATEGORY_ENUMID_RESOURCEIMAGE));
      tmIcon.setImageDescription("");
      tmIcon.setImageFilename(dbBlobName);
      tmIcon.setImageSize(size);
      tmIcon.setImageType(IMAGE_TYPE_GIF);
      tmIcon.setImageIcon(getImageFromJAR(defaultBlobName,false));
      tmIcon.setParentCID(cid);
      tmIcon.setIsDefaultImage(true);
      tmIcon.setKey(key);

      return tmIcon;
   }
  /**
   * This method will dump the contents of the cache into the trace file for debugging.
   * @param dump indicates if the dump should occur
   * @param level the Trace level logging control variable
   */
   public void dumpCache(boolean dump, long level)
   {
      if (dump == false)
      {
         return;
      }
      String line = System.getProperty("line.separator");

      // Keys are sorted so that dumps list entries in a stable order.
      Map map = TMDatabaseIconCache.getInstance().getImageIconMap();
      TreeSet list = null;
      synchronized (map)
      {
         list = new TreeSet(map.keySet());
      }
      Iterator iter = list.iterator();
      String key = null;
      Object obj = null;
      StringBuffer buf = new StringBuffer();
      while (iter.hasNext())
      {
         key = (String) iter.next();
         buf.append("Key: "+key + line);
         obj = TMDatabaseIconCache.getInstance().getImageIconMap().get(key);
         if (obj instanceof TMIcon)
         {
            buf.append("Image data is: "+((TMIcon)obj).toString() + line);
         }
         else
         {
            // Both Image values and the null entry are printed as BINARY.
            buf.append("Image data is: BINARY" + line);
         }
         buf.append(line);
      }
      buf.append("Total images in cache: " + list.size() + line);
      Loggers.Trace.text(level, CLASS_NAME, "dumpCache", buf.toString());
   }
}
