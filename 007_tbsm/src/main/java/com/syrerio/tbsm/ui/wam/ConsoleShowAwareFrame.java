/*
 * A JFrame that, after its first show, applies the console frame's preferred area sizes and the
 * indicator split divider position. It then clears the flag, so later shows skip this.
 */
package com.syrerio.tbsm.ui.wam;

import javax.swing.JFrame;

final class ConsoleShowAwareFrame extends JFrame {

    private final UIConsoleFrame consoleFrame;

    ConsoleShowAwareFrame( final UIConsoleFrame consoleFrame ) {
        super();
        this.consoleFrame = consoleFrame;
    }

    public void show() {
        super.show();
        // on the first show, apply the user's preferred area sizes.
        if( consoleFrame.initialShow_ ) {
            consoleFrame.applyUserPrefAreaSize();
            consoleFrame.indicatorSplit.setDividerLocation( consoleFrame.applyUserPrefInfoAreaSize() );
            consoleFrame.initialShow_ = false;
        }
    }

}
