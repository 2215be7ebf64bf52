package feature.company.events.data;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Event times as 12-hour text; null when the event has no time. */
public class TimeText {
	public static String format( Date time ) {
		if ( time == null )
			return null;
		return new SimpleDateFormat( DateParser.TIME_12_FORMAT ).format( time );
	}

	public static String formatTime( Date time ) {
		return format( time );
	}
}
