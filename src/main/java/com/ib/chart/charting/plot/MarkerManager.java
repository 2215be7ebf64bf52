/*
 * Keeps the temporary markers that the plot draws in the TEMPORARY state, in a plain list, and
 * turns pixel positions into data positions for them. After each add, remove or move, it calls
 * refresh on the owning plot; that call reaches ChartPlot.redraw, which calls drawMarkers, so the
 * list is drawn again right away. collectAxisTicks reads the same list to build colored ticks for
 * an axis.
 */
package com.ib.chart.charting.plot;

import com.ib.chart.AxisChartMarker;
import com.ib.chart.ChartMarkerRenderer;
import com.ib.chart.charting.ChartMarkerState;
import com.ib.chart.charting.ChartPainter;
import com.ib.chart.charting.axis.ColoredTick;
import com.ib.chart.charting.axis.PriceAxis;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import chart.settings.ChartColorMgr;

import belvalio.chart.TwsAxisMarker;
import belvalio.chart.TwsChartMarker;

import org.jfree.ui.RectangleEdge;

/**
 * Keeps the temporary markers shown on a chart plot.
 */
public class MarkerManager {
    /**
     * Used to convert nothing itself; it is called only to refresh after changes.
     */
    private final ChartPlot plot;
    private final PlotController transform;

    /** Markers currently on the chart. */
    private final List markers = new ArrayList();

    public MarkerManager(
            final ChartPlot plot,
            final PlotController transform) {

        this.plot = plot;
        this.transform = transform;
    }

    /**
     * Draws every marker in the temporary state.
     */
    public void drawMarkers(final ChartColorMgr colorMgr, final ChartPainter graphics) {

        java.util.Iterator recurse;
        TwsChartMarker marker;

        // The loop's update clause does the drawing, so each marker is fetched in the body and
        // then drawn, in list order.
        for (recurse = this.markers.iterator(); recurse.hasNext(); ChartMarkerRenderer.addMarker(marker,
                ChartMarkerState.TEMPORARY, this.transform, colorMgr, graphics)) {

            marker = (TwsChartMarker) recurse.next();
        }
    }

    /**
     * Adds a tick for each axis marker to the list.
     */
    public void collectAxisTicks(
            final List axisTickList,
            final PriceAxis axis,
            final RectangleEdge edge,
            final ChartColorMgr colorMgr,
            final ChartPainter graphics) {

        java.util.Iterator recurse;

        for (recurse = this.markers.iterator(); recurse.hasNext();) {
            TwsChartMarker marker = (TwsChartMarker) recurse.next();

            // Only AxisChartMarker entries give ticks, and a null tick is skipped.
            if (marker instanceof AxisChartMarker) {
                final ColoredTick coloredTick = (((AxisChartMarker) marker).createAxis(axis, edge, colorMgr, graphics));

                if (coloredTick != null) {
                    axisTickList.add(coloredTick);
                }
            }
        }
    }

    /**
     * Clear all chart markers.
     */
    public void clear() {
        // No refresh follows, so cleared markers stay drawn until the next redraw.
        this.markers.clear();
    }

    public void addMarker(final TwsChartMarker mark) {
        this.markers.add(mark);
        this.plot.refresh();
    }

    /**
     * Converts a pixel position to data coordinates and places the marker there.
     */
    public void moveMarker(
            final double pixelX,
            final double pixelY,
            final AnnotatedPlot target,
            final Rectangle2D plotFrame,
            final TwsChartMarker mark) {

        final double dataX = this.transform.xToTime(pixelX, plotFrame, target);
        final double dataY = this.transform.yToValue(pixelY, plotFrame, target);

        this.setMarkerPosition(dataX, dataY, target, mark);
    }

    /**
     * Helper method for placement of chart markers.
     */
    public void setMarkerPosition(
            final double dataX,
            final double dataY,
            final AnnotatedPlot target,
            final TwsChartMarker mark) {

        // A null marker or plot is ignored without a refresh.
        if ((mark != null) && (target != null)) {
            mark.setPosition(dataX, dataY);
            mark.setPlotId(target.getPlotId());

            this.plot.refresh();
        }
    }

    /**
     * Remove a marker from the drawing canvas.
     */
    public void removeMarker(final TwsChartMarker marker) {
        this.markers.remove(marker);
        this.plot.refresh();
    }

    /**
     * Method used to position markers along the axis.
     */
    public void addAxisMarkers(
            final double pixelX,
            final double pixelY,
            final Rectangle2D plotFrame,
            final TwsAxisMarker axisMarker,
            final TwsAxisMarker otherAxisMarker) {

        // Both markers are converted against the main plot, whichever plot the pointer is over.
        final double dataX = this.transform.xToTime(pixelX, plotFrame, this.transform.getMainPlot());
        final double dataY = this.transform.yToValue(pixelY, plotFrame, this.transform.getMainPlot());

        axisMarker.setPosition(dataX, dataY);
        otherAxisMarker.setPosition(dataX, dataY);

        this.markers.add(axisMarker);
        this.markers.add(otherAxisMarker);
        this.plot.refresh();
    }

    /**
     * Remove a pair of axial markers.
     */
    public void removeAxisMarkers(final TwsAxisMarker axisMarker, final TwsAxisMarker otherAxisMarker) {
        // Each call removes one occurrence, followed by a single refresh.
        this.markers.remove(axisMarker);
        this.markers.remove(otherAxisMarker);
        this.plot.refresh();
    }
}
