package com.syrerio.tbsm.common;

import com.syrerio.tbsm.common.nls.MessageConstants;

import java.io.Serializable;
import java.util.Locale;

/**
 * TMCredentials includes a userid and its encoded authentication information.
 *  
 */
public class TMCredentials implements TMConstants, MessageConstants,
        Serializable, Cloneable {
    private final static String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n5724-C51\n(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
    @SuppressWarnings("unused")
    private final static String CLASS_NAME = TMCredentials.class.getName();

    static final long serialVersionUID = 645958660138082769L;

    /**
     * The user id
     */
    private String fUserid = "";

    /**
     * Authentication token
     */
    private String fToken = null;

    /**
     * The encoded user information string
     */
    private String fEncodedUserInfo = null;

    /**
     * Authentication sequence number
     */
    private int fSeqNo = 0;

    /**
     * Is the administrator flag
     */
    private boolean isAdministrator_ = false;

    /**
     * Locale used for National Language Support
     */
    private Locale fLocale = null;

    /** Constant representing the Object Server Administrator role */
    public static String TBSM_ADMINISTRATOR = "TBSM_Administrators";

    /** Constant representing the Object Server Super Administrator Role */
    public static String TBSM_ADMINISTRATOR_SUPER = "TBSM_Administrators_Super";

    /** Constant representing the Object Server Operator Role */
    public static String TBSM_OPERATOR = "TBSM_Operators";

    /** Constant representing the Object Server Restricted Operator Role */
    public static String TBSM_OPERATOR_RESTRICTED = "TBSM_Operators_Restricted";

    /**
     * Default constructor.
     */
    public TMCredentials() {
    }

    /**
     * Constructs a TMCredentials instance for some user
     * 
     * @param userid the user id belonging to the credentials.
     */
    public TMCredentials(String userid) {
        setUserid(userid);
    }

    /**
     * Sets the user id.
     * 
     * @param userid the user id for the user.
     */
    public void setUserid(String userid) {
        if (userid != null) {
            // Interning makes equal userids share one instance. Null maps to "", so fUserid is
            // never null, which equals and hashCode rely on.
            fUserid = userid.intern();
        } else {
            fUserid = "";
        }
    }

    /**
     * Gets the user id.
     * 
     * @return the user id for this object
     */
    public String getUserid() {
        return fUserid;
    }

    /**
     * Sets the token for this object.  Token contains role information
     * 
     * @param token the TBSM internal token
     */
    public final void setToken(String token) {
        // The token is stored first because the role below is parsed back from getToken().
        fToken = token;

        try {
            // A null or non-numeric token throws NumberFormatException, which leaves the user as a
            // non-administrator.
            Integer role = new Integer(getToken());

            switch (role.intValue()) {
            // Negative token values are roles. Only -1 and -3 set the administrator flag.
            case -1: // admin
            case -3: // super admin is an admin too
                setAdministrator(true);
                break;
            case -2: // operator
            case -4: // restricted operator is an operator too
                setAdministrator(false);
                break;
            default: // unknown value means not an administrator
                setAdministrator(false);
                break;
            }
        } catch (NumberFormatException e) {
            setAdministrator(false); // the value was bad, set to non admin
        }

    }

    /**
     * Gets the token for this object.  Token contains role information
     * 
     * @return the token assigned to this object
     */
    public final String getToken() {
        return fToken;
    }

    /**
     * Sets the encoded user information string for this object.
     * 
     * @param encodedUserInfo String that contains the encoded user information
     */
    public final void setEncodedUserInfo(String encodedUserInfo) {
        fEncodedUserInfo = encodedUserInfo;
    }

    /**
     * Gets the encoded user information string for this object.
     * 
     * @return encoded user information string for this object
     */
    public final String getEncodedUserInfo() {
        return fEncodedUserInfo;
    }

    /**
     * Sets the administrator flag.
     * 
     * @param value boolean value for the administrator flag.
     */
    private final void setAdministrator(boolean value) {
        isAdministrator_ = value;
    }

    /**
     * Gets the user's role
     * 
     * @return the role derived from the token, or null if the token holds no known role
     */
    public final String getRole() {
        String role = null;

        try {
            Integer intRole = new Integer(getToken());

            switch (intRole.intValue()) {
            case -1:
                role = TBSM_ADMINISTRATOR;
                break;
            case -2:
                role = TBSM_OPERATOR;
                break;
            case -3:
                role = TBSM_ADMINISTRATOR_SUPER;
                break;
            case -4:
                role = TBSM_OPERATOR_RESTRICTED;
                break;
            default:
                break;
            }
        } catch (NumberFormatException e) {
            // If we can't get the role, return null
        }
        return role;
    }

    /**
     * Returns the translated string for the role
     * 
     * @return String the translated string representing the role
     */
    public final String getRoleTag() {
        // The "s846" tag stays when the token is unparsable, is -4, or has any other value.
        String roleTag = TMServices.getTextBundle().getText("s846");
        try {
            Integer intRole = new Integer(getToken());

            switch (intRole.intValue()) {
            case -1:
                roleTag = TMServices.getTextBundle().getText("s847");
                break;
            case -2:
                roleTag = TMServices.getTextBundle().getText("s845");
                break;
            case -3:
                roleTag = TMServices.getTextBundle().getText("s848");
                break;
            default:
                break;
            }
        } catch (NumberFormatException e) {
            // If we can't get the role, keep the default role tag.
        }
        return roleTag;
    }

    /**
     * Sets the user's role
     * 
     * @param role String representing the user's role
     */
    public final void setRole(String role) {
        //
        // This method can set the role if the initial role is set to
        // Administrator or Administrator Super. This call cannot change the
        // role
        // from operator or restricted operator.
        //
        // the current role is admin.... retain as admin or change to not admin
        if (TMCredentials.TBSM_ADMINISTRATOR.equals(this.getRole())) {
            // Only the administrator flag changes, never the token, so getRole() still reports the
            // token's role. For example, with token "-1", setRole(TBSM_OPERATOR) clears the flag
            // and a later setRole(TBSM_ADMINISTRATOR) restores it. Operator tokens are left
            // untouched.
            this.setAdministrator(TMCredentials.TBSM_ADMINISTRATOR
                    .equals(role));
        } else // the current role is super admin... retain or change
        if (TMCredentials.TBSM_ADMINISTRATOR_SUPER.equals(this.getRole())) {
            this.setAdministrator(TMCredentials.TBSM_ADMINISTRATOR_SUPER
                    .equals(role));
        }

    }

    /**
     * Returns true if the user is an administrator. (Note, this includes both
     * regular and super administrators
     * 
     * @return boolean, true if administrator
     */
    public boolean isAdministrator() {
        return isAdministrator_;
    }

    /**
     * Returns true if the user is an operator (not restricted)
     * 
     * @return boolean, true if operator
     */
    public boolean isOperator() {
        return (TMCredentials.TBSM_OPERATOR.equals(this.getRole()));
    }

    /**
     * If the parameter is false, will return true if the user is an operator
     * (not restricted) otherwise the user can be an operator or restricted
     * operator
     * 
     * @param includeRestricted boolean, if true returns true if any type of
     *            operator, if false insures user is not restricted
     * @return boolean true if user is of specified type
     */
    public boolean isOperator(boolean includeRestricted) {
        // With false, this gives the same answer as isOperator().
        if (includeRestricted) {
            if (TMCredentials.TBSM_OPERATOR.equals(getRole())
                    || TMCredentials.TBSM_OPERATOR_RESTRICTED.equals(getRole())) {
                return true;
            } else {
                return false;
            }
        } else {
            if (TMCredentials.TBSM_OPERATOR.equals(this.getRole())) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Returns true if the user is a restricted operator
     * 
     * @return boolean true if user is a restricted operator
     */
    public boolean isRestrictedOperator() {
        return (TMCredentials.TBSM_OPERATOR_RESTRICTED.equals(this.getRole()));

    }

    /**
     * Returns if the user is a super administrator
     * 
     * @return boolean returns true is user is super administrator
     */
    public boolean isSuperAdministrator() {
        return TBSM_ADMINISTRATOR_SUPER.equals(this.getRole());
    }

    /**
     * Gets the Locale currently assigned to this object
     * 
     * @return the Locale assigned to this object
     */
    public Locale getLocale() {
        return fLocale;
    }

    /**
     * Sets the Locale for the current object
     * 
     * @param locale the value to be assigned to this object
     */
    public void setLocale(Locale locale) {
        fLocale = locale;
    }

    /**
     * Compares the given object to determine if all references to the
     * TMCredentials object are the same
     * 
     * 
     * @return true if the object is equal to this one, otherwise false.
     */
    public boolean equals(Object obj) {
        boolean result = false;
        if (obj instanceof TMCredentials) {
            TMCredentials other = (TMCredentials) obj;
            // A null token or null encoded info is equal only to a null value on the other side.
            if (this.fSeqNo == other.fSeqNo) {
                if (this.fUserid.equals(other.fUserid)) {
                    if (fToken == null ? other.fToken == null
                            : fToken.equals(other.fToken)) {
                        if (fEncodedUserInfo == null ? other.fEncodedUserInfo == null
                                : fEncodedUserInfo
                                        .equals(other.fEncodedUserInfo)) {
                            result = true;
                        }
                    }

                }
            }
        }
        return result;

    }

    /**
     * Returns a hash code for the userid.
     * 
     */
    public int hashCode() {
        // This matches equals, since equal instances always have the same userid.
        return fUserid.hashCode();
    }

    /**
     * Getter for the attribute fSeqNo.
     * 
     * @return Returns the fSeqNo.
     */
    public int getSeqNo() {
        return fSeqNo;
    }

    /**
     * Setter for the attribute fSeqNo.
     * 
     * @param seqNo The fSeqNo to set.
     */
    public void setSeqNo(int seqNo) {
        fSeqNo = seqNo;
    }

    /**
     * Returns an errorcode based on the token (used for logging in)
     * 
     * @return a String containing the errorcode
     */

    public String getErrorMessageID() {
        String errCode = null;
        // A null or non-numeric token is treated as 120008. For example, "120003" gives
        // "GTMJC0542E", "5" gives "GTMJC0519E", and a role token such as "-1" gives null.
        Integer intRole = new Integer(120008);
        try {
            intRole = new Integer(getToken());
        } catch (NumberFormatException e) {
            intRole = new Integer(120008);
        }
        if (intRole.intValue() >= 0) { // only if error
            switch (intRole.intValue()) {
            case 120000:
                errCode = "GTMJC0549E";
                break;
            case 120001:
                errCode = "GTMJC0550E";
                break;
            case 120002:
                errCode = "GTMJC0541E";
                break;
            case 120003:
                errCode = "GTMJC0542E";
                break;
            case 120004:
                errCode = "GTMJC0543E";
                break;
            case 120005:
                errCode = "GTMJC0544E";
                break;
            case 120006:
                errCode = "GTMJC0545E";
                break;
            case 120007:
                errCode = "GTMJC0546E";
                break;
            case 120008:
                errCode = "GTMJC0547E";
                break;
            case 120009:
                errCode = "GTMJC0548E";
                break;
            case 120010:
                errCode = "GTMJC0540E";
                break;
            default:
                errCode = "GTMJC0519E";
                break;
            }
        } // if intRole >= 0

        return errCode;
    }

    /**
     * Overrides Object.clone()
     * 
     * Returns a shallow copy of this instance, or null if cloning is not
     * supported.
     * 
     * @return newObj
     */

    public Object clone() {
        Object newObj = null;

        try {
            // The class implements Cloneable, so the catch branch is not expected. The copy is
            // shallow and shares the same Locale reference.
            newObj = super.clone();
        } catch (CloneNotSupportedException e) {
            newObj = null;
        }

        return newObj;
    }

    /**
     * Debug only: human-readable String representation of this class
     */

    public String toString() {
        // The token and the encoded user info are left out of this text.
        return ("TMCredentials: " + getUserid() + " " + getRole() + " " + fSeqNo);
    }
}
