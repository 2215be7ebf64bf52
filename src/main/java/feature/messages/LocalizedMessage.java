/*
 * Message whose title, body and footer are looked up in the language bundles under one key, and
 * the key is kept for getKey. The create overloads default the detail to null and the separator to
 * <br>, and pass the body through convertNewlines before constructing the message.
 */
package feature.messages;

import ji18n.Language;

import jutils.StringUtils;

public class LocalizedMessage extends MessageText implements ji18n.messages.LocalizedMessage {
	private final String key;

	public static LocalizedMessage create(String key) {
		return create(key, null);
	}

	public static LocalizedMessage create(String key, String detail) {
		return create(key, detail, "<br>");
	}

	public static LocalizedMessage create(String key, String detail, String separator) {
		String bodyBundle = Language.getMessageBody(key);
		String footerBundle = Language.getMessageFooter(key);
		String title = Language.getMessageTitle(key);
		bodyBundle = convertNewlines(bodyBundle, separator);
		return new LocalizedMessage(key, bodyBundle, footerBundle, title, detail);
	}

	//text that already has newline or <br> breaks is returned unchanged
	private static String convertNewlines(String bodyBundle, String separator) {
		if (bodyBundle.contains("\n") || bodyBundle.contains("<br>")) return bodyBundle;
		return StringUtils.replace(bodyBundle, separator);
	}

	public LocalizedMessage(String key, String body, String footer, String title) {
		this(key, body, footer, title, null);
	}

	public LocalizedMessage(String key, String body, String footer, String title, String detail) {
		// MessageText takes its arguments as title, detail, body, footer, an order different from
		// this constructor's.
		super(title, detail, body, footer);
		this.key = key;
	}

	@Override
	public String getKey() {
		return this.key;
	}
}
