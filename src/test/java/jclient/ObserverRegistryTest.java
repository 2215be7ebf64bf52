/*
 * Exercises ObserverRegistry's bookkeeping. The highest priority held is the level, the next lower
 * distinct priority is the secondary level, and an observer that is also a CheckedFilter is
 * counted as frozen. Frozen's enabled flag is flipped after it is registered, which shows
 * hasFrozen reads the flag when called rather than when the observer was put.
 */
package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import generictick.GenericTick;
import jclient.record.CheckedFilter;

import org.junit.jupiter.api.Test;

class ObserverRegistryTest {

    private static class Frozen implements QuoteListener, CheckedFilter {
        boolean enabled = true;

        public boolean isEnabled() {
            return enabled;
        }

        public boolean accepts(GenericTick tick) {
            return true;
        }

        public void onFeedEvent(FeedEvent event) {
        }
    }

    @Test
    void prioritiesGiveTheLevelsAndFrozenObserversAreCountedApart() {
        ObserverRegistry registry = new ObserverRegistry();
        assertEquals(0, registry.getLevel());
        assertFalse(registry.hasSecondaryLevel());

        QuoteListener row = new QuoteListener() { public void onFeedEvent(FeedEvent event) { } };
        QuoteListener table = new QuoteListener() { public void onFeedEvent(FeedEvent event) { } };
        Frozen frozen = new Frozen();
        registry.put(row, Integer.valueOf(4));
        registry.put(table, Integer.valueOf(8));
        registry.put(frozen, Integer.valueOf(4));
        // Priorities 4, 8 and 4 give level 8 and secondary level 4.
        assertEquals(8, registry.getLevel());
        assertEquals(4, registry.getSecondaryLevel());
        assertTrue(registry.hasSecondaryLevel());
        assertEquals(3, registry.getCount());
        assertEquals(1, registry.getFrozenCount());
        // Of the three observers, one is counted as frozen and two as filtered.
        assertEquals(2, registry.getFilteredCount());
        frozen.enabled = false;
        assertFalse(registry.hasFrozen());

        // The list taken here still has three entries after table is removed, so later removals do
        // not reach it.
        List observers = ObserverRegistry.getList(registry);
        assertEquals(3, observers.size());
        registry.remove(table);
        assertNull(registry.getPriority(table));
        assertEquals(3, observers.size());
        // With 8 gone, both remaining observers sit at 4, so there is one level and no secondary
        // one.
        assertEquals(4, registry.getLevel());
        assertFalse(registry.hasSecondaryLevel());
        // Row put again at priority 1 makes 1 the secondary level below frozen's 4.
        registry.put(row, Integer.valueOf(1));
        assertEquals(1, registry.getSecondaryLevel());
        registry.clear();
        assertEquals(0, registry.getCount());
    }
}
