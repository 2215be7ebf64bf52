package solleza.update;

import generictick.TickType;
import jclient.MarketData;
import solleza.ChartWindowListener;
import solleza.freechartbridge.ChartSeriesBridge;

public class BaseUpdate {
    public BaseUpdate(TickType tickType, ChartWindowListener cwl, MarketData mdt, ChartSeriesBridge[] chartSeries) {
    }
}
