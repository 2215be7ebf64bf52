/*
 * Builds the settings value classes directly, with no session or window, changes them and checks
 * what comes back. It covers round trips through a wrapper or through XML, copies that must change
 * apart from their source, upgrade flags, and change events that listeners get only when a value
 * really changes.
 */
package belvalio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.TimeZone;

import org.junit.jupiter.api.Test;

import jutils.JtsCalendar;

/**
 * The rules of the stored settings values.
 */
class SettingsValuesTest {

    @Test
    void calendarComesBackWithTimeAndZone() {
        JtsCalendar calendar = new JtsCalendar(TimeZone.getTimeZone("Asia/Tokyo"));
        calendar.setTimeInMillis(1234567890000L);
        // Wrapping with no existing wrapper makes a new one holding both the time and the zone.
        JtsCalendarWrapper stored = JtsCalendarWrapper.wrap(null, calendar);
        JtsCalendar back = JtsCalendarWrapper.unwrap(stored);
        assertEquals(1234567890000L, back.getTimeInMillis());
        assertEquals("Asia/Tokyo", back.getTimeZone().getID());

        calendar.setTimeInMillis(5L);
        // Wrapping into an existing wrapper reuses it and takes the calendar's new time.
        assertSame(stored, JtsCalendarWrapper.wrap(stored, calendar));
        assertEquals(5L, JtsCalendarWrapper.unwrap(stored).getTimeInMillis());
        // A null calendar gives null, even when there is a wrapper to reuse. A null wrapper
        // unwraps to null.
        assertNull(JtsCalendarWrapper.wrap(stored, null));
        assertNull(JtsCalendarWrapper.unwrap(null));
    }

    @Test
    void onlySettingsFromAnOlderVersionCountAsUpgraded() {
        UpgradeHistory fresh = new UpgradeHistory();
        fresh.setFreshInstall(true);
        // A fresh install is not counted as upgraded, so it skips the insert-pages-sorted upgrade
        // and does not apply the uptick colour one.
        fresh.apply(null);
        assertFalse(fresh.isUpgraded());
        assertTrue(fresh.skipInsertPagesSortedUpgrade());
        assertFalse(fresh.applyUptickColorUpgrade());

        UpgradeHistory old = new UpgradeHistory();
        // Without the fresh-install flag, apply counts the settings as coming from an older
        // version.
        old.apply(null);
        assertTrue(old.isUpgraded());
        assertTrue(old.applyUptickColorUpgrade());
        assertFalse(old.skipAutoEditOnFocusUpgrade());

        // Once apply has recorded the version, clearing the flag and applying again with the same
        // version leaves it cleared.
        old.setUpgraded(false);
        old.apply(null);
        assertFalse(old.isUpgraded(), "the same version again is no upgrade");
    }

    @Test
    void copiedOrderDefaultChangesApart() {
        OrderDefault original = new OrderDefault();
        original.setName("Preset");
        original.setLimitPrice(10.5);

        // The copy must be deep. Changing its price, primary order or visibility does not reach
        // the original, while the name is carried over.
        OrderDefault copy = original.copy();
        copy.setLimitPrice(11);
        copy.getPrimaryOrder().setReverseForSell(true);
        copy.getVisibility().limitPrice().setVisible(false);

        assertEquals("Preset", copy.getName());
        assertEquals(10.5, original.getLimitPrice());
        assertFalse(original.getPrimaryOrder().isReverseForSell());
        assertTrue(original.getVisibility().limitPrice().isVisible());
        // The order flags are equal in value but are a separate object.
        assertTrue(copy.getOrderFlags().isSameAs(original.getOrderFlags()));
        assertNotSame(copy.getOrderFlags(), original.getOrderFlags());
    }

    /**
     * A serializable class with a static, a plain, a final and a transient field, used to see
     * which of them the WindowsSettings copies carry.
     */
    static class Stored implements java.io.Serializable {
        static int shared = 1;
        String name = "a";
        final long key;
        transient Object view = new Object();

        /**
         * The no-argument constructor sets key to 7, so finding 42 in the target shows that the
         * final field was written over.
         */
        Stored() {
            key = 7;
        }

        Stored(long key) {
            this.key = key;
        }
    }

    @Test
    void copiesTakeStoredFieldsOnly() {
        Stored source = new Stored(42);
        source.name = "b";
        Stored target = (Stored) WindowsSettings.copyProperties(source, new Stored());
        assertEquals("b", target.name);
        assertEquals(42, target.key);
        // The target keeps the view object its own initializer made.
        assertNotSame(source.view, target.view, "transient fields are not copied");

        // The copy is a new object whose transient view is null, so the field initializer did not
        // run for it.
        Stored copy = (Stored) WindowsSettings.copy(source);
        assertNotSame(source, copy);
        assertEquals("b", copy.name);
        assertNull(copy.view);
    }

    @Test
    void aChangedVolatilityTypeIsToldToThePreferenceListeners() {
        VolatilitySettings volatility = new VolatilitySettings();
        Preferences preferences = new Preferences();
        volatility.setPreferences(preferences);
        // Collects each event as a "name=value" string.
        final java.util.List changes = new java.util.ArrayList();
        java.beans.PropertyChangeListener listener = new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent e) {
                changes.add(e.getPropertyName() + "=" + e.getNewValue());
            }
        };
        preferences.addListener(listener);
        volatility.setVolType(jfix.VolType.DAILY);
        // The second call with the same type sends no event.
        volatility.setVolType(jfix.VolType.DAILY);
        assertEquals(1, changes.size(), "setting the same type again is no change");
        assertEquals(VolatilitySettings.VOLATILITY_UNITS + "=" + jfix.VolType.DAILY, changes.get(0));
        preferences.removeListener(listener);
        // The listener has been removed and gets no event, so the count stays at 1.
        volatility.setVolType(jfix.VolType.ANNUAL);
        assertEquals(1, changes.size());
    }

    @Test
    void anUndockedDepthWindowsContractIsSavedAsTheContentsPairAndReadBack() throws Exception {
        WindowsSettings windows = new WindowsSettings();
        // Gets the content of the Market_Depth setting as a DeepBookContent.
        DeepBookContent content = (DeepBookContent) windows.getSetting("Market_Depth").getContent(DeepBookContent.class);
        // what DeepBookWindow2 stores for an undocked copy
        content.set(new jfix.ConidExchangePair(8314, "SMART"));
        assertFalse(content.isEmpty());

        WindowsSettings read = new WindowsSettings();
        // Serialises the settings to XML and parses that into a new WindowsSettings.
        jxmlable.XmlParser.parse(read, jxmlable.XmlGenerator.getXml(windows));
        // what WindowUtil.restore reads
        AbstractContent back = read.getSetting("Market_Depth").getContent(DeepBookContent.class);
        assertEquals(new jfix.ConidExchangePair(8314, "SMART"), back.getPair());

        // a docked save clears it: nothing to restore
        back.clear();
        // After clear there is no pair and the content counts as empty.
        assertNull(back.getPair());
        assertTrue(back.isEmpty());
    }
}
