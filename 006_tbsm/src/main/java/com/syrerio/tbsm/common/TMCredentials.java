package com.syrerio.tbsm.common;

import com.syrerio.tbsm.ui.TMUIArgs;

import java.io.Serializable;
import java.util.Locale;

/**
 * TMCredentials objects contain a user's login identifier and authentication token.
 */
public class TMCredentials implements TMConstants, Serializable {

    private static final String COPYRIGHT = 
	TBSM_COPYRIGHT;

    private static final String CLASS_NAME = TMCredentials.class.getName(); 

    final static long serialVersionUID	= 645958660138082769L;

    /**
     * The user ID is never null: it starts as "" and setUserid maps null to "". equals relies on
     * this when it calls fUserid.equals.
     */
    private String		fUserid		= "";
    private String		fToken		= null; // Used with authentication of this user
	private String		fEncodedUserInfo = null; // Used with authentication of this user
    private int			fSeqNo		= 0;
	private boolean isAdministrator_	= false;
    /**
     * The locale stays null until setLocale is called. It plays no part in equals or hashCode.
     */
    private Locale		fLocale		= null;

    /**
     * Constructor.
     */
    public TMCredentials() {
        super();
    }
    /**
     * Chains to the default constructor, then routes the ID through setUserid so null still
     * becomes "".
     */
    public TMCredentials(String userId) {
        this();
        setUserid(userId);
    }

    /**
     * Assign the user ID; null is stored as an empty string.
	 * @param newUserid the Userid for the user requesting this credentials
     */
    public void setUserid(String newUserid) {
	if (newUserid != null) {
	    fUserid = newUserid;
	}
	else {
	    fUserid = "";
	}
    }

    /**
     * Return the current user ID.
	 * @return the Userid for the user requesting this credentials
     */
    public String getUserid() {
        return fUserid;       
    }

    /**
     * Assign the user token.
	 * @param newToken the token for the user requesting this credentials
     */
    final public void setToken(String newToken) {
	fToken = newToken;
    }

    /**
     * Return the current user token.
	 * @return the token for the user requesting this credentials
     */
    final public String getToken() {
        return fToken;       
    }

    /**
	 * Assign the encoded version of the user information.
	 * @param newEncodedUserInfo the String with the encoded user information
	 */
	final public void setEncodedUserInfo(String newEncodedUserInfo) {
	fEncodedUserInfo = newEncodedUserInfo;
	}

	/**
	 * Return the current encoded user information.
	 * @return the String with the encoded user information
	 */
	final public String getEncodedUserInfo() {
	return fEncodedUserInfo;       
	}

	/**
	* Set the administrator flag.
	* @param newAdminFlag true if the user is an administrator
	*/
	public final void setAdministrator(boolean newAdminFlag) {
		this.isAdministrator_ = newAdminFlag;
	}

	/**
	 * Set the Administrator attribute depending on the role.
	 * The user is an administrator only for the administrator role
	 * and when the operator argument is not assigned.
	 * @param aRole the role of the user
	 */
	public final void setRole( String aRole ) {
		// Any call recomputes the flag, so it can clear an administrator flag set earlier. A null
		// role throws NullPointerException.
		boolean admin = false;
		if( aRole.equals(TMSecurityAuthenticator.TBSM_ADMINISTRATOR) &&
			!TMUIArgs.operator.isAssigned() ) {
			admin = true;
		}
		setAdministrator(admin);
	}
	/**
	* Returns the isAdministrator_.
	* @return boolean
	*/
    public boolean isAdministrator() {
		return isAdministrator_;
    }

	public Locale getLocale() {
		return fLocale;
		}
	public void setLocale(Locale newLocale) {
		fLocale = newLocale;
		}

    /**
     * Overide Object.equals() method to compare two TMCredentials objects.
     * They are equal when sequence number, user id, token and encoded
     * user information match; a null token or encoded user information
     * matches only a null one.
     *
     * @param obj an object to be compared to the current TMCredentials object
     */
    public boolean equals(Object obj) {
	if (obj instanceof TMCredentials) {
	    TMCredentials aCred = (TMCredentials)obj;
	    // The administrator flag and locale are not compared. Two credentials differing only in
	    // those are equal.
	    if ((fSeqNo == aCred.fSeqNo) &&
		(fUserid.equals(aCred.fUserid)) && 
		(fToken == null ? aCred.fToken == null : fToken.equals(aCred.fToken)) &&
		(fEncodedUserInfo == null ? aCred.fEncodedUserInfo == null
		    : fEncodedUserInfo.equals(aCred.fEncodedUserInfo))) {
		return true;
	    }
	}
	return false;
    }


    /**
     * Return the current user's sequence number.
	 * @return the sequence number of the user 
     */
    public int getSeqNo() {
        return fSeqNo;
    }

    /**
     * Assign sequence number.
	 * @param aSeqNo the sequence to be assigned to the user
     */
    public void setSeqNo(int aSeqNo) {
        fSeqNo = aSeqNo;
    }
    /**
     * Overide Object.hashCode() method to provide 
     * a new hash code for use in Vectors and Hashtables.
     * @return the hash code
     */
    public int hashCode() {
        // Only the token is hashed, which stays consistent with equals because equal credentials
        // share the same token. A null token hashes as "".hashCode(), which is 0.
        int hashVal = "".hashCode();
        if (fToken != null) {
            hashVal = fToken.hashCode();
        }
        return hashVal;
    }

    /**
     * Create a user readable string buffer.
     * @return String
     */
    public String toString() {
        // Prints the user ID, the raw token and the sequence number. The encoded user info, the
        // administrator flag and the locale are left out.
        return ("TMCredentials: " +
                getUserid() + " " +
                fToken + " " +
                fSeqNo);
    }

}
