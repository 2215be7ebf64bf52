package feature.company.events.data;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/** Event times as 12-hour text, in the event's own zone; null when the event has no time. */
public class TimeText {
	public static String format( Date time, String timeZone ) {
		if ( time == null )
			return null;
		SimpleDateFormat formatter = new SimpleDateFormat( DateParser.TIME_12_FORMAT );
		formatter.setTimeZone( TimeZone.getTimeZone( timeZone == null ? DateParser.DEFAULT_TIME_ZONE : timeZone ) );
		return formatter.format( time );
	}

	public static String formatTime( Date time, String timeZone ) {
		return format( time, timeZone );
	}
}
