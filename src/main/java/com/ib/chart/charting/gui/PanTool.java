/*
 * Handler that pans the chart plot: each drag calls pan with the pointer position, and the release
 * calls endPan. Both calls also pass the data area and the plot under the pointer. It keeps no
 * state of its own, so reset has nothing to clear, and it reports the PAN cursor and tag.
 */
package com.ib.chart.charting.gui;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import com.ib.chart.charting.plot.AnnotatedPlot;
import com.ib.chart.charting.plot.ChartPlot;
import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;

public class PanTool extends MouseToolBase {
    public PanTool(ChartPlot plot) {
        super(plot);
    }

    @Override
    public void reset() {
        // do nothing
    }

    @Override
    public void onRelease(MouseEvent me, Rectangle2D dataArea, AnnotatedPlot pw) {
        getPlot().endPan(me.getX(), me.getY(), dataArea, pw);
    }

    @Override
    public Cursor getCursor() {
        return CursorTypes.PAN;
    }

    @Override
    public void onDrag(MouseEvent me, Rectangle2D dataArea, AnnotatedPlot pw) {
        getPlot().pan(me.getX(), me.getY(), dataArea, pw);
    }

    @Override
    public DescriptionTag getTag() {
        return TagConstants.PAN;
    }
}
