package com.syrerio.tbsm.ui.util;

import java.awt.Color;

import javax.swing.JComboBox;
import javax.swing.JSlider;

/**
 * A UILabeledSlider labels a Slider.
 */
public class UILabeledSlider extends UILabeledComponent
{	
	/**
	 ** FIELDS
	 **/
	private JSlider slider_ = null;
	private boolean displayOnly_ = false;

	/**
	 ** METHODS
	 **/
	/**
	 * Constructor
	 */
	public UILabeledSlider()
	{
		initialize();
	}

	/**
	 * Initialize the object.
	 */
	protected void initialize()
	{
		if(getManagedComponent() == null){
			add(getSlider());
		}

	}

	/**
	 * Get the displayOnly_ flag for this object. 
	 *
	 * @return boolean displayOnly_ flag
	 */
	public boolean isDisplayOnly()
	{
		return displayOnly_;
	}

	/**
	 * Flag that determines the appearance of the slider.
	 *
	 * @param isDisplayOnly_ whether the slider appears disabled, but still displays text
	 */
	public void setDisplayOnly(boolean isDisplayOnly_)
	{
		displayOnly_ = isDisplayOnly_;
		// Display-only disables and greys the slider. The background is left unchanged but not
		// painted because the slider is non-opaque.
		if(displayOnly_){
			getSlider().setEnabled(false);
			getSlider().setOpaque(false);
			getSlider().setForeground(Color.darkGray);
			getSlider().setBorder(javax.swing.BorderFactory.createLineBorder(Color.darkGray, 1));
		}else{
			getSlider().setOpaque(true);
			// A throwaway JComboBox supplies the current look-and-feel colors and border to
			// restore.
			JComboBox cb = new JComboBox();
			getSlider().setForeground(cb.getForeground());
			getSlider().setBackground(cb.getBackground());
			getSlider().setBorder(cb.getBorder());
			getSlider().setEnabled(true);
			getSlider().repaint();
		}
	}

	/**
	 * Override setEnabled
	 *
	 * @param b whether this is enabled
	 */
	public void setEnabled(boolean b)
	{
		// Only the slider is affected, and nothing changes while display-only.
		if(isDisplayOnly() == false){
			getSlider().setEnabled(b);
		}
	}	

	/**
	 * Get the slider for this object.
	 *
	 * @return JSlider used by this UILabeledSlider
	 */
	public JSlider getSlider()
	{
		if(slider_ == null){
			slider_ = new JSlider();
		}
		return slider_;
	}

	/**
	 * Set the slider bean for this object.
	 *
	 * @param slider JSlider used by this UILabeledSlider
	 */
	public void setSlider(JSlider slider)
	{
		// Only replaces the reference. The slider added in initialize stays in the layout.
		this.slider_ = slider;
	}
}
