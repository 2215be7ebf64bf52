package com.ib.chart.charting.gui;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import org.jfree.chart.axis.ValueAxis;
import org.jfree.data.Range;

import com.ib.chart.charting.Chart;
import com.ib.chart.charting.plot.AnnotatedPlot;
import com.ib.chart.charting.plot.AxisHandle;
import com.ib.chart.charting.plot.ChartPlot;

/**
 * The tool of the price scale's drag handle: dragging it down widens the price range shown on the
 * price plot, dragging it up narrows it, about the range's centre. The handle is held (and stays
 * highlighted) while the drag lasts.
 */
public class ArrowStateTool extends MouseToolBase {
    /** The share of the range one pixel of drag adds or takes away. */
    private static final double STEP_PER_PIXEL = 0.005D;
    /** The narrowest share of the pressed range a drag can leave. */
    private static final double MIN_FACTOR = 0.05D;

    private final Chart chart;
    private AnnotatedPlot pricePlot;
    private Range startRange;

    public ArrowStateTool(Chart chart, ChartPlot plot) {
        super(plot);
        this.chart = chart;
    }

    public Cursor getCursor() {
        return CursorTypes.MARKER_DRAG;
    }

    public boolean isActive() {
        return startRange != null;
    }

    public void onPress(MouseEvent me, Rectangle2D dataArea, AnnotatedPlot pw) {
        super.onPress(me, dataArea, pw);
        pricePlot = chart.getPlotController() != null ? chart.getPlotController().getPrimaryPlot() : null;
        startRange = pricePlot != null ? pricePlot.getRangeAxis().getRange() : null;
        handle().setLocked(startRange != null);
    }

    public void onDrag(MouseEvent me, Rectangle2D dataArea, AnnotatedPlot pw) {
        if (startRange == null) {
            return;
        }
        double factor = Math.max(MIN_FACTOR, 1.0D + (me.getY() - getPixelY()) * STEP_PER_PIXEL);
        double half = startRange.getLength() * factor / 2.0D;
        double centre = startRange.getCentralValue();
        ValueAxis axis = pricePlot.getRangeAxis();
        axis.setRange(centre - half, centre + half);
        chart.repaintChart();
    }

    public void onRelease(MouseEvent me, Rectangle2D dataArea, AnnotatedPlot pw) {
        onDrag(me, dataArea, pw);
        reset();
    }

    public void reset() {
        startRange = null;
        pricePlot = null;
        handle().setLocked(false);
    }

    private AxisHandle handle() {
        return chart.getPriceScale().getAxisHandle();
    }
}
