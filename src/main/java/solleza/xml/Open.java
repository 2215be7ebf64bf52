package solleza.xml;

import jutils.DateCalendar;
import jutils.StringUtils;

public class Open extends Event {

	private String m_refDate;
	private long m_refDateLong;

	public Open() {
		super();
	}

	/**
	 * Sets the reference date
	 */

	public void setRefDate(String time) {
		m_refDate = time;
	}

	/**
	 * Returns the reference date in millis, if specified. Otherwise, it returns
	 * the start of the day of the event time.
	 * 
	 */

	public long getRefDateMillis() {
		// Zero means not computed. The fallback rounds down to a whole day in UTC, e.g. 90061000
		// ms gives 86400000.
		if (m_refDateLong == 0)
			m_refDateLong = StringUtils.isNotEmpty(m_refDate) ? DateCalendar
					.parse(m_refDate).getTimeInMillis()
					: (getTimeMillis() - (getTimeMillis() % 86400000L));
		return m_refDateLong;
	}
}
