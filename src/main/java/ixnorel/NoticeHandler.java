package ixnorel;

/** The request of message id 15 (MessageHandler.create): a type this program does not serve. */
public class NoticeHandler extends UnservedRequest {
    NoticeHandler(HistoryStore connection) {
        super(connection);
    }
}
