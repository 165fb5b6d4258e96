/*
 * Stand-in replacement of com.ibm.text.SimpleDateFormat (outside code not served); a thin adapter
 * that hands the work on to com.ibm.icu.text.SimpleDateFormat of icu4j.
 */
package com.ibm.text;

import java.util.Date;

public class SimpleDateFormat extends DateFormat
{
    SimpleDateFormat(com.ibm.icu.text.DateFormat format)
    {
        super(format);
    }

    public SimpleDateFormat()
    {
        super(new com.ibm.icu.text.SimpleDateFormat());
    }

    public SimpleDateFormat(String pattern)
    {
        super(new com.ibm.icu.text.SimpleDateFormat(pattern));
    }

    public SimpleDateFormat(String pattern, java.util.Locale locale)
    {
        super(new com.ibm.icu.text.SimpleDateFormat(pattern, locale));
    }

    public SimpleDateFormat(String pattern, DateFormatSymbols formatData)
    {
        super(new com.ibm.icu.text.SimpleDateFormat(pattern, formatData.symbols));
    }

    private com.ibm.icu.text.SimpleDateFormat simple()
    {
        return (com.ibm.icu.text.SimpleDateFormat) format;
    }

    public void set2DigitYearStart(Date startDate) { simple().set2DigitYearStart(startDate); }

    public Date get2DigitYearStart() { return simple().get2DigitYearStart(); }

    public String toPattern() { return simple().toPattern(); }

    public String toLocalizedPattern() { return simple().toLocalizedPattern(); }

    public void applyPattern(String pattern) { simple().applyPattern(pattern); }

    public void applyLocalizedPattern(String pattern) { simple().applyLocalizedPattern(pattern); }

    public DateFormatSymbols getDateFormatSymbols()
    {
        return new DateFormatSymbols(simple().getDateFormatSymbols());
    }

    public void setDateFormatSymbols(DateFormatSymbols newFormatSymbols)
    {
        simple().setDateFormatSymbols(newFormatSymbols.symbols);
    }

    public int hashCode()
    {
        return format.hashCode();
    }
}
