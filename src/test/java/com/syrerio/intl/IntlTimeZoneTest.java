/*
 * Checks IntlTimeZone lookups by ID: offsets, daylight status on a summer and a winter date,
 * display names, IDs by offset and rule comparison. It checks the GMT offset form of IDs and
 * localized names, where a missing translation falls back to root names and an unknown ID gives an
 * empty string. It also checks IntlSimpleTimeZone built with its own daylight rules, and a named
 * zone that gets rules set on it.
 */
package com.syrerio.intl;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import org.junit.jupiter.api.Test;

/** Time zones by id, in GMT offset form, by localized name, and with their own rules. */
class IntlTimeZoneTest {

    static final Date SUMMER = new Date(1000000000000L); // 2001-09-09
    static final Date WINTER = new Date(980000000000L);  // 2001-01-20

    @Test
    void zoneById() {
        IntlTimeZone berlin = IntlTimeZone.getTimeZone("Europe/Berlin");
        assertEquals("Europe/Berlin", berlin.getID());
        // Offsets are in milliseconds: 3600000 is one hour.
        assertEquals(3600000, berlin.getRawOffset());
        assertTrue(berlin.inDaylightTime(SUMMER));
        assertFalse(berlin.inDaylightTime(WINTER));
        assertEquals("Central European Standard Time", berlin.getDisplayName(false, IntlTimeZone.LONG, Locale.US));
        assertTrue(Arrays.asList(IntlTimeZone.getAvailableIDs(3600000)).contains("Europe/Berlin"));
        assertTrue(berlin.hasSameRules(IntlTimeZone.getTimeZone("Europe/Berlin")));
        assertFalse(berlin.hasSameRules(IntlTimeZone.getTimeZone("Asia/Tokyo")));
    }

    @Test
    void gmtOffsetForm() {
        assertEquals("GMT+05:30", IntlTimeZone.getTimeZone("Asia/Kolkata").getIDInGMTOffsetFormat());
        // -19800000 ms is minus 5.5 hours, written as GMT-05:30.
        assertEquals("GMT-05:30", new IntlSimpleTimeZone(-19800000, "Minus").getIDInGMTOffsetFormat());
        assertEquals("GMT+00:00", IntlTimeZone.getTimeZone("UTC").getIDInGMTOffsetFormat());
    }

    @Test
    void localizedNameWithFallbackToTheRootNames() {
        IntlTimeZone la = IntlTimeZone.getTimeZone("America/Los_Angeles");
        assertEquals("Amerika/Los Angeles", la.getLocalizedName(new IntlPreferencesImpl(Locale.GERMANY)));
        assertEquals("America/Los Angeles", la.getLocalizedName(new IntlPreferencesImpl(Locale.ROOT)));
        // an ID the translations lack comes from the root bundle
        assertEquals("America/Argentina/Buenos Aires",
                     IntlTimeZone.getTimeZone("America/Argentina/Buenos_Aires").getLocalizedName(new IntlPreferencesImpl(Locale.GERMANY)));
        IntlSimpleTimeZone own = new IntlSimpleTimeZone(0, "No/Such_Zone");
        // A zone whose ID has no entry in any bundle gets an empty name.
        assertEquals("", own.getLocalizedName(new IntlPreferencesImpl(Locale.ROOT)));
    }

    @Test
    void ownDaylightRules() {
        // daylight time from the last Sunday in March to the last Sunday in October, 2 a.m.
        IntlSimpleTimeZone zone = new IntlSimpleTimeZone(3600000, "Own", 2, -1, 1, 7200000, 9, -1, 1, 7200000);
        assertTrue(zone.inDaylightTime(SUMMER));
        assertFalse(zone.inDaylightTime(WINTER));
        assertEquals(3600000, zone.getDSTSavings());
        zone.setDSTSavings(1800000);
        // Era 1, 2001, month 8 (September) day 9, a Sunday, at midnight falls in daylight time:
        // 3600000 raw plus the new 1800000 savings gives 5400000.
        assertEquals(5400000, zone.getOffset(1, 2001, 8, 9, 1, 0));

        // a named zone takes rules of its own once they are set
        IntlSimpleTimeZone tokyo = (IntlSimpleTimeZone) IntlTimeZone.getTimeZone("Asia/Tokyo");
        assertFalse(tokyo.useDaylightTime());
        tokyo.setStartRule(3, 1, 0);
        tokyo.setEndRule(9, 1, 0);
        // Setting start and end rules turns daylight time on; counting months from 0, they run
        // from April to October, which covers SUMMER.
        assertTrue(tokyo.useDaylightTime());
        assertTrue(tokyo.inDaylightTime(SUMMER));
        assertEquals("Asia/Tokyo", tokyo.getID());
    }
}
