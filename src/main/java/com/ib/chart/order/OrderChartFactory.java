package com.ib.chart.order;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import chart.settings.ChartWindowConfig;

import com.ib.chart.ChartSettingsHelper;
import com.ib.chart.charting.plot.PlotController;
import com.ib.chart.settings.gui.ChartSettingsProvider;

import jclient.AppContext;
import jclient.Contract2;
import jclient.Order;
import jclient.TicketOrder;

import belvalio.chart.TwsChartSettings;

import trader.common.TraderSettings;
import trader.common.order.OrderFilter;

/**
 * The orders of one chart: the session's orders (its order book) on the chart's contract. Gives
 * each plot a handler that draws them, and keeps the order and label the mouse is on.
 */
public class OrderChartFactory {
    private final AppContext app;
    private final ChartSettingsProvider chartData;
    private final TraderSettings traderSettings = new TraderSettings();
    private final List handlers = new ArrayList();
    /** The chart's view of each order, kept while the order is on the chart. */
    private final Map orders = new HashMap();
    private final OrderFilter filter = new OrderFilter() {
        public boolean accepts(Order order) {
            Contract2 contract = getContract();
            return contract != null && order.getContract() != null
                    && order.getContract().getConid() == contract.getConid();
        }

        public boolean isUnconditional() {
            return false;
        }
    };
    private OrderData currentOrder;
    private OrderRow selectedRow;
    private boolean disposed;

    public OrderChartFactory(AppContext app, ChartSettingsHelper settingsHelper, ChartSettingsProvider chartData, ChartWindowConfig windowConfig, boolean preview) {
        this.app = app;
        this.chartData = chartData;
    }

    /** The handler that draws the chart's orders on the plot; the factory keeps it until disposed. */
    public OrderPlotHandler createOrderHandler(PlotController plot) {
        OrderPlotHandler handler = new OrderPlotHandler(plot, this);
        if (!disposed) {
            handlers.add(handler);
        }
        return handler;
    }

    /** The chart's contract: that of its primary graph. */
    private Contract2 getContract() {
        TwsChartSettings settings = chartData.getChartSettings();
        return settings == null ? null : settings.getContract(settings.getPrimaryGraphName());
    }

    /** Keeps the orders of the chart's contract. */
    public OrderFilter getOrderFilter() {
        return filter;
    }

    public TraderSettings getTraderSettings() {
        return traderSettings;
    }

    /** The chart trader's title: the chart's contract. */
    public String getTitle() {
        Contract2 contract = getContract();
        return contract == null ? "" : contract.getDescription();
    }

    /** The chart's orders, in the order book's order; orders that left the book leave the chart. */
    List getOrders() {
        List result = new ArrayList();
        if (disposed) {
            return result;
        }
        Map kept = new HashMap();
        for (Iterator it = app.getOrders().getAll().iterator(); it.hasNext();) {
            Order order = (Order) it.next();
            if (filter.accepts(order)) {
                OrderData data = (OrderData) orders.get(order);
                if (data == null) {
                    data = new ChartOrder(order, app.getFont(), System.currentTimeMillis());
                }
                kept.put(order, data);
                result.add(data);
            }
        }
        orders.clear();
        orders.putAll(kept);
        if (currentOrder != null && !kept.containsValue(currentOrder)) {
            bindOrder(null, null);
        }
        return result;
    }

    /** Hands each of the chart's orders to the visitor. */
    public void registerCallback(MenuContext callback) {
        for (Iterator it = getOrders().iterator(); it.hasNext();) {
            callback.visit((OrderData) it.next());
        }
    }

    /** Hands each of the chart's orders to the axis marker. */
    public void submit(HoverHandler handler) {
        registerCallback(handler);
    }

    public OrderData getCurrentOrder() {
        return currentOrder;
    }

    public OrderRow getSelectedRow() {
        return selectedRow;
    }

    /** The order the mouse is on, with its label under the mouse (or null). */
    public void bindOrder(OrderData order, OrderRow row) {
        currentOrder = order;
        selectedRow = row;
    }

    /**
     * The order whose price is nearest the price, within maxDelta; an order's line starts at its
     * time, unless it is pinned.
     */
    public OrderData findOrderAt(double price, double maxDelta, long time) {
        OrderData best = null;
        double bestDelta = maxDelta;
        for (Iterator it = getOrders().iterator(); it.hasNext();) {
            OrderData order = (OrderData) it.next();
            if (!order.isPinned() && order.getTime() > time) {
                continue;
            }
            for (Iterator rows = order.getRows().iterator(); rows.hasNext();) {
                double delta = Math.abs(((OrderRow) rows.next()).getPrice(order) - price);
                if (delta <= bestDelta) {
                    best = order;
                    bestDelta = delta;
                }
            }
        }
        return best;
    }

    /** The label drawn under the screen point, of any of the chart's orders. */
    public OrderRow findRowAt(int x, int y) {
        for (Iterator it = orders.values().iterator(); it.hasNext();) {
            OrderRow row = ((OrderData) it.next()).findRow(x, y);
            if (row != null) {
                return row;
            }
        }
        return null;
    }

    /** The order picked in the chart trader becomes the chart's current order; the plots draw it marked. */
    public void selectOrder(TicketOrder ticket) {
        bindOrder(ticket == null ? null : (OrderData) orders.get(ticket.getOrder()), null);
        for (Iterator it = handlers.iterator(); it.hasNext();) {
            ((OrderPlotHandler) it.next()).repaintPlot();
        }
    }

    public boolean isDisposed() {
        return disposed;
    }

    /** Drops the chart's orders and the selection, and has the plots draw again. */
    public void cleanup() {
        orders.clear();
        bindOrder(null, null);
        for (Iterator it = handlers.iterator(); it.hasNext();) {
            ((OrderPlotHandler) it.next()).repaintPlot();
        }
    }

    /** The chart closes: its orders are dropped and no plot draws them again. */
    public void dispose() {
        cleanup();
        handlers.clear();
        disposed = true;
    }
}
