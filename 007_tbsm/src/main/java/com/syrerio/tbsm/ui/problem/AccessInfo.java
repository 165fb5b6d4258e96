package com.syrerio.tbsm.ui.problem;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.nls.MessageConstants;

/**
 * Holds access information (user id and password) for a user.
 * Provides get and set functions for the access information.
 */
 public class AccessInfo implements TMConstants, ProblemChangeConstants, MessageConstants
{

    /** Contains the copyright information for TBSM */
   private static final String COPYRIGHT = 
      "\n\nLicensed Materials - Property of Example Vendor\n5724-C51\n(C) Copyright by Example Vendor 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

   // INSTANCE DATA
   // ===========================

   /** The user id for the class instance */
   private String userID_ = "";
   /** The password for the class instance */
   private String password_ = "";
   /** A flag set true to direct the TBSMRS client to save user log-in information */
   private boolean infoSaved_ = false;

   // CONSTRUCTORS
   // ===========================
   /**
    * Initialize AccessInfo with default information.
    */
   public AccessInfo()
   {
      // Leaves the fields at "", "" and false, so the getters return non-null values until a
      // setter or the three-argument constructor stores a null.
      ;
   }

   /**
    * Initialize AccessInfo with specified information.
    * @param inUserID the id for setting access information
    * @param inPass the password for setting access information
    * @param inInfoSaved if true set that the access information should be saved
    */
   public AccessInfo( String inUserID, String inPass, boolean inInfoSaved )
   {
      // The arguments are stored as given, with no null check. A null passed here is what
      // getUserID() and getPassword() later return.
      userID_ = inUserID;
      password_ = inPass;
      infoSaved_ = inInfoSaved;
   }

   // FUNCTIONS
   // ===========================

   /**
    * Returns the user id
    * @return the user id
    */
   public String getUserID()
   {
      return userID_;
   }

   /**
    * Returns the password
    * @return the password
    */
   public String getPassword()
   {
      return password_;
   }

   /**
    * Returns whether the information has been saved 
    * @return true if the information has been saved
    */
   public boolean getInfoSaved()
   {
      return infoSaved_;
   }

   /**
    * Sets the user id
    * @param inUserID the user id
    */
   public void setUserID( String inUserID )
   {
      userID_ = inUserID;
   }

   /**
    * Sets the password
    * @param inPass the password
    */
   public void setPassword( String inPass )
   {
      password_ = inPass;
   }

   /**
    * Sets the infoSaved_ field
    * @param inInfoSaved if true sets to indicate the access information should be saved
    */
   public void setInfoSaved( boolean inInfoSaved )
   {
      // This only records whether the log-in information should be saved. Nothing in this class
      // does the saving.
      infoSaved_ = inInfoSaved;
   }

}
