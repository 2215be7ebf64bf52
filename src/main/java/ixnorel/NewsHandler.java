package ixnorel;

/** The request of message id 2 (MessageHandler.create): the news bulletins request (NewsSubscribeTask). */
public class NewsHandler extends NewsSubscribeTask {
    NewsHandler(HistoryStore connection) {
        super(connection);
    }
}
