/*
 * Receives streamed headline updates for a request and forwards them with the update flag on, so
 * handled items advance each tag's last-seen date; errors are only logged.
 */
package feature.rss.reuters;

import feature.mt.client.rss.StreamListener;
import feature.mt.shared.reuters.ArMarker;
import feature.mt.shared.reuters.HeadlineList;

import jutils.StringUtils;

class StreamCallback implements StreamListener {
    final ArMarker article;
    final ReutersSupplier supplier;

    StreamCallback(ReutersSupplier supplier, ArMarker article) {
        this.supplier = supplier;
        this.article = article;
    }

    @Override
    public void onUpdate(final HeadlineList headlines) {
        supplier.sendToHandler(article, headlines, true, article.getCredentials());
    }

    @Override
    public void onError(final String message) {
        StringUtils.logInfo(message);
    }

}
