/*
 * Quote listener that applyData attaches when the contract has no last price yet; once a price is
 * known it performs the deferred rebuild and refresh through the series' static accessors and then
 * unsubscribes itself.
 */
package com.ib.chart.charting;

import jclient.Contract2;
import jclient.FeedEvent;
import jclient.QuoteListener;

class PnlDataListener implements QuoteListener {
    final PnlChartSeries owner;

    PnlDataListener(PnlChartSeries chartSeries) {
        this.owner = chartSeries;
    }

    // waits for the first known price, then rebuilds the series and stops listening
    public void onFeedEvent(FeedEvent feedEvent) {
        Contract2 source = PnlChartSeries.getDataSource(this.owner);
        if (ChartFlags.mode == 0) {
            // Double.MAX_VALUE means no price has arrived yet, so the listener stays registered
            // for the next event.
            if (source.getMarketData().getLastPrice() == Double.MAX_VALUE) {
                return;
            }
            PnlChartSeries.rebuild(this.owner);
            PnlChartSeries.requestRefresh(this.owner);
            source = PnlChartSeries.getDataSource(this.owner);
        }
        source.removeListener(PnlChartSeries.getDataListener(this.owner));
    }
}
