package com.ib.chart.charting.plot;

import com.ib.chart.charting.ChartModel;

import java.awt.Paint;
import java.awt.Stroke;
import java.awt.geom.Rectangle2D;

import chart.settings.ChartWindowConfig;

import jmarketrules.Increment;

import belvalio.chart.TwsGraphSettings;

import org.jfree.chart.plot.XYPlot;

/**
 * The plots of a chart as the tools, markers and annotations see them: finding plots, converting
 * between screen and data coordinates, and the crosshair. PlotView implements it; the static
 * members serve the plot actions that PlotView hands to each plot.
 */
public abstract class PlotController {

    public abstract ChartModel getChart();

    public abstract ChartWindowConfig getWindowConfig();

    public abstract AnnotatedPlot getPrimaryPlot();

    public abstract boolean isPrimaryPlot(AnnotatedPlot plot);

    public abstract AnnotatedPlot getPlotByName(String plotId);

    public abstract int getVolumeEnabled();

    public abstract boolean isNotifyEnabled();

    public abstract void setNotifyEnabled(boolean val);

    public abstract double screenToDomain(double screenVal, Rectangle2D area, XYPlot plot);

    public abstract double domainToScreen(double domainVal, Rectangle2D area, XYPlot plot);

    public abstract double screenToRange(double screenVal, Rectangle2D area, XYPlot plot);

    public abstract double rangeToScreen(double rangeVal, Rectangle2D area, XYPlot plot);

    public abstract String formatValue(double val, XYPlot plot, int rangeAxisIndex);

    public abstract void refreshDataAndAxes();

    public abstract double getPrimaryRangeScale();

    public abstract double getRangeScale(AnnotatedPlot plot);

    public abstract double getAxisScale();

    public abstract double getCrosshairDomain();

    public abstract boolean isDomainCrosshairOn();

    public abstract boolean isRangeCrosshairOn();

    /** Shows or hides the crosshair line across the time axis. */
    public abstract void setDomainCrosshairOn(boolean val);

    public abstract void setRangeCrosshairOn(boolean val);

    /** Moves the crosshair to the screen point (x, y) of the area. */
    public abstract void update(int x, int y, Rectangle2D area);

    /** Takes the crosshair off again. */
    public abstract void reset();

    /** Pixels the data area is inset by, at the side of the time axis. */
    public abstract int getMargin();

    /** Pixels the data area is inset by before pixels become data values. */
    public abstract int getInset();

    abstract void detachDatasets(XYPlot plot);

    abstract void styleCrosshair(XYPlot plot, Paint paint, Stroke style);

    abstract TwsGraphSettings getCurrentSettings();

    /** Closes the sub plot of this label. */
    abstract void closePlot(String label);

    public ChartModel getChartPanel() {
        return getChart();
    }

    public AnnotatedPlot getMainPlot() {
        return getPrimaryPlot();
    }

    public XYPlot getXYPlot() {
        return getPrimaryPlot();
    }

    public boolean isPricePlot(AnnotatedPlot plot) {
        return isPrimaryPlot(plot);
    }

    public double xToTime(double x, Rectangle2D area, XYPlot plot) {
        return screenToDomain(x, area, plot);
    }

    public double timeToX(long time, Rectangle2D area, XYPlot plot) {
        return domainToScreen(time, area, plot);
    }

    public double yToValue(double y, Rectangle2D area, XYPlot plot) {
        return screenToRange(y, area, plot);
    }

    public double pixelToDomainX(int x, Rectangle2D area, XYPlot plot) {
        return screenToDomain(x, area, plot);
    }

    public double pixelToRangeY(int y, Rectangle2D area, XYPlot plot) {
        return screenToRange(y, area, plot);
    }

    public int domainToPixelX(double domain, Rectangle2D area, XYPlot plot) {
        return (int) Math.round(domainToScreen(domain, area, plot));
    }

    public int rangeToPixelY(double range, Rectangle2D area, XYPlot plot) {
        return (int) Math.round(rangeToScreen(range, area, plot));
    }

    /** How near in time a point must be to hit something: a share of the visible time span. */
    public double hitWidth() {
        return getAxisScale();
    }

    /** How near in value a point must be to hit something in the plot. */
    public double hitHeight(AnnotatedPlot plot) {
        return getRangeScale(plot);
    }

    /** The area shrunk by inset pixels on every side. */
    public static Rectangle2D insetArea(Rectangle2D area, int inset) {
        return new Rectangle2D.Double(area.getX() + inset, area.getY() + inset,
                Math.max(0, area.getWidth() - 2 * inset), Math.max(0, area.getHeight() - 2 * inset));
    }

    static void refreshPlot(PlotController owner, AnnotatedPlot plot) {
        owner.detachDatasets(plot);
    }

    static void applyPaintStroke(PlotController owner, AnnotatedPlot plot, Paint paint, Stroke stroke) {
        owner.styleCrosshair(plot, paint, stroke);
    }

    static boolean getSeriesRenderer(PlotController owner) {
        return owner.isNotifyEnabled();
    }

    static boolean isRangeCrosshairOn(PlotController owner) {
        return owner.isRangeCrosshairOn();
    }

    static boolean isDomainCrosshairOn(PlotController owner) {
        return owner.isDomainCrosshairOn();
    }

    static double getCrosshairDomain(PlotController owner) {
        return owner.getCrosshairDomain();
    }

    static void addLabel(PlotController owner, String label) {
        owner.closePlot(label);
    }

    static ChartModel getOrderManager(PlotController owner) {
        return owner.getChart();
    }

    static ChartModel getChartPanel(PlotController owner) {
        return owner.getChart();
    }

    static TwsGraphSettings getGraphSettings(PlotController owner) {
        return owner.getCurrentSettings();
    }

    /** Whether the overlay items show their alternate icon; a plain flag, off by default. */
    public static boolean volumeSupported;

    static boolean isVolumeSupported() {
        return volumeSupported;
    }

    /** The screen position of a price on the price axis of the given axis key (primary or dual). */
    public abstract double rangeOfAxisToScreen(double rangeVal, Rectangle2D area, XYPlot plot, int index);

    /**
     * The price at the y pixel, on the nearest step of the increment (its offset, plus whole
     * steps); the plain value when the increment has no step.
     */
    public double yToPrice(double y, Rectangle2D area, AnnotatedPlot plot, Increment increment) {
        double value = yToValue(y, area, plot);
        if (increment == null || !(increment.getValue() > 0)) {
            return value;
        }
        return increment.getOffset() + Math.round((value - increment.getOffset()) / increment.getValue()) * increment.getValue();
    }
}
