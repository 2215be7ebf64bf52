/*
 * Tracks which order the table treats as active and tells registered listeners when it changes.
 * notifyListeners takes the order of the first selected row that has one, or else of the first row
 * in the row model that has one. It compares that order's key with the key recorded on the
 * previous call, and only on a difference calls every listener and repaints the table header.
 * reset clears the recorded key, so the next call reports any current order that has a key afresh.
 */
package jtable.layout;

import java.util.HashSet;
import java.util.Iterator;

import jclient.ActiveOrderListener;
import jclient.Order;
import jclient.RowContext;

import jibtypes.OrderKey;

import jtable.jtsrow.RowsModel;

/** 
 * Notifies listeners about the active order of the table: the order of the first selected row
 * that has one or, if there is none, the order of the first row that has one.
 */
public class ActiveOrdersNotificator {

    /**
     * Raw set of ActiveOrderListener objects: adding the same listener twice registers it once,
     * and listeners are called in the set's iteration order, not in registration order.
     */
    private HashSet listeners = new HashSet();
    /**
     * Key of the order reported last; null before any report and after a report of no order.
     */
    private OrderKey lastOrderKey = null;
    private LayoutTable table = null;

    public ActiveOrdersNotificator(LayoutTable table) {
        this.table = table;
    }

    public void reset() {
        lastOrderKey = null;
    }

    public void addListener(ActiveOrderListener al) {
        listeners.add(al);
    }

    public void removeListener(ActiveOrderListener al) {
        listeners.remove(al);
    }

    public void notifyListeners() {
        Order order = findActiveOrder();
        if (isSameKey(order)) {
            return;
        }
        // The finally block records the new key even when a listener throws, so a repeated call
        // with the same order does not notify again.
        try {
            Iterator it = listeners.iterator();
            while (it.hasNext()) {
                ((ActiveOrderListener) it.next()).onActiveOrder(order);
            }
            repaintHeader();
        } finally {
            lastOrderKey = (null != order) ? order.getKey() : null;
        }
    }

    private void repaintHeader() {
        table.getTableHeader().repaint();
    }

    private Order findActiveOrder() {
        Order currOrder = findSelectedOrder();
        return (currOrder != null) ? currOrder : findFirstActiveOrder();
    }

    /**
     * Walks the rows in row-model order, skipping rows without a context, and stops at the first
     * row with a non-null order; returns null when no row has one.
     */
    private Order findFirstActiveOrder() {
        Order currOrder = null;
        RowsModel rowsModel = (RowsModel) table.rowModel();

        for (int i = 0; i < rowsModel.getRowCount(); i++) {
            RowContext rowContext = (RowContext) rowsModel.getRow(i, -1);
            if (rowContext != null) {
                currOrder = rowContext.getOrder();
                if (currOrder != null) {
                    break;
                }
            }
        }

        return currOrder;
    }

    private Order findSelectedOrder() {
        Order currOrder = null;
        RowsModel rowsModel = (RowsModel) table.rowModel();

        // The selected indices are handed to getRow as they are; the loop stops at the first
        // selected row whose context has an order.
        int[] selectedRows = table.getSelectedRows();
        if (selectedRows != null && selectedRows.length > 0) {
            for (int i = 0; i < selectedRows.length; i++) {
                RowContext rowContext = (RowContext) rowsModel.getRow(selectedRows[i], -1);
                if (rowContext != null) {
                    currOrder = rowContext.getOrder();
                    if (currOrder != null) {
                        break;
                    }
                }
            }
        }

        return currOrder;
    }

    /**
     * Equal when the current key equals the recorded one, or when both are absent. With K1
     * recorded, an order keyed K1 gives true; with null recorded, no order gives true; with K1
     * recorded, an order whose key is null gives false.
     */
    private boolean isSameKey(Order currOrder) {
        if (null != currOrder && null != currOrder.getKey()) {
            return currOrder.getKey().equals(lastOrderKey);
        }
        return null == lastOrderKey;
    }
}
