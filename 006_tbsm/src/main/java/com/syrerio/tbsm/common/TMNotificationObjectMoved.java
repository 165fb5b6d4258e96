/*
 * Turns a notification's detail fields into an object-moved event: the moved object's class and
 * id, plus the source and destination parent's class and id. The class table maps each class
 * number to a class id. Any parse or lookup failure aborts construction with one wrapped
 * exception.
 */
package com.syrerio.tbsm.common;

import java.util.StringTokenizer;

/*
 * @(#)TMNotificationObjectMoved.java
 * 
 * Object moved (from one parent to another) notification event
 */

public class TMNotificationObjectMoved extends TMNotificationEvent {

   static final long serialVersionUID = 851100218795587848L;
   private String fCid;
   private int fId;
   private String fSrcCid;
   private int fSrcId;
   private String fDstCid;
   private int fDstId;
   
   /**
    * Constructor 
    * @exception Throws an exception if the class id cannot be found for any of the class numbers.
    */
   public TMNotificationObjectMoved(String siteName, String details) throws TMException {
	  super(23, siteName, details);
	  fCid = null; fId = 0;
	  fSrcCid = null; fSrcId = 0;
	  fDstCid = null; fDstId = 0;
	  StringTokenizer st = getFieldTokenizer();
	  try {
		 TMObjectClassTable objClassTable = TMObjectClassTable.getInstance(); 
		 // Tokens are read in a fixed order (class number, then id), first for the moved object,
		 // then for the source, then for the destination.
		 fCid = objClassTable.getObjectClass( Integer.parseInt(st.nextToken()) ).getCid();
		 fId = Integer.parseInt(st.nextToken());
		 fSrcCid = objClassTable.getObjectClass( Integer.parseInt(st.nextToken()) ).getCid();
		 fSrcId = Integer.parseInt(st.nextToken());
		 fDstCid = objClassTable.getObjectClass( Integer.parseInt(st.nextToken()) ).getCid();
		 fDstId = Integer.parseInt(st.nextToken());
	  } catch (Exception e) {
		 // A missing token, a non-numeric token or a failed class lookup is rewrapped as GTM0527E,
		 // carrying the base event's string form.
		 throw new TMException(e, "GTM0527E", super.toString());
	  }
   }
   
   public String getCid() { return fCid; }
 
   public int getId() { return fId; }
   
   public String getSrcCid() { return fSrcCid; }
 
   public int getSrcId() { return fSrcId; }
 
   public String getDstCid() { return fDstCid; }
 
   public int getDstId() { return fDstId; }
   
   public String getNewName() { 
      String x = getDetail();
      // An empty detail is returned as null, so callers see null both when the detail is absent
      // and when it is blank.
      if (x != null && x.length() == 0) {
         x = null;
      }
      return x;
   }

}
