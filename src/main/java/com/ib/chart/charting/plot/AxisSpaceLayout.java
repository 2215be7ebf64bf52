/*
 * Contract for objects that reserve axis space inside a plot area, in two variants, and that react
 * to axis change events with a notify flag.
 */
package com.ib.chart.charting.plot;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import org.jfree.chart.axis.AxisSpace;
import org.jfree.chart.event.AxisChangeEvent;

public interface AxisSpaceLayout {
    public AxisSpace reserveSpace(Graphics2D g2, Rectangle2D plotArea, AxisSpace space);

    public AxisSpace reserveFreeSpace(Graphics2D g2, Rectangle2D plotArea, AxisSpace space);

    public void axisChanged(AxisChangeEvent event, boolean notify);
}
