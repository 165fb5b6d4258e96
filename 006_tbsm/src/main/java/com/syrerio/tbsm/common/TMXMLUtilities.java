package com.syrerio.tbsm.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Properties;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 *  This class provides a set of utility functions for storing and
 *  retrieving selected DOM objects.
 */

class TMXMLUtilities
{
    /*
     *  Various constants used to generate the DOM tree
     */

    private static final String PROPERTIES_TAG = "properties";
    private static final String PROPERTY_TAG = "property";
    /**
     * Same tag as the workspace's own name element, which is why TMWorkspace.save writes its name
     * before the properties section.
     */
    private static final String PROPERTY_NAME_TAG = "name";
    private static final String PROPERTY_VALUE_TAG = "value";
    private static final String USERS_TAG = "users";
    private static final String USER_TAG = "user";
    private static final String VIEWS_TAG = "views";
    private static final String VIEW_TAG = "view";

    /**
     *  Add the set of properties from the specified Properties object
     *  to the specified root node.
     *
     *  @param root The specified root node
     *  @param properties The Properties object
     */

    public static void appendProperties(Node root, Properties properties)
    {
        Document    xmlDoc = root.getOwnerDocument();

        /*
         *  Create a properties element and examine each property,
         *  adding it to a DOM tree.
         */

        if (properties != null  &&  properties.size() > 0)
        {
            Node  propertiesRoot = xmlDoc.createElement(PROPERTIES_TAG);
 
            // propertyNames also lists entries from a defaults table, so those are saved as
            // ordinary properties.
            for (Enumeration e = properties.propertyNames(); 
                 e.hasMoreElements(); )
            {
		String name = (String) e.nextElement();
		if (properties.getProperty(name) != null)
		{
		    Element  propertyRoot = xmlDoc.createElement(PROPERTY_TAG);
		    appendTextElement(propertyRoot, PROPERTY_NAME_TAG, name);
		    // An empty value writes no value element and getProperties then skips the entry, so
		    // empty-string properties do not survive a save and restore.
		    appendTextElement(propertyRoot, PROPERTY_VALUE_TAG,
				     properties.getProperty(name));
		    propertiesRoot.appendChild(propertyRoot);
		}
	    }

	    // A null or empty table writes no properties element; reading then yields an empty table.
	    root.appendChild(propertiesRoot);
	}
    }

    /**
     *  Add a DOM text element to the specified root node.
     *
     *  @param root The root node to add the text to
     *  @param tag The structured text tag
     *  @param value The value of the text element
     */

    public static void appendTextElement(
	Node root, String tag, String value)
    {
	Document    xmlDoc = root.getOwnerDocument();

	// Null and empty values write no element at all, so readers get null for that tag.
	if (value != null  &&  value.length() > 0)
	{
	    Node  child = xmlDoc.createElement(tag);
	    child.appendChild(xmlDoc.createTextNode(value));
	    root.appendChild(child);
	}
    }

    /**
     *  Add the set of users to the specified root node.  Each user is
     *  represented by its userid, which is used when the 
     *  TMWorkspace instance is rehydrated.
     *
     *  @param root The specified root node
     *  @param users A collection of user names
     */

    public static void appendUsers(Node root, Collection users)
    {
        Document    xmlDoc = root.getOwnerDocument();

        /*
         *  Create a users element and examine each user, adding it to
         *  a DOM tree.  
         */

        if (users != null  &&  users.size() > 0)
        {
            Element  usersRoot = xmlDoc.createElement(USERS_TAG);
 
            for (Iterator iterator = users.iterator(); iterator.hasNext(); )
            {
                // Every element must be a String; null or empty user names are skipped by
                // appendTextElement.
                String  user = (String) iterator.next();
                appendTextElement(usersRoot, USER_TAG, user);
	    }

	    root.appendChild(usersRoot);
	}
    }

    /**
     *  Add the set of views from the specified Collection object to
     *  the specified root node.
     *
     *  @param root The specified root node
     *  @param views A collection of view descriptions
     */

    public static void appendViews(Node root, Collection views)
    {
        Document    xmlDoc = root.getOwnerDocument();

        /*
         *  Create a views element and examine each view, adding it to
         *  a DOM tree.  
         */

        if (views != null  &&  views.size() > 0)
        {
            Element  viewsRoot = xmlDoc.createElement(VIEWS_TAG);
 
            for (Iterator iterator = views.iterator(); iterator.hasNext(); )
            {
                TMViewProperties  viewProperties =
		    (TMViewProperties) iterator.next();

		Element  viewRoot = xmlDoc.createElement(VIEW_TAG);
		// Each view writes its own content into a fresh view element; getViews reads it back
		// through TMViewProperties.restore.
		viewProperties.save(viewRoot);
		viewsRoot.appendChild(viewRoot);
	    }

	    root.appendChild(viewsRoot);
	}
    }

    /**
     *  Extract a text element value from the specified DOM node.  It is
     *  presumed that the text element is a direct child of the specified
     *  node.
     *
     *  @param root The root element to search
     *  @param tag The structured text tag
     *
     *  @return The value of the text element
     */

    public static String getElementText(Element root, String tag)
    {
        String      result = null;

	// getElementsByTagName searches all descendants in document order. Only the first match is
	// used, and only when it is a direct child; otherwise the result is null.
	NodeList    children = root.getElementsByTagName(tag);
	
	if (children.getLength() > 0)
	{
	    Node  child = children.item(0);
	    
	    if (root.getTagName().equals(
		child.getParentNode().getNodeName()))
	    {
		// The element must have a text child, or this throws NullPointerException.
		// appendTextElement never writes an empty element.
		result = child.getFirstChild().getNodeValue();
	    }
	}

	return result;
    }

    /**
     *  Extract a set of properties from the specified DOM tree node.
     *
     *  @param root The root node to parse
     *
     *  @return A Properties object representing the properties in the
     *  root node (which may be empty)
     */
    
    public static Properties getProperties(Element root)
    {
	// Always returns a table, empty when the section is missing or is not a direct child of root.
	Properties  properties = new Properties();
        NodeList    nodeList = root.getElementsByTagName(PROPERTIES_TAG);

        if (nodeList.getLength() > 0)
        {
	    Element  propertiesRoot = (Element) nodeList.item(0);
	    
	    if (root.getTagName().equals(
		propertiesRoot.getParentNode().getNodeName()))
	    {
		nodeList = propertiesRoot.getElementsByTagName(PROPERTY_TAG);

		for (int i = 0; i < nodeList.getLength(); i ++)
		{
		    Element  propertyRoot = (Element) nodeList.item(i);

		    String  name = getElementText(propertyRoot,
						  PROPERTY_NAME_TAG);

		    String  value = getElementText(propertyRoot, 
						   PROPERTY_VALUE_TAG);

		    // Entries lacking either a name or a value are dropped.
		    if (name != null  &&  value != null)
			properties.setProperty(name, value);
		}
	    }
	}
	
	return properties;
    }

    /**
     *  Extract a collection of users from the specified DOM tree node.
     *
     *  @param root The root node to parse
     *
     *  @return A Collection of user names
     */
    
    public static Collection getUsers(Element root)
    {
	Collection  users = new ArrayList();
        NodeList    nodeList = root.getElementsByTagName(USERS_TAG);

        if (nodeList.getLength() > 0)
        {
	    Element  usersRoot = (Element) nodeList.item(0);
	    
	    // A users section nested deeper than root is ignored.
	    if (root.getTagName().equals(
		usersRoot.getParentNode().getNodeName()))
	    {
		nodeList = usersRoot.getElementsByTagName(USER_TAG);

		for (int i = 0; i < nodeList.getLength(); i ++)
		{
		    Node  userRoot = nodeList.item(i);
		    // Same text-child requirement as getElementText: an empty user element throws
		    // NullPointerException.
		    String  user = userRoot.getFirstChild().getNodeValue();
		    users.add(user);
		}
	    }
	}
	
	return users;
    }

    /**
     *  Extract a collection of views from the specified DOM tree node.
     *
     *  @param root The root node to parse
     *
     *  @return A Collection of view descriptions
     */
    
    public static LinkedList getViews(Element root)
    {
	// The restored list is a LinkedList, the same type TMWorkspace.getViews creates.
	LinkedList  views = new LinkedList();
        NodeList    nodeList = root.getElementsByTagName(VIEWS_TAG);

        if (nodeList.getLength() > 0)
        {
	    Element  viewsRoot = (Element) nodeList.item(0);
	    
	    if (root.getTagName().equals(
		viewsRoot.getParentNode().getNodeName()))
	    {
		nodeList = viewsRoot.getElementsByTagName(VIEW_TAG);

		for (int i = 0; i < nodeList.getLength(); i ++)
		{
		    Element  viewRoot = (Element) nodeList.item(i);
		    TMViewProperties  viewProperties = new TMViewProperties();
		    viewProperties.restore(viewRoot);
		    views.add(viewProperties);
		}
	    }
	}
	
	return views;
    }
}
