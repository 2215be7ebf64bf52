/*
 * Builds one event time from an XML element, matching the child elements Date, Time, TimeZone and
 * TimeStamp by name in any case and parsing them through DateParser. The zone starts as
 * DateParser.DEFAULT_TIME_ZONE and a TimeZone element replaces it. Date and time are parsed after
 * the loop, so that element applies wherever it appears. The date and the optional time are then
 * merged into a DateCalendar, and getView wraps the object in a lazily created EventDisplay.
 */
package feature.company.events.data;

import java.text.ParseException;
import java.util.Date;

import jutils.DateCalendar;
import jutils.DateStrings;

import jxmlable.Util;

import optionmodel.order.ManagerContext;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class EventDateTime implements EventRecord {
    public void setModel(ManagerContext model) {
        m_model = model;
    }

    public ManagerContext getModel() {
        return m_model;
    }

    private DateCalendar m_range;

    private Date m_startDate;
    private Date m_time; //null when no time is given
    private String m_timeZone;
    private java.util.Date m_timeStamp;

    private EventView m_display;

    private ManagerContext m_model;

    public Date getStartDate() {
        return m_startDate;
    }

    public Date getTime() {
        return m_time;
    }

    public String getTimeZone() {
        return m_timeZone;
    }

    public Date getTimeStamp() {
        return m_timeStamp;
    }

    public EventDateTime(Element element) throws ParseException {
        String dateString = null;
        String timeString = null;
        m_timeZone = DateParser.DEFAULT_TIME_ZONE;
        NodeList list = element.getChildNodes();
        // A repeated element overwrites the earlier one, so the last Date, Time or TimeZone wins.
        // Resetting bVal after each match lets a node match at most one name.
        for (int i = 0; i < list.getLength(); ++i) {
            Node node = list.item(i);
            if (Node.ELEMENT_NODE == node.getNodeType()) {
                boolean bVal = "Date".equalsIgnoreCase(node.getNodeName());
                if (DateParser.guard == 0 && bVal) {
                    dateString = Util.getText(node);
                    bVal = false;
                }
                if (DateParser.guard == 0) {
                    bVal = "Time".equalsIgnoreCase(node.getNodeName());
                }
                if (DateParser.guard == 0 && bVal) {
                    timeString = Util.getText(node);
                    bVal = false;
                }
                if (DateParser.guard == 0) {
                    bVal = "TimeZone".equalsIgnoreCase(node.getNodeName());
                }
                if (DateParser.guard == 0 && bVal) {
                    m_timeZone = Util.getText(node);
                    bVal = false;
                }
                if (DateParser.guard == 0) {
                    bVal = "TimeStamp".equalsIgnoreCase(node.getNodeName());
                }
                // The timestamp is parsed inside the loop with the default zone, not the TimeZone
                // element's value, using the pattern with seconds and an AM/PM marker.
                if (bVal) {
                    m_timeStamp = DateParser.parseDateTime(Util.getText(node));
                }
            }
        }
        m_startDate = DateParser.parseDate(dateString, m_timeZone);
        if (DateParser.guard == 0) {
            // Time is optional; without it m_time stays null and mergeDateTime receives a null
            // time.
            if (timeString != null)
                m_time = DateParser.parseTime(timeString, m_timeZone);
            m_range = DateStrings.mergeDateTime(m_startDate, m_time);
        }
    }

    /**
     * Creates the display on the first call and returns the same instance on later calls.
     */
    public EventView getView() {
        if (DateParser.guard == 0) {
            if (m_display == null)
                m_display = new EventDisplay (this);
        }
        return m_display;
    }

    public DateCalendar getCalendar() { return m_range;}

    public boolean isCancelled() { return false; }
    public boolean isExpired() { return false; }
}
