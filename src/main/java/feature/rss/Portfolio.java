package feature.rss;

import feature.selector.FeatureCatalog;
import feature.selector.FeatureChangeEvent;
import feature.selector.FeatureListener;

import jclient.AppContext;

/**
 * Follows the News feature: switched on, the fetcher starts if it can; switched off, it stops.
 */
class Portfolio implements FeatureListener {
    final NewsFetcher fetcher;

    Portfolio(NewsFetcher fetcher) {
        this.fetcher = fetcher;
    }

    public void featureChanged(FeatureChangeEvent event) {
        if (AppContext.getInstance().getFeatureHandler().isEnabled(FeatureCatalog.News)) {
            fetcher.restart();
        } else {
            fetcher.stopIfIdle();
        }
    }
}
