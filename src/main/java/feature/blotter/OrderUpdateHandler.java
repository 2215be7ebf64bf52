package feature.blotter;

import javax.swing.SwingUtilities;

import jclient.Order;

/**
 * Takes the order updates of a blotter model and shows them on the event thread.
 */
public class OrderUpdateHandler {
    final BlotterModel model;

    public OrderUpdateHandler(BlotterModel model) {
        this.model = model;
    }

    public void onOrderUpdate(Order order, boolean first) {
        SwingUtilities.invokeLater(new DeferredOrderTask(this, order, first));
    }
}
