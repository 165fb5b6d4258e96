/*
 * Stand-in replacement of com.ibm.util.Calendar (outside code not served); a thin adapter that
 * hands the work on to com.ibm.icu.util.Calendar of icu4j.
 */
package com.ibm.util;

/**
 * The common type of the calendars. It wraps an icu4j calendar, which a date format can share.
 */
public abstract class Calendar implements java.io.Serializable, Cloneable
{
    /** the icu4j calendar doing the work */
    final com.ibm.icu.util.Calendar calendar;

    Calendar(com.ibm.icu.util.Calendar calendar)
    {
        this.calendar = calendar;
    }

    /** Wraps an icu4j calendar, such as a date format's, in the adapter of its kind. */
    public static Calendar wrap(com.ibm.icu.util.Calendar calendar)
    {
        if (calendar instanceof com.ibm.icu.util.JapaneseCalendar)
            return new JapaneseCalendar(calendar);
        if (calendar instanceof com.ibm.icu.util.BuddhistCalendar)
            return new BuddhistCalendar(calendar);
        if (calendar instanceof com.ibm.icu.util.HebrewCalendar)
            return new HebrewCalendar(calendar);
        if (calendar instanceof com.ibm.icu.util.IslamicCalendar)
            return new IslamicCalendar(calendar);
        return new GregorianCalendar(calendar);
    }

    /** The icu4j calendar this adapter hands its work to. */
    public com.ibm.icu.util.Calendar getAdaptee()
    {
        return calendar;
    }

    public void setTimeZone(TimeZone zone)
    {
        calendar.setTimeZone(zone.zone);
    }

    public TimeZone getTimeZone()
    {
        return new SimpleTimeZone(calendar.getTimeZone());
    }

    public void setLenient(boolean lenient)
    {
        calendar.setLenient(lenient);
    }

    public boolean isLenient()
    {
        return calendar.isLenient();
    }
}
