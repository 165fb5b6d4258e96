package com.syrerio.tbsm.common;

import java.util.StringTokenizer;

/**
 * TMNotificationLinkChanged is used to represent link changed events. It
 * encapsulates the source and destination ObjectClass IDs in addition to the
 * type of the link.
 * 
 *  
 */

public class TMNotificationLinkChanged extends TMNotificationEvent {

    private static final String COPYRIGHT = "\n"
            + "\n"
            + "Licensed Materials - Property of Contoso Labs\n"
            + "5724-C51\n"
            + "(C) Copyright by Contoso Labs 2001, 2003.  All rights reserved.\n"
            + "\n"
            + "US Government Users Restricted Rights - Use, duplication, or\n"
            + "disclosure restricted by GSA ADP Schedule Contract with Contoso Labs.\n"
            + "\n";

    static final long serialVersionUID = -5733567395606378237L;

    public static final String PHYSICAL_CONTAINMENT_LINK = "PHYC";

    public static final String LOB_CONTAINMENT_LINK = "LOBC";

    public static final String LOB_LINK = "LOBL";

    private String fSrcCid = null;

    private int fSrcId = 0;

    private String fDstCid = null;

    private int fDstId = 0;

    private String fLinkType = null;

    /**
     * Two field layouts are accepted. If the first token is numeric, it is the destination class
     * number, followed by destination id, destination cid, link type, source class number and
     * source id. Otherwise the first token is the link type, followed by source class number,
     * source id, destination class number and destination id. For example, "PHYC 3 17 5 42" gives
     * source class 3 id 17 and destination class 5 id 42.
     */
    public TMNotificationLinkChanged(int eventType, String source, String fields) throws TMException {
        super(eventType, source, fields);
        String sourceCno = null;
        StringTokenizer fieldTokenizer = getFieldTokenizer();
        try {
            TMObjectClassTable table = TMObjectClassTable.getInstance();

            // the first token is either a class number or the link type
            String arg = fieldTokenizer.nextToken();
            // -1 means no class number was parsed. It is read only on the numeric branch, where
            // parsing succeeded.
            int cno = -1;
            try {
                cno = Integer.parseInt(arg);
            } catch (NumberFormatException e) {
                // not numeric: it is the link type
                fLinkType = arg;
            }

            if (fLinkType == null) {
                // destination id and cid come first, then link type and source
                arg = fieldTokenizer.nextToken();
                fDstId = Integer.parseInt(arg);

                fDstCid = fieldTokenizer.nextToken();
                if (fDstCid == null || fDstCid.length() == 0)
                    fDstCid = table.getObjectClass(cno).getCid();

                fLinkType = fieldTokenizer.nextToken();

                sourceCno = fieldTokenizer.nextToken();
                fSrcCid = table.getObjectClass(Integer.parseInt(sourceCno)).getCid();
                fSrcId = Integer.parseInt(fieldTokenizer.nextToken());
            } else {
                sourceCno = fieldTokenizer.nextToken();
                fSrcCid = table.getObjectClass(Integer.parseInt(sourceCno)).getCid();
                fSrcId = Integer.parseInt(fieldTokenizer.nextToken());

                String destCno = fieldTokenizer.nextToken();
                fDstCid = table.getObjectClass(Integer.parseInt(destCno)).getCid();
                fDstId = Integer.parseInt(fieldTokenizer.nextToken());
            }
        } catch (Exception e) {
            // Any exception while parsing is wrapped in one TMException with the cause attached.
            // This includes too few tokens (NoSuchElementException) and a non-numeric id.
            throw new TMException(e, "GTMJC0527E", super.toString());
        }
    }

    /**
     * @return Returns the ObjectClass ID of the link source
     */
    public String getSrcCid() {
        return fSrcCid;
    }

    /**
     * @return Returns the object ID of the link source.
     */
    public int getSrcId() {
        return fSrcId;
    }

    /**
     * @return Returns the ObjectClass ID of the link destination.
     */
    public String getDstCid() {
        return fDstCid;
    }

    /**
     * @return Returns the object ID of the link destination.
     */
    public int getDstId() {
        return fDstId;
    }

    /**
     * @return Returns the type of link.
     */
    public String getLinkType() {
        return fLinkType;
    }

    public boolean isLinkDeleted() {
        // 25: links deleted event type
        return getEventType() == NE_LinkDeleted;
    }

}
