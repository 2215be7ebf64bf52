package ixnorel;

/** The request of message id 50 (MessageHandler.create): a type this program does not serve. */
public class FilterTable extends UnservedRequest {
    FilterTable(HistoryStore connection) {
        super(connection);
    }
}
