package jclient;

import trader.order.OrderCallback;
import trader.order.OrderOrigin;

/** A restored order is ready: the reports that came for it meanwhile are played on it, and its restore ends. */
class RestoredOrderCallback implements OrderCallback {
    final OrderProcessor owner;

    RestoredOrderCallback(OrderProcessor owner) {
        this.owner = owner;
    }

    public void orderReady(Order order, OrderOrigin origin) {
        AppContext.getInstance().reportProcessor().restored(owner);
        owner.processAdditionalReports();
    }
}
