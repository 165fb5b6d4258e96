package com.syrerio.intl.resources;

import com.syrerio.intl.IntlTimeZone;

import java.util.ListResourceBundle;

/**
 * Root member of the IntlTimeZoneNameResources bundle family, the parent of the translated ones:
 * keys are time-zone IDs, values are the names shown for them. Every available ID is a key, and
 * its name is the ID with underscores turned into spaces, so America/New_York shows as
 * "America/New York".
 */
public class IntlTimeZoneNameResources extends ListResourceBundle
{
  //base bundle name of the time zone names
  public static final String CLASS_NAME = "com.syrerio.intl.resources.IntlTimeZoneNameResources";

  /**
   * Override parent class. Get contents.
   * @return Object[][]. Names for time zone.
   */
  public Object[][] getContents()
    {
    String[] ids = IntlTimeZone.getAvailableIDs();
    Object[][] contents = new Object[ids.length][];
    for (int i = 0; i < ids.length; i++)
      contents[i] = new Object[] { ids[i], ids[i].replace('_', ' ') };
    return contents;
    }
}
