/*
 * A key paired with its text value. The constructor wraps the string in a Value, so getValue never
 * returns null, even when the text is null.
 */
package feature.company.fundamentals.data.common;

/** A keyed figure, such as a projected EPS. */
public class Metric {
	private final String key;
	private final Value value;

	public Metric(String key, String value) {
		this.key = key;
		this.value = new Value(value);
	}

	public String getKey() {
		return key;
	}

	public Value getValue() {
		return value;
	}

	public static class Value {
		private final String text;

		public Value(String text) {
			this.text = text;
		}

		public String getText() {
			return text;
		}
	}
}
