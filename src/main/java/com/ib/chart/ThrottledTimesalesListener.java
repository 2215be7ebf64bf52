package com.ib.chart;

/**
 * Receives the end of a time and sales history query for a chart.
 */
public interface ThrottledTimesalesListener {

    /**
     * The query finished at the time given with the value given; Long.MAX_VALUE and
     * Double.MAX_VALUE say that no data came.
     */
    void complete(long time, double value);

    /** The loader was released; the listener stops waiting for data. */
    void stop();
}
