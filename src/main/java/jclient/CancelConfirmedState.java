package jclient;

import jfix.ClientOrder;

/** An order whose cancel is confirmed: it stays so, whatever comes. */
public class CancelConfirmedState extends OrderState {

    public CancelConfirmedState(String label) {
        super(label);
    }

    OrderState onSend(ClientOrder clientOrder, boolean old) {
        return this;
    }

    OrderState onAck(ClientOrder clientOrder, boolean old) {
        return this;
    }

    OrderState onCancel(ClientOrder clientOrder, boolean old) {
        return this;
    }
}
