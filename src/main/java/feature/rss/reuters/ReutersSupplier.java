/*
 * Drives Reuters news for a window: refresh asks for a one-off snapshot and reload opens a stream,
 * both built from the requested tags and the last dates recorded in the shared date tracker.
 * Results come back through SnapshotCallback or StreamCallback into sendToHandler, which turns
 * headlines into a batch and hands each tag's entries to NewsResultHandler. Both requests do
 * nothing when market data is disabled or services are inactive.
 */
package feature.rss.reuters;

import feature.mt.RssClient;
import feature.mt.shared.ServerKey;
import feature.mt.shared.reuters.ArMarker;
import feature.mt.shared.reuters.HeadlineList;
import feature.rss.Tag;
import feature.rss.WindowUtil;

import jclient.AppContext;

import jutils.StringUtils;

/**
 * Contains Reuters News logic in one class
 */
public class ReutersSupplier {

    final WindowUtil provider;
    /**
     * Shared with NewsResultHandler, which updates it on stream results, and with buildRequest,
     * which reads it.
     */
    final NewsDateTracker dates = new NewsDateTracker();
    private final TagSetCache tagCache = new TagSetCache();

    public TagSetCache getTagCache() {
        return tagCache;
    }

    public boolean isAvailable() {
        return AppContext.getInstance().getSettings().getMarketDataSettings().isEnabled()
                && AppContext.getInstance().getConnection().getServices().isActive();
    }

    private RssClient getClient() {
        return AppContext.getInstance().getNewsModule().getRssClient();
    }

    public ReutersSupplier(WindowUtil provider) {
        this.provider = provider;
    }

    /**
     * Requests a snapshot of the news for the given tags if the service is available.
     */
    public void refresh(final Tag[] tags) {
        if (!isAvailable())
            return;

        try {
            final ArMarker request = ReutersUtils.buildRequest(dates, tags);
            getClient().requestSnapshot(request, snapshotCallback(request));
        } catch (Exception e) {
            StringUtils.logError(e);
        }
    }

    private SnapshotCallback snapshotCallback(final ArMarker request) {
        return new SnapshotCallback(this, request);
    }

    private StreamCallback streamCallback(final ArMarker request) {
        return new StreamCallback(this, request);
    }

    public void reload(final Tag[] tags) {
        if (!isAvailable()) {
            return;
        }
        // An empty tag list opens no stream; refresh has no such check.
        if (tags.length == 0) {
            return;
        }

        try {
            final ArMarker request = ReutersUtils.buildRequest(dates, tags);
            getClient().requestStream(request, streamCallback(request));
        } catch (Exception e) {
            StringUtils.logError(e);
        }
    }

    /**
     * The update flag is true only for stream results and decides whether handled items move the
     * date tracker forward.
     */
    void sendToHandler(ArMarker marker, HeadlineList list, boolean update, ServerKey context) {
        ReutersUtils.collectItems(marker, list, context).dispatch(new NewsResultHandler(this, update));
    }

    @SuppressWarnings("boxing")
    public void describe(StringBuffer buf) {
        buf.append("reuters supplier is [" + getClient() + "]\n");
    }

    public void forget(Tag tag) {
        dates.remove(tag);
    }
}
