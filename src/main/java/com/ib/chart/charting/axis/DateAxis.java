package com.ib.chart.charting.axis;

/** The time axis of a chart panel, shared by its data model and renderer. */
public class DateAxis implements DomainAxis, ChartTimeAxis {

    private final TimeBounds range = new TimeBounds();

    /** The bounds the axis shows; a print copies the screen's visible bounds into it. */
    public TimeBounds getRange() {
        return range;
    }

    /** The lower and upper time bound of the axis. */
    public static class TimeBounds {
        private double lower;
        private double upper;

        public void set(double lower, double upper) {
            this.lower = lower;
            this.upper = upper;
        }
    }
}
