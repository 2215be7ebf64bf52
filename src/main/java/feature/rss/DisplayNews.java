package feature.rss;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import jutils.StringUtils;

/**
 * Takes the reads of one refresh: each feed link is read on the fetcher's refresh pool and its
 * items are stored under the keys (symbols) it was read for, and each news service request runs.
 * The count is the number of reads the refresh holds; the last one to finish logs the round.
 */
class DisplayNews {
    final NewsFetcher fetcher;
    private final int count;
    private int done;

    DisplayNews(NewsFetcher fetcher, int count) {
        this.fetcher = fetcher;
        this.count = count;
    }

    void execute(NewsRequest request) {
        try {
            request.execute(new RequestContext(NewsFetcher.contextOf(fetcher)));
        } finally {
            finished();
        }
    }

    void read(final ResizablePopup reader, final String link, final Set keys) {
        NewsFetcher.refreshPoolOf(fetcher).submit(new Runnable() {
            public void run() {
                try {
                    List items = reader.read(link, null);
                    for (Iterator it = keys.iterator(); it.hasNext();) {
                        NewsFetcher.contextOf(fetcher).getStorage().store((String) it.next(), items);
                    }
                } catch (Exception e) {
                    StringUtils.warn("rss: cannot read " + link + ": " + e);
                } finally {
                    finished();
                }
            }
        });
    }

    private synchronized void finished() {
        if (++done == count) {
            StringUtils.info("rss: read [" + count + "] links");
        }
    }
}
