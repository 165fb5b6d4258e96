/*
 * Stand-in replacement of com.ibm.imageconversion.BMPDecoder (outside code not served); holds only
 * the members the server calls and hands the decoding on to javax.imageio.
 */
package com.ibm.imageconversion;

import com.ibm.imageconversion.event.ActionErrorEvent;
import com.ibm.imageconversion.event.ActionErrorListener;
import com.ibm.imageconversion.event.TriggerNextActionEvent;
import com.ibm.imageconversion.event.TriggerNextActionListener;

import java.awt.Image;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** Decodes a bitmap held in a byte array; listeners hear of the result or of the failure. */
public class BMPDecoder {
    private boolean autoAction = true;
    private byte[] input;
    private Image result;
    private final List errorListeners = new ArrayList();
    private final List nextListeners = new ArrayList();

    public void setAutoAction(boolean auto) {
        autoAction = auto;
    }

    /** Sets the bitmap bytes; with auto action on, decoding starts at once. */
    public void setInputAsArray(byte[] bytes) {
        input = bytes;
        if (autoAction) {
            triggerAction();
        }
    }

    public void addActionErrorListener(ActionErrorListener l) {
        errorListeners.add(l);
    }

    public void addTriggerNextActionListener(TriggerNextActionListener l) {
        nextListeners.add(l);
    }

    /** Decodes the input and tells the listeners. */
    public void triggerAction() {
        Image img = null;
        try {
            if (input != null) {
                img = ImageIO.read(new ByteArrayInputStream(input));
            }
        } catch (java.io.IOException e) {
            img = null;
        }
        result = img;
        if (img == null) {
            ActionErrorEvent e = new ActionErrorEvent(this);
            for (int i = 0; i < errorListeners.size(); i++) {
                ((ActionErrorListener) errorListeners.get(i)).actionErrorCalled(e);
            }
        } else {
            TriggerNextActionEvent e = new TriggerNextActionEvent(this);
            for (int i = 0; i < nextListeners.size(); i++) {
                ((TriggerNextActionListener) nextListeners.get(i)).triggerNextActionCalled(e);
            }
        }
    }

    /** The decoded image, or null. */
    public Image getResult() {
        return result;
    }
}
