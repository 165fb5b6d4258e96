package com.syrerio.tbsm.ui.wam;

import java.awt.Component;
import java.awt.event.FocusListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.SwingUtilities;

/**
 * Shows focus on the titled console pane that holds keyboard focus while the frame is active, and
 * clears it when the frame is inactive.
 */
class FocusTracker extends WindowAdapter {

	private Component           focusOwner_;
	private boolean             windowActive_;
	/**
	 * These are parallel arrays, so targetNames_[i] names targetAreas_[i]. The panes are read from
	 * the console at construction, so they must exist first.
	 */
	private PsTitledConsolePane[] targetAreas_;
	private String[]            targetNames_;
	
	final FocusListener fl;
		
	private final UIConsoleFrame console;
	
	FocusTracker(UIConsoleFrame c) {
		console = c;
		this.focusOwner_ = null;
		this.windowActive_ = false;
		this.targetAreas_ = new PsTitledConsolePane[] { console.navigationAreaPane_,
			console.workspacePane_, console.helpAreaPane_ };
		this.targetNames_ = new String[] { "portfolio", "workspace", "help" };
		this.fl = new FocusLossListener(this);
		}
	
	// debug output is disabled
	final void debug(String s) {
		}
	
	/**
	 * Moves the single FocusLossListener to the current focus owner, so no more than one component
	 * carries it. Runs on the event thread after activation, deactivation or focus loss.
	 */
	final void resetFocusListener() {
		
		// Stop listening for the last focus change
			if (this.focusOwner_ != null) {
				this.focusOwner_.removeFocusListener(this.fl);
				this.focusOwner_ = null;
				}
			
		// Does this window have the 'input focus'?
			if (this.windowActive_) {
				// Yes - start listening for the next focus change
				this.focusOwner_ = console.frame_.getFocusOwner();
				// Which area of the console has the input focus?
				PsTitledConsolePane nextFocusedArea = null;
				if (this.focusOwner_ != null) {
					// Start listening for the next focus change
					this.focusOwner_.addFocusListener(this.fl);
					String focusOwnerParent = "<not a titled pane>";
					// Remember the area that has the input focus
					for (int i = 0; i < this.targetAreas_.length; i++) {
						if (SwingUtilities.isDescendingFrom(this.focusOwner_, targetAreas_[i].getConsolePane())) {
							focusOwnerParent = this.targetNames_[i];
							nextFocusedArea = this.targetAreas_[i];
							break;
							}
						}
					this.debug("    focus owner="+this.focusOwner_.getClass().getName()+", parent="+focusOwnerParent);
					}
					else {
						this.debug("    focus owner is null");
						}
				if (nextFocusedArea != null) {
					// The input focus is in a titled pane of the console
					this.debug("    setting focus on new pane...");
					nextFocusedArea.setFocusShown(true);
					}
					else if (console.focusedPane_ != null) {
						// The input focus is NOT in a titled pane
						//  - but we have a titled pane otherwise focused
						console.focusedPane_.setFocusShown(true);
						}
				}
				else if (console.focusedPane_ != null) {
					// We must set an area of the console as unfocused
					// because the workspace (this window) does not 
					// own the input focus
					console.focusedPane_.setFocusAppearance( false );
					}
		}
	
	public void windowOpened(WindowEvent e) {
		this.debug("windowOpened()");
		}
	
	/**
	 * The reset is deferred to a later event, so getFocusOwner sees the state after this event has
	 * been handled.
	 */
	public void windowDeactivated(WindowEvent e) {
		this.debug("windowDeactivated()");
		this.windowActive_ = false;

		// register a call back to reset the focus listener
		// when the windowDeactivated() event occurs
		SwingUtilities.invokeLater(new DeactivatedResetTask(this));
		}

	public void windowActivated(WindowEvent t) {
		this.debug("windowActivated()");
		this.windowActive_ = true;

		// register a call back to reset the focus listener
		// when the windowActivated() event occurs
		SwingUtilities.invokeLater(new ActivatedResetTask(this));
		}

	};
