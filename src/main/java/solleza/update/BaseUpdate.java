package solleza.update;

import generictick.TickType;
import jclient.MarketData;
import solleza.ChartWindowListener;
import solleza.freechartbridge.ChartSeriesBridge;

/**
 * An updater that plots a tick type of the market data as points on chart series: onPoint takes
 * each point update of the chart's period clock. Nothing is plotted while the market data is
 * suspended.
 */
public abstract class BaseUpdate {
    protected final ChartWindowListener chartWindow;
    protected final MarketData marketData;
    private final ChartSeriesBridge[] series;

    public BaseUpdate(TickType tickType, ChartWindowListener cwl, MarketData mdt, ChartSeriesBridge[] chartSeries) {
        this.chartWindow = cwl;
        this.marketData = mdt;
        this.series = chartSeries;
    }

    public ChartWindowListener getChartWindow() {
        return chartWindow;
    }

    public ChartSeriesBridge[] getSeries() {
        return series;
    }

    public boolean isSuspended() {
        return marketData.isSuspended();
    }

    protected abstract void onPoint(GraphUpdate gu);
}
