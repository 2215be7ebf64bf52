package cybezo.data.series;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jfree.data.Range;
import org.jfree.data.RangeInfo;
import org.jfree.data.xy.AbstractXYDataset;
import org.jfree.data.xy.XYDataset;

/**
 * Graph series that a plot draws together, as one dataset: series i of the dataset is the i-th
 * graph series added.
 */
public class GraphSeriesCollection extends AbstractXYDataset implements XYDataset, RangeInfo, Iterable<GraphSeries> {
    /** The dual-axis setting of the plot the collection was made for. */
    private final int dualAxis;
    private final List<GraphSeries> series = new ArrayList<GraphSeries>();

    public GraphSeriesCollection(int dualAxis) {
        this.dualAxis = dualAxis;
    }

    /** Adds the series at the end; the dataset's listeners hear of the change. */
    public void addGraphSeries(GraphSeries graphSeries) {
        series.add(graphSeries);
        fireDatasetChanged();
    }

    public GraphSeries getGraphSeries(int index) {
        return series.get(index);
    }

    public Iterator<GraphSeries> iterator() {
        return series.iterator();
    }

    public int getSeriesCount() {
        return series.size();
    }

    public Comparable getSeriesKey(int index) {
        return getGraphSeries(index).getKey();
    }

    public int getItemCount(int index) {
        return getGraphSeries(index).getItemCount();
    }

    public Number getX(int index, int item) {
        return getGraphSeries(index).getX(item);
    }

    public Number getY(int index, int item) {
        return getGraphSeries(index).getY(item);
    }

    /** The span of the y values of every series; null while no series holds a value. */
    public Range getRangeBounds(boolean includeInterval) {
        double low = Double.POSITIVE_INFINITY;
        double high = Double.NEGATIVE_INFINITY;
        for (int index = 0; index < getSeriesCount(); index++) {
            for (int item = 0; item < getItemCount(index); item++) {
                Number y = getY(index, item);
                if (y != null && !Double.isNaN(y.doubleValue())) {
                    low = Math.min(low, y.doubleValue());
                    high = Math.max(high, y.doubleValue());
                }
            }
        }
        return low <= high ? new Range(low, high) : null;
    }

    public double getRangeLowerBound(boolean includeInterval) {
        Range range = getRangeBounds(includeInterval);
        return range == null ? Double.NaN : range.getLowerBound();
    }

    public double getRangeUpperBound(boolean includeInterval) {
        Range range = getRangeBounds(includeInterval);
        return range == null ? Double.NaN : range.getUpperBound();
    }
}
