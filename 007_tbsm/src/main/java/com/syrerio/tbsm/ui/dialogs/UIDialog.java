package com.syrerio.tbsm.ui.dialogs;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.ui.help.IUIHelpAreaOwner;
import com.syrerio.tbsm.ui.help.PsHelpAreaManager;
import com.syrerio.tbsm.ui.help.UIHelpButton;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.Beans;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLayeredPane;
import javax.swing.JList;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * UIDialog implements F1 to get context sensitive help, and handles the
 * escape and enter keys.
 *
 */

public class UIDialog extends JDialog implements TMConstants, IUIHelpAreaOwner
{
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n5724-C51\n" +
		"(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\n" +
		"US Government Users Restricted Rights - Use, duplication, or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	/**
	 * Name of this class
	 */
	public final static String CLASS_NAME = ((UIDialog.cachedClass == null) ? cachedClass = loadClass("com.syrerio.tbsm.ui.dialogs.UIDialog") : UIDialog.cachedClass).getName();

	private PsHelpAreaManager helpAreaManager_ = null;

	private JLayeredPane helpPane_ = null;

	private static UIHelpButton helpButton_ = null;

	private String panelClassName_ = null;

	/**
	 * Panel has been closed.
	 */
	private boolean closed_ = false;

	/**
	 * Layout for the layered pane. It moves only the help button, and it sizes the container from
	 * its first child alone.
	 */
	public class HelpButtonLayer implements LayoutManager
	{
		public void addLayoutComponent(String name, Component comp)
		{

		}

		public void removeLayoutComponent(Component comp)
		{

		}

		/**
		 * Puts the last UIHelpButton child in the top-right corner at its current size. For
		 * example, a 400-wide container and a 24-wide button give x = 376, y = 0. A help button
		 * child must be present.
		 */
		public void layoutContainer(Container parent)
		{
			Component toLayout = null;
			for (int i = 0; i < parent.getComponentCount(); i++)
			{
				if (parent.getComponent(i) instanceof UIHelpButton)
					toLayout = parent.getComponent(i);
			}

			toLayout.setBounds(parent.getWidth() - toLayout.getWidth(),
							   0,
							   toLayout.getWidth(),
							   toLayout.getHeight());
		}

		/**
		 * Covers only child 0, which must exist: its location and minimum size, joined with the
		 * origin, plus the right and bottom insets. For example, a child at (10,5) with minimum
		 * size 200x100 and insets of 4 gives 214x109.
		 */
		public Dimension minimumLayoutSize(Container parent)
		{
			Insets insets = parent.getInsets();
			Dimension layoutSize = new Dimension(0, 0);
			Component comp = parent.getComponent(0);
			Rectangle unionBounds = new Rectangle(0, 0);
			Dimension size = comp.getMinimumSize();
			Rectangle compBounds = new Rectangle(comp.getLocation());

			compBounds.setSize(size.width, size.height);
			unionBounds = unionBounds.union(compBounds);
			layoutSize.width += unionBounds.width + insets.right;
			layoutSize.height += unionBounds.height + insets.bottom;

			return layoutSize;
		}

		/**
		 * Same as minimumLayoutSize, but with the child's current size. Before the child has been
		 * sized, only its location counts.
		 */
		public Dimension preferredLayoutSize(Container parent)
		{
			Insets insets = parent.getInsets();
			Dimension layoutSize = new Dimension(0, 0);
			Component comp = parent.getComponent(0);
			Rectangle unionBounds = new Rectangle(0, 0);
			Dimension size = comp.getSize();
			Rectangle compBounds = new Rectangle(comp.getLocation());

			compBounds.width = size.width;
			compBounds.height = size.height;
			unionBounds = unionBounds.union(compBounds);
			layoutSize.width += unionBounds.width + insets.right;
			layoutSize.height += unionBounds.height + insets.bottom;

			return layoutSize;
		}
	}

	/**
	 * Constructs a new Non modal non visible dialog
	 */
	public UIDialog()
	{
		super();
		// Every constructor adds the help layer straight after super, so each dialog carries the
		// help button from construction on.
		createHelpLayer();
	}

	// ==========================================================================
	/**
	 * Constructs a new dialog using the specified owner frame and modality.
	 * The dialog is initially invisible.
	 *
	 * @param owner the owner from which the dialog is displayed
	 * @param isModal whether the dialog is modal
	 */
	// ==========================================================================
	public UIDialog(Frame owner, boolean isModal)
	{
		super(owner, isModal);
		createHelpLayer();
	}

	// ==========================================================================
	/**
	 * Constructs a new dialog using the specified owner frame, title and
	 * modality.  The dialog is initially invisible.
	 *
	 * @param owner the owner from which the dialog is displayed
	 * @param title the title of the dialog
	 * @param isModal whether the dialog is modal
	 */
	// ==========================================================================
	public UIDialog(Frame owner, String title, boolean isModal)
	{
		super(owner, title, isModal);
		createHelpLayer();
	}

	// ==========================================================================
	/**
	 * Creates a help help layer and adds the help bubble to the top right of
	 * each dialog.
	 */
	// ==========================================================================
	public void createHelpLayer()
	{
		JLayeredPane layeredPane;

		// In a GUI builder at design time, no help button or layout is installed.
		if (! Beans.isDesignTime())
		{
			// helpButton_ is static, so each new dialog replaces the reference kept for the one
			// created before it.
			helpButton_ = new UIHelpButton(this);
			layeredPane = getRootPane().getLayeredPane();
			helpPane_ = layeredPane;
			layeredPane.setLayout(new HelpButtonLayer());
			// POPUP_LAYER keeps the button above the content pane and the menu bar.
			layeredPane.add(helpButton_, JLayeredPane.POPUP_LAYER);
			layeredPane.setOpaque(true);
			layeredPane.setBackground(Color.green);

			setLayeredPane(layeredPane);
		}
	}

	// ==========================================================================
	/**
	 * Turns on and off the help pane.
	 */
	// ==========================================================================
	public void setHelpVisible(boolean value)
	{
		helpPane_.setVisible(value);
	}

	// ==========================================================================
	/**
	 * Destroys the help resources so they can be garbage collected.
	 */
	// ==========================================================================
	public void destroyHelp()
	{
		helpPane_.setVisible(false);
		helpPane_ = null;
		helpButton_ = null;
	}

	// ==========================================================================
	/**
	 * Returns the a substring of the class name without the package.
	 *
	 * @param className Name of the class with the package.
	 */
	// ==========================================================================
	public static String parseClassName(String className)
	{
		// For example, "com.syrerio.tbsm.ui.dialogs.UIDialog" gives "UIDialog". A name without a
		// dot is returned whole.
		return className.substring(className.lastIndexOf(".") + 1, className.length());
	}

	// ==========================================================================
	/**
	 * Traverses the specified container and adds escape, enter and F1 key
	 * listeners to its components.  Nested containers are traversed as well.
	 *
	 * @param component The container whose components get the listeners
	 */
	// ==========================================================================
	protected void initListeners(Container component)
	{
		// All direct children at this level share these three listeners. Each nested container
		// gets a fresh set through the recursive call.
		KeyListener esc = new EscapeListener(this);
		KeyListener enter = new EnterListener(this);
		KeyListener f1 = new F1Listener(this);

		// The order of the checks matters because every Swing component is a Container. Only
		// unmatched containers are searched further, so children of a matched component get no
		// listeners. JRadioButton is not a JButton, so it needs its own branch.
		for (int i = 0; i < component.getComponentCount(); i++)
		{
			if (component.getComponent(i) instanceof JButton)
			{
				((JButton) component.getComponent(i)).addKeyListener(esc);
				((JButton) component.getComponent(i)).addKeyListener(enter);
				((JButton) component.getComponent(i)).addKeyListener(f1);
			}
			else if (component.getComponent(i) instanceof JComboBox)
			{
				((JComboBox) component.getComponent(i)).addKeyListener(esc);
				((JComboBox) component.getComponent(i)).addKeyListener(enter);
				((JComboBox) component.getComponent(i)).addKeyListener(f1);

				// While the user types, keys go to the combo box's editor component rather than
				// the combo box, so the editor gets its own listeners. The cast assumes that
				// editor is a JTextField.
				JTextField textField = (JTextField) ((JComboBox) component.getComponent(i)).getEditor().getEditorComponent();
				textField.addKeyListener(new EscapeListener(this));
				textField.addKeyListener(new EnterListener(this));
				textField.addKeyListener(new F1Listener(this));
			}
			else if (component.getComponent(i) instanceof JList)
			{
				((JList) component.getComponent(i)).addKeyListener(esc);
				((JList) component.getComponent(i)).addKeyListener(enter);
				((JList) component.getComponent(i)).addKeyListener(f1);
			}
			else if (component.getComponent(i) instanceof JTextField)
			{
				((JTextField) component.getComponent(i)).addKeyListener(esc);
				((JTextField) component.getComponent(i)).addKeyListener(enter);
				((JTextField) component.getComponent(i)).addKeyListener(f1);
			}
			else if (component.getComponent(i) instanceof JTextArea)
			{
				((JTextArea) component.getComponent(i)).addKeyListener(esc);
				((JTextArea) component.getComponent(i)).addKeyListener(enter);
				((JTextArea) component.getComponent(i)).addKeyListener(f1);
			}
			else if (component.getComponent(i) instanceof JRadioButton)
			{
				((JRadioButton) component.getComponent(i)).addKeyListener(esc);
				((JRadioButton) component.getComponent(i)).addKeyListener(enter);
				((JRadioButton) component.getComponent(i)).addKeyListener(f1);
			}
			else if (component.getComponent(i) instanceof Container)
			{
				initListeners((Container) component.getComponent(i));
			}
		}
	}

	// ==========================================================================
	/**
	 * Subclasses use this method to process the enter key
	 */
	// ==========================================================================
	protected void processKeyEnter()
	{
	}

	// ==========================================================================
	/**
	 * Subclasses use this method to process the escape key.  The default is to
	 * close the dialog.
	 */
	// ==========================================================================
	protected void processKeyEscape()
	{
		// By default, Escape closes the dialog.
		dispose();
	}

	// ==========================================================================
	/**
	 * Subclasses use this method to show help when the F1 key is pressed.
	 * The default does nothing.
	 */
	// ==========================================================================
	protected void showHelp()
	{
	}

	public void setPanelClassName(String panelClassName)
	{
		// Keeps only the simple class name, without the package.
		this.panelClassName_ = parseClassName(panelClassName);
	}

	public String getPanelClassName()
	{
		return this.panelClassName_;
	}

	public void setHelpAreaManager(PsHelpAreaManager helpMgr)
	{
		this.helpAreaManager_ = helpMgr;
	}

	public PsHelpAreaManager getHelpAreaManager()
	{
		return this.helpAreaManager_;
	}

	// ==========================================================================
	/**
	 * Inner class to handle all the F1 key help requests.  Used by
	 * initListeners.
	 */
	// ==========================================================================
	protected static class F1Listener extends KeyAdapter
	{
		private final UIDialog dialog;

		protected F1Listener(UIDialog dialog)
		{
			this.dialog = dialog;
		}

		/**
		 * Acts on key press only, and ignores every other key.
		 */
		public void keyPressed(KeyEvent event)
		{
			if (event.getKeyCode() == KeyEvent.VK_F1)
			{
				dialog.showHelp();
			}
		}
	}

	// ==========================================================================
	/**
	 * Inner class to handle all the enter key events.  Used by
	 * initListeners.
	 */
	// ==========================================================================
	protected static class EnterListener extends KeyAdapter
	{
		private final UIDialog dialog;

		protected EnterListener(UIDialog dialog)
		{
			this.dialog = dialog;
		}

		public void keyPressed(KeyEvent event)
		{
			if (event.getKeyCode() == KeyEvent.VK_ENTER)
			{
				dialog.processKeyEnter();
			}
		}
	}

	// ==========================================================================
	/**
	 * Inner class to handle all the escape key events.  Used by
	 * initListeners.
	 */
	// ==========================================================================
	protected static class EscapeListener extends KeyAdapter
	{
		private final UIDialog dialog;

		protected EscapeListener(UIDialog dialog)
		{
			this.dialog = dialog;
		}

		public void keyPressed(KeyEvent event)
		{
			if (event.getKeyCode() == KeyEvent.VK_ESCAPE)
			{
				dialog.processKeyEscape();
			}
		}
	}

	// ==========================================================================
	/**
	 * @return true if the dialog has been marked as closed.
	 */
	// ==========================================================================
	public boolean isClosed()
	{
		return closed_;
	}

	// ==========================================================================
	/**
	 * Mark this dialog as being closed.
	 */
	// ==========================================================================
	public void setClosed(boolean newValue)
	{
		// Only records the flag. It does not hide or dispose the dialog.
		closed_ = newValue;
	}

	// ==========================================================================
	/**
	 * Removes the root pane and disposes the dialog.
	 */
	// ==========================================================================
	public void dispose()
	{
		// Detaches the root pane, and with it the layered pane holding the help button, before the
		// window is released.
		setRootPane(null);
		super.dispose();
	}

	static Class cachedClass;

	/**
	 * Turns a missing class into NoClassDefFoundError, so CLASS_NAME's static initializer needs no
	 * checked-exception handling.
	 */
	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException ex)
		{
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
