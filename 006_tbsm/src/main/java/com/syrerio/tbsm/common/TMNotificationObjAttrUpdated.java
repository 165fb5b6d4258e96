/*
 * Parses an attribute-update notification's fields into class, object and attribute name, and
 * exposes the detail string as the new attribute value.
 */
package com.syrerio.tbsm.common;

import java.util.StringTokenizer;

/**
 * Notification event describing the update
 * of an existing attribute of any object.
 *
 */
public class TMNotificationObjAttrUpdated
    extends TMNotificationEvent {

    static final long serialVersionUID = 5443235571766262217L;
    private String fCid = null;
    private int fCno = 0;
    private int fId = 0;
    private String fAttribute = null;

    /* constructor */
    public TMNotificationObjAttrUpdated(String fieldValues, String detail) throws TMException {
        super(TMNotificationEvent.NE_ObjAttrUpdated, fieldValues, detail);
        StringTokenizer st = getFieldTokenizer();
        try {
            // Reads class number, object id and attribute number in that order, so "4 100 7" names
            // attribute 7 of object 100 in class 4; any parse or lookup error is rethrown as a
            // TMException.
            fCno = Integer.parseInt(st.nextToken());
            fCid = TMObjectClassTable.getInstance().getObjectClass(fCno).getCid();
            fId = Integer.parseInt(st.nextToken());
            fAttribute = TMServices.getServices().getDBAccess().getAttributeName(Integer.parseInt(st.nextToken()));
        } catch(Exception e) {
            throw new TMException(e, "GTM0527E", super.toString());
        }
    }

    public String getCid() { return fCid; }
    public int getCno() { return fCno; }
    public int getId() { return fId; }
    public String getAttributeName() { return fAttribute; }
    public String getAttributeValue() { return getDetail(); }
}
