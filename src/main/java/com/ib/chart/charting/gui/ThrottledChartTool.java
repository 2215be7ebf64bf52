package com.ib.chart.charting.gui;

import com.ib.chart.charting.ChartModel;
import com.ib.chart.charting.plot.ChartPlot;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;

/**
 * Chart tool that handles drags at most once per second.
 */
public class ThrottledChartTool extends ChartInteraction {
    
    /**
     * Starts at 0, so the first drag is always handled.
     */
    private long nextAllowedTime;
    private static final int THROTTLE_MILLIS = 1000;

    public ThrottledChartTool(ChartPlot plot, ChartModel model) {
        super(plot, model);
    }
    
    /* (non-Javadoc)
     * @see com.ib.chart.charting.gui.ChartInteraction#getCursor()
     */
    @Override
    public Cursor getCursor() {
        return getChart().getViewState().isActive() ? CursorTypes.ACTIVE_DRAG : CursorTypes.DEFAULT_DRAG;
    }
    
    /* (non-Javadoc)
     * @see com.ib.chart.charting.gui.ChartInteraction#onThrottledDrag(java.awt.event.MouseEvent, java.awt.geom.Rectangle2D)
     */
    @Override
    public void onThrottledDrag(MouseEvent event, Rectangle2D dataArea) {
        long ttm = System.currentTimeMillis();
        if (MarkerContextMenu.mode == 0) {
            // Strict comparison: a drag arriving exactly at the deadline is skipped.
            if (nextAllowedTime < ttm) {
                int x = event.getX();
                getChart().dragTo(x, dataArea, getSourcePlot(event));
                // Moved forward only by a handled drag, so skipped ones do not put it off.
                nextAllowedTime = ttm + THROTTLE_MILLIS;
            }
        }
    }
    
    @Override
    public DescriptionTag getTag() {
        return TagConstants.THROTTLED_CHART_TOOL;
    }

    public boolean allowsDrag() {
        return true;
    }

}
