package com.syrerio.tbsm.common;

import java.io.IOException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 *  An interface for accessing the metadata information .
 *  
 */
public interface TMDBAccess extends Remote {

    /**
     * Fetches the version number from the database.
     * 
     * @return the version number
     * 
     */
    public int getMetaDatabaseVersionNumber() throws RemoteException;

    /**
     * Gets all of the Children for a parent resource
     * 
     * @param cno the id of the object class of the resource
     * @param id the id of the resource
     * @exception IOException
     * @return the children resources as a <code>Collection</code> of <code>TMResource</code>s
     * 
     */
    public Collection getChildren(String cno, int id)
            throws IOException;

    /**
     * Gets the number of the children for a parent resource
     * 
     * @param cno the cno of the object class of the resource
     * @param id of the parent resource
     * @exception RemoteException
     * @return the number of children
     * 
     */
    public int getChildCount(String cno, int id) throws RemoteException;

    /**
     * Gets the parent for the resource specified by the cno and the id
     * 
     * @param cno the id of the object of the class of the resource
     * @param id of the resource
     * @exception RemoteException
     * @return a <code>TMResourceKey</code> for the parent resource
     * 
     */
    public TMResourceKey getParent(String cno, int id) throws RemoteException;

    /**
     * Gets the attributes for the resource specified by cno and the id.
     * 
     * @param cno the id of the object class of the resource
     * @param id of the resource
     * @exception RemoteException
     * @return the resource's attributes
     * 
     */
    public TMAttributes getAttributes(String cno, int id)
            throws RemoteException;

    /**
     * Sets the attribute for the resource specified by cno and the id.
     * 
     * @param cno the id of the object class of the resource
     * @param id of the resource
     * @param attributeName the name of the attribute to be modified
     * @param newValue the new value to be applied to the attribute
     * @exception RemoteException
     * @return a <code>TMMethodResults</code> for the update
     * 
     */
    public TMMethodResults setAttribute(String cno, int id,
            String attributeName, Object newValue) throws RemoteException;

    /**
     * Get the root resource
     * 
     * @exception RemoteException
     * @return the TBSM root <code>TMResource</code>
     * 
     */
    public TMResource getRoot(String rootCNO) throws RemoteException;

    /**
     * Gets the objects linked to a resource
     * 
     * @param linkType the type of the link
     * @param linkTo the cno of the resource
     * @param toId the id of the resource
     * @exception RemoteException
     * @return <code>Collection</code> of <code>TMResources</code>
     * 
     */
    public Collection getLinkedObjects(String linkType, String linkTo,
            int toId) throws RemoteException;

    /**
     * Creates a link from a parent to a child
     * 
     * @param linkType the type of the link to be created.
     * @param parentCNO the cno of the parent of the link.
     * @param parentID the id of the parent of the link.
     * @param childCNO the cno of the child of the link.
     * @param childID the id of the child of the link.
     * @exception RemoteException
     * 
     */
    public void createLink(String linkType, String parentCNO, int parentID,
            String childCNO, int childID) throws RemoteException;

    /**
     * Deletes a link
     * 
     * @param linkType the type of the link which will be deleted.
     * @param parentCNO the cno of the parent of the link to be deleted.
     * @param parentID the id of the parent of the link to be deleted.
     * @param childCNO the cno of the child of the link to be deleted.
     * @param childID the id of the child of the link to be deleted
     * @exception RemoteException
     * 
     */
    public void deleteLink(String linkType, String parentCNO, int parentID,
            String childCNO, int childID) throws RemoteException;

    /**
     * Gets the descendents of the root resource by cno and id.
     * 
     * @param rootCNO the class ID of the root.
     * @param rootID the id of the object for which all descendents will be
     *            returned.
     * @exception RemoteException
     * @return a <code>Collection</code> of <code>TMResources</code>
     * 
     */
    public Collection getRootDescendents(String rootCNO, Integer rootID)
            throws RemoteException;

    /**
     * Gets the object class information for the object class specified by name
     * 
     * @param name the name of the ojbject class for which the information will
     *            be returned.
     * @exception RemoteException
     * @return <code>TMMetaObjectClass</code> for the object class.
     * 
     */
    public TMMetaObjectClass getObjectClass(String name)
            throws RemoteException;

    /**
     * Gets the object class information for the object class specified by an
     * id.
     * 
     * @param cid the id of the ojbject class for which the information will be
     *            returned.
     * @exception RemoteException
     * @return <code>TMMetaObjectClass</code> for the ojbject class.
     * 
     */
    public TMMetaObjectClass getObjectClass(int cid) throws RemoteException;

    /**
     * Gets all of the object classes
     * 
     * @exception RemoteException
     * @return a <code>Collection</code> of <code>TMObjectClasses</code>
     * 
     */
    public Collection getObjectClasses() throws RemoteException;

    /**
     * Returns the classes derived from a base class as a <code>Collection</code>
     * of CIDs
     * 
     * @param baseClassName the base class.
     * @exception RemoteException
     * @return a <code>Collection</code> of cids.
     * 
     */
    public Collection getBaseClassCIDs(String baseClassName)
            throws RemoteException;

    /**
     * Gets a <code>Map</code> containing object class methods for a
     * particular object class.
     * 
     * @param className the class name for which the methods need to be found.
     * @exception RemoteException
     * @return a <code>Map</code> of methods.
     * 
     */
    public Map getObjectClassMethods(String className) throws RemoteException;

    /**
     * Returns a <code>List</code> of <code>TMChildLinkType</code> objects
     * which describe the child link types for the given class.
     * 
     * @param cid the ClassID of the class.
     * @exception RemoteException
     * @return a <code>List</code> of <code>TMChildLinkType</code>s
     * 
     */
    public List getChildLinkTypes(String cid) throws RemoteException;

    /**
     * Returns the name of the icon used to represent the specified object class.
     * 
     * @param className the class name of the object class
     * @return a <code>String</code> containing the icon name
     * 
     */
    public String getObjectClassIconName(String className)
            throws RemoteException;

    /**
     * Returns the meta data defining the core Attributes for this TBSM
     * instance.
     * 
     * @return a <code>List</code> of <code>TMAttributeMetaData</code>
     * 
     */
    public List getObjAttrList() throws RemoteException;

    /**
     * Returns the meta data defining the Attributes for the given class.
     * <p>
     * This should only be used for generic UI components! Normal access should
     * be through {@link TMAttributesWrapper}in additon to checking the
     * attribute definitions valid for a particular id.
     * 
     * @param className the class name used to determine what attribute meta
     *            data will be returned
     * @return a <code>List</code> of <code>TMAttributeMetaData</code>
     * 
     */
    public List getObjAttrForClass(String className) throws RemoteException;

    /**
     * Returns the propagation matrices for the given CID.
     * 
     * @param cid the ClassID for the matrix
     * @param cno the cno for the matrix
     * @exception RemoteException
     * @return <code>TMPropagationMatrix</code> array
     * 
     */
    public TMPropagationMatrix[] getPropagationMatrices(String cid, int cno)
            throws RemoteException;

    /**
     * Returns the id of the enumeration used to define an
     * <code>AttributeMetaData</code> .
     * 
     * @param objAttrID the ObjAttrID for the associated enumeration
     * @return the enumeration id
     * 
     */
    public int getEnumerationIDForObjAttrID(int objAttrID)
            throws RemoteException;

    /**
     * Retrieve the Location attribute for a particular resource
     * 
     * @param cid The resource's object class name
     * @param no the resource's id
     * @return the resource's Location
     * 
     */
    public String getLocationString(String cid, int no) throws RemoteException;

    /**
     * Returns a separate name and value for each enumerated value. The name is
     * the alphabetic tag used in the database. The value is the
     * internationalized text string.
     * 
     * @param cno the identifier of the enumeration
     * @return the <code>TMEnumeration</code> object specified by cno.
     * 
     */
    public TMEnumeration getEnumeration(String cno)
            throws RemoteException;

    /**
     * This method returns the states that are applicable to the resource
     * <p>
     * This object is used to communicate with the GUI, it is NOT a valid
     * result returned from Propagation
     * 
     * @param cid
     * @param id
     * @return the states that are to be getting applied
     * 
     */
    public TMClassStates getClassStates(String cid, int id)
            throws RemoteException;

    /**
     * Returns the label of the state.
     * <p>
     * This method matches only by stateID
     * 
     * @param id the id for the <code>ClassStates</code> entry
     * @return the state label
     * 
     */
    public String getStateLabel(int id) throws RemoteException;

    /**
     * Returns the description of the state.
     * <p>
     * This method matches only by stateID
     * 
     * @param stateID the id for the <code>ClassStates</code> entry
     * @return the state description
     * 
     */
    public String getStateDescription(int stateID) throws RemoteException;

    /**
     * Invokes a named method on the specified resource and returns a
     * TMMethodResults.
     * 
     * @param methodName
     *            The method to be invoked
     * @param key
     *            The TMResourceKey of the target resource
     * @param args
     *            an <code>Object[]</code> containing the parameters to be
     *            passed to the method.
     * @return a <code>TMMethodResults</code> containing the return code and
     *         method output.
     *  
     */
    public TMMethodResults invokeMethod(String methodName, TMResourceKey key,
            Object[] args) throws RemoteException;

    /**
     * Invokes a named procedure on the specified resource and returns a
     * TMMethodResults with the results.
     * 
     * @param procedureName
     *            The name of procedure to be invoked
     * @param arguments
     *            an <code>TMParameterValue[]</code> containing the parameters
     *            to be passed to the method.
     * @return a <code>TMMethodResults</code> containing the return code and
     *         method output.
     *  
     */
    public TMMethodResults invokeProcedure(String procedureName,
            TMParameterValue[] arguments) throws RemoteException;

    /**
     * Invokes a named Method on the specified resource and returns a
     * TMMethodResults with the results.
     * 
     * @param methodName
     *            its name
     * @param key
     *            is the object view model is specified against:
     * @param arguments
     *            an <code>Object[]</code> containing the parameters to be
     *            passed to the method.
     * @return a <code>TMMethodResults</code> containing the return code and
     *         method output.
     * @param viewModel
     *            The set of columns in the view model.
     *  
     */
    public TMMethodResults invokeViewMethod(String methodName,
            TMResourceKey key, Object[] arguments, TMViewModel viewModel)
            throws RemoteException;

    /**
     * Invokes a named procedure on the specified resource and returns a
     * TMMethodResults with the results.
     * 
     * @param procedureName
     *            The name of procedure to be invoked
     * @param arguments
     *            an <code>TMParameterValue[]</code> containing the parameters
     *            to be passed to the method.
     * @param viewModel
     *            The set of columns in the view model.
     * @return a <code>TMMethodResults</code> containing the return code and
     *         method output.
     *  
     */
    public TMMethodResults invokeViewProcedure(String procedureName,
            TMParameterValue[] arguments, TMViewModel viewModel)
            throws RemoteException;

    /**
     * Returns a list of TMResources based on the Query specified by
     * <code>queryName </code>
     * 
     * @param queryName
     *            name of query
     * @return a <code>Collection</code> of <code>TMResource</code>s matching
     *         the query
     *  
     */
    public Collection invokeQuery(String queryName) throws RemoteException;

    /**
     * Returns a list of beans based on the Query specified by
     * <code>queryName </code>
     * 
     * @param queryName -
     *            name of query
     * @param beanClass -
     *            the class to create for each row in the query
     * @return a <code>Collection</code> of beans matching the query
     *  
     */
    public Collection invokeQuery(String queryName, Class beanClass)
            throws RemoteException;

    /**
     * Gets meta data information about a procedure.
     * 
     * @param procedureName
     * @return a <code>List</code> of <code>TMAttributeMetaData</code>s
     *         describing the procedure's return value.
     *  
     */
    public List getProcedureResultSetInfo(String procedureName)
            throws RemoteException;

    /**
     * Gets a view model specified by a query name and a resource.
     * 
     * @param viewName
     *            the name of the query
     * @param key
     *            the resource for which the query will be run
     * @exception RemoteException
     * @return TMViewModel specified by the viewName and the resource.
     *  
     */
    public TMViewModel getViewModel(String viewName, TMResourceKey key)
            throws RemoteException;

    /**
     * Returns the information related to the columns in various views
     * 
     * @return a <code>Map</code> object containing the information
     *         related to the columns in various views.
     * 
     */
    public Map getViewColumnInfoMap() throws RemoteException;

    /**
     * Returns the menu items in the TBSM database.
     * 
     * @return a <code>List</code> object containing all of the menu
     *         items in the TBSM database
     * 
     */
    public List getMenuItems() throws RemoteException;

    /**
     * Returns the context menu
     * 
     * @param key
     *            The key of the object for which this menu is created
     * @param metaVersionNo
     *            The version of the current meta data
     * 
     * @return a <code>TMContextMenu</code> object
     * 
     */
    public TMContextMenu getContextMenu(TMResourceKey key,
            Integer metaVersionNo) throws RemoteException;

    /**
     * Returns the name of an attribute
     * 
     * @param id
     *            the id of the attribute.
     * 
     * @return the attribute's name
     * 
     */
    public String getAttributeName(int id) throws RemoteException;

    /**
     * Returns the id of an attribute
     * 
     * @param attributeName
     *            the name of the attribute.
     * 
     * @return the attribute's id
     * 
     */
    public int getAttributeID(String attributeName) throws RemoteException;

    /**
     * Returns a list of resources that have been deleted from the database but
     * are still referenced by the LOBs
     * 
     * @return the list of all deleted references by LOBs
     * 
     */
    public TMDeletedReferentList getDeletedReferentList()
            throws RemoteException;

    /**
     * Creates a default instance of the resource specified by the class name
     * and initializes it with the provided name and store it in the database
     * 
     * @param className
     * @param resourceName
     * @param parentKey
     * @return the instance of the resource and local copy in the database
     * @throws RemoteException
     */
    public TMResource createResource(String className, String resourceName,
            TMResourceKey parentKey) throws RemoteException;

    /**
     * 
     * Creates an instance of the LOB model with the specified query
     * 
     * @param name
     * @param queryName
     * @param parent
     * @param child
     * @return the instance of the LOB model resource and local copy in the
     *         database
     * @throws RemoteException
     * 
     */
    public TMResource createLinkedLOB(String name, String queryName,
            TMResourceKey parent, TMResourceKey child) throws RemoteException;

    /**
     * 
     * Deletes the resource specified by the key
     * 
     * @param key, key of the resources to be deleted
     * @param rootKey, key of the root of the set
     * @param state, true - store deleted object reference in the LOB model
     * @exception RemoteException
     * 
     */
    public void deleteResource(TMResourceKey key, TMResourceKey rootKey,
            String state) throws RemoteException;

    /**
     * @param resourceKey The key of the resource to be renamed
     * @param newName The new name for the resource
     * @throws RemoteException
     */
    public void renameResource(TMResourceKey resourceKey, String newName)
            throws RemoteException;

    /**
     * Returns the names of the property page classes for an object class.
     * 
     * @param className the name of the object class
     * @return a <code>Collection</code> of property page class names
     * 
     */
    @SuppressWarnings("unused")
    public Collection getPropertyPageClassNames(String className)
            throws java.rmi.RemoteException;

    /**
     * Determines if there are additional property page attributes for a
     * particular CNO
     * 
     * @param cnoName
     *            the cno (as a string) of the class for with the attributes are
     *            to be checked
     * @return boolean true if the cno has additional property page attributes
     * 
     */
    public boolean hasAdditionalPropertyPageAttributes(String cnoName)
            throws RemoteException;

    /**
     * Returns a list of localizedString objects for a particular key - used to
     * get localized strings for Manager's, Pages, Titles, etc
     * 
     * @param key
     *            the key (as a string) of the entity that must be localized
     * @return TMLocalizedString collection of strings (all locales) for the
     *         given key
     * 
     */
    public Collection getLocalizedStrings(String key)
            throws java.rmi.RemoteException;

    /**
     * Updates (storing in the database) a single localized value
     * 
     * @param locString
     *            the value to store in the database
     * 
     */
    public void updateLocalizedString(TMLocalizedString locString)
            throws java.rmi.RemoteException;

    /**
     * set the userid to user.account in a task
     * 
     * @param taskName
     *            the taskname in which where the user.account attribute should
     *            be update to userid
     * @param taskId,
     *            the id of the task in which the user.account attribute
     *            should be update to userid
     * @param userid,
     *            the value to which user.account should be set
     * 
     */
    public void setTaskUserID(String taskName, String taskId, String userid)
            throws java.rmi.RemoteException;

    /**
     * Returns the icon for the Class Name specified in className
     * 
     * @param className
     * @return the TMIcon for the specified class
     * @throws RemoteException
     */
    public TMIcon getObjectClassIcon(String className) throws RemoteException;

    /**
     * @param icon
     * @return boolean - true if the add was successful, false if an error
     *         occured attempting to add the Icon to the database
     * @throws RemoteException
     */
    public boolean addDatabaseIcon(TMIcon icon) throws RemoteException;

    /**
     * TMIcon - used for the client. Actually contains a byte[] as the iconData
     * not a TMResourceKey
     * 
     * @param cid
     * @return the TMIcon for the given cid
     * @throws RemoteException
     * @throws TMException
     */
    public TMIcon getCIDTMIconFromServer(String cid) throws RemoteException,
            TMException;

    /**
     * @param icon
     * @throws RemoteException
     */
    public void setDatabaseIcon(TMIcon icon) throws RemoteException;

    /**
     * Returns the bytes of the icon stored in the database.
     * 
     * @param iconId
     * @return the icon bytes
     * @throws RemoteException,
     *             TMException
     */
    public byte[] getDBIconBytes(Integer iconId) throws RemoteException,
            TMException;

    /**
     * @param iconKey
     * @return
     * @throws RemoteException
     */
    public Collection getDatabaseIcons(int iconKey, String tmIconName,
            String category, String classType, String type, String format,
            boolean gifOnly) throws RemoteException;

    /**
     * @param iconId
     * @return
     * @throws RemoteException, TMException
     */
    public boolean removeDatabaseIcon(Integer iconId) throws RemoteException,
            TMException;

    /**
     * @param objectType
     * @param objectId
     * @param attributeName
     * @param iconId
     * @param userid
     * @return a TMMethodResults object
     * @throws RemoteException
     */
    public TMMethodResults setIconAttribute(String objectType, int objectId,
            String attributeName, String iconId, Object userid)
            throws RemoteException;

    /**
     * Forces a dump of the image cache managed by the server.
     * 
     * @throws RemoteException
     * 
     */
    public void dumpImageCache() throws RemoteException;

}
