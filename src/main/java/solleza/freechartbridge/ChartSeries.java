package solleza.freechartbridge;

import belvalio.chart.GraphKey;

import com.ib.support.indicator.IndicatorDescriptor;
import com.ib.support.indicator.IndicatorLine;

/**
 * A series drawn on a chart: the data set it draws and its source. A series of the chart's own
 * draws no indicator and its source is built in.
 */
public class ChartSeries {
    private final IndicatorLine dataSet;
    private final IndicatorDescriptor source;

    public ChartSeries() {
        this(new IndicatorLine(null, GraphKey.NULL), new IndicatorDescriptor(true, null));
    }

    public ChartSeries(IndicatorLine dataSet, IndicatorDescriptor source) {
        this.dataSet = dataSet;
        this.source = source;
    }

    public IndicatorLine getDataSet() {
        return dataSet;
    }

    public IndicatorDescriptor getSource() {
        return source;
    }
}
