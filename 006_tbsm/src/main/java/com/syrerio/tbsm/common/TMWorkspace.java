package com.syrerio.tbsm.common;

import com.syrerio.tbsm.common.nls.MessageConstants;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Properties;

import org.apache.xerces.dom.DocumentImpl;
import org.apache.xerces.parsers.DOMParser;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 *  A workspace describes a user-defined layout.  A workspace contains
 *  a list of TMViewProperties objects, one for each view in the
 *  workspace.
 */

public class TMWorkspace implements Serializable, Comparable, TMConstants, MessageConstants
{
    private static final String COPYRIGHT =
        "Licensed Materials - Property of Example Systems\n" +
        "5698-BSM\n" +
        "(C)Copyright by Example Systems, an Example Company 2001.\n" +
        "All Rights Reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication \n" +
        "or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    private static final String CLASS_NAME = TMWorkspace.class.getName();

    public static final int VERSION = 1;

    private static final long serialVersionUID = 2089957188369124414L;

    public static final String OPERATOR_NAME_DELIMITER = "$";

    /**
     *  Cached workspace manager
     */
    private static volatile TMWorkspaceManager fWorkspaceManager = null;


    /**
     *  Version of the workspace (used to check for compatibility
     *  during load)
     */
    private int fVersion = 0;

    /**
     *  Bit patterns used to store/retrieve miscellaneous workspace
     *  flags.
     */
    private int fFlags = 0;

    /**
     *  The name of the workspace
     */
    private String fName = null;

    /**
     *  The full name (with owner identification) of the workspace
     */
    private String fFullName = null;
    
    /**
     *  The login of the owner of the workspace
     */
    private String fOwner = null;

    /**
     *  The login of the last operator to update the workspace
     */
    private String fLastUpdatedBy = null;

    /**
     *  The properties of the workspace
     */
    private Properties fProperties = null;

    /**
     *  The list of views in the workspace
     */
    private List fViews = null;

    /**
     *  The list of users associated with this workspace
     */
    private Collection fUsers = null;

    /**
     *  Constructor
     */

    public TMWorkspace()
    {
        super();
    }

    /**
     * Only this constructor stamps VERSION; the no-argument form leaves the version at 0 until
     * restore reads one from a document.
     */
    public TMWorkspace(String name)
    {
        super();
        fName = name;
        fVersion = VERSION;
    }

    /**
     *  Accessor and mutator methods
     */

    public String getName()
    {
        // An unnamed workspace reports the localized label instead of null, so equals, compareTo,
        // toString and save all see that label, while isSavable and isNamed test the field itself.
        if (fName == null)
        {
            String nameLabel = TMServices.getTextBundle().getText("s402");
            return nameLabel;
        }

        return fName;
    }

    public void setName(String value)
    {
        fName = value;
    }

     public String getFullName()
    {
        // Same fallback as getName, so save writes the label as the full name when none is set.
        if (fFullName == null)
        {
            String fullnameLabel = TMServices.getTextBundle().getText("s402");
            return fullnameLabel;
        }

        return fFullName;
    }

    public void setFullName(String value)
    {
        fFullName = value;
    }

    /**
     *  Compare this object to another TMWorkspace instance.  Two
     *  instances are considered equivalent if they have the same
     *  names.
     */

    public boolean equals(Object other)
    {
        // Two unnamed workspaces are equal here, since both fall back to the same label.
        if (other instanceof TMWorkspace)
        {
            return this.getName().equals(((TMWorkspace) other).getName());
        }

        return false;
    }

    /**
     *  Hash code consistent with equals, based on the name.
     */

    public int hashCode()
    {
        return this.getName().hashCode();
    }

    /**
     *  Compare this object to another TMWorkspace instance.  Two
     *  instances are compared based solely on their name.
     */

    public int compareTo(Object other)
    {
        // A non-TMWorkspace argument throws ClassCastException and null throws
        // NullPointerException; the order is case-sensitive String order.
        TMWorkspace otherWorkspace = (TMWorkspace) other;
        return this.getName().compareTo(otherWorkspace.getName());
    }

    /**
     *  getProperties
     *
     *  This method returns the property list for the workspace.  If a
     *  list does not exist, create one.
     *  
     */

    public Properties getProperties()
    {
        // The returned table is the workspace's own field, so changes made by callers are what
        // save writes.
        if (fProperties == null) fProperties = new Properties();
        return fProperties;
    }

    /**
     *  getViews
     *
     *  This internal method is used to return the list of views 
     *  contained within the workspace.  If a list does not exist, 
     *  create one.
     */

    protected List getViews()
    {
        if (fViews == null) fViews = new LinkedList();
        return fViews;
    }

    /**
     *  Get a list iterator for all of the views in this workspace.
     *  The iterator returned is a bidirectional list iterator.
     */

    public ListIterator listIterator()
    {
        // Changes made through this iterator change the workspace's own view list.
        return getViews().listIterator();
    }

    /**
     *  add
     *
     *  This method adds a view description (TMViewProperties object) to the 
     *  workspace.
     */

    public void add(TMViewProperties viewProperties)
    {
        List views = getViews();
        views.add(viewProperties);
    }

    /**
     *  remove
     *
     *  This method removes a view description (TMViewProperties object) from
     *  the workspace.
     */

    public void remove(TMViewProperties viewProperties)
    {
        List views = getViews();
        // List.remove drops only the first matching entry, so a view added twice stays once.
        views.remove(viewProperties);
    }

    /**
     *  removeAll
     *
     *  This method removes all views from the workspace 
     */

    public void removeAll()
    {
      List views = getViews();
      views.clear();
    }

    /**
     *  Determine if the workspace has a name.  If not it can't be
     *  saved.
     */

    public boolean isSavable()
    {
        return (fName != null);
    }

    /**
     *  Get the collection of users of this workspace.
     */
  
    public Collection getUsers()
    {
        // May be null until set; after restore it is never null but may be empty.
        return fUsers;
    }

    /**
     *  Sets the collection of users of this workspace.
     *
     *  @param users The user list
     */

    public void setUsers(Collection users)
    {
        fUsers = users;
    }

    /**
     *  Access the cached workspace manager.  If the manager is not
     *  cached, it is obtained from the server.
     */

    public static TMWorkspaceManager getWorkspaceManager() throws TMException
    {
	// One manager is held in a static field shared by every workspace; resetWorkspaceManager
	// clears it so the next call asks the server again.
	if (fWorkspaceManager == null)
	{
            synchronized (TMWorkspace.class)
	    {
                if (fWorkspaceManager == null)
		{
		    TMServices  server = TMServices.getServices();
		    try
		    {
			fWorkspaceManager = 
			    server.getServerAccess().
			    getWorkspaceManager(server.getCredentials());
		    }
		    catch (java.io.IOException ex)
		    {
			// The IOException from the server lookup is rethrown as TMException carrying the
			// server host name.
			throw new TMException(ex, "GTM0511E", 
						TMServices.getServices().getServerHostName());
		    }
		}
	    }
	}

	return fWorkspaceManager;
    }

    /**
     *  Reset the cached workspace manager.
     */

    synchronized public static void resetWorkspaceManager()
    {
	fWorkspaceManager = null;
    }

    /**
     *  Return a String describing this object
     *
     *  @return String describing this object
     */

    public String toString()
    {
        return "TMWorkspace: " + getName();
    }

    /*************************************************************************/
    /* build fullname                                                        */

    public static String buildFullName(TMCredentials credentials, String workspaceName)
    {
        String fullName = null;
        // non-administrators get the unsanitized name, which the other overload cleans itself
        String originalName = workspaceName;

        // Leading and trailing blanks are dropped first, then each listed character becomes '_':
        // " a b " gives "a_b". The later trims only strip control characters. A
        // null name throws NullPointerException.
        workspaceName = workspaceName.trim();
        workspaceName = workspaceName.replace(' ','_');
        workspaceName = workspaceName.trim();
        workspaceName = workspaceName.replace('\\','_');
        workspaceName = workspaceName.trim();
        workspaceName = workspaceName.replace('/','_');
        workspaceName = workspaceName.trim();
        workspaceName = workspaceName.replace(':','_');
        workspaceName = workspaceName.trim();
        workspaceName = workspaceName.replace('*','_');
        workspaceName = workspaceName.trim();
        workspaceName = workspaceName.replace('?','_');
        workspaceName = workspaceName.trim();
        workspaceName = workspaceName.replace('\"','_');
        workspaceName = workspaceName.trim();
        workspaceName = workspaceName.replace('<','_');
        workspaceName = workspaceName.trim();
        workspaceName = workspaceName.replace('>','_');
        workspaceName = workspaceName.trim();
        workspaceName = workspaceName.replace('|','_');

        // fullname
        if (credentials.isAdministrator()) fullName = workspaceName;
        else fullName = buildFullName(credentials.getUserid(),originalName);

        return fullName;
    }

    /* build fullname                                                        */
    /*************************************************************************/
    /* build fullname                                                        */

   public static String buildFullName(String userid, String workspaceName)
    {
        String fullName = null;

        // Leading and trailing blanks are dropped first, then each listed character becomes '_': "
        // my ws/1 " gives "my_ws_1".
        workspaceName = workspaceName.trim();
        workspaceName = workspaceName.replace(' ','_');
        workspaceName = workspaceName.trim();
        workspaceName = workspaceName.replace('\\','_');
        workspaceName = workspaceName.trim();
        workspaceName = workspaceName.replace('/','_');
        workspaceName = workspaceName.trim();
        workspaceName = workspaceName.replace(':','_');
        workspaceName = workspaceName.trim();
        workspaceName = workspaceName.replace('*','_');
        workspaceName = workspaceName.trim();
        workspaceName = workspaceName.replace('?','_');
        workspaceName = workspaceName.trim();
        workspaceName = workspaceName.replace('\"','_');
        workspaceName = workspaceName.trim();
        workspaceName = workspaceName.replace('<','_');
        workspaceName = workspaceName.trim();
        workspaceName = workspaceName.replace('>','_');
        workspaceName = workspaceName.trim();
        workspaceName = workspaceName.replace('|','_');

        // fullname
        if (userid != null)
        {
            userid = userid.trim();
            userid = userid.replace(' ','_');
            userid = userid.trim();
            userid = userid.replace('\\','_');
            userid = userid.trim();
            userid = userid.replace('/','_');
            userid = userid.trim();
            userid = userid.replace(':','_');
            userid = userid.trim();
            userid = userid.replace('*','_');
            userid = userid.trim();
            userid = userid.replace('?','_');
            userid = userid.trim();
            userid = userid.replace('\"','_');
            userid = userid.trim();
            userid = userid.replace('<','_');
            userid = userid.trim();
            userid = userid.replace('>','_');
            userid = userid.trim();
            userid = userid.replace('|','_');
            fullName = OPERATOR_NAME_DELIMITER + userid
                       + OPERATOR_NAME_DELIMITER + workspaceName;
        }
        else fullName = workspaceName;

        return fullName;
    }

    /* build fullname                                                        */
    /*************************************************************************/
    /* extract owner from fullname                                           */

    public static String extractOwnerFromFullName(String workspaceFullName)
    {
        String index = OPERATOR_NAME_DELIMITER;
        String userid = null;

        // Takes the text between index 1 and the last '$': "$op1$my_ws" gives "op1". The first
        // character is taken to be the leading delimiter. With no '$' at all the result is null.
        int indexLoc = workspaceFullName.lastIndexOf(index);
        if (indexLoc != -1)
            userid = workspaceFullName.substring(1,indexLoc);

        return userid;
    }

    /* extract owner from fullname                                           */
    /*************************************************************************/
    /* extract workspace from fullname                                       */

    public static String extractWorkspaceFromFullName(String workspaceFullName)
    {
        String index = OPERATOR_NAME_DELIMITER;
        String workspaceName = null;

        // Underscores turn back into spaces: "$op1$my_ws" gives "my ws". The other replaced
        // characters also come back as spaces, not as their originals.
        int indexLoc = workspaceFullName.lastIndexOf(index);
        if (indexLoc == -1)
            workspaceName = workspaceFullName.replace('_',' ');
        else
            workspaceName = workspaceFullName.substring(indexLoc+1).replace('_',' ');

        return workspaceName;
    }

    /* extract workspace from fullname                                       */
    /*************************************************************************/

    /**
     *  Restore a workspace from a reader.
     *
     *  @param reader The reader to load from
     *
     *  @exception IOException Thrown if an I/O error occurs
     *  @exception SAXException Thrown if the contents of the stream
     *  are not valid XML
     */

    public void restore(Reader reader) throws IOException, SAXException
    {
	// Every field is overwritten, including the collections. String elements missing from the
	// document leave their fields null.
	DOMParser   domParser = new DOMParser();
	domParser.parse(new InputSource(reader));
	Document    document = domParser.getDocument();
	Element     element = document.getDocumentElement();

	// version and flags must be present. A missing element gives null, and parseInt then throws
	// NumberFormatException.
	fVersion = Integer.parseInt(
	    TMXMLUtilities.getElementText(element, "version"));

	fFlags = Integer.parseInt(TMXMLUtilities.getElementText(element, 
							   "flags"));
	
	// Because save writes the label for an unnamed workspace, a restored copy comes back named and
	// savable.
	fName = TMXMLUtilities.getElementText(element, "name");
	
	fFullName = TMXMLUtilities.getElementText(element, "fullname");
	
	fOwner = TMXMLUtilities.getElementText(element, "owner");
	
	fLastUpdatedBy = TMXMLUtilities.getElementText(element, "creator");

	fProperties = TMXMLUtilities.getProperties(element);
	
	// Users and properties come back as empty collections, never null, when their sections are
	// absent.
	fUsers = TMXMLUtilities.getUsers(element);

	fViews = TMXMLUtilities.getViews(element);
    }

    /**
     *  Save a workspace to a writer.
     *
     *  @param writer The writer to save the workspace to
     *
     *  @exception IOException Thrown if an I/O error occurs
     */

    public void save(Writer writer) throws IOException
    {
	/*
	 *  Build the base DOM tree
	 */

	DocumentImpl    xmlDoc = new DocumentImpl();
	Element         root = xmlDoc.createElement("workspace");

	// Scalar elements must precede the nested sections. getElementText takes only the first
	// descendant with a tag, and property entries also use a name element. Null or empty values
	// are left out rather than written empty.
	TMXMLUtilities.appendTextElement(root, "version", 
					       String.valueOf(fVersion));

	TMXMLUtilities.appendTextElement(root, "flags", 
					       String.valueOf(fFlags));

	TMXMLUtilities.appendTextElement(root, "name", this.getName());
	
	TMXMLUtilities.appendTextElement(root, "fullname", this.getFullName());
	
	TMXMLUtilities.appendTextElement(root, "owner", this.getOwner());
	
	TMXMLUtilities.appendTextElement(root, "creator", this.getLastUpdatedBy());

	TMXMLUtilities.appendProperties(root, getProperties());

	TMXMLUtilities.appendUsers(root, this.getUsers());

	TMXMLUtilities.appendViews(root, this.getViews());

	xmlDoc.appendChild(root);

	/*
	 *  Finally, write it out
	 */

	org.apache.xml.serialize.OutputFormat of = 
	    new org.apache.xml.serialize.OutputFormat(xmlDoc);

	of.setIndenting(true);

	XMLSerializer   serializer = new XMLSerializer(writer, of);
	serializer.serialize(xmlDoc);
    }
    
   public boolean isNamed()
   {
       return fName != null;
   }

    /**
     *  Get the name of the last user to update this workspace
     */

    public String getLastUpdatedBy()
    {
	return fLastUpdatedBy;
    }

    /**
     *  Get the owner of this workspace.
     */

    public String getOwner()
    {
	return fOwner;
    }

    /**
     *  Sets the last user to update this workspace.
     *
     *  @param user The name of the last update user
     */

    public void setLastUpdatedBy(String user)
    {
	fLastUpdatedBy = user;
    }

    /**
     *  Sets the owner of this workspace.
     *
     *  @param user The name of the owner
     */

    public void setOwner(String user)
    {
	fOwner = user;
    }

    /**
     * Wraps the checked ClassNotFoundException in an unchecked NoClassDefFoundError with the same
     * message.
     */
    static Class classForName(String s) 
    {
	try {
	    return Class.forName(s);
	} catch (ClassNotFoundException e) {
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }
}
