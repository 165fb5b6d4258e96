/* Stand-in replacement of com.ibm.imageconversion.event.ActionErrorEvent (outside code not served). */
package com.ibm.imageconversion.event;

/** Event whose source is the decoder. */
public class ActionErrorEvent extends java.util.EventObject {
    public ActionErrorEvent(Object source) {
        super(source);
    }
}
