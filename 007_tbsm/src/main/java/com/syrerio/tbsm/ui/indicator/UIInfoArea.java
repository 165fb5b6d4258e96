/*
 * Shows the text of one attached info contribution in a second label, placed in grid column 3 to
 * the right of the inherited footer label. setInfoContribution moves this object, as a
 * property-change listener, from the old contribution to the new one. It clears the text and then
 * loads the new contribution's text. Later "Text changed" events update the label through
 * setInfoText. Null text is shown as a single space, and a tooltip repeats the text only while
 * tooltips are enabled.
 */
package com.syrerio.tbsm.ui.indicator;

import com.syrerio.pfdk.uil.util.UilGridBagHelper;
import com.syrerio.pfdk.uil.util.threadsafe.IUilPropertyChangeListenerOnAWTThread;
import com.syrerio.tbsm.ui.external.PsInfoContribution;
import com.syrerio.tbsm.ui.util.UIUtil;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.beans.PropertyChangeEvent;

import javax.swing.JLabel;

/**
 * UIInfoArea - Main window footer message area.
 */
public class
    UIInfoArea
    extends UIFooterPanel
    implements IUilPropertyChangeListenerOnAWTThread
{
    private static final String
        COPYRIGHT       =
            "\n\nLicensed Materials - Property of Example Vendor\n(C) Copyright by Example Vendor.  All rights reserved.\n\n";


    private JLabel
        infoLabel_  = new JLabel();
    private PsInfoContribution
        contrib_    = null;
    private boolean
        toolTipEnabled_ = false;


    public
        UIInfoArea                      ()
    {
        super();

        // Set the label font.

        Font
            infoFont   = infoLabel_.getFont();

        // Reduce fonts of 12 points or larger.

        if (infoFont.getSize() >= 12)
            infoLabel_.setFont(new Font(
                infoFont.getName(), Font.PLAIN,
                UIUtil.getDecreasedFontSizeBasedOnLocale(infoFont, 3) ) );

        // Starts with the same single-space text that setInfoText uses for null.
        infoLabel_.setText(" ");

        // Create the layout elements.

        UilGridBagHelper.addComponent(
            this,
            infoLabel_,
            3, 0, 1, 1, 1.0, 0.0, GridBagConstraints.HORIZONTAL,
            GridBagConstraints.EAST );
    }


    public void
        enableToolTip                   (boolean enable)
    {
        toolTipEnabled_ = enable;

        // Reapplies the tooltip rule at once, so toggling affects the text already shown.
        resetInfoToolTipText();
    }


    public String
        getInfoText                     ()
    {
        return infoLabel_.getText();
    }


    public void
        propertyChange                  (PropertyChangeEvent event)
    {
        String
            propertyName    = event.getPropertyName();
        // The cast runs before the name is checked, so every event delivered here must carry a
        // PsInfoContribution as its new value.
        PsInfoContribution
            newContribution = (PsInfoContribution)event.getNewValue();

        if (propertyName == "Text changed")
            setInfoText(newContribution.getText());
    }


    private void
        resetInfoToolTipText            ()
    {
        String
            infoText    = getInfoText();

        // Sets the tooltip only when tooltips are enabled and there is text to show. Otherwise
        // null removes it.
        if (toolTipEnabled_ == true && infoText != null &&
            infoText != " ")
        {
            infoLabel_.setToolTipText(infoText);
        }
        else {
            infoLabel_.setToolTipText(null);
        }
    }


    /**
     * Sets the contribution associated with this info area.
     *
     * @param contribution the PsInfoContribution to associate with this
     *                     info area
     */
    public void
        setInfoContribution             (PsInfoContribution contribution)
    {
        String
            infoText;

        // If an info is currently set, remove it first.

        if (contrib_ != null) {
            contrib_.removePropertyChangeListener(this);
            // Clears the label before the swap, so the old contribution's text does not remain if
            // the new contribution is null.
            infoText = null;

            setInfoText(infoText);
        }

        // Add the new info.

        contrib_ = contribution;

        if (contrib_ != null) {
            // Attaches the listener first and then copies the current text, so the label shows the
            // new contribution right away.
            contrib_.addPropertyChangeListener(this);
            infoText = contrib_.getText();

            setInfoText(infoText);
        }
    }


    public void
        setInfoText                     (String message)
    {
        // Null becomes a single space. setInfoText then refreshes the tooltip, so text and tooltip
        // always change together.
        if (message == null)
            infoLabel_.setText(" ");
        else
            infoLabel_.setText(message);

        resetInfoToolTipText();
    }
}
