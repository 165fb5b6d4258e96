/*
 * Extends the Action-based description in IPsUIActionInfo with menu-oriented state: a check-box
 * flag and its checked state, visibility, submenu and group markers, an active flag, and one
 * optional PopupMenuListener. The string constants are property keys added to the inherited ones,
 * and each matches one of these flag pairs by name.
 */
package com.syrerio.tbsm.ui.external;

import javax.swing.event.PopupMenuListener;

public interface IUIActionInfo extends IPsUIActionInfo {

  /** attributes */
  public static final String CHECKBOX			= "checkbox";
  public static final String CHECKED			= "checked";
  public static final String VISIBLE			= "visible";
  public static final String ACTIVE 			= "active";
  public static final String POPUPMENULISTENER	= "popupmenulistener";
  public void setCheckBox( boolean isCheckBox);
  public boolean isCheckBox();
  /** Applicable only to checkboxes. */
  public void setChecked( boolean isChecked );
  public boolean isChecked();

  public void setVisible( boolean b );
  public boolean isVisible();

  public boolean isSubmenu();
  public void setSubmenu(boolean isSubmenu);

  /** used typically with group type */
  public boolean isGroup();
  public void setGroup( boolean isGroup );

  public boolean isPopupMenuListenerItem();
  /** there is only one popupmenulistener allowed for an item */
  public void  setPopupMenuListenerItem(boolean isPopupMenuListenerItem);
  public PopupMenuListener  getPopupMenuListener ();
  public void setPopupMenuListener ( PopupMenuListener pml);

  public boolean isActive();
  public void    setActive(boolean isActive);

} // end interface IUIActionInfo
