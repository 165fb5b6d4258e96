/*
 * Shows as a Boolean column whether a resource is marked current by its event_current attribute,
 * and presets the column filter, a UIUnownedEventSFFilter, to TRUE.
 */
package com.syrerio.tbsm.ui.table;

import com.syrerio.tbsm.common.TMIsLoggable;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.ui.view.UIViewContainer;

/**
 * Represents flags indicating if an Event or AlertState represents the "current" event.
 */
public class UIColumnEventCurrentFlag extends UIViewColumn {
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5724-C51\n"
      + "(C) Copyright by Example Vendor Inc. 2001, 2003.  All rights reserved.\n\n"
      + "US Government Users Restricted Rights - Use, duplication, or\n"
      + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";

  private static final String CLASS_NAME = UIColumnEventCurrentFlag.class.getName();

  private static final int DEFAULT_WIDTH = 20;

  public UIColumnEventCurrentFlag(final TMViewColumn column, final UIViewContainer uiViewContainer) {
    super(column);

    // The Boolean column class matches getValue, which returns only Boolean.TRUE or Boolean.FALSE.
    setColumnClass(Boolean.class);
    setInitialWidth(DEFAULT_WIDTH);
    final UIUnownedEventSFFilter f = new UIUnownedEventSFFilter();
    f.setObjectValue(Boolean.TRUE);
    setFilter(f);
  }

  /**
   * Returns whether the event is the current one.
   */
  public Object getValue(final TMResource resource) {
    // this field may be null
    final Object ec_obj = resource.getAttributes().getValue("event_current");
    // if unable to determine, assume its current
    int event_current = 1;
    // Any integer other than 0 counts as current: "0" gives FALSE and "2" gives TRUE, while a null
    // attribute keeps the default 1 and gives TRUE.
    if (ec_obj != null) {
      try {
        event_current = Integer.parseInt(String.valueOf(ec_obj));
      } catch (final NumberFormatException ex) {
        // An unparsable value is logged as a warning only when trace logging at that level is
        // enabled, and the cell stays TRUE.
        if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_WARNING)) {
          Loggers.Trace.text(TMConstants.RAS_WARNING, CLASS_NAME, "getValue",
              "Unexpected value for column event_current:" + ec_obj + " resource:" + resource);
        }
      }
    }
    return event_current != 0 ? Boolean.TRUE : Boolean.FALSE;
  }
}
