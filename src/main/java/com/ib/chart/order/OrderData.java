package com.ib.chart.order;

import java.awt.Font;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import chart.settings.ChartColorMgr;

import com.ib.chart.ChartMarkerRenderer;
import com.ib.chart.charting.ChartPainter;
import com.ib.chart.charting.plot.PlotController;

import jclient.Contract2;
import jclient.FixOrder.ScalePriceType;
import jclient.Order;

import chart.settings.AdjustableChartColor;

public class OrderData {
    /** The contract the order is for; the chart plot sets its own before the order is sent. */
    private Contract2 contract;

    private Order order;
    private Font font;
    /** When the chart first showed the order: the domain time its line starts at. */
    private long time;
    private boolean pinned;
    /** The labels drawn for the order: one at its price. */
    private final List rows = new ArrayList();

    public Contract2 getContract() {
        return contract;
    }

    public void setContract(Contract2 contract) {
        this.contract = contract;
    }

    /** One session order as the chart shows it. */
    OrderData(Order order, Font font, long time) {
        this.order = order;
        this.contract = order.getContract();
        this.font = font;
        this.time = time;
        rows.add(new OrderNode(this, null));
    }

    public Order getOrder() {
        return order;
    }

    public long getTime() {
        return time;
    }

    /** A pinned order shows its labels even where its line starts right of the plot. */
    public boolean isPinned() {
        return pinned;
    }

    public boolean isLocked() {
        return order.isLocked();
    }

    public boolean isScaleOrder() {
        return order.isScaleOrder();
    }

    /** The order's side, which its color follows. */
    public char getAction() {
        return order.getSide();
    }

    public AdjustableChartColor getColor(ChartColorMgr cm) {
        return cm.getOrderColor(getAction(), order.isTransmitted());
    }

    List getRows() {
        return rows;
    }

    /** The price that the row shows: the order's price, or the row's own once it was dragged. */
    double getPrice(OrderRow row) {
        return row.getScaleType() == null ? order.getPrice() : row.getOwnPrice();
    }

    /** Draws the order's labels on the plot; the current order's row (its first without one) is drawn marked. */
    public void applyToPlot(PlotController plot, ChartColorMgr cm, ChartPainter g, boolean showUpdate, OrderRow row) {
        OrderRow marked = showUpdate ? (row != null ? row : (OrderRow) rows.get(0)) : null;
        ChartMarkerRenderer.addOrderAnnotation(this, rows, marked, plot, cm, g, font);
    }

    /** The row whose label was last drawn over the screen point, or null. */
    public OrderRow findRow(int x, int y) {
        for (Iterator it = rows.iterator(); it.hasNext();) {
            OrderRow row = (OrderRow) it.next();
            if (row.contains(x, y)) {
                return row;
            }
        }
        return null;
    }

    /** The scale level of the row under the point; null off the rows and for the order's own price. */
    public ScalePriceType scalePriceTypeAt(int x, int y) {
        OrderRow row = findRow(x, y);
        return row == null ? null : row.getScaleType();
    }

    /**
     * Puts the order (or the row of the scale level) at the price the mouse is at. While the drag
     * lasts the row stays unconfirmed; the release confirms it.
     */
    public void setPrice(double price, boolean manual, ScalePriceType type, boolean dragging) {
        for (Iterator it = rows.iterator(); it.hasNext();) {
            OrderRow row = (OrderRow) it.next();
            if (row.getScaleType() == type) {
                row.moveTo(price, !dragging);
            }
        }
        if (type == null) {
            order.setPrice(price);
        }
    }

    /** Drops the moves not yet confirmed: each moved row goes back to its price before the drag. */
    public void restore() {
        for (Iterator it = rows.iterator(); it.hasNext();) {
            ((OrderRow) it.next()).restore();
        }
    }

    /** The code of the source the order came from (OrderSource.getCode). */
    public String getSource() {
        return order == null ? null : order.getOrderSource();
    }

    /** The order's data as the order itself hands it on (Order.getOrderData): its source and trading tool. */
    public OrderData(Order order) {
        this(order, null, 0);
    }

    /** The id of the trading tool that placed the order (Order.getTradingToolId). */
    public String getTradingToolId() {
        return order == null ? null : order.getTradingToolId();
    }
}
