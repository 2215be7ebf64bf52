package solleza.update;

import jclient.MarketData;
import solleza.ChartWindowListener;
import solleza.freechartbridge.ChartSeriesBridge;

public class BaseLineUpdate {
    public BaseLineUpdate(ChartWindowListener cwl, MarketData mdt, ChartSeriesBridge chartSeries) {
    }
}
