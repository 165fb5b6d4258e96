/*
 * Turns the field list of an object-moved notification into the moved object's class id and object
 * id, plus those of its source and its destination. Each class number in the fields is resolved to
 * a class id through the TMObjectClassTable instance. The constructor does all the parsing, so the
 * getters only return what it stored. getNewName works from the superclass detail text instead of
 * the fields.
 */
package com.syrerio.tbsm.common;

import java.util.StringTokenizer;

/**
 * This class is used to represent object moved events.
 * 
 * 
 */

public class TMNotificationObjectMoved extends TMNotificationEvent {

    private static final String COPYRIGHT = "\n"
            + "\n"
            + "Licensed Materials - Property of Contoso Labs\n"
            + "5724-C51\n"
            + "(C) Copyright by Contoso Labs 2001, 2003.  All rights reserved.\n"
            + "\n"
            + "US Government Users Restricted Rights - Use, duplication, or\n"
            + "disclosure restricted by GSA ADP Schedule Contract with Contoso Labs.\n"
            + "\n";

    static final long serialVersionUID = 851100218795587848L;

    private String fCid = null;

    private int fId = 0;

    private String fSrcCid = null;

    private int fSrcId = 0;

    private String fDstCid = null;

    private int fDstId = 0;

    public TMNotificationObjectMoved(String source, String fields) throws TMException {
        // 23: object moved event type
        super(NE_ObjectMoved, source, fields);
        // arg is reused for every token, since each one is consumed right after it is read.
        String arg;
        StringTokenizer fieldTokenizer = getFieldTokenizer();
        try {
            TMObjectClassTable table = TMObjectClassTable.getInstance();

            // The token order is fixed as class number then object id, for the moved object, then
            // the source, then the destination, which makes six tokens in all. For tokens 3, 17,
            // 5, 2, 5, 9 the result is fCid = cid of class 3 and fId = 17, fSrcCid = cid of class
            // 5 and fSrcId = 2, fDstCid = cid of class 5 and fDstId = 9. Tokens after the sixth
            // are ignored.
            arg = fieldTokenizer.nextToken();
            fCid = table.getObjectClass(Integer.parseInt(arg)).getCid();
            arg = fieldTokenizer.nextToken();
            fId = Integer.parseInt(arg);

            arg = fieldTokenizer.nextToken();
            fSrcCid = table.getObjectClass(Integer.parseInt(arg)).getCid();
            arg = fieldTokenizer.nextToken();
            fSrcId = Integer.parseInt(arg);

            arg = fieldTokenizer.nextToken();
            fDstCid = table.getObjectClass(Integer.parseInt(arg)).getCid();
            arg = fieldTokenizer.nextToken();
            fDstId = Integer.parseInt(arg);
        } catch (Exception e) {
            // A missing token, a non-numeric number or a failed class lookup all end here, so the
            // constructor either sets all six values or throws.
            throw new TMException(e, "GTMJC0527E", super.toString());
        }
    }

    public String getCid() {
        return fCid;
    }

    public int getId() {
        return fId;
    }

    public String getSrcCid() {
        return fSrcCid;
    }

    public int getSrcId() {
        return fSrcId;
    }

    public String getDstCid() {
        return fDstCid;
    }

    public int getDstId() {
        return fDstId;
    }

    /**
     * An empty detail is turned into null, so callers only have to test for null to know there is
     * no new name.
     */
    public String getNewName() {
        String detail = getDetail();
        if (detail != null) {
            // if the length of the detail is zero
            // then there was no new name
            if (detail.length() == 0)
                detail = null;
        }

        return detail;
    }

}
