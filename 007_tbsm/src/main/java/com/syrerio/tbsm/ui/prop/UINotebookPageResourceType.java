/*
 * Abstract base for notebook pages that show a resource type (TMMetaObjectClass). initData stores
 * the type before the base class's initData runs, so subclasses can read it through
 * getResourceType during that call. The icon is loaded by its CID image name.
 */
package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMMetaObjectClass;
import com.syrerio.tbsm.ui.util.UIImageLoader;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public abstract class UINotebookPageResourceType extends UINotebookPage implements TMConstants
{
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n5724-C51\n(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

  private static final String CLASS_NAME = loadClass("com.syrerio.tbsm.ui.prop.UINotebookPageResourceType").getName();

  private TMMetaObjectClass       resourceType_           = null;


/**
 * UINotebookPageResourceType constructor.
 */
public UINotebookPageResourceType() {
  super();
  initialize();
}
/**
 * UINotebookPageResourceType constructor.
 */
public UINotebookPageResourceType( UINotebook pParentNotebook, String pName, String pTitle, String pHelpId, String pIconName, String pDescription)
  {
    // Unlike the no-argument constructor, this one does not call initialize, so the name and size
    // set there are not applied.
    super( pParentNotebook,pName,pTitle,pHelpId,pIconName, pDescription);
  }
/**
 * @return javax.swing.Icon
 */
public Icon getIcon( ) {
  ImageIcon   image = null;
  // With no icon name set, null is returned instead of an icon.
  if (getIconName() != null) {
      image = UIImageLoader.getCIDImageIcon( getIconName());
    }
  return image;
}
/**
 *  Return the resource type shown on this page
 */
public TMMetaObjectClass getResourceType()
{
  return resourceType_;
}
/**
 * Handle uncaught exception
 * @param e java.lang.Throwable
 */
private void handleException(java.lang.Throwable e) {
  // Prints the trace to standard output instead of rethrowing it.
  System.out.println("--------- UNCAUGHT EXCEPTION ---------");
  e.printStackTrace(System.out);
}
protected void initData( TMMetaObjectClass resourceType) {// 2nd version of initData to call base class
  // The type must be set first, because the base initialization that follows may read it.
  setResourceType( resourceType);
  super.initData ( );
  }
/**
 * Perform initialization.
 */
private void initialize() 
  {
    try {
      setName("UINotebookPageResourceType");
      setSize(105, 94);
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }

}
  public void setResourceType(TMMetaObjectClass newValue) {
    this.resourceType_ = newValue;
  }
public void notifyClosed()
{
}
static Class loadClass(String className)
{
  try{
    return Class.forName(className);
  } catch (ClassNotFoundException e){
    // Turns the checked ClassNotFoundException into an Error for use in the static initializer.
    throw new NoClassDefFoundError(e.getMessage());
  }
}

}
