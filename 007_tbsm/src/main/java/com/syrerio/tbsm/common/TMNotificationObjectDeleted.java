package com.syrerio.tbsm.common;

import java.util.StringTokenizer;

/**
 * This class is used to notify deletion of an object
 * 
 * 
 */

public class TMNotificationObjectDeleted extends TMNotificationEvent {

    private static final String COPYRIGHT = "\n"
            + "\n"
            + "Licensed Materials - Property of Contoso Labs\n"
            + "5724-C51\n"
            + "(C) Copyright by Contoso Labs 2001, 2003.  All rights reserved.\n"
            + "\n"
            + "US Government Users Restricted Rights - Use, duplication, or\n"
            + "disclosure restricted by GSA ADP Schedule Contract with Contoso Labs.\n"
            + "\n";

    static final long serialVersionUID = 764566507730082277L;

    // attributes
    private String fCid = null;

    private int fCno = 0;

    private int fId = 0;

    private boolean fIsTopLevel = false;

    /**
     * Fields are class number, object id and top-level flag. For example, "3 55 1" gives cno 3, id
     * 55 and a top-level object. Any tokens after the third are ignored.
     */
    public TMNotificationObjectDeleted(String source, String fields) throws TMException {
        // 15: object deleted event type
        super(NE_ObjectDeleted, source, fields);
        StringTokenizer fieldTokenizer = getFieldTokenizer();
        try {
            String arg;
            TMObjectClassTable table = TMObjectClassTable.getInstance();

            arg = fieldTokenizer.nextToken();
            fCno = Integer.parseInt(arg);
            fCid = table.getObjectClass(fCno).getCid();
            arg = fieldTokenizer.nextToken();
            fId = Integer.parseInt(arg);

            arg = fieldTokenizer.nextToken();
            // Any non-zero integer counts as top level, so "-1" also gives true. A non-numeric
            // token throws.
            fIsTopLevel = Integer.parseInt(arg) != 0;
        } catch (Exception e) {
            throw new TMException(e, "GTMJC0527E", super.toString());
        }
    }

    /**
     * Returns the cid of the deleted object.
     */
    public String getCid() {
        return fCid;
    }

    /**
     * Returns the cno of the deleted object.
     */
    public int getCno() {
        return fCno;
    }

    /**
     * Returns the object id of the deleted object.
     */
    public int getId() {
        return fId;
    }

    /**
     * Is the deleted object a top level object?
     */
    public boolean isTopLevel() {
        return fIsTopLevel;
    }
}
