package com.syrerio.tbsm.ui.indicator;

import com.syrerio.pfdk.uil.util.UilGridBagHelper;
import com.syrerio.pfdk.uil.util.UilPulsatingWicky;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.util.UIImageLoader;
import com.syrerio.tbsm.ui.util.UIUtil;
import com.syrerio.tbsm.ui.util.plaf.UITBSMLookAndFeel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.beans.Beans;

import javax.swing.Box;
import javax.swing.DefaultBoundedRangeModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * A status indicator widget showing a status text together with either a
 * progress bar ("Style Progress"), a pulsating working bar ("Style Working"),
 * or nothing else (any other style).  Optionally a stop button is shown.
 */
public class UIStatusIndicator extends JPanel implements MessageConstants {

	private static final String COPYRIGHT = "\n\n"
			+ "Licensed Materials - Property of Acme\n" + "5724-C51\n"
			+ "(C) Copyright by Acme Corp. 2001, 2003.  All rights reserved.\n"
			+ "\n" + "US Government Users Restricted Rights - Use, duplication, or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with Acme Corp.\n"
			+ "\n";

    /**
     * This label is created at field initialization, before the constructor body runs, so its
     * default font can be read there.
     */
    private JLabel statusLabel_ = new JLabel();
	private JButton stopButton_ = null;
	private JProgressBar progressBar_ = null;
	private UilPulsatingWicky workingBar_ = null;
	private Dimension barSize_ = new Dimension(150, 10);
	private Dimension buttonSize_ = new Dimension(60, 20);

	/**
	 * Creates a 'working' status indicator (with no stop button).
	 */
	public UIStatusIndicator() {
		// The defaults are a 0..100 range with value 0, and there is no stop button and no
		// listener.
		this("Style Working", null, 0, 0, 100, false, null);
	}

	/**
	 * Creates a status indicator of the given type (with no stop button)
	 * with default text statusText.
     * statusText can be null.
	 */
	public UIStatusIndicator(String type, String statusText) {
		this(type, statusText, 0, 0, 100, false, null);
	}

	/**
	 * Creates a status indicator.
	 * <p>
	 * type: "Style Progress", "Style Working", or any other value for a
	 * text-only indicator.
	 * statusText: default status text, can be null.
     * <p>
     * value: default progress-bar value (used only for "Style Progress").
     * minimum: default progress-bar min (used only for "Style Progress").
     * maximum: default progress-bar max (used only for "Style Progress").
     * <p>
	 * showStopButton: whether or not a stop button should be shown.
	 * stopRequestReceiver: the action listener that will be notified when the
	 * stop button is pressed.  Can be null if we're not showing a stop button.
	 */
	public UIStatusIndicator(String type, String statusText,
            int value, int minimum, int maximum,
			boolean showStopButton, ActionListener stopRequestReceiver) {
		super(new GridBagLayout());
		this.setOpaque(true);
        this.setBackground(UITBSMLookAndFeel.TBSM_COLOR_B);

        Font f = statusLabel_.getFont();
        statusLabel_.setFont(new Font(f.getName(), Font.PLAIN, UIUtil.getDecreasedFontSizeBasedOnLocale(f, 3)));
		// The space keeps the label's height when statusText is null; otherwise it is replaced by
		// statusText.
		statusLabel_.setText(" ");
		if (statusText != null) {
            statusLabel_.setText(statusText);
        }
		if (showStopButton) {
			stopButton_ = new JButton(TMServices.getTextBundle().getText("s1745"));
			stopButton_.setMargin(new Insets(0, 14, 0, 14));
			// This is the only place the listener is attached, so cleanUp must receive the same
			// instance to detach it. A null listener is ignored by Swing, and the button then
			// notifies no one.
			stopButton_.addActionListener(stopRequestReceiver);  // adds listener ONCE
		}
		// In a GUI builder only a placeholder label is added, so no bar exists and the getters
		// return their defaults.
		if (Beans.isDesignTime()) {
			add(new JLabel("uistatusindicator"));
		} 
		else if ("Style Progress".equals(type)) {
			try {
				// With extent 0 the model requires minimum <= value <= maximum. For example, value
				// 120 with range 0..100 throws, and the layout then omits the bar.
				progressBar_ = new JProgressBar(new DefaultBoundedRangeModel(value, 0, minimum, maximum));
				progressBar_.setPreferredSize(barSize_);
				progressBar_.setBackground(Color.white);
				progressBar_.setForeground(UITBSMLookAndFeel.TBSM_COLOR_4);
				progressBar_.setBorderPainted(true);
				progressBar_.setValue(value);
			} catch (IllegalArgumentException x) {
				progressBar_ = null;
				System.out.println("IllegalArgumentException =" + x);
			}
			// The column counter keeps the cells contiguous whichever optional parts exist. With a
			// stop button and a bar the columns are: button 0, strut 1, bar 2, strut 3, label 4,
			// vertical strut 5.
			int column = 0;
			if (showStopButton) {
				UilGridBagHelper.addComponent(this, stopButton_,							column++, 0, 1, 1, 0.0, 0.0, 0, GridBagConstraints.WEST);
                UilGridBagHelper.addComponent(this, Box.createHorizontalStrut(10),          column++, 0, 1, 1, 0.0, 0.0, 0, GridBagConstraints.WEST);
            }
			if (progressBar_ != null) {
				UilGridBagHelper.addComponent(this, progressBar_,							column++, 0, 1, 1, 0.0, 0.0, 0, GridBagConstraints.WEST);
            }
			UilGridBagHelper.addComponent(this, Box.createHorizontalStrut(10),				column++, 0, 1, 1, 0.0, 0.0, 0, GridBagConstraints.WEST);
			// The label is the only cell with weightx 1.0, so it absorbs all extra width.
			UilGridBagHelper.addComponent(this, statusLabel_,								column++, 0, 1, 1, 1.0, 0.0, GridBagConstraints.HORIZONTAL, GridBagConstraints.EAST);
			// This 20-pixel vertical strut fixes the minimum row height.
			UilGridBagHelper.addComponent(this, Box.createVerticalStrut(20),                column++, 0, 1, 1, 0.0, 0.0, 0, GridBagConstraints.WEST);
		} 
		else if ("Style Working".equals(type)) {
			ImageIcon stoppedbarICN = UIImageLoader.getImageIcon("stoppedbar.gif");
			ImageIcon workingbarICN = UIImageLoader.getImageIcon("workingbar.gif");
			workingBar_ =  new UilPulsatingWicky(stoppedbarICN, workingbarICN) {
				// only repaint the animation while the bar is on screen
				public boolean imageUpdate(Image img, int flags, int x, int y, int w, int h) {
					// Returning false tells the image producer that no more updates are wanted, so
					// while the bar is off screen the animation triggers no repaints.
					boolean v = false;
					if (isShowing()) {
						v = super.imageUpdate(img, flags, x, y, w, h);
                    }
					return v;
				}
			};
			int column = 0;
			if (showStopButton) {
				UilGridBagHelper.addComponent(this, stopButton_,							column++, 0, 1, 1, 0.0, 0.0, 0, GridBagConstraints.SOUTHWEST);
                UilGridBagHelper.addComponent(this, Box.createHorizontalStrut(10),          column++, 0, 1, 1, 0.0, 0.0, 0, GridBagConstraints.WEST);
            }
			UilGridBagHelper.addComponent(this, workingBar_,								column++, 0, 1, 1, 0.0, 0.0, 0, GridBagConstraints.WEST);
			UilGridBagHelper.addComponent(this, Box.createHorizontalStrut(10),              column++, 0, 1, 1, 0.0, 0.0, 0, GridBagConstraints.WEST);
			UilGridBagHelper.addComponent(this, statusLabel_,								column++, 0, 1, 1, 1.0, 0.0, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST);
			UilGridBagHelper.addComponent(this, Box.createVerticalStrut(20),                column++, 0, 1, 1, 0.0, 0.0, 0, GridBagConstraints.WEST);
		}
        else {	// text only
            int column = 0;
            if (showStopButton) {
				UilGridBagHelper.addComponent(this, stopButton_,							column++, 0, 1, 1, 0.0, 0.0, 0, GridBagConstraints.WEST);
                UilGridBagHelper.addComponent(this, Box.createHorizontalStrut(10),          column++, 0, 1, 1, 0.0, 0.0, 0, GridBagConstraints.WEST);
            }
			// Here weightx is 0, so in the text-only style the label does not stretch.
			UilGridBagHelper.addComponent(this, statusLabel_,								column++, 0, 1, 1, 0.0, 0.0, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST);
			UilGridBagHelper.addComponent(this, Box.createVerticalStrut(20),                column++, 0, 1, 1, 0.0, 0.0, 0, GridBagConstraints.WEST);
        }
	}

	/**
	 * Returns the maximum value of the progress bar.
	 * Returns 100 if no progress bar exists.
	 */
	public int getMaximum() {
		// When there is no bar, these defaults match the 0..100 range used by the shorter
		// constructors.
		int max = 100;
		if (progressBar_ != null) {
            max = progressBar_.getMaximum();
        }
		return max;
	}

	/**
	 * Returns the minimum value of the progress bar.
	 * Returns 0 if no progress bar exists.
	 */
	public int getMinimum() {
		int min = 0;
		if (progressBar_ != null) {
			min = progressBar_.getMinimum();
        }
		return min;
	}

    /**
     * Returns the current status text.
     */
    public String getText() {
        return statusLabel_.getText();
    }

	/**
	 * Returns the current value of the progress bar.
	 * Returns 0 if no progress bar exists.
	 */
	public int getValue() {
		int value = 0;
		if (progressBar_ != null) {
			value = progressBar_.getValue();
        }
		return value;
	}

	/**
	 * Sets the status message text.
	 */
    public void setText(String text) {
        statusLabel_.setText(text);
	}

	/**
	 * Sets the value of the progress bar.
	 */
	public void setValue(int value) {
		// This does nothing without a progress bar. The model clamps out-of-range values, so 150
		// on a 0..100 bar becomes 100.
		if (progressBar_ != null) {
			progressBar_.setValue(value);
        }
	}

	/**
	 * Sets the value of the progress bar, and its current status text.
	 */

	public void setValue(int value, String statusText) {
        setValue(value);
		// Unlike start and stop, a null statusText is passed on here and clears the label.
		this.setText(statusText);
	}

	/**
	 * Shows the indicator and starts the working bar, if any.
	 * Updates the current status text.
     * If text is NULL, then it is not changed.
	 */
	public void start(String text) {
        if (text != null) {
			setText(text);
        }
		if (workingBar_ != null) {
			workingBar_.setVisible(true);
			workingBar_.startPulsating();
		}
		// The whole indicator is shown here, but stop never hides it again.
		this.setVisible(true);
	}

	/**
	 * Stops the working bar, or fills the progress bar.
	 * Updates the current status text.
     * If text is NULL, then it is not changed.
	 */
	public void stop(String text) {
        if (text != null) {
			setText(text);
        }
		if (workingBar_ != null) {
			workingBar_.setVisible(false);
			workingBar_.stopPulsating();
		} else if (progressBar_ != null) {
			// make max
			progressBar_.setValue(progressBar_.getMaximum());
		}
	}

    /**
     * Cleans up the indicator: removes the given listener from the stop
     * button, if any, and removes all child components.  Don't use the
     * indicator after this method has been invoked.
     */
    public void cleanUp(ActionListener stopButtonHandler) {
		if (stopButton_ != null) {
			// A listener that was never added is simply ignored, so passing a different instance
			// leaves the original one attached.
			stopButton_.removeActionListener(stopButtonHandler);
        }
		// After this call the panel has no children, so nothing remains for it to show.
		this.removeAll();
    }
    
}
