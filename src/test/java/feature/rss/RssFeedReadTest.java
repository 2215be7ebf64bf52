/*
 * Writes a small RSS 2.0 document to a temporary file and reads it with ResizablePopup.read
 * through a file URL. It checks titles, links, supplier, cleaned descriptions and dates. A second
 * read in the same round is expected to give nothing until beginRefresh starts a new round. A
 * second test waits for an image link that cannot load to become '#'.
 */
package feature.rss;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RssFeedReadTest {
    /**
     * The first item's description is escaped markup wrapping a CDATA section. The second item has
     * no pubDate, and its description is the same as its link.
     */
    private static final String FEED = "<?xml version=\"1.0\"?><rss version=\"2.0\"><channel><title>Wire</title>"
            + "<link>http://localhost/</link><description>d</description>"
            + "<item><title>Rates held</title><link>http://localhost/a</link>"
            + "<description>&lt;summary&gt;&lt;![CDATA[Bank keeps rates]]&gt;&lt;/summary&gt;</description>"
            + "<pubDate>Mon, 02 Mar 2026 10:00:00 GMT</pubDate></item>"
            + "<item><title>Link only</title><link>http://localhost/b</link>"
            + "<description>http://localhost/b</description></item>"
            + "</channel></rss>";

    @Test
    void readsFeedEntriesOncePerRoundAndCleansDescriptions(@TempDir File dir) throws Exception {
        File feed = new File(dir, "feed.xml");
        Files.write(feed.toPath(), FEED.getBytes(StandardCharsets.UTF_8));
        String link = feed.toURI().toURL().toString();
        ResizablePopup reader = new ResizablePopup();

        // With a null supplier, the channel title Wire is expected to become the supplier name.
        List entries = reader.read(link, null);
        assertEquals(2, entries.size());
        NewsEntry first = (NewsEntry) entries.get(0);
        assertEquals("Rates held", first.getTitle());
        assertEquals("http://localhost/a", first.getLink());
        assertEquals("Wire", first.getSupplier().getName());
        assertEquals("Bank keeps rates", first.getDescription());
        assertTrue(first.isDated());
        // a description that is a bare url is dropped; an undated item stays undated
        NewsEntry second = (NewsEntry) entries.get(1);
        assertEquals("", second.getDescription());
        assertFalse(second.isDated());

        // Same round as the first read, so the entries already read are not returned again.
        assertTrue(reader.read(link, null).isEmpty());
        reader.beginRefresh();
        // A supplier passed in is expected to replace the channel title as the entries' supplier.
        List again = reader.read(link, new NewsSupplier("Mine"));
        assertEquals(first, again.get(0));
        // read again in the next round, the undated item is the same item, so the news store keeps it once
        assertEquals(second, again.get(1));
        assertEquals("Mine", ((NewsEntry) again.get(0)).getSupplier().getName());
    }

    @Test
    void anImageThatDoesNotLoadLosesOnlyItsLink() throws Exception {
        int port;
        // Binds a free port and closes it straight away, so nothing is listening there and the
        // image request fails.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        String url = "http://localhost:" + port + "/a.gif";
        NewsEntry entry = new NewsEntry("Rates held", "<p>Rates <img src=" + url + " alt=x> held</p>", null, new Date(), null);
        // Polls up to 100 times at 50 ms, about 5 seconds, because the image check finishes after
        // the constructor has returned.
        for (int i = 0; i < 100 && entry.getDescription().contains(url); i++)
            Thread.sleep(50);
        assertEquals("<p>Rates <img src=# alt=x> held</p>", entry.getDescription());
    }
}
