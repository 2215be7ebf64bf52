package jclient;

import jbasket.BasketOrder;

import jutils.Message;

public class TicketOrder extends Message {

    private boolean modification;

    public TicketOrder() {
    }

    /** The ticket of the order (a basket's order sent as a ticket, say). */
    public TicketOrder(Order order) {
        this.order = order;
    }

    private Order order;

    public Order getOrder() {
        return order;
    }

    public boolean isModification() {
        return modification;
    }
}
