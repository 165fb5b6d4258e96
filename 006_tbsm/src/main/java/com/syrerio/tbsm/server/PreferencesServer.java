/*
 * Serves per-user preferences over RMI. Each user id's preferences are loaded lazily from a
 * "<userid>.prefs" file in a configured directory, cached in memory, changed in memory by
 * setPreference and written back to disk only by savePreferences. All public operations are
 * synchronized on the one instance that getInstance creates, so the cache and the files are
 * reached by one caller at a time. Administrator preferences are stored as ordinary preferences
 * under a fixed user id. The administrator-specific save and set methods check
 * credential.isAdministrator() and then delegate to the ordinary methods with credentials for that
 * user id.
 */
package com.syrerio.tbsm.server;

import com.syrerio.tbsm.common.TMAssert;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMCredentials;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMIsLoggable;
import com.syrerio.tbsm.common.TMPreferences;
import com.syrerio.tbsm.common.TMPreferencesManager;
import com.syrerio.tbsm.common.nls.MessageConstants;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.HashMap;
import java.util.Map;

public class PreferencesServer extends UnicastRemoteObject implements TMPreferencesManager,TMConstants,MessageConstants {
	private static final String COPYRIGHT="Licensed Materials - Property of Acme Widgets\n5698-BSM\n(C)Copyright by Acme Widgets, a Globex Company 2001.\nAll Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication \nor disclosure restricted by GSA ADP Schedule Contract with Globex Inc.";
	private final static String CLASS_NAME=PreferencesServer.class.getName();
	// Singleton instance of the preferences server
	private static PreferencesServer fgInstance=null;
	/**
	 * Resolved once by getDirectory and then reused, so a later change to the directory property
	 * has no effect on this instance.
	 */
	private File fDirectory=null;
	/**
	 * Maps user id to TMPreferences. Entries are added on the first getPreferences for a user and
	 * are not removed anywhere in this class, so the cached object is what setPreference edits and
	 * savePreferences writes.
	 */
	private Map preferencesCache_=new HashMap();
	private static final String DIRECTORY=".directory";
	private static final String SUFFIX=".prefs";
	/** The administrator preferences are kept as the preferences of this user id. */
	private static final String ADMINISTRATOR_USERID=TMCredentials.TBSM_ADMINISTRATOR;
	
	/**
	 * Checking the directory at construction makes getInstance fail with GTM0509E when the
	 * configured directory is missing or unreadable, instead of each preferences read failing
	 * later.
	 */
	protected PreferencesServer(int port) throws TMException, RemoteException {
		super(port);
		File directory=getDirectory();
		if (!directory.isDirectory() || !directory.canRead())
			throw new TMException("GTM0509E", directory.getPath());

		if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_CREATE))
			Loggers.Trace.text(TMConstants.RAS_CREATE, CLASS_NAME, "PreferencesServer", "PreferencesServer"); //$NON-NLS-1$
	}
	/**
	 * Accepts any non-null credential; being protected, subclasses can narrow this rule.
	 */
	protected boolean canRead(TMCredentials credential) {
		boolean result=false;
		if (credential!=null) {
			result=true;
		}
		return result;
	}
	/**
	 * Gates savePreferences and setPreference. Any non-null credential passes, so a null
	 * credential makes save return false and set throw GTM0531E.
	 */
	protected boolean canWrite(TMCredentials credential) {
		boolean result=false;
		if (credential!=null) {
			result=true;
		}
		return result;
	}
	/**
	 * Uses the server property "<class name>.directory" and falls back to the server's "user.dir"
	 * property. If both are null, new File(null) throws a NullPointerException.
	 */
	protected File getDirectory() {
		if (fDirectory==null) {
			String dir=Servers.getServerProperty(CLASS_NAME+DIRECTORY);
			if (dir==null) {
				dir=Servers.getServerProperty("user.dir");
			}
			fDirectory=new File(dir).getAbsoluteFile();
		}
		return fDirectory;
	}
	/**
	 * Being static synchronized ensures only one instance is created and exported, on the RMI port
	 * Servers provides. An export failure is reported as GTM0505E.
	 */
	protected synchronized static PreferencesServer getInstance() throws TMException {
		if (fgInstance==null) {
			try {
				fgInstance=new PreferencesServer(Servers.getInstance().getRMIExportPort());
			}
			catch (RemoteException e) {
				throw new TMException(e, "GTM0505E");
			}
		}
		return fgInstance;
	}
	/**
	 * A cache hit returns the same object every time, so callers on this JVM share it. On a miss
	 * the user's file is read, and any failure is logged at information level rather than thrown.
	 * Because prefs is assigned before restore runs, a restore that fails partway leaves a partly
	 * filled object that is still cached. A null credential fails at getUserid, since nothing
	 * checks it first.
	 */
	public synchronized TMPreferences getPreferences(TMCredentials credential) throws RemoteException {
		if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY | Servers.getAPITraceMask())) {
			Loggers.Trace.entry(TMConstants.RAS_ENTRY | Servers.getAPITraceMask(), CLASS_NAME, "getPreferences", credential);  //$NON-NLS-1$
		}
		TMPreferences prefs=null;
		
		Object preferences=preferencesCache_.get(credential.getUserid());
		if (preferences!=null) {
			prefs=(TMPreferences) preferences;
		}
		else {
			// Used only in the log messages; the file itself is resolved through
			// getPreferencesFile, which also checks its location.
			String prefFileName=PreferencesServer.getPreferencesFileName(credential.getUserid());
			try {
				InputStreamReader isr=new FileReader(getPreferencesFile(credential.getUserid()));
				try {
					prefs=new TMPreferences();
					prefs.restore(isr);
				} finally {
					// Closing in finally releases the reader even when restore throws.
					isr.close();
				}
				if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1)) {
					Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "getPreferences", "Preferences restored from file: [" + prefFileName + "]"); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
			catch (Exception e) {
				Loggers.Trace.text(TMConstants.RAS_INFORMATION, CLASS_NAME, "getPreferences", "Unable to read user preferences [" + prefFileName + "]"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			// Reached when the file could not be opened, for example on a user's first use, so a
			// new user gets empty preferences.
			if (prefs==null)
				prefs=new TMPreferences();
			// Caching even after a failed read means the file is not retried on later calls for
			// this user id.
			preferencesCache_.put(credential.getUserid(), prefs);
		}
		if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT | Servers.getAPITraceMask())) {
			Loggers.Trace.exit(TMConstants.RAS_EXIT | Servers.getAPITraceMask(), CLASS_NAME, "getPreferences");  //$NON-NLS-1$
		}
		return prefs;
	}
	public static String getPreferencesFileName(String s) {
		s = s.replace('\\', '_');
		return s+SUFFIX;
	}
	/**
	 * Compares canonical paths so that ".." segments or links in the user id cannot resolve
	 * outside the directory. The trailing separator matters: with base "/data/prefs/", the path
	 * "/data/prefsX/a.prefs" fails the prefix test, whereas it would pass against "/data/prefs".
	 * The IOException becomes empty preferences in getPreferences and GTM0516E in savePreferences.
	 */
	private File getPreferencesFile(String userid) throws IOException {
		File directory=getDirectory();
		File file=new File(directory, PreferencesServer.getPreferencesFileName(userid));
		String base=directory.getCanonicalPath();
		if (!base.endsWith(File.separator))
			base+=File.separator;
		if (!file.getCanonicalPath().startsWith(base))
			throw new IOException("Preferences file is outside of directory: " + file.getPath());
		return file;
	}
	public synchronized boolean savePreferences(TMCredentials credential) throws RemoteException {
		if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY | Servers.getAPITraceMask()))
			Loggers.Trace.entry(TMConstants.RAS_ENTRY | Servers.getAPITraceMask(), CLASS_NAME, "savePreferences", credential);

		boolean result=false;
		// Without write permission nothing is written and the method returns false rather than
		// throwing.
		if (canWrite(credential)) {
			OutputStreamWriter out=null;
			try {
				File prefsFile=getPreferencesFile(credential.getUserid());
				// FileWriter creates or truncates the file as soon as it is opened, before the
				// preferences are fetched from the cache.
				out=new FileWriter(prefsFile);
				TMPreferences prefs=getPreferences(credential);
				TMAssert.notNull(prefs);
				prefs.save(out);
				out.flush();
				// Closing here surfaces close errors inside the try, so they become GTM0516E, and
				// result is set to true only once the data is flushed and closed.
				out.close();
				result=true;
				if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1))
					Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "savePreferences", "saved preferences [" + credential.getUserid() + "]"); //$NON-NLS-1$
			} catch (Exception e) {
				// Any failure (path check, open, save, flush) is reported to the remote caller as
				// a RemoteException carrying GTM0516E and the user id.
				throw new TMException(e, "GTM0516E", credential.getUserid()).getRemoteException(); //$NON-NLS-1$
			} finally {
				// Covers the failure paths; after a successful save this is a second close, and
				// its IOException is ignored.
				if (out!=null) {
					try {
						out.close();
					} catch (IOException e) {
					}
				}
			}
		}
		if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT | Servers.getAPITraceMask()))
			Loggers.Trace.exit(TMConstants.RAS_EXIT | Servers.getAPITraceMask(), CLASS_NAME, "savePreferences");
			
		return result;
	}
	/**
	 * Changes only the cached preferences; nothing reaches disk until savePreferences is called
	 * for the same user id. Returns the previous value as a string, or null when the key was not
	 * set. Exceptions raised while updating, including any from the key assertion, are rethrown as
	 * GTM0516E.
	 */
	public synchronized String setPreference(String key, String value, TMCredentials credential) throws RemoteException {
		if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY | Servers.getAPITraceMask()))
			Loggers.Trace.entry(TMConstants.RAS_ENTRY | Servers.getAPITraceMask(), CLASS_NAME, "setPreference", key, value);

		String oldValue=null;
		if (canWrite(credential)) {
			try {
				TMPreferences prefs=getPreferences(credential);
				TMAssert.notNull(prefs);
				TMAssert.notNull(key, "Preference key must not be null");
				// setProperty returns the value it replaced, which is how the previous value is
				// obtained without a separate lookup.
				Object old=prefs.getProperties().setProperty(key, value);
				if (old!=null) {
					oldValue=old.toString();
				}
				if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1))
					Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "setPreference", "[" + credential.getUserid() + "] set" + key + "=" + value);
			} catch (Exception e) {
				throw new TMException(e, "GTM0516E", credential.getUserid()).getRemoteException(); //$NON-NLS-1$
			}
			if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT | Servers.getAPITraceMask()))
				Loggers.Trace.exit(TMConstants.RAS_EXIT | Servers.getAPITraceMask(), CLASS_NAME, "setPreference");
			return oldValue;
		}
		else {
			// The user id is blank in the message when the credential itself is null.
			throw new TMException("GTM0531E", credential!=null?credential.getUserid():"").getRemoteException();
		}
	}

	/**
	 * Returns the administrator preferences (any signed-on user reads them).
	 */
	public synchronized TMPreferences getAdministratorPreferences() throws RemoteException {
		// Shares the cache entry that setAdministratorPreference edits, because both use the same
		// fixed user id. No caller credential is checked here. The administrator flag is set on
		// the shared cached object on every call.
		TMPreferences prefs=getPreferences(new TMCredentials(ADMINISTRATOR_USERID));
		prefs.setAdministratorPreferences(true);
		return prefs;
	}

	/**
	 * Saves the administrator preferences; only an administrator may.
	 */
	public synchronized boolean saveAdministratorPreferences(TMCredentials credential) throws RemoteException {
		// Callers calling this synchronized method from inside another one is fine, because Java
		// monitors are reentrant and the same instance lock is held.
		if (credential==null || !credential.isAdministrator())
			throw new TMException("GTM0531E", credential!=null?credential.getUserid():"").getRemoteException();
		// The fixed credentials are non-null, so canWrite passes and the file name is derived from
		// the administrator user id rather than the caller's.
		return savePreferences(new TMCredentials(ADMINISTRATOR_USERID));
	}

	/**
	 * Stores one administrator preference; only an administrator may.
	 */
	public synchronized String setAdministratorPreference(String key, String value, TMCredentials credential) throws RemoteException {
		// The same check as saveAdministratorPreferences; a rejected or null credential gets
		// GTM0531E before any preference is touched.
		if (credential==null || !credential.isAdministrator())
			throw new TMException("GTM0531E", credential!=null?credential.getUserid():"").getRemoteException();
		return setPreference(key, value, new TMCredentials(ADMINISTRATOR_USERID));
	}
}
