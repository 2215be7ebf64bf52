package jclient;

import jfix.ClientOrder;

/** A change of an acknowledged order sent and not yet acknowledged: its acknowledgement acknowledges it again, a cancel confirms its cancel. */
public class PendingFromAcknowledgedState extends OrderState {

    public PendingFromAcknowledgedState(String label) {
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
