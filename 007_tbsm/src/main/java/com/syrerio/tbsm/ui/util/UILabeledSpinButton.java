package com.syrerio.tbsm.ui.util;

/**
 * Labels a UISpinButton. The maximum is forwarded to it.
 */
public class UILabeledSpinButton extends UILabeledComponent
{
	/**
	 ** FIELDS
	 **/
	private UISpinButton spinButton_ = null;

	/**
	 ** METHODS
	 **/
	/**
	 * Constructor
	 */
	public UILabeledSpinButton()
	{
		initialize();
	}

	/**
	 * Initialize the object
	 */
	protected void initialize()
	{
		if(getManagedComponent() == null){
			add(getSpinButton());
		}
	}

	public UISpinButton getSpinButton()
	{
		if(spinButton_ == null){
			spinButton_ = new UISpinButton();
		}
		return spinButton_;
	}

	/**
	 * Set the spin button bean for this object.
	 *
	 * @param spinButton
	 */
	public void setSpinButton(UISpinButton spinButton)
	{
		// Only replaces the reference. The spin button added in initialize stays in the layout.
		this.spinButton_ = spinButton;
	}

	public int getMax()
	{
		return getSpinButton().getMax();
	}
	
	public void setMax(int max)
	{
		getSpinButton().setMax(max);
	}
}
