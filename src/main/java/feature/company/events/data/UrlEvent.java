/*
 * Builds a link-only event from an XML element, keeping just a period, a URL and a timestamp. It
 * has no start date, so its calendar is set from the timestamp instead. A UrlEventView, created on
 * first request and cached, supplies the title and URL. Cancellation and expiry are fixed at
 * false.
 */
package feature.company.events.data;

import java.text.ParseException;
import java.util.Date;

import jutils.DateCalendar;

import jxmlable.Util;

import optionmodel.order.ManagerContext;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class UrlEvent implements EventRecord {

	private String period;
	private String url;
	private Date timeStamp;
	private EventView view;
	private ManagerContext model;
	/**
	 * Not final like in the other event kinds, but assigned only in the constructor.
	 */
	private DateCalendar calendar;
	
	@Override
	public void setModel(ManagerContext model) {
		this.model = model;
	}

	@Override
	public ManagerContext getModel() {
		return model;
	}

	public String getPeriod() {
		return period;
	}
	
	public String getUrl() {
		return url;
	}
	
	public Date getTimeStamp() {
		return timeStamp;
	}
	
	@Override
	public Date getStartDate() {
		// No start date is read for this kind of event, so this is always null.
		return null;
	}

	public UrlEvent( Element eventEl ) throws ParseException {
		NodeList kids = eventEl.getChildNodes();
		// Only element children count; names match case-insensitively, and the last of any
		// repeated element wins.
		for ( int i = 0; i < kids.getLength(); i++ ) {
			Node node = kids.item(i);
			if ( node.getNodeType() == Node.ELEMENT_NODE ) {
				String nodeName = node.getNodeName();
				if ( "Period".equalsIgnoreCase( nodeName ) ) {
					period = Util.getText( node );
					continue;
				}
				if ( "URL".equalsIgnoreCase( nodeName ) ) {
					url = Util.getText( node );
					continue;
				}
				if ( "TimeStamp".equalsIgnoreCase( nodeName ) ) {
					timeStamp = DateParser.parseDateTime( Util.getText( node ) );
				}
			}
		}
		// The calendar takes the timestamp, which stays null when no TimeStamp element was
		// present.
		calendar = new DateCalendar();
		calendar.setTime( timeStamp );
	}
	
	@Override
	public EventView getView() {
		if ( view == null )
			view = new UrlEventView( this );
		return view;
	}

	@Override
	public DateCalendar getCalendar() {
		return calendar;
	}

	@Override
	public boolean isCancelled() {
		return false;
	}

	@Override
	public boolean isExpired() {
		return false;
	}

}
