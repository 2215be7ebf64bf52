package solleza.misc;

/** The times of a chart's bars, in milliseconds and in order, that a derived series is valued at. */
public class TimeSeriesData {
    private final long[] times;

    public TimeSeriesData(long[] times) {
        this.times = times;
    }

    public int getItemCount() {
        return times.length;
    }

    public long getTime(int index) {
        return times[index];
    }
}
