package ixnorel;

/** The request of message id 4 (MessageHandler.create): the cancel of an order (CancelOrderTask). */
public class MenuEntry extends CancelOrderTask {
    MenuEntry(HistoryStore connection) {
        super(connection);
    }
}
