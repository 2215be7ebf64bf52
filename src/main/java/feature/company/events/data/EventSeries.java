package feature.company.events.data;

import java.util.ArrayList;
import java.util.List;

/** A company's events, as the fundamentals model holds them under FundamentalsType.EVENTS. */
public class EventSeries {
    private final List events = new ArrayList();

    /** The series' data: the series itself, which holds the events. */
    public EventSeries getData() {
        return this;
    }

    /** The events (EventRecord), in the order they came. */
    public List getEvents() {
        return events;
    }
}
