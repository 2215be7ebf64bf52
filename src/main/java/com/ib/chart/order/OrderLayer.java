package com.ib.chart.order;

import java.awt.geom.Rectangle2D;

/** The orders drawn on one plot, found by screen point; OrderPlotHandler is the plot's layer. */
public abstract class OrderLayer {

    public abstract OrderData findItemAt(int x, int y, Rectangle2D area);

    public abstract OrderRow findNodeAt(int x, int y);

    /** The order whose line is at the point: the factory makes only ChartOrders. */
    public ChartOrder getOrderAt(int x, int y, Rectangle2D area) {
        return (ChartOrder) findItemAt(x, y, area);
    }

    /** The label under the point: an order's rows are OrderNodes. */
    public OrderNode getOrderNodeAt(int x, int y) {
        return (OrderNode) findNodeAt(x, y);
    }
}
