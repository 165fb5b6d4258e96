/*
 * Declares the remote interface through which clients read, save, edit and delete stored
 * workspaces and look up users, roles and display names. TMWorkspace.getWorkspaceManager obtains
 * an instance, and every method can fail with RemoteException.
 */
package com.syrerio.tbsm.common;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Map;

public interface TMWorkspaceManager extends Remote {
  public static final String WORKSPACE_DIRECTORY = "workspaces";
  public static final String SUFFIX = ".ws";

  /**
   * deleteWorkspace, editWorkspace and saveWorkspace each take the caller's credentials, as
   * getWorkspace does, and report their outcome as a boolean.
   */
  public boolean deleteWorkspace(TMWorkspace workspace, TMCredentials credentials) throws RemoteException;


  public boolean doesWorkspaceExist(String workspaceFullName) throws RemoteException;


  public boolean editWorkspace(TMWorkspace workspace, TMCredentials credentials, String newWorkspaceName, Collection newOperatorsInRole) throws RemoteException;


  public Collection getAdministrators() throws RemoteException;


  public Collection getOperators() throws RemoteException;


  public Collection getRestrictedOperators() throws RemoteException;


  public String getRole(String userid) throws RemoteException;


  public Collection getSuperAdministrators() throws RemoteException;


  public String getUserDisplayName(String userid) throws RemoteException;


  /**
   * The credentials are the caller's, passed with each request that reads or changes a
   * workspace.
   */
  public TMWorkspace getWorkspace(String workspaceName, TMCredentials credentials) throws RemoteException;


  public Map getWorkspaces() throws RemoteException;


  public boolean saveWorkspace(TMWorkspace workspace, TMCredentials credentials, Collection operatorsInRole) throws RemoteException;


}
