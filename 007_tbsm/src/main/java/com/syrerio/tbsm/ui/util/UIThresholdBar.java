package com.syrerio.tbsm.ui.util;

import com.syrerio.pfdk.uil.plaf.UilTivoliLookAndFeel;
import com.syrerio.tbsm.common.TMAlertState;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;

/** UIThresholdBar provides a simple representation of the value of an attribute with respect
 *   to threshold and currently also shows a textual representation of current value.
 */
public class UIThresholdBar extends java.awt.Component
{
    private static final String CLASS_NAME  = UIThresholdBar.class.getName();

    /** Value for threshold */
    private int valueThreshold_;

    /** Value for current attribute */
    private int valueCurrent_;

    // Important colors for graphing component
    /** Color private variable for the background color */
    private final static Color colorBackground_	= UilTivoliLookAndFeel.getColor_1();

    /** Color private variable for the Piston color */
    private final static Color colorPiston_		= UilTivoliLookAndFeel.getColor_4();

    /** Color private variable for the outline color */
    private final static Color colorOutline_	= Color.black;

    private int thresholdType_ = 3;

public UIThresholdBar()
{
	super();
}
/**
 * Returns the maximum size for the widget.
 *       
 * @return Dimension
 */
public Dimension getMaximumSize ()
{
        // Set the maximum for the width and height
        return new Dimension (Short.MAX_VALUE, Short.MAX_VALUE);
} 
/**
 * Returns the minimum size for the object: twice the width of the current
 * value's text, and the height of that text plus three pixels.
 * 
 * @return Dimension
 */
public Dimension getMinimumSize () 
{
	// The font metrics give the render context also before the component is displayable, when
	// getGraphics would return null, e.g. while a window is packed.
	FontRenderContext frc = getFontMetrics (getFont ()).getFontRenderContext ();

	// A current value of 1 is measured as the text "0"; all other values are measured as their own
	// digits.
	TextLayout ptlText = new TextLayout (getValueCurrent () == 1 ? "0" : String.valueOf (getValueCurrent ()), getFont (), frc);

	// Example: text 20 px wide and 10 px high gives a 40x13 minimum.
	return new Dimension ((int) (2 * ptlText.getBounds ().getWidth ()), (int) ptlText.getBounds ().getHeight () + 3);
}
/**
 * Returns the preferred size for the object, which is the minimum size.
 * 
 * @return Dimension
 */
public Dimension getPreferredSize () 
{
		return getMinimumSize ();
} 
/** 
 * Accessor for 'thresholdType_'. 
 */
public int getThresholdType() {
	return thresholdType_;
} 
/**
 * Get the current value for the attribute 
 */
public int getValueCurrent ()
{
	return valueCurrent_;
} /* End of getValueCurrent() */
/**
 * Get the current value for the threshold 
 */
public int getValueThreshold ()
{
	return valueThreshold_;
} /* End of getValueThreshold() */
/**
 * Paints the graph contained by the component. 
 */
public void paint (Graphics g)
{
	Graphics2D g2D = (Graphics2D) g;

	java.awt.font.FontRenderContext frc = g2D.getFontRenderContext ();
	java.awt.font.TextLayout ptlText = new TextLayout (Integer.toString(getValueCurrent ()), g2D.getFont (), frc);

	int pistonWidth = 0;					// Initialize the width of the piston

	// Paint the background of the bar  
	g2D.setColor (colorBackground_);
	g2D.fillRect (0, 1, getWidth () - 1, getHeight () - 2);

	// A threshold of -1 means no threshold; then only the value is shown.
	if (getValueThreshold () != -1)
	{
	/** Show the threshold bar.  Look at current value and draw the piston based on state relative to threshold.
	*    Nothing is drawn in the area below the threshold until the value goes above it.
	*/
		// Test if we are below the threshold
		if (getValueCurrent () <= getValueThreshold ())
		{
			// Draw the outline of the bar
			g2D.setColor (colorOutline_);
			g2D.drawRect (0, 0, getWidth () - 1, getHeight () - 1);

			if (getValueCurrent () > 0)
			{
				// Need to draw the piston
				g2D.setColor (colorPiston_);

				// Calculate the piston width and draw it in the appropriate color
				pistonWidth = (2 + (getValueCurrent () * getWidth ()) / getValueThreshold ()) - 4;
				g2D.fillRect (1, 1, pistonWidth, getHeight () - 2);
			}
		}
		else
		{	
			// Value has exceeded threshold so change color based on state and displayed threshold

			g2D.setColor (TMAlertState.getStateColor(getThresholdType ()));
			pistonWidth = getWidth ();
			g2D.fillRect (1, 1, pistonWidth + 1, getHeight () - 2);

			// Need to draw the outline of the bar
			g2D.setColor (colorOutline_);
			// The full width is filled, and the outline shrinks to mark where the threshold falls.
			// Example: threshold 50, value 100, width 200 gives 100.
			int threshWidth = getValueThreshold () * getWidth() / getValueCurrent ();
			g2D.drawRect (0, 0, threshWidth, getHeight () - 1);

			
		}

		// Paint the string

		// Calculate the size of the string if the text will not fit will paint the 
		// string outside the piston

		if (ptlText.getBounds ().getWidth () > pistonWidth)
		{
			g2D.setColor (Color.black);
			ptlText.draw (g2D, pistonWidth + 3, (float) ((getHeight () + ptlText.getBounds ().getHeight ()) / 2));
		} /* End of test if the string will fit in the bar */
		else 
		{
			g2D.setColor (Color.black);
			ptlText.draw (g2D, (float) (pistonWidth - ptlText.getBounds ().getWidth () - 4), (float) ((getHeight () + ptlText.getBounds ().getHeight ()) / 2));
		}
	} /* End of valueThreshold != -1 (we do have a valid threshold */
	else
	{
		// we do not have a valid threshold so just display the current value
		if (getValueCurrent () > 0)
		{
			/* Need to draw the piston */
			g2D.setColor(colorPiston_);
			// Without a threshold, the bar is twice the text width, matching getMinimumSize.
			g2D.fillRect (1, 1, (int) (2 * ptlText.getBounds ().getWidth ()), getHeight () - 1);
		}
		/* Paint the outline of the bar    */
		g2D.setColor(colorOutline_);
		g2D.drawRect (0, 0, (int) (2 * ptlText.getBounds ().getWidth () - 1), getHeight () - 1);


		/* Paint the string */
		g2D.setColor(Color.black);
		ptlText.draw (g2D, 3, (float) ((getHeight () + ptlText.getBounds ().getHeight ()) / 2));
	}
} /* End of paint() */
/** 
 * Sets 'thresholdType_' for this instance.
 * @param newThresholdType int 
 * 
 */
public void setThresholdType(int newThresholdType) {
	thresholdType_ = newThresholdType;
} 
/**
 * Set the current value for the attribute 
 */
public void setValueCurrent (int theInt)
{
	valueCurrent_ = theInt;
} /* End of setValueCurrent() */
/**
 * Set the current value for the threshold 
 */
public void setValueThreshold (int theInt)
{
	valueThreshold_ = theInt;
} /* End of setValueThreshold() */


}
