package com.ib.chart.charting.gui;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import com.ib.chart.charting.plot.AnnotatedPlot;

import trader.common.tag.DescriptionTag;

/**
 * A tool that a chart tool runs for one gesture: it gets the press, drags and release, each with
 * the data area and the plot under the pointer.
 */
public interface ChartMouseHandler {

    Cursor getCursor();

    void reset();

    boolean isActive();

    DescriptionTag getTag();

    void onPress(MouseEvent me, Rectangle2D dataArea, AnnotatedPlot pw);

    void onDrag(MouseEvent me, Rectangle2D dataArea, AnnotatedPlot pw);

    void onRelease(MouseEvent me, Rectangle2D dataArea, AnnotatedPlot pw);
}
