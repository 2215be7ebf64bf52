/*
 * Presents an EventData record as a details entry. Date and time text use the record's zone, and
 * the title joins the period, the start date and a fixed headline. The body is an HTML table of
 * the four Q values. Link, webcast URL and URL are always null.
 */
package feature.company.events.data;

import java.util.TimeZone;

import jutils.StringUtils;

import trader.common.tag.TagConstants;

import obtator.jutils.TimeZoneLookup;

class ConferenceDetailsView implements EventView {

	private final EventData data;

	ConferenceDetailsView( EventData data ) {
		this.data = data;
	}

	@Override
	public String getDateText() {
		return DateText.format( data.getStartDate(), data.getTimeZone() );
	}

	@Override
	public String getTimeText() {
		// Without an end date, the record's free-text time description is shown instead of a
		// formatted time.
		if ( data.getEndDate() != null )
			return TimeText.format( data.getEndDate(), data.getTimeZone() );

		return data.getTimeDescription();
	}

	@Override
	public String getStatusText() {
		return data.getStatus();
	}

	@Override
	public String getLink() {
		return null;
	}

	@Override
	public String getWebcastUrl() {
		return null;
	}

	@Override
	public String getUrl() {
		return null;
	}

	@Override
	public String getTimeZoneName() {
		TimeZone tz = TimeZone.getDefault();
		// Null when the default zone shares the event zone's daylight name; otherwise the event
		// zone's short standard-time name.
		if ( TimeZoneLookup.sameDaylightName( tz, TimeZone.getTimeZone( data.getTimeZone() ) ) )
			return null;
		tz = TimeZone.getTimeZone( data.getTimeZone() );
		return tz.getDisplayName( false, TimeZone.SHORT );
	}

	@Override
	public String getTitle() {
		StringBuffer result = new StringBuffer();
		// The period and a space come first when present. The date text is added only when a
		// period exists and indexOf returns -1 (absent) or 0 (at the very start). For example,
		// period "P" without the date gives "P <date> <headline>", and a null period gives just
		// the headline.
		String eventDateText = DateFormat2.format( data.getStartDate() );
		if ( data.getPeriod() != null )
			result.append( data.getPeriod() + " " );
		if ( data.getPeriod() != null ) {
			if ( data.getPeriod().indexOf( eventDateText ) <= 0 )
				result.append( eventDateText + " " );
		}
		result.append( TagConstants.DETAILS_HEADLINE.text() );
		return result.toString();
	}

	@Override
	public String getDetailsHtml() {
		// Returns null only when all four values are empty. If any one has text, all four rows are
		// written, empty ones included, each value escaped.
		if ( StringUtils.isEmpty( data.getQ1() ) && StringUtils.isEmpty( data.getQ2() ) &&
				StringUtils.isEmpty( data.getQ3() ) && StringUtils.isEmpty( data.getQ4() ) )
			return null;
		StringBuffer html = new StringBuffer();
		html.append( "<html>" );
		html.append( "<table>" );
		HtmlTable.addRow( html, "Q1", EventView.TextEscaper.escape( data.getQ1() ) );
		HtmlTable.addRow( html, "Q2", EventView.TextEscaper.escape( data.getQ2() ) );
		HtmlTable.addRow( html, "Q3", EventView.TextEscaper.escape( data.getQ3() ) );
		HtmlTable.addRow( html, "Q4", EventView.TextEscaper.escape( data.getQ4() ) );
		html.append( "</table>" );
		html.append( "</html>" );
		return html.toString();
	}
}
