package com.ib.chart.charting.gui;

import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import com.ib.chart.charting.ChartModel;
import com.ib.chart.charting.plot.AnnotatedPlot;
import com.ib.chart.charting.plot.ChartPlot;

/**
 * A chart tool that a handler runs on its behalf: the handler hears where the pointer goes while
 * the tool works and gets the mouse back when the tool is done. A tool made without a handler
 * reports to nobody.
 */
public class DelegatingChartTool extends ChartInteraction {
    private final PositionListener parent;

    public DelegatingChartTool(PositionListener parent) {
        super(parent.getPlot(), parent.getChart());
        this.parent = parent;
    }

    public DelegatingChartTool(ChartPlot plot, ChartModel model) {
        super(plot, model);
        this.parent = null;
    }

    /** Tells the handler where the pointer is. */
    protected void notifyMouse(MouseEvent me, Rectangle2D dataArea) {
        if (parent != null) {
            parent.updateHover(me, dataArea);
        }
    }

    /** Hands the mouse back to the handler. */
    protected void notifyParent() {
        if (parent != null) {
            parent.resetState();
        }
    }

    /** The plot under the pointer, or null. */
    protected AnnotatedPlot plotAt(MouseEvent me) {
        return findAnnotationAt(me);
    }

    public void reset() {
    }

    public boolean isActive() {
        return false;
    }

    public boolean isDraggable() {
        return false;
    }
}
