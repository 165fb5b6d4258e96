package com.syrerio.tbsm.ui.viewbar;

import com.syrerio.tbsm.ui.external.IPsUIContext;

import javax.swing.ImageIcon;

/**
 * A viewbar entry: UI context, icon and selection state.
 */

public class PsViewbarItem {
    /**
     * Plain holder with no checks: null for any field is kept as given.
     */
    private IPsUIContext ui_;
    private ImageIcon icon_;
    private boolean selected_ = false;

/**
 * PsViewbarItem constructor.
 *
 * @param uiContext com.syrerio.tbsm.ui.external.IPsUIContext
 * @param icon javax.swing.ImageIcon
 * @param selected boolean
 */
public PsViewbarItem(IPsUIContext uiContext, ImageIcon icon, boolean selected) {
    super();

    // The constructor goes through the setters, so any override of them also applies during
    // construction.
    setUI(uiContext);
    setIcon(icon);
    setSelected(selected);

}
/**
 * @return javax.swing.ImageIcon
 */
public ImageIcon getIcon() 
{
    return this.icon_;
} 
/**
 * @return com.syrerio.tbsm.ui.external.IPsUIContext
 */
public IPsUIContext getUI() 
{
    return this.ui_;
} 
/**
 * @return boolean
 */
public boolean isSelected() 
{
    return this.selected_;
} 
/**
 * @param icon javax.swing.ImageIcon
 */
public void setIcon(ImageIcon icon) 
{
    this.icon_=icon;
} 
/**
 * @param selected Set whether the item is selected
 */
public void setSelected(boolean selected) 
{
    this.selected_=selected;
} 
/**
 * @param ui com.syrerio.tbsm.ui.external.IPsUIContext
 */
public void setUI(IPsUIContext ui) 
{
    this.ui_=ui;
} 
}
