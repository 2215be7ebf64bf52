package ixnorel;

/** The request of message id 13 (MessageHandler.create): a type this program does not serve. */
public class LayoutListener extends UnservedRequest {
    LayoutListener(HistoryStore connection) {
        super(connection);
    }
}
