/*
 * Checks access to protected resources through HTTP Basic authentication and decides who may open
 * a workspace. A caller builds the "user:password" bytes with getUserInfo, encodes them with
 * getEncodedUserInfo, and passes the result to createURLConnection, which puts it in the
 * Authorization header and connects. isReadAllowed then probes whether that connection, or a local
 * file, can be opened for reading. authenticateWorkspace works separately, matching a
 * TMCredentials user against a workspace's user list.
 */
package com.syrerio.tbsm.common;

import com.ibm.logging.IGate;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collection;
import java.util.Iterator;

public class TMSecurityAuthenticator implements TMConstants {

  private static final String COPYRIGHT = "Licensed Materials - Property of Tivoli Systems\n"
                                        + "5698-BSM\n"
                                        + "(C)Copyright by Tivoli Systems, an IBM Company 2001.\n"
                                        + "All Rights Reserved.\n"
                                        + "US Government Users Restricted Rights - Use, duplication \n"
                                        + "or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  private static final String CLASS_NAME = TMSecurityAuthenticator.class.getName();
  
  private static String KEY_ = "Authorization";
  private static String VALUE = "Basic";
  private static String SPACE = " ";
  
  // Role names
  public static String TBSM_ADMINISTRATOR = "TBSMAdministrators";
  public static String TBSM_OPERATOR = "TBSMOperators";
  
  
  private String encodedUserInfo_ = null;
  private boolean logonSuccessful_ = false;
  private boolean isApplet_ = false;
  
  public TMSecurityAuthenticator() {
    isApplet_ = TMServices.getServices().isApplet();
  }



  /**
   * Expects encodedUserInfo to be the getEncodedUserInfo output, so the header becomes
   * "Authorization: Basic <encoded>". The connection is already connected on return, and disabling
   * user interaction keeps it from prompting for credentials.
   */
  public static URLConnection createURLConnection( URL url, String encodedUserInfo ) throws IOException {
    URLConnection conn = url.openConnection();
    conn.setAllowUserInteraction(false);
    conn.setRequestProperty(KEY_, VALUE + SPACE + encodedUserInfo );
    conn.connect();
    return conn;
  }

  
  public boolean isReadAllowed( URLConnection conn) {
    boolean isReadingAllowed = false;
    BufferedReader reader = null;

    try {
      // Opening the input stream is the whole probe, and nothing is read. Success means the server
      // let this client read the resource. Any IOException, including FileNotFoundException,
      // leaves the result false. The reader exists only so that finally can close it.
      reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
      isReadingAllowed = true;
    }
    catch( FileNotFoundException fnf ) {
     // This error is returned when a client attempts to read an
     // unauthorized resource.
     // The resource may still exist but client isn't authorized to read it.
     isReadingAllowed = false;
     if ( ((IGate) Loggers.Trace).isLogging() ) {
       Loggers.Trace.text( 263168L, CLASS_NAME, "isReadAllowed(URL)", conn + ": isReadingAllowed=" + isReadingAllowed + "for URL: " + conn.getURL());
     }
    }
    catch( IOException ioe ) {
      isReadingAllowed = false;
      if ( ((IGate) Loggers.Trace).isLogging() ) {
        Loggers.Trace.text( 263168L, CLASS_NAME, "isReadAllowed(URL)", conn + ": isReadingAllowed=" + isReadingAllowed + "for URL: " + conn.getURL());
      }
    }
    finally {
      if (reader != null) {
        try { reader.close(); } catch( IOException ce ) { }
      }
    }

    return isReadingAllowed;
  }



  public boolean isReadAllowed( File fileName) {
    boolean isReadingAllowed = false;
    BufferedReader reader = null;
    FileInputStream inStream = null;
    
    try {
      // Only opening is tested. A missing file or a directory ends in FileNotFoundException, and
      // any other exception also leaves the result false.
      inStream = new FileInputStream( fileName );
      reader = new BufferedReader(new InputStreamReader(inStream));
      isReadingAllowed = true;
    }
    catch( FileNotFoundException fnf ) {
     // This error is returned when the file cannot be opened.
     // This may occur if the file does not exist.
     isReadingAllowed = false;
     if ( ((IGate) Loggers.Trace).isLogging() ) {
       Loggers.Trace.text( 263168L, CLASS_NAME, "isReadAllowed(File)", fileName + ": isReadingAllowed=" + isReadingAllowed + "for file: " + fileName );
     }
    }
    catch( Exception e ) {
     if ( ((IGate) Loggers.Trace).isLogging() ) {
       Loggers.Trace.text( 263168L, CLASS_NAME, "isReadAllowed(File)", fileName + ": isReadingAllowed=" + isReadingAllowed + "for file: " + fileName );
     }
    }
    finally {
      if (inStream != null) {
        try { inStream.close(); } catch( IOException ce ) { }
      }
    }


    return isReadingAllowed;
  }



  /**
   * Base64Converter produces the text that createURLConnection places after "Basic ".
   */
  public static String getEncodedUserInfo( byte[] userInfo ) {
    Base64Converter base64Converter = new Base64Converter();
    String encodedUserInfo = base64Converter.encode( userInfo );
    return encodedUserInfo;
  }



  public byte[] getUserInfo( String userName, String password ) {
    String userInfo =  userName + ":" + password;
    // The bytes come from the platform default charset, so non-ASCII names or passwords can encode
    // differently on different machines.
    return userInfo.getBytes();
  }


  /**
   * Keeps only the text after the last backslash, or after the last slash if there is no
   * backslash, then trims it. For example, "DOMAIN\\TBSMOperators" gives "TBSMOperators" and
   * "a/b/TBSMAdministrators" gives "TBSMAdministrators". With neither separator, lastIndexOf
   * returns -1, so +1 keeps the whole string.
   */
  private String parseRole( String role ) {
    String roleName = null;
    int ndx = role.lastIndexOf("\\");
    if (ndx == -1) {
      roleName = role.substring(role.lastIndexOf("/") + 1, role.length()).trim();
    }
    else {
      roleName = role.substring(ndx + 1, role.length()).trim();
    }
    return roleName;
  }


  /**
   * Returns true for any input, and neither argument is read.
   */
  public boolean authenticateFileOLD(String fileName, TMCredentials credentials) {
    boolean hasPermission = true;
    return hasPermission;
  }

  public boolean authenticateWorkspace(TMWorkspace workspace, TMCredentials credentials) {
    boolean hasAccess = false;
    Collection col = null;
    
    // Null credentials give false. Administrators get access without the user list being read.
    if (credentials != null) {
      // Give access to workspaces if user is an administrator.
      if (credentials.isAdministrator()) {
          hasAccess = true; 
      } else {
          // Determine if the requesting user is one of the workspace's users.
          try {
              col = workspace.getUsers();          
              Iterator iter = col.iterator();
              // The loop does not stop at a match, and a later mismatch never resets hasAccess. So
              // one matching entry grants access.
              while (iter.hasNext()) {            
                  String currentThreadUser = (String) iter.next();
                  if ( currentThreadUser.equalsIgnoreCase(credentials.getUserid()) )
                      hasAccess = true;
                  else {
                      // Check if usernames contain domains.
                      int indexOfSlash = currentThreadUser.lastIndexOf('\\');  
                      String rawUsername = currentThreadUser.substring(indexOfSlash + 1); 
                      if ( rawUsername.equalsIgnoreCase(credentials.getUserid()) ) {
                          hasAccess = true;
                      }
                  }
                  
              }
          } catch (Exception e) {
              // If the list is null or holds a non-String, the handler reports it and hasAccess
              // keeps whatever value it had before the failure.
              TMExceptionHandler.getDefaultHandler().handleException(e, "Error accessing workspaces");
          }         
      }
    }

    // The logging check avoids building the trace string when tracing is off.
    if ( ((IGate) Loggers.Trace).isLogging() ) {      
      Loggers.Trace.text(263168L, CLASS_NAME, "authenticateWorkspace", workspace + ": hasAccess=" + hasAccess);
    }

    return hasAccess;
  }


  
}
