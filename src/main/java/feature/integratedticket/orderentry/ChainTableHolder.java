package feature.integratedticket.orderentry;

import jclient.Contract2;
import jclient.Order;

import trader.order.OrderBuildCallback;

/**
 * Takes a new order of the controller once it is built: it becomes the ticket's new order (the
 * combo's placeholder), routed SMART where its defaults say so, the combo is loaded with the
 * contract's orders and the panel shows the current item.
 */
class ChainTableHolder implements OrderBuildCallback {

    final OrderEntryController owner;
    final Order order;
    final Contract2 contract;

    ChainTableHolder(OrderEntryController owner, Order order, Contract2 contract) {
        this.owner = owner;
        this.order = order;
        this.contract = contract;
    }

    public void onOrderBuilt(Order built) {
        OrderEntryController.setSmartRoutingFor(this.owner, this.order);
        OrderEntryController.setPlaceholderItem(this.owner, new OrderDescriptor(this.order, true));
        OrderEntryController.reloadOrdersFor(this.owner, this.contract);
        this.owner.selectItem(OrderEntryController.currentItemOf(this.owner));
    }
}
