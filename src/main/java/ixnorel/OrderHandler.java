package ixnorel;

/** The request of message id 5 (MessageHandler.create): the open orders request (OpenOrdersRequestTask). */
public class OrderHandler extends OpenOrdersRequestTask {
    OrderHandler(HistoryStore connection) {
        super(connection);
    }
}
