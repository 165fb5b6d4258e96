/*
 * Shows the product's About box. The panel is white, with the logo image and a text label in a
 * UIBackgroundImageDialog at its centre, and the build ID in a label at the bottom.
 * showAboutDialog wraps a new panel in a JOptionPane, makes a dialog from it and gives the option
 * pane the panel's background. It then shows that dialog, which cannot be resized. All visible
 * text comes from the TMTextBundle.
 */
package com.syrerio.tbsm.ui.dialogs;

import com.syrerio.tbsm.common.TMBuildID;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.common.nls.TMTextBundle;
import com.syrerio.tbsm.ui.util.UIBackgroundImageDialog;
import com.syrerio.tbsm.ui.util.UIImageLoader;
import com.syrerio.tbsm.ui.util.UIUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class UIAboutPanel extends JPanel implements TMConstants, MessageConstants
{
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n5724-C51\n" +
		"(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\n" +
		"US Government Users Restricted Rights - Use, duplication, or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";


    public UIAboutPanel()
    {
        super();

        initialize();
    }

    /**
     * Called from the constructor, so the panel is complete as soon as it is built.
     */
    protected void initialize()
    {
        JLabel lblIconArea = new JLabel();
        JLabel lblVersion;
        UIBackgroundImageDialog dlgIconDialog;
        // Alias for this panel, used when adding the child components.
        JPanel pnlAboutPanel = this;

        TMTextBundle textBundle = TMServices.getTextBundle();

        this.setBackground(Color.white);
        this.setLayout(new BorderLayout());

        // Attach the logo in a dialog

        lblIconArea.setHorizontalAlignment(SwingConstants.LEFT);
        lblIconArea.setText(TMServices.getTextBundle().getText("s302"));

        // These constraints are passed to UIBackgroundImageDialog together with the label. They
        // stretch the label across the width, with 20 pixels at left and right and 18 pixels
        // below.
        GridBagConstraints c = new GridBagConstraints();

        c.weightx = 1.0;
        c.weighty = 0.0;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.insets = new Insets(0, 20, 18, 20);

        dlgIconDialog = new UIBackgroundImageDialog(UIImageLoader.getImage("TBSMLogo.gif"), lblIconArea, BorderLayout.SOUTH, c);

        pnlAboutPanel.add(dlgIconDialog, BorderLayout.CENTER);

        // Put version label at bottom
        String labelText = textBundle.getText("s304", new TMBuildID().getBuildID());
        // The s304 text gets the build ID from TMBuildID as its argument.
        lblVersion = new JLabel(labelText, SwingConstants.LEFT);

        pnlAboutPanel.add(lblVersion, BorderLayout.SOUTH);
    }

    public static void showAboutDialog(Component owner)
    {
        // Create the About panel
        UIAboutPanel aboutPanel = new UIAboutPanel();
        // PLAIN_MESSAGE keeps the option pane from adding a message icon beside the panel.
        JOptionPane pane = new JOptionPane(aboutPanel, JOptionPane.PLAIN_MESSAGE);

        String title = TMServices.getTextBundle().getText("s301");

        // The s301 text is put into the s303 pattern to form the window title.
        JDialog dlg = pane.createDialog(owner, TMServices.getTextBundle().getText("s303", title));

        // Without this, the option pane's own areas would keep their default colour around the
        // white panel.
        UIUtil.setBackgroundDeep(pane, aboutPanel.getBackground());

        dlg.setResizable(false);

        // createDialog gives a modal dialog, so show blocks until the user closes the About box.
        dlg.pack();		  // need to pack before show
        dlg.show();
    }

}
