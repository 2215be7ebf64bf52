/*
 * Base for chart mouse tools: it holds the plot and the chart model and gives nearly every mouse
 * hook an empty or false default, so subclasses override only what they use. Pointer movement
 * carries the shared work: it pushes the two enable flags to the chart's hover tracking and hover
 * info, finds the annotated plot under the pointer, reports the position to the chart, and calls
 * onAnnotationChanged when the pointer reaches a different plot. Drags go to onThrottledDrag,
 * cancel goes through deactivate, and updateCursor replays a move. The coordinate helpers turn
 * pixels into time and value through the plot's transform.
 */
package com.ib.chart.charting.gui;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import com.ib.chart.charting.ChartModel;
import com.ib.chart.charting.plot.AnnotatedPlot;
import com.ib.chart.charting.plot.ChartPlot;

import trader.common.chart.ChartTool;
import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;

public abstract class ChartInteraction implements InteractionHandler, ChartTool {
    private static final double SCALE_STEP = 0.05D;
    private final ChartPlot plot;
    private final ChartModel chart;
    /**
     * Both flags start true and are copied into the chart on every mouseMoved, so a change through
     * setEnabledA or setEnabledB takes effect on the next move.
     */
    private boolean enabledA = true;
    private boolean enabledB = true;
    /**
     * The plot found at the last move in MarkerContextMenu.mode 0, compared with the next lookup
     * so onAnnotationChanged fires once per change instead of once per move.
     */
    private transient AnnotatedPlot hoveredArea;

    protected ChartPlot getPlot() {
        return this.plot;
    }

    protected ChartModel getChart() {
        return this.chart;
    }

    protected void setEnabledA(boolean value) {
        this.enabledA = value;
    }

    protected void setEnabledB(boolean value) {
        this.enabledB = value;
    }

    public ChartInteraction(ChartPlot plot, ChartModel chart) {
        this.plot = plot;
        this.chart = chart;
    }

    public void endDrag(MouseEvent event, Rectangle2D data) {
    }

    public void mouseEntered2(MouseEvent event, Rectangle2D data) {
    }

    /**
     * cancel calls this, so a subclass that overrides deactivate also changes what cancel does.
     */
    public void deactivate() {
        this.getChart().cancelInteraction();
    }

    /**
     * getToolCursor returns this value, so overriding getCursor changes both.
     */
    public Cursor getCursor() {
        return this.getChart().getSettings().isShowCrosshair() ? CursorTypes.CROSSHAIR : CursorTypes.DEFAULT;
    }

    public boolean isInteracting() {
        return false;
    }

    public void mouseMoved(MouseEvent event, Rectangle2D data) {
        // The flags are set before mouseMovedTo so the chart handles this move with this tool's
        // settings.
        this.getChart().setHoverTracking(this.enabledA);
        this.getChart().setHoverInfo(this.enabledB);

        // Find annotation plot at current mouse position
        AnnotatedPlot plot = this.findAnnotationAt(event);
        this.getChart().mouseMovedTo((double) event.getX(), (double) event.getY(), data, plot);

        // Moving onto empty space stores null without a notice; returning to the same plot
        // afterwards then counts as a change and notifies again.
        if (MarkerContextMenu.mode == 0) {
            // If switched to a different annotation plot, notify
            if (plot != null && plot != this.hoveredArea) {
                this.onAnnotationChanged(plot);
            }
            this.hoveredArea = plot;
        }
    }

    public void mousePressed(MouseEvent event, Rectangle2D data) {
    }

    public boolean updateHover(MouseEvent event, Rectangle2D data) {
        return false;
    }

    public void mouseReleased(MouseEvent event, Rectangle2D data) {
    }

    public DescriptionTag getTag() {
        return TagConstants.DEFAULT;
    }

    protected void onAnnotationChanged(AnnotatedPlot plot) {
    }

    public AnnotatedPlot findAnnotationAt(MouseEvent event) {
        // Both lookups go through the graph panel: this one by the event, the next by raw pixel
        // coordinates.
        return this.getChart().getChartModel().getGraphPanel().getPlotAreaAt(event);
    }

    public AnnotatedPlot findAnnotationAtPoint(int x, int y) {
        return this.getChart().getChartModel().getGraphPanel().findPlotArea(x, y);
    }

    protected double toDataX(int x, Rectangle2D data, AnnotatedPlot plot) {
        // The result depends on the plot passed, because the transform maps pixels within that
        // plot's area and the given data rectangle.
        return this.getPlot().getTransform().xToTime(x, data, plot);
    }

    protected double toDataY(int y, Rectangle2D data, AnnotatedPlot plot) {
        return this.getPlot().getTransform().yToValue(y, data, plot);
    }

    protected void handleExtra(MouseEvent event, Rectangle2D data) {
    }

    public void mouseClicked(MouseEvent event, Rectangle2D data) {
    }

    /**
     * A drag goes to the throttled drag hook, which tools that follow drags override.
     */
    public void mouseDragged(MouseEvent event, Rectangle2D data) {
        this.onThrottledDrag(event, data);
    }

    public void onThrottledDrag(MouseEvent event, Rectangle2D data) {
    }

    public void mouseExited() {
    }

    /**
     * Presses of buttons other than the left one are not for the tool unless it says so.
     */
    public boolean accepts(MouseEvent event, Rectangle2D data) {
        return false;
    }

    public boolean needsRepaint() {
        return false;
    }

    public Cursor getToolCursor() {
        return this.getCursor();
    }

    /**
     * Ends the interaction without applying it.
     */
    public void cancel() {
        this.deactivate();
    }

    /** The plot under the pointer, which a drag moves. */
    protected AnnotatedPlot getSourcePlot(MouseEvent event) {
        return this.findAnnotationAt(event);
    }

    protected void setXCursorVisible(boolean visible) {
        this.getPlot().getTransform().setDomainCrosshairOn(visible);
    }

    protected void setYCursorVisible(boolean visible) {
        this.getPlot().getTransform().setRangeCrosshairOn(visible);
    }

    /**
     * Tracks the pointer where a gesture ended, so hover and cursor match its new place.
     */
    protected void updateCursor(MouseEvent event, Rectangle2D data) {
        // Replaying the end point as a move reruns the hover flags, the position report and the
        // annotation-change check.
        this.mouseMoved(event, data);
    }
}
