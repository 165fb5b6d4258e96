/*
 * A Swing panel that asks the user whether an image should be copied from the database or uploaded
 * from the local machine, and records the answer in two boolean flags. Two radio buttons in a
 * ButtonGroup hold the choice. The OK handler reads that choice, sets the matching flag and asks
 * the work area manager to close the panel. Cancel closes it without setting a flag. The
 * IPsUIContext methods give a host the title, default button and first focus target, and
 * getUIButtonPanel builds the OK/Cancel strip apart from the radio layout.
 */
package com.syrerio.tbsm.ui.icons;

import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.ui.external.IPsUIContext;
import com.syrerio.tbsm.ui.external.PsCloseVetoException;
import com.syrerio.tbsm.ui.external.PsHelpContribution;
import com.syrerio.tbsm.ui.external.PsInfoContribution;
import com.syrerio.tbsm.ui.external.PsMenuContribution;
import com.syrerio.tbsm.ui.external.PsStatusContribution;
import com.syrerio.tbsm.ui.external.PsTaskButtonContribution;
import com.syrerio.tbsm.ui.external.PsTitleContribution;
import com.syrerio.tbsm.ui.external.PsToolbarContribution;
import com.syrerio.tbsm.ui.util.UIButton;
import com.syrerio.tbsm.ui.util.UIButtonPanel;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;
import com.syrerio.tbsm.ui.util.UIRadioButton;

public class UIImageSourceDialog  extends javax.swing.JPanel implements IPsUIContext {

private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n5724-C51\n(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
	private static final String CLASS_NAME = com.syrerio.tbsm.ui.icons.UIImageSourceDialog.class.getName();
	/**
	 * Starts false and is set to true only by the OK handler when the local radio button is
	 * selected; this class never resets it.
	 */
	private boolean loadImageFromLocalMachine = false;
	/**
	 * Starts false and is set to true only by the OK handler when the database radio button is
	 * selected. After Cancel both flags remain false.
	 */
	private boolean loadImageFromDatabase = false;
	private UIButton uiButtonCancelButton = null;
	private UIButton uiButtonOkButton = null;
	private UIButtonPanel uiButtonPanel1 = null;
	private UIButtonPanel uiButtonPanel = null;
	private UIRadioButton uiRadioButtonImageInDatabase = null;
	private UIRadioButton uiRadioButtonImageInLocalMachine = null;
	private UIGuiGridSpacer uiGuiGridSpacer1 = null;
/**
 * UIImageSourceDialog constructor comment.
 */
public UIImageSourceDialog() {
	super();
	// Only this constructor calls initialize(). The other constructors return an empty panel with
	// no radio buttons, no ButtonGroup and no listeners.
	initialize();
}
/**
 * UIImageSourceDialog constructor comment.
 * @param layout java.awt.LayoutManager
 */
public UIImageSourceDialog(java.awt.LayoutManager layout) {
	super(layout);
}
/**
 * UIImageSourceDialog constructor comment.
 * @param layout java.awt.LayoutManager
 * @param isDoubleBuffered boolean
 */
public UIImageSourceDialog(java.awt.LayoutManager layout, boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
}
/**
 * UIImageSourceDialog constructor comment.
 * @param isDoubleBuffered boolean
 */
public UIImageSourceDialog(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
}
private static void getBuilderData() {
}
/**
 * Returns the default button for this component
 * 
 */
public javax.swing.JButton getDefaultButton() {
	// Returns the cached OK instance, the same one that initListeners wires and getUIButtonPanel
	// places, so Enter and a click run the same handler.
	return this.getUIButtonOkButton();
}
/**
 * Returns the first focusable component
 * 
 */
public javax.swing.JComponent getFirstFocusableComponent() {
	// Focus starts on the database option, which is also the one initListeners pre-selects.
	return this.getUIRadioButtonDatabaseImage();
}
/**
 * Returns the help contribution
 * 
 */
public PsHelpContribution getHelpContribution() {
	// Returning null here, and in the other contribution getters below, means the panel supplies
	// no help, info, menu, status, task button or toolbar contribution.
	return null;
}
/**
 * Returns the info contribution
 * 
 */
public PsInfoContribution getInfoContribution() {
	return null;
}
/**
 * Returns this JComponent
 * 
 */
public javax.swing.JComponent getJComponent() {
	return this;
}
/**
 * Returns the menu contribution
 * 
 */
public PsMenuContribution getMenuContribution() {
	return null;
}
/**
 * Returns the status contribution
 * 
 */
public PsStatusContribution getStatusContribution() {
	return null;
}
/**
 * Returns the task button contribution
 * 
 */
public PsTaskButtonContribution getTaskButtonContribution() {
	return null;
}
/**
 * Returns the title contribution
 * 
 */
public PsTitleContribution getTitleContribution() {
	// Builds a new contribution on every call from the text bundle entry for the key shown;
	// getIdentifier relies on this text.
	return new PsTitleContribution(TMServices.getTextBundle().getText("s7024"));
}
/**
 * Returns the toolbar contribution
 * 
 */
public PsToolbarContribution getToolbarContribution() {
	return null;
}
/**
 * Return the UIButton property value.
 * 
 * 
 * @return com.syrerio.tbsm.ui.util.UIButton
 */
private UIButton getUIButtonCancelButton() {
	// Lazy creation: the button is built on first request and cached, so later calls return the
	// same object. handleException has an empty body, so a failure here is not propagated to the
	// caller.
	if (uiButtonCancelButton == null) {
		try {
			uiButtonCancelButton = new UIButton();
			uiButtonCancelButton.setName("UIButtonCancelButton");
			uiButtonCancelButton.setText("I18N:UI_CANCEL_BUTTON=Cancel");
			uiButtonCancelButton.setBounds(308, 25, 48, 27);
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return uiButtonCancelButton;
}
/**
 * Return the UIButton property value.
 * 
 * 
 * @return com.syrerio.tbsm.ui.util.UIButton
 */
private UIButton getUIButtonOkButton() {
	if (uiButtonOkButton == null) {
		try {
			uiButtonOkButton = new UIButton();
			uiButtonOkButton.setName("UIButtonOkButton");
			uiButtonOkButton.setText("I18N:UI_OK_BUTTON=OK");
			uiButtonOkButton.setBounds(304, 12, 48, 27);
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return uiButtonOkButton;
}
/**
 * Return the UIRadioImageInDatabase property value.
 * 
 * 
 * @return com.syrerio.tbsm.ui.util.UIRadioButton
 */
private UIRadioButton getUIRadioButtonDatabaseImage() {
	// Lazily built and cached like the buttons; initialize, initListeners, the OK handler and
	// getFirstFocusableComponent all rely on receiving the same instance.
	if (uiRadioButtonImageInDatabase == null) {
		try {
			uiRadioButtonImageInDatabase = new UIRadioButton();
			uiRadioButtonImageInDatabase.setName("UIRadioButtonDatabaseImage");
			uiRadioButtonImageInDatabase.setText("I18N:UIIconManagementDialog_RetrieveFromDatabase=Copy existing image from database");
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return uiRadioButtonImageInDatabase;
}
/**
 * Return the UIRadioImageInLocalMachine property value.
 * 
 * 
 * @return com.syrerio.tbsm.ui.util.UIRadioButton
 */
private UIRadioButton getUIRadioButtonLocalImage() {
	if (uiRadioButtonImageInLocalMachine == null) {
		try {
			uiRadioButtonImageInLocalMachine = new UIRadioButton();
			uiRadioButtonImageInLocalMachine.setName("UIRadioButtonLocalImage");
			uiRadioButtonImageInLocalMachine.setText("I18N:UIIconManagementDialog_RetreiveFromMachine=Upload a new image from the local machine");
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return uiRadioButtonImageInLocalMachine;
}
/**
 * Called whenever the part throws an exception.
 * 
 * 
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
}
/**
 * Lays out the radio buttons, groups them and registers the listeners.
 * 
 * 
 */
private void initialize() {
	try {
		setName("UIImageSourceDialog");
		// A single-column GridBag layout: the database option sits at row 0 and the local option
		// at row 1. Each stretches horizontally and has a 4-pixel inset on every side.
		setLayout(new java.awt.GridBagLayout());
		// This 358x120 size is what main copies onto the test frame before adding the window
		// insets.
		setSize(358, 120);

		java.awt.GridBagConstraints constraintsUIRadioButtonDatabaseImage = new java.awt.GridBagConstraints();
		constraintsUIRadioButtonDatabaseImage.gridx = 0; constraintsUIRadioButtonDatabaseImage.gridy = 0;
		constraintsUIRadioButtonDatabaseImage.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsUIRadioButtonDatabaseImage.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getUIRadioButtonDatabaseImage(), constraintsUIRadioButtonDatabaseImage);

		java.awt.GridBagConstraints constraintsUIRadioButtonLocalImage = new java.awt.GridBagConstraints();
		constraintsUIRadioButtonLocalImage.gridx = 0; constraintsUIRadioButtonLocalImage.gridy = 1;
		constraintsUIRadioButtonLocalImage.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsUIRadioButtonLocalImage.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getUIRadioButtonLocalImage(), constraintsUIRadioButtonLocalImage);
	} catch (java.lang.Throwable exception) {
		// Layout failures are swallowed, but grouping and listener setup below still run because
		// they are outside the try.
		handleException(exception);
	}

	// The group makes the two options mutually exclusive, so selecting one clears the other and
	// the OK handler finds at most one selected.
	javax.swing.ButtonGroup buttons = new javax.swing.ButtonGroup();
	buttons.add(getUIRadioButtonDatabaseImage());
	buttons.add(getUIRadioButtonLocalImage());
		
	// Runs after grouping, so the pre-selection in initListeners happens inside the exclusive
	// group.
	initListeners();	
}
/**
 * Selects the database option and registers the OK and Cancel listeners.
 */
public void initListeners() {
	// Pre-selecting the database option means OK normally finds a selection. If neither option
	// were selected, the handler would set no flag and leave the panel open.
	getUIRadioButtonDatabaseImage().setSelected(true);

	getUIButtonOkButton().addActionListener(
		new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent ae) {
				// The local option is tested first, but because of the ButtonGroup only one branch
				// can run per click.
				if (getUIRadioButtonLocalImage().isSelected()) {
					setLoadImageFromLocalMachine(true);
					// Closing hands this panel to the work area manager. The caller reads the
					// result afterwards through isLoadImageFromDatabase and
					// isLoadImageFromLocalMachine.
					TMServices.getServices().getWorkAreaManager().close(UIImageSourceDialog.this);
				} else if (getUIRadioButtonDatabaseImage().isSelected()) {
					setLoadImageFromDatabase(true);
					TMServices.getServices().getWorkAreaManager().close(UIImageSourceDialog.this);
				}
			}
		}
	);
	
	getUIButtonCancelButton().addActionListener(
		new  java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent ae) {
				// Closing without touching either flag lets a caller tell Cancel apart from a
				// choice, since both getters return false.
				TMServices.getServices().getWorkAreaManager().close(UIImageSourceDialog.this);
			}
		}
	);
}
/**
 * Was the image chosen to be loaded from the database
 * 
 */
public boolean isLoadImageFromDatabase() {
	return this.loadImageFromDatabase;
}
/**
 * Was the image chosen to be loaded from the local machine
 * 
 */
public boolean isLoadImageFromLocalMachine() {
	return this.loadImageFromLocalMachine;
}
/**
 * Is this component self scrolling
 * 
 */
public boolean isSelfScrolling() {
	return false;
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	// Standalone harness that shows the panel in its own frame.
	try {
		javax.swing.JFrame frame = new javax.swing.JFrame();
		UIImageSourceDialog aUIImageSourceDialog;
		aUIImageSourceDialog = new UIImageSourceDialog();
		frame.setContentPane(aUIImageSourceDialog);
		frame.setSize(aUIImageSourceDialog.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				// Closing the test window ends the JVM.
				System.exit(0);
			};
		});
		frame.show();
		java.awt.Insets insets = frame.getInsets();
		// Insets are read after show(), once the frame is displayed. For example, with insets 4/4
		// left/right and 30/4 top/bottom, the 358x120 frame grows to 366x154 so the content keeps
		// its full size.
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
/**
 * Notify component that its window is closed
 * 
 */
public void notifyClosed() { }
/**
 * Notify component that its window is about to close 
 * (throw PsCloseVetoException to prevent close)
 * 
 */
public void notifyClosing() throws PsCloseVetoException {
}
/**
 * Public setter; the OK handler in initListeners calls it with true.
 */
public void setLoadImageFromDatabase(boolean loadImageFromDatabase) {
	this.loadImageFromDatabase = loadImageFromDatabase;
}
public void setLoadImageFromLocalMachine(boolean loadImageFromLocalMachine) {
	this.loadImageFromLocalMachine = loadImageFromLocalMachine;
}
/**
 * Return the UIButtonPanel property value.
 * 
 * 
 * @return com.syrerio.tbsm.ui.util.UIButtonPanel
 */
public UIButtonPanel getUIButtonPanel() {
	if (uiButtonPanel == null) {
		try {
			// The field is assigned before the adds below, which reach the panel through
			// getUIButtonPanel() again. That nested call sees a non-null field and returns this
			// same instance instead of recursing. OK is added before Cancel, each keyed by its
			// component name.
			uiButtonPanel = new UIButtonPanel();
			((java.awt.Component) uiButtonPanel).setName("UIButtonPanel");
			((java.awt.Component) uiButtonPanel).setBounds(33, 165, 350, 52);
			((java.awt.Container) getUIButtonPanel()).add(getUIButtonOkButton(), getUIButtonOkButton().getName());
			((java.awt.Container) getUIButtonPanel()).add(getUIButtonCancelButton(), getUIButtonCancelButton().getName());
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return uiButtonPanel;
}
public String getIdentifier() {
    // The identifier is the title text, looked up freshly through getTitleContribution on each
    // call.
    return this.getTitleContribution().getText();
  }

}
