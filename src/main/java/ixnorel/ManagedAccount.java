package ixnorel;

/** The request of message id 20 (MessageHandler.create): a type this program does not serve. */
public class ManagedAccount extends UnservedRequest {
    ManagedAccount(HistoryStore connection) {
        super(connection);
    }
}
