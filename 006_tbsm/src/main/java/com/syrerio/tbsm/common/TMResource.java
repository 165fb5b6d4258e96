package com.syrerio.tbsm.common;

import com.syrerio.tbsm.common.nls.MessageConstants;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.sql.Types;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

/**
 * A resource. Contains at least a CID and an ID attribute, but may contain others.
 */
public class TMResource implements Serializable, Comparable, Cloneable, TMConstants, MessageConstants {

   private static final String COPYRIGHT = "Licensed Materials - Property of Tivoli Systems\n"
                                         + "5698-BSM\n"
                                         + "(C)Copyright by Tivoli Systems, an IBM Company 2001.\n"
                                         + "All Rights Reserved.\n"
                                         + "US Government Users Restricted Rights - Use, duplication \n"
                                         + "or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

   private static final String CLASS_NAME = TMResource.class.getName();
   private static final boolean CLASS_DEBUG = false;

   static final long serialVersionUID = 4170841410969288149L;

   /**
    * An id or cno of -1 means not yet known. getCno replaces a negative cno with one looked up
    * from the object class table on first use.
    */
   private int fId = -1;
   private String fCid = null;
   private int fCno = -1;
   private TMAttributes fAttributes = null;
   private String fIconName = null;
   private boolean fInit = false; // Denotes that a subtree has not yet been populated.


   /** The Business Module object class. */
   public static final String LOB_CID = "LOB";
   public static final String LOBC_CID = "LOBC";

   /** The Batch Cycles and Batch Cycle object classes. */
   public static final String BATCHCYCLES_CID = "BCYS";
   public static final String BATCHCYCLE_CID = "BTCY";
   
   /** The note object class. */
   public static final String CID_NOTE = "NOTE";   

   /**
    * The value asisp_checkNestedLOB returns when the nesting limit is exceeded. checkNestedLOB
    * compares the procedure's result with it.
    */
   public static final int ID_NESTED_LOB_ERROR = -30001;
   
   /**
    * Set by the first successful call to getBUSCRoot or getLOBCRoot and reused after that. A
    * failed load leaves the field null, so the next call tries again.
    */
   private static TMResource fgBUSCRoot = null;
   private static TMResource fgLOBCRoot = null;

   /**
    * Built on the first call to getDisplayComparator and shared from then on.
    */
   private static Comparator fgComparator = null;


   //**************************************************************************************
   /**
    * Constructs a TMResource with no associated TMAttributes or other information.
    */
   protected TMResource() {
      super();

   } // End of TMResource()


   //**************************************************************************************
   /**
    * Constructs a TMResource using the specified TMInstance.
    */
   public TMResource(TMInstance instance, TMMetaObjectClass tmmoc)  {
      super();

      // Cid and id must be set before getAttributes is first called below, because that call seeds
      // the new attributes with the current id and cid. Copying the cno here spares getCno a table
      // lookup.
      setCid(tmmoc.getCid());         // CID
      setCno(tmmoc.getCno());         // CNO
      setId(instance.getId());        // ID
      getAttributes().setValue("name", instance.getName());    // NAME
      getAttributes().setValue("label", tmmoc.getLabel());    // LABEL


   } // End of TMResource(TMInstance, TMMetaObjectClass)


   //**************************************************************************************
   /**
    * Constructs a TMResource with the specified ID and CID.
    */
   public TMResource(int rId, String rCid) {
      super();

      // No attributes are made here. The first getAttributes call seeds them with this id and cid.
      setCid(rCid);
      setId(rId);

   } // End of TMResource(int, String)


   //**************************************************************************************
   /**
    * Returns the TMResourceKey for this TMResource.
    *
    * @return TMResourceKey
    */
   public TMResourceKey getKey() throws TMException {
      // getCno may consult the object class table, so building a key can throw TMException while
      // the cno is still unknown.
      return new TMResourceKey(getCid(), getCno(), fId);

   } // End of getKey


   //**************************************************************************************
   /**
    * Creates a new resource for the specified TMResource.
    *
    * @param cid MetaObjectClass id
    * @param linkType The Resource link type for the new resource link.
    * @param resource TMResource
    * @return The TMResource created.
    */
   public static TMResource createResource(String cid, String linkType, TMResource resource) throws TMException {
      // Create a new resource instance of this TMResource and it's link relationship in its resource link table.
      try {
         // 'resource' is the source resource for the relationship link being created.
         // Create the resource.
         return TMServices.getServices().getDBAccess().createResource(cid, linkType, resource.getKey());
      } catch (RemoteException re) {
         // Remote failures become a TMException with message GTM0511E and the server host name.
         // Every remote call in this class is wrapped the same way.
         throw new TMException(re, "GTM0511E", TMServices.getServices().getServerHostName());
      } // End of try - catch RemoteException.
   } // End of createResource(String, String, TMResource)


   //**************************************************************************************
   /**
    * Permanently deletes a resource.
    *
    * @param resource TMResource to be deleted.
    */
   public static void deleteResource(TMResource resource) throws TMException {
      try {
         TMResourceKey deleteKey = resource.getKey();
         TMAttributes attributes = resource.getAttributes();

         // If the resource is a Business Module Link and is requesting the deletion of the Business Module,
         // instead delete the Business Module it is linked to.

         if ("LOBL".equals(attributes.getString("link_type"))) {
            // For a LOBL link the delete is redirected to the source the link points at. The key
            // built below has no cno; TMResourceKey looks it up from the cid when it is needed.
            String srcCid = attributes.getString("src_cid");
            int srcId = attributes.getInt("src_id");
            // Redirect only when both source fields are filled in. Otherwise the link resource
            // itself is deleted.
            if (srcId != 0 && !"".equals(srcCid)) {
               deleteKey = new TMResourceKey(srcCid, srcId);
            }
         }
         TMServices.getServices().getDBAccess().deleteResource(deleteKey);
      } catch (RemoteException re) {
         throw new TMException(re, "GTM0511E", TMServices.getServices().getServerHostName());
      } // End of try - catch RemoteException.
   } // End of deleteResource(TMResource)


   //**************************************************************************************
   /**
    * Returns the root TMResource.
    */
   public static TMResource getRoot() {
      TMResource rtnValue = null;

      // The root has id 0, cid "ROOT" and cno 0. Its two texts come from the text bundle entries
      // s400 and s401.
      rtnValue = new TMResource(new TMInstance(0, "ROOT", false),
                                new TMMetaObjectClass("ROOT",
                                                      0, 
                                                      "ROOT",
                                                      TMServices.getTextBundle().getText("s400"),
                                                      TMServices.getTextBundle().getText("s401")));
      // Marks the root's subtree as not yet populated.
      rtnValue.setInitial(true);
      return rtnValue;

   } // End of getRoot()


   //**************************************************************************************
   /**
    * Returns the TMResource representing the Business Services.
    */
   public static TMResource getBUSCRoot() throws TMException {
      // Loaded from the database only once. Any exception is wrapped in a TMException, including
      // the one a null result causes at setIconName, and the next call retries.
      if (fgBUSCRoot == null) {
         try {
            fgBUSCRoot = TMServices.getServices().getDBAccess().getRoot("BUSC");
            // Both business roots show the Business Module icon: "cid_" + "lob" + "_m.gif" gives
            // "cid_lob_m.gif".
            String theIconName = "cid_" + LOB_CID.toLowerCase() + "_m.gif";
            fgBUSCRoot.setIconName(theIconName);
         } catch (Exception e) {
             throw new TMException(e, "GTM0511E", TMServices.getServices().getServerHostName());
         }
      }
      return fgBUSCRoot;

   } // End of getBUSCRoot()


   /**
    * Same as getBUSCRoot but for the LOBC root, and it uses the same icon.
    */
   public static TMResource getLOBCRoot() throws TMException {
      if (fgLOBCRoot == null) {
         try {
             fgLOBCRoot = TMServices.getServices().getDBAccess().getRoot(LOBC_CID);
             String theIconName = "cid_" + LOB_CID.toLowerCase() + "_m.gif";
             fgLOBCRoot.setIconName(theIconName);
         } catch (Exception e) {
             throw new TMException(e, "GTM0511E", TMServices.getServices().getServerHostName());
         }
      }
      return fgLOBCRoot;

   } // End of getLOBCRoot()


   //**************************************************************************************
   /**
    * Checks if resource is initial, that is, has not yet been populated.
    *
    * @return boolean
    */
   public boolean isInitial() {
      return fInit;

   } // End of isInitial


   //**************************************************************************************
   /**
    * Sets the initial state.
    *
    * @param init boolean
    */
   protected void setInitial(boolean init) {
      fInit = init;

   } // End of setInitial(boolean)


   //**************************************************************************************
   /**
    * Returns the TMAttributes for this TMResource.
    *
    * @return TMAttributes
    */
   public final TMAttributes getAttributes() {
      // Created on first use and seeded with the id and cid current at that moment. Later setId or
      // setCid calls do not update them.
      if (fAttributes == null) {
         fAttributes = new TMAttributes();
         fAttributes.setId(getId());
         fAttributes.setValue("cid", getCid());
      }

      return fAttributes;

   } // End of getAttributes


   //**************************************************************************************
   /**
    * Sets the TMAttributes for this TMResource.
    *
    * @param TMAttributes
    */
   protected final void setAttributes(TMAttributes attributes) {
      // No seeding is done here. Passing null makes the next getAttributes call build fresh,
      // seeded attributes.
      fAttributes = attributes;

   } // End of setAttributes(TMAttributes)


   //**************************************************************************************
   /**
    * Returns the unique resource CID attribute for this TMResource.
    * The real CID for LOB's can be obtained via getLinkedCid.
    *
    * @return String
    *
    * @see #getCno
    * @see #getId
    * @see #getKey
    * @see #setCid(String)
    */
   public final String getCid() {
      return fCid;

   } // End of getCid


   //**************************************************************************************
   /**
    * Sets the resource CID attribute for this TMResource.
    *
    * @param String CID value
    * 
    * @see #getCid
    * @see #getCno
    * @see #getId
    */
   public final void setCid(String theCid) {
      fCid = theCid;

   } // End of setCid(String)


   //**************************************************************************************
   /**
    * Returns the CNO for this TMResource.
    *
    * @return int
    *
    * @see #getCid
    * @see #getId
    * @see #getKey
    * @see #getLabel
    * @see #getName
    */
   public final int getCno() throws TMException {
      // A negative cno means unknown, so it is looked up by cid once and kept. A failed lookup
      // throws TMException.
      if (fCno < 0) {
         fCno = TMObjectClassTable.getInstance().getObjectClass(getCid()).getCno();
      }
      return fCno;

   } // End of getCno


   //**************************************************************************************
   /**
    * Sets the CNO for this TMResource.
    *
    * @param int CNO
    *
    * @see #getCid
    * @see #getId
    */
   protected final void setCno(int cno) {
      fCno = cno;

   } // End of setCno(int)


   //**************************************************************************************
   /**
    * Returns the unique resource ID attribute for this TMResource.
    *
    * @return int
    *
    * @see #getKey
    * @see #getCid
    * @see #getCno
    */
   public final int getId() {
      return fId;

   } // End of getId


   //**************************************************************************************
   /**
    * Sets the resource ID attribute for this TMResource.
    *
    * @param int ID value for this resource
    *
    * @see #getId
    * @see #getCid
    * @see #getCno
    */
   protected final void setId(int theId) {
      fId = theId;

   } // End of setId(int)


   //**************************************************************************************
   /**
    * Returns this resource's label, or the linked CID label if none available.
    * <p>For example, 'Integration Infrastructure'.
    */
   public String getLabel() {
      // The label attribute wins. Otherwise the object class label of the linked cid is used, and
      // if that lookup fails, the linked cid itself. String.valueOf turns any non-string value
      // into text.
      Object rtnValue = getAttributes().getValue("label");
      if (rtnValue == null) {
         try {
            rtnValue = TMObjectClassTable.getInstance().getObjectClass(getLinkedCid()).getLabel();
         } catch (TMException te) {
            rtnValue = getLinkedCid();
         }
      }
      return String.valueOf(rtnValue);

   } // End of getLabel()


   //**************************************************************************************
   /**
    * Returns the icon filename for this resource.
    *
    * @see #setIconName(String)
    */
   public String getIconName() {
      // An icon set through setIconName wins. Otherwise the icon is derived from the linked cid on
      // every call.
      if (fIconName == null) {
         return getIconNameForCID(getLinkedCid());
      }
      return fIconName;

   } // End of getIconName()


   //**************************************************************************************
   /**
    *
    * Returns the icon filename for a given CID.
    *
    * @see #getIconName()
    */
   public static String getIconNameForCID(String theCid) {
      // This default is returned when the cid is null, when the class lookup fails, or when it
      // finds no class.
      String rtnValue = "cid_" + ".gif";
      if (theCid != null) {
         // Extract the actual name for the CID's icon from the MetaObjectClass.
         try {
            TMMetaObjectClass mmoc = TMObjectClassTable.getInstance().getObjectClass(theCid);

            // Calculate the correct icon_name for the resource.
            if (mmoc != null) {
               rtnValue = mmoc.getIconName();
            }
         } catch (TMException te) {
            // rtnValue will be kept at set at default ("cid_.gif") if there is an exception
            // concerning the CID (not in the MOT.)
         }
      }
      return rtnValue;

   } // End of getIconNameForCID(String)


   //**************************************************************************************
   /**
    * Sets the icon filename for this resource.
    *
    * @see #getIconName()
    */
   public void setIconName(String theIconName) {
      fIconName = theIconName;

   } // End of setIconName(String)


   //**************************************************************************************
   /**
    * Returns the generated or assigned name for this TMResource.
    *
    * @return String
    *
    * @see #getCno
    * @see #getLabel
    */
   public String getName() {
      return getAttributes().getName();

   } // End of getName


   //**************************************************************************************
   /**
    * Returns the state of this TMResource.
    *
    * @return int
    *
    * @see #setState(int)
    */
   public int getState() {
      return getAttributes().getState();

   } // End of getState

   
   //**************************************************************************************
   /**
    * Sets the state of this TMResource.
    *
    * @param state The state of the resource to be set.
    *
    * @see #getState
    */
   public void setState(int theState) {
      getAttributes().setState(theState);

   } // End of setState(int)


   //**************************************************************************************
   /**
    * Returns the location of this resource.
    *
    * @return String
    */
   public String getLocation() {
      return getAttributes().getString("Location");

   } // End of getLocation()


   //**************************************************************************************
   /**
    * Returns a boolean value indicating whether this resource is a Business Module or not.
    *
    * @return boolean
    */
   public boolean isLOB() {
      // Both the LOB and the LOBC class count as a Business Module.
      return (getCid().equals(LOBC_CID) || getCid().equals(LOB_CID));
   }


   //**************************************************************************************
   /*
    * Returns this resources nodeid.
    */
   public String getNodeID() {
      return getAttributes().getString("nodeid");
   }


   //**************************************************************************************
   /*
    * Returns nodeid path as an int array, or null if it cannot be parsed.
    */
   public int[] getNodeIDPath() {
      // Nodeids hold one-based, five-digit segments separated by dots, while the returned path is
      // zero-based. For example "00001.00003" gives {0, 2}. An empty nodeid, or any segment that
      // is not a number, gives null.
      String theNodeID = getNodeID();
      StringTokenizer st = new StringTokenizer(theNodeID, ".");
      int numTokens = st.countTokens();
      int[] rv = null;
      if (numTokens > 0) {
         try {
            int[] path = new int[numTokens];
            for(int i=0; i<numTokens; i++) {
               path[i] = Integer.parseInt(st.nextToken()) - 1;
            }
            rv = path;
         } catch (NumberFormatException e) {
         }
      }

      return rv;
   }


   //**************************************************************************************
   /*
    * Sets nodeid path.
    */
   public void setNodeIDPath(int[] relativeNodePath) {
      // Inverse of getNodeIDPath: {0, 2} is stored as "00001.00003". Numbers wider than five
      // digits are written in full. An empty array stores an empty nodeid, which getNodeIDPath
      // reads back as null.
      NumberFormat localDecimalFormat = new DecimalFormat("00000");

      StringBuffer nodeID = new StringBuffer();
      for (int i=0; i < relativeNodePath.length; i++) {
         // Values are stored shifted by one.
         if (i > 0) {
            nodeID.append(".");
         }
         String formattedValue = localDecimalFormat.format(relativeNodePath[i] + 1);
         nodeID.append(formattedValue);
      }

      getAttributes().setValue("nodeid", nodeID.toString());
   }


   //**************************************************************************************
   /**
    * Returns the Resource as a String.
    * <p>For example, 'name [cid:CID id:24 attributes:<attribute:value...>]'.
    */
   public String toString() {
      StringBuffer buf = new StringBuffer();

      buf.append(getName()).append(" [").append("cid").append(":").append(getCid()).append(" ");
      buf.append("id").append(":").append(getId()).append(" ");
      buf.append("attributes").append(":").append(fAttributes).append("]");

      return buf.toString();

   } // End of toString()


   //**************************************************************************************
   /**
    * Returns true if the specified object is a valid TMResource based on CID and ID.
    *
    * @return boolean
    */
   public boolean equals(Object obj) {
      // Only the cid and id decide equality; the name and other attributes are ignored.
      boolean rtnValue = false;

      if (obj instanceof TMResource) {
         TMResource theResource = (TMResource)obj;

         if (theResource.getCid().equals(getCid()) && theResource.getId() == getId()) {
            rtnValue = true;
         }
      }

      return rtnValue;

   } // End of equals(Object)


   //**************************************************************************************
   /**
    * Compares this Object with the specified Object for order, based on the name.
    *
    * @return int
    */
   public int compareTo(Object object) {
      // Equal resources compare as 0 even if their names differ. Otherwise the names alone decide,
      // so two different resources with the same name also compare as 0. A non-TMResource argument
      // raises ClassCastException.
      if (equals(object)) {
         return 0;
      }

      // String compare based on the names of the resources.
      return getName().compareTo(((TMResource)object).getName());

   } // End of compareTo(Object)


   //**************************************************************************************
   /**
    * Returns a hash code based on the CID and ID.
    *
    * @return int
    */
   public int hashCode() {
      // The hash follows the cid and id, the same fields that equals compares.
      return 31 * (fCid == null ? 0 : fCid.hashCode()) + fId;

   } // End of hashCode()


   //**************************************************************************************
   /**
    * Clones this TMResource's TMAttributes and returns the new clone.
    *
    * @return Object
    */
   public Object clone() {
      // super.clone copies the fields shallowly. The attributes are then replaced by their own
      // clone, so changes to the copy's attributes do not reach this resource. getAttributes
      // creates attributes on this resource first if it had none.
      TMResource rsc = null;
      try {
         rsc = (TMResource)super.clone();
         rsc.setAttributes((TMAttributes)getAttributes().clone());
      }
      catch (CloneNotSupportedException e) {
         // Cannot happen, since this class implements Cloneable.
         throw new InternalError();
      }
      return rsc;

   } // End of clone()


   //**************************************************************************************
   /**
    * Returns a String containing the Resource
    * label, CID, name, and the associated key.
    */
   public String getDisplayNameDebug() {
      // The leading space separates the name from the key. If the key cannot be built, only the
      // space is added.
      StringBuffer idstr = new StringBuffer(" ");
      try {
         idstr.append(getKey().toString());
      } catch (TMException te) {
      }
      return TMServices.getTextBundle().getText("s083", getLabel(), getCid(),
                                                getName() + idstr.toString());

   } // End of getDisplayNameDebug()


   //**************************************************************************************
   /**
    * Returns a String containing the Resource
    * label, and name attribute.
    */
   public String getDisplayNameFull() {
      // With debug display on, the label, cid, name and key are shown instead.
      if (TMServices.isDebugDisplay()) {
         return getDisplayNameDebug();
      }
      return TMServices.getTextBundle().getText("s082", getLabel(), getName());

   } // End of getDisplayNameFull()


   //**************************************************************************************
   /**
    * Returns a String containing the Resource name
    * attributes and CID.
    */
   public String getDisplayNameShort() {
      // Uses the same s082 pattern as getDisplayNameFull, with the cid in place of the label.
      return TMServices.getTextBundle().getText("s082", getCid(), getName());

   } // End of getDisplayNameShort()

   //**************************************************************************************
   /**
    * Creates a link between this TMResource and the specified TMResource.
    *
    * @param linkType is a type defined for these two types of tables.
    * @param dstResource is the destination resource.
    * @throws TMException
    */
   public void createLink(String linkType, TMResource dstResource) throws TMException {
      // This resource is the source of the link and dstResource the destination.
      try {
         // Create the relationship entry in the Link table between 'this' and
         // 'dstResource'.
         TMServices.getServices().getDBAccess().createLink(
                                                 linkType,
                                                 getCid(),
                                                 getId(),
                                                 dstResource.getCid(),
                                                 dstResource.getId());
      } catch (RemoteException e) {
         throw new TMException(e, "GTM0511E", TMServices.getServices().getServerHostName());
      } // End of try
   } // End of createLink.


   //**************************************************************************************
   /**
    * Returns the CID of the linked object.
    *
    * <br> Following are the examples:
    * <br>1) get Business Module Cid if this resource is a business module.
    * <br>2) get MTE's cid if this is an mte.
    */
   public final String getLinkedCid() {
      // A non-empty _LinkedCID attribute overrides this resource's own cid.
      String rtnValue = null;
      rtnValue = (String)getAttributes().getValue("_LinkedCID");
      if (rtnValue == null || rtnValue.length() == 0) {
         rtnValue = fCid;
      }
      return rtnValue;

   }  // End of getLinkedCid.


   //**************************************************************************************
   /**
    * This operation checks if the BL links are pointing to the same source.
    *
    * @param rsc TMResource
    * @return boolean
    */
   public boolean isEqualLOBLink(TMResource rsc) {

      boolean rtnBoolean = false;

      TMAttributes attrs1 = getAttributes();
      TMAttributes attrs2 = rsc.getAttributes();

      String linkType1 = attrs1.getString("link_type");
      String linkType2 = attrs2.getString("link_type");

      // Both resources must be LOBL links; otherwise the result is false, even for the same
      // resource.
      if (!"LOBL".equals(linkType1)) {
         return rtnBoolean;
      }
      if (!"LOBL".equals(linkType2)) {
         return rtnBoolean;
      }

      // If the BL resources are linking to the same source object,
      // they are the same.
      String srcCid1 = attrs1.getString("src_cid");
      String srcCid2 = attrs2.getString("src_cid");

      int srcId1 = attrs1.getInt("src_id");
      int srcId2 = attrs2.getInt("src_id");

      // The same source means the same src_cid and src_id. The links' own ids are not compared.
      if (srcCid1.equals(srcCid2) && srcId1 == srcId2) {
         rtnBoolean = true;
      }

      return rtnBoolean;
   } // End of isEqualLOBLink


   //**************************************************************************************
   /*
     Returns a comparator for displayNames.
    */
   public static Comparator getDisplayComparator() {
      // The comparator calls getDisplayNameFull at compare time, so the order follows whatever
      // debug display setting is in force then.
      if (fgComparator == null) {
         fgComparator = new Comparator() {
            public int compare(Object o1, Object o2) {
               TMResource d1 = (TMResource)o1;
               TMResource d2 = (TMResource)o2;
               return d1.getDisplayNameFull().compareTo(d2.getDisplayNameFull());
            }
         };
      }
      return fgComparator;
   } // End of getDisplayComparator()


   //**************************************************************************************
   /*
     Returns the indices of occurrences of resource in the List, or null if there are none.
    */
   public static int[] allIndicesOf(TMResource resource, List list) {
      // Matching uses List.indexOf, hence equals, so every entry with the same cid and id counts.
      // The array grows by one slot per hit. Searching [a, b, a] for a gives {0, 2}.
      int[] index = new int[1];
      int count = -1;

      int next = list.indexOf(resource);
      while (next >= 0) {
         count++;
         // expand array
         if (count >= index.length) {
            int[] temp = new int[count+1];
            System.arraycopy(index,0,temp,0,index.length);
            index = temp;
         }
         // add index
         index[count] = next;
         // find next occurence of resource
         next = list.subList(next+1,list.size()).indexOf(resource);
         if (next>=0) {
            // Converts the sublist index back to a list index: a hit at 1 in the sublist after a
            // previous hit at 0 becomes 1 + 0 + 1 = 2.
            next = next + index[count] +1;
         }
      }
      return (count <0) ? null : index;
   } // End of allIndicesOf()


   //**************************************************************************************
   /**
    * Return the Physical Resource for this resource. If this resource is a Business Module
    * (LOB) then return the Resource linked to by a BL relationship. 
    * Otherwise, return this
    * resource.
    */
   public TMResource getPhysicalResource() {
      // Stays null, and null is returned, when the link lookup throws. The error goes to the
      // default exception handler.
      TMResource rEnd = null;
      if (isLOB()) {
         try {
            String linkType = "LOBL";
            Collection linkedObjects = TMServices.getServices().getDBAccess().getLinkedObjects(linkType, 
                                                                                                getCid(), 
                                                                                                getId());
            if (linkedObjects != null) {
               // granularity - only return the first Id found, it should be unique
               Iterator it = linkedObjects.iterator();
               if (it.hasNext()) {
                  TMResourceKey rek = (TMResourceKey)it.next();
                  // Only the id and cid of the linked resource are known; its cno and attributes
                  // are filled in lazily.
                  rEnd = new TMResource(rek.getId(), rek.getCid());
               }
            } 
            // A Business Module with no LOBL link stands for itself.
            if (rEnd == null) {
               rEnd = this;
            }
         } catch (TMException e) {
            TMExceptionHandler.getDefaultHandler().handleException(e,this.toString());
         } catch (RemoteException e) {
            TMExceptionHandler.getDefaultHandler().handleException(e,this.toString());
         }
      } else {
         rEnd = this;
      }
      return rEnd;
   }

   //**************************************************************************************
   /**
    * Check if the Business Module 'this' is nested more than 'level' levels.
    * Return true if error; return false if no error.
    */
   public boolean checkNestedLOB(int level) throws TMException {
      boolean result = false;

      try {
         // Slot 0 receives the procedure's return value. The inputs are the cid, id and level, in
         // the order the call text expects.
         TMParameterValue[] params = new TMParameterValue[4];
         params[0] = TMParameterValue.createOutput(Types.INTEGER);
         params[1] = TMParameterValue.createInput(getCid());
         params[2] = TMParameterValue.createInput(new Integer(getId()));
         params[3] = TMParameterValue.createInput(new Integer(level));

         TMMethodResults theResults = TMServices.getServices().getDBAccess().invokeProcedure("{?=call asisp_checkNestedLOB(?,?,?)}", params);

         // An error reported by the procedure call is thrown as is.
         if (theResults.getError() != null) {
            throw theResults.getError();
         }

         try {
            // Only ID_NESTED_LOB_ERROR means nested too deep; any other value gives false. A
            // missing or non-integer result is reported to the handler and also gives false.
            int error = ((Integer)theResults.getPositionValue(0)).intValue();
            result = (ID_NESTED_LOB_ERROR == error);
         }
         catch (Exception ex) {
            TMExceptionHandler.getDefaultHandler().handleException(ex,  "Unexpected result from " + "asisp_checkNestedLOB");
         }

      } catch (RemoteException e) {
          throw new TMException(e, "GTM0511E", TMServices.getServices().getServerHostName());
      }
      return result;
   } // End of checkNestedLOB

} // End of TMResource{}
