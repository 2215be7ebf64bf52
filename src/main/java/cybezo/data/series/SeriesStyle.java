package cybezo.data.series;

import chart.settings.AdjustableChartColor;

import solleza.indicator.IndicatorDefinition;

/**
 * How one data series is drawn: its colour, and the definition of the graph it shows. The
 * chart's context menu offers style edits for the series whose definition is editable.
 */
public class SeriesStyle extends IndicatorSeries {
    private final DataSeries series;
    private AdjustableChartColor color;

    public SeriesStyle(DataSeries series) {
        this.series = series;
    }

    public AdjustableChartColor getColor() {
        return color;
    }

    public void setColor(AdjustableChartColor color) {
        this.color = color;
    }

    /** The definition of the series' graph, as its graph settings hold it; null for a series of no graph. */
    public IndicatorDefinition getDefinition() {
        return series instanceof GraphSeries ? ((GraphSeries) series).getSettings().getDefinition() : null;
    }
}
