package com.ibm.mqe;

import com.ibm.mqe.registry.MQeRegistry;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class MQeQueueManager extends MQeFields
	implements MQeMessageListenerInterface,
	           Runnable
{
 // Product Version
    public static short[] version = new short[3]; 
    static {
		version[0] = 1;
		version[1] = 2;
		version[2] = 1;
	}

    // hashtable contains QM level aliases for the purpose of masking QM names from apps
    private Hashtable queueManagerAliases;
	private Hashtable remoteQueueManagerProxies;
	private MQeLocalQueueManagerProxy localQueueManagerProxy;
	protected String name;								  // The local QMgr name	
	protected String description;	  // The description for the local QM
	protected String queueStore;
	protected static Hashtable qmgrRefTable = new Hashtable();
	protected MQeRegistry registry; // The reference to the local QMgr registry
	protected String separator = "+";
	    
// Private variables
	private MQeFields startupParams;	
	private byte[] keyRingPwd_D;
	private byte[] pregPIN_D;
	private MQeKey key;
	
	protected boolean qmgrActive = false;	  // Is the local Queue Manager active
  
	protected Hashtable peerChnlListeners;    // The PeerChannel socket listeners
												// (for each interface the QMgr exposes)
    protected long chnlTimeout = 3600000L;    // The channel idle timeout value
	protected MQeQueueManagerRule rules;	  // The LOCAL QMgr rules object
	protected String rulesClassName; 		  // The LOCAL QMgr rules class name
	protected String chnlAttrRulesName;
	protected String lock;
	protected String stopLock;
    private boolean transmitting = false; 
	protected int triggerCount;
	protected Thread backgroundThread;
	protected Hashtable globalTable; // global table of registries, keyed by registry name
    protected Hashtable appDataTable; // store data used by application programs

// Error strings
	private static final String ExceptStr_QMgr_NotActive = "Queue Manager not active";

// Constants
    public static final String QueueManager      = "QueueManager";
    public static final String Registry          = "Registry";
    public static final String AppRunList        = "AppRunList";
    public static final String CloseAppRunList   = "CloseAppRunList";
    public static final String Name              = "Name";
    
	protected static final String QMgr_Rules        = "rules";
	protected static final String QMgr_ChnlAttrRules= "chnlattrrules";
	protected static final String QMgr_ChnlTimeout	= "chnltimeout";
	protected static final String QMgr_Description	= "description";
	protected static final String QMgr_QueueStore   = "queuestore";
	protected static final String QMgr_Name         = "name";

  // Thread Names
    private static final String QMB_THREAD_NAME = "Queue Manager Background";
    private static final String PC_THREAD_NAME = "Peer Channel";

/**
 * Create an MQe Queue Manager.
 */
public MQeQueueManager()
{
	queueManagerAliases    = new Hashtable();
	remoteQueueManagerProxies = new Hashtable();
	peerChnlListeners  = new Hashtable();
	lock = new String();
	stopLock = new String();
	globalTable = new Hashtable();
	// Table to save "application data" that may be required during Queue 
	//  Manager operation such as default connection definitions
	appDataTable = new Hashtable();	
}

/* == Add a QueueManager local to this one that acts as a proxy == */
			       
final MQeRemoteQueueManagerProxy _createRemoteQueueManagerProxy(String qmgrName, String chnlName)
{
	MQeRemoteQueueManagerProxy result = (MQeRemoteQueueManagerProxy)remoteQueueManagerProxies.get(qmgrName);

	if (result==null) {
		result = new MQeRemoteQueueManagerProxy(this,qmgrName);
		remoteQueueManagerProxies.put(qmgrName,result);
	}

	// A null channel name keeps any channel class already set on an existing proxy.
	if (chnlName!=null)
		result.setChannelClassName(chnlName);

	return result;
}

/* == Look to see if the queue manager name is an alias == */

final String _findQueueManagerAlias(String aliasName)
{
	return (String)queueManagerAliases.get(aliasName);
}

/* == Locate the QueueManager proxy object that is associated with the queue manager name == */

final MQeAbstractQueueManagerProxy _findQueueManagerProxy(String qmgrName)
{
	MQeAbstractQueueManagerProxy result=null;

	// Aliases resolve one level only. An alias that names another alias is not followed further.
	String alias = _findQueueManagerAlias(qmgrName);

	if (alias!=null)
		qmgrName=alias;

	// A null name or the local name selects the local proxy. An unknown remote name returns null,
	// not an exception.
	if (qmgrName==null||qmgrName.equals(name)) {
		result = _localQueueManagerProxy();
	} else {
		result = _findRemoteQueueManagerProxy(qmgrName);
	}

	return result;
	}

/* == Internal method to find the remote QueueManager proxy associated with the queue manager name == */
private final MQeRemoteQueueManagerProxy _findRemoteQueueManagerProxy(String qmgrName)
{
	return (MQeRemoteQueueManagerProxy)remoteQueueManagerProxies.get(qmgrName);
}

/* == Find a StoreAndForwardQueue == */
final MQeStoreAndForwardQueue _findStoreAndForwardQueueFor(String qmgrName)
{
	MQeStoreAndForwardQueue result;

	result = localQueueManagerProxy.findStoreAndForwardQueue(qmgrName);

	if (result!=null)
		return result;

	Enumeration e = remoteQueueManagerProxies.elements();

	while (e.hasMoreElements()) {
		result=
			((MQeAbstractQueueManagerProxy)e.nextElement()).
				findStoreAndForwardQueue(qmgrName);
		if (result!=null)
			return result;
	}

	return null;
}

/* == generate a convenient to use "confirmOnPut" identifier == */
/* these identifiers may repeat themselves and so are not suitable as guaranteed unique
 * identifiers */
private final long _generateConfirmId(String qmName,String qName,long id)
{
	/* concatanate the parameters into a byte array and calculate the SHA1 on them
	 * => a repeatable 20 byte hash that will be unique for most purposes */

	byte[] sha=new byte[20];  	// SHA1 hash output
	byte[] hash=new byte[20];  	// SHA1 hash output
	byte[] shorthash=new byte[8]; // shortened hash for return

	// The same local name, target names and id always give the same bytes, so undo can rebuild the
	// id that a put or get used. For local name "QM1", target "QM2", queue "Q" and id 5, the input
	// is "QM1QM2Q5". Different splits such as ("A","BC") and ("AB","C") give the same input and so
	// the same result.
	// A null target is the local queue manager, as a put resolves it before the id is made.
	if (qmName==null) qmName=name;
	byte[] b=MQe.asciiToByte(name+qmName+qName+id);
		  						// byte array for input to SHA generator

	// Hash the string to get a repeatable set of bytes that are unique for this
	// queue manager

	MQeKey.sha(b,0,b.length,sha,0);

	// the hash from that is used to generate another hash

	MQeKey.sha(sha,0,sha.length,hash,0);

	// Generate a long value from the first 4 bytes of the first SHA1 value and
	// the first 4 bytes of the second SHA1 value.

	System.arraycopy(sha,0,shorthash,0,4);
	// The returned long takes 8 bytes: the first 4 of the SHA1 of the input, then the first 4 of
	// the SHA1 of that hash.
	System.arraycopy(hash,0,shorthash,4,4);

	return MQe.byteToLong(shorthash,0);
}

/* == internal method to return a connection definition == */
private MQeConnectionDefinition _getConnection(String qmName)
{
	MQeConnectionDefinition ret=null;

	try {
		ret = (MQeConnectionDefinition)(registry.read("RemoteQMgr",qmName));
	}
	catch (Exception e) { /* an exception here leaves the result null */
	}

	return ret;
}

/* == Return the internal "Local QueueManager Proxy" == */

private final MQeLocalQueueManagerProxy _localQueueManagerProxy()
{
	if (localQueueManagerProxy==null)
		localQueueManagerProxy = new MQeLocalQueueManagerProxy(this,name);

	return localQueueManagerProxy;
}

private void _processRegistry() throws Exception
{
	/* Restore the QMgr level information */
	MQeQueueManager rQM = (MQeQueueManager)registry.read(QueueManager, name);
		 	
	/* Check that we found a Queue Manager configuration */
	if (rQM==null)
		throw new MQeException(113,"Queue Manager not configured");
	    
	this.restore(rQM.dump());
	
	this.trace(1540,
			   rulesClassName != null ? rulesClassName : "null");
	this.trace(1531,
			   chnlAttrRulesName != null ? chnlAttrRulesName : "null");

	/* Retrieve the list of remoteQMgrs configured in registry  */
	String[] rQMs = registry.list("RemoteQMgr");
	      
	for (int i=0; i < rQMs.length; i++) {

		// Get connection definition 
		String qMName = rQMs[i];
		// _getConnection returns null on a read failure. The NullPointerException from
		// cDef.activate is then caught below, so that entry is traced and skipped and the other
		// entries still load.
		MQeConnectionDefinition cDef = _getConnection(qMName);
  
		try {

			// check and activate channel adapter if not already done
			cDef.activate(true);

			// The entry named after this QMgr gives its own listening address. Every other entry
			// becomes a remote proxy using that entry's channel class.
			if (qMName.equals(this.name)) {
				// code for local qmgr
				               
				this.addPeerChnlListener(cDef);
			}
			else { 
				// code for remote qmgr
				this._createRemoteQueueManagerProxy(qMName, cDef.getChannel());

			}
		}
		catch (Exception e) {
			trace(1523,qMName);
		}
	}
	
	    	  
	/* Now process the Queues */
	String[] qList = registry.list("Queue"); 
	
	for (int i=0; i < qList.length; i++) {
		MQeQueue q = (MQeQueue)registry.read("Queue", qList[i]);
		
		// Verify that the queue is in the registry
    
		if (q==null)
			throw new MQeException(303, "Registry entry for " + qList[i] + " does not exist");

		String qmName = q.getQueueManagerName();

		MQeAbstractQueueManagerProxy qmProxy = _findQueueManagerProxy(qmName);

		// A queue owned by a QMgr with no connection entry still gets a proxy, created without a
		// channel class.
		if (qmProxy==null)
			qmProxy = _createRemoteQueueManagerProxy(qmName,null);

		qmProxy.prepareQueue(q);
				
	}
}

/* == Internal helper method to trap QMgr name problem == */
private final String _validateQueueManagerName(String qmName) throws Exception
{
	if (!qmgrActive)
		throw new MQeException(100, ExceptStr_QMgr_NotActive);
	if (qmName==null)
		qmName=name;

	if (qmName.length()==0) /* empty string */
		throw new MQeException(101, "Invalid Queue Manager name");

	return qmName;
}

/* == Internal helper method to trap Queue name problem == */
private final void _validateQueueName(String qName) throws Exception
{
	if (qName==null || qName.length()==0)
		throw new MQeException(104, "Invalid Queue name");
}


/** 
 *	Activate an MQe Queue Manager.
 *	@exception Exception 
 *	@param mqeFields Startup parameters
 */
public void activate(MQeFields mqeFields) throws Exception
{
	if (qmgrActive)
		throw new MQeException(
			102,
			"Queue Manager already active");

	startupParams = mqeFields;

	/* get the QMgr name and set in MQeQueueManager */
	String qmName = mqeFields.getFields(QueueManager).getAscii(Name);

	// The name must be set before the registry is created, because the registry is added under
	// this name.
	setQueueManagerName(qmName);
	
	/* Start a private registry */

	MQeFields regParms = mqeFields.getFields(Registry);

	checkRegistryPath(regParms);
	
	registry = new MQeRegistry();
		 			
	addPrivateRegistry(name,this.registry,regParms);
	
	trace(1500, name);

	/* Now we have a viable registry, process it */
	separator = registry.getSeparator();
	
	// Proxies are built before activate(name) starts the background thread, because that thread
	// walks the remote proxies as soon as it starts.
	_processRegistry();

	// Mark the queue manager active and start the background thread
	activate(name);

	// Does this QMgr have an RunList defined
	if (mqeFields.contains(AppRunList)) 
	{
		new MQeRunList(mqeFields.getFields(AppRunList), this,
										 appDataTable, mqeFields );
	}

	// Allow QueueManager rules object to perform any initialisation
	if (rules != null)
		rules.queueManagerActivate();	

}

/**
 *	Internal method to activate the QMgr after the startup parameter handling
 *  @param qmName MQe QMgr name.
 */
protected void activate(String qmName) throws Exception
{
	if (qmgrActive)
		throw new MQeException(
			102,
			"Queue Manager already active");
	
	setQueueManagerName(qmName);
	
	// Establish this QM as the default for this JVM
	if (qmgrRefTable.size()==0)
		qmgrRefTable.put("Default", this);

	qmgrRefTable.put(qmName, this);

	trace(1501, qmName );

	qmgrActive = true;
	
	backgroundThread=new Thread(this,QMB_THREAD_NAME);
	backgroundThread.start();
}

/* == Add a channel for a queuemanager to (and thus from) this queuemanager == */
protected final void addChannel(String qmgrName, MQeChannel channel) throws Exception
{
	MQeRemoteQueueManagerProxy proxy = _findRemoteQueueManagerProxy(qmgrName);
	if (proxy == null)
		throw new MQeException(-106,"Queue Manager not known"); 
	
	proxy.addChannel(qmgrName,channel);
} 

/** 
 * Adds a message listener to a local queue.
 * @param l Reference to the local Message Listener
 * @param qName Reference to the queue
 * @param getParms Get parms
 * @exception Exception 
 */
public void addMessageListener(
	MQeMessageListenerInterface l,
	String qName,
	MQeFields getParms)
	throws Exception
{
	_localQueueManagerProxy().openQueue(qName,true).addListener(l,getParms);
}

/* == If this QMgr is configured as a peerserver then start the channel listener == */
final void addPeerChnlListener(MQeConnectionDefinition cDef) throws Exception
{
	// get the first binding mechenism out of the connection definition
	MQeChannel chann = null;
	String connOptions = new String();

	MQeFields[] adapters = cDef.getAdapters();
                
	// Only the first adapter is checked. A listener starts only for an address containing "::" or
	// an adapter option of "<LISTEN>".
	if (adapters.length > 0 && adapters[0] != null) {
		String addr = adapters[0].getAscii("cad");

		if (adapters[0].contains("caopt"))
			connOptions = adapters[0].getAscii("caopt");

		// If there is an address string, then create a Peer Channel listener 
		// Only do this in two cases
		// 1) The address string contains "::"
		// 2) The socket has been configured to be in listening mode
		if (addr != null && (addr.indexOf("::") > -1 || connOptions.equals("<LISTEN>"))) {
			MQePeerChannelThread pcListener =
				new MQePeerChannelThread(
					this,
					addr,
					rules,
					chnlTimeout,
					globalTable);
					
			new Thread(pcListener,PC_THREAD_NAME).start();
			// Listeners are keyed by address. Adding the same address again replaces the table
			// entry.
			peerChnlListeners.put(addr,pcListener);
		}
	}
}

/** 
 * Add a private registry.
 * @param privName Registry session name
 * @param PrivReg Reference to the private registry object
 * @exception Exception 
 */
final void addPrivateRegistry (
	String privName,
	MQeRegistry PrivReg)
	throws Exception
{
	addPrivateRegistry(privName, PrivReg, startupParams.getFields(Registry));
}

/** 
 * Add a private registry (private method).
 * @param privName Registry session name
 * @param PrivReg Reference to the private registry object
 * @param mqeFields Registry parameters
 * @exception Exception 
 */
protected final void addPrivateRegistry (
	String privName,
	MQeRegistry PrivReg,
	MQeFields mqeFields)
	throws Exception
{
	// Verify that the privName is not NULL
	
    if (privName == null) {         
        trace(1503, "<null>");
        throw new MQeException(7, "addPrivateRegistry: null name");
    }

	trace(1503, privName);
	
	if (mqeFields.contains("LocalRegType")) {
		trace(1504, mqeFields.getAscii("LocalRegType"));
		
		if (globalTable != null) {
			try {	
				globalTable.put(privName, PrivReg);
				trace(1533, null);
			}
			catch (Exception e) {
				trace(1534, e.toString());
			}
		}
		
		// Allocate a new key object for secure sessions only
		if (mqeFields.contains("PIN")) { 
			key = new MQeKey();
			// Set the key object to use local keys as default.
			key.setLocalKey(mqeFields.getAscii("PIN"));

		}
		
	/* Handle passed in optional arguments */

	/* Check that we have been passed a configuration PIN */
	if (mqeFields.contains("PIN") && (this.pregPIN_D == null)) {
		// Only the 20-byte SHA1 of the PIN is kept. Later registries that are given no PIN get
		// this hashed form put back as their "PIN".
		pregPIN_D = new byte[20];
		MQeKey.sha(
			MQe.asciiToByte(mqeFields.getAscii("PIN")),
			0,
			mqeFields.getAscii("PIN").length(),
			pregPIN_D,
			0);
	} else if (this.pregPIN_D != null) {
			mqeFields.putAscii("PIN", MQe.byteToAscii(pregPIN_D));
		}
		
	/* Check that we have been passed a keyRingPassword */
	if (mqeFields.contains("KeyRingPassword") && (this.keyRingPwd_D == null)) {
		// Same as the PIN: the hash is kept and reused for registries added without a password.
		keyRingPwd_D = new byte[20];
		MQeKey.sha(
			MQe.asciiToByte(mqeFields.getAscii("KeyRingPassword")),
			0,
			mqeFields.getAscii("KeyRingPassword").length(),
			keyRingPwd_D,
			0);
	} else if (this.keyRingPwd_D != null) {
		mqeFields.putAscii("KeyRingPassword", MQe.byteToAscii(keyRingPwd_D));
	}

	/* Activate the private registry (only if it is not the default registry) */
	if ((this.registry.getRegistryName() == null) || 
		(!privName.equals(this.registry.getRegistryName()))) {
			
		// The registry already in use under this name is not activated a second time.
		PrivReg.activate(privName, mqeFields);
	}
		
	// Remove the PIN and password from the parms
	if (mqeFields.contains("PIN")) { 
			// The PIN and password are removed from the caller's fields once the registry is
			// active, so those fields no longer carry them.
			mqeFields.delete("PIN");
	}
	if (mqeFields.contains("KeyRingPassword"))	
		mqeFields.delete("KeyRingPassword");
	
	if (mqeFields.contains("LocalRegType")) {
		if (mqeFields.getAscii("LocalRegType").equals (
						"com.ibm.mqe.registry.MQePrivateSession")) {
			if (PrivReg.isSecure()) 
				trace(1505, privName);
			else
				trace(1506, privName);
		}
		if (mqeFields.getAscii("LocalRegType").equals (
								"com.ibm.mqe.registry.MQeFileSession")) {
			trace(1507,privName);
		}
	}
  }
	else {
		// Without "LocalRegType" nothing is registered and activation fails with 305.
		throw new MQeException(305, "Registry Type not given");
	}
}

/** 
 * Remove a private registry.
 * @param PrivReg Reference to the private registry object
 */
final void removePrivateRegistry (
	MQeRegistry PrivReg) 
{
	String privName = PrivReg.getRegistryName();
	// Don't try to remove the registry that was in use at activation of QMgr 
	if (!privName.equals(this.name)) {
		// Close the registry properly
		PrivReg.close();

		// Remove from the global table
		if (globalTable != null) {
			globalTable.remove(privName);
			trace(1533, null);
		}
	}
}

/**
 * Browse the messages of a queue.
 * @see MQeQueue#browseMessages 
 */
public MQeEnumeration browseMessages(
	String qmName,
	String qName,
	MQeFields gParms,
	MQeAttribute Attr,
	boolean browseLock)
	throws Exception
{
	MQeQueue q = _findQueueFor(qmName,qName);

	try {
		return q.browseMessages(gParms,Attr,0,browseLock);
	}
	catch (Exception e) {
		_retryException(q,e);
		return q.browseMessages(gParms,Attr,0,browseLock);
	}
}

/**
 * Browse and lock the messages of a queue.
 * @see MQeQueue#browseMessages 
 */
public MQeEnumeration browseMessagesAndLock(
	String qmName,
	String qName,
	MQeFields gParms,
	MQeAttribute Attr,
	long confirmId,
	boolean browseLock)
	throws Exception
{
	MQeQueue q = _findQueueFor(qmName,qName);

	try {
		return q.browseMessages(gParms,Attr,confirmId,browseLock);
	}
	catch (Exception e) {
		_retryException(q,e);
		return q.browseMessages(gParms,Attr,confirmId,browseLock);
	}
}

/**
 *	Check if queue manager is active
 *  @return boolean value 
 */
public final boolean checkActive()
{
	return qmgrActive;
}

/**
 *	Check that the registry path name terminates correctly
 *  for the operating system
 * 
 *  @param mqeFields Startup parameters containing registry information
 */
protected final void checkRegistryPath(
	MQeFields mqeFields
	)
	throws Exception
	{
		// Verify that the private registry name (DirName) does terminate 
		// correctly
		if (mqeFields.contains("DirName")) {
			String dirName = mqeFields.getAscii("DirName");
			dirName = dirName.trim();
			// Trims the path and ends it with the platform separator. For example, "./reg" becomes
			// "./reg/" on Unix.
			if (!dirName.endsWith(File.separator)) {
				mqeFields.putAscii("DirName", dirName + File.separator);
			}
		}
	}
	
/** 
 * Terminate an MQe Queue Manager.
 * @exception Exception 
 */
public void close()
	throws Exception {
	
	if (!qmgrActive)
		throw new MQeException(100,
				ExceptStr_QMgr_NotActive);

	// Does this QMgr have an RunList defined
	if (startupParams.contains(MQeQueueManager.CloseAppRunList)) {
		new MQeRunList( 
			startupParams.getFields(MQeQueueManager.CloseAppRunList), 
			this,appDataTable, startupParams);
	}

	// Allow QueueManager rules object to perform any closing operations 
	if (rules != null)
		rules.queueManagerClose();

	trace(1514, name);

  	// Cleared before stopping the thread, so triggerTransmission and name validation reject new
  	// work from here on.
  	qmgrActive = false;
	
	// Blocks until the background thread has ended.
	stop(); /* stop the QMgr background thread */
	
	localQueueManagerProxy.closeAllQueues();

	Enumeration e = remoteQueueManagerProxies.elements();
	
	while (e.hasMoreElements()) 
		((MQeAbstractQueueManagerProxy)e.nextElement()).closeAllQueues();

	e = peerChnlListeners.elements();
	MQePeerChannelThread pct=null;
	while (e.hasMoreElements()) {
		pct = (MQePeerChannelThread)(e.nextElement());
		pct.stop();
		pct = null;
	}
			
	// Remove Queue Mgr from global QMgr list
	qmgrRefTable.remove(name);

	// The default reference may need changing to the next available QMgr
	MQeQueueManager qm = (MQeQueueManager) qmgrRefTable.get("Default");	
	// If this QMgr was the default, any remaining QMgr is made the default. An empty table is left
	// with no default.
	if (qm != null && qm.getName().equals(name)) {
		qmgrRefTable.remove("Default");
		if (qmgrRefTable.size() > 0) {
			e = qmgrRefTable.elements();
			qmgrRefTable.put("Default", (MQeQueueManager)e.nextElement());
		}
	}

	// Close the registry that was opened at QMgr activation.
	registry.close();
	registry = null;
	// After close, activate needs a new set of startup parameters.
	startupParams = null;
	keyRingPwd_D = null;
	pregPIN_D = null;

	backgroundThread=null;
}

/* == close a channel == */
protected final synchronized void closeChannel(MQeChannel channel) throws Exception
{
	Enumeration e = remoteQueueManagerProxies.elements();
	while (e.hasMoreElements())
		((MQeRemoteQueueManagerProxy)e.nextElement()).closeChannel(channel); 
}

/* == Confirm successful "Get" the message from a queue == */
public void confirmGetMessage(String qmName, String qName, MQeFields parms) throws Exception 
{
	MQeQueue q = _findQueueFor(qmName,qName);

	try {
		q.confirmGetMessage(parms);
	}
	catch (Exception e) {
		_retryException(q,e);
		q.confirmGetMessage(parms);
	}
}	

/* == Confirm successful "Put" the message on a queue == */
public void confirmPutMessage(String qmName, String qName, MQeFields parms) throws Exception 
{
	MQeQueue q = _findQueueFor(qmName,qName);

	try {
		q.confirmPutMessage(parms);
	}
	catch (Exception e) {
		_retryException(q,e);
		q.confirmPutMessage(parms);
	}
}	

/* == To add an alias for an existing queuemanager == */

final void connectionAliasAdd(String aliasName, String qmgrName)
{
	queueManagerAliases.put(aliasName,qmgrName);
}

/* == To remove an alias == */

final void connectionAliasRemove(String aliasName)
{
	queueManagerAliases.remove(aliasName);     
}

/**  Delete a message from a queue.
  * @param qmName Name of the QMgr
  * @param qName Reference to the name of the queue
  * @param msgDisp Message and dispositioning info
  */  
public void deleteMessage(String qmName, String qName,
		MQeFields msgDisp)	throws Exception {

	// Rules run before the queue lookup. An exception from the rules stops the delete.
	if (rules!=null)
		rules.deleteMessage(qmName,qName,msgDisp);

	MQeQueue q = _findQueueFor(qmName,qName);

	try {
		q.deleteMessage(msgDisp);
	}
	catch (Exception e) {
		_retryException(q,e);
		q.deleteMessage(msgDisp);
	}
}

/** 
 * Flatten an MQe Queue Manager into a byte array.
 * @exception Exception 
 * @return byte[] Flattened MQe QMgr represented as a byte array
 */
public byte[] dump() throws Exception
{
	/* Set up the data fields ready for the dump */
	putUnicode(QMgr_Description   , this.description);
	putLong(QMgr_ChnlTimeout      , this.chnlTimeout);
	putAscii(QMgr_Rules           , this.rulesClassName);
	putAscii(QMgr_ChnlAttrRules   , this.chnlAttrRulesName);
	putAscii(QMgr_QueueStore      , this.queueStore);
	
	return super.dump(false);
}

/** 
 * Finalize the MQe Queue Manager. If the QMgr is still active, close it.
 */
protected void finalize()
{ 

	try {
		if (qmgrActive) close();
	} 
	catch (MQeException e) {
		// Error 100 means the QMgr was already closed, so it is ignored without trace.
		if ((e.code()!=100))
			if (MQe.debugExcept)
				e.printStackTrace(System.err);
		}
	catch (Exception e) {
	}
	super.finalize();
}	

/** 
 * Get the Channel timeout value.
 * @return long Channel Timeout value in milliseconds
 */
public final long getChannelTimeout()
{
	return chnlTimeout;
}

/**
 *	Returns the name of MQeChannelAttributeRules class assigned
 *  to the queue manager. 
 *  @return java.lang.String
 */
public final String getChnlAttributeRuleName() 
{
	return chnlAttrRulesName;
}

/** 
 * Retrieve the "Description" for this QMgr.
 * @return String Description
 */
public final String getDescription()
{
	return description;
}

/**
 * Returns the key created from the registry PIN, if any.
 */
final MQeKey getKey() {
	return key;
}

/**  
 * Get a message from the named queue using the "Get parameters" (matching criteria)
 * @param qmName Name of the QMgr
 * @param qName Reference to the name of the queue
 * @param getParms Get matching parms
 * @param msgAttr Message attribute
 * @param confirmId Confirm identifier, 0 for none
 *	@exception remote exceptions
 */  
public MQeMsgObject getMessage(
	String qmName,
	String qName,
	MQeFields getParms,
	MQeAttribute msgAttr,
	long confirmId)
	throws Exception
{
	// Only a positive id is hashed. 0 means no confirm and is passed on unchanged. The rules below
	// get the hashed value.
	if (confirmId>0) confirmId=_generateConfirmId(qmName,qName,confirmId);

	if (rules!=null)
		rules.getMessage(qmName,qName,getParms,msgAttr,confirmId);

	MQeQueue q = _findQueueFor(qmName,qName);

	try {
		return q.getMessage(getParms,msgAttr,confirmId);

	}
	catch (Exception e) {
		_retryException(q,e);
		return q.getMessage(getParms,msgAttr,confirmId);
	}
}

/**
 *	Retrieve the "Name" of this QMgr
 *	@exception QMgr not active exception
 *  @return java.lang.String
 */
public final String getName() throws MQeException 
{
	// Null until a name has been set, so this fails with 100 before activation.
	if (name==null)
		throw new MQeException(100, "QMgr not active");
		
	return name;
}

/* == Locate a message locked on a queue == */
final MQeMsgObject getPendingMessage(String qmgrName, MQeFields parms, long confirmId) throws Exception
{
	MQeStoreAndForwardQueue q = _findStoreAndForwardQueueFor(qmgrName);
		
	if (q==null)
		throw new MQeException(108,"No matching store and forward queue found");
		
	return q.getPendingMessage(qmgrName,parms,confirmId);
}

/** 
 *	Return the name of the Queue Manager Rules Class
 *  @return java.lang.String
 */
public final String getQMgrRuleName() {
	return rulesClassName;
}

/**
 *	Returns reference to queue, allocating new MQeQueue if necessary 
 *  @return MQeQueue
 *  @param qmgrName java.lang.String
 *  @param qName java.lang.String
 *  @param localOnly boolean
 */
final MQeQueue getQueue(String qmgrName, String qName, boolean localOnly)
	throws Exception
{
    MQeQueue q = null;

	MQeAbstractQueueManagerProxy qmgrProxy = _findQueueManagerProxy(qmgrName);
		
	if (qmgrProxy==null) {
		// For a QMgr with no proxy, a store-and-forward queue that names it is used and activated
		// instead.
		q = _findStoreAndForwardQueueFor(qmgrName,true);
		if (q==null)
			throw new MQeException(
				-106,
				"Queue Manager not known"); 
	}
	else
		q = qmgrProxy.openQueue(qName,localOnly);
	
	return q;
}

/*
 * List all the queues in the queuemanager (including aliases and system queues)
 */
public final java.util.Enumeration getQueueList() throws Exception
{
	Vector list = new Vector();

	Enumeration e = remoteQueueManagerProxies.elements();

	localQueueManagerProxy.collectQueues(list);

	while (e.hasMoreElements())
	((MQeAbstractQueueManagerProxy)e.nextElement()).collectQueues(list);

	return list.elements();
}

/**
 * Returns the name of the queue store.
 */	
public final String getQueueStore() {
	return queueStore;
}

/**
 * Returns the reference to an MQe Queue Manager
 * @param qmName Name of the Queue Manager, null for the default
 * @exception MQeException 
 * @return MQeQueueManager Reference to the Queue Manager
 */
public static MQeQueueManager getReference(String qmName) 
	throws MQeException  {
	
	MQeQueueManager ret = null;
	// A null name returns the JVM default QMgr. An unknown name fails with -106.
	if (qmName == null) 
		qmName = "Default";
	
	ret = (MQeQueueManager)qmgrRefTable.get(qmName);

	if (ret == null) {
		throw new MQeException(-106, "Unknown QMgr Name");
	}
	return ret;
}

/**
 * Returns a reference to the MQe Queue Manager's registry
 * @return MQeRegistry 
 */
public final MQeRegistry getRegistry() {
		return registry;
}

/**
 * Get a object reference to the Queue Manager rules
 * @return MQeQueueManagerRule 
 */
final MQeQueueManagerRule getRules() 
{
	return rules;
}

/**
 *	Internal method used by MQe QueueManager objects
 * 
 *  @return the QMgr/queue name separator
 */ 
final String getSeparator() {
	return separator;
}

/** 
 * Forward a message to another QMgr.
 * @param qmName Name of the QMgr
 * @param qName Name of the queue
 * @param msg  Message to put
 * @param msgAttr  Message attribute
 * @param confirmOnPut Confirm operator
 */
public void internalPutMessage(
	 String qmName,
	 String qName,
	 MQeMsgObject msg,
	 MQeAttribute msgAttr,
	 long confirmOnPut)
	throws Exception
{
	// If we have been configured with ruling we call this

	if (rules!=null)
		rules.putMessage(qmName,qName,msg,msgAttr,confirmOnPut);

	// Rules get the caller's confirmOnPut before it is hashed. In getMessage the rules get the
	// hashed id instead.
	if (confirmOnPut>0)
		confirmOnPut=_generateConfirmId(qmName,qName,confirmOnPut);

	MQeAbstractQueueManagerProxy qmProxy = _findQueueManagerProxy(qmName);

	if (qmProxy==null) {
		MQeStoreAndForwardQueue q =
			_findStoreAndForwardQueueFor(qmName,true);

		if (q==null)
			throw new MQeException(-106,"Queue Manager not known"); 
		else
			q.putMessage(qmName,qName,msg,msgAttr,confirmOnPut);
	}
	else {
		MQeQueue q = qmProxy.openQueue(qName,true);

		try {
			if (q instanceof MQeStoreAndForwardQueue) {
				// An acceptability above 60 stores the message as on a plain queue. Otherwise the
				// store-and-forward overload records the target QMgr and queue with it.
				if (q.messageAcceptability(qmName,qName)>MQeMessageAcceptor.MEDIUM_PREFERENCE) {
					q.putMessage(msg,msgAttr,confirmOnPut);
				}
				else
					((MQeStoreAndForwardQueue)q).putMessage(qmName,qName,msg,msgAttr,confirmOnPut);
			} 
			else
				q.putMessage(msg,msgAttr,confirmOnPut);
		}
		catch (Exception e) {
			qmProxy.onActivateError(q,e);
			// Sets the marker field that putMessage checks before stamping the origin QMgr, so
			// this second put keeps the origin already set.
			msg.putBoolean("\u00b9",true);
			q.putMessage(msg,msgAttr,confirmOnPut);
		}
	}
}

/**
 *	Calback used to check the event for possible
 *  triggering of channel
 *  @param evt MQeMessageEvent type.
 *  @exception Exception 
 */
public void messageArrived(MQeMessageEvent evt)
	throws Exception
	{
	String qmName = evt.getQueueManagerName();
	String qName = evt.getQueueName();
	
	this.trace(1522, 
			new String[] {qmName, separator, qName});

    triggerCount++;

	// Without rules, every arrival triggers a transmission. Rules can hold it back using the
	// running count.
	if (rules==null || rules.triggerTransmission(triggerCount,evt.getMsgFields()))
		triggerTransmission();
}
	
/** 
 * Put a message to another queue.
 * @param qmName Name of the QMgr
 * @param qName Name of the Queue
 * @param msg  MQe message to put
 * @param msgAttr Message attribute
 * @param confirmOnPut Confirm operator
 */ 
public void putMessage(
	String qmName,
	String qName,
	MQeMsgObject msg,
	MQeAttribute msgAttr,
	long confirmOnPut)
	throws Exception
{
	qmName = _validateQueueManagerName(qmName);
    _validateQueueName(qName);
	
	// The origin is stamped only when the marker field is absent.
	if (!msg.contains("\u00b9")) msg.putOriginQMgr(name);
	internalPutMessage(qmName,qName,msg,msgAttr,confirmOnPut);
}

/** 
 * Remove a local queue message listener.
 * @param lm Reference to the local Message Listener
 * @param qName Reference to the queue
 * @param getParms Get parms
 * @exception Exception 
 */
public void removeMessageListener(    
	 MQeMessageListenerInterface lm, 
	 String qName,
	 MQeFields getParms)
throws Exception
{
	_localQueueManagerProxy().openQueue(qName,true).removeListener(lm,getParms);
}

/** 
 * Construct a MQe Queue Manager object from a byte array.
 * @param b The byte array to (re)construct an MQeQueueManager from
 * @exception Exception 
 */
public void restore(byte[] b)
	throws Exception
{
	// Restoring while active would replace the settings of a running QMgr, so it is refused with
	// 102.
	if (qmgrActive)
		throw new MQeException(
			102,
			"Queue Manager already active");

	super.restore(b,false,false);
	description = getUnicode(QMgr_Description);   
	chnlTimeout = getLong(QMgr_ChnlTimeout);
	rulesClassName = getAscii(QMgr_Rules);
	
	if (rulesClassName!=null) {
		// Restoring with a rules class name creates and activates that rules object at once.
		rules = (MQeQueueManagerRule)MQe.loader.loadObject(rulesClassName);
		rules.activate(this);
	}

	chnlAttrRulesName = getAscii(QMgr_ChnlAttrRules);
	queueStore = getAscii(QMgr_QueueStore);
}

/**
 *	Queue Manager background thread: triggers an initial transmission,
 *  then periodically closes idle channels until stopped.
 */ 
public void run()
{
  Enumeration e = remoteQueueManagerProxies.elements();
  MQeRemoteQueueManagerProxy ondemand;

   while (e.hasMoreElements()) {
	 ondemand = (MQeRemoteQueueManagerProxy)e.nextElement();
	 // The first trigger counts all messages held for remote QMgrs, not only pending ones.
	 triggerCount += ondemand.countAllMessages();
   }
   
  try {
		if (rules == null || rules.triggerTransmission(triggerCount, null)) 
		triggerTransmission();
		  
    // Each round waits up to chnlTimeout and then closes channels idle that long. stop clears
    // backgroundThread and wakes this wait, which ends the loop.
    synchronized(stopLock) {
      while (this.backgroundThread!=null) {
          stopLock.wait(chnlTimeout);
		  trace(1526,null);

		   e = remoteQueueManagerProxies.elements();
   
		   while (e.hasMoreElements()) {
			 ondemand = (MQeRemoteQueueManagerProxy)e.nextElement();
			 ondemand.closeIdleChannels(chnlTimeout);
		   }
      }
    }
  }
  catch (InterruptedException ie) {
  }
  catch (Exception e2) {
    trace(5,e2);
  }
}

/** 
 * Set the Channel timeout value.
 * @param chanTimeout Timeout in milliseconds
 */
public final void setChannelTimeout(long chanTimeout)
{
	chnlTimeout = chanTimeout;
}

/**
 *	Set the Channel Attribute rule to be used for all channels
 *  managed by this queue manager
 *  @param AttrRuleName java.lang.String
 *  @exception java lang Exception
 */ 
public final void setChnlAttributeRuleName(String AttrRuleName)
		throws Exception {
		
	// Loads the class at once so a bad name fails here. Null clears the setting.
	if (AttrRuleName != null) MQe.loader.loadClass(AttrRuleName, true);
	    
	chnlAttrRulesName = AttrRuleName;        
}    

/** 
 * Set the "Description" of this QMgr.
 * @param d Description
 */
public final void setDescription(String d)
{
	description = d;
}

	
/**
 * Set the Hashtable the MQe objects should us to access the 
 * primary nosession registry.  
 * @param ht Global hashtable of MQe registries
 */
public final void setGlobalHashTable(Hashtable ht) {
    globalTable = ht;
    if (globalTable != null)
		trace(1527,globalTable);
}

/** 
 * Set the QMgr rule object.
 * @param qmRuleClassName Name of the QMgr rules class
 * @exception java.lang.exception 
 */
public final void setQMgrRuleName(String qmRuleClassName) 
	throws Exception {  
		
	MQeQueueManagerRule newrules = null;
	// The class is loaded before anything changes, so a failed load keeps the old rules. A null
	// name clears the rules.
	if (qmRuleClassName!=null)
		newrules=(MQeQueueManagerRule)MQe.loader.loadObject(qmRuleClassName);

	if (rules!=null) {
		// The old rules object is told about its replacement before it is dropped.
		rules.newRule(this,newrules);
	}

	rules=newrules;

	if (rules != null)
		rules.activate(this);

	rulesClassName = qmRuleClassName;        
}

/**
 *	Initialise the queue manager name.
 *  @param QMName String QMgr name
 *  @exception java.lang.Exception 
 */
public final void setQueueManagerName(String QMName)
	throws Exception
{

	// A null name throws NullPointerException here, before the checks below. Surrounding spaces
	// are removed.
	name = QMName.trim();

    // Validate the QueueManager name
	if (name==null || name.length()==0)
        throw new MQeException(101, "Invalid QMgr Name");
	else if (qmgrRefTable.size()>0)
		throw new MQeException(12,"Only 1 Queue Manager per JVM");
	else {
		MQeQueueManager qm=null;
		try { 
			qm = MQeQueueManager.getReference(name);
		} catch (MQeException e) { /* not found as expected */ }
		if (qm!=null)
			throw new MQeException(103,"Queue Manager " + name + " already exists");
    }
}

/** 
 * Set the MQe Queue Manager's Queue Store Class
 * @param storeName String Name of the Queue Store class
 */
public final void setQueueStore(String storeName)
	throws Exception
{
	//store is {"system_classname":"parameters"}, or string equivalent

	String badStore = "Bad queue store";
	if (storeName==null || storeName.equals(""))
		throw new MQeException(3,badStore);

	int colon = storeName.indexOf(":");
	// The class part before the colon must be at least one character long, so ":x" is rejected.
	// The class is loaded before the value is stored.
	if (colon>0) { // has to be at least one char lower ""

		String storeSystem = storeName.substring(0,colon);
		MQe.loader.loadClass(storeSystem,true);

		queueStore = storeName;
    }
    else
		throw new MQeException(3,badStore+": "+storeName);
}

/**
 *	Stops the Queue Manager background thread.
 */
public void stop()
{
	Thread t = backgroundThread;
	backgroundThread=null;
	while (t.isAlive()) {
	  synchronized(stopLock) {
			stopLock.notifyAll();
	    }
    }
}

/* == To stop a peerChannelListener, like when a connection definition has been removed from QMgr == */
final void stopPeerChannelListener(String addr) throws Exception
{
	MQePeerChannelThread pcListener = (MQePeerChannelThread)peerChnlListeners.get(addr);
	if (pcListener!=null)
		pcListener.stop();
}

/** 
 * Checks all client Queue Managers for pending messages and triggers transmission.
 * @exception Exception 
 */
public void triggerTransmission()
	throws Exception
{
	if (!qmgrActive)
	throw new MQeException(
		100,
		ExceptStr_QMgr_NotActive);

	// Only one transmission runs at a time
	synchronized(lock) {
		// If another call is running, this one returns at once without counting.
		if (transmitting)
			return;
			transmitting = true;
	}

  	// Reset before recounting, so the count then holds only the messages now pending.
  	triggerCount = 0;

	try {

		Enumeration e = remoteQueueManagerProxies.elements();
		MQeRemoteQueueManagerProxy ondemand;

		while (e.hasMoreElements()) {
		  ondemand = (MQeRemoteQueueManagerProxy)e.nextElement();
		  triggerCount += ondemand.countPendingMessages();
		  }
		}
	finally {
		transmitting = false;
	}
}

/** 
 * Invalidate the confirmOnPut identifier, resulting in any related deferred deletes becoming illegal.
 * @param qmName Name of the QMgr
 * @param qName Name of the Queue
 * @param undoConPutId The confirmOnPut identifier
 */
public void undo(String qmName,String qName, long undoConPutId)
throws Exception
{
	if (rules!=null)
		rules.undo(qmName,qName,undoConPutId);

    // Always hashed, even for 0, so that it matches the id used by a put or get that had a
    // positive id.
    long confirmId = _generateConfirmId(qmName,qName,undoConPutId);

	MQeQueue q = _findQueueFor(qmName,qName);

	try {
		q.undo(confirmId);
	} catch (Exception e) {
		_retryException(q,e);
		q.undo(confirmId);
	}
}

/**  Unlock a locked message.   
  * @param qmName Name of the QMgr
  * @param qName Reference to the name of the queue
  * @param unParms Message and dispositioning info.
  */ 
public void unlockMessage(String qmName, String qName,
		MQeFields unParms)
throws Exception
{
	MQeQueue q = _findQueueFor(qmName,qName);

	try {
		q.unlockMessage(unParms);
	}
	catch (Exception e) { _retryException(q,e);q.unlockMessage(unParms); }
}

/** 
 * Wait until a message arrives.
 * @exception Exception 
 */
public MQeMsgObject waitForMessage(String qmName, String qName,MQeFields getParms,
	 	MQeAttribute msgAttr, long confirmOnPut, int timeout)
	throws Exception
{
	try {
		return getMessage(qmName,qName, getParms,msgAttr,confirmOnPut);
	}
	catch (MQeException e) {
    	this.trace(1528, new String[] {
    			String.valueOf(timeout),
    			qmName, separator, qName});
		// Retries once a second until less than a second is left, then sleeps the rest and tries a
		// last time. With timeout 3500, the tries come at 0, 1000, 2000 and 3000 ms, then after
		// 500 ms more: five tries in about 3500 ms. Only MQeException triggers a retry; any other
		// exception ends the wait at once. A negative timeout makes Thread.sleep throw
		// IllegalArgumentException.
		while (timeout > 1000) {
			Thread.sleep(1000);
			try { return getMessage(qmName,qName,getParms,msgAttr,confirmOnPut); }
			catch (MQeException ee) { timeout -= 1000; }
		}
		Thread.sleep(timeout);
		return getMessage(qmName,qName,getParms,msgAttr,confirmOnPut);
	}
}

/** 
 * Find a store and forward queue to enqueue a message to another QMgr.
 */
final MQeStoreAndForwardQueue _findStoreAndForwardQueueFor(String qmgrName,boolean direct)
throws Exception
{
	MQeStoreAndForwardQueue result;

	result = localQueueManagerProxy.findStoreAndForwardQueue(qmgrName);

	// With direct set, the queue found is activated by its owning proxy before it is returned.
	if (direct && result!=null)
		localQueueManagerProxy.activateQueue(result,true);

	if (result!=null)
		return result;

	Enumeration e = remoteQueueManagerProxies.elements();

	while (e.hasMoreElements()) {
		MQeAbstractQueueManagerProxy qproxy = (MQeAbstractQueueManagerProxy)e.nextElement();
		result = qproxy.findStoreAndForwardQueue(qmgrName);

		if (direct && result!=null)
			qproxy.activateQueue(result,true);

		if (result!=null)
			return result;
	}

	return null;
}

/**
 *	Locate a queue by QMgr and queue name, falling back to a store and forward queue
 */
private final MQeQueue _findQueueFor(String qmName,String qName) throws Exception
{
	// A null QMgr name defaults to the local one. An inactive QMgr fails with 100 before any name
	// check.
	qmName = this._validateQueueManagerName(qmName);
    this._validateQueueName(qName);

	MQeQueue q = null;

	// Lookup order: a queue the proxy already knows, then a store-and-forward queue for the QMgr,
	// then loadQueue on the proxy. The proxy is switched to the owner of any store-and-forward
	// queue found, so recovery and reload go through that owner.
	MQeAbstractQueueManagerProxy qmgrProxy = _findQueueManagerProxy(qmName);

	if (qmgrProxy!=null)
		q = qmgrProxy.findQueue(qName);

	if (q==null) {
		q = _findStoreAndForwardQueueFor(qmName);

		if (q!=null)
			qmgrProxy=_findQueueManagerProxy(q.getQueueManagerName());
	}

	if (q==null && qmgrProxy!=null)
		q = qmgrProxy.loadQueue(qName);

	if (q==null) {

		// -106 means no proxy could be found for the name. 108 means a proxy exists but has no
		// such queue.
		if (qmgrProxy==null)
			throw new MQeException(-106,"Queue Manager not known");
		else
			throw new MQeException(108,
				"Queue " + qmName + separator + qName + " does not exist");
	}

	// Every queue handed out is passed through recoverQueue first.
	qmgrProxy.recoverQueue(q);

	return q;
}

/**
 *	Standard processing for an exception coming out of a queue operation.
 */
protected void _retryException(MQeQueue q,Exception e)
throws Exception
{
	// Queue operations call this after a first failure and then retry exactly once. A second
	// failure reaches the caller.
	_findQueueManagerProxy(q.getQueueManagerName()).onActivateError(q,e);
}   	     

}
