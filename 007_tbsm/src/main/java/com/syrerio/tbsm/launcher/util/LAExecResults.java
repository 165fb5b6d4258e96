package com.syrerio.tbsm.launcher.util;

import java.io.Serializable;
import java.util.StringTokenizer;

/**
 * Only stdout_, stderr_ and RC_ are serialized; tokenizedSTDOUT_ is transient and is not written
 * with the object.
 */
public class LAExecResults implements Serializable {
  private static final String COPYRIGHT = 
    "Licensed Materials - Property of Northwind Labs\n" + 
    "5698-PFW\n" + 
    "(C)Copyright by Northwind Labs, a Contoso Company 2000.\n" + 
    "All Rights Reserved.\n" + 
    "US Government Users Restricted Rights - Use, duplication \n" + 
    "or disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.";
    

  String stdout_;
  String stderr_;
  int    RC_;
  transient
  String[] tokenizedSTDOUT_;



  /**
   * Holds the captured output streams and the exit code of a process.
   *
   * @param stdout  the captured standard output.
   * @param stderr  the captured standard error.
   * @param rc      the exit code of the process.
   */

  public LAExecResults(String stdout, String stderr, int rc) {
    stdout_ = stdout;
    stderr_ = stderr;
    RC_ = rc;
  }


  /**
   * Dumps captured streams to local stdout and stderr.
   */
  public void echo() {
    System.out.println (stdout_);
    System.err.println (stderr_);
  }

  public int getRC() { return RC_; }

  public String getStandardError() { return stderr_; }

  public String getStandardOut() { return stdout_; }



  /**
   * Parses the output stream into white-space delimited tokens.
   *
   * @return a tokenized view of the output stream data.
   */

  public String[] getStandardOutTokens() {
    // Space, tab, newline and carriage return all separate tokens, so line breaks in the output
    // count as separators too.
    return getStandardOutTokens(" \t\n\r");
  }

  /**
   * Parses the output stream into specified-delimiter delimited tokens.
   *
   * @param delimiters specifies the characters to use as token delimiters.
   * @return a tokenized view of the output stream data.
   */

  public String[] getStandardOutTokens(String delimiters) {
    // Runs of delimiters yield no empty tokens: "a  b\n" gives {"a", "b"}. Empty output, or output
    // made only of delimiters, gives a zero-length array.
    StringTokenizer st = new StringTokenizer (stdout_, delimiters);
    // countTokens is read before any token is consumed, so the array is sized exactly to the
    // tokens taken below.
    String[] result = new String[st.countTokens()];
    for (int i = 0; i < result.length; i++)
      result[i] = st.nextToken();
    return result;
  }


  public String toString() { return super.toString(); }
}
