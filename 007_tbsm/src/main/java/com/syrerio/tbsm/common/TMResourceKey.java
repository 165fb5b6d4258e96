package com.syrerio.tbsm.common;

import com.syrerio.tbsm.common.nls.MessageConstants;

import java.io.Serializable;

public class TMResourceKey implements Serializable, TMConstants, MessageConstants {

  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n5724-C51\n(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
  private static final String CLASS_NAME =
		  classForName("com.syrerio.tbsm.common.TMResourceKey").getName();

  static final long serialVersionUID = 13390044175561297L;

  private int fId;
  private int fCno = -1;

    /** Set by the constructors taking a cid, otherwise
     *  looked up lazily from the cno (getCid). */
  private String fCid = null;


  /**
   * Create a resource key for the object with the given <code>nsno</code> and <code>id</code>.
   * @param nsno	int - the object class number.
   * @param id	int - the resource id.
   */
  public TMResourceKey(int nsno, int id) {
    fId = id;
    fCno = nsno;
  }

  /**
   * Create a resource key for the object with the given <code>cid</code> and <code>id</code>.
   * @param cid	String - the object class id.
   * @param id	int - the resource id.
   */
  public TMResourceKey(String cid, int id) {
    fId = id;
    fCid = cid;
  }

  /**
   * With both cid and cno given, neither getCid nor getCno needs a lookup.
   */
  public TMResourceKey(String cid, int ns, int id) {
    fId = id;
    fCid = cid;
    fCno = ns;
  }

    /* Converts a String representation of the Resource Key to a TMResourceKey. If the
     * String representation is too short, will log it and create
     * a TMResourceKey with id and cno set to -1
     */
  public TMResourceKey(String key) {
    int nLength = key.length();
        if (nLength >= 10)
        {
            fId = Integer.parseInt(key.substring(0,nLength-4),16);
            fCno = Integer.parseInt(key.substring(nLength-4),16);
        } else {// invalid key: log it and use -1 for id and cno
            fId = -1;
            fCno = -1;
            
            if (TMIsLoggable.isLoggable(Loggers.Trace, RAS_WARNING)) {
                Loggers.Trace.text(RAS_WARNING, CLASS_NAME, "TMResourceKey(String)", "Invalid resource key "+key );
            }
        }
  }

  public int getId() {
    return fId;
  }

  public int getCno() throws TMException {
    if (fCno < 0 && fCid != null) {
      TMObjectClassTable table = TMObjectClassTable.getInstance();
      TMMetaObjectClass meta = table.getObjectClass(getCid());
      fCno = meta.getCno();
    }
    return fCno;
  }

  public String getCid() throws TMException {
    if (fCid == null) {
      TMObjectClassTable table = TMObjectClassTable.getInstance();
      TMMetaObjectClass meta = table.getObjectClass(getCno());
      fCid = meta.getCid();
    }
    return fCid;
  }
    
    /** Checks if fCid field has been instantiated yet -- useful to prevent
     * lookups when using a TMResourceKey that was constructed using NSNO
     * @return boolean true if cid field has been filled in, false if not
     */
    public boolean isCidInitialized() {
        return (fCid != null);
    }

  // --- utility methods
  public boolean equals(Object key) {
	boolean eq = false;
	try
	{
		// Keys match on id and cno, not cid. A failed cno lookup makes them unequal. The argument
		// must be a TMResourceKey.
		eq = this.getId() == ((TMResourceKey)key).getId() && this.getCno() == ((TMResourceKey)key).getCno();
	} catch (TMException tmex)
	{}
    return eq;
  }

  public int hashCode() {
    return fId;
  }

    /**
     * Six hex digits of id followed by four of cno, zero-padded: id 7 and cno 18 give
     * "0000070012". A wider id replaces the whole id field, so id 0x1234567 gives "12345670012".
     * If a lookup fails, the string built so far is returned.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer("0000000000");
        try {       //turn cno and id into a hex string
            String strTempHex;


            strTempHex = Integer.toHexString(getCno());
            sb.replace(10-strTempHex.length(), 10, strTempHex);

            strTempHex = Integer.toHexString(getId());
          if (strTempHex.length() <= 6) {
            sb.replace(6-strTempHex.length(), 6, strTempHex);
          } else {
        	sb.delete(0, 6);
        	sb.insert(0, strTempHex);
            if ( TMIsLoggable.isLoggable(Loggers.Trace, RAS_DEBUG3) ) {
          	  Loggers.Trace.text(RAS_DEBUG3, CLASS_NAME, "toString", "Long resource key (id > 6 hex digits)="+sb );
            }
          }
        } catch (TMException e) {
        }
        return sb.toString();
    }
  

    static Class classForName(String className) {
        try {
                return Class.forName(className);
        } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
