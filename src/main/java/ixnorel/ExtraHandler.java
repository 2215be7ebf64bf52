package ixnorel;

/** The request of message id 23 (MessageHandler.create): a type this program does not serve. */
public class ExtraHandler extends UnservedRequest {
    ExtraHandler(HistoryStore connection) {
        super(connection);
    }
}
