/*
 * Stand-in replacement of com.ibm.text.DateFormatSymbols (outside code not served); a thin adapter
 * that hands the work on to com.ibm.icu.text.DateFormatSymbols of icu4j.
 */
package com.ibm.text;

import java.util.Locale;

public class DateFormatSymbols implements java.io.Serializable, Cloneable
{
    /** the icu4j symbols doing the work */
    com.ibm.icu.text.DateFormatSymbols symbols;

    DateFormatSymbols(com.ibm.icu.text.DateFormatSymbols symbols)
    {
        this.symbols = symbols;
    }

    public DateFormatSymbols()
    {
        this(new com.ibm.icu.text.DateFormatSymbols());
    }

    public DateFormatSymbols(Locale locale)
    {
        this(new com.ibm.icu.text.DateFormatSymbols(locale));
    }

    public String[] getEras() { return symbols.getEras(); }

    public void setEras(String[] eras) { symbols.setEras(eras); }

    public String[] getMonths() { return symbols.getMonths(); }

    public void setMonths(String[] months) { symbols.setMonths(months); }

    public String[] getShortMonths() { return symbols.getShortMonths(); }

    public void setShortMonths(String[] shortMonths) { symbols.setShortMonths(shortMonths); }

    public String[] getWeekdays() { return symbols.getWeekdays(); }

    public void setWeekdays(String[] weekdays) { symbols.setWeekdays(weekdays); }

    public String[] getShortWeekdays() { return symbols.getShortWeekdays(); }

    public void setShortWeekdays(String[] shortWeekdays) { symbols.setShortWeekdays(shortWeekdays); }

    public String[] getAmPmStrings() { return symbols.getAmPmStrings(); }

    public void setAmPmStrings(String[] amPmStrings) { symbols.setAmPmStrings(amPmStrings); }

    public String[][] getZoneStrings() { return symbols.getZoneStrings(); }

    public void setZoneStrings(String[][] zoneStrings) { symbols.setZoneStrings(zoneStrings); }

    public String getLocalPatternChars() { return symbols.getLocalPatternChars(); }

    public void setLocalPatternChars(String localPatternChars) { symbols.setLocalPatternChars(localPatternChars); }

    public Object clone()
    {
        try
        {
            DateFormatSymbols other = (DateFormatSymbols) super.clone();
            other.symbols = symbols.clone();
            return other;
        }
        catch (CloneNotSupportedException e)
        {
            throw new InternalError();
        }
    }

    public boolean equals(Object obj)
    {
        return obj instanceof DateFormatSymbols && symbols.equals(((DateFormatSymbols) obj).symbols);
    }

    public int hashCode()
    {
        return symbols.hashCode();
    }
}
