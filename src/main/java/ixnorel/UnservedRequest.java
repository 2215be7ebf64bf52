package ixnorel;

import java.util.Vector;

/**
 * A request type that this program names but does not serve: its fields are unknown here, so it
 * cannot be read and the client's stream cannot go on after it (ApiServer ends the connection).
 */
abstract class UnservedRequest extends MessageHandler {
	UnservedRequest(HistoryStore connection) {
		super(connection);
	}

	protected void handleFields(int index, String code, String payload) throws Exception {
		throw new ProtocolException("Request type not served: " + getClass().getName(), null);
	}

	protected void handleStream(MessageInput inStream) throws Exception {
		throw new ProtocolException("Request type not served: " + getClass().getName(), null);
	}

	protected Vector getParts() {
		return null;
	}

	protected void validate() throws ValidationException {
	}

	protected void process() throws ProcessException {
	}
}
