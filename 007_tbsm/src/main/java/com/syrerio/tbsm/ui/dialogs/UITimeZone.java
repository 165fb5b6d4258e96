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
import com.syrerio.tbsm.ui.util.UIButton;
import com.syrerio.tbsm.ui.util.UIButtonPanel;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;
import com.syrerio.tbsm.ui.util.UILabel;
import com.syrerio.tbsm.ui.util.UILabeledTitlePanel;
import com.syrerio.tbsm.ui.util.UITimeZoneChooser;
import com.syrerio.tbsm.ui.wam.IPsFrameServices;
import com.syrerio.tbsm.ui.wam.PsWorkAreaManager;

import java.awt.GridBagConstraints;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.TimeZone;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * The Time Zone panel is presented to the user if the console is brought up and the
 * timezone is set to gmt. Once a timezone has been selected, store it as
 * a preference for later users.
 */
public class UITimeZone
       extends    JPanel
       implements MessageConstants,
                  TMConstants,
                  IPsUIContext,
                  ActionListener
{
	private static final String            COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5724-C51\n(C) Copyright by Example Vendor 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

	private static final String            CLASS_NAME = UITimeZone.class.getName();

	private UIButton                       ivjOkButton = null;
	private UIButtonPanel                  ivjButtonPanel = null;
	private UILabel                       ivjConfirmation = null;
	private UITimeZoneChooser              ivjTimeZone = null;
	private UILabeledTitlePanel            ivjTitlePanel = null;
	private IPsFrameServices               frameManager_ = null;
	private PsHelpContribution             helpContribution_ = null;
	private PsTitleContribution            titleContribution_ = null;
	private UIGuiGridSpacer                ivjPanelSpacer = null;

/**
 * UITimeZone constructor comment.
 */
public UITimeZone() {
	super();
	// initialize runs before the IPsFrameServices constructor sets frameManager_, so initialize
	// must not use it.
	initialize();
}
/**
 * UITimeZone constructor comment.
 * @param frameManager IPsFrameServices
 */
public UITimeZone(IPsFrameServices frameManager) {
    this();
    frameManager_ = frameManager;
}
/**
 * UITimeZone constructor comment.
 * @param layout LayoutManager
 */
public UITimeZone(LayoutManager layout) {
	// Unlike UITimeZone(), this does not call initialize, so the panel has no children and no OK
	// listener.
	super(layout);
}
/**
 * UITimeZone constructor comment.
 * @param layout LayoutManager
 * @param isDoubleBuffered boolean
 */
public UITimeZone(LayoutManager layout, boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
}
/**
 * UITimeZone constructor comment.
 * @param isDoubleBuffered boolean
 */
public UITimeZone(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
}
/**
 * From ActionListener.
 * @param e The event.
 */
public void actionPerformed (ActionEvent e) {
    // Only the "s100" command is handled. frameManager_ must be set, so the panel has to come from
    // the IPsFrameServices constructor.
    if ("s100".equals (e.getActionCommand ())) {
        // The choice is saved and applied before the close is requested.
        doOk ();
        frameManager_.uiCloseRequestedByUser (this);
    }
}
/**
 * Handle button press.
 */
private void doOk () {
   setPreferredConsoleTimezone (getTimeZone ().getTimeZoneID ());
}
/**
 * Applies the user's time zone preference. If no explicit GMT preference is stored and
 * the timezone in effect is GMT, the user is asked to confirm the timezone.
 */
public static void establishConsoleTimezone ()
{
   // Any failure is swallowed, and the console starts with whatever default zone is then in
   // effect.
   try
      {
      boolean isPreferredGmt = false;
      String id = getPreferredConsoleTimeZone ();
      if ((id != null))
         {
         // TimeZone.getTimeZone returns GMT for an unknown ID, so a stored "Foo/Bar" makes the
         // default GMT and still leads to the prompt.
         TimeZone.setDefault (TimeZone.getTimeZone (id));
         // An explicit "GMT" preference is the only thing that suppresses the prompt when the
         // effective zone is GMT.
         isPreferredGmt = "GMT".equals (id);
         }

      // the timezone now in effect

      id = TimeZone.getDefault ().getID ();

      // For example, with no stored preference and a JVM default of GMT, the user is prompted.
      // With a stored "GMT" or any non-GMT zone, there is no prompt.
      if ((isPreferredGmt == false) &&
          (id.equals ("GMT") == true)) //have to prompt user
         {
         PsWorkAreaManager wam = TMServices.getServices ().getWorkAreaManager ();
         UITimeZone ui = new UITimeZone (wam.getMainFrameManager ());
         ui.getTimeZone ().setTimeZoneID (id);
         wam.presentModal (ui);
         }
      }
   catch (Exception e)
      {
      }
}
private static void getBuilderData() {
}
/**
 * Return the ButtonPanel property value.
 * @return UIButtonPanel
 */
private UIButtonPanel getButtonPanel() {
	if (ivjButtonPanel == null) {
		try {
			ivjButtonPanel = new UIButtonPanel();
			ivjButtonPanel.setName("ButtonPanel");
			// The field is already set, so this call returns it instead of recursing.
			getButtonPanel().add(getOkButton(), getOkButton().getName());
		} catch (Throwable ivjExc) {
			// handleException does nothing, so a failure leaves the field null and this getter
			// returns null.
			handleException(ivjExc);
		}
	}
	return ivjButtonPanel;
}
private UILabel getConfirmation() {
	if (ivjConfirmation == null) {
		try {
			ivjConfirmation = new UILabel();
			ivjConfirmation.setName("Confirmation");
			ivjConfirmation.setText ("I18N:UITimeZone_ConfirmationText=Please confirm that the selected timezone is the correct.\n\nThis is the timezone that will be used throughout the console.");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjConfirmation;
}
/**
 * Define the default button for each dialog box.
 */
public JButton getDefaultButton () {
    return getOkButton ();
}
/**
 * From IPsUIContext.
 * @return The first focusable component.
 */
public JComponent getFirstFocusableComponent () {
    return getTimeZone ();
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
 * @return The identifier for this context.
 */
public String getIdentifier () {
    // The identifier is the title text, so it follows the "s7074" bundle text.
    return getTitleContribution ().getText ();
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
public JComponent getJComponent () {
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
 * Return the OkButton property value.
 * @return UIButton
 */
private UIButton getOkButton() {
	if (ivjOkButton == null) {
		try {
			ivjOkButton = new UIButton();
			ivjOkButton.setName("OkButton");
			ivjOkButton.setText("I18N:UI_OK_BUTTON=OK");
			ivjOkButton.setBounds(478, 8, 87, 25);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjOkButton;
}
private UIGuiGridSpacer getPanelSpacer() {
	if (ivjPanelSpacer == null) {
		try {
			ivjPanelSpacer = new UIGuiGridSpacer();
			ivjPanelSpacer.setName("PanelSpacer");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanelSpacer;
}
/**
 * Extract our current preference of console time zone
 * @return string
 */
public static String getPreferredConsoleTimeZone () {
   String id = null;
   try {
    // A null default and the catch below both yield null, which callers treat as having no
    // preference.
    id = TMServices.getServices ().getPreferences ().getPreference ("timezone", null);
   }
   catch (Exception e)
      {}
   return(id);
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
 * Return the TimeZone property value.
 * @return UITimeZoneChooser
 */
private UITimeZoneChooser getTimeZone() {
	if (ivjTimeZone == null) {
		try {
			ivjTimeZone = new UITimeZoneChooser();
			ivjTimeZone.setName("TimeZone");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTimeZone;
}
/**
 * Return the Content panel content as a title contribution.
 * @return a title contribution containing the title information.
 */
public PsTitleContribution getTitleContribution () {
    if (titleContribution_ == null)
        titleContribution_ = new PsTitleContribution (
           TMServices.getTextBundle ().getText ("s7074"));

    return titleContribution_;
}
private UILabeledTitlePanel getTitlePanel() {
	if (ivjTitlePanel == null) {
		try {
			ivjTitlePanel = new UILabeledTitlePanel();
			ivjTitlePanel.setName("TitlePanel");
			ivjTitlePanel.setTitle ("I18N:UITimeZone_Confirmation=Confirm Timezone");
			GridBagConstraints constraintsConfirmation = new java.awt.GridBagConstraints();
			constraintsConfirmation.gridx = 0; constraintsConfirmation.gridy = 0;
			constraintsConfirmation.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsConfirmation.weightx = 1.0;
			constraintsConfirmation.insets = new java.awt.Insets(4, 4, 4, 4);
			// getTitlePanel() returns the field set above, so these nested calls do not recurse.
			getTitlePanel().add(getConfirmation(), constraintsConfirmation);

			GridBagConstraints constraintsTimeZone = new java.awt.GridBagConstraints();
			constraintsTimeZone.gridx = 0; constraintsTimeZone.gridy = 1;
			constraintsTimeZone.anchor = java.awt.GridBagConstraints.WEST;
			constraintsTimeZone.weightx = 1.0;
			constraintsTimeZone.insets = new java.awt.Insets(4, 4, 4, 4);
			getTitlePanel().add(getTimeZone(), constraintsTimeZone);

			GridBagConstraints constraintsPanelSpacer = new java.awt.GridBagConstraints();
			// The spacer takes all extra width and height (weights 1.0), which keeps rows 0 and 1
			// at the top.
			constraintsPanelSpacer.gridx = 2; constraintsPanelSpacer.gridy = 3;
			constraintsPanelSpacer.fill = java.awt.GridBagConstraints.BOTH;
			constraintsPanelSpacer.weightx = 1.0;
			constraintsPanelSpacer.weighty = 1.0;
			constraintsPanelSpacer.insets = new java.awt.Insets(4, 4, 4, 4);
			getTitlePanel().add(getPanelSpacer(), constraintsPanelSpacer);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTitlePanel;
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
 * @return The button panel UIButtonPanel
 */
public UIButtonPanel getUIButtonPanel () {
    return null;
}
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {
}
/**
 * Add application customizations.
 */
private void initData() {
	// The listener is added once here and removed in notifyClosed.
	getOkButton().addActionListener(this);
}
/**
 * Initialize the class.
 */
private void initialize() {
	try {
		setName("UITimeZone");
		setLayout(new java.awt.BorderLayout());
		// main sizes its frame from these 639 x 309 pixels.
		setSize(639, 309);
		add(getTitlePanel(), "Center");
		add(getButtonPanel(), "South");
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
	// Outside the try, so the OK listener is registered even if layout fails.
	initData();
}
/**
 * From IPsUIContext.
 * @return Do not use other scrollbars
 */
public boolean isSelfScrolling () {
    return false;
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
        JFrame frame = new javax.swing.JFrame ();
		UITimeZone t = new UITimeZone ();
		frame.setContentPane(t);
		frame.setSize(t.getSize ());
        frame.addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent e) {
                System.exit(0);
            };
        });
        // The frame is shown first so getInsets reports real decoration sizes.
        frame.show ();
        java.awt.Insets insets = frame.getInsets ();
        // Grows the frame by its decorations so the panel keeps its own size; for example, with
        // insets of 4+4 wide and 30+4 high, 639 x 309 becomes 647 x 347.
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
	// Remove ourselves from the list of listeners.
	getOkButton ().removeActionListener (this);
}
/**
 * From IPsUIContext.
 * @exception com.syrerio.tbsm.ui.external.PsCloseVetoException Always thrown.
 */
public void notifyClosing () throws PsCloseVetoException {
    // Veto closing; the panel is closed through the OK button.
    throw new PsCloseVetoException ();
}
/**
 * Save our choice in a preference keyed by "timezone"
 */
public static void setPreferredConsoleTimezone (String id)
{
   try
      {
      // If saving fails, the default zone is left unchanged.
      TMServices.getServices ().getPreferences ().setPreference ("timezone", id);
      // The chosen zone takes effect for the whole JVM right away.
      TimeZone.setDefault (TimeZone.getTimeZone (id));
      }
   catch (Exception e)
      {}

}

}
