package com.ib.chart.order;

import jclient.FixOrder.ScalePriceType;

/** A row as the chart's mouse handling sees it: confirmed once its drag is released. */
public class OrderNode extends OrderRow {

    OrderNode(OrderData order, ScalePriceType scaleType) {
        super(order, scaleType);
    }

    /** The chart's orders are ChartOrders: the factory makes them. */
    public ChartOrder getOrder() {
        return (ChartOrder) super.getOrder();
    }

    public boolean isConfirmed() {
        return isRowConfirmed();
    }

    /** Drops the unconfirmed move: the order goes back to its price before the drag. */
    public void cancel() {
        restore();
    }
}
