/*
 * Turns each order handed to visit into price-axis marks: one ColoredTick per row of the order, at
 * that row's price, labelled with the axis's number format and filled with the order's color as
 * the painter resolves it. The marks are appended to the list given at construction.
 */
package com.ib.chart.order;

import java.util.Iterator;
import java.util.List;

import chart.settings.ChartColorMgr;

import org.jfree.ui.RectangleEdge;

import com.ib.chart.charting.ChartPainter;
import com.ib.chart.charting.axis.ColoredTick;
import com.ib.chart.charting.axis.PriceAxis;

/** Visits the chart's orders and marks each order's price on the price axis in the order's color. */
public class HoverHandler implements MenuContext {
    final OrderPlotHandler owner;
    final PriceAxis axis;
    final RectangleEdge edge;
    final ChartColorMgr colorMgr;
    final ChartPainter painter;
    /**
     * Shared with the caller; nothing here clears it, so each visit adds to it.
     */
    final List ticks;

    HoverHandler(OrderPlotHandler owner, PriceAxis axis, RectangleEdge edge, ChartColorMgr colorMgr, ChartPainter painter, List ticks) {
        this.owner = owner;
        this.axis = axis;
        this.edge = edge;
        this.colorMgr = colorMgr;
        this.painter = painter;
        this.ticks = ticks;
    }

    public void visit(OrderData order) {
        for (Iterator it = order.getRows().iterator(); it.hasNext();) {
            // For the order's own row this is the order's price; a scale-level row gives its own
            // price instead.
            double price = ((OrderRow) it.next()).getPrice(order);
            ticks.add(new ColoredTick(price, axis.getNumberFormat().format(price), axis.getLabelAnchor(edge),
                    axis.getTickLabelAnchor(edge), axis.getLabelAngle(edge), painter.getColor(order.getColor(colorMgr))));
        }
    }
}
