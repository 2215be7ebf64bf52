package feature.rss;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import jclient.AppContext;

/**
 * Told when the news configuration is applied: the fetcher takes the new links and interval.
 */
class AccountPortfolio implements PropertyChangeListener {
    final NewsFetcher fetcher;

    AccountPortfolio(NewsFetcher fetcher) {
        this.fetcher = fetcher;
    }

    public void propertyChange(PropertyChangeEvent event) {
        fetcher.applySettings(AppContext.getInstance().getSettings().getNewsSettings(), false);
    }
}
