package com.syrerio.tbsm.common;

import java.io.Serializable;
import java.util.StringTokenizer;

/**
 * Event object that describes the event that has occurred and all
 * its detail (excluding detail from attributes).  If a client uses
 * this event they must understand the meaning of the 'fields'
 * string which is a list of space or '|' delimited fields associated with this
 * event.  This string can be tokenized to remove the fields one by one.
 * In addition, the detail field needs to be processed.
 */


public class TMNotificationEvent implements TMConstants, Serializable {
  private int fEventType = 0;
  private String fFields = null;
  private String fDetail = null;
  private int fEventNo = EVENTNO_UNKNOWN;

  public static final int EVENTNO_UNKNOWN = -1;
  public static final int EVENTNO_LISTENERUNKNOWN = -2;
    
  static final long serialVersionUID = 1685722371722015389L;

  /** EventType of a failed notification */
  public static final int NE_Failed = -1;

  /** EventType of unknown notification */
  public static final int NE_Unknown = 0;

  /**
   * Exception deletion notification event type.
   */
  public static final int NE_ExceptionDeleted = 1;

  /**
   * Exception insert notification event type.
   */
  public static final int NE_ExceptionInserted = 2;

  /**
   * Exception update notification event type.
   */
  public static final int NE_ExceptionUpdated = 3;

  /**
   * Uplink from the child event inserted notification event type.
   */
  public static final int NE_ChldEvtInserted = 4;

  /**
   * Message insert notification event type.
   */
  public static final int NE_MessageInserted = 5;

  /**
   * Threshold changed notification event type.
   */
  public static final int NE_ThresholdChanged = 6;

  /**
   * Uplink from the child event deleted notification event type.
   */
  public static final int NE_ChldEvtDeleted = 7;

  /**
   * One or more uplink(s) from the child event updated notification event type.
   */
  public static final int NE_ChldEvtUpdated = 8;

  /**
   * An attribute of an object was updated.
   * Fields describe the object and attribute (i.e. cno id attribute-id);
   * the detail holds the new value.
   */
  public static final int NE_ObjAttrUpdated = 9;

  /**
   * Property Assignment deleted notification event type.
   */
  public static final int NE_PADeleted = 10;

  /**
   * Property Assignment inserted notification event type.
   */
  public static final int NE_PAInserted = 11;

  /**
   * Property Assignment updated notification event type.
   */
  public static final int NE_PAUpdated = 12;

  /**
   * Link an LOB to an existing object.
   */
  public static final int NE_LOBLinked = 13;

  /**
   * Unlink an LOB from an existing object.
   */
  public static final int NE_LOBUnlinked = 14;

  /** Objects were deleted.
   *  Fields describe the deleted object
   *  (i.e. cno id top-level flag).
   */
  public static final int NE_ObjectDeleted = 15;

  /** Objects were updated.
   */
  public static final int NE_ObjectUpdated = 16;

   /** Desired state of any object was changed to active.
    */
   public static final int NE_DesiredStateChanged = 17;

   /** An attribute value of an object was invalidated.
    *  Fields describe the affected object
    *  (i.e. cno id attribute-id).
    */
   public static final int NE_ObjAttrInvalidated = 18;

   /** A message description was deleted.
    */
   public static final int NE_MessageDescriptionDeleted = 19;

   /** A message description was inserted.
    */
   public static final int NE_MessageDescriptionInserted = 20;

   /** A message description was updated.
    */
   public static final int NE_MessageDescriptionUpdated = 21;

   /** An object was created.
    *   Fields describe the created object (i.e. cno id cid),
    *   optionally followed by link-type parent-cno parent-id.
    */
   public static final int NE_ObjectCreated = 22;

   /** An object was moved.
    */
   public static final int NE_ObjectMoved = 23;

   /** A link was created.
    */
   public static final int NE_LinkCreated = 24;

   /** A link was deleted.
    */
   public static final int NE_LinkDeleted = 25;

    public TMNotificationEvent(int eventType, String fields, String detail) {
        fEventType = eventType;
        setFields(fields);
        setDetail(detail);
    }

    /** Gets the notification event type. */
    public int getEventType() {
        return fEventType;
    }

    /** Sets the notification detail. */
    public void setDetail(String detail) {
        fDetail = detail;
    }

    /** Gets the notification detail. */
    public String getDetail() {
        return fDetail;
    }

    /** Sets the notification fields. */
    public void setFields(String fields) {
        fFields = fields;
    }

    /** Gets the notification fields. */
    public String getFields() {
        return fFields;
    }

    /**
     * Gets the event # for this notification event.
     */
    public int getEventNo() {
        return fEventNo;
    }

    /** Sets the event # for this notification event.  If set to EVENTNO_UNKNOWN
        then the event # is not known. */
    public void setEventNo(int eventNo) {
        fEventNo = eventNo;
    }

    /**
     * Gets a StringTokenizer for the fFields string that
     * can be used to traverse the field names in the string
     * (delimited by space or '|').
     */
    public StringTokenizer getFieldTokenizer() {
        String s = getFields();
        if(s==null) {
            s = "";
        }
        return new StringTokenizer(s, " |");
    }

    public String toString() {
        return getClass().getName()+
                ": "+getEventNo()+
                " "+getEventType()+
                " fields:"+getFields()+
                " detail:"+getDetail();
    }
}
