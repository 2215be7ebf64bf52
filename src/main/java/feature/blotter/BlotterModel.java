package feature.blotter;

import java.util.Vector;

import jclient.Order;

/**
 * The orders the blotter shows. Its order model is closed when the blotter goes away; tasks that
 * run later check that first.
 */
public class BlotterModel {
    private final OrderModel orderModel = new OrderModel();

    static OrderModel getOrderModel(BlotterModel model) {
        return model.orderModel;
    }

    /**
     * Adds the order when the blotter does not show it yet; with first set it goes to the top.
     */
    static void showOrder(BlotterModel model, Order order, boolean first) {
        Vector orders = model.orderModel.getOrders();
        if (first) {
            orders.remove(order);
            orders.add(0, order);
        } else if (!orders.contains(order)) {
            orders.add(order);
        }
    }

    /**
     * The views of every order shown read their order again.
     */
    static void refresh(BlotterModel model) {
        Object[] orders = model.orderModel.getOrders().toArray();
        for (int i = 0; i < orders.length; i++) {
            ((Order) orders[i]).refresh();
        }
    }

    public void close() {
        orderModel.closed = true;
    }

    public static class OrderModel {
        private final Vector orders = new Vector();
        private boolean closed;

        public Vector getOrders() {
            return orders;
        }

        public boolean isClosed() {
            return closed;
        }
    }
}
