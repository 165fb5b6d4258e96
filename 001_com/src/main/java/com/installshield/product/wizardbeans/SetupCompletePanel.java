package com.installshield.product.wizardbeans;

import com.installshield.product.service.product.ProductService;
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

/**
 * Final panel that offers to launch the console when the user leaves it.
 */
public class SetupCompletePanel extends ExtendedWizardPanel

{

    private String productURL = "/product.xml";
    
    private ChoiceComponent startConsole = null;
    private WizardUI ui = null;
    
    public SetupCompletePanel() {
        
    }

    public void build(WizardBuilderSupport builder) {
        builder.putRequiredService("productService");
    }

    protected void createUI(WizardBeanEvent evt) {
        super.createUI(evt);
        
        ui = evt.getUserInterface();
        // startConsole is created in initialize(), which must run before this.
        startConsole.createComponentUI();
        
    }

    public void execute(WizardBeanEvent evt) {
    }

    /**
     * Returns the nearest Frame above comp, or null if there is none.
     */
    public Frame getParentFrame(Component comp) {
        if (comp == null) {
            return null;
        }
        Container parent = comp.getParent();
        if (parent == null) {
            
            return null;
        }
        if (parent instanceof Frame) {
            
            return (Frame) parent;
        }
        else {
            return getParentFrame(parent);
        }
    }

    /**
     * You have to override initialize() method to establish the GUI components
     *
     */
    protected void initialize() {
        super.initialize();
        
        // create a panel, this will be the container
        // in which all the components will be added
        Panel contentPane = new Panel(new ColumnLayout());
        
        // add the panel to the content pane of this wizard
        getContentPane().add(contentPane, "Center");
        
        // add some vertical spacing (10 pixels) between the beginning of the
        // panel and our widget
        contentPane.add(Spacing.createVerticalSpacing(10));
        
        // now create our new widget
        startConsole = new ChoiceComponent();
        
        startConsole.setComponentType(2);
        // One option, selected by default; queryExit starts the console while index 0 is selected.
        String[] options = new String[1];
        options[0] = "Start TBSM Console";
        startConsole.setOptions(options);
        startConsole.setSelectedIndex(0);
        startConsole.setMultipleSelection(false);
        
        // Laying out the component horizontally in the content pane
        contentPane.add(startConsole, ColumnConstraints.createHorizontalFill());

    }
    
    
    /**
     * Starts the console when leaving the panel if the option is selected.
     */

    public boolean queryExit(WizardBeanEvent evt) {
        // Always true, so a failed launch never keeps the user on the panel.
        boolean isValid = true;		
        if(startConsole.getSelectedIndex() == 0)
            startTBSMConsole();
        return isValid;
    }
    
    private void startTBSMConsole() {
        
        String file = new String();
        String args = new String();

        // If this step fails, file and args keep their empty initial values and the launch below
        // is still tried.
        try {
            ProductService ps = (ProductService)getService("productService");
            file = (String) ps.getProductBeanProperty(productURL, "bean13", "installLocation");
            args = resolveString("$W(bean3.serverHostName)");
            // Unlike CreateStartScript, -host is added even when the host name is empty.
            args = "-" + "host" + " " + args;
        }
        catch(Exception e) {
            System.out.println("Couldn't get the install location or serverHostName!");
        }
        
        try {
            Runtime rtime = Runtime.getRuntime(); 
            Process proc;
            // The executable path is passed as a single argument so it may contain spaces.
            // The process is not waited for.
            String[] argv = args.trim().length() == 0 ? new String[0] : args.trim().split("\\s+");
            String[] cmd = new String[argv.length + 1];
            cmd[0] = file + "/TBSMConsole";
            System.arraycopy(argv, 0, cmd, 1, argv.length);
            proc = rtime.exec(cmd);
        }
        catch(Exception e) {
            System.err.println("error trying to start the console.");
        }
    }
                
    
}
