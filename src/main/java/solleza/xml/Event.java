/*
 * An event stamped with a timestamp string, plus a cached millisecond value parsed from it.
 * Ordering and comparison use the parsed millis.
 */
package solleza.xml;

import solleza.ChartUtils;

import jxmlable.DontObfuscate;

public class Event implements DontObfuscate, Comparable {

	private String m_time;
	private transient long cachedMillis;

	public String getTime() {
		return m_time;
	}

	/**
	 * Clearing the cache first makes getTimeMillis() parse the new string instead of returning the
	 * old value.
	 */
	public void setTime(String string) {
		m_time = string;
		this.cachedMillis = 0;
		this.cachedMillis = getTimeMillis();
	}

	public long getTimeMillis() {
		// Zero marks "not parsed", so a time that parses to the epoch is parsed again on every
		// call.
		if (cachedMillis == 0)
			cachedMillis = ChartUtils.parseTimestamp(m_time);
		return cachedMillis;
	}

	public int compareEvents(Event event) {
		if (getTimeMillis() == event.getTimeMillis())
			return 0;
		else if (getTimeMillis() < event.getTimeMillis())
			return -1;
		else
			return 1;
	}
	
	@Override
	public String toString() {
		return "{" + getClass().getName() + " time=" + getTime() + "}";
	}

	/**
	 * The argument is cast to Event, so passing any other type throws ClassCastException.
	 */
	public int compareTo(Object o) {
		return compareEvents((Event)o);
	}
}
