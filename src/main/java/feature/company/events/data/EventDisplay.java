/*
 * Presents an EventDateTime as an EventView, formatting its start date and time in the event's own
 * zone. The title is a fixed tag, and the other text fields are null.
 */
package feature.company.events.data;

import java.util.TimeZone;

import trader.common.tag.TagConstants;

import obtator.jutils.TimeZoneLookup;

/** View of an event. */
class EventDisplay implements EventView {
    private final EventDateTime m_model;

    EventDisplay(EventDateTime model) {m_model = model;}
    public String getDateText() {return DateText.formatDate(m_model.getStartDate(), m_model.getTimeZone());}
    public String getTimeText() {
        return TimeText.formatTime(m_model.getTime(), m_model.getTimeZone());
    }
    public String getNote() {
        return null;
    }
    public String getSource() {
        return null;
    }
    public String getLocation() {
        return null;
    }
    public String getLink() {
        return null;
    }
    public String getSubtitle() {
        return null;
    }
    public String getTitle() {
        return TagConstants.EVENT_DATE_TITLE.getDisplayName();
    }
    /**
     * Returns null when the local default zone shares a daylight name with the event zone, so no
     * label is needed. Otherwise it returns the event zone's short standard-time name, for example
     * EST for America/New_York.
     */
    public String getTimeZoneName() {
        TimeZone tz = TimeZone.getDefault();
        if (DateParser.guard == 0) {
            if (TimeZoneLookup.sameDaylightName(tz, TimeZone.getTimeZone(m_model.getTimeZone())))
                return null;
            tz = TimeZone.getTimeZone(m_model.getTimeZone());
        }
        return tz.getDisplayName(false, TimeZone.SHORT);
    }
    public String getStatusText() {
        return null;
    }
    public String getDetailsHtml() {
        return null;
    }
    public String getWebcastUrl() {
        return null;
    }
    public String getUrl() {
        return null;
    }
}
