package com.syrerio.tbsm.ui.util;

import com.ibm.logging.IGate;
import com.syrerio.intl.IntlPreferencesImpl;
import com.syrerio.pfdk.uil.mcsftable.UilMCSFTable;
import com.syrerio.tbsm.common.Base64Converter;
import com.syrerio.tbsm.common.TMAssert;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMIsLoggable;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.common.nls.TMTextBundle;
import com.syrerio.tbsm.ui.table.UITableState;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * Static helper methods for the user interface: layout, fonts, date and time
 * formatting, time zone conversion and table state persistence.
 */
public class UIUtil implements TMConstants, MessageConstants
{
    private static final String COPYRIGHT =
      "\n\nLicensed Materials - Property of Example Corp\n"
    + "5724-C51\n"
    + "(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n"
    + "\nUS Government Users Restricted Rights - Use, duplication, or\n"
    + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";


   /**
    * A string containing this class's name.
    */
   private static final String CLASS_NAME = UIUtil.class.getName();

   /**
    * One calendar is shared by every caller of this class. Each conversion below clears it and
    * resets its zone and time, so a calendar obtained from getGregorianCalendar may have a
    * different time and zone after any conversion runs.
    */
   private static GregorianCalendar gregorianCalendar_ = null;

   /**
    * List of locales which require larger fonts.
    */
   private static Locale[] LARGE_FONT_LOCALES_ = { Locale.KOREAN, Locale.KOREA, Locale.KOREAN,
                                                   Locale.SIMPLIFIED_CHINESE, Locale.TRADITIONAL_CHINESE,
                                                   Locale.JAPAN, Locale.JAPANESE};
   /**
    * Maximum field width in pixels, computed lazily as a portion of the screen width.
    * Text fields wider than this are limited so they do not exceed the screen size.
    */
   private static int fgMaxWidth = 0;
   private static double MAX_FIELD_SCREEN_PORTION = 0.5;
   static
   {
      /**
       * Remove the Enter key binding from the keymaps of single line text fields
       * and password fields.
       */
      JTextField textField = new JTextField();
      // This runs once, when the class loads. A throwaway field is used only to reach the keymap,
      // and only the Enter binding is removed. The same is done for the password field's keymap.
      KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
      textField.getKeymap().removeKeyStrokeBinding(stroke);
      JPasswordField passwordField = new JPasswordField();
      passwordField.getKeymap().removeKeyStrokeBinding(stroke);
   }


/**
 * Adjust the specified dimension by screen size and reference size.
 *
 * @param dimensionToAdjust the dimension to adjust for screen size
 * @param referenceDimension the reference dimension by which to adjust
 * @return the adjusted dimension
 *
 */
public static Dimension adjustDimensionToScreenSize(Dimension dimensionToAdjust,
                                                    Dimension referenceDimension)
{
   Dimension adjustedDimension = null;

   // A null dimension returns null; the reference is not checked.
   if (dimensionToAdjust != null)
   {
      Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

      // Each side is scaled by screen size / reference size and rounded up. For example, 400x300
      // with a reference of 800x600 on a 1600x1200 screen gives 800x600. The reference must not be
      // null.
      adjustedDimension = new Dimension((int)Math.ceil(
         (dimensionToAdjust.getWidth() * screenSize.getWidth())/ referenceDimension.getWidth()),
         (int)Math.ceil((dimensionToAdjust.getHeight() * screenSize.getHeight()) / referenceDimension.getHeight()));
   }

   return adjustedDimension;
}

/**
 * Assigns a mnemonic to a UI button.  The mnemonic is the first character of
 * the text stored under the key formed by appending "Mnem" to the title key.
 * For example, assignMnemonic("u511", myButton) looks up the key "u511Mnem".
 *
 * @param titleKey the title key of the button
 * @param button the button to receive the mnemonic
 */
public static void assignMnemonic(String titleKey, AbstractButton button)
{
   if (TMServices.getTextBundle().doesKeyExist(titleKey + "Mnem"))
   {
      String mnemonicString = TMServices.getTextBundle().getText(titleKey + "Mnem");
      if (mnemonicString != null)
      {
         // Only the first character is used, so the mnemonic text must not be empty.
         button.setMnemonic(mnemonicString.charAt(0));
      }
   }
}


/**
 * Build a dialog caption that indicates the dialog is debug.
 *
 * @param dialogCaption a caption text
 * @return string The dialogCaption alone if not display debug in console, otherwise dialogCaption appended by " ***DEBUG***".
 */
public static String buildDebugTitle(String dialogCaption)
{
   if (TMServices.isDebugDisplay())
   {
      return dialogCaption + " ***DEBUG***";
   }
   else
   {
      return dialogCaption;
   }
}


/**
* Build a string of elapsed time in format "hh:mm:ss.ddd" where "hh" is hours,
* "mm" is minutes, "ss" is seconds, "ddd" is milliseconds. The method has parameter
* boolean withMillis, when value is true then "ddd" is appended to the string, otherwise
* the string on access is limited to "hh:mm:ss".
* 
* @param elapsedTime Long value of elapsed time in milliseconds.
* @param withMillis A boolean value. When value is true then "ddd" is appended to the string, otherwise
* the string on access is limited to "hh:mm:ss".
* @return string String representing the elapsed time.
*/
public static String buildElapsedTimeString(long elapsedTime, boolean withMillis)
{

   // For example, 3,723,456 ms gives "01:02:03" and, with milliseconds, "01:02:03.456". Hours,
   // minutes and seconds are padded to two digits only when below 10; milliseconds to three digits.
   StringBuffer elapsedTimeBuffer = new StringBuffer();

   // Build a time string with the format HH:MM:SS.
   long seconds = (elapsedTime / 1000L) % 60L;
   long minutes = (elapsedTime / 1000L / 60L) % 60L;
   long hours = elapsedTime / 1000L / 60L / 60L;


   if (hours < 10L)
   {
      elapsedTimeBuffer.append("0");
   }
   elapsedTimeBuffer.append(hours + ":");

   if (minutes < 10L)
   {
      elapsedTimeBuffer.append("0");
   }
   elapsedTimeBuffer.append(minutes + ":");

   if (seconds < 10L)
   {
      elapsedTimeBuffer.append("0");
   }
   elapsedTimeBuffer.append(seconds);


   if (withMillis == true)
   {
      // Append the milliseconds part.
      // elapsedTime is in millisecond.
      long milliseconds = elapsedTime % 1000L;
      elapsedTimeBuffer.append("." + String.valueOf(1000L + milliseconds).substring(1));
   }

   return elapsedTimeBuffer.toString();

}


/**
 * Convert a given GMT time to the given time zone. 
 * @param timeToConvert The time in GMT.
 * @param timeZone The time zone to which the time is converted.
 * @return long The specified time for the given time zone.
 */
static public long convertFromGMT(long timeToConvert, final TimeZone timeZone)
{
   // Get the shared calendar.
   GregorianCalendar gregorianCalendar = getGregorianCalendar();

   // Nothing to do if the target zone is GMT.
   if (timeZone.getID().equals(TimeZone.getTimeZone("GMT").getID()))
   {
      return timeToConvert;
   }

   // Set the calendar to GMT and to the GMT time.
   gregorianCalendar.clear();
   gregorianCalendar.setTimeZone(TimeZone.getTimeZone("GMT"));
   gregorianCalendar.setTime(new Date(timeToConvert));
   // Clearing the offset fields after setting the GMT instant stops them from keeping their GMT
   // values. When the zone is switched below, the reads recompute them for the target zone at this
   // same instant.
   gregorianCalendar.clear(Calendar.ZONE_OFFSET);
   gregorianCalendar.clear(Calendar.DST_OFFSET);

   // Switch the calendar to the target zone and read its offsets.
   gregorianCalendar.setTimeZone(timeZone);
   int rawOffset = gregorianCalendar.get(Calendar.ZONE_OFFSET);
   int dst = gregorianCalendar.get(Calendar.DST_OFFSET);

   // The result is the GMT instant shifted by the target zone's offsets at that moment. For
   // example, 0 ms with a zone at raw +1 h and no daylight saving in effect gives 3,600,000.
   return timeToConvert + rawOffset + dst;
}


/**
 * Convert a given time from one time zone to another. 
 * @param timeToConvert The time for the given time zone.
 * @param sourceTimeZone The time zone for the given time.
 * @param targetTimeZone The time zone to which the given time is to be converted.
 * @return long The specified time for the new time zone.
 */
static public long convertTimeZone(long timeToConvert, final TimeZone sourceTimeZone, final TimeZone targetTimeZone)
{
	// Zones are compared by ID only. Any other pair is converted in two steps through GMT.
	if(sourceTimeZone.getID().equals(targetTimeZone.getID()))
		return timeToConvert;
   return convertFromGMT(convertToGMT(timeToConvert, sourceTimeZone), targetTimeZone);
}


/**
 * Convert a given time from local, corresponding to the time zone to GMT. 
 * @param timeToConvert The time for the given time zone.
 * @param timeZone The time zone for the given time.
 * @return long The specified time for the GMT time zone.
 */
static public long convertToGMT(long timeToConvert, final TimeZone timeZone)
{
   if (timeZone.getID().equals(TimeZone.getTimeZone("GMT").getID()))
   {
      return timeToConvert;
   }

   // Going back to GMT subtracts the raw offset first. The daylight test then runs on that result,
   // and daylight time always counts as exactly one hour here, whatever the zone's own savings
   // amount is. For example, 12:00 local at raw +1 h during daylight time gives 11:00, then 10:00
   // GMT.
   long gmtTime = timeToConvert - timeZone.getRawOffset();

   if (timeZone.inDaylightTime(new Date(gmtTime)) == true)
   {
      gmtTime -= (60 * 60 * 1000);
   }

   return gmtTime;
}

/**
 * Convert a given time from a given time zone to the default time zone of the GUI. 
 * @param timeToConvert The time for the given time zone.
 * @param timeZone The time zone for the given time.
 * @return long The specified time for the GUI time zone.
 */
static public long convertToGuiTimeZone(long timeToConvert, final TimeZone timeZone)
{
   // Get the shared calendar.
   GregorianCalendar gregorianCalendar = getGregorianCalendar();

   // Nothing to do if the given zone is already the GUI time zone.
   TimeZone guiTimeZone = TimeZone.getDefault();
   if (timeZone.getID().equals(guiTimeZone.getID()))
   {
      return timeToConvert;
   }

   // The time is brought to GMT first. The steps below then mirror convertFromGMT, using the
   // default zone as the target.
   long gmtTime = convertToGMT(timeToConvert, timeZone);

   // Set the calendar to GMT and to the GMT time.
   gregorianCalendar.clear();
   gregorianCalendar.setTimeZone(TimeZone.getTimeZone("GMT"));
   gregorianCalendar.setTime(new Date(gmtTime));
   gregorianCalendar.clear(Calendar.ZONE_OFFSET);
   gregorianCalendar.clear(Calendar.DST_OFFSET);

   // Switch the calendar to the GUI time zone and read its offsets.
   gregorianCalendar.setTimeZone(guiTimeZone);
   int rawOffset = gregorianCalendar.get(Calendar.ZONE_OFFSET);
   int dst = gregorianCalendar.get(Calendar.DST_OFFSET);

   return gmtTime + rawOffset + dst;
}


/**
 * Create a single UIButton for a push button panel.
 *
 * @param listener the action listener for the button
 * @param buttonKey the button key (e.g. u2105)
 * @return UIButton the push button object
 *
 */

public static UIButton createPushButton(ActionListener listener, String buttonKey)
{
		UIButton newButton = new UIButton();
		String buttonTitle = UINLSPropertyEditor.getEncodedTagFromMessageField(buttonKey);

		newButton.setText(buttonTitle);

		// The action command is the key, not the displayed text, so listeners can tell buttons
		// apart in any language.
		newButton.setActionCommand (buttonKey);

		newButton.addActionListener(listener);

		return newButton;
}

/**
 * Create a push button panel with the specified push buttons.
 * It is assumed that the push buttons were setup and provided by the caller.
 * The horizontal orientation is the default.
 *
 * @param pushButton the push buttons to place in the panel
 * @return Component the panel component
 *
 */

public static Component createPushButtonPanel(JButton[] pushButton)
{
   return createPushButtonPanel(pushButton, JToolBar.HORIZONTAL);
}


/**
 * Create a push button panel with the specified push buttons.
 * It is assumed that the push buttons were setup and provided by the caller.
 *
 * @param pushButton the provided push button array
 * @param orientation the intended button orientation (via JToolBar)
 * @return Component the panel component
 *
 */

public static Component createPushButtonPanel(JButton[] pushButton,
                                              int orientation)
{
   Component buttonPanel = null;

   // The array itself must not be null, though its entries may be.
   TMAssert.notNull(pushButton);

   if (orientation == JToolBar.HORIZONTAL)
   {
      // Buttons in one row inside a horizontal box, inside a vertical box -- with glue to the left.

      Box vertBox  = Box.createVerticalBox();
      vertBox.add(new UIGuiGridSpacer());

      Box horizBox = Box.createHorizontalBox();
      horizBox.add(new UIGuiGridSpacer());   // space on left of buttons
      horizBox.add(Box.createGlue());        // pushes the buttons to the right
      //
      // All buttons will presume the same sized - and we can then build a grid and add.
      JPanel buttonPnl = new JPanel(new GridLayout(1, 0, 5, 0));  // one row containing all columns for buttons, 5 pix spacing
      horizBox.add(buttonPnl);
      //
      for (int i = 0; i < pushButton.length; i++)
      {
         // Null entries in the array are skipped, so callers can leave gaps.
         if (pushButton[i] != null)
            buttonPnl.add(pushButton[i]);
      }

      // Capping the maximum at the preferred size keeps the box from stretching the button grid.
      buttonPnl.setMaximumSize(buttonPnl.getPreferredSize());

      horizBox.add(new UIGuiGridSpacer());   // space on right of buttons
      vertBox.add(horizBox);                 // add the button row
      vertBox.add(new UIGuiGridSpacer());

      buttonPanel = vertBox;
   }
   else
   {
      // Buttons in one column inside a vertical box, inside a horizontal box -- with glue below.

      Box horizBox = Box.createHorizontalBox();
      Box vertBox  = Box.createVerticalBox();

      vertBox.add(new UIGuiGridSpacer());

      JPanel buttonPnl = new JPanel(new GridLayout(0, 1, 0, 2));    // all rows, only one column, 2 pix
      for (int i = 0; i < pushButton.length; i++)
      {
         if (pushButton[i] != null)
         {
            // Narrow margins keep the stacked buttons compact.
            pushButton[i].setMargin(new Insets(0, 2, 0, 2));
            buttonPnl.add(pushButton[i]);
         }
      }

      buttonPnl.setMaximumSize(buttonPnl.getPreferredSize());

      vertBox.add(buttonPnl);                // add the buttons column
      vertBox.add(new UIGuiGridSpacer());
      vertBox.add(Box.createGlue());


      horizBox.add(new UIGuiGridSpacer());
      horizBox.add(vertBox);                 // add the buttons column
      horizBox.add(new UIGuiGridSpacer());

      buttonPanel = horizBox;
   }

   return buttonPanel;
}


/**
 * Get a string representation for a dimension.
 *
 * @return String the string value for the dimension (x,y flat format)
 * @param dimension the dimension object to format
 */
public static String formatDimension(Dimension dimension)
{
   String stringValue = "";

   if (dimension != null)
   {
      // Produces the "width,height" form that parseDimension reads back, for example "640,480". A
      // null dimension gives "", which parses back to null.
      stringValue = String.valueOf(dimension.width) + "," + String.valueOf(dimension.height);
   }
   return stringValue;
}


/**
 * Get a string representation for a point.
 *
 * @return String the string value for the point (x,y flat format)
 * @param point the point object to format
 */
public static String formatPoint(Point point)
{
   String stringValue = "";

   if (point != null)
   {
      stringValue = String.valueOf(point.x) + "," + String.valueOf(point.y);
   }
   return stringValue;
}


/**
 * Decrease the font size based on locale.
 * If the locale is not a large font locale, decrease font by specified amount;
 * otherwise keep the size, but at least 12.
 *
 * @param defaultFont the default font to adjust
 * @param decreasingSize the amount of size to be decreased
 * @return int the adjusted font size
 */
public static int getDecreasedFontSizeBasedOnLocale(Font defaultFont, int decreasingSize)
{
  int newSize = 0;

  if (isLargeFontLocale() == false)
  {
     newSize = defaultFont.getSize() - decreasingSize;
  }
  else
  {
     // Large font locales never shrink, and sizes below 12 are raised to 12. For example, size 10
     // decreased by 2 gives 8 normally and 12 in a large font locale.
     newSize = (defaultFont.getSize() >= 12)?defaultFont.getSize():12;
  }

  return newSize;
}


/**
 * Calculate elapsed time given a time object.
 * 
 * @param time the time for which the elapsed time is calculated,
 * @return long The elapsed time in milliseconds with millisecond resolution (i.e. not seconds).  
 */
public static long getElapsedTime(Date time)
{
   long currentTime = 0;
   long elapsedTime = 0;

   // The time passed in is the earlier time.
   long oldTime = time.getTime();

   // Set to now.
   currentTime = new Date().getTime();

   // Calculate the time elapsed from current time (now) and oldTime.
   elapsedTime = currentTime - oldTime;

   return elapsedTime;
}


/**
 * Get the date in a standard format.
 * The pattern is looked up in the text bundle under "s901" followed by the
 * "format_date" preference (default "0").
 * 
 * @param date the date to format
 * @return String the date currently formatted in the locale of the GUI
 */
public static String getFormattedDate(Date date)
{

   SimpleDateFormat formatter;
   String pattern;


   TMTextBundle bundle = TMServices.getTextBundle();

   String dateFmtKey = TMServices.getPreference("format_date", "0");

   // The preference value is appended to the key. For example, preference "1" looks up "s9011".
   pattern = bundle.getText("s901" + dateFmtKey);

   formatter = new SimpleDateFormat(pattern);
   return formatter.format(date);

}


/**
 * Get the current date and time in a standard format.
 * The date is based on the current time.
 * 
 * @return String the date currently formatted in the locale of the GUI
 */
public static String getFormattedTime()
{
   return getFormattedTime(new Date());
}


/**
 * Get the date and time in a standard format.
 * The time and date patterns are combined through the "s906" text.
 * 
 * @param date the date to be formatted 
 * @return String the date currently formatted in the locale of the GUI.
 */
public static String getFormattedTime(Date date)
{

   SimpleDateFormat formatter;
   String pattern;


   TMTextBundle bundle = TMServices.getTextBundle();

   String timeFmtKey = TMServices.getPreference(
         "format_time", "0");

   String dateFmtKey = TMServices.getPreference(
         "format_date", "0");

   String timePattern = bundle.getText("s900" + timeFmtKey);
   String datePattern = bundle.getText("s901" + dateFmtKey);

   // The "s906" text receives both patterns as arguments, so that text decides their order in the
   // combined pattern.
   pattern = TMServices.getTextBundle().getText("s906", timePattern, datePattern);

   formatter = new SimpleDateFormat(pattern);

   return formatter.format(date);

}


/**
 * Get the time in a standard format.
 * The pattern is looked up in the text bundle under "s900" followed by the
 * "format_time" preference (default "0").
 * 
 * @param date the date to be formatted 
 * @return String the time currently formatted in the locale of the GUI.
 */
public static String getFormattedTimeOnly(Date date)
{

   SimpleDateFormat formatter;
   String pattern;


   TMTextBundle bundle = TMServices.getTextBundle();

   String timeFmtKey = TMServices.getPreference(
         "format_time", "0");

   pattern = bundle.getText("s900" + timeFmtKey);

   formatter = new SimpleDateFormat(pattern);

   return formatter.format(date);

}

/**
 * Get the shared Gregorian Calendar, creating it for the current time and
 * default zone if it does not exist yet.
 * 
 * @return GregorianCalendar the shared Gregorian calendar.
 */
static public GregorianCalendar getGregorianCalendar()
{
   if (gregorianCalendar_ == null)
   {
      gregorianCalendar_ = new GregorianCalendar();
   }
   return gregorianCalendar_;
}

/**
 * Get the shared Gregorian Calendar, creating it with the specified date if it
 * does not exist yet.  An existing calendar is returned unchanged.
 *
 * @param year the desired year.
 * @param month the desired month.  The first month of the year is JANUARY; the last depends on the number of months in a year.
 * @param date the day of the month.
 * @return GregorianCalendar the shared calendar object
 */
static public GregorianCalendar getGregorianCalendar(final int year, int month, int date)
{
   // The arguments take effect only when the shared calendar does not exist yet. Once it exists,
   // they are ignored and the existing calendar is returned as it is.
   if (gregorianCalendar_ == null)
   {
      gregorianCalendar_ =  new GregorianCalendar(year, month, date);
   }
   return gregorianCalendar_;
}


/**
 * Get the shared Gregorian Calendar, creating it with the specified date and
 * time if it does not exist yet.  An existing calendar is returned unchanged.
 *
 * @param year the desired year.
 * @param month the desired month.  The first month of the year is JANUARY; the last depends on the number of months in a year.
 * @param date the day of the month.
 * @param hour the hour of the day, using the 24-hour clock.
 * @param minute the minute within the hour.
 * @return GregorianCalendar the shared calendar object
 */
static public GregorianCalendar getGregorianCalendar(final int year, int month, int date, int hour, int minute)
{
   if (gregorianCalendar_ == null)
   {
      gregorianCalendar_ =  new GregorianCalendar(year, month, date,hour,minute);
   }
   return gregorianCalendar_;
}

/**
 * Get the shared Gregorian Calendar, creating it with the specified date and
 * time if it does not exist yet.  An existing calendar is returned unchanged.
 *
 * @param year the desired year.
 * @param month the desired month.  The first month of the year is JANUARY; the last depends on the number of months in a year.
 * @param date the day of the month.
 * @param hour the hour of the day, using the 24-hour clock.
 * @param minute the minute within the hour.
 * @param second the second within the minute.
 * @return GregorianCalendar the shared calendar object
 */
static public GregorianCalendar getGregorianCalendar(final int year, int month, int date, int hour, int minute, int second)
{
   if (gregorianCalendar_ == null)
   {
      gregorianCalendar_ = new GregorianCalendar(year, month, date, hour, minute,  second);
   }
   return gregorianCalendar_;
}

/**
 * Is the defined language a large font language.
 * @return boolean True if the language locale is one of KOREAN, or SIMPLIFIED_CHINESE, or TRADITIONAL_CHINESE, or JAPANESE.
 */
public static boolean isLargeFontLocale()
{
    // This method does not discriminate between Korean or Chinese or Japanese.
    boolean largeFontLocale = false;
    IntlPreferencesImpl prefs = new IntlPreferencesImpl();
    Locale uiLocale = prefs.getLanguageLocale();
        if (uiLocale == null)
        {
           return largeFontLocale;
        }

        for (int i=0; i < LARGE_FONT_LOCALES_.length; i++)
        {
           // Locale.equals compares language, country and variant. For example, "ja" and "ja_JP"
           // both match because both are listed, but a Chinese locale other than zh_CN or zh_TW
           // does not match.
           if (uiLocale.equals(LARGE_FONT_LOCALES_[i]))
           {
                 largeFontLocale = true;
           }
        }
        return largeFontLocale;
}

/**
 * Test whether the URL exists for a given pathnames
 * @param urlString The string representation of the URL for which the existence is to be tested.
 * @return boolean true if the URL exists, otherwise false.
 */
public static boolean isURLExists(String urlString)
{
boolean isExists = false;

   URL url = null;
   try 
   {
	 url = new URL(urlString);
   }catch(Exception ex)
   {
   }  

	// urlString must not be null, since this call is outside any try. The scheme test ignores
	// case. Any scheme other than file is handled as HTTP, and a failed cast or a malformed URL
	// (url still null) ends in the catch below and returns false.
	if ( urlString.toLowerCase().startsWith("file"))
	{
		try {
			URLConnection conn = url.openConnection();
			// For a file URL, the URL counts as existing when connect succeeds.
			conn.connect();
			isExists = true;
		} catch (Exception ex) {
			isExists = false;
		}

	} else
	{
		try {
			// This setting is static and applies to every HttpURLConnection in the JVM, not only
			// this one.
			HttpURLConnection.setFollowRedirects(true);
			HttpURLConnection httpConn = (HttpURLConnection) url.openConnection();
			// HEAD avoids downloading the body. Only a final 200 response counts as existing, so
			// other success codes return false.
			httpConn.setRequestMethod("HEAD");
			if ( httpConn.getResponseCode() == HttpURLConnection.HTTP_OK)
			{
				isExists = true;
			}
			httpConn.disconnect();
		} catch (Exception ex) {
			isExists = false;
		}
	}

	return isExists;
}


/**
 * Test whether the virtual machine is Visual Age.
 * 
 * @return True if the virtual machine name contains "VisualAge".
 */
public static boolean isVisualAgeVM()
{
   boolean result = false;
   String vmName = null;
   try
   {
      vmName = System.getProperty("java.vm.name");
      // A missing property makes indexOf throw on null. The catch turns that into false.
      if (vmName.indexOf("VisualAge") != (-1))
      {
         result = true;
      }
   }
   catch (Exception e)
   {}

   return result;

}


/**
 * Parse a string representation of a dimension into a dimension object.
 *
 * @return Dimension the dimension object (null for bad format)
 * @param dimensionString the string value for the dimension (x,y flat format)
 */
public static Dimension parseDimension(String dimensionString)
{
   Dimension dimension = null;

   if (dimensionString != null)
   {
      // Parse the value into an int/int pair and assign to a Dimension object.

      int comma = dimensionString.indexOf(",");

      // A comma at index 0, or no comma at all, returns null without reporting anything.
      // Everything after the first comma must parse as one int, so "1,2,3" and "640, 480" both go
      // to the handler below and return null.
      if (comma > 0)
      {
         try
         {
            int xVal = Integer.parseInt(dimensionString.substring(0, comma));
            int yVal = Integer.parseInt(dimensionString.substring(comma + 1));

            dimension = new Dimension(xVal, yVal);
         }

         catch (Exception exception)
         {
            TMExceptionHandler.getDefaultHandler().handleException(exception,
                "Invalid format in " + CLASS_NAME + ".parseDimension");
         }
      }
   }

   return dimension;
}


/**
 * Parse a string representation of a point into a point object.
 *
 * @return Point the point object (null for bad format)
 * @param pointString the string value for the point (x,y flat format)
 */
public static Point parsePoint(String pointString)
{
	Point point = null;

	// Points use the same "x,y" format as dimensions, so a bad format also returns null here.
	Dimension dimension = parseDimension(pointString);

	if (dimension != null)
	{
		point = new Point(dimension.width, dimension.height);
	}

	return point;

}


/**
 * Restore the state of a table.
 *
 * @param table the table to restore
 * @param preferenceKey the key to the object state in preferences
 *
 */
public static void restoreTableState(UilMCSFTable table, String preferenceKey)
{
	try
	{
		String serializationString;
		// Get the last viewed state for the table
		serializationString = TMServices.getServices().getPreferences().getPreference(preferenceKey, null);
		// A missing preference leaves the table unchanged. Only TMException is handled here.
		if (serializationString != null)
		{
			UITableState.restore(table, Base64Converter.decode(serializationString));
		}

	}
	catch (TMException ex)
	{
		TMExceptionHandler.getDefaultHandler().handleException(ex, null);
	}

}


/**
 * Save the state of a table.
 * <p>
 * @param table the table to save
 * @param preferenceKey the key under which to save the object's state
 */
public static void saveTableState(UilMCSFTable table, String preferenceKey)
{
   try
   {
      // A null table saves nothing and leaves the preference as it was.
      if (table != null)
      {
         String serializationString;

         serializationString = Base64Converter.encode(UITableState.save(table));
         TMServices.getServices().getPreferences().setPreference(preferenceKey,
                                                                 serializationString);
      }
   }
   catch (TMException ex)
   {
       if(((IGate) Loggers.Trace).isLogging())
       {
           Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "saveTableState", CLASS_NAME);
       }
       TMExceptionHandler.getDefaultHandler().handleException(ex, null);
   }

}

/**
 * Set the background color of a container to a specified color recursively.
 *
 * @param parentContainer the parent container
 * @param color the new background color.  
 */
public static void setBackgroundDeep(Container parentContainer, Color color)
{
    Component children[] = parentContainer.getComponents();

    // Every Swing component is a Container, so this branch covers panels and other components that
    // have children. A childless component is colored only if it is a JPanel, so leaf buttons,
    // labels and fields keep their own background.
    if (children.length > 0)
    {
       parentContainer.setBackground(color);
       for (int i=0; i < children.length; i++)
    {
           if (children[i] instanceof Container)
           {
              setBackgroundDeep((Container)children[i], color);
           }
    }
    }
    else if (parentContainer instanceof JPanel)
    {
    	parentContainer.setBackground(color);
    }
}


/**
 * Limit the width of a component. 
 * @param component A component of class other than JTextField is ignored.
 */
public static void setComponentWidthLimit(Component component) 
{
	
	if (component instanceof JTextField)
	{
  	 final JTextField textField = (JTextField)component;
       
	 // The limit is computed once, on the first call, from the screen width at that time. For
	 // example, a 1280-pixel screen gives 640.
	 if ( fgMaxWidth == 0)
	 {
        //Initialize fgMaxWidth from user screen width
		Toolkit toolKit = Toolkit.getDefaultToolkit();
		Dimension screen = toolKit.getScreenSize();
		double screenWidth = screen.getWidth();
		fgMaxWidth = (int)Math.round(screenWidth *MAX_FIELD_SCREEN_PORTION);
	  }
	 
	  // If the preferred width is larger than max then reduce it.
       Dimension size = textField.getPreferredSize();
  	if ( size.width > fgMaxWidth ) 
	{
		FontMetrics metrics = textField.getFontMetrics(textField.getFont());

		// Estimating the #columns of maxWidth by calculating #columns 'm' in maxWidth
		int width = metrics.charWidth('m');
		// The column count is estimated from the width of 'm'. For example, 640 / 8 pixels per 'm'
		// gives 80 columns. Setting the columns changes the field's preferred width.
		int columns = fgMaxWidth/width;
		textField.setColumns(columns);
		// The caret is moved to the start so the beginning of the text stays visible in the
		// narrower field.
		textField.setCaretPosition(0);
         
		if ( TMIsLoggable.isLoggable( Loggers.Trace, TMConstants.RAS_DEBUG1 ) )
		{
		    // Password contents are not written to the trace.
		    String value = (textField instanceof JPasswordField) ? "****" : textField.getText();
		    Loggers.Trace.text( TMConstants.RAS_DEBUG1, CLASS_NAME, "limitComponentWidth", "Limiting attribute width columns="+columns+" maxWidth="+fgMaxWidth+" value="+value);
		}      
	}       
	} 
}

/**
 * Set the enabled property of a container recursively.
 *
 * @param parentContainer the parent container
 * @param enabledPermit - true enables, false disables
 */
public static void setEnableDeep(Container parentContainer, boolean enabledPermit)
{
	parentContainer.setEnabled(enabledPermit);
	
	Component children[] = parentContainer.getComponents();
	
	if (children.length > 0)
	{
		for (int i=0; i < children.length; i++)
		{
			// Swing components are Containers, so the recursion reaches every Swing descendant.
			// Each one is set by the setEnabled call at the top of the nested call.
			if (children[i] instanceof Container)
			{
				setEnableDeep((Container)children[i], enabledPermit);
			}
		}
	}
}


/**
 * Set the specific font size of a component with the platform specific font name.
 * Use this method only when it is necessary to set font size of a component.
 *
 * @param component the component to change the font size
 * @param fontSize the new font size
 */
 public static void setFontSize(Component component, int fontSize)
 {
    Font oldFont = component.getFont();

    String fontName = oldFont.getFamily();
    // Strip everything from the first dot in the family name.
    if (fontName.indexOf(".") > -1)
    {
       // For example, "Dialog.plain" becomes "Dialog".
       fontName = fontName.substring(0, fontName.indexOf("."));
    }

    Font newFont = UIFontLoader.getFont(fontName, oldFont.getStyle(), fontSize);

    component.setFont(newFont);

 }


/**
 * Updates the UI (Look And Feel) for all components of given class inside a given container.
 * <p>
 * @param parentContainer the container to search recursively
 * @param className the fully qualified class name of the components to update
 * 
 */
public static void updateComponentTreeUIForClass(Container parentContainer, String className)
{
	 Component children[] = parentContainer.getComponents();

	for (int i = 0; i < children.length; i++)
	{
		Component updatable = children[i];
		// Matching uses the exact runtime class name, so subclasses are not matched. A matched
		// component is not searched further, because updateComponentTreeUI already covers its
		// subtree.
		if ( updatable.getClass().getName().equals(className) )
		{
			SwingUtilities.updateComponentTreeUI(updatable);
		}else if (updatable instanceof Container)
		{
			updateComponentTreeUIForClass((Container)updatable, className);
		}
	}
}

}
