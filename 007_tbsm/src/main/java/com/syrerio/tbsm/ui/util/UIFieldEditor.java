/*
 * Provides an inline editor for one customizable UI field: a text field holding the field's local
 * string, plus a small button that opens the field's properties dialog. setField loads the field
 * through sync, starts the edit on the customizable and focuses the text. Enter, Escape or the
 * button then ends the edit. Edits become a revised UIField copy in revisedField_. effectChanges
 * publishes that copy, while cancelChanges discards it, and both clear customizableField_, so
 * setField must be called again before the next edit. One inner handler receives every listener
 * event and routes it by source through wrappers that print any Throwable.
 */
package com.syrerio.tbsm.ui.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;

public final class UIFieldEditor extends JPanel
{
/**
 * Class globals
 */

private static final String COPYRIGHT =
	"\n" +
	"\n" +
	"Licensed Materials - Property of Example Systems\n" +
	"5724-C51\n" +
	"(C) Copyright by Example Systems Inc. 2001, 2003.  All rights reserved.\n" +
	"\n" +
	"US Government Users Restricted Rights - Use, duplication, or\n" +
	"disclosure restricted by GSA ADP Schedule Contract with Example Systems Inc.\n" +
	"\n";

/**
 * A single listener instance, registered on the button, on the text field and on the panel itself
 * (see initConnections).
 */
IvjEventHandler ivjEventHandler = new IvjEventHandler();
private UIRestrictedTextField ivjFieldField = null;
private JButton ivjJButtonProperties = null;
/**
 * The field being edited. It is null before setField and after any commit or cancel.
 */
private UIField.Customizable customizableField_ = null;
/**
 * Snapshot of the field's values, loaded by sync. Enter compares it with the revised copy to
 * decide whether anything changed.
 */
private UIField field_ = null;
/**
 * The pending edited field. It is set just before effectChanges or cancelChanges, and both of
 * those clear it.
 */
private UIField revisedField_ = null;
private transient Component focusedComponent_ = null;
/**
 * Set when Escape ends an edit and reset by setField. It is package-visible so other classes can
 * read it.
 */
boolean escaped_ = false;

/**
 * Only this constructor runs initialize, so only it builds the text field, the button and the
 * listeners.
 */
public UIFieldEditor()
{
	super();
	initialize();
}



/**
* @param layout java.awt.LayoutManager
*/
public UIFieldEditor(LayoutManager layout)
{
	super(layout);
}



/**
* @param layout java.awt.LayoutManager
* @param isDoubleBuffered boolean
*/
public UIFieldEditor(LayoutManager layout, boolean isDoubleBuffered)
{
	super(layout, isDoubleBuffered);
}



/**
 * @param isDoubleBuffered boolean
 */
public UIFieldEditor(boolean isDoubleBuffered)
{ super(isDoubleBuffered); }



/**
 * Ends a direct edit without writing anything back, then drops both the edited field and the
 * pending copy.
 */
private void cancelChanges()
{
	if (customizableField_ instanceof UIField.DirectlyCustomizable)
		((UIField.DirectlyCustomizable)customizableField_).endEdit(this);

	customizableField_ = null;

	revisedField_ = null;
}



/**
* connEtoC1:  (JButtonProperties.action.actionPerformed(java.awt.event.ActionEvent) --> UIFieldEditor.jButtonProperties_ActionEvents()V)
*/
private void connEtoC1()
{
	// Any Throwable from the handler is printed by handleException instead of reaching the event
	// dispatch thread. The other connEtoC wrappers do the same.
	try
	{
		this.jButtonProperties_ActionEvents();
	} catch (Throwable ivjExc)
	{
		handleException(ivjExc);
	}
}



/**
* connEtoC2:  (FieldField.focus.focusLost(java.awt.event.FocusEvent) --> UIFieldEditor.fieldField_FocusLost(Ljava.awt.event.FocusEvent;)V)
* @param arg1 java.awt.event.FocusEvent
*/
private void connEtoC2(FocusEvent arg1)
{
	try
	{
		this.fieldField_FocusLost(arg1);
	} catch (Throwable ivjExc)
	{
		handleException(ivjExc);
	}
}



/**
* connEtoC3:  (UIFieldEditor.focus.focusLost(java.awt.event.FocusEvent) --> UIFieldEditor.uIFieldEditor_FocusLost(Ljava.awt.event.FocusEvent;)V)
* @param arg1 java.awt.event.FocusEvent
*/
private void connEtoC3(FocusEvent arg1)
{
	try
	{
		this.uIFieldEditor_FocusLost(arg1);
	} catch (Throwable ivjExc)
	{
		handleException(ivjExc);
	}
}



/**
* connEtoC4:  (FieldField.key.keyReleased(java.awt.event.KeyEvent) --> UIFieldEditor.fieldField_KeyReleased(Ljava.awt.event.KeyEvent;)V)
* @param arg1 java.awt.event.KeyEvent
*/
private void connEtoC4(KeyEvent arg1)
{
	try
	{
		this.fieldField_KeyReleased(arg1);
	} catch (Throwable ivjExc)
	{
		handleException(ivjExc);
	}
}



/**
* connEtoC5:  (FieldField.key.keyPressed(java.awt.event.KeyEvent) --> UIFieldEditor.fieldField_KeyPressed(Ljava.awt.event.KeyEvent;)V)
* @param arg1 java.awt.event.KeyEvent
*/
private void connEtoC5(KeyEvent arg1)
{
	try
	{
		this.fieldField_KeyPressed(arg1);
	} catch (Throwable ivjExc)
	{
		handleException(ivjExc);
	}
}



/**
 * Requires revisedField_ and customizableField_ to be non-null. The revised field goes to
 * UIField.updateField before the customizable's syncToField runs, and afterwards both references
 * are cleared.
 */
private void effectChanges()
{
	UIField.updateField(revisedField_);

	customizableField_.syncToField();

	customizableField_ = null;

	revisedField_ = null;
}




private void endEdit()
{
	// Defers endEdit0 to a later pass of the event queue, so the edit ends only after the current
	// event has been handled.
	SwingUtilities.invokeLater(new Runnable()
	                             {
	                               public void run()
	                                 { endEdit0(); }
	                             });
}



private void endEdit0()
{
	// Unlike cancelChanges, this leaves customizableField_ and revisedField_ set. It does nothing
	// once customizableField_ has been cleared.
	if (customizableField_ instanceof UIField.DirectlyCustomizable)
		((UIField.DirectlyCustomizable)customizableField_).endEdit(this);
}



public void fieldField_FocusLost(FocusEvent focusEvent) 
{
}


/**
 * Presses and releases both go to keyHandler. It consumes Enter and Escape on both, but acts only
 * on the release.
 */
public void fieldField_KeyPressed(KeyEvent event) 
{ keyHandler(event); }



public void fieldField_KeyReleased(KeyEvent event) 
{ keyHandler(event); }



private static void getBuilderData()
{
}



private UIRestrictedTextField getFieldField()
{
	// The text field is created once, and later calls return the same instance. This matters
	// because the event handler matches event sources by identity.
	if (ivjFieldField == null)
	{
		try
		{
			ivjFieldField = new UIRestrictedTextField();
			ivjFieldField.setName("FieldField");
			ivjFieldField.setFont(new Font("dialog", Font.PLAIN, 10));
			ivjFieldField.setBackground(new Color(227, 255, 227));
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjFieldField;
}



private JButton getJButtonProperties()
{
	if (ivjJButtonProperties == null)
	{
		try
		{
			ivjJButtonProperties = new JButton();
			ivjJButtonProperties.setName("JButtonProperties");
			ivjJButtonProperties.setText(". . .");
			ivjJButtonProperties.setFocusPainted(false);
			ivjJButtonProperties.setFont(new Font("dialog", Font.PLAIN, 8));
			ivjJButtonProperties.setMargin(new Insets(0, 0, 0, 0));
			// Clicking the button does not take focus, so focus stays in the text field during the
			// properties action.
			ivjJButtonProperties.setRequestFocusEnabled(false);
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjJButtonProperties;
}


public UIField.Customizable getCustomizable()
{ return customizableField_; }


private UIField getRevisedField()
{
	UIField revisedField = null;
	/*
	 * builds a customized copy of the current field holding the text
	 * currently entered in the editor.
	 */
	String englishString = field_.englishString_;
	// Requires field_ to have been loaded by sync. Only the local string is taken from the editor
	// text.
	String localString = getFieldField().getText();
	char mnemonic = field_.mnemonic_;
	boolean isDisplayed = field_.visible_;
	boolean isEnabled = field_.enabled_;
	boolean isRequired = field_.required_;
	boolean isDeleted = field_.deleted_;
	String description = field_.description_;
	boolean isCustomized = true;
	revisedField = new UIField(englishString,localString,mnemonic,isDisplayed,isEnabled,
							   isRequired,isDeleted,description,isCustomized);

	return revisedField;
}



/**
 * Reports to standard output only, and the caller carries on after the failure.
 */
private void handleException(Throwable exception)
{
	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);
}



private void initConnections() throws Exception
{
	// Must run after the components exist, which is why initialize calls it last.
	getJButtonProperties().addActionListener(ivjEventHandler);
	getFieldField().addFocusListener(ivjEventHandler);
	getFieldField().addKeyListener(ivjEventHandler);
	addFocusListener(ivjEventHandler);
}



private void initialize()
{
	try
	{
		setName("UIFieldEditor");
		setBorder(new LineBorder(Color.magenta));

		setLayout(new GridBagLayout());
		setSize(301, 34);
		GridBagConstraints c1 = new GridBagConstraints();
		// Column 1 stretches to take all extra width, with insets of 1 pixel top and bottom and 2
		// pixels right. The button in column 2 keeps its preferred size.
		c1.gridx = 1;
		c1.gridy = 1;
		c1.fill = GridBagConstraints.HORIZONTAL;
		c1.weightx = 1.0;
		c1.insets = new Insets(1, 0, 1, 2);
		add(getFieldField(), c1);

		GridBagConstraints c2 = new GridBagConstraints();
		c2.gridx = 2;
		c2.gridy = 1;
		add(getJButtonProperties(), c2);

		initConnections();
	} catch (java.lang.Throwable ivjExc)
	{
		handleException(ivjExc);
	}
}




public void jButtonProperties_ActionEvents()
{
	// endEdit defers endEdit0 again, so the direct edit ends two event-queue passes later. If the
	// commit or cancel below has already cleared customizableField_ by then, endEdit0 does
	// nothing.
	SwingUtilities.invokeLater(new Runnable()
	                             {
	                               public void run()
	                                 { endEdit(); }
	                             });

	// The dialog starts from a revised copy when the field is already customized or the text
	// differs from the stored local string; otherwise it starts from field_ itself. Example:
	// stored "Name", typed "Nom", not customized → the dialog gets a copy holding "Nom". The
	// default field for the same label is passed alongside.
	UIField fieldField = UIField.editViaDialog((field_.customized_ ||
	                                            !getFieldField().getText().equals(field_.localString_)) ?
	                                           getRevisedField() :
	                                           field_,
	                                           UIField.getDefaultField(customizableField_.getFieldLabel()));

	// A null result is treated as a cancelled dialog.
	if (fieldField != null)
	{
		revisedField_ = fieldField;
		
		effectChanges();
		}
	else
	{
		cancelChanges();
	}
}



private void keyHandler(KeyEvent event)
{
	// Enter is consumed on both press and release so the text field performs no default action.
	// Acting only on KEY_RELEASED keeps one keystroke from committing twice.
	if (event.getKeyChar() == '\n')
	{
		event.consume();

		if (event.getID() == KeyEvent.KEY_RELEASED)
		{
			// Empty text is refused with a beep, and the edit stays open.
			if (getFieldField().getText().length() > 0)
			{
				revisedField_ = getRevisedField();

				// The direct edit ends before the comparison, so it ends whether or not anything
				// changed.
				endEdit0();

				// An unchanged entry, equal to field_, is cancelled instead of written.
				if (!field_.equals(revisedField_))
					effectChanges();
				else
					cancelChanges();
			}
			else
				Toolkit.getDefaultToolkit().beep();
		}
	}
	else if (event.getKeyChar() == '\u001B')
	{
  	event.consume();

		// Escape, like Enter, does nothing on press. On release it records the escape and discards
		// any pending edit.
		if (event.getID() == KeyEvent.KEY_RELEASED)
		{
			escaped_ = true;

			cancelChanges();
		}
	}
}



public static void main(java.lang.String[] args)
{
	try
	{
		// Stand-alone harness that shows the editor in a frame; closing the window exits the JVM.
		JFrame frame = new javax.swing.JFrame();
		UIFieldEditor aUIFieldEditor;
		aUIFieldEditor = new UIFieldEditor();
		frame.setContentPane(aUIFieldEditor);
		frame.setSize(aUIFieldEditor.getSize());

		frame.addWindowListener(new WindowAdapter()
	    					         {
						             public void windowClosing(WindowEvent e)
	            			      { System.exit(0); }
	    					         });

		frame.show();
		// Insets are read after show because a frame reports its decoration sizes once it is
		// displayed. The frame then grows by those insets so the content keeps the panel's 301 by
		// 34 size.
		java.awt.Insets insets = frame.getInsets();
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} catch (Throwable exception)
	{
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}




/**
* Catch events
*/

class IvjEventHandler implements ActionListener, FocusListener, KeyListener
{
	/**
	 * Each callback forwards only events from this editor's own components, matched by identity,
	 * to the matching connEtoC wrapper.
	 */
	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource() == UIFieldEditor.this.getJButtonProperties())
			connEtoC1();
	}

	public void focusGained(FocusEvent e)
	{ }

	public void focusLost(FocusEvent e)
	{
		if (e.getSource() == UIFieldEditor.this.getFieldField())
			connEtoC2(e);
		if (e.getSource() == UIFieldEditor.this)
			connEtoC3(e);
	}

	public void keyPressed(KeyEvent e)
	{
		if (e.getSource() == UIFieldEditor.this.getFieldField())
			connEtoC5(e);
	}

	public void keyReleased(KeyEvent e)
	{
		if (e.getSource() == UIFieldEditor.this.getFieldField())
			connEtoC4(e);
	}

	public void keyTyped(KeyEvent e)
	{ }
};


/**
 * The popup menu of a customizable field: its one item opens the field's properties dialog for
 * the customizable field that holds the component the menu was shown on.
 */
public javax.swing.JPopupMenu getPopupMenu()
{
	final javax.swing.JPopupMenu popup = new javax.swing.JPopupMenu();
	javax.swing.JMenuItem properties = new javax.swing.JMenuItem(
		com.syrerio.tbsm.common.TMServices.getTextBundle().getText("s023"));
	properties.addActionListener(new ActionListener()
	                             {
	                               public void actionPerformed(ActionEvent e)
	                               {
	                                 Component c = popup.getInvoker();
	                                 // The walk starts at the invoker itself, which may be the
	                                 // customizable. If there is no invoker, or neither it nor any
	                                 // ancestor is customizable, the item does nothing.
	                                 while (c != null && !(c instanceof UIField.Customizable))
	                                   c = c.getParent();
	                                 if (c != null)
	                                   UIField.edit((UIField.Customizable)c);
	                               }
	                             });
	popup.add(properties);
	return popup;
}

public void setField(UIField.Customizable customizableField)
{
	// A null argument only clears the current field and the escape flag; nothing is loaded or
	// focused.
	customizableField_ = customizableField;

	escaped_ = false;

	if (customizableField_ != null)
	{
		sync();

		// The button hands focus to the text field, while the field and the panel keep the default
		// traversal.
		getFieldField().setNextFocusableComponent(null);
		getJButtonProperties().setNextFocusableComponent(getFieldField());
		setNextFocusableComponent(null);

		if (customizableField_ instanceof UIField.DirectlyCustomizable)
			((UIField.DirectlyCustomizable)customizableField).beginEdit(this);

		// Focus and selection are deferred until after the current event, so the whole text ends
		// up selected and ready to be typed over.
		SwingUtilities.invokeLater(new Runnable()
		                             {
		                               public void run()
		                               {
		                                 getFieldField().getCaret().setVisible(true);
		                                 getFieldField().requestFocus();
		                                 getFieldField().selectAll();
		                               }
		                             });
	}
}



private void sync()
{
	// Loads the field by its label, passing false, then shows its local string. field_ is what
	// later edits are compared against.
	field_ = UIField.getField(customizableField_.getFieldLabel(), false);

	getFieldField().setText(field_.localString_);
}
 public void uIFieldEditor_FocusLost(FocusEvent focusEvent) 
	 {
		 System.out.println("Lost focus....");
	 }
}
