package com.syrerio.tbsm.ui.dnd;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMExceptionHandler;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

/**
 * UITreeSelection is the Transferable implementation used for drag and drop
 * within the tree.
 * 
 */
public class UITreeSelection implements Transferable, TMConstants {

  private static final String CLASS_NAME = UITreeSelection.class.getName();

  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n5724-C51\n(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

  public static DataFlavor DRAG_RESOURCE_FLAVOR;
  public static String DRAG_RESOURCE_FLAVOR_NAME = "UIDragResource";
  static {
  	try {
  		// The flavor's representation class is UIDragResource. If that class cannot be loaded,
  		// DRAG_RESOURCE_FLAVOR stays null and goes into supportedFlavors_ as null.
  		DRAG_RESOURCE_FLAVOR = new DataFlavor(Class.forName("com.syrerio.tbsm.ui.dnd.UIDragResource"), DRAG_RESOURCE_FLAVOR_NAME);
  	} catch (ClassNotFoundException e) {
			TMExceptionHandler.getDefaultHandler().handleException(e, null); 		
  	}
  }
  
  /**
   * Array order is the order getTransferDataFlavors reports, with the drag resource flavor first,
   * ahead of plain text.
   */
  private DataFlavor[] supportedFlavors_ = { DRAG_RESOURCE_FLAVOR,
      DataFlavor.stringFlavor  };

  /**
   * Get the supported flavors.
   * 
   * @return an array of DataFlavors.
   */
  public DataFlavor[] getSupportedFlavors() {
    return supportedFlavors_;
  }

  /**
   * The resource that was dragged.
   */
  private UIDragResource nodeTransfer_;

  /**
   * @param requestedFlavor the flavor in which the data is requested.
   * @return the dragged resource, or its name for the string flavor.
   * @throws IOException
   * @throws UnsupportedFlavorException
   * @see Transferable
   */
  public synchronized Object getTransferData(DataFlavor requestedFlavor)
      throws IOException, UnsupportedFlavorException {

    Object data = null;

    if (requestedFlavor.equals(DRAG_RESOURCE_FLAVOR)) {
      data = getDragResource();
    } else if (requestedFlavor.equals(DataFlavor.stringFlavor)){
			// Requires both the drag resource and its resource to be non-null, or this throws
			// NullPointerException.
			data = getDragResource().getResource().getName();
    } else 
    	throw new UnsupportedFlavorException(requestedFlavor);

    return data;
  }

  /**
   * Get the flavors that this Transferable supports.
   * 
   * @return a DataFlavor array containing all flavors supported by this
   *         Transferable.
   */
  public DataFlavor[] getTransferDataFlavors() {
    return getSupportedFlavors();
  }

  /**
   * Checks to see whether this Transferable supports the given flavor.
   * 
   * @return true if this Transferable can provide data in the requested flavor,
   *         otherwise false.
   */
  public boolean isDataFlavorSupported(DataFlavor requestedFlavor) {
    boolean found = false;
    for (int i = 0; (!found) && (i < supportedFlavors_.length); i++) {
      if (supportedFlavors_[i].equals(requestedFlavor))
        found = true;
    }
    return found;
  }

  /**
   * Ability to construct this object with data from the constructor.
   */
  public UITreeSelection(UIDragResource dr) {
    // setDragResource is public, so the content can be replaced after construction;
    // getTransferData always reads the current value.
    setDragResource(dr);
  }

  /**
   * @return the UIDragResource object that will be dropped.
   */
  public UIDragResource getDragResource() {
    return nodeTransfer_;
  }

  /**
   * Set this transferable object to transfer the new resource.
   * 
   * @param dr
   *          the resource to be transferred.
   */
  public void setDragResource(UIDragResource dr) {
    nodeTransfer_ = dr;
  }

}
