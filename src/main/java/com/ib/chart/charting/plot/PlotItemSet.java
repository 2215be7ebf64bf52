package com.ib.chart.charting.plot;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.HashSet;
import java.util.Iterator;

import org.jfree.chart.plot.PlotRenderingInfo;

/**
 * Overlay items held as a HashSet, so lookup and drawing run in no fixed order.
 */
public class PlotItemSet
extends HashSet<ChartOverlayItem> {
    /**
     * Returns one item that both contains the point and is clickable, or null; when several
     * qualify, the set's iteration order decides which one is returned.
     */
    public ChartOverlayItem findItemAt(int x, int y) {
        Iterator<ChartOverlayItem> iterator = this.iterator();
        while (iterator.hasNext()) {
            ChartOverlayItem item = iterator.next();
            if (!item.contains(x, y) || !item.isClickable()) continue;
            return item;
        }
        return null;
    }

    /**
     * Draws every item with the same data area and rendering info.
     */
    public void draw(Graphics2D g2, Rectangle2D dataArea, PlotRenderingInfo info) {
        Iterator<ChartOverlayItem> iterator = this.iterator();
        while (iterator.hasNext()) {
            ChartOverlayItem item = iterator.next();
            item.draw(g2, dataArea, info);
        }
    }
}
