/*
 * An event that spans from its time to an end timestamp. The end is parsed again on each
 * getEndMillis() call.
 */
package solleza.xml;

import solleza.ChartUtils;

public class Gap extends Event {

	private String m_endTime;

	public String getEndTime() {
		return m_endTime;
	}

	public long getEndMillis() {
		return ChartUtils.parseTimestamp(m_endTime);
	}

	public void setEndTime(String string) {
		m_endTime = string;
	}
}
