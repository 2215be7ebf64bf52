package feature.integratedticket.orderentry;

import jclient.Order;
import jclient.OrderListener;

/**
 * Hears the session's orders: a live order of the ticket's contract that the combo does not hold
 * yet is observed and added to it.
 */
class LogicChangeListener implements OrderListener {

    final OrderEntryController owner;

    LogicChangeListener(OrderEntryController owner) {
        this.owner = owner;
    }

    public void onOrderUpdate(Order order, boolean isPending) {
        onOrderAdded(order);
    }

    public void onOrderAdded(Order order) {
        OrderDescriptor current = OrderEntryController.currentItemOf(this.owner);
        if (current == null || order == current.getOrder() || order.getContract() == null
                || !order.getContract().isSameAs(current.getOrder().getContract())
                || !OrderStateObserver.isLive(order.getState()))
            return;
        order.addStateObserver(OrderEntryController.orderObserverOf(this.owner));
        OrderEntryController.addItemTo(this.owner, new OrderDescriptor(order));
    }
}
