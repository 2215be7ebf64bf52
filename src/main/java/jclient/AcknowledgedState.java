package jclient;

import jfix.ClientOrder;

/** An order the server acknowledged: a change sent makes it pending again, a cancel confirms its cancel. */
public class AcknowledgedState extends OrderState {

    public AcknowledgedState(String label) {
        super(label);
    }

    OrderState onSend(ClientOrder clientOrder, boolean old) {
        return OrderState.getPendingFromAcknowledged();
    }

    OrderState onAck(ClientOrder clientOrder, boolean old) {
        return this;
    }

    OrderState onCancel(ClientOrder clientOrder, boolean old) {
        return OrderState.getCancelConfirmed();
    }
}
