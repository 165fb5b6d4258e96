package com.syrerio.tbsm.ui.dialogs;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMServices;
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
import com.syrerio.tbsm.ui.wam.IPsFrameServices;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/**
 * Non-modal progress panel with a text line, a note line, a progress bar and a Cancel button. The
 * first setProgress call presents it. Cancel only sets a flag, so the caller must poll isCanceled
 * and then call close.
 */
public class UIProgressMonitor extends JPanel
	implements MessageConstants, TMConstants, ActionListener, IPsUIContext
{
private static final String COPYRIGHT =
	"\n\nLicensed Materials - Property of Example Corp\n" +
	"5724-C51\n" +
	"(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\n" +
	"US Government Users Restricted Rights - Use, duplication, or\n" +
	"disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

private final static String CLASS_NAME = 
							com.syrerio.tbsm.ui.dialogs.UIProgressMonitor.class.getName();
	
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
		// "s102" is both the Cancel button's action command and its text bundle key. Cancelling
		// disables the controls and records the request but leaves the monitor open.
		if (actionCommand.equals ("s102")) {
			getNote ().setEnabled (false);
			getText ().setEnabled (false);
			getJProgressBar1 ().setEnabled (false);
			getCancelButton ().setEnabled (false);
			setCanceled (true);
		}
	}
	
	catch (Exception e) {
		UIMessageBox.showExceptionMessage (this, e);
	}

}

private JProgressBar ivjJProgressBar1 = null;
private JPanel ivjMainPanel = null;
private JLabel ivjNote = null;
private JLabel ivjText = null;
private JButton fCancelButton = null;
private volatile boolean canceled_ = false;
private String	title_ = null;

private PsHelpContribution helpContribution_ = null;
private PsTitleContribution titleContribution_ = null;

private IPsFrameServices frameManager_ = null;

private UIButtonPanel	buttonPanel_ = null;

/**
 * True between the first presentation in setProgress and close.
 */
private boolean isShowing_ = false;

private static final String linetemplate_ =
	"                                                                           ";
	
/**
 * Stays -1 for the constructors that skip initialize().
 */
private transient int windowID_ = -1;

/**
 * Set once the window id has been given back by close.
 */
private transient boolean windowIDReleased_ = false;

/**
 * Shared by all monitors; holds the window ids currently taken.
 */
private static transient Vector windowIDs_ = new Vector();

/**
 * With id == -1, reserves and returns the lowest free id in 0..255. For example, with {0, 1, 3}
 * taken it returns 2. With all 256 taken it returns 0 without reserving it. Any other id is
 * released and -1 is returned.
 */
private static int nextWindowID ( int id )
{
	int newID = -1;
	try
	{
		if ( id == -1 )
		{	// Choose a new windowID_ below 256.
			newID = 0;
			for (int itry = 0; itry < 256; itry++)
			{
				Integer newIntegerID = new Integer(itry);
				if ( !windowIDs_.contains(newIntegerID) )
				{
					newID = itry;
					windowIDs_.add(newIntegerID);
					break;
				}
			}
		}
		else
		{	// Remove the id from the Vector.
			windowIDs_.remove ( new Integer(id) );
		}
	}
	catch (Exception e)
	{
		// On any failure the result is -1, which gives the title no suffix.
		newID = -1;
	}
	return newID;
}

/**
 * A convenience method for initializing the cancel button in the 
 * Progress Monitor dialog. The button is initialized with the standard
 * cancel button text.
 */
protected JButton getCancelButton ()
{	// Construct a Cancel button if not already created.
	if ( fCancelButton == null )
	{	fCancelButton = new JButton ( TMServices.getTextBundle().getText("s102") );
		// Give the cancel button a default action command of s102, set 
		// the action listener and move on.
		fCancelButton.setActionCommand( "s102" );
		fCancelButton.addActionListener(this);
	}
	return fCancelButton;
}
/**Constructor
 */
public UIProgressMonitor() {

	initialize();
}
/**
 * Creates an uninitialized panel with the given layout.
 * @param layout java.awt.LayoutManager
 */
public UIProgressMonitor(LayoutManager layout) {
	super(layout);
}
/**
 * Creates an uninitialized panel with the given layout and buffering.
 * @param layout java.awt.LayoutManager
 * @param isDoubleBuffered boolean
 */
public UIProgressMonitor(LayoutManager layout, boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
}
/**
 * Creates an uninitialized panel with the given buffering.
 * @param isDoubleBuffered boolean
 */
public UIProgressMonitor(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
}

/**
 * Close this UI and release its window id.
 */
public void close()
{
	// On the event thread, the work area is closed only if the monitor was presented. Off it, the
	// close is posted unconditionally.
	if ( SwingUtilities.isEventDispatchThread() )
	{	if ( isShowing_ )
			{
			TMServices.getServices().getWorkAreaManager().close ( this );
			isShowing_ = false;
			}
	}
	else 
		{
		SwingUtilities.invokeLater ( new Runnable() {
			public void run()
			{
			TMServices.getServices().getWorkAreaManager().close ( UIProgressMonitor.this );
			isShowing_ = false;
			}});
		}
	// The id is released at once, before a posted close has run, so a new monitor may reuse it.
	if ( windowID_ != -1 && !windowIDReleased_ )
	{
		windowIDReleased_ = true;
		nextWindowID(windowID_);
	}
}

private static void getBuilderData() {
}

/**
 * Return the DefaultButton property value.
 * @return JButton
 */
public JButton getDefaultButton()
{
	return ( getCancelButton() );
}

/** Returns the first focusable component for this contribution type.
 *
 * @return a a root component to be focused
 */
public JComponent getFirstFocusableComponent ()
{
	return ( getCancelButton () );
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
 * Return the JProgressBar1 property value.
 * @return javax.swing.JProgressBar
 */
private JProgressBar getJProgressBar1() {
	if (ivjJProgressBar1 == null) {
		try {
			ivjJProgressBar1 = new javax.swing.JProgressBar();
			ivjJProgressBar1.setName("JProgressBar1");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJProgressBar1;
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
			ivjMainPanel = new javax.swing.JPanel ();
			ivjMainPanel.setName ("MainPanel");
			ivjMainPanel.setLayout (new GridBagLayout ());

			// Rows are text (0), note (1) and progress bar (2), all in column 0. Only the bar
			// stretches to the panel width.
			GridBagConstraints constraintsText = new GridBagConstraints ();
			constraintsText.gridx = 0; constraintsText.gridy = 0;
			constraintsText.insets = new Insets (4, 4, 4, 4);
			getMainPanel ().add (getText(), constraintsText);

			GridBagConstraints constraintsNote = new GridBagConstraints ();
			constraintsNote.gridx = 0; constraintsNote.gridy = 1;
			constraintsNote.insets = new Insets (4, 4, 4, 4);
			getMainPanel ().add(getNote(), constraintsNote);

			GridBagConstraints constraintsProgress = new GridBagConstraints ();
			constraintsProgress.gridx = 0; constraintsProgress.gridy = 2;
			constraintsProgress.fill = GridBagConstraints.HORIZONTAL;
			constraintsProgress.weightx = 1.0;
			constraintsProgress.insets = new Insets (4, 4, 4, 4);
			getMainPanel ().add (getJProgressBar1 (), constraintsProgress);
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException (ivjExc);
		}
	}
	return ivjMainPanel;
}
/**
 * Return the Maximum of the Progress bar property value.
 * @return int
 */
public int getMaximum()
{
	return getJProgressBar1().getMaximum();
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
 * Return the Note property value.
 * @return javax.swing.JLabel
 */
private JLabel getNote() {
	if (ivjNote == null) {
		try {
			ivjNote = new javax.swing.JLabel();
			ivjNote.setName("Note");
			// Plain style, 12 point.
			ivjNote.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 12));
			ivjNote.setText(" ");
			// Blank text wide enough to size the label and the dialog.
			ivjNote.setText("                                                                           ");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjNote;
}
/**
 * Return the Progress of the Progress bar property value.
 * @return int
 */
public int getProgress()
{
	return getJProgressBar1().getValue();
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
 * Return the Text property value.
 * @return javax.swing.JLabel
 */
private JLabel getText() {
	if (ivjText == null) {
		try {
			ivjText = new javax.swing.JLabel();
			ivjText.setName("Text");
			ivjText.setText(" ");
			// Blank text wide enough to size the label and the dialog.
			ivjText.setText("                                                                           ");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjText;
}
/**
 * Return the PsTitleContribution object
 * for this IPsUIContext
 * @return PsTitleContribution
 */
public PsTitleContribution getTitleContribution()
{
	if ( titleContribution_ == null )
		{
		// Ids below 1 add no suffix. For example, title "Load" with id 3 gives "Load(3)", and the
		// first monitor (id 0) gives "Load". If this runs before setTitle, string concatenation
		// makes the text start with "null". It is built once, so later setTitle calls have no
		// effect.
		titleContribution_ = new PsTitleContribution
			( title_+ ((windowID_ <1)?"":("("+String.valueOf(windowID_)+")") ));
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
 * Returns the button panel holding the Cancel button.
 */
public UIButtonPanel getUIButtonPanel()
{
	 // Unlike the ownership results panel, this is created even without a frame manager.
	 if (buttonPanel_ == null) {
		 buttonPanel_ = new UIButtonPanel();
		 buttonPanel_.add(getCancelButton ());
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
		// The id is reserved before anything else, so getTitleContribution can add its suffix.
		windowID_ = nextWindowID(-1);
		setName("UIProgressMonitor");
		setLayout (new BorderLayout ());
		setSize (485, 377);
		add (getMainPanel (), "Center");
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Returns whether the Cancel button was clicked.
 */
public boolean isCanceled()
{
	return canceled_;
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
public static void main(String[] args) {
	try {
		javax.swing.JFrame aFrame = new javax.swing.JFrame();
		com.syrerio.tbsm.ui.dialogs.UIProgressMonitor aUIProgressMonitor;
		aUIProgressMonitor = new com.syrerio.tbsm.ui.dialogs.UIProgressMonitor();
		aFrame.setContentPane(aUIProgressMonitor);
		aFrame.setSize(aUIProgressMonitor.getSize());
		aFrame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		aFrame.show();
		java.awt.Insets insets = aFrame.getInsets();
		aFrame.setSize(aFrame.getWidth() + insets.left + insets.right, aFrame.getHeight() + insets.top + insets.bottom);
		aFrame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
public void notifyClosed()
{

}
/** Notify this JContribution that it is about to be closed (removed) by the parent
 * framework.  A JContribution can "veto" the closing by throwing a PsCloseVetoException.
 */
public void notifyClosing() throws PsCloseVetoException
{
}
/**
 * Note the progress monitor's cancellation request.
 */
private void setCanceled(boolean newCanceled)
{
	canceled_ = newCanceled;
}
/**
 * Set the Maximum of the Progress bar property value.
 */
public void setMaximum( int max)
{
	getJProgressBar1().setMaximum( max );
}
/**
 * Set the Minimum of the Progress bar property value.
 */
public void setMinimum(int min)
{
	getJProgressBar1().setMinimum( min );
}
/**
 * Sets the Note property label.
 *  
 */
public void setNote( final String noteText)
{
	// The label is changed only on the event thread. Calls from other threads are posted, which is
	// why the parameter is final.
	if ( SwingUtilities.isEventDispatchThread() )
	{
		getNote().setText( noteText );
	}
	else 
	{	SwingUtilities.invokeLater(new Runnable() {
			public void run()
			{	getNote().setText( noteText );}});
	}
}
/**
 * Sets the Progress of the Progress bar, presenting the
 * monitor on the first call.
 */
public synchronized void setProgress( final int nv)
{
	// Presentation and bar updates always happen on the event thread. isShowing_ is checked there,
	// so several posted updates present the monitor only once.
	if ( SwingUtilities.isEventDispatchThread() )
	{
		if ( !isShowing_ ) 
			{
			isShowing_ = true;
			setTitle(title_);
			TMServices.getServices().getWorkAreaManager().presentNonModal ( this );
			}
		getJProgressBar1().setValue( nv );
		
	}
	else
	{
		SwingUtilities.invokeLater(new Runnable() {
			public void run()
				{if ( !isShowing_ ) 
					{
					isShowing_ = true;
					setTitle(title_);
					TMServices.getServices().getWorkAreaManager().presentNonModal ( UIProgressMonitor.this );
					}
				getJProgressBar1().setValue( nv );
				}
			});
	}
	
}
/**
 * Sets the Text property label.
 *  
 */
public void setText( String text)
{

	// Unlike setNote, this runs on the calling thread.
	getText().setText( text );
}
public void setTitle ( String title ) {
	title_ = title;
}
public String getIdentifier()
{
	// The identifier includes the window id suffix, so concurrent monitors with the same title get
	// distinct identifiers once their ids are 1 or more.
	return getTitleContribution().getText();
}
}
