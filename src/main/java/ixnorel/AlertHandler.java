package ixnorel;

/** The request of message id 26 (MessageHandler.create): a type this program does not serve. */
public class AlertHandler extends UnservedRequest {
    AlertHandler(HistoryStore connection) {
        super(connection);
    }
}
