/* Stand-in replacement of com.ibm.imageconversion.event.TriggerNextActionEvent (outside code not served). */
package com.ibm.imageconversion.event;

/** Event whose source is the decoder. */
public class TriggerNextActionEvent extends java.util.EventObject {
    public TriggerNextActionEvent(Object source) {
        super(source);
    }
}
