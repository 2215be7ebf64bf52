/*
 * Formats dates with DateParser's date pattern, in a given zone or else the default zone.
 */
package feature.company.events.data;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/** Event dates as text, in the event's own zone. */
public class DateText {
	public static String format( Date date, String timeZone ) {
		// A null date yields null instead of text.
		if ( date == null )
			return null;
		SimpleDateFormat formatter = new SimpleDateFormat( DateParser.DATE_FORMAT );
		// A null zone falls back to the default zone. TimeZone.getTimeZone returns GMT for an
		// unknown ID.
		formatter.setTimeZone( TimeZone.getTimeZone( timeZone == null ? DateParser.DEFAULT_TIME_ZONE : timeZone ) );
		return formatter.format( date );
	}

	public static String format( Date date ) {
		return format( date, DateParser.DEFAULT_TIME_ZONE );
	}

	public static String formatDate( Date date, String timeZone ) {
		return format( date, timeZone );
	}
}
