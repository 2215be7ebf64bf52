package solleza.xml;

import feature.mt.shared.history.EventType;

/** One item of a corporate event: a cash dividend, stock dividend or split, and its amount or ratio. */
public class EventItem {
	private final EventType type;
	private final double value;

	public EventItem(EventType type, double value) {
		this.type = type;
		this.value = value;
	}

	public EventType getType() {
		return type;
	}

	public double getValue() {
		return value;
	}
}
