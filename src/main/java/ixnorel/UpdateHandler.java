package ixnorel;

/** The request of message id 12 (MessageHandler.create): a type this program does not serve. */
public class UpdateHandler extends UnservedRequest {
    UpdateHandler(HistoryStore connection) {
        super(connection);
    }
}
