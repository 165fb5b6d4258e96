/*
 * Holds what is needed to launch one target: caller attributes, a target definition, and a user ID
 * and password. Most getters forward to the target definition. getProgramName and getLaunchData
 * expand %name% variables in its raw values through replaceVariables, which tries checkSpecialVar
 * before the attribute map, and each caches its result on first call. The DISPLAY environment
 * variable is read once per class load and shared by all instances.
 */
package com.syrerio.tbsm.launcher;

import com.syrerio.tbsm.launcher.util.LAPlatform;

import java.io.File;
import java.util.Map;

public final class LAContext {

  private final static String COPYRIGHT =
    "Licensed Materials - Property of Northwind Labs\n" +
    "5698-PFW\n" +
    "(C)Copyright by Northwind Labs, a Contoso Company 2000.\n" +
    "All Rights Reserved.\n" +
    "US Government Users Restricted Rights - Use, duplication \n" +
    "or disclosure restricted by GSA ADP Schedule Contract with Contoso Group.";

  // ---variables
  private Map attrs_;
  private LALaunchTargetDef targetDef_;
  private String userID_;
  private String password_;

  private String programName_;
  private String launchData_;
  private static String displayVar_;


  // ---initializations
  static {
    // Put this in a static initialization block so it its only done once
    if (File.separatorChar == '/') {
      // DISPLAY is read only when the file separator is '/'. Otherwise displayVar_ stays null, so
      // $DISPLAY never substitutes and toString omits it.
      displayVar_ = LAPlatform.getEnvVar("DISPLAY");
    }
  }


  public LAContext(	Map attrs,
  					LALaunchTargetDef targetDef, 
  					String userID,
  					String password) {

    // Keeps the caller's map reference, so changes made to it still affect expansion until the
    // results are cached.
    this.attrs_ = attrs;
    this.targetDef_ = targetDef;
    this.userID_ = userID;
    this.password_ = password;

  }

   /**
     * @return the value of the special variable user, password or $DISPLAY,
     *         or null if varName is none of these
    */   
   private String checkSpecialVar(String varName) {
      
      String result = null;
      
      // Names arrive lowercased from replaceVariables, so "%$DISPLAY%" still matches here. If the
      // matched value is null, replaceVariables falls back to the attribute map.
      if (varName.equalsIgnoreCase("user"))
      {
         result =  getUserID();
      } else if (varName.equalsIgnoreCase("password")) 
      {
        result = getPasword();
      }      
      else if (varName.equalsIgnoreCase("$DISPLAY"))
            {
               result = getDisplayEnvVar();
            } 
      
      return result;
   }


  public Map getAttributes() {
    return attrs_;
  }

  public String getDisplayEnvVar() {
    return displayVar_;
  }

  public String getLaunchData() {
    // A null raw value is not cached, so it is recomputed on each call.
    if (launchData_ == null) {
      launchData_ = replaceVariables(getRawLaunchData(), attrs_);
    }
    return launchData_;
  }

  public String getLauncherType() {
    return targetDef_.getLauncherType();
  }

  public String getPasword() {
    return password_;
  }

  public int[] getPorts() {
    return targetDef_.getPorts();
  }

  public String getProgramName() {
    if (programName_ == null) {
      programName_ = replaceVariables(getRawProgramName(), attrs_);
    }
    return programName_;
  }


  public String getRawLaunchData() {
    return targetDef_.getProgramArgs();
  }

  public String getRawProgramName() {
    return targetDef_.getProgramName();
  }

  public int getRetryCount() {
    int retry = targetDef_.getRetryCount();

    // Zero counts as unset and falls back to the LAConstants default.
    return ((retry == 0) ? LAConstants.DEFAULT_RETRY_COUNT : retry);
  }

  public String getTargetName() {
    return targetDef_.getName();
  }

  public String getUserID() {
    return userID_;
  }

  /**
   * @return the wait time of the target definition, or 4000 if none is set
   */
  public int getWaitTime() {
    int waitTime = targetDef_.getWaitTime();

    return (waitTime == 0) ? LAConstants.DEFAULT_WAIT_TIME : waitTime;

  }

  /*
   * Replaces variables inside a program name or program arguments
   */
  private String replaceVariables(String data, Map attrs) {

    int b = 0, e;
    String key, varData, s;

    if (data == null || attrs == null) {
      return data;
    }
    // pairs of %'s in data?, no then return

    do {
      b = data.indexOf('%', b);
      if (b == -1) {
        return data;
      }
      e = data.indexOf('%', b + 1);
      if (e == -1) {
        return data;
      }
      // Lowercased before lookup, so attribute keys stored with uppercase letters never match.
      key = data.substring(b+1,e).toLowerCase();
      varData = checkSpecialVar(key);
      if (varData == null) {
        varData = (String) attrs.get(key);
      }
      if (varData == null) {
        // An unknown name is left in place and scanning resumes after its closing '%'. For
        // "%foo%bar%", "%bar%" is never tried: the last '%' has no partner, so the data is
        // returned.
        b = e + 1;
      }
      else {
        // replace %var% with data in varData
        s = data.substring(0, b);
        data = s + varData + data.substring(e+1);
        // Resumes after the inserted text, so values containing '%' are not expanded again. With
        // user "bob", "run %user% x" becomes "run bob x" and b = 4 + 3 = 7.
        b = (s.length() + varData.length());
      }
    } while (true);
  }

  public String  toString() {

    String CR = System.getProperty("line.separator");
    StringBuffer buf = new StringBuffer(180);

    buf.append("Context").append(CR);
    buf.append("  target=").append(getTargetName()).append(CR);
    buf.append("  user=").append(userID_).append(CR);
    // The password appears only as a mask or "null". The program name and arguments shown are the
    // raw, unexpanded values.
    buf.append("  password=").append(password_ == null ? "null" : "********").append(CR);
    if (displayVar_ != null){
      buf.append("  $DISPLAY=").append(displayVar_).append(CR);
    }
    buf.append("  progName=").append(getRawProgramName()).append(CR);
    buf.append("  progArgs=").append(getRawLaunchData()).append(CR);
    if (attrs_ == null) {
      buf.append("  attrs=null").append(CR);
    }
    else {
      buf.append("  attrs=").append(attrs_.toString()).append(CR);
    }
    buf.append("  launchDef=").append(targetDef_.toString());


    return buf.toString();
  }

}
