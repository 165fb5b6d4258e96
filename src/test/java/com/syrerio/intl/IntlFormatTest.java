/*
 * Formats and parses dates, times, numbers, currency, percentages and messages through
 * IntlUtilities, with an IntlPreferencesImpl for each locale and zone. Results depend on the
 * preference's style, on explicit patterns, and on overrides of symbols and patterns set on the
 * preferences. Each parse case either round-trips formatted text back to the same value or must
 * throw ParseException on text that doesn't match.
 */
package com.syrerio.intl;

import static org.junit.jupiter.api.Assertions.*;

import java.text.ParseException;
import java.util.Date;
import java.util.Locale;

import org.junit.jupiter.api.Test;

/** Dates, times, patterns, numbers and messages formatted and parsed through IntlUtilities. */
class IntlFormatTest {

    static final Date D = new Date(1000000000000L); // 2001-09-09 01:46:40 UTC

    static IntlPreferencesImpl prefs(Locale locale, String zone) {
        IntlPreferencesImpl p = new IntlPreferencesImpl(locale);
        p.setTimeZone(zone);
        return p;
    }

    /** icu4j puts a narrow no-break space before AM/PM */
    static String plain(String s) {
        return s.replace('\u202f', ' ').replace('\u00a0', ' ');
    }

    @Test
    void datesAndTimesInLocaleAndStyle() throws ParseException {
        IntlPreferencesImpl us = prefs(Locale.US, "UTC");
        assertEquals("Sep 9, 2001", IntlUtilities.formatDate(us, D));
        assertEquals("Sunday, September 9, 2001", IntlUtilities.formatDate(us, D, IntlPreferences.FULL));
        assertEquals("1:46 AM", plain(IntlUtilities.formatTime(us, D, IntlPreferences.SHORT)));
        assertEquals("Sep 9, 2001, 1:46:40 AM", plain(IntlUtilities.formatDateTime(us, D)));
        // Parsing the default date-time text gives back the exact instant, seconds included.
        assertEquals(D, IntlUtilities.parseDateTime(us, IntlUtilities.formatDateTime(us, D)));
        // 999993600000 is midnight UTC of the same day: 1000000000000 minus 1 h 46 min 40 s
        // (6400000 ms).
        assertEquals(new Date(999993600000L), IntlUtilities.parseDate(us, "Sep 9, 2001"));

        IntlPreferencesImpl de = prefs(Locale.GERMANY, "Europe/Berlin");
        // Berlin is at UTC+2 in September, so 01:46:40 UTC shows as 03:46:40.
        assertEquals("09.09.2001, 03:46:40", IntlUtilities.formatDateTime(de, D));
        assertEquals("03:46", IntlUtilities.formatTime(de, D, IntlPreferences.SHORT));
        assertEquals(10000000L, IntlUtilities.parseTime(de, "03:46:40").getTime()); // 1970-01-01 02:46:40 UTC
    }

    @Test
    void dateTimeInGivenOrderAndSeparator() throws ParseException {
        IntlPreferencesImpl us = prefs(Locale.US, "UTC");
        // SHORT applies to the date and MEDIUM to the time. TIME_FIRST puts the time before the
        // date, joined by a single space.
        String text = IntlUtilities.formatDateTime(us, D, IntlPreferences.SHORT, IntlPreferences.MEDIUM,
                                                   IntlUtilities.TIME_FIRST, " ");
        assertEquals("1:46:40 AM 9/9/01", plain(text));
        // Parsing needs the same styles, order and separator that built the text.
        assertEquals(D, IntlUtilities.parseDateTime(us, text, IntlPreferences.SHORT, IntlPreferences.MEDIUM,
                                                    IntlUtilities.TIME_FIRST, " "));
    }

    @Test
    void patternOverridesAndPatterns() throws ParseException {
        IntlPreferencesImpl us = prefs(Locale.US, "UTC");
        assertEquals("2001-09-09 01:46", IntlUtilities.formatDate(us, D, "yyyy-MM-dd HH:mm"));
        // A date-only pattern parses to midnight UTC, the same instant as the styled parse above.
        assertEquals(new Date(999993600000L), IntlUtilities.parseDate(us, "yyyy-MM-dd", "2001-09-09"));
        IntlSimpleDateFormat german = new IntlSimpleDateFormat("EEEE, d. MMMM", Locale.GERMANY);
        german.setTimeZone(IntlTimeZone.getTimeZone("UTC"));
        assertEquals("Sonntag, 9. September", german.format(D));
        // a date pattern override joins the time through the locale's date-time pattern
        us.setDatePattern("yyyy-MM-dd", IntlPreferences.MEDIUM);
        assertEquals("2001-09-09, 1:46:40 AM", plain(IntlUtilities.formatDateTime(us, D)));
        // The joined pattern keeps the locale's ", " as a quoted literal between the override and
        // the time part.
        assertEquals("yyyy-MM-dd', 'h:mm:ss a", plain(us.getDateTimePattern(IntlPreferences.MEDIUM, IntlPreferences.MEDIUM)));
    }

    @Test
    void textThatDoesNotParse() {
        IntlPreferencesImpl us = prefs(Locale.US, "UTC");
        // Each text that doesn't fit the style or pattern throws ParseException.
        assertThrows(ParseException.class, () -> IntlUtilities.parseDate(us, "not a date"));
        assertThrows(ParseException.class, () -> IntlUtilities.parseTime(us, "25 o'clock"));
        assertThrows(ParseException.class, () -> IntlUtilities.parseDate(us, "yyyy-MM-dd", "09/09/2001"));
        assertThrows(ParseException.class, () -> IntlUtilities.parseNumber(us, "abc"));
        assertThrows(ParseException.class, () -> IntlUtilities.parseCurrency(us, "twelve dollars"));
        assertThrows(ParseException.class, () -> IntlUtilities.parseMessage(us, "{0} of {1}", "nothing"));
    }

    @Test
    void numbersCurrencyAndPercentInLocale() throws ParseException {
        IntlPreferencesImpl us = prefs(Locale.US, "UTC");
        IntlPreferencesImpl de = prefs(Locale.GERMANY, "UTC");
        // German uses '.' for grouping and ',' for decimals; the default format keeps all three
        // fraction digits here.
        assertEquals("1.234.567,891", IntlUtilities.formatNumber(de, 1234567.891));
        assertEquals("1,234,567", IntlUtilities.formatNumber(us, 1234567L));
        assertEquals(1234.5, IntlUtilities.parseNumber(de, "1.234,5").doubleValue());
        assertEquals("$12.50", IntlUtilities.formatCurrency(us, 12.5));
        assertEquals("12,50 \u20ac", plain(IntlUtilities.formatCurrency(de, 12.5)));
        assertEquals(12.5, IntlUtilities.parseCurrency(us, "$12.50").doubleValue());
        assertEquals("25%", IntlUtilities.formatPercent(us, 0.25));
        assertEquals(0.25, IntlUtilities.parsePercent(us, "25%").doubleValue());
        // 0000.00 pads the integer part to four digits and the fraction to two.
        assertEquals("0042.50", IntlUtilities.formatNumber(us, 42.5, "0000.00"));
        assertEquals(42L, IntlUtilities.parseNumber(us, "#,##0", "42").longValue());
    }

    @Test
    void symbolAndPatternOverridesOfPreferences() {
        IntlPreferencesImpl us = prefs(Locale.US, "UTC");
        // These overrides replace the US symbols. The ¤ in the currency pattern takes the
        // overridden symbol USD.
        us.setGroupingSeparator('\'');
        us.setDecimalSeparator(',');
        us.setCurrencyPattern("#,##0.00 \u00a4");
        us.setCurrencySymbol("USD");
        assertEquals("1'234'567,5", IntlUtilities.formatNumber(us, 1234567.5));
        assertEquals("1'234.50 USD", plain(IntlUtilities.formatCurrency(us, 1234.5)));
    }

    @Test
    void messageWithSubFormats() throws ParseException {
        IntlPreferencesImpl us = prefs(Locale.US, "UTC");
        // One argument feeds both the time and the date element, each with its own style.
        assertEquals("At 1:46 AM on September 9, 2001: 42 items",
                     plain(IntlUtilities.formatMessage(us, "At {0,time,short} on {0,date,long}: {1,number,integer} items",
                                                       new Object[] { D, 42 })));
        IntlPreferencesImpl de = prefs(Locale.GERMANY, "UTC");
        assertEquals("Summe 1.234,5 am 09.09.01",
                     IntlUtilities.formatMessage(de, "Summe {0,number} am {1,date,short}", new Object[] { 1234.5, D }));
        // a quoted placeholder is text, not an element: the date element still gets the preference's pattern
        us.setDatePattern("yyyy-MM-dd", IntlPreferences.SHORT);
        assertEquals("{0} is 2001-09-09", IntlUtilities.formatMessage(us, "'{0}' is {0,date,short}", new Object[] { D }));
        // Parsing a message returns a String for a plain element and a Number for a number
        // element; the grouping comma in 1,024 is read as such.
        Object[] parsed = IntlUtilities.parseMessage(us, "{0} of {1,number}", "alpha of 1,024");
        assertEquals("alpha", parsed[0]);
        assertEquals(1024L, ((Number) parsed[1]).longValue());
    }
}
