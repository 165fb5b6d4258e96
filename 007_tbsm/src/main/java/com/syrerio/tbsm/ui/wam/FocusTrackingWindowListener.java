package com.syrerio.tbsm.ui.wam;

import java.awt.Component;
import java.awt.event.FocusListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.SwingUtilities;

/**
 * Tracks which of the three titled console panes holds keyboard focus and shows focus on it. One
 * focus listener is moved to whichever component currently owns focus.
 */
final class FocusTrackingWindowListener extends WindowAdapter {

    private final UIConsoleFrame consoleFrame;

    private Component focusOwner_;

    private boolean windowActive_;

    private PsTitledConsolePane[] targetAreas_;

    private String[] targetNames_;

    final FocusListener focusListener_;

    FocusTrackingWindowListener( final UIConsoleFrame consoleFrame ) {
        this.consoleFrame = consoleFrame;
        focusOwner_ = null;
        windowActive_ = false;
        // These are parallel arrays in which index i names pane i. The first pane that contains
        // the focus owner wins.
        targetAreas_ = new PsTitledConsolePane[]{ consoleFrame.navigationAreaPane_, consoleFrame.workspacePane_, consoleFrame.helpAreaPane_ };
        targetNames_ = new String[]{ "portfolio", "workspace", "help" };
        this.focusListener_ = new FocusTrackingFocusListener( this );
    }

    final void debug( final String msg ) {
    }


    /**
     * This always detaches from the previous owner first, so the listener sits on at most one
     * component.
     */
    final void resetFocusListener() {
        // remove focusListener from the old focus owner, if it exists.
        if( focusOwner_ != null ) {
            focusOwner_.removeFocusListener( this.focusListener_ );
            focusOwner_ = null;
        }
        PsTitledConsolePane newFocusPane = null;
        if( windowActive_ ) {
            // the window is active, so look for new focus owner
            // and add focusListener there.
            focusOwner_ = consoleFrame.frame_.getFocusOwner();
            // With no focus owner, nothing is attached and the old pane keeps its focus display.
            if( focusOwner_ != null ) {
                // find the identity of the focusOwner: portfolio, workspace, or help?
                focusOwner_.addFocusListener( this.focusListener_ );
                String ownerIdentity = "<not a titled pane>";
                for( int i = 0; i < targetAreas_.length; i++ ) {
                    // the focus owner may be nested anywhere inside the area.
                    if( SwingUtilities.isDescendingFrom( focusOwner_, targetAreas_[i].getConsolePane() ) ) {
                        ownerIdentity = targetNames_[i];
                        newFocusPane = targetAreas_[i];
                        break;
                    }
                }
                debug( "    focus owner=" + focusOwner_.getClass().getName() + ", parent=" + ownerIdentity );
            } else {
                debug( "    focus owner is null" );
            }
            // show focus on the PsTitledConsolePane that now holds it.
            if( newFocusPane != null ) {
                debug( "    setting focus on new pane..." );
                newFocusPane.setFocusShown( true );
                ( (PsFrameManager)this.consoleFrame.frameSvcs_ ).updateFocusedPane( consoleFrame.focusedPane_, this.consoleFrame.getFocusedPaneType() );
            } else if( consoleFrame.focusedPane_ != null ) {
                // if focus outside of the 3 areas, still show it on the old area.
                consoleFrame.focusedPane_.setFocusShown( true );
            }
        } else {
            // window is not active, so remove the focus appearance from the focused pane.
            if( consoleFrame.focusedPane_ != null ) {
                consoleFrame.focusedPane_.setFocusAppearance( false );
            }
        }
    }

    /**
     * Focus display is recomputed after window activation, window deactivation
     * and focus loss.
     */
    public void windowActivated( final WindowEvent e ) {
        debug( "windowActivated()" );
        windowActive_ = true;
        // The flag is set now, but the reset is deferred so that it reads the focus owner after
        // the pending focus events.
        SwingUtilities.invokeLater( new ResetFocusOnActivateTask( this ) );
    }

    public void windowDeactivated( final WindowEvent e ) {
        // As on activation, the flag is cleared now and the display is updated on a later event.
        windowActive_ = false;
        debug( "windowDeactivated()" );
        SwingUtilities.invokeLater( new ResetFocusOnDeactivateTask( this ) );
    }

    public void windowOpened( final WindowEvent e ) {
        debug( "windowOpened()" );
    }




}
