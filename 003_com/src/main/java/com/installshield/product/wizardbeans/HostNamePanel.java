/*
 * Shows a wizard panel with a labelled text field for the server host name, pre-filled from an
 * earlier installation when getInstInfo reports previous values. initialize builds the components,
 * createUI then creates their UI, and queryExit reads the field when the user tries to leave. The
 * entered name must resolve by DNS lookup; otherwise a warning dialog appears and the panel is
 * kept. The text read last is held in serverHostName, exposed by a getter and setter.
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
import com.installshield.wizardx.ui.TextDisplayComponent;
import com.installshield.wizardx.ui.TextInputComponent;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Panel;
import java.net.InetAddress;
import java.net.UnknownHostException;

import javax.swing.JOptionPane;

public class HostNamePanel extends ExtendedWizardPanel
{
    private String productURL = "/product.xml";
    private TextInputComponent hostNameField = null;
    private TextDisplayComponent hostNameLabel = null;
    private WizardUI ui = null;
    /**
     * Holds the text queryExit last read; validateHost compares new input with it to decide
     * whether a lookup is needed.
     */
    private String serverHostName = null;

    public HostNamePanel()
    {
        setDescription("$L(com.installshield.product.i18n.ProductResources, HostNamePanel.description, $P(displayName))");
    }

    protected void initialize()
    {
        super.initialize();
    	logEvent(this, "dbg", "Entered HostNamePanel initialize");

        Container panel = new Panel( new ColumnLayout() );
        getContentPane().add(panel, BorderLayout.CENTER);

        // top spacing
        panel.add(Spacing.createVerticalSpacing(10));
        hostNameField = new TextInputComponent();

    	hostNameLabel = new TextDisplayComponent(LocalizedStringResolver.resolve("com.installshield.product.wizardbeans.TBSM_JCInst_Strings", "HOST_LABEL"), true);
        // Pre-filling happens only when an earlier install left values; otherwise the field starts
        // empty.
        if (resolveString("$W(getInstInfo.hadPrevValues)").equals("yes"))
        {
		hostNameField.setText(resolveString("$W(getInstInfo.prevServerName)"));
        }

    	panel.add(hostNameLabel, ColumnConstraints.createHorizontalFill());
        panel.add(hostNameField, ColumnConstraints.createHorizontalFill());

    	logEvent(this, "dbg", "Leaving HostNamePanel initialize");

   }

   protected void createUI(WizardBeanEvent event)
   {
	super.createUI(event);

        logEvent(this, "dbg", "Entered HostNamePanel createUI");

   	ui = event.getUserInterface();

        // initialize must have run first, since both components are created there; otherwise these
        // calls hit null fields.
        hostNameLabel.createComponentUI();
        hostNameField.createComponentUI();

	logEvent(this, "dbg", "Leaving HostNamePanel createUI");
    }

    public boolean queryExit(WizardBeanEvent event)
    {
	logEvent(this, "dbg", "Entered HostNamePanel queryExit");

        boolean canContinue = true;

	// If the field was never created, the panel lets the user continue without any check.
	if (hostNameField != null)
	{
		String hostName = hostNameField.getText();
		logEvent(this, "dbg", "HostNamePanel queryExit hostname: " + hostName);
		canContinue = validateHost(hostName);
        	// This assignment follows validateHost whatever it returned, so the next call compares
        	// against this text.
        	serverHostName = hostName;
	}

	logEvent(this, "dbg", "HostNamePanel queryExit canContinue: " + canContinue);
	logEvent(this, "dbg", "Leaving HostNamePanel queryExit");

        return canContinue;
    }

    private boolean validateHost(String host)
    {
       logEvent(this, "dbg", "Entered HostNamePanel validateHost");

        boolean isValid = true;

    	// a host name already accepted is not looked up again
    	if (!host.equals(serverHostName))
    	{
        	// Only whether the name resolves is checked; the address is discarded. For "srv1", an
        	// UnknownHostException shows a modal warning and marks the input invalid.
        	try
        	{
    		// try to do an inetAddress lookup of the host
    		InetAddress.getByName(host);
        	}
        	catch (UnknownHostException b)
        	{
            		JOptionPane.showMessageDialog(null,LocalizedStringResolver.resolve("com.installshield.product.wizardbeans.TBSM_JCInst_Strings", "HOST_NOT_FOUND"), LocalizedStringResolver.resolve("com.installshield.product.wizardbeans.TBSM_JCInst_Strings", "HOST_WARNING_MSG_TITLE"),JOptionPane.WARNING_MESSAGE);
            		isValid = false;
            		logEvent(this, "dbg", "HostNamePanel validateHost: host couldn't be found: " + host);
        	}
    	}
        logEvent(this, "dbg", "HostNamePanel validateHost isValid: " + isValid);
        logEvent(this, "dbg", "Leaving HostNamePanel validateHost");
    	return isValid;
    }

    public String getServerHostName()
    {
        return (serverHostName);
    }
    public void setServerHostName(String serverHostName)
    {
        this.serverHostName = serverHostName;
    }

   /**
    * Walks up the container chain from comp's parent and returns the first Frame found, or null
    * when comp is null or no ancestor is a Frame; comp itself is not tested.
    */
   public Frame getParentFrame(Component comp)
   {
	   if (comp == null)
		   return null;

	   Container parent;
	   parent = comp.getParent();

	   if (parent == null)
		   return null;

	   if (parent instanceof Frame)
	   {
		   return ((Frame)parent);
	   }
	   else
	   {
		   return getParentFrame(parent);
	   }
    }

    public void execute(WizardBeanEvent evt)
    {
    }

    public void build(WizardBuilderSupport builder) {
	builder.putRequiredService("productService");
    }

}
