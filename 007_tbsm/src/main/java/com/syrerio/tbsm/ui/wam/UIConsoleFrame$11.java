/*
 * Keeps one focus listener attached to the component that owns focus in the console window, and
 * marks the titled pane containing that component as showing focus. Window activation and
 * deactivation record the active flag, then schedule follow-up work on the Swing event thread.
 * resetFocusListener first detaches the listener from the previously recorded owner, so it is not
 * left on a stale component.
 */
package com.syrerio.tbsm.ui.wam;

import java.awt.Component;
import java.awt.event.FocusListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.SwingUtilities;

final class UIConsoleFrame$11 extends WindowAdapter {
   private Component focusOwner_ = null;
	private boolean windowActive_ = false;
	final FocusListener focusListener_;
	private final UIConsoleFrame consoleFrame;
	/**
	 * Parallel to targetNames_: the pane at index i is reported under the name at index i.
	 */
	private PsTitledConsolePane[] targetAreas_;
	private String[] targetNames_;

   UIConsoleFrame$11(final UIConsoleFrame frame) {
		consoleFrame=frame;
	
	   // The loop takes the first pane containing the focus owner, so this order decides any
	   // overlap.
	   targetAreas_ = new PsTitledConsolePane[] { consoleFrame.navigationAreaPane_, consoleFrame.workspacePane_, consoleFrame.helpAreaPane_ };
	   targetNames_ = new String[] { "portfolio", "workspace", "help" };
    
	   focusListener_ = new UIConsoleFrame$12(this);}
      
      
      
      

   /**
    * Discards its message, so the debug calls below have no effect.
    */
   final void debug(String message) {}

   /**
    * Moves the focus listener from the previous focus owner to the current one
    * and updates the focus appearance of the titled panes according to whether
    * the window is active.
    */
   final void resetFocusListener() {
      if (focusOwner_ != null) {
         focusOwner_.removeFocusListener(focusListener_);
         focusOwner_ = null;
      }

      PsTitledConsolePane pane;
      if (windowActive_) {
         focusOwner_ = consoleFrame.frame_.getFocusOwner();
         // Stays null when the owner lies outside all three panes, which triggers the fallback to
         // the frame's focusedPane_.
         pane = null;
         if (focusOwner_ != null) {
            focusOwner_.addFocusListener(focusListener_);
            String parentName = "<not a titled pane>";

            for (int i = 0; i < targetAreas_.length; ++i) {
               if (SwingUtilities.isDescendingFrom(focusOwner_, targetAreas_[i].getConsolePane())) {
                  parentName = targetNames_[i];
                  pane = targetAreas_[i];
                  break;
               }
            }

            this.debug("    focus owner=" + focusOwner_.getClass().getName() + ", parent=" + parentName);
         } else {
            this.debug("    focus owner is null");
         }

         if (pane != null) {
            this.debug("    setting focus on new pane...");
            pane.setFocusShown(true);
         } else if (consoleFrame.focusedPane_ != null) {
            consoleFrame.focusedPane_.setFocusShown(true);
         }
      } else if (consoleFrame.focusedPane_ != null) {
         // When the window is inactive, only the remembered pane changes, through
         // setFocusAppearance instead of setFocusShown.
         consoleFrame.focusedPane_.setFocusAppearance(false);
      }

   }

   public void windowActivated(WindowEvent event) {
      this.debug("windowActivated()");
      windowActive_ = true;
      // The flag is set at once, but the follow-up runs later on the event thread, after this
      // event has been handled.
      SwingUtilities.invokeLater(new UIConsoleFrame$15(this));
   }

   public void windowDeactivated(WindowEvent event) {
      this.debug("windowDeactivated()");
      windowActive_ = false;
      SwingUtilities.invokeLater(new UIConsoleFrame$14(this));
   }

   public void windowOpened(WindowEvent event) {
      this.debug("windowOpened()");
   }
}
