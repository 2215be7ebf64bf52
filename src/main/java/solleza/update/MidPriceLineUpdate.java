/*
 * Plots the quote midpoint line: each point update writes the average of bid and ask at the
 * update's date, or a gap when the quote cannot give one.
 */
package solleza.update;

import solleza.ChartWindowListener;
import solleza.freechartbridge.ChartSeriesBridge;

import jclient.MarketData;

public class MidPriceLineUpdate extends BaseLineUpdate {
    public MidPriceLineUpdate(ChartWindowListener cwl, MarketData mdt, ChartSeriesBridge chartSeries) {
        super(cwl, mdt, chartSeries);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onPoint(GraphUpdate gu) {
        if (!BaseGraphUpdater.debugMode) {
            if (this.isSuspended()) {
                return;
            }
        }

        // Outside debug mode, the midpoint needs quotes, neither price at the MAX_VALUE sentinel,
        // and positive sizes on both sides; for example, bid 10.00 and ask 10.50 give 10.25.
        if ((
            !BaseGraphUpdater.debugMode && (
                this.marketData.hasQuotes() && (
                    this.marketData.getBid() != Double.MAX_VALUE)
                        && (this.marketData.getAsk() != Double.MAX_VALUE)
                        && (this.marketData.getBidSize() > 0)
                        && (this.marketData.getAskSize() > 0)
                )
            )
        ) {
            double newValue = (this.marketData.getBid() + this.marketData.getAsk()) / 2;

            // A flagged update counts as changed; otherwise the series compares the value at that
            // date.
            this.series.setValue(gu.getDate(), newValue, gu.isFlagged() ? true : this.series.isChanged(gu.getDate(), newValue));
        } else {
            this.series.appendGap(gu.getDate());
        }
    }
}
