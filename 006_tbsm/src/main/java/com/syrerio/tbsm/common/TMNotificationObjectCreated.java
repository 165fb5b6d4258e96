/*
 * Parses an object-creation notification into the new object's class number, class id and id, plus
 * an optional parent link.
 */
package com.syrerio.tbsm.common;

import java.util.StringTokenizer;

/**
 * Notification event describing
 * the creation of an object.
 *
 */
public class TMNotificationObjectCreated
    extends TMNotificationEvent {

    static final long serialVersionUID = -4769545782588207992L;
    private String fCid = null;
    private int fCno = 0;
    private int fId = 0;
    private String fParentCid = null;
    private int fParentId = 0;
    private String fLinkType = null;

    /* constructor */
    public TMNotificationObjectCreated(String fieldValues, String detail) throws TMException {
        super(TMNotificationEvent.NE_ObjectCreated, fieldValues, detail);
        StringTokenizer st = getFieldTokenizer();
        try {
            TMObjectClassTable oct = TMObjectClassTable.getInstance();
            // The first three tokens are class number, object id and class id; the class id comes
            // straight from the fields, and the class table is consulted only when it is empty.
            fCno = Integer.parseInt(st.nextToken());
            fId = Integer.parseInt(st.nextToken());
            fCid = st.nextToken();
            if(fCid == null || fCid.length()==0) {
                fCid = oct.getObjectClass(fCno).getCid();
            }
            // A fourth token starts the parent part, which then needs two more: "3 12 X contains 1
            // 5" gives link type contains and parent 5 of class 1. With only three tokens the
            // parent fields stay null and 0.
            if(st.hasMoreTokens()) {
                fLinkType = st.nextToken();
                fParentCid = oct.getObjectClass(Integer.parseInt(st.nextToken())).getCid();
                fParentId = Integer.parseInt(st.nextToken());
            }
        } catch(Exception e) {
            throw new TMException(e, "GTM0527E", super.toString());
        }
    }

    public String getCid() { return fCid; }
    public int getCno() { return fCno; }
    public int getId() { return fId; }
    public String getParentCid() { return fParentCid; }
    public int getParentId() { return fParentId; }
    public String getLinkType() { return fLinkType; }
}
