package jclient;

import jfix.ClientOrder;

/** An order not sent yet: sending it makes it pending, an acknowledgement acknowledges it, a cancel confirms its cancel. */
public class NewOrderState extends OrderState {

    public NewOrderState(String label) {
        super(label);
    }

    OrderState onSend(ClientOrder clientOrder, boolean old) {
        return OrderState.getPendingFromNew();
    }

    OrderState onAck(ClientOrder clientOrder, boolean old) {
        return OrderState.getAcknowledged();
    }

    OrderState onCancel(ClientOrder clientOrder, boolean old) {
        return OrderState.getCancelConfirmed();
    }
}
