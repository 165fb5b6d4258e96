package com.syrerio.tbsm.common;

import java.io.IOException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;

/**
 * TMDBAccess defines the remote database interface methods provided by the server.
 */
public interface TMDBAccess extends Remote {

    /**
     * Get the meta-database version id for the meta-database.
     * @return the major meta-database version number
     * @exception RemoteException for RMI error
     */
    public int getMetaDatabaseVersionNumber() throws RemoteException;

    /**
	 * Get all the children for a given parent object.
     * @param aClassName the name of the parent class
     * @param anObjectID the parent object id
     * @return a Collection of the children
     * @exception IOException for an RMI I/O error
     */
    public Collection getChildren(String aClassName, int anObjectID)
                   throws IOException;

    /**
	 * Get the number of children for the given parent object.
     * @see #getChildren(String, int)
     * @param aClassName the name of the parent class
     * @param anObjectID the parent object id
     * @return the number of children
     * @exception RemoteException for RMI error
     */
    public int getChildCount(String aClassName, int anObjectID)
               throws RemoteException;

    /**
     * Get the parent for a given child object.
     * @param aClassName the name of the child class
     * @param anObjectID the child object id
     * @return the resource key of the parent
     * @exception RemoteException for RMI error
     */
    public TMResourceKey getParent(String aClassName, int anObjectID) throws RemoteException;

    /**
     * Get the property values for a given object.
     * @param aClassName the name of the object's class
     * @param anObjectID the object id
     * @return the TMAttributes object for the object
     * @exception RemoteException for RMI error
     */
    public TMAttributes getAttributes(String aClassName, int anObjectID) throws RemoteException;

    /**
     * Set or clear an attribute in an object.
     * @param aClassName the name of the object's class
     * @param anObjectID the object ID
     * @param anAttrName the name of the new/changed attribute
     * @param aValue the value to set
     * @return a TMMethodResults object with the success code and message
     * @exception RemoteException for RMI error
     */
    public TMMethodResults setAttribute(String aClassName, 
                                        int anObjectID, 
                                        String anAttrName, 
                                        Object aValue)
           throws RemoteException;

    /**
     * Get the root TMResource entry for a class from the database.
     * @param aClassName the name of the object's class
     * @return a TMResource object for that Class
     * @exception RemoteException for RMI error
     */
    public TMResource getRoot(String aClassName) throws RemoteException;

    /**
     * Get the objects linked to a given object by a link type.
     * @param linkTypeName the name of the link type
     * @param aClassName the class name of the object
     * @param anObjectID the object ID
     * @return the linked objects
     * @exception RemoteException for RMI error
     */
    public Collection getLinkedObjects(String linkTypeName, 
                                       String aClassName, 
                                       int anObjectID) 
           throws RemoteException;

    /**
     * Create a link.
     * @param linkTypeName the name of the link type
     * @param leftClassName the class name of one side of the link
     * @param leftObjectID the object ID of one side of the link
     * @param rightClassName the class name of the right side of the link
     * @param rightObjectID the object ID of the right side of the link
     * @exception RemoteException for RMI error
     */
    public void createLink(String linkTypeName, 
                           String leftClassName, 
                           int leftObjectID, 
                           String rightClassName, 
                           int rightObjectID) 
           throws RemoteException;

    /**
     * Delete a link whose orientation is indicated by the order of the input paramters.
     * @param linkTypeName the name of the link type
     * @param leftClassName the class name of one side of the link
     * @param leftObjectID the object ID of one side of the link
     * @param rightClassName the class name of the right side of the link
     * @param rightObjectID the object ID of the right side of the link
     * @exception RemoteException for RMI error
     */
    public void deleteLink(String linkTypeName, 
                           String leftClassName, 
                           int leftObjectID, 
                           String rightClassName, 
                           int rightObjectID) 
           throws RemoteException;

    /**
     * Get a recursive list of descendents of a root class.
     * @param rootClassName the name of the root class type
     * @param aDepth the number of hierarchical levels traversed
     * @return a list of descendents
     * @exception RemoteException for RMI error
     */
    public Collection getRootDescendents(String rootClassName, Integer aDepth) throws RemoteException;

    /**
     * Get a TMMetaObjectClass structure given a class name.
     * @param aClassName the name of the class
     * @return the TMMetaObjectClass object for that class
     * @exception RemoteException for RMI error
     */
    public TMMetaObjectClass getObjectClass(String aClassName) throws RemoteException;

    /**
     * Get a TMMetaObjectClass structure given a class id.
     * @param aClassID the id of the class
     * @return the TMMetaObjectClass object for that class
     * @exception RemoteException for RMI error
     */
    public TMMetaObjectClass getObjectClass(int aClassID) throws RemoteException;

    /**
     * Return a list of TMMetaObjectClass for all the object classes defined in the meta-database.
     * @return a list of TMMetaObjectClass for all the object classes
     * @exception RemoteException for RMI error
     */
    public Collection getObjectClasses() throws RemoteException;

    /**
     * Get a list of base class ids.
     * @param aClassName the name of the class
     * @return a list of base class ids
     * @exception RemoteException for RMI error
     */
    public Collection getBaseClassCIDs(String aClassName) throws RemoteException;

    /**
     * Get a Map of the methods for the given class
     * @param aClassName the name of the class
     * @return a Map of the methods for the given class
     * @exception RemoteException for RMI error
     */
    public Map getObjectClassMethods(String aClassName) throws RemoteException;

    /**
     * Get a list of applicable link types for the given class
     * @param aClassName the name of the parent class
     * @return a List of the link types for the given class
     * @exception RemoteException for RMI error
     */
    public List getChildLinkTypes(String aClassName) throws RemoteException;

    /**
     * Get the name of the icon for a given class type
     * @param aClssName the name of the class
     * @return the icon name for the given class type
     * @exception RemoteException for RMI error
     */
    public String getObjectClassIconName(String aClssName) throws RemoteException;

    /**
     * Get the actual icon for a given class type
     * @param aClssName the name of the class
     * @return the icon for the given class type
     * @exception RemoteException for RMI error
     */
    public ImageIcon getObjectClassIcon(String aClssName) throws RemoteException;

    /**
     * Get a list of attribute property lists for a class.
     * @param aClassName the name of the class
     * @return a List of attribute property lists for that class
     * @exception RemoteException for RMI error
     */
    public List getObjAttrList(String aClassName) throws RemoteException;

    /**
     * Get the 'location' string that describes the location of an object in the aggregation tree.
     * @param aClassName the name of the class
     * @param aClassObjectID the object ID
     * @return the 'location' string that describes the location of an object in the aggregation tree
     * @exception RemoteException for RMI error
     */
    public String getLocationString(String aClassName, int aClassObjectID) throws RemoteException;

    /**
     * Get an Enumeration as a TMEnumeration object.
     * @param anEnumName the enumeration name
     * @return the TMEnumeration object
     * @exception RemoteException for RMI error
     */
    public TMEnumeration getEnumeration(String anEnumName) throws RemoteException;

    /**
     * Get the states defined for the given class.
     * @param aClassName the name of the class
     * @return a TMClassStates object for that class
     * @exception RemoteException for RMI error
     */
    public TMClassStates getClassStates(String aClassName) throws RemoteException;

    /**
     * Get the display label for the given state.
     * @param stateId the id of the state
     * @return a String with the label for the given state
     * @exception RemoteException for RMI error
     */
    public String getStateLabel(int stateId) throws RemoteException;

    /**
     * Get the description for the given state.
     * @param stateId the id of the state
     * @return a String with the description for the given state
     * @exception RemoteException for RMI error
     */
    public String getStateDescription(int stateId) throws RemoteException;

    /**
     * Execute an object database method and return the results of the database access.
     * @param aMethodName the name of the method
     * @param aResourceKey the resource key
     * @param aParamList an array of parameter values
     * @return a TMMethodResults with the objects
     * @exception RemoteException for RMI error
     */
    public TMMethodResults invokeMethod(String aMethodName, 
                                        TMResourceKey aResourceKey, 
                                        Object[] aParamList)
           throws RemoteException;

    /**
     * Execute a database procedure and return the results of the database access.
     * @param aProcedureName the name of the procedure
     * @param aParamList an array of parameter values
     * @return a TMMethodResults with the objects
     * @exception RemoteException for RMI error
     */
    public TMMethodResults invokeProcedure(String aProcedureName,
                                           TMParameterValue[] aParamList)
           throws RemoteException;

    /**
     * Execute an object database method for a view and return the results of the database access.
     * @param aMethodName the name of the method
     * @param aResourceKey the resource key
     * @param aParamList an array of parameter values
     * @param aViewModel describes the fields to be used
     * @return a TMMethodResults with the objects
     * @exception RemoteException for RMI error
     */
    public TMMethodResults invokeViewMethod(String aMethodName, 
                                            TMResourceKey aResourceKey, 
                                            Object[] aParamList, 
                                            TMViewModel aViewModel)
           throws RemoteException;

    /**
     * Execute a database procedure for a view and return the results of the database access.
     * @param aProcedureName the name of the procedure
     * @param aParamList an array of parameter values
     * @param aViewModel describes the fields to be used
     * @return a TMMethodResults with the objects
     * @exception RemoteException for RMI error
     */
    public TMMethodResults invokeViewProcedure(String aProcedureName,
                                               TMParameterValue[] aParamList,
                                               TMViewModel aViewModel)
           throws RemoteException;

    /**
     * Execute a database query and return the results of the database access.
     * @param aQueryName the name of the database query
     * @return the results of running the query
     * @exception RemoteException for RMI error
     */
    public Collection invokeQuery(String aQueryName)
           throws RemoteException;

    /**
     * Execute a database query and return the results of the database access.
     * @param aQueryName the name of the database query
     * @param aResultClass the Class of the objects to use in the returned results data
     * @return the results of running the query
     * @exception RemoteException for RMI error
     */
    public Collection invokeQuery(String aQueryName, Class aResultClass)
           throws RemoteException;

    /**
     * Get a description of the result set returned for the stored procedure
     * @param aProcedureName the name of the stored procedure
     * @return a List describing the procedure result set
     * @exception RemoteException for RMI error
     */
    public List getProcedureResultSetInfo(String aProcedureName)
           throws RemoteException;

    /**
     * Get a TMViewModel object for a given view class and resource.
     * @param aViewClassName the class name associated with the view
     * @param aResourceKey the resource key
     * @return the TMViewModel object
     * @exception RemoteException for RMI error
     */
    public TMViewModel getViewModel(String aViewClassName, 
                                    TMResourceKey aResourceKey)
           throws RemoteException;

    /**
     * Get a list of all menu items.
     * @return a List of menu items
     * @exception RemoteException for RMI error
     */
    public List getMenuItems() throws RemoteException;

    /**
     * Get TMContextMenu information for a given object.
     * @param aResourceKey the resource key
     * @param aVersion the version of the cached TMContextMenu
     * @return a TMContextMenu object
     * @exception RemoteException for RMI error
     */
    public TMContextMenu getContextMenu(TMResourceKey aResourceKey, Integer aVersion)
           throws RemoteException;

    /**
     * Get the attribute name for the given attribute id.
     * @param anAttrID the attribute ID to be used for the search
     * @return a String with the name of the attribute specified by the id
     * @exception RemoteException for RMI error
     */
    public String  getAttributeName (int anAttrID) throws RemoteException;

    /**
     * Get the attribute id for the given attribute name.
     * @param anAttrName the attribute name to be used for the search
     * @return the id of the attribute specified by the name
     * @exception RemoteException for RMI error
     */
    public int getAttributeID (String anAttrName) throws RemoteException;

    /**
     * Return the contents of the DeletedReferent table as a TMDeletedReferentList object.
     * @return the contents of the DeletedReferent table as a TMDeletedReferentList object
     * @exception RemoteException for RMI error
     */
    public TMDeletedReferentList getDeletedReferentList() throws RemoteException;

    /**
     * Create a new resource entry.
     * @param entryName the name of entry - a user readable label
     * @param classn the name of the class for that entry
     * @param aParentKey the resource key of the parent
     * @return the TMResource for the created entry
     * @exception RemoteException for RMI error
     */
    public TMResource createResource(String entryName, 
                                     String classn, 
                                     TMResourceKey aParentKey)
           throws RemoteException;

    /**
     * Delete a resource entry.
     * @param aResourceKey the resource key
     * @exception RemoteException for RMI error
     */
    public void deleteResource (TMResourceKey aResourceKey) throws RemoteException;

    /**
     * Change the name of a resource object entry.
     * @param aResourceKey the resource key
     * @param anEntryname the name to which the resource will be renamed
     * @exception RemoteException for RMI error
     */
    public void renameResource (TMResourceKey aResourceKey, 
                                String anEntryname)
           throws RemoteException;

}
