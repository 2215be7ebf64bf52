package ixnorel;

/** The request of message id 40 (MessageHandler.create): a type this program does not serve. */
public class KeyHandler extends UnservedRequest {
    KeyHandler(HistoryStore connection) {
        super(connection);
    }
}
