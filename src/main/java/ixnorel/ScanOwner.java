package ixnorel;

/** The request of message id 56 and 57 (MessageHandler.create): a type this program does not serve. */
public class ScanOwner extends UnservedRequest {
    ScanOwner(HistoryStore connection) {
        super(connection);
    }
}
