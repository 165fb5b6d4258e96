/*
 * Holds the metadata of one object class (CID, number, name, description, label, attribute count
 * and flag bits). It lazily fetches its base classes, methods, child link types and icon name from
 * the DB access service and caches them in transient fields, so a deserialized copy fetches them
 * again on first use. Method lookup and the managed-object test walk the base classes recursively
 * through getBaseClass, which maps base CIDs to instances through TMObjectClassTable. Instances
 * sort by label, ignoring case.
 */
package com.syrerio.tbsm.common;

import com.ibm.logging.IGate;

import java.rmi.RemoteException;

import javax.swing.ImageIcon;

public class TMMetaObjectClass implements java.io.Serializable, TMConstants, Comparable
{
	private final static String COPYRIGHT = "\n\nLicensed Materials - Property of Acme Systems\n5724-C51\n(C) Copyright by Acme Systems 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n\n";

	private static final String CLASS_NAME = TMMetaObjectClass.class.getName();

	static final long serialVersionUID = -8430531793540370100L;
	private String fCid;
	private int fCno = 0;
	private String fCname;
	private String fDescription;
	private String fLabel;
	private int fNattr = 0;
	private int fFlags = 0;
	private String fIconName = null;
	/**
	 * These lazily filled caches are transient, so they are not serialized and are rebuilt from
	 * the DB access service after deserialization.
	 */
	private transient java.util.List fChildLinkTypes = null;
	protected transient java.util.Map fMethods=null;
	protected transient java.util.List fBaseClass=null;
	private transient Boolean fManagedObject = null;
	/**
	 * Bit masks OR'd into fFlags and tested with &; for example flags 0x201 mean FLAG_LIGHTWEIGHT
	 * and FLAG_NONINSERTABLE are both set, so getChildTypes leaves that class out.
	 */
	public static int FLAG_LIGHTWEIGHT = 0x1;
	public static int FLAG_PROPAGATION = 0x2;
	public static int FLAG_DIRECT_CONTAINMENT = 0x4;
	public static int FLAG_HAS_UPDATE_METHOD = 0x8;
	public static int FLAG_START_STOP_SEMANTICS = 0x10;
	public static int FLAG_HAS_TIME_FIELDS = 0x20;
	public static int FLAG_DONT_SEND_CHILDEVENTS = 0x40;
	public static int FLAG_NO_RULES = 0x80;
	public static int FLAG_ABSTRACT = 0x100;
	public static int FLAG_NONINSERTABLE = 0x200;
	public static int FLAG_NONDELETABLE = 0x400;
	public static int FLAG_AUTOMATIC = 0x800;
	public static int FLAG_NAME_UNIQUE = 0x1000;
	public static int FLAG_CHILD_NAME_UNIQUE = 0x2000;
	public static int FLAG_CONSOLIDATED = 0x4000;
	public static int FLAG_PHYSICALLY_DELETE = 0x8000;
	// maintain a copy of the resource type icon
	private transient ImageIcon resourceTypeIcon_ = null;

	public TMMetaObjectClass() {
	}

	public TMMetaObjectClass( String cid, int cno, String cname, String description, String label ) {
		setCid( cid );
		setCno( cno );
		setCname( cname );
		setDescription( description );
		setLabel( label );
	}

	/**
	 * Throws ClassCastException for other types, and both objects need a non-null label.
	 */
	public int compareTo( Object o )
	{
		TMMetaObjectClass tmmoc = (TMMetaObjectClass)o;
		return getLabel().compareToIgnoreCase( tmmoc.getLabel() );
	}

	/**
	 * Copies only the persistent fields; cached base classes, methods, child types, icon name and
	 * resource icon start empty, so the copy fetches them again when first needed.
	 */
	public TMMetaObjectClass copy() {
		TMMetaObjectClass tmmoc = new TMMetaObjectClass();
		tmmoc.fCid = fCid;
		tmmoc.fCno = fCno;
		tmmoc.fCname = fCname;
		tmmoc.fDescription = fDescription;
		tmmoc.fLabel = fLabel;
		tmmoc.fNattr = fNattr;
		tmmoc.fFlags = fFlags;
		return tmmoc;
	}
	/**
	 * Synchronized, so concurrent callers share one lookup; each CID returned by the DB access
	 * service is turned into a class through TMObjectClassTable, and callers receive the cached
	 * list itself.
	 */
	public synchronized java.util.Collection getBaseClass()
		throws TMException
	{
   		// The list is cached only after a successful lookup. If the remote call fails, the next
   		// call retries. "BASE" never gets base classes.
   		if ( fBaseClass == null ) {
        	java.util.List baseClass = new java.util.ArrayList();
        	if (!getCid().equals("BASE")) {
            	try {
					TMObjectClassTable TMOCT = TMObjectClassTable.getInstance();
					java.util.Collection TMBCO = TMServices.getServices().getDBAccess().getBaseClassCIDs(getCid());
					java.util.Iterator iterator = TMBCO.iterator();
					while (iterator.hasNext())
						baseClass.add(TMOCT.getObjectClass(iterator.next().toString()));
				}  catch (RemoteException rex) {
                	// The RemoteException is wrapped with a message code and the server host name,
                	// and fBaseClass stays null.
                	throw new TMException(rex, "GTMJC0511E",
                        TMServices.getServices().getServerHostName());
            	}
        	}
        	fBaseClass = baseClass;
	    }
		return fBaseClass;
	}
	/**
	 * Own methods go in first, then each base class's callable methods in base-class order,
	 * recursively; a name already present is kept, so for own {stop} and base A {start, stop} the
	 * result is start from A and stop from this class. The TreeMap keeps the entries sorted by
	 * name.
	 */
	public java.util.Map getCallableMethods() throws TMException
	{
		java.util.Map ht = new java.util.TreeMap();
		java.util.Iterator i;

		ht.putAll(this.getMethods());
		i = getBaseClass().iterator();
		while (i.hasNext())
		{
			TMMetaObjectClass tmmoc = (TMMetaObjectClass)i.next();
			java.util.Iterator ii = tmmoc.getCallableMethods().values().iterator();
			while (ii.hasNext())
			{
				TMMethod method = (TMMethod) ii.next();
				if (!ht.containsKey(method.getMname()))
					ht.put(method.getMname(), method);
			}
		}
		return ht;
	}

    /**
     * Child link types are fetched once. Each destination CID becomes a class, and classes flagged
     * noninsertable or already listed are skipped. A failure goes to the default handler and the
     * classes gathered so far are returned; if the fetch itself failed, the next call retries it.
     */
    public java.util.List getChildTypes() {
        java.util.List childTypes = new java.util.ArrayList();
        try {
            if (fChildLinkTypes == null)
                fChildLinkTypes = TMServices.getServices().getDBAccess().getChildLinkTypes(getCid());
            java.util.Iterator iterator = fChildLinkTypes.iterator();
            while (iterator.hasNext()) {
                TMObjLinkType linkType = (TMObjLinkType) iterator.next();
                TMMetaObjectClass c = TMObjectClassTable.getInstance().getObjectClass(linkType.getDstCid());
                // do not add into our return list classes we are not supposed to insert
                // and it is not in our list already
                if (((c.getFlags() & TMMetaObjectClass.FLAG_NONINSERTABLE) == 0) &&
                    childTypes.indexOf(c) == -1)
                        childTypes.add(c);
            }
        }
        catch(RemoteException re) {
            TMExceptionHandler.getDefaultHandler().handleException(re,null);
        }
        catch(TMException exc) {
            TMExceptionHandler.getDefaultHandler().handleException(exc,null);
        }
        return childTypes;
    }

	public String getCid() {
		return fCid;
	}

	public String getCname() {
		return fCname;
	}

	public int getCno() {
		return fCno;
	}

	public java.lang.String getDescription() {
		return fDescription;
	}

	public int getFlags() {
		return fFlags;
	}

	public String getFormattedMethodList() throws TMException {
		java.util.Iterator iterator = getMethods().values().iterator();
		StringBuffer sb = new StringBuffer("Methods: ");
		sb.append(getCid());
		while (iterator.hasNext())
			sb.append("\nMethod: ").append(String.valueOf(iterator.next()));
		return sb.toString();
	}

	/**
	 * Any failure, including one while resolving the icon name, goes to the default handler and
	 * null is returned.
	 */
	public TMIcon getIcon()
	{
		TMIcon icon = null;
		try
		{
			icon = TMServices.getServices().getDBAccess().getObjectClassIcon(getIconName());
		}
		catch (Exception ex)
		{
			TMExceptionHandler.getDefaultHandler().handleException(ex, null);
		}
		return icon;
	}

	/**
	 * The name is resolved only once. If resolveIconName returns null, the upper-cased CID is
	 * cached as the fallback (CID "disk" gives "DISK"), so the lookup is not retried.
	 */
	public synchronized String getIconName() {
		String result = fIconName;
		if (result == null) {
			result = resolveIconName();
			if (result != null)
				setIconName(result);
			else {
				result = getCid().toUpperCase();
				setIconName(result);
				if (TMIsLoggable.isLoggable(Loggers.Trace, RAS_ERROR))
					Loggers.Trace.text(RAS_DEBUG1, getClass().getName(),
						"getIconName", "Unable to load image assoicated with CID=[" + getCid() + "] associated default image with=[" + result + "]");
			}
		}
		return result;
	}

	public java.lang.String getLabel() {
		return fLabel;
	}

    /**
     * For label "Server" and CID "SRV" this returns "Server - SRV".
     */
    public java.lang.String getLabelForProperties() {
        return getLabel() + " - " + getCid();
    }

	/**
	 * Looks in this class's own method map first, then searches the base classes depth-first in
	 * list order; the first hit wins, and null means no class in the hierarchy defines the key.
	 */
	public synchronized TMMethod getMethod( String methodMno1mnameCid ) throws TMException {
   		TMMethod method = (TMMethod)getMethods().get( methodMno1mnameCid );
        if (method == null) {
            java.util.Iterator i = getBaseClass().iterator();
            while (method == null && i.hasNext()) {
                TMMetaObjectClass tmoc = (TMMetaObjectClass)i.next();
                method = tmoc.getMethod(methodMno1mnameCid);
            }
        }
        return method;
	}

    /**
     * The map from the DB access service is cached after the first successful call and returned as
     * is; on failure fMethods stays null and the next call retries.
     */
    public synchronized java.util.Map getMethods() throws TMException
    {
    	if (fMethods == null)
    	{
        	try
        	{
            	fMethods = TMServices.getServices().getDBAccess().getObjectClassMethods(getCid());
        	}
        	catch (RemoteException rex)
        	{
            	throw new TMException(rex, "GTMJC0511E",
                                   TMServices.getServices().getServerHostName());
        	}
		}
        return fMethods;
    }

	public int getNattr() {
		return fNattr;
	}

	 /**
	 * returns the image associated with this mno
	 */
	public ImageIcon getResourceTypeIcon() {
		return resourceTypeIcon_;
	}

	/**
	 * True for the class whose CID is "MNO2" or any class with it among its ancestors, and the
	 * answer is cached. If a base-class lookup throws, the handler is called and false is returned
	 * without caching, so a later call tries again.
	 */
	public boolean isManagedObject() {
		boolean res = false;
		try
		{
		if(fManagedObject == null)
		{
			if ("MNO2".equals(getCid())) {
				res = true;
			}
			else {
				java.util.Iterator i = getBaseClass().iterator();
				while (!res && i.hasNext()) {
					TMMetaObjectClass tmoc = (TMMetaObjectClass)i.next();
					res = tmoc.isManagedObject();
				}
			}
			fManagedObject = new Boolean(res);
		}
		else
			res = fManagedObject.booleanValue();
		}
		catch(TMException tex)
		{
			TMExceptionHandler.getDefaultHandler().handleException(tex, "Error retrieving base class list");
		}
		return res;
	}

	public void setCid( String cid ) {
		fCid = cid;
    }

	public void setCname( String cname ) {
		fCname = cname;
	}

	public void setCno( int cno ) {
		fCno = cno;
	}

	public void setDescription( java.lang.String description ) {
		fDescription = description;
	}

	public void setFlags(int flg) {
		fFlags = flg;
	}

	/**
	 * Protected so subclasses can change how the name is found; any exception is traced and turned
	 * into null, which makes getIconName use the CID fallback.
	 */
	protected String resolveIconName() {
		String result = null;
		try {
			result = TMServices.getServices().getDBAccess().getObjectClassIconName( getCid() );
		}
		catch ( Exception e ) {
			if ( ((IGate) Loggers.Trace).isLogging() )
				Loggers.Trace.text(RAS_ERROR, CLASS_NAME, "resolveIconName",
					"Couldn't resolve icon name for " + getCid() + " because of " + e);
		}
		return result;
	}

	public void setIconName( String iconName ) {
		fIconName = iconName;
	}

	public void setLabel( java.lang.String label ) {
		fLabel = label;
	}

	public void setNattr( int nattr ) {
		fNattr = nattr;
	}
	 /**
		 * sets the image associated with this mno
	 */
	public void setResourceTypeIcon(ImageIcon ii) {
		resourceTypeIcon_ = ii;
	}

	/**
	 * Produces "cid: cno:cname:description:label"; null fields appear as "null".
	 */
	public String toString() {
		return getCid() + ": " + getCno() + ":" + getCname() + ":" + getDescription() + ":" + getLabel();
	}

}
