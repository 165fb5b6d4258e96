package com.syrerio.intl;

import java.util.Enumeration;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 *  A concrete implementation of the IntlPreferences interface.
 */
public class IntlPreferencesImpl implements IntlPreferences, Cloneable {

	private static final String COPYRIGHT =
		"\n\nLicensed Materials - Property of Example Corp\nExample Presentation Services\nRelease 2.2\n(C) Copyright Example Corp. 2000,2001. All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	/** default value for class fields which are objects */
	private static final String NO_OVERRIDE_STRING = null;
	/** default value for class fields which are integers */
	private static final int NO_OVERRIDE_INT = -1;
	/** default value for class fields which are characters */
	private static final char NO_OVERRIDE_CHAR = '\u0000';

	/** used in getDateTimePattern in case the date or time pattern
	    contains text which should not be interpreted as
	    the date-time separator string */
	private static final String PATTERN_ESC_TEXT = "'";

	private Locale languageLocale_;

	private Locale culturalLocale_;

	private String timeZoneID_;

	private int calendarType_;

	private int defaultDateStyle_;

	private String shortDatePattern_;

	private String mediumDatePattern_;

	private String longDatePattern_;

	private String fullDatePattern_;

	private int defaultTimeStyle_;

	private String shortTimePattern_;

	private String mediumTimePattern_;

	private String longTimePattern_;

	private String fullTimePattern_;

	// 0 = date first, 1 = time first
	private int dateTimeOrder_;

	private String dateTimeSeparator_;

	private String symbolAM_;

	private String symbolPM_;

	private String numberPattern_;

	private String currencyPattern_;

	private String percentPattern_;

	private char groupingSeparator_;

	private char decimalSeparator_;

	private char percentSymbol_;

	private char zeroDigit_;

	private char minusSign_;

	private String currencySymbol_;

	private String internationalCurrencySymbol_;

	private char monetaryDecimalSeparator_;

	private static IntlPreferencesImpl defaultIp_ = null;
	private static boolean isSetDefaultIp_ = false;

	private DateTimePattern defaultDateTimePattern_;

	private IntlCalendar calendarCache_;

	private static final String KEY_LANGUAGE_LOCALE = "Language";
	private static final String KEY_CULTURAL_LOCALE = "CulturalConventions";
	private static final String KEY_INPUT_LOCALE = "Input";
	private static final String KEY_TIME_ZONE = "TimeZone";
	private static final String KEY_CALENDAR = "Calendar";
	private static final String KEY_DEFAULT_DATE_STYLE = "DefaultDateStyle";
	private static final String KEY_SHORT_DATE_PATTERN = "ShortDatePattern";
	private static final String KEY_MEDIUM_DATE_PATTERN = "MediumDatePattern";
	private static final String KEY_LONG_DATE_PATTERN = "LongDatePattern";
	private static final String KEY_FULL_DATE_PATTERN = "FullDatePattern";
	private static final String KEY_DEFAULT_TIME_STYLE = "DefaultTimeStyle";
	private static final String KEY_SHORT_TIME_PATTERN = "ShortTimePattern";
	private static final String KEY_MEDIUM_TIME_PATTERN = "MediumTimePattern";
	private static final String KEY_LONG_TIME_PATTERN = "LongTimePattern";
	private static final String KEY_FULL_TIME_PATTERN = "FullTimePattern";
	private static final String KEY_DATE_TIME_ORDER = "DateTimeOrder";
	private static final String KEY_DATE_TIME_SEPARATOR = "DateTimeSeparator";
	private static final String KEY_AM_SYMBOL = "AMSymbol";
	private static final String KEY_PM_SYMBOL = "PMSymbol";
	private static final String KEY_NUMBER_PATTERN = "NumberPattern";
	private static final String KEY_CURRENCY_PATTERN = "CurrencyPattern";
	private static final String KEY_PERCENT_PATTERN = "PercentPattern";
	private static final String KEY_GROUPING_SEPARATOR = "GroupingSeparator";
	private static final String KEY_DECIMAL_SEPARATOR = "DecimalSeparator";
	private static final String KEY_PERCENT_SYMBOL = "PercentSymbol";
	private static final String KEY_ZERO_DIGIT = "ZeroDigit";
	private static final String KEY_MINUS_SIGN = "MinusSign";
	private static final String KEY_CURRENCY_SYMBOL = "CurrencySymbol";
	private static final String KEY_INTL_CURRENCY_SYMBOL =
		"InternationallCurrencySymbol";
	private static final String KEY_MONETARY_DECIMAL_SEPARATOR =
		"MonetaryDecimalSeparator";

	private static final String BOOLEAN_PROPERTY_TRUE = "true";
	private static final String BOOLEAN_PROPERTY_FALSE = "false";

	/**
	 * Main constructor. All Locale specific information defaults to the
	 * jvm base locales.
	 *
	 */
	public IntlPreferencesImpl() {
		initialize();
	}

	/**
	 * Main constructor.
	 * All Locale specific information defaults to that of the Locale
	 * passed in.
	 *
	 * @param locale The locale used to bootstrap all the formatting
	 * variables.
	 *
	 */
	public IntlPreferencesImpl(Locale locale) {
		initialize(locale);
	}

	/**
	* Constructor. All Locale specific information is retrieved from
	* the Properties class passed in.
	*
	* @param p The properties specific the struct's initialization.
	* @see #deserializeFromProperties
	*
	*/
	public IntlPreferencesImpl(Properties p) {
		deserializeFromProperties(p);
	}

	/**
	 * Copy constructor.
	 *
	 */
	public IntlPreferencesImpl(IntlPreferences base) {
		IntlPreferencesImpl myBase = (IntlPreferencesImpl)base;

		languageLocale_ = myBase.languageLocale_;
		culturalLocale_ = myBase.culturalLocale_;
		timeZoneID_ = myBase.timeZoneID_;
		calendarType_ = myBase.calendarType_;
		defaultDateStyle_ = myBase.defaultDateStyle_;
		shortDatePattern_ = myBase.shortDatePattern_;
		mediumDatePattern_ = myBase.mediumDatePattern_;
		longDatePattern_ = myBase.longDatePattern_;
		fullDatePattern_ = myBase.fullDatePattern_;
		defaultTimeStyle_ = myBase.defaultTimeStyle_;
		shortTimePattern_ = myBase.shortTimePattern_;
		mediumTimePattern_ = myBase.mediumTimePattern_;
		longTimePattern_ = myBase.longTimePattern_;
		fullTimePattern_ = myBase.fullTimePattern_;
		dateTimeOrder_ = myBase.dateTimeOrder_;
		dateTimeSeparator_ = myBase.dateTimeSeparator_;
		symbolAM_ = myBase.symbolAM_;
		symbolPM_ = myBase.symbolPM_;
		numberPattern_ = myBase.numberPattern_;
		currencyPattern_ = myBase.currencyPattern_;
		percentPattern_ = myBase.percentPattern_;
		groupingSeparator_ = myBase.groupingSeparator_;
		decimalSeparator_ = myBase.decimalSeparator_;
		percentSymbol_ = myBase.percentSymbol_;
		zeroDigit_ = myBase.zeroDigit_;
		minusSign_ = myBase.minusSign_;
		currencySymbol_ = myBase.currencySymbol_;
		internationalCurrencySymbol_ = myBase.internationalCurrencySymbol_;
		monetaryDecimalSeparator_ = myBase.monetaryDecimalSeparator_;
	}

	private void initialize() {
		initialize(Locale.getDefault());
	}

	private void initialize(Locale loc) {
		languageLocale_ = loc;
		culturalLocale_ = loc;

		IntlTimeZone intlZone = IntlTimeZone.getDefault();

		timeZoneID_ = intlZone.getID();

		calendarType_ = NO_OVERRIDE_INT;
		defaultDateStyle_ = NO_OVERRIDE_INT;

		shortDatePattern_ = NO_OVERRIDE_STRING;
		mediumDatePattern_ = NO_OVERRIDE_STRING;
		longDatePattern_ = NO_OVERRIDE_STRING;
		fullDatePattern_ = NO_OVERRIDE_STRING;

		defaultTimeStyle_ = NO_OVERRIDE_INT;

		shortTimePattern_ = NO_OVERRIDE_STRING;
		mediumTimePattern_ = NO_OVERRIDE_STRING;
		longTimePattern_ = NO_OVERRIDE_STRING;
		fullTimePattern_ = NO_OVERRIDE_STRING;

		// The default values of all these fields are retrieved lazily
		// by the getters.
		dateTimeOrder_ = NO_OVERRIDE_INT;
		dateTimeSeparator_ = NO_OVERRIDE_STRING;
		symbolAM_ = NO_OVERRIDE_STRING;
		symbolPM_ = NO_OVERRIDE_STRING;
		numberPattern_ = NO_OVERRIDE_STRING;
		currencyPattern_ = NO_OVERRIDE_STRING;
		percentPattern_ = NO_OVERRIDE_STRING;
		groupingSeparator_ = NO_OVERRIDE_CHAR;
		decimalSeparator_ = NO_OVERRIDE_CHAR;
		percentSymbol_ = NO_OVERRIDE_CHAR;
		zeroDigit_ = NO_OVERRIDE_CHAR;
		minusSign_ = NO_OVERRIDE_CHAR;
		currencySymbol_ = NO_OVERRIDE_STRING;
		internationalCurrencySymbol_ = NO_OVERRIDE_STRING;
		monetaryDecimalSeparator_ = NO_OVERRIDE_CHAR;

		calendarCache_ = null;
		defaultDateTimePattern_ = null;
	}

	public void resetToDefault() {
		initialize();
	}

	public void resetFormatOverrides() {
		resetDefaultDateStyle();
		resetDatePattern(3);
		resetDatePattern(2);
		resetDatePattern(1);
		resetDatePattern(0);

		resetDefaultTimeStyle();
		resetTimePattern(3);
		resetTimePattern(2);
		resetTimePattern(1);
		resetTimePattern(0);

		resetDateTimeOrder();
		resetDateTimeSeparator();
		resetAMString();
		resetPMString();
		resetNumberPattern();
		resetCurrencyPattern();
		resetPercentPattern();
		resetGroupingSeparator();
		resetDecimalSeparator();
		resetPercent();
		resetZeroDigit();
		resetMinusSign();
		resetCurrencySymbol();
		resetInternationalCurrencySymbol();
		resetMonetaryDecimalSeparator();
	}

	/**
	* Returns an enumeration of key strings used as the property names (keys)
	* in the serialized property list.
	*/
	public static Enumeration getPropertyNames() {
		Vector v = new Vector();
		v.add(KEY_LANGUAGE_LOCALE);
		v.add(KEY_CULTURAL_LOCALE);
		v.add(KEY_INPUT_LOCALE);
		v.add(KEY_TIME_ZONE);
		v.add(KEY_CALENDAR);
		v.add(KEY_DEFAULT_DATE_STYLE);
		v.add(KEY_SHORT_DATE_PATTERN);
		v.add(KEY_MEDIUM_DATE_PATTERN);
		v.add(KEY_LONG_DATE_PATTERN);
		v.add(KEY_FULL_DATE_PATTERN);
		v.add(KEY_DEFAULT_TIME_STYLE);
		v.add(KEY_SHORT_TIME_PATTERN);
		v.add(KEY_MEDIUM_TIME_PATTERN);
		v.add(KEY_LONG_TIME_PATTERN);
		v.add(KEY_FULL_TIME_PATTERN);
		v.add(KEY_DATE_TIME_ORDER);
		v.add(KEY_DATE_TIME_SEPARATOR);
		v.add(KEY_AM_SYMBOL);
		v.add(KEY_PM_SYMBOL);
		v.add(KEY_NUMBER_PATTERN);
		v.add(KEY_CURRENCY_PATTERN);
		v.add(KEY_PERCENT_PATTERN);
		v.add(KEY_GROUPING_SEPARATOR);
		v.add(KEY_DECIMAL_SEPARATOR);
		v.add(KEY_PERCENT_SYMBOL);
		v.add(KEY_ZERO_DIGIT);
		v.add(KEY_MINUS_SIGN);
		v.add(KEY_CURRENCY_SYMBOL);
		v.add(KEY_INTL_CURRENCY_SYMBOL);
		v.add(KEY_MONETARY_DECIMAL_SEPARATOR);

		return (v.elements());
	}

	/**
	* Returns a Properties struct representing the persistent state of
	* this IntlPreferencesImpl instance.
	*/
	public Properties serializeToProperties() {
		Properties p = new Properties();

		p.put(KEY_LANGUAGE_LOCALE, localeToString(languageLocale_));
		p.put(KEY_CULTURAL_LOCALE, localeToString(culturalLocale_));
		p.put(KEY_TIME_ZONE, timeZoneID_);
		setIntPropertyIfOverridden(p, KEY_CALENDAR, calendarType_);

		setIntPropertyIfOverridden(p, KEY_DEFAULT_DATE_STYLE, defaultDateStyle_);
		setStringPropertyIfOverridden(
			p,
			KEY_SHORT_DATE_PATTERN,
			shortDatePattern_);
		setStringPropertyIfOverridden(
			p,
			KEY_MEDIUM_DATE_PATTERN,
			mediumDatePattern_);
		setStringPropertyIfOverridden(p, KEY_LONG_DATE_PATTERN, longDatePattern_);
		setStringPropertyIfOverridden(p, KEY_FULL_DATE_PATTERN, fullDatePattern_);
		setIntPropertyIfOverridden(p, KEY_DEFAULT_TIME_STYLE, defaultTimeStyle_);
		setStringPropertyIfOverridden(
			p,
			KEY_SHORT_TIME_PATTERN,
			shortTimePattern_);
		setStringPropertyIfOverridden(
			p,
			KEY_MEDIUM_TIME_PATTERN,
			mediumTimePattern_);
		setStringPropertyIfOverridden(p, KEY_LONG_TIME_PATTERN, longTimePattern_);
		setStringPropertyIfOverridden(p, KEY_FULL_TIME_PATTERN, fullTimePattern_);

		setIntPropertyIfOverridden(p, KEY_DATE_TIME_ORDER, dateTimeOrder_);
		setStringPropertyIfOverridden(p,KEY_DATE_TIME_SEPARATOR,dateTimeSeparator_);
		setStringPropertyIfOverridden(p, KEY_AM_SYMBOL, symbolAM_);
		setStringPropertyIfOverridden(p, KEY_PM_SYMBOL, symbolPM_);
		setStringPropertyIfOverridden(p, KEY_NUMBER_PATTERN, numberPattern_);
		setStringPropertyIfOverridden(
			p,
			KEY_CURRENCY_PATTERN,
			currencyPattern_);
		setStringPropertyIfOverridden(p, KEY_PERCENT_PATTERN, percentPattern_);
		setCharPropertyIfOverridden(
			p,
			KEY_GROUPING_SEPARATOR,
			groupingSeparator_);
		setCharPropertyIfOverridden(
			p,
			KEY_DECIMAL_SEPARATOR,
			decimalSeparator_);
		setCharPropertyIfOverridden(p, KEY_PERCENT_SYMBOL, percentSymbol_);
		setCharPropertyIfOverridden(p, KEY_ZERO_DIGIT, zeroDigit_);
		setCharPropertyIfOverridden(p, KEY_MINUS_SIGN, minusSign_);
		setStringPropertyIfOverridden(
			p,
			KEY_CURRENCY_SYMBOL,
			currencySymbol_);
		setStringPropertyIfOverridden(
			p,
			KEY_INTL_CURRENCY_SYMBOL,
			internationalCurrencySymbol_);
		setCharPropertyIfOverridden(
			p,
			KEY_MONETARY_DECIMAL_SEPARATOR,
			monetaryDecimalSeparator_);

		return (p);
	}

	/**
	* Sets a boolean-valued property.
	*/
	private void setBooleanProperty(
		Properties p,
		String key,
		boolean value) {
		String valueString = value ? BOOLEAN_PROPERTY_TRUE : BOOLEAN_PROPERTY_FALSE;
		p.put(key, valueString);
	}

	/**
	* Sets a String-valued property if a value other than NO_OVERRIDE_STRING
	* is specified.
	*/
	private void setStringPropertyIfOverridden(
		Properties p,
		String key,
		String value) {
		if (value != NO_OVERRIDE_STRING)
			p.put(key, value);
	}

	/**
	* Sets an int-valued property if a value other than NO_OVERRIDE_INT
	* is specified.
	*/
	private void setIntPropertyIfOverridden(
		Properties p,
		String key,
		int value) {
		if (value != NO_OVERRIDE_INT)
			p.put(key, Integer.toString(value));
	}

	/**
	* Sets a char-valued property if a value other than NO_OVERRIDE_CHAR
	* is specified.
	*/
	private void setCharPropertyIfOverridden(
		Properties p,
		String key,
		char value) {
		if (value != NO_OVERRIDE_CHAR)
			p.put(key, "" + value);
	}

	/**
	* Loads the state of this IntlPreferencesImpl instance based on the
	* Properties struct passed in as an argument.
	* @param p
	*/
	public void deserializeFromProperties(Properties p) {
		// Important: set all fields to NO_OVERRIDE before bootstrapping
		// field value from the property list
		initialize();

		String localeString = p.getProperty(KEY_LANGUAGE_LOCALE);
		if (localeString != null)
			languageLocale_ = stringToLocale(localeString);

		localeString = p.getProperty(KEY_CULTURAL_LOCALE);
		if (localeString != null)
			culturalLocale_ = stringToLocale(localeString);

		String timeZoneID = p.getProperty(KEY_TIME_ZONE);
		if (timeZoneID != null)
			timeZoneID_ = timeZoneID;

		calendarType_ = getIntPropertyOrNoOverride(p, KEY_CALENDAR);
		defaultDateStyle_ = getIntPropertyOrNoOverride(p, KEY_DEFAULT_DATE_STYLE);

		shortDatePattern_ =
			getStringPropertyOrNoOverride(p, KEY_SHORT_DATE_PATTERN);
		mediumDatePattern_ =
			getStringPropertyOrNoOverride(p, KEY_MEDIUM_DATE_PATTERN);
		longDatePattern_ =
			getStringPropertyOrNoOverride(p, KEY_LONG_DATE_PATTERN);
		fullDatePattern_ = getStringPropertyOrNoOverride(p, KEY_FULL_DATE_PATTERN);

		defaultTimeStyle_ = getIntPropertyOrNoOverride(p, KEY_DEFAULT_TIME_STYLE);

		shortTimePattern_ =
			getStringPropertyOrNoOverride(p, KEY_SHORT_TIME_PATTERN);
		mediumTimePattern_ =
			getStringPropertyOrNoOverride(p, KEY_MEDIUM_TIME_PATTERN);
		longTimePattern_ =
			getStringPropertyOrNoOverride(p, KEY_LONG_TIME_PATTERN);
		fullTimePattern_ = getStringPropertyOrNoOverride(p, KEY_FULL_TIME_PATTERN);
		
		dateTimeOrder_ = getIntPropertyOrNoOverride(p, KEY_DATE_TIME_ORDER);
		dateTimeSeparator_ =
			getStringPropertyOrNoOverride(p, KEY_DATE_TIME_SEPARATOR);
		symbolAM_ = getStringPropertyOrNoOverride(p, KEY_AM_SYMBOL);
		symbolPM_ = getStringPropertyOrNoOverride(p, KEY_PM_SYMBOL);
		numberPattern_ = getStringPropertyOrNoOverride(p, KEY_NUMBER_PATTERN);
		currencyPattern_ = getStringPropertyOrNoOverride(p, KEY_CURRENCY_PATTERN);
		percentPattern_ = getStringPropertyOrNoOverride(p, KEY_PERCENT_PATTERN);
		groupingSeparator_ =
			getCharPropertyOrNoOverride(p, KEY_GROUPING_SEPARATOR);
		decimalSeparator_ =
			getCharPropertyOrNoOverride(p, KEY_DECIMAL_SEPARATOR);
		percentSymbol_ = getCharPropertyOrNoOverride(p, KEY_PERCENT_SYMBOL);
		zeroDigit_ = getCharPropertyOrNoOverride(p, KEY_ZERO_DIGIT);
		minusSign_ = getCharPropertyOrNoOverride(p, KEY_MINUS_SIGN);
		currencySymbol_ = getStringPropertyOrNoOverride(p, KEY_CURRENCY_SYMBOL);
		internationalCurrencySymbol_ =
			getStringPropertyOrNoOverride(p, KEY_INTL_CURRENCY_SYMBOL);
		monetaryDecimalSeparator_ =
			getCharPropertyOrNoOverride(p, KEY_MONETARY_DECIMAL_SEPARATOR);
	}

	/**
	* Gets a boolean value from the Properties object passed as input
	* given a key indicating a boolean property value.
	*/
	private boolean getBooleanProperty(Properties p, String key) {
		boolean value = false; // set default as 'false'

		String valueBuffer = p.getProperty(key);
		if (valueBuffer != null && valueBuffer.trim().equals(BOOLEAN_PROPERTY_TRUE))
			value = true;

		return (value);
	}

	/**
	* Gets a String value from the Properties object passed as input
	* given a key indicating a string property value. Returns
	* NO_OVERRIDE_STRING if no value found.
	*/
	private String getStringPropertyOrNoOverride(Properties p, String key) {
		String value = p.getProperty(key);
		return (value == null) ? NO_OVERRIDE_STRING : value;
	}

	/**
	* Gets an int value from the Properties object passed as input
	* given a key indicating a int property value. Returns
	* NO_OVERRIDE_INT if not found.
	*/
	private int getIntPropertyOrNoOverride(Properties p, String key) {
		int value;

		String valueBuffer = p.getProperty(key);
		if (valueBuffer == null)
			value = NO_OVERRIDE_INT;
		else {
			try {
				value = Integer.parseInt(valueBuffer);
			} catch (NumberFormatException ex) {
				value = NO_OVERRIDE_INT;
			}
		}
		return value;
	}

	/**
	* Gets a character value from the Properties object passed as input
	* given a key indicating a character property value.
	* Returns NO_OVERRIDE_CHAR if not found.
	*/
	private char getCharPropertyOrNoOverride(Properties p, String key) {
		char value;

		String valueBuffer = p.getProperty(key);
		if (valueBuffer == null || valueBuffer.length() <= 0)
			value = NO_OVERRIDE_CHAR;
		else
			value = valueBuffer.charAt(0);
		return value;
	}

	/**
	* Returns the string representation of the Locale argument passed in.
	* Used to serialize the locale into a property value.
	*/
	private String localeToString(Locale l) {
		return l.toString();
	}

	/**
	* Returns the Locale represented by the string argument passed in.
	* Used to deserialize the locale from a property value.
	*/
	private Locale stringToLocale(String s) {
		Locale l;

		if (s != null) {
			StringTokenizer t = new StringTokenizer(s, "_");

			if (t.hasMoreTokens()) {
				String language = t.nextToken();
				if (!t.hasMoreTokens())
					l = new Locale(language, "");
				else {
					String country = s.startsWith(language + "__") ? "" : t.nextToken();
					if (!t.hasMoreTokens())
						l = new Locale(language, country);
					else {
						String variant = t.nextToken();
						l = new Locale(language, country, variant);
					}
				}
			} else
				// implies no language - not allowed
				l = Locale.getDefault();
		} else
			return Locale.getDefault();

		return (l);
	}

	public Locale getCulturalConventionLocale() {
		return culturalLocale_;
	}

	public void setCulturalConventionLocale(Locale locale) {
		calendarCache_ = null;
		defaultDateTimePattern_ = null;
		culturalLocale_ = locale;
	}

	public void setCulturalConventionLocale(
		String language,
		String country) {
		calendarCache_ = null;
		defaultDateTimePattern_ = null;
		culturalLocale_ = new Locale(language, country);
	}

	public void setCulturalConventionLocale(
		String language,
		String country,
		String variant) {
		calendarCache_ = null;
		defaultDateTimePattern_ = null;
		culturalLocale_ = new Locale(language, country, variant);
	}

	public void resetCulturalConventionLocale() {
		calendarCache_ = null;
		defaultDateTimePattern_ = null;
		culturalLocale_ = Locale.getDefault();
	}

	/**
	* Returns the locale associated with the language preference.
	*/
	public Locale getLanguageLocale() {
		return languageLocale_;
	}

	public void setLanguageLocale(Locale locale) {
		languageLocale_ = locale;
	}

	public void setLanguageLocale(String language, String country) {
		languageLocale_ = new Locale(language, country);
	}

	public void setLanguageLocale(String language, String country, String variant) {
		languageLocale_ = new Locale(language, country, variant);
	}

	public void resetLanguageLocale() {
		languageLocale_ = Locale.getDefault();
	}

	/**
	 * Returns the time zone ID set for this IntlPreferences.
	 */
	public String getTimeZoneID() {
		return timeZoneID_;
	}

	public void setTimeZone(String timeZone) {
		calendarCache_ = null;
		timeZoneID_ = timeZone;
	}

	public void resetTimeZone() {
		calendarCache_ = null;
		IntlTimeZone zone = IntlTimeZone.getDefault();
		timeZoneID_ = zone.getID();
	}

	public int getCalendarType() {
		return calendarType_ == NO_OVERRIDE_INT
			? 0
			: calendarType_;
	}

	public void setCalendarType(int type) {
		calendarCache_ = null;
		defaultDateTimePattern_ = null;
		if (type < 0 || type > 4)
			throw new IllegalArgumentException("Invalid calendar type");

		calendarType_ = type;
	}

	public void resetCalendarType() {
		calendarCache_ = null;
		defaultDateTimePattern_ = null;
		calendarType_ = NO_OVERRIDE_INT;
	}

	public int getDefaultDateStyle() {
		return defaultDateStyle_ == NO_OVERRIDE_INT
			? 2
			: defaultDateStyle_;
	}

	public void setDefaultDateStyle(int r) {
		defaultDateStyle_ = r;
	}

	public void resetDefaultDateStyle() {
		defaultDateStyle_ = NO_OVERRIDE_INT;
	}

	public String getDatePattern(int dateStyle) {
		switch (dateStyle) {

			case NO_OVERRIDE_INT :
				break;

			case 3 :
				if (shortDatePattern_ != null)
					return (shortDatePattern_ );
				break;

			case 2 :
				if (mediumDatePattern_ != null)
					return (mediumDatePattern_ );
				break;

			case 1 :
				if (longDatePattern_ != null)
					return (longDatePattern_ );
				break;

			case 0 :
				if (fullDatePattern_ != null)
					return fullDatePattern_;
				break;

			default :
				throw new IllegalArgumentException(
					"Illegal date style " + dateStyle);
		}

		IntlSimpleDateFormat dateFormat = getDateFormatInstance(dateStyle);
		return (dateFormat.toPattern());
	}

	public String getDatePattern() {
		return getDatePattern(getDefaultDateStyle());
	}

	public void setDatePattern(String pattern, int dateStyle) {
		switch (dateStyle) {

			case 3 :
				shortDatePattern_ = pattern;
				break;

			case 2 :
				mediumDatePattern_ = pattern;
				break;

			case 1 :
				longDatePattern_ = pattern;
				break;

			case 0 :
				fullDatePattern_ = pattern;
				break;

			default :
				throw new IllegalArgumentException(
					"Illegal date style " + dateStyle);
		}
	}

	public void resetDatePattern(int dateStyle) {
		switch (dateStyle) {

			case 3 :
				shortDatePattern_ = NO_OVERRIDE_STRING;
				break;

			case 2 :
				mediumDatePattern_ = NO_OVERRIDE_STRING;
				break;

			case 1 :
				longDatePattern_ = NO_OVERRIDE_STRING;
				break;

			case 0 :
				fullDatePattern_ = NO_OVERRIDE_STRING;
				break;

			default :
				throw new IllegalArgumentException(
					"Illegal date style " + dateStyle);
		}
	}

	public int getDefaultTimeStyle() {
		return defaultTimeStyle_ == NO_OVERRIDE_INT
			? 2
			: defaultTimeStyle_;
	}

	public void setDefaultTimeStyle(int r) {
		defaultTimeStyle_ = r;
	}

	public void resetDefaultTimeStyle() {
		defaultTimeStyle_ = NO_OVERRIDE_INT;
	}

	public String getTimePattern() {
		return getTimePattern(getDefaultTimeStyle());
	}

	public String getTimePattern(int timeStyle) {
		switch (timeStyle) {

			case NO_OVERRIDE_INT :
				break;

			case 3 :
				if (shortTimePattern_ != null)
					return (shortTimePattern_ );
				break;

			case 2 :
				if (mediumTimePattern_ != null)
					return (mediumTimePattern_ );
				break;

			case 1 :
				if (longTimePattern_ != null)
					return (longTimePattern_ );
				break;

			case 0 :
				if (fullTimePattern_ != null)
					return (fullTimePattern_ );
				break;

			default :
				throw new IllegalArgumentException(
					"Illegal time style " + timeStyle);
		}

		IntlSimpleDateFormat timeFormat = getTimeFormatInstance(timeStyle);
		return (timeFormat.toPattern());
	}

	public void setTimePattern(String pattern, int timeStyle) {
		switch (timeStyle) {

			case 3 :
				shortTimePattern_ = pattern;
				break;

			case 2 :
				mediumTimePattern_ = pattern;
				break;

			case 1 :
				longTimePattern_ = pattern;
				break;

			case 0 :
				fullTimePattern_ = pattern;
				break;

			default :
				throw new IllegalArgumentException(
					"Illegal time style " + timeStyle);
		}
	}

	public void resetTimePattern(int timeStyle) {
		switch (timeStyle) {

			case 3 :
				shortTimePattern_ = NO_OVERRIDE_STRING;
				break;

			case 2 :
				mediumTimePattern_ = NO_OVERRIDE_STRING;
				break;

			case 1 :
				longTimePattern_ = NO_OVERRIDE_STRING;
				break;

			case 0 :
				fullTimePattern_ = NO_OVERRIDE_STRING;
				break;

			default :
				throw new IllegalArgumentException(
					"Illegal time style " + timeStyle);
		}
	}

	public int getDateTimeOrder() {
		if (dateTimeOrder_ == NO_OVERRIDE_INT) {
			// date-time information is derived from the default date-time pattern
			// for the current calendar
			if (defaultDateTimePattern_ == null)
				defaultDateTimePattern_ =
					new DateTimePattern(getCalendar(), culturalLocale_);

			return defaultDateTimePattern_.getDateTimeOrder();
		}

		return dateTimeOrder_;
	}

	public void setDateTimeOrder(int order) {
		switch (order) {

			case 0 :
			case 1 :
				dateTimeOrder_ = order;
				break;

			default :
				throw new IllegalArgumentException(
					"Illegal date/time order " + order);
		}
	}

	public void resetDateTimeOrder() {
		dateTimeOrder_ = NO_OVERRIDE_INT;
	}

	public String getDateTimeSeparator() {
		if (dateTimeSeparator_ == null) {
			// date-time information is derived from the default date-time pattern
			// for the current calendar
			if (defaultDateTimePattern_ == null)
				defaultDateTimePattern_ =
					new DateTimePattern(getCalendar(), culturalLocale_);

			return defaultDateTimePattern_.getDateTimeSeparator();
		}

		return dateTimeSeparator_;
	}

	public void setDateTimeSeparator(String separator) {
		dateTimeSeparator_ = separator;
	}

	public void resetDateTimeSeparator() {
		dateTimeSeparator_ = NO_OVERRIDE_STRING;
	}

	/**
	 * Returns a pattern to be used for formatting date and time
	 * information together in a producing an integrated date-time string.
	 * The pattern indicates the
	 * relative order in which the date and time information is presented,
	 * along with the date-time separator sequence.
	 */
	public String getDateTimePattern() {
		return getDateTimePattern(getDefaultDateStyle(), getDefaultTimeStyle());
	}

	public String getDateTimePattern(int dateStyle, int timeStyle) {
		String dateTimePattern;
		String sep = getDateTimeSeparator();
		// the separator is put in single quotes in the pattern, unless it's
		// a blank space, or a comma

		String datePattern;
		String timePattern;

		// order 0 means date first
		if (getDateTimeOrder() == 0) {
			datePattern = getDatePattern(dateStyle);
			timePattern = getTimePattern(timeStyle);
		} else {
			datePattern = getTimePattern(timeStyle);
			timePattern = getDatePattern(dateStyle);
		}

		if (!sep.equals(" ") && !sep.equals(",")) {
			// we could have surrounded the separator with single quotes, but
			// that might lead to multiple successive single quotes being created
			// whenever data-time patterns are constructed in succession
			if (sep.equals(PATTERN_ESC_TEXT))
				sep = sep + PATTERN_ESC_TEXT; // append a quote
			else {
				// if the last character of the date pattern is a quote, we
				// can assume it's delimiting an escaped literal, and it need
				// not be clagged in single quotes, lest we create a sequence of
				// two successive quotes in the combined pattern
				if (datePattern.endsWith(PATTERN_ESC_TEXT)
					&& datePattern.length() > 1)
					datePattern =
						datePattern.substring(0, datePattern.length() - 1);
				else
					sep = PATTERN_ESC_TEXT + sep;
				//begin quote

				if (timePattern.startsWith(PATTERN_ESC_TEXT)
					&& timePattern.length() > 1)
					timePattern = timePattern.substring(1);
				else
					sep = sep + PATTERN_ESC_TEXT;
				// end quote
			}
		}

		dateTimePattern = datePattern + sep + timePattern;
		return dateTimePattern;
	}

	public String getAMString() {
		return symbolAM_ != null ? symbolAM_ : getDateFormatSymbols().getAmPmStrings()[0];
	}

	public void setAMString(String s) {
		symbolAM_ = s;
	}

	public void resetAMString() {
		symbolAM_ = NO_OVERRIDE_STRING;
	}

	public String getPMString() {
		return symbolPM_ != null ? symbolPM_ : getDateFormatSymbols().getAmPmStrings()[1];
	}

	public void setPMString(String s) {
		symbolPM_ = s;
	}

	public void resetPMString() {
		symbolPM_ = NO_OVERRIDE_STRING;
	}

	public String getNumberPattern() {
		return numberPattern_ != NO_OVERRIDE_STRING ? numberPattern_ : getNumberFormatInstance().toPattern();
	}

	public void setNumberPattern(String s) {
		numberPattern_ = s;
	}

	public void resetNumberPattern() {
		numberPattern_ = NO_OVERRIDE_STRING;
	}

	public String getCurrencyPattern() {
		return currencyPattern_ != null ? currencyPattern_ : getCurrencyFormatInstance().toPattern();
	}

	public void setCurrencyPattern(String s) {
		currencyPattern_ = s;
	}

	public void resetCurrencyPattern() {
		currencyPattern_ = NO_OVERRIDE_STRING;
	}

	public String getPercentPattern() {
		return percentPattern_ != null ? percentPattern_ : getPercentFormatInstance().toPattern();
	}

	public void setPercentPattern(String s) {
		percentPattern_ = s;
	}

	public void resetPercentPattern() {
		percentPattern_ = NO_OVERRIDE_STRING;
	}

	public char getGroupingSeparator() {
		return (groupingSeparator_ != NO_OVERRIDE_CHAR
			? groupingSeparator_
			: getDecimalFormatSymbols().getGroupingSeparator());
	}

	public void setGroupingSeparator(char c) {
		groupingSeparator_ = c;
	}

	public void resetGroupingSeparator() {
		groupingSeparator_ = NO_OVERRIDE_CHAR;
	}

	public char getDecimalSeparator() {
		return (decimalSeparator_ != NO_OVERRIDE_CHAR
			? decimalSeparator_
			: getDecimalFormatSymbols().getDecimalSeparator());
	}

	public void setDecimalSeparator(char c) {
		decimalSeparator_ = c;
	}

	public void resetDecimalSeparator() {
		decimalSeparator_ = NO_OVERRIDE_CHAR;
	}

	public char getPercent() {
		return (percentSymbol_ != NO_OVERRIDE_CHAR
			? percentSymbol_
			: getDecimalFormatSymbols().getPercent());
	}

	public void setPercent(char c) {
		percentSymbol_ = c;
	}

	public void resetPercent() {
		percentSymbol_ = NO_OVERRIDE_CHAR;
	}

	public char getZeroDigit() {
		return (zeroDigit_ != NO_OVERRIDE_CHAR
			? zeroDigit_
			: getDecimalFormatSymbols().getZeroDigit());
	}

	public void setZeroDigit(char c) {
		zeroDigit_ = c;
	}

	public void resetZeroDigit() {
		zeroDigit_ = NO_OVERRIDE_CHAR;
	}

	public char getMinusSign() {
		return (minusSign_ != NO_OVERRIDE_CHAR
			? minusSign_
			: getDecimalFormatSymbols().getMinusSign());
	}

	public void setMinusSign(char c) {
		minusSign_ = c;
	}

	public void resetMinusSign() {
		minusSign_ = NO_OVERRIDE_CHAR;
	}

	public String getCurrencySymbol() {
		return currencySymbol_ != null ? currencySymbol_ : getDecimalFormatSymbols().getCurrencySymbol();
	}

	public void setCurrencySymbol(String s) {
		currencySymbol_ = s;
	}

	public void resetCurrencySymbol() {
		currencySymbol_ = NO_OVERRIDE_STRING;
	}

	public String getInternationalCurrencySymbol() {
		return internationalCurrencySymbol_ != null ? internationalCurrencySymbol_
			: getDecimalFormatSymbols().getInternationalCurrencySymbol();
	}

	public void setInternationalCurrencySymbol(String s) {
		internationalCurrencySymbol_ = s;
	}

	public void resetInternationalCurrencySymbol() {
		internationalCurrencySymbol_ = NO_OVERRIDE_STRING;
	}

	public char getMonetaryDecimalSeparator() {
		return (monetaryDecimalSeparator_ != NO_OVERRIDE_CHAR
			? monetaryDecimalSeparator_
			: getDecimalFormatSymbols().getMonetaryDecimalSeparator());
	}

	public void setMonetaryDecimalSeparator(char c) {
		monetaryDecimalSeparator_ = c;
	}

	public void resetMonetaryDecimalSeparator() {
		monetaryDecimalSeparator_ = NO_OVERRIDE_CHAR;
	}

	private IntlCalendar getCalendar() {
		if (calendarCache_ == null)
			calendarCache_ =
				IntlCalendar.getInstance(
					IntlTimeZone.getTimeZone(timeZoneID_),
					culturalLocale_,
					calendarType_);
		return calendarCache_;
	}

	private int intlStyleToDateFormatStyle(int intlStyle) {
		switch (intlStyle) {
			case NO_OVERRIDE_INT :
				return 2;
			case 3 :
				return 3;
			case 2 :
				return 2;
			case 1 :
				return 1;
			case 0 :
				return 0;
		}
		throw new IllegalArgumentException("Illegal date/time style " + intlStyle);
	}

	private int intlStyleToTimeZoneStyle(int intlStyle) {
		switch (intlStyle) {
			case 3 :
				return 0;
			case 1 :
				return 1;
		}
		throw new IllegalArgumentException("Illegal time zone style " + intlStyle);
	}

	private IntlSimpleDateFormat getDateFormatInstance(int dateStyle) {
		return (IntlSimpleDateFormat) IntlDateFormat.getDateInstance(
			intlStyleToDateFormatStyle(dateStyle),
			culturalLocale_,
			getCalendar());
	}

	private IntlSimpleDateFormat getTimeFormatInstance(int timeStyle) {
		return (IntlSimpleDateFormat) IntlDateFormat.getTimeInstance(
			intlStyleToDateFormatStyle(timeStyle),
			culturalLocale_,
			getCalendar());
	}

	private IntlSimpleDateFormat getDateTimeFormatInstance(
		int dateStyle,
		int timeStyle) {
		return (IntlSimpleDateFormat) IntlDateFormat.getDateTimeInstance(
			intlStyleToDateFormatStyle(dateStyle),
			intlStyleToDateFormatStyle(timeStyle),
			culturalLocale_,
			getCalendar());
	}

	private IntlDateFormatSymbols getDateFormatSymbols() {
		IntlSimpleDateFormat dateTimeFormat =
			(IntlSimpleDateFormat) IntlDateFormat.getDateTimeInstance(
				2,
				2,
				culturalLocale_,
				getCalendar());
		return dateTimeFormat.getDateFormatSymbols();
	}

	private IntlDecimalFormat getNumberFormatInstance() {
		return (IntlDecimalFormat) IntlNumberFormat.getNumberInstance(culturalLocale_);
	}

	private IntlDecimalFormat getCurrencyFormatInstance() {
		return (IntlDecimalFormat) IntlNumberFormat.getCurrencyInstance(culturalLocale_);
	}

	private IntlDecimalFormat getPercentFormatInstance() {
		return (IntlDecimalFormat) IntlNumberFormat.getPercentInstance(culturalLocale_);
	}

	private IntlDecimalFormatSymbols getDecimalFormatSymbols() {
		return new IntlDecimalFormatSymbols(culturalLocale_);
	}

	public String getLocaleDisplayName(Locale locale) {
		// for a simplified Chinese language locale, display names are given in English
		if (languageLocale_.equals(Locale.SIMPLIFIED_CHINESE))
			return locale.getDisplayName(Locale.ENGLISH);

		return locale.getDisplayName(languageLocale_);
	}

	public String getTimeZoneDisplayName(IntlTimeZone timeZone) {
		return timeZone.getDisplayName(languageLocale_);
	}

	public String getTimeZoneDisplayName(
		IntlTimeZone timeZone,
		boolean daylight,
		int style) {
		return timeZone.getDisplayName(
			daylight,
			intlStyleToTimeZoneStyle(style),
			languageLocale_);
	}

	public boolean equals(Object object) {
		if (this == object)
			return true;

		if (!(object instanceof IntlPreferencesImpl))
			return false;

		IntlPreferencesImpl other = (IntlPreferencesImpl) object;

		return languageLocale_.equals(other.languageLocale_)
			&& culturalLocale_.equals(other.culturalLocale_)
			&& timeZoneID_.equals(other.timeZoneID_)
			&& calendarType_ == other.calendarType_
			&& defaultDateStyle_ == other.defaultDateStyle_
			&& comparePrefString(
				shortDatePattern_,
				other.shortDatePattern_)
			&& comparePrefString(
				mediumDatePattern_,
				other.mediumDatePattern_)
			&& comparePrefString(longDatePattern_, other.longDatePattern_)
			&& comparePrefString(fullDatePattern_, other.fullDatePattern_)
			&& defaultTimeStyle_ == other.defaultTimeStyle_
			&& comparePrefString(
				shortTimePattern_,
				other.shortTimePattern_)
			&& comparePrefString(
				mediumTimePattern_,
				other.mediumTimePattern_)
			&& comparePrefString(longTimePattern_, other.longTimePattern_)
			&& comparePrefString(fullTimePattern_, other.fullTimePattern_)
			&& dateTimeOrder_ == other.dateTimeOrder_
			&& comparePrefString(
				dateTimeSeparator_,
				other.dateTimeSeparator_)
			&& comparePrefString(symbolAM_, other.symbolAM_)
			&& comparePrefString(symbolPM_, other.symbolPM_)
			&& comparePrefString(numberPattern_, other.numberPattern_)
			&& comparePrefString(currencyPattern_, other.currencyPattern_)
			&& comparePrefString(percentPattern_, other.percentPattern_)
			&& groupingSeparator_ == other.groupingSeparator_
			&& decimalSeparator_ == other.decimalSeparator_
			&& percentSymbol_ == other.percentSymbol_
			&& zeroDigit_ == other.zeroDigit_
			&& minusSign_ == other.minusSign_
			&& comparePrefString(currencySymbol_, other.currencySymbol_)
			&& comparePrefString(
				internationalCurrencySymbol_,
				other.internationalCurrencySymbol_)
			&& monetaryDecimalSeparator_ == other.monetaryDecimalSeparator_;
	}

	private static boolean comparePrefString(String s1, String s2) {
		if (s1 != NO_OVERRIDE_STRING && s2 != NO_OVERRIDE_STRING)
			return s1.equals(s2);
		else if (s1 == NO_OVERRIDE_STRING && s2 == NO_OVERRIDE_STRING)
			return true;

		return false;
	}

	public Object clone() {
		try {
			IntlPreferencesImpl o = (IntlPreferencesImpl) super.clone();
			o.languageLocale_ = languageLocale_;
			o.culturalLocale_ = culturalLocale_;
			o.timeZoneID_ = timeZoneID_;
			o.calendarType_ = calendarType_;
			o.defaultDateStyle_ = defaultDateStyle_;
			o.shortDatePattern_ = shortDatePattern_;
			o.mediumDatePattern_ = mediumDatePattern_;
			o.longDatePattern_ = longDatePattern_;
			o.fullDatePattern_ = fullDatePattern_;
			o.defaultTimeStyle_ = defaultTimeStyle_;
			o.shortTimePattern_ = shortTimePattern_;
			o.mediumTimePattern_ = mediumTimePattern_;
			o.longTimePattern_ = longTimePattern_;
			o.fullTimePattern_ = fullTimePattern_;
			o.dateTimeOrder_ = dateTimeOrder_;
			o.dateTimeSeparator_ = dateTimeSeparator_;
			o.symbolAM_ = symbolAM_;
			o.symbolPM_ = symbolPM_;
			o.numberPattern_ = numberPattern_;
			o.currencyPattern_ = currencyPattern_;
			o.percentPattern_ = percentPattern_;
			o.groupingSeparator_ = groupingSeparator_;
			o.decimalSeparator_ = decimalSeparator_;
			o.percentSymbol_ = percentSymbol_;
			o.zeroDigit_ = zeroDigit_;
			o.minusSign_ = minusSign_;
			o.currencySymbol_ = currencySymbol_;
			o.internationalCurrencySymbol_ = internationalCurrencySymbol_;
			o.monetaryDecimalSeparator_ = monetaryDecimalSeparator_;

			return o;
		} catch (CloneNotSupportedException e) {
			// never happens
			throw new InternalError();
		}
	}

	/* Following methods are not part of the formal interface. */

	// marks the absence of a pattern override
	static final String NO_PATTERN_OVERRIDE = NO_OVERRIDE_STRING;

	String getDatePatternOverride(int style) {
		switch (style) {

			case 3 :
				return shortDatePattern_;

			case 2 :
				return mediumDatePattern_;

			case 1 :
				return longDatePattern_;

			case 0 :
				return fullDatePattern_;
		}
		return NO_PATTERN_OVERRIDE;
	}

	String getTimePatternOverride(int style) {
		switch (style) {

			case 3 :
				return shortTimePattern_;

			case 2 :
				return mediumTimePattern_;

			case 1 :
				return longTimePattern_;

			case 0 :
				return fullTimePattern_;
		}
		return NO_PATTERN_OVERRIDE;
	}

	// used to override default values in date-time pattern methods
	String getDateTimePatternOverride(int dateStyle, int timeStyle) {
		if (getDatePatternOverride(dateStyle) == NO_PATTERN_OVERRIDE
			&& getTimePatternOverride(timeStyle) == NO_PATTERN_OVERRIDE
			&& dateTimeSeparator_ == NO_OVERRIDE_STRING
			&& dateTimeOrder_ == NO_OVERRIDE_INT)
			// no overrides
			return NO_PATTERN_OVERRIDE;
		else
			return getDateTimePattern(dateStyle, timeStyle);
	}

	// used to override default values in number pattern related methods
	String getNumberPatternOverride() {
		return numberPattern_;
	}

	String getCurrencyPatternOverride() {
		return currencyPattern_;
	}

	String getPercentPatternOverride() {
		return percentPattern_;
	}

	/**
	 * Returns the default IntlPreferencesImpl object. Unless one has been
	 * set explicitly, it is recreated whenever the default locale or time
	 * zone has changed.
	 */
	public static synchronized IntlPreferencesImpl getDefault() {
		if (isSetDefaultIp_) {
			return defaultIp_;
		} else if (
			defaultIp_ == null
				|| !defaultIp_.languageLocale_.equals(Locale.getDefault())
				|| !defaultIp_.timeZoneID_.equals(IntlTimeZone.getDefault().getID())) {
			defaultIp_ = new IntlPreferencesImpl();
		}
		return defaultIp_;
	}

	/**
	 * Causes the specified IntlPreferencesImpl object to become the
	 * default object for the IntlPreferences interface.
	 */
	public static synchronized void setDefault(IntlPreferencesImpl ip) {
		defaultIp_ = ip;
		isSetDefaultIp_ = true;
	}

	private class DateTimePattern {

		// date-time pattern parameters
		private static final String TIME_IN_DATETIME_PATTERN = "{0}";
		private static final String DATE_IN_DATETIME_PATTERN = "{1}";
		
		private int dateTimeOrder_ = NO_OVERRIDE_INT;
		private String dateTimeSeparator_ = null;

		public DateTimePattern(IntlCalendar calendar, Locale locale) {
			parseDateTimePattern(getDateTimePattern(calendar, locale));
		}

		private String getDateTimePattern(IntlCalendar calendar, Locale locale) {
			String pattern = "";
			if (calendar instanceof IntlJapaneseCalendar) {
				pattern = DATE_IN_DATETIME_PATTERN+" "+TIME_IN_DATETIME_PATTERN;
			} else {
				pattern =
					com.ibm.icu.text.DateTimePatternGenerator.getInstance(
						locale).getDateTimeFormat();
			}

			return pattern;
		}

		private void parseDateTimePattern(String pattern) {
			int timeIndex = pattern.indexOf(TIME_IN_DATETIME_PATTERN);
			int dateIndex = pattern.indexOf(DATE_IN_DATETIME_PATTERN);

			if (timeIndex != -1 && dateIndex != -1) {
				// we found index values of both, so we can determine the date-time order
				if (timeIndex < dateIndex) {
					// time first
					dateTimeOrder_ = 1;
					// date-time separator is the substring between the 
					// two indices
					dateTimeSeparator_ =
						pattern.substring(
							timeIndex
								+ TIME_IN_DATETIME_PATTERN.length(),
							dateIndex);
				} else {
					// date first
					dateTimeOrder_ = 0;
					dateTimeSeparator_ =
						pattern.substring(
							dateIndex
								+ DATE_IN_DATETIME_PATTERN.length(),
							timeIndex);
				}
			} else {
				// date and time information not separatable in the pattern string
				dateTimeOrder_ = NO_OVERRIDE_INT;
				dateTimeSeparator_ = null;
			}
		}

		public int getDateTimeOrder() {
			return dateTimeOrder_;
		}

		public String getDateTimeSeparator() {
			return dateTimeSeparator_;
		}
	}

}
