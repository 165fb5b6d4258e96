package com.syrerio.intl;

import java.text.FieldPosition;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Date;
import java.util.Locale;

/**
 * <code>IntlDateFormat</code> represents an abstract date format.  The static factory
 * method <code>getInstance</code> can be used to create new instances.  When <code>getInstance</code>
 * APIs are called without an <code>IntlPreferences</code>, the underlying preferences are from the default
 * JVM Locale.  The <code>IntlPreferencesImpl.getDefault()</code> preferences are used instead of the 
 * default JVM Locale when the factory methods taking <code>IntlPreferences</code> are passed null.
 * 
 * @see IntlPreferences
 */
public abstract class IntlDateFormat extends java.text.Format
{
    //the copyright statement
    private final static String COPYRIGHT = 
        "\n\n" +
        "Licensed Materials - Property of Example Vendor\n" +
        "Example Presentation Services\n" +
        "Release 2.2\n" +
        "(C) Copyright Example Vendor Inc. 2000,2001. All rights reserved.\n" +
        "\n" +
        "US Government Users Restricted Rights - Use, duplication, or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n" +
        "\n";

  //the underlying input format
    protected com.ibm.text.DateFormat format_ = null;
    
    //represents the calendar (timezone) info for this format.  can be null if that
    //info was not explicitly set.
    protected IntlCalendar calendar_ = null;
    /**
     * Cached wrapper for the adaptee's number format. It stays null until getNumberFormat or
     * setNumberFormat fills it.
     */
    protected IntlNumberFormat numberFormat_ = null;
    
   
  /**
   * Field constant used to construct a FieldPosition object. Signifies that
   * ERA field should be updated.
   */
  public static final int ERA_FIELD = 0;

  /**
   * Field constant used to construct a FieldPosition object. Signifies that
   * YEAR field should be updated.
   */
  public static final int YEAR_FIELD = 1;

  /**
   * Field constant used to construct a FieldPosition object. Signifies that
   * MONTH field should be updated.
   */
  public static final int MONTH_FIELD = 2;

  /**
   * Field constant used to construct a FieldPosition object. Signifies that
   * DATE field should be updated.
   */
  public static final int DATE_FIELD = 3;

  /**
   * Field constant used to construct a FieldPosition object. Signifies that
   * HOUR_OF_DAY1 field should be updated.
   */
  public static final int HOUR_OF_DAY1_FIELD = 4;

  /**
   * Field constant used to construct a FieldPosition object. Signifies that
   * HOUR_OF_DAY0 field should be updated.
   */
  public static final int HOUR_OF_DAY0_FIELD = 5;

  /**
   * Field constant used to construct a FieldPosition object. Signifies that
   * MINUTE field should be updated.
   */
  public static final int MINUTE_FIELD = 6;

  /**
   * Field constant used to construct a FieldPosition object. Signifies that
   * SECOND field should be updated.
   */
  public static final int SECOND_FIELD = 7;

  /**
   * Field constant used to construct a FieldPosition object. Signifies that
   * MILLISECOND field should be updated.
   */
  public static final int MILLISECOND_FIELD = 8;

  /**
   * Field constant used to construct a FieldPosition object. Signifies that
   * DAY_OF_WEEK field should be updated.
   */
  public static final int DAY_OF_WEEK_FIELD = 9;

  /**
   * Field constant used to construct a FieldPosition object. Signifies that
   * DAY_OF_YEAR field should be updated.
   */
  public static final int DAY_OF_YEAR_FIELD = 10;

  /**
   * Field constant used to construct a FieldPosition object. Signifies that
   * DAY_OF_WEEK_IN_MONTH field should be updated.
   */
  public static final int DAY_OF_WEEK_IN_MONTH_FIELD = 11;

  /**
   * Field constant used to construct a FieldPosition object. Signifies that
   * WEEK_OF_YEAR field should be updated.
   */
  public static final int WEEK_OF_YEAR_FIELD = 12;

  /**
   * Field constant used to construct a FieldPosition object. Signifies that
   * WEEK_OF_MONTH field should be updated.
   */
  public static final int WEEK_OF_MONTH_FIELD = 13;

  /**
   * Field constant used to construct a FieldPosition object. Signifies that
   * AM_PM field should be updated.
   */
  public static final int AM_PM_FIELD = 14;

  /**
   * Field constant used to construct a FieldPosition object. Signifies that
   * HOUR1 field should be updated.
   */
  public static final int HOUR1_FIELD = 15;

  /**
   * Field constant used to construct a FieldPosition object. Signifies that
   * HOUR0 field should be updated.
   */
  public static final int HOUR0_FIELD = 16;

  /**
   * Field constant used to construct a FieldPosition object. Signifies that
   * TIMEZONE field should be updated.
   */
  public static final int TIMEZONE_FIELD = 17;


  /**
   * FULL date format style (EEEE, January 1, 1970)
   */
  public static final int FULL = java.text.DateFormat.FULL;

  /**
   * LONG date format style (January 1, 1970)
   */
  public static final int LONG = java.text.DateFormat.LONG;

  /**
   * MEDIUM date format style (Jan 1, 1970)
   */
  public static final int MEDIUM = java.text.DateFormat.MEDIUM;

  /**
   * SHORT date format style (1/1/70)
   */
  public static final int SHORT = java.text.DateFormat.SHORT;

  /**
   * DEFAULT date format style (MEDIUM)
   */
  public static final int DEFAULT = java.text.DateFormat.DEFAULT;

  /**
   * Formats a date or a time.  Delegates to the underlying <code>com.ibm.text.DateFormat</code>
   * adaptee implementation.
   * @param obj Object to format
   * @param toAppendTo StringBuffer to which the formatted text returned is appended
   * @param fieldPosition FieldPosition to keep track of the position of the field within
   * the returned string.  On output, this field is filled in with offsets of
   * the field in the formatted string.
   * @returns StringBuffer The same StringBuffer passed in as the toAppendTo parameter
   */
  public final StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition fieldPosition){
      // The adaptee decides which object types are accepted and what happens with the others.
      // Being final, this entry point cannot be overridden.
      return format_.format(obj, toAppendTo,fieldPosition);
  }
  
  /**
   * Formats a date or a time.  Delegates to the underlying <code>com.ibm.text.DateFormat</code>
   * adaptee implementation.
   * @param date Date to format
   * @param toAppendTo StringBuffer to which the formatted text returned is appended
   * @param pos FieldPosition to keep track of the position of the field within the returned string.  On output
   * this field is filled in with offsets of the field in the formatted string.
   * @returns StringBuffer The same StringBuffer passed in as the toAppendTo parameter
   */
  public StringBuffer format(Date date, StringBuffer toAppendTo,FieldPosition pos){
      // Unlike the Object overload, this one is not final, so a subclass may override it.
      return format_.format(date, toAppendTo, pos);
  }

  /**
   * Delegates to the underlying <code>com.ibm.text.DateFormat</code>
   * adaptee implementation.
   * @param date Date to format
   * @returns String The String representation of the Date
   */
  public final String format(Date date){
        return format_.format(date);
  }

  /**
   * Parses text from a string to produce a date.  Delegates to the underlying <code>com.ibm.text.DateFormat</code>
   * adaptee implementation. 
   * @param text String to be parsed
   * @returns Date A Date parsed from the string
   */
  public Date parse(String text)
    throws ParseException {
    // A failure reaches the caller as the adaptee's ParseException.
    return format_.parse(text);
  }
  
  /**
   * Parses text from a string to produce a Date.  Delegates to the underlying 
   * <code>com.ibm.text.DateFormat</code>
   * adaptee implementation. 
   * @param text The String to parse.
   * @param pos The ParsePosition value to parse from.
   */
  public Date parse(String text, ParsePosition pos){
       // No checked exception can leave here, so failure is reported only through pos and the
       // returned value.
       return format_.parse(text, pos);
  }
  /**
   * Parses text from a string to produce a Date.  Delegates to the underlying 
   * adaptee implementation. 
   * @param source The String to parse.
   * @param pos The ParsePosition value to parse from.
   */
  public Object parseObject (String source, ParsePosition pos)
  {
     // This is the java.text.Format hook. It delegates like parse(String, ParsePosition) and
     // returns the Date as an Object.
     return format_.parse(source, pos);
  }
  /**
   * Creates an IntlDateFormat which supports formatting Time objects
   * using the default time style.
   * @returns IntlDateFormat The DateFormat instance according to the current JVM Locale
   */
  public static final IntlDateFormat getTimeInstance(){
      // The JVM-default factories bypass IntlPreferences, so no preference calendar, zone or
      // pattern override is applied.
      return IntlDateFormat.getInstance(com.ibm.text.DateFormat.getTimeInstance());
  }
  /**
   * Creates an IntlDateFormat which supports formatting Time objects.
   * @param style int can be either SHORT, MEDIUM, LONG, FULL or DEFAULT.  The latter is equivalent to MEDIUM
   * @returns IntlDateFormat The DateFormat object which is capable of formatting Time objects
   * with the specified style according to the current JVM Locale
   */
  public static final IntlDateFormat getTimeInstance (int style){
        return IntlDateFormat.getInstance(com.ibm.text.DateFormat.getTimeInstance(style));
  }
  /**
   * Creates an IntlDateFormat which supports formatting Time objects.
   * @param style int can be either SHORT, MEDIUM, LONG, FULL or DEFAULT.  The latter is equivalent to MEDIUM
   * @param aLocale Locale object whose format is desired
   * @returns IntlDateFormat The DateFormat object which is capable of formatting Time objects
   * with the specified style according to the given Locale
   */
  public static final IntlDateFormat getTimeInstance (int style, Locale aLocale){
        // A null aLocale is passed on unchanged, and the adaptee factory decides what happens.
        return IntlDateFormat.getInstance(com.ibm.text.DateFormat.getTimeInstance(style, aLocale));
  }
  /**
   * Creates an IntlDateFormat which supports formatting Time objects.
   * @param style  int can be either SHORT, MEDIUM, LONG, FULL or DEFAULT.  The latter is equivalent to MEDIUM
   * @param aLocale Locale object whose format is desired
   * @param calendar The Calendar to be used to parse time values
   * @returns IntlDateFormat The DateFormat object which is capable of formatting Time objects
   * with the specified style according to the given Locale
   */
  public static final IntlDateFormat getTimeInstance(int style, Locale aLocale, IntlCalendar calendar){
      // calendar must not be null, because its adaptee calendar is fetched here.
      return IntlDateFormat.getInstance(com.ibm.text.DateFormat.getTimeInstance(calendar.getAdapteeCalendar(), style, aLocale));
  }

  /**
     * Creates an IntlDateFormat which supports formatting <code>Time</code> objects
     *	using the style provided by default from <code>IntlPreferences.getDefaultTimeStyle</code>
     *	according to the <code>IntlPreferences</code> parameter.
     * @param prefs IntlPreferences the localization preferences
     * @returns IntlDateFormat The DateFormat instance
     */
    public static final IntlDateFormat getTimeInstance(IntlPreferences prefs) {
	// prefs is resolved before the default style is read from it, so the style comes from the
	// preferences that are actually used.
	if (prefs == null) {
	    prefs = IntlPreferencesImpl.getDefault();
	}
	return getTimeInstance(prefs, prefs.getDefaultTimeStyle());
    }
    
  /**
   * Creates an IntlDateFormat which supports formatting Time objects for the given IntlPreferences.
   * @param prefs IntlPreferences the localization preferences to use for lookup
   * @param style int can be either SHORT, MEDIUM, LONG, FULL or DEFAULT.  The latter is equivalent to MEDIUM
   * @returns IntlDateFormat The DateFormat object which is capable of formatting <code>Time</code> objects
   * with the specified style according to the given IntlPreferences
   */
  public static final IntlDateFormat getTimeInstance(IntlPreferences prefs, int style) {
    // Force this in case of null, it will resolve to the default
    if (prefs == null)
      prefs = IntlPreferencesImpl.getDefault();
      
     // The cast holds because getInstance always wraps the adaptee in an IntlSimpleDateFormat.
     IntlSimpleDateFormat intlSDF = (IntlSimpleDateFormat)
       getInstance( com.ibm.text.DateFormat.
       getTimeInstance(IntlCalendar.getInstance(prefs).
       getAdapteeCalendar(),
       style,
       prefs.getCulturalConventionLocale()));
    
      // Reapplies the calendar and zone through the wrapper, so calendar_ caches the preference
      // calendar instead of staying null.
      intlSDF.applyPreferences(prefs);
      
      // Check to see if the user has overridden this format
      String timePattern = ((IntlPreferencesImpl)prefs).getTimePatternOverride(style);
      
      // The cast above requires prefs to be an IntlPreferencesImpl; any other implementation
      // throws ClassCastException. The test compares references, so only the NO_PATTERN_OVERRIDE
      // instance itself skips the override.
      if (timePattern != IntlPreferencesImpl.NO_PATTERN_OVERRIDE) {
	// Applied last, so the override replaces the pattern that the style produced.
	intlSDF.applyPattern(timePattern);
      }
      
    return intlSDF;
  }
  /**
     * Creates an IntlDateFormat which supports formatting Date objects
     *	using the style provided by default from <code>IntlPreferences.getDefaultDateStyle</code>
     *	according to the <code>IntlPreferences</code> parameter.
     * @param prefs IntlPreferences the localization preferences
     * @returns IntlDateFormat The DateFormat instance
     */
    public static final IntlDateFormat getDateInstance(IntlPreferences prefs) {
	// Null is resolved first, so getDefaultDateStyle reads from the default preferences.
	if (prefs == null) {
	    prefs = IntlPreferencesImpl.getDefault();
	}
	return getDateInstance(prefs, prefs.getDefaultDateStyle());
    }
    /**
   * Creates an IntlDateFormat which supports formatting Date objects with the 
   * specified IntlPreferences, using the overriding pattern from the preferences
   * if present.
   * @param prefs  IntlPreferences the localization preferences to use
   * @param style int can be either SHORT, MEDIUM, LONG, FULL or DEFAULT.  The latter is equivalent to MEDIUM
   * @returns IntlDateFormat The DateFormat object which is capable of formatting <code>Date</code> objects
   * with the specified style according to the given IntlPreferences
   */
  public static final IntlDateFormat getDateInstance (IntlPreferences prefs, int style)
  {
      // Force this in case of null, it will resolve to the default
      if (prefs == null)
        prefs = IntlPreferencesImpl.getDefault();
        
       // Built the same way as getTimeInstance(prefs, style), but with a date-only adaptee.
       IntlSimpleDateFormat intlSDF = (IntlSimpleDateFormat)
         getInstance( com.ibm.text.DateFormat.
         getDateInstance(IntlCalendar.getInstance(prefs).
         getAdapteeCalendar(),
         style,
         prefs.getCulturalConventionLocale()));
      // Must run before the override check, so that a pattern override is applied on top of the
      // preference calendar and zone.
      intlSDF.applyPreferences(prefs);
      
      // Check to see if the user has overridden this format
      String datePattern = ((IntlPreferencesImpl)prefs).getDatePatternOverride(style);
      
      // Same identity test and IntlPreferencesImpl cast requirement as for time patterns.
      if (datePattern != IntlPreferencesImpl.NO_PATTERN_OVERRIDE)
      {
	intlSDF.applyPattern(datePattern);
     }
      
    return intlSDF;
  }
  /**
   * Creates an IntlDateFormat which supports formatting Date objects.
   * @returns IntlDateFormat The DateFormat instance according to the current JVM Locale
   */
  public static final IntlDateFormat getDateInstance (){
        return IntlDateFormat.getInstance(com.ibm.text.DateFormat.getDateInstance());
        }

  /**
   * Creates an IntlDateFormat which supports formatting Date objects.
   * @param style int can be either SHORT, MEDIUM, LONG, FULL or DEFAULT.  The latter is equivalent to MEDIUM
   * @returns IntlDateFormat The DateFormat object which is capable of formatting <code>Date</code> objects
   * with the specified style according to the current JVM Locale
     */
    public static final IntlDateFormat getDateInstance (int style){
	return IntlDateFormat.getInstance(com.ibm.text.DateFormat.getDateInstance(style));
    }

  /**
   * Creates an IntlDateFormat which supports formatting <code>Date</code> objects.
   * @param style int can be either SHORT, MEDIUM, LONG, FULL or DEFAULT.  The latter is equivalent to MEDIUM
   * @param aLocale Locale for which the IntlDateFormat object is desired
   * @returns IntlDateFormat The DateFormat object which is capable of formatting Date objects
   * with the specified style according to the given Locale
   */
  public static final IntlDateFormat getDateInstance (int style, Locale aLocale){
        return IntlDateFormat.getInstance(com.ibm.text.DateFormat.getDateInstance(style, aLocale));
  }

  /**
   * Creates an IntlDateFormat which supports formatting <code>Date</code> objects.
   * @param style int can be either SHORT, MEDIUM, LONG, FULL or DEFAULT.  The latter is equivalent to MEDIUM
   * @param aLocale Locale for which the IntlDateFormat object is desired
   * @param calendar Calendar to be used to parse Date values
   * @returns IntlDateFormat The DateFormat object which is capable of formatting Date objects
   * with the specified style according to the given Locale
   */
  public static final IntlDateFormat getDateInstance(int style, Locale aLocale, IntlCalendar calendar){
        // calendar must not be null. The calendar comes first in the adaptee factory's argument
        // order.
        return IntlDateFormat.getInstance(com.ibm.text.DateFormat.getDateInstance(calendar.getAdapteeCalendar(), style, aLocale));
      }

  /**
     * Creates an IntlDateFormat which supports both formatting <code>Date</code> and <code>Time</code> objects
     *	using both of the styles provided by default from IntlPreferences.getDefaultTimeStyle and
     *	IntlPreferences.getDefaultDateStyle according to the IntlPreferences parameter.
     * @param prefs IntlPreferences the localization preferences
     * @returns IntlDateFormat The DateFormat instance
     */
    public static final IntlDateFormat getDateTimeInstance(IntlPreferences prefs) {
	// Null is resolved before both default styles are read.
	if (prefs == null) {
	    prefs = IntlPreferencesImpl.getDefault();
	}
	// Date style first and time style second, matching the three-argument overload.
	return getDateTimeInstance(prefs,
				   prefs.getDefaultDateStyle(),
				   prefs.getDefaultTimeStyle());
    }

    /**
     * Creates an IntlDateFormat which supports both formatting <code>Date</code> and <code>Time</code> objects
     *	using the styles provided by timeStyle and dateStyle according to the IntlPreferences parameter.
     * @param prefs IntlPreferences the localization preferences
     * @param dateStyle int either SHORT, MEDIUM, LONG, or FULL.  The format of the dateStyle 
     *           value is such that the DEFAULT format style is equal to the MEDIUM format style.
     * @param timeStyle int either SHORT, MEDIUM, LONG, or FULL.  The format of the timeStyle 
     *           value is such that the DEFAULT format style is equal to the MEDIUM format style.
     * @returns IntlDateFormat The DateFormat instance
     */
    public static final
	IntlDateFormat getDateTimeInstance(IntlPreferences prefs,
					   int dateStyle,
					   int timeStyle) {
	// Force this in case of null, it will resolve to the default
	if (prefs == null)
	    prefs = IntlPreferencesImpl.getDefault();

      // The adaptee gets both styles and the cultural-convention locale, not the UI locale.
      IntlSimpleDateFormat intlSDF = (IntlSimpleDateFormat)
	  getInstance( com.ibm.text.DateFormat.
	  getDateTimeInstance(IntlCalendar.getInstance(prefs).
	  getAdapteeCalendar(),
	  dateStyle, timeStyle,
	  prefs.getCulturalConventionLocale()) );
      // Preferences are applied before the override check, as in the date and time factories.
      intlSDF.applyPreferences(prefs);
	  
      /* Now see if there is a date-time format override */
      String dateTimePattern = ((IntlPreferencesImpl)prefs).getDateTimePatternOverride(	dateStyle, timeStyle);
      
      // The override is looked up by the date and time styles together.
      if (dateTimePattern != IntlPreferencesImpl.NO_PATTERN_OVERRIDE)
      {
	intlSDF.applyPattern(dateTimePattern);
      }
      return intlSDF;
    }
  /**
     * Creates an IntlDateFormat which supports both formatting Date and Time objects
     *	using the default date and time styles
     *	according to the JVM Locale
     * @returns IntlDateFormat The DateFormat instance
     */
    public static final IntlDateFormat getDateTimeInstance() {
	// The JVM default locale and styles apply, with no preference handling.
	return IntlDateFormat.getInstance(com.ibm.text.DateFormat.getDateTimeInstance());
    }

  /**
   * Creates an IntlDateFormat which supports both formatting Date objects
   * and Time objects using the specified time and date preferences.
   * @param dateStyle int must be SHORT, MEDIUM, LONG, FULL or DEFAULT
   * @param timeStyle int must be SHORT, MEDIUM, LONG, FULL or DEFAULT
   * @returns IntlDateFormat The DateFormat object which is able to format both Date objects
   * and Time objects using the specified dateStyle and timeStyle according to the JVM Locale
   */
  public static final
       IntlDateFormat getDateTimeInstance(int dateStyle, int timeStyle){
      // Both styles must be SHORT, MEDIUM, LONG, FULL or DEFAULT. DEFAULT equals MEDIUM, so
      // (DEFAULT, SHORT) gives the same format as (MEDIUM, SHORT).
      return IntlDateFormat.getInstance(com.ibm.text.DateFormat.
      getDateTimeInstance(dateStyle,timeStyle));
  }

  /**
   * Creates an IntlDateFormat which supports both formatting Date objects
   * and Time objects using the specified time and date preferences and Locale.
   * @param dateStyle int must be SHORT, MEDIUM, LONG, FULL or DEFAULT
   * @param timeStyle int must be SHORT, MEDIUM, LONG, FULL or DEFAULT
   * @param aLocale Locale object whose format is desired
   * @returns IntlDateFormat The DateFormat object which is able to format both Date objects
   * and Time objects using the specified dateStyle and timeStyle according to the given Locale.
   */
  public static final
    IntlDateFormat getDateTimeInstance(int dateStyle, int timeStyle, Locale aLocale){
     return IntlDateFormat.getInstance(com.ibm.text.DateFormat.
     getDateTimeInstance(dateStyle, timeStyle, aLocale)); 
  }

  /**
   * Creates an IntlDateFormat which supports both formatting Date objects
   * and Time objects using the specified time and date preferences and Locale
   * and Calendar for parsing values
   * @param dateStyle int must be SHORT, MEDIUM, LONG, FULL or DEFAULT
   * @param timeStyle int must be SHORT, MEDIUM, LONG, FULL or DEFAULT
   * @param aLocale Locale object whose format is desired
   * @param calendar Calendar to parse Date and Time objects.
   * @returns IntlDateFormat The DateFormat object which is able to format both Date objects
   * and Time objects using the specified dateStyle and timeStyle according to the given Locale.
   */
  public static final
    IntlDateFormat getDateTimeInstance(int dateStyle, int timeStyle, Locale aLocale, IntlCalendar calendar){
     // calendar must not be null, because its adaptee is fetched before the factory is called.
     return IntlDateFormat.getInstance(com.ibm.text.DateFormat.
     getDateTimeInstance(calendar.getAdapteeCalendar(), dateStyle, timeStyle, aLocale)); 
  }
 
  /**
     * Creates an IntlDateFormat using the default date-time format for the JVM Locale.
     * @returns IntlDateFormat The DateFormat instance
     */
    public static final IntlDateFormat getInstance() {
      // Uses the adaptee's default instance for the JVM locale, without preferences.
      return IntlDateFormat.getInstance(com.ibm.text.DateFormat.getInstance());
    }

  /**
     * Creates an IntlDateFormat which supports formatting <code>Date</code> and <code>Time</code> objects
     *	using the SHORT date and time styles
     *	according to the <code>IntlPreferences</code> parameter.
     * @param prefs IntlPreferences the localization preferences
     * @returns IntlDateFormat The DateFormat instance
     */
    public static final IntlDateFormat getInstance(IntlPreferences prefs) {
	// SHORT date and SHORT time. A null prefs is resolved inside getDateTimeInstance.
	return IntlDateFormat.getDateTimeInstance(prefs, SHORT, SHORT);
    }
    
    /**
     * Every factory here funnels through this method. The adaptee must be a
     * com.ibm.text.SimpleDateFormat, or the cast throws ClassCastException. The preference
     * factories rely on this when they cast the result to IntlSimpleDateFormat.
     */
    static IntlDateFormat getInstance(com.ibm.text.DateFormat adapteeDateFormat) {
      return new IntlSimpleDateFormat((com.ibm.text.SimpleDateFormat)adapteeDateFormat);
    }

/**
     * Returns an array of available <code>Locale</code>s for use with the
     *	<code>IntlDateFormat</code> APIs.
     * @returns array of available locales for <code>IntlDateFormat</code>
     */
    public static Locale[] getAvailableLocales () {
	// The locales come straight from the adaptee class.
	return com.ibm.text.DateFormat.getAvailableLocales();
    }
    /**
     * Sets IntlCalendar.
     * @param calendar The IntlCalendar to set.
     */
    public void setCalendar(IntlCalendar calendar){
        // calendar must not be null. The wrapper is cached and its adaptee is installed in
        // format_, so getCalendar and the format agree.
        calendar_ = calendar;
        format_.setCalendar(calendar_.getAdapteeCalendar());
        
    }
    /**
     * Returns current IntlCalendar
     * @returns IntlCalendar
     */
    public IntlCalendar getCalendar(){
      // Lazily wraps the adaptee's calendar once. Later calls return the same wrapper, so
      // setTimeZone and setLenient act on one object.
      if (calendar_ == null){
          calendar_ = IntlCalendar.getInstance(format_.getCalendar());
      }
        return calendar_;
    }
        /**
         * Allows you to set a new number format
         * @param newNumberFormat Format to set
         */
        public void setNumberFormat(IntlNumberFormat newNumberFormat)
        {
                // newNumberFormat must not be null. The wrapper is cached and its adaptee is
                // pushed into format_.
                numberFormat_ =newNumberFormat;
                format_.setNumberFormat(numberFormat_.getAdapteeNumberFormat());
        }
        
        /**
         * Retrieve the NumberFormat used to format numbers
         * @return IntlNumberFormat
         */
        public IntlNumberFormat getNumberFormat()
        {
                // Wrapped lazily, so a format that never asks for its number format creates no
                // wrapper.
                if(numberFormat_ == null)
                {
                        numberFormat_ = IntlNumberFormat.getInstance(format_.getNumberFormat());
                }
                return numberFormat_;
        }
        
  /**
   * Sets IntlTimeZone.
   * @param zone IntlTimeZone the IntlTimeZone to set
   */
  public void setTimeZone(IntlTimeZone zone){
      // Goes through getCalendar, so the calendar wrapper is created first if none is cached.
      getCalendar().setTimeZone(zone);
    }
    /**
     * Retrieves IntlTimeZone
     * @return IntlTimeZone
     */
    public IntlTimeZone getTimeZone(){
        return getCalendar().getTimeZone();
    }
    /**
     * Specifies whether parsing is lenient.
     * @param lenient boolean  true for lenient, false for non-lenient parsing
     */
    public void setLenient(boolean lenient) {
        // Leniency is stored on the calendar, not on the format, so it is shared by anything
        // holding the same IntlCalendar.
        getCalendar().setLenient(lenient);
    }
    /**
     * Checks if parsing is lenient.
     * @return boolean
     */
    public boolean isLenient(){
        return getCalendar().isLenient();
    }
    /**
     * Overrides the hash code.
     * @return int
     */
    public int hashCode() {
        // Both hashCode and equals rest on format_ alone, which keeps them consistent. calendar_
        // and numberFormat_ are ignored.
        return format_.hashCode();  
    }
    
    /**
     * Determines the equality of two objects.
     * @param obj Object  the object to compare to
     * @returns boolean true if the two Objects are equal, false otherwise
     */
    public boolean equals(Object obj) {
        // A null argument would also fail the instanceof test. Any IntlDateFormat subclass can
        // compare equal if the adaptees match.
        if(this == obj)
            return true;
        else if ((obj == null) || !(obj instanceof IntlDateFormat)) 
            return false;
        IntlDateFormat f2 = (IntlDateFormat) obj;
        // Two wrappers with different cached calendars still compare equal when their adaptees are
        // equal.
        return format_.equals(f2.format_);
      }
      
      /**
       * Overrides the implementation so that a proper clone is made.
       * @return Object the copy
       */
      public Object clone()
      {
          // java.text.Format.clone handles CloneNotSupportedException itself, so no try block is
          // needed.
          IntlDateFormat other = (IntlDateFormat) super.clone ();
          // format_ gets its own copy. calendar_ and numberFormat_ are cleared so that they are
          // wrapped lazily around the copy's own calendar and number format.
          other.format_= (com.ibm.text.DateFormat)format_.clone();
          other.calendar_ = null;
          other.numberFormat_ = null;
          return other;
      }
      
  /**
   * Subclasses must set format_, because every delegating method dereferences it.
   */
  protected IntlDateFormat() {    
  }
  /**
   * Applies the calendar and time zone from the IntlPreferences to this format.
   * @param prefs IntlPreferences
   */
  protected void applyPreferences(IntlPreferences prefs) {
     // The calendar is set first and then the zone. setTimeZone acts on getCalendar(), which at
     // this point is the new preference calendar. In the reverse order, the zone would land on the
     // calendar that setCalendar then replaces.
     this.setCalendar(IntlCalendar.getInstance(prefs));
     this.setTimeZone(IntlTimeZone.getTimeZone(prefs));
  }
 
  /**
   * Used by other classes in this library but not public API.
   */
  com.ibm.text.DateFormat getAdapteeDateFormat() {
      // Returns the live adaptee, not a copy, so changes made through it affect this format.
      return format_;
 }
   
 
}
