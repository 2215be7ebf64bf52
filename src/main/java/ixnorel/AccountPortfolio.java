package ixnorel;

/** The request of message id 55 (MessageHandler.create): a type this program does not serve. */
public class AccountPortfolio extends UnservedRequest {
    AccountPortfolio(HistoryStore connection) {
        super(connection);
    }
}
