/*
 * A row of the top holders table (SnapshotData.getTopHolders): name, category and amount as text,
 * plus a Position.
 */
package feature.company.fundamentals.data.snapshot;

/** A top holder: name, category, amount held and the value of the position at a date. */
public class ForecastRow {
	private final String name;
	private final String category;
	private final String amount;
	private final Position position;

	public ForecastRow(String name, String category, String amount, String value, String date) {
		this.name = name;
		this.category = category;
		this.amount = amount;
		// The value and date are wrapped into one Position, so getPosition is never null, even
		// when both strings are.
		this.position = new Position(value, date);
	}

	public String getName() {
		return name;
	}

	public String getCategory() {
		return category;
	}

	public String getAmount() {
		return amount;
	}

	public Position getPosition() {
		return position;
	}

	/**
	 * The value of the holding and the date it was valued at, both as text.
	 */
	public static class Position {
		private final String value;
		private final String date;

		public Position(String value, String date) {
			this.value = value;
			this.date = date;
		}

		public String getValue() {
			return value;
		}

		public String getDate() {
			return date;
		}
	}
}
