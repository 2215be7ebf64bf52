package com.ib.chart.charting;

import com.ib.chart.charting.plot.AnnotatedPlot;
import com.ib.chart.charting.plot.AxisHandle;
import com.ib.chart.charting.plot.HMDSPlot;
import com.ib.chart.charting.plot.PlotController;

import java.awt.geom.Rectangle2D;

import org.jfree.chart.axis.ValueAxis;

/**
 * The price scale of a chart as its mouse handler sees it: the price plot that carries it, its
 * drag handle, and pixels turned into prices.
 */
public class PriceScale {

    /** Pixels either side of a price that still count as on it. */
    private static final int HIT_PIXELS = 2;

    private final ChartModel chart;
    private final AxisHandle axisHandle = new AxisHandle();

    public PriceScale(ChartModel chart) {
        this.chart = chart;
    }

    public AxisHandle getAxisHandle() {
        return axisHandle;
    }

    /** Whether the plot is the price plot, the one the price scale belongs to. */
    public boolean isScaleItem(AnnotatedPlot plot) {
        return plot != null && plot.getType() == HMDSPlot.Type.PRIMARY;
    }

    /** The price at the screen height y of the plot's data area. */
    public double toPrice(int y, Rectangle2D area, AnnotatedPlot plot) {
        return plot.getRangeAxis().java2DToValue(y, area, plot.getRangeAxisEdge());
    }

    /** The price span of HIT_PIXELS on the price plot as last drawn; 0 before it is drawn. */
    public double getPriceTolerance() {
        AnnotatedPlot plot = getPricePlot();
        if (plot == null || plot.getDataArea() == null || plot.getDataArea().getHeight() <= 0)
            return 0;
        return HIT_PIXELS * plot.getRangeAxis().getRange().getLength() / plot.getDataArea().getHeight();
    }

    /** How many price axes the price plot shows. */
    public int getVisibleScaleCount() {
        AnnotatedPlot plot = getPricePlot();
        if (plot == null)
            return 0;
        int count = 0;
        for (int i = 0; i < plot.getRangeAxisCount(); i++) {
            ValueAxis axis = plot.getRangeAxis(i);
            if (axis != null && axis.isVisible())
                count++;
        }
        return count;
    }

    /** The price plot, or null before the chart has built its plots. */
    private AnnotatedPlot getPricePlot() {
        PlotController plots = chart.getPlotController();
        return plots == null ? null : plots.getPrimaryPlot();
    }
}
