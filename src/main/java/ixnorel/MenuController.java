package ixnorel;

/** The request of message id 53 (MessageHandler.create): a type this program does not serve. */
public class MenuController extends UnservedRequest {
    MenuController(HistoryStore connection) {
        super(connection);
    }
}
