package feature.mt.shared.history;

/** A dated value of a history, the date as yyyyMMdd. */
public class HistoryEntry {
	private final String date;
	private final double value;

	public HistoryEntry(String date, double value) {
		this.date = date;
		this.value = value;
	}

	public String getDate() {
		return date;
	}

	public double getValue() {
		return value;
	}
}
