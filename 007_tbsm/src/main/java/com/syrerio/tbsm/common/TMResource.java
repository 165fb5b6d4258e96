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
 * A resource identified by its object class id (cid) and its id.
 */
public class TMResource implements Serializable, Comparable, Cloneable, TMConstants, MessageConstants {

  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n5724-C51\n(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
  private static final String CLASS_NAME =
    classForName("com.syrerio.tbsm.common.TMResource").getName();
  private static final boolean CLASS_DEBUG = false;

  static final long serialVersionUID = 4170841410969288149L;

  /**
   * -1 means not set; a negative fCno makes getCno look the number up from the cid.
   */
  private int fId = -1;
  private String fCid = null;
  private int fCno = -1;

  private TMAttributes fAttributes = null;
  private String fIconName = null;

  private boolean fInit = false;

  // ALL Well Known CID values defined here
  public static final String LOB_CID = "LOB";
  public static final String LOBC_CID = "LOBC";
  public static final String BUSC_CID = "BUSC";
  public static final String BATCHCYCLES_CID  = "BCYS";
  public static final String BATCHCYCLE_CID  = "BTCY";
  public static final String BATCHJOB_CID = "BATC";
  public static final String MVSADDRESSSPACE_CID = "MADR";
  public static final String CID_NOTE="NOTE";
  public static final String MNO2_CID="MNO2";
  public static final String MESSAGE_CID="MESG";
  public static final String EXCEPTION_CID="EXCP";
  public static final String CID_CONNECTION_LINK= "";

  /**
   * Value returned by asisp_checkNestedLOB when the nesting is too deep; checkNestedLOB compares
   * against it.
   */
  public static final int ID_NESTED_LOB_ERROR = -30001;
 
  /**
   * Filled on the first call to getBUSCRoot or getLOBCRoot and reused afterwards. Their name
   * attribute holds a localized label, not the server value.
   */
  private static TMResource fgBUSCRoot = null;
  private static TMResource fgLOBCRoot = null;

  // Comparator used to compare two TMResources of compatible types. Used for display ordering
  private static Comparator fgComparator = null;

  protected TMResource() {
  }

  /**
   * Creates a new TMResource object.
   * @param id	The resource id. Together with the cid, this identifies this object.
   * @param cid	The object class identifier.
   */
  public TMResource(int id, String cid) {
    setCid(cid);
    setId(id);
  }

  /**
   * Creates a TMResource from an object instance and its object class.
   */
  public TMResource(TMInstance instance, TMMetaObjectClass tmmoc) {
    setCid(tmmoc.getCid());
    setCno(tmmoc.getCno());
    setId(instance.getId());
    getAttributes().setValue("name", instance.getName());
    getAttributes().setValue("label", tmmoc.getLabel());
  }

  /**
   * Get the TMResourceKey for this resource.
   * @return TMResourceKey
   * @throws TMException
   */
  public TMResourceKey getKey() throws TMException {
      // The cno comes from getCno, so building the key can throw TMException if the object class
      // lookup fails.
      return new TMResourceKey(getCid(), getCno(), fId);
  }

  /**
   * Creates a TMResource under the given parent.
   * @param targetCid		The cid for the resource to be created.
   * @param resourceName	The name for the resource.
   * @param parent			Parent resource.
   * @return 	{@link TMResource}
   */
  public static TMResource createResource(String targetCid, String resourceName, TMResource parent) throws TMException {
	    try {
			return TMServices.getServices().getDBAccess().createResource(targetCid, resourceName, parent.getKey());
		} catch (RemoteException rex) {
			throw new TMException(rex, "GTMJC0511E", TMServices.getServices().getServerHostName());
		}
  }  


  /**
   * Create a resource under the given parent and link it to an existing LOB
   * @param cid		cid for the resource to be created
   * @param resourceName	Name for the new resource
   * @param parent			Parent resource
   * @param lob				LOB that will be linked to the new resource
   * @return		TMResource that was created
   */
  public static TMResource createLinkedLOB(String cid, String resourceName, TMResource parent, TMResource lob) throws TMException {
      try {
			return TMServices.getServices().getDBAccess().createLinkedLOB(cid, resourceName, parent.getKey(), lob.getKey());
		} catch (RemoteException rex) {
			throw new TMException(rex, "GTMJC0511E", TMServices.getServices().getServerHostName());
		}
  }

   
  /**
   * Deletes a TMResource for the given parent.
   * @param target  The resource to be deleted.
   * @param parent  The parent resource (may be null).
   */
  public static void deleteResource(TMResource target, TMResource parent) throws TMException {
    try {
      // If the resource is a LOB link, delete the source resource it links to instead.
      TMResourceKey targKey = target.getKey();
      TMAttributes ta = target.getAttributes();
      // The source resource replaces the link as the delete target only when src_id is non-zero
      // and src_cid is non-empty. Otherwise the link itself is deleted.
      if ("LOBL".equals(ta.getString("link_type"))) {
      	String srcCid = ta.getString("src_cid");
      	int srcId = ta.getInt("src_id");
      	if (srcId != 0 && !"".equals(srcCid))
      		targKey = new TMResourceKey(srcCid, srcId);
      }

      TMResourceKey pKey = (parent != null) ? parent.getKey() : null;

      // An empty location is passed as null
      String strLocation = ta.getString("Location");
      if ("".equals(strLocation)) {
        strLocation = null;
      }

      TMServices.getServices().getDBAccess().deleteResource(targKey, pKey, strLocation);
    } catch (RemoteException rex) {
      throw new TMException(rex, "GTMJC0511E", TMServices.getServices().getServerHostName());
    }
  }

  /**
   * Get the BUSC root resource. This resource is cached.
   * @return TMResource BUSC root.
   */
  public static TMResource getBUSCRoot() throws TMException {
    if (fgBUSCRoot == null) {
      try {
        fgBUSCRoot = TMServices.getServices().getDBAccess().getRoot(BUSC_CID);
        fgBUSCRoot.setIconName("cid_lob_m.gif");
        String busc_label = TMServices.getServices().getBundle().getText("s703");
        TMAttributes attribs = fgBUSCRoot.getAttributes();
        attribs.setValue("name",busc_label);

      } catch (Exception e) {
          throw new TMException(e, "GTMJC0511E", TMServices.getServices().getServerHostName());
      }
    }
    return fgBUSCRoot;
  }

  /**
   * Get the LOBC root resource. This resource is cached.
   * @return TMResource LOBC root.
   */
  public static TMResource getLOBCRoot() throws TMException {
    if (fgLOBCRoot == null) {
      try {
        fgLOBCRoot = TMServices.getServices().getDBAccess().getRoot(LOBC_CID);
        fgLOBCRoot.setIconName("cid_lob_m.gif");
        String lobc_label = TMServices.getServices().getBundle().getText("s1474");
        TMAttributes attribs = fgLOBCRoot.getAttributes();
        attribs.setValue("name",lobc_label);
      } catch (Exception e) {
          throw new TMException(e, "GTMJC0511E", TMServices.getServices().getServerHostName());
      }
    }
    return fgLOBCRoot;
  }



  public boolean isInitial() {
    return fInit;
  }

  protected void setInitial(boolean i) {
    fInit = i;
  }


  /**
   * Created on first use with the id and cid current at that moment. Later calls to setId or
   * setCid do not update an existing attribute set.
   */
  public final TMAttributes getAttributes() {
    if (fAttributes == null) {
      fAttributes = new TMAttributes();
      fAttributes.setId(getId());
      fAttributes.setValue("cid", getCid());
    }
    return fAttributes;
  }
  protected final void setAttributes(TMAttributes attributes) {
    fAttributes = attributes;
  }


  public final String getCid() {
    return fCid;
  }
  public final void setCid(String cid) {
    fCid = cid;
  }


  /**
   * Cached after the first lookup; a later setCid does not reset it. Throws TMException if the cid
   * is not in the object class table.
   */
  public final int getCno() throws TMException {
    if (fCno < 0) {
      TMObjectClassTable table = TMObjectClassTable.getInstance();
      TMMetaObjectClass meta = table.getObjectClass(getCid());
      fCno = meta.getCno();
    }
    return fCno;
  }

  protected final void setCno(int cno) {
    fCno = cno;
  }


  public final int getId() {
    return fId;
  }
  public final void setId(int id) {
    fId = id;
  }


  // Find/convert the appropriate label
  /**
   * Get the label for this resource.
   * @return String
   */
  public String getLabel() {
    // Falls back in order: the "label" attribute, the object class label for the linked cid, then
    // the linked cid itself.
    Object oLabel = getAttributes().getValue("label");
    if (oLabel == null) {
      try {
        // Fall back to the object class label, or the cid if that is unavailable.
        TMObjectClassTable oct = TMObjectClassTable.getInstance();
        TMMetaObjectClass mobj = oct.getObjectClass(getLinkedCid());
        oLabel = mobj.getLabel();
      } catch (TMException e) {
        oLabel = getLinkedCid();
      }
    }
    return String.valueOf(oLabel);
  }

  /**
   * Get the name of the icon for this resource.
   * @return String
   */
  public String getIconName() {
    // An icon set with setIconName takes precedence over the object class icon.
    if (fIconName == null) {
    	return getIconNameForCID(getLinkedCid());
    }
    return fIconName;
  }
  
  /**
   * Gives "cid_.gif" when the cid is null, has no object class, or the lookup fails.
   */
  public static String getIconNameForCID(String fCid) {
	  String fIconName = "cid_.gif";
	  if (fCid != null) {
		    TMMetaObjectClass mo;
		    try {
		      mo = TMObjectClassTable.getInstance().getObjectClass(fCid);
		      if (mo != null) {
		        fIconName = mo.getIconName();
		      }
		    } catch (TMException e) {
		    }
		  }
	  return fIconName;
	  
  }


  /**
   * Set the name of the icon for this resource.
   * @param iconName String
   */
  public void setIconName(String iconName) {
    fIconName = iconName;
  }

  
  /**
   * Get the displayable name.
   * @return String
   */
  public String getName() {
    return getAttributes().getName();
  }

  /**
   * Get the state.
   * @return int State
   */
  public int getState() {
    return getAttributes().getState();
  }

  /**
   * Set the state.
   * @param state	State
   */
  public void setState(int state) {
    getAttributes().setState(state);
  }

  /**
   * Return location (if item is in MyWorkspace) 
   * @return	String - location in MyWorkspace
   */
  public String getLocation() {
    return getAttributes().getString("Location");
  }

  /**
   * Return 'true' if one of the LOB cids. 
   */
  public boolean isLOB() {
    // Checks the real cid, not the linked cid; the cid must be non-null.
    return getCid().equals(LOBC_CID) || getCid().equals(LOB_CID);
  }

  

  /**
   * Get this resource's nodeID.
   * @return String A dotted string representing the hierarchical position 
   * of this resource.
   */
  public String getNodeID() {
    return getAttributes().getNodeID();
  }
  
  /**
   * Get the integer indexes of the NodeID path for this TMResource.
   * @return int[]	Integer indexes (zero based), or null if the nodeID is empty or not numeric
   */
  public int[] getNodeIDPath() {
    // Node IDs are dotted, one-based numbers. For example "00001.00003" gives {0, 2}. An empty or
    // non-numeric node ID gives null.
    String nodeID = getNodeID();
    StringTokenizer st = new StringTokenizer(nodeID, ".");
    int size = st.countTokens();
    int[] path = null;
    if (size > 0) {
      try {
        int[] indexes = new int[size];
        for (int i = 0; i < size; i++) {
          indexes[i] = Integer.parseInt(st.nextToken()) - 1;
        }
        return indexes;
      } catch (NumberFormatException e) {
      }
    }
    return path;
  }
  
  public void setNodeIDPath(int[] ancestors) {
    // Inverse of getNodeIDPath: {0, 2} becomes "00001.00003". Each part is padded to at least five
    // digits. An empty array gives an empty node ID.
    NumberFormat nf = new DecimalFormat("00000");
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < ancestors.length; i++) {
      if (i > 0) {
        sb.append(".");
      }
      sb.append(nf.format(ancestors[i]+1));
    }
    getAttributes().setNodeID(sb.toString());
  }
  
  public String toString() {
    StringBuffer text = new StringBuffer();
    text.append(getName()).append(" [");
    text.append("cid:").append(getCid());
    text.append(" id:").append(getId());
    text.append(" attributes:").append(fAttributes);
    text.append("]");
    return text.toString();
  }
  
  /**
   * Object equals in which equal means that the objects have both the same id
   * and the same cid 
   * @param obj	other TMResource to compare.
   * @return	boolean	True if both objects are the same id+cid.
   */
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof TMResource) {
      TMResource tmRes = (TMResource) obj;
      // Compares cid and id only, not the name. The other resource's cid must be non-null.
      equal = tmRes.getCid().equals(getCid()) && tmRes.getId() == getId();
    }
    return equal;
  }
  
  public int compareTo(Object obj) {
    if (equals(obj)) {
      return 0;
    }
    // Equal keys give 0; otherwise resources are ordered by name. The argument must be a
    // TMResource.
    return getName().compareTo(((TMResource) obj).getName());
  }

  
  public int hashCode() {
    return (getCid() == null ? 0 : getCid().hashCode()) * 31 + getId();
  }
    
  public Object clone() {
    try {
      // The attributes are cloned too, so changes to the copy's attributes do not reach this
      // resource. getAttributes creates them first if they are absent.
      TMResource res = (TMResource) super.clone();
      res.setAttributes((TMAttributes) getAttributes().clone());
      return res;
    } catch (CloneNotSupportedException e) {
      // should not happen along with Cloneable being implemented.
      throw new InternalError();
    }
  }

  /**
   * Debug only description. 
   */
  public String getDisplayNameDebug() {
	  String strName = getName();
    // For the LOBC root, display the localized tree name instead of the server value.
    if (getLinkedCid().equals(LOBC_CID)) {
	    	TMServices.getServices();
	    	strName = TMServices.getTextBundle().getText("s1474");
	    }

    
    String key = " ";
    try {
      key += getKey().toString();
    } catch (TMException e) {
    }
    return TMServices.getTextBundle().getText("s083", getLabel(), getCid(), strName+key);
  }

  /**
   * Name to be used for long name display
   * @return displayable name for the given resource
   */
  public String getDisplayNameFull() {
    if (TMServices.isDebugDisplay()) {
      return getDisplayNameDebug();
    }
    return TMServices.getTextBundle().getText("s082", getLabel(), getName());
  }

  public String getDisplayNameLong() {
  	// In debug display mode the long name is the debug description.
  	if (TMServices.isDebugDisplay())
  		return getDisplayNameDebug();

      // For the LOBC root, display the localized tree name instead of the server value.
      String strName = getName();
      if (getLinkedCid().equals(LOBC_CID)) {
      	TMServices.getServices();
		    	strName = TMServices.getTextBundle().getText("s1474");
		    }
      
      return TMServices.getTextBundle().getText("s082", getLabel(), strName);
  }
  
  
  /**
   * Name to be used for medium name display, including the linked cid
   */
  public String getDisplayNameMedium() {
      // For the LOBC root, display the localized tree name instead of the server value.
      String strName = getName();
      if (getLinkedCid().equals(LOBC_CID)) {
      	TMServices.getServices();
		    	strName = TMServices.getTextBundle().getText("s1474");
		    }
      return TMServices.getTextBundle().getText("s082", getLinkedCid(), strName);
  }
  
  public String getDisplayNameShort() {
    return getName();
  }

  
  /**
   * Creates a 'link' relationship from this resource to another one. 
   * 
   * @param linkType (String) LKCD
   * @param to TMResource to whom the link is connected
   * @throws TMException
   */
  public void createLink(String linkType, TMResource to) throws TMException {
  	try {
  		TMServices.getServices().getDBAccess().createLink(linkType, getCid(), getId(), to.getCid(), to.getId());
  	} catch (RemoteException rex) {
		throw new TMException(rex, "GTMJC0511E", TMServices.getServices().getServerHostName());
	}
  }

  /** Get the linked CID if one exists, else the true CID */
  public final String getLinkedCid() {
      // Get the linked cid if one exists
      String linkCid = (String) getAttributes().getValue("_LinkedCID");
      if ((linkCid == null) || (linkCid.length()==0))
      	linkCid = fCid;
      
      return linkCid;
  }

  /** Check whether both resources are LOB links to the same source resource */
  public boolean isEqualLOBLink(TMResource res) {
  	
      boolean bLink = false;
      
      TMAttributes thisAttr = this.getAttributes();
      TMAttributes thatAttr = res.getAttributes();
      String thisLinkType = thisAttr.getString("link_type");
      String thatLinkType = thatAttr.getString("link_type");
      // True only when both resources are LOBL links with the same src_cid and src_id. This
      // resource's src_cid must be non-null.
      if ("LOBL".equals(thisLinkType)) {
      	if ("LOBL".equals(thatLinkType)) {
      		String thisSource = thisAttr.getString("src_cid");
      		int thisSourceID = thisAttr.getInt("src_id");
      		
      		String thatSource = thatAttr.getString("src_cid");
      		int thatSourceID = thatAttr.getInt("src_id");
      		bLink = thisSource.equals(thatSource) && (thisSourceID == thatSourceID);
      	}
      }

      return bLink;
      
  }
  
  /** Get the comparator used to order resources for display */
  public static Comparator getDisplayComparator() {
  	  // Created on first use and shared afterwards. Orders by label case-insensitively, then by
  	  // name.
  	  if (fgComparator == null)
  	  	fgComparator = new Comparator() {
	          public int compare(Object obj1, Object obj2) {
	              TMResource res1 = (TMResource) obj1;
	              TMResource res2 = (TMResource) obj2;
	      		  String label1 = res1.getLabel();
	      		  String label2 = res2.getLabel();
	      		  int comp = label1.compareToIgnoreCase(label2);
	      		  
	      		  // If the labels match then compare the names
	      		  if (comp == 0) {
	          		  String name1 = res1.getName();
	          		  String name2 = res2.getName();
	      			  comp = name1.compareToIgnoreCase(name2);
	      		  }
	      		  return comp;
	          }
          };
          
      return fgComparator;
  }
  
  /** Get an array of the indices of all occurrences of the
   * specified object in the given list, or null if the object is
   * not in the list.
   */
  public static int[] allIndicesOf(TMResource object, List list) {
  	  // Matches use TMResource.equals, so same cid and id. For example, with the object at
  	  // positions 0, 2 and 4 the result is {0, 2, 4}. The array grows by one slot per match.
  	  int[] indexArr = new int[1];
  	  int last = -1; // Position of the last stored index
  	  int next = list.indexOf(object); // index of next occurrence in subsequent list

  	  // Continue searching for indicies while there are more 
  	  while (next >= 0) {
  	  	  last++;
  	  	  if (last >= indexArr.length) {
  	  	    int[] newArr = new int[last+1]; // Expand array
  	        System.arraycopy(indexArr, 0, newArr, 0, indexArr.length);
  	  	    indexArr = newArr; // Use expanded array
  	  	  }
  	  	  
  	  	  indexArr[last] = next; // Add to array
  	  	  
  	  	  // Find next
  	  	  next = list.subList(next+1, list.size()).indexOf(object);
  	  	  if (next >= 0) {
  	  	  	next = indexArr[last] + next + 1; // Adjust index of sublist to match full list
  	  	  }
     }

  	  if (last < 0)
  	  	indexArr = null; // If it never occurs then return null (instead of an empty array)

  	  return indexArr;
  }
  
  /**
   * Determine the resource linked to this LOB.
   * 
   * @return TMResource object that represents the resource pointed to by the link (or this object otherwise),
   *         null if the lookup failed
   */
  public TMResource getPhysicalResource() {
  	  // For a LOB, the result is the first LOBL-linked object, or this resource if there is none.
  	  // If the lookup fails, the error is reported and null is returned. Any other resource
  	  // returns itself.
  	  TMResource res = null;

	  if (isLOB()) {
	  	
	      try {
	        Collection objKeyColl = TMServices.getServices().getDBAccess().getLinkedObjects("LOBL", getCid(), getId());
	        if (objKeyColl != null) {
	          Iterator iter = objKeyColl.iterator();
	          if (iter.hasNext()) {
	            TMResourceKey keyRes = (TMResourceKey) iter.next();
	            res = new TMResource(keyRes.getId(), keyRes.getCid());
	          }
	        }
	
	        // OK, if not found, set this
	        if (res == null)
	        	res = this;
	
	      } catch (TMException tmex) {
	      	TMExceptionHandler.getDefaultHandler().handleException(tmex, this.toString());
	      	
	      } catch (RemoteException rex) {
	      	TMExceptionHandler.getDefaultHandler().handleException(rex, this.toString());
	      }
	  } else
	  	res = this;
	    	
	    return res;
  }
  
  /**
   * Check whether there are too many levels of (compound) LOB's at this root.
   * 
   * @param max_depth Maximum depth
   * @return boolean Whether too many levels were found
   * @throws TMException when the check fails
   */
  public boolean checkNestedLOB(int max_depth) throws TMException {
  	boolean bNestError = false;
  	
    
    try {
      // Parameter 0 receives the procedure's return value, which is read back by position below.
      TMParameterValue[] parms = new TMParameterValue[] {
        TMParameterValue.createOutput(Types.INTEGER),
        TMParameterValue.createInput(getCid()),
        TMParameterValue.createInput(new Integer(getId())),
        TMParameterValue.createInput(new Integer(max_depth))
      };
    

    
    // Submit the stored procedure to database
      TMMethodResults results = TMServices.getServices().getDBAccess().invokeProcedure("{?=call asisp_checkNestedLOB(?,?,?)}", parms);    
      
      if (results.getError() != null)
        throw results.getError();

      Object result = null;

      // Get the return value of the stored procedure
      try 
      {
        // If the return value is missing or not an Integer, the error is reported and false is
        // returned.
        result = results.getPositionValue(0);
        // if we have no exception then do compare
          bNestError = (TMResource.ID_NESTED_LOB_ERROR == ((Integer)result).intValue());
      } catch (Exception e) {
          TMExceptionHandler.getDefaultHandler().handleException(e, "Unexpected result from asisp_checkNestedLOB");
      }

    } catch (RemoteException rex) {
      throw new TMException(rex, "GTMJC0511E", TMServices.getServices().getServerHostName());
    }
    	
    return bNestError;
  }

  /**
   * A LOB resource is a CRL root if its id is one of the CRL ids
   * or the id of the CRL container.
   * @return <code>true</code> if this resource is a CRL root instance; <code>false</code> otherwise.
   */
  
  public boolean isCRLRoot() {
  	// Only resources with the LOB cid (not LOBC) qualify. They match any of the CRL ids or the CRL
  	// container id.
  	boolean isRoot = false;
  	int id = this.getId();
  	boolean isLob = this.getCid().equals(TMResource.LOB_CID);

  	Collection c = TMServices.getServices().getCRLIds();
  	if (c != null && c.size() > 0) {
  		Iterator it = c.iterator();
  		while (it.hasNext() && isRoot == false) {
  			if (((Integer) it.next()).intValue() == id && isLob)
  				isRoot = true;
  		}
  	}

  	if (!isRoot && id == TMServices.getServices().getCRLContainerId() && isLob)
  		isRoot = true;
  	
  	return isRoot;
  }

    static Class classForName(String className) {
        try {
                return Class.forName(className);
        } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
}
