package feature.dividends;

import java.util.EventObject;

/** Told when a dividend package changes; the event's source is who changed it. */
public interface ScheduleListener
{
    void onChange(EventObject event);
}
