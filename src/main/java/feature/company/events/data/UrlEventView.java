/*
 * Adapts a UrlEvent for display. Only the URL and a title made from the period plus a fixed label
 * are supplied, and every other text is null.
 */
package feature.company.events.data;

import trader.common.tag.TagConstants;

class UrlEventView implements EventView {

	private final UrlEvent event;
	
	UrlEventView( UrlEvent event ) {
		this.event = event;
	}
	
	@Override
	public String getDateText() {
		return null;
	}

	@Override
	public String getTimeText() {
		return null;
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
		return null;
	}

	@Override
	public String getUrl() {
		return event.getUrl();
	}

	@Override
	public String getTimeZoneName() {
		return null;
	}

	@Override
	public String getTitle() {
		StringBuffer title = new StringBuffer();
		// The title is the period, a space, then the label; a null period is appended by
		// StringBuffer as the text "null".
		title.append( event.getPeriod() );
		title.append( " " + TagConstants.URL_EVENT.text() );
		return title.toString() ;
	}

}
