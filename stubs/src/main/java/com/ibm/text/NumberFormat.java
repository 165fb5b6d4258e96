/*
 * Stand-in replacement of com.ibm.text.NumberFormat (outside code not served); a thin adapter
 * that hands the work on to com.ibm.icu.text.NumberFormat of icu4j.
 */
package com.ibm.text;

import java.text.FieldPosition;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Locale;

/**
 * A number format. Every factory returns a {@link DecimalFormat}.
 */
public abstract class NumberFormat extends java.text.Format
{
    /** the icu4j format doing the work */
    com.ibm.icu.text.NumberFormat format;

    /**
     * Unlike the library's NumberFormat, which has a no-argument constructor that subclasses
     * elsewhere can call, this stub has only this package-private constructor, so only classes in
     * com.ibm.text can extend it.
     */
    NumberFormat(com.ibm.icu.text.NumberFormat format)
    {
        this.format = format;
    }

    public static NumberFormat getInstance()
    {
        return new DecimalFormat(com.ibm.icu.text.NumberFormat.getInstance());
    }

    public static NumberFormat getInstance(Locale inLocale)
    {
        return new DecimalFormat(com.ibm.icu.text.NumberFormat.getInstance(inLocale));
    }

    public static NumberFormat getNumberInstance()
    {
        return new DecimalFormat(com.ibm.icu.text.NumberFormat.getNumberInstance());
    }

    public static NumberFormat getNumberInstance(Locale inLocale)
    {
        return new DecimalFormat(com.ibm.icu.text.NumberFormat.getNumberInstance(inLocale));
    }

    public static NumberFormat getCurrencyInstance()
    {
        return new DecimalFormat(com.ibm.icu.text.NumberFormat.getCurrencyInstance());
    }

    public static NumberFormat getCurrencyInstance(Locale inLocale)
    {
        return new DecimalFormat(com.ibm.icu.text.NumberFormat.getCurrencyInstance(inLocale));
    }

    public static NumberFormat getPercentInstance()
    {
        return new DecimalFormat(com.ibm.icu.text.NumberFormat.getPercentInstance());
    }

    public static NumberFormat getPercentInstance(Locale inLocale)
    {
        return new DecimalFormat(com.ibm.icu.text.NumberFormat.getPercentInstance(inLocale));
    }

    public static Locale[] getAvailableLocales()
    {
        return com.ibm.icu.text.NumberFormat.getAvailableLocales();
    }

    public StringBuffer format(Object number, StringBuffer toAppendTo, FieldPosition pos)
    {
        return format.format(number, toAppendTo, pos);
    }

    public final String format(double number)
    {
        return format.format(number);
    }

    public final String format(long number)
    {
        return format.format(number);
    }

    public StringBuffer format(double number, StringBuffer toAppendTo, FieldPosition pos)
    {
        return format.format(number, toAppendTo, pos);
    }

    public StringBuffer format(long number, StringBuffer toAppendTo, FieldPosition pos)
    {
        return format.format(number, toAppendTo, pos);
    }

    public Number parse(String text, ParsePosition parsePosition)
    {
        return format.parse(text, parsePosition);
    }

    public Number parse(String text) throws ParseException
    {
        return format.parse(text);
    }

    public Object parseObject(String source, ParsePosition parsePosition)
    {
        return format.parseObject(source, parsePosition);
    }

    public boolean isParseIntegerOnly() { return format.isParseIntegerOnly(); }

    public void setParseIntegerOnly(boolean value) { format.setParseIntegerOnly(value); }

    public boolean isGroupingUsed() { return format.isGroupingUsed(); }

    public void setGroupingUsed(boolean newValue) { format.setGroupingUsed(newValue); }

    public int getMaximumIntegerDigits() { return format.getMaximumIntegerDigits(); }

    public void setMaximumIntegerDigits(int newValue) { format.setMaximumIntegerDigits(newValue); }

    public int getMinimumIntegerDigits() { return format.getMinimumIntegerDigits(); }

    public void setMinimumIntegerDigits(int newValue) { format.setMinimumIntegerDigits(newValue); }

    public int getMaximumFractionDigits() { return format.getMaximumFractionDigits(); }

    public void setMaximumFractionDigits(int newValue) { format.setMaximumFractionDigits(newValue); }

    public int getMinimumFractionDigits() { return format.getMinimumFractionDigits(); }

    public void setMinimumFractionDigits(int newValue) { format.setMinimumFractionDigits(newValue); }

    public Object clone()
    {
        NumberFormat other = (NumberFormat) super.clone();
        other.format = format.clone();
        return other;
    }

    public boolean equals(Object obj)
    {
        return obj instanceof NumberFormat && format.equals(((NumberFormat) obj).format);
    }

    public int hashCode()
    {
        return format.hashCode();
    }
}
