package com.syrerio.intl;

import com.ibm.text.DecimalFormat;
import com.ibm.text.NumberFormat;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Locale;

/**
 * <code>IntlNumberFormat</code> extends <code>java.text.Format</code>
 * and wraps a number format to provide access to ICU4J functionality.<p>
 *
 * @see IntlPreferences
 * @see IntlPreferencesImpl
 */


public abstract class IntlNumberFormat extends Format {


    private static final String COPYRIGHT =
    	"\n\nLicensed Materials - Property of Acme\n" +
    	"Acme Display Kit\n" +
    	"Release 2.2\n" +
    	"(C) Copyright Acme Ltd. 2000,2001. All rights reserved.\n\n" +
    	"US Government Users Restricted Rights - Use, duplication, or\n" +
    	"disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.\n\n";

    /**
     * Every method delegates to this ICU format. All factories here build instances through
     * getInstance(NumberFormat), which wraps a com.ibm.text.DecimalFormat.
     */
    protected NumberFormat format_ = null;


    /**
     * Field constant used to construct a FieldPosition object. Signifies that
     * the position of the integer part of a formatted number should be returned.
     */
    public final static int INTEGER_FIELD = 0;

    /**
     * Field constant used to construct a FieldPosition object. Signifies that
     * the position of the fraction part of a formatted number should be returned.
     */
    public final static int FRACTION_FIELD = 1;




    /**
     * Formats a number and appends the resulting text to the given string
     * buffer, using the wrapped number format.
     * @param number     the number to format
     * @param toAppendTo the <code>StringBuffer</code> to which the formatted
     *                   text is to be appended
     * @param pos        keeps track on the position of the field within
     *                   the returned string.
     * @return           the value passed in as <code>toAppendTo</code>
     * @see              FieldPosition
     */
    public final StringBuffer format(Object number, StringBuffer toAppendTo, FieldPosition pos) {
	// final, so subclasses cannot change how objects are formatted; the wrapped format decides
	// which values it accepts.
	return format_.format(number, toAppendTo, pos);
    }


    /**
     * Parses text starting at the given position to produce a number.
     * The method may not use the entire text of the given string.
     * <p>
     * See the {@link #parse(String, ParsePosition)} method for more information
     * on number parsing.
     *
     * @param source a <code>String</code> to be parsed.
     * @param parse_position the position at which parsing starts.
     * @return       A <code>Number</code> parsed from the string.
     * @see          Format#parseObject(String, ParsePosition)
     */
    public final Object parseObject(String source, ParsePosition parse_position)
    {
        return format_.parseObject(source, parse_position);
    }



    /**
     * Specialization of format.
     * @see Format#format(Object)
     */
    public final String format(double number) {
         return format_.format(number);
    }

    /**
     * Specialization of format.
     * @see Format#format(Object)
     */
    public final String format(long number) {
         return format_.format(number);
    }

    /**
     * Formats a double number and appends the resulting text to the given string
     * buffer.
     * @param number     the double number to format
     * @param toAppendTo the <code>StringBuffer</code> to which the formatted
     *                   text is to be appended
     * @param pos        On input: an alignment field, if desired.
     *                   On output: the offsets of the alignment field.
     * @return           the value passed in as <code>toAppendTo</code>
     */
    public StringBuffer format(double number, StringBuffer toAppendTo, FieldPosition pos) {
         return format_.format(number, toAppendTo, pos);
    }


    /**
     * Formats a <code>long</code> number and appends the resulting text to the
     * given string buffer.
     * @param number     the <code>long</code> number to format
     * @param toAppendTo the <code>StringBuffer</code> to which the formatted
     *                   text is to be appended
     * @param pos        the field position (used to keep track on the
     *                   formatted field)
     * @return           the value passed in as <code>toAppendTo</code>
     */
    public StringBuffer format(long number, StringBuffer toAppendTo, FieldPosition pos) {
         return format_.format(number, toAppendTo, pos);
    }



    /**
     * Parses a number from the string parameter, starting at the given position.
     */
    public Number parse(String text, ParsePosition parsePosition) {
        return format_.parse(text, parsePosition);
    }

    /**
     * Parses text to produce a <code>Number</code>.
     * <p>
     * The method attempts to parse a number from the start of the given string.
     * @param parse_text a <code>String</code> whose beginning will be parsed to
     *             produce a number.
     * @return     a <code>Number</code> parsed from the string.
     * @exception  ParseException if the beginning of the specified string
     *             cannot be parsed.
     */
    public Number parse(String parse_text) throws ParseException {
        return format_.parse(parse_text);
    }

    /**
     * Returns true if this format will parse numbers as integers only.
     */
    public boolean isParseIntegerOnly() {
         return format_.isParseIntegerOnly();
    }

    /**
     * Sets whether or not numbers should be parsed as integers only.
     */
    public void setParseIntegerOnly(boolean value) {
        format_.setParseIntegerOnly(value);
    }


    /**
     * Returns the default number format for the current default locale.
     */
    public static final IntlNumberFormat getInstance() {
	// The cast requires the ICU factory to return a DecimalFormat; any other NumberFormat subclass
	// throws ClassCastException. The same holds for every factory below.
	return getInstance((DecimalFormat) NumberFormat.getInstance());
    }


    /**
     * Returns a general-purpose number format for the specified locale.
     */
    public static IntlNumberFormat getInstance(Locale inLocale) {
	return getInstance((DecimalFormat) NumberFormat.getInstance(inLocale));
    }


    /**
     * Returns a general-purpose number format for the locale specified in the
     * IntlPreferences object.
     */
    public static IntlNumberFormat getInstance(IntlPreferences locale) {
	IntlDecimalFormat format = null;
	// A null preferences object means the default preferences.
	if (locale == null)
	    locale = IntlPreferencesImpl.getDefault();
	// The cast to IntlDecimalFormat holds because getInstance(NumberFormat) always builds one.
	format = (IntlDecimalFormat)getInstance((DecimalFormat)NumberFormat.getInstance(locale.getCulturalConventionLocale()));

	// Preferences go in first and the override pattern second, so the override is the last change
	// made to the format.
	format.applyPreferences(locale);
	// The cast limits this method to IntlPreferencesImpl; any other IntlPreferences implementation
	// throws ClassCastException.
	String numberFormat = ((IntlPreferencesImpl)locale).getNumberPatternOverride();
	// Compared by reference: only the NO_PATTERN_OVERRIDE object itself means no override. An
	// equal string from elsewhere is applied as a pattern.
	if (numberFormat != IntlPreferencesImpl.NO_PATTERN_OVERRIDE)
	{
	    format.applyPattern(numberFormat);
	}
	return format;
    }


    /**
     * Returns a general-purpose number format for the current default locale.
     */
    public static final IntlNumberFormat getNumberInstance() {
	return getInstance((DecimalFormat) NumberFormat.getNumberInstance());
    }

    /**
     * Returns a general-purpose number format for the specified locale.
     */
    public static IntlNumberFormat getNumberInstance(Locale inLocale) {
	return getInstance((DecimalFormat) NumberFormat.getNumberInstance(inLocale));
    }

    /**
     * Returns a general-purpose number format for the locale specified in the
     * IntlPreferences object.
     */
    public static IntlNumberFormat getNumberInstance(IntlPreferences locale) {
	IntlDecimalFormat format = null;
	if (locale == null)
	    locale = IntlPreferencesImpl.getDefault();
	// Same steps as getInstance(IntlPreferences), starting from ICU's number instance.
	format = (IntlDecimalFormat)getInstance((DecimalFormat)NumberFormat.getNumberInstance(locale.getCulturalConventionLocale()));
	format.applyPreferences(locale);
	String numberFormat = ((IntlPreferencesImpl)locale).getNumberPatternOverride();
	if (numberFormat != IntlPreferencesImpl.NO_PATTERN_OVERRIDE)
	{
	    format.applyPattern(numberFormat);
	}
	return format;
    }



    /**
     * Returns a currency format for the current default locale.
     */
    public static final IntlNumberFormat getCurrencyInstance() {
        return getInstance((DecimalFormat) NumberFormat.getCurrencyInstance());
    }


    /**
     * Returns a currency format for the specified locale.
     */
    public static IntlNumberFormat getCurrencyInstance(Locale inLocale) {
        return getInstance((DecimalFormat) NumberFormat.getCurrencyInstance(inLocale));
    }


    /**
     * Returns a currency format for the locale specified in the
     * IntlPreferences object.
     */
    public static IntlNumberFormat getCurrencyInstance(IntlPreferences locale) {
	IntlDecimalFormat format = null;
	if (locale == null)
	    locale = IntlPreferencesImpl.getDefault();
	format = (IntlDecimalFormat)getInstance((DecimalFormat)NumberFormat.getCurrencyInstance(locale.getCulturalConventionLocale()));
	format.applyPreferences(locale);
	// Currency formats take the currency override, not the number override.
	String numberFormat = ((IntlPreferencesImpl)locale).getCurrencyPatternOverride();
	if (numberFormat != IntlPreferencesImpl.NO_PATTERN_OVERRIDE)
	{
	    format.applyPattern(numberFormat);
	}
	return format;
    }

    /**
     * Returns a percentage format for the current default locale.
     */
    public static final IntlNumberFormat getPercentInstance() {
        return getInstance((DecimalFormat) NumberFormat.getPercentInstance());
    }


    /**
     * Returns a percentage format for the specified locale.
     */
    public static IntlNumberFormat getPercentInstance(Locale inLocale) {
        return getInstance((DecimalFormat) NumberFormat.getPercentInstance(inLocale));
    }


    /**
     * Returns a percentage format for the locale specified in the
     * IntlPreferences object.
     */
    public static IntlNumberFormat getPercentInstance(IntlPreferences locale) {
	IntlDecimalFormat format = null;
	if (locale == null)
	    locale = IntlPreferencesImpl.getDefault();
	format = (IntlDecimalFormat)getInstance((DecimalFormat)NumberFormat.getPercentInstance(locale.getCulturalConventionLocale()));
	format.applyPreferences(locale);
	// Percent formats take the percent override, not the number override.
	String numberFormat = ((IntlPreferencesImpl)locale).getPercentPatternOverride();
	if (numberFormat != IntlPreferencesImpl.NO_PATTERN_OVERRIDE)
	{
	    format.applyPattern(numberFormat);
	}
	return format;
    }


    /**
     * Returns an array of all locales for which this class can provide
     * localized influences.
     * @see Locale
     */
    public static Locale[] getAvailableLocales()
    {
	return NumberFormat.getAvailableLocales();
    }

    /**
     * Returns the hash code for this format.
     * @return the hash code of the wrapped number format
     */
    public int hashCode() {
	// Consistent with equals, since both look only at format_.
	return format_.hashCode();
    }

    /**
     * Overrides equals
     * @param obj the Object to be compared for equality
     * @return true if this Object is the same as the obj argument
     * @see java.lang.Object#equals
     */
    public boolean equals(Object obj) {
	if (this == obj)
	    return true;

	if (obj == null || !(obj instanceof IntlNumberFormat))
	    return false;

	// Any two IntlNumberFormat objects, whatever their subclass, are equal when their wrapped
	// formats are.
	return format_.equals(((IntlNumberFormat) obj).format_);
    }

    /**
     * Create a copy of this object.
     * @return a copy of this object
     */
    public Object clone()
    {
	IntlNumberFormat other = (IntlNumberFormat) super.clone();

	// The wrapped format is cloned so that setters on the copy do not change the original.
	other.format_ = (NumberFormat) format_.clone();

	return other;
    }

    /**
     * Return true if grouping is used in this format. For example, in the
     * English locale, with grouping on, the number 1234567 might be
     * formatted as "1,234,567". The grouping separator as well as the
     * size of each group is locale dependent.
     * @see #setGroupingUsed
     */
    public boolean isGroupingUsed() {
	return format_.isGroupingUsed();
    }

    /**
     * Set whether or not grouping will be used in this format.
     * @see #isGroupingUsed
     */
    public void setGroupingUsed(boolean newValue) {
	format_.setGroupingUsed(newValue);
    }

    /**
     * Returns the maximum number of digits allowed in the integer portion of a
     * number.
     * @see #setMaximumIntegerDigits
     */
    public int getMaximumIntegerDigits() {
	return format_.getMaximumIntegerDigits();
    }

    /**
     * Sets the maximum number of digits allowed in the integer portion of a
     * number.
     *
     * @see #getMaximumIntegerDigits
     */
    public void setMaximumIntegerDigits(int newValue) {
	format_.setMaximumIntegerDigits(newValue);
    }

    /**
     * Returns the minimum number of digits allowed in the integer portion of a
     * number.
     *
     * @see #setMinimumIntegerDigits
     */
    public int getMinimumIntegerDigits() {
	return format_.getMinimumIntegerDigits();
    }

    /**
     * Sets the minimum number of digits allowed in the integer portion of a
     * number.
     * @see #getMinimumIntegerDigits
     */
    public void setMinimumIntegerDigits(int newValue) {
	format_.setMinimumIntegerDigits(newValue);
    }

    /**
     * Returns the maximum number of digits allowed in the fraction portion of a
     * number.
     * @see #setMaximumFractionDigits
     */
    public int getMaximumFractionDigits() {
	return format_.getMaximumFractionDigits();
    }

    /**
     * Sets the maximum number of digits allowed in the fraction portion of a
     * number.
     * @see #getMaximumFractionDigits
     */
    public void setMaximumFractionDigits(int newValue) {
	format_.setMaximumFractionDigits(newValue);
    }

    /**
     * Returns the minimum number of digits allowed in the fraction portion of a
     * number.
     * @see #setMinimumFractionDigits
     */
    public int getMinimumFractionDigits() {
	return format_.getMinimumFractionDigits();
    }

    /**
     * Sets the minimum number of digits allowed in the fraction portion of a
     * number.<br>
     * @see #getMinimumFractionDigits
     */
    public void setMinimumFractionDigits(int newValue) {
	format_.setMinimumFractionDigits(newValue);

    }



    //===========================================================
    // internal implementation
    //===========================================================

    NumberFormat getAdapteeNumberFormat()
    {
	// Returns the live wrapped format, not a copy, so changes made through it show in this object.
	return format_;
    }

    static IntlNumberFormat getInstance(NumberFormat format)
    {
	// Throws ClassCastException unless format is a com.ibm.text.DecimalFormat.
	return new IntlDecimalFormat((DecimalFormat)format);
    }

}
