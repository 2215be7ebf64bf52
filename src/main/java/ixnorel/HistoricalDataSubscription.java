/*
 * Handles a cancel message for a historical data request. The ticker id, read from the stream or
 * passed to handleFields, selects the connection's subscription, which is cancelled; if none is
 * registered, an error naming that id is sent back instead.
 */
package ixnorel;

import java.util.Vector;

public class HistoricalDataSubscription extends MessageHandler {
	HistoricalDataSubscription(HistoryStore mgr) {
		super(mgr);
	}

	@Override
	protected void handleFields(int tickerId, String barData, String errMsg) throws Exception {
		setIndex(tickerId);
	}

	@Override
	protected void handleStream(MessageInput reader) throws Exception {
		setCode(readInt(reader));
		setIndex(readInt(reader));
	}

	@Override
	protected Vector getParts() {
		return null;
	}

	@Override
	protected void validate() throws ValidationException {
	}

	@Override
	protected void process() throws ProcessException {
		try {
			Subscription subscription = connection.getSubscription(getIndex());

			if (subscription == null) {
				connection.sendError(getIndex(), ErrorCode.SUBSCRIPTION_NOT_FOUND
						.forId(getIndex()));

				return;
			}

			subscription.cancel("API historical data query cancelled: "
					+ getIndex());
			log("Cancelled historical data subscription.", 4);
		} catch (Exception ex) {
			// Any failure, including one thrown by sendError or cancel, is rethrown as a
			// ProcessException that keeps only the message text.
			throw new ProcessException(ex.getMessage());
		}
	}
}
