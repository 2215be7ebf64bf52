package com.ib.chart.charting.plot;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.geom.Rectangle2D;

import org.jfree.chart.axis.NumberAxis;
import org.junit.jupiter.api.Test;

import cybezo.data.series.GraphSeries;

/**
 * Which graph series of a plot lies under the pointer: the value at the pointer's time is the
 * last point at or before it, and the line counts within a few pixels.
 */
class AnnotatedPlotTest {

    /** Time 0..10 across 100 pixels, values 0..100 up 100 pixels. */
    private final Rectangle2D area = new Rectangle2D.Double(0, 0, 100, 100);

    private AnnotatedPlot plot() {
        NumberAxis time = new NumberAxis();
        time.setRange(0, 10);
        NumberAxis value = new NumberAxis();
        value.setRange(0, 100);
        return new AnnotatedPlot(null, null, time, value, null, "Indicator", HMDSPlot.Type.INDICATOR);
    }

    private static GraphSeries series(double... points) {
        GraphSeries series = new GraphSeries(null);
        for (int i = 0; i < points.length; i += 2) {
            series.add(points[i], points[i + 1]);
        }
        return series;
    }

    @Test
    void theSeriesUnderThePointerIsFoundByItsLastPointBeforeThePointersTime() {
        AnnotatedPlot plot = plot();
        GraphSeries low = series(2, 40, 6, 80);
        plot.addGraphSeries(low);

        // time 3 holds the value of the point at time 2 (40, drawn at y 60)
        assertSame(low, plot.findSeriesAt(30, 61, area));
        assertNull(plot.findSeriesAt(30, 70, area));
        // time 7 holds the value of the point at time 6 (80, drawn at y 20)
        assertSame(low, plot.findSeriesAt(70, 20, area));
        // before the first point the series has no value
        assertNull(plot.findSeriesAt(10, 60, area));
        assertNull(plot.findSeriesAt(30, 61, null));

        // of two lines under the pointer, the one drawn last is found
        GraphSeries high = series(0, 41);
        plot.addGraphSeries(high);
        assertSame(high, plot.findSeriesAt(30, 60, area));
        assertSame(low, plot.findSeriesAt(70, 20, area));
    }
}
