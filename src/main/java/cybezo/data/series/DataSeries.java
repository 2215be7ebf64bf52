package cybezo.data.series;

import org.jfree.data.Range;

import solleza.data.PlotSeries;

/**
 * A chart data series: its (time, value) points, kept by the served XYSeries under the plot
 * series it is.
 */
public class DataSeries extends PlotSeries {

    /**
     * The lowest and highest value of the series, or null while it holds no point. The flag is
     * the interval flag of the range-info calls; a point series has no interval to add.
     */
    public Range getRangeBounds(boolean includeInterval) {
        if (getItemCount() == 0) {
            return null;
        }
        return new Range(getMinY(), getMaxY());
    }

    private boolean highlighted;
    private final SeriesStyle style = new SeriesStyle(this);

    /** The series the chart's menus and tooltips act on: a series is its own base. */
    public DataSeries getBaseSeries() {
        return this;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    /** How the series is drawn: its colour and the definition of its graph. */
    public SeriesStyle getStyle() {
        return style;
    }

    /** What shows the series on the chart: the series itself, shown or hidden (setVisible). */
    public DataSeries getView() {
        return this;
    }
}
