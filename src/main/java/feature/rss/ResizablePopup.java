package feature.rss;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import com.sun.syndication.feed.synd.SyndEntryImpl;
import com.sun.syndication.feed.synd.SyndFeed;
import com.sun.syndication.io.SyndFeedInput;
import com.sun.syndication.io.XmlReader;

/**
 * Reads RSS and Atom feeds (with rome) for the news fetcher. The connections of a refresh are kept
 * so that cancelAll can close them; a link is read once per refresh.
 */
public class ResizablePopup {
    private static final int TIMEOUT_MS = 60 * 1000;

    private final Set open = new HashSet();
    private final Set readThisRound = new HashSet();

    /** Starts a refresh round: every link may be read again. */
    public synchronized void beginRefresh() {
        readThisRound.clear();
    }

    /** Closes the connections still open. */
    public void cancelAll() {
        Object[] connections;
        synchronized (this) {
            connections = open.toArray();
            open.clear();
        }
        for (int i = 0; i < connections.length; i++) {
            if (connections[i] instanceof HttpURLConnection)
                ((HttpURLConnection) connections[i]).disconnect();
        }
    }

    /**
     * The entries of the feed at the link, from the named supplier; empty when the link was already
     * read in this round.
     */
    public List read(String link, NewsSupplier supplier) throws Exception {
        synchronized (this) {
            if (!readThisRound.add(link))
                return new ArrayList();
        }
        URLConnection connection = new URL(link).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        synchronized (this) {
            open.add(connection);
        }
        XmlReader reader = null;
        try {
            reader = new XmlReader(connection);
            SyndFeed feed = new SyndFeedInput().build(reader);
            NewsSupplier source = supplier != null ? supplier : new NewsSupplier(feed.getTitle());
            List result = new ArrayList();
            for (Iterator it = feed.getEntries().iterator(); it.hasNext();) {
                Object entry = it.next();
                if (entry instanceof SyndEntryImpl)
                    result.add(NewsEntry.fromSyndEntry(source, (SyndEntryImpl) entry));
            }
            return result;
        } finally {
            synchronized (this) {
                open.remove(connection);
            }
            if (reader != null)
                reader.close();
        }
    }
}
