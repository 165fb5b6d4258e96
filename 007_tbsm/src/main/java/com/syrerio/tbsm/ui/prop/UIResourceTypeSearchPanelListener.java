package com.syrerio.tbsm.ui.prop;

/**
 * Receives text updates from the resource type search panel.
 */
public interface UIResourceTypeSearchPanelListener {
/**
 * Called when the search text changes.
 */
void textUpdate(String newText, boolean scrollToText);
}
