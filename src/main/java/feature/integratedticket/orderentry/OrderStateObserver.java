package feature.integratedticket.orderentry;

import java.util.Observable;
import java.util.Observer;

import jclient.Order;
import jfix.FixOrderState;

/**
 * Hears the state of an order the controller shows: a live order (submitted, pre-submitted, new,
 * pending submit or cancel, as reloadOrders keeps them) is shown again; one that is no longer live
 * leaves the combo.
 */
class OrderStateObserver implements Observer {

    final OrderEntryController owner;

    OrderStateObserver(OrderEntryController owner) {
        this.owner = owner;
    }

    public void update(Observable o, Object arg) {
        if (!(arg instanceof Order))
            return;
        Order order = (Order) arg;
        if (isLive(order.getState()))
            OrderEntryController.panelOf(this.owner).getOrderCombo().repaint();
        else
            OrderEntryController.removeOrderFrom(this.owner, order);
    }

    static boolean isLive(FixOrderState state) {
        return state == FixOrderState.SUBMITTED || state == FixOrderState.PRE_SUBMITTED || state == FixOrderState.NEW
                || state == FixOrderState.PENDING_SUBMIT || state == FixOrderState.PENDING_CANCEL;
    }
}
