/*
 * Builds a conference-call event from an XML element. The constructor reads the period, date,
 * time, zone, dial-in number, passcode and broadcast link. It then parses the date and time in the
 * event zone and derives a calendar from them. A ConferenceEventView, made on first request and
 * cached, turns these fields into display text. Cancellation and expiry are fixed at false.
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

public class ConferenceEvent implements EventRecord {

	private String period;
	private Date startDate;
	private Date endDate;
	private String timeZone;
	private String confNumber;
	private String passcode;
	private String broadcastUrl;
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

	
	public ManagerContext getModel() {
		return model;
	}

	public String getPeriod() {
		return period;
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
	public String getConfNumber() {
		return confNumber;
	}
	public String getPasscode() {
		return passcode;
	}
	public String getBroadcastUrl() {
		return broadcastUrl;
	}
	public Date getTimeStamp() {
		return timeStamp;
	}
	
	public ConferenceEvent( Element eventEl ) throws ParseException {
		String startDateText = null;
		String endTimeText = null;
		// Default zone set before the loop so that a TimeZone element anywhere among the children
		// replaces it.
		timeZone = "America/New_York";
		NodeList kids = eventEl.getChildNodes();
		String nodeName;
		// Only element children count, and names match case-insensitively. Unknown elements are
		// ignored, and a repeated element overwrites the earlier value.
		for ( int i = 0; i < kids.getLength(); i++) {
			Node node = kids.item(i);
			if ( node.getNodeType() == Node.ELEMENT_NODE ) {
				nodeName = node.getNodeName();
				if ( "Period".equalsIgnoreCase( nodeName ) ) {
					period = Util.getText( node );
					continue;
				}
				if ( "Date".equalsIgnoreCase( nodeName ) ) {
					// Stored as text until the loop ends, so it is parsed with the final zone even
					// if TimeZone comes after it.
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
				if ( "ConfNumber".equalsIgnoreCase( nodeName ) ) {
					confNumber = Util.getText( node );
					continue;
				}
				// The element name differs from the field: the confPasscode element fills
				// passcode.
				if ( "confPasscode".equalsIgnoreCase( nodeName ) ) {
					passcode = Util.getText( node );
					continue;
				}
				if ( "GotoBroadcast".equalsIgnoreCase( nodeName ) ) {
					broadcastUrl = Util.getText( node );
					continue;
				}
				if ( "TimeStamp".equalsIgnoreCase( nodeName ) ) {
					// Parsed straight away and without the event zone.
					timeStamp = DateParser.parseDateTime( Util.getText( node ) );
				}
			}
		}
		// Always attempted. endDate is parsed only when a Time element was seen and otherwise
		// stays null.
		startDate = DateParser.parseDate( startDateText, timeZone );
		if ( endTimeText != null )
			endDate = DateParser.parseTime( endTimeText, timeZone );
		calendar = jutils.CalendarUtils.create( startDate, endDate );
	}
	
	@Override
	public EventView getView() {
		if ( view == null )
			view = new ConferenceEventView( this );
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
