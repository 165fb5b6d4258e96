package com.syrerio.tbsm.common;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Map;

/**
 *  This interface defines the contract for accessing and managing
 *  workspace objects stored on the server.
 */

public interface TMWorkspaceManager extends Remote
{
    /**
     *  The name of the subdirectory in the runtime directory where
     *  workspaces are stored.
     */

    public static final String WORKSPACE_DIRECTORY = "workspaces";

    /**
     *  The extension for all workspaces.
     */

    public static final String SUFFIX = ".ws";

    /**
     *  Access a named workspace associated with the specified user.
     *
     *  @param workspaceName The name of the workspace
     *  @param credentials The credentials for the workspace 
     *
     *  @return The user workspace
     *
     *  @exception RemoteException Thrown if invocation fails
     */

    public TMWorkspace getWorkspace(String workspaceName, TMCredentials credentials) throws RemoteException;

    /**
     *  Save a named workspace.
     *
     *  @param workspace The workspace to save
     *
     *  @param credentials The credentials for the workspace 
     *
     *  @param userList The users to associate with this workspace.
     *
     *  @return True if successful, false otherwise.
     *
     *  @exception RemoteException Thrown if invocation fails
     */

    public boolean saveWorkspace(TMWorkspace workspace, 
				   TMCredentials credentials, 
				   Collection userList) 
	throws RemoteException;

    /**
     *  Access a collection of available administrators.
     *
     *  @return A collection of administrators
     *
     *  @exception RemoteException Thrown if invocation fails
     */

    public Collection getAdministrators() throws RemoteException;

    /**
     *  Access a collection of available operators.
     *
     *  @return A collection of operators
     *
     *  @exception RemoteException Thrown if invocation fails
     */

    public Collection getOperators() throws RemoteException;

    /**
     *  Edit a workspace object by changing its name, updating its
     *  views, and/or associating it with a different set of users.
     *
     *  @param workspace The workspace to edit
     *
     *  @param credentials The credentials for the workspace 
     *
     *  @param redefinedWorkspaceFullName The new full name of the workspace
     *
     *  @param userList The users to associate with this workspace.
     *
     *  @return True if successful, false otherwise.
     *
     *  @exception RemoteException Thrown if invocation fails
     */

    public boolean editWorkspace(TMWorkspace workspace, 
				       TMCredentials credentials, 
				       String redefinedWorkspaceFullName, 
				       Collection userList)
	throws RemoteException;

     /**
     *  Delete the specified workspace.
     *
     *  @param workspace The workspace to delete
     *  @param credentials The credentials for the workspace 
     *
     *  @return boolean True if successful
     *
     *  @exception RemoteException Thrown if invocation fails
     */

    public boolean deleteWorkspace(TMWorkspace workspace, TMCredentials credentials)
        throws java.rmi.RemoteException;

     /**
     *  Does the specified workspace name exist ? This method tests the
     *  specified name against the set of workspaces on the server.
     *
     *  @param redefinedWorkspaceFullName The full name of the workspace
     *
     *  @return boolean True if the workspace exists
     *
     *  @exception RemoteException Thrown if invocation fails
     */

    public boolean doesWorkspaceExist(String redefinedWorkspaceFullName)
        throws java.rmi.RemoteException;

    /**
     *  Return a Map of the workspaces.
     */
    
    public Map getWorkspaces() throws RemoteException;
}
