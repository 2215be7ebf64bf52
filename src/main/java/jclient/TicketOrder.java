package jclient;

import jbasket.BasketOrder;

import jutils.Message;

public class TicketOrder extends Message {

    private boolean modification;

    public TicketOrder() {
    }

    public boolean isModification() {
        return modification;
    }
}
