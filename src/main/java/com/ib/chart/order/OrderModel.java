package com.ib.chart.order;

/**
 * The chart's active order: the one its order factory holds as current (hovered, moved or picked
 * in the chart trader), with the label bound to it.
 */
public class OrderModel {
    private final OrderChartFactory factory;

    public OrderModel() {
        this(null);
    }

    public OrderModel(OrderChartFactory factory) {
        this.factory = factory;
    }

    public OrderNode getActiveNode() {
        OrderRow row = factory == null ? null : factory.getSelectedRow();
        return row instanceof OrderNode ? (OrderNode) row : null;
    }

    public ChartOrder getActiveOrder() {
        OrderData order = factory == null ? null : factory.getCurrentOrder();
        return order instanceof ChartOrder ? (ChartOrder) order : null;
    }
}
