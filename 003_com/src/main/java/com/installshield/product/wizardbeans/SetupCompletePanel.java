/*
 * Shows a final wizard panel with a single localized option to start the console. It turns the
 * user's choice into the startTbsmConsole property, which other beans resolve by name. initialize
 * builds the choice component, and createUI must run after it to create that component's UI.
 * queryExit reads the selection when the user leaves the panel.
 */
package com.installshield.product.wizardbeans;

import com.installshield.util.LocalizedStringResolver;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.WizardUI;
import com.installshield.wizard.awt.ColumnConstraints;
import com.installshield.wizard.awt.ColumnLayout;
import com.installshield.wizard.awt.Spacing;
import com.installshield.wizardx.panels.ExtendedWizardPanel;
import com.installshield.wizardx.ui.ChoiceComponent;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Panel;

public class SetupCompletePanel extends ExtendedWizardPanel {
private String productURL = "/product.xml";
    private ChoiceComponent startConsole = null;
    private WizardUI ui = null;

    /**
     * This stays "no" until queryExit runs.
     */
    private String startTbsmConsole = "no";

    protected void initialize() {
        super.initialize();
       	logEvent(this, "dbg", "Entered SetupCompletePanel initialize");

        Container innerPanel = new Panel(new ColumnLayout());
        getContentPane().add(innerPanel, "Center");

        innerPanel.add(Spacing.createVerticalSpacing(10));
        startConsole = new ChoiceComponent();
	startConsole.setComponentType(2);
        String[] options = { LocalizedStringResolver.resolve("com.installshield.product.wizardbeans.TBSM_JCInst_Strings","START_TBSM")};
        startConsole.setOptions(options);
        // The list has only one option, so preselecting index 0 makes the default answer "yes".
        startConsole.setSelectedIndex(0);
        startConsole.setMultipleSelection(false);
        innerPanel.add(startConsole, ColumnConstraints.createHorizontalFill());

       	logEvent(this, "dbg", "Leaving SetupCompletePanel initialize");
    }

    protected void createUI(WizardBeanEvent evt) {
      	logEvent(this, "dbg", "Entered SetupCompletePanel createUI");
        super.createUI(evt);

        ui = evt.getUserInterface();
        // This needs initialize to have created startConsole first; otherwise startConsole is
        // still null here.
        startConsole.createComponentUI();

	logEvent(this, "dbg", "Leaving SetupCompletePanel createUI");
    }

    public boolean queryExit(WizardBeanEvent evt) {
	logEvent(this, "dbg", "Entered SetupCompletePanel queryExit");
	// This is always true, so the choice never blocks leaving the panel.
	boolean retval = true;

	// Only index 0 maps to "yes"; any other index, such as no selection, gives "no".
	if (startConsole.getSelectedIndex() == 0) {
	    setStartTbsmConsole("yes");
    	    logEvent(this, "dbg", "SetupCompletePanel queryExit setStartTbsmConsole: yes");
	} else {
	    setStartTbsmConsole("no");
    	    logEvent(this, "dbg", "SetupCompletePanel queryExit setStartTbsmConsole: no");
	}

	logEvent(this, "dbg", "Leaving SetupCompletePanel queryExit");
	return retval;
    }


    /**
     * Walks up the AWT parent chain recursively until it reaches a Frame. It returns null for a
     * null panel or when the top container is not a Frame. For example, panel, then Panel, then
     * Frame returns that Frame after two steps.
     */
    public Frame getParentFrame(Component panel) {
        if (panel == null)
            return null;

        Container parent = panel.getParent();
        if (parent == null)
            return null;

        if (parent instanceof Frame)
            return (Frame) parent;

        return getParentFrame(parent);
    }

    /**
     * This does nothing; the panel's result is set in queryExit instead.
     */
    public void execute(WizardBeanEvent evt) {
    }

    /**
     * Declares the required services for this bean.
     */
    public void build(WizardBuilderSupport support) {
        support.putRequiredService("productService");
    }

	/**
	 * Returns String of start console choice
	 * @return startTbsmConsole
 	 */
	public String getStartTbsmConsole() {
		return startTbsmConsole;
	}

	/**
	 * Sets the start console choice
	 * @param startTbsmConsole
	 */
	public void setStartTbsmConsole( String startTbsmConsole ) {
		this.startTbsmConsole = startTbsmConsole;
	}

}
