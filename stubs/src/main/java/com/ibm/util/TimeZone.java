/*
 * Stand-in replacement of com.ibm.util.TimeZone (outside code not served); a thin adapter that
 * hands the work on to com.ibm.icu.util.TimeZone of icu4j.
 */
package com.ibm.util;

import java.util.Date;
import java.util.Locale;

/**
 * A time zone. The factories return a {@link SimpleTimeZone}, which can stand for any named zone.
 */
public abstract class TimeZone implements java.io.Serializable, Cloneable
{
    /** the icu4j zone doing the work */
    com.ibm.icu.util.TimeZone zone;

    TimeZone(com.ibm.icu.util.TimeZone zone)
    {
        this.zone = zone;
    }

    public static TimeZone getTimeZone(String ID)
    {
        return new SimpleTimeZone(com.ibm.icu.util.TimeZone.getTimeZone(ID));
    }

    public static TimeZone getDefault()
    {
        return new SimpleTimeZone(com.ibm.icu.util.TimeZone.getDefault());
    }

    public static void setDefault(TimeZone zone)
    {
        com.ibm.icu.util.TimeZone.setDefault(zone == null ? null : zone.zone);
    }

    public static String[] getAvailableIDs()
    {
        return com.ibm.icu.util.TimeZone.getAvailableIDs();
    }

    public static String[] getAvailableIDs(int rawOffset)
    {
        return com.ibm.icu.util.TimeZone.getAvailableIDs(rawOffset);
    }

    public int getOffset(int era, int year, int month, int day, int dayOfWeek, int milliseconds)
    {
        return zone.getOffset(era, year, month, day, dayOfWeek, milliseconds);
    }

    public int getRawOffset()
    {
        return zone.getRawOffset();
    }

    public void setRawOffset(int offsetMillis)
    {
        zone.setRawOffset(offsetMillis);
    }

    public String getID()
    {
        return zone.getID();
    }

    public void setID(String ID)
    {
        zone.setID(ID);
    }

    public final String getDisplayName()
    {
        return zone.getDisplayName();
    }

    public final String getDisplayName(Locale locale)
    {
        return zone.getDisplayName(locale);
    }

    public final String getDisplayName(boolean daylight, int style)
    {
        return zone.getDisplayName(daylight, style);
    }

    public String getDisplayName(boolean daylight, int style, Locale locale)
    {
        return zone.getDisplayName(daylight, style, locale);
    }

    public boolean useDaylightTime()
    {
        return zone.useDaylightTime();
    }

    public boolean inDaylightTime(Date date)
    {
        return zone.inDaylightTime(date);
    }

    public boolean hasSameRules(TimeZone other)
    {
        return zone.hasSameRules(other.zone);
    }

    public Object clone()
    {
        try
        {
            TimeZone other = (TimeZone) super.clone();
            other.zone = zone.clone();
            return other;
        }
        catch (CloneNotSupportedException e)
        {
            throw new InternalError();
        }
    }

    public boolean equals(Object obj)
    {
        return obj instanceof TimeZone && zone.equals(((TimeZone) obj).zone);
    }

    public int hashCode()
    {
        return zone.hashCode();
    }
}
