package com.syrerio.tbsm.ui.util;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.TMWorkspace;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.common.nls.TMTextBundle;

import java.util.HashMap;
import java.util.Map;

/**
 * <code>UIUsers</code> is a utility class with methods for
 * retrieving and formatting the userid, user name, or (user name and
 * userid) according to preferences.
 * 
 */
public final class UIUsers implements TMConstants, MessageConstants
{
    // Copyright
    // ---------------------------------------------------------------------
    private final static String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n"
            + "5724-C51\n"
            + "(C) Copyright by Example Vendor 2001, 2003.  "
            + "All rights reserved.\n\n"
            + "US Government Users Restricted Rights - "
            + "Use, duplication, or\ndisclosure restricted by "
            + "GSA ADP Schedule Contract with Example Vendor.\n\n";

    // Attributes
    // ---------------------------------------------------------------------

    /** 
     * The name of this class. 
     */
    private static final String CLASS_NAME = UIUsers.class.getName();

    /** 
     * The time in milliseconds at which the cache expires.  A value
     * in the past means that the cache is expired.
     * */
    private static long expiration_ = 0L;

    /** The time window length of the cache: 30 minutes. */
    private final static long cacheWindow_ = 30 * 60 * 1000;

    // idsToNames_ is a collection of Users indexed by userid.
    // Entries are added as new users are encountered.
    private static Map idsToNames_ = new HashMap();

    /**
     * A UserComparator for sorting a collection of user ids in the
     * current userid format. 
     *
     */
    public final static class Comparator implements java.util.Comparator {
        
        public int compare(Object o1, Object o2) {
            int i = -1;

            // A null sorts before any non-null argument and equals another null. A non-String
            // argument always compares as -1. Strings are ordered by their
            // formatted form, ignoring case.
            if (o1 == null || o2 == null) {
                i = (o1 == null ? 0 : 1) - (o2 == null ? 0 : 1);
            }
            if (o1 != null && o2 != null) {
                if (o1 instanceof String && o2 instanceof String) {
                    String first = UIUsers.getFormattedUser((String)o1);
                    String second = UIUsers.getFormattedUser((String)o2);
                    i = first.compareToIgnoreCase(second);
                }
            }
        
            return i;

        }

    }

    /**
     * Get the formatted user based upon the preferred user format.
     * @return String the formatted user
     */
    public static String getFormattedUser() {
        String formattedUser = null;
        try {
            formattedUser = getFormattedUser(getUserID());
        } 
        catch (Exception e) {
        }
        return formattedUser;
    }

    /**
     * Format based on the given userid according to the preferred
     * user format.
     * @param userid String
     * @return String
     */
    public static String getFormattedUser(String userid) {
        return getFormattedUser(getUserFormat(), userid);
    }

    /**
     * Get the formatted user based upon the given use format and userid.
     * @param format String the format level
     * @param userid String the user id
     * @return String the formatted user
     */
    public static String getFormattedUser(String format, String userid) {
        String result = userid;
        try {
            // A null or empty userid has no User, so it is returned unchanged.
            User user = getUser(userid);
            if (user != null) {
                // Don't even try to get the name if it ain't gonna be used.
                String name = userid;
                // "s854" shows the userid only, so the workspace lookup is skipped for it.
                if (!"s854".equals(format)) {
                    name = getUserName(userid, null);
                }
                
                // Without a name, fall back to the userid-only format.
                result = formatUser(name == null ? "s854" : format, userid, name);        
            }
        } catch (Exception e) {
            result = userid;
        }
        return result;
    }

    /**
     * Return the user name for the current user's user id or
     * <em>defaultName</em>. 
     */
    public static String getUserName(String defaultName) {
        String name = getUserID();
        return getUserName(name, defaultName);
    }

    /**
     * Return the user name matching the user id provided or
     * <em>defaultName</em>.
     * @param userid - the userid
     * @param defaultName - the default name if no user name exists.
     * @return - null if the user id was null or the user name if it exists
     */
    public static String getUserName(String userid, String defaultName) {
        String userName = userid;
        try {
            User user = getUser(userid);
            if (user != null) {
                userName = user.getUserName();
                if (userName == null) {
                    // fetchUserName gives "" when the user has no name, and that result is cached.
                    // A failure gives null, which leaves the name unset, so the next call tries
                    // again.
                    userName = fetchUserName(userid);
                    user.setName(userName);
                }
                // An empty or missing name yields defaultName. getFormattedUser passes null here,
                // so a user without a name falls back to the userid-only format.
                if (userName == null || "".equals(userName)) {
                    userName = defaultName;
                }                
            }
        } catch (Exception e) {
            userName = userid;
        }
        return userName;
    }

    /**
     * Returns the user formatted according to <em>format</em>.  If
     * <em>name</em> is null and <em>format</em> is not "s854", then
     * return <em>userid</em> formatted according to "s854".
     * @param format - level of formatting
     * @param userid - the userid
     * @param name - the user name
     * @return formatted user
     */
    private static String formatUser(String format, String userid, String name)
    {
        String formatType = format;
        if (name == null && !"s854".equals(formatType))
        {
            formatType = "s854";
        }
        TMTextBundle bundle = TMServices.getTextBundle();
        // Message parameters are {0} userid and {1} user name.
        Object[] params = { userid, name };
        return bundle.getText(formatType, params);
    }

    /**
     * Get the User object for <em>userid</em> from the cache, or null
     * if <em>userid</em> is null or empty.  If the cache has expired,
     * it is cleared first.  If <em>userid</em> is not in the cache,
     * a new User is registered there and returned.
     * @param userid
     * @return User object from cache
     */
    private static synchronized User getUser(String userid)
    {
        User user = null;
        if (userid != null && userid.length() > 0) {
            // The whole cache is dropped every 30 minutes (1,800,000 ms). Because expiration_
            // starts at 0, the first call starts the first window.
            if(expiration_ < System.currentTimeMillis()) {
                // The cache has expired - load it up again with fresh info.
                expiration_ = System.currentTimeMillis() + cacheWindow_;
                idsToNames_.clear();
            }
            // An unknown userid is registered with no name. Its name is fetched lazily by
            // getUserName.
            if (!idsToNames_.containsKey(userid)) {
                User u = new User();
                u.setUserid(userid);
                idsToNames_.put(userid, u);
                user = u;
            } else {
                user = (User)idsToNames_.get(userid);
            }
        }
        return user;
    }

    /**
     * Use the workspace manager to retrieve the user display name,
     * the empty string if not defined, or null on failure.
     * @param userid - the userid whose name is to be retrieved
     * @return The user name or null
     */
    private static String fetchUserName(String userid) {
        String name = null;
        try {
            name = TMWorkspace.getWorkspaceManager().getUserDisplayName(userid);
            // The workspace api returns null
            // if no name is found, but the User
            // interfaces want the empty string.
            if (name == null) name = "";
        } catch (Exception e) {
            name = null;
        }
        // The trace text is built only when tracing is on.
        if (((IGate) Loggers.Trace).isLogging()) {
            Loggers.Trace.text(TMConstants.RAS_DEBUG3, CLASS_NAME, "fetchUserName", userid + "=" + name);
        }
        return name;
    }


    /** 
     * Retrieve the preference for user format. 
     *
     */
    public static int getUserFormatPreference() {
        int intPref = 0;
        try {
            String pref = TMServices.getServices().getAdministratorPreferences()
                    .getPreference("user_format", "0");
            // A non-numeric preference falls back to level 0.
            intPref = Integer.valueOf(pref).intValue();
        }
        catch (Exception e) {
            intPref = 0;
        }
        return intPref;
    }

    /**
     * Return the text key of the user format for the preference level. 
     * @param level - preference level.
     */
    public static String getUserFormatForLevel(int level) {
        String key = null;
        switch (level) {
            case 0:
                key = "s854";
                break;
            case 1:
                key = "s855";
                break;
            case 2:
                key = "s856";
                break;
            case 3:
                key = "s857";
                break;
            // Levels outside 0-3 use the userid-only format, so preference "2" gives "s856" and
            // "7" gives "s854".
            default:
                key = "s854";
                break;
        }
        return key;
    }

    /** 
     * Get the userid of the logged in user. 
     *
     */
    private static String getUserID()
    {
        return TMServices.getServices().getCredentials().getUserid();
    }

    /**
     * Return the text key representing which format the userids
     * should be displayed in.  This method calls
     * getUserFormatForLevel() with the result of
     * getUserFormatPreference().
     * @return - text key representing the preference
     */
    public static String getUserFormat()
    {
        int level = getUserFormatPreference();
        return getUserFormatForLevel(level);
    }

    /**
     * Private constructor to prevent instantiation.
     */
    private UIUsers()
    {
    }

    /**
     * An inner class for holding a userid and a user name if
     * available.  Each User must be registered with the UIUsers
     * cache, as the User is given a name only in the cache.
     */
    private final static class User
    {
        /** The user's userid. */
        private String userid_ = null;

        /** The user's fullname.  May be null, in which case only a
         * userid can be displayed for this user. */
        private String userName_ = null;

        /**
         * Constructor. 
         */
        public User()
        {
            super();
        }

        /**
         * Set the userid.
         * @param userid The userid to set
         */
        public void setUserid(String userid)
        {
            userid_ = userid;
        }

        /**
         * Set the user name. 
         * @param userName The name to set
         */
        public void setName(String userName)
        {
            userName_ = userName;
        }

        /**
         * Get the userid
         * @return Returns the userid
         */
        public String getUserid()
        {
            return userid_;
        }

        /**
         * Get the name.
         * @return Returns the user name.
         */
        public String getUserName()
        {
            return userName_;
        }
    }

}
