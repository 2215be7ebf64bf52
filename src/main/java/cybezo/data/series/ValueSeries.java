package cybezo.data.series;

import java.util.Date;

import solleza.freechartbridge.ChartSeriesBridge;

/**
 * A chart series of values over time (a PnL line): its points are kept by a DataSeries, with the
 * time in milliseconds as x. Between beginUpdate and endUpdate the points' listeners are not told
 * of each point; endUpdate tells them of the whole change once.
 */
public class ValueSeries extends ChartSeriesBridge {

    private final DataSeries points = new DataSeries();

    public void add(Date date, double value) {
        points.add(date.getTime(), value);
    }

    public void clear() {
        points.clear();
    }

    public void beginUpdate() {
        points.setNotify(false);
    }

    public void endUpdate() {
        points.setNotify(true);
    }

    /** Tells the points' listeners that the series changed as a whole (after a rebuild). */
    public void fireSeriesChanged() {
        points.fireSeriesChanged();
    }
}
