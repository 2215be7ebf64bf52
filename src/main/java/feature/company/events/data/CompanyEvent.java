/*
 * Builds one company event from an XML element. The constructor copies known child elements into
 * fields, parses the date and time in the event's zone, and derives a calendar from the two dates.
 * A CompanyEventView, created on first request and then cached, turns those fields into display
 * text. The model context is only stored here for callers to set and read. Cancellation and expiry
 * are fixed at false.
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

public class CompanyEvent implements EventRecord {

	private String name;
	private String type;
	private String status;
	private Date startDate;
	private Date endDate;
	private String timeZone;
	private String city;
	private String state;
	private String country;
	private String url;
	private Date timeStamp;
	/**
	 * Null until getView is first called; after that it holds the one view reused for this event.
	 */
	private EventView view;
	/**
	 * Set from outside after construction; nothing in this class reads it.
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

	public String getName() {
		return name;
	}
	public String getType() {
		return type;
	}
	public String getStatus() {
		return status;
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
	public String getCity() {
		return city;
	}
	public String getState() {
		return state;
	}
	public String getCountry() {
		return country;
	}
	public String getUrl() {
		return url;
	}
	public Date getTimeStamp() {
		return timeStamp;
	}
	
	public CompanyEvent( Element eventEl ) throws ParseException {
		String startDateText = null;
		String endTimeText = null;
		// Default zone, assigned before the loop so that a TimeZone child element overrides it
		// wherever that element appears.
		timeZone = "America/New_York";
		NodeList kids = eventEl.getChildNodes();
		String nodeName;
		// Only element children are examined; text and comment nodes are skipped. Names match
		// case-insensitively and unknown names are ignored. A repeated element overwrites the
		// earlier value, so the last one wins.
		for ( int i = 0; i < kids.getLength(); i++ ) {
			Node node = kids.item( i );
			if ( node.getNodeType() == Node.ELEMENT_NODE ) {
				nodeName = node.getNodeName();
				if ( "Name".equalsIgnoreCase( nodeName ) ) {
					name = Util.getText( node );
					continue;
				}
				if ( "Type".equalsIgnoreCase( nodeName ) ) {
					type = Util.getText( node );
					continue;
				}
				if ( "Status".equalsIgnoreCase( nodeName ) ) {
					status = Util.getText( node );
					continue;
				}
				if ( "Date".equalsIgnoreCase( nodeName ) ) {
					// Kept as raw text and parsed only after the loop, because the TimeZone
					// element may come later in document order than Date or Time.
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
				if ( "City".equalsIgnoreCase( nodeName ) ) {
					city = Util.getText( node );
					continue;
				}
				if ( "State".equalsIgnoreCase( nodeName ) ) {
					state = Util.getText( node );
					continue;
				}
				if ( "Country".equalsIgnoreCase( nodeName ) ) {
					country = Util.getText( node );
					continue;
				}
				if ( "URL".equalsIgnoreCase( nodeName ) ) {
					url = Util.getText( node );
					continue;
				}
				if ( "TimeStamp".equalsIgnoreCase( nodeName ) ) {
					// Parsed at once and without the event zone, unlike Date and Time. As the last
					// branch it needs no continue.
					timeStamp = DateParser.parseDateTime( Util.getText( node ) );
				}
			}
		}
		// Always attempted, even when no Date element was found. endDate stays null when there is
		// no Time element, and the calendar is built from whatever the two fields hold.
		startDate = DateParser.parseDate( startDateText, timeZone );
		if ( endTimeText != null )
			endDate = DateParser.parseTime( endTimeText, timeZone );
		calendar = jutils.CalendarUtils.create( startDate, endDate );		
	}

	@Override
	public EventView getView() {
		if ( view == null )
			view = new CompanyEventView( this );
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
