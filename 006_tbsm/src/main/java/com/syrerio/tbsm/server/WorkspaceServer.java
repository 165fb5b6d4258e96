/*
 * Serves saved workspaces to remote callers over RMI from one shared instance. It keeps each
 * workspace as a .ws file in a workspaces folder under the server's user.dir property and caches
 * the loaded objects in a sorted map keyed by full name. Most operations first call getWorkspaces,
 * which drops cached entries whose file has gone and loads any new files, so the cache follows the
 * folder. Saves, edits, renames and deletes pass through canRead, canWrite or canDelete, which
 * compare the caller's credentials with the workspace owner. Role queries collect the strings
 * TMWinNativeMethods.methodE returns for fixed group names into sorted sets.
 */
package com.syrerio.tbsm.server;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMCredentials;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMIsLoggable;
import com.syrerio.tbsm.common.TMSecurityAuthenticator;
import com.syrerio.tbsm.common.TMWinNativeMethods;
import com.syrerio.tbsm.common.TMWorkspace;
import com.syrerio.tbsm.common.TMWorkspaceManager;
import com.syrerio.tbsm.common.nls.MessageConstants;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Most public operations are synchronized on this object, so the cache map and the workspace files
 * are handled by one such call at a time.
 */
public class WorkspaceServer extends UnicastRemoteObject implements TMWorkspaceManager, TMConstants, MessageConstants
{



    /**
     * Group names passed to TMWinNativeMethods.methodE by getAdministrators and getOperators.
     */
    public static final String GROUP_ADMINISTRATORS = "TBSM_Administrators";
    public static final String GROUP_OPERATORS = "TBSM_Operators";

    /**
     * Created lazily by the static synchronized getInstance and then reused for every later call.
     */
    private static WorkspaceServer fgInstance = null;
    private static final String CLASS_NAME = WorkspaceServer.class.getName();
    /**
     * Resolved once by getDirectory; later changes to the user.dir property are not picked up.
     */
    private File fDirectory = null;
    /**
     * Maps full workspace name to TMWorkspace; it stays null until the first getWorkspaces call
     * creates it. renameWorkspace uses this field directly and relies on getWorkspaces having run
     * earlier in the same call.
     */
    private SortedMap fWorkspaces = null;

    protected WorkspaceServer( int port ) throws TMException, RemoteException
    {
        super( port );
        // If the folder is missing or unreadable, the code tries to create it and checks again.
        // Either failure aborts construction with a TMException, so no instance is kept.
        File dir = getDirectory();
        if( dir.isDirectory() == false || dir.canRead() == false )
        {
            try
            {
                // mkdirs usually reports failure by returning false rather than throwing, so the
                // re-check below is what catches a folder that could not be made.
                dir.mkdirs();
            }
            catch( Exception e )
            {
                throw new TMException( "GTM0557E", dir.getPath() );
            }
            if( dir.isDirectory() == false || dir.canRead() == false )
            {
                throw new TMException( "GTM0509E", dir.getPath() );
            }
        }
        if(TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_CREATE))
        {
          Loggers.Trace.text(TMConstants.RAS_CREATE, CLASS_NAME, "WorkspaceServer", "WorkspaceServer");
        }
        return;
    }

    /**
     * The first call builds the server on the RMI export port from Servers. If exporting throws,
     * the RemoteException is wrapped in GTM0505E and fgInstance stays null, so a later call tries
     * again.
     */
    protected synchronized static WorkspaceServer getInstance() throws TMException
    {
        if( fgInstance == null )
        {
            try
            {
                fgInstance = new WorkspaceServer( Servers.getInstance().getRMIExportPort() );
            }
            catch( RemoteException re )
            {
                throw new TMException( re, "GTM0505E" );
            }
        }
        return fgInstance;
    }

    /**
     * Looks the name up as a full name after getWorkspaces has rescanned the folder. It returns
     * null both when no such workspace exists and when canRead refuses, so a caller cannot tell
     * the two cases apart.
     */
    public synchronized TMWorkspace getWorkspace(String workspace, TMCredentials credentials)
      throws RemoteException
    {
        if(TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY | Servers.getAPITraceMask()))
        {
          Loggers.Trace.entry(TMConstants.RAS_ENTRY | Servers.getAPITraceMask(), CLASS_NAME
                , "getWorkspace", workspace, credentials);
        }
        TMWorkspace ws = (TMWorkspace)getWorkspaces().get(workspace);
        if( ws != null )
        {
            if( canRead(credentials, ws) == false )
            {
                ws = null;
            }
        }
        if(TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT | Servers.getAPITraceMask()))
        {
          Loggers.Trace.exit(TMConstants.RAS_EXIT | Servers.getAPITraceMask(), CLASS_NAME, "getWorkspace");
        }
        return ws;
    }

    /**
     * Returns false without touching disk when canWrite refuses. Any failure while resolving the
     * path, writing or reading back is wrapped as GTM0508E with the workspace name and thrown as a
     * RemoteException.
     */
    public synchronized boolean saveWorkspace( TMWorkspace ws, TMCredentials credentials, Collection removedUserids )
            throws RemoteException
    {
        if(TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY | Servers.getAPITraceMask()))
        {
          Loggers.Trace.entry(TMConstants.RAS_ENTRY | Servers.getAPITraceMask(), CLASS_NAME,
                "saveWorkspace", ws, credentials);
        }
        boolean saved = false;
        if( canWrite( credentials, ws ))
        {
            try
            {
                // A non-null collection replaces the workspace's user list before it is written;
                // null leaves the list as it is.
                if(removedUserids!=null)
                {
                  grantPermissions(ws,credentials, removedUserids);
                }

                // getWorkspaceFile throws an IOException for a name that resolves outside the
                // folder, and the catch below turns that into the remote error.
                File file = getWorkspaceFile( ws.getFullName() );
                OutputStream writer = new FileOutputStream( file );
                try
                {
                    ws.save( writer );
                    writer.flush();
                }
                finally
                {
                    writer.close();
                }
                // Reading the file back into a fresh TMWorkspace means the cache holds what was
                // actually stored, not the caller's object.
                InputStream reader = new FileInputStream( file );
                TMWorkspace pure = new TMWorkspace();
                try
                {
                    pure.restore( reader );
                }
                finally
                {
                    reader.close();
                }

                // The user list is set again on the restored copy, so the cached object carries
                // the same users as the saved one, whatever restore produced.
                if(removedUserids!=null)
                {
                  grantPermissions(pure,credentials, removedUserids);
                }


                getWorkspaces().put( pure.getFullName(), pure );
                saved = true;
                if(TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1))
                {
                  Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "saveWorkspace"
                        , "saved workspace " + ws.getFullName());
                }
            }
            catch( Exception e )
            {
                TMException tme = new TMException( e, "GTM0508E", ws.getFullName());
                throw tme.getRemoteException();
            }
        }
        if(TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT | Servers.getAPITraceMask()))
        {
          Loggers.Trace.exit(TMConstants.RAS_EXIT | Servers.getAPITraceMask(), CLASS_NAME, "saveWorkspace");
        }
        return saved;
    }

    /**
     * Builds a new sorted set on every call, with no caching, so duplicates collapse and a null
     * result from methodE gives an empty set.
     */
    public synchronized Collection getAdministrators() throws RemoteException
    {
        if(TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY | Servers.getAPITraceMask()))
        {
          Loggers.Trace.entry(TMConstants.RAS_ENTRY | Servers.getAPITraceMask(), CLASS_NAME,
                "getAdministrators");
        }
        TreeSet admins = new TreeSet();
        String[] methodEreturn = TMWinNativeMethods.methodE((String)null, GROUP_ADMINISTRATORS );
        if( methodEreturn != null )
        {
            for(int i = 0; i < methodEreturn.length; i++)
            {
                admins.add( methodEreturn[i] );
            }
        }
        if(TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT | Servers.getAPITraceMask()))
        {
          Loggers.Trace.exit(TMConstants.RAS_EXIT | Servers.getAPITraceMask(), CLASS_NAME,
                "getAdministrators");
        }
        return admins;
    }

    /**
     * Works the same way as getAdministrators, but with the operators group name.
     */
    public synchronized Collection getOperators() throws RemoteException
    {
        if(TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY | Servers.getAPITraceMask()))
        {
          Loggers.Trace.entry(TMConstants.RAS_ENTRY | Servers.getAPITraceMask(), CLASS_NAME,
                "getOperators");
        }
        TreeSet operators = new TreeSet();
        String[] methodEreturn = TMWinNativeMethods.methodE((String)null, GROUP_OPERATORS );
        if( methodEreturn != null )
        {
            for(int i = 0; i < methodEreturn.length; i++)
            {
                operators.add( methodEreturn[i] );
            }
        }
        if(TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT | Servers.getAPITraceMask()))
        {
          Loggers.Trace.exit(TMConstants.RAS_EXIT | Servers.getAPITraceMask(), CLASS_NAME,
                "getOperators");
        }
        return operators;
    }

    public synchronized Collection getSuperAdministrators() throws RemoteException
    {
        return getGroupMembers( TMCredentials.TBSM_ADMINISTRATOR_SUPER );
    }

    public synchronized Collection getRestrictedOperators() throws RemoteException
    {
        return getGroupMembers( TMCredentials.TBSM_OPERATOR_RESTRICTED );
    }

    /**
     * Returns the role (group name) of a user: super administrator, administrator, operator or
     * restricted operator, or null if the user is in none of these groups.
     */
    public synchronized String getRole( String userid ) throws RemoteException
    {
        // Groups are checked from the highest role down, and the first match wins. For example, a
        // user in both TBSM_Administrators and TBSM_Operators gets TBSM_ADMINISTRATOR. Each check
        // runs a new native lookup, so a user in no group costs four lookups.
        if( getSuperAdministrators().contains( userid ))
            return TMCredentials.TBSM_ADMINISTRATOR_SUPER;
        if( getAdministrators().contains( userid ))
            return TMCredentials.TBSM_ADMINISTRATOR;
        if( getOperators().contains( userid ))
            return TMCredentials.TBSM_OPERATOR;
        if( getRestrictedOperators().contains( userid ))
            return TMCredentials.TBSM_OPERATOR_RESTRICTED;
        return null;
    }

    /**
     * Returns the full name of a user, or null if none is defined.
     */
    public String getUserDisplayName( String userid ) throws RemoteException
    {
        return TMWinNativeMethods.methodF( userid );
    }

    /**
     * Shared by the super administrator and restricted operator queries; a null result from
     * methodE gives an empty set.
     */
    private Collection getGroupMembers( String group )
    {
        TreeSet members = new TreeSet();
        String[] methodEreturn = TMWinNativeMethods.methodE( (String)null, group );
        if( methodEreturn != null )
        {
            for( int i = 0; i < methodEreturn.length; i++ )
            {
                members.add( methodEreturn[i] );
            }
        }
        return members;
    }

    /**
     * Picks one whitespace-separated token and returns the trimmed text before its first colon. It
     * returns null when the token yields fewer than two colon-separated parts. For example, "x
     * alice:F" with noContainer true skips "x", splits "alice:F" into "alice" and "F", and returns
     * "alice". With false it takes "x", finds no colon and returns null. With noContainer true, a
     * line of fewer than two tokens makes nextToken throw NoSuchElementException.
     */
    protected String parseLine( String line, boolean noContainer )
    {
        String token = null;
        String userid = null;
        StringTokenizer st = new StringTokenizer( line );
        if( noContainer )
        {
            st.nextToken();
            token = st.nextToken();
        }
        else
        {
            if( st.hasMoreTokens())
            {
                token = st.nextToken();
            }
        }
        if( token != null )
        {
            StringTokenizer st1 = new StringTokenizer( token, ":" );
            if( st1.countTokens() > 1 )
            {
                userid = st1.nextToken().trim();
            }
        }
        return userid;
    }

    /**
     * The path is the user.dir server property plus "workspaces", made absolute so later
     * comparisons against canonical paths start from a full path.
     */
    protected File getDirectory()
    {
        if( fDirectory == null )
        {
            String home = Servers.getServerProperty( "user.dir" );
            String dirname = home + File.separator + "workspaces";
            fDirectory = new File( dirname ).getAbsoluteFile();
        }
        return fDirectory;
    }

    /**
     * Appends .ws and accepts the file only if its canonical path lies under the folder's
     * canonical path plus a separator. A name like "../x" resolves outside the folder and throws
     * an IOException. Requiring the separator also rejects a sibling folder whose name merely
     * starts with "workspaces", such as "workspaces2", while names like "a/b" inside the folder
     * are accepted.
     */
    private File getWorkspaceFile( String fullName ) throws IOException
    {
        File dir = getDirectory();
        File file = new File( dir, fullName + ".ws" );
        String base = dir.getCanonicalPath();
        if( !file.getCanonicalPath().startsWith( base + File.separator ) )
        {
            throw new IOException( "Invalid workspace name " + fullName );
        }
        return file;
    }

    /**
     * The match is case-insensitive, so "A.WS" is listed too. listFiles returns null when the
     * folder cannot be listed, and getWorkspaces checks for that.
     */
    protected synchronized File[] getWorkspaceFileNames()
    {
        FilenameFilter ff = new FilenameFilter()
        {
            public boolean accept( File dir, String filename )
            {
                return filename.toLowerCase().endsWith( ".ws" );
            }
        };
        return getDirectory().listFiles( ff );
    }

    /**
     * Administrators and the owner can always read. Any other user is checked by
     * TMSecurityAuthenticator only when the workspace has a user list, and a null credential or
     * workspace gives false.
     */
    protected boolean canRead( TMCredentials credentials, TMWorkspace ws )
    {
        if( credentials != null && ws != null )
        {
            return credentials.isAdministrator()
                    || credentials.getUserid().equals( ws.getOwner() )
                    || ( ws.getUsers() != null && new TMSecurityAuthenticator().authenticateWorkspace( ws, credentials ));
        }
        return false;
    }

    /**
     * Writing needs a savable workspace and a caller who is an administrator or the named owner.
     * The owner is then also compared with the cached copy under the same full name. For example,
     * if "x" is cached as owned by bob and alice sends "x" naming herself as owner, the first test
     * passes but the owner comparison sets save to false.
     */
    protected boolean canWrite( TMCredentials credentials, TMWorkspace ws )
    {
        boolean save = false;
        if( credentials != null && ws != null )
        {
            save = (ws.isSavable())
                             && (credentials.isAdministrator() ||
                             credentials.getUserid().equals(ws.getOwner()));
			 if(save)
            {
                TMWorkspace savedws = (TMWorkspace)getWorkspaces().get( ws.getFullName());
                if( savedws != null && ws.getOwner().equals( savedws.getOwner()) == false )
                {
                    save = false;
                }
            }


        }
        return save;
    }

    /**
     * Applies the same test as canWrite: a savable workspace, an administrator or owner caller,
     * and an owner that matches any cached copy.
     */
    protected boolean canDelete( TMCredentials credentials, TMWorkspace ws )
    {
        boolean saved = false;
        if( credentials != null && ws != null )
        {
            saved = (ws.isSavable())
                         && (credentials.isAdministrator() ||
                         credentials.getUserid().equals(ws.getOwner()));
			 if(saved)
            {
                TMWorkspace savedws = (TMWorkspace)getWorkspaces().get( ws.getFullName());
                if( savedws != null && ws.getOwner().equals( savedws.getOwner()) == false )
                {
                    saved = false;
                }
            }
        }
        return saved;
    }

    /**
     * Only replaces the user list on the given object; nothing is written to disk here, and the
     * credentials argument is not read.
     */
    public synchronized void grantPermissions( TMWorkspace ws, TMCredentials credentials, Collection users )
    {
        if(TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1))
        {
          Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "grantPermissions()"
                , "Grant permissions to " + users );
        }
        ws.setUsers(users);
    }

    /**
     * Works only on a workspace already in the cache. New users are applied first so that the
     * rename or save that follows writes them. A changed short name goes through renameWorkspace,
     * which also saves; otherwise the workspace is saved under its current name.
     */
    public synchronized boolean editWorkspace( TMWorkspace ws, TMCredentials credentials, String newName, Collection users ) throws RemoteException
    {
        if(TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY | Servers.getAPITraceMask()))
        {
          Loggers.Trace.entry(TMConstants.RAS_ENTRY | Servers.getAPITraceMask(), CLASS_NAME
                , "editWorkspace", ws, newName);
        }
        boolean saved = false;
        boolean updatepermissions = true;
        if( getWorkspaces().get( ws.getFullName()) != null )
        {
            if( !canWrite( credentials, ws ) == true )
            {
                if(TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ERROR))
                {
                  Loggers.Trace.text(TMConstants.RAS_ERROR, CLASS_NAME, "editWorkspace"
                        , "canWrite [" + ws.getFullName() + "] workspace == false" );
                }
                saved = false;
            }
            else
            {
                // Trimming keeps a difference of surrounding spaces alone, such as "Sales "
                // against "Sales", from counting as a rename.
                newName = newName.trim();
                if( updatepermissions && users != null )
                {
                    grantPermissions( ws, credentials, users );
                }
                // Compares the short name from getName, not the full name used as the cache key.
                if( !ws.getName().equals( newName ))
                {
                    saved = renameWorkspace(ws,credentials,newName);
                }
                else
                {
                    saved = saveWorkspace( ws,credentials,ws.getUsers());
                }
            }
        }
        else
        {
            if(TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ERROR))
            {
              Loggers.Trace.text(TMConstants.RAS_ERROR, CLASS_NAME, "editWorkspace"
                    , "could not find [" + ws.getFullName() + "] workspace in current list" );
            }
            saved = false;
        }
        if(TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT | Servers.getAPITraceMask()))
        {
          Loggers.Trace.exit(TMConstants.RAS_EXIT | Servers.getAPITraceMask(), CLASS_NAME, "editWorkspace",saved);
        }
        return saved;
    }

    /**
     * Requires the workspace to be cached and canDelete to pass. The result is File.delete's own
     * result, and a name that resolves outside the folder gives false.
     */
    public synchronized boolean deleteWorkspace( TMWorkspace ws, TMCredentials credentials ) throws RemoteException
    {
        if(TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY | Servers.getAPITraceMask()))
        {
          Loggers.Trace.entry(TMConstants.RAS_ENTRY | Servers.getAPITraceMask(), CLASS_NAME
                , "deleteWorkspace", ws);
        }
        boolean deleted = false;
        if( getWorkspaces().get( ws.getFullName()) != null )
        {
            if( canDelete( credentials, ws ))
            {
                if(TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1))
                {
                  Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "deleteWorkspace: "
                        , ws.getFullName());
                }
                try
                {
                    File file = getWorkspaceFile( ws.getFullName() );
                    deleted = file.delete();
                }
                catch( IOException ioe )
                {
                    deleted = false;
                }
                // The return value is not used; this call only rescans the folder so the entry
                // whose file was just removed drops out of the cache.
                getWorkspaces();
            }
        }
        if(TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT | Servers.getAPITraceMask()))
        {
          Loggers.Trace.exit(TMConstants.RAS_EXIT | Servers.getAPITraceMask(), CLASS_NAME, "deleteWorkspace",deleted);
        }
        return deleted;
    }

    /**
     * The new full name is built from the caller's credentials and the trimmed name. Both old and
     * new paths are checked before anything moves, and a bad path is thrown as GTM0508E naming the
     * new full name.
     */
    protected synchronized boolean renameWorkspace( TMWorkspace ws,TMCredentials credentials, String name ) throws RemoteException
    {
        if(TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY))
        {
          Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "renameWorkspace", ws, name);
        }
        boolean renamed = false;
        if( getWorkspaces().get( ws.getFullName()) != null && canWrite( credentials, ws))
        {
            name = name.trim();
            String newfull = TMWorkspace.buildFullName( credentials, name );
            File newfile;
            File oldfile;
            try
            {
                newfile = getWorkspaceFile( newfull );
                oldfile = getWorkspaceFile( ws.getFullName() );
            }
            catch( IOException ioe )
            {
                TMException tme = new TMException( ioe, "GTM0508E", newfull );
                throw tme.getRemoteException();
            }
            // When the target full name differs and a workspace the caller can read already holds
            // it, that workspace is deleted first so the new name no longer maps to another stored
            // workspace. The deletion still has to pass canDelete.
            if( newfull.equals( ws.getFullName()) == false )
            {
                TMWorkspace neww = getWorkspace( newfull, credentials );
                if( neww != null )
                {
                    deleteWorkspace( neww, credentials );
                }
            }

            // After the file moves, the cache entry is re-keyed under the new full name. The
            // workspace is then saved because the moved file still holds the old name fields. The
            // saveWorkspace result is not used, so the return value reflects only the file rename.
            renamed = oldfile.renameTo( newfile );
            if( renamed )
            {
                String oldfull = ws.getFullName();
                fWorkspaces.remove( oldfull );
                ws.setName( name );
                ws.setFullName( newfull );
                ws.setLastUpdatedBy( credentials.getUserid() );

                fWorkspaces.put( newfull, ws );

                saveWorkspace( ws, credentials, ws.getUsers());

            }
            else
            {
                if(TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ERROR))
                {
                  Loggers.Trace.text(TMConstants.RAS_ERROR, CLASS_NAME, "renameWorkspace"
                        ,"Error renaming workspace to " + name );
                }
            }
        }
        if(TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT))
        {
          Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "renameWorkspace", renamed);
        }
        return renamed;
    }


    /**
     * The key is a full name; the folder is rescanned first, and no credentials are checked.
     */
    public synchronized boolean doesWorkspaceExist( String wsName ) throws RemoteException
    {
        boolean exists = (null != getWorkspaces().get(wsName));

        if(TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1 | Servers.getAPITraceMask()))
        {
          Loggers.Trace.text(TMConstants.RAS_DEBUG1 | Servers.getAPITraceMask()
                , CLASS_NAME, "doesWorkspaceExist", wsName + " exists? " + exists);
        }
        return exists;
    }

    /**
     * Runs cacls on the file's absolute path and parses each output line. The first line is parsed
     * with its first token skipped and every later line from its first token. An IOException goes
     * to the default handler, and whatever users were gathered up to that point are returned.
     */
    protected synchronized TreeSet getUsersOLD( File workspace )
    {
        BufferedInputStream bis = null;
        InputStreamReader isr = null;
        BufferedReader lnr = null;
        TreeSet users = new TreeSet();
        try
        {
            String file = workspace.getAbsolutePath();
            String cmd[] = {"cacls" , file };
            Process p = null;
            p = Runtime.getRuntime().exec ( cmd );
            bis = new BufferedInputStream (p.getInputStream());
            isr = new InputStreamReader ( bis );
            lnr = new BufferedReader( isr );
            String line = lnr.readLine();
            boolean ignore = true;
            while( line != null )
            {
                String user = parseLine( line, ignore );
                ignore = false;
                if( user != null )
                {
                    users.add( user );
                }
                line = lnr.readLine();
            }
        }
        catch (IOException ioe)
        {
            TMExceptionHandler.getDefaultHandler().handleException( ioe, null );
        }
        finally
        {
            try
            {
                if( lnr != null )
                {
                    lnr.close();
                }
                if( isr != null )
                {
                    isr.close();
                }
                if( bis != null )
                {
                    bis.close();
                }
            }
            catch (IOException e)
            {
            }

        }
        return users;
    }

    /**
     * The first call only creates the map. Later calls first drop every entry whose .ws file is no
     * longer a regular file. Then any .ws file whose base name is not yet a key is restored and
     * stored under the full name read from its contents. The live map is returned, so changes
     * callers make to it change the cache.
     */
    public synchronized Map getWorkspaces()
    {
        if( fWorkspaces == null )
        {
            fWorkspaces = new TreeMap();
        }
        else
        {
            Iterator iter = fWorkspaces.values().iterator();
            while(iter.hasNext())
            {
                TMWorkspace ws = (TMWorkspace)iter.next();
                File file = new File( getDirectory(), ws.getFullName() + ".ws" );
                if(!file.isFile())
                {
                    iter.remove();
                }
            }
        }
        File files[] = getWorkspaceFileNames();
        if( files != null )
        {
            for(int i = 0; i < files.length; i++)
            {
                String name = files[i].getName();
                try
                {
                    // For "sales.ws" the index is 8 - 3 = 5, giving "sales". A file named just
                    // ".ws" gives 0 and is skipped.
                    int index = name.length() - ".ws".length();
                    String wsName = null;
                    if( index > 0 )
                    {
                        wsName = name.substring( 0, index );
                    }
                    if( wsName != null && fWorkspaces.get( wsName ) == null )
                    {
                        InputStream fr = new FileInputStream( files[i] );
                        TMWorkspace ws = new TMWorkspace();
                        try
                        {
                            ws.restore( fr );
                        }
                        finally
                        {
                            fr.close();
                        }
                        fWorkspaces.put( ws.getFullName(), ws );
                        if(TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1))
                        {
                          Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME
                                , "getWorkspaces", "read workspace " + ws.getFullName() );
                        }
                    }
                }
                catch( Exception e )
                {
                    // An unreadable or corrupt file is reported with its file name, and the loop
                    // goes on to the remaining files.
                    TMExceptionHandler.getDefaultHandler()
                    .handleException( e, "Unable to read saved workspace " + name );
                }
            }
        }
        return fWorkspaces;
    }

    /**
     * Builds a cacls argument list of the file path, /G, each given user with :R when the caller
     * is an administrator or :F otherwise, then every administrator with :F. For example, an
     * administrator caller, users [u1] and administrators [a1] give "cacls <path> /G u1:R a1:F".
     * The StringBuffer only builds the text that is printed; the list is what gets executed.
     * Afterwards the workspace's user list becomes the union of the given users and the
     * administrators.
     */
    public synchronized void grantPermissionsCACLS( TMWorkspace ws, TMCredentials credentials, Collection users )
    {
        if(TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1))
        {
          Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "grantPermissions()"
                , "Grant permissions to " + users );
        }
        try
        {
            Collection allUsers = new TreeSet();
            String file = getWorkspaceFile( ws.getFullName() ).getAbsolutePath();
            ArrayList cmd = new ArrayList();
            cmd.add( "cacls" );
            cmd.add( file );
            cmd.add( "/G" );
            StringBuffer s = new StringBuffer( " echo y|cacls " );
            s.append( file );
            s.append( " /G " );

            if( users != null && users.size() > 0 )
            {
                // The flag keeps a trailing space for the printed text and is trimmed for the
                // argument list.
                String flag = (credentials.isAdministrator())?":R ":":F ";
                for( Iterator iter = users.iterator();iter.hasNext();)
                {
                    String userid = (String)iter.next();
                    s.append( userid );
                    s.append( flag );
                    cmd.add( userid + flag.trim() );

                }
                allUsers.addAll( users );
            }
            for( Iterator iter = getAdministrators().iterator();iter.hasNext();)
            {
                String admin = (String)iter.next();
                s.append( admin );
                s.append( ":F " );
                cmd.add( admin + ":F" );
            }
            allUsers.addAll( getAdministrators());
            System.out.println("Executing:" + s.toString());
            // cacls is run without a shell so user ids stay single arguments;
            // its confirmation prompt is answered on standard input
            Process p = null;
            p = Runtime.getRuntime().exec ( (String[])cmd.toArray( new String[cmd.size()] ) );
            OutputStream os = p.getOutputStream();
            os.write( "y\r\n".getBytes() );
            os.close();

            ws.setUsers(allUsers);

        }
        catch (IOException ioe)
        {
            // Failures from path resolution or starting the process are passed to the default
            // handler, so the user list is left unchanged in that case.
            TMExceptionHandler.getDefaultHandler().handleException( ioe, null );
        }
    }
    private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n(C)Copyright by Example Vendor.\nAll Rights Reserved.";
}
