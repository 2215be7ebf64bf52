package cybezo.data.series;

import solleza.freechartbridge.ChartSeriesBridge;

public class ValueSeries extends ChartSeriesBridge {
}
