/*
 * Splits a host frame or dialog so that its existing content sits on the left and a JavaHelp topic
 * view sits on the right, and lets the user close that side pane or move it into a separate
 * window. Each constructor hides the caller's help button and records the host's size and
 * position. It then builds the help frame, the titled pane and the help view in that order,
 * installs a JSplitPane as the host's content pane and widens the host. The inner action listener
 * answers the pane's "close" and "detach" commands by restoring the original content pane and
 * size. The detached-window controller puts the view back into the split pane when the frame
 * reports it is no longer detached, and shows the help button again when the frame is closed.
 */
package com.syrerio.tbsm.ui.help;

import com.syrerio.pfdk.uil.help.UilHelpView;
import com.syrerio.tbsm.ui.UIFrame;
import com.syrerio.tbsm.ui.wam.PsTitledConsolePane;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.URL;

import javax.help.BadIDException;
import javax.help.HelpSet;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTextField;

public class TMHelpAssistant implements PropertyChangeListener {
	
	private static final String COPYRIGHT =
			"\n\nLicensed Materials - Property of Acme Software\n" +
			"5724-C51\n" +
			"(C) Copyright by Acme Software 2001, 2003.  All rights reserved.\n\n" +
			"US Government Users Restricted Rights - Use, duplication, or\n" +
			"disclosure restricted by GSA ADP Schedule Contract with Acme Software.\n\n";
	
	/** Represents the listener associated with actions */
	private TMAssistantGUIListener actionListener = new TMAssistantGUIListener();
	
	/** Represents the helpset used by the Help Assistant */
	private HelpSet tbsmHS = null;
	
	/** Represents the string-name for focusing Help into the Help Assistant */
	private String helpID = null;
	
	/** Represents the frame used */
	private static PsHelpFrame helpFrame = null;
	
	/** Represents the TitledConsolePane associated with Help Assistant */
	private static PsTitledConsolePane helpPane = null;
	
	/**
	 * Static, like the frame and pane above it, so each new assistant replaces it, and every
	 * method reads whichever view was built last.
	 */
	private static UilHelpView helpView = null;
	
	/**
	 * Handed to every help frame created in createHelpFrame; its callbacks act on this instance's
	 * host, split pane and help button.
	 */
	private TMHelpAssistantDetachedWindowControler dwController = new TMHelpAssistantDetachedWindowControler();
	
	/**
	 * Hidden and disabled while help is on screen; the close command and closeDetached make it
	 * visible and enabled again.
	 */
	private JButton helpButton_ = null;
	
    /** used by ResourceLoader mechanism to locate the resource bundle name */
    private static final String RESOURCE_CLASS_NAME = TMHelpResources.class.getName();

    /** resource loader service */
    private static final ResourceLoaderService resourceLoaderService = new ResourceLoaderService();

    /** used by ResourceLoader mechanism to locate the utility resource bundle name */
    private static final String UTIL_RESOURCE_CLASS_NAME = TMHelpAssistant.class.getName();

    /** resource loader service */
    private static final ResourceLoaderService utilResourceLoaderService = new ResourceLoaderService();

    
    /** class name used for logging */
    private static final String RAS_CLASS_NAME = "TMHelpAssistant";

    /** indicates if logging is enabled */
    private boolean logging = true;
    
    private JPanel mainPanel = null;
    private JSplitPane splitPane_ = null;
    /**
     * Held as a Window so one set of methods can serve both a JFrame and a JDialog host; each
     * content-pane swap checks the concrete type.
     */
    private Window parentFrame_ = null;
    /**
     * Host size and on-screen position at construction; resetFrame(false) moves and resizes the
     * host back to these.
     */
    private Dimension previousSize_;
    private Point previousLocation_;
    /**
     * Host's original content pane, saved before the split pane replaces it; close and detach
     * restore it as the split pane's left component.
     */
    private Container contentPane_;
	
	/**
	 * The dialog must already be showing, because getLocationOnScreen throws
	 * IllegalComponentStateException otherwise. contentPane_ is captured before createHelps and
	 * addHelpPane because addHelpPane moves it into the split pane.
	 */
	public TMHelpAssistant(JDialog parentFrame, String helpIndex, JButton helpButton) {
		super();
		helpButton_ = helpButton;
		helpButton_.setVisible(false);
		helpButton_.setEnabled(false);
		contentPane_ = parentFrame.getContentPane();
		parentFrame_ = parentFrame;
		previousSize_ = parentFrame_.getSize();
		previousLocation_ = parentFrame_.getLocationOnScreen();
		helpID = helpIndex;
		createHelps();
		addHelpPane();
	}
	
	/**
	 * Same steps as the JDialog constructor; the frame must be showing and helpButton must be
	 * non-null.
	 */
	public TMHelpAssistant(JFrame parentFrame, String helpIndex, JButton helpButton) {
		super();
		helpButton_ = helpButton;
		helpButton_.setVisible(false);
		helpButton_.setEnabled(false);
		contentPane_ = parentFrame.getContentPane();
		parentFrame_ = parentFrame;
		previousSize_ = parentFrame_.getSize();
		previousLocation_ = parentFrame_.getLocationOnScreen();
		helpID = helpIndex;
		createHelps();
		addHelpPane();
	}
	
	/**
	 * Example for the final resize: a 600-pixel content pane and a 250-pixel preferred help width
	 * give resetFrame(true) a host width of 850, with the current height kept.
	 */
	public void addHelpPane() {
		helpPane.getContentPane().add(helpView, BorderLayout.CENTER);
		helpFrame.setDetachLocation(2);
		splitPane_ = new JSplitPane();
		splitPane_.setLeftComponent(contentPane_);
		splitPane_.setRightComponent(helpPane.getConsolePane());
		if (parentFrame_ instanceof JFrame)
			((JFrame)parentFrame_).setContentPane(splitPane_);
		else if (parentFrame_ instanceof JDialog)
			((JDialog)parentFrame_).setContentPane(splitPane_);
		// Sizes the help frame ahead of any detach: the view's minimum width and the host's
		// preferred height.
		helpFrame.setSize(helpView.getMinWidth(), (int)parentFrame_.getPreferredSize().getHeight());
		resetFrame(true);
		// Lays out the swapped content pane straight away so the split pane shows without waiting
		// for another layout pass.
		parentFrame_.validate();
	}
	
	/**
	 * Any frame left by an earlier assistant is disposed first because the field is static; the
	 * new frame is owned by this host.
	 */
	public void createHelpFrame() {
		String title = "TBSM Help Assistant";
		if (helpFrame != null)
			helpFrame.dispose();
		helpFrame = new PsHelpFrame(parentFrame_); 
    	helpFrame.setTitle(title);
    	helpFrame.setDetachedWindowControler(dwController);
	}
	
	/**
	 * The pane sends its buttons' events to actionListener under the same "close" and "detach"
	 * strings that the listener compares against.
	 */
	public void createHelpPane() {
		helpPane = new PsTitledConsolePane("TBSM Help Assistant");
		helpPane.addActionListener("close", actionListener);
    	helpPane.addActionListener("detach", actionListener);
	}
	
	/**
	 * The "pf_en" help set is looked up on the class path. A null helpID, or an ID that the set
	 * rejects with BadIDException, opens the "web_cpt_toolbar" topic.
	 */
	public void createHelpView() {
    	tbsmHS = createHelpSet("pf_en");
    	helpView = new UilHelpView(tbsmHS);
        helpView.addViewPropertyChangeListener(this);
		if (helpID == null)
			helpID = "web_cpt_toolbar";
		try {
			helpView.setCurrentID(helpID);
		} catch (BadIDException e) {
			// a screen without a topic of its own opens the general one
			helpView.setCurrentID("web_cpt_toolbar");
		}
	}
	
	/**
	 * Order matters: addHelpPane, which the constructors call next, needs the frame, the pane and
	 * the view all built.
	 */
	public void createHelps() {
		    	
		createHelpFrame();
		
    	createHelpPane();
    	
    	createHelpView();
	}
	
	/**
	 * Resolves the name through this class's loader with HelpSet.findHelpSet. It returns null,
	 * after printing a message, when no URL is found or when building the set throws.
	 */
	private HelpSet createHelpSet(String helpSetName) {
        ClassLoader loader = this.getClass().getClassLoader();
        HelpSet hs = null;
        try {
        	URL url = HelpSet.findHelpSet(loader, helpSetName);
        	if (url != null) {
        		hs = new HelpSet(loader, url);
        	} else {
        		System.out.println("Trouble finding url for " + helpSetName);
        	}
        } catch (Exception e) {
        	System.out.println("Trouble in createHelpSet for " + helpSetName);
        	e.printStackTrace();
        }

        return hs;

    }
	
	public void propertyChange(PropertyChangeEvent e) {	  
	    UilHelpView view = (UilHelpView) e.getSource();
	    if (e.getPropertyName().equals("ViewWidth")) {
	    	
	    }
	}
	
	/**
	 * With attach, the host is widened by the help view's preferred width and keeps its current
	 * height. Without attach, it goes back to the size and location saved at construction.
	 * Example: a host saved at 800x600 at (100,50) returns to exactly that.
	 */
	public void resetFrame(boolean attach) {
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();		
		int parentFrameHeight = (int)parentFrame_.getSize().getHeight();
		int parentFrameWidth = 0;
		if (attach) {
			parentFrameWidth = contentPane_.getWidth() + helpView.getPreferredWidth();
		} else {
			parentFrameWidth = (int)previousSize_.getWidth();
			parentFrameHeight = (int)previousSize_.getHeight();
			parentFrame_.setLocation((int)previousLocation_.getX(), (int)previousLocation_.getY());
		}
		parentFrame_.setSize(parentFrameWidth, parentFrameHeight);
	}
	
	public JComponent getJComponent() {
		return mainPanel;
	}
	
	/**
	 * Standalone test window with a label, a field and a button; it creates no help assistant.
	 */
	public static void main(String[] args) {
		UIFrame frame = new UIFrame("This is a test frame", "");
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		JLabel j1 = new JLabel("Test");
		JTextField t1 = new JTextField("This is a field");
		JButton b1 = new JButton("This is a button");
		panel.add(j1, BorderLayout.NORTH);
		panel.add(t1, BorderLayout.CENTER);
		panel.add(b1, BorderLayout.SOUTH);
		frame.getContentPane().add(panel);
		frame.pack();
		frame.show();
	}
	
	/**
	 * Receives the titled pane's button commands; both commands undo the split and shrink the host
	 * back to its saved size.
	 */
	private class TMAssistantGUIListener implements ActionListener {
		
	    /** Trace message ID */
	    private static final String RAS_METHOD_ACTION_PERFORMED = "actionPerformed(ActionEvent)";

	    /**
	     * Called as a result of a button being pressed.
	     * 
	     * @param    event  user selected a button
	     */
	    public void actionPerformed(ActionEvent event) {
	        // log method entry if requested
	        if (logging)
	            System.out.println("Entry " + RAS_CLASS_NAME + RAS_METHOD_ACTION_PERFORMED);

	        // Commands other than "close" and "detach" are only logged.
	        String cmd = event.getActionCommand();
	        if (cmd.equals("close")) {
	        	if (parentFrame_ instanceof JFrame)
					((JFrame)parentFrame_).setContentPane((Container)splitPane_.getLeftComponent());
				else if (parentFrame_ instanceof JDialog)
					((JDialog)parentFrame_).setContentPane((Container)splitPane_.getLeftComponent());
	        	// After close, the help button comes back so the user can reopen help.
	        	resetFrame(false);
				parentFrame_.validate();
				helpButton_.setVisible(true);
				helpButton_.setEnabled(true);
	        } else if (cmd.equals("detach")) {
	        	if (parentFrame_ instanceof JFrame)
					((JFrame)parentFrame_).setContentPane((Container)splitPane_.getLeftComponent());
				else if (parentFrame_ instanceof JDialog)
					((JDialog)parentFrame_).setContentPane((Container)splitPane_.getLeftComponent());
	        	// The view moves to its own frame and the host shrinks back; the help button stays
	        	// hidden until closeDetached runs.
	        	helpFrame.setSize(helpView.getMinWidth(), (int)parentFrame_.getPreferredSize().getHeight());
	        	helpFrame.showDetached(helpView);
	        	((JComponent) helpView).revalidate();
	        	resetFrame(false);
				parentFrame_.validate();
	        }

	        // log method exit if requested
	        if (logging)
	            System.out.println("Exit " + RAS_CLASS_NAME + RAS_METHOD_ACTION_PERFORMED);
	    }
	} 
	  
	  /**
	   * The constructor takes unselected-with-focus first, which differs from the order in which
	   * the fields are declared.
	   */
	  public static class ButtonIconNames {
		  public final String selectedWithFocus;
		  public final String unselectedWithFocus;
		  public final String selectedNoFocus;
		  public final String unselectedNoFocus;
		  private ButtonIconNames(String unselectedWithFocusImageFileName,
				  String 	     selectedWithFocusImageFileName,
				  String 	     unselectedNoFocusImageFileName,
				  String 	     selectedNoFocusImageFileName) {
		      this.unselectedWithFocus = unselectedWithFocusImageFileName;
		      this.selectedWithFocus   = selectedWithFocusImageFileName;
		      this.unselectedNoFocus   = unselectedNoFocusImageFileName;
		      this.selectedNoFocus     = selectedNoFocusImageFileName;
		  }
	  }
	  
	  /**
	   * Callbacks the help frame makes as the user moves or closes the detached window.
	   */
	  private class TMHelpAssistantDetachedWindowControler implements PsHelpFrame.IDetachedWindowControler {

			/**
			 * Only a false argument has an effect: the frame is hidden, the view goes back into
			 * the titled pane, and the split pane is rebuilt if absent and reinstalled before the
			 * host widens again.
			 */
			public void setDetached(boolean detached) {
				if (!detached)
				{
		        	helpFrame.setVisible(false);
		        	helpPane.getContentPane().add(helpView, BorderLayout.CENTER);
		        	if (splitPane_ == null) {
		        		splitPane_ = new JSplitPane();
		        	}
		        	if (parentFrame_ instanceof JFrame)
						splitPane_.setLeftComponent(contentPane_);
					else if (parentFrame_ instanceof JDialog)
						splitPane_.setLeftComponent(contentPane_);
		        	splitPane_.setRightComponent(helpPane.getConsolePane());
		        	if (parentFrame_ instanceof JFrame)
						((JFrame)parentFrame_).setContentPane(splitPane_);
					else if (parentFrame_ instanceof JDialog)
						((JDialog)parentFrame_).setContentPane(splitPane_);
		        	resetFrame(true);
		        	parentFrame_.validate();
		        }
			}

			public boolean isDetached() {
				return true;
			}

			/**
			 * Hides the detached frame and restores the help button, since help is no longer on
			 * screen.
			 */
			public void closeDetached() {
				helpFrame.setVisible(false);
				helpButton_.setVisible(true);
				helpButton_.setEnabled(true);
			
			}

			public void openDetached() {			
				helpFrame.setVisible(true);
			}
			
	  }
}
