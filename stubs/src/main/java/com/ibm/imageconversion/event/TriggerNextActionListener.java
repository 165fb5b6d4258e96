/* Stand-in replacement of com.ibm.imageconversion.event.TriggerNextActionListener (outside code not served). */
package com.ibm.imageconversion.event;

public interface TriggerNextActionListener extends java.util.EventListener {
    void triggerNextActionCalled(TriggerNextActionEvent e);
}
