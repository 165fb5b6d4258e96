/*
 * A Swing button whose text may be an encoded NLS tag. In that case it keeps the tag as its field
 * label, uses the decoded message constant as its action command, and takes its text, enablement,
 * visibility and mnemonic from the matching UIField. At design time it paints an "N" marker. At
 * run time it lets UIField draw editing decoration, and an alt-left-click opens the field for
 * editing. Customization is refused for a fixed set of tags held in one static list shared by all
 * buttons.
 */
package com.syrerio.tbsm.ui.util;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.beans.Beans;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * UIButton is a button that performs the following extended
 * functionality:
 *
 * <ul>
 *   <li>support for UI field labels (and NLS messages)
 *   <li>support for the mnemonic to be taken from the UI field
 *   <li>renders an N on the button at design time
 * </ul>
 */
public class UIButton
        extends JButton implements UIField.Customizable
{
    private static final String COPYRIGHT = "\n\n(C) Copyright Example Corp. All rights reserved.\n\n";
    private static Vector nonCustomizableTags_ = null;
    private transient String fieldLabel_ = null;

    /**
     * Combined with the tag check in isCustomizable. Both must be true for the button to be
     * customizable.
     */
    transient boolean isCustomizable_ = true;

    public void setText(String tagID)
    {
        // Plain text clears any earlier field label, so a button once bound to a field stops
        // syncing after it is given plain text.
        fieldLabel_ = UINLSPropertyEditor.isAnEncodedString(tagID) ? tagID : null;
        if (fieldLabel_ != null)
        {
            setActionCommand(UINLSPropertyEditor.getMessageConstantFromEncodedTag(tagID));
            syncToField();
        }
        else
        {
            super.setText(tagID);
        }
    }

    public UIButton()
    {
        super();
        initialize();
    }

    protected void paintComponent(Graphics g)
    {
        if (Beans.isDesignTime())
        {
            // The marker is drawn right-aligned at the top. Its x is the width minus the glyph
            // width, for example 80 - 8 = 72, and its baseline is the font ascent, so the glyph's
            // top touches the top edge.
            super.paintComponent(g);
            g.setColor(java.awt.Color.magenta);
            int stringWidth = SwingUtilities.computeStringWidth(this.getFontMetrics(getFont()),
                    "N");
            g.drawString("N", getSize().width - stringWidth,
                    this.getFontMetrics(getFont()).getAscent());
        }
        else
        {
            super.paintComponent(g);
            UIField.renderForEditing(this, g);
        }
    }

//
// run-time implementation of UIField.Customizable
//=============================================================================

    public JComponent getComponentForEditRendering()
    {
        return this;
    }

    public String getFieldLabel()
    {
        return fieldLabel_;
    }

    public boolean isCustomizable()
    {
        return isCustomizationAllowed() && isCustomizable_;
    }

    public void setCustomizable(boolean flag)
    {
        isCustomizable_ = flag;
    }

    public void syncToField()
    {
        UIField f = UIField.getField(getFieldLabel());
        if (f != null)
        {
            // super.setText is used so this override does not treat the localized text as a tag
            // and recurse.
            super.setText(f.localString_);
            setEnabled(f.enabled_);
            // In edit mode a hidden field's button is still shown, so it can be reached and
            // edited.
            setVisible(UIField.isEdit() || f.visible_);
            // A zero char means no mnemonic, so the current mnemonic is left unchanged.
            if (f.mnemonic_ != (char) 0)
                setMnemonic(f.mnemonic_);
        }
        this.repaint();
    }

    private void initialize()
    {
        enableEvents(500L);
    }

    protected void processMouseEvent(MouseEvent event)
    {
        // Enter and exit events always reach JButton so it can disarm. Otherwise only left clicks
        // are handled; any other mouse event, such as a right click, never reaches JButton.
        if (event.getID() == MouseEvent.MOUSE_ENTERED || event.getID() == MouseEvent.MOUSE_EXITED)
        {
            super.processMouseEvent(event);
        }
        else if (event.getClickCount() >= 1 &&
                SwingUtilities.isLeftMouseButton(event) &&
                !SwingUtilities.isRightMouseButton(event))
        {
            // an alt-click opens the field for editing
            if (event.isAltDown())
            {
                // Every alt-left event is consumed and kept from JButton, so the button never arms
                // or fires. Only the press opens the editor, so the matching release and click do
                // not open it again.
                event.consume();
                if (event.getID() == MouseEvent.MOUSE_PRESSED)
                    UIField.edit(this);
            }
            else
            {
                super.processMouseEvent(event);
            }
        }
    }

    private boolean isCustomizationAllowed()
    {
        // The default is to allow customization. Any exception while decoding tags falls through
        // to allowed = true.
        boolean allowed = true;
        try
        {
            String thisTag =
                    UINLSPropertyEditor.getMessageConstantFromEncodedTag(getFieldLabel());

            if (nonCustomizableTags_ == null)
            {
                // cache the tags of the buttons that may not be customized
                nonCustomizableTags_ = new Vector();

                // Each entry is turned into an encoded tag and back into a message constant, so it
                // has the same form as thisTag. The list holds eight entries.
                nonCustomizableTags_.add(UINLSPropertyEditor.getMessageConstantFromEncodedTag(UINLSPropertyEditor.getEncodedTagFromMessageField("s100")));
                nonCustomizableTags_.add(UINLSPropertyEditor.getMessageConstantFromEncodedTag(UINLSPropertyEditor.getEncodedTagFromMessageField("s101")));
                nonCustomizableTags_.add(UINLSPropertyEditor.getMessageConstantFromEncodedTag(UINLSPropertyEditor.getEncodedTagFromMessageField("s102")));
                nonCustomizableTags_.add(UINLSPropertyEditor.getMessageConstantFromEncodedTag(UINLSPropertyEditor.getEncodedTagFromMessageField("s103")));
                nonCustomizableTags_.add(UINLSPropertyEditor.getMessageConstantFromEncodedTag(UINLSPropertyEditor.getEncodedTagFromMessageField("s104")));
                nonCustomizableTags_.add(UINLSPropertyEditor.getMessageConstantFromEncodedTag(UINLSPropertyEditor.getEncodedTagFromMessageField("s105")));
                nonCustomizableTags_.add(UINLSPropertyEditor.getMessageConstantFromEncodedTag(UINLSPropertyEditor.getEncodedTagFromMessageField("s107")));
                nonCustomizableTags_.add(UINLSPropertyEditor.getMessageConstantFromEncodedTag(UINLSPropertyEditor.getEncodedTagFromMessageField("s108")));
            }

            // Vector.contains compares with equals, so a match needs the same message constant
            // string.
            if (nonCustomizableTags_.contains(thisTag))
                allowed = false;
        }
        catch (Exception e)
        {
            allowed = true;
        }

        return allowed;
    }
}
