/*
 * Base for chart mouse tools that forward press, drag and release to a swappable
 * ChartMouseHandler. Cursor, tag and active state all come from the current handler. That handler
 * starts as one NullMouseHandler shared by every instance of every subclass. Subclasses map raw
 * mouse events onto handlePress, handleDrag and handleRelease, and each of these first looks up
 * the plot under the pointer.
 */
package com.ib.chart.charting.gui;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import com.ib.chart.charting.ChartModel;
import com.ib.chart.charting.plot.AnnotatedPlot;
import com.ib.chart.charting.plot.ChartPlot;
import trader.common.tag.DescriptionTag;

public abstract class BaseChartTool extends DelegatingChartTool {
    /**
     * A single static instance is shared across tools; hasCustomTool relies on identity comparison
     * with it.
     */
    private static final ChartMouseHandler defaultTool = new NullMouseHandler();
    private ChartMouseHandler tool = defaultTool;

    /** Defaults to the shared NullMouseHandler. */
    protected ChartMouseHandler getTool() {
        return tool;
    }

    /** Passing null sets the tool to the default handler */
    protected void setTool(ChartMouseHandler newTool) {
        // In mode 0 a null argument falls back to the shared default, so getTool does not return
        // null after such a call.
        if (MarkerContextMenu.mode==0) {
            if (newTool == null) {
                newTool = defaultTool;
            }
        }
        tool = newTool;
    }

    public BaseChartTool(PositionListener parent) {
        super(parent);
    }

    public BaseChartTool(ChartPlot plot, ChartModel model) {
        super(plot, model);
    }

    @Override
    public Cursor getCursor() {
        return getTool().getCursor();
    }

    @Override
    public void reset() {
        getTool().reset();
        super.reset();
    }

    @Override
    public void mouseMoved(MouseEvent me, Rectangle2D dataArea) {
        super.mouseMoved(me, dataArea);
        notifyMouse(me, dataArea);
    }

    @Override
    public boolean isActive() {
        return tool.isActive();
    }

    @Override
    public boolean isDraggable() {
        return true;
    }

    @Override
    public DescriptionTag getTag() {
        return tool.getTag();
    }

    protected ChartMouseHandler getDefaultTool() {
        return defaultTool;
    }

    protected boolean hasCustomTool() {
        return getTool() != defaultTool;
    }

    protected void handlePress(MouseEvent me, Rectangle2D dataArea) {
        AnnotatedPlot pw = plotAt(me);
        // A press outside every plot is dropped before it reaches the handler. Drag and release
        // below pass the plot even when plotAt returns null, so handlers receive a null plot
        // there.
        if (pw == null) {
            return;
        }

        getTool().onPress(me, dataArea, pw);
    }

    protected void handleDrag(MouseEvent me, Rectangle2D dataArea) {
        AnnotatedPlot pw = plotAt(me);
        getTool().onDrag(me, dataArea, pw);
    }

    protected void handleRelease(MouseEvent me, Rectangle2D dataArea) {
        AnnotatedPlot pw = plotAt(me);

        getTool().onRelease(me, dataArea, pw);
    }
}
