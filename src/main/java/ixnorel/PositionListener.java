package ixnorel;

/** The request of message id 21 (MessageHandler.create): a type this program does not serve. */
public class PositionListener extends UnservedRequest {
    PositionListener(HistoryStore connection) {
        super(connection);
    }
}
