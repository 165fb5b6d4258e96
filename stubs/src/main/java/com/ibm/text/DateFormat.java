/*
 * Stand-in replacement of com.ibm.text.DateFormat (outside code not served); a thin adapter that
 * hands the work on to com.ibm.icu.text.DateFormat of icu4j.
 */
package com.ibm.text;

import com.ibm.util.Calendar;

import java.text.FieldPosition;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Date;
import java.util.Locale;

/**
 * A date format. Every factory returns a {@link SimpleDateFormat}.
 */
public abstract class DateFormat extends java.text.Format
{
    /** the icu4j format doing the work */
    com.ibm.icu.text.DateFormat format;

    /**
     * Unlike the library's DateFormat, which has a protected no-argument constructor for
     * subclasses, this stub has only this package-private constructor, so only classes in
     * com.ibm.text can extend it.
     */
    DateFormat(com.ibm.icu.text.DateFormat format)
    {
        this.format = format;
    }

    public static final DateFormat getTimeInstance()
    {
        return new SimpleDateFormat(com.ibm.icu.text.DateFormat.getTimeInstance());
    }

    public static final DateFormat getTimeInstance(int style)
    {
        return new SimpleDateFormat(com.ibm.icu.text.DateFormat.getTimeInstance(style));
    }

    public static final DateFormat getTimeInstance(int style, Locale aLocale)
    {
        return new SimpleDateFormat(com.ibm.icu.text.DateFormat.getTimeInstance(style, aLocale));
    }

    public static final DateFormat getTimeInstance(Calendar cal, int style, Locale aLocale)
    {
        return new SimpleDateFormat(com.ibm.icu.text.DateFormat.getTimeInstance(cal.getAdaptee(), style, aLocale));
    }

    public static final DateFormat getDateInstance()
    {
        return new SimpleDateFormat(com.ibm.icu.text.DateFormat.getDateInstance());
    }

    public static final DateFormat getDateInstance(int style)
    {
        return new SimpleDateFormat(com.ibm.icu.text.DateFormat.getDateInstance(style));
    }

    public static final DateFormat getDateInstance(int style, Locale aLocale)
    {
        return new SimpleDateFormat(com.ibm.icu.text.DateFormat.getDateInstance(style, aLocale));
    }

    public static final DateFormat getDateInstance(Calendar cal, int style, Locale aLocale)
    {
        return new SimpleDateFormat(com.ibm.icu.text.DateFormat.getDateInstance(cal.getAdaptee(), style, aLocale));
    }

    public static final DateFormat getDateTimeInstance()
    {
        return new SimpleDateFormat(com.ibm.icu.text.DateFormat.getDateTimeInstance());
    }

    public static final DateFormat getDateTimeInstance(int dateStyle, int timeStyle)
    {
        return new SimpleDateFormat(com.ibm.icu.text.DateFormat.getDateTimeInstance(dateStyle, timeStyle));
    }

    public static final DateFormat getDateTimeInstance(int dateStyle, int timeStyle, Locale aLocale)
    {
        return new SimpleDateFormat(com.ibm.icu.text.DateFormat.getDateTimeInstance(dateStyle, timeStyle, aLocale));
    }

    public static final DateFormat getDateTimeInstance(Calendar cal, int dateStyle, int timeStyle, Locale aLocale)
    {
        return new SimpleDateFormat(
            com.ibm.icu.text.DateFormat.getDateTimeInstance(cal.getAdaptee(), dateStyle, timeStyle, aLocale));
    }

    public static final DateFormat getInstance()
    {
        return new SimpleDateFormat(com.ibm.icu.text.DateFormat.getInstance());
    }

    public static Locale[] getAvailableLocales()
    {
        return com.ibm.icu.text.DateFormat.getAvailableLocales();
    }

    public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition fieldPosition)
    {
        return format.format(obj, toAppendTo, fieldPosition);
    }

    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition fieldPosition)
    {
        return format.format(date, toAppendTo, fieldPosition);
    }

    public final String format(Date date)
    {
        return format.format(date);
    }

    public Date parse(String text) throws ParseException
    {
        return format.parse(text);
    }

    public Date parse(String text, ParsePosition pos)
    {
        return format.parse(text, pos);
    }

    public Object parseObject(String source, ParsePosition pos)
    {
        return format.parseObject(source, pos);
    }

    /** The format keeps the calendar itself, so later changes to it (zone, leniency) take effect. */
    public void setCalendar(Calendar newCalendar)
    {
        format.setCalendar(newCalendar.getAdaptee());
    }

    public Calendar getCalendar()
    {
        return Calendar.wrap(format.getCalendar());
    }

    public void setNumberFormat(NumberFormat newNumberFormat)
    {
        format.setNumberFormat(newNumberFormat.format);
    }

    public NumberFormat getNumberFormat()
    {
        return new DecimalFormat(format.getNumberFormat());
    }

    public Object clone()
    {
        DateFormat other = (DateFormat) super.clone();
        other.format = format.clone();
        return other;
    }

    public boolean equals(Object obj)
    {
        return obj instanceof DateFormat && format.equals(((DateFormat) obj).format);
    }

    public int hashCode()
    {
        return format.hashCode();
    }
}
