package com.syrerio.tbsm.server;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMGenericData;
import com.syrerio.tbsm.common.TMIsLoggable;
import com.syrerio.tbsm.common.nls.MessageConstants;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Manages connection pooling to the TBSM/M database.
 * 
 */
public class DBManager implements TMConstants, MessageConstants {
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n"
		+ "5698-BSM\n"
		+ "(C)Copyright by Example Vendor 2001.\n"
		+ "All Rights Reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication \n"
		+ "or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Every server property key starts with this class name, e.g. the pool size is read from
	 * CLASS_NAME + ".maxconnectioncount".
	 */
	private static final String       CLASS_NAME = forName("com.syrerio.tbsm.server.DBManager").getName();
	private static final boolean      CLASS_DEBUG = false;
	private static final boolean      CONNECTION_DEBUG = true;
	private static volatile DBManager theSingleton_ = null;
	private Connection                connMeta_ = null;
	private Connection                connObject_ = null;
	/**
	 * Holds free ConnectionRecords. Checkout takes index 0 and return inserts at index 0. A record
	 * is either here or in fActiveConnections, never both, and the two sizes together are the pool
	 * count.
	 */
	private List fFreeConnections = new LinkedList();
	private Map fActiveConnections = new HashMap();  // key = Connection, value = ConnectionRecord
	/**
	 * Default of 5. The constructor raises configured values below 2 to 2, and an unparsable value
	 * keeps 5.
	 */
	private int fMaxConnectionCount = 5;
	private Boolean fMultipleResultSetsSupported = null;
	/**
	 * A failed lookup caches "English", so the stored procedure is not called again for that
	 * locale.
	 */
	private Map fLocaleMap = new HashMap(); // key = Java locale, value = asisp_getJavaLanguage value

	/* constants for config options */	
	private static final String DRIVER_KEY = ".Driver";    
	private static final String METAURL_KEY = ".MetaURL";   
	private static final String OBJECTURL_KEY = ".ObjectURL"; 
	private static final String USERID_KEY = ".userid";          
	private static final String PASSWORD_KEY = ".password";    
	private static final String MAXCONNECTIONCOUNT_KEY = ".maxconnectioncount";
	private static final String MULTIPLE_RESULTS_SUPPORTED = ".multipleresults";
	private static final String IDLE_TIMEOUT_KEY = ".idleTimeout";
	private static final String ACTIVE_TIMEOUT_KEY = ".activeTimeout";
	
	/** Default number of seconds to wait before pruning an idle connection */
	private static final int IDLE_TIMEOUT_SECONDS = 30 * 60; // 30 minutes
	
	/** Default number of seconds to wait before pruning an active connection */
	private static final int ACTIVE_TIMEOUT_SECONDS = 2 * 60; // 2 minutes
	
	/** The minimum time (in milliseconds) between connection pool monitor operations. */
	private static final long MINIMUM_MONITOR_INTERVAL = 1000; // One second
	
	/** 
	 * Constructor method.
	 */
	private DBManager() {
		// Get the max connection value. 
		try {
			// A missing property keeps the default. A value of "0" or "-3" becomes 2, and "abc"
			// keeps 5.
			String maxConnectionCount = Servers.getServerProperty(CLASS_NAME + MAXCONNECTIONCOUNT_KEY);
			if (maxConnectionCount != null) {
				fMaxConnectionCount = Integer.parseInt(maxConnectionCount);
				if (fMaxConnectionCount < 2) {
					fMaxConnectionCount = 2;
				}
			}
		}
		catch (NumberFormatException nfe) {
			// Use the default value, 5.
		}
		
		// Establish and start the connection pool maintenance thread
		Runnable look_for_pruneable_connections =
			new Runnable() {
			public void run() {
				final long idle_timeout = getIdleTimeout();
				final long active_timeout = getActiveTimeout();
				// The poll interval is the smaller timeout, but never under one second. With the
				// defaults of 1800000 and 120000 ms, the thread wakes every 120000 ms.
				final long minimum_time_limit = Math.max(Math.min(idle_timeout, active_timeout), MINIMUM_MONITOR_INTERVAL);
				long last_prune = 0, last_check = 0;
				
				while (true) {
					// An interrupt only shortens one sleep. The loop never exits.
					try { Thread.sleep(minimum_time_limit); } catch (InterruptedException ex) {}
					long now = System.currentTimeMillis();
					// Free connections returned before now minus the idle timeout are closed.
					long prune_time = now - idle_timeout;
					if (prune_time > last_prune) {
						last_prune = now;
						pruneIdleConnections(prune_time);
					}
					// Active connections checked out before now minus the active timeout are taken
					// from their owner and closed. With the 2-minute default, a connection checked
					// out at time T is eligible after T + 120000 ms.
					prune_time = now - active_timeout;
					if (prune_time > active_timeout) {
						last_check = now;
						pruneActiveConnections(prune_time);
					}
				}
			}
		};
		Thread pruner = new Thread(look_for_pruneable_connections);
		pruner.setName("ConnectionMonitor");
		// The monitor loops forever, so it is a daemon to avoid keeping the JVM alive.
		pruner.setDaemon(true);
		pruner.start();
		if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_CREATE)) {
			Loggers.Trace.text(TMConstants.RAS_CREATE, CLASS_NAME, "DBManager", "DBManager ctor");
		}
	}
	
	/** 
	 * Allocate one instance of theSingleton_; since the object
	 * is used, makes thread-safety an issue.
	 */
	private static synchronized void allocateSingleton() {
		if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY)) {
			Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "allocateSingleton");
		}
		// Checked again under the class lock, so two threads that both saw null in getInstance
		// create only one instance.
		if (null == theSingleton_) {
			theSingleton_ = new DBManager();
		}

		if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT)) {
			Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "allocateSingleton");
		}
	}

	/** 
	 * Return the idle timeout value in milliseconds.
	 * <p>
	 * The idle timeout value specifies the number of seconds to allow a connection to 
	 * be idle before it is eligible to be pruned from the idle pool.
	 * <p>
	 * Expected but nonexistent will return default value of 30 minutes.
	 * Invalid values will be ignored and default of 30 minutes
	 * will be returned.
	 */
	public static long getIdleTimeout() {
		// A missing property gives parseLong a null and lands in the catch, so the default
		// applies. Zero and negatives also fall back. Seconds become milliseconds: "45" gives
		// 45000, and the default gives 1800000.
		String idleTimeout = Servers.getServerProperty(CLASS_NAME + IDLE_TIMEOUT_KEY);
		long timeout = 0;
		try {
			timeout = Long.parseLong(idleTimeout);
			if (timeout < 1) {
				timeout = IDLE_TIMEOUT_SECONDS;
			}
		}
		catch (NumberFormatException nfe) {
			// Use the default value.
			timeout = IDLE_TIMEOUT_SECONDS;
		}
		return timeout * 1000;
	}

	/** 
	 * Return the active timeout value in milliseconds.
	 * <p>
	 * The active timeout value specifies the number of seconds to allow a connection to 
	 * be active before it is eligible to be pruned from the active pool.
	 * <p>
	 * Expected but nonexistent will return default value of 2 minutes.
	 * Invalid values will be ignored and default of 2 minutes
	 * will be returned.
	 */
	public static long getActiveTimeout() {
		// Same rules as the idle timeout. The default gives 120000 ms.
		String activeTimeout = Servers.getServerProperty(CLASS_NAME + ACTIVE_TIMEOUT_KEY);
		long timeout = 0;
		try {
			timeout = Long.parseLong(activeTimeout);
			if (timeout < 1) {
				timeout = ACTIVE_TIMEOUT_SECONDS;
			}
		}
		catch (NumberFormatException nfe) {
			// Use the default value.
			timeout = ACTIVE_TIMEOUT_SECONDS;
		}
		return timeout * 1000;
	}

	/** 
	 * Return the singleton object; allocate   
	 * one if does not exist.
	 */	
	public static DBManager getInstance() {
		// The unsynchronized check skips the class lock once the instance exists.
		if (theSingleton_ == null) {
			allocateSingleton();
		}
		return theSingleton_;
	}
	
	private List getFreeConnections() {
		return fFreeConnections;
	}
	
	private Map getActiveConnections() {
		return fActiveConnections;
	}
	
	private int getConnectionCount() {
		// This total is what is compared against fMaxConnectionCount, so a pruned or dropped
		// record frees capacity as soon as it leaves its collection.
		return getFreeConnections().size() + getActiveConnections().size();
	}
	
	public synchronized void pruneIdleConnections(long pruneTime) {
		// Both prune methods hold the manager lock, so pruning cannot interleave with checkout or
		// return.
		pruneConnections(getFreeConnections(), pruneTime);
	}

	public synchronized void pruneActiveConnections(long pruneTime) {
		pruneConnections(getActiveConnections().values(), pruneTime);
		// Pruning lowers the count, so waiting threads may now create a replacement.
		notifyAll();
	}

	private void pruneConnections(Collection connections, long pruneTime) {
		Iterator itr = connections.iterator();

		while (itr.hasNext()) {
			ConnectionRecord connRec = (ConnectionRecord)itr.next();
			// The stamp is set on checkout and on return. For free records it is the return time,
			// and for active records the checkout time.
			if (connRec.getTimeStamp() < pruneTime) {
				// Removing through the values() iterator also removes the map entry. Removal
				// happens before close, so the traced count already excludes this record.
				itr.remove();
				final long trace_mask = connRec.getOwnerName() != null ? TMConstants.RAS_ERROR : TMConstants.RAS_DEBUG1;
				if (TMIsLoggable.isLoggable(Loggers.Trace, trace_mask)) {
					Loggers.Trace.text(trace_mask, CLASS_NAME, "pruneConnections", "pruned connection: new connectionCount=" + getConnectionCount() + " owner=" + connRec.getOwnerName() + " pruneTime=" + pruneTime);
				}
				// Closing runs on its own thread, so the pool lock is not held while the owner is
				// interrupted or the driver closes.
				connRec.close();
			}
		}
	}

	/** 
	 * Return connection for the TBSM/M database.
	 */	    
	public synchronized Connection getConnectionToMeta(Locale locale) throws TMException {
		Connection connection;    

		// Meta connections bypass the pool. Each call opens a new connection, which is not counted
		// against fMaxConnectionCount, and freeConnectionToMeta closes it.
		String metaDatabaseURL = Servers.getServerProperty(CLASS_NAME + METAURL_KEY);		

		String metaDatabaseUserId = Servers.getServerProperty(CLASS_NAME + USERID_KEY);

		String metaDatabasePassword = Servers.getServerProperty(CLASS_NAME + PASSWORD_KEY);

		connection = createConnection(metaDatabaseURL, 
						             metaDatabaseUserId, 
						             metaDatabasePassword);

		try {
			setConnectionLocale(connection, locale);
		} catch (TMException e) {
			freeConnectionToMeta(connection);
			throw e;
		}

		return connection;
	}

	/** 
	 * Return connection for the TBSM/M database.
	 */	    
	public synchronized Connection getConnectionToObject(Locale locale) throws TMException {
        // The loop ends only with a record in hand: a reused free one, a new one if under the
        // limit, or else it waits. A TMException from createConnection leaves the pool unchanged.
        int waitCount = 0;
		ConnectionRecord connRec = null;
		List connections = getFreeConnections();
		
		//
		// Get a free connection if available
		//
		while (connRec == null) {

			// Wait for a connection to become available
			if (connections.isEmpty() ) {
				
				// Create a new connection if permissible.
				if (getConnectionCount() < fMaxConnectionCount) {
					// No record exists for this connection until the ConnectionRecord below is
					// built, so a failure here adds nothing to the pool.
					String objectDatabaseURL = Servers.getServerProperty(CLASS_NAME + OBJECTURL_KEY);
					String objectDatabaseUserId = Servers.getServerProperty(CLASS_NAME + USERID_KEY);
					String objectDatabasePassword = Servers.getServerProperty(CLASS_NAME + PASSWORD_KEY);
					Connection connection = createConnection(objectDatabaseURL,
													 objectDatabaseUserId,
													 objectDatabasePassword);
					connRec = new ConnectionRecord(connection) ;
				}
						
				// Otherwise, wait
				else {
					waitCount++;
	                try {
	                	if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1 | DBStatement.getDatabaseTraceMask())) {
	    					Loggers.Trace.text(TMConstants.RAS_DEBUG1 | DBStatement.getDatabaseTraceMask(), CLASS_NAME, "getConnectionToObject", "Entering connection wait");
	                	}
	                    // wait() releases the manager lock until freeConnectionToObject calls
	                    // notifyAll. An interrupted wait simply retries the loop.
	                    wait();
	                	if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1 | DBStatement.getDatabaseTraceMask())) {
	    					Loggers.Trace.text(TMConstants.RAS_DEBUG1 | DBStatement.getDatabaseTraceMask(), CLASS_NAME, "getConnectionToObject", "Woke up from connection wait");
	                	}		                	
	                } catch (InterruptedException ie) {
	                	// Ignore interrupted exceptions.
	                }				
				}
			}
			else {
				// Get the first free connection
				connRec = (ConnectionRecord)connections.remove(0);
				try {
					// A closed or unreadable free connection is dropped instead of being put back.
					// The loop retries, and the lower count may allow a replacement to be created.
					if (connRec.getConnection().isClosed()) {
						connRec = null;
					}
				} catch (SQLException ex) {
					connRec = null;
				}
			}
		}

		// The monitor uses this stamp for the active timeout, and closeImpl interrupts this owner.
		connRec.setTimeStampNow();
		connRec.setOwner(Thread.currentThread());
		getActiveConnections().put(connRec.getConnection(), connRec);
		// The locale is set on every checkout because a reused connection keeps the language of
		// its previous user.
		try {
			setConnectionLocale(connRec.getConnection(), locale);
		} catch (TMException e) {
			freeConnectionToObject(connRec.getConnection());
			throw e;
		}

		if ((waitCount > 0) && (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_INFORMATION | DBStatement.getDatabaseTraceMask()))) {
	         Loggers.Trace.text(TMConstants.RAS_INFORMATION | DBStatement.getDatabaseTraceMask(), CLASS_NAME, "getConnectionToObject", "Connection wait occurred.  waitCount=" + waitCount);
	    }
	    
	    return connRec.getConnection();
	}

	protected void setConnectionLocale(Connection conn, Locale locale) throws TMException {
		String locale_str = getDatabaseLocale(conn, locale);
		// For example, this gives set language N'English' when the lookup failed.
		String sql = "set language N'" + locale_str + "'";
		Statement stmt = null;
		try {
			if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG2 | DBStatement.getDatabaseTraceMask())) {
				Loggers.Trace.text(TMConstants.RAS_DEBUG2 | DBStatement.getDatabaseTraceMask(), CLASS_NAME, "setConnectionLocale", "sql: " + sql);
			}
			stmt = conn.createStatement();
			stmt.executeUpdate(sql);
			stmt.close();
		}
		catch (Exception e) {
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException se) {
				}
			}
			throw new TMException(e, "GTM0506E");
		}
	}

    protected String getDatabaseLocale(Connection conn, Locale locale) {
		// Map the Java locale to a database locale.  Use a cache to avoid repeated queries.
		// The query call assumes that the localized stored procedures and data are being used.
		// If the call fails, default the database language to English. Default to US if no
		// locale was specified.
    	String java_locale_name = locale == null ? "en_US" : locale.getLanguage() + "_" + locale.getCountry();
    	// The cache key is language_country: Locale.FRANCE gives "fr_FR", a language-only locale
    	// gives "fr_", and a null locale gives "en_US".
    	String database_locale = (String)fLocaleMap.get(java_locale_name);
    	if (database_locale == null) {
    		try {
    			String sql = "{call asisp_getJavaLanguage(?,?)}";
    			CallableStatement stmt = conn.prepareCall(sql);
    			stmt.setString(1, java_locale_name);
    			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
	    		if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG2 | DBStatement.getDatabaseTraceMask())) {
	    			Loggers.Trace.text(TMConstants.RAS_DEBUG2 | DBStatement.getDatabaseTraceMask(), CLASS_NAME, "getDatabaseLocale", "sql: " + sql);
	    		}
    			stmt.executeUpdate();
    			// If the procedure returns null, the null stored below still reads as a miss, so
    			// the query repeats next time.
    			database_locale = stmt.getString(2);
    			stmt.close();
    			if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1 | DBStatement.getDatabaseTraceMask())) {
    				Loggers.Trace.text(TMConstants.RAS_DEBUG1 | DBStatement.getDatabaseTraceMask(), CLASS_NAME, "getDatabaseLocale", "Database language for " + java_locale_name + " is " + database_locale);
    			}
    		}
    		catch (SQLException ex) {
    			// This fallback is cached for the manager's lifetime.
    			database_locale = "English";
    			if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_WARNING)) {
    				Loggers.Trace.text(TMConstants.RAS_WARNING, CLASS_NAME, "getDatabaseLocale", "Error calling asisp_getJavaLanguage (not NLS database?).  Defaulting to " + database_locale);
    			}
    		}
    		fLocaleMap.put(java_locale_name, database_locale);
    	}
    	return database_locale;
    }

	/**
	 * Close the connection to the TBSM/M database.
	 */
	public synchronized void freeConnectionToMeta(Connection  conn) {
		// Null is a no-op and close errors are ignored.
		if (conn!=null) {
            try {
                conn.close();            
            } catch(Exception excep) {
            }
            
        }
			 
	}


	/**
	* Return the connection to the pool of free connections.
	*/
	public synchronized void freeConnectionToObject(Connection conn) {
		if (conn != null) {
			// Only connections checked out from this pool are accepted. An unknown connection or a
			// second free of the same one is ignored, so no duplicate record enters the free list.
			ConnectionRecord connRec = (ConnectionRecord)getActiveConnections().remove(conn);
			if (connRec != null) {
				connRec.setTimeStampNow();
				connRec.setOwner(null);
				// The most recently used connection is reused first, leaving older ones at the end
				// to reach the idle timeout.
				getFreeConnections().add(0, connRec);
				// Wakes all waiters, and each one rechecks the free list in its loop.
				notifyAll();
			}
		}
	}
	
	
	/**
	 * Get a connection to a database.
	 */	
	protected Connection createConnection(String metaDatabaseURL, String userid, String password) throws TMException {
		Object[] traceInfo = null;

		if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY)) {
			// The password is masked so it never reaches the trace log.
			traceInfo = new Object[]{metaDatabaseURL, userid, "********"};
			Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "createConnection", traceInfo);
		}
		Connection connection = null;
		TMException exception = null;
		//
		// Retrieve the data.
		//
		String driver = Servers.getServerProperty(CLASS_NAME+DRIVER_KEY);
		
		// Class.forName lets the driver register with DriverManager. A null or unknown driver name
		// fails here and is reported as GTM0510E with the URL, user and driver.
		try {
			// Make sure the driver has been loaded.
			Class.forName(driver);
			
			// Attempt to get a connection.
			connection = DriverManager.getConnection(metaDatabaseURL, userid, password);
			if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1 | DBStatement.getDatabaseTraceMask())) {
				// Plus one because the new connection is not yet in either collection.
				Loggers.Trace.text(TMConstants.RAS_DEBUG1 | DBStatement.getDatabaseTraceMask(), CLASS_NAME, "createConnection", "got Connection to " + metaDatabaseURL + " username:" + userid + " connectionCount: " + String.valueOf(getConnectionCount()+1) + "/" + String.valueOf(fMaxConnectionCount));
				Driver driverInfo = DriverManager.getDriver(metaDatabaseURL);
				Loggers.Trace.text(TMConstants.RAS_DEBUG1 | DBStatement.getDatabaseTraceMask(), CLASS_NAME, "createConnection", "driverName=" + driver + " majorVersion=" + driverInfo.getMajorVersion() + " minorVersion=" + driverInfo.getMinorVersion() + " jdbcCompliant=" + driverInfo.jdbcCompliant());
			}
		} catch (Exception e) {
			String[] subs = {metaDatabaseURL, userid, driver};
			exception = new TMException(e, "GTM0510E", subs);
			if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1)) {
				Enumeration drivers = DriverManager.getDrivers();
				while (drivers.hasMoreElements()) {
					Driver driverInfo = (Driver)drivers.nextElement();
					Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "createConnection", driverInfo.getClass().getName() + " " + String.valueOf(driverInfo.getMajorVersion()) + "." + String.valueOf(driverInfo.getMinorVersion()));
				}
			}
			throw exception;
		}
		
		if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT)) {
			Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "createConnection");
		}
		return connection;
	}


	/**
	 * Adds the object database's product name, URL, driver and driver version to the
	 * server statistics.
	 */
	public void addStatistics(TMGenericData statistics) throws TMException {
		statistics.setValue(CLASS_NAME + ".ObjectURL", Servers.getServerProperty(CLASS_NAME + OBJECTURL_KEY));
		statistics.setValue(CLASS_NAME + ".Driver", Servers.getServerProperty(CLASS_NAME + DRIVER_KEY));
		Connection conn = getConnectionToObject(null);
		try {
			DatabaseMetaData md = conn.getMetaData();
			statistics.setValue(CLASS_NAME + ".DatabaseProductName", md.getDatabaseProductName());
			statistics.setValue(CLASS_NAME + ".DriverVersion", md.getDriverVersion());
		} catch (SQLException e) {
			throw new TMException(e, "GTM0506E");
		} finally {
			freeConnectionToObject(conn);
		}
	}

	/**
	 * Identify if the database driver for the Object database currently used supports
	 * multiple result sets.
	 */	
	public boolean isMultipleResultsSupported() {
		if (fMultipleResultSetsSupported == null) {
			// Read once and cached. Boolean(String) is true only for "true" in any case, so a
			// missing property means false.
			fMultipleResultSetsSupported = new Boolean(Servers.getServerProperty(CLASS_NAME+MULTIPLE_RESULTS_SUPPORTED));
		}

		return fMultipleResultSetsSupported.booleanValue();
	}
	
	/**
	 * Find the log buffer in the ConnectionRecord belonging to the connection.
	 */
	public synchronized StringBuffer getConnectionLogBuffer(Connection connection) {
		StringBuffer buffer = null;
		// Only checked-out connections are looked up here. Free or unknown connections give null.
		ConnectionRecord record = (ConnectionRecord)getActiveConnections().get(connection);
		if (record != null) {
			buffer = record.getLogBuffer();
		}
		return buffer;
	}

	/** A class containing optional information about a pooled connection including its time stamp. */
	class ConnectionRecord {
		/** The time stamp for the pooled connection. */
		private long fTimeStamp;
		
		/** The pooled connection object. */
		private Connection fConnection;
		
		/** If non-null, the thread that owns the connection. */
		private Thread fOwner = null;
		
		/** If non-null, the buffer used to log executed SQL statements while the connection is in use. */
		private StringBuffer fLogBuffer = null;

		/** Constructs a ConnectionRecord instance for the connection. */
		public ConnectionRecord(Connection connection) {
			// A new record starts stamped with its creation time and has no owner.
			setTimeStampNow();
			fConnection = connection;
		}
		
		/** Closes the connection asynchronously on a separate daemon thread. */
		public void close() {
			Thread closer = new Thread(new Runnable() {
				public void run() {
					closeImpl();
				}
			});
			closer.setDaemon(true);
			// Free records have no owner, so their closer thread is named "Closer null".
			closer.setName("Closer " + getOwnerName());
			closer.start();
		}
		
		/** Closes the connection.  On return, {@link #getConnection()} returns null; */
		private void closeImpl() {
			String ownerName = getOwnerName();
			try {
				Thread owner = getOwner();
				// A live owner is interrupted before its connection is closed. Null or dead owners
				// are skipped.
				if ((owner != null) && owner.isAlive()) {
					try {
						if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1)) {
							Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME + ".ConnectionRecord", "closeImpl", "trying to interrupt owner thread " + ownerName);
						}
						owner.interrupt();
					} catch (SecurityException se) {
						if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_WARNING)) {
							Loggers.Trace.text(TMConstants.RAS_WARNING, CLASS_NAME + ".ConnectionRecord", "closeImpl", "could not interrupt owner thread " + ownerName);
						}
					}
				}
				Connection connection = getConnection();
				// Cleared before closing, so getConnection returns null from here on.
				fConnection = null;
				if ((fLogBuffer != null) && TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ERROR)) {
					Loggers.Trace.text(TMConstants.RAS_ERROR, CLASS_NAME + ".ConnectionRecord", "closeImpl", "Log buffer for connection:" + fLogBuffer.toString());
				}
				if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1)) {
					Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME + ".ConnectionRecord", "closeImpl", "closing connection owner=" + ownerName);
				}
				if (connection != null) {
					connection.close();
				}
				if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1)) {
					Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME + ".ConnectionRecord", "closeImpl", "closed connection owner=" + ownerName);
				}
			} catch (SQLException se) {
				if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_WARNING)) {
					Loggers.Trace.text(TMConstants.RAS_WARNING, CLASS_NAME + ".ConnectionRecord", "closeImpl", "error closing connection owner=" + ownerName + " error=" + se.getMessage());
				}
			}
		}
		
		/** Returns the pooled connection object.  If the connection is closed, this method returns null. */
		public Connection getConnection() {
			return fConnection;
		}
		
		/** Returns the time stamp. */
		public long getTimeStamp() {
			return fTimeStamp;
		}
		
		/** Sets the time stamp. */
		public void setTimeStamp(long timeStamp) {
			fTimeStamp = timeStamp;
		}
		
		/** Sets the time stamp to the current time. */
		public void setTimeStampNow() {
			setTimeStamp(System.currentTimeMillis());
		}
		
		/** Returns the name of the thread that owns this connection. */
		public String getOwnerName() {
			return getOwner() != null ? getOwner().getName() : null;
		}
		
		/** Sets the thread that owns this connection. */
		public void setOwner(Thread owner) {
			fOwner = owner;
		}

		/** Returns the owner of this connection. */
		public Thread getOwner() {
			return fOwner;
		}
		
		/** Returns true if both connection records have the same conection object. */
		public boolean equals (Object obj) {
			// A record with a null connection equals nothing, not even itself.
			return (obj instanceof ConnectionRecord) && (fConnection != null) && fConnection.equals(((ConnectionRecord)obj).fConnection);
		}
		
		/** 
		 * Returns a buffer that can optionally be used to keep a log of the SQL 
		 * statements executed while the connection is active. 
		 */
		public StringBuffer getLogBuffer() {
			// Created on first request. closeImpl traces it only if it exists.
			if (fLogBuffer == null) {
				fLogBuffer = new StringBuffer();
			}
			return fLogBuffer;
		}
	}
  
	/**
	* Loads the named class.
	* @return the class object for className.
	* @exception NoClassDefFoundError if the class does not exist.
	*/	
	static Class forName(String className) {
	   try {
	       return Class.forName(className);
	   }
	   catch (ClassNotFoundException e) {
	       // A missing class surfaces as an Error, so the CLASS_NAME initializer fails class
	       // loading instead of yielding null.
	       throw new NoClassDefFoundError(e.getMessage());
	   }
	}
}
