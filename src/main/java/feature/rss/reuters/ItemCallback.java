/*
 * Loads details for a streamed entry by first requesting a server key; SnapshotLinkCallback then
 * builds the story link from the entry's guid.
 */
package feature.rss.reuters;

import feature.rss.DetailsLoader;
import feature.rss.DetailsSink;
import feature.rss.NewsEntry;

class ItemCallback implements DetailsLoader {
    final NewsEntry item;

    ItemCallback(NewsEntry item) {
        this.item = item;
    }

    @Override
    public void load(final DetailsSink callback) {
        ReutersUtils.getClientInstanceHolder().getKeyService().requestKey(new SnapshotLinkCallback(this, callback));
    }
}
