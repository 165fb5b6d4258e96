package com.syrerio.tbsm.common;

import java.util.StringTokenizer;

/**
 * This class is used to notify creation of an object
 * 
 * 
 */

public class TMNotificationObjectCreated extends TMNotificationEvent {

    private static final String COPYRIGHT = "\n"
            + "\n"
            + "Licensed Materials - Property of Contoso Labs\n"
            + "5724-C51\n"
            + "(C) Copyright by Contoso Labs 2001, 2003.  All rights reserved.\n"
            + "\n"
            + "US Government Users Restricted Rights - Use, duplication, or\n"
            + "disclosure restricted by GSA ADP Schedule Contract with Contoso Labs.\n"
            + "\n";

    static final long serialVersionUID = -4769545782588207992L;

    // attributes
    private String fCid = null;

    private int fCno = 0;

    private int fId = 0;

    private String fParentCid = null;

    private int fParentId = 0;

    private String fLinkType = null;

    /**
     * Fields are class number, object id and cid, optionally followed by link type, parent class
     * number and parent id. For example, "3 55 C PHYC 2 10" gives parent class 2, parent id 10 and
     * link type PHYC.
     */
    public TMNotificationObjectCreated(String source, String fields) throws TMException {
        // 22: object created event type
        super(NE_ObjectCreated, source, fields);
        StringTokenizer fieldTokenizer = getFieldTokenizer();
        try {
            String arg;
            TMObjectClassTable table = TMObjectClassTable.getInstance();

            arg = fieldTokenizer.nextToken();
            fCno = Integer.parseInt(arg);
            arg = fieldTokenizer.nextToken();
            fId = Integer.parseInt(arg);

            // fall back to the class table when no cid is given
            fCid = fieldTokenizer.nextToken();
            if (fCid == null || fCid.length() == 0)
                fCid = table.getObjectClass(fCno).getCid();

            // The parent part is all or nothing. Once a link type is present, a missing parent
            // class number or parent id makes the constructor throw. With no parent part, the link
            // type and parent cid stay null and the parent id stays 0.
            if (fieldTokenizer.hasMoreTokens()) {
                fLinkType = fieldTokenizer.nextToken();

                arg = fieldTokenizer.nextToken();
                fParentCid = table.getObjectClass(Integer.parseInt(arg)).getCid();
                arg = fieldTokenizer.nextToken();
                fParentId = Integer.parseInt(arg);
            }
        } catch (Exception e) {
            throw new TMException(e, "GTMJC0527E", super.toString());
        }
    }

    /**
     * Returns the cid of the created object.
     */
    public String getCid() {
        return fCid;
    }

    /**
     * Returns the cno of the created object.
     */
    public int getCno() {
        return fCno;
    }

    /**
     * Returns the object id of the created object.
     */
    public int getId() {
        return fId;
    }

    /**
     * Returns the cid of the parent object.
     */
    public String getParentCid() {
        return fParentCid;
    }

    /**
     * Returns the object ID of the parent object.
     */
    public int getParentId() {
        return fParentId;
    }

    /**
     * Returns the link type between the created object and the parent object.
     */
    public String getLinkType() {
        return fLinkType;
    }

}
