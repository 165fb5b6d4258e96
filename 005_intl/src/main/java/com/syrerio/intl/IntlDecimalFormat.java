package com.syrerio.intl;

/**
 *	<code>IntlDecimalFormat</code> is a <code>IntlNumberFormat</code> for formatting and parsing numbers.
 *	To create a <code>IntlDecimalFormat</code> object for the current Locale, use the factory methods
 *	found in the <code>IntlNumberFormat</code> class:
 *	<blockquote>
 *	     <pre>IntlNumberFormat lNumberFormat = IntlNumberFormat.getInstance();
 *	  IntlNumberFormat cNumberFormat = IntlNumberFormat.getCurrencyInstance();
 *	  IntlNumberFormat pNumberFormat = IntlNumberFormat.getPercentInstance();</pre>
 *	</blockquote>
 *	You can also use the <code>IntlDecimalFormat</code> constructors to create a IntlDecimalFormat object
 *	and then modify the format behavior using different pattern strings:
 *    <blockquote>
 *              <pre>IntlDecimalFormat df = new IntlDecimalFormat();
 *                  df.applyPattern("#,##0.##");
 *                  df.setDecimalFormatSymbols(new IntlDecimalFormatSymbols(myLocale));</pre> 
 *    </blockquote>
 *
 *	<code>IntlDecimalFormat</code> uses a <code>com.ibm.text.DecimalFormat</code> adaptee implementation internally.
 *	A pattern has a positive sub-pattern and an optional negative sub-pattern, separated by a semicolon (;).
 *	If the negative sub-pattern is omitted, negative numbers are formatted with the positive
 *	sub-pattern preceded by the minus sign.
 *	<br>
 *	In a pattern you use the following:
 *	<br>
 *	<br>minus sign(-) to represent a minus sign,
 *	<br>number sign(#) to represent a digit,
 *	<br>zero(0) to represent a digit that is always shown,
 *	<br>comma(,) to represent grouping separator,
 *	<br>period(.) to represent decimal separator,
 *	<br>E to represent exponential format,
 *	<br>percent sign(%) to represent per hundred,
 *	<br>per mille sign(‰) to represent per thousand.
 *	<br>
 *	Characters quoted in a pattern are not substituted.
 */

public class IntlDecimalFormat extends IntlNumberFormat {
    /**
     * Private, so it is visible only inside this class.
     */
    private final static String COPYRIGHT = 
        "\n\n" +
        "Licensed Materials - Property of Example Vendor\n" +
        "Example Presentation Services\n" +
        "Release 2.2\n" +
        "(C) Copyright Example Vendor Inc. 2000,2001. All rights reserved.\n" +
        "\n" +
        "US Government Users Restricted Rights - Use, duplication, or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n" +
        "\n";

/**
 * The wrapper for the symbols is kept beside format_. Its getter hands out clones, never this
 * object.
 */
private IntlDecimalFormatSymbols symbols = null;
/**
 * Creates IntlDecimalFormat wrapped around the underlying implementation
 * @param decimalFormat com.ibm.text.DecimalFormat
 */
IntlDecimalFormat(com.ibm.text.DecimalFormat decimalFormat){
    // decimalFormat must not be null. Its current symbols are wrapped before format_ is assigned.
    symbols = new IntlDecimalFormatSymbols(decimalFormat.getDecimalFormatSymbols());
        format_ = decimalFormat;
}

    /**
     * Applies the preferences to the decimal format symbols.
     * This is a package protected method.
     * @param prefs IntlPreferences
     */
    void applyPreferences(IntlPreferences prefs) {
	    // The wrapper is updated first, then setDecimalFormatSymbols clones it and installs the
	    // clone's adaptee in format_. Changing only the wrapper would not pass the values to
	    // format_.
	    symbols.applyPreferences(prefs);
	    setDecimalFormatSymbols(symbols);
    }

/**
 * Creates IntlDecimalFormat for the default number format to use for the default Locale.
 */
public IntlDecimalFormat() {
     // Every constructor stores a com.ibm.text.DecimalFormat in format_, which is what makes the
     // casts in the accessors below hold.
     format_ = new com.ibm.text.DecimalFormat();
     symbols = new IntlDecimalFormatSymbols(((com.ibm.text.DecimalFormat)format_).getDecimalFormatSymbols());
}

    /**
     * Creates IntlDecimalFormat with the specified pattern for the default Locale.
     * This pattern string is used to format or parse.
     * @param pattern String
     */
public IntlDecimalFormat (String pattern){
    	// Characters in pattern are read as listed in the class comment.
    	format_ = new com.ibm.text.DecimalFormat(pattern);
        symbols = new IntlDecimalFormatSymbols(((com.ibm.text.DecimalFormat) format_).getDecimalFormatSymbols());
}

/**
 * Creates IntlDecimalFormat with the specified pattern and decimal format symbols.
 * @param pattern String
 * @param symbols IntlDecimalFormatSymbols
 */
public IntlDecimalFormat (String pattern, IntlDecimalFormatSymbols symbols){
    	// symbols must not be null. The argument is stored as given, not cloned, so the caller
    	// still shares this wrapper.
    	format_ = new com.ibm.text.DecimalFormat(pattern, symbols.getAdapteeDecimalFormatSymbols());
        this.symbols = symbols;
}
/**
 * Gets the DecimalFormatSymbols
 * @returns IntlDecimalFormatSymbols
 */
public IntlDecimalFormatSymbols getDecimalFormatSymbols() {
        // Returns a clone, so callers cannot change this format's symbols. Changes take effect
        // only through setDecimalFormatSymbols.
        return (IntlDecimalFormatSymbols) symbols.clone();
}

    /**
     * Returns the positive prefix
     * @return String positive prefix
     */
    public String getPositivePrefix () {
      // format_ is declared with the base type, so each DecimalFormat accessor needs this cast.
      return ((com.ibm.text.DecimalFormat) format_).getPositivePrefix();
    }
    /**
     * Sets the DecimalFormatSymbols used for formatting.
     * @param symbols IntlDecimalFormatSymbols the symbols to set
     */
  public void setDecimalFormatSymbols(IntlDecimalFormatSymbols symbols) {
    // A null argument throws NullPointerException here. The argument is cloned, so later changes
    // to it do not reach this format. The clone's adaptee is the one format_ uses.
    this.symbols = (IntlDecimalFormatSymbols)symbols.clone();
    ((com.ibm.text.DecimalFormat)format_).
      setDecimalFormatSymbols(
        this.symbols.getAdapteeDecimalFormatSymbols()); 
  }

    /**
     * Used when formatting to change the positive prefix
     * @param newPositivePrefix new positive prefix
     */
    public void setPositivePrefix (String newPositivePrefix) {
      ((com.ibm.text.DecimalFormat) format_).setPositivePrefix(newPositivePrefix);
    }

    /**
     * Used to get the negative prefix.
     * @return String negative prefix
     */
    public String getNegativePrefix () {
      return ((com.ibm.text.DecimalFormat) format_).getNegativePrefix();
    }

    /**
     * Used to set the negative prefix for format.
     * @param newNegativePrefix negative prefix
     */
    public void setNegativePrefix (String newNegativePrefix) {
      ((com.ibm.text.DecimalFormat) format_).setNegativePrefix(newNegativePrefix);
    }

    /**
     * Used to get the positive suffix
     * @return String positive suffix
     */
    public String getPositiveSuffix () {
      return ((com.ibm.text.DecimalFormat) format_).getPositiveSuffix();
    }

    /**
     * Used to set the positive suffix for format.
     * @param newPositiveSuffix new positive suffix
     */
    public void setPositiveSuffix (String newPositiveSuffix) {
      ((com.ibm.text.DecimalFormat) format_).setPositiveSuffix(newPositiveSuffix);
    }

    /**
     * Used to get the negative suffix
     * @return String negative suffix
     */
    public String getNegativeSuffix () {
      return ((com.ibm.text.DecimalFormat) format_).getNegativeSuffix();
    }

    /**
     * Used to set the negative suffix for format.
     * @param newNegativeSuffix new negative suffix
     */
    public void setNegativeSuffix (String newNegativeSuffix) {
      ((com.ibm.text.DecimalFormat) format_).setNegativeSuffix(newNegativeSuffix);
    }

    /**
     * Returns the multiplier, for example 100 for percent values.
     * @return int multiplier
     */
    public int getMultiplier () {
      // For example, a multiplier of 100 formats 0.25 as 25.
      return ((com.ibm.text.DecimalFormat) format_).getMultiplier();
    }

    /**
     * Sets the multiplier for use in percent values.
     * @param multiplier int the new multiplier
     */
    public void setMultiplier (int multiplier) {
      ((com.ibm.text.DecimalFormat) format_).setMultiplier(multiplier);
    }

    /**
     * Returns the grouping size.
     * @returns int The group size
     */
    public int getGroupingSize () {
      // For example, with grouping on, a size of 3 gives 1,234,567 and a size of 4 gives 123,4567.
      return ((com.ibm.text.DecimalFormat) format_).getGroupingSize();
    }

    /**
     * Sets the grouping size
     * @param groupingSize int the size of the group (how large a single group is)
     */
    public void setGroupingSize (int groupingSize) {
      ((com.ibm.text.DecimalFormat) format_).setGroupingSize(groupingSize);
    }


    /**
     * Indicates whether the decimal separator is shown even when there is no fraction.
     * @return boolean
     */
    public boolean isDecimalSeparatorAlwaysShown () {
      return ((com.ibm.text.DecimalFormat) format_).isDecimalSeparatorAlwaysShown();
    }


    /**
     * Specifies whether the decimal separator is shown even when there is no fraction.
     * @param newValue boolean true to always show the decimal separator
     */
    public void setDecimalSeparatorAlwaysShown (boolean newValue) {
	      ((com.ibm.text.DecimalFormat) format_).setDecimalSeparatorAlwaysShown(newValue);
    }

    
    /**
     * Creates a copy that has its own copy of the underlying format.
     * @return Object object copy
     */
    public Object clone() {
        // format_ is then replaced by its own copy, so pattern and prefix changes on either object
        // stay separate.
        IntlDecimalFormat other = (IntlDecimalFormat) super.clone();
	other.format_ = (com.ibm.text.DecimalFormat)format_.clone();
	other.symbols = (IntlDecimalFormatSymbols)symbols.clone();
        return other;
    }

    
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if ((obj == null) || !(obj instanceof IntlDecimalFormat))
            return false;
        // Only format_ is compared, so the symbols wrapper plays no part in equality.
        return format_.equals(((IntlDecimalFormat)obj).format_);
    }

    public int hashCode()
    {
        // Hashes the same adaptee that equals compares.
        return ((com.ibm.text.DecimalFormat)format_).hashCode();
    }
    /**
     * Returns the pattern string of this format.
     * @return String pattern string
     */
    public String toPattern() {
        // Uses the fixed pattern characters listed in the class comment. toLocalizedPattern uses
        // the characters from the current symbols instead.
        return ((com.ibm.text.DecimalFormat) format_).toPattern();
    }
    /**
     * Returns the localized pattern string of this format.
     * @return String localized pattern
     */
    public String toLocalizedPattern() {
        return ((com.ibm.text.DecimalFormat) format_).toLocalizedPattern();
    }
    /**
     * Applies the specified pattern.
     * @param pattern The pattern to apply
     */
    public void applyPattern(String pattern) {
        ((com.ibm.text.DecimalFormat) format_).applyPattern(pattern);
    }
    /**
     * Apply the specified localized pattern
     * @param pattern The pattern to apply
     */
    public void applyLocalizedPattern(String pattern) {
    	((com.ibm.text.DecimalFormat) format_).applyLocalizedPattern(pattern);
    }
}
