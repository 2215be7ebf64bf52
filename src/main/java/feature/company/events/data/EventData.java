/*
 * Holds an event's start and end dates, time zone, time description, status, period and the q1 to
 * q4 texts, with a getter for each field and no setter.
 */
package feature.company.events.data;

import java.util.Date;

public class EventData {
	private Date startDate;
	private Date endDate;
	/**
	 * A zone id as text; TimeText.format falls back to DateParser.DEFAULT_TIME_ZONE when the zone
	 * it gets is null.
	 */
	private String timeZone;
	private String timeDescription;
	private String status;
	private String period;
	private String q1;
	private String q2;
	private String q3;
	private String q4;

	public Date getStartDate() {
		return startDate;
	}

	public String getTimeZone() {
		return timeZone;
	}

	public Date getEndDate() {
		return endDate;
	}

	public String getTimeDescription() {
		return timeDescription;
	}

	public String getStatus() {
		return status;
	}

	public String getPeriod() {
		return period;
	}

	public String getQ1() {
		return q1;
	}

	public String getQ2() {
		return q2;
	}

	public String getQ3() {
		return q3;
	}

	public String getQ4() {
		return q4;
	}
}
