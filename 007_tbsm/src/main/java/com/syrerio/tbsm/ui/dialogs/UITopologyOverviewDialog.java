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
import com.syrerio.tbsm.ui.view.UIView;
import com.syrerio.tbsm.ui.wam.IPsFrameServices;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Hosts a topology overview component in a console context; it closes freely and handles its own
 * scrolling.
 */
public class UITopologyOverviewDialog
       extends    JPanel
       implements MessageConstants,
                  TMConstants,
                  IPsUIContext
{
	private JPanel panel_ = null;
	private static final String     COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5724-C51\n(C) Copyright by Example Vendor 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
    private static final String     CLASS_NAME = UITopologyOverviewDialog.class.getName ();
    private UIView                  view_ = null;
    private JComponent				comp_ = null;
    private JPanel        			ivjUILabeledTitlePanel1 = null;
	private PsHelpContribution      helpContribution_ = null;
    private PsTitleContribution     titleContribution_ = null;
    private IPsFrameServices        frameManager_ = null;
    private JPanel ivjOverviewComponent = null;
    
//The UIView is ignored right now.
public UITopologyOverviewDialog() {
	// With no overview component, the placeholder text field is shown.
	super();
	initialize();
}

public UITopologyOverviewDialog(IPsFrameServices frameManager, UIView view, JComponent comp) {
    super();
    // The view and overview must be set before initialize, because getOverviewComponent reads
    // comp_ only once, when it creates the panel. A later setOverview call does not change what is
    // displayed.
    setView(view);
    setOverview(comp);
    frameManager_ = frameManager;
	initialize();
}

private static void getBuilderData() {
}
/**
 	* Creates the layout for the dialog.
 	*/
private void initialize() {
	setName("UITopologyOverviewDialog");
	setLayout(new BorderLayout());
	// panel_ holds the content so that removeContent can detach it and hand it back.
	panel_ = getTopologyOverviewDialogPanel();
	add(panel_, "Center");
}

/**
 * Remove and return the content component
 */
public JPanel removeContent()
{
	JPanel content = null;
	// Returns null when there is no content, including on a second call.
	if (panel_ != null)
	{
		content = panel_;
		remove(panel_);
		panel_ = null;
	
		revalidate();
		repaint();
	}
	return content;
}

/**
 * Add content components
 */
public void setContent(JPanel content)
{
	// panel_ is overwritten without removing the previous one, so call removeContent first.
	panel_ = content;
	add(panel_, "Center");
	revalidate();
	repaint();
}

public void setView(UIView view) {
	view_ = view;
}

public void setOverview(JComponent comp) {
	comp_ = comp;
}

/**
 	* Returns the OverviewComponent.
 	* @return JPanel
 	*/
private JPanel getOverviewComponent(){
    if(ivjOverviewComponent == null){
    	ivjOverviewComponent = new JPanel(new BorderLayout());
    	// Sets a 300 x 200 preferred size for the overview area.
    	ivjOverviewComponent.setPreferredSize(new Dimension(300,200));
    	if(comp_ != null){
			ivjOverviewComponent.add(comp_, BorderLayout.CENTER);                
    	}else{
    		// Placeholder shown when no overview component was given.
    		ivjOverviewComponent.add(new javax.swing.JTextField("WACIII"), BorderLayout.CENTER);
    	}
    }
    return ivjOverviewComponent;
}

private JPanel getTopologyOverviewDialogPanel() {
	if (ivjUILabeledTitlePanel1 == null) {
		ivjUILabeledTitlePanel1 = new JPanel(new BorderLayout());
		// The field is already set, so these calls return it instead of recursing.
		getTopologyOverviewDialogPanel().setName("UILabeledTitlePanel1");
		getTopologyOverviewDialogPanel().add(getOverviewComponent(), BorderLayout.CENTER);
	}
	return ivjUILabeledTitlePanel1;
}

/**
 * From IPsUIContext.
 * @return The help contribution.
 */
public PsHelpContribution getHelpContribution () {
    if (helpContribution_ == null)
        helpContribution_ = new PsHelpContribution("tbs_dlg_" + CLASS_NAME);

    return helpContribution_;
}

/**
 * From IPsUIContext.
 * @return The info contribution.
 */
public PsInfoContribution getInfoContribution () {
	return null;
}
/**
 * From IPsUIContext.
 * @return The target JComponent.
 */
public JComponent getJComponent() {
    return this;
}
/**
 * From IPsUIContext.
 * @return The menu contribution.
 */
public PsMenuContribution getMenuContribution () {
    return null;
}
/**
 * From IPsUIContext.
 * @return The status contribution.
 */
public PsStatusContribution getStatusContribution () {
    return null;
}
/**
 * From IPsUIContext.
 * @return The task button contribution.
 */
public PsTaskButtonContribution getTaskButtonContribution () {
    return null;
}
/**
 * Return the Content panel content as a title contribution.
 * @return a title contribution containing the title information.
 */
public PsTitleContribution getTitleContribution () {
    if (titleContribution_ == null)
        titleContribution_ = new PsTitleContribution(TMServices.getTextBundle ().getText ("s4100"));

    return titleContribution_;
}
/**
 * From IPsUIContext.
 * @return The toolbar contribution.
 */
public PsToolbarContribution getToolbarContribution () {
    return null;
}
/**
 * From IPsUIContext.
 * @return Do not use other scrollbars
 */
public boolean isSelfScrolling () {
    // True tells the frame that this panel does its own scrolling.
    return true;
}
/**
* Starts the application.
* @param args an array of command-line arguments
*/
public static void main(java.lang.String[] args) {
	try {
        JFrame frame = new javax.swing.JFrame ();
		UITopologyOverviewDialog aViewOverviewPanel;
		aViewOverviewPanel = new UITopologyOverviewDialog ();
		frame.setContentPane(aViewOverviewPanel);
		frame.setSize(aViewOverviewPanel.getPreferredSize ());
        frame.addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent e) {
                System.exit(0);
            };
        });
        frame.show ();
        java.awt.Insets insets = frame.getInsets ();
        // Adds the decoration insets so the panel keeps its own size inside the frame.
        frame.setSize (frame.getWidth () + insets.left + insets.right, frame.getHeight () + insets.top + insets.bottom);
		frame.setVisible (true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
/**
 * From IPsUIContext.
 */
public void notifyClosed () {
}
/**
 * From IPsUIContext.
 * @exception com.syrerio.tbsm.ui.external.PsCloseVetoException Not thrown.
 */
public void notifyClosing () throws PsCloseVetoException {
    // Allow it to close.
}

/**
 * From IPsUIContext.
 * @return null.
 */
public JButton getDefaultButton () {
    return null;
}

/**
 * From IPsUIContext.
 * @return null.
 */
public JComponent getFirstFocusableComponent () {
    // Null: no component gets initial focus.
    return null;
}
/**
 * From IPsUIContext.
 * @return null.
 */
public UIButtonPanel getUIButtonPanel () {
    return null;
}
/**
 * From IPsUIContext.
 * @return The identifier for this context.
 */
public String getIdentifier () {
    // The identifier is the "s4100" title text.
    return getTitleContribution ().getText ();
}
}
