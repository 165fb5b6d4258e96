/*
 * Sends and checks credentials for server and file access. It turns a userid and password into
 * "userid:password" bytes and Base64-encodes them, and createURLConnection sends that text in an
 * HTTP Basic Authorization header. The read checks open a URL or file only to see whether opening
 * succeeds, and they return false rather than throw. Workspace access is granted to
 * administrators, or to a userid found in the workspace's user list, with or without a prefix
 * ending in a backslash.
 */
package com.syrerio.tbsm.common;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.Iterator;

public class TMSecurityAuthenticator implements TMConstants
{

/** Copyright notice **/
private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n5724-C51\n(C) Copyright by Acme Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Acme Corp.\n\n";

  /** Get the class name */
  private static final String CLASS_NAME = TMSecurityAuthenticator.class.getName();

  /**
   * Header name and scheme word used by createURLConnection. These fields are static but not
   * final, so assigning them changes every later connection.
   */
  private static String KEY_="Authorization";
  private static String VALUE="Basic";
  private static String SPACE=" ";

  private String encodedUserInfo_ = null;
  private boolean logonSuccessful_=false;
  private boolean isApplet_;

  public TMSecurityAuthenticator()
  {
    super();
    // Constructing an instance calls TMServices.getServices(), which creates the services
    // singleton if it does not exist yet.
    this.isApplet_ = TMServices.getServices().isApplet();
  }

  public static URLConnection createURLConnection(
    URL url,
    String securityAuthenticatorInfo)
  throws IOException
  {
    URLConnection connection = url.openConnection();
    // Turning off user interaction stops the connection from prompting for credentials, so only
    // the header below is offered.
    connection.setAllowUserInteraction(false);
    // The header must be set before connect(), because URLConnection rejects request properties
    // once connected. For info "abc" the value is "Basic abc".
    connection.setRequestProperty(KEY_,VALUE+SPACE+securityAuthenticatorInfo);
    connection.connect();
    return connection;
  }

  public boolean isReadAllowed(URLConnection connection)
  {
    BufferedReader contents = null;
    boolean isReadingAllowed;
    try
    {
      // getInputStream() performs the request. An HTTP "not found" reply arrives as
      // FileNotFoundException and other failures as IOException. The stream is closed at once
      // without being read.
      contents = new BufferedReader(new InputStreamReader(connection.getInputStream()));
      contents.close();
      isReadingAllowed = true;
    }
    catch(FileNotFoundException ex)
    {
      isReadingAllowed = false;

      if (Loggers.Trace.isLogging()) {
        Loggers.Trace.text(
          TMConstants.RAS_DEBUG1,
          CLASS_NAME,
          "isReadAllowed(URL)",
          connection + ": isReadingAllowed=" + isReadingAllowed +
             "for URL: " + connection.getURL());
      }
    }
    catch(IOException ex)
    {
       isReadingAllowed = false;

      if (Loggers.Trace.isLogging()) {
        Loggers.Trace.text(
          TMConstants.RAS_DEBUG1,
          CLASS_NAME,
          "isReadAllowed(URL)",
          connection + ": isReadingAllowed=" + isReadingAllowed +
            "for URL: " + connection.getURL());
      }
    }

    return isReadingAllowed;
  }

  public boolean isReadAllowed(File file)
  {
    BufferedReader contents = null;
    boolean isReadingAllowed = false;
    try
    {
      // Opening the stream is the whole test: a missing or unreadable file throws
      // FileNotFoundException here.
      FileInputStream fis = new FileInputStream(file);
      contents = new BufferedReader(new InputStreamReader(fis));
      contents.close();
      isReadingAllowed = true;
    }
    catch(FileNotFoundException ex)
    {
      isReadingAllowed = false;
      if (Loggers.Trace.isLogging()) {
        Loggers.Trace.text(
          TMConstants.RAS_DEBUG1,
          CLASS_NAME,
          "isReadAllowed(File)",
          file + ": isReadingAllowed=" + isReadingAllowed +
             "for file: " + file);
      }
    }
    catch(Exception ex)
    {
      // Other failures, such as a SecurityException, leave the result at its initial false.
      if (Loggers.Trace.isLogging()) {
        Loggers.Trace.text(
          TMConstants.RAS_DEBUG1,
          CLASS_NAME,
          "isReadAllowed(File)",
          file + ": isReadingAllowed=" + isReadingAllowed +
             "for file: " + file);
      }
    }
    return isReadingAllowed;
  }

  public static String getEncodedUserInfo(byte[] userInfo)
  {
    Base64Converter bc = new Base64Converter();
    return Base64Converter.encode(userInfo);
  }

  /**
   * Joined as userid, colon, password, for example "u1:pw". getBytes() uses the JVM default
   * charset, so non-ASCII text depends on the platform, and a null part becomes the text "null".
   */
  public byte[] getUserInfo(String userid, String pw)
  {
    StringBuffer sb = new StringBuffer();
    sb.append(userid).append(":").append(pw);
    return sb.toString().getBytes();
  }

  /**
   * Returns the trimmed text after the last backslash, or else after the last slash. For "X\ u1 "
   * this gives "u1", for "a/b" it gives "b", and with no separator lastIndexOf gives -1, so the
   * whole string is trimmed.
   */
  private String parseRole(String roleString)
  {
     String role = null;

     // find index of the last backslash
     int index = roleString.lastIndexOf("\\");

     if (index == -1)
        role = roleString.substring(roleString.lastIndexOf("/")+1,roleString.length()).trim();
     else
        role = roleString.substring(index+1,roleString.length()).trim();

     return role;
  }

  public boolean authenticateFileOLD(String filename, TMCredentials creds)
  {
    // Both arguments are ignored and every call returns true.
    boolean authenticated = true; //bypass for now

    return authenticated;
  }

  public boolean authenticateWorkspace(TMWorkspace workspace,
     TMCredentials creds)
  {
    boolean access = false;

    // Null credentials skip every check, so access stays false.
    if (creds != null)
    {
      if (creds.isAdministrator())
        access = true;
      else
      {
        try {
          Iterator rolesIter = workspace.getUsers().iterator();
          String item, user;
          int index;

          // The loop does not stop at a match, but access is never set back to false, so one match
          // is enough.
          while (rolesIter.hasNext())
          {
            item = (String)rolesIter.next();
            //Check for just the user first
            if (item.equalsIgnoreCase(creds.getUserid())) {
              access=true;

              continue;
            }

            index = item.lastIndexOf('\\');
            user = item.substring(index+1);
            if (user.equalsIgnoreCase(creds.getUserid()))
              access = true;
          }//while
        } catch (Exception ex) {
          // Failures, such as a non-String entry in the user list, go to the default handler.
          // Access keeps whatever value it had reached before the failure.
          TMExceptionHandler teh = TMExceptionHandler.getDefaultHandler();
          teh.handleException(ex, "Error accessing workspaces");
        }
      }
    }//if

    if (Loggers.Trace.isLogging()) {
      Loggers.Trace.text(
      TMConstants.RAS_DEBUG1,
      CLASS_NAME,
      "authenticateWorkspace",
      workspace + ": hasAccess=" + access);
    }

    return access;
  }

}
