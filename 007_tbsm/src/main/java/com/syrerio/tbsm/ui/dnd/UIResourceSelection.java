package com.syrerio.tbsm.ui.dnd;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

/**
 * UIResourceSelection is the Transferable implementation used for drag and
 * drop of a list of resources.
 */
public class UIResourceSelection implements Transferable, TMConstants {

  private static final String CLASS_NAME = UIResourceSelection.class.getName();
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n5724-C51\n(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

  public static DataFlavor RESOURCE_LIST_FLAVOR;
  public static String RESOURCE_LIST_FLAVOR_NAME = "Vector"; 
  public static DataFlavor CONSOLE_ID_FLAVOR;
  /**
   * Read from TMServices once, at class load. Static initializers run in textual order, so this
   * name is set before the static block below builds CONSOLE_ID_FLAVOR from it.
   */
  public static String CONSOLE_ID_FLAVOR_NAME = TMServices.getServices().getConsoleIdentifier();
  
  //static initializer to initialize our flavors
  static {
  	// If a class lookup fails, the flavor field stays null and that null still goes into
  	// supportedFlavors_.
  	try {
	    	RESOURCE_LIST_FLAVOR = new DataFlavor(Class.forName("java.util.Vector"), RESOURCE_LIST_FLAVOR_NAME);
	    	CONSOLE_ID_FLAVOR = new DataFlavor(Class.forName("java.lang.String"), CONSOLE_ID_FLAVOR_NAME);
  	} catch (ClassNotFoundException e) {
  		TMExceptionHandler.getDefaultHandler().handleException(e, null);
  	}
  }
  
  /**
   * The supported flavors.
   */
  private DataFlavor[] supportedFlavors_ = { RESOURCE_LIST_FLAVOR, 
		DataFlavor.stringFlavor, CONSOLE_ID_FLAVOR};

  /**
   * Get the supported flavors.
   * 
   * @return an array of DataFlavors.
   */
  public DataFlavor[] getSupportedFlavors() {
    // Returns the live array, not a copy, so a caller that writes into it changes what
    // isDataFlavorSupported reports.
    return supportedFlavors_;
  }

  /**
   * The list of resources that was dragged.
   */
  private Vector resourceList_;

  /**
   * @return the selected resource list, its display names or the console
   *         identifier, depending on the requested flavor.
   */
  public synchronized Object getTransferData(DataFlavor requestedFlavor)
      throws IOException, UnsupportedFlavorException {

    Object data = null;

    if (requestedFlavor.equals(RESOURCE_LIST_FLAVOR)) {
      data = getResourceList();
    } else if (requestedFlavor.equals(CONSOLE_ID_FLAVOR)
        && CONSOLE_ID_FLAVOR.getHumanPresentableName().equals(requestedFlavor.getHumanPresentableName())) {
      // CONSOLE_ID_FLAVOR equals stringFlavor by DataFlavor.equals (same MIME type and class), so
      // only the human presentable name tells them apart, and this test must come first.
      return TMServices.getServices().getConsoleIdentifier();
    } else if (requestedFlavor.equals(DataFlavor.stringFlavor)) {
    	// One long display name per line. For resources "A" and "B" this gives "A\nB". Every
    	// element of the list must be a TMResource, or the cast throws ClassCastException.
    	StringBuffer buff = new StringBuffer();    
    	Iterator i = getResourceList().iterator();
    	while (i.hasNext()) {
    		buff.append(((TMResource)i.next()).getDisplayNameLong());
    		buff.append("\n");
    	}
    	// remove trailing newline
    	int length = buff.length();
    	// An empty list leaves the buffer empty, and setLength(-1) would throw, so only trim when
    	// there is something to trim.
    	if (length > 0)
    		buff.setLength(length-1);
    	return buff.toString();
    } else {
      throw new UnsupportedFlavorException(requestedFlavor);
    }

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
   * @param requestedFlavor the flavor to check.
   * @return true if this Transferable can provide data in the requested flavor,
   *         otherwise false.
   */
  public boolean isDataFlavorSupported(DataFlavor requestedFlavor) {
    boolean found = false;
    // Linear search over the small flavor array; it stops at the first match.
    for (int i = 0; (!found) && (i < supportedFlavors_.length); i++) {
      if (supportedFlavors_[i].equals(requestedFlavor))
        found = true;
    }
    return found;
  }

  /**
   * Ability to construct this object with data from the constructor.
   * 
   * @param vrids
   *          A vector of resources.
   */
  public UIResourceSelection(Vector vrids) {
    // The vector is kept by reference, so later changes by the caller show up in the transferred
    // data.
    setResourceList(vrids);
  }

  /**
   * @return the resource list that will be dropped.
   */
  public Vector getResourceList() {
    return resourceList_;
  }

  /**
   * Set this transferable object to transfer the new resource list.
   * 
   * @param rids the resource list to be transferred.
   */
  private void setResourceList(Vector rids) {
    resourceList_ = rids;
  }

}
