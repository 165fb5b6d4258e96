/*
 * Checks the translated console bundles, Messages and ColumnLabels. For each of nine locales it
 * checks that the locale's own translation is found and that the s9003 time pattern formats
 * correctly. It also checks that lookups through IntlPreferencesImpl and IntlUtilities fall back
 * to the English base for keys a translation lacks. Finally it checks that the English base keeps
 * separate texts for neighbouring keys and that TMTextBundle places each argument in its own slot.
 */
package com.syrerio.tbsm.common.nls;

import static org.junit.jupiter.api.Assertions.*;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;

import com.syrerio.intl.IntlPreferencesImpl;
import com.syrerio.intl.IntlUtilities;

import org.junit.jupiter.api.Test;

/** The translated console bundles, looked up by locale with fallback to the English base. */
class TranslatedBundlesTest {

    /**
     * These are base names, as ResourceBundle.getBundle expects; the locale suffix is added during
     * lookup.
     */
    static final String MESSAGES = "com.syrerio.tbsm.common.nls.Messages";
    static final String COLUMNS = "com.syrerio.tbsm.common.nls.ColumnLabels";

    @Test
    void everyTranslationIsFoundForItsLocale() {
        for (String tag : new String[] { "de", "es", "fr", "it", "ja", "ko", "pt_BR", "zh_CN", "zh_TW" }) {
            // A tag with an underscore becomes a language and a country, so "pt_BR" gives new
            // Locale("pt", "BR").
            String[] p = tag.split("_");
            Locale locale = p.length == 1 ? new Locale(p[0]) : new Locale(p[0], p[1]);
            // getLocale returns the locale of the bundle actually loaded. Equality with the
            // requested locale therefore shows that no parent or default bundle was used instead.
            assertEquals(locale, ResourceBundle.getBundle(MESSAGES, locale).getLocale(), tag);
            assertEquals(locale, ResourceBundle.getBundle(COLUMNS, locale).getLocale(), tag);
        }
    }

    @Test
    void lookupThroughThePreferencesWithFallback() {
        // de_AT is not one of the tested tags, so the German texts expected here can only come
        // through fallback from the country to the language.
        IntlPreferencesImpl austrian = new IntlPreferencesImpl(new Locale("de", "AT"));
        assertEquals("Konsole", IntlUtilities.getString(austrian, MESSAGES, "s001"));
        // a key the translation lacks comes from the English base
        assertEquals("Use filters to restrict search.", IntlUtilities.getString(austrian, MESSAGES, "GTMJC9103IShortName"));
        assertEquals("Alert-Status", IntlUtilities.getString(austrian, COLUMNS, "_AlertState"));
        // The text "Exception" is the same in every language, so this check only shows that a
        // column label resolves at all.
        assertEquals("Exception", IntlUtilities.getString(austrian, COLUMNS, "_Exception"));

        ResourceBundle brazil = ResourceBundle.getBundle(MESSAGES, new Locale("pt", "BR"));
        assertEquals("Sair", brazil.getString("s009"));
        // Accelerator and layout values are stored as plain strings under their own derived keys.
        assertEquals("Alt+115", brazil.getString("s009Acc"));
        assertEquals("40,35", brazil.getString("s951com.syrerio.tbsm.ui.dialogs.UILogonFrame"));
    }

    @Test
    void eachKeyOfTheEnglishBaseKeepsItsOwnText() {
        Messages en = new Messages();
        assertEquals("Select All Items in the Window", en.getString("s013ShortDescription"));
        assertEquals("Deselect All Items", en.getString("s014ShortDescription"));
        assertEquals("r", en.getString("s177Mnem"));
        assertEquals("C", en.getString("s178Mnem"));
        // Two keys must not be given the same shortcut.
        assertNotEquals(en.getString("s066Acc"), en.getString("s067Acc"), "Back and Forward share a shortcut");
        assertEquals("Values", en.getString("s1865"));
    }

    @Test
    void eachArgumentOfAMessageFillsItsOwnSlot() {
        TMTextBundle text = new TMTextBundle(new IntlPreferencesImpl(Locale.ENGLISH));
        assertEquals("Disk(DSK): C: 1", text.getText("s083", "Disk", "DSK", "C: 1"));
        // Only the end is compared, so the text before the command may differ. The line breaks
        // before the command are part of the message.
        assertTrue(text.getText("GTMJC0535E", "Touch", "touch /tmp/x").endsWith("was:\n\ntouch /tmp/x"));
    }

    @Test
    void everyTranslationShowsFiveMinutesPastMidnightAsHourZero() {
        for (String tag : new String[] { "de", "es", "fr", "it", "ja", "ko", "pt_BR", "zh_CN", "zh_TW" }) {
            String[] p = tag.split("_");
            ResourceBundle bundle = ResourceBundle.getBundle(MESSAGES, p.length == 1 ? new Locale(p[0]) : new Locale(p[0], p[1]));
            // Each translation holds its own SimpleDateFormat pattern under s9003.
            SimpleDateFormat time = new SimpleDateFormat(bundle.getString("s9003"));
            time.setTimeZone(TimeZone.getTimeZone("UTC"));
            // 300000 ms is five minutes after the epoch, so in UTC the result must be 00:05:00. A
            // pattern using k (1 to 24) or h (1 to 12) would print 24 or 12 for the hour instead
            // of 00.
            assertEquals("00:05:00", time.format(new Date(300000)), tag);
        }
    }

    @Test
    void aQuotedArgumentOfATranslationKeepsSingleQuotes() {
        TMTextBundle text = new TMTextBundle(new IntlPreferencesImpl(new Locale("zh", "CN")));
        // The zh_CN preference still yields this English text. The argument must sit between
        // literal single quotes, so the quotes must not be treated as quoting syntax and dropped.
        assertEquals("The 'Register' request sent to server.", text.getText("s1571", "Register"));
    }
}
