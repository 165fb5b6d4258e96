/*
 * Computes, per resource id, how far the _UnavailableFiles attribute moved since the previous init
 * call for that resource. init reads the old count from one map, stores the new count there and
 * records the difference in a second map. getValue only reads that second map, so it reports 0
 * until init has run for the resource.
 */
package com.syrerio.tbsm.ui.table;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.common.nls.MessageConstants;

import java.util.HashMap;

/**
 * Column showing the change in the number of unavailable files.
 */
public class UIColumnChange extends UIColumnRunningTotal
    implements TMConstants, MessageConstants {
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5724-C51\n"
      + "(C) Copyright by Example Vendor Inc. 2001, 2003.  All rights reserved.\n\n"
      + "US Government Users Restricted Rights - Use, duplication, or\n"
      + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";

  private static final String CLASS_NAME = UIColumnChange.class.getName();

  private final int DEFAULT_WIDTH = 70;

  /**
   * Holds the last seen _UnavailableFiles per resource id. It may hold null when the attribute was
   * missing, so the next init again yields 0.
   */
  private HashMap unavailFilesMap_ = null;

  private HashMap changeMap_ = null;

  /**
   * Constructor for UIColumnChange.
   */
  public UIColumnChange(TMViewColumn column) {
    super(column);
    setInitialWidth(DEFAULT_WIDTH);
  }

  private HashMap getUnavailFilesMap() {
    if (unavailFilesMap_ == null) {
      unavailFilesMap_ = new HashMap();
    }
    return unavailFilesMap_;
  }
  
  /**
   * Returns the value.
   * 
   * @param resource
   * @return Object
   */
  public Object getValue(TMResource resource) {
    Integer resourceId = new Integer(resource.getId());
    Integer change = (Integer) getChangeMap().get(resourceId);
    // No entry means init has not run for this id.
    if (change == null) {
      change = new Integer(0);
    }
    return change;
  }

  private HashMap getChangeMap(){
    if (changeMap_ == null) {
      changeMap_ = new HashMap();
    }
    return changeMap_;
  }

  public Object init(TMResource res) {
    Integer change = new Integer(0);
    Integer id = new Integer(res.getId());
    Integer prevUnavailFiles = (Integer) getUnavailFilesMap().get(id);
    Integer currentUnavailFiles = (Integer) res.getAttributes().getValue(
        "_UnavailableFiles");
    // A delta needs both counts, so on the first sighting or when the attribute is missing the
    // change stays 0. For example, a previous count of 5 and a current count of 8 give 3.
    if (prevUnavailFiles != null && currentUnavailFiles != null) {
      int changeValue = currentUnavailFiles.intValue()
          - prevUnavailFiles.intValue();
      change = new Integer(changeValue);
    }
    getUnavailFilesMap().put(id, currentUnavailFiles);
    getChangeMap().put(id, change);
    return change;
  }
}
