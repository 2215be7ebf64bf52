/*
 * Subscribes the connection to news bulletins after passing it the download flag read from the
 * message.
 */
package ixnorel;

import java.util.Vector;

class NewsSubscribeTask extends MessageHandler {

	private boolean downloadDaysMsgs = false;

	NewsSubscribeTask(HistoryStore connection) {
		super(connection);
	}

	@Override
	protected void handleFields(int version, String requestId, String unparsed) throws Exception {

		this.setIndex(version);

		// Only 1 sets the flag and any other number clears it; non-numeric text makes
		// Integer.parseInt throw NumberFormatException.
		int downloadFlag = Integer.parseInt(unparsed);

		this.downloadDaysMsgs = downloadFlag == 1;
	}

	@Override
	protected void handleStream(MessageInput stream) throws Exception {
		this.setCode(this.readInt(stream));
		// The stream form carries the flag as a boolean after the code.
		this.downloadDaysMsgs = this.readBoolean(stream);
	}

	@Override
	protected void validate() throws ValidationException {
	}

	@Override
	protected void process() throws ApiException {

		this.log("Subscribing to Northwind news bulletins.", 4);

		try {
			// The flag is set on the connection before the subscription starts.
			this.connection.setDownloadDaysMessages(this.downloadDaysMsgs);
			this.connection.subscribeNewsBulletins();
		} catch (Exception ex) {
			throw new ApiException(ex.getMessage());
		}
	}

	@Override
	protected Vector getParts() {
		return null;
	}

	@Override
	protected String describe() {
		TitlePane titlePane = new TitlePane(this);

		titlePane.add("downloadDaysMsgs", this.downloadDaysMsgs);

		return titlePane.toString();
	}
}
