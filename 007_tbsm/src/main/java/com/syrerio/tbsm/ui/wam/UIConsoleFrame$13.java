/*
 * Keeps the console's focused-pane highlight in step with window activation and focus changes.
 * Activation, deactivation and focus loss each update state and then queue resetFocusListener on
 * the event thread, through $17, $16 and $15. The reset moves one focus listener onto the current
 * focus owner, so that owner losing focus triggers the next reset.
 */
package com.syrerio.tbsm.ui.wam;

import java.awt.Component;
import java.awt.event.FocusListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.SwingUtilities;

class UIConsoleFrame$13
		extends WindowAdapter
{
	private Component focusOwner_;

	private boolean windowActive_;

	private PsTitledConsolePane[] targetAreas_;

	private String[] targetNames_;

	final FocusListener focusListener_;

	private final UIConsoleFrame consoleFrame;

	final void debug(String debugString)
	{
	}

	/**
	 * Detaches from the previous owner first, so at most one component holds the listener at a
	 * time.
	 */
	final void resetFocusListener()
	{
		if (focusOwner_ != null)
		{
			focusOwner_.removeFocusListener(focusListener_);
			focusOwner_ = null;
		}
		if (windowActive_)
		{
			focusOwner_ = consoleFrame.frame_.getFocusOwner();
			PsTitledConsolePane targetArea = null;
			if (focusOwner_ != null)
			{
				focusOwner_.addFocusListener(focusListener_);
				String focusOwnerParentName = "<not a titled pane>";
				// Takes the first pane, in navigation, workspace, help order, that contains the
				// focus owner; names and panes share an index.
				for (int i = 0; i < targetAreas_.length; ++i)
				{
					if (SwingUtilities.isDescendingFrom(
							focusOwner_,
							targetAreas_[i].getConsolePane()))
					{
						focusOwnerParentName = targetNames_[i];
						targetArea = targetAreas_[i];
						break;
					}
				}
				debug(
						"    focus owner="
						+ focusOwner_.getClass().getName()
						+ ", parent="
						+ focusOwnerParentName);
			}
			else debug("    focus owner is null");
			if (targetArea != null)
			{
				debug("    setting focus on new pane...");
				// Highlights that pane, then passes the frame's focusedPane_ and its type to
				// frameSvcs_, which must be a PsFrameManager or the cast throws.
				targetArea.setFocusShown(true);
				((PsFrameManager) consoleFrame.frameSvcs_).updateFocusedPane(
						consoleFrame.focusedPane_,
						consoleFrame.getFocusedPaneType());
			}
			else
			{
				if (consoleFrame.focusedPane_ != null) consoleFrame.focusedPane_
						.setFocusShown(true);
			}
		}
		else
		{
			if (consoleFrame.focusedPane_ != null) consoleFrame.focusedPane_
					.setFocusAppearance(false);
		}
	}

	UIConsoleFrame$13(UIConsoleFrame frame)
	{
		consoleFrame = frame;
		focusOwner_ = null;
		windowActive_ = false;
		// The panes are read here, so they must already exist when this handler is built.
		targetAreas_ = (new PsTitledConsolePane[] {
				consoleFrame.navigationAreaPane_,
				consoleFrame.workspacePane_,
				consoleFrame.helpAreaPane_ });
		targetNames_ = (new String[] {"portfolio", "workspace", "help"});
		focusListener_ = new UIConsoleFrame$14(this);
	}

	public void windowOpened(WindowEvent evt)
	{
		debug("windowOpened()");
	}

	public void windowDeactivated(WindowEvent evt)
	{
		debug("windowDeactivated()");
		windowActive_ = false;
		// Deferred so the reset reads the focus owner after the current event has been handled.
		SwingUtilities.invokeLater(new UIConsoleFrame$16(this));
	}

	public void windowActivated(WindowEvent evt)
	{
		debug("windowActivated()");
		windowActive_ = true;
		SwingUtilities.invokeLater(new UIConsoleFrame$17(this));
	}
}
