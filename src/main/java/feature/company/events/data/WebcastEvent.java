/*
 * Builds a webcast event from an XML element. The constructor reads the date, time, zone, names,
 * title, webcast link and materials link, then parses the date and time in the event zone. A
 * calendar is derived from the start and end dates. A WebcastEventView, created on first request
 * and cached, turns the fields into display text. Cancellation and expiry are fixed at false.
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

public class WebcastEvent implements EventRecord {
	
	private Date startDate;
	private Date endDate;
	private String timeZone;
	/**
	 * Filled only by an EventName element; the view uses it as the title.
	 */
	private String eventName;
	/**
	 * Filled only by a Name element, because names are compared whole and "EventName" never
	 * matches "Name".
	 */
	private String name;
	private String title;
	private String webcastUrl;
	private String materialsUrl;
	private Date timeStamp;
	private EventView view;
	/**
	 * Set by callers after construction and only returned here.
	 */
	private ManagerContext model;
	private final DateCalendar calendar;
	
	public void setModel(ManagerContext model) {
		this.model = model;
	}

	@Override
	public ManagerContext getModel() {
		return model;
	}

	public Date getStartDate() {
		return startDate;
	}
	public Date getEndDate() {
		return endDate;
	}
	public String getTimeZone() {
		return timeZone;
	}
	public String getEventName() {
		return eventName;
	}
	public String getName() {
		return name;
	}
	public String getTitle() {
		return title;
	}
	public String getWebcastUrl() {
		return webcastUrl;
	}
	public String getMaterialsUrl() {
		return materialsUrl;
	}
	public Date getTimeStamp() {
		return timeStamp;
	}
	
	public WebcastEvent( Element eventEl ) throws ParseException {
		String startDateText = null;
		String endTimeText = null;
		// Default zone assigned before the loop so that a TimeZone element in any position
		// overrides it.
		timeZone = "America/New_York";
		NodeList kids = eventEl.getChildNodes();
		// Only element children are examined, names match case-insensitively, unknown names are
		// skipped, and a later duplicate replaces an earlier one.
		for ( int i = 0; i < kids.getLength(); i++ ) {
			Node node = kids.item(i);
			if ( node.getNodeType() == Node.ELEMENT_NODE ) {
				String nodeName = node.getNodeName();
				if ( "Date".equalsIgnoreCase( nodeName ) ) {
					// Held as text until the loop ends, so the final zone applies even if TimeZone
					// comes after Date or Time.
					startDateText = Util.getText( node );
					continue;
				}
				if ( "Time".equalsIgnoreCase( nodeName ) ) {
					endTimeText = Util.getText( node );
					continue;
				}
				if ( "TimeZone".equalsIgnoreCase( nodeName ) ) {
					timeZone = Util.getText( node );
					continue;
				}
				if ( "EventName".equalsIgnoreCase( nodeName ) ) {
					eventName = Util.getText( node );
					continue;
				}
				if ( "Name".equalsIgnoreCase( nodeName ) ) {
					name = Util.getText( node );
					continue;
				}
				if ( "Title".equalsIgnoreCase( nodeName ) ) {
					title = Util.getText( node );
					continue;
				}
				if ( "WebcastURL".equalsIgnoreCase( nodeName ) ) {
					webcastUrl = Util.getText( node );
					continue;
				}
				if ( "MaterialsURL".equalsIgnoreCase( nodeName ) ) {
					materialsUrl = Util.getText( node );
					continue;
				}
				if ( "TimeStamp".equalsIgnoreCase( nodeName ) ) {
					// Parsed immediately and without the event zone.
					timeStamp = DateParser.parseDateTime( Util.getText( node ) );
				}
			}
		}
		// Always attempted. endDate is set only when a Time element was found and otherwise stays
		// null.
		startDate = DateParser.parseDate( startDateText, timeZone );
		if ( endTimeText != null )
			endDate = DateParser.parseTime( endTimeText, timeZone );
		calendar = jutils.CalendarUtils.create( startDate, endDate );		
	}
	
	@Override
	public EventView getView() {
		if ( view == null )
			view = new WebcastEventView( this );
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
