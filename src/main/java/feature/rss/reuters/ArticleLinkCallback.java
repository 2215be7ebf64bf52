/*
 * Supplies an item's details on demand: when loaded, it passes the sink a story link built from
 * the headline's code and the stored server key, together with the servlet URL.
 */
package feature.rss.reuters;

import feature.mt.shared.ServerKey;
import feature.mt.shared.reuters.Headline;
import feature.rss.DetailsLoader;
import feature.rss.DetailsSink;

class ArticleLinkCallback implements DetailsLoader {
    final Headline item;
    final ServerKey context;

    ArticleLinkCallback(Headline item, ServerKey context) {
        this.item = item;
        this.context = context;
    }

    @Override
    public void load(final DetailsSink callback) {
        callback.accept(ReutersUtils.formatStory(item.getCode(), context),
            ReutersUtils.getServletUrl());
    }
}
