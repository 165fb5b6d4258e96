package com.syrerio.tbsm.ui.dnd;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMResource;

import java.util.ArrayList;
import java.util.List;

/** class UIDragResource
 *
 * This is the default resource for Drag operations.
 *
 */

public class UIDragResource implements TMConstants
{
  /**
   * CLASS_NAME is the name of the current class.
   */

  private static final String CLASS_NAME = UIDragResource.class.getName();

  private static final String COPYRIGHT =
    "\n\nLicensed Materials - Property of IBM\n" +
    "5724-C51\n" +
    "(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n\n" +
    "US Government Users Restricted Rights - Use, duplication, or\n" +
    "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

  private TMResource resource_ = null;

  private UIDragResource parent_ = null;

  /**
   * Created on the first getChildren() call. addChild does not call setParent, so both links must
   * be set by the caller.
   */
  private List children_ = null;

/**
 * Create a new UIDragResource for a given resource.
 * @param resource TMResource
 */

public UIDragResource(TMResource resource)
{

  setResource(resource);

return;
}
  /**
   * Get the resource attribute of this UIDragResource object
   * @return TMResource The resource value
   */

  public TMResource getResource()
  {
    return resource_ ;
  }

private void setResource(TMResource resource)
{
  resource_ = resource;
  return;
}

  /**
   * Get the resource children attribute of this UIDragResource object
   * @return List The resource value
   */

  public List getChildren()
  {
    if ( children_ == null )
      children_ = new ArrayList();
    return children_;
  }

  /**
   * Add a child to this DragResource
   */

  public void addChild( UIDragResource child )
  {
    getChildren().add( child );
  }

  /**
   * Get the parent  attribute of this UIDragResource object
   * @return UIDragResource The parent value
   */

  public UIDragResource getParent()
  {
    return parent_ ;
  }

  /**
   * Set the parent of this DragResource
   */

  public void setParent( UIDragResource parent )
  {
    parent_ = parent;
  }

}
