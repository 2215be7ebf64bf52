package feature.mt.shared;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import obtator.jutils.StringCallback;

/**
 * The encodings of news and fundamentals data: bodies travel in properties as Base64, their bytes
 * are UTF-8 text, and a list of values is sent as one text, each value followed by "|".
 */
public class BinaryCodec {
	private static final char SEPARATOR = '|';

	public static String encode(byte[] data) {
		return data == null ? "" : Base64.getEncoder().encodeToString(data);
	}

	/** The bytes of Base64 text; empty for null or empty text. */
	public static byte[] decode(String text) {
		if (text == null || text.length() == 0)
			return new byte[0];
		return Base64.getMimeDecoder().decode(text);
	}

	/** The text the bytes hold. */
	public static String decode(byte[] data) {
		return toText(data);
	}

	public static String toText(byte[] data) {
		return data == null ? "" : new String(data, StandardCharsets.UTF_8);
	}

	/** Hands each value of a "|"-terminated list to the callback, in order. */
	public static void load(String text, StringCallback callback) {
		if (text == null)
			return;
		int start = 0;
		for (int i = 0; i < text.length(); i++) {
			if (text.charAt(i) == SEPARATOR) {
				callback.accept(text.substring(start, i));
				start = i + 1;
			}
		}
		if (start < text.length())
			callback.accept(text.substring(start));
	}
}
