/*
 * Stand-in replacement of com.ibm.util.IslamicCalendar (outside code not served); a thin adapter
 * that hands the work on to com.ibm.icu.util.IslamicCalendar of icu4j.
 */
package com.ibm.util;

import java.util.Date;
import java.util.Locale;

/**
 * Only constructors and the civil switch live here. Unlike the ICU4J class, nothing here gets,
 * sets or adds calendar fields, so callers reach those through getAdaptee().
 */
public class IslamicCalendar extends Calendar
{
    IslamicCalendar(com.ibm.icu.util.Calendar calendar)
    {
        super(calendar);
    }

    public IslamicCalendar()
    {
        super(new com.ibm.icu.util.IslamicCalendar());
    }

    public IslamicCalendar(TimeZone zone)
    {
        super(new com.ibm.icu.util.IslamicCalendar(zone.zone));
    }

    public IslamicCalendar(Locale aLocale)
    {
        super(new com.ibm.icu.util.IslamicCalendar(aLocale));
    }

    public IslamicCalendar(TimeZone zone, Locale aLocale)
    {
        super(new com.ibm.icu.util.IslamicCalendar(zone.zone, aLocale));
    }

    public IslamicCalendar(Date date)
    {
        super(new com.ibm.icu.util.IslamicCalendar(date));
    }

    public IslamicCalendar(int year, int month, int date)
    {
        super(new com.ibm.icu.util.IslamicCalendar(year, month, date));
    }

    public IslamicCalendar(int year, int month, int date, int hour, int minute, int second)
    {
        super(new com.ibm.icu.util.IslamicCalendar(year, month, date, hour, minute, second));
    }

    public void setCivil(boolean civil)
    {
        ((com.ibm.icu.util.IslamicCalendar) calendar).setCivil(civil);
    }

    public boolean isCivil()
    {
        return ((com.ibm.icu.util.IslamicCalendar) calendar).isCivil();
    }
}
