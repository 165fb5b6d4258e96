/*
 * Stand-in replacement of com.ibm.text.DecimalFormatSymbols (outside code not served); a thin
 * adapter that hands the work on to com.ibm.icu.text.DecimalFormatSymbols of icu4j.
 */
package com.ibm.text;

import java.util.Locale;

public class DecimalFormatSymbols implements java.io.Serializable, Cloneable
{
    /** the icu4j symbols doing the work */
    com.ibm.icu.text.DecimalFormatSymbols symbols;

    DecimalFormatSymbols(com.ibm.icu.text.DecimalFormatSymbols symbols)
    {
        this.symbols = symbols;
    }

    public DecimalFormatSymbols()
    {
        this(new com.ibm.icu.text.DecimalFormatSymbols());
    }

    public DecimalFormatSymbols(Locale locale)
    {
        this(new com.ibm.icu.text.DecimalFormatSymbols(locale));
    }

    public char getZeroDigit() { return symbols.getZeroDigit(); }

    public void setZeroDigit(char zeroDigit) { symbols.setZeroDigit(zeroDigit); }

    public char getGroupingSeparator() { return symbols.getGroupingSeparator(); }

    /** One grouping separator serves numbers and amounts of money alike. */
    public void setGroupingSeparator(char groupingSeparator)
    {
        symbols.setGroupingSeparator(groupingSeparator);
        symbols.setMonetaryGroupingSeparator(groupingSeparator);
    }

    public char getDecimalSeparator() { return symbols.getDecimalSeparator(); }

    public void setDecimalSeparator(char decimalSeparator) { symbols.setDecimalSeparator(decimalSeparator); }

    public char getPerMill() { return symbols.getPerMill(); }

    public void setPerMill(char perMill) { symbols.setPerMill(perMill); }

    public char getPercent() { return symbols.getPercent(); }

    public void setPercent(char percent) { symbols.setPercent(percent); }

    public char getDigit() { return symbols.getDigit(); }

    public void setDigit(char digit) { symbols.setDigit(digit); }

    public char getPatternSeparator() { return symbols.getPatternSeparator(); }

    public void setPatternSeparator(char patternSeparator) { symbols.setPatternSeparator(patternSeparator); }

    public String getInfinity() { return symbols.getInfinity(); }

    public void setInfinity(String infinity) { symbols.setInfinity(infinity); }

    public String getNaN() { return symbols.getNaN(); }

    public void setNaN(String NaN) { symbols.setNaN(NaN); }

    public char getMinusSign() { return symbols.getMinusSign(); }

    public void setMinusSign(char minusSign) { symbols.setMinusSign(minusSign); }

    public String getCurrencySymbol() { return symbols.getCurrencySymbol(); }

    public void setCurrencySymbol(String currency) { symbols.setCurrencySymbol(currency); }

    public String getInternationalCurrencySymbol() { return symbols.getInternationalCurrencySymbol(); }

    public void setInternationalCurrencySymbol(String currency) { symbols.setInternationalCurrencySymbol(currency); }

    public char getMonetaryDecimalSeparator() { return symbols.getMonetaryDecimalSeparator(); }

    public void setMonetaryDecimalSeparator(char sep) { symbols.setMonetaryDecimalSeparator(sep); }

    public Object clone()
    {
        try
        {
            DecimalFormatSymbols other = (DecimalFormatSymbols) super.clone();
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
        return obj instanceof DecimalFormatSymbols && symbols.equals(((DecimalFormatSymbols) obj).symbols);
    }

    public int hashCode()
    {
        return symbols.hashCode();
    }
}
