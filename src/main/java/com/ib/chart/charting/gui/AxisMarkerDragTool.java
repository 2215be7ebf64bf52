/*
 * Drag tool for an axis marker shown in a title pane. It first runs the inherited marker drag. In
 * mode 0 it then reports the axis marker to the title pane's marker listener as added, but only
 * when the drop plot is valid and the chart view's marker model does not yet hold the marker for
 * the current instrument. In mode 0 plot validity is also narrowed to plots in the chart view's
 * plot group.
 */
package com.ib.chart.charting.gui;

import com.ib.chart.charting.plot.AnnotatedPlot;
import com.ib.chart.charting.plot.ChartPlot;

import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import belvalio.chart.TwsAxisMarker;
import belvalio.chart.TwsChartMarker;

import trader.common.tag.DescriptionTag;

/**
 * Inherits from TrendlineMarkerDragTool
 *
 * @see TrendlineMarkerDragTool
 */
class AxisMarkerDragTool extends TrendlineMarkerDragTool {
    
    final TwsAxisMarker axisMarker;
    final TitlePane owner;

    AxisMarkerDragTool(TitlePane titlePane, ChartPlot plot, TwsChartMarker marker, 
            TwsChartMarker secondaryMarker, DescriptionTag tag, 
            TwsAxisMarker axisMarker) {
        super(plot, marker, secondaryMarker, tag);
        this.owner = titlePane;
        this.axisMarker = axisMarker;
    }

    @Override
    public void onDrag(MouseEvent e, Rectangle2D area, AnnotatedPlot source) {
        int mode = MarkerContextMenu.mode;
        // The inherited drag runs first, so the marker has already moved before its membership is
        // checked.
        super.onDrag(e, area, source);
        
        boolean known = isPlotValid(source);
        if (mode == 0) {
            if (!known) {
                return;
            }
            // The lookup is keyed by the chart view's instrument id, so a marker already stored
            // for that instrument is not reported as added again.
            known = TitlePane.getChartView(this.owner).getMarkerModel()
                .containsMarker(TitlePane.getChartView(this.owner).getInstrument().getId(), this.axisMarker);
        }
        if (known) {
            return;
        }
        TitlePane.getMarkerListener(this.owner).markerAdded(this.axisMarker);
    }

    @Override
    protected boolean isPlotValid(AnnotatedPlot plot) {
        int mode = MarkerContextMenu.mode;
        boolean res = super.isPlotValid(plot);
        // In mode 0 a plot must pass the inherited non-null check and belong to the title pane's
        // chart view plot group; otherwise the inherited result stands.
        return mode == 0 ? res && TitlePane.getChartView(this.owner).getPlotGroup().contains(plot) : res;
    }
}
