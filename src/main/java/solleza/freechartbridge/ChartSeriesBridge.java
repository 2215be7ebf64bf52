package solleza.freechartbridge;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A series of a chart as its data side sees it, under the name it is shown by: its points in time
 * order, a gap being a point without a value (NaN).
 */
public class ChartSeriesBridge extends ChartBridge {
    private final String name;
    private final List<Long> times = new ArrayList<Long>();
    private final List<Double> values = new ArrayList<Double>();

    public ChartSeriesBridge() {
        this(null);
    }

    public ChartSeriesBridge(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** Adds the value at the date, or replaces the value a point at that date has. */
    public void appendValue(Date date, double value) {
        int index = indexOf(date.getTime());
        if (index >= 0) {
            values.set(index, Double.valueOf(value));
            return;
        }
        int at = -index - 1;
        times.add(at, Long.valueOf(date.getTime()));
        values.add(at, Double.valueOf(value));
    }

    /** Breaks the line at the date. */
    public void appendGap(Date date) {
        appendValue(date, Double.NaN);
    }

    /** Stores the value at the date when it changes the series. */
    public void setValue(Date date, double value, boolean changed) {
        if (changed)
            appendValue(date, value);
    }

    /** Whether the series has no point at the date or one with another value. */
    public boolean isChanged(Date date, double value) {
        int index = indexOf(date.getTime());
        return index < 0 || Double.compare(values.get(index).doubleValue(), value) != 0;
    }

    /** The index of the point at the time, else -(insertion point) - 1. */
    private int indexOf(long time) {
        int low = 0;
        int high = times.size() - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            long t = times.get(mid).longValue();
            if (t < time)
                low = mid + 1;
            else if (t > time)
                high = mid - 1;
            else
                return mid;
        }
        return -low - 1;
    }

    /** The index of the point at the date, else a negative number; the value is not read. */
    public int findIndex(Date date, double value) {
        return indexOf(date.getTime());
    }

    /** The point at the index takes the value; without one (a negative index) a point is added at the date. */
    public void updateValue(Date date, double value, int index) {
        if (index >= 0)
            values.set(index, Double.valueOf(value));
        else
            appendValue(date, value);
    }
}
