/*
 * Adapts a WebcastEvent for display. Date and time text are formatted in the event zone, the title
 * is the event name, and the webcast and materials links are exposed separately. Status, link and
 * details HTML are always null.
 */
package feature.company.events.data;

import java.util.TimeZone;

import obtator.jutils.TimeZoneLookup;

class WebcastEventView implements EventView {

	private final WebcastEvent event;
	
	WebcastEventView( WebcastEvent event ) {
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
	public String getDetailsHtml() {
		return null;
	}

	@Override
	public String getLink() {
		return null;
	}

	@Override
	public String getWebcastUrl() {
		return event.getWebcastUrl();
	}

	@Override
	public String getUrl() {
		// The general URL is the materials link; the webcast link is returned separately by
		// getWebcastUrl.
		return event.getMaterialsUrl();
	}

	@Override
	public String getTitle() {
		return event.getEventName();
	}

	@Override
	public String getTimeZoneName() {
		// Null when the default zone shares the event zone's daylight name, otherwise the short
		// standard-time name of the event zone, for example "EST" for America/New_York.
		TimeZone tz = TimeZone.getDefault();
		if ( TimeZoneLookup.sameDaylightName(
				tz, TimeZone.getTimeZone( event.getTimeZone() ) ) )
			return null;
		tz = TimeZone.getTimeZone( event.getTimeZone() );
		return tz.getDisplayName( false, TimeZone.SHORT );
	}

}
