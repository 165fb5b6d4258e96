package com.syrerio.tbsm.common;

import java.util.StringTokenizer;

/**
 * This class is used to represent an attribute invalidated event.
 * 
 * 
 */

public class TMNotificationObjAttrInvalidated extends TMNotificationEvent {

    private static final String COPYRIGHT = "\n"
            + "\n"
            + "Licensed Materials - Property of Contoso Labs\n"
            + "5724-C51\n"
            + "(C) Copyright by Contoso Labs 2001, 2003.  All rights reserved.\n"
            + "\n"
            + "US Government Users Restricted Rights - Use, duplication, or\n"
            + "disclosure restricted by GSA ADP Schedule Contract with Contoso Labs.\n"
            + "\n";

    static final long serialVersionUID = -8393029847220569958L;

    // attributes
    private String fCid = null;

    private int fId = 0;

    private int fCno = 0;

    private String fAttribute = null;

    /**
     * Fields must hold three tokens in this order: class number, object id and attribute id. For
     * example, "4 120 7" gives cno 4, id 120 and the name looked up for attribute 7. Any extra
     * tokens are ignored.
     */
    public TMNotificationObjAttrInvalidated(String source, String fields) throws TMException {
        // 18: attribute invalidated event type
        super(NE_ObjAttrInvalidated, source, fields);
        StringTokenizer fieldTokenizer = getFieldTokenizer();
        try {
            String arg;
            TMObjectClassTable table = TMObjectClassTable.getInstance();

            arg = fieldTokenizer.nextToken();
            fCno = Integer.parseInt(arg);
            // The class-table and attribute-name lookups run at construction time. A failure in
            // either one is wrapped in the TMException below.
            fCid = table.getObjectClass(fCno).getCid();
            arg = fieldTokenizer.nextToken();
            fId = Integer.parseInt(arg);

            arg = fieldTokenizer.nextToken();
            fAttribute = TMServices.getServices().getDBAccess().getAttributeName(Integer.parseInt(arg));
        } catch (Exception e) {
            throw new TMException(e, "GTMJC0527E", super.toString());
        }
    }

    /**
     * Returns the cid of the affected object.
     */
    public String getCid() {
        return fCid;
    }

    /**
     * Returns the cno of the affected object.
     */
    public int getCno() {
        return fCno;
    }

    /**
     * Returns the object id of the affected object.
     */
    public int getId() {
        return fId;
    }

    /**
     * Returns the name of the invalidated attribute.
     */
    public String getAttributeName() {
        return fAttribute;
    }

}
