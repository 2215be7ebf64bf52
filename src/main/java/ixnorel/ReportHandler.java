package ixnorel;

/** The request of message id 18 (MessageHandler.create): a type this program does not serve. */
public class ReportHandler extends UnservedRequest {
    ReportHandler(HistoryStore connection) {
        super(connection);
    }
}
