package ixnorel;

/** The request of message id 49 (MessageHandler.create): a type this program does not serve. */
public class FocusHelper extends UnservedRequest {
    FocusHelper(HistoryStore connection) {
        super(connection);
    }
}
