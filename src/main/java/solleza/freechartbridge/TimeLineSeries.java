package solleza.freechartbridge;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A line of values over time, in the order they were added; the spacing is the distance, in the
 * time axis' own units, at which placeholder points are set.
 */
public class TimeLineSeries {

    private final String key;
    private final List dates = new ArrayList();
    private final List values = new ArrayList();
    private long spacing;

    public TimeLineSeries(String key, String name) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public void add(Date date, double value) {
        dates.add(date);
        values.add(Double.valueOf(value));
    }

    public void clear() {
        dates.clear();
        values.clear();
    }

    public void setSpacing(long spacing) {
        this.spacing = spacing;
    }

    public Date getDate(int index) {
        return (Date) dates.get(index);
    }

    /** The value at the index; NaN at a gap. */
    public double getValue(int index) {
        return ((Double) values.get(index)).doubleValue();
    }
}
