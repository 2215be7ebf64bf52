package ixnorel;

/** The request of message id 54 (MessageHandler.create): a type this program does not serve. */
public class Portfolio extends UnservedRequest {
    Portfolio(HistoryStore connection) {
        super(connection);
    }
}
