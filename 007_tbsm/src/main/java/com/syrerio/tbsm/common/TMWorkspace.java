/*
 * Models a named workspace: an ordered list of view properties plus name, full name, owner, last
 * updater, flags, properties and users, stored as XML. save writes these fields as child elements
 * of a workspace element through TMXMLUtilities. restore reads them back and, for a version older
 * than VERSION, runs migrate and returns whether anything changed. Static helpers build full names
 * of the form $owner$name and split them again, and getWorkspaceManager lazily fetches one remote
 * manager shared by all callers until resetWorkspaceManager clears it. Equality, hashing and
 * ordering all go by getName.
 */
package com.syrerio.tbsm.common;

import com.syrerio.tbsm.common.nls.MessageConstants;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.StringReader;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Properties;

import org.apache.xerces.dom.DocumentImpl;
import org.apache.xerces.parsers.DOMParser;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class TMWorkspace implements Serializable, Comparable, TMConstants, MessageConstants {
  private static final String COPYRIGHT =
    "\n\nLicensed Materials - Property of IBM\n5724-C51\n" +
    "(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n\n" +
    "US Government Users Restricted Rights - Use, duplication, or\n" +
    "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
  /**
   * Resolved once through loadClass and cached in workspaceClass, whose declaration below has no
   * initializer and so keeps the value assigned here.
   */
  private static final String CLASS_NAME = ((TMWorkspace.workspaceClass == null) ? (TMWorkspace.workspaceClass = loadClass("com.syrerio.tbsm.common.TMWorkspace")) : TMWorkspace.workspaceClass).getName();

  public static final int VERSION = 2;

  private static final long serialVersionUID = 2089957188369124414L;

  public static final String OPERATOR_NAME_DELIMITER = "$";

  /**
   * Static, so it is not serialized with a workspace. It is volatile so that the unlocked first
   * check in getWorkspaceManager sees a fully published reference.
   */
  private static volatile TMWorkspaceManager fWorkspaceManager = null;


  /**
   * Stays 0 for a workspace made with the no-argument constructor. Such a workspace is saved with
   * version 0 and migrated when restored.
   */
  private int fVersion = 0;
  private String fName = null;
  private String fFullName = null;
  private String fOwner = null;
  private String fLastUpdatedBy = null;
  private int fFlags = 0;
  private Properties fProperties = null;

  private List fViews = null;
  private Collection fUsers = null;

  private boolean usesUITableState_ = true;



  public TMWorkspace(String name) {
    this.fName = name;
    fVersion = VERSION;
  }


  public TMWorkspace() {
  }


  public void add(TMViewProperties view) {
    getViews().add(view);
  }


  public static String buildFullName(TMCredentials credentials, String workspaceName) {
    String workspaceFullName = null;

    // Space, backslash, slash, colon, asterisk, question mark, double quote, both angle brackets
    // and the bar each become an underscore; for example "My Work?" becomes "My_Work_". This
    // cleaned name is used only for administrators.
    String cleanName = workspaceName.trim().replace(' ','_').trim();
    cleanName = cleanName.replace('\\','_').trim();
    cleanName = cleanName.replace('/','_').trim();
    cleanName = cleanName.replace(':','_').trim();
    cleanName = cleanName.replace('*','_').trim();
    cleanName = cleanName.replace('?','_').trim();
    cleanName = cleanName.replace('"','_').trim();
    cleanName = cleanName.replace('<','_').trim();
    cleanName = cleanName.replace('>','_').trim();
    cleanName = cleanName.replace('|','_');

    if(credentials.isAdministrator() == true) {
      workspaceFullName = cleanName;
    } else {
      // Other users get the owner-prefixed form. The raw name is passed because the other overload
      // cleans it again, so userid "bob" with "My Work" gives "$bob$My_Work".
      workspaceFullName = buildFullName(credentials.getUserid(), workspaceName);
    }

    return workspaceFullName;
  }


  /**
   * Build a workspacename from an owner name and workspace name.
   */
  public static String buildFullName(String ownerName, String workspaceName) {
    String workspaceFullName = null;

    // The first trim removes surrounding whitespace before spaces are replaced, so "  a b "
    // becomes "a_b" rather than "__a_b_".
    workspaceName = workspaceName.trim();
    workspaceName = workspaceName.replace(' ','_').trim();
    workspaceName = workspaceName.replace('\\','_').trim();
    workspaceName = workspaceName.replace('/','_').trim();
    workspaceName = workspaceName.replace(':','_').trim();
    workspaceName = workspaceName.replace('*','_').trim();
    workspaceName = workspaceName.replace('?','_').trim();
    workspaceName = workspaceName.replace('"','_').trim();
    workspaceName = workspaceName.replace('<','_').trim();
    workspaceName = workspaceName.replace('>','_').trim();
    workspaceName = workspaceName.replace('|','_');

    // With a null owner the result is the cleaned workspace name alone, the same form the
    // credentials overload gives an administrator.
    if(ownerName != null) {
     ownerName = ownerName.trim();
     ownerName = ownerName.replace(' ','_').trim();
     ownerName = ownerName.replace('\\','_').trim();
     ownerName = ownerName.replace('/','_').trim();
     ownerName = ownerName.replace(':','_').trim();
     ownerName = ownerName.replace('*','_').trim();
     ownerName = ownerName.replace('?','_').trim();
     ownerName = ownerName.replace('"','_').trim();
     ownerName = ownerName.replace('<','_').trim();
     ownerName = ownerName.replace('>','_').trim();
     ownerName = ownerName.replace('|','_');

      workspaceFullName = OPERATOR_NAME_DELIMITER + ownerName + OPERATOR_NAME_DELIMITER + workspaceName;
    } else {
      workspaceFullName = workspaceName;
    }

    return workspaceFullName;
  }


  /**
   * Throws ClassCastException for an argument that is not a workspace. Two unnamed workspaces
   * compare as equal because both report the same fallback name, and equals and hashCode follow
   * the same rule.
   */
  public int compareTo(Object object) {
    TMWorkspace workspace = (TMWorkspace)object;
    return getName().compareTo(workspace.getName());
  }


  public boolean equals(Object object) {
    if(object instanceof TMWorkspace) {
      return getName().equals(((TMWorkspace)object).getName());
    }
    return false;
  }


  public int hashCode() {
    return getName().hashCode();
  }


  /**
   * Extracts the owner name from a workspace name.
   *
   * @return null if no owner was found.
   */
  public static String extractOwnerFromFullName(String workspaceFullName) {
    String ownerName = null;

    // The last delimiter ends the owner, and the first character is taken to be the leading
    // delimiter. "$bob$My_Work" gives index 4 and owner "bob"; a name with no "$" gives null.
    int index = workspaceFullName.lastIndexOf(OPERATOR_NAME_DELIMITER);

    if(index != -1) {
      ownerName = workspaceFullName.substring(1, index);
    }

    return ownerName;
  }


  /**
   * Extracts the workspace name from a workspace fullname, turning underscores back into spaces.
   */
  public static String extractWorkspaceFromFullName(String workspaceFullName) {
    String workspaceName = null;

    int index = workspaceFullName.lastIndexOf(OPERATOR_NAME_DELIMITER);

    if(index == -1) {
      // Every underscore becomes a space, whether cleaning produced it or it was typed, so
      // "$bob$My_Work" yields "My Work".
      workspaceName = workspaceFullName.replace('_',' ');
    } else {
      workspaceName = workspaceFullName.substring(index+1).replace('_',' ');
    }

    return workspaceName;
  }


  public String getFullName() {
    // An unset full name reads as the bundle text for key s402, so this getter never returns null;
    // isNamed and isSavable test fName directly instead.
    if(fFullName == null) return TMServices.getTextBundle().getText("s402");
    return fFullName;
  }


  public String getLastUpdatedBy() {
    return fLastUpdatedBy;
  }


  public String getName() {
    if(fName == null) return TMServices.getTextBundle().getText("s402");
    return fName;
  }


  public String getOwner() {
    return fOwner;
  }


  public Properties getProperties() {
    // Created on first use, so save always has a non-null object to pass on.
    if(fProperties == null) fProperties = new Properties();
    return fProperties;
  }


  public Collection getUsers() {
    return fUsers;
  }


  protected List getViews() {
    if(fViews == null) fViews = new LinkedList();
    return fViews;
  }


  public static TMWorkspaceManager getWorkspaceManager() throws TMException {
    // Double-checked locking. The volatile field lets the unlocked check skip the lock once a
    // manager is set, and the second check inside stops two threads from both fetching one.
    if(fWorkspaceManager == null) {
      synchronized(TMWorkspace.class) {
        if(fWorkspaceManager == null) {
          TMCommonServices commonServices = TMServices.getServices();
          try {
            fWorkspaceManager = commonServices.getServerAccess().getWorkspaceManager(commonServices.getCredentials());
          }
          catch(IOException e) {
            // An IOException from the server access is wrapped with message GTMJC0511E and the
            // server host name.
            throw new TMException(e, "GTMJC0511E", TMServices.getServices().getServerHostName());            
          }
        }
      }
    }

    return fWorkspaceManager;
  }


  public boolean isNamed() {
    if(fName != null) {
      return true;
    }
    else {
      return false;
    }
  }


  public boolean isSavable() {
    if(fName != null) {
      return true;
    }
    else {
      return false;
    }
  }


  public boolean isUsesUITableState() {
    return usesUITableState_;
  }


  public ListIterator listIterator() {
    return getViews().listIterator();
  }


  private boolean migrate() {
    boolean isDirty = false;

    if(fVersion < 2) {
      // A full name without an owner belongs to the administrator
      String extractedOwner = extractOwnerFromFullName(getFullName());

      // A null owner here means the full name contains no $ delimiter.
      if(extractedOwner == null) {
        setOwner(TMCredentials.TBSM_ADMINISTRATOR);
      }

      // Update the type name prefix style for all views
      try {
        Iterator views = listIterator();

        String newContent0 = Integer.toString(0);
        String newContent1 = Integer.toString(1);
        String newContent2 = Integer.toString(2);

        while(views.hasNext() == true) {
          TMViewProperties currentView = (TMViewProperties)views.next();

          // Only the property "type_name_prefix_style:" is touched. Values 0, 1 and 2 are written
          // back unchanged and 3 becomes 2; any other value, and views without the property, are
          // left alone.
          String oldContent = currentView.getProperties().getProperty("type_name_prefix_style:");

          if(oldContent != null) {
            String newContent = null;

            if("0".equals(oldContent)) {
              newContent = newContent0;
            }
            else if("1".equals(oldContent)) {
              newContent = newContent1;
            }
            else if("2".equals(oldContent)) {
              newContent = newContent2;
            }
            else if("3".equals(oldContent)) {    // Old style 3 is mapped onto style 2
              newContent = newContent2;
            }

            if(newContent != null) {
              currentView.getProperties().setProperty("type_name_prefix_style:", newContent);
            }
          }
        }
      }
      catch(Exception e) {
      }

      // Reached whether or not rewriting the views threw, so a migrated workspace is always
      // reported dirty and stamped with VERSION.
      isDirty = true;
      fVersion = VERSION;

        if (TMIsLoggable.isLoggable(Loggers.Trace,
                RAS_INFORMATION)) {

            Loggers.Trace.text(RAS_INFORMATION, 
                    CLASS_NAME,
                    "migrate",
                    "Migrated version 1 workspace "+getName());

        }
    }

    return isDirty;
  }


  public void remove(TMViewProperties view) {
    getViews().remove(view);
  }


  public void removeAll() {
    getViews().clear();
  }


  /**
   * Synchronized on the class, the same lock getWorkspaceManager takes, so the next call there
   * fetches a new manager.
   */
  public static synchronized void resetWorkspaceManager() {
    fWorkspaceManager = null;
  }


  public boolean restore(InputStream inputStream) throws IOException, SAXException {
    DOMParser domParser = new DOMParser();
    // Never resolve external entities or DTDs
    domParser.setEntityResolver(new EntityResolver() {
      public InputSource resolveEntity(String publicId, String systemId) {
        return new InputSource(new StringReader(""));
      }
    });
    domParser.parse(new InputSource(inputStream));

    Document workspaceDocument = domParser.getDocument();
    Element workspaceElement = workspaceDocument.getDocumentElement();

    // The version and flags elements must be present; a missing one gives null text, and
    // Integer.parseInt throws NumberFormatException.
    fVersion = Integer.parseInt(TMXMLUtilities.getElementText(workspaceElement, "version"));
    fFlags = Integer.parseInt(TMXMLUtilities.getElementText(workspaceElement, "flags"));
    fName = TMXMLUtilities.getElementText(workspaceElement, "name");
    fFullName = TMXMLUtilities.getElementText(workspaceElement, "fullname");
    fOwner = TMXMLUtilities.getElementText(workspaceElement, "owner");
    fLastUpdatedBy = TMXMLUtilities.getElementText(workspaceElement, "creator");
    // True only when the element exists, whatever its text; files without it restore as false.
    usesUITableState_ = TMXMLUtilities.getElementText(workspaceElement, "usesUITableState") != null;
    fProperties = TMXMLUtilities.getProperties(workspaceElement);
    fUsers = TMXMLUtilities.getUsers(workspaceElement);
    fViews = TMXMLUtilities.getViews(workspaceElement);

    // Returns true only after a migration; files already at VERSION return false.
    return (fVersion < VERSION) ? migrate() : false;
  }


  public void save(OutputStream outputStream) throws IOException {
    // Builds a new document with a single workspace root. Null or empty values, such as an unset
    // owner, are omitted by appendTextElement and read back as null. getName and getFullName write
    // the fallback text for unset names.
    Document xmlDocument = new DocumentImpl();

    Element workspaceElement = xmlDocument.createElement("workspace");

    TMXMLUtilities.appendTextElement(workspaceElement, "version", String.valueOf(fVersion));
    TMXMLUtilities.appendTextElement(workspaceElement, "flags", String.valueOf(fFlags));
    TMXMLUtilities.appendTextElement(workspaceElement, "name", getName());
    TMXMLUtilities.appendTextElement(workspaceElement, "fullname", getFullName());
    TMXMLUtilities.appendTextElement(workspaceElement, "owner", getOwner());
    TMXMLUtilities.appendTextElement(workspaceElement, "creator", getLastUpdatedBy());
    TMXMLUtilities.appendTextElement(workspaceElement, "usesUITableState", "true");
    TMXMLUtilities.appendProperties(workspaceElement, getProperties());
    TMXMLUtilities.appendUsers(workspaceElement, getUsers());
    TMXMLUtilities.appendViews(workspaceElement, getViews());

    xmlDocument.appendChild(workspaceElement);

    OutputFormat outputFormat = new OutputFormat(xmlDocument);
    outputFormat.setIndenting(true);

    XMLSerializer xmlSerializer = new XMLSerializer(outputStream, outputFormat);
    xmlSerializer.serialize(xmlDocument);
  }


  public void setFullName(String fullName) {
    this.fFullName = fullName;
  }


  public void setLastUpdatedBy(String lastUpdatedBy) {
    this.fLastUpdatedBy = lastUpdatedBy;
  }


  public void setName(String name) {
    this.fName = name;
  }


  public void setOwner(String userid) {
    this.fOwner = userid;
  }


  public void setUsers(Collection users) {
    this.fUsers = users;
  }


  public void setUsesUITableState(boolean state) {
    usesUITableState_ = state;
  }


  public String toString() {
    return "TMWorkspace: " + getName();
  }
  
    /**
     * Looks up a class by name, reporting a missing class as NoClassDefFoundError.
     */
    static Class loadClass(String className) {
        Class ret = null;
        try {
            ret = Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
        
        return ret;
    }
    static Class workspaceClass;

}
