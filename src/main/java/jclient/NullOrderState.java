package jclient;

import jfix.ClientOrder;

/** The state of what is no order of the session: nothing moves it. */
public class NullOrderState extends OrderState {

    public NullOrderState(String label) {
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
