package feature.integratedticket.orderentry;

import java.awt.Component;

import jclient.Order;
import jclient.OrderCreator;

/**
 * The context of a ticket that tracks no order: every key may place an order, which the ticket
 * submits itself.
 */
public class DefaultOrderEntryContext implements OrderEntryContext {

    public Order getOrder() {
        return null;
    }

    /**
     * One instance is shared by every ticket, so it keeps no order.
     */
    public void setOrder(Order order) {
    }

    public boolean hasFlag(char flag) {
        return true;
    }

    /**
     * The ticket submits the order itself, so there is nothing to hand on.
     */
    public void createOrder(OrderCreator orderCreator) {
    }

    /**
     * Only a context that follows a linked order marks the orders it places.
     */
    public void setTrailingKey(Order order) {
    }

    public boolean isLaterThan(Order order) {
        return false;
    }

    public boolean isVisibleFor(Component component) {
        return true;
    }
}
