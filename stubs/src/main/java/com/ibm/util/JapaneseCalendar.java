/*
 * Stand-in replacement of com.ibm.util.JapaneseCalendar (outside code not served); a thin adapter
 * that hands the work on to com.ibm.icu.util.JapaneseCalendar of icu4j.
 */
package com.ibm.util;

import java.util.Date;
import java.util.Locale;

/**
 * Only the era constants and constructors live here. Unlike the ICU4J class, nothing here gets,
 * sets or adds calendar fields, so callers reach those through getAdaptee().
 */
public class JapaneseCalendar extends Calendar
{
    public static final int MEIJI = com.ibm.icu.util.JapaneseCalendar.MEIJI;
    public static final int TAISHO = com.ibm.icu.util.JapaneseCalendar.TAISHO;
    public static final int SHOWA = com.ibm.icu.util.JapaneseCalendar.SHOWA;
    public static final int HEISEI = com.ibm.icu.util.JapaneseCalendar.HEISEI;

    JapaneseCalendar(com.ibm.icu.util.Calendar calendar)
    {
        super(calendar);
    }

    public JapaneseCalendar()
    {
        super(new com.ibm.icu.util.JapaneseCalendar());
    }

    public JapaneseCalendar(TimeZone zone)
    {
        super(new com.ibm.icu.util.JapaneseCalendar(zone.zone));
    }

    public JapaneseCalendar(Locale aLocale)
    {
        super(new com.ibm.icu.util.JapaneseCalendar(aLocale));
    }

    public JapaneseCalendar(TimeZone zone, Locale aLocale)
    {
        super(new com.ibm.icu.util.JapaneseCalendar(zone.zone, aLocale));
    }

    public JapaneseCalendar(Date date)
    {
        super(new com.ibm.icu.util.JapaneseCalendar(date));
    }

    public JapaneseCalendar(int year, int month, int date)
    {
        super(new com.ibm.icu.util.JapaneseCalendar(year, month, date));
    }

    public JapaneseCalendar(int year, int month, int date, int hour, int minute, int second)
    {
        super(new com.ibm.icu.util.JapaneseCalendar(year, month, date, hour, minute, second));
    }

    public JapaneseCalendar(int era, int year, int month, int date)
    {
        super(new com.ibm.icu.util.JapaneseCalendar(era, year, month, date));
    }
}
