package com.syrerio.tbsm.common;

import com.syrerio.tbsm.common.nls.MessageConstants;

import java.io.Serializable;

/**
 * Used to uniquely identify a TMResource.
 */
public class TMResourceKey implements Serializable, TMConstants, MessageConstants {

   private static final String COPYRIGHT = "Licensed Materials - Property of Tivoli Systems\n"
                                         + "5698-BSM\n"
                                         + "(C)Copyright by Tivoli Systems, an IBM Company 2001.\n"
                                         + "All Rights Reserved.\n"
                                         + "US Government Users Restricted Rights - Use, duplication \n"
                                         + "or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

   private static final String CLASS_NAME = TMResourceKey.class.getName();
   
   static final long serialVersionUID = 13390044175561297L;
   
	
	 // -1 is used if the CNO is not known
	 private int fId;
	 /**
	  * A key may be built from a cid or a cno alone. The missing one is looked up in the object
	  * class table on first use and cached.
	  */
	 private int fCno = -1;

     // Looked up from the CNO only when it is needed.
     private String fCid = null;


	 //**************************************************************************************
	 /**
	  * Constructs an TMResourceKey representing a CNO and resource ID.
	  */
	 public TMResourceKey(int cno, int id) {
	   super();
	 
	   fId = id;
	   fCno = cno; 
	   
	 } // End of TMResourceKey(int, int)

     public TMResourceKey(String cid, int id) {
		super();
		
		fId = id;
		fCid = cid; 
					
	 } // End of TMResourceKey(String, int)

     public TMResourceKey(String cid, int cno, int id) {
       super();

       fId = id;
       fCid = cid;
       fCno = cno;

     } // End of TMResourceKey(String, int, int)


     //**************************************************************************************
	 /**
	  * Constructs an TMResourceKey from a hex string holding the resource ID and CNO.
	  */
     public TMResourceKey(String hexID) {
	   super();
	   // The first six hex digits are the id and the next four the cno, so "00001a0003" gives id
	   // 26 and cno 3, matching toString. The cid is resolved from the cno later.
	   fId =  Integer.parseInt(hexID.substring(0,6),16);
	   fCno =  Integer.parseInt(hexID.substring(6,10),16);
	 } // End of TMResourceKey(String)

	 //**************************************************************************************
	 /**
	  * Returns the unique resource ID for the resource associated with this key.
	  */
	 public int getId() {
	   return fId;
	 } // End of getId()
	
	 //**************************************************************************************
	 /**
	  * Returns the CNO associated with the resource for this TMResourceKey.
	  */
	 public int getCno() throws TMException{
	   if (fCno < 0) {
	      fCno = TMObjectClassTable.getInstance().getObjectClass(getCid()).getCno();
		 }
	   return fCno;
	 } // End of getCno()
	
     /**
      * Resolved from the cno, which may itself need a lookup. A failed lookup throws TMException.
      */
     public String getCid() throws TMException {
       if (fCid == null) {
           fCid = TMObjectClassTable.getInstance().getObjectClass(fCno).getCid();
       }
       return fCid;
     } // End of getCid
    
     //**************************************************************************************
	 /**
	  * Returns true if the specified key has the same resource ID and CNO.
	  */
	 public boolean equals(Object obj) {
	   
	  // Equality uses the id and cno only, never the cid. A failed cno lookup counts as not equal.
	  try {
	   if (getId() == ((TMResourceKey)obj).getId() && getCno() == ((TMResourceKey)obj).getCno())
		 return true;
	   else
		 return false;
	  } catch (TMException e) {
	    return false;	
	  }
	 } // End of equals(Object obj)

	 public int hashCode() {
	  try {
	   return getId() * 31 + getCno();
	  } catch (TMException e) {
	   return getId();
	  }
	 } // End of hashCode()
	
	 //**************************************************************************************
	 /**
	  * Returns a hex string consisting of the resource ID and the CNO associated
	  * with the resource.
	  */
	 public String toString() {
	   
	   // Ten zero digits, with the id right-aligned in the first six and the cno in the last four:
	   // id 26 and cno 3 give "00001a0003". If the cno lookup fails, the id part is kept and the
	   // cno part stays "0000".
	   StringBuffer hexID = new StringBuffer("0000000000");
	   
	   try {
			 String tmp = Integer.toHexString(getId());
			 hexID.replace(6-tmp.length(),6,tmp);
			 tmp = Integer.toHexString(getCno());
			 hexID.replace(10-tmp.length(),10,tmp);
			} catch (TMException e) {
			   
			}
	  return hexID.toString();
		   
			
	 } // End of toString()

} // End of TMResourceKey{}
