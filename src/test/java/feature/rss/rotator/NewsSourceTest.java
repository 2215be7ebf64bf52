package feature.rss.rotator;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import feature.rss.NewsEntry;

import jclient.InstrumentSession;

class NewsSourceTest {

    private static RotatorEntry headline(String title, long time, NewsRotator settings) {
        NewsEntry item = new NewsEntry(title, "", "http://news.invalid/" + time, new Date(time), null);
        return new RotatorEntry(item, new InstrumentSession(), settings);
    }

    private static void flushEventQueue() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
    }

    @Test
    void headlinesComeInTurnAndWorkWaitsForThem() throws Exception {
        NewsSource source = new NewsSource();
        assertNull(source.nextEntry(), "no headline while the source is empty");

        final List performed = new ArrayList();
        RotatorAction refresh = new RotatorAction() {
            public void perform() {
                performed.add(SwingUtilities.isEventDispatchThread());
            }
        };
        source.schedule(refresh);
        flushEventQueue();
        assertTrue(performed.isEmpty(), "work for a panel waits until there are headlines");

        NewsRotator settings = new NewsRotator();
        RotatorEntry first = headline("Rates cut", 1000L, settings);
        RotatorEntry second = headline("Oil up", 2000L, settings);
        source.setEntries(Arrays.asList(new Object[] { first, second }));
        flushEventQueue();
        assertEquals(Collections.singletonList(Boolean.TRUE), performed, "the waiting work ran once, on the event thread");

        assertEquals(2, source.size());
        assertEquals("Rates cut", source.nextEntry().getText(), "without the symbol setting the title alone shows");
        assertSame(second, source.nextEntry());
        assertSame(first, source.nextEntry(), "after the last headline the first comes again");

        source.schedule(refresh);
        flushEventQueue();
        assertEquals(2, performed.size(), "with headlines present work runs at once");

        source.setEntries(Collections.EMPTY_LIST);
        assertNull(source.nextEntry());
        assertEquals(headline("Rates cut", 1000L, settings), first, "a headline is the same as another for the same item");
    }
}
