package com.syrerio.tbsm.ui.util;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMEventPriority;

import java.awt.Component;
import java.awt.Font;
import java.beans.Beans;
import java.util.Iterator;

import javax.swing.JList;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

/**
 * A combo box for selecting an event priority.
 */
public class UIEventPriorityComboBox extends UISearchComboBox implements TMConstants {
    private final static String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n"
            + "5724-C51\n"
            + "(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n\n"
            + "US Government Users Restricted Rights - Use, duplication, or\n"
            + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

    private final static String CLASS_NAME = UIEventPriorityComboBox.class.getName();

    /**
     * When false, items at or above the selected index are rendered in plain font weight.
     */
    private boolean renderAsMinimumSelection_ = false;

    /**
     * Creates a new UIEventPriorityComboBox with the default values.
     */
    public UIEventPriorityComboBox() {
        // Items are loaded before the renderer is installed; the renderer depends on the selected
        // index, not on the item values.
        initData();
        setRenderer(new MinimumSelectionComboBoxRenderer(this));
    }

    /**
     * Returns the selected priority value.
     * 
     * @return The event priority
     */
    public int getPriority() {
        // The selected item is converted with String.valueOf, so an empty selection is looked up
        // as the text "null".
        return TMEventPriority.getPriorityFromPriorityText(String.valueOf(getSelectedItem()));
    }

    /**
     * Priority values initialization.
     */
    private void initData() {

        // check if we are in design mode - introspecting on this bean from a
        // development or configuration tool. In this case, add only the response
        // time items (Critical, Warning, Information) - else add all the displayable
        // event priority values
        if (!Beans.isDesignTime()) {

            // add the pre-defined object priorities
            Iterator iter = TMEventPriority.getDisplayableValues().iterator();
            String objPriC;

            while (iter.hasNext()) {
                // The displayable values must be Strings; any other element type throws
                // ClassCastException here.
                objPriC = (String) iter.next();
                addItem(objPriC);
            }

        } else {
            // design time - add only the response time items
            addItem("Critical");
            // Design-time entries are fixed literals and do not come from TMEventPriority.
            addItem("Warning");
            addItem("Information");
        }
    }

    /**
     * Returns the render as minimum selection property.
     * 
     * @return If the property is true, then the display is updated to reflect that items
     *         lower than the display value should also be selected. If the property is
     *         false, then selecting an item does not affect the other items displayed in
     *         the box.
     * 
     * @see setRenderAsMinimumSelection
     */
    public boolean isRenderAsMinimumSelection() {
        return renderAsMinimumSelection_;
    }

    /**
     * This method selects the item displayed in the box. Only the specified priority is
     * selected - items lower than the specified priority are not selected.
     * 
     * @param priority The priority to select and display in the combo box
     * 
     * @see isRenderAsMinimumSelection
     */
    public void setPriority(int priority) {
        // The priority number is converted to its display text, because the items are stored as
        // text.
        setSelectedItem(TMEventPriority.getDisplayablePriority(priority));
    }

    /**
     * This method sets the property indicating that selecting an item in the box will
     * display the selected item on the combo box label, and display all items with a
     * priority lower that the selected item in bold font.
     * 
     * @param renderAsMinimumSelection If the property is true, then the display is updated
     *            to reflect that items lower than the display value should also be
     *            selected. If the property is false, then selecting an item does not
     *            affect the other items displayed in the box.
     * 
     * @see isRenderAsMinimumSelection
     */
    public void setRenderAsMinimumSelection(boolean renderAsMinimumSelection) {
        renderAsMinimumSelection_ = renderAsMinimumSelection;
    }

    /**
     * This container renders combo box items, changing the label of the combo box to the
     * currently selected item, and changing the font weight of combo box items between
     * bold and plain depending on the value of if the item is below or above the selected
     * item in value.
     *  
     */
    static class MinimumSelectionComboBoxRenderer extends BasicComboBoxRenderer {
        private final UIEventPriorityComboBox outer;

        MinimumSelectionComboBoxRenderer(final UIEventPriorityComboBox comboBox) {
            this.outer = comboBox;
        }

        /**
         * One renderer component is reused for every cell, so the font and colors must be set on
         * each call.
         */
        public Component getListCellRendererComponent(JList list, Object value,
                int index, boolean isSelected, boolean cellHasFocus) {

            // The family is taken from the renderer's current font, which was set by the previous
            // call.
            String family = getFont().getFamily();
            int size = getFont().getSize();

            // only use the first font elementin the list
            // (ie. truncate off any extra font definitions)

            if (family.indexOf(".") > -1) {
                // Keeps only the text before the first dot, e.g. "Dialog.plain" becomes "Dialog".
                family = family.substring(0, family.indexOf("."));
            }

            // Swing passes index -1 when rendering the combo box's own display area rather than a
            // popup row.
            if (index == -1) {
                // the main combo box label, set to bold
                setFont(new Font(family, Font.BOLD, size));
            } else {
                // Rows at or above the selection count as selected. With selected index 2, rows 0
                // to 2 go bold when the flag is set. With no selection (-1), every row is plain.
                if (index <= list.getSelectedIndex()) {
                    // bold only when rendering as minimum selection, else plain font weight
                    setFont(new Font(family, outer.isRenderAsMinimumSelection() ? Font.BOLD
                            : Font.PLAIN, size));
                } else {
                    // the rest of the items, set as plain font weight
                    setFont(new Font(family, Font.PLAIN, size));
                }

            }

            // Standard list colors, independent of the bold and plain rule above.
            if (isSelected) {
                setBackground(list.getSelectionBackground());
                setForeground(list.getSelectionForeground());
            } else {
                setBackground(list.getBackground());
                setForeground(list.getForeground());
            }

            // Set the text.
            setText((value == null) ? "" : value.toString());

            // Returns the shared component, which is configured for this one cell only.
            return this;
        }
    }
}
