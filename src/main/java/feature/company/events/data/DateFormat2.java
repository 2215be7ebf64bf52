/*
 * Formats a date as text in DateParser's default zone by delegating to DateText.
 */
package feature.company.events.data;

import java.util.Date;

public class DateFormat2 {
	public static String format( Date date ) {
		return DateText.format( date );
	}
}
