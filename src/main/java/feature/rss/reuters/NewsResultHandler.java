/*
 * Receives per-tag news results and publishes them through the window's news dispatcher, first
 * optionally recording the item's date.
 */
package feature.rss.reuters;

import feature.rss.NewsResponse;
import feature.rss.ResultHandler;
import feature.rss.Tag;

import jclient.AppContext;

import jutils.StringUtils;

class NewsResultHandler implements ResultHandler {
    final boolean logging;
    final ReutersSupplier owner;

    NewsResultHandler(ReutersSupplier owner, boolean logging) {
        this.owner = owner;
        this.logging = logging;
    }

    @Override
    public void onResult(final Tag key, final NewsResponse items) {
        final boolean isDebug = AppContext.getInstance().getSettings().isDebugLogging();

        if (isDebug) {
            StringUtils.logDebug("read news for " + key);
        }

        // Only stream updates are built with logging on, so only they advance the last-seen date
        // used in later requests.
        if (logging) {
            owner.dates.update(key, items.getItem());
        }
        owner.provider.getNewsDispatcher().publish(key, items);
    }
}
