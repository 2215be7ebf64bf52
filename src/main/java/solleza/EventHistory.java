package solleza;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The corporate events of a chart's contract, in date order, and the tooltip of each event date. */
public class EventHistory {
	private final List events;
	private final Map toolTips = new HashMap();

	public EventHistory(List events) {
		this.events = events == null ? new ArrayList() : events;
	}

	public List getEvents() {
		return events;
	}

	public void setToolTip(String dateKey, String toolTip) {
		toolTips.put(dateKey, toolTip);
	}
}
