/*
 * Parses an object-deletion notification into class number, class id, object id and a top-level
 * flag.
 */
package com.syrerio.tbsm.common;

import java.util.StringTokenizer;

/**
 * Notification event describing the deletion
 * of an object.
 *
 */
public class TMNotificationObjectDeleted
    extends TMNotificationEvent {

    static final long serialVersionUID = 764566507730082277L;
    private String fCid = null;
    private int fCno = 0;
    private int fId = 0;
    private boolean fIsTopLevel = false;

    /* constructor */
    public TMNotificationObjectDeleted(String fieldValues, String detail) throws TMException {
        super(TMNotificationEvent.NE_ObjectDeleted, fieldValues, detail);
        StringTokenizer st = getFieldTokenizer();
        try {
            TMObjectClassTable oct = TMObjectClassTable.getInstance();
            fCno = Integer.parseInt(st.nextToken());
            fCid = oct.getObjectClass(fCno).getCid();
            fId = Integer.parseInt(st.nextToken());
            // The third token must be numeric, and any value other than 0 marks a top-level
            // object, so "3 12 1" means object 12 of class 3 was deleted at top level. A missing
            // token throws and becomes a TMException.
            fIsTopLevel = (Integer.parseInt(st.nextToken())!=0);
        } catch(Exception e) {
            throw new TMException(e, "GTM0527E", super.toString());
        }
    }

    public String getCid() { return fCid; }
    public int getCno() { return fCno; }
    public int getId() { return fId; }
    public boolean isTopLevel() { return fIsTopLevel; }
}
