/*
 * Builds the navigation panel: a UILOBChooser fills the centre, and a bottom strip holds a status
 * area followed by a stretching spacer. Child components are made by their getters on first call
 * and reused after that. View, content and close requests are handed on to the chooser. A count of
 * nested refreshes drives the panel's cursor, and main shows the panel alone in a window.
 */
package com.syrerio.tbsm.ui.wam;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.indicator.UIStatusArea;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;
import com.syrerio.tbsm.ui.util.plaf.UITBSMLookAndFeel;
import com.syrerio.tbsm.ui.view.UILOBChooser;
import com.syrerio.tbsm.ui.view.UIOpenSelections;
import com.syrerio.tbsm.ui.view.UIView;
import com.syrerio.tbsm.ui.view.UIViewContent;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.Beans;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class UINavigationArea
		extends JPanel
		implements MessageConstants, TMConstants, ActionListener,
		PropertyChangeListener
{
	private final static String COPYRIGHT = "\n\nLicensed Materials - Property of Acme Systems\n5724-C51\n(C) Copyright by Acme Systems 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n\n";

	/**
	 * Trace source name, resolved once through classForName and cached in uiNavigationAreaClass.
	 */
	private final static String CLASS_NAME = UINavigationArea.uiNavigationAreaClass == null ? (UINavigationArea.uiNavigationAreaClass = classForName("com.syrerio.tbsm.ui.wam.UINavigationArea")).getName() : UINavigationArea.uiNavigationAreaClass.getName();

	/**
	 * Count of refreshes still running; callers only see whether it is zero.
	 */
	private int refreshInProgress_;

	private IPsFrameServices frameServices_;

	private UILOBChooser LOBChooser_;

	private JPanel ivjJPanel1;

	private UIStatusArea ivjUIStatusArea1;

	private UIGuiGridSpacer ivjUIGuiGridSpacer1;

	public UINavigationArea()
	{
		super();
		selections_ = null;
		refreshInProgress_ = 0;
		frameServices_ = null;
		LOBChooser_ = null;
		ivjJPanel1 = null;
		ivjUIStatusArea1 = null;
		ivjUIGuiGridSpacer1 = null;
		initialize();
	}

	public void actionPerformed(ActionEvent e)
	{
		String actionCommand = e.getActionCommand();
		// Logs the command only when trace logging is on; no other action is taken.
		if (((IGate) Loggers.Trace).isLogging()) Loggers.Trace.text(
				TMConstants.RAS_DEBUG1,
				CLASS_NAME,
				"actionPerformed",
				"actionCommand: " + actionCommand);
	}

	private static void getBuilderData()
	{
	}

	/**
	 * Created on first call; close, getView and getViewContent all go through here, so any of them
	 * can create it.
	 */
	private UILOBChooser getLOBChooser()
	{
		if (LOBChooser_ == null) try
		{
			LOBChooser_ = new UILOBChooser();
		}
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
		return LOBChooser_;
	}

	private UIOpenSelections selections_ = null;

	public UIOpenSelections getOpenSelections()
	{
		if (selections_ == null) selections_ = new UIOpenSelections();
		return selections_;
	}

	private void handleException(Throwable exception)
	{
	}

	private void initData()
	{
		setOpaque(true);
		setBackground(UITBSMLookAndFeel.TBSM_COLOR_B);
		// Added after initialize placed the bottom panel in the South, so the chooser takes the
		// centre.
		add(getLOBChooser(), "Center");
		
		// Set up the status area, creating it on first use.
		((JComponent) getUIStatusArea1()).setOpaque(true);
		((JComponent) getUIStatusArea1()).setBackground(UITBSMLookAndFeel.TBSM_COLOR_B);
		getJPanel1().setOpaque(true);
		getJPanel1().setBackground(UITBSMLookAndFeel.TBSM_COLOR_B);
		// Puts the chooser's status contribution into the bottom strip's status area.
		getUIStatusArea1().addIndicator(getLOBChooser().getStatusContribution());
		if (!Beans.isDesignTime())
		{
		}
	}

	private void initialize()
	{
		try
		{
			setName("UINavigatorArea");
			setLayout(new BorderLayout());
			// 588 by 560 is the default size; main sizes its window from it.
			setSize(588, 560);
			add(getJPanel1(), "South");
		}
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
		// Runs even when the setup above throws.
		initData();
	}

	public final synchronized boolean isRefreshInProgress()
	{
		return refreshInProgress_ != 0;
	}

	public void close()
	{
		getLOBChooser().close();
	}

	public static void main(String[] args)
	{
		try
		{
			javax.swing.JFrame frame = new javax.swing.JFrame();
			UINavigationArea aJPanel = new UINavigationArea();
			frame.setContentPane(aJPanel);
			frame.setSize(aJPanel.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
						public void windowClosing(java.awt.event.WindowEvent e)
						{
							System.exit(0);
						}
					});
			frame.show();
			// Read after show, when the window has its decorations; adding them gives the content
			// area the panel's size, e.g. 588 + 4 + 4 = 596 wide for 4-pixel side insets.
			java.awt.Insets insets = frame.getInsets();
			frame.setSize(
					frame.getWidth() + insets.left + insets.right,
					frame.getHeight() + insets.top + insets.bottom);
			frame.setVisible(true);
		}
		catch (Throwable exception)
		{
			System.err.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}

	public void propertyChange(PropertyChangeEvent event)
	{
	}

	/**
	 * Adds one on true and removes one on false, never going below zero, and changes the cursor
	 * only when the count crosses zero. Example: true, true gives 2 and a wait cursor; false gives
	 * 1 with the cursor unchanged; false again gives 0 and the default cursor; one more false
	 * stays at 0.
	 */
	public final synchronized void setRefreshInProgress(boolean inProgress)
	{
		boolean oldVal = isRefreshInProgress();
		if (inProgress) ++refreshInProgress_;
		else --refreshInProgress_;
		if (refreshInProgress_ < 0) refreshInProgress_ = 0;
		if (oldVal != isRefreshInProgress()) if (isRefreshInProgress()) setCursor(Cursor
				.getPredefinedCursor(Cursor.WAIT_CURSOR));
		else setCursor(Cursor.getDefaultCursor());
	}

	public UINavigationArea(IPsFrameServices frameSvcs)
	{
		// initialize runs before frameServices_ is set, so setup code sees it as null.
		this();
		frameServices_ = frameSvcs;
	}

	private JPanel getJPanel1()
	{
		if (ivjJPanel1 == null) try
		{
			ivjJPanel1 = new JPanel();
			ivjJPanel1.setName("JPanel1");
			ivjJPanel1.setLayout(new GridBagLayout());
			java.awt.GridBagConstraints constraintsUIStatusArea1 = new java.awt.GridBagConstraints();
			constraintsUIStatusArea1.gridx = 0;
			constraintsUIStatusArea1.gridy = 0;
			// The field is already assigned, so this getter call returns it without recursing.
			getJPanel1().add(getUIStatusArea1(), constraintsUIStatusArea1);
			java.awt.GridBagConstraints constraintsUIGuiGridSpacer1 = new java.awt.GridBagConstraints();
			constraintsUIGuiGridSpacer1.gridx = 1;
			constraintsUIGuiGridSpacer1.gridy = 0;
			constraintsUIGuiGridSpacer1.fill = java.awt.GridBagConstraints.HORIZONTAL;
			// Only the spacer takes extra width, keeping the status area at its own width on the
			// left.
			constraintsUIGuiGridSpacer1.weightx = 1.0;
			getJPanel1().add(
					getUIGuiGridSpacer1(),
					constraintsUIGuiGridSpacer1);
		}
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
		return ivjJPanel1;
	}

	private UIGuiGridSpacer getUIGuiGridSpacer1()
	{
		if (ivjUIGuiGridSpacer1 == null) try
		{
			ivjUIGuiGridSpacer1 = new UIGuiGridSpacer();
			ivjUIGuiGridSpacer1.setName("UIGuiGridSpacer1");
		}
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
		return ivjUIGuiGridSpacer1;
	}

	private UIStatusArea getUIStatusArea1()
	{
		if (ivjUIStatusArea1 == null) try
		{
			ivjUIStatusArea1 = new UIStatusArea();
			ivjUIStatusArea1.setName("UIStatusArea1");
		}
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
		return ivjUIStatusArea1;
	}

	public UIViewContent getViewContent()
	{
		return getLOBChooser().getViewContent();
	}

	public UIView getView()
	{
		return getLOBChooser().getView();
	}

	/**
	 * Turns ClassNotFoundException into NoClassDefFoundError, an unchecked error, so a static
	 * initializer can call it.
	 */
	static Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Cache for the Class object, filled by the CLASS_NAME initializer.
	 */
	static Class uiNavigationAreaClass;
}
