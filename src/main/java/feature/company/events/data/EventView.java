/*
 * What an event row offers for display: its texts, links and zone name. TextEscaper escapes text
 * for HTML through StringUtils.escapeHtml.
 */
package feature.company.events.data;

import jutils.StringUtils;

public interface EventView {
	String getDateText();

	String getTimeText();

	String getStatusText();

	String getDetailsHtml();

	String getLink();

	String getWebcastUrl();

	String getUrl();

	String getTitle();

	String getTimeZoneName();

	public static class TextEscaper {
		public static String escape( String text ) {
			return StringUtils.escapeHtml( text );
		}
	}
}
