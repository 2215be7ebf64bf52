package cybezo.data.series;

import org.jfree.data.Range;
import org.jfree.data.xy.XYSeries;

/**
 * A chart data series: its (time, value) points, kept by the served XYSeries.
 */
public class DataSeries extends XYSeries {

    public DataSeries() {
        super("", true, true);
    }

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
}
