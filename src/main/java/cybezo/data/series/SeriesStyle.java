package cybezo.data.series;

import chart.settings.AdjustableChartColor;

/**
 * How one data series is drawn: its colour.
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
}
