package jclient;

import jfix.ClientOrder;

/** A new order sent and not yet acknowledged: its acknowledgement acknowledges it, a cancel confirms its cancel. */
public class PendingFromNewState extends OrderState {

    public PendingFromNewState(String label) {
        super(label);
    }

    OrderState onSend(ClientOrder clientOrder, boolean old) {
        return this;
    }

    OrderState onAck(ClientOrder clientOrder, boolean old) {
        return OrderState.getAcknowledged();
    }

    OrderState onCancel(ClientOrder clientOrder, boolean old) {
        return OrderState.getCancelConfirmed();
    }
}
