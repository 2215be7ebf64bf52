package cybezo.data.series;

import solleza.freechartbridge.ChartSeries;

/** A series the chart's menu offers indicator actions for: a chart series of an indicator's data. */
public class IndicatorSeries extends ChartSeries {
}
