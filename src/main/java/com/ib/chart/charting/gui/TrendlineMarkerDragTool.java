/*
 * Mouse tool that drags a chart marker. On each drag step it moves a secondary (temporary) marker,
 * and the primary marker too, to the domain and range values under the pointer, then removes the
 * temporary marker; on release it refreshes the plot. Axis markers are placed directly through the
 * plot. Other markers move the temporary marker through the plot and copy the position onto the
 * primary marker when the two differ. Subclasses narrow which plots accept a drag through
 * isPlotValid.
 */
package com.ib.chart.charting.gui;

import com.ib.chart.charting.plot.AnnotatedPlot;
import com.ib.chart.charting.plot.ChartPlot;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import belvalio.chart.TwsAxisMarker;
import belvalio.chart.TwsChartAnnotation;
import belvalio.chart.TwsChartMarker;

import trader.common.tag.DescriptionTag;

/**
 * Mouse tool that drags a chart marker together with an optional secondary marker.
 */
public class TrendlineMarkerDragTool extends MouseToolBase {

    private final Cursor cursor;
    private final TwsChartMarker secondaryMarker;
    private final TwsChartMarker marker;
    private final DescriptionTag tag;

    public TrendlineMarkerDragTool(ChartPlot plot, TwsChartMarker marker, DescriptionTag tag) {
        // With one marker, that marker is its own secondary marker, so in mode 0 moveMarkers stops
        // after moving the temporary marker.
        this(plot, marker, marker, tag);
    }

    public TrendlineMarkerDragTool(ChartPlot plot, TwsChartMarker marker, TwsChartMarker secondaryMarker,
            DescriptionTag tag) {
        super(plot);
        this.marker = marker;
        this.secondaryMarker = secondaryMarker;
        this.tag = tag;

        // In mode 0 annotation markers are refused at construction, before the cursor is chosen.
        if (MarkerContextMenu.mode == 0 && this.marker instanceof TwsChartAnnotation) {
            throw new IllegalArgumentException("Should not be used for freehand trendlines, move() is not implemented.");
        }

        // The cursor is chosen once from the marker's alternate flag; later changes to the flag do
        // not affect it.
        this.cursor = this.marker.isAlternate() ? CursorTypes.ALTERNATE_MARKER_DRAG : CursorTypes.MARKER_DRAG;
    }

    public Cursor getCursor() {
        return cursor;
    }

    public void reset() {
        removeSecondaryMarker();
    }

    public void onDrag(MouseEvent event, Rectangle2D dataArea, AnnotatedPlot sourcePlot) {
        if (MarkerContextMenu.mode == 0) {
            boolean changed = moveMarkers(event, dataArea, sourcePlot);
            // The primary marker is added to the plot only when moveMarkers reports a move, which
            // in mode 0 requires the source plot to pass isPlotValid.
            if (changed)
                getPlot().addMarker(marker);
        }
        // This runs even when nothing moved, so every drag step ends with the temporary marker
        // removed from the plot.
        removeSecondaryMarker();
    }

    public void onRelease(MouseEvent event, Rectangle2D dataArea, AnnotatedPlot sourcePlot) {
        if (MarkerContextMenu.mode == 0) {
            // The release repeats the final move; if the plot is not valid, the refresh is
            // skipped.
            if (!moveMarkers(event, dataArea, sourcePlot))
                return;
        }
        getPlot().refresh();
    }

    @Override
    public DescriptionTag getTag() {
        return this.tag;
    }

    protected boolean isPlotValid(AnnotatedPlot plot) {
        // Base rule: any non-null plot accepts a drag; AxisMarkerDragTool narrows it further.
        return plot != null;
    }

    private void removeSecondaryMarker() {
        getPlot().removeTemporaryMarker(secondaryMarker);
    }

    private boolean moveMarkers(MouseEvent event, Rectangle2D dataArea, AnnotatedPlot sourcePlot) {
        int mode = MarkerContextMenu.mode;
        // outside mode 0 the validity flag is used as the x position
        int x = isPlotValid(sourcePlot) ? 1 : 0;
        // In mode 0 an invalid plot returns false here and nothing moves; otherwise x becomes the
        // pointer's pixel x, so a valid plot with the pointer at pixel 240 gives x = 240.
        if (mode == 0) {
            if (x == 0) return false;
            x = event.getX();
        }
        int y = event.getY();
        // Outside mode 0 only the secondary marker receives setPosition.
        TwsChartMarker target = secondaryMarker;
        if (mode == 0) {
            // Axis markers get the primary and secondary marker set to the same domain and range
            // values, and moveTemporaryMarker is skipped.
            if (secondaryMarker instanceof TwsAxisMarker) {
                getPlot().placeAxisMarker((TwsAxisMarker) secondaryMarker,
                        pixelToDomainX(x, dataArea, sourcePlot),
                        pixelToRangeY(y, dataArea, sourcePlot),
                        sourcePlot
                );
                getPlot().placeAxisMarker((TwsAxisMarker) marker,
                        pixelToDomainX(x, dataArea, sourcePlot),
                        pixelToRangeY(y, dataArea, sourcePlot),
                        sourcePlot
                );
                return true;
            }
            // The plot moves the temporary marker from pixel coordinates itself; if that marker is
            // also the primary one, the move is complete.
            getPlot().moveTemporaryMarker(x, y, dataArea, sourcePlot, secondaryMarker);
            if (marker == secondaryMarker) {
                return true;
            }
            // A distinct primary marker gets the same position, computed below from the pixel
            // coordinates.
            target = marker;
        }

        // Pixel x and y are converted to domain and range values through the data area and the
        // source plot.
        target.setPosition(pixelToDomainX(x, dataArea, sourcePlot),
                pixelToRangeY(y, dataArea, sourcePlot));
        return true;
    }
}
