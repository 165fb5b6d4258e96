/*
 * A panel hosted as a find view: it wraps a caller-supplied find component, or an empty text field
 * when none is given, in a bordered panel placed in the center of a BorderLayout. The constructor
 * must store the find component before calling initialize, because getFindComponent reads it only
 * once when it first builds its wrapper. removeContent and setContent let a caller take the center
 * panel out and put one back. The title and help id come from a fixed bundle key and the class
 * name.
 */
package com.syrerio.tbsm.ui.dialogs;

import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.ui.util.UIButtonPanel;
import com.syrerio.tbsm.ui.view.UIView;
import com.syrerio.tbsm.ui.wam.IPsFrameServices;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UIFindDialog extends javax.swing.JPanel implements com.syrerio.tbsm.common.nls.MessageConstants, com.syrerio.tbsm.common.TMConstants, com.syrerio.tbsm.ui.external.IPsUIContext {
	/**
	 * The panel currently in the center; null after removeContent until setContent supplies one.
	 */
	private javax.swing.JPanel panel_ = null;
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5724-C51\n(C) Copyright by Example Vendor 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
	private static final String CLASS_NAME = UIFindDialog.class.getName();
	private com.syrerio.tbsm.ui.view.UIView view_ = null;
	private javax.swing.JComponent comp_ = null;
	private javax.swing.JPanel ivjUILabeledTitlePanel1 = null;
	private com.syrerio.tbsm.ui.util.UIButtonPanel ivjUIButtonPanel1 = null;
	private com.syrerio.tbsm.ui.util.UIButton ivjCloseButton = null;
	private com.syrerio.tbsm.ui.util.UIButton ivjAdvancedButton = null;
	private com.syrerio.tbsm.ui.util.UIButton ivjFindAllButton = null;
	private com.syrerio.tbsm.ui.util.UIButton ivjFindNextButton = null;
	private com.syrerio.tbsm.ui.external.PsHelpContribution helpContribution_ = null;
	private com.syrerio.tbsm.ui.external.PsTitleContribution titleContribution_ = null;
	//  The frame services where this view is hosted.
	private com.syrerio.tbsm.ui.wam.IPsFrameServices frameManager_ = null;
	private javax.swing.JPanel ivjFindComponent = null;
/**
 * Creates a find dialog with a default text field.
 */
public UIFindDialog() {
	super();
	initialize();
}
/**
 * Creates a find dialog showing the given find component.
 */
public UIFindDialog(IPsFrameServices frameManager, UIView view, JComponent panel) {
	// The view and find component are stored before initialize so the lazily built wrapper picks
	// up this component.
	super();
	setView(view);
	setFindPanel(panel);	
	frameManager_ = frameManager;
	initialize();
}
private static void getBuilderData() {}
/**
 * Lays out the find panel in the center of this dialog.
 */
private void initialize() {
	// Unlike the editing dialog, this panel sets no fixed size, so the frame in main sizes it from
	// its preferred size.
	setName("UIFindDialog");
	setLayout(new java.awt.BorderLayout());
	panel_ = getFindDialogPanel();
	add(panel_, java.awt.BorderLayout.CENTER);
	revalidate();
	repaint();
}
public JPanel removeContent() {
	JPanel panel = null;
	// Returns null and changes nothing if the content was already removed; otherwise detaches it
	// and hands it back so it can be restored with setContent.
	if (panel_ != null) {
		panel = panel_;
		remove(panel_);
		panel_ = null;
		revalidate();
		repaint();		
	}
	return panel;
}
/**
 * Adds the given panel to the center slot and re-lays out; meant to be paired with removeContent.
 */
public void setContent(JPanel panel) {
	panel_ = panel;
	add(panel_, java.awt.BorderLayout.CENTER);
	revalidate();
	repaint();
}
public void setView(UIView view) {
	view_ = view;
}
public void setFindPanel(JComponent panel) {
	comp_ = panel;
}
private javax.swing.JPanel getFindComponent() {
	if (ivjFindComponent == null) {
		ivjFindComponent = new javax.swing.JPanel(new java.awt.BorderLayout());
		// The choice is made once, on first call, so setFindPanel called after initialize does not
		// change the shown component.
		if (comp_ != null)
			ivjFindComponent.add(comp_, java.awt.BorderLayout.CENTER);
		else
			ivjFindComponent.add(new JTextField(""), java.awt.BorderLayout.CENTER);
	}
	return ivjFindComponent;
}
private javax.swing.JPanel getFindDialogPanel() {
	if (ivjUILabeledTitlePanel1 == null) {
		// The field is assigned before the nested getFindDialogPanel calls, so they return this
		// new panel instead of building it again.
		ivjUILabeledTitlePanel1 = new javax.swing.JPanel(new java.awt.BorderLayout());
		getFindDialogPanel().setName("UILabeledTitlePanel1");
		// Leaves 5 pixels above and 15 pixels to the left of the find component, and none on the
		// right or bottom.
		getFindDialogPanel().setBorder(new javax.swing.border.EmptyBorder(5, 15, 0, 0));
		getFindDialogPanel().add(getFindComponent(), java.awt.BorderLayout.CENTER);
	}
	return ivjUILabeledTitlePanel1;
}
/**
 * Return the help URL.
 */
public com.syrerio.tbsm.ui.external.PsHelpContribution getHelpContribution() {
	if (helpContribution_ == null) {
		// The help id is built from the fully qualified class name, e.g.
		// "tbs_dlg_com.syrerio.tbsm.ui.dialogs.UIFindDialog".
		helpContribution_ = new com.syrerio.tbsm.ui.external.PsHelpContribution("tbs_dlg_" + CLASS_NAME);
	}
	return helpContribution_;
}
/**
 * @see com.syrerio.tbsm.ui.external.IPsUIContext#getInfoContribution()
 */
public com.syrerio.tbsm.ui.external.PsInfoContribution getInfoContribution() {
	return null;
}
public javax.swing.JComponent getJComponent() {
	return this;
}
/**
 * @see com.syrerio.tbsm.ui.external.IPsUIContext#getMenuContribution()
 */
public com.syrerio.tbsm.ui.external.PsMenuContribution getMenuContribution() {
	return null;
}
/**
 * @see com.syrerio.tbsm.ui.external.IPsUIContext#getStatusContribution()
 */
public com.syrerio.tbsm.ui.external.PsStatusContribution getStatusContribution() {
	return null;
}
/**
 * @see com.syrerio.tbsm.ui.external.IPsUIContext#getTaskButtonContribution()
 */
public com.syrerio.tbsm.ui.external.PsTaskButtonContribution getTaskButtonContribution() {
	return null;
}
/**
 * Return the title.
 */
public com.syrerio.tbsm.ui.external.PsTitleContribution getTitleContribution() {
	if (titleContribution_ == null) {
		// Looked up from one fixed bundle key and cached on the first call.
		String findTitle = TMServices.getTextBundle().getText("s4120");
		titleContribution_ = new com.syrerio.tbsm.ui.external.PsTitleContribution(findTitle);		
	}
	return titleContribution_;
}
/**
 * @see com.syrerio.tbsm.ui.external.IPsUIContext#getToolbarContribution()
 */
public com.syrerio.tbsm.ui.external.PsToolbarContribution getToolbarContribution() {
	return null;
}
/**
 * @see com.syrerio.tbsm.ui.external.IPsUIContext#isSelfScrolling()
 */
public boolean isSelfScrolling() {
	// Returns true where the editing dialog returns false.
	return true;
}
/**
 * main entrypoint - starts the part when it is run as an application
 * @param args java.lang.String[]
 */
public static void main(java.lang.String[] args) {
	try {
		javax.swing.JFrame frame = new javax.swing.JFrame();
		UIFindDialog dialog = new UIFindDialog();
		frame.setContentPane(dialog);
		frame.setSize(dialog.getPreferredSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) { 
				System.exit(0); 
			}
		});
		frame.show();
		// Insets are known only after the frame is shown, so the frame is grown by them to keep
		// the panel at its preferred size.
		java.awt.Insets insets = frame.getInsets();
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} catch (java.lang.Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
/**
 * @see com.syrerio.tbsm.ui.external.IPsUIContext#notifyClosed()
 */
public void notifyClosed() {
}
public void notifyClosing() throws com.syrerio.tbsm.ui.external.PsCloseVetoException {
}
/**
 * @see com.syrerio.tbsm.ui.external.IPsUIContext#getDefaultButton()
 */
public JButton getDefaultButton() {
	
	return null;
}
public JComponent getFirstFocusableComponent() {
	
	return null;
}
public UIButtonPanel getUIButtonPanel() {
	
	return null;
}
/**
 * Return an identifier that uniquely identifies this view.
 */
public String getIdentifier() {
	// The identifier is the cached title text, so every instance of this class reports the same
	// value.
	return getTitleContribution().getText();
}
}
