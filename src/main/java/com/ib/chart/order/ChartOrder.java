package com.ib.chart.order;

import java.awt.Font;

import jclient.FixOrder.ScalePriceType;
import jclient.Order;

/** An order of the chart as the chart's mouse handling sees it. */
public class ChartOrder extends OrderData {

    ChartOrder(Order order, Font font, long time) {
        super(order, font, time);
    }

    /** The session's order that the chart shows. */
    public Order getOrderData() {
        return getOrder();
    }

    public ScalePriceType getScalePriceTypeAt(int x, int y) {
        return scalePriceTypeAt(x, y);
    }

    /** A read-only order gets no order menu. */
    public boolean isReadOnly() {
        return getOrder().isReadOnly();
    }
}
