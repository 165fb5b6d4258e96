package com.syrerio.tbsm.launcher;

public interface LAConstants {

   static final String LAUNCHER_COPYRIGHT =
      "Licensed Materials - Property of Tivoli Systems\n" +
      "5698-PFW\n" +
      "(C)Copyright by Tivoli Systems, an IBM Company 2000.\n" +
      "All Rights Reserved.\n" +
      "US Government Users Restricted Rights - Use, duplication \n" +
      "or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

   /**
    * Interface fields are implicitly public, static and final, so any class can read these names,
    * and implementing the interface lets it use them unqualified.
    */
   static final String CMDLINE_LAUNCHER = "CmdLine";
   static final String SOCKET_LAUNCHER = "Sockets";
   static final String HTTP_LAUNCHER = "HTTP";

   static final int DEFAULT_WAIT_TIME = 4000;
   static final int DEFAULT_RETRY_COUNT = 5;

   static final String USERID_VARNAME = "user";
   static final String PASSWORD_VARNAME = "password";
   static final String DISPLAY_VARNAME = "$DISPLAY";

   static final int DISPLAY_NAME_CONFLICT = 409;
}
