/*
 * Parses a link notification's field string into the link type and the class id and object id of
 * both ends, resolving class numbers through TMObjectClassTable.
 */
package com.syrerio.tbsm.common;

import java.util.StringTokenizer;

/**
 * Notification event when a
 * link between any 2 objects is: updated, created, or deleted.
 *
 */
public class TMNotificationLinkChanged extends TMNotificationEvent {

    static final long serialVersionUID = -5733567395606378237L;

    private String fSrcCid = null;
    private int fSrcId = 0;
    private String fDstCid = null;
    private int fDstId = 0;
    private String fLinkType = null;

    /* constructor */
    public TMNotificationLinkChanged(int eventType,
                                     String fieldValues,
                                     String detail) throws TMException {
        super(eventType, fieldValues, detail);
        StringTokenizer st = getFieldTokenizer();
        try {
            TMObjectClassTable oct = TMObjectClassTable.getInstance();
            // Tokens are read as link type, source class number, source id, destination class
            // number, destination id; for example "t 3 17 5 22" gives source 17 of class 3 and
            // destination 22 of class 5. Extra tokens are ignored.
            fLinkType = st.nextToken();
            fSrcCid = oct.getObjectClass(Integer.parseInt(st.nextToken())).getCid();
            fSrcId = Integer.parseInt(st.nextToken());
            fDstCid = oct.getObjectClass(Integer.parseInt(st.nextToken())).getCid();
            fDstId = Integer.parseInt(st.nextToken());
        } catch(Exception e) {
            // A missing token, a non-numeric value or a failed class lookup all end here and are
            // rethrown with the event's basic description.
            throw new TMException(e, "GTM0527E", super.toString());
        }
    }

    public String getSrcCid() { return fSrcCid; }
    public int getSrcId() { return fSrcId; }
    public String getDstCid() { return fDstCid; }
    public int getDstId() { return fDstId; }
    public String getLinkType() { return fLinkType; }
}
