/*
 * Mouse tool that drives its handler without a held button. A handler is installed and pressed
 * explicitly, plain mouse moves then act as drags, and a click finishes with a release followed by
 * a parent notification.
 */
package com.ib.chart.charting.gui;

import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import com.ib.chart.charting.ChartModel;
import com.ib.chart.charting.plot.ChartPlot;

public class ActiveTool extends BaseChartTool {
    public ActiveTool(PositionListener parent) {
        super(parent);
    }

    public ActiveTool(ChartPlot plot, ChartModel model) {
        super(plot, model);
    }

    /**
     * Installs the given handler and passes the press event to it.
     */
    public void pressWithTool(ChartMouseHandler tool, MouseEvent me, Rectangle2D dataArea) {
        // set tool before press
        super.setTool(tool);
        handlePress(me, dataArea);
    }

    @Override
    public void mouseMoved(MouseEvent me, Rectangle2D dataArea) {
        super.mouseMoved(me, dataArea);
        // Each move is fed to the handler as a drag, so after pressWithTool the handler tracks the
        // pointer until a click reaches handleRelease.
        handleDrag(me, dataArea);
    }

    @Override
    public void mouseClicked(MouseEvent me, Rectangle2D dataArea) {
        handleRelease(me, dataArea);
        notifyParent();
    }
}
