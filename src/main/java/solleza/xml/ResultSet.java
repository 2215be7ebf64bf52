package solleza.xml;

import jxmlable.DontObfuscate;

/**
 * The answer to one query: its id, the data series it holds (its data attribute, for example Last,
 * Bid or Ask), the time zone of its times, and its events. End-of-query (eoq) marks the last result
 * set of the query.
 */
public class ResultSet implements DontObfuscate {

	private String m_id;
	private String m_eoq;
	private String m_timeZone;
	private String m_approxStep;
	private String m_data;
	private Events m_events;

	public void setId(String id) {
		m_id = id;
	}

	/** The id of the query this answers. */
	public String getId() {
		return m_id;
	}

	public void setEoq(String eoq) {
		m_eoq = eoq;
	}

	/** Whether this is the last result set of its query. */
	public boolean isLast() {
		return m_eoq != null && Boolean.valueOf(m_eoq.trim()).booleanValue();
	}

	public void setTimeZone(String timeZone) {
		m_timeZone = timeZone;
	}

	public void setApproxStep(String approxStep) {
		m_approxStep = approxStep;
	}

	public void setData(String data) {
		m_data = data;
	}

	/** The name of the data series the events belong to. */
	public String getSeriesName() {
		return m_data;
	}

	/** The events in the order they came; empty when there are none. */
	public Events getEvents() {
		if (m_events == null)
			m_events = new Events();
		return m_events;
	}

	public void setEvents(Events events) {
		m_events = events;
	}
}
