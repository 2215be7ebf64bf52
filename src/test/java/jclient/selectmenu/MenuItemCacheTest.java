package jclient.selectmenu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import org.junit.jupiter.api.Test;

import jfix.OrderType;

/**
 * The select menu's list entries: one entry per symbol description, listed in key order.
 */
class MenuItemCacheTest {

    @Test
    void keepsFirstEntryPerDescriptionAndListsThemByKey() {
        MenuItemCache cache = new MenuItemCache();
        JtsListStyler ibm = cache.getOrCreate(null, null, "Limit", "IBM", "first");
        JtsListStyler aapl = cache.getOrCreate(null, null, "Market", "AAPL", "tip");

        // A second request for the same description gets the first entry, whatever it asks for.
        assertSame(ibm, cache.getOrCreate(null, null, "Stop", "IBM", "second"));
        assertNotSame(ibm, aapl);
        assertEquals(2, cache.size());

        List sorted = cache.sortedValues();
        assertEquals(2, sorted.size());
        assertSame(aapl, sorted.get(0));
        assertSame(ibm, sorted.get(1));
    }
}
