/*
 * Cancels one ticker id's market data: the stream yields the version into the code and the id into
 * the index, and process clears both the pending contract request and the live subscription under
 * that id.
 */
package ixnorel;

import java.util.Vector;

/** The cancel of a market data request (message id 6): the version and the ticker id. */
public class KbHandler extends MessageHandler {
    KbHandler(HistoryStore connection) {
        super(connection);
    }

    protected void handleFields(int index, String code, String payload) throws Exception {
        setIndex(index);
    }

    protected void handleStream(MessageInput inStream) throws Exception {
        setCode(readInt(inStream));
        setIndex(readInt(inStream));
    }

    protected Vector getParts() {
        return null;
    }

    protected void validate() throws ValidationException {
    }

    protected void process() throws ProcessException {
        // A request still waiting for its contract is dropped here, so LoginHandler.onContract
        // later finds no entry and starts no subscription.
        connection.removeRequest(getIndex());
        Subscription subscription = connection.removeSubscription(getIndex());
        // An unknown id gets an error reply and nothing is logged.
        if (subscription == null) {
            connection.sendError(getIndex(), ErrorCode.SUBSCRIPTION_NOT_FOUND.forId(getIndex()));
            return;
        }
        subscription.cancel("API market data cancelled: " + getIndex());
        log("Cancelled market data.", 4);
    }
}
