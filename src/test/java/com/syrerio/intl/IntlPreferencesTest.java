/*
 * Builds IntlPreferencesImpl from a saved properties resource and writes preferences back to
 * Properties. It checks that loaded settings drive IntlUtilities and that a save-and-load cycle
 * gives back equal properties. It also runs IntlVersion in its own JVM and reads its printed
 * version line.
 */
package com.syrerio.intl;

import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStream;
import java.util.Date;
import java.util.Locale;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/** Preferences to and from properties, and the version program. */
class IntlPreferencesTest {

    static final Date D = new Date(1000000000000L); // 2001-09-09 01:46:40 UTC

    /**
     * Loads /intl/prefs.properties from the test class path; a missing resource makes load fail.
     */
    static Properties saved() throws Exception {
        Properties p = new Properties();
        try (InputStream in = IntlPreferencesTest.class.getResourceAsStream("/intl/prefs.properties")) {
            p.load(in);
        }
        return p;
    }

    @Test
    void preferencesFromProperties() throws Exception {
        IntlPreferencesImpl prefs = new IntlPreferencesImpl(saved());
        // The language locale and the cultural-convention locale are stored apart, and the formats
        // below follow the de_CH conventions in the Zurich zone.
        assertEquals(Locale.FRANCE, prefs.getLanguageLocale());
        assertEquals(new Locale("de", "CH"), prefs.getCulturalConventionLocale());
        assertEquals("Europe/Zurich", prefs.getTimeZoneID());
        assertEquals(IntlPreferences.LONG, prefs.getDefaultDateStyle());
        assertEquals("9. September 2001", IntlUtilities.formatDate(prefs, D));
        assertEquals("09.09.01", IntlUtilities.formatDate(prefs, D, IntlPreferences.SHORT));
        // The saved settings put the time first and join with " / "; 01:46 UTC is 03:46 in Zurich
        // in September.
        assertEquals("03:46 / 09.09.01",
                     IntlUtilities.formatDateTime(prefs, D, IntlPreferences.SHORT, IntlPreferences.SHORT));
        assertEquals("1_234_567.5", IntlUtilities.formatNumber(prefs, 1234567.5));
        assertEquals("EUR", prefs.getInternationalCurrencySymbol());
        // Parsing with MEDIUM time reads the seconds back and gives the exact instant.
        assertEquals(D, IntlUtilities.parseDateTime(prefs, "03:46:40 / 09.09.01", IntlPreferences.SHORT, IntlPreferences.MEDIUM));
    }

    @Test
    void preferencesToPropertiesRoundTrip() throws Exception {
        Properties in = saved();
        // Saving what was loaded gives the same properties, key for key.
        assertEquals(in, new IntlPreferencesImpl(in).serializeToProperties());

        IntlPreferencesImpl prefs = new IntlPreferencesImpl(Locale.US);
        prefs.setTimeZone("Asia/Tokyo");
        prefs.setCalendarType(IntlPreferences.JAPANESE_CALENDAR);
        prefs.setAMString("am");
        prefs.setPercentPattern("0.0%");
        Properties out = prefs.serializeToProperties();
        // The Japanese calendar type is stored as "2".
        assertEquals("2", out.getProperty("Calendar"));
        assertNull(out.getProperty("PMSymbol")); // only overrides are saved
        IntlPreferencesImpl back = new IntlPreferencesImpl(out);
        assertEquals(prefs.serializeToProperties(), back.serializeToProperties());
        // Tokyo is UTC+9, so 01:46 UTC is 10:46, shown with the loaded "am" override.
        assertEquals("10:46 am", IntlUtilities.formatTime(back, D, IntlPreferences.SHORT).replace('\u202f', ' '));
        assertEquals("12.5%", IntlUtilities.formatPercent(back, 0.125));
    }

    @Test
    void versionProgramPrintsTheVersion() throws Exception {
        // Runs IntlVersion in a separate JVM with stderr merged into stdout, so the output must be
        // exactly the version line.
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                                       System.getProperty("java.class.path"), "com.syrerio.intl.IntlVersion")
            .redirectErrorStream(true).start();
        try {
            assertTrue(p.waitFor(30, TimeUnit.SECONDS));
            assertEquals("Sample Internationalization Library code version 2.2.0.0",
                         new String(p.getInputStream().readAllBytes()).trim());
            assertEquals(0, p.exitValue());
        } finally {
            // Kills the child in every case, so a hung run doesn't outlive the test.
            p.destroyForcibly();
        }
    }
}
