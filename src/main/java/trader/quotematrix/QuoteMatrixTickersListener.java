package trader.quotematrix;

import jutils.StringUtils;

import scanner.defaulttickers.DefaultTicker;
import scanner.defaulttickers.DefaultTickersListener;

/**
 * Responds to default ticker events.
 */
class QuoteMatrixTickersListener implements DefaultTickersListener {
    final QuoteMatrixWindowFactory owner;
    final QuoteMatrixTab tab;

    QuoteMatrixTickersListener(QuoteMatrixWindowFactory owner, QuoteMatrixTab tab) {
        this.owner = owner;
        this.tab = tab;
    }

/**
 * Schedules the population of the tab's pages with the given tickers.
 */
    public void onTickersLoaded(DefaultTicker first, DefaultTicker second, DefaultTicker third) {
        QuoteMatrixPopulateTickersTask task = new QuoteMatrixPopulateTickersTask(this, first, second, third);
        // Population is deferred through runLater instead of running inside the load callback.
        StringUtils.runLater(task);
    }
}
