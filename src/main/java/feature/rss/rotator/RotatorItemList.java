/*
 * Holds an array snapshot of a session's news items; reload replaces the snapshot with the
 * session's current list.
 */
package feature.rss.rotator;

import feature.rss.NewsItem;

import jclient.InstrumentSession;

class RotatorItemList {
    private final InstrumentSession client;
    private NewsItem[] items;

    public NewsItem[] getItems() {
        return items;
    }

    public InstrumentSession getSession() {
        return client;
    }

    private RotatorItemList(InstrumentSession session) {
        client = session;
        reload();
    }

    /**
     * toArray copies the list into a new array, so later changes to the session list appear here
     * only after reload.
     */
    public void reload() {
        items = (NewsItem[]) client.getNewsItems().toArray(new NewsItem[0]);
    }

    // Package-level access to the private constructor.
    RotatorItemList(InstrumentSession session, RotatorListener marker) {
        this(session);
    }
}
