/*
 * Stand-in replacement of com.ibm.util.SimpleTimeZone (outside code not served); a thin adapter
 * that hands the work on to com.ibm.icu.util.SimpleTimeZone of icu4j.
 */
package com.ibm.util;

/**
 * A time zone with one daylight-saving rule. It may also stand for a named zone of the time zone
 * database; a rule setter then turns it into a rule-based zone with the same ID and raw offset.
 */
public class SimpleTimeZone extends TimeZone
{
    public SimpleTimeZone(int rawOffset, String ID)
    {
        super(new com.ibm.icu.util.SimpleTimeZone(rawOffset, ID));
    }

    public SimpleTimeZone(int rawOffset, String ID, int startMonth, int startDay, int startDayOfWeek, int startTime,
                          int endMonth, int endDay, int endDayOfWeek, int endTime)
    {
        super(new com.ibm.icu.util.SimpleTimeZone(rawOffset, ID, startMonth, startDay, startDayOfWeek, startTime,
                                                  endMonth, endDay, endDayOfWeek, endTime));
    }

    public SimpleTimeZone(int rawOffset, String ID, int startMonth, int startDay, int startDayOfWeek, int startTime,
                          int endMonth, int endDay, int endDayOfWeek, int endTime, int dstSavings)
    {
        super(new com.ibm.icu.util.SimpleTimeZone(rawOffset, ID, startMonth, startDay, startDayOfWeek, startTime,
                                                  endMonth, endDay, endDayOfWeek, endTime, dstSavings));
    }

    SimpleTimeZone(com.ibm.icu.util.TimeZone zone)
    {
        super(zone);
    }

    /** the rule-based zone, made from a named zone the first time a rule is set */
    private com.ibm.icu.util.SimpleTimeZone rules()
    {
        if (!(zone instanceof com.ibm.icu.util.SimpleTimeZone))
            zone = new com.ibm.icu.util.SimpleTimeZone(zone.getRawOffset(), zone.getID());
        return (com.ibm.icu.util.SimpleTimeZone) zone;
    }

    public void setStartYear(int year)
    {
        rules().setStartYear(year);
    }

    public void setStartRule(int month, int dayOfWeekInMonth, int dayOfWeek, int time)
    {
        rules().setStartRule(month, dayOfWeekInMonth, dayOfWeek, time);
    }

    public void setStartRule(int month, int dayOfMonth, int time)
    {
        rules().setStartRule(month, dayOfMonth, time);
    }

    public void setStartRule(int month, int dayOfMonth, int dayOfWeek, int time, boolean after)
    {
        rules().setStartRule(month, dayOfMonth, dayOfWeek, time, after);
    }

    public void setEndRule(int month, int dayOfWeekInMonth, int dayOfWeek, int time)
    {
        rules().setEndRule(month, dayOfWeekInMonth, dayOfWeek, time);
    }

    public void setEndRule(int month, int dayOfMonth, int time)
    {
        rules().setEndRule(month, dayOfMonth, time);
    }

    public void setEndRule(int month, int dayOfMonth, int dayOfWeek, int time, boolean after)
    {
        rules().setEndRule(month, dayOfMonth, dayOfWeek, time, after);
    }

    public void setDSTSavings(int millisSavedDuringDST)
    {
        rules().setDSTSavings(millisSavedDuringDST);
    }

    public int getDSTSavings()
    {
        return zone.getDSTSavings();
    }

    public String toString()
    {
        return zone.toString();
    }
}
