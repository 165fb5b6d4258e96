package com.syrerio.tbsm.ui.view;

import java.util.List;

/**
 * This interface receives the resource selection event objects
 * which it uses for its internal processing.
 */
public interface UIDetailsViewPaneListener {
    /**
     * Receives the current selection; the implementation shown accepts null as an empty selection.
     */
    public void resourceSelected(List selectedResources);
}
