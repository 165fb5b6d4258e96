/*
 * Shows five read-only integer counts in a grid-bag panel, each in a disabled text field beside a
 * label fetched from the text bundle. The constructor calls initialize, which builds the fields
 * and lays them out one labelled field per row, with the last row holding two. Each setter writes
 * a number into its field as decimal text, and each getter parses that text back with
 * Integer.parseInt.
 */
package com.syrerio.tbsm.ui.view;

import com.syrerio.pfdk.uil.util.UilGridBagHelper;
import com.syrerio.pfdk.uil.util.UilLabelledComponent;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;

import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * This class manages a container panel showing file summary counts.
 * 
 */
public class UIFileSummaryPanel
    extends JPanel
    implements TMConstants, MessageConstants
{
    private static final String COPYRIGHT = "\n\nLicensed Materials - " +
    		"Property of Example Vendor\n5724-C51\n" +
    		"(C) Copyright by Example Vendor 2001, 2003." +
    		"  All rights reserved.\n\nUS Government Users Restricted" +
    		" Rights - Use, duplication, or\ndisclosure restricted " +
    		"by GSA ADP Schedule Contract with Example Vendor.\n\n";

    /**
     * Column counts passed to JTextField that set preferred widths: 10 columns for the four totals
     * and 5 for the change field.
     */
    private static final int LONG_FIELD_LENGTH = 10;
    private static final int SHORT_FIELD_LENGTH = 5;
    /**
     * Each field holds one count as decimal text, and the getters below parse it, so the text must
     * stay a plain int.
     */
    JTextField numberOfRegions_ = null;
    JTextField totalRegisteredFiles_ = null;
    JTextField totalUnregisteredFiles_ = null;
    JTextField unavailableFiles_ = null;
    JTextField change_ = null;

    /**
     * Construct this summary panel.
     */
    public UIFileSummaryPanel()
    {
        // Because initialize is protected and called here, a subclass override runs before that
        // subclass's own field initializers have run.
        initialize();
    }

    /**
     * Initialize this summary panel.
     */
    protected void initialize()
    {
        setLayout(new GridBagLayout());

        // The defaults set on the helper (no fill, no vertical weight, west anchor, zero insets)
        // are meant for every item added below unless changed first.
        UilGridBagHelper helper = new UilGridBagHelper(this);
        helper.setDefaultFill(java.awt.GridBagConstraints.NONE);
        helper.setDefaultWeighty(0);
        helper.setDefaultAnchor(java.awt.GridBagConstraints.WEST);
        helper.setDefaultInsets(new Insets( 0, 0, 0 ,0));

        // Each field starts with preset text, so the getters return these numbers until a setter
        // replaces them.
        numberOfRegions_ = new JTextField("123",LONG_FIELD_LENGTH);
        totalRegisteredFiles_ = new JTextField("4381",LONG_FIELD_LENGTH);
        totalUnregisteredFiles_ = new JTextField("4199",LONG_FIELD_LENGTH);
        unavailableFiles_ = new JTextField("4336",LONG_FIELD_LENGTH);
        change_ = new JTextField("0",SHORT_FIELD_LENGTH);

        // Disabled fields cannot be typed into by the user, so their text changes only through
        // code such as the setters.
        numberOfRegions_.setEnabled(false);
        totalRegisteredFiles_.setEnabled(false);
        totalUnregisteredFiles_.setEnabled(false);
        unavailableFiles_.setEnabled(false);
        change_.setEnabled(false);

        // Number of regions
        UilLabelledComponent numberOfRegionsLC =
            new UilLabelledComponent(
                TMServices.getTextBundle().getText("s330"),
                numberOfRegions_);

        // Total registered
        UilLabelledComponent totalRegisteredFilesLC =
            new UilLabelledComponent(
            TMServices.getTextBundle().getText("s331"),
                totalRegisteredFiles_);

        // Total unregistered
        UilLabelledComponent totalUnregisteredFilesLC =
            new UilLabelledComponent(
            TMServices.getTextBundle().getText("s332"),
                totalUnregisteredFiles_);

        // Unavailable files
        UilLabelledComponent unavailableFilesLC =
            new UilLabelledComponent(
            TMServices.getTextBundle().getText("s333"),
                unavailableFiles_);

        // Change
        UilLabelledComponent changeLC =
            new UilLabelledComponent(
            TMServices.getTextBundle().getText("s334"),
                change_);

        // Weight 0 on the labelled field and 1 on the trailing spacer give all extra width to the
        // spacer, keeping the field at its preferred size against the left edge.
        helper.setDefaultWeightx(0);
        helper.addItem(numberOfRegionsLC);
        helper.setDefaultWeightx(1);
        helper.addItem(new UIGuiGridSpacer());
        helper.nextRow();

        helper.setDefaultWeightx(0);
        helper.addItem(totalRegisteredFilesLC);
        helper.setDefaultWeightx(1);
        helper.addItem(new UIGuiGridSpacer());
        helper.nextRow();

        helper.setDefaultWeightx(0);
        helper.addItem(totalUnregisteredFilesLC);
        helper.setDefaultWeightx(1);
        helper.addItem(new UIGuiGridSpacer());
        helper.nextRow();

        // This row holds two labelled fields before its spacer, so unavailable files and change
        // share one line.
        helper.setDefaultWeightx(0);
        helper.addItem(unavailableFilesLC);
        helper.addItem(changeLC);
        helper.setDefaultWeightx(1);
        helper.addItem(new UIGuiGridSpacer());
        helper.nextRow();
    }

    public void setNumberOfRegions(int newValue)
    {
        // For example, setNumberOfRegions(42) stores the text "42", which getNumberOfRegions
        // parses back to 42.
        numberOfRegions_.setText(Integer.toString(newValue));
    }

    public void setTotalRegisteredFiles(int newValue)
    {
        totalRegisteredFiles_.setText(Integer.toString(newValue));
    }

    public void setTotalUnregisteredFiles(int newValue)
    {
        totalUnregisteredFiles_.setText(Integer.toString(newValue));
    }

    public void setUnavailableFiles(int newValue)
    {
        unavailableFiles_.setText(Integer.toString(newValue));
    }

    public void setChange(int newValue)
    {
        change_.setText(Integer.toString(newValue));
    }

    public final int getNumberOfRegions()
    {
        // Integer.parseInt throws NumberFormatException if the text is empty or not an integer.
        return Integer.parseInt(numberOfRegions_.getText());
    }

    public final int getTotalRegisteredFiles()
    {
        return Integer.parseInt(totalRegisteredFiles_.getText());
    }

    public final int getTotalUnregisteredFiles()
    {
        return Integer.parseInt(totalUnregisteredFiles_.getText());
    }

    public final int getUnavailableFiles()
    {
        return Integer.parseInt(unavailableFiles_.getText());
    }

    public final int getChange()
    {
        return Integer.parseInt(change_.getText());
    }
}
