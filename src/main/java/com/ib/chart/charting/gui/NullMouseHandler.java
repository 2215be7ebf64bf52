/*
 * Implements the chart mouse handler as a do-nothing tool. Press, drag and release are all
 * ignored, and reset does nothing. It reports itself as inactive, with the default cursor and no
 * description tag.
 */
package com.ib.chart.charting.gui;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import com.ib.chart.charting.plot.AnnotatedPlot;

import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;

/**
 * The tool a chart tool runs when it has none: it ignores every event.
 */
public class NullMouseHandler implements ChartMouseHandler {

    public Cursor getCursor() {
        return CursorTypes.DEFAULT;
    }

    public void reset() {
    }

    public boolean isActive() {
        // Always false, since this handler's press never starts a gesture.
        return false;
    }

    public DescriptionTag getTag() {
        return TagConstants.NONE;
    }

    public void onPress(MouseEvent me, Rectangle2D dataArea, AnnotatedPlot pw) {
    }

    public void onDrag(MouseEvent me, Rectangle2D dataArea, AnnotatedPlot pw) {
    }

    public void onRelease(MouseEvent me, Rectangle2D dataArea, AnnotatedPlot pw) {
    }
}
