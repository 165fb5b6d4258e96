package com.syrerio.intl;

import java.util.Locale;

/**
 * 
 *	<code>IntlDateFormatSymbols</code> encapsulates date format symbols.  The symbols contain user visible
 *	Strings used in date parsing and formatting.  The default symbol values are dependent on the Locale used
 *	to create this object.  Changing the symbols affects the parsing and formatting behavior of the classes
 *	that use them, such as <code>IntlSimpleDateFormat</code>.
 *	
 */
public class IntlDateFormatSymbols implements java.io.Serializable, Cloneable {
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

  //the underlying adaptee
  private com.ibm.text.DateFormatSymbols symbols_;

  /**
 * Constructs symbols using the default Locale of the JVM
 */
  public IntlDateFormatSymbols() {
        // The adaptee is built from the JVM default locale at construction. Later changes to the
        // default do not affect it.
        symbols_ = new com.ibm.text.DateFormatSymbols();
  }


  /**
 * Constructs symbols using the specific Locale
 * @param locale Locale
 */
  public IntlDateFormatSymbols(Locale locale) {
        symbols_ = new com.ibm.text.DateFormatSymbols(locale);
  }
  
  /**
 * Creates IntlDateFormatSymbols wrapped around the underlying implementation
 * @param symbols com.ibm.text.DateFormatSymbols
 */
IntlDateFormatSymbols(com.ibm.text.DateFormatSymbols symbols){
        // Wraps the given symbols without copying them, so changes to either are shared.
        this.symbols_ = symbols;
}
/**
 * Gets eras
 * @returns String[] eras (BC, AD, etc)
 */
public String[] getEras() {
    return symbols_.getEras();
}
/**
 * Sets eras
 * @param eras String[] eras to be set
 */
public void setEras(String[] eras) {
    symbols_.setEras(eras);
}
/**
 * Gets months
 * @returns String[] months (January, February, etc)
 */
public String[] getMonths() {
    return symbols_.getMonths();
}
/**
 * Sets months
 * @param months String[] months (January, February, etc)
 */
public void setMonths(String[] months) {
    symbols_.setMonths(months);
}
/**
 * Gets short months
 * @returns String[] short months (Jan, Feb, etc)
 */
public String[] getShortMonths() {
    return symbols_.getShortMonths();
}
/**
 * Sets short months
 * @param shortMonths String[] short months (Jan, Feb, etc)
 */
public void setShortMonths(String[] shortMonths) {
    symbols_.setShortMonths(shortMonths);
}
/**
   * Gets weekdays
   * @returns String[] weekdays (Sunday, Monday, etc)
   */
  public String[] getWeekdays() {
	return symbols_.getWeekdays();
  }
  /**
   * Sets weekdays
   * @param weekdays String[] weekdays (Sunday, Monday, etc)
   */
  public void setWeekdays(String[] weekdays) {
	symbols_.setWeekdays(weekdays);
  }
/**
 * Gets short weekdays
 * @returns String[] short weekdays (Sun, Mon, etc)
 */
public String[] getShortWeekdays() {
    return symbols_.getShortWeekdays();
}
/**
 * Sets short weekdays
 * @param shortWeekdays String[] short weekdays (Sun, Mon, etc)
 */
public void setShortWeekdays(String[] shortWeekdays){
    symbols_.setShortWeekdays(shortWeekdays);
}
/**
 * Gets "AM"/"PM" strings
 * @returns String[] "AM"/"PM" strings
 */
public String[] getAmPmStrings() {
    return symbols_.getAmPmStrings();
}
/**
 * Sets AM/PM strings
 * @param amPmStrings String[] "AM"/"PM" strings
 */
public void setAmPmStrings(String[] amPmStrings) {
    symbols_.setAmPmStrings(amPmStrings);
}

    
    /**
     * Sets time zone strings. 
     * For example: {"PST", "Pacific Standard Time"}, {"PDT", "Pacific Daylight Time"}
     * @param aZoneStrings String[][]
     */
    public void setZoneStrings(String[][] aZoneStrings) {
	symbols_.setZoneStrings(aZoneStrings);
    }
    /**
     * Gets time zone strings. 
     * Useful as a parsing and formatting aid.
     * For example: {"PST", "Pacific Standard Time"}, {"PDT", "Pacific Daylight Time"}
     * @return String[][]
     */
    public String[][] getZoneStrings() {
	return symbols_.getZoneStrings();
    }

    /**
     * Passed straight to the adaptee, with no checks here.
     */
    public String getLocalPatternChars() {
        return symbols_.getLocalPatternChars();
    }
    public void setLocalPatternChars(String aLocalPatternChars) {
        symbols_.setLocalPatternChars(aLocalPatternChars);
    }
/**
 * Overrides clone.
 * @returns Object A copy
 */
public Object clone() {
    try {
        // super.clone is Object.clone, which declares the checked exception. Since this class
        // implements Cloneable, the call succeeds.
        IntlDateFormatSymbols other = (IntlDateFormatSymbols) super.clone();
        // The adaptee is cloned as well, so setters on the copy do not reach the original's
        // symbols.
        other.symbols_ = (com.ibm.text.DateFormatSymbols)symbols_.clone();
        return other;
    } catch (CloneNotSupportedException e) {
        // This line cannot be reached while the class implements Cloneable.
        throw new InternalError();
    }
  }

    /**
     * Overrides hashCode
     * @return int hash value
     */
    public int hashCode() {
        // Uses the same adaptee that equals compares, keeping the two consistent.
        return symbols_.hashCode();
    }
    /**
     * Determines the equality of two objects.
     * @param obj Object  the object to compare to
     * @returns boolean true if the two Objects are equal, false otherwise
     */
    public boolean equals(Object obj) {
        if (this == obj) { return true; }
        // instanceof also rejects null.
        if (!(obj instanceof IntlDateFormatSymbols)) { return false; }
        IntlDateFormatSymbols that = (IntlDateFormatSymbols) obj;
        return symbols_.equals(that.symbols_);
    }
    
    /**
     * Used by other classes in this library but not public API.
     * @return com.ibm.text.DateFormatSymbols symbols
     */
    com.ibm.text.DateFormatSymbols getAdapteeDateFormatSymbols(){
        // Returns the live adaptee, not a copy.
        return symbols_;
    }

/** 
 * Applies the AM/PM strings from the preferences.
 * @param prefs IntlPreferences
 */
protected void applyPreferences(IntlPreferences prefs) {
  // Index 0 holds the AM string and index 1 the PM string. prefs must not be null.
  String[] newValues = new String[2];
  newValues[0] = prefs.getAMString();
  newValues[1] = prefs.getPMString();
  this.setAmPmStrings(newValues);
}

}
