/*
 * Builds a titled panel with three left-aligned rows: a refresh button, a labelled interval
 * spinner and a disabled field holding the last-viewed time. The constructor runs initialize,
 * which names and sizes the panel and then calls initData to create and lay out the child
 * components. getLastView and setLastView work on the text field that initData creates, so they
 * rely on construction having finished. Label texts come from the shared text bundle by key.
 */
package com.syrerio.tbsm.ui.util;

import com.syrerio.pfdk.uil.util.UilButtonPanel;
import com.syrerio.pfdk.uil.util.UilGridBagHelper;
import com.syrerio.pfdk.uil.util.UilLabelledComponent;
import com.syrerio.pfdk.uil.util.UilTitledPanel;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JTextField;

/**
 * Bean implementation class: UIRefreshPanel
 */
public class UIRefreshPanel extends UilTitledPanel 
	implements MessageConstants, TMConstants {

	private final static String COPYRIGHT =
		"\n\nLicensed Materials - Property of Example Corp\n5724-C51\n" +
		"(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\n" +
		"US Government Users Restricted Rights - Use, duplication, or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	/**
	 * Column width shared by the interval spinner and the last-view text field.
	 */
	private static final int FIELD_LENGTH   = 10;
	/**
	 * Together with INTERVAL_MAX this gives the spinner its range of 0 to 60.
	 */
	private static final int INTERVAL_MIN	= 0;
	private static final int INTERVAL_MAX	= 60;	
	private static final int INTERVAL_EXTENT = 1;
	private static final int INTERVAL_INIT   = 0;
	
	JButton		refreshButton_ = null;
	JTextField	lastView_ = null;
	
	UISpinButton intervalButton_ = null;
	
	public UIRefreshPanel() {
		super();
		initialize();
	}
	
	/**
	 * Initializes the bean.
	 */
	private void initialize() {
		try {
			this.setName("UIRefreshPanel");
			this.setSize(199, 23);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}	
		// Outside the try, so the components are built even if naming or sizing failed.
		initData();
	}
		
	/**
	 * Returns the refresh interval; always 0.
	 * @return int
	 */
	public final int getRefreshInterval() {
		return 0;
	}
	
	/**
	 * Returns the time last viewed.
	 * @return java.lang.String
	 */
	public final String getLastView() {
		// Returns whatever setLastView last stored, or the initial text set in initData.
		return lastView_.getText();
	}
	
	private final static void getBuilderData() {
	}
	
	private void handleException(Throwable th) {
	}
	
	/**
	 * Accepts a refresh interval; the value is ignored.
	 * @param interval int
	 */
	public final void setRefreshInterval(int interval) {
	}
	
	/**
	 * Sets the time the data was last viewed.
	 * @param lastView java.lang.String
	 */
	public final void setLastView(String lastView) {
		lastView_.setText(lastView);
	}
	
	/**
	 * Initialize the initial values. 
	 */
	protected void initData() {
		
		// The layout must be GridBagLayout before the helper is attached, since the helper adds
		// items with grid-bag constraints.
		this.setLayout(new java.awt.GridBagLayout());

		UilGridBagHelper gbh = new UilGridBagHelper(this);	                   
		gbh.setDefaultFill(GridBagConstraints.NONE);
		gbh.setDefaultWeighty(0.0);
		gbh.setDefaultAnchor(GridBagConstraints.WEST);
		// No fill, no vertical weight, west anchor and zero insets keep every component at its
		// preferred size against the left edge.
		gbh.setDefaultInsets(new Insets(0,0,0,0));				

		// add refresh button
		refreshButton_ = 
			new JButton(TMServices.getTextBundle().getText("s336"));
						 
		UilButtonPanel refreshButtonPanel = 
			new UilButtonPanel(1);
		refreshButtonPanel.add(refreshButton_);
	
		// add interval spinner
		intervalButton_ = 
			new UISpinButton(FIELD_LENGTH, INTERVAL_MIN, INTERVAL_MAX);
		
		UilLabelledComponent intervalLabel =
			new UilLabelledComponent(TMServices.getTextBundle().getText("s337"), intervalButton_);
		
		// add last view text field	
		lastView_ = new JTextField("07/10/00 16:44:42", FIELD_LENGTH);
		// Disabled so the user cannot type here; the value changes only through setLastView.
		lastView_.setEnabled(false);
		
		UilLabelledComponent lastViewLabel =
			new UilLabelledComponent(TMServices.getTextBundle().getText("s338"), lastView_);		

		// Each row pairs a zero-weight component with a spacer of weight 1, so all extra width
		// goes to the spacer and the component stays left-aligned.
		gbh.setDefaultWeightx(0.0);
		gbh.addItem(refreshButtonPanel);
		gbh.setDefaultWeightx(1.0);	
		gbh.addItem(new UIGuiGridSpacer());

		// Starts the second row, holding the interval spinner with its label.
		gbh.nextRow();		
		gbh.setDefaultWeightx(0.0);
		gbh.addItem(intervalLabel);
		gbh.setDefaultWeightx(1.0);	
		gbh.addItem(new UIGuiGridSpacer());

		// Third row: the last-view field with its label, laid out the same way.
		gbh.nextRow();
		gbh.setDefaultWeightx(0.0);
		gbh.addItem(lastViewLabel);
		gbh.setDefaultWeightx(1.0);	
		gbh.addItem(new UIGuiGridSpacer());								
	}	
}
