/*
 * Plots bid and ask as two line series from the same point updates, the bid into the inherited
 * series and the ask into a second one. Without quotes, both series get a gap at the update date;
 * otherwise each side gets its own value or gap.
 */
package solleza.update;

import solleza.ChartWindowListener;
import solleza.freechartbridge.ChartSeriesBridge;

import jclient.MarketData;

public class DualLineUpdate extends BaseLineUpdate {
    private ChartSeriesBridge askSeries;
    private final boolean allowsNegativePrices;

    public DualLineUpdate(ChartWindowListener cwl, MarketData mdt, ChartSeriesBridge bidSeries, ChartSeriesBridge askSeries) {
        super(cwl, mdt, bidSeries);
        this.askSeries = askSeries;
        // Read once at construction, so later changes to the contract are not picked up.
        this.allowsNegativePrices = this.marketData.getContract().allowsNegativePrices();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onPoint(GraphUpdate gu) {
        if (BaseGraphUpdater.debugMode) {
            if (this.marketData.hasQuotes() && this.marketData.getBid() > 0) {
                this.series.setValue(gu.getDate(), this.marketData.getBid(), gu.isFlagged());
            }
            this.series.appendGap(gu.getDate());
            this.askSeries.appendGap(gu.getDate());
            return;
        }

        // While suspended, or with no ask series, nothing is added to either line.
        if ((this.isSuspended()) || (this.askSeries == null)) {
            return;
        }

        if (this.marketData.hasQuotes() == false) {
            this.series.appendGap(gu.getDate());
            this.askSeries.appendGap(gu.getDate());
            return;
        }

        // A side is plotted only when its price is not the MAX_VALUE sentinel, is positive unless
        // the contract allows negative prices, and has a positive size. For example, bid -0.5 with
        // size 10 is plotted only for such contracts.
        if ((
            (this.marketData.getBid() != Double.MAX_VALUE)
                && ((this.marketData.getBid() > 0) || this.allowsNegativePrices)
                && (this.marketData.getBidSize() > 0)
        )){
            // A flagged update counts as changed; otherwise the series compares the value at that
            // date.
            this.series.setValue(gu.getDate(), this.marketData.getBid(), gu.isFlagged() ? true : this.series.isChanged(gu.getDate(), this.marketData.getBid()));
        } else {
            this.series.appendGap(gu.getDate());
        }

        if ((
            (this.marketData.getAsk() != Double.MAX_VALUE)
                && ((this.marketData.getAsk() > 0) || this.allowsNegativePrices)
                && (this.marketData.getAskSize() > 0)
        )) {
            this.askSeries.setValue(gu.getDate(), this.marketData.getAsk(), gu.isFlagged() ? true : this.askSeries.isChanged(gu.getDate(), this.marketData.getAsk()));
        } else {
            this.askSeries.appendGap(gu.getDate());
        }
    }
}
