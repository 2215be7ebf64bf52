package solleza.xml;

import feature.mt.shared.history.HistoryType;

/** One history entry dated on an event's own day: its kind and its value. */
public class Adjustment {
	private final HistoryType type;
	private final double value;

	public Adjustment(HistoryType type, double value) {
		this.type = type;
		this.value = value;
	}
}
