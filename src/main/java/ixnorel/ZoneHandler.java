package ixnorel;

/** The request of message id 14 (MessageHandler.create): a type this program does not serve. */
public class ZoneHandler extends UnservedRequest {
    ZoneHandler(HistoryStore connection) {
        super(connection);
    }
}
