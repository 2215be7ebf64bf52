/*
 * Receives a one-off snapshot for a request and forwards its headlines with the update flag off,
 * so the date tracker is left untouched; errors are only logged.
 */
package feature.rss.reuters;

import feature.mt.client.rss.SnapshotListener;
import feature.mt.shared.reuters.ArMarker;
import feature.mt.shared.reuters.HeadlineList;

import jutils.StringUtils;

class SnapshotCallback implements SnapshotListener {
    final ArMarker article;
    final ReutersSupplier supplier;

    SnapshotCallback(ReutersSupplier supplier, ArMarker article) {
        this.supplier = supplier;
        this.article = article;
    }

    @Override
    public void onSnapshot(final HeadlineList headlines) {
        supplier.sendToHandler(article, headlines, false, article.getCredentials());
    }

    @Override
    public void onError(final String message) {
        StringUtils.logInfo(message);
    }
}
