package com.syrerio.tbsm.ui.help;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.ui.UIFrame;
import com.syrerio.tbsm.ui.dialogs.UIDialog;
import com.syrerio.tbsm.ui.prop.UINotebookPage;
import com.syrerio.tbsm.ui.util.UIImageLoader;

import java.awt.Container;
import java.io.Serializable;

import javax.accessibility.AccessibleState;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Help button that works out a help index from the window it sits in and opens a TMHelpAssistant
 * there.
 */
public class UIHelpButton extends JButton implements TMConstants, Serializable {

	private static final String COPYRIGHT = 
		"\n\nLicensed Materials - Property of Acme Software\n" +
		"5724-C51\n" +
		"(C) Copyright by Acme Software 2001, 2003.  All rights reserved.\n\n" +
		"US Government Users Restricted Rights - Use, duplication, or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with Acme Software.\n\n";

	private static final String CLASS_NAME = UIHelpButton.class.getName();

    /** icon displayed on the help button object */
    public static final String HELP_ICON = "help_s.gif";
    public static final String HELP_ROLLOVER_ICON = "help_mouseover_s.gif"; 
    public static final String HELP_PRESSED_ICON = "help_pushed_s.gif";
    public static final String HELP_DISABLED_ICON = "help_unavail_s.gif"; 
    
    /** variable used to determine level of help to pull up */
	private Container parentContainer_ = null;

    /** variable used to set help index keyword */
	private static String index_ = null;

    /** image icon representing toolbar help */
    public static ImageIcon icon_ = UIImageLoader.getImageIcon(UIHelpButton.HELP_ICON);

	public UIHelpButton(JDialog parentFrame) {
		super();
	}
	
	public UIHelpButton(JFrame parentFrame) {
		super();
	}
	
	/**
	 * index_ is static, so it holds the last index computed by any button; it is set just before
	 * the assistant is built. The assistant hides and disables this button while attached.
	 */
	public void createHelpAssistant(JFrame parentFrame) {
		determineHelpComponent(parentFrame);
		TMHelpAssistant ha = new TMHelpAssistant(parentFrame, index_, this);	
	}
	
	public void createHelpAssistant(JDialog parentFrame) {
		determineHelpComponent(parentFrame);
		TMHelpAssistant ha = new TMHelpAssistant(parentFrame, index_, this);	
	}
	
	public UIHelpButton() {
		super();
	}
	
	public void setParentContainer(Container c) {
		parentContainer_ = c;	
	}
	
	public Container getParentContainer() {
		return parentContainer_;	
	}
	
	/**
	 * The index is the dialog's class name without its package. For exactly UIDialog, not
	 * subclasses, the name of the first content component is used instead, or an empty string when
	 * that name is null; an empty pane leaves the index as UIDialog. Other dialogs get each
	 * showing notebook page's tab text appended, e.g. com.x.FindDialog with page General gives
	 * FindDialog_General.
	 */
	public void determineHelpComponent(JDialog parentFrame) {
		index_ = parentFrame.getClass().getName();
		if (index_.equals(UIDialog.CLASS_NAME))
		{
			if (((UIDialog)parentFrame).getContentPane().getComponentCount() > 0)
				index_ = ((UIDialog)parentFrame).getContentPane().getComponent(0).getName();
			if( index_ == null )
				index_ = "";
		}
		else
		{
			// Other dialogs: append the tab text of any showing notebook page
			findFocusComponent(parentFrame.getContentPane());
		}
		index_ = parseClassName(index_);
		System.out.println("Index is: " + index_);	
	}
	
	/**
	 * Same as the dialog form, but a null component name falls back to getParentClassName().
	 */
	public void determineHelpComponent(JFrame parentFrame) {
		index_ = parentFrame.getClass().getName();
		if (index_.equals(UIFrame.CLASS_NAME))
		{
			if (((UIFrame)parentFrame).getContentPane().getComponentCount() > 0)
				index_ = ((UIFrame)parentFrame).getContentPane().getComponent(0).getName();
			if( index_ == null )
				index_ = ((UIFrame)parentFrame).getParentClassName();
		}
		else
		{
			// Other frames: append the tab text of any showing notebook page
			findFocusComponent(parentFrame.getContentPane());
		}
		index_ = parseClassName(index_);
		System.out.println("Index is: " + index_);	
	}
	
	/**
	 * This method will find the current section if there is a NotebookPage involved into 
	 * the hierarchical structure of the Panel.  If UINoteBookPage does not find there will
	 * be no change for the index_.  
	 */
	public void findFocusComponent(Container parentContainer)
	{
		// Walks the whole tree depth-first. Every Swing component is a Container, so notebook
		// pages nested inside others add their tab text too, in visiting order. It appends to
		// index_, so index_ must already be set.
		for (int i = 0; i < parentContainer.getComponentCount(); i++)
		{
			if( parentContainer.getComponent(i) instanceof UINotebookPage )
			{
				if( SwingUtilities.getAccessibleStateSet(parentContainer.getComponent(i)).contains(AccessibleState.SHOWING) )
            	{
					// Add the TabText to the index_ to form the index
					index_ = index_ + "_" + ((UINotebookPage)parentContainer.getComponent(i)).getTabText();
            	}
			}
			if (parentContainer.getComponent(i) instanceof Container)
			{
				findFocusComponent((Container)parentContainer.getComponent(i));
			}
		}
	}
	
	/**
	 * Drops everything through the last dot; with no dot the whole string is returned. A dot in
	 * tab text also cuts there, e.g. a.Dlg_Step 1.2 gives 2. Null input throws
	 * NullPointerException.
	 */
	private String parseClassName(String incomingClassName) {
		return incomingClassName.substring(incomingClassName.lastIndexOf(".") + 1, incomingClassName.length());
	}
}
