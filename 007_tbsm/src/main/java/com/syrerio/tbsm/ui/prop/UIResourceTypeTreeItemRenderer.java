package com.syrerio.tbsm.ui.prop;

import com.syrerio.pfdk.uil.util.UilGridBagHelper;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMDisplayProperties;
import com.syrerio.tbsm.common.TMMetaObjectClass;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.ui.util.UIDefaultDisplayColors;
import com.syrerio.tbsm.ui.util.UIGuiScaledImage;
import com.syrerio.tbsm.ui.util.UIImageLoader;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellRenderer;

/**
 * User interface resource type tree item renderer.
 *
 */
public class UIResourceTypeTreeItemRenderer extends JPanel implements TreeCellRenderer, TMConstants {

    private TMDisplayProperties fDisplayProperties = null;
    /**
     * Transient, so it is not serialized. Because it is null after deserialization,
     * getDefaultIcon() reloads it on first use.
     */
    private transient ImageIcon defaultIcon_ = null; // Holds default icon - loaded as needed only by renderer

/**
 * UIResourceTypeTreeItemRenderer constructor.
 *
 */
public UIResourceTypeTreeItemRenderer() {
    super();
}


/**
 * Load the default icon as needed only by the renderer.
 *
 * @return The default icon
 */
private ImageIcon getDefaultIcon() {
    // Loaded once, on first need, and reused for every later cell.
    if (defaultIcon_ == null) {
        defaultIcon_ = UIImageLoader.getImageIcon(UIImageLoader.getIconNameCIDDefault(0));
    }
    return defaultIcon_;
}


public TMDisplayProperties getDisplayProperties() { return fDisplayProperties; }


/**
 * Each colour falls back to the default on its own when there are no display properties or that
 * one colour is null. Partial display properties are therefore mixed with defaults.
 */
private Color getSelectionBackgroundColor() {
    Color bgColor = null;
    TMDisplayProperties dp = getDisplayProperties();
    if (dp != null && dp.getSelectionBackgroundColor() != null) {
        bgColor = dp.getSelectionBackgroundColor();
    }
    else { // no display properties, use default colors
        bgColor = UIDefaultDisplayColors.getSelectionBackgroundColor(1);
    }
    return bgColor;
}


private Color getSelectionForegroundColor() {
    Color fgColor = null;
    TMDisplayProperties dp = getDisplayProperties();
    if (dp != null && dp.getSelectionForegroundColor() != null) {
        fgColor = dp.getSelectionForegroundColor();
    }
    else { // no display properties, use default colors
        fgColor = UIDefaultDisplayColors.getSelectionForegroundColor(1);
    }
    return fgColor;
}


private Color getTextBackgroundColor() {
    Color bgColor = null;
    TMDisplayProperties dp = getDisplayProperties();
    if (dp != null && dp.getBackgroundColor() != null) {
        bgColor = dp.getBackgroundColor();
    }
    else { // no display properties, use default colors
        bgColor = UIDefaultDisplayColors.getBackgroundColor(1);
    }
    return bgColor;
}


private Color getTextForegroundColor() {
    Color fgColor = null;
    TMDisplayProperties dp = getDisplayProperties();
    if (dp != null && dp.getForegroundColor() != null) {
        fgColor = dp.getForegroundColor();
    }
    else { // no display properties, use default colors
        fgColor = UIDefaultDisplayColors.getForegroundColor(1);
    }
    return fgColor;
}


/**
 * Returns the component used for drawing the cell.  This method is
 * used to configure the renderer appropriately before drawing.
 *
 * @return UIResourceTypeTreeItemRenderer that draws the cell.
 */
public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf,
                                              int row, boolean hasFocus) {

    TMServices.getTextBundle();

    // The same panel is reused for every cell. The layout is rebuilt and all children are removed
    // on each call so that the previous row's icon and label do not remain.
    UilGridBagHelper ugbh = new UilGridBagHelper(this);
    ugbh.setDefaultFill(GridBagConstraints.NONE);
    ugbh.setDefaultWeighty(0);
    ugbh.setDefaultWeightx(0);
    ugbh.setDefaultAnchor(GridBagConstraints.CENTER);
    ugbh.setDefaultInsets(new Insets(2, 1, 2, 1));
    setLayout(new GridBagLayout());
    this.removeAll();

    // Color selected/non-selected item
    if (selected && tree.isEnabled()) {
        this.setBackground(getSelectionBackgroundColor());
        this.setForeground(getSelectionForegroundColor());
    }
    else {
        this.setBackground(getTextBackgroundColor());
        this.setForeground(getTextForegroundColor());
    }

    // Render tree node text and icon
    if (value instanceof DefaultMutableTreeNode) {

        Object userObject = ((DefaultMutableTreeNode) value).getUserObject();

        if (userObject instanceof TMMetaObjectClass) {

            TMMetaObjectClass moc = (TMMetaObjectClass) userObject;

            // Add class icon
            ImageIcon tmOCIcon = moc.getResourceTypeIcon();
            // Resource types without their own icon get the shared default icon.
            if (tmOCIcon == null) {
                tmOCIcon = getDefaultIcon();
            }
            UIGuiScaledImage image = new UIGuiScaledImage(tmOCIcon);
            // The image is sized to the icon's own width and height, so it is drawn unscaled.
            image.setAbsoluteSize(new Dimension(tmOCIcon.getIconWidth(), tmOCIcon.getIconHeight()));
            ugbh.addItem(image);

            // Add label
            JLabel label = new JLabel(moc.getLabelForProperties());
            // The label takes the panel's foreground, so selected rows use the selection
            // foreground.
            label.setForeground(this.getForeground());
            // Only the label gets weight and horizontal fill, so it absorbs the extra width while
            // the icon keeps its size.
            ugbh.setDefaultWeightx(1);
            ugbh.setDefaultFill(GridBagConstraints.HORIZONTAL);
            ugbh.addItem(label);
        }
    }
    return this;
}


/**
 * Sets the display properties<br>
 *
 */
public void setDisplayProperties(TMDisplayProperties attributeValue) { fDisplayProperties = attributeValue; }
}
