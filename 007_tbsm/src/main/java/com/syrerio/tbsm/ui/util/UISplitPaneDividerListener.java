package com.syrerio.tbsm.ui.util;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMIsLoggable;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JSplitPane;

/**
 * The purpose of this class is to set the specified divider location 
 * (defaults to "middle) of a JSplitPane.
 * <p>Use with <i>componentResized()</i> method just like any other {@link ComponentAdapter}.
 * <p>e.g. use constructor {@link #UISplitPaneDividerListener(double)} to specify divider location to fix up:
 * <code>
 *   ....
 * &nbsp;&nbsp;&nbsp;&nbsp;ComponentListener splitPaneDividerFix = new UISplitPaneDividerListener(0.25);
 * &nbsp;&nbsp;&nbsp;&nbsp;splitpane.addComponentListener(splitPaneDividerFix);
 *   ....
 * You don't need to use a listener of course.  You can also specify divider location after 
 * the <code>Frame.pack()</code> and/or <code>Frame.show()</code> methods have been called.
 * Experiment with this, primarily after setting the divider location.
 <br><code>
 *   ....
 * &nbsp;&nbsp;&nbsp;&nbsp;splitpane.setDividerLocation(0.25);
 * &nbsp;&nbsp;&nbsp;&nbsp;doveInFrame.pack();
 * &nbsp;&nbsp;&nbsp;&nbsp;doveInFrame.show();
 *   ....
 * </code>
 *<p>
 * 
 *
 */
public class UISplitPaneDividerListener extends ComponentAdapter implements TMConstants {
	private final static java.lang.String COPYRIGHT =
		"Licensed Materials - Property of Tivoli Systems"
			+ "\n5698-BSM"
			+ "\n(C)Copyright by Tivoli Systems, an IBM Company 2001."
			+ "\nAll Rights Reserved."
			+ "\nUS Government Users Restricted Rights - Use, duplication "
			+ "\nor disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	//The name of this Class
	/** The name of this Class. */
	private static final String CLASS_NAME = UISplitPaneDividerListener.class.getName();
	/**
	 * This is a proportion of the pane, not pixels. JSplitPane.setDividerLocation(double) throws
	 * IllegalArgumentException for values outside 0.0 to 1.0.
	 */
	private double fDividerLocation = 0.50;
	/**
	 * Create a UISplitPaneDividerListener.
	 * Defaults to divider location (setDividerLocation()) midway ("0.50").
	 */
	public UISplitPaneDividerListener() {

	}
	/**
	 * Create a UISplitPaneDividerListener with the specified divider location.
	 * @param dividerLocation a double (between 0.0 and 1.0) which specifies
	 *   the divider location, as a percentage of the JSplitPane space.
	 */
	public UISplitPaneDividerListener(double dividerLocation) {
		this.fDividerLocation = dividerLocation;
	}
	/**
	 * If the container is resized, trap it and make sure the divider is at the proper
	 * location.  <br>
	 * Caveat:  Note that a zero divider location would indicate that the contents of the
	 * container/frame has not yet been drawn.  <br>
	 * Strategy  - only attack once we know the component is showing:
	 * <ul>
	 * <li> See if we have a horizontal or vertical JSplitPane.
	 * <li> See if the appropriate dimension (height or width resp) is positive.
	 * <li> If the divider location has not been set yet, set it.
	 * <li> Otherwise remove our listener, because we assume that 
	 *      the place of the divider will remain constant from now on.
	 * </ul>
	 *  
	 * @param e  Event object supplied through ComponentListener.
	 */

	public void componentResized(ComponentEvent e) {
		// Events from any other kind of component are ignored.
		if (e.getComponent() instanceof JSplitPane) {
			final JSplitPane tmppane = (JSplitPane) e.getComponent();
			// set the divider location if it has not yet been set
			final int dimension;

			// The trace message is only built when tracing is enabled for this mask.
			if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1)) {
				Loggers.Trace.text(
					TMConstants.RAS_DEBUG1,
					CLASS_NAME,
					"componentResized",
					"componentResized: lastDividerLocation="
						+ tmppane.getLastDividerLocation()
						+ " dividerLocation="
						+ tmppane.getDividerLocation()
						+ " size="
						+ tmppane.getSize());
			}

			// A vertical split stacks its components top to bottom, so its height is the dimension
			// being divided.
			dimension =
				(tmppane.getOrientation() == JSplitPane.VERTICAL_SPLIT
					? tmppane.getHeight()
					: tmppane.getWidth());

			// If dimension (height or width) is positive, then we have something
			// showing and we can now set the divider location
			if (dimension > 0) {
				// A negative last location is taken to mean the divider has not been placed yet. A
				// proportional location is worked out from the current size, which is why this
				// waits until the size is positive.
				if (tmppane.getLastDividerLocation() < 0) {
					if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1)) {
						Loggers.Trace.text(
							TMConstants.RAS_DEBUG1,
							CLASS_NAME,
							"componentResized",
							"Fixing up JSplitPane NOW.  dividerLocation=" + fDividerLocation);
					}
					// The listener stays attached after this call. It detaches on a later resize,
					// once a last location exists, so later resizes no longer reposition the
					// divider.
					tmppane.setDividerLocation(fDividerLocation);

				} else {
					/* We don't want to have to come back here, so we remove this
					 * listener.
					 */
					tmppane.removeComponentListener(this);
				}
			}
		}
	}
}
