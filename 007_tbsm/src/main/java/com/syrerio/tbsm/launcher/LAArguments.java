/*
 * Parses launcher command-line arguments into two maps, one for dash-prefixed switches and one for
 * name=value attributes. The constructor does all parsing at once, walking the arguments in order.
 * Switches that take a parameter consume the following argument, other dash arguments become
 * single-character flags, and anything else goes through addAttr.
 */
package com.syrerio.tbsm.launcher;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class LAArguments {

	private final static String COPYRIGHT =
	    "Licensed Materials - Property of Northwind Labs\n" +
	    "5698-PFW\n" +
	    "(C)Copyright by Northwind Labs, a Contoso Company 2000.\n" +
	    "All Rights Reserved.\n" +
	    "US Government Users Restricted Rights - Use, duplication \n" +
	    "or disclosure restricted by GSA ADP Schedule Contract with Contoso Group.";

	public static String userSwitch = "user";
	public static String passwordSwitch = "password";
	public static String targetSwitch = "target";
	public static String fileSwitch = "file";

  /**
   * Built once at class load from the switch fields' values at that time, so reassigning the
   * public fields later does not change which switches take a parameter.
   */
  private static String[]
    switchesWithParm = {userSwitch, passwordSwitch, targetSwitch, fileSwitch};

  private Map switchMap_ = new HashMap();	// contains command line switches
  private Map attrMap_ = new HashMap();		// hold attrs same as LAContext
  private String[] args_;

  public LAArguments(String[] args) {
    args_ = args;
    parseArguments(args_);
  }

  private void addAttr(String s) {
    //  "hello=goodbye"
    String var, data;
    int pos = s.indexOf('=');

    // Skips input with no '=' (pos -1), with a leading '=' (pos 0) or with nothing after it. Only
    // the first '=' splits, so "a=b=c" stores "a" with value "b=c", and a repeated name overwrites
    // the earlier value.
    if ((pos < 1) || (pos == s.length() -1)) {
      return;
    }
    var = s.substring(0,pos);
    data = s.substring(pos+1);
    attrMap_.put(var,data);
  }

  public void dump(PrintStream out) {

    String attrN, swN;
    out.println("Switch flags:");
    Iterator it = switchMap_.keySet().iterator();
    while(it.hasNext()) {
      swN = (String) it.next();
      out.println("  -" + swN + " " + switchMap_.get(swN));
    }
    out.println("Attributes:");
    it = attrMap_.keySet().iterator();
    while(it.hasNext()) {
      attrN = (String) it.next();
      out.println("  " + attrN + " = " + attrMap_.get(attrN));
    }
  }

  public String getAttr(String key) {
    return (String) attrMap_.get(key);
  }

  public Map getAttrMap() {
    return attrMap_;
  }

  public Map getSwitchMap() {
    return switchMap_;
  }


  private boolean hasParm(String s) {

    for(int a=0; a<switchesWithParm.length; a++) {
      if (s.equalsIgnoreCase(switchesWithParm[a])) {
        return true;
      }
    }
    return false;
  }

  private void parseArguments(String[] args) {

    String s;
    for(int a=0; a<args.length; a++) {
      s = args[a];
      if (s.startsWith("-")) {
        s = s.substring(1);
        // The switch name is matched ignoring case but stored as typed, so "-USER" is kept under
        // "USER".
        if (hasParm(s)) {
          try {
            // Takes the next argument as the value even if it starts with '-'. When "-user" is
            // last, ++a runs past the end, the lookup throws and the switch is stored with null.
            switchMap_.put(s, args[++a]);
          } catch (ArrayIndexOutOfBoundsException e) {
            switchMap_.put(s, null);
          }
        }
        else {
          // each character is a separate flag without a parameter
          for(int f=0; f<s.length(); f++) {
            // So "-vx" yields flags "v" and "x", and a lone "-" adds nothing.
            switchMap_.put(String.valueOf(s.charAt(f)), null);
          }
        }
      }
      else {
        addAttr(s);
      }
    }
  }

}
