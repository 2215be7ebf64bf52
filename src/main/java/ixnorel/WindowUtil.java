package ixnorel;

/** The request of message id 16 (MessageHandler.create): a type this program does not serve. */
public class WindowUtil extends UnservedRequest {
    WindowUtil(HistoryStore connection) {
        super(connection);
    }
}
