package com.syrerio.tbsm.ui.dialogs;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.TMViewColumnNames;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.external.IPsUIContext;
import com.syrerio.tbsm.ui.external.PsCloseVetoException;
import com.syrerio.tbsm.ui.external.PsHelpContribution;
import com.syrerio.tbsm.ui.external.PsInfoContribution;
import com.syrerio.tbsm.ui.external.PsMenuContribution;
import com.syrerio.tbsm.ui.external.PsStatusContribution;
import com.syrerio.tbsm.ui.external.PsTaskButtonContribution;
import com.syrerio.tbsm.ui.external.PsTitleContribution;
import com.syrerio.tbsm.ui.external.PsToolbarContribution;
import com.syrerio.tbsm.ui.util.UIButtonPanel;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;
import com.syrerio.tbsm.ui.util.UILabel;
import com.syrerio.tbsm.ui.wam.IPsFrameServices;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Panel hosted by a frame manager as an IPsUIContext. It shows one results line above an OK
 * button. The OK button serves as the default button, the first focus target and the only entry in
 * the button panel.
 */
public class UIOwnershipResults extends JPanel
	implements MessageConstants, TMConstants, TMViewColumnNames, IPsUIContext, ActionListener
{

private static final String COPYRIGHT =
	"\n\nLicensed Materials - Property of Example Corp\n" +
	"5724-C51\n" +
	"(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\n" +
	"US Government Users Restricted Rights - Use, duplication, or\n" +
	"disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
	
private final static String CLASS_NAME = com.syrerio.tbsm.ui.dialogs.UIOwnershipResults.class.getName();
	
/**
	ActionMap entry for default action processor
*/
public void actionPerformed (ActionEvent event) {

	String actionCommand = event.getActionCommand ();
	
	if (Loggers.Trace.isLogging ())
		Loggers.Trace.entry
			(263296L, CLASS_NAME, "actionPerformed", "actionCommand: " +
			actionCommand); 
			
	try {
		// "s100" is both the OK button's action command and the text bundle key for its label, so
		// the two must stay in step. Any other command is ignored.
		if (actionCommand.equals ("s100")) {
			// The contribution's own tear-down runs before the frame manager is asked to close it.
			notifyClosed ();	// tear-down
			frameManager_.uiCloseRequestedByUser (this);
		}
	}
	
	catch (Exception e) {
		UIMessageBox.showExceptionMessage (this, e);
	}

}

private JPanel ivjMainPanel = null;
private UILabel ivjResults = null;

private PsHelpContribution helpContribution_ = null;
private PsTitleContribution titleContribution_ = null;

/**
 * Set only by the IPsFrameServices constructor; every other constructor leaves it null.
 */
private IPsFrameServices frameManager_ = null;
private JButton	fOKButton = null;
private String title_ = null;
private UIGuiGridSpacer ivjLeftSpacer = null;
private UIGuiGridSpacer ivjRightSpacer = null;
private UIButtonPanel	buttonPanel_ = null;
/**
 * A convenience method for initializing the OK button in the 
 * ownership results dialog. The button is initialized with the standard
 * OK button text.
 */
protected JButton getOKButton ()
{	// Construct a OK button if not already created.
	// Created once and shared by getDefaultButton, getFirstFocusableComponent and
	// getUIButtonPanel, so the listener is registered exactly once.
	if ( fOKButton == null )
	{	fOKButton = new JButton ( TMServices.getTextBundle().getText("s100") );
		// Give the OK button a default action command of s100, set 
		// the action listener and move on.
		fOKButton.setActionCommand( "s100" );
		fOKButton.addActionListener(this);
	}
	return fOKButton;
}

/**Constructor
 *
 */
public UIOwnershipResults() {
	// Only this constructor and the IPsFrameServices one call initialize(). The LayoutManager and
	// boolean constructors produce a panel with no main panel and no results label.
	initialize();
}
public UIOwnershipResults(IPsFrameServices frameManager)
{
	frameManager_ = frameManager;
	initialize();
}
/**
 * Creates an uninitialized panel with the given layout.
 * @param layout java.awt.LayoutManager
 */
public UIOwnershipResults(LayoutManager layout) {
	super(layout);
}
/**
 * Creates an uninitialized panel with the given layout and buffering.
 * @param layout java.awt.LayoutManager
 * @param isDoubleBuffered boolean
 */
public UIOwnershipResults(LayoutManager layout, boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
}
/**
 * Creates an uninitialized panel with the given buffering.
 * @param isDoubleBuffered boolean
 */
public UIOwnershipResults(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
}
private static void getBuilderData() {
}
/** Tells this JContribution what button to make the default within
 * the whole set of JContributions.
 *
 * @return a JButton that is the default button, may be null
 */
public JButton getDefaultButton()
{
	// Enter triggers OK, which closes the contribution.
	return ( getOKButton() );
}
/** Returns the first focusable component for this contribution type.
 *
 * @return a a root component to be focused
 */
public JComponent getFirstFocusableComponent ()
{
	return ( getOKButton () );
}
/** Returns the JContribution's PsHelpContribution.
 *
 * @return a PsHelpContribution object
 */
public PsHelpContribution getHelpContribution() {
	return helpContribution_;
}
/**
 * Return the PsInfoContribution object
 * for this IPsUIContext
 *
 * @return null
 */
public PsInfoContribution getInfoContribution()
{
	return null;
}
/**
 * Return the JComponent portion of this
 * IPsUIContext implementation 
 */
public JComponent getJComponent()
{
	return this;
}
/**
 * Return the LeftSpacer property value.
 * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
 */
private UIGuiGridSpacer getLeftSpacer()
{
	if (ivjLeftSpacer == null)
	{
		try
		{
			ivjLeftSpacer = new UIGuiGridSpacer ();
			ivjLeftSpacer.setName ("LeftSpacer");

		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException (ivjExc);
		}
	}
	return ivjLeftSpacer;
}
/**
 * Return the MainPanel property value.
 * @return javax.swing.JPanel
 */
private JPanel getMainPanel()
{
	if (ivjMainPanel == null)
	{
		try
		{
			// The field is assigned before the constraints are built. The recursive getMainPanel()
			// calls below therefore return this same panel instead of creating another one.
			ivjMainPanel = new javax.swing.JPanel ();
			ivjMainPanel.setName ("MainPanel");
			ivjMainPanel.setLayout (new GridBagLayout ());

			// Row 1 is laid out as left spacer (column 0), results (column 1), right spacer
			// (column 2). Only the results cell has a non-zero weightx, so it takes all extra
			// width.
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints ();
			gridBagConstraints1.gridx = 1; gridBagConstraints1.gridy = 1;
			gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints1.weightx = 1.3;
			getMainPanel ().add (getResults (), gridBagConstraints1);

			GridBagConstraints constraintsLeftSpacer = new GridBagConstraints ();
			constraintsLeftSpacer.gridx = 0; constraintsLeftSpacer.gridy = 1;
			constraintsLeftSpacer.insets = new Insets (4, 4, 4, 4);
			getMainPanel ().add (getLeftSpacer (), constraintsLeftSpacer);

			GridBagConstraints constraintsRightSpacer = new GridBagConstraints ();
			constraintsRightSpacer.gridx = 2; constraintsRightSpacer.gridy = 1;
			constraintsRightSpacer.insets = new Insets (4, 4, 4, 4);
			getMainPanel ().add (getRightSpacer (), constraintsRightSpacer);
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException (ivjExc);
		}
	}
	return ivjMainPanel;
}
/** The name passed through this interface will be displayed in the
 * menu of the parent frame.
 *
 * @return a PsMenuContribution object or null
 */
public PsMenuContribution getMenuContribution() {
	return null;
}
/**
 * Return the PsStatusContribution object
 * for this IPsUIContext
 *
 * @return null
 */
public PsStatusContribution getStatusContribution()
{
	return null;
}
/**
 * Return the PsTaskButtonContribution object
 * for this IPsUIContext
 *
 * @return null
 */
public PsTaskButtonContribution getTaskButtonContribution()
{

	return null;
}
/**
 * Return the PsTitleContribution object
 * for this IPsUIContext
 * @return PsTitleContribution
 */
public PsTitleContribution getTitleContribution()
{

	// Built once from the title current at first call. A later setTitle does not change the
	// displayed title or the identifier.
	if ( titleContribution_ == null )
		{
		titleContribution_ = new PsTitleContribution ( title_ );
		}
	return titleContribution_;

}
/** This contribution has no toolbar.
 *
 * @return null
 */
public PsToolbarContribution getToolbarContribution()
{
	return null;
}
/**
 * Returns the button panel holding the OK button,
 * or null when no frame manager is set.
 */
public UIButtonPanel getUIButtonPanel()
{
	 // With no frame manager this stays null.
	 if (buttonPanel_ == null && frameManager_ != null) {		 
		 buttonPanel_ = new UIButtonPanel();
		 buttonPanel_.add(getOKButton ());
	 }
	 return buttonPanel_;	
}
/**Handle any exceptions that may occur in class
 * 
 */
private void handleException(Throwable exception) {
}

/**Initialize the class.
 */
private void initialize() {
	try {
		setName("UIOwnershipResults");
		setLayout (new java.awt.BorderLayout ());
		// Initial size of 512 x 254; main() uses it to size its preview frame.
		setSize (512, 254);
		add (getMainPanel (), "Center");
	} catch (Throwable exception) {
		handleException(exception);
	}
}
/** A JContribution can either be self-scrolling or scrollable by an embedding container.
 *
 * @return true if this JContribution is self-scrolling
 */
public boolean isSelfScrolling()
{
	return false;
}
/**Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	// Standalone preview built with the no-argument constructor, so there is no frame manager and
	// no button panel.
	try {
		javax.swing.JFrame frame = new javax.swing.JFrame();
		com.syrerio.tbsm.ui.dialogs.UIOwnershipResults aUIOwnershipResults;
		aUIOwnershipResults = new com.syrerio.tbsm.ui.dialogs.UIOwnershipResults();
		frame.setContentPane(aUIOwnershipResults);
		frame.setSize(aUIOwnershipResults.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		frame.show();
		// Insets are read after show(), when the frame has them. The frame then grows by the
		// insets so the panel keeps its full 512 x 254 inside the border.
		java.awt.Insets insets = frame.getInsets();
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}

/**
 * Notify this JContribution that it has been closed (removed) by the parent framework.
 */
public void notifyClosed ()
{

}

/**
 * Notify this JContribution that it is about to be closed (removed) by the parent
 * framework.  A JContribution can "veto" the closing by throwing a PsCloseVetoException.
 */
public void notifyClosing () throws PsCloseVetoException
{
}

public void setResults ()
{
}
/**
 * Sets the text of the Results label.
 */
public void setResults (String line)
{
	// Replaces the "Results" placeholder set in getResults().
	getResults().setText(line);
}


public void setTitle ( String title ) {
	title_ = title;
}
public String getIdentifier()
{
	// Reading the identifier creates and fixes the title contribution, so setTitle must come
	// first.
	return getTitleContribution().getText();
}

/**
 * Return the Results property value.
 * @return com.syrerio.tbsm.ui.util.UILabel
 */
private UILabel getResults() {
	if (ivjResults == null) {
		try {
			ivjResults = new com.syrerio.tbsm.ui.util.UILabel();
			ivjResults.setName("Results");
			ivjResults.setText("Results");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjResults;
}
/**
 * Return the RightSpacer property value.
 * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
 */
private UIGuiGridSpacer getRightSpacer() {
	if (ivjRightSpacer == null) {
		try {
			ivjRightSpacer = new com.syrerio.tbsm.ui.util.UIGuiGridSpacer();
			ivjRightSpacer.setName("RightSpacer");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjRightSpacer;
}
}
