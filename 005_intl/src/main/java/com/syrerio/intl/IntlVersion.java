package com.syrerio.intl;

/**
A class that contains the Intl framework version information. 
*/
public class IntlVersion {

  private static final String COPYRIGHT =
                             ("\n\nLicensed Materials - Property of Example Corp" + "\n" +
                              "Sample Presentation Services" + "\n" +
                              "Release 2.2" + "\n" +
                              "(C) Copyright Example Corp. 2000,2001. All rights reserved." + "\n" +
                              "\n" +
                              "US Government Users Restricted Rights - Use, duplication, or" + "\n" +
                              "disclosure restricted by GSA ADP Schedule Contract with Example Corp." + "\n" +
                              "\n" );

  /** Version components of this library */
  final static int     version_                   = 2;
  final static int     release_                   = 2;
  final static int     mod_                       = 0;
  final static int     patch_                     = 0;
  final static boolean isDev_                     = false;
  final static String  INTL_VERSION_STRING = "Sample Internationalization Library code version " + 
                                             version_ + "." +
                                             release_ + "." +
                                             mod_ + "." +
                                             patch_;

  /**
   * Returns the Intl version number.
   * @return  the Intl version number
   */
  public static int getIntlVersion() {
    return version_;
  }

  /**
   * Returns the Intl release number.
   * @return  the Intl release number
   */
  public static int getIntlRelease() {
    return release_;
  }

  /**
   * Returns the Intl modification number.
   * @return  the Intl modification number
   */
  public static int getIntlModification() {
    return mod_;
  }

  /**
   * Returns the Intl patch number.
   * @return  the Intl patch number
   */
  public static int getIntlPatch() {
    return patch_;
  }

  /**
   * Returns a string representing the version of the internationalization library.
   * @return  String containing version
   */
  public static String getIntlVersionString() {
    return INTL_VERSION_STRING;
  }

  /**
   * Returns whether or not this release is a development drop (beta)
   * @return  boolean which is true if this is a development drop.
   */
  public final static boolean isDevelopmentDrop() {
    // Fixed at false by isDev_.
    return isDev_;
  }

  /**
   * Matches isDevelopmentDrop
  */
  public final static boolean isBeta() {
    // Always returns the same value as isDevelopmentDrop.
    return isDevelopmentDrop();
  }

  /**
   * Prints version information and exits
   */
  public static void main(String [] args) {
    System.out.println( getIntlVersionString() );
    // Exits with status 0 after printing the one line.
    System.exit(0);
  }

}
