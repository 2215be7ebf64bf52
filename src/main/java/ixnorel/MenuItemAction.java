package ixnorel;

/** The request of message id 51 (MessageHandler.create): the cancel of real-time bars (RealtimeBarsUnsubscribeTask). */
public class MenuItemAction extends RealtimeBarsUnsubscribeTask {
    MenuItemAction(HistoryStore connection) {
        super(connection);
    }
}
