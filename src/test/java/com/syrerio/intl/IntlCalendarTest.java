/*
 * Checks that IntlPreferencesImpl's calendar type picks the calendar that IntlUtilities.formatDate
 * and IntlCalendar.getInstance use. For one fixed instant, the Gregorian, Buddhist, Japanese,
 * Hebrew and Islamic calendars each give their own LONG US date. A calendar passed to
 * IntlDateFormat.getDateInstance is kept with its kind and zone, and the zone and leniency can be
 * changed afterwards. The Gregorian leap-year rule follows the cutover date.
 */
package com.syrerio.intl;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Date;
import java.util.Locale;

import org.junit.jupiter.api.Test;

/** Each calendar kind, chosen in the preferences or handed to a format. */
class IntlCalendarTest {

    /**
     * 10^12 ms after the epoch.
     */
    static final Date D = new Date(1000000000000L); // 2001-09-09 01:46:40 UTC

    /**
     * Formats D in LONG style with US English in UTC and the given calendar type.
     */
    static String longDate(int calendarType) {
        IntlPreferencesImpl p = new IntlPreferencesImpl(Locale.US);
        p.setTimeZone("UTC");
        p.setCalendarType(calendarType);
        return IntlUtilities.formatDate(p, D, IntlPreferences.LONG);
    }

    @Test
    void eachCalendarKindFormatsTheSameDay() {
        assertEquals("September 9, 2001", longDate(IntlPreferences.GREGORIAN_CALENDAR));
        assertEquals("September 9, 2544 BE", longDate(IntlPreferences.BUDDHIST_CALENDAR));
        assertEquals("September 9, 13 Heisei", longDate(IntlPreferences.JAPANESE_CALENDAR));
        // The Hebrew calendar has no era suffix; the same UTC day is 21 Elul.
        assertEquals("21 Elul 5761", longDate(IntlPreferences.HEBREW_CALENDAR));
        assertEquals("Jumada II 20, 1422 AH", longDate(IntlPreferences.ISLAMIC_CALENDAR));
    }

    @Test
    void calendarTypeChoice() {
        IntlTimeZone utc = IntlTimeZone.getTimeZone("UTC");
        // -1 is the "no calendar chosen" value of the preferences
        assertTrue(IntlCalendar.getInstance(utc, Locale.US, -1) instanceof IntlGregorianCalendar);
        assertTrue(IntlCalendar.getInstance(utc, Locale.US, IntlPreferences.ISLAMIC_CALENDAR) instanceof IntlIslamicCalendar);
        // Type 5 is rejected with an exception when set on the preferences, whereas getInstance
        // accepts -1.
        assertThrows(IllegalArgumentException.class, () -> new IntlPreferencesImpl(Locale.US).setCalendarType(5));
    }

    @Test
    void formatWithAGivenCalendarKeepsItsKindZoneAndLeniency() throws Exception {
        IntlHebrewCalendar hebrew = new IntlHebrewCalendar(IntlTimeZone.getTimeZone("Asia/Jerusalem"), Locale.US);
        // The format takes its calendar from the argument, so its zone starts as Jerusalem.
        IntlDateFormat f = IntlDateFormat.getDateInstance(IntlDateFormat.MEDIUM, Locale.US, hebrew);
        assertTrue(f.getCalendar() instanceof IntlHebrewCalendar);
        assertEquals("Asia/Jerusalem", f.getTimeZone().getID());
        f.setTimeZone(IntlTimeZone.getTimeZone("America/Los_Angeles"));
        assertEquals("America/Los_Angeles", f.getTimeZone().getID());
        // 2001-09-08 18:46 in Los Angeles is still 20 Elul
        assertEquals("20 Elul 5761", f.format(D));
        f.setLenient(false);
        assertFalse(f.isLenient());

        IntlDateFormat j = IntlDateFormat.getDateInstance(IntlDateFormat.LONG, Locale.US, new IntlJapaneseCalendar());
        assertTrue(j.getCalendar() instanceof IntlJapaneseCalendar);
    }

    @Test
    void gregorianLeapYearsFollowTheChangeDate() {
        IntlGregorianCalendar g = new IntlGregorianCalendar();
        // Under Gregorian rules 2000 is a leap year, being divisible by 400, and 1900 is not,
        // being divisible by 100 only.
        assertTrue(g.isLeapYear(2000));
        assertFalse(g.isLeapYear(1900));
        g.setGregorianChange(new Date(Long.MAX_VALUE)); // Julian rules for all years
        // Under Julian rules every fourth year is a leap year, 1900 included.
        assertTrue(g.isLeapYear(1900));
    }
}
