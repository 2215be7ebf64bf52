package ixnorel;

/** The request of message id 22 (MessageHandler.create): a type this program does not serve. */
public class YearHandler extends UnservedRequest {
    YearHandler(HistoryStore connection) {
        super(connection);
    }
}
