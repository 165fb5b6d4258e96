package com.syrerio.tbsm.common;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.ImageIcon;

/**
 * Meta information associated with an object class.
 *
 */
public class TMMetaObjectClass implements Serializable, TMConstants, Comparable
{
     /** Internal copyright */
     private final static String COPYRIGHT = "Licensed Materials - Property of Sample Works\n5698-BSM\n(C)Copyright by Sample Works, an Acme Company 2001.\nAll Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication \nor disclosure restricted by GSA ADP Schedule Contract with Acme.";


     /**
      * Fixed so serialized instances stay readable after edits. Transient fields come back null
      * after deserialization and are reloaded lazily on first use.
      */
     static final long serialVersionUID = -8430531793540370100L;

     private String fCid;

     private int    fCno = 0;

     private String fCname;

     private String fDescription;

     private String fLabel;

     private int    fNattr = 0;

     private int    fFlags = 0;

     private String fIconName = null;

      /**
       * Cached by getChildTypes after the first fetch for this class id. It is not refreshed
       * afterwards and is not serialized.
       */
      private transient List fChildLinkTypes = null;

      /**
       * Null means not yet loaded. getMethods fills it once and returns this same map to callers.
       */
      protected transient Map   fMethods = null;
      /**
       * Null means not yet loaded. getBaseClass fills it. The class with cid "BASE" gets an empty
       * list.
       */
      protected transient List   fBaseClass = null;




     /*------------------------------------------------*/
     /*               Static Variables                 */
     /*------------------------------------------------*/


      public static int FLAG_LIGHTWEIGHT            = 1;

      /**
       * Each flag is a distinct bit, so several can be combined in fFlags. Test them with
       * (getFlags() & FLAG_x) != 0.
       */
      public static int FLAG_PROPAGATION            = 2;

      /* this object is directly contained by name space */
      public static int FLAG_DIRECT_CONTAINMENT     = 4;

      /* this object has Update method assigned */
      public static int FLAG_HAS_UPDATE_METHOD      = 8;

      /* this object has Start/Stop semantics */
      public static int FLAG_START_STOP_SEMANTICS   = 0x10;

      /* this object has time fields */
      public static int FLAG_HAS_TIME_FIELDS        = 0x20;

      /* events of children of this object are not sent */
      public static int FLAG_DONT_SEND_CHILDEVENTS  = 0x40;

      /* Rules should not be assigned to this object class */
      public static int FLAG_NO_RULES               = 0x80;

      /* this object class cannot be instantiated */
      public static int FLAG_ABSTRACT               = 0x100;

      /* This object class is not offered as an instantiable child type */
      public static int FLAG_NONINSERTABLE          = 0x200;

      public static int FLAG_NONDELETABLE           = 0x400;

      /* This object class is not to be instantiated manually */
      public static int FLAG_AUTOMATIC              = 0x800;

      /* Instances of this object class are uniquely named */
      public static int FLAG_NAME_UNIQUE            = 0x1000;

      /* Children's instances of this object class are uniquely named */
      public static int FLAG_CHILD_NAME_UNIQUE      = 0x2000;

      /* this object class consolidates its children */
      public static int FLAG_CONSOLIDATED           = 0x4000;

      /* objects of this object class are physically deleted */
      public static int FLAG_PHYSICALLY_DELETE      = 0x8000;

      /*------------------------------------------------*/
      /*------------------------------------------------*/


     public TMMetaObjectClass()
     {
     }


      /**
       * Goes through the setters. Nattr and flags keep their default 0.
       */
      public TMMetaObjectClass(String cid, int cno, String cname, String description, String label)
     {
          setCid(cid);
          setCno(cno);
          setCname(cname);
          setDescription(description);
          setLabel(label);
     }


      /**
       * Copies only the seven persistent fields. The icon name, child link types, methods and base
       * classes start unset in the copy and are reloaded lazily. The strings are shared, not
       * duplicated.
       */
      public TMMetaObjectClass copy()
     {
           TMMetaObjectClass tmmoc = new TMMetaObjectClass();

           tmmoc.fCid    = fCid;
           tmmoc.fCno    = fCno;
           tmmoc.fCname  = fCname;
           tmmoc.fDescription = fDescription;
           tmmoc.fLabel       = fLabel;
           tmmoc.fNattr       = fNattr;
           tmmoc.fFlags       = fFlags;

           return tmmoc;
     }


     public String getCid()
     {
          return fCid;
     }


     public String getCname()
     {
          return fCname;
     }


     public int getCno()
     {
          return fCno;
     }


     public String getDescription()
     {
          return fDescription;
     }


     public int getFlags()
     {
          return fFlags;
     }


     public String getLabel()
     {
          return fLabel;
     }


     public int getNattr()
     {
          return fNattr;
     }


     public void setCid(String value)
     {
          fCid = value;
     }


     public void setCname(String value)
     {
          fCname = value;
     }


     public void setCno(int value)
     {
          fCno = value;
     }


     public void setDescription(String value)
     {
          fDescription = value;
     }


     public void setFlags(int value)
     {
          fFlags = value;
     }


     public void setLabel(String value)
     {
          fLabel = value;
     }


     public void setNattr(int value)
     {
          fNattr = value;
     }


      /** Return list of TMMetaObjectClass that are instantiable child types. */
      public List getChildTypes()
      {
          // A new list is built on every call. On a remote or TM failure the handler is notified
          // and the entries collected so far are returned, possibly none.
          List childObjectClasses = new ArrayList();

          try
          {
              // Fetched once per instance. Later calls reuse the cached link types even if the
              // database changes.
              if (fChildLinkTypes == null)
              {
                  fChildLinkTypes = TMServices.getServices().getDBAccess().
                            getChildLinkTypes(getCid());
              }

              Iterator     it = fChildLinkTypes.iterator();
              TMObjLinkType         olt = null;
              TMMetaObjectClass   objc = null;

              while (it.hasNext())
              {
                  olt = (TMObjLinkType) it.next();
                  objc = TMObjectClassTable.getInstance().getObjectClass(olt.getDstCid());
                  // Target classes flagged FLAG_NONINSERTABLE are left out of the result.
                  if ((objc.getFlags() & FLAG_NONINSERTABLE)==0)
                      childObjectClasses.add(objc);
              }
          }
          catch (RemoteException e)
          {
              TMExceptionHandler.getDefaultHandler().handleException(e, null);
          }
          catch (TMException rmx)
          {
              TMExceptionHandler.getDefaultHandler().handleException(rmx, null);
          }

          return childObjectClasses;
      } /* getChildTypes */



     /*------------------------------------------------*/
     /*        methods calling remote method           */
     /*------------------------------------------------*/


      /** This method takes into consideration inheritance. */
      public synchronized TMMethod getMethod(String mname)
          throws TMException
      {
          // Own methods are checked first. Then each base class is searched in order, including
          // its own bases, before the next base is tried. The first match wins.
          TMMethod retVal = (TMMethod) getMethods().get(mname);

          if (retVal == null)
          {
              Iterator      it = getBaseClass().iterator();
              TMMetaObjectClass objc =  null;

              while (retVal == null && it.hasNext())
              {
                  objc = (TMMetaObjectClass) it.next();
                  retVal = objc.getMethod(mname);
              }
          }

          // Null when neither this class nor any base class defines the name.
          return retVal;
      } /* getMethod */


      /** returns the object's methods (not the methods in the base class).
       *  The methods map is loaded lazily.
       */
      public synchronized Map getMethods()
          throws TMException
      {
          // Loaded once. A RemoteException is rethrown as TMException with the server host name
          // and leaves fMethods null, so the next call tries again.
          if (fMethods == null)
          {
             try
             {
                 fMethods = TMServices.getServices().getDBAccess().
                         getObjectClassMethods(getCid());
             }
             catch (RemoteException e)
             {
                 throw new TMException(e, "GTM0511E", TMServices.getServices().getServerHostName());
             }
         }

          return fMethods;
      } /* getMethods */


      /** <p>This method returns all methods that can be called on an object
       * of this object class.  This method takes into account the inheri-
       * tance tree.</p>
       *
       * @return Map containing all methods that can be called on an object
       *   with this object's class.  the keys of this map are method names
       *   and the values are the TMMethod objects.
       **/
      public Map getCallableMethods()
          throws TMException
      {
          // TreeMap keeps the result sorted by method name. Own methods go in first, so they hide
          // inherited methods of the same name.
          Map h = new TreeMap();

          // copy immediately available methods
          h.putAll(getMethods());

          // get all methods from all baseclasses
          Iterator      it = getBaseClass().iterator();
          TMMetaObjectClass objc =  null;

          while (it.hasNext())
          {
              objc = (TMMetaObjectClass) it.next();
              Map methods = objc.getCallableMethods();

              for (Iterator methodit = methods.values().iterator(); methodit.hasNext(); )
              {
                  TMMethod method = (TMMethod) methodit.next();

                  // Only the first definition found is kept. An earlier base class therefore wins
                  // over a later one for the same name.
                  if (!h.containsKey(method.getMname()))
                      h.put(method.getMname(), method);
              }
          }

          return h;
      } /* getCallableMethods */


      /** The base classes are loaded lazily on first reference. */
      public synchronized Collection getBaseClass()
          throws TMException
      {
          if (fBaseClass == null)
          {
              // Created empty before loading, so "BASE" ends up with no base classes.
              List baseClass = new ArrayList();

              if (!getCid().equals("BASE"))
              {
                  try
                  {
                      TMObjectClassTable otable = TMObjectClassTable.getInstance();

                      Iterator it = TMServices.getServices().getDBAccess().
                              getBaseClassCIDs(getCid()).iterator();

                      while (it.hasNext())
                          baseClass.add(otable.getObjectClass(it.next().toString()));
                  }
                  catch (RemoteException e)
                  {
                      throw new TMException(e, "GTM0511E", TMServices.getServices().getServerHostName());
                  }
              }
              fBaseClass = baseClass;
          }

          return fBaseClass;
      } /* getBaseClass */



     /*------------------------------------------------*/
     /*       java, log Tracing methods                */
     /*------------------------------------------------*/


     public String toString()
     {
          // Produces "cid: cno:cname:description:label", with null fields printed as "null".
          return new StringBuffer().append(getCid()).append(": ").append(getCno()).append(":").append(getCname()).append(":")
                     .append(getDescription()).append(":").append(getLabel()).toString();
     }



      /**
         * Format the list of the methods of this object class (without inherited ones).
      */
     public String getFormattedMethodList() throws TMException
     {
         // Only this class's own methods are listed. A failure to load them propagates as
         // TMException.
         Iterator it = getMethods().values().iterator();
         StringBuffer methodListStr = new StringBuffer("Methods: ");
         methodListStr.append(getCid());

         while (it.hasNext())
         {
             methodListStr.append("\nMethod: ").append(String.valueOf(it.next()));

         } /* END - getMethod(s) loop */

         return methodListStr.toString();
     } /* getFormattedMethodList */



     /*------------------------------------------------*/
     /*        methods setting icon name               */
     /*------------------------------------------------*/

      public synchronized String getIconName()
      {
           // The icon name is resolved at most once. Both a found name and the default are cached
           // in fIconName.
           String iconName = fIconName;

          if (iconName == null)
             {
            // resolve icon name if not set
            iconName = resolveIconName();
            if (iconName != null)
               {
                // set icon
                setIconName(iconName);
                  }
            else
               {
                // create default name
                iconName = new StringBuffer("cid_").append(
                         getCid().toLowerCase()).append(".gif").toString();
                // set default icon to avoid re-resolve
                setIconName(iconName);
                  // log message
                  if (TMIsLoggable.isLoggable(Loggers.Trace, 4L))
                  {
                  Loggers.Trace.text(263168L, this.getClass().getName(), "getIconName",
                                                     new StringBuffer("Unable to load image assoicated with CID=[")
                                                                    .append(getCid())
                                                                    .append("] associated default image with=[")
                                                                    .append(iconName)
                                                                    .append("]")
                                                     .toString());
                  }
            }
        }
        return iconName;
    } /* getIconName() */

    public void setIconName(String iconName)
    {
        fIconName = iconName;
    }


      protected String resolveIconName()
      {
          String iconName = null;

        try
        {
            // Any exception is passed to the default handler and null is returned. getIconName
            // then falls back to the default name.
            iconName = TMServices.getServices().getDBAccess().getObjectClassIconName(getCid());
        }
        catch (Exception ex)
        {
            TMExceptionHandler.getDefaultHandler().handleException(ex, null);
        }
          return iconName;
      }

    /*------------------------------------------------*/
    /*        methods to retrieve icon from db        */
    /*------------------------------------------------*/

    public ImageIcon getIcon()
    {
        ImageIcon icon = null;

        try
        {
            String icon_name = getIconName();
            // The image itself is not cached, so each call queries the database. Any failure
            // yields null.
            icon = TMServices.getServices().getDBAccess().getObjectClassIcon(icon_name);
        }
        catch (Exception ex)
        {
           TMExceptionHandler.getDefaultHandler().handleException(ex,null);
        }
        return (icon);
    }

    /*------------------------------------------------*/
    /*        methods to label for properties         */
    /*------------------------------------------------*/


    public String getLabelForProperties()
    {
        // For example, label "Server" and cid "X1" give "Server - X1".
        return new StringBuffer().append(getLabel()).append(" - ").append(getCid()).toString();
    }


    // Comparable Implemented method
    public int compareTo(Object o)
    {
        TMMetaObjectClass other = (TMMetaObjectClass)o;

        // Orders by label, ignoring case. Labels differing only in case compare as 0. A null label
        // or a non-TMMetaObjectClass argument throws.
        return ( getLabel().compareToIgnoreCase(other.getLabel()) );
    }

}
