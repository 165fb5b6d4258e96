/*
 * Keeps the main display area in step with which titled console panes are visible: a pane that
 * becomes visible has its inner console component added, and a hidden one has it removed. The
 * workspace, navigation and help panes are placed in the "center", "left" and "right" areas.
 */
package com.syrerio.tbsm.ui.wam;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;

final class ConsolePaneVisibilityListener implements PropertyChangeListener {

    private final PsMainDisplayArea mainDisplayArea;

    private final UIConsoleFrame consoleFrame;

    ConsolePaneVisibilityListener( final PsMainDisplayArea mainDisplayArea,
            final UIConsoleFrame consoleFrame ) {
        this.mainDisplayArea = mainDisplayArea;
        this.consoleFrame = consoleFrame;
    }

    public void propertyChange( final PropertyChangeEvent evt ) {
        final PsTitledConsolePane source = (PsTitledConsolePane) evt.getSource();
        final JComponent consolePane = source.getConsolePane();
        if( source.isVisible() ) {
            // A source that matches none of the three frame panes is added with a null area name.
            String areaName = null;
            if( source == consoleFrame.workspacePane_ ) {
                areaName = "center";
            } else if( source == consoleFrame.navigationAreaPane_ ) {
                areaName = "left";
            } else if( source == consoleFrame.helpAreaPane_ ) {
                areaName = "right";
            }
            mainDisplayArea.add( consolePane, areaName );
        } else {
            // else move the pane out
            mainDisplayArea.remove( consolePane );
        }
        // Revalidate and repaint after both the add and the remove so the area lays out again and
        // redraws.
        mainDisplayArea.revalidate();
        mainDisplayArea.repaint();
    }
}
