package ixnorel;

/** The request of message id 24 (MessageHandler.create): a type this program does not serve. */
public class XmlHandler extends UnservedRequest {
    XmlHandler(HistoryStore connection) {
        super(connection);
    }
}
