package solleza.update;

import jclient.MarketData;
import solleza.ChartWindowListener;
import solleza.freechartbridge.ChartSeriesBridge;

/** An updater that plots the market data on one line series. */
public abstract class BaseLineUpdate extends BaseUpdate {
    protected final ChartSeriesBridge series;

    public BaseLineUpdate(ChartWindowListener cwl, MarketData mdt, ChartSeriesBridge chartSeries) {
        super(null, cwl, mdt, new ChartSeriesBridge[] {chartSeries});
        this.series = chartSeries;
    }
}
