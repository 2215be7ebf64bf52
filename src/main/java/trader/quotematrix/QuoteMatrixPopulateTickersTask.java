/*
 * Runnable that puts the three default tickers on the tab's first one or two pages. With no pages
 * it logs a warning and stops. With one page, all three tickers go to that page. With two or more,
 * the first page gets the first two tickers and NONE, and the second page gets NONE, NONE and the
 * third ticker; later pages are left untouched.
 */
package trader.quotematrix;

import java.util.List;

import jclient.AccountInfo;

import jutils.StringUtils;

import scanner.defaulttickers.DefaultTicker;
import scanner.defaulttickers.DefaultTickerPopulator;

/**
 * Implements Runnable to populate the default tickers.
 */
class QuoteMatrixPopulateTickersTask implements Runnable {
    final QuoteMatrixTickersListener listener;
    final DefaultTicker firstTicker;
    final DefaultTicker secondTicker;
    final DefaultTicker thirdTicker;

    QuoteMatrixPopulateTickersTask(QuoteMatrixTickersListener listener, DefaultTicker firstTicker, DefaultTicker secondTicker, DefaultTicker thirdTicker) {
        this.listener = listener;
        this.firstTicker = firstTicker;
        this.secondTicker = secondTicker;
        this.thirdTicker = thirdTicker;
    }

/**
 * Populates the first page of the QuoteMatrixTab, and the second page if there is one, with the default tickers.
 */
    public void run() {
        final boolean bypass = QuoteMatrixSorterAlgo.SortType.flowGuard != 0;
        int pageIndex = 0;
        List pages = listener.tab.getPages();
        Object first = pages;

        if (!bypass) {
            if (pages.size() == 0) {
                StringUtils.logWarning("QuoteMatrix 'PopulateDefaultTickers' failed - no page found.");
                return;
            }
            // pageIndex becomes 1, so page2 is the element at index 1 when the list holds two or
            // more pages.
            first = pages.get(pageIndex++);
        }

        AccountInfo page1 = (AccountInfo)first;
        AccountInfo page2 = (pageIndex < pages.size()) ? (AccountInfo)pages.get(pageIndex) : null;

        DefaultTicker ticker1 = firstTicker;
        DefaultTicker ticker2 = secondTicker;
        // The third ticker stays on page1 only when there is no second page; otherwise NONE fills
        // that slot.
        DefaultTicker ticker3 = (page2 == null) ? thirdTicker : DefaultTicker.NONE;
        AccountInfo target = page1;
        if (!bypass) {
            DefaultTickerPopulator.populate(ticker1, ticker2, ticker3, target);
            if (page2 == null) {
                return;
            }
            ticker1 = DefaultTicker.NONE;
            ticker2 = DefaultTicker.NONE;
            ticker3 = thirdTicker;
            target = page2;
        }
        DefaultTickerPopulator.populate(ticker1, ticker2, ticker3, target);
    }
}
