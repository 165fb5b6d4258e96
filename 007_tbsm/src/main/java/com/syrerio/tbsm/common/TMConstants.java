/*
 * Shared constants for logging levels and their text labels, view types, help topic prefixes,
 * separators and a client version string; classes implement the interface to use them unqualified.
 */
package com.syrerio.tbsm.common;

/**
 * This class contains program constants.  It is an interface so it can be referenced
 * from any class by simply derving from this interface.
 */
public interface TMConstants {

  public static final String TBSM_COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\n5724-C51\n(C) Copyright by Examplesoft Ltd. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.\n\n";

  /**
   * Read once from the system property, so it is the platform line separator, unlike NEWLINE,
   * which is always a single line feed.
   */
  public static final String EOL = System.getProperty("line.separator");

  public static final boolean DEVELOPMENT_TIME = true;
  public static final String BLANK_SPACE = " ";
  public static final String EMPTY_STRING = "";
  public static final String DASH = "-";
  public static final String NEWLINE = "\n";
  /**
   * Two characters, a backslash and an n, for matching an escaped newline in text rather than a
   * real one.
   */
  public static final String SEARCH_NEWLINE = "\\n";

  /*----------------------------------------------------------------------
   * include the standard RAS constants
   */
  public static final long RAS_ENTRY = 128L;
  /**
   * Each RAS level is paired with the label text defined right after it, e.g. RAS_ENTRY with
   * "(ENTRY) ".
   */
  public static final String RAS_ENTRY_STR = "(ENTRY) ";
  public static final long RAS_EXIT = 256L;
  public static final String RAS_EXIT_STR = "(EXIT) ";
  public static final long RAS_DEBUG1 = 263168L;
  public static final String RAS_DEBUG1_STR = "(D1) ";
  public static final long RAS_DEBUG2 = 525312L;
  public static final String RAS_DEBUG2_STR = "(D2) ";
  public static final long RAS_DEBUG3 = 1049600L;
  public static final String RAS_DEBUG3_STR = "(D3) ";
  public static final long RAS_ERROR = 4L;
  public static final String RAS_ERROR_STR = "(ERROR) ";
  public static final long RAS_WARNING = 2L;
  public static final String RAS_WARNING_STR = "(WARNING) ";
  public static final long RAS_INFORMATION = 1L;
  public static final String RAS_INFORMATION_STR = "(INFO) ";
  public static final long RAS_EXCEPTION = 512L;
  public static final String RAS_EXCEPTION_STR = "(EXCEPTION) ";
  public static final long RAS_CREATE = 2048L;
  public static final String RAS_CREATE_STR = "(CREATE) ";

  public static final long RAS_SPECIAL = 16L;
  /**
   * The label for RAS_SPECIAL reads "(OTHER) " rather than repeating the constant's name.
   */
  public static final String RAS_SPECIAL_STR = "(OTHER) ";

  /**
   * The four view types are the distinct numbers 1 to 4.
   */
  public static final int VIEWTYPE_TREE = 1;
  public static final int VIEWTYPE_DETAILS = 2;
  public static final int VIEWTYPE_HYPER = 3;
  public static final int VIEWTYPE_TOPOLOGY = 4;
  
  public static final String HELP_PREFIX_DIALOG = "tbs_dlg_";
  public static final String WINDOW = "tbs_win_";
  /**
   * The window prefix has two names with the same value, and HELP_DEFAULT is "tbs_win_default".
   */
  public static final String HELP_PREFIX_WINDOW = WINDOW;
  public static final String HELP_DEFAULT = WINDOW + "default";

  public static final String CLIENT_VERNO = "002.001.009.000";

}
