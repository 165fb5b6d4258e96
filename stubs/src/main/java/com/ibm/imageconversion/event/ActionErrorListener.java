/* Stand-in replacement of com.ibm.imageconversion.event.ActionErrorListener (outside code not served). */
package com.ibm.imageconversion.event;

public interface ActionErrorListener extends java.util.EventListener {
    void actionErrorCalled(ActionErrorEvent e);
}
