package com.syrerio.intl;

import com.ibm.text.DecimalFormatSymbols;

import java.io.Serializable;
import java.util.Locale;

/**
 * <code>IntlDecimalFormatSymbols</code> encapsulates decimal format symbols.
 *
 * @see IntlDecimalFormat
 * @see IntlMessageFormat
 * @see java.text.DecimalFormatSymbols
 * @see com.ibm.text.DecimalFormatSymbols
 */
public final class IntlDecimalFormatSymbols implements Cloneable, Serializable {
  
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\nExample Presentation Services\nRelease 2.2\n(C) Copyright Example Corp. 2000,2001. All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

  //----------
  // Members
  //----------
  
  /**
   * Adaptee of <code>IntlDecimalFormatSymbols</code>.
   */
  protected DecimalFormatSymbols symbols_ = null;

  //---------------------
  // Package-only Methods
  //---------------------
  
  /**
   * Package-only constructor.
   */
  IntlDecimalFormatSymbols(final DecimalFormatSymbols symbols) {
    // The given symbols object is stored as is, not copied, so the caller and this wrapper share
    // it. A null argument is accepted here, but every later method call then throws
    // NullPointerException.
    symbols_ = symbols;
  }
  
  /**
   * Applies preferences.
   */
  void applyPreferences(final com.syrerio.intl.IntlPreferences p) {
    // Only these eight symbols are taken from the preferences. Per mille, digit, pattern
    // separator, infinity and NaN keep their current values. A null p throws NullPointerException
    // before any symbol is changed.
    symbols_.setCurrencySymbol(p.getCurrencySymbol());
    symbols_.setDecimalSeparator(p.getDecimalSeparator());
    symbols_.setGroupingSeparator(p.getGroupingSeparator());
    symbols_.setInternationalCurrencySymbol(p.getInternationalCurrencySymbol());
    symbols_.setMinusSign(p.getMinusSign());
    symbols_.setMonetaryDecimalSeparator(p.getMonetaryDecimalSeparator());
    symbols_.setPercent(p.getPercent());
    symbols_.setZeroDigit(p.getZeroDigit());
  }
  
  /**
   * Gets adaptee of <code>IntlDecimalFormatSymbols</code>.
   */
  DecimalFormatSymbols getAdapteeDecimalFormatSymbols() {
    // Returns the live adaptee rather than a copy, so changes made through it are seen by this
    // object and by any copy that shares it.
    return symbols_;
  }

  //----------------------
  // Public Methods (JDK)
  //----------------------
  
  /**
   * Constructs a <code>IntlDecimalFormatSymbols</code> object for the user's 
   * default locale.
   *
   * @see java.util.Locale#getDefault
   * @see java.text.DecimalFormatSymbols#getInstance()
   */
  public IntlDecimalFormatSymbols() {
    // Uses the default locale as it is at construction time. Later changes to the default locale
    // do not alter these symbols.
    symbols_ = new DecimalFormatSymbols();
  }
  
  /**
   * Constructs a <code>IntlDecimalFormatSymbols</code> object for the given 
   * locale.
   *
   * @see java.text.DecimalFormatSymbols#getInstance(java.util.Locale)
   */
  public IntlDecimalFormatSymbols(final Locale locale) {
    symbols_ = new DecimalFormatSymbols(locale);
  }
  
  /**
   * Gets the character used for zero.
   */
  public char getZeroDigit() {
    return symbols_.getZeroDigit();
  }
  
  /**
   * Sets the character used for zero.
   */
  public void setZeroDigit(final char zeroDigit) {
    symbols_.setZeroDigit(zeroDigit);
  }
  
  /**
   * Gets the character used for thousands separator.
   */
  public char getGroupingSeparator() {
    return symbols_.getGroupingSeparator();
  }
  
  /**
   * Sets the character used for thousands separator.
   */
  public void setGroupingSeparator(final char groupingSeparator) {
    symbols_.setGroupingSeparator(groupingSeparator);
  }
  
  /**
   * Gets the character used for decimal sign.
   */
  public char getDecimalSeparator() {
    return symbols_.getDecimalSeparator();
  }
  
  /**
   * Sets the character used for decimal sign.
   */
  public void setDecimalSeparator(final char decimalSeparator) {
    symbols_.setDecimalSeparator(decimalSeparator);
  }
  
  /**
   * Gets the character used for per mille sign.
   */
  public char getPerMill() {
    return symbols_.getPerMill();
  }
  
  /**
   * Sets the character used for per mille sign.
   */
  public void setPerMill(final char perMill) {
    symbols_.setPerMill(perMill);
  }
  
  /**
   * Gets the character used for percent sign.
   */
  public char getPercent() {
    return symbols_.getPercent();
  }
  
  /**
   * Sets the character used for percent sign.
   */
  public void setPercent(final char percent) {
    symbols_.setPercent(percent);
  }
  
  /**
   * Gets the character used for '#' (digit).
   */
  public char getDigit() {
    return symbols_.getDigit();
  }
  
  /**
   * Sets the character used for '#' (digit).
   */
  public void setDigit(final char digit) {
    symbols_.setDigit(digit);
  }
  
  /**
   * Gets the character used to separate positive and negative subpatterns in 
   * a pattern.
   */
  public char getPatternSeparator() {
    return symbols_.getPatternSeparator();
  }
  
  /**
   * Sets the character used to separate positive and negative subpatterns in 
   * a pattern.
   */
  public void setPatternSeparator(final char patternSeparator) {
    symbols_.setPatternSeparator(patternSeparator);
  }
  
  /**
   * Gets the string used to represent infinity.
   */
  public String getInfinity() {
    return symbols_.getInfinity();
  }
  
  /**
   * Sets the String used to represent infinity.
   */
  public void setInfinity(final String infinity) {
    symbols_.setInfinity(infinity);
  }
  
  /**
   * Gets the string used to represent "not-a-number".
   */
  public String getNaN() {
    return symbols_.getNaN();
  }
  
  /**
   * Sets the String used to represent "not-a-number".
   */
  public void setNaN(final String NaN) {
    symbols_.setNaN(NaN);
  }
  
  /**
   * Gets the character used to represent minus sign.
   */
  public char getMinusSign() {
    return symbols_.getMinusSign();
  }
  
  /**
   * Sets the character used to represent minus sign.
   */
  public void setMinusSign(final char minusSign) {
    symbols_.setMinusSign(minusSign);
  }
  
  /**
   * Gets the string used to represent currency.
   */
  public String getCurrencySymbol() {
    return symbols_.getCurrencySymbol();
  }
  
  /**
   * Sets the string used to represent currency.
   */
  public void setCurrencySymbol(final String currencySymbol) {
    symbols_.setCurrencySymbol(currencySymbol);
  }
  
  /**
   * Gets the ISO 4217 currency code of the currency of the 
   * <code>IntlDecimalFormatSymbols</code> instance.
   */
  public String getInternationalCurrencySymbol() {
    return symbols_.getInternationalCurrencySymbol();
  }
  
  /**
   * Sets the ISO 4217 currency code of the currency of the 
   * <code>IntlDecimalFormatSymbols</code> instance.
   */
  public void setInternationalCurrencySymbol(final String currencyCode) {
    symbols_.setInternationalCurrencySymbol(currencyCode);
  }
  
  /**
   * Gets the monetary decimal separator.
   */
  public char getMonetaryDecimalSeparator() {
    return symbols_.getMonetaryDecimalSeparator();
  }
  
  /**
   * Sets the monetary decimal separator.
   */
  public void setMonetaryDecimalSeparator(final char sep) {
    symbols_.setMonetaryDecimalSeparator(sep);
  }
  
  /**
   * Creates a copy of <code>IntlDecimalFormatSymbols</code>.
   */
  public Object clone() {
    try {
      final IntlDecimalFormatSymbols copy = 
        (IntlDecimalFormatSymbols)super.clone();
      // super.clone() is shallow. Without this line the copy would share symbols_, and a setter
      // called on one object would change the other.
      copy.symbols_ = (DecimalFormatSymbols)symbols_.clone();
      return copy;
    } 
    catch (final java.lang.CloneNotSupportedException e) {
      // This cannot happen because the class implements Cloneable. InternalError marks the
      // impossible state instead of forcing callers to catch an exception.
      throw new InternalError();
    }
  }
  
  /**
   * Compares object to <code>IntlDecimalFormatSymbols</code>.
   */
  public boolean equals(final Object obj) {
    if (this == obj) {
      // Same object
      return true;
    }
    else if ((obj == null) || !(obj instanceof IntlDecimalFormatSymbols)) {
      // Not compatible
      return false;
    }
    else {
      // Equality depends only on the adaptee, so two wrappers holding equal symbols are equal even
      // when they were built differently.
      return symbols_.equals(((IntlDecimalFormatSymbols)obj).symbols_);
    }
  }
  
  /**
   * Gets hash code for <code>IntlDecimalFormatSymbols</code>.
   */
  public int hashCode() {
    // Takes the hash from the same field that equals compares, so equal objects always get equal
    // hash codes.
    return symbols_.hashCode();
  }
}
