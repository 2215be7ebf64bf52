package feature.company;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import feature.company.events.data.EventRecord;

/** The company events as the fundamentals page lists them: by start date, without the cancelled and expired ones. */
public class EventUtils {
    /** Sorts the events by their start date; events without one go last. */
    public static void sort(List events) {
        Collections.sort(events, new Comparator() {
            public int compare(Object a, Object b) {
                Date first = ((EventRecord) a).getStartDate();
                Date second = ((EventRecord) b).getStartDate();
                if (first == null || second == null)
                    return first == second ? 0 : first == null ? 1 : -1;
                return first.compareTo(second);
            }
        });
    }

    public static boolean isHidden(EventRecord event) {
        return event.isCancelled() || event.isExpired();
    }
}
