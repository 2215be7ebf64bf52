package ixnorel;

/** The request of message id 36 (MessageHandler.create): a type this program does not serve. */
public class ManagerContext extends UnservedRequest {
    ManagerContext(HistoryStore connection) {
        super(connection);
    }
}
