/*
 * Shows or hides a status panel by adding it to or removing it from a holder panel, and stores the
 * choice as the display_statusbar preference. The constructor applies the stored preference, which
 * also writes it back, then registers this object as a UI context listener whose callbacks do
 * nothing. Visibility is read from whether the holder has children, not from a flag.
 */
package com.syrerio.tbsm.ui.indicator;

import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMPreferences;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.ui.external.IPsUIContext;
import com.syrerio.tbsm.ui.wam.IPsFrameServices;

import java.awt.BorderLayout;

import javax.swing.JPanel;

public class UISuperStatusAreaManager implements IPsFrameServices.IUIContextListener {

    private JPanel superStatusArea_ = null;

    private JPanel superStatusAreaHolder_ = null;

    public void contextActivated(IPsUIContext context) {
    }

    public void contextAdded(IPsUIContext context) {
    }

    public void contextDeactivated(IPsUIContext context) {
    }

    public void contextRemoved(IPsUIContext context) {
    }

    public UISuperStatusAreaManager(JPanel superStatusAreaHolder, JPanel superStatusArea, IPsFrameServices services) {
        superStatusArea_ = superStatusArea;
        this.superStatusAreaHolder_ = superStatusAreaHolder;
        applyUsersPreferences();
        services.addUIContextListener(this);
    }

    private void applyUsersPreferences() {
        // If reading the preference fails, this fallback shows the area.
        String buttonBarDisplay = String.valueOf(true);
        try {
            buttonBarDisplay = TMServices.getServices().getPreferences().getPreference("display_statusbar", TMPreferences.WS_DISPLAY_STATUSBAR_DEFAULT);
        } catch (TMException e) {
            TMExceptionHandler.getDefaultHandler().handleException(e, "Error reading users preferences");
        }
        // Any stored value other than the exact string true hides the area.
        setSuperStatusAreaVisible(buttonBarDisplay.equals(String.valueOf(true)));
    }

    private JPanel getSuperStatusArea() {
        return superStatusArea_;
    }

    public boolean isSuperStatusAreaVisible() {
        // Any child in the holder counts as visible.
        return superStatusAreaHolder_.getComponentCount() > 0;
    }

    public void setSuperStatusAreaVisible(boolean visible) {
        if (superStatusAreaHolder_.getComponentCount() > 0) {
            // Clearing first stops a repeated call from adding the panel twice. Note that
            // removeAll drops every child of the holder.
            superStatusAreaHolder_.removeAll();
        }
        if (visible) {
            superStatusAreaHolder_.add(superStatusArea_, BorderLayout.CENTER);
        }
        // The holder's children changed after layout, so it needs revalidate and repaint.
        superStatusAreaHolder_.revalidate();
        superStatusAreaHolder_.repaint();
        try {
            // Every call saves, including the one from the constructor. If saving fails, the error
            // is reported and the on-screen change stays.
            TMServices.getServices().getPreferences().setPreference("display_statusbar", String.valueOf(visible));
            TMServices.getServices().savePreferences();
        } catch (TMException e) {
            TMExceptionHandler.getDefaultHandler().handleException(e, "Error saving user preferences");
        }
    }
}
