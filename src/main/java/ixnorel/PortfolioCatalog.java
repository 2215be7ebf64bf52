package ixnorel;

/** The request of message id 19 (MessageHandler.create): a type this program does not serve. */
public class PortfolioCatalog extends UnservedRequest {
    PortfolioCatalog(HistoryStore connection) {
        super(connection);
    }
}
