/*
 * Adapts a ConferenceEvent for display. Date and time are formatted in the event zone, the title
 * is a fixed label, the link is the broadcast URL, and the details are a small HTML table of
 * dial-in number and passcode. Status, webcast URL and URL are always null.
 */
package feature.company.events.data;

import java.util.TimeZone;

import jutils.StringUtils;

import trader.common.tag.TagConstants;

import obtator.jutils.TimeZoneLookup;

class ConferenceEventView implements EventView {
	
	private final ConferenceEvent event;
	
	ConferenceEventView( ConferenceEvent event ) {
		this.event = event;
	}
	
	@Override
	public String getDateText() {
		return DateText.format( event.getStartDate(), event.getTimeZone() );
	}

	@Override
	public String getTimeText() {
		return TimeText.format( event.getEndDate(), event.getTimeZone() );
	}
	
	@Override
	public String getStatusText() {
		return null;
	}
	
	@Override
	public String getTitle() {
		return TagConstants.CONFERENCE_CALL.text();
	}

	@Override
	public String getLink() {
		// The broadcast URL is exposed as the link, not as the URL or webcast URL.
		return event.getBroadcastUrl();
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
		// Null when the default zone shares the event zone's daylight name, otherwise the event
		// zone's short standard-time name.
		TimeZone tz = TimeZone.getDefault();
		if ( TimeZoneLookup.sameDaylightName(
				tz, TimeZone.getTimeZone( event.getTimeZone() ) ) )
			return null;
		tz = TimeZone.getTimeZone( event.getTimeZone() );
		return tz.getDisplayName( false, TimeZone.SHORT );
	}
	
	@Override
	public String getDetailsHtml() {
		// isBlank treats whitespace-only values as absent, so null comes back only when both are
		// blank. Otherwise both rows are written with labels from the tag constants and escaped
		// values.
		if ( StringUtils.isBlank( event.getConfNumber() )
				&& StringUtils.isBlank( event.getPasscode() ) )
			return null;
		StringBuffer html = new StringBuffer();
		html.append( "<html>" );
		html.append( "<table>" );
		HtmlTable.addRow( html, TagConstants.CONF_NUMBER.text(), EventView.TextEscaper.escape( event.getConfNumber() ) );
		HtmlTable.addRow( html, TagConstants.CONF_PASSCODE.text(), EventView.TextEscaper.escape( event.getPasscode() ) );
		html.append( "</table>" );
		html.append( "</html>" );
		return html.toString();
	}
}
