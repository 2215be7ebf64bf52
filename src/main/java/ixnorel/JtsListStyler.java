package ixnorel;

/** The request of message id 8 (MessageHandler.create): a type this program does not serve. */
public class JtsListStyler extends UnservedRequest {
    JtsListStyler(HistoryStore connection) {
        super(connection);
    }
}
