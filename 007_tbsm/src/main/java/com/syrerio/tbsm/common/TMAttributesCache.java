package com.syrerio.tbsm.common;

import com.ibm.logging.IGate;

import java.rmi.RemoteException;
import java.util.LinkedList;
import java.util.ListIterator;

/**
 * Keeps attribute records keyed by an id and cid pair and keeps them
 * in step with server notifications.
 * Lookups currently always go to the server.
 */
public class TMAttributesCache implements TMConstants, TMNotificationListener {
	
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n5724-C51\n(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
	
	/**
	 * Class name used in trace output.
	 */
	private static final String CLASS_NAME = TMAttributesCache.class.getName();
	private static final boolean CLASS_DEBUG = false;

	private int fCacheSize = 10;
	private LinkedList fCache = new LinkedList();
	private int fHits = 0;
	private int fMisses = 0;
	private static final int CACHE_SIZE_DEFAULT = 10;

	/**
	 * Lazily created single instance, guarded by the synchronized getInstance.
	 */
	private static TMAttributesCache fgCache = null;

	/**
	 * Registers the cache for server notifications.
	 * @throws TMException
	 */
	protected TMAttributesCache() throws TMException {
		// Registration happens in the constructor. If it throws, fgCache stays null and the next
		// getInstance tries again.
		TMServices.getServices().getNotificationClient().addNotificationListener(this);
	}

	/**
	 * Return an instance of the cache
	 */
	public static synchronized TMAttributesCache getInstance() throws TMException {
		if (fgCache == null)
		{
			fgCache = new TMAttributesCache();
		}
		return fgCache;
	}

	/**
	 * Return the attributes for the given object, read from the server.
	 * @param cid class ID
	 * @param id object ID
	 * @return the attributes of the object
	 * @throws TMException
	 */
	public synchronized TMAttributes getAttributes(String cid, int id) throws TMException {
		// Every call reads from the server. The record list is not consulted here.
		return getAttributesFromDB(cid, id);
	}

	/**
	 * Find the object in the cache and if it exists
	 * @param cid
	 * @param id
	 * @param doRemoveRecords remove the found record from the cache
	 * @return the record if found; null if not
	 */
	protected synchronized CacheRecord findRecord(String cid, int id, boolean doRemoveRecords) {
		// Stops at the first match, so at most one record is returned or removed per call.
		ListIterator itr = fCache.listIterator();
		boolean found = false;
		CacheRecord cr = null;

		while (itr.hasNext() && !found) {
			CacheRecord rec = (CacheRecord) itr.next();

			if (rec.isRecordFor(cid, id)) {
				// remove the record if requested
				cr = rec;
				found = true;
				
				if(doRemoveRecords){
					itr.remove();
				}
			}
		}

		return cr;
	}

	/**
	 * Call the DAC and get an instance of the <code>TMAttributes</code> for
	 * the given cid <code>String</code> and id <code>int</code>.
	 * 
	 * @param cid - the class id for the object
	 * @param id - the instance id for the object
	 * @return TMAttributes instance for the given cid and id
	 * @throws TMException
	 */
	protected TMAttributes getAttributesFromDB(String cid, int id) throws TMException
	{
		final String METHOD_NAME = "getAttributesFromDB";

		if(TMIsLoggable.isLoggable(Loggers.Trace, RAS_ENTRY))
		{
			Loggers.Trace.entry(RAS_ENTRY, CLASS_NAME, METHOD_NAME, cid, String.valueOf(id));
		}

		TMAttributes attrs = null;
		try
		{

			// Only RemoteException is wrapped. A TMException from the access layer passes through
			// unchanged, and the exit trace is then skipped.
			attrs = TMServices.getServices().getDBAccess().getAttributes(cid, id);
			if(TMIsLoggable.isLoggable(Loggers.Trace, RAS_DEBUG1))
			{
				Loggers.Trace.text(RAS_DEBUG1, CLASS_NAME, METHOD_NAME, "getAttributes for cid:" + cid + " id:" + id + " successful");
			}
		}
		catch (RemoteException re)
		{
			throw new TMException(re, "GTMJC0511E", TMServices.getServices().getServerHostName());
		}
		
		if(TMIsLoggable.isLoggable(Loggers.Trace, RAS_EXIT))
		{
			Loggers.Trace.exit(RAS_EXIT, CLASS_NAME, METHOD_NAME);
		}

		return attrs;
	}

	/**
	 * notification support
	 */
	public void eventOccurred(TMNotificationEvent event){
		final String METHOD_NAME = "eventOccurred";

		if(TMIsLoggable.isLoggable(Loggers.Trace, RAS_DEBUG1))
		{
			Loggers.Trace.text(RAS_DEBUG1, CLASS_NAME, METHOD_NAME, "TMAttributesCache notification received: " + event);
		}
		
		// Not synchronized itself; the record list is guarded by the synchronized findRecord and
		// processObjAttrUpdated.
		processNotificationEvent(event);	
		
	}	
	
	/**
	 * Utility method to process the provided TMNotificationEvent.
	 * 
	 * @param event - the event to process
	 */
	protected void processNotificationEvent(TMNotificationEvent event)
	{
		if (event instanceof TMNotificationObjAttrUpdated){
			TMNotificationObjAttrUpdated nevent = (TMNotificationObjAttrUpdated) event;
			processObjAttrUpdated(nevent);
		}
		else if (event instanceof TMNotificationObjectDeleted)
		{
			TMNotificationObjectDeleted odEvent = (TMNotificationObjectDeleted) event;
			findRecord(odEvent.getCid(), odEvent.getId(), true);
		}
		else if (event instanceof TMNotificationObjectMoved)
		{
			TMNotificationObjectMoved omEvent = (TMNotificationObjectMoved) event;
			// A move drops the moved object and both its source and destination, since all three
			// may have changed.
			findRecord(omEvent.getCid(), omEvent.getId(), true);
			findRecord(omEvent.getSrcCid(), omEvent.getSrcId(), true);
			findRecord(omEvent.getDstCid(), omEvent.getDstId(), true);
		}
		else if (event instanceof TMNotificationLinkChanged)
		{
			TMNotificationLinkChanged lcEvent = (TMNotificationLinkChanged) event;
			// A link change touches both ends, so both records are dropped.
			findRecord(lcEvent.getSrcCid(), lcEvent.getSrcId(), true);
			findRecord(lcEvent.getDstCid(), lcEvent.getDstId(), true);
		}
		else if (event instanceof TMNotificationObjAttrInvalidated)
		{
			// remove the resource with the invalidated attribute from the cache
			TMNotificationObjAttrInvalidated  nevent = (TMNotificationObjAttrInvalidated) event;
			findRecord(nevent.getCid(), nevent.getId(), true);
		}
	}

	/**
	 * Attempt to change the value of the attribute in the cache
	 * @param event the update notification
	 */
	protected synchronized void processObjAttrUpdated(TMNotificationObjAttrUpdated event){
		// Looked up without removal. Nothing happens unless the object is held in the list.
		CacheRecord cr = findRecord(event.getCid(), event.getId(), false);
		
		if(cr != null){
			
			if(TMIsLoggable.isLoggable(Loggers.Trace, RAS_DEBUG1)){
				Loggers.Trace.text(RAS_DEBUG1, CLASS_NAME, "processObjAttrUpdated","Object in cache for event: " + event);
			}
			
			boolean doInvalidate = true;
			String attr = event.getAttributeName();
			TMGenericData tmgd = cr.getAttributes(); 

			// Only attributes already present in the record are patched. The type of the existing
			// value decides how the notified string is converted.
			Object newAttr = tmgd.getValue(attr);
			if (newAttr == null){
				
				// "_name" is held as "name" in the cached attributes
				if((attr != null) && (attr.equals("_name"))){
					attr = "name";
					newAttr = tmgd.getValue(attr);
				}
			}
			
			if (newAttr != null){
				
				if(newAttr instanceof Integer){
					try{
						// For example, "42" is stored as Integer 42, while "4x" fails to parse and
						// leaves the record to be dropped.
						int val = Integer.parseInt(event.getAttributeValue());
						tmgd.setValue(attr, new Integer(val));
						doInvalidate = false;
					}
					catch (NumberFormatException nfe){
						// leave doInvalidate set so the record is removed from the cache
						if(((IGate) Loggers.Trace).isLogging()){Loggers.Trace.text(RAS_WARNING, CLASS_NAME, "processObjAttrUpdated", 
							 " Unable to parse integer value in " + event);
						}
					}
				}
				else if(newAttr instanceof String){
					
					tmgd.setValue(attr, event.getAttributeValue());
					doInvalidate = false;
				}
			}
			
			// Any case not patched above drops the record so it is not served stale: unknown
			// attribute, unparsable number, or a non-String, non-Integer value.
			if(doInvalidate){
				findRecord(event.getCid(), event.getId(), true);
			}
		}
	}

	/**
	 * Class defining the record found in the cache
	 */
	public class CacheRecord {

		/**
		 * object ID
		 */
		protected int fId = 0;
		/**
		 * class ID - unique for object type
		 */
		protected String fCid = null;

		/**
		 * attributes of the object
		 */
		protected TMAttributes fAttributes = null;

		/**
		 * Get the attributes
		 */
		public TMAttributes getAttributes() {
			return fAttributes;
		}

		/**
		 * Get class ID
		 * @return String
		 */
		public String getCid() {
			return fCid;
		}

		/**
		 * Get object ID
		 * @return int
		 */
		public int getId() {
			return fId;
		}

		/**
		 * Set the attributes
		 * @param data the attributes
		 */
		public void setAttributes(TMAttributes data) {
			fAttributes = data;
		}

		/**
		 * Set class ID
		 * @param string cid
		 */
		public void setCid(String string) {
			fCid = string;
		}

		/**
		 * Set object ID
		 * @param i objectID
		 */
		public void setId(int i) {
			fId = i;
		}

		/**
		 * Return true only if the passed cid and id match this record
		 * @return boolean
		 */
		public boolean isRecordFor(String cid, int id) {
			// fCid may be null, giving false, but the cid argument must be non-null or equals
			// throws.
			return ((id == fId) && cid.equals(fCid));
		}
	}
}
