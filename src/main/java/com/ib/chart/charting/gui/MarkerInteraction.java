/*
 * Mouse tool that drags one chart marker, either a chart annotation with two end points, a text
 * annotation or an axis marker, and records the move as an edit pushed to the viewport. It keeps
 * two markers: in MarkerContextMenu.mode 0 with isAnnotation, marker is a copy being edited and
 * dragMarker the original; in mode 0 otherwise, marker is the original and dragMarker a copy.
 * onPress stores the pixel state of the marker and shows it as a temporary marker, onDrag moves it
 * and repaints, and onRelease commits an edit or resets. Presses must come before drags, because
 * each drag reads the pixel offsets the press stored.
 */
package com.ib.chart.charting.gui;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import com.ib.chart.charting.ChartEdit;
import com.ib.chart.charting.ChartModel;
import com.ib.chart.charting.plot.AnnotatedPlot;
import com.ib.chart.charting.plot.ChartPlot;

import belvalio.chart.TwsAxisMarker;
import belvalio.chart.TwsChartAnnotation;
import belvalio.chart.TwsChartMarker;
import belvalio.chart.TwsTextAnnotation;

import jutils.StringUtils;

import trader.alert.data.AlertData;

public class MarkerInteraction extends MouseToolBase {
    private final ChartModel chartHost;
    private final boolean isAnnotation;
    private TwsChartMarker marker;
    private final TwsChartMarker dragMarker;

    /**
     * Offset from the press point to the text annotation's anchor pixel, so the anchor keeps its
     * distance from the pointer during the drag.
     */
    private int startX;
    private int startY;
    /**
     * The press pixel and both end pixels at press time; each drag adds the total pointer movement
     * to these, instead of moving from the last drawn position.
     */
    private int pressX;
    private int pressY;
    private int annotX1;
    private int annotY1;
    private int annotX2;
    private int annotY2;

    TwsChartMarker getMarker() {
        return this.marker;
    }

    TwsChartMarker getDragMarker() {
        return this.dragMarker;
    }

    public MarkerInteraction(ChartModel chartHost, ChartPlot plot, TwsChartMarker marker, boolean isAnnotation) {
        super(plot);

        int mode = MarkerContextMenu.mode;
        this.chartHost = chartHost;
        this.isAnnotation = isAnnotation;

        // In mode 0 the edit is done on a copy for annotations and on the original otherwise, the
        // other reference being kept for the commit or the reset.
        if (mode == 0 && this.isAnnotation) {
            this.marker = marker.copy();
            this.dragMarker = marker;
            this.initAnnotationMarker();
        } else {
            if (mode == 0) {
                this.marker = marker;
            }

            this.dragMarker = marker.copy();
        }
    }

    // The edited copy of an axis marker drops its alert
    private void initAnnotationMarker() {
        // Only axis markers carry alerts; other markers are left as they are.
        if (!this.marker.isAxisMarker()) {
            return;
        }

        TwsAxisMarker axisMarker = (TwsAxisMarker) this.marker;
        if (axisMarker.hasAlert()) {
            axisMarker.setAlert((AlertData) null);
        }
    }

    public Cursor getCursor() {
        // Crosshair for annotation edits, move cursor for other markers.
        return this.isAnnotation ? CursorTypes.CROSSHAIR : CursorTypes.MOVE;
    }

    @Override
    public void onPress(MouseEvent event, Rectangle2D data, AnnotatedPlot plot) {
        int mode = MarkerContextMenu.mode;
        boolean annotation = this.isAnnotation;
        if (mode == 0) {
            // A marker being moved is deleted from the plot first, so only the temporary marker is
            // drawn while it moves.
            if (!annotation) {
                this.getPlot().deleteMarker(this.marker, false);
            }

            // From here the marker's own type chooses the press state: chart annotations store
            // both end points and return, text annotations store the anchor offset; each path adds
            // the marker as temporary.
            annotation = this.marker.isChartAnnotation();
        }

        if (mode == 0) {
            if (annotation) {
                this.prepareDragAnnotationArrow((TwsChartAnnotation)this.marker, event, data, plot);
                this.getPlot().addTemporaryMarker(this.marker);
                return;
            }

            annotation = this.marker.isTextAnnotation();
        }

        if (annotation) {
            this.prepareDragTextAnnotation((TwsTextAnnotation)this.marker, event, data, plot);
        }

        this.getPlot().addTemporaryMarker(this.marker);
    }

    private void prepareDragTextAnnotation(TwsTextAnnotation annotation, MouseEvent event, Rectangle2D data, AnnotatedPlot plot) {
        double annoX = this.domainToPixelX(annotation.getX(), data, plot);
        double annoY = this.rangeToPixelY(annotation.getY(), data, plot);
        // Example: anchor at pixel (200, 150) and press at (190, 140) give offset (10, 10), so a
        // drag to (300, 200) puts the anchor at (310, 210).
        this.startX = (int)Math.round(annoX - event.getX());
        this.startY = (int)Math.round(annoY - event.getY());
    }

    private void prepareDragAnnotationArrow(TwsChartAnnotation annotation, MouseEvent event, Rectangle2D data, AnnotatedPlot plot) {
        this.pressX = event.getX();
        this.pressY = event.getY();
        this.annotX1 = (int)this.domainToPixelX(annotation.getX(), data, plot);
        this.annotY1 = (int)this.rangeToPixelY(annotation.getY(), data, plot);
        this.annotX2 = (int)this.domainToPixelX(annotation.getEndX(), data, plot);
        this.annotY2 = (int)this.rangeToPixelY(annotation.getEndY(), data, plot);
    }

    public void onDrag(MouseEvent event, Rectangle2D data, AnnotatedPlot plot) {
        // A failed move, such as the pointer leaving the marker's plot, skips the repaint and
        // leaves the marker where it was.
        if (MarkerContextMenu.mode == 0 && !this.moveMarker(event.getX(), event.getY(), data, plot)) {
            return;
        }

        this.getPlot().refreshChart();
    }

    public void onRelease(MouseEvent event, Rectangle2D data, AnnotatedPlot plot) {
        int mode = MarkerContextMenu.mode;
        // A release in another mode or off the marker's plot removes the temporary marker and, for
        // non-annotation edits, ends the edit on dragMarker.
        if (mode != 0 || !this.moveMarker(event.getX(), event.getY(), data, plot)) {
            this.reset();
            return;
        }

        if (this.isAnnotation) {
            // Each edit is committed before it is pushed, so the change is already applied when it
            // enters the viewport's stack.
            VisibilityToggle edit = new VisibilityToggle(this, null);
            edit.commit();
            this.getPlot().getViewport().push(edit);
            this.refresh();
            return;
        }

        // The edit is ended on the moved marker and the task receives a copy of its final state,
        // so later changes to marker do not alter the recorded edit.
        this.getPlot().endMarkerEdit(this.marker, false);
        MarkerEditTask edit = new MarkerEditTask(this, this.marker.copy());
        edit.commit();
        this.getPlot().getViewport().push(edit);
        this.refresh();
    }

    public void reset() {
        this.refresh();
        // In mode 0 an annotation edit stops after removing the temporary marker; otherwise the
        // edit is ended on dragMarker, the copy made at construction.
        if (MarkerContextMenu.mode == 0 && this.isAnnotation) {
            return;
        }

        this.getPlot().endMarkerEdit(this.dragMarker, false);
    }

    private boolean moveMarker(int x, int y, Rectangle2D data, AnnotatedPlot plot) {
        int mode = MarkerContextMenu.mode;
        if (plot == null) {
            return false;
        }

        // Markers move only within their own plot, matched by plot name; with no plot under the
        // pointer the move fails.
        boolean annotation = StringUtils.isEqual(this.marker.getPlotName(), plot.getName());
        if (mode == 0) {
            if (!annotation) {
                return false;
            }

            if (this.marker.isChartAnnotation()) {
                this.markXY((TwsChartAnnotation)this.marker, x, y, data, plot);
                return true;
            }

            if (this.marker.isTextAnnotation()) {
                this.dragTextAnnotation((TwsTextAnnotation)this.marker, x, y, data, plot);
                return true;
            }

            // Axis markers are placed at the data coordinates of the pointer, and an attached
            // alert is refreshed so it follows the new level; any other marker type still returns
            // true without moving.
            annotation = this.marker.isAxisMarker();
        }

        if (mode != 0) {
            return annotation;
        }

        if (annotation) {
            double px = this.pixelToDomainX(x, data, plot);
            double py = this.pixelToRangeY(y, data, plot);
            TwsAxisMarker axisMarker = (TwsAxisMarker)this.marker;
            this.getPlot().placeAxisMarker(axisMarker, px, py, plot);
            if (axisMarker.hasAlert()) {
                this.chartHost.getAlerts().refreshAlert(axisMarker);
            }
        }

        return true;
    }

    private void dragTextAnnotation(TwsTextAnnotation annotation, int x, int y, Rectangle2D data, AnnotatedPlot plot) {
        double px = this.pixelToDomainX(x + this.startX, data, plot);
        double py = this.pixelToRangeY(y + this.startY, data, plot);
        annotation.setPosition(px, py);
    }

    private void markXY(TwsChartAnnotation annotation, int x, int y, Rectangle2D data, AnnotatedPlot plot) {
        // Example: press (100, 100) with ends at (50, 80) and (150, 120), pointer at (110, 95): dx
        // 10 and dy -5 give ends (60, 75) and (160, 115) before conversion.
        int dx = x - this.pressX;
        int dy = y - this.pressY;
        double x1 = this.pixelToDomainX(this.annotX1 + dx, data, plot);
        double x2 = this.pixelToDomainX(this.annotX2 + dx, data, plot);
        double y1 = this.pixelToRangeY(this.annotY1 + dy, data, plot);
        double y2 = this.pixelToRangeY(this.annotY2 + dy, data, plot);
        annotation.setPoints(x1, y1, x2, y2);
    }

    private void refresh() {
        // Only the temporary marker is removed; the marker's stored data is kept.
        this.getPlot().removeTemporaryMarker(this.marker);
    }

    /**
     * Give package code the two markers and the chart host.
     */
    static TwsChartMarker accessDragMarker(MarkerInteraction interaction) {
        return interaction.dragMarker;
    }

    static TwsChartMarker accessMarker(MarkerInteraction interaction) {
        return interaction.marker;
    }

    static ChartModel accessChartHost(MarkerInteraction interaction) {
        return interaction.chartHost;
    }
}
