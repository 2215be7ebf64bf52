package feature.timerange;

import java.util.TimeZone;

/**
 * The time zones trading schedules are shown in.
 */
public class ScheduleTimeZones {
    /** The zone of this machine. */
    public static final TimeZone LOCAL = TimeZone.getDefault();
}
