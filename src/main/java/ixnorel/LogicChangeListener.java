package ixnorel;

/** The request of message id 11 (MessageHandler.create): a type this program does not serve. */
public class LogicChangeListener extends UnservedRequest {
    LogicChangeListener(HistoryStore connection) {
        super(connection);
    }
}
