/*
 * Completes ItemCallback's loading: once a server key arrives it builds the story link from the
 * entry's guid and passes it, with the servlet URL, to the waiting sink.
 */
package feature.rss.reuters;

import feature.mt.KeyCallback;
import feature.mt.shared.ServerKey;
import feature.rss.DetailsSink;

class SnapshotLinkCallback implements KeyCallback {
    final DetailsSink callback;
    final ItemCallback parent;

    SnapshotLinkCallback(ItemCallback parent, DetailsSink callback) {
        this.parent = parent;
        this.callback = callback;
    }

    @Override
    public void onKey(final ServerKey context) {
        callback.accept(ReutersUtils.formatStory(parent.item.getGuid(), context),
            ReutersUtils.getServletUrl());
    }
}
