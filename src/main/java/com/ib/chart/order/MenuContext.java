package com.ib.chart.order;

/** Visitor that the order factory hands each order of the chart to. */
public interface MenuContext {
    void visit(OrderData order);
}
