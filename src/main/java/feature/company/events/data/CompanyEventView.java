/*
 * Adapts a CompanyEvent for display. Date and time text are formatted in the event's own zone,
 * while title, status and URL pass straight through. Link, webcast URL and details HTML are always
 * null.
 */
package feature.company.events.data;

import java.util.TimeZone;

import obtator.jutils.TimeZoneLookup;

class CompanyEventView implements EventView {

	private final CompanyEvent event;
	
	CompanyEventView( CompanyEvent event ) {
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
		return event.getStatus();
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
		return null;
	}

	@Override
	public String getUrl() {
		return event.getUrl();
	}

	@Override
	public String getTitle() {
		return event.getName();
	}

	@Override
	public String getTimeZoneName() {
		// Returns null when the default zone and the event zone share a daylight name, so no zone
		// label is shown. Otherwise it returns the event zone's short standard-time name, for
		// example "EST" for America/New_York.
		TimeZone tz = TimeZone.getDefault();
		if ( TimeZoneLookup.sameDaylightName(
				tz, TimeZone.getTimeZone( event.getTimeZone() ) ) )
			return null;
		tz = TimeZone.getTimeZone( event.getTimeZone() );
		return tz.getDisplayName( false, TimeZone.SHORT );
	}

}
