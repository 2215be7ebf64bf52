/*
 * Conventional press-drag-release tool. Presses and releases go straight to the current handler,
 * and drags also report the pointer through notifyMouse. A release notifies the parent only after
 * the handler has finished with it.
 */
package com.ib.chart.charting.gui;

import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import com.ib.chart.charting.ChartModel;
import com.ib.chart.charting.plot.ChartPlot;

public class DefaultTool extends BaseChartTool {
    public DefaultTool(PositionListener parent) {
        super(parent);
    }

    public DefaultTool(ChartPlot plot, ChartModel model) {
        super(plot, model);
    }

    @Override
    public void mousePressed(MouseEvent me, Rectangle2D dataArea) {
        handlePress(me, dataArea);
    }

    @Override
    public void mouseDragged(MouseEvent me, Rectangle2D dataArea) {
        handleDrag(me, dataArea);
        notifyMouse(me, dataArea);
    }

    @Override
    public void mouseReleased(MouseEvent me, Rectangle2D dataArea) {
        handleRelease(me, dataArea);
        notifyParent();
    }
}
