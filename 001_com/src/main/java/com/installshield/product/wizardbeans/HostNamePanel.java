/*
 * Shows a wizard panel with one text field for a server host name. When the user tries to leave,
 * it checks the name by DNS lookup and stores it as "-host <name>" in the args property of product
 * beans bean4 and bean5. initialize must run before createUI, which builds the field's UI, and
 * queryExit validates before updateProductTree overwrites the stored name.
 */
package com.installshield.product.wizardbeans;

import com.installshield.product.service.product.ProductService;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.WizardUI;
import com.installshield.wizard.awt.ColumnConstraints;
import com.installshield.wizard.awt.ColumnLayout;
import com.installshield.wizard.awt.Spacing;
import com.installshield.wizard.service.ServiceException;
import com.installshield.wizardx.panels.ExtendedWizardPanel;
import com.installshield.wizardx.ui.TextInputComponent;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Panel;
import java.net.InetAddress;
import java.net.UnknownHostException;

import javax.swing.JOptionPane;

public class HostNamePanel extends com.installshield.wizardx.panels.ExtendedWizardPanel

{

    private String productURL = "/product.xml";
    
    private TextInputComponent hostNameField = null;
    private WizardUI ui = null;
    /**
     * Holds the last resolved entry. Because it starts empty, an empty field passes validation on
     * the first Next without a lookup.
     */
    private String serverHostName = "";
    
    public HostNamePanel() {
        setDescription("$L(com.installshield.product.i18n.ProductResources, HostNamePanel.description, $P(displayName))");
    }

    public void build(WizardBuilderSupport builder) {
        // Declares productService so that getService("productService") in updateProductTree can
        // find it.
        builder.putRequiredService("productService");
    }
    /**
     *   You have to override createUI() to ensure that all the GUI components are in place
     */
    protected void createUI(WizardBeanEvent evt) {
        super.createUI(evt);
        
        ui = evt.getUserInterface();
        // Needs initialize to have run first, since hostNameField is null until then.
        hostNameField.createComponentUI();
        
    }
    
    public void execute(WizardBeanEvent evt) {
    }
    
    /**
     * Climbs the parent chain recursively and returns the first ancestor that is a Frame. The
     * component itself is not tested, and null comes back for a null component or for a chain that
     * ends without a Frame.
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
    
    public String getServerHostName() {
        return serverHostName;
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
        hostNameField = new TextInputComponent();
        
        // Laying out the component horizontally in the content pane
        contentPane.add(hostNameField, ColumnConstraints.createHorizontalFill());
    }
    
    
    public boolean queryExit(WizardBeanEvent evt) {
        
        boolean isValid = true;		
        if (hostNameField != null) {
            String hostName = hostNameField.getText();
            
            // Validation compares with the name stored on the previous Next. Entering "nohost"
            // that fails lookup shows the warning and returns false, yet the name is still stored,
            // so pressing Next again with "nohost" returns true without a lookup.
            isValid = validateHost(hostName);
            
            updateProductTree(hostName);
        }
        
        return isValid;
    }
    
    public void setServerHostName(String serverName) {
        serverHostName = serverName;
    }
    
    private void updateProductTree(String helpTxt) {
        
        // The text is passed through resolveString before storage, so the shortcut in validateHost
        // matches only when the text resolves to itself.
        serverHostName = resolveString(helpTxt);
        
        String currentOS = System.getProperty("os.name");
        
        try {
            ProductService ps = (ProductService)getService("productService");
            // Each bean is written in its own try block, so a service failure on one still lets
            // the other be updated. An empty entry writes "-host " with no name.
            ps.setProductBeanProperty(productURL, "bean4", "args", "-" + "host" + " " + resolveString(helpTxt));
        }
        catch (ServiceException e) {
            logEvent(this, "err", e);
        }
        
        try {
            ProductService ps = (ProductService)getService("productService");
            ps.setProductBeanProperty(productURL, "bean5", "args", "-" + "host" + " " + resolveString(helpTxt));
        }
        catch (ServiceException e) {
            logEvent(this, "err", e);
        }
        
    }
    
    private boolean validateHost(String hostName) {
        boolean isValid = true;
        
        InetAddress serverIP = null;
        
        if(hostName.equals(serverHostName)) {
            return isValid;
        }
        
        try {
            // Any resolved address counts as valid; only an UnknownHostException shows the warning
            // dialog and rejects the entry.
            serverIP = InetAddress.getByName(hostName);
        }
        catch(UnknownHostException e) {
            String msg = "Warning, specified host could not be found.  You may make changes or press Next to continue the installation.";
            JOptionPane.showMessageDialog(null, msg,"Warning",JOptionPane.WARNING_MESSAGE);
            isValid = false;
        }
        return isValid;
    }
}
