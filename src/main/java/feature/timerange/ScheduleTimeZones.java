package feature.timerange;

public class ScheduleTimeZones {
}
