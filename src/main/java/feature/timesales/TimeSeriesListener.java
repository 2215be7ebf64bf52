package feature.timesales;

import java.util.Map;

/**
 * Receives the time series a history request delivers.
 */
public interface TimeSeriesListener {
    void onTimeSeries(Map series);
}
