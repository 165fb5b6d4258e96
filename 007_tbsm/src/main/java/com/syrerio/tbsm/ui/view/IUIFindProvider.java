package com.syrerio.tbsm.ui.view;

import com.syrerio.tbsm.ui.wam.UIFindDialogManager;

/**
 * Provides the find options of a view and updates the view with the
 * results of a find.
 */
public interface IUIFindProvider {
    /**
     * Get the find options for the view.
     *
     * @return   find options for the view
     */
    UIFindDialogManager.Options getFindOptions();

    /**
     * Process a find.
     *
     * @param   options	the find options
     */
    void processFind(UIFindDialogManager.Options options);
}
