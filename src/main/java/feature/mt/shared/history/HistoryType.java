package feature.mt.shared.history;

/** The kind of a list of history entries; adjustments scale the prices before their date. */
public class HistoryType {
	public static final HistoryType PRICE_ADJUSTMENT = new HistoryType("PRICE_ADJUSTMENT");
	public static final HistoryType VALUE_ADJUSTMENT = new HistoryType("VALUE_ADJUSTMENT");

	private final String name;

	public HistoryType(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
