/*
 * Stand-in replacement of com.ibm.text.DecimalFormat (outside code not served); a thin adapter
 * that hands the work on to com.ibm.icu.text.DecimalFormat of icu4j.
 */
package com.ibm.text;

public class DecimalFormat extends NumberFormat
{
    DecimalFormat(com.ibm.icu.text.NumberFormat format)
    {
        super(format);
    }

    public DecimalFormat()
    {
        super(new com.ibm.icu.text.DecimalFormat());
    }

    public DecimalFormat(String pattern)
    {
        super(new com.ibm.icu.text.DecimalFormat(pattern));
    }

    public DecimalFormat(String pattern, DecimalFormatSymbols symbols)
    {
        super(new com.ibm.icu.text.DecimalFormat(pattern, symbols.symbols));
    }

    private com.ibm.icu.text.DecimalFormat decimal()
    {
        return (com.ibm.icu.text.DecimalFormat) format;
    }

    public DecimalFormatSymbols getDecimalFormatSymbols()
    {
        return new DecimalFormatSymbols(decimal().getDecimalFormatSymbols());
    }

    public void setDecimalFormatSymbols(DecimalFormatSymbols newSymbols)
    {
        decimal().setDecimalFormatSymbols(newSymbols.symbols);
    }

    public String getPositivePrefix() { return decimal().getPositivePrefix(); }

    public void setPositivePrefix(String newValue) { decimal().setPositivePrefix(newValue); }

    public String getNegativePrefix() { return decimal().getNegativePrefix(); }

    public void setNegativePrefix(String newValue) { decimal().setNegativePrefix(newValue); }

    public String getPositiveSuffix() { return decimal().getPositiveSuffix(); }

    public void setPositiveSuffix(String newValue) { decimal().setPositiveSuffix(newValue); }

    public String getNegativeSuffix() { return decimal().getNegativeSuffix(); }

    public void setNegativeSuffix(String newValue) { decimal().setNegativeSuffix(newValue); }

    public int getMultiplier() { return decimal().getMultiplier(); }

    public void setMultiplier(int newValue) { decimal().setMultiplier(newValue); }

    public int getGroupingSize() { return decimal().getGroupingSize(); }

    public void setGroupingSize(int newValue) { decimal().setGroupingSize(newValue); }

    public boolean isDecimalSeparatorAlwaysShown() { return decimal().isDecimalSeparatorAlwaysShown(); }

    public void setDecimalSeparatorAlwaysShown(boolean newValue) { decimal().setDecimalSeparatorAlwaysShown(newValue); }

    public void applyPattern(String pattern) { decimal().applyPattern(pattern); }

    public void applyLocalizedPattern(String pattern) { decimal().applyLocalizedPattern(pattern); }

    public String toPattern() { return decimal().toPattern(); }

    public String toLocalizedPattern() { return decimal().toLocalizedPattern(); }

    public int hashCode()
    {
        return format.hashCode();
    }
}
