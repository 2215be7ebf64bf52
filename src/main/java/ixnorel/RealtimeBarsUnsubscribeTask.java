/*
 * Cancels a real-time bar subscription on the connection, using the index read from the message,
 * and turns any failure into an ApiException.
 */
package ixnorel;

import java.util.Vector;

public class RealtimeBarsUnsubscribeTask extends MessageHandler {

	RealtimeBarsUnsubscribeTask(HistoryStore connection) {
		super(connection);
	}

	@Override
	protected void handleFields(int version, String requestId, String unparsed) throws Exception {
		this.setIndex(version);
	}

	@Override
	protected void handleStream(MessageInput stream) throws Exception {
		this.setCode(this.readInt(stream));
		// The stream form reads the code, then the subscription index passed to
		// cancelRealTimeBars.
		this.setIndex(this.readInt(stream));
	}

	@Override
	protected void validate() throws ValidationException {
	}

	@Override
	protected void process() throws ApiException {
		try {
			this.connection.cancelRealTimeBars(this.getIndex());

			this.log("Unsubscribed to real-time bars.", 4);
		} catch (Exception ex) {
			throw new ApiException(ex.getMessage());
		}
	}

	@Override
	protected Vector getParts() {
		return null;
	}
}
