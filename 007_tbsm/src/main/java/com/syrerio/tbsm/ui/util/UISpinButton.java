package com.syrerio.tbsm.ui.util;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.MemoryImageSource;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * Windows 95 style spin control.  You can select the direction
 * that the spin button moves.
 * You can either press a mouse button and hold it down
 * or press the mouse button to either increase or 
 * decrease its values.
 */
public class UISpinButton extends JPanel
                          implements ActionListener,
                                     MouseListener,
                                     FocusListener
{
	
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n5724-C51\n(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
    
    /**
     * These are the arrow bitmap dimensions. Each pattern array must hold 9 * 4 = 36 entries, one
     * per pixel, row by row.
     */
    private static final int BUTTON_WIDTH = 9;
    private static final int BUTTON_HEIGHT = 4;
    private static final int MIN_VALUE = Integer.MIN_VALUE;
    private static final int MAX_VALUE = Integer.MAX_VALUE;
    /**
     * Direction key states
     */
    private final static int UP = 0;
    private final static int DOWN = 1;
    
    /**
     * This can lag behind the text until validateValue parses the field.
     */
    private int value = 0;
	private JTextField editArea_;
	JPanel spinPanel;
	private JButton upButton;
	private JButton downButton;
	private int columns_ = 1;
	private boolean prependZeros_ = false;
	private boolean enforceLimits_ = false;
	/**
	* Management of the direction
	*/
	private int direction = UP;
	/**
	 * Use a thread to fast increment and decrement
	 */
	private fastscroll scroll = null;
	/**
	 * A fastscroll object increments or decrements the value
	 * more quickly than handleMouseClicked routine.
	 */
	public static class fastscroll extends Thread 
	{
	
		private boolean isStopping;
		/*
		 * Always have a UISpinButton to communicate with
		 */
		private final UISpinButton spinButton;
		public fastscroll(UISpinButton spinButton) 
		{
			this.spinButton = spinButton;
			isStopping =false;
		}
		
		/*
		 * This method requests that the thread stops executing.
		 */
		public void stopScrolling() 
		{
			isStopping = true;
		}
		
		/**
		 * The first repeat comes 500 ms after the press. Later pauses start at 100 ms and shrink
		 * by 3 while above 5: 100, 97, ..., 7, then 4 ms from the 33rd step on.
		 */
		public void run() 
		{
			int time = 100;
			tryToSleep(500);
			while(isStopping == false) 
			{		
				// Each step runs on the event thread, which owns the field and the value.
				if ( spinButton.direction ==UP)
				{
					SwingUtilities.invokeLater(spinButton::handleIncrement);
				}
				else
				{
					SwingUtilities.invokeLater(spinButton::handleDecrement);
				}
				
				tryToSleep(time);
				if(time > 5)
				{
					time = time-3;
				}
			}
		}
		/*
		 * Sleeps for the given time, ignoring interruptions.
		 */
		private void tryToSleep(int millis) 
		{
			// An interrupt only ends the sleep early. Stopping depends solely on isStopping.
			try
			 {
				Thread.sleep(millis);
			} 
			catch (InterruptedException e) 
			{}
		}
	}

	/**
	 * How much to change the value when the up or down arrow is pressed.
	 */
	private int delta_ = 1;	
	/**
	* Use the UINumericDocument object for digit only and limit validation.
	*/
	private UINumericDocument numericDocument_ = null;
	
	public UISpinButton() 
	{
		setupSpinButton(4);
	}

	/*
	 * Creates a SpinButton with minimum and maximum limits.
	 * To turn the prepending of zeros on set the field to true, the default 
	 * is false, setPrependZeros(true).
	 * 
	 */
	public UISpinButton(int display_width, int min, int max) 
	{
		// Only setMin and setMax turn on enforceLimits_, so limits passed here are not applied by
		// setValueWithinLimits.
		setupSpinButton(display_width);
		getNumericDocument().setMin(min);
		getNumericDocument().setMax(max);
		setPrependZeros(false);
	}


	/*
	 * Create a SpinButton of the specified width.
	 * To turn the prepending of zeros on set the field to true, the default 
	 * is false, setPrependZeros(true).
	 */
	public UISpinButton(int display_width, boolean prependZeros) 
	{
		setupSpinButton(display_width);
		setPrependZeros(prependZeros);
	}


	/**
	 * Validates the typed value when an action is fired by the text field. 
	 */
	public void actionPerformed(ActionEvent event) 
	{
		//If the Spin button is grayed out.  It cannot be used.
		if (! getEditArea().isEnabled())
		{
			return;
		}
		Object source = event.getSource();
		if (source instanceof JTextField)
		{
			validateValue();
			return;
		}

	}

	private Image createDownImage()
	{
	   // A 1 becomes opaque black. A 0 becomes 0x00FFFFFF, which the default ARGB model that
	   // MemoryImageSource uses for int pixels treats as fully transparent.
	   int downSpinData[] = {
	      0, 1, 1, 1, 1, 1, 1, 1, 0, 
	      0, 0, 1, 1, 1, 1, 1, 0, 0, 
	      0, 0, 0, 1, 1, 1, 0, 0, 0, 
	      0, 0, 0, 0, 1, 0, 0, 0, 0, 
	   };

	   int i, data[];
	   i = BUTTON_WIDTH * BUTTON_HEIGHT;
	   data = new int [i];
	   i = 0;
	   for (int y = 0; y < BUTTON_HEIGHT; y++)
	      for (int x = 0; x < BUTTON_WIDTH; x++)
	      {
	         if (downSpinData[BUTTON_WIDTH*y+x] == 0)
	            data[i++] = 0xFFFFFF;
	         else
	            data[i++] = 0xFF000000;
	      }

	   return getToolkit().createImage( new MemoryImageSource(BUTTON_WIDTH, BUTTON_HEIGHT, data, 0, BUTTON_WIDTH) );
	}
	
	private Image createUpImage()
	{
	   int upSpinData[] = {
	      0, 0, 0, 0, 1, 0, 0, 0, 0, 
	      0, 0, 0, 1, 1, 1, 0, 0, 0, 
	      0, 0, 1, 1, 1, 1, 1, 0, 0, 
	      0, 1, 1, 1, 1, 1, 1, 1, 0, 
	      };

	   int i, data[];
	   i = BUTTON_WIDTH * BUTTON_HEIGHT;
	   data = new int [i];
	   i = 0;
	   for (int y = 0; y < BUTTON_HEIGHT; y++)
	      for (int x = 0; x < BUTTON_WIDTH; x++)
	      {
	         if (upSpinData[BUTTON_WIDTH*y+x] == 0)
	            data[i++] = 0xFFFFFF;
	         else
	            data[i++] = 0xFF000000;
	      }

	   return getToolkit().createImage( new MemoryImageSource(BUTTON_WIDTH, BUTTON_HEIGHT, data, 0, BUTTON_WIDTH) );
	}
	

	/**
	 * Set the value as soon as the spin button gets the focus
	 */
	public void focusGained(FocusEvent evt)
	{
		setValueWithinLimits();
		
		//Select the text
		getEditArea().selectAll();
	}
	
	/**
	* 	Attempt to validate, if it fails replace the original values
	*/
	public void focusLost(FocusEvent e) 
	{
		// validateValue stores a parsed out-of-range number in value before returning false, so
		// showValue shows that number. It stays only if limits are not enforced.
		if (! validateValue(false))
		{
			showValue();
		}
		
		//Keep the value in range if the user requested it.
		setValueWithinLimits();
	}

	/**
	 * Get the minimum size this component can take
	 */
	public Dimension getMinimumSize()
	{
		// The width is the field plus one button. The height is the larger of the field and the
		// two stacked buttons.
		return new Dimension(
			getEditArea().getMinimumSize().width + upButton.getPreferredSize().width,
				Math.max(getEditArea().getMinimumSize().height,
					upButton.getPreferredSize().height + downButton.getPreferredSize().height));
	}

	/**
	 * Get the preferable size this component can take
	 */
	public Dimension getPreferredSize() 
	{
		return new Dimension(
			getEditArea().getPreferredSize().width + upButton.getPreferredSize().width,
				Math.max(getEditArea().getPreferredSize().height,
					upButton.getPreferredSize().height + downButton.getPreferredSize().height));
	}

	/**
	 * What to do when the mouse event is clicked
	 */
	public void handleMouseClicked() 
	{
		//increment upward.
		if(direction == UP)
		{	
				handleIncrement();
		} 		
	
		//Else down was pressed.
		else 
		{
				handleDecrement();
		}

	}

	public int intValue() 
	{
		return value;
	}
	
	/**
	* @see	java.awt.Component#isManagingFocus()
	* The spin button does not manage focus itself.
	*/
	public boolean isManagingFocus() 
	{
		return false;
	}

	//MouseListener Interface
	
	/**
	* Not used.
	*/
	public void mouseClicked(MouseEvent e) {}
	public void mouseEntered(MouseEvent event) {}
	public void mouseExited(MouseEvent event) {}
	
	/**
	 * The previous repeat thread is stopped first, so at most one thread steps the value. The
	 * press steps once immediately, and the thread repeats until release. Only the two buttons
	 * register this listener, so the cast holds.
	 */
	public void mousePressed(MouseEvent event) 
	{
		//If the Spin button is grayed out.  It cannot be used.
		if (! getEditArea().isEnabled())
		{
			return;
		}
		/*
		 * Clear the existing thread, if there is one.
		 */
		if(scroll != null) 
		{
			scroll.stopScrolling();		
			scroll =null;
		}
		if ( (JButton) event.getSource() == upButton)
		{
			direction = UP;
		}
		else
		{
			direction = DOWN;
		} 
		
		handleMouseClicked();	
		/*
		 * Keep repeating while the button is held down
		 */
		scroll = new fastscroll(this);
		scroll.start();	
	}
	
	public void mouseReleased(MouseEvent event) 
	{
		//Stop any auto scrolling by "clearing" the thread
		if(scroll != null) 
		{
			scroll.stopScrolling();		
			scroll =null;
		}
	}


	/**
	 * Error reporting hook; currently shows nothing.
	 */
	private void popupError() 
	{
	}
	
	/**
	 * Sets whether it can be enabled.
	 */
	public void setEnabled(boolean enabled) 
	{
		// A disabled field is also made non-opaque, so the panel background shows through it.
		getEditArea().setEditable(enabled);
		getEditArea().setEnabled(enabled);
		getEditArea().setOpaque(enabled);
		upButton.setEnabled(enabled);
		downButton.setEnabled(enabled);
		super.setEnabled(enabled);
	}


	/**
	 * When entry is off, the foreground is reapplied and the selection colour is matched to the
	 * background, which hides any selection.
	 */
	public void setManualEntry(boolean allow) 
	{
		Color color = getEditArea().getForeground();
		getEditArea().setEditable(allow);
		if (! allow)
		{
			getEditArea().setForeground(color);
			getEditArea().setSelectionColor(getEditArea().getBackground());
		}
	}
	
	/**
	 * Sets the current displayed value to anObject
	 */
	public void setValue(Object anObject) 
	{
		// A String must parse as an int, or NumberFormatException is thrown. Any other object must
		// be an Integer. No range check is made.
		if( anObject instanceof String)
		{
			int tmp = Integer.parseInt(anObject.toString());
			value = tmp;
		}
		else
		{
			value = ((Integer)anObject).intValue();
		}
		showValue();
	}

	/**
	 * Displays the current value in the UI
	 */
	private void showValue()
	{
		//Since we are about to set the text to a value that is in range,
		//turn the document check off.  This is necessary because it will potentially
		//clear out a portion of the existing text by first setting it to empty.
		boolean temp = getNumericDocument().isCheckingEnabled();
		// Checking is restored to its earlier state, not forced on.
		getNumericDocument().setCheckingEnabled(false);
		
		int count = 0;
		
		// With columns 4 and value 2, needed is 3 and "0002" is shown. When needed is 0 or less,
		// no zeros are added.
		int needed = this.columns_ - String.valueOf(this.value).length();
		
		String zeros = null;
		
		//Prepend zeros if necessary. 
		if ((needed > 0) && prependZeros_)
		{
			for (int i=0; i < needed; i++)
			{
				if (zeros == null)
					zeros = new String("0");
				else
					zeros = new String(zeros + "0");
			}
			
			// a negative value keeps its sign in front of the zeros
			getEditArea().setText(this.value < 0 ? "-" + zeros + String.valueOf(this.value).substring(1) : zeros + String.valueOf(this.value) );
		}
		else
		{
			getEditArea().setText(String.valueOf(this.value));
		}
		getNumericDocument().setCheckingEnabled(temp);
	}

	/**
	 * Return true if the value is in the correct range
	 */
	public boolean validateValue()
	{
		return validateValue(true);
	}
	
	public boolean validateValue(boolean report)
	{
		StringBuffer 	buf = new StringBuffer(getEditArea().getText().trim());
		int 		    pos = 0;
		int 	    length = buf.length();

		//Every character must be a digit or a minus sign.
		if(length > 0)
		{
		    //check 0 - 9 (0x30 to 0x39) and "-" signs
		    for(; pos < length; ++pos)
		    {
		        // Digits and '-' pass anywhere in the text. Where the sign may appear is left to
		        // Integer.parseInt below.
		        if( (buf.charAt(pos) < 0x30) || (buf.charAt(pos) > 0x39) )
		        {
		            if (buf.charAt(pos) == '-')
		            {
		            	continue;
		            }
		            else
		            {
			            break;
		            }
		        }
		    }

		    if( pos < length)
		    {
		    	if (report)
		    	{
			        popupError();
			        showValue();
		    	}
		        return false;
		    }
		}
		else
		{
	    	if (report)
	    	{
		        popupError();
		        showValue();
	    	}
	    	
	    	//Popup the error and leave.  There is nothing the user has typed so there
	    	//is no point in adjusting the number.
	        return false;
		}

		
		int temp = -9999;
		try
		{
			temp = Integer.parseInt(getEditArea().getText());
		}
		//The text is not a parsable number.
		catch (NumberFormatException nfe)
		{
    	   	if (report)
    	   	{
		   		popupError();
		   	}
	   		return false;
		}

        // value is updated before the range test, so a number outside the range still replaces it.
        value = temp;
        // Both bounds are inclusive.
        if(value <= getNumericDocument().getMax() && value >= getNumericDocument().getMin() )
        {
            return true; 
        }
        else
        {
        	if (report)
        	{
		        popupError();
		        showValue();
        	}
        	return false;
        }
	}

	/*
	 * Length of text string displayed.  When in doubt setColumns(5).
	 */
	public int getColumns() 
	{
		return this.columns_;
	}

	/*
	 * Return true if zeros are prepended to the display.  Prepended zeros
	 * are used to format the display.
	 */
	public boolean isPrependZeros() 
	{
		return this.prependZeros_;
	}

	/*
	 * Set the length of text string displayed.  When in doubt setColumns(5).
	 */
	public void setColumns(int columns) 
	{
		this.columns_ = columns;
		getEditArea().setColumns(columns_);
		showValue();
	}
	
	/*
	 * When the display is formatted, zeros will be prepended to the beginning
	 * of the string.  For example the "number" 2 would be prepended with 3 zeros:
	 * 
	 * originial   prepended
	 * 2           0002
	 * 10          0010
	 */
	public void setPrependZeros(boolean prependZeros_) 
	{
		this.prependZeros_ = prependZeros_;
		showValue();
	}


	public void setValue(int value) 
	{
		this.value = value;
		showValue();
	}

	/**
	 * Sets the maximum value and turns on limit enforcement.
	 */
	public void setMax(int in) 
	{
		//Set the actual maximum size
		getNumericDocument().setMax(in);
		
		//Remember that the limits have been set so they are always enforced.
		enforceLimits_ = true;
		
		//Show the value so that if the range was limited the correct value
		//is shown.
		showValue();
	}

	/**
	 * Sets the minimum value and turns on limit enforcement.
	 */
	public void setMin(int in) 
	{
		//Set the actual minimum size
		getNumericDocument().setMin(in);
		
		//Remember that the limits have been set so they are always enforced.
		enforceLimits_ = true;
		
		//Show the value so that if the range was limited the correct value
		//is shown.
		showValue();
	}

	/**
	 * The callers ActionListener given will be notified when the spin button values are updated.
	 */
	public void addListener(ActionListener actionListener)
	{
		upButton.addActionListener(actionListener);
		downButton.addActionListener(actionListener);
	}

	/**
	 * Return the current value of the data in the UI
	 */
	public Object getValue() 
	{
		// This returns the raw field text, which may not be validated yet. intValue returns the
		// stored number.
		return getEditArea().getText();
	}
	
	/**
	 * Create a getter for the edit area.  This manages even the information that is stored in
	 * the UI, or view, of the spin button.
	 * 
	 * @return JTextField
	 */	
	private JTextField getEditArea()
	{
		if (editArea_ == null)
		{
			editArea_ = new JTextField();
		}
		return editArea_;
	}
	
	/*
	 * Return the maximum value allowed for this object.  The maximum value
	 * is inclusive.
	 */
	public int getMax() 
	{
		return getNumericDocument().getMax();
	}

	/*
	 * Return the minimum value allowed for this object.  The minimum value
	 * is inclusive.
	 */
	public int getMin() 
	{
		return getNumericDocument().getMin();
	}	

	/** 
	 * Returns the document that restricts input, creating it on first use.
	 * @return UINumericDocument
	 */
	private UINumericDocument getNumericDocument() 
	{
		if(numericDocument_ == null) 
		{
			// The document is created on first use with a range of 0 to 59. Constructors without
			// limits keep that range.
			numericDocument_ = new UINumericDocument(0,59);
		}
		return numericDocument_;
	}

	/**
	 * <code>setupSpinButton</code> method
	 * Setup the initial widths and display.
	 */
	public void setupSpinButton(int display_width) 
	{
		if (getComponentCount() > 0)
		{
		    this.removeAll();
		}
		this.setLayout(new BorderLayout(0,0));
		
		// This writes into the field's current document. The numeric document installed next
		// starts empty and is filled by the showValue call near the end.
		this.setColumns(display_width);
		//Set the special validation document on the text component.
		getEditArea().setDocument(getNumericDocument());
		getNumericDocument().setEnforceMinimum(false);
		int width = -1;
		int fontWidth =-1;
		
		//Set the width / height of the text area
		Font font = getEditArea().getFont();
		FontMetrics testFont = getFontMetrics(font);
		fontWidth = testFont.charWidth('0');
		// The width allows two digit widths of slack. For example, '0' at 7 pixels and
		// display_width 4 gives 42 pixels. A zero width falls back to columns.
		width = fontWidth * (display_width + 2);
		if(width > 0)
		{
			Dimension d = new Dimension(width,getEditArea().getPreferredSize().height + 3);
			getEditArea().setMinimumSize(d);
			getEditArea().setPreferredSize(d);
		}
		else
		{
			getEditArea().setColumns(display_width);
		}
		getEditArea().setHorizontalAlignment(JTextField.RIGHT);
		
		//Register the listeners for the data.
		getEditArea().addActionListener(this);
		getEditArea().addFocusListener(this);
		
		//Add the edit area.
		this.add(getEditArea(), BorderLayout.CENTER);
		
		//Put the buttons inside a panel.
		spinPanel = new JPanel();
		spinPanel.setLayout(new GridLayout(2,1,0,0));
				
		//UP BUTTON content
		upButton = new JButton( new ImageIcon(createUpImage()) )
		{
			public void setEnabled(boolean enabled)
			{
				super.setEnabled(enabled);
			}
		};
		// The two buttons stack in a 2x1 grid, giving 15 by 20 pixels.
		upButton.setPreferredSize(new Dimension(15,10));
		upButton.addMouseListener(this);
		upButton.setFocusPainted(false);
		upButton.setDefaultCapable(false);

		//DOWN BUTTON content		
		downButton = new JButton( new ImageIcon(createDownImage()) )
		{
			public void setEnabled(boolean enabled)
			{
				super.setEnabled(enabled);
			}
		};
		downButton.setPreferredSize(new Dimension(15,10));
		downButton.addMouseListener(this);
		downButton.setFocusPainted(false);
		downButton.setDefaultCapable(false);
		
		//Put the buttons into the panel and add the panel to the spin button
		spinPanel.add(upButton);
		spinPanel.add(downButton);
		this.add(spinPanel, BorderLayout.EAST);
		setPreferredSize(new Dimension(  
				getEditArea().getPreferredSize().width + upButton.getPreferredSize().width,
				getEditArea().getPreferredSize().height ) );
		//Set the "accelerators" for keys.
		registerKeyboardAction(new AbstractAction() 
		{
			public void actionPerformed(ActionEvent evt) 
			{
				handleIncrement();
			}
		}, KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0), WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

		registerKeyboardAction(new AbstractAction() 
		{
			public void actionPerformed(ActionEvent evt) 
			{
				handleDecrement();	
			}
		}, KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0), WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		
		//Refresh
		showValue();
		
		//Show enabled
		this.setVisible(true);
		// This needs both buttons to exist, because setEnabled updates them.
		setEnabled(true);
	}

	public void requestFocus()
	{
		//Use the static method on the UIFocusRequester class
		//to make sure that focus is deferred until the component
		//is eventually visible. 
		new UIFocusRequester();
		UIFocusRequester.setFocus(getEditArea());			
    }

	/**
	 * <code>getDelta</code> method
	 *
	 * @return the step used by the up and down arrows.
	 */
	public int getDelta() 
	{
		return delta_;
	}

	final void handleDecrement() 
	{
		final int delta = getDelta();

		//Get the current UI value into the value member
		validateValue(false);
			
		//Look at the absolute value so that the change is consistent when using
		//negative and signed values.
		int tempValue = Math.abs(value);
		
		//Decrement the value.
		int offset = tempValue - (tempValue/delta)*delta;
		if(offset == 0) 
		{
			value -= delta;
		} 
			else 
		{
			value -= offset;	
		}
		
		//Wrap around to the maximum when the value leaves the range.
		if( (value < getNumericDocument().getMin()) || (value > getNumericDocument().getMax()) )
		{
		     // Leaving the range wraps to the maximum: with 0 to 59, 0 goes to 59.
		     value = getNumericDocument().getMax();   
		}		
		
		//Show the new value.
		showValue();
		
		//Select the text
		getEditArea().selectAll(); 	
	}

	final void handleIncrement() 
	{
		final int delta = getDelta();

		//Get the current UI value into the value member
		validateValue(false);
		
		//Look at the absolute value so that the change is consistent when using
		//negative and signed values.
		int tempValue = Math.abs(value);

		//Increment the value.
		int offset = tempValue - (tempValue/delta)*delta;
		// This moves up to the next multiple of delta. With delta 5, 12 goes to 15 and 15 goes to
		// 20. Leaving the range wraps to the minimum, so 59 goes to 0 with 0 to 59.
		value += (delta - offset);	
		
		//Wrap around to the minimum when the value leaves the range.
		if( (value > getNumericDocument().getMax()) || (value < getNumericDocument().getMin()) )
			value = getNumericDocument().getMin();		
		
		//Show the new value.
		showValue();
		
		//Select the text
		getEditArea().selectAll(); 	
	}

	/**
	 * <code>setDelta</code> method
	 *
	 * @param delta_ the step used by the up and down arrows.
	 */
	public void setDelta(int delta_) 
	{
		this.delta_ = delta_;
	}

	public void setValueWithinLimits() 
	{
		if (enforceLimits_)
		{
			// The text must parse as an int here; empty or non-numeric text throws
			// NumberFormatException.
			int val = Integer.parseInt(getEditArea().getText());
			
			if (val < getNumericDocument().getMin())
				setValue(getNumericDocument().getMin());
			else if (val > getNumericDocument().getMax())
				setValue(getNumericDocument().getMax());
		}
	}

}
