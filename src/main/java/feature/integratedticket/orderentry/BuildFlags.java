package feature.integratedticket.orderentry;

import jclient.Order;

import trader.order.OrderBuildCallback;

/**
 * Shows the controller's new order again once it was prepared anew (a reset).
 */
class BuildFlags implements OrderBuildCallback {

    final OrderEntryController owner;

    BuildFlags(OrderEntryController owner) {
        this.owner = owner;
    }

    public void onOrderBuilt(Order order) {
        this.owner.selectItem(OrderEntryController.currentItemOf(this.owner));
    }
}
