/*
 * Feeds a bar chart's bid line: each point update adds the market data's current bar bid at the
 * update's date through the inherited bar-line point logic.
 */
package solleza.update;

import generictick.TickTypes;

import solleza.ChartWindowListener;
import solleza.freechartbridge.ChartSeriesBridge;

import jclient.MarketData;

public class BidLineUpdate extends BarLineUpdate {
    public BidLineUpdate(ChartWindowListener cwl, MarketData mdt, ChartSeriesBridge[] chartSeries) {
        super(TickTypes.BID, cwl, mdt, chartSeries);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onPoint(GraphUpdate gu) {
        this.addPoint(gu.getDate(), this.marketData.getBarBid());
    }
}
