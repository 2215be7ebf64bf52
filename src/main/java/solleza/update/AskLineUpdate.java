/*
 * Feeds a bar chart's ask line: each point update adds the market data's current bar ask at the
 * update's date through the inherited bar-line point logic.
 */
package solleza.update;

import generictick.TickTypes;

import solleza.ChartWindowListener;
import solleza.freechartbridge.ChartSeriesBridge;

import jclient.MarketData;

public class AskLineUpdate extends BarLineUpdate {
    public AskLineUpdate(ChartWindowListener cwl, MarketData mdt, ChartSeriesBridge[] chartSeries) {
        super(TickTypes.ASK, cwl, mdt, chartSeries);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onPoint(GraphUpdate gu) {
        this.addPoint(gu.getDate(), this.marketData.getBarAsk());
    }
}
