package com.syrerio.intl;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;
import java.text.BreakIterator;
import java.text.Collator;
import java.text.ParseException;
import java.util.Date;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;

public final class IntlUtilities {

  private static final String COPYRIGHT =
                           ("\n\nLicensed Materials - Property of Example Corp" + "\n" +
                            "Sample Presentation Services" + "\n" +
                            "Release 2.2" + "\n" +
                            "(C) Copyright Example Corp. 2000,2001. All rights reserved." + "\n" +
                            "\n" +
                            "US Government Users Restricted Rights - Use, duplication, or" + "\n" +
                            "disclosure restricted by GSA ADP Schedule Contract with Example Corp." + "\n" +
                            "\n" );

  /** Constant representing a specific formatting style for a date, time,
      or date/time string. */ 
  public static final int FULL   = 0;
  
  /** Constant representing a specific formatting style for a date, time,
      or date/time string. */ 
  public static final int LONG   = 1;

  /** Constant representing a specific formatting style for a date, time,
      or date/time string. */ 
  public static final int MEDIUM = 2;

  /** Constant representing a specific formatting style for a date, time,
      or date/time string. */ 
  public static final int SHORT  = 3;

  /** Constant representing a specific order for the date and time in
      a combined date and time: the date information appears first. */ 
  public static final int DATE_FIRST = 0;

  /** Constant representing a specific order for the date and time in
      a combined date and time: the time information appears first. */ 
  public static final int TIME_FIRST = 1;

  /** The default path to an image. */
  private final static String DEFAULT_IMAGE_PATH = "/com/syrerio/intl/resources/images/util_boom.gif";

  /** Loader responsible for loading resource bundles. */
  private static IIntlBundleLoader bundleLoader_  = null;
  
  /** Locator responsible for locating image resources. */
  private static IIntlResourceLocator resLocator_ = null;

  /**
   * A reference to the class object for this class
   */
  static Class ownClass;

  /**
   * Allows a custom bundle loader to be specified.  IntlUtilities will use it in getBundle
   * when locating bundles, instead of ResourceBundle.getBundle.
   * Example:  <IntlUtilities.setBundleLoader( new MyBundleLoader() );
   * @param loader              an instance of your custom implementation of IIntlBundleLoader
  */
  public synchronized static void setBundleLoader( IIntlBundleLoader loader )
  {
    // Passing null restores lookups through ResourceBundle.getBundle.
    bundleLoader_ = loader;
  }

  /**
   * Allows you to control how resources are located by this class.  When set, the
   * locator is used instead of Class.getResource.
   * <b>How do I use this?</b>  Example: <IntlUtilities.setResourceLocator( new MyGetResourceLocator() );
   * @param locator             an instance of your custom implementation of IIntlResourceLocator
  */
  public synchronized static void setResourceLocator( IIntlResourceLocator locator )
  {
    // Passing null restores lookups through Class.getResource with the slash retries.
    resLocator_ = locator;
  }

  /**
   * Format a date using the date format of the specified IntlPreferences object.
   * <b>How do I use this?</b>  Example: IntlUtilities.formatDate(new IntlPreferencesImpl(aLocale), new Date() );
   * @param prefs               IntlPreferences to use while formatting the date
   * @param d                   date to format
   * @return                    a String that is the formatted date
  */
  public static String formatDate(IntlPreferences prefs, Date d) {
    return IntlDateFormat.getDateInstance(prefs).format(d);
  }

  /**
   * Format a date using the date format of the specified IntlPreferences object.
   * <b>How do I use this?</b>  Example: IntlUtilities.formatDate(new IntlPreferencesImpl(aLocale), new Date(), IntlUtilities.FULL );
   * @param prefs               IntlPreferences to use while formatting the date
   * @param d                   date to format
   * @param style               style of date that is appropriate for this date.  
   *                            Must be one of FULL, LONG, MEDIUM or SHORT.
   * @see #FULL
   * @see #LONG
   * @see #MEDIUM
   * @see #SHORT
   * @return                    a String that is the formatted date
  */
  public static String formatDate(IntlPreferences prefs, Date d, int style) {
    return IntlDateFormat.getDateInstance(prefs, style).format(d);
  }
    
  /**
   * Parse a text string using the date format of the specified IntlPreferences object.
   * <b>How do I use this?</b>  Example: IntlUtilities.parseDate(new IntlPreferencesImpl(aLocale), "27/08 1998" );
   * @param prefs               IntlPreferences to use while parsing the date
   * @param s                   text to parse
   * @return                    reference to a Date object
  */
  public static Date parseDate(IntlPreferences prefs, String s) throws ParseException {
    return IntlDateFormat.getDateInstance(prefs).parse(s);
  }
    
  /**
   * Parse a text string using the date format of the specified IntlPreferences object.
   * <b>How do I use this?</b>  Example: IntlUtilities.parseDate(new IntlPreferencesImpl(aLocale), "27/08 1998", IntlUtilities.FULL );
   * @param prefs               IntlPreferences to use while parsing the date
   * @param s                   text to parse
   * @param style               style of date that is appropriate for this date.  
   *                            Must be one of FULL, LONG, MEDIUM or SHORT.
   * @see #FULL
   * @see #LONG
   * @see #MEDIUM
   * @see #SHORT
   * @return                    reference to a Date object
  */
  public static Date parseDate(IntlPreferences prefs, String s, int style) 
                  throws ParseException {
    return IntlDateFormat.getDateInstance(prefs, style).parse(s);
  }

  /**
   * Format a time of day using the time format of the specified IntlPreferences object.
   * <b>How do I use this?</b>  Example: IntlUtilities.formatTime(new IntlPreferencesImpl(aLocale), new Date() );
   * @param prefs               IntlPreferences to use while formatting the time
   * @param d                   time of day to format
   * @return                    a String that is the formatted time
  */
  public static String formatTime(IntlPreferences prefs, Date d) { 
    return IntlDateFormat.getTimeInstance(prefs).format(d);
  }
    
  /**
   * Format a time of day using the time format of the specified IntlPreferences object.
   * <b>How do I use this?</b>  Example: IntlUtilities.formatTime(new IntlPreferencesImpl(aLocale), new Date(), IntlUtilities.FULL );
   * @param prefs               IntlPreferences to use while formatting the time
   * @param d                   the time of day to format
   * @param style               style of time that is appropriate for this time.  
   *                            Must be one of FULL, LONG, MEDIUM or SHORT.
   * @see #FULL
   * @see #LONG
   * @see #MEDIUM
   * @see #SHORT
   * @return                    a String that is the formatted time
  */
  public static String formatTime(IntlPreferences prefs, Date d, int style) {
    return IntlDateFormat.getTimeInstance(prefs, style).format(d);
  }

  /**
   * Parse a text string using the time format of the specified IntlPreferences object.
   * <b>How do I use this?</b>  Example: IntlUtilities.parseTime(new IntlPreferencesImpl(aLocale), "3:45 pm" );
   * @param prefs               IntlPreferences to use while parsing the time of day
   * @param s                   text to parse
   * @return                    reference to a Date object
  */
  public static Date parseTime(IntlPreferences prefs, String s) throws ParseException {
    return IntlDateFormat.getTimeInstance(prefs).parse(s);
  }
    
  /**
   * Parse a text string using the time format of the specified IntlPreferences object.
   * <b>How do I use this?</b>  Example: IntlUtilities.parseTime(new IntlPreferencesImpl(aLocale), "3:45 pm", IntlUtilities.FULL );
   * @param prefs               IntlPreferences to use while parsing the time of day
   * @param s                   text to parse
   * @param style               style of time that is appropriate for this time.  
   *                            Must be one of FULL, LONG, MEDIUM or SHORT.
   * @see #FULL
   * @see #LONG
   * @see #MEDIUM
   * @see #SHORT
   * @return                    reference to a Date object
  */
  public static Date parseTime(IntlPreferences prefs, String s, int style) 
                  throws ParseException {
    return IntlDateFormat.getTimeInstance(prefs, style).parse(s);
  }

  /**
   * Format the date and time using the date/time format of the specified IntlPreferences object.
   * <b>How do I use this?</b>  Example: IntlUtilities.formatDateTime(new IntlPreferencesImpl(aLocale), new Date() );
   * @param prefs               IntlPreferences to use while formatting the date and time
   * @param d                   date and time to format
   * @return                    a String that is the formatted date and time
  */
  public static String formatDateTime(IntlPreferences prefs, Date d) {
    return IntlDateFormat.getDateTimeInstance(prefs).format(d);
  }

  /**
   * Format the date and time for the specified IntlPreferences object using the specified formatting style.
   * <b>How do I use this?</b>  Example: IntlUtilities.formatDateTime(new IntlPreferencesImpl(aLocale), new Date(), IntlUtilities.FULL );
   * @param prefs               IntlPreferences to use while formatting the date and time
   * @param d                   date and time to format
   * @param style               style of date/time that is appropriate for this date and time.  
   *                            Must be one of FULL, LONG, MEDIUM or SHORT.
   * @see #FULL
   * @see #LONG
   * @see #MEDIUM
   * @see #SHORT
   * @return                    a String that is the formatted date and time
  */
  public static String formatDateTime(IntlPreferences prefs, Date d, int style) {
    // The one style is used for both the date part and the time part.
    return IntlDateFormat.getDateTimeInstance(prefs, style, style).format(d);
  }
    
  /**
   * Format the date and time for the specified IntlPreferences object using the specified formatting styles.
   * <b>How do I use this?</b>  Example: IntlUtilities.formatDateTime(new IntlPreferencesImpl(aLocale), new Date(), IntlUtilities.FULL, IntlUtilities.SHORT );
   * @param prefs               IntlPreferences to use while formatting the date and time
   * @param d                   date and time to format
   * @param dstyle              style of date that is appropriate in the date/time format.  
   *                            Must be one of FULL, LONG, MEDIUM or SHORT.
   * @param tstyle              style of time that is appropriate in the date/time format.  
   *                            Must be one of FULL, LONG, MEDIUM or SHORT.
   * @see #FULL
   * @see #LONG
   * @see #MEDIUM
   * @see #SHORT
   * @return                    a String that is the formatted date and time
  */
  public static String formatDateTime(IntlPreferences prefs, Date d, int dstyle, int tstyle) {
    return IntlDateFormat.getDateTimeInstance(prefs, dstyle, tstyle).format(d);
  }

  /**
   * Format the date and time for the specified IntlPreferences object using the specified order.
   * <b>How do I use this?</b>  Example: IntlUtilities.formatDateTime(new IntlPreferencesImpl(aLocale), new Date(), IntlUtilities.FULL, IntlUtilities.SHORT, IntlUtilities.DATE_FIRST, " " );
   * @param prefs               IntlPreferences to use while formatting the date and time
   * @param d                   date and time to format
   * @param dstyle              style of date that is appropriate in the date/time format.  
   *                            Must be one of FULL, LONG, MEDIUM or SHORT.
   * @param tstyle              style of time that is appropriate in the date/time format.  
   *                            Must be one of FULL, LONG, MEDIUM or SHORT.
   * @param order               composure order of the date and time.
   *                            DATE_FIRST puts the date first; any other value puts the time first.
   * @param separator           separator used to separate the date from the time.  Typically, a comma ',' or space.
   * @return                    a String that is the formatted date and time
  */
  public static String formatDateTime(IntlPreferences prefs, Date d, int dstyle, int tstyle,
                                    int order, String separator) {
    // Date and time are formatted separately, each with its own style, and joined below. They are
    // not combined through getDateTimeInstance.
    String         dStr = IntlDateFormat.getDateInstance(prefs, dstyle).format(d);
    String         tStr = IntlDateFormat.getTimeInstance(prefs, tstyle).format(d);

    // Any order other than DATE_FIRST puts the time first, not just TIME_FIRST. With date "27/08
    // 1998", time "3:45 pm" and separator ", ", DATE_FIRST gives "27/08 1998, 3:45 pm" and any
    // other value gives "3:45 pm, 27/08 1998". The separator is inserted as given; null becomes
    // the text "null".
    if (order == IntlUtilities.DATE_FIRST) {
      return dStr + separator + tStr;
    }
    else {
      return tStr + separator + dStr;
    }
  }
  
  /**
   * Parse a text string using the date/time format of the specified IntlPreferences object.
   * <b>How do I use this?</b>  Example: IntlUtilities.parseDateTime(new IntlPreferencesImpl(aLocale), "27/08 1998 3:45 pm" );
   * @param prefs               IntlPreferences to use while parsing the date and time
   * @param s                   text to parse
   * @return                    reference to a Date object
  */
  public static Date parseDateTime(IntlPreferences prefs, String s) throws ParseException {
    return IntlDateFormat.getDateTimeInstance(prefs).parse(s);
  }
    
  /**
   * Parse a text string using the date/time format of the specified IntlPreferences object.
   * <b>How do I use this?</b>  Example: IntlUtilities.parseDateTime(new IntlPreferencesImpl(aLocale), "27/08 1998 3:45 pm", IntlUtilities.FULL );
   * @param prefs               IntlPreferences to use while parsing the date and time
   * @param s                   text to parse
   * @param style               style of date/time that is appropriate for this date and time.  
   *                            Must be one of FULL, LONG, MEDIUM or SHORT.
   * @see #FULL
   * @see #LONG
   * @see #MEDIUM
   * @see #SHORT
   * @return                    reference to a Date object
  */
  public static Date parseDateTime(IntlPreferences prefs, String s, int style) 
                  throws ParseException {
    // The one style is used for both the date part and the time part, so the text must match that
    // combined layout.
    return IntlDateFormat.getDateTimeInstance(prefs, style, style).parse(s);
  }

  /**
   * Parse a text string using the date/time format of the specified IntlPreferences object.
   * <b>How do I use this?</b>  Example: IntlUtilities.parseDateTime(new IntlPreferencesImpl(aLocale), "27/08 1998 3:45 pm", IntlUtilities.FULL, IntlUtilities.SHORT );
   * @param prefs               IntlPreferences to use while parsing the date and time
   * @param s                   text to parse
   * @param dstyle              style of date that is appropriate in the date/time format.  
   *                            Must be one of FULL, LONG, MEDIUM or SHORT.
   * @param tstyle              style of time that is appropriate in the date/time format.  
   *                            Must be one of FULL, LONG, MEDIUM or SHORT.
   * @see #FULL
   * @see #LONG
   * @see #MEDIUM
   * @see #SHORT
   * @return                    reference to a Date object
  */
  public static Date parseDateTime(IntlPreferences prefs, String s, int dstyle, int tstyle) 
                  throws ParseException {
    return IntlDateFormat.getDateTimeInstance(prefs, dstyle, tstyle).parse(s);
  }

  /**
   * Parse a text string using the date/time format of the specified IntlPreferences object,
   * overriding its date/time order and separator.
   * <b>How do I use this?</b>  Example: IntlUtilities.parseDateTime(new IntlPreferencesImpl(aLocale), "27/08 1998 3:45 pm", IntlUtilities.FULL, IntlUtilities.SHORT, IntlUtilities.DATE_FIRST, " " );
   * @param prefs               IntlPreferences to use while parsing the date and time (must be an IntlPreferencesImpl)
   * @param s                   text to parse
   * @param dstyle              style of date that is appropriate in the date/time format.  
   *                            Must be one of FULL, LONG, MEDIUM or SHORT.
   * @param tstyle              style of time that is appropriate in the date/time format.  
   *                            Must be one of FULL, LONG, MEDIUM or SHORT.
   * @param order               composure order of the date and time.
   *                            Must be one of DATE_FIRST or TIME_FIRST.
   * @param separator           separator used to separate the date from the time.  Typically, a comma ',' or space.
   * @return                    reference to a Date object
  */
  public static Date parseDateTime(IntlPreferences prefs, String s, 
                                   int dstyle, int tstyle, int order, String separator) 
                  throws ParseException {
    // The order and separator overrides go onto a clone, so the caller's prefs stay unchanged.
    // prefs must be an IntlPreferencesImpl: any other type throws ClassCastException, and null
    // throws NullPointerException at clone.
    IntlPreferencesImpl pImpl = (IntlPreferencesImpl) ((IntlPreferencesImpl) prefs).clone();

    pImpl.setDateTimeOrder(order);
    pImpl.setDateTimeSeparator(separator);
    // s must be laid out in the given order and separator. For example, DATE_FIRST with " "
    // matches "27/08 1998 3:45 pm".
    return IntlDateFormat.getDateTimeInstance(pImpl, dstyle, tstyle).parse(s);
  }
    
  /**
   * Allows for you to format a date  using a pattern.  Refer to IntlSimpleDateFormat for more information on patterns.
   * @param prefs               IntlPreferences to use while formatting the date
   * @param date                date to format
   * @param pattern             pattern used to format the date
   * @return                    a String that is the formatted date
   * @see com.syrerio.intl.IntlSimpleDateFormat
  */
  public static String formatDate(IntlPreferences prefs, Date date, String pattern) {
    // The cast requires getInstance to return an IntlSimpleDateFormat for these prefs, otherwise
    // ClassCastException. The pattern is applied to the returned instance before formatting.
    IntlSimpleDateFormat format = (IntlSimpleDateFormat) IntlDateFormat.getInstance(prefs);

    format.applyPattern(pattern);
    return format.format(date);
  }

  /**
   * Allows for you to parse a date string using a pattern.  Refer to IntlSimpleDateFormat for more information on patterns.
   * @param prefs               IntlPreferences to use while parsing the date
   * @param pattern             pattern used to parse the date
   * @param date                date string
   * @return                    reference to a Date object
   * @see com.syrerio.intl.IntlSimpleDateFormat
   */
  public static Date parseDate(IntlPreferences prefs, String pattern, String date) throws ParseException {
    // The pattern comes before the text here, unlike parseDate(prefs, s, style). The same cast
    // rule applies.
    IntlSimpleDateFormat format = (IntlSimpleDateFormat) IntlDateFormat.getInstance(prefs);

    format.applyPattern(pattern);
    return format.parse(date);
  }

  /**
   * Formats a number into a String according to the specified IntlPreferences object.
   * @param prefs               IntlPreferences to use when formatting
   * @param n                   number to format
   * @return                    String containing formatted number
  */
  public static String formatNumber(IntlPreferences prefs, Number n) {
    return IntlNumberFormat.getNumberInstance(prefs).format(n);
  }
      
  /** 
   * Formats a double into a String according to the specified IntlPreferences object.
   * @param prefs               IntlPreferences to use when formatting
   * @param d                   double to format
   * @return                    String containing formatted number
  */
  public static String formatNumber(IntlPreferences prefs, double d) {
    return IntlNumberFormat.getNumberInstance(prefs).format(d);
  }
      
  /** 
   * Formats a long into a String according to the specified IntlPreferences object.
   * @param prefs               IntlPreferences to use when formatting
   * @param l                   long to format
   * @return                    String containing formatted number
  */
  public static String formatNumber(IntlPreferences prefs, long l) {
    return IntlNumberFormat.getNumberInstance(prefs).format(l);
  }

  /**
   * Parses a string of digits according to the specified IntlPreferences object and returns
   * a Number containing the value of the digits.
   * @param prefs               IntlPreferences to use when parsing
   * @param s                   String to be parsed
   * @return                    Number that contains the value of the digits in the string of digits
  */
  public static Number parseNumber(IntlPreferences prefs, String s) throws ParseException {
    return IntlNumberFormat.getNumberInstance(prefs).parse(s);
  }
  
  /** 
   * Formats a number into a String according to the specified IntlPreferences object
   * using the default currency.
   * @param prefs               IntlPreferences to use when formatting
   * @param n                   Number to format
   * @return                    String containing formatted number
  */
  public static String formatCurrency(IntlPreferences prefs, Number n) {
    return IntlNumberFormat.getCurrencyInstance(prefs).format(n);
  }
      
  /** 
   * Formats a double into a String according to the specified IntlPreferences
   * object using the default currency.
   * @param prefs               IntlPreferences to use when formatting
   * @param d                   double to format
   * @return                    String containing formatted number
  */
  public static String formatCurrency(IntlPreferences prefs, double d) {
    return IntlNumberFormat.getCurrencyInstance(prefs).format(d);
  }
      
  /** 
   * Formats a long into a String according to the specified IntlPreferences
   * object using the default currency.
   * @param prefs               IntlPreferences to use when formatting
   * @param l                   long to format
   * @return                    String containing formatted number
  */
  public static String formatCurrency(IntlPreferences prefs, long l) {
    return IntlNumberFormat.getCurrencyInstance(prefs).format(l);
  }

  /**
   * Parses a String containing currency according to the specified
   * IntlPreferences object and returns a Number containing the value
   * of the currency.
   * @param prefs               IntlPreferences to use when parsing
   * @param s                   String to be parsed
   * @return                    Number that contains the value of the currency in the string of currency
  */
  public static Number parseCurrency(IntlPreferences prefs, String s) throws ParseException {
    return IntlNumberFormat.getCurrencyInstance(prefs).parse(s);
  }

  /** 
   * Formats a number into a String according to the specified IntlPreferences object
   * using the default percent format.
   * @param prefs               IntlPreferences to use when formatting
   * @param n                   Number to format
   * @return                    String containing formatted number
  */
  public static String formatPercent(IntlPreferences prefs, Number n) {
    return IntlNumberFormat.getPercentInstance(prefs).format(n);
  }
      
  /** 
   * Formats a double into a String according to the specified IntlPreferences object
   * using the default percent format.
   * @param prefs               IntlPreferences to use when formatting
   * @param d                   double to format
   * @return                    String containing formatted number
  */
  public static String formatPercent(IntlPreferences prefs, double d) {
    return IntlNumberFormat.getPercentInstance(prefs).format(d);
  }
      
  /** 
   * Formats a long into a String according to the specified IntlPreferences object
   * using the default percent format.
   * @param prefs               IntlPreferences to use when formatting
   * @param l                   long to format
   * @return                    String containing formatted number
  */
  public static String formatPercent(IntlPreferences prefs, long l) {
    return IntlNumberFormat.getPercentInstance(prefs).format(l);
  }

  /**
   * Parses a string containing percent symbol according to the specified
   * IntlPreferences object and returns a Number containing the value of the
   * percent.
   * @param prefs               IntlPreferences to use when parsing
   * @param s                   String to be parsed
   * @return                    Number that contains the value of the percent in the string of percent
  */
  public static Number parsePercent(IntlPreferences prefs, String s) throws ParseException {
    return IntlNumberFormat.getPercentInstance(prefs).parse(s);
  }

  /**
   * Formats a number into a String according to the specified pattern
   * and IntlPreferences object.
   * @param prefs               IntlPreferences to use when formatting
   * @param n                   Number to format
   * @param s                   format pattern
   * @return                    String containing formatted number
  */
  public static String formatNumber(IntlPreferences prefs, Number n, String s) {
    // The cast requires an IntlDecimalFormat from getNumberInstance, otherwise ClassCastException.
    // The pattern is applied to that instance before formatting.
    IntlDecimalFormat format = (IntlDecimalFormat) IntlNumberFormat.getNumberInstance(prefs);
    format.applyPattern(s);
    return format.format(n);
  }
      
  /**
   * Formats a double into a String according to the specified pattern
   * and IntlPreferences object.
   * @param prefs               IntlPreferences to use when formatting
   * @param d                   double to format
   * @param s                   format pattern
   * @return                    String containing formatted number
  */
  public static String formatNumber(IntlPreferences prefs, double d, String s) {
    // Same cast and pattern rule as the Number overload.
    IntlDecimalFormat format = (IntlDecimalFormat) IntlNumberFormat.getNumberInstance(prefs);
    format.applyPattern(s);
    return format.format(d);
  }
      
  /** 
   * Formats a long into a String according to the specified pattern
   * and IntlPreferences object.
   * @param prefs               IntlPreferences to use when formatting
   * @param l                   long to format
   * @param s                   format pattern
   * @return                    String containing formatted number
  */
  public static String formatNumber(IntlPreferences prefs, long l, String s) {
    // Same cast and pattern rule as the Number overload.
    IntlDecimalFormat format = (IntlDecimalFormat) IntlNumberFormat.getNumberInstance(prefs);
    format.applyPattern(s);
    return format.format(l);
  }

  /**
   * Parses a string of digits according to the specified IntlPreferences object
   * and the specified pattern and returns a Number containing the value of 
   * the digits.
   * @param prefs               IntlPreferences to use when parsing
   * @param pat                 pattern to apply when parsing
   * @param s                   String to be parsed
   * @return                    Number that contains the value of the digits in the string
  */
  public static Number parseNumber(IntlPreferences prefs, String pat, String s) throws ParseException {
    // The pattern comes before the text to parse, and the cast requires an IntlDecimalFormat.
    IntlDecimalFormat format = (IntlDecimalFormat) IntlNumberFormat.getNumberInstance(prefs);
    format.applyPattern(pat);
    return format.parse(s);
  }

  /**
   * Formats a message, containing "{name[ ,format] }"  elements, by replacing the elements according to the
   * specified IntlPreferences and formatting specified.
   * @param prefs               IntlPreferences to use when formatting
   * @param msg                 the message to format
   * @param args                array of objects to format and insert into the message
   * @return                  locale specific instance of String with arguments inserted in
  */
  public static String formatMessage(IntlPreferences prefs, String msg, Object[] args) {
    return (new IntlMessageFormat(prefs, msg)).format(args);
  }

  /**
   * Parses a formatted message according to the specified message pattern
   * and IntlPreferences.
   * @param prefs               IntlPreferences to use when parsing
   * @param msg                 the message pattern
   * @param args                a formatted String to parse
   * @return                    locale specific array of objects of the parsed message
   */
  public static Object[] parseMessage(IntlPreferences prefs, String msg, String args)
                throws ParseException {
    return (new IntlMessageFormat(prefs, msg)).parse(args);
  }

   /**
      Gets a resource bundle using the specified base name and the language locale
      of the specified IntlPreferences object.  If a bundle loader has been set,
      the bundle is obtained from that loader instead.
      @param  prefs              IntlPreferences object that defines locales (culture/language).
                                 If null, the default IntlPreferences is used.
      @param  baseName           String base name of the resource bundle in the Java bundle naming 
                                 convention.
                                 Eg: ExampleResources not ExampleResources_fr_FR.
      @return  ResourceBundle object for the specified base name and prefs
      @exception  MissingResourceException if the bundle cannot be found
     */

  public static ResourceBundle getBundle(IntlPreferences prefs, String baseName)
    throws MissingResourceException {
      // A null prefs is replaced before either lookup path, so a set loader never receives null.
      if (prefs == null)
          prefs = IntlPreferencesImpl.getDefault();

      // With no loader, the lookup uses the language locale, not the cultural convention locale.
      // It throws MissingResourceException when no bundle, including fallbacks, exists for
      // baseName. A set loader receives the prefs, already defaulted if they were null, and
      // chooses the locale itself.
      return bundleLoader_ == null ? ResourceBundle.getBundle(baseName, prefs.getLanguageLocale() )
                                   : bundleLoader_.getBundle( prefs, baseName );
  }


  /**
     Gets a resource bundle then uses it to retrieve
     the resource string corresponding to the specified key.  Will throw 
     MissingResourceException if either the key or the bundle cannot be found.
     @param  prefs            IntlPreferences object to use in the search for a bundle
     @param  baseName         String base name of the resource bundle to use
     @param  key              String key of the resource object
     @return  String representing the value of resource associated with the key
     @exception  MissingResourceException if the resource is not found
  */

  public static String getString(IntlPreferences prefs, String baseName, String key)
    throws MissingResourceException {
    // Besides a missing key, ResourceBundle.getString throws ClassCastException when the value is
    // not a String.
    return getBundle(prefs, baseName).getString(key);
  }


  /**
     Gets a resource bundle and then uses it to retrieve the resource string
     corresponding to the specified key, formatted with the given arguments.  Will throw 
     MissingResourceException if either the key or the bundle cannot be found.
     @param prefs            IntlPreferences object to use in the search for a bundle 
     @param baseName         String base name of the resource bundle to use
     @param key              String key of the resource object
     @param args             an array of Objects that will replace {name} elements in a message string
     @return  String representation of resource associated with the key, with replaced parameters
     @exception  MissingResourceException if the resource is not found
  */

  public static String getString(IntlPreferences prefs, String baseName, String key, Object [] args)
    throws MissingResourceException {
    // The resource string is used as a message pattern. Lookup failures propagate as
    // MissingResourceException before any formatting happens.
    String msg = getString(prefs, baseName, key);
    return (new IntlMessageFormat(prefs, msg)).format(args);
  }


  /**
     Gets a resource bundle then uses it to retrieve the resource object
     corresponding to the specified key.  Will throw 
     MissingResourceException if either the key or the bundle cannot be found.
     @param  prefs            IntlPreferences object to use in the search for a bundle
     @param  baseName         String base name of the resource bundle to use
     @param  key              String key of the resource object
     @return  Object representing the resource associated with the key
     @exception  MissingResourceException if the resource is not found
  */

  public static Object getObject(IntlPreferences prefs, String baseName, String key)
    throws MissingResourceException {
    // Missing bundles and keys both surface as MissingResourceException.
    return getBundle(prefs, baseName).getObject(key);
  }


  /**
   *  Internationalized toLowerCase that derives the locale from the language
   *  locale of the IntlPreferences object.
   *  @param  prefs            IntlPreferences to use while getting lower case conversion
   *  @param  s                String whose characters are to be converted
   *  @return  String which contanins the characters converted to lowercase
   */
  public static String toLowerCase(IntlPreferences prefs, String s) {
    // The following is essentially what IntlUtilities.getBundle(prefs, baseName) does.
    if ( prefs == null )
       prefs = IntlPreferencesImpl.getDefault();

    Locale CCSIDLocale = prefs.getLanguageLocale();

    // s must not be null. The language locale is used, never the cultural convention locale.
    return s.toLowerCase( CCSIDLocale );
  }


  /**
   *  Internationalized toUpperCase that derives the locale from the language
   *  locale of the IntlPreferences object.
   *  @param  prefs            IntlPreferences to use while getting upper case conversion
   *  @param  s                String whose characters are to be converted
   *  @return  String contanins the characters converted to uppercase
   */
  public static String toUpperCase(IntlPreferences prefs, String s) {
    // The following is essentially what IntlUtilities.getBundle(prefs, baseName) does
    if ( prefs == null )
       prefs = IntlPreferencesImpl.getDefault();

    Locale CCSIDLocale = prefs.getLanguageLocale();

    // s must not be null. The language locale is used, never the cultural convention locale.
    return s.toUpperCase( CCSIDLocale );
  }


  /**
   *  Internationalized equalsIgnoreCase that derives the locale from the language
   *  locale of the IntlPreferences object.
   *  @param  prefs            IntlPreferences to use while comparing identity in case-insensitive mode
   *  @param  s1               String to compare equality without taking into considing case
   *  @param  s2               String to compare equality without taking into considing case
   *  @return  boolean which is true if the two strings are identical, ignoring case,
   *           using the culture specified by the client.  False if either string is null.
   */
  public static boolean equalsIgnoreCase(IntlPreferences prefs, String s1, String s2) {

    // give equality and length test first
    if ( s1 == null || s2 == null )
      return false;

    // Strings of different length return false before any case mapping. So pairs whose case forms
    // differ in length, such as "ß" and "SS", never compare equal here. Two nulls also give false,
    // from the check above.
    if ( s1.length() != s2.length() )
      return false;

    // Identical strings return true without consulting prefs.
    if ( s1.equals(s2) )  // s1 has the same content as s2
      return true;

    // The following is essentially what IntlUtilities.getBundle(prefs, baseName) does
    if ( prefs == null )
       prefs = IntlPreferencesImpl.getDefault();

    // Case mapping uses the language locale. Under a Turkish locale, "i" upper-cases to "İ" and
    // "I" lower-cases to "ı", so "i" and "I" do not match.
    Locale CCSIDLocale = prefs.getLanguageLocale();

    // Convert to upper case in this locale and compare for equality.
    // Some languages have case mappings that are not symmetric, so also check lower case.
    if ( ( s1.toUpperCase( CCSIDLocale ).equals( s2.toUpperCase( CCSIDLocale ) ) ) ||
         ( s1.toLowerCase( CCSIDLocale ).equals( s2.toLowerCase( CCSIDLocale ) ) ) )
    {
      return true;
    } else
      return false;
  }

  /**
   * Gets a collator instance that is language sensitive with respect to the
   * language controlled by the specified IntlPreferences object.
   * @param prefs      IntlPreferences object.  If null, assumes default
   * @return           an instance of a collator that is sensitive with respect to the 
   *                   language generated by the IntlPreferences object.
  */
  public static Collator getCollator( IntlPreferences prefs )
  {
    // A null prefs means the default IntlPreferences. The collator follows the language locale.
    if ( prefs == null )
      prefs = IntlPreferencesImpl.getDefault();
    return Collator.getInstance( prefs.getLanguageLocale() );
  }

  /**
   * Gets a collator instance that is locale sensitive with respect to the 1) 
   * language or 2) culturally conventions of the locale specified in the 
   * IntlPreferences object.
   * @param prefs      IntlPreferences object to get locale information from. If null, assumes default IntlPreferences
   * @param level      0 for the language locale, 1 for the cultural convention locale; other values use the language locale.
   * @return           an instance of a collator that is sensitive with respect to the
   *                   selected locale in IntlPreferences object.
  */
  public static Collator getCollator( IntlPreferences prefs, int level )
  {
    if ( prefs == null )
      prefs = IntlPreferencesImpl.getDefault();

    Locale CCSIDLocale = null;
    // Level 0 selects the language locale and 1 the cultural convention locale. Any other value
    // quietly falls back to the language locale.
    switch ( level )
    {
      // Use the language locale
      case 0:
           CCSIDLocale = prefs.getLanguageLocale();
           break;
      // Use the cultural convention locale
      case 1:
           CCSIDLocale = prefs.getCulturalConventionLocale();
           break;
      // Because of no specific level, default to language.
      default:
           CCSIDLocale = prefs.getLanguageLocale();
    }
    return Collator.getInstance( CCSIDLocale );
  }

  /**
   * Gets a character break iterator that is locale sensitive with respect to the 
   * language controlled by the specified IntlPreferences object.
   * @param prefs      IntlPreferences object to get locale information from.  If null, assumes default IntlPreferences
   * @return           an instance of a break iterator that is sensitive with respect to the 
   *                   language encapsulated by the IntlPreferences object.
  */
  public static BreakIterator getCharacterBreakIterator( IntlPreferences prefs) {
    if ( prefs == null )
      prefs = IntlPreferencesImpl.getDefault();
    return BreakIterator.getCharacterInstance( prefs.getLanguageLocale() );
  }
  
  /**
   * Gets a character break iterator that is locale sensitive with respect to the
   * language or the cultural conventions of the IntlPreferences object.
   * @param prefs      IntlPreferences object to get locale information from. If null, assumes default IntlPreferences
   * @param level      0 for the language locale, 1 for the cultural convention locale; other values use the language locale.
   * @return           an instance of a break iterator that is sensitive with respect to the 
   *                   selected locale in IntlPreferences object.
  */
  public static BreakIterator getCharacterBreakIterator( IntlPreferences prefs, int level )
  {
    if ( prefs == null )
      prefs = IntlPreferencesImpl.getDefault();

    Locale CCSIDLocale = null;
    // Same level rule as getCollator: 0 language, 1 cultural convention, anything else language.
    switch ( level )
    {
      // Use the language locale
      case 0:
           CCSIDLocale = prefs.getLanguageLocale();
           break;
      // Use the cultural convention locale
      case 1:
           CCSIDLocale = prefs.getCulturalConventionLocale();
           break;
      // Because of no specific level, default to language.
      default:
           CCSIDLocale = prefs.getLanguageLocale();
    }
    return BreakIterator.getCharacterInstance( CCSIDLocale );
  }


  /**
   * Gets a word break iterator that is locale sensitive with respect to the 
   * language controlled by the specified IntlPreferences object.
   * @param prefs      IntlPreferences object to get locale information from.  If null, assumes default IntlPreferences
   * @return           an instance of a break iterator that is sensitive with respect to the 
   *                   language encapsulated by the IntlPreferences object.
  */
  public static BreakIterator getWordBreakIterator( IntlPreferences prefs) {
    if ( prefs == null )
      prefs = IntlPreferencesImpl.getDefault();
    return BreakIterator.getWordInstance( prefs.getLanguageLocale() );
  }
  
  /**
   * Gets a word break iterator that is locale sensitive with respect to the
   * language or the cultural conventions of the IntlPreferences object.
   * @param prefs      IntlPreferences object to get locale information from. If null, assumes default IntlPreferences
   * @param level      0 for the language locale, 1 for the cultural convention locale; other values use the language locale.
   * @return           an instance of a break iterator that is sensitive with respect to the 
   *                   selected locale in IntlPreferences object.
  */
  public static BreakIterator getWordBreakIterator( IntlPreferences prefs, int level )
  {
    if ( prefs == null )
      prefs = IntlPreferencesImpl.getDefault();

    Locale CCSIDLocale = null;
    // Same level rule as getCollator: 0 language, 1 cultural convention, anything else language.
    switch ( level )
    {
      // Use the language locale
      case 0:
           CCSIDLocale = prefs.getLanguageLocale();
           break;
      // Use the cultural convention locale
      case 1:
           CCSIDLocale = prefs.getCulturalConventionLocale();
           break;
      // Because of no specific level, default to language.
      default:
           CCSIDLocale = prefs.getLanguageLocale();
    }
    return BreakIterator.getWordInstance( CCSIDLocale );
  }


  /**
   * Gets a line break iterator that is locale sensitive with respect to the 
   * language controlled by the specified IntlPreferences object.
   * @param prefs      IntlPreferences object to get locale information from.  If null, assumes default IntlPreferences
   * @return           an instance of a break iterator that is sensitive with respect to the 
   *                   language encapsulated by the IntlPreferences object.
  */
  public static BreakIterator getLineBreakIterator( IntlPreferences prefs) {
    if ( prefs == null )
      prefs = IntlPreferencesImpl.getDefault();
    return BreakIterator.getLineInstance( prefs.getLanguageLocale() );
  }
  
  /**
   * Gets a line break iterator that is locale sensitive with respect to the
   * language or the cultural conventions of the IntlPreferences object.
   * @param prefs      IntlPreferences object to get locale information from. If null, assumes default IntlPreferences
   * @param level      0 for the language locale, 1 for the cultural convention locale; other values use the language locale.
   * @return           an instance of a break iterator that is sensitive with respect to the 
   *                   selected locale in IntlPreferences object.
  */
  public static BreakIterator getLineBreakIterator( IntlPreferences prefs, int level )
  {
    if ( prefs == null )
      prefs = IntlPreferencesImpl.getDefault();

    Locale CCSIDLocale = null;
    // Same level rule as getCollator: 0 language, 1 cultural convention, anything else language.
    switch ( level )
    {
      // Use the language locale
      case 0:
           CCSIDLocale = prefs.getLanguageLocale();
           break;
      // Use the cultural convention locale
      case 1:
           CCSIDLocale = prefs.getCulturalConventionLocale();
           break;
      // Because of no specific level, default to language.
      default:
           CCSIDLocale = prefs.getLanguageLocale();
    }
    return BreakIterator.getLineInstance( CCSIDLocale );
  }
  

  /**
   * Gets a sentence break iterator that is locale sensitive with respect to the 
   * language controlled by the specified IntlPreferences object.
   * @param prefs      IntlPreferences object to get locale information from.  If null, assumes default IntlPreferences
   * @return           an instance of a break iterator that is sensitive with respect to the 
   *                   language encapsulated by the IntlPreferences object.
  */
  public static BreakIterator getSentenceBreakIterator( IntlPreferences prefs) {
    if ( prefs == null )
      prefs = IntlPreferencesImpl.getDefault();
    return BreakIterator.getSentenceInstance( prefs.getLanguageLocale() );
  }
  

  /**
   * Gets a sentence break iterator that is locale sensitive with respect to the
   * language or the cultural conventions of the IntlPreferences object.
   * @param prefs      IntlPreferences object to get locale information from. If null, assumes default IntlPreferences
   * @param level      0 for the language locale, 1 for the cultural convention locale; other values use the language locale.
   * @return           an instance of a break iterator that is sensitive with respect to the 
   *                   selected locale in IntlPreferences object.
  */
  public static BreakIterator getSentenceBreakIterator( IntlPreferences prefs, int level )
  {
    if ( prefs == null )
      prefs = IntlPreferencesImpl.getDefault();

    Locale CCSIDLocale = null;
    // Same level rule as getCollator: 0 language, 1 cultural convention, anything else language.
    switch ( level )
    {
      // Use the language locale
      case 0:
           CCSIDLocale = prefs.getLanguageLocale();
           break;
      // Use the cultural convention locale
      case 1:
           CCSIDLocale = prefs.getCulturalConventionLocale();
           break;
      // Because of no specific level, default to language.
      default:
           CCSIDLocale = prefs.getLanguageLocale();
    }
    return BreakIterator.getSentenceInstance( CCSIDLocale );
  }


  /**
   * Gets the text described by an IntlDisplayableText object, using the default Locale.
   * @param  dtext    An IntlDisplayableText object describing the text to display
   * @return          String object representation of the IntlDisplayableText object
   * @see #getDisplayText(IntlDisplayableText, Locale)
   */
  public static String getDisplayText(IntlDisplayableText dtext) {
    // The JVM default Locale is used here, not the default IntlPreferences.
    return getDisplayText(dtext, Locale.getDefault());
  }


  /**
   * Gets the text described by an IntlDisplayableText object.  If the IntlDisplayableText
   * object has a bundleName and key defined, the text is looked up in that ResourceBundle;
   * otherwise, or if the lookup throws a MissingResourceException, the default text is used.
   * If an argument array is defined, the text is formatted with it as a message pattern.
   * @param  dtext    An IntlDisplayableText object describing the text to display
   * @param  curLang  The Locale to use for searching resource bundles.  
   * @return          String object representation of the IntlDisplayableText object,
   *                  or an empty String if dtext is null
   */
  public static String getDisplayText(IntlDisplayableText dtext, Locale curLang) {
    String outString = null;

    // A null dtext gives an empty string, never null.
    if (dtext == null) {
      return "";
    }

    String bundleName = dtext.getBundleName();
    String key        = dtext.getKey();

    // A lookup needs both bundleName and key. If either is null, the default text is used
    // directly.
    if (bundleName != null && key != null) {
      try {
        // This overload calls ResourceBundle.getBundle directly with curLang, so a loader set
        // through setBundleLoader is not consulted.
        ResourceBundle rb = ResourceBundle.getBundle(bundleName, curLang);

        outString = rb.getString(key);
      }
      catch (MissingResourceException e) {
        // A missing bundle and a missing key both fall back to the default text. Other exceptions,
        // such as ClassCastException for a non-String value, propagate.
        outString = dtext.getDefaultText();
      }
    }
    else {
      outString = dtext.getDefaultText();
    }

    // Arguments cause whichever text was chosen to be formatted, the default text included, so
    // braces in it are read as placeholders.
    if (dtext.getArguments() != null) {
      IntlMessageFormat mf = new IntlMessageFormat(outString);

      mf.setLocale(curLang);
      // The pattern is applied again after setLocale, so it is read once the locale is curLang.
      mf.applyPattern(outString);
      return mf.format(dtext.getArguments());
    }
    return outString;
  }


  /**
   * Gets the text described by an IntlDisplayableText object.  If the IntlDisplayableText
   * object has a bundleName and key defined, the text is looked up through getString with
   * the given IntlPreferences; otherwise, or if the lookup throws a MissingResourceException,
   * the default text is used.  If an argument array is defined, the text is formatted with it
   * as a message pattern.
   * @param  prefs    An IntlPreferences object representing culture/language
   * @param  dtext    An IntlDisplayableText object describing the text to display
   * @return          String object representation of the IntlDisplayableText object,
   *                  or an empty String if dtext is null
   */
  public static String getDisplayText(IntlPreferences prefs, IntlDisplayableText dtext) {
    String outString = null;

    if ( dtext == null ) {
       return "";
    }

    String bundleName = dtext.getBundleName();
    String key = dtext.getKey();

    if ( bundleName != null && key != null ) {
      try {
        // This goes through getString, so a set bundle loader and the prefs' language locale
        // apply. A null prefs is replaced by the default inside getBundle.
        outString = getString( prefs, bundleName, key );
      }
      catch( MissingResourceException e ) {
        outString = dtext.getDefaultText();
      }
    } else {
      outString = dtext.getDefaultText();
    }

    if ( dtext.getArguments() != null ) {
      // The message is formatted with the same prefs used for the lookup.
      IntlMessageFormat mf = new IntlMessageFormat( prefs, outString );
      return mf.format( dtext.getArguments() );
    }
    return outString;
  }

   /**
    * Get access to a resource identified by a String name.  If a resource locator has
    * been set, it is used with the specified (optional) IntlPreferences.
    * @param prefs IntlPreferences to pass to the locator, if one has been set.
    * @param name  the name of the resource to access.  The name may include a path. 
    */
   private static URL getResource( IntlPreferences prefs, String name ) {

     // A set locator takes over completely. It receives the prefs and the name untrimmed, and its
     // answer is returned even when null, with none of the lookups below.
     if ( resLocator_ != null )
        return resLocator_.getResource( prefs, name );

     // Without a locator, a null name throws NullPointerException at the trim below.
     URL      ret  = null;

     // strip leading and trailing whitespace
     name = name.trim();

     // delegate resource loading to this class' classloader
     Class lclass = ownClass;
     if (lclass == null) {
                // ownClass is filled on first use and reused on later calls. loadClass turns a
                // missing class into NoClassDefFoundError, so no checked exception escapes.
                lclass = ownClass  = loadClass( "com.syrerio.intl.IntlUtilities" );
     }

     // first attempt, use the name as given
     ret = lclass.getResource( name );

     // Class.getResource resolves a name without a leading slash against this class's package, and
     // a name with one from the classpath root. So "/images/a.gif" is tried at the root first,
     // then as com/syrerio/intl/images/a.gif. "images/a.gif" is tried in the package first, then at
     // the root.
     if ( ( ret == null ) && name.startsWith( "/" ) )
     {
       // try non-absolute name
       ret = lclass.getResource( name.substring( 1 ) );
     }

     // The two slash tests are opposite, so only one of these retries runs for a given name. At
     // most two lookups are made.
     if ( ( ret == null ) && !name.startsWith( "/" ) )
     {
       // try as an absolute name
       ret = lclass.getResource( "/" + name );
     }

     
     // Null when every attempt fails; the getImage methods treat null as not found.
     return ret;
   }

   /**
    * Locates an image by a relative file name.  Will return the default image
    * specified in this file if unable to locate the desired image.
    * @param relFileName relative file name of the resource to search for
    * @return the located image, or null if the default boom image could not be found
    */
   public static Image getImage( String relFileName ) { 
     // Falls back to the default image when the name cannot be resolved.
     return getImage( relFileName, true );
   }

   /**
    * Locates an image by a relative file name.
    * @param relFileName relative file name of the resource to search for
    * @param useDefaultIfFail whether or not to return the default image if this object cannot be located
    * @return the located image, or null if the default boom image could not be found
    */
   public static Image getImage( String relFileName, boolean useDefaultIfFail ) {
     // The resource is looked up with null prefs, so a set locator sees no preferences on this
     // path.
     return getImage( getResource( null, relFileName ), useDefaultIfFail );
   }

   /**
    * Locates an image by URL.
    * <p>Will return the default image specified in this file if 
    * unable to locate the desired image.</p>
    * @param in URL of the image
    * @return the located image, or null if the default boom image could not be found
    */
   public static Image getImage( URL in ) {
     // Falls back to the default image when in is null or yields no image.
     return getImage( in, true );
   }

   /**
    * Locates an image by URL.
    * <p>Will return the default image specified in this file if unable to locate the desired image
    * and useDefaultIfFail is true.</p>
    * @param in URL of the image
    * @param useDefaultIfFail whether or not to return the default image if this object cannot be located
    * @return the located image, or null if the default boom image could not be found
    */
   public static Image getImage( URL in, boolean useDefaultIfFail ) {
     Image returnImg = null;
     try {
       if ( null != in )
       {
         returnImg = Toolkit.getDefaultToolkit().getImage(in);
         if (returnImg == null)
            System.err.println("Couldn't locate resource: " + in.toString() );
       }
       // A null URL also reaches this step. The default image is looked up with useDefaultIfFail
       // false, so if the default is itself missing the result is null rather than another
       // fallback attempt.
       if ( returnImg == null && 
            true == useDefaultIfFail )
           returnImg = getImage( DEFAULT_IMAGE_PATH, false );
     } catch ( Exception e )
     {
       // Any exception, including one from the default lookup, is printed to stderr and swallowed.
       // The method then returns whatever returnImg held, usually null.
       System.err.println( "IntlUtilities::getImage() caught: " + e );
     }
     return returnImg;
   }

   /**
    * Locates an image by a relative file name and wraps it in an ImageIcon.
    * <p>Will return the default image as an ImageIcon if unable to locate the desired image.</p>
    * @param relFileName relative file name of the resource to search for
    * @return the located image, or null if the default boom image could not be found
    */
   public static ImageIcon getImageIcon( String relFileName ) {
     // Falls back to the default image, so null means even the default was not found.
     return getImageIcon( relFileName, true );
   }

   /**
    * Locates an image by a relative file name and wraps it in an ImageIcon.
    * @param in relative file name to image
    * @param useDefaultIfFail whether or not to return the default image if this object cannot be located
    * @return the located image, or null if it could not be found
    */
   public static ImageIcon getImageIcon( String in, boolean useDefaultIfFail ) {
     Image tmpImage = getImage( in, useDefaultIfFail );
     ImageIcon retImage = null;
     // Null whenever getImage found nothing, including when fallback was disabled.
     if ( null != tmpImage )
       retImage = new ImageIcon(tmpImage);
     return retImage;
   }
    
   /**
    * Locates an image by URL and wraps it in an ImageIcon.
    * @param in URL of the image
    * @return the located image, or null if the default boom image could not be found
    */
   public static ImageIcon getImageIcon( URL in ) {
     return getImageIcon( in, true );
   }

   /**
    * Locates an image by URL and wraps it in an ImageIcon.
    * @param in URL of the image
    * @param useDefaultIfFail whether or not to return the default image if this object cannot be located
    * @return the located image, or null if it could not be found
    */
   public static ImageIcon getImageIcon( URL in, boolean useDefaultIfFail ) {
     Image tmpImage = getImage( in, useDefaultIfFail );
     ImageIcon retImage = null;
     // Null whenever getImage found nothing, including when fallback was disabled.
     if ( null != tmpImage )
       retImage = new ImageIcon(tmpImage);
     return retImage;
   }
    

   /**
    * Loads a class by name, rethrowing a missing class as NoClassDefFoundError.
    */
   static Class loadClass(String name){
     try {
         return Class.forName(name);
     } catch(ClassNotFoundException e) {
       // Only the message is kept; the original ClassNotFoundException is not attached as the
       // cause.
       throw new NoClassDefFoundError(e.getMessage());
     }
   }
   
} // END public final class IntlUtilities
