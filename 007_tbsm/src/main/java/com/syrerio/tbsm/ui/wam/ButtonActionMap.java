package com.syrerio.tbsm.ui.wam;

import java.util.HashMap;

/**
 * Map from action type to title bar button, initialized with
 * an empty entry for each known action.
 */
final class ButtonActionMap extends HashMap
{
    /**
     * Each action key is present from the start with a null button; containsKey is true even
     * before any listener is added.
     */
    ButtonActionMap(int size) {
        super(size);
        put(PsTitledConsolePane.DETACH_ACTION,      null);
        put(PsTitledConsolePane.NEXT_UI_ACTION,     null);
        put(PsTitledConsolePane.CLOSE_ACTION,       null);
        put(PsTitledConsolePane.LOCK_ACTION,        null);
    }
}
